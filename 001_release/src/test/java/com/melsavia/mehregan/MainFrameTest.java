/*
 * Saving through the checkpoint and opening again restores the chosen pattern, and the schema
 * refuses a project file of another shape.
 */
package com.melsavia.mehregan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.melsavia.util.app.StateManager;
import com.melsavia.util.pattern.Pattern;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.SAXParseException;

/**
 * Both tests work on the shared MainFrame instance and on files in a per-test temporary directory.
 */
class MainFrameTest {
    @TempDir
    Path dir;

    @Test
    void saveThenOpenRestoresThePattern() throws Exception {
        final File file = dir.resolve("grid.mehregan").toFile();
        // A one-element array carries the frame out of the anonymous Runnable, which can only
        // capture final locals.
        final MainFrame[] frame = new MainFrame[1];
        // The frame is built and driven on the event thread, as getInstance requires.
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                frame[0] = MainFrame.getInstance();
                // Selecting a pattern other than the project's counts as an edit, so the project
                // becomes modified.
                frame[0].patternList.setSelectedValue(Pattern.SE_VERT_ALT, false);
                assertEquals(StateManager.State.NEW_MODIFIED, frame[0].mgr.getCurrentState());
                assertEquals('*', frame[0].getTitle().charAt(frame[0].getTitle().length() - 1));
                frame[0].checkPoint.execute(true, file, null);
                assertEquals("Mehregan - grid.mehregan", frame[0].getTitle());

                // open is called directly, not through the checkpoint, so this unsaved edit raises
                // no save prompt and is simply replaced.
                frame[0].patternList.setSelectedValue(Pattern.NW_HOR, false);
                frame[0].open(file);
                assertEquals(StateManager.State.OPENED_FRESH, frame[0].mgr.getCurrentState());
                assertEquals(Pattern.SE_VERT_ALT, frame[0].mgr.getCurrentProject().getPattern());
                // The state listener has reselected the loaded project's pattern in the list.
                assertEquals(Pattern.SE_VERT_ALT, frame[0].patternList.getSelectedValue());
            }
        });
    }

    @Test
    void schemaRefusesAnotherShape() throws Exception {
        final File file = dir.resolve("extra.mehregan").toFile();
        // The extra element passes through the schema check; only the schema's rejection can
        // produce the exception.
        Files.writeString(file.toPath(), "<project><pattern>NW_HOR</pattern><extra/></project>");
        final MainFrame[] frame = new MainFrame[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                frame[0] = MainFrame.getInstance();
            }
        });
        // load runs on the test thread with no worker, so the parse exception reaches the
        // assertion instead of an error dialog.
        assertThrows(SAXParseException.class, () -> frame[0].persistor.load(file));
    }
}
