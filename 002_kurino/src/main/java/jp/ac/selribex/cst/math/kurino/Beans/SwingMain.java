/*
 * Opens a JFrame that centers a given component under a File menu with a single Quit item, sizes
 * the frame and shows it from inside the constructor. Constructing it is therefore enough to
 * display the window. Both Quit and closing the window end the whole JVM through exit(). The
 * shorter constructors default to 350 by 200 pixels and the title "No Name".
 */
package jp.ac.selribex.cst.math.kurino.Beans;

import java.awt.BorderLayout;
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
import javax.swing.WindowConstants;

public class SwingMain extends JFrame {

	static void exit() {
		System.exit(0);
	}

	Container container = null;
	
	public SwingMain(String title, int w, int h, final Component component) {
		// Frameの生成
		super(title);
		// The content pane uses BorderLayout by default, so adding at CENTER lets the component
		// fill the space under the menu bar.
		container = getContentPane();
		// メニューの生成
		JMenuItem quit = new JMenuItem("Quit");
		quit.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					exit();
				}
			}
		);
		JMenu menu = new JMenu("File");
		menu.add(quit);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);
		setJMenuBar(menuBar);
		// 画面イメージを貼り付け
		container.add(component, BorderLayout.CENTER);
		addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					exit();
				}
			 }
		);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// ウィンドウ・サイズを決める
		setSize(w, h);
		// 表示をする
		show();
	}

	public SwingMain(String title, Component component) {
		this(title, 350, 200, component);
	}
	public SwingMain(Component component) {
		this("No Name", component);
	}

	/////// test ///////
	public static void main(String args[]) {
		new SwingMain(new JLabel("Hello, World"));
	}
}
