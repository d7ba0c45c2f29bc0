/*
 * Shows one named switch as a check box and keeps the box and the model in step both ways. Clicks
 * reach the model through the item listener. setValue writes the model and then the box, and the
 * item event this fires writes the same value again.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * GUIのためのスイッチとして実装する
 */
public class SwitchBox extends JCheckBox implements SwitchModelIF, ItemListener {

	private SwitchModelIF switchModel;

	/* StringTupleIF */

	public String getName() { return switchModel.getName(); }

	/* SwitchModel */

	public boolean getValue() { return switchModel.getValue(); }
	public void setValue(boolean newValue) {

		switchModel.setValue(newValue);
		setSelected(newValue);
	}

	public SwitchBox(SwitchModelIF model) {

		// The box starts with the model's name and value. The listener is added afterwards, so
		// this initial state fires no event.
		super(model.getName(), model.getValue());

		switchModel = model;
		addItemListener(this);
	}

	/* ItemListener */

	public void itemStateChanged(ItemEvent event) {

		switch (event.getStateChange()) {
		case ItemEvent.SELECTED:
			switchModel.setValue(true);
			break;

		case ItemEvent.DESELECTED:
			switchModel.setValue(false);
			break;
		}
	}

	public static void main(String args[]) {

		new SwingMain(new SwitchBox(new SwitchModelAdapter("switch")));
	}
}
