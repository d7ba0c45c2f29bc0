package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.util.Vector;

/** パーツ：足し算 */
public class DataFlowAdd extends DataFlowPartsAdapter {
    static final int ARM = 10;
    static final int SIZE = 30;

    /** コンストラクタ */
    public DataFlowAdd(int x, int y, String name) {
        super(x, y, SQUARE, SIZE, ARM, name);

        // 端子生成
        addTerminal(LEFT, DataFlowTerminal.IN);
        addTerminal(RIGHT, DataFlowTerminal.IN);
        addTerminal(DOWN, DataFlowTerminal.OUT);
    }

    /** アクション */
    public Vector action() {
        int addValue = 0;
        // Reads and empties every input terminal and resets the arrival count; the sum goes to all
        // outputs. Missing or non-numeric inputs count as 0, as in the binary operator.
        Vector inputs = getTerminalValues();

        for (int i = 0; i < inputs.size(); i++)
            addValue += DataFlowOperator.parseInt((String)inputs.get(i));

        return actionTerminals(""+addValue);
    }
}
