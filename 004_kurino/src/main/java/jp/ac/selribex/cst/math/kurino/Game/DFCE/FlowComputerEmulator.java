/*
 * Starts the application. main tries to switch Swing to the system look and feel, printing the
 * stack trace and going on if that fails. The constructor then builds a FlowComputer frame, lays
 * it out, clamps its size to the screen and centers it before showing it.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.UIManager;


public class FlowComputerEmulator {

    /**
     * Always false, so validate() is used and the frame keeps the size it set for itself instead
     * of being packed to its preferred size.
     */
    boolean packFrame = false;

    public FlowComputerEmulator() {
        FlowComputer frame = new FlowComputer();
        if (packFrame) {
            frame.pack();
        } else {
            frame.validate();
        }
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 
                          2);
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new FlowComputerEmulator();
    }

}
