/*
 * Test helpers that search a Swing tree for components by class, button text or window title, and
 * that answer input dialogs opened on another thread.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Finds components in a window's tree, and answers the input dialogs a button opens.
 */
public class SwingLookup {

	public static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			// Each match is added before its own descendants, so results come in depth-first
			// pre-order; the root itself is never included.
			if (c instanceof Container) found.addAll(find((Container) c, type));
		}
		return found;
	}

	public static AbstractButton button(Container root, String text) {
		for (AbstractButton b : find(root, AbstractButton.class)) {
			// Returns the first button in that order with matching text; finding none fails with
			// AssertionError.
			if (text.equals(b.getText())) return b;
		}
		throw new AssertionError("no button " + text);
	}

	public static Frame frame(String title) {
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && title.equals(f.getTitle())) return f;
		}
		throw new AssertionError("no window " + title);
	}

	/**
	 * Waits for the next unanswered input dialog and answers it as OK with the text.
	 */
	public static void answer(String text) throws InterruptedException {
		for (int tries = 0; tries < 100; tries++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					for (JOptionPane pane : find(((JDialog) w).getContentPane(), JOptionPane.class)) {
						// A pane still at UNINITIALIZED_VALUE has not been answered, so each call
						// answers a different dialog.
						if (pane.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
							pane.setInputValue(text);
							pane.setValue(JOptionPane.OK_OPTION);
							return;
						}
					}
				}
			}
			// Polls 100 times, 100 ms apart, about ten seconds, before giving up.
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog to answer");
	}
}
