/*
 * Tests the portal component through its factory: creating an instance, updating participants and
 * resources, joining an instance and looking up interfaces. Console output is captured around each
 * test so the log lines the portal prints can be checked. Each test uses its own instance URI
 * because the container keeps replicas per URI for the whole process. A shared URI would make one
 * test's portal load another test's state.
 */
package org.belrorix.jounin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.seltarel.p2pcm.InterfaceNotFoundException;

public class PortalTest {

	private static final String PORTAL = "org.belrorix.jounin.Portal";

	private final PortalFactory _factory;
	/**
	 * Collects everything printed while a test runs; captureConsole points System.out here with
	 * autoflush on, so text shows up as soon as it is printed.
	 */
	private final ByteArrayOutputStream _out = new ByteArrayOutputStream();
	private PrintStream _console;

	public PortalTest() throws Exception {
		_factory = new PortalFactory("p2p://portal-component.example");
	}

	@Before
	public void captureConsole() {
		_console = System.out;
		System.setOut(new PrintStream(_out, true));
	}

	@After
	public void restoreConsole() {
		// Puts the real console back so the capture does not leak into later tests or the runner's
		// output.
		System.setOut(_console);
	}

	private Portal create(String uri) throws Exception {
		return (Portal) _factory.createInstance(PORTAL, uri, "Team", "The team's portal");
	}

	@Test
	public void createsPortal() throws Exception {
		Portal portal = create("p2p://test/create");
		assertEquals("Team", portal.getName());
		assertEquals("The team's portal", portal.getDescription());
		assertTrue(_out.toString().contains("[Portal] - New portal (Team)  created."));
	}

	@Test
	public void participantAddedAgainKeepsOneEntryWithItsNewRole() throws Exception {
		Portal portal = create("p2p://test/participants");
		portal.addParticipant("ana", "admin");
		portal.addParticipant("luis", "member");
		portal.addParticipant("ana", "member");
		assertEquals(Set.of("ana", "luis"), Set.copyOf(portal.getParticipants()));
		// The remote state is a list whose third entry maps each participant to a role; re-adding
		// ana replaced her admin role with member instead of adding a second entry.
		ArrayList state = (ArrayList) ((PortalImpl) portal).getRemoteObjectState();
		assertEquals("member", ((Hashtable) state.get(2)).get("ana"));
	}

	@Test
	public void resourcesKeepTheirTypes() throws Exception {
		Portal portal = create("p2p://test/resources");
		portal.addResource("plan.pdf", "document");
		portal.addResource("board", "whiteboard");
		assertEquals(Set.of("plan.pdf", "board"), Set.copyOf(portal.getResources()));
		assertEquals("document", portal.getResourceType("plan.pdf"));
		assertNull(portal.getResourceType("never-added"));
	}

	@Test
	public void joiningLoadsTheStateOfTheOtherReplicas() throws Exception {
		Portal portal = create("p2p://test/join");
		portal.addParticipant("ana", "admin");
		portal.addResource("board", "whiteboard");
		// Clears the creation log so the check below sees only what the join printed.
		_out.reset();
		Portal joined = (Portal) _factory.createInstance(PORTAL, "p2p://test/join");
		assertEquals("Team", joined.getName());
		assertEquals("The team's portal", joined.getDescription());
		assertEquals(Set.of("ana"), Set.copyOf(joined.getParticipants()));
		assertEquals("whiteboard", joined.getResourceType("board"));
		assertTrue(_out.toString().contains("[Portal] - state loaded from network."));
	}

	@Test
	public void bothInterfaceNamesGiveANewReplicaWithTheSameState() throws Exception {
		Portal portal = create("p2p://test/query");
		portal.addParticipant("ana", "admin");
		for (String name : new String[] { PORTAL, "org.seltarel.p2pcm.ComponentInterface" }) {
			Portal replica = (Portal) portal.queryInterface(name);
			// Each lookup, by the portal's own interface name or by the container's base interface
			// name, yields a new replica rather than the same object, yet that replica carries the
			// state already set.
			assertNotSame(portal, replica);
			assertEquals("Team", replica.getName());
			assertEquals(Set.of("ana"), Set.copyOf(replica.getParticipants()));
		}
	}

	@Test
	public void unknownInterfaceIsNotFound() throws Exception {
		Portal portal = create("p2p://test/unknown");
		try {
			portal.queryInterface("org.belrorix.jounin.Chat");
			fail();
		} catch (InterfaceNotFoundException e) {
			assertEquals("Interface org.belrorix.jounin.Chat not implemented.", e.getMessage());
		}
		// Asking the factory directly for the unknown interface fails with the same message as
		// asking an existing portal.
		try {
			_factory.createInstance("org.belrorix.jounin.Chat", "p2p://test/unknown");
			fail();
		} catch (InterfaceNotFoundException e) {
			assertEquals("Interface org.belrorix.jounin.Chat not implemented.", e.getMessage());
		}
	}
}
