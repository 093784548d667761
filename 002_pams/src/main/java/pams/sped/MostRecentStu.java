/*
 * Shows a modal picker of the 15 most recently sent special-education records and turns the
 * clicked row back into name, referral number and ID fields. Field initializers open the database
 * connection; the constructor then runs findStu to fill list with display strings, builds the list
 * and an on-screen key panel from that array, and preselects the first row. A mouse click on the
 * list calls getStuName, which parses the chosen string and disposes the dialog. The caller reads
 * lname, fname, midname, referralnum and selectID once the dialog closes, so getStuName's parsing
 * must match the format findStu writes.
 */
package pams.sped;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;

import pams.misc.DataLink;

public class MostRecentStu extends javax.swing.JDialog implements MouseListener, KeyListener, ActionListener {
    public DefaultListModel lstmdlsearchStu;
    /**
     * Set only by getStuName; midname starts empty, so it stays blank when no row is chosen.
     */
    public String fname, lname, midname = "";
    /**
     * Stays 1, and selectID stays null, when the dialog closes without a selection.
     */
    public int referralnum = 1;
    public String selectID;
    //Database fields
    private String lnamefld = "selname";
    private String fnamefld = "sefname";
    private String midnamefld = "semidname";
    private String sidnofld = "sesidno";
    private String refnumfld = "serefernum";
    private ResultSet rsID;
    private String searchName;
    /**
     * Applied in initComponents, but the constructor's later pack() resizes the dialog to its
     * preferred size.
     */
    private final Dimension FRAMESIZE = new Dimension(217, 204);
    private JList searchlst;
    /**
     * One display string per returned row, newest first; the JList shows this array directly.
     */
    public Object[] list;
    /**
     * Row preselected by setStu; findStu always sets it to 0, the newest record.
     */
    private int lindex;
    private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
    private Vector vec = new Vector();
    private JButton Clear = null;
    private boolean entryFound = false;
    private JList jlist = null;
    private String stringToFind = "";
    private javax.swing.JPanel jpnlkeyboard;
    private javax.swing.JButton spare1b;
    DataLink dlink = null;
    private javax.swing.JScrollPane jscrlpnMostRecent;
    public javax.swing.JList jlstMostRecent;
    private javax.swing.JPanel jpnlAddTop;
    private javax.swing.JLabel jlblAddTop;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JButton jbtnAddStu;
    private javax.swing.JButton jbtnCancelStu;
    DBConnection dbCon = new DBConnection();
    /**
     * Field initializers run before the constructor body, so con is open before DataLink is built
     * from it.
     */
    private Connection con = dbCon.openDB();
    
    /**
     * Order matters: findStu must fill list before initComponents wraps it in a JList, and setStu
     * and addmouselisteners need the searchlst that initComponents creates.
     */
    public MostRecentStu(Frame parent, ResultSet rs, boolean modal, String name) {
        super(parent, modal);
        dlink = new DataLink(con);
        searchName = name;
        findStu();
        initComponents();
        setStu();
        addmouselisteners();
        pack();
        // Puts focus on the first blank key rather than on the list.
        this.spare1b.requestFocus();
        jscrlpnMostRecent.setFont(new Font ("Courier New",Font.PLAIN, 10));
    }
    
    public MostRecentStu(Frame parent, boolean modal, String name) {
        super(parent, modal);
        dlink = new DataLink(con);
        searchName = name;
        findStu();
        initComponents();
        setStu();
        addmouselisteners();
        pack();
        this.spare1b.requestFocus();
        jscrlpnMostRecent.setFont(new Font ("Courier New",Font.PLAIN, 10));
    }    
    
    private void findStu() {
        try {
            //Get the 15 most recently sent records
            String recentquery = "SELECT sesenttime, sesidno, serefernum, selname, semidname, sefname FROM specialed "
                               + "ORDER BY sesenttime DESC LIMIT 15 ";
            System.out.println("Most Recent Changes Query (not in search): " + recentquery + "\n");
            rsID = dlink.executeQuery(recentquery, false);
            //count the number of rows returned
            rsID.last();
            int rows = rsID.getRow();
            list = new Object[rows];
            rsID.first();
            boolean notlast = true;
            int index = 0;
            lindex = 0;
            boolean indexFound = false;
            int i = 0;
            for (i = 0; i < rows; i++) {
                String stuID = rsID.getString(sidnofld);
                if (stuID != null ) stuID = stuID.trim();
                // These locals shadow the public name fields, which stay untouched until a row is
                // clicked.
                String midname = rsID.getString(midnamefld);
                String lname = rsID.getString(lnamefld);
                String senttime = rsID.getString("sesenttime");
                int refnum = rsID.getInt(refnumfld);
                if (lname != null) lname = lname.trim();
                String fname = rsID.getString(fnamefld);
                if (fname != null) fname = fname.trim();
                // Only the middle name is replaced with empty on null; a null last or first name
                // would appear as the text "null".
                if (midname == null) midname = "";
                String stuInfo = lname + " " + fname + " " + midname;
                stuInfo = stuInfo.trim();
                // Example: last name Smith, first name John, no middle name, referral 3, ID 12345
                // gives "Smith John  # 3   12345   " followed by the sent time; the trim above
                // removed the trailing space left by the empty middle name.
                stuInfo = stuInfo + "  " + "# " + refnum + "   " + stuID + "   " + senttime;
                list[i] = stuInfo;
                rsID.next();
            }
            rsID = null;
        }
        catch  (SQLException e)
        {
            // Shows one error box per exception in the chain.
            for ( SQLException ex = e; ex != null; ex = ex.getNextException ())
            {
                String message = "SQL Exception: " + ex.getMessage ();
                JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    private void setStu() {
        // ensureIndexIsVisible scrolls the pane so the preselected row is in view.
        searchlst.setSelectedIndex(lindex);
        searchlst.ensureIndexIsVisible(lindex);
    }
    private void addmouselisteners() {
        searchlst.addMouseListener(this);
    }

    private void initComponents () {
        // The JList reads the list array directly, so its length and order are fixed for the
        // dialog's lifetime.
        searchlst = new JList<>(list);
        initKeyboard(searchlst);
        jscrlpnMostRecent = new javax.swing.JScrollPane(searchlst);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        setRootPane(createRootPane());
        setRootPaneCheckingEnabled(true);
        Container c = getContentPane();
        c.setLayout(new BorderLayout());
        c.add(jpnlkeyboard, BorderLayout.NORTH);
        c.add(jscrlpnMostRecent, BorderLayout.CENTER);
        setSize(FRAMESIZE);
        setLocation(0, 0);
    }
    private void initKeyboard(JList fb) {
        jlist = fb;
        jpnlkeyboard = new javax.swing.JPanel();
        // Five rows by eight columns hold exactly the 40 buttons added below: 26 letters, 10
        // digits, two blank keys, Spc and Clr.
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
        spare1b = new javax.swing.JButton("");
        vec.add(spare1b);
        vec.add(new JButton(""));
        vec.add(new JButton("Spc"));
        vec.add(new JButton("Clr"));
        // Zero insets let the one-character labels fit the narrow grid cells.
        Insets is = new Insets(0, 0, 0, 0);
        Enumeration xenum = vec.elements();
        while (xenum.hasMoreElements()) {
            JButton ob = (JButton) xenum.nextElement();
            jpnlkeyboard.add(ob);
            ob.addActionListener(this);
            ob.setMargin(is);
            ob.addKeyListener(this);
        }
        jlist.setSelectedIndex(0);
    }
    private void getStuName() {
        // With nothing selected, the fields keep their values and the dialog just closes.
        if (!(searchlst.getSelectedIndex() == -1)) {
            setCursor(waitc);
            String sval = (String)(searchlst.getSelectedValue());
            sval = sval.trim();
            // The last name runs to the first space and the first name to the next one; whatever
            // lies between that and "# " becomes the middle name, so "Smith John  # 3 ..." yields
            // an empty middle name.
            int commaInd = sval.indexOf(' ');
            lname = sval.substring(0, commaInd);
            String endString = sval.substring(commaInd + 1);
            int spaceInd = endString.indexOf(' ');
            if (spaceInd == -1) {
                fname = endString;
            }else {
                fname = endString.substring(0, spaceInd);
                midname = endString.substring(spaceInd, endString.indexOf("# ")).trim();
            }
            //StuID contained in list object
            int rindex = sval.indexOf("# ");
            // Reads the two characters after "# " and trims them, so "# 3   12345" gives "3" and
            // "# 12  ..." gives "12".
            String referral = sval.substring((rindex + 2), (rindex + 4));
            referral = referral.trim();
            referralnum = Integer.parseInt(referral);
            int indexofdatehyphen = sval.indexOf("-", rindex + 4);
            // The ID runs from just after the referral digits to five characters before the first
            // hyphen that follows; for a sent time beginning with a four-digit year and a hyphen,
            // that stops at the space before the year, and the trim removes the padding spaces.
            selectID = sval.substring((rindex + 4), (indexofdatehyphen - 5));
            if (selectID != null) selectID = selectID.trim();
            System.out.println("SelectID = " + selectID);
        }
        // Closes in every case so the modal call returns and the caller can read the public
        // fields.
        setVisible(false);
        setCursor(defc);
        dispose();
    }
    public void actionPerformed(ActionEvent e) {}
    /**
     * JList moves its selection on press, so by the time the click arrives getSelectedValue names
     * the clicked row; one click both chooses and closes.
     */
    public void mouseClicked(MouseEvent e) {
        if (e.getSource() == searchlst) {
            getStuName();
        }
    }
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {} 
    public void keyPressed(KeyEvent e) {}
    public void keyReleased(KeyEvent e) {}
    public void keyTyped(KeyEvent e) {}
}
