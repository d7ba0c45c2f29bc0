package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans;

/**
 * 遺伝子列の概念を示すインターフェースです．
 */

public interface BioGeansIF
{
    /** 文字列化したものを提供します */

	public String toString();

    /** 要素数を返します．配列の大きさだと思ってもらっていいでしょう */

	public int getSize();

    /** 遺伝子列の内容を表示します */

	public void dump();
}
