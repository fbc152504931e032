/*
 * BlockingWorker that passes its successful result to an optional Callback; with a null callback
 * the result is ignored.
 */
package com.melsavia.util.swing;

import java.awt.Frame;

public abstract class CallbackWorker<T, V> extends BlockingWorker<T, V> {
	public CallbackWorker(Frame owner, String dialogTitle, Callback<T> callback) {
		super(owner, dialogTitle);
		this.callback = callback;
	}

	@Override
	protected void onReady(T val) {
		if (callback != null) {
			callback.run(val);
		}
	}

	protected final Callback<T> callback;
}
