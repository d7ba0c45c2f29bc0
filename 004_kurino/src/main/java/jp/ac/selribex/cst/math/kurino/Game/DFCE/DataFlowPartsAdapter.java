/*
 * Common base for parts that have up to four terminals, one per direction, placed around a body.
 * Subclasses create terminals with addTerminal in their constructors; each input terminal adds one
 * to inputMax. During a run, countUpQue tracks arriving inputs, actionable checks that every
 * output terminal can take a value, action reads the inputs, and actionTerminals writes one result
 * to every output. The terminals follow the body when it moves and are drawn and hit-tested along
 * with it.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.awt.Graphics;
import java.util.Vector;

/**
 * Parts : 本体
 */
public class DataFlowPartsAdapter
    extends DataFlowPartsLike
    implements DataFlowPartsContiner { // データフロー単体のひな形
    static final long serialVersionUID = -841494669129285713L;

    static final int UP     = 0;
    static final int LEFT   = 1;
    static final int DOWN   = 2;
    static final int RIGHT  = 3;
    static final int ALL_DIR= 4;
    /**
     * Unit offsets indexed by the direction constants. For example, index 1 (LEFT) is {1,0} and
     * index 3 (RIGHT) is {-1,0}.
     */
    static final int[][] offTable = {
	{0,-1}, {1,0}, {0, 1}, {-1, 0}
    };

    int arm;
    String name;	// label
    /**
     * Indexed by direction. A null slot means the part has no terminal on that side.
     */
    DataFlowTerminal[] arms = new DataFlowTerminal[4];

    /**
     * inputMax is the number of inputs needed before the part can act, and inputQue is the number
     * that have arrived so far.
     */
    int inputMax = 0;
    int inputQue = 0;

    public void setArm(int v) { arm = v; }
    public int getArm() { return arm; }
    public void setName(String v) { name = v; }
    public String getName() { return name; }
    public DataFlowTerminal[] getArms() { return arms; }
    public void setArms(DataFlowTerminal[] v) { arms = v; }

    void setInputMax(int input) { inputMax = input; }

    /** io: 0 = input, 1 = output */
    void addTerminal(int dir, int io) {
	// Each terminal is placed arm+size from the body's centre. With size 30 and arm 10 at
	// (100,100), direction DOWN ({0,1}) puts it at (100,140).
	arms[dir] = new DataFlowTerminal(px+(arm+size)*offTable[dir][0],
					 py+(arm+size)*offTable[dir][1],
					 io, this);
	if (io == DataFlowTerminal.IN) inputMax++;
    }
    void clearQue() { inputQue = 0; }
    /** count up the input queue, return true if all inputs have arrived. */
    public boolean countUpQue() {
	if ((++inputQue) == inputMax)
	    return true;
	else
	    return false;
    }

    /** コンストラクタ */
    public DataFlowPartsAdapter(int x, int y, int type, int selfSize, 
				int arm, String name) {
	super(x, y, type, selfSize);
	this.arm = arm;
	this.name = name;
    }
    /** 移動 */
    public void move(int x, int y) {
	super.move(x, y);
	for (int i = 0; i < arms.length; i++)
	    if (arms[i] != null)
		arms[i].move(x+(arm+size)*offTable[i][0],
			     y+(arm+size)*offTable[i][1]);
    }
    /** 該当箇所のパーツを返却 */
    public DataFlowParts checkIt(int x, int y) {
	DataFlowParts res = null;
	if (inner(x, y))
	    res = this;
	else {
	    for (int i = 0; i < arms.length; i++)
		if ((arms[i] != null) && arms[i].inner(x, y)) {
		    res = arms[i];
		    break;
		}
	}
	return res;
    }

    /** unconnect */
    public void unConnect() {
	for (int i = 0; i < arms.length; i++)
	    if (arms[i] != null)
		arms[i].unConnect();
    }

    /** 描画(座標フリーなもの) */
    public void paint(Graphics g) {
	super.paint(g);
	for (int i = 0; i < arms.length; i++)  {
	    if (arms[i] != null)
		arms[i].paint(g);
	}
	// The label is drawn last so it sits above the body and the terminals.
	super.paint(g, name);
    }

    /** return true if actionable.  */
    public boolean actionable() { return setableTerminals(); }
    /** return true if no input-connector is still waiting for a value.  */
    public boolean isReadyTerminals() {
	// The part is not ready while any input terminal can still be set, which means that input is
	// still waiting for a value.
	for (int i = 0; i < arms.length; i++) {
	    if ((arms[i] != null) 
		&& (arms[i].getIO() == DataFlowTerminal.IN) 
		&& arms[i].setable()) {
		return false;
	    }
	}
	return true;
    }
    /** return true if setable all of output-connectors. */
    public boolean setableTerminals() {
	for (int i = 0; i < arms.length; i++) {
	    if ((arms[i] != null) 
		&& (arms[i].getIO() == DataFlowTerminal.OUT) 
		&& !arms[i].setable()) {
		return false;
	    }
	}
	return true;
    }
    /** mark value on output-connectors and return connectors Vector. */
    public Vector actionTerminals(String value) {
	// The same value goes to every output. The returned list holds those terminals so the caller
	// can act on them next.
	Vector result = new Vector();
	for (int i = 0; i < arms.length; i++)  {
	    if ((arms[i] != null) && (arms[i].getIO() == DataFlowTerminal.OUT)) {
		arms[i].setValue(value);
		result.add(arms[i]);
	    }
	}
	return result;
    }
    /** return values of input-connectors.  */
    public Vector getTerminalValues() {
	Vector result = new Vector();
	// Values are collected in direction order UP, LEFT, DOWN, RIGHT. Each input terminal is
	// emptied as it is read, and the arrival count is reset afterwards.
	for (int i = 0; i < arms.length; i++)  {
	    if ((arms[i] != null) && (arms[i].getIO() == DataFlowTerminal.IN)) {
		result.add(arms[i].getValue());
		arms[i].unsetValue();
	    }
	}
	clearQue();
	return result;
    }
    /** return value of i-th terminal.  */
    public String getTerminalValue(int i) {
	String result = null;
	// The terminal is emptied only when it held a value. This call does not reset the arrival
	// count.
	if (arms[i] != null) {
	    result = arms[i].getValue();
	    if (result != null) arms[i].unsetValue();
	}
	return result;
    }
    /** action */
    public Vector action() {
	return null;
    }
    /** clean */
    public void clean() {
	// Clears the part's own value, the arrival count and every terminal. A later run then starts
	// from an empty part.
	super.unsetValue();
	clearQue();
	for (int i = 0; i < arms.length; i++)
	    if (arms[i] != null)
		arms[i].clean();
    }
}
