/*
 * Checks the zoo classes against a live PostgreSQL database. It covers creatures read back through
 * ZooTableModel, evaluations written by DataBaseIO and EvalBoard, the viewer showing a selected
 * row, and the applet's Update button storing its creature. evals reads the eval table directly
 * over JDBC to see what was stored.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Zoo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import jp.ac.selribex.cst.math.kurino.Beans.SwitchBox;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.BioMorphApplet;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.BioMorphSwitch;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.SwingLookup;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.DrawBioGeans;
import junit.framework.TestCase;

/**
 * Runs against the PostgreSQL zoo named by the biomorph.db.url property (see README); each test
 * makes names and ids of its own, so rows already there do no harm.
 */
public class ZooTest extends TestCase {

	static String unique(String prefix) {
		// The nanoTime suffix keeps names apart between runs, so a lookup by name finds this
		// test's row.
		return prefix + " " + System.nanoTime();
	}

	static int rowOf(TableModel model, String name) {
		for (int row = 0; row < model.getRowCount(); row++) {
			// Column 2 holds the name; row returns columns 1, 3 and 4: the creator, genes and
			// value as the tests insert them.
			if (name.equals(model.getValueAt(row, 2))) return row;
		}
		throw new AssertionError("no row " + name);
	}

	static List<Object> row(TableModel model, String name) {
		int row = rowOf(model, name);
		return Arrays.asList(model.getValueAt(row, 1), model.getValueAt(row, 3), model.getValueAt(row, 4));
	}

	static List<Integer> evals(int id) throws Exception {
		List<Integer> values = new ArrayList<Integer>();
		Connection con = DriverManager.getConnection(System.getProperty("biomorph.db.url"), "BioMorph", "PASSWORD");
		PreparedStatement ps = con.prepareStatement("SELECT value FROM eval WHERE id = ?");
		ps.setInt(1, id);
		ResultSet rs = ps.executeQuery();
		while (rs.next()) values.add(rs.getInt(1));
		con.close();
		return values;
	}

	public void testInsertsReadBackThroughTableModel() {
		// Apostrophes in the name and creator check that quotes survive the insert and read back
		// unchanged.
		String name = unique("it's");
		DataBaseIO db = new DataBaseIO();
		db.putGeansBean(new GeansBean(0, "o'neil", name, "MT:1", 3));
		db.close();
		int before = new ZooTableModel().getRowCount();
		// main adds one more row, so the expected count is the one taken after the first insert,
		// plus one.
		DataBaseIO.main(new String[0]);

		ZooTableModel model = new ZooTableModel();
		assertEquals(before + 1, model.getRowCount());
		assertEquals(Arrays.asList("o'neil", "MT:1", 3), row(model, name));
		assertEquals("Creator", model.getColumnName(1));
	}

	public void testPutEval() throws Exception {
		// Masking the sign bit keeps the id a non-negative int.
		int id = (int) (System.nanoTime() & 0x7fffffff);
		DataBaseIO db = new DataBaseIO();
		db.putEval(id, 6);
		db.close();
		assertEquals(Arrays.asList(6), evals(id));
	}

	public void testEvalBoardStoresWhatIsTicked() throws Exception {
		int id = (int) (System.nanoTime() & 0x7fffffff);
		EvalBoard board = new EvalBoard();
		board.setup(id);
		List<SwitchBox> shown = SwingLookup.find(board, SwitchBox.class);
		assertEquals(3, shown.size());
		shown.get(0).doClick();
		shown.get(2).doClick();
		SwingLookup.button(board, "Eval").doClick();
		// The first and third switches are ticked, bits 1 and 4, giving 5.
		assertEquals(Arrays.asList(5), evals(id));
	}

	public void testViewerShowsSelectedCreatureAfterUpdate() {
		ZooViewer viewer = new ZooViewer();
		JFrame window = new JFrame();
		window.add(viewer);
		window.setSize(900, 600);
		// Shown so layout gives the table view a real height.
		window.setVisible(true);
		String name = unique("viewer");
		DataBaseIO db = new DataBaseIO();
		db.putGeans("tester", name, "MT:0BC:2", 9);
		db.close();

		SwingLookup.button(viewer, "Update").doClick();
		ZooTableView view = SwingLookup.find(viewer, ZooTableView.class).get(0);
		assertTrue(view.getHeight() > 0);
		JTable table = SwingLookup.find(view, JTable.class).get(0);
		int row = rowOf(table.getModel(), name);
		table.setRowSelectionInterval(row, row);
		assertEquals("MT:0BC:2", SwingLookup.find(viewer, DrawBioGeans.class).get(0).getGeans().toString());
		// 9 = 1 + 8, so the first and fourth switches come up ticked.
		assertEquals(9, SwingLookup.find(viewer, BioMorphSwitch.class).get(0).pack());
		List<Boolean> ticked = new ArrayList<Boolean>();
		for (SwitchBox s : SwingLookup.find(viewer, SwitchBox.class)) ticked.add(s.isSelected());
		assertEquals(Arrays.asList(true, false, false, true), ticked);
		window.dispose();
	}

	public void testUpdateButtonPutsSelectionInZoo() throws Exception {
		BioMorphApplet app = new BioMorphApplet();
		app.init();
		// The click waits on the input dialogs it opens, so it runs on its own thread while answer
		// fills them in.
		Thread click = new Thread(SwingLookup.button(app.getContentPane(), "Update")::doClick);
		click.start();
		String name = unique("update");
		SwingLookup.answer("tester");
		// Answered in order: creator first, then name.
		SwingLookup.answer(name);
		// Waits at most ten seconds for the click to finish before reading the table.
		click.join(10000);
		assertEquals(Arrays.asList("tester", "M", 15), row(new ZooTableModel(), name));
	}
}
