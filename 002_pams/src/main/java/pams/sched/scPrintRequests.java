/*
 * Prints per-student school forms, a demographic verification sheet and a course request form, for
 * a range of students chosen in a modal setup dialog. The constructor lays out the dialog with
 * from/to student combo boxes and form-type checkboxes, then blocks until the dialog closes. There
 * are two print paths. FullPrintJob loads each student into myRS6 and runs a one-page Printable
 * job per form, and drawShapes paints whichever sheet printCounter selects. nonGraphPrintJob
 * builds the course table once as text, and PrintSelectedStudents composes monospaced sheets from
 * myRSLoad and passes them to PrintPrep2. Both paths load school details into CentralQuery first
 * and read student numbers from SocialsC at the indices chosen in the two student combo boxes.
 */
package pams.sched;

import PamsCoreLib.sched.scPrintNewYearsProgLogic;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.PrintPrep2;
import pams.misc.SysFile;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

/**
 * A Swing panel that acts in three roles. As a Runnable, run opens the copies setup dialog. As a
 * Printable, each job it drives yields one page drawn by drawShapes. As an ActionListener, a
 * button click shows the system print dialog before printing.
 */
public class scPrintRequests extends JPanel implements Runnable, Printable, ActionListener
{   //constructor builds a dialog for printing request forms
    //for a range of selected students

scPrintNewYearsProgLogic nlogic = null;
/**
 * Supplied by the caller. The text demographic sheet uses it as its page header, and the text
 * course form uses everything after its first 80 characters as its title, so it must be at least
 * 80 characters long for the course form.
 */
private String Header = "";
private String studentGrade = "";

JDialog requestDial = new JDialog();
/**
 * Course table supplied by the caller. Columns 0 and 1 are read one row per printed line, while
 * column 2 is read two rows per line through a separate row counter, so that column can hold twice
 * as many entries.
 */
private JTable selTable = new JTable();
/**
 * The caller's comment area is kept by reference and read at print time. Edits made before
 * printing therefore appear on every course form in the run.
 */
private JTextArea Comment = new JTextArea();

private boolean finished = true;
/**
 * First selTable row that the graphic table drawing starts from. FullPrintJob resets it to 0
 * before each course page, so every student's form shows the table from the top.
 */
int CoveredRow = 0;
private boolean finishedTable = false;
/**
 * Set by the graphic getTableMessage to the y just below the last table line plus a 20-point gap,
 * and read back by drawShapes to place the comment and signature lines.
 */
private int currentY = 0;
/**
 * Text form of the course table. nonGraphPrintJob builds it once per run, and it is then reused
 * unchanged on every student's text course form.
 */
private String tableString = "";
private PrintPrep2 printPreps2;
private boolean startedTable = false;
BorderLayout borderLayout1 = new BorderLayout();
private Color panelbg = new Color(102, 153, 153);
private Color screenColor;

    /**
     * The school year, district and school number become the keys for every sponsor and student
     * query. stuV fills both student combo boxes and socialsV fills SocialsC, and the print loops
     * assume the two vectors line up index by index. The table and comment area are kept by
     * reference rather than copied.
     */
    public scPrintRequests(Frame frame, String title, boolean modal, String schoolNumber, String SessionYear, String GradeS, String HeaderS, JTextArea CommentArea, String distS, Vector stuV, Vector socialsV, JTable thisTable)
    {
        super();

        try
        {   
            // If building the logic helper throws, the trace is printed and nlogic stays null.
            // Each later call through it then fails inside its own try and yields an empty value.
            nlogic = new scPrintNewYearsProgLogic(master.getConnection());    
        }catch(Exception setlog)
        {
            setlog.printStackTrace();
        }    

        // The dialog is modal, with the title followed by getVersion(). Because it is modal, the
        // setVisible(true) call at the end of the constructor does not return until the user
        // closes the dialog.
        requestDial = new JDialog(frame, title + " " + getVersion(), true);

        // These are the caller's own table and comment area, not copies, so printing always
        // reflects their contents at the moment a form is drawn.
        selTable = thisTable;
        Comment = CommentArea;

        schoolDistrictS = distS;
        schoolYearS = SessionYear;
        schoolNumberS = schoolNumber;
        Header = HeaderS;
        
        // Keeps only the first two characters of a grade string longer than two. For example, "10
        // GRADE" gives "10", while "09" (length 2) gives an empty grade.
        if (GradeS.length() > 2)
            studentGrade = GradeS.substring(0,2);
        else
            studentGrade = "";

        // The Cancel and Print buttons hand this panel to their listener objects, which act on the
        // dialog and start printing.
        PAMSButton PrintCancelButton = new PAMSButton("  Cancel  ");
        PrintCancelButton.addActionListener(new ScPrintRequestsPrintCancelListener(this));
        PAMSButton PrintButton  = new PAMSButton("  Print  ");
        PrintButton.addActionListener(new ScPrintRequestsPrintListener(this));
        Object Blank = "";

        // The center panel uses absolute positioning, so every component placed on it needs the
        // explicit setBounds call that follows, or it will not appear.
        SetupCenterPanel.setLayout(null);
        SetupCenterPanel.setBackground(panelbg);

        JPanel HeaderPanel = new JPanel();
	HeaderPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        HeaderArea.setBackground(panelbg);
	HeaderPanel.add(HeaderArea);

        // The two student boxes share the same vector and differ only in which entry is selected.
        // SocialsC holds the student numbers at the matching indices, and the print loops look
        // them up by the selected index.
        StudentsC = new PAMSComboBox(stuV);
        StudentsC2 = new PAMSComboBox(stuV);
        SocialsC = new PAMSComboBox(socialsV);

        StudentsC.setFont(new Font("Times", Font.PLAIN, 10));
	StudentsC2.setFont(new Font("Times", Font.PLAIN, 10));
        StudentsC.setBackground(lightGreenColor);
        StudentsC2.setBackground(lightGreenColor);

        try
        {
            try
            {  
                // Defaults the range to the whole list, from index 1 to the last entry. With five
                // entries, the "from" box selects index 1 and the "to" box selects index 4. With
                // one entry, the "from" box keeps its own default. Any NullPointerException or
                // out-of-range index raised here is swallowed, leaving the boxes as they were.
                if (1 < StudentsC.getItemCount()) StudentsC.setSelectedIndex(1);
                if (StudentsC2.getItemCount() - 1 > - 1) StudentsC2.setSelectedIndex(StudentsC2.getItemCount() - 1);
            }
            catch(NullPointerException npe)
            {

            }
        }
        catch(ArrayIndexOutOfBoundsException aioobe)
        {

        }

        // Selection changes in either student box go to dedicated listener objects that receive
        // this panel.
        StudentsC.addActionListener(new ScPrintRequestsStudentsListener(this));

	StudentsC2.addActionListener(new ScPrintRequestsStudents2Listener(this));

	StudentNameLabel.setBounds(10, 25, 145, 17);
        StudentsC.setBounds(160, 25, 250, 19);
        SetupCenterPanel.add(StudentNameLabel);
        SetupCenterPanel.add(StudSocialLabel);
        SetupCenterPanel.add(StudentsC);

	StudentNameLabel2.setBounds(10, 45, 90, 17);
        StudentsC2.setBounds(160, 45, 250, 19);
        SetupCenterPanel.add(StudentNameLabel2);
        SetupCenterPanel.add(StudSocialLabel2);
	SetupCenterPanel.add(StudentsC2);

        //form type options
        PAMSLabel formTypeLabel = new PAMSLabel("FORM TYPE:", "Form Type To Print: Demographic Only, Selection Only, Or Both", true, false);
												      
        // The form-type label and the four checkboxes are stacked 20 points apart in one column on
        // the absolutely positioned panel.
        formTypeLabel.setBounds(10, 80, 150, 17);
        DemographicCB.setBounds(20, 100, 350, 17);
        CourseSelCB.setBounds(20, 120, 350, 17);
        // The course selection sheet is the pre-checked form type. The print code itself reads the
        // public flags demographic, courseSelection and printSocials rather than these checkboxes.
        CourseSelCB.setSelected(true);
        printSocialCB.setBounds(20, 140, 400, 17);
        graphicsCB.setBounds(20, 160, 400, 17);
        
        SetupCenterPanel.add(formTypeLabel);
        SetupCenterPanel.add(DemographicCB);
        SetupCenterPanel.add(CourseSelCB);
        SetupCenterPanel.add(printSocialCB);
        SetupCenterPanel.add(graphicsCB);

        // The center panel holds the options and the bottom panel holds the button row, with blank
        // labels on each side spacing the two buttons within the six-cell grid.
        SetupPanel.add(SetupBlankPanelBottom, "South");
        SetupPanel.add(SetupCenterPanel, "Center");
        SetupButtonPanel.setBackground(panelbg);
        SetupButtonPanel.add(SetupMidOptionL1);
        SetupButtonPanel.add(PrintCancelButton);
        SetupButtonPanel.add(SetupBlankLabel14);
	SetupButtonPanel.add(PrintButton);
        SetupButtonPanel.add(SetupMidOptionL2);
        SetupBlankPanelBottom.add(SetupButtonPanel);
        SetupBlankPanelBottom.setBackground(panelbg);

        // A 1x1 grid makes the setup panel fill the whole dialog content area at the fixed 545x270
        // size set next.
        Container tempCon = requestDial.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.add(SetupPanel);
        requestDial.setBounds(250,300,545,270);

        requestDial.setVisible(true);
    }//end of constructor

    /**
     * Draws the course table onto the page, one line per 22 points, starting at row CoveredRow.
     * Each line draws column 0 and column 1 of the current row, then two column-2 values from a
     * second counter. The x positions are added+20, +140, +260 and +380. Drawing continues while
     * the previous line had at least one cell longer than one character. The method returns the
     * same graphics object and leaves the next free y in currentY.
     */
    private Graphics2D getTableMessage(Graphics2D g2, int added, int y)
    {
        boolean keepOnColumn = true;
        try
        {   Object temp = null;
            int span = 0;
            // Both counters start at CoveredRow. row advances by one per line, while row2 advances
            // by two because column 2 fills two slots per line. With CoveredRow 0, line one shows
            // row 0's first two columns and rows 0 and 1 of column 2; line two shows row 1 and
            // rows 2 and 3.
            int row = CoveredRow; //active table
            int row2 = CoveredRow; //most suggested
            int max = selTable.getRowCount();
            finished = true;
            finishedTable = true;
            // Each pass draws one printed line. keepOnColumn is cleared first and set again only
            // if a cell on this line has text, so the first all-blank line ends the loop after
            // being drawn.
            do
            {
                keepOnColumn = false;
                int col = 0;
                int tab = 20;
                String tempS = "";
                do
                {
                    try
                    {   temp = null;
                        // This read supplies columns 0 and 1 from the line's row. For column 2 it
                        // is replaced just below by the value at row2.
                        temp = selTable.getValueAt(row, col);
                        if (col == 2)
                        {   temp = selTable.getValueAt(row2, col);
                            row2++;
                        }
                        try{tempS = temp.toString().trim();}catch(NullPointerException npe){tempS = "";}
                        // A cell counts as content only when its trimmed text is longer than one
                        // character. A single-character entry is drawn but does not keep the table
                        // going.
                        if (tempS.length() > 1) keepOnColumn = true;
                        try{tempS = nlogic.parseOutName(tempS);}catch(Exception parsename){parsename.printStackTrace();}
                        // Each cell is drawn with a "|_|" checkbox mark in front of its parsed
                        // name. A blank cell still draws the mark, which leaves an empty box to
                        // fill in by hand.
                        g2.drawString("|_|" + tempS, added + tab, y);
                        tab += 120;
                        // The second column-2 value is drawn 120 points to the right of the first.
                        // Its null check sits inside the same try, so a null value gives an empty
                        // name and does not count as content.
                        if (col == 2)
                        {   temp = selTable.getValueAt(row2, col);
                            row2++;

                             try{tempS = temp.toString().trim();
                                 if (tempS.length() > 1) keepOnColumn = true;
                            }catch(NullPointerException npe){tempS = "";}
                            try{tempS = nlogic.parseOutName(tempS);}catch(Exception parsename){parsename.printStackTrace();}
                            g2.drawString("|_|" + tempS, added + tab, y);
                            // Resets the column offset so the next line starts again at the left
                            // margin.
                            tab = 20;
                        }
                    }catch(ArrayIndexOutOfBoundsException aioobe)
                    {
                    }
                    col++;
                }while(col < 3);

                // Prints per-line tracing to standard output. span and max appear only here.
                System.out.println(" Span:" + span + " y:" + y + " " + row + " " + max + " " + keepOnColumn);
                span++;
                // The line pitch of 22 points must match the spacing drawShapes expects below the
                // table, because currentY is derived from it.
                y+=22;
                row++;
            }while(keepOnColumn);

            // Leaves a 20-point gap after the last line drawn. If anything other than an
            // out-of-range cell throws, the outer catch skips this step and currentY keeps its
            // previous value.
            currentY = y + 20;
        }catch(Exception exc)
        {
        }

        return g2;
    }//end of get content

    /**
     * Builds the course table as fixed-width text for the monospaced text form. Each line starts
     * with "|_|", and every cell is padded or cut to 16 characters followed by "|_| ". Column 2
     * appends a second right-hand value from an independent row counter. Building stops after the
     * first line whose columns 0, 1 and first column-2 value are all blank; that blank line is
     * still included. An exception ends building and returns what was built so far.
     */
    private String getTableMessage()
    {
        String message = "";
        String lastmessage = "";
        boolean keepOnColumn = true;

        try
        {   Object temp = null;
            // row starts at -1 because it is advanced at the top of each pass, so the first line
            // reads row 0. rightrow begins at 0 and ignores CoveredRow.
            int row = -1; //active table
            int col = 0;
            int rightrow = 0; //alternative table
            int values = 0;
            String tempS;

            // The line's first checkbox mark comes before any cell text, and each cell then ends
            // with its own mark for the next box.
            do
            {   message += "|_|";
                col = 0;
                values = 0;
                row++; //move down one
                do
                {   temp = null;
                    temp = selTable.getValueAt(row, col);
                    // Column 2 comes from the separate rightrow counter, which advances on every
                    // read regardless of whether the value turns out to be blank.
                    if (col == 2) //for third part of string two different tables
                    {   temp = selTable.getValueAt(rightrow, col); //use separate rows
                        rightrow++;
                    }

                    // Null or blank cells become 16 spaces plus a mark, so the columns stay
                    // aligned and are not counted in values.
                    if (temp == null) //if it's empty fill with blanks
                    {   message += "                |_| ";
                    }else //fill in text
                    {
                        if (temp.toString().trim().equals(""))
                        {
                            message += "                |_| ";
                        }else
                        {   tempS = temp.toString().trim();
                            try{tempS = nlogic.parseOutName(tempS);}catch(Exception parsename){parsename.printStackTrace();}
                            values++;
                            //adjust length to end
                            while (tempS.length() < 9) {tempS = tempS + " ";}
                            // Short names are padded to 9 characters and then given 7 more spaces,
                            // while longer names are padded and cut to 16, so every cell is 16
                            // wide. "MATH" becomes "MATH" plus 12 spaces, and "ENGLISH LITERATURE"
                            // becomes "ENGLISH LITERATU".
                            if (tempS.length() > 9)
                            {
                                tempS = tempS + "                 ";
                                tempS = tempS.substring(0, 16) + "|_| ";//mid table mark

                                message += tempS;
                            }else
                            {
                                message += tempS + "       |_| ";
                            }//end of else

                            // The right-hand value is read only when the first column-2 value has
                            // text. In that case rightrow advances twice for this line; otherwise
                            // it advances once.
                            if (col == 2) //then finish and move on to right table
                            {
                                temp = selTable.getValueAt(rightrow, col); //use other rows
                                rightrow++;

                                // A non-empty right-hand value is parsed, padded and cut to 16
                                // characters with no trailing mark. An empty one becomes 16
                                // spaces, so the line width stays fixed either way.
                                if (!(temp == null || temp.toString().length() < 1)) //not empty
                                {   tempS = temp.toString().trim();
                                    try{tempS = nlogic.parseOutName(tempS);}catch(Exception parsename){parsename.printStackTrace();}

                                    while (tempS.length() < 11) {tempS = tempS + " ";}
                                    if (tempS.length() > 10)
                                    {
                                        tempS = tempS + "            ";
                                        tempS = tempS.substring(0, 16);
                                        message += tempS;
                                    }else //end message normally
                                    {
                                        message += tempS;
                                    }
                                }else //empty
                                {
                                    message += "                ";
                                }
                            } //end of (col == 2)
                        } //end of name presentation
                    }
                    col++;
                }while(col < 3);//end do, finished with columns 0 - 2
                //from message, get last 9 characters to determine if there's an end mark
                lastmessage = message.substring(message.length() - 9, message.length());
                // Checks whether the last 9 characters still hold a checkbox mark. A line ending
                // in a cell mark keeps it. A line ending in a right-hand name normally has no
                // underscore there, so its last 3 characters are dropped before the newline, which
                // shortens that name to 13 visible characters.
                int indexMark = lastmessage.indexOf('_', 0);
                if (indexMark > 0)
                {message += "\n";
                }else{message  = message.substring(0, message.length() -3);
                      message += "\n";
                }
                // values counts only text found in columns 0, 1 and the first column-2 value, so a
                // line whose only content is a right-hand name still ends the table.
                if (values == 0) keepOnColumn = false;
            }while(keepOnColumn);

        }catch(Exception exc)
        {
        }

        return message;
    }//end of get table message

    /**
     * Reads one field of the student loaded for the text path. Any failure, including a null
     * result set, prints a trace and returns an empty string, which the callers then replace with
     * underscore blanks.
     */
    private String getLoadValue(String Field)
    {
        String value = "";
        try
        {  value = nlogic.getRSValue(Field, myRSLoad);
        }catch(Exception getval)
        {
            getval.printStackTrace();
        }

        return value;
    }//end of getLoadValue

    /**
     * Prints any component through the roll-printing helper. It has no ties to this panel's state.
     */
    public static void printComponent(Component c)
    {
       new miscPrintStudentRoll(c).print();
    }//end of printComponent

    /**
     * Lets the copies setup dialog be opened from another thread.
     */
    public void run()
    {
      SetupDialog();
    }

    /**
     * Runs a one-page portrait job with this panel as the Printable and no print dialog. What gets
     * drawn depends on printCounter and the form flags at the moment of the call, which is why
     * FullPrintJob sets printCounter before each call.
     */
    public void print()
    {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.PORTRAIT);
        printJob.setPrintable(this, format);

        try
        {
          printJob.print();
        } catch (Exception ex)
        {
          ex.printStackTrace();
        }
    }//end of print

    /**
     * Opens a small dialog with a copies counter and a Print button that triggers FullPrintJob.
     * The no-argument JDialog constructor makes it modeless, so setVisible returns immediately and
     * the listener is still attached afterwards.
     */
    public void SetupDialog()
    {
      PrintSetup = new JDialog();
      PrintSetup.getContentPane().setLayout(new BorderLayout());
      PrintSetup.setTitle("BUS LOG FORM SETUP");
      // Resets the copies counter to a display of one on every open, setting the minute count to 1
      // and the hour count to 0.
      PrintCopies.currentTextField.setText("   01");
      PrintCopies.MinuteCount = 1; PrintCopies.HourCount = 0;

      JPanel TopPanel = new JPanel();
      TopPanel.setLayout(null);
      TopPanel.setBackground(panelbg);

      PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ", "Enter The Number of Copies You Wish To Print", true, false);
      int y = 5;
      CopiesLabel.setBounds(0, y, 70, 17);
      PrintCopies.setBounds(70, y - 3, 80, 25);

      TopPanel.add(CopiesLabel);
      TopPanel.add(PrintCopies);

      JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      ButtonPanel.setBackground(panelbg);
      PAMSKeyButton PrintButton = new PAMSKeyButton("     Print     ", KeyEvent.VK_ENTER, "Prints a ");
      ButtonPanel.add(PrintButton);

      PrintSetup.getContentPane().setBackground(panelbg);
      PrintSetup.getContentPane().add(TopPanel, "Center");
      PrintSetup.getContentPane().add(ButtonPanel, "South");
      PrintSetup.setBounds(450, 300, 150, 90);
      PrintSetup.setVisible(true);

      // After FullPrintJob has run through the whole student range, the dialog is disposed, so
      // each print from this dialog needs SetupDialog to be opened again.
      PrintButton.addActionListener
      (
        new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
            FullPrintJob();
            PrintSetup.dispose();
          }
        }
      );

    }//end of printSetUP for preview buttons
    /**
     * Any JButton source shows the system print dialog first, and the one-page job runs only if
     * the user accepts. Events from other sources are ignored.
     */
    public void actionPerformed(ActionEvent e)
    {   if (e.getSource() instanceof JButton)
        {
          PrinterJob printJob = PrinterJob.getPrinterJob();
          PageFormat format = new PageFormat();
          format.setOrientation(PageFormat.PORTRAIT);

          printJob.setPrintable(this, format);
          if (printJob.printDialog())
          {
            try
            {
              printJob.print();
            } catch (Exception ex)
            {
              ex.printStackTrace();
            }
          }
        }//end of source is button if
    }
    /**
     * On-screen painting uses the same drawShapes as printing, so the panel shows whichever form
     * printCounter and the flags currently select.
     */
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        drawShapes(g2);
    }
    /**
     * Reads one field of the student loaded by FullPrintJob. Failures print a trace and give an
     * empty string, which drawShapes turns into underscore blanks.
     */
    private String getValue6(String field)
    {   String value = "";
        try
        {
            value = nlogic.getRSValue(field, myRS6);
        }catch(Exception sqle){sqle.printStackTrace();value = "";}
        return value;
    }
 
    private boolean pass = true;
    /**
     * Draws one full form page for the student in myRS6. With demographic set and printCounter 0,
     * it draws the demographic sheet and returns. With courseSelection set and printCounter above
     * 0, it draws the course request form. Any other combination draws nothing. FullPrintJob
     * relies on this by printing once at counter 0 and once at 2.
     */
    public void drawShapes(Graphics2D g2) 
    {   pass = true;
        g2.setPaint(Color.black);
        g2.setStroke(thinStroke);
        g2.setFont(new Font("Times", Font.BOLD, 12));
        String grade = ReportGradeT.getText();
        int indexSpace = grade.indexOf(' ', 0);
        if (indexSpace > 0) grade = grade.substring(0, indexSpace);
            
        String Message = "";
        String checkdate =  getValue6("stldate");
        if (pass) //if data exists create graphic report
        {
            // Sheet one, demographics. It is chosen only while printCounter is 0, so when
            // FullPrintJob prints with the counter raised to 2, this sheet is skipped and the
            // course form is drawn instead.
            if (demographic && printCounter == 0)
            {
                String social = getValue6("stssn");
                String last = getValue6("stlname");
                String first = getValue6("stfname");
                String middle = getValue6("stmidname");
                String address = getValue6("staddress1");
                String birthdate = getValue6("stbirthdate");
                String city = getValue6("stcity");
                String zip = getValue6("stzip");
                String state = getValue6("ststate");
                String MEmp = getValue6("stmemp");
                String FEmp = getValue6("stfemp");

                String address911 = getValue6("staddress1911");
                String city911 = getValue6("stcity911");
                String state911 = getValue6("ststate911");
                String zip911 = getValue6("stzip911");

                String ffirst = getValue6("stffname");
                String flast = getValue6("stflname");
                String fmiddle = getValue6("stfmidname");

                String mfirst = getValue6("stmfname");
                String mlast = getValue6("stmlname");
                String mmiddle = getValue6("stmmidname");

                String gfirst = getValue6("stgfname");
                String glast = getValue6("stglname");
                String gmiddle = getValue6("stgmidname");

                String efirst = getValue6("stefname");
                String elast = getValue6("stelname");
                String emiddle = getValue6("stemidname");

                // Stored codes 0 to 4 and 9 map to printed labels. Any other stored value is
                // printed as it is, and a blank value later becomes underscores.
                String ethnic =  getValue6("stethnic");
                if (ethnic.equals("0")) {ethnic = "WHITE";}
                else if (ethnic.equals("1")) {ethnic = "BLACK";}
                else if (ethnic.equals("2")) {ethnic = "HISPANIC";}
                else if (ethnic.equals("3")) {ethnic = "ASIAN";}
                else if (ethnic.equals("4")) {ethnic = "NATIVE AMERICAN";}
                else if (ethnic.equals("9")) {ethnic = "UNKKNOWN";}
                String gender = getValue6("stgender");
                String ID = getValue6("stsidno");
                String mEmail =  getValue6("stmemail");
                String fEmail =  getValue6("stfemail");
                // Blank 911 fields become a write-in line. The combined city, state and zip is
                // replaced only when all three parts are empty.
                if (address911.length() < 1) address911 = "______________________________";
                // For example, "SPRINGFIELD", "IL" and "62701" give "SPRINGFIELD, IL 62701". If
                // only some parts are blank, the separators remain, such as ", IL".
                String citystatezip911 = city911 + ", " + state911 + " " + zip911;
                
                if (city911.equals("") && state911.equals("") && zip911.equals(""))
                {
                    citystatezip911 = "______________________________";
                }

                citystatezip911 = citystatezip911.trim();
 
                // Text longer than 34 characters is cut to its first 33 so that it fits the
                // right-hand column starting at added+290. The catch only guards the substring
                // call.
                if (citystatezip911.length() > 34)
                {
                   try
                   {
                       citystatezip911 = citystatezip911.substring(0,33);
                   }catch(Exception citystatezip911Ex)
                   {
                       System.out.println("Exception citystatezip911Ex is:  " + citystatezip911Ex);
                       System.out.println("problem extracting 33 chars from 911 city state zip");
                       citystatezip911 = "______________________________\n";
                   }
                }//end of if length greater than 34

                //Home phone
                String homephone = getValue6("sthphone1");
                // Numbers longer than 5 digits get a dash after the third digit, so "1234567"
                // becomes "123-4567". Shorter values are left as they are.
                if (homephone.length() > 5) homephone = homephone.substring(0, 3) + "-" + homephone.substring(3, homephone.length());
                String tempArea = getValue6("sthphone");
                // An area code longer than one character is wrapped as "(987) ". Otherwise a blank
                // box is printed, so the phone line always starts with parentheses.
                if (tempArea.length() > 1) tempArea = "(" + tempArea + ") ";
                else tempArea = "(_____) ";
                homephone = tempArea + homephone;
                String tempExt = getValue6("sthphoneext");
                if (tempExt != null) tempExt = tempExt.trim();
                else tempExt = "";
                // The extension is appended directly after the number with no separator. The same
                // three-part build repeats below for the father, mother, guardian and emergency
                // work phones.
                homephone += tempExt;

                //Father work phone
                String fworkph = getValue6("stfworkph1");
                if (fworkph.length() > 5) fworkph = fworkph.substring(0, 3) + "-" + fworkph.substring(3, fworkph.length());
                tempArea = getValue6("stfworkph");
                if (tempArea.length() > 1) tempArea = "(" + tempArea + ") ";
                else tempArea = "(_____) ";
                fworkph = tempArea + fworkph;
                tempExt = getValue6("stfworkphext");
                if (tempExt != null) tempExt = tempExt.trim();
                else tempExt = "";
                fworkph += tempExt;

                //Mother work phone
                String mworkph = getValue6("stmworkph1");
                if (mworkph.length() > 5) mworkph = mworkph.substring(0, 3) + "-" + mworkph.substring(3, mworkph.length());
                tempArea = getValue6("stmworkph");
                if (tempArea.length() > 1) tempArea = "(" + tempArea + ") ";
                else tempArea = "(_____) ";
                mworkph = tempArea + mworkph;
                tempExt = getValue6("stmworkphext");
                if (tempExt != null) tempExt = tempExt.trim();
                else tempExt = "";
                mworkph += tempExt;

                //Guardian work phone
                String gworkph = getValue6("stgworkph1");
                if (gworkph.length() > 5) gworkph = gworkph.substring(0, 3) + "-" + gworkph.substring(3, gworkph.length());
                tempArea = getValue6("stgworkph");
                if (tempArea.length() > 1) tempArea = "(" + tempArea + ") ";
                else tempArea = "(_____) ";
                gworkph = tempArea + gworkph;
                tempExt = getValue6("stgworkphext");
                if (tempExt != null) tempExt = tempExt.trim();
                else tempExt = "";
                gworkph += tempExt;

                //Emergency work phone
                String eworkph = getValue6("steworkph1");
                if (eworkph.length() > 5) eworkph = eworkph.substring(0, 3) + "-" + eworkph.substring(3, eworkph.length());
                tempArea = getValue6("steworkph");
                if (tempArea.length() > 1) tempArea = "(" + tempArea + ") ";
                else tempArea = "(_____) ";
                eworkph = tempArea + eworkph;
                tempExt = getValue6("steworkphext");
                if (tempExt != null) tempExt = tempExt.trim();
                else tempExt = "";
                eworkph += tempExt;

                //-----data entities done
                
                if (social.trim().equals("")) social = "______-_____-________";
                // Each blank field is swapped for an underscore line sized to its spot on the
                // form, so parents can write the value in.
                if (ID.trim().equals("")) ID = "__________";
                if (gender.trim().equals("")) gender = "___";
                if (ethnic.trim().equals("")) ethnic = "__________";
                if (birthdate.trim().equals("")) birthdate = "______/_____/_____";
                if (MEmp.trim().equals("")) MEmp = "________________________";
                if (FEmp.trim().equals("")) FEmp = "_________________________";
                if (address.trim().equals("")) address = "_________________________";
                if (city.trim().equals("")) city = "__________";
                if (state.trim().equals("")) state = "____";
                if (zip.trim().equals("")) zip = "______";
                // When a parent's last name is blank, the first and middle names are cleared as
                // well, so the form shows one clean write-in line rather than stray name parts.
                if (flast.trim().equals(""))
                {flast = "______________________________";
                 ffirst = "";
                 fmiddle = "";
                }
                if (fworkph.trim().equals("")) fworkph = "(____)__________";
                if (mlast.trim().equals(""))
                {mlast = "______________________________";
                 mfirst = "";
                 mmiddle = "";
                }
                if (mworkph.trim().equals("")) mworkph = "(____)__________";
                if (glast.trim().equals(""))
                {
                    glast = "______________________________";
                 gfirst = "";
                 gmiddle = "";
                }
                if (gworkph.trim().equals("")) gworkph = "(____)__________";
                if (elast.trim().equals(""))
                {
                    elast = "______________________________";
                 efirst = "";
                 emiddle = "";
                }
                if (eworkph.trim().equals("")) eworkph = "(____)__________";
                if (fEmail.trim().equals("")) fEmail = "___________________@________________";
                if (mEmail.trim().equals("")) mEmail = "___________________@________________";

                // y is the baseline of the next line of text and grows downward. added is a left
                // offset applied to every x. The left column sits at added+20 to added+90 and the
                // right column at added+250 to added+375.
                int y = 90;
                int added = 60;
                g2.drawString("DEMOGRAPHICS REVIEW", added + 150, y);
                y+=10;
                y+=20;
                g2.setFont(new Font("Times", Font.BOLD, 12));

                
                // SchoolName is filled by FullPrintJob from the sponsor query before any page is
                // printed. If paint runs before that, it is empty.
                g2.drawString(SchoolName, added + 20, y);
                
                // The date comes from the logic helper. It is empty if the lookup fails.
                g2.drawString(getLDate(), added + 310, y);
                
                y+=25;
                g2.drawString("To the Parents of:", added + 20, y);
                g2.drawString("Please verify 911/Phy. Address:", added + 250, y);
                
                String nameS = last + ", " + first + " " + middle;
                
                y+=20;
                g2.setFont(new Font("Times", Font.BOLD, 10));
                
                g2.drawString(nameS, added + 25, y);
                g2.drawString(address911, added + 290, y);
                
                y+=17;
                g2.drawString(address, added + 25, y);
                g2.drawString(citystatezip911, added + 290, y);
                y+=17;
                g2.drawString(city + ", " + state + "  " + zip, added + 25, y);
                
                y+=25;
                g2.drawString("STUDENT ID: " + ID, added + 20, y);
                g2.drawString("RESIDES WITH:___________________________", added + 265, y);

                y+=18;
                String Line = "";
                // The SSN value appears only when printSocials is set. Otherwise only the label is
                // drawn, so the box stays empty on the sheet.
                if (printSocials)
                    g2.drawString("STUDENT SSN: " + social, added + 20, y);
                else
                    g2.drawString("STUDENT SSN:", added + 20, y);
                
                g2.drawString("RELATION:_______________________________", added + 265, y);
                y+=18;
                g2.drawString("FATHER: ", added + 20, y); 
                g2.drawString(flast + " " + ffirst + " " + fmiddle, added + 90, y);
                g2.drawString("HOME PHONE:", added + 265, y);
                g2.drawString(homephone, added + 375, y);
                y+=22;
                g2.drawString("MOTHER: ", added + 20, y);
                g2.drawString(mlast + " " + mfirst + " " + mmiddle, added + 90, y);
                g2.drawString("F/WK PHONE:",  added + 265, y);
                g2.drawString(fworkph, added + 375, y);
                y+=22;
                g2.drawString("GUARDIAN: ", added + 20, y);
                g2.drawString(glast + " " + gfirst + " " + gmiddle, added + 90, y);
                g2.drawString("M/WK PHONE:",  added + 265, y);
                g2.drawString(mworkph, added + 375, y);
                
                y+=22;
                g2.drawString("EMERGENCY: ", added + 20, y);
                g2.drawString(elast + " " + efirst + " " + emiddle, added + 90, y);
                g2.drawString("EMER PHONE:",  added + 265, y);
                g2.drawString(eworkph, added + 375, y);
                
                y+=22;
                g2.drawString("MOTHERS EMP: " + MEmp, added + 20, y);
                g2.drawString("BIRTH DATE: " + birthdate,  added + 265, y);
                y+=22;
                g2.drawString("FATHERS EMP: " + FEmp, added + 20, y);
                g2.drawString("GENDER: " + gender + "  ETHNIC: " + ethnic, added + 265, y);
                y+=45;

                // The rest of the sheet is fixed text: the internet permission question, the email
                // lines, the instructions and the two signature and date blocks, spaced 16 to 20
                // points apart.
                g2.drawString("*********************************************INTERNET************************************************", added + 20, y);
                y+=20;		  
                g2.drawString("Do you give the school permission to offer your student's data", added + 20, y);
                y+=20;
                g2.drawString(" available to you over the Internet with Password Protection? YES[  ] NO[  ]", added + 20, y);
                y+=20;
                g2.drawString("Check Items to Use as Passwords:", added + 20, y);
                y+=20;
                g2.drawString(" Last Name [  ]   Student ID [  ]   Date of Birth [  ]   SSN [  ]   Other [  ] _____________", added + 20, y);
                y+=20;
                g2.drawString("FATHER'S EMAIL: ", added + 20, y);
                g2.drawString(fEmail, added + 120, y);
                y+=20;
                g2.drawString("MOTHER'S  EMAIL: ", added + 20, y);
                g2.drawString(mEmail, added + 120, y);
                y+=20;
                g2.drawString("*********************************************INSTRUCTIONS********************************************", added + 20, y);
                y+=20;
                g2.drawString("PARENT/GUARDIAN: Please make any corrections above and", added + 20, y);
                y+=20;
                
                g2.drawString(" return this form to the school office within 14 days.", added + 20, y);
                y+=20;
                g2.drawString("______________________________", added + 20, y);
                g2.drawString("______________________________", added + 230, y);
                y+=16;
                g2.drawString("STUDENT'S SIGNATURE", added + 20, y);
                g2.drawString("PARENT'S SIGNATURE", added + 230, y);
                y+=20;
                g2.drawString("______________________________", added + 20, y);
                g2.drawString("______________________________", added + 230, y);
                y+=16;
                g2.drawString("DATE", added + 20, y);
                g2.drawString("DATE", added + 230, y);

                // Returning here keeps the course form from being drawn on the same page, even
                // when both flags are set.
                return;
            }
           
            // Sheet two, the course request form. It is reached only when printCounter is above 0,
            // which FullPrintJob arranges by adding 2 before the second print call.
            if (courseSelection && printCounter > 0)
            {
                int y = 90;
                int added = 60;
                String Id = getValue6("stsidno");
                String social = getValue6("stssn");
                String last = getValue6("stlname");
                String first = getValue6("stfname");
                String middle = getValue6("stmidname");
                String address = getValue6("staddress1");
                String birthdate = getValue6("stbirthdate");
                String city = getValue6("stcity");
                String zip = getValue6("stzip");
                String state = getValue6("ststate");
                String MEmp = getValue6("stmemp");
                String FEmp = getValue6("stfemp");

                g2.drawString("COURSE REQUEST FORM", added + 150, y);
                g2.setFont(new Font("Times", Font.BOLD, 10));
                y+=25;
                g2.drawString("To the Parents of: ", added + 20, y);
                y+=18;
                g2.drawString(last + ", " + first + " " + middle, added + 25, y);
                y+=16;
                g2.drawString(address, added + 25, y);
                y+=16;
                g2.drawString(city + ", " + state + " " + zip, added + 25, y);
                g2.drawString("STUDENT ID: " + Id, added + 175, y);
                y+=30;
                // Column headings and the rule are drawn at 10 points. The table below switches to
                // 8 points so that four 120-point columns fit across the page.
                g2.drawString(graphicColumnTitles, added + 20, y);
                y+=15;
                g2.drawString(Dashes, added + 20, y);
                y+=15;
                g2.setFont(new Font("Times", Font.BOLD, 8));
                // The table is drawn starting at this y. Afterwards y is taken from currentY,
                // which the table code set to just below its last line.
                g2 = getTableMessage(g2, added, y);
                g2.setFont(new Font("Times", Font.BOLD, 10));
                y = currentY;
                
                //comment lines below the table
                String CommentS = Comment.getText();
                // A null or all-blank comment skips the comment block, so the signature lines
                // follow the table directly.
                if (CommentS == null) CommentS = "";
                CommentS = CommentS.trim();
                if (!CommentS.equals("")) //there is: insert comment
                {
                    int curindex = 0;
                    int setindex = 85;
                    String tempc = "";
                    StringTokenizer tok = new StringTokenizer(CommentS, "\n");
                    int numtoksI= tok.countTokens();  
                    
                    if(numtoksI > 0)
                    {
                        // At most five newline-separated comment lines are drawn, 16 points apart.
                        // Blank lines are skipped without using vertical space, though they still
                        // count toward the five.
                        if (numtoksI > 5) numtoksI = 5;
                        for(int tI=0;tI < numtoksI;tI++)
                        {
                            String lineS = tok.nextToken();
                            if (lineS == null) lineS = "";
                            lineS = lineS.trim();
                            if(!lineS.equals(""))
                            {      
                                // Each comment line is cut to 85 characters so it stays within the
                                // page width at 10 points.
                                if(lineS.length()>85) lineS = lineS.substring(0,85);
                                g2.drawString(lineS, added + 20, y);
                                y+=16;
                            }
                        }
                    }else
                    {
                        boolean ended = false;
                        while(!ended)
                        {   if (CommentS.length() > curindex + 85)
                            {
                                int lastcur = curindex;
                                for (int i = curindex + 65; i < curindex + 85; i++)
                                {   tempc = CommentS.substring(i, i + 1);
                                    if (tempc.equals(" "))
                                    {   setindex = i;
                                        i = curindex + 85;
                                    }
                                }//end of for for setindex
                                curindex =  setindex;

                                //cut text here at cur index
                                g2.drawString(CommentS.substring(lastcur, curindex), added + 20, y);
                                y+=16;
                            }else //less than 85
                            {
                                if (CommentS.length() > curindex)
                                {   ended = true;
                                    g2.drawString(CommentS.substring(curindex, CommentS.length()), added + 20, y);
                                    y+=16;
                                }
                            }
                        }//end of while
                    }//end of number of newline separated lines
                }//end of if empty
                // The signature rules are drawn at the y left after the comment, so a longer
                // comment pushes them further down the page.
                g2.drawString("____________________________________", added + 20, y);
                g2.drawString("____________________________________", added + 230, y);
                y+=16;
                g2.drawString("STUDENT'S SIGNATURE AND DATE", added + 20, y);
                g2.drawString("PARENT'S SIGNATURE AND DATE", added + 230, y);                
            }
        }//end of if data exists
    }//end of draw shapes

    /**
     * Left-pads a trimmed value with zeros to count characters, then cuts it to that length. For
     * example, ("42", 5) gives "00042" and ("1234567", 5) gives "12345". A null value returns a
     * single space.
     */
    private String addZeros(String valueS, int count)
    {
        if (valueS == null) return " ";
        valueS = valueS.trim();
        int length = valueS.length();

        for (int i = 0; i < count - length; i++)
        {
            valueS = "0" + valueS;
        }

        if (valueS.length() > count) valueS = valueS.substring(0, count);
        return valueS;
    }
    
    /**
     * Reads one field of the school sponsor record loaded into CentralQuery. A failure gives an
     * empty string, so the school name and phone print blank.
     */
    private String getValue(String Field)
    {   String temp = "";
        try
        {
            temp = nlogic.getRSValue(Field, CentralQuery);
        }catch(Exception sqle)
        {   sqle.printStackTrace();}
        return temp;
    }//end of get value

    /**
     * Page index 0 is the only page, so each job prints a single sheet. Every call draws the form
     * selected by the current printCounter.
     */
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
    {
    if (pi >= 1)
    {
        return Printable.NO_SUCH_PAGE;
    }

    drawShapes((Graphics2D)g);
    return Printable.PAGE_EXISTS;
    }

    public static void disableDoubleBuffering(Component c)
    {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }//end of disable double buffer

    /**
     * Turns on Swing double buffering for the repaint manager that serves the given component.
     */
    public static void enableDoubleBuffering(Component c)
    {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }//end of enable double buffer

    /**
     * Standalone launcher that shows a roll-printing preview in a 580x500 frame.
     */
    public static void main(String[] args)
    {
     // Closing the frame, or its being closed, ends the whole JVM.
     WindowListener l = new WindowAdapter()
     {
         public void windowClosing(WindowEvent e)
         {
             System.exit(0);
         }

         public void windowClosed(WindowEvent e)
         {
             System.exit(0);
         }
     };

     JFrame f = new JFrame();
     f.addWindowListener(l);
     JPanel panel = new JPanel();
     f.getContentPane().add("South", panel);

     f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
     f.setSize(580, 500);
     f.setVisible(true);
    }//end of main

    /**
     * Fetches a tooltip for a database field name through the logic helper. Any failure gives an
     * empty tip.
     */
    public String assignToolTip(String dbField)
    {
   	    String tip = "";
   	    try
        {
	       tip = nlogic.assignToolTip(dbField, master.getConnection());
    	}catch(Exception gettip)
	    {
	        gettip.printStackTrace();
	    }

    	return tip;
    }//end of tooltip

    /**
     * Date text for the demographic sheet header. It is empty if the helper is missing or fails.
     */
    private String getLDate()
    {
      String dateS = "";

      try
      {
          dateS = nlogic.getLDate();
      }catch(Exception getldate)
      {
          getldate.printStackTrace();
      }

      return dateS;
    }//end of getLDate

    /**
     * Alternate date lookup with the same empty-on-failure rule as getLDate.
     */
    private String getSLDate()
    {
      String dateS = "";

      try
      {
              dateS = nlogic.getSLDate();
      }catch(Exception getsldate)
      {
              getsldate.printStackTrace();
      }

      return dateS;
    }//end of getSLDate

    /**
     * Rewrites a date typed into the given field. Six raw characters such as "010203" become
     * "01/02/03", and eight characters with no slash such as "01022003" become "01/02/2003". The
     * result then passes through the date parsing and formatting helpers, and the final text is
     * written back into the same field.
     */
    public void showDate(JTextField datetxt)
    {   String curDateStr = datetxt.getText();
        // The length test runs on the raw text before trimming, so surrounding spaces change which
        // branch applies.
        if(curDateStr.length() == 6)
        {   String month = curDateStr.substring(0,2);
        String   day = curDateStr.substring(2,4);
        String   year = curDateStr.substring(4,6);
        curDateStr = month + "/" + day + "/" + year;
        }
        else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
        {   String month = curDateStr.substring(0,2);
        String   day = curDateStr.substring(2,4);
        String   year = curDateStr.substring(4,8);
        curDateStr = month + "/" + day + "/" + year;
        }
        // Whichever branch was taken, the text is trimmed before parsing. Text that matches
        // neither pattern is passed on unchanged.
        if(curDateStr !=null) curDateStr = curDateStr.trim();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        // A null parse result becomes an empty string, so the formatter never receives null.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if(newDateStr == null) newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr  = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr,
        "/",11,8,9);
        datetxt.setText(finDateStr);
    }//end of showDate

    /**
     * Prints the graphic forms for every student from the first combo box's selection through the
     * second's, inclusive. SocialsC must hold the student numbers at the same indices as StudentsC
     * and StudentsC2. Any NullPointerException or other exception ends the run with a message.
     */
    public void FullPrintJob() 
    {
        //get Entity data
        try
        {
            // Loads the school sponsor record and moves to its first row, which getValue reads
            // from. A failure is only printed, and the school fields then come out blank.
            CentralQuery = nlogic.getSponsorInfo(schoolYearS, schoolDistrictS, schoolNumberS);
            CentralQuery.first();
        }catch(Exception sqle)
        {   sqle.printStackTrace();}
        // These school fields feed drawShapes through the shared fields, so they must be set
        // before the first print call in the loop below.
        SchoolName = getValue("spname");
        Zip = getValue("sppzip");
        Area = getValue("spphone1");
        Phone = getValue("spphone2");
        // A school phone of "1234567" with area "987" prints as "(987) 123-4567". With a
        // one-character area, only the dashed number is kept.
        if (Phone.length() > 3) Phone = Phone.substring(0, 3) + "-" + Phone.substring(3, Phone.length());
        if (Area.length() > 1) Phone = "(" + Area + ") " + Phone;
        
        //init variables
        try
        {   int socialIndex = StudentsC.getSelectedIndex();
            // The "to" index plus one makes max an exclusive bound. With "from" 1 and "to" 3,
            // indices 1, 2 and 3 are processed.
            int max = StudentsC2.getSelectedIndex() + 1;
            System.out.println("indices are: " + socialIndex + "<" + max);

            // One pass per student. printCounter starts each pass at 0 so that the first print
            // call can select the demographic sheet.
            do
            {   printCounter = 0;
                Object socialObj = null;

                // Skips null or blank student numbers, advancing socialIndex past each one while
                // staying below max. socialIndex always ends one past the entry that was taken.
                do
                {   socialObj = SocialsC.getItemAt(socialIndex);
                    System.out.println("socialIndex: " + socialIndex);
                    socialIndex++;
                }while ((socialObj == null || socialObj.toString().trim().length() < 1) && socialIndex < max);//end of do skip empty
                // If only blanks remain up to the end of the range, the whole run stops rather
                // than printing an empty form.
                if (socialObj == null || socialObj.toString().trim().length() < 1) break;


                // The trimmed number becomes the lookup key for this student's record.
                socialNum = socialObj.toString().trim();
                getSLDate();

                String grade = SelectGradeT.getText();
                int indexSpace = grade.indexOf(' ', 0);

                if (indexSpace > 0) grade = grade.substring(0, indexSpace);

                try
                {
                    // The student's record goes into the shared myRS6 that drawShapes reads
                    // through getValue6. It is set to null when the query throws.
                    myRS6 = nlogic.getStuInfoBySidno(schoolYearS, schoolDistrictS, schoolNumberS,socialNum);
                }catch(Exception getsinfo){getsinfo.printStackTrace(); myRS6 = null;}

                pass = true;

                // A failed load shows a message and moves to the loop test, so the rest of the
                // range still prints.
                if (myRS6 == null)
                {   JOptionPane.showMessageDialog(null, "Student Record Could Not Be Loaded.");
                    continue;
                }

                // Moving to the last row shows whether any row came back. An empty result clears
                // pass.
                try
                {   myRS6.last();
                    if (myRS6.getRow() < 1) pass = false;
                }catch(SQLException sqle){}

                // With printCounter at 0, this single-page job draws the demographic sheet.
                if (demographic)
                {
                    print(); //(only prints one page)
                }
                // Raising printCounter to 2 makes the next job draw the course form. Resetting
                // CoveredRow starts that form's table at the first row.
                printCounter+=2;
                if (courseSelection)
                { CoveredRow = 0;
                  print();
                  System.out.println("table start");
                }
                 // The counter is cleared at the end of each pass so that on-screen paints between
                 // students do not draw a course form.
                 printCounter = 0;
            }while(socialIndex < max);
        }
        catch(NullPointerException npe)
        {
            // A NullPointerException anywhere in the loop, such as from a missing combo box or
            // sponsor query, ends the whole run with a message dialog. Students already printed
            // stay printed.
            npe.printStackTrace();
            JOptionPane.showMessageDialog(null, "An Error Occurred While Trying to Print: " + npe);
        }//end of try catch
        catch(Exception exc){exc.printStackTrace(); JOptionPane.showMessageDialog(null, "An Error Occurred While Trying to Print: " + exc);}
    }//end of print job to be called by print buttons

    /**
     * Text-based alternative to FullPrintJob. It loads the same school details, builds the course
     * table text once for all students, and then composes and hands off text sheets student by
     * student.
     */
    public void nonGraphPrintJob() 
    {
        //get Entity data
        try
        {
            CentralQuery = nlogic.getSponsorInfo(schoolYearS, schoolDistrictS, schoolNumberS);
            CentralQuery.first();
        }catch(Exception sqle){sqle.printStackTrace();}
        SchoolName = getValue("spname");
        Zip = getValue("sppzip");
        Area = getValue("spphone1");
        Phone = getValue("spphone2");
        if (Phone.length() > 3) Phone = Phone.substring(0, 3) + "-" + Phone.substring(3, Phone.length());
        if (Area.length() > 1) Phone = "(" + Area + ") " + Phone;

        // The table text is built from the start of selTable and shared by every student in the
        // run.
        tableString = getTableMessage();
        try
        {
            PrintSelectedStudents();
        }catch(Exception exc){exc.printStackTrace(); JOptionPane.showMessageDialog(null, "An Error Occurred While Trying to Print: " + exc);}
    }//end of printjob

    /**
     * Composes text sheets for students from the "from" index through the "to" index, inclusive.
     * For each student it loads myRSLoad, builds a demographic sheet and then a course form, and
     * passes each to PrintPrep2 in Courier 10. It waits 5.5 seconds between the two. It always
     * returns an empty string.
     */
    private String PrintSelectedStudents()
    {
        String Message = "";
        int printCount = 0;

        // Local range bounds from the two combo boxes. The loop test is inclusive, so with indices
        // 1 and 3 it processes entries 1, 2 and 3.
        int socialIndex = StudentsC.getSelectedIndex();
        int stopIndex = StudentsC2.getSelectedIndex();
        do
        {   Object socialObj = null;
            // Unlike FullPrintJob, only null entries are skipped here. A blank string is used as a
            // student number as it is.
            do
            {
                socialObj = SocialsC.getItemAt(socialIndex);
                System.out.println("socialIndex: " + socialIndex);
                socialIndex++;
            }while(socialObj == null);

            String socialNum = socialObj.toString().trim();

            // The district is normalized to a trimmed, non-null string before each student query.
            if (schoolDistrictS == null) schoolDistrictS = "";
            schoolDistrictS = schoolDistrictS.trim();
            //get student
            try
            {
                  // A failed query leaves myRSLoad null. The first() call below then throws a
                  // NullPointerException, which its SQLException catch does not handle, so it ends
                  // the run in the caller's handler.
                  myRSLoad = nlogic.getStuInfoBySidno(schoolYearS, schoolDistrictS, schoolNumberS, socialNum);
            }catch(Exception getstus)
            {
                  getstus.printStackTrace();
                  myRSLoad = null;
            }

            boolean pass = true;
            String social = socialNum;
            // Field reads assume the cursor is on the student's first row.
            try{myRSLoad.first();}catch(SQLException sqle){}
            try
            {
                String checkDate = "";
                checkDate = getLoadValue("stldate");
            }catch(Exception exc)
            {
            }

            // The ID and home address are loaded whenever either form is selected, because both
            // sheets print them. Blanks become underscore lines.
            if (demographic || courseSelection)
            {
                String ID       = getLoadValue("stsidno");
                if (ID.length() < 1) ID = "__________";
                System.out.println("loading general both data");
                String address  = getLoadValue("staddress1");
                if (address.length() < 1) address = "_________________________";
                String city     = getLoadValue("stcity");
                String state    = getLoadValue("ststate");
                String zip      = getLoadValue("stzip");
                if (city.length() < 1) city = "__________";
                if (state.length() < 1) state = "____";
                if (zip.length() < 1) zip = "______";

                if (pass)
                {
                    // Builds the demographic sheet as one string. Every value is padded with
                    // spaces to fixed columns, so it lines up only in a monospaced font like the
                    // Courier used below.
                    if (demographic)
                    {   System.out.println("loading demographic"); 

                       //load demographic data 
                       String address911 = getLoadValue("staddress1911");
                       try
                       {   if (address911.length() < 1) address911 = "______________________________";
                       }catch(Exception exc)
                       {
                           System.out.println(exc.getMessage());
                       }
                       String gender = getLoadValue("stgender");
                       if (gender.length() < 1) gender = "___";
                       String ethnic = getLoadValue("stethnic");
                       System.out.println(ethnic);
                       if (ethnic.length() < 1) ethnic = "____";
                       String birthdate = getLoadValue("stbirthdate");
                       if (birthdate.length() < 1) birthdate = "____/___/_____";
                       String MEmp = getLoadValue("stmemp");
                       String FEmp = getLoadValue("stfemp");
                       // Employer blanks depend on both parents. If both are empty, the mother's
                       // line gets a long blank and the father's stays empty. If only the mother's
                       // is empty, hers gets a shorter blank. If only the father's is empty, his
                       // gets the long blank.
                       if (MEmp.length() < 1)
                       {
                         if (FEmp.length() < 1)
                         {
                              MEmp = "______________________________";
                         }else
                         {
                              MEmp = "____________________";
                         }//end of else
                       }else
                       {
                           if (FEmp.length() < 1)FEmp = "______________________________";
                       }//end of else
                       // The area code is always wrapped in parentheses, even when empty, so this
                       // line never comes out blank.
                       String homephone  = "(" + getLoadValue("sthphone") + ") " + getLoadValue("sthphone1");
                       if (homephone.length() < 1) homephone = "(____)__________";
                       //father
                       System.out.println("loading demographic Father");
                       // Names are joined last, first, middle. Only when all three parts are empty
                       // does the trimmed text fall below one character and get replaced by a
                       // write-in line.
                       String fname = getLoadValue("stflname") + " " + getLoadValue("stffname") + " " + getLoadValue("stfmidname");
                       if (fname.trim().length() < 1) fname = "___________________________";
                       String fworkph = getLoadValue("stfworkph");
                       if (fworkph.length() < 1) fworkph = "(____)__________";

                       String mname = getLoadValue("stmlname") + " " + getLoadValue("stmfname") + " " + getLoadValue("stmmidname");
                       if (mname.trim().length() < 1) mname = "___________________________";
                       String mworkph = getLoadValue("stmworkph");
                       if (mworkph.length() < 1) mworkph = "(____)__________";

                       String gname = getLoadValue("stglname") + " " + getLoadValue("stgfname") + " " + getLoadValue("stgmidname");
                       if (gname.trim().length() < 1) gname = "___________________________";
                       String gworkph = getLoadValue("stgworkph");
                       if (gworkph.length() < 1) gworkph = "(____)__________";

                       String ename = getLoadValue("stelname") + " " + getLoadValue("stefname") + " " + getLoadValue("stemidname");
                       if (ename.trim().length() < 1) ename = "___________________________";
                       String eworkph = getLoadValue("steworkph");
                       if (eworkph.length() < 1) eworkph = "(____)__________";

                       String fEmail = getLoadValue("stfemail");
                       String mEmail = getLoadValue("stmemail");
                       if (fEmail.length() < 1) fEmail = "______________@________________";
                       if (mEmail.length() < 1) mEmail = "______________@________________";

                       printCount++;

                       String Line = "\n";
                       String nameS = "";
                       String spacesS = "";

                       // When all three parts are empty the result is ", " plus a space, which
                       // trims to "," (length 1), and the under-2 test replaces it with a write-in
                       // line. Longer results are cut to 33 characters when they exceed 34.
                       String citystatezip911 = getLoadValue("stcity911") + ", " + getLoadValue("ststate911") + " " + getLoadValue("stzip911");
                       if (citystatezip911.trim().length() < 2) citystatezip911 = "______________________________";

                       citystatezip911 = citystatezip911.trim();

                       if (citystatezip911.length() > 34)
                       {
                          try
                          {
                              citystatezip911 = citystatezip911.substring(0,33);
                          }catch(Exception citystatezip911Ex)
                          {
                              System.out.println("Exception citystatezip911Ex is:  " + citystatezip911Ex);
                              System.out.println("problem extracting 33 chars from 911 city state zip");
                              citystatezip911 = "______________________________\n";
                          }
                       }//end of if length greater than 34

                        // Pads a lone newline on the left to 179 characters, giving a spacer line
                        // of 178 spaces at the top of the sheet.
                        while (Line.length() < 179) {Line = " " + Line;}
                        Message += Line;
                        Message += "\nTo the Parents of:                     Please verify 911/Phy. Address:\n";
                        nameS = getLoadValue("stlname") + ", " + getLoadValue("stfname") + " " + getLoadValue("stmidname");
                        if (nameS == null) nameS = "";
                        nameS = nameS.trim();
                        // The name and the home address are both padded to 40 columns, so the 911
                        // address and the 911 city line start in the same column beneath each
                        // other.
                        while (nameS.length() < 40) {nameS = nameS + " ";}
                        if (address == null) address = "";
                        address = address.trim();
                        while (address.length() < 40) {address = address + " ";}
                        if (address911 == null) address911 = "______________________________\n";
                        address911 = address911.trim();
                        // A 911 address longer than 34 characters is cut to 33, the same rule used
                        // for the 911 city line.
                        if (address911.length() > 34)
                        {
                           try
                           {
                               address911 = address911.substring(0,33);
                           }catch(Exception addr911Ex)
                           {
                               System.out.println("Exception addr911Ex is:  " + addr911Ex);
                               System.out.println("problem extracting 33 chars from 911 address");
                               address911 = "______________________________\n";
                           }
                        }//end of if length greater than 34
                        // The name line carries the 911 address, and the address line carries the
                        // 911 city, state and zip.
                        Message += nameS + address911 + "\n";
                        Message += address;
                        while (Message.length() < 50){Message += " ";}
                        Message += citystatezip911 + "\n";
                        Message += city.trim() + ", " + state + " " + zip + "\n";
                        //find out where to put student ID in additon to the above
                        String tmpstuidS = "STUDENT ID: " + ID;
                        int stuidlenI = tmpstuidS.length();
                        String reswS = "RESIDES WITH:_______________________";
                        int reslenI = reswS.length();
                        // Spaces fill the gap so that the ID text plus the residence line reach 75
                        // characters. At least one space is always added, even when the two parts
                        // together already exceed 75.
                        int spctoaddI = 75 - stuidlenI - reslenI;
                        if(spctoaddI<1)
                        {
                        spctoaddI = 1;
                        }
                        for (int spnxtI=1; spnxtI <= spctoaddI; spnxtI++)
                        {
                        tmpstuidS = tmpstuidS + " ";
                        }
                        Line = "\n" + tmpstuidS + reswS + "\n";
                        Message += Line;

                        String tmpssnS = "";
                        // With printSocials set, the SSN is read straight from the result set and
                        // trimmed, and a read failure leaves it empty. Otherwise only the label is
                        // printed.
                        if (printSocials)
                        {
                            String tssnS = "";
                            try
                            {

                                // Unlike the other fields, this bypasses getLoadValue and reads
                                // the column directly.
                                tssnS = myRSLoad.getString("stssn");
                            }catch(Exception getssn)
                            {
                            }
                            if(tssnS == null) tssnS = "";
                            tssnS = tssnS.trim();
                            tmpssnS = "STUDENT SSN: " + tssnS;
                        } else
                        {
                        tmpssnS = "STUDENT SSN:";
                        }
                        int ssnlenI = tmpssnS.length();
                        String relaS = "RELATION:___________________________";
                        int relalenI = relaS.length();
                        spctoaddI = 75 - ssnlenI - relalenI;
                        if(spctoaddI<1)
                        {
                        spctoaddI = 1;
                        }
                        for (int spnxtI=1; spnxtI <= spctoaddI; spnxtI++)
                        {
                        tmpssnS = tmpssnS + " ";
                        }
                        Line = tmpssnS + relaS + "\n";
                        Message += Line;
                        // The father's line is padded to 49 characters. The lines below start with
                        // a newline and pad to 50, so the newline fills one of those 50 and each
                        // phone label starts in the same visible column.
                        Line = "FATHER: " + fname;
                        while (Line.length() < 49){Line += " ";}
                        Line += "HOME PHONE:" + homephone + "\n";
                        Message += Line;
                        Line = "\nMOTHER: " + mname;
                        while (Line.length() < 50){Line += " ";}
                        Line += "F/WK PHONE:" + fworkph + "\n";
                        Message += Line;
                        Line = "\nGUARDIAN: " + gname;
                        while (Line.length() < 50){Line += " ";}
                        Line += "M/WK PHONE:" + mworkph + "\n";
                        Message += Line;
                        Line = "\nEMERGENCY: " + ename;
                        while (Line.length() < 50){Line += " ";}
                        Line += "EMER PHONE:" + eworkph + "\n";
                        Message += Line;
                        Line = "\nMOTHERS EMP: " + MEmp;
                        while (Line.length() < 50){Line += " ";}
                        Line += "BIRTHDATE: " + birthdate + " \n";
                        Message += Line;
                        Line = "\nFATHERS EMP: " + FEmp;
                        while (Line.length() < 50){Line += " ";}
                        Line += "GENDER: " + gender + "  ETHNIC: " + ethnic + " \n";
                        Message += Line;

                        // Seven blank lines separate the family details from the internet
                        // permission section.
                        Message += "\n\n\n\n\n\n\n";

                        Message += "**********************************INTERNET**********************************\n";
                        Message += "\nDo you give the school permission to offer your student's data\n";
                        Message += " available to you over the Internet with Password Protection? YES[ ] NO[ ]\n";
                        Message += "\n";
                        Message += "Check Items to Use as Passwords:\n";
                        Message += " Last Name [ ] Student ID [ ] Date of Birth [ ] SSN [ ] Other [ ] ________\n\n";
                        Message += "FATHER'S EMAIL: " + fEmail + "\n\n";
                        Message += "MOTHER'S  EMAIL: " + mEmail + "\n\n";
                        Message += "*****************************************************************************\n\n";
                        Message += "PARENT/GUARDIAN: Please make any corrections above and\n";
                        Message += " return this form to the school office within 14 days.\n\n";

                        Message += "______________________________         ______________________________ \n";
                        Message += "STUDENT'S SIGNATURE                    PARENT'S SIGNATURE \n\n";
                        Message += "______________________________         ______________________________ \n";
                        Message += "DATE                                   DATE";
                        String layout = "p"; //prints portrait
                        // The finished demographic text is passed to a new PrintPrep2 together
                        // with Header, portrait layout and a font size of 10.
                        printPreps2 = new PrintPrep2(new Font("Courier", Font.BOLD, 10),
                        Message, 54, Header, layout, 10, false);
                    }//end of demographic print

                    // Pauses 5.5 seconds on the calling thread after each student's demographic
                    // step, whichever forms are selected. A long range therefore takes at least
                    // that long per student.
                    try
                    {  Thread.sleep(5500);
                    }catch(Exception exc){}

                    //course request
                    if (courseSelection)
                    {   System.out.println("Courses selection only entered");
                        // The course form starts a new message with the student's name, address
                        // and ID. If only the demographic flag is set, Message still holds the
                        // demographic text here.
                        Message = "";
                        Message += "\nTo the Parents of:\n";
                        Message += getLoadValue("stlname") + ", " + getLoadValue("stfname") + " " + getLoadValue("stmidname") + "\n" + 
                        address.trim() + "\n" +
                        city + ", " + state + " " + zip + 
                        "                    STUDENT ID: " + ID;
                    }

                    // The course title is everything in Header after its first 80 characters. A
                    // shorter Header throws here and ends the run in the caller's handler.
                    String newTitle = "\n\n                                COURSE REQUEST FORM" + Header.substring(80);

                    Message += "\n\n";
                    // The same table text is reused for every student, under the text-width column
                    // titles and the rule.
                    Message += nongraphicColumnTitles + Dashes + tableString + "\n\n";
                    // The comment is not trimmed here. Up to five non-blank newline-separated
                    // lines are added, each cut to 78 characters.
                    String CommentS = Comment.getText();
                    int curindex = 0;
                    int setindex = 78;

                    StringTokenizer tok = new StringTokenizer(CommentS, "\n");
                    int numtoksI= tok.countTokens();

                    if(numtoksI > 0)
                    {
                        if (numtoksI > 5) numtoksI = 5;

                        for(int tI=0;tI < numtoksI;tI++)
                        {
                            String lineS = tok.nextToken();
                            if (lineS == null) lineS = "";
                            lineS = lineS.trim();
                            if(!lineS.equals(""))
                            {
                                if(lineS.length()>78) lineS = lineS.substring(0,78);
                                Message = Message + lineS + "\n";
                            }
                        }
                    }else
                    {
                        // This branch runs when the comment has no tokens, meaning it is empty or
                        // only newlines. Any remaining text is added as it is, and an empty
                        // comment adds nothing.
                        String tempc = "";
                        boolean ended = false;
                        while(!ended)
                        {   if (CommentS.length() > curindex + 78)
                            {
                                int lastcur = curindex;
                                for (int i = curindex + 65; i < curindex + 78; i++)
                                {   tempc = CommentS.substring(i, i + 1);
                                    if (tempc.equals(" "))
                                    {   setindex = i;
                                        i = curindex + 78;
                                    }
                                }//end of for for setindex
                                curindex =  setindex;

                                //cut text here at cur index
                                Message = Message + CommentS.substring(lastcur, curindex) + "\n";
                            }else //less than 78
                            {
                                if (CommentS.length() > curindex)
                                {   ended = true;
                                    Message = Message + CommentS.substring(curindex, CommentS.length()) + "\n";
                                }else
                                {   ended = true; //nothing left to add
                                }
                            }
                        }//end of while
                    }//end of number of newline separated lines

                    // The signature block is fixed-width to match the monospaced layout above.
                    Message += "\n____________________________________     ____________________________________ \n";
                    Message += "STUDENT'S SIGNATURE AND DATE             PARENT'S SIGNATURE AND DATE\n\n";

                    try
                    {
                        String layout = "p"; //prints portrait
                        // The course text is passed on only when courseSelection is set. The title
                        // is placed both at the top of the text and as the header, and the size
                        // given is 8.
                        if (courseSelection)
                        printPreps2 = new PrintPrep2(new Font("Courier", Font.BOLD, 10),
                        newTitle + Message, 54, newTitle, layout, 8, false);
                        // Clearing Message ensures the next student's demographic sheet starts
                        // empty.
                        Message = "";
                    }
                    catch(Exception se)
                    {
                        String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
                        System.out.println(message3);
                    }
                }//end of if pass
            }//end of if demographic or course selection
        }while(socialIndex <= stopIndex);

        return "";
    }//end of PrintSelectedStudents

    /**
     * Returned text is appended to the setup dialog's title.
     */
    String getVersion()
    {
        return "v05.21.09.1 XQZ";
    }
    
    public static String StudentNameS = "";

    private SysFile sysGet;

    private boolean StudentsFilled = false;
    private manualReader createCombo = new manualReader();

    private String TableString = "";
    private String CommentS = "";
    private String FinalMessage = "";

    private JTextArea PrintingArea = new JTextArea();
    private JTextArea HeaderArea = new JTextArea();

    /**
     * Headings for the graphic course form, spaced for its 120-point columns. The text form uses
     * the next heading, spaced for 16-character cells with their marks.
     */
    private String graphicColumnTitles = "\n        REQUIRED                       ALTERNATIVE                  ELECTIVES  \n";
    private String nongraphicColumnTitles = "\n   REQUIRED            ALTERNATIVE                             ELECTIVES  \n";
    /**
     * Rule drawn under the column headings in both course form variants.
     */
    private String Dashes = "==========================================================================================";

    //define line stroke settings
    static final BasicStroke thinStroke = new BasicStroke(0.5f);
    static final BasicStroke stroke = new BasicStroke(1.0f);
    static final BasicStroke wideStroke = new BasicStroke(1.5f);
    // A dashed stroke.
    static final float dash1[] = {10.0f};
    static final BasicStroke dashed = new BasicStroke(1.0f,
    BasicStroke.CAP_BUTT,
    BasicStroke.JOIN_MITER,
    10.0f, dash1, 0.0f);

    public static Component c;

    private String schoolName = "";
    private String schoolYear = "";
    private Master master = null;
    public Color lightGreenColor = new Color(204, 255, 204);
    public Color brightBlueColor = new Color(104, 255, 255);
    private Color lightBlueColor = new Color(204, 255, 255);
    private Color yellowColor = new Color(250, 251, 206);

    /**
     * Copies counter shown in the setup dialog. SetupDialog resets it to one each time the dialog
     * opens.
     */
    private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
    private int FirstDay = 1;
    /**
     * Sponsor record for the school, loaded at the start of each print run and read through
     * getValue.
     */
    private ResultSet CentralQuery = null;

    String ValidLine1 = "";
    String ValidLine2 = "";
    String ValidLine3 = "";
    String ValidLine4 = "";
    String ValidLine5 = "";

    private datatabDB datatab = null;
    private boolean doubleSpace = false;
    private int maxSize = 0;
    private int PageCount = 0;
    private int maxRow = 0;
    private JDialog PrintSetup = null;
    private int startRow = 0;
    private int VectorSize = 0;
    private int removeCount = 0;
    private int PassCount = 0;
    private int Record = 0;
    private String schoolYearS = "";
    private String schoolDistrictS = "";
    private String schoolNumberS = "";

    boolean cancelThread = false;
    public int socialIndex = 0;
    public int stopIndex = 1;
    public boolean IncludeSpecial = false;
    /**
     * Public switches that decide which sheets print and whether the SSN appears. This class only
     * reads them, so other classes must set them before a print run.
     */
    public boolean printSocials = false;
    public boolean demographic = false;
    public boolean courseSelection = false;
    
    /**
     * Current student for the graphic path. It is replaced on each loop pass, and paint or print
     * reads whichever student is loaded at that moment.
     */
    private ResultSet myRS6 = null;
    
    private JTextField SelectGradeT = new JTextField();
    private JTextField ReportGradeT = new JTextField();
    /**
     * Form-type options shown in the setup dialog. Their states are separate from the public
     * boolean flags that the print code reads.
     */
    PAMSCheckBox DemographicCB = new PAMSCheckBox("STUDENT DEMOGRAPHIC VERIFICATION SHEET", "Print an Individual Demographic Verification Sheet", true, yellowColor, panelbg, lightBlueColor);
    PAMSCheckBox CourseSelCB = new PAMSCheckBox("COURSE SELECTION SHEET", "Print Individual New Year Course Selection Forms", true, yellowColor, panelbg, lightBlueColor);
    PAMSCheckBox printSocialCB = new PAMSCheckBox("PRINT SOCIAL SECURITY NUMBER ON DEMOGRAPHIC SHEET", "Print social security numbers on demographic sheets", true, yellowColor, panelbg, lightBlueColor);
    PAMSCheckBox graphicsCB = new PAMSCheckBox("PRINT NON GRAPHIC VERSION", "Prints Request Forms Without Graphics", true, yellowColor, panelbg, lightBlueColor);
    private JPanel SetupPanel = new JPanel(new BorderLayout());
    private JPanel SetupCenterPanel = new JPanel();
    private JPanel SetupDescPanel = new JPanel();
    private JPanel SetupBlankPanelBottom = new JPanel();

    private PAMSLabel SetupDescLabel = new PAMSLabel("STUDENT DATA", "", false, false);
    private PAMSLabel StudentNameLabel = new PAMSLabel("FROM STUDENT:", "", false, false);
    private PAMSLabel StudentNameLabel2 = new PAMSLabel("TO STUDENT:", "", false, false);
    private PAMSLabel StudAddressLabel = new PAMSLabel("ADDRESS: ", "", false, false);
    private PAMSLabel StudFatherLabel = new PAMSLabel("FATHER: ", "", false, false);
    private PAMSLabel StudMotherLabel = new PAMSLabel("MOTHER:   ", "", false, false);
    private PAMSLabel StudGuardianLabel = new PAMSLabel("GUARDIAN:", "", false, false);
    private PAMSLabel StudEmergencyLabel = new PAMSLabel("EMERGENCY: ", "", false, false);
    private PAMSLabel StudMEmpLabel = new PAMSLabel("M EMP: ", "", false, false);
    private PAMSLabel StudFEmpLabel = new PAMSLabel("F EMP:   ", "", false, false);
    private PAMSLabel StudIDLabel = new PAMSLabel("ID:", "", false, false);
    private PAMSLabel StudSocialLabel = new PAMSLabel("SSN: ", "", false, false);
    private PAMSLabel StudSocialLabel2 = new PAMSLabel("SSN: ", "", false, false);
    private PAMSLabel StudGenderLabel = new PAMSLabel("GENDER: ", "", false, false);
    private PAMSLabel StudEthnicLabel = new PAMSLabel("ETHNIC:   ", "", false, false);
    private PAMSLabel StudBirthDateLabel = new PAMSLabel("BIRTHDATE:", "", false, false);
    private PAMSLabel StudCityLabel = new PAMSLabel("CITY: ", "", false, false);
    private PAMSLabel StudStateLabel = new PAMSLabel("STATE: ", "", false, false);
    private PAMSLabel StudZipLabel = new PAMSLabel("ZIP: ", "", false, false);
    private PAMSLabel StudFWorkLabel = new PAMSLabel("F/WK PHONE: ", "", false, false);
    private PAMSLabel StudMWorkLabel = new PAMSLabel("M/WK PHONE: ", "", false, false);
    private PAMSLabel StudFGWorkLabel = new PAMSLabel("G/WK PHONE: ", "", false, false);
    private PAMSLabel StudEmPhLabel = new PAMSLabel("EMER PHONE: ", "", false, false);
    private PAMSLabel StudAltPhLabel = new PAMSLabel("ALT PHONE: ", "", false, false);
    private PAMSLabel StudHomePhoneLabel = new PAMSLabel("HOME PHONE: ", "", false, false);
    private JLabel SetupBlankLabel14 = new JLabel();
    private JLabel SetupMidOptionL2 = new JLabel();
    private JLabel SetupBlankLabel16 = new JLabel();
    private JLabel SetupBlankLabel17 = new JLabel();

    private JTextArea TableArtArea = new JTextArea();

    private JPanel FormTypePanel = new JPanel(new GridLayout(1, 2));
    private JPanel SetupButtonPanel = new JPanel(new GridLayout(1, 6));
    private JLabel SetupMidOptionL1 = new JLabel();

    private JPanel GradeText1Panel = new JPanel(new GridLayout(1, 2));
    private JPanel GradeText2Panel = new JPanel(new GridLayout(1, 2));
    private JPanel SpecialEdPanel = new JPanel(new GridLayout(1, 3));
    private JPanel BlankPanel1 = new JPanel();
    private JPanel BlankPanel2 = new JPanel();
    private JPanel BlankPanel3 = new JPanel();
    private JPanel BlankPanel4 = new JPanel();
    private JPanel BlankPanel5 = new JPanel();

    /**
     * Created in the constructor. The two student boxes pick the range, and SocialsC supplies the
     * student number at each index in that range.
     */
    PAMSComboBox StudentsC;
    PAMSComboBox StudentsC2;
    PAMSComboBox SocialsC;
    /**
     * Current student for the text path, replaced for each student in PrintSelectedStudents and
     * read through getLoadValue.
     */
    private ResultSet myRSLoad = null;
    private boolean atspot = true;
    /**
     * Selects the sheet drawShapes draws: 0 gives the demographic sheet and any value above 0
     * gives the course form. FullPrintJob sets it to 0 before the first print and to 2 before the
     * second.
     */
    private int printCounter = 0;
    private boolean logo = false;
    public int times = 1;
    /**
     * School details filled from CentralQuery at the start of each run. SchoolName is drawn on the
     * demographic sheet.
     */
    private String SchoolName = "";
    private String Zip = "";
    private String Area = "";
    private String Phone = "";
    /**
     * Student number of the student currently printing in the graphic path, used as the key for
     * the myRS6 query.
     */
    private String socialNum = "";
}
