/*
 * Command entry panel with a history area in the center and a one-line field below, both 40
 * columns wide. Pressing Enter copies the typed line into the history and hands it to
 * TurtleApplet.update for evaluation. The field is then emptied for the next command.
 */
package jp.ac.selribex.cst.math.kurino.Game.Turtle;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandLine extends Panel {

	static final int TEXT_LEN = 40;
	static final int TEXT_NUMBER = 6;
	TextField textfield = new TextField(TEXT_LEN);
	TextArea textarea = new TextArea(TEXT_NUMBER, TEXT_LEN);
	final TurtleApplet turtleapplet;

	CommandLine(TurtleApplet tp) {
		turtleapplet = tp;
		setLayout(new BorderLayout(10, 10));
		add("Center", textarea);
		add("South", textfield);
		textfield.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
					TextField tmp = (TextField)ev.getSource();
					String s = tmp.getText();
					textarea.append(s + "\n");
					turtleapplet.update(s);
					textfield.setText("");
				}
			}
		);
	}
}
