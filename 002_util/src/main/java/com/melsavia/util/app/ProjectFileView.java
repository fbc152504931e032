/*
 * Gives project files, recognised by extension, the project icon and a type description in a file
 * chooser; every other answer is null.
 */
package com.melsavia.util.app;

import com.melsavia.util.Util;

import java.io.File;

import javax.swing.Icon;
import javax.swing.filechooser.FileView;

public class ProjectFileView extends FileView {
    private final String appName;
    private final String appExtension;
    private final Icon icon16;

    public ProjectFileView(String appName, String appExtension, Icon icon16) {
        this.appName = appName;
        this.appExtension = appExtension;
        this.icon16 = icon16;
    }
    
    /**
     * Returning null here and below lets the chooser fall back to the look-and-feel's default file
     * view.
     */
    @Override
    public String getName(File f) {
        return null;
    }

    @Override
    public String getDescription(File f) {
        return null;
    }

    @Override
    public Boolean isTraversable(File f) {
        return null;
    }
    
    /**
     * Matches the extension case-insensitively, so with extension xyz a file named Plan.XYZ
     * counts; a name without an extension does not.
     */
    private boolean isProjectFile(File f) {
        String ext = Util.getExtension(f.getName());
        return (ext != null ? ext.equalsIgnoreCase(appExtension) : false);
    }

    @Override
    public String getTypeDescription(File f) {
        return isProjectFile(f) ? appName + " Project" : null;
    }

    @Override
    public Icon getIcon(File f) {
        return isProjectFile(f) ? icon16 : null;
    }
}
