/*
 * Creates a portal at one URI through the factory, adds two participants and two resources, and
 * prints it. It then creates a second replica at the same URI without a name or description and
 * prints that too. Last, it asks for an interface the portal lacks and prints the resulting
 * message.
 */
package org.belrorix.jounin.example;

import org.belrorix.jounin.Portal;
import org.belrorix.jounin.PortalFactory;
import org.seltarel.p2pcm.InterfaceNotFoundException;

/**
 * Plays the container's part: loads the portal component, creates a portal, then joins it as
 * another replica would.
 */
public class PortalExample {

	public static void main(String[] args) throws Exception {
		PortalFactory factory = new PortalFactory("p2p://portal-component.example");
		String uri = "p2p://portal-component.example/team";
		Portal portal = (Portal) factory.createInstance("org.belrorix.jounin.Portal", uri, "Team", "The team's portal");
		portal.addParticipant("ana", "admin");
		portal.addParticipant("luis", "member");
		portal.addResource("plan.pdf", "document");
		portal.addResource("board", "whiteboard");
		print("Created", portal);

		// Passing only the URI joins the existing instance, so the name, description, participants
		// and resources all come from the replica created above.
		print("Joined", (Portal) factory.createInstance("org.belrorix.jounin.Portal", uri));

		try {
			portal.queryInterface("org.belrorix.jounin.Chat");
		} catch (InterfaceNotFoundException e) {
			System.out.println(e.getMessage());
		}
	}

	private static void print(String what, Portal portal) throws Exception {
		System.out.println(what + ": " + portal.getName() + " - " + portal.getDescription());
		System.out.println("  participants: " + portal.getParticipants());
		for (Object id : portal.getResources())
			System.out.println("  resource " + id + ": " + portal.getResourceType((String) id));
	}
}
