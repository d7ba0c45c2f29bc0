/*
 * Gene drawing with its own thread, started by the constructor, that steps the swing animation and
 * requests a repaint every 500 ms while swing mode is on; setGeans requests a repaint at once.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import jp.ac.selribex.cst.math.kurino.Beans.SwingMain;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.BioGeans;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.DrawBioGeans;

public class SwingBioGeans extends DrawBioGeans implements Runnable {
    public void setGeans(BioGeans bgs) {
	super.setGeans(bgs);
	sendRepaintEvent();
    }

    public SwingBioGeans() {
	new Thread(this).start();
    }

    public void run() {
	for (;;) {
	    try {
		// Exceptions from the sleep or a step are dropped, and the loop, which never ends, carries
		// on.
		Thread.sleep(500);
		if (getSwingMode()) {
		    stepSwing();
		    sendRepaintEvent();
		}
	    } catch (Exception e) {
	    }
	}
    }

    public static void main(String argv[]) {
	String param = "MT:0BC:1BC:0BMMBC:2";

	if (argv.length > 0) param = argv[0];

	int size = 600;
	SwingBioGeans ebg = new SwingBioGeans();
	ebg.setMoveStep(size / 100);
	BioMorphSwitch flags = new BioMorphSwitch("switch");
	ebg.setFlags(flags);

	BioGeans bgs = new BioGeans(param);
	ebg.setGeans(bgs);
	bgs.dump();

	new SwingMain("SwingBioGeans", size, size, ebg);
    }
}
