/*
 * Formats the current date, the current time, or both as strings in the default locale. Date and
 * time alone use the long style, and both together use a long date with a short time.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import java.text.DateFormat;
import java.util.Date;

/* 現在時刻の文字列を取り出す */
public class Today {

	public static String getNow() {

		return DateFormat.getDateTimeInstance(
			DateFormat.LONG, DateFormat.SHORT).format(new Date());
	}
	public static String getDay() {

		return DateFormat.getDateInstance(DateFormat.LONG).format(new Date());
	}
	public static String getTime() {

		return DateFormat.getTimeInstance(DateFormat.LONG).format(new Date());
	}
	public static void main(String args[]) {

		System.out.println("Date : " + getDay());
		System.out.println("Time : " + getTime());
		System.out.println("Now : " + getNow());
	}
}
