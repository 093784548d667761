/*
 * Builds a full-screen Swing window that compares each active special education record with the
 * student master table and lists the fields that disagree. The constructor checks the user's
 * permission, lays out the title, table and button panels, and opens a modal setup dialog for
 * picking a school year; pressing Ok there runs the comparison. For each special education record,
 * the comparison looks up the student master by student id, falls back to the state id number, and
 * takes the grade from the latest IEP meeting. Each differing field gets a trailing '*', and each
 * mismatch adds a pair of rows, one per source, to a sortable table that replaces the empty
 * placeholder. myTable, myTblScroll and myTblHeadersV are shared by the table builders, so every
 * rebuild of myTable must be followed by setColumnSizes.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFreeReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Main report window; it registers itself as mouse listener on its buttons, but those handlers are
 * empty, so buttons act only through their action listeners.
 */
public class seJSPEDCrossCheck extends JFrame
                implements TableColumnModelListener,
                                TableModelListener,
                                MouseListener {
  /**
   * Application context passed in by the caller; it supplies the permission flag and is handed to
   * DataLink and secadd.
   */
  Master             master;
  /**
   * Database link used by every query in this window; created in the constructor before any lookup
   * runs.
   */
  DataLink            dlink = null;
  Frame              thisFrame;
  Container          thisPane;
  /**
   * Column titles shared by createTable and GetSPEDInfo; the first, blank column holds the row
   * source label, "SPED LIST" or "Master LIST".
   */
  Vector             myTblHeadersV = new Vector(1,1);
  private manualReader manualLoader = new manualReader();
  int                screenHeight,
                     screenWidth;
  /**
   * Access level: "RW" when no permission check applies, otherwise the value from secadd, where
   * "NA" stops the window from being built.
   */
  String             Permit = "";

  PAMSButton          helpB, printB, quitB, termsB, setupB;
  Vector              code = new Vector(1,1);
  Choice              year;
  String              title2 = "";

  /** Declare Panel Colors */


  Color               greenColor   = new Color(204, 255, 204);
  Color               yellowColor  = new Color(250, 251, 206);
  Color               panelbg = new Color(102,153,153);
  Color               pinkColor    = new Color(254, 82, 212);
  Color               blueColor    = new Color(204, 255, 255);
  Color               white        = new Color(255, 255, 255);
  Color               black        = new Color(0, 0, 0);
  Color               brightGreen  = new Color(0, 204, 51);
  int                 graphType    = 1;

  JPanel myProgNamePanel           = new JPanel();
  JPanel myTablePanel              = new JPanel();
  JPanel myButtonPanel             = new JPanel();
  JPanel myProgress                 = new JPanel();
  JScrollPane         myTblScroll  = new JScrollPane();
  JTable              myTable      = new JTable();
  TableColumn column;
  /**
   * Year matched against styear in the student master lookups; it starts equal to the setup
   * dialog's preselected item and is replaced when Ok is pressed. The special education query
   * itself is not filtered by year.
   */
  String              schoolYear = "0506";


  private Color[] colorArray =
                  new Color[]{Color.blue,Color.red,Color.green,Color.yellow,Color.orange,Color.magenta,Color.cyan,Color.pink,Color.gray,Color.lightGray};

  TableSorter tableSorter;
  TableModel model;
  Vector           printV         = new Vector(1,1);
  Vector           printV2         =new Vector(1,1);
  Vector           codeV          = new Vector(1,1);
  Vector           titleV         = new Vector(1,1);
  JLabel	    processLabel;
  /**
   * Progress bar for the comparison loop; its maximum is set to the record count each time
   * GetSPEDInfo runs.
   */
  JProgressBar     pbar;
  JLabel           PbarLAB;
  /**
   * setupDial is modal, so setup() does not return until it is disposed by Ok or Cancel.
   */
  JDialog           processDialog, setupDial;
  JPanel            processPanel,processPanel2;

  showDialog        myDialog;
  /**
   * Program name passed to the permission check and printed as the report title.
   */
  String PROGRAM      = "JSPED/STUDENT MASTER CROSS CHECK";
  String SOURCE  = "seJSPEDCrossCheck";
  JPanel myBottom  = new JPanel();
  private static final String VERSION  = "verion should be here";

  private boolean     hasKP            = false;

  /**
   * Builds the window for the given context: it checks permission first and, unless access is
   * denied, calls jbInit, whose exceptions are only printed.
   */
  public seJSPEDCrossCheck(Master m)
    {
        thisFrame = this;
        thisPane = this.getContentPane();
        master   = m;
        dlink = new DataLink(master);

        // Permission is looked up only when the context's pk flag is "Y" in any letter case;
        // otherwise full read/write access is given.
        if (m.pk.equalsIgnoreCase("Y"))
        {

             hasKP = true;
             secadd thisAdd = new secadd(m,"Specialed",PROGRAM);
             Permit = thisAdd.passType;

             // On "NA" a small message window is shown and the constructor returns before jbInit,
             // so the frame is never laid out or shown.
             if(Permit.equals("NA") ){

               JDialog messWindow = new JDialog();
               Container tempCon = messWindow.getContentPane();
               tempCon.setLayout(new GridLayout(1,1));
               tempCon.setBackground(panelbg);
               PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
	            "", true, false);
               tempCon.add(WarningMessage);
               // dispose() here resolves to this frame, not the message window, since the
               // anonymous adapter has no dispose method of its own.
               messWindow.addWindowListener(new WindowAdapter(){
                       public void windowClosing(WindowEvent we){
	                   dispose();
                       }
               });
               messWindow.setBounds(150, 250, 500, 50);
               messWindow.show();
               return;
               }
        }
        else
        {
          Permit = "RW";

        }

        try
        {
          // All layout, the setup dialog and the first comparison happen inside this call.
          jbInit();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
  }

  /**
   * Sizes the frame to the screen, builds buttons, panels and the empty table, shows the frame and
   * then blocks in the modal setup dialog.
   */
  private void jbInit() throws Exception
  {
        // Fill the screen
        screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

        // Screen size must be read before setButtons, which uses screenWidth for the button
        // panel's preferred width.
        this.setSize(screenWidth, screenHeight);


        // setButtons also creates pbar, which GetSPEDInfo needs once the setup dialog's Ok is
        // pressed.
        setButtons();
        getContentPane().setBackground(panelbg);
        // Clears the content pane so the three panels are the only children in their BorderLayout
        // positions.
        getContentPane().removeAll();
        getContentPane().add( myProgNamePanel, BorderLayout.NORTH );
        getContentPane().add( myTablePanel,    BorderLayout.CENTER );
        getContentPane().add( myBottom,        BorderLayout.SOUTH );


        // Create the Table headers

        String headers[] =
            { "" ,"STU LAST NAME", "STU FirstName", "STU SidNO", "STU State ID", "STU Site", "STU Grade" };

        // Headers are appended, so calling jbInit twice would double them; it runs once per
        // constructor here.
        for     ( int i=0; i < headers.length; i++)
                myTblHeadersV.addElement( headers[i] );        

        myTablePanel.setBackground(panelbg);
        myTablePanel.setBorder( new BevelBorder(BevelBorder.LOWERED) );

        // Create the program name Label to display at the top
        JLabel nameL = new JLabel("JSPED/STUDENT MASTER Cross Check", JLabel.LEADING);
        nameL.setForeground(java.awt.Color.red);
        myProgNamePanel.add( nameL );
        myProgNamePanel.setBackground( yellowColor );

        // Builds a one-row empty table so the panel has content before any comparison has run.
        createTable();
        myTablePanel.add( myTblScroll );
        myTablePanel.setBackground(panelbg);

        // The frame is shown before setup() so it is visible behind the modal dialog.
        setVisible(true);

        // Blocks until the setup dialog closes; when Ok was used, the table has already been
        // refilled by then.
        setup();
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
            	dispose();
            }
        });

    } //jbInit

  /**
   * Creates a placeholder table with one row of blank cells, one per header, wrapped in a sorter
   * and scroll pane, then applies the column styling.
   */
  void  createTable()
  {
      int numCols  = myTblHeadersV.size();
      Vector columns  = new Vector(1,1);
      int maxcols = numCols - 1;
      for ( int ii = 0; ii < numCols; ii++ ) {
          columns.addElement("");
      }
      Vector temprows = new Vector(1,1);
      // A single row of empty strings is enough for the array helper to build a 1 x 7 cell array
      // for the model.
      temprows.addElement( columns );
      Object obj[][]=MiscFunctions.vectorOfVectorsToMultiDimensionalObjectArray(temprows,temprows.size(), numCols);
      MyDateModel tableModel = new MyDateModel(obj,myTblHeadersV);
      TableSorter sorter= new TableSorter(tableModel);
      // The JTable shows the sorter, not the model directly, so clicking headers reorders rows
      // without changing the data.
      myTable= new JTable(sorter); // table model with data rows


      sorter.addMouseListenerToHeaderInTable(myTable);

      myTblScroll= new JScrollPane(myTable);
      myTblScroll.repaint();
      myTblScroll.setBackground(panelbg);
      myTblScroll.setBorder( new BevelBorder(BevelBorder.LOWERED) );
      // Must follow the new JTable, since setColumnSizes styles whatever myTable currently refers
      // to.
      setColumnSizes();

      myTable.setPreferredScrollableViewportSize(new Dimension(700, 350));

  }
  /**
   * Looks up one student in the master table for schoolYear and returns a map with keys lastName,
   * firstName, SSN, Site, Grade and SIdno. num 1 searches by student id and num 2 by the SSN
   * column; the map is empty when no row matches or any step throws.
   */
  private Hashtable   GetSTMasterTableInfo(String idno,int num)
  {
   ResultSet       tmpRS = null;
   String       MalName="";
   String       MafName="";
   String       MaSSN="";
   String       MaSchool="";
   String       MaDistrict="";
   String       MaGrade="";
   String       MaSite="";
   String       query="";
   String       Masidno="";
   Hashtable    MasterInfo= new Hashtable();

   // For the id search the given id goes straight into SIdno and SSN is read from the row; num 2
   // does the reverse.
   if(num == 1)
   {
     query="Select stlname,stfname,stssn,stschool,stdistrict,stgrade from stu0001 where styear = '"+ quoteLiteral(schoolYear) +"'" +
           "and stsidno = '"+ quoteLiteral(idno) +"' order by stedate, stldate";
     Masidno = idno;
   }
   else
   {
     // Any num other than 1 takes this SSN branch.
     query="Select stlname,stfname,stsidno,stschool,stdistrict,stgrade from stu0001 where styear = '"+ quoteLiteral(schoolYear) +"'" +
           "and stssn = '"+ quoteLiteral(idno) +"' order by stedate, stldate";
    MaSSN = idno;
  }
   try
   {
    tmpRS = dlink.executeQuery(query,false);
    // Moving to the last row makes getRow return the row count, so counts above 1 show the id
    // matched several enrolment rows.
    tmpRS.last();
    if(tmpRS .getRow() > 1) {

        System.out.println("stop " + idno + "num " + num);
        }
    // Uses the last row, the latest by entry and leave date, so the newest enrolment wins when
    // several match; with no rows last() is false and the map stays empty.
    if ( tmpRS.last() && tmpRS != null )
    {

      // Trimming a null column throws, which lands in the catch below and clears the map, so a
      // master row with a null field counts as no match.
      MalName=tmpRS.getString("stlname").trim();
      MasterInfo.put("lastName",MalName);
      MafName=tmpRS.getString("stfname").trim();
      MasterInfo.put("firstName",MafName);

      if(num == 1)
      {
         MaSSN=tmpRS.getString("stssn").trim();
      }
      MasterInfo.put("SSN",MaSSN);

      MaSchool =tmpRS.getString("stschool").trim();
      MaDistrict =tmpRS.getString("stdistrict").trim();
      // Site rule: a six-character school code is used as is, otherwise the district is prefixed;
      // e.g. district "01" and school "0003" give "010003".
      if(MaSchool.length() == 6)
      {
         MaSite= MaSchool;
      }
      else
      {
        MaSite =MaDistrict + MaSchool;
      }
      MasterInfo.put("Site",MaSite);

      MaGrade =tmpRS.getString("stgrade").trim();
      MasterInfo.put("Grade",MaGrade);
       if(num == 2)
       {
          Masidno=tmpRS.getString("stsidno").trim();
       }
      MasterInfo.put("SIdno",Masidno);

    }
    tmpRS.close();
   }
   catch ( Exception ei)
   {
       // Clearing undoes any keys already stored, so callers see either a full map or an empty one
       // and never a partial match.
       MasterInfo.clear();
       System.out.println("GetSTMasterTableInfo" + ei);
   }
   return MasterInfo;
  }


  /**
   * Runs the whole comparison: reads every active special education record, compares it with the
   * master, collects mismatch row pairs and replaces the table with them, updating the progress
   * bar as it goes.
   */
  private void GetSPEDInfo()
  {
   ResultSet  tmpRS =null;
   String       lName="";
   String       fName="";
   String       sidno="";
   String       grade="";
   String       SSN="";
   String       district="";
   String       school="";
   String       site="";
   int         count=1;
   boolean     bGrade=true;
   boolean     bGradeDiff=true;
   boolean     bOutput=false;
   Vector    rows=new Vector(1,1);

   // PostgreSQL DISTINCT ON keeps one row per name, id, school and district combination, so a
   // student with several open services appears once. Only records in the CURRENT database with a
   // service started, none terminated and no program exit are read.
   String    query="select distinct on (se.selname,se.sefname,se.sesidno,se.sestateidnum,se.seschool,se.sedistrict) "
          + "se.selname,se.sefname,se.sesidno,se.sestateidnum,se.seschool,se.sedistrict , ss.seservstartdate,ss.seservterminationdate from "
          + "specialed se, specialedservices ss where se.sesidno= ss.sesidno and ss.seservstartdate  is not null and ss.seservterminationdate is null "
          + "and se.sedatabase = 'CURRENT' and se.seprogexitdate is null ";
   try
    {
      tmpRS= dlink.executeQuery(query, false);
      tmpRS.beforeFirst();
      tmpRS.last();
      // last() then getRow() gives the total record count, used as the progress bar maximum before
      // rewinding.
      int pbarMax =  tmpRS.getRow();
      System.out.println("records number:" + pbarMax);
      pbar.setMinimum(0);
      pbar.setMaximum(pbarMax);
      tmpRS.beforeFirst();
      while(tmpRS.next() && tmpRS != null)
      {
         // count starts at 1 and is raised before use, so the bar reads 2 after the first record
         // and ends one above the record count.
         count++;
         pbar.setValue(count);
         // Forces an immediate repaint because this loop runs on the thread that handled the Ok
         // click, so normal repaints would wait until it ends.
         paint(this.getGraphics());
         pbar.setStringPainted(true);
         bOutput=false;
         Vector    dataSPED  = new Vector(1,1);
         Vector    dataMaster  = new Vector(1,1);

         lName=trimOrEmpty(tmpRS.getString("selname"));
         fName=trimOrEmpty(tmpRS.getString("sefname"));
         sidno=trimOrEmpty(tmpRS.getString("sesidno"));
         if(sidno.equals("9190153")){
            System.out.println("found it");}
         SSN=trimOrEmpty(tmpRS.getString("sestateidnum"));
         // Site rule for special education: a three-character school gets the district as prefix,
         // e.g. district "0101" and school "003" give "0101003"; other lengths are used as is. The
         // Site check below only agrees when both sides build the same string.
         school =tmpRS.getString("seschool");
        if(school != null)
        
        {school= school.trim();
        if(school.length() == 3)
        {
           district =trimOrEmpty(tmpRS.getString("sedistrict"));
           site=district+school;
        }
        else
        {
          site =school;
        }
        }
        else
       {
    	   site =district;
       }
         // An empty IEP grade switches off the grade comparison for this record only.
         grade=GetGradeInfo(sidno);
         if(grade.equals(""))
         {bGrade=false;}
         else
         {bGrade=true;}
         // Tries the student id first; only when that finds nothing is the state id number tried
         // against the master SSN column.
         Hashtable    STMasterInfo=GetSTMasterTableInfo(sidno,1);
        if(STMasterInfo .isEmpty())
        {
         System.out.println("master info is empty");
         STMasterInfo=GetSTMasterTableInfo(SSN,2);
         if(STMasterInfo .isEmpty())
         {
                      // With no master match by either id, the record is listed with a placeholder
                      // master row; the empty map then skips the field comparison below.
                      dataSPED.addElement("SPED LIST");
         dataSPED.addElement(lName);
         dataSPED.addElement(fName);
         dataSPED.addElement(sidno);
         dataSPED.addElement(SSN);
         dataSPED.addElement(site);
         dataSPED.addElement(grade);
           rows.addElement(dataSPED);
            dataMaster.addElement("Master LIST");
           dataMaster.addElement("No Student Master Match");
           dataMaster.addElement("");
           dataMaster.addElement("");
           dataMaster.addElement("");
           dataMaster.addElement("");


           dataMaster.addElement("");


           rows.addElement(dataMaster);
         }
       }



        // Flag each field that differs from the student master with '*' and list both rows
        if(!STMasterInfo .isEmpty())
          {
           // Every non-empty map holds all six keys, so these get calls return the stored strings.
           // Each mismatch sets bOutput and marks the special education value with '*'.
           if((bGrade)&&(!STMasterInfo.get("Grade").equals(grade)))
           {
             bOutput=true;
             grade= grade + "*";}
           if(!STMasterInfo.get("lastName").equals(lName))
          {
             bOutput=true;
             lName=lName+"*";
          }
           if(!STMasterInfo.get("firstName").equals(fName))
           {
              bOutput=true;
              fName=fName+"*";
           }
          if(!STMasterInfo.get("SSN").equals(SSN))
          {
             bOutput=true;
             SSN=SSN+"*";
          }
         if(!STMasterInfo.get("SIdno").equals(sidno))
         {
              bOutput=true;
              sidno=sidno+"*";
          }
        if(!STMasterInfo.get("Site").equals(site))
        {
             bOutput=true;
             site=site+"*";
         }
        // Rows are added only when at least one field differs, so matching students leave no trace
        // in the table.
        if(bOutput)
        {
         dataSPED.addElement("SPED LIST");
         dataSPED.addElement(lName);
         dataSPED.addElement(fName);
         dataSPED.addElement(sidno);
         dataSPED.addElement(SSN);
         dataSPED.addElement(site);
         dataSPED.addElement(grade);
           rows.addElement(dataSPED);
            dataMaster.addElement("Master LIST");
           // The '*' on the special education value marks which master values get a matching '*';
           // e.g. "Smith*" has the star at index 5, above 1, so the master last name is starred
           // too.
           if(lName.indexOf("*") > 1)
              dataMaster.addElement(STMasterInfo.get("lastName")+"*");
            else
              dataMaster.addElement(STMasterInfo.get("lastName"));


           if(fName.indexOf("*") > 1)
             dataMaster.addElement(STMasterInfo.get("firstName")+"*");
           else
              dataMaster.addElement(STMasterInfo.get("firstName"));
           if(sidno.indexOf("*") > 1)
             dataMaster.addElement(STMasterInfo.get("SIdno")+"*");
           else
              dataMaster.addElement(STMasterInfo.get("SIdno"));

           if(SSN.indexOf("*") > 1)
             dataMaster.addElement(STMasterInfo.get("SSN")+"*");
           else
              dataMaster.addElement(STMasterInfo.get("SSN"));
           if(site.indexOf("*") > 1)
             dataMaster.addElement(STMasterInfo.get("Site")+"*");
           else
              dataMaster.addElement(STMasterInfo.get("Site"));
           if(grade.indexOf("*") > 1)
             dataMaster.addElement(STMasterInfo.get("Grade")+"*");
           else
              dataMaster.addElement(STMasterInfo.get("Grade"));

           rows.addElement(dataMaster);
         }

     }
   }

      // The table is rebuilt only after the loop ends; an exception anywhere leaves the previous
      // table on screen.
      tmpRS.close();
      myTablePanel.removeAll();
      myTblScroll.removeAll();
      // Rows always hold seven entries, label plus six fields, matching the header count passed
      // here.
      Object obj[][]=MiscFunctions.vectorOfVectorsToMultiDimensionalObjectArray(rows,rows.size(),myTblHeadersV.size());
      MyDateModel tableModel = new MyDateModel(obj,myTblHeadersV);
      TableSorter sorter= new TableSorter(tableModel);
      myTable= new JTable(sorter); // table model with data rows
      sorter.addMouseListenerToHeaderInTable(myTable);
      myTblScroll= new JScrollPane(myTable);

      myTblScroll.repaint();
      myTblScroll.setBackground(panelbg);
      myTblScroll.setBorder( new BevelBorder(BevelBorder.LOWERED) );
      // Sizes the viewport to the screen minus room for the title and button panels.
      myTable.setPreferredScrollableViewportSize(new Dimension(screenWidth - 100, screenHeight - 180));
      myTablePanel.add(myTblScroll,BorderLayout.CENTER);
      myTablePanel.repaint();
      myTablePanel.revalidate();
      // Column styling has to be applied again because myTable is a new JTable.
      setColumnSizes();
      
      
      }
      catch(Exception ei)
      {
      // Any failure, including a null field in the comparison, ends the whole run; the last
      // student id read is printed to locate it.
      System.out.println("GetSPEDInfo" + ei + "sidno" +sidno);
    }
  }

 /**
  * Returns the grade from the most recent IEP meeting for a student id, with some codes mapped, or
  * "" when there is no row or the grade is null.
  */
 private String GetGradeInfo(String sidno)
 {
   String grade="";
   String query="";
   // Grouping by id, grade and meeting date then sorting by date descending puts the latest
   // meeting first, and first() reads it.
   query="select sesidno,securgrade,seiepplccommeetdate from specialediep group by sesidno," +
         "securgrade,seiepplccommeetdate having sesidno ='" +quoteLiteral(sidno)+ "'"+
         "order by seiepplccommeetdate desc";

    try
    {
      ResultSet    rsGrade =dlink.executeQuery(query,false);
      if ( rsGrade != null && rsGrade.first() )
      {
        grade=rsGrade.getString("securgrade");
      }
      if(grade == null)
      {
        grade = "";
      }
      else
      {
         grade= grade.trim();
      }

     // Fixed code mapping applied before the comparison: "20" and "24" become "-1", and "25"
     // becomes "00".
     if ((grade.equals("20"))||(grade.equals("24")))
      grade="-1";
      if(grade.equals("25"))
       grade="00";
    }
    catch(SQLException e) {
    // Walks the chain of SQL exceptions and shows one error dialog for each; the grade returned is
    // whatever was set before the failure.
    for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
    String errMSG = "SQL Exception: " + ex.getMessage();
    ex.printStackTrace();
    JOptionPane.showMessageDialog(null, errMSG, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }
   return grade;
 }

 /**
  * Doubles each single quote so a value can sit inside a quoted SQL literal, e.g. O'Neil becomes
  * O''Neil; null becomes "".
  */
 private static String quoteLiteral(String value)
 {
   if (value == null)
     return "";
   return value.replace("'", "''");
 }

 /** Trims a column value, treating null as an empty string. */
 private static String trimOrEmpty(String value)
 {
   return value == null ? "" : value.trim();
 }


  /**
   * Gives the first seven columns a colored renderer, a tooltip and min, max and preferred widths
   * taken from parallel arrays indexed by column.
   */
  public void setColumnSizes()
  {
  try
  {
    TableColumn   column = null;
    Component     comp = null;
    int           headerWidth = 0;
    int           cellWidth = 0;
    int           numCols = myTable.getModel().getColumnCount();
    // Mode 0 is JTable.AUTO_RESIZE_OFF, so the widths set below are kept instead of being
    // stretched to the viewport.
    myTable.sizeColumnsToFit(0);
    for (int ii = 0; ii < numCols; ii++)
    {
      column = myTable.getColumnModel().getColumn(ii);
      if (column == null)
        return;
      DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[8];
      // Colors repeat yellow, blue, green from the first column, giving alternating column bands.
      Color                             color []= {
       yellowColor, blueColor, greenColor, yellowColor, blueColor,
        greenColor, yellowColor, blueColor };
        String toolTip[] = {"", "Student Last Name", "Student First Name",
        "Student Sid Number",  "Student State ID", "Student Site", "Student Grade" };
        for ( int x = 0; x < 7; x++){
      render[x] = new DefaultTableCellRenderer();
      render[x].setBackground(color[x]);
      render[x].setToolTipText( toolTip[x] );
        }

        // The widths apply by column position, e.g. column 1, last name, gets min 10, max 400 and
        // preferred 280.
        int minArray[] = { 10, 10, 10, 10, 20, 25, 20, 20 };
        int maxArray[] = { 200, 400, 300, 400, 300, 400, 400, 400 };
        int preArray[] = { 140, 280, 280, 200,200, 200, 200, 200 };
        // Assumes at least seven columns; with fewer, getColumn throws and the catch below ends
        // the styling.
        for ( int j = 0; j < 7; j++ ) {
            column = this.myTable.getColumnModel().getColumn( j );
            column.setCellRenderer( render[j] );
            column.setMinWidth( minArray[j] );
            column.setMaxWidth( maxArray[j] );
            column.setPreferredWidth(preArray[j]);
            column.setWidth(preArray[j]);
        }
  }
  }
  catch(Exception e)
  {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e );
  }
  }

  private String getVersion() {
  	return "   03.16.06.15";
  }
/**
 * Shows a modal dialog for picking the school year; Ok stores the choice and runs the comparison
 * before closing, then the frame title is updated with the year.
 */
private void setup() throws IOException
  {
    try
    {
   // Modal with this frame as owner, so show() below blocks until Ok or Cancel disposes the
   // dialog.
   setupDial = new JDialog(this,"Setup Box",true);
    setupDial.setBackground(panelbg);
    Container tempCon = setupDial.getContentPane();
    tempCon.setBackground(panelbg);
    setupDial.setBackground(panelbg);

    JPanel SchoolYearpanel = new JPanel();
    SchoolYearpanel.setBackground(panelbg);
    year = new Choice();
    // Reads the school year list named "schoolyear" through the manual reader.
    Vector ye = manualLoader.getVector("schoolyear");
    Vector reasons = new Vector(1,1);

    // Each year is wrapped in a one-element Vector so its toString gives the value in brackets,
    // which the loop below strips.
    for(int i = 0 ; i < ye.size();i++){
       Vector holding = new Vector(1,1);
       holding.add(ye.elementAt(i).toString());
       reasons.add(holding);

    }

    // Removes the brackets: "[0506]" split on "[" gives one token "0506]", and splitting that on
    // "]" leaves "0506". With two tokens only the text before the inner "[" is kept.
    for(int i=0;i<=reasons.size()-1;i++){
      String d = reasons.elementAt(i).toString();
      StringTokenizer tokenizer = new StringTokenizer(d,"[");
      int len = tokenizer.countTokens();
      if(len == 1||len ==2){
         d = tokenizer.nextToken();
         StringTokenizer bracketTokenizer = new StringTokenizer(d,"]");
         if(len ==1)
         d = bracketTokenizer.nextToken();
      }

      year.add(d );
  }
  // Preselects the same value schoolYear starts with, so pressing Ok without a change keeps the
  // default year.
  year.select("0506");
   year.setBackground(yellowColor);

  JLabel yearLB = new JLabel("SCHOOL YEAR:            ");
  yearLB.setForeground(yellowColor);

  SchoolYearpanel.add(yearLB);
  SchoolYearpanel.add(year);


    PAMSButton         okay = new PAMSButton("   Ok   ");
    PAMSButton         cancel = new PAMSButton("  Cancel ");

    okay.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent e){
    try
    {
      // schoolYear must be set before GetSPEDInfo, since the master lookups read it.
      schoolYear= year.getSelectedItem().toString();
      GetSPEDInfo();
    }
    catch(Exception ie){
      System.out.println("referral file not created");
    }

    // The dialog closes only after the comparison finishes, so it stays up during the whole run;
    // Cancel leaves schoolYear and the table unchanged.
    setupDial.dispose();
    }
    });
    cancel.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent e){
    setupDial.dispose();}});


  JPanel southPanel = new JPanel();
    southPanel.setBackground(panelbg);
    southPanel.add(okay);
    southPanel.add(cancel);
    tempCon.add(southPanel,BorderLayout.SOUTH);

    tempCon.add(SchoolYearpanel);

    tempCon.setBackground(panelbg);

    setupDial.setBounds(520, 540, 280, 120);
    // Blocks here while the modal dialog is open.
    setupDial.show();
  }

   catch(Exception setupEx){
     System.out.println("in 'SetupDialog', exception setupEx is:  "+setupEx);
     System.out.println("Unable to show the setup dialog screen");
     myDialog = new showDialog( this.getContentPane(),
                                   "Unable to show the setup screen. \n 23Error: " + setupEx, true );
   }

  // Runs after the dialog closes, so the title shows the year in effect after Ok or Cancel.
  setTitle("JSPED/STUDENT MASTER CROSS CHECK                                                    School Year: "
    + schoolYear+ "                                  Version:" + getVersion());
  }

/**
 * Builds the five buttons and the progress bar, places them in the bottom panel and wires each
 * button's action.
 */
public void setButtons()
  {
  printB = new PAMSButton("           Print           ", "Print the table");
  setupB = new PAMSButton("            Setup            ", "Change setup options");
  quitB  = new PAMSButton("            Quit            ", "Quit this program");
  helpB  = new PAMSButton("            Help            ", "Get help for this program");
  termsB = new PAMSButton("            Terms            ", "Display terms of use");

  myProgress.add( new JLabel("Progress Bar: ") );
  pbar = new JProgressBar();
  pbar.setPreferredSize( new Dimension (450, 18) );
  pbar.setToolTipText("Progress Bar");
  // Placeholder range only; GetSPEDInfo sets the real maximum from the record count.
  pbar.setMinimum(0);
  pbar.setMaximum(500);
  myProgress.add(pbar);
  myButtonPanel.add(printB);
  myButtonPanel.add(setupB);
  myButtonPanel.add(quitB);
  myButtonPanel.add(helpB);
  myButtonPanel.add(termsB);

   // Progress bar above the buttons in the bottom panel, which jbInit places at the frame's south
   // edge.
   myBottom.setLayout( new BorderLayout());
   myBottom.add(myProgress,BorderLayout.NORTH);
   myBottom.add(myButtonPanel,BorderLayout.CENTER);

  // Print sends every current table row to the report printer.
  printB.addMouseListener(this);
  printB.addActionListener( new ActionListener()
      { public void actionPerformed( ActionEvent e ) { printB_actionPerformed(e); } });

  setupB.addMouseListener(this);
  setupB.addActionListener(
      new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
      try {
        // Setup reopens the modal dialog, so each Ok runs a fresh comparison for the chosen year.
        setup();
      }
      catch (Exception ex) {   ex.printStackTrace();}
      }
      });

  quitB.addMouseListener(this);
  // Quit hides and disposes only this frame.
  quitB.addActionListener(new ActionListener()
                {public void actionPerformed( ActionEvent e )
                { thisFrame.setVisible(false);
                  thisFrame.dispose();}
                });

  helpB.addMouseListener(this);
  helpB.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                 try{
                    // The wait cursor covers the time taken to open the help screen; on failure
                    // the catch shows a dialog instead.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                	new ApplicationHelpScreen("helpseJSPEDCrossCheck");
                 	setCursor( new Cursor(Cursor.DEFAULT_CURSOR));
                 }catch(Exception helpEx){
                 	myDialog = new showDialog( thisPane,
                 			  "Unable to access the Help Manual.\n 24Error: " + helpEx, true );
                 	System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
                 	System.out.println("Unable to show the help program");}}
              });

  termsB.addMouseListener(this);
  termsB.addActionListener(new ActionListener(){
    public void actionPerformed( ActionEvent e ){
    try{
		setCursor( new Cursor(Cursor.WAIT_CURSOR));
		new miscDoTerms();
		setCursor( new Cursor(Cursor.DEFAULT_CURSOR));
    }catch(Exception termsEx){
	myDialog = new showDialog( thisPane,
			  "Unable to load term contract. \n 25Error: " + termsEx, true );
	System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
	System.out.println("Unable to run program 'miscDoTerms'");}}
  });
  myButtonPanel.setBackground(yellowColor);
  myButtonPanel.setBorder( new BevelBorder(BevelBorder.LOWERED) );
  myButtonPanel.setPreferredSize(new Dimension(screenWidth , 50));
}

  private String version(){
    String ver=" 12.20.03";
    return ver;
  }

private JComboBox ComboLoader(String code){
  JComboBox tempBox = new JComboBox();
  manualReader boxLoader = new manualReader();
  tempBox = boxLoader.getBox(code);
  tempBox.removeItem("");
  tempBox.insertItemAt("",0);
  tempBox.setSelectedItem("");
  return tempBox;
}

  /**
   * Prints every row of myTable, in the order currently shown by the sorter, with the program name
   * as the report title.
   */
  void printB_actionPerformed(ActionEvent e) {
  int             counter = 0;
  int             selectedRows = 0;
  int             totalRows = myTable.getRowCount();
  int             printRows[] = new int[totalRows];
  boolean         row     = false;
  // Collects row indexes 0 to totalRows - 1, so the whole table is printed, not only selected
  // rows.
  for ( int currentRow = 0; currentRow < totalRows; currentRow ++ ) {
               printRows[currentRow] = currentRow;

  }
  // The report reads myTable as it is now, so it reflects the latest comparison or the empty
  // placeholder.
  miscPrintFreeReport printer=new miscPrintFreeReport( myTable, printRows, row,PROGRAM,
                                     "","","",SOURCE  + " "+"", "", "", "","");
  }
  public void columnSelectionChanged(ListSelectionEvent e) { }
  public void columnMoved           (TableColumnModelEvent e) {    }
  public void columnRemoved         (TableColumnModelEvent e) {    }
  public void columnMarginChanged   (ChangeEvent e) {   }
  public void columnAdded           (TableColumnModelEvent e) {    }
  public void tableChanged          (TableModelEvent e) {   }
  /**
   * Empty listener methods needed to implement the column model, table model and mouse listener
   * interfaces; no event changes state here.
   */
  public void mouseClicked          (MouseEvent me)   {   }
  public void mouseReleased         (MouseEvent me)   {   }
  public void mousePressed          (MouseEvent me)   {   }
  public void mouseExited           (MouseEvent me)   {   }
  public void mouseEntered          (MouseEvent me)   {   }

}
