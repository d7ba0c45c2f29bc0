package jp.ac.selribex.cst.math.kurino.Game.Turtle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import junit.framework.TestCase;

/**
 * Typed lines go through FileLoad.eval into a TurtleCanvas, which paints into an image; the turtle
 * starts at (320, 240) facing north. The canvas ends by drawing the turtle where it stands, so a
 * last line "c" puts it back at the centre, away from what is checked.
 */
public class TurtleCPUTest extends TestCase {
	/**
	 * Colours are compared as plain 0xRRGGBB, with the alpha byte masked off.
	 */
	static final int BLACK = 0x000000;
	static final int GRAY = 0x808080;
	BufferedImage img;

	void draw(String... lines) {
		TurtleCanvas tc = new TurtleCanvas(null);
		FileLoad typed = new FileLoad(tc, null, "UTF-8");
		for (String line : lines) typed.eval(line);
		typed.eval("c");
		img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(Color.gray);
		g.fillRect(0, 0, 640, 480);
		tc.paint(g);
	}

	int at(int x, int y) {
		return img.getRGB(x, y) & 0xffffff;
	}

	public void testWalkDrawsAndJumpDoesNot() {
		draw("c100j10m");
		// c100j jumps to y 140 without drawing, so y 180 stays gray; 10m covers rows 140 up to
		// 131.
		assertEquals(BLACK, at(320, 140));
		assertEquals(BLACK, at(320, 131));
		assertEquals(GRAY, at(320, 130));
		assertEquals(GRAY, at(320, 180));
	}

	public void testTurnColourAndWidth() {
		draw("c100j2t3~4^10m");
		assertEquals(0x00ffff, at(333, 144));
		assertEquals(GRAY, at(334, 140));
		assertEquals(GRAY, at(320, 139));
	}

	public void testModifiersMultiply() {
		draw("c100j5+a2m", "c50j2t12m");
		// 5+a2m walks 10 like 10m, ending at y 131; after 2t, 12m runs east from x 320 to 331.
		assertEquals(BLACK, at(320, 131));
		assertEquals(GRAY, at(320, 130));
		assertEquals(BLACK, at(331, 190));
		assertEquals(GRAY, at(332, 190));
	}

	public void testLoops() {
		draw("c100j4(5m)", "c50j2t0(5m)3(2(2m))");
		// 4(5m) gives 20 steps, rows 140 up to 121; 0(5m) runs zero times and 3(2(2m)) gives 12
		// steps east.
		assertEquals(BLACK, at(320, 121));
		assertEquals(GRAY, at(320, 120));
		assertEquals(BLACK, at(331, 190));
		assertEquals(GRAY, at(332, 190));
	}

	public void testBlockRestoresTurtleButKeepsZ() {
		draw("c100j{2t20m}10m", "c50j{7$}z2m", "cn4t100j2{2t20m}10m");
		assertEquals(BLACK, at(339, 140));
		// The block's own moves are undone, so 10m still starts from (320, 140).
		assertEquals(BLACK, at(320, 131));
		// The value set inside the block still scales 2m after it, reaching y 177.
		assertEquals(BLACK, at(320, 177));
		assertEquals(GRAY, at(320, 176));
		// each of two runs starts from the saved turtle, which then walks on south
		assertEquals(BLACK, at(320, 349));
		assertEquals(GRAY, at(320, 350));
	}

	public void testConditions() {
		draw("c100j0?3m:10j5m", "c50j2t1?3m:10j4m", "cn150j2t1!3m5m", "cn4t100j6t3&4m2&9m");
		// ? false: the else part after ':' runs
		assertEquals(GRAY, at(320, 138));
		assertEquals(BLACK, at(320, 126));
		assertEquals(GRAY, at(320, 125));
		// ? true: the else part is skipped
		assertEquals(BLACK, at(326, 190));
		assertEquals(GRAY, at(327, 190));
		// ! inverts
		assertEquals(BLACK, at(324, 90));
		assertEquals(GRAY, at(325, 90));
		// & tests for odd
		assertEquals(BLACK, at(323, 340));
		assertEquals(GRAY, at(324, 340));
	}

	public void testDefineCalledByLetter() {
		draw("=A4(5m2t)", "c100jA");
		// A is defined once, then expanded where its letter appears, drawing a small square.
		assertEquals(BLACK, at(320, 137));
		assertEquals(BLACK, at(325, 137));
		assertEquals(BLACK, at(322, 140));
		assertEquals(GRAY, at(322, 137));
	}

	public void testStringWithFieldAndEscapedQuote() {
		// "a%X\"b" prints a320"b: six characters on a white box 8 pixels a character wide
		draw("c100j\"a%X\\\"b\"", "c50j\"5%\"");
		// Six characters at 8 pixels each make 48: the box from x 320 ends at 367.
		assertEquals(0xffffff, at(367, 143));
		assertEquals(GRAY, at(368, 143));
		// a '%' at the end is printed as it is
		assertEquals(0xffffff, at(335, 193));
		assertEquals(GRAY, at(336, 193));
	}
}
