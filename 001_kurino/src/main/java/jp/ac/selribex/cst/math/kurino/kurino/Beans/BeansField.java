/*
 * Empty Swing component with no painting or state, used as the content of BeansMain.
 */
package jp.ac.selribex.cst.math.kurino.kurino.Beans;

import javax.swing.JComponent;

public class BeansField extends JComponent {
    
    public BeansField() {
    }
}
