/*
 * The program's single main window. It joins the util application framework: a file chooser, a
 * state manager of the project, a schema-validating persistor, a checkpoint that asks to save
 * unsaved changes, and an exit observable. The project's pattern is picked from a list of all
 * sixteen patterns, and the title shows the project name with a * while changes are unsaved.
 */
package com.melsavia.mehregan;

import com.melsavia.util.Util;
import com.melsavia.util.app.CheckPoint;
import com.melsavia.util.app.ExitObservableImpl;
import com.melsavia.util.app.IStateListener;
import com.melsavia.util.app.Persistor;
import com.melsavia.util.app.ProjectFileChooser;
import com.melsavia.util.app.StateManager;
import com.melsavia.util.pattern.Pattern;
import com.melsavia.util.swing.ArrayListModel;
import com.melsavia.util.swing.Callback;
import com.melsavia.util.swing.CallbackWorker;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The single application window; a private constructor and the static instance below mean every
 * caller, including the tests, shares one frame, so its state carries over between calls.
 */
@SuppressWarnings("serial")
public class MainFrame extends JFrame {
    private static final String APP_NAME = "Mehregan";
    private static final String APP_EXTENSION = "mehregan";
    private static MainFrame instance = null;

    /**
     * One factory serves both the persistor, which parses loaded files with it, and the New action
     * and the start-up project, which create fresh projects starting on NW_HOR.
     */
    private final ProjectFactory factory = new ProjectFactory();
    /**
     * Package-private, like the persistor, checkpoint and list below, so the tests in this package
     * can drive and inspect the frame directly.
     */
    final StateManager<Project> mgr = new StateManager<>();
    final Persistor<Project> persistor = new Persistor<>(factory, "/com/melsavia/mehregan/project.xsd");
    private final ProjectFileChooser chooser;
    final CheckPoint<Project> checkPoint;
    private final ExitObservableImpl exitObservable;
    /**
     * The model holds every Pattern constant in declaration order; the user's selection here is
     * the only way the project's pattern is edited.
     */
    final JList<Pattern> patternList = new JList<>(new ArrayListModel<>(Pattern.values()));

    /**
     * Must be called on the event dispatch thread; the frame is built on the first call.
     */
    public static MainFrame getInstance() {
        if (instance == null) {
            instance = new MainFrame();
        }
        return instance;
    }

    /**
     * Order matters: the checkpoint needs the chooser, the exit observable needs the checkpoint,
     * and both listeners are registered before the first setNew so that the first state event
     * already sets the selection and title.
     */
    private MainFrame() {
        super(APP_NAME);
        // One icon is shared by the window, the file chooser and the checkpoint.
        ImageIcon icon16 = Util.loadImageIcon("/com/melsavia/mehregan/project16.png");
        setIconImage(icon16.getImage());
        chooser = new ProjectFileChooser(APP_NAME, APP_EXTENSION, icon16);
        checkPoint = new CheckPoint<>(this, chooser, mgr, persistor, APP_EXTENSION, APP_NAME, icon16);
        exitObservable = new ExitObservableImpl(this, checkPoint);

        // Single selection keeps getSelectedValue equal to the one pattern the project holds.
        patternList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        patternList.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                // The super call supplies the enum's text and the selection colours; the icon is
                // then swapped for the pattern's image, and this is returned because the renderer
                // is itself the label.
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                setIcon(((Pattern) value).getImage());
                return this;
            }
        });
        patternList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                // Selecting the project's own pattern, as the state listener does, is no edit.
                Pattern selected = patternList.getSelectedValue();
                Project project = mgr.getCurrentProject();
                // The null check covers any selection event before the first project exists. Enum
                // constants can be compared by identity. For example, picking SE_VERT_ALT on a
                // fresh new project moves it to NEW_MODIFIED, and the title gains a trailing *.
                if (selected != null && project != null && selected != project.getPattern()) {
                    project.setPattern(selected);
                    mgr.setModified();
                }
            }
        });
        mgr.addListener(new IStateListener<Project>() {
            @Override
            public void stateModified(StateManager<Project> mgr, StateManager.State oldState,
                    Project oldProject) {
                // Runs after every transition, including new, open and save, so the list always
                // shows the current project's pattern; the resulting selection event matches the
                // project and so changes nothing.
                patternList.setSelectedValue(mgr.getCurrentProject().getPattern(), true);
                StateManager.State state = mgr.getCurrentState();
                // Only the two modified states add the *, so after a save the test sees the title
                // "Mehregan - grid.mehregan" with no mark.
                boolean modified = state == StateManager.State.NEW_MODIFIED
                        || state == StateManager.State.OPENED_MODIFIED;
                setTitle(APP_NAME + " - " + mgr.getProjectName() + (modified ? "*" : ""));
            }
        });

        JMenu fileMenu = new JMenu("File");
        addMenuItem(fileMenu, "New", new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // The new project is created inside the checkpoint so that the current project's
                // unsaved changes are offered for saving first.
                checkPoint.execute(new Runnable() {
                    @Override
                    public void run() {
                        mgr.setNew(factory.create());
                    }
                });
            }
        });
        addMenuItem(fileMenu, "Open...", new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkPoint.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The chooser is shared with the checkpoint, so the title is set again
                        // before each open dialog.
                        chooser.setDialogTitle("Open");
                        if (chooser.showOpenDialog(MainFrame.this) == JFileChooser.APPROVE_OPTION) {
                            // Cancelling the dialog leaves the current project as it is.
                            open(chooser.getSelectedFile());
                        }
                    }
                });
            }
        });
        addMenuItem(fileMenu, "Save", new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // A new project has no file yet, so this asks for one like Save As.
                checkPoint.execute(true, mgr.getCurrentFile(), null);
            }
        });
        addMenuItem(fileMenu, "Save As...", new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // A null file makes the checkpoint ask for a file even when the project already
                // has one.
                checkPoint.execute(true, null, null);
            }
        });
        fileMenu.addSeparator();
        addMenuItem(fileMenu, "Exit", new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Exit and window closing both go through the exit observable, which was built
                // with the checkpoint.
                exitObservable.requestExit();
            }
        });
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(fileMenu);
        setJMenuBar(menuBar);

        // Closing the window exits through the checkpoint too, so unsaved changes are offered.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                exitObservable.requestExit();
            }
        });

        // The list is the frame's only content; pack below sizes the window to it.
        getContentPane().add(new JScrollPane(patternList));
        // The project starts out as a new, unmodified NW_HOR project; until this call the manager
        // has no project, and setModified would throw.
        mgr.setNew(factory.create());
        pack();
        // A null argument centres the window on the screen.
        setLocationRelativeTo(null);
    }

    private static void addMenuItem(JMenu menu, String text, ActionListener listener) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(listener);
        menu.add(item);
    }

    /**
     * Loads the file on a blocking worker; a file the schema refuses is reported by the worker's
     * error dialog and the current project stays.
     */
    void open(final File file) {
        // The callback receives the loaded project; setOpened records the file, so a later Save
        // writes back to it and the state becomes OPENED_FRESH, as the test checks right after
        // this method returns.
        new CallbackWorker<Project, Void>(this, "Open", new Callback<Project>() {
            @Override
            public void run(Project project) {
                mgr.setOpened(project, file);
            }
        }) {
            @Override
            protected Project doInBackground() throws Exception {
                // Runs off the event thread; for a schema mismatch the persistor throws
                // SAXParseException, as the test shows, and the callback is not reached.
                return persistor.load(file);
            }
        }.blockingExecute();
    }
}
