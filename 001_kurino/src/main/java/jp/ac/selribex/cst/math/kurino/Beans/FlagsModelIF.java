/*
 * Boolean flags read by index or name, convertible to and from one int.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

/**
 * フラグを集めた型の抽象
 */
public interface FlagsModelIF {
	boolean getValueAt(int index);
	boolean getValueAt(String name);
	SwitchModelIF getSwitchAt(int index);
	int pack();
	void unpack(int data);
}
