package pams.stumaster;
import PamsCoreLib.stumaster.stBusLogLogic;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import pams.misc.GetInstructionalDay;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;

/**
 *
 * <p>Title: Pams</p>
 * <p>Description: PAMS SAMS System</p>
 * <p>Purpose: Class to allow Student Master to Add/Edit/View Student Bus Logs</p>
 */
public class stBusLog extends JFrame {

    //some variables that need to be globals
    int busLength;

    //the objects we'll need
    stBusLogLogic BusLogic;
    String schoolYearS;
    private String schoolNumberS;
    private String schoolDistrictS;

    private GetInstructionalDay getInst1;

    private Color yellowColor;

    private JPanel AlphaClick1;
    private int mornRow;

    private char TrueLetter;

    JTextField asofsetupT;
    private JTextField MorningTotalT;
    private JTextField EveningTotalT;

    //returns the trimmed column value of the current row, or "" when it cannot be read
    private String getValue(String Field) {
        // Returns "" when the result set is null or the column cannot be read, so callers never
        // get null from here.
        String temp = "";
        try {
            temp = CentralQuery2.getString(Field).trim();
        } catch (NullPointerException npe) {
        } catch (SQLException sqle) {
        }
        return temp;
    }

    private void altermorn(String busValue) {
        String newBus = busValue.trim();
        String newStop = "";
        // Strips leading zeros but always keeps at least one character, so "007" becomes "7" and
        // "000" becomes "0". An empty entry skips the loop and reaches the save as "".
        while (newBus.length() > 1 && newBus.startsWith("0")) {
            newBus = newBus.substring(1, newBus.length());
        }
        // Make 0 Bus Numbers NOT VALID..
        if (newBus.equals("0")) {
            JOptionPane.showMessageDialog(this,
                                          "Please Enter A Bus Number Other Than Zero 0. ",
                                          "Checking Data While Saving...",
                                          JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // The save runs before the table is touched, so if it throws, the grid keeps its old
        // values. The stop is always sent as "".
        BusLogic.SaveMornBus(newBus,
                             newStop,
                             busLength,
                             getSlotValue(model, mornRow, 15));
        // Mirrors the saved values into columns 11 and 12 of the current row, so the grid matches
        // what was just stored.
        model.setValueAt(newBus, mornRow, 11);
        model.setValueAt(newStop, mornRow, 12);

    }

    private void alterevening(String busValue) {
        String newBus = busValue.trim();
        String newStop = "";
        // Same zero stripping as the morning path: "0012" becomes "12", and any all-zero entry
        // ends as "0".
        while (newBus.length() > 1 && newBus.startsWith("0")) {
            newBus = newBus.substring(1, newBus.length());
        }
        // Make 0 Bus Numbers NOT VALID..
        if (newBus.equals("0")) {
            JOptionPane.showMessageDialog(this,
                                          "Please Enter A Bus Number Other Than Zero 0. ",
                                          "Checking Data While Saving...",
                                          JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // Uses the same row field and the same column 15 value as the morning save. Both paths act
        // on whichever row mornRow holds at the time.
        BusLogic.SaveEvenBus(newBus,
                             newStop,
                             busLength,
                             getSlotValue(model, mornRow, 15));
        // The evening path writes columns 12 and 13 of that row.
        model.setValueAt(newBus, mornRow, 12);
        model.setValueAt(newStop, mornRow, 13);

    }

    //**********************************************
    //Builds the bar of letter buttons used to jump
    //through the rows of the table
    private void AlphaLookGeneral() {
        new PAMSKeyButton(" SPC ");
        new PAMSKeyButton(" CLR ");
        new PAMSKeyButton(" 0 ");
        new PAMSKeyButton(" 1 ");
        new PAMSKeyButton(" 2 ");
        new PAMSKeyButton(" 3 ");
        new PAMSKeyButton(" 4 ");
        new PAMSKeyButton(" 5 ");
        new PAMSKeyButton(" 6 ");
        new PAMSKeyButton(" 7 ");
        new PAMSKeyButton(" 8 ");
        new PAMSKeyButton(" 9 ");

        // ALPHABET
        PAMSKeyButton A = new PAMSKeyButton(" A ");
        PAMSKeyButton B = new PAMSKeyButton(" B ");
        PAMSKeyButton C = new PAMSKeyButton(" C ");
        PAMSKeyButton D = new PAMSKeyButton(" D ");
        PAMSKeyButton E = new PAMSKeyButton(" E ");
        PAMSKeyButton F = new PAMSKeyButton(" F ");
        PAMSKeyButton G = new PAMSKeyButton(" G ");
        PAMSKeyButton H = new PAMSKeyButton(" H ");
        PAMSKeyButton I = new PAMSKeyButton(" I ");
        PAMSKeyButton J = new PAMSKeyButton(" J ");
        PAMSKeyButton K = new PAMSKeyButton(" K ");
        PAMSKeyButton L = new PAMSKeyButton(" L ");
        PAMSKeyButton M = new PAMSKeyButton(" M ");
        PAMSKeyButton N = new PAMSKeyButton(" N ");
        PAMSKeyButton O = new PAMSKeyButton(" O ");
        PAMSKeyButton P = new PAMSKeyButton(" P ");
        PAMSKeyButton Q = new PAMSKeyButton(" Q ");
        PAMSKeyButton R = new PAMSKeyButton(" R ");
        PAMSKeyButton S = new PAMSKeyButton(" S ");
        PAMSKeyButton T = new PAMSKeyButton(" T ");
        PAMSKeyButton U = new PAMSKeyButton(" U ");
        PAMSKeyButton V = new PAMSKeyButton(" V ");
        PAMSKeyButton W = new PAMSKeyButton(" W ");
        PAMSKeyButton X = new PAMSKeyButton(" X ");
        PAMSKeyButton Y = new PAMSKeyButton(" Y ");
        PAMSKeyButton Z = new PAMSKeyButton(" Z ");

        // Absolute bounds assume jPanel1 places children by coordinates; the 790 pixel width has
        // to hold all 26 letter buttons in one 30 pixel strip.
        AlphaClick1.setBounds(5, 35, 790, 30);
        AlphaClick1.setBackground(yellowColor);

        // Each letter button passes its own uppercase letter, and that same char is what the row
        // search compares against.
        A.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('A');
            }
        });
        B.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('B');
            }
        });
        C.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('C');
            }
        });
        D.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('D');
            }
        });
        E.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('E');
            }
        });
        F.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('F');
            }
        });
        G.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('G');
            }
        });
        H.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('H');
            }
        });
        I.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('I');
            }
        });
        J.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('J');
            }
        });
        K.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('K');
            }
        });
        L.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('L');
            }
        });
        M.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('M');
            }
        });
        N.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('N');
            }
        });
        O.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('O');
            }
        });
        P.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('P');
            }
        });
        Q.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('Q');
            }
        });
        R.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('R');
            }
        });
        S.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('S');
            }
        });
        T.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('T');
            }
        });
        U.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('U');
            }
        });
        V.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('V');
            }
        });
        W.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('W');
            }
        });
        X.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('X');
            }
        });
        Y.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('Y');
            }
        });
        Z.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {

                HandleMultiples('Z');
            }
        });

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

        // AlphaClick1, jPanel1 and yellowColor must already exist before this is called, or this
        // method throws NullPointerException.
        jPanel1.add(AlphaClick1);

    } //end alpha's

    //this is a function that takes a char key and converts it to a string
    //value so that it can be honed in on by the system in others words
    //the user clicks on a button not knowing it has a value and this function
    //checks to see what button was clicked and stores it as a variable

    String TurnString(char key) {
        String returnedString;

        // Upper and lower case letters both map to the uppercase letter, digits map to themselves,
        // and any other char gives "".
        switch (key) {
        case 'a':
            returnedString = "A";
            break;
        case 'A':
            returnedString = "A";
            break;
        case 'b':
            returnedString = "B";
            break;
        case 'B':
            returnedString = "B";
            break;
        case 'c':
            returnedString = "C";
            break;
        case 'C':
            returnedString = "C";
            break;
        case 'd':
            returnedString = "D";
            break;
        case 'D':
            returnedString = "D";
            break;
        case 'e':
            returnedString = "E";
            break;
        case 'E':
            returnedString = "E";
            break;

        case 'f':
            returnedString = "F";
            break;
        case 'F':
            returnedString = "F";
            break;
        case 'g':
            returnedString = "G";
            break;
        case 'G':
            returnedString = "G";
            break;
        case 'h':
            returnedString = "H";
            break;
        case 'H':
            returnedString = "H";
            break;
        case 'i':
            returnedString = "I";
            break;
        case 'I':
            returnedString = "I";
            break;
        case 'j':
            returnedString = "J";
            break;
        case 'J':
            returnedString = "J";
            break;
        case 'k':
            returnedString = "K";
            break;
        case 'K':
            returnedString = "K";
            break;
        case 'l':
            returnedString = "L";
            break;
        case 'L':
            returnedString = "L";
            break;
        case 'o':
            returnedString = "O";
            break;
        case 'O':
            returnedString = "O";
            break;
        case 'p':
            returnedString = "P";
            break;
        case 'P':
            returnedString = "P";
            break;
        case 'q':
            returnedString = "Q";
            break;
        case 'Q':
            returnedString = "Q";
            break;
        case 'u':
            returnedString = "U";
            break;
        case 'U':
            returnedString = "U";
            break;
        case 'x':
            returnedString = "X";
            break;
        case 'X':
            returnedString = "X";
            break;

        case 's':
            returnedString = "S";
            break;
        case 'S':
            returnedString = "S";
            break;
        case 'n':
            returnedString = "N";
            break;
        case 'N':
            returnedString = "N";
            break;
        case 'm':
            returnedString = "M";
            break;
        case 'M':
            returnedString = "M";
            break;
        case 'r':
            returnedString = "R";
            break;
        case 'R':
            returnedString = "R";
            break;
        case 'w':
            returnedString = "W";
            break;
        case 'W':
            returnedString = "W";
            break;
        case 't':
            returnedString = "T";
            break;
        case 'T':
            returnedString = "T";
            break;
        case 'v':
            returnedString = "V";
            break;
        case 'V':
            returnedString = "V";
            break;
        case 'y':
            returnedString = "Y";
            break;
        case 'Y':
            returnedString = "Y";
            break;
        case 'z':
            returnedString = "Z";
            break;
        case 'Z':
            returnedString = "Z";
            break;
        case '1':
            returnedString = "1";
            break;
        case '2':
            returnedString = "2";
            break;
        case '3':
            returnedString = "3";
            break;
        case '4':
            returnedString = "4";
            break;
        case '5':
            returnedString = "5";
            break;
        case '6':
            returnedString = "6";
            break;
        case '7':
            returnedString = "7";
            break;
        case '8':
            returnedString = "8";
            break;
        case '9':
            returnedString = "9";
            break;
        case '0':
            returnedString = "0";
            break;

        default:
            returnedString = "";
            break;

        } //end switcher

        return returnedString;
    }

    private int StartLine;
    private int elementSort;
    private int maxRow;
    private String CurrentText;

    private void HandleMultiples(char TargetLetter) {

        //First thing we do here is convert the char to a string
        CurrentText = TurnString(TargetLetter);

        //start line is only set to zero because this will be a
        //new search from the top of the list
        StartLine = 0;
        //hold on to the true letter they clicked
        TrueLetter = TargetLetter;
        //and off we go!
        DoBottom();

    }

    //This is the function that actually does the bulk of the work
    //
    public void DoBottom() {
        // A sort column of 0 is replaced by 1, so the search and the scrolling never use column 0.
        elementSort = sorter.getSortColNum();

        if (elementSort == 0) {
            elementSort = 1;
        }

        maxRow = model.getRowCount();

        char Compared = ' ';
        Object CompareObj = null;
        String Compare = "";
        boolean found = false;
        int i = 0;

        // The last index is the stop point. With fewer than two rows the loop never runs and
        // control falls through to the no-match scroll.
        int low = maxRow - 1;

        while (i<low&&!found) {
            i++;
            //walk the rows until one with text in the sort column turns up
            while (true) {
                // Null cells are skipped. Reaching the stop index returns without scrolling
                // anywhere.
                CompareObj = model.getValueAt(i, elementSort);
                i++;
                if (CompareObj == null && i<low)
                    continue;

                if (i==low)
                    return;

                Compare = CompareObj.toString();
                // Blank cells fall through and the inner loop keeps walking.
                if (!Compare.trim().equals("")) {
                    Compared = Compare.charAt(0);
                    // Matches the first nonblank cell whose first char is at or after the letter,
                    // by char code. For example 'a' (97) is past 'Z' (90), so lowercase entries
                    // count as later than every uppercase letter.
                    if (Compared >= TrueLetter) {
                        scrollRowToTop(i);
                        found = true;
                    } else { //found a smaller value, need to try next row
                        Compare="";
                    }
                    break;
                }
            }
        }

        if (!found) {
            // With no match the row passed is maxRow, one past the last index. Any exception this
            // causes is caught inside scrollRowToTop.
            scrollRowToTop(maxRow);
        }

    }

    private void scrollRowToTop(int row) {
        int r = row;

        {
            // Scrolls first to a row 17 ahead (held to the last row), then back to the target.
            // Because scrollRectToVisible moves the view as little as it can, the target ends up
            // near the top. Example with row 40 and maxRow 100: first row 57, then row 40.
            if (row + 17 > maxRow) {
                r = maxRow - 1;
            } else {
                r = row + 17;
            }
        }

        //try to scroll to row, catch and ignore exceptions caused by user

        try {
            makeRowVisible(busTable, r);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 1");
        }
        try {
            makeRowVisible(busTable, row);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 2");
        }

    }

    private void scrollRowToTop(JTable table, int row) {

        //first, set row to last row of table if required
        //this prevents first row being found to be below last row

        int rowsInTable = table.getRowCount();
        int r = row;
        // The table must sit directly inside a JViewport, otherwise this cast throws
        // ClassCastException.
        JViewport vp = (JViewport) table.getParent();
        // getHeight is the viewport height in pixels.
        int visRows = vp.getHeight();

        // Same two-step scroll as the other overload: first a later row held to the last row, then
        // the target row itself.
        if (row + (visRows - 1) > rowsInTable) {
            r = rowsInTable - 1;
        } else {
            r = row + (visRows - 1);
        }

        //try to scroll to row, catch and ignore exceptions caused by user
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
    }

    private void makeRowVisible(JTable table, int row) {
        // Always targets the cell in the current sort column of the given row, with its spacing
        // included.
        Rectangle cellRect = table.getCellRect(row, elementSort, true);
        if (cellRect != null) {
            table.scrollRectToVisible(cellRect);
        }
    }

    private JPanel jPanel1;
    private ResultSet CentralQuery2; // Holds current query;
    private Color panelbg;
    private defTableModel model;
    private TableSorter sorter;
    private JTable busTable;

    private void buildLayout() {
        //Build Layout for Top Information Screen

        PAMSLabel yearLabel = new PAMSLabel("Year: ",
                                            "The school year", true, false);
        JTextField yearT = new JTextField();
        yearT.setBackground(panelbg);
        yearT.setFont(new Font("Times", Font.PLAIN, 12));
        yearT.setForeground(yellowColor);
        yearT.setBorder(null);
        yearT.setEditable(false);

        PAMSLabel AsOfDate = new PAMSLabel("As of Date:  ",
                                           "List as of this Date", true, false);
        // asofsetupT must be filled in before buildLayout runs. Its trimmed text is copied into
        // the read-only as-of field.
        String asOfS = asofsetupT.getText().trim();
        asofT = new JTextField(asOfS);

        asofT.setEditable(false);
        asofT.setBackground(yellowColor);

        // Fixed coordinates place the year and as-of fields on one line at y 10, and the totals
        // further down at y 405.
        yearLabel.setBounds(10,10,60,19);
        yearT.setBounds(70, 10, 100, 19);
        AsOfDate.setBounds(250, 10, 70, 19);
        asofT.setBounds(320, 10, 100, 19);

        asofT.setText(asOfS);
        yearT.setText(schoolYearS);

        jPanel1.setBackground(panelbg);
        jPanel1.add(yearLabel);
        jPanel1.add(yearT);
        jPanel1.add(AsOfDate);
        jPanel1.add(asofT);

        //Build Layout for low half screen of panel 1
        MorningTotalT.setBackground(yellowColor);
        EveningTotalT.setBackground(yellowColor);

        MorningTotalT.setEditable(false);
        EveningTotalT.setEditable(false);

        PAMSLabel MorningTotalL = new PAMSLabel("Morning Bus Total: ",
                "Total number of Students Riding Morning Buses", true, false);
        PAMSLabel EveningTotalL = new PAMSLabel("Evening Bus Total: ",
                "Total number of Students Riding Afternoon Buses", true, false);

        MorningTotalL.setBounds(370, 405, 120, 19);
        MorningTotalT.setBounds(490, 405, 60, 19);
        EveningTotalL.setBounds(570, 405, 120, 19);
        EveningTotalT.setBounds(690, 405, 60, 19);

        jPanel1.add(MorningTotalL);
        jPanel1.add(MorningTotalT);
        jPanel1.add(EveningTotalL);
        jPanel1.add(EveningTotalT);

    }

    //returns the current time, three seconds ahead, as " hh:mm "
    private String getTimeStart() {
        String repdate = null;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm ";
        String currtime = null;
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        // Three seconds are added before formatting, so a call at 14:05:58 yields " 02:06 ".
        realDate.add(GregorianCalendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        // The pattern uses a 12 hour clock with no AM/PM marker, and its leading and trailing
        // spaces are kept in the result.
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        return currtime;
    }

    private String CountDays(JTextField startField,JTextField endField){
        String curDateStr = startField.getText().trim();
        int setMonth=0;
        int setDay=0;
        int setYear=0;

        // Expects MM/dd/yyyy. Only the length is checked: an 8 or 9 character value throws
        // StringIndexOutOfBoundsException at the year substring, and a non-numeric part throws
        // NumberFormatException.
        if (curDateStr.length() > 7) {
            setMonth = Integer.parseInt(curDateStr.substring(0, 2));
            setDay = Integer.parseInt(curDateStr.substring(3, 5));
            setYear = Integer.parseInt(curDateStr.substring(6, 10));
            // Example with "09/01/2023": month 9, day 1, setYear 2023, nextyear 23, which gives
            // year "2324".
            int nextyear = Integer.parseInt(curDateStr.substring(8, 10));
            String year = curDateStr.substring(8, 10);

            // The pad keeps two digits for the following year. "05" gives "0506" and "08" gives
            // "0809", while "09" gives "0910" without padding. "99" gives "99100".
            if (nextyear < 9) {
                year += "0" + new Integer(nextyear + 1).toString();
            } else {
                year += new Integer(nextyear + 1).toString();
            }

            if (year.length() < 1) {
                year = schoolYearS;
            }

            int Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
            // new Date(String) parses with Date.parse. Both fields must be in a form it accepts,
            // otherwise IllegalArgumentException is thrown.
            Date startDate = new Date(curDateStr);
            String endDateStr = endField.getText().trim();
            Date endDate = new Date(endDateStr);
            int dayCount = 0;
            //count total number of days from startdate to enddate

            while (startDate.before(endDate)) {
                if (getInst1.checkDay(startDate, schoolNumberS.trim(),
                                schoolDistrictS.trim(), year) != 0) {
                    dayCount--; //don't count school days
                }
                //go on to the next day
                if (startDate.before(endDate)) {
                    // The day resets to 1 and the month advances as soon as the incremented day
                    // equals Last.
                    if ((++setDay) == Last) {
                        setDay = 1;
                        setMonth++;
                        Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
                    }
                    // Month 13 wraps to January of the next year. From then on, the year string
                    // passed to checkDay is the four digit year, such as "2024".
                    if (setMonth == 13) {
                        setMonth = 1;
                        setYear++;
                        Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
                        year = new Integer(setYear).toString();
                    }
                    //reconstruct a date in Date format
                    String dater = setMonth + "/" + setDay + "/" + setYear;
                    startDate = new Date(dater);
                    dayCount++; // increment number of days done counting from first date
                }
            }

            return new Integer(dayCount).toString();
        }
        // Returned when the start field is 7 characters or shorter, including empty.
        return "00";
    }
    private JTextField asofT;

    /**
     * Same day walk as CountDays, but the result goes into the counter field instead of being
     * returned. A start field that is too short leaves daysT untouched.
     */
    private void AdjustBackwards(final JTextField endField,final JTextField startField,final TimeCounter daysT){
        String curDateStr = startField.getText().trim();
        int setMonth=0;
        int setDay=0;
        int setYear=0;

        if(curDateStr.length()>7){
            setMonth=Integer.parseInt(curDateStr.substring(0,2));
            setDay=Integer.parseInt(curDateStr.substring(3,5));
            setYear=Integer.parseInt(curDateStr.substring(6,10));
            int nextyear=Integer.parseInt(curDateStr.substring(8,10));
            String year=curDateStr.substring(8,10);
            // Same two digit pad as CountDays: "22" gives "2223".
            if(nextyear<9)
                year+=("0"+(new Integer(nextyear+1)).toString());
            else
                year+=(new Integer(nextyear+1)).toString();
            if(year.length()<1)
                year=schoolYearS;

            int Last=BusLogic.GetLastDayOfMonth(setMonth,setYear);
            Date startDate=new Date(curDateStr);
            String endDateStr=endField.getText().trim();
            Date endDate=new Date(endDateStr);
            int dayCount=0;
            //count total number of days from startdate to enddate

            while(startDate.before(endDate)){
              if(getInst1.checkDay(startDate,schoolNumberS.trim(),schoolDistrictS.trim(),year)!=0)
                dayCount--; //don't count school days
              //go on to the next day
              if(startDate.before(endDate)){
                  // Rolls to the next month when the incremented day reaches Last.
                  if((++setDay)==Last){
                      setDay=1;
                      setMonth++;
                      Last=BusLogic.GetLastDayOfMonth(setMonth,setYear);
                  }
                  // Year wrap: January of the next year, with the year string switched to four
                  // digits.
                  if(setMonth==13){
                      setMonth=1;
                      setYear++;
                      Last=BusLogic.GetLastDayOfMonth(setMonth,setYear);
                      year=(new Integer(setYear)).toString();
                  }
                  //reconstruct a date in Date format
                  String dater=((Integer)setMonth).toString()+"/"+((Integer)setDay).toString()+"/"+((Integer)setYear).toString();
                  startDate=new Date(dater);
                  dayCount++; // increment number of days done counting from first date
              }
            }

            // Shows the count in the counter's own text field.
            daysT.currentTextField.setText(new Integer(dayCount).toString());
            // MinuteCount is static, so this value is shared by every TimeCounter, not only daysT.
            TimeCounter.MinuteCount=dayCount;
        }

    } // end adjustbackwards


} // end stBusLog
