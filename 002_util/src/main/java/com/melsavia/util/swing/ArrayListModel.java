/*
 * Read-only list model backed directly by the given array; size and elements are read from it on
 * each call, and no change events are fired.
 */
package com.melsavia.util.swing;

import javax.swing.AbstractListModel;

public class ArrayListModel<T> extends AbstractListModel<T> {
	public ArrayListModel(T[] elements) {
		this.elements = elements;
	}

	@Override
	public int getSize() {
		return elements.length;
	}

	@Override
	public T getElementAt(int index) {
		return elements[index];
	}

	private final T[] elements;
}
