/*
 * A named parameter holding one int that can be read and replaced.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

/**
 * パラメの抽象
 */

public interface ParamModelIF extends StringTupleIF {

	int getValue();
	void setValue(int newValue);
}
