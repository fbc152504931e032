/*
 * Tracks the current project, the file it is bound to and its lifecycle state, and notifies state
 * listeners on transitions. setNew and setOpened swap in a project, setModified flags unsaved
 * edits, and setSavedAs or setSaved record a save; each goes through set, which updates the state
 * and fires the event with the previous state and project.
 */
package com.melsavia.util.app;

import com.melsavia.util.observer.ObservableImpl;

import java.io.File;

/**
 * StateManager wraps user's document and a file.
 * 
 * @param <T> is the type of the user's document.
 */
public class StateManager<T> {
    // a state is an enum representing the six different project states.
    public enum State {INIT, OPENED_FRESH, OPENED_SAVED, OPENED_MODIFIED, NEW, NEW_MODIFIED};

    // begin of state-firer class
    private class StateFirer extends ObservableImpl<IStateListener<T>> {
        public void fireStateModified(State oldState, T oldDocument) {
            for (IStateListener<T> listener : listeners) {
                listener.stateModified(StateManager.this, oldState, oldDocument);
            }
        }
    }

    // end of state-firer class
    private final StateFirer stateFirer = new StateFirer();
    /**
     * Counts setNew calls to name unsaved projects: after the second setNew a project without a
     * file is called project2.
     */
    private int newDocumentCounter = 0;

    private T currentProject = null;
    private File currentFile = null;
    private State currentState = State.INIT;

    public State getCurrentState() {
        return currentState;
    }

    public T getCurrentProject() {
        return currentProject;
    }

    public File getCurrentFile() {
        return currentFile;
    }

    public String getProjectName() {
        // Before any setNew and without a file the name is project0.
        return (currentFile != null) ? currentFile.getName() : "project"
                + newDocumentCounter;
    }

    /**
     * Fires only when the state actually changes, unless forceEvent is set; returns whether an
     * event was fired.
     */
    private boolean set(State newState, T oldProject, boolean forceEvent) {
        if (newState == currentState && !forceEvent)
            return false;
        State oldState = currentState;
        currentState = newState;
        // -- fire the event
        stateFirer.fireStateModified(oldState, oldProject);
        return true;
    }

    /**
     * OPENED_FRESH or OPENED_SAVED becomes OPENED_MODIFIED and NEW becomes NEW_MODIFIED; an
     * already modified project returns false without an event, and INIT throws because no project
     * exists yet.
     */
    public boolean setModified() {
        if ((currentState == State.OPENED_SAVED)
                || (currentState == State.OPENED_FRESH)) {
            return set(State.OPENED_MODIFIED, currentProject, false);
        } else if (currentState == State.NEW) {
            return set(State.NEW_MODIFIED, currentProject, false);
        } else if ((currentState == State.OPENED_MODIFIED)
                || (currentState == State.NEW_MODIFIED)) {
            return false;
        } else {
            throw new IllegalArgumentException("Illegal project state");
        }
    }

    /**
     * Sets a project document as new.
     */
    public void setNew(T project) {
        assert (project != null);

        // swap documents
        T oldProject = currentProject;
        // The event below is forced so listeners see the replacement even when the previous
        // project was also NEW.
        currentProject = project; // this is the new project
        currentFile = null; // this means the document is new
        newDocumentCounter += 1; // increase the new-document numerator

        // fire the event
        set(State.NEW, oldProject, true);
    }

    /**
     * Like setNew, forces the OPENED_FRESH event so listeners always learn of the swapped project.
     */
    public void setOpened(T document, File projectFile) {
        assert (document != null);
        assert (projectFile != null);

        // swap documents
        T oldDocument = currentProject;
        currentProject = document;
        currentFile = projectFile;

        // fire the event
        set(State.OPENED_FRESH, oldDocument, true);
    }

    /**
     * Rebinds the current project to projectFile and forces an OPENED_SAVED event even if it was
     * already saved; only INIT is rejected.
     */
    public void setSavedAs(File projectFile) {
        if (currentState == State.INIT)
            throw new IllegalArgumentException("Illegal project state");

        assert (currentProject != null);
        assert (projectFile != null);

        currentFile = projectFile; // new file!
        set(State.OPENED_SAVED, currentProject, true);
    }

    /**
     * Requires a project that already has a file; a NEW project has none yet.
     */
    public void setSaved() {
        setSavedAs(currentFile);
    }

    public void addListener(IStateListener<T> listener) {
        stateFirer.addListener(listener);
    }

    public void unregister(IStateListener<T> listener) {
        stateFirer.removeListener(listener);
    }

}
