package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.util.Vector;

/** パーツ：Merge */
public class DataFlowMerge extends DataFlowPartsAdapter {
    static final long serialVersionUID = 1422228274229197358L;

    static final int ARM = 10;
    static final int SIZE = 40;

    /** コンストラクタ(デフォルト) */
    public DataFlowMerge() {
	this(100, 100, "Merge");
    }

    /** コンストラクタ */
    public DataFlowMerge(int x, int y, String name) {
	super(x, y, TRIANGLE_D, SIZE, ARM, name);

	// 端子生成
	addTerminal(LEFT, DataFlowTerminal.IN);
	addTerminal(RIGHT, DataFlowTerminal.IN);
	addTerminal(DOWN, DataFlowTerminal.OUT);

	// Replaces the count of 2 set by the two inputs, so one arrival completes the queue. Must
	// follow addTerminal.
	setInputMax(1);
    }

    /** 全ての端子をセット可能? */
    public boolean setable() {	// override
	for (int i = 0; i < arms.length; i++) {
	    if ((arms[i] != null) && !arms[i].setable()) {
		return false;
	    }
	}
	return true;
    }

    /** 届いた入力値を出力 */
    public Vector action() {
	String value;

	// LEFT wins. If both hold values, RIGHT keeps its value for a later action.
	if ((value = getTerminalValue(LEFT)) == null)
	    value = getTerminalValue(RIGHT);

	if (value != null)
	    return actionTerminals(value);
	else
	    return null;
    }
}
