/*
 * The observables fire to their listeners in registration order and no longer to removed ones;
 * a property change fires only when the value differs.
 */
package com.melsavia.util.observer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.jupiter.api.Test;

class ObserverTest {
	@Test
	void changeEventsReachListenersUntilRemoved() {
		final List<String> calls = new ArrayList<>();
		// fireChangeEvent's argument becomes the event source, as "first a" shows.
		ChangeObservableImpl observable = new ChangeObservableImpl();
		ChangeListener first = new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent evt) {
				calls.add("first " + evt.getSource());
			}
		};
		observable.addListener(first);
		observable.addListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent evt) {
				calls.add("second " + evt.getSource());
			}
		});
		// Both listeners get "a", in the order they were added.
		observable.fireChangeEvent("a");
		observable.removeListener(first);
		// Only the second listener is still registered.
		observable.fireChangeEvent("b");
		assertEquals(List.of("first a", "second a", "second b"), calls);
	}

	@Test
	void propertyChangeFiresOnlyForDifferentValues() {
		final List<String> calls = new ArrayList<>();
		PropertyObservableImpl observable = new PropertyObservableImpl();
		observable.addListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				calls.add(evt.getPropertyName() + ":" + evt.getOldValue() + ">" + evt.getNewValue());
			}
		});
		// Equal values fire nothing.
		observable.firePropertyChange("size", 1, 1);
		// Two nulls also count as equal.
		observable.firePropertyChange("size", null, null);
		observable.firePropertyChange("size", 1, 2);
		// A change to null still fires, because one side is non-null.
		observable.firePropertyChange("size", 2, null);
		// Of the four calls, only the two with differing values produced events.
		assertEquals(List.of("size:1>2", "size:2>null"), calls);
	}
}
