/*
 * Holds one named integer parameter that starts at 0; setValue stores any int it is given.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

/**
 * パラメの実装: 名前と値(最初は 0)を持つ
 */
public class ParamModelAdapter implements ParamModelIF {

	private String name;
	private int value = 0;

	public ParamModelAdapter(String name) {

		this.name = name;
	}
	public String getName() { return name; }
	public int getValue() { return value; }
	public void setValue(int newValue) { value = newValue; }
}
