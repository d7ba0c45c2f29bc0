/*
 * Collects program lines, sending definition lines to defines and the others to cmds, and replays
 * them all through one TurtleCPU on every paint. saveData writes the definitions first, then the
 * program lines under a '#' header.
 */
package jp.ac.selribex.cst.math.kurino.Game.Turtle;

import java.awt.Canvas;
import java.awt.Graphics;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

class TurtleCanvas extends Canvas implements LineAppendable {
	DefineTurtleProgram defines=new DefineTurtleProgram();
  TurtleCPU tc;
	Vector cmds; // 実行中のプログラムの行の配列
  String initProg;

	boolean isEmpty() {
		return cmds==null || cmds.isEmpty();
	}
	
	void addProgram(String cmd) {
		if(cmd!=null) {
			if(DefineTurtleProgram.isDefineLine(cmd))
				defines.setDefine(cmd);
			else
				cmds.addElement(cmd);
		}
	}
	void clearProgram() {
		cmds=new Vector();
	}

	TurtleCanvas(String ipro) {
    tc=new TurtleCPU(defines);
		clearProgram();
    initProg=ipro;
	}
	
	public void paint(Graphics g) {
		// Centers the turtle, faces it north, sets width 1 and black, and clears A and B; "a$"
		// then sets Z to A, which is now 0.
		tc.exec(g,"cnpia$");//初期化動作
    tc.exec(g,initProg); // プログラムパラメータで指定された起動用プログラム
		Enumeration en=cmds.elements();
		while(en.hasMoreElements()){
			String cmd=(String)en.nextElement();
			tc.exec(g,cmd);
		}
		// The braces restore the turtle state after the demo.
		tc.exec(g,"{p4~i6<6+d&(<<--)2tam2(5tbmt)4tam6t}");//デモ実行
	}

  public void saveProgram(PrintWriter fd) {
    Enumeration e=cmds.elements();
    fd.println("#\n#\tProgram\n#\n");
    while(e.hasMoreElements()) {
      fd.println((String)e.nextElement());
    }
    fd.println();
  }

  public void saveData(PrintWriter fd) {
    defines.saveDefines(fd);
    saveProgram(fd);
  }

  public void append(String line) {
    addProgram(line);
  }
}
