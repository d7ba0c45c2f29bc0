/*
 * Returns Math.random() * mx rounded, a long from 0 to mx.
 */
package jp.ac.selribex.cst.math.kurino.Game.Turtle;

class NRand {
	long mx;
	NRand(long i) {
		mx = i;
	}
	public long rand() {
		return Math.round(Math.random() * mx);
	}
}
