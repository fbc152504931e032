/*
 * Popup listener for a JTable that shows its menu only when at least one row is selected.
 */
package com.melsavia.util.swing;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

public abstract class AbstractTablePopup extends AbstractComponentPopup<JTable> {
	public AbstractTablePopup(JTable table) {
		super(table);
	}

	@Override
	protected void maybeShowPopup(JTable table, MouseEvent evt) {
		if (table.getSelectedRowCount() > 0) {
			super.maybeShowPopup(component, evt);
		}
	}
}
