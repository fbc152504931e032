/*
 * Modal dialog that BlockingWorker shows while its work runs: a progress bar follows the worker's
 * progress property and Cancel cancels the worker, whose done disposes of the dialog.
 */
package com.melsavia.util.swing;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

@SuppressWarnings("serial")
public class BlockingDialog extends JDialog {
	public BlockingDialog(Frame owner, String title, final BlockingWorker<?, ?> worker) {
		super(owner, title, true);
		final JProgressBar progressBar = new JProgressBar(0, 100);
		progressBar.setStringPainted(true);
		worker.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if ("progress".equals(evt.getPropertyName())) {
					progressBar.setValue((Integer) evt.getNewValue());
				}
			}
		});
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				worker.cancel(true);
			}
		});
		// The dialog goes away only when the worker is done; Cancel is the way to stop it early.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		JPanel panel = new JPanel(new BorderLayout(8, 8));
		panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		panel.add(progressBar, BorderLayout.CENTER);
		panel.add(cancelButton, BorderLayout.SOUTH);
		setContentPane(panel);
		pack();
		setLocationRelativeTo(owner);
	}
}
