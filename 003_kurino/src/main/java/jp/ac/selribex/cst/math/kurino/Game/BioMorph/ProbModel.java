package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import jp.ac.selribex.cst.math.kurino.Beans.ParamsModelAdapter;
import jp.ac.selribex.cst.math.kurino.Beans.Prob;

/**
 * Picks an index at random, weighted by the stored values.
 */
public class ProbModel extends ParamsModelAdapter {
    private int maxSum = -1;
    private int[] sumTable;

    public ProbModel(String[] keys) {
	super(keys);
	int size = getLength();
	// With no keys sumTable stays null and getProb would fail.
	if (size > 0) sumTable = new int[size];
    }

    public void setValueAt(int i, int val) {
	super.setValueAt(i, val);
	// Invalidates the cached cumulative sums so the next draw rebuilds them.
	maxSum = -1;
    }

    /**
     * Example: values 1,3 give sums 1,4; r in 0 gives 0, r in 1..3 gives 1. All-zero values always
     * give 0.
     */
    public int getProb() {
	int i, r, size = getLength();
	if (maxSum < 0) {
	    int sum = 0;
	    for (i = 0; i < size; i++) {
		sum += getValueAt(i);
		sumTable[i] = sum;
	    }
	    maxSum = sum;
	}
	i = 0;
	if (maxSum > 0) {
	    r = Prob.random(maxSum);
	    while ((i < size - 1) && (r >= sumTable[i])) i++;
	}
	return i;
    }
}
