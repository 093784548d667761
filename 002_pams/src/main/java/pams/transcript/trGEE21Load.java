package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Choice;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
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
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame implements the column-model, table-model and mouse listener interfaces with empty
 * bodies; it registers itself as table-model listener on each table model and as mouse listener on
 * the buttons, and those registrations lead to no action.
 */
public class trGEE21Load
  extends    JFrame
  implements TableColumnModelListener, TableModelListener,
             MouseListener
{
  JPanel			      contentPane;
  Master                      master;
  Frame                       thisFrame;
  Container                   thisPane;
  /**
   * Nine column titles built once in jbInit; every main-table rebuild and the print action reuse
   * this vector, so its order fixes the column indexes used by the click and update handlers: 0
   * id, 1 name, 2 grade, 3 to 7 scores, 8 test date.
   */
  Vector        myTblHeadersV = new Vector(1,1);
  /**
   * one1 to five take include codes and oneT to threeT take exclude codes; each is filled from
   * SkipCodeNo after the modal code picker closes, and the setup Ok handler reads them back.
   */
  JTextField                  one1, two, three, four, five, oneT, twoT, threeT;
  /**
   * SkipCodeNo holds the code last picked in any code table: the side-panel table cuts it to two
   * characters before the mass update, and the modal picker keeps its first two characters for the
   * setup fields.
   */
  String                                SkipCodeNo, codeName;
  /**
   * Source of the lists read by name in jbInit and setup; each returned element is converted with
   * toString before use.
   */
  private manualReader                  manualLoader = new manualReader();
  int                           screenHeight, screenWidth;
  PAMSButton                  helpB, setupB, quitB, termsB, printB;
  /**
   * Rows for the two code tables: each code is wrapped in its own one-element vector, so a list of
   * n codes gives n rows of one column. code feeds the side panel and the include fields, spedCode
   * the exclude fields.
   */
  Vector                      code = new Vector(1,1), spedCode = new Vector(1, 1);
  Choice                      year;
  Color                       greenColor = new Color(204,255,204);
  Color                       yellowColor = new Color(250,251,206);
  Color                       panelbg = new Color(102,153,153);
  Color                       pinkColor = new Color(254, 82, 212);
  Color                       blueColor = new Color(204,255,255);
  Color                       white = new Color(255,255,255);
  Color                       black = new Color(0,0,0);
  Color                       brightGreen = new Color(0,204,51);
  /**
   * Ethnic filter: the first two characters of the ethnic combo choice, or empty for no filter; it
   * is cleared each time setup opens.
   */
  String                      enthnicCode = "";
  JComboBox                          enthn;
  /**
   * Grade bounds as chosen in setup, from the list of empty, -1 and 00 to 12; they are compared
   * through to_number in the SQL, and -1 as the lower bound gets special handling in codeList and
   * queryList.
   */
  String                        gradeTO, gradeFROM;
  JTextField                  dateToC;
  /**
   * List order chosen in setup; the radio handlers keep the two flags opposite, with alphabetical
   * as the default. queryList closes its WHERE clause only inside the branches for these flags.
   */
  boolean                     gradeFlag = false, alphaFlag = true;
  JPanel                      myProgNamePanel = new JPanel(),
                              myTablePanel = new JPanel(),
                              myPanel = new JPanel(),
                              myButtonPanel = new JPanel(),
                              codePanel = new JPanel(),
                              codePanel2 = new JPanel();
  JScrollPane                 myTblScroll = new JScrollPane(),
                              codeScroll = new JScrollPane();
  /**
   * Both tables are replaced with new instances on each rebuild. The main-table listeners read the
   * myTable field, so they always act on the current table; the code-table listeners capture their
   * own local table instead.
   */
  JTable                      myTable = new JTable(), codeTable = new JTable();
  /**
   * schoolYear is set only by the setup Ok handler and is part of every query and UPDATE in this
   * class.
   */
  String                      dateFromS, dateToS, schoolYear;
  /**
   * Gender filter: both false means all students; the radio handlers keep at most one of them
   * true.
   */
  boolean                     maleFlag =  false, femaleFlag = false;
//-------------------------------------------------------------------
   private boolean   DEBUG = true,
                    ALLOW_COLUMN_SELECTION = true,
                     ALLOW_ROW_SELECTION = true;
   /**
    * Shared by both table builders, so it holds whichever sorter was made last; each table keeps
    * its own sorter as its model regardless.
    */
   TableSorter       tableSorter;
   TableModel        model;
   /**
    * once links the two selection listeners of the main table: the row listener sets it before
    * toggling a cell, and the column listener toggles only while it is false and clears it
    * otherwise, so a row-listener toggle is not at once undone by a column-selection event.
    * allFlag and the five section flags come from the setup checkboxes, and the Ok handler sets
    * either allFlag or section flags, not both.
    */
   boolean           once = false, allFlag, sciFlag, mathFlag, ssFlag, writingFlag,
                     englishFlag;
  /**
   * Distinct district and school numbers, each a one-element vector, refilled by District and Site
   * each time setup opens.
   */
  Vector             districtVectorV, siteVectorV;
  trGEE21TableModel myTblModel;
  /**
   * Range bounds used in every query; they start empty, follow the setup choices through item
   * listeners and are overwritten again by the Ok handler.
   */
  String             scFROM = "", scTO = "", DistTO = "", DistFROM = "";
  /**
   * dateTO and dateFROM receive the picked date from showDate, chosen by its ss argument.
   */
  String             dateTO, dateFROM, dateOut;
  /**
   * Progress display parts; showProcessingMsg creates them, so specialList and updateList call it
   * before writing to processLabel or pbar.
   */
  JLabel        processLabel;
  JProgressBar      pbar = new JProgressBar();
  /**
   * setupDial is the setup dialog; getStus and getStusNoMatch attach their error dialogs to its
   * content pane, so it has to exist before those run. setupDial2 is the FAQ box and setupDial3
   * the test date box.
   */
  JDialog        processDialog, setupDial, setupDial2, setupDial3;
  JPanel        processPanel, processPanel2;
  showDialog         myDialog;
  /**
   * Modal code picker; skipCodes replaces it on each use and the picker's selection listeners
   * dispose it, which returns control to the field handler that opened it.
   */
  JDialog               setupDial1 = new JDialog();
  //----------------------------------------------------------------
  String                    schoolNumberS = "", schoolDistrictS = "",
                            Permit = "";
  /**
   * True only when the permission check ran; with it, setup may lock the district and school
   * choices to the user's own numbers.
   */
  private boolean          hasKP = false;
  /**
   * Holds the test date typed or picked; clicking it opens showDate.
   */
  private JTextField       dateText = new JTextField(7);
  /**
   * Null until the setup Ok handler stores the test date with quotes doubled; an empty value means
   * the queries add no tsgeetestdate condition.
   */
  private String           testDate;
  /**
   * Every query and update goes through this link, built from master in the constructor.
   */
  private DataLink dlink;
  //----------------------------------------------------------------
  //Constructor
  public trGEE21Load(Master m)
  {
    // Saved so anonymous listeners can reach the frame and its content pane.
    thisFrame = this;
    thisPane = this.getContentPane();
    master = m;
    dlink = new DataLink(master);
    // Only when m.pk is Y, ignoring case, does the permission check run; otherwise Permit is set
    // to RW and all district and school choices stay open.
    if (m.pk.equalsIgnoreCase("Y"))
    {
      hasKP = true;
      ///----------------   Security   ---------------------------
      secadd thisAdd = new secadd(m, "Grades", "GEE 21 Update List");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // With passType NA the constructor shows a message and returns before jbInit, so the frame
      // is never laid out or made visible.
      if(Permit.equals("NA"))
      {
        //Not allowed
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(panelbg);
        PAMSLabel  WarningMessage =
            new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true, false);
        tempCon.add(WarningMessage);
        // WindowAdapter has no dispose method, so the dispose call in this listener resolves to
        // this frame rather than to the message dialog.
        messWindow.addWindowListener(

      //The window closes
      new WindowAdapter()
      {
        public void windowClosing(WindowEvent we)
        {
          dispose();
        }
      }
    );

        messWindow.setBounds(150,250,500,50);
        messWindow.show();
        return;
      }


      //--------------------------------------------------------------
    }
    else{
      Permit = "RW";
    }
    // Any failure while building the frame is only printed, so the screen may come up partly
    // built.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }

  }
  private void jbInit() throws Exception {
    // The frame covers the whole screen; screenWidth is also used later for the width of the
    // button bar.
    screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    setSize(screenWidth, screenHeight);//set size of form
    getContentPane().setBackground(panelbg);
    myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myPanel.setBackground(panelbg);
    //---------------- ADD THE PANELS TO THE FRAME -------------
    myPanel.add(myTablePanel, BorderLayout.WEST);
    // myPanel keeps JPanel's default FlowLayout, which ignores the WEST and EAST constraints, so
    // the table panel and code panel are placed side by side in add order.
    myPanel.add(codePanel, BorderLayout.EAST);
    // The content pane uses BorderLayout, so title, tables and buttons stack north, center and
    // south.
    this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    this.getContentPane().add(myPanel, BorderLayout.CENTER);
    this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
    //------------- CREATE AND ADD HEADERS TO MAIN TABLE --------------------
      //Create and add headers to table
      String[] headers = {"Sidno", "Student Name", "GD", "ELA", "MA",
                          "EXWC", "SC", "SS", "Test Date"};
      // Header order sets the column indexes used by every handler below.
      for(int i=0; i<headers.length; i++)
      {//convert array of header strings to Vector
          myTblHeadersV.addElement(headers[i]);
      }
      // Each code entry becomes a one-row vector so the single-column code table shows one code
      // per row.
      Vector lunch =  manualLoader.getVector("Gee21Codes");
      for(int i = 0; i < lunch.size(); i++)
    {
      Vector holding = new Vector(1,1);
      holding.add(lunch.elementAt(i).toString());
      code.add(holding);
    }
    // The sped1 list feeds only the exclude fields' picker.
    Vector lunch2 =  manualLoader.getVector("sped1");
    for(int i = 0; i < lunch2.size(); i++)
    {
      Vector holding2 = new Vector(1,1);
      holding2.add(lunch2.elementAt(i).toString());
      spedCode.add(holding2);
    }
    //-------------- SETS THE BUTTONS -------------------------
    createSkipTable(code,1,codePanel);
    // The side code table, built just above with type 1, comes before the buttons; setButtons adds
    // the five buttons and their action handlers.
    setButtons();
    //-------------- SET THE TITLE ----------------------------


    myTablePanel.setBackground(panelbg);
    JLabel nameL = new JLabel("Update GEE 21 Scores", JLabel.LEADING);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    // This local dateOut shadows the field of the same name; only the title uses it.
    String dateOut = getLDate();
    String currentName = "TESTING";
    // The site shown here is the literal TESTING, but createBlankTable, called a few lines below,
    // already replaces the title with one built from getSite.
    setTitle("Update GEE 21 Scores                        Site: "+currentName+"                             Date: "+dateOut+"                 Version:"+version()+"   SWS");
    myTablePanel.add(myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);//add main table to scrollpane
    // The frame is shown before the blank table and the dialogs; instruction leads on to redBox
    // and setup, all owned by this frame.
    setVisible(true);
    // Two empty rows of nine columns fill the grid until setup lists students.
    createBlankTable(0);
    instruction();
    // Closing the window disposes this frame, and with it the dialogs it owns.
    addWindowListener(
      //The window closes
      new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          dispose();
        }
      }
    );

  }

    //Skipcode list for review and addidtions
    void createSkipTable( Vector tablesInfoV, int type, JPanel panelP) {
         // Builds a single-column code table from tablesInfoV into panelP. With type 1, the side
         // panel, picking a code writes it to every x-marked score cell of the main table; with
         // type 2, the modal picker from skipCodes, it stores the code in SkipCodeNo and closes
         // setupDial1.
         try
         {
            try
            {
                // codeScroll is shared by both uses; removing a scroll pane that panelP does not
                // hold changes nothing, so the first call and calls for the other panel pass
                // through.
                panelP.remove(codeScroll);
            } catch(Exception scroll)
            {
                System.out.println("Code error: "+scroll);
            }
            //-- USE THE VECTOR OF HEADER LABELS --
            Vector codesHeadersV = new Vector (1, 1);
            String[] headers = { "GEE 21 Score Codes"};
            for(int i=0; i<headers.length; i++)
            {//convert array of header strings to Vector
                codesHeadersV.addElement(headers[i]);
            }
            // A fresh model wrapped in a TableSorter is made for each call.
            trGEE21TableModel codeModel = new trGEE21TableModel (tablesInfoV,
                                                                codesHeadersV);
            tableSorter = new TableSorter(codeModel);
            // The previous field value is kept so a type 2 call can put it back.
            JTable mainCodeTable = codeTable;
            // This final local shadows the field; the listeners below capture it, so each listener
            // set stays bound to the table it was added to.
            final JTable codeTable = new JTable(tableSorter);
            // The field is pointed at the new table first because setColumnSizes2 sizes whatever
            // this.codeTable holds.
            this.codeTable = codeTable;
            codeTable.getTableHeader().setReorderingAllowed(true);
            codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(codeTable);
            codeTable.getColumnModel();
            ListSelectionModel rowSM = codeTable.getSelectionModel();
            codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            codeScroll = new JScrollPane(codeTable,
            JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            codeTable.setPreferredScrollableViewportSize(new Dimension(160,130));
            setColumnSizes2();
            // For the modal picker the field goes back to the side-panel table, so this.codeTable
            // keeps naming the type 1 table while the picker's table is reachable only through its
            // listeners.
            if(type == 2) this.codeTable = mainCodeTable;
            codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            //Take Action when A ROW is selected.--------------------------------------
            if (ALLOW_ROW_SELECTION) { // true by default
                // This frame listens to the model, but its tableChanged is empty.
                model = codeTable.getModel();
                model.addTableModelListener(this);
                rowSM = codeTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener()
                    {
                        public void valueChanged(ListSelectionEvent e)
                        {
                            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                            // Clearing the selection after an update also arrives here as an empty
                            // selection, which is only logged.
                            if (lsm.isSelectionEmpty()) //
                            {
                                 System.out.println("No row selected");
                            } else
                            {
                                int selectedRow = lsm.getMinSelectionIndex();
                                int acolu = codeTable.getSelectedColumn();
                                int arow = codeTable.getSelectedRow();
                                System.out.println(arow+"dre");
                                // Type 1 with a cell in column 0 selected: push the picked code
                                // into the main table.
                                if(acolu == 0 && arow >=0 && type == 1)
                                {
                                    SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                    // Values of four or more characters keep their first two
                                    // characters, trimmed, so a row reading AB text gives AB;
                                    // shorter values are kept whole, so the blank top row gives an
                                    // empty code, which is how a score is cleared as the FAQ text
                                    // says.
                                    if(SkipCodeNo.length() >= 4)
                                    {
                                        SkipCodeNo = SkipCodeNo.substring(0,2).trim();
                                    }
                                    // Every main-table row is checked; each score cell holding x
                                    // gets the code both in the test table and on screen, and
                                    // cells without x are left alone.
                                    for(int i = 0 ; i < myTable.getRowCount(); i++)
                                    {
                                        String sidno = myTable.getValueAt(i,0).toString();
                                        String query = "";
                                        // Column 3 maps to tsgeemla, 4 to tsgeema, 5 to tsgeewc, 6
                                        // to tsgeesc and 7 to tsgeess, the same pairing
                                        // specialList uses when filling rows.
                                        if(myTable.getValueAt(i,3).toString().trim().equals("x"))
                                        {
                                            // The UPDATE is narrowed to this student, the setup
                                            // school year and the district and school ranges, so
                                            // rows of the same student outside the listed ranges
                                            // are not changed.
                                            query = "Update test set tsgeemla = '"+SkipCodeNo+"' ";
                                            query = query + " where tssidno = '"+sidno+"' and tsyear ='";
                                            query = query + schoolYear+"' and (tsdistrict >= '";
                                            query = query + DistFROM+"' and tsdistrict <='";
                                            query = query + DistTO+"' ) and (tsschool >= '";
                                            query = query + scFROM+"' and tsschool <='";
                                            query = query + scTO+"')";
                                            // testDate is assigned only in the setup Ok handler;
                                            // when it is non-empty only the row with that test
                                            // date is updated, otherwise every matching row of the
                                            // year.
                                            if(!testDate.equals(""))
                                            {
                                                query = query + " and tsgeetestdate ='"+testDate+"'";
                                            }
                                            System.out.println("BOMB 1");
                                            // The cell shows the code before the UPDATE runs and
                                            // keeps it even if the UPDATE throws, since that
                                            // exception is only printed.
                                            myTable.setValueAt(SkipCodeNo,i,3);
                                            if(!query.equals(""))
                                            {
                                                try
                                                {
                                                    dlink.executeUpdate(query, false);
                                                    System.out.println(query);
                                                }
                                                catch(Exception rsEx)
                                                {
                                                    System.out.println( "Error 99: in 'getStusRS', rsEx is: " + rsEx );
                                                    System.out.println("queryS is: " + query);
                                                }
                                            }

                                        }
                                        // Same statement for column 4, tsgeema.
                                        if(myTable.getValueAt(i,4).toString().trim().equals("x"))
                                        {
                                            query = "Update test set tsgeema = '"+SkipCodeNo+"' ";
                                            query = query + " where tssidno = '"+sidno+"' and tsyear ='";
                                            query = query + schoolYear+"' and (tsdistrict >= '";
                                            query = query + DistFROM+"' and tsdistrict <='";
                                            query = query + DistTO+"' ) and (tsschool >= '";
                                            query = query + scFROM+"' and tsschool <='";
                                            query = query + scTO+"')";
                                            if(!testDate.equals(""))
                                            {
                                                query = query + " and tsgeetestdate ='"+testDate+"'";
                                            }
                                          myTable.setValueAt(SkipCodeNo,i,4);
                                          if(!query.equals(""))
                                          {
                                              try
                                              {
                                                  dlink.executeUpdate(query, false);
                                                  System.out.println(query);
                                              }
                                              catch(Exception rsEx)
                                              {
                                                  System.out.println( "Error 99: in 'getStusRS', rsEx is: " + rsEx );
                                                  System.out.println("queryS is: " + query);
                                              }
                                          }
                                        }
                                        // Same statement for column 5, tsgeewc.
                                        if(myTable.getValueAt(i,5).toString().trim().equals("x"))
                                        {
                                            query = "Update test set tsgeewc = '"+SkipCodeNo+"' ";
                                            query = query + " where tssidno = '"+sidno+"' and tsyear ='";
                                            query = query + schoolYear+"' and (tsdistrict >= '";
                                            query = query + DistFROM+"' and tsdistrict <='";
                                            query = query + DistTO+"' ) and (tsschool >= '";
                                            query = query + scFROM+"' and tsschool <='";
                                            query = query + scTO+"')";
                                            if(!testDate.equals(""))
                                            {
                                                query = query + " and tsgeetestdate ='"+testDate+"'";
                                            }
                                            System.out.println("BOMB 3");
                                            myTable.setValueAt(SkipCodeNo,i,5);
                                            if(!query.equals(""))
                                            {
                                                try
                                                {
                                                    dlink.executeUpdate(query, false);
                                                    System.out.println(query);
                                                }
                                                catch(Exception rsEx)
                                                {
                                                    System.out.println( "Error 99: in 'getStusRS', rsEx is: " + rsEx );
                                                    System.out.println("queryS is: " + query);
                                                }
                                            }
                                        }
                                        // Column 7 updates tsgeess.
                                        if(myTable.getValueAt(i,7).toString().trim().equals("x"))
                                        {
                                            query = "Update test set tsgeess = '"+SkipCodeNo+"' ";
                                            query = query + " where tssidno = '"+sidno+"' and tsyear ='";
                                            query = query + schoolYear+"' and (tsdistrict >= '";
                                            query = query + DistFROM+"' and tsdistrict <='";
                                            query = query + DistTO+"' ) and (tsschool >= '";
                                            query = query + scFROM+"' and tsschool <='";
                                            query = query + scTO+"')";
                                            if(!testDate.equals(""))
                                            {
                                                query = query + " and tsgeetestdate ='"+testDate+"'";
                                            }
                                            System.out.println("BOMB 4");
                                            myTable.setValueAt(SkipCodeNo,i,7);
                                            if(!query.equals(""))
                                            {
                                                try
                                                {
                                                    dlink.executeUpdate(query, false);
                                                    System.out.println(query);
                                                }
                                                catch(Exception rsEx)
                                                {
                                                    System.out.println( "Error 99: in 'getStusRS', rsEx is: " + rsEx );
                                                    System.out.println("queryS is: " + query);
                                                }
                                            }
                                        }
                                        // Column 6 updates tsgeesc.
                                        if(myTable.getValueAt(i,6).toString().trim().equals("x"))
                                        {
                                            query = "Update test set tsgeesc = '"+SkipCodeNo+"' ";
                                            query = query + " where tssidno = '"+sidno+"' and tsyear ='";
                                            query = query + schoolYear+"' and (tsdistrict >= '";
                                            query = query + DistFROM+"' and tsdistrict <='";
                                            query = query + DistTO+"' ) and (tsschool >= '";
                                            query = query + scFROM+"' and tsschool <='";
                                            query = query + scTO+"')";
                                            if(!testDate.equals(""))
                                            {
                                                query = query + " and tsgeetestdate ='"+testDate+"'";
                                            }
                                            System.out.println("BOMB 5");
                                            myTable.setValueAt(SkipCodeNo,i,6);
                                            if(!query.equals(""))
                                            {
                                                try
                                                {
                                                    dlink.executeUpdate(query, false);
                                                    System.out.println(query);
                                                }
                                                catch(Exception rsEx)
                                                {
                                                    System.out.println( "Error 99: in 'getStusRS', rsEx is: " + rsEx );
                                                    System.out.println("queryS is: " + query);
                                                }
                                            }
                                        }
                                        // Clearing lets the same code be picked again later; since
                                        // marked cells now hold the code instead of x, a repeat
                                        // pick does not rewrite them.
                                        codeTable.clearSelection();
                                    }
                                }
                                else if(acolu == 0 && arow >=0 && type == 2 )
                                {
                                    // Type 2: the first two characters become SkipCodeNo and the
                                    // modal picker closes, which lets skipCodes return so the
                                    // calling field can copy the code.
                                    SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                    SkipCodeNo = SkipCodeNo.substring(0,2);
                                    setupDial1.dispose();
                                    setupDial1.dispose();
                                }
                            }
                        }

                    });
             }
             //Take Action when A COLUMN is selected.--------------------------------------
             if (ALLOW_COLUMN_SELECTION) { // true by default
                if (ALLOW_ROW_SELECTION) {
                    //We allow both row and column selection.
                }
                // The column selection model gets the same handling, so a click that changes only
                // the column selection also triggers the update or pick; when both listeners run,
                // the same code is simply written again.
                ListSelectionModel colSM =
                    codeTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty()) {
                                System.out.println("No row selected");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            int acolu = codeTable.getSelectedColumn();
                            int arow = codeTable.getSelectedRow();
                            System.out.println(arow+"arow");
                            if(acolu == 0 && arow >=0 && type == 1)
                            {
                                 SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                 // Unlike the row listener, the two-character code is not trimmed
                                 // here.
                                 if(SkipCodeNo.length() >= 4)
                                 {
                                     SkipCodeNo = SkipCodeNo.substring(0,2);
                                 }
                                 for(int i = 0 ; i < myTable.getRowCount(); i++)
                                 {
                                     String sidno = myTable.getValueAt(i,0).toString();
                                     String query = "";
                                     if(myTable.getValueAt(i,3).toString().trim().equals("x"))
                                     {
                                         query = "Update test set tsgeemla = '"+SkipCodeNo+"' ";
                                         query = query + " where tssidno = '"+sidno+"' and tsyear ='";
                                         query = query + schoolYear+"' and (tsdistrict >= '";
                                         query = query + DistFROM+"' and tsdistrict <='";
                                         query = query + DistTO+"' ) and (tsschool >= '";
                                         query = query + scFROM+"' and tsschool <='";
                                         query = query + scTO+"')";
                                         if(!testDate.equals(""))
                                         {
                                             query = query + " and tsgeetestdate ='"+testDate+"'";
                                         }
                                         System.out.println("BOMB 6");
                                         myTable.setValueAt(SkipCodeNo,i,3);
                                         if(!query.equals(""))
                                         {
                                             try
                                             {
                                                 dlink.executeUpdate(query, false);
                                                 System.out.println(query);
                                             }
                                             catch(Exception rsEx)
                                             {
                                                 System.out.println( "Error 99: in 'getStusRS', rsEx is: " + rsEx );
                                                 System.out.println("queryS is: " + query);
                                             }
                                         }
                                     }
                                     if(myTable.getValueAt(i,4).toString().trim().equals("x"))
                                     {
                                         query = "Update test set tsgeema = '"+SkipCodeNo+"' ";
                                         query = query + " where tssidno = '"+sidno+"' and tsyear ='";
                                         query = query + schoolYear+"' and (tsdistrict >= '";
                                         query = query + DistFROM+"' and tsdistrict <='";
                                         query = query + DistTO+"' ) and (tsschool >= '";
                                         query = query + scFROM+"' and tsschool <='";
                                         query = query + scTO+"')";
                                         if(!testDate.equals(""))
                                         {
                                             query = query + " and tsgeetestdate ='"+testDate+"'";
                                         }
                                         System.out.println("BOMB 7");
                                         myTable.setValueAt(SkipCodeNo,i,4);
                                         if(!query.equals(""))
                                         {
                                             try
                                             {
                                                 dlink.executeUpdate(query, false);
                                                 System.out.println(query);
                                             }
                                             catch(Exception rsEx)
                                             {
                                                 System.out.println( "Error 99: in 'getStusRS', rsEx is: " + rsEx );
                                                 System.out.println("queryS is: " + query);
                                             }
                                         }
                                     }
                                     if(myTable.getValueAt(i,5).toString().trim().equals("x"))
                                     {
                                         query = "Update test set tsgeewc = '"+SkipCodeNo+"' ";
                                         query = query + " where tssidno = '"+sidno+"' and tsyear ='";
                                         query = query + schoolYear+"' and (tsdistrict >= '";
                                         query = query + DistFROM+"' and tsdistrict <='";
                                         query = query + DistTO+"' ) and (tsschool >= '";
                                         query = query + scFROM+"' and tsschool <='";
                                         query = query + scTO+"')";
                                         if(!testDate.equals(""))
                                         {
                                             query = query + " and tsgeetestdate ='"+testDate+"'";
                                         }
                                         System.out.println("BOMB 8");
                                         myTable.setValueAt(SkipCodeNo,i,5);
                                         if(!query.equals(""))
                                         {
                                             try
                                             {
                                                 dlink.executeUpdate(query, false);
                                                 System.out.println(query);
                                             }
                                             catch(Exception rsEx)
                                             {
                                                 System.out.println( "Error 99: in 'getStusRS', rsEx is: " + rsEx );
                                                 System.out.println("queryS is: " + query);
                                             }
                                         }
                                     }
                                     if(myTable.getValueAt(i,7).toString().trim().equals("x"))
                                     {
                                         query = "Update test set tsgeess = '"+SkipCodeNo+"' ";
                                         query = query + " where tssidno = '"+sidno+"' and tsyear ='";
                                         query = query + schoolYear+"' and (tsdistrict >= '";
                                         query = query + DistFROM+"' and tsdistrict <='";
                                         query = query + DistTO+"' ) and (tsschool >= '";
                                         query = query + scFROM+"' and tsschool <='";
                                         query = query + scTO+"')";
                                         if(!testDate.equals(""))
                                         {
                                             query = query + " and tsgeetestdate ='"+testDate+"'";
                                         }
                                         System.out.println("BOMB 9");
                                         myTable.setValueAt(SkipCodeNo,i,7);
                                         if(!query.equals(""))
                                         {
                                             try
                                             {
                                                 dlink.executeUpdate(query, false);
                                                 System.out.println(query);
                                             }
                                             catch(Exception rsEx)
                                             {
                                                 System.out.println( "Error 99: in 'getStusRS', rsEx is: " + rsEx );
                                                 System.out.println("queryS is: " + query);
                                             }
                                         }
                                     }
                                     // For column 6 the UPDATE runs before the cell is changed;
                                     // the outcome matches the other branches.
                                     if(myTable.getValueAt(i,6).toString().trim().equals("x"))
                                     {
                                         query = "Update test set tsgeesc = '"+SkipCodeNo+"' ";
                                         query = query + " where tssidno = '"+sidno+"' and tsyear ='";
                                         query = query + schoolYear+"' and (tsdistrict >= '";
                                         query = query + DistFROM+"' and tsdistrict <='";
                                         query = query + DistTO+"' ) and (tsschool >= '";
                                         query = query + scFROM+"' and tsschool <='";
                                         query = query + scTO+"')";
                                         if(!testDate.equals(""))
                                         {
                                             query = query + " and tsgeetestdate ='"+testDate+"'";
                                         }
                                         if(!query.equals(""))
                                         {
                                             try
                                             {
                                                 dlink.executeUpdate(query, false);
                                                 System.out.println(query);
                                             }
                                             catch(Exception rsEx)
                                             {
                                                 System.out.println( "Error 99: in 'getStusRS', rsEx is: " + rsEx );
                                                 System.out.println("queryS is: " + query);
                                             }
                                         }
                                         System.out.println("BOMB 9");
                                         myTable.setValueAt(SkipCodeNo,i,6);
                                     }
                                     codeTable.clearSelection();
                                 }
                           }
                           else if(acolu == 0 && arow >=0 && type == 2 )
                           {
                                 // Same pick-and-close as the row listener's type 2 branch.
                                 SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                 SkipCodeNo = SkipCodeNo.substring(0,2);
                                 setupDial1.dispose();
                                 setupDial1.dispose();
                           }
                         }
                     }
                 });
             }
                //Displays the table on the panel.----------------------------
                panelP.add(codeScroll,null);
                // The new scroll pane was added just above; panelP is recoloured and repainted to
                // show it.
                panelP.setBackground(panelbg);
                panelP.repaint();
         }catch( Exception e ) {
             System.out.println("VendorTable Error" + e);
         }
     }

  //-------------------- FILL THE TABLE WITH THE VECTOR OF INFORMATION -----
  void createBlankTable(int i)
  {
   // With i equal to 0, builds two rows of empty strings, one string per header, and hands them to
   // createEditableTable; any other i builds nothing and leaves the table as it is.
   try{
      Vector colsV = new Vector(1,1);
      Vector cols2V = new Vector(1,1);
      Vector blankTableV = new Vector(1,1);
      colsV = new Vector(1,1);
      if(i == 0) //create a table of blank fields
      {
           for(int y = 0; y < myTblHeadersV.size(); y++)
           {
             colsV.addElement("");
             cols2V.addElement("");
           }
      }//create a table of blank fields

      //-- ADD THIS LINE TO THE MAIN VECTOR ------------------------
      blankTableV.addElement(colsV);
      // Two rows are added, so the empty grid shows two lines.
      blankTableV.addElement(cols2V);
      //-----------------------------------------
      //-- NOW CREATE THE MAIN TABLE ------------
      if (i == 0)  //initial clear table
      {
          createEditableTable ( blankTableV );//clear the table
      }
      }catch(Exception clearScnEx)
       {
           System.out.println( "Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx );
      }
  }
  //-------------------------------------------------------------------------
  //==================================================
  //----------- CREATE THE MAIN TABLE-----------------
  //==================================================
  void createEditableTable( Vector tablesInfoV )
  {
   // Rebuilds the main table from tablesInfoV, a vector of rows each holding nine values in header
   // order, and attaches the cell-toggling listeners; it runs for the blank grid and after each
   // setup listing.
   try
   {
      try
      {
        // Removing the old scroll pane first keeps only one table in myTablePanel; a failure here
        // is ignored.
        myTablePanel.remove(myTblScroll);
      }
      catch(Exception scrollRmEx){}
      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();
      // tableSorter now points at the main table's sorter instead of the code table's.
      myTblModel = new trGEE21TableModel (tablesInfoV, myTblHeadersV);
      tableSorter = new TableSorter(myTblModel);
      // The field is replaced; the listeners below read myTable each time they fire, so they
      // always see this table.
      myTable = new JTable(tableSorter);
      myTable.getTableHeader().setReorderingAllowed(true);
      // The later setSelectionMode call replaces this interval mode with single selection, so a
      // click selects one cell.
      myTable.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      myTable.getColumnModel();
      ListSelectionModel rowSM = myTable.getSelectionModel();
      // setColumnSizes sizes whatever myTable holds, so it has to run after the new table is
      // assigned.
      setColumnSizes(0);
      // With scFROM equal to scTO this queries the sponsor name; otherwise the title shows the
      // range.
      String currentName = getSite();
      System.out.println(currentName);
      setTitle("Update GEE 21 Scores            Site: "+currentName+
            "                 Date: "+getLDate()+
            "                               Version:"+version()+"  SWS"
           );
      JLabel nameL = new JLabel("Update GEE 21 Scores ", JLabel.LEADING);
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      nameL.setForeground(Color.red);
      // The name panel is emptied first so repeated rebuilds do not stack titles.
      myProgNamePanel.removeAll();
      myProgNamePanel.add(nameL);
      myTblScroll = new JScrollPane(myTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(520,400));
      myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // Row listener: fires when the selected row changes.
      if (ALLOW_ROW_SELECTION)
      {
          model = myTable.getModel();
          model.addTableModelListener(this);
          rowSM = myTable.getSelectionModel();
          rowSM.addListSelectionListener(new ListSelectionListener()
          {
              public void valueChanged(ListSelectionEvent e)
                     {
                         //Ignore extra messages.
                         if (e.getValueIsAdjusting()) return;
                         // Events arriving while the selection is still adjusting were dropped
                         // just above, so each settled click is handled once here.
                         ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                         if (lsm.isSelectionEmpty())
                         {
                             System.out.println("No rows are selected.");
                         } else
                         {
                             int selectedRow = lsm.getMinSelectionIndex();
                             int colu = myTable.getSelectedColumn();
                             int row = myTable.getSelectedRow();
                             // Only columns after the grade, 3 to 8, toggle; id, name and grade
                             // never change. Column 8 matches none of the score branches below, so
                             // an x there turns back into an empty string.
                             if(colu > 2)
                             {
                                 once = true;
                                 // A cell showing x is restored from the test table; any other
                                 // value becomes x. Example: a math cell showing N becomes x on
                                 // one click, and a second click reads tsgeema back and shows N
                                 // again.
                                 if(myTable.getValueAt(row,colu).equals("x"))
                                 {
                                     String sidn = myTable.getValueAt(row,0).toString().trim();
                                     String score = "";
                                     // The lookup uses the student's id, the setup year and the
                                     // row's own test date from column 8, so a student listed with
                                     // several test dates gets the value of that row.
                                     String query = "Select tsgeemla, tsgeema, tsgeesc, tsgeewc, tsgeess" ;
                                            query = query + " from test ";
                                            query = query + " where tssidno = '"+sidn+"' and tsyear = '"+schoolYear+"'";
                                            query = query + " and tsgeetestdate ='"+myTable.getValueAt(row,8).toString()+"'";
                                     // getStus returns the result set already on its first row, or
                                     // null when nothing matched.
                                     ResultSet tmpRS = getStus(query);
                                     try
                                     {
                                         if(tmpRS !=null)
                                         {
                                            if(colu == 3)
                                            {
                                                score = tmpRS.getString("tsgeemla");
                                            }
                                            else if(colu == 4)
                                            {
                                                score = tmpRS.getString("tsgeema");
                                            }
                                            else if(colu == 5)
                                            {
                                                score = tmpRS.getString("tsgeewc");
                                            }
                                            else if(colu == 6)
                                            {
                                                score = tmpRS.getString("tsgeesc");
                                            }
                                            else if(colu == 7)
                                            {
                                                score = tmpRS.getString("tsgeess");
                                            }
                                         }
                                         // A null column value, or no result at all, shows as an
                                         // empty cell.
                                         if(score == null)
                                         {
                                             score = "";
                                         }
                                         score = score.trim();
                                     }
                                     catch(Exception io)
                                     {
                                         // A failed read is printed and the cell gets whatever
                                         // score held, at most an empty string.
                                         System.out.println("No record");
                                     }
                                     myTable.setValueAt(score,row,colu);
                                 }
                                 else
                                 {
                                     // Marking changes only the screen; the test table changes
                                     // when a code is picked in the side table.
                                     myTable.setValueAt("x",row,colu);
                                 }
                             }
                         }
                     }
           } );
      }
       if (ALLOW_COLUMN_SELECTION) {
                if (ALLOW_ROW_SELECTION) {
                    //We allow both row and column selection.
                }
                // Column listener: handles clicks that move to another column within the same row,
                // with the same toggle.
                ListSelectionModel colSM =
                    myTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener () {
                    public void valueChanged(ListSelectionEvent e) {
                        //Ignore extra messages.
                        if (e.getValueIsAdjusting()) return;

                        ListSelectionModel lsm =
                            (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty())
                        {
                            System.out.println("No columns are selected.");
                        } else
                        {
                            int selectedRow = lsm.getMinSelectionIndex();
                            int colu = myTable.getSelectedColumn();
                            int row = myTable.getSelectedRow();
                            // once set by the row listener means that listener already toggled for
                            // this click, so this listener only clears the flag in the else
                            // branch.
                            if(colu > 2 && !once)
                            {
                                if(myTable.getValueAt(row,colu).equals("x"))
                                {
                                    String sidn = myTable.getValueAt(row,0).toString().trim();
                                    String score = "";
                                    String query = "Select tsgeemla, tsgeema, tsgeesc, tsgeewc, tsgeess" ;
                                            query = query + " from test ";
                                            query = query + " where tssidno = '"+sidn+"' and tsyear = '"+schoolYear+"'";
                                     // This lookup has no test date condition, so with several
                                     // rows for the student the first row returned supplies the
                                     // value.
                                     ResultSet tmpRS = getStus(query);
                                     try
                                     {
                                         if(tmpRS !=null)
                                         {
                                            if(colu == 3)
                                            {
                                                score = tmpRS.getString("tsgeemla");
                                            }
                                            else if(colu == 4)
                                            {
                                                score = tmpRS.getString("tsgeema");
                                            }
                                            else if(colu == 5)
                                            {
                                                score = tmpRS.getString("tsgeewc");
                                            }
                                            else if(colu == 6)
                                            {
                                                score = tmpRS.getString("tsgeesc");
                                            }
                                            else if(colu == 7)
                                            {
                                                score = tmpRS.getString("tsgeess");
                                            }
                                         }
                                         if(score == null)
                                         {
                                             score = "";
                                         }
                                         score = score.trim();
                                     }
                                     catch(Exception io)
                                     {
                                         System.out.println("No record");
                                     }
                                    myTable.setValueAt(score,row,colu);
                                }
                                else
                                {
                                     myTable.setValueAt("x",row,colu);
                                }
                            }
                            else
                            {
                                once = false;
                            }
                        }
                    }
                } );
            }
       // DEBUG is always true in this class; the added mouse handler does nothing.
       if (DEBUG) {
            myTable.addMouseListener(new MouseAdapter() {
                     public void mouseClicked(MouseEvent e) {
                     }
             });
      }
      // Revalidate and repaint show the new scroll pane in place of the removed one.
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();
     }catch(Exception allEx){System.out.println( "in 'createScreensTable354', exception allEx is: " +allEx ) ;}
  }
  //-------------------------------------------------------------------------
  public void setColumnSizes(int i)
  {
  // Sets renderer colour, tooltip and minimum, maximum and preferred width for the nine main-table
  // columns. The outer loop repeats the same nine-column pass once per model column, each pass
  // giving the same result; a model with fewer than nine columns makes getColumn throw, which the
  // catch only prints.
  try
   {
  TableColumn column = null;
    Component        comp = null;
    int              headerWidth = 0;
    int              cellWidth = 0;
    int numCols = myTable.getModel().getColumnCount();
    // The table first fits its columns, then the fixed widths below are applied on top.
    myTable.sizeColumnsToFit(0);
    for (int ii = 0; ii < numCols; ii++) {
         column = myTable.getColumnModel().getColumn(ii);
         if(column == null) return;
       DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[9];
       // Colours by column index: id and name blue, grade green, the five scores yellow, test date
       // green.
       Color [] color = {blueColor,blueColor,greenColor,yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,greenColor};
       String [] toolTip = {"Student ID Number ","Student Name","Grade","English/Language Score","Math Score","<html><em><b>Writing Score <FONT COLOR='black'>(Expired)</FONT></em></b><br>This field is now obsolete.</html>","Social Studies Score","Science Score","Date Test Taken"};
       for(int x = 0; x < 9; x++)
       {
           render[x] = new DefaultTableCellRenderer();
           render[x].setBackground(color[x]);
           render[x].setToolTipText(toolTip[x]);
       }
       // Width limits by column index; e.g. the name column, index 1, prefers 160 within 20 to 220
       // pixels, and a score column 40 within 20 to 40.
       int [] minArray = {10,20,20,20,20,20,20,20,20};
       int [] maxArray = {200,220,30,40,40,40,40,40,70};
       int [] preArray = {60,160,30,40,40,40,40,40,70};
    for(int j = 0; j< 9; j++)
    {
      column = myTable.getColumnModel().getColumn(j);
      column.setCellRenderer(render[j]);
      column.setMinWidth(minArray[j]);
      column.setMaxWidth(maxArray[j]);
      column.setPreferredWidth(preArray[j]);
      column.setWidth(preArray[j]);
    }
    }
    }catch(Exception e) {System.out.println( "in setColumnSizes for myTable, Exception e is: " + e ) ;}
  }
  /**
   * Shows the non-modal FAQ dialog as 21 label rows in a 21-by-1 grid, then calls setup, so
   * opening the instructions always opens the setup dialog as well.
   */
  void instruction() throws IOException {
    try {
        setupDial2 = new JDialog(this, "FAQ Box", false);
        setupDial2.setBackground(panelbg);
        Container tempCon = setupDial2.getContentPane();
        tempCon.setBackground(panelbg);
        setupDial2.setBackground(panelbg);
        JPanel panel9 = new JPanel();
        panel9.setBackground(panelbg);
        panel9.setLayout(new GridLayout(21,1));
        JLabel rules = new JLabel("THIS PROGRAM SAVES TO THE STUDENT SCORES ");
        JLabel rules1 = new JLabel("AS SOON AS THE SCORES ARE PLACE IN THE CELL ");
        JLabel rules2 = new JLabel(" ");
        JLabel rules3 = new JLabel("YOU CAN PERFORM A MASS LOAD BY SELECTING THE ");
        JLabel rules4 = new JLabel("APPROPRIATE STUDENTS' CELL THEN SELECT THE ");
        JLabel rules5 = new JLabel("SCORE ASSOCIATED WITH THEM.");
        JLabel rules6 = new JLabel(" ");
        JLabel rules7 = new JLabel("THE PROGRAM WILL DISPLAY ALL SCORES PREVIOUSLY ");
        JLabel rules8 = new JLabel("INSERTED INTO THE STUDENT RECORD. ");
        JLabel rules9 = new JLabel(" ");
        JLabel rulesa = new JLabel("TO DELETE A SCORE SELECT THE APPROPRIATE STUDENT ");
        JLabel rulesb = new JLabel("CODE AND THEN CLICK THE BLANK LINE AT THE TOP ");
        JLabel rulesc = new JLabel("OF THE GEE 21 SCORE CODES . ");
        JLabel rulesd = new JLabel("");
        JLabel rulese = new JLabel("YOU CAN LIST STUDENTS WITH A SELECTED SCORE, OR YOU");
        JLabel rulesf = new JLabel("CAN LIST ALL STUDENTS BY LEAVING THE SCORE BLANK");
        JLabel rulesg = new JLabel("");
        JLabel rulesh = new JLabel("NOTE:  TEST DATE OPTION.  THIS OPTION WILL ALLOW");
        JLabel rulesi = new JLabel("YOU TO INSERT NEW RECORDS BASED ON DATE TEST WAS");
        JLabel rulesj = new JLabel("TAKEN.  LEAVE THIS FIELD BLANK IF ONLY UPDATING");
        JLabel rulesk = new JLabel("EXISTING RECORDS.");

        rules.setForeground(yellowColor);rules2.setForeground(yellowColor);
            rules1.setForeground(yellowColor);
            rules3.setForeground(yellowColor);rules4.setForeground(yellowColor);
            rules5.setForeground(yellowColor);rules6.setForeground(yellowColor);
            rules7.setForeground(yellowColor);rules8.setForeground(yellowColor);
            rules9.setForeground(yellowColor);rulesa.setForeground(yellowColor);
            rulesb.setForeground(yellowColor);rulesc.setForeground(yellowColor);
            rulesd.setForeground(yellowColor); rulese.setForeground(yellowColor);
            rulesf.setForeground(yellowColor);rulesg.setForeground(yellowColor);
            rulesh.setForeground(yellowColor);rulesi.setForeground(yellowColor);
            rulesj.setForeground(yellowColor);rulesk.setForeground(yellowColor);
        panel9.add(rules);
        panel9.add(rules1);
        panel9.add(rules2);
        panel9.add(rules3);
        panel9.add(rules4);
        panel9.add(rules5);
        panel9.add(rules6);
        panel9.add(rules7);
        panel9.add(rules8);
        panel9.add(rules9);
        panel9.add(rulesa);
        panel9.add(rulesb);
        panel9.add(rulesc);
        panel9.add(rulesd);
        panel9.add(rulese);
        panel9.add(rulesf);
        panel9.add(rulesg);
        panel9.add(rulesh);
        panel9.add(rulesi);
        panel9.add(rulesj);
        panel9.add(rulesk);
        tempCon.add(panel9, "Center");
        tempCon.setBackground(panelbg);
        setupDial2.setBounds(50, 150, 350, 400);
        // A non-modal show returns at once, so setup's dialogs open next to this one; the setup Ok
        // and Cancel handlers dispose it through setupDial2.
        setupDial2.show();
        setup();
    } catch(Exception setupEx)
    {
        // A failure in building either this box or setup is printed and reported through
        // showDialog.
        System.out.println( "in 'ScoreCodeDialog', exception setupEx is:  " + setupEx );
        System.out.println("Unable to show the setup dialog screen");
        myDialog = new showDialog(this.getContentPane(),
                "Unable to show the instructions screen. \n 23Error: " + setupEx ,true);
    }
}



  /**
   * Shows a non-modal red box explaining the two test date options; setup calls it and its Ok and
   * Cancel handlers dispose it through setupDial3.
   */
  void redBox() throws IOException {
    try {
        setupDial3 = new JDialog(this, "TEST DATE OPTION", false);
        setupDial3.setBackground(Color.red);
        Container tempCon = setupDial3.getContentPane();
        tempCon.setBackground(Color.red);
        setupDial3.setBackground(Color.red);
        JPanel panel9 = new JPanel();
        panel9.setBackground(Color.red);
        panel9.setLayout(new GridLayout(5,1));
        JLabel rules1 = new JLabel("  OPTION 1: Leave date blank will display ");
        JLabel rules2 = new JLabel("   existing records and allow corrections.");
        JLabel rules3 = new JLabel("  OPTION 2: Insert the test date and the  ");
        JLabel rules4 = new JLabel("    system will create additional records ");
        JLabel rules5 = new JLabel("    with the new test date.");

        rules1.setForeground(yellowColor);rules2.setForeground(yellowColor);
            rules3.setForeground(yellowColor);rules4.setForeground(yellowColor);
            rules5.setForeground(yellowColor);
        panel9.add(rules1);
        panel9.add(rules2);
        panel9.add(rules3);
        panel9.add(rules4);
        panel9.add(rules5);
        tempCon.add(panel9, "Center");
        setupDial3.setBounds(50, 30, 350, 130);
        setupDial3.show();
    } catch(Exception setupEx)
    {
        System.out.println( "in 'ScoreCodeDialog', exception setupEx is:  " + setupEx );
        System.out.println("Unable to show the setup dialog screen");
        myDialog = new showDialog(this.getContentPane(),
                "Unable to show the instructions screen. \n 23Error: " + setupEx ,true);
    }
}

//------------------------------------------------------------------------//
  //Setup method:----------------------------------------------------
  void setup() throws IOException {
    // Resets the ethnic, section and gender filters so choices from an earlier run do not carry
    // over, then builds the non-modal setup dialog as a 13-row grid, one row per option panel.
    try {
      enthnicCode = "";
      englishFlag = false;
      writingFlag = false;
      ssFlag = false;
      mathFlag = false;
      sciFlag = false;
      allFlag = false;
      maleFlag = false;
      femaleFlag = false;
        setupDial = new JDialog(this, "Setup Box", false);
        setupDial.setBackground(panelbg);
        Container tempCon = setupDial.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new GridLayout(13,1));
        setupDial.setBackground(panelbg);
        // District and Site reload the choice lists from the sponsor table each time setup opens;
        // both finish before the choices below are filled.
        District();
        Site();
        String newdate = getLDate();
        System.out.println(districtVectorV);
        //--------------- RED BOX ----------------------------
        redBox();
        //--- SET PANELS ---------
        JPanel panel1 = new JPanel();
        panel1.setBackground(panelbg);
        panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel panel2 = new JPanel();
        panel2.setBackground(panelbg);
        panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel panel3 = new JPanel();
        panel3.setBackground(panelbg);
        panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel panel4 = new JPanel();
        panel4.setBackground(panelbg);
        panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel panel5 = new JPanel();
        panel5.setBackground(panelbg);
        panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel panel66 = new JPanel();
        panel66.setBackground(panelbg);
        panel66.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel panel9 = new JPanel();
        panel9.setBackground(panelbg);
        panel9.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel panel88 = new JPanel();
        panel88.setBackground(panelbg);
        panel88.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel panel89 = new JPanel();
        panel89.setBackground(panelbg);
        panel89.setLayout(new FlowLayout(FlowLayout.LEFT));
        year = new Choice();
        //get file with school year options
        Vector ye = manualLoader.getVector("schoolyear");
        // Each school-year entry is wrapped in a one-element vector and read back through
        // toString, which gives text in square brackets.
        Vector reasons = new Vector (1,1);
        for(int i = 0; i < ye.size(); i++)
        {
            Vector holding = new Vector(1,1);
            holding.add(ye.elementAt(i).toString());
            reasons.add(holding);
        }
        // Strips the brackets: a single token such as [ABC] splits on [ into ABC] and then on ]
        // into ABC. With two tokens only the text before [ is kept.
        for(int i = 0; i <= reasons.size()-1; i++)
        {
            String d = reasons.elementAt(i).toString();
            StringTokenizer str = new StringTokenizer(d, "[");
            int len = str.countTokens();
            if(len == 1 || len == 2)
            {
                d = str.nextToken();
                StringTokenizer str2 = new StringTokenizer(d, "]");
                if(len == 1)
                {
                    d = str2.nextToken();
                }
            }
            year.add(d);
        }
        // Choice.select with a value not in the list leaves the selection unchanged, so the first
        // year stays selected when this one is absent.
        year.select("0304");
        year.setBackground(yellowColor);
        JLabel yeare = new JLabel("SCHOOL YEAR: ");
        yeare.setForeground(yellowColor);
        yeare.setPreferredSize(new Dimension(110,15));//width by height
        panel88.add(yeare);
        panel88.add(year);
        //------- CREATE CURRENT DATE -----
        java.util.GregorianCalendar today = new java.util.GregorianCalendar();
        // Calendar months count from 0, hence the +1; month and day are padded to two digits.
        String year2 = String.valueOf(today.get(today.YEAR));
        String month = String.valueOf(today.get(today.MONTH)+1);
        if (month.length() < 2)
        {
          month = "0"+month;
        }
        String day = String.valueOf(today.get(GregorianCalendar.DAY_OF_MONTH));
        if (day.length() < 2)
        {
          day = "0"+day;
        }
        String  curdate = year2+"-"+month+"-"+day;
        JLabel dateLabel = new JLabel("TEST DATE");
        dateLabel.setForeground(yellowColor);
        dateText.setBackground(yellowColor);
        dateText.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
              // showDate with ss 2 writes the chosen date into dateText and into dateFROM.
              showDate(dateText, 2);
            }
        }
        );
        panel88.add(dateLabel);
        panel88.add(dateText);
        //----------------- Set up the choice boxes ------
        // Pick the district from / to
        // Pick the school from / to
        // Pick the score codes to include and the codes to exclude
        // Pick the grades to include
        // Pick students by ethnic code and by gender
        Choice distFromC = new Choice();
        distFromC.setBackground(yellowColor);
        Choice distToC = new Choice();
        distToC.setBackground(yellowColor);
        // Only the from lists start with a blank entry; the to lists end with 999 instead.
        distFromC.add(" ");
        int lenght;
        // Both branches reach every element: a list of one gives last index 0, a list of n gives
        // n-1, and an empty list gives -1 so the loop does not run.
        if(districtVectorV.size() == 1)
        {
            lenght =0;
        }
        else
        {
            lenght = districtVectorV.size()-1;
        }
        for(int i = 0; i <= lenght ; i++)
        {
            String d = districtVectorV.elementAt(i).toString();
            StringTokenizer str = new StringTokenizer(d, "[");
            int len = str.countTokens();
            if(len == 1 || len == 2)
            {
                d = str.nextToken();
                StringTokenizer str2 = new StringTokenizer(d, "]");
                if(len == 1)
                {
                    d = str2.nextToken();
                }
            }
            distToC.add(d);
            distFromC.add(d);
        }
        // 999 is appended and selected as the default upper bound of the district range.
        distToC.add("999");
        distToC.select("999");
        System.out.println("BOMB 3a");
        Choice scFromC = new Choice();
        scFromC.setBackground(yellowColor);
        Choice scToC = new Choice();
        scToC.setBackground(yellowColor);
        scFromC.add(" ");
        for(int j= 0; j < siteVectorV.size(); j++)
        {
            String p = siteVectorV.elementAt(j).toString();
            StringTokenizer str3 = new StringTokenizer(p, "[");
            int len = str3.countTokens();
            // Unlike the district loop, only one-token values are stripped; text with something
            // before [ is added unchanged.
            if(len == 1)
            {
               p = str3.nextToken();
               StringTokenizer str4 = new StringTokenizer(p, "]");
               if(len == 1)
               {
                   p = str4.nextToken();
               }
            }
            scToC.add(p);
            scFromC.add(p);
        }
        scToC.add("999");
        scToC.select("999");
        System.out.println("BOMB 3b");
        // When the permission check ran and the user's school number is not 700, all four choices
        // are replaced by the user's own district and school, so both ranges cover only that
        // school.
        if(hasKP && !schoolNumberS.equals("700"))
        {
          distToC.removeAll();
          distFromC.removeAll();
          scToC.removeAll();
          scFromC.removeAll();
          distToC.add(schoolDistrictS);
          distToC.select(schoolDistrictS);
          distFromC.add(schoolDistrictS);
          distFromC.select(schoolDistrictS);
          scToC.add(schoolNumberS);
          scToC.select(schoolNumberS);
          scFromC.add(schoolNumberS);
          scFromC.select(schoolNumberS);
        }
        // Item listeners copy each choice into its field as soon as it changes; the Ok handler
        // reads all four again anyway.
        scFromC.addItemListener(
         new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                scFROM = e.getItem().toString();
            }
        } );

        scToC.addItemListener(
         new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                scTO = e.getItem().toString();
            }
        } );
        distFromC.addItemListener(
         new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                DistFROM = e.getItem().toString();
            }
        } );
        distToC.addItemListener(
         new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                DistTO = e.getItem().toString();
            }
        } );
        JLabel dis = new JLabel("DISTRICT:  ");
        dis.setForeground(yellowColor);
        dis.setPreferredSize(new Dimension(110,15));
        panel3.add(dis);
        panel3.add(distFromC);
        JLabel to = new JLabel("  TO:  ");
        to.setPreferredSize(new Dimension(40,15));
        to.setForeground(yellowColor);
        panel3.add(to);
        panel3.add(distToC);
        JLabel school = new JLabel("SCHOOL:   ");
        school.setForeground(yellowColor);
        school.setPreferredSize(new Dimension(110,15));
        panel4.add(school);
        panel4.add(scFromC);
        JLabel to2 = new JLabel("  TO:  ");
        to2.setForeground(yellowColor);
        to2.setPreferredSize(new Dimension(40,15));
        panel4.add(to2);
        panel4.add(scToC);
        panel4.add(new JLabel("            "));
        JLabel grad = new JLabel("INCLUDE GRADES:");
        grad.setForeground(yellowColor);
        grad.setPreferredSize(new Dimension(110,15));
        panel2.add(grad);
        // Grade choices; the defaults -1 to 12 cover every listed grade.
        String[] trans = {"", "-1", "00", "01","02","03","04","05",
                            "06","07","08","09","10","11","12"};
        JComboBox gradeFrom = new JComboBox();
        gradeFrom.setBackground(yellowColor);
        for(int s = 0; s < trans.length; s++)
        {
          gradeFrom.addItem(trans[s]);
        }
        gradeFrom.setSelectedItem("-1");
        JComboBox gradeTo = new JComboBox();
        for(int s = 0; s < trans.length; s++)
        {
          gradeTo.addItem(trans[s]);
        }
        gradeTo.setSelectedItem("12");
        gradeTo.setBackground(yellowColor);
        panel2.add(gradeFrom);
        JLabel to7 = new JLabel("  TO:  ");
        to7.setPreferredSize(new Dimension(40,15));
        to7.setForeground(yellowColor);
        panel2.add(to7);
        panel2.add(gradeTo);
        JLabel skip = new JLabel("INCLUDE SCORES:");
        skip.setForeground(yellowColor);
        skip.setPreferredSize(new Dimension(110,15));
        panel5.add(skip);
        // Each include field opens the modal picker over the GEE 21 code list on mouse press;
        // skipCodes blocks until the picker closes, then the field takes SkipCodeNo. Closing the
        // picker without a pick leaves the previous SkipCodeNo in the field.
        one1 = new JTextField(5);
        one1.setBackground(yellowColor);
        one1.addMouseListener(new MouseAdapter (){
          public void mousePressed(MouseEvent e) {
            try{
              skipCodes(code);
              one1.setText(SkipCodeNo);
            }catch(Exception ex)
            {
              System.out.println("search box failure");
            }
          }
        });
        two = new JTextField(5);
        two.setBackground(yellowColor);
        two.addMouseListener(new MouseAdapter (){
          public void mousePressed(MouseEvent e) {
            try{
              skipCodes(code);
              two.setText(SkipCodeNo);
            }catch(Exception ex)
            {
              System.out.println("search box failure");
            }
            System.out.println("bomb 44");
          }
        });
        three = new JTextField(5);
        three.setBackground(yellowColor);
        three.addMouseListener(new MouseAdapter (){
          public void mousePressed(MouseEvent e) {
            try{
              skipCodes(code);
              three.setText(SkipCodeNo);
            }catch(Exception ex)
            {
              System.out.println("search box failure");
            }
          }
        });
        four = new JTextField(5);
        four.setBackground(yellowColor);
        four.addMouseListener(new MouseAdapter (){
          public void mousePressed(MouseEvent e) {
            try{
              skipCodes(code);
              four.setText(SkipCodeNo);
            }catch(Exception ex)
            {
              System.out.println("search box failure");
            }
          }
        });
        five = new JTextField(5);
        five.setBackground(yellowColor);
        five.addMouseListener(new MouseAdapter (){
          public void mousePressed(MouseEvent e) {
            try{
              skipCodes(code);
              five.setText(SkipCodeNo);
            }catch(Exception ex)
            {
              System.out.println("search box failure");
            }
          }
        });
        panel5.add(one1);
        panel5.add(two);
        panel5.add(three);
        JLabel blankLabel = new JLabel("");
        blankLabel.setPreferredSize(new Dimension(110,15));
        panel9.add(blankLabel);
        panel9.add(four);
        panel9.add(five);
        JLabel exc = new JLabel("EXCLUDE STUDENT WITH:");
        exc.setForeground(yellowColor);
        exc.setPreferredSize(new Dimension(150,15));
        panel66.add(exc);
        // Exclude fields work the same way but pick from the sped1 list.
        oneT = new JTextField(5);
        oneT.setBackground(yellowColor);
        oneT.addMouseListener(new MouseAdapter (){
          public void mousePressed(MouseEvent e) {
            try{
              skipCodes(spedCode);
              oneT.setText(SkipCodeNo);
            }catch(Exception ex)
            {
              System.out.println("search box failure");
            }
          }
        });
        twoT = new JTextField(5);
        twoT.setBackground(yellowColor);
        twoT.addMouseListener(new MouseAdapter (){
          public void mousePressed(MouseEvent e) {
            try{
              skipCodes(spedCode);
              twoT.setText(SkipCodeNo);
            }catch(Exception ex)
            {
              System.out.println("search box failure");
            }
          }
        });
        threeT = new JTextField(5);
        threeT.setBackground(yellowColor);
        threeT.addMouseListener(new MouseAdapter (){
          public void mousePressed(MouseEvent e) {
            try{
              skipCodes(spedCode);
              threeT.setText(SkipCodeNo);
            }catch(Exception ex)
            {
              System.out.println("search box failure");
            }
          }
        });
        panel66.add(oneT);
        panel66.add(twoT);
        panel66.add(threeT);
        JLabel list = new JLabel("SECTIONS : ");
        list.setForeground(yellowColor);
        list.setPreferredSize(new Dimension(110,15));
        // ALL is checked by default; while it is checked the Ok handler ignores the other section
        // boxes.
        JCheckBox allScores = new JCheckBox("ALL", true);
        JCheckBox oneCB = new JCheckBox("ENGLISH ");
        JCheckBox twoCB = new JCheckBox("WRITING ");
        JCheckBox threeCB = new JCheckBox("MATH ");
        JCheckBox fourCB  = new JCheckBox("SOCIAL STUDIES ");
        JCheckBox fiveCB = new JCheckBox("SCIENCE ");
        allScores.setBackground(panelbg);oneCB.setBackground(panelbg);
        twoCB.setBackground(panelbg);threeCB.setBackground(panelbg);
        fourCB.setBackground(panelbg);fiveCB.setBackground(panelbg);
        JPanel score = new JPanel();
        score.setBackground(panelbg);
        score.setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel score2 = new JPanel();
        score2.setBackground(panelbg);
        score2.setLayout(new FlowLayout(FlowLayout.LEFT));
        score.add(list);
        score.add(allScores);
        score.add(oneCB);
        score.add(threeCB);
        score2.add(fourCB);
        score2.add(twoCB);
        score2.add(fiveCB);
        JLabel show3 = new JLabel("SHOW : ");
        show3.setForeground(yellowColor);
        show3.setPreferredSize(new Dimension(70,15));
        JRadioButton all  = new JRadioButton("   ALL   ", true);
        all.setBackground(panelbg);
        JRadioButton male  = new JRadioButton("   MALE   ");
        male.setBackground(panelbg);
        JRadioButton female  = new JRadioButton("   FEMALE   ");
        female.setBackground(panelbg);
        // The gender radio buttons only set the two flags; ALL clears both.
        ButtonGroup group2 = new ButtonGroup();
        group2.add(all);
        group2.add(male);
        group2.add(female);
        female.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e) {
            maleFlag = false;
            femaleFlag = true;
          }
        });
        male.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e) {
            maleFlag = true;
            femaleFlag = false;
          }
        });
        all.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e) {
            maleFlag = false;
            femaleFlag = false;
          }
        });
        JPanel radio5 = new JPanel();
        radio5.setBackground(panelbg);
        radio5.setLayout(new FlowLayout(FlowLayout.LEFT));
        radio5.add(show3);
        radio5.add(all);
        radio5.add(male);
        radio5.add(female);
        JLabel include2 = new JLabel("LIST BY: ");
        include2.setForeground(yellowColor);
        include2.setPreferredSize(new Dimension(70,15));
        panel89.add(include2);
        JRadioButton grade = new JRadioButton("GRADE");
        grade.setBackground(panelbg);
        JRadioButton alpha = new JRadioButton("ALPHABETICALLY", true);
        alpha.setBackground(panelbg);
        // The order radio buttons keep gradeFlag and alphaFlag opposite.
        ButtonGroup group6 = new ButtonGroup();
        group6.add(grade);
        group6.add(alpha);
        grade.addActionListener(new ActionListener (){
            public void actionPerformed(ActionEvent e)
            {
                gradeFlag = true;
                alphaFlag = false;
            }
        });
        alpha.addActionListener(new ActionListener (){
            public void actionPerformed(ActionEvent e)
            {
                alphaFlag = true;
                gradeFlag = false;
            }
        });
        panel89.add(grade);
        panel89.add(alpha);
        JLabel enthnic = new JLabel("BY ETHNIC:  ");
        enthnic.setForeground(yellowColor);
        enthnic.setPreferredSize(new Dimension(70,15));
        enthn = new JComboBox();
        enthn.setBackground(yellowColor);
        // ComboLoader returns a new box with a blank first entry selected, which means no ethnic
        // filter.
        enthn = ComboLoader("ethnic");
        JPanel ent = new JPanel();
        ent.setBackground(panelbg);
        ent.setLayout(new FlowLayout(FlowLayout.LEFT));
        ent.add(enthnic);
        ent.add(enthn);
        JPanel southPanel = new JPanel();
        southPanel.setBackground(panelbg);
        //---- get last data entered -------------
          try{
            // Restores the last used ranges and year from geeCodeData.doc, read in the same order
            // the Ok handler writes them: district to, district from, school to, school from,
            // year. A missing file is only logged and the defaults stay.
            BufferedReader in = new BufferedReader(new FileReader(
                               "geeCodeData.doc"));
            DistTO = in.readLine();
            distToC.select(DistTO);
            DistFROM =  in.readLine();
            distFromC.select(DistFROM);
            scTO = in.readLine();
            scToC.select(scTO);
            scFROM = in.readLine();
            scFromC.select(scFROM);
            year.select(in.readLine());
            in.close();
          }catch(Exception ie)
          {
            System.out.println("File did not convert date right");
          }
          //---------------- Buttons -----------------------
        PAMSButton okay = new PAMSButton("Ok");
        PAMSButton cancel = new PAMSButton("Cancel");
         okay.addActionListener(new ActionListener()  {
            public void actionPerformed(ActionEvent e)  {
               // String.valueOf turns a null text into the word null, which is mapped back to
               // empty.
               testDate = String.valueOf(dateText.getText());
               if(testDate.equals("null"))
               {
                 testDate = "";
               }
               // Quotes are doubled because testDate is pasted inside SQL string literals; e.g.
               // a'b becomes a''b.
               testDate = escapeQuotes(testDate);
               // Keeps the first two characters of the chosen ethnic entry, so AB text gives AB;
               // the blank entry means no filter.
               enthnicCode = enthn.getSelectedItem().toString().trim();
               if(!enthnicCode.equals(""))
               {
                 enthnicCode = enthnicCode.substring(0,2).trim();
               }
               // The chosen bounds overwrite the fields read by codeList, queryList and the mass
               // update.
               gradeTO = gradeTo.getSelectedItem().toString();
               gradeFROM = gradeFrom.getSelectedItem().toString();
               schoolYear = year.getSelectedItem().toString();
               DistFROM = distFromC.getSelectedItem();
               DistTO = distToC.getSelectedItem();
               scTO = scToC.getSelectedItem();
               scFROM = scFromC.getSelectedItem();
               String Skip1 = one1.getText().trim();
               // ALL sets only allFlag; otherwise each checked section sets its own flag. Setup
               // cleared all flags when it opened, so a flag here is true only if its box is
               // checked now.
               if(allScores.isSelected())
               {
                 allFlag = true;
               }
               else
               {
                 if(oneCB.isSelected())
                 {
                   englishFlag = true;
                 }
                 if(twoCB.isSelected())
                 {
                   writingFlag = true;
                 }
                 if(threeCB.isSelected())
                 {
                   mathFlag = true;
                 }
                 if(fourCB.isSelected())
                 {
                   ssFlag = true;
                 }
                 if(fiveCB.isSelected())
                 {
                   sciFlag = true;
                 }
               }
               // Codes longer than three characters are cut to three, e.g. ABCD to ABC; the picker
               // itself yields two-character codes.
               if(!Skip1.equals("") && Skip1.length() >=3)
               {
                   Skip1 = Skip1.substring(0,3);
                   Skip1.trim();
               }
               String Skip2 = two.getText().trim();
               if(!Skip2.equals("") && Skip2.length() >=3)
               {
                   Skip2 = Skip2.substring(0,3);
                   Skip2.trim();
               }
               String Skip3 = three.getText().trim();
               if(!Skip3.equals("") && Skip3.length() >=3)
               {
                   Skip3 = Skip3.substring(0,3);
                   Skip3.trim();
               }
               String Skip4 = four.getText().trim();
               if(!Skip4.equals("") && Skip4.length() >=3)
               {
                   Skip4 = Skip4.substring(0,3);
                   Skip4.trim();
               }
               String Skip5 = five.getText().trim();
               if(!Skip5.equals("") && Skip5.length() >=3)
               {
                   Skip5 = Skip5.substring(0,3);
                   Skip5.trim();
               }
               String exc1 = oneT.getText().trim();
               if(!exc1.equals("") && exc1.length() >=3)
               {
                   exc1 = exc1.substring(0,3);
                   exc1.trim();
               }
               String exc2 = twoT.getText().trim();
               if(!exc2.equals("") && exc2.length() >=3)
               {
                   exc2 = exc2.substring(0,3);
                   exc2.trim();
               }
               String exc3 = threeT.getText().trim();
               if(!exc3.equals("") && exc3.length() >=3)
               {
                   exc3 = exc3.substring(0,3);
                   exc3.trim();
               }
              //----------- SAVE SETUP DATA ------
                try{ // save last input
                    // Saves ranges and year one per line, in the order the loader above reads
                    // them; a write failure is only logged.
                    DataOutputStream out = new DataOutputStream(new FileOutputStream(
                            "geeCodeData.doc"));
                    out.writeBytes(DistTO+   "\n"
                                    +DistFROM + "\n");
                    out.writeBytes(scTO+   "\n"
                                   +scFROM+ "\n"
                                   +schoolYear+"\n");
                    out.close();
                }catch(Exception ie)
                {
                    System.out.println("special code file not created");
                }
                // The inserts and the listing run here on the event thread before the three
                // dialogs close.
                codeList(Skip1, Skip2, Skip3, Skip4, Skip5, exc1, exc2, exc3);
                // The FAQ and test date boxes close together with the setup dialog.
                setupDial2.dispose();
                setupDial3.dispose();
                setupDial.dispose();
            }
          });
        // Cancel closes all three dialogs and leaves the main table as it is, blank when setup was
        // opened from the Setup button.
        cancel.addActionListener(new ActionListener()  {
         public void actionPerformed(ActionEvent e)  {
            setupDial2.dispose();
            setupDial3.dispose();
            setupDial.dispose();
         }
        });
        southPanel.add(okay);
        southPanel.add(cancel);
        // Rows are added in grid order: year and test date, districts, schools, grades, two rows
        // of include codes, two rows of sections, exclude codes, gender, order, ethnic, buttons.
        tempCon.add(panel88);
        tempCon.add(panel3);
        tempCon.add(panel4);
        tempCon.add(panel2);
        tempCon.add(panel5);
        tempCon.add(panel9);
        tempCon.add(score);
        tempCon.add(score2);
        tempCon.add(panel66);
        tempCon.add(radio5);
        tempCon.add(panel89);
        tempCon.add(ent);
        tempCon.add(southPanel);
        tempCon.setBackground(panelbg);
        setupDial.setBounds(420, 100, 360, 450);
        // Non-modal, so setup returns while the dialog stays open; the listing happens later from
        // the Ok handler.
        setupDial.show();
      }catch(Exception setupEx) {
            System.out.println( "in 'ScoreCodeDialog', exception setupEx is:  " + setupEx );
           System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(this.getContentPane(), "Unable to show the specialcode screen. \n 23Error: " + setupEx, true);
           }
    }
    //get the school name
    public String getSite()
  {
      // Builds the site label for the title and print header: with a single school, scFROM equal
      // to scTO, it looks up spname in sponsor within the district range; otherwise it returns the
      // range, e.g. 010 and 020 give 010 - 020.
      ResultSet tmpRS = null;
      String siteName, query;
      if(scFROM.equals(scTO))
      {
          query = "Select spname from sponsor where spschool = '"+scFROM+"' and (spdistrict >= '";
          query = query + DistFROM+"' and spdistrict <='";
          query = query + DistTO+"' )";
          try
          {
              tmpRS = dlink.executeQuery(query, false);
          }catch(Exception io)
          {
              System.out.println(query);
              System.out.println("Error at : "+io);
          }
          try{
              // If the query threw, tmpRS is still null and the exception from first() falls to
              // the catch, which also yields the school number; no matching row gives the same.
              if(tmpRS.first())
              {
                   siteName = tmpRS.getString("spname");
                   siteName.trim();
              }else
              {
                  siteName = scFROM;
              }
          }catch(Exception ei)
          {
              System.out.println("site name");
              siteName = scFROM;
          }
      }
      else
      {
          siteName = scFROM +" - "+scTO;
      }
      return siteName;
  }
  //-----------------------------------
  //* list District *
  //-----------------------------------
  public void District()
  {
       //----------------------------------------------------------------
        String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";
       //----------------------------------------------------------------
       ResultSet tmpRS = getStus(queryS);
       // getStus gives null when there are no districts, and createDistrictList turns that into an
       // empty list.
       districtVectorV = createDistrictList(tmpRS);
  }
    /**
     * Loads distinct non-null school numbers from sponsor into siteVectorV, the same way District
     * loads districts.
     */
    public void Site()
  {
       //----------------------------------------------------------------
       String queryS = "select distinct spschool from sponsor where spschool is not null";
       //----------------------------------------------------------------
       ResultSet tmpRS = getStus(queryS);
       siteVectorV = createSiteList(tmpRS);
  }
    /**
     * Turns the result set into a vector of one-element vectors holding trimmed district numbers;
     * a null set gives an empty vector and a null value becomes an empty string. It rewinds with
     * first(), so the result set has to be scrollable.
     */
    Vector createDistrictList( ResultSet stusRS)
  {
    Vector returnV = new Vector(1,1);
    try
    {
       if(stusRS ==null)return returnV;
       try
       {
          stusRS.first();
        }catch(Exception convertFirstEx)
        {
          System.out.println( "Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx );
          return returnV;
        }
        if(stusRS.first())
           {
               do
               {
                  Vector colsV = new Vector(1,1);
                  String dist = stusRS.getString("spdistrict") ;
                  if (dist == null)dist = "";
                  dist = dist.trim();
                  //--fill Vector with information to put into a row of a table-----
                  colsV = new Vector(1,1);
                  colsV.addElement(dist);
                  //--"Add" to insert at end, a vector that is one row--------------
                  returnV.addElement(colsV);
              }while (stusRS.next());
              return returnV;
           } else {return returnV;}
        }catch(Exception convertRSEx)
        {
            System.out.println( "Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx );
            myDialog = new showDialog(this.getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
            return returnV;
        }
  }
  /**
   * Same pattern as setColumnSizes for the single code column: green background, one tooltip, 160
   * pixels preferred within 20 to 260. It sizes the table held in the codeTable field, so callers
   * set that field first.
   */
  public void setColumnSizes2()
  {
  try
   {
  TableColumn column = null;
    Component        comp = null;
    int              headerWidth = 0;
    int              cellWidth = 0;
    int numCols = codeTable.getModel().getColumnCount();
    codeTable.sizeColumnsToFit(0);
    for (int ii = 0; ii < numCols; ii++) {
         column = codeTable.getColumnModel().getColumn(ii);
         if(column == null) return;
       DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
       Color [] color = {greenColor};
       String [] toolTip = {"GEE 21 Score Code"};
       for(int x = 0; x < 1; x++)
       {
           render[x] = new DefaultTableCellRenderer();
           render[x].setBackground(color[x]);
           render[x].setToolTipText(toolTip[x]);
       }
       int [] minArray = {20};
       int [] maxArray = {260};
       int [] preArray = {160};
    for(int j = 0; j< 1; j++)
    {
      column = codeTable.getColumnModel().getColumn(j);
      column.setCellRenderer(render[j]);
      column.setMinWidth(minArray[j]);
      column.setMaxWidth(maxArray[j]);
      column.setPreferredWidth(preArray[j]);
      column.setWidth(preArray[j]);
    }
    }
    }catch(Exception e) {System.out.println( "in setColumnSizes for skipcode, Exception e is: " + e ) ;}
  }
  //-------------------------------------
  //* Create Vector from result set *
  //-------------------------------------
  Vector createSiteList( ResultSet stusRS)
    {
      // Same conversion as createDistrictList, for school numbers from spschool.
      Vector returnV = new Vector(1,1);
      try
      {
         if(stusRS ==null)return returnV;
         try
         {
            stusRS.first();
          }catch(Exception convertFirstEx)
          {
            System.out.println( "Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx );
            return returnV;
          }
          if(stusRS.first())
             {
                 do
                 {
                    Vector colsV = new Vector(1,1);
                    String site = stusRS.getString("spschool") ;
                    if (site == null)site = "";
                    site = site.trim();
                    //--fill Vector with information to put into a row of a table-----
                    colsV = new Vector(1,1);
                    colsV.addElement(site);
                    //--"Add" to insert at end, a vector that is one row--------------
                    returnV.addElement(colsV);
                }while (stusRS.next());
                return returnV;
             } else {return returnV;}
          }catch(Exception convertRSEx)
          {
              System.out.println( "Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx );
              myDialog = new showDialog(this.getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true);
              return returnV;
          }
    }
  //=====================================================
  //-----------------SET THE BUTTONS -------------------
  //=====================================================
public void setButtons() {
    // Creates the five buttons; this frame is also added as their mouse listener, whose methods
    // are empty, so only the action listeners do anything.
    printB = new PAMSButton("           Print             ", "Print table");
    setupB = new PAMSButton("            Setup            ", "Change setup options");
    quitB = new PAMSButton("            Quit            ", "Quit this program" );
	helpB = new PAMSButton("            Help            ", "Get help for this program");
    termsB = new PAMSButton("            Terms            ", "Display terms of use");
    myButtonPanel.add(printB);
    myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
	myButtonPanel.add(helpB);
    myButtonPanel.add(termsB);
    printB.addMouseListener(this);
    printB.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e)  {
          try{
            // Prints the current main table with the header vector and the site label; any failure
            // is swallowed.
            new trPrintGEE(myTable, myTblHeadersV, getSite(),"GEE 21 Score List", "trGEE21Load SWS");
          }catch(Exception eio)
          {}
        }
      }
    );
    setupB.addMouseListener(this);
    setupB.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e)  {
          // Setup first clears the main table to the blank grid, then opens the setup dialog, so
          // Cancel leaves it blank.
          createBlankTable(0);
          try{
            setup();
          }catch(Exception ioe)
          {
            System.out.println("CreateBlankTable Error: "+ioe);
          }
        }
    });
    quitB.addMouseListener(this);
    quitB.addActionListener(
      new ActionListener() {
         public void actionPerformed(ActionEvent e)  {
            // Quit hides and disposes only this frame.
            thisFrame.setVisible(false);
            thisFrame.dispose();
         }});
	helpB.addMouseListener(this);
    helpB.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e)  {
            try
            {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));//set new cursor to 'wait'
                new ApplicationHelpScreen("stSpicalCodeList");
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }catch( Exception helpEx )
            {
                myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
                System.out.println( "Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx );
                System.out.println("Unable to show the help program");
            }
        }
      }
    );
    termsB.addMouseListener(this);
    termsB.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e)  {
            try
            {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));//set new cursor to 'wait'
                new miscDoTerms();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            } catch( Exception termsEx )
            {
                myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx.toString(), true);
                System.out.println( "Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx );
                System.out.println("Unable to run program 'miscDoTerms'");
            }
        }
    });
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // The bar spans the screen width at 50 pixels high.
    myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
  }
  void codeList(String sp1, String sp2, String sp3, String sp4, String sp5,
                String ex1, String ex2, String ex3)
  {
      // create missing test records, then list the matching students
      String query = "Select distinct stsidno, stschool, stdistrict from stu0001, test where styear = '"+schoolYear+"'";
                    // With a test date, only test rows of that date count as existing.
                    if(!testDate.equals(""))
                    {
                      query = query + " and tsgeetestdate ='"+testDate+"'";
                    }
                    query = query + " and (stdistrict >= '";
                    query = query + DistFROM+"' and stdistrict <='";
                    query = query + DistTO+"' ) and (stschool >= '";
                    query = query + scFROM+"' and stschool <='";
                    query = query + scTO+"') and";
      // Grade clause. With from -1 and to not -1 the SQL reads grade = -1 OR grade >= 00 AND grade
      // <= to; AND binds tighter, so -1 to 12 keeps grade -1 plus 00 through 12. Otherwise it is a
      // plain range.
      if(gradeFROM.equals("-1") &&!gradeTO.equals("-1"))
      {
        query = query + " (to_number(stgrade,'00') = '"+gradeFROM+"'";
        query = query + " or to_number(stgrade,'00') >='00'";
        query = query + " and to_number(stgrade,'00') <='"+gradeTO+"')";
      }
      else
      {
          query = query + " (to_number(stgrade,'00') >='"+gradeFROM+"'";
          query = query + " and to_number(stgrade,'00') <= '"+gradeTO+"') ";
      }
                    // Joins test to stu0001 on year, district, school and student id, counting
                    // only rows with null tsacttestdate.
                    query = query + " and tsyear = styear and tsdistrict = stdistrict and tsschool = stschool ";
                    query = query + " and stsidno = tssidno ";
                    query = query + " and tsacttestdate is null";
      if(maleFlag)
      {
          query = query + " and stgender = 'M' ";
      }
      else if(femaleFlag)
      {
          query = query + " and stgender = 'F' ";
      }
      if(!enthnicCode.equals(""))
      {
          query = query + " and stethnic = '"+enthnicCode+"' ";
      }
      // Second query: students in range who are not flagged stold Y and have no test row at all
      // for the year within the school range; their rows also go through updateList so each gets
      // one inserted.
      String newQuery = "Select distinct stsidno, stschool, stdistrict from stu0001 where";
            newQuery = newQuery + " styear ='" + schoolYear + "' and (stdistrict >='" + DistFROM + "' and";
            newQuery = newQuery + " stdistrict <='" + DistTO + "') and (stschool >='"+scFROM+"' and stschool <='" + scTO + "')";
            newQuery = newQuery + " and (to_number(stgrade,'00') >='"+gradeFROM+"' and to_number(stgrade,'00') <='"+"";
            newQuery = newQuery + gradeTO + "') and stold !='Y' and stsidno not in (select distinct tssidno from";
            newQuery = newQuery + " test where tsyear ='"+schoolYear+"' and to_number(tsschool,'000') >='"+scFROM+"'";
            newQuery = newQuery + " and to_number(tsschool,'000') <='"+scTO+"')";
      System.out.println("THIS THE QUERY tesws: "+query);
      ResultSet noRs;
      ResultSet tmpRS = getStus(query);
      noRs = getStusNoMatch(newQuery);
      // When the first query returns nothing, getStus gives null and updateList falls back to
      // insert_for_null_rs, which inserts a row for every student matching the filters.
      updateList(tmpRS);
      // The second set is passed only when it has rows, so the fallback insert runs at most once
      // per call.
      if(noRs != null)
      {
          updateList(noRs);
      }
      // The listing query runs only after the inserts, so newly created rows show up in the table.
      queryList(sp1, sp2, sp3, sp4, sp5, ex1, ex2, ex3);
  }
  /**
   * Builds and runs the listing query: student and test rows for the setup year and ranges with
   * null tsacttestdate and null stlcode or stldate, then the grade, gender and ethnic filters,
   * then an optional group of include-code conditions, and finally the ordering. The rows go
   * through specialList into createEditableTable.
   */
  void queryList(String sp1, String sp2, String sp3, String sp4, String sp5,
                String ex1, String ex2, String ex3)
  {
                    // Include codes are pasted into SQL literals, so their quotes are doubled
                    // first.
                    sp1 = escapeQuotes(sp1);
                    sp2 = escapeQuotes(sp2);
                    sp3 = escapeQuotes(sp3);
                    sp4 = escapeQuotes(sp4);
                    sp5 = escapeQuotes(sp5);
                    String query = "Select  distinct tssidno, stlname, stfname, stmidname ";
                     query = query + ", tsgeemla, tsgeema, tsgeesc, tsgeess, tsgeewc, tsgeetestdate ";
                     query = query +", stgrade from stu0001, test where tsyear ='" + schoolYear + "' and ";
                     query = query + "(tsdistrict >= '" + DistFROM + "' and tsdistrict <='" + DistTO + "' ) and ";
                     query = query + "(tsschool >= '" + scFROM + "' and tsschool <='" + scTO + "')";
                     query = query + " and stsidno = tssidno and styear = tsyear ";
                     query = query + " and tsacttestdate is null ";
                    if(!testDate.equals(""))
                    {
                      query = query + " and tsgeetestdate ='"+testDate+"'";
                    }
                    // The parenthesis opened by the grade clause below stays open: the gender and
                    // ethnic conditions go inside it, and it is closed either by the ) and ( that
                    // starts the code group or by the ) placed before order by.
                    query = query + " and (stlcode is null or stldate is null) and";
                  // Same -1 grade handling as in codeList.
                  if(gradeFROM.equals("-1") &&!gradeTO.equals("-1"))
                  {
                    query = query +" (to_number(stgrade,'00') = '"+gradeFROM+"'";
                    query = query + " or to_number(stgrade,'00') >='00'";
                    query = query + " and to_number(stgrade,'00') <='"+gradeTO+"'";
                  }
                  else
                  {
                      query = query +" (to_number(stgrade,'00') >='"+gradeFROM+"'";
                      query = query + " and to_number(stgrade,'00') <= '"+gradeTO+"' ";
                  }
                    if(maleFlag)
                    {
                        query = query + " and stgender = 'M' ";
                    }
                    else if(femaleFlag)
                    {
                       query = query + " and stgender = 'F' ";
                    }
                    if(!enthnicCode.equals(""))
                    {
                        query = query + " and stethnic = '"+enthnicCode+"' ";
                    }
                    // Codes apply only when the first include field is filled; the second to fifth
                    // are checked only inside the block of the one before, so a code in field two
                    // with field one empty is ignored.
                    if(!sp1.equals(""))
                    {
                        // With ALL, the first code opens the group and is compared with all five
                        // score columns.
                        if(allFlag)
                        {
                            query = query + ") and (tsgeemla = '"+sp1+"'";
                            query = query + " or tsgeema = '"+sp1+"'";
                            query = query + " or tsgeewc = '"+sp1+"'";
                            query = query + " or tsgeess ='"+sp1+"'";
                            query = query + " or tsgeesc ='"+sp1+"' ";
                        }
                        // For sections, the first checked one in the order English, math, writing,
                        // social studies, science opens the group with ) and (, and each later one
                        // adds or. Example: math and science with code AB give ) and (tsgeema =
                        // 'AB' or tsgeesc = 'AB', so a row matches when either equals AB.
                        if(englishFlag)
                        {
                            query = query + ") and (tsgeemla = '"+sp1+"' ";
                        }
                        if(mathFlag && !englishFlag)
                        {
                            query = query + ") and (tsgeema = '"+sp1+"' ";
                        }
                        if(mathFlag && englishFlag)
                        {
                            query = query + " or tsgeema = '"+sp1+"' ";
                        }
                        if(writingFlag && !englishFlag && !mathFlag)
                        {
                            query = query + ") and (tsgeewc = '"+sp1+"' ";
                        }
                        if(writingFlag && (englishFlag || mathFlag))
                        {
                            query = query + " or tsgeewc = '"+sp1+"' ";
                        }
                        if(ssFlag && !writingFlag && !englishFlag && !mathFlag)
                        {
                            query = query + " ) and (tsgeess = '"+sp1+"' ";
                        }
                        if(ssFlag && (writingFlag || englishFlag || mathFlag))
                        {
                            query = query + " or tsgeess = '"+sp1+"' ";
                        }
                        if(sciFlag && !ssFlag && !writingFlag && !englishFlag && !mathFlag)
                        {
                            query = query + ") and (tsgeesc = '"+sp1+"' ";
                        }
                        if(sciFlag && (ssFlag || writingFlag || englishFlag || mathFlag))
                        {
                            query = query + " or tsgeesc = '"+sp1+"' ";
                        }
                        // Each further code adds or conditions for the same columns inside the
                        // group already opened by the first code.
                        if(!sp2.equals(""))
                        {
                            if(allFlag)
                            {
                                query = query + " or tsgeemla = '"+sp2+"'";
                                query = query + " or tsgeema = '"+sp2+"'";
                                query = query + " or tsgeewc = '"+sp2+"'";
                                query = query + " or tsgeess ='"+sp2+"'";
                                query = query + " or tsgeesc ='"+sp2+"' ";
                            }
                            if(englishFlag)
                            {
                                query = query + " or tsgeemla = '"+sp2+"' ";
                            }
                            if(mathFlag && !englishFlag)
                            {
                                query = query + " or tsgeema = '"+sp2+"' ";
                            }
                            if(mathFlag && englishFlag)
                            {
                                query = query + " or tsgeema = '"+sp2+"' ";
                            }
                            if(writingFlag && !englishFlag && !mathFlag)
                            {
                                query = query + " or tsgeewc = '"+sp2+"' ";
                            }
                            if(writingFlag && (englishFlag || mathFlag))
                            {
                                query = query + " or tsgeewc = '"+sp2+"' ";
                            }
                            if(ssFlag && !writingFlag && !englishFlag && !mathFlag)
                            {
                                query = query + " or tsgeess = '"+sp2+"' ";
                            }
                            if(ssFlag && (writingFlag || englishFlag || mathFlag))
                            {
                                query = query + " or tsgeess = '"+sp2+"' ";
                            }
                            if(sciFlag && !ssFlag && !writingFlag && !englishFlag && !mathFlag)
                            {
                                query = query + "or tsgeesc = '"+sp2+"' ";
                            }
                            if(sciFlag && (ssFlag || writingFlag || englishFlag || mathFlag))
                            {
                                query = query + " or tsgeesc = '"+sp2+"' ";
                            }
                            if(!sp3.equals(""))
                            {
                                if(allFlag)
                                {
                                    query = query + "or tsgeemla = '"+sp3+"'";
                                    query = query + " or tsgeema = '"+sp3+"'";
                                    query = query + " or tsgeewc = '"+sp3+"'";
                                    query = query + " or tsgeess ='"+sp3+"'";
                                    query = query + " or tsgeesc ='"+sp3+"' ";
                                }
                                if(englishFlag)
                                {
                                    query = query + "or tsgeemla = '"+sp3+"' ";
                                }
                                if(mathFlag && !englishFlag)
                                {
                                    query = query + "or tsgeema = '"+sp3+"' ";
                                }
                                if(mathFlag && englishFlag)
                                {
                                    query = query + " or tsgeema = '"+sp3+"' ";
                                }
                                if(writingFlag && !englishFlag && !mathFlag)
                                {
                                    query = query + " or tsgeewc = '"+sp3+"' ";
                                }
                                if(writingFlag && (englishFlag || mathFlag))
                                {
                                    query = query + " or tsgeewc = '"+sp3+"' ";
                                }
                                if(ssFlag && !writingFlag && !englishFlag && !mathFlag)
                                {
                                    query = query + " or tsgeess = '"+sp3+"' ";
                                }
                                if(ssFlag && (writingFlag || englishFlag || mathFlag))
                                {
                                    query = query + " or tsgeess = '"+sp3+"' ";
                                }
                                if(sciFlag && !ssFlag && !writingFlag && !englishFlag && !mathFlag)
                                {
                                    query = query + "or tsgeesc = '"+sp3+"' ";
                                }
                                if(sciFlag && (ssFlag || writingFlag || englishFlag || mathFlag))
                                {
                                    query = query + " or tsgeesc = '"+sp3+"' ";
                                }
                                if(!sp4.equals(""))
                                {
                                    if(allFlag)
                                    {
                                        query = query + "or tsgeemla = '"+sp4+"'";
                                        query = query + " or tsgeema = '"+sp4+"'";
                                        query = query + " or tsgeewc = '"+sp4+"'";
                                        query = query + " or tsgeess ='"+sp4+"'";
                                        query = query + " or tsgeesc ='"+sp4+"' ";
                                    }
                                    if(englishFlag)
                                    {
                                        query = query + "or tsgeemla = '"+sp4+"' ";
                                    }
                                    if(mathFlag && !englishFlag)
                                    {
                                        query = query + "or tsgeema = '"+sp4+"' ";
                                    }
                                    if(mathFlag && englishFlag)
                                    {
                                        query = query + " or tsgeema = '"+sp4+"' ";
                                    }
                                    if(writingFlag && !englishFlag && !mathFlag)
                                    {
                                        query = query + "or tsgeewc = '"+sp4+"' ";
                                    }
                                    if(writingFlag && (englishFlag || mathFlag))
                                    {
                                        query = query + " or tsgeewc = '"+sp4+"' ";
                                    }
                                    if(ssFlag && !writingFlag && !englishFlag && !mathFlag)
                                    {
                                        query = query + " or tsgeess = '"+sp4+"' ";
                                    }
                                    if(ssFlag && (writingFlag || englishFlag || mathFlag))
                                    {
                                        query = query + " or tsgeess = '"+sp4+"' ";
                                    }
                                    if(sciFlag && !ssFlag && !writingFlag && !englishFlag && !mathFlag)
                                    {
                                        query = query + "or tsgeesc = '"+sp4+"' ";
                                    }
                                    if(sciFlag && (ssFlag || writingFlag || englishFlag || mathFlag))
                                    {
                                        query = query + " or tsgeesc = '"+sp4+"' ";
                                    }
                                    if(!sp5.equals(""))
                                   {
                                       if(allFlag)
                                       {
                                           query = query + "or tsgeemla = '"+sp5+"'";
                                           query = query + " or tsgeema = '"+sp5+"'";
                                           query = query + " or tsgeewc = '"+sp5+"'";
                                           query = query + " or tsgeess ='"+sp5+"'";
                                           query = query + " or tsgeesc ='"+sp5+"' ";
                                       }
                                       if(englishFlag)
                                       {
                                           query = query + " or tsgeemla = '"+sp5+"' ";
                                       }
                                       if(mathFlag && !englishFlag)
                                       {
                                           query = query + " or tsgeema = '"+sp5+"' ";
                                       }
                                       if(mathFlag && englishFlag)
                                       {
                                           query = query + " or tsgeema = '"+sp5+"' ";
                                       }
                                       if(writingFlag && !englishFlag && !mathFlag)
                                       {
                                           query = query + "or tsgeewc = '"+sp5+"' ";
                                       }
                                       if(writingFlag && (englishFlag || mathFlag))
                                       {
                                           query = query + " or tsgeewc = '"+sp5+"' ";
                                       }
                                       if(ssFlag && !writingFlag && !englishFlag && !mathFlag)
                                       {
                                           query = query + " or tsgeess = '"+sp5+"' ";
                                       }
                                       if(ssFlag && (writingFlag || englishFlag || mathFlag))
                                       {
                                           query = query + " or tsgeess = '"+sp5+"' ";
                                       }
                                       if(sciFlag && !ssFlag && !writingFlag && !englishFlag && !mathFlag)
                                       {
                                           query = query + " or tsgeesc = '"+sp5+"' ";
                                       }
                                       if(sciFlag && (ssFlag || writingFlag || englishFlag || mathFlag))
                                       {
                                           query = query + " or tsgeesc = '"+sp5+"' ";
                                       }
                                   }
                                }
                            }
                        }
                    }
                    // The closing parenthesis here ends either the code group or the grade clause;
                    // ordering is by grade then name, or by name alone.
                    if(gradeFlag)
                    {
                        query = query + ") order by  stgrade, stlname, stfname, stmidname";
                    }
                    else if(alphaFlag)
                    {
                        query = query + ") order by stlname, stfname, stmidname";
                    }
      // Runs the listing, converts the rows and rebuilds the main table; with no rows getStus
      // returns null and the table is rebuilt with no rows.
      ResultSet tmpRS = getStus(query);
      Vector list = specialList(tmpRS);
      createEditableTable(list);
  }
  //-------------------------------------
  //* Create Vector from result set *
  //-------------------------------------
  Vector specialList( ResultSet stusRS)
    {
      // Converts the listing result set into nine-value rows in header order: id, last name with
      // first name and initial, grade, the tsgeemla, tsgeema, tsgeewc, tsgeesc and tsgeess scores,
      // and the test date. A progress dialog counts through the rows and closes at the end.
      Vector returnV = new Vector(1,1);
      try
      {
         if(stusRS ==null)return returnV;
         try
         {
            stusRS.first();
          }catch(Exception convertFirstEx)
          {
            System.out.println( "Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx );
            return returnV;
          }
          if(stusRS.first())
             {
                 //------------- Show processing Message -------------
                 showProcessingMsg();
                 // last() then getRow() gives the row count for the progress bar, e.g. 250 rows
                 // set a maximum of 250; first() rewinds before the loop, so the result set must
                 // be scrollable.
                 stusRS.last();
                 int rows = stusRS.getRow();
                 pbar.setMaximum(rows);
                 int procCounter = 1;
                 stusRS.first();
                 do
                 {
                    //----------- show progress bar  -----------------
                    processLabel.setText(" Processing record "+procCounter + " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter);
                    // Painting processPanel directly updates the bar while this loop keeps the
                    // event thread busy; a plain repaint request would wait until the loop ends.
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;
                    //---------- end show progress bar ---------------
                    Vector colsV = new Vector(1,1);
                    String last1 = stusRS.getString("stlname") ;
                    if (last1 == null|| last1 =="")last1 = "";
                    last1 = last1.trim();
                    String first1 = stusRS.getString("stfname") ;
                    if (first1 == null|| first1 =="")first1 = "";
                    first1 = first1.trim();
                    String mid = stusRS.getString("stmidname") ;
                    if (mid == null|| mid =="")mid = "";
                    mid = mid.trim();
                    // Middle names longer than one character become an initial with a period, e.g.
                    // Anne gives A.
                    if(mid.length() > 1)
                    {
                        mid = mid.substring(0,1)+".";
                    }

                    String sidno = stusRS.getString("tssidno") ;
                    if (sidno == null|| sidno =="")sidno = "";
                    sidno = sidno.trim();
                    String grade = stusRS.getString("stgrade") ;
                    if (grade == null|| grade =="")grade = "";
                    grade = grade.trim();
                    String eng = stusRS.getString("tsgeemla") ;
                    if (eng == null|| eng =="")eng = "";
                    eng = eng.trim();
                    String math = stusRS.getString("tsgeema") ;
                    if (math == null|| math =="")math = "";
                    math = math.trim();
                    String wc = stusRS.getString("tsgeewc") ;
                    if (wc == null|| wc =="")wc = "";
                    wc = wc.trim();
                    String social = stusRS.getString("tsgeess") ;
                    if (social == null|| social =="")social = "";
                    social = social.trim();
                    String sci = stusRS.getString("tsgeesc") ;
                    if (sci == null|| sci =="")sci = "";
                    sci = sci.trim();
                    String date = stusRS.getString("tsgeetestdate") ;
                    if (date == null|| date =="")date = "";
                    date = date.trim();
                    //--fill Vector with information to put into a row of a table-----
                    colsV = new Vector(1,1);
                    // Column order must match the headers, since the click handlers and the mass
                    // update read columns by index.
                    colsV.addElement(sidno);
                    colsV.addElement(last1+" "+first1+" "+mid);
                    colsV.addElement(grade);
                    colsV.addElement(eng);
                    colsV.addElement(math);
                    colsV.addElement(wc);
                    colsV.addElement(sci);
                    colsV.addElement(social);
                    colsV.addElement(date);
                    //--"Add" to insert at end, a vector that is one row--------------
                    returnV.addElement(colsV);
                }while (stusRS.next());
                // The progress dialog closes only after the last row.
                processDialog.dispose();
                return returnV;
             } else {return returnV;}
          }catch(Exception convertRSEx)
          {
              System.out.println( "Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx );
              myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
              return returnV;
          }
    }
    //***************************************************************************
  public void updateList( ResultSet stusRS)
    {
      // For each student row, counts test rows for that student, year, ranges and optional test
      // date with null tsacttestdate, and inserts one when the count is zero. A null result set
      // means the first codeList query found nothing, and insert_for_null_rs is used instead.
      Vector returnV = new Vector(1,1);
      try
      {
         if(stusRS !=null)
          {
         try
         {
            stusRS.first();
          }catch(Exception convertFirstEx)
          {
            System.out.println( "Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx );
            return;
          }
          if(stusRS.first())
             {
                 //------------- Show processing Message -------------
                 showProcessingMsg();
                 stusRS.last();
                 int rows = stusRS.getRow();
                 pbar.setMaximum(rows);
                 int procCounter = 1;
                 stusRS.first();
                 do
                 {
                    Vector colsV = new Vector(1,1);
                    String sidno = stusRS.getString("stsidno");
                    if (sidno == null|| sidno =="")sidno = "";
                    sidno = sidno.trim();
                    //----------- show progress bar -----------------------
                    processLabel.setText(" Check test record sidno "+sidno+". Record "+ procCounter + " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter);
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;
                    //----------
                    String school = stusRS.getString("stschool");
                    if (school == null|| school =="")school = "";
                    school = school.trim();
                    String district = stusRS.getString("stdistrict");
                    if (district == null|| district =="")district = "";
                    district = district.trim();





                    // Count query; its result is read through the column labelled count.
                    String query = "Select count(*) from test where tssidno = '"+sidno+"'";
                            query = query + " and tsyear ='"+schoolYear+"' and (tsdistrict >= '";
                            query = query + DistFROM+"' and tsdistrict <='";
                            query = query + DistTO+"' ) and (tsschool >= '";
                            query = query + scFROM+"' and tsschool <='";
                            query = query + scTO+"') ";
                            if(!testDate.equals(""))
                            {
                                query = query + " and tsgeetestdate ='"+testDate+"'";
                            }
                    query = query + " and tsacttestdate is null";
                    ResultSet tmpRS = null;
                    int count = 0;
                     try
                     {
                         tmpRS = dlink.executeQuery(query, false);
                     }catch(Exception io)
                     {
                         System.out.println(query);
                         System.out.println("Error at : "+io);
                     }
                     if(tmpRS.first())
                     {
                         String venNum = tmpRS.getString("count");
                         if(venNum == null){venNum = "";}
                         venNum.trim();
                         count = Integer.parseInt(venNum);
                     }
                     // A count of zero means no usable test row exists, so one is inserted.
                     if(count == 0)
                     {
                     //------ get date --------------
                      GregorianCalendar dateToday = new GregorianCalendar();
                      // Insert timestamp in the form yyyy-MM-dd hh:mm:ss with each part padded to
                      // two digits, e.g. month 3 becomes 03; the hour comes from Calendar.HOUR,
                      // the 12-hour field.
                      String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
                      String dateMonth = String.valueOf(dateToday.get(Calendar.MONTH)+1);
                        if (dateMonth.length() < 2)
                        {
                          dateMonth = "0"+dateMonth;
                        }
                      String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
                        if (dateDay.length() < 2)
                        {
                          dateDay = "0"+dateDay;
                        }
                      String hour = String.valueOf(dateToday.get(Calendar.HOUR));
                        if(hour.length()<2)
                        {
                            hour = "0"+hour;
                        }
                      String minutes = String.valueOf(dateToday.get(Calendar.MINUTE));
                        if(minutes.length()<2)
                        {
                            minutes = "0"+minutes;
                        }
                      String seconds = String.valueOf(dateToday.get(Calendar.SECOND));
                        if(seconds.length()<2)
                        {
                            seconds = "0"+seconds;
                        }

                      String curDate = dateYear+'-'+dateMonth+'-'+dateDay+" "
                                       + hour +":"+minutes+":"+seconds;
                    //---------------- END DATE -------------

                        String query2 = "";
                        // Without a test date the new row has only id, district, school, year and
                        // N in the five score columns; with one it also stores the test date and
                        // the load timestamp.
                        if(testDate.equals("null")||testDate.equals(""))
                        {
                            query2 = "insert into test (tssidno, tsdistrict, tsschool, tsgeess,";
                            query2 = query2+ " tsgeesc, tsgeemla, tsgeewc, tsgeema, tsyear) values ( '"+sidno+"', '";
                            query2 = query2+ district+"', '"+school+"', 'N', 'N', 'N', 'N', 'N', '" + schoolYear + "')";
                        }
                        else
                        {
                            query2 = "Insert into test (tssidno, tsdistrict, tsschool, tsgeess";
                            query2 = query2+ " , tsgeesc, tsgeemla, tsgeewc, tsgeema, tsyear, tsgeetestdate, tsgeeloaddate) values ('"+sidno+"', '";
                            query2 = query2+ district+"', '"+school+"', 'N', 'N', 'N', 'N', 'N','" + schoolYear + "','"+testDate+"'";
                            query2 = query2 +",'"+curDate+"')";
                        }
                        // This insert has no catch of its own, so a failure ends the loop through
                        // the outer catch.
                        dlink.executeUpdate(query2, false);
                     }
                 }while (stusRS.next());
                processDialog.dispose();
             }
            }
            else
            {
                insert_for_null_rs();
            }
          }catch(Exception convertRSEx)
          {
              System.out.println( "Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx );
             myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
          }
    }
//------------------------------------------------------------------------
//Create records if record does not exist
//---------------------------------------------------------------------
public void insert_for_null_rs()
{
  String sidno = "";
  String district = "";
  String school = "";
  String year = "";
  //------ get date --------------
      GregorianCalendar dateToday = new GregorianCalendar();
      String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
      String dateMonth = String.valueOf(dateToday.get(Calendar.MONTH)+1);
        if (dateMonth.length() < 2)
        {
          dateMonth = "0"+dateMonth;
        }
      String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
        if (dateDay.length() < 2)
        {
          dateDay = "0"+dateDay;
        }
      String hour = String.valueOf(dateToday.get(Calendar.HOUR));
        if(hour.length()<2)
        {
            hour = "0"+hour;
        }
      String minutes = String.valueOf(dateToday.get(Calendar.MINUTE));
        if(minutes.length()<2)
        {
            minutes = "0"+minutes;
        }
      String seconds = String.valueOf(dateToday.get(Calendar.SECOND));
        if(seconds.length()<2)
        {
            seconds = "0"+seconds;
        }

      String curDate = dateYear+'-'+dateMonth+'-'+dateDay+" "
                       + hour +":"+minutes+":"+seconds;
  //---------------- END DATE -------------
  //get the students who qualify
  String sql = "select distinct stsidno, stschool, stdistrict, styear from stu0001 where styear ='"+schoolYear+"'";
  // The grade condition here is a plain range, without the -1 handling of codeList and queryList.
  sql = sql + " and stdistrict >='"+DistFROM+"' and stdistrict <='"+DistTO+"'";
  sql = sql + " and stschool >='"+scFROM+"' and stschool <='"+scTO+"'";
  sql = sql + " and (stlcode is null or stldate is null)";
  sql = sql + " and to_number(stgrade,'00') >='"+gradeFROM+"' and to_number(stgrade,'00') <='"+gradeTO+"'";
  if(maleFlag)
  {
      sql = sql + " and stgender ='M'";
  }
  else if(femaleFlag)
  {
      sql = sql + " and stgender ='F'";
  }
  if(!enthnicCode.equals(""))
  {
      sql = sql + " and stethnic ='"+enthnicCode+"'";
  }
  try
  {
      ResultSet rs = dlink.executeQuery(sql, false);
      // Inserts a test row with N scores for every student matching the year, ranges, grade,
      // gender and ethnic filters with null stlcode or stldate; it does not count existing rows,
      // relying on updateList to call it only when the first codeList query found nothing.
      while(rs.next())
      {
        // String.valueOf maps a null column to the word null, which is turned back into empty.
        sidno = String.valueOf(rs.getString("stsidno")).trim();
        if(sidno.equals("null"))
        {
          sidno = "";
        }
        district = String.valueOf(rs.getString("stdistrict")).trim();
        if(district.equals("null"))
        {
          district = "";
        }
        school = String.valueOf(rs.getString("stschool")).trim();
        if(school.equals("null"))
        {
          school = "";
        }
        year = String.valueOf(rs.getString("styear")).trim();
        if(year.equals("null"))
        {
          year = "";
        }
        String insert = "insert into test(tssidno, tsdistrict, tsschool, tsgeess, tsgeesc, tsgeema,";
        insert = insert + " tsgeemla, tsgeewc, tsyear, tsgeetestdate, tsgeeloaddate) values ('"+sidno+"',";
        insert = insert + "'"+district+"','"+school+"','N','N','N','N','N','"+year+"',";
        // Without a test date, tsgeetestdate is inserted as null, but the load timestamp is always
        // stored.
        if(testDate.equals(""))
        {
            insert = insert + "null, '"+curDate+"')";
        }
        else
        {
            insert = insert + "'"+testDate+"','"+curDate+"')";
        }
        // Each insert has its own catch, so one failing student does not stop the rest.
        try
        {
          dlink.execute(insert, false);
        }
        catch (SQLException sqle)
        {
          System.out.println("insert into test " + sqle);
        }
      }
      rs.close();
  }
  catch (SQLException sqle)
  {
    System.out.println("insert_for_null_rs " + sqle);
  }
}
  //--------------- CHOOSE DATES ---------------
  public void showDate(JTextField datetxt, int ss)
    {
       // Lets the user pick a date for datetxt. Typed digits are first rearranged: six digits in
       // MMDDYY order become YY-MM-DD, and eight digits without a slash in MMDDYYYY order become
       // YYYY-MM-DD; anything else is passed on as typed.
       String  curDateStr = datetxt.getText();
          if(curDateStr.length() == 6)
          {
              String month = curDateStr.substring(0,2);
              String day = curDateStr.substring(2,4);
              String year = curDateStr.substring(4,6);
              curDateStr = year+"-"+month+"-"+day;
          }
          else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
          {
              String month = curDateStr.substring(0,2);
              String day = curDateStr.substring(2,4);
              String year = curDateStr.substring(4,8);
              curDateStr = year+"-"+month+"-"+day;
          }
      if(curDateStr!= null)curDateStr = curDateStr.trim();
      // GetADate is given the start text and its UsersInputDate is the chosen date; a null becomes
      // empty before formatting.
      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      if (newDateStr == null) newDateStr = "";
      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;
      String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
      // The formatted date is split on / into three parts and rejoined with -, so A/B/C becomes
      // A-B-C.
      StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
      String year = datefix.nextToken();
      String month = datefix.nextToken();
      String day = datefix.nextToken();
      String dates = year+"-"+month+"-"+day;
      finDateStr = dates;
      // dateCheck is false, so only the else branch runs and the text field gets the rejoined
      // date.
      boolean dateCheck = false;
      if (dateCheck)
      {
          int setMonth = Integer.parseInt(finDateStr.substring(0,2));
          int setDay = Integer.parseInt(finDateStr.substring(3,5));
          int setYear = Integer.parseInt(finDateStr.substring(6,10));
          GregorianCalendar today =
                         new GregorianCalendar(setYear,setMonth,setDay);
          int setDayOfWeek = today.get(today.DAY_OF_WEEK);
          datetxt.setText(finDateStr);
      }else{
      datetxt.setText(finDateStr);
      }
      // ss selects which field also keeps the date: 1 for dateTO, 2 for dateFROM.
      if(ss == 1)
      {
          dateTO = finDateStr;
      }else if (ss ==2)
      {
          dateFROM = finDateStr;
      }
    }
  //-----------Show what is being processed  ---------
  private void showProcessingMsg()
  {
    // Builds and shows a non-modal progress dialog: a label row above a new progress bar, whose
    // initial maximum of 500 the callers replace with their row count.
    processDialog = new JDialog(this, "Records", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize( 300, 100);
    Dimension frmSize = getSize();
    processDialog.setLocation( (frmSize.width- 300) / 2, (frmSize.height-100)/2);
    //----------- set up progressbar panel -----------------------
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);
    processPanel = new JPanel(new GridLayout(2,1));
    processPanel2 = new JPanel(new GridLayout(1,4));
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);
    //---- put in labels -----
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(JLabel.CENTER);
    processLabel.setHorizontalAlignment(JLabel.CENTER);
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);
    //---------------------------------------------------
    processDialog.setResizable(false);
    // setBounds overrides the size and centred location set above.
    processDialog.setBounds(200,300,400,100);
    // The frame's own window listener still disposes it on closing, since DO_NOTHING_ON_CLOSE only
    // turns off the default close action.
    this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
  }
  //------------------------------------------
  //--- get current date
  //-----------------------------------------
    private String getLDate()
  {
    // Returns today as yyyy-MM-dd in the default time zone, for the title bar.
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }
  //==============  VERSION  ==========
  private String version()
  {
    // Version text shown in the title bar.
    String ver = " trGEE21Load.java 04.16.09";
    return ver;
  }
  //--- double single quotes for use inside an SQL string literal
  private static String escapeQuotes(String value)
  {
    // Null passes through unchanged; e.g. a'b becomes a''b.
    return value == null ? null : value.replace("'", "''");
  }

//-----------------------------------
  // ** Get Students *
  //------------------------------------
  ResultSet getStus(String query)
  {
    // Runs query and returns the result set on its first row, or null when the query throws or
    // finds nothing. Failures reading the set open a showDialog on setupDial's content pane, so
    // setupDial must already exist; setup creates it before its first query.
    ResultSet myRS = null;
    try{
      String newQuery = query;
      try
      {
          myRS = dlink.executeQuery(newQuery, false);
            System.out.println("queryS is: "+ newQuery);
      }catch(Exception rsEx)
      {
         System.out.println( "Error 9: in 'getStusRS', rsEx is: " + rsEx );
         System.out.println("queryS is: " + newQuery);
         return null;
      }
      try{
          // first() both tests for rows and positions the cursor, so callers can read the first
          // row without calling next().
          if ( myRS.first() ) return myRS;
          else
          {
          String msg = "No records were found for:\n\n";
            System.out.println(msg);
            return null;
          }
        }catch(Exception processRSEx)
        {
        System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx );
            String msg = "ERROR - No records were found for:\n\n";
            myDialog = new showDialog(setupDial.getContentPane(),msg,true);
            return null;
        }
    }catch(Exception RSEx)
    {
        System.out.println("in 'getStus', exception RSEx is:  " + RSEx );
        myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
        return myRS;
    }
  }
  //------------------------------------
  // ** Get Students *
  //------------------------------------
  ResultSet getStusNoMatch(String query)
  {
    // Same contract as getStus, used for the students-without-test-rows query in codeList.
    ResultSet myRS = null;
    try{
      String newQuery = query;
      try
      {
          myRS = dlink.executeQuery(newQuery, false);
            System.out.println("queryS is: "+ newQuery);
      }catch(Exception rsEx)
      {
         System.out.println( "Error 99: in 'getStusRS', rsEx is: " + rsEx );
         System.out.println("queryS is: " + newQuery);
         return null;
      }
      try{
          if ( myRS.first() ) return myRS;
          else
          {
          String msg = "No records were found for:\n\n";
            System.out.println(msg);
            return null;
          }
        }catch(Exception processRSEx)
        {
        System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx );
            String msg = "ERROR - No records were found for:\n\n";
            myDialog = new showDialog(setupDial.getContentPane(),msg,true);
            return null;
        }
    }catch(Exception RSEx)
    {
        System.out.println("in 'getStus', exception RSEx is:  " + RSEx );
        myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
        return myRS;
    }
  }
    //-------------------------------------------------------
  //This method gets and sets one of the JComboBoxes. The code variable tells us
  //what manual file we want.
  private JComboBox ComboLoader(String code)
  {
    // The box from manualReader.getBox replaces the one made here. Any blank item is removed and a
    // single blank is put first and selected, so A, blank, B becomes blank, A, B.
    JComboBox tempBox = new JComboBox();
    manualReader boxLoader = new manualReader();
    tempBox = boxLoader.getBox(code);
    tempBox.removeItem("");
    tempBox.insertItemAt("", 0);
    tempBox.setSelectedItem("");
    return tempBox;
  }
  //===================================
  //  TABLE MODEL LISTENER METHODS
  //------------------------------------
    public void columnSelectionChanged(ListSelectionEvent e) {  }
    /**
     * Column model and table model callbacks are empty; the model registrations in the table
     * builders lead to no action.
     */
    public void columnMoved(TableColumnModelEvent e) {
        }
    public void columnRemoved(TableColumnModelEvent e) {
        }
    public void columnMarginChanged(ChangeEvent e) {
        }
    public void columnAdded(TableColumnModelEvent e) {
           }
    public void tableChanged(TableModelEvent e) {
        }
    //------------------------------------------------------
    //------------------------------------------------------

  //====================================
  //-- MOUSE LISTENER METHODS
  //------------------------------------
    public void mouseClicked(MouseEvent me) {}
    /**
     * Mouse callbacks are empty; the button registrations in setButtons add nothing beyond the
     * action listeners.
     */
    public void mouseReleased(MouseEvent me) {}
    public void mousePressed(MouseEvent me) {}
    public void mouseExited(MouseEvent me) {}
    public void mouseEntered(MouseEvent me) {}
    //SPECIAL CODE
    void skipCodes(Vector code) throws IOException {
    // Opens the modal code picker for code, a vector of one-element rows; createSkipTable with
    // type 2 fills codePanel2, and the calling field handler reads SkipCodeNo once the picker
    // closes.
    try {
        setupDial1 = new JDialog(this, "Special Codes", true);
        setupDial1.setBackground(panelbg);
        JLabel blankLabel = new JLabel("          ");
        Container tempCon = setupDial1.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new BorderLayout());
        setupDial1.setBackground(panelbg);
        System.out.println(code);
        // codeScroll is shared with the side panel; after a picker call it names the picker's
        // scroll pane, so the next call removes that one from codePanel2 before adding a new one.
        // Adding codePanel2 to this dialog takes it out of the previous one.
        createSkipTable(code, 2, codePanel2);
        JPanel northPanel = new JPanel();
        tempCon.add(codePanel2, BorderLayout.CENTER);
        JLabel  blankLabel2 = new JLabel("     ");
        blankLabel2.setBackground(panelbg);
        tempCon.setBackground(panelbg);
        setupDial1.setBounds(200, 190, 220, 350);
        // Modal show blocks here until a selection listener disposes the dialog or the user closes
        // it.
        setupDial1.show();
      }catch(Exception setupEx) {
          System.out.println( "in 'SpecialCode', exception setupEx is:  " + setupEx );
          System.out.println("Unable to show the skip code dialog screen");
          myDialog = new showDialog(this.getContentPane(), "Unable to show the special code screen. \n 23Error: " + setupEx ,true);
         }

  }
}
