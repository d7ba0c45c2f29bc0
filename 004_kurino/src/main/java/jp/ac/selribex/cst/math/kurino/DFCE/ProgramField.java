/*
 * A Swing canvas for editing a data-flow program: it holds a list of parts, draws them at a scroll
 * offset, and turns mouse input into placing, moving, connecting, deleting and editing parts. A
 * click on empty space opens a popup menu, and its items add a new part at the clicked content
 * point. Every hit test and move turns screen points into content points by subtracting the
 * offset, so `transX` and `transY` are shared by the paint, hit-test, drag and append code.
 * `start` hands the current list to a `DoCalculation` run on its own thread. Four pairs of methods
 * write and read the list, either by Java serialization or through the `archiver` XML streams.
 */
package jp.ac.selribex.cst.math.kurino.DFCE;

import archiver.XMLInputStream;
import archiver.XMLOutputStream;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import java.io.ObjectStreamClass;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class ProgramField extends JComponent {

    static final int PARTS_INPUT = 0;
    static final int PARTS_OUTPUT = 1;
    static final int PARTS_ADD = 2;
    static final int PARTS_BRANCH = 3;
    static final int PARTS_DEMO = 4;

    /**
     * Content coordinates of the last click on empty space; the popup menu items place new parts
     * here.
     */
    int mouseX , mouseY;

    //Content Data

    DataFlowParts selected = null;
    /**
     * The parts in drawing and hit-test order; `reNew`, `load` and `restore` replace it with a new
     * list rather than clearing it.
     */
    Vector ol = new Vector();

    //Listeners

    MouseDraggedListener mdl;
    MousePressedListener mpl;

    /**
     * Drags the selected part or join under the pointer, scrolling first when the pointer is near
     * an edge.
     */
    static class MouseDraggedListener extends MouseMotionAdapter {

        ProgramField programField;
        private final ProgramField outer;

        /**
         * The constructor registers the listener on `programField`; `jbInit` passes this component
         * as both arguments.
         */
        public MouseDraggedListener(ProgramField outer, ProgramField programField) {
            super();
            this.outer = outer;
            this.programField = programField;
            programField.addMouseMotionListener(this);
        }

        public void mouseDragged(MouseEvent me) {
            if(programField.selected != null) {
                int mx = me.getX();
                int my = me.getY();
                // Scrolling runs before the move, so the move subtracts the offset that scrolling
                // may have just changed.
                programField.doScroll(mx, my);
                programField.selected.move(mx - outer.transX, my - outer.transY);
                outer.repaint();
            }
        }
    }

    static class MousePressedListener extends MouseAdapter {

        ProgramField programField;
        private final ProgramField outer;

        public MousePressedListener(ProgramField outer, ProgramField programField){
            this.outer = outer;
            this.programField = programField;
            programField.addMouseListener(this);
        }

        /**
         * Only a plain left click reaches a case, because the modifiers must equal `BUTTON1_MASK`
         * exactly; a click with a modifier key held does nothing but repaint.
         */
        public void mouseClicked(MouseEvent me){
            int mx = me.getX();
            int my = me.getY();
            int mm= me.getModifiers();
            DataFlowParts dfp = programField.checkIt(mx, my);
            switch(mm) {
                case(MouseEvent.BUTTON1_MASK):
                    if(dfp == null) {
                        // The screen point becomes a content point here, so a part added from the
                        // menu lands under the cursor whatever the current scroll.
                        outer.mouseX=mx - outer.transX;
                        outer.mouseY=my - outer.transY;
                        outer.jPopupMenuParts.show(programField, mx , my);
                        }
                    else {
                        if(dfp instanceof DataFlowInput){
                            String in = JOptionPane.showInputDialog(
                                programField,
                                "Input Number");
                            if(in != null) {
                                try{
                                    // The parsed value is discarded; parsing only decides whether
                                    // the text is accepted. Non-numeric text throws and leaves the
                                    // name as it was.
                                    Integer.parseInt(in);
                                    ((DataFlowInput)dfp).setName(in);
                                    }
                                catch(Exception ex){}
                                }
                            }
                        else
                            if(dfp instanceof DataFlowOperator) {
                                //Select Operator
                                String in = (String)JOptionPane.showInputDialog(
                                    programField,
                                    "Input Operator Type",
                                    "Operator select",
                                    JOptionPane.QUESTION_MESSAGE,
                                    (Icon)null,
                                    ((DataFlowOperator)dfp).getSelection(),
                                    ((DataFlowOperator)dfp).getOperation());
                                ((DataFlowOperator)dfp).setOperation(in);
                                }
                        }
                    break;
                }
            outer.repaint();
            }

        /**
         * A right press removes a connection or a whole part, or scrolls when it hits nothing. A
         * left press on an output terminal starts a new join, and on any other part it selects
         * that part for dragging.
         */
        public void mousePressed(MouseEvent me){
            int mx = me.getX();
            int my = me.getY();
            int mm= me.getModifiers();
            DataFlowParts dfp = programField.checkIt(mx, my);
            switch(mm) {
                case(MouseEvent.BUTTON3_MASK):
                    if(dfp != null) {
                        if(dfp instanceof DataFlowTerminal) {
                            // Terminals are only disconnected; other parts are also disconnected
                            // before leaving the list, so their wires do not keep pointing at
                            // them.
                            dfp.unConnect();
                            }
                        else {
                            dfp.unConnect();
                            programField.ol.remove(dfp);
                            }
                        }
                    else
                        outer.doScroll(mx, my);
                    break;
                case(MouseEvent.BUTTON1_MASK):
                    if(dfp != null){
                        if(dfp instanceof DataFlowTerminal) {
                            DataFlowTerminal t = (DataFlowTerminal) dfp;
                            if(t.getIO() == DataFlowTerminal.OUT) {
                                //押された出力端子から接続線を作る
                                programField.selected = new DataFlowJoin((DataFlowTerminal)dfp);
                                // The join goes into the list while it is dragged, so `paint`
                                // draws it and shows it red as the selected item.
                                programField.ol.add(programField.selected);
                                }
                            else dfp = null;
                            }
                        else
                           programField.selected = dfp;
                        }
                    break;
                }
            outer.repaint();
            }

        /**
         * Finishes a drag: a join dropped on an input terminal connects, and on anything else it
         * is undone. The join always leaves the list first, so the hit test below cannot find the
         * join itself.
         */
        public void mouseReleased(MouseEvent me) {
            if(programField.selected != null){
                if(programField.selected instanceof DataFlowJoin
                    ){
                    DataFlowJoin join = (DataFlowJoin)programField.selected;
                    programField.ol.remove(join);
                    DataFlowParts dfp = programField.checkIt(me.getX(), me.getY());
                    if(dfp != null && dfp instanceof DataFlowTerminal){
                        DataFlowTerminal t = (DataFlowTerminal) dfp;
                        if(t.getIO() == DataFlowTerminal.IN)
                            join.connectTo(t);
                        else
                            join.unConnect();
                        }
                    else join.unConnect();
                    }
                // Clearing the selection ends the drag, and the next repaint draws everything in
                // blue.
                programField.selected = null;
                outer.repaint();
                }
            }
        }

    /**
     * Opened by a left click on empty space; `jbInit` fills it.
     */
    JPopupMenu jPopupMenuParts = new JPopupMenu("Parts Menu");

    public ProgramField(){
        try{
            jbInit();
            }
        catch(Exception ex) {
            ex.printStackTrace();
            }
        }

    /**
     * A pointer within 10 pixels of an edge scrolls the view by 30 pixels per event.
     */
    static final int SCROLL_BORDER_SIZE = 10;
    static final int SCROLL_SIZE = 30;
    int transX = 0, transY = 0;

    public void paint(Graphics g){
        // Parts keep content coordinates; this translation is the only place the scroll offset
        // reaches the drawing.
        g.translate(transX, transY);
        for(int i = 0; i < ol.size(); i++) {
            DataFlowParts dfp = (DataFlowParts)ol.get(i);
            if(dfp == selected) g.setColor(Color.red);
            else                g.setColor(Color.blue);
            dfp.paint(g);
            }
        }

    /**
     * Moving toward an edge reveals content beyond it. With a width of 400, mx = 395 is past 400 -
     * 10 = 390, so `transX` drops by 30 and the parts shift left. mx = 5 raises `transX` by 30.
     */
    public void doScroll(int mx, int my) {
        Dimension size = new Dimension();
        this.getSize(size);
        if(mx < SCROLL_BORDER_SIZE)
            transX += SCROLL_SIZE;
        else
            if(size.width - SCROLL_BORDER_SIZE < mx)
                transX -= SCROLL_SIZE;
        if(my < SCROLL_BORDER_SIZE)
            transY += SCROLL_SIZE;
        else
            if(size.height - SCROLL_BORDER_SIZE < my)
                transY -= SCROLL_SIZE;
        }

    /**
     * The first part in list order whose own `checkIt` answers wins. Its answer can be a terminal
     * rather than the part, which the listeners test for. Returns null when nothing is hit or the
     * list is empty.
     */
    public DataFlowParts checkIt(int px, int py) {
        DataFlowParts found = null;
        for(int i = 0; i < ol.size(); i++) {
            DataFlowParts dfp = (DataFlowParts)ol.get(i);
            if((found = dfp.checkIt(px - transX, py - transY)) != null) break;
            }
        return found;
        }

    public void toHome() {
        transX = 0;
        transY = 0;
        repaint();
        }

    public void reNew() {
        ol = new Vector();
        toHome();
        }

    /**
     * Each part is asked to reset itself, and the view is redrawn.
     */
    public void clean() {
        for(int i = 0; i < ol.size(); i++) {
            DataFlowParts dfp = (DataFlowParts)ol.get(i);
            dfp.clean();
            }
        repaint();
        }

    //Calculation

    DoCalculation doCalc = null;
    int calcSpeed = 10;

    /**
     * Cancelling the dialog or typing a non-number keeps the current speed.
     */
    public void speed(){
        String in = JOptionPane.showInputDialog(
                this,
                "Input speed");
        int sp = calcSpeed;
        if(in != null) {
            try{
                sp = Integer.parseInt(in);
                }
            catch(Exception ex){}
            }
        calcSpeed = sp;
        }

    public void start() {
        // A run still going is stopped, and parts are reset before each run so values from a
        // previous run do not carry over.
        stop();
        clean();
        // The calculation runs on its own thread with the current list and speed.
        doCalc = new DoCalculation(ol, calcSpeed, this);
        Thread calc = new Thread(doCalc);
        calc.start();
        }

    /**
     * Only the last calculation started is signalled; nothing happens if none has been started.
     */
    public void stop() {
        if(doCalc != null)
            doCalc.stopIt();
        }

    //Input/Output

    public void save(File file) {
        // Writes the whole list with standard Java serialization; `load` reads this format back.
        try (FileOutputStream  fos = new FileOutputStream(file)) {
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(ol);
            }
        catch(Exception ex){
            // Errors are only printed, with no message to the user.
            System.err.println(ex.getMessage());
            }
        }

    /**
     * Writes the same list in the XML form of the `archiver` library; `restore` and `append` read
     * it.
     */
    public void dump(File file) {
        try (FileOutputStream  fos = new FileOutputStream(file)) {
            ObjectOutput oos = new XMLOutputStream(fos);
            oos.writeObject(ol);
            }
        catch(Exception ex){
            System.err.println(ex.getMessage());
            }
        }

    public void load(File file) {
        try (FileInputStream  fis = new FileInputStream(file)) {
            ObjectInputStream ois = openProgramStream(fis);
            // `ol` is assigned only after a complete read, so on any error the old program stays
            // and is repainted.
            ol = (Vector)ois.readObject();
            }
        catch(Exception ex){
            System.err.println(ex.getMessage());
            }
        repaint();
        }

    // Program files hold only platform classes and the parts of this package
    private static ObjectInputStream openProgramStream(InputStream in) throws IOException {
        // The package prefix including its trailing dot, taken from this class's own name, so
        // renaming the package keeps the filter in step.
        final String ownPackage = ProgramField.class.getName().substring(
            0, ProgramField.class.getName().lastIndexOf('.') + 1);
        return new ObjectInputStream(in) {
            protected Class resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException {
                String name = desc.getName();
                // Array class names start with one `[` per dimension. The loop counts them to
                // reach the element type.
                int i = 0;
                while(i < name.length() && name.charAt(i) == '[') i++;
                // A primitive element code such as `I` in `[[I` is accepted without checking any
                // package.
                if(i > 0 && i < name.length() && name.charAt(i) != 'L')
                    return super.resolveClass(desc);
                // For object arrays the name is wrapped as `L...;`. For example,
                // `[Ljava.util.Vector;` gives i = 1 and element = substring(2, length - 1) =
                // `java.util.Vector`.
                String element = (i > 0) ? name.substring(i + 1, name.length() - 1) : name;
                // Any other class makes the whole read fail, which `load` reports and ignores.
                if(!element.startsWith("java.") && !element.startsWith(ownPackage))
                    throw new InvalidClassException(name, "class not allowed in program file");
                return super.resolveClass(desc);
                }
            };
        }

    public void restore(File file) {
        try (FileInputStream  fis = new FileInputStream(file)) {
            ObjectInput ois = new XMLInputStream(fis);
            // As in `load`, the list is replaced only after a full read.
            ol = (Vector)ois.readObject();
            }
        catch(Exception ex){
            System.err.println(ex.getMessage());
            }
        repaint();
        }

    /**
     * Adds the parts from an XML file to the current program instead of replacing it.
     */
    public void append(File file) {
        try (FileInputStream  fis = new FileInputStream(file)) {
            ObjectInput ois = new XMLInputStream(fis);
            Vector appended = (Vector)ois.readObject();
            for(int i = 0; i < appended.size(); i++) {
                DataFlowParts dfp = (DataFlowParts)appended.get(i);
                // Each part is moved by the negated offset. If `shift` adds its arguments, then
                // with `transX` = 30 a part saved at x = 100 moves to content x = 70 and is drawn
                // at screen x = 100, where it would appear with no scrolling.
                dfp.shift(-transX, -transY);
                // A failure partway through leaves the parts read so far in the list.
                ol.add(dfp);
                }
            }
        catch(Exception ex){
            System.err.println(ex.getMessage());
            }
        repaint();
        }

    // Initializing Methods

    private void jbInit() throws Exception{
        // A 1×1 minimum lets layouts shrink the canvas almost to nothing.
        this.setMinimumSize(new Dimension(1, 1));
        //Register Listeners
        mdl = new MouseDraggedListener(this, this);
        mpl = new MousePressedListener(this, this);
        //Popup Menu Table Entry
        jPopupMenuParts.setLabel("Parts Menu");
        JMenuItem inputJMT = new JMenuItem("input");
        inputJMT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                // Each menu item adds its kind of part at the last empty-space click and repaints.
                // An input part starts with the name `1`.
                ol.add(new DataFlowInput(
                    mouseX,
                    mouseY,
                    "1"));
                repaint();
                }
            });
        jPopupMenuParts.add(inputJMT);
        JMenuItem outputJMT = new JMenuItem("output");
        outputJMT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                // An output part starts with the label `---`.
                ol.add(new DataFlowOutput(
                    mouseX,
                    mouseY,
                    "---"));
                repaint();
                }
            });
        jPopupMenuParts.add(outputJMT);
        JMenuItem binOpJMT = new JMenuItem("binOp");
        binOpJMT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                // A two-input operator; its operation is picked later by left-clicking it.
                ol.add(new DataFlowBinaryOperator(
                    mouseX,
                    mouseY,
                    "binOp"));
                repaint();
                }
            });
            jPopupMenuParts.add(binOpJMT);
        JMenuItem uniOpJMT = new JMenuItem("uniOp");
        uniOpJMT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                // A one-input operator, also set by a left click.
                ol.add(new DataFlowUniaryOperator(
                    mouseX,
                    mouseY,
                    "uniOp"));
                repaint();
                }
            });
        jPopupMenuParts.add(uniOpJMT);
        JMenuItem mergeJMT = new JMenuItem("merge");
        mergeJMT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                // A merge part placed at the stored content point.
                ol.add(new DataFlowMerge(
                    mouseX,
                    mouseY,
                    "merge"));
                repaint();
                }
            });
        jPopupMenuParts.add(mergeJMT);
        JMenuItem branchJMT = new JMenuItem("branch");
        branchJMT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                // A branch part placed at the stored content point.
                ol.add(new DataFlowBranch(
                    mouseX,
                    mouseY,
                    "branch"));
                repaint();
                }
            });
        jPopupMenuParts.add(branchJMT);
        JMenuItem ifJMT = new JMenuItem("if");
        ifJMT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                // An if part placed at the stored content point; it is the last entry in the popup
                // menu.
                ol.add(new DataFlowIF(
                    mouseX,
                    mouseY,
                    "if"));
                repaint();
                }
            });
        jPopupMenuParts.add(ifJMT);
        }
    }
