package jp.ac.selribex.cst.math.kurino.Game.DFCE;

/**
 * Parts : 端子を持つパーツ
 */
public interface DataFlowPartsContiner extends DataFlowParts
{
    /** 入力端子値カウントアップ, return true if all inputs have arrived. */
    boolean countUpQue();
    /** return true if setable.  */
    boolean setable();
}
