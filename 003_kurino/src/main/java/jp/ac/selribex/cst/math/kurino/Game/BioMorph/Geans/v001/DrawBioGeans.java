/*
 * A panel that draws a gene sequence as a figure mirrored left and right about the panel's centre.
 * paint clears the panel and starts paintBioGeans at gene 0, direction 2, origin (0,0) and step 1.
 * MOVE draws a mirrored segment along move[dir], TURN rotates dir among 16 directions, BRANCH
 * recurses into two sub-ranges turned opposite ways and then jumps past them, and CIRCLE draws
 * mirrored circles. Display options come from a static FlagsModelIF that must be set with setFlags
 * before painting or calling unpack. The movement scale is also shared by all panels, while swing
 * belongs to each panel.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import jp.ac.selribex.cst.math.kurino.Beans.FlagsModelIF;
import jp.ac.selribex.cst.math.kurino.Beans.Repaint.RepaintPanel;
import jp.ac.selribex.cst.math.kurino.Beans.SwingMain;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.BioMorphSwitch;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.BioGeansIF;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.DrawBioGeansIF;

/**
 * <p>
 * アニメーションのパネルです．<br>
 * setGeansによって描く対象を決定します．<br>
 * paintでは移動量のテーブルや移動ステップ，分離・結動の状態によって
 * 動きが変化します．<br>
 */

public class DrawBioGeans extends RepaintPanel  implements BioGeanType, DrawBioGeansIF
{
	/**
	 * Static and null until setFlags is called. unpack and all the flag getters dereference it.
	 */
	private static FlagsModelIF flags;
	private BioGeans geans = null;

	public DrawBioGeans(){
		setBackground( Color.WHITE );
		setForeground( Color.BLACK );
	}

	public static void setFlags( FlagsModelIF flags ){
		DrawBioGeans.flags = flags;
	}

	public void unpack( int i ){
		flags.unpack( i );
	}

	public BioGeans getGeans(){
		return geans;
	}

	public void setGeans( BioGeansIF geans ){
		// The cast accepts only v001 BioGeans, and any other BioGeansIF throws ClassCastException.
		this.geans = (BioGeans)geans;
	}

	/** 簡単にgeansの中身を表示します */

	public void dump(){
      System.out.print( "geans : " );
      geans.dump();
      System.out.println();
    }

	/** 方向の数と移動ステップの拡大度の既定値です */

	private static final int DIR_MAX = 16;
	private static final int MOVE_STEP_SIZE = 2;

	/**
	 * These are 16 direction vectors in screen coordinates, where y grows downward. Index 0 {0,-3}
	 * points up, 4 points right, 8 points down and 12 points left, so the starting dir 2 is
	 * up-right.
	 */
	private static final int[][] move = {
		{ 0,-3}, { 1,-3}, { 2,-2}, { 3,-1},						// 移動量表
		{ 3, 0}, { 3, 1}, { 2, 2}, { 1, 3},
		{ 0, 3}, {-1, 3}, {-2, 2}, {-3, 1},
		{-3, 0}, {-3,-1}, {-2,-2}, {-1,-3} };

	private static int moveStepSize = MOVE_STEP_SIZE;

	private static int getMoveStep(){
		return moveStepSize;
	}

	public static void setMoveStep( int step ){
		moveStepSize = step;
	}

	// １サイクルするときの進行方向の振り幅が変わっていく様子を記述したテーブル

	private int swing = 0;

	/**
	 * An 8-entry cycle of swing factors. stepSwing walks through it from index 0 to 7.
	 */
	static int[] swingTable = { -2, -1, 0, 1, 2, 1, 0, -1 };
    
	public int getSwing(){
		return swing;
	}

	public void setSwing( int swing ){
		this.swing = swing;
	}

	public void stepSwing(){
		// Wraps after 7 so that swing stays a valid index into swingTable. setSwing does no range
		// check.
		if( ++swing > 7 ){
			swing = 0;
		}
	}

	/** 進行方向を変化させるための係数を返します．最大で2です */

	private int getSwingDir(){
		return  swingTable[ swing ];
	}

	/** 進行方向を変化させる度合いを返します */

	private static int getDirStep(){
		// With the Dir flag on, a turn moves 1 step. With it off, it moves MOVE_STEP_SIZE (2)
		// steps.
		return flags.getValueAt( "Dir" ) ? 1 : MOVE_STEP_SIZE;
	}

	// 分岐のモードを返す．trueなら結動，falseなら分離

	private static boolean getBranchMode(){
		return flags.getValueAt( "Branch" );
	}

	// 振動アニメーションを返す．

	public static boolean getSwingMode(){
		return flags.getValueAt( "Swing" );
	}

	// 着色モードを返す．

	private static boolean getColoringMode(){
		return flags.getValueAt( "Coloring" );
	}


	/**
	 * ペイントコンポーネントです
	 */

	public void paint( Graphics g ){
		if( geans != null ){
			Dimension d = getSize();

			g.setColor( getBackground() );
			g.fillRect( 0, 0, d.width, d.height );

			g.setColor( getForeground() );
			// Coordinates passed down are relative to the panel centre, and offsetX and offsetY
			// are added only when drawing.
			paintBioGeans( g, 0, geans.getSize(), 2, 0, 0, 1 );
		}
	}

	/** 遺伝子列のbeginからendまでをstep飛ばしで再帰的に描画します */

	private void paintBioGeans( Graphics g, int begin, int end, int dir, int x, int y, int step ){
		int moveStep = getMoveStep();
		int dirStep = getDirStep();

		Dimension d = getSize();
		int offsetX = d.width/2;
		int offsetY = d.height/2;

		Color colortable[] = { Color.RED, Color.GREEN, Color.BLUE };
		int color = 0;

		for( int i=begin; i<end; i+=step ){
			color++;
			if( color > 2 ) color = 0;

			BioGean bioGene = geans.getValueAt( i );

			switch( bioGene.getType() ){
			case NOP:
				break;
			case MOVE:
				// 左右対称に線を引く
				int x1 = x + move[dir][0] / dirStep * (moveStep * dirStep);
				int y1 = y + move[dir][1] / dirStep * (moveStep * dirStep);

				g.drawLine( x + offsetX, y + offsetY, x1 + offsetX, y1 + offsetY );
				// Negating x mirrors the segment about the vertical centre line.
				g.drawLine(-x + offsetX, y + offsetY,-x1 + offsetX, y1 + offsetY );
				x = x1;
				y = y1;
				break;
			case TURN:
				// 属性から回転の向きと振動の係数を決める

				int attr = bioGene.getAttribute();
				// Traced for each attribute: 0 gives mode 1 and swing 1, 1 gives mode 0 and swing
				// 1, 2 gives mode 1 and swing -1, and 3 gives mode -2 and swing -2. So attribute 1
				// leaves dir unchanged, and attribute 3 turns the opposite way, twice as far.
				int mode = 1 - attr * (attr & 1);
				int swing = 1 - attr * (attr / 2);
				dir +=  mode * (dirStep + swing * getSwingDir());

				// Java's % keeps the sign of a negative dividend, so adding DIR_MAX first brings
				// sums down to -16 back into 0 to 15.
				dir = (dir+DIR_MAX) % DIR_MAX;
				break;
			case BRANCH:
				// 分岐範囲は残りの遺伝子長に対する割合で決める
				int ratio = (end - i) * bioGene.getAttribute() / 100;

				// In joint mode both children walk the same genes, one turned each way. In
				// separate mode they interleave with step*2, one starting at i+step and the other
				// at i+2*step.
				if( getBranchMode() ){
					// 結動
					paintBioGeans( g, i+step, i+ratio, (dir+dirStep+DIR_MAX) % DIR_MAX, x, y, step );
					paintBioGeans( g, i+step, i+ratio, (dir-dirStep+DIR_MAX) % DIR_MAX, x, y, step );
				} else {
					// 分離
					paintBioGeans( g, i+1*step, i+ratio, (dir+dirStep+DIR_MAX) % DIR_MAX, x, y, step*2 );
					paintBioGeans( g, i+2*step, i+ratio, (dir-dirStep+DIR_MAX) % DIR_MAX, x, y, step*2 );
				}
		 		// Together with the loop's i+=step, the main walk resumes at i+ratio+step, so the
		 		// branched genes are not drawn again at this level.
		 		i +=  ratio;
				break;
			case CIRCLE:
				// moveStepで1回半径を獲得できるようにした
				int radius = moveStep * ( bioGene.getAttribute() + 1);

				if( getColoringMode() ){
					// The fill colour cycles with the gene index i%3, and afterwards the colour is
					// reset to BLACK rather than to getForeground().
					g.setColor( colortable[ i % 3 ] );
					g.fillOval( x-radius+offsetX, y-radius+offsetY, 2*radius, 2*radius );
		 			g.fillOval(-x-radius+offsetX, y-radius+offsetY, 2*radius, 2*radius );
		 			g.setColor( Color.BLACK );
				} else {
		 			g.drawOval( x-radius+offsetX, y-radius+offsetY, 2*radius, 2*radius );
		 			g.drawOval(-x-radius+offsetX, y-radius+offsetY, 2*radius, 2*radius );
		 		}
				break;
		 	}
		}
	}

/* テストメインだす */

	public static void main( String[] args ){
		// Draws the default string, or args[0], in a 600 by 600 window with moveStep 6, using
		// flags from BioMorphSwitch.
		String ds = "MT:0BC:1BC:0BMMBC:2";
		if( args.length > 0 ) ds = args[0];

		int w = 600;
		int h = 600;

		DrawBioGeans r = new DrawBioGeans();

		setMoveStep( w/100 );

		setFlags(new BioMorphSwitch( "switch" ) );

		BioGeans tgs = new BioGeans( ds );
		r.setGeans( tgs );

		tgs.dump();

		new SwingMain( "DrawBioGeans", w, h, r );
    }
}
