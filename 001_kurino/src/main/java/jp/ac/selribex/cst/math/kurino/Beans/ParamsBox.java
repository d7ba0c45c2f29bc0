/*
 * Lays out a titled panel with one ParamBox for each parameter of a wrapped ParamsModelIF. Names
 * and values, read or written by index or by name, go through the boxes, so a write also refreshes
 * the matching text field. Length and parameter lookup go to the model.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * GUIのためのパラメの入力欄をまとめたクラス
 */
public class ParamsBox extends JPanel implements ParamsModelIF {
	private String name;
	private ParamsModelIF params;
	private ParamBox[] sParamBox;

	/**
	 * Fills the given array with a new box for each model parameter, so the array must already
	 * have the model's length. Each box is added to this panel as it is made.
	 */
	public JPanel toBox(ParamBox[] model, ParamsModelIF pmif) {

		int length = model.length;
		JPanel p =  new JPanel();

		for (int i = 0; i < length; i++)
			add(model[i] = new ParamBox(pmif.getParamAt(i)));
		return p;
	}

	/* ParamsModelIF */

	public int getLength() { return params.getLength(); }
	public ParamModelIF getParamAt(int index) { return params.getParamAt(index); }
	public String getNameAt(int index) { return sParamBox[index].getName(); }
	public int getValueAt(int index) { return sParamBox[index].getValue(); }
	/**
	 * Finds the box whose name equals the given one, and -1 means no box matched.
	 */
	public int getValueAt(String name) { return getValueAt(StringSearch.find(sParamBox, name)); }

	public void setValueAt(int index, int data) { sParamBox[index].setValue(data); }
	public void setValueAt(String name, int data) {
		setValueAt(StringSearch.find(sParamBox, name), data);
	}

	public ParamsBox(String s, ParamsModelIF pmif) {
		super();

		name = s;
		params = pmif;

		// The array is sized before toBox fills it, because every name and value call indexes into
		// it.
		sParamBox = new ParamBox[pmif.getLength()];

		add(new JLabel(s), "North");
		add(toBox(sParamBox, pmif), "Center");
	}
	public ParamsBox(String name, String names[]) {
		this(name, new ParamsModelAdapter(names));
	}

	public static void main(String args[]) {
		String samples[] = {"abc", "efg", "xyz"};

		if (args.length > 0)
			samples = args;

		new SwingMain(new ParamsBox("test",
			new ParamsModelAdapter(samples)));
	}
}
