/*
 * Static helpers for Swing tables.
 */
package com.melsavia.util.swing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;

public class SwingUtil {
	private SwingUtil() {
	}

	public static List<Integer> getSelectedRows(
		JTable table,
		boolean viewNotModel,
		boolean ascending
	) {
		List<Integer> returnVal = new ArrayList<>();
		for (int viewRow : table.getSelectedRows()) {
			// Model indices differ from view indices when the table is sorted or filtered; sorting
			// happens after conversion, so the order follows the chosen kind of index.
			returnVal.add(viewNotModel ? viewRow : table.convertRowIndexToModel(viewRow));
		}
		Collections.sort(returnVal);
		if (!ascending) {
			Collections.reverse(returnVal);
		}
		return returnVal;
	}
}
