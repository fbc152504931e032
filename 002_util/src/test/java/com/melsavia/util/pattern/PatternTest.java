/*
 * Walks every Pattern over a 3 by 2 grid and compares the visited cells, written as "xy", with
 * the expected order.
 */
package com.melsavia.util.pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.EnumMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PatternTest {
	@Test
	void everyOrderVisitsTheGridAsNamed() {
		Map<Pattern, String> expected = new EnumMap<>(Pattern.class);
		// Each entry is "xy" with x across and y down in a 3 by 2 grid. HOR walks rows and VERT
		// walks columns, from the named corner. ALT reverses every other row or column, so
		// NW_HOR_ALT's second row runs 21 11 01.
		expected.put(Pattern.NW_HOR, "00 10 20 01 11 21");
		expected.put(Pattern.NE_HOR, "20 10 00 21 11 01");
		expected.put(Pattern.SW_HOR, "01 11 21 00 10 20");
		expected.put(Pattern.SE_HOR, "21 11 01 20 10 00");
		expected.put(Pattern.NW_HOR_ALT, "00 10 20 21 11 01");
		expected.put(Pattern.NE_HOR_ALT, "20 10 00 01 11 21");
		expected.put(Pattern.SW_HOR_ALT, "01 11 21 20 10 00");
		expected.put(Pattern.SE_HOR_ALT, "21 11 01 00 10 20");
		expected.put(Pattern.NW_VERT, "00 01 10 11 20 21");
		expected.put(Pattern.SW_VERT, "01 00 11 10 21 20");
		expected.put(Pattern.NE_VERT, "20 21 10 11 00 01");
		expected.put(Pattern.SE_VERT, "21 20 11 10 01 00");
		expected.put(Pattern.NW_VERT_ALT, "00 01 11 10 20 21");
		expected.put(Pattern.SW_VERT_ALT, "01 00 10 11 21 20");
		expected.put(Pattern.NE_VERT_ALT, "20 21 11 10 00 01");
		expected.put(Pattern.SE_VERT_ALT, "21 20 10 11 01 00");
		for (Pattern pattern : Pattern.values()) {
			StringBuilder visited = new StringBuilder();
			// Six indices cover the 3 times 2 cells.
			for (int index = 0; index < 6; index++) {
				Point p = pattern.toPoint(3, 2, index);
				visited.append(index == 0 ? "" : " ").append(p.x).append(p.y);
			}
			assertEquals(expected.get(pattern), visited.toString(), pattern.name());
			// Every pattern needs an image, because the main frame's list renderer shows it as the
			// icon.
			assertNotNull(pattern.getImage(), pattern.name());
		}
	}
}
