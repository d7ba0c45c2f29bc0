/*
 * Applet holding the current genes, a switch box whose states it exposes as the flags model for
 * its views, and a row of command buttons. initComponents puts the buttons on top, a caller-given
 * view in the center, and parameter boxes, a gene text field and the switch box below; init calls
 * it with one ViewBioGeans. Genes reach selectGeans from a view click, Enter in the text field,
 * New and Open. Save writes the genes as one text line, and Update hands them to a PutZoo.
 */
package jp.ac.selribex.cst.math.kurino.Game.BioMorph;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jp.ac.selribex.cst.math.kurino.Beans.ParamsBox;
import jp.ac.selribex.cst.math.kurino.Beans.Repaint.RepaintPanel;
import jp.ac.selribex.cst.math.kurino.Beans.SwingMain;
import jp.ac.selribex.cst.math.kurino.Beans.SwitchModelIF;
import jp.ac.selribex.cst.math.kurino.Beans.SwitchsBox;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.BioGean;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.BioGeans;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Geans.v001.DrawBioGeans;
import jp.ac.selribex.cst.math.kurino.Game.BioMorph.Zoo.PutZoo;

public class ViewBioHostAdapter extends JApplet implements ViewBioHostIF {
    /**
     * Last genes given to selectGeans; null until the first selection.
     */
    private BioGeans currentGeans;
    /**
     * Built in initComponents; the flag getters, pack and unpack forward to it and need that call
     * to have run.
     */
    private SwitchsBox aSwitchsBox;
    private JButton buttonNew;
    private JButton buttonSave;
    private JButton buttonOpen;
    private JButton buttonQuit;
    private JButton buttonUpdate;
    private JLabel stepLabel;
    private JPanel panelMenu;
    private RepaintPanel panelParam;
    private JTextField geansField;
    /**
     * Last chosen file, used to seed the next dialog; Save sets newfile.gen before its dialog, so
     * the field is set even if that dialog is cancelled.
     */
    private File file = null;
    /**
     * Step passed to DrawBioGeans.setMoveStep; starts at 2, and / and - act only above 1, so they
     * never take it under 1.
     */
    private int moveStep = 2;
    /**
     * Set only by this class's init; stays null when a subclass replaces init.
     */
    private ViewBioGeans vbg;

    private PutZoo aPutZoo = new PutZoo();



    /**
     * Updates the stored genes, the text field and the single view made in init; subclasses
     * redraw their own views.
     */
    public void selectGeans(BioGeans bgs) {
	currentGeans = bgs;
	geansField.setText(currentGeans.toString());
	if (vbg != null) vbg.setGeans(bgs);
    }
    public BioGeans getGeans() {
	return currentGeans;
    }

    /**
     * These forwarders form this host's flags model, so a view built with this host reads the
     * switch states through them.
     */
    public SwitchModelIF getSwitchAt(int index) {
	return aSwitchsBox.getSwitchAt(index);
    }
    public boolean getValueAt(int index) {
	return aSwitchsBox.getValueAt(index);
    }
    public boolean getValueAt(String key) {
	return aSwitchsBox.getValueAt(key);
    }

    public int pack() {
	return aSwitchsBox.pack();
    }
    public void unpack(int status) {
	aSwitchsBox.unpack(status);
    }

    /**
     * Call once: each call adds another body panel to the content pane. Buttons delegate to
     * handler methods, so a subclass can change New by overriding buttonNewActionPerformed.
     */
    protected void initComponents(RepaintPanel view) {
	RepaintPanel panelBody = new RepaintPanel();
	getContentPane().add(panelBody);
	panelBody.setLayout(new BorderLayout());

	panelMenu = new JPanel();
	panelBody.add(panelMenu, BorderLayout.NORTH);

	buttonNew = new JButton("New");
	buttonNew.addActionListener(
	    new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    buttonNewActionPerformed(e);
		}
	    }
	);
	panelMenu.add(buttonNew);

	buttonSave = new JButton("Save");
	buttonSave.addActionListener(
	    new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    buttonSaveActionPerformed(e);
		}
	    }
	);
	panelMenu.add(buttonSave);

	buttonOpen = new JButton("Open");
	buttonOpen.addActionListener(
	    new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    buttonOpenActionPerformed(e);
		}
	    }
	);
	panelMenu.add(buttonOpen);

	buttonQuit = new JButton("Quit");
	buttonQuit.addActionListener(
	    new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    buttonQuitActionPerformed(e);
		}
	    }
	);
	panelMenu.add(buttonQuit);

	buttonUpdate = new JButton("Update");
	buttonUpdate.addActionListener(
	    new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    buttonUpdateActionPerformed(e);
		}
	    }
	);
	panelMenu.add(buttonUpdate);

	JButton buttonMul = new JButton("*");
	buttonMul.addActionListener(
	    new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    buttonMulActionPerformed(e);
		}
	    }
	);
	panelMenu.add(buttonMul);

	JButton buttonDiv = new JButton("/");
	buttonDiv.addActionListener(
	    new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    buttonDivActionPerformed(e);
		}
	    }
	);
	panelMenu.add(buttonDiv);

	JButton buttonAdd = new JButton("+");
	buttonAdd.addActionListener(
	    new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    buttonAddActionPerformed(e);
		}
	    }
	);
	panelMenu.add(buttonAdd);

	JButton buttonSub = new JButton("-");
	buttonSub.addActionListener(
	    new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    buttonSubActionPerformed(e);
		}
	    }
	);
	panelMenu.add(buttonSub);

	stepLabel = new JLabel("Step : " + moveStep);
	panelMenu.add(stepLabel);

	panelBody.add(view, BorderLayout.CENTER);

	panelParam = new RepaintPanel();
	panelBody.add(panelParam, BorderLayout.SOUTH);
	panelParam.setLayout(new GridLayout(0, 1));
	// The two boxes edit the models returned by the static getParam methods of BioGeans and
	// BioGean.
	panelParam.add(
	    new ParamsBox("Mutation Prob", BioGeans.getParam()));
	panelParam.add(
	    new ParamsBox("Gean Prob", BioGean.getParam()));
	panelParam.add(geansField = new JTextField());
	geansField.addActionListener(
	    new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    // Enter parses the field text as a gene string and selects it; selectGeans then writes
		    // the parsed genes' text back.
		    selectGeans(new BioGeans(geansField.getText()));
		}
	    }
	);
	panelParam.add(aSwitchsBox = new BioMorphSwitch("switch"));
    }

    /**
     * Reads only the first line and returns null if the file cannot be opened or the BioGeans
     * constructor throws. An empty file passes null to that constructor. The reader is closed in
     * finally.
     */
    public static BioGeans openFile(File file) {
	BioGeans bgs = null;
	try {
	    FileReader fr = new FileReader(file);
	    BufferedReader br = new BufferedReader(fr);
	    try {
		bgs = new BioGeans(br.readLine());
	    } catch (Exception e2) {
		return bgs;
	    } finally {
		fr.close();
	    }
	} catch (Exception e) {
	}
	return bgs;
    }
    /**
     * Writes toString plus a line break; exceptions are caught and dropped, so it returns normally
     * whether or not the write worked.
     */
    public static void saveFile(File file, BioGeans bgs) {
	try {
	    FileWriter fw = new FileWriter(file);
	    PrintWriter pw = new PrintWriter(fw);
	    try {
		pw.println(bgs.toString());
	    } catch (Exception e2) {
		return;
	    } finally {
		fw.close();
	    }
	} catch (Exception e) {
	}
    }

    private void buttonSaveActionPerformed(java.awt.event.ActionEvent e) {
	JFileChooser jfc = new JFileChooser();
	if (file == null) file = new File("newfile.gen");
	jfc.setSelectedFile(file);
	switch (jfc.showSaveDialog(this)) {
	    case JFileChooser.APPROVE_OPTION:
		file = jfc.getSelectedFile();
		saveFile(file, currentGeans);
	}
    }
    private void buttonOpenActionPerformed(java.awt.event.ActionEvent e) {
	JFileChooser jfc;
	if (file == null) jfc = new JFileChooser();
	else jfc = new JFileChooser(file);
	switch (jfc.showOpenDialog(this)) {
	    case JFileChooser.APPROVE_OPTION:
		file = jfc.getSelectedFile();
		BioGeans bgs = openFile(file);
		// A null result from openFile keeps the current genes.
		if (bgs != null) selectGeans(bgs);
	}
    }
    private void buttonQuitActionPerformed(java.awt.event.ActionEvent e) {
	System.exit(0);
    }

    /**
     * The step goes through a static DrawBioGeans method rather than a view, then the label and
     * applet are refreshed.
     */
    private void stepChanged() {
	DrawBioGeans.setMoveStep(moveStep);
	stepLabel.setText("Step : " + moveStep);
	repaint();
    }
    /**
     * From 2: * gives 4, / gives 2, + gives 3; / from 3 gives 1 by integer division, and at 1 both
     * / and - do nothing.
     */
    private void buttonMulActionPerformed(java.awt.event.ActionEvent e) {
	moveStep *= 2;
	stepChanged();
    }
    private void buttonDivActionPerformed(java.awt.event.ActionEvent e) {
	if (moveStep > 1) {
	    moveStep /= 2;
	    stepChanged();
	}
    }
    private void buttonAddActionPerformed(java.awt.event.ActionEvent e) {
	moveStep++;
	stepChanged();
    }
    private void buttonSubActionPerformed(java.awt.event.ActionEvent e) {
	if (moveStep > 1) {
	    moveStep--;
	    stepChanged();
	}
    }

    /**
     * Builds the view before initComponents and selects only after it, since selectGeans writes
     * the text field; stepChanged then pushes the starting step of 2.
     */
    public void init() {
	RepaintPanel panelView = new RepaintPanel();
	panelView.setLayout(new BorderLayout());
	vbg = new ViewBioGeans(this);
	panelView.add(vbg, BorderLayout.CENTER);
	initComponents(panelView);
	selectGeans(new BioGeans());
	stepChanged();
    }
    /**
     * Only the single view made in init is updated; subclasses with views of their own override
     * this.
     */
    protected void buttonNewActionPerformed(java.awt.event.ActionEvent e) {
	BioGeans bgs = new BioGeans();
	// vbg is null only if this class's init has not run; an error line is printed and the genes
	// are still selected.
	if (vbg == null) {
	    System.err.println("error in buttonNewActionPerformed");
	} else {
	    vbg.setGeans(bgs);
	}
	selectGeans(bgs);
    }
    private void buttonUpdateActionPerformed(java.awt.event.ActionEvent e) {
	// Packs the switch states into one int and hands it, with the current genes, to PutZoo.
	aPutZoo.doAction(currentGeans, aSwitchsBox.pack());
    }

    public static void main(String args[]) {
	ViewBioHostAdapter app = new ViewBioHostAdapter();
	// init is called by hand since no applet container runs it here; the applet then goes into a
	// 600 by 600 frame.
	app.init();
	new SwingMain("View BioMorph", 600, 600, app);
    }
}
