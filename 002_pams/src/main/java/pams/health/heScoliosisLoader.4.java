package pams.health;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;

/**   ScoliosisLoader
*******************************************************************************************
 Screen for loading scoliosis screening results.
*******************************************************************************************/

public class heScoliosisLoader extends JFrame {
  public String VERSION;

  private java.awt.Color panelbg;
  private java.awt.Color white;
  private java.awt.Color lgtyellow;
  private java.awt.Color aqua;
  private java.awt.Color peach;
  private java.awt.Color lgtgreen;
  private java.awt.Color[] COLORS;

  private String YEAR;
  private String SCHOOL;
  private String DISTRICT;
  private String TITLE;

  private JScrollPane tableScroll;

  private int CURRENTROW;
  private int CURRENTCOLUMN;

  private int   []  nSortType;
  private Vector    HEADERVECTOR;
  private Vector    WIDTHS;
  private Vector    TIPS;
  private Vector    vColor;

  private Object[][] oData;
  private Vector vecData;

  private JTable masterTable;
  private TableSorter listSorter;

  Toolkit tk;

  private pams.Master master;

  private PCLDataLink dLink;
  private ResultSet rs;
  public  discUtil du;

  /**
   *BUILDTHIS
   *CALLS: ALL
   *builds the entire screen form; fills it with empty rows when dummy is true
   */
  private void buildThis(boolean dummy) {
    if (this != null) {
      getContentPane().removeAll();
      System.out.println("DISPOSING OF THIS");
      dispose();
    }

    Vector  vSortType     = new Vector(1,1);
    HEADERVECTOR.clear();
    WIDTHS.clear();
    TIPS.clear();

    // Establish headers, tool tips and initial width for each column.
      HEADERVECTOR.addElement("R");
      WIDTHS.addElement("20");
      TIPS.addElement("Existing Record");
      vColor.addElement(lgtgreen);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("NAME");
      WIDTHS.addElement("158");
      TIPS.addElement("Student Name");
      vColor.addElement(lgtyellow);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("GR");
      WIDTHS.addElement("20");
      TIPS.addElement("Student Grade");
      vColor.addElement(lgtyellow);
      vSortType.addElement("1");

      HEADERVECTOR.addElement("TEACHER");
      WIDTHS.addElement("96");
      TIPS.addElement("Class/Teacher");
      vColor.addElement(lgtyellow);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("-");
      WIDTHS.addElement("20");
      TIPS.addElement("");
      vColor.addElement(aqua);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("Pass or Fail");
      WIDTHS.addElement("100");
      TIPS.addElement("Pass or Fail");
      vColor.addElement(peach);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("COMMENTS");
      WIDTHS.addElement("164");
      TIPS.addElement("Scoliosis Screening Comments");
      vColor.addElement(peach);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("NURSE");
      WIDTHS.addElement("150");
      TIPS.addElement("Nurse Name");
      vColor.addElement(lgtyellow);
      vSortType.addElement("0");

      // hidden extra columns (zero width)

      HEADERVECTOR.addElement(".");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement(".");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement(".");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("1");

      HEADERVECTOR.addElement("");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement("");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement(".");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement(".");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

      HEADERVECTOR.addElement(".");
      WIDTHS.addElement("0");
      TIPS.addElement("");
      vColor.addElement(white);
      vSortType.addElement("0");

    COLORS     = new java.awt.Color[HEADERVECTOR.size()];
    //this is for coloring the columns
    for (int i = 0; i < HEADERVECTOR.size(); i++) {
      COLORS[i] = (java.awt.Color)vColor.elementAt(i);
    }

    //this handles sorting
    nSortType = new int[HEADERVECTOR.size()];
    for (int i = 0; i < HEADERVECTOR.size(); i++) {
      nSortType[i] = Integer.parseInt((String) vSortType.elementAt(i));
    }

    if (dummy) {
      // create dummy data
      oData = new Object[10][HEADERVECTOR.size()];
      vecData = new Vector();
      Vector tempVec = null;

      //fill dummy data
      for (int i = 0; i < 10; i++) {
        tempVec = new Vector();
        for (int j = 0; j < HEADERVECTOR.size(); j++) {
          if (j == 0) {
            tempVec.add(0, "");
          }else {
            tempVec.add(j, "");
          }
        }
        vecData.add(tempVec);
      }//end for
    }
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        closeAll();
      }
    });

    // This is the main form build.
    setTitle(TITLE + "     " + "heScoliosisLoader" + "  " + VERSION);
    JPanel thePanel = new JPanel(new BorderLayout());
    thePanel.setBackground(panelbg);
    int ScreenHeight = (int) tk.getScreenSize().getHeight();
    int ScreenWidth = (int) tk.getScreenSize().getWidth();
    thePanel.setSize(ScreenWidth, ScreenHeight);
    setSize(ScreenWidth, ScreenHeight - 40); //define the xy size

    // MASTER DATA TABLE HERE
    defTableModel thisModel = new defTableModel(vecData, HEADERVECTOR);
    listSorter = new TableSorter(thisModel);
    masterTable = new JTable(listSorter);
    listSorter.addMouseListenerToHeaderInTable(masterTable);
    masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    masterTable.setCellSelectionEnabled(true);
    masterTable.setColumnSelectionAllowed(true);

    ListSelectionModel rowSM = masterTable.getSelectionModel();
    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
          return;
        }
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (!lsm.isSelectionEmpty()) {
          CURRENTROW = lsm.getMinSelectionIndex();
        }
      }
    });

    ListSelectionModel colSM = masterTable.getColumnModel().getSelectionModel();
    colSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
          return;
        }
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (!lsm.isSelectionEmpty()) {
          CURRENTCOLUMN = lsm.getMinSelectionIndex();
        }
      }
    });

    setColumns(masterTable, HEADERVECTOR, TIPS, WIDTHS, COLORS);
    masterTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

    masterTable.addMouseListener(
        new java.awt.event.MouseAdapter() {
          public void mousePressed(java.awt.event.MouseEvent me) {
            masterTable_mousePressed(me);
          }
        });

    tableScroll = new javax.swing.JScrollPane(masterTable);
    thePanel.add(tableScroll, BorderLayout.CENTER);

    getContentPane().add(thePanel, BorderLayout.CENTER);

    JPanel aPanel  = buildButtonBar();
    getContentPane().add(aPanel, BorderLayout.SOUTH);

    thePanel.repaint();
    repaint();
    setVisible(true);
  }

  /**
   *createMedicaid
   *CALLED BY: execMedicaidTest
   *creates medicaid table and its sequence
   */
  private void createMedicaid() {
    String sql = " create table medicaid( ";
    sql += "recnum int DEFAULT nextval('medicaid_recnum_seq'::text) NOT NULL, ";
    sql += "mcsidno char(9) NOT NULL, mcbillno int NOT NULL, mcpatlname char(60) NOT NULL, "
      + "mcpatfname char(35), mcpatmidname char(25), mcpatsuffix char(10), mcpatmedicaidnum char(13), mcpatadd1 char(55), mcpatadd2 char(55), "
      + "mcpatcity char(30), mcpatstate char(2), mcpatzip char(15), mcpatbirthdate date , mcpatgender char(1), mcpatssn char(9), "
      +
      "mcsuborgname char(60), mcsubidnum char(7), mcsubconname char(60), mcsubcontelarea char(3), mcsubcontelprefix char(3), "
      +
      "mcsubcontelephone char(4), mcsubconemail char(256), mcsubconfaxarea char(3), mcsubconfaxprefix char(3), mcsubconfaxphone char(4), "
      +
      "mcrecorgname char(60), mcreccode char(80), mcprovbilladd1 char(55), mcprovbilladd2 char(55), mcprovbillcity char(30), "
      +
      "mcprovbillstate char(2), mcprovbillzip char(15), mctransactcode int, mcsent char(1), mctransmitdate timestamp, mcsavedate timestamp, "
      +
      "mcpatguardlname char(60), mcpatguardfname char(35), mcpatguardmidname char(25), mcprovidnum char(9), mcempid char(50), " +
      "mcpatphonearea char(3), mcpatphoneprefix char(3), mcpatphonenumber char(4), " +
      "mcschool char(6) " + ")";
    sql += ";";
    sql += "create sequence medicaid_recnum_seq start 1";

    try {
      if (dLink == null) {
        dLink = new PCLDataLink(pams.Master.getConnection());
      }
      dLink.execute(sql, true);
    }
    catch (SQLException e) {
      System.out.println("In create Medicaid and EXCEPTION: " + e.toString() +
                         ": " + sql);
    }
  }

  /**
   *createMedicaidDefaults
   *CALLED BY: execMedicaidTest
   *creates medicaiddefaults table
   */
  private  void createMedicaidDefaults() {
    String sql = " create table medicaiddefaults( ";
    sql += "recnum int DEFAULT nextval('medicaiddefaults_recnum_seq'::text) NOT NULL, ";
    sql += "mdsuborgname char(60), mdsubidnum char(7), mdsubconname char(60), mdsubcontelarea char(3), mdsubcontelprefix char(3), "
      +
      "mdsubcontelephone char(4), mdsubconemail char(256), mdsubconfaxarea char(3), mdsubconfaxprefix char(3), mdsubconfaxphone char(4), "
      +
      "mdsubrecorgname char(60), mdsubreccode char(80), mdprovbilladd1 char(55), mdprovbilladd2 char(55), mdprovbillcity char(30), mdprovbillstate char(2), "
      +
      "mdprovbillzip char(15), mdempid char(50), mdprovidnum char(9), " +
      "mdclaimfacility char(2), mdclaimprovsign char(1), mdclaimprovaccept char(1), "
      +
      "mdclaimbenefits char(1), mdclaimrelease char(1), mdclaimpatientsign char(1), "
      +
      "mdclaimprogram char(3), mdclaimepsdt char(1), mdclaimcond char(2), " +
      "mdservprodqual char(2), mdservunit char(2), mdservepsdt char(1) " + ")";
    sql += ";";
    sql += "create sequence medicaiddefaults_recnum_seq start 1";

    try {
      if (dLink == null) {
        dLink = new PCLDataLink(pams.Master.getConnection());
      }
      dLink.executeUpdate(sql, true);
    }
    catch (SQLException e) {
      System.out.println("In create MedicaidDEFAULTS and EXCEPTION: " +
                         e.toString() + ": " + sql);
    }
  }

  /**
   *createMedicaidService
   *CALLED BY: execMedicaidTest
   *creates medicaidservice table
   */
  private void createMedicaidService() {
    String sql = " create table medicaidservice( ";
    sql += "recnum int DEFAULT nextval('medicaidservice_recnum_seq'::text) NOT NULL, ";
    sql += "mcservsidno char(9) NOT NULL, mcservbillno int NOT NULL, mcservlname char(60) NOT NULL, "
      +
      "mcservfname char(35), mcservmidname char(25), mcservsuffix char(10), mcservmedicaidnum char(13), " +
      "mcservssn char(9), mcservprodqual char(2), mcservprodid char(48), mcservamount money, mcservunit char(2), "
      +
      "mcservquantity double precision, mcservespdt char(1), mcservfamily char(1), mcservdate date, " +
      "mcprovcode char(2), mcprovrefidcode char(50), mcprovlname char(60), mcprovfname char(35), mcprovmidname char(25), "
      + "mcprovsuffix char(10), mcprovssn char(9), " +
      "mcclaimsubid int, mcclaimtotalcharges money, mcclaimfacility char(2), mcclaimprovsign char(1), mcclaimbenefits char(1), "
      +
      "mcclaimrelease char(1), mcclaimprogram char(3), mcclaimdelay char(2), mcclaiminitialdate date, mcclaimlastseendate date, "
      + "mcclaimservauthor char(1), mcclaimpriorauthor char(50), " +
      "mcclaimepsdt char(1), mcclaimcond char(2), mcclaimhealthcarecode char(10), mcservchangedate timestamp, " +
      "mcservtransactcode int, mcservsent char(1), mcservtransmitdate timestamp, mcservepsdt char(1), mcclaimprovaccept char(1), "
      + "mcclaimpatientsign char(1), mcclaimhealthcarecode2 char(10), mcclaimhealthcarecode3 char(10), mcclaimhealthcarecode4 char(10), " +
      "mcservdiagnosisref char(1), mcservdiagnosisref2 char(1), mcservdiagnosisref3 char(1), mcservdiagnosisref4 char(1) " + ")";
    sql += ";";
    sql += "create sequence medicaidservice_recnum_seq start 1";

    try {
      if (dLink == null) {
        dLink = new PCLDataLink(pams.Master.getConnection());
      }
      dLink.executeUpdate(sql, true);
    }
    catch (SQLException e) {
      System.out.println("In create MedicaidSERVICE and EXCEPTION: " +
                         e.toString() + ": " + sql);
    }
  }

  /**
   *execMedicaidTest
   *CALLS: createMedicaid, createMedicaidDefaults, createMedicaidService
   *looks to see if Medicaid table is present
   */
  private void execMedicaidTest() {
    String query = "select * from medicaid limit 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(pams.Master.getConnection());
      }
      rs = dLink.executeQuery(query, true);
      if (rs == null) {
        System.out.println("Table not found. ");
      }
      else {
        System.out.println("In execMedicaidTest and medicaid table was present.");
      }
    }
    catch (SQLException ex) {
      String errorMsg2 = "SQL Exception - Executing Query: ";
      String message = errorMsg2 + ex;
      System.out.println("In Exec Query: " + message);
      System.out.println("QUERY FOR ABOVE ERROR IS " + query);

      // IF THE ABOVE QUERY FAILED, THEN THAT MEANS THE TABLE IS NOT THERE
      // SO CREATE THESE TABLES
      createMedicaid();
      createMedicaidDefaults();
      createMedicaidService();
    }
  }

  /**
   * PURPOSE: opens a form where user can pick the date
   */
  public void showDate(JTextField datetxt) {
  String newDateStr = "";
  String curDateStr = du.noNull(datetxt.getText());
  try {
      GetADate newDate = new GetADate(curDateStr, "Screening Date", du.getWidth() /
                                      10, du.getHeight() / 10, null);
      newDateStr = newDate.UsersInputDate;
    }
    catch (Exception e) {
      String message = "Could not find class GetADate";
      JOptionPane.showMessageDialog(null, message, "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
    if(newDateStr == null)
      newDateStr = "";

    String formDateStr = "";
    try {
      FormatDate fd = new FormatDate(newDateStr);
      formDateStr = fd.returnFormattedDate;
    }
    catch (Exception e) {
      String message = "Could not find class FormatDate";
      JOptionPane.showMessageDialog(null, message, "Error",
                                    javax.swing.JOptionPane.ERROR_MESSAGE);
    }
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
    datetxt.setText(finDateStr);
  }

  /**
   *MASTERTABLE_MOUSEPRESSED
   *CALLED BY: JTABLE MASTERTABLE AS MOUSE ADAPTER LISTENER
   *CALLS: BUILDPOPUP2, GETUSERPOPUP
   *opens the popup that belongs to the clicked column
   */
  void masterTable_mousePressed(java.awt.event.MouseEvent me) {
    if (masterTable != null) {
      int col = masterTable.getSelectedColumn();
      masterTable.getSelectedRow();
      getTheLocation(me);

      String currentStudentName = "";
      String currentStudentLName = "";
      String currentStudentFName = "";
      String currentStudentMidName = "";
      String currentStudentSuffix = "";
      String currentStudentSID = "";
      String currentStudentGrade = "";

      switch (col) {
      case 5:
        buildPopup2("PF", CURRENTROW, CURRENTCOLUMN, "Pass or Fail");
        break;
      case 6:
        getUserPopup(currentStudentName, "SCOLIOSIS COMMENTS", CURRENTROW,
                     CURRENTCOLUMN);
        break;
        default:  break;

      }//end switch col
    }//end if master table not null
  }//end master table must

  /**
   *SETHEADERINFO
   *CALLS: makeString, formatPhone
   *reads district and school header info from the sponsor table
   */
  private Vector setHeaderInfo() {
    Vector returnVector = new Vector();
    String districtName = "";
    String schoolName = "";
    String districtAddy = "";

    String schoolPhone = "";
    String schoolAddy = "";
    String selectDistrict = "";
    String schoolLocation = "";

    selectDistrict = "select spdistrict, spschool, spname, spmaddress1, spstate, spmcity, spmzip, spphone1, spphone2 from sponsor where spschool = '700' and spyear = '" +
        YEAR + "' and spdistrict = '" + DISTRICT + "' order by spschool LIMIT 1";
    System.out.println(selectDistrict);
    ResultSet schoolsRS;
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(pams.Master.getConnection());
      }
      schoolsRS = dLink.executeQuery(selectDistrict, true);
      if (schoolsRS.first()) {
        schoolsRS.first();
        do {
          districtName = makeString(schoolsRS.getString("spname"));
          schoolName = makeString(schoolsRS.getString("spname"));
          districtAddy = makeString(schoolsRS.getString("spmaddress1")) + ", " +
              makeString(schoolsRS.getString("spmcity")) + ", " +
              makeString(schoolsRS.getString("spstate")) + " " +
              makeString(schoolsRS.getString("spmzip"));
          schoolAddy = makeString(schoolsRS.getString("spmaddress1"));
          schoolLocation = makeString(schoolsRS.getString("spmcity")) + ", " +
              makeString(schoolsRS.getString("spstate")) + " " +
              makeString(schoolsRS.getString("spmzip"));
          schoolPhone = formatPhone(makeString(schoolsRS.getString("spphone1")) +
                                    makeString(schoolsRS.getString("spphone2")));
        }
        while (schoolsRS.next());
        schoolsRS.close();
      }
    }
    catch (SQLException sqle) {
      System.out.println("SQLException: " + sqle);
    }

    if (!SCHOOL.equals("700")) {
      selectDistrict =
          "select spdistrict, spschool, spname, spmaddress1, spstate, spmcity, spmzip, spphone1, spphone2 from sponsor where spschool = '" +
          SCHOOL + "' and spyear = '" + YEAR + "' and spdistrict = '" +
          DISTRICT + "' order by spschool LIMIT 1";
      try {
        if (dLink == null) {
          dLink = new PCLDataLink(pams.Master.getConnection());
        }
        schoolsRS = dLink.executeQuery(selectDistrict, true);
        if (schoolsRS.first()) {
          schoolsRS.first();
          do {
            schoolName = makeString(schoolsRS.getString("spname"));
            schoolAddy = makeString(schoolsRS.getString("spmaddress1"));
            schoolLocation = makeString(schoolsRS.getString("spmcity")) + ", " +
                makeString(schoolsRS.getString("spstate")) + ", " +
                makeString(schoolsRS.getString("spmzip"));
            schoolPhone = formatPhone(makeString(schoolsRS.getString("spphone1")) +
                                      makeString(schoolsRS.getString("spphone2")));
          }
          while (schoolsRS.next());
          schoolsRS.close();
        }
      }
      catch (SQLException sqle) {
        System.out.println("SQLException: " + sqle);
      }
    }
    returnVector.add(districtName);
    returnVector.add(districtAddy);
    returnVector.add(schoolName);
    returnVector.add(schoolAddy);
    returnVector.add(schoolLocation);
    returnVector.add(schoolPhone);
    System.out.println("in setup header and header = " + returnVector);
    return returnVector;
  }
}
