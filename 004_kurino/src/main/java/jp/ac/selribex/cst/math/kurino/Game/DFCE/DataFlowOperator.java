/*
 * Base for parts that use a named operation chosen from a table. The table index of the chosen
 * name is kept in operationType, and subclasses switch on it. It also holds the number helpers
 * shared by operator parts: strings become ints with failures turned into 0, and any nonzero int
 * counts as true.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

/** パーツ：演算 */
public class DataFlowOperator extends DataFlowPartsAdapter {
    static final long serialVersionUID = 7304776073686069312L;

    static final int ARM = 10;
    static final int SIZE = 30;
    static final int NOT_OP = -1;

    String[] opNameTable = null;
    int operationType = NOT_OP;

    /** 文字列の数値変換(エラー時は0) */
    static int parseInt(String n) {
	int res = 0;
	if (n != null) {
	    try {
		res = Integer.parseInt(n);
	    }
	    catch (Exception e) {
	    }
	}
	return res;
    }
    /** 論理値判定 */
    static boolean toLogic(int bool) { return (bool != 0); }
    /** (真1,偽0)値返却 */
    static int toLogicValue(int bool) { return (toLogic(bool)?1:0); }

    /** 選択可能な演算子か否かの判定 */
    int findSelection(String operator) {
	if (operator != null) {
	    for (int i = 0; i < opNameTable.length; i++) {
		if (operator.equals(opNameTable[i]))
		    return i;
	    }
	}
	return NOT_OP;
    }
    /** 選択可能な演算子のセット */
    public void setSelection(String[] options) {
	// The operation keeps its name in the new table, or is unset when the table lacks it.
	String op = getOperation();
	opNameTable = options;
	operationType = findSelection(op);
    }
    /** 選択可能な演算子のゲット */
    public String[] getSelection() {
	return opNameTable;
    }
    /** 現在の演算子をゲット */
    public String getOperation() {
	if (opNameTable != null && operationType != NOT_OP)
	    return opNameTable[operationType];
	else
	    return null;
    }
    /** 現在の演算子をセット */
    public void setOperation(String operator) {
	// An unknown name is ignored and leaves the previous operation in place. A known name also
	// becomes the part's label.
	int op = findSelection(operator);
	if (op != NOT_OP) {
	    operationType = op;
	    setName(opNameTable[op]);
	}
    }
    /** コンストラクタ */
    public DataFlowOperator(int x, int y, String name,
			    String[] opNameTable, String op) {
	super(x, y, SQUARE, SIZE, ARM, name);
	// The table must be stored before setOperation, because the name is looked up in it.
	this.opNameTable = opNameTable;
	setOperation(op);
    }
}
