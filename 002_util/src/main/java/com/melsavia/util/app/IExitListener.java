/*
 * Listener asked whether exit may proceed, then told when it happens.
 */
package com.melsavia.util.app;

public interface IExitListener {
    boolean canExit();

    void onExit();
}
