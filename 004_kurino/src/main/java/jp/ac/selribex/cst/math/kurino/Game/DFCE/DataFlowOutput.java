package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.util.Vector;

/** data flow output parts */
public class DataFlowOutput extends DataFlowPartsAdapter {
    static final long serialVersionUID = -3205483317827831828L;

    static final int ARM = 10;
    static final int SIZE = 10;

    /** constructor(default) */
    public DataFlowOutput() {
	this(100, 100, "---");
    }

    /** constructor */
    public DataFlowOutput(int x, int y, String name) {
	super(x, y, RECT, SIZE, ARM, name);
	addTerminal(UP, DataFlowTerminal.IN);
    }

    /** return Vector if actionable.  */
    public Vector action() {
	Vector values = getTerminalValues();
	String value = (String)values.firstElement();
	setName(value);	// show the result on my label.
	// Empty vector: the value ends here and no terminal follows.
	return new Vector();
    }

    /** clean */
    public void clean() {
	super.clean();
	// Restores the default label, which the superclass clean does not touch.
	setName("---");
    }
}
