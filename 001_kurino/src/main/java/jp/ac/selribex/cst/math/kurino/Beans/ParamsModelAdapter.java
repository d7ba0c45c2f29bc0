/*
 * Holds a fixed array of parameter models and answers each ParamsModelIF call by index, or by name
 * through a linear search of the models' names.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

public class ParamsModelAdapter implements ParamsModelIF {

	private int length;
	private ParamModelIF[] params;

	public ParamsModelAdapter(String[] names) {

		length = names.length;
		params = new ParamModelIF[length];

		for (int i = 0; i < length; i++)
			params[i] = new ParamModelAdapter(names[i]);
	}
	/**
	 * Keeps the caller's array itself, so the caller and this adapter share the same parameter
	 * objects.
	 */
	public ParamsModelAdapter(ParamModelIF[] pifs) {

		length = pifs.length;
		params = pifs;
	}
	public int getLength() { return length; }
	public String getNameAt(int index) { return params[index].getName(); }
	public ParamModelIF getParamAt(int index) { return params[index]; }
	public int getValueAt(int index) { return params[index].getValue(); }
	public int getValueAt(String name) { return getValueAt(StringSearch.find(params, name)); }
	public void setValueAt(int index, int data) { params[index].setValue(data); }
	public void setValueAt(String name, int data) {
		setValueAt(StringSearch.find(params, name), data);
	}
}
