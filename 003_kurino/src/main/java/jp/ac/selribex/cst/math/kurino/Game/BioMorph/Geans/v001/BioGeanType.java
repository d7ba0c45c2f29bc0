/*
 * Each type code is its own position in GEAN_LETTERS, so code n prints as GEAN_LETTERS.charAt(n),
 * and SIZE follows the string's length.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001;

/** 遺伝子の型の定数の定義のみ．どこからでも出来るようpublicで全部書く */

public interface BioGeanType
{
	public static final int NOP     = 0;   // 何もしない
	public static final int MOVE    = 1;   // 移動
	public static final int TURN    = 2;   // 回転
	public static final int BRANCH  = 3;   // 分岐
	public static final int CIRCLE  = 4;   // 円
	
	/** 遺伝子の文字表現 */
	
	public static final String 	 GEAN_LETTERS = "NMTBC";
	public static final int SIZE = GEAN_LETTERS.length();  // 遺伝子の数
}
