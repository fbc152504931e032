/*
 * Immutable grid coordinate produced by Pattern; mirror swaps x and y, which turns a row-wise
 * order into a column-wise one.
 */
package com.melsavia.util.pattern;

public class Point {
	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Point mirror() {
		return new Point(y, x);
	}

	public final int x;
	public final int y;
}
