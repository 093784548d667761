/*
 * Shows a modal dialog that lists staff with no past leave date in five card views: teachers,
 * administrators, bus drivers, the whole school and the whole district. It also returns the person
 * the user double-clicks. A caller constructs it and then calls getList. getList runs one query,
 * sorts each row into the five row vectors, builds a sorted table for each through setTables and
 * setColumns, and blocks in setVisible(true) until a row is double-clicked or the window is
 * closed. Afterwards the caller reads getShowStaff to tell a pick from a close. It then reads
 * getTeacherSidno, getTeacherSchool, getTeacherName or getTeacherNameReverse, and the two name
 * getters query the database again using the stored sidno and districtNo.
 */
package pams.misc;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;

/**
 * Registers itself as its own window listener in both constructors, so that windowClosing can
 * record that the user closed the dialog instead of picking a row.
 */
public class miscTeacherFindBox extends JDialog implements WindowListener{
  /**
   * Built from the Master in each constructor; every query in this class runs through it.
   */
  private DataLink dlink = null;
  /**
   * Public copy of sidno, set together with it on each double-click.
   */
  public String currentSidno           = "";
  private Color lightBlueColor      = new Color(204, 255, 255);
  private Color lightGreenColor     = new Color(204, 255, 204);
  private Color yellowColor         = new Color(250, 251, 206);
  private Cursor defc               = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor waitc              = new Cursor(Cursor.WAIT_CURSOR);
  /**
   * Dialog size in pixels, 370 by 285, applied just before the dialog is shown.
   */
  private Dimension FRAMESIZE       = new Dimension(370,275+10);
  /**
   * Holds one card per list under the names "tch", "adm", "bus", "sch" and "dist"; the five setXXX
   * methods show cards by these names, so the names must match.
   */
  private JPanel cardsPanel         = new JPanel();
  private JScrollPane admScroll     = null;
  private JScrollPane busScroll     = null;
  private JScrollPane distScroll    = null;
  private JScrollPane schScroll     = null;
  private JScrollPane tchScroll     = null;
  private JTable admTable           = null;
  private JTable busTable           = null;
  private JTable distTable          = null;
  private JTable schTable           = null;
  private JTable tchTable           = null;
  private Master master             = null;
  /**
   * Result of the staff query in getList; getValue reads the current row from this field, so the
   * field must be set before the loop calls getValue.
   */
  private ResultSet rs              = null;
  /**
   * School year as passed in; its first two characters build the year in the query, so "1213"
   * gives '2012'.
   */
  private String curryear           = "";
  private String fullnameS          = "";
  /**
   * Record number of the last person looked up by getTeacherName or getTeacherNameReverse.
   */
  private String rec                = null;
  private String schoolNo           = null;
  private String districtNo         = null;
  /**
   * Trimmed district number followed by the trimmed school number; unless the school number is
   * "700", a row's site must equal this to count as this school's staff.
   */
  private String siteNo             = null;
  /**
   * School column of the double-clicked row.
   */
  private String selSchool          = null;
  /**
   * Staff id of the double-clicked row; it stays empty until a pick, and the name getters check it
   * before querying.
   */
  private String sidno              = "";
  private TableSorter admSorter     = null;
  private TableSorter busSorter     = null;
  private TableSorter distSorter    = null;
  private TableSorter schSorter     = null;
  private TableSorter tchSorter     = null;
  /**
   * Row vectors behind the five tables; each row holds last name, first name, staff id, school and
   * object, and the same row object can sit in several of these lists.
   */
  private Vector admV               = new Vector(1, 1);
  private Vector busV               = new Vector(1, 1);
  private Vector distV              = new Vector(1, 1);
  private Vector schV               = new Vector(1, 1);
  private Vector tchV               = new Vector(1, 1);
  private miscTableHide admModel = null;
  private miscTableHide busModel = null;
  private miscTableHide distModel = null;
  private miscTableHide schModel = null;
  private miscTableHide tchModel = null;
  /**
   * Stays true unless the window is closed; a double-click sets it back to true.
   */
  private boolean showStaff = true;
  /**
   * Chooses the first card; the first constructor leaves it at 0, which is TCH.
   */
  private int _INITIALBUTTON;
  //JButton list
	final JButton tchButton    = new JButton("TCH");
	final JButton admButton    = new JButton("ADM");
	final JButton busButton    = new JButton("BUS");
	final JButton schButton    = new JButton("SCH");
	final JButton distButton   = new JButton("DIST");

	//int constants:
	public final static int TCH = 0;
	/**
	 * Card codes for initialButton, matched in getList's switch; any value outside TCH through DIS
	 * shows the teacher list.
	 */
	public final static int ADM = 1;
	public final static int BUS = 2;
	public final static int SCH = 3;
	public final static int DIS = 4;



  /**
   * Only stores settings; nothing loads or shows until getList is called. districtNum and
   * schoolNum are trimmed to build siteNo, so both must be non-null.
   */
  public miscTeacherFindBox(Master m, String title, String schoolNum, String districtNum, String year) {
    super();
    this.setModal(true);
    this.setTitle(title+ "        v" + Version());
    master = m;
    dlink = new DataLink(master);
    curryear = year;
    schoolNo = schoolNum;
    districtNo = districtNum;
    siteNo = districtNum.trim()+schoolNum.trim();
    addWindowListener(this);
  }

  /**
   * Same as the first constructor, except the title has a plain space before the version and
   * initialButton picks the card shown first.
   */
  public miscTeacherFindBox(Master m, String title, String schoolNum, String districtNum, String year, int initialButton) {
    super();
    this.setModal(true);
    this.setTitle(title+ " " + Version());
    master = m;
    dlink = new DataLink(master);
    curryear = year;
    schoolNo = schoolNum;
    districtNo = districtNum;
    siteNo = districtNum.trim()+schoolNum.trim();
    addWindowListener(this);
    _INITIALBUTTON = initialButton;
  }

  public static String Version(){ return "06.11.12 ABC"; }

  public void getList() {
    // This wait message is disposed just before the dialog becomes visible at the end of this
    // method.
    DisplayMessage dm = new DisplayMessage("Please wait while the staff list loads...");
    String blank = "";
    Vector blankV = new Vector(1,1);
    blankV.add(blank);
    blankV.add(blank);
    blankV.add(blank);
    blankV.add(blank);
    blankV.add(blank);
    // Every list starts with the same blank five-column row, so each table has an empty first row
    // even when the query fails.
    schV.add(blankV);
    admV.add(blankV);
    tchV.add(blankV);
    busV.add(blankV);
    distV.add(blankV);

    try {
   	 String query = "";
   	 query += "SELECT pesid, pefirstname, pemiddlename, pelastname, pegensuffix, site, obj, func FROM(";
   	 // For school "700" the inner query keeps one row per staff id, district and object; otherwise
   	 // it keeps one row per staff id, site and object.
   	 if(schoolNo.trim().equals("700")) {
   		 query += "SELECT DISTINCT ON(pesid, pedistrict, obj) ";
   	 }
   	 else {
   		 query += "SELECT DISTINCT ON(pesid, site, obj) ";
   	 }
   	 // The left join keeps people who have no position row for the year; their site, obj and func
   	 // come back null, and getValue turns each of them into an empty string.
   	 query +=" pesid, pefirstname, pemiddlename, pelastname, pegensuffix, site, obj, func FROM personalinfo LEFT JOIN pesitpos on personalinfo.recnum = pesitpos.ref AND schoolyr = '20"+curryear.substring(0,2)+"' WHERE (peleavedate is null OR peleavedate >= current_date) ";
   	 // Any single quote in the district number is doubled so it stays inside the SQL string
   	 // literal.
   	 if(districtNo != null && !districtNo.equals("")) {
   		 query += " and pedistrict='"+districtNo.replace("'", "''")+"' ";
      }
   	 // PostgreSQL's DISTINCT ON keeps the first row of each group in ORDER BY order and requires
   	 // the leading ORDER BY keys to match the DISTINCT ON list, so these branches must stay in
   	 // step with the ones above.
   	 if(schoolNo.trim().equals("700")) {
   		 query += " ORDER BY pesid, pedistrict, obj";
   	 }
   	 else {
   		 query += " ORDER BY pesid, site, obj";
   	 }
   	 // The outer query re-sorts the surviving rows by name for display.
   	 query += ")SUB ORDER BY pelastname, pegensuffix, pefirstname, pemiddlename";
   	 System.out.println("STAFF QUERY IS  :"+query);
     rs = dlink.executeQuery(query,true);
     Vector tempV = null;
       // The loop body runs once before rs.next() is tested, so an empty result still yields one
       // row of empty strings, which lands in the district list.
       rs.first();
       String mid = "";
       String suffix = "";
       String func = "";
       do {
         // The middle name shrinks to an initial, so "Anne" becomes " A."; a suffix such as "Jr"
         // becomes " Jr" appended to the last name.
         mid = getValue("pemiddlename");
         if (mid.length() >= 1) {
           mid = " " + mid.substring(0,1) + ".";
         }
         suffix = getValue("pegensuffix");
         if (suffix.length() >= 1) {
           suffix = " " + suffix;
         }
         // getValue already returns "" for a null column; this test also clears a column that
         // holds the text "null".
         func = getValue("func");
         if(func != null && !func.equals("null")) {
        	 func = func.trim();
         }
         else {
        	 func = "";
         }
         tempV = new Vector(1,1);
         tempV.addElement(getValue("pelastname")+suffix);
         tempV.addElement(getValue("pefirstname")+mid);
         tempV.addElement(getValue("pesid"));
         // The site loses its first three characters, so "123045" shows as "045"; a site of three
         // characters or fewer shows blank.
         if(getValue("site").length() > 3) {
           tempV.addElement(getValue("site").substring(3));
         }
         else {
           tempV.addElement("");
         }
         tempV.addElement(getValue("obj"));
    	 // The school, administrator and teacher lists take only rows at this site, or, for school
    	 // "700", rows whose site starts with the district number. Among those rows, obj "111"
    	 // also goes to the administrator list and obj "112" to the teacher list.
    	 if((!schoolNo.equals("700") && getValue("site").trim().equals(siteNo)) || (schoolNo.equals("700") && getValue("site").startsWith(districtNo))) {
            schV.addElement(tempV);
           if(getValue("obj").equals("111")) {
              admV.addElement(tempV);
           }
           else if(getValue("obj").equals("112")){
              tchV.addElement(tempV);
           }
         }
         // The bus list ignores the site test and takes any row with obj "116" and func "2721" or
         // "2731".
         if(getValue("obj").equals("116") &&(func.equals("2721") || func.equals("2731"))) {
            busV.addElement(tempV);
         }
         // The district list receives every row.
         distV.addElement(tempV);
       } while(rs.next());
    }
    catch (Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
    }

    // Must run before the panels are built, because it creates the tables, sorters and scroll
    // panes used below.
    setTables();
    JPanel topTchPanel = new JPanel(new GridLayout(3,6));
    JPanel topAdmPanel = new JPanel(new GridLayout(3,6));
    JPanel topBusPanel = new JPanel(new GridLayout(3,6));
    JPanel topSchPanel = new JPanel(new GridLayout(3,6));
    JPanel topDistPanel = new JPanel(new GridLayout(3,6));

    // Each list gets its own panel above its table, and that panel is passed to scKeyboard with
    // the same table and sorter.
    new scKeyboard(topTchPanel, tchTable, tchSorter, false, true, false);
    new scKeyboard(topAdmPanel, admTable, admSorter, false, true, false);
    new scKeyboard(topBusPanel, busTable, busSorter, false, true, false);
    new scKeyboard(topSchPanel, schTable, schSorter, false, true, false);
    new scKeyboard(topDistPanel, distTable, distSorter, false, true, false);

    JPanel tchPanel = new JPanel();
    tchPanel.setLayout(new BorderLayout());
    tchPanel.add(topTchPanel, "North");
    tchPanel.add(tchScroll, "Center");

    JPanel admPanel = new JPanel();
    admPanel.setLayout(new BorderLayout());
    admPanel.add(topAdmPanel, "North");
    admPanel.add(admScroll, "Center");

    JPanel busPanel = new JPanel();
    busPanel.setLayout(new BorderLayout());
    busPanel.add(topBusPanel, "North");
    busPanel.add(busScroll, "Center");

    JPanel schPanel = new JPanel();
    schPanel.setLayout(new BorderLayout());
    schPanel.add(topSchPanel, "North");
    schPanel.add(schScroll, "Center");

    JPanel distPanel = new JPanel();
    distPanel.setLayout(new BorderLayout());
    distPanel.add(topDistPanel, "North");
    distPanel.add(distScroll, "Center");

    // These card names are the ones the setXXX methods show.
    cardsPanel.setLayout(new CardLayout());
    cardsPanel.add("tch", tchPanel);
    cardsPanel.add("adm", admPanel);
    cardsPanel.add("bus", busPanel);
    cardsPanel.add("sch", schPanel);
    cardsPanel.add("dist", distPanel);

    // CREATE BUTTON PANEL
    JPanel menuPanel = new JPanel(new GridLayout(1, 5));
    tchButton.setToolTipText("Teacher List");
    admButton.setToolTipText("Administrator and Manager List");
    busButton.setToolTipText("Bus Driver List");
    schButton.setToolTipText("Entire School Staff List");
    distButton.setToolTipText("Entire District Staff List");

    //Select the correct button depending on _INITIALBUTTON:
    switch(_INITIALBUTTON){
    case TCH: setTCH(); break;
    case ADM: setADM(); break;
    case BUS: setBUS(); break;
    case SCH: setSCH(); break;
    case DIS: setDIST(); break;
    default: setTCH(); break;
    }

    menuPanel.add(tchButton);
    menuPanel.add(admButton);
    menuPanel.add(busButton);
    menuPanel.add(schButton);
    menuPanel.add(distButton);

    // ADD HANDLERS FOR BUTTON CLICKS
    tchButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setTCH();
      }
    });

    admButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setADM();
      }
    });

    busButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setBUS();
      }
    });

    schButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setSCH();
      }
    });

    distButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setDIST();
      }
    });

    // ADD CLOSE PROCESSING HANDLER
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);

    // ADD COMPONENTS TO CONTENT PANE OF DIALOG
    this.setRootPane(createRootPane());
    this.setRootPaneCheckingEnabled(true);
    Container c = this.getContentPane();
    c.setLayout(new BorderLayout());
    c.add(cardsPanel, "Center");
    c.add(menuPanel,  "South" );

    // Size and screen position are fixed rather than packed or centred.
    setSize(FRAMESIZE);
    setLocation(360, 300);
    dm.dispose();
    // On a modal dialog this call blocks until the dialog is hidden by a double-click or closed.
    // getList therefore returns only after the user acts, and the caller reads the results through
    // the getters.
    this.setVisible(true);
  }

  /**
   * Shows the teacher card and disables its button, so only the other four buttons can be clicked;
   * setADM, setBUS, setSCH and setDIST do the same for their own cards.
   */
  private void setTCH(){
	  ((CardLayout)(cardsPanel.getLayout())).show(cardsPanel, "tch");
	  tchButton.setEnabled(false);
	  admButton.setEnabled(true);
	  busButton.setEnabled(true);
	  schButton.setEnabled(true);
	  distButton.setEnabled(true);
  }

  private void setADM(){
	  ((CardLayout)(cardsPanel.getLayout())).show(cardsPanel, "adm");
	  tchButton.setEnabled(true);
	  admButton.setEnabled(false);
	  busButton.setEnabled(true);
	  schButton.setEnabled(true);
	  distButton.setEnabled(true);
  }

  private void setBUS(){
	  ((CardLayout)(cardsPanel.getLayout())).show(cardsPanel, "bus");
	  tchButton.setEnabled(true);
	  admButton.setEnabled(true);
	  busButton.setEnabled(false);
	  schButton.setEnabled(true);
	  distButton.setEnabled(true);
  }

  private void setSCH(){
	  ((CardLayout)(cardsPanel.getLayout())).show(cardsPanel, "sch");
	  tchButton.setEnabled(true);
	  admButton.setEnabled(true);
	  busButton.setEnabled(true);
	  schButton.setEnabled(false);
	  distButton.setEnabled(true);
  }

  private void setDIST(){
	  ((CardLayout)(cardsPanel.getLayout())).show(cardsPanel, "dist");
	  tchButton.setEnabled(true);
	  admButton.setEnabled(true);
	  busButton.setEnabled(true);
	  schButton.setEnabled(true);
	  distButton.setEnabled(false);
  }

  /**
   * Looks up the picked staff id, limited to districtNo when that is set, and builds "last first
   * middle" from the first matching row, cut to 18 characters.
   */
  public String getTeacherNameReverse() {
    String fName  = "";
    String mName  = "";
    String lName  = "";
    String tSuffix= "";

    // Returns "" without querying when no staff id has been picked, including a pick on the blank
    // first row.
    if (sidno != null && !sidno.trim().equals("")) {
      String querystr = "SELECT DISTINCT recnum, pefirstname, pemiddlename, pelastname, pegensuffix FROM personalinfo WHERE pesid = '"+sidno.replace("'", "''")+"'";
      if(districtNo != null && !districtNo.equals("")) {
     		 querystr += " and pedistrict='"+districtNo.replace("'", "''")+"' ";
      }
      try {
        System.out.println(querystr);
        ResultSet rs = dlink.executeQuery(querystr,true);
        // When no row matches, fullnameS keeps its earlier value, and that value is returned.
        if(rs.first()) {
          rec = rs.getString("recnum");
          System.out.println("rec: "+rec);
          fName = rs.getString("pefirstname");
          fName = fName!=null?fName.trim():"";
          mName = rs.getString("pemiddlename");
          mName = mName!=null?mName.trim():"";
          lName = rs.getString("pelastname");
          lName = lName!=null?lName.trim():"";
          tSuffix = rs.getString("pegensuffix");
          tSuffix = tSuffix!=null?tSuffix.trim():"";
          if (tSuffix.length() >= 1) {
            tSuffix = ", " + tSuffix;
          }
          // For example, "Washington", "Georgina" and "Marie" give "Washington Georgina Marie",
          // which is cut to "Washington Georgin".
          fullnameS = lName + " " + fName + " " + mName;
          if(fullnameS.length() > 18) {
            fullnameS = fullnameS.substring(0, 18);
          }
        }
        System.out.println("fullnameS: "+fullnameS);
      } catch (SQLException e) {
        e.printStackTrace();
      }
      return fullnameS;
    }
    return "";
  }


  /**
   * Runs the same lookup as getTeacherNameReverse but builds the name first-name first, with a
   * middle initial and a comma before the suffix.
   */
  public String getTeacherName() {
    String fName  = "";
    String mName  = "";
    String lName  = "";
    String tSuffix= "";

    if (sidno != null && !sidno.trim().equals("")) {
      String querystr = "SELECT DISTINCT recnum, pefirstname, pemiddlename, pelastname, pegensuffix FROM personalinfo WHERE pesid = '"+sidno.replace("'", "''")+"'";
      if(districtNo != null && !districtNo.equals("")) {
     		 querystr += " and pedistrict='"+districtNo.replace("'", "''")+"' ";
      }
      try {
        System.out.println(querystr);
        ResultSet rs = dlink.executeQuery(querystr,true);
        if(rs.first()) {
          rec = rs.getString("recnum");
          System.out.println("rec: "+rec);
          fName = rs.getString("pefirstname");
          fName = fName!=null?fName.trim():"";
          mName = rs.getString("pemiddlename");
          mName = mName!=null?mName.trim():"";
          if (mName.length() >= 1) {
            mName = " " + mName.substring(0,1) + ".";
          }
          lName = rs.getString("pelastname");
          lName = lName!=null?lName.trim():"";
          tSuffix = rs.getString("pegensuffix");
          tSuffix = tSuffix!=null?tSuffix.trim():"";
          if (tSuffix.length() >= 1) {
            tSuffix = ", " + tSuffix;
          }
          // For example, John, Andrew, Smith and Jr give "John A. Smith, Jr".
          fullnameS = fName + mName + " " + lName + tSuffix;
        }
        System.out.println("fullnameS: "+fullnameS);
      } catch (SQLException e) {
        e.printStackTrace();
      }
      return fullnameS;
    }
    return "";
  }

  /**
   * Empty until a row is double-clicked; picking the blank first row returns "".
   */
  public String getTeacherSidno() {
    return sidno;
  }

  public String getTeacherSchool() {
    // Returns the school column of the picked row after passing it through StringUtil.scrub.
    return StringUtil.scrub(selSchool);
  }

  /**
   * Builds a column tooltip from the datatab row for dtVarName as "desc1 desc2 - element". For
   * example, "Last", "Name" and "pelastname" give "Last Name - pelastname".
   */
  private String assignToolTip(String dtVarName) {
   String tt = "";
	 String dtQuery = null;
	 dtQuery ="select element,desc1,desc2 from datatab where element = '"+dtVarName+"' limit 1";
	 try {
	   ResultSet dtrs = dlink.executeQuery(dtQuery,true);
	   dtrs.first();
 	   // getRow returns 0 when there is no current row, so an element missing from datatab leaves
 	   // the tip empty.
 	   int rows = dtrs.getRow();
	   if (rows != 0) {
		 if ( dtrs.getString("desc1")!= null) {
           tt = dtrs.getString("desc1").trim();
         }
	     if ( dtrs.getString("desc2")!= null) {
           tt += " "+dtrs.getString("desc2").trim();
         }
		 if ( dtrs.getString("element")!= null) {
	     tt += " - "+dtrs.getString("element").trim();
	     }
	   }

    }
    catch(SQLException e) {
 	   // SQL errors are shown in a dialog, and the tip is returned as far as it was built.
 	   String message = "SQL Error: "+e;
	   JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
    return tt;
  }

  /**
   * Sets each column's width, colour, alignment and tooltip according to its index.
   */
  private void setColumns(JTable tempTable){
      TableColumn column = null;
      tempTable.setRowHeight(17);
      // One non-editable text field backs every column's editor, so typing cannot change any cell.
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);


      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);

      int lastSize = tempTable.getColumnCount();

      int tiny     = 30;
      int small    = 50;
      int normal   = 90;

      // Each column costs one datatab query through assignToolTip, so the five five-column tables
      // in setTables make 25 queries.
      for (int i = 0; i < lastSize; i++) {
        column = tempTable.getColumnModel().getColumn(i);
        DefaultTableCellRenderer renderer =	new DefaultTableCellRenderer();
        switch (i) {
          case 0:
            column.setPreferredWidth(normal);
            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("LAST NAME:"+ assignToolTip("pelastname"));
            renderer.setBackground(yellowColor);
            renderer.setHorizontalAlignment(SwingConstants.LEFT);
            column.setCellRenderer(renderer);
            break;

          case 1:
            column.setPreferredWidth(normal);
            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("FIRST NAME:"+ assignToolTip("pefirstname"));
            renderer.setBackground(yellowColor);
            renderer.setHorizontalAlignment(SwingConstants.LEFT);
            column.setCellRenderer(renderer);
            break;

          case 2:
            column.setPreferredWidth(small);
            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("SIDNO:"+ assignToolTip("pesid"));
            renderer.setBackground(yellowColor);
            renderer.setHorizontalAlignment(SwingConstants.CENTER);
            column.setCellRenderer(renderer);
            break;

          case 3:
            column.setPreferredWidth(tiny);
            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("SCHOOL:"+ assignToolTip("site"));
            renderer.setBackground(lightBlueColor);
            renderer.setHorizontalAlignment(SwingConstants.CENTER);
            column.setCellRenderer(renderer);
            break;

          case 4:
            column.setPreferredWidth(tiny);
            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("OBJECT:"+ assignToolTip("obj"));
            renderer.setBackground(lightGreenColor);
            renderer.setHorizontalAlignment(SwingConstants.CENTER);
            column.setCellRenderer(renderer);
            break;

          default:
            column.setPreferredWidth(small);
            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("UNDECIDED");
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
        }
      }
  }


  /**
   * Builds the model, sorter, table and scroll pane for each of the five lists from the row
   * vectors filled in getList.
   */
  private void setTables() {
    int TableWidth    = 300;
    int TableHeight   = 150;
    try {
      // Split at the commas into five trimmed labels, one for each value in a row.
      Vector headers = createHeader("LAST NAME, FIRST NAME, SIDNO, SCH, OBJ");


      tchModel = new miscTableHide(tchV, headers);
      admModel = new miscTableHide(admV, headers);
      busModel = new miscTableHide(busV, headers);
      schModel = new miscTableHide(schV, headers);
      distModel = new miscTableHide(distV, headers);

      // Each JTable views a TableSorter that wraps its model, and header clicks are wired to that
      // sorter, so clicking a header reorders the view.
      tchSorter = new TableSorter(tchModel);
      admSorter = new TableSorter(admModel);
      busSorter = new TableSorter(busModel);
      schSorter = new TableSorter(schModel);
      distSorter = new TableSorter(distModel);

      tchTable = new JTable(tchSorter);
      admTable = new JTable(admSorter);
      busTable = new JTable(busSorter);
      schTable = new JTable(schSorter);
      distTable = new JTable(distSorter);

      tchSorter.addMouseListenerToHeaderInTable(tchTable);
      admSorter.addMouseListenerToHeaderInTable(admTable);
      busSorter.addMouseListenerToHeaderInTable(busTable);
      schSorter.addMouseListenerToHeaderInTable(schTable);
      distSorter.addMouseListenerToHeaderInTable(distTable);


      tchTable.setSelectionBackground(lightBlueColor);
      tchTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      admTable.setSelectionBackground(lightBlueColor);
      admTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      busTable.setSelectionBackground(lightBlueColor);
      busTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      schTable.setSelectionBackground(lightBlueColor);
      schTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      distTable.setSelectionBackground(lightBlueColor);
      distTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      tchScroll = new JScrollPane(tchTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      admScroll = new JScrollPane(admTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      busScroll = new JScrollPane(busTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      schScroll = new JScrollPane(schTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      distScroll = new JScrollPane(distTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      tchTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      admTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      busTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      schTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      distTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));

      // With auto-resize off, the widths set in setColumns are kept, and wide tables scroll
      // horizontally.
      tchTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      admTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      busTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      schTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      distTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      tchTable.setFont(new Font("Times", Font.PLAIN, 10));
      admTable.setFont(new Font("Times", Font.PLAIN, 10));
      busTable.setFont(new Font("Times", Font.PLAIN, 10));
      schTable.setFont(new Font("Times", Font.PLAIN, 10));
      distTable.setFont(new Font("Times", Font.PLAIN, 10));

      setColumns(tchTable);
      setColumns(admTable);
      setColumns(busTable);
      setColumns(schTable);
      setColumns(distTable);

      // Reacts to a second press within one click sequence and reads the selected view row: column
      // 2 holds the staff id and column 3 the school. Hiding the dialog releases the blocked
      // setVisible call in getList.
      tchTable.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          try {
            if (me.getClickCount() > 1) {
              setCursor(waitc);
              int row = tchTable.getSelectedRow();
              sidno = tchTable.getValueAt(row, 2).toString();
              selSchool = StringUtil.scrub( (String) tchTable.getValueAt(row, 3));
              currentSidno = sidno;
              setVisible(false);
              setCursor(defc);
              showStaff = true;
            }
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      // The admin, bus, school and district handlers repeat the teacher handler's steps for their
      // own tables.
      admTable.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          try {
            if (me.getClickCount() > 1) {
              setCursor(waitc);
              int row = admTable.getSelectedRow();
              sidno = admTable.getValueAt(row, 2).toString();
              selSchool = StringUtil.scrub( (String) admTable.getValueAt(row, 3));
              currentSidno = sidno;
              setVisible(false);
              setCursor(defc);
              showStaff = true;
            }
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      busTable.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          try {
            if (me.getClickCount() > 1) {
              setCursor(waitc);
              int row = busTable.getSelectedRow();
              sidno = busTable.getValueAt(row, 2).toString();
              selSchool = StringUtil.scrub( (String) busTable.getValueAt(row, 3));
              currentSidno = sidno;
              setVisible(false);
              setCursor(defc);
              showStaff = true;
            }
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      schTable.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          try {
            if (me.getClickCount() > 1) {
              setCursor(waitc);
              int row = schTable.getSelectedRow();
              sidno = schTable.getValueAt(row, 2).toString();
              selSchool = StringUtil.scrub( (String) schTable.getValueAt(row, 3));
              currentSidno = sidno;
              setVisible(false);
              setCursor(defc);
              showStaff = true;
            }
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      distTable.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          try {
            if (me.getClickCount() > 1) {
              setCursor(waitc);
              int row = distTable.getSelectedRow();
              sidno = distTable.getValueAt(row, 2).toString();
              selSchool = StringUtil.scrub( (String) distTable.getValueAt(row, 3));
              currentSidno = sidno;
              setVisible(false);
              setCursor(defc);
              showStaff = true;
            }
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    }
    catch (NullPointerException npe) {}
  }

  /**
   * Returns the trimmed column from the current row of rs; any exception, including a null value
   * or a missing row, gives "".
   */
  private String getValue(String Field) {
    try {
      return rs.getString(Field).trim();
    }
    catch (Exception npe) {
      return "";
    }
  }

  /**
   * Splits the text at commas into a header vector; each token is trimmed, or replaced by "" when
   * MiscFunctions.isEmptyOrNull reports it empty.
   */
  private Vector createHeader(String HeaderArrayStr) {
    Vector autoheaders = new Vector(1,1);
    StringTokenizer tokenizer = new StringTokenizer(HeaderArrayStr, ",");
    int len = tokenizer.countTokens();
    for(int ii=0; ii<len; ii++) {
      String s = tokenizer.nextToken();
      if(MiscFunctions.isEmptyOrNull(s)) {
        s="";
      }
      else {
        s=s.trim();
      }
   	  autoheaders.addElement(s);
    }
    return autoheaders;
  }


 /**
  * Read after getList returns: false means the window was closed, true means a row was picked.
  */
 public boolean getShowStaff() {
	 return showStaff;
 }
  //public methods
  public void windowOpened(WindowEvent e) {
  }

  /**
   * Closing the window clears the flag so the caller can tell a close from a pick.
   */
  public void windowClosing(WindowEvent e) {
    showStaff = false;
  }

   /**
    * Window closed.
    */
   public void windowClosed(WindowEvent e) {
   }

   public void windowIconified(WindowEvent e) {
   }

   /**
    * Window deiconified.
    */
   public void windowDeiconified(WindowEvent e) {
   }

   public void windowActivated(WindowEvent e) {
   }

   /**
    * Window deactivated.
    */
   public void windowDeactivated(WindowEvent e) {
   }
}
