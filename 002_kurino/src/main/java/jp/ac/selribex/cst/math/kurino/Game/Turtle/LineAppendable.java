/*
 * Receives each complete logical program line produced by FileLoad.
 */
package jp.ac.selribex.cst.math.kurino.Game.Turtle;

interface LineAppendable {
	void append(String s);
}
