/*
 * Creates gene sequences three ways (from nothing, from a Vector, or parsed from a string) and the
 * panel that draws them.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans;

import java.util.Vector;

/**
 * 遺伝子列とその描画パネルを生成するファクトリのインターフェースです．
 */

public interface BioGeanFactoryIF
{
	public BioGeansIF getBioGeans();
	public BioGeansIF getBioGeans( Vector vector );
	public BioGeansIF getBioGeans( String data );
	public DrawBioGeansIF getDrawBioGeans();
}
