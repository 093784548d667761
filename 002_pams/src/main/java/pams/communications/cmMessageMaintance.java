/*
 * Shows a full-screen Swing window for browsing and maintaining rows of the coremessage table,
 * limited to the school and district of the signed-in user. The constructor settles permission and
 * scope, jbInit builds the panels and loads data, and codeList queries the messages. specialList2
 * turns the messages into nine-column rows led by a blank row for new entries, and
 * createEditableTable rebuilds the table from those rows. Cell clicks act as commands through one
 * selection listener: delete, pick an arena, edit text, or save as an insert, update or copy. The
 * scope fields, Permit, myTable and the reused setupDial1 dialog are shared by all these steps.
 */
package pams.communications;

import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscJTextFieldLimit;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Every reload replaces myTable and its scroll pane, so the listeners and helpers reach the table
 * through the field rather than keeping one table instance.
 */
public class cmMessageMaintance extends JFrame {

   /**
    * Shown in the window title through getVersion.
    */
   private final String VERSION = "03.04.09JM";
   private final boolean DEBUG = false;  //gross debug switch
    
   /**
    * thisPane and thisFrame hold the frame so anonymous listeners can pass it as a dialog owner or
    * close it.
    */
   private Container thisPane;
   private Frame thisFrame;
   /**
    * One combo serves every rebuilt table as the cell editor of the Site column; createSiteList
    * fills it.
    */
   private JComboBox SiteC = new JComboBox();
   private JDialog processDialog;
   private JDialog setupDial;
   /**
    * One field serves both the arena picker and the message editor; each opening replaces it, and
    * their handlers dispose whatever dialog it holds at that moment.
    */
   private JDialog setupDial1 = new JDialog();
   private JDialog setupDial2;
   private JLabel processLabel;
   private JPanel myButtonPanel   = new JPanel();
   private JPanel myProgNamePanel = new JPanel();
   private JPanel myTablePanel    = new JPanel();
   private JPanel myTransPanel    = new JPanel();
   private JPanel processPanel;
   private JPanel processPanel2;
   private JProgressBar pbar = new JProgressBar();
    private  JScrollPane   myTblScroll = new JScrollPane();
    private  JScrollPane   ttypeScroll = new JScrollPane();
    private  JTable   myTable          = new JTable();
    private JTable ttypeTable = new JTable();
   private Master master;
   private UIButton helpB, quitB, termsB, guideB;
   /**
    * "RW" lets cell clicks act; "NA" from secadd stops construction; any other value makes each
    * action click show the read-only error.
    */
   private String Permit="";
   private String schoolDistrictS = "";
   /**
    * These are the default scope when no secadd lookup runs. codeList, getSite, checkExist,
    * createSiteList and the click handlers all read these two values, and a school number of 700
    * or empty lifts the ownership limits on delete, edit and save.
    */
   private String schoolNumberS = "700";
   private TableModel model;
   private TableSorter tableSorter;
   /**
    * Rebuilt by arenaCode as two-element rows of arena code and description for the picker table.
    */
   private Vector code= new Vector(1,1);
   private Vector districtVectorV;
   /**
    * Filled once in jbInit with nine headers; each row Vector handed to the table model is built
    * with the same count, and createBlankTable sizes its rows from it.
    */
   private Vector myTblHeadersV = new Vector(1,1);
   private Vector siteVectorV;
   private boolean hasKP = false;
   private cmannounceTableModel myTblModel;

   /**
    * pRow and pColu record the latest selected cell; pastRow and pastColu hold the last cell acted
    * on. A click on that same cell right after is swallowed once, and then the pair resets to -1.
    * Example: clicking the Save cell of row 2 three times in a row acts on the first and third
    * clicks only.
    */
   private int pColu = 0;
   private int pRow  = 0;
   private int pastColu = -1;
   private int pastRow  = -1;
   private int screenHeight;
   private int screenWidth;

    /**
     * Supplies the arena_codes list read by arenaCode.
     */
    private manualReader manualLoader = new manualReader();
    private showDialog myDialog;
    /**
     * Created in jbInit; every query and update passes through it, so no data method may run
     * before jbInit.
     */
    private DataLink dLink ;

   /**
    * When the master's pk flag is "Y", secadd supplies the permission and the school and district
    * scope; otherwise the default scope applies with full rights.
    */
   public cmMessageMaintance(Master m) {

      thisFrame = this;
      thisPane = getContentPane();
      master = m;
      if (m.pk.equalsIgnoreCase("Y")){
         hasKP = true;
          secadd thisAdd = new secadd(m, "Telephony", "Message Maintance");
          Permit = thisAdd.passType;
          schoolNumberS = thisAdd.schoolNumberS;
          schoolNumberS = schoolNumberS;
          schoolDistrictS = thisAdd.schoolDistrictS;
          // With "NA" only a denial dialog appears, and the constructor returns before jbInit, so
          // the frame is never laid out or shown. The dispose call in that dialog's listener
          // resolves to this frame, since WindowAdapter has no dispose method of its own.
          if (Permit.equals("NA")) {
             JDialog  messWindow = new JDialog();
             Container tempCon = messWindow.getContentPane();
             tempCon.setLayout(new GridLayout(1,1));
             tempCon.setBackground(PamsColor.DK_PANEL);
             PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
             tempCon.add(WarningMessage);
             messWindow.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(WindowEvent we) {
                   dispose();
                }
             });
             messWindow.setBounds(150, 250, 500, 50);
             messWindow.setVisible(true);
             return;
          }
        } else {
            Permit = "RW";
        }

      // A failure in jbInit is printed and swallowed, leaving whatever part of the frame was built
      // before it.
      try {
         jbInit();
      } catch(Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Builds the four bottom buttons and their handlers; it must run after jbInit has read the
    * screen size, because the panel's preferred width uses screenWidth.
    */
   private void setButtons() {
     guideB = new UIButton("           Guide            ",
                                PamsColor.LT_GREEN, PamsColor.PINK, "Program Guide");
                        quitB = new UIButton("            Quit            ", PamsColor.LT_GREEN, PamsColor.PINK, "Quit this program");
      helpB                    = new UIButton("            Help            ", PamsColor.LT_GREEN, PamsColor.PINK, "Get help for this program");
      termsB                   = new UIButton("            Terms            ", PamsColor.LT_GREEN, PamsColor.PINK, "Display terms of use");
      myButtonPanel.add(guideB);
      myButtonPanel.add(quitB);
      myButtonPanel.add(helpB);
      myButtonPanel.add(termsB);

      guideB.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
           instruction();
      }
    });

      // Hides and disposes only this frame.
      quitB.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            thisFrame.setVisible(false);
            thisFrame.dispose();
         }
      });

      helpB.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            try {
               setCursor(new Cursor(Cursor.WAIT_CURSOR));
               new ApplicationHelpScreen("helpstGraduate");
               setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            } catch (Exception helpEx) {
               myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: "+helpEx, true);
               System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
               System.out.println("Unable to show the help program");
           }
         }
      });

      termsB.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            try {
               setCursor(new Cursor(Cursor.WAIT_CURSOR));
               new miscDoTerms();
               setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            } catch (Exception termsEx) {
               myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: "+termsEx, true);
               System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
               System.out.println("Unable to run program 'miscDoTerms'");
            }
         }
      });


      myButtonPanel.setBackground(PamsColor.YELLOW);
      myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
   }

  /**
   * Styles columns 0 through 7 of myTable by index: background, tooltip and widths, plus the SiteC
   * combo as editor of column 2; column 8, Recnum, keeps default settings. The inner loop does the
   * full job on each pass of the outer loop, so the result matches a single pass, and a null
   * column ends the method early.
   */
  private void setColumnSizes() {
    try {
      TableColumn column = null;
      int numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(0);

      for (int ii = 0; ii < numCols; ii++) {
         column = myTable.getColumnModel().getColumn(ii);
         if (column == null)
            return;

         DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[8];
         // Array positions follow the header order set in jbInit: 0 is the delete cell, 7 the save
         // cell, and the data columns lie between.
         Color color[]  = {Color.red, PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.LT_BLUE, PamsColor.LT_BLUE, PamsColor.LT_GREEN, PamsColor.LT_GREEN, PamsColor.BRIGHT_GREEN};
         String toolTip[] = {"Delete", "District Number", "School Number", "Message Area", "Area Code", "Message Description", "Message Name", "Save"};

         for (int x=0; x<8; x++) {
            render[x] =new DefaultTableCellRenderer();
            render[x].setBackground(color[x]);
            render[x].setToolTipText(toolTip[x]);
         }

         // Only the first eight entries of each width array are read; for example the Message
         // column, index 6, gets minimum 25, maximum 600 and a preferred and current width of 345.
         int [] minArray = {10, 10, 10, 10, 10, 20, 25, 20, 20};
         int [] maxArray = {100, 100, 100, 300, 400, 300, 600, 600, 200};
         int [] preArray = {15, 50, 50, 30, 30, 160, 345, 15};

         for (int j=0; j<8; j++)  {
            column = myTable.getColumnModel().getColumn(j);
            column.setCellRenderer(render[j]);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(preArray[j]);
            column.setWidth(preArray[j]);
            if (j==2) {
               // Site cells are edited through the shared combo, so a signed-in school other than
               // 700 can only choose its own number there.
               column.setCellEditor(new DefaultCellEditor(SiteC));
            }
         }
      }
      } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: "+e);
      }
   }

  /**
   * Applies the same styling to the two columns of the arena picker table, Arena and Desc; only
   * the first two entries of each array are read, giving preferred widths of 40 and 130.
   */
  private void setColumnSizes6() {
    try {
      TableColumn column = null;
      int numCols = ttypeTable.getModel().getColumnCount();
      ttypeTable.sizeColumnsToFit(0);

      for (int ii = 0; ii < numCols; ii++) {
         column = ttypeTable.getColumnModel().getColumn(ii);
         if (column == null)
            return;

         DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[2];
         Color color[]  = {PamsColor.BRIGHT_GREEN, PamsColor.YELLOW, PamsColor.YELLOW};
         String toolTip[] = {"Arena Number", "Arena Description"};

         for (int x=0; x<2; x++) {
            render[x] =new DefaultTableCellRenderer();
            render[x].setBackground(color[x]);
            render[x].setToolTipText(toolTip[x]);
         }

         int [] minArray = {15, 35, 20};
         int [] maxArray = {40, 300, 220};
         int [] preArray = {40, 130, 52};

         for (int j=0; j<2; j++)  {
            column = ttypeTable.getColumnModel().getColumn(j);
            column.setCellRenderer(render[j]);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(preArray[j]);
            column.setWidth(preArray[j]);
         }
      }
      } catch (Exception e) {
            System.out.println("in setColumnSizes for vendorTable, Exception e is: "+e);
      }
   }

  /**
   * Formats today's date as two-digit month and day and four-digit year, separated by slashes, for
   * the title bar.
   */
  private String  getLDate() {
     SimpleDateFormat dateform = new SimpleDateFormat();
     String dateformat="MM/dd/yyyy";
     String currdate = null;
     GregorianCalendar realDate=new GregorianCalendar();
     dateform.applyPattern(dateformat);
     currdate=dateform.format(realDate.getTime());
     return currdate;
  }

  /**
   * Looks up the sponsor name of the signed-in school for the title. A failed query leaves tmpRS
   * null, so first() throws and the school number is used; no matching row or an empty name also
   * falls back to the school number.
   */
  private String getSite() {
      ResultSet tmpRS = null;
      String siteName;
      String query = "Select spname from sponsor where spschool = '"+schoolNumberS+"'";
      try {
    tmpRS = dLink.executeQuery(query, false);
      }
      catch (Exception io)  {
    System.out.println(query);
    System.out.println("Error at : "+io);
      }
      try {
    if (tmpRS.first()) {
        siteName = tmpRS.getString("spname");
        siteName.trim();
    }
    else {
        siteName = schoolNumberS;
    }
      } catch (Exception ei) {
    System.out.println("site name");
    siteName = schoolNumberS;
      }
      if (siteName.equals("")) {
      siteName = schoolNumberS;
      }
      return siteName;
  }

  /**
   * Returns null both for a null result and for one with no first row, so callers read null as no
   * rows. On an exception a dialog is shown and myRS is returned as it stood, which is null when
   * the query itself failed.
   */
  private ResultSet  getStus(String query) {
      ResultSet myRS =null;
      String newQuery = query;
      try {
          myRS = dLink.executeQuery(newQuery,false);
          if (myRS == null || myRS.first() == false) {
             myRS = null;
          }
      } catch (Exception processRSEx) {
        System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog( getContentPane(), msg, true );
      }
      return myRS;
  }

   /**
    * Loads the distinct non-null district numbers from sponsor into districtVectorV as one-element
    * rows.
    */
   private void District() {
      String queryS;

      queryS = "select distinct spdistrict from sponsor where spdistrict is not null";
      ResultSet tmpRS = getStus(queryS);
      districtVectorV  = createDistrictList(tmpRS);
   }

   /**
    * Loads the distinct school numbers; createSiteList also refills the SiteC combo used to edit
    * the Site column.
    */
   private void Site() {
      String queryS;

      queryS = "select distinct spschool from sponsor where spschool is not null";
      ResultSet tmpRS = getStus(queryS);
      siteVectorV  = createSiteList(tmpRS);
   }

  private String getVersion() {
      return VERSION;
  }

  /**
   * Opens a modal picker of arena codes for table row Mrow. Each non-blank entry from manualLoader
   * is split after its third character: an entry like "AB Sample" gives code "AB" and description
   * "Sample", and a blank entry becomes a blank row. A non-blank entry shorter than three
   * characters throws in substring and sends the method to its catch, which shows an error dialog
   * instead of the picker.
   */
  private void arenaCode(int Mrow) throws IOException {
    try {
         setupDial1 = new JDialog(thisFrame, "Arena Code", true );
         setupDial1.setBackground(PamsColor.DK_PANEL);
         Container tempCon = setupDial1.getContentPane();
         tempCon.setBackground(PamsColor.DK_PANEL);
        tempCon.setLayout(new BorderLayout());
        setupDial1.setBackground(PamsColor.DK_PANEL);

      Vector arenaType = manualLoader.getVector("arena_codes");

        // The list is replaced before the loop so each opening starts from an empty list.
        code = null;
        code = new Vector(1,1);
        for (int i = 0; i < arenaType.size(); i++) {
            Vector holding = new Vector(1,1);
            String are = arenaType.elementAt(i).toString().trim();
            if (are.equals("")) {
                holding.add("");
                holding.add("");
                code.add(holding);
            } else {
                String tey = are.substring(3).trim();
                are = are.substring(0,3).trim();
                holding.add(are);
                holding.add(tey);
                code.add(holding);
            }
        }

        createArenaTable(code, Mrow);
        tempCon.add(myTransPanel, BorderLayout.CENTER);
        JLabel  blankLabel = new JLabel("     ");
        blankLabel.setBackground(PamsColor.DK_PANEL);

        tempCon.setBackground(PamsColor.DK_PANEL);
        setupDial1.setBounds(130, 190, 190, 330);
        // setVisible blocks here because the dialog is modal; it returns after the picker's
        // selection handler disposes the dialog or the user closes it.
        setupDial1.setVisible(true);
         }  catch (Exception setupEx) {
            System.out.println("in 'VendorDialog', exception setupEx is:  "+setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(), "Unable to show the vendor screen. \n 23Error: "+setupEx, true );
      }

   }

    /**
     * Reports whether an area and code pair already exists for the signed-in school and district,
     * not for the Dist and Site cells of the row being saved. A failed query leaves tmpRS null,
     * first() throws and the answer is false, so callers go on to insert.
     */
    private boolean checkExist(String area, String code) {
     ResultSet tmpRS = null;
     boolean flag = false;
     String query =  "Select cmarena, cmcode from coremessage where cmschool = '"+schoolNumberS+"'";
     query = query + " and cmdistrict = '"+schoolDistrictS+"' and cmarena = '"+escapeSql(area)+"' and cmcode = '"+escapeSql(code)+"'";
     try {
       tmpRS = dLink.executeQuery(query, false);
     }
     catch (Exception io) {
       System.out.println(query);
       System.out.println("Error at : "+io);
     }
     try {
       if (tmpRS.first()) {
          flag = true;
       }
    } catch (Exception ei) {
       flag = false;
    }
    return flag;
   }

   /**
    * Queries messages for the current scope and rebuilds the table. With district D1 and school S5
    * the filter keeps rows whose district is D1, 700, null or blank and whose school is S5, 700,
    * blank or null. With school 700 or blank only the district filter applies, and with a blank
    * district there is no filter at all.
    */
   private void codeList() {
    String query;
    schoolNumberS = schoolNumberS;
    schoolDistrictS = schoolDistrictS;
    query = "Select cmdistrict, cmschool, cmarena, cmcode, cmdescription, cmmessage, recnum ";
    query = query + " from coremessage ";
    if (!schoolDistrictS.equals("")) {
      query = query + " where (cmdistrict = '"+ schoolDistrictS +"' or cmdistrict = '700' " +
          "OR cmdistrict IS NULL OR cmdistrict = '') ";
      if (!schoolNumberS.equals("700") && !schoolNumberS.equals("")) {
        query = query + "AND (cmschool = '"+schoolNumberS+"' or cmschool = '700' or  cmschool = '' or cmschool is null)";
      }
    }
    query = query + " order by cmdistrict DESC, cmschool DESC, cmarena, cmcode";

    // getStus returns null when nothing matches; specialList2 still builds the blank entry row in
    // that case.
    ResultSet tmpRS = getStus(query);
    Vector messages =  specialList2(tmpRS);
    createEditableTable(messages);
   }

   /**
    * Builds the sortable two-column picker table inside myTransPanel for arenaCode. Selecting any
    * cell copies column 0 of that view row, the arena code, into column 3 of row Mrow of myTable
    * and closes the dialog. It replaces the shared tableSorter field, which createEditableTable
    * also sets.
    */
   private void  createArenaTable(Vector tablesInfoV, int Mrow) {
     try {
       try {
          // Drops the previous picker scroll pane so repeated openings do not stack tables in the
          // panel.
          myTransPanel.remove(ttypeScroll);
       } catch (Exception scroll) {
          System.out.println("TransTable error: "+scroll);
       }
       Vector ttHeadersV = new Vector(1,1);
       String [] ttHead = {"Arena", "Desc" };
       for (int i = 0; i <ttHead.length; i++) {
         ttHeadersV.addElement(ttHead[i]);
       }

       cmannounceTableModel myTransModel = new cmannounceTableModel(tablesInfoV, ttHeadersV);
       tableSorter = new TableSorter(myTransModel);
       ttypeTable = new JTable(tableSorter);
       ttypeTable.getTableHeader().setReorderingAllowed(true);
       ttypeTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
       tableSorter.addMouseListenerToHeaderInTable(ttypeTable);
       ttypeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
       ttypeScroll = new JScrollPane(ttypeTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
       ttypeTable.setPreferredScrollableViewportSize(new Dimension(170, 270));
       setColumnSizes6();
       // This single-selection setting replaces the multiple-interval mode set above.
       ttypeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION );
       model = ttypeTable.getModel();

       ListSelectionModel rowSM =  ttypeTable.getSelectionModel();

       rowSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
             ListSelectionModel lsm = (ListSelectionModel)e.getSource();
             if (!lsm.isSelectionEmpty()) {
                int acolu = ttypeTable.getSelectedColumn();
                int arow = ttypeTable.getSelectedRow();
                if((acolu >= 0) && (arow >= 0 )) {
                    String no = ttypeTable.getValueAt(arow,0).toString();
                    // The code goes straight into the Area cell; nothing is stored until the row's
                    // Save cell is clicked.
                    myTable.setValueAt(no,Mrow,3);
                    setupDial1.dispose();
                    setupDial1.dispose();
                }
             }
          }
        });

       myTransPanel.add(ttypeScroll, null);
       myTransPanel.setBackground(PamsColor.DK_PANEL);
       ttypeScroll.getViewport().add(ttypeTable, null);
       myTransPanel.repaint();
     } catch (Exception e) {
        System.out.println("VendorTable Error"+e);
     }
  }

   /**
    * For i equal to 0, shows a table of two rows whose cells are all empty strings, one cell per
    * header; any other i does nothing. jbInit uses it to show an empty grid before codeList loads
    * the data.
    */
   private void createBlankTable(int i) {
   try {
        Vector colsV = new Vector(1,1);
        Vector cols2V = new Vector(1,1);
        Vector blankTableV = new Vector(1,1);

       colsV = new Vector(1,1);
       if (i == 0) {
          for (int y = 0; y < myTblHeadersV.size(); y++) {
              colsV.addElement("");
              cols2V.addElement("");
          }
       }
        blankTableV.addElement(colsV);
        blankTableV.addElement(cols2V);

        if (i == 0) {
          createEditableTable(blankTableV);
        }
     } catch (Exception clearScnEx) {
         System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx) ;
     }
  }

  /**
   * Turns the district result into one-element rows of trimmed district numbers, reading null as
   * an empty string. A null result, or one whose first() throws, gives an empty Vector; the
   * do-while reads the first row before calling next.
   */
  private Vector  createDistrictList(ResultSet stusRS) {
    Vector returnV = new Vector(1,1);

    try {
      if (stusRS == null) {
          return returnV;
      }

      try {
          stusRS.first();
      } catch (Exception convertFirstEx) {
          System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "+convertFirstEx);
          return returnV;
      }

      if (stusRS.first()) {
         do {
             Vector colsV = new Vector(1,1);
             String dist = stusRS.getString("spdistrict");
             if (dist == null) {
                dist = "";
             }
             dist = dist.trim();

             colsV = new Vector(1,1);
             colsV.addElement(dist);
             returnV.addElement(colsV);
         }  while (stusRS.next());
      }
      return returnV;
   } catch (Exception convertRSEx) {
        System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx);
         myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: "+convertRSEx, true);
        return returnV;
  }
  }

   /**
    * Replaces the message table with a new one built from the given nine-column rows. It removes
    * the old scroll pane, wraps a fresh model in a TableSorter, styles the columns, and refreshes
    * the title with the site name and date. It then installs the selection listener that carries
    * out every cell command. Each call queries the sponsor table again through getSite.
    */
   private void createEditableTable(Vector tablesInfoV) {
      try {
          try {
             // Removing before re-adding keeps a single scroll pane in the panel; a failure is
             // ignored because the pane may not be in it.
             myTablePanel.remove(myTblScroll);
          } catch (Exception scrollRmEx) {}

          myTable.removeAll();
          myTablePanel.revalidate();
          myTablePanel.repaint();
         myTblModel =  new cmannounceTableModel(tablesInfoV, myTblHeadersV) ;
         tableSorter = new TableSorter(myTblModel);
         myTable = new JTable(tableSorter);
         myTable.getTableHeader().setReorderingAllowed(true);
         myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION );
         tableSorter.addMouseListenerToHeaderInTable(myTable);
         setColumnSizes();

        String currentName = getSite();
        JLabel nameL = new JLabel("Message Maintance Center",SwingConstants.LEADING);
        String dateOut = getLDate();
        this.setTitle("Message Maintance Center         Site: "+currentName+"             Date: "+dateOut+
                        "           Version:"+getVersion()+"   "+"cmMessageMaintenance");

         myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         nameL.setForeground(Color.red);
         myProgNamePanel.removeAll();
         myProgNamePanel.add(nameL);
         myTblScroll = new JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
         myTable.setPreferredScrollableViewportSize(new Dimension(700, 450));
         myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION );
               // The model field now points to this table's model; createArenaTable also reassigns
               // it.
               model = myTable.getModel();

               ListSelectionModel rowSM =  myTable.getSelectionModel();

               // Selection is the command input. Row and column are view positions, so getValueAt
               // reads the row as displayed even after sorting. The column numbers below match the
               // headers only while the columns stay in their original order.
               rowSM.addListSelectionListener(new ListSelectionListener() {
                  public void valueChanged(ListSelectionEvent e) {
                     // Adjusting events arrive while a selection is still changing; only the final
                     // event acts.
                     if (e.getValueIsAdjusting() == true) return;
                     ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                        // An empty selection, such as the one raised by clearSelection at the end
                        // of this handler, keeps the last selected cell as it was.
                        if (lsm.isSelectionEmpty()) {
                           int colu = pColu;
                           int row  = pRow;
                           pColu = colu;
                           pRow  = row;
                        } else {
                           int colu = myTable.getSelectedColumn();
                           int row  = myTable.getSelectedRow();
                           pColu = colu;
                           pRow  = row;
                           // A repeat of the last cell acted on is ignored once, then the memory
                           // resets so the next click on it acts again.
                           if ((row == pastRow) && (colu  == pastColu)) {
                              pastRow = -1;
                              pastColu = -1;
                           } else {
                           // Read-only users are stopped before any action; the return also skips
                           // setting pastRow and clearing the selection.
                           if (!Permit.equals("RW")) {
                              showErrorDialog("Permission Denied!", "Your Security Profile Is Read Only.\nPlease See Your Administrator If You Feel This Is Incorrect.");
                              return;
                           }

                           // The row's Site value, cut to six characters, drives the ownership
                           // checks of delete, edit and save.
                           String school = StringUtil.truncate(myTable.getValueAt(row,2).toString(), 6);

                           pastRow = row;
                           pastColu = colu;

                           // Column 0 deletes by recnum. Signed in as school S5, a row with blank
                           // Site and Dist is refused and a row of school S9 is refused. A row of
                           // S5, or one with a blank Site but a Dist, is deleted, and school 700
                           // or a blank school deletes any row. After a delete, codeList reloads
                           // the table.
                           if (colu == 0) {
                              String recnum = myTable.getValueAt(row,8).toString();
                              String query = " Delete from coremessage where recnum = '"+escapeSql(recnum)+"'";
                              String district = StringUtil.truncate(myTable.getValueAt(row,1).toString(), 6);
                              if (school.equals("") && district.equals("") && !schoolNumberS.equals("700") && !schoolNumberS.equals("")) {
                                 JOptionPane.showMessageDialog(cmMessageMaintance.this, "You can not delete this record unless you are log in for school 700.", "Warning", JOptionPane.INFORMATION_MESSAGE);
                              } else {
                                 if (!school.equals("") && !schoolNumberS.equals(school) && !schoolNumberS.equals("") && !schoolNumberS.equals("700")) {
                                    JOptionPane.showMessageDialog(cmMessageMaintance.this, "You can not delete this record unless you are log in for school "+school+".", "Warning", JOptionPane.INFORMATION_MESSAGE);
                                 } else {
                                    try {
                                       dLink.executeUpdate(query,false);
                                       codeList();
                                    } catch (Exception rsER) {
                                       System.out.println("Error occur while deleting : "+rsER);
                                       JOptionPane.showMessageDialog(cmMessageMaintance.this, "Record NOT Deleted \n Error "+rsER+".", "Warning", JOptionPane.INFORMATION_MESSAGE);
                                    }
                                 }
                              }
                           }

                           // Column 3 opens the arena picker for this row; errors from it are
                           // ignored.
                           if (colu == 3) {
                              try {
                                 arenaCode(row);
                              } catch (Exception  edk) {
                              }
                           }

                           // Columns 5 and 6 open the message editor when the row's Site is blank
                           // or matches the signed-in school, or when the signed-in school is 700
                           // or blank. The description is cut to 25 characters, the same limit the
                           // editor's field enforces.
                           if ((colu == 5) || (colu ==6)) {
                              if ((school.equals(schoolNumberS)) || schoolNumberS.equals("700") || schoolNumberS.equals("") || school.equals("")) {
                                try {
                                   String message = myTable.getValueAt(row,6).toString();
                                   String desc = StringUtil.truncate(myTable.getValueAt(row,5).toString(), 25);
                                   editMess(row, message, desc);
                                } catch (Exception  edk) {
                                }
                              }
                           }

                           // The row without a recnum is the blank new-message row built first by
                           // specialList2, wherever a sort has moved it, so a save on it inserts
                           // and a save on any other row updates or copies.
                           if (myTable.getValueAt(row,8).toString().trim().equals("") && (colu == 7) && !myTable.getValueAt(row,6).toString().trim().equals("")) {

                              // Cell values are cut to six characters for Dist and Site, two for
                              // Area, three for Code and 25 for Description; the message is kept
                              // whole.
                              String dist = StringUtil.truncate(myTable.getValueAt(row,1).toString(), 6);
                              String sch = StringUtil.truncate(myTable.getValueAt(row,2).toString(), 6);
                              String message = myTable.getValueAt(row,6).toString();
                              String desc = StringUtil.truncate(myTable.getValueAt(row,5).toString(), 25);
                              String code = StringUtil.truncate(myTable.getValueAt(row,4).toString().trim(), 3);
                              String area = StringUtil.truncate(myTable.getValueAt(row,3).toString(), 2);
                              if (code.length() > 3) {
                                 code = code.substring(0,3);
                                 Object[] options = {"Okay","Cancel"};
                                 int responce = JOptionPane.showOptionDialog(cmMessageMaintance.this, "Code can only be 3 digits, the code number will be change to "+code+".",
                                 "Code Length", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                                 null, options, options[1]);
                                 if (responce == 1) {
                                     return;
                                 }
                              }
                              // The duplicate check uses the signed-in school and district; a
                              // match shows an error and nothing is inserted.
                              boolean newFlag = checkExist(area, code);
                              if (newFlag == false) {
                                 String query = "Insert into coremessage (cmdistrict, cmschool, cmarena, cmcode, cmdescription, cmmessage) values ('"
                                                +escapeSql(dist)+"' , '"+escapeSql(sch)+"', '"+escapeSql(area)+"', '"+escapeSql(code)+"', '"+escapeSql(desc)+"', '"+escapeSql(message)+"') ";
                                 try {
                                    dLink.executeUpdate(query, false);
                                    JOptionPane.showMessageDialog(cmMessageMaintance.this, "New message "+area+" "+code+" saved.", "Saved", JOptionPane.INFORMATION_MESSAGE);
                                    // The reload gives the new record its recnum in the table and
                                    // restores a fresh blank entry row.
                                    codeList();
                                 } catch (Exception rsEX) {
                                    System.out.println("during insert error : "+rsEX);
                                    System.out.println("in query : "+query);
                                    JOptionPane.showMessageDialog(cmMessageMaintance.this, "New message was not saved. \n Error: "+rsEX, "Error", JOptionPane.INFORMATION_MESSAGE);
                                 }
                              } else {
                                 JOptionPane.showMessageDialog(cmMessageMaintance.this, "The code number "+code+" already exist for "+area+" area ", "Error", JOptionPane.INFORMATION_MESSAGE);
                              }

                           } else if (myTable.getValueAt(row,8).toString().trim().equals("") && (colu == 7) && myTable.getValueAt(row,6).toString().trim().equals("")) {
                              // Saving the blank entry row with an empty Message is refused.
                              JOptionPane.showMessageDialog(cmMessageMaintance.this, "New message was not saved. \n You can not save an empty message.", "Warning", JOptionPane.INFORMATION_MESSAGE);

                           } else if ((colu == 7) && ((schoolNumberS.equals(school)) || schoolNumberS.equals("") || schoolNumberS.equals("700"))) {

                              // A save on an existing row that the signed-in scope owns updates
                              // that row by recnum. The table is not reloaded, so the edited
                              // values stay as shown.
                              String dist = StringUtil.truncate(myTable.getValueAt(row,1).toString(), 6);
                              String sch = StringUtil.truncate(myTable.getValueAt(row,2).toString(), 6);
                              String message = myTable.getValueAt(row,6).toString();
                              String desc = StringUtil.truncate(myTable.getValueAt(row,5).toString(), 25);
                              String code = StringUtil.truncate(myTable.getValueAt(row,4).toString(), 3);
                              String area = StringUtil.truncate(myTable.getValueAt(row,3).toString(), 2);
                              String recnum = myTable.getValueAt(row,8).toString();
                              if (code.length() > 3) {
                                 code = code.substring(0,2);
                              }
                              String query = "Update coremessage set cmdistrict = '"+escapeSql(dist)+"', cmschool = '"+escapeSql(sch)+"', cmarena = '"+escapeSql(area)+"', cmcode = '"+escapeSql(code)
                                             +"', "+"cmdescription = '"+escapeSql(desc)+"', cmmessage = '"+escapeSql(message)+"'  where recnum = '"+escapeSql(recnum)+"' ";

                              try {
                                 System.out.println("query: "+query);
                                 dLink.executeUpdate(query, false);
                                 JOptionPane.showMessageDialog(cmMessageMaintance.this, "Record Updated", "Updated",  JOptionPane.INFORMATION_MESSAGE);
                              } catch (Exception rsEX) {
                                 System.out.println("during insert error : "+rsEX);
                                 System.out.println("in query : "+query);
                                 JOptionPane.showMessageDialog(cmMessageMaintance.this, "Changes where not saved. \n Error: "+rsEX, "Error",   JOptionPane.INFORMATION_MESSAGE);
                              }

                           } else if ((colu == 7) && !schoolNumberS.equals(school) && !schoolNumberS.equals("") && !schoolNumberS.equals("700")) {

                              // A save on a row of another school, including one with a blank
                              // Site, when signed in as a specific school inserts a copy under the
                              // signed-in district and school, keeping the row's area, code,
                              // description and message. Example: signed in as S5 in D1, saving a
                              // row of school 700 with area AB and code 001 adds D1, S5, AB, 001,
                              // unless checkExist already finds AB and 001 for S5 in D1.
                              String dist = schoolDistrictS;
                              String sch = schoolNumberS;
                              String message = myTable.getValueAt(row,6).toString();
                              String desc = StringUtil.truncate(myTable.getValueAt(row,5).toString(), 25);
                              String code = StringUtil.truncate(myTable.getValueAt(row,4).toString(), 3);
                              String area = StringUtil.truncate(myTable.getValueAt(row,3).toString(), 2);
                              if (code.length() > 3) {
                                 code = code.substring(0,3);
                                 Object[] options = {"Okay","Cancel"};
                                 int responce = JOptionPane.showOptionDialog(cmMessageMaintance.this, "Code can only be 3 digits, the code number will be change to "+code+".",
                                 "Code Length", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                                 null, options, options[1]);
                                 if (responce == 1) {
                                     return;
                                 }
                              }
                              boolean newFlag = checkExist(area, code);
                              if (newFlag == false) {
                                 String query = "Insert into coremessage (cmdistrict, cmschool, cmarena, cmcode, cmdescription, cmmessage) values ('"
                                                +escapeSql(dist)+"' , '"+escapeSql(sch)+"', '"+escapeSql(area)+"', '"+escapeSql(code)+"', '"+escapeSql(desc)+"', '"+escapeSql(message)+"') ";
                                 try {
                                    dLink.executeUpdate(query, false);
                                    JOptionPane.showMessageDialog(cmMessageMaintance.this, "New message "+area+" "+code+" saved.", "Saved", JOptionPane.INFORMATION_MESSAGE);
                                    codeList();
                                 } catch (Exception rsEX) {
                                    System.out.println("during insert error : "+rsEX);
                                    System.out.println("in query : "+query);
                                    JOptionPane.showMessageDialog(cmMessageMaintance.this, "New message was not saved. \n Error: "+rsEX, "Error", JOptionPane.INFORMATION_MESSAGE);
                                 }
                              } else {
                                 JOptionPane.showMessageDialog(cmMessageMaintance.this, "The code number "+code+" already exist for "+area+" area ", "Error", JOptionPane.INFORMATION_MESSAGE);
                              }

                           }
                           }
                        }
                     // Clearing lets the next click on any cell raise a fresh selection event; it
                     // also runs this handler once more with an empty selection.
                     myTable.clearSelection();
                  }
               });

         myTablePanel.add(myTblScroll);
         myTablePanel.revalidate();
         myTablePanel.repaint();

      } catch (Exception allEx) {
          System.out.println("in 'createScreensTable354', exception allEx is: "+allEx);
      }
   }

   /**
    * Shows a modal error box over this frame.
    */
   private void showErrorDialog(String title, String message) {
      JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
   }

   // doubles single quotes so a value can be placed inside a SQL string literal
   private static String escapeSql(String value) {
      // A null value passes through, and once concatenated it appears in the SQL as the text null.
      return value == null ? null : value.replace("'", "''");
   }

   /**
    * Fills the SiteC combo and returns one-element rows of school numbers. Signed in as 700, the
    * combo gets a blank item and each non-blank distinct school, and the rows list all schools.
    * Otherwise the combo holds only the signed-in school and the returned Vector stays empty. With
    * no rows in the result the combo is left as it was.
    */
   private Vector  createSiteList(ResultSet stusRS) {
    Vector returnV = new Vector(1,1);
    try {
      if (stusRS == null) {
          return returnV;
      }
      try {
          stusRS.first();
      } catch (Exception convertFirstEx) {
          System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "+convertFirstEx);
          return returnV;
      }

      if (stusRS.first()) {
         SiteC.removeAllItems();
         SiteC.setBackground(PamsColor.YELLOW);
         String site = "";

         if (schoolNumberS.equals("700")) {
            SiteC.addItem(site);
            do {
               Vector colsV = new Vector(1,1);
               site = stusRS.getString("spschool");
               if (site == null) {
                  site = "";
               }
               site =  site.trim();

               colsV = new Vector(1,1);
               colsV.addElement(site);
               if (!site.equals(""))  {
                  SiteC.addItem(site);
               }
               returnV.addElement(colsV);
            } while (stusRS.next());
         } else {
            SiteC.addItem(schoolNumberS);
         }
      }
      return returnV;
   } catch (Exception convertRSEx) {
        System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx);
         myDialog = new showDialog(getContentPane(), "Unable to convert school numbers. 6Error: "+convertRSEx, true);
        return returnV;
   }
  }

   /**
    * Opens a modal editor for the description and message of table row Mrow. Okay writes both back
    * into columns 5 and 6 of that row and closes the dialog. Nothing reaches the database until
    * the row's Save cell is clicked, and closing the window discards the edits.
    */
   private void editMess(int Mrow, String messageT, String nameT) throws IOException {
    try {
         setupDial1 = new JDialog(thisFrame, "Message", true );
         setupDial1.setBackground(PamsColor.DK_PANEL);
         Container tempCon = setupDial1.getContentPane();
         tempCon.setBackground(PamsColor.DK_PANEL);
        tempCon.setLayout(new BorderLayout());
        setupDial1.setBackground(PamsColor.DK_PANEL);

        JTextField name = new JTextField("",20);
        // The document limit caps the description at 25 characters, matching the truncation
        // applied on save.
        name.setDocument(new miscJTextFieldLimit(25));
        name.setText(nameT);
        JLabel nameL = new JLabel("Message Description");
        nameL.setForeground(PamsColor.YELLOW);
        JTextArea mess = new JTextArea("", 10, 300);
        JPanel labels  = new JPanel();
        JPanel details = new JPanel(new BorderLayout());
          details.setBackground(PamsColor.DK_PANEL);
        labels.setBackground(PamsColor.DK_PANEL);
        labels.add(nameL);
        labels.add(name);
           String nextLine = "  Message:                                         ";
        JLabel name2 = new JLabel(nextLine);
        name2.setForeground(PamsColor.YELLOW);
        JScrollPane myMessScroll = new JScrollPane(mess, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
        mess.setPreferredSize(new Dimension(450,300));
        mess.setWrapStyleWord(true);
        mess.setLineWrap(true);
        // The filter acts on typed keys only; text placed by setText below, including quotes
        // already stored, is not checked, and escapeSql doubles any quote at save time.
        mess.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {
                // The quote key is not inserted and a warning is shown once; existing text stays.
                if (e.getKeyChar() == '\'' || e.getKeyChar() == '"') {
                    e.consume();
                    JOptionPane.showMessageDialog(cmMessageMaintance.this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
                }
            }

            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
            }
        });

        mess.setText(messageT);
        details.add(myMessScroll, BorderLayout.CENTER);
        details.add(name2, BorderLayout.NORTH);
        UIButton okay = new UIButton("Okay", PamsColor.LT_GREEN, PamsColor.PINK, "Click To Continue");
          okay.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent me) {
                        String messageS = mess.getText();
                        // The values go to the view row Mrow; the modal dialog blocks clicks on
                        // the table while it is open, so that row cannot move meanwhile.
                        myTable.setValueAt(messageS,Mrow,6);
                        String nameS = name.getText();
                        myTable.setValueAt(nameS,Mrow,5);
                        setupDial1.dispose();
                }});
        JPanel southPanel = new JPanel();
        southPanel.setBackground(PamsColor.DK_PANEL);
        southPanel.add(okay);
        tempCon.add(labels, BorderLayout.NORTH);
        tempCon.add(details, BorderLayout.CENTER);
        tempCon.add(southPanel, BorderLayout.SOUTH);
        JLabel  blankLabel = new JLabel("     ");
        blankLabel.setBackground(PamsColor.DK_PANEL);

        tempCon.setBackground(PamsColor.DK_PANEL);
        setupDial1.setBounds(200, 190, 530, 330);
        setupDial1.setVisible(true);
         }  catch (Exception setupEx) {
            System.out.println("in 'VendorDialog', exception setupEx is:  "+setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(), "Unable to show the vendor screen. \n 23Error: "+setupEx, true );
      }
     }


   /**
    * Shows a non-modal guide of thirteen text lines in a thirteen-by-one grid; each Guide click
    * builds a new dialog and stores it in setupDial2.
    */
   private void instruction() {
    try {
         setupDial2 = new JDialog(thisFrame, "FAQ Box", false );
         setupDial2.setBackground(Color.red);
         Container tempCon = setupDial2.getContentPane();
         tempCon.setBackground(Color.red);
         setupDial2.setBackground(PamsColor.DK_PANEL);

        JPanel panel9 = new JPanel();
        panel9.setBackground(Color.red);

        panel9.setLayout(new GridLayout(13, 1));

        JLabel rules = new JLabel(" AREA - Application area for message application. Select desired message");
        JLabel rules1 = new JLabel(" CODE - Numeric code specific to this message within the application area.  ");
        JLabel rules3 = new JLabel("        Use next available code within the selected application.");
        JLabel rules4 = new JLabel(" DESCRIPTION OF MESSAGE - Used as message description only.  You may click  ");
        JLabel rules5 = new JLabel("        this field to obtain an entry window.  On new message type the message ");
        JLabel rules6 = new JLabel("        description, tab then type the desired message.  Do not type in an ");
        JLabel rules7 = new JLabel("        opening such as 'this is Mrs. Jones period three Algebra one class'.");
        JLabel rules8 = new JLabel("        The opening will normally be generated by the program and added to the");
        JLabel rules9 = new JLabel("        message entered here.  However, do enter a closing such as 'please call");
        JLabel rules10 = new JLabel("       the school office at 800 5550100 to schedule a session with our school ");
        JLabel rules11 = new JLabel("       Counselor, Mr. Smith.");
        JLabel rules12 = new JLabel(" NOTE: BE SURE TO SAVE YOUR MESSAGE BY CLICKING THE CELL AT THE RIGHT OF THE  ");
        JLabel rules13 = new JLabel("       APPLICABLE MESSAGE LINE.");
        rules.setForeground(PamsColor.YELLOW);
        rules1.setForeground(PamsColor.YELLOW);
        rules3.setForeground(PamsColor.YELLOW);
        rules4.setForeground(PamsColor.YELLOW);
        rules5.setForeground(PamsColor.YELLOW);
        rules6.setForeground(PamsColor.YELLOW);
        rules7.setForeground(PamsColor.YELLOW);
        rules8.setForeground(PamsColor.YELLOW);
        rules9.setForeground(PamsColor.YELLOW);
        rules10.setForeground(PamsColor.YELLOW);
        rules11.setForeground(PamsColor.YELLOW);
        rules12.setForeground(PamsColor.YELLOW);
        rules13.setForeground(PamsColor.YELLOW);

        panel9.add(rules);
        panel9.add(rules1);
        panel9.add(rules3);
        panel9.add(rules4);
        panel9.add(rules5);
        panel9.add(rules6);
        panel9.add(rules7);
        panel9.add(rules8);
        panel9.add(rules9);
        panel9.add(rules10);
        panel9.add(rules11);
        panel9.add(rules12);
        panel9.add(rules13);

        tempCon.add(panel9, BorderLayout.CENTER);

        tempCon.setBackground(Color.red);
        setupDial2.setBounds(50, 400, 600, 250);
        setupDial2.setVisible(true);
         }  catch (Exception setupEx) {
            System.out.println("in 'instructionDialog', exception setupEx is:  "+setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(), "Unable to show the instructions screen. \n 23Error: "+setupEx, true );
      }
     }


  /**
   * Order matters here: DataLink must exist before getSite and the list loaders run, the screen
   * size before setButtons, and the headers before createBlankTable. The frame is shown before the
   * data loads, and codeList's table then replaces the blank grid.
   */
  private void jbInit() throws Exception {
             dLink = new DataLink(master) ;
             screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
             screenWidth  = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
             setSize(screenWidth, screenHeight);
             getContentPane().setBackground(PamsColor.DK_PANEL);
             getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
             getContentPane().add(myTablePanel, BorderLayout.CENTER);
             getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

             // Every handler refers to columns by these positions: 0 delete, 1 Dist, 2 Site, 3
             // Area, 4 Code, 5 Description, 6 Message, 7 save, 8 Recnum.
             String[] headers = {"D", "Dist", "Site", "Area", "Code", "Description", "Message", "S", "Recnum"};
             for (int i = 0; i < headers.length; i++) {
                myTblHeadersV.addElement(headers[i]);
             }

             setButtons();
             myTablePanel.setBackground(PamsColor.DK_PANEL);
             myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
             JLabel nameL = new JLabel("Message Maintance Center",SwingConstants.LEADING);
              nameL.setForeground(Color.red);
              myProgNamePanel.add(nameL);
              myProgNamePanel.setBackground(PamsColor.YELLOW);
              myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
              String dateOut = getLDate();
              // The site name comes from sponsor, or is the school number when no name is found.
              String currentName = getSite();

              dateOut = getLDate();
              this.setTitle("Message Maintance Center              Site: "+currentName+              "           Date: "+dateOut+
                            "           Version:"+getVersion()+"   "+"cmMessageMaintenance");


             // The first empty table sits in myTblScroll, which createEditableTable removes and
             // replaces.
             myTablePanel.add(myTblScroll, null);
             myTablePanel.setBackground(PamsColor.DK_PANEL);
             myTblScroll.getViewport().add(myTable, null);

             setVisible(true);

              District();
              Site();
             createBlankTable(0);

             codeList();

             // Closing the window disposes the frame, even after showProcessingMsg sets the
             // default close operation to do nothing.
             addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                   dispose();
                }
             });
  }

  /**
   * Opens a non-modal progress dialog and creates a fresh label, panels and progress bar in fields
   * that specialList2 updates while reading rows. The final setBounds replaces the earlier size
   * and centred location. The frame's default close operation becomes DO_NOTHING_ON_CLOSE, and the
   * window listener from jbInit still disposes the frame on close.
   */
  private void showProcessingMsg() {
    processDialog = new JDialog(this, "Records", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);

    Dimension frmSize = this.getSize();
    processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);

    processPanel = new JPanel(new GridLayout(2,1));

    processPanel2 = new JPanel(new GridLayout(1,4));
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    // specialList2 replaces this maximum of 500 with the real row count.
    pbar.setMaximum(500);

    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    processLabel.setHorizontalAlignment(SwingConstants.CENTER);
    processPanel2.add(processLabel);

    processPanel.add(processPanel2);
    processPanel.add(pbar);

    mainPanel.add(processPanel, BorderLayout.CENTER);

    processDialog.setResizable(false);
    processDialog.setBounds(200, 300, 400, 100);
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.setVisible(true);
  }

  /**
   * Converts the message result into rows for the table. The first row is the blank entry row: an
   * empty delete cell, the signed-in district unless the school is 700 or blank, and the signed-in
   * school. Six empty cells follow, ending in an empty Recnum that marks the row as new. A null
   * result adds one more all-empty row. Otherwise each record becomes nine cells of trimmed
   * values, with null read as empty, empty action cells 0 and 7, and recnum last.
   */
  private Vector  specialList2(ResultSet temp) {
    Vector returnV = new Vector(1,1);
    try {
      // Trimming writes back into the shared field, so later scope checks compare the trimmed
      // number.
      schoolNumberS = schoolNumberS.trim();
      Vector colsV = new Vector(1,1);
      colsV.addElement("");

         if (!schoolNumberS.equals("700") && !schoolNumberS.equals("")) {
            colsV.addElement(schoolDistrictS);
         } else {
            colsV.addElement("");
         }
         colsV.addElement(schoolNumberS);

            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
      returnV.addElement(colsV);

      if (temp == null) {
         colsV = new Vector(1,1);
         colsV.addElement("");
         colsV.addElement("");
         colsV.addElement("");
         colsV.addElement("");
         colsV.addElement("");
         colsV.addElement("");
         colsV.addElement("");
         colsV.addElement("");
         colsV.addElement("");
         returnV.addElement(colsV);
          return returnV;
      }

      if (temp.first()) {
         showProcessingMsg();
         // last and getRow count the records, which needs a scrollable result; first then returns
         // the cursor to the start for the do-while.
         temp.last();
         int rows = temp.getRow();
         temp.first();
         int procCounter = 1;
         pbar.setMaximum(rows);
         do {
             String district =temp.getString("cmdistrict");
             if (district == null) {
                district = "";
             }
             district = district.trim();
             String school =temp.getString("cmschool");
             if (school == null) {
                school = "";
             }
             school = school.trim();
               processLabel.setText(" Processing message "+procCounter+ " of " +rows);
               processPanel2.repaint();
               pbar.setValue(procCounter);
               // paint draws at once rather than queueing a repaint, so the label and bar change
               // while this loop still holds the calling thread.
               processPanel.paint(processPanel.getGraphics() );
               pbar.setStringPainted(true);
               procCounter++;
             String area =temp.getString("cmarena");
             if (area == null) {
               area = "";
             }
             area = area.trim();
             String code =temp.getString("cmcode");
             if (code == null) {
               code = "";
             }
             code = code.trim();
             String desc =temp.getString("cmdescription");
             if (desc == null) {
               desc = "";
             }
             desc = desc.trim();
                    String message =temp.getString("cmmessage");
             if (message == null) {
               message = "";
             }
             message = message.trim();
             String recnum = temp.getString("recnum");
             if (recnum == null) {
                recnum = "";
             }
             recnum = recnum.trim();

             colsV = new Vector(1,1);
             colsV.addElement("");
             colsV.add(district);
             colsV.add(school);
             colsV.add(area);
             colsV.add(code);
             colsV.add(desc);
             colsV.add(message);
             colsV.addElement("");
                    colsV.addElement(recnum);
             returnV.add(colsV);
         } while (temp.next());
            // The progress dialog opens only when rows exist, so it is disposed on that path and
            // in the catch.
            processDialog.dispose();
      }
    } catch (Exception convertRSEx) {
         System.out.println("Error 42: in 'specialList', exception convertRSEx is:  "+convertRSEx);
         processDialog.dispose();
    }
    return returnV;
  }

}
