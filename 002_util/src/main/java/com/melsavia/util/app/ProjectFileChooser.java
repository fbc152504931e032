/*
 * A file chooser preset to pick one project file at a time, with the same filter and file view
 * that CheckPoint applies to the chooser it is given.
 */
package com.melsavia.util.app;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * ProjectFileChooser is a customization of the JFileChooser for your
 * application. The customization includes a filter with the given extension
 * and a file view showing the project icon for project files.
 */

@SuppressWarnings("serial")
public class ProjectFileChooser extends JFileChooser {

    public ProjectFileChooser(String appName, String appExtension,
            Icon icon16) {
        super();
        setFileSelectionMode(JFileChooser.FILES_ONLY);
        setFileFilter(new FileNameExtensionFilter(appName + " Project",
                appExtension));
        // Removing the all-files filter leaves only the project filter to choose.
        setAcceptAllFileFilterUsed(false);
        setFileView(new ProjectFileView(appName, appExtension, icon16));
    }
}
