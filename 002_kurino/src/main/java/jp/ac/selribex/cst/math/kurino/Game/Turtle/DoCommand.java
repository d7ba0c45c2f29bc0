/*
 * Supplies button labels and runs the command whose label index is given.
 */
package jp.ac.selribex.cst.math.kurino.Game.Turtle;

interface DoCommand {
	String[] getButtonStrings();
	void doCommand(int n);
}
