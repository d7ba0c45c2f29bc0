/*
 * Shows a labelled text field bound to a ParamModelIF and forwards the model's getters and setter
 * to it. Pressing Enter parses the field's leading digits, falls back to the current value when
 * none parse, and writes the result through setValue. setValue updates the model and then
 * refreshes the text, so invalid input snaps back to the stored number.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ParamBox extends JPanel
			implements ParamModelIF, ActionListener {
	/////// フィールド ///////
	private ParamModelIF paramModel;
	private JTextField textField;

	private void updateText() {
		textField.setText("" + paramModel.getValue());
	}

	/////// ParamModelIFメソッド (adapter) ///////
	public String getName() { return paramModel.getName(); }
	public int getValue() { return paramModel.getValue(); }
	public void setValue(int i) {
		paramModel.setValue(i);
		updateText();
	}
	/////// コンストラクタ ///////
	public ParamBox(ParamModelIF modelIF) {
		paramModel = modelIF;
		String name = modelIF.getName();
		JLabel label = new JLabel(name);
		add(label);
		// Field width in columns equals the name's length, for example 5 for "param".
		textField = new JTextField(name.length());
		updateText();
		add(textField);
		textField.addActionListener(this);
	}

	/////// リスナ(ActionListener) ///////
	public void actionPerformed(ActionEvent e) {
		setValue(ParseInt.parseInt(textField.getText(), getValue()));
	}

	/////// test ///////
	public static void main(String args[]) {
		new SwingMain(new ParamBox(new ParamModelAdapter("param")));
	}
}
