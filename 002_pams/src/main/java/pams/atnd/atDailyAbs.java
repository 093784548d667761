/*
 * Reports student absences over a chosen date span and grade span. The constructor loads the
 * school identity from SysFile and turns the setup options into minute figures, then opens an
 * options dialog. That dialog's OK button sets the sort order and calls FindAbsentees, which loads
 * the matching students into CentralQuery and hands off to the detail, letter or summary routine.
 * Those routines walk CentralQuery one student at a time and fetch that student's attendance rows
 * into CentralQuery3. For each row they turn the check-out and check-in times into minutes, and
 * the shared per-date calculation ranks the day in StarNumber. Much of this state lives in fields,
 * such as result sets, times, the verdict and the last date seen, so the helpers depend on being
 * called in exactly that sequence.
 */
package pams.atnd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RepaintManager;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PrintPrep2;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;

/**
 * One instance drives one report session. Constructing it opens the options dialog at once, and
 * every later step works through the instance fields declared at the end of the class rather than
 * through return values.
 */
public class atDailyAbs 
           implements Runnable, Printable {

    /**
     * Needs a Master only to build SysFile. Java runs field initializers before the constructor
     * body, so nowDate, startNow and the other clock-derived fields already hold their values when
     * this code starts.
     */
    public atDailyAbs(Master theMaster) {
    
        // constructor
        master = theMaster;
        
        
        
        // No field initializer sets stmt, so it is null at construction and a Statement is made
        // from the connection PAMSFrame hands out. Query and Query3 later use this Statement only
        // to reach its connection, while Query2 executes on it directly.
        if (stmt == null) { 
                try {
					stmt =PAMSFrame.getConnection().createStatement();
                } catch (SQLException e) {
                    // Walks the chain of SQL exceptions and prints each message. When creation
                    // fails, stmt stays null, and the sponsor lookup below then throws
                    // NullPointerException, which the next try block catches.
                    for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                        String message3 = "SQL Exception: "+(ex).getMessage();
                        System.out.println(message3);                        
                    }
                }
        }  
        
    
        // The school year, district and number read here feed every later WHERE clause. A
        // NullPointerException anywhere in this block, from SysFile or from the query helpers, is
        // swallowed and leaves schoolNameS at its empty default.
        try {
            SysFile sysData = new SysFile(master);
            schoolYearS = sysData.getSchoolYear();
            schoolDistrictS = sysData.getDistrictNumber();
            schoolNumberS = sysData.getSchoolNumber();

            // Query is called with no bind values, so this statement runs with the three
            // identifiers written directly into its text. The identifiers must already be plain
            // values without quotes.
            String SelectS = "SELECT spname FROM sponsor "+
                             "WHERE spschool = '"+schoolNumberS+"' and "+
                                    "spdistrict = '"+schoolDistrictS+"' and "+
                                    "spyear = '"+schoolYearS+"'";
            Query(SelectS);
            
            try {
                // Moves to the first sponsor row so getValue can read it. With no sponsor row,
                // getString fails, getValue returns an empty string, and the school name stays
                // blank.
                CentralQuery.first();
            } catch (SQLException sqle) {}   
            
            schoolNameS = getValue("spname");

        } catch (NullPointerException npe) {}   



        
        
        // The minute values are built from the options file. A null or empty option makes
        // parseFloat throw, which is caught here and leaves the earlier values at 0.
        try {
            // get options
            readTheOptions();
            float floatUserSchoolEndHour = (Float.parseFloat(userSchoolEndHour));
            float floatUserSchoolStartHour = (Float.parseFloat(userSchoolStartHour));

            float floatUserSchoolEndMin = (Float.parseFloat(userSchoolEndMin));
            float floatUserSchoolStartMin = (Float.parseFloat(userSchoolStartMin));


            // Times are held as minutes after midnight, computed as hour * 60 + minute, so 8 and
            // 05 give 485. The per-date calculation uses these two bounds when a student has only
            // one of the two times.
            floatMorningTime = (floatUserSchoolStartHour * 60)+floatUserSchoolStartMin;
            floatEveningTime = (floatUserSchoolEndHour * 60)+floatUserSchoolEndMin;

            floatUserLunchMin = Float.parseFloat(userLunchMin);
            floatUserInstructionMin = Float.parseFloat(userInstructionMin);

            // This is the denominator of the presence ratio. Example: start 8:00, end 15:00, lunch
            // 30 and instruction 15 give floatMorningTime 480, floatEveningTime 900 and 900 - (480
            // + 45) = 375 instruction minutes.
            floatTotalInstructionTime = ((floatUserSchoolEndHour * 60)+floatUserSchoolEndMin) - (((floatUserSchoolStartHour * 60)+floatUserSchoolStartMin)+(floatUserLunchMin + floatUserInstructionMin));
            




        } catch (NullPointerException | NumberFormatException npe) {}   




        // Opens the options dialog. Nothing else happens until its OK button is pressed, which
        // runs the report and closes the dialog.
        showAbsentDialog(); 
        
        
    } // end of constructor atDailyAbs


    /**
     * Builds and shows the options dialog. It also runs again from the result dialog's SETUP
     * button. Checkboxes, combos and the skip-code field are instance fields, so their states
     * carry over between calls, while the panels, button groups, day counters and date fields are
     * rebuilt each time.
     */
    private void showAbsentDialog() {
    
        PAMSLabel skipCodes = new PAMSLabel("SKIP CODES", "This Lists the Codes You Wish to Skip", true, false);
        PAMSLabel printOver = new PAMSLabel("PRINT OVER", "Number of Days Absent (RANGE)", true, false);
        PAMSLabel printEqual = new PAMSLabel("PRINT EQUAL", "Number of Days Absent (EXACT COUNTS)", true, false);
        PAMSLabel printPolicyL = new PAMSLabel("PRINT POLICY STATEMENT", "Print Policy Statement along with Letters", true, false);
        PAMSLabel printHistoryL = new PAMSLabel("PRINT STUDENT HISTORY", "Print Detailed Student History after Printing Letters and/or Policy Statements", true, false);
        PAMSLabel printHalfDays = new PAMSLabel("ATTENDANCE CALCULATIONS", "Count Two Half Day Absences as One Full Days Absence", true, false);
        PAMSLabel dateSpan = new PAMSLabel("DATE SPAN", "Absentee Date Range", true, false);
        PAMSLabel gradeSpan = new PAMSLabel("GRADE SPAN", "Absentee Grade Range", true, false);
        PAMSLabel dateSpanTo = new PAMSLabel("TO: ", "Absentee Date Range (End Date)", true, false);
        PAMSLabel gradeSpanTo = new PAMSLabel("TO: ", "Absentee Grade Range (Last Grade)", true, false);
            
        PAMSLabel orderByL = new PAMSLabel("ORDER BY", "Order Listings, Graphs or Prints By...", true, false);            
            

        // A new dialog is created on every call. An earlier options dialog is not disposed here;
        // only Cancel and OK dispose the one they belong to.
        absentDialog = new JDialog();
        Container tempCon = absentDialog.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new java.awt.BorderLayout());

        JPanel northPanel = new JPanel(new GridLayout(1,3));
        northPanel.setBackground(panelbg);


        // This group makes the three report modes exclusive. DetailReport starts selected, and
        // FindAbsentees tests the modes in the order detail, letters, summary.
        ButtonGroup mainGroup = new ButtonGroup();
        mainGroup.add(DetailReport); 
        mainGroup.add(PrintLetters); 
        mainGroup.add(SummaryReport); 
        setCheck(DetailReport); 
        setCheck(PrintLetters); 
        setCheck(SummaryReport); 
        northPanel.add(DetailReport); 
        northPanel.add(PrintLetters); 
        northPanel.add(SummaryReport); 
        DetailReport.setSelected(true);
        
        // A ChangeListener fires for any change in the button model, such as rollover or press,
        // not only for selection. So this reset runs whenever DetailReport reports a change while
        // selected. It restores the list-everyone choice, the range 1 to 99 and the exact counts
        // 1, 1, 0, 0, 0.
        DetailReport.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                
                if (DetailReport.isSelected()) {
                    detailedList.setSelected(true);
                    setTimeCounter(daysFrom, 1);
                    setTimeCounter(daysTo, 99);
                    setTimeCounter(days1, 1);
                    setTimeCounter(days2, 1);
                    setTimeCounter(days3, 0);
                    setTimeCounter(days4, 0);
                    setTimeCounter(days5, 0);
                                
                } // serves as reset
                
            }
        }); 
        

        // Eight rows, one for each option panel added below, in top-to-bottom order.
        JPanel centerPanel = new JPanel(new GridLayout(8,1));
        centerPanel.setBackground(panelbg);

        // SKIP CODES
        skipCodesT = new JTextField();
        skipCodesT.setBackground(lightBlueColor);
        // Pressing in this field opens the code picker, whose OK button writes the chosen letters
        // back here. PrintLetters treats each character of this text as one code.
        skipCodesT.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent ae) {
                showSkipCodes();
            }
        }); 
        JPanel skipPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        skipPanel.setBackground(panelbg);  
        skipPanel.add(skipCodes);
        skipCodesT.setPreferredSize(new Dimension(250,21));
        skipPanel.add(skipCodesT);
        centerPanel.add(skipPanel);
        
        // PRINT OVER
        JPanel coverPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        coverPanel.setBackground(panelbg);  
        coverPanel.add(printOver);

        setCheck(printOverC);
        coverPanel.add(printOverC);

        // Each counter is sized, colored and given its starting value by setTimeCounter.
        // PrintLetters reads the value back as HourCount * 10 + MinuteCount, so the two fields
        // together hold a two-digit day count.
        daysFrom = new TimeCounter(30, false);
        daysTo = new TimeCounter(30, false);
        setTimeCounter(daysFrom, 1);
        setTimeCounter(daysTo, 99);
        coverPanel.add(daysFrom);
        coverPanel.add(daysTo);
        centerPanel.add(coverPanel);

        
        
        // PRINT ON
        ButtonGroup printGroup = new ButtonGroup();
        // printOverC, printOnC and detailedList form one group, so only one letter-selection rule
        // is active at a time. detailedList is never added to a panel. It is the choice that
        // applies no count filter, and the DetailReport reset selects it.
        printGroup.add(printOverC); 
        printGroup.add(printOnC); 
        printGroup.add(detailedList);
        detailedList.setSelected(true);
        
        JPanel equalPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        equalPanel.setBackground(panelbg);  
        equalPanel.add(printEqual);

        setCheck(printOnC);
        equalPanel.add(printOnC);
        // Five exact counts. PrintLetters keeps a student whose row count equals any of them, so
        // the defaults 1, 1, 0, 0, 0 accept counts of 0 and 1.
        days1 = new TimeCounter(30, false);
        setTimeCounter(days1, 1);

        days2 = new TimeCounter(30, false);
        setTimeCounter(days2, 1);

        days3 = new TimeCounter(30, false);
        setTimeCounter(days3, 0);

        days4 = new TimeCounter(30, false);
        setTimeCounter(days4, 0);

        days5 = new TimeCounter(30, false);
        setTimeCounter(days5, 0);
        equalPanel.add(days1);
        equalPanel.add(days2);
        equalPanel.add(days3);
        equalPanel.add(days4);
        equalPanel.add(days5);
        centerPanel.add(equalPanel);


        // POLICY & STUDENT HISTORY
        JPanel policyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        policyPanel.setBackground(panelbg);  
        policyPanel.add(printPolicyL);
        setCheck(printPolicyC);
        
        policyPanel.add(printPolicyC);
        // A spacer whose text color matches the panel color, so it only adds width between the two
        // policy options.
        JLabel blankPolicy = new JLabel("       ");
        blankPolicy.setBackground(panelbg);
        blankPolicy.setForeground(panelbg);
        policyPanel.add(blankPolicy);
        policyPanel.add(printHistoryL);
        setCheck(printHistoryC);
        policyPanel.add(printHistoryC);
        centerPanel.add(policyPanel);


        // ATTENDANCE CALCULATIONS
        JPanel historyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        historyPanel.setBackground(panelbg);  
        historyPanel.add(printHalfDays);
        setCheck(halfDaysC);
        halfDaysC.setSelected(true);
        
        historyPanel.add(halfDaysC);
        centerPanel.add(historyPanel);
            

        // DATE SPAN
        JPanel dateSpanPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        dateSpanPanel.setBackground(panelbg);  
        dateSpanPanel.add(dateSpan);

        // The old fields are read before they are replaced. On the first call they are the empty
        // fields from the initializers, so the defaults startNow and nowDate apply. On a SETUP
        // call they hold the previous dates, which carry over into the new fields. Any text
        // shorter than three characters counts as empty.
        String fromDate = fromDateT.getText().trim();
        String toDate = toDateT.getText().trim();

        if (fromDate.length() < 3) fromDate = startNow;
        if (toDate.length() < 3) toDate = nowDate;
        

        // New text fields replace the fields FindAbsentees reads, so the dates it uses are always
        // the ones typed into the dialog most recently shown.
        fromDateT = new JTextField(fromDate);
        toDateT = new JTextField(toDate);



        fromDateT.setPreferredSize(new Dimension(100,17));
        fromDateT.setBackground(yellowColor);
        toDateT.setPreferredSize(new Dimension(100,17));
        toDateT.setBackground(yellowColor);

        // Clicking a date field passes it to showDate, which normalizes the typed text, runs it
        // through GetADate and FormatDate, and writes the result back into the same field.
        fromDateT.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(fromDateT);
            }
        });                                         

        toDateT.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(toDateT);
            }
        });                                         

        dateSpanPanel.add(fromDateT);
        dateSpanPanel.add(dateSpanTo);
        dateSpanPanel.add(toDateT);
        centerPanel.add(dateSpanPanel);
        
        // GRADE SPAN
    
        JPanel gradeSpanPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        gradeSpanPanel.setBackground(panelbg);  
        gradeSpanPanel.add(gradeSpan);
        // The grade combos are built once by the field initializers from the coursegrades list, so
        // the grades chosen survive a SETUP reopen. FindAbsentees keeps only the text before the
        // first space.
        gradeSpanPanel.add(gradeFromC);
        gradeSpanPanel.add(gradeSpanTo);
        gradeSpanPanel.add(gradeToC);
        centerPanel.add(gradeSpanPanel);
                
            
        // ORDER BY
        JPanel orderByPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        orderByPanel.setBackground(panelbg);  
        orderByPanel.add(orderByL);
        // The three order choices are exclusive. Alpha starts selected, matching the list the OK
        // button picks when alphaC is on.
        ButtonGroup orderGroup = new ButtonGroup();
        orderGroup.add(alphaC); 
        orderGroup.add(alphaGradeC); 
        orderGroup.add(HRalphaC); 
        alphaC.setSelected(true);
        setCheck(alphaC); 
        setCheck(alphaGradeC); 
        setCheck(HRalphaC); 
        orderByPanel.add(alphaC); 
        orderByPanel.add(alphaGradeC); 
        orderByPanel.add(HRalphaC); 
        centerPanel.add(orderByPanel);
            




            
        
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBackground(panelbg);

        JLabel blankLabel = new JLabel("                      ");
        blankLabel.setBackground(panelbg);
        blankLabel.setForeground(panelbg);

        PAMSButton cancelB = new PAMSButton("CANCEL");
        PAMSButton listB = new PAMSButton("   OK   ");

        


        southPanel.add(cancelB);
        southPanel.add(listB);

        
        // Closes the options without running a report. Any result dialog already shown stays open.
        cancelB.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent ae)  {

                absentDialog.dispose();
                
            }});                    
        
        // Maps the chosen order checkbox to the column list that FindAbsentees appends after ORDER
        // BY. If none is selected, Order keeps its earlier value, which starts as last, first and
        // middle name. The report runs before this dialog is disposed, so the result dialog opens
        // while the options are still on screen.
        listB.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent ae)  {

                if (alphaC.isSelected()) {
                    Order = "stu0001.stlname, stu0001.stfname, stu0001.stsidno";
                }else if (alphaGradeC.isSelected()) {
                    Order = "stu0001.stgrade, stu0001.stlname, stu0001.stfname";
                }else if (HRalphaC.isSelected()) {
                    Order = "stu0001.sthomeroom, stu0001.stlname, stu0001.stfname";
                }
                        
                FindAbsentees();
                absentDialog.dispose();
            }});                    
        
        tempCon.add(northPanel, "North");
        tempCon.add(southPanel, "South");
        tempCon.add(centerPanel, "Center");
        
        absentDialog.setBounds( 250, 250, 540, 350 );

        absentDialog.show();
        
        
    } // private void showAbsentDialog()
    
    /**
     * Stores a two-digit count in a TimeCounter, with the tens in HourCount and the units in
     * MinuteCount. Example: 99 gives text 99, HourCount 9 and MinuteCount 9, and 5 gives text 05
     * with 0 and 5. Exactly 10 takes the else branch and stores 0 and 10, which still reads back
     * as 0 * 10 + 10 = 10.
     */
    private void setTimeCounter(TimeCounter tempT, int time) {
        tempT.setPreferredSize(new Dimension(60, 24));
        tempT.currentTextField.setBackground(yellowColor);
        String timeS = new Integer(time).toString();
        if (time < 10) timeS = "0"+timeS;
        tempT.currentTextField.setText(timeS);
        if (time > 10) {
            int tens = time / 10;
            tempT.HourCount = tens;
            int mins = time - (10 * tens);
            tempT.MinuteCount = mins;
        }else {
            tempT.HourCount = 0;
            tempT.MinuteCount = time;
        }
        
    } // private void setTimeCounter(TimeCounter tempT, int time)
        
    /**
     * Gives a checkbox the panel background with light yellow text, matching the dialog's color
     * scheme.
     */
    private void setCheck(JCheckBox tempC) {
        
        tempC.setBackground(panelbg);  
        tempC.setForeground(yellowColor);

    } // private void setCheck(JCheckBox tempC)
        
    /**
     * Same colors as setCheck, plus a small 10-point font so that five code combos fit in the
     * picker.
     */
    private void setCombo(JComboBox tempC) {
        
        tempC.setFont(new Font("Times", Font.PLAIN, 10));
        tempC.setBackground(panelbg);  
        tempC.setForeground(yellowColor);

    } // private void setCombo(JComboBox tempC)

    
    /**
     * Opens a picker of five identical absence-code combos. Each is built from the stuabsensecodes
     * list with a trailing "00 No Selection" entry. Its OK button folds the five choices into
     * skipCodesT.
     */
    private void showSkipCodes() {
        
        codePickDialog = new JDialog(); 
        Container tempCon = codePickDialog.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new GridLayout(6, 1));
        
        
        // Each combo is a separate box from manualReader. The added entry goes after the listed
        // codes, so it is only selected if the user picks it or the list is otherwise empty.
        aCB = createCombo.getBox("stuabsensecodes");
        aCB.addItem("00 No Selection");
        
        bCB = createCombo.getBox("stuabsensecodes");
        bCB.addItem("00 No Selection");
        
        cCB = createCombo.getBox("stuabsensecodes");
        cCB.addItem("00 No Selection");
        
        dCB = createCombo.getBox("stuabsensecodes");
        dCB.addItem("00 No Selection");

        eCB = createCombo.getBox("stuabsensecodes");
        eCB.addItem("00 No Selection");

        setCombo(aCB);
        setCombo(bCB);
        setCombo(cCB);
        setCombo(dCB);
        setCombo(eCB);

        
        PAMSButton okB = new PAMSButton("   OK   ", "Return with Code to Skip Saved");
        
        okB.addActionListener(new ActionListener() { 
           public void actionPerformed(ActionEvent ae) {

            
                // Each choice contributes the single character at index 3 of its text, unless the
                // text starts with "00". The indexOf check drops duplicates, so choices whose
                // fourth characters are U, E and U give UE. The first combo needs no duplicate
                // check because returnS is still empty.
                String returnS = "";
                String tempS = aCB.getSelectedItem().toString();
                if (!tempS.substring(0,2).equals("00")) returnS = returnS + tempS.substring(3,4);
                
                tempS = bCB.getSelectedItem().toString();
                if (!tempS.substring(0,2).equals("00")) {
                    tempS = tempS.substring(3,4);
                    if (returnS.indexOf(tempS, 0) < 0) returnS = returnS + tempS;
                }

                tempS = cCB.getSelectedItem().toString();
                if (!tempS.substring(0,2).equals("00")) {
                    tempS = tempS.substring(3,4);
                    if (returnS.indexOf(tempS, 0) < 0) returnS = returnS + tempS;
                }
                
                tempS = dCB.getSelectedItem().toString();
                if (!tempS.substring(0,2).equals("00")) {
                    tempS = tempS.substring(3,4);
                    if (returnS.indexOf(tempS, 0) < 0) returnS = returnS + tempS;
                }
                
                tempS = eCB.getSelectedItem().toString();
                if (!tempS.substring(0,2).equals("00")) {
                    tempS = tempS.substring(3,4);
                    if (returnS.indexOf(tempS, 0) < 0) returnS = returnS + tempS;
                }
                // Replaces any earlier skip codes rather than adding to them. The picker dialog
                // stays open after OK.
                skipCodesT.setText(returnS);
    
                
            
               
            
           }
            });  // end of adding action listener to okB
     
    
        tempCon.add(aCB);
        tempCon.add(bCB);
        tempCon.add(cCB);
        tempCon.add(dCB);
        tempCon.add(eCB);
        tempCon.add(okB);

        codePickDialog.setBounds( 250, 250, 300, 250 );
        codePickDialog.show();

        
        
    } // end of private void showSkipCodes()

    
    
    /**
     * Builds the student query from the options, runs it into CentralQuery, moves to the first row
     * and hands off to the selected report routine. Each routine expects CentralQuery to be on the
     * first student when it starts.
     */
    private void FindAbsentees() {         
     

            String SelectS = "";
            String userDateStart = fromDateT.getText().trim();
            String userDateEnd = toDateT.getText().trim();

            String gradeFrom = "";
            String gradeTo = "";
            

            // A grade item's code is the text before its first space. An item starting with "-"
            // means no bound, and a null selection, caught as NullPointerException, also leaves
            // the bound empty.
            try {
                gradeFrom = gradeFromC.getSelectedItem().toString().trim();
                if (gradeFrom.startsWith("-")) {
                    gradeFrom = "";
                }else {
                    int space = gradeFrom.indexOf(' ',0);
                    gradeFrom = gradeFrom.substring(0, space);
                }
                                            
            } catch (NullPointerException npe) {gradeFrom = "";}
            
            try {
                gradeTo = gradeToC.getSelectedItem().toString().trim();
                if (gradeTo.startsWith("-")) {
                    gradeTo = "";
                }else {
                    int space = gradeTo.indexOf(' ',0);
                    gradeTo = gradeTo.substring(0, space);
                }
                
            } catch (NullPointerException npe) {gradeTo = "";}
            
            Vector<String> params = new Vector<>();
            // School number "700" filters by district only, while every other school also filters
            // on stschool. Students with stold set to 'Y' are excluded. A student is kept when
            // stldate is on or after the bound date or when stlcode is null.
            if (schoolNumberS.equals("700")) {
               SelectS = "SELECT stsidno, stlname, stfname, stgrade  FROM stu0001 "+
                                     "WHERE styear = ? AND "+
                                            "stdistrict = ? AND "+
                                            "stold != 'Y' AND "+
                                            "(stldate >= ? or stlcode is null) ";
                params.addElement(schoolYearS);
                params.addElement(schoolDistrictS);
                params.addElement(userDateStart);
                // A grade bound is added only when its code has at least two characters, so a
                // one-character code adds no condition. Placeholders and params must be added in
                // the same order, since Query binds them by position.
                if (gradeFrom.length() > 1) {
                    SelectS += " AND stgrade  >= ? ";
                    params.addElement(gradeFrom);
                }
                if (gradeTo.length() > 1) {
                    SelectS += "  AND stgrade <= ? ";
                    params.addElement(gradeTo);
                }
                // Order is appended as text because JDBC cannot bind column names as parameters.
                // It holds one of the fixed column lists the OK button sets.
                SelectS += "ORDER BY "+Order; 
            } else { 
               SelectS = "SELECT stsidno, stlname, stfname, stgrade  FROM stu0001 "+
                                     "WHERE styear = ? AND "+
                                            "stold != 'Y' AND "+
                                            "stschool = ? AND "+
                                            "stdistrict = ? AND "+
                                            "(stldate >= ? or stlcode is null) ";
                params.addElement(schoolYearS);
                params.addElement(schoolNumberS);
                params.addElement(schoolDistrictS);
                // This branch compares stldate with the end date, where the district-wide branch
                // uses the start date.
                params.addElement(userDateEnd);
                if (gradeFrom.length() > 1) {
                    SelectS += " AND stu0001.stgrade  >= ? ";
                    params.addElement(gradeFrom);
                }
                if (gradeTo.length() > 1) {
                    SelectS += "  AND stu0001.stgrade <= ? ";
                    params.addElement(gradeTo);
                }
                SelectS += "ORDER BY "+Order; 
            }

                                     
            // The Vector becomes the varargs array that Query binds as strings, with position 1
            // first.
            Query(SelectS, params.toArray(new String[0]));

            
            // first() puts the cursor on the first student. With no students getRow() then returns
            // 0, and the report routines return at their first check.
            try {
                CentralQuery.first();
            } catch (SQLException sqle) {}   



            // Only one mode runs per press of OK. DetailReport fills tableVector before showDialog
            // reads it, so the call order here matters.
            if (DetailReport.isSelected()) {
                DetailReport(userDateStart, userDateEnd);
                showDialog("DETAILED REPORT OF ALL ACTIVE STUDENTS WITH ABSENCE DATES FROM: "+userDateStart+" TO: "+userDateEnd+"   1.01120GEG", tableVector);
            }else if (PrintLetters.isSelected()) {
                PrintLetters(userDateStart, userDateEnd, gradeFrom, gradeTo);
            }else if (SummaryReport.isSelected()) {
                SummaryReport(userDateStart, userDateEnd);
            }
        
    } // private void FindAbsentees()
        
        
    
    /**
     * Walks the students in CentralQuery. For each student whose count of attendance rows in the
     * span passes the range or exact-count rule, it runs every row through the per-date
     * calculation and getFormType. When skip codes are given, only rows whose in or out code is in
     * that list are fetched and counted.
     */
    private void PrintLetters(String userDateStart, String userDateEnd, String gradeFrom, String gradeTo) {
    
        String SelectS = "";

        // codes to skip
        String codes = skipCodesT.getText().trim();
        // Each character of the skip text becomes one ? placeholder. Example: "UE" gives " IN (?,
        // ?) " with codeParams U, E. Empty text leaves finalS at " IN (", length 5, which the
        // check below turns into an empty string, so no condition is added.
        String charS = "";
        String finalS = " IN (";
        Vector<String> codeParams = new Vector<>();
        int max = codes.length();
        for (int i = 0; i < max; i++) {
            charS = codes.substring(i, i+1);
            finalS = finalS+"?, ";
            codeParams.addElement(charS);
        }
        if (finalS.length() > 5) {
            finalS = finalS.substring(0,finalS.length()-2)+") ";
        }else finalS = "";
    
        
        // All bounds start at 0, and only the selected rule's counters are read. With detailedList
        // chosen, neither rule is active and the filter loop below never skips a student.
        int minSize = 0;
        int maxSize = 0;
        int day1 = 0;
        int day2 = 0;
        int day3 = 0;
        int day4 = 0;
        int day5 = 0;
        
        if (printOverC.isSelected()) {  // get range of days absent
            // Counters read back as tens and units, so HourCount 9 and MinuteCount 9 give 99. Both
            // range ends are inclusive in the test below.
            minSize = (daysFrom.HourCount*10)+daysFrom.MinuteCount;
            maxSize = (daysTo.HourCount*10)+daysTo.MinuteCount;
        }else if (printOnC.isSelected()) {  // get specific days absent
            day1 = (days1.HourCount*10)+days1.MinuteCount;
            day2 = (days2.HourCount*10)+days2.MinuteCount;
            day3 = (days3.HourCount*10)+days3.MinuteCount;
            day4 = (days4.HourCount*10)+days4.MinuteCount;
            day5 = (days5.HourCount*10)+days5.MinuteCount;
        } // end of else statement



        try {
            String Sidno = "";
            String lastSidno = "";
            String temp = "";
            String temp2 = "";

            // Sidno and the name come from the current student row; next() at the end of each pass
            // moves to the row of the next one. The method ends as soon as the student rows run out.
            while (true) {

                Sidno =  getValue("stsidno");

                // By JDBC rule, getRow() is 0 when there is no current row, for example an empty
                // student set. This check ends the walk before any attendance query runs.
                if (CentralQuery.getRow() == 0) return;

                // Consecutive student rows with the same stsidno are handled once, since lastSidno
                // remembers the previous student.
                if (!Sidno.equals(lastSidno)) {
                    int size = 0;
                    lastSidno = Sidno;
                    
                    // Joins the student to its attendance rows by id and district and keeps the
                    // rows whose atrecdate lies within the span, both ends included. Columns are
                    // later read by name, not by position.
                    SelectS = "SELECT stmfname, stmlname, stffname, stflname, staddress1, stzip, ststate, stzip, atcohr, atcomin, "+
                                    "atcihr, atcimin, atrecdate, atcie, atcoe "+
                                    "FROM stu0001, attendance "+
                                    "WHERE atsidno = ? and "+
                                            "atdistrict = ? and "+
                                            "stdistrict = atdistrict and "+
                                            "stsidno = atsidno and "+
                                        "atrecdate >= ? and "+
                                        "atrecdate <= ?";
                    Vector<String> params = new Vector<>();
                    params.addElement(Sidno);
                    params.addElement(schoolDistrictS);
                    params.addElement(userDateStart);
                    params.addElement(userDateEnd);
                                        
                    // With skip codes, the code list appears twice in the SQL, once for atcie and
                    // once for atcoe. So codeParams is added twice, after the four fixed values,
                    // in the same order as the placeholders.
                    if (finalS.length() > 1) {
                        SelectS += " and (atcie "+finalS+" or atcoe "+finalS+")";
                        params.addAll(codeParams);
                        params.addAll(codeParams);
                    }
                    Query3(SelectS, params.toArray(new String[0]));

                    
                    try {
                        // last() followed by getRow() gives the number of attendance rows, which
                        // is the count the rules compare. first() further down moves back to the
                        // top for the row loop.
                        CentralQuery3.last();
                        size = CentralQuery3.getRow();
                        // Skips ahead through CentralQuery while the count fails the active rule.
                        // In range mode that is a count outside minSize..maxSize; in exact mode it
                        // is a count equal to none of the five. Example: range 3 to 5 skips counts
                        // 2 and 6 but keeps 3. Running out of students ends the method.
                        while ((printOverC.isSelected() && ((size > maxSize) || (size < minSize))) || 
                                (printOnC.isSelected() && (size != day1) && (size != day2) && (size != day3) && (size != day4) && (size != day5))) {

                            if (!CentralQuery.next()) return;

                            Sidno =  getValue("stsidno");

                            SelectS = "SELECT stmidname, stsidno, stmfname, stmlname, stffname, stflname, staddress1, stzip, ststate, stzip, "+
                                            " atrecdate, atcie, atcoe, atcohr, atcomin, atcihr, atcimin "+
                                            "FROM stu0001, attendance "+
                                            "WHERE atsidno = ? and "+
                                                    "atdistrict = ? and "+
                                                    "stdistrict = atdistrict and "+
                                                    "stsidno = atsidno and "+
                                                "atrecdate >= ? and "+
                                                "atrecdate <= ?";
                            params = new Vector<>();
                            params.addElement(Sidno);
                            params.addElement(schoolDistrictS);
                            params.addElement(userDateStart);
                            params.addElement(userDateEnd);
                                                
                            if (finalS.length() > 1) {
                                SelectS += " and (atcie "+finalS+" or atcoe "+finalS+")";
                                params.addAll(codeParams);
                                params.addAll(codeParams);
                            }
                            
                            Query3(SelectS, params.toArray(new String[0]));

                            
                            CentralQuery3.last();
                            size = CentralQuery3.getRow();
                        
                        } // end of while loop
                        
                        
                        CentralQuery3.first();
                        
                    } catch (SQLException sqle) {}   


                    // Name and grade come from the student row the skip loop stopped on, which is
                    // the student whose attendance rows are now in CentralQuery3.
                    String name = getValue("stlname")+" "+getValue("stfname");
                    String grade = getValue("stgrade");
                    String currentDate = "";

                    // A do-while handles the current row before asking for next(), because first()
                    // has already placed the cursor. The SQLException catch above also covers the
                    // repositioning, so a failure there still reaches this loop.
                    do {
                    
                        currentDate = getValue3("atrecdate");

                        // The two-argument getValue3 stores the parsed number in Time as a side
                        // effect. Time must be copied into coHr right after each call, because the
                        // next call overwrites it.
                        temp = getValue3("atcohr", true);
                        coHr = Time;
                        temp2 = getValue3("atcomin", true);
                        coMin = Time;

                        // Example: out at 10:30 gives coTime 630. A blank time reads as 0, which
                        // the per-date calculation treats as "no time recorded".
                        coTime = (coHr * 60) + coMin;


                        String atcoe = getValue3("atcoe");

                        temp = getValue3("atcihr", true);
                        ciHr = Time;
                        temp2 = getValue3("atcimin", true);
                        ciMin = Time;

                        ciTime = (ciHr * 60) + ciMin;
                        temp = temp+":"+temp2;


                        // Marks the span as covering lunch when the student returned at or after
                        // hour 12 having left by hour 12, or has no return time (hour 0) after
                        // leaving by hour 12. Example: out at 11 and in at 13 sets it, while out
                        // at 13 and in at 14 does not.
                        if (((ciHr >= 12) && (coHr <= 12)) || ((ciHr == 0) && (coHr <= 12))) {
                            AtLunch = true;
                        }else {
                            AtLunch = false;
                        }
                            
                                  
                        String atcie = getValue3("atcie");
                        // The per-date calculation reads coTime, ciTime and AtLunch, all set just
                        // above, and leaves its verdict in StarNumber.
                        setLauraCount(currentDate);
                        
                        // Reset for each row, so a row whose verdict is neither 7 nor 8 leaves
                        // both flags false and getFormType returns 0.
                        FullDay = false;
                        HalfDay = false;
                        
                        if (StarNumber == 7) {
                            FullDay = true;
                        } else if (StarNumber == 8) { 
                            HalfDay = true;
                        } // end of star icon if statement

                        // Reads FullDay and HalfDay just set. The grade text must parse as an
                        // integer, because the NumberFormatException it would otherwise throw is
                        // not caught in this method.
                        getFormType(grade);

                        
                        
                    } while (CentralQuery3.next());
                    
                    

                } // end of if statement for checking for new stuid

                // Advances to the next student. A false result from next() ends the method, which
                // is the normal exit once all students are done.
                if (!CentralQuery.next()) return;
            } // end of while loop
                        

            
        } catch (SQLException sqle) {return;}   
        
    } // end of PrintLetters
                




    private void SummaryReport(String userDateStart, String userDateEnd) {

        // codes to skip
        String codes = skipCodesT.getText().trim();
        String charS = "";
        String finalS = "(' ";
        int max = codes.length();
        for (int i = 0; i < max; i++) {
            charS = codes.substring(i, i+1);
            finalS = finalS+charS+"', '";
        }


    } // end of SummaryReport
                




    /**
     * Fills tableVector with one 21-entry row for each attendance record of each student in
     * CentralQuery who has at least one record in the span, in the order of the student query. The
     * entry order must match HeadersArrayS and the column cases in setColumns.
     */
    private void DetailReport(String userDateStart, String userDateEnd) {
    
        String SelectS = "";

        
        int maxs = 0;
        int min = 0;
        int day1 = 0;
        int day2 = 0;
        int day3 = 0;
        int day4 = 0;
        int day5 = 0;

        // A new vector on each run, so a rerun from SETUP starts with an empty table instead of
        // adding to the old rows.
        tableVector = new Vector(1,1);
        
        

        try {
            String Sidno = "";
            String lastSidno = "";
            String temp = "";
            String temp2 = "";

            while (true) {

                Sidno =  getValue("stsidno");

                if (CentralQuery.getRow() == 0) return;

                if (!Sidno.equals(lastSidno)) {
                    int size = 0;
                    lastSidno = Sidno;
                    SelectS = "SELECT atrecdate, atcohr, atcomin, atdrexcd, atdrexcuse, atdrexreason, atdrposted, atcocd, atcoe, atcoreason, "+
                                            "atcihr, atcimin, atcicd, atcie, atcireason "+
                                            "FROM attendance "+
                                            "WHERE atsidno = ? and "+
                                                    "atdistrict = ? and "+
                                                "atrecdate >= ? and "+
                                                "atrecdate <= ?";
                            
                    // Same span and district filter as PrintLetters, but on the attendance table
                    // alone and without skip codes, so every record in the span is listed.
                    Query3(SelectS, Sidno, schoolDistrictS, userDateStart, userDateEnd);

                    
                    try {
                        CentralQuery3.last();
                        size = CentralQuery3.getRow();
                        // Skips students with no attendance rows in the span, so every student in
                        // the table has at least one record. Running out of students ends the
                        // method, leaving the rows gathered so far in tableVector for showDialog.
                        while (size <= 0) {

                            if (!CentralQuery.next()) return;

                            Sidno =  getValue("stsidno");

                            SelectS = "SELECT atrecdate, atcohr, atcomin, atdrexcd, atdrexcuse, atdrexreason, atdrposted, atcocd, atcoe, atcoreason, "+
                                            "atcihr, atcimin, atcicd, atcie, atcireason "+
                                            "FROM attendance "+
                                            "WHERE atsidno = ? and "+
                                                    "atdistrict = ? and "+
                                                "atrecdate >= ? and "+
                                                "atrecdate <= ?";
                                                

                            Query3(SelectS, Sidno, schoolDistrictS, userDateStart, userDateEnd);

                            
                            CentralQuery3.last();
                            size = CentralQuery3.getRow();
                        
                        } // end of while loop
                        
                        
                        // Moves back to the first attendance row after last() was used for
                        // counting. The do-while below relies on this position.
                        CentralQuery3.first();
                        
                    } catch (SQLException sqle) {}   


                    // Read once for each student and repeated in every row, so each table row
                    // stays meaningful after the table is sorted.
                    String name = getValue("stlname")+" "+getValue("stfname");
                    String grade = getValue("stgrade");
                    String currentdate = "";
                    String atcoe = "";

                    do {

                        // One vector per attendance record, filled in column order: name, SID,
                        // grade, date, out time, out codes, in time, in codes, doctor excuse,
                        // posted, three verdict marks, five code marks and three reasons.
                        Vector stuVector = new Vector(1,1);
                        
                        stuVector.addElement(name);
                        stuVector.addElement(Sidno);
                        stuVector.addElement(grade);


                        currentdate = getValue3("atrecdate");
                        stuVector.addElement(currentdate);

                        // Times come back zero-padded and joined with a colon, so hour 9 and
                        // minute 5 give "09:05" and blank fields give "00:00".
                        temp = getValue3("atcohr", true);
                        coHr = Time;
                        temp2 = getValue3("atcomin", true);
                        coMin = Time;

                        coTime = (coHr * 60) + coMin;
                        temp = temp+":"+temp2;

                        if (temp.length() > 1) stuVector.addElement(temp);
                        else stuVector.addElement("");


                        atcoe = getValue3("atcoe");
                        // The displayed cell joins atcocd and atcoe with a space. The bare atcoe
                        // is kept in a local for choosing the code-mark column.
                        stuVector.addElement(getValue3("atcocd")+" "+atcoe);

                        temp = getValue3("atcihr", true);
                        ciHr = Time;
                        temp2 = getValue3("atcimin", true);
                        ciMin = Time;

                        ciTime = (ciHr * 60) + ciMin;
                        temp = temp+":"+temp2;


                        if (((ciHr >= 12) && (coHr <= 12)) || ((ciHr == 0) && (coHr <= 12))) {
                            AtLunch = true;
                        }else {
                            AtLunch = false;
                        }
                            
                        if (temp.length() > 1) stuVector.addElement(temp);
                        else stuVector.addElement("");

                        


                        String atcie = getValue3("atcie");
                        stuVector.addElement(getValue3("atcicd")+" "+atcie);
                        
                        stuVector.addElement(getValue3("atdrexcd")+" "+getValue3("atdrexcuse"));
                        stuVector.addElement(getValue3("atdrposted"));

                        // Sets StarNumber for this record from the coTime, ciTime and AtLunch just
                        // computed. A record with the same date as the previous record processed
                        // returns early and keeps the previous StarNumber.
                        setLauraCount(currentdate);

                        
                        // Verdict 7 puts "*" in the first mark column and F in one code column; 8
                        // uses the second mark column and H; 9 uses the third and O. Any other
                        // value, such as the initial 0, adds eight empty entries, so every row
                        // still has 21.
                        if (StarNumber == 7) { // full day
                            stuVector.addElement("*");
                            stuVector.addElement("");
                            stuVector.addElement("");

                            StarSwitch7(stuVector, atcoe, atcie);

                        } else if (StarNumber == 8){ // half day
                            stuVector.addElement("");
                            stuVector.addElement("*");
                            stuVector.addElement("");

                            StarSwitch8(stuVector, atcoe, atcie);

                        } else if (StarNumber == 9) { // others
                            stuVector.addElement("");
                            stuVector.addElement("");
                            stuVector.addElement("*");

                            StarSwitch9(stuVector, atcoe, atcie);

                        } else {
                            stuVector.addElement("");
                            stuVector.addElement("");
                            stuVector.addElement("");

                            stuVector.addElement("");
                            stuVector.addElement("");
                            stuVector.addElement("");
                            stuVector.addElement("");
                            stuVector.addElement("");
                        } // end of else statement

                        
                        // the comments
                        stuVector.addElement(getValue3("atcoreason")); // the out reason
                        stuVector.addElement(getValue3("atcireason")); // the in reason
                        stuVector.addElement(getValue3("atdrexreason")); // the doctor excuse reason
                                
                        // Rows are grouped by student in the student query's order. Within a
                        // student they follow the order the database returns, since the attendance
                        // query has no ORDER BY.
                        tableVector.addElement(stuVector);

                    } while (CentralQuery3.next());
                    
                    

                } // end of if statement for checking for new stuid

                if (!CentralQuery.next()) return;
            } // end of while loop
            
        } catch (SQLException sqle) {return;}           
    
    } // end of DetailReport
                


    /**
     * This adds the five code columns, in the order U, S, E, N/D and O, marking the matching one
     * with "F". The out code wins over the in code. When both are empty, it adds five empty
     * columns.
     */
    private void StarSwitch7(Vector tempV, String atcoe, String atcie) {
        
        String comp = "";
        
        if (atcoe.length() > 0) {
            comp = atcoe;
        }else {
            if (atcie.length() > 0) {
                comp = atcie;
            }else {
                for (int k = 0; k < 5; k++) tempV.addElement("");
                return;             
            } // end of if / else statement for comp getting set
        } // end of if / else statement for comp getting set
                            

        if (comp.equalsIgnoreCase("U")) {
            tempV.addElement("F");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
        }else if ((comp.equalsIgnoreCase("N")) || (comp.equalsIgnoreCase("D"))) {
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("F");
            tempV.addElement("");
        }else if (comp.equalsIgnoreCase("O")) {
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("F");
        }else if (comp.equalsIgnoreCase("S")) {
            tempV.addElement("");
            tempV.addElement("F");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
        }else if (comp.equalsIgnoreCase("E")) {
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("F");
            tempV.addElement("");
            tempV.addElement("");
        }else {
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
        } // end of if / else statement

    
    } // private void StarSwitch7(Vector tempV, String atcoe, String atcie)



    /**
     * Same five columns as StarSwitch7 (U, S, E, N or D, O), but marks the match with "H". The out
     * code is preferred over the in code, and a blank pair or an unknown code adds five empty
     * entries.
     */
    private void StarSwitch8(Vector tempV, String atcoe, String atcie) {
        
        String comp = "";
        
        if (atcoe.length() > 0) {
            comp = atcoe;
        }else {
            if (atcie.length() > 0) {
                comp = atcie;
            }else {
                for (int k = 0; k < 5; k++) tempV.addElement("");
                return;             
            } // end of if / else statement for comp getting set
        } // end of if / else statement for comp getting set
                            

        if (comp.equalsIgnoreCase("U")) {
            tempV.addElement("H");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
        }else if ((comp.equalsIgnoreCase("N")) || (comp.equalsIgnoreCase("D"))) {
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("H");
            tempV.addElement("");
        }else if (comp.equalsIgnoreCase("O")) {
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("H");
        }else if (comp.equalsIgnoreCase("S")) {
            tempV.addElement("");
            tempV.addElement("H");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
        }else if (comp.equalsIgnoreCase("E")) {
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("H");
            tempV.addElement("");
            tempV.addElement("");
        }else {
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
        } // end of if / else statement

    
    } // private void StarSwitch8(Vector tempV, String atcoe, String atcie)



    /**
     * Same five columns and code choice as StarSwitch7, but marks the match with "O". For code O,
     * for example, the fifth column gets "O".
     */
    private void StarSwitch9(Vector tempV, String atcoe, String atcie) {
        
        String comp = "";
        
        if (atcoe.length() > 0) {
            comp = atcoe;
        }else {
            if (atcie.length() > 0) {
                comp = atcie;
            }else {
                for (int k = 0; k < 5; k++) tempV.addElement("");
                return;             
            } // end of if / else statement for comp getting set
        } // end of if / else statement for comp getting set
                            

        if (comp.equalsIgnoreCase("U")) {
            tempV.addElement("O");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
        }else if ((comp.equalsIgnoreCase("N")) || (comp.equalsIgnoreCase("D"))) {
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("O");
            tempV.addElement("");
        }else if (comp.equalsIgnoreCase("O")) {
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("O");
        }else if (comp.equalsIgnoreCase("S")) {
            tempV.addElement("");
            tempV.addElement("O");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
        }else if (comp.equalsIgnoreCase("E")) {
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("O");
            tempV.addElement("");
            tempV.addElement("");
        }else {
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
        } // end of if / else statement

    
    } // private void StarSwitch9(Vector tempV, String atcoe, String atcie)




    /**
     * Shows the rows in a sortable table inside a dialog with setup and close buttons. The title
     * argument carries the report name and date span.
     */
    private void showDialog(String thisTitle, Vector thisLists) {
        
        // Only one result dialog is kept at a time: an earlier one is disposed before the new
        // table is built.
        if (selectDialog != null) selectDialog.dispose();
        selectDialog = new JDialog(); 
        selectDialog.setTitle(thisTitle);
        
        Container tempCon = selectDialog.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new BorderLayout());
        
        JPanel centerPanel = new JPanel(new GridLayout(1,1));
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        centerPanel.setBackground(panelbg);
        southPanel.setBackground(panelbg);

            
        // SetTable creates TableScroll, which must exist before it is added to the center panel on
        // the next line.
        SetTable(thisLists, 10, 10, 600, 300);
        
        centerPanel.add(TableScroll);
        
        PAMSButton closeButton = new PAMSButton("EXIT", "Exit Daily Attendance Log");
        PAMSButton setupButton = new PAMSButton("SETUP", "Show Setup Options");
        PAMSButton printButton = new PAMSButton("PRINT TABLE", "Print Table In Landscape Format");
        PAMSButton printLButton = new PAMSButton("PRINT LETTERS", "Print Student Letters (For Individual or for Entire Group)");
        
        southPanel.add(setupButton);            
        southPanel.add(printButton);            
        southPanel.add(printLButton);            
        southPanel.add(closeButton);            
        

        
        tempCon.add(centerPanel, "Center");
        tempCon.add(southPanel, "South");

    
        closeButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
    
            selectDialog.dispose();
            
        }});
        
        // SETUP reopens the options dialog over this one. Pressing OK there runs the report again,
        // and this dialog is then replaced through the dispose at the top of showDialog.
        setupButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
    
            showAbsentDialog();
            
        }});
        
        printButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
    
            
            
        }}); // end of actionListener
        
        printLButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
    
            
            
        }}); // end of actionListener
        
        
        selectDialog.setBounds( 10, 50, 780, 400 );
        selectDialog.show();
        
    } // end of private void showDialog(String thisTitle, Vector thisLists)
    
    
    
    /**
     * Picks a form number from the grade band when the current row is a full or half day. Example:
     * grade 2 gives 13, grade 6 gives 48, grade 10 gives 912, and grade 14 gives 0. With neither
     * flag set it returns 0.
     */
    public int getFormType(String grade) {
        
        // Parsing comes before the day check, so the grade text must be a number even when the
        // result is 0. Integer.parseInt accepts "-1" and "04".
        int gradeInt = Integer.parseInt(grade);
        int mainInt = 0;
        
        if ((FullDay) || (HalfDay)) {
            
            if ((gradeInt >= -1) && (gradeInt <= 3)) {
                mainInt = 13;
            }else if ((gradeInt >= 4) && (gradeInt <= 8)) {
                mainInt = 48;
            }else if ((gradeInt >= 9) && (gradeInt <= 12)) {
                mainInt = 912;
            }else {
                mainInt = 0;
            } // end of gradeInt if / else statement
            
        }else {
            return 0;
        } // end of full / half day if / else statement
            
        return mainInt;
        
    } // public int getFormType(String grade)

             

    /**
     * Puts a fixed heading above the given list of students and passes the text to PrintPrep2,
     * then disposes the PrintPrep2 object.
     */
    public static void printProbWithMailingList(String list)
    {
    String header = "\n\nThe following is a list of students whose letters\n" +
                    " had either a missing address, city, state or zip code: \n";
        
    String problemLettersList = header + "\n" + list;
    
    String portrait = "p";
    PrintPrep2 pp = new PrintPrep2(problemLettersList,56, "", portrait,8);
    
    pp.dispose();
    
    }
 
 

        
    public void dispose() {
           
    } // end of dispose()
    
    
    /**
     * Splits the header list for the current mode on commas into headers, trimming each name. The
     * detail table, or letters with history, gets 21 names and the summary gets 13.
     * StringTokenizer skips empty fields, so ",," yields no blank header.
     */
    public void createTableHeaders() {
    
        headers = new Vector(1,1);
        StringTokenizer tokenizer = null;
        
         // Uses the same condition as SetTable's choice between setColumns and setColumns2, so the
         // header list and the column styling agree.
         if (DetailReport.isSelected() || (PrintLetters.isSelected() && printHistoryC.isSelected())) { // ind
            tokenizer = new java.util.StringTokenizer(HeadersArrayS, ",");
        }else if (SummaryReport.isSelected()) { //
            tokenizer = new java.util.StringTokenizer(HeadersArrayS2, ",");
        }
        
        int len = tokenizer.countTokens();

        for (int ii = 0; ii < len; ii++) {
            String s = tokenizer.nextToken();
            if ( MiscFunctions.isEmptyOrNull( s ) ) {
                s = "";
            } else s = s.trim();
            headers.addElement(s);
        }
        
    } // end of public void createTableHeaders()
    
    /**
     * Builds the table for the given rows. The position and size arguments set both the scroll
     * pane bounds and the table's preferred viewport size.
     */
    void SetTable(Vector listVector, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {  
                       
        createTableHeaders();

        // fixVector turns the vector of row vectors into an array sized rows by header count. The
        // model's column count comes from headers, so each row should have as many entries as
        // there are headers.
        Object[][] obj = objArray.fixVector(listVector, listVector.size(), headers.size());
               
        model = new defTableModel(obj, headers);

        // The JTable shows the sorter, not the model, so view row indexes follow the current sort.
        // A click on a header sorts through the sorter's own listener.
        sorter = new TableSorter(model);
            
        finalAtTable = new JTable(sorter);
        sorter.addMouseListenerToHeaderInTable(finalAtTable);
 
        finalAtTable.setSelectionBackground(lightBlueColor);
        finalAtTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 

        // Both scrollbars always show. With auto-resize turned off, columns keep the widths
        // setColumns gives them and the table scrolls sideways.
        TableScroll = new JScrollPane(finalAtTable,
                            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        TableScroll.setBounds( TableStartLeft, TableStartTop, TableWidth, TableHeight );                
        finalAtTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
        finalAtTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        finalAtTable.setFont(new java.awt.Font("Times", java.awt.Font.PLAIN, 10));
        
        if (DetailReport.isSelected() || (PrintLetters.isSelected() && printHistoryC.isSelected())) { // ind
            setColumns(finalAtTable);
        }else if (SummaryReport.isSelected()) { //
            setColumns2(finalAtTable);
        }

        // A double click on a header scrolls back to the first row.
        finalAtTable.getTableHeader().addMouseListener(new MouseAdapter() {
                   public void mousePressed(MouseEvent me){
                       if (me.getClickCount() > 1) scrollRowToTop(0);
                   }});    

    } // end of SetTable(Vector listVector, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)



    /**
     * Styles the detail table's columns: widths, a read-only editor, a tooltip naming the field,
     * and a background color for each group.
     */
    public void setColumns(JTable tempTable) {
            

        TableColumn column = null;       
        
        tempTable.setRowHeight(17);
        
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);
        
        tempTable.setCellSelectionEnabled( false );
        tempTable.setRowSelectionAllowed( true );

        int i = 0;

        // The loop bound is the 21 entries of HeadersArray. The table must have at least that many
        // columns, which HeadersArrayS supplies, or getColumn throws.
        int lastSize = HeadersArray.length;
        
        
        // Widths in pixels. The code columns use 43, most columns 60, and the name and reason
        // columns 120.
        int thin = 30;
        int small = 43;
        int normal = 60;
        int wide = 65;
        int extrawide = 120;
        
        
        for ( i=0 ; i < lastSize; i++ ) {
        
            column = tempTable.getColumnModel().getColumn(i);
            
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            // Colors group the columns: white for identity and reasons, yellow for the out side
            // and the code marks, light green for the in side and the verdict marks, and light
            // blue for the doctor fields.
            switch (i) {
                case 0: column.setPreferredWidth(extrawide);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Student Name");
                        renderer.setBackground(Color.white);
                        column.setCellRenderer(renderer); 
                        break;
                case 1: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("SIDNO");
                        renderer.setBackground(Color.white);
                        column.setCellRenderer(renderer); 
                        break;
                case 2: column.setPreferredWidth(small);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Students Grade");
                        renderer.setBackground(Color.white);
                        column.setCellRenderer(renderer); 
                        break;
                case 3: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Date of Absence");
                        renderer.setBackground(Color.white);
                        column.setCellRenderer(renderer); 
                        break;
                case 4: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Time Checked Out of School");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 5: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Checking Out Code");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 6: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Time Checked in School");
                        renderer.setBackground(lightGreenColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 7: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Checking In Code");
                        renderer.setBackground(lightGreenColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 8: column.setPreferredWidth(small);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Dr. Code");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 9: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Posted");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 10: column.setPreferredWidth(small);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Full Days Absence");
                        renderer.setBackground(lightGreenColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 11: column.setPreferredWidth(small);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Half Days Absence");
                        renderer.setBackground(lightGreenColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 12: column.setPreferredWidth(small);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Tardy/Other");
                        renderer.setBackground(lightGreenColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 13: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Unexecused");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 14: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Suspended");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 15: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Excused");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 16: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("ND  Drs Excuse");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 17: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("OP");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 18: column.setPreferredWidth(extrawide);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Reason for Checking Out of School");
                        renderer.setBackground(Color.white);
                        column.setCellRenderer(renderer); 
                        break;
                case 19: column.setPreferredWidth(extrawide);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Reason for Checking In School");
                        renderer.setBackground(Color.white);
                        column.setCellRenderer(renderer); 
                        break;
                case 20: column.setPreferredWidth(extrawide);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Confirmed Drs Excuse Reason");
                        renderer.setBackground(Color.white);
                        column.setCellRenderer(renderer); 
                        break;
            } // end of switch (i)
            
        } // end of for statement
       
    } // end of setColumns



    
    
    /**
     * Styles the summary table's columns. Every column is yellow, and the name column is 120 + 65
     * = 185 pixels wide.
     */
    public void setColumns2(JTable tempTable) {
            

        TableColumn column = null;       
        
        tempTable.setRowHeight(17);
        
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);
        
        tempTable.setCellSelectionEnabled( false );
        tempTable.setRowSelectionAllowed( true );

        int i = 0;

        int lastSize = HeadersArray2.length;
        
        
        int thin = 30;
        int small = 43;
        int normal = 60;
        int wide = 65;
        int extrawide = 120;
        
        
        for ( i=0 ; i < lastSize; i++ ) {
        
            column = tempTable.getColumnModel().getColumn(i);
            
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            switch (i) {
                case 0: column.setPreferredWidth(extrawide+wide);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Student Name");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 1: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("SIDNO");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 2: column.setPreferredWidth(small);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Students Grade");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 3: column.setPreferredWidth(small);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Date of Absence");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 4: column.setPreferredWidth(wide);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Time Checked Out of School");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 5: column.setPreferredWidth(wide);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Checking Out Code");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 6: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Time Checked in School");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 7: column.setPreferredWidth(wide);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Checking In Code");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 8: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Dr. Code");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 9: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Posted");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 10: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("F");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 11: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("H");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 12: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("O");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 13: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("U");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 14: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("S");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 15: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("E");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 16: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("ND");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 17: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("OP");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 18: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("D");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 19: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Reason for Checking Out of School");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 20: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Reason for Checking In School");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
                case 21: column.setPreferredWidth(normal);
                        column.setCellEditor(new DefaultCellEditor( UneditableTextField ) );  
                        renderer.setToolTipText("Confirmed Drs Excuse Reason");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer); 
                        break;
            } // end of switch (i)
            
        } // end of for statement
       
    } // end of setColumns2
    
    /**
     * Brings the given row to the top of the view. It first scrolls 17 rows below it, or to the
     * last row, then back to the row itself. Since scrollRectToVisible scrolls only as far as
     * needed, coming back up leaves the row at the top. Example: 40 rows and row 0 scroll to row
     * 17 and then to 0.
     */
    private void scrollRowToTop(int row) {
        
        int r = row;        
        
        // For a table with fewer rows than row + 17, the first scroll goes to the last row
        // instead, for example row 9 in a ten-row table.
        int maxRow = finalAtTable.getRowCount();
        if ((row + 17) > maxRow) {  
            r = maxRow-1;
        }else {
            r = row + 17;
        }
            
        try {
            makeRowVisible(finalAtTable, r);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 1");
        } // end of catch


        try {
            makeRowVisible(finalAtTable, row);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 2");
        } // end of catch

    } // end of scrollRowToTop(int row)

    

    /**
     * Scrolls the table so the cell at the row and the sorter's sort column is visible.
     * getCellRect with true includes the cell spacing.
     */
    private void makeRowVisible(JTable table, int row) {
    
        
        // The column is taken from the sorter, so the horizontal position follows the sorted
        // column while the row sets the vertical position.
        int elementSort = sorter.getSortColNum();
        
        Rectangle cellRect = table.getCellRect(row, elementSort, true);
        
        if (cellRect != null) {
            table.scrollRectToVisible(cellRect);
        }
        
    } // end of makeRowVisible(JTable table, int row)



    /**
     * Formats the clock three seconds ahead as MM/dd/yyyy, then a space, then " hh:mm:ss " with
     * its own spaces, so the two parts are separated by two spaces. hh is the 12-hour clock and no
     * am/pm marker is added.
     */
    private String getLDate(){
        String repdate=null;
        String reptime=null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat ="MM/dd/yyyy";
        String timeformat =" hh:mm:ss ";
        String currtime=null;
        String currdate=null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND,3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate+" "+currtime;

        return repdate; 
    } // end of private String getLDate()
    


    /**
     * Same clock reading as getLDate, but returns only the MM/dd/yyyy part. It seeds nowDate, the
     * default end of the span.
     */
    private String getSLDate(){
        String repdate=null;
        String reptime=null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat ="MM/dd/yyyy";
        String timeformat =" hh:mm:ss ";
        String currtime=null;
        String currdate=null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND,3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate+" "+currtime;

        return currdate; 
    } // end of private String getSLDate()
    


    /**
     * Returns only the time part, including its leading and trailing space.
     */
    private String getSLTime(){
        String repdate=null;
        String reptime=null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat ="MM/dd/yyyy";
        String timeformat =" hh:mm:ss ";
        String currtime=null;
        String currdate=null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND,3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate+" "+currtime;

        return currtime; 
    } // end of private String getSLTime()
    


    /**
     * Runs a parameterized query into CentralQuery, binding each value as a string from position 1
     * in the order given. On failure it prints every chained message and leaves CentralQuery as it
     * was.
     */
    private void Query(String Query, String... params) { 
            
        try {
                    
            System.out.println("Current Query: \n"+Query);
            // values are bound as parameters instead of being pasted into the SQL text
            PreparedStatement ps = stmt.getConnection().prepareStatement(Query);
            for (int i = 0; i < params.length; i++) {
                ps.setString(i + 1, params[i]);
            }
            // CentralQuery is replaced without closing the earlier result set.
            CentralQuery = ps.executeQuery();
            
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception Actual Query Time(line 2277): "+(ex).getMessage();
                System.out.println(message);                        
            }
        } // end of catch
        

    } // end of private void Query(String Query, String... params)
    

    /**
     * Runs SQL text directly on the shared Statement. A JDBC Statement keeps one open ResultSet,
     * so each call here closes the set returned by the previous execution of stmt.
     */
    private void Query2(String Query) { 
            
        try {
                    
            System.out.println("Current Query 2: \n"+Query);
            CentralQuery2 = stmt.executeQuery(Query);
            
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception Actual Query Time(line 2277): "+(ex).getMessage();
                System.out.println(message);                        
            }
        } // end of catch
        

    } // end of private void Query2(String Query)
    


    /**
     * Works like Query but fills CentralQuery3. It closes the Statement of the set it replaces
     * only after the new query has run, so a failed query leaves the old set in place and still
     * readable.
     */
    private void Query3(String Query, String... params) { 
            
        try {
                    
            System.out.println(Query);
            PreparedStatement ps = stmt.getConnection().prepareStatement(Query);
            for (int i = 0; i < params.length; i++) {
                ps.setString(i + 1, params[i]);
            }
            // The old set is saved first because the assignment below replaces the only reference
            // to it. Closing its Statement also closes the set.
            ResultSet oldQuery3 = CentralQuery3;
            CentralQuery3 = ps.executeQuery();
            if (oldQuery3 != null) oldQuery3.getStatement().close();
            
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception Actual Query Time(line 2277): "+(ex).getMessage();
                System.out.println(message);                        
            }
        } // end of catch
        

    } // end of private void Query3(String Query, String... params)
    
    
    
    /**
     * Normalizes the typed date and writes back a formatted date. Six characters such as MMDDYY
     * become MM/DD/YY, and eight characters with no slash become MM/DD/YYYY. Anything else passes
     * through unchanged apart from trimming.
     */
    public void showDate(JTextField datetxt ){
    
        String curDateStr = datetxt.getText();
        // The length checks run before trimming, so surrounding spaces stop a compact date from
        // being split.
        if (curDateStr.length() == 6) {

            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4,  6);
            curDateStr = month+"/"+day+"/"+year;

        }    

        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {

            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4,  8);
            curDateStr = month+"/"+day+"/"+year;

        }
        
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat sdfyyyy = new SimpleDateFormat("yyyy-MM-dd");

        
        
        
        // GetADate starts from the normalized text, and its UsersInputDate is read back. A null
        // result becomes empty before FormatDate.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null ) newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;

        // MiscFunctions.makeDate turns FormatDate's output into the final text placed in the
        // field, using "/" as the separator.
        String finDateStr = MiscFunctions.makeDate(formDateStr,"/", 11, 8, 9);
        datetxt.setText(finDateStr);
    
    } // end of public void showDate(JTextField datetxt )
    
    

    /**
     * Returns 08/01 of an earlier year. On or after August 1 of year Y it returns 08/01/(Y-1), and
     * before that in the year it returns 08/01/(Y-2). It seeds startLast.
     */
    private String getLastLDate(){
        String repdate=null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat ="MM/dd/yyyy";
        String currdate=null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND,3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        // The last four characters of MM/dd/yyyy are the year. The rest, "MM/dd/", is compared
        // with "08/01".
        String lastYear = currdate.substring(currdate.length()-4, currdate.length());

        String compare = currdate.substring(0, currdate.length()-4);

        int lastYearNum = 0;
        // compare keeps its trailing slash, so a string comparison with "08/01" puts August 1
        // itself and every later day of the year on the first branch, because a longer string with
        // an equal prefix sorts after.
        if (compare.compareTo("08/01") >= 0) {
            lastYearNum = (Integer.parseInt(lastYear))-1;
            currdate = "08/01/"+(new Integer(lastYearNum)).toString();
        }else {
            lastYearNum = (Integer.parseInt(lastYear))-2;
            currdate = "08/01/"+(new Integer(lastYearNum)).toString();
        }
            

        return currdate; 
    } // end of private String getLastLDate()
    

    /**
     * Returns today's month and day with the year moved back: to Y-1 on or after August 1 of year
     * Y, and to Y-2 before it.
     */
    private String getNowLDate(){
        String repdate=null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat ="MM/dd/yyyy";
        String currdate=null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND,3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        String lastYear = currdate.substring(currdate.length()-4, currdate.length());
        String compare = currdate.substring(0, currdate.length()-4);
        int lastYearNum = 0;
        if (compare.compareTo("08/01") >= 0) {
            lastYearNum = (Integer.parseInt(lastYear))-1;
            // compare still ends with "/", so adding the year gives a full MM/dd/yyyy date.
            currdate = compare+(new Integer(lastYearNum)).toString();
        }else {
            lastYearNum = (Integer.parseInt(lastYear))-2;
            currdate = compare+(new Integer(lastYearNum)).toString();
        }
            

        return currdate; 
    } // end of private String getNowLDate()
    

    /**
     * Reads a column of the current CentralQuery row, trimmed. A SQL null makes trim throw
     * NullPointerException and a missing row or column throws SQLException; both return "".
     */
    private String getValue(String Field) {
    
        String temp = "";
        
        try {
            try {
                // Two nested try blocks catch the two exception types separately. Either way temp
                // keeps its empty default.
                temp = (CentralQuery.getString(Field)).trim();
            } catch (NullPointerException npe) {}     
        } catch (SQLException sqle) {}
        
        return temp;

    } // end of private String getValue(String Field)


    private String getValue2(String Field) {
    
        String temp = "";
        
        try {
            try {
                temp = (CentralQuery2.getString(Field)).trim();
            } catch (NullPointerException npe) {}     
        } catch (SQLException sqle) {}
        
        return temp;

    } // end of private String getValue2(String Field)


    private String getValue3(String Field) {
    
        String temp = "";
        
        try {
            try {
                temp = (CentralQuery3.getString(Field)).trim();
            } catch (NullPointerException npe) {}     
        } catch (SQLException sqle) {}
        
        return temp;

    } // end of private String getValue3(String Field)


    /**
     * Reads a CentralQuery3 column. With time set, it also stores the number in Time and pads the
     * text to two digits. Example: "7" sets Time to 7 and returns "07", and a blank field becomes
     * "0", sets Time to 0 and returns "00".
     */
    private String getValue3(String Field, boolean time) {
    
        String temp = "";
        
        try {
            try {
                temp = (CentralQuery3.getString(Field)).trim();
            } catch (NullPointerException npe) {}     
        } catch (SQLException sqle) {}
        
        // If the text is not a whole number, Time keeps the value from the previous call while the
        // padded text is still returned.
        if (time) {
            if (temp.length() < 1) temp = "0";
            
            try {
                Time = Integer.parseInt(temp);
            } catch (NumberFormatException nfe) {}
            
            while (temp.length() < 2) {
                temp = "0"+temp;   
            }  // end of while loop statement
            
        } // end of if statement
        
        return temp;

    } // end of private String getValue3(String Field, boolean time)


    /**
     * Returns 08/01 of the current year on or after August 1 of that year, and 08/01 of the year
     * before otherwise. It seeds startNow, the default start of the span.
     */
    private String getLastCurLDate(){
        String repdate=null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat ="MM/dd/yyyy";
        String currdate=null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND,3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        String lastYear = currdate.substring(currdate.length()-4, currdate.length());

        String compare = currdate.substring(0, currdate.length()-4);

        int lastYearNum = 0;
        if (compare.compareTo("08/01") >= 0) {
            lastYearNum = (Integer.parseInt(lastYear));
            currdate = "08/01/"+(new Integer(lastYearNum)).toString();
        }else {
            lastYearNum = (Integer.parseInt(lastYear))-1;
            currdate = "08/01/"+(new Integer(lastYearNum)).toString();
        }
            

        return currdate; 
    } // end of private String getLastCurLDate()
    

    


    /**
     * Prints one letter: the date, the parent name and address, a reference line with the student
     * name and SID, then the text of the file named by the whichPolicy field.
     */
    private void printMerge(String date, String parentName, String address, String studentName, 
                            String sid, String letter) {
        
        // getFileText adds the Directory prefix and ".txt", and returns "" if the file cannot be
        // read, so the letter still prints with its header.
        String letterBody = getFileText(whichPolicy.trim());
        
    
        // MAILING HEADER
        
        // the date
        String mailingHeader;
        mailingHeader  ="\n\n"+date+
                "\n\n"+
                parentName+"\n"+
                address+"\n\n";
        mailingHeader += "          Re:  "+studentName+", "+sid;
            
        String printLetterText = "";
        printLetterText = mailingHeader+"\n\n"+letterBody;
        String portrait = "p";
        PrintPrep2 pp = new PrintPrep2(printLetterText,1000, "", portrait,8);
        
        pp.dispose();

        
    } // end of method printMerge()
       
    

    
    /**
     * Prints a policy page: a heading with the student's name, SID and date, followed by the text
     * of the named policy file.
     */
    private void printPolicyStatement(String stuName, String stuSID, String whichPolicy, String date) {

        
        String letterBody2 = getFileText("commtxt\\"+whichPolicy.trim());
        String mailingHeader2 = "\n\nAbsence Policy for, "+stuName+", "+stuSID+"  -  "+date+"\n";

        String printLetterText = mailingHeader2+"\n\n"+letterBody2;
        String portrait = "p";
        PrintPrep2 pp = new PrintPrep2(printLetterText,1000, "", portrait,8);
        
        pp.dispose();

    
    } //  end of void printPolicyStatement(String stuName, String stuSID, String whichPolicy, String date)
    
    
    
    /**
     * Reads the whole file as text in the platform's default charset, after adding Directory in
     * front and ".txt" after the name. Any exception returns "".
     */
    public String getFileText(String FileName) {
        FileName = (Directory+FileName+".txt");
        int inBytes = 0;
        String formattedText = "";
        try {
            // available() gives the byte count, and a single read fills the buffer.
            FileInputStream inFile = new FileInputStream(FileName);
            inBytes = inFile.available();
            byte[] inBuf = new byte[inBytes];
            inFile.read(inBuf, 0, inBytes);
            formattedText = new String(inBuf);
        }catch (Exception ioe) {}
                    
        return formattedText;
    } // end of getFileText
    
    
    
    /**
     * The setup file holds one comma-separated line read in a fixed order: district, school and
     * all flag (skipped), year, GP, first-period code, start hour, start minute, lunch minutes,
     * instruction minutes, end hour, end minute,
     * then the full and half percent thresholds and the remaining options. A missing token leaves
     * its field null.
     */
    public void readTheOptions() {
        try {
            // A relative path, resolved against the process's working directory.
            BufferedReader br = new BufferedReader(new FileReader("txt/mainAttendSetup.txt"));
            // Only the first line is read. An empty file gives null, the tokenizer then throws
            // NullPointerException, and that escapes this method to the constructor's catch.
            String line = br.readLine();
            StringTokenizer st = new StringTokenizer(line, ",");
            // sblcAtRisk writes the district, school and all flag before the year
            for (int i = 0; i < 3 && st.hasMoreTokens(); i++) st.nextToken();
            // Each field below follows the same pattern: null once the tokens run out, otherwise
            // the next token trimmed. StringTokenizer skips empty fields, so a blank entry such as
            // ",," shifts every later value one place left.
            if (!st.hasMoreTokens()) {
                userYear = null;
            }else {
                if (st.hasMoreTokens()) {
                    userYear = (st.nextToken()).trim();
                }
            }
            if (!st.hasMoreTokens()) {
                userGP = null;
            }else {
                if (st.hasMoreTokens()) {
                    userGP = (st.nextToken()).trim();
                }
            }
            if (!st.hasMoreTokens()) {
                userFirstPdCode = null;
            }else {
                if (st.hasMoreTokens()) {
                    userFirstPdCode = (st.nextToken()).trim();
                }
            }
            if (!st.hasMoreTokens()) {
                userSchoolStartHour = null;
            }else {
                if (st.hasMoreTokens()) {
                    userSchoolStartHour = (st.nextToken()).trim();
                }
            }
            if (!st.hasMoreTokens()) {
                userSchoolStartMin = null;
            }else {
                if (st.hasMoreTokens()) {
                    userSchoolStartMin = (st.nextToken()).trim();
                }
            }
            if (!st.hasMoreTokens()) {
                userLunchMin = null;
            }else {
                if (st.hasMoreTokens()) {
                    userLunchMin = (st.nextToken()).trim();
                }
            }
            if (!st.hasMoreTokens()) {
                userInstructionMin = null;
            }else {
                if (st.hasMoreTokens()) {
                    userInstructionMin = (st.nextToken()).trim();
                }
            }

            if (!st.hasMoreTokens()) {
                userSchoolEndHour = null;
            }else {
                if (st.hasMoreTokens()) {
                    userSchoolEndHour = (st.nextToken()).trim();
                }
            }
            if (!st.hasMoreTokens()) {
                userSchoolEndMin = null;
            }else {
                if (st.hasMoreTokens()) {
                    userSchoolEndMin = (st.nextToken()).trim();
                }
            }

            // These strings are parsed later, for each new date, by the per-date calculation and
            // compared directly with the rounded presence ratio. They must therefore be on the
            // same scale as that ratio.
            if (!st.hasMoreTokens()) {
                fullPercentString = null;
            }else {
                if (st.hasMoreTokens()) {
                    fullPercentString = (st.nextToken()).trim();
                }
            }
            if (!st.hasMoreTokens()) {
                halfPercentString = null;
            }else {
                if (st.hasMoreTokens()) {
                    halfPercentString = (st.nextToken()).trim();
                }
            }

            if (!st.hasMoreTokens()) {
                userAutoAdmit = null;
            }else {
                if (st.hasMoreTokens()) {
                    userAutoAdmit = (st.nextToken()).trim();
                }
            }

            if (!st.hasMoreTokens()) {
                userInactiveDate = null;
            }else {
                if (st.hasMoreTokens()) {
                    userInactiveDate = (st.nextToken()).trim();
                }
            }

            if (!st.hasMoreTokens()) {
                userDrDefaultCode = null;
            }else {
                if (st.hasMoreTokens()) {
                    userDrDefaultCode = (st.nextToken()).trim();
                }
            }

            if (!st.hasMoreTokens()) {
                userTripDate = null;
            }else {
                if (st.hasMoreTokens()) {
                    userTripDate = (st.nextToken()).trim();
                }
            }
            if (!st.hasMoreTokens()) {
                userTripReason = null;
            }else {
                if (st.hasMoreTokens()) {
                    userTripReason = (st.nextToken()).trim();
                }
            }
            if (!st.hasMoreTokens()) {
                userTripOTimeHr = null;
            }else {
                if (st.hasMoreTokens()) {
                    userTripOTimeHr = (st.nextToken()).trim();
                }
            }
            if (!st.hasMoreTokens()) {
                userTripOTimeMin = null;
            }else {
                if (st.hasMoreTokens()) {
                    userTripOTimeMin = (st.nextToken()).trim();
                }
            }
            if (!st.hasMoreTokens()) {
                userTripITimeHr = null;
            }else {
                if (st.hasMoreTokens()) {
                    userTripITimeHr = (st.nextToken()).trim();
                }
            }
            if (!st.hasMoreTokens()) {
                userTripITimeMin = null;
            }else {
                if (st.hasMoreTokens()) {
                    userTripITimeMin = (st.nextToken()).trim();
                }
            }

            br.close();
        } catch (FileNotFoundException fnfe) {
            // A missing file shows a message and returns with the option strings still at their ""
            // defaults. The constructor's parseFloat then throws NumberFormatException, and the
            // minute figures stay 0.
            System.out.println(fnfe);
            JOptionPane.showMessageDialog(null, "The file, \"mainAttendSetup.txt,\" cannot be found");
            return;
        } catch(IOException ioe){
            System.out.println(ioe);
            return;
        }

        
    } // end of public void readTheOptions()
    
    
    /**
     * A read-only table model over a two-dimensional array. Column names come from the headers
     * vector, so the column count is the header count, not the row width.
     */
    class defTableModel extends AbstractTableModel
    {

        private Object[][] data;
        private Vector headers;

        public defTableModel( Object[][] obj, Vector head )
        {
            data = obj;
            headers = head;
        } // end of constructor defTableModel(Object[][] obj, Vector head)

        /**
         * A null array counts as zero rows, with a console message instead of an exception.
         */
        public int getRowCount()
        {
            int rowlength = 0;
            
            try {
                rowlength = data.length;
            } catch (NullPointerException npe) {
                System.out.println("Ran into a null pointer exception in getRowCount()");
            }
            return rowlength;
        } // end of getRowCount()

        public int getColumnCount()
        {
            return headers.size();
        } // end of getColumnCount()

        public Object getValueAt( int row, int col )
        {
            return data[row][col];
        } // end of getValueAt( int row, int col )

        public String getColumnName( int col )
        {
            String s = (String)headers.get(col);
            if (MiscFunctions.isEmptyOrNull(s)) s = "";
            return s;
        } // end of getColumnName( int col )

        /**
         * Uses the class of row 0's value for the whole column. Every cell DetailReport adds is a
         * String.
         */
        public Class getColumnClass( int c )
        {
            return getValueAt(0, c).getClass();
        } // end of getColumnClass( int c )

        /**
         * Always false, so the DefaultCellEditors set in setColumns never open.
         */
        public boolean isCellEditable( int row, int col )
        {
            return false;
        } // end of isCellEditable( int row, int col )

        /**
         * Code can still change a cell here. The event makes the table repaint that cell.
         */
        public void setValueAt( Object value, int row, int col )
        {

            data[row][col] = value;
            fireTableCellUpdated( row, col );
        } // end of setValueAt( Object value, int row, int col )



    } // end of class defTableModel extends AbstractTableModel


    /**
     * Computes the minutes absent for one attendance row. Once for each new date, it ranks that
     * day's presence ratio against the thresholds and leaves 7, 8 or 9 in StarNumber.
     */
    private void setLauraCount(String currentAtDate) {
        
        // Three cases. Example: out 630 and in 720 give 90 minutes. Out 780 with no return counts
        // to floatEveningTime: 900 - 780 = 120. No check-out with in at 600 counts from
        // floatMorningTime: 600 - 480 = 120.
        if ((coTime > 0) && (ciTime > 0)) {
            totalAbsence = ciTime - coTime;
        }else if ((ciTime == 0) && (coTime > 0)) {
            totalAbsence = floatEveningTime - coTime;
        }else if ((coTime == 0) && (ciTime > 0)) {
            totalAbsence = ciTime - floatMorningTime;
        } // end of (totalAbsence) conditional statement
        
        
        // Example: out at 11:00 (660) and back at 13:00 (780) gives 120 minutes, less 30 for
        // lunch, so 90.
        if (AtLunch) {
            totalAbsence = totalAbsence - floatUserLunchMin;
        } // end of if statement for lunch time or not
        
        // Example: with 375 instruction minutes and 90 absent, presence is 285.
        totalPresence = floatTotalInstructionTime - totalAbsence;

        // each date is only counted once
        if (currentAtDate.equals(dateVariable)) {   
            return;
        }
        // dateVariable is updated only here, after the same-date check, so the next row on this
        // date returns early.
        dateVariable = currentAtDate;
            
        totalTotalAbsence = totalTotalAbsence + totalAbsence;

        // Example: with 375 instruction minutes and 120 absent, presence is 255 and the ratio is
        // 0.68.
        comparePercent = totalPresence / floatTotalInstructionTime;  
        
        
        // NumberFormat follows the default locale. Adding 0.005 before rounding to two fraction
        // digits pushes values upward: 0.671 becomes 0.676 and then 0.68.
        NumberFormat nf = NumberFormat.getInstance();
        
        //Set the maximum number of fractional digits to round to
        nf.setMaximumFractionDigits(2);
      
        //Round the given number to two decimal places
        String st = nf.format(comparePercent+.005);
        
        try {
            comparePercent2 = Float.parseFloat(st);
        }catch (NumberFormatException nfe) {
            // do nothing
        }
        
        
        // Thresholds are parsed again for each new date. If halfPercentString fails to parse,
        // fullPercentString is not parsed either, and both keep their earlier values, which start
        // at 0.
        try {
            halfPercent = Float.parseFloat(halfPercentString);
            fullPercent = Float.parseFloat(fullPercentString);
        }catch (NumberFormatException nfe) {
            // do nothing
        }

        // Example: with fullPercent 0.9 and halfPercent 0.5, a ratio of 0.95 gives 9, 0.68 gives 8
        // and 0.4 gives 7.
        if (comparePercent2 >= fullPercent) {
            StarNumber = 9;
        }else if ((comparePercent2 < fullPercent) & (comparePercent2 >= halfPercent)) {
            StarNumber = 8;
        }else if (comparePercent2 < halfPercent) {
            StarNumber = 7;
        }
        
        System.out.println(StarNumber+" "+floatTotalInstructionTime+" "+totalAbsence+" "+comparePercent2+" "+fullPercent+" "+halfPercent);
        


    } // end of private void setLauraCount(String currentAtDate)


    /**
     * Totals the marks of the table currently shown. It counts "*" in columns 7, 8 and 9 and the
     * letters F, H and O in columns 10 to 14, then folds half counts into full counts.
     */
    private void setLauraLastCounts() {
        
        fCount = 0;
        hCount = 0;
        oCount = 0;
        
        uCount = 0;
        sCount = 0;
        eCount = 0;
        nCount = 0;
        dCount = 0;
        o2Count = 0;
        pCount = 0;
        
        uHalfCount = 0;
        uOtherCount = 0;
        
        sHalfCount = 0;
        sOtherCount = 0;
        
        eHalfCount = 0;
        eOtherCount = 0;
        
        absenceMinutes = 0;
        
        nOtherCount = 0;
        nHalfCount = 0;

        pHalfCount = 0;
        pOtherCount = 0;
        


        // Reads through finalAtTable, so the counts come from the view. Sorting changes the row
        // order but not the totals.
        for (int x = 0; x < finalAtTable.getRowCount(); x++) {
        
            if (finalAtTable.getValueAt(x,7).toString().trim().equals("*")) {
                fCount++;
            } // end of if statement
            
            if (finalAtTable.getValueAt(x,8).toString().trim().equals("*")) {
                hCount++;
            } // end of if statement
            
            if (finalAtTable.getValueAt(x,9).toString().trim().equals("*")) {
                oCount++;
            } // end of if statement
            

            String cell10 =  finalAtTable.getValueAt(x,10).toString().trim();    
            String cell11 =  finalAtTable.getValueAt(x,11).toString().trim();    
            String cell12 =  finalAtTable.getValueAt(x,12).toString().trim();    
            String cell13 =  finalAtTable.getValueAt(x,13).toString().trim();    
            String cell14 =  finalAtTable.getValueAt(x,14).toString().trim();    
                
            if (cell10.equals("F")) {
                uCount++;
            } // end of if statement
            if (cell10.equals("H")) {
                uHalfCount++;
            } // end of if statement
            if (cell10.equals("O")) {
                uOtherCount++;
            } // end of if statement
                
                

            if (cell11.equals("F")) {
                sCount++;
            } // end of if statement
            if (cell11.equals("H")) {
                sHalfCount++;
            } // end of if statement
            if (cell11.equals("O")) {
                sOtherCount++;
            } // end of if statement
                
                

            if (cell12.equals("F")) {
                eCount++;
            } // end of if statement
            if (cell12.equals("H")) {
                eHalfCount++;
            } // end of if statement
            if (cell12.equals("O")) {
                eOtherCount++;
            } // end of if statement
                
                

            if (cell13.equals("F")) {
                nCount++;
            } // end of if statement
            if (cell13.equals("H")) {
                nHalfCount++;
            } // end of if statement
            if (cell13.equals("O")) {
                nOtherCount++;
            } // end of if statement
                
            
            
            if (cell14.equals("F")) {
                pCount++;
            } // end of if statement
            if (cell14.equals("H")) {
                pHalfCount++;
            } // end of if statement
            if (cell14.equals("O")) {
                pOtherCount++;
            } // end of if statement
                
            
            
        } // end of for statement (x)
        
      
        // Two half days make one full day, and integer division drops a leftover one, so five half
        // days add two.
        pCount += pHalfCount / 2;
       
        nCount += nHalfCount / 2;
        
        eCount += eHalfCount / 2;
       
        sCount += sHalfCount / 2;
       
        uCount += uHalfCount / 2;
       
      
    } // end of private void setLauraLastCounts()




    public void run() {
        
    } // end of run()
    
    
    /**
     * Prints this object as a Printable through the platform's PrinterJob. Errors are printed as
     * stack traces rather than thrown.
     */
    public void print()
    {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        
        // Letters print portrait, and every other mode prints landscape to fit the wide tables.
        if (PrintLetters.isSelected()) {
            format.setOrientation( PageFormat.PORTRAIT );  
        }else {
            format.setOrientation( PageFormat.LANDSCAPE );
        }
        
        printJob.setPrintable(this, format);
        try
        {
          printJob.print();  
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        } // end of Exception
        
    } // end of print
    
    /**
     * Only page index 0 exists. The print system asks for pages in turn and stops when it gets
     * NO_SUCH_PAGE.
     */
    public int print(Graphics g, PageFormat pf, int pi)
                    throws PrinterException {
        if (pi >= 1) {
            return Printable.NO_SUCH_PAGE;
        }
        drawShapes((Graphics2D) g);
        return Printable.PAGE_EXISTS;
    } // end of public int print(Graphics g, PageFormat pf, int pi) throws java.awt.print.PrinterException

    private void drawShapes(Graphics2D g2) {
        
    } // end of private void drawShapes(Graphics2D g2)
    
    
    /**
     * Turns off Swing double buffering for the RepaintManager that serves c. enableDoubleBuffering
     * turns it back on.
     */
    public static void disableDoubleBuffering (Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }
        
    public static void enableDoubleBuffering (Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
	}

        
    
    private Master master = null;
    private JDialog absentDialog = null;
    private JDialog codePickDialog = null;
    private Color lightBlueColor = new Color(204, 255, 255);
    public Color panelbg = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private Color lightGreenColor = new Color(204, 255, 204);

    private PAMSComboBox aCB = null;      
    private PAMSComboBox bCB = null;      
    private PAMSComboBox cCB = null;      
    private PAMSComboBox dCB = null;      
    private PAMSComboBox eCB = null;      


    private Object[] absentCodes = null;

    /**
     * The shared Statement made in the constructor. Query and Query3 use it only to reach its
     * connection, while Query2 executes on it.
     */
    private Statement stmt = null;
    /**
     * The cursor over the student list from FindAbsentees, or over the sponsor row during
     * construction. The report routines move it with next().
     */
    private ResultSet CentralQuery = null;
    private ResultSet CentralQuery2 = null;
    /**
     * The attendance rows of the current student. Each Query3 call replaces it and closes the
     * Statement behind the previous set.
     */
    private ResultSet CentralQuery3 = null;
    
    /**
     * Builds the combo boxes from named lists, both the code lists in the picker and the grade
     * lists below.
     */
    private manualReader createCombo = new manualReader();

    /**
     * These four are set from the clock when the instance is created, before the constructor body
     * runs. startNow and nowDate are the default start and end of the date span.
     */
    private String nowLast = getNowLDate();
    private String nowDate = getSLDate();

    private String startLast = getLastLDate();
    private String startNow = getLastCurLDate();

    private String percentName = "Qty";
    private String percentTip = "Show Quantities instead of Percentage %";
    
    
    /**
     * The three report modes, made exclusive by the group in showAbsentDialog. The mode chosen
     * also decides the headers, the column styling and the print orientation.
     */
    private JCheckBox DetailReport = new JCheckBox("Detail Report");
    private JCheckBox PrintLetters = new JCheckBox("Print Letters");
    private JCheckBox SummaryReport = new JCheckBox("Summary Report");
    private JCheckBox printPolicyC = new JCheckBox();
    private JCheckBox printHistoryC = new JCheckBox();
    private JCheckBox alphaC = new JCheckBox("Alpha");
    private JCheckBox alphaGradeC = new JCheckBox("Alpha/Grade");
    private JCheckBox HRalphaC = new JCheckBox("HR/Alpha");

    private JTextField skipCodesT = new JTextField();
    
    private TimeCounter daysFrom = null;
    private TimeCounter daysTo = null;
    
    private TimeCounter days1 = null;
    private TimeCounter days2 = null;
    private TimeCounter days3 = null;
    private TimeCounter days4 = null;
    private TimeCounter days5 = null;
    
    /**
     * Built once, so the grade range chosen survives reopening the options through SETUP.
     */
    private PAMSComboBox gradeFromC = createCombo.getBox("coursegrades");
    private PAMSComboBox gradeToC = createCombo.getBox("coursegrades");
    
    
    private JTextField fromDateT = new JTextField();
    private JTextField toDateT = new JTextField();
    
    private JCheckBox printOverC = new JCheckBox();
    private JCheckBox printOnC = new JCheckBox();
    private JCheckBox detailedList = new JCheckBox();
    
    private JCheckBox halfDaysC = new JCheckBox();

    private String schoolYearS = "";
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String schoolNameS = "";

    /**
     * The ORDER BY list used before any order is chosen. The OK button replaces it with one of
     * three fixed lists.
     */
    private String Order = "stu0001.stlname, stu0001.stfname, stu0001.stmidname";

    private Vector AllRecordVector = new Vector(1,1);
    /**
     * The rows DetailReport fills and showDialog displays. Each element is a Vector of 21 strings.
     */
    private Vector tableVector = new Vector(1,1);
    
    private String whichPolicy = "";
    /**
     * Folder prefix with a Windows backslash separator, added in front of every file name by
     * getFileText.
     */
    private String Directory = "commtxt\\";
    
    /**
     * Option strings filled by readTheOptions. A field becomes null when the setup line has too
     * few tokens.
     */
    private String userYear = "";
    private String userGP = "";
    private String userFirstPdCode = "";
    private String userSchoolStartHour = "";
    private String userSchoolStartMin = "";
    private String userLunchMin = "";
    private String userInstructionMin = "";
    private String userSchoolEndHour = "";
    private String userSchoolEndMin = "";
    
    private String fullPercentString = "";
    private String halfPercentString = "";
    
    private String userAutoAdmit = "";
    private String userInactiveDate = "";
    
    private String userDrDefaultCode = "";
    
    private String userTripDate = "";        
    private String userTripReason = "";        
    private String userTripOTimeHr = "";        
    private String userTripOTimeMin = "";        
    private String userTripITimeHr = "";        
    private String userTripITimeMin = "";        
    
    /**
     * Minute figures derived from the options in the constructor. They stay 0 when any option
     * fails to parse.
     */
    private float floatMorningTime = 0f;
    private float floatEveningTime = 0f;
    private float floatUserLunchMin = 0f;
    private float floatTotalInstructionTime = 0f;
    private float comparePercent = 0f;
    private float comparePercent2 = 0f;
    
    private float floatUserInstructionMin = 0f;
    
    private float halfPercent = 0f;
    
    
    private float fullPercent = 0f;
    
    /**
     * Check-out and check-in times of the current row, in minutes after midnight. 0 means no time
     * was recorded.
     */
    private float coTime = 0f;
    private float ciTime = 0f;
    private float presenceMinutes = 0f;
    private float absenceMinutes = 0f;
    
    private float totalAbsence = 0f;
    private float totalPresence = 0f;
    private float totalTotalAbsence = 0f;
    
    private float compareTotalPresenceMinutes = 0f;
    private float compareTotalAbsenceMinutes = 0f;
    
    
    /**
     * The date of the last row counted by the per-date calculation. A row with the same date does
     * not change the totals or StarNumber again.
     */
    private String dateVariable = "";
    
    /**
     * Scratch value set by the two-argument getValue3 and copied right away into the hour and
     * minute fields.
     */
    private int Time = 0;
    
    /**
     * The verdict for the current date: 7 below halfPercent, 8 from halfPercent up to fullPercent,
     * and 9 at or above fullPercent.
     */
    private int StarNumber = 0;
    
    private int coMin = 0;
    private int coHr = 0;
    
    private int ciMin = 0;
    private int ciHr = 0;

    
    
    
    
    /**
     * Comma lists that createTableHeaders turns into the model's column names, 21 for the detail
     * table and 13 for the summary table.
     */
    private String HeadersArrayS = "STUDENTS NAME,SID,GD,DATE,OTIME,OCODE,ITIME,ICODE,DRC,PSTD,F,H,O,U,S,E,ND,OP,OREASON,IREASON,DR REASON";
    private String HeadersArrayS2 = "STUDENTS NAME,OTIME,ITIME,F,H,O,U,S,E,ND,OP,SID,GD";

    private Vector headers = new Vector(1,1);

    /**
     * The lengths of these arrays bound the styling loops: 21 entries for setColumns and 12 for
     * setColumns2.
     */
    private String[] HeadersArray = {"Students Name", "SID", "GD", "DATE", "OTIME", "OCODE", 
                                    "ITIME", "ICODE", "DRC", "PSTD", "F", "H", "O", "U", "S", 
                                    "E", "ND", "OP", "OREASON", "IREASON", "DR REASON"};


    private String[] HeadersArray2 = {"Students Name", "HR", "F", "H", "O", "U", "S", "E", "ND", "OP", "SID", "GD"};

        
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();


    private defTableModel model = null;
    private TableSorter sorter = null;
    private JTable finalAtTable = null;
    
    private JScrollPane TableScroll = null;
    private JScrollPane TotalScroll = null;
    private JScrollPane TotalScroll2 = null;

 /**
  * Totals set by the table-count method. F counts include half days folded in two to one.
  */
 private int fCount;
 private int hCount;
 private int oCount;
 private int uCount;
 private int sCount;
 private int eCount;
 private int nCount;
 private int dCount;
 private int o2Count;
 private int pCount;
 private int uHalfCount;
 private int uOtherCount;
 private int sHalfCount;
 private int sOtherCount;
 private int eHalfCount;
 private int eOtherCount;
 private int nOtherCount;
 private int nHalfCount;
 private int pHalfCount;
 private int pOtherCount;
   
 
    private JDialog selectDialog = null;

    private String addedFields = "";


    /**
     * Flags for the current row. AtLunch is set from the check-out and check-in hours, FullDay and
     * HalfDay from StarNumber.
     */
    private boolean AtLunch = false;
    private boolean FullDay = false;
    private boolean HalfDay = false;


 
    
} // end of public class atDailyAbs
