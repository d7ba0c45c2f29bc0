/*
 * A named switch whose boolean value can be read and set.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

/**
 * スイッチの抽象
 */
public interface SwitchModelIF extends StringTupleIF {

	boolean getValue();
	void setValue(boolean valid);
}
