/*
 * Holds a fixed array of switch models, answers SwitchsModelIF calls by index or by name, and
 * packs the switch values into the bits of one int.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

/**
 * GUIのためのスイッチのまとまりのクラス
 */
public class SwitchsModelAdapter implements SwitchsModelIF {

	private int length;
	private SwitchModelIF[] switchs;

	public SwitchsModelAdapter(String[] names) {

		length = names.length;
		switchs = new SwitchModelIF[length];

		for (int i = 0; i < length; i++)
			switchs[i] = new SwitchModelAdapter(names[i]);
	}
	public SwitchsModelAdapter(SwitchModelIF[] switchs) {

		length = switchs.length;
		this.switchs = switchs;
	}
	public int getLength() { return length; }
	public String getNameAt(int index) { return switchs[index].getName(); }
	public SwitchModelIF getSwitchAt(int index) { return switchs[index]; }
	public boolean getValueAt(int index) { return switchs[index].getValue(); }
	public boolean getValueAt(String name) { return getValueAt(StringSearch.find(switchs, name)); }
	public void setValueAt(int index, boolean data) { switchs[index].setValue(data); }
	public void setValueAt(String name, boolean data) {
		setValueAt(StringSearch.find(switchs, name), data);
	}
	/**
	 * Switch i sets bit i, so the values true, false, true give 0b101, which is 5. From index 32
	 * on the shifted bit is zero, so only the first 32 switches count.
	 */
	public int pack() {

		int bit = 0x01;
		int data = 0x00;
		
		for (int i = 0; i < length; i++) {
			if (switchs[i].getValue())
				data |= bit;
			bit <<= 1;
		}
		return data;
	}
	/**
	 * The inverse of pack: with data 5 and three switches, switches 0 and 2 become true and switch
	 * 1 becomes false.
	 */
	public void unpack(int data) {

		int bit = 0x01;

		for (int i = 0; i < length; i++) {
			switchs[i].setValue((data & bit) != 0);
			bit <<= 1;
		}
	}
}
