/*
 * An empty JComponent; the constructor ignores its string argument.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import javax.swing.JComponent;

public class BioMorphField extends JComponent {
    public BioMorphField(String param) {
    }
}
