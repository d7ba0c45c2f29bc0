/*
 * Builds the program from the class comment through ProgramField's popup menu and mouse events,
 * then runs it with DoCalculation and reads the output part's name. setUp builds a fresh field for
 * each test. The tests cover the if part holding or passing its value, restarting a run, addition
 * on bad input, save/load and dump/restore round trips, appending with a scroll offset, and
 * refusing a foreign class in a program file.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.print.attribute.standard.Copies;
import javax.swing.JMenuItem;

import junit.framework.TestCase;

/**
 * Builds a program as a user does: parts from the popup menu, joins dragged from an output
 * terminal to an input terminal, numbers and operators set on the parts.
 *
 *   in 7 -> branch -+-> binOp(lt).LEFT       in 5 -> binOp.RIGHT
 *                   +-> if.UP    binOp -> if.RIGHT    if -> merge.RIGHT -> uniOp(minus) -> out
 */
public class ProgramFieldTest extends TestCase {
	ProgramField pf;
	DataFlowOperator binOp, ifPart;

	/**
	 * Assumes the clicked menu item appends its new part to partsList; if no item text matches,
	 * the previous last part is returned.
	 */
	DataFlowPartsAdapter place(String item, int x, int y) {
		pf.mouseX = x;
		pf.mouseY = y;
		for (Component c : pf.jPopupMenuParts.getComponents()) {
			if (item.equals(((JMenuItem) c).getText())) ((JMenuItem) c).doClick();
		}
		return (DataFlowPartsAdapter) pf.partsList.lastElement();
	}

	void mouse(int id, DataFlowTerminal at) {
		// Adds the field's translation so the event lands on the terminal as it is drawn.
		pf.dispatchEvent(new MouseEvent(pf, id, 0, InputEvent.BUTTON1_MASK,
			at.getX() + pf.transX, at.getY() + pf.transY, 1, false, MouseEvent.BUTTON1));
	}

	/**
	 * A join is a press on the output terminal and a release on the input terminal, with no drag
	 * events in between.
	 */
	void drag(DataFlowTerminal from, DataFlowTerminal to) {
		mouse(MouseEvent.MOUSE_PRESSED, from);
		mouse(MouseEvent.MOUSE_RELEASED, to);
	}

	protected void setUp() {
		pf = new ProgramField();
		pf.setSize(600, 600);
		DataFlowPartsAdapter in7 = place("input", 100, 50);
		in7.setName("7");
		DataFlowPartsAdapter in5 = place("input", 300, 50);
		in5.setName("5");
		DataFlowPartsAdapter branch = place("branch", 100, 150);
		binOp = (DataFlowOperator) place("binOp", 250, 250);
		binOp.setOperation("lt");
		ifPart = (DataFlowOperator) place("if", 100, 350);
		DataFlowPartsAdapter merge = place("merge", 100, 450);
		DataFlowOperator uniOp = (DataFlowOperator) place("uniOp", 100, 550);
		uniOp.setOperation("minus");
		DataFlowPartsAdapter out = place("output", 100, 650);

		drag(in7.arms[DataFlowPartsAdapter.DOWN], branch.arms[DataFlowPartsAdapter.UP]);
		drag(branch.arms[DataFlowPartsAdapter.RIGHT], binOp.arms[DataFlowPartsAdapter.LEFT]);
		drag(branch.arms[DataFlowPartsAdapter.LEFT], ifPart.arms[DataFlowPartsAdapter.UP]);
		drag(in5.arms[DataFlowPartsAdapter.DOWN], binOp.arms[DataFlowPartsAdapter.RIGHT]);
		drag(binOp.arms[DataFlowPartsAdapter.DOWN], ifPart.arms[DataFlowPartsAdapter.RIGHT]);
		drag(ifPart.arms[DataFlowPartsAdapter.DOWN], merge.arms[DataFlowPartsAdapter.RIGHT]);
		drag(merge.arms[DataFlowPartsAdapter.DOWN], uniOp.arms[DataFlowPartsAdapter.UP]);
		drag(uniOp.arms[DataFlowPartsAdapter.DOWN], out.arms[DataFlowPartsAdapter.UP]);
	}

	/** Runs the program to its end, as Start does on its own thread. */
	String compute() {
		// clean() sets the output back to "---", so a run that delivers nothing leaves that mark.
		pf.clean();
		// run() is called on this thread, so compute returns only when the run has finished.
		new DoCalculation(pf.partsList, 0, pf).run();
		return output();
	}

	String output() {
		// The output part is the last one placed, so it is last in partsList.
		return ((DataFlowOutput) pf.partsList.lastElement()).getName();
	}

	public void testProgramComputesAndIfHolds() {
		assertEquals(8, pf.partsList.size());
		// 7 lt 5 is false, and that condition lets the if part pass 7; minus turns it into -7.
		assertEquals("-7", compute());
		pf.clean();
		assertEquals("---", output());
		// Set to false, the if part holds 7 on the same lt condition, so the output stays "---";
		// changing the operator to gt lets 7 through again.
		ifPart.setOperation("false");
		assertEquals("---", compute());
		binOp.setOperation("gt");
		assertEquals("-7", compute());
	}

	public void testStartAgainStopsTheRunBefore() {
		// The second start clears runFlag on the earlier DoCalculation; stop() ends the run still
		// going.
		pf.start();
		DoCalculation first = pf.doCalc;
		pf.start();
		assertFalse(first.runFlag);
		pf.stop();
	}

	public void testAddCountsMissingOrNonNumericInputAsZero() {
		// The non-numeric "x" on LEFT and the empty RIGHT both count as zero, so the sum is "0".
		DataFlowAdd add = new DataFlowAdd(0, 0, "add");
		add.arms[DataFlowPartsAdapter.LEFT].setValue("x");
		add.action();
		assertEquals("0", add.arms[DataFlowPartsAdapter.DOWN].getValue());
	}

	public void testSaveOpenDumpRestoreComputeTheSame() throws Exception {
		File saved = File.createTempFile("program", ".dfc");
		// reNew empties the field between writing and reading, so the -7 can only come from the
		// reloaded file.
		pf.save(saved);
		pf.reNew();
		pf.load(saved);
		assertEquals("-7", compute());

		File dumped = File.createTempFile("program", ".xml");
		pf.dump(dumped);
		pf.reNew();
		pf.restore(dumped);
		assertEquals(8, pf.partsList.size());
		assertEquals("-7", compute());
		saved.delete();
		dumped.delete();
	}

	public void testAppendAddsPartsShiftedByTheScroll() throws Exception {
		File dumped = File.createTempFile("program", ".xml");
		pf.dump(dumped);
		pf.doScroll(5, 300);	// near the left edge: the view moves 30 to the right
		pf.append(dumped);
		// Eight original parts plus eight appended copies.
		assertEquals(16, pf.partsList.size());
		DataFlowPartsAdapter first = (DataFlowPartsAdapter) pf.partsList.get(0);
		DataFlowPartsAdapter copy = (DataFlowPartsAdapter) pf.partsList.get(8);
		assertEquals(first.getX() - 30, copy.getX());
		assertEquals("-7", compute());
		// The original output at index 7 also shows -7, so both copies of the program run
		// together.
		assertEquals("-7", ((DataFlowOutput) pf.partsList.get(7)).getName());
		dumped.delete();
	}

	public void testOpenRefusesClassFromOutsideTheProgram() throws Exception {
		File foreign = File.createTempFile("foreign", ".dfc");
		Vector<Object> list = new Vector<Object>();
		// Copies is a serializable JDK class that is not a program part, so load must refuse it.
		list.add(new Copies(1));
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(foreign));
		oos.writeObject(list);
		oos.close();

		Vector before = pf.partsList;
		PrintStream err = System.err;
		ByteArrayOutputStream said = new ByteArrayOutputStream();
		// System.err is captured to read load's message; the finally block restores it even if
		// load throws.
		System.setErr(new PrintStream(said, true));
		try {
			pf.load(foreign);
		} finally {
			System.setErr(err);
		}
		// A refused file leaves the same partsList object in place.
		assertSame(before, pf.partsList);
		assertTrue(said.toString().contains("class not allowed in program file"));
		foreign.delete();
	}
}
