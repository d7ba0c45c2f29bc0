/*
 * Defines a repaintable panel that holds one gene sequence, draws it in paint, and animates it by
 * setting or stepping a swing value.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans;

import java.awt.Graphics;

import jp.ac.selribex.cst.math.kurino.Beans.Repaint.Repainter;

public interface DrawBioGeansIF  extends Repainter
{
	public void unpack( int i );
	public BioGeansIF getGeans();
	public void setGeans( BioGeansIF bioGeans );
	public void dump();
	public void setSwing( int swing );
	public void stepSwing();
    public void paint( Graphics graphics );
}
