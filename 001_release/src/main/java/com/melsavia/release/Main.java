/*
 * Starts the program through the JavaFX launcher, then sets Swing to the system look and feel and
 * shows the MainFrame on the Swing event thread.
 */
package com.melsavia.release;

import com.melsavia.mehregan.MainFrame;
import com.melsavia.util.Util;

import javafx.application.Application;
import javafx.stage.Stage;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class Main extends Application {

    public static void main(final String... args) {
        launch(args);
    }

    @Override
    public void start(final Stage primaryStage) {
        try {
            // Set before any frame is built, so the components created afterwards use this look
            // and feel.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
            // A failure is only logged, and startup goes on with the default look and feel.
            Util.log(MainFrame.class, e);
        }
        // start runs on the JavaFX application thread, so the Swing frame is created and shown on
        // the Swing event dispatch thread instead.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                final MainFrame frame = MainFrame.getInstance();
                frame.setVisible(true);
                frame.requestFocusInWindow();
            }
        });
    }
}
