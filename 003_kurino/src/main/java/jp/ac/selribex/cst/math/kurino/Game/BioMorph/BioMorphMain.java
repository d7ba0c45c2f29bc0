/*
 * Opens a SwingMain frame around a BioMorphField, titled with the package name and version string.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import jp.ac.selribex.cst.math.kurino.Beans.SwingMain;

public class BioMorphMain extends SwingMain {
    private static final String VERSION      = "$Id$";
    private static final String PACKAGE_NAME = "BioMorph";

    public BioMorphMain(String param) {
	super(PACKAGE_NAME + "(" + VERSION + ")",
		new BioMorphField(param));
    }

    public static void main(String[] argv) {
	String param = "";

	// Each -V prints the version; other arguments are ignored and param stays empty.
	for (int i = 0; i < argv.length; i++) {
	    if (argv[i].equals("-V")) System.out.println(VERSION);
	}
	new BioMorphMain(param);
    }
}
