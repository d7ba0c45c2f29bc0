/*
 * Holds a drawable part's position, shape code, size, startable flag and optional string value,
 * and supplies the static drawing and hit-test code its subclasses share. The static paint
 * overloads draw either a string placed on a point or the outline for one shape code. The instance
 * paint and inner methods pass the part's own px, py and size into those. A non-null value makes
 * setable return false and makes paint(Graphics) draw the part in yellow.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

// パーツの種類のまとめ(基本クラス)
public class DataFlowPartsLike implements Serializable {
	static final long serialVersionUID = 1323002599794234307L;
	// 種類
	static final int POINT =0; // 特に意味無し
	static final int CIRCLE=1; // 円
	static final int RHOMB =2; // ひし形
	static final int SQUARE=3; // 四角形
	static final int LINE_H=4; // 横線
	static final int LINE_V=5; // 縦線
	static final int LINE_S=6; // スラッシュ
	static final int LINE_B=7; // バックスラッシュ
	static final int CIRCLE_S=8; // 中心つき円
	static final int RECT =9; // 横に３倍の四角形
	static final int TRIANGLE_U =10; // △
	static final int TRIANGLE_L =11; // ▷
	static final int TRIANGLE_D =12; // ▽
	static final int TRIANGLE_R =13; // ◁
	int px,py; // 座標
	int type;  // タイプ
	/**
	 * Half-extent in pixels: a circle has radius size, a square is 2*size across and RECT is
	 * 6*size wide.
	 */
	int size;  // パーツの大きさ
	// 起動可能か？
	boolean startable=false;
	// 上の部分に書き込む文字列
	String value=null;
	// 描画プリミティブ
	static public void paint(Graphics g, int x, int y, String value) {
		if (value != null) {
			// Moves left 4 pixels per character and down 4 so the text sits roughly centred on (x,
			// y); for example "12" at x=100 starts drawing at x=92.
			g.drawString(value,x-4*value.length(),y+4);
		}
	}
	static public void paint(Graphics g, int x, int y, int type, int size) {
		switch (type) {
			case CIRCLE: // ○
				// drawOval takes a bounding box, so the corner at (x-size, y-size) with width
				// 2*size gives a circle of radius size around (x, y).
				g.drawOval(x-size,y-size,2*size,2*size);
				break;
			case RHOMB: // ◇
				// Four edges join the points that lie size away to the right, bottom, left and top
				// of the centre.
				g.drawLine(x+size,y,x,y+size);
				g.drawLine(x,y+size,x-size,y);
				g.drawLine(x-size,y,x,y-size);
				g.drawLine(x,y-size,x+size,y);
				break;
			case SQUARE: // ■
				g.drawRect(x-size,y-size,2*size,2*size);
				break;
			case LINE_H: // —
				g.drawLine(x-size,y,x+size,y);
				break;
			case LINE_V: //｜
				g.drawLine(x,y-size,x,y+size);
				break;
			case LINE_S: // ／
				g.drawLine(x-size,y+size, x+size,y-size);
				break;
			case LINE_B: // ＼
				g.drawLine(x-size,y-size, x+size,y+size);
				break;
			case CIRCLE_S: // ◎
				// Draws only a circle of half the size, by integer division; size 5 gives radius
				// 2.
				paint(g,x,y,CIRCLE,size/2);
				break;
			case RECT:    // 等身大の四角形
				g.drawRect(x-3*size,y-size,6*size,2*size);
				break;
			case TRIANGLE_U: // △
				// The base lies size/2 below the centre and the apex size above it; with size 10
				// the base is at y+5 and the apex at y-10.
				g.drawLine(x-size,y+size/2, x+size,y+size/2); 
				g.drawLine(x-size,y+size/2, x,y-size); 
				g.drawLine(x+size,y+size/2, x,y-size); 
				break;
			case TRIANGLE_L: // ▷
				g.drawLine(x-size/2,y-size, x-size/2,y+size); 
				g.drawLine(x-size/2,y-size, x+size,y); 
				g.drawLine(x-size/2,y+size, x+size,y); 
				break;
			case TRIANGLE_D: // ▽
				g.drawLine(x-size,y-size/2, x+size,y-size/2); 
				g.drawLine(x-size,y-size/2, x,y+size); 
				g.drawLine(x+size,y-size/2, x,y+size); 
				break;
			case TRIANGLE_R: // ◁
				g.drawLine(x+size/2,y-size, x+size/2,y+size); 
				g.drawLine(x+size/2,y-size, x-size,y); 
				g.drawLine(x+size/2,y+size, x-size,y); 
				break;
			case POINT:
			// Any code not listed here draws nothing.
			default:
				break;
		}
	}
	// 値が setable か？ (設定可能か？)
	public boolean setable() {return (value==null);}
	// 値をセットする
	public void setValue(String value) {this.value = value;}
	// 値をクリアする
	public void unsetValue() {this.value = null;}
	// 値を返す
	public String getValue() {return this.value;}
	// 起動可能かどうか設定する
	public void setStartable(boolean s) {startable = s;}
	// 起動可能かどうか知る
	public boolean getStartable() {return startable;}
	// 起動可能かどうか知る
	public boolean isStartable() {return getStartable();}
	// 種類を返す
	public int getType() {return type;}
	// 種類を設定する
	public void setType(int type) {this.type = type;}
	// 座標を返す
	public int getX() {return px;}
	// 座標を設定する
	public void setX(int x) {px=x;}
	// 座標を返す
	public int getY() {return py;}
	// 座標を設定する
	public void setY(int y) {py=y;}
	// 座標を移動する
	public void shift(int x,int y) {
		// Relative move: it adds the offsets to the current position and goes through move, so
		// every position change ends in setX and setY.
		move(px+x,py+y); 
	}
	// 座標を移動する
	public void move(int x,int y) {
		setX(x); setY(y); 
	}
	// 作成方法
	public DataFlowPartsLike() {this(100,100,CIRCLE,10);}
	public DataFlowPartsLike(int x, int y, int type, int size) {
		this.px   =x;
		this.py   =y;
		this.type =type;
		this.size =size;
	}
	// 自分の中か外かを判定
	public boolean inner(int x,int y) {
		// Uses the part's own size as the radius or half-extent for the test.
		return inner(x,y,size);
	}
	// デフォルトの大きさで描画 (パターン)
	public void paint(Graphics g, int pattern) {
		// Draws the shape given by pattern rather than this part's own type, at its own position
		// and size, so a subclass can lay extra marks over its outline.
		paint(g,this.px,this.py,pattern,this.size);
	}
	// デフォルトのタイプと大きさで描画
	public void paint(Graphics g) {
		// A part holding a value is drawn yellow; the colour before it is then set back on g.
		Color color = g.getColor();
		if (value !=null) {g.setColor(Color.yellow);}
		paint(g,this.px,this.py,this.type,this.size);
		g.setColor(color);
	}
	// 自分の位置に文字列を描画
	public void paint(Graphics g, String value) {
		paint(g,this.px,this.py,value);
	}
	// 自分の中かそとかを判定 (指定した大きさ)
	public boolean inner(int x,int y,int size) {
		boolean s=false;
		// Taking absolute offsets makes every test symmetric about the centre.
		int dx=Math.abs(x-this.px);
		int dy=Math.abs(y-this.py);
		switch (type) {
			case POINT: // 常に外
				break;
			case CIRCLE: // ○
			case CIRCLE_S: // ○
				// The test is strict, so points on the edge count as outside; with size 5, a point
				// 3 across and 4 down gives 25, which is not below 25.
				s=(dx*dx+dy*dy<size*size); 
				break;
			case RHOMB: // ◇
				// The diamond holds the points whose summed offsets are under size.
				s=(dx+dy<size);
				break;
			case SQUARE: // ■
				s=(dx<size && dy<size);
				break;
			case RECT:    // 等身大の四角形
				// The horizontal bound is 3*size, which matches the 6*size width drawn for RECT.
				s=(dx<3*size && dy<size);
				break;
			case LINE_H: // —
			case LINE_V: // ｜
			case LINE_S: // ／
			case LINE_B: // ＼
			default:
				// Line shapes and unknown codes fall back to the circle test of radius size.
				s=(dx*dx+dy*dy<size*size);
				break;
		}
		return s;
	}
}
