/*
 * Exit listener that always allows exit and does nothing on exit.
 */
package com.melsavia.util.app;

public class ExitAdapter implements IExitListener {

    @Override
    public boolean canExit() {
        return true;
    }

    @Override
    public void onExit() {}

}
