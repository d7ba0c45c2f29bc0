/*
 * A fixed-length list of named int parameters, read and written by index or by name.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

/*
 * 複数パラメをまとめるデータ型の抽象
 */

public interface ParamsModelIF {

	int getLength();
	String getNameAt(int index);
	ParamModelIF getParamAt(int index);
	int getValueAt(int index);
	int getValueAt(String name);
	void setValueAt(int index, int newValue);
	void setValueAt(String name, int newValue);
}
