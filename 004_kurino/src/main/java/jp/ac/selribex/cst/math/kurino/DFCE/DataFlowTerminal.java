/*
 * Holds a connection point of a parent part, either IN or OUT, drawn as a circle of radius 5 and
 * linked to at most one join. During a run, an IN terminal hands back its parent for scheduling,
 * and an OUT terminal moves its value into the join and clears itself. Cleaning clears the value
 * and cleans the attached join.
 */
package jp.ac.selribex.cst.math.kurino.DFCE;

import java.awt.Graphics;
import java.util.Vector;

public class DataFlowTerminal extends DataFlowPartsLike implements DataFlowParts
{
	static final long serialVersionUID = 2397859637380325179L;
	final static int RADIUS = 5;
	final static int IN = 0;
	final static int OUT = 1;
	DataFlowJoin join = null;
	public DataFlowJoin getJoin() {
		return join;
	}
	public void setJoin(DataFlowJoin join) {
		this.join = join;
	}
	int io;
	public int getIO() {
		return io;
	}
	public void setIO(int io) {
		this.io = io;
	}
	DataFlowPartsContiner parent = null;
	public DataFlowPartsContiner getParent() {
		return parent;
	}
	public void setParent(DataFlowPartsContiner parent) {
		this.parent = parent;
	}
	public void unConnect() {
		if(join != null) {
			// join is cleared before back.unConnect, so if the join disconnects this terminal in
			// turn, the call finds null and returns instead of recursing.
			DataFlowJoin back = join;
			join = null;
			back.unConnect();
		}
	}
	public void connect(DataFlowJoin join) {
		// Drops any earlier join first, so the terminal keeps only one link.
		unConnect();
		this.join = join;
	}
	public DataFlowTerminal() {this(0, 0, IN, null);}
	public DataFlowTerminal(int px, int py, int io, DataFlowPartsContiner parent) {
		super(px, py, CIRCLE, RADIUS);
		this.io = io;
		this.parent = parent;
	}
	public void paint(Graphics g)
	{
		super.paint(g);
		switch(io)
		{
			case IN:
				// IN is marked with an inner small circle, OUT with a plus sign.
				super.paint(g, CIRCLE_S);
				break;
			case OUT:
				super.paint(g, LINE_H);
				super.paint(g, LINE_V);
				break;
		}
		if(join != null) join.paint(g, this);
	}
	public boolean actionable() {
		boolean rs = false;
		switch(io)
		{
			case IN:
				rs = true;
				break;
			case OUT:
				// An OUT terminal may fire only when it has no join or join.setable() is true.
				rs = (join == null || join.setable());
				break;
		}
		return rs;	
	}
	public Vector action()
	{
		Vector rt = new Vector();
		switch(io)
		{
			case IN:
				rt.add(parent);
				break;
			case OUT:
				// With no join, the value stays on the terminal and an empty vector is returned,
				// so the token goes no further.
				if(join != null) {
					join.setValue(getValue());
					this.unsetValue();
					rt.add(join);
				}
				break;
		}
		return rt;
	} 
	public DataFlowParts checkIt(int px, int py) {
		if(inner(px, py)) return this;
		else return null;
	}
	public void clean() {
		unsetValue();
		if(join != null) join.clean();
	}
}
