/*
 * Creates daemon threads, so threads made through it never keep the JVM alive.
 */
package com.melsavia.util;

import java.util.concurrent.ThreadFactory;

public class DaemonThreadFactory implements ThreadFactory {

  @Override
  public Thread newThread(Runnable r) {
    Thread returnVal = new Thread(r);
    returnVal.setDaemon(true);
    return returnVal;
  }

}
