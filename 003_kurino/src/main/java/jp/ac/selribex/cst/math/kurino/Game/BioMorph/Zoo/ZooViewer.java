package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Zoo;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jp.ac.selribex.cst.math.kurino.Beans.SwingMain;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.EvalBioGeans;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.BioGeans;

public class ZooViewer extends JPanel
    implements ListSelectionListener, ActionListener {

    private ZooTableView table;
    private EvalBioGeans  geans;
    private JPanel tablePanel;

    public static String VERSION = "(Ver. 0.02 [2003/08/03])";

    /**
     * The left cell holds the table with the Update button, and the right cell holds the creature
     * display.
     */
    public ZooViewer() {
	super();
	setLayout(new GridLayout(1,2));
	tablePanel = new JPanel();
	tablePanel.setLayout(new BorderLayout());
	table = new ZooTableView();
        tablePanel.add(table, BorderLayout.CENTER);
	table.addListSelectionListener(this);
	add(tablePanel, 0);
	geans = new EvalBioGeans();
	add(geans, 1);
	JButton button = new JButton("Update");
	tablePanel.add(button, BorderLayout.SOUTH);
	button.addActionListener(this);
    }
    /**
     * Column 3 holds the gene string and column 4 holds the boxed flags, as set by ZooTableModel.
     * When the selection is cleared, row is -1 and the creature shown stays.
     */
    public void valueChanged(ListSelectionEvent e) {
	int row = table.getSelectedRow();
	if (row < 0) return;
	geans.setGeans(new BioGeans((String) table.getValueAt(row, 3)));
	geans.setFlags((Integer) table.getValueAt(row,4));
	repaint();
    }
    /**
     * Update swaps in a new view that rereads the database, and listens to its selection.
     */
    public void actionPerformed(ActionEvent e) {
	tablePanel.remove(table);
	table = new ZooTableView();
        tablePanel.add(table, BorderLayout.CENTER);
	table.addListSelectionListener(this);
	tablePanel.validate();
	repaint();
    }
    public void setMoveStep(int step) {
	geans.setMoveStep(step);
    }
    public static void main(String[] args) {
	int size = 600;
	ZooViewer zv = new ZooViewer();
	// With size 600 the move step is 6, and the window is 900 by 600.
	zv.setMoveStep(size / 100);
	new SwingMain("ZooViewer " + ZooViewer.VERSION, 
		      size * 3 / 2, size, zv);
    }
}
