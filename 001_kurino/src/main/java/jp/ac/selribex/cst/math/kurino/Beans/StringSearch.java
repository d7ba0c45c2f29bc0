/*
 * Finds the index of the first tuple whose name equals the given name, or -1.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

public class StringSearch {

	public static int find(StringTupleIF[] tuples, String name) {

		int idx;
		for (idx = 0; idx < tuples.length; idx++)
			if (name.equals(tuples[idx].getName()))
				break;
		if (idx == tuples.length)
			idx = -1;
		return idx;
	}
}
