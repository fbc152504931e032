/*
 * blockingExecute shows the dialog until the work ends and then routes the outcome: a result to
 * onReady, a thrown exception to onError, and the dialog's Cancel button to onCancel.
 */
package com.melsavia.util.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BlockingWorkerTest {
	/**
	 * Turns a Callable into a worker and records which outcome hook ran.
	 */
	private static class Worker extends BlockingWorker<String, Void> {
		Worker(Callable<String> work) {
			// A null owner frame; the test has no window.
			super(null, "Work");
			this.work = work;
		}

		@Override
		protected String doInBackground() throws Exception {
			return work.call();
		}

		@Override
		protected void onReady(String val) {
			// Progress is read in onReady, after the work has finished. The work's
			// setProgress(0.375f) shows up here as 37.
			outcome = "ready " + val + " at " + getProgress();
		}

		@Override
		protected void onError(Exception ex) {
			// The work's IOException is read through getCause, so the hook receives it wrapped in
			// another exception.
			outcome = "error " + ex.getCause().getMessage();
		}

		@Override
		protected void onCancel() {
			outcome = "cancel";
		}

		/**
		 * blockingExecute is called on the event thread; by the time invokeAndWait returns, a hook
		 * has run and the dialog is disposed, as the next check confirms.
		 */
		String runBlocking() throws Exception {
			SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run() {
					blockingExecute();
				}
			});
			assertFalse(dialog.isDisplayable());
			return outcome;
		}

		private final Callable<String> work;
		private String outcome;
	}

	/**
	 * A depth-first search for the first JButton; the dialog's only button is Cancel.
	 */
	private static JButton findButton(Container container) {
		for (Component component : container.getComponents()) {
			JButton button = component instanceof JButton ? (JButton) component
					: component instanceof Container ? findButton((Container) component) : null;
			if (button != null) {
				return button;
			}
		}
		return null;
	}

	@Test
	void outcomesReachTheirHooks() throws Exception {
		final Worker[] worker = new Worker[1];
		// The array lets the work reach the worker that is still being constructed.
		worker[0] = new Worker(new Callable<String>() {
			@Override
			public String call() {
				worker[0].setProgress(0.375f);
				return "done";
			}
		});
		assertEquals("ready done at 37", worker[0].runBlocking());

		assertEquals("error broken", new Worker(new Callable<String>() {
			@Override
			public String call() throws IOException {
				throw new IOException("broken");
			}
		}).runBlocking());

		worker[0] = new Worker(new Callable<String>() {
			@Override
			public String call() throws InterruptedException {
				// The background thread finds Cancel in the showing dialog and clicks it on the
				// event thread.
				final JButton cancel = findButton(worker[0].dialog);
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						cancel.doClick();
					}
				});
				// The long sleep keeps the work running, so Cancel is the only way to end it
				// before a result arrives.
				Thread.sleep(60000);
				return "not cancelled";
			}
		});
		// Cancelling routes to onCancel instead of onReady or onError.
		assertEquals("cancel", worker[0].runBlocking());
	}
}
