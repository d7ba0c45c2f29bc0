/*
 * A gene is a type code from BioGeanType plus an integer attribute, with -1 meaning no attribute.
 * In text a gene is its letter from GEAN_LETTERS, optionally followed by ":" and a number, so TURN
 * with attribute 2 is written "T:2". Parsing skips every character that is not a gene letter.
 * Random genes are chosen through a static ProbModel that is filled per type in a static block.
 * NOP and MOVE results reuse two shared instances, and the other types get a new gene with a
 * random attribute.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001;

import jp.ac.selribex.cst.math.kurino.Beans.ParseInt;
import jp.ac.selribex.cst.math.kurino.Beans.Prob;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.BioGeanIF;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.ProbModel;

/**
 * 個々の遺伝子の意味するところを構造化するためのクラスです．
 */

public class BioGean implements BioGeanType, BioGeanIF
{

//
// 遺伝子タイプの判定
//

	/** 有効な型か判定するメソッドです */

	public static boolean isType( int type ){
		// Valid codes are 0 to SIZE-1, which is 0 to 4 for the five letters.
		return( 0 <= type && type < SIZE );
	}

	/** 範囲外の型はNOPに変換します */

	public static int toType( int type ){
		return( isType( type ) ? type : NOP );
	}
	
	/** 型から文字に変換するメソッドです */
	
	public static char typeToChar( int type ){
		// Out-of-range codes fall back to NOP, so typeToChar(9) gives 'N'.
		return( GEAN_LETTERS.charAt( toType( type)) );
	}

	/**
	 * 文字から型に変換するメソッドです．不正な文字はNOPになります．
	 */

	public static int charToType( char geanLetter ){
		// 不正文字があると存在しない種から生成される引数になる．
		int type = GEAN_LETTERS.indexOf( geanLetter );

		// indexOf gives -1 for a letter outside GEAN_LETTERS, so 'X' becomes NOP.
		if( type < 0 ){
			type = NOP;
		}
		return type;
	}


//
// 遺伝子の構造定義
//

	/** 乱数パラメータの各項目の名前です */

	private static final String[] nameTable = { "Nop", "Move", "Turn", "Branch", "Circle" };

	/**
	 * Returns the array itself, not a copy.
	 */
	public static String[] getNameTable(){
		return nameTable;
	}

	private int type;
	private int attribute;

	public int getType(){
		return type;
	}

	public int getAttribute(){
		return attribute;
	}

	private void init( final int type, final int attribute ){
		this.type = type;
		this.attribute = attribute;
	}

	public BioGean( final int type, final int attribute ){
		init( type, attribute );
	}

	/**
	 * The attribute is drawn with Prob.random using 4, 100 and 3 for TURN, BRANCH and CIRCLE. MOVE
	 * and NOP keep -1, and an unknown type is turned into NOP with -1.
	 */
	public BioGean( int type ){
		int attribute = -1;

		switch( type ){
		case NOP:
			// TURN(0-3) : Dirの値をattribute(0-3)で加減します．
			// Branch(0-100) : 現在地から自分の遺伝子の終端部分の距離
			// に対してattribute/100する
			// CIRCLE(0-2) : 半径+1 で円を書きます．0:最小，2:最大
			break;
		case MOVE:
			attribute = -1;
			break;
		case TURN:
			attribute = Prob.random( 4 );
			break;
		case BRANCH:
			attribute = Prob.random( 100 );
			break;
		case CIRCLE:
			attribute = Prob.random( 3 );
			break;
		default:
			type = NOP;
			attribute = -1;
			break;
		}
		init( type, attribute );
	}
	
	public BioGean( char geanLetter, int attribute ){
		int type = charToType( geanLetter );
		init( type, attribute );
	}

	/**
	 * Parses the first gene at or after index. For example, ("T:2", 0) gives TURN with attribute
	 * 2. When no gene letter follows index, the result is NOP with -1.
	 */
	public BioGean( String dump, int index ){
		int len = dump.length();
		int type = NOP, attribute = -1;

		// 該当がなければ空っぽの遺伝子を生成する．これは間違った遺伝子を食わされた場合の救済
		if( (index = skipToNextGean( dump, index)) >= 0 ){
			type = charToType( dump.charAt( index ));

			// The ':' must come directly after the letter, and at least one character must follow
			// it, so a trailing "T:" keeps -1.
			if( index + 2 < len && dump.charAt( index+1 ) == ':' ){
				// 属性が指定されていた場合
				attribute = ParseInt.parseInt( dump, index + 2, -1 );
			}
		}

		init( type, attribute );
	}

	/** geans文字列からfromより後ろにある最初の遺伝子を生成します */

	public static BioGean parseBioGean( String geans, int from ){
		BioGean bioGean;
      
		// Returns null only when from lies inside the string and no gene letter follows it.
		// Otherwise from is first moved to that letter.
		if( from < geans.length() && (from = skipToNextGean( geans, from) ) < 0 ){
			bioGean = null;
		}else{
			bioGean = new BioGean( geans, from );
		}
		return bioGean;
	}

	/**
	 * Returns the index of the first gene letter at or after from, or -1. Attribute digits and
	 * colons are skipped this way, so ("x:1M", 0) gives 3.
	 */
	public static int skipToNextGean( final String geans, int from ){
		int max = geans.length();
		int i;

		for( i = from; i < max && GEAN_LETTERS.indexOf( geans.charAt( i )) < 0; i++ );
		
		return (i<max) ? i : -1;
	}

//
// 乱数による生成
//

	/**
	 * 遺伝子生成用パラメータ
	 */

	private static ProbModel geanProb;
	static {
		// getRandomGean draws its type from the values set here, one per type index, and NOP is
		// given 0.
		geanProb = new ProbModel( getNameTable() );

		// パラメータはここで記入

		geanProb.setValueAt( NOP, 0 );
		geanProb.setValueAt( MOVE, 3 );
		geanProb.setValueAt( TURN, 6 );
		geanProb.setValueAt( BRANCH, 1 );
		geanProb.setValueAt( CIRCLE, 1 );
	}

	public static ProbModel getParam(){
		return geanProb;
	}

	/**
	 * These are shared instances with attribute -1, so they print as "N" and "M".
	 */
	public static final BioGean GeanNot  = new BioGean( NOP );
	public static final BioGean GeanMove = new BioGean( MOVE );

	public static BioGean getRandomGean(){
		BioGean geanObj = GeanNot;
		// An id outside the five cases leaves the shared NOP gene as the result.
		int geanId = geanProb.getProb();

		switch( geanId ){
		case NOP:
	    	break;
		case MOVE:
			geanObj = GeanMove;
			break;
		case TURN:
		case BRANCH:
		case CIRCLE:
			geanObj = new BioGean( geanId );
			break;
		}
		return geanObj;
	}


//
// 表示や文字列化など
//


	public String toString(){
		StringBuffer buf = new StringBuffer();

		buf.append( typeToChar(type) );

		// The attribute is written only when it is non-negative, which matches what the parsing
		// constructor reads back.
		if( attribute >= 0 ){
			buf.append( ":" + attribute );
		}
		return buf.toString();
	}

	/** 簡単にgeanの内容を表示します．結構適当だったりします */

	public void dump(){
      System.out.print( this );
    }

	/**
	 * Prints ten random genes, one per line.
	 */
	public static void main( String[] args ){
		BioGean bg;

		for( int i = 0; i < 10; i++ ){
			bg = getRandomGean();
			System.out.print( i + ":" );
			bg.dump();
			System.out.println();
		}
    }
}
