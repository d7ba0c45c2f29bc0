/*
 * Holds a one-input, one-output operator: input at UP, output at DOWN. action consumes the input
 * value, applies the operation chosen by operationType and writes the result as a decimal string
 * to the OUT terminal.
 */
package jp.ac.selribex.cst.math.kurino.DFCE;

import java.util.Vector;

public class DataFlowUniaryOperator extends DataFlowOperator
{
	static final long serialVersionUID = -7575694656799685899L;
	static final String[] InitOpNameTable = {
		"not",
		"minus",
		"inc",
		"dec",
		"nop"
	};
	/**
	 * These indices match positions in InitOpNameTable.
	 */
	static final int OP_NOT = 0;
	static final int OP_MINUS = 1;
	static final int OP_INC = 2;
	static final int OP_DEC = 3;
	static final int OP_NOP = 4;
	
	public DataFlowUniaryOperator() {
		this(100, 100, "not");
	}
	public DataFlowUniaryOperator(int px, int py, String name)
	{
		super(px, py, name, InitOpNameTable, "not");
		addTerminal(UP, DataFlowTerminal.IN);
		addTerminal(DOWN, DataFlowTerminal.OUT);
	}
	public Vector action()
	{
		int src = parseInt(getTerminalValue(UP));
		int result = 0;
		// An operationType outside 0 to 4 leaves result at 0.
		switch(operationType)
		{
			case OP_NOT:
				// Any non-zero input gives 0, and 0 gives 1.
				if(src == 0) result = 1;
				break;
			case OP_MINUS:
				result = -src;
				break;
			case OP_INC:
				result = src + 1;
				break;
			case OP_DEC:
				result = src - 1;
				break;
			case OP_NOP:
				result = src;
				break;
		}
		// For "inc" with input 4, the string "5" is written and the OUT terminal is returned for
		// scheduling.
		return actionTerminals("" + result);
	}
}
