package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ModelPrinter;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;

//{CODE} ********************** Class Definition ************************************************
//{CODE}

public class stLaGearup
    extends JFrame
    implements TableColumnModelListener, TableModelListener, MouseListener, Runnable
{

    String dateTo;
    String dateFrom;
    String gradeTO;
    String gradeFROM;
    String userDistS;
    String userYearS;
    int setupdialyposI;
    int setupdialheightI;
    private DataLink dlink;
    JDialog setupDial;
    JDialog setupDial2;
    showDialog myDialog;
    String listName;
    String datatype;
    Color yellowColor;
    // start thread variables
    Thread myThread;
    JDialog processDialog;
    JPanel processPanel;
    JPanel processPanel2;
    JProgressBar pbar;
    JLabel processLabel;
    JTable myTable;
    boolean criticalErrorBool;
    Container thisPane;
    String[] fallheaders;
    Vector fallprtwidthsV; // the column widths for printing
    Vector fallprtTruncWidthsV; // the truncating values for the columns for printing
    String[] springheaders;
    Vector springprtwidthsV; // the column widths for printing
    Vector springprtTruncWidthsV; // the truncating values for the columns for printing
    String[] summerheaders;
    Vector summerprtwidthsV; // the column widths for printing
    Vector summerprtTruncWidthsV; // the truncating values for the columns for printing


//{CODE} ********************************** Instructions ****************************************
//{CODE}

void instruction() throws IOException
{
    try
    {
        setupDial2 = new JDialog(this, "Instructions Box",
                                 false);
        setupDial2.setBackground(Color.red);
        Container tempCon = setupDial2.getContentPane();
        tempCon.setBackground(Color.red);

        // The grid has 29 rows, matching the 29 labels added below; rules16, 18, 20, 28, 29 and 30
        // are not added.
        JPanel panel9 = new JPanel(new GridLayout(29, 1));
        panel9.setBackground(Color.red);

        JLabel rules1 = new JLabel(
            "  THIS PROGRAM CREATES A COMMA DELIMITED FILE FOR LaGearUp:");
        JLabel rules2 = new JLabel("");
        JLabel rules3 = new JLabel(
            "    YOU SHOULD VERIFY YOUR SCHEDULE TYPE AND GPA TYPE");
        JLabel rules4 = new JLabel(
            "    IN THE SPONSOR FILE PRIOR TO RUNNING THIS PROGRAM");
        JLabel rules5 = new JLabel(
            "    SO THE CORRECT NUMBER OF SEMESTERS, AND GPA TYPE");
        JLabel rules6 = new JLabel(
            "    IS USED TO GET COURSES, AND GPA INFORMATION.");
        JLabel rules7 = new JLabel(
            "    CONTACT YOUR SIS COORDINATOR IF YOU NEED HELP.");
        JLabel rules8 = new JLabel("");

        JLabel rules9 = new JLabel(
            "  1. FOR FALL DATA COLLECTION THE FILE CONTAINS:");
        JLabel rules10 = new JLabel(
            "     STUDENT NAME ,GRADE, SSN, ETHNICITY, GENDER,");
        JLabel rules11 = new JLabel(
            "     PARENT NAME, ADDRESS, AND PHONE NUMBER.");
        JLabel rules12 = new JLabel(
            "  THIS IS DONE USUALLY AT END OF FALL SEMESTER.");
        JLabel rules13 = new JLabel("");

        JLabel rules14 = new JLabel(
            "  2. FOR SPRING DATA COLLECTION THE FILE CONTAINS: ");
        JLabel rules15 = new JLabel(
            "     STUDENT NAME, GRADE, SSN, ETHNICITY, GENDER,");
        JLabel rules16 = new JLabel(
            "     FREE/REDUCED LUNCH CODE, COURSES ENROLLED");
        JLabel rules17 = new JLabel(
            "     FIRST SEMESTER, NUMBER OF UNEXCUSED ABSENCES");
        JLabel rules18 = new JLabel(
            "     FIRST SEMESTER, ISS FIRST SEMESTER, OSS FIRST");
        JLabel rules19 = new JLabel(
            "     FIRST SEMESTER, EXPULSIONS FIRST SEMESTER,");
        JLabel rules20 = new JLabel(
            "     GPA FIRST SEMESTER, STUDENT WITHDRAWALS FIRST");
        JLabel rules21 = new JLabel(
            "     SEMESTER (LEAVE DATE).");
        JLabel rules22 = new JLabel(
            "  THIS IS DONE USUALLY IN END OF JAN. OR EARLY FEB.");
        JLabel rules23 = new JLabel("");

        JLabel rules24 = new JLabel(
            "  3. FOR SUMMER DATA COLLECTION THE FILE CONTAINS:");
        JLabel rules25 = new JLabel(
            "     STUDENT NAME, GRADE, SSN, ETHNICITY, GENDER,");
        JLabel rules26 = new JLabel(
            "     FREE/REDUCED LUNCH CODE, COURSES ENROLLED FOR");
        JLabel rules27 = new JLabel(
            "     YEAR, NUMBER OF UNEXCUSED ABSENCES FOR YEAR,");
        JLabel rules28 = new JLabel(
            "     ISS FOR YEAR, OSS FOR YEAR, EXPULSIONS FOR");
        JLabel rules29 = new JLabel(
            "     YEAR, CUMMULATIVE GPA, STUDENT WITHDRAWALS");
        JLabel rules30 = new JLabel(
            "     FOR YEAR (LEAVE DATE).");
        JLabel rules31 = new JLabel(
            "  THIS IS DONE USUALLY IN END OF AUGUST.");
        JLabel rules32 = new JLabel("");

        JLabel rules33 = new JLabel(
            "  OSS:  OUT OF SCHOOL SUSPENSIONS");
        JLabel rules34 = new JLabel(
            "  ISS:  IN SCHOOL SUSPENSIONS");
        JLabel rules35 = new JLabel(
            "  STUDENT WITHDRAWALS:  'WD' COL. CONTAINS A 'Y'.");

        // color the message lines so they stand out to the user
        rules1.setForeground(yellowColor);
        rules2.setForeground(yellowColor);
        rules3.setForeground(yellowColor);
        rules4.setForeground(yellowColor);
        rules5.setForeground(yellowColor);
        rules6.setForeground(yellowColor);
        rules7.setForeground(yellowColor);
        rules8.setForeground(yellowColor);
        rules9.setForeground(yellowColor);
        rules10.setForeground(yellowColor);

        rules11.setForeground(yellowColor);
        rules12.setForeground(yellowColor);
        rules13.setForeground(yellowColor);
        rules14.setForeground(yellowColor);
        rules15.setForeground(yellowColor);

        rules17.setForeground(yellowColor);
        rules19.setForeground(yellowColor);

        rules21.setForeground(yellowColor);
        rules22.setForeground(yellowColor);
        rules23.setForeground(yellowColor);
        rules24.setForeground(yellowColor);
        rules25.setForeground(yellowColor);

        rules26.setForeground(yellowColor);
        rules27.setForeground(yellowColor);
        rules31.setForeground(yellowColor);

        rules32.setForeground(yellowColor);

        rules33.setForeground(yellowColor);
        rules34.setForeground(yellowColor);
        rules35.setForeground(yellowColor);

        panel9.add(rules1);
        panel9.add(rules2);
        panel9.add(rules3);
        panel9.add(rules4);
        panel9.add(rules5);
        panel9.add(rules6);
        panel9.add(rules7);
        panel9.add(rules8);
        panel9.add(rules9);
        panel9.add(rules10);

        panel9.add(rules11);
        panel9.add(rules12);
        panel9.add(rules13);
        panel9.add(rules14);
        panel9.add(rules15);
        panel9.add(rules17);
        panel9.add(rules19);
        panel9.add(rules21);
        panel9.add(rules22);
        panel9.add(rules23);
        panel9.add(rules24);
        panel9.add(rules25);
        panel9.add(rules26);
        panel9.add(rules27);
        panel9.add(rules31);
        panel9.add(rules32);
        panel9.add(rules33);
        panel9.add(rules34);
        panel9.add(rules35);

        JScrollPane SetupInstructScroll = new JScrollPane(panel9);
        tempCon.add(SetupInstructScroll, BorderLayout.CENTER);

        // The instructions box is placed so its bottom edge lines up with the bottom of the setup
        // dialog, but it never goes higher than y = 40. For example, ypos 100 with height 300
        // gives -120, which becomes 40.
        int infoyposI = setupdialyposI + setupdialheightI - 520;
        if (infoyposI < 40)
        {
            infoyposI = 40;
        }
        setupDial2.setBounds(10, infoyposI, 415, 520);
        setupDial2.show();
    }
    catch (Exception setupEx)
    {
        System.out.println("in 'instructionDialog', exception is:  " +
                           setupEx);
        System.out.println("Unable to show theInstructions dialog screen");
        myDialog = new showDialog(getContentPane(),
                                  "Unable to show the instructions screen. \n 23Error: " + setupEx,
                                  true);

    }
}


//{CODE} ********************* minor methods *********************************************
//{CODE}

ResultSet getStus(String query)
{
    // Returns null when the query fails or finds no rows, so callers must check for null before
    // using the result.
    ResultSet myRS = null;
    try
    {
        try
        {
            myRS = dlink.executeQuery(query, false);
        }
        catch (Exception rsEx)
        {
            System.out.println("Error in 'getStus', rsEx is: " +
                               rsEx);
            System.out.println("queryS is: " + query);
            return null;
        }
        // we have a result set, so return it
        if (myRS.first())
        {
            return myRS;
        }
        else
        {
            String msg = "No records were found !";
            System.out.println("queryS is: " + query);
            return null;
        }
    }
    catch (Exception RSEx)
    {
        System.out.println("Error in 'getStus', exception RSEx is:  " +
                           RSEx);
        System.out.println("queryS is: " + query);
        // Requires setupDial to exist; if it is null, this error path throws a
        // NullPointerException that is not caught here.
        myDialog = new showDialog(setupDial.getContentPane(),
                                  "Unable to complete query. \n 27Error: " + RSEx, true);
        return myRS;
    }
}


String getVersion()
{
    String verS = "v07.08.2014 BES";
    return verS;
}


/**
 * Builds a combo box from the manualReader list for the given code, with one blank entry placed
 * first and selected, so the box starts with no choice made.
 */
private JComboBox ComboLoader(String code)
{
    JComboBox tempBox = new JComboBox();
    manualReader boxLoader = new manualReader();
    tempBox = boxLoader.getBox(code);
    boxLoader = null;
    // Any blank entry from the source is removed first so the box never ends up with two blanks.
    tempBox.removeItem("");
    tempBox.insertItemAt("", 0);
    tempBox.setSelectedItem("");
    return tempBox;
}


//{CODE} ******************* Action Methods *****************************************
//{CODE}

public void columnSelectionChanged(ListSelectionEvent e)
{}


public void columnMoved(TableColumnModelEvent e)
{}


public void columnRemoved(TableColumnModelEvent e)
{}


public void columnMarginChanged(ChangeEvent e)
{}


public void columnAdded(TableColumnModelEvent e)
{}


public void tableChanged(TableModelEvent e)
{}


public void mouseClicked(MouseEvent me)
{}


public void mouseReleased(MouseEvent me)
{}


public void mousePressed(MouseEvent me)
{}


public void mouseExited(MouseEvent me)
{}


public void mouseEntered(MouseEvent me)
{}


//{CODE} ******************************* PRINT **************************************************************
//{CODE}

void printscreen()
{
    DisplayMessage dm = new DisplayMessage(
        "Preparing the document for printing, please wait...");
    try
    {
        try
        {
            Vector prtpreTruncWidthsV = new Vector(1, 1);
            Vector prtprewidthsV = new Vector(1, 1);
            Vector prtheadersV = new Vector(1, 1);
            // datatype must be FALL, SPRING or SUMMER. Any other value leaves empty width vectors
            // and no headers, and the first elementAt call below throws.
            if (datatype.equals("FALL"))
            {
                prtpreTruncWidthsV = fallprtTruncWidthsV;
                prtprewidthsV = fallprtwidthsV;
                for (int i = 0; i < fallheaders.length; i++)
                {
                    prtheadersV.addElement(fallheaders[i]);
                }
            }
            else if (datatype.equals("SPRING"))
            {
                prtpreTruncWidthsV = springprtTruncWidthsV;
                prtprewidthsV = springprtwidthsV;
                for (int i = 0; i < springheaders.length; i++)
                {
                    prtheadersV.addElement(springheaders[i]);
                }
            }
            else if (datatype.equals("SUMMER"))
            {
                prtpreTruncWidthsV = summerprtTruncWidthsV;
                prtprewidthsV = summerprtwidthsV;
                // Each season's truncation-width and print-width vectors are indexed by column
                // position, so they must have at least as many entries as the table model has
                // columns, or elementAt throws and the whole print is abandoned.
                for (int i = 0; i < summerheaders.length; i++)
                {
                    prtheadersV.addElement(summerheaders[i]);
                }
            }

            Vector prtV = new Vector(1, 1);
            Vector colsV = new Vector(1, 1);
            String vS;
            for (int rowI = 0; rowI < myTable.getModel().getRowCount();
                             rowI++)
            { // loop through all rows
                for (int colI = 0;
                                 colI < myTable.getModel().getColumnCount();
                                 colI++)
                { // loop through the columns
                    // A null cell throws here before the null check below can run; any such
                    // exception aborts the whole print and ends in the printer-driver error
                    // dialog.
                    vS = myTable.getModel().getValueAt(rowI, colI).
                        toString();
                    if (vS == null)
                    {
                        vS = "";
                    }
                    vS = vS.trim();
                    String pwidthS = (prtpreTruncWidthsV.elementAt(colI)).
                        toString();
                    if (pwidthS == null)
                    {
                        pwidthS = "";
                    }
                    pwidthS = pwidthS.trim();
                    // The truncation width must be an integer string; a blank or non-numeric entry
                    // throws NumberFormatException and aborts the print.
                    int pwI = Integer.parseInt(pwidthS);
                    // Zero or negative widths fall back to 4, so such columns keep at most 3
                    // characters.
                    if (pwI < 1)
                    {
                        pwI = 4;
                    }
                    // Values are cut to one less than the truncation width, e.g. width 10 keeps at
                    // most 9 characters, which leaves a gap between printed columns.
                    if (vS.length() > (pwI - 1))
                    {
                        try
                        {
                            vS = vS.substring(0, pwI - 1);
                        }
                        catch (Exception trunprtval)
                        {
                            trunprtval.printStackTrace();
                            System.out.println(
                                "exception 'trunprtval' is:  " +
                                trunprtval.toString());
                        }
                    }
                    vS = vS.trim();
                    colsV.addElement(vS);
                }
                // Each row gets its own column vector; the new vector created after adding keeps
                // rows from sharing one list.
                prtV.addElement(colsV);
                colsV = new Vector(1, 1);
            }
            colsV = null; // set this guy null to release resources

            // put the prtV into the table from columns vector
            JTable prtTable = new JTable(prtV, prtheadersV);

            try
            {
                // set the print widths of the columns
                for (int hI = 0; hI < prtprewidthsV.size(); hI++)
                {
                    prtTable.getColumnModel().getColumn(hI).
                        setWidth(Integer.parseInt(prtprewidthsV.elementAt(hI).
                        toString()));
                }
            }
            catch (Exception setws)
            {
                setws.printStackTrace();
            }

            int prtmodeI = ModelPrinter.LANDSCAPE;

            // An empty model still builds a table, so the row count is what decides whether there
            // is anything to print.
            if ( (prtTable == null) || (prtTable.getModel().getRowCount() < 1)
                )
            {

                try {dm.setVisible(false); dm = null;} catch (Exception closedm) {}
                myDialog = new showDialog(getContentPane(),
                                          "No records were found to print.\n\n",
                                          true);
            }
            else
            { // we have a table to print
                String headerS = "LaGearup Data For " + datatype;
                String subheaderS = "Year:  " + userYearS +
                    "  Dist:  " + userDistS;
                String left1S = "";
                String left2S = "";
                String left3S = "";
                String right1S = "";
                String right2S = "";

                String footleft1S = "Dates:  " + dateFrom + " to " +
                    dateTo;
                String footleft2S = "Grades:  " + gradeFROM + " to " +
                    gradeTO;
                String footright1S = "";

                int dyposI = 7;
                new miscPrintJasperReport(prtTable,
                                        1,
                                        headerS,
                                        subheaderS,
                                        left1S,
                                        left2S,
                                        left3S,
                                        right1S,
                                        right2S,
                                        footleft1S,
                                        footleft2S,
                                        footright1S,
                                        dyposI,
                                        7);
            }
        }
        catch (Exception prtmainrpterr)
        { // problem with printer driver
            try {dm.setVisible(false); dm = null;} catch (Exception closedm) {}
            System.out.println("in method 'printscreen()', exception prtmainrpterr is:  " +
                               prtmainrpterr.toString());
            prtmainrpterr.printStackTrace();
            myDialog = new showDialog(getContentPane(),
                                      "Problem with the printer driver in JPAMS.\n\nERROR:\n\n" +
                                      prtmainrpterr.toString(),
                                      true);
        }
    }
    catch (Exception printactionerr)
    { // problem with printer dialog
        try {dm.setVisible(false); dm = null;} catch (Exception closedm) {}
        System.out.println("in method 'printscreen()', exception printactionerr is:  " +
                           printactionerr.toString());
        printactionerr.printStackTrace();
        myDialog = new showDialog(getContentPane(),
                                  "Problem printing the results.\n\nERROR:\n\n" +
                                  printactionerr.toString(),
                                  true);
    }
    // The wait message is hidden on every path; the earlier closes set dm to null, so a repeat
    // here is caught and ignored.
    try {dm.setVisible(false); dm = null;} catch (Exception closedm) {}
}


//{CODE} **************************** Thread methods ******************************************
//{CODE}

void startprocessing()
{
    try
    {
        // Dropping the reference does not stop a thread that is still running; it keeps running
        // until run() returns, and run() clears myThread itself.
        if (myThread != null)
        { // drop the reference to the old thread
            try
            {
                myThread = null;
            }
            catch (Exception stopoldthreadex)
            {}

        }
        myThread = new Thread(this); // create new thread
        myThread.start();
    }
    catch (Exception threadStartEx)
    {
        System.out.println("in 'start()', exception threadStartEx is:  " +
                           threadStartEx.toString());
    }
}


void stopselection()
{
    try
    {
        System.out.println("");
        System.out.println("INSIDE OF stopselection, KILLING THE THREAD");
        System.out.println("");
        // Clearing the flag here lets a later start begin without a critical error left over from
        // the previous one.
        criticalErrorBool = false;
        closeprogobjects();
        // run() checks myThread after codeList(), so clearing it here, for example when the
        // progress dialog is closed, makes run() skip creating the file.
        myThread = null;
    }
    catch (Exception threadStopEx)
    {
        System.out.println("in 'stopselection()', exception threadStopEx is:  " +
                           threadStopEx.toString());
        myThread = null;
    }
}


/**
 * Each component is checked for null before it is hidden and cleared, so this may be called more
 * than once; run() calls stopselection twice when it is stopped early.
 */
void closeprogobjects()
{
    try
    {
        if (processDialog != null)
        {
            processDialog.setVisible(false);
            processDialog.dispose();
            processDialog = null;
        }
        if (processPanel != null)
        {
            processPanel.setVisible(false);
            processPanel = null;
        }
        if (processPanel2 != null)
        {
            processPanel2.setVisible(false);
            processPanel2 = null;
        }
        if (pbar != null)
        {
            pbar.setVisible(false);
            pbar = null;
        }

        if (processLabel != null)
        {
            processLabel.setVisible(false);
            processLabel = null;
        }
    }
    catch (Exception closeprog)
    {
        System.out.println("exception closeprog is:  " +
                           closeprog.toString());
    }
}


private void showProcessingMsg(String intitleS)
{
    try
    {
        processDialog = new JDialog(this, intitleS, false);
        // Closing the progress window is treated as a request to stop the selection.
        processDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
                stopselection();
            }
        });
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        // The size and centred location set here are replaced by the setBounds call below, so the
        // dialog always opens at 200,300 with size 400x100.
        processDialog.setSize(300, 100);
        Dimension frmSize = getSize();
        processDialog.setLocation( (frmSize.width - 300) / 2,
                                 (frmSize.height - 100) / 2);

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));
        pbar = new JProgressBar();
        pbar.setMinimum(0);
        // The bar runs from 0 to 500, so whatever updates it must use values in that range.
        pbar.setMaximum(500);
        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        processLabel.setHorizontalAlignment(SwingConstants.CENTER);

        processPanel2.add(processLabel);
        processPanel.add(processPanel2);
        processPanel.add(pbar);

        mainPanel.add(processPanel, BorderLayout.CENTER);
        processDialog.setResizable(false);
        processDialog.setBounds(200, 300, 400, 100);
        // Closing the main frame does nothing once processing has started; nothing shown here sets
        // the close operation back.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.show();
    }
    catch (Exception procmsgerr)
    {
        System.out.println("in method showProcessingMsg, exception 'procmsgerr' is:  " +
                           procmsgerr.toString());
    }
}


/**
 * Runs on the worker thread started by startprocessing. The file is created only when codeList()
 * finishes without a critical error and without being stopped.
 */
public void run()
{
    try
    {
        codeList();
        // A critical error found by codeList() is handled the same way as a stop by the user.
        if (criticalErrorBool)
        {
            myThread = null;
        }
        if (myThread == null)
        {
            stopselection();

            myDialog = new showDialog(thisPane,
                                      "The process has been stopped prior to creating the LaGearup file !",
                                      true);
            return;
        }
        // The LaGearup file is written from the table filled by codeList(), using the current list
        // name and season.
        new stcreateLaGearupFile(myTable, listName, datatype);
    }
    catch (Exception selandprocex)
    {
        System.out.println("exception selandprocex is:  " +
                           selandprocex.toString());
        myDialog = new showDialog(thisPane,
                                  "Problem processing.\n\nERROR:\n\n" +
                                  selandprocex.toString(),
                                  true);
    }
    // Called on both the success and error paths so the progress dialog is always closed.
    stopselection();
}

}//class
