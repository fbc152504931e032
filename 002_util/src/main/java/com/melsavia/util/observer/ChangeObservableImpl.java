/*
 * Broadcasts one shared ChangeEvent, built from the given source, to each ChangeListener held in
 * the inherited listeners collection.
 */
package com.melsavia.util.observer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ChangeObservableImpl extends ObservableImpl<ChangeListener> {
	public void fireChangeEvent(Object source) {
		ChangeEvent evt = new ChangeEvent(source);
		for (ChangeListener listener : listeners) {
			listener.stateChanged(evt);
		}
	}
}
