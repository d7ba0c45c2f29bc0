/*
 * Serves the zoo rows to a Swing table. The rows are read from the database once, in the
 * constructor, and held in an array. Each row is shown in five columns: id, creator, name, gene
 * string and flags.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Zoo;

import javax.swing.table.AbstractTableModel;

public class ZooTableModel extends AbstractTableModel {
    private GeansBean[] table;
    private static final String[] names = {
	"No", "Creator", "Name", "Geans", "Flags"
    };
    public ZooTableModel() {
	// On a database error getGeansBean gives no rows, and a new model can read them again.
	DataBaseIO db = new DataBaseIO();
	table = db.getGeansBean();
	db.close();
    }
    public int getRowCount() {
	return(table.length);
    }
    public String getColumnName(int column) {
	return(names[column]);
    }
    public int getColumnCount() {
	return(names.length);
    }
    public Object getValueAt(int row, int column) {
	Object result = null;
	switch(column) {
	// Columns 0 and 4 are boxed as Integer. Any other column index leaves the result null.
	case 0: result = new Integer(table[row].getId()); break;
	case 1: result = table[row].getCreator(); break;
	case 2: result = table[row].getName(); break;
	case 3: result = table[row].getGeans(); break;
	case 4: result = new Integer(table[row].getFlags()); break;
	}
	return(result);
    }

    public static void main(String[] args) {
	ZooTableModel model = new ZooTableModel();
	int columns = model.getColumnCount();
	int rows = model.getRowCount();
	// Starting at -1 prints the header row first. With 2 rows, the loop prints the names, then
	// rows 0 and 1.
	for(int i = -1; i < rows; i++) {
	    for(int j = 0; j < columns; j++) {
		if (i < 0)
		    System.out.print(" " + model.getColumnName(j));
		else
		    System.out.print(" " + model.getValueAt(i, j));
	    }
	    System.out.println();
	}
    }
}
