/*
 * Shows a 3 by 3 grid of gene views, with the selected genes in the middle cell and a mutation of
 * them in each of the other eight. A click on any view calls selectGeans with that view's genes,
 * which refills the whole grid around the choice.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import java.awt.GridLayout;

import jp.ac.selribex.cst.math.kurino.Beans.Repaint.RepaintPanel;
import jp.ac.selribex.cst.math.kurino.Beans.SwingMain;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.BioGeans;

public class BioMorphApplet extends ViewBioHostAdapter {
    private static final int NUMBER_OF_PANEL = 9;
    /**
     * 9 / 2 = 4, the middle cell of a row-major 3 by 3 grid.
     */
    private static final int CENTER_PANEL    = NUMBER_OF_PANEL / 2;
    private ViewBioGeans views[] = new ViewBioGeans[NUMBER_OF_PANEL];
    private RepaintPanel panelView;

    public static String VERSION = "(Ver. 0.10 [2003/08/02])";

    private void setGeans(BioGeans geans) {
	for (int i = 0; i < NUMBER_OF_PANEL; i++) {
	    if (i == CENTER_PANEL) views[i].setGeans(geans);
	    else views[i].setGeans(geans.mutation());
	}
    }
    public void selectGeans(BioGeans geans) {
	super.selectGeans(geans);
	setGeans(geans);
	super.repaint();
	views[CENTER_PANEL].dump();
    }

    public void init() {
	panelView = new RepaintPanel();
	panelView.setLayout(new GridLayout(3, 3));
	for (int i = 0; i < NUMBER_OF_PANEL; i++) {
	    views[i] = new ViewBioGeans(this);
	    panelView.add(views[i]);
	}
	initComponents(panelView);
	// Must follow initComponents, since selectGeans writes the gene text field made there.
	selectGeans(new BioGeans());
    }
    protected void buttonNewActionPerformed(java.awt.event.ActionEvent e) {
	selectGeans(new BioGeans());
    }

    public static void main(String args[]) {
	BioMorphApplet app = new BioMorphApplet();
	app.init();
	new SwingMain("BioMorph " + VERSION, 800, 600, app);
    }
}
