package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans;

/**
 * 遺伝子の概念を示すインターフェースです
 */

public interface BioGeanIF
{
	/** 文字列化します */

    public String toString();
    
	/** 遺伝子の内容などを標準出力へはき出します */
      
    public void dump();

}
