/*
 * Source part that sends its own label as a value on its single bottom output. The default label
 * is "1".
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.util.Vector;

/** data flow input parts */
public class DataFlowInput extends DataFlowPartsAdapter {
    static final long serialVersionUID = 3332317907932900666L;

    static final int ARM = 10;
    static final int SIZE = 10;

    /** コンストラクタ(デフォルト) */
    public DataFlowInput() {
	this(100, 100, "1");
    }

    /** コンストラクタ */
    public DataFlowInput(int x, int y, String name) {
	super(x, y, RECT, SIZE, ARM, name);

	// 端子生成
	addTerminal(DOWN, DataFlowTerminal.OUT);

	// It has no inputs, so it is marked as a part that a run may start from.
	setStartable(true);
    }

    /** 自分の値を出力 */
    public Vector action() {
	return actionTerminals(getName());
    }
}
