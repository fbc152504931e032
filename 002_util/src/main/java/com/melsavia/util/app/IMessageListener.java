/*
 * Callback receiving a text message broadcast by MessageObservableImpl.
 */
package com.melsavia.util.app;

public interface IMessageListener {
    void onMessage(String msg);
}
