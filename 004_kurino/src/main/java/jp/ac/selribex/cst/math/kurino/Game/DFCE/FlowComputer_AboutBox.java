/*
 * Shows a non-resizable dialog, owned by the given frame, whose label repeats that frame's title;
 * clicking OK disposes the dialog.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

// バージョン情報: 親フレームのタイトル(プログラム名とバージョン)を示す
public class FlowComputer_AboutBox extends JDialog implements ActionListener {
	JLabel label1 = new JLabel();
	JButton button1 = new JButton();

	/**
	 * The frame's title is read before layout; pack() runs after jbInit so the size fits the label
	 * and button, and any exception from jbInit is only printed.
	 */
	public FlowComputer_AboutBox(Frame parent) {
		super(parent);
		try {
			jbInit(parent.getTitle());
		} catch(Exception e) {
			e.printStackTrace();
		}
		pack();
	}
	//Component initialization
	private void jbInit(String title) throws Exception  {
		setTitle("バージョン情報");
		label1.setText(title);
		// An empty 20-pixel border on every side leaves space around the title text.
		label1.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		button1.setText("OK");
		button1.addActionListener(this);
		JPanel panel1 = new JPanel();
		panel1.add(button1);
		getContentPane().add(label1, BorderLayout.CENTER);
		getContentPane().add(panel1, BorderLayout.SOUTH);
		setResizable(false);
	}
	//Close the dialog on a button event
	public void actionPerformed(ActionEvent e) {
		// Only button1 registers this listener, and its events are the only ones that close the
		// dialog.
		if (e.getSource() == button1) {
			dispose();
		}
	}
}
