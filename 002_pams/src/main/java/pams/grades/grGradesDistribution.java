package pams.grades;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;

/**
 * Grade distribution report: grades by school, teacher, class period and course.
 * Clicking a teacher name shows that teacher's attendance and referral info.
 */
public class grGradesDistribution  extends JFrame implements TableColumnModelListener, TableModelListener  , MouseListener {

// Constant Strings
    private static final String CATEGORY = "Grades";
    private static final String PROGRAM  = "Grade Distribution Report";
    private static final String SOURCE   = "grGradesDistribution";
    private static final String VERSION  = "08.01.2014 BES";
    private static final boolean DEBUG = false;
    private static final String EMPTY = "";

    private static final Color BLACK  = new Color(  0,  0,  0);
    private static final Color GREEN  = new Color(102,153,153);
    private static final Color LTGREEN = new Color(204,255,204);
    private static final Color BLUE   = new Color(204,255,255);
    private static final Color PEACH  = new Color(220, 84,180);
    private static final Color YELLOW = new Color(250,251,206);
    private static final Color PINK   = new Color(254, 82,212);
    private static final Color WHITE  = new Color(255,255,255);
    private static final Color GRAY   = new Color(204,204,204);

    private Master master = null;
    private manualReader manualLoader=new manualReader();
    private JComboBox setupYearB = new JComboBox();
    private JLabel criteriaLabel = new JLabel("Grade Distribution Report", JLabel.LEADING);
    private JDialog redBoxD;
    JFrame thisFrame;
    Container thisPane;

Vector myTblHeadersV= new Vector(1,1);

int screenHeight;
int screenWidth;
String schoolNumberS  ="";
String schoolDistrictS="";
String Permit=""; // permit
String Login="NOLOGIN";

UIButton helpB;
UIButton printB;
UIButton setupB;
UIButton quitB;
UIButton termsB;

  Vector code     = new Vector(1,1);
  JComboBox enthn;
  JComboBox group1;
  JComboBox group2;
  JComboBox group3;
  JComboBox group4;

boolean maleFlag;
boolean femaleFlag;
boolean spedFlag;
boolean nonFlag;

Vector codesHeadersV= new Vector(1,1);
Vector codesHeaders2V= new Vector(1,1);
Vector codesHeaders3V= new Vector(1,1);
Vector codesHeaders4V= new Vector(1,1);

String gradeTO,gradeFROM;

// Components

   JTextField dateToC;

   JPanel myProgNamePanel  = new JPanel();
   JPanel myTablePanel     = new JPanel();
   JPanel myButtonPanel    = new JPanel();

   JPanel codePanel2    = new JPanel();
   JPanel codePanel3    = new JPanel();
   JPanel codePanel4    = new JPanel();
   JPanel codePanel5   = new JPanel();

   JScrollPane myTblScroll=new JScrollPane();
   JScrollPane codeScroll=new JScrollPane();
   JScrollPane codeScroll2=new JScrollPane();
   JScrollPane codeScroll3=new JScrollPane();
   JScrollPane codeScroll4=new JScrollPane();

   JTable myTable   = new JTable();
   JTable codeTable  = new JTable();
   JTable codeTable2 = new JTable();
   JTable codeTable3 = new JTable();
   JTable codeTable4  = new JTable();


String dateFromS, dateToS;
/**
 * Four digits, the start and end years of the school year. createEditableTable slices it into the
 * date window.
 */
String schoolYear="1112";
String gpTO="4";
String gpFROM="0";
String periodTO="08";
String periodFROM="01";
private boolean ALLOW_COLUMN_SELECTION=true;
private boolean ALLOW_ROW_SELECTION=true;

TableSorter tableSorter;
TableModel model;
Vector districtVectorV;
Vector siteVectorV;
grGradesDistributionTableModel myTblModel;

  String scFROM="";
  String scTO="";
  String DistTO="";
  String DistFROM="";
  String dateTO,dateFROM;
  String dateOut;

  JLabel processLabel;
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  JDialog setupDial;
  JDialog setupDial2;
  JDialog setupDial3;

  JPanel processPanel;
  JPanel processPanel2;
  showDialog myDialog;


    boolean isJSPEDInstalled=false;
    JDialog setupDial1= new JDialog();
    private boolean hasKP = false;
    private miscIsJsped myJSped;
    private DataLink dLink;

    private JCheckBox eightBox=new JCheckBox("4.5");
    private JCheckBox fourBox=new JCheckBox("4x4");
    private JCheckBox sixBox=new JCheckBox("6 Week");
    private JCheckBox nineBox=new JCheckBox("9 Week");

    private JCheckBox p1Box = new JCheckBox("P1");
    private JCheckBox p2Box = new JCheckBox("P2");
    private JCheckBox p3Box = new JCheckBox("P3");
    private JCheckBox p4Box = new JCheckBox("P4");
    private JCheckBox p5Box = new JCheckBox("P5");
    private JCheckBox p6Box = new JCheckBox("P6");
    private JCheckBox p7Box = new JCheckBox("P7");
    private JCheckBox p8Box = new JCheckBox("P8");

    private JCheckBox s1Box = new JCheckBox("S1");
    private JCheckBox s2Box = new JCheckBox("S2");
    private JCheckBox s3Box = new JCheckBox("S3");
    private JCheckBox s4Box = new JCheckBox("S4");

    private JCheckBox e1Box = new JCheckBox("E1");
    private JCheckBox e2Box = new JCheckBox("E2");
    private JCheckBox e3Box = new JCheckBox("E3");
    private JCheckBox e4Box = new JCheckBox("E4");

    private JCheckBox f1Box = new JCheckBox("F1");
    private JCheckBox f2Box = new JCheckBox("F2");

    private JDialog markPrdDialg = new JDialog();
    private miscPreferences Preferences;
    isInCodeStore inSpec = null;

    /**Construct the report frame*/
    public grGradesDistribution(Master m) {
       thisFrame = this;
       thisPane=getContentPane();
        master=m;

        // Only when pk is "Y" are permission, school, district and login read through secadd.
        // Otherwise fixed defaults are used with read-write permission.
        if (master.pk.equalsIgnoreCase("Y")){
          hasKP = true;

            secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
            this.Permit=thisAdd.passType; // permit
            this.schoolNumberS=thisAdd.schoolNumberS;
            this.schoolDistrictS=thisAdd.schoolDistrictS;
            this.Login = thisAdd.login;
            // "NA" shows a denial notice and returns before dLink, preferences and the UI are
            // created. The frame is then never built or shown.
            if(Permit.equals("NA")){
                JDialog messWindow = new JDialog();
                Container tempCon=messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(GREEN);
                PAMSLabel WarningMessage=new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","", true, false);
                tempCon.add(WarningMessage);
                // Closing the denial notice runs GrGradesDistributionClosure for this frame.
                messWindow.addWindowListener(new GrGradesDistributionClosure(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }

        }else{
            this.Permit="RW"; // permit
            this.schoolNumberS="700";
            this.schoolDistrictS="900";
        }
        dLink=new DataLink(master);

        // Preferences are keyed by district, school, login and SOURCE. This must follow the
        // permission branch, which fills those values.
        Preferences=new miscPreferences(schoolDistrictS, schoolNumberS, Login, SOURCE, Master.getConnection());
        Preferences.checkTable();

        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**Component initialization*/
    private void jbInit() throws Exception  {
       // The frame is sized to the whole screen, and the table and instruction box positions are
       // derived from these two values.
       screenHeight  = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
       screenWidth   = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
       this.setSize(screenWidth, screenHeight);
       getContentPane().setBackground(GREEN);
       getContentPane().add(myProgNamePanel,  BorderLayout.NORTH);
       getContentPane().add(myTablePanel,     BorderLayout.CENTER);
       getContentPane().add(myButtonPanel,    BorderLayout.SOUTH);


        // These 27 headers fix the column count and order that setColumnSizes and the
        // teacher-click handler (column 1) rely on.
        String[] headers= {"SCH","TEACHER","PD COURSE","TGR","A","A%","B","B%","C","C%",
                "D","D%","F","F%","P","P%","S","S%","N","N%","U","U%","I","I%","O","O%","AVG"};
        for(int i=0; i<headers.length; i++)
            myTblHeadersV.addElement(headers[i]);

       setButtons();
       myTablePanel.setBackground(GREEN);
       myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
       criteriaLabel.setForeground(Color.red);
       myProgNamePanel.add(criteriaLabel);
       myProgNamePanel.setBackground(YELLOW);
       myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));


       String dateOut = this.getLDate();
        String currentName= "TESTING";
       setTitle(PROGRAM + "                         Site: "+currentName+"               Date: "+dateOut+"          v."+getVersion());


       myTablePanel.add(myTblScroll, null);
       myTablePanel.setBackground(GREEN);
       myTblScroll.getViewport().add(myTable, null);
       // The frame is shown before the table is built and before setup runs.
       setVisible(true);
       // Argument 0 builds two empty rows of header width, so the table shows its columns before
       // any data loads.
       createBlankTable(0);

       setup();
       SetupInstruction();


       this.addWindowListener(
        new WindowAdapter()  {
            public void windowClosing(WindowEvent e)    {
                    thisFrame.dispose();
            }
        });

    }

    private void SetupInstruction(){
        redBoxD = new JDialog(this,false);
        redBoxD.setTitle("SetUp Instructions Box");
        redBoxD.setBackground(Color.red);
        Container tempon = redBoxD.getContentPane();
        tempon.setBackground(Color.red);
        redBoxD.setBackground(Color.red);

        JPanel instrupanel1 =new JPanel();
        instrupanel1.setBackground(Color.red);
        instrupanel1.setLayout(new GridLayout(1,1));
        JLabel rules0 = new JLabel("<HTML><B><FONT SIZE = '4'><u>Grade Distribution Report </u></FONT></B><P> This Program can be used for <BR><B>1. Reviewing teacher productivity by grades, absences and discipline referrals.</B> <OL><LI> The grade distribution is displayed by school, teacher, class period, and course.<LI> For each class period and course, the total count of grades posted are displayed in the &quot;TGR&quot; column.<LI> The remaining columns display the total counts and percentage each letter grade (A,B,C,etc.) respectively.<LI> Grades posted which do not fit in with any &quot;standard&quot; grades, are displayed in an Other(&quot;O&quot;) column.<LI> For each class period and course, the last column &quot;AVG&quot;, displays the class average.<LI> Each teacher also displays a &quot;Total&quot; line depicting the overall summary of grades posted for their sections.</OL></P></HTML>");
        rules0.setForeground(YELLOW);
        instrupanel1.add(rules0);

        JScrollPane SetupInstructScroll = new JScrollPane(instrupanel1);
        tempon.add(SetupInstructScroll,  BorderLayout.CENTER);
	    // On screens wider than 1065 the 720-wide box is placed relative to the centered 1065
	    // table. For example, at a width of 1465 its x is 1465 - (720 + 200) = 545. Narrower
	    // screens put it 50 pixels from the right edge.
	    if(this.screenWidth>1065){
		    redBoxD.setBounds(this.screenWidth-(720+((this.screenWidth-1065)/2)), (this.screenHeight-285), 720, (200));
	    }else
	    redBoxD.setBounds(this.screenWidth-770, (this.screenHeight-285), 720, (200));
        redBoxD.setVisible(true);
    }


//----------------------------------------------- Create and initialize a blank table --------------------------------------------

void createBlankTable(int i) {
        try {
            Vector colsV= new Vector(1,1);
            Vector cols2V= new Vector(1,1);
            Vector blankTableV= new Vector(1,1);
            colsV= new Vector(1,1);

            if(i==0){
                for(int y=0; y<myTblHeadersV.size(); y++){
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            }
            blankTableV.addElement(colsV);
            blankTableV.addElement(cols2V);
            // Only type 0 builds a table, and any other value leaves the display unchanged. When i
            // is not 0, the rows added are empty vectors.
            if(i==0) createEditableTable(blankTableV, 1);

        } catch (Exception clearScnEx) {
         System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
        }
    }

  /**
   * Creates the table using the columns obtained from the passed-in
   * vector full of rows.
   * The first argument is the vector that holds all the rows of data: columns are held in two vector levels below tableInfoV.
   */

  void createEditableTable(Vector tablesInfoV, int type) {

      try {
          try {
               // The scroll pane is rebuilt on every call, so the old one is removed first. If it
               // is not in the panel, the failure is ignored.
               myTablePanel.remove(myTblScroll);
          } catch (Exception scrollRmEx) {
             // do nothing
          }
          myTable.removeAll();
          myTablePanel.revalidate();
          myTablePanel.repaint();

          // Set up the generic model and pass it the content
          myTblModel = new grGradesDistributionTableModel(tablesInfoV, myTblHeadersV);
          // Rows reach the view through the sorter, so getValueAt on myTable returns sorted-view
          // values. Any lookup by model index would need converting.
          tableSorter = new TableSorter(myTblModel);
          // A new JTable replaces the field on each rebuild. Listeners and column settings below
          // must therefore be reapplied every time, not once at startup.
          myTable = new JTable(tableSorter);
          myTable.getTableHeader().setReorderingAllowed(true);
          myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
          tableSorter.addMouseListenerToHeaderInTable(myTable);
          myTable.getColumnModel();
          myTable.getSelectionModel();
          // This must run after the model exists. It assumes exactly 27 columns, matching the
          // headers built in jbInit.
          setColumnSizes(0);
          getSite();

           dateOut = getLDate();
          myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
          myTblScroll = new JScrollPane(myTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED  );
          // Width is capped at 1065 pixels on wide screens, otherwise screen width less 100. The
          // 200 pixels of height leave room for the title and button panels.
          myTable.setPreferredScrollableViewportSize(screenWidth>1065?new Dimension(1065, (screenHeight-200)):new Dimension((screenWidth-100),(screenHeight-200)));
          // Overrides the single-interval mode set above, so only one row is ever selected and
          // getSelectedRow names the clicked teacher row.
          myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          // Assumes schoolYear is at least four digits, two-digit start year then two-digit end
          // year: "1112" gives a window of 2011/08/01 through 2012/06/30. A shorter value throws
          // here, is caught below and leaves the table unbuilt.
          String dateF="20"+schoolYear.substring(0,2)+"/08/01";
          // Both bounds are yyyy/mm/dd strings that the referral and absence queries compare as
          // text, so they must keep this zero-padded form to order correctly.
          String dateT="20"+schoolYear.substring(2,4)+"/06/30";

          if(ALLOW_ROW_SELECTION) { //turn on row selects
                model = myTable.getModel();
                model.addTableModelListener(this);
                ListSelectionModel rowSM = myTable.getSelectionModel();
                rowSM.addListSelectionListener(
                    new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            //Ignore extra messages.
                            if (e.getValueIsAdjusting()) return;

                            ListSelectionModel lsm = (ListSelectionModel)e.getSource();

                            if (!lsm.isSelectionEmpty()) {
                               lsm.getMinSelectionIndex();
                               int colu = myTable.getSelectedColumn();
                               int row = myTable.getSelectedRow();

                               // teacher name column: show that teacher's referrals and absences
                               if(colu == 1){
                                   // Column 1 holds the teacher as "last first". Only the first
                                   // two space-separated tokens are used, so a name with more
                                   // parts drops everything after the second.
                                   String name = myTable.getValueAt(row,colu).toString().trim();
                                   if(!name.equals("")){
                                   String lname ="";
                                   String fname ="";
                                     // A single-token name makes the second nextToken throw. fname
                                     // then stays empty, and the queries below fall back to
                                     // matching on last name alone.
                                     try {
                                       StringTokenizer str = new StringTokenizer(name, " ");
                                       lname     = str.nextToken().trim();
                                       fname  = str.nextToken().trim();
                                     }catch(Exception ion) {System.out.println("NO FULL NAME "+ion);}
                                     // escape quotes for use inside SQL literals
                                     String lnameQ = lname.replace("'", "''");
                                     String fnameQ = fname.replace("'", "''");
                                     // Counts referrals per diicode1 filed by this teacher within
                                     // the school-year window and district range. The name parts
                                     // are prefix matches, so "Smith" also matches "Smithson".
                                     String query = "Select count(*), diicode1 from discipline where direpbylname ";
                                     // With no first name, rows whose reporter first name is null
                                     // are also counted, because "like '%'" alone does not match
                                     // null.
                                     if(!fname.equals(""))
                                         query += " like '"+lnameQ+"%' and direpbyfname like '"+fnameQ+"%' ";
                                     else
                                         query += " like '"+lnameQ+"%' and (direpbyfname like '"+fnameQ+"%' or direpbyfname is null)";
                                     query += " and dirdate >= '"+dateF+"' and dirdate <= '"+dateT+"'";
                                     // DistFROM and DistTO start empty, so until something sets
                                     // them this range keeps only rows whose district is exactly
                                     // the empty string.
                                     query += " and didistrict >= '"+DistFROM+"' and didistrict <= '"+DistTO+"'";
                                     query += " group by diicode1 ";
                                     ResultSet temp = getStus(query);
                                     Vector ref = RefList(temp);



                                     // Counts absence rows per reason code for the teacher whose
                                     // start or end date falls inside the window. A stretch that
                                     // begins before and ends after the window is not counted.
                                     String query2 ="Select count(etdays),  etrcode from empt0001 where";
                                     query2 += " etdistrict >= '"+DistFROM+"' and etdistrict <= '"+DistTO+"'";
                                     query2 += " and etfname like '"+fnameQ+"%' and etlname like '"+lnameQ+"%'";
                                     query2 += " and ((etsdate >='"+dateF+"' and etsdate <='"+dateT+"')";
                                     query2 += " or (etedate >= '"+dateF+"' and etedate <= '"+dateT+"'))";
                                     query2 += " group by etrcode";
                                     ResultSet temp2 = getStus(query2);
                                     Vector abs = AbsList(temp2);
                                     try{
                                         skipCodes(ref, abs,fname, lname, dateF, dateT);
                                     }catch(Exception ioi){System.out.println("l :"+ioi);}

                               }
                            }


                            }

                        }
                    }
                );
          }

          if(ALLOW_COLUMN_SELECTION) {  // true for column selects
                ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(
                    new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            // Ignore extra messages.
                            if (e.getValueIsAdjusting()) return;

                            ListSelectionModel lsm = (ListSelectionModel)e.getSource();

                            // Column selection is tracked, but the shown code does nothing with
                            // the result.
                            if (!lsm.isSelectionEmpty()) {
                               lsm.getMinSelectionIndex();
                               myTable.getSelectedColumn();
                               myTable.getSelectedRow();
                            }

                        }
                    }
                );
          }

          myTablePanel.add(myTblScroll);
          myTablePanel.revalidate();
          myTablePanel.repaint();
     } catch (Exception allEx) {
            System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
     }
 }

 public void setColumnSizes(int i)
    {
      try{
        TableColumn column = null;
        Component comp = null;
        int headerWidth = 0;
        int cellWidth = 0;
        int numCols=myTable.getModel().getColumnCount();
        // Column widths are set one by one afterwards, so this only resets the columns before the
        // loop.
        myTable.sizeColumnsToFit(0);
        // The work inside runs once per model column, but every pass resizes all 27 columns. The
        // result equals a single pass.
        for(int ii=0; ii<(numCols); ii++) {
            column = myTable.getColumnModel().getColumn(ii);
            if(column==null) return;
            // Renderers, colors, tooltips and the three width arrays are all indexed by column
            // position. All must stay at 27 entries, in the same order as the headers. A shorter
            // array throws and is caught below, leaving the remaining columns unstyled.
            DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[27];

            Color[] color = {GRAY, YELLOW, BLUE,YELLOW, 
                LTGREEN, LTGREEN, LTGREEN, LTGREEN
                ,LTGREEN, LTGREEN, LTGREEN, LTGREEN
                ,LTGREEN, LTGREEN,
                BLUE, BLUE, YELLOW, YELLOW, YELLOW,YELLOW, YELLOW,
                YELLOW, BLUE, BLUE, PEACH, PEACH, YELLOW};

            String[] toolTip = {"School Number","Teacher Name - Click for Attendance & Referrals","Class Period & Course Name",
                "Totals Grades","Total A's","% of A's","Total B's","% of B's","Total C's","% of C's","Total D's","% of D's",
                "Total F's","% of F's","Total P's","% of P's","Total S's","% of S's","Total N's","% of N's",
                "Total U's","% of U's","Total I's","% of I's","Other Grades","% of Other","Class Average"};

            for(int x=0;x<render.length;x++){
                render[x]=new DefaultTableCellRenderer();
                render[x].setBackground(color[x]);
                render[x].setToolTipText(toolTip[x]);
            }

            int[] minArray = {20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20,
                    20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20};//size:27

            int[] maxArray = {40, 160, 160, 60, 60, 40, 60, 40, 60, 40, 60, 40, 60, 40, 60, 40,
                    60, 40, 60, 40, 60, 40, 60, 40, 60, 40, 60};//size:27

            int[] preArray = {30, 155, 153, 35, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30,
                    30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};//size:27

            // This uses view column order. After the user drags a header, a rebuild restyles by
            // position, not by header name.
            for(int j=0; j<27; j++){
                column = myTable.getColumnModel().getColumn(j);
                column.setCellRenderer(render[j]);
                column.setMinWidth(minArray[j]);
                column.setMaxWidth(maxArray[j]);
                column.setPreferredWidth(preArray[j]);
                // setWidth is given the preferred width so the initial layout matches, since
                // auto-resize is off and would not spread the space.
                column.setWidth(preArray[j]);
                }
        }
      }catch(Exception e){System.out.println("in setColumnSizes for myTable, Exception e is: "+e);}
    }

    private void readSetup() {}

    private void saveSetup() {}


} // end class
