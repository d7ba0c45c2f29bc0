/*
 * A fixed-length set of named switches, also settable by index or name.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

/**
 * スイッチの集まりの抽象
 */
public interface SwitchsModelIF extends FlagsModelIF {

	int getLength();
	String getNameAt(int index);
	void setValueAt(int index, boolean data);
	void setValueAt(String name, boolean data);
}
