/*
 * A small circle of radius RADIUS that serves as either the input or the output of a parent
 * container and may be linked to one DataFlowJoin. An input terminal is always actionable and
 * reports its parent as the part it affects. An output terminal moves its value into the join, but
 * only while the join can accept it.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.awt.Graphics;
import java.util.Vector;

// 端子
public class DataFlowTerminal extends DataFlowPartsLike implements DataFlowParts{
	static final long serialVersionUID = 2397859637380325179L;
	static final int RADIUS=5;
	static final int IN =0;
	static final int OUT=1;
	DataFlowJoin join=null;
	/**
	 * Holds IN or OUT; any other value draws no mark, and actionable then returns false.
	 */
	int io;
	DataFlowPartsContiner parent=null;
	public DataFlowJoin getJoin() { return join; }
	public void setJoin(DataFlowJoin join) { this.join = join; }
	public int  getIO() { return io; }
	public void setIO(int io) { this.io = io; }
	public DataFlowPartsContiner getParent() { return parent; }
	public void setParent(DataFlowPartsContiner parent) { this.parent = parent; }
	// 結合解除
	public void unConnect() {
		if (join != null) {
			// Clears join before calling oj.unConnect, so any call back into this method sees null
			// and returns at once.
			DataFlowJoin oj=join;
			this.join=null;
			oj.unConnect();
		}
	}
	// 結合に結合する
	public void connect(DataFlowJoin join) {
		// Drops any current link first, so a terminal is never attached to two joins.
		unConnect();
		this.join=join;
	}
	// 作成
	public DataFlowTerminal() {this(0,0,IN,null);}
	public DataFlowTerminal(int x, int y, int io, DataFlowPartsContiner parent) {
		super(x,y,CIRCLE,RADIUS);
		this.io=io;
		this.parent=parent;
	}
	// 各パーツごとの個別処理

	// 自分をグラフィクス g に書く
	// join があれば join も描く
	public void paint(Graphics g) {
		super.paint(g);
		switch(io) {
			case IN : 
				// An input gets a half-size inner circle; an output gets a plus sign made of a
				// horizontal and a vertical line.
				super.paint(g,CIRCLE_S);
				break;
			case OUT: 
				super.paint(g,LINE_H);
				super.paint(g,LINE_V);
				break;
		}
		if (join != null) {
			join.paint(g,this);
		}
	}

	// 自分が行動できるか判断
	public boolean actionable() {
		switch(io) {
			case IN : 
				return true;  // いつでも OK
			case OUT: 
				if (join == null) return true; // 接続がないなら OK
				// An output waits while its join still holds a value, because setable is true only
				// when the value is null.
				return join.setable(); // 設定可能かどうかで判定
		}
		return false; // 多分ここには来ないはずだが ...
	}

	// 自分の管理しているオブジェクトで、行動する
	// 行動の記録として、影響の出るオブジェクトのリストを返す
	public Vector action() {
		Vector v=new Vector();
		switch (io) {
			case IN:
					// 接続されているオブジェクト(親)をリストに
					v.add(parent);
				break;
			case OUT:
					if (join != null){
						// Moves the value rather than copying it: the join receives it and this
						// terminal is left empty.
						join.setValue(getValue());
						this.unsetValue();
						v.add(join);
					}
				break;
		}
		return v;
	}
	// お前か？ そうなら自分を返す
	public DataFlowParts checkIt(int x,int y) {
		if (inner(x,y)) {
			return this;
		}
		return null;
	}
	// 初期状態に戻す
	public void clean() {
		unsetValue();
		if (join!=null)join.clean();
	}
}
