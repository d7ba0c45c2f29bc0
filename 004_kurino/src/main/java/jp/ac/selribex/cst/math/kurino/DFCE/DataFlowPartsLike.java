/*
 * Base for the drawable parts: a centre, a shape type, a half-size, an optional value string and a
 * startable flag. The static paint draws the outline of each shape type around the centre, and
 * inner does the matching hit test. A non-null value means the part holds a token: setable is then
 * false, and paint shows the part in yellow.
 */
package jp.ac.selribex.cst.math.kurino.DFCE;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

public class DataFlowPartsLike implements Serializable
{
	static final long serialVersionUID = 1323002599794234307L;
	final static int POINT = 0;
	final static int CIRCLE = 1;
	final static int RHOMB = 2;
	final static int SQUARE = 3;
	final static int LINE_H = 4;
	final static int LINE_V = 5;
	final static int LINE_S = 6;
	final static int LINE_B = 7;
	final static int CIRCLE_S = 8;
	final static int RECT = 9;
	final static int TRIANGLE_U = 10;
	final static int TRIANGLE_L = 11;
	final static int TRIANGLE_D = 12;
	final static int TRIANGLE_R = 13;
	
	/**
	 * Shifts the text left by 4 pixels per character to roughly centre it; the name "inc" starts
	 * at px-12, with the baseline at py+4.
	 */
	public static void paint(Graphics g, int px, int py, String name) {
		if(name != null) {
			g.drawString(name, px - 4 * name.length(), py + 4);
		}
	}
	/**
	 * size is a half-extent, so shapes span 2*size; types with no case draw nothing.
	 */
	public static void paint(Graphics g, int px, int py, int type, int size)
	{
		switch(type)
		{
			case POINT:
				break;
			case CIRCLE:
				g.drawOval(px - size, py - size, size * 2, size * 2);
				break;
			case RHOMB:
				g.drawLine(px + size, py, px, py + size);
				g.drawLine(px, py + size, px - size, py);
				g.drawLine(px - size, py, px, py - size);
				g.drawLine(px, py - size, px + size, py);
				break;
			case SQUARE:
				g.drawRect(px - size, py - size, size * 2, size * 2);
				break;
			case LINE_H:
				g.drawLine(px - size, py, px + size, py);
				break;
			case LINE_V:
				g.drawLine(px, py - size, px, py + size);
				break;
			case LINE_S:
				g.drawLine(px - size, py + size, px + size, py - size);
				break;
			case LINE_B:
				g.drawLine(px - size, py - size, px + size, py + size);
				break;
			case CIRCLE_S:
				// Draws a circle of half the radius, so size 5 gives a radius of 2 through integer
				// division.
				paint(g, px, py, CIRCLE, size / 2);
			    break;
			case RECT:
		        // A box three times as wide as it is tall, 6*size by 2*size.
		        g.drawRect(px - size * 3, py - size, size * 6, size * 2);
		        break;
			case TRIANGLE_U:
				// Each triangle has its base size/2 from the centre on one side and its tip size
				// away on the other.
				g.drawLine(px - size, py + size / 2, px + size, py + size / 2);
				g.drawLine(px - size, py + size / 2, px, py - size);
				g.drawLine(px + size, py + size / 2, px, py - size);
				break;
			case TRIANGLE_L:
				g.drawLine(px - size / 2, py - size, px - size / 2, py + size);
				g.drawLine(px - size / 2, py - size, px + size, py);
				g.drawLine(px - size / 2, py + size, px + size, py);
				break;
			case TRIANGLE_D:
				g.drawLine(px - size, py - size / 2, px + size, py - size / 2);
				g.drawLine(px - size, py - size / 2, px, py + size);
				g.drawLine(px + size, py - size / 2, px, py + size);
			    break;
			case TRIANGLE_R:
				g.drawLine(px + size / 2, py - size, px + size / 2, py + size);
				g.drawLine(px + size / 2, py - size, px - size, py);
				g.drawLine(px + size / 2, py + size, px - size, py);
			    break;
		}
	}
	int px,py,type,size;
	boolean startable = false;
	String value = null;
	public boolean setable() {return value == null;}
	public void setValue(String value) {this.value = value;}
	public void unsetValue() {this.value = null;}
	public String getValue() {return value;}
	public void setStartable(boolean startable) {this.startable = startable;}
	public boolean getStartable() {return startable;}
	public boolean isStartable() {return getStartable();}
	public int getType() {return type;}
	public void setType(int type) {this.type = type;}
	public int getX() {return px;}
	public void setX(int px) {this.px = px;}
	public int getY() {return py;}
	public void setY(int py) {this.py = py;}
	/**
	 * Goes through move so that overrides, such as the one in DataFlowPartsAdapter that also moves
	 * terminals, still apply.
	 */
	public void shift(int dx, int dy) {move(px + dx, py + dy);}
	public void move(int px, int py) {setX(px); setY(py);}
	/**
	 * Default part is a circle of size 10 at (100,100).
	 */
	public DataFlowPartsLike()
	{
		this(100, 100, CIRCLE, 10);
	}
	public DataFlowPartsLike(int px, int py, int type, int size)
	{
		this.px = px;
		this.py = py;
		this.type = type;
		this.size = size;
	}
	public boolean inner(int px, int py) {
		return inner(px, py, size);
	}
	public void paint(Graphics g, int type) {
		paint(g, px, py, type, size);
	}
	public void paint(Graphics g) {
		// A held value turns the colour yellow for this part only; the colour before it is then
		// set back on g.
		Color color = g.getColor();
		if(value != null) g.setColor(Color.yellow);
		paint(g, px, py, type, size);
		g.setColor(color);
	}
	public void paint(Graphics g, String name) {
		paint(g, px, py, name);
	}
	/**
	 * Uses absolute offsets, so each test is symmetric about the centre; all comparisons are
	 * strict, so points on the edge are outside.
	 */
	public boolean inner(int px, int py, int distance)
	{
		boolean in = false;
		int dx = Math.abs(px - this.px);
		int dy = Math.abs(py - this.py);
		
		switch(type)
		{
			// A POINT can never be hit.
			case POINT:
				break;
			case CIRCLE:
			case CIRCLE_S:
				in = (dx * dx + dy * dy < distance * distance);
				break;
			case RHOMB:
				in = (dx + dy < distance);
				break;
			case SQUARE:
				in = (dx < distance && dy < distance);
				break;
			case RECT:
				in = (dx < distance * 3 && dy < distance);
				break;
			default:
				in = (dx * dx + dy * dy < distance * distance);
				break;
		}
		return in;
	}
}
