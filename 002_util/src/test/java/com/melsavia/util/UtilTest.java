/*
 * The file-name rules that save dialogs rely on to give a chosen file the project's extension.
 */
package com.melsavia.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import org.junit.jupiter.api.Test;

class UtilTest {
  @Test
  void forceExtensionKeepsOrReplacesTheExtension() {
    assertEquals(new File("dir", "data.txt"), Util.forceExtension(new File("dir", "data"), ".txt"));
    assertEquals(new File("dir", "a.txt"), Util.forceExtension(new File("dir", "a.csv"), "txt"));
    assertEquals(new File("dir", "A.TXT"), Util.forceExtension(new File("dir", "A.TXT"), "txt"));
    assertEquals(new File(".bashrc.txt"), Util.forceExtension(new File(".bashrc"), "txt"));
    assertNull(Util.getExtension("notes."));
  }
}
