/*
 * Host for gene views: a flags model and repaint listener that also receives the genes a view
 * selects.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import jp.ac.selribex.cst.math.kurino.Beans.FlagsModelIF;
import jp.ac.selribex.cst.math.kurino.Beans.Repaint.RepaintListener;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.BioGeans;

public interface ViewBioHostIF extends FlagsModelIF, RepaintListener {
    public void selectGeans(BioGeans bgs);
}
