/*
 * The project lifecycle the checkpoint relies on: which transitions fire, which are refused, and
 * the names given to unsaved and saved projects.
 */
package com.melsavia.util.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class StateManagerTest {
	@Test
	void transitionsFireAndNameTheProject() {
		final List<String> events = new ArrayList<>();
		StateManager<String> mgr = new StateManager<>();
		// Each event is recorded as "old>new oldProject".
		IStateListener<String> listener = new IStateListener<String>() {
			@Override
			public void stateModified(StateManager<String> manager, StateManager.State oldState, String oldProject) {
				events.add(oldState + ">" + manager.getCurrentState() + " " + oldProject);
			}
		};
		mgr.addListener(listener);
		// Before the first setNew the manager has no project, and both calls are refused.
		assertThrows(IllegalArgumentException.class, mgr::setModified);
		assertThrows(IllegalArgumentException.class, () -> mgr.setSavedAs(new File("x")));

		mgr.setNew("a");
		// A second setNew still fires, with the old project "a", and the unsaved project is named
		// "project2".
		mgr.setNew("b");
		assertEquals("project2", mgr.getProjectName());
		assertTrue(mgr.setModified());
		// Modifying an already modified project returns false and fires nothing, so the expected
		// list holds only one NEW>NEW_MODIFIED event.
		assertFalse(mgr.setModified());
		mgr.setSavedAs(new File("dir", "b.prj"));
		// The name comes from the file's name, not its directory.
		assertEquals("b.prj", mgr.getProjectName());
		mgr.setOpened("c", new File("c.prj"));
		assertTrue(mgr.setModified());
		mgr.unregister(listener);
		// The listener is gone, so this save fires nothing; the final state and the file it keeps
		// are checked below.
		mgr.setSaved();

		assertEquals(List.of("INIT>NEW null", "NEW>NEW a", "NEW>NEW_MODIFIED b", "NEW_MODIFIED>OPENED_SAVED b",
				"OPENED_SAVED>OPENED_FRESH b", "OPENED_FRESH>OPENED_MODIFIED c"), events);
		assertEquals(StateManager.State.OPENED_SAVED, mgr.getCurrentState());
		assertEquals(new File("c.prj"), mgr.getCurrentFile());
	}
}
