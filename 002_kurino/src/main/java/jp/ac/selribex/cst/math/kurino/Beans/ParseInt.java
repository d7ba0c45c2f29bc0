/*
 * Parses the run of digits starting at a given index as an int. It returns the fallback i0 when
 * that run is empty, when it overflows, or when the string is null; "12ab" gives 12.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

public class ParseInt {
	public static int parseInt(String s, int start, int i0) {
		int i = i0;
		try {
			int l = s.length();
			int j = start;
			while (j < l && Character.isDigit(s.charAt(j))) {
				j++;
			}
			// A leading sign stops the scan, so "-5" yields i0.
			i = Integer.parseInt(s.substring(start, j));
		} catch (Exception e) {};
		return i;
	}
	public static int parseInt(String s, int i0) {
		return parseInt(s, 0, i0);
	}
	public static int parseInt(String s) {
		return parseInt(s, 0);
	}
	
	/////// test ///////
	public static void main(String args[]) {
		for (int i = 0; i < args.length; i++ ) {
			System.out.println(i + "(" + args[i] + ")" + parseInt(args[i], -1));
		}
	}

}
