/*
 * Holds one named on/off switch that starts off; setValue stores whatever boolean it gets and
 * getValue returns it.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

/**
 * スイッチの実装: 名前と状態(最初は off)を持つ
 */
public class SwitchModelAdapter implements SwitchModelIF {

	private String name;
	private boolean value = false;

	public SwitchModelAdapter(String name) {

		this.name = name;
	}
	public String getName() { return name; }
	public boolean getValue() { return value; }
	public void setValue(boolean valid) { value = valid; }
}
