/*
 * Part that copies the one value arriving on its top input to both of its side outputs. It is
 * drawn as an upward triangle.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.util.Vector;

/** パーツ：branch(単体) */
public class DataFlowBranch extends DataFlowPartsAdapter {
    static final long serialVersionUID = 1807567322250398289L;

    static final int ARM = 10;
    static final int SIZE = 40;

    /** コンストラクタ(デフォルト) */
    public DataFlowBranch() {
	this(100, 100, "branch");
    }

    /** コンストラクタ */
    public DataFlowBranch(int x, int y, String name) {
	super(x, y, TRIANGLE_U, SIZE, ARM, name);

	// 端子生成
	addTerminal(UP, DataFlowTerminal.IN);	// input
	addTerminal(RIGHT, DataFlowTerminal.OUT); // right
	addTerminal(LEFT, DataFlowTerminal.OUT); // left
    }

    /** return Vector if setable.  */
    public Vector action() {
	Vector in = getTerminalValues();
	// UP is the only input terminal, so the first collected value is always the top input's.
	// Collecting it also empties that terminal and resets the arrival count.
	return actionTerminals((String)in.firstElement());
    }
}
