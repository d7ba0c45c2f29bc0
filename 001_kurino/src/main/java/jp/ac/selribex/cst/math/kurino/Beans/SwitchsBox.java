/*
 * Shows a titled group of check boxes, one for each switch of a wrapped SwitchsModelIF, and calls
 * sendRepaintEvent whenever any box changes. Names and values come from the boxes, while length,
 * switch lookup and packing come from the model. unpack writes the model first and then brings
 * each box back in line with it.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jp.ac.selribex.cst.math.kurino.Beans.Repaint.RepaintPanel;

/* GUIのためのスイッチの入力欄 */
public class SwitchsBox extends RepaintPanel implements SwitchsModelIF, ItemListener {
	private String name;
	private SwitchsModelIF switchs;
	private SwitchBox sSwitchBox[];

	/**
	 * Fills the array with one box for each model switch, adding each box to this panel. Only then
	 * does it listen on every box, so a click both updates that box's own model and triggers this
	 * panel's repaint.
	 */
	public JPanel toBox(SwitchBox[] model, SwitchsModelIF smif) {

		int length = model.length;
		JPanel p =  new JPanel();

		for (int i = 0; i < length; i++)
			add(model[i] = new SwitchBox(smif.getSwitchAt(i)));
		for (int i = 0; i < length; i++)
		  model[i].addItemListener(this);

		return p;
	}

	/* SwitchsModelIF */

	public int getLength() { return switchs.getLength(); }
	public SwitchModelIF getSwitchAt(int index) { return switchs.getSwitchAt(index); }
	public String getNameAt(int index) { return sSwitchBox[index].getName(); }
	public boolean getValueAt(int index) { return sSwitchBox[index].getValue(); }
	public boolean getValueAt(String name) {
		return getValueAt(StringSearch.find(sSwitchBox, name));
	}

	public void setValueAt(int index, boolean data) { sSwitchBox[index].setValue(data); }
	public void setValueAt(String name, boolean data) {
		setValueAt(StringSearch.find(sSwitchBox, name), data);
	}

	/**
	 * Reads the model directly, which matches the boxes because every box change is written
	 * through to its switch.
	 */
	public int pack() { return switchs.pack(); }
	/**
	 * Changes the model, then sets each check box to its switch's new value.
	 */
	public void unpack(int data) {
		switchs.unpack(data);
		for (int i = 0; i < sSwitchBox.length; i++)
			sSwitchBox[i].setSelected(sSwitchBox[i].getValue());
	}

	/* ItemListener */

	public void itemStateChanged(ItemEvent event) {

		sendRepaintEvent();
	}

	public SwitchsBox(String s, SwitchsModelIF smif) {
		super();

		name = s;
		switchs = smif;

		sSwitchBox = new SwitchBox[smif.getLength()];

		add(new JLabel(s), "North");
		add(toBox(sSwitchBox, smif), "Center");
	}
	public SwitchsBox(String name, String names[]) {
		this(name, new SwitchsModelAdapter(names));
	}
	public static void main(String args[]) {
		String samples[] = {"abc", "efg", "xyz"};

		if (args.length > 0)
			samples = args;

		new SwingMain(new SwitchsBox("test",
			new SwitchsModelAdapter(samples)));
	}
}
