/*
 * Saves a BioGeans to the zoo after asking the user, through input dialogs, for a creator name
 * when none was given and then for a creature name.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Zoo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jp.ac.selribex.cst.math.kurino.Beans.SwingMain;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.BioGeans;

public class PutZoo {
    private String creator;
    public PutZoo(String creator) {
	this.creator = creator;
    }
    public PutZoo() {
	this(null);
    }
    public void doAction(BioGeans geans, int flags) {
	String name;
	// The answer is kept in the field, so later calls on the same instance do not ask again.
	// Cancelling leaves it null.
	if (creator == null)
	    creator = JOptionPane.showInputDialog("Please Input Your Name");
	if (creator != null) {
	    name = JOptionPane.showInputDialog("Please Input Gean Name");
	    // A cancelled name dialog returns null and nothing is written.
	    if (name != null) {
		System.out.println("name = " + name);
		DataBaseIO db = new DataBaseIO();
		db.putGeans(creator, name, geans, flags);
		db.close();
	    }
	}
    }
    public static void main(String[] args) {
	JButton b = new JButton("Click It");
	b.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // A new PutZoo on each click means the creator is asked for every time.
		    new PutZoo().doAction(new BioGeans(), -1);
		}
	    });
	JPanel jp = new JPanel();
	jp.add(b);
	new SwingMain("DB Update", 600, 600, jp);
    }
}
