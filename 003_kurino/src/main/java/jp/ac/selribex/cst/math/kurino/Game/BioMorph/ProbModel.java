package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import jp.ac.selribex.cst.math.kurino.Beans.ParamsModelAdapter;
import jp.ac.selribex.cst.math.kurino.Beans.Prob;

/**
 * Picks an index at random, weighted by the stored values.
 */
public class ProbModel extends ParamsModelAdapter {
    private int[] sumTable;

    public ProbModel(String[] keys) {
	super(keys);
	int size = getLength();
	// With no keys sumTable stays null, and getProb returns 0.
	if (size > 0) sumTable = new int[size];
    }

    /**
     * Example: values 1,3 give sums 1,4; r in 0 gives 0, r in 1..3 gives 1. All-zero values always
     * give 0. The sums are rebuilt on every draw, so a value set straight on a param (as a
     * ParamBox does) counts at once.
     */
    public int getProb() {
	int i, r, size = getLength();
	int maxSum = 0;
	for (i = 0; i < size; i++) {
	    maxSum += getValueAt(i);
	    sumTable[i] = maxSum;
	}
	i = 0;
	if (maxSum > 0) {
	    r = Prob.random(maxSum);
	    while ((i < size - 1) && (r >= sumTable[i])) i++;
	}
	return i;
    }
}
