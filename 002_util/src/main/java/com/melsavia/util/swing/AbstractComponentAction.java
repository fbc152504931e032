/*
 * Base for Swing actions tied to one component; it sets name, tooltip, accelerator and icon, and
 * binds the accelerator so it triggers this action while the component has focus.
 */
package com.melsavia.util.swing;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public abstract class AbstractComponentAction<T extends JComponent> extends AbstractAction {
	protected final T component;

	public AbstractComponentAction(
		T component,
		String name,
		String shortDescription,
		KeyStroke acceleratorKey,
		Icon smallIcon
	) {
		this.component = component;
		putValue(Action.NAME, name);
		putValue(Action.SHORT_DESCRIPTION, shortDescription);
		putValue(Action.ACCELERATOR_KEY, acceleratorKey);
		putValue(Action.SMALL_ICON, smallIcon);
		if (acceleratorKey != null) {
			// A fresh Object key links the input map entry to this action alone, so it cannot
			// collide with any existing key in the action map.
			Object actionKey = new Object();
			component.getInputMap(JComponent.WHEN_FOCUSED).put(acceleratorKey, actionKey);
			component.getActionMap().put(actionKey, this);
		}
	}
}
