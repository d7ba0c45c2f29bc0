/*
 * The main window builds a menu bar, a toolbar and a status label around a ProgramField in the
 * centre. Each toolbar button and menu item calls one handler, and most handlers pass straight on
 * to a single pf method. Open, Save, Dump, Restore and Append go through fileSelect. It shows an
 * open or save chooser, records the chosen file in lastFile and passes it to the pf method that
 * matches the DO_ code. Exit and closing the window both end the JVM. The Help button and the Help
 * menu show the same about dialog.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

public class FlowComputer extends JFrame {
	Container contentPane;
	JMenuBar jMenuBar1 = new JMenuBar();
	JMenu jMenuFile = new JMenu();
	JMenuItem jMenuFileExit = new JMenuItem();
	JMenu jMenuHelp = new JMenu();
	JMenuItem jMenuHelpAbout = new JMenuItem();
	JToolBar jToolBar = new JToolBar();
	JButton jButtonOpen = new JButton();
	JButton jButtonSave = new JButton();
	JButton jButtonHelp = new JButton();
	JLabel statusBar = new JLabel();
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * The centre panel; the run, clean, stop, speed, reset, home and every file operation are
	 * handed to it.
	 */
	ProgramField pf= new ProgramField();
	JButton jButtonStart = new JButton();
	JButton jButtonClean = new JButton();
	JButton jButtonStop = new JButton();
	JButton jButtonReNew = new JButton();
	JButton jButtonSpeed = new JButton();
	JButton jButtonDump = new JButton();
	JButton jButtonRestore = new JButton();
	JButton jButtonAppend = new JButton();
	JButton jButtonHome = new JButton();

	// 最後に選択したファイル
	File lastFile=null;
	/**
	 * Operation codes read only by the switch in fileSelect.
	 */
	static final int DO_LOAD=0;
	static final int DO_SAVE=1;
	static final int DO_DUMP=2;
	static final int DO_RESTORE=3;
	static final int DO_APPEND=4;

	//Construct the frame
	public FlowComputer() {
		// Without this mask, processWindowEvent would not receive window events and closing the
		// window would not exit.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// If jbInit throws, the stack trace is printed and construction goes on with whatever was
		// already set up.
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception  {
		contentPane = this.getContentPane();
		contentPane.setLayout(borderLayout1);
		setSize(new Dimension(800, 600));
		setTitle("データフローコンピュータシミュレータ (Ver 0.04a)");
		statusBar.setText(" ");
		jMenuFile.setText("ファイル");
		jMenuFileExit.setText("終了");
		jMenuFileExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuFileExit_actionPerformed(e);
			}
		});
		jMenuHelp.setText("ヘルプ");
		jMenuHelpAbout.setText("バージョン情報");
		jMenuHelpAbout.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuHelpAbout_actionPerformed(e);
			}
		});
		jButtonOpen.setText("Open");
		jButtonOpen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonOpen_actionPerformed(e);
			}
		});
		jButtonOpen.setToolTipText("ファイルを開く");
		jButtonSave.setText("Save");
		jButtonSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonSave_actionPerformed(e);
			}
		});
		jButtonSave.setToolTipText("ファイルを閉じる");
		jButtonHelp.setText("Help");
		jButtonHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonHelp_actionPerformed(e);
			}
		});
		jButtonHelp.setToolTipText("ヘルプ");
		jButtonStart.setText("Start");
		jButtonStart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonStart_actionPerformed(e);
			}
		});
		jButtonStart.setToolTipText("プログラムの実行を開始する");
		jButtonClean.setText("Clean");
		jButtonClean.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonClean_actionPerformed(e);
			}
		});
		jButtonClean.setToolTipText("プログラムの状態を実行前の状態にする");
		jButtonStop.setText("Stop");
		jButtonStop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonStop_actionPerformed(e);
			}
		});
		jButtonStop.setToolTipText("プログラムを終了する");
		jButtonReNew.setText("ReNew");
		jButtonReNew.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonReNew_actionPerformed(e);
			}
		});
		jButtonReNew.setToolTipText("プログラムを全て消去する");
		jButtonSpeed.setText("Speed");
		jButtonSpeed.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonSpeed_actionPerformed(e);
			}
		});
		jButtonSpeed.setToolTipText("プログラムの実行速度を変更する(最初は 10、小さい数だと速くなる)");
		jButtonDump.setText("Dump");
		jButtonDump.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonDump_actionPerformed(e);
			}
		});
		jButtonDump.setToolTipText("プログラムを XML 形式で保存");
		jButtonRestore.setText("Restore");
		jButtonRestore.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonRestore_actionPerformed(e);
			}
		});
		jButtonRestore.setToolTipText("XML 形式のプログラムを読み込み");
		jButtonAppend.setText("Append");
		jButtonAppend.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonAppend_actionPerformed(e);
			}
		});
		jButtonAppend.setToolTipText("XML 形式のプログラムを追加");
		jButtonHome.setText("Home");
		jButtonHome.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonHome_actionPerformed(e);
			}
		});
		jButtonHome.setToolTipText("プログラム表示位置を最初の状態にする");
		jMenuFile.add(jMenuFileExit);
		jMenuHelp.add(jMenuHelpAbout);
		jMenuBar1.add(jMenuFile);
		jMenuBar1.add(jMenuHelp);
		this.setJMenuBar(jMenuBar1);
		// BorderLayout puts the status label on the right, the toolbar at the top and pf in the
		// centre, where it takes the remaining space.
		contentPane.add(statusBar, BorderLayout.EAST);
		contentPane.add(jToolBar, BorderLayout.NORTH);
		contentPane.add(pf, BorderLayout.CENTER);
		// The order of these add calls sets the left-to-right order of the toolbar buttons.
		jToolBar.add(jButtonOpen);
		jToolBar.add(jButtonSave);
		jToolBar.add(jButtonHelp);
		jToolBar.add(jButtonStart);
		jToolBar.add(jButtonStop);
		jToolBar.add(jButtonClean);
		jToolBar.add(jButtonSpeed);
		jToolBar.add(jButtonReNew);
		jToolBar.add(jButtonDump);
		jToolBar.add(jButtonRestore);
		jToolBar.add(jButtonAppend);
		jToolBar.add(jButtonHome);
	}

	//File | Exit action performed
	public void jMenuFileExit_actionPerformed(ActionEvent e) {
		// Ends the whole JVM at once; the menu item and window closing both come here.
		System.exit(0);
	}

	//Help | About action performed
	public void jMenuHelpAbout_actionPerformed(ActionEvent e) {
		FlowComputer_AboutBox dlg = new FlowComputer_AboutBox(this);
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		// Centres the dialog over the frame; an 800x600 frame at (0,0) with a 300x200 dialog
		// places it at (250,200).
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		// Modal, so show blocks this handler until the dialog is dismissed.
		dlg.setModal(true);
		dlg.show();
	}

	//Overridden so we can exit when window is closed
	protected void processWindowEvent(WindowEvent e) {
		// The default handling runs first, then closing is turned into an exit.
		super.processWindowEvent(e);
		if(e.getID() == WindowEvent.WINDOW_CLOSING) {
			// The exit handler does not read its event, so null is passed.
			jMenuFileExit_actionPerformed(null);
		}
	}

	void jButtonStart_actionPerformed(ActionEvent e) {
		pf.start();
	}

	// ファイル選択用の汎用ルーチン
	void fileSelect(int op) {
		// ダイアログを開いて、どのファイルを開くか決める.
		JFileChooser fc = new JFileChooser(lastFile);
		if  (lastFile!= null) {
			fc.setSelectedFile(lastFile);
		}
		switch (op) {
			case DO_LOAD:
				// Only an approved choice updates lastFile and reaches pf; a cancel leaves
				// everything as it was.
				if (fc.showOpenDialog(contentPane) == JFileChooser.APPROVE_OPTION) {
					lastFile=fc.getSelectedFile();
					pf.load(lastFile);
				}
			break;
			case DO_SAVE:
				if (fc.showSaveDialog(contentPane) == JFileChooser.APPROVE_OPTION) {
					lastFile=fc.getSelectedFile();
					pf.save(lastFile);
				}
			break;
			case DO_DUMP:
				// Dump uses a save dialog like Save, while Restore and Append use open dialogs
				// like Open.
				if (fc.showSaveDialog(contentPane) == JFileChooser.APPROVE_OPTION) {
					lastFile=fc.getSelectedFile();
					pf.dump(lastFile);
				}
			break;
			case DO_RESTORE:
				if (fc.showOpenDialog(contentPane) == JFileChooser.APPROVE_OPTION) {
					lastFile=fc.getSelectedFile();
					pf.restore(lastFile);
				}
			break;
			case DO_APPEND:
				if (fc.showOpenDialog(contentPane) == JFileChooser.APPROVE_OPTION) {
					lastFile=fc.getSelectedFile();
					pf.append(lastFile);
				}
			break;
		}
	}

	void jButtonOpen_actionPerformed(ActionEvent e) {
		fileSelect(DO_LOAD);
	}

	void jButtonSave_actionPerformed(ActionEvent e) {
		fileSelect(DO_SAVE);
	}

	void jButtonClean_actionPerformed(ActionEvent e) {
		pf.clean();
	}

	void jButtonStop_actionPerformed(ActionEvent e) {
		pf.stop();
	}

	void jButtonHelp_actionPerformed(ActionEvent e) {
		// The Help button reuses the about-box handler, so both show the same modal dialog.
		jMenuHelpAbout_actionPerformed(e);
	}

	void jButtonReNew_actionPerformed(ActionEvent e) {
		pf.reNew();
	}

	void jButtonSpeed_actionPerformed(ActionEvent e) {
		pf.speed();
	}

	void jButtonDump_actionPerformed(ActionEvent e) {
		fileSelect(DO_DUMP);
	}

	void jButtonRestore_actionPerformed(ActionEvent e) {
		fileSelect(DO_RESTORE);
	}

	void jButtonAppend_actionPerformed(ActionEvent e) {
		fileSelect(DO_APPEND);
	}

	void jButtonHome_actionPerformed(ActionEvent e) {
		pf.toHome();
	}
}
