/*
 * Builds an on-screen letter keyboard into a caller's panel and uses its key presses to jump to
 * the first row of a JTable whose value in the currently sorted column begins with the typed text.
 * Each constructor stores the table, one of three sorter kinds and the layout flags, then calls
 * AlphaLookGeneral, which creates the buttons and wires each one to DoBottom(String).
 * DoBottom(String) finds the sort column through whichever sorter was given and hands the
 * character to the private DoBottom. The private DoBottom grows the shared buffer, scrolls the
 * table's viewport and selects the matching row. An optional text field feeds the same search by
 * reloading the buffer from its whole text on each key release.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;

import pams.grades.grTableSorter;
import pams.sched.scTableSorter;

/**
 * Extends JFrame, but the keys are placed on the panel passed to the constructor rather than on
 * this frame; the frame's content pane is only handed to showDialog when a message is shown.
 */
public class scKeyboard extends JFrame {

    grTableSorter grsorter1;
    scTableSorter scsorter;
    /**
     * At most one of these two flags is set, each by its matching constructor; when neither is
     * set, the generic TableSorter in sorter supplies the sort column.
     */
    boolean usingGrSorterBool = false;
    boolean usingscSorterBool = false;
    /**
     * Optional typing field, added to the panel only when addInputBoxBool is set, either before
     * the digits and letters or after Z depending on addtofrontBool.
     */
    public JTextField kbInputBox = new JTextField();
    boolean addInputBoxBool = false;
    boolean showInputBoxBool = false;
    boolean addtofrontBool = false;
    boolean addspaceBool = false;
    /**
     * When false, the next private DoBottom call searches with buffer as it stands, because
     * keyReleased has already loaded the field's whole text; every call sets it back to true.
     */
    boolean appendValueBool = true;
    /**
     * Stops the private DoBottom from echoing the key back into kbInputBox when the key came from
     * that box; cleared after each call.
     */
    boolean calledFromTextFieldBool = false;
    /**
     * Upper-cases the field text before searching so it matches the capital letters the buttons
     * send, since the prefix test with startsWith is case-sensitive.
     */
    boolean upperCaseBool = true;
    /**
     * Search prefix. With multiple set it grows by one character per key, so A then B gives "AB";
     * otherwise it holds only the last key.
     */
    StringBuffer buffer = new StringBuffer();
    private boolean leftnums = true;
    private boolean multiple = false;
    /**
     * Key presses since the last reset; starts at -1 so the first press makes it 0. The clear key
     * and header clicks set it back to -1.
     */
    private int counter = -1;
    /**
     * Letters pressed since the last reset, collected only when multiple is set.
     */
    private String FormerCheck = "";
    private JTable table = null;
    private TableSorter sorter = null;
    protected static final Color ltBlue = new Color(204, 255, 255);

    /**
     * Row last passed to scrollRowToTop; reset to 0 together with counter.
     */
    private int leftI = 0;
    public boolean numbers = false;

    /**
     * Each constructor stores its arguments before calling AlphaLookGeneral, because the layout
     * reads numbers, leftnums, multiple and the input-box flags while it builds; any flag a
     * constructor does not take keeps its field default (no digits, digits placed when enabled,
     * single-letter search, upper case on).
     */
    public scKeyboard(JPanel thisPanel, JTable thisTable, TableSorter sorts) {
        table = thisTable;
        sorter = sorts;
        AlphaLookGeneral(thisPanel);
    }

    public scKeyboard(JPanel thisPanel, JTable thisTable, TableSorter sorts, boolean addnumbers, boolean multipleCharacters) {
        table = thisTable;
        sorter = sorts;
        numbers = addnumbers;
        multiple = multipleCharacters;
        AlphaLookGeneral(thisPanel);
    }

    public scKeyboard(JPanel thisPanel, JTable thisTable, TableSorter sorts, boolean addnumbers, boolean multipleCharacters, boolean leftnumberpanel) {
        table = thisTable;
        sorter = sorts;
        numbers = addnumbers;
        leftnums = leftnumberpanel;
        multiple = multipleCharacters;
        AlphaLookGeneral(thisPanel);
    }

    public scKeyboard(JPanel thisPanel, JTable thisTable, TableSorter sorts, boolean addnumbers, boolean multipleCharacters, boolean leftnumberpanel, boolean addspacebuttonBool) {
        table = thisTable;
        sorter = sorts;
        numbers = addnumbers;
        leftnums = leftnumberpanel;
        multiple = multipleCharacters;
        addspaceBool = addspacebuttonBool;
        AlphaLookGeneral(thisPanel);
    }

    /**
     * Chooses the grTableSorter path: sorter stays null and the sort column comes from
     * getsortcolnumber.
     */
    public scKeyboard(JPanel thisPanel, JTable thisTable, grTableSorter sorts, boolean addnumbers, boolean multipleCharacters, boolean leftnumberpanel, boolean addspacebuttonBool) {
        table = thisTable;
        usingGrSorterBool = true;
        grsorter1 = sorts;
        numbers = addnumbers;
        leftnums = leftnumberpanel;
        multiple = multipleCharacters;
        addspaceBool = addspacebuttonBool;
        AlphaLookGeneral(thisPanel);
    }

    /**
     * Chooses the scTableSorter path: sorter stays null and the sort column comes from
     * getSchedsortcolnumber.
     */
    public scKeyboard(JPanel thisPanel, JTable thisTable, scTableSorter sorts, boolean addnumbers, boolean multipleCharacters, boolean leftnumberpanel, boolean addspacebuttonBool) {
        table = thisTable;
        usingscSorterBool = true;
        scsorter = sorts;
        numbers = addnumbers;
        leftnums = leftnumberpanel;
        multiple = multipleCharacters;
        addspaceBool = addspacebuttonBool;
        AlphaLookGeneral(thisPanel);
    }

    /**
     * Adds the optional input field; inshowInputBoxBool decides whether it is visible and
     * inaddtofrontBool puts it before the keys instead of after Z.
     */
    public scKeyboard(JPanel thisPanel, JTable thisTable, TableSorter sorts, boolean addnumbers, boolean multipleCharacters, boolean leftnumberpanel, boolean addspacebuttonBool, boolean inaddinputfieldBool, boolean inshowInputBoxBool, boolean inaddtofrontBool) {
        table = thisTable;
        sorter = sorts;
        numbers = addnumbers;
        leftnums = leftnumberpanel;
        multiple = multipleCharacters;
        addspaceBool = addspacebuttonBool;
        addInputBoxBool = inaddinputfieldBool;
        showInputBoxBool = inshowInputBoxBool;
        addtofrontBool = inaddtofrontBool;
        AlphaLookGeneral(thisPanel);
    }

    /**
     * Same as the previous constructor, plus control over whether field text is upper-cased before
     * searching.
     */
    public scKeyboard(JPanel thisPanel, JTable thisTable, TableSorter sorts, boolean addnumbers, boolean multipleCharacters, boolean leftnumberpanel, boolean addspacebuttonBool, boolean inaddinputfieldBool, boolean inshowInputBoxBool, boolean inaddtofrontBool, boolean inupperCaseBool) {
        table = thisTable;
        sorter = sorts;
        numbers = addnumbers;
        leftnums = leftnumberpanel;
        multiple = multipleCharacters;
        addspaceBool = addspacebuttonBool;
        addInputBoxBool = inaddinputfieldBool;
        showInputBoxBool = inshowInputBoxBool;
        addtofrontBool = inaddtofrontBool;
        upperCaseBool = inupperCaseBool;
        AlphaLookGeneral(thisPanel);
    }

    /**
     * Public entry for one key press: updates counter and FormerCheck, takes only the first
     * character of Letter, resolves the sort column and passes both on. If the sorter lookup
     * throws, the column stays 0, the first column.
     */
    public void DoBottom(String Letter) {
        int StartLineB = 0;

        counter++;

        if (multiple) FormerCheck = FormerCheck + Letter;
        // An empty Letter throws StringIndexOutOfBoundsException here, before any search runs.
        char TargetLetter = Letter.charAt(0);

        String BoxFormerCheck = "";
        String Compare = "";
        char Compared = ' ';
        boolean checked = false;

        int rowCount = table.getRowCount();
        int TempSpot = 0;
        try {

            // The column source follows the constructor used: getSchedsortcolnumber and
            // getsortcolnumber return -1 when no column is sorted, while the generic sorter
            // reports its own number.
            if (usingscSorterBool) {
                TempSpot = getSchedsortcolnumber(table);
            } else if (usingGrSorterBool) {
                TempSpot = getsortcolnumber(table);
            } else {
                TempSpot = sorter.getSortColNum();
            }

        } catch (Exception gettmpspot) {
            gettmpspot.printStackTrace();
        }
        boolean pass = false;
        boolean Found = false;
        DoBottom(TargetLetter, table, TempSpot);
    }

    /**
     * Starts a new prefix without touching counter, FormerCheck or the input box text, unlike the
     * clear key.
     */
    public void clearBuffer() {
        buffer = new StringBuffer();
    }

    /**
     * Builds the prefix, checks col against the model, then scans model rows from the top and, for
     * the first value whose text starts with the prefix, scrolls the enclosing viewport and
     * selects that row. Failures in single steps are printed and skipped, while an unexpected
     * error shows a dialog. When the input box is enabled, focus goes back to it at every exit.
     */
    private void DoBottom(char c, JTable tab, int col) {
        try {
            // Without multiple the buffer is emptied first, so pressing B after A searches "B",
            // not "AB".
            if (appendValueBool) { if (!multiple) buffer.setLength(0); buffer.append(c); }
            // Restored here so that only the single call made right after keyReleased skips the
            // append.
            appendValueBool = true;
            if (addInputBoxBool && !calledFromTextFieldBool) {
                try {
                    String tmpvalS = kbInputBox.getText();
                    if (tmpvalS == null) tmpvalS = "";
                    tmpvalS = tmpvalS + c;
                    kbInputBox.setText(tmpvalS);
                    tmpvalS = null;
                } catch (Exception appendtobox) {
                    System.out.println("in method 'DoBottom' of scKeyBoard, exception 'appendtobox' is:  " + appendtobox.toString());
                }
            }

            calledFromTextFieldBool = false;
            System.out.println("BUFFER: " + buffer.toString());
            StringBuffer buf = buffer;

            // An empty prefix has nothing to match, so the search is skipped.
            if (buf.length() < 1) {
                if (addInputBoxBool) {
                    try {
                        kbInputBox.requestFocus();
                    } catch (Exception reqkboxfoc1) {
                        System.out.println("in method 'DoBottom' of scKeyBoard, exception 'reqkboxfoc1' is:  " + reqkboxfoc1.toString());
                    }
                }
                return;
            }

            int rowHeight = tab.getRowHeight();
            boolean matchFound = false;
            //'COL' MUST BE EQUAL TO OR LESS THAN NUMTRUECOLS-1;
            //SOMETIMES NUMTRUECOLS IS LESS THAN COL#, PRODUCING AN ERROR.
            int numtruecolsI = 0;
            try {
                numtruecolsI = tab.getModel().getColumnCount();
            } catch (Exception gettruecolcnt) {
                System.out.println("in method 'DoBottom' of scKeyBoard.java, exception 'gettruecolcnt' is:  " + gettruecolcnt.toString());
            }

            // Only rejects indices past the last model column: with 4 columns, col 4 gives 4 > 3
            // and the dialog. If the count lookup failed, the count stays 0 and every col of 0 or
            // more is rejected.
            if (col > (numtruecolsI - 1)) {
                new showDialog(getContentPane(), "Unable to find a match.  Try clicking on a column\nheader to activate the column.  Press the red 'C'\nbutton to clear any previous search.\n", true);
                if (addInputBoxBool) {
                    try {
                        kbInputBox.requestFocus();
                    } catch (Exception reqkboxfoc2) {
                        System.out.println("in method 'DoBottom' of scKeyBoard, exception 'reqkboxfoc2' is:  " + reqkboxfoc2.toString());
                    }
                }
                return;
            }

            for (int row = 0; row < (tab.getModel().getRowCount()); row++) {
                String valS = "";

                try {
                    // A null cell makes toString throw; the catch leaves valS empty, which never
                    // matches because the buffer is non-empty at this point.
                    valS = tab.getModel().getValueAt(row, col).toString();
                } catch (Exception gettblvalue) {
                    System.out.println("in method 'DoBottom' of scKeyBoard.java, exception 'gettblvalue' is:  " + gettblvalue.toString());
                }

                if (valS == null) valS = "";

                // Case-sensitive prefix match on the model value: with buffer "SM", "SMITH"
                // matches and "Smith" does not.
                if (valS.startsWith(buf.toString())) {
                    Rectangle cellRect = null;

                    try {
                        cellRect = tab.getCellRect(row, col, true);
                    } catch (Exception getkbrect) {
                        System.out.println("in method 'DoBottom' of scKeyBoard.java, exception 'getkbrect' is:  " + getkbrect.toString());
                    }

                    if (cellRect != null) {
                        // The table must sit directly inside a viewport, as it does in a
                        // JScrollPane; otherwise this cast throws and the outer handler shows the
                        // general error dialog.
                        JViewport vp = (JViewport) tab.getParent();

                        try {
                            // Puts the matched row at the top by pixel offset row times rowHeight,
                            // so row 12 at height 16 gives y = 192; this relies on every row
                            // having the same height.
                            vp.setViewPosition(new Point(0, row * rowHeight));

                            try {
                                tab.setRowSelectionInterval(row, row);
                            } catch (Exception selrow) {
                                System.out.println("in method 'DoBottom' of scKeyBoard.java, exception 'selrow' is:  " + selrow.toString());
                            }
                        } catch (Exception setview) {
                            System.out.println("in method 'DoBottom' of scKeyBoard.java, exception 'setview' is:  " + setview.toString());
                            new showDialog(getContentPane(), "Found a match, but unable to scroll to the record.\n\nERROR:\n\n" + setview.toString(), true);
                        }
                    }

                    ;
                    // Stops at the first match, so later rows with the same prefix are never
                    // selected.
                    break;
                }                             //closes IF statement for if (valS.startsWith(buf.toString()))

            }                              //closes FOR loop for (int row=0; row<(tab.getModel().getRowCount()); row++)
        } catch (Exception dobottomerr) {
            System.out.println("in method 'DoBottom' of scKeyBoard, exception 'dobottomerr' is:  " + dobottomerr.toString());
            new showDialog(getContentPane(), "Problem processing the keyboard action.\n\nERROR:\n\n" + dobottomerr.toString(), true);
        }
        if (addInputBoxBool) {
            try {
                kbInputBox.requestFocus();
            } catch (Exception reqkboxfoc3) {
                System.out.println("in method 'DoBottom' of scKeyBoard, exception 'reqkboxfoc3' is:  " + reqkboxfoc3.toString());
            }
        }

    }

    /**
     * Records row in leftI, then makes a row further down visible before the target row, so the
     * second scrollRectToVisible call moves the view up just far enough to show the target at the
     * top edge. The further row is row plus the viewport height minus 1, capped at the last row:
     * row 5 with height 20 in 100 rows gives 24. A NullPointerException, such as from a table with
     * no parent, is ignored.
     */
    private void scrollRowToTop(JTable table, int row) {
        leftI = row;
        try {
            int rowsInTable = table.getRowCount();
            int r = row;
            JViewport vp = (JViewport) table.getParent();
            int visRows = vp.getHeight();
            if ((row + (visRows - 1)) > rowsInTable) r = rowsInTable - 1;
            else r = row + (visRows - 1);
            try {
                makeRowVisible(table, r);
            } catch (Exception exc) {
                System.out.println("Scroll Row To Top: make row visible 1");
            }
            try {
                makeRowVisible(table, row);
            } catch (Exception exc) {
                System.out.println("Scroll Row To Top: make row visible 2");
            }
        } catch (java.lang.NullPointerException npe) {
        }
    }

    /**
     * Scans model columns from 0 and returns the first one whose grsorter1 status differs from
     * NOT_SORTED, or -1 when none is sorted or the lookup throws.
     */
    int getsortcolnumber(JTable table) {
        int sortedColI = -1;
        try {
            for (int cI = 0; cI < table.getModel().getColumnCount(); cI++) {
                int sortI = grsorter1.getSortingStatus(cI);
                if (sortI != grsorter1.NOT_SORTED) {
                    sortedColI = cI;
                    break;
                }
            }
        } catch (Exception getsortedcol) {
            getsortedcol.printStackTrace();
            System.out.println("exception getsortedcol is:  " + getsortedcol.toString());
        }

        return sortedColI;
    }

    /**
     * Same scan as getsortcolnumber, but asks scsorter for each column's status.
     */
    int getSchedsortcolnumber(JTable table) {
        int sortedColI = -1;
        try {
            for (int cI = 0; cI < table.getModel().getColumnCount(); cI++) {
                int sortI = scsorter.getSortingStatus(cI);
                if (sortI != scsorter.NOT_SORTED) {
                    sortedColI = cI;
                    break;
                }
            }
        } catch (Exception getsortedcol) {
            getsortedcol.printStackTrace();
            System.out.println("exception getsortedcol is:  " + getsortedcol.toString());
        }

        return sortedColI;
    }
    
    /**
     * Scrolls the table so the cell of row in the current sort column is in view, resolving the
     * column the same way as DoBottom(String); a failed lookup leaves column 0.
     */
    private void makeRowVisible(JTable table, int row) {
        int TableCorrect = 0;

        try {
            if (usingscSorterBool) {
                TableCorrect = getSchedsortcolnumber(table);
            } else if (usingGrSorterBool) {
                TableCorrect = getsortcolnumber(table);
            } else {
                TableCorrect = sorter.getSortColNum();
            }

        } catch (Exception gettmpspot) {
            gettmpspot.printStackTrace();
        }

        Rectangle cellRect = table.getCellRect(row, TableCorrect, true);
        if (cellRect != null) {
            table.scrollRectToVisible(cellRect);
        }

    }

    /**
     * Creates every letter, digit, clear and space button and wires them to DoBottom, then adds
     * them to the panel in this order: the input box when placed in front, digits 0 to 9 when
     * numbers and leftnums are both set, the clear key when multiple is set, the space key when
     * addspaceBool is set, A through Z, and otherwise the input box at the end. All buttons are
     * created every time, but only the chosen ones are placed.
     */
    private void AlphaLookGeneral(JPanel AlphaClick1) {

        PAMSKeyButton A = new PAMSKeyButton(" A ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton B = new PAMSKeyButton(" B ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton C = new PAMSKeyButton(" C ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton D = new PAMSKeyButton(" D ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton E = new PAMSKeyButton(" E ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton F = new PAMSKeyButton(" F ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton G = new PAMSKeyButton(" G ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton H = new PAMSKeyButton(" H ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton I = new PAMSKeyButton(" I ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton J = new PAMSKeyButton(" J ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton K = new PAMSKeyButton(" K ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton L = new PAMSKeyButton(" L ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton M = new PAMSKeyButton(" M ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton N = new PAMSKeyButton(" N ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton O = new PAMSKeyButton(" O ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton P = new PAMSKeyButton(" P ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton Q = new PAMSKeyButton(" Q ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton R = new PAMSKeyButton(" R ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton S = new PAMSKeyButton(" S ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton T = new PAMSKeyButton(" T ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton U = new PAMSKeyButton(" U ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton V = new PAMSKeyButton(" V ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton W = new PAMSKeyButton(" W ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton X = new PAMSKeyButton(" X ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton Y = new PAMSKeyButton(" Y ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton Z = new PAMSKeyButton(" Z ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton b0 = new PAMSKeyButton(" 0 ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton b1 = new PAMSKeyButton(" 1 ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton b2 = new PAMSKeyButton(" 2 ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton b3 = new PAMSKeyButton(" 3 ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton b4 = new PAMSKeyButton(" 4 ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton b5 = new PAMSKeyButton(" 5 ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton b6 = new PAMSKeyButton(" 6 ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton b7 = new PAMSKeyButton(" 7 ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton b8 = new PAMSKeyButton(" 8 ", 9, Color.black, Color.white, Color.blue, Color.white);
        PAMSKeyButton b9 = new PAMSKeyButton(" 9 ", 9, Color.black, Color.white, Color.blue, Color.white);
        // Red clear key; its label matches letter C and it differs only by colour, tooltip and
        // action.
        PAMSKeyButton clr = new PAMSKeyButton(" C ", 9, Color.white, Color.red, Color.blue, Color.white);

        clr.setToolTipText("Click to start new search");

        // The mnemonic lets the C key, pressed with the look-and-feel's mnemonic modifier, fire
        // the clear action without the mouse.
        clr.setMnemonic('C');
        clr.addActionListener(new ActionListener() {

            // Resets all search state, including the buffer, and empties the input box so the next
            // key starts a fresh prefix.
            public void actionPerformed(ActionEvent ae) {
                counter = -1;
                FormerCheck = "";
                leftI = 0;
                buffer = new StringBuffer();
                if (addInputBoxBool) {
                    try {
                        kbInputBox.setText("");
                        kbInputBox.requestFocus();
                    } catch (Exception resetinputboxfoc) {
                        System.out.println("inside of scKeyboard.java, method AlphaLookGeneral, exception 'resetinputboxfoc' is:  " + resetinputboxfoc.toString());
                    }
                }
            }
        });

        // Green key labelled S that adds a space to the prefix; it is placed only when
        // addspaceBool is set.
        PAMSKeyButton spc = new PAMSKeyButton(" S ", 9, Color.black, Color.green, Color.blue, Color.white);
        spc.setToolTipText("Click to add a space in the search");
        spc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom(" ");
            }
        });

        // Digit keys get listeners only when numbers is set, and are placed on the panel only when
        // leftnums is also set.
        if (numbers) {
            b0.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    DoBottom("0");
                }
            });

            b1.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    DoBottom("1");
                }
            });

            b2.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    DoBottom("2");
                }
            });

            b3.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    DoBottom("3");
                }
            });

            b4.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    DoBottom("4");
                }
            });

            b5.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    DoBottom("5");
                }
            });

            b6.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    DoBottom("6");
                }
            });

            b7.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    DoBottom("7");
                }
            });

            b8.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    DoBottom("8");
                }
            });

            b9.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    DoBottom("9");
                }
            });
        }                                          //closes IF statement for if (numbers)

        A.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("A");
            }
        });

        B.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("B");
            }
        });

        C.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("C");
            }
        });

        D.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("D");
            }
        });

        E.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("E");
            }
        });

        F.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("F");
            }
        });

        G.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("G");
            }
        });

        H.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("H");
            }
        });

        I.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("I");
            }
        });

        J.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("J");
            }
        });

        K.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("K");
            }
        });

        L.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("L");
            }
        });

        M.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("M");
            }
        });

        N.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("N");
            }
        });

        O.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("O");
            }
        });

        P.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("P");
            }
        });

        Q.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("Q");
            }
        });

        R.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("R");
            }
        });

        S.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("S");
            }
        });

        T.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("T");
            }
        });

        U.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("U");
            }
        });

        V.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("V");
            }
        });

        W.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("W");
            }
        });

        X.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("X");
            }
        });

        Y.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("Y");
            }
        });

        Z.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoBottom("Z");
            }
        });

        if (addInputBoxBool && addtofrontBool) {
            AlphaClick1.add(kbInputBox);
            setupkbInputBox();
        }
        if (numbers && leftnums) {
            AlphaClick1.add(b0);
            AlphaClick1.add(b1);
            AlphaClick1.add(b2);
            AlphaClick1.add(b3);
            AlphaClick1.add(b4);
            AlphaClick1.add(b5);
            AlphaClick1.add(b6);
            AlphaClick1.add(b7);
            AlphaClick1.add(b8);
            AlphaClick1.add(b9);
        }

        // The clear key and the header reset are added only with multiple, since single-letter
        // mode replaces the buffer on every key anyway.
        if (multiple) {
            if (table != null)                     //FORCES KEYBOARD TO RESTART WHENEVER A COLUMN HEADER IS PRESSED
                table.getTableHeader().addMouseListener(new MouseAdapter() {

                    // Resets counter, FormerCheck and leftI but leaves buffer alone, so the prefix
                    // stays until the clear key, clearBuffer or the input field replaces it.
                    public void mousePressed(MouseEvent me) {
                        counter = -1;
                        FormerCheck = "";
                        leftI = 0;
                    }
                });
            AlphaClick1.add(clr);
        }
        if (addspaceBool) {
            AlphaClick1.add(spc);
        }
        AlphaClick1.add(A);
        AlphaClick1.add(B);
        AlphaClick1.add(C);
        AlphaClick1.add(D);
        AlphaClick1.add(E);
        AlphaClick1.add(F);
        AlphaClick1.add(G);
        AlphaClick1.add(H);
        AlphaClick1.add(I);
        AlphaClick1.add(J);
        AlphaClick1.add(K);
        AlphaClick1.add(L);
        AlphaClick1.add(M);
        AlphaClick1.add(N);
        AlphaClick1.add(O);
        AlphaClick1.add(P);
        AlphaClick1.add(Q);
        AlphaClick1.add(R);
        AlphaClick1.add(S);
        AlphaClick1.add(T);
        AlphaClick1.add(U);
        AlphaClick1.add(V);
        AlphaClick1.add(W);
        AlphaClick1.add(X);
        AlphaClick1.add(Y);
        AlphaClick1.add(Z);

        // Places the input box after Z when it was not put in front; setupkbInputBox then attaches
        // the search listener and sets its visibility.
        if (addInputBoxBool && !addtofrontBool) {
            AlphaClick1.add(kbInputBox);
            setupkbInputBox();
        }
    }

    /**
     * Hides the field unless showInputBoxBool is set and attaches a key-release listener, so
     * typing in it repeats the search with the field's whole text. AlphaLookGeneral calls it at
     * most once, from exactly one of its two placement branches.
     */
    void setupkbInputBox() {
        try {
            kbInputBox.requestFocus();
            kbInputBox.setVisible(false);
            if (showInputBoxBool) kbInputBox.setVisible(true);
            kbInputBox.addKeyListener(new KeyListener() {

                public void keyTyped(KeyEvent ae) {
                }

                public void keyPressed(KeyEvent ae) {
                }

                // re-runs the search with the whole text of the input box as the buffer
                public void keyReleased(KeyEvent ae) {
                    try {
                        // Runs on every key release, including keys that leave the text unchanged
                        // such as Shift, so each of those repeats the same search.
                        int kc = ae.getKeyCode();
                        String valS = kbInputBox.getText();
                        if (valS == null) valS = "";

                        if (upperCaseBool) {
                            try {
                                if ((valS != null) && (!valS.equals(""))) valS = valS.toUpperCase();
                            } catch (Exception uppval) {
                            }
                        }
                        // Loads the whole text as the prefix and sets both flags so DoBottom
                        // neither appends the last character again nor echoes it into the box.
                        // With text "smi" and upper case on, the buffer becomes "SMI" and
                        // DoBottom("I") searches for "SMI".
                        buffer = new StringBuffer();
                        buffer.append(valS);
                        appendValueBool = false;
                        calledFromTextFieldBool = true;
                        // Only the last character goes to DoBottom, where it updates counter and
                        // FormerCheck; an empty field just clears the buffer without searching.
                        if (!valS.equals("")) DoBottom(valS.substring((valS.length() - 1), valS.length()));
                        else buffer = new StringBuffer();
                    } catch (Exception perfboxsearch) {
                        System.out.println("in method setupkbInputBox, of scKeyboard.java, exception 'perfboxsearch' is:  " + perfboxsearch.toString());
                    }

                }
            });
        } catch (Exception setupinputbox) {
            System.out.println("in method setupkbInputBox, of scKeyboard.java, exception 'setupinputbox' is:  " + setupinputbox.toString());
        }
    }

    /**
     * Drops the sorters, input box and buffer and sets most flags back to their defaults. The key
     * buttons still call DoBottom afterwards, so this object must not receive key presses once
     * closeall has run, because buffer is then null.
     */
    public void closeall() {
        try {
            grsorter1 = null;
            scsorter = null;
            usingGrSorterBool = false;
            usingscSorterBool = false;
            kbInputBox = null;
            addInputBoxBool = false;
            showInputBoxBool = false;
            addtofrontBool = false;
            addspaceBool = false;
            appendValueBool = true;
            calledFromTextFieldBool = false;
            upperCaseBool = true;
            buffer = null;
            boolean leftnums = true;
            multiple = false;
            counter = -1;
            FormerCheck = "";
            JTable table = null;
            sorter = null;
            leftI = 0;
            numbers = false;

        } catch (Exception closeall) {
            closeall.printStackTrace();
        }

        this.remove(this);
    }

}
