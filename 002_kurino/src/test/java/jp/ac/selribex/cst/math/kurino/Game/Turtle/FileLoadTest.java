package jp.ac.selribex.cst.math.kurino.Game.Turtle;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Vector;

import junit.framework.TestCase;

/**
 * Checks that FileLoad cleans each line before handing it on, and that what TurtleApplet saves
 * loads back unchanged.
 */
public class FileLoadTest extends TestCase {

	public void testCommentsQuotesAndContinuation() throws Exception {
		Vector<String> lines = new Vector<String>();
		// Comment lines vanish, "# tail" and spaces outside quotes go, '#' inside quotes stays,
		// and a trailing backslash joins the next line, even on a line holding only a backslash.
		String text = "# comment\n4 (5m) # tail\n\"a # b\" 2t\n4(10m\\\n2t)\n\\\n3m\n";
		new FileLoad(lines::add, null, "UTF-8").loadData(new ByteArrayInputStream(text.getBytes("UTF-8")));
		assertEquals(Arrays.asList("4(5m)", "\"a # b\"2t", "4(10m2t)", "3m"), lines);
	}

	public void testSavedTextLoadsBack() throws Exception {
		TurtleApplet saved = new TurtleApplet();
		saved.tc = new TurtleCanvas(null);
		saved.tc.addProgram("=A4(5m2t)");
		saved.tc.addProgram("c100jA");
		saved.tc.addProgram("\"x y\"");
		File f = File.createTempFile("turtle", ".tg");
		FileWriter fo = new FileWriter(f);
		saved.saveData(fo);
		fo.close();

		TurtleCanvas loaded = new TurtleCanvas(null);
		new FileLoad(loaded, null, "UTF-8").loadIt(f.getPath());
		// The "=A" program comes back as a define, not as a command.
		assertEquals("4(5m2t)", loaded.defines.getDefine('A'));
		assertEquals(saved.tc.cmds, loaded.cmds);
		f.delete();
	}
}
