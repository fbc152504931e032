/*
 * Notified on state changes with the manager, previous state and previous project.
 */
package com.melsavia.util.app;

public interface IStateListener<T> {
    public void stateModified(StateManager<T> mgr, StateManager.State oldState,
            T oldProject);
}
