/*
 * Shows one school's daily medication and treatment administration list for a chosen date and
 * location type, and lets the user act on a listed prescription. The constructor checks access
 * through secadd and then builds the frame, an empty table and a small date and location dialog.
 * Pressing OK in that dialog fills the shared map hm with query parameters, and a background
 * thread passes it to heDailyMarReportLogic, then hands the returned rows to BuildTable, which
 * swaps in a newly built sorted table. Clicking a row reads the hidden id columns at fixed
 * positions and opens a popup menu that starts administer, detail and history windows. A custom
 * renderer paints every cell of a row yellow once that row's administration-time column holds a
 * value.
 */
package pams.health;

import PamsCoreLib.health.heDailyMarReportLogic;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;

public class heDailyMarReport extends JFrame{
    //program name and version number
    private String ProgramName =  "Daily Mar Report";
    /**
     * Shown with version in the window title, and placed in the top-right corner of the printed
     * report.
     */
    private String ProgramClass = "heDailyMarReport";
    private String version = "3.31.15";//version number
    /**
     * Holds secadd's passType when keying is on, or RW when it is off; the constructor acts only
     * on the value NA.
     */
    private String Permit = "";
    /**
     * The login from secadd, passed to heMedAdminister; it stays empty when permission keying is
     * off.
     */
    private String pamsUser = "";
    //color scheme
    private Color green = new Color(102,153,153);
    /**
     * Used both for the button bar and as the highlight for rows that have an administration time.
     */
    private Color yellow = new Color(250,251,206);
    private Color ltGreen = new Color(139,229,184);
    private Color pink = new Color(254,82,212);
    private Color sand = new Color(247,245,233);
    private Color adobe = new Color(243,185,161);
    private Color avacado = new Color(196,206,154);
    private Color blue = new Color(204,255,255);
    //master link for backend connection
    private Master master;
    private DataLink dLink;
    public JFrame Parent;
    /**
     * init replaces this with the frame itself, so components added to MFrame land on this window.
     */
    JFrame MFrame = new JFrame();//frame to put everything on
    private ResourceManager rm = new ResourceManager();
    private String schoolNumberS;
    private String schoolDistrictS;
    private String YearS;
    /**
     * Query parameters for heDailyMarReportLogic, rebuilt by getOKdata on each OK. It is null
     * until OK is first pressed, and the checkbox listener and RefreshTable both read it, so they
     * depend on OK having run first.
     */
    private HashMap hm;
    private JPanel tablePanel;
    private JScrollPane jScrollPane1;
    private JTable mainTable;
    private miscTableHide myTableModel;
    private grTableSorter sorter;
    protected TableCellRenderer tableCellRenderer;
    /**
     * Replaced with the display headers on every BuildTable call; the renderer looks up column
     * names in it.
     */
    Vector head = new Vector();//Column Headers
    /**
     * These four indexes follow the order in BuildHeaders: 6 is Admin. Time, 12 Sidno, 13
     * PrescriptionID and 14 ScriptUUID. Reordering the headers means updating them.
     */
    private int AdminTimePos = 6;
    private int SidnoPos = 12;
    private int PrescriptionIDPos = 13;
    private int ScriptUUIDPos = 14;
    private JCheckBox ShowNonAdmin = new JCheckBox();
    /**
     * Copied from the parent heMedication; when false, the two history items are left out of the
     * popup menu.
     */
    private boolean userIsaNurse = true;
    public heMedication _heMedication;
    /**
     * The popup and its items are static, so all open instances of this frame share and overwrite
     * them.
     */
    private static JPopupMenu menuPop;
    private static JMenuItem popAdminister;
    private static JMenuItem popDetails;
    private static JMenuItem popMedHistory;
    private static JMenuItem popStudentHistory;
    private static JMenuItem popExit;
    /**
     * Recreated by each BuildStatus call; the fetch thread hides and disposes whichever dialog it
     * refers to once the table is rebuilt.
     */
    private JDialog DataDial;
    private JLabel StatusLabel;
    /**
     * Non-modal and owned by this frame. It is shown on startup and again by Change Date, and it
     * keeps its last date and location between showings.
     */
    private JDialog setupBox = new JDialog(this, "Date Change", false);
    private UIButton PrintB = new UIButton("Print");
    private UIButton ChangeDateB = new UIButton("Change Date");
    private UIButton OKbutton = new UIButton("OK");
    private JTextField DateField = new JTextField();
    private JComboBox jComboLocation;
    /**
     * Filled in BuildDateChange; the chosen entry is sent to the query under the LocationType key.
     */
    private Vector LocationList = new Vector();
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    //screen coordinates:
    int w_coord = 0;
    int h_coord = 0;

    /**
     * Stores the context, then runs the permission check. If access is NA, it shows a message
     * window and returns before init, so the frame is never built or shown; otherwise it calls
     * init.
     */
    public heDailyMarReport(Master m,String year, String district, String school,JFrame Parent, heMedication parentclass){
       master =  m;
       dLink = new DataLink(master);
       YearS = year;
       schoolDistrictS = district;
       schoolNumberS = school;
       this.Parent = Parent;
       this._heMedication = parentclass;
       // Read from the parent, so parentclass must not be null.
       this.userIsaNurse = _heMedication.userIsaNurse;
       //screen coordinates:
       Dimension screenSize2 =  Toolkit.getDefaultToolkit().getScreenSize();
       w_coord = (screenSize2.width > 800) ? (screenSize2.width / 2) : 780;
       h_coord = (screenSize2.height > 600) ? (screenSize2.height / 2) : 450;

       /////////////////////
       //  PERMISSION CHECK
       /////////////////////
       if (m.pk.equalsIgnoreCase("Y")) {//permission keying is on so use them.  Otherwise everything is RW.

           // Looks up this program under the Health module; its passType and login become Permit
           // and pamsUser.
           secadd thisAdd = new secadd( m,"Health", ProgramName);
           this.Permit = thisAdd.passType;
           this.pamsUser = thisAdd.login;

           // no access: show a message and close the class
           if( this.Permit.equals("NA")){

                 // Closing this message window disposes the frame, which was never made visible
                 // because init is skipped.
                 final JDialog messWindow = new JDialog();
                 Container tempCon = messWindow.getContentPane();
                 tempCon.setLayout(new GridLayout(1,1));
                 PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.","",true,false);
                 tempCon.add(WarningMessage);
                 messWindow.addWindowListener(new java.awt.event.WindowAdapter() { // dispose the class on close
                       public void windowClosing(WindowEvent we) {
                           dispose();
                       }
                    });
                 messWindow.setBounds(150,250,500,50);
                 messWindow.setVisible(true);
                 // Leaves before init, so no components, table or date dialog are created.
                 return;
             }
       }
       else{
           // With keying off, full access is given and pamsUser stays empty.
           this.Permit = "RW";
       }
       ////////////////////
       //  END PERMISSIONS
       ////////////////////

       new secadd( m,"Health", ProgramName);

       // Reached for every access level other than NA.
       init();
    }

    private void init(){
        setTitle(ProgramName + "    " + ProgramClass + "          Version:  " + this.version);
        // The frame is 35 pixels shorter than half the screen height, for example 505 on a
        // 1080-high screen.
        this.setSize(w_coord,h_coord - 35);

        getContentPane().setBackground(green);
        addWindowListener(new java.awt.event.WindowAdapter() { // dispose the class on close
           public void windowClosing(WindowEvent e) {
               dispose();
           }
        });
        MFrame = this;
        ////////////////////////////////////////////////////////////////////
        //start making the frame:
        ///////////////////////////////////////////////////////////////////

        JPanel mainCenter = new JPanel();
        mainCenter.setBackground(green);
        mainCenter.setLayout(new BorderLayout(10,10));

        tablePanel = new JPanel();
        tablePanel.setBackground(green);
        tablePanel.setLayout(new BorderLayout(10,10));
        jScrollPane1 = new JScrollPane();
        jScrollPane1.setBackground(green);
        tablePanel.add(jScrollPane1, BorderLayout.CENTER);

        FlowLayout southFlow = new FlowLayout();
        JPanel mainSouth = new JPanel();
        mainSouth.setBackground(yellow);
        mainSouth.setLayout(southFlow);
        JPanel mainSouth2 = new JPanel();
        mainSouth2.setBackground(yellow);
        mainSouth2.setLayout(southFlow);
        ShowNonAdmin.setText("Show only Non Administered.");
        ShowNonAdmin.setSelected(false);
        ShowNonAdmin.setBackground(yellow);
        ShowNonAdmin.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e){
              // Replaces only the ShowNonA entry with Y or an empty string, then reruns the query
              // with the same date and location as before.
              hm.remove("ShowNonA");
              String ShowNonA = "";
              if(ShowNonAdmin.isSelected()) ShowNonA = "Y";
              hm.put("ShowNonA",ShowNonA);
              RefreshTable();
           }
        });
        UIButton cmdQuit;
        UIButton cmdTerms;
        PrintB.setBackground(yellow);

        PrintB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
              cmdPrint_actionPerformed(e);
            }
        });
        ChangeDateB.setBackground(yellow);
        ChangeDateB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
                 // Reopens the same dialog; the table is only reloaded if OK is pressed there.
                 setupBox.setVisible(true);
            }
        });
        cmdTerms = new UIButton("Terms");
        cmdTerms.setBackground(yellow);
        cmdTerms.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               try{
                   // The wait cursor shows while miscDoTerms is created. The catch restores the
                   // default cursor so a failure does not leave the wait cursor showing.
                   setCursor(new Cursor(Cursor.WAIT_CURSOR));
                   new miscDoTerms();
                   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch (Exception termsEx){
                    System.out.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });
        cmdQuit = new UIButton("Quit");
        cmdQuit.setBackground(yellow);
        cmdQuit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               // Closes the date dialog as well as the frame.
               cmdQuit_actionPerformed(e);
               }
        });
        mainSouth.add(ChangeDateB);
        mainSouth.add(PrintB);
        mainSouth.add(cmdTerms);
        mainSouth.add(cmdQuit);
        mainSouth2.add(ShowNonAdmin);
        mainSouth.add(mainSouth2);

        /////////////////////////////////////////////////////////////////////////////////////////
        mainCenter.add(tablePanel,BorderLayout.CENTER);//tablePanel is centered and scrolls
        mainCenter.add(mainSouth,BorderLayout.SOUTH);
        this.MFrame.add(mainCenter);//add main panel to frame
        PamsData Data = new PamsData();
        // Builds the table before any query so the column headers appear. When the row set is
        // empty, BuildTable shows a single row of blanks.
        BuildTable(Data);
        // Must run before setupBox is shown below, since it adds the dialog's contents.
        BuildDateChange();
        this.setVisible(true);//all done.  Make it visible for the user
        // The date dialog opens on top of the new frame; nothing is fetched until its OK button is
        // pressed.
        setupBox.setVisible(true);
    }



    private void BuildDateChange(){
      setupBox.setSize(new Dimension(250,150));
      // Puts the dialog's top-left corner 250 by 150 pixels up and left of screen centre; for a
      // 1920 by 1080 screen that is (710, 390).
      setupBox.setLocation(w_coord-250, h_coord-150);
      setupBox.setBackground(green);
      setupBox.getContentPane().setLayout(new BorderLayout());
      JPanel Main = new JPanel();
      Main.setBackground(green);
      JLabel lblDate = new JLabel("As Of Date:");
      lblDate.setForeground(yellow);
      JLabel lblLocation = new JLabel("Location:");
      lblLocation.setForeground(yellow);
      // These strings are sent unchanged as LocationType, so the query code must recognise the
      // same text.
      LocationList.addElement("Homeroom Teacher");
      LocationList.addElement("Advisor");
      LocationList.addElement("Counselor");
      LocationList.addElement("Team");
      LocationList.addElement("Club");
      LocationList.addElement("Sport");
      jComboLocation = new JComboBox(LocationList);
      jComboLocation.setSelectedItem("Homeroom Teacher");
      // Each Rectangle below places a component on the 15-by-7 grid given to GraphPaperLayout.
      Main.setLayout( new GraphPaperLayout( new Dimension(15,7)) );
      Main.add(lblDate, new Rectangle(1,1,5,2));
      Main.add(DateField, new Rectangle(7,1,8,2));
      Main.add(lblLocation, new Rectangle(1,4,5,2));
      Main.add(jComboLocation, new Rectangle(7,4,8,2));

      Date newDate = new Date();

      try {
               // Defaults the field to today in the two-digit month, two-digit day, four-digit
               // year form set by sdf.
               String today = sdf.format(newDate);
               DateField.setText(today);
            }
            catch (Exception e) {}
      // A click opens the date picker through showDate, which rewrites the field with the picked
      // date.
      DateField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                asofDateTextMouseClicked(evt);
            }
        });

      UIButton Cancel = new UIButton("Cancel");
      Cancel.setBackground(yellow);
      // Hides the dialog without changing hm or reloading the table.
      Cancel.addActionListener(new ActionListener() {//cancel button hides the screen
        public void actionPerformed(ActionEvent e)
            { setupBox.setVisible(false);}
        });
      OKbutton.setBackground(yellow);
      OKbutton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e)
            { setupBox.setVisible(false);
              getOKdata();}
        });
        JPanel setupButtonPanel = new JPanel();
        setupButtonPanel.setBackground(yellow);
        setupButtonPanel.setLayout(new GridLayout(1,2));
        setupButtonPanel.add(OKbutton);
        setupButtonPanel.add(Cancel);
        setupBox.getContentPane().add(Main, BorderLayout.CENTER);
        setupBox.getContentPane().add(setupButtonPanel, BorderLayout.SOUTH);
    }

    /**
     * Collects the date, location and checkbox state into a new hm, then reloads on a new thread
     * in the same way as RefreshTable. Exceptions raised while starting are printed and leave the
     * current table in place.
     */
    private void getOKdata(){
       try {
                String tempDate = this.DateField.getText().trim();
                String location = this.jComboLocation.getSelectedItem().toString().trim();
                String ShowNonA = "";
                if(this.ShowNonAdmin.isSelected()) ShowNonA = "Y";
                // A new map each time, so the filter always matches the checkbox at the moment OK
                // is pressed.
                hm = new HashMap<String, String>();
                hm.put("BuildTableData","BuildTableData");
                hm.put("Lan","Lan");
                hm.put("year", this.YearS);
                hm.put("district",this.schoolDistrictS);
                hm.put("school",this.schoolNumberS);
                hm.put("Date", tempDate);
                hm.put("LocationType", location);
                hm.put("ShowNonA",ShowNonA);

            try {
                try {
                      //THREADS
                      Thread startTable = new Thread(){
                       // Runs off the event thread so the window stays responsive while the query
                       // runs. The order is: show the status dialog, query, rebuild the table,
                       // then close the status dialog.
                       public void run(){
                        BuildStatus("","Please wait one moment while the program gathers and processes the data.",false);
                        PamsData Data = heDailyMarReportLogic.heDailyMarReportLogic(master.getConnection(),hm, master.getSA());
                        System.out.println(" The data has been returned from the server.");
                        BuildTable(Data);
                        DataDial.setVisible(false);
                        DataDial.dispose();
                    }
                    };
                    // start returns at once; the status dialog, query and rebuild all happen later
                    // on the new thread.
                    startTable.start();
                    System.out.println("Thread should be done by now.");
                    startTable = null;
                }
                catch (Exception e) {e.printStackTrace();}
            }
            catch (Exception e) {
                System.out.println("getOKdata(): Error getting the data from the back end!");
                e.printStackTrace();
            }
        }
       catch (Exception ex) {
            System.out.println("Problem with getting the setup data out or with saving the preferences.");
            ex.printStackTrace();
        }
    }



/////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //Methods to rebuild the table
    public void RefreshTable(){
       // Repeats the threaded fetch from getOKdata with hm exactly as it stands, so the last
       // chosen date, location and filter are reused; hm must already have been built by
       // getOKdata.
       try {
            try {
                  //THREADS
                  Thread startTable = new Thread(){
                   public void run(){
                    BuildStatus("","Please wait one moment while the program gathers and processes the data.",false);
                    PamsData Data = heDailyMarReportLogic.heDailyMarReportLogic(master.getConnection(),hm, master.getSA());
                    System.out.println(" The data has been returned from the server.");
                    BuildTable(Data);
                    DataDial.setVisible(false);
                    DataDial.dispose();
                }
                };
                startTable.start();
                System.out.println("Thread should be done by now.");
                startTable = null;
            }
            catch (Exception e) {e.printStackTrace();}
        }
        catch (Exception e) {
            System.out.println("getOKdata(): Error getting the data from the back end!");
            e.printStackTrace();
         }

    }
    /**
     * Each call creates a new non-modal, always-on-top dialog showing Message, and stores it in
     * DataDial in place of the earlier one.
     */
    private void BuildStatus(String title, String Message, boolean type){
      this.DataDial = new JDialog(this, "Status Dialog", false);
      this.DataDial.setSize(500,90);
      this.DataDial.setLocation(400,350);
      Container tempCon2 = DataDial.getContentPane();
      tempCon2.setBackground(this.green);
      tempCon2.setLayout(new BorderLayout());
      this.DataDial.setBackground(this.green);
      this.StatusLabel = new JLabel(Message);
      this.StatusLabel.setHorizontalAlignment(SwingConstants.CENTER);
      tempCon2.add(this.StatusLabel, BorderLayout.CENTER);
      this.DataDial.setAlwaysOnTop(true);
      this.DataDial.setVisible(true);
    }
private void asofDateTextMouseClicked(java.awt.event.MouseEvent evt) {
        try {
            // Any exception from the picker or the date rewriting reaches here and is printed,
            // leaving the field unchanged.
            showDate(this.DateField);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
/**
 * Converts the field text into a form for GetADate, takes the user's pick, formats it with
 * FormatDate and MiscFunctions.makeDate, and writes it back as month/day/year.
 */
private void showDate(JTextField datetxt) {
        // get the current date so the date picker starts on the correct mo/year
        String curDateStr = datetxt.getText();
        try {
            //A simple MMDDYY format change
            if (curDateStr.length() == 6) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = year + "-" + month + "-" + day;
            }
            //A simple MMDDCCYY format change
            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = year + "-" + month + "-" + day;
            }
            if (curDateStr != null) {
                curDateStr = curDateStr.trim();
            }


            // get a new date via the datepicker class
            GetADate newDate = new GetADate(curDateStr);

            String newDateStr = newDate.UsersInputDate;

            // An empty string stands in when the picker returns no date.
            if (newDateStr == null) {
                newDateStr = "";
            }

            // format the date selected by the user.
            //////////////////////////////
            FormatDate fd = new FormatDate(newDateStr);

            String formDateStr = fd.returnFormattedDate;

            String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11,
                    8, 9);
            // The made date is expected as three slash-separated parts in year, month, day order,
            // which are rearranged to month/day/year; for example Y/M/D becomes M/D/Y. With fewer
            // than three parts, nextToken throws, and the exception reaches
            // asofDateTextMouseClicked.
            StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
            String year = datefix.nextToken();
            String month = datefix.nextToken();
            String dates = month + "/" + datefix.nextToken() + "/" + year;
            finDateStr = dates;

            boolean dateCheck = false;
            if (dateCheck) {
                int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
                int setDay = Integer.parseInt(finDateStr.substring(3, 5));
                int setYear = Integer.parseInt(finDateStr.substring(6, 10));
                Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
                today.get(Calendar.DAY_OF_WEEK);

                datetxt.setText(finDateStr);
            } else {
                datetxt.setText(finDateStr);
            }
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }
    }
/**
 * Returns 15 names in a fixed order. With false, it gives the short names used as column headers;
 * with true, it gives longer descriptions in the same order. The position fields and the
 * column-width rules depend on this order and wording.
 */
private Vector BuildHeaders(boolean tooltip){//put this here so we can grab the same exact headers for other purposes.
        Vector head = new Vector();

            if(!tooltip){
              head.addElement("Scheduled Time");
              head.addElement("Student Name");
              head.addElement("Medication/Treatment");
              head.addElement("Qty");
              head.addElement("Administer");
              head.addElement("Dosage");
              head.addElement("Admin. Time");
              head.addElement("Admin. Nurse");
              head.addElement("Grade");
              head.addElement("Ethnic");
              head.addElement("Gender");
              head.addElement("Teacher");
              head.addElement("Sidno");
              head.addElement("PrescriptionID");
              head.addElement("ScriptUUID");
            }
            else{
              head.addElement("Time the Medication/Treatment should be administered");
              head.addElement("Student Name");
              head.addElement("Medication/Treatment");
              head.addElement("Total Qty On Hand for the Prescription");
              head.addElement("How much of the Medication/Treatment is to be given at one time.");
              head.addElement("Dosage");
              head.addElement("Admin. Time");
              head.addElement("Admin. Nurse");
              head.addElement("Grade");
              head.addElement("Ethnic");
              head.addElement("Gender");
              head.addElement("Teacher");
              head.addElement("Sidno");
              head.addElement("Active Prescription ID");
              head.addElement("ScriptUUID");
            }
        return head;
    }
private void BuildTable(PamsData pd) {
        head = BuildHeaders(false);
        BuildHeaders(true);
        // The query's rows; each row must hold 15 values in the header order for the position
        // fields to line up.
        Vector Data = pd.get_ROWS();
        Vector blankRow = new Vector();
      try {
            // The old scroll pane comes off first and the new one is added at the end, so the
            // panel holds one table at a time.
            this.tablePanel.remove(this.jScrollPane1);
            // An empty result becomes one row of single spaces, one per header, so the table still
            // shows its columns.
            if (Data.isEmpty()) {
              jScrollPane1 = null;

              mainTable = null;

              sorter = null;
              for(int i =0; i< head.size();i++){//just add empty strings to match column count
                 blankRow.addElement(" ");
              }
              Vector TableV = new Vector();
              TableV.addElement(blankRow);
              this.myTableModel = new miscTableHide(TableV, head);
              this.sorter = new grTableSorter(myTableModel);
              // Sorting is set on column 0, Scheduled Time, and then column 1, Student Name, both
              // with status value 1, before the table is built on the sorter.
              this.sorter.setSortingStatus(0, 1);
              this.sorter.setSortingStatus(1, 1);
              this.mainTable = new JTable(sorter);
              this.sorter.fireTableDataChanged();
              this.mainTable = new JTable(sorter);
              this.Spacing(mainTable);
              this.mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
              this.jScrollPane1 = new JScrollPane(mainTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
          } else {
              this.jScrollPane1 = null;

              this.mainTable = null;

              this.sorter = null;
              this.myTableModel = new miscTableHide(Data, head);
              this.sorter = new grTableSorter(this.myTableModel);
              this.sorter.setSortingStatus(0, 1);
              this.sorter.setSortingStatus(1, 1);
              this.mainTable = new JTable(sorter);
              this.sorter.fireTableDataChanged();
              this.Spacing(this.mainTable);
              mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
              this.jScrollPane1 = new JScrollPane(this.mainTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
          }
          // Every column gets its own ColorLoadCountCells renderer with a 12-point Serif font.
          for (int j = 0; j < this.mainTable.getModel().getColumnCount(); j++) {
              for (int h = 0; h < (this.mainTable.getModel().getRowCount()); h++) {
                try {
                   TableColumn column = mainTable.getColumnModel().getColumn(j);
                   ColorLoadCountCells renderer = new ColorLoadCountCells();
                   column.setCellRenderer(renderer);
                   renderer.setFont(new Font("Serif", Font.PLAIN, 12));
                  }catch (Exception e){e.printStackTrace();}
              }
          }
        // Each rebuild makes a new table with a new listener, so only the current table responds
        // to clicks.
        this.mainTable.addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent e)
        {
            int row = mainTable.getSelectedRow();
            int column = mainTable.getSelectedColumn();
            if(row >= 0){
               // The ids are read from the hidden columns by view position and cleaned with
               // StringUtil.scrub; on the blank placeholder row they come out as scrubbed spaces.
               String scirptuuid = StringUtil.scrub(mainTable.getValueAt(row,ScriptUUIDPos).toString());
               String prescriptionID = StringUtil.scrub(mainTable.getValueAt(row,PrescriptionIDPos).toString());
               // Status is fixed at Active here, so viewOldEntrys is passed on as false.
               String status = "Active";
               String sindo = StringUtil.scrub(mainTable.getValueAt(row,SidnoPos).toString());
               System.out.println(" this id is selected: " + prescriptionID + "  status: " + status + " and uuid: " +  scirptuuid);
               boolean viewOldEntrys = false;
               if(status.equals("Empty")) viewOldEntrys = true;

               try{
                   // Closes any popup left open from an earlier click; on the first click menuPop
                   // is still null, and the catch absorbs that.
                   if(menuPop.isVisible()) menuPop.setVisible(false);
                 }
               catch(Exception exc){}
               Point xy = tablePanel.getLocation();
               // The popup point adds the click position inside the table to tablePanel's position
               // within its parent.
               Point popupxy = new Point(xy.x + e.getX(), xy.y + e.getY());
               buildMenu(scirptuuid,prescriptionID,sindo,viewOldEntrys, popupxy);
            }
        }});
        // Invalidating, re-adding, revalidating and repainting make the new scroll pane lay out
        // and draw in place of the old one.
        tablePanel.invalidate();
        this.tablePanel.add(this.jScrollPane1, BorderLayout.CENTER);
        tablePanel.revalidate();
        this.jScrollPane1.setVisible(true);
        this.mainTable.setVisible(true);
        tablePanel.repaint();
      } catch (Exception e) {}
    }

     /**
      * Builds a new popup on every click, so each item's listener holds the ids of the row that
      * was clicked. The two history items are added only for nurses, and Exit just hides the menu.
      */
     private void buildMenu(String scriptUUID, String prescriptionID, String Sidno, boolean viewOld, Point xy) {
        final boolean viewOldEntry = viewOld;
        menuPop = new JPopupMenu();
        popAdminister = new JMenuItem("Administer Medication");
        popAdminister.setFont(new java.awt.Font("Times", Font.BOLD, 10));
        popAdminister.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae)
            {
               if (menuPop != null) {
                    menuPop.setVisible(false);
                }
               // Passes this frame twice along with the parent heMedication, plus pamsUser, which
               // is empty when keying is off.
               new heMedAdminister( master,scriptUUID, prescriptionID, Sidno, viewOldEntry,YearS,schoolDistrictS,schoolNumberS,pamsUser,heDailyMarReport.this,heDailyMarReport.this, _heMedication);
            }});
        popDetails = new JMenuItem("Prescription Details");
        popDetails.setFont(new java.awt.Font("Times", Font.BOLD, 10));
        popDetails.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae)
            {
               if (menuPop != null) {
                    menuPop.setVisible(false);
                }
               // Details are shown by the parent heMedication window rather than by this frame.
               _heMedication.updatePrescription(scriptUUID, prescriptionID, Sidno);
            }});
        popMedHistory = new JMenuItem("Prescription History");
        popMedHistory.setFont(new java.awt.Font("Times", Font.BOLD, 10));
        popMedHistory.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae)
            {
               if (menuPop != null) {
                    menuPop.setVisible(false);
               }
               System.out.println("trying to call the med detail dialog");
               String tempDate = DateField.getText().trim();
               // Both history items open heMedDetail with the field's current date; the last
               // argument is false here and true for Student History.
               new heMedDetail( master,scriptUUID, prescriptionID,Sidno,YearS,schoolDistrictS,schoolNumberS,tempDate,false);
            }});
        popStudentHistory = new JMenuItem("Student History");
        popStudentHistory.setFont(new java.awt.Font("Times", Font.BOLD, 10));
        popStudentHistory.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae)
            {
               if (menuPop != null) {
                    menuPop.setVisible(false);
                }
               String tempDate = DateField.getText().trim();
               new heMedDetail( master,scriptUUID, prescriptionID,Sidno,YearS,schoolDistrictS,schoolNumberS,tempDate,true);
            }});
        popExit = new JMenuItem("Exit");
        popExit.setFont(new java.awt.Font("Times", Font.BOLD, 10));
        popExit.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae)
            {
               if (menuPop != null) {
                    menuPop.setVisible(false);
                }
            }});

        menuPop.add(popAdminister);
        menuPop.add(popDetails);
        if(userIsaNurse) menuPop.add(popMedHistory);
        if(userIsaNurse) menuPop.add(popStudentHistory);
        menuPop.addSeparator();
        menuPop.add(popExit);
        menuPop.pack();
        menuPop.setLocation(xy);
        menuPop.setVisible(true);
    }

/**
 * Sets column widths by header text, checking the rules in order so the first match wins. For
 * example, Admin. Nurse matches the Nurse rule before the Time rule; Scheduled Time, Admin. Time
 * and Administer get 80 pixels; Sidno gets 55; and PrescriptionID falls through to the 120-pixel
 * default.
 */
private void Spacing(JTable Printing){
      String name = "";
      for(int A = 0 ; A < Printing.getColumnCount(); A++){//size the columns for spacing
         name = Printing.getColumnName(A).trim();

           if(name.contains("Name") || name.contains("Medication") || name.equals("Teacher") || name.contains("Nurse")){
               try{
                  TableColumn tc = Printing.getColumnModel().getColumn(A);
                  tc.setMinWidth(100);
                  tc.setMaxWidth(500);
                  tc.setPreferredWidth(185);
                  tc.setWidth(185);
                 } catch(Exception setcolsize){setcolsize.printStackTrace();}
           }
           else if(name.equals("Grade") || name.equals("Ethnic") || name.equals("Gender") ||name.equals("Dosage") || name.equals("Qty")){
              try{
                  TableColumn tc = Printing.getColumnModel().getColumn(A);
                  tc.setMinWidth(30);
                  tc.setMaxWidth(80);
                  tc.setPreferredWidth(55);
                  tc.setWidth(55);
                 } catch(Exception setcolsize){setcolsize.printStackTrace();}
           }
           else if(name.contains("Time") || name.equals("Administer")){
              try{
                  TableColumn tc = Printing.getColumnModel().getColumn(A);
                  tc.setMinWidth(30);
                  tc.setMaxWidth(100);
                  tc.setPreferredWidth(80);
                  tc.setWidth(80);
                 } catch(Exception setcolsize){setcolsize.printStackTrace();}
           }
           else if(name.equals("Sidno")){
              try{
                  TableColumn tc = Printing.getColumnModel().getColumn(A);
                  tc.setMinWidth(30);
                  tc.setMaxWidth(80);
                  tc.setPreferredWidth(55);
                  tc.setWidth(55);
                 } catch(Exception setcolsize){setcolsize.printStackTrace();}
           }
           else if(name.equals("ScriptUUID")){//hide the scriptuuid
              try{
                  TableColumn tc = Printing.getColumnModel().getColumn(A);
                  tc.setMinWidth(0);
                  tc.setMaxWidth(0);
                  tc.setPreferredWidth(0);
                  tc.setWidth(0);
                 } catch(Exception setcolsize){setcolsize.printStackTrace();}
           }
           else{
              try{
                  TableColumn tc = Printing.getColumnModel().getColumn(A);
                  tc.setMinWidth(115);
                  tc.setMaxWidth(170);
                  tc.setPreferredWidth(120);
                  tc.setWidth(120);
                 } catch(Exception setcolsize){setcolsize.printStackTrace();}
           }
      }
    }

    private void cmdPrint_actionPerformed(ActionEvent e) {
            // The table passed to the report is the on-screen mainTable itself, with its current
            // sort order and column widths.
            JTable printTable = new JTable();
            int printType = 1;
            // The subheader carries the date shown in the dialog's field, which can differ from
            // the date of the loaded data if the field was changed without pressing OK.
            String subheader = "On: " + this.DateField.getText().trim();
            String topleft1 = "Year: " + YearS;
            String topleft2 = "Dist: " + schoolDistrictS;
            String topleft3 = "School: " + schoolNumberS;
            String topright2 = this.version;
            String topright3 = this.ProgramClass;
            String bottomleft1 = "";
            String bottomleft2 = "";
            String bottomright1 = "";
            printTable = this.mainTable;
            String title = this.ProgramName;
            new miscPrintJasperReport(printTable, 1, title, subheader, topleft1,
                    topleft2, topleft3,
                    topright2, topright3, bottomleft1, bottomleft2,
                    bottomright1, 7, 7);


    }

    private void cmdQuit_actionPerformed(ActionEvent e) {
            // Closes the date dialog along with the frame, since that dialog is owned by this
            // frame and kept separately.
            setupBox.dispose();
            dispose();
    }


/**
 * Paints each cell white, and paints it yellow when the same row's Admin. Time cell, at view
 * column 6, is non-empty after scrubbing, so the whole row turns yellow once a time is recorded. A
 * null value is shown as an empty string.
 */
private class ColorLoadCountCells extends DefaultTableCellRenderer {
      public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row, int column) {
        try {
              int ColCount = table.getColumnCount();
              String colN = table.getColumnName(column).trim();
              int velementAt = head.indexOf(colN);
              setBackground(Color.white);
              String currvalS = (String) value;
              if (currvalS == null) {
                  currvalS = "";
              }
              this.setValue(currvalS);
              // Reading by view position means this check follows the columns as displayed, not
              // the model order.
              String tempVal = StringUtil.scrub(table.getValueAt(row, AdminTimePos).toString());

              if (!tempVal.equals("")) {
                  this.setBackground(yellow);//if it has been administered.
              }
            }
            catch(Exception colorcell1err) {
              System.out.println("in class 'ColorLoadCountCells', exception colorcell1err is:  " + colorcell1err.toString());
              colorcell1err.printStackTrace();
            }
       return this;
      }
  }

}//end of super class
