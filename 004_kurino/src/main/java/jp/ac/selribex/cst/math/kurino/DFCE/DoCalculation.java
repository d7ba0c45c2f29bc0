/*
 * Runs a data-flow graph as a FIFO worklist, meant to run on its own thread. The queue starts with
 * the startable parts. A part that is actionable runs, the component repaints, and the parts it
 * returns are appended; otherwise the part goes back to the end. Between steps it sleeps waitTime
 * ms, and it stops when the queue is empty or stopIt is called.
 */
package jp.ac.selribex.cst.math.kurino.DFCE;

import java.util.Vector;

import javax.swing.JComponent;

public class DoCalculation implements Runnable
{
	Vector partsList;
	JComponent comp;
	int waitTime = 10;
	public int getWaitTime() {
		return waitTime;
	}
	public void setWaitTime(int waitTime) {
		this.waitTime = waitTime;
	}
	
	/**
	 * volatile so that a stopIt call from another thread is seen by the loop.
	 */
	volatile boolean runFlag = true;
	public void stopIt() {
		runFlag = false;
	}
	public DoCalculation(Vector partsList, int waitTime, JComponent comp)
	{
		this.partsList = partsList;
		this.waitTime = waitTime;
		this.comp = comp;
	}
	public void run()
	{
		Vector el = new Vector();
		for(int i = 0; i < partsList.size(); i++)
		{
			DataFlowParts dfp = (DataFlowParts)partsList.get(i);
			if(dfp.isStartable()) el.add(dfp);
		}
		while(0 < el.size() && runFlag)
		{
			DataFlowParts dfp = (DataFlowParts)el.firstElement();
			el.remove(dfp);
			if(dfp.actionable())
			{
				Vector rs = dfp.action();
				comp.repaint();
				if(rs != null) {
					for(int i = 0; i < rs.size(); i++)
						el.add(rs.get(i));
					rs = null;
				}
			}
			else el.add(dfp);
			// Exceptions from sleep are ignored, so an interrupt does not end the run.
			try{
				Thread.sleep(waitTime);
			}catch(Exception e){}
		}
	}
}
