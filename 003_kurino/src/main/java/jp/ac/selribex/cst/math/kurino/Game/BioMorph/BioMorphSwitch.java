/*
 * A SwitchsBox over four fixed switch names, each set to true when the box is built.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import jp.ac.selribex.cst.math.kurino.Beans.SwitchsBox;

public class BioMorphSwitch extends SwitchsBox {
    private static final String[] switchs = {
	"Dir", "Branch", "Swing", "Coloring"
    };
    public BioMorphSwitch(String name) {
	super(name, switchs);
	for (int i = 0; i < switchs.length; i++) {
	    setValueAt(switchs[i], true);
	}
    }
}
