/*
 * Mouse listener that shows a popup menu, built by the subclass, at the mouse position on its
 * component. Both press and release are checked because platforms differ in which of them reports
 * the popup trigger.
 */
package com.melsavia.util.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

public abstract class AbstractComponentPopup<T extends JComponent> extends MouseAdapter {
	public AbstractComponentPopup(T component) {
		this.component = component;
	}

	@Override
	public void mousePressed(MouseEvent evt) {
		maybeShowPopup(component, evt);
	}

	@Override
	public void mouseReleased(MouseEvent evt) {
		maybeShowPopup(component, evt);
	}

	protected void maybeShowPopup(T component, MouseEvent evt) {
		if (evt.isPopupTrigger()) {
			JPopupMenu popupMenu = getPopupMenu(component);
			popupMenu.show(component, evt.getX(), evt.getY());
		}
	}

	/**
	 * Called on each trigger, so a subclass may build a new menu each time or return a cached one.
	 */
	protected abstract JPopupMenu getPopupMenu(T component);

	protected final T component;
}
