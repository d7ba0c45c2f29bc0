/*
 * Contract for a runnable gene view that gets and sets its BioGeans and accepts change listeners.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import javax.swing.event.ChangeListener;

import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.BioGeans;

public interface ViewBioGeansIF extends Runnable {
    public BioGeans getGeans();
    public void setGeans(BioGeans bgs);
    public void addChangeListener(ChangeListener l);
}
