/*
 * Launches the party simulation by building the window around a PartyField and sizing it to 420 by
 * 420 pixels. It then starts a separate thread running the field's endless movement loop.
 */
package jp.ac.selribex.cst.math.kurino.Game.Party;

import jp.ac.selribex.cst.math.kurino.Beans.SwingMain;

public class PartyMain extends SwingMain {
    
    private static final String VERSION = "$Id$";
    private static final String PACKAGE_NAME = "Party";
    
    public PartyMain(String file) {
        
        super((PACKAGE_NAME + "(" + VERSION + ")"), new PartyField(file));
    }
    
    public static void main(String[] args) {
        String file = "";
        for (int i = 0; i < args.length; i++) {
            // -V only prints the version string; every other argument is ignored, and the file
            // name passed on stays empty.
            if (args[i].equals("-V"))
                System.out.println(VERSION);
        }
        PartyMain pm = new PartyMain(file);
        pm.setSize(42*10, 42*10);
        Thread th = new Thread((PartyField)(pm.getApplication()));
        th.start();
    }
    
}
