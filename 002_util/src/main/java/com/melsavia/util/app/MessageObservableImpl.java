/*
 * Broadcasts a text message to each registered message listener, in the order of the inherited
 * listener collection.
 */
package com.melsavia.util.app;

import com.melsavia.util.observer.ObservableImpl;

public class MessageObservableImpl extends ObservableImpl<IMessageListener> {
    public void fireOnMessage(String msg) {
        for (IMessageListener listener : listeners) {
            listener.onMessage(msg);
        }
    }
}
