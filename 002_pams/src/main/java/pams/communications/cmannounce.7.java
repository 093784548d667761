package pams.communications;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.showDialog;

/**
 * Main window for the announcement, absentee and discipline call lists; SelectProg decides which
 * of the three lists is built, and the table column layouts follow from that choice.
 */
public class cmannounce extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener {
    DataLink dlink;

    String defaultArea;

    Choice year;

    JTextField two;
    JTextField three;

    Color greenColor;
    Color yellowColor;
    Color panelbg;
    Color blueColor;

    private boolean dateCheck;

    JPanel myProgNamePanel;
    JTable myTable;
    JTable codeTable;
    boolean areaCodeFlag;
    boolean someCodeFlag;
    String scFROM;
    String scTO;
    JLabel processLabel;
    JProgressBar pbar;
    JDialog processDialog;
    JDialog setupDial;
    JPanel processPanel;
    JPanel processPanel2;
    showDialog myDialog;

    boolean discipineFlag;
    boolean absentFlag;
    boolean eventFlag;
    boolean createFlag;

    /**
     * Turns each callsch row of the result set into one table row and marks that call as created
     * ('C') for the given date. Each row holds, in order: id, last name, first name, home phone,
     * alternate phone, message code, grade, gender. An empty vector comes back on a null set, an
     * empty set, a set that cannot be positioned, or any failure while reading.
     */
    Vector databaseList(ResultSet stusRS, String date) {

        Vector returnV = new Vector(1, 1);
        // an empty vector is returned when there is nothing to list

        try {

            if (stusRS == null) {
                return returnV;
            }
            // The result set must be scrollable: first(), last() and getRow() are used to count
            // rows before the main pass, so a forward-only set fails here and yields an empty
            // list.
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 38: in 'discList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }

            if (stusRS.first()) {  // if first() returns true "at least one" then we know we have a result set

                String alt = "";
                String alt2 = "";

                // The progress dialog is only opened when there is at least one row, and it is
                // disposed only after the loop ends normally. An exception partway through leaves
                // it open.
                showProcessingMsg();

                // The row count comes from the row number of the last row, e.g. 25 rows gives a
                // bar maximum of 25 and labels "record 1 of 25" through "record 25 of 25".
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);
                int procCounter = 1;


                stusRS.first();

                do {
                    processLabel.setText(" Processing record " + procCounter + " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter);
                    // Paints straight onto the panel's graphics, so the bar updates while this
                    // loop holds the calling thread.
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;


                    Vector colsV = new Vector(1, 1);
                    String last1 = stusRS.getString("chlname");
                    // The == "" test compares references, not contents; only the null test
                    // reliably applies, and trim() then reduces blank text to "".
                    if ((last1 == null) || (last1 == "")) {
                        last1 = "";
                    }
                    last1 = last1.trim();

                    String first1 = stusRS.getString("chfsname");
                    if ((first1 == null) || (first1 == "")) {
                        first1 = "";
                    }
                    first1 = first1.trim();

                    String grade = stusRS.getString("chchar1");
                    if ((grade == null) || (grade == "")) {
                        grade = "";
                    }
                    grade = grade.trim();

                    String gender = stusRS.getString("chchar0");
                    if ((gender == null) || (gender == "")) {
                        gender = "";
                    }
                    gender = gender.trim();

                    String sidno = stusRS.getString("chsidno");
                    if ((sidno == null) || (sidno == "")) {
                        sidno = "";
                    }
                    sidno = sidno.trim();

                    String rcode = stusRS.getString("chmsg");
                    if ((rcode == null) || (rcode == "")) {
                        rcode = "";
                    }
                    rcode = rcode.trim();


                    // A missing home area code falls back to defaultArea instead of "", so the
                    // phone column below can still show an area code.
                    String phone = stusRS.getString("chphone");
                    if ((phone == null) || (phone == "")) {
                        phone = defaultArea;
                    }
                    phone = phone.trim();

                    String phone1 = stusRS.getString("chphone1");
                    if ((phone1 == null) || (phone1 == "")) {
                        phone1 = "";
                    }
                    phone1 = phone1.trim();

                    String emer = stusRS.getString("chalt_phone");
                    if ((emer == null) || (emer == "")) {
                        emer = defaultArea;
                    }
                    emer = emer.trim();

                    String emer2 = stusRS.getString("chalt_phone1");
                    if ((emer2 == null) || (emer2 == "")) {
                        emer2 = "";
                    }
                    emer2 = emer2.trim();

                    // mark this student's call in the callsch table as created

                    String query = " update callsch set chstatus = 'C' where chdate ='" + String.valueOf(date).replace("'", "''") + "'";
                    query = query + " and chsidno ='" + sidno.replace("'", "''") + "' and chmsg ='" + rcode.trim().replace("'", "''") + "'";

                    try {
                        dlink.executeUpdate(query, false);
                    } catch (Exception rsEX) {
                        System.out.println("in create Call, rsEX is: " + rsEX);
                        System.out.println("query is: " + query);
                        rsEX.printStackTrace();
                    }

                    colsV = new Vector(1, 1); // re-initializes the vector

                    colsV.addElement(sidno);
                    colsV.addElement(last1);
                    colsV.addElement(first1);
                    // with areaCodeFlag the area code is always shown
                    if (!phone.equals("") && !phone1.equals("") && areaCodeFlag) {
                        colsV.addElement(phone + "" + phone1);
                        // with someCodeFlag the area code is shown only when it is not the default one
                    } else if (!phone.equals("") && !phone1.equals("") && (someCodeFlag)) {
                        // With someCodeFlag set, the area code is left off when it equals
                        // defaultArea, so local numbers show only the 7-digit part.
                        if (!defaultArea.equals(phone)) {
                            colsV.addElement(phone + "" + phone1);
                        } else {
                            colsV.addElement(phone1);
                        }
                    } else {
                        colsV.addElement(phone1);
                    }

                    if (!emer.equals("") && !emer2.equals("") && areaCodeFlag) {
                        colsV.addElement(emer + "" + emer2);
                    } else if (!emer.equals("") && !emer2.equals("") && someCodeFlag) {
                        if (!defaultArea.equals(emer)) {
                            colsV.addElement(emer + "" + emer2);
                        } else {
                            colsV.addElement(emer2);
                        }

                    } else {
                        colsV.addElement(emer2);
                    }

                    // The message code takes column 6, so this eight-column row matches the
                    // setColumnSizes3 layout.
                    colsV.addElement(rcode);

                    colsV.addElement(grade);
                    colsV.addElement(gender);


                    returnV.addElement(colsV);

                } while (stusRS.next());


                processDialog.dispose();


                return returnV;
            } else {
                return returnV;
            }

        } catch (Exception convertRSEx) {
            System.out.println("Error 39: in 'attendList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(), "Unable to convert funds information. 3Error: " + convertRSEx, true);
        }

        return returnV;
    }

    /**
     * Shows the modal program selection dialog. The three radio buttons set discipineFlag,
     * absentFlag and eventFlag, which the Ok button reads to choose setup3, setup2 or setup. If no
     * button is clicked, the flags keep their prior values.
     */
    void SelectProg() throws IOException {
        // This method displays the setup dialog screen.

        try {

            setupDial = new JDialog(this, "Program Selection", true);
            setupDial.setBackground(panelbg);
            JLabel messageLabel = new JLabel("          ");
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout());
            setupDial.setBackground(panelbg);

            // Events is preselected, but its listener only runs when it is clicked. Ok with no
            // change therefore reaches the final else branch only if the other two flags are
            // false.
            final JRadioButton one = new JRadioButton("Events Announcements", true);
            final JRadioButton two = new JRadioButton("Daily Absentees and Skips");
            final JRadioButton three = new JRadioButton("Daily Discipine Calls");

            ButtonGroup group1 = new ButtonGroup();
            group1.add(one);
            group1.add(two);
            group1.add(three);

            one.setBackground(panelbg);
            one.setForeground(yellowColor);
            one.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    eventFlag = true;
                    absentFlag = false;
                    discipineFlag = false;
                }
            });

            two.setBackground(panelbg);
            two.setForeground(yellowColor);
            two.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    absentFlag = true;
                    // Only the absentee choice clears createFlag. The other two buttons leave it
                    // unchanged.
                    createFlag = false;
                    discipineFlag = false;
                    eventFlag = false;

                }
            });

            three.setBackground(panelbg);
            three.setForeground(yellowColor);
            three.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    discipineFlag = true;
                    absentFlag = false;
                    eventFlag = false;
                }
            });

            JPanel panel = new JPanel();
            panel.add(new Label("Which program would you like to run?"));
            panel.add(one);
            panel.add(two);
            panel.add(three);
            panel.setBackground(panelbg);

            JPanel south = new JPanel();
            south.setBackground(panelbg);

            PAMSButton okay = new PAMSButton("Ok", "Select program");
            okay.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The dialog is disposed first so the chosen setup method runs after the modal
                    // dialog has closed.
                    setupDial.dispose();

                    // Priority is discipline, then absentee, then events, so if more than one flag
                    // were set, discipline wins.
                    if (discipineFlag) {

                        setTitle("Discipline Phone System                         Site: " + getSite() + "                        Date: " + getLDate() + "                               Version:" + version());

                        JLabel nameL = new JLabel("Discipline Phone System List", JLabel.LEADING);
                        nameL.setForeground(Color.red);
                        myProgNamePanel.removeAll();
                        myProgNamePanel.add(nameL);

                        try {
                            setup3();
                        } catch (Exception ex) {
                            System.out.println("Setup3 Error");
                        }

                    } else if (absentFlag) {

                        setTitle("Attendance Master                         Site: " + getSite() + "                        Date: " + getLDate() + "                               Version:" + version());

                        JLabel nameL = new JLabel("Attendance Master List", JLabel.LEADING);
                        nameL.setForeground(Color.red);
                        myProgNamePanel.removeAll();
                        myProgNamePanel.add(nameL);

                        try {
                            setup2();
                        } catch (Exception ex) {
                            System.out.println("Setup2 Error");
                        }

                    } else {
                        setTitle("Event Annoucement Master                         Site: " + getSite() + "                        Date: " + getLDate() + "                               Version:" + version());

                        JLabel nameL = new JLabel("Event Annoucement Master List", JLabel.LEADING);
                        nameL.setForeground(Color.red);
                        myProgNamePanel.removeAll();
                        myProgNamePanel.add(nameL);

                        try {
                            setup();
                        } catch (Exception ex) {
                            System.out.println("Setup1 Error");
                        }
                    }
                }
            }
            );

            south.add(okay);

            tempCon.add(panel, "Center");
            tempCon.add(south, "South");
            tempCon.setBackground(panelbg);
            setupDial.setBounds(200, 190, 220, 300);
            // The dialog is modal, so this call blocks until Ok disposes it.
            setupDial.show();


        } catch (Exception setupEx) {
            System.out.println("in 'SelectProg', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(), "Unable to show the vendor screen. \n 23Error: " + setupEx, true);
        }
    }


    /**
     * Lays out the seven columns for the list without a message code: colour, tooltip and width
     * bounds. The arrays are indexed by column 0..6, so a model with fewer than seven columns
     * throws on getColumn. That exception is caught and logged, so the layout is left partly
     * applied.
     */
    public void setColumnSizes(int i) {
        //  This method sets the following for each tag column:
        //   - size
        //   - color
        //   - default text tip

        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;


            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(0);

            // The inner loop already sets all seven columns, so the outer loop repeats the same
            // work once per model column. The only effect it adds is the early return on a null
            // column.
            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);

                if (column == null) {
                    return;
                }


                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];
                Color[] color = {yellowColor, blueColor, blueColor, greenColor, greenColor, yellowColor, yellowColor};
                String[] toolTip = {"Student Id Number", "Student Last Name", "Student First Name", "Student Home Phone", "Student Alternative Phone", "Grade", "Gender"};


                for (int x = 0; x < 7; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }

                // Per-column widths in pixels; min, max and preferred must stay in the same column
                // order as the colours and tooltips above.
                int[] minArray = {10, 10, 20, 25, 20, 10, 10};
                int[] maxArray = {100, 200, 200, 200, 200, 100, 100};
                int[] preArray = {80, 120, 120, 100, 100, 40, 20};

                for (int j = 0; j < 7; j++) {
                    column = myTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }

            }

        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
        }
    }


    /**
     * Same layout routine for the single "Skip Code" column of codeTable. It uses a preferred
     * width of 195, within a range of 20 to 220.
     */
    public void setColumnSizes2() {
        //  This method sets the following for each tag column:
        //	 - size
        //	 - color
        //  - default text tip

        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;


            int numCols = codeTable.getModel().getColumnCount();
            codeTable.sizeColumnsToFit(0);

            for (int ii = 0; ii < numCols; ii++) {
                column = codeTable.getColumnModel().getColumn(ii);

                if (column == null) {
                    return;
                }

                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[1];
                Color[] color = {blueColor};
                String[] toolTip = {"Skip Code"};


                for (int x = 0; x < 1; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }

                int[] minArray = {20};
                int[] maxArray = {220};
                int[] preArray = {195};


                for (int j = 0; j < 1; j++) {
                    column = codeTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }
            }
        } catch (Exception e) {
            System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
        }
    }


    /**
     * The eight-column variant with "Message Code" in column 5, matching the row order built by
     * databaseList. A model with fewer than eight columns throws on getColumn; the exception is
     * caught and logged.
     */
    public void setColumnSizes3(int i) {
        //  This method sets the following for each tag column:
        //	 - size
        //	 - color
        //  - default text tip

        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;


            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(0);

            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);

                if (column == null) {
                    return;
                }


                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];
                Color[] color = {yellowColor, blueColor, blueColor, greenColor, greenColor, blueColor, yellowColor, yellowColor};
                String[] toolTip = {"Student Id Number", "Student Last Name", "Student First Name", "Student Home Phone", "Student Alternative Phone", "Message Code", "Grade", "Gender"};


                for (int x = 0; x < 8; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }

                int[] minArray = {10, 10, 20, 25, 20, 10, 10, 10};
                int[] maxArray = {100, 200, 200, 200, 200, 100, 100, 100};
                int[] preArray = {80, 120, 120, 100, 100, 40, 40, 20};

                for (int j = 0; j < 8; j++) {
                    column = myTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }

            }

        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
        }
    }


    /**
     * Title text for the school: with a single school (scFROM equal to scTO), the sponsor name is
     * looked up. If the lookup fails or returns no row, the code itself is used. A range of
     * schools gives "700".
     */
    public String getSite() {

        ResultSet tmpRS = null;
        String query = "";
        String site;

        if (scFROM.equals(scTO)) {
            query = "Select spname from sponsor where spschool = '" + scFROM.replace("'", "''") + "'";

            try {
                tmpRS = dlink.executeQuery(query, false);
            } catch (Exception io) {
                System.out.println(query);
                System.out.println("Error at : " + io);
            }

            // A failed query leaves tmpRS null; the resulting exception here is caught and falls
            // back to scFROM.
            try {
                if (tmpRS.first()) {
                    site = tmpRS.getString("spname");
                    site = site.trim();
                } else
                    site = scFROM;
            } catch (Exception ei) {
                System.out.println("site name");
                site = scFROM;
            }
        } else {
            site = "700";
        }
        return site;
    }

    /**
     * The current date from the system clock, in yyyy-MM-dd form, e.g. "2014-08-09".
     */
    private String getLDate() {
        // get the date for the current time using the system clock
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "yyyy-MM-dd";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        return currdate;
    }

    private String version() {
        String ver = " 08.09.2014 ABC";
        return ver;
    }

    /**
     * Normalises a date string for display. Six digits MMDDYY becomes MM/DD/YY and eight digits
     * MMDDYYYY becomes MM/DD/YYYY, e.g. "08092014" becomes "08/09/2014". An empty input uses
     * "01/01/2002". A null input throws on equals before the later null check is reached.
     */
    public String showDate(String aDate) {

        String curDateStr = aDate;  //  two digits month and day, four digits year

        if (curDateStr.equals(""))
            curDateStr = "01/01/2002"; // default date

        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr.length() == 8) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }

        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }


        GetADate newDate = new GetADate(curDateStr);  //  create a new date object
        // to fill with existing contents
        String newDateStr = newDate.UsersInputDate;

        if (newDateStr == null) {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate(newDateStr);  //  create a FormatDate object
        // to get the /'s in the string

        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        // dateCheck is set false right before the test, so the weekday branch below never runs,
        // and both paths return the same string.
        dateCheck = false;

        // conditional to determine what day of the week this date is
        if (dateCheck) {

            int setMonth = Integer.parseInt((finDateStr.substring(0, 2)));
            int setDay = Integer.parseInt((finDateStr.substring(3, 5)));
            int setYear = Integer.parseInt((finDateStr.substring(6, 10)));

            // Calendar months are zero-based, so passing the parsed month directly would point one
            // month later.
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            today.get(Calendar.DAY_OF_WEEK);

            return finDateStr;
        } else
            return (finDateStr);
    }


}
