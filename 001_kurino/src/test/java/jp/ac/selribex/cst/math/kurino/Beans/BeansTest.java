/*
 * JUnit 3 checks of the Beans widgets and small mains. They cover typed parameter text, switch
 * boxes packed into bits, repaint events rising through nested panels, and what ParseInt, Today,
 * SwingMain and BeansMain print or open. Helpers drive a ParamBox through its text field, capture
 * System.out around a main, and find a showing window by title; each window test disposes what it
 * opens.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import java.awt.Component;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTextField;

import jp.ac.selribex.cst.math.kurino.Beans.Repaint.RepaintListener;
import jp.ac.selribex.cst.math.kurino.Beans.Repaint.RepaintPanel;
import jp.ac.selribex.cst.math.kurino.kurino.Beans.BeansField;
import jp.ac.selribex.cst.math.kurino.kurino.Beans.BeansMain;
import junit.framework.TestCase;

public class BeansTest extends TestCase {

	/**
	 * Sets the text on each JTextField directly inside the box and fires its action, as pressing
	 * Enter would.
	 */
	static void enter(ParamBox box, String text) {
		for (Component c : box.getComponents()) {
			if (c instanceof JTextField) {
				((JTextField) c).setText(text);
				((JTextField) c).postActionEvent();
			}
		}
	}

	/**
	 * Assumes the box's second child, index 1, is its text field.
	 */
	static String text(ParamBox box) {
		return ((JTextField) box.getComponent(1)).getText();
	}

	/**
	 * Swaps in an autoflushing buffer for System.out; the finally puts the old stream back even
	 * when main throws, so later tests print normally.
	 */
	static String mainOutput(Runnable main) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	static Frame frame(String title) {
		// Only a showing frame counts, so a disposed window with the same title is passed over;
		// finding none fails the test.
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && title.equals(f.getTitle())) return f;
		}
		throw new AssertionError("no window " + title);
	}

	public void testParamBoxEnterKeepsOldValueOnBadText() {
		ParamBox box = new ParamBox(new ParamModelAdapter("param"));
		enter(box, "42");
		assertEquals(42, box.getValue());
		// "abc" is rejected: the value stays 42 and the field is rewritten to "42".
		enter(box, "abc");
		assertEquals(42, box.getValue());
		assertEquals("42", text(box));
	}

	public void testParamsBoxByName() {
		ParamsBox box = new ParamsBox("test", new String[] {"abc", "efg", "xyz"});
		box.setValueAt("efg", 7);
		assertEquals(7, box.getValueAt("efg"));
		assertEquals(7, box.getParamAt(1).getValue());
		// Component 0 comes before the boxes, so parameter 1, "efg", is component 2.
		assertEquals("7", text((ParamBox) box.getComponent(2)));
		try {
			// An unknown name throws ArrayIndexOutOfBoundsException instead of returning a value.
			box.getValueAt("nope");
			fail();
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	public void testSwitchsPackAndUnpack() {
		SwitchsModelAdapter model = new SwitchsModelAdapter(new String[] {"a", "b", "c"});
		SwitchsBox box = new SwitchsBox("test", model);
		((SwitchBox) box.getComponent(1)).doClick();
		((SwitchBox) box.getComponent(3)).doClick();
		// Clicking switches a and c, components 1 and 3, sets bits 0 and 2: 1 + 4 = 5.
		assertEquals(5, box.pack());
		// unpack(2) sets only bit 1, so b alone comes on, in the model and in the boxes.
		box.unpack(2);
		assertFalse(model.getValueAt("a"));
		assertTrue(model.getValueAt("b"));
		assertFalse(model.getValueAt(2));
		assertFalse(((SwitchBox) box.getComponent(1)).isSelected());
		assertTrue(((SwitchBox) box.getComponent(2)).isSelected());
		assertFalse(((SwitchBox) box.getComponent(3)).isSelected());
	}

	public void testSwitchBoxFollowsItsModel() {
		SwitchModelAdapter model = new SwitchModelAdapter("switch");
		SwitchBox box = new SwitchBox(model);
		box.doClick();
		assertTrue(model.getValue());
		box.setValue(false);
		assertFalse(box.isSelected());
	}

	public void testRepaintEventGoesUpTheChain() {
		final int[] heard = {0};
		RepaintPanel top = new RepaintPanel();
		RepaintPanel middle = new RepaintPanel();
		SwitchsBox switches = new SwitchsBox("s", new String[] {"a"});
		top.add(middle);
		middle.add(switches);
		top.addRepaintListener(new RepaintListener() {
			public void repaint() { heard[0]++; }
		});
		((SwitchBox) switches.getComponent(1)).doClick();
		// A click two panels below the listener is heard exactly once.
		assertEquals(1, heard[0]);
	}

	public void testParseIntMainPrintsLeadingDigits() {
		String out = mainOutput(() -> ParseInt.main(new String[] {"12ab", "x", "-3"}));
		// Each line is index(argument)value; "x" and "-3" both give -1, and \r is stripped so line
		// endings compare alike.
		assertEquals("0(12ab)12\n1(x)-1\n2(-3)-1\n", out.replace("\r", ""));
		assertEquals(34, ParseInt.parseInt("ab34", 2, -1));
		assertEquals(0, ParseInt.parseInt(null));
	}

	public void testTodayMainPrintsDateTimeAndNow() {
		String[] lines = mainOutput(() -> Today.main(new String[0])).split("\r?\n");
		assertTrue(lines[0].startsWith("Date : "));
		assertTrue(lines[1].startsWith("Time : "));
		assertTrue(lines[2].startsWith("Now : "));
	}

	public void testSwingMainMenus() {
		SwingMain.main(new String[0]);
		SwingMain sm = (SwingMain) frame("No Name");
		JMenu file = sm.getJMenu("File");
		assertEquals("Quit", file.getItem(0).getText());
		assertEquals("Bye", file.getItem(1).getText());
		assertEquals("Exit", sm.getJMenu("Edit").getItem(0).getText());
		assertEquals(2, sm.getJMenuBar().getMenuCount());
		assertEquals(1, file.getItem(1).getActionListeners().length);
		sm.dispose();
	}

	public void testBeansMainOpensBeansField() {
		BeansMain.main(new String[0]);
		JFrame main = (JFrame) frame("No Name");
		assertTrue(((SwingMain) main).getApplication() instanceof BeansField);
		main.dispose();
	}
}
