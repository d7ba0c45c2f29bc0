/*
 * An operator part with one input terminal at UP and one output at DOWN. action reads the input as
 * an integer, applies the operation chosen by operationType and writes the result to the output as
 * a decimal string. InitOpNameTable lines up by index with the OP_ codes.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.util.Vector;

public class DataFlowUniaryOperator extends DataFlowOperator {
	static final long serialVersionUID = -7575694656799685899L;
	static final String InitOpNameTable[]={"not","minus","inc","dec","nop"};
	static final int OP_NOT=0;
	static final int OP_MINUS=1;
	static final int OP_INC=2;
	static final int OP_DEC=3;
	static final int OP_NOP=4;
	// デフォルト構築
	public DataFlowUniaryOperator() {this(100,100,"not");}
	public DataFlowUniaryOperator(int x, int y, String opName) {
		super(x, y, opName, InitOpNameTable, "not");
		addTerminal(UP,DataFlowTerminal.IN);
		addTerminal(DOWN,DataFlowTerminal.OUT);
	}
	// 各パーツごとの個別処理
	// 行動
	// 行動の記録として、影響の出るオブジェクトのリストを返す
	public Vector action() {
		// 入力を得ておく
		int in1=parseInt(getTerminalValue(UP));
		// 設定する値
		int res=0;
		switch (operationType) {
			case OP_NOT:
				// not gives 1 only for an input of 0; any other input, for example 7, leaves res
				// at 0.
				if (in1 == 0) res=1;
				break;
			case OP_MINUS:
				res=-in1;
				break;
			case OP_INC:
				res=in1+1;
				break;
			case OP_DEC:
				res=in1-1;
				break;
			case OP_NOP:
				res=in1;
				break;
		}

		// 出力端子を書き変える.
		return actionTerminals(""+res);
	}
}
