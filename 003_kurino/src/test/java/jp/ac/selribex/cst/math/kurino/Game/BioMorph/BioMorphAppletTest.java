/*
 * Drives BioMorphApplet and ViewBioHostAdapter through their Swing trees. Clicking a creature
 * breeds from it, New starts again from "M", unticking a switch repaints the creatures, and genes
 * round-trip through .gen files. The last test checks that each gene-string main opens a window
 * showing its argument. setUp builds a fresh applet for each test and keeps its ViewBioGeans in
 * tree order.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.RepaintManager;

import jp.ac.selribex.cst.math.kurino.Beans.SwitchBox;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.BioGeans;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.DrawBioGeans;
import junit.framework.TestCase;

public class BioMorphAppletTest extends TestCase {
	BioMorphApplet app;
	List<ViewBioGeans> views;

	protected void setUp() {
		app = new BioMorphApplet();
		app.init();
		views = SwingLookup.find(app.getContentPane(), ViewBioGeans.class);
	}

	static void click(Component c) {
		// A single MOUSE_CLICKED at (5, 5), delivered straight to the component without the event
		// queue.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
	}

	public void testClickBreedsAndNewStartsOver() {
		assertEquals(9, views.size());
		assertEquals("M", app.getGeans().toString());
		BioGeans picked = views.get(0).getGeans();
		click(views.get(0));
		assertSame(picked, app.getGeans());
		// The picked creature becomes the parent shown in view 4 and is written into the last text
		// field in tree order.
		assertSame(picked, views.get(4).getGeans());
		List<JTextField> fields = SwingLookup.find(app.getContentPane(), JTextField.class);
		assertEquals(picked.toString(), fields.get(fields.size() - 1).getText());

		SwingLookup.button(app.getContentPane(), "New").doClick();
		assertEquals("M", app.getGeans().toString());
		assertEquals("M", views.get(4).getGeans().toString());
	}

	public void testUntickingASwitchRedrawsTheCreatures() {
		final List<JComponent> dirty = new ArrayList<JComponent>();
		RepaintManager before = RepaintManager.currentManager(app);
		// Records each component marked for repaint; the previous manager goes back in finally
		// because the current manager is shared.
		RepaintManager.setCurrentManager(new RepaintManager() {
			public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
				dirty.add(c);
				super.addDirtyRegion(c, x, y, w, h);
			}
		});
		try {
			for (SwitchBox s : SwingLookup.find(app.getContentPane(), SwitchBox.class)) {
				if ("Swing".equals(s.getName())) s.doClick();
			}
			// Cleared here so only repaints caused by the Coloring click count.
			dirty.clear();
			for (SwitchBox s : SwingLookup.find(app.getContentPane(), SwitchBox.class)) {
				if ("Coloring".equals(s.getName())) s.doClick();
			}
			boolean redrawn = false;
			// Redrawn if any dirty component contains view 4.
			for (JComponent c : dirty) redrawn |= c.isAncestorOf(views.get(4));
			assertTrue(redrawn);
		} finally {
			RepaintManager.setCurrentManager(before);
		}
	}

	public void testSaveAndOpenGenFile() throws Exception {
		File gen = File.createTempFile("creature", ".gen");
		BioGeans bgs = new BioGeans("MT:1B:50C:2M");
		ViewBioHostAdapter.saveFile(gen, bgs);
		assertEquals("MT:1B:50C:2M", ViewBioHostAdapter.openFile(gen).toString());
		gen.delete();
		// Once the file is gone, openFile returns null instead of throwing.
		assertNull(ViewBioHostAdapter.openFile(gen));
	}

	public void testOneViewHostShowsAndSelects() {
		ViewBioHostAdapter host = new ViewBioHostAdapter();
		host.init();
		ViewBioGeans view = SwingLookup.find(host.getContentPane(), ViewBioGeans.class).get(0);
		assertSame(host.getGeans(), view.getGeans());
		SwingLookup.button(host.getContentPane(), "New").doClick();
		click(view);
		assertSame(view.getGeans(), host.getGeans());
	}

	public void testOneViewHostDrawsEnteredGenes() {
		ViewBioHostAdapter host = new ViewBioHostAdapter();
		host.init();
		List<JTextField> fields = SwingLookup.find(host.getContentPane(), JTextField.class);
		JTextField geneField = fields.get(fields.size() - 1);
		// Pressing Enter on typed genes makes them the host's genes, and the view shows that same
		// object.
		geneField.setText("MMT:3C:2B:50MT:1C:0");
		geneField.postActionEvent();
		ViewBioGeans view = SwingLookup.find(host.getContentPane(), ViewBioGeans.class).get(0);
		assertSame(host.getGeans(), view.getGeans());
		assertEquals("MMT:3C:2B:50MT:1C:0", view.getGeans().toString());
	}

	public void testGeneStringMainsOpenTheirWindows() {
		EvalBioGeans.main(new String[] {"MT:1"});
		SwingBioGeans.main(new String[] {"MT:2"});
		DrawBioGeans.main(new String[] {"MT:3"});
		BioMorphMain.main(new String[0]);
		// Each window is found by a title equal to its class name and must show the genes given as
		// its argument.
		String[][] shown = {{"EvalBioGeans", "MT:1"}, {"SwingBioGeans", "MT:2"}, {"DrawBioGeans", "MT:3"}};
		for (String[] s : shown) {
			Frame f = SwingLookup.frame(s[0]);
			assertEquals(s[1], SwingLookup.find(f, DrawBioGeans.class).get(0).getGeans().toString());
			f.dispose();
		}
		// BioMorphMain's window has the literal title "BioMorph($Id$)".
		SwingLookup.frame("BioMorph($Id$)").dispose();
	}
}
