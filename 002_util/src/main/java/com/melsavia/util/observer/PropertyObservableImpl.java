/*
 * Sends PropertyChangeEvents to registered PropertyChangeListeners, but only when the old and new
 * values differ.
 */
package com.melsavia.util.observer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class PropertyObservableImpl extends ObservableImpl<PropertyChangeListener> {
	public void firePropertyChange(Object sourceBean, String propertyName, Object oldValue, Object newValue) {
		// Objects.equals treats two nulls as equal, so a change from null to null fires nothing.
		if (!Objects.equals(oldValue, newValue)) {
			PropertyChangeEvent evt = new PropertyChangeEvent(sourceBean, propertyName, oldValue, newValue);
			for (PropertyChangeListener listener : listeners) {
				listener.propertyChange(evt);
			}
		}
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// Uses this observable itself as the event source when no bean is given.
		firePropertyChange(this, propertyName, oldValue, newValue);
	}
}
