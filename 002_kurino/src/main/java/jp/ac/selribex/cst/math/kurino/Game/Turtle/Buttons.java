/*
 * AWT panel holding one button per label from DoCommand.getButtonStrings, in array order. Each
 * button's listener remembers its label's index and passes it to doCommand, so reordering the
 * labels renumbers the commands.
 */
package jp.ac.selribex.cst.math.kurino.Game.Turtle;

import java.awt.Button;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Buttons extends Panel {

	class buttonListener implements ActionListener {
		int index;
		DoCommand command;
		buttonListener(DoCommand dc, int i) {
			index = i;
			command = dc;
		}

		public void actionPerformed(ActionEvent ev) {
			command.doCommand(index);
		}
	}

	void addButton(DoCommand dc, String s, int i) {
		Button button = new Button(s);
		button.addActionListener(new buttonListener(dc, i));
		add(button);
	}

	Buttons(DoCommand dc) {
		String[] strings = dc.getButtonStrings();
		for (int i = 0; i<strings.length; i++) {
			addButton(dc, strings[i], i);
		}
	}
}
