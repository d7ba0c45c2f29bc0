/*
 * Gate that passes its top input value to its output only when the truth of the right input
 * matches the selected mode. Otherwise it emits nothing. "else" acts as "false" and "then" acts as
 * "true". Both inputs are consumed even when nothing is sent.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.util.Vector;

/** パーツ：if */
public class DataFlowIF extends DataFlowOperator {
    static final long serialVersionUID = -8942707015846900193L;

    static final String[] initOpNameTable = {
	"false",	// OP_FALSE
	"true",	// OP_TRUE
	"else",	// OP_ELSE
	"then",	// OP_THEN
    };

    static final int OP_FALSE = 0;
    static final int OP_TRUE = 1;
    static final int OP_ELSE = 2;
    static final int OP_THEN = 3;

    /** コンストラクタ(デフォルト) */
    public DataFlowIF() {
	this(100, 100, "if");
    }

    /** コンストラクタ */
    public DataFlowIF(int x, int y, String name) {
	// A new gate starts in "true" mode.
	super(x, y, name, initOpNameTable, initOpNameTable[OP_TRUE]);

	// 端子生成
	addTerminal(UP, DataFlowTerminal.IN);
	addTerminal(RIGHT, DataFlowTerminal.IN);
	addTerminal(DOWN, DataFlowTerminal.OUT);
	setType(TRIANGLE_R);
    }

    /** 条件分岐実行 */
    public Vector action() {
	if (!isReadyTerminals()) return null; // 入力端子未充足

	int op = operationType;

	switch(operationType) {
	case OP_ELSE : op = OP_FALSE; break; // else は false と同じ
	case OP_THEN : op = OP_TRUE; break;  // then は true と同じ
	default:
	}

	String result = null;
	String value = getTerminalValue(UP);
	// The flag is reduced to 1 or 0 so it can be compared directly with OP_FALSE (0) or OP_TRUE
	// (1). For example, RIGHT "5" gives 1 and passes in true mode, while "abc" gives 0 and passes
	// only in false mode.
	int flag  = toLogicValue(parseInt(getTerminalValue(RIGHT)));

	switch(op) {
	case OP_FALSE :	// fall-through
	case OP_TRUE : if (flag == op) result = value; break;
	default:
	}

	if (result != null)
	    return actionTerminals(result);
	else
	    return null;
    }
}
