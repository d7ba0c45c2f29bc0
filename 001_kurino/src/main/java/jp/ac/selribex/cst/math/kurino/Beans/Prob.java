/*
 * Returns pseudo-random numbers below a bound, taking the absolute value of one shared generator's
 * output before the remainder.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import java.util.Random;

/**
 * 標準ライブラリのラージャ
 * 確率とランダム
 */
public class Prob {
	private static Random generator = new Random();

	public static int random(int degree) {
		int random = generator.nextInt();
		if (random < 0) 
			random = -random;
		return random % degree;
	}
}
