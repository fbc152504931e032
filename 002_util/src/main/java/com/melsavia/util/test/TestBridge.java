/*
 * Holds paths to two test library files in the Windows system folder, choosing system32 when the
 * JVM reports an amd64 architecture and SysWOW64 otherwise.
 */
package com.melsavia.util.test;

import java.nio.file.Path;
import java.nio.file.Paths;

public class TestBridge {
	private static final Path LIB_FOLDER = System.getProperty("os.arch").toLowerCase().contains("amd64") ?
	                                       Paths.get("C:", "WINDOWS", "system32") :
	                                       Paths.get("C:", "WINDOWS", "SysWOW64");

	private static final Path TEST_LIB = LIB_FOLDER.resolve("TestLib.dll");
	private static final Path TEST_LIB_J4N = LIB_FOLDER.resolve("TestLib.j4n.dll");
}
