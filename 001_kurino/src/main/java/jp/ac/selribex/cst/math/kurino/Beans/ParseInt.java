/*
 * Reads an unsigned decimal number from a string and returns a given default when no number can be
 * read.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

public class ParseInt {

	/**
	 * Scans digits starting at offset, so "42ab" gives 42. For "-5", "", null or a number too
	 * large for an int, the exception is caught inside and dimvalue is returned.
	 */
	public static int parseInt(String s, int offset, int dimvalue) {

		try {
			int last = s.length();
			int pos = offset;

			for (;
				pos < last && Character.isDigit(s.charAt(pos)); pos++) { };
			dimvalue = Integer.parseInt(s.substring(offset, pos));
		}
		catch (Exception e) {  }

	  return dimvalue;
	}
	public static int parseInt(String s, int dimvalue) {

		return parseInt(s, 0, dimvalue);
	}
	public static int parseInt(String s) {
	
	  return parseInt(s, 0);
	}

	public static void main(String args[]) {

		for (int i = 0; i < args.length; i++)
			System.out.println(i + "(" + args[i] + ")" + parseInt(args[i], -1));
	}
}
