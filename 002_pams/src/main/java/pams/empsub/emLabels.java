/*
 * Builds a full-screen frame that looks up staff mailing addresses and hands them to the label
 * printer. The constructor checks permissions and opens the preference table, then jbInit lays out
 * the frame, shows an empty table and opens the modal setup dialog. The user picks district and
 * school ranges, a school year and employee codes there; Ok saves those picks to empLa.doc and
 * calls codeList. codeList builds a parameterized query on empsub and runs it through getStus, and
 * specialList turns the rows into two parallel vectors: table rows for createEditableTable and
 * addressV for the Print button. The range fields scFROM, scTO, DistFROM and DistTO are shared by
 * the dialog, the query and the window title.
 */
package pams.empsub;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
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
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscCoConnection;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.stumaster.stPrintMLabels;

/**
 * Lists the mailing addresses of active staff for the selected districts,
 * schools and employee codes and prints them as mailing labels.
 */
public class emLabels extends JFrame
    implements TableColumnModelListener, TableModelListener, MouseListener {

      /**
       * Created in the constructor from the district, school and login name; the Ok handler reads
       * from it whether to query the central or the local server.
       */
      miscPreferences mp = null;

    /**
     * Employee code list built in setup; the Ok handler passes its selected entries to codeList,
     * which uses the first space-delimited word of each entry as the code.
     */
    JList buf;
    JPanel contentPane;
    Master master;

    Frame thisFrame;
    Container thisPane;

    /**
     * Filled once in jbInit with six headers. Each table model built by createEditableTable shares
     * this vector, so its order must match the six color, tooltip and width arrays in
     * setColumnSizes and the six values specialList puts in each row.
     */
    Vector myTblHeadersV = new Vector(1, 1);
    private manualReader manualLoader = new manualReader();

    int screenHeight, screenWidth;

    /**
     * Set from the master window, or from secadd when the permission key is on; past the
     * permission check it is trimmed and never null, and "700" is treated as the central office.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    /**
     * "NA" stops the constructor before any window is built; without the permission key it is set
     * to "RW".
     */
    String Permit = "";

    String codeName;
    PAMSButton helpB, printB, setupB, quitB, termsB, labelB;

    Vector code = new Vector(1, 1);

    JComboBox enthn;
    JComboBox sped;
    Choice year;
    Color greenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251, 206);
    Color panelbg = new Color(102, 153, 153);
    Color pinkColor = new Color(254, 82, 212);
    Color blueColor = new Color(204, 255, 255);
    Color white = new Color(255, 255, 255);
    Color black = new Color(0, 0, 0);
    Color brightGreen = new Color(0, 204, 51);

    String SkipCodeNo;
    String asOfDate;
    String ethnicCode;

    JTextField dateToC;
    /**
     * One seven-string vector per employee, in the same order as the table rows. It is null until
     * the first query runs, and each call to specialList replaces it.
     */
    Vector addressV;

    JPanel myProgNamePanel = new JPanel();
    JPanel myTablePanel = new JPanel();
    JPanel myButtonPanel = new JPanel();
    JPanel codePanel = new JPanel();

    JScrollPane myTblScroll = new JScrollPane();
    JScrollPane codeScroll = new JScrollPane();

    JTable myTable = new JTable();
    JTable codeTable = new JTable();

    private boolean DEBUG = true;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    /**
     * Recreated on each createEditableTable call around the new model; clicking a column header
     * sorts through it.
     */
    TableSorter tableSorter;
    TableModel model;

    int codeLen = 0;
    String dateFromS;
    String dateToS;
    String schoolYear;

    Vector districtVectorV;
    Vector siteVectorV;
    /**
     * Holds the rows shown in myTable; replaced on each query.
     */
    stSpecialTableModel myTblModel;
    /**
     * scFROM/scTO and DistFROM/DistTO hold the school and district range picked in setup. They
     * start empty, are set by the item listeners and again by the Ok handler, and are bound in
     * this order: school from, school to, district from, district to.
     */
    String scFROM = "";
    String scTO = "";
    String DistTO = "";
    String DistFROM = "";

    String dateTO;
    String dateFROM;
    String dateOut;
    JLabel processLabel;
    /**
     * Replaced in showProcessingMsg each time records are processed, so this initial bar is never
     * the one shown in the dialog.
     */
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog;
    JDialog setupDial;
    JDialog setupDial2;
    JPanel processPanel;
    JPanel processPanel2;
    showDialog myDialog;

    JDialog setupDial1 = new JDialog();
    /**
     * True only when the master's permission key is "Y"; together with a school other than "700"
     * it limits the setup choices to the login's own district and school.
     */
    private boolean hasKP = false;

//--------------------------------------------------------------------------
    /**
     * constructor for this class.
     * @param m parent Master window
     */
   public emLabels(Master m) {
      // Kept so the anonymous button listeners can hide and dispose the frame.
      thisFrame = this;
      thisPane = getContentPane();
      master = m;
      // Defaults from the master; the permission branch below may replace both values.
      schoolNumberS = master.getSchool();
      schoolDistrictS = master.getDistrict();
      String lognameS = "";

      // With the permission key on, secadd supplies the permission type, school, district and
      // login, and these override the master's values.
      if (m.pk.equalsIgnoreCase("Y")) {
         hasKP = true;
         secadd thisAdd = new secadd(m, "Staff", "JStaff Mailing Labels");
         Permit = thisAdd.passType;
         schoolNumberS = thisAdd.schoolNumberS;
         schoolDistrictS = thisAdd.schoolDistrictS;
         lognameS = thisAdd.login;
         // A denied user gets a message window and the constructor returns early, so jbInit never
         // runs and the frame stays empty and hidden.
         if (Permit.equals("NA")) {
            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1, 1));
            tempCon.setBackground(panelbg);
            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
             "", true, false);
            tempCon.add(WarningMessage);
            // The listener is given this frame so it can act on it when the message window closes.
            messWindow.addWindowListener(new EmLabelsMessWindowListener(this));
            messWindow.setBounds(150, 250, 500, 50);
            messWindow.show();
            return;
         }
      }
      else {
         // Without the permission key the user gets full read-write access and no login name, so
         // the name is filled in below.
         Permit = "RW";
      }

      // Null values become empty strings and are trimmed here, so later equals checks and the
      // preference lookup never see null.
      if (schoolNumberS == null) {
         schoolNumberS = "";
      }
      schoolNumberS = schoolNumberS.trim();
      if (schoolDistrictS == null) {
         schoolDistrictS = "";
      }
      schoolDistrictS = schoolDistrictS.trim();
      if (lognameS == null) {
         lognameS = "";
      }
      lognameS = lognameS.trim();
      // An empty login is named after the school: school "700" counts as the central office, and
      // any other school as a local login.
      if (lognameS.equals("")) {
         if (schoolNumberS.equals("700")) { //central office pk
            lognameS = "CENTRAL OFFICE";
         }
         else { //not central
            lognameS = "LOCAL SCHOOL LOGIN";
         }
      }
      //limits the login name to 25 characters
      miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
      lognameS = mu.trimData(lognameS, 25);
      mu = null;

      // Preferences are keyed by district, school and login, so each login keeps its own server
      // choice; checkTable runs before any preference is read.
      mp = new miscPreferences(schoolDistrictS, schoolNumberS,lognameS, Master.getConnection());
      mp.checkTable();
      // Layout errors are only printed, so a failure can leave a partly built frame on screen.
      try {
         jbInit();
      }
      catch (Exception e) {
         e.printStackTrace();
      }

   }

   //Opens the frame
//--------------------------------------------------------------------------
    private void jbInit() throws Exception {
      // The screen size is read before setButtons runs, because that method uses screenWidth as
      // the width of the button panel.
      screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
      this.setSize(screenWidth, screenHeight);
      this.getContentPane().setBackground(panelbg);
      this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
      this.getContentPane().add(myTablePanel, BorderLayout.CENTER);
      this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

      //adds all of the headers to the table vector.  These will remain static,
      //while the rest of the data is added to the table above
      String[] headers = {
          "Name", "Address", "Address 2", "City", "State", "Zip"};
      // These six headers set the column count of every table in this frame.
      for (int i = 0; i < headers.length; i++) {
         myTblHeadersV.addElement(headers[i]);
      }

      setButtons();

      myTablePanel.setBackground(panelbg);
      myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      JLabel nameL = new JLabel("JStaff Mailing Labels", SwingConstants.LEADING);

      nameL.setForeground(Color.red);
      myProgNamePanel.add(nameL);
      myProgNamePanel.setBackground(yellowColor);
      myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

      // This local value is separate from the dateOut field and is used only for the title below.
      String dateOut = getLDate();
      String currentName = "TESTING";

      // This first title is replaced as soon as createEditableTable runs, which puts the site name
      // from getSite in its place.
      this.setTitle(
          "JStaff Mailing Labels                Site: " + currentName +
          "                     Date: " + dateOut + "               Version:" +
          getVersion() + "   KLS");

      myTablePanel.add(myTblScroll, null);
      myTablePanel.setBackground(panelbg);
      myTblScroll.getViewport().add(myTable, null);
      // The frame is shown before the modal setup dialog so the dialog has a visible owner.
      this.setVisible(true);

      //shows an empty table, then the setup dialog
      createBlankTable(0);
      // setup blocks until the modal dialog closes, so the close listener below is added only
      // after the user presses Ok or Cancel.
      setup();

      this.addWindowListener(new WindowAdapter() {
         // disposes current frame(window) when it's closed
         public void windowClosing(WindowEvent e) {
            // Closing the window only disposes this frame; the rest of the application keeps
            // running.
            dispose();
         }
      });

   } //End of jbInit

//--------------------------------------------------------------------------
    void createBlankTable(int i) {
      // With i equal to 0 it builds two rows of six empty strings and shows them as a blank table;
      // any other value builds rows with no cells and shows nothing.
      try {
         Vector colsV = new Vector(1, 1);
         Vector cols2V = new Vector(1, 1);
         Vector blankTableV = new Vector(1, 1);
         colsV = new Vector(1, 1);

         if (i == 0) {
            for (int y = 0; y < myTblHeadersV.size(); y++) {
               colsV.addElement("");
               cols2V.addElement("");
            }
         }

         // Two blank rows are added so the table shows its grid before any query has run.
         blankTableV.addElement(colsV);
         blankTableV.addElement(cols2V);
         //this makes the list table

         if (i == 0) {
            createEditableTable(blankTableV);
         }

      } //end of try.
      catch (Exception clearScnEx) {
         System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
      } //end of catch.

   } //end of createBlankTable

   //This Function starts with the Table and then sets the title for the table
//--------------------------------------------------------------------------
    void createEditableTable(Vector tablesInfoV) {
      // tablesInfoV is a vector of row vectors, each holding six strings in header order; an empty
      // vector gives a table with headers and no rows.
      try {
         //removes the myTblScroll from the contentpane
         //just in case if it is not removed.
         try {
            // The old scroll pane has to go first, or each call would add another table to the
            // panel.
            myTablePanel.remove(myTblScroll);
         } catch (Exception scrollRmEx) {}
         //clears the old table.
         myTable.removeAll();

         //this will basically refresh the main table panel.
         myTablePanel.revalidate();
         myTablePanel.repaint();

         // A new model, sorter and JTable are made on every call, so listeners and renderers set
         // on the old table do not carry over.
         myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
         tableSorter = new TableSorter(myTblModel);
         myTable = new JTable(tableSorter);
         //this is table with sorting feature.

         myTable.getTableHeader().setReorderingAllowed(true);
         myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
         // Lets the sorter sort rows when the user clicks a column header.
         tableSorter.addMouseListenerToHeaderInTable(myTable);

         myTable.getColumnModel();
         myTable.getSelectionModel();
         // Must run after the new table exists, since it sets a renderer and widths on each of its
         // columns.
         this.setColumnSizes(0);

         //the title shows the selected site
         String currentName = getSite();
         System.out.println(currentName);

         this.setTitle(
             "JStaff Mailing Labels                    Site: " +
             currentName + "                 Date: " + getLDate() +
             "                               Version:" + getVersion() +
             "  KLS");

         JLabel nameL = new JLabel("JStaff Mailing Labels", SwingConstants.LEADING);
         // With auto resize off, the column widths set in setColumnSizes stay as set and the
         // horizontal scroll bar appears when they overflow.
         myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         nameL.setForeground(Color.red);
//--------------------

         myProgNamePanel.removeAll();
         myProgNamePanel.add(nameL);
         //this makes the scroll pane for the table.
         myTblScroll = new JScrollPane(myTable,
                                       ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                       ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

         // Sets the preferred viewport to 560 by 450 pixels, which decides how much of the table
         // the panel shows before scrolling.
         myTable.setPreferredScrollableViewportSize(new Dimension(560, 450));
         //only one row can be selected at a time.
         myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

         if (ALLOW_ROW_SELECTION) { // true by default
            // The frame registers itself on the sorter model, whose tableChanged method is empty.
            model = myTable.getModel();
            model.addTableModelListener(this);
            ListSelectionModel rowSM = myTable.getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {
               public void valueChanged(ListSelectionEvent e) {
                  // Events fired while the selection is still moving are skipped, so each click is
                  // handled once.
                  if (e.getValueIsAdjusting()) {
                     return;
                  }

                  ListSelectionModel lsm =
                      (ListSelectionModel) e.getSource();
                  if (lsm.isSelectionEmpty()) {
                     System.out.println("No rows are selected.");
                  }
                  else {
                     int selectedRow = lsm.getMinSelectionIndex();
                     selectedRow = myTable.getSelectedColumn();
                     selectedRow = myTable.getSelectedRow();
                  }
               }
            });
         }

         if (ALLOW_COLUMN_SELECTION) { // true by default
            if (ALLOW_ROW_SELECTION) { // true by default
            }
            ListSelectionModel colSM =
                myTable.getColumnModel().getSelectionModel();
            colSM.addListSelectionListener(new ListSelectionListener() {
               public void valueChanged(ListSelectionEvent e) {
                  if (e.getValueIsAdjusting()) {
                     return;
                  }

                  ListSelectionModel lsm =
                      (ListSelectionModel) e.getSource();
                  if (lsm.isSelectionEmpty()) {
                     System.out.println("No columns are selected.");
                  }
                  else {
                     int selectedColumn = lsm.getMinSelectionIndex();
                     selectedColumn = myTable.getSelectedColumn();
                     selectedColumn = myTable.getSelectedRow();
                  }
               }
            });
         } //code to setcolumn allowed

         if (DEBUG) {
            myTable.addMouseListener(new MouseAdapter() {
               public void mouseClicked(MouseEvent e) {
               }
            });
         }

         //puts the table scroll pane into the 'main' panel (as opposed to a sub panel)
         myTablePanel.add(myTblScroll);
         //refreshes the panel.
         myTablePanel.revalidate();
         myTablePanel.repaint();

      } //end of try.

      catch (Exception allEx) {
         System.out.println("in 'createScreensTable354', exception allEx is: " +
                            allEx);
      } //end of catch.

   } //end of createTable.

//--------------------------------------------------------------------------
    public void setColumnSizes(int i) {
      // Any failure here, such as a model with fewer than six columns, is caught and printed, and
      // the remaining columns keep their default sizes.
      try {
//---------

         TableColumn column = null;
         Component comp = null;
         int headerWidth = 0;
         int cellWidth = 0;

         // The column count comes from the model, which has the six header columns.
         int numCols = myTable.getModel().getColumnCount();
//---------

         myTable.sizeColumnsToFit(0);

         //sets the size of each column to reasonable sizes.
         for (int ii = 0; ii < numCols; ++ii) {
            // A missing column stops the method without touching the remaining columns.
            column = myTable.getColumnModel().getColumn(ii);
//---------

            if (column == null) {
               return;
            }
//---------

            //tells the 'render' what colors are associated with each column.
            DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
            // Color, tooltip and width arrays are indexed by column: index 0 is the name column, 1
            // and 2 the address lines, 3 to 5 city, state and zip.
            Color color[] = {
                blueColor, yellowColor, yellowColor, greenColor, greenColor,
                greenColor};

            String toolTip[] = { //tooltips
                "Teacher Name", "Street Address", "Street Address", "City", "State", "Zip"};

            //the size of the 'renders' equals the number of columns in your table
            for (int x = 0; x < render.length; x++) {
               render[x] = new DefaultTableCellRenderer();
               render[x].setBackground(color[x]);
               render[x].setToolTipText(toolTip[x]);
            } //size of columns
//---------

            int[] minArray = {
               10, 10, 20, 25, 20, 10};
            int[] maxArray = {
               200, 200, 200, 200, 200, 100};
            int[] preArray = {
                160, 120, 100, 100, 30, 50}

                ;

            // Each column gets its own renderer, so the colors and tooltips follow the column even
            // after the user drags it to a new position.
            for (int j = 0; j < render.length; j++) {
               //attaches each of the columns to the renderer as set above.
               column = myTable.getColumnModel().getColumn(j);
               column.setCellRenderer(render[j]);
               //sets the min/max/preferred sizes for each column
               column.setMinWidth(minArray[j]);
               column.setMaxWidth(maxArray[j]);
               column.setPreferredWidth(preArray[j]);
               column.setWidth(preArray[j]);
//---------
            } //loop that sets each jTable column to a predetermined size

         }
//---------
      } catch (Exception e) {
         System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
      }

   } //end of setColumnSizes

   /**
    * Builds and shows the modal setup dialog; its Ok button runs the query, so the table is filled
    * while this method is still blocked in show.
    */
   void setup() throws IOException {

      try {
         // Must be created before District and Site run, because getStus uses this dialog's
         // content pane as the parent of its error dialogs.
         setupDial = new JDialog(this, "Setup Box", true);
         setupDial.setBackground(panelbg);
         JLabel grade = new JLabel("          ");
         Container tempCon = setupDial.getContentPane();
         tempCon.setBackground(panelbg);
         setupDial.setBackground(panelbg);

         // Fills districtVectorV and siteVectorV with the distinct district and school numbers
         // from the sponsor table, each wrapped in a one-element vector.
         District();
         Site();
         String dateOut = getLDate();

         System.out.println(districtVectorV);

         JPanel panel1 = new JPanel();
         panel1.setBackground(panelbg);

         JPanel panel2 = new JPanel(new GridLayout(3, 1)); //Year, Dis, School
         panel2.setBackground(panelbg);

         JPanel panel3 = new JPanel(); //districts
         panel3.setBackground(panelbg);

         JPanel panel4 = new JPanel(); //schools
         panel4.setBackground(panelbg);

         JPanel panel5 = new JPanel(); //employee codes
         panel5.setBackground(panelbg);

         JPanel panel6 = new JPanel();
         panel6.setBackground(panelbg);

         JPanel panel7 = new JPanel(new GridLayout(1, 2)); //Year, Dis, School, employee codes
         panel7.setBackground(panelbg);

         JPanel panel8 = new JPanel();
         panel8.setBackground(panelbg);

         JPanel panel9 = new JPanel(new GridLayout(2, 1));
         panel9.setBackground(panelbg);

         JPanel panel9a = new JPanel(); //desc
         panel9a.setBackground(panelbg);

         JPanel panel9s = new JPanel(); //desc
         panel9s.setBackground(panelbg);

         JPanel panel99 = new JPanel();
         panel99.setBackground(panelbg);

         JPanel panel11 = new JPanel();
         panel11.setBackground(panelbg);

         JPanel panel88 = new JPanel(); //drop down - year
         panel88.setBackground(panelbg);

         JPanel panel89 = new JPanel();
         panel89.setBackground(panelbg);

         year = new Choice();

         // School years come from the manual; each one is wrapped in a one-element vector so it
         // goes through the same bracket stripping as the district and school lists.
         Vector ye = manualLoader.getVector("schoolyear");
         Vector reasons = new Vector(1, 1);
         for (int i = 0; i < ye.size(); i++) {
            Vector holding = new Vector(1, 1);
            holding.add(ye.elementAt(i).toString());
            reasons.add(holding);
         }

         // A wrapped value prints as "[X]": splitting on "[" gives one token "X]", and splitting
         // that on "]" gives "X". A value with one more "[" inside gives two tokens and keeps only
         // the first.
         for (int i = 0; i <= reasons.size() - 1; i++) {
            String d = reasons.elementAt(i).toString();

            StringTokenizer str = new StringTokenizer(d, "[");
            int len = str.countTokens();

            if (len == 1 || len == 2) {
               d = str.nextToken();
               StringTokenizer str2 = new StringTokenizer(d, "]");

               if (len == 1) {
                  d = str2.nextToken();
               }
            }
            year.add(d);
         }

         // Preselects this year entry; a year read from empLa.doc below takes its place.
         year.select("0203");
         year.setBackground(yellowColor);

         JLabel yeare = new JLabel("SCHOOL YEAR:     ");
         yeare.setForeground(yellowColor);
         panel88.add(yeare);
         panel88.add(year);
         panel88.add(new Label("     "));

 //Districts and Schools
         Choice distFromC = new Choice();
         // The from lists start with a blank entry and the to lists end with "999", which is
         // preselected, so an untouched dialog asks for the range from blank to "999".
         distFromC.setBackground(yellowColor);
         Choice distToC = new Choice();
         distToC.setBackground(yellowColor);
         int lenght;
         distFromC.add(" ");
         // For one entry the bound is 0, otherwise size minus 1, so the loop visits every index:
         // three districts give indices 0 to 2, and an empty list gives -1 and no pass.
         if (districtVectorV.size() == 1) {
            lenght = 0;
         }
         else {
            lenght = districtVectorV.size() - 1;
         }
         for (int i = 0; i <= lenght; i++) {
            String d = districtVectorV.elementAt(i).toString();

            StringTokenizer str = new StringTokenizer(d, "[");
            int len = str.countTokens();

            if (len == 1 || len == 2) {
               d = str.nextToken();
               StringTokenizer str2 = new StringTokenizer(d, "]");

               if (len == 1) {
                  d = str2.nextToken();
               }
            }
            distToC.add(d);
            distFromC.add(d);
         }
         distToC.add("999");
         distToC.select("999");

         Choice scFromC = new Choice();
         scFromC.setBackground(yellowColor);
         Choice scToC = new Choice();
         scToC.setBackground(yellowColor);
         scFromC.add(" ");
         // School values are unwrapped only when splitting on "[" gives one token; any other value
         // is added as it stands.
         for (int j = 0; j < siteVectorV.size(); j++) {
            String p = siteVectorV.elementAt(j).toString();

            StringTokenizer str3 = new StringTokenizer(p, "[");
            int len = str3.countTokens();

            if (len == 1) {
               p = str3.nextToken();
               StringTokenizer str4 = new StringTokenizer(p, "]");

               if (len == 1) {
                  p = str4.nextToken();
               }
            }
            scToC.add(p);
            scFromC.add(p);
         }
         scToC.add("999");
         scToC.select("999");

         //a local school login only sees its own district and school
         if (hasKP && !schoolNumberS.equals("700")) {
            // Both ends of each range become the same value, so the query matches only the login's
            // own district and school.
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

         // The four item listeners copy a choice into its range field as soon as it changes; the
         // Ok handler reads all four again before the query runs.
         scFromC.addItemListener(
             new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
               scFROM = e.getItem().toString();
            }
         });

         scToC.addItemListener(
             new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
               scTO = e.getItem().toString();
            }
         });

         distFromC.addItemListener(
             new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
               DistFROM = e.getItem().toString();
            }
         });

         distToC.addItemListener(
             new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
               DistTO = e.getItem().toString();
            }
         });

         JLabel dis = new JLabel("DISTRICT :    ");

         dis.setForeground(yellowColor);
         panel3.add(dis);
         panel3.add(distFromC);

         JLabel to = new JLabel("   TO:   ");
         to.setForeground(yellowColor);
         panel3.add(to);
         panel3.add(distToC);
         panel3.add(new JLabel("  "));

         JLabel school = new JLabel("SCHOOL :   ");
         school.setForeground(yellowColor);
         panel4.add(school);
         panel4.add(scFromC);

         JLabel to2 = new JLabel("   TO:   ");
         to2.setForeground(yellowColor);
         panel4.add(to2);
         panel4.add(scToC);
         panel4.add(new JLabel("  "));
         //*************************************  scroll pane for codes
         Vector enV = new Vector(1, 1);
         String mydistS;

         //employee codes

         String absenceIndexS = "emp_code";
         mydistS = schoolDistrictS;
         if (mydistS == null) {
            mydistS = "";
         }
         mydistS = mydistS.trim();
         if (mydistS.equals("")) {
            try {
               mydistS = master.getDistrict();
            } catch (Exception getdisfrommastex) {
               System.out.println("exception getdisfrommastex is:  " +
                                  getdisfrommastex);
               System.out.println(
                   "was trying to get district number from master");
            }
         }
         if (mydistS == null) {
            mydistS = "";
         }
         mydistS = mydistS.trim();
         if (!mydistS.equals("")) { //yes, this proves they are logged in
            absenceIndexS += "_" + mydistS;
            //else, do not include district as a part of the manual index
         }

         enV = manualLoader.getVector(absenceIndexS); //manual vector of all codes

         // A district list with fewer than two entries counts as not found, and the generic
         // "emp_code" list is tried next; if that also has fewer than two entries, a message is
         // shown and the list stays empty.
         if ( (enV == null) || (enV.size() < 2)) { //the district tab was not found in the manual
            //try and fetch the generic one, which is "emp_code". If there is
            //no generic one, then bring up an error message.
            enV = new Vector(1, 1);

            try {
               enV = manualLoader.getVector("emp_code");
            } catch (Exception getdefaultemptypeex) {
               System.out.println("getdefaultemptypeex is:  " +
                                  getdefaultemptypeex);
               enV = new Vector(1, 1);
            }
            if ( (enV == null) || (enV.size() < 2)) { //this means that a tab was not found
               new showDialog(getContentPane(),
                              "NULL - Unable to get employee type\n codes from manual", true);
               enV = new Vector(1, 1);
            }
         }

         Vector list = new Vector(1, 1);
         // Entries are kept as full strings; codeList later keeps only the text before the first
         // space.
         for (int i = 0; i < enV.size(); i++) {
               String test = enV.elementAt(i).toString();
               list.add(test);
         }

         buf = new JList(list);
         JScrollPane scrollPane = new JScrollPane(buf);
         buf.setBackground(yellowColor);
         // The user may select several codes or none; with none selected codeList adds no code
         // filter, so every code is included.
         buf.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

         panel5.add(scrollPane);

         JLabel desc = new JLabel(
             "   THIS PROGRAM CREATES JSTAFF MAILING LABELS.");
         desc.setForeground(yellowColor);
         panel9a.add(desc);

         JLabel desc2 = new JLabel("   USE AVERY LABELS 8160 FOR PRINTING.");
         desc2.setForeground(yellowColor);
         panel9s.add(desc2);

         JPanel southPanel = new JPanel();
         southPanel.setBackground(panelbg);
         //restores the last selections from the settings file
         try {
            // empLa.doc is read from the working directory in the same line order the Ok handler
            // writes it: district to, district from, school to, school from, school year. A
            // missing or short file leaves the defaults above in place.
            DataInputStream in = new DataInputStream(new FileInputStream(
                "empLa.doc"));
            DistTO = in.readLine();
            distToC.select(DistTO);
            DistFROM = in.readLine();
            distFromC.select(DistFROM);
            scTO = in.readLine();
            scToC.select(scTO);
            scFROM = in.readLine();
            scFromC.select(scFROM);
            year.select(in.readLine());

            in.close();
         }
         catch (Exception ie) {
            System.out.println("File did not convert date right");
         }

         PAMSButton okay = new PAMSButton("Ok");
         PAMSButton cancel = new PAMSButton("Cancel");

         okay.addActionListener(
             new
             java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
               // The selections are read straight from the choices, so the values shown on screen
               // are what the query uses.
               DistFROM = distFromC.getSelectedItem();
               DistTO = distToC.getSelectedItem();
               scTO = scToC.getSelectedItem();
               scFROM = scFromC.getSelectedItem();

               Object hol[] = buf.getSelectedValues();
               schoolYear = year.getSelectedItem();
               //hol is equal to the values selected in the code list

               //now write out the result to file
               try {
                  // Saves the picks so the next setup dialog opens with them.
                  DataOutputStream out = new DataOutputStream(new FileOutputStream("empLa.doc"));
                  out.writeBytes(DistTO + "\n" + DistFROM + "\n");
                  out.writeBytes(scTO + "\n" + scFROM +
                                 "\n" + schoolYear +"\n");
                  out.close();
               }
               catch (Exception ie) {
                  System.out.println("special code file not created");
               }

               // Only a trimmed preference value of "false" picks the local server; a null, empty
               // or any other value picks the central server.
               boolean centralC = false;
               try {
                  try {
                     // Set before the preference is read, so a failed read still selects the
                     // central server.
                     centralC = true;

                     //chooses the local or central connection from the options screen
                     String test = "";
                     try {
                        test = mp.getPreference("esgetJStaffIPLocation",
                                                "courl");
                     }
                     catch (Exception getemploc) {
                        if (mp == null) {
                           getemploc.printStackTrace();
                        }
                     }

                     if (test == null) {
                        test = "";
                     }
                     test = test.trim();
                     if (test.equals("false")) { //local server, can be changed via option panel
                        centralC = false;
                     }
                     else { //connect to the central server for data retrieval
                        centralC = true;
                     }

                  }
                  catch (Exception getemploc) {
                     getemploc.printStackTrace();
                  }
               }
               catch (Exception ie) {
                  System.out.println("File did not convert date right");
               }

               // Disposed before the query runs, but the dialog object stays in setupDial, and
               // getStus still uses its content pane for error dialogs.
               setupDial.dispose();
               // hol holds the selected code entries and centralC the chosen server; together with
               // the range fields they decide which rows codeList fetches.
               codeList(hol, centralC);
            }
         });
         // Cancel closes the dialog without a query, so the blank table made before setup stays on
         // screen.
         cancel.addActionListener(
             new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
               setupDial.dispose();
            }
         });

         southPanel.add(okay);
         southPanel.add(cancel);

         panel9.add(panel9a);
         panel9.add(panel9s);

         tempCon.add(panel9, BorderLayout.NORTH);

         panel2.add(panel88);
         panel2.add(panel3);

         panel2.add(panel4);

         panel7.add(panel2);
         panel7.add(panel5);

         tempCon.add(panel7, BorderLayout.CENTER);

         tempCon.add(southPanel, BorderLayout.SOUTH);
         tempCon.setBackground(panelbg);
         // The dialog is placed at a fixed position and size, 460 by 270 pixels.
         setupDial.setBounds(330, 150, 460, 270);
         setupDial.show();

      }
      catch (Exception setupEx) {
         // Any layout or data error while building the dialog is printed and shown to the user;
         // the dialog is then not shown.
         System.out.println("in 'SpecialCodeDialog', exception setupEx is:  " +
                            setupEx);
         System.out.println("Unable to show the setup dialog screen");
         myDialog = new showDialog(getContentPane(),
                                   "Unable to show the specialcode screen. \n 23Error: " +
                                   setupEx, true);
      }

   } //end of setup

   /**
    * Returns the sponsor name when the school range is a single school. For example, scFROM "" and
    * scTO "999" differ, so the result is "700" and no query runs.
    */
   public String getSite() {

      ResultSet tmpRS = null;
      String siteName;

      // The two values are equal only when both ends of the range name the same school, as for a
      // local login.
      if (scFROM.equals(scTO)) {
         String query =
             "Select spname from sponsor" + " where spschool = ?";
         try {
            PreparedStatement siteStmt = PAMSFrame.getConnection().prepareStatement(query);
            siteStmt.setString(1, scFROM);
            tmpRS = siteStmt.executeQuery();
         }
         catch (Exception io) {
            System.out.println(query);
            System.out.println("Error at : " + io);
         }
         try {
            // A failed query leaves tmpRS null; the exception that follows is caught below and the
            // school number is used as the name.
            if (tmpRS.first()) {

               siteName = tmpRS.getString("spname");
               siteName.trim();
            }

            else {

               // With no sponsor row for the school, the title shows the school number.
               siteName = scFROM;
            }
         }
         catch (Exception ei) {
            System.out.println("site name");
            siteName = scFROM;
         }

      }
      else {
         siteName = "700";
      }

      return siteName;
   }

//--------------------------------------------------------------------------
    public void District() {
      // Reads distinct district numbers from the local database; the query has no placeholders, so
      // the three-argument getStus is used.
      String queryS =

          "select distinct spdistrict from sponsor";

      ResultSet tmpRS = getStus(queryS, false, null);

      // A null result from getStus gives an empty list, and setup then offers only the blank entry
      // and "999".
      districtVectorV = createDistrictList(tmpRS);
   } //end of District

//--------------------------------------------------------------------------
    public void Site() {
      // Reads the distinct school numbers from the local database the same way.
      String queryS =

          "select distinct spschool from sponsor";

      ResultSet tmpRS = getStus(queryS, false, null);

      siteVectorV = createSiteList(tmpRS);
   } //end of Site

//--------------------------------------------------------------------------
    Vector createDistrictList(ResultSet stusRS) {

      // Each district is returned as a one-element vector; setup takes the value back out of its
      // bracketed text form.
      Vector returnV = new Vector(1, 1);

      try {
         // getStus returns null when the query fails or finds no rows, so null here means there is
         // nothing to list.
         if (stusRS == null) {
            return returnV; //erasure will occur in outside controlling class
         }

         try {
            //method to bring back first record
            stusRS.first();
         }
         catch (Exception convertFirstEx) {
            System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
            return returnV; //erasure will occur in outside controlling class
         }

         //does the records on the table.
         if (stusRS.first()) {
            //do the following steps until the end of a records is reached(while(RS.next())
            do {
               Vector colsV = new Vector(1, 1);
               String dist;

               dist = stusRS.getString("spdistrict");
               // A null district becomes an empty string, and every value is trimmed before it is
               // added.
               if (dist == null) {
                  dist = "";
               }
               dist = dist.trim();

               colsV = new Vector(1, 1);
               colsV.addElement(dist);
               returnV.addElement(colsV);

               //do this until last record is reached
            }
            while (stusRS.next());
            }
            else { //if records not found
            return returnV; //erasure will occur in outside controlling class
         }

      }
      catch (Exception convertRSEx) {
         // A read error is printed and shown, and the entries read so far are still returned.
         System.out.println("Error 87: in 'createList', exception convertRSEx is:  " +
                            convertRSEx);
         myDialog = new showDialog(getContentPane(),
                                   "Unable to convert districts numbers. 4Error: " +
                                   convertRSEx, true);
      }
      return returnV; //erasure will occur in outside controlling class

   } //end of create method

//--------------------------------------------------------------------------
    Vector createSiteList(ResultSet stusRS) {

      // Builds the school list the same way createDistrictList builds the district list, one
      // trimmed value per one-element vector.
      Vector returnV = new Vector(1, 1);

      try {
         if (stusRS == null) {
            return returnV; //erasure will occur in outside controlling class
         }
         try {
            //method to bring back first record
            stusRS.first();
         }
         catch (Exception convertFirstEx) {
            System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
            return returnV; //erasure will occur in outside controlling class
         }

         //does the records on the table.
         if (stusRS.first()) {
            //do the following steps until the end of a records is reached(while(RS.next())
            do {
               Vector colsV = new Vector(1, 1);
               String site;

               // A null school number becomes an empty string before trimming.
               site = stusRS.getString("spschool");
               if (site == null) {
                  site = "";
               }
               site = site.trim();

               colsV = new Vector(1, 1);
               colsV.addElement(site);
               returnV.addElement(colsV);

               //do this until last record is reached
            }
            while (stusRS.next());
            }
            else { //if records not found
            return returnV; //erasure will occur in outside controlling class
         }

      }
      catch (Exception convertRSEx) {
         // A read error keeps the schools already read and is shown to the user.
         System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
         myDialog = new showDialog(getContentPane(),
                                   "Unable to convert school numbers. 6Error: " +
                                   convertRSEx, true);
      }

      return returnV; //erasure will occur in outside controlling class

   } //end of create method

   //*************************************
   //creates the 'main' buttons that appear at the bottom of the screen
//--------------------------------------------------------------------------
    public void setButtons() {

      // Creates the five bottom buttons; each one also registers this frame as its mouse listener,
      // whose handlers are empty.
      printB = new PAMSButton("            Print            ",
                              "Change setup options");
      setupB = new PAMSButton("            Setup            ",
                              "Change setup options");
      quitB = new PAMSButton("            Quit            ",
                             "Quit this program");
      helpB = new PAMSButton("            Help            ",
                             "Get help for this program");
      termsB = new PAMSButton("            Terms            ",
                              "Display terms of use");

      myButtonPanel.add(printB);

      myButtonPanel.add(setupB);
      myButtonPanel.add(quitB);
      myButtonPanel.add(helpB);
      myButtonPanel.add(termsB);

      setupB.addMouseListener(this);
      setupB.addActionListener(
          new
          java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // Blanks the table before reopening the setup dialog, so the old rows are not shown
            // while new picks are made.
            createBlankTable(0);
            try {
               setup();
            } catch (Exception ioe) {
               System.out.println("CreateBlankTable Error: " + ioe);
            }
         }
      });

      printB.addMouseListener(this);
      printB.addActionListener(
          new
          java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {

            // Prints whatever addressV holds; it is replaced only when a query runs, so after
            // Setup and Cancel it still holds the last query's addresses, and before any query it
            // is null.
            new stPrintMLabels(addressV, 2);
         }
      });

      quitB.addMouseListener(this);
      quitB.addActionListener(
          new
          java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // Hides and disposes only this frame.
            thisFrame.setVisible(false);
            thisFrame.dispose();
         }
      });

      helpB.addMouseListener(this);
      helpB.addActionListener(
          new
          java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            try {
               // Shows a wait cursor while the help screen loads and restores it afterwards; on an
               // exception the cursor change is skipped and an error dialog appears.
               setCursor(new Cursor(Cursor.WAIT_CURSOR));
               new ApplicationHelpScreen("stSpicalCodeList");
               setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            catch (Exception helpEx) {
               myDialog = new showDialog(thisPane,
                                         "Unable to access the Help Manual.\n 24Error: " +
                                         helpEx, true);

               System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
               System.out.println("Unable to show the help program");

            }

         }
      });

      termsB.addMouseListener(this);
      termsB.addActionListener(
          new
          java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
            try {
               setCursor(new Cursor(Cursor.WAIT_CURSOR));
               // Same cursor handling as Help, around the terms display.
               new miscDoTerms();
               setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            }
            catch (Exception termsEx) {
               myDialog = new showDialog(thisPane,
                                         "Unable to load term contract. \n 25Error: " +
                                         termsEx, true);
               System.out.println(
                   "Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " +
                   termsEx);
               System.out.println("Unable to run program 'miscDoTerms'");
            }

         }
      });

      myButtonPanel.setBackground(yellowColor);
      myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      // The button panel takes the full screen width, which jbInit has already read, and a height
      // of 50 pixels.
      myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

   } //end of setButtons

//--------------------------------------------------------------------------
    void codeList(Object[] hol, boolean conC) {

      //values for the query placeholders, in order
      Vector params = new Vector(1, 1);
      // Distinct is applied to all nine columns, so two rows are merged only when name and address
      // match exactly.
      String query = "Select distinct eslname, esfname, esmidname, esmaddress1";
      query += ", esmaddress2, esmcity, esmstate, esmzip, esmzip4 from empsub";

      // An empty end date marks a current employee; the placeholder order here must match the
      // order params is filled below.
      query += " where esempenddate1 is null and esschool >= ?" +
          " and esschool <= ? and esdistct >= ?" +
          " and esdistct <= ?";
      params.addElement(scFROM);
      params.addElement(scTO);
      params.addElement(DistFROM);
      params.addElement(DistTO);

      try {
      // With two selected entries "K1 text" and "K2 text", the query gains " and (esempcode = ? or
      // esempcode = ? )" and params grows from four to six values, "K1" and "K2" last.
      if (!hol[0].toString().equals("")) {
          String test = hol[0].toString();
          StringTokenizer str = new StringTokenizer(test, " ");
          test = str.nextToken();
         query += " and (esempcode = ?";
         params.addElement(test);
         for (int y = 1; y < hol.length; y++) {
        // Empty entries after the first are skipped; if the first entry is empty, no code filter
        // is added at all.
        if (!hol[y].toString().equals("")) {
           String test2 = hol[y].toString();
           StringTokenizer str2 = new StringTokenizer(test2, " ");
           test2 = str2.nextToken();
           query += " or esempcode = ? ";
           params.addElement(test2);
                  }
         }
         query += ")";
      }
     }
     catch (Exception io) {
      System.out.println("NO hol[] VALUE");
     }
     Connection centralC = null;
     // The central connection is opened for the school year chosen in setup; for the local server
     // centralC stays null and getStus uses the frame's own connection.
     if (conC) {
        miscCoConnection miscCo = new miscCoConnection(schoolYear);

        centralC = miscCo.getConnection();
        try {
           centralC.createStatement();
        }
        catch (Exception e) {
           e.printStackTrace();
        }
     }

      // getStus returns null on failure or when no rows are found; specialList then returns an
      // empty vector and the table shows only headers.
      ResultSet tmpRS = getStus(query, conC, centralC, params);

      Vector list = specialList(tmpRS);

      createEditableTable(list);

   } //end of codeList method

//--------------------------------------------------------------------------
    Vector specialList(ResultSet stusRS) {

      // Fills two parallel vectors from the same rows: returnV with six display columns for the
      // table, and addressV with seven address fields for the printer.
      Vector returnV = new Vector(1, 1);
      // addressV is reset before the null check, so a query with no rows leaves Print with an
      // empty list.
      addressV = null; //empties the vector
      addressV = new Vector(1, 1);

      try {
         if (stusRS == null) {
            return returnV; //erasure will occur in outside controlling class
         }
         try {
            //method to bring back first record
            stusRS.first();
         }
         catch (Exception convertFirstEx) {
            System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
            return returnV; //erasure will occur in outside controlling class
         }

         //does the records on the table.
         if (stusRS.first()) {
            // The progress dialog appears only when there is at least one row.
            showProcessingMsg();
            // Moving to the last row gives the row count, then the cursor goes back to the first
            // row: 40 rows set the bar maximum to 40 and the first label to "Processing record 1
            // of 40".
            stusRS.last();
            int rows = stusRS.getRow();
            pbar.setMaximum(rows);
            int procCounter = 1; //counts the row that we are reading to display the amount processed
            stusRS.first();

            //do the following steps until the end of a records is reached(while(RS.next())
            do {
               processLabel.setText(" Processing record " + procCounter + " of " + rows);
               processPanel2.repaint();
               pbar.setValue(procCounter);
               // This loop runs on the event thread from the Ok handler, so repaint requests would
               // wait until it ends; painting the panel directly shows progress while it runs.
               processPanel.paint(processPanel.getGraphics());
               pbar.setStringPainted(true);
               procCounter = procCounter + 1;

               Vector colsV = new Vector(1, 1);
               String last1, first1, mid;
               String add = "";
               String add2 = "";
               String city = "";
               String state = "";
               String zip = "";

               last1 = stusRS.getString("eslname");
               // A null value from the database becomes an empty string before trimming, for each
               // field below.
               if (last1 == null || last1 == "") {
                  last1 = "";
               }
               last1 = last1.trim();

               first1 = stusRS.getString("esfname");
               if (first1 == null || first1 == "") {
                  first1 = "";

               }
               first1 = first1.trim();

               mid = stusRS.getString("esmidname");
               if (mid == null || mid == "") {
                  mid = "";
               }
               mid = mid.trim();
               // A middle name longer than one letter becomes its initial and a period, so "Lee"
               // gives "L."; a one-letter middle name is kept without a period.
               if (mid.length() > 1) {
                  mid = mid.substring(0, 1) + ".";
               }

               add = stusRS.getString("esmaddress1");
               if (add == null || add == "") {
                  add = "";
               }
               add = add.trim();

               add2 = stusRS.getString("esmaddress2");
               if (add2 == null || add2 == "") {
                  add2 = "";
               }
               add2 = add2.trim();

               city = stusRS.getString("esmcity");
               if (city == null || city == "") {
                  city = "";
               }
               city = city.trim();

               state = stusRS.getString("esmstate");

               if (state == null || state == "") {
                  state = "";
               }
               state = state.trim();

               zip = stusRS.getString("esmzip");
               if (zip == null || zip == "") {
                  zip = "";
               }
               zip = zip.trim();

               String four = stusRS.getString("esmzip4");
               if (four == null || four == "") {
                  four = "";
               }
               four = four.trim();

               // The zip+4 part is joined only when present: "12345" and "6789" give "12345-6789",
               // and an empty one leaves "12345".
               if (! (four.equals(""))) {
                  zip = zip + "-" + four;
               }

               //address entry for the label printer
               Vector test = new Vector(1, 1);
               test.addElement(last1);
               test.addElement(first1 + " " + mid);
               test.addElement(add);
               test.addElement(add2);
               test.addElement(city);
               test.addElement(state);
               test.addElement(zip);
               addressV.addElement(test);

               //row for the on-screen table
               colsV = new Vector(1, 1);
               colsV.addElement(last1 + " " + first1 + " " + mid);
               colsV.addElement(add);
               colsV.addElement(add2);
               colsV.addElement(city);
               colsV.addElement(state);
               colsV.addElement(zip);
               returnV.addElement(colsV);

               //do this until last record is reached
            }
            while (stusRS.next());
            // The progress dialog is closed once the last row has been read.
            processDialog.dispose();
         }
         else { //if records not found
            return returnV; //erasure will occur in outside controlling class
         }
      }
      catch (Exception convertRSEx) {
         // A read error is printed and shown; the rows read before it stay in both vectors.
         System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
         myDialog = new showDialog(getContentPane(),
                                   "Unable to convert list information. 3Error: " +
                                   convertRSEx, true);
      }
      return returnV; //erasure will occur in outside controlling class

   } //end of create method

   /**
    * Shows a non-modal notes window at the left and then opens setup, so the notes stay visible
    * beside the modal setup dialog.
    */
   void instruction() throws IOException {
      try {
         // Non-modal, so it does not block the setup dialog opened below.
         setupDial2 = new JDialog(this, "FAQ Box", false);
         setupDial2.setBackground(panelbg);

         Container tempCon = setupDial2.getContentPane();
         tempCon.setBackground(panelbg);
         setupDial2.setBackground(panelbg);

         JPanel panel9 = new JPanel();
         panel9.setBackground(panelbg);
         panel9.setLayout(new GridLayout(10, 1));

         JLabel rules = new JLabel("IF YOU ARE USING THIS PROGRAM TO MAKE A  ");
         JLabel rules1 = new JLabel("SPECIAL CODE REPORT, MAKE SURE THE SPECIAL ");
         JLabel rules2 = new JLabel("CODES ARE ALL CURRENT. ");
         JLabel rules3 = new JLabel(" ");
         JLabel rules4 = new JLabel("OPTION 1: UPDATE SPECIAL CODES MANUALLY. ");
         JLabel rules5 = new JLabel(" ");
         JLabel rules6 = new JLabel("OPTION 2: UPDATE SPECIAL CODES, USING  ");
         JLabel rules7 = new JLabel("PROGRAM 34: UPDATE SPECIAL CODE LIST. ");
         JLabel rules8 = new JLabel("THIS PROGRAM ZEROS OUT ALL OLD RECORDS ");
         JLabel rules9 = new JLabel("AND ALLOWS USER TO INPUT CURRENT RECORDS. ");

         rules.setForeground(yellowColor);
         rules1.setForeground(yellowColor);
         rules2.setForeground(yellowColor);
         rules3.setForeground(yellowColor);
         rules4.setForeground(yellowColor);
         rules5.setForeground(yellowColor);
         rules6.setForeground(yellowColor);
         rules7.setForeground(yellowColor);
         rules8.setForeground(yellowColor);
         rules9.setForeground(yellowColor);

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

         tempCon.add(panel9, BorderLayout.CENTER);

         tempCon.setBackground(panelbg);
         setupDial2.setBounds(20, 150, 300, 300);
         setupDial2.show();
         // setup blocks until the user closes the setup dialog.
         setup();
      }
      catch (Exception setupEx) {
         System.out.println("in 'instructionDialog', exception setupEx is:  " +
                            setupEx);
         System.out.println("Unable to show the setup dialog screen");
         myDialog = new showDialog(getContentPane(),
                                   "Unable to show the instructions screen. \n 23Error: " +
                                   setupEx, true);
      }

   }

//--------------------------------------------------------------------------
    public void showDate(JTextField datetxt, int ss) {
      //get current date from text box
      String curDateStr = datetxt.getText();

      //fix date length if 2-digit entry
      if (curDateStr.length() == 6) {
         // Six digits are read as two-digit month, day and year and reordered to year-month-day
         // before the date picker opens.
         String month = curDateStr.substring(0, 2);
         String day = curDateStr.substring(2, 4);
         String year = curDateStr.substring(4, 6);
         curDateStr = year + "-" + month + "-" + day;
      }
      //fix date length if 4-digit entry
      else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
         // Eight digits with no slash are read as month, day and four-digit year and reordered the
         // same way.
         String month = curDateStr.substring(0, 2);
         String day = curDateStr.substring(2, 4);
         String year = curDateStr.substring(4, 8);
         curDateStr = year + "-" + month + "-" + day;
      }
      //take out any spaces
      if (curDateStr != null) {
         curDateStr = curDateStr.trim();
      }

      //display the getADate screen
      GetADate newDate = new GetADate(curDateStr);
      // A cancelled or empty entry becomes an empty string before formatting.
      String newDateStr = newDate.UsersInputDate;
      if (newDateStr == null) {
         newDateStr = "";
      }

      //format the users input date value
      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;

      //get the date into the DB format
      String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
      // The value from makeDate is split on "/" into three parts and rejoined with "-", so "a/b/c"
      // becomes "a-b-c"; fewer than three parts throws.
      StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
      String year = (datefix.nextToken());
      String month = (datefix.nextToken());
      String day = (datefix.nextToken());
      String dates = year + "-" + month + "-" + day;

      finDateStr = dates;

      // dateCheck is a local false, so the else branch runs every time and only sets the text.
      boolean dateCheck = false;
      if (dateCheck) {
         //convert numeric date value into a string value
         int setMonth = (Integer.parseInt(finDateStr.substring(0, 2)));
         int setDay = (Integer.parseInt(finDateStr.substring(3, 5)));
         int setYear = (Integer.parseInt(finDateStr.substring(6, 10)));
         Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
         today.get(Calendar.DAY_OF_WEEK);

         datetxt.setText(finDateStr);
      }
      else {
         datetxt.setText(finDateStr);
      }

      // ss 1 stores the result as the end date and 2 as the start date; any other value changes
      // only the text field.
      if (ss == 1) {
         dateTO = finDateStr;
      }
      else if (ss == 2) {
         dateFROM = finDateStr;
      }

   }

   /** generates the processing message for the rows view  */
//--------------------------------------------------------------------------
    private void showProcessingMsg() {
      // Non-modal so specialList can keep reading rows while the dialog is shown.
      processDialog = new JDialog(this, "Records",
                                  false);
      Container tempCon = processDialog.getContentPane();
      tempCon.setLayout(new BorderLayout());
      processDialog.setSize(300, 100);
      Dimension frmSize = this.getSize();
      // The centered location is replaced by the fixed bounds set below.
      processDialog.setLocation( (frmSize.width - 300) / 2,
                                (frmSize.height - 100) / 2);
      JPanel mainPanel = new JPanel(new BorderLayout());
      tempCon.add(mainPanel, BorderLayout.CENTER);
      processPanel = new JPanel(new GridLayout(2, 1));
      processPanel2 = new JPanel(new GridLayout(1, 4));
      // A fresh bar is made on every call; specialList replaces its maximum of 500 with the real
      // row count.
      pbar = new JProgressBar();
      pbar.setMinimum(0);
      pbar.setMaximum(500);
      processLabel = new JLabel();
      processLabel.setHorizontalTextPosition(JLabel.CENTER);
      processLabel.setHorizontalAlignment(SwingConstants.CENTER);
      processPanel2.add(processLabel);
      processPanel.add(processPanel2);
      processPanel.add(pbar);

      mainPanel.add(processPanel, BorderLayout.CENTER);
      processDialog.setResizable(false);
      processDialog.setBounds(200, 300, 400, 100);
      // The main frame no longer hides on the close button, but window listeners still get
      // windowClosing, so the listener from jbInit still disposes it.
      this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      processDialog.setVisible(true);
      processDialog.show();
   }

   /**
    * @return today's date as yyyy-MM-dd
    */
//--------------------------------------------------------------------------
    private String getLDate() {

      // Used for the window titles; the pattern gives a four-digit year, two-digit month and
      // two-digit day.
      String repdate = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "yyyy-MM-dd";
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      return currdate;
   }

   //**************** Version No ****************************************
//--------------------------------------------------------------------------
    private String getVersion() {

      // This string is shown as it stands in the window titles.
      String vNo = " 03.26.09.1 ";

      return vNo;

   }

//--------------------------------------------------------------------------

    ResultSet getStus(String query, boolean conC, Connection centralC) {
      // For queries with no placeholders; the empty vector binds nothing.
      return getStus(query, conC, centralC, new Vector(1, 1));
   }

   //runs the query on the central or local database, binding params to its placeholders
    ResultSet getStus(String query, boolean conC, Connection centralC, Vector params) {

      ResultSet myRS = null;
      try {
         String queryS = "";
         String newQuery = query;

         queryS = newQuery;

         // conC chooses between the connection the caller opened for the central server and the
         // frame's local connection.
         if (conC) {
            try {
               // With conC true, a null centralC makes prepareQuery throw, and the catch below
               // returns null.
               myRS = prepareQuery(centralC, queryS, params).executeQuery();
               System.out.println("QUERY IS: "+queryS);
            }
            catch (Exception oi) {
               System.out.println("Error 9: in 'getStusRS', oi is: " +
                                  oi);
               System.out.println("QUERY IS: "+queryS);
               return null;
            }
         }

         else if (!conC) {
            try {
               myRS = prepareQuery(PAMSFrame.getConnection(), queryS, params).executeQuery();
               System.out.println("queryS is: "+queryS);
            }

            // checks if the query fetches any results
            catch (Exception rsEx) {
               System.out.println("Error 9: in 'getStusRS', rsEx is: " +
                                  rsEx);
               System.out.println("queryS is: "+queryS);
               return null;

            }
         }
         try {
            // checks for the first record
            if (myRS.first()) {
               return myRS;
            }
         }
         catch (Exception processRSEx) {
            System.out.println(            		" Error 17: in 'getStus', exception processRSEx is:  "+            		processRSEx);
            String msg = "ERROR - No records were found for:\n\n";
            // Uses the setup dialog as parent, which setup creates before any query runs.
            myDialog = new showDialog(setupDial.getContentPane(), msg, true);
            return null;
         }
      } // try-RSEx final
      catch (Exception RSEx) {
         System.out.println("in 'getStus', exception RSEx is:  " +
                            RSEx);
         myDialog = new showDialog(setupDial.getContentPane(),
                                   "Unable to complete query. \n 27Error: " +
                                   RSEx, true);
         // Returns whatever result set was made, or null if none was.
         return myRS;
      }

      String msg = "No records were found for:\n\n";
      return null;

   } //end of getStus method

   //builds a statement with each value of params bound in order
    private PreparedStatement prepareQuery(Connection conn, String query, Vector params) throws SQLException {
      // Binds each value as a string at its one-based position, so the first value fills the first
      // "?"; codeList with two codes binds six values.
      PreparedStatement stmt = conn.prepareStatement(query);
      // The number of values must equal the number of placeholders, or the query throws and
      // getStus returns null.
      for (int i = 0; i < params.size(); i++) {
         stmt.setString(i + 1, String.valueOf(params.elementAt(i)));
      }
      return stmt;
   }

   //*************************************
   //loads a combo box from the manual with a blank first entry
//--------------------------------------------------------------------------
    private JComboBox ComboLoader(String code) {
      JComboBox tempBox = new JComboBox();

      manualReader boxLoader = new manualReader();

      // The manual gives the filled box; removing and reinserting the blank entry puts it at index
      // 0 and selects it, so items "A", "", "B" become "", "A", "B" with nothing chosen.
      tempBox = boxLoader.getBox(code);
      tempBox.removeItem("");
      tempBox.insertItemAt("", 0);
      tempBox.setSelectedItem("");

      return (tempBox);
   }

   /** TableColumnModelListener required method */
//--------------------------------------------------------------------------
    public void columnSelectionChanged(ListSelectionEvent e) {
   }

   /** TableColumnModel required method */
//--------------------------------------------------------------------------
    public void columnMoved(TableColumnModelEvent e) {
   }

   /** TableColumnModel required method */
//--------------------------------------------------------------------------
    public void columnRemoved(TableColumnModelEvent e) {
   }

   /** TableColumnModel required method */
//--------------------------------------------------------------------------
    public void columnMarginChanged(ChangeEvent e) {
   }

   /** TableColumnModel required method */
//--------------------------------------------------------------------------
    public void columnAdded(TableColumnModelEvent e) {
   }

   /** TableModel required method */
//--------------------------------------------------------------------------
    public void tableChanged(TableModelEvent e) {
   }

   /** MouseListener. */
//--------------------------------------------------------------------------
    public void mouseClicked(MouseEvent me) {
   }

   /** MouseListener. */
//--------------------------------------------------------------------------
    public void mouseReleased(MouseEvent me) {
   }

   /** MouseListener. */
//--------------------------------------------------------------------------
    public void mousePressed(MouseEvent me) {
   }

   /** MouseListener. */
//--------------------------------------------------------------------------
    public void mouseExited(MouseEvent me) {
   }

   /** MouseListener. */
//--------------------------------------------------------------------------
    public void mouseEntered(MouseEvent me) {
   }

}
