/*
 * Base observable that keeps its listeners in registration order; subclasses iterate the
 * protected listeners collection to fire their own events.
 */
package com.melsavia.util.observer;

import java.util.ArrayList;
import java.util.List;

public class ObservableImpl<T> implements IObservable<T> {
	@Override
	public void addListener(T listener) {
		listeners.add(listener);
	}

	@Override
	public void removeListener(T listener) {
		listeners.remove(listener);
	}

	protected final List<T> listeners = new ArrayList<>();
}
