/*
 * Opens a window around one replaceable component and gives it a menu bar whose File menu has a
 * Quit item that ends the program. Menus are created on demand by label, so callers can add items
 * to an existing menu or start a new one. Closing the window also ends the program.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Java Swing対応ウィンドウの実装
 */
public class SwingMain extends JFrame {

	private Container container = null;
	private Component aApplication = null;

	private static void exit() { System.exit(0); }

	public Component getApplication() { return aApplication; }
	/**
	 * The content pane is fetched on first use, and the previous component is removed first so
	 * that only one sits in the centre.
	 */
	public void replaceApplication(Component application) {

		if (container == null)
			container = getContentPane();
		if (aApplication != null) 
			container.remove(aApplication);
		aApplication = application;
		container.add(aApplication, "Center");
	}

	/**
	 * Creates and installs an empty bar the first time it is asked for, so callers of this
	 * override never get null.
	 */
	public JMenuBar getJMenuBar() {
		
		JMenuBar b = super.getJMenuBar();

		if (b == null) {
			b = new JMenuBar(); 
			setJMenuBar(b);
		}
		return b;
	}

	/**
	 * Returns the first menu whose label matches, or else appends a new menu with that label at
	 * the end of the bar.
	 */
	public JMenu getJMenu(String name) {
		
		JMenuBar b = getJMenuBar();
		int mn = b.getMenuCount();
		for (int i = 0; i < mn; i++) {
			JMenu m = b.getMenu(i);

            if (name.equals(m.getText()))
				return m;
		}
		JMenu m = new JMenu(name);

		b.add(m);
		return m;
	}
	public void addJMenuItem(String name, JMenuItem item) {
		
		getJMenu(name).add(item);
	}

	public SwingMain(String s, int x, int y,
		Component application, boolean fVisible) {
			
		super(s);

		replaceApplication(application);

		JMenuItem quit = new JMenuItem("Quit");
		quit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) { 
				exit();
			}
		});

		addJMenuItem("File", quit);

		this.addWindowListener(new WindowAdapter() {

			// Closing exits the whole JVM, so the program ends rather than only this window going
			// away.
			public void windowClosing(WindowEvent e) {

				exit();
			}
		});
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setSize(x, y);
		if (fVisible) setVisible(true);
	}
	public SwingMain(String s, Component a, boolean fVisible) {
		// Defaults to a 350 by 200 window.
		this(s, 350, 200, a, fVisible);
	}
	public SwingMain(String s, Component a) {
		this(s, a, true);
	}
	public SwingMain(Component a, boolean fVisible) {
		this("No Name", a, fVisible);
	}
	public SwingMain(Component a) {
		this(a, true);
	}
	public static void main(String[] args) {

		JLabel hello = new JLabel("Hello, World");
		// Built hidden so that the extra menu items are in place before the window is first shown.
		SwingMain sm = new SwingMain(hello, false);

		JMenuItem quit = new JMenuItem("Bye");

		quit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) { 

				exit();
			}

		});

		sm.addJMenuItem("File", quit);

		JMenuItem exit = new JMenuItem("Exit");

		exit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) { 

				exit();
			}

		});

		sm.addJMenuItem("Edit", exit);

		sm.setVisible(true);
	}
}
