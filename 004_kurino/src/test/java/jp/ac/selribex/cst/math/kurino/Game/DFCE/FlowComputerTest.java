/*
 * Checks that the frame's help action opens the about dialog showing the frame's own title, and
 * that the action's thread ends once OK is clicked.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.awt.Window;

import junit.framework.TestCase;

public class FlowComputerTest extends TestCase {

	public void testHelpShowsAboutBoxWithTitleUntilOk() throws Exception {
		final FlowComputer frame = new FlowComputer();
		// The action runs on its own thread so this thread can look for the dialog and click OK.
		Thread help = new Thread(() -> frame.jButtonHelp_actionPerformed(null));
		help.start();
		FlowComputer_AboutBox about = null;
		// Polls the frame's owned windows up to 100 times, 100 ms apart (about ten seconds); if
		// none shows, about stays null and the next assertion throws.
		for (int tries = 0; about == null && tries < 100; tries++) {
			Thread.sleep(100);
			for (Window w : frame.getOwnedWindows()) {
				if (w instanceof FlowComputer_AboutBox && w.isShowing()) about = (FlowComputer_AboutBox) w;
			}
		}
		assertEquals(frame.getTitle(), about.label1.getText());
		about.button1.doClick();
		help.join(5000);
		assertFalse(help.isAlive());
		frame.dispose();
	}
}
