/*
 * Swing main window that builds a menu bar, a toolbar of buttons, a status label and a
 * ProgramField filling the centre, then forwards each button press to a method on that one
 * ProgramField instance. Every file operation goes through fileSelect, which opens a JFileChooser
 * at the last chosen file and, once the user approves, records that file and passes it to the
 * matching ProgramField method. The Exit menu item and closing the window both end the JVM. The
 * About dialog is shown modal and centred over the frame.
 */
package jp.ac.selribex.cst.math.kurino.DFCE;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class FlowComputer extends JFrame {
  JPanel contentPane;
  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenuFile = new JMenu();
  JMenuItem jMenuFileExit = new JMenuItem();
  JMenu jMenuHelp = new JMenu();
  JMenuItem jMenuHelpAbout = new JMenuItem();
  JToolBar jToolBar = new JToolBar();
  JButton jButtonOpen = new JButton();
  JButton jButtonSave = new JButton();
  JButton jButtonHelp = new JButton();
  ImageIcon imageOpen;
  ImageIcon imageSave;
  ImageIcon imageHelp;
  JLabel statusBar = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * The single ProgramField that every run, edit and file handler delegates to; it is created with
   * the field, so it already exists when jbInit places it in the centre.
   */
  ProgramField pf = new ProgramField();
  JButton jButtonStart = new JButton();
  JButton jButtonClean = new JButton();
  JButton jButtonStop = new JButton();
  JButton jButtonReNew = new JButton();
  JButton jButtonSpeed = new JButton();
  JButton jButtonDump = new JButton();
  JButton jButtonRestore = new JButton();
  JButton jButtonAppend = new JButton();
  JButton jButtonHome = new JButton();

  /**
   * File most recently approved in any chooser, shared by load, save, dump, restore and append so
   * the next dialog starts there; null until the first approved choice.
   */
  File lastFile = null;

  /**
   * Operation codes for fileSelect; each chooses the dialog kind and the ProgramField method that
   * receives the file, and any value outside 0 to 4 falls to the default branch and does nothing.
   */
  static final int DO_LOAD = 0;
  static final int DO_SAVE = 1;
  static final int DO_DUMP = 2;
  static final int DO_RESTORE = 3;
  static final int DO_APPEND = 4;

  //Construct the frame
  public FlowComputer() {
    // Enabling window events lets processWindowEvent receive WINDOW_CLOSING although no
    // WindowListener is registered.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // An exception from jbInit is only printed, so construction still finishes with whatever
    // components were set up before the failure.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    // Icons are looked up on the classpath relative to this class's package.
    imageOpen = new ImageIcon( FlowComputer.class.getResource("openFile.gif"));
    imageSave = new ImageIcon( FlowComputer.class.getResource("closeFile.gif"));
    imageHelp = new ImageIcon( FlowComputer.class.getResource("help.gif"));
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setSize(new Dimension(800, 600));
    this.setTitle("データフローコンピュータシミュレータ (Ver 0.04a)");
    statusBar.setText(" ");
    jMenuFile.setText("ファイル");
    jMenuFileExit.setText("終了");
    jMenuFileExit.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        jMenuFileExit_actionPerformed(e);
      }
    });
    jMenuHelp.setText("ヘルプ");
    jMenuHelpAbout.setText("バージョン情報");
    jMenuHelpAbout.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        jMenuHelpAbout_actionPerformed(e);
      }
    });
    jButtonOpen.setIcon(imageOpen);
    jButtonOpen.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        jButtonOpen_actionPerformed(e);
      }
    });
    jButtonOpen.setToolTipText("ファイルを開く");
    jButtonSave.setIcon(imageSave);
    jButtonSave.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        jButtonSave_actionPerformed(e);
      }
    });
    jButtonSave.setToolTipText("ファイルを閉じる");
    jButtonHelp.setIcon(imageHelp);
    jButtonHelp.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        jButtonHelp_actionPerformed(e);
      }
    });
    jButtonHelp.setToolTipText("ヘルプ");
    jButtonStart.setText("Start");
    jButtonStart.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        jButtonStart_actionPerformed(e);
      }
    });
    jButtonStart.setToolTipText("プログラムの実行を開始する");
    jButtonClean.setText("Clean");
    jButtonClean.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        jButtonClean_actionPerformed(e);
      }
    });
    jButtonClean.setToolTipText("プログラムの状態を実行前の状態にする");
    jButtonStop.setText("Stop");
    jButtonStop.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        jButtonStop_actionPerformed(e);
      }
    });
    jButtonStop.setToolTipText("プログラムを終了する");
    jButtonReNew.setText("ReNew");
    jButtonReNew.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        jButtonReNew_actionPerformed(e);
      }
    });
    jButtonReNew.setToolTipText("プログラムを全て消去する");
    jButtonSpeed.setText("Speed");
    jButtonSpeed.addActionListener(new ActionListener()  {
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
    // Toolbar along the top, the program field taking all remaining centre space, and the status
    // label on the east edge.
    contentPane.add(statusBar, BorderLayout.EAST);
    contentPane.add(jToolBar, BorderLayout.NORTH);
    contentPane.add(pf, BorderLayout.CENTER);
    // Buttons appear left to right in the order they are added here.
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
  public void jMenuFileExit_actionPerformed(ActionEvent e)  {
    // Ends the whole JVM with status 0, not just this frame.
    System.exit(0);
  }
  //Help | About action performed
  public void jMenuHelpAbout_actionPerformed(ActionEvent e) {
    FlowComputer_AboutBox dlg = new FlowComputer_AboutBox(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    // Centres the dialog on the frame: for an 800x600 frame at (100, 50) and a 400x300 dialog, x =
    // (800-400)/2+100 = 300 and y = (600-300)/2+50 = 200; a dialog larger than the frame gets a
    // negative offset and sits up and left of it.
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    // Modal, so show blocks input to the frame until the dialog is closed.
    dlg.setModal(true);
    dlg.show();
  }
  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    // The superclass runs first so normal window handling happens before the JVM is stopped.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      // Passing null is fine because the exit handler never reads its event.
      jMenuFileExit_actionPerformed(null);
    }
  }

  void jButtonStart_actionPerformed(ActionEvent e) {
    pf.start();
  }

  void fileSelect(int whatDo) {
    // With a null lastFile the chooser opens at its default directory.
    JFileChooser jfc = new JFileChooser(lastFile);
    // Preselects the previous file so a repeated save or load needs only confirmation.
    if (lastFile != null)
      jfc.setSelectedFile(lastFile);
    switch (whatDo) {
      case DO_LOAD:
        // lastFile is replaced only on approval; the assignment runs before pf is called, so it is
        // updated even if the ProgramField method then fails, and cancelling leaves it unchanged
        // and calls nothing.
        if (jfc.showOpenDialog(contentPane) == JFileChooser.APPROVE_OPTION)
          pf.load(lastFile = jfc.getSelectedFile());
        break;
      case DO_SAVE:
        // DO_SAVE and DO_DUMP use a save dialog, while load, restore and append use an open
        // dialog.
        if (jfc.showSaveDialog(contentPane) == JFileChooser.APPROVE_OPTION)
          pf.save(lastFile = jfc.getSelectedFile());
        break;
      case DO_DUMP:
        if (jfc.showSaveDialog(contentPane) == JFileChooser.APPROVE_OPTION)
          pf.dump(lastFile = jfc.getSelectedFile());
        break;
      case DO_RESTORE:
        if (jfc.showOpenDialog(contentPane) == JFileChooser.APPROVE_OPTION)
          pf.restore(lastFile = jfc.getSelectedFile());
        break;
      case DO_APPEND:
        if (jfc.showOpenDialog(contentPane) == JFileChooser.APPROVE_OPTION)
          pf.append(lastFile = jfc.getSelectedFile());
        break;
      default:
        break;
    }
  }

  void jButtonOpen_actionPerformed(ActionEvent e) {
    // The open button maps to load; the XML variants are reached through the Dump, Restore and
    // Append buttons.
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
    // The help button reuses the About handler and shows the same dialog.
    jMenuHelpAbout_actionPerformed(e);
  }

  void jButtonReNew_actionPerformed(ActionEvent e) {
    pf.reNew();
  }

  void jButtonSpeed_actionPerformed(ActionEvent e) {
    // No value is read here; choosing the new speed is left entirely to pf.speed().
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
    // Only the display position is reset; the program itself is left as it is.
    pf.toHome();
  }
}
