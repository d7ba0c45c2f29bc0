/*
 * Shows a panel for scoring one zoo entry. A SwitchsBox over three labels fills the center. The
 * Eval button above it writes the box's packed value into the eval table for the id given to
 * setup. Until setup is called, id stays -1 and the button does nothing. Each click opens and
 * closes its own DataBaseIO.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Zoo;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import jp.ac.selribex.cst.math.kurino.Beans.SwingMain;
import jp.ac.selribex.cst.math.kurino.Beans.SwitchsBox;
import jp.ac.selribex.cst.math.kurino.Beans.SwitchsModelAdapter;

public class EvalBoard extends JPanel {
    /**
     * Labels for the switches, passed to SwitchsModelAdapter in this order.
     */
    private static final String[] table = {
	"かわいい",
	"おもしろい",
	"名前がよい"
    };
    private int id = -1;
    public void setup(int id) {
	this.id = id;
	// A fresh box replaces the one on screen, so the listener reads what is shown.
	remove(switchsBox);
	switchsBox = new SwitchsBox("eval", new SwitchsModelAdapter(table));
	add(switchsBox, BorderLayout.CENTER);
	// Lays the panel out again after the component swap, so the new box appears.
	validate();
    }
    public EvalBoard() {
	setLayout(new BorderLayout());
	switchsBox = new SwitchsBox("eval",
				    new SwitchsModelAdapter(table));
	switchsBox.unpack(0);
	add(switchsBox, BorderLayout.CENTER);
	JButton main = new JButton("Eval");
	main.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // -1 marks that no entry has been chosen yet.
		    if (id != -1) {
			DataBaseIO db = new DataBaseIO();
			// Reads the switchsBox field at click time, so the box placed by setup is the one
			// scored.
			db.putEval(id, switchsBox.pack());
			db.close();
		    }
		}
	    });
	add(main, BorderLayout.NORTH);
    }
    /**
     * Assigned in the constructor and replaced by setup.
     */
    private SwitchsBox switchsBox;
    public static void main(String[] args) {
	EvalBoard eb = new EvalBoard();
	eb.setup(1);
	new SwingMain("EvalBoard ", 300, 300, eb);
    }
}
