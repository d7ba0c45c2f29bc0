/*
 * Panel with a SwingBioGeans drawing in the center and a BioMorphSwitch below it, from which the
 * drawing reads its flags; the setters forward to the drawing. main parses a gene string from
 * argv[0] or a built-in default, dumps it and shows it in a 600 by 600 frame.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import java.awt.BorderLayout;

import jp.ac.selribex.cst.math.kurino.Beans.Repaint.RepaintPanel;
import jp.ac.selribex.cst.math.kurino.Beans.SwingMain;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.BioGeans;

public class EvalBioGeans extends RepaintPanel {
    private SwingBioGeans geans;
    private BioMorphSwitch flags;

    public EvalBioGeans() {
	geans = new SwingBioGeans();
	flags = new BioMorphSwitch("switch");
	geans.setFlags(flags);
	setLayout(new BorderLayout());
	add(geans, BorderLayout.CENTER);
	add(flags, BorderLayout.SOUTH);
    }

    public void setGeans(BioGeans bgs) {
	geans.setGeans(bgs);
    }
    public void setMoveStep(int step) {
	geans.setMoveStep(step);
    }
    public void setFlags(int param) {
	geans.unpack(param);
    }

    public static void main(String argv[]) {
	String param = "MT:0BC:1BC:0BMMBC:2";

	if (argv.length > 0) param = argv[0];

	int size = 600;
	EvalBioGeans ebg = new EvalBioGeans();
	// 600 / 100 gives a step of 6.
	ebg.setMoveStep(size / 100);

	BioGeans bgs = new BioGeans(param);
	ebg.setGeans(bgs);
	bgs.dump();

	new SwingMain("EvalBioGeans", size, size, ebg);
    }
}
