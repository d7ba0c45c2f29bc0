/*
 * Combines the sender and listener roles so an object can relay repaint events onward.
 */
package jp.ac.selribex.cst.math.kurino.Beans.Repaint;

public interface Repainter extends RepaintSender, RepaintListener {

}
