/*
 * Runs TurtleApplet both ways: as an applet fed by an AppletHost over a temporary code base, and
 * as an application started through main with a title and a program path. Each test checks what
 * ends up in the canvas's defines and command list.
 */
package jp.ac.selribex.cst.math.kurino.Game.Turtle;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import host.AppletHost;
import junit.framework.TestCase;

public class TurtleAppletTest extends TestCase {

	public void testAppletLoadsFromCodeBaseAndRunsTypedLines() throws Exception {
		File dir = Files.createTempDirectory("codebase").toFile();
		Files.writeString(new File(dir, "init.tg").toPath(), "=A4(5m2t)\n");
		Files.writeString(new File(dir, "p.tg").toPath(), "c100jA\n");
		TurtleApplet.iAmApplet = true;
		TurtleApplet applet = new TurtleApplet();
		// init is copied to initProg, program names a file under the code base, and init.tg there
		// supplies define A.
		applet.setStub(new AppletHost(dir.getPath(),
			new String[] {"init=2t", "program=p.tg", "coding=UTF-8"}));
		applet.init();
		assertEquals("2t", applet.tc.initProg);
		assertEquals("4(5m2t)", applet.tc.defines.getDefine('A'));
		assertEquals(Arrays.asList("c100jA"), applet.tc.cmds);

		applet.commands.textfield.setText("3(1m)");
		// Firing the field's action appends the typed line after the loaded one.
		applet.commands.textfield.dispatchEvent(new ActionEvent(
			applet.commands.textfield, ActionEvent.ACTION_PERFORMED, ""));
		assertEquals(Arrays.asList("c100jA", "3(1m)"), applet.tc.cmds);
	}

	public void testApplicationLoadsProgramAndReLoadFallsBack() throws Exception {
		File prog = File.createTempFile("prog", ".tg");
		Files.writeString(prog.toPath(), "c100j5m\n");
		TurtleApplet.main(new String[] {"-t", "Turtle test", prog.getPath()});
		try {
			Frame window = null;
			for (Frame f : Frame.getFrames()) if ("Turtle test".equals(f.getTitle())) window = f;
			TurtleApplet app = (TurtleApplet) window.getComponent(0);
			assertEquals(Arrays.asList("c100j5m"), app.tc.cmds);

			app.doCommand(1);	// Clear
			assertTrue(app.tc.isEmpty());
			prog.delete();
			app.doCommand(0);	// ReLoad: nothing loads, so the built-in lines come back
			assertEquals(Collections.singletonList("IA20jtA"), app.tc.cmds);
			assertEquals("4(5m2t)", app.tc.defines.getDefine('A'));
			window.dispose();
		} finally {
			// Sets the shared static flag back to true whatever main left in it, so tests run
			// after this one see the applet setting.
			TurtleApplet.iAmApplet = true;
		}
	}
}
