/*
 * Wraps a JTable over a freshly loaded ZooTableModel in a scroll pane and limits it to single-row
 * selection. It exposes a selection listener, the selected row and cell values, so an enclosing
 * panel can react when a zoo entry is picked.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Zoo;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

import jp.ac.selribex.cst.math.kurino.Beans.SwingMain;

public class ZooTableView extends JPanel {
    private JTable table;
    private ListSelectionModel rowSelectionModel;

    public ZooTableView() {
	table = new JTable(new ZooTableModel());
	add(new JScrollPane(table));
	table.setRowSelectionAllowed(true);
	rowSelectionModel = table.getSelectionModel();
	// With single selection, getSelectedRow names the only chosen row.
	rowSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    public void addListSelectionListener(ListSelectionListener l) {
	rowSelectionModel.addListSelectionListener(l);
    }
    public int getSelectedRow() {
	// Returns -1 when no row is selected.
	return(table.getSelectedRow());
    }
    public Object getValueAt(int row, int column) {
	return(table.getValueAt(row, column));
    }
    public static void main(String[] args) {
	ZooTableView ztv = new ZooTableView();
	new SwingMain("ZooTableView", ztv);
    }
}
