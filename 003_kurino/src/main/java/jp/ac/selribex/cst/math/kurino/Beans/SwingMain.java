/*
 * Wraps one content component in a JFrame, at the center of the content pane, and builds the menu
 * bar and its menus on demand, finding a menu by title or appending a new one. Every constructor
 * chains to the five-argument one. That constructor installs the component and adds File > Quit,
 * and both that item and window closing end the JVM. It then sets the size and shows the frame
 * unless told not to.
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class SwingMain extends JFrame {
    private Container container = null;
    private Component aApplication = null;

    /**
     * Status 0; shared by Quit, window closing and the demo menu items.
     */
    private static void exit() {
	System.exit(0);
    }

    public Component getApplication() {
	return aApplication;
    }
    public void replaceApplication(Component component) {
	// Fetched on first use; the constructor's first call sets it.
	if (container == null) container = getContentPane();
	// Removing the old component keeps only the current one as a child of the pane.
	if (aApplication != null) container.remove(aApplication);
	aApplication = component;
	container.add(aApplication, BorderLayout.CENTER);
    }

    /**
     * Never returns null: the first call creates and installs an empty bar.
     */
    public JMenuBar getJMenuBar() {
	JMenuBar menubar = super.getJMenuBar();
	if (menubar == null) {
	    menubar = new JMenuBar();
	    this.setJMenuBar(menubar);
	}
	return menubar;
    }

    public JMenu getJMenu(String name) {
	JMenuBar menubar = getJMenuBar();
	int i, size = menubar.getMenuCount();
	// Exact title match, first hit wins, so calling getJMenu("File") twice yields the same menu;
	// an unknown title appends a new menu at the end of the bar.
	for (i = 0; i < size; i++) {
	    JMenu m = menubar.getMenu(i);
	    if (name.equals(m.getText())) return m;
	}
	JMenu menu = new JMenu(name);
	menubar.add(menu);
	return menu;
    }

    public void addJMenuItem(String name, JMenuItem item) {
	JMenu menu = getJMenu(name);
	menu.add(item);
    }

    public SwingMain(String name, int w, int h, Component c, boolean visible) {
	super(name);
	replaceApplication(c);
	JMenuItem item = new JMenuItem("Quit");
	item.addActionListener(
	    new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    exit();
		}
	    }
	);
	addJMenuItem("File", item);
	addWindowListener(
	    new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    exit();
		}
	    }
	);
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	setSize(w, h);
	// Passing false leaves the frame hidden so menus can be added first, as main does.
	if (visible) setVisible(visible);
    }
    public SwingMain(String name, int w, int h, Component c) {
	this(name, w, h, c, true);
    }
    public SwingMain(String name, Component c, boolean visible) {
	// Default size is 350 by 200.
	this(name, 350, 200, c, visible);
    }
    public SwingMain(String name, Component c) {
	this(name, c, true);
    }
    public SwingMain(Component c, boolean visible) {
	this("No Name", c, visible);
    }
    public SwingMain(Component c) {
	this(c, true);
    }

    public static void main(String[] argv) {
	JLabel c = new JLabel("Hello, World");
	SwingMain sm = new SwingMain(c, false);
	JMenuItem item = new JMenuItem("Bye");
	item.addActionListener(
	    new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    exit();
		}
	    }
	);
	sm.addJMenuItem("File", item);
	item = new JMenuItem("Exit");
	item.addActionListener(
	    new ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
		    exit();
		}
	    }
	);
	sm.addJMenuItem("Edit", item);
	sm.setVisible(true);
    }
}
