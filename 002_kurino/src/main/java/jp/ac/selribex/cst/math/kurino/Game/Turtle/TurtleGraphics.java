package jp.ac.selribex.cst.math.kurino.Game.Turtle;

import java.awt.Color;
import java.awt.Graphics;

public class TurtleGraphics extends turtle {
	/**
	 * Index bits 2,1,0 select red, green, blue at 255; index 0 is black and 7 is white.
	 */
	static Color colorTable[]=new Color[COLORMAX];
	static {
		for(int i=0; i<colorTable.length;i++)
		{
			int r=(i&0x4)==0x4?255:0;
			int g=(i&0x2)==0x2?255:0;
			int b=(i&0x1)==0x1?255:0;
			colorTable[i]=new Color(r,g,b);
		}
	}

	Color getColorCode() {
		return colorTable[getColor()];
	}
	
	void pset(Graphics g, int x, int y) {
		int w=getSize();
		g.setColor(getColorCode()); //現在の色で設定する。
		g.fillRect(x,y,w,w); // 一点の描画
	}	

	
	// backupサポート
	turtle back;

	/**
	 * back keeps a snapshot of the starting state for the % fields in drawString.
	 */
	TurtleGraphics() {
		super();
		back=new turtle();
	}
	
	TurtleGraphics(TurtleGraphics t) {
		super(t);
		back=new turtle(t);
	}
	
	public void jump(int d) {
		forward(d);
	}
	
	public void jump() {
		jump(1);
	}

	public void walk(Graphics g) {
		// Plots a width-by-width square at the current position before moving one step.
		pset(g,posX,posY);
		forward();
	}

	public void drawString(Graphics g,String s) {
		StringBuffer sb=new StringBuffer("");
		char cd[]=new char[1];

		for(int i=0;i<s.length();i++){
			String o=null;
			switch(cd[0]=s.charAt(i)){
			case '\\':
				// A backslash before 'n' gives a newline; any other character is kept as it is,
				// dropping the backslash. A backslash at the end is kept.
				if(i+1<s.length()) switch(cd[0]=s.charAt(++i)){
				case 'n':cd[0]='\n';
				}
				break;
			case '%':
				// "%%" outputs one '%'; an unknown letter after '%' leaves the '%' and reprocesses
				// the letter next. A '%' at the end is kept.
				if(i+1<s.length()) switch(s.charAt(++i)){
				case '%': break;
				// Values come from back, the state captured when this turtle was made, not the
				// current state.
				case 'X': o=new Integer(back.posX).toString();break;
				case 'Y': o=new Integer(back.posY).toString();break;
				case 'D': o=new Integer(back.dir).toString();break;
				case 'Z': o=new Integer(back.regZ).toString();break;
				case 'W': o=new Integer(back.width).toString();break;
				case 'C': o=new Integer(back.color).toString();break;
				case 'A': o=new Integer(back.regA).toString();break;
				case 'B': o=new Integer(back.regB).toString();break;
				default: --i;break;
				}
				break;
			}
			if(o==null) { o=new String(cd); }
			sb.append(o);
		}
		g.setColor(Color.white);
		// Clears a background box of about 8 pixels per character above the baseline before
		// drawing in black.
		g.fillRect(posX,posY-12,sb.length()*8,16);
		g.setColor(Color.black);
		g.drawString(sb.toString(),posX,posY);
	}
}
