/*
 * Builds a full-screen window where the user picks a school year, district and school ranges and a
 * grade span. It queries the student table for matching rows, shows them in a sortable table, and
 * then hands that table and a chosen file path to stcreateFastForwardFile. The constructor checks
 * permission. Then jbInit lays out the frame, shows an empty table and, through instruction(),
 * opens a help dialog followed by the modal setup dialog. The setup dialog's OK button stores the
 * selections in shared fields, saves them to a local setup file, calls codeList to fill the table
 * and then writes the output file. The Setup button repeats that cycle, and Print sends the
 * current table to stPrintFastForwardFile.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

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
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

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
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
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

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetYears;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;

/**
 * Serves as the frame and also as the table-model and mouse listener. Every listener method at the
 * end has an empty body, so registering this object on the table model or on the buttons does no
 * work of its own.
 */
public class stFastForward  extends JFrame implements   // JFrame and implemented listeners needed for Table!
  TableColumnModelListener, TableModelListener, MouseListener { 
    
    // dlink is used for database queries.
  DataLink dlink = null;

  JPanel contentPane;
  /**
   * Supplies the connection, the current district, the school-year source and the pk flag that the
   * constructor reads.
   */
  Master master;
  /**
   * Kept so the Quit handler, an anonymous class, can reach the frame directly.
   */
  Frame thisFrame;
  Container thisPane;

  // Defaults for program
  Vector myTblHeadersV = new Vector(1,1);
  String SkipCodeNo;
  private manualReader manualLoader = new manualReader();
  int screenHeight, screenWidth;
  String schoolNumberS = "";
  String schoolDistrictS = "";
  /**
   * Holds RW when the master's pk flag is not Y, otherwise the pass type returned by secadd. Only
   * the value NA is acted on, in the constructor.
   */
  String Permit = "";

  // Menu choice buttons
  
  stButton setupB, quitB, termsB, printB;
  /**
   * Created and filled in setup(), so it is null until the setup dialog has been built once.
   */
  Choice year;
  
  Color greenColor = new Color(204, 255, 204);
  Color yellowColor = new Color(250, 251, 206);
  Color panelbg = new Color(102, 153, 153);
  Color pinkColor = new Color(254, 82, 212);
  Color blueColor = new Color(204,255,255);
  Color white = new Color(255, 255, 255);
  Color black = new Color(0,0,0);
  Color brightGreen = new Color(0,204,51);
  Color sand = new Color(247,245,233);
  Color adobe = new Color(243,185,161);
  Color avocado = new Color(196,206,154);
  
  /**
   * Grade limits taken from the two-character grade codes offered in setup(). Only the OK handler
   * sets them, and codeList, which reads them, is reached only from that handler.
   */
  String gradeTO, gradeFROM;
  JTextField dateToC;
  /**
   * Path typed or chosen in setup(); passed unchanged to stcreateFastForwardFile.
   */
  String listName = "";
  String asOf ;

  JPanel myProgNamePanel = new JPanel();
  JPanel myTablePanel = new JPanel();
  JPanel myPanel = new JPanel();
  JPanel myButtonPanel = new JPanel();
  JScrollPane myTblScroll = new JScrollPane();
  /**
   * Replaced by a new JTable each time createEditableTable runs. The Print and OK handlers read
   * this field when clicked, so they use the table shown at that moment.
   */
  JTable myTable = new JTable();
  String dateFromS, dateToS;
  String schoolYear;
  private boolean DEBUG = true;

  // Set to 'true' to allow COLUMN selection policy
  private boolean ALLOW_COLUMN_SELECTION = true;
  private boolean ALLOW_ROW_SELECTION = true;  // Set to 'true' to allow ROW selection policy
  /**
   * Wraps myTblModel and is the model the displayed JTable actually uses.
   */
  TableSorter tableSorter;
  TableModel model;
  /**
   * Filled by District() and Site(). Each element is a one-element Vector holding one trimmed
   * value, which is why setup() strips square brackets from their toString() form.
   */
  Vector districtVectorV, siteVectorV;
  stSpecialTableModel myTblModel;
  /**
   * Selection state shared by setup(), getSite() and codeList(). The item listeners in setup()
   * update it while the user picks, and the OK handler sets all of it again from the final
   * choices.
   */
  String scFROM = "",scTO = "",DistTO = "",DistFROM = "";
  String dateTO,dateFROM, dateOut,clpd,grpd;
  String [ ] stidno;
  /**
   * processLabel and the process panels are created by showProcessingMsg and updated row by row in
   * specialList. They stay null until a query first returns rows.
   */
  JLabel  processLabel;
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog ;
  JDialog setupDial;
  JDialog setupDial2;
  JPanel processPanel,processPanel2;
  showDialog myDialog;
  GetYears gy = new GetYears();
  JDialog setupDial1 = new JDialog();
  /**
   * Used only for SetupValue.getSchools; the SQL queries in this class go through dlink instead.
   */
  PCLDataLink dLink = null;
  /**
   * True when the master's pk flag is Y. Together with schoolNumberS it decides in setup() whether
   * the choices are locked to the user's own district and school.
   */
  private boolean hasKP = false;
  
  public stFastForward(Master m) {
    dLink = new PCLDataLink(Master.getConnection());   // Create PCLDataLink for school lookups
    thisFrame = this;
    thisPane = getContentPane();
    master = m;
    dlink = new DataLink(master);   // Set up JDBC

    // When the pk flag is Y, secadd supplies the pass type and the user's school and district, and
    // scFROM starts at that school. Any other flag grants RW with no school preset.
    if(!m.pk.equalsIgnoreCase("Y")){
      Permit = "RW";
    } else { // need to verify permission...
      hasKP = true;
      secadd thisAdd = new secadd(m, "Stu Master", "Stumaster");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      scFROM = schoolNumberS;

      // Handle permission...
      if(Permit.equals("NA")){
        JDialog messWindow = new JDialog();
        final Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener( new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            dispose();
          }
        });
        messWindow.setBounds(150,250,500,50);
        messWindow.show();
        return;
      } 
    }
    // Any exception while building the window is printed and otherwise ignored.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // The frame covers the whole screen. screenWidth has to be set here, before setButtons runs,
    // because setButtons uses it for the button panel width.
    screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();                             // Assign screen height and width
    screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

    setSize(screenWidth,screenHeight);
    getContentPane().setBackground(panelbg);
    myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myPanel.setBackground(panelbg);
    myPanel.add(myTablePanel, BorderLayout.CENTER);
    getContentPane().add(myProgNamePanel,  BorderLayout.NORTH);
    getContentPane().add(myPanel, BorderLayout.CENTER);
    getContentPane().add(myButtonPanel, BorderLayout.SOUTH);



    // These eight names fix the column count. setColumnSizes styles exactly eight columns, and
    // specialList builds each row in this same order.
    String [ ] headers = { "Last Name", "First Name", "Initial","SIDNo","DOB","Gender","Gd","Ethnic"};  // Lists table headers
    for (int i=0; i<headers.length; i++) {                                                                             // Put header names into vector
      myTblHeadersV.addElement(headers[i]);
    }

    setButtons();     //Set items for button panel

    myTablePanel.setBackground(panelbg);
    JLabel nameL = new JLabel("Create Fast Forward File",JLabel.LEADING);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    String dateOut = getLDate();
    // No setup has run yet at this point, so getSite works from whatever scFROM and scTO hold
    // after the constructor.
    String currentName = getSite();
    setTitle("Create Fast Forward File               "+"Site: "+currentName +"                     Date: " + dateOut +
	          "               stFastForward"+"            Version:"+version()+"   AR" );
    myTablePanel.add(myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);
    // The frame is shown before the table and dialogs exist. instruction() then opens the help
    // dialog and blocks inside the modal setup dialog, so the constructor returns only after OK or
    // Cancel closes it.
    setVisible(true);
    createBlankTable(0);
    instruction();
    addWindowListener(
	                new WindowAdapter() {
	                  public void windowClosing(WindowEvent e) {
	                    dispose();
	                  }
	                }
                        );
  }

  //******************************************* Create the table **********************************************************/
  void createBlankTable(int i){
    // With i equal to 0, builds two rows of empty strings, one per header, and displays them. Any
    // other value builds only empty row vectors and displays nothing.
    try {  //Create the blank table if it is chosen by the user
      Vector colsV = new Vector(1,1);
      Vector cols2V = new Vector(1,1);
      Vector blankTableV = new Vector(1,1);
      colsV = new Vector(1,1);
                                                                                    //Create the blank table
      if (i == 0) {
	                for (int y=0; y< myTblHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
	                }}
      blankTableV.addElement(colsV);
      blankTableV.addElement(cols2V);
      if (i == 0) {
	     createEditableTable(blankTableV);
      }
    }
    catch (Exception clearScnEx) {  //In case there is an error clearing the screen
      //For developer debugging
      System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
    }
  }
                                           // Creates the table if createBlankTable was executed
  void createEditableTable(Vector tablesInfoV) {
    // Rebuilds the whole table view from a Vector of row Vectors. The old scroll pane is removed,
    // and a new model, sorter, JTable and scroll pane are created and added back, so listeners and
    // column sizes from the previous table do not carry over.
    try {
                                                                           // Clear the old scrollpanel if it exists
      try {
        // Wrapped in its own try so that a scroll pane that cannot be removed does not stop the
        // rebuild.
        myTablePanel.remove(myTblScroll);
      }
      catch (Exception scrollRmEx) {}
      myTable.removeAll();

      myTablePanel.revalidate();
      myTablePanel.repaint();

      myTblModel = new stSpecialTableModel(tablesInfoV,myTblHeadersV);       // Create the new table
      tableSorter = new TableSorter(myTblModel);                                                 // Sorts data in columns, according to row selection
      myTable = new JTable(tableSorter);
      myTable.getTableHeader().setReorderingAllowed(true);
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      // Clicks on a column header go to the sorter, which is how the user reorders rows.
      tableSorter.addMouseListenerToHeaderInTable(myTable);

      myTable.getColumnModel();
      myTable.getSelectionModel();

      // setColumnSizes works on the myTable field, so it has to run after that field points at the
      // new JTable.
      setColumnSizes(0);

      String currentName = getSite();
      System.out.println(currentName);
      setTitle("Create Fast Forward File                    "+"Site: "+currentName +"                 Date: " + getLDate() +
	          "               stFastForward"+"      Version:"+version()+"  AR" );

      JLabel nameL = new JLabel("Create Fast Forward File",JLabel.LEADING);

      myTable.setAutoResizeMode(myTable.AUTO_RESIZE_OFF );
      nameL.setForeground(Color.red);
      myProgNamePanel.removeAll();
      myProgNamePanel.add(nameL);
      myTblScroll = new JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(700, 400));
      // JTable.setSelectionMode sets single selection on both the row and the column selection
      // models, replacing the single-interval mode set above.
      myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      if (ALLOW_ROW_SELECTION) { // true by default
        model = myTable.getModel();
        // The model here is the sorter, so the frame listens on the sorter; tableChanged has an
        // empty body.
        model.addTableModelListener(this);
        ListSelectionModel rowSM = myTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {

	  // Events still adjusting are skipped so each change is handled once; an empty selection is
	  // only logged.
	  public void valueChanged(ListSelectionEvent e) {
	    //Ignore extra messages.
	    if (e.getValueIsAdjusting())
	      return;

	    ListSelectionModel lsm =
			(ListSelectionModel)e.getSource();
	    if (lsm.isSelectionEmpty()) {
	      System.out.println("No rows are selected.");
	    } else {

	      int selectedRow = lsm.getMinSelectionIndex();
	      int selColumn = myTable.getSelectedColumn();
	      int selRow = myTable.getSelectedRow();
	    }
	  }
        });
      }

      if (ALLOW_COLUMN_SELECTION) { // true by default
        if (ALLOW_ROW_SELECTION) {
	  // We allow both row and column selection, which
	  // implies that we *really* want to allow individual
	  // cell selection.
        }
        ListSelectionModel colSM =
        myTable.getColumnModel().getSelectionModel();
        colSM.addListSelectionListener(new ListSelectionListener() {
	  public void valueChanged(ListSelectionEvent e) {
	    //Ignore extra messages.
	    if (e.getValueIsAdjusting())
	      return;

	    ListSelectionModel lsm =
			(ListSelectionModel)e.getSource();
	    if (lsm.isSelectionEmpty()) {
	      System.out.println("No columns are selected.");
	    } else {
	      int selectedCol = lsm.getMinSelectionIndex();
	      int selColumn = myTable.getSelectedColumn();
	      int selRow = myTable.getSelectedRow();
	    }
	  }
        });
      }

      if (DEBUG) {
        myTable.addMouseListener(new MouseAdapter() {
	        public void mouseClicked(MouseEvent e) { }
        });
      }           
      // Re-adding the scroll pane and revalidating makes the panel lay out the replacement table
      // immediately.
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();
    } catch (Exception allEx) {
      System.out.println("in 'createScreensTable354', exception allEx is: "+allEx);
    }
  }

  public void setColumnSizes(int i) {
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;

      int numCols = myTable.getModel().getColumnCount();    // Count the number of columns in 'myTable'

      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

      // Each pass of this outer loop applies the same eight settings to columns 0 to 7, so the
      // result depends only on the arrays. If the table has fewer than eight columns, getColumn
      // throws, and the catch below only logs it.
      for (int ii=0; ii<numCols; ii++) {                    // Traverse all the columns by their number in the model
        column = myTable.getColumnModel().getColumn(ii) ;
        if (column == null) {
	         return;
        }

        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];
        Color[] color = {blueColor,sand,greenColor,yellowColor,avocado,adobe,blueColor,sand};
        String[] toolTip = {"Student Last Name","Student First Name","Initial","Student ID Number",
              "Date of Birth","Gender","Grade","Ethnic"};

        for (int x=0; x<8;x++){
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);
        }
                                                                                   // Set min/max sizes and cell renderers
        int[] minArray = {20,20,20,20,20,20,20,20};
        int[] maxArray = {220,220,220,220,220,220,220,220};
        // Pixel widths per column in header order. For example, the Gd column prefers 30 and can
        // be dragged between 20 and 220, while Last Name prefers 140.
        int[] preArray = {140,140,50,	100,100,70,30,70};

        for (int j=0; j<8;j++){
          column = myTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]) ;
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
      return;
    }
    catch (Exception e){
      System.out.println("in setColumnSizes for myTable, Exception e is: "+e);
      return;
    }
  }

  void setup() throws IOException{
    try {
      // Modal dialog: show() at the end blocks until OK or Cancel disposes it. District() and
      // Site() must fill their vectors before the choice lists are built, and the saved setup file
      // is read after every list is filled so that its values can be selected.
      setupDial = new JDialog(this,"Setup Box",true);
      setupDial.setBackground(panelbg);
      new JLabel("          ");
      final Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new GridLayout(6,1));
      setupDial.setBackground(panelbg);
      District(); // find a list of districts
      Site(); //find a list of schools
      getLDate();
      System.out.println(districtVectorV);
      final JPanel panel1 = new JPanel();
      panel1.setBackground(panelbg);
      final JPanel panel2 = new JPanel();
      panel2.setBackground(panelbg);
      final JPanel panel3 = new JPanel();
      panel3.setBackground(panelbg);
      final JPanel panel4 = new JPanel();
      panel4.setBackground(panelbg);
      
      final JPanel panel5 = new JPanel();
      panel5.setBackground(panelbg);
      final JPanel panel9 = new JPanel();
      panel9.setBackground(panelbg);
      final JPanel panel88 = new JPanel();
      panel88.setBackground(panelbg);
      final JPanel panel89 = new JPanel();
      panel89.setBackground(panelbg);
      year = new Choice();
      Vector ye = manualLoader.getVector("schoolyear");     // Gets the school years
      // Each school year is wrapped in its own one-element Vector, so the loop below sees its
      // toString() form with square brackets around it.
      Vector reasons = new Vector(1,1);
      for (int i=0; i<ye.size();i++){
	      Vector holding = new Vector(1,1);
	      holding.add((ye.elementAt(i).toString()));
       	reasons.add(holding);
      }
      // Strips the brackets. For a value A1, the string is [A1]; splitting on [ leaves A1], and
      // splitting that on ] leaves A1.
      for (int i=0; i<= reasons.size()-1; i++){     // changes the data to string
        String d = reasons.elementAt(i).toString();
        final StringTokenizer str = new StringTokenizer(d,"[");
        int len = str.countTokens();
        if(len==1||len==2){
          d = str.nextToken();
          StringTokenizer str2 = new StringTokenizer (d,"]");
          if(len==1){
      	    d = str2.nextToken();
          }
        }
        year.add((d));
      }
      // Preselects the year GetYears reports as current. If that text is not in the list, the
      // Choice keeps its first item selected.
      year.select(gy.getCurrYear());
      year.setBackground(yellowColor);
      final JLabel yeare = new JLabel("SCHOOL YEAR:     ");
      yeare.setForeground(yellowColor);
      panel88.add(yeare);
      panel88.add(year);
      panel88.add(new Label("                                        "));

      final Choice distFromC = new Choice();  // choice for DistFROM(distFrom)
      distFromC.setBackground(yellowColor);
      final Choice distToC = new Choice(); // choice for DistTo (distTO)
      distToC.setBackground(yellowColor);
      distFromC.add(" ");                                 // allows user access to fill in all DistTos without necessarliy picking a specific site

      // lenght is size-1, or 0 for a single entry, so the loop visits every element. An empty
      // vector gives -1 and no iterations.
      int lenght;
      if(districtVectorV.size()==1) {
	      lenght=0;
      } else {
	      lenght=districtVectorV.size()-1;
      }
      for (int i=0; i<=lenght; i++){
	      String d = districtVectorV.elementAt(i).toString();
	      final StringTokenizer str = new StringTokenizer(d,"[");
	      int len = str.countTokens();
	      if(len==1||len==2){
	        d = str.nextToken();
	        StringTokenizer str2 = new StringTokenizer (d,"]");
	        if(len==1){
	  	      d = str2.nextToken();
	        }
	      }
	      distToC.add((d));
	      distFromC.add((d));
      }
      // 999 is appended after all district values as an extra To entry and is preselected.
      distToC.add("999");
      distToC.select("999");
      final Choice scFromC = new Choice();  // choice for scFrom (schoolFrom)
      scFromC.setBackground(yellowColor);
      final Choice scToC = new Choice(); // choice for scTo (schoolTo)
      scToC.setBackground(yellowColor);
      scFromC.add(" ");
      // Unlike the district loop, brackets are removed only when splitting on [ gives exactly one
      // token, that is, when the value has no [ of its own.
      for (int j=0; j<siteVectorV.size(); j++){
	      String p = siteVectorV.elementAt(j).toString();
	      final StringTokenizer str3 = new StringTokenizer(p,"[");
	      int len = str3.countTokens();
	      if(len==1){
	        p = str3.nextToken();
	        StringTokenizer str4 = new StringTokenizer (p,"]");
	        if(len==1){
	          p = str4.nextToken();
	        }
	      }
	      scToC.add(p);
	      scFromC.add(p);
      }
      scToC.add("999");
      scToC.select("999");
      // For a keyed user whose school is not 700, every choice is reduced to the user's own
      // district and school, so the range covers only that school.
      if(hasKP && !schoolNumberS.equals("700")){ // restrict access to non-district offices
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

      // These listeners keep the shared range fields current while the dialog is open. The OK
      // handler sets all four again from the final selections.
      scFromC.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e){
	        scFROM = e.getItem().toString();
        }
      });
      scToC.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e){
	        scTO = e.getItem().toString();
        }
      });
      distFromC.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e){
	      DistFROM = e.getItem().toString();
        }
      });
      distToC.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e){
	      DistTO = e.getItem().toString();
        }
      });

      final JLabel dis = new JLabel("DISTRICT FROM:         ");
      dis.setForeground(yellowColor);
      panel3.add(dis);
      panel3.add(distFromC);
      final JLabel to = new JLabel("     TO:     ");
      to.setForeground(yellowColor);
      panel3.add(to);
      panel3.add(distToC);
      panel3.add(new JLabel("      "));

      final JLabel school = new JLabel("SCHOOL FROM:           ");
      school.setForeground(yellowColor);
      panel4.add(school);
      panel4.add(scFromC);
      final JLabel to2 = new JLabel("     TO:     ");
      to2.setForeground(yellowColor);
      panel4.add(to2);
      panel4.add(scToC);
      panel4.add(new JLabel("      "));

      final JLabel grad = new JLabel("INCLUDE GRADES:    ");
      grad.setForeground(yellowColor);
      panel2.add(grad);
      
      // Limit the district to the current one and the schools to its list
      if(!hasKP || schoolNumberS.equals("700")){
      distFromC.removeAll();
      distFromC.addItem(master.getDistrict());

      distToC.removeAll();
      distToC.addItem(master.getDistrict());

      scFromC.removeAll();
      scToC.removeAll();
      
      PamsData SchoolPD = SetupValue.getSchools(dLink, master.getSA(), master.getSA().getCurrentYear(), master.getDistrict());
      
      for (int i = 0; i < SchoolPD.getRowCount(); i++){
	      scToC.addItem(SchoolPD.getRow(i).elementAt(0).toString());
	      scFromC.addItem(SchoolPD.getRow(i).elementAt(0).toString());
      }
      }
      
      // Grade codes are two-character strings compared as text in codeList, where -1 is handled as
      // a special case. The blank first entry is also selectable.
      String[ ]  trans = {"", "-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
      final   Choice gradeFrom =new Choice();  //choice for gradeFROM
      gradeFrom.setBackground(yellowColor);
      for (int s=0; s<trans.length; s++){
        gradeFrom.addItem(trans[s]);
      }
      // The default span is -1 through 12, which covers every listed grade.
      gradeFrom.select("-1");
      final  Choice gradeTo =new Choice();  //choice for gradeTO
      for (int s=0; s<trans.length; s++){
        gradeTo.addItem(trans[s]);
      }
      gradeTo.select("12");
      gradeTo.setBackground(yellowColor);

      panel2.add(gradeFrom);
      final JLabel to7 = new JLabel("   THRU:   ");
      to7.setForeground(yellowColor);
      panel2.add(to7);
      panel2.add(gradeTo);
      panel2.add(new Label("    "));

      final JLabel enter = new JLabel("FAST FORWARD FILE LOCATION:   ");
      enter.setForeground(yellowColor);
      final JFileChooser fc = new JFileChooser();
      panel9.add(enter);
      final JTextField list = new JTextField(10);
      list.setBackground(yellowColor);
      // Pressing the mouse in the field opens a save dialog and, on approval, fills in the
      // absolute path. The field also accepts typed text.
      list.addMouseListener(new MouseAdapter(){
	      public void mousePressed(MouseEvent e){
	        int returnVal = fc.showSaveDialog(stFastForward.this);
	        if (returnVal == JFileChooser.APPROVE_OPTION) {
	          File file = fc.getSelectedFile();
	          System.out.println(file.getName()+"file name"+file.getAbsolutePath());
	          list.setText(file.getAbsolutePath());
	        }
	      }
      });

      // location for file creation.
      panel9.add(list);
      panel9.add(new JLabel("               "));
      final JPanel southPanel = new JPanel();
      southPanel.setBackground(panelbg);

      // Restores earlier choices from a file of lines in the order DistTO, DistFROM, scTO, scFROM,
      // schoolYear, the same order OK writes them. A missing file leaves the defaults. A saved
      // value no longer in a list leaves that list's selection unchanged, although the field still
      // holds the read value until OK resets it.
      try {   // load the saved setup values
        DataInputStream in = new DataInputStream(new FileInputStream("txt/stFastForwardsetup.txt"));
        DistTO =  in.readLine();
        distToC.select(DistTO);
        DistFROM = in.readLine();
        distFromC.select(DistFROM);
        scTO = in.readLine();
        scToC.select(scTO);
        scFROM = in.readLine();
        scFromC.select(scFROM);
        schoolYear = in.readLine();
        year.select(schoolYear);

        in.close();
        }
        catch (Exception ie) {
            System.out.println("Fast Forward Setup File does not exist");
        }
      final stButton okay = new stButton("Ok");
      final stButton cancel = new stButton("Cancel");
      // OK requires a non-empty path; an empty one shows a warning and leaves the dialog open.
      // Otherwise it takes the final selections, saves them, closes the help dialog and runs
      // codeList to fill the table. Only then does it write the output file from that table, so
      // the file reflects the freshly queried rows.
      okay.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
	  listName = list.getText().trim();
             if (listName.equals("")){
		  JOptionPane.showMessageDialog(stFastForward.this,"You must choose a file location and name","Alter", JOptionPane.WARNING_MESSAGE);
                  }
            else {
   	          gradeTO = gradeTo.getSelectedItem().toString();
		  gradeFROM = gradeFrom.getSelectedItem().toString();
               	  schoolYear = year.getSelectedItem().toString();
		  DistFROM = distFromC.getSelectedItem();
             	  DistTO = distToC.getSelectedItem();
              	  scTO = scToC.getSelectedItem();
               	  scFROM = scFromC.getSelectedItem();

                  try { // this portion of code saves the setup file in the local directory
                        DataOutputStream out = new DataOutputStream(new FileOutputStream("txt/stFastForwardsetup.txt"));
                        out.writeBytes(DistTO+"\n"+DistFROM+"\n");
                        out.writeBytes(scTO+"\n"+scFROM+"\n"+schoolYear+"\n");
                        out.close();
                        }
           		catch (Exception ie){
                        System.out.println("Fast Forward set up file not created");
			}
      		  // setupDial2 is the non-modal help dialog opened by instruction(); it is closed here
      		  // and by Cancel.
      		  setupDial2.dispose();
 	          codeList();
                  try {
                       new stcreateFastForwardFile(myTable, listName);
                  }
                  catch (Exception ioe){
                    System.out.println("CreateBlankTable Error: "+ioe);
                  }

		  // The setup dialog closes last, which releases the blocked show() call in setup().
		  setupDial.dispose();
            }
          }
      });
      // Cancel closes both dialogs without querying or writing. The table keeps what it showed
      // before, which is the blank table when reached through the Setup button.
      cancel.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          setupDial2.dispose();
	  setupDial.dispose();
        }
      });
      southPanel.add(okay);
      southPanel.add(cancel);
      tempCon.add(panel88);
      tempCon.add(panel3);
      tempCon.add(panel4);
      tempCon.add(panel2);
      tempCon.add(panel9);
      tempCon.add(southPanel);
      tempCon.setBackground(panelbg);
      setupDial.setBounds(420,150,330,330);
      setupDial.show();
    } catch (Exception setupEx) { 
       System.out.println("in 'FastForwardDialog', exception setupEx is:  "+setupEx);
        System.out.println("Unable to show the setup dialog screen");
        myDialog = new showDialog(getContentPane(),"Unable to show the FastForward screen. \n 23Error: "+setupEx, true);
    }
  }                                      // end of set up method

  /**
   * Returns a name for the window title and the print heading. When the school range is a single
   * school, sponsor is looked up by that school and DistTO and the trimmed spname is returned.
   * With no matching row or any error, the school number itself is returned, and a range spanning
   * several schools returns 700.
   */
  public String getSite(){ //getting the site name when a single school is chosen
    ResultSet tmpRS = null;                
    String siteName;
    if (scFROM.equals(scTO)) {
      String query = "Select spname from sponsor where spschool = '"+scFROM+"' and spdistrict = '"+DistTO+"'";
      try{
	      tmpRS = dlink.executeQuery(query, false);
      } catch (Exception io){
        System.out.println(query);
        System.out.println("Error at : "+io);
      }
      try{
        if (tmpRS.first()){
	        siteName = tmpRS.getString("spname");
	        siteName = siteName.trim();
        } else {
	        siteName = scFROM;
        }
      } catch (Exception ei){
        System.out.println("site name");
        siteName = scFROM;
      }
    } else {
      siteName ="700";
    }
    return siteName;
  }

  /**
   * Loads every distinct spdistrict from sponsor. When getStus returns null, the result is an
   * empty vector rather than null.
   */
  public void District(){    //getting the district list
    String queryS = "select distinct spdistrict from sponsor";
    ResultSet tmpRS = getStus(queryS);
    districtVectorV = createDistrictList(tmpRS);
  }

  public void Site(){   //getting the school list
    String queryS = "select distinct spschool from sponsor";
    ResultSet tmpRS = getStus(queryS);
    siteVectorV = createSiteList(tmpRS);
  }

  /**
   * The first call to first() only tests that the result set can be repositioned; if it throws, an
   * empty list is returned. Each row becomes a one-element Vector holding the trimmed value, with
   * null stored as an empty string.
   */
  Vector createDistrictList(ResultSet stusRS) {                  //converts dbRS into human-readable district vector
    Vector returnV = new Vector(1,1);
    try {                                                                //Catch errors that occur during conversion/ RS is null
      if (stusRS == null) {
        return returnV;
      }
      try {                                                      // Ready ResultSet, place cursor and first record...
        stusRS.first();
      } catch (Exception convertFirstEx) {
        //For developer debugging
        System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "+convertFirstEx);
        return returnV;
      }
      if ( stusRS.first() ) {                                     // Step through the RS, processing each row
        do {
          Vector colsV = new Vector(1,1);
          String dist = stusRS.getString("spdistrict");
          if ( dist == null ) {
            dist = "";
          }
          dist = dist.trim();
          colsV = new Vector(1,1);
          colsV.addElement(dist);
          returnV.addElement(colsV);
        } while ( stusRS.next() );
      } else {
        return returnV;
      }
    }
    catch (Exception convertRSEx) {
      System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx);
      myDialog = new showDialog(getContentPane(),"Unable to convert districts numbers. 4"+"Error: " + convertRSEx, true);
    }
    return returnV;
  }

  /**
   * Same conversion as createDistrictList, applied to the spschool column.
   */
  Vector createSiteList(ResultSet stusRS) {                          //converts dbRS into human-readable site vector
    Vector returnV = new Vector(1,1);
    try {                                                                //Catch errors that occur during conversion/ RS is null
      if (stusRS == null) {
        return returnV;
      }
      try {                                                      // Ready ResultSet, place cursor and first record...
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "+convertFirstEx);
        return returnV;
      }
      if ( stusRS.first() ) {                                     // Step through the RS, processing each row
        do {
          Vector colsV = new Vector(1,1);
          String site = stusRS.getString("spschool");
          if ( site == null ) {
            site = "";
          }
          site = site.trim();
          colsV = new Vector(1,1);
          colsV.addElement(site);
          returnV.addElement(colsV);
        } while ( stusRS.next() );
      } else {
        return returnV;
      }
    }
    catch (Exception convertRSEx) {
      System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx);
      myDialog = new showDialog(getContentPane(),"Unable to convert school numbers. 6"+"Error: " + convertRSEx, true);
    }
    return returnV;
  }

  //************************************* Handle button panel *********************************
  public void setButtons() {
    // Buttons appear on the panel in the order they are added below (Setup, Quit, Terms, Print),
    // not the order they are created.
    printB = new stButton("Print", "Print the table");
    setupB = new stButton("Setup","Change setup options");
    quitB = new stButton("Quit","Quit this program");
    termsB = new stButton("Terms","Display terms of use");
    myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(termsB);
    myButtonPanel.add(printB);

    //Allow setupB to create setupDialog
    setupB.addMouseListener(this);
    // Setup first resets the table to blank rows and then reopens the modal setup dialog, so after
    // Cancel the table stays blank.
    setupB.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        createBlankTable(0);
        try {
          setup();
        }
        catch (Exception ioe){
          System.out.println("CreateBlankTable Error: "+ioe);
        }
      }
    });

    //Allow printB to print the table
    printB.addMouseListener(this);
    printB.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try {
                  // Prints the table currently shown, with the eight header names and getSite()
                  // for the heading. It runs the same way on the blank table.
                  new stPrintFastForwardFile(myTable, myTblHeadersV, getSite(), "FastForward File List");
		}
		catch (Exception ioe){
                  System.out.println("CreateBlankTable Error: "+ioe);
		}
              }
    });

    //Allow quitB to hide and close the window
    quitB.addMouseListener(this);
    quitB.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){

          	// Quit hides and disposes only this frame.
          	thisFrame.setVisible(false);
		thisFrame.dispose();

              }
    });

    //Allow termsB to launch terms and conditions
    termsB.addMouseListener(this);
    termsB.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                try {
                  // The wait cursor is shown only while miscDoTerms is being constructed.
                  setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  miscDoTerms dt = new miscDoTerms();
                  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch (Exception termsEx){
                  myDialog = new showDialog(thisPane,"Unable to load term contract. \n 25Error: "+termsEx, true);
                  System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
                  System.out.println("Unable to run program 'miscDoTerms'");
                }
              }
    });
                                  //Finish up button panel
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // Uses screenWidth, which jbInit sets before calling this method.
    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
 }

  void codeList(){
    // Builds the student query from the shared selections. It filters on the chosen year,
    // inclusive district and school ranges compared as text, rows where stlcode or stldate is
    // null, rows whose stold is neither y nor Y, and the grade span. A null stold fails both SQL
    // comparisons, so such rows are left out. Results are ordered by last, first and middle name,
    // grade and SID number.
    String query ="Select  stsidno, stlname, stfname, stmidname ";

    query = query + ", stgrade,stbirthdate,stethnic,stgender from stu0001 where styear ='";
    query = query + schoolYear+"' and (stdistrict >= '"+DistFROM+"' and stdistrict <='";
    query = query + DistTO+"' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
    query = query + " and (stlcode is null or stldate is null) and";
    query = query + " (stold!='y' and stold!='Y') and";

    // Grades are text, so -1 sorts before 00, and a plain range from -1 would also match any text
    // between them. Instead this clause matches -1 exactly or 00 through gradeTO; AND binds
    // tighter than OR, so -1 to 05 reads stgrade = '-1' or (stgrade >= '00' and stgrade <= '05').
    // When gradeTO is also -1, the plain range below matches only -1.
    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")){
	      query = query +" (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <='"+gradeTO+"'";
    } else {
      	query = query + " (stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' " ;
    }
    // The closing parenthesis ends the grade clause opened in either branch.
    query = query +") order by  stlname, stfname, stmidname, stgrade, stsidno";
    // getStus returns null when nothing matched, which specialList turns into an empty vector and
    // so a table with no rows.
    ResultSet tmpRS = getStus(query);
    //So, tmpRS now contains the RS we created from the query

    // And convert it into the human-readable Vector form we use in the table.
    Vector list = specialList(tmpRS);
    createEditableTable(list);
  }

  /**
   * Turns student rows into table rows, each field trimmed and null stored as empty. A progress
   * dialog tracks the count. If an exception occurs partway, an error dialog is shown and the rows
   * read so far are returned.
   */
  Vector specialList(ResultSet stusRS) {
    Vector returnV = new Vector(1,1);
    try {
      if (stusRS == null) {                                     //Catch errors that occur during conversion/ RS is null
        return returnV;
      }
                                                 // Ready ResultSet, place cursor and first record...

      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        //For developer debugging
        System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "+convertFirstEx);
        return returnV;
      }
      if ( stusRS.first() ) {                                    // Step through the RS, processing each row

        showProcessingMsg();
        // Moving to the last row and reading its number gives the row count, for example 40 for
        // forty rows. The cursor goes back to the first row before the loop.
        stusRS.last();
        int rows = stusRS.getRow();

        pbar.setMaximum(rows);

        int procCounter = 1;

        stusRS.first();

        System.out.println("Printing elements in resultset: ");

        do {
	   processLabel.setText(" Processing record " + procCounter + " of " + rows);
	   System.out.println(" Processing record " + procCounter + " of " + rows);
	  processPanel2.repaint();
	  pbar.setValue(procCounter);
	  // The loop runs inside the OK button's event handler, so queued repaints would wait until it
	  // ends. Painting the panel directly keeps the bar and the record n of rows label moving
	  // during the loop.
	  processPanel.paint(processPanel.getGraphics());
	  pbar.setStringPainted(true);

	  procCounter ++;

	  Vector colsV = new Vector(1,1);

	  String last1 = stusRS.getString("stlname");
	  if ((last1 == null) || (last1 =="")) { last1 = "";}
	  last1 = last1.trim();
	  System.out.println("Last Name: "+last1);

	  String first1 = stusRS.getString("stfname");
	  if ((first1 == null) || (first1 =="")) { first1 = "";}
	  first1 = first1.trim();
	  System.out.println("First Name: "+first1);

	  String mid = stusRS.getString("stmidname");
	  // Only the first character of the middle name is kept, so Ann becomes A.
	  if ((mid !=null)&&(!mid.equals(""))) {  mid = mid.substring(0,1).trim();}
	  else { mid = "";}
	  System.out.println("Middle Name: "+mid);

	  String sidno = stusRS.getString("stsidno");
	  if ((sidno == null) || (sidno =="")) { sidno = "";}
	  sidno = sidno.trim();
	  System.out.println("SID No: "+sidno);

	  String gender = stusRS.getString("stgender");
	  if ((gender == null) || (gender =="")) { gender = "";}
	  gender = gender.trim();
	  System.out.println("Gender: "+gender);

	  String grade = stusRS.getString("stgrade");
	  if ((grade == null) || (grade =="")) { grade = "";}
	  grade = grade.trim();
	  System.out.println("Grade: "+grade);

	  String dob = stusRS.getString("stbirthdate");
  	  if ((dob == null) || (dob =="")) { dob = "";}
	  dob = dob.trim();
	  System.out.println("Birth date: "+dob);

	  String ethnic = stusRS.getString("stethnic");
	   if ((ethnic == null) || (ethnic =="")) { ethnic = "";}
	  ethnic = ethnic.trim();
	  System.out.println("Ethnic: "+ethnic);

	 // Element order must match the header order, because the model pairs values with columns by
	 // position.
	 colsV = new Vector(1,1);
	  colsV.addElement(last1);
	  colsV.addElement(first1);
	  colsV.addElement(mid);
	  colsV.addElement(sidno);
	  colsV.addElement(dob);
	  colsV.addElement(gender);
	  colsV.addElement(grade);
	  colsV.addElement(ethnic);
	  returnV.addElement(colsV);

	} while ( stusRS.next() );

	System.out.println("Finished printing resultset");
	// The progress dialog is closed only after the last row has been processed.
	processDialog.dispose();

      } else {
        return returnV;
      }
    }
    catch (Exception convertRSEx) { // Catch all others errors here
      System.out.println("Error 39: in 'speciallist', exception convertRSEx is:  "+convertRSEx);
      myDialog = new showDialog(getContentPane(),"Unable to convert list information. 3"+"Error: " + convertRSEx, true);
    }
    return returnV;
  }

  /**
   * Shows the non-modal help dialog describing the output columns and then calls setup(), so the
   * help stays visible beside the modal setup dialog until OK or Cancel closes it.
   */
  void instruction() throws IOException{
    try {
      setupDial2 = new JDialog(this,"FAQ Box",false);
      setupDial2.setBackground(panelbg);
      final Container tempCon = setupDial2.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial2.setBackground(panelbg);
      final JPanel panel9 = new JPanel();
      panel9.setBackground(panelbg);
      panel9.setLayout(new GridLayout(5,1));
      final JLabel rules = new JLabel("  THIS PROGRAM CREATES A COMMA QUOTE DELIMITED");
      final JLabel rules2 = new JLabel("  FILE. THE FILE CONTAINS LASTNAME,FIRSTNAME,INITIAL");
      final JLabel rules3 = new JLabel("  STUDENT SIDNO,DATEOFBIRTH,GENDER ");
      final JLabel rules4 = new JLabel("  GRADE LEVEL AND ETHNIC. ");
      final JLabel rules5 = new JLabel(" ");
      rules.setForeground(yellowColor);
      rules2.setForeground(yellowColor);
      rules3.setForeground(yellowColor);
      rules4.setForeground(yellowColor);
      rules5.setForeground(yellowColor);
      panel9.add(rules);
      panel9.add(rules2);
      panel9.add(rules3);
      panel9.add(rules4);
      panel9.add(rules5);
      tempCon.add(panel9,BorderLayout.CENTER);
      tempCon.setBackground(panelbg);
      setupDial2.setBounds(50,190,330,150);
      setupDial2.show();
      setup();
    } catch (Exception setupEx) { 
       System.out.println("in 'instructionDialog', exception setupEx is:  "+setupEx);
        System.out.println("Unable to show the setup dialog screen");
        myDialog = new showDialog(getContentPane(),"Unable to show the instructions screen. \n 23Error: "+setupEx, true);
    }
  }  

  /**
   * Normalises a typed date in a text field and stores the result. A six-character entry is read
   * as two-digit month, day and year, and an eight-character entry without slashes as month, day
   * and four-digit year; both are rearranged to year-month-day before GetADate and FormatDate
   * process them.
   */
  public void showDate(JTextField datetxt, int ss){             // This procedure converts dates in the fields to and form text box.
    String curDateStr = datetxt.getText();
    if (curDateStr.length() == 6){
      String month = curDateStr.substring(0,2);
    	String day = curDateStr.substring(2,4);
	   String year = curDateStr.substring(4,6);
	   curDateStr = year+"-"+month+"-"+day;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
      String month = curDateStr.substring(0,2);
     	String day = curDateStr.substring(2, 4);
	String year = curDateStr.substring(4, 8);
	curDateStr = year+"-"+month+"-"+day;
    }
    if (curDateStr != null) {
      curDateStr = curDateStr.trim();
    }
    GetADate newDate = new GetADate(curDateStr);         // fixes incorrectly entered dates. IN..mmddyyyy CUR...yyyy-mm-dd
    String newDateStr = newDate.UsersInputDate;
    if (newDateStr == null) {
      newDateStr ="";
    }
    // convert it to the mmddyyyy format we know & love...
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9); // Changes form back to year-month-day layout
    // The makeDate result is split on / and rejoined with dashes, so it must contain three such
    // parts or nextToken throws.
    StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
    String year = datefix.nextToken();               // converts to yyyy-mm-dd
    String month = datefix.nextToken();
    String dates = year+"-"+month+"-"+datefix.nextToken();
    finDateStr = dates;

    boolean dateCheck = false;

    if (dateCheck) {
      int setMonth = Integer.parseInt(finDateStr.substring(0,2));
      int setDay = Integer.parseInt(finDateStr.substring(3,5));
      int setYear = Integer.parseInt(finDateStr.substring(6,10));
      Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
      int dow = today.get(Calendar.DAY_OF_WEEK);

      datetxt.setText(finDateStr);

    } else {

      datetxt.setText(finDateStr);
    }
    // ss picks the target: 1 stores the result in asOf and 2 in dateFROM; any other value only
    // updates the field.
    if (ss==1){
      asOf = finDateStr;                                // set to variable for sql statement
    } else if (ss==2){
      dateFROM = finDateStr;
    }
  }

  private void showProcessingMsg() {
    // Builds and shows the non-modal record-count dialog with a fresh progress bar, replacing
    // pbar, processLabel and the two panels that specialList updates.
    processDialog =new JDialog (this,"Records",false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);

    Dimension frmSize = getSize();
    processDialog.setLocation( (frmSize.width-300)/2, (frmSize.height-100) /2 );

    JPanel mainPanel = new JPanel( new BorderLayout() );

    tempCon.add(mainPanel, BorderLayout.CENTER);

    processPanel = new JPanel (new GridLayout(2,1));
    processPanel2 = new JPanel (new GridLayout(1,4));

    pbar = new JProgressBar(); //Progress bar
    pbar.setMinimum(0);
    // 500 is only a starting maximum; specialList replaces it with the real row count.
    pbar.setMaximum(500);
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(JLabel.CENTER);
    processLabel.setHorizontalAlignment(JLabel.CENTER);
    processPanel2.add(processLabel);

    processPanel.add(processPanel2);
    processPanel.add(pbar);

    mainPanel.add(processPanel, BorderLayout.CENTER);

    processDialog.setResizable(false);
		// This call replaces the centred size and location set above.
		processDialog.setBounds(200,300,400,100);
    // Switches the frame to DO_NOTHING_ON_CLOSE, which leaves closing to the window listener added
    // in jbInit, and that listener disposes the frame.
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
  }

  /**
   * Returns today's date in the yyyy-MM-dd pattern for the window title.
   */
  private String getLDate() {
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();

    String dateformat = "yyyy-MM-dd";
    String currdate = null;

    GregorianCalendar realDate = new GregorianCalendar();
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }

  /**
   * Returns the fixed text shown after Version: in the title.
   */
  private String version() { // Keep this updated
    String ver = " 11.03.03";
    return ver;
  }
   
  /**
   * Runs the query through dlink and returns the result positioned on its first row. It returns
   * null when the query fails, returns no rows or cannot be positioned, and callers treat null as
   * an empty result. Its error dialogs attach to setupDial's content pane, which its callers in
   * setup() and the OK handler have already created.
   */
  ResultSet getStus(String query) {     
    ResultSet myRS = null;
    try {                                                      //Catch errors that occur during RS creation
      String newQuery = query ;
      try {
	    myRS = dlink.executeQuery(newQuery, false);
        System.out.println("queryS is: "+newQuery);
      } catch ( Exception rsEx ) {
        System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx);
        System.out.println("queryS is: "+newQuery);
	     return null;
      }
      try {
        if ( myRS.first() ) {
          return myRS;
        }
      } catch ( Exception processRSEx ) {
        System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
        String msg ="ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(),msg, true);
  	    return null;
      }
    } catch (Exception RSEx) { // Catch all others errors here
      System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
      myDialog = new showDialog(setupDial.getContentPane(),"Unable to complete query. \n 27Error: "+RSEx, true);
      return myRS;
    }
    String msg = "No records were found for:\n\n";
    return null;
  }

  /**
   * Loads a combo box for the given code from manualReader, removes the first blank entry if
   * present and inserts a single blank at index 0, selected, so the box starts with nothing
   * chosen.
   */
  private JComboBox ComboLoader(String code) {
      JComboBox tempBox = new JComboBox();
      manualReader boxLoader = new manualReader();
      tempBox = boxLoader.getBox(code);
      tempBox.removeItem("");
      tempBox.insertItemAt("", 0); // Insert a blank at the beginning
      tempBox.setSelectedItem(""); // Change displayed selection to blank.
      return tempBox;

  }

  //************ Table Listeners: **************
  public void columnSelectionChanged(ListSelectionEvent e) {
  }
  /**
   * The column-model listener methods have empty bodies, so column events cause no action here.
   */
  public void columnMoved(TableColumnModelEvent e) {
  }
  public void columnRemoved(TableColumnModelEvent e) {
  }
  public void columnMarginChanged(ChangeEvent e) {
  }
  public void columnAdded(TableColumnModelEvent e) {
  }
  /**
   * Called for every change on the sorter, where createEditableTable registers the frame; the body
   * is empty.
   */
  public void tableChanged(TableModelEvent e) {
  }

  // ***************** Mouse Listeners: ******************
  public void mouseClicked(MouseEvent me){}
  /**
   * The frame is registered as mouse listener on all four buttons. These empty bodies mean the
   * buttons react only through their action listeners.
   */
  public void mouseReleased(MouseEvent me) {
  }
  public void mousePressed(MouseEvent me) {
  }
  public void mouseExited(MouseEvent me) {
  }
  public void mouseEntered(MouseEvent me) {
  }
}
