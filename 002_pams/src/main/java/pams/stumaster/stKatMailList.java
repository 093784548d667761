/*
 * Builds a mailing list of students flagged as Katrina-related, shows it in a sortable table, and
 * lets the user print it or export it as a spreadsheet. The constructor checks the user's
 * permission, builds the panels, fills the option combo boxes from the sponsor table, shows an
 * empty table and then opens the setup dialog. Pressing Okay in that dialog first runs
 * getKatrinaStudents, which finds a second database through the sponsor row for school 700 and
 * gathers its SSNs into KatV. It then runs runQuery, which reads students from the main database
 * and keeps only the rows flagged by transfer code or by an SSN found in KatV. Both query methods
 * depend on showProcessingMsg having just created the shared pbar and processDialog, and print and
 * export read whatever listTable the last setTablePanel call built.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDateTextField;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFreeReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;

public class stKatMailList extends JFrame{

  /**
   * Main database link, built from master in the constructor; every sponsor and stu0001 query
   * except the SSN lookup goes through it.
   */
  private DataLink dlink = null;
  /**
   * Link to the katrina database, assigned only when getKatrinaStudents finds a sponsor row with a
   * non-blank sppamsisite; otherwise it keeps its previous value, which is null before the first
   * success.
   */
  private DataLink katdlink = null;
  private Color labelColor = new Color(0,0,0);
  private Color panelColor = new Color (102,153,153);
  private Color popupColor = new Color(250, 251, 206);
  private Master master = null;

  private JPanel tablePanel;
  /**
   * Twelve column titles; their count drives the loops in setTablePanel and setColumnWidth, so it
   * must match the twelve-entry arrays there and the twelve values runQuery adds per row.
   */
  private Vector headers;
  /**
   * Longest string seen so far in each column, used for column widths; it starts as empty strings
   * so widths default to 75, grows only in runQuery and is never reset, so widths keep the widest
   * value across runs.
   */
  private Vector sizing;
  /**
   * Rebuilt on every setTablePanel call; the print and export actions always read the current
   * instance.
   */
  private JTable listTable;

  /**
   * Cutoff date, defaulted to today as MM/dd/yyyy; students with no leave date or a leave date on
   * or after it are kept, and it also appears in the printed subtitle.
   */
  private miscDateTextField AsOfDate= new miscDateTextField();
  private JComboBox YearC = new JComboBox();
  /**
   * Replaced by each showProcessingMsg call and disposed by the query method that opened it.
   */
  private JDialog processDialog;
  private JProgressBar pbar;
  private JComboBox DistrictC = new JComboBox();
  private JComboBox SchoolC = new JComboBox();
  /**
   * After GetConnection it holds only the user's district; the text before its first space filters
   * stdistrict in the katrina database and the sttransfrom prefix in runQuery.
   */
  private JComboBox KatDistrictC = new JComboBox();
  /**
   * SSNs from the katrina database, cleared at the start of each getKatrinaStudents and read by
   * runQuery to flag students.
   */
  private Vector KatV = new Vector(1,1);

  public stKatMailList(Master m)
  {
    tablePanel = new JPanel(new BorderLayout());
    String[] hds = { "Last Name",
		     "Middle Name",
		     "First Name",
		     "Grd",
		     "Address",
		     "City",
		     "State",
		     "Zip",
		     "Parent Last Name",
		     "Parent Middle Name",
		     "Parent First Name",
		     "Phone"
    };

    headers = new Vector(Arrays.asList(hds));
    // Empty strings make setColumnWidth fall back to a 75-pixel width until runQuery records real
    // values.
    String[] sz = {"", "", "", "", "", "", "","", "", "", "", ""};
    sizing = new Vector(Arrays.asList(sz));

    master = m;
    dlink= new DataLink(master);
    secadd thisAdd = new secadd(m,"Stumaster","Kat Mail List");
    String Permit = thisAdd.passType;
    // When secadd reports "NA", the frame is disposed and the constructor returns before any
    // panel, connection or dialog is built.
    if(Permit.equals("NA")){
       JOptionPane.showMessageDialog(this,
           "Permission Denied. If You Feel This Is Incorrect, " +
           "Please Contact Administrator.",
           "Permission Denied",
           JOptionPane.INFORMATION_MESSAGE);
       dispose();
       return;
    }

    Toolkit tk = Toolkit.getDefaultToolkit();
    int screenHeight = (int)tk.getScreenSize().getHeight();
    int screenWidth = (int)tk.getScreenSize().getWidth();
    // Trims one twenty-fifth off the screen height, e.g. a 1000-pixel screen gives a 960-pixel
    // window.
    screenHeight= screenHeight - (screenHeight/25);
    setSize(screenWidth, screenHeight);
    setTitle( "Kat Mail List Report  "+ "v" + Version());
    setBackground(panelColor);
    // SetupPanels adds tablePanel to the content pane, so it must run before setTablePanel fills
    // that panel.
    SetupPanels();
    // Combo boxes are filled here, before GetSetupScreen places them in the dialog, so the user
    // sees populated choices.
    GetConnection();
    // A null row vector makes setTablePanel show one blank row so the headers and column widths
    // appear before any query.
    setTablePanel(null);
    this.show();
    // Nothing is queried until the user confirms options in this dialog.
    GetSetupScreen();
  }

  //**********************************************************
  //* Current Version Of This Program
  //**********************************************************
  public static String Version(){return "05.31.06 VA";}

  //**********************************************************
  //* Creates And Inserts Objects Into Panels
  //**********************************************************
  private void SetupPanels()
  {
    //*******TITLE PANEL
    JPanel titlePanel = new JPanel(new GridLayout(1,1));
    titlePanel.setPreferredSize(new Dimension(0,45));
    JLabel titleLabelL = new JLabel("JCampus - JPams Kat Mail List",
                                    JLabel.CENTER);
    titleLabelL.setForeground(labelColor);
    titlePanel.add(titleLabelL);
    titlePanel.setBackground(panelColor);
    //******** BUTTON PANEL
    JPanel buttonPanel = new JPanel(new GridLayout(1,8));
    buttonPanel.setPreferredSize(new Dimension(0, 25));
    buttonPanel.setBackground(popupColor);
    //*** Create Buttons

    PAMSButton exportB = new PAMSButton("Export","Export report to katMailList.xls",new Color(200,0,0),new Color(200,0,0));
    PAMSButton printB = new PAMSButton("Print");
    PAMSButton setupB = new PAMSButton("Setup");
    PAMSButton quitB = new PAMSButton("Quit");
    PAMSButton helpB = new PAMSButton("Help");
    PAMSButton termsB = new PAMSButton("Terms of Use");
   //*********** ACTION LISTENERS
    //***** EXPORT
    exportB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // ExportReport runs on the event thread, so the wait cursor stays on through the save
        // dialog and the file write.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        ExportReport();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    });
    //**** Help
    helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
 	new ApplicationHelpScreen("helpstKatMailList");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    });
    //**** Terms of Use
    termsB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
 	new miscDoTerms();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    });

    //*** Print
    printB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Only the rows the user has selected are handed to the print routine, as view indices of
        // the sorted table.
        int[] rowPrint = listTable.getSelectedRows();
	new miscPrintFreeReport(listTable,
                            rowPrint,
                            false,
                            "Kat Mail List",
                            "As Of "+AsOfDate.getText(),
                            master.getSchoolName(),
                            "",
                            "stKatMailList",
                            "",
                            "",
                            "",
                            "");
      }
    });
    //**** Setup
    setupB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The combo boxes are shared fields, so a reopened dialog shows the previous selections.
        GetSetupScreen();
      }
    });

    //***Quit
    quitB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });

    //*** Add Buttons To Button Panel
    buttonPanel.add(new JLabel());
    buttonPanel.add(exportB);
    buttonPanel.add(setupB);
    buttonPanel.add(printB);
    buttonPanel.add(helpB);
    buttonPanel.add(termsB);
    buttonPanel.add(quitB);
    buttonPanel.add(new JLabel());
    //*****Section1
    Container conPane = this.getContentPane();
    conPane.setLayout(new BorderLayout());
    conPane.setBackground(panelColor);
    conPane.add(titlePanel, BorderLayout.NORTH);
    conPane.add(tablePanel, BorderLayout.CENTER);
    conPane.add(buttonPanel, BorderLayout.SOUTH);
  }

  //**********************************************************
  //* Sets preferred size of columns to best fit the longest
  //* string in each column
  //**********************************************************
  private void setColumnWidth()
  {
    // Preferred width is the pixel width of the longest recorded string plus 5, e.g. a name
    // measuring 60 pixels gives 65, and Swing clamps it between the 20 and 290 limits below.
    FontMetrics fm = listTable.getFontMetrics(listTable.getFont());
    TableColumn column = null;
    String[] toolTip = { "Student Last Name",
                         "Student Middle Name/Initial",
                         "Student First Name",
                         "2005/2006 Grade",
                         "Current Address",
                         "City",
                         "State",
                         "Zip",
                         "Parent/Guardian Last Name",
                         "Parent/Guardian Middle Name/Initial",
                         "Parent/Guardian First Name",
                         "Current Phone Number"
    };
    int maxArray[]= {290,290,290,290,290,290,290,290,290,290,290,290};
    int minArray[]= {20,20,20,20,20,20,20,20,20,20,20,20};

    // Indexes the tooltip and limit arrays by column, so headers must not grow past their twelve
    // entries.
    for(int j = 0; j < headers.size(); j++){
      column = listTable.getColumnModel().getColumn(j);
      column.setMinWidth(minArray[j]);
      column.setMaxWidth(maxArray[j]);
      String tmp = sizing.get(j).toString();
      if (!tmp.equals(""))
        column.setPreferredWidth(fm.stringWidth(tmp)+5);
      else
        column.setPreferredWidth(75);

      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText(toolTip[j]);
      switch(j)
      {
        // Grade, state and zip are centered and the phone column is right-aligned; every other
        // column is left-aligned.
        case 3:
        case 6:
        case 7:
          renderer.setHorizontalAlignment(JLabel.CENTER);
          break;
        case 11:
          renderer.setHorizontalAlignment(JLabel.RIGHT);
          break;
        default:
          renderer.setHorizontalAlignment(JLabel.LEFT);
      }
      column.setCellRenderer(renderer);
    }
  }

  //*******************************************************
  //* Load The ComboBoxes
  //*******************************************************
  private void GetConnection()
  {
    // Each of the three lookups below has its own try with an empty catch, so a failed query
    // leaves that combo box partly filled while the rest still load.
    ResultSet tmpRS = null;
    String District = "";
    try
    {
      DistrictC.addItem("All");
      // Blank or null districts are skipped; this list is replaced at the end of the method.
      tmpRS = dlink.executeQuery("SELECT DISTINCT spdistrict FROM sponsor "
				 + "ORDER BY spdistrict", false);
      if ( ( tmpRS != null ) && ( tmpRS.first() ) )
      {
        do
  	{
          District = tmpRS.getString("spdistrict");
          District = ( District != null ) ? District.trim() : "";
          if ( !District.equals("") )
            DistrictC.addItem(District);
  	} while ( tmpRS.next() );
      }
    }
    catch(Exception e){}

    tmpRS = null;
    String School = "";
    try
    {
      SchoolC.addItem("All Schools");
      // DISTINCT ON keeps one row per school number in the user's district; each entry shows
      // number and name, and runQuery keeps only the text before the first space.
      tmpRS = dlink.executeQuery("SELECT DISTINCT ON (spschool) spschool, " +
				 "spname FROM sponsor where " +
				 "spdistrict = '"+quoteSQL(master.getSA().getDistrict())+"' " +
				 " ORDER BY spschool", false);
      if ( ( tmpRS != null ) && ( tmpRS.first() ) )
      {
        do
  	{
          School = tmpRS.getString("spschool");
          School = ( School != null ) ? School.trim() : "";
          if ( !School.equals("") )
  	  {
            String SchoolName = tmpRS.getString("spname");
            SchoolName = ( SchoolName != null ) ? SchoolName.trim() : "";
            SchoolC.addItem(School + " " + SchoolName);
  	  }
  	} while ( tmpRS.next() );
      }
    }
    catch(Exception e){}

    tmpRS = null;
    String tmpYear = "";
    try
    {
      // Years come back unordered; blank or null values are skipped.
      tmpRS = dlink.executeQuery("SELECT DISTINCT spyear FROM sponsor", false);
      if ( ( tmpRS != null ) && ( tmpRS.first() ) )
      {
        do
  	{
          tmpYear = tmpRS.getString("spyear");
          tmpYear = ( tmpYear != null ) ? tmpYear.trim() : "";
          if ( !tmpYear.equals("") )
  	   YearC.addItem(tmpYear);
  	} while ( tmpRS.next() );
      }
    }
    catch(Exception e){}

    GetCurrYear gcy = new GetCurrYear();
    // On a non-editable combo box, setSelectedItem leaves the selection unchanged when the value
    // is not in the list, so the first loaded year stays selected.
    YearC.setSelectedItem(gcy.getDate());

    Calendar cal = Calendar.getInstance();
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    // Defaults the cutoff to today, e.g. 03/07/2006.
    AsOfDate.setText(sdf.format(cal.getTime()));

    String tmp = "";
    KatDistrictC.addItem("All Districts");
    manualReader mr = new manualReader();
    // District names read through manualReader become Katrina district choices here, but the
    // removal just below discards them.
    Vector KDList = mr.getVector("districts");
    for(int i=0; i<KDList.size(); i++)
    {
      tmp = KDList.get(i).toString();
      tmp = (tmp!=null) ? tmp.trim() : "";
      if (!tmp.equals(""))
        KatDistrictC.addItem(tmp);
    }

    // Restrict both district lists to the current user's district
    KatDistrictC.removeAllItems();
    DistrictC.removeAllItems();
    // Both boxes end with exactly one item, the user's district, so the district filters in the
    // query methods always use that value.
    KatDistrictC.addItem(master.getSA().getDistrict());
    DistrictC.addItem(master.getSA().getDistrict());
  }

  //**************************************************************
  //* Adds the table panel
  //**************************************************************
  private void setTablePanel(Vector rows)
  {
    // Rebuilds the whole table each time, so earlier sort state and row selection are lost.
    tablePanel.removeAll();
    tablePanel.setBackground(panelColor);
    tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    if(rows == null)
    {
      // Placeholder row of one empty string per header keeps the column count consistent with
      // headers.
      Vector dummyv = new Vector(1,1);
      for(int ii = 0; ii < headers.size(); ii++)
         dummyv.addElement("");
      rows = new Vector(1,1);
      rows.addElement(dummyv);
    }
    miscTableHide listModel = new miscTableHide(rows, headers);
    // Data flows miscTableHide into TableSorter into the JTable; clicking a header sorts through
    // the sorter, and export reads this sorter as the table model.
    TableSorter listSorter = new TableSorter(listModel);
    listTable = new JTable(listSorter);
    listSorter.addMouseListenerToHeaderInTable(listTable);
    JScrollPane tableScroll = new JScrollPane(listTable);
    listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
    listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Must run after listTable is assigned, because it reads that table's font and column model.
    setColumnWidth();
    tablePanel.add(tableScroll, BorderLayout.CENTER);
    tablePanel.repaint();
    repaint();
    show();
  }

  private void getKatrinaStudents()
  {
    ResultSet rs = null;
    ResultSet Krs = null;

    // Read before the progress dialog opens; the same year selects the sponsor row below.
    String Year = YearC.getSelectedItem().toString().trim();
    KatV.clear();

    // Creates the pbar and processDialog used by the loop and the dispose at the end.
    showProcessingMsg("Gathering Katrina Reference");

//**************************************************************************
//connecting to Katrina
    String DistrictNumber = KatDistrictC.getSelectedItem().toString();
    int index = 0;

    // Keeps the text before the first space, e.g. "All Districts" becomes "All", which matches the
    // ALL test below.
    index = DistrictNumber.indexOf(" ");
    if(index > 0)
      DistrictNumber = DistrictNumber.substring(0,index);

    try{
   	rs = dlink.executeQuery("SELECT * FROM sponsor WHERE spschool='700' " +
                                                      "AND spyear='"+quoteSQL(Year)+"' and " +
                                                      "spdistrict = '"+quoteSQL(master.getSA().getDistrict())+"' ", false);
   	if((rs!=null)&(rs.first())){
   	    String inetaddr = rs.getString("sppamsisite");
   	    inetaddr = (inetaddr!=null) ? inetaddr.trim() : "";
            if((inetaddr != null)&&(!inetaddr.equals(""))){
     	     inetaddr = "jdbc:postgresql://"+inetaddr+"/katrina";
  	     Connection tmpCon = Master.connect(inetaddr);
  	     katdlink = new DataLink(tmpCon);
   	  }
   	  else
  	    JOptionPane.showMessageDialog(null,"Cannot connect to Central Office.",
                                               	"Error", JOptionPane.ERROR_MESSAGE);
    	}
   }
   catch(Exception e){e.printStackTrace();}

//**************************************************************************
// Getting all the SSNs present

   try{
    // Lists each distinct SSN, limited to the chosen district unless that value is ALL, ignoring
    // case.
    String SelectSQL = "SELECT DISTINCT stssn FROM stu0001 ";
    if(!DistrictNumber.equalsIgnoreCase("ALL"))
      SelectSQL = SelectSQL+"WHERE stdistrict = '"+quoteSQL(DistrictNumber)+"' ";
    SelectSQL = SelectSQL+"ORDER BY stssn ";

    Krs = katdlink.executeQuery(SelectSQL, false);
    // Moving to the last row gives the row count as the progress maximum, e.g. 250 SSNs gives 250,
    // and first() then rewinds to the start.
    Krs.last();
    pbar.setMaximum(Krs.getRow());

    if(Krs.first())
    {
      do
     {
      pbar.setValue(pbar.getValue() + 1);
      // Painting directly updates the bar while this loop holds the event thread.
      pbar.paint(pbar.getGraphics());
      pbar.setStringPainted(true);
      String SSN = Krs.getString("stssn");
      SSN = (SSN!=null) ? SSN.trim() : "";
      // Blank SSNs are skipped, and the contains check keeps KatV free of duplicates after
      // trimming.
      if((!SSN.equals(""))&(!KatV.contains(SSN))) KatV.add(SSN); //Adding SSN
     } while(Krs.next());
    }
   }
   catch(Exception e){e.printStackTrace();}

   // Reached even when a lookup above threw, because each catch only prints the stack trace.
   processDialog.dispose();

  }

  //*******************************************************
  //* Runs the student query and fills the table
  //*******************************************************
  private void runQuery()
  {
    ResultSet rs = null;

    // Get The District, Year And School Selected
    String DistrictNumber = DistrictC.getSelectedItem().toString();
    String SchoolNumber = SchoolC.getSelectedItem().toString();
    String KatDistrict = KatDistrictC.getSelectedItem().toString();
    Vector data = new Vector(1,1);
    Vector rows = new Vector(1,1);

    int index = 0;

    index = DistrictNumber.indexOf(" ");
    if(index > 0)
    DistrictNumber = DistrictNumber.substring(0,index);
    index = SchoolNumber.indexOf(" ");
    if(index > 0)
    SchoolNumber = SchoolNumber.substring(0,index);
    index = KatDistrict.indexOf(" ");
    if(index > 0)
    KatDistrict = KatDistrict.substring(0,index);

    String Year = YearC.getSelectedItem().toString().trim();

    showProcessingMsg("Processing Students");

    // pname joins last, middle and first name with colons from the first of the stg, stf and stm
    // groups whose last or first name is non-blank, otherwise it is empty; phone takes the first
    // of those groups with a non-empty second phone part, otherwise the sthphone pair.
    String querystrSQL = "SELECT stlname, stmidname, stfname, stgrade, staddress1, staddress2, " +
                                "stcity, ststate, stzip, stssn, " +
                                "(CASE WHEN ((stglname IS NOT NULL AND stglname <> '') OR " +
                                              "(stgfname IS NOT NULL AND stgfname <> '')) THEN " +
                                              "coalesce(stglname, ' ') || ':' || coalesce(stgmidname, ' ') || ':' || " +
                                              "coalesce(stgfname, ' ') || ':' " +
                                      "WHEN ((stflname IS NOT NULL AND stflname <> '') OR " +
                                              "(stffname IS NOT NULL AND stffname <> '')) THEN " +
                                              "coalesce(stflname, ' ') || ':' || coalesce(stfmidname, ' ') || ':' || " +
                                              "coalesce(stffname, ' ') || ':' " +
                                      "WHEN ((stmlname IS NOT NULL AND stmlname <> '') OR " +
                                              "(stmfname IS NOT NULL AND stmfname <> '')) THEN " +
                                              "coalesce(stmlname, ' ') || ':' || coalesce(stmmidname, ' ') || ':' || " +
                                              "coalesce(stmfname, ' ') || ':' " +
                                      "ELSE '' END) as pname, " +
                                "(CASE WHEN (stghomeph1 IS NOT NULL AND stghomeph1 <> '') THEN coalesce(stghomeph, '') || coalesce(stghomeph1, '') " +
                                      "WHEN (stfhomeph1 IS NOT NULL AND stfhomeph1 <> '') THEN coalesce(stfhomeph, '') || coalesce(stfhomeph1, '') " +
                                      "WHEN (stmhomeph1 IS NOT NULL AND stmhomeph1 <> '') THEN coalesce(stmhomeph, '') || coalesce(stmhomeph1, '') " +
                                      "ELSE coalesce(sthphone, '') || coalesce(sthphone1, '') END) as phone, " +
                                "(CASE WHEN (stecode IN ('H2','H4','H5','H7','D4','D5','D6','D7') ";
        // This condition sits inside the CASE parentheses, so it narrows only the trans flag and
        // never drops rows from the result.
        if(!KatDistrict.equalsIgnoreCase("ALL"))
          querystrSQL = querystrSQL + "AND sttransfrom LIKE '"+quoteSQL(KatDistrict)+"%' ";
            // trans is true only when stecode is one of the listed codes and, for a specific
            // district, sttransfrom starts with that district.
            querystrSQL = querystrSQL + ") THEN true ELSE false END) AS trans " +
                         "FROM stu0001 WHERE styear = '"+quoteSQL(Year)+"' ";

    if(!DistrictNumber.equalsIgnoreCase("ALL"))
	 querystrSQL = querystrSQL+"AND stdistrict = '"+quoteSQL(DistrictNumber)+"' ";
    if(!SchoolNumber.equalsIgnoreCase("ALL"))
	 querystrSQL = querystrSQL+"AND stschool = '"+quoteSQL(SchoolNumber)+"' ";

    // Quotes in the typed date are doubled like quoteSQL does; students with no leave date are
    // always kept.
    querystrSQL = querystrSQL+"AND (stldate IS NULL OR stldate >= '"+(AsOfDate.getText()).trim().replace("'", "''")+"') ";
    querystrSQL = querystrSQL+"ORDER BY stlname, stfname, stmidname";

    try
    {
      // Prints the full SQL to standard output on every run.
      System.out.println("[ stKatMailList.runQuery().Query ] "+querystrSQL);

      rs = dlink.executeQuery(querystrSQL, false);
      // The row count from last() sets the progress maximum before the rows are read.
      rs.last();
      pbar.setMaximum(rs.getRow());

      if(rs.first())
      {
        // Rewinds before the first row so the while loop visits every row, including the first.
        rs.beforeFirst();
        while(rs.next())
        {
          pbar.setValue(pbar.getValue() + 1);
          pbar.paint(pbar.getGraphics());
          pbar.setStringPainted(true);
          data = new Vector(1,1);

          String LName = trimData(rs.getString("stlname"));
          String MName = trimData(rs.getString("stmidname"));
          String FName = trimData(rs.getString("stfname"));
	  String Grade = trimData(rs.getString("stgrade"));

          // Address two is appended after address one only when non-blank, e.g. "12 Oak St" and
          // "Apt 3" give "12 Oak St Apt 3".
          String Address = trimData(rs.getString("staddress2"));
          if(Address.length() > 0)
          Address = trimData(rs.getString("staddress1")) + " " + Address;
          else
          Address = trimData(rs.getString("staddress1"));

          String City = trimData(rs.getString("stcity"));
          String State = trimData(rs.getString("ststate"));
          String Zip = trimData(rs.getString("stzip"));

	  String PFName = "";
          String PMName = "";
          String PLName = "";

          // The SQL ELSE branch returns an empty string, so pname is never null here.
          String tmpStr = rs.getString("pname");
	  if(!tmpStr.equals("")){
	    // The -1 limit keeps empty fields, e.g. "Smith: :Ann:" splits into Smith, a space, Ann and
	    // an empty string, giving middle name "" after trimming.
	    String[] stoke = tmpStr.split(":", -1);
	    PLName = trimData(stoke[0]);
	    PMName = (stoke.length > 1) ? trimData(stoke[1]) : "";
     	    PFName = (stoke.length > 2) ? trimData(stoke[2]) : "";
	  }else{ PLName = ""; PMName = ""; PFName = ""; }

	  // A 10-digit value like 1234567890 becomes (123) 456-7890, a 7-digit value like 4567890
	  // becomes 456-7890, and any other length is left unchanged.
	  String Phone = trimData(rs.getString("phone"));
	  if(Phone.length()==10) //with area code
   	    Phone = "("+Phone.substring(0,3)+") "+Phone.substring(3,6)+"-"+Phone.substring(6);
	  else if(Phone.length()==7) //no area code
  	    Phone = Phone.substring(0,3)+"-"+Phone.substring(3);

          // We need to know if this student is transfered

          //***********************************************************
          //* Builds A List Vector For Table
	  //************************************************************
          boolean Flagged = rs.getBoolean("trans");

	  // Also flag students whose SSN appears in the Katrina reference
	  if(!Flagged){
            String SSN = rs.getString("stssn");
	    SSN = (SSN!=null) ? SSN.trim() : "";
	    if(KatV.contains(SSN))
	      Flagged = true;
	  }

          if(Flagged)
	  {
	    // Only flagged rows widen the recorded column widths, because unflagged rows never reach
	    // the table.
	    if ( LName.length() > sizing.get(0).toString().length() )
               sizing.setElementAt(LName,0);
            if ( MName.length() > sizing.get(1).toString().length() )
               sizing.setElementAt( MName ,1);
            if ( FName.length() > sizing.get(2).toString().length() )
               sizing.setElementAt( FName ,2);
            if ( Grade.length() > sizing.get(3).toString().length() )
               sizing.setElementAt( Grade ,3);
            if ( Address.length() > sizing.get(4).toString().length() )
               sizing.setElementAt( Address ,4);
            if ( City.length() > sizing.get(5).toString().length() )
               sizing.setElementAt( City ,5);
            if ( State.length() > sizing.get(6).toString().length() )
               sizing.setElementAt( State ,6);
            if ( Zip.length() > sizing.get(7).toString().length() )
               sizing.setElementAt( Zip ,7);
            if ( PLName.length() > sizing.get(8).toString().length() )
               sizing.setElementAt( PLName ,8);
            if ( PMName.length() > sizing.get(9).toString().length() )
               sizing.setElementAt( PMName ,9);
	    if ( PFName.length() > sizing.get(10).toString().length() )
               sizing.setElementAt( PFName ,10);
            if ( Phone.length() > sizing.get(11).toString().length() )
               sizing.setElementAt( Phone ,11);

	    data.addElement( LName );
            data.addElement( MName );
            data.addElement( FName );
            data.addElement( Grade );
            data.addElement( Address );
            data.addElement( City );
            data.addElement( State );
            data.addElement( Zip );
            data.addElement( PLName );
            data.addElement( PMName );
	    data.addElement( PFName );
            data.addElement( Phone );

            rows.addElement(data);
	  } //*** if Flagged
        } //*** while next
      } //*** if first
      // The progress dialog closes and the table is rebuilt only after every row has been read
      // without error.
      processDialog.dispose();
      setTablePanel(rows);

    } //*** Try
    catch(Exception ex)
    {
      System.out.println("Error Processing Result Set " + ex);
      ex.printStackTrace();
    }
  }

  //**********************************************************
  //* Displays setup screen
  //**********************************************************
  private void GetSetupScreen()
  {
    // A new dialog is made on each call, but the combo boxes and date field are shared fields, so
    // adding them here moves them out of any earlier dialog.
    final JDialog setupFrame = new JDialog(this);
    setupFrame.setTitle("Audit Setup Options");
    setupFrame.setResizable(true);

    Container dConPane = setupFrame.getContentPane();
    dConPane.setLayout(new BorderLayout());
    dConPane.setBackground(panelColor);
    ////*********************************************************************
    ////*section 1
    ////JPanel (Layout) & Catagory Title
    JPanel CenterP = new JPanel(new GridLayout(4,1));
    JPanel CenterPa = new JPanel(new GridLayout(1,2));
    JPanel CenterPa1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel CenterPa2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel CenterPb = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel CenterPc = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel CenterPd = new JPanel(new FlowLayout(FlowLayout.CENTER));

    CenterP.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black),"Kat Mail List Options"));
    CenterP.setBackground(panelColor);
    CenterPa.setOpaque(false);
    CenterPa1.setOpaque(false);
    CenterPa2.setOpaque(false);
    CenterPb.setOpaque(false);
    CenterPc.setOpaque(false);
    CenterPd.setOpaque(false);

    YearC.setPreferredSize(new Dimension(100,22));
    YearC.setToolTipText("Select the school year");

    CenterPa1.add(new JLabel("Year"));
    CenterPa1.add(YearC);

    CenterPa2.add(new JLabel("District"));
    CenterPa2.add(DistrictC);

    CenterPa.add(CenterPa1);
    CenterPa.add(CenterPa2);

    CenterPb.add(SchoolC);
    
    CenterPc.add(new JLabel("As Of Date "));
    AsOfDate.setPreferredSize(new Dimension(100,22));
    AsOfDate.setToolTipText("Select the effective date");
    CenterPc.add(AsOfDate);

    CenterPd.add(new JLabel("Run for Katrina District "));
    CenterPd.add(KatDistrictC);

    CenterP.add(CenterPa);
    CenterP.add(CenterPb);
    CenterP.add(CenterPc);
    CenterP.add(CenterPd);

    dConPane.add(CenterP, BorderLayout.CENTER); //*********************Center Panel

    ///The South Panel
    JPanel setupBP = new JPanel();
    setupBP.setLayout(new GridLayout(1,4,10,10)); //Rows Columns, HGap, VGap
    setupBP.setBackground(panelColor);

    PAMSButton okayB = new PAMSButton("Okay");
    PAMSButton quitSetupB = new PAMSButton("Quit");

    setupBP.add(new JLabel());
    setupBP.add(okayB);
    setupBP.add(quitSetupB);
    setupBP.add(new JLabel());

    dConPane.add(setupBP, BorderLayout.SOUTH);

    //*********ActionListeners
    okayB.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        // getKatrinaStudents fills KatV, which runQuery reads, so the two calls must stay in this
        // order; each opens and closes its own progress dialog.
        setupFrame.dispose();
        getKatrinaStudents();
        runQuery();
      }
      }); //okayB

    //*** Quit Setup
    quitSetupB.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
         setupFrame.dispose();
      }
    });

    // Places the dialog relative to the frame's size and position, e.g. width 1280 and height 960
    // at the origin give 880 and 710, near the bottom right.
    int x = getWidth() - getX() - 400;
    int y = getHeight() - getY() - 250;
    setupFrame.setBounds(x, y, 395, 200);
    // The window close box does nothing, so only Okay or Quit closes the dialog.
    setupFrame.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setupFrame.show();
    setupFrame.toFront();
  }

  private void showProcessingMsg(String TITLE)
  {
    // Non-modal, so the caller goes on running its query while the dialog is shown.
    processDialog = new JDialog(this, TITLE +" ...", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 50);
    Dimension frmSize = this.getSize();
    // Centers the dialog within the frame's size, e.g. a 1280-pixel-wide frame gives an x of 490.
    processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);
    JPanel processPanel = new JPanel(new GridLayout(1,1));
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    // The default maximum of 500 is replaced by each caller with the real row count.
    pbar.setMaximum(500);
    JLabel processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(JLabel.CENTER);
    processLabel.setHorizontalAlignment(JLabel.CENTER);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);
    processDialog.setResizable(false);
    processDialog.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
  }

  //***********************************************************
  //* Trims a string, null becomes empty
  //***********************************************************
  private String trimData(String tmpData)
  {
    // Used on every column value so null database fields show as empty cells.
    return (tmpData != null) ? tmpData.trim() : "";
  }

  //***********************************************************
  //* Doubles single quotes for use inside an SQL string literal
  //***********************************************************
  private String quoteSQL(String value)
  {
    // Doubles each single quote, e.g. O'Neil becomes O''Neil; null becomes an empty string.
    return (value != null) ? value.replace("'", "''") : "";
  }

  //************************************************************
  //* Method For Parsing The Report
  //************************************************************
  private org.jfree.report.JFreeReport parseReport()
  {
    org.jfree.report.modules.parser.base.ReportGenerator generator =
            org.jfree.report.modules.parser.base.ReportGenerator.getInstance();
    org.jfree.report.JFreeReport report = null;

    try {
      // If parsing throws, null is returned and ExportReport then reports that it cannot export.
      report = generator.parseReport("commtxt/stKatMailList.xml");
    }
    catch (Exception e) { e.printStackTrace(); }

    return report;
  }

  //******************************************************************
  //* Method For Exporting Report
  //******************************************************************
  private void ExportReport()
  {
    // The default file is katMailList.xls in the My Documents folder under the user's home
    // directory when that folder exists, otherwise directly in the home directory.
    String path = System.getProperty("user.home");
    path = path.replace('\\', '/');
    File dirPath = new File(path + "/My Documents/");

    if ( dirPath.exists() )
       path = path + "/My Documents/katMailList.xls";
    else
       path = path + "/katMailList.xls";

    dirPath = new File(path);
    JFileChooser jfc = new JFileChooser(dirPath);
    jfc.setSelectedFile(dirPath);
    jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
    int result = jfc.showSaveDialog(this);

    if ( result == JFileChooser.APPROVE_OPTION )
    {
      dirPath = jfc.getSelectedFile();
      try
        {
        // Choosing a directory appends the default file name to it.
        if ( dirPath.isDirectory() )
          dirPath = new File(dirPath.getAbsoluteFile().getAbsolutePath() + "/katMailList.xls");
        // Creating the file first lets canWrite check a real file; an IOException here is ignored
        // and then shows up as the "Cannot open" message.
        dirPath.createNewFile();
      }
      catch (java.io.IOException ioe) {}
      path = dirPath.getAbsolutePath();

      if ( dirPath.canWrite() )
      {
        DisplayMessage dm = new DisplayMessage("Exporting file to " + path + " ... ");
        boolean exported = false;
        try
        {
          org.jfree.report.JFreeReport report = parseReport();
          // Exports the current table model, so the file holds exactly the rows the last run
          // displayed.
          report.setData(listTable.getModel());
          org.jfree.report.modules.output.table.xls.ExcelProcessor pr =
                   new org.jfree.report.modules.output.table.xls.ExcelProcessor(report);
          pr.setStrictLayout(false);
          java.io.OutputStream fout =
                  new java.io.BufferedOutputStream(new java.io.FileOutputStream(dirPath));
          pr.setOutputStream(fout);
          pr.processReport();
          // The stream is flushed and closed only on success, and exported stays false when any
          // step throws.
          fout.flush();
          fout.close();
          exported = true;
        }
        catch (Exception e) { e.printStackTrace(); }
        dm.dispose();
        System.gc();
        if ( exported )
          JOptionPane.showMessageDialog(this,"File has been exported as " + path + "!");
        else
          JOptionPane.showMessageDialog(this,"Cannot export " + path + "!");
      }
      else { JOptionPane.showMessageDialog(this,"Cannot open " + path + " for saving!");}
    }
  }
}
