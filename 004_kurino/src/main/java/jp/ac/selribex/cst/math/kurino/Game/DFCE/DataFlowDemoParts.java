/*
 * Sample rhombus whose four terminals take their direction from the table index and their input or
 * output kind from the table entry.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

/** パーツ：デモ */
public class DataFlowDemoParts extends DataFlowPartsAdapter {
    static final int ARM = 10;
    static final int SIZE = 20;

    static final int[] ttTable = // truth table
    { 0,1,0,1 };

    /** コンストラクタ */
    public DataFlowDemoParts(int x, int y, String name) {
	super(x, y, RHOMB, SIZE, ARM, name);

	// 端子生成
	for (int i=0; i < ttTable.length; i++)
	  addTerminal(i, ttTable[i]);
    }
}
