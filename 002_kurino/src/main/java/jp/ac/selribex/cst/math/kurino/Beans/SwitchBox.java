/*
 * Check box bound to a SwitchModelIF, taking the model's name as its label and the model's value
 * as its initial selection. User clicks reach the model through itemStateChanged. setValue writes
 * the model and then the box; when the selection really changes, setSelected fires an item event,
 * so the model receives the same value a second time.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

public class SwitchBox extends JCheckBox
			implements SwitchModelIF, ItemListener {
	/////// フィールド ///////
	private SwitchModelIF switchModel;

	/////// SwitchModelIFメソッド (adapter) ///////
	public String getName() { return switchModel.getName(); }
	public boolean getValue() { return switchModel.getValue(); }
	public void setValue(boolean b) {
		switchModel.setValue(b);
		setSelected(b);
	}
	/////// コンストラクタ ///////
	public SwitchBox(SwitchModelIF modelIF) {
		super(modelIF.getName(), modelIF.getValue());
		switchModel = modelIF;
		addItemListener(this);
	}

	/////// リスナ(ItemListener) ///////
	public void itemStateChanged(ItemEvent e) {
		switch (e.getStateChange()) {
		case ItemEvent.SELECTED:
			switchModel.setValue(true);
			break;
		case ItemEvent.DESELECTED:
			switchModel.setValue(false);
			break;
		}
	}

	/////// test ///////
	public static void main(String args[]) {
		new SwingMain(new SwitchBox(new SwitchModelAdapter("switch")));
	}
}
