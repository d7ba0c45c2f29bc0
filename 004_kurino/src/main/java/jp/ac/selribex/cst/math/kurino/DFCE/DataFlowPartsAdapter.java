/*
 * Holds a part that has up to four terminals, one for each direction index, each placed arm+size
 * away from the part's centre. Moving, hit-testing, painting, disconnecting and cleaning all pass
 * on to every terminal that is present. addTerminal counts the IN terminals in inputMax, and
 * countUpQue counts arrivals against that number. getTerminalValues and clean reset the count.
 * actionTerminals writes one result to every OUT terminal and returns those terminals so the
 * caller can schedule them next.
 */
package jp.ac.selribex.cst.math.kurino.DFCE;

import java.awt.Graphics;
import java.util.Vector;

public class DataFlowPartsAdapter extends DataFlowPartsLike implements DataFlowPartsContiner
{
	static final long serialVersionUID = -841494669129285713L;
	static final int UP = 0;
	static final int LEFT = 1;
	static final int DOWN = 2;
	static final int RIGHT = 3;
	static final int ALL_DIR = 4;
	
	/**
	 * Row i is the unit x/y offset for direction index i; for example, with arm 10 and size 15,
	 * direction 2 puts the terminal at (px, py+25).
	 */
	static final int[][] offTable = {
		{0, -1}, {1, 0}, {0, 1}, {-1, 0}
	};
	
	int arm;
	public void setArm(int arm) {
		this.arm = arm;
	}
	public int getArm() {
		return arm;
	}
	
	String name;
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	DataFlowTerminal[] arms = new DataFlowTerminal[4];
	public DataFlowTerminal[] getArms() {
		return arms;
	}
	public void setArms(DataFlowTerminal[] arms) {
		this.arms = arms;
	}
	int inputMax = 0;
	void setInputMax(int inputMax) {
		this.inputMax = inputMax;
	}
	/**
	 * dir must be 0 to 3 or the array write throws; a terminal already at dir is replaced, while
	 * inputMax is still increased for IN.
	 */
	void addTerminal(int dir, int type) {
		arms[dir] = new DataFlowTerminal(px + offTable[dir][0] * (arm + size), py + offTable[dir][1] * (arm + size), type, this);
		if(type == DataFlowTerminal.IN) inputMax++;
	}
	int inputQue = 0;
	void clearQue() {inputQue = 0;}
	/**
	 * Returns true only on the call that makes the count equal inputMax; with inputMax 2 the calls
	 * give false, then true, then false for a third call until clearQue.
	 */
	public boolean countUpQue() {
		return (++inputQue == inputMax);
	}
	public DataFlowPartsAdapter(int px, int py, int type, int size, int arm, String name) {
		super(px, py, type, size);
		this.arm = arm;
		this.name = name;
	}
	public void move(int px, int py)
	{
		super.move(px, py);
		// Terminals are moved with the same offsets used in addTerminal, so they stay attached to
		// the body.
		for(int i = 0; i < arms.length; i++)
		{
			if(arms[i] != null)
				arms[i].move(px + offTable[i][0] * (arm + size), py + offTable[i][1] * (arm + size));
		}
	}
	/**
	 * The body is tested first, then terminals in index order; the first hit is returned, or null
	 * if nothing contains the point.
	 */
	public DataFlowParts checkIt(int px, int py)
	{
		DataFlowParts find = null;
		if(inner(px, py))
		{
			find = this;
		}
		else
		{
			for(int i = 0; i < arms.length; i++)
			{
				if(arms[i] != null && arms[i].inner(px, py))
				{
					find = arms[i];
					break;
				}
			}
		}
		
		return find;
	}
	public void unConnect() {
		for(int i = 0; i < arms.length; i++)
			if(arms[i] != null) arms[i].unConnect();
	}
	public void paint(Graphics g)
	{
		super.paint(g);
		// The name is drawn last so it sits on top of the body and the terminals.
		for(int i = 0; i < arms.length; i++)
		{
			if(arms[i] != null) arms[i].paint(g);
		}
		super.paint(g, name);
	}
	public boolean actionable() {
		return setableTerminals();
	}
	/**
	 * True only when no IN terminal is empty; a part with no IN terminals counts as ready.
	 */
	public boolean isReadyTerminals() {
		for(int i = 0; i < arms.length; i++)
		{
			if(arms[i] != null && arms[i].getIO() == DataFlowTerminal.IN && arms[i].setable())
				return false;
		}
		return true;
	}
	/**
	 * True when every OUT terminal is empty, so a new result will not overwrite one that has not
	 * been passed on yet.
	 */
	public boolean setableTerminals() {
		for(int i = 0; i < arms.length; i++)
		{
			if(arms[i] != null && arms[i].getIO() == DataFlowTerminal.OUT && !arms[i].setable())
				return false;
		}
		return true;
	}
	public Vector actionTerminals(String value)
	{
		Vector rv = new Vector();
		for(int i = 0; i < arms.length; i++)
		{
			if(arms[i] != null && arms[i].getIO() == DataFlowTerminal.OUT)
			{
				arms[i].setValue(value);
				rv.add(arms[i]);
			}
		}
		return rv;
	}
	/**
	 * Collects IN values in direction order, which may include nulls, and empties each terminal,
	 * so the inputs are used up once read.
	 */
	public Vector getTerminalValues() {
		Vector rv = new Vector();
		for(int i = 0; i < arms.length; i++)
		{
			if(arms[i] != null && arms[i].getIO() == DataFlowTerminal.IN)
			{
				rv.add(arms[i].getValue());
				arms[i].unsetValue();
			}
		}
		clearQue();
		return rv;
	}
	/* getTerminalValue(int dir)
	 * get input value, specified by direction
	 * parameter 	dir 	: directio which wants to get from 
	 */
	public String getTerminalValue(int dir) {
		String rv = null;
		// Returns null both when no terminal exists at dir and when it holds no value.
		if(arms[dir] != null)
		{
			rv = arms[dir].getValue();
			if(rv != null) arms[dir].unsetValue();
		}
		return rv;
	}
	/**
	 * DoCalculation treats a null return as having no successors to schedule.
	 */
	public Vector action()
	{
		return null;
	}
	public void clean() {
		super.unsetValue();
		clearQue();
		for(int i = 0; i < arms.length; i++) {
			if(arms[i] != null) arms[i].clean();
		}
	}
}
