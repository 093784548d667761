package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.RepaintManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.SchedulerDB.SchedulerDB;
import pams.SchedulerDB.SchedulerDBListener;
import pams.misc.MessageDialog;
import pams.misc.PAMSFrame;

public class UsersSchedprdEditor extends JFrame implements Runnable, ActionListener, Serializable, SchedulerDBListener, TableModelListener,
        TableColumnModelListener, MouseListener, ListSelectionListener, WindowListener {

    private boolean ChartOff = false;
    private boolean Done = false;
    public static String Searching = "";
    private MessageDialog dialog;
    private String SavedFinder = "";
    private String PrePreLastPrimaryLook = "";
    private String LastPrePrimaryLook = "";
    private String LastPrimaryLook = "";
    private String Finder = "";
    private JTextField RecnumT = new JTextField();
    private SchedulerDB dataBase = null;
    private DialogHandler dh = new DialogHandler();
    private Container pane = null;
    private JButton butt1 = new JButton("OK");;
    private RecordUpdateThread RecnumThread = new RecordUpdateThread();
    private TeacherGridThread TeachGridThread = new TeacherGridThread();
    private String myYearS = "";
    private String schoolNumberS = "";
    private String LIMITER = "";
    private JDialog termsD = null;
    private static JFrame fm = null;   // the JFrame containing the dialog
    private static JOptionPane opt = null;  // the pane containing the description (for errors)
    private Vector ordVector = new Vector();
    private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private boolean clearBool = false;
    public static JDialog fb;
    private RepaintManager repaintM;
    private boolean cntl = false;
    private ResultSet myRS;
    private ResultSet myRS5;
    private int NextCount = 0;
    public static String PrimaryLook = "KEYNAME";
    private String PreLook = "KEYNAME";
    private boolean SavesNew = true;
    public String FinalClick = "";
    public static boolean DidChange = false;
    private boolean FBup = false;
    private boolean FindOne = false;

    public void doFind1() {
        try {
            fb = new FindBoxFrame(this, "Student Schedules - FindBox", true, myYearS, schoolNumberS);
            FBup = true;
            fb.setLocation(360, 180);
            fb.show();
        } catch (Exception ex) {

            String message3 = "Find Box Exception: " + ex.getMessage();
            System.out.println(message3);

        }
        if (DidChange) {

            DidChange = false;
            Finder = Searching;
            doFindClick();
        }

        pane.show();
    }

    public void doFindClick() {

        // PrimaryLook is spliced into the SELECT list and ORDER BY as an identifier, so only
        // letters, digits and underscores are accepted; an empty column name also returns here,
        // leaving the cursor and result sets untouched.
        if (!isColumnName(PrimaryLook)) {
            return;
        }
        setCursor(waitCur);
        String SelectS = "";
        myRS = null;
        // The year value is the only quoted literal in this query; each single quote is doubled so
        // a stray quote in the year cannot close the literal early.
        SelectS = "SELECT recnum, " + PrimaryLook + " FROM schedprd WHERE scyear = '" + myYearS.replace("'", "''");
        // KEYNAME is not a column: it selects name order, last, first, middle, then student id,
        // grade period and course, so the first row is the earliest name.
        if (PrimaryLook.equals("KEYNAME")) {
            SelectS = SelectS + "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
        } else {
            SelectS = SelectS + "' ORDER BY " + PrimaryLook + ", sclname, scfsname, scmidname";
            // Each tiebreaker is appended only if it is not already the leading key, so no column
            // appears twice in the ORDER BY.
            if (!PrimaryLook.equals("scsidno")) {
                SelectS = SelectS + ", scsidno";
            }
            if (!PrimaryLook.equals("scgrdprd")) {
                SelectS = SelectS + ", scgrdprd";
            }
            if (!PrimaryLook.equals("sccor")) {
                SelectS = SelectS + ", sccor";
            }
        }
        System.out.println(SelectS);
        QueryTime5(SelectS);

        boolean matched = false;
        try {
            // A failed first() is ignored; the loop further down then throws on getString, which
            // its own catch swallows, so an empty year just finds nothing.
            myRS5.first();
        } catch (Exception exc) {
        }
        if (PrimaryLook.equals("KEYNAME")) {

            String TrueFinder = "";
            // For name searches the finder text is split on single spaces as "last first middle";
            // text without a space, or starting with one, runs no query at all.
            int IndexSpace = Finder.indexOf(" ", 0);
            if (IndexSpace > 0) {
                TrueFinder = Finder.substring(0, IndexSpace);
                // single quotes are doubled so names like O'Neil stay inside the SQL literal
                SelectS = "SELECT * FROM schedprd WHERE scyear = '" + myYearS.replace("'", "''") + "' and sclname = '" + TrueFinder.replace("'", "''") + "'";
                if (Finder.length() > IndexSpace) { //Searching for First Name

                    int IndexDoubleSpace = Finder.indexOf(" ", IndexSpace + 1);
                    // A first name is only matched when a second space follows it, so "Smith John"
                    // searches the last name alone while "Smith John A" adds first and middle
                    // name.
                    if (IndexDoubleSpace > IndexSpace + 1) {
                        TrueFinder = Finder.substring(IndexSpace + 1, IndexDoubleSpace);
                        IndexSpace = IndexDoubleSpace;
                        SelectS = SelectS + " and scfsname = '" + TrueFinder.replace("'", "''") + "'";
                        if (Finder.length() > IndexDoubleSpace) { //Searching for Middle Name

                            // Everything after the second space, trimmed, is the middle name, so
                            // extra words end up in the middle-name value.
                            TrueFinder = Finder.substring(IndexDoubleSpace + 1, Finder.length()).trim();
                            SelectS = SelectS + " and scmidname = '" + TrueFinder.replace("'", "''") + "'";
                        }
                    }
                }
                QueryTime(SelectS);
                DisplayData();
                RecnumThread.resume();
            }
        } else {
            System.out.println("Entered here: PrimaryLook = " + PrimaryLook + " Finder= " + Finder + " Searching = " + Searching);
            // For other columns only the first word of the finder is compared, and Finder itself
            // is cut to that word, which later searches will see.
            int indexSpace = Finder.indexOf(" ", 0);
            matched = false;
            if (indexSpace > 0) { // only the first word is compared
                Finder = Finder.substring(0, indexSpace);
            }
            try {
                // The scan walks myRS5 row by row and stops at the first trimmed exact match or at
                // the end; matched is also set at the end so the loop ends even when nothing was
                // found.
                do {
                    String tempS = myRS5.getString(PrimaryLook);
                    if (tempS != null) {
                        tempS = tempS.trim();
                        if (tempS.equals(Finder)) {
                            matched = true;
                            try {
                                // On a match the record number goes into RecnumT before
                                // DisplayData so the display reads the found record.
                                RecnumT.setText(myRS5.getString("recnum"));
                                FindOne = false;
                                DisplayData();
                            } catch (Exception exc) {
                            }
                        }
                    }
                    if (!myRS5.next()) {
                        matched = true;
                        FindOne = false;
                    }
                } while (!matched);
            } catch (SQLException sqle) {
            }
        }
        setCursor(defCur);
    }

    /**
     * A null or empty name is rejected, and any character other than a letter, digit or underscore
     * fails the whole name.
     */
    private static boolean isColumnName(String name) {
        if (name == null || name.length() == 0) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '_')) {
                return false;
            }
        }
        return true;
    }
    /**
     * doClear()- Clear any sorting Orders applied
     */
    public void doClear() {
        // The order list and the relation order are reset together so the next addToOrder starts
        // from the default order.
        ordVector.clear(); // Clear the Order vector
        dataBase.setOrder(dataBase.getDefaultOrder()); // Set the order for the relation
    }

    /**
     * doPrint()- Prints the master frame
     */
    public void doPrint() {


        repaintM = RepaintManager.currentManager(this);
        // Double buffering is switched off before printing the master frame so the frame paints
        // straight to the printer graphics.
        repaintM.setDoubleBufferingEnabled(false);
        Frame fra = dataBase.master.getMasterFrame();
        PrintJob printJob = fra.getToolkit().getPrintJob(fra, "", null);
        // A null print job means the print dialog was cancelled; nothing is printed.
        if (printJob == null) {
            return;
        }
        Graphics pg = printJob.getGraphics();
        if (pg != null) {
            fra.print(pg);
            // The page graphics are disposed before end() so the page is sent before the job
            // closes.
            pg.dispose();
        }
        printJob.end();
    } // doPrint()

    /**
     * doHelpDialog
     * Brings up the help screen for my application
     */

    private void doHelpDialog() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new ApplicationHelpScreen("helpscUsersSchedprdEditor");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }    // doHelpDialog

    public void keyPressed(KeyEvent ke) {

        int key = ke.getKeyCode();

        // The flag is latched on a Control press and only cleared in keyTyped, so each shortcut
        // below is handled while it stays set.
        if ((!cntl) && key == KeyEvent.VK_CONTROL) {
            cntl = true;
        } // !cntl
    }

    public void keyReleased(KeyEvent ke) {
    }

    public void keyTyped(KeyEvent ke) {
        char key = ke.getKeyChar();


        if (cntl) {

            // keyTyped compares the typed character with key codes cast to char; the Control key
            // itself usually yields no typed character.
            if (key == KeyEvent.VK_CONTROL) {
                cntl = false;
            } else if (key == (char) KeyEvent.VK_F) {
                doFind();
                PrePreLastPrimaryLook = "";
                LIMITER = "";
                SavedFinder = "";
                LastPrePrimaryLook = "";
                LastPrimaryLook = "";
                // After a find the search state is emptied, including the shared PrimaryLook, so
                // the next search does not reuse the previous key.
                PrimaryLook = "";
                ChartOff = true;
            } else if (key == (char) KeyEvent.VK_C) {
                try {
                    ClearsScreen();
                    myRS.first();
                    LIMITER = "";
                    SavedFinder = "";

                    NextCount = 0;
                    SavesNew = true;
                    // clearBool makes the next Ctrl-N or Ctrl-G restart from the first or last row
                    // instead of stepping.
                    clearBool = true;
                } catch (Exception ez) {


                    String message3 = "Clearing Screen: " + ez.getMessage();
                    System.out.println(message3);
                }
            } else if (key == (char) KeyEvent.VK_N) {
                PreLook = PrimaryLook;
                LIMITER = "";
                SavedFinder = "";
                // The first Next after opening or clearing shows the first row; later ones step
                // forward and wrap to the first row past the end.
                if ((clearBool) || (NextCount == 0)) {
                    try {
                        myRS.first();
                    } catch (SQLException sqle) {
                    }
                    NextCount++;
                    FillQuery();
                    DisplayData();
                    clearBool = false;
                } else {
                    NextCount++;
                    // DoWarn runs before moving away from the current record.
                    DoWarn();
                    clearBool = false;
                    try {
                        if (myRS.next() == true) {

                            FillQuery();
                            DisplayData();

                        } else {
                            myRS.first();
                            FillQuery();
                            DisplayData();


                        }
                    } catch (SQLException sqle) {


                        String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
                        System.out.println(message3);

                        try {
                            myRS.first();
                            FillQuery();
                            DisplayData();
                        } catch (SQLException sqle2) {

                            message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
                            System.out.println(message3);

                        }

                    }
                }
            } else if (key == (char) KeyEvent.VK_G) {
                PreLook = PrimaryLook;
                LIMITER = "";
                SavedFinder = "";
                // Ctrl-G mirrors Ctrl-N backwards: it starts at the last row and wraps to the last
                // row past the beginning.
                if ((clearBool) || (NextCount == 0)) {
                    NextCount++;
                    clearBool = false;
                    try {
                        myRS.last();
                    } catch (SQLException sqle) {
                    }
                    FillQuery();
                    DisplayData();
                } else {
                    NextCount++;
                    DoWarn();
                    clearBool = false;
                    try {
                        if (myRS.previous() == true) {

                            FillQuery();
                            DisplayData();

                        } else {
                            myRS.last();
                            FillQuery();
                            DisplayData();


                        }
                    } catch (SQLException sqle) {


                        String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
                        System.out.println(message3);

                        try {
                            myRS.last();
                            FillQuery();
                            DisplayData();
                        } catch (SQLException sqle2) {

                            message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
                            System.out.println(message3);

                        }
                    }
                }
            } else if (key == (char) KeyEvent.VK_P) {
                doPrint();
            } else if (key == (char) KeyEvent.VK_Z) {

                try {

                    // SavesNew chooses between inserting a new record and updating the one shown;
                    // it is set true after a clear.
                    if (SavesNew) {

                        NewData();
                    } else {

                        ChangedData();
                    }

                } catch (Exception ex) {

                    String message3 = "Saving Data (Action Listener Line: 2623): " + ex.getMessage();
                    System.out.println(message3);

                }

            } else if (key == KeyEvent.VK_6) {
                String[] FinalWarning = {"Are you sure you want to delete this record from the database ?"};
                String[] buttons = {"Yes", "No"};
                // Deletion only asks for confirmation here; FinalClick tells the shared dialog
                // handler which action the Yes button confirms.
                dialog = new MessageDialog(this, "Confirmation", false, FinalWarning, buttons, dh, dh);
                dialog.setLocation(75, 75);
                FinalClick = "Delete";
                dialog.show();
            } else if (key == (char) KeyEvent.VK_L) {
                doFind1();
                PrePreLastPrimaryLook = "";
                LastPrePrimaryLook = "";
                LIMITER = "";
                SavedFinder = "";
                LastPrimaryLook = "";
                PrimaryLook = "";
                FillQuery();
                DisplayData();
            } else if (key == (char) KeyEvent.VK_H) {
                doHelpDialog();
            }

        } //ControlKey end
    } //KeyTyped End


    /**
     * addToOrder(Object ob)
     * Adds a field to the current order.
     */
    public void addToOrder(Object ob) {
        String str = dataBase.getRelation(ob);
        if (str == null) {
            return; // Field doesn't belong to relation
        } // if
        // A field already in the order is not added again, so each relation appears at most once.
        if (this.ordVector.contains(str)) {
            return; // Already exists in the Vector
        } // if
        this.ordVector.add(str); // add it to the Vector
    } // addToOrder()

    /**
     * doDialog()
     * Does a confirmation dialog for clearing the Order
     *              of fields in the database.
     */
    public void doDialog() {
        int selectedValue = JOptionPane.showConfirmDialog(dataBase.master.getMasterFrame(),
                "Field already exists in order.  Clear order?",
                "Field Duplicate",
                JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        switch (selectedValue) {
            // Only Yes (0) clears the order; No, Cancel and closing the dialog leave it as it is.
            case 0: // Yes
                this.ordVector.clear();
                dataBase.setOrder(dataBase.getDefaultOrder());
                break;
            default:
                break;
        } // switch
    } // doDialog()

    /**
     * doTerms()
     *
     * Builds the Terms of Use dialog from the "terms" file.
     */
    public JDialog doTerms() {
        FileReader fr = null;
        BufferedReader br = null;

        SimpleAttributeSet style = new SimpleAttributeSet();
        JDialog jd = new JDialog(fm, "Terms of Use", false);
        Container jp = jd.getContentPane();
        jp.setLayout(new BorderLayout(5, 5));
        JTextPane jtp = new JTextPane();
        Document doc = jtp.getDocument();

        jp.add(jtp);
        jtp.setEditable(false);
        jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

        try {
            // The terms file is read by relative path from the working directory; when it is
            // missing an error is shown and null is returned, so callers must handle a null
            // dialog.
            fr = new FileReader("terms");
        } catch (FileNotFoundException e) {
            opt = new JOptionPane("Terms of Use File NOT Found!",
                    JOptionPane.ERROR_MESSAGE);
            JDialog msg = opt.createDialog(pane, "Error");
            msg.show();
            return null;
        }

        br = new BufferedReader(fr);

        StyleConstants.setFontSize(style, 12);
        StyleConstants.setForeground(style, Color.black);
        String line;
        try {
            // Lines are appended at the current end of the document with one style;
            // BadLocationException cannot arise when appending at getLength and is ignored.
            while ((line = br.readLine()) != null)
                doc.insertString(doc.getLength(), line + "\n", style);
        } catch (BadLocationException be) {
        } catch (IOException e) {
            opt = new JOptionPane("Error reading Terms of Use File!",
                    JOptionPane.ERROR_MESSAGE);
            JDialog msg = opt.createDialog(pane, "Error");
            msg.show();
            return null;
        }

        // We'll want a close button
        JScrollPane jsp = new JScrollPane(jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jp.add(jsp, BorderLayout.CENTER);
        JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        bp.add(butt1);
        // Each doTerms call adds another listener to the shared OK button, so after several calls
        // one click runs the handler several times.
        butt1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                butt1_actionPerformed(e);
            }
        });
        jp.add(bp, BorderLayout.SOUTH);

        jd.setLocation(70, 70);
        jd.setSize(640, 480);
        return jd;
    }

    /**
     * Handler for OK button in Terms of Use dialog box
     */
    void butt1_actionPerformed(ActionEvent e) {
        // termsD must be set to the dialog from doTerms before OK is pressed, or this throws a
        // NullPointerException.
        termsD.setVisible(false);
        requestFocus();
        fm.repaint();
    }

    private void Execute(String Exe) {

        Statement stmt = null;

        try {
            // If no statement can be created the errors are printed and stmt stays null, so the
            // execute below throws a NullPointerException.
            stmt = PAMSFrame.getConnection().createStatement();
        } catch (SQLException e) {

            SQLException ex = e;
            // Chained SQL exceptions are walked so every linked message is printed.
            while (ex != null) {

                String message = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message);

            }
        }

        try {

            stmt.execute(Exe);
        } catch (SQLException e) {


            SQLException ex = e;
            while (ex != null) {

                String message = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message);

            }
        }

    } //end of Execute Routine

    public class TeacherGridThread extends Thread {

        public void run() {

            // sleeps until resumed, then redraws the teacher grid
            while (!Done) {
                try {

                    TeachGridThread.suspend();

                } catch (Exception ex) {
                }
                showTeacherGrid();

            }
            try {
                TeachGridThread.stop();
            } catch (Exception ex) {
                TeachGridThread.stop();
            }
        }
    }
}
