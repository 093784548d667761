/*
 * Shows a small window where the user picks an employee by name, then writes the first 11
 * characters of that employee's entry into a text field the caller supplies. The constructor
 * splits each entry into parallel code and name arrays and builds a name list with an on-screen
 * keyboard above it. Characters from the on-screen keys or the physical keyboard build up one
 * shared prefix. Each new character moves the selection down to the first non-blank name that
 * starts with that prefix. Clicking a name or pressing Enter copies the code at the selected index
 * into the field and hides the window.
 */
package pams.sped;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;

public class SSNList extends JFrame implements MouseListener, KeyListener, ActionListener {

    /**
     * Only the first numEmps entries are read, so numEmps must not exceed empSSN.length, and each
     * entry needs at least 12 characters. Characters 0 to 10 become the code, character 11 is
     * dropped, and the rest becomes the displayed name, stored at the same index in both arrays.
     */
    public SSNList(String[] empSSN, JTextField ssntxt, int numEmps) {
        jtxtfldssn = ssntxt;
        int size = empSSN.length;
        mySSN = new String[numEmps];
        empName = new Object[numEmps];
        for (int i = 0; i < numEmps; i++) {
            mySSN[i] = empSSN[i].substring(0, 11);
            empName[i] = empSSN[i].substring(12);
        }
        // initComponents builds the list from empName, so the names must be split out before it
        // runs.
        initComponents();
        addMouseListeners();
    }

    private void initKeyboard(JList fb) {
        jlist = fb;
        jpnlkeyboard = new javax.swing.JPanel();
        // Five rows of eight give 40 cells, filled exactly by the 26 letters, 10 digits, two blank
        // keys, Spc and Clr, added below in row order.
        jpnlkeyboard.setLayout(new GridLayout(5, 8, 0, 0));
        vec.add(new JButton("A"));
        vec.add(new JButton("B"));
        vec.add(new JButton("C"));
        vec.add(new JButton("D"));
        vec.add(new JButton("E"));
        vec.add(new JButton("F"));
        vec.add(new JButton("G"));
        vec.add(new JButton("H"));
        vec.add(new JButton("I"));
        vec.add(new JButton("J"));
        vec.add(new JButton("K"));
        vec.add(new JButton("L"));
        vec.add(new JButton("M"));
        vec.add(new JButton("N"));
        vec.add(new JButton("O"));
        vec.add(new JButton("P"));
        vec.add(new JButton("Q"));
        vec.add(new JButton("R"));
        vec.add(new JButton("S"));
        vec.add(new JButton("T"));
        vec.add(new JButton("U"));
        vec.add(new JButton("V"));
        vec.add(new JButton("W"));
        vec.add(new JButton("X"));
        vec.add(new JButton("Y"));
        vec.add(new JButton("Z"));
        vec.add(new JButton("0"));
        vec.add(new JButton("1"));
        vec.add(new JButton("2"));
        vec.add(new JButton("3"));
        vec.add(new JButton("4"));
        vec.add(new JButton("5"));
        vec.add(new JButton("6"));
        vec.add(new JButton("7"));
        vec.add(new JButton("8"));
        vec.add(new JButton("9"));
        // The first blank key is kept in a field because keyPressed moves focus onto it.
        spare1b = new javax.swing.JButton("");
        vec.add(spare1b);
        vec.add(new JButton(""));
        vec.add(new JButton("Spc"));
        vec.add(new JButton("Clr"));
        Insets insets = new Insets(0, 0, 0, 0);
        Enumeration enumE = vec.elements();
        while (enumE.hasMoreElements()) {
            JButton ob = (JButton) enumE.nextElement();
             jpnlkeyboard.add(ob);
            // Each key sends its label as the action command to actionPerformed; the key listener
            // lets physical typing work while a key button has focus.
            ob.addActionListener(this);
            ob.setMargin(insets);
            ob.addKeyListener(this);
        }
        jlist.setSelectedIndex(0);
    }
    /**
     * Clears the prefix and returns the selection and scroll position to the first name, so the
     * next search starts from the top.
     */
    public void reset() {
        stringToFind = "";
        jlist.setSelectedIndex(0);
        jlist.ensureIndexIsVisible(0);
    }
    /**
     * Button labels are already upper case, so unlike keyReleased this path needs no case
     * conversion; the prefix only grows until Clr empties it.
     */
    public void actionPerformed(ActionEvent e) {
        String act = e.getActionCommand();
        if ("Clr".equals(act)) {
            reset();
        } else if ("Spc".equals(act)) {
            stringToFind = stringToFind + ' ';
        } else {
            stringToFind = stringToFind + e.getActionCommand();
        }
        ListModel model = jlist.getModel();
        // The search starts at the current selection, not at the top, so each added character can
        // only keep the selection or move it down.
        int startIndex = jlist.getSelectedIndex();
        int matchIndex = startIndex;
        //Start at the selected Index which is the start of the List or else end up with the match
        for (int n = startIndex; n < model.getSize(); n++) {
            act = (String) model.getElementAt(matchIndex);
            if ((act == null) || ("".equals(act = act.trim())))
                /* no empty entries! */ continue;
            if (act.toUpperCase().startsWith(stringToFind)) {
                 /* found */ break;
            } else matchIndex++;
        }
        // An unchanged index means the row already selected still matches, so nothing moves.
        if (matchIndex == startIndex) {
            return;
        }
        // Scrolling to the rows after the match first, then to the match itself, brings the match
        // into view with the following names beneath it.
        for (int n = 0; n < jlist.getVisibleRowCount(); n++) {
            jlist.ensureIndexIsVisible(matchIndex + n);
            jlist.ensureIndexIsVisible(matchIndex);
            jlist.setSelectedIndex(matchIndex);
        }
    }
    /**
     * Enter accepts the current selection instead of extending the prefix. Every other key is
     * appended, and the whole prefix is upper-cased to match the upper-cased names regardless of
     * case.
     */
    public void keyReleased(KeyEvent e) {
        char keyChar = e.getKeyChar();
        int code = e.getKeyCode();
        if (code == KeyEvent.VK_ENTER) {
            getEmpSSN();
            return;
        } else if (code == KeyEvent.VK_SPACE) {
            stringToFind = stringToFind + ' ';
        } else {
            stringToFind = stringToFind + keyChar;
        }
        stringToFind = stringToFind.toUpperCase();
        ListModel model = jlist.getModel();
        int startIndex = jlist.getSelectedIndex();
        int matchIndex = startIndex;
        //Start at the selected Index which is the start of the List or else end up with the match
        for (int n = startIndex; n < model.getSize(); n++) {
            String act = (String) model.getElementAt(matchIndex);
            if ((act == null) || ("".equals(act = act.trim())))
            {
                continue;
            }
            if (act.toUpperCase().startsWith(stringToFind)) {
                 /* found */ break;
            } else matchIndex++;
        }
        if (matchIndex == startIndex) {
            return;
        }
        for (int n = 0; n < jlist.getVisibleRowCount(); n++) {
            jlist.ensureIndexIsVisible(matchIndex + n);
            jlist.ensureIndexIsVisible(matchIndex);
            jlist.setSelectedIndex(matchIndex);
        }
    }
    /**
     * Each key press moves focus onto the blank spare key, which is registered with this same key
     * listener.
     */
    public void keyPressed(KeyEvent e) {
        spare1b.requestFocus();
    }
    public void keyTyped(KeyEvent e) {}

    private void initComponents () {
        jlstEmp = new JList<>(empName);
        initKeyboard(jlstEmp);
        jscrlpnEmpSSN = new javax.swing.JScrollPane(jlstEmp);
        jlblEmpSSN = new javax.swing.JLabel();
        jlblEmpSSN.setText("Select one employee from list to add:");
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        setRootPane(createRootPane());
        setRootPaneCheckingEnabled(true);
        Container c = getContentPane();
        c.setLayout(new BorderLayout());
        c.add(jpnlkeyboard, BorderLayout.NORTH);
        c.add(jscrlpnEmpSSN, BorderLayout.CENTER);
        c.add(jlblEmpSSN, BorderLayout.SOUTH);
        // The window has a fixed size and opens at the screen's top-left corner.
        setSize(FRAMESIZE);
        setLocation(0, 0);
    }
    private void addMouseListeners() {
        jlstEmp.addMouseListener(this);
    }
    public void mouseReleased(MouseEvent event) {
    //Do nothing
    }
    public void mousePressed(MouseEvent event) {
    //Do nothing
    }
    public void mouseDragged(MouseEvent event) {
    //Do nothing
    }
    public void mouseEntered(MouseEvent event) {
    //Do nothing
    }
    public void mouseExited(MouseEvent event) {
    //Do nothing
    }
    public void mouseClicked(MouseEvent event) {
        if (event.getSource() == jlstEmp) {
            getEmpSSN();
        }
    }
    /**
     * The list was built from empName, so its selected index also indexes mySSN. The window hides
     * even when nothing is selected, leaving the text field unchanged.
     */
    private void getEmpSSN() {
        if (jlstEmp.getSelectedIndex() != -1) {
            int index = jlstEmp.getSelectedIndex();
            ssn = mySSN[index];
            jtxtfldssn.setText(ssn);
        }
        hide();
    }
    private void jbtnCancelSSNActionPerformed(ActionEvent evt) {
        hide();
    }
    /**
     * Code of the last employee chosen; null until a choice is made.
     */
    public String ssn = null;
    /**
     * mySSN[i] and empName[i] always describe the same entry.
     */
    public String[] mySSN;
    public Object[] empName;
    public JTextField jtxtfldssn = null;
    private final Dimension FRAMESIZE = new Dimension(217, 204);
    /**
     * Keyboard buttons, in the order they fill the grid.
     */
    private Vector vec = new Vector();
    private JButton Clear = null;
    private boolean entryFound = false;
    /**
     * Same list as jlstEmp, set by initKeyboard; the search code works through this reference.
     */
    private JList jlist = null;
    /**
     * Prefix typed so far; emptied only by reset.
     */
    private String stringToFind = "";
    private javax.swing.JPanel jpnlkeyboard;
    private javax.swing.JButton spare1b;
    private javax.swing.JScrollPane jscrlpnEmpSSN;
    private javax.swing.JList jlstEmp;
    private javax.swing.JPanel jpnlAddTop;
    private javax.swing.JLabel jlblEmpSSN;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JButton jbtnAddSSN;
    private javax.swing.JButton jbtnCancelSSN;

}
