/*
 * Contract for registering and unregistering listeners of type T with an observable.
 */
package com.melsavia.util.observer;

public interface IObservable<T> {
	void addListener(T listener);
	void removeListener(T listener);
}
