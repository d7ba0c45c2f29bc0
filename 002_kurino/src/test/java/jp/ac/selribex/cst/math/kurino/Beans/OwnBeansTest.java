/*
 * Repeats the ParamBox, SwitchBox, ParseInt, Today and SwingMain checks against 002's classes,
 * reading the text field straight from component 1 instead of through a helper.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JTextField;

import junit.framework.TestCase;

/**
 * 002's own copies of the Beans classes, which come before 001's on this part's class path.
 */
public class OwnBeansTest extends TestCase {

	/**
	 * Restores System.out in finally and strips \r, so expected text can use \n alone on any
	 * platform.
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
		return buffer.toString().replace("\r", "");
	}

	public void testParamBoxEnterKeepsOldValueOnBadText() {
		ParamBox box = new ParamBox(new ParamModelAdapter("param"));
		JTextField field = (JTextField) box.getComponent(1);
		field.setText("42");
		field.postActionEvent();
		assertEquals(42, box.getValue());
		// "x1" does not parse, so the old 42 stays in both the value and the field.
		field.setText("x1");
		field.postActionEvent();
		assertEquals(42, box.getValue());
		assertEquals("42", field.getText());
	}

	public void testSwitchBoxFollowsItsModel() {
		SwitchModelAdapter model = new SwitchModelAdapter("switch");
		SwitchBox box = new SwitchBox(model);
		box.doClick();
		assertTrue(model.getValue());
		box.setValue(false);
		assertFalse(box.isSelected());
	}

	public void testPrintingMains() {
		// Arguments are numbered from 0: "7x" yields its leading 7, "y" yields -1.
		assertEquals("0(7x)7\n1(y)-1\n", mainOutput(() -> ParseInt.main(new String[] {"7x", "y"})));
		String[] lines = mainOutput(() -> Today.main(new String[0])).split("\n");
		assertTrue(lines[0].startsWith("Date : "));
		assertTrue(lines[1].startsWith("Time : "));
		assertTrue(lines[2].startsWith("Now : "));
	}

	public void testSwingMainShowsHelloWithQuit() {
		SwingMain.main(new String[0]);
		// Only a showing frame titled "No Name" is checked and disposed before returning; reaching
		// the end of the loop fails the test.
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && "No Name".equals(f.getTitle())) {
				SwingMain sm = (SwingMain) f;
				assertEquals("File", sm.getJMenuBar().getMenu(0).getText());
				assertEquals("Quit", sm.getJMenuBar().getMenu(0).getItem(0).getText());
				sm.dispose();
				return;
			}
		}
		fail("no window");
	}
}
