/*
 * Holds a gene sequence as a Vector of BioGean, built as a single MOVE gene, from a given Vector,
 * or by parsing text. mutation picks one of four edits through the static mutationProb. Each edit
 * works on a shallow clone, so the parent sequence is left as it was and the genes are shared with
 * the child. toString joins the text of each gene, and parseGeans reads that text back.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001;

import java.util.Vector;

import jp.ac.selribex.cst.math.kurino.Beans.Prob;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.BioGeansIF;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.ProbModel;

/**
 * ストリングから構造体をパースする遺伝子列のクラスです．
 * 遺伝子の個数はあらかじめ分かっていないので配列にはせずベクターを採用しています．
 */

public class BioGeans implements BioGeanType, BioGeansIF
{

//
// 突然変異の判定
//

	static final int MUTE_CHANGE	= 0;   // 変化
	/**
	 * These codes double as indexes into nameTable and mutationProb.
	 */
	static final int MUTE_INSERT	= 1;   // 挿入
	static final int MUTE_DELETE	= 2;   // 削除
	static final int MUTE_DUP		= 3;   // 複製

	static final int MUTE_SIZE	= 4;   // 突然変異の種類の数

	static final String [] nameTable = { "Change", "Insert", "Delete", "Dup" };

	public static String[] getNameTable(){
		return nameTable;
	}

	/**
	 * Static, so one set of mutation values is shared by every sequence.
	 */
	static ProbModel mutationProb;

	static {
	    mutationProb = new ProbModel( getNameTable() );

    	mutationProb.setValueAt( MUTE_CHANGE, 3 );
	    mutationProb.setValueAt( MUTE_INSERT, 5 );
	    mutationProb.setValueAt( MUTE_DELETE, 2 );
	    mutationProb.setValueAt( MUTE_DUP   , 1 );
	}

	public static ProbModel getParam(){
		return mutationProb;
	}

//
// 遺伝子群の構造定義
//

	Vector geans = null;

	public int getSize(){
		return geans.size();
	}

	/**
	 * Picks the position used by change, insert and delete.
	 */
	public int random(){
		return Prob.random( getSize());
	}

	public BioGean getValueAt( int pos ){
		return (BioGean)geans.elementAt( pos );
	}

	/**
	 * Replaces one gene in a copy, for example "MT:1" at position 1 becomes "M" followed by a new
	 * random gene.
	 */
	public BioGeans change(){
		int pos = random();

		Vector newGeans = (Vector)geans.clone();
		newGeans.setElementAt( BioGean.getRandomGean(), pos );

		return new BioGeans( newGeans );
	}

	public BioGeans insert(){
		int pos = random();

		Vector newGeans = (Vector)geans.clone();
		// The new gene goes before the chosen position and shifts the rest right.
		newGeans.insertElementAt( BioGean.getRandomGean(), pos );

		return new BioGeans( newGeans );
	}

	public BioGeans delete(){
		BioGeans newBioGeans = this;

		// 遺伝子が1つしかないときは削除しない
		if( getSize() > 1 ){
			int pos = random();
			Vector newGeans = (Vector)geans.clone();
			newGeans.removeElementAt( pos );

			newBioGeans = new BioGeans( newGeans );
		}
		return newBioGeans;
	}

	public BioGeans dup(){
		Vector newGeans = (Vector)geans.clone();

		// The bound is the original vector's size, so the loop ends after appending each gene
		// once, and "MT:1" becomes "MT:1MT:1".
		for( int i = 0; i< geans.size(); i++ ){
			newGeans.addElement( geans.elementAt( i ));
		}
		return new BioGeans( newGeans );
	}

	public BioGeans mutation(){
		BioGeans newBioGeans = null;


	    // The result stays null if getProb returns a value outside 0 to 3.
	    switch( mutationProb.getProb() ){
    	case MUTE_CHANGE:
	    	newBioGeans = change();
			break;
		case MUTE_INSERT:
	    	newBioGeans = insert();
			break;
		case MUTE_DELETE:
	    	newBioGeans = delete();
			break;
		case MUTE_DUP:
			newBioGeans = dup();
			break;
		}
		return newBioGeans;
	}


	/**
	 * The default sequence is the single shared MOVE gene, printed as "M".
	 */
	public BioGeans(){
		Vector geans = new Vector();
		geans.addElement( BioGean.GeanMove );
		this.geans = geans;
	}

	public BioGeans( Vector geans ){
		// Stores the given Vector without copying it.
		this.geans = geans;
	}

	public BioGeans( final String geansStr ){
		geans = parseGeans( geansStr );
	}

	/** geans文字列から全ての要素を取り出し，BioGeansの要素を生成します． */

	public static Vector parseGeans( String geans ){
		Vector vector = new Vector();

		// After each parse, i++ resumes the search past the current letter. For example,
		// "MT:0BC:1" yields four genes: M, T:0, B and C:1. parseBioGean does not return null here,
		// because i already points at a gene letter.
		for( int i = 0; (i = BioGean.skipToNextGean( geans, i ))  >= 0; i++ ){
			vector.addElement( BioGean.parseBioGean( geans, i ) );
		}

		return vector;
	}
	
	/** Geansオブジェクトを文字列化します */

	public String toString(){
		int max = geans.size();
		StringBuffer buf = new StringBuffer();

		for( int i = 0; i < max; i++ ){
			buf.append( getValueAt( i ));
		}
		return buf.toString();
	}

	/** 簡単にgeansの中身を表示します */

	public void dump(){
		System.out.print( geans.size() + " : " + this );
    }

	/**
	 * Starts from args[0] or the default sequence, then prints and mutates it ten times in a row.
	 */
	public static void main( String args[] ){
    	int max = 10;

    	BioGeans bgs;

    	if( args.length > 0 ){
	    	bgs = new BioGeans( args[0] );
		} else {
	    	bgs = new BioGeans();
		}

		for( int i = 0; i < max; i++ ){
			System.out.print( i + " : " );

			bgs.dump();
			System.out.println();

			bgs = bgs.mutation();
		}
    }
}
