/*
 * Parameter model adding getProb, an index draw, and getLength.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import jp.ac.selribex.cst.math.kurino.Beans.ParamsModelIF;

public interface ProbModelIF extends ParamsModelIF {
    public int getProb();
    public int getLength();
}
