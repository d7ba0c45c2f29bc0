/*
 * The implementation that the version lookup loads for "v001", including the lookup's default.
 * Each method returns a new BioGeans or DrawBioGeans and passes the Vector or string unchanged to
 * the matching constructor.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001;

import java.util.Vector;

import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.BioGeanFactoryIF;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.BioGeansIF;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.DrawBioGeansIF;

public class BioGeanFactory implements BioGeanFactoryIF
{
	public BioGeansIF getBioGeans(){
		return new BioGeans();
	}

	public BioGeansIF getBioGeans( Vector vector ){
		return new BioGeans( vector );
	}

	public BioGeansIF getBioGeans( String data ){
		return new BioGeans( data );
	}

	public DrawBioGeansIF getDrawBioGeans(){
		return new DrawBioGeans();
	}
}
