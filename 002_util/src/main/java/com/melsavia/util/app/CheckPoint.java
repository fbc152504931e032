/*
 * Guards actions that would discard the current project: execute asks the user to save unsaved
 * changes, saves if requested and then runs a follow-up task. Saving picks a target file, asking
 * through the shared chooser when none is known, and runs the write on a SaveWorker bound to the
 * main frame, whose completion marks the state manager saved and runs the task.
 */
package com.melsavia.util.app;

import com.melsavia.util.Util;
import com.melsavia.util.swing.BlockingWorker;

import java.io.File;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * A connector between the StateManager and the Persistor. The StateManager
 * allows to determine the application-state. A Persistor allows to properly
 * load and save the project-document.
 * 
 * @param <T> is the project type.
 */
public class CheckPoint<T extends IProject> {
    private final StateManager<T> mgr;
    private final Persistor<T> persistor;
    private final JFrame mainFrame;
    private final JFileChooser chooser;
    private final String appExtension;
    private final String appName;

    public CheckPoint(JFrame mainFrame, JFileChooser chooser,
            StateManager<T> mgr, Persistor<T> persistor, String appExtension,
            String appName, Icon projectIcon16) {
        this.mainFrame = mainFrame;
        this.appExtension = appExtension;
        this.appName = appName;
        this.mgr = mgr;
        this.persistor = persistor;
        this.chooser = chooser;

        // Configured once here so every save dialog shown by this checkpoint lists only project
        // files and shows the project icon.
        this.chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        this.chooser.setFileFilter(new FileNameExtensionFilter(appName
                + " Project", appExtension));
        this.chooser.setAcceptAllFileFilterUsed(false);
        chooser.setFileView(new ProjectFileView(appName, appExtension,
                projectIcon16));
    }

    private class SaveWorker extends BlockingWorker<Void, Void> {
        private final T project;
        private final File projectXmlFile;
        private final Runnable asyncTask;

        public SaveWorker(T project, File projectXmlFile,
                final Runnable asyncTask) {
            super(mainFrame, "Save");
            this.project = project;
            this.projectXmlFile = projectXmlFile;
            this.asyncTask = asyncTask;
        }

        @Override
        protected Void doInBackground() throws Exception {
            persistor.save(project, projectXmlFile);
            return null;
        }

        @Override
        protected void onReady(Void result) {
            mgr.setSavedAs(projectXmlFile);
            if (asyncTask != null) {
                asyncTask.run();
            }
        }
    }

    /**
     * A null target opens the save dialog; cancelling it keeps the target null, so nothing is
     * saved and the follow-up task never runs, which lets a cancelled save stop an exit.
     */
    private void doExecute(File targetFile, final Runnable asyncTask) {
        if (targetFile == null) {
            chooser.setDialogTitle("Save");
            if (chooser.showSaveDialog(mainFrame) == JFileChooser.APPROVE_OPTION) {
                targetFile = Util.forceExtension(chooser.getSelectedFile(),
                        appExtension);
            }
        }

        if (targetFile != null) {
            T project = mgr.getCurrentProject();
            new SaveWorker(project, targetFile, asyncTask).blockingExecute();
        }
    }

    /**
     * forceSave skips the prompt. Otherwise only NEW_MODIFIED and OPENED_MODIFIED prompt: Yes
     * saves and runs the task afterwards, No queues the task with invokeLater, and Cancel or
     * closing the dialog does neither.
     */
    public void execute(boolean forceSave, File projectXmlFile,
            final Runnable asyncTask) {
        StateManager.State state = mgr.getCurrentState();

        if (forceSave) {
            doExecute(projectXmlFile, asyncTask);
        } else if (state == StateManager.State.NEW_MODIFIED
                || state == StateManager.State.OPENED_MODIFIED) {
            final int answer = JOptionPane.showConfirmDialog(mainFrame,
                    mgr.getProjectName() + " has been modified.\n"
                            + "Do you want to save your changes?", appName,
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE);
            if (answer == JOptionPane.YES_OPTION) {
                doExecute(projectXmlFile, asyncTask);
            } else if ((answer == JOptionPane.NO_OPTION) && (asyncTask != null)) {
                SwingUtilities.invokeLater(asyncTask);
            }
        } else {
            // Nothing is unsaved here, including in INIT, so the task is just queued on the event
            // thread.
            if (asyncTask != null) {
                SwingUtilities.invokeLater(asyncTask);
            }
        }
    }

    /**
     * Saves back to the current file; a NEW project has none, so choosing Yes opens the save
     * dialog.
     */
    public void execute(final Runnable asyncTask) {
        execute(false, mgr.getCurrentFile(), asyncTask);
    }

}
