/*
 * BlockingWorker that runs an optional Runnable on success and discards the computed result; a
 * null callback does nothing.
 */
package com.melsavia.util.swing;

import java.awt.Frame;

public abstract class RunnableWorker<T, V> extends BlockingWorker<T, V> {
	public RunnableWorker(Frame owner, String dialogTitle, Runnable callback) {
		super(owner, dialogTitle);
		this.callback = callback;
	}

	@Override
	protected void onReady(T val) {
		if (callback != null) {
			callback.run();
		}
	}

	protected final Runnable callback;
}
