/*
 * Contract for keeping a list of repaint listeners and notifying them on demand.
 */
package jp.ac.selribex.cst.math.kurino.Beans.Repaint;

public interface RepaintSender {
public void addRepaintListener(RepaintListener r);
public void removeRepaintListener(RepaintListener r);
public boolean sendRepaintEvent();
}
