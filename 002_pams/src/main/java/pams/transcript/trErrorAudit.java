/*
 * Builds a window that lists every student in a chosen district, school, year and grade range
 * whose transcript carries any of the audit error codes the user ticked, and prints that list. The
 * constructor checks access, builds the window and opens a modal setup dialog that writes its
 * choices into the shared setupOptions array. If the dialog filled it, the constructor creates a
 * trTranscriptWorkstation and starts AuditThread, which runs compileList: one query for the
 * students, then one workstation refresh per student to read each transcript row's error code into
 * the table. The keepRunning flag is shared between the buttons and the audit loop so CANCEL or
 * QUIT can stop it between students. Printing turns the table into fixed-width text in Message,
 * one page at a time, and each page goes out as its own single-page PrinterJob drawn by
 * drawShapes.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.miscButton;
import pams.misc.miscGraphPrint;
import pams.misc.secadd;
import pams.misc.stButton;

/**
 * Acts as its own button listener and as the Printable for every job it starts, so print state
 * lives in fields such as page, Header, Message and columns rather than being passed to the print
 * callbacks.
 */
public class trErrorAudit extends JFrame implements ActionListener, Printable {
    private String districtSec = "";
    private String schoolSec = "";
    private String district = "";
    private String school = "";
    private String year = "";
    private String schoolStr = "";
    private String grade1 = "";
    private String grade2 = "";
    /**
     * Filled by miscSetupDialog.setVariables through the shared reference: slots 0 to 4 hold
     * district, school number, year, first grade and last grade, and slots 5 to 9 hold "true" or
     * "false" for error codes 1 to 5; slot 5 staying null is how the frame knows setup was never
     * confirmed.
     */
    private String[] setupOptions = new String[20];

    /* gui */
    private JPanel headPanel = new JPanel(new FlowLayout());
    private JPanel buttonPanel = new JPanel(new GridLayout(1,8)); // buttons at the bottom of program
    private JScrollPane mainScroll = null; // scroll pane to hold table

    private JTable mainTable = null; // The Table
    private TableSorter sort = null; // holds TableSorter
    private TableModel tableModel = null;
    private String[][] tableAry = null; //This holds the values for our table.

    private String[] tableHd = {"SIDNO","NAME","GRADE", "ERROR TYPES"};
    
    private miscButton quitButton = new miscButton("QUIT","Press to quit the audit report.");
    private miscButton printButton = new miscButton("PRINT","Press to print the audit report.");
    private miscButton setupButton = new miscButton("SETUP","Access setup.");
    private miscButton cancelButton = new miscButton("CANCEL","Cancel audit.");

    private JProgressBar pbar = new JProgressBar();

    private Master master = null;
    
    private miscSetupDialog setupDlg = null;
    
    /**
     * Supplies each student's transcript: compileList sets its sidno, refreshes it and reads error
     * codes from column 22 of its tranTable.
     */
    private trTranscriptWorkstation tr = null;    

    private static final int COLUMNS = 5;
    private static final int ROWS = 1000;
    private static int[] widths = { 75, 250, 150, 100 };
    private static int PAPER_WIDTH = 620;
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    private String Permit = "";
    private secadd thisAdd = null;
    private boolean hasKP = false; //this determines if school access is needed by authorization table

    /**
     * Index j enables error code j+1, so doErr[0] governs code "1" and doErr[4] governs code "5".
     */
    private boolean[] doErr = {false, false, false, false, false};

    //Define the colors to use.
    public static final Color panelbg = new Color(102,153,153); // Background for the border panels
    private static final Color yellowColor = new Color(250, 251, 206); //lightest yellow
    public static final Color brightpanelbg = new Color(0,138,138);
	public static final Color brightBlueColor = new Color(104,255,255);
    private static final Color lightpanelbg = new Color(204, 255, 204);
    private static final Color lightBlueColor = new Color(204, 255, 255); //light blue
    private static final Color finalColor = new Color(195, 180, 150);
    private static final Color purpleColor = new Color(254,82,212);
    private static final Color lightGreen = new Color(139,229,184);
    private static final Color lightGreen2 = new Color(230,255,232);
    
    private static final Color ltBlue = new Color(204,255,255);
    private static final Color yellow = new Color(250, 251, 206);
    private static final Color ltGreen = new Color(204,255,204);
    private static final Color hiltBlue = new Color (0,155,255);

    private static final Color GREEN = new Color(102, 153, 153);
    private static final Color YELLOW = new Color(250, 251, 206); //lightest yellow
    private static final Color LTGREEN = new Color(139,229,184);
    private static final Color PINK = new Color(254,82,212);

    private static final String VERSION = "v12.13.02AC";
    
    /**
     * Checked by the audit loop after each student; PRINT and SETUP set it back to true so a later
     * run is not stopped by an earlier cancel.
     */
    private boolean keepRunning = true;

    //end of color segment



    public String layout = "p"; //Printer Orientation either P = Portrait L = Landscape

     //Logical Screen Size
    private int leftMargin = 40;
    private int topMargin = 40;
    private int rightMargin = 70;
    private int bottomMargin = 70;
    private int lineSpacing = 10;
    private int fontsize1 = 8;
    private int fontsize2 = 8;

    //Font
    private Font HeaderFont = new Font("Courier", Font.BOLD,fontsize1);
    private Font BodyFont = HeaderFont;

     //Logo
    //===================================================
    private boolean printLogo = false;
    private Image image = Toolkit.getDefaultToolkit().getImage("images\\edgearlogo.jpg");
    private int imageLeft = leftMargin;
    private int imageTop = topMargin;
    //===================================================

    private int maxTableColumns = 12;
    private Vector tableData = new Vector(1,1);
    private Vector headersV = new Vector(1,1);
    private JTable tempTable;
    private int[] rows;
    private boolean printSelected = false;
    private boolean underlineHeader = false;
    private String underlinecharacter = "_";
    /**
     * Holds the body text of the page being printed, one table row per line, each line ending in a
     * newline; printTable fills it and clears it after every page.
     */
    private String Message = "";
    /**
     * Title drawn at the top of each printed page in an 18 point font; newline characters split it
     * into several lines.
     */
    private String Header = "";
    /**
     * Passed to CopyChar, which returns one more copy than asked, so the printed underline is 136
     * characters long.
     */
    private int underlinewidth = 135;
    private boolean drawBorder = false;
    private boolean printNewTable = false;
    private boolean printOldTable = false;
    private int offset = 5;
    /**
     * Printed as the page number; PRINT resets it to 1 and printTable raises it after each page it
     * sends.
     */
    private int page = 1;
    /**
     * Column header line for printing, rebuilt by printTable on every print run and drawn above
     * the underline on every page.
     */
    private String columns = "";


    /** Constructor */
    public trErrorAudit(Master m){
    	// When checkSecurity refuses access the constructor returns before init, so no audit
    	// window is built or shown.
    	master = m;
        if(!checkSecurity("Grades", "trTranscriptWorkstation"))
            return;
        init();
        String spc = "";
        for(int i = 0; i < 18; i++) { spc += " "; }
        setTitle("Transcript Audit"+spc+"SCH:    DST:     GRADE:   -    "+spc+"prg:trErrorAudit.java "+VERSION);
//* ---- DLG ---- *//
        setupDlg = new miscSetupDialog(m, this, setupOptions, "trErrorAudit", districtSec, schoolSec, hasKP, true);
        // The dialog is modal, so show blocks here until Execute or Cancel disposes it, which is
        // what makes setupOptions readable on the next line.
        setupDlg.show();
        // Cancel or closing the setup leaves the options unset, so no audit runs until SETUP.
        if(setupOptions[5] == null) {
            // The workstation is still created with the defaults from checkSecurity, so a later
            // SETUP run has a workstation to refresh.
            tr = new trTranscriptWorkstation(m, district, school, year, setupOptions, true, true, true);
            return;
        }

        district = setupOptions[0];
        school = setupOptions[1];
        year = setupOptions[2];
        grade1 = setupOptions[3];
        grade2 = setupOptions[4];
        // Maps the checkbox strings in slots 5 to 9 onto doErr; any value other than "true" turns
        // that code off.
        for(int i = 0; i < 5; i++) {
        	doErr[i] = setupOptions[i+5].equals("true");
        }    	

    	tr = new trTranscriptWorkstation(m, district, school, year, setupOptions, true, true, true);

    	// The audit runs on its own thread so the constructor can return and the frame stays
    	// responsive while the progress bar updates.
    	Thread t = new Thread(new AuditThread());
        t.start();

        setTitle("Transcript Audit"+spc+"SCH:"+school+" DST:"+district+" GRADE:"+grade1+" - "+grade2+spc+"prg:trErrorAudit.java "+VERSION);
    }

    /**
     * Starts from the current year, school and district from getSchool, then, only when master.pk
     * is "Y", replaces school and district with the ones secadd returns for this user and group.
     * Returns false only for permit "NA"; every other case returns true, with Permit set to "RW"
     * when no per-school authorization applies.
     */
    private boolean checkSecurity(String group, String title){
        getSchool gs = new getSchool();
        year = gs.getCurrYear();
        school = gs.getSchoolNum();
        district = gs.getDistNum();

        if(master.pk.equalsIgnoreCase("Y")){
            hasKP = true;
            thisAdd = new secadd(master, group, title);
            Permit = thisAdd.passType;
            school = thisAdd.schoolNumberS;
            district = thisAdd.schoolDistrictS;
            // A permit of "NA" shows a warning dialog and reports failure so the constructor stops
            // before building the frame.
            if(Permit.equals("NA")){
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","", true, false);
                tempCon.add(WarningMessage);
                // Closing the warning dialog disposes the audit frame as well, because dispose
                // here resolves to the enclosing frame.
                messWindow.addWindowListener(new WindowAdapter(){
                    public void windowClosing(WindowEvent we){
                        dispose();
                    }
                });
                messWindow.setBounds(150,250,500,50);
                messWindow.show();
                return false;
            }
        } else
            Permit = "RW";
        return true;
    }


//* ---- TABLE ---- *//
	public void clearModel() {
       	((DefaultTableModel)tableModel).setRowCount(ROWS);
    	// Restores the model to ROWS rows and blanks every cell in the four visible columns, so a
    	// new audit run does not show students left from the previous one.
    	for(int i = 0; i < ROWS; i++)
    		for(int j = 0; j < tableHd.length; j++)
    			tableModel.setValueAt("", i, j);
    }
//* ---- INIT ---- *//
    private void init(){
        Container c = getContentPane();
        //Set the background color for the main frame.
        c.setBackground(panelbg);
        c.setLayout(new BorderLayout());
        setSize(800, 570);

        //*-- Table AREA --*//
        buttonPanel.setBackground(yellowColor);
        buttonPanel.setBorder(BorderFactory.createRaisedBevelBorder());
        // The two blank labels on each side fill the eight-cell grid so the four buttons sit in
        // the middle of the bar.
        buttonPanel.add(new JLabel());
        buttonPanel.add(new JLabel());
        buttonPanel.add(setupButton);
        buttonPanel.add(printButton);
        buttonPanel.add(cancelButton);
        buttonPanel.add(quitButton);
        buttonPanel.add(new JLabel());
        buttonPanel.add(new JLabel());

        // The model starts with ROWS blank rows; compileList later shrinks or grows the row count
        // to fit the students it finds.
        tableAry = new String[ROWS][COLUMNS];
        createBlankArray();
        tableModel = new DefaultTableModel(tableAry, tableHd);

        // The table shows the sorter's view of the model, and the header listener added in init
        // lets a header click reorder rows.
        sort = new TableSorter(tableModel);
        mainTable = new JTable(sort);
        formatColumns();
        mainScroll = new JScrollPane(mainTable);

        /** Set table as read only */
        mainTable.setEnabled(false);

        /** Set border for scroll pane */
        mainScroll.setBorder(BorderFactory.createLoweredBevelBorder());

        /** Preferred size of scroll pane to show the table in */
        mainScroll.setPreferredSize(new Dimension(700, 500));

        //--Make the JPanels for the border and colorize and size
        JPanel panel = new JPanel();
        JPanel panel1 = new JPanel();
        JPanel panel2 = new JPanel();
        // Two rows in the bottom area: the progress bar panel on top and the button bar below it.
        JPanel panel3 = new JPanel(new GridLayout(2,1));
        JPanel panel4 = new JPanel();
        c.setBackground(panelbg);
        panel.setPreferredSize(new Dimension(80, 550));
        panel1.setPreferredSize(new Dimension(80, 550));
        panel4.setPreferredSize(new Dimension(780, 50));
        panel2.setPreferredSize(new Dimension(780, 80));
        panel.setBackground(panelbg);
        panel1.setBackground(panelbg);
        panel2.setBackground(panelbg);
        panel4.setBackground(panelbg);

        //--Setup the labels and add them to the label panel.
        PAMSLabel label = new PAMSLabel("This audit gives a list of all student's transcripts with possible errors.  Please attend to each one to ensure correctness.");
        PAMSLabel label1 = new PAMSLabel("1 = No entry found in Course Catalog / or bad group number  2 = Possible duplicate  3 = Invalid credit assignment   ");
        PAMSLabel label2 = new PAMSLabel("4 = School does not allow partial credit. Course is 2 semesters  5 = 0.25 Cred value.  ");

        panel2.add(label);
        panel2.add(label1);
        panel2.add(label2);

        panel3.add(panel4);
        panel3.add(buttonPanel);
        c.add(mainScroll, BorderLayout.CENTER);
        c.add(panel3, BorderLayout.SOUTH);
        c.add(panel, BorderLayout.EAST);
        c.add(panel1, BorderLayout.WEST);
        c.add(panel2, BorderLayout.NORTH);

        panel4.setLayout(new FlowLayout());
        panel4.add(pbar);
        pbar.setPreferredSize(new Dimension(780,30));


        setupButton.addActionListener(this);
        printButton.addActionListener(this);
        quitButton.addActionListener(this);
        cancelButton.addActionListener(this);

        sort.addMouseListenerToHeaderInTable(mainTable);
        // Re-applies the preferred widths from the static widths array after the header listener
        // is attached and before the frame is shown.
        setColumns();
        show();
    }

    /* Fills the table array with blank strings */
    private void createBlankArray() {
        for(int i = 0; i < ROWS; i++)
            for(int j = 0; j < COLUMNS; j++)
                tableAry[i][j] = "";
    }

    /* This sets column colors and widths */
    private void formatColumns() {
        // The local widths match the static array; each of the four columns gets its own renderer
        // so it can carry its own background color.
        Color[] colors = {yellowColor, yellowColor, ltGreen, ltGreen};
        int[] widths = { 75, 250, 150, 100 };

        TableColumnModel tcm = mainTable.getColumnModel();
        TableColumn tc = null;

        for(int i = 0; i < colors.length; i++) {
            tc = tcm.getColumn(i);
            tc.setPreferredWidth(widths[i]);

            DefaultTableCellRenderer render = new DefaultTableCellRenderer();
            tc.setCellRenderer(render);
            render.setBackground(colors[i]);

        }

    }


       private void setColumns(){
        Color[] colors = {};
        TableColumnModel tcm = mainTable.getColumnModel();

        // Relies on the table having four columns, one for each entry in widths.
        for(int i = 0; i < mainTable.getColumnCount(); i++) {
            TableColumn tc = tcm.getColumn(i);
            tc.setPreferredWidth( widths[i] );
        }
    }



   /**
    * Dispatches the four buttons by comparing the event source with each button field.
    */
   public void actionPerformed(ActionEvent e) {
        Object o = e.getSource();
   		if(o == printButton){
            keepRunning = true;
            page = 1;
            doPrint();
   		}else if(o == cancelButton){
            // Clearing keepRunning makes the audit loop stop after the student it is on; the
            // thread then shrinks the table to the rows it filled.
            keepRunning = false;
            info("Audit Cancelled.");
            ((DefaultTableModel)tableModel).setRowCount(ROWS);
   		}else if(o == setupButton){
            keepRunning = true;
            // Shows the same dialog again and blocks until it closes; once setup has succeeded
            // before, slot 5 is no longer null, so cancelling here still reruns the audit with the
            // earlier choices.
            setupDlg.show();
            if(setupOptions[5] == null)
                return;
            // The table is blanked before the new options are read, so rows from the previous
            // audit never mix with the new ones.
            clearModel();

            district = setupOptions[0];
            school = setupOptions[1];
            year = setupOptions[2];
            grade1 = setupOptions[3];
            grade2 = setupOptions[4];
            for(int i = 0; i < 5; i++) {
                doErr[i] = setupOptions[i+5].equals("true");
            }

            Thread t = new Thread(new AuditThread());
            t.start();
            String spc = "";
            for(int i = 0; i < 14; i++) { spc += " "; }

            setTitle("Transcript Audit"+spc+"SCH:"+school+" DST:"+district+" GRADE:"+grade1+" - "+grade2+spc+"prg:trErrorAudit.java "+VERSION);

   		}else if(o == quitButton){
            // Stops any running audit loop before the frame is disposed.
            keepRunning = false;
    		dispose();
   		}
    }

    /* compile list of all students. Then format the table */
    private void compileList() {
        // Runs on AuditThread. Selects the students for the chosen district, year and grade range
        // who have no stlcode, in name order, and for each one refreshes the workstation's
        // transcript and scans its error column. A student whose transcript has at least one
        // enabled code gets one table row with the matching codes joined by commas. Ends by sizing
        // the table to the rows filled and, unless cancelled or failed, reporting how many
        // students were found.
        createBlankArray();

        // sql to populate table
        String sql = "select stsidno, stlname, stfname, stmidname, stgrade from stu0001 where stdistrict=? ";
        // With school 700 the query has no school condition and covers the whole district;
        // otherwise it is limited to the chosen school, and the parameter list below skips the
        // school value to match.
        if(!school.equals("700")) {
        	sql += " and stschool = ? ";
        }
        sql += " and styear = ? and (stlcode is null or stlcode = '')";
        // Grades are compared as numbers, so with the range 05 to 08 a stored grade of 07 matches
        // while the range is not affected by leading zeros in the stored text.
        sql += " and to_number(stgrade,'00') >=? "+" and to_number(stgrade,'00') <=? order by stlname, stfname, stmidname";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        String sidno = "";
        String lname = "";
        String fname = "";
        String midname = "";
        String grade = "";
        StringBuffer err = new StringBuffer();
        String[] setupOptions = { "", "", "", "", "", "", "", "", "", "", "", "" };
        // Starts at -1 so that the first student with an error raises it to 0, the first table
        // row; at any time it is the index of the last filled row.
        int stuCount = -1;
        boolean failed = false;

        try{
            // param counts placeholders in the order they appear, so with school 700 the year is
            // parameter 2 instead of 3.
            stmt = master.getConnection().prepareStatement(sql);
            int param = 1;
            stmt.setString(param++, district);
            if(!school.equals("700")) {
                stmt.setString(param++, school);
            }
            stmt.setString(param++, year);
            // The grade combos hold values such as "-1", "05" and "12", all of which parse to
            // whole numbers; trim guards against padding around them.
            stmt.setInt(param++, Integer.parseInt(grade1.trim()));
            stmt.setInt(param++, Integer.parseInt(grade2.trim()));
            rs = stmt.executeQuery();
            pbar.setValue(0);
            // Moving to the last row gives the student count for the progress bar maximum;
            // rs.first then moves back to the first row before the loop.
            rs.last();
            pbar.setMaximum(rs.getRow());
            int counter = 0;
            // The do-while handles the current row before calling next, which is why rs.first()
            // comes first; with no student the loop does not run.
            if(rs.first()) do{
                // A fresh buffer per student keeps one student's error codes out of the next
                // student's row.
                err = new StringBuffer();
                try{
                    // A null column makes trim throw, and the catch turns that into an empty
                    // string, so a student with missing name or grade still gets a row.
                    sidno = rs.getString("stsidno").trim();
                }catch(NullPointerException e){
                    sidno = "";
                }

                try{
                    lname = rs.getString("stlname").trim();
                }catch(NullPointerException e){
                    lname = "";                    
                }

                try{
                    fname = rs.getString("stfname").trim();
                }catch(NullPointerException e){
                    fname = "";
                }
                
                try{
                    midname = rs.getString("stmidname").trim();
                }catch(NullPointerException e){
                    midname = "";
                }
                
                try{
                    grade = rs.getString("stgrade").trim();
                }catch(NullPointerException e){
                    grade = "";
                }

                // The workstation is reused for every student: setting sidno and showError and
                // then refreshing reloads tranTable with this student's transcript and its error
                // column.
                tr.sidno = sidno;
                tr.showError = true;
                tr.completeRefresh(true);
                int size = tr.tranTable.getRowCount();
                Object[]rec = null;


            	// The bar shows how many students came before this one; for example with 200
            	// students, the 50th sets the value to 49 and shows 24%.
            	pbar.setValue(counter++);
            	int per = (int) (pbar.getPercentComplete()*100);
            	pbar.setString(""+per+"%");
            	pbar.setStringPainted(true);
                boolean atLeastOneError = false;
            	// Each transcript row is compared against every code; a student whose transcript
            	// has the same code on three rows gets that code listed three times.
            	for(int i = 0; i < size; i++) {
                    String pe = (tr.tranTable.getValueAt(i,22)).toString();
                    for(int j = 0; j < doErr.length; j++) {
                        // Column 22 holds one code per transcript row; only codes "1" to "5" whose
                        // checkbox was ticked count.
                        if((pe.trim().equals(""+(j+1))) & doErr[j]) {
                            err.append(pe+", ");
                            // The student gets a new row index only at the first matching code, so
                            // all further matches land in the same row.
                            if(!atLeastOneError)
                                stuCount++;
                            atLeastOneError = true;
                        }
                    }
                }
               
               String fullname = lname+", "+fname+" "+midname;
               
		       if(atLeastOneError) {
		            // Written through the JTable, and so through the sorter's view, at the row
		            // index stuCount.
		            mainTable.setValueAt(sidno, stuCount, 0);
		            mainTable.setValueAt(fullname, stuCount, 1);
		            mainTable.setValueAt(grade, stuCount, 2);

		            // Removes the trailing separator: for codes 2 and 3 the buffer holds "2, 3, "
		            // with length 6, trim gives "2, 3," and substring(0,4) gives "2, 3".
		            String errNoCom = err.toString().trim().substring(0,err.length()-2);
		            mainTable.setValueAt(errNoCom, stuCount, 3);

               		((DefaultTableModel)tableModel).setRowCount(stuCount+30);
               	}

            }while(rs.next() & keepRunning);
            // stuCount is the index of the last filled row
            ((DefaultTableModel)tableModel).setRowCount(stuCount+1);
            stmt.close();
            rs.close();
        }catch(SQLException e){
            System.out.println("SQL ex:"+sql+"\n"+e);
            JOptionPane.showMessageDialog(null,"Audit failed: "+e.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
            failed = true;
        }
        // stuCount+1 is the number of students listed; with no matches it is 0. A cancelled or
        // failed run shows no completion message.
        if(keepRunning && !failed)
           info("Audit Complete ("+(stuCount+1)+") errors/warnings");
        pbar.setValue(0);
        pbar.setString(null);
    }

//* ---- PRINT FUNCTIONS ---- *//
   public void print() {
       // Sends one job to the default printer without a print dialog, using the layout field: "p"
       // in either case gives portrait and any other value gives landscape.
       PrinterJob printJob = PrinterJob.getPrinterJob();
       PageFormat format = new PageFormat();

       if(layout.equalsIgnoreCase("P")) {
           format.setOrientation(PageFormat.PORTRAIT);
       } else {
           format.setOrientation(PageFormat.LANDSCAPE);
       }

       // This frame is the Printable, so the job calls back into print(Graphics, PageFormat, int),
       // which renders with the current Header, Message, columns and page values.
       printJob.setPrintable(this, format);
       try {
        printJob.print();
       } catch(Exception ex) {
        ex.printStackTrace();
       } // End try catch

   } // End Print

    /**
     * Draws one page: a rounded border, the Header lines, the date, title and time, the page
     * number, the column header line with its underline, then either the Message lines or a table
     * from printNewTable or printOldTable, and a fixed footer line near the bottom margin.
     */
    public void drawShapes(Graphics2D g2) {

        //Clipping area, the area where you can draw.
        g2.setClip(leftMargin, topMargin, PAPER_WIDTH - rightMargin, 800 - bottomMargin);

        //Draw Clipping Area Border.
        g2.drawRoundRect(leftMargin, topMargin, PAPER_WIDTH - rightMargin, 800 - bottomMargin - 50, 15, 15);

        // Drawing starts 60 pixels below the top margin, 50 for the border's top area plus one
        // line space.
        int y = topMargin + 50;
        y += lineSpacing;
        int offset = 5;

        g2.setFont(new Font("helvetica",Font.BOLD,18));
        // When Header contains a newline after its first character, each segment ending in a
        // newline is drawn on its own line; otherwise the whole Header is drawn on one line, which
        // is the case for the title printTable passes.
        int indexSlash = Header.indexOf("\n", 0);

        if(indexSlash>0) {
            g2.drawString(Header.substring(0, indexSlash), leftMargin +offset , y );
            int indexSlash2 = Header.indexOf("\n", indexSlash + 1);
            y += lineSpacing;
            while(indexSlash2>0) {
                g2.drawString(Header.substring(indexSlash+1, indexSlash2), leftMargin + offset, y );
                indexSlash = indexSlash2;
                indexSlash2 = Header.indexOf("\n", indexSlash + 1);
                y += lineSpacing;
            }
        } else {
            g2.drawString(Header, leftMargin + offset , y );
            y += lineSpacing;
        }

        g2.setFont(new Font("Courier",Font.BOLD,fontsize1));

        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        // The date and time come from the moment the page is drawn, so pages of one run can show
        // different times.
        String dateString = "Date: " + sdf.format(d);
        String classString = "Transcript Audit" ;
        sdf = new SimpleDateFormat("h:mm:ss a");
        String timeString = "Time: " + sdf.format(d);
        g2.drawString(dateString,leftMargin + offset, y);
        // Centers the title roughly by its length: "Transcript Audit" has 16 characters, so x is
        // 310 minus 64 plus 30, which is 276.
        g2.drawString(classString,PAPER_WIDTH/2 - classString.length()*fontsize1/2 +30, y);
        // The time sits at x 620 minus 152 plus 30, which is 498; the page number below uses the
        // same x near the top of the border.
        g2.drawString(timeString,PAPER_WIDTH - 19*fontsize1+30, y);

        y+= lineSpacing;


        g2.drawString("Page: "+page,PAPER_WIDTH - 19*fontsize1+30, topMargin+10);

        g2.setFont(new Font("Courier",Font.BOLD,fontsize1));

        g2.drawString(columns , leftMargin + offset , y );
        y+= lineSpacing;
        y-=lineSpacing;

        // The two steps on y cancel out, so the underline is drawn one pixel under the column
        // header text.
        g2.drawString(CopyChar(underlinecharacter,underlinewidth), leftMargin + offset, y+1);

        y+=lineSpacing;
        // printTable leaves both table flags false, so its pages take the Message branch.
        if(printNewTable==false && printOldTable==false) {
            g2.setFont(BodyFont);

            indexSlash = Message.indexOf("\n", 0);

            // Every Message line must end with a newline to be drawn here, and printTable ends
            // each row with one; the first line is always shaded green.
            if(indexSlash>0) {
                g2.setColor(lightGreen);
                g2.fillRect(leftMargin + offset, y + 3, PAPER_WIDTH - rightMargin - 10, lineSpacing);
                g2.setColor(new Color(0, 0, 0));
                g2.drawString(Message.substring(0, indexSlash), leftMargin + offset , y );

                int indexSlash2 = Message.indexOf("\n", indexSlash + 1);
                y += lineSpacing;
                int counter = 1;
                while(indexSlash2>0) {
                    if(counter%2==0) {
                        g2.setColor(lightGreen);
                        g2.fillRect(leftMargin + offset, y + 3, PAPER_WIDTH - rightMargin - 10, lineSpacing);
                        g2.setColor(new Color(0, 0, 0));
                    }
                    counter++;
                    g2.drawString(Message.substring(indexSlash+1, indexSlash2), leftMargin + offset, y );
                    indexSlash = indexSlash2;
                    indexSlash2 = Message.indexOf("\n", indexSlash + 1);
                    y += lineSpacing;
                }
            }else {
                g2.drawString(Message, leftMargin + offset, y );
                y += lineSpacing;
            }
        } else if(printNewTable) {
            printNewTable(g2,y);
        } else if(printOldTable) {
            printOldTable(g2,y);
        }

        y+=lineSpacing*2;

        g2.setFont(new Font("Courier",Font.BOLD,fontsize1));
        // The footer is drawn at y 730, the bottom of the clip area.
        g2.drawString("BelbeTec - Software That Empowers Educators.",leftMargin + offset, 800 - bottomMargin);
    }

    /**
     * Every job here holds exactly one page: index 0 is drawn and any higher index returns
     * NO_SUCH_PAGE, so printTable starts a new job for each page.
     */
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
        g.setClip(0,0,1000,1000);
                    //Paper Size
                    Paper p = new Paper();
                    p.setImageableArea(0,0,1000,950);
                    pf.setPaper(p);

        // Without this the job would keep asking for pages and draw the same page again.
        if(pi>=1) {
            return Printable.NO_SUCH_PAGE;
        }

        drawShapes( (Graphics2D) g);

        return Printable.PAGE_EXISTS;
    }

    /**
     * Prints tableData as a multi-page table: maxRow is the number of rows, or of selected rows
     * when printSelected is set, and print is called until the row counter that
     * printNewTable(Graphics2D, int) advances reaches the last row.
     */
    public void printNewTable() {
        printNewTable = true;
        printOldTable = false;
        maxRow = tableData.size();
        if(printSelected) {
            maxRow = rows.length;
        }
        rowcount = -1;
        // rowcount starts at -1 so the drawing code's increment puts it on row 0 for the first
        // row.
        do {
            print();
        } while(rowcount+1<maxRow);

    }

    /**
     * Works like printNewTable() but takes its rows and headers from tempTable, which must be set
     * before the call.
     */
    public void printOldTable() {
        printNewTable = false;
        printOldTable = true;
        maxRow = tempTable.getRowCount();
        if(printSelected) {
            maxRow = rows.length;
        }
        rowcount = -1;
        do {
            print();
        } while(rowcount+1<maxRow);
    }

    /**
     * Shared between the public print loops and the private table drawers: each drawn row raises
     * it by one, and the loops stop when rowcount+1 reaches maxRow.
     */
    public int rowcount = 0;
    public int maxRow = 0;

    /**
     * Draws the headersV names at the x offsets in widths, an optional underline, then up to 45
     * rows of tableData, taking row numbers from rows when printSelected is set.
     */
    private void printNewTable(Graphics2D g2,int top) {
        Vector rowV = new Vector(1,1);
        // tableData must hold at least one row Vector, since its first row gives the number of
        // columns drawn.
        rowV = (Vector) tableData.elementAt(0);
        int max = rowV.size();

        int widthSize = widths.length;
        int width[] = new int[widthSize];

        for(int a=0;a<widthSize;a++) {
            try {
                g2.drawString(headersV.elementAt(a).toString().trim(), leftMargin + widths[a] + offset, top);
            }catch(NumberFormatException nfe) {
            }catch(ArrayIndexOutOfBoundsException aioobe) {
            }
        }
        if(underlineHeader==true)
            g2.drawString(CopyChar(underlinecharacter,underlinewidth), leftMargin + offset, top+2);
        top+=lineSpacing;

        int last = maxRow;
        int widthi = 5;

        // Limits each page to 45 table rows; smaller tables print in one page.
        if(maxRow>45)
            last=45;

        for(int j=0;j<last;j++) {
            if(rowcount==maxRow)
                j=last;
            rowcount++;
            if(printSelected) {
                rowV = (Vector) tableData.elementAt(rows[j]);
            } else {
                rowV = (Vector) tableData.elementAt(j);
            }
            for(int k=0;k<max;k++) {
                widthi=width[k];
                try {
                    try {
                        g2.drawString((tableData.elementAt(k).toString().trim()),leftMargin + offset + widthi, top);
                    } catch(NullPointerException npe) {
                    }
                }catch(ArrayIndexOutOfBoundsException aioobee){} //if bigger
            }
            top+=lineSpacing;
        }

    }

    /**
     * Draws tempTable's column names at the widths offsets, then up to 45 of its rows, reading
     * cell values at rowcount, or at rows[rowcount] when printSelected is set; null cells and
     * out-of-range indexes are skipped.
     */
    private void printOldTable(Graphics2D g2,int top) {
        String temp = "";
        Vector rowV = new Vector(1,1);
        rowV = (Vector) tableData.elementAt(0);
        int max = rowV.size();

        int widthSize = widths.length;
        int width[] = new int[widthSize];

        for(int a=0;a<widthSize;a++) {
            try {
                try {
                    g2.drawString(tempTable.getColumnName(a), leftMargin + offset + widths[a], top);
                }
                catch(NumberFormatException nfe) {
                }
            }
            catch(ArrayIndexOutOfBoundsException aioobe){}
        }
        if(underlineHeader==true)
            g2.drawString(CopyChar(underlinecharacter,underlinewidth), leftMargin + offset, top+2);
        top+=lineSpacing;

        int last = maxRow;
        int widthi = 5;

        if(maxRow>45)
            last=45;

        for(int j=0;j<last;j++) {
            if(rowcount==maxRow)
                j=last;
            rowcount++;
            for(int k=0;k<max;k++) {
                widthi=width[k];
                try {
                    if(printSelected) {
                        temp = tempTable.getValueAt(rows[rowcount],k).toString().trim();
                    } else {
                        temp = tempTable.getValueAt(rowcount,k).toString().trim();
                    }
                    g2.drawString(temp,leftMargin + offset +widthi,top);
                } catch(NullPointerException npe) {
                } catch(ArrayIndexOutOfBoundsException aioobee){}
            }
            top+=lineSpacing;
        }
    }

    /**
     * Returns the input followed by countCopies more copies, so CopyChar("_", 3) gives four
     * underscores.
     */
    private String CopyChar(String valueS,int countCopies) {
        String oldValueS = valueS;
        for(int i=0;i<countCopies;i++) {
            valueS += oldValueS;
        }
        return valueS;
    }

    /**
     * Trims, pads on the right to cut characters and truncates if longer: CutLineR("AB", 5) gives
     * "AB   " and CutLineR("ABCDEFG", 5) gives "ABCDE".
     */
    private String CutLineR(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for(int i=0;i<cut-length;i++) {
            valueS += " ";
        }
        if(valueS.length()>cut)
            valueS = valueS.substring(0,cut);
        return valueS;
    }

    /**
     * Same as CutLineR but pads on the left, so CutLineL("AB", 5) gives "   AB".
     */
    private String CutLineL(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for(int i=0;i<cut-length;i++) {
            valueS = " " + valueS;
        }
        if(valueS.length()>cut)
            valueS = valueS.substring(0,cut);
        return valueS;
    }

    /**
     * Pads on both sides two characters at a time and then truncates to cut.
     */
    private String CutLineC(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        // The bound uses the original length and i steps by two: for "AB" with cut 5 the loop runs
        // for i of 0 and 2, giving "  AB  ", which is then cut to "  AB ".
        for(int i=0;i<cut-length;i++,i++) {
            valueS = " " + valueS + " ";
        }
        if(valueS.length()>cut)
            valueS = valueS.substring(0,cut);
        return valueS;
    }

    /** Prints the audit table */
    private void doPrint(){
        new miscGraphPrint();
        // Prints the on-screen audit table with a title that includes the current date and time.
        printTable(mainTable, "Transcript Error Report "+(new Date()).toString());

    }
            
//* ---- INNER CLASS ---- *//        
    class AuditThread implements Runnable {
        /**
         * Keeps the database queries and transcript refreshes off the thread that handles button
         * clicks.
         */
        public void run() {            
        	compileList();
        }
    }

     /** Shows information */
    public void info(String msg) {
        // Shows a modal information box with no owner window.
        JOptionPane.showMessageDialog(null,msg,"Information",JOptionPane.INFORMATION_MESSAGE);
    }


//* ---- SETUP DIALOG ---- *//        
    public class miscSetupDialog extends JDialog{
        private PAMSLabel schoolLabel = new PAMSLabel("School:");
        private PAMSLabel districtLabel = new PAMSLabel("District:");
        private PAMSLabel yearLabel = new PAMSLabel("Year:");
        private PAMSLabel grade1Label = new PAMSLabel("From Grade:");
        private PAMSLabel grade2Label = new PAMSLabel("To:");
        private JCheckBox error1CheckBox = new JCheckBox("1 - No entry found in Course Catalog / or bad group number.");
        private JCheckBox error2CheckBox = new JCheckBox("2 - Possible duplicate.                            ");
        private JCheckBox error3CheckBox = new JCheckBox("3 - Invalid credit assignment.                         ");
        private JCheckBox error4CheckBox = new JCheckBox("4 - School does not allow partial credit. Course is 2 semesters.");
        private JCheckBox error5CheckBox = new JCheckBox("5 - 0.25 Cred value.                                 ");
        /**
         * Checkbox i corresponds to error code i+1 and to setupOptions slot i+5 in setVariables.
         */
        private JCheckBox[] errorAry = { error1CheckBox, error2CheckBox, error3CheckBox, error4CheckBox, error5CheckBox};

        /* the combo box for all schools available to the user */
        public PAMSComboBox schoolCombo = null;
        public PAMSComboBox districtCombo = null;
        public PAMSComboBox yearCombo = null;
        public PAMSComboBox grade1Combo = null;
        public PAMSComboBox grade2Combo = null;
        public JTextField gradCombo = new JTextField();
        private stButton okButton = new stButton("Execute");
        private stButton cancelButton = new stButton("Cancel");

        private final static int SCREEN_HEIGHT = 570;
        private final static int SCREEN_WIDTH = 800;
        private String schoolSec = "";
        private String districtSec = "";
        /**
         * The same array the frame reads; setVariables writes into it directly, so the frame sees
         * the choices once the dialog closes.
         */
        private String[] setupOptions = null;
        private Master master = null;
        private boolean hasKP = false;
        private String filename = "";
        /**
         * When false, the dialog shows a single "Grade:" choice and leaves out the second grade
         * combo.
         */
        private boolean gradeTo = true;

        /**
         * Builds the school and district lists from the sponsor table, the year and grade combos,
         * the grade and checkbox layout, and the Execute and Cancel buttons, then restores the
         * last saved choices with loadSetup.
         */
        public miscSetupDialog(Master m, JFrame owner, String [] setupOptions, String filename, String districtSrc, String schoolSec, boolean hasKP, boolean gradeTo){
            super(owner, "Setup");
            this.setupOptions = setupOptions;
            Container c = getContentPane();
            Vector sVector = new Vector(1,1);
            this.hasKP = hasKP;
            this.filename = filename;
            this.gradeTo = gradeTo;
            if(!gradeTo)
            	grade1Label.setText("Grade:");

            // Each school entry is "number name"; setVariables and saveSetup rely on the number
            // being the first space-separated token.
            String qry = "SELECT DISTINCT spname, spschool FROM sponsor ORDER BY spname, spschool";

            try{
                Statement stmt = m.getConnection().createStatement();
                ResultSet rs   = stmt.executeQuery(qry);
                String school = "";
                String name = "";
                rs.first();
                getSchool gs = new getSchool();
                String tempSchool = gs.getSchoolNum();
                do{
                    boolean skip = false;
                    try{
                        school = rs.getString("spschool").trim();
                    }catch(NullPointerException e){
                        skip = true;
                    }

                    try{
                        name = rs.getString("spname").trim();
                    }catch(NullPointerException e){
                        skip = true;
                    }
                    // With per-school authorization (hasKP) and a home school other than 700, only
                    // the home school is offered; otherwise every school is listed.
                    if(!tempSchool.equals("700") && !tempSchool.equals(school)){
                        if(hasKP)
                            skip = true;
                    }
                    // Rows with a null school or name are left out of the list.
                    if(!skip)
                        sVector.addElement(school+" "+name);
                }while(rs.next());
                rs.close();
            }catch(SQLException sqle){
                System.out.println(sqle.getMessage());
            }

            schoolCombo = new PAMSComboBox(sVector);

            Vector dVector = new Vector(1,1);
            qry = "SELECT DISTINCT spdistrict FROM sponsor";
            try{
                Statement stmt = m.getConnection().createStatement();
                ResultSet rs   = stmt.executeQuery(qry);
                rs.first();
                String dist = "";
                do{
                    boolean skip = false;
                    try{
                        dist = rs.getString("spdistrict").trim();
                    }catch(NullPointerException e){
                        skip = true;
                    }
                    if(!skip)
                        dVector.addElement(dist);
                }while(rs.next());
                rs.close();
            }catch(SQLException sqle){
               System.out.println(sqle.getMessage());
            }

            districtCombo = new PAMSComboBox(dVector);
            // The two grade combos are built separately so each keeps its own selection.
            yearCombo = getYears();
            grade1Combo = getValidGradeLevelsCombo();
            grade2Combo = getValidGradeLevelsCombo();


            schoolLabel.setPreferredSize(new Dimension(50,15));
            districtLabel.setPreferredSize(new Dimension(52,15));
            yearLabel.setPreferredSize(new Dimension(40, 15));
            grade1Label.setPreferredSize(new Dimension(75, 15));
            grade2Label.setPreferredSize(new Dimension(20, 15));

            yearCombo.setEditable(true);

            schoolCombo.setPreferredSize(new Dimension(140,20));
            districtCombo.setPreferredSize(new Dimension(55,20));
            yearCombo.setPreferredSize(new Dimension(60, 20));
            grade1Combo.setPreferredSize(new Dimension(47, 20));
            grade2Combo.setPreferredSize(new Dimension(47, 20));

            JPanel tmpPanel = new JPanel(new FlowLayout());
            tmpPanel.setOpaque(false);
            JPanel tmpPanel2 = new JPanel(new GridLayout(5,1));
            tmpPanel2.setPreferredSize(new Dimension(445,100));
            tmpPanel2.setOpaque(false);
            for(int i = 0; i < errorAry.length; i++) {
            	errorAry[i].setOpaque(false);
            	tmpPanel2.add(errorAry[i]);
            }
            JPanel tmpPanel3 = new JPanel(new FlowLayout());
            tmpPanel3.setPreferredSize(new Dimension(450,0));
            tmpPanel3.setOpaque(false);
            JPanel tmpPanel4 = new JPanel(new GridLayout(1,2));
            tmpPanel4.setPreferredSize(new Dimension(450,25));
            tmpPanel4.setBorder(null);

            c.setLayout(new FlowLayout());
            tmpPanel.setPreferredSize(new Dimension(445,100));
            // Places the labels and combos on a 7-by-4 grid: district and school on row 0, year on
            // row 1, the grade range on row 2.
            tmpPanel.setLayout(new GraphPaperLayout(new Dimension(7,4)));
            tmpPanel.add(districtLabel, new Rectangle(0, 0, 1, 1));
            tmpPanel.add(districtCombo, new Rectangle(1, 0, 2, 1));
            tmpPanel.add(schoolLabel, new Rectangle(3, 0, 1, 1));
            tmpPanel.add(schoolCombo, new Rectangle(4, 0, 3, 1));
            tmpPanel.add(yearLabel, new Rectangle(0, 1, 1, 1));
            tmpPanel.add(yearCombo, new Rectangle(1, 1, 2, 1));
            tmpPanel.add(grade1Label, new Rectangle(0, 2, 2, 1));
            tmpPanel.add(grade1Combo, new Rectangle(2, 2, 2, 1));
            if(gradeTo) {
            	tmpPanel.add(grade2Label, new Rectangle(4, 2, 1, 1));
            	tmpPanel.add(grade2Combo, new Rectangle(5, 2, 2, 1));
            }
            c.add(tmpPanel);
            c.add(tmpPanel2);
            c.add(tmpPanel3);
            tmpPanel4.setBackground(panelbg);
            tmpPanel4.add(okButton);
            tmpPanel4.add(cancelButton);
            c.add(tmpPanel4);

            c.setBackground(panelbg);
            setSize(450,280);
            setLocation(350,290);
            setResizable(false);
            // Modality is what makes the frame's call to show wait until Execute or Cancel
            // disposes the dialog.
            setModal(true);

            okButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    setVariables();
                }
            });

            cancelButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    // Cancel closes the dialog without touching setupOptions, so the caller sees
                    // whatever the array held before.
                    dispose();
                }
            });

            // schoolSec and districtSec become part of the settings file name used by saveSetup
            // and loadSetup.
            this.schoolSec = schoolSec;
            districtSec = districtSrc;

            // Runs after all combos exist, because it sets their selections from the saved file.
            loadSetup();
        }

        /**
         * Copies the current selections into setupOptions, saves them to the settings file and
         * closes the dialog; slot 5 becoming non-null is what the frame treats as a confirmed
         * setup.
         */
        public void setVariables(){
            setupOptions[0] = (String)districtCombo.getSelectedItem();
            StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
            setupOptions[2] = (String)yearCombo.getSelectedItem();
            // Only the school number, the first token of an entry such as "101 Name", is kept for
            // the query.
            setupOptions[1] = st.nextToken();
            setupOptions[3] = grade1Combo.getSelectedItem().toString();
            setupOptions[4] = grade2Combo.getSelectedItem().toString();
            // Stores each checkbox as the text "true" or "false", which the frame compares with
            // equals.
            for(int i = 0; i < errorAry.length; i++) { 
            	setupOptions[i+5] = errorAry[i].isSelected() ? "true" : "false"; 
            }
            saveSetup();
            dispose();
        }

        /**
         * Writes district, "number name ", year, first grade and last grade on separate lines,
         * then an empty line; the checkbox states are not part of the file.
         */
        public void saveSetup()
        {
            FileWriter fw   = null;
            BufferedWriter bw = null;
            String schoolDistrict = districtCombo.getSelectedItem().toString();
            String school = schoolCombo.getSelectedItem().toString();
            String schoolNumber = "";
            String schoolName = "";

            // Rebuilds the school name from the tokens after the number, each followed by a space.
            StringTokenizer tempTk = new StringTokenizer(school);
            schoolNumber = tempTk.nextToken();
            do{
                schoolName = schoolName + tempTk.nextToken() + ' ';
            }while(tempTk.hasMoreTokens());

            try
            {
                // With both parts empty the file is txt/trErrorAudit.txt, relative to the working
                // directory.
                fw = new FileWriter("txt/" + filename + districtSec + schoolSec + ".txt");
            }
            catch (IOException e){
                System.out.println("Cannot create file");
                return;
            }

            bw = new BufferedWriter(fw);
            try {
            	bw.write(schoolDistrict);  bw.newLine();
            	bw.write(schoolNumber + " " + schoolName); bw.newLine();
            	bw.write(yearCombo.getSelectedItem().toString());  bw.newLine();
            	bw.write(grade1Combo.getSelectedItem().toString());
              	bw.newLine();
               	bw.write(grade2Combo.getSelectedItem().toString());
               	bw.newLine();
               	bw.newLine();
                bw.flush();
            }
            catch (IOException e){
                System.out.println("IO Exception");
            }
        }

        /**
         * Reads the file in the order saveSetup writes it; if the file does not exist the combos
         * keep their defaults.
         */
        public void loadSetup()
        {
            FileReader fr   = null;
            BufferedReader br = null;
            try
            {
                fr = new FileReader("txt/" + filename + districtSec + schoolSec + ".txt");
            }
            catch (FileNotFoundException e){
                return;
            }
            br = new BufferedReader(fr);
            try {
            	String schoolNumber = "";
                String schoolName = "";
            	districtCombo.setSelectedItem(br.readLine());
            	// This line holds the whole "number name " text, so trimming it in the selection
            	// below gives back a full combo entry such as "101 Name".
            	schoolNumber = br.readLine();
                   	yearCombo.setSelectedItem(br.readLine());
                   	grade1Combo.setSelectedItem(br.readLine());
                   	grade2Combo.setSelectedItem(br.readLine());

                    schoolCombo.setSelectedItem((schoolNumber + " " + schoolName).trim());
            }
            catch (IOException e){
                System.out.println("IO Exception");
            }
        }

        /**
         * Builds year entries as two two-digit years joined together, wrapping past 99 to 00, then
         * returns them newest first with the current value selected. If getDate returns text
         * starting with 23, lastyr becomes 11 and the entries run from 1112 to 2526; for text
         * starting with 05, 105 minus 12 gives 93 and the entries run 9394, 9495, 9900, 0001 and
         * onward.
         */
        private PAMSComboBox getYears()
        {
            //Get The Year & Date
            PAMSComboBox tempBox = new PAMSComboBox();
            GetCurrYear getCurrYear = new GetCurrYear();
            String currentYear = getCurrYear.getDate();
            //Assign First 2 Digits to lastyr as an integer
            int lastyr = Integer.parseInt(currentYear.substring(0,2));

            //If the first two digits of the year are less than 12, add 100
            //so that subtracting 12 below still gives a valid two digit year.
            if(lastyr < 12)
            	lastyr = lastyr + 100;

            // Set last year, 12 years before this one
            lastyr = lastyr - 12;

            int nextyr = 0;

            // Loop 15 times for 15 years
            for(int a = 0; a < 15; a++)
            {
            	// IF last year is over 100, subtract 100 from it
                if(lastyr >= 100)
                	lastyr = lastyr - 100;

                // Assign lastyear to a string called stuyear
                String stuyear = Integer.toString(lastyr);
                // Get the length of the string
                int yearLen = stuyear.length();

                // Pad the year to 2 characters, e.g. 3 becomes 03.
                for(int b = yearLen; b < 2; b++)
                	stuyear = "0" + stuyear;

                // The second half of each entry is the following year, wrapped the same way, so 99
                // pairs with 00.
                nextyr = lastyr + 1;
                // If nextyear is over 100, subtract 100 from it
                if(nextyr >= 100)
                	nextyr = nextyr - 100;

                String stunyear = Integer.toString(nextyr);
                yearLen = stunyear.length();

                for(int b = yearLen; b < 2; b++)
                	stunyear = "0" + stunyear;

                // Joining gives four characters, for example 23 and 24 become "2324".
                stuyear = stuyear + stunyear;
                tempBox.addItem(stuyear);
                lastyr++;
            }

            // Copies the entries in reverse so the latest year comes first.
            PAMSComboBox tempBox2 = new PAMSComboBox();
            int num = tempBox.getItemCount();
            num--;
            // The loop stops above index 0, so the oldest entry is left out and the returned combo
            // holds 14 years.
            for(int a = num; a > 0; a--)
            {
                tempBox.setSelectedIndex(a);
                tempBox2.addItem(tempBox.getSelectedItem());
            }
        // Selects the current year string when it matches one of the entries.
        tempBox2.setSelectedItem(currentYear);
        return tempBox2;
    }

    /**
     * Lists grades -1, 00 to 09 and 10 to 12 as text, fourteen items, in a form that compileList
     * can parse as whole numbers.
     */
    protected PAMSComboBox getValidGradeLevelsCombo()
    {
        PAMSComboBox jc = new PAMSComboBox();

        for(int i = -1; i <= 12; i++) {
            int gd = i;
            // Single-digit grades get a leading zero; -1 is shown as is.
            if(gd < 10 & gd != -1)
                jc.addItem("0"+gd);
            else
                jc.addItem(""+gd);
        }
        return jc;
    }
}

    
	/**
	 * Turns the table into pages of fixed-width text: builds the column header line, appends up to
	 * 56 rows per page to Message, sends each page with print and moves on until every row is
	 * used. These locals printSelected and rows shadow the fields of the same names, so
	 * printNewTable and printOldTable are not affected.
	 */
	private void printTable(JTable tempTable, String Header) {
        boolean printSelected = false;
        // Any selection makes maxRow the number of selected rows instead of the full row count.
        int rows[] = tempTable.getSelectedRows();
        if(rows.length>0)
            printSelected = true;

        String temp = "";

        tempTable.getColumnCount();
        int widthSize = widths.length;

        // Character widths per printed column; the header uses the first four, and rows use all
        // six.
        int width[] = {10,35,17,17,10,12};

        // rebuild the column header line for this print run
        columns = "";
        // Each header name is padded or cut to its width: "SIDNO" becomes ten characters, "NAME"
        // thirty-five.
        for(int a=0;a<widthSize;a++) {
            try {
                String number = new Integer(a).toString().trim();
                columns += CutLineR(tempTable.getColumnName(a),width[a]) + " ";
            } catch(NumberFormatException nfe) {
            }catch(ArrayIndexOutOfBoundsException aioobe){}
        }


        int rowcount = 0;
        // Cell values are read from row rowcount onward; with an empty table maxRow is 0, the
        // first pass breaks at once, Message stays empty and nothing is printed.
        int maxRow = tempTable.getRowCount();
        int set = 1;
        if(printSelected)
            maxRow = rows.length;

        int last = maxRow;
        rowcount = 0;
        int widthi = 5;

        // A table larger than 56 rows prints 56 rows per page, since the loop below runs j from 0
        // through last inclusive. For 100 rows, page 1 takes rows 0 to 55 and page 2 the remaining
        // 44.
        int limit = 56 ;
        if(maxRow > limit)
            last=limit-1;

        String oldgroup = "";
        String group = "";
        boolean lastpage = false;

        do{
            for(int j=0;j<=last;j++){
                lastpage = false;
                System.out.println("J: " + j);
                // Reaching maxRow pushes rowcount past it and ends the page; the check after
                // printing then returns.
                if(rowcount==maxRow){
                    rowcount++;
                    lastpage = true;
                    break;
                }
                System.out.println(rowcount + ", " + maxRow);
                int maxCol = 6;
                // Six positions are filled per row; positions past the table's last column throw
                // when read, and the catch leaves a blank cell of that column's width.
                for(int k=0;k<maxCol;k++){
                    temp = " ";
                    try {
                        try {
                            String t1 = "";
                            // A null cell value throws on toString and is caught, so that cell
                            // prints as blanks.
                            String t = tempTable.getValueAt(rowcount,k).toString().trim();
                            temp = CutLineR(t+t1,width[k]);
                            if((k==19)&(temp.length()>12))
                                temp = temp.substring(0,12);
                            String groupNum = "";
                            String groupName = "";

                        } catch(NullPointerException npe) {
                        } catch(ArrayIndexOutOfBoundsException aioobee) {
                        }
                        widthi = width[k];
                        // Each cell is padded or cut to its width and followed by one space, so
                        // every printed row lines up under the column header line.
                        Message += CutLineR(temp,widthi) + " ";
                    } catch(ArrayIndexOutOfBoundsException aioobe) {
                    	Message += CutLineR(temp,widthi) + " ";
                    }
                }
                Message += "\n";
                rowcount++;
            }
            boolean newPage = false;

            try {
            	String layout = "p";
                // A page is only sent when Message holds more than one character, which skips
                // printing when no rows were added.
                if(Message.length() > 1) {
                    print();
                    page++;
                    try{
                        // Each page waits half a second after being sent and again after the try
                        // block, so pages go to the printer one by one.
                        Thread.sleep(500);
                    }catch(Exception exc){}
                }
                Message = "";
            } catch(Exception se) {
                se.printStackTrace();
                String message = se.getMessage();
                JOptionPane.showMessageDialog(null,message,"Error", JOptionPane.ERROR_MESSAGE);
                String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
                System.out.println(message3);
            }  // End catch
            try{
                Thread.sleep(500);
            }catch(Exception exc){}

            // Ends once every row has been placed on a page; otherwise the next pass starts a new
            // page from the current rowcount.
            if(rowcount>=maxRow)
                return;
            set++;
        }while(rowcount<=maxRow);

    }	

    
}
