/*
 * Swing panel that passes repaint requests up a chain of listener panels instead of repainting
 * itself, and repaints itself only when nobody listens. Adding a child RepaintPanel registers this
 * panel as that child's listener. A child's repaint therefore climbs to the topmost panel, which
 * has no listeners and does the actual repaint.
 */
package jp.ac.selribex.cst.math.kurino.Beans.Repaint;

import javax.swing.JPanel;

public class RepaintPanel extends JPanel implements Repainter {
    private RepaintSender sender;

    public RepaintPanel() {
        sender = new RepaintSenderAdapter();
    }

    public void addRepaintListener(RepaintListener r) {
        sender.addRepaintListener(r);
    }

    public void removeRepaintListener(RepaintListener r) {
        sender.removeRepaintListener(r);
    }

    public boolean sendRepaintEvent() {
        // The sender returns true when it had at least one listener, so only a panel with no
        // listeners falls through to a direct repaint.
        boolean result = sender.sendRepaintEvent();
        if (!result) super.repaint();
        return result;
    }

    /**
     * As a listener, passes the event on to this panel's own listeners; JPanel's constructor
     * calls this before sender is set.
     */
    public void repaint() {
        if (sender == null) super.repaint();
        else sendRepaintEvent();
    }

    public void add(RepaintPanel c){
        super.add(c);
        c.addRepaintListener(this);
    }

    public void add(RepaintPanel c, int index){
        super.add(c, index);
        c.addRepaintListener(this);
    }

    public void add(RepaintPanel c, Object constraints){
        super.add(c,constraints);
        c.addRepaintListener(this);
    }

}
