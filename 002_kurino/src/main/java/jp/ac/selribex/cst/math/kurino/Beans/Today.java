/*
 * Static helpers that format the current moment with DateFormat in the default locale: a long
 * date, a long time, or a long date with a short time. Each call builds a fresh formatter and a
 * new Date, so the result reflects the moment of the call.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import java.text.DateFormat;
import java.util.Date;

/*
 * JavaのDateの使い方の勉強
 */

public class Today {
	public static String getNow() {
		final DateFormat df = 
			DateFormat.getDateTimeInstance(DateFormat.LONG,DateFormat.SHORT);
		return df.format(new Date());
	}

	public static String getDay() {
		final DateFormat df = 
			DateFormat.getDateInstance(DateFormat.LONG);
		return df.format(new Date());
	}

	public static String getTime() {
		final DateFormat df = 
			DateFormat.getTimeInstance(DateFormat.LONG);
		return df.format(new Date());
	}

	/////// test ///////
	public static void main(String args[]) {
		System.out.println("Date : " + getDay());
		System.out.println("Time : " + getTime());
		System.out.println("Now : " + getNow());
	}
}
