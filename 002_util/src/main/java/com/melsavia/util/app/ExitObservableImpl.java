/*
 * Coordinates application exit: a request first passes the checkpoint so unsaved changes can be
 * saved, then every listener may veto, and only if none does are they all told to clean up before
 * the frame closes and the JVM stops.
 */
package com.melsavia.util.app;

import com.melsavia.util.observer.ObservableImpl;

import javax.swing.JFrame;

public class ExitObservableImpl extends ObservableImpl<IExitListener> {
    private final JFrame frame;
    private final CheckPoint<? extends IProject> checkPoint;

    public ExitObservableImpl(JFrame frame,
            CheckPoint<? extends IProject> checkPoint) {
        this.frame = frame;
        this.checkPoint = checkPoint;
    }

    private boolean fireCanExit() {
        // Stops at the first veto, so later listeners are not asked.
        for (IExitListener listener : listeners) {
            if (!listener.canExit()) {
                return false;
            }
        }
        return true;
    }

    private void fireOnExit() {
        for (IExitListener listener : listeners) {
            listener.onExit();
        }
    }

    public void requestExit() {
        checkPoint.execute(new Runnable() {
            @Override
            public void run() {
                if (fireCanExit()) {
                    fireOnExit();
                    frame.dispose();
                    System.exit(0);
                }
            }
        });
    }
}
