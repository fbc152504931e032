/*
 * Starting the program through the JavaFX platform shows the main frame.
 */
package com.melsavia.release;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melsavia.mehregan.MainFrame;

import javafx.application.Platform;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class MainTest {
    @Test
    void startShowsTheMainFrame() throws Exception {
        // Platform.startup runs the Runnable on the JavaFX application thread, where Main.start is
        // called with a null stage.
        Platform.startup(new Runnable() {
            @Override
            public void run() {
                new Main().start(null);
            }
        });
        final boolean[] visible = new boolean[1];
        // Polls at most 100 times at 100 ms intervals, so the frame has about ten seconds to
        // appear.
        for (int i = 0; i < 100 && !visible[0]; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    // Visibility is read on the event thread, where Swing state belongs.
                    visible[0] = MainFrame.getInstance().isVisible();
                }
            });
        }
        assertTrue(visible[0]);
    }
}
