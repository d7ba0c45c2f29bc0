/*
 * Mouse listener that runs doCommand(id) on release only if the pointer entered or left the
 * component since the last press or click. For example, press, move out, release fires it, while a
 * press and release in place do not. Each event is also printed.
 */
package jp.ac.selribex.cst.math.kurino.Game.Turtle;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class DropIn implements MouseListener {

	DoCommand command;
	int id;
	boolean uped;

	DropIn(DoCommand dc, int i) {
		command = dc;
		id = i;
		uped = false;
	}

	public void mouseClicked(MouseEvent e) {
		uped = false;
		System.out.println("mouseClicked");
	}

	public void mouseEntered(MouseEvent e) {
		uped = true;
		System.out.println("mouseEntered");
	}

	public void mouseExited(MouseEvent e) {
		uped = true;
		System.out.println("mouseExited");
	}

	public void mouseReleased(MouseEvent e) {
		if (uped) {
			command.doCommand(id);
			uped = false;
		}
		System.out.println("mouseReleased");
	}

	public void mousePressed(MouseEvent e) {
		uped = false;
		System.out.println("mousePressed");
	}
}
