/*
 * Part that combines the values on its left and right inputs with the selected operation and sends
 * the result, as a decimal string, to its bottom output. It does nothing until both inputs hold a
 * value. Comparisons and logic operations give 1 for true and 0 for false.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.util.Vector;

/** パーツ：演算 */
public class DataFlowBinaryOperator extends DataFlowOperator {
    static final long serialVersionUID = 4872128141159837638L;

    /**
     * The position of each name must equal the matching OP_ constant below, because setOperation
     * stores the name's index in operationType and action switches on that index.
     */
    static final String[] initOpNameTable = {
	"add",	// OP_ADD
	"sub",	// OP_SUB
	"mul",	// OP_MUL
	"div",	// OP_DIV
	"mod",	// OP_MOD
	"eq",	// OP_EQ
	"ne",	// OP_NE
	"gt",	// OP_GT
	"lt",	// OP_LT
	"and",	// OP_AND
	"or",	// OP_OR
	"xor",	// OP_XOR
    };

    static final int OP_ADD = 0;
    static final int OP_SUB = 1;
    static final int OP_MUL = 2;
    static final int OP_DIV = 3;
    static final int OP_MOD = 4;
    static final int OP_EQ  = 5;
    static final int OP_NE  = 6;
    static final int OP_GT  = 7;
    static final int OP_LT  = 8;
    static final int OP_AND = 9;
    static final int OP_OR  = 10;
    static final int OP_XOR = 11;

    /** コンストラクタ(デフォルト) */
    public DataFlowBinaryOperator() {
	this(100, 100, "add");
    }

    /** コンストラクタ */
    public DataFlowBinaryOperator(int x, int y, String name) {
	super(x, y, name, initOpNameTable, "add");

	// 端子生成
	addTerminal(LEFT, DataFlowTerminal.IN);
	addTerminal(RIGHT, DataFlowTerminal.IN);
	addTerminal(DOWN, DataFlowTerminal.OUT);
    }

    /** 演算実行 */
    public Vector action() {
	// A part that is not ready returns null without reading anything, so any value that has
	// already arrived stays on its terminal.
	if (!isReadyTerminals()) return null; // 入力端子未充足

	int result = 0;
	// The LEFT value becomes d2, the second operand, and the RIGHT value becomes d1. So "sub" with
	// RIGHT 7 and LEFT 3 gives 4, and "div" divides the right value by the left one.
	int d2 = parseInt(getTerminalValue(LEFT));
	int d1 = parseInt(getTerminalValue(RIGHT));

	switch(operationType) {
	case OP_ADD	: result = d1 + d2; break;
	case OP_SUB	: result = d1 - d2; break;
	case OP_MUL	: result = d1 * d2; break;
	// A zero divisor skips the division, so the result stays 0. Java int arithmetic wraps on
	// overflow for add and mul.
	case OP_DIV	: if (d2 != 0) result = d1 / d2; break;
	case OP_MOD	: if (d2 != 0) result = d1 % d2; break;
	case OP_EQ	: if (d1 == d2) result = 1; break;
	case OP_NE	: if (d1 != d2) result = 1; break;
	case OP_GT	: if (d1 > d2) result = 1; break;
	case OP_LT	: if (d1 < d2) result = 1; break;
	// Any nonzero operand counts as true, so 2 and -5 gives 1.
	case OP_AND	: if (toLogic(d1) && toLogic(d2)) result = 1; break;
	case OP_OR	: if (toLogic(d1) || toLogic(d2)) result = 1; break;
	case OP_XOR	: if (toLogic(d1) != toLogic(d2)) result = 1; break;
	// An unset operation (NOT_OP) falls through here and outputs 0.
	default:
	}
	return actionTerminals(""+result);
    }
}
