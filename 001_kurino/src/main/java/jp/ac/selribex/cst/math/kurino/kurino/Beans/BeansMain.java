/*
 * Entry point that builds a SwingMain around an empty BeansField and prints the version string
 * when given -V.
 */
package jp.ac.selribex.cst.math.kurino.kurino.Beans;

import jp.ac.selribex.cst.math.kurino.Beans.SwingMain;

public class BeansMain extends SwingMain {
    
    private static final String VERSION = "$Id$";
    
    public BeansMain() {
        super(new BeansField());
    }
    
    public static void main(String[] args) {
        BeansMain pm = new BeansMain();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("-V"))
                System.out.println(VERSION);
        }
    }
    
}
