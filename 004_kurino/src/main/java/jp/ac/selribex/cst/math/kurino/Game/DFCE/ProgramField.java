/*
 * Shows and edits a data-flow program as a Swing component: the parts live in one Vector, are
 * painted shifted by a scroll offset, and are hit-tested in model coordinates got by subtracting
 * that offset from the mouse position. Two inner listeners turn presses, drags, releases and
 * clicks into selecting, moving, wiring, deleting and configuring parts, or open a popup menu
 * whose items add new parts at the clicked spot. Starting a run hands the same list to a
 * DoCalculation on its own thread. Programs are saved and loaded by Java serialization, whose
 * reads admit only java.* and this package's classes, or by the XML streams.
 */
package jp.ac.selribex.cst.math.kurino.Game.DFCE;

import archiver.XMLInputStream;
import archiver.XMLOutputStream;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;


public class ProgramField
    extends JComponent {
    /**
     * Every placed part, including a join while it is being dragged; list order decides paint
     * order and which part a hit-test finds first.
     */
    Vector partsList;
    /**
     * Part under the mouse drag, painted red; set by a left press and cleared on release.
     */
    DataFlowParts selected = null;
    MouseDraggedListener mouseDraggedListener;
    MousePressedListener mousePressedListener;

    JPopupMenu jPopupMenuParts = new JPopupMenu("Parts Menu");
    /**
     * Model coordinates of the last left click on empty space; the popup menu items place new
     * parts here.
     */
    int mouseX;
    int mouseY;

    static final int PARTS_INPUT = 0;
    static final int PARTS_OUTPUT = 1;
    static final int PARTS_ADD = 2;
    static final int PARTS_BRANCH = 3;
    static final int PARTS_DEMO = 4;

    /**
     * A drag or right press within 10 pixels of an edge scrolls the view by 30 pixels per event.
     */
    static final int SCROLL_BORDER_SIZE = 10;
    static final int SCROLL_SIZE = 30;

    /**
     * Scroll offset: added to model coordinates when painting, subtracted from mouse coordinates
     * before hit-tests and moves.
     */
    int transX = 0;
    int transY = 0;

    /**
     * Handed to each new DoCalculation by start(); starts at 10 and is changed only through
     * speed().
     */
    int calcSpeed;
    /**
     * Most recent calculation; null until the first start().
     */
    DoCalculation doCalc = null;

    /**
     * A failure while building listeners and menu is only printed, so the component is still
     * created.
     */
    public ProgramField() {
        partsList = new Vector();
        calcSpeed = 10;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each part paints itself with the color set just before it, red for the selected part and
     * blue for the rest, in translated coordinates.
     */
    public void paint(Graphics g) {

        DataFlowParts parts;
        g.translate(transX, transY);

        for (int i = 0; i < partsList.size(); i++) {
            parts = (DataFlowParts) partsList.get(i);

            if (parts == selected) {
                g.setColor(Color.red);
            }
            else {
                g.setColor(Color.blue);
            }
            parts.paint(g);
        }
    }

    /**
     * For example, with a width of 500, mx = 495 is past 490, so transX drops by 30 and the view
     * reveals more on the right; mx = 5 raises it by 30. The caller must repaint.
     */
    public void doScroll(int mx, int my) {
        Dimension size = new Dimension();
        getSize(size);

        if (mx < SCROLL_BORDER_SIZE) {
            transX += SCROLL_SIZE;
        }
        else if ( (size.width - SCROLL_BORDER_SIZE) < mx) {
            transX -= SCROLL_SIZE;
        }

        if (my < SCROLL_BORDER_SIZE) {
            transY += SCROLL_SIZE;
        }
        else if ( (size.height - SCROLL_BORDER_SIZE) < my) {
            transY -= SCROLL_SIZE;
        }
    }

    /**
     * Returns the first non-null result of a part's own checkIt in list order, which is null when
     * the list is empty or nothing is hit.
     */
    public DataFlowParts checkIt(int mx, int my) {
        DataFlowParts parts = null;
        for (int i = 0; i < partsList.size(); i++) {
            parts = (DataFlowParts) partsList.get(i);
            if ( (parts = parts.checkIt(mx - transX, my - transY)) != null) {
                break;
            }
        }
        return parts;
    }

    public void toHome() {
        transX = 0;
        transY = 0;
        repaint();
    }

    /**
     * Drops every part and resets the offset.
     */
    public void reNew() {
        partsList = new Vector();
        toHome();
    }

    /**
     * Asks each part to clear its own run state.
     */
    public void clean() {
        for (int i = 0; i < partsList.size(); i++) {
            ( (DataFlowParts) partsList.get(i)).clean();
        }
        repaint();
    }

    /**
     * Cancel or text that is not an integer, such as "abc", keeps the current value; any integer,
     * including zero or negative, is taken as is.
     */
    public void speed() {
        String name = JOptionPane.showInputDialog(this, "Input speed");
        int time = calcSpeed;
        if (name != null) {
            try {
                time = Integer.parseInt(name);
            }
            catch (Exception e) {
                ;
            }
        }
        calcSpeed = time;
    }

    public void start() {
        // A run still going is stopped, and leftover state from it is cleared, before a new
        // calculation thread starts on the same part list.
        stop();
        clean();
        doCalc = new DoCalculation(partsList, calcSpeed, this);
        // The calculation runs on its own thread so the UI stays responsive.
        new Thread(doCalc).start();
    }

    /**
     * Does not reset doCalc, so a later call reaches the same calculation again.
     */
    public void stop() {
        if (doCalc != null) {
            doCalc.stopIt();
        }
    }

    /**
     * Writes the whole Vector with Java serialization; a failure, such as a part that cannot be
     * serialized, is only reported by its message on standard error.
     */
    public void save(File f) {
        try (FileOutputStream fos = new FileOutputStream(f)) {
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(partsList);
        }
        catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    /**
     * Same as save, but through XMLOutputStream, which restore and append read back.
     */
    public void dump(File f) {
        try (FileOutputStream fos = new FileOutputStream(f)) {
            ObjectOutput oos = new XMLOutputStream(fos);
            oos.writeObject(partsList);
        }
        catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    /**
     * partsList is assigned only after readObject succeeds, so on any failure, including a
     * rejected class, the old program stays; the offset is not reset.
     */
    public void load(File f) {
        try (FileInputStream fis = new FileInputStream(f)) {
            ObjectInputStream ois = openProgramStream(fis);
            partsList = (Vector) ois.readObject();
        }
        catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
        repaint();
    }

    // Program files hold only platform classes and the parts of this package
    private static ObjectInputStream openProgramStream(InputStream in) throws IOException {
        // Keeps the trailing dot, so a package whose name only begins with this one's is not
        // matched.
        final String ownPackage = ProgramField.class.getName().substring(
            0, ProgramField.class.getName().lastIndexOf('.') + 1);
        return new ObjectInputStream(in) {
            protected Class resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException {
                String name = desc.getName();
                int i = 0;
                while (i < name.length() && name.charAt(i) == '[') i++;
                if (i > 0 && i < name.length() && name.charAt(i) != 'L')
                    return super.resolveClass(desc);
                String element = (i > 0) ? name.substring(i + 1, name.length() - 1) : name;
                if (!element.startsWith("java.") && !element.startsWith(ownPackage))
                    throw new InvalidClassException(name, "class not allowed in program file");
                return super.resolveClass(desc);
            }
        };
    }

    /**
     * XML counterpart of load, with the same keep-old-program-on-failure behavior.
     */
    public void restore(File f) {
        try (FileInputStream fis = new FileInputStream(f)) {
            ObjectInput ois = new XMLInputStream(fis);
            partsList = (Vector) ois.readObject();
        }
        catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
        repaint();
    }

    /**
     * Each read part gets shift with the negated offset, so with transX = -300 it receives 300,
     * matching how clicks are turned into model coordinates. If reading fails partway, parts added
     * before the failure stay in the list.
     */
    public void append(File f) {
        try (FileInputStream fis = new FileInputStream(f)) {
            ObjectInput ois = new XMLInputStream(fis);
            Vector appended = (Vector) ois.readObject();
            for (int i = 0; i < appended.size(); i++) {
                DataFlowParts parts = (DataFlowParts) appended.get(i);
                parts.shift(-transX, -transY);
                partsList.add(parts);
            }
        }
        catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
        repaint();
    }

    /**
     * Every menu item adds one new part at mouseX, mouseY with a fixed starting label and
     * repaints.
     */
    private void jbInit() throws Exception {
        this.setMinimumSize(new Dimension(1, 1));

        // These constructors register themselves on this component, so no separate add*Listener
        // call is needed.
        mouseDraggedListener = new MouseDraggedListener(this);
        mousePressedListener = new MousePressedListener(this);

        jPopupMenuParts.setLabel("Parts Menu");

        JMenuItem jMenuItemInput = new JMenuItem("input");
        jMenuItemInput.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                partsList.add(new DataFlowInput(mouseX, mouseY, "1"));
                repaint();
            }
        });
        jPopupMenuParts.add(jMenuItemInput);

        JMenuItem jMenuItemOutput = new JMenuItem("output");
        jMenuItemOutput.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                partsList.add(new DataFlowOutput(mouseX, mouseY, "---"));
                repaint();
            }
        });
        jPopupMenuParts.add(jMenuItemOutput);

        JMenuItem jMenuItemBinOp = new JMenuItem("binOp");
        jMenuItemBinOp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                partsList.add(new DataFlowBinaryOperator(mouseX, mouseY, "binOp"));
                repaint();
            }
        });
        jPopupMenuParts.add(jMenuItemBinOp);

        JMenuItem jMenuItemUniOp = new JMenuItem("uniOp");
        jMenuItemUniOp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                partsList.add(new DataFlowUniaryOperator(mouseX, mouseY, "uniOp"));
                repaint();
            }
        });
        jPopupMenuParts.add(jMenuItemUniOp);

        JMenuItem jMenuItemMerge = new JMenuItem("merge");
        jMenuItemMerge.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                partsList.add(new DataFlowMerge(mouseX, mouseY, "merge"));
                repaint();
            }
        });
        jPopupMenuParts.add(jMenuItemMerge);

        JMenuItem jMenuItemBranch = new JMenuItem("branch");
        jMenuItemBranch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                partsList.add(new DataFlowBranch(mouseX, mouseY, "branch"));
                repaint();
            }
        });
        jPopupMenuParts.add(jMenuItemBranch);

        JMenuItem jMenuItemIF = new JMenuItem("if");
        jMenuItemIF.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                partsList.add(new DataFlowIF(mouseX, mouseY, "if"));
                repaint();
            }
        });
        jPopupMenuParts.add(jMenuItemIF);

    }

    /**
     * Scrolls before moving, so the move uses the updated offset: with transX = 0, width 500 and
     * mx = 495, transX becomes -30 and the part moves to 525.
     */
    class MouseDraggedListener
        extends MouseMotionAdapter {
        ProgramField programField;

        public MouseDraggedListener(ProgramField programField) {
            this.programField = programField;
            programField.addMouseMotionListener(this);
        }

        public void mouseDragged(MouseEvent e) {
            if (programField.selected != null) {
                int mx = e.getX();
                int my = e.getY();
                programField.doScroll(mx, my);
                programField.selected.move(mx - transX, my - transY);
                repaint();
            }
        }
    }

    class MousePressedListener
        extends MouseAdapter {
        ProgramField programField;

        public MousePressedListener(ProgramField programField) {
            this.programField = programField;
            programField.addMouseListener(this);
        }

        public void mousePressed(MouseEvent e) {
            int mx = e.getX();
            int my = e.getY();
            // The masks are compared by equality, so a press with a key such as Shift held matches
            // neither case and only repaints.
            int button = e.getModifiers();
            DataFlowParts parts = programField.checkIt(mx, my);
            switch (button) {
            // Right press: a terminal only loses its connections; any other part is disconnected
            // and removed; on empty space the view may scroll.
            case InputEvent.BUTTON3_MASK:
                if (parts != null) {
                    if (parts instanceof DataFlowTerminal) {
                        parts.unConnect();
                    }
                    else {
                        parts.unConnect();
                        programField.partsList.remove(parts);
                    }
                }
                else {
                    programField.doScroll(mx, my);
                }
                break;

            // Left press on an output terminal starts a new join, added to the list and selected
            // so the drag moves its loose end; an input terminal selects nothing; any other part
            // is selected for dragging.
            case InputEvent.BUTTON1_MASK:
                if (parts != null) {
                    if (parts instanceof DataFlowTerminal) {
                        // a join is only dragged out of an output terminal
                        if ( ( (DataFlowTerminal) parts).getIO() == DataFlowTerminal.OUT) {
                            programField.selected = new DataFlowJoin(
                                (DataFlowTerminal) parts);
                            programField.partsList.add(programField.selected);
                        }
                    }
                    else {
                        programField.selected = parts;
                    }
                }
                break;
            }
            repaint();
        }

        /**
         * A dragged join is taken out of the list before the hit-test, so checkIt finds what lies
         * under the release point and not the join itself; it connects only to an input terminal
         * and is otherwise unconnected.
         */
        public void mouseReleased(MouseEvent e) {
            if (programField.selected != null) {
                if (programField.selected instanceof DataFlowJoin) {
                    DataFlowJoin join = (DataFlowJoin) programField.selected;
                    programField.partsList.remove(join);
                    DataFlowParts parts = programField.checkIt(e.getX(),
                        e.getY());
                    if (parts != null && parts instanceof DataFlowTerminal) {
                        DataFlowTerminal terminal = (DataFlowTerminal) parts;
                        // a join may only end on an input terminal
                        if (terminal.getIO() == DataFlowTerminal.IN) {
                            join.connectTo(terminal);
                        }
                        else {
                            join.unConnect();
                        }
                    }
                    else {
                        join.unConnect();
                    }
                }

                programField.selected = null;
                repaint();
            }
        }

        /**
         * Right click does nothing here, since the press already acted on it.
         */
        public void mouseClicked(MouseEvent e) {
            int mx = e.getX();
            int my = e.getY();
            int button = e.getModifiers();

            DataFlowParts parts = programField.checkIt(mx, my);
            switch (button) {
                case InputEvent.BUTTON3_MASK:
                    break;
                case InputEvent.BUTTON1_MASK:
                    if (parts != null) {
                        if (parts instanceof DataFlowInput) {
                            // Parsing only validates: "12" becomes the new label, while "1.5" or
                            // an empty string is dropped silently.
                            String num = JOptionPane.showInputDialog(this.
                                programField, "Input Number");
                            if (num != null) {
                                try {
                                    // accept only integer input
                                    Integer.parseInt(num);
                                    ( (DataFlowInput) parts).setName(num);
                                }
                                catch (Exception ne) {}
                            }
                        }
                        else if (parts instanceof DataFlowOperator) {
                            // Offers the operator's getSelection list with its current operation
                            // preselected.
                            String name = (String) JOptionPane.showInputDialog(this.
                                programField, "Input Operator Type",
                                "Operator select", JOptionPane.QUESTION_MESSAGE,
                                null,
                                ( (DataFlowOperator) parts).getSelection(),
                                ( (DataFlowOperator) parts).getOperation()
                                );
                            ( (DataFlowOperator) parts).setOperation(name);
                        }
                    }
                    else {
                        // Stores the click in model coordinates for the menu handlers, but shows
                        // the menu at the screen position.
                        mouseX = mx - transX;
                        mouseY = my - transY;
                        jPopupMenuParts.show(this.programField, mx, my);
                    }
                    break;
            }
            repaint();
        }
    }
}
