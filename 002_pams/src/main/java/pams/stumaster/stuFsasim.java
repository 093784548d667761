/*
 * Builds a Swing window where a user picks a school year and grade, school and district ranges,
 * loads the matching student rows into a sortable table, and exports them as fixed-width records
 * of 349 characters, each followed by a line separator or two spaces. The constructor reads the
 * site settings. jbInit lays out the frame, fills the combo boxes from the sponsor table through
 * Query and getValue, and then opens the modal setup dialog. Pressing OK there runs getStus, which
 * also prepares the lunch-code lookup that createList needs, and createScreensTable then replaces
 * the table with the result. The export and print code read cells by fixed column number, so the
 * header order in myTblHeadersV, the row layout built in createList and the indexes used in
 * exportTable, buildMessage, getPrtName and setFieldSizes must stay in step. A separate print path
 * builds a text report on a background thread, and stop() cancels it by clearing myThread.
 */
package pams.stumaster;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.PrintPrep;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;

/**
 * Implements Runnable so that run() can build and print the text report on its own thread while
 * the progress dialog stays responsive.
 */
public class stuFsasim extends JFrame implements TableColumnModelListener, ListSelectionListener, TableModelListener, Runnable {

    JPanel myProgNamePanel = new JPanel( );
    JPanel myTablePanel = new JPanel(new GridLayout( 1, 1 ) );
    JPanel myButtonPanel = new JPanel( );
    JScrollPane myTblScroll = new JScrollPane( );
    JTable myTable = new JTable( );
    /**
     * Column headers for the table. Positions 0 to 29 are the column numbers that createList fills
     * and that the export and print code read, so inserting or moving a header shifts every one of
     * those indexes.
     */
    Vector myTblHeadersV = new Vector( 1, 1 );
    /**
     * Rebuilt by createScreensTable each time new rows are shown. The previous model is simply
     * replaced.
     */
    stuFsasimTableModel myTblModel;
    int screenWidth, screenHeight;
    Master master;
    /**
     * Database access used by getStus for the student query and by Query for the sponsor lookups.
     */
    DataLink dlink = null;
    /**
     * Wraps the current model and is installed as myTable's model, so myTable reads its cells
     * through it.
     */
    TableSorter tableSorter;
    Color greenColor = new Color(204,255,204);
    Color yellowColor = new Color(250,251,206);
    Color panelbg = new Color(102,153,153);

    /**
     * Supplies the grade combo boxes, which showSetupDialog fetches again each time it opens.
     */
    manualReader createCombo = new manualReader( );
    /**
     * length1 is the number of sites, which is also the index of the "99999" entry appended to
     * scToC. length2 is the number of districts.
     */
    int length1=0,length2=0;
    /**
     * Filled by fillSites and fillDistricts before jbInit copies them into the range combo boxes.
     */
    Vector sites;
    Vector districts;
    PAMSButton exportB = new PAMSButton("            Export            ", "Create export file" );
    PAMSButton printB = new PAMSButton("            Print            ", "Print the table");
    PAMSButton setupB = new PAMSButton("            Setup            ", "Change setup options" );
    PAMSButton quitB = new PAMSButton("            Quit            ", "Quit this program" );
    PAMSButton helpB = new PAMSButton("            Help            ", "Get help for this program" );
    PAMSButton termsB = new PAMSButton("            Terms            ", "Display terms of use");
    /**
     * When checked, exportTable ends each 349-character record with pw.println. When unchecked, it
     * appends two spaces and no line break.
     */
    JCheckBox byteCHK = new JCheckBox("Add CR/LF in bytes 350/351", true);
    JLabel topSpaceLabel = new JLabel("     ");
    showDialog myDialog;
    JDialog setupDial;
    SysFile sysData;

    String mainTextS = "STUDENT ADMINISTRATIVE EXPORT";
    JLabel nameL = new JLabel(mainTextS);
    JComboBox gradefromC = new JComboBox( );
    JComboBox gradetoC = new JComboBox( );
    JComboBox scFromC = new JComboBox( );
    JComboBox scToC = new JComboBox( );
    JComboBox yearComboBox = new JComboBox( );
    JComboBox distFromC = new JComboBox( );
    JComboBox distToC = new JComboBox( );

    /**
     * schoolYearS is the year used by the query, the heading and the report, and it follows the
     * year combo box. myYearS keeps the value read at startup.
     */
    String schoolYearS = "", myYearS  = "";
    /**
     * Selections saved when the setup dialog opens, which Cancel restores.
     */
    int schoolYearIndex = 0, fromGradeIndex = 0, toGradeIndex = 0;

    /**
     * Result set shared by Query and getValue. fillSites and fillDistricts each replace it with a
     * new query and close it when done.
     */
    ResultSet  CentralQuery;
    Frame thisFrame;
    Container thisPane;
    /**
     * The export handler stores the chosen path here, and exportTable reads it back through
     * getSelectedFile.
     */
    JFileChooser chooser = new JFileChooser( );
    String currSchNumS = "", currSchNameS = "";
    
    /**
     * Set by printReport and cleared by stop() or by run's finally block, so a second print dialog
     * cannot open while one is running.
     */
    boolean printerBusy = false;
    
    JDialog PrintingDialog;
    JPanel PrinterPanel;
    JLabel PrintingLabel;
    JButton prtcancelB;
    /**
     * Non-null while the print thread should keep working. stop() sets it to null, and run,
     * buildHeader and buildMessage check that to quit early.
     */
    Thread myThread;
    
    /**
     * Created by getStus for the selected from-district and read by createList, so getStus must
     * run before each createList.
     */
    isInCodeStore inLunch = null;
  
    /**
     * Reads the school year, school name and school number from the system settings, turns null
     * values into empty text and trims them, then builds the window. Any exception thrown by
     * jbInit is only printed.
     */
    public stuFsasim( Master m ) {
        super( );
        master = m;
        dlink = new DataLink( master );
        thisFrame = this;
        thisPane = getContentPane( );

        sysData = new SysFile( master );
        myYearS = sysData.getSchoolYear( );
        // The selected year starts as the system year, so the setup dialog preselects it.
        schoolYearS = myYearS;
        currSchNameS = sysData.getSchoolName();
        if (currSchNameS == null) currSchNameS = "";
        currSchNameS = currSchNameS.trim( );
        currSchNumS = sysData.getSchoolNumber();
        if (currSchNumS == null) currSchNumS = "";
        currSchNumS = currSchNumS.trim( );

        try {
            // jbInit ends by showing the modal setup dialog, so the constructor returns only after
            // that dialog closes.
            jbInit( );
        }
        catch( Exception e ) {
           e.printStackTrace( );
        }
    }

    /**
     * Sizes the frame to the screen minus 30 pixels of height, places the title, table and button
     * panels, wires the buttons, fills the site, district and year lists, then shows the frame and
     * the setup dialog.
     */
    private void jbInit( )
    throws Exception {

        screenHeight = (int) Toolkit.getDefaultToolkit( ).getScreenSize( ).getHeight( );
        screenWidth = (int) Toolkit.getDefaultToolkit( ).getScreenSize( ).getWidth( );
        setSize( screenWidth,screenHeight - 30 );
        
        getContentPane( ).setBackground( panelbg );
        // headers for the table
myTblHeadersV.addElement("Status");        
myTblHeadersV.addElement("Sch Num");        
myTblHeadersV.addElement("Perm Num");        
myTblHeadersV.addElement("SSN");        
myTblHeadersV.addElement("Fam Num");        
myTblHeadersV.addElement("Lname");        
myTblHeadersV.addElement("Fname");        
myTblHeadersV.addElement("Mname");        
myTblHeadersV.addElement("Other Name");        
myTblHeadersV.addElement("Gender");        
myTblHeadersV.addElement("Gd");        
myTblHeadersV.addElement("Ethnic Code");        
myTblHeadersV.addElement("Parent");        
myTblHeadersV.addElement("Mail Addr");        
myTblHeadersV.addElement("Mail City");        
myTblHeadersV.addElement("Mail Zip");
myTblHeadersV.addElement("Mail St");        
myTblHeadersV.addElement("Phone");        
myTblHeadersV.addElement("Unlisted");        
myTblHeadersV.addElement("No AutoDial");
// Index 20 holds the free-meal code that createList gets from inLunch.
myTblHeadersV.addElement("Free Meal Eligibility");        
myTblHeadersV.addElement("Next School");        
myTblHeadersV.addElement("Next Grade");        
myTblHeadersV.addElement("HRoom");
myTblHeadersV.addElement("Abs Flag");
// Index 25 holds the birth date. exportTable removes its hyphens and writes it into the
// 8-character date slot.
myTblHeadersV.addElement("Birth Date");
myTblHeadersV.addElement("Res Addr");
myTblHeadersV.addElement("Res City");
myTblHeadersV.addElement("Res Zip");
myTblHeadersV.addElement("Res St");

        getContentPane( ).add( myProgNamePanel,BorderLayout.NORTH );
        getContentPane( ).add( myTablePanel,BorderLayout.CENTER );
        getContentPane( ).add( myButtonPanel,BorderLayout.SOUTH );
        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder( BevelBorder.LOWERED) );
        myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));

        myTablePanel.setBackground(greenColor);
        myTablePanel.setBorder(new BevelBorder( BevelBorder.LOWERED) );

        nameL.setForeground( Color.red );
        myProgNamePanel.add( nameL );
        myProgNamePanel.setBackground( panelbg );
        myTablePanel.add( myTblScroll,null );
        myTablePanel.setBackground( panelbg );
        myTblScroll.getViewport().add( myTable, null );
        // Shows the headers with one empty row until the setup dialog loads data.
        createBlankTable();
        
        // Clears the table before the dialog opens, so pressing Cancel leaves an empty table
        // rather than the previous results.
        setupB.addActionListener( new ActionListener( ) {
            public void actionPerformed(ActionEvent e) {
                createBlankTable();
                showSetupDialog();
            }
        });
        
        // Suggests a default file name. exportTable runs only when the user approves the save
        // dialog.
        exportB.addActionListener( new ActionListener( ) {
            public void actionPerformed(ActionEvent e) {
                chooser.setDialogTitle("Export File");
                chooser.setSelectedFile(new File("fsasim"+".dat"));
                chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                int returnVal = chooser.showSaveDialog(setupDial);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    exportTable();
                }
            }
        });

        quitB.addActionListener( new ActionListener( ) {
            public void actionPerformed(ActionEvent e) {
                // Closes only this frame. The Master that launched it is left alone.
                thisFrame.setVisible(false);
                thisFrame.dispose();
            }
        });
        
        helpB.addActionListener( new ActionListener( ) {
            public void actionPerformed(ActionEvent e) {
                try {
                    setCursor( new Cursor( Cursor.WAIT_CURSOR) );
                    // The help screen is opened by constructing it, with a wait cursor shown
                    // meanwhile.
                    new ApplicationHelpScreen("helpstuFsasim");
                    setCursor( new Cursor( Cursor.DEFAULT_CURSOR) );
                }
                catch ( Exception helpEx ) {
                    myDialog = new showDialog( thisPane,"Unable to process the help system",true );
                    System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx );
                    System.out.println("Unable to show the help program" );
                }
            }
        });

        termsB.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent  e) {
                try {
                    setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
                    // The terms screen is likewise shown by constructing miscDoTerms.
                    new miscDoTerms();
                    setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
                } catch (Exception termsEx) {
                    myDialog = new showDialog(thisPane, "Unable to process the terms", true);
                    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }
            }
        });

        printB.addActionListener( new ActionListener( ) {
            public void actionPerformed( ActionEvent e ) {
            }
        } );

        myButtonPanel.add( exportB );
        myButtonPanel.add( setupB );
        myButtonPanel.add( quitB );
        myButtonPanel.add( helpB );
        myButtonPanel.add( termsB );

        // Both lists must be filled here, because the loops below read sites.size() and
        // districts.size().
        fillSites();
        fillDistricts();
        
        // Throws NumberFormatException if the stored year is not numeric, which ends jbInit before
        // the year list and combo boxes are filled.
        Integer YearInt = new Integer( schoolYearS );
        // Keeps the last two digits of the stored year and puts "20" in front. For example, a year
        // ending in 20 gives getRange 2020, earlyYear 2015 and lateYear 2022.
        String initialYear = "20" + schoolYearS.substring( 2, schoolYearS.length( ) );
        Integer flatten = YearInt;
        int getRange = Integer.parseInt( initialYear );
        int earlyYear = getRange - 5;
        int lateYear = getRange + 2;
        int nextYear = getRange + 1;
        YearInt = new Integer( nextYear );
        Integer SecondYearInt = new Integer( nextYear + 1 );
        // A blank first entry lets the combo box show no year.
        Object Space = " ";
        yearComboBox.addItem(Space);

        Integer LastYearInt = new Integer( earlyYear - 1 );
        String firstYear = LastYearInt.toString( );
        // Each item joins the last two digits of the previous year with those of the current one.
        // With earlyYear 2015 the first item is "1415" and the last, for 2022, is "2122", giving
        // eight items after the blank.
        for (int i = earlyYear; i < lateYear + 1; i++ ) {
            YearInt = new Integer( i );
            String secondYear = YearInt.toString( );
            yearComboBox.addItem( firstYear.substring( firstYear.length( ) - 2, firstYear.length( ) ) + secondYear.substring( secondYear.length( ) - 2, secondYear.length( ) ) );
            firstYear = secondYear;
        }

        // The from and to district boxes get the same list, in the order fillDistricts produced.
        length2 = districts.size( );
        int k = 0;
        for (k=0;k<length2;k++) {
            distFromC.addItem(districts.elementAt( k ) );
            distToC.addItem(districts.elementAt( k ) );
        }
        
        length1 = sites.size( );
        int j = 0;
        for (j=0;j<length1;j++) {
            scFromC.addItem(sites.elementAt( j ) );
            scToC.addItem(sites.elementAt( j ) );
        }
        // "00000" goes first in the from list and "99999" last in the to list (at index length1).
        // For example, with 3 sites scToC holds indexes 0 to 3 and "99999" is at index 3, so the
        // default selections span all listed sites.
        scFromC.insertItemAt("00000", 0);
        scToC.insertItemAt("99999", length1);

        // The title shows the site number and name read in the constructor, plus getVersion().
        setTitle("Student Administrative Export     stuFsasim    Site:  " + currSchNumS + "  " + currSchNameS + "      " + getVersion() );
        
        // The frame is shown first so that the modal setup dialog has a visible parent.
        setVisible( true );
        showSetupDialog();
        
    }
    
    /**
     * Runs only when no print is in progress. It builds a non-modal progress dialog with a Cancel
     * button, then start() runs run() on a new thread. Both Cancel and closing the dialog call
     * stop(), which the worker sees at its next check.
     */
    void printReport() {
        try {
            if (!printerBusy) {
                printerBusy = true;
                PrintingDialog = new JDialog(this, "Message", false);
                PrinterPanel = new JPanel(new BorderLayout());
                PrintingLabel = new JLabel("Preparing to print report, please wait...");
                JPanel cancelPanel = new JPanel(new GridLayout( ) );
                JLabel space1L = new JLabel();
                JLabel space2L = new JLabel();
                prtcancelB = new JButton("Cancel");
                prtcancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
                // The Cancel handler stops the thread first, then removes the dialog.
                prtcancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
                prtcancelB.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        stop();
                        PrintingDialog.dispose();
                    }
                });
                cancelPanel.add(space1L);
                cancelPanel.add(prtcancelB);
                cancelPanel.add(space2L);

                PrintingDialog.getContentPane().add(PrinterPanel);
                PrinterPanel.add(PrintingLabel, BorderLayout.CENTER);
                PrinterPanel.add(cancelPanel, BorderLayout.SOUTH);
                PrintingDialog.setResizable(false);
                // Centres the 300 by 75 pixel dialog on the screen using the sizes measured in
                // jbInit.
                PrintingDialog.setBounds((screenWidth - 300) / 2, (screenHeight - 75) / 2, 300, 75);
                PrintingDialog.setVisible(true);
                PrintingDialog.addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        try {
                            stop();
                        } catch (Exception prtcloseEx) {
                            System.out.println("Exception prtcloseEx is: " + prtcloseEx + ", unable to kill the print thread");
                        }
                    }
                });

                // start() creates the worker thread only when none is running.
                start();
            }
        } catch (Exception printreportEx) {
            myDialog = new showDialog(getContentPane(), "Unable to print the screen");
            System.out.println("in 'printReport', exception printreportEx is: " + printreportEx);
            System.out.println("No report will be printed");
        }
    }

    /**
     * Does the same as the anonymous Cancel handler. PrintingDialog must already exist.
     */
    void cancelB_actionPerformed(ActionEvent e) {
        stop();
        PrintingDialog.dispose();
    }

    /**
     * The null check allows only one print thread at a time.
     */
    public void start() {
        if (myThread == null) {
            myThread = new Thread(this);
            myThread.start();
        }
    }

    /**
     * Cancels cooperatively: the thread is not interrupted, but the loops in buildHeader and
     * buildMessage and the check in run see myThread as null and stop.
     */
    public void stop() {
        if (myThread != null) {
            myThread = null;
            printerBusy = false;
        }
    }

    /**
     * With rows in the table it builds the header and body text and closes the progress dialog. If
     * stop() ran in the meantime it returns without printing; otherwise it hands the text to
     * PrintPrep.
     */
    public void run() {
        String header = "", message = "";
        if (myTable.getRowCount() > 0) {
            header = buildHeader();
            message = "";
            message = buildMessage(header);
            PrintingDialog.dispose();
            if (myThread == null) {
                return;
            }
            try {
                // The body text, the header and the fixed arguments "l" and 7 are passed through
                // unchanged.
                PrintPrep prntOUT = new PrintPrep(message, 0, header, "l", 7);
            } catch (Exception excp) {
                myDialog = new showDialog(getContentPane(), "Unable to print the ERROR report");
                System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class " + "PrintPrep exists");
            } finally {
                // Always resets the flags, so the next printReport can start a new thread.
                myThread = null;
                printerBusy = false;
            }
        }
    }

    /**
     * Builds three blocks: a date line with the school name and number, a centred report title,
     * and a row of padded column names separated by "|". On any exception it shows a dialog and
     * returns an empty header.
     */
    String buildHeader() {
        String header = null;
        try {
            String colName = null,  longname = null, repdate = null, reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            String timeformat = " hh:mm ";
            String currtime = null;
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            // The timestamp printed is three seconds after the current time.
            realDate.add(Calendar.SECOND, 3);

            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            // repdate is always 24 characters: 6 for "Date: ", 10 for the date, 1 space and 7 for
            // " hh:mm ".
            repdate = "Date: " + currdate + " " + currtime;

            String blank = "";
            String myRptSchoolNameS = currSchNameS.trim( );
            myRptSchoolNameS += "  Site # " + currSchNumS;
            // Centres the school text in the 80 characters left over. For example, a school text
            // of 26 characters gives (80 - 24 - 26) / 2 = 15 spaces. If the two parts total more
            // than 80 characters, the loop adds none.
            for (int add = 0; add < (80 - repdate.length() - myRptSchoolNameS.length()) / 2; add++) {
                blank = blank + " ";
            }
            longname = repdate + blank + myRptSchoolNameS;

            header = longname + " \n\n";
            String rptHeader = "BonAppitit Export for Year " + schoolYearS;
            blank = "";
            // Centres the title within 105 characters, using half the leftover width as leading
            // spaces.
            for (int add = 0; add < (105 - rptHeader.length() ) / 2; add++) {
                blank = blank + " ";
            }
            header = header + blank + rptHeader + "\n\n";

            int row = 0, col = 0;
            // The loop stops one column short of the last, so column 29 gets no header name even
            // though buildMessage prints its values.
            for (col = 0; col < myTable.getColumnCount() - 1; col++) {
                if (isColumnPrintable( col )) {
                    // Columns 6 and 7 get no header because column 5 prints the full name.
                    if (col != 6 && col != 7) {
                        colName = getPrtName( col );
                        if (colName == null) colName = "";
                        colName = colName.trim( );
                        // Each header cell is the field size plus " |". For example, column 2
                        // gives "Perm No" padded to 12, then a space and "|", 14 characters in
                        // all. That matches the detail cell: padded to 12 + 1 = 13, then one
                        // space.
                        colName = padString( colName, setFieldSizes( col ) );
                        colName = colName + " ";
                        if ( col < myTable.getColumnCount() - 1 ) header = header + colName + "|";
                        else header = header + colName;
                    }
                }
                // Stops building column names once stop() has cleared myThread.
                if (myThread == null) {
                    break;
                }
            }
            header = header + "\n\n";
            return header;

        } catch (Exception prtheadEx) {
            myDialog = new showDialog(getContentPane(), "Unable to create header for Staff error report");
            System.out.println("in 'buildHeader', prtheadEx is: " + prtheadEx);
            header = "";
        }
        return header;
    }
    
    /**
     * Columns 0, 4 and 18 to 25 are left out of the printed report. Every other number, including
     * those outside the table, counts as printable.
     */
    boolean isColumnPrintable( int col ) {
        boolean returnBool = true;
        try {
            if (col == 0 | col == 4 | col == 18 | col == 19 | col == 20 | col == 21 | col == 22 | col == 23 | col == 24 | col == 25 ) returnBool = false;
        }
        catch ( Exception colPtEx ) {
            System.out.println("in 'isColumnPrintable', exception colPtEx is:  " + colPtEx );
            System.out.println("unable to determine is column is printable");
        }
        return returnBool;
    }

    /**
     * Short report names for the printed columns. Any column not listed gets an empty name.
     */
    String getPrtName( int col ) {
        try {
            switch( col ) {
                case 1: return "Sch";
                case 2: return "Perm No";
                case 3: return "SSN";
                case 5: return "Student Name";
                case 8: return "Other Name";
                case 9: return "Gender";
                case 10: return "Gd";
                case 11: return "Et";
                case 12: return "Guardian";
                case 13: return "Mail Address";
                case 14: return "City";
                case 15: return "Zip";
                case 16: return "St";
                case 17: return "Phone";
                case 23: return "HRoom";
                case 26: return "Residence Addr";
                case 27: return "City";
                case 28: return "Zip";
                case 29: return "St";
            }
        }
        catch ( Exception getPrtNameEx ) {
            System.out.println("in 'getPrtName', exception getPrtNameEx is:  " + getPrtNameEx );
            System.out.println("unable to return correct column header for col:  " + col );
        }
        return "";
    }

    /**
     * Appends one text line per table row to the header passed in. Each printable cell is padded
     * to its field size plus one and followed by a space. It returns an empty string when the
     * table is empty or the work fails.
     */
    String buildMessage(String result) {

        try {
            if ( myTable.getRowCount( ) < 1 ) return "";
        }
        catch ( Exception sizeEx ) {
            myDialog = new showDialog( getContentPane(),"Unable to build the detail message\nSize of table unknown");
            System.out.println("Exception sizeEx is: " + sizeEx );
            System.out.println("Unable to verify size of myTable in 'buildMessage'" );
            return "";
        }

        result = result + "\n";

        try {
            String fieldValS = "", tmpValS = "";

            for (int nextRow = 0; nextRow < myTable.getRowCount(); nextRow++) {
                for (int ii = 0; ii < myTable.getColumnCount(); ii++) {
                    if (isColumnPrintable( ii )) {
                        // Cells are cast to String. createList and createBlankTable put only
                        // strings into the table.
                        fieldValS = (String) myTable.getValueAt( nextRow,ii );
                        if (fieldValS == null) fieldValS = "";
                        fieldValS = fieldValS.trim( );
                        /*
                         *  student name
                         */
                        if (ii == 5) {
                            // Column 5 becomes "LAST, FIRST MIDDLE", built from columns 5, 6 and
                            // 7. With no middle name it ends in a space, which the padding
                            // absorbs.
                            tmpValS = (String) myTable.getValueAt( nextRow,ii + 1 );
                            if (tmpValS == null) tmpValS = "";
                            tmpValS = tmpValS.trim( );
                            fieldValS = fieldValS + ", " + tmpValS;

                            tmpValS = (String) myTable.getValueAt( nextRow,ii + 2 );
                            if (tmpValS == null) tmpValS = "";
                            tmpValS = tmpValS.trim( );
                            fieldValS = fieldValS + " " + tmpValS;
                            // The joined name is cut or padded to 21 characters (setFieldSizes(5)
                            // is 20, plus 1), then followed by one space.
                            fieldValS = padString( fieldValS, setFieldSizes( ii ) + 1 );
                            fieldValS = fieldValS + " ";
                            result = result + fieldValS;
                        }
                        else {
                            // Columns 6 and 7 are skipped here because their values are already
                            // part of the name column.
                            if (ii != 6 && ii != 7) {
                                fieldValS = padString( fieldValS, setFieldSizes( ii ) + 1 );
                                fieldValS = fieldValS + " ";
                                result = result + fieldValS;
                            }
                        }
                    }
                    // The inner break only ends the current row. The check after the loop then
                    // ends the whole report.
                    if (myThread == null) {
                        break;
                    }
                }
                if (myThread == null) {
                    break;
                }
                result = result + "\n";
            }
            // trim removes the trailing spaces of the last row. The header has no leading blanks,
            // so its start is unchanged.
            result = result.trim();
            result = result + "\n\n";
            // This line tells the user the report is being built
            PrintingLabel.setText("Preparing to print report, please wait...");
            // Repaints the progress panel after its label is set.
            PrinterPanel.repaint();
            return result;
        }
        catch ( Exception printEx ) {
            myDialog = new showDialog( getContentPane(),"Unable to print report" );
            System.out.println("printEx is: " + printEx );
            return "";
        }
    }
    /**
     * Returns the print width of a column, with 10 for any column not listed. A column number
     * below 0 or above getRowCount() - 1 returns 0 and shows a dialog. For example, with 10 rows,
     * column 12 returns 0 instead of 15.
     */
    int setFieldSizes( int colNumberI ) {
        int fieldSize = 0;
        try {
            if( colNumberI < 0 || colNumberI > ( myTable.getRowCount() - 1 )) {
                myDialog = new showDialog( getContentPane(),"Unable to properly set field size for column: " + colNumberI );
                return fieldSize;
            }
            switch( colNumberI ) {
                case 1: fieldSize = 3; break;
                case 2: fieldSize = 12; break;
                case 3: fieldSize = 10; break;
                case 5: fieldSize = 20; break;
                case 8: fieldSize = 10; break;
                case 9: fieldSize = 1; break;
                case 10: fieldSize = 2; break;
                case 11: fieldSize = 1; break;
                case 12: fieldSize = 15; break;
                case 13: fieldSize = 15; break;
                case 14: fieldSize = 10; break;
                case 15: fieldSize = 10; break;
                case 16: fieldSize = 2; break;
                case 17: fieldSize = 11; break;
                case 24: fieldSize = 6; break;
                case 26: fieldSize = 15; break;
                case 27: fieldSize = 10; break;
                case 28: fieldSize = 10; break;
                case 29: fieldSize = 2; break;
                default: fieldSize = 10; break;
            }
        }
        catch ( Exception eee ) {
            System.out.println("Exception eee is: " + eee + " - in 'setFieldSizes'" );
            System.out.println("Unable to set field size for column number: " + colNumberI );
        }
        return fieldSize;
    }
            
    /**
     * Writes every table row to the file chosen in the save dialog as one fixed-width record.
     * Cells are read by column number and each field is padded or cut to its width. Shows a
     * success message, or a dialog if anything throws.
     */
    void  exportTable() {
        // to export the current table to a file, fixed-width records
        String statusS = "", schoolS = "", pnumS = "", ssnS = "", famNumS = "", lnameS = "";
        String fnameS = "", midnameS = "", othernameS = "",  genderS = "", gradeS = "", ethnicS = "";
        String mailaddrS = "", mailcityS = "", mailzipS = "", mailstateS = "", hphoneS = "";
        String unlistedS = "", noautodialS = "", freemealS = "", nextschS = "", nextgdS = "", homeroomS = "";
        String absflag = "", absletterdateS = "", resaddrS = "", rescityS = "", reszipS = "", resstateS = "";
        String parentNameS = "", outS = "";
        try {
            // The blank table made by createBlankTable has one row, so it passes this check and
            // exports one record built from empty cells.
            if (myTable.getRowCount() < 1) {
                myDialog = new showDialog(getContentPane(), "No records exists to export !!!", true);
                return;
            }

            String fileName = chooser.getSelectedFile().getPath();
            // FileWriter already creates or truncates the file. createNewFile below therefore
            // returns false for it, and isFile confirms that a regular file is there.
            FileWriter myFile = new FileWriter(fileName);
            PrintWriter pw = null;
            
            File outPut = new File(fileName);
           
            
            outPut.createNewFile();
            if (!outPut.isFile()) {
                JOptionPane.showMessageDialog(this,"FILE EXPORT FAILED\nUnable to create export out file.", "Alert", JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            try {
                pw = new PrintWriter(myFile);
            } catch (Exception printWREx) {
                JOptionPane.showMessageDialog(this,"FILE EXPORT FAILED\nUnable to write to file created.", "Alert", JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Column numbers here match the model order set by createList. Column reordering is
            // switched off in createScreensTable, so they stay valid.
            for (int i = 0; i < myTable.getRowCount(); i++) {
                schoolS = myTable.getValueAt(i, 1).toString().trim();
                pnumS = myTable.getValueAt(i, 2).toString().trim();
                ssnS = myTable.getValueAt(i, 3).toString().trim();
                lnameS = myTable.getValueAt(i, 5).toString().trim();
                fnameS = myTable.getValueAt(i, 6).toString().trim();
                midnameS = myTable.getValueAt(i, 7).toString().trim();
                othernameS = myTable.getValueAt(i, 8).toString().trim();
                genderS = myTable.getValueAt(i, 9).toString().trim();
                gradeS = myTable.getValueAt(i, 10).toString().trim();
                ethnicS = myTable.getValueAt(i, 11).toString().trim();
                parentNameS = myTable.getValueAt(i, 12).toString().trim();
                mailaddrS = myTable.getValueAt(i, 13).toString().trim();
                mailcityS = myTable.getValueAt(i, 14).toString().trim();
                mailzipS = myTable.getValueAt(i, 15).toString().trim();
                mailstateS = myTable.getValueAt(i, 16).toString().trim();
                hphoneS = myTable.getValueAt(i, 17).toString().trim();
                resaddrS = myTable.getValueAt(i, 26).toString().trim();
                rescityS = myTable.getValueAt(i, 27).toString().trim();
                reszipS = myTable.getValueAt(i, 28).toString().trim();
                resstateS = myTable.getValueAt(i, 29).toString().trim();
                homeroomS = myTable.getValueAt(i, 23).toString().trim();
                freemealS = myTable.getValueAt(i, 20).toString().trim();
                absletterdateS = myTable.getValueAt(i, 25).toString().trim();

                // Status, family number, unlisted, no-autodial, next school, next grade and
                // absence flag are never filled, so they are written as spaces of their widths.
                // The widths add up to 349 characters.
                statusS = padString(statusS, 1);
                schoolS = padString(schoolS, 3);
                pnumS = padString(pnumS, 12);
                ssnS = padString(ssnS, 10);
                famNumS = padString(famNumS, 9);
                lnameS = padString(lnameS, 40);
                fnameS = padString(fnameS, 20);
                midnameS = padString(midnameS, 13);
                othernameS = padString(othernameS, 20);
                genderS = padString(genderS, 1);
                gradeS = padString(gradeS, 2);
                ethnicS = padString(ethnicS, 3);
                parentNameS = padString(parentNameS, 35);
                mailaddrS = padString(mailaddrS, 35);
                mailcityS = padString(mailcityS, 24);
                mailzipS = padString(mailzipS, 10);
                mailstateS = padString(mailstateS, 2);
                hphoneS = padString(hphoneS, 15);
                unlistedS = padString(unlistedS, 1);
                noautodialS = padString(noautodialS, 1);
                freemealS = padString(freemealS, 1);
                nextschS = padString(nextschS, 3);
                nextgdS = padString(nextgdS, 2);
                homeroomS = padString(homeroomS, 6);
                absflag = padString(absflag, 1);
                
                /*
                 *  remove the hyphens from the date in column 25 (mm-dd-yyyy becomes mmddyyyy)
                 */
                try {
                    // Edge cases: with no hyphen, or only one, the date becomes blank. With three
                    // hyphens, the last one stays in the year part, so "A-B-C-D" becomes "ABC-D"
                    // before padding to 8.
                    int hyphen1I = absletterdateS.indexOf("-", 0 );
                    if (hyphen1I > -1) {
                        String monthS = "", dayS = "", yearS = "";
                        monthS = absletterdateS.substring(0,hyphen1I);
                        if (monthS == null) monthS = "";
                        monthS = monthS.trim( );
                        int hyphen2I = absletterdateS.indexOf("-", hyphen1I + 1 );
                        if (hyphen2I > -1) {
                            dayS = absletterdateS.substring(hyphen1I + 1, hyphen2I);
                            if (dayS == null) dayS = "";
                            dayS = dayS.trim( );
                            try {
                                yearS = absletterdateS.substring(hyphen2I + 1, absletterdateS.length());
                                if (yearS == null) yearS = "";
                                yearS = yearS.trim( );
                                absletterdateS = monthS + dayS + yearS;
                            }
                            catch ( Exception getyrEx ) {
                                absletterdateS = "";
                            }
                        }
                        else absletterdateS = "";
                     }
                     else absletterdateS = "";
                }
                catch ( Exception bdateConvEx ) {
                    absletterdateS = "";
                }
                absletterdateS = padString(absletterdateS, 8);
                resaddrS = padString(resaddrS, 35);
                rescityS = padString(rescityS, 24);
                reszipS = padString(reszipS, 10);
                resstateS = padString(resstateS, 2);

                // Record layout, 0-based: status at 0, school 1-3, perm number 4-15, last name
                // 35-74, free meal 257, homeroom 263-268, date 270-277, residence state 347-348.
                // The terminator therefore falls at bytes 350 and 351, counting from 1.
                outS = statusS + schoolS + pnumS + ssnS + famNumS + lnameS + fnameS + midnameS + othernameS + genderS + gradeS + ethnicS +
                        parentNameS + mailaddrS + mailcityS + mailzipS + mailstateS + hphoneS + unlistedS + noautodialS + freemealS + nextschS + nextgdS +
                        homeroomS + absflag + absletterdateS + resaddrS + rescityS + reszipS + resstateS;
                // println writes the platform line separator, which is two characters only where
                // that separator is CR/LF.
                if (byteCHK.isSelected( )) pw.println(outS);
                else {
                    // Two spaces keep every record 351 characters long with no line break, so the
                    // records follow one another in a single run.
                    outS = outS + "  ";
                    pw.print(outS);
                }
            }
            //Confirming to the user that file is successfully created...
            JOptionPane.showMessageDialog(this,fileName + " Created Successfully", "File successfully created", JOptionPane.INFORMATION_MESSAGE);
            pw.flush();
            pw.close();
        } catch (Exception allEx) {
            System.out.println("in 'exportTable()', exception allEx is:  " + allEx );
            System.out.println("unable to create the export file" );
            myDialog = new showDialog( getContentPane(),"No export file was created",true );
        }
    }

    /**
     * Pads on the right with spaces, or cuts, to exactly pad characters. For example, ("AB", 4)
     * gives "AB  " and ("ABCDEF", 4) gives "ABCD". A null string ends up as pad spaces through the
     * catch block, and a negative pad gives "".
     */
    String padString( String aString, int pad ) {
        try {
            if ( aString.length( ) == pad ) return aString;
            else {
                if ( aString.length( ) < pad ) {
                    while(aString.length( ) < pad ) aString = aString + " ";
                }
                else aString = aString.substring(0,pad);
            }
        }
        catch ( Exception padEx ) {
            System.out.println("in 'padString', exception padEx is:  " + padEx );
            System.out.println("unable to correct pad string:  " + aString + ", for length:  " + pad );
            aString = "";
            while(aString.length( ) < pad ) aString = aString + " ";
        }
        return aString;
    }

    /**
     * Builds and shows the modal setup dialog with year, grade, school and district ranges. OK
     * loads the students into the table and Cancel restores the saved selections. The grade boxes
     * are created anew on each call, while the other combo boxes are reused.
     */
    void showSetupDialog() {
        try {
            setupDial = new JDialog(this,"Setup", true);
            setupDial.setBackground(panelbg);
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout());

            setupDial.setBackground(panelbg);
            JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

            aPanel.setBackground(panelbg);
            bPanel.setBackground(panelbg);
            cPanel.setBackground(panelbg);
            dPanel.setBackground(panelbg);
            
            // A blank is inserted at index 0, so index 1 is the first grade returned by getBox.
            gradefromC = createCombo.getBox("coursegrades");
            gradefromC.insertItemAt("  ",0);
            gradetoC = createCombo.getBox("coursegrades");
            gradetoC.insertItemAt("  ",0);
            yearComboBox.setBackground(yellowColor);
            // Being editable, these boxes can return typed text, which getStus escapes before
            // putting it into the query.
            gradefromC.setEditable(true);
            gradetoC.setEditable(true);
            gradefromC.setBackground(yellowColor);
            gradetoC.setBackground(yellowColor);
            scFromC.setBackground(yellowColor);
            scToC.setBackground(yellowColor);
            distFromC.setBackground(yellowColor);
            distToC.setBackground(yellowColor);

            PAMSLabel fromgrLabel = new PAMSLabel("FROM:","From this Grade Range", true, false );
            PAMSLabel fromscLabel = new PAMSLabel("FROM:","From this School Range", true, false );
            PAMSLabel fromdistLabel = new PAMSLabel("FROM:","From this District Range", true, false);
            PAMSLabel togrLabel = new PAMSLabel("TO:","To this Grade Range", true, false );
            PAMSLabel toscLabel = new PAMSLabel("TO:","To this School Range", true, false );
            PAMSLabel todistLabel = new PAMSLabel("TO:","To this District Range", true, false );
            PAMSLabel yearLabel = new PAMSLabel("SESSION:","School Year", true, false);
            PAMSLabel gradeLabel = new PAMSLabel("GRADE RANGE:     ", "Grade Range for Listing", true, false );
            PAMSLabel scLabel = new PAMSLabel("SCHOOL RANGE:  ","School Range for Listing", true, false );
            PAMSLabel distLabel = new PAMSLabel("DISTRICT RANGE: ","District Range for Listing", true, false );
            // Selects the current year if that text is in the list.
            yearComboBox.setSelectedItem(schoolYearS);
            // Updates schoolYearS as soon as a year is picked. Cancel's
            // setSelectedIndex(schoolYearIndex) fires this listener again, which puts schoolYearS
            // back.
            yearComboBox.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    schoolYearS = yearComboBox.getSelectedItem().toString().trim();
                }
            }); //End of Anonymous Inner class
            yearComboBox.setPreferredSize(new Dimension(90,19) ); 
            gradefromC.setPreferredSize(new Dimension(90,19) ); 
            gradetoC.setPreferredSize(new Dimension(90,19) ); 
            scFromC.setPreferredSize(new Dimension(90,19) ); 
            scToC.setPreferredSize(new Dimension(90,19) ); 
            distFromC.setPreferredSize(new Dimension(90,19) ); 
            distToC.setPreferredSize(new Dimension(90,19) );
            gradefromC.setSelectedIndex(1);
            // Index 14 needs at least 14 grades from getBox. Otherwise setSelectedIndex throws,
            // and the outer catch reports that the setup screen could not be shown.
            gradetoC.setSelectedIndex(14);
            scFromC.setSelectedIndex(0);
            // Index length1 is the "99999" entry appended in jbInit.
            scToC.setSelectedIndex(length1);
            distFromC.setSelectedIndex(0);
            // Both district boxes start at index 0, so by default the range covers only the first
            // listed district.
            distToC.setSelectedIndex(0);

            // Saved for Cancel. fromGradeIndex is saved as 0 (the blank entry), not the index 1
            // selected above.
            schoolYearIndex = yearComboBox.getSelectedIndex();
            fromGradeIndex =  0;
            toGradeIndex = 14;

            byteCHK.setBackground(panelbg);
            byteCHK.setForeground(Color.red);
            byteCHK.setToolTipText("Check to include a CR/LF at end of each export record, otherwise 2 spaces are used");
            topSpaceLabel.setBackground(panelbg);

            aPanel.add(yearLabel);
            aPanel.add(yearComboBox);
            aPanel.add(topSpaceLabel);
            aPanel.add(byteCHK);

            bPanel.add(gradeLabel);
            bPanel.add(fromgrLabel);
            bPanel.add(gradefromC);
            bPanel.add(togrLabel);
            bPanel.add(gradetoC);

            cPanel.add(scLabel);
            cPanel.add(fromscLabel);
            cPanel.add(scFromC);
            cPanel.add(toscLabel);
            cPanel.add(scToC);

            dPanel.add(distLabel);
            dPanel.add(fromdistLabel);
            dPanel.add(distFromC);
            dPanel.add(todistLabel);
            dPanel.add(distToC);
            
            JPanel midPanel = new JPanel(new GridLayout(4,1) );
            JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            southPanel.setBackground(panelbg);
            midPanel.add(aPanel);
            midPanel.add(bPanel);
            midPanel.add(cPanel);
            midPanel.add(dPanel);

            tempCon.add(midPanel,BorderLayout.CENTER);
            JLabel blankLabel = new JLabel("     ");
            blankLabel.setBackground(panelbg);
            blankLabel.setForeground(panelbg);

            PAMSButton okButton = new PAMSButton("    OK     ", "Save settings and close");
            PAMSButton cancelButton = new PAMSButton("  CANCEL  "," Close without saving");

            southPanel.add(okButton);
            southPanel.add(blankLabel);
            southPanel.add(cancelButton);

            tempCon.add(southPanel,BorderLayout.SOUTH);

            tempCon.setBackground(panelbg);
            setupDial.setBounds(400,190,390,260);

            // OK fetches the students. When getStus returns rows, they are converted, the heading
            // shows the year and the table is rebuilt. The dialog closes either way.
            okButton.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ResultSet tmpRS = getStus();
                    if (tmpRS != null) {
                        
                        Vector stuVectorV = createList( tmpRS );
                        nameL.setText( mainTextS + " FOR YEAR:  " + schoolYearS);
                        nameL.repaint();
                        nameL.revalidate();
                        createScreensTable( stuVectorV );
                    }
                    try {
                        // When tmpRS is null, close() throws a NullPointerException that the empty
                        // catch swallows, so the dialog still closes.
                        tmpRS.close();
                    }
                    catch ( Exception closeEx ) {}
                    setupDial.dispose();
                }
            } );

            // Closes first, then restores the saved indexes. A NullPointerException during the
            // reset is ignored.
            cancelButton.addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setupDial.dispose();
                    try {
                        yearComboBox.setSelectedIndex(schoolYearIndex);
                        gradefromC.setSelectedIndex(fromGradeIndex);
                        gradetoC.setSelectedIndex(toGradeIndex);
                        scFromC.setSelectedIndex(0);
                        scToC.setSelectedIndex(length1);
                        distFromC.setSelectedIndex(0);
                        distToC.setSelectedIndex(0);
                    }
                    catch ( NullPointerException npe ) {}
                }
            } );

            // Being modal, this call blocks until OK or Cancel disposes the dialog.
            setupDial.setVisible(true);
        }
        catch ( Exception setupEx ) {
            System.out.println("in 'showSetupDialog', exception setupEx is:  " + setupEx );
            System.out.println("Unable to show the setup dialog screen" );
            setupEx.printStackTrace();
            myDialog = new showDialog( getContentPane(),"Unable to show the setup screen",true );
        }   
    }

    /**
     * Builds the student query from the dialog's selections and sets inLunch for the chosen
     * district. It returns the result positioned on its first row, or null after showing a message
     * when nothing matches or the query fails.
     */
    ResultSet getStus( ) {
        /*
         *  the setup screen was closed with the OK button
         *  get the students based on the criteria
         */
        ResultSet myRS = null;
        try {
            String queryS = "select stschool, stsidno, stssn, stlname, stfname, ";
            queryS+= "stmidname, staliasfname, stgender, stgrade, ";
            queryS+= "stethnic, stglname, stgfname, staddress1, stcity, ";
            queryS+= "stzip, stzip4, ststate, sthphone, sthphone1, ";
            queryS+= "staddress1911, stcity911, stzip911, stzip4911, ";
            queryS+= "ststate911, stbirthdate, sthomeroom ";
            queryS+= "from stu0001 ";

            // The district and school boxes are not editable, so these values come from the lists
            // filled in jbInit.
            String distfS = (String)distFromC.getSelectedItem();
            if (distfS == null) distfS = "";
            distfS = distfS.trim( );

            String disttS = (String)distToC.getSelectedItem();
            if (disttS == null) disttS = "";
            disttS = disttS.trim( );

            String schfS = (String)scFromC.getSelectedItem();
            if (schfS == null) schfS = "";
            schfS = schfS.trim( );

            String schtS = (String)scToC.getSelectedItem();
            if (schtS == null) schtS = "";
            schtS = schtS.trim( );

            String gdfS = (String)gradefromC.getSelectedItem();
            if (gdfS == null) gdfS = "";
            gdfS = gdfS.trim( );
            int spaceLocI = -1;
            // Only the text before the first space is kept, so an item such as "AB CD" yields
            // "AB".
            spaceLocI = gdfS.indexOf(" ",0);
            if (spaceLocI > -1) gdfS = gdfS.substring(0,spaceLocI);
            
            String gdtS = (String)gradetoC.getSelectedItem();
            if (gdtS == null) gdtS = "";
            gdtS = gdtS.trim( );
            spaceLocI = gdtS.indexOf(" ",0);
            if (spaceLocI > -1) gdtS = gdtS.substring(0,spaceLocI);
                    
            // The district and school bounds are compared as text. "00000" to "99999" therefore
            // brackets every five-digit numeric school value.
            queryS+= "WHERE (stdistrict >= '" + distfS + "' ";
            queryS+= " and stdistrict <= '" + disttS + "') ";
            queryS+= " AND (stschool >= '" + schfS + "' and stschool <= '" + schtS + "') ";
            queryS+= "AND styear = '" + schoolYearS + "' ";
            // Compares the grades as numbers and swaps them if reversed. For example, from "10"
            // and to "03" become 03 to 10.
            if (Functions.atoi( gdfS ) > Functions.atoi( gdtS ) ) {
                String tmpGdS = gdfS;
                gdfS = gdtS;
                gdtS = tmpGdS;
            }
            // the grade boxes are editable, so quotes typed there are escaped
            queryS+= "and (to_number(stgrade,'00') >= '" + gdfS.replace("'", "''") + "' ";
            queryS+= "and to_number(stgrade,'00')<='" + gdtS.replace("'", "''") + "') ";
            // Keeps only rows whose stlcode is empty or null and whose stldate is null.
            queryS+= " and ((stlcode = '' or stlcode is null) and (stldate is null)) ";
            queryS+= "order by stlname, stfname, stmidname";

            // The calendar is looked up for the from-district and from-school. Its end date is the
            // as-of date for the "LUNCH" code lookup that createList uses.
            SchoolCalendar sc = new SchoolCalendar(Master.getConnection(),distfS,schfS,schoolYearS);
            Date asofDate = sc.getSchoolEndDate();
            inLunch = new isInCodeStore(asofDate, Master.getConnection(), distfS, "LUNCH", "");

            try {
                myRS = dlink.executeQuery( queryS, false );
            }
            catch ( Exception rsEx ) {
                System.out.println("in 'getStusRS', rsEx is: " + rsEx );
                System.out.println("queryS is: " + queryS );
                myDialog = new showDialog(setupDial.getContentPane(),"Unable to get student records.\nProblem with the query.\nContact your system administrator !!!", true );
                return null;
            }
        
            try {
                // first() moves to the first row. An empty result shows the chosen ranges and
                // returns null.
                if (myRS.first()) return myRS;
                else {
                    String msg = "No records were found for:\n\n";
                    msg += "Year:      " + schoolYearS + "\n";
                    // When the from-district is blank, the message shows only the to-district.
                    if (!distfS.equals("")) msg += "District:  " + distfS + "  to  " + disttS + "\n";
                    else msg += "District:  " + disttS + "\n";
                    msg += "School:    " + schfS + "  to  " + schtS + "\n";
                    msg += "Grades:    " + gdfS + " to  " + gdtS + "\n";
                    myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                    return null;
                }
            }
            catch ( Exception processRSEx ) {
                System.out.println("in 'getStus', exception processRSEx is:  " + processRSEx );
                String msg = "ERROR - No records were found for:\n\n";
                msg += "Year:      " + schoolYearS + "\n";
                if (!distfS.equals("")) msg += "District:  " + distfS + "  to  " + disttS + "\n";
                else msg += "District:  " + disttS + "\n";
                msg += "School:    " + schfS + "  to  " + schtS + "\n";
                msg += "Grades:    " + gdfS + " to  " + gdtS + "\n";
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return null;
            }
        }
        catch ( Exception RSEx ) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx );
            myDialog = new showDialog(setupDial.getContentPane(),"Unable to retrieve the student records!", true );
        }
        // Reached only when something before the query throws, so myRS is still null here.
        return myRS;
    }

    /**
     * Turns each result row into one Vector of 30 strings in header order, with null values turned
     * into empty text and all values trimmed. It returns an empty Vector for a null or unreadable
     * result, and the rows converted so far if a later row fails.
     */
    Vector createList( ResultSet stusRS ) {
        Vector returnV = new Vector( 1, 1 );
        try {
            if (stusRS == null) return returnV;
            try {
                // A first() that throws means the result cannot be read, so the empty list is
                // returned.
                stusRS.first();
            }
            catch  ( Exception convertFirstEx ) {
                System.out.println("in 'createList', exception convertFirstEx is:  " + convertFirstEx );
                return returnV;
            }
            
            if (stusRS.first( )) {
                String schoolS = "", pnumS = "", ssnS = "", famNumS = "", lnameS = "";
                String fnameS = "", midnameS = "", othernameS = "", genderS = "", gradeS = "";
                String ethnicS = "", parentLS = "", parentFS = "", mailaddrS = "", mailcityS = "";
                String mailstateS = "", mailzip4S = "", mailzipS = "" ,hphoneS = "", hphone2S = "";
                String resaddrS = "", rescityS = "", reszipS = "", reszip4S = "", resstateS = "", bdateS = "";
                String freeS = "", homeroomS = "";
                Vector colsV = new Vector( 1, 1 );
                
                // do-while, because first() has already placed the cursor on the first row.
                do {
                    bdateS = stusRS.getString("stbirthdate");
                    if (bdateS == null) bdateS = "";
                    bdateS = bdateS.trim( );
                    schoolS = stusRS.getString("stschool");
                    if (schoolS == null) schoolS = "";
                    schoolS = schoolS.trim( );
                    pnumS = stusRS.getString("stsidno");
                    if (pnumS == null) pnumS = "";
                    pnumS = pnumS.trim( );
                    ssnS = stusRS.getString("stssn");
                    if (ssnS == null) ssnS = "";
                    ssnS = ssnS.trim( );
                    lnameS = stusRS.getString("stlname");
                    if (lnameS == null) lnameS = "";
                    lnameS = lnameS.trim( );
                    fnameS = stusRS.getString("stfname");
                    if (fnameS == null) fnameS = "";
                    fnameS = fnameS.trim( );
                    midnameS = stusRS.getString("stmidname");
                    if (midnameS == null) midnameS = "";
                    midnameS = midnameS.trim( );
                    othernameS = stusRS.getString("staliasfname");
                    if (othernameS == null) othernameS = "";
                    othernameS = othernameS.trim( );
                    genderS = stusRS.getString("stgender");
                    if (genderS == null) genderS = "";
                    genderS = genderS.trim( );
                    gradeS = stusRS.getString("stgrade");
                    if (gradeS == null) gradeS = "";
                    gradeS = gradeS.trim( );
                    ethnicS = stusRS.getString("stethnic");
                    if (ethnicS == null) ethnicS = "";
                    ethnicS = ethnicS.trim( );
                    parentLS = stusRS.getString("stglname");
                    if (parentLS == null) parentLS = "";
                    parentLS = parentLS.trim( );
                    parentFS = stusRS.getString("stgfname");
                    if (parentFS == null) parentFS = "";
                    parentFS = parentFS.trim( );
                    mailaddrS = stusRS.getString("staddress1");
                    if (mailaddrS == null) mailaddrS = "";
                    mailaddrS = mailaddrS.trim( );
                    mailcityS = stusRS.getString("stcity");
                    if (mailcityS == null) mailcityS = "";
                    mailcityS = mailcityS.trim( );
                    mailzipS = stusRS.getString("stzip");
                    if (mailzipS == null) mailzipS = "";
                    mailzipS = mailzipS.trim( );
                    mailzip4S = stusRS.getString("stzip4");
                    if (mailzip4S == null) mailzip4S = "";
                    mailzip4S = mailzip4S.trim( );
                    mailstateS = stusRS.getString("ststate");
                    if (mailstateS == null) mailstateS = "";
                    mailstateS = mailstateS.trim( );
                    hphoneS = stusRS.getString("sthphone");
                    if (hphoneS == null) hphoneS = "";
                    hphoneS = hphoneS.trim( );
                    hphone2S = stusRS.getString("sthphone1");
                    if (hphone2S == null) hphone2S = "";
                    hphone2S = hphone2S.trim( );
                    resaddrS = stusRS.getString("staddress1911");
                    if (resaddrS == null) resaddrS = "";
                    resaddrS = resaddrS.trim( );
                    rescityS = stusRS.getString("stcity911");
                    if (rescityS == null) rescityS = "";
                    rescityS = rescityS.trim( );
                    reszipS = stusRS.getString("stzip911");
                    if (reszipS == null) reszipS = "";
                    reszipS = reszipS.trim( );
                    reszip4S = stusRS.getString("stzip4911");
                    if (reszip4S == null) reszip4S = "";
                    reszip4S = reszip4S.trim( );
                    resstateS = stusRS.getString("ststate911");
                    if (resstateS == null) resstateS = "";
                    resstateS = resstateS.trim( );
                    // inLunch must already be set by getStus. It is looked up by the student's
                    // perm number.
                    freeS = inLunch.getCode(pnumS);
                    homeroomS = stusRS.getString("sthomeroom");
                    if (homeroomS == null) homeroomS = "";
                    homeroomS = homeroomS.trim( );
                    
                    // Drops the first two characters of a non-empty code. For example, "XYZ"
                    // becomes "Z", a two-character code becomes "", and a one-character code makes
                    // substring throw, giving "".
                    if(!freeS.equals("")) {
                        try {
                            freeS = freeS.substring(2,freeS.length());
                            if (freeS == null) freeS = null;
                            freeS = freeS.trim();
                        }
                        catch(Exception lunchConvEx) {
                            freeS = "";
                        }
                    }
                    
                        /*
                         *  one row per student, in the order of the table headers
                         */
                        colsV = new Vector( 1, 1 );
                        // Index 0, Status, is left blank. Index 4, family number, is also blank
                        // below.
                        colsV.addElement("");
                        colsV.addElement(schoolS);
                        colsV.addElement(pnumS);
                        colsV.addElement(ssnS);
                        colsV.addElement("");
                        colsV.addElement(lnameS);
                        colsV.addElement(fnameS);
                        colsV.addElement(midnameS);
                        colsV.addElement(othernameS);
                        colsV.addElement(genderS);
                        colsV.addElement(gradeS);
                        colsV.addElement(ethnicS);
                        // The guardian is written as "LAST FIRST". When both are blank the single
                        // space is trimmed away at export.
                        colsV.addElement(parentLS + " " + parentFS);
                        colsV.addElement(mailaddrS);
                        colsV.addElement(mailcityS);
                        colsV.addElement(mailzipS);
                        colsV.addElement(mailstateS );
                        // A non-empty first phone part gets a hyphen before the second part.
                        // Otherwise only the second part is used.
                        if (hphoneS.length() > 0 ) colsV.addElement(hphoneS + "-" + hphone2S );
                        else colsV.addElement(hphone2S);
                        // Indexes 18 and 19 stay blank. 20 is the free-meal code, 21 and 22 are
                        // blank, 23 is the homeroom and 24 is blank.
                        colsV.addElement("");
                        colsV.addElement("");
                        colsV.addElement(freeS);
                        colsV.addElement("");
                        colsV.addElement("");
                        colsV.addElement(homeroomS);
                        colsV.addElement("");
                        // exportTable expects this birth date as hyphen-separated parts when it
                        // removes the hyphens.
                        bdateS = MiscFunctions.parseDate( bdateS,9,"-" );
                        colsV.addElement(bdateS);
                        colsV.addElement(resaddrS);
                        colsV.addElement(rescityS);
                        // A 5-character zip and a 4-character extension give 5 + 1 + 4 = 10
                        // characters, exactly the export width. A blank extension leaves a
                        // trailing space, which export trims.
                        colsV.addElement(reszipS + " " + reszip4S);
                        colsV.addElement(resstateS);
                        returnV.addElement(colsV);
                } while( stusRS.next( ) );
            }
            return returnV;
        }
        catch ( Exception convertRSEx ) {
            System.out.println("in 'createList', exception convertRSEx is:  " + convertRSEx );
            myDialog = new showDialog(getContentPane(),"Unable to convert the student records,\nthe table will NOT be populated!",true );
        }
        return returnV;
    }
    
    /**
     * Loads the distinct sponsor school numbers for the user's district, sorted, into sites.
     */
    void fillSites () {
        //Queries the sponsor sites into the sites vector
        //so that all schools are placed in the drop down menus
     try {
        String site = "";
        sites = new Vector( 1, 1 );

        String selectSite = "SELECT DISTINCT spschool FROM sponsor where spdistrict = '" + master.getSA().getDistrict() + "' order by spschool";
        // For district "900" every sponsor school is listed, without the district filter.
        if (master.getSA().getDistrict().equals("900")) selectSite = "SELECT DISTINCT spschool FROM sponsor order by spschool";

        Query(selectSite);   
        try {     
            // With no rows, the do-while body still runs once. getValue returns "" after the
            // SQLException it swallows, so a single empty entry is added.
            CentralQuery.first(); 
            do {
                site = getValue("spschool");
                sites.addElement( site );
            }
            while ( CentralQuery.next() );
        }
        catch (SQLException ssqle) {
            System.out.println("in 'fillSites', SQLException ssqle is:  " + ssqle );
            System.out.println("Problem getting school numbers from sponsor file" );
        }
        try  {
            // Closed here because CentralQuery is reused by the next lookup.
            CentralQuery.close();
        }
        catch (SQLException sqle) {}
        }
        catch ( Exception fillAllEx ) {
            System.out.println("exception fillAllEx is:  " + fillAllEx );
            System.out.println("unable to get sponsor site records" );
            myDialog = new showDialog( getContentPane(),"Unable to get sponsor site numbers",true );
        }
    }       

    /**
     * For district "900", loads every distinct sponsor district, in the order the database returns
     * them. Any other district yields a one-item list holding that district.
     */
    private void fillDistricts () {
        //Queries the sponsor districts into the districts vector
        //so that all districts are placed in the drop down menus
        if (master.getSA().getDistrict().equals("900")) {
            try {
                String district = "";
                districts = new Vector( 1, 1 );
                String selectHm = "SELECT DISTINCT spdistrict FROM sponsor";
                Query(selectHm);
                try {
                    CentralQuery.first(); 
                    do  {
                        district = getValue("spdistrict");
                        districts.addElement( district );
                    }
                    while ( CentralQuery.next() );
                }
                catch (SQLException dsqle) {
                    System.out.println("in 'fillDistricts', SQLException dsqle is:  " + dsqle );
                    System.out.println("Problem getting district number from sponsor file" );
                }
                try  {
                    CentralQuery.close();
                }
                catch (SQLException sqle)   {}
            }
            catch ( Exception fillAllDistEx ) {
                System.out.println("exception fillAllDistEx is:  " + fillAllDistEx );
                System.out.println("unable to get district" );
                myDialog = new showDialog( getContentPane(),"Unable to get your district number",true );
            }
        }
        else {
            districts = new Vector( 1, 1 );
            // Only the user's own district can be chosen.
            districts.addElement(master.getSA().getDistrict());
        }
    }

    /**
     * Reads a column of the current CentralQuery row, trimmed. It returns "" when the value is
     * null or the read fails.
     */
    private String getValue(String Field) {
        //Gets the current field value
        String temp = "";
        try {
            try {
                temp = (CentralQuery).getString(Field).trim();
            }
            catch (NullPointerException npe) {}
        }
        catch (SQLException SQLExcept) {}
        return temp;
    }

    /**
     * Runs the query into CentralQuery. On an SQLException it prints every exception in the chain
     * and leaves CentralQuery as it was.
     */
    void Query(String Query) {
        //Method to query the existing database and store 
        //all fields that match the criteria
        try {
            CentralQuery = dlink.executeQuery(Query, false);
        }
        catch (SQLException e) {
            for ( SQLException ex = e; ex != null; ex = ex.getNextException() ) {
                String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage( );
                System.out.println( message3 );
            }
        }     
    }

    /**
     * Shows one row of empty strings, one per header, so the table keeps its columns when there is
     * no data.
     */
    void createBlankTable( ) {
        try {
            Vector colsV = new Vector( 1, 1 );
            Vector blankTableV = new Vector(1,1);
            colsV = new Vector(1,1);
            for (int y = 0; y < myTblHeadersV.size(); y++ ) colsV.addElement("");
            blankTableV.addElement( colsV );
            createScreensTable( blankTableV );
        }
        catch ( Exception clearScnEx ) {
            System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx );
        }
    }

    /**
     * Replaces the table, model, sorter and scroll pane with new ones built from the given rows,
     * each row a Vector in header order. Errors are only printed.
     */
    void createScreensTable( Vector tablesInfoV ) {

        try {
            try {
                // Removes the old scroll pane. If it is not there, the exception is ignored.
                myTablePanel.remove( myTblScroll );
            }
            catch ( Exception scrollRmEx ) {}
            myTable.removeAll( );
            myTablePanel.revalidate();
            myTablePanel.repaint();

            myTblModel = new stuFsasimTableModel(tablesInfoV, myTblHeadersV );
            tableSorter = new TableSorter(myTblModel);

            myTable = new JTable(tableSorter);
            // With reordering off, each view column keeps its model index, so the fixed column
            // numbers in the export and print code stay correct.
            myTable.getTableHeader().setReorderingAllowed(false);
            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(myTable);
            myTable.getColumnModel();
            myTable.getSelectionModel();
            
            // With auto resize off, the columns keep their widths and the horizontal scroll bar
            // appears when needed.
            myTable.setAutoResizeMode( myTable.AUTO_RESIZE_OFF );
            myTblScroll = new JScrollPane( myTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            myTable.setPreferredScrollableViewportSize( new Dimension( 750, 400 ) );
            myTablePanel.add( myTblScroll );
            myTablePanel.revalidate();
            myTablePanel.repaint();
        }
        catch ( Exception allEx ) {
            System.out.println("in 'createScreensTable', exception allEx is: " + allEx );
        }
    }

    /**
     * Returns the fixed version text shown in the window title.
     */
    String getVersion() {
        return "v08.08.2014 JQD";
    }

    /**
     * This method and the listener methods below satisfy the implemented interfaces and do
     * nothing.
     */
    public void tableChanged( TableModelEvent e ) {
    }
    public void valueChanged( ListSelectionEvent e ) {
    }
    public void columnSelectionChanged( ListSelectionEvent e ) {
    }
    public void columnMoved( TableColumnModelEvent e ) {
    }
    public void columnRemoved( TableColumnModelEvent e ) {
    }
    public void columnMarginChanged( ChangeEvent e ) {
    }
    public void columnAdded( TableColumnModelEvent e ) {
    }
  
}
