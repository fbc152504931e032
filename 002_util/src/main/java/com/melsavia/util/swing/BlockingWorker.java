/*
 * SwingWorker that shows a BlockingDialog while its background work runs. blockingExecute starts
 * the work and then shows the dialog, and done disposes of the dialog and routes the outcome to
 * onCancel, onReady or onError, which subclasses override.
 */
package com.melsavia.util.swing;

import com.melsavia.util.Util;

import java.awt.Frame;
import java.util.concurrent.ExecutionException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

public abstract class BlockingWorker<T, V> extends SwingWorker<T, V> {
	public BlockingWorker(Frame owner, String dialogTitle) {
		this.owner = owner;
		this.dialogTitle = dialogTitle;
		this.dialog = new BlockingDialog(owner, dialogTitle, this);
	}

	protected void onCancel() {
	}

	protected void onReady(T val) {
	}

	protected void onError(Exception ex) {
		// Shows only the innermost cause's message, while the full stack trace goes to standard
		// error.
		Throwable rootCause = Util.getRootCause(ex);
		ex.printStackTrace();
		JOptionPane.showMessageDialog(owner, rootCause.getMessage(), dialogTitle,
		                              JOptionPane.ERROR_MESSAGE);
	}

	@Override
	protected final void done() {
		super.done();
		// The dialog is closed before any hook runs, whatever the outcome.
		dialog.dispose();
		if (isCancelled()) {
			onCancel();
		} else{
			try {
				onReady(get());
			} catch (InterruptedException | ExecutionException ex) {
				onError(ex);
			}
		}
	}

	public void blockingExecute() {
		assert SwingUtilities.isEventDispatchThread() : "MUST be invoked on EDT";
		execute();
		dialog.setVisible(true);
	}

	public void setProgress(float percentage) {
		assert percentage >= 0.f && percentage <= 1.f : "Invalid percentage";
		// Maps a fraction onto SwingWorker's 0 to 100 progress; for example, 0.375 becomes 37
		// because the cast truncates.
		super.setProgress((int) (percentage * 100.f));
	}

	protected final Frame owner;
	protected final String dialogTitle;
	protected final BlockingDialog dialog;
}
