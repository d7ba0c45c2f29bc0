/*
 * Interprets a turtle program string one character at a time, drawing through the current
 * TurtleGraphics in tg. Prefix characters before a command build a repeat count or a condition.
 * Brackets recurse into exec for their body and then use skipBlock to jump past the closer. Braces
 * save the turtle with push and restore it with pop, so only register Z leaks out. Letters that
 * are not built in run their definition from defines.
 */
package jp.ac.selribex.cst.math.kurino.Game.Turtle;

import java.awt.Graphics;
import java.util.Vector;

// tuu亀のCPU
public class TurtleCPU {
	static final String VERSION="Turtle Graphics for Java Ver 0.04 (2000/06/20)";
  // 対応する閉包を表す文字列
  static final String BLOCK="(){}";

	TurtleGraphics tg;
	DefineTurtleProgram defines;
	
	//tuu亀の状態を保存するためのスタック
	Vector stack;
	//亀の状態を保存
	void push () {
		// The saved object stays untouched and a copy becomes the working turtle; the copy's back
		// field holds the state at entry.
		stack.addElement(tg);
		tg=new TurtleGraphics(tg);
	}
	//亀の状態を復元
	void pop () {
		// Popping an empty stack does nothing, so an unmatched '}' leaves the turtle as it is.
		if(stack.size()>0) {
			tg=(TurtleGraphics)stack.lastElement();
			stack.removeElement(tg);
		}
	}
  // pos番目の文字から、開き括弧oに対応する
  // 閉じ括弧の次の位置を探す。
  int skipBlock(String cmd,int pos,char o){
    // Only '(' and '{' are passed, and each closer sits at the next index of BLOCK. d starts at 1
    // because pos is already past the opener: for "(m)t" with pos 1 the result is 3, the 't'.
    // Quoted text is skipped, so its brackets are not counted, and an unmatched opener gives
    // cmd.length().
    int bi=BLOCK.indexOf(o);
    if(bi>=0) {
      char c = BLOCK.charAt(bi+1); // 対応する閉じ括弧
      // 開き括弧と閉じ括弧の数の差
      int d=1; 
             // 開き括弧が現れるたびにカウントをしたあと、
             // 閉じ括弧が現れるまで読み飛ばす。
      for(;pos<cmd.length() && d>0; pos++) {
        char ch=cmd.charAt(pos);
        if(ch=='"') {
          pos=ProgramText.skip(cmd,pos+1);
        }
        else if(ch==o) {
          d++;
        }
        else if(ch==c){
          d--;
        }
      }
    }
    return pos;
  }
  // プログラムcmdのcmdptr番目から1文字ずつ読み取って実行
  void exec(Graphics g,String cmd,int cmdptr) {
    char c;      /* 一時利用文字 */
    int  e;      /* 一時利用数値 */
    int  v;      /* 変数の入れとか一時利用数値 */
    int lp;      /* 繰り返し回数 */
		int sign;
		sign=0;
		// sign persists across commands: after a '?', '!' or '&' decision it is 2 or -2, and a
		// later ':' turns it into the opposite decision. For example, "5?m:t" walks once and turns
		// zero times.
		for(;cmdptr<cmd.length();) {
			c=cmd.charAt(cmdptr++);
			v=1;
			lp=1;
			// 加工子
			for(;;){
				if("0123456789abdrxyz?!:&".indexOf(c)<0)break;
				switch(c)
				{
				case '0':	case '1':	case '2':	case '3':
				case '4':	case '5':	case '6':	case '7':	case '8':  case '9':
					for(v=c-'0';cmdptr<cmd.length();cmdptr++){
						//数値が連続する場合は左から演算する '598'=((5*10+9)*10+8)
						c=cmd.charAt(cmdptr);
						if("0123456789".indexOf(c)<0)	break;
						v=v*10+c-'0';
					}
					break;
				case 'a':v=tg.getA(); break;
				case 'b':v=tg.getB(); break;
				case 'd':v=tg.getDir(); break;
				case 'r':v=tg.rand(); break;
				case 'x':v=tg.getX(); break;
				case 'y':v=tg.getY(); break;
				case 'z':v=tg.getZ(); break;
				// '?' gives a count of 1 if the count so far is positive and 0 otherwise; '!'
				// inverts that, and '&' tests for an odd count instead.
				case '?':
				case '!':
					sign=lp>0?1:-1;
					if(c=='!') sign=-sign;
					break;
				case '&':
					sign=(lp&1)*2-1; break;
				case ':':
					sign=-sign>>1;
					break;
				}
				switch(sign){
				case  1:
				case -1:
					lp=sign==1?1:0;
					sign<<=1;
					break;
				// Each number or register value multiplies the count, so "3am" walks 3*A times; a
				// count of 0 skips the command.
				default: lp *= v; break;
				}
				if(cmdptr>=cmd.length()) {
					c='\0';break;
				}
				c=cmd.charAt(cmdptr++);
			}
			// compound command
			switch(c) {
      case '\0':
        break;
      case '"':
        e=ProgramText.skip(cmd,cmdptr)-cmdptr;
        if(e>0) {
          char s[]=new char[e];
          ProgramText.get(s,0,cmd,cmdptr,e);
          tg.drawString(g,new String(s));
        }
        cmdptr+=e+1;
        break;

      case '(':
        for(e=0;e<lp;e++)
          exec(g,cmd,cmdptr);
        // Each run of the body returns at its ')', so skipBlock then moves past it; a count of 0
        // only skips the body.
        cmdptr=skipBlock(cmd,cmdptr,'(');
        break;
			case '{':
				// Each run saves the turtle, and its '}' restores it.
				for(e=0;e<lp;e++) {
					push();
					exec(g,cmd,cmdptr);
				}
				cmdptr=skipBlock(cmd,cmdptr,'{');
				break;
			case '}':
				// Z is read before pop restores the saved turtle and is written back afterwards;
				// control then falls through to return like ')'.
				e=tg.getZ();
				pop();
				tg.setZ(e);
			case ')':
				return;
			case 'i':	tg.clear(); break;
			case 'n':	tg.north(); break;
			case 'm':
				for(e=0;e<lp;e++)
					tg.walk(g);
				break;
			case 'j':	tg.jump(lp); break;
			case 't':	tg.turn(lp); break;
			case 'c':	tg.center(); break;
			case 'p':	tg.min();	tg.black();	break;
			case '^':	tg.enlarge(lp); break;
			case '~':	tg.change(lp); break;
			case '<':	tg.incB(lp); break;
			case '>':	tg.decB(lp); break;
			case '+':	tg.incA(lp); break;
			case '-':	tg.decA(lp); break;
			case '$':	tg.setZ(lp); break;
			case 'v':	tg.drawString(g,VERSION); break;
			default:
				if(defines.isDefine(c)) {
					String def=defines.getDefine(c);
					for(e=0;e<lp;e++)
						exec(g,def);
				}
			}
			
		}
	}		

  void exec(Graphics g,String cmd) {
    if(cmd!=null) {
      if(!defines.isDefineLine(cmd))
        exec(g,cmd,0);
    }
  }
		
	TurtleCPU(DefineTurtleProgram defines) {
		this.defines=defines;
		tg=new TurtleGraphics();
		stack=new Vector();
	}
}
