/*
 * Checks that gene strings parse and print back, and that the static mutation and gean weight
 * models steer each kind of change. Also checks that the version factory and a ParamsBox reach
 * those models, and that DrawBioGeans follows the Coloring and Branch flags. Weights are static
 * and shared, so tearDown puts back the values the other tests expect.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JTextField;

import jp.ac.selribex.cst.math.kurino.Beans.ParamBox;
import jp.ac.selribex.cst.math.kurino.Beans.ParamsBox;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.BioMorphSwitch;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.ProbModel;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.SwingLookup;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.BioGeanFactoryIF;
import junit.framework.TestCase;

public class BioGeansTest extends TestCase {
	static final String SAMPLE = "MT:0BC:1BC:0BMMBC:2";
	/**
	 * Mutation weights in the order Change, Insert, Delete, Dup.
	 */
	static final int[] MUTATION = {3, 5, 2, 1};
	static final int[] GEAN = {0, 3, 6, 1, 1};

	protected void tearDown() {
		// Runs after each test even when it fails, so a test that zeroes weights can't change what
		// the next one draws.
		weights(BioGeans.getParam(), MUTATION);
		weights(BioGean.getParam(), GEAN);
	}

	static void weights(ProbModel model, int... values) {
		for (int i = 0; i < values.length; i++) model.setValueAt(i, values[i]);
	}

	public void testParseAndPrint() {
		BioGeans bgs = new BioGeans(SAMPLE);
		assertEquals(SAMPLE, bgs.toString());
		// Eleven genes: M, T:0, B, C:1, B, C:0, B, M, M, B, C:2.
		assertEquals(11, bgs.getSize());
		assertEquals(BioGeanType.BRANCH, bgs.getValueAt(2).getType());
		// A gene written without ":n" has attribute -1.
		assertEquals(-1, bgs.getValueAt(2).getAttribute());
		assertEquals(1, bgs.getValueAt(3).getAttribute());
		// letters outside NMTBC are passed over; "T:" at the end has no attribute
		assertEquals("MT", new BioGeans("MXT:").toString());
		assertEquals(BioGeanType.NOP, BioGean.charToType('Q'));
	}

	public void testEachMutationKind() {
		BioGeans bgs = new BioGeans("MT:1C:2");
		// With one weight set, every mutation is of that kind: Change keeps 3 genes, Insert gives
		// 4, Delete gives 2.
		weights(BioGeans.getParam(), 1, 0, 0, 0);
		assertEquals(3, bgs.mutation().getSize());
		weights(BioGeans.getParam(), 0, 1, 0, 0);
		assertEquals(4, bgs.mutation().getSize());
		weights(BioGeans.getParam(), 0, 0, 1, 0);
		assertEquals(2, bgs.mutation().getSize());
		BioGeans single = new BioGeans("M");
		// A lone gene is not deleted; the same object comes back.
		assertSame(single, single.mutation());
		weights(BioGeans.getParam(), 0, 0, 0, 1);
		assertEquals("MT:1C:2MT:1C:2", bgs.mutation().toString());
		// Dup returns a new genome holding the string twice and leaves the original as it was.
		assertEquals("MT:1C:2", bgs.toString());
	}

	public void testGeanWeightsPickTheNewGean() {
		// With only index 4 weighted, every draw is a circle with attribute 0 to 2; index 1 alone
		// returns the shared GeanMove.
		weights(BioGean.getParam(), 0, 0, 0, 0, 1);
		for (int i = 0; i < 20; i++) {
			BioGean g = BioGean.getRandomGean();
			assertEquals(BioGeanType.CIRCLE, g.getType());
			assertTrue(0 <= g.getAttribute() && g.getAttribute() <= 2);
		}
		weights(BioGean.getParam(), 0, 1, 0, 0, 0);
		assertSame(BioGean.GeanMove, BioGean.getRandomGean());
	}

	public void testParamBoxEditSteersMutation() {
		BioGeans bgs = new BioGeans("MT:1");
		bgs.mutation();	// the model has drawn once before the edit
		ParamsBox box = new ParamsBox("Mutation Prob", BioGeans.getParam());
		List<ParamBox> params = SwingLookup.find(box, ParamBox.class);
		String[] typed = {"0", "0", "0", "1"};	// Change, Insert, Delete, Dup
		for (int i = 0; i < typed.length; i++) {
			JTextField field = SwingLookup.find(params.get(i), JTextField.class).get(0);
			field.setText(typed[i]);
			field.postActionEvent();
		}
		// The fields write into the same static model, so each draw is now a Dup.
		for (int i = 0; i < 8; i++) assertEquals("MT:1MT:1", bgs.mutation().toString());
	}

	public void testFactoryByVersion() {
		BioGeanFactoryIF factory =
			jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.BioGeanFactory.getBioGeanFactory("v001");
		assertTrue(factory instanceof BioGeanFactory);
		assertEquals("MT:1", factory.getBioGeans("MT:1").toString());
		assertEquals("M", factory.getBioGeans().toString());
		// An unknown version gives null.
		assertNull(jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.BioGeanFactory.getBioGeanFactory("v999"));
	}

	static BufferedImage paint(DrawBioGeans d) {
		BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
		d.paint(img.getGraphics());
		return img;
	}

	static int count(BufferedImage img, Color color) {
		int n = 0;
		// Alpha is masked off on both sides so only RGB is compared.
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if ((img.getRGB(x, y) & 0xffffff) == (color.getRGB() & 0xffffff)) n++;
		return n;
	}

	static boolean same(BufferedImage a, BufferedImage b) {
		for (int x = 0; x < a.getWidth(); x++)
			for (int y = 0; y < a.getHeight(); y++)
				if (a.getRGB(x, y) != b.getRGB(x, y)) return false;
		return true;
	}

	public void testDrawingFollowsBranchAndColoring() {
		BioMorphSwitch flags = new BioMorphSwitch("switch");
		DrawBioGeans.setFlags(flags);
		DrawBioGeans.setMoveStep(6);
		DrawBioGeans d = new DrawBioGeans();
		d.setSize(300, 300);
		d.setGeans(new BioGeans("C:2MB:90MT:1MC:0MT:3M"));
		BufferedImage all = paint(d);
		assertTrue(count(all, Color.RED) > 0);

		flags.setValueAt("Coloring", false);
		BufferedImage plain = paint(d);
		assertEquals(0, count(plain, Color.RED));
		assertTrue(count(plain, Color.BLACK) > 0);

		flags.setValueAt("Branch", false);
		assertFalse(same(plain, paint(d)));
		// Puts the static move step back to 2 for later tests.
		DrawBioGeans.setMoveStep(2);
	}
}
