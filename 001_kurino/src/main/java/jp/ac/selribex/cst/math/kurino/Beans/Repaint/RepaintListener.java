/*
 * Callback interface whose implementers receive a no-argument repaint notification from a sender.
 */
package jp.ac.selribex.cst.math.kurino.Beans.Repaint;

public interface RepaintListener {
public void repaint();
}
