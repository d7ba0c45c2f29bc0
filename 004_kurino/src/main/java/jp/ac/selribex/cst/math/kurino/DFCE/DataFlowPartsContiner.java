/*
 * Contract for parts that own terminals and count the inputs that arrive.
 */
package jp.ac.selribex.cst.math.kurino.DFCE;

public interface DataFlowPartsContiner extends DataFlowParts
{
	boolean countUpQue();
	boolean setable();
}
