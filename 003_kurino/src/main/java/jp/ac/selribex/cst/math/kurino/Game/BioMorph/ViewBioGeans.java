/*
 * Gene view tied to a host: it reads flags from the host, sends it repaint events, and on a mouse
 * click passes its current genes to the host's selectGeans.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import java.awt.event.MouseAdapter;

public class ViewBioGeans extends SwingBioGeans {
    private ViewBioHostIF parent;

    public ViewBioGeans(ViewBioHostIF ibs) {
	super();
	setFlags(ibs);
	addRepaintListener(ibs);
	parent = ibs;

	addMouseListener(
	    new MouseAdapter() {
		public void mouseClicked(java.awt.event.MouseEvent e) {
		    formMouseClicked(e);
		}
	    }
	);
    }
    private void formMouseClicked(java.awt.event.MouseEvent e) {
	parent.selectGeans(getGeans());
    }
}
