/*
 * Turtle graphics front end that runs either as an applet or as a standalone window through main.
 * init builds a TurtleCanvas and a FileLoad that feeds lines into it, loads the programs, then
 * lays out the buttons, the typed-command panel and the canvas. Buttons arrive as indices through
 * doCommand, while typed lines go through update to FileLoad.eval and then a repaint. In
 * standalone mode codeBase stays null, so programs load from local files.
 */
package jp.ac.selribex.cst.math.kurino.Game.Turtle;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

public class TurtleApplet extends Applet
		implements DoCommand {

	static final String DEFAULT_FILE_CODING = "SJIS";
	static boolean iAmApplet = true;
	String initProg;
	URL codeBase;
	String progFile;
	String fileCoding;
	TurtleCanvas tc;
	CommandLine commands;
	FileLoad aFileLoad;
	/**
	 * Label order fixes the indices doCommand receives, from 0 for ReLoad to 4 for RePaint.
	 */
	static final String[] buttonTable = {"ReLoad","Clear","Save","Load","RePaint"};
	Buttons actionButtons;

	public String[] getButtonStrings() {
		return buttonTable;
	}

	void saveData(FileWriter fo) {
		PrintWriter p = new PrintWriter(fo);
		tc.saveData(p);
	}

	void saveFile() {
		// The cast relies on main adding the applet directly to a Frame; saving runs only outside
		// applet mode.
		FileDialog fd = 
			new FileDialog((Frame)getParent(),"Save File",FileDialog.SAVE);
		fd.show();
		String fn = fd.getFile();
		if (fn != null) {
			try {
				File ff = new File(fd.getDirectory(), fn);
				FileWriter fo = new FileWriter(ff);
				saveData(fo);
				fo.close();
			} catch (IOException err) { System.err.println(err); };
		}
	}

	void loadFile() {
		FileDialog fd =
			new FileDialog((Frame)getParent(),"Load File",FileDialog.LOAD);
		fd.show();
		String fn = fd.getFile();
		if (fn != null) {
			progFile = new File(fd.getDirectory(), fn).getPath();
			tc.initProg = null;
			tc.clearProgram();
			loadPrograms();
		}
	}

	void loadPrograms() {
		// init.tg is always loaded first, then the chosen program; loadIt ignores a null progFile.
		aFileLoad.loadIt("init.tg");
		aFileLoad.loadIt(progFile);
	}

	void reLoad() {
		tc.clearProgram();
		loadPrograms();
		// When neither file supplied a line, three built-in lines are added; the first two use the
		// '=' plus letter definition form.
		if (tc.isEmpty()) {
			tc.addProgram("=Icnpi");
			tc.addProgram("=A4(5m2t)");
			tc.addProgram("IA20jtA");

		}
	}

	public void doCommand(int i) {
		switch(i) {
		case 0: reLoad(); break;
		case 1: tc.clearProgram(); break;
		// Save returns without repainting. In applet mode Load also returns, and RePaint (4)
		// reaches only the repaint below.
		case 2: if (! amIApplet()) saveFile(); return;
		case 3: if (! amIApplet()) loadFile(); else return;
		}
		tc.repaint();
	}

	void update(String s) {
		aFileLoad.eval(s);
		tc.repaint();
	}

	public void init() {
		if (amIApplet()) {
			initProg = getParameter("init");
			codeBase = getCodeBase();
			progFile = getParameter("program");
			fileCoding = getParameter("coding");
			if (fileCoding == null) fileCoding = DEFAULT_FILE_CODING;
		}
		tc = new TurtleCanvas(initProg);
		aFileLoad = new FileLoad(tc,codeBase,fileCoding);
		reLoad();
		setLayout(new BorderLayout(10,10));
		actionButtons = new Buttons(this);
		add("North", actionButtons);
		commands = new CommandLine(this);
		add("South",commands);
		add("Center",tc);
	}

	static void usage() {
	System.out.println("Usage : TurtleApplet [-H] [-i initPorg] [-t Title]"
		+"\n\t-H ...\tprint Help message"
		+"\n\t-i ...\tset Initial program"
		+"\n\t-t ...\tset window Title");
	}

	/**
	 * The first argument not starting with '-' names the program file and ends option parsing.
	 * Option letters may be bundled: "-ti T P" sets Title to T and initProg to P. -H and unknown
	 * letters print usage, but the window still opens.
	 */
	public static void main(String args[]) {
		String Title = "Turtle Graphics";
		String initProg = null;
		String prog = null;
		String coding = System.getProperty("file.encoding");
		for (int i = 0; i < args.length; i++) {
			String a = args[i];
			if (a.charAt(0) != '-') {
				prog = a;
				break;
			}
			for (int j = 1; j < a.length(); j++) {
				switch (a.charAt(j)) {
				case 't':
					if (i < args.length -1) Title = args[++i];
					break;
				case 'i':
					if (i < args.length -1) initProg = args[++i];
					break;
				case 'H':
					usage();
					break;
				default:
					System.out.println("Unknown option ("+a.charAt(j)+")");
					usage();
				}
			}
		}
		Frame window = new Frame(Title);
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		TurtleApplet aTurtle = new TurtleApplet();
		aTurtle.initProg = initProg;
		aTurtle.codeBase = null;
		aTurtle.progFile = prog;
		aTurtle.fileCoding = coding;
		// Must be cleared before init, so that init skips getParameter and keeps the fields set
		// above.
		iAmApplet = false;
		window.add(aTurtle,"Center");
		aTurtle.init();
		window.setSize(640,630);
		window.show();
	}

	boolean amIApplet() {
		return iAmApplet;
	}
}
