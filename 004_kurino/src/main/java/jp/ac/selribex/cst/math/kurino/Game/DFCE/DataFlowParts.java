package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.awt.Graphics;
import java.io.Serializable;
import java.util.Vector;

/**
 * パーツ(単体)のインタフェース
 */
public interface DataFlowParts extends Serializable
{
    /** 移動(move to). */
    void move(int x, int y);
    /** 移動 */
    void shift(int x, int y);
    /** 開始可能か否か */
    boolean isStartable();
    /** 該当箇所のパーツを返却 */
    DataFlowParts checkIt(int x, int y);

    /** 値セット */
    void setValue(String v);
    /** 値アンセット */
    void unsetValue();
    /** unconnect */
    void unConnect();
    /** clean */
    void clean();

    /** 値ゲット */
    String getValue();
    /** return true if actionable.  */
    boolean actionable();
    /** return Vector if actionable.  */
    Vector action(); // force derived class force to override this method

    /**
     * Draws the part. The implementations here also draw their terminals, or for a join, the line
     * and the value moving along it.
     */
    void paint(Graphics g);
}
