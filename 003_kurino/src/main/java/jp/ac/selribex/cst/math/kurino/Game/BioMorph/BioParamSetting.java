/*
 * A JPanel that only sets a BorderLayout and adds no children.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class BioParamSetting extends JPanel {
    public BioParamSetting() {
	initComponents();
    }
    private void initComponents() {
	setLayout(new BorderLayout());
    }
}
