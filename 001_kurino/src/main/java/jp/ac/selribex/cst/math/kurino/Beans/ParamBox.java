/*
 * Shows one integer parameter as a label and a text field, and keeps the two in step. Reads go
 * straight to the model. Each write goes to the model and then rewrites the field from it, and
 * pressing Enter parses the text and writes it back the same way.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * GUIのためのパラメの入力欄のクラス
 */
public class ParamBox extends JPanel implements ParamModelIF, ActionListener {
	private ParamModelIF paramModel;
	private JTextField aJTextField;

	private void updateText() {
		aJTextField.setText("" + paramModel.getValue());
	}
	public String getName() { return paramModel.getName(); }
	public int getValue() { return paramModel.getValue(); }
	public void setValue(int data) {

		paramModel.setValue(data);
		updateText();
	}

	public ParamBox(ParamModelIF model) {

		super();

		paramModel = model;
		String name = model.getName();

		add(new JLabel(name));

		// The field is as many columns wide as the parameter's name is long.
		aJTextField = new JTextField(name.length());
		updateText();
		add(aJTextField);

		aJTextField.addActionListener(this);
	}

	public void actionPerformed(ActionEvent event) {

		// The current value is the fallback, and setValue then rewrites the field: "12x" stores
		// 12, while "abc" leaves the value unchanged and puts the old number back in the field.
		setValue(ParseInt.parseInt(aJTextField.getText(), getValue()));
	}

	public static void main(String args[]) {

		new SwingMain(new ParamBox(new ParamModelAdapter("param")));
	}
}
