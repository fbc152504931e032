/*
 * Wraps a Runnable so it always executes on the event dispatch thread: at once if already there,
 * otherwise queued with invokeLater.
 */
package com.melsavia.util.swing;

import javax.swing.SwingUtilities;

public class SwingRunnable implements Runnable {
	public SwingRunnable(Runnable runnable) {
		this.runnable = runnable;
	}
	@Override
	public void run() {
		if (SwingUtilities.isEventDispatchThread()) {
			runnable.run();
		} else {
			SwingUtilities.invokeLater(runnable);
		}
	}

	private final Runnable runnable;
}
