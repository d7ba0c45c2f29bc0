package jp.ac.selribex.cst.math.kurino.Game.Party;

import junit.framework.TestCase;

/**
 * Reads member.lst and relation.tbl from the working folder, 001_kurino, as PartyMain does.
 * Member ids count up for the whole run, so this is the only test that makes a PartyField.
 */
public class PartyTest extends TestCase {
	/**
	 * The host stands at (20, 20); guests must stay out of the 3×3 block around it.
	 */
	static final int HOST = 20;

	public void testGuestsApproachHostWithoutEnteringItOrColliding() throws Exception {
		PartyMain pm = new PartyMain("");
		PartyField field = (PartyField) pm.getApplication();
		Relation table = new Relation("relation.tbl");
		PartyMember[] guests = new PartyMember[4];
		// The member array is private, so it is read by reflection; its first four entries are the
		// guests.
		java.lang.reflect.Field f = PartyField.class.getDeclaredField("member");
		f.setAccessible(true);
		System.arraycopy((PartyMember[]) f.get(field), 0, guests, 0, 4);
		assertEquals('A', guests[0].getInitial());
		// Checks that relation.tbl was read as expected before the moves are judged.
		assertEquals(6, table.getRelation(0, 2));

		int before = distance(guests[0]);
		for (int step = 0; step < 60; step++) {
			field.move();
			for (int i = 0; i < guests.length; i++) {
				assertFalse("in the host block",
					Math.abs(guests[i].getX() - HOST) <= 1 && Math.abs(guests[i].getY() - HOST) <= 1);
				for (int j = i + 1; j < guests.length; j++) {
					assertFalse("on one cell", guests[i].getX() == guests[j].getX()
						&& guests[i].getY() == guests[j].getY());
				}
			}
		}
		// After 60 moves guest 0 is closer to the host than it started.
		assertTrue(distance(guests[0]) < before);
		// Guest 0 stops within its own relation value plus 2 of the host.
		assertTrue(distance(guests[0]) <= table.getRelation(0, 0) + 2);

		// A blank line ends a list that promised three: only the one guest read is drawn.
		java.io.File list = java.io.File.createTempFile("member", ".lst");
		java.nio.file.Files.write(list.toPath(), "3\nEve 5 5\n\nFred 9 9\n".getBytes());
		java.lang.reflect.Method load = PartyField.class.getDeclaredMethod("loadFile", String.class);
		load.setAccessible(true);
		load.invoke(field, list.getPath());
		// Painting with the reloaded list makes the guest read from the new file the first member.
		field.paint(new java.awt.image.BufferedImage(420, 420, 1).getGraphics());
		assertEquals('E', ((PartyMember[]) f.get(field))[0].getInitial());
		list.delete();
		pm.dispose();
	}

	static int distance(PartyMember m) {
		// Chessboard distance: the larger of the x and y gaps to the host.
		return Math.max(Math.abs(m.getX() - HOST), Math.abs(m.getY() - HOST));
	}
}
