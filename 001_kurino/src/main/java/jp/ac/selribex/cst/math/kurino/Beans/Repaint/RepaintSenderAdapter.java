/*
 * Default RepaintSender that keeps listeners in a linked list in registration order and calls each
 * one's repaint in turn.
 */
package jp.ac.selribex.cst.math.kurino.Beans.Repaint;

import java.util.Iterator;
import java.util.LinkedList;

public class RepaintSenderAdapter implements RepaintSender {
    private LinkedList<RepaintListener> listenerList;

    public RepaintSenderAdapter() {
        listenerList = new LinkedList<RepaintListener>();
    }

    public void addRepaintListener(RepaintListener r) {
        // Duplicates are kept, so a listener added twice is notified twice; remove drops only the
        // first occurrence.
        listenerList.add(r);
    }

    public void removeRepaintListener(RepaintListener r) {
        listenerList.remove(r);
    }

    public boolean sendRepaintEvent() {
        Iterator<RepaintListener> it = listenerList.listIterator();
        // The result is fixed before notifying: true if the list was non-empty, false for no
        // listeners, which RepaintPanel takes as its cue to repaint itself.
        boolean result = it.hasNext();
        while (it.hasNext()) {
            RepaintListener l = it.next();
            l.repaint();
        }
        return result;
    }
}
