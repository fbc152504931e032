/*
 * Maps a linear index onto grid coordinates for sixteen traversal orders: four start corners, each
 * row by row or column by column, and each straight or serpentine, where direction alternates
 * every row. Each constant also loads its own icon resource. The column-wise orders reuse a
 * row-wise order on the swapped grid size and call mirror on the resulting point.
 */
package com.melsavia.util.pattern;

import javax.swing.ImageIcon;

public enum Pattern {
	NW_HOR("nwHor.png"),
	NE_HOR("neHor.png"),
	SW_HOR("swHor.png"),
	SE_HOR("seHor.png"),
	NW_HOR_ALT("nwHorAlt.png"),
	NE_HOR_ALT("neHorAlt.png"),
	SW_HOR_ALT("swHorAlt.png"),
	SE_HOR_ALT("seHorAlt.png"),
	NW_VERT("nwVert.png"),
	SW_VERT("swVert.png"),
	NE_VERT("neVert.png"),
	SE_VERT("seVert.png"),
	NW_VERT_ALT("nwVertAlt.png"),
	SW_VERT_ALT("swVertAlt.png"),
	NE_VERT_ALT("neVertAlt.png"),
	SE_VERT_ALT("seVertAlt.png");

	/**
	 * Example: width 3, height 2, index 4 gives column 1, row 1, mirroredColumn 1, mirroredRow 0,
	 * so NW_HOR yields (1, 1) and SE_HOR yields (1, 0).
	 */
	public Point toPoint(int width, int height, int index) {
		int column = index % width;
		int mirroredColumn =  width - 1 - column;
		int row = index / width;
		int mirroredRow = height - 1 - row;
		switch (this) {
			case NW_HOR: return new Point(column, row);
			case NE_HOR: return new Point(mirroredColumn, row);
			case SW_HOR: return new Point(column, mirroredRow);
			case SE_HOR: return new Point(mirroredColumn, mirroredRow);
			// Serpentine rows: even rows run from the start edge and odd rows reverse, so with
			// width 3, index 3 (row 1, column 0) lands at column 2.
			case NW_HOR_ALT: return new Point(row % 2 == 0 ? column : mirroredColumn, row);
			case NE_HOR_ALT: return new Point(row % 2 == 0 ? mirroredColumn : column, row);
			case SW_HOR_ALT: return new Point(row % 2 == 0 ? column : mirroredColumn, mirroredRow);
			case SE_HOR_ALT: return new Point(row % 2 == 0 ? mirroredColumn : column, mirroredRow);
			// Width and height are passed swapped; note the cross pairing, where SW_VERT uses
			// NE_HOR and NE_VERT uses SW_HOR.
			case NW_VERT: return Pattern.NW_HOR.toPoint(height, width, index).mirror();
			case SW_VERT: return Pattern.NE_HOR.toPoint(height, width, index).mirror();
			case NE_VERT: return Pattern.SW_HOR.toPoint(height, width, index).mirror();
			case SE_VERT: return Pattern.SE_HOR.toPoint(height, width, index).mirror();
			case NW_VERT_ALT: return Pattern.NW_HOR_ALT.toPoint(height, width, index).mirror();
			case SW_VERT_ALT: return Pattern.NE_HOR_ALT.toPoint(height, width, index).mirror();
			case NE_VERT_ALT: return Pattern.SW_HOR_ALT.toPoint(height, width, index).mirror();
			case SE_VERT_ALT: return Pattern.SE_HOR_ALT.toPoint(height, width, index).mirror();
		}
		// Only reached if a constant has no case above; every current constant returns earlier.
		return null;
	}

	public ImageIcon getImage() {
		return image;
	}

	private Pattern(String imagePath) {
		// getResource resolves the file name relative to this class's package, and each icon is
		// loaded once, when the enum is initialised.
		image = new ImageIcon(Pattern.class.getResource(imagePath));
	}

	private final ImageIcon image;
}
