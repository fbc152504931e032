/*
 * Popup listener for a JList that shows its menu only while an item is selected; getSelectedIndex
 * returns -1 when none is.
 */
package com.melsavia.util.swing;

import java.awt.event.MouseEvent;

import javax.swing.JList;

public abstract class AbstractListPopup<T> extends AbstractComponentPopup<JList<T>> {
	public AbstractListPopup(JList<T> list) {
		super(list);
	}

	@Override
	protected void maybeShowPopup(JList<T> list, MouseEvent evt) {
		if (list.getSelectedIndex() != -1) {
			super.maybeShowPopup(component, evt);
		}
	}
}
