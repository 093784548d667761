/*
 * Shows students whose father, mother or guardian is flagged as military or as working on federal
 * property in a Swing table, and prints the same rows as a fixed-width text report. The
 * constructor resolves the site, school year and permission, loads the sponsor grade flags, builds
 * the window and opens the setup dialog. The dialog's Ok button runs processStuQuery, which chains
 * processSpedQuery; buildStuVector and showScreen then replace the table. Fields such as
 * userYearS, usersSchoolS, usersDistS, asOfDateT, stuMilRS and stuSpedRS carry state between these
 * steps. Printing runs on a worker thread that reads the table cells, and the thread field and
 * printerBusy coordinate start and cancel.
 */
package pams.stumaster;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.EmpFormPrinter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

public class stMilitaryInfoReport extends JFrame implements TableModelListener,TableColumnModelListener, ListSelectionListener, Runnable {
    /**
     * Database helper built in the constructor from the Master. getDists reads the district list
     * through it, while the other queries go through runQuery on the Master's connection.
     */
    DataLink dl = null;
    boolean dateCheck = false;
    /**
     * Permission code returned by secadd when the Master's pk flag is "Y". "NA" stops the
     * constructor before any window is built; without the check the value is "RW".
     */
    String Permit = "";
    boolean enteredGetADate = false;
    Frame thisFrame;
    Container thisPane;
    /**
     * err_3 and err_4 hold getSponsorFile's failure text: err_3 when no sponsor row matches, err_4
     * when the sponsor query throws.
     */
    String err_3="";
    String err_4="";
    String PATH="txt/stMilOptions.txt";
    JDialog PrintingDialog = null;
    JLabel PrintingLabel;
    JPanel PrintingPanel;
    /**
     * Set by getSponsorFile when the sponsor lookup fails. doOptionsDialog then offers every grade
     * from -1 to 12 instead of only the sponsor-flagged grades.
     */
    boolean gotError = false;
    /**
     * Replaced together with jTable1 by showScreen; tablePanel holds only this pane, so removing
     * it empties the table area.
     */
    JScrollPane jScrollPane = new JScrollPane();
    PAMSButton setupB =  new PAMSButton("Setup");
    PAMSButton printScreenB = new PAMSButton("Print Screen");
    PAMSButton cancelB = new PAMSButton("Cancel");
    PAMSButton helpB = new PAMSButton("Help");
    PAMSButton TermsB = new PAMSButton("Terms of Use");
    JLabel tlspacer1 = new JLabel(" ");
    JLabel jLabel1 = new JLabel("Print District's Substitutes");
    JLabel blspacer1 = new JLabel(" ");
    /**
     * Shows the student count set by buildStuVector; BuildPrintoutFormMessage copies its text into
     * the report's total line.
     */
    JTextField ttlCountT = new JTextField("0");
    /**
     * Replaced wholesale by showScreen after each query. Printing reads its cells by fixed index,
     * so it must always hold the 12 columns named in headersV, in that order.
     */
    JTable jTable1 = new JTable();
    /**
     * School year bound as the first query parameter. getYears seeds it with schoolYearS, and the
     * year combo and Ok button overwrite it.
     */
    String userYearS = "";
    /**
     * True from the moment printing starts until run finishes or stop is called; a Print Screen
     * click while it is true is ignored.
     */
    boolean printerBusy = false;
    /**
     * mainPanel puts the table in its center and the button row at its bottom; the table and
     * bottom panels are one-cell grids, so each shows exactly one child.
     */
    JPanel mainPanel = new JPanel(new BorderLayout(1,1));
    JPanel bottomPanel = new JPanel(new GridLayout(1,1));
    JPanel tablePanel = new JPanel(new GridLayout(1,1));
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    int screenHeight;
    int screenWidth = 0;
    Toolkit tk = Toolkit.getDefaultToolkit();
    JLabel tbutSpacer1 = new JLabel(" ");
    JLabel tbutSpacer2 = new JLabel(" ");
    JLabel tbutSpacer3 = new JLabel(" ");
    JLabel tbutSpacer4 = new JLabel(" ");
    JLabel tbutSpacer5 = new JLabel(" ");
    JLabel tbutSpacer6 = new JLabel(" ");
    JLabel tbutSpacer7 = new JLabel(" ");
    JLabel mbutSpacer1 = new JLabel(" ");
    JLabel bbutSpacer1 = new JLabel(" ");
    JLabel bbutSpacer2 = new JLabel(" ");
    JLabel bbutSpacer3 = new JLabel(" ");
    JLabel bbutSpacer4 = new JLabel(" ");
    JLabel bbutSpacer5 = new JLabel(" ");
    JLabel bbutSpacer6 = new JLabel(" ");
    JLabel bbutSpacer7 = new JLabel(" ");
    JDialog setupDialog;
    showDialog myDialog;
    boolean ssdistrictB;
    /**
     * Static, so every instance of this report shares the Master most recently passed to a
     * constructor.
     */
    private static Master myMaster =  null;
    /**
     * Placeholders until doOptionsDialog builds the real district, school and year lists; every
     * setup dialog replaces them with new combos.
     */
    JComboBox yearCB  = new JComboBox();
    JComboBox schoolCB = new JComboBox();
    JComboBox districtCB = new JComboBox();
    /**
     * One field reused by every setup dialog; doOptionsDialog resets it to today each time it
     * runs, and processStuQuery, processSpedQuery and buildMsg read its text directly.
     */
    final JTextField asOfDateT = new JTextField();
    /**
     * Worker thread for printing. stop sets it to null, and run checks it after building the
     * report text to decide whether to print.
     */
    Thread t;
    /**
     * School and district chosen in setup; processStuQuery binds them and buildMsg names them in
     * its messages.
     */
    String usersSchoolS = "";
    String usersDistS = "";
    String usersEmpTypeS = "";
    GetADate newDate;
    /**
     * Report heading rebuilt by BuildPrintoutFormMessage and passed to EmpFormPrinter separately
     * from the body text.
     */
    String header = "";
    String lastSchNumS = "";
    String lastDistS = "";
    String lastEmpcodeS = "";
    String currDateS = "";
    String asOfDateS = "";
    /**
     * Login site values; secadd may replace the school and district. The site number 700 widens
     * the school and district choices and the grade list throughout the code.
     */
    String schoolNumS = "000";
    String schoolDistS = "000";
    String schoolNameS = "Unknown School";
    String schoolYearS = "";
    /**
     * Snapshots that getDists and getSponsorSchoolsByDist compare against to limit choices to the
     * user's own site unless origSchoolS is 700.
     */
    String origSchoolS = "";
    String origDistS = "";
    boolean toScreenBool = true;
    /**
     * Scrollable result of the military query. Null means no query has produced rows, which makes
     * the Ok handler skip the screen and makes printing return an empty report.
     */
    ResultSet stuMilRS = null;
    /**
     * Special-education rows for the same scope, rescanned for each student by checkForSped; null
     * when that query failed or found nothing.
     */
    ResultSet stuSpedRS = null;
    /**
     * The 12 column titles. Their order fixes which index each row vector fills in buildStuVector
     * and which index printing reads.
     */
    Vector headersV = new Vector(1,1);
    JDialog termsD = null;
    static JFrame termsfm = null;
    /**
     * True when the Master's pk flag caused the secadd security check.
     */
    boolean hasKP = false;
    /**
     * Background colour shared by every panel here and in the setup dialog.
     */
    Color panelbg=new Color (102, 153, 153);
    /**
     * Number of students counted by buildStuVector, not the number of table rows, which is three
     * times larger.
     */
    int ttlCountI = 0;
    /**
     * Created anew in doOptionsDialog. processStuQuery reads their selections, so it must not run
     * before a setup dialog has been built.
     */
    JComboBox gradeFromC;
    JComboBox gradeToC;
    /**
     * Flags from the sponsor row read by getSponsorFile. A value of exactly "Y" makes
     * doOptionsDialog offer the matching grade, and any of the three pre-K flags adds grade -1.
     */
    String preK = "";
    String preKse = "";
    String preKinf = "";
    String gr0 = "";
    String gr1 = "";
    String gr2 = "";
    String gr3 = "";
    String gr4 = "";
    String gr5 = "";
    String gr6 = "";
    String gr7 = "";
    String gr8 = "";
    String gr9 = "";
    String gr10 = "";
    String gr11 = "";
    String gr12 = "";
    /**
     * Per-user preference store keyed by district, school and login; getOptions reads it and
     * setOptions writes it under the same two keys.
     */
    miscPreferences miscP = null;
    /**
     * Resolves the site from the Master, runs the optional security check, then builds the window
     * and opens setup. Failures reading the year or building DataLink are printed, and the
     * constructor carries on with what it has.
     */
    public stMilitaryInfoReport(Master m)
    {
       // thisFrame is used by the Cancel listener to hide and dispose the frame; thisPane anchors
       // the dialogs shown by getDists.
       thisFrame = this;
       thisPane = this.getContentPane();
       this.myMaster = m;
       
       schoolNumS = this.myMaster.getSchool();
       schoolDistS = this.myMaster.getDistrict();
       schoolNameS = this.myMaster.getSchoolName();
       // Each Master value becomes a trimmed non-null string, so the later equals and length calls
       // on these fields cannot throw.
       if (schoolNumS == null) {
           schoolNumS = ""; }
       schoolNumS = schoolNumS.trim();
       
       if (schoolDistS == null) {
           schoolDistS = ""; }
       schoolDistS = schoolDistS.trim();
       
       if (schoolNameS == null) {
           schoolNameS = ""; }
       schoolNameS = schoolNameS.trim();
       
       // Keeps the Master's values before secadd may replace schoolNumS and schoolDistS. origDistS
       // stays at the Master's district, while origSchoolS is reset below to the permitted school.
       origDistS = schoolDistS;
       origSchoolS = schoolNumS;
       usersSchoolS = schoolNumS;
       usersDistS = schoolDistS;
       try {
            // getCurrYear supplies the current school year. If it throws, schoolYearS stays empty,
            // and getYears then fails while parsing its first two characters inside
            // doOptionsDialog, which shows the setup error.
            getCurrYear gc = new getCurrYear(this.myMaster.getConnection());
            schoolYearS = gc.getDate();
            gc = null;
       }
       catch(Exception getyr) {
             getyr.printStackTrace();
       }
       if (schoolYearS == null) {
           schoolYearS = ""; }
       schoolYearS = schoolYearS.trim();
       try {
            dl = new DataLink(this.myMaster);
        }
       catch(Exception setdl) {
            setdl.printStackTrace();
        }
       
       String login = "No Login";
       // Only a Master whose pk flag is "Y" goes through secadd; any other gets "RW" permission
       // and keeps the Master's site.
       if (this.myMaster.pk.equalsIgnoreCase("Y"))
       {
           this.hasKP = true;
           // security check
           secadd thisAdd = new secadd(this.myMaster,"Stu Master","Print Student Military Information");
           this.Permit = thisAdd.passType;
           this.schoolNumS = thisAdd.schoolNumberS;
           this.schoolDistS = thisAdd.schoolDistrictS;
           this.origSchoolS = this.schoolNumS;
           login = thisAdd.login;
          
           // A denied user sees a message window and the constructor returns, so no table,
           // preference store or setup dialog is created.
           if (Permit.equals("NA")) 
           {
            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));
            tempCon.setBackground(Color.lightGray);
            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true, false);
            tempCon.add(WarningMessage);
            messWindow.addWindowListener(new StMilitaryInfoReportMessWindowListener(this));
            messWindow.setBounds(150,250,500,50);
            messWindow.setVisible(true);
            return;
           } 
       }
        else
            Permit = "RW";
       // The locals take the possibly secadd-updated site, so the preference store is keyed by the
       // permitted school and district.
       String schoolDistS = this.schoolDistS;
       String schoolNumS = this.schoolNumS;
       miscP = new miscPreferences(schoolDistS, schoolNumS, login, "Print Student Military Information", this.myMaster.getConnection());
       miscP.checkTable();
       addWindowListener(new StMilitaryInfoReportWindowListener(this));
       try
        {
        // jbInit must run before doOptionsDialog: it loads the sponsor grade flags and gotError
        // that decide the setup dialog's grade lists.
        jbInit();
        doOptionsDialog();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    
    }
 
    private void jbInit() throws Exception 
    {
            // The usable height leaves out one twenty-fifth of the screen; both measurements are
            // later used to center the printing dialog.
            screenHeight = (int)(tk.getScreenSize().getHeight());
            screenWidth = (int)(tk.getScreenSize().getWidth());
            screenHeight = screenHeight - (screenHeight / 25);
            this.setTitle("Military Information Report   Site : " + schoolNumS + " " + schoolNameS +
                                           "         Prog: stMilitaryInfoReport " + getVersion());
            // Loads the sponsor flags for schoolYearS, schoolNumS and schoolDistS before the setup
            // dialog needs them.
            getSponsorFile();
            headersV = new Vector(1,1);
            headersV.addElement("SSN");
            headersV.addElement("GD");
            headersV.addElement("SCH");
            headersV.addElement("SP");
            headersV.addElement("NAME");
            headersV.addElement("ADDRESS");
            headersV.addElement("T");
            headersV.addElement("PARENT");
            headersV.addElement("BRANCH");
            headersV.addElement("RANK");
            headersV.addElement("LFP");
            headersV.addElement("WFP");
            int numCols = headersV.size();
            // One blank row lets the empty table show its headers and gives setColumnSizes and
            // setColumnTips columns to work on before any query runs.
            Vector dummyV = new Vector(1,1);
            for (int ii=0; ii < numCols; ii++) 
                    dummyV.addElement("");
            Vector myrowsV = new Vector(1,1);
            myrowsV.addElement(dummyV);
            // The vector constructor wraps rows and headers in a DefaultTableModel, so the column
            // count comes from headersV.
            jTable1 = new JTable(myrowsV,headersV);
            TableColumnModel myTableColModel = jTable1.getColumnModel();
            // This object is registered for column model and selection events, but its handlers
            // are empty.
            myTableColModel.addColumnModelListener(this);
            ListSelectionModel cellSelectionModel = myTableColModel.getSelectionModel();
            cellSelectionModel.addListSelectionListener(this);
            // Auto-resize is off so the fixed widths from setColumnSizes hold and a horizontal
            // scroll bar appears when their total exceeds the view.
            jTable1.setAutoResizeMode(jTable1.AUTO_RESIZE_OFF);
            jScrollPane = new JScrollPane(jTable1, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            jTable1.setPreferredScrollableViewportSize(new Dimension(750,465));
            // Reordering is disabled because printing reads the cells by fixed column index.
            jTable1.getTableHeader().setReorderingAllowed(false);
            setColumnSizes();
            setColumnTips();
            jTable1.setBorder(BorderFactory.createEtchedBorder());
            tablePanel.setBackground(panelbg);
            tablePanel.add(jScrollPane);
            // Setup builds a fresh options dialog, with new combos, on every click.
            buttonPanel.add(setupB);
            setupB.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
             doOptionsDialog();
             }
            }); 
        setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
        setupB.setToolTipText("Show the setup screen");
        buttonPanel.add(printScreenB);
        printScreenB.setToolTipText("Print military report to printer");
        printScreenB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
         printB_actionPerformed(e);
         }
        });
        printScreenB.setBorder(new BevelBorder(BevelBorder.RAISED));
        buttonPanel.add(cancelB);
        cancelB.setToolTipText("Exit program");
        cancelB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
             // Dropping both result sets before disposing means no stale rows remain referenced by
             // this frame.
             stuMilRS = null;
             stuSpedRS = null;
             thisFrame.setVisible(false);
             thisFrame.dispose();
         }
        });
        cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
        buttonPanel.add(helpB);
        helpB.setToolTipText("Get help for this program");
        helpB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
             setCursor(new Cursor(Cursor.WAIT_CURSOR));
             ApplicationHelpScreen s = new ApplicationHelpScreen("helpstMilitaryInfoReport");
             setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
         }
        });
        helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
        TermsB.setBorder(new BevelBorder(BevelBorder.RAISED));
        TermsB.setToolTipText("View terms of use");
        TermsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
             TermsB_actionPerformed();
            }
        });
        buttonPanel.add(TermsB);
        buttonPanel.add(mbutSpacer1);
        // Read-only; buildStuVector resets it to 0 and then writes the student count.
        ttlCountT.setEditable(false);
        ttlCountT.setToolTipText("Total Students Found");
        ttlCountT.setPreferredSize(new Dimension(75,23));
        buttonPanel.add(new JLabel("Stu Cnt:  "));
        buttonPanel.add(ttlCountT);
        bottomPanel.add(buttonPanel);
    
        mainPanel.setBackground(panelbg);
        tablePanel.setBackground(panelbg);
        buttonPanel.setBackground(panelbg);
        bottomPanel.setBackground(panelbg);
        mainPanel.setBorder(BorderFactory.createEtchedBorder());
        mainPanel.add(tablePanel, BorderLayout.CENTER);
        mainPanel.add(bottomPanel, BorderLayout.SOUTH);
        this.getContentPane().add(mainPanel);
        this.setSize( new Dimension(800, 600));
        this.setVisible(true);
    }
    
    /**
     * Gives each column its own renderer carrying a tooltip chosen by column position in headersV;
     * a position past the twelfth would get a generic tip. The renderers belong to the current
     * JTable, so this runs again after every table rebuild.
     */
    public void setColumnTips()
      {
          TableColumn column = null;
          for (int i = 0; i < headersV.size(); i++)
          {
            column = jTable1.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch(i){
                case 0:
                    renderer.setToolTipText("Student social security number");
                    column.setCellRenderer(renderer);
                    break;
                case 1:
                    renderer.setToolTipText("Grade");
                    column.setCellRenderer(renderer);
                    break;
                case 2:
                    renderer.setToolTipText("School");
                    column.setCellRenderer(renderer);
                    break;
                case 3:
                     renderer.setToolTipText("Special Ed - X means special ed");
                     column.setCellRenderer(renderer);
                     break;
                case 4:
                    renderer.setToolTipText("Student name");
                    column.setCellRenderer(renderer);
                    break;
                case 5:
                     renderer.setToolTipText("Student address");  
                     column.setCellRenderer(renderer);
                     break;    
                case 6:
                     renderer.setToolTipText("Type of parent");
                     column.setCellRenderer(renderer);
                     break;
                case 7:
                     renderer.setToolTipText("Parent name");
                     column.setCellRenderer(renderer);
                     break;
                case 8:
                     renderer.setToolTipText("Branch of military");
                     column.setCellRenderer(renderer);
                     break;
                case 9:
                     renderer.setToolTipText("Rank in military");
                     column.setCellRenderer(renderer);
                     break;
                case 10:
                     renderer.setToolTipText("Lives on fed property");
                     column.setCellRenderer(renderer);
                     break;
                case 11:
                     renderer.setToolTipText("Works on fed property");
                     column.setCellRenderer(renderer);
                     break;
                default:
                     renderer.setToolTipText("unknown column tip");
                     column.setCellRenderer(renderer);
                     break;
            }  
         }  
      }
     
     /**
      * Reads the sponsor row for the current year, school and district into preK through gr12.
      * When none matches it records err_3 and sets gotError; an SQL failure records err_4 and sets
      * gotError instead.
      */
     public void getSponsorFile()
     {
       ResultSet rs=null;
       String querystrSQL="select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 from sponsor where spyear = ? and spschool = ? and spdistrict = ?";
       Vector params = new Vector(1,1);
       params.addElement(schoolYearS);
       params.addElement(schoolNumS);
       params.addElement(schoolDistS);
       try
       {
        rs=runQuery(querystrSQL,params);
        // last() returns false on an empty result, which is how a missing sponsor row is detected;
        // with several matching rows, the last one supplies the flags.
        rs.last();
           if (!rs.last())
               {err_3="ERROR: School Year = " + schoolYearS + " School Number = " + schoolNumS + " Not In Sponsor Database";
        
                gotError=true;
               }
        if (rs.last())
        {
            // These values can be null; doOptionsDialog checks for null and length before
            // comparing them with "Y".
            preK = rs.getString("spgrpk");
            preKse = rs.getString("spgrpkse");
            preKinf = rs.getString("spgrpkinf");
            gr0 = rs.getString("spgr0");
            gr1 = rs.getString("spgr1");
            gr2 = rs.getString("spgr2");
            gr3 = rs.getString("spgr3");
            gr4 = rs.getString("spgr4");
            gr5 = rs.getString("spgr5");
            gr6 = rs.getString("spgr6");
            gr7 = rs.getString("spgr7");
            gr8 = rs.getString("spgr8");
            gr9 = rs.getString("spgr9");
            gr10 = rs.getString("spgr10");
            gr11 = rs.getString("spgr11");
            gr12 = rs.getString("spgr12");
            rs.close();
        }
        
      }
      catch(SQLException e)
      {System.out.println("SQL Exception: "+ e);
       err_4 = ("SQL Exception: "+ e);
       gotError=true;
      }
      rs=null;
   }

    /**
     * Prepares the query on the Master's connection as scroll-insensitive and read-only so callers
     * can use first() and last(), then binds each parameter as a string in order. Callers must
     * supply exactly one element per '?' placeholder, which processSpedQuery arranges by counting
     * them.
     */
    private ResultSet runQuery(String query, Vector params) throws SQLException
    {
        PreparedStatement ps = this.myMaster.getConnection().prepareStatement(query,
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (int i = 0; i < params.size(); i++)
            ps.setString(i + 1, params.elementAt(i).toString());
        return ps.executeQuery();
    }

    /**
     * Empty implementations required by the listener interfaces; column and selection events are
     * ignored.
     */
    public void columnMoved(TableColumnModelEvent e) {}
    public void tableChanged(TableModelEvent e) {}
    public void columnSelectionChanged(ListSelectionEvent e) {}
    public void columnMarginChanged(ChangeEvent e) {}
    public void columnRemoved(TableColumnModelEvent e) {}
    public void columnAdded(TableColumnModelEvent e) {}  
    public void valueChanged(ListSelectionEvent e) {}
  
    /**
     * Sets min, max, preferred and current width for each column by comparing its model index with
     * the index getColNumByHeadName finds for each header, so widths follow header names rather
     * than positions. For example, the NAME column matches and gets preferred width 175 within 0
     * to 300. An exception is printed and leaves the remaining columns unsized.
     */
    public void setColumnSizes()
  {
    try
    {
        TableColumn column = null;
        Component comp = null;
        int headerWidth = 0;
        int cellWidth = 0;
        int numCols = jTable1.getModel().getColumnCount();
        // Fits the columns once before the explicit widths below override them.
        jTable1.sizeColumnsToFit(0);
        for (int ii=0; ii < numCols; ii++) 
        {  
            column = jTable1.getColumnModel().getColumn(ii);
            if (column == null) return;
            if (column.getModelIndex() == getColNumByHeadName("SSN"))
            {
              column.setMinWidth(0);
              column.setMaxWidth(100);
              column.setPreferredWidth(80);
              column.setWidth(80);
             }
            else if (column.getModelIndex() == getColNumByHeadName("GD"))
             {
              column.setMinWidth(0);
              column.setMaxWidth(80);
              column.setPreferredWidth(30);
              column.setWidth(30);
             }
            else if (column.getModelIndex() == getColNumByHeadName("SCH"))
             {
              column.setMinWidth(0);
              column.setMaxWidth(100);
              column.setPreferredWidth(30);
              column.setWidth(30);
             }
            else if (column.getModelIndex() == getColNumByHeadName("SP"))
             {
              column.setMinWidth(0);
              column.setMaxWidth(100);
              column.setPreferredWidth(20);
              column.setWidth(20);
             }
            else if (column.getModelIndex() == getColNumByHeadName("NAME"))
             {
               column.setMinWidth(0);
               column.setMaxWidth(300);
               column.setPreferredWidth(175);
               column.setWidth(175);
             }
            else if (column.getModelIndex() == getColNumByHeadName("ADDRESS"))
             {
              column.setMinWidth(0);
              column.setMaxWidth(300);
              column.setPreferredWidth(100);
              column.setWidth(100);
             }
            else if (column.getModelIndex() == getColNumByHeadName("T"))
             {
              column.setMinWidth(0);
              column.setMaxWidth(80);
              column.setPreferredWidth(30);
              column.setWidth(30);
             }
            else if (column.getModelIndex() == getColNumByHeadName("PARENT"))
             {
              column.setMinWidth(0);
              column.setMaxWidth(300);
              column.setPreferredWidth(175);
              column.setWidth(175);
             }
            else if (column.getModelIndex() == getColNumByHeadName("BRANCH"))
             {
              column.setMinWidth(0);
              column.setMaxWidth(300);
              column.setPreferredWidth(70);
              column.setWidth(70);
             }
            else if (column.getModelIndex() == getColNumByHeadName("RANK"))
             {
              column.setMinWidth(0);
              column.setMaxWidth(300);
              column.setPreferredWidth(50);
              column.setWidth(50);
             }
            else if (column.getModelIndex() == getColNumByHeadName("LFP"))
             {
              column.setMinWidth(0);
              column.setMaxWidth(150);
              column.setPreferredWidth(30);
              column.setWidth(30);
             }
            else if (column.getModelIndex() == getColNumByHeadName("WFP"))
             {
              column.setMinWidth(0);
              column.setMaxWidth(150);
              column.setPreferredWidth(30);
              column.setWidth(30);
             }
            else
             {
              // Any column whose header is not listed above gets a narrow width of 10.
              column.setMinWidth(0);
              column.setMaxWidth(300);
              column.setPreferredWidth(10);
              column.setWidth(10);
             }
        }//end outer for
        return;
    }
    catch(Exception e)
    {
        System.out.println("In 'setColumnSizes' Exception e is:'" + e);
        System.out.println("Table's columns will NOT be sized");
        return;
    }
  }

    /**
     * Returns -1 for a null or blank name, an empty table, no match or any exception. With
     * headersV in place, "SP" yields 3 and "WFP" yields 11.
     */
    int getColNumByHeadName(String headerS)//Go to each header and compare headName with name. Return first match.
    {
        try
        {
            if (headerS == null)
                headerS = "";
            headerS = headerS.trim();
            if (headerS.equals(""))
                return -1;
            int nextCol = 0;
            try
            {
                if (jTable1.getColumnCount() > 0)
                {
                    for (nextCol = 0; nextCol < jTable1.getColumnCount(); nextCol++) //go through headers and return number when found
                    {
                        // The JTable's column names come from headersV, so this compares against
                        // those 12 titles.
                        String nextHeaderS = jTable1.getColumnName(nextCol);
                        if (nextHeaderS == null)
                            nextHeaderS = "";
                        nextHeaderS = nextHeaderS.trim();
                        if (nextHeaderS.equals(headerS))
                        {
                            return nextCol;
                        }
                    }//end for
                    System.out.println("No matching column was found in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:");
                    return -1;
                }//end if
                else
                {
                    return -1;
                }
            }
            catch(Exception ee1)
            {
                System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:" +
                                    "\n exception is: \n" + ee1);
                return -1;
            }
        }
        catch(Exception ee)
        {
            System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:" +
                                    "\n exception is: \n" +ee);
            return -1;
        }
    }
    
    /**
     * Builds and runs the military query from the setup choices and, when rows come back, runs the
     * special-education query for the same scope. On any failure or empty result it shows a
     * message and leaves stuMilRS null, which tells the Ok handler not to rebuild the table.
     */
    void processStuQuery()
     {
        // Both result sets are cleared first so a failed run leaves no earlier result for the Ok
        // handler or for printing to use.
        stuMilRS = null;
        stuSpedRS = null;
        String query = "";
        try {
            String gradeFrom = "";
            String gradeTo = "";
            // A null selection, as when the sponsor flags offered no grades, becomes an empty
            // string rather than throwing.
            gradeFrom = (String)gradeFromC.getSelectedItem();
            if (gradeFrom == null)
                gradeFrom = "";
            gradeFrom = gradeFrom.trim();
            gradeTo = (String)gradeToC.getSelectedItem();
            if (gradeTo == null)
                gradeTo = "";
            gradeTo = gradeTo.trim();
            // Parameter order must follow placeholder order: year, district and school here, the
            // as-of date twice if one was given, then the two grade bounds.
            query = "select distinct stssn, stsidno, stgrade, stschool, stdistrict, stlname, stfname, staddress1, stcity, ststate, stzip, stzip4, " +
                               "stldate, stedate, stold, " +
                               "stfmilitary, stfmilbranch, stfmilrank, stflivesonfedprop, stfworksonfedprop, " +
                               "stflname, stffname, " +
                               "stmmilitary, stmmilbranch, stmmilrank, stmlivesonfedprop, stmworksonfedprop, " +
                               "stmlname, stmfname, " +
                               "stgmilitary, stgmilbranch, stgmilrank, stglivesonfedprop, stgworksonfedprop, " +
                               "stglname, stgfname " +
                               "from stu0001 where styear = ? " +
                               "and stdistrict = ? " + 
                               "and stschool = ? ";
            Vector params = new Vector(1,1);
            params.addElement(userYearS);
            params.addElement(usersDistS);
            params.addElement(usersSchoolS);
            // Read straight from the text field, so a date typed after the dialog opened is what
            // the query uses.
            asOfDateS = asOfDateT.getText();
            if (asOfDateS == null)
                asOfDateS = "";
            asOfDateS = asOfDateS.trim();
            // the as of date is typed by the user and goes into the query
            if (!asOfDateS.equals(""))
            {
                // Keeps students with no leave date or one after the as-of date, and with no entry
                // date or one on or before it; the same text fills both placeholders. The Ok
                // handler refuses a blank date, so this branch applies on every run started from
                // setup.
                query += "and ((stldate is null or stldate > ?) " + 
                         "and (stedate is null or stedate <= ? ))";
                params.addElement(asOfDateS);
                params.addElement(asOfDateS);
            }//end if
            // to_number with format '00' compares grades numerically, so a range from "-1" to "05"
            // covers pre-K through fifth grade. Only the military and works-on-federal-property
            // flags select a student; a parent who only lives on federal property does not.
            query += 
                     " AND to_number(stgrade,'00') >= ? " +
                     " AND to_number(stgrade,'00') <= ? "+
                     " AND (stfmilitary = 'Y' or stmmilitary = 'Y' or stgmilitary = 'Y'"+
                     " or stfworksonfedprop = 'Y' or stmworksonfedprop = 'Y' or stgworksonfedprop = 'Y')"+
                     " order by stlname,stfname";
            params.addElement(gradeFrom);
            params.addElement(gradeTo);
            try {
                // When the query throws, stuMilRS stays null from the reset at the top, so the Ok
                // handler skips the screen.
                stuMilRS = runQuery(query,params);
            }
            catch(Exception quEx) {
                quEx.printStackTrace();
                myDialog = new showDialog(getContentPane(),"MIL - Unable to process your query!!!",true);
                System.out.println("in 'processStuQuery', query is:  " + query);
                return;
            }
            try {
                // first() both tests for rows and positions the cursor; an empty result nulls
                // stuMilRS so nothing is shown.
                if ((stuMilRS == null) || (!stuMilRS.first())) {
                            myDialog = new showDialog(getContentPane(),
                                    buildMsg("No student records were found\n"),true);
                            stuMilRS = null;
                            return;
                }
                        // The sped query runs only after student rows were found, and its outcome
                        // does not change stuMilRS.
                        processSpedQuery(usersSchoolS,usersDistS,gradeFrom,gradeTo);
            }
            catch(Exception processEx) {
                    myDialog = new showDialog(getContentPane(),"Database returned empty.\nNo students will be listed.");
                    System.out.println("Exception processEx is:  " + processEx);
            }
        }
        catch(Exception procAllEx) {
            myDialog = new showDialog(getContentPane(),
                                            "Unable to process your query.\nPossible problem with input values.",true);
            System.out.println("in 'processStuQuery', Exception procAllEx is:  " + procAllEx);
            System.out.println("in 'processStuQuery', query is:  " + query);
            stuMilRS = null;
            return;
        }
    }//end processStuQuery
     
     /**
      * Collects the active special-education records that checkForSped later matches against each
      * student. The result goes to stuSpedRS, which is null after a failure or when no rows came
      * back, each case first showing a message.
      */
     void processSpedQuery(String userSchNumS,String userDistS,String gradeFrom,String gradeTo)
     {
        stuSpedRS = null;
        String query = "";
        try {
            // Reread here because every trailing placeholder in this query is filled with this
            // value.
            asOfDateS = asOfDateT.getText();
            if (asOfDateS == null)
                asOfDateS = "";
            asOfDateS = asOfDateS.trim();
            // the as of date is typed by the user and goes into the query
            Vector params = new Vector(1,1);
            query = "select distinct seschool,sesidno,sedistrict,seprogexitdate, seservtermdate," +
                    "seprimexceptcode, sestateidnum " +
                    "from specialed ";
            // Unless the login site is 700, the school filter is forced to the login school even
            // if another school was chosen; at site 700 a blank choice means no school filter.
            if (!userSchNumS.equals("")) {
                    if (!schoolNumS.equals("700")) {
                            if (!userSchNumS.equals(schoolNumS))
                                   userSchNumS = schoolNumS;
                    }
                    query += "where (seschool = ?) ";
                    params.addElement(userSchNumS);
            }
            else {
                    if (!schoolNumS.equals("700")) {
                            query += "where (seschool = ?) ";
                            params.addElement(schoolNumS);
                    }
            }
            // The district filter is added only when one was chosen, joined with where or and
            // depending on whether a school filter already opened the clause.
            if (!userDistS.equals(""))  {
                    if (query.indexOf("where") > -1) {
                            query += "and sedistrict = ? ";
                    }
                    else {
                            query += "where sedistrict = ? ";
                    }
                    params.addElement(userDistS);
            }
            // The two branches differ only in whether the shared conditions start with where or
            // and. A record counts when its program exit date is null or after the as-of date, its
            // exception code is present and not '24' or '99', its placement code is 'A', and one
            // of seven service start and end date pairs spans the as-of date.
            if (query.indexOf("where") > -1) {
                    query += "and (seprogexitdate is null or seprogexitdate > ?) " +
                                     "and (seprimexceptcode is not null " +
                                     "and securgrade is not null and seprimexceptcode::text <> '' " +
                                     "and seprimexceptcode not in ('24','99')) " +
                                     "and separdeciepplccode = 'A' " +
                                     "and ( ((seservstartdate is not null and " +
                                     "seservstartdate <= ?) and " +
                                     "(seservtermdate is not null and seservtermdate > ? )) " +
                                     "or ((sesupservstartdate1 is not null and " +
                                     "sesupservstartdate1 <= ?) and " +
                                     "(sesupservtermdate1 is not null and sesupservtermdate1 > ? )) " +
                                     "or ((sesupservstartdate2 is not null and " +
                                     "sesupservstartdate2 <= ?) and " +
                                     "(sesupservtermdate2 is not null and sesupservtermdate2 > ? )) " +
                                     "or ((sesupservstartdate3 is not null and " +
                                     "sesupservstartdate3 <= ?) and " +
                                     "(sesupservtermdate3 is not null and sesupservtermdate3 > ? )) " +
                                     "or ((sesupservstartdate4 is not null and " +
                                     "sesupservstartdate4 <= ?) and " +
                                     "(sesupservtermdate4 is not null and sesupservtermdate4 > ? )) " +
                                     "or ((sesupservstartdate5 is not null and " +
                                     "sesupservstartdate5 <= ?) and " +
                                     "(sesupservtermdate5 is not null and sesupservtermdate5 > ? )) " +
                                     "or ((sesupservstartdate6 is not null and " +
                                     "sesupservstartdate6 <= ?) and " +
                                     "(sesupservtermdate6 is not null and sesupservtermdate6 > ? )) )";
            }
            else {
                    query += "where (seprogexitdate is null or seprogexitdate > ?) " +
                                     "and (seprimexceptcode is not null " +
                                     "and securgrade is not null and seprimexceptcode::text <> '' " +
                                     "and seprimexceptcode not in ('24','99')) " +
                                     "and separdeciepplccode = 'A' " +
                                     "and ( ((seservstartdate is not null and " +
                                     "seservstartdate <= ?) and " +
                                     "(seservtermdate is not null and seservtermdate > ? )) " +
                                     "or ((sesupservstartdate1 is not null and " +
                                     "sesupservstartdate1 <= ?) and " +
                                     "(sesupservtermdate1 is not null and sesupservtermdate1 > ? )) " +
                                     "or ((sesupservstartdate2 is not null and " +
                                     "sesupservstartdate2 <= ?) and " +
                                     "(sesupservtermdate2 is not null and sesupservtermdate2 > ? )) " +
                                     "or ((sesupservstartdate3 is not null and " +
                                     "sesupservstartdate3 <= ?) and " +
                                     "(sesupservtermdate3 is not null and sesupservtermdate3 > ? )) " +
                                     "or ((sesupservstartdate4 is not null and " +
                                     "sesupservstartdate4 <= ?) and " +
                                     "(sesupservtermdate4 is not null and sesupservtermdate4 > ? )) " +
                                     "or ((sesupservstartdate5 is not null and " +
                                     "sesupservstartdate5 <= ?) and " +
                                     "(sesupservtermdate5 is not null and sesupservtermdate5 > ? )) " +
                                     "or ((sesupservstartdate6 is not null and " +
                                     "sesupservstartdate6 <= ?) and " +
                                     "(sesupservtermdate6 is not null and sesupservtermdate6 > ? )) )";
            }
            // Every placeholder after the school and district ones takes the as-of date, so the
            // count of '?' marks decides how many copies to append. With school and district given
            // the query holds 17 marks: 2 already filled, then 15 copies of the date. The count
            // stays right only while no SQL literal contains a '?'.
            int marks = 0;
            for (int cI = 0; cI < query.length(); cI++) {
                    if (query.charAt(cI) == '?')
                            marks++;
            }
            while (params.size() < marks)
                    params.addElement(asOfDateS);
            try {
                stuSpedRS = runQuery(query,params);
            }
            catch(Exception quEx) {
                System.out.println("in 'processSpedQuery', Exception quEx is:  " + quEx);
                System.out.println("in 'processSpedQuery', query is:  " + query);
                myDialog = new showDialog(getContentPane(),"SPED - Unable to process your query!!!",true);
                return;
            }
            // A null result and an empty one show the same message; only the empty case needs the
            // cursor check below.
            if (stuSpedRS == null) {
                    myDialog = new showDialog(getContentPane(),
                            buildMsg("No student sped records were found\n"),true);
                    return;
            }
            try {
                if (!stuSpedRS.first()) {
                            myDialog = new showDialog(getContentPane(),
                                    buildMsg("No student sped records were found\n"),true);
                            stuSpedRS = null;
                }
            }
            catch(Exception processEx) {
                    myDialog = new showDialog(getContentPane(),"Sped database returned empty.\nNo sped students were found.");
                    System.out.println("Exception processEx is:  " + processEx);
            }
        }
        catch(Exception procAllEx) {
            myDialog = new showDialog(getContentPane(),
                                            "Unable to process your query to get sped records.\nPossible problem with input values.",true);
            System.out.println("in 'processSpedQuery', Exception procAllEx is:  " + procAllEx);
            System.out.println("in 'processSpedQuery', query is:  " + query);
            stuSpedRS = null;
            return;
        }
    }//end processSpedQuery
    
  /**
   * Adds the scope of the last query below a message: the school or all schools, the district or
   * all districts, and the as-of date or none. For example, school "123", a blank district and
   * date text D give the message line, then "for school: 123", "for all districts" and "for as of
   * date: D", one per line.
   */
  String buildMsg(String currMsgS) {
        String newMsgS = "";
        if (currMsgS == null)
            currMsgS = "";
        currMsgS = currMsgS.trim();
        try {
            asOfDateS = asOfDateT.getText();
            if (asOfDateS == null)
                asOfDateS = "";
            asOfDateS = asOfDateS.trim();
            newMsgS += currMsgS + "\n";
            if (!usersSchoolS.equals(""))
                newMsgS += "for school:  " + usersSchoolS + "\n";
            else
                newMsgS += "for all schools\n";
            if (!usersDistS.equals(""))
                newMsgS += "for district:  " + usersDistS + "\n";
            else
                newMsgS += "for all districts\n";
            if (!asOfDateS.equals(""))
                newMsgS += "for as of date:  " + asOfDateS + "\n";
            else
                newMsgS += "for NO as of date.\n";
        }
        catch(Exception buildEx) {
            System.out.println("in 'buildMsg', Exception buildEx is:  " + buildEx);
            System.out.println("Unable to complete building error message");
        }
        return newMsgS;
    }
  
    /**
     * Turns stuMilRS into table rows: each student yields three rows of 12 cells marked F, M and
     * G. Only the first row carries the student's SSN, grade, school, sped mark, name and address;
     * the other two leave those six cells blank. Returns null when stuMilRS is null or reading
     * fails, and sets ttlCountT to the number of students.
     */
    Vector buildStuVector()
    {
        Vector rowsV = null;
        try {
            if ( (stuMilRS == null ))
            {
                return rowsV;
            }
            try {        
                ttlCountT.setText("0");
                boolean spedStuBool = false;
                String ssnS = "";
                String sidnoS = "";
                String gdS = "";
                String schS = "";
                String spedS = "";
                String stunameS = "";
                String slnameS = "";
                String sfnameS = "";
                String streetS = "";
                String aptS = "";
                String cityS = "";
                String stateS = "";
                String zipS = "";
                String zip4S = "";
                String guardTypeS = "";
                String fathnameS = "";
                String flnameS = "";
                String ffnameS = "";
                String mothnameS = "";
                String mlnameS = "";
                String mfnameS = "";
                String guanameS = "";
                String glnameS = "";
                String gfnameS = "";
                String fbranchS = "";
                String frankS = "";
                String flonpropS = "";
                String fwonpropS = "";
                String mbranchS = "";
                String mrankS = "";
                String mlonpropS = "";
                String mwonpropS = "";
                String gbranchS = "";
                String grankS = "";
                String glonpropS = "";
                String gwonpropS = "";
                String schoolS = "";
                String districtS = "";
                String ttlCountS = "";
                // Rewinds so the loop starts from the first row; processStuQuery already confirmed
                // at least one row exists.
                stuMilRS.first();
                rowsV = new Vector(1,1);
                Vector colsV = new Vector(1,1);
                ttlCountI = 0;
                do
                {
                    colsV = new Vector(1,1);
                    ssnS = stuMilRS.getString("stssn");
                    if (ssnS == null)
                        ssnS = "";
                    ssnS = ssnS.trim();
                    sidnoS = stuMilRS.getString("stsidno");
                    if (sidnoS == null)
                        sidnoS = "";
                    sidnoS = sidnoS.trim();
                    gdS = stuMilRS.getString("stgrade");
                    if (gdS == null)
                        gdS = "";
                    gdS = gdS.trim();
                    schS = stuMilRS.getString("stschool");
                    if (schS == null)
                        schS = "";
                    schS = schS.trim();
                    slnameS = stuMilRS.getString("stlname");
                    if (slnameS == null)
                        slnameS = "";
                    slnameS = slnameS.trim();
                    sfnameS = stuMilRS.getString("stfname");
                    if (sfnameS == null)
                        sfnameS = "";
                    sfnameS = sfnameS.trim();
                    streetS = stuMilRS.getString("staddress1");
                    if (streetS == null)
                        streetS = "";
                    streetS = streetS.trim();
                    cityS = stuMilRS.getString("stcity");
                    if (cityS == null)
                        cityS = "";
                    cityS = cityS.trim();
                    stateS = stuMilRS.getString("ststate");
                    if (stateS == null)
                        stateS = "";
                    stateS = stateS.trim();
                    zipS = stuMilRS.getString("stzip");
                    if (zipS == null)
                        zipS = "";
                    zipS = zipS.trim();
                    zip4S = stuMilRS.getString("stzip4");
                    if (zip4S == null)
                        zip4S = "";
                    zip4S = zip4S.trim();
                    
                    //find out what father info
                    flnameS = stuMilRS.getString("stflname");
                    if (flnameS == null)
                        flnameS = "";
                    flnameS = flnameS.trim();
                    ffnameS = stuMilRS.getString("stffname");
                    if (ffnameS == null)
                        ffnameS = "";
                    ffnameS = ffnameS.trim();
                    fbranchS = stuMilRS.getString("stfmilbranch");
                    if (fbranchS == null)
                        fbranchS = "";
                    fbranchS = fbranchS.trim();
                    frankS = stuMilRS.getString("stfmilrank");
                    if (frankS == null)
                        frankS = "";
                    frankS = frankS.trim();
                    flonpropS = stuMilRS.getString("stflivesonfedprop");
                    if (flonpropS == null)
                        flonpropS = "";
                    flonpropS = flonpropS.trim();  
                    // Any value other than exactly "Y" is shown blank, so the LFP and WFP cells
                    // hold only "Y" or nothing.
                    if (!flonpropS.equals("Y"))
                        flonpropS = "";
                    fwonpropS = stuMilRS.getString("stfworksonfedprop");
                    if (fwonpropS == null)
                        fwonpropS = "";
                    fwonpropS = fwonpropS.trim();
                    if (!fwonpropS.equals("Y"))
                        fwonpropS = "";
                    //find out what mother info
                    mlnameS = stuMilRS.getString("stmlname");
                    if (mlnameS == null)
                        mlnameS = "";
                    mlnameS = mlnameS.trim();
                    mfnameS = stuMilRS.getString("stmfname");
                    if (mfnameS == null)
                        mfnameS = "";
                    mfnameS = mfnameS.trim();
                    mbranchS = stuMilRS.getString("stmmilbranch");
                    if (mbranchS == null)
                        mbranchS = "";
                    mbranchS = mbranchS.trim();
                    mrankS = stuMilRS.getString("stmmilrank");
                    if (mrankS == null)
                        mrankS = "";
                    mrankS = mrankS.trim();
                    mlonpropS = stuMilRS.getString("stmlivesonfedprop");
                    if (mlonpropS == null)
                        mlonpropS = "";
                    mlonpropS = mlonpropS.trim();  
                    if (!mlonpropS.equals("Y"))
                        mlonpropS = "";
                    mwonpropS = stuMilRS.getString("stmworksonfedprop");
                    if (mwonpropS == null)
                        mwonpropS = "";
                    mwonpropS = mwonpropS.trim();
                    if (!mwonpropS.equals("Y"))
                        mwonpropS = "";
                    //find out what guardian info
                    glnameS = stuMilRS.getString("stglname");
                    if (glnameS == null)
                        glnameS = "";
                    glnameS = glnameS.trim();
                    gfnameS = stuMilRS.getString("stgfname");
                    if (gfnameS == null)
                        gfnameS = "";
                    gfnameS = gfnameS.trim();
                    gbranchS = stuMilRS.getString("stgmilbranch");
                    if (gbranchS == null)
                        gbranchS = "";
                    gbranchS = gbranchS.trim();
                    grankS = stuMilRS.getString("stgmilrank");
                    if (grankS == null)
                        grankS = "";
                    grankS = grankS.trim();
                    glonpropS = stuMilRS.getString("stglivesonfedprop");
                    if (glonpropS == null)
                        glonpropS = "";
                    glonpropS = glonpropS.trim();  
                    if (!glonpropS.equals("Y"))
                        glonpropS = "";
                    gwonpropS = stuMilRS.getString("stgworksonfedprop");
                    if (gwonpropS == null)
                        gwonpropS = "";
                    gwonpropS = gwonpropS.trim();
                    if (!gwonpropS.equals("Y"))
                        gwonpropS = "";
                    schoolS = stuMilRS.getString("stschool");
                    if (schoolS == null)
                        schoolS = "";
                    schoolS = schoolS.trim();
                    districtS = stuMilRS.getString("stdistrict");
                    if (districtS == null)
                        districtS = "";
                    districtS = districtS.trim();
                    guardTypeS = "";
                    spedS = "";
                    //now put everything together in the vector of vectors
                    colsV.addElement(ssnS);         
                    colsV.addElement(gdS);    
                    colsV.addElement(schS); 
                    spedStuBool = false;
                    // checkForSped gets the student's SSN value and looks for it in the sped
                    // records' sestateidnum column.
                    spedStuBool = checkForSped(ssnS);
                    if (spedStuBool) {
                        spedS = "X";
                    }
                    colsV.addElement(spedS);  
                    // Names read "last, first", or just the last name when the first name is
                    // blank, and are cut to 25 characters.
                    if (!sfnameS.equals(""))
                        stunameS = slnameS + ", " + sfnameS;
                    else
                        stunameS = slnameS;
                    if (stunameS.length() > 25)
                        stunameS = stunameS.substring(0,25);
                    colsV.addElement(stunameS);
                    // The address is squeezed into a street and a city of at most 10 characters
                    // each, a 2-character state, and zip and zip4 joined with no separator, giving
                    // "street city, ST zipzip4".
                    if (streetS.length() > 10)
                        streetS = streetS.substring(0,10);
                    if (cityS.length() > 10)
                        cityS = cityS.substring(0,10);
                    if (stateS.length() > 2)
                        stateS = stateS.substring(0,2);
                    if (zipS.length() > 5)
                        zipS = zipS.substring(0,5);
                    if (zip4S.length() > 4)
                        zip4S = zip4S.substring(0,4);
                    colsV.addElement(streetS + " " + cityS + ", " + stateS + " " + zipS + zip4S);                    
                    // Column T holds the guardian type letter: F here, then M and G in the next
                    // two rows.
                    colsV.addElement("F");
                    if (!ffnameS.equals(""))
                        fathnameS = flnameS + ", " + ffnameS;
                    else
                        fathnameS = flnameS;
                    if (fathnameS.length() > 25)
                        fathnameS = fathnameS.substring(0,25);
                    
                    colsV.addElement(fathnameS);
                    colsV.addElement(fbranchS);  
                    colsV.addElement(frankS);
                    colsV.addElement(flonpropS);
                    colsV.addElement(fwonpropS);
                    // The father row is complete; the mother and guardian rows that follow start
                    // with six empty cells so they line up under the student's columns.
                    rowsV.addElement(colsV);
                    colsV = new Vector(1,1);
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("M");
                    if (!mfnameS.equals(""))
                        mothnameS = mlnameS + ", " + mfnameS;
                    else
                        mothnameS = mlnameS;
                    if (mothnameS.length() > 25) 
                        mothnameS = mothnameS.substring(0,25);
                    colsV.addElement(mothnameS);
                    colsV.addElement(mbranchS);
                    colsV.addElement(mrankS);
                    colsV.addElement(mlonpropS);
                    colsV.addElement(mwonpropS);
                    rowsV.addElement(colsV);
                    colsV = new Vector(1,1);
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement("G");
                    guanameS = glnameS + ", " + gfnameS;
                    if (!gfnameS.equals(""))
                        guanameS = glnameS + ", " + gfnameS;
                    else
                        guanameS = glnameS;
                    if (guanameS.length() > 25) 
                        guanameS = guanameS.substring(0,25);
                    colsV.addElement(guanameS);
                    colsV.addElement(gbranchS);
                    colsV.addElement(grankS);
                    colsV.addElement(glonpropS);
                    colsV.addElement(gwonpropS);
                    rowsV.addElement(colsV);
                    // Counted once per student, after all three of its rows were added.
                    ttlCountI++;
                } while(stuMilRS.next());
                ttlCountS = "";
                ttlCountS += ttlCountI;
                ttlCountT.setText(ttlCountS);
                return rowsV;
            }
            catch(Exception nextRS) {
                    myDialog = new showDialog(getContentPane(),
                            "Unable to go to first record in results of your\nquery, no records will be displayed",true);
                    System.out.println("in 'buildStuVector', Exception nextRS is:  " + nextRS);
            }
            return null;
        }
        catch(Exception showEx) {
            myDialog = new showDialog(getContentPane(),"There was a problem with the records found!!!",true);
            System.out.println("in 'buildStuVector', Exception showEx is:  " + showEx);
            return null;
        }
    }//end buildStuVector
        
    /**
     * Returns true when any sped record's trimmed sestateidnum equals the trimmed argument; a null
     * or blank argument, a null or empty result set, or an exception gives false. It rewinds and
     * scans the whole result for every student, so the cost grows with students times sped
     * records.
     */
    boolean checkForSped(String mySidS) {
        try {
            if (stuSpedRS == null)
                    return false;
            // Rewinding with first() on each call is what lets the same result set be scanned once
            // per student.
            if (!stuSpedRS.first())
                    return false;
            String currSidS = "";
            String checkSidS = mySidS;
            if (checkSidS == null)
                    checkSidS = "";
            checkSidS = checkSidS.trim();
            if (checkSidS.equals(""))
                    return false;
            do {
                    currSidS = stuSpedRS.getString("sestateidnum");
                    if (currSidS == null)
                            currSidS = "";
                    currSidS = currSidS.trim();
                    // In a do-while, continue jumps to the next() test, so a blank id skips that
                    // record instead of ending the scan.
                    if (currSidS.equals(""))
                            continue;
                    if (currSidS.equals(checkSidS))
                            return true;
            } while(stuSpedRS.next());
        }
        catch(Exception checkSpedEx) {
                System.out.println("in 'checkForSped', exception checkSpedEx is:  " + checkSpedEx);
                System.out.println("unable to determine if this stu is a sped stu - ssn was: " + mySidS);
        }
        return false;
    }
    
    /**
     * Replaces the table and its scroll pane with new ones built from the row vectors and
     * headersV, then reapplies listeners, fixed widths, tooltips and disabled reordering, since
     * all of those belong to the old JTable. Any exception shows a message and leaves whatever the
     * panel holds.
     */
    void showScreen(Vector myEmpsV) {
        try {
            // The old scroll pane is removed first so tablePanel's one-cell grid ends up holding
            // only the new one.
            if ((jScrollPane!= null)) {
                        tablePanel.remove(jScrollPane);
            }
            
            tablePanel.repaint();
            tablePanel.revalidate();
            // headersV is shared by every table built here, so the column titles never change
            // between queries.
            jTable1 = new JTable(myEmpsV,headersV);
            TableColumnModel myTableColModel = jTable1.getColumnModel();
            myTableColModel.addColumnModelListener(this);
            ListSelectionModel cellSelectionModel = myTableColModel.getSelectionModel();
            cellSelectionModel.addListSelectionListener(this);
            jTable1.setAutoResizeMode(jTable1.AUTO_RESIZE_OFF);
            jTable1.getTableHeader().setReorderingAllowed(false);
            jScrollPane = new JScrollPane(jTable1, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            jTable1.setPreferredScrollableViewportSize(new Dimension(750,465));
            setColumnSizes();
            setColumnTips();
            jTable1.setBorder(BorderFactory.createEtchedBorder());
            tablePanel.add(jScrollPane);
        }
        catch(Exception showEx) {
            myDialog = new showDialog(getContentPane(),"Unable to show the records on the screen!!!",true);
            System.out.println("in 'showScreen', Exception showEx is:  " + showEx);
        }
    }//end showScreen
    
    /**
     * Maps a column index, located by header name, to an ORDER BY column list; a negative index,
     * an unmatched one or an exception gives an empty string. LFP and WFP map to the same list.
     */
    String getOrderByClause(int sortedColI)
    {
        String myOrderS = "";
        try
        {
                if (sortedColI < 0)
                    return "";
                if (sortedColI == getColNumByHeadName("SSN"))
                    return "eslname, esfname";
                if (sortedColI == getColNumByHeadName("GD"))
                    return "esempcode";
                if (sortedColI == getColNumByHeadName("SCH"))
                    return "esmareacode, esmphone";
                if (sortedColI == getColNumByHeadName("SP"))
                    return "esmaddress1, esmaddress2";
                if (sortedColI == getColNumByHeadName("NAME"))
                    return "esmcity";
                if (sortedColI == getColNumByHeadName("ADDRESS"))
                    return "esmstate";
                if (sortedColI == getColNumByHeadName("T"))
                    return "esmzip";
                if (sortedColI == getColNumByHeadName("PARENT"))
                    return "esempstartdate1";
                if (sortedColI == getColNumByHeadName("BRANCH"))
                    return "esschool";
                if (sortedColI == getColNumByHeadName("RANK"))
                    return "esdistct";
                if (sortedColI == getColNumByHeadName("LFP"))
                    return "esstaffid";
                if (sortedColI == getColNumByHeadName("WFP"))
                    return "esstaffid";
                else
                   return "";
                
        }
        catch(Exception orderEx)
        {
            return "";
        }    
    }//end getOrderByClause
    
    /**
     * Opens a non-modal progress dialog with its own Cancel button and starts the print thread;
     * while printerBusy is true, further clicks do nothing. printerBusy is cleared by stop or at
     * the end of run.
     */
    void printB_actionPerformed(ActionEvent e)
    {
        if (printerBusy == false)
        {
            printerBusy = true;
            // Non-modal so the worker can update its label while the user can still press the
            // dialog's Cancel button.
            PrintingDialog = new JDialog(this,"Message",false);
            PrintingPanel = new JPanel(new BorderLayout());
            PrintingLabel = new JLabel("Preparing to print, please wait...");
            JPanel cancelPanel = new JPanel(new GridLayout());
            JLabel space1L = new JLabel();
            JLabel space2L = new JLabel();
            // This local button shadows the frame's cancelB field and only aborts printing, not
            // the report window.
            JButton cancelB = new JButton("Cancel");
            cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
            cancelB.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    cancelB_actionPerformed(e);
                }
            });
            cancelPanel.add(space1L);
            cancelPanel.add(cancelB);
            cancelPanel.add(space2L);
            PrintingDialog.getContentPane().add(PrintingPanel);
            PrintingPanel.add(PrintingLabel,BorderLayout.CENTER);
            PrintingPanel.add(cancelPanel,BorderLayout.SOUTH);
            PrintingDialog.setResizable(false);
            // Centered on the screen size measured in jbInit; the dialog is 300 by 75.
            PrintingDialog.setBounds(((screenWidth-300)/2),((screenHeight-75)/2),300,75);
            PrintingDialog.setVisible(true);
            // start creates a thread only when t is null, so a thread still referenced from a
            // previous print blocks a new one.
            start();
        }
    }    
    
    /**
     * Clears t and printerBusy. The worker still finishes building the text but then finds t null
     * and skips the printer.
     */
    void cancelB_actionPerformed(ActionEvent e)
    {
        stop();
        PrintingDialog.dispose();
    }
    
    /**
     * Guards against starting a second worker while one is referenced in t.
     */
    public void start()    
    {
        if (t == null)
        {
            t = new Thread(this);
            t.start();
        }
    }

    /**
     * Does not interrupt the thread; it only clears the reference that run checks.
     */
    public void stop()
    {
        if (t != null)
        {
            t = null;
            printerBusy = false;
        }
    }

    /**
     * Builds the report text, closes the progress dialog, and passes the text, the layout code "l"
     * and header to EmpFormPrinter unless a cancel has nulled t meanwhile. A printer error is
     * shown in a message box, and the finally block releases t and printerBusy for the next print.
     */
    public void run()
    {
        String message = BuildPrintoutFormMessage();
        // The dialog is closed before the cancel check, so it goes away whether or not printing
        // proceeds.
        PrintingDialog.dispose();
        
        if (t == null) return;
        String layout="l";
        try
        {
            // EmpFormPrinter gets the body in message and the heading separately in header, which
            // BuildPrintoutFormMessage has just set.
            EmpFormPrinter p=new EmpFormPrinter(message,layout,header);
        }
        catch(Exception excp)
        {
            JOptionPane.showMessageDialog(null,excp,"Error",JOptionPane.ERROR_MESSAGE);
        }
        finally {
            t=null;
            printerBusy = false;
        }
    }

    /**
     * Builds the fixed-width report from the table on screen, not from the result set: a heading
     * with date, site name and number, a centered title, column headings and a dash rule, then one
     * line per table row and a total from ttlCountT. It also stores the heading in header for the
     * printer. Returns an empty string when stuMilRS is null, and whatever was built so far if an
     * exception escapes.
     */
    public String BuildPrintoutFormMessage()
    {
        String result = "";
        String top = "";
        int rows = 0;
        try
        {
            // A null stuMilRS means no successful query, so nothing is printed even if the table
            // still shows rows.
            if ((stuMilRS != null))
            {
                    int numColsI = jTable1.getColumnCount();
                    int ttlGridRecsI = jTable1.getRowCount();
                    if (numColsI >= 1)
                    {
                        String measured = "";
                        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
                        Date today = new Date();
                        int len = schoolNameS.length();
                        String topline = "\nDATE:  " + df.format(today) + " ";
                        // Pads so the school name sits roughly mid-line: a 20-character name gives
                        // (52 - 10) - 22 = 20 spaces after the date, and a negative count adds
                        // none.
                        int addSpaces = (52 - (len / 2)) -22;                            
                        top = topline + fixedLenRptStr(addSpaces) + schoolNameS + "   " +
                                          "SITE # " + schoolNumS + "\n\n";
                        String h1 = "MILITARY INFORMATION REPORT";
                        // centerTxt over a 104-character line: the 27-character title gets 52 - 13
                        // = 39 leading spaces.
                        top += centerTxt(h1,104) + "\n\n";
                        top += "SSN       GD SCH S NAME                 ADDRESS" +
                                        "              T  PARENT              BRANCH    RANK " +
                                        "LFP WFP"+
                                        "\n";
                        // header keeps the title block and dash rule; result starts as a copy of
                        // it and then gains the body lines.
                        header=top+"-------------------------------------------------------" +
                                        "-------------------------------------------------------" +
                                        "-----------------"+
                                        "\n";
                        result=header;  
                        String ssnS = "";
                        String gdS = "";
                        String schS = "";
                        String spedS = "";
                        String stunameS = "";
                        String streetS = "";
                        String guardTypeS = "";
                        String nameS = "";
                        String branchS = "";
                        String rankS = "";
                        String lonpropS = "";
                        String wonpropS = "";
                        // Cells are read by fixed index 0 to 11 in headersV order, which is why
                        // column reordering is disabled.
                        for (int nextNdexI = 0; nextNdexI < ttlGridRecsI; nextNdexI++) {
                            try {
                                ssnS = jTable1.getValueAt(nextNdexI, 0).toString();
                                if (ssnS == null)
                                    ssnS = "";
                                ssnS = ssnS.trim();
                                gdS = jTable1.getValueAt(nextNdexI, 1).toString();
                                if (gdS == null)
                                    gdS = "";
                                gdS = gdS.trim();
                                schS = jTable1.getValueAt(nextNdexI, 2).toString();
                                if (schS == null)
                                    schS = "";
                                schS = schS.trim();
                                spedS = jTable1.getValueAt(nextNdexI, 3).toString();
                                if (spedS == null)
                                    spedS = "";
                                spedS = spedS.trim();
                                stunameS = jTable1.getValueAt(nextNdexI, 4).toString();
                                if (stunameS == null)
                                    stunameS = "";
                                stunameS = stunameS.trim();
                                streetS = jTable1.getValueAt(nextNdexI, 5).toString();
                                if (streetS == null)
                                    streetS = "";
                                streetS = streetS.trim();
                                guardTypeS = jTable1.getValueAt(nextNdexI, 6).toString();
                                if (guardTypeS == null)
                                    guardTypeS = "";
                                guardTypeS = guardTypeS.trim();
                                nameS = jTable1.getValueAt(nextNdexI, 7).toString();
                                if (nameS == null)
                                    nameS = "";
                                nameS = nameS.trim();
                                branchS = jTable1.getValueAt(nextNdexI, 8).toString();
                                if (branchS == null)
                                    branchS = "";
                                branchS = branchS.trim();
                                rankS = jTable1.getValueAt(nextNdexI, 9).toString();
                                if (rankS == null)
                                    rankS = "";
                                rankS = rankS.trim();
                                lonpropS = jTable1.getValueAt(nextNdexI, 10).toString();
                                if (lonpropS == null)
                                    lonpropS = "";
                                lonpropS = lonpropS.trim();
                                wonpropS = jTable1.getValueAt(nextNdexI, 11).toString();
                                if (wonpropS == null)
                                    wonpropS = "";
                                wonpropS = wonpropS.trim();
                            }
                            catch(Exception getTblValsEx) {
                                System.out.println("exception getTblValsEx is:  " + getTblValsEx);
                            }
                                // Each field is forced to an exact width so the columns line up
                                // under the heading: 9, 2, 3, 1, 20, 20, 1, 20, 10, 5, 1 and 2
                                // characters, separated by single spaces.
                                result += fixedLenRptStr(ssnS,9) + " ";
                                result += fixedLenRptStr(gdS,2) + " ";
                                result += fixedLenRptStr(schS,3) + " ";
                                result += fixedLenRptStr(spedS,1) + " ";
                                result += fixedLenRptStr(stunameS,20) + " ";
                                result += fixedLenRptStr(streetS,20) + " ";
                                result += fixedLenRptStr(guardTypeS,1) + " ";
                                result += fixedLenRptStr(nameS,20) + " ";
                                result += fixedLenRptStr(branchS,10) + " ";
                                result += fixedLenRptStr(rankS,5) + " ";
                                result += fixedLenRptStr(lonpropS,1) + " ";
                                result += fixedLenRptStr(wonpropS,2);
                                result += "\n";
                                // The progress text shows the zero-based row index, so the last
                                // row reads one less than the total.
                                PrintingLabel.setText("Preparing to print...On " + nextNdexI + " of " + ttlGridRecsI);
                                PrintingPanel.repaint();
                            }//end for
                            // The total is the student count from the screen, not the number of
                            // printed lines, which is three per student.
                            String ttlStusS = ttlCountT.getText();
                            if (ttlStusS == null)
                                    ttlStusS = "0";
                            ttlStusS = ttlStusS.trim();
                            result += "\n\nTotal Students:  " + ttlStusS;
                    }//end if
            }//end if
	   }//end try
	   catch(Exception ee) {
	     System.out.println(ee);
	   }
	   return result;
	   
	}//end BuildPrintoutFormMessage
	
	/**
	 * Returns st forced to exactly len characters. A trailing space is added after trimming, then
	 * the text is cut or padded: "AB" with len 5 becomes "AB " (3 characters), and the loop runs
	 * for i = 0 and 1, giving "AB" plus three spaces. A 9-character value with len 9 becomes 10
	 * characters and is cut back to those 9. Null becomes len spaces.
	 */
	private String fixedLenRptStr(String st, int len)
	{
	        //if the string passed in is < len, pad it with spaces so that it becomes len
                //if the string passed in is > len, chop off the extra length so that it becomes len
                //if the string passed in is = len, just return it
                String stfixed = "";
                try {
                        if (st != null)
                            st = st.trim() + " ";
                        else
                            st = "";
                        stfixed = stfixed + st;
                        int stfixedLen = stfixed.length();
                        if (stfixedLen == len)
                            return stfixed;
                        else
                        {
                            if (stfixedLen > len)
                                {
                                stfixed = stfixed.substring(0,len);
                                }
                            else
                            {
                                //start counter at zero in order to pad correctly
                                for(int i = 0; i <= (len-(stfixedLen + 1)); i++)
                                    stfixed = stfixed + " ";
                            }
                        }
                }
                catch(Exception fixEx) {
                    System.out.println("in 'fixedLenRptStr', Exception fixEx is:  " + fixEx);
                    System.out.println("Was fixing length for:  " + st + ", to length:  " + len);
                }
                return stfixed;
	}//end fixedLenRptStr
        
        /**
         * A zero or negative len gives an empty string.
         */
        private String fixedLenRptStr(int len)
        {
                    //this just returns a string of len spaces
                String stfixed = "";
                try {
                        for (int i=1; i <= len; i++)
                            stfixed = stfixed + " ";
                }
                catch(Exception fix2Ex) {
                    System.out.println("Exception fix2Ex is:  " + fix2Ex);
                }
                return stfixed;
        }//end fixedLenRptStr
        
        /**
         * Prefixes str with (charPerLine / 2) - (length / 2) spaces using integer division and
         * adds no trailing padding; a string longer than the line gets no padding, and a null str
         * is caught and gives an empty string.
         */
        private String centerTxt(String str, int charPerLine)
        {
                String centered = "";
                try
                {
                    int backup = str.length()/2;
                    int middle = charPerLine/2;
                    int start = middle-backup;
                    for(int i =0; i < start; i++)
                        centered = centered + " ";
                    centered = centered + str;
                }
                catch(Exception centerEx) {
                    System.out.println("Exception centerEx is:  " + centerEx);
                }
                return centered;
        }
    
    /**
     * Loads the last school and district saved for this report, falling back to the login school
     * and district when a preference is blank or missing. A failed read leaves the value empty,
     * and its stack trace is printed only when miscP itself is null.
     */
    public void getOptions(java.awt.Container myPane)     
    {
        try {
                // The report name and the keys "school" and "district" must match those setOptions
                // writes.
                lastSchNumS = miscP.getPreference("stMilitaryInfoReport","school");                
        } catch (Exception getpref) {
            if (miscP == null) {
                    getpref.printStackTrace();

            }
        }
        try {
                lastDistS = miscP.getPreference("stMilitaryInfoReport","district");                
        } catch (Exception getpref) {
            if (miscP == null) {
                    getpref.printStackTrace();

            }
        }
        
        if (lastSchNumS == null)
            lastSchNumS = "";
        lastSchNumS = lastSchNumS.trim();
        if (lastDistS == null)
            lastDistS = "";
        lastDistS = lastDistS.trim();
        if (lastEmpcodeS == null)
            lastEmpcodeS = "";
        lastEmpcodeS = lastEmpcodeS.trim();
        // A blank saved value falls back to the login site, so both fields always hold something
        // when the login site is known.
        if (lastDistS.equals("")) {
            lastDistS = schoolDistS;
        }
        if (lastSchNumS.equals(""))
            lastSchNumS = schoolNumS;
    }//end getOptions
    
    /**
     * Saves the selected school and district for the next session. A combo with no selection makes
     * toString throw, which is caught, so an empty string is saved for that key.
     */
    public void setOptions()     
    {
        try {
            String schS = "";
            try {
            schS = schoolCB.getSelectedItem().toString();
            }
            catch(Exception getsch) {
                getsch.printStackTrace();
            }
            if (schS == null)
                schS = "";
            schS = schS.trim();
            
            String disS = "";
            try {
            disS = districtCB.getSelectedItem().toString();
            }
            catch(Exception getdist) {
                getdist.printStackTrace();
            }
            if (disS == null)
                disS = "";
            disS = disS.trim();
            
            // Keys match those getOptions reads, so these choices come back as lastSchNumS and
            // lastDistS.
            miscP.setPreference("stMilitaryInfoReport","school", schS);            
            miscP.setPreference("stMilitaryInfoReport","district", disS);            
        }
        catch(Exception setoptionsEx) {
                setoptionsEx.printStackTrace();
                System.out.println("in 'setOptions', Exception setoptionsEx is:  " + setoptionsEx);
        }
    }//end setOptions

    /**
     * Shows the wait cursor while miscDoTerms is constructed; presenting the terms is left to that
     * class.
     */
    void TermsB_actionPerformed()
    {
        try
        {
            this.setCursor(new Cursor (Cursor.WAIT_CURSOR));
            miscDoTerms terms = new miscDoTerms();
            this.setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
            terms = null;
        }
        catch(Exception termsEx)
        {
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
            System.out.println("Unable to run program 'miscDoTerms'");
        }
    }//end termsB_actionPerformed
    
    
    /**
     * Hides the dialog held in termsD and returns focus to the report, then repaints termsfm when
     * one exists.
     */
    void termsOKB_actionPerformed(ActionEvent e)
    {
        if (termsD != null)
        {
            termsD.setVisible(false);
            requestFocus();
        }
        if (this.termsfm != null)
        {
            termsfm.repaint();
        }
    }//end termsOKB_actionPerformed
        
    /**
     * Builds, without showing, a 640 by 480 terms dialog from the file named terms; the caller
     * must make it visible. A missing or unreadable file shows an error and returns null. The text
     * is inserted in 12-point black, one document line per file line.
     */
    public JDialog showTerms()
    {
            FileReader fr = null;
            BufferedReader br = null;
            SimpleAttributeSet style= new SimpleAttributeSet();
            JDialog jd = new JDialog(termsfm,"Terms of Use",false);
            Container jp = jd.getContentPane();
            jp.setLayout(new BorderLayout(5,5));
            JTextPane jtp = new JTextPane();
            Document doc = jtp.getDocument();
            jp.add(jtp);
            jtp.setEditable(false);
            jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
            try
            {
                    // A relative path, resolved against the working directory.
                    fr = new FileReader("terms");
            }
            catch(FileNotFoundException e)
            {
                    JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE);
                    JDialog msg = opt.createDialog(getContentPane(),"Error");
                    msg.setVisible(true);
                    return null;
            }
            br = new BufferedReader(fr);
            StyleConstants.setFontSize(style, 12);
            StyleConstants.setForeground(style, Color.black);

            try
            {   String line;
                while( (line = br.readLine()) != null )
                {
                        // Each line is appended at the current end of the document with the shared
                        // style.
                        doc.insertString(doc.getLength(), line+"\n", style);
                }
            }
            catch(BadLocationException be)
            {
            }
            catch(IOException e)
            {
                    JOptionPane opt = new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
                    JDialog msg = opt.createDialog(getContentPane(),"Error");
                    msg.setVisible(true);
                    return null;
            }
            // Both scroll bars are always shown, so long lines scroll instead of wrapping out of
            // view.
            JScrollPane jsp = new JScrollPane(jtp,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            jp.add(jsp,BorderLayout.CENTER);
            
            JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
            PAMSButton termsOKB = new PAMSButton("OK");
            termsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
            bp.add(termsOKB);
            termsOKB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                   termsOKB_actionPerformed(e);
                }

            });
            jp.add(bp,BorderLayout.SOUTH);
            jd.setLocation(70,70);
            jd.setSize(640,480);
            return jd;
    }//end showTerms

/**
 * Runs when the as-of field is pressed and rewrites its text into a normalized date. Six digits
 * MMDDYY become MM/DD/YY and eight digits without a slash become MM/DD/YYYY before GetADate,
 * FormatDate and MiscFunctions.makeDate process the text; the field then receives makeDate's
 * result.
 */
public void showDate(JTextField datetxt)
{
       String curDateStr = datetxt.getText();
       if(curDateStr.length()==6)
               {
                String month = curDateStr.substring(0,2);
                String day = curDateStr.substring(2,4);
                String year = curDateStr.substring(4,6);
                curDateStr = month+"/"+day+"/"+year;
               }
       else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0)
               {
                // Only reached for eight characters without a slash; text such as MM/DD/YY, which
                // already has slashes, goes on unchanged.
                String month = curDateStr.substring(0,2);
                String day = curDateStr.substring(2,4);
                String year = curDateStr.substring(4,8);
                curDateStr = month+"/"+day+"/"+year;
               }
       if (curDateStr != null)
               curDateStr = curDateStr.trim();
       // GetADate receives the slashed text; its UsersInputDate, made non-null, is what FormatDate
       // formats.
       GetADate newDate = new GetADate(curDateStr);
       String newDateStr = newDate.UsersInputDate;
       if (newDateStr == null)
               newDateStr = "";
       FormatDate fd = new FormatDate(newDateStr);
       String formDateStr = fd.returnFormattedDate;
       String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
       dateCheck=false;
       if(dateCheck)
       {
          int setMonth = Integer.parseInt(finDateStr.substring(0,2));
          int setDay = Integer.parseInt(finDateStr.substring(3,5));
          int setYear = Integer.parseInt(finDateStr.substring(6,10));
          Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
          int day = today.get(Calendar.DAY_OF_WEEK);
          if (day == Calendar.SATURDAY || day == Calendar.SUNDAY)
          {
              JOptionPane.showMessageDialog(setupDialog,"The CHOSEN DAY FALLS ON A WEEKEND.",
              "CHECKING CALENDAR DAY",JOptionPane.INFORMATION_MESSAGE);
              return;
          }
       datetxt.setText(finDateStr);
       }else
       datetxt.setText(finDateStr);
}//end showDate  

public void focusGained(FocusEvent e) {
Object obj = e.getSource();
}

/**
 * Builds and shows a new setup dialog each time it is called, with school, district, year, as-of
 * date and grade range choices. It replaces the districtCB, schoolCB, yearCB, gradeFromC and
 * gradeToC fields, so later listeners and reads refer to the latest dialog. Any exception,
 * including an empty district list, shows a setup error instead of the dialog.
 */
public void doOptionsDialog()     
     {
        try {
           
            JPanel panel1 = new JPanel();
            JPanel choosersPanel = new JPanel();
            JPanel optbuttonPanel = new JPanel();
            panel1.setBackground(panelbg);   
            choosersPanel.setBackground(panelbg);   
            optbuttonPanel.setBackground(panelbg);   
            panel1.setLayout(new BorderLayout());
            choosersPanel.setLayout(new GridLayout(6,2));
            choosersPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            optbuttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER,5,10));
            // Owned by this frame; closing only hides it, and the Setup button makes a fresh one.
            setupDialog = new JDialog(this);
            setupDialog.addWindowListener(new WindowAdapter()
            {public void windowClosing(WindowEvent e)
             {
                 setupDialog.setVisible(false);
             }
            });
            PAMSButton OkB = new PAMSButton("Ok");
            OkB.setBorder(new BevelBorder(BevelBorder.RAISED));
            OkB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                   // The as-of date is required; the handler stops with a message rather than
                   // running an undated query.
                   if (asOfDateT.getText().trim().equals("")) {
                        myDialog = new showDialog(setupDialog.getContentPane(), "You must enter an 'as of date'",true);
                        return;
                   }                       
                   try {
                        // The Ok handler copies the three combo selections into the fields that
                        // processStuQuery binds.
                        userYearS = (String) yearCB.getSelectedItem();
                   }
                   catch(Exception getUsrYrEx) {
                        System.out.println("exception getUsrYrEx is:  " + getUsrYrEx);
                        userYearS = "";
                   }
                   if (userYearS == null)
                        userYearS = "";
                   userYearS = userYearS.trim();
                   try {
                        usersDistS = (String) districtCB.getSelectedItem();
                   }
                   catch(Exception getUsrYrEx) {
                        System.out.println("exception getUsrYrEx is:  " + getUsrYrEx);
                        userYearS = "";
                   }
                   if (usersDistS == null)
                        usersDistS = "";
                   usersDistS = usersDistS.trim();
                   try {
                        usersSchoolS = (String) schoolCB.getSelectedItem();
                   }
                   catch(Exception getUsrYrEx) {
                        System.out.println("exception getUsrYrEx is:  " + getUsrYrEx);
                        userYearS = "";
                   }
                   if (usersSchoolS == null)
                        usersSchoolS = "";
                   usersSchoolS = usersSchoolS.trim();
                   
                   // Choices are saved before the query runs, so they persist even when it finds
                   // nothing.
                   setOptions();
                   setupDialog.setVisible(false);
                   processStuQuery();
                   // A null stuMilRS after processStuQuery means failure or no rows, and the
                   // existing table is left as it is.
                   if (stuMilRS != null) {
                        showScreen(buildStuVector());
                   }
                }

            });
               
            setupDialog.getContentPane().add(panel1);
            // Reads saved preferences into lastSchNumS and lastDistS before the combos are built.
            getOptions(setupDialog.getContentPane());
            districtCB = new JComboBox(getDists());
            // lastDistS is replaced by the first district in the list, and that district with
            // schoolYearS decides the initial school list. getItemAt(0) returns null on an empty
            // list, so toString throws and the outer catch reports the setup failure.
            lastDistS = districtCB.getItemAt(0).toString();
            schoolCB = new JComboBox(getSponsorSchoolsByDist(schoolYearS, lastDistS));
            choosersPanel.add(new JLabel("School Number:  "));
            choosersPanel.add(schoolCB);
            if (lastSchNumS == null)
                lastSchNumS = "";
            lastSchNumS = lastSchNumS.trim();
            // The saved school is preferred, else the login school.
            if (!lastSchNumS.equals(""))
                schoolCB.setSelectedItem(lastSchNumS);
            else
                schoolCB.setSelectedItem(schoolNumS);
            if (lastDistS == null)
                lastDistS = "";
            lastDistS = lastDistS.trim();
            if (!lastDistS.equals(""))
                districtCB.setSelectedItem(lastDistS);
            else
                districtCB.setSelectedItem(schoolDistS);
                                
            // Seeds the query scope so an Ok press without any combo change uses these defaults.
            usersDistS = lastDistS; //used by processStuQuery
            usersSchoolS = lastSchNumS; //used by processStuQuery
            usersEmpTypeS = lastEmpcodeS;
            
            // getYears also resets userYearS to schoolYearS.
            yearCB = getYears();
            // Changing the year rebuilds the school list for that year and the current district,
            // keeping the current school selected when possible; with no school selected it falls
            // back to schoolNumS, then origSchoolS.
            yearCB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e) {
                    try {
                        userYearS = yearCB.getSelectedItem().toString();
                        if (userYearS == null)
                            userYearS = "";
                        userYearS = userYearS.trim();
                        if (userYearS.equals("")) { 
                            new showDialog(getContentPane(), "You MUST select a valid year",true);
                            return;
                        }
                        String tdistS = districtCB.getSelectedItem().toString();
                        if (tdistS == null)
                            tdistS = "";
                        tdistS = tdistS.trim();
                        String tschnumS = "";
                        try {
                        tschnumS = schoolCB.getSelectedItem().toString();
                        }
                        catch(Exception getschforyr) {
                        }
                        if (tschnumS == null)
                            tschnumS = "";
                        tschnumS = tschnumS.trim();
                        String defschS = tschnumS;
                        if (defschS == null)
                            defschS = "";
                        defschS = defschS.trim();
                        if (defschS.equals(""))
                            defschS = schoolNumS;
                        if (defschS.equals(""))
                            defschS = origSchoolS;
                        
                        refreshschcombo(userYearS,tdistS,defschS);
                    }
                    catch(Exception getnewyrex) { 
                        getnewyrex.printStackTrace();
                        System.out.println("exception getnewyrex is:  " + getnewyrex);
                    }
                }   
            });
            // Registered after the initial district selection, so that selection does not trigger
            // a refresh. A change updates usersDistS at once and rebuilds the school list for the
            // selected year.
            districtCB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e) {
                    try {
                        usersDistS = districtCB.getSelectedItem().toString();
                        if (usersDistS == null)
                            usersDistS = "";
                        usersDistS = usersDistS.trim();
                        if (usersDistS.equals("")) { 
                            new showDialog(getContentPane(), "You MUST select a valid district number",true);
                            return;
                        }
                        // The year and school combos are read directly; a null selection there
                        // makes toString throw, which is caught and printed.
                        String tyrS = yearCB.getSelectedItem().toString();
                        if (tyrS == null)
                            tyrS = "";
                        tyrS = tyrS.trim();
                        String tschnumS = schoolCB.getSelectedItem().toString();
                        if (tschnumS == null)
                            tschnumS = "";
                        tschnumS = tschnumS.trim();
                        String defschS = tschnumS;
                        if (defschS == null)
                            defschS = "";
                        defschS = defschS.trim();
                        if (defschS.equals(""))
                            defschS = schoolNumS;
                        if (defschS.equals(""))
                            defschS = origSchoolS;
                        refreshschcombo(tyrS,usersDistS,defschS);
                    }
                    catch(Exception getnewdistex) { 
                        getnewdistex.printStackTrace();
                        System.out.println("exception getnewdistex is:  " + getnewdistex);
                    }
                }   
            });
            choosersPanel.add(new JLabel("District Number:  "));
            choosersPanel.add(districtCB);
            
            JLabel grYearL = new JLabel("School Year:    ");
            yearCB.setPreferredSize(new Dimension(60,20));
            choosersPanel.add(grYearL);
            choosersPanel.add(yearCB);
            
            JLabel asOfLabelL = new JLabel("As Of Date:      ");
            asOfDateT.setPreferredSize(new Dimension(100,22));
            // Defaults the as-of date to today in MM/dd/yyyy using the default time zone.
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            sdf.setTimeZone( TimeZone.getDefault());
            currDateS = sdf.format(cal.getTime());
            currDateS = currDateS.trim();
            try {
                asOfDateT.setText(currDateS);
                asOfDateS = currDateS;
            }
            catch(Exception setAsOfDateEx) {
                System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
                System.out.println("unable to set as of date text field with today's date");
            }
            // Pressing the mouse in the field normalizes whatever was typed through showDate.
            asOfDateT.addMouseListener( new MouseAdapter()
                                      {
                                        public void mousePressed( MouseEvent me )
                                            {
                                        	showDate(asOfDateT);
                                            }
 
                                     } );
            choosersPanel.add(asOfLabelL,null);
            choosersPanel.add(asOfDateT,null);
            
            JLabel GradeL = new JLabel("Grade From:    ");
            JLabel GradeToL = new JLabel("Grade To:     ");
            gradeFromC = new JComboBox();
            gradeToC = new JComboBox();
            choosersPanel.add(GradeL,null);
            choosersPanel.add(gradeFromC,null);
            choosersPanel.add(GradeToL,null);
            choosersPanel.add(gradeToC,null);
            
                // Site 700 gets the full grade list -1 to 12 with that whole range preselected.
                if (schoolNumS.equals("700"))
                {
                    String[] array1 = {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
                    for (int i = 0; i < array1.length; i++)
                    {
                          gradeFromC.addItem(array1[i]);
                          gradeToC.addItem(array1[i]);
                          gradeFromC.setSelectedItem("-1");
                          gradeToC.setSelectedItem("12");
                    } 
                }
                else if (!gotError)
                {
                    // offer only the grades the sponsor file lists for this school
                    String lowGrade = null; 
                    String highGrade = null;
                    boolean pk = false;
                    if (preK != null && preK.length() > 0)
                    {
                        if (preK.compareTo("Y") == 0)
                        {
                            pk = true;
                        }
                    }
                    if (preKse != null && preKse.length() > 0)
                    {
                        if (preKse.compareTo("Y") == 0)
                        {
                            pk = true;
                        }
                    }
                    if (preKinf != null && preKinf.length() > 0)
                    {
                        if (preKinf.compareTo("Y") == 0)
                        {
                            pk = true;
                        }
                    }
                    // Each flagged grade is added to both lists in ascending order; lowGrade keeps
                    // the first added and highGrade the last. For example, with only gr6, gr7 and
                    // gr8 set to "Y", both lists hold 06, 07 and 08 and the range defaults to 06
                    // through 08. With no flag set both lists stay empty.
                    if (pk == true)
                    {
                        gradeFromC.addItem("-1");
                        gradeToC.addItem("-1");
                        lowGrade = "-1";
                        highGrade = "-1";
                    }
                    if (gr0 != null && gr0.length() > 0)
                    {
                        if (gr0.equals("Y"))
                        {
                            gradeFromC.addItem("00");
                            gradeToC.addItem("00");
                            if (lowGrade == null)
                            {
                                lowGrade = "00";
                            }
                            highGrade = "00";
                        }
                    }
                    if (gr1 != null && gr1.length() > 0)
                    {
                        if (gr1.equals("Y"))
                        {
                            gradeFromC.addItem("01");
                            gradeToC.addItem("01");
                            if (lowGrade == null)
                            {
                                lowGrade = "01";
                            }
                            highGrade = "01";
                        }
                    }
                    if (gr2 != null && gr2.length() > 0)
                    {
                        if (gr2.equals("Y"))
                        {
                            gradeFromC.addItem("02");
                            gradeToC.addItem("02");
                            if (lowGrade == null)
                            {
                                lowGrade = "02";
                            }
                            highGrade = "02";
                        }
                    }
                    if (gr3 != null && gr3.length() > 0)
                    {
                        if (gr3.equals("Y"))
                        {
                            gradeFromC.addItem("03");
                            gradeToC.addItem("03");
                            if (lowGrade == null)
                            {
                                lowGrade = "03";
                            }
                            highGrade = "03";
                        }
                    }
                    if (gr4 != null && gr4.length() > 0)
                    {
                        if (gr4.equals("Y"))
                        {
                            gradeFromC.addItem("04");
                            gradeToC.addItem("04");
                            if (lowGrade == null)
                            {
                                lowGrade = "04";
                            }
                            highGrade = "04";
                        }
                    }
                    if (gr5 != null && gr5.length() > 0)
                    {
                        if (gr5.equals("Y"))
                        {
                            gradeFromC.addItem("05");
                            gradeToC.addItem("05");
                            if (lowGrade == null)
                            {
                                lowGrade = "05";
                            }
                            highGrade = "05";
                        }
                    }
                    if (gr6 != null && gr6.length() > 0)
                    {
                        if (gr6.equals("Y"))
                        {
                            gradeFromC.addItem("06");
                            gradeToC.addItem("06");
                            if (lowGrade == null)
                            {
                                lowGrade = "06";
                            }
                            highGrade = "06";
                        }
                    }
                    if (gr7 != null && gr7.length() > 0)
                    {
                        if (gr7.equals("Y"))
                        {
                            gradeFromC.addItem("07");
                            gradeToC.addItem("07");
                            if (lowGrade == null)
                            {
                                lowGrade = "07";
                            }
                            highGrade = "07";
                        }
                    }
                    if (gr8 != null && gr8.length() > 0)
                    {
                        if (gr8.equals("Y"))
                        {
                            gradeFromC.addItem("08");
                            gradeToC.addItem("08");
                            if (lowGrade == null)
                            {
                                lowGrade = "08";
                            }
                            highGrade = "08";
                        }
                    }
                    if (gr9 != null && gr9.length() > 0)
                    {
                        if (gr9.equals("Y"))
                        {
                            gradeFromC.addItem("09");
                            gradeToC.addItem("09");
                            if (lowGrade == null)
                            {
                                lowGrade = "09";
                            }
                            highGrade = "09";
                        }
                    }
                    if (gr10 != null && gr10.length() > 0)
                    {
                        if (gr10.equals("Y"))
                        {
                            gradeFromC.addItem("10");
                            gradeToC.addItem("10");
                            if (lowGrade == null)
                            {
                                lowGrade = "10";
                            }
                            highGrade = "10";
                        }
                    }
                    if (gr11 != null && gr11.length() > 0)
                    {
                        if (gr11.equals("Y"))
                        {
                            gradeFromC.addItem("11");
                            gradeToC.addItem("11");
                            if (lowGrade == null)
                            {
                                lowGrade = "11";
                            }
                            highGrade = "11";
                        }
                    }
                    if (gr12 != null && gr12.length() > 0)
                    {
                        if (gr12.equals("Y"))
                        {
                            gradeFromC.addItem("12");
                            gradeToC.addItem("12");
                            if (lowGrade == null)
                            {
                                lowGrade = "12";
                            }
                            highGrade = "12";
                        }
                    }
                    // Both defaults are null when no grade was flagged, leaving nothing selected.
                    gradeFromC.setSelectedItem(lowGrade);
                    gradeToC.setSelectedItem(highGrade);
                }
                // When the sponsor lookup failed, sites other than 700 fall back to the full grade
                // list.
                if (gotError && !schoolNumS.equals("700"))
                {
                    String[] array1 = {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
                    for (int i = 0; i < array1.length; i++)
                    {
                          gradeFromC.addItem(array1[i]);
                          gradeToC.addItem(array1[i]);
                          gradeFromC.setSelectedItem("-1");
                          gradeToC.setSelectedItem("12");
                    } 
                }
                optbuttonPanel.add(OkB);

            panel1.add(choosersPanel,BorderLayout.NORTH);
            panel1.add(optbuttonPanel,BorderLayout.SOUTH);
            setupDialog.setLocation(450,300);
            setupDialog.setSize(315,225);
            setupDialog.setTitle("Military Report Options");
            setupDialog.setVisible(true);
            setupDialog.requestFocus();
        }//end try
        catch(Exception optionEx) {
            myDialog = new showDialog(getContentPane(),"Unable to show the setup screen!!!",true);
            System.out.println("in 'doOptionsDialog', Exception optionEx is:  " + optionEx);
            System.out.println("An error was found while attempting create/show the setup screen.");
        }
    }//end doOptionsDialog method
    
    
    /**
     * Fills a combo with 15 school years written as pairs of two-digit years, starting 12 years
     * before the first two digits of schoolYearS and wrapping past 99. For a schoolYearS starting
     * "15" the start is 3, so items run "0304" to "1718". It preselects schoolYearS and sets
     * userYearS to it; a schoolYearS shorter than two characters or not numeric throws.
     */
    private PAMSComboBox getYears()
    {
    PAMSComboBox tempBox = new PAMSComboBox();
    int lastyr = Integer.parseInt(schoolYearS.substring(0,2));
    if (lastyr < 12)
        lastyr = lastyr + 100;
    // Adding 100 first keeps the start non-negative: a year starting "11" gives 11 + 100 - 12 =
    // 99, so items run "9900", "0001" and on to "1314".
    lastyr = lastyr - 12;
    for (int a = 0;a < 15;a++)
            {
             if (lastyr >= 100)
                 lastyr = lastyr - 100;
                 String stuyear = Integer.toString(lastyr);
                 int yearLen = stuyear.length();
                 // Left-pads with zeros to two digits, so 3 becomes "03".
                 for(int b=yearLen;b<2;b++)
                   {
                    stuyear = "0" + stuyear;
                   }
                 // The second half is the following year, wrapping 99 to 00.
                 int nextyr = lastyr + 1;
                 if (nextyr >= 100)
                 nextyr = nextyr - 100;
                String stunyear = Integer.toString(nextyr);
                yearLen = stunyear.length();
                for(int b=yearLen;b<2;b++)
                  {
                   stunyear = "0" + stunyear;
                  }
                  stuyear = stuyear + stunyear;
                  tempBox.addItem(stuyear);
                  lastyr = lastyr + 1;
            }
    // The preselection works only when schoolYearS has the same four-character pair form as the
    // items.
    tempBox.setSelectedItem(schoolYearS);
    userYearS = schoolYearS;
    return tempBox;
    
    }
    /**
     * Reloads schoolCB with the sponsor schools for a year and district, dropping blank entries,
     * then selects defaultSchS or, when that is blank, the first item. When no schools come back
     * the combo ends empty and selecting index 0 throws, which is caught and printed.
     */
    void refreshschcombo(String myyrS,String mydistS,String defaultSchS)
    {
        try {
            if (myyrS == null)
                myyrS = "";
            myyrS = myyrS.trim();
            if (mydistS == null)
                mydistS = "";
            mydistS = mydistS.trim();
            if (defaultSchS == null)
                defaultSchS = "";
            defaultSchS = defaultSchS.trim();
            Vector tschsV = new Vector(1,1);
            tschsV = getSponsorSchoolsByDist(myyrS,mydistS);
            if (tschsV == null)
                tschsV = new Vector(1,1);
            // The placeholder blank is filtered out by the loop below, so it never reaches the
            // combo.
            if (tschsV.size() < 1) {
                    tschsV.addElement("");
            }
            
            if (schoolCB == null) {
            
                    System.out.println("in method 'refreshschcombo', unable to refresh");
                    System.out.println("the combobox b/c it is null");
                    return;
            }
            try { 
                // Clearing first means the combo holds only the new year and district's schools,
                // not a mix with the old list.
                schoolCB.removeAllItems();
            } 
            catch(Exception clearoldboxlist) { 
                System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                System.out.println("was trying to remove all school combobox list items");
            }
            for (int tI=0; tI < tschsV.size(); tI++) {
                String schnoS = tschsV.elementAt(tI).toString();
                if (schnoS == null)
                    schnoS = "";
                schnoS = schnoS.trim();
                if (!schnoS.equals("")) {
                        schoolCB.addItem(schnoS);
                }
            }
            try {
                // A non-blank default is preferred so the user's current school stays selected
                // across a year or district change.
                if (!defaultSchS.equals(""))
                    schoolCB.setSelectedItem(defaultSchS);
                else
                    schoolCB.setSelectedIndex(0);
            }
            catch(Exception seldefnewgd) {
                    System.out.println("in method 'refreshschcombo(), exception seldefnewgd is:  " + seldefnewgd.toString());
            }
            schoolCB.repaint();
            schoolCB.revalidate();
        }
        catch(Exception refreshgdboxes) {
            System.out.println("in method 'refreshschcombo', exception refreshgdboxes is:  " + refreshgdboxes.toString());
            System.out.println("was trying to fresh the school box since the user");
            System.out.println("changed the year or district");
        }
    }//end refreshschcombo method

    /**
     * Lists the districts offered in setup. When the SA district is "900" it reads every district
     * in the sponsor table through DataLink, keeping all of them for site 700 and otherwise only
     * origDistS; any other SA district yields just that one. Query or read failures show a message
     * and return what was collected, possibly nothing.
     */
    Vector getDists()
    {
        Vector distV = new Vector(1,1);
        if (myMaster.getSA().getDistrict().equals("900"))
        {
           try
           {
                String queryS = "select distinct spdistrict from sponsor order by spdistrict";
                ResultSet resSysfileRS = null;
                try {
                    // Uses DataLink rather than runQuery; the query takes no parameters.
                    resSysfileRS = dl.executeQuery(queryS,false);
                }
                catch(Exception rsEx) {
                    rsEx.printStackTrace();
                    new showDialog(thisPane, "Unable to get districts from file sponsor.\nProblem with the query.\nContact your system administrator !!!");
                    System.out.println("queryS is: " + queryS);
                    return distV;
                }
                try {
                        // An empty result returns the empty vector, which makes doOptionsDialog
                        // fail when it reads the first district.
                        if ((resSysfileRS == null) || (!resSysfileRS.first())) {
                            return distV;
                        }
                        do {
                            String mDistS = resSysfileRS.getString("spdistrict");
                            if (mDistS == null)
                                mDistS = "";
                            mDistS = mDistS.trim();
                            // Every district is kept for site 700; otherwise only the login
                            // district kept in origDistS.
                            if (origSchoolS.equals("700") || (!origSchoolS.equals("700") && mDistS.equals(origDistS))) {
                            	distV.addElement(mDistS);
                            }
                        } while (resSysfileRS.next());
                }
                catch(Exception processRSEx) {
                    new showDialog(thisPane,"Unable to get districts for selection.\nContact your system administrator !!!");
                    System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
                }
                
           }
           catch ( Exception e )
           {
               e.printStackTrace();
                new showDialog(thisPane,"Unable to get district numbers.\nContact your system administrator !!!");
               
           }
        }//end if district = 900
        else {
            // Other SA districts are offered only their own district.
            distV.addElement(myMaster.getSA().getDistrict());
        }
        return distV;
        
    }//end getDists method
    
    /**
     * Returns the distinct sponsor school numbers for a district and year, each filter added only
     * when its value is non-blank, ordered by school. Outside site 700 the list is limited to
     * origSchoolS: with origSchoolS "123" and sponsor schools "123" and "456", only "123" comes
     * back. Failures return an empty or partial list.
     */
    Vector getSponsorSchoolsByDist(String inyrS,String indistS)
    {
        Vector schoolsV = new Vector(1,1);
        
        try
        {
           if (inyrS == null)
               inyrS = "";
           inyrS = inyrS.trim();
           if (indistS == null)
               indistS = "";
           indistS = indistS.trim();
           String queryS = "select distinct spschool from sponsor ";
           Vector params = new Vector(1,1);
           // The where or and choice depends on whether the district filter already opened the
           // clause, and params follow the same order as the placeholders.
           if (!indistS.equals("")) {
               queryS += " where spdistrict=? ";
               params.addElement(indistS);
           }
           if (!inyrS.equals("")) {
                    if (queryS.indexOf("where",0) > -1)
                        queryS += " and spyear = ? ";
                    else
                        queryS += " where spyear = ? ";
                    params.addElement(inyrS);
           }
           queryS += " order by spschool";
           queryS = queryS.trim();
           System.out.println("query to select schools by district from sponsor:  " + queryS);
           ResultSet resSponsorRdbRS = null;
           try {
                      resSponsorRdbRS = runQuery(queryS,params);
           }
           catch(Exception rsEx) {
                System.out.println("rsEx is: " + rsEx + " - in 'getSponsorSchoolsByDist'");
                System.out.println("queryS is: " + queryS);
                return schoolsV;
           }
           // first() checks for rows and positions the cursor for the do-while below.
           if (resSponsorRdbRS == null || !resSponsorRdbRS.first()) {
                    return schoolsV;
           }
           try {
                        Vector mydschnumsV = new Vector(1,1);
                        String nextSchNumS = "";
                        do {
                            nextSchNumS = resSponsorRdbRS.getString("spschool");
                            if (nextSchNumS == null)
                                nextSchNumS = "";
                            nextSchNumS = nextSchNumS.trim();
                            if (!nextSchNumS.equals("")) 
                            {
                            	// Outside site 700 only the login school passes, so a user sees
                            	// only their own school even when the sponsor table lists others.
                            	if (!origSchoolS.equals("700"))
                            	{
                            		if (origSchoolS.equals(nextSchNumS))
                                		schoolsV.addElement(nextSchNumS);
                            	}
                                else
                                {	
                                	schoolsV.addElement(nextSchNumS);
                                }
                            }
                        } while (resSponsorRdbRS.next());

           } 
           catch(Exception processRSEx) {
                new showDialog(getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSponsorSchoolsByDist'");
           }
       }
       catch(Exception e)
       {
               new showDialog(getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
               System.out.println("Exception e is: " + e + " in - getSponsorSchoolsByDist");
       }
       return schoolsV;
    }//end getSponsorSchoolsByDist method

    /**
     * Version tag appended to the window title in jbInit.
     */
    String getVersion() {
        return "v08.16.11 MLM";
    }
}
