/*
 * Connecting wire between a source terminal and a destination terminal that carries one value with
 * a visible delay. setValue starts a countdown sized to the wire's length. Each action call then
 * moves the value one step until it is written into the destination. paint draws the value as a
 * dot that travels from the source end toward the destination.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.awt.Graphics;
import java.util.Vector;

/**
 * Parts : 連結線
 */
public class DataFlowJoin extends DataFlowPartsLike implements DataFlowParts {
    static final long serialVersionUID = -3484399849461296823L;
    static final int MAX_SEP = 5;

    DataFlowTerminal from = null;	// 発信元データ端子
    DataFlowTerminal to   = null;	// 着信先データ端子
    /**
     * Number of action steps left before delivery. It is 0 when the wire is idle.
     */
    int countDown = 0;
    int maxSep = MAX_SEP;

    public void setFrom(DataFlowTerminal from) { this.from = from; }
    public DataFlowTerminal getFrom() { return from; }
    public void setTo(DataFlowTerminal to) { this.to = to; }
    public DataFlowTerminal getTo() { return to; }

    /** connect to the terminal  */
    public void connectTo(DataFlowTerminal terminal) {
	if (terminal != null)
	    terminal.connect(this);
	to = terminal;
    }

    /** コンストラクタ(デフォルト) */
    public DataFlowJoin() {
	// A default wire has no ends yet, and it starts at (100,100).
	super(100, 100, POINT, 0);
	from = null;
	to = null;
    }

    /** コンストラクタ */
    public DataFlowJoin(DataFlowTerminal from) {
	super(from.getX(), from.getY(), POINT, 0);
	from.connect(this);
	this.from = from;
	to = null;
    }

    /**
     * The dot is drawn at countDown/maxSep of the way from (x1,y1) back toward (x0,y0). It is at
     * the start point right after setValue and reaches the end as countDown falls to 0. The
     * value's text is drawn 15 pixels right of the dot and 15 pixels above it.
     */
    void line(Graphics g, int x0, int y0, int x1, int y1)
    {
	g.drawLine(x0, y0, x1, y1);

	if (countDown > 0) {
	    paint(g, x1+(x0-x1)*countDown/maxSep,
		  y1+(y0-y1)*countDown/maxSep, CIRCLE, 5);
	    paint(g, x1+(x0-x1)*countDown/maxSep+15,
		  y1+(y0-y1)*countDown/maxSep-15,
		  getValue());
	}
    }

    /** 描画(座標フリーなもの) */
    public void paint(Graphics g) {
	if (from != null) {
	    if (to == null)
		line(g, px, py, from.getX(), from.getY());
	    else
		line(g, from.getX(), from.getY(), to.getX(), to.getY());
	}
    }

    public void paint(Graphics gr, DataFlowTerminal to) {
	// The wire is drawn only when the terminal given is its own source end.
	if (to == from)
	    paint(gr);
    }

    /** unconnect */
    public void unConnect() {
	if (from != null) {
	    DataFlowTerminal tmp = from;
	    // The field is cleared before the terminal's unConnect runs, so if that call comes back
	    // into this wire it finds the end already released.
	    from = null;
	    tmp.unConnect();
	}
	if (to != null) {
	    DataFlowTerminal tmp = to;
	    to = null;
	    tmp.unConnect();
	}
    }
    /** set value */
    public void setValue(String value) { // override
	super.setValue(value);
	// Both ends must be set at this point. For a span of 100 pixels across and 30 down,
	// max(100,30)/10 + 1 gives 11 steps.
	countDown = maxSep =
	  1 + Math.max(Math.abs(from.getX()-to.getX()),
		       Math.abs(from.getY()-to.getY())) / 10;
    }
    /** action */
    public Vector action() {
	Vector result = new Vector();
	// The old count is tested. With countDown 11, the first 11 calls return the wire itself and
	// leave the count at 0. The twelfth call writes the value into the destination and returns
	// that terminal as the next thing to act on.
	if (countDown-- > 0)
	    result.add(this);
	else {
	    to.setValue(getValue());
	    unsetValue();
	    result.add(to);
	}
	return result;
    }

    /** return itself if (x, y) is on me.  */
    public DataFlowParts checkIt(int x, int y) {
	if (inner(x, y))
	    return this;
	else
	    return null;
    }

    /** clean */
    public void clean() {
	unsetValue();
	countDown = 0;
    }

    /** return true if actionable.  */
    public boolean actionable() { // override
	// The wire can always step while more than one step remains. Otherwise it needs a destination
	// that can accept the value, or no destination at all.
	return (countDown > 1) || (to == null) || to.setable();
    }

}
