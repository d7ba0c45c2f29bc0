/*
 * Runs a data-flow program: it loads a FIFO queue with every startable part, then repeatedly takes
 * the head of the queue. If that part is actionable, it acts and the parts it reports are queued;
 * if not, it is put back at the end. Each step repaints comp and sleeps waitTime ms, until the
 * queue empties or stopIt clears runFlag.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.util.Vector;

import javax.swing.JComponent;

public class DoCalculation implements Runnable {
	Vector partsList;
	JComponent comp;
	int waitTime=10;
	/**
	 * volatile, so a stopIt call from another thread is seen by the running loop.
	 */
	volatile boolean runFlag=true;
	public int  getWaitTime() { return waitTime; }
	public void setWaitTime(int wt) { this.waitTime = wt; }
	public void stopIt() { this.runFlag = false; }
	public DoCalculation(Vector partsList, int waitTime, JComponent comp) {
		this.partsList=partsList;
		this.waitTime=waitTime;
		this.comp = comp;
	}
	public void run() {
		int i;
		Vector queue=new Vector();
		// 最初に、スタートする端子をキューに入れる
		for (i = 0; i < partsList.size(); i++) {
			DataFlowParts p= (DataFlowParts)partsList.get(i);
			if (p.isStartable()) queue.add(p);
		}
		// スタート端子がなくなるか、終了命令を受けるまで実行
		while (queue.size() > 0 && runFlag) {
			DataFlowParts p=(DataFlowParts)queue.firstElement();
			// 深く考えずに削除
			queue.remove(p);
			if (p.actionable()) {
				// 影響のあるパーツのリストを受け取る
				Vector actionQ=p.action();
				comp.repaint();
				if (actionQ != null) {
					for(i = 0;i < actionQ.size(); i++) {
						queue.add(actionQ.get(i));
					}
					actionQ=null; // 宣言すんだら消しとこ
				}
			} else {
				// なんか下らんからまわしとく
				queue.add(p);
			}
			try {
				Thread.sleep(waitTime);
			} catch (Exception e) {		}
		}
	}
}
