/*
 * Builds a full-screen Swing report that assigns each student of one school, or of a whole
 * district, to the vocational cluster where the student holds the most course credits. It then
 * counts those students by gender, ethnicity, lunch code, English proficiency and low GPA. setup
 * collects the options, and createVeds builds the cluster columns and the student query. A
 * SwingWorker then runs processData, which loads each transcript through the shared
 * trTranscriptWorkstation and fills mainVector, clusterTables, gradeTables and the per-cluster
 * sidno, credit and GPA vectors. Clicking a student opens that transcript, clicking a cluster
 * column opens its count grid, and clicking a nonzero count requeries the matching students for a
 * detail list.
 */
package pams.transcript;

import PamsCoreLib.misc.isInCodeStore;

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
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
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
import pams.misc.PAMSCheckBox;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscCoConnection;
import pams.misc.miscDoTerms;
import pams.misc.miscSpedDet;
import pams.misc.showDialog;
import pams.grades.MultiEditor;
import javax.swing.SwingConstants;

/*
* Function for trVocational screens and windows
*/
public class trVocational extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener {
    /** The content pane of this <code>trVocational</code> object */
  JPanel contentPane;
  /** This <code>Master</code> object is used to access library  methods and methods shared with other classes.*/
  Master master;
  /* The frame for this trVocational object. */
  Frame thisFrame;
   /* The content pane for this trVocational object.*/
  Container thisPane;
   /* The vector formated for the table header.*/
  Vector myTblHeadersV = new Vector(1,1);
  /* The vector formated for the table header including the cluster columns.*/
  Vector myTblHeadersV2 = new Vector(1,1);
  /* The vector formated for the detailed table column headers.*/
  Vector myDetHeadersV = new Vector(1,1);
  /**
   * Upper and lower grade bounds as two-digit strings such as "09". setup parses both as integers
   * to fill its grade boxes, and the student queries compare them against to_number(stgrade).
   */
  String gradeTO;
  String gradeFROM;
  /**
   * Set from the setup dialog's date field when OK is pressed. The queries keep students whose
   * leave date is empty or after it and whose entry date is empty or on or before it. createVeds
   * also parses it with the pattern yyyy-MM-dd for the code stores.
   */
  String asOfDate;
  /**
   * Supplies the text lists used here: the FAQ text and the cluster concentration and area lists.
   */
  private manualReader manualLoader = new manualReader(); 
  /* This variable holds the computer screen height. */
  int screenHeight;
  /* This variable holds the computer screen width. */
  int screenWidth;
  /* This variable holds the school number. */
  String schoolNumberS = ""; 
  /* This variable holds the district number. */
  String schoolDistrictS = ""; 
  String Permit = "";
  /**This <code>PAMSButton</code> object is the Help button.*/
  PAMSButton helpB;
  /**This <code>PAMSButton</code> object is the Setup button.*/
  PAMSButton setupB;
  /** This <code>PAMSButton</code> object is the Quit button.*/
  PAMSButton quitB;
  /**This <code>PAMSButton</code> object is the Terms button.*/
  PAMSButton termsB;
  /**This <code>PAMSButton</code> object is the Print button.*/
  PAMSButton printB;
  /** This <code>String</code> object is the footer text.*/
  String footer = "";
  /**
   * Filled with only the school year passed to the constructor, so the setup dialog offers no
   * other year; OK writes schoolYear, not this selection, to the saved form.
   */
  Choice year;
  /**This variable holds the gpa below which a student counts as other barriers.*/
  float gpaLOW;
  /**This <code>Vector</code> object holds the rows of the detail student list.*/
  Vector studentList;
   /**This <code>JList</code> object is the category list in the select category list screen.*/
  JList categories;
  /**This <code>JList</code> object is the selected category list in the select category list screen.*/
  JList selectedCat;
  /**This <code>Color</code> object is the green color.*/
  Color greenColor = new Color(204,255,204); 
  /**This <code>Color</code> object is the yellow color.*/
  Color yellowColor = new Color(250,251,206);//yellow 
  /**This <code>Color</code> object is the panel background color.*/
  Color panelbg = new Color(102,153,153); 
  /**This <code>Color</code> object is the pink color.*/
  Color pinkColor = new Color(254,82,212);
  /**This <code>Color</code> object is the blue color.*/
  Color blueColor = new Color(204,255,255);
  /**This <code>Color</code> object is the white color.*/
  Color white = new Color(255,255,255);
  /**This <code>Color</code> object is the black color.*/
  Color black = new Color(0,0,0);
  /**This <code>Color</code> object is the brightGreen color.*/ 
  Color brightGreen  = new Color(0,204,51); //brightGreen 
  /**This boolean is true if male is selected.*/
  boolean maleFlag;
  /**This boolean is true if female is selected.*/
  boolean femaleFlag;
  /**This boolean is true if JSPED installed is selected.*/ 
  boolean install;
   /**This boolean is false once the user cancels the processing.*/
  boolean proceed;
  int[][] clusName;
  /**These text fields show the counts of the cluster table.*/
  JTextField[][] results;
  /**This <code>JPanel</code> object holds the program name.*/
  JPanel myProgNamePanel = new JPanel();
   /**This <code>JPanel</code> object holds the student table.*/
  JPanel myTablePanel = new JPanel();
   /**This <code>JPanel</code> object holds the detail table.*/
  JPanel myDetailPanel = new JPanel();
   /**This <code>JPanel</code> object is the main center panel.*/
  JPanel myPanel = new JPanel();
  /**This <code>JPanel</code> object holds the buttons.*/
  JPanel myButtonPanel = new JPanel();
  /**This <code>JScrollPane</code> object is the scrollpane that contains the student table.*/
  JScrollPane myTblScroll = new JScrollPane();
   /**This <code>JScrollPane</code> object is the scrollpane that contains the detail student list.*/
  JScrollPane myDetScroll = new JScrollPane();
  /** This <code>JTable</code> object is the main student table.*/
  JTable myTable = new JTable();
   /**This <code>JTable</code> object is the detail student table.*/
  JTable myDetail = new JTable();
  /**This <code>String</code> object is the school year.*/ 
  String schoolYear = "0304";
  /**This <code>int</code> object is to hold the current row selected in the table.*/
  int row = 0;
  /**This <code>int</code> object is to hold the current column selected in the table.*/
  int colu = 0;
  int alter = 0;
  int colu2 = 0;
  /**This <code>int</code> object is to hold the past column selected in the table.*/
   int pastColu;
  /**This <code>int</code> object is to hold the past row selected in the table.*/
  int pastRow;
   /**This DEBUG variable is used to know whether the debug statements are printed*/
  private boolean DEBUG = true;
   /**This variable is used to know whether column selections are handled*/
  private boolean ALLOW_COLUMN_SELECTION = true;
   /**This variable is used to know whether row selections are handled*/
  private boolean ALLOW_ROW_SELECTION = true;
  /**This <code> int</code> object holds the counts for all the clusters*/
  int[][][] clusterTables; 
  /**This <code> int</code> object is the grade hold  the counts for all of the grades*/
  int[][] gradeTables; 
  /**This <code>TableSorter</code> object is used to sort the table records.*/
  TableSorter tableSorter;
  /** This <code>TableModel</code> object is the model used in the student table. It is used to check for mouse and row selections. */
  TableModel model;
  /**
   * Ethnic filter box built by ComboLoader with a blank first item. The OK handler keeps the first
   * character of a choice longer than two characters as the stethnic code and treats anything
   * shorter as no filter.
   */
  JComboBox enthn;
  /**This <code>Vector</code> object holds the state course codes for each of the clusters.*/
  Vector[] clustersV;
  /**This <code>Vector</code> object holds the sidno records for each of the clusters.*/
  Vector[] sidnoV;
   /**This <code>Vector</code> object holds the credits for each of the clusters.*/
  Vector[] creditsV;
   /**This <code>Vector</code> object holds the gpa for each of the clusters.*/
  Vector[] gpaV;
  /**This <code>Vector</code> object is used to store the district numbers.*/
  Vector districtVectorV;
  /**This <code>Vector</code> object is used to store the school numbers.*/
  Vector siteVectorV;
  /**This <code>trTableModel2</code> object is the custom model for the table. It shows the student records.*/
  trTableModel2 myTblModel;
  /**This <code>trTableModel2</code> object is the custom model for the table. It shows the detailed results.*/
  trTableModel2 myDetModel;
  /**This <code>String</code> object is the  demographic FROM school number.*/
  String scFROM = "";
   /**This <code>String</code> object is the  demographic FROM district number.*/
  String DistFROM = "";
  /**This <code>JLabel</code>  object is used for constant user messaging.*/
   JLabel processLabel;
  /**This <code>JProgressBar</code>  object to show the current progress.*/
  JProgressBar pbar = new JProgressBar();
   /**This <code>JDialog</code>  object used for records dialog screen.*/
  JDialog processDialog;
  /**This <code>JDialog</code>  object is the setup dialog box.*/
  JDialog setupDial;
  /**This <code>JDialog</code>  object is the secondary dialog box.*/
  JDialog setupDial2;
  /**This <code>JPanel</code> object is the first panel for the process messages.*/
  JPanel processPanel;
  /**This <code>JPanel</code> object is the second panel for the process messages.*/
  JPanel processPanel2;
  /**This <code>JPanel</code> object is the third panel for the process messages.*/
  JPanel processPanel3;
   /**This <code>miscButton</code>  object used to stop the process.*/
  miscButton processStop;
   /**This <code>showDialog </code>  used to show the errors or messages.*/
  showDialog myDialog;
   /**This <code>trTranscriptWorkstation</code> object is used to show one student's information.*/
  trTranscriptWorkstation ttw;
  /**This <code>JDialog</code>  object is the cluster selection dialog box.*/
  JDialog setupDial3;
   /**This <code>JDialog</code>  object is the detail report dialog box.*/
  JDialog setupDial1= new JDialog();
  /**This <code>Timer</code>  object closes the records dialog once processing is cancelled.*/
  Timer timer;
  Thread thread;
  private boolean hasKP = false;
  /**This <code>boolean</code>  is true if the college prep option is selected.*/
  private boolean prep = false;
  /**This <code>Vector</code> object used in processing the table information.*/
  Vector mainVector;
  /**This <code>String</code> object holds the condition of the processing. (YES/NO)*/
  String FINISHED="NO";
  /**This <code>String</code> object holds the choosen clusters for the report.*/
  String choosenClusters;
  /**This <code>boolean</code>  is true for the basic gpa, false for the honor gpa.*/
  boolean basicFlag = true;
  /**This <code>boolean</code>  is true if the gpa is calculated with replace codes only.*/
  boolean replaceFlag = true;
  /**This <code>boolean</code>  is true if all clusters are shown.*/
  boolean allClusterFlag;
  /**This <code>DataLink</code> object is used in any screen that retrieves information from the database.*/
  private DataLink dlink;
  /**
   * Both stores are rebuilt by createVeds for each run from the as-of date and DistFROM. A
   * non-empty inLunch.getCode marks a lunch code, and inSpec answers whether a student holds one
   * of the special codes. findStudents2 also calls inLunch, so detail lists depend on a finished
   * run.
   */
  isInCodeStore inSpec = null;
  isInCodeStore inLunch = null;
  /**This <code>Constructor</code> creates the VEDS cluster prequalification screen.*/
    public trVocational(Master m,trTranscriptWorkstation transcript, String district, String school,
                              String year, String gradeF, String gradeT) {
      // These fields must be set before jbInit runs, because the title needs the site name for
      // scFROM and setup later fills its boxes from the district, school and grade bounds.
      scFROM= school;
      DistFROM= district;
      schoolYear= year;
      gradeFROM = gradeF;
      gradeTO = gradeT;
      ttw= transcript;
    thisFrame = this;
    thisPane = getContentPane();
    master = m;
    // dlink is created before jbInit because getSite, called while the title is built, runs its
    // query through it.
    dlink = new DataLink(master);
    
    // A failure while building the screen is only printed, so the frame may come up partly built.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
   /*
  * This function is called from the main constructor and does the practical work
  * for the display of this screen.
  * @ returns void
  */
  private void jbInit() throws Exception {
    
    // The frame fills the whole screen. screenWidth must be known before setButtons, which sizes
    // the button panel to it.
    screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    this.setSize(screenWidth,screenHeight);
    this.getContentPane().setBackground(panelbg);
    myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myPanel.setBackground(panelbg);
    myPanel.add(myTablePanel,BorderLayout.CENTER);
    this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    this.getContentPane().add(myPanel, BorderLayout.CENTER);
    this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
    // These nine names are the fixed leading columns of every student table. All code that treats
    // columns 0 to 8 as student fields and column 9 onward as clusters depends on this count.
    String beginHeaders[] ={ "Sidno", "Last Name", "First Name", "GD", "E", "Sex", "GPA","Lun", "Sped"};
    for (int i=0; i<beginHeaders.length; i++) {
      myTblHeadersV.addElement(beginHeaders[i]);
     }  
    setButtons();
    myTablePanel.setBackground(panelbg);     
    JLabel nameL= new JLabel("VEDS CLUSTER PREQUALIFICATION",JLabel.LEADING);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));  
    String dateOut =getLDate();
    String currentName = getSite();
    // The title shows the site name from getSite and today's date from getLDate.
    this.setTitle("VEDS CLUSTER PREQUALIFICATION         Site: "+currentName+"           Date: "+dateOut+ "   Version:" +version()+"   QRT");
    myTablePanel.add(myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);
    // The frame is shown before the blank table is built and before redBox opens the FAQ and setup
    // dialogs, which are non-modal and owned by this frame.
    this.setVisible(true);
    createBlankTable(0);
    redBox();
    // Closing the window clears references through cleanUp before disposing. A worker still
    // running then meets nulls, and processData reports that as a stopped run.
    this.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        cleanUp();
        dispose();
      }
    }); 
  }
  
 /*
  * Creates the empty student table with the base headers.
  * @param i 0 builds and shows the blank table.
  */
   void createBlankTable(int i){
    // The headers restart from the nine base names, which drops cluster columns left by an earlier
    // run. For any i other than 0 nothing else happens, so the table on screen stays as it was.
    myTblHeadersV2=null;
    myTblHeadersV2 = new Vector(1,1);
    for(int y=0;y<myTblHeadersV.size();y++){
      myTblHeadersV2.add(myTblHeadersV.get(y).toString());
    }
    try {
      Vector colsV = new Vector(1,1);
      Vector cols2V = new Vector(1,1);
      Vector blankTableV = new Vector(1,1);
      colsV= new Vector(1,1);
      // With i equal to 0, both rows get one empty string per base header, giving a two-row blank
      // table.
      if(i==0){
        for(int y=0;y<myTblHeadersV.size();y++){
          colsV.addElement("");
          cols2V.addElement("");
        }
      } 
      blankTableV.addElement(colsV);
      blankTableV.addElement(cols2V);
      if(i==0)
        createEditableTable(blankTableV);
    } catch (Exception clearScnEx) {
      System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
    }
  }
  
  /*
  * Creates the student table from the given rows.
  * @param tablesInfoV the rows shown in the table.
  * @retruns void
  */
  void createEditableTable(Vector tablesInfoV){
    try {
      try{
        // The old scroll pane is removed here and a new one is added at the end. Removing a pane
        // that is not a child does nothing, and any exception is ignored.
        myTablePanel.remove(myTblScroll);
      }catch(Exception scrollRmEx){}
      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();
      // Each row vector must hold one value per header: nine base values followed by one credit
      // sum per cluster column.
      myTblModel = new trTableModel2(tablesInfoV, myTblHeadersV2);
      // The sorter wraps the model and sorts when a header is clicked. tableSorter is a shared
      // field, and createDetailTable later overwrites it with the detail table's sorter.
      this.tableSorter = new TableSorter(myTblModel);
      myTable = new JTable( tableSorter );
      myTable.getTableHeader().setReorderingAllowed(true);
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      myTable.getColumnModel();
      myTable.getSelectionModel();
      setColumnSizes(0);   
      // Lun and Sped hold Boolean values from processData, so they get the MultiRenderer2 renderer
      // and the MultiEditor editor. getColumn finds them by header text, so renaming those headers
      // would break these lines.
      myTable.getColumn("Lun").setCellRenderer(new MultiRenderer2());
      myTable.getColumn("Lun").setCellEditor(new MultiEditor());
      myTable.getColumn("Sped").setCellRenderer(new MultiRenderer2());
      myTable.getColumn("Sped").setCellEditor(new MultiEditor());
      String currentName = getSite();
      System.out.println(currentName);
      JLabel nameL= new JLabel("VEDS CLUSTER PREQUALIFICATION",JLabel.LEADING);
      nameL.setForeground(Color.red);
      myProgNamePanel.removeAll();
      myProgNamePanel.add(nameL); 
      // Auto-resize is off so the fixed widths from setColumnSizes hold, and wide cluster sets
      // scroll horizontally.
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      myTblScroll= new JScrollPane(myTable,  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);                                       
      myTable.setPreferredScrollableViewportSize(new Dimension(780, 400));
      myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // The row and column selection listeners below run the same action. One click can change
      // both selections, so pastRow and pastColu make the second event do nothing when the cell is
      // unchanged.
      if (ALLOW_ROW_SELECTION) {           
        model = myTable.getModel();
        model.addTableModelListener(this);
        ListSelectionModel rowSM = myTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            // Events fired while the selection is still being dragged are skipped, so the action
            // runs once per settled selection.
            if (e.getValueIsAdjusting()) { return;}
              ListSelectionModel lsm =
                (ListSelectionModel)e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No rows are selected.");      
            } else{
                int selectedRow = lsm.getMinSelectionIndex();
                  colu = myTable.getSelectedColumn();
                  row = myTable.getSelectedRow();
                if(colu!=pastColu || row != pastRow){
                  // Columns 0 to 8 are student fields, and selecting one loads that row's sidno
                  // into the shared transcript workstation and shows it. Columns 9 and up are
                  // clusters, so colu-9 is the cluster index into clusterTables.
                  if(colu<9){
                    String sidno = myTable.getValueAt(row, 0).toString();
                    // The name is the trimmed first-name column followed directly by the trimmed
                    // last name, with no space between them.
                    String  name = myTable.getValueAt(row, 2).toString().trim()+myTable.getValueAt(row, 1).toString().trim();
                    ttw.sidno =sidno;
                    showProcessingMsg();
                    processLabel.setText("Retreiving Transcript");
                    processPanel2.repaint();
                    // Painting with the panel's own Graphics draws the message at once.
                    // completeRefresh runs on this event thread, so an ordinary repaint would wait
                    // until it returns.
                    processPanel.paint(processPanel.getGraphics());
                    ttw.completeRefresh(true);
                    processDialog.dispose();
                    try{
                      displayTranscript(name);   
                    }catch(Exception dnd){
                      System.out.println("Transcript Error 3: "+dnd);
                    }
                  }else  {
                      try{
                        displayTable(colu-9);
                      }catch(Exception dnd){
                        System.out.println("Table Error 4: "+dnd);
                      }
                     
                  }
                }
                  // Stored after every non-empty selection, so the matching event from the other
                  // listener for the same cell is ignored.
                  pastRow=row;
                  pastColu=colu;
              }
            }
        });
      }
      if (ALLOW_COLUMN_SELECTION) { // true by default
        if (ALLOW_ROW_SELECTION) { 
        }
        // Column selection fires when the user moves to another column in the same row, a change
        // the row listener would not see.
        ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
        colSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting()) {
              return;
            }
            ListSelectionModel lsm =(ListSelectionModel)e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No columns are selected.");
            } else{
              int selectedColumn = lsm.getMinSelectionIndex();
              colu = myTable.getSelectedColumn();
              row = myTable.getSelectedRow();
              if(colu!=pastColu || row != pastRow){
                if(colu<9){
                   String sidno = myTable.getValueAt(row, 0).toString();
                    String  name = myTable.getValueAt(row, 2).toString().trim()+myTable.getValueAt(row, 1).toString().trim();
                  ttw.sidno =sidno;
                   showProcessingMsg();
                    processLabel.setText("Retreiving Transcript");
                    processPanel2.repaint();
                    processPanel.paint(processPanel.getGraphics());
                    ttw.completeRefresh(true);
                    processDialog.dispose();
                    try{
                      displayTranscript(name);   
                    }catch(Exception dnd){
                      System.out.println("Transcript Error 3: "+dnd);
                    }
                }else {
                      try{
                        displayTable(colu-9);
                      }catch(Exception dnd){
                        System.out.println("Table Error 4: "+dnd);
                      }
                }
                pastRow=row;
                pastColu=colu;
              }
          }
        }
        });
      }
      if (DEBUG) {   
        myTable.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
          }
        });
      }
      // The new scroll pane is added back and the panel is laid out again so the rebuilt table
      // shows.
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint(); 
    } catch (Exception allEx) {
      System.out.println("in 'createScreensTable67', exception allEx is: " + allEx);
    }
  }

  /**
   * Sets the renderer, background color, tool tip and widths of every column of myTable. The loop
   * body styles all columns, not only column ii. A column count under nine makes getColumn throw,
   * which is caught and printed.
   */
  public void setColumnSizes(int i) {
    try {
      // Each call runs both sponsor queries again and replaces districtVectorV and siteVectorV.
      District();
     Site();
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      // numCols is the nine base columns plus one per cluster header, and headers are read from
      // myTblHeadersV2 by model index.
      int numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numCols; ii++) {
        column = myTable.getColumnModel().getColumn(ii);
        if (column == null) 
          return;
        DefaultTableCellRenderer render[]=new DefaultTableCellRenderer[numCols];
        Color color[]={blueColor,blueColor,blueColor,yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,yellowColor,
                                 greenColor,greenColor,greenColor,greenColor,greenColor,greenColor};
        String toolTip[]={"Student Sidno","Last Name","First Name","Grade Level","Ethnic","Gender","GPA","Lunch Code","Sped Code"};
        // The first nine columns take their colors and tool tips from the fixed arrays; only
        // color[0] through color[8] are read.
        for(int x =0;x<9;x++){
          render[x]=new DefaultTableCellRenderer(); 
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);
        }
        for(int x =9;x<numCols;x++){
          render[x]=new DefaultTableCellRenderer();
          // A cluster column's color follows the first two characters of its header, cycling
          // green, yellow and blue from 01 through 16. A header starting "05" is yellow and one
          // starting "12" is blue; any other prefix is blue.
          if(myTblHeadersV2.elementAt(x).toString().startsWith("01")){
            render[x].setBackground(greenColor);     
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("02")){
            render[x].setBackground(yellowColor); 
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("03")){
            render[x].setBackground(blueColor);
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("04")){
            render[x].setBackground(greenColor);     
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("05")){
            render[x].setBackground(yellowColor); 
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("06")){
            render[x].setBackground(blueColor);
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("07")){
            render[x].setBackground(greenColor);     
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("08")){
            render[x].setBackground(yellowColor); 
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("09")){
            render[x].setBackground(blueColor);
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("10")){
            render[x].setBackground(greenColor);     
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("11")){
            render[x].setBackground(yellowColor); 
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("12")){
            render[x].setBackground(blueColor);
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("13")){
            render[x].setBackground(greenColor);     
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("14")){
            render[x].setBackground(yellowColor); 
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("15")){
            render[x].setBackground(blueColor);
          }else if(myTblHeadersV2.elementAt(x).toString().startsWith("16")){
            render[x].setBackground(greenColor);     
          }else {
            render[x].setBackground(blueColor);
          }
          render[x].setToolTipText("Cluster "+myTblHeadersV2.elementAt(x).toString());
        }
        // Pixel widths of the nine base columns. Sidno prefers 70, the name columns 120, GPA 60,
        // and the short code columns 30 or 40; none may shrink below 15 or 20 or grow past 200.
        int minArray[]={15,20,20,20,20,20,20,20,20};
        int maxArray[]={200,200,200,200,200,200,200,200,200};
        int preArray[]={70,120,120,30,30,30,60,40,40};
        for(int j=0;j<9;j++){
          column = myTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
        // Every cluster column gets the same 40-pixel preferred width, enough for a credit sum
        // such as "4.5".
        for(int j=9;j<numCols;j++){
          column = myTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(20);
          column.setMaxWidth(200);
          column.setPreferredWidth(40);
          column.setWidth(40);
        }
      }
      return;
    } catch (Exception e) {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
      return;
    }
  }
  
 /**
  * Builds and shows the setup dialog used to choose the report options.
  */
  void setup() throws IOException {
    try {
      // The gender, JSPED, GPA-type and cluster-scope flags are reset on each opening so an
      // earlier run's choices do not carry over. replaceFlag and prep change only when OK is
      // pressed.
      maleFlag=false;
      femaleFlag=false;
      install=false;
      basicFlag=true;
      allClusterFlag=true;
      setupDial = new JDialog(this,"Setup Box",false);
      setupDial.setBackground(panelbg);
      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      // Sixteen single-column rows, filled in the order the panels are added to tempCon at the
      // end.
      tempCon.setLayout(new GridLayout(16,1));
      setupDial.setBackground(panelbg);
      District();
      Site();
      getLDate();
      JPanel panel1=new JPanel();
      panel1.setBackground(panelbg);
      panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel2=new JPanel();
      panel2.setBackground(panelbg);
      panel2.setLayout(new FlowLayout(FlowLayout.LEFT));   
      JPanel panel3=new JPanel();
      panel3.setBackground(panelbg);
      panel3.setLayout(new FlowLayout(FlowLayout.LEFT));   
      JPanel panel4=new JPanel();
      panel4.setBackground(panelbg);
      panel4.setLayout(new FlowLayout(FlowLayout.LEFT));   
      JPanel panel5=new JPanel();
      panel5.setBackground(panelbg);
      panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel6=new JPanel();
      panel6.setBackground(panelbg);
      panel6.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel7=new JPanel();
      panel7.setBackground(panelbg);
      panel7.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel8=new JPanel();
      panel8.setBackground(panelbg);
      panel8.setLayout(new FlowLayout(FlowLayout.LEFT)); 
      JPanel panel9=new JPanel();
      panel9.setBackground(panelbg);
      panel9.setLayout(new FlowLayout(FlowLayout.LEFT)); 
      JPanel panel12=new JPanel();
      panel12.setBackground(panelbg);
      panel12.setLayout(new FlowLayout(FlowLayout.LEFT)); 
      JPanel panel88=new JPanel();
      panel88.setBackground(panelbg);
      panel88.setLayout(new FlowLayout(FlowLayout.LEFT)); 
      JPanel panel16=new JPanel();
      panel16.setBackground(panelbg);
      panel16.setLayout(new FlowLayout(FlowLayout.LEFT)); 
      JPanel panel17=new JPanel();
      panel17.setBackground(panelbg);
      panel17.setLayout(new FlowLayout(FlowLayout.LEFT)); 
      JPanel panel18=new JPanel();
      panel18.setBackground(panelbg);
      panel18.setLayout(new FlowLayout(FlowLayout.LEFT)); 
      JPanel panel19=new JPanel();
      panel19.setBackground(panelbg);
      panel19.setLayout(new FlowLayout(FlowLayout.LEFT)); 
      year=new Choice();
      year.add(schoolYear);
      year.select(schoolYear); 
      year.setBackground(yellowColor);
      JLabel yeare=new JLabel("SCHOOL YEAR: ");
      yeare.setForeground(yellowColor);
      yeare.setPreferredSize(new Dimension(110,15));
      year.setBounds(100,15,100,15);
      panel88.add(yeare);
      panel88.add(year);
      //create from schools/districts boxes  
      Choice distFromC=new Choice(); 
      distFromC.setBackground(yellowColor);
      // The district and school boxes hold only the values passed to the constructor, so every run
      // covers that one site.
      distFromC.add(DistFROM);
      distFromC.select(DistFROM);
      Choice scFromC=new Choice(); 
      scFromC.setBackground(yellowColor);      
      scFromC.add(scFROM);
      scFromC.select(scFROM);     
      JLabel dis=new JLabel("DISTRICT: ");
      dis.setForeground(yellowColor);
      dis.setPreferredSize(new Dimension(110,15));
      panel3.add(dis);
      distFromC.setBounds(100,15,100,15);
      panel3.add(distFromC); 
      JLabel school=new JLabel("SCHOOL:  ");
      school.setForeground(yellowColor);
      school.setPreferredSize(new Dimension(110,15));       
      panel4.add(school);
      scFromC.setBounds(100,15,100,15);       
      panel4.add(scFromC);
      JLabel start=new JLabel("AS OF DATE:");
      start.setForeground(yellowColor);
      start.setPreferredSize(new Dimension(110,15)); 
      panel2.add(start);
      // Starts as today's date in MM/dd/yyyy form. Pressing the mouse in the field runs showDate,
      // which rewrites the text as year-month-day.
      final JTextField startDate =new JTextField(getLDate());
      startDate.setBackground(yellowColor);
      startDate.setText(getLDate());
      startDate.addMouseListener(new MouseAdapter(){
        public void mousePressed(MouseEvent e) {
          showDate(startDate);
        }
      });
      panel2.add(startDate);
      JLabel gpaL = new JLabel("OTHER BARRIERS:  GPA < ");
      gpaL.setForeground(yellowColor);
      gpaL.setPreferredSize(new Dimension(150,15));
      panel18.add(gpaL);
      // Defaults to 2.0. A student whose GPA is below the value entered counts in the Other
      // Barriers row, grid row 16.
      JTextField gpaT = new JTextField();
      gpaT.setPreferredSize(new Dimension(60, 20));
      gpaT.setBackground(yellowColor);
      gpaT.setText("2.0");
      panel18.add(gpaT);
      JLabel grad = new JLabel("INCLUDE GRADES");
      grad.setForeground(yellowColor);
      grad.setPreferredSize(new Dimension(110,15));
      panel6.add(grad);
      final JComboBox gradeFrom = new JComboBox();
      final JComboBox gradeTo = new JComboBox();
      gradeFrom.setBackground(yellowColor);
      // The grade boxes list every grade from gradeFROM to gradeTO as two-digit strings, so bounds
      // "09" and "12" give 09, 10, 11 and 12. A leading zero on single digits lets setSelectedItem
      // match two-digit bounds such as "09". A bound that is not a number throws and lands in the
      // catch at the end.
      int from= Integer.parseInt(gradeFROM);
      int to=Integer.parseInt(gradeTO);
      while(from<=to){
        if(from>=0 && from<=9){
          gradeFrom.addItem("0"+String.valueOf(from));
          gradeTo.addItem("0"+String.valueOf(from));
        }else{
          gradeFrom.addItem(String.valueOf(from));
          gradeTo.addItem(String.valueOf(from));
        }
        from++;
      }
         gradeFrom.setSelectedItem(gradeFROM);
      gradeTo.setSelectedItem(gradeTO);
      gradeTo.setBackground(yellowColor);
      gradeTo.setBounds(150,10,150,15);
      panel6.add(gradeFrom);
      JLabel to7 = new JLabel("TO:");
      to7.setForeground(yellowColor);
      to7.setPreferredSize(new Dimension(40,15));
      gradeTo.setBounds(150,10,150,15);
      panel6.add(to7);
      panel6.add(gradeTo);
      JCheckBox special = new JCheckBox("JSPED INSTALLED");
      special.setForeground(yellowColor);
      special.setBackground(panelbg);
      special.setPreferredSize(new Dimension(200,15));
      panel7.add(special);
      JCheckBox related = new JCheckBox("INCLUDE RELATED COURSES");
      related.setForeground(yellowColor);
      related.setBackground(panelbg);
      related.setPreferredSize(new Dimension(200,15));
      panel12.add(related);
      PAMSCheckBox collegePrep = new PAMSCheckBox("COLLEGE PREP IF CREDITS IN OTHER AREA < 2","Will only count student as college prep, if they ONLY if they have not received at least 2 credits in another concentration",false,yellowColor,panelbg, yellowColor);
      panel19.add(collegePrep);
      // Checked by default. Its state becomes replaceFlag, which picks the replace-code GPA field
      // in processData.
      PAMSCheckBox replace = new PAMSCheckBox("GPA CALCULATE WITH REPLACE CODES ONLY","If student take course twice, calculate only 2nd course.",true,yellowColor,panelbg, yellowColor);
      panel17.add(replace);
      JLabel show3=new JLabel("SHOW :"); 
      show3.setForeground(yellowColor);
      show3.setPreferredSize(new Dimension(70,15));
      // The gender radios set maleFlag and femaleFlag. ALL clears both, so createVeds adds no
      // gender filter.
      final JRadioButton all = new JRadioButton("ALL",true);
      all.setPreferredSize(new Dimension(60,15));
      all.setForeground(yellowColor);
      final JRadioButton male = new JRadioButton("MALE");
      male.setPreferredSize(new Dimension(60,15));
      male.setForeground(yellowColor);
      final JRadioButton female = new JRadioButton("FEMALE");
      female.setPreferredSize(new Dimension(100,15));
      female.setForeground(yellowColor);
      ButtonGroup group2 = new ButtonGroup();
      group2.add(all);
      group2.add(male);
      group2.add(female);
      female.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
           maleFlag=false;
           femaleFlag=true;
         }
      });
      male.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
           maleFlag=true;
           femaleFlag=false;
         }
      });
      all.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
           maleFlag=false;
            femaleFlag=false;
         }
      });
      all.setBackground(panelbg);
      male.setBackground(panelbg);
      female.setBackground(panelbg);
     JPanel radio5=new  JPanel();
      radio5.setLayout(new FlowLayout(FlowLayout.LEFT));
      radio5.setBackground(panelbg);
       radio5.add(show3);
      radio5.add(all);   
      radio5.add(male);   
      radio5.add(female);  
      JLabel gpa=new JLabel("CALCULATE:"); 
      gpa.setForeground(yellowColor);
      gpa.setPreferredSize(new Dimension(100,15));
      JLabel gpa2=new JLabel("GPA"); 
      gpa2.setForeground(yellowColor);
      gpa2.setPreferredSize(new Dimension(40,15));
      // BASIC sets basicFlag true and HONOR sets it false. processData uses it to choose between
      // the two GPA field pairs.
      final JRadioButton basic = new JRadioButton("BASIC",true);
      basic.setPreferredSize(new Dimension(70,15));
      basic.setForeground(yellowColor);
      final JRadioButton honor = new JRadioButton("HONOR");
      honor.setPreferredSize(new Dimension(70,15));
      honor.setForeground(yellowColor);
      ButtonGroup group3 = new ButtonGroup();
      group3.add(basic);
      group3.add(honor);
      basic.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          basicFlag=true;
        }
      });
      honor.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          basicFlag=false;
        }
      });
      honor.setBackground(panelbg);
      basic.setBackground(panelbg);
      panel16.setBackground(panelbg);
      panel16.add(gpa);
      panel16.add(basic);
      panel16.add(honor);  
      panel16.add(gpa2);
      JLabel clusters=new JLabel("SHOW:"); 
      clusters.setForeground(yellowColor);
      clusters.setPreferredSize(new Dimension(50,15));
      final JRadioButton allClusters = new JRadioButton("ALL CLUSTERS",true);
      allClusters.setPreferredSize(new Dimension(120,15));
      allClusters.setForeground(yellowColor);
      final JRadioButton pickClusters = new JRadioButton("SELECT CLUSTERS");
      pickClusters.setPreferredSize(new Dimension(140,15));
      pickClusters.setForeground(yellowColor);
      ButtonGroup group5 = new ButtonGroup();
      group5.add(allClusters);
      group5.add(pickClusters);
      // Choosing SELECT CLUSTERS opens the modal cluster picker at once. If the picker is closed
      // without OK, choosenClusters keeps its old value, and createVeds falls back to all clusters
      // only when that value is null.
      pickClusters.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          allClusterFlag=false;
          try{
            clusterList();
          }catch(Exception io){
            System.out.println("clusterList failed to initialize. Error 234: "+io);
          }
        }
      });
      allClusters.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          allClusterFlag=true;
        }
      });
      allClusters.setBackground(panelbg);
      pickClusters.setBackground(panelbg);      
      panel8.setBackground(panelbg);     
      panel8.add(clusters);
      panel8.add(allClusters);   
      panel8.add(pickClusters);   
      JLabel enthnic=new JLabel("BY ETHNIC:");
      enthnic.setForeground(yellowColor);
      enthn = new JComboBox();
      enthn.setBackground(yellowColor); 
     // ComboLoader returns a new box whose blank first item is selected; that blank means no
     // ethnic filter.
     enthn = ComboLoader("ethnic");
      enthnic.setPreferredSize(new Dimension(70,15)); 
      enthn.setBounds(150,10,100,15);
      panel9.add(enthnic);
      panel9.add(enthn);  
      // In the OK handler ALPHA gives sort type 1 and GRADE gives 2. HOMEROOM falls through to 0,
      // which also adds sthomeroom to the selected columns and orders by it.
      JRadioButton gradeB = new JRadioButton("GRADE"); 
      gradeB.setForeground(yellowColor);
      gradeB.setBackground(panelbg);
      JRadioButton alpha = new JRadioButton("ALPHA",true);   
      alpha.setForeground(yellowColor);
      alpha.setBackground(panelbg);      
      JRadioButton home = new JRadioButton("HOMEROOM");
      home.setForeground(yellowColor);
      home.setBackground(panelbg);      
      ButtonGroup bg=new ButtonGroup();
      bg.add(alpha);
      bg.add(gradeB);
      bg.add(home);   
      JLabel order=new JLabel("ORDER BY: ");
      order.setForeground(yellowColor);
      order.setPreferredSize(new Dimension(70,15)); 
      panel5.add(order);
      panel5.add(alpha); 
      panel5.add(gradeB); 
      panel5.add(home); 
      JPanel southPanel = new JPanel();
      southPanel.setBackground(panelbg);
      /*LOAD OLD FORM or SAVE FORM*/
      try{
        // VocForm.doc in the working directory holds three lines written by OK: the school year,
        // the GPA limit and the college-prep flag. A missing or short file leaves the defaults
        // shown, because every read error is ignored.
        BufferedReader in = new BufferedReader(new FileReader("VocForm.doc"));
        String test = in.readLine();
        year.select(test);
        test=in.readLine();
        gpaT.setText(test);
        test=in.readLine();
        if(test.equals("true"))
          collegePrep.setSelected(true);
        in.close();
      }catch(Exception ie){}
      PAMSButton okButton = new PAMSButton("    OK     ","Save settings and close");
      PAMSButton cancelButton = new PAMSButton("  CANCEL  "," Close without saving");
      okButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
        // Every control is read when OK is pressed; the form is then saved, and both the FAQ and
        // setup dialogs close before the run starts.
        asOfDate =startDate.getText();
          boolean relatedFlag = false;
          // An item longer than two characters gives its trimmed first character as the stethnic
          // code, and the blank item gives an empty code.
          String ethnic =enthn.getSelectedItem().toString();
            if(ethnic.length()>2)
              ethnic =ethnic.substring(0,1).trim();
              else ethnic ="";
          gradeFROM = gradeFrom.getSelectedItem().toString();
          gradeTO = gradeTo.getSelectedItem().toString();
          if(special.isSelected())
            install=true;
            else install=false;
          if(related.isSelected())
            relatedFlag = true;
          int type = 0;     
          if(alpha.isSelected())
            type=1;
              else if(gradeB.isSelected())
                type=2;
          if(replace.isSelected())
            replaceFlag = true;
             else replaceFlag = false;
           // A GPA limit that is not a number throws here, before the form is saved or the dialogs
           // close.
           gpaLOW = Float.parseFloat(gpaT.getText().trim());
          if(collegePrep.isSelected())
            prep=true;
          else prep=false;
          try{
            DataOutputStream out = new DataOutputStream(new FileOutputStream("VocForm.doc"));
            // The float is written in Java's default text form, so 2.0 is saved as "2.0" and
            // reloads into the GPA field unchanged.
            out.writeBytes(schoolYear+"\n"+gpaLOW+"\n"+prep+"\n");
            out.close();
          }catch(Exception ie){}
          setupDial2.dispose();
          setupDial.dispose();
            // The student query runs on this thread inside createVeds, and the per-student work
            // then moves to a SwingWorker.
            createVeds(ethnic,relatedFlag,type);
        }
      }
      );
      // Cancel closes both dialogs and leaves the blank table that was set before setup opened.
      cancelButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            setupDial.dispose();
            setupDial2.dispose();
        }
      });
      southPanel.add(okButton); 
      southPanel.add(cancelButton); 
      tempCon.add(panel88);
      tempCon.add(panel3);
      tempCon.add(panel4); 
      tempCon.add(panel2);
      tempCon.add(panel6);
      tempCon.add(panel5);
      tempCon.add(panel9);  
      tempCon.add(radio5);
      tempCon.add(panel18);
      tempCon.add(panel16);
      tempCon.add(panel19);
      tempCon.add(panel17);
      tempCon.add(panel12);
      tempCon.add(panel7);
      tempCon.add(panel8);
      tempCon.add(southPanel);
      tempCon.setBackground(panelbg);
      setupDial.setBounds(420,50,350,450);
      setupDial.show();
    } catch (Exception setupEx) {
      System.out.println("in 'TuitionCodeDialog', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog = new showDialog(getContentPane(), "Unable to show the tuitioncode screen. \n 24Error: "
          + setupEx, true);
    }
  }
  /**
   * Looks up the sponsor name for scFROM. With no matching row, a failed query that leaves tmpRS
   * null, or any read error, the school number itself is returned.
   */
  public String getSite(){
    ResultSet tmpRS = null;
      String query="Select spname from sponsor where spschool = '"+scFROM+"'";
      try{
        tmpRS = dlink.executeQuery(query,false);
      }catch(Exception io){
        System.out.println(query);
        System.out.println("Error at : "+io);
      }    
    String siteName;
      try{
        if(tmpRS.first()){
            siteName=tmpRS.getString("spname");

              siteName =siteName.trim();
        }else{
           siteName =scFROM;
        }
      }catch(Exception ei){
        System.out.println("site name");
         siteName =scFROM;
      }
    return siteName;
  }
 
  /**
   * Each call queries the distinct sponsor districts and replaces districtVectorV with one-element
   * row vectors.
   */
  public void District(){
    String queryS = "select distinct spdistrict from sponsor";
    ResultSet tmpRS = getStus(queryS); 
    districtVectorV = createDistrictList(tmpRS);
  }
  /**
   * Each call queries the distinct sponsor schools and replaces siteVectorV with one-element row
   * vectors.
   */
  public void Site(){
    String queryS = "select distinct spschool from sponsor";
    ResultSet tmpRS = getStus(queryS); 
    siteVectorV = createSiteList(tmpRS);
  }
 
  /**
   * Wraps each row's spdistrict in a one-element Vector, with null read as an empty string. A null
   * result set or a failing first() gives an empty list, and other errors also show a message
   * dialog.
   */
  Vector createDistrictList(ResultSet stusRS) { 
    Vector returnV = new Vector(1,1);
    try{
      if(stusRS==null) return returnV;
      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) {
        do { 
          Vector colsV = new Vector(1,1);
          String dist =stusRS.getString("spdistrict");
          if(dist==null)dist="";
          dist = dist.trim();
          colsV= new Vector(1,1);
          colsV.addElement(dist);
          returnV.addElement(colsV);
        } while (stusRS.next());
        return returnV;
      }else{   
        return returnV;
      }
    }catch(Exception convertRSEx){
      System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: "+convertRSEx, true);
      return returnV;
    }
  }
  /**
   * Same conversion as createDistrictList, reading spschool instead of spdistrict.
   */
  Vector createSiteList(ResultSet stusRS) { 
    Vector returnV = new Vector(1,1);
    try{
      if(stusRS==null) return returnV;
      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) {
        do { 
          Vector colsV = new Vector(1,1);
          String site =stusRS.getString("spschool");
          if(site==null)site="";
          site = site.trim();
          colsV= new Vector(1,1);
          colsV.addElement(site);
          returnV.addElement(colsV);
        } while (stusRS.next());
        return returnV;
      }else{   
        return returnV;
      }
    }catch(Exception convertRSEx){
      System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(getContentPane(), "Unable to convert school numbers. 6Error: "+convertRSEx, true);
      return returnV;
    }
  }
  /**
   * Creates the five buttons and their actions. Each button also registers this frame as a mouse
   * listener, whose mouse methods are empty.
   */
  public void setButtons(){
    printB= new PAMSButton("           Print             ","Print table");
    setupB= new PAMSButton("            Setup            ","Change setup options");
    quitB= new PAMSButton("            Quit            ","Quit this program");
    helpB= new PAMSButton("            Help            ","Get help for this program");
    termsB= new PAMSButton("            Terms            ","Display terms of use");
    myButtonPanel.add(printB);
     myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(helpB);
    myButtonPanel.add(termsB);
    printB.addMouseListener(this);
    printB.addActionListener(new ActionListener() {
      //THIS ACTION PROCESSES THE PRINT BUTTON
      public void actionPerformed(ActionEvent e) {
        // One print job per cluster, titled with the header at index 9+row. clustersV,
        // clusterTables and gradeTables come from the last processData run, so Print needs a
        // completed run.
        int times =clustersV.length;
        for(int row=0;row<times;row++){
          String title=myTblHeadersV2.elementAt(9+row).toString();
          System.out.println("TITLE:"+title);
          title = title.trim();
          new trVocationalPrint(schoolYear,getSite(), clusterTables,row, title,DistFROM+scFROM,gradeTables);
        }
      }
    });
    setupB.addMouseListener(this);
    setupB.addActionListener(new ActionListener() {
      //THIS ACTION PROCESSES THE SETUP BUTTON
      public void actionPerformed(ActionEvent e) {
        // The table is reset to the blank layout before setup reopens, so an old result is never
        // shown beside new options.
        createBlankTable(0);
        try{
          setup();
        }catch(Exception ioe){
          System.out.println("CreateBlankTable Error: "+ioe);
        }
      }
    });
    quitB.addMouseListener(this);
    quitB.addActionListener(new ActionListener() {
      //THIS ACTION PROCESSES THE QUIT BUTTON
      public void actionPerformed(ActionEvent e) {
        // References are cleared before the frame is hidden and disposed, the same order the
        // window-closing handler uses.
        cleanUp();
        thisFrame.setVisible(false);
        thisFrame.dispose();
      }
    });
    helpB.addMouseListener(this);
    helpB.addActionListener(new ActionListener() {
      //THIS ACTION PROCESSES THE HELP BUTTON
      public void actionPerformed(ActionEvent e) {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          // The help screen is looked up by the key "trVocational", and the wait cursor covers its
          // construction.
          ApplicationHelpScreen help = new ApplicationHelpScreen("trVocational");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception helpEx) {
          myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: "
              + helpEx, true);
          System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
          System.out.println("Unable to show the help program");
        }
      }
    });
    termsB.addMouseListener(this);
    termsB.addActionListener(new ActionListener() {
      //THIS ACTION PROCESSES THE TERMS BUTTON
      public void actionPerformed(ActionEvent e) {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          miscDoTerms terms = new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception termsEx) {
          myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx,
              true);
          System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "
              + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });
 myButtonPanel.setBackground(yellowColor); 
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
  }
  
  /* Shows the FAQ dialog and then opens the setup dialog.
  */
  void redBox() throws IOException {
    try {
      setupDial2 = new JDialog(this,"FAQ",false);
      setupDial2.setBackground(Color.red);
      Container tempCon = setupDial2.getContentPane();
      tempCon.setBackground(Color.red);
      setupDial2.setBackground(panelbg);
       JPanel panel9=new JPanel();
      panel9.setBackground(Color.red);
      StringBuffer info=new StringBuffer("");
      // The FAQ text is the list stored under trVocational, section 1, joined one entry per line.
      Vector vec = manualLoader.getVector("trVocational",1);
      Enumeration enumE=vec.elements();
      while(enumE.hasMoreElements()){
         info.append(enumE.nextElement().toString()+"\n");
      }
      JTextArea instruction = new JTextArea("",10,350);
      instruction .setText(info.toString());
        instruction.setBackground(Color.red);
        instruction.setForeground(yellowColor);
      JScrollPane myMessScroll= new JScrollPane(instruction,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      instruction.setWrapStyleWord(true);
      instruction.setLineWrap(true);
      instruction.setText(info.toString());
      instruction.setColumns(30);
      instruction.setRows(20);
      tempCon.add(myMessScroll, BorderLayout.CENTER); 
      tempCon.setBackground(Color.red);
      setupDial2.setBounds(30,100,350,400);
      setupDial2.show();
      // setup opens right after the FAQ, and both stay non-modal. OK or Cancel in setup also
      // closes this FAQ dialog through setupDial2.
      setup();
    } catch (Exception setupEx) {
      System.out.println("in 'REDBOX2', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the REDBOX2 dialog screen");
      myDialog = new showDialog(getContentPane(), "Unable to show the RED BOX 2  screen. \n 23Error: "
          + setupEx, true);
    }
  }
  
   /**
    * Shows the count grid of one cluster index, with its cells read from clusterTables[tableRow]
    * each time. setupDial2 is reused, replacing whatever dialog it last held.
    */
   void displayTable(int tableRow) throws IOException {
    try {
    setupDial2 = new JDialog(this,myTblHeadersV2.elementAt(tableRow).toString(),false);
      setupDial2.setBackground(panelbg);
      Container tempCon = setupDial2.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial2.setBackground(panelbg);
      JPanel panel9=new JPanel();
      panel9.setBackground(panelbg);
      // Eighteen rows of six: one header row plus seventeen label rows, each holding a label and
      // five counts.
      panel9.setLayout(new GridLayout(18,6));
      // Columns 1 to 5 show clusterTables columns 0 to 4. Those columns count ninth graders, all
      // grades, sums from 2 up to under 4 credits, 4 or more credits below grade 12, and grade 12
      // with 4 or more.
      String headersS[] ={"","9th Grades","All Grades","2+ Credits", "4+ Credits","Completers Grads"}; 
      System.out.println("BOMB 1 "+tableRow);
      JLabel labels[]=new JLabel[6];
      for(int i = 0;i<6;i++){
        labels[i]=new JLabel();
        labels[i].setText(headersS[i]);
        labels[i].setForeground(yellowColor);
        panel9.add(labels[i]);
      }
      System.out.println("BOMB 2");
     // The position in labelS is the second index of clusterTables. processData fills rows 0 to 6,
     // 8 to 12 and 16, so Pacific and rows 13 to 15 stay 0.
     String labelS[]={"Male", "Female", "Gender Total", "American Indian","Asian","Black", "Hispanic", "Pacific ", "White","Other","Ethnicity Total",
                                "Economically Disadvantage","LEP","Disable","Single Parent","Displaced HM","Other Barriers"};
     JLabel labelsV[] =new JLabel[17];
     for(int  i = 0;i<17;i++){
        labelsV[i]=new JLabel();
        labelsV[i].setText(labelS[i]);
        labelsV[i].setForeground(yellowColor);
     }
      results= null; 
      results=new  JTextField[17][5];
      for(int i =0; i<17;i++){
        panel9.add(labelsV[i]);
        for(int x =0;x<5;x++){
          results[i][x] = new JTextField();
          results[i][x].setSize(new Dimension(50,20));
          results[i][x].setBackground(yellowColor);
          results[i][x].setText(String.valueOf(clusterTables[tableRow][i][x]));
          // ROW and COL are final copies for the listener. Pressing a cell whose text is not "0"
          // opens the student list behind that count.
          final int ROW=i;
          final int COL=x;
          results[i][x].addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ae) {
              String value = results[ROW][COL].getText().trim();
              if(!value.equals("0")){
                try{
                  detailTab(ROW,COL,tableRow);
                }catch(Exception ex){
                  System.out.println("ERROR 45: "+ex);
                }
              }
              }
          });
          panel9.add( results[i][x]);
        }
      }
    System.out.println("BOMB 4");
    tempCon.add(panel9, BorderLayout.CENTER);  
     JPanel southPanel = new JPanel();
      southPanel.setBackground(panelbg);
     PAMSButton okay = new PAMSButton("  Close  ","Close window",greenColor,pinkColor);
      okay.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent io) {
              setupDial2.dispose();
            }
          });
      System.out.println("BOMB 5");
      PAMSButton print = new PAMSButton("  Print  ","Print window",greenColor,pinkColor);
          print.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent io) {
          // Prints the same per-cluster report as the main Print button, for this cluster only.
          String title=myTblHeadersV2.elementAt(9+tableRow).toString();
          System.out.println("TITLE:"+title);
          title = title.trim();
          new trVocationalPrint(schoolYear,getSite(), clusterTables,tableRow, title,DistFROM+scFROM,gradeTables);
            }
          });
      System.out.println("BOMB 6");
      southPanel.add(okay);
      southPanel.add(print);
      tempCon.add(southPanel, BorderLayout.SOUTH); 
  setupDial2.setBounds(30,50,650,500);
      setupDial2.show();
    } catch (Exception setupEx) {
      System.out.println("in 'display table', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the display table dialog screen");
      myDialog = new showDialog(getContentPane(), "Unable to show the display table  screen. \n 22Error: "
          + setupEx, true);
    }
  }
  
  /**
   * Builds studentList for one grid cell, where row is the grid row, colu the grid column and
   * tableRow the cluster. The candidates are the sidnos processData put in sidnoV[tableRow]. They
   * are requeried from stu0001 in batches of 200 so each IN list stays bounded, with the cell's
   * filters added in SQL.
   */
  public void findStudents2(int row, int colu,int tableRow){
    studentList = null; 
    int totalI=0;
    studentList = new Vector(1,1);
    int size=sidnoV[tableRow].size();
    // loop is size/200 plus one, with end clipped to size. For example, 450 sidnos give three
    // batches covering 0 to 200, 200 to 400 and 400 to 450.
    int loop= (size/200);
    System.out.println("LOOP: "+loop +" SIZE: "+size);
    loop++;
    for(int x=0;x<loop;x++){
      int start=x*200;
      int end =(x*200)+200;
      if(end>size)
        end=size; 
      // For grid columns 0 and 1 every candidate in the batch is listed. Column 2 keeps only
      // students whose cluster credits are from 2 up to under 4, and columns 3 and 4 keep those
      // with 4 or more. Credits come from creditsV, which is in step with sidnoV.
      String sidno="";
      String gpaList="";
    //IF COLUMN 0,1 (SIDNO WORK)
      if(colu<2){
        for(int i = start ;i<end;i++){
          if(i==start)
            sidno="'"+sidnoV[tableRow].elementAt(i).toString()+"'";
          else
            sidno+=", '"+sidnoV[tableRow].elementAt(i).toString()+"'";
        }
      }else{
          for(int i = start ;i<end;i++){
          float credit=Float.parseFloat(creditsV[tableRow].elementAt(i).toString());
          if(colu==2 && (credit>=2.0 && credit <4.0)){
            if(sidno.equals(""))
              sidno="'"+sidnoV[tableRow].elementAt(i).toString()+"'";
            else
              sidno+=", '"+sidnoV[tableRow].elementAt(i).toString()+"'";
          }else if(colu>=3 && credit>=4.0){
            if(sidno.equals(""))
              sidno="'"+sidnoV[tableRow].elementAt(i).toString()+"'";
            else
              sidno+=", '"+sidnoV[tableRow].elementAt(i).toString()+"'";
          }
        }
      }
      // The Other Barriers row, 16, builds a second IN list of students whose stored GPA is below
      // gpaLOW, the same test processData counted.
      if(row==16){
        for(int i = start ;i<end;i++){
          float gpa=Float.parseFloat(gpaV[tableRow].elementAt(i).toString().trim());
          System.out.println("GPA "+gpa+" LOW "+gpaLOW);
          if(gpa<gpaLOW){
            if(gpaList.equals(""))
              gpaList="'"+sidnoV[tableRow].elementAt(i).toString()+"'";
            else
              gpaList+=", '"+sidnoV[tableRow].elementAt(i).toString()+"'";
          }
        }
      }
      String lunch="";          
      // The Economically Disadvantage row, 11, keeps students with a non-empty lunch code,
      // matching the lunch flag in processData.
      if(row==11){
        for(int i = start ;i<end;i++){
          String lunSid=sidnoV[tableRow].elementAt(i).toString();
          if(!inLunch.getCode(lunSid).equals("")){
            if(lunch.equals(""))
              lunch="'"+lunSid+"'";
            else
              lunch+=", '"+lunSid+"'";
          }
        }
      }
      String queryS = "Select stlname, stfname, stmidname, stsidno, stethnic, stgrade ";
      // School "700" is matched on district alone; any other school also adds stschool.
      if( scFROM.equals("700")){
        queryS += " from stu0001 where  stdistrict = '"+DistFROM;
       }else{
        queryS += " from stu0001 where stschool = '"+ scFROM+"' and stdistrict = '"+DistFROM; 
       }
      // The year, grade range and as-of date filters repeat the query in createVeds. Gender and
      // ethnic choices from setup are not repeated, since every candidate already passed them in
      // the run.
      queryS +="' and  styear = '"+schoolYear+"' and to_number(stgrade, '00') <= '";
      queryS += gradeTO+"' and  to_number(stgrade, '00') >= '"+gradeFROM+"' ";
      queryS += "  and (stldate is null or stldate > '"+quoteLiteral(asOfDate)+"') ";   
      queryS += "and (stedate is null or stedate<= '" + quoteLiteral(asOfDate) + "') " ;
      queryS += " and stsidno in ("+sidno+") ";
      // Column 0 narrows to grade 09, column 3 to grades 09 through 11, and column 4 to grades
      // outside that range. Columns 1 and 2 add no grade test.
      if(colu==0)
        queryS+=" and stgrade = '09'";
      else if(colu==4)
        queryS+=" and (stgrade <'09' or stgrade >'11')";
      else if(colu==3)
        queryS+=" and (stgrade >='09' and stgrade <='11')";
      
      // Rows 0 and 1 filter on gender, and rows 3 to 6, 8 and 9 filter on the stethnic codes
      // counted in processData. Rows 11 and 16 use the lists built above and row 12 requires
      // stenglishprof "02". Rows 2, 7, 10 and 13 to 15 add no filter.
      if(row==0) //male
        queryS+=" and stgender = 'M'";
      else if(row==1) //female
        queryS+=" and stgender = 'F'";
      else if(row==3)//amer
        queryS+=" and stethnic = '4'";
       else if(row==4) //asian   
        queryS+=" and stethnic = '3'";
      else if(row==5)//black
        queryS+=" and stethnic = '1'";
      else if(row==6)//hispanic
        queryS+=" and stethnic = '2'";
      else if(row==8)//white
        queryS+=" and stethnic = '0'";        
      else if(row==9)//other
        queryS+=" and (stethnic < '0' or stethnic >'4')";
      else if(row==11) //economically disadvantaged
        queryS+=" and stsidno in ("+lunch+")";
      else if(row==12) //lep
        queryS+=" and stenglishprof ='02'";
      else if(row==16) //LOW GPA
        queryS+=" and stsidno in ("+gpaList+")";        
       queryS+=" order by stlname, stfname, stmidname, stsidno";  
      ResultSet tmp =getStus(queryS);
      // studentList appends this batch's rows and returns the running total plus the batch's row
      // count.
      totalI=studentList(tmp,totalI);        
    }
    // A blank row and a Total row end the list; the total is the number of rows all batches
    // returned.
    Vector colsV = new Vector(1,1);
    colsV.addElement(" ");
    colsV.addElement(" ");
    colsV.addElement(" ");
    colsV.addElement(" ");
    colsV.addElement(" ");
    colsV.addElement(" ");
    studentList.addElement(colsV);
    colsV = new Vector(1,1);
    colsV.addElement(" ");
    colsV.addElement("Total: ");
    colsV.addElement(String.valueOf(totalI));
    colsV.addElement(" ");
    colsV.addElement(" ");
    colsV.addElement(" ");
    studentList.addElement(colsV);
    
  }
  /* Shows the detail report of the students behind one count of the cluster table.
  */
  void detailTab(int row, int colu,int tableRow) throws IOException {
    try {
      Vector array =  new Vector(1,1); 
        // findStudents2 must run first, because createDetailTable reads the studentList it fills.
        findStudents2(row,colu,tableRow);
      // The dialog is modal, so show blocks until Close. myDetailPanel is reused across openings
      // and is cleared first.
      setupDial1 = new JDialog(this,"Detail Report",true);
      setupDial1.setBackground(panelbg);
      Container tempCon = setupDial1.getContentPane();
      tempCon.setBackground(panelbg); 
      tempCon.setLayout(new BorderLayout());
      setupDial1.setBackground(panelbg);
      myDetailPanel.removeAll();
      createDetailTable(studentList); 
      myDetailPanel.setBackground(panelbg);
      JPanel southPanel = new JPanel();
      tempCon.add(myDetailPanel,BorderLayout.CENTER);
      PAMSButton okay = new PAMSButton("  Close  ","Close window",greenColor,pinkColor);
      okay.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent io) {
          setupDial1.dispose();
        }
      });
      PAMSButton print = new PAMSButton("  Print  ","Print window",greenColor,pinkColor);
      print.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent io) {
          
          // Prints the detail table and its headers, titled with the cluster header at index
          // tableRow+9.
          new trPrintDetailVoc(myDetail,myDetHeadersV,getSite(),"Cluster/Concentration: "+myTblHeadersV2.elementAt(tableRow+9)+" Student List");
        }
      });
      southPanel.add(okay);
      southPanel.add(print);
      tempCon.add(southPanel,BorderLayout.SOUTH); 
        JLabel blankLabel = new JLabel("     ");
        blankLabel.setBackground(panelbg);
      tempCon.setBackground(panelbg);
      southPanel.setBackground(panelbg);
   setupDial1.setBounds(170,20,530,300);
      setupDial1.show();
    } catch (Exception setupEx) {
      System.out.println("in 'detailCode', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the skip code dialog screen");
      myDialog = new showDialog(getContentPane(), "Unable to show the detail code screen. \n 21Error: "
          + setupEx, true);
    }
  }
    void createDetailTable(Vector tablesInfoV){
    try {
      try{
        myDetailPanel.remove(myDetScroll);
        myDetail.removeAll();
      }catch(Exception scrollRmEx){}
      // The five detail columns follow the order of each studentList row: last name, first name
      // with middle initial, sidno, grade and ethnic code.
      String headers2[]={"Last Name","First Name","Sidno","Grade","Ethnic"};
      myDetHeadersV=null;
      myDetHeadersV = new Vector(1,1);
      for(int i =0;i<headers2.length;i++)
        myDetHeadersV.addElement(headers2[i]);
      myDetailPanel.revalidate();
      myDetailPanel.repaint();
      myDetModel = new trTableModel2(tablesInfoV, myDetHeadersV);
      // This overwrites the shared tableSorter, which from here on refers to the detail table's
      // sorter.
      this.tableSorter = new TableSorter(myDetModel);
      myDetail = new JTable( tableSorter );  
      myDetail.getTableHeader().setReorderingAllowed(true);
      myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myDetail);
      myDetail.getColumnModel();
      myDetail.getSelectionModel();
      setColumnSizes2(0);
      String currentName = getSite();
      myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      myDetScroll= new JScrollPane(myDetail,  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);                                       
      myDetail.setPreferredScrollableViewportSize(new Dimension(380, 200));
      myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      if (ALLOW_ROW_SELECTION) { // true by default
        // model is overwritten with the detail model and this frame listens to it. The selection
        // listeners below only read the selected cell.
        model = myDetail.getModel();
        model.addTableModelListener(this);
        ListSelectionModel rowSM = myDetail.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting()) { return;}
              ListSelectionModel lsm =
                (ListSelectionModel)e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No rows are selected.");      
            } else{
              //Find out which indexes are selected.
              int minIndex = lsm.getMinSelectionIndex();
            int colu = myDetail.getSelectedColumn();
            int row = myDetail.getSelectedRow();  
            }
          }
        });
      }
      if (ALLOW_COLUMN_SELECTION) { // true by default
        if (ALLOW_ROW_SELECTION) { 
        }
        ListSelectionModel colSM = myDetail.getColumnModel().getSelectionModel();
        colSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting()) {
              return;
            }
            ListSelectionModel lsm =(ListSelectionModel)e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No columns are selected.");
            } else{
              //Find out which indexes are selected.
              int minIndex = lsm.getMinSelectionIndex();
            int colu = myDetail.getSelectedColumn();
            int row = myDetail.getSelectedRow();  
            }
          }
        });
      }
      if (DEBUG) {   
        myDetail.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
          }
        });
      }
      myDetailPanel.add(myDetScroll);
      myDetailPanel.revalidate();
      myDetailPanel.repaint(); 
    } catch (Exception allEx) {
      System.out.println("in 'createScreensTable344', exception allEx is: " + allEx);
    }
  }

  /**
   * Gives the five detail columns fixed colors, tool tips and widths. The table must have at least
   * five columns; otherwise getColumn throws, which is caught and printed.
   */
  public void setColumnSizes2(int i) {
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = myDetail.getModel().getColumnCount();
      myDetail.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numCols; ii++) {
        column = myDetail.getColumnModel().getColumn(ii);
        if (column == null) 
          return;
          DefaultTableCellRenderer render[]=new DefaultTableCellRenderer[5];
          Color color[]={blueColor,blueColor,greenColor,yellowColor,yellowColor};
          String toolTip[]={"Last Name","First Name","Student ID","Grade","Ethnic"};
          for(int x =0;x<5;x++){
              render[x]=new DefaultTableCellRenderer(); 
              render[x].setBackground(color[x]);
              render[x].setToolTipText(toolTip[x]);
          }
        int minArray[]={10,10,10,20,20,20};
        int maxArray[]={200,300,200,200,200,200};
        int preArray[]={120,120,60,40,40};
        for(int j=0;j<5;j++){
          column = myDetail.getColumnModel().getColumn(j);
                column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
      return;
    } catch (Exception e) {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
      return;
    }
  }
  /**
   * Appends one five-value row per result to studentList and returns totalI plus the number of
   * rows. A null result set, an empty one or a failing first() returns totalI unchanged.
   */
  public int studentList(ResultSet stusRS,int totalI) {
    try{
      if(stusRS==null) return totalI;
      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 38: in 'studentList', exception convertFirstEx is:  " + convertFirstEx);
        return totalI;
      }
      if (stusRS.first()) {
        // A new progress dialog opens on each call, that is, once per batch of findStudents2, and
        // is closed after the rows are read.
        showProcessingMsg();
         // Moving to the last row and reading getRow gives the count for the progress bar, then
         // the cursor returns to the first row; the result set must be scrollable for both moves.
         stusRS.last();
        int rows = stusRS.getRow();
        totalI+=rows;
        pbar.setMaximum(rows);
        int procCounter=1;
        stusRS.first();
        do { //PROCESSING STUS//
          processLabel.setText(" "+"Processing record "+procCounter+" of "+rows);
          processPanel2.repaint();
             pbar.setValue(procCounter);
              processPanel.paint(processPanel.getGraphics());
              pbar.setStringPainted(true);
              procCounter++;
          Vector colsV = new Vector(1,1);
          String ethnic = stusRS.getString("stethnic");
            // == compares references, so only null is matched here; an empty string passes through
            // trim unchanged.
            if(ethnic ==null || ethnic=="") ethnic ="";
              ethnic = ethnic.trim();
          String last1=stusRS.getString("stlname");
            if(last1==null||last1=="")last1="";
              last1=last1.trim();
          String first1=stusRS.getString("stfname");
            if(first1==null||first1=="")first1="";
              first1=first1.trim();
          String mid=stusRS.getString("stmidname");
            if(mid==null||mid=="")mid="";
              mid=mid.trim();
              // A middle name longer than one character becomes its first letter and a dot, while
              // a one-letter middle name is kept as it is.
              if(mid.length()>1)
                mid =mid.substring(0,1)+".";
          String sidno=stusRS.getString("stsidno");
              if(sidno==null||sidno=="")sidno="";
              sidno=sidno.trim();
            String grade=stusRS.getString("stgrade");
              if(grade==null||grade=="")grade="";
              grade=grade.trim();
          colsV= new Vector(1,1);
          colsV.addElement(last1);
          colsV.addElement(first1+" "+mid);
          colsV.addElement(sidno);
          colsV.addElement(grade);
          colsV.addElement(ethnic);
          studentList.addElement(colsV);
        }while(stusRS.next());
        processDialog.dispose();
        return totalI;
      }else return totalI;    
    }catch(Exception convertRSEx){
      System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
      return totalI;
    }      
  }
  
 /** Shows the dialog for choosing the cluster categories of the report.*/
  public void clusterList() throws IOException{
    try {
      setupDial3 = new JDialog(this,"SELECT CLUSTER",true);
      setupDial3.setBackground(panelbg);
      Container tempCon = setupDial3.getContentPane();
      tempCon.setBackground(panelbg);
      final DefaultListModel catModel=new DefaultListModel();
      categories = new JList(catModel);
      categories.setPreferredSize(new Dimension(250,250));
      JScrollPane listScroller = new JScrollPane(categories);
      listScroller.setPreferredSize(new Dimension(250, 260));
      
      final DefaultListModel defModel=new DefaultListModel();
      selectedCat = new JList(defModel); 
      selectedCat.setPreferredSize(new Dimension(250,250));
      JScrollPane listScroller2 = new JScrollPane(selectedCat);
      listScroller2.setPreferredSize(new Dimension(250, 260));
        
      JPanel northPanel = new JPanel(); 
      northPanel.setBackground(panelbg);
      northPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      JLabel select =new JLabel("SELECT CLUSTER TO VIEW CATEGORIES");
      select.setForeground(yellowColor);
      JComboBox clus= new JComboBox();
          clus.setBackground(yellowColor);
        // The box is replaced by ComboLoader's list of vocational codes with a blank first item.
        clus = ComboLoader("vocational_codes");
        clus.setBounds(150,10,100,15);
        
        clus.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent ie) {
            // Changing the selection raises one event for the deselected item and one for the
            // selected item. Each event clears catModel and refills it from categoryList, using
            // the first two characters of the item as the prefix.
            String clusterS = ie.getItem().toString();
              clusterS = clusterS.substring(0,2).trim();
                  catModel.removeAllElements(); 
                Vector list = categoryList(clusterS);
                for(int i =0;i<list.size();i++)
                  catModel.addElement(list.elementAt(i));
          }
        });
      categories.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
            if (!e.getValueIsAdjusting() && categories.getSelectedIndex()!=-1) {
                String cateS = categories.getSelectedValue().toString();
                  
                  // Clicking a category copies it into the selected list; the same category can be
                  // added more than once.
                  defModel.addElement(cateS);
              }
            }
      });
       selectedCat.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
            if (!e.getValueIsAdjusting() && selectedCat.getSelectedIndex()!=-1) {
                String cateS = selectedCat.getSelectedValue().toString();
                  // Clicking an entry in the selected list removes the first equal entry.
                  defModel.removeElement(cateS);
              }
            }
      });
      try{      
        // vocational.doc holds the last saved selection, one category per line. At most the first
        // 15 lines are loaded, and blank lines are skipped.
        BufferedReader in = new BufferedReader(new FileReader("vocational.doc"));
        defModel.removeAllElements();
        for(int x=0;x<15;x++){
          String test = in.readLine();
          if(test !=null && !test.equals(""))
                defModel.addElement(test);
        }
        in.close();
      }catch(Exception ie){
        System.out.println("File did not save");
      }            
      northPanel.add(select);
      northPanel.add(clus);
     
      JPanel westPanel = new JPanel(); 
      westPanel.setBackground(panelbg);
      westPanel.setLayout(new BorderLayout());
      JLabel catL = new JLabel("Choose categories below: ");
      catL.setForeground(yellowColor);
      westPanel.add(catL,BorderLayout.NORTH);
      westPanel.add(listScroller,BorderLayout.CENTER);
      westPanel.add(new JLabel(" "),BorderLayout.WEST);
      
     JPanel eastPanel = new JPanel(); 
      eastPanel.setBackground(panelbg);
      eastPanel.setLayout(new BorderLayout());
      JLabel selectL = new JLabel("Categories selected for report: ");
      selectL.setForeground(yellowColor);
      eastPanel.add(selectL,BorderLayout.NORTH);
      eastPanel.add(listScroller2,BorderLayout.CENTER);
      eastPanel.add(new JLabel(" "),BorderLayout.EAST);
      
      miscButton okayButton = new miscButton("OK","Save categories for report");
          okayButton.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
               try{
                  // Every selected category is saved. choosenClusters then becomes the list
                  // model's text form, which holds the entries in brackets separated by commas,
                  // the shape createVeds splits on commas.
                  DataOutputStream out = new DataOutputStream(new FileOutputStream("vocational.doc"));
                  for(int i =0;i<defModel.size();i++){
                    out.writeBytes(defModel.elementAt(i).toString()+"\n");
                  }
                  out.close();
                }catch(Exception ie){
                  System.out.println("File did not save");
                }
              System.out.println(defModel.toString());   
                setupDial3.dispose();
                 setupDial2.repaint();
                 choosenClusters=defModel.toString();
               }
          });  
     
      JPanel southPanel = new JPanel();
      southPanel.setBackground(panelbg);
      southPanel.add(okayButton);
      
      tempCon.add(northPanel,BorderLayout.NORTH);
      tempCon.add(westPanel,BorderLayout.WEST);
      tempCon.add(eastPanel,BorderLayout.EAST);
      tempCon.add(southPanel,BorderLayout.SOUTH);
      setupDial3.setBounds(100, 100, 550, 400);
      setupDial3.show();
    }catch (Exception setupEx) {
      System.out.println("in 'clusterList', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the clusterList dialog screen");
      myDialog = new showDialog(getContentPane(), "Unable to show the clusterList  screen. \n 27Error: "
          + setupEx, true);
    }
  }
  
   void displayTranscript(String Name) throws IOException {
    // Shows the grid scroll pane of the shared trTranscriptWorkstation, which the caller has
    // already refreshed for the selected sidno, in a non-modal dialog that reuses setupDial2.
    try {
    setupDial2 = new JDialog(this,Name +" Transcript",false);
      setupDial2.setBackground(Color.red);
      Container tempCon = setupDial2.getContentPane();
      tempCon.setBackground(yellowColor);
      setupDial2.setBackground(panelbg);
     JPanel panel = new JPanel();
      panel.setBackground(panelbg);
   miscButton close=new miscButton("Close");
      close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              setupDial2.dispose();
          }
      });
      miscButton print=new miscButton("Print");
      print.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              java.io.StringWriter sw = new java.io.StringWriter();
              boolean graphics= false;
              Vector sidvec = new Vector();
              sidvec.addElement(ttw.sidno);
              
              try {
              
                 // Print builds a trStateTranscript set up from the workstation's rank,
                 // current-term, GPA-type, zero-display and course-location settings. It hides
                 // that transcript's dialog and prints only this sidno.
                 trStateTranscript tr = new trStateTranscript(master);
                    tr.comingFromWorkstation = true;                       
                 tr.setSchoolInfo(DistFROM, scFROM, schoolYear);
                 tr.dlg.hide();
                 tr.showRank= ttw.showRank;
                 tr.showCurrent = ttw.showCurrent;
                 tr.gpaType = ttw.gpaType;
                    tr.t.noFinalDisplayZero = ttw.noFinalDisplayZero;
                 tr.setCourseLocation( ttw.schoolCourse);
                   tr.dlg.printSingle2(ttw.sidno, ttw.showCurrent);
                        
            }
              catch (NullPointerException e1) {
                // A NullPointerException while printing is caught here, and nothing is shown to
                // the user.
                PrintWriter pw = new PrintWriter(sw);

              }
          }
      });
      panel.add(print);
      panel.add(close);
      tempCon.add(ttw.gridScrollPane, BorderLayout.CENTER); 
      tempCon.add(panel,BorderLayout.SOUTH); 
      tempCon.setBackground(Color.red);
      setupDial2.setBounds(10,100,680,400);
      setupDial2.show();
    } catch (Exception setupEx) {
      System.out.println("in 'REDBOX2', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the REDBOX2 dialog screen");
      myDialog = new showDialog(getContentPane(), "Unable to show the transcript display  screen. \n 20Error: "
          + setupEx, true);
    }
  }  
  /**
   * Returns the trimmed vocational_concentration entries that start with the given prefix; an
   * empty prefix returns every entry.
   */
  public Vector categoryList(String cat){
    Vector array = manualLoader.getVector("vocational_concentration"); 
    Vector clusV = new Vector(1,1);
    for(int i = 0;i<array.size();i++){
      String course = array.elementAt(i).toString().trim();
      if(course.startsWith(cat)){
        clusV.addElement(course);
      }
    }
    return clusV;
  }
  /**
   * Prepares a run. It rebuilds the headers with one cluster column per concentration, fills
   * clustersV with each cluster's course codes and builds the student query from the setup
   * choices. It then creates the lunch and special-code stores and passes the result set to
   * createVEDSList.
   */
  public void createVeds(String ethnicCode,boolean related, int sort){
    footer="Cluster(s): ";
    // The headers restart from the nine base names, so cluster columns from the last run are
    // dropped.
    myTblHeadersV2=null;
    myTblHeadersV2 = new Vector(1,1);
    for(int i =0;i<myTblHeadersV.size();i++){
      myTblHeadersV2.add(myTblHeadersV.get(i).toString());
    }
    int clusLen;
    //get list of clusters
    if(allClusterFlag || choosenClusters==null){
      Vector array = manualLoader.getVector("vocational_concentration"); 
      for(int i = 0;i<array.size();i++){
        String course = array.elementAt(i).toString().trim();
      
        // Only the first five characters name the cluster, and a leading "[" is dropped, so an
        // entry starting with "[" yields the four characters after it. Entries of five characters
        // or fewer are kept whole.
        if(course.length()>5){
          course = course.substring(0,5).trim();
          if(course.startsWith("["))
            course = course.substring(1);
        }
        if(!course.equals("")){
          myTblHeadersV2.addElement(course);
        }
      }
    }else{
      // The list text is split on commas. The first token starts with "[" and later ones with a
      // space, so taking five characters, trimming and dropping "[" gives the same short codes as
      // the branch above.
      StringTokenizer str = new StringTokenizer(choosenClusters,",");
      do {
        String course = str.nextToken();
          course = course.substring(0,5).trim();
          if(course.startsWith("["))
            course = course.substring(1);
            myTblHeadersV2.addElement(course);
      } while (str.hasMoreTokens());
    }
    // clusLen counts the cluster headers; clustersV[n] lines up with header n+9, which is also
    // table column n+9.
    clusLen=myTblHeadersV2.size()-9;
    clustersV = null;
    clustersV = new Vector[clusLen]; //REAL CLUSTER COURSE 

    for(int i =0;i<clusLen;i++)
      clustersV[i] = new Vector(1,1); 
     
    // Each vocational_area entry that starts with a cluster header joins that cluster, and an
    // entry matching several headers joins each of them. Character 5 is a type letter and
    // characters 6 to 11 are the course code matched against the transcript. Without related
    // courses, only type "P" entries are kept.
    Vector array  =  manualLoader.getVector("vocational_area");
    for(int i = 0;i<array.size();i++){
      String course = array.elementAt(i).toString().trim();
      if(!course.equals("")){
        for(int n=0; n<clustersV.length; n++){
          if(course.startsWith(myTblHeadersV2.elementAt(n+9).toString())){
            if(!related){
                String type = course.substring(5,6);
                if(type.equals("P"))
                  clustersV[n].addElement(course.substring(6,12));
            }else{
                clustersV[n].addElement(course.substring(6,12));
              }
          }
        }
      }
    }
    // distinct with these columns returns one row per student. The homeroom column is selected
    // only for sort 0, which orders by it.
    String queryS = "select distinct stlname, stfname, stmidname, stsidno, stenglishprof,  ";
    if(sort ==0)
      queryS +=" sthomeroom,";
    queryS +=" stgrade, stgender, stethnic ";
    // School "700" is matched on district alone, exactly as in findStudents2.
    if( scFROM.equals("700")){
      queryS += " from stu0001 where  stdistrict = '"+DistFROM;
     }else{
      queryS += " from stu0001 where stschool = '"+ scFROM+"' and stdistrict = '"+DistFROM; 
     }
    queryS +="' and  styear = '"+schoolYear+"' and to_number(stgrade, '00') <= '";
    queryS += gradeTO+"' and  to_number(stgrade, '00') >= '"+gradeFROM+"' ";
    queryS += "  and (stldate is null or stldate > '"+quoteLiteral(asOfDate)+"') ";   
    queryS += "and (stedate is null or stedate<= '" + quoteLiteral(asOfDate) + "') " ;
    // Gender and ethnic filters come from setup, and an empty ethnic code adds no filter.
    if(maleFlag)
      queryS+=" and stgender = 'M' ";
    else if(femaleFlag)
      queryS+=" and stgender = 'F' ";
    if(!ethnicCode.equals(""))
      queryS+=" and stethnic = '"+ethnicCode+"'";
      
    if(sort ==1)
       queryS+=" order by stlname, stfname, stmidname, stsidno, stgrade"; 
     else if(sort ==2)
       queryS+=" order by stgrade, stlname, stfname, stmidname, stsidno";  
     else if(sort ==0)
       queryS+=" order by sthomeroom, stlname, stfname, stmidname, stsidno";  
      // The special codes handed to the SPEC store. Without JSPED installed, a student holding any
      // of them is flagged Sped.
      String specList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
      Date asofD = null;
     try{
        // The date must be in year-month-day form to parse. The MM/dd/yyyy text the field starts
        // with does not match this pattern, and any parse failure falls back to the current date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        asofD = sdf.parse(asOfDate);
     }catch(Exception e){
        asofD = new Date();
     }
    inLunch = new isInCodeStore(asofD, Master.getConnection(), DistFROM, "LUNCH", "");
    inSpec = new isInCodeStore(asofD, Master.getConnection(), DistFROM, "SPEC", specList);
    // getStus returns null when the query fails or finds no students, and createVEDSList then does
    // nothing.
    ResultSet tmpRS = getStus(queryS);
    System.out.println("BOMB 2 ");
    createVEDSList(tmpRS);
  }
  /**
   * Opens the progress dialog, starts a one-second timer watching proceed, and runs processData on
   * a SwingWorker whose finished step shows the result table or a warning.
   */
  public void createVEDSList(ResultSet stusRS) {
    // Reset for each run; Cancel in the progress dialog sets it false.
    proceed=true;
    try{
      if (stusRS != null) {
        try {
          stusRS.first();
        } catch (Exception convertFirstEx) {
          System.out.println("Error 57: in 'createVEDSList', exception convertFirstEx is:  " + convertFirstEx);
          FINISHED="NO";
        }
        if (!stusRS.first()) {
          FINISHED="NO";
        }
          // The progress dialog must exist before the worker starts, because processData writes to
          // processLabel and pbar.
          showProcessingMsg();
           // The row count becomes the progress bar maximum, so 250 students give a bar from 0 to
           // 250. The cursor is moved back to the first row before processData reads it.
           stusRS.last();
          int rows = stusRS.getRow(); 
          pbar.setMaximum(rows); 
          int procCounter=1;
          stusRS.first();
          // proceed is read only by this timer. After Cancel it stops itself and closes the
          // progress dialog; processData does not check proceed.
          timer = new Timer(1000, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
              if(!proceed){
                timer.stop();
                processDialog.dispose();
              }
            }
          });
          timer.start();
          //create new SwingWorker
          SwingWorker worker = new SwingWorker() {
            public Object construct() {
              
              // processData fills mainVector and the count arrays away from the event thread.
              return processData(stusRS);
            }
            //Runs on the event-dispatching thread.
            public void finished() {
              System.out.println("DONE");
              timer.stop();
              processDialog.dispose();
              // A completed run shows mainVector, or resets only the headers when no student was
              // added. FINISHED "NO" shows a warning instead.
              if(FINISHED.equals("YES")){
                if(mainVector.isEmpty())
                  createBlankTable(2);
                else createEditableTable(mainVector);
              }
              else{
                JOptionPane.showMessageDialog(trVocational.this,
                "Program Stopped!",
                "WARNING", JOptionPane.WARNING_MESSAGE);
               
              }
            }
          };
          worker.start(); 
      }
    }catch(Exception convertRSEx){
      System.out.println("Error 38: in 'createVEDSList', exception convertRSEx is:  " + convertRSEx);
     }
  }
  /**
   * For each student row, refreshes the shared transcript workstation for that sidno, sums credits
   * per cluster and picks the student's main cluster. It then adds the student to that cluster's
   * counts and lists. Returns "YES" or "NO" and sets FINISHED to match.
   */
  Object processData(ResultSet stusRS){
   // Every per-cluster array is sized from clustersV and rebuilt for each run, so index n always
   // means header n+9.
   sidnoV=null;
    sidnoV =   new Vector[clustersV.length];
    for(int i = 0;i<clustersV.length;i++)
      sidnoV[i] = new Vector(1,1);
   creditsV=null;
    creditsV =   new Vector[clustersV.length];
    for(int i = 0;i<clustersV.length;i++)
      creditsV[i] = new Vector(1,1);
   gpaV=null;
    gpaV =   new Vector[clustersV.length];
    for(int i = 0;i<clustersV.length;i++)
      gpaV[i] = new Vector(1,1);
    clusterTables = null;
    // Indexed as clusterTables[cluster][grid row][grid column], with the 17 rows labelled in
    // displayTable and the 5 columns described there.
    clusterTables =  new int[clustersV.length][17][5];
    for(int i=0;i<clustersV.length;i++)
      for(int x=0;x<17;x++)
        for(int y=0; y<5;y++)
         clusterTables[i][x][y]=0;
    gradeTables =  null;
    // Counts per cluster by grade: index 0 for 09, 1 for 10, 2 for 11 and 3 for anything else.
    gradeTables =  new int[clustersV.length][4];
    for(int i=0;i<clustersV.length;i++)
      for(int x=0;x<4;x++)
         gradeTables[i][x]=0;
    Connection JSPEDcon=null;
    mainVector =null;
    mainVector = new Vector(1,1);
    try{
      // With JSPED installed, one connection for the school year is opened here and reused by
      // miscSpedDet for every student.
      if(install){
          miscCoConnection miscCo =new miscCoConnection(schoolYear);
        JSPEDcon = miscCo.getConnection();
        try {
          JSPEDcon.createStatement();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
        DecimalFormat df;
        // The GPA text is the formatted value cut to six characters. For 3.456789, "0.0000" gives
        // "3.4568", while "0.00000" gives "3.45679" and then "3.4567". With doRound the fourth
        // place is therefore cut from a five-place value rather than rounded.
        if(ttw.doRound)
          df = new java.text.DecimalFormat("0.00000");  
        else df = new java.text.DecimalFormat("0.0000");    
        Vector colsV = new Vector(1,1);
        String clusS[] = new String[clustersV.length];
        for(int i=0;i<clusS.length;i++)
          clusS[i]="0";
        boolean spedF = false;
        boolean lunch=false;
        int procCounter =1;
         // Reads from the current row, which createVEDSList moved back to the first row before
         // starting the worker.
         do { //PROCESSING STUS
          spedF = false;
           String last = stusRS.getString("stlname");
            if(last ==null || last=="") last ="";
            last = last.trim();
          String first = stusRS.getString("stfname");
            if(first ==null || first=="") first ="";
            first = first.trim();
          String mid = stusRS.getString("stmidname");
            if(mid ==null || mid=="") mid ="";
            mid = mid.trim(); 
          String sid = stusRS.getString("stsidno");
            if(sid ==null || sid=="") sid ="";
            sid = sid.trim();
            processLabel.setText(" "+"Processing  "+last+" "+first);
              processPanel2.repaint();
              pbar.setValue(procCounter);
              processPanel.paint(processPanel.getGraphics());
              pbar.setStringPainted(true);
              procCounter++;
          String gpa ="0";
         // A failure while loading this transcript is printed. This student's GPA and cluster sums
         // keep whatever was reached, starting from "0".
         try{
            for(int i=0;i<clusS.length;i++)
              clusS[i]="0";
            ttw.sidno=sid;
            gpa ="0";
            // completeRefresh reloads tranTable and the GPA fields of ttw for ttw.sidno, so they
            // must be read right after it and before the next student.
            ttw.completeRefresh(true);
              // The ALPHA BASIC and ALPHA LOADED types read the alp_ fields and other types the
              // num_ fields; basicFlag and replaceFlag then choose one of four.
              if(!ttw.gpaType.equals("ALPHA BASIC") && !ttw.gpaType.equals("ALPHA LOADED")){
                if(basicFlag){
                  if(replaceFlag)
                    gpa =df.format(ttw.num_ur).substring(0,6);
                   else gpa =df.format(ttw.num_ui).substring(0,6);
                }else{
                  if(replaceFlag)
                    gpa =df.format(ttw.num_lr).substring(0,6);
                  else gpa =df.format(ttw.num_li).substring(0,6);
                }
              }else{
                if(basicFlag){
                  if(replaceFlag)
                    gpa =df.format(ttw.alp_ur).substring(0,6);
                   else gpa =df.format(ttw.alp_ui).substring(0,6);
                }else{
                  if(replaceFlag)
                    gpa =df.format(ttw.alp_lr).substring(0,6);
                  else gpa =df.format(ttw.alp_li).substring(0,6);
                }
              }
            
              // Each transcript row adds its credit, column 16, to every cluster whose code list
              // contains its state code, column 20. A course listed in two clusters counts in
              // both.
              int row=ttw.tranTable.getRowCount();
              ttw.tranTable.getColumnCount();
            for(int r =0;r<row;r++){
              String state=ttw.tranTable.getValueAt(r,20).toString().trim();
              String CE = ttw.tranTable.getValueAt(r,16).toString();
              for(int clus =0 ;clus<clustersV.length;clus++){
                for(int c1=0;c1<clustersV[clus].size();c1++){
                  String course=clustersV[clus].elementAt(c1).toString().trim();
                  // Sums are kept as strings and reparsed on every addition: "0" plus 1.0 gives
                  // "1.0", and adding 0.5 then gives "1.5".
                  if(state.equals(course))
                    clusS[clus]=String.valueOf(Float.parseFloat(clusS[clus])+Float.parseFloat(CE));
                }
              }
            }
            
         }catch(Exception not){
            System.out.println("CAN NOT DO THIS");
         }   
          String eth=stusRS.getString("stethnic");
            if(eth==null||eth=="")eth="";
            eth=eth.trim();
          String gender = stusRS.getString("stgender");
            if(gender==null||gender=="")gender="";
            gender=gender.trim();      
          String english=stusRS.getString("stenglishprof");
            if(english==null||english=="")english="";
            english=english.trim();
          // Sped comes from miscSpedDet over the JSPED connection when installed, otherwise from
          // the SPEC code store.
          if(install){
            miscSpedDet msd = new miscSpedDet(sid,scFROM,DistFROM,JSPEDcon);
            if(msd.sped)
              spedF = true;
          }else if(!install){
            if(inSpec.isInCodeStore(sid))
               spedF = true;
          }
          // A non-empty lunch code marks the student for the Economically Disadvantage row.
          String lun = inLunch.getCode(sid);
          if(!lun.equals(""))
            lunch =true;
          else lunch =false;
            String grade=stusRS.getString("stgrade");
            if(grade==null||grade=="")grade="";
              grade=grade.trim(); 
          // The row holds the nine base values in header order, then one credit sum per cluster
          // column; Lun and Sped are Boolean to suit their renderers.
          colsV= new Vector(1,1);
          colsV.addElement(sid);
          colsV.addElement(last);
          colsV.addElement(first+" "+mid);
          colsV.addElement(grade);
          colsV.addElement(eth);
          colsV.addElement(gender);
          colsV.addElement(gpa);
          colsV.addElement(new Boolean(lunch));
          colsV.addElement(new Boolean(spedF));
          for(int i=0;i<clusS.length;i++)
            colsV.addElement(clusS[i]);
          mainVector.addElement(colsV); 
          //get highest cluster
          float creditF= Float.parseFloat(clusS[0]);
          // The main cluster has the most credits. Ties keep the earlier column, and a student
          // with no credits falls into cluster index 0. Header "0501" can take over only while the
          // current best is under 2.0: sums 1.5, 3.0 for 0501 and 2.5 pick 0501, but 2.5 and 3.0
          // for 0501 keep the first cluster.
          int clusterCredit=0;
          for(int i=0;i<clusS.length;i++){
            float tempF= Float.parseFloat(clusS[i]);
            if(tempF>creditF){
                 String test = myTblHeadersV2.elementAt(i+9).toString(); //0501 only counts if the current highest cluster has less than 2 credits
                  if(test.equals("0501")){
                        if(creditF<2.0){
                          clusterCredit=i;
                          creditF=tempF;
                        } 
                  }else{
                      clusterCredit=i;
                      creditF=tempF;
                  }
            }
          }
          //GRADES   
            if(sid.equals("0917427")){
              System.out.println("Cluster: "+clusterCredit);
            }
            // The grade counts use the main cluster, so each student adds exactly one to
            // gradeTables.
            if(grade.equals("09"))
              gradeTables[clusterCredit][0]++;
            else if(grade.equals("10"))
              gradeTables[clusterCredit][1]++;
            else if(grade.equals("11"))
              gradeTables[clusterCredit][2]++;
            else 
              gradeTables[clusterCredit][3]++;
          
          // sidnoV, creditsV and gpaV each get one entry per student at the same position, which
          // findStudents2 relies on to pair a sidno with its credits and GPA.
          sidnoV[clusterCredit].addElement(sid);
          if(sid.equals("0917427")){
            System.out.println("SidnoV: "+sidnoV[0]);
          }
          creditsV[clusterCredit].addElement(String.valueOf(creditF));
          gpaV[clusterCredit].addElement(gpa);
          //9TH GRADES//
          if(grade.equals("09")){
            // Column 0 counts ninth graders. "M" goes to row 0 and any other gender value to row
            // 1; stethnic 0 to 4 go to rows 8, 5, 6, 4 and 3, and anything else to row 9.
            clusterTables[clusterCredit][2][0]++;  //TOTAL
            clusterTables[clusterCredit][10][0]++; //TOTAL
            if(gender.equals("M"))
              clusterTables[clusterCredit][0][0]++;
            else clusterTables[clusterCredit][1][0]++;
            if(eth.equals("0"))
              clusterTables[clusterCredit][8][0]++;
            else if(eth.equals("1"))
              clusterTables[clusterCredit][5][0]++;
            else if(eth.equals("2"))
              clusterTables[clusterCredit][6][0]++;
            else if(eth.equals("3")) 
              clusterTables[clusterCredit][4][0]++;
            else if(eth.equals("4"))
              clusterTables[clusterCredit][3][0]++;
            else   clusterTables[clusterCredit][9][0]++;
            if(lunch)
              clusterTables[clusterCredit][11][0]++;
            if(english.equals("02"))
              clusterTables[clusterCredit][12][0]++;
            float gpaF = Float.parseFloat(gpa);
            if(gpaF<gpaLOW)
              clusterTables[clusterCredit][16][0]++;
          }
          //ALL GRADES
            clusterTables[clusterCredit][2][1]++;  //TOTAL
            // Column 1 counts every student assigned to the cluster, using the same row rules.
            clusterTables[clusterCredit][10][1]++; //TOTAL
            if(gender.equals("M"))
              clusterTables[clusterCredit][0][1]++;
            else clusterTables[clusterCredit][1][1]++;
            if(eth.equals("0"))//white
              clusterTables[clusterCredit][8][1]++;
            else if(eth.equals("1"))//black
              clusterTables[clusterCredit][5][1]++;
            else if(eth.equals("2")) //hisp
              clusterTables[clusterCredit][6][1]++;
            else if(eth.equals("3")) //asi
              clusterTables[clusterCredit][4][1]++;
            else if(eth.equals("4")) //ame
              clusterTables[clusterCredit][3][1]++;
            else  clusterTables[clusterCredit][9][1]++;
            if(lunch)
              clusterTables[clusterCredit][11][1]++;
            if(english.equals("02"))
              clusterTables[clusterCredit][12][1]++;
            float gpaF2 = Float.parseFloat(gpa);
            if(gpaF2<gpaLOW)
              clusterTables[clusterCredit][16][1]++;
               
            //2 - 4 CREDITS OR FOURPLUS
           if(creditF>=2.0 && creditF<4.0){
              // Column 2 holds main-cluster sums from 2 up to under 4 credits. Columns 3 and 4
              // split sums of 4 or more by whether the grade is 12. A sum under 2 reaches neither.
              clusterTables[clusterCredit][2][2]++;  //TOTAL
              clusterTables[clusterCredit][10][2]++; //TOTAL
              if(gender.equals("M"))
                clusterTables[clusterCredit][0][2]++;
              else clusterTables[clusterCredit][1][2]++;
              if(eth.equals("0"))//white
                clusterTables[clusterCredit][8][2]++;
              else if(eth.equals("1"))//black
                clusterTables[clusterCredit][5][2]++;
              else if(eth.equals("2")) //hisp
                clusterTables[clusterCredit][6][2]++;
              else if(eth.equals("3")) //asi
                clusterTables[clusterCredit][4][2]++;
              else if(eth.equals("4")) //ame
                clusterTables[clusterCredit][3][2]++;
              else  clusterTables[clusterCredit][9][2]++;
              if(lunch)
                clusterTables[clusterCredit][11][2]++;
              if(english.equals("02"))
                clusterTables[clusterCredit][12][2]++;
             float gpaF = Float.parseFloat(gpa);
              if(gpaF<gpaLOW)
                clusterTables[clusterCredit][16][2]++;
           }else if(creditF>=4.0 && !grade.equals("12")){
              // Sums of 4 or more in any grade other than "12", including grades below 09, land in
              // column 3.
              clusterTables[clusterCredit][2][3]++;  //TOTAL
              clusterTables[clusterCredit][10][3]++; //TOTAL
              if(gender.equals("M"))
                clusterTables[clusterCredit][0][3]++;
              else clusterTables[clusterCredit][1][3]++;
              if(eth.equals("0"))//white
                clusterTables[clusterCredit][8][3]++;
              else if(eth.equals("1"))//black
                clusterTables[clusterCredit][5][3]++;
              else if(eth.equals("2")) //hisp
                clusterTables[clusterCredit][6][3]++;
              else if(eth.equals("3")) //asi
                clusterTables[clusterCredit][4][3]++;
              else if(eth.equals("4")) //ame
                clusterTables[clusterCredit][3][3]++;
              else  clusterTables[clusterCredit][9][3]++;
              if(lunch)
                clusterTables[clusterCredit][11][3]++;
              if(english.equals("02"))
                clusterTables[clusterCredit][12][3]++;
              float gpaF = Float.parseFloat(gpa);
              if(gpaF<gpaLOW)
                clusterTables[clusterCredit][16][3]++;
           }else if(creditF>=4.0 && grade.equals("12")){
              // Grade 12 with 4 or more credits lands in column 4, the column displayTable heads
              // Completers Grads.
              clusterTables[clusterCredit][2][4]++;  //TOTAL
              clusterTables[clusterCredit][10][4]++; //TOTAL
              if(gender.equals("M"))
                clusterTables[clusterCredit][0][4]++;
              else clusterTables[clusterCredit][1][4]++;
              if(eth.equals("0"))//white
                clusterTables[clusterCredit][8][4]++;
              else if(eth.equals("1"))//black
                clusterTables[clusterCredit][5][4]++;
              else if(eth.equals("2")) //hisp
                clusterTables[clusterCredit][6][4]++;
              else if(eth.equals("3")) //asi
                clusterTables[clusterCredit][4][4]++;
              else if(eth.equals("4")) //ame
                clusterTables[clusterCredit][3][4]++;
              else  clusterTables[clusterCredit][9][4]++;
              if(lunch)
                clusterTables[clusterCredit][11][4]++;
              if(english.equals("02"))
                clusterTables[clusterCredit][12][4]++;
              float gpaF = Float.parseFloat(gpa);                     
              if(gpaF<gpaLOW)
                clusterTables[clusterCredit][16][4]++;
           }
         
           
        }while(stusRS.next());    
        
    }catch(NullPointerException npe){
       // A NullPointerException, as when cleanUp has cleared the count arrays during a run, ends
       // the loop and reports "NO", so finished shows the stopped warning.
       System.out.println("Processed Stopped");
       FINISHED="NO";
       return "NO";
    } 
    catch(Exception convertRSEx){
      // Any other error shows a dialog and falls through to FINISHED "YES", so the students
      // processed so far are still shown.
      System.out.println("Error 38: in 'createVEDSList', exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(getContentPane(), "Unable to convert the VEDS CLUSTER PREQUALIFICATION Records. \n 19Error: "+convertRSEx, true);
     }  
    System.out.println("SidnoV DONE: "+sidnoV[0]); 
    FINISHED="YES"; 
    return "YES";
  }
  /**
   * This function is called from the as of date field of the setup dialog, and is used to set dates, also formats dates
   * @param datetxt the date passed in.
   */  
  public void showDate(JTextField datetxt) {
    // Without separators, six digits are read as MMDDYY and eight as MMDDYYYY, and both are
    // reordered to year-month-day before GetADate parses them; "03152004" becomes "2004-03-15".
    String curDateStr = datetxt.getText();   
    if(curDateStr.length()==6){
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);
      curDateStr =year+"-"+month+"-"+day;      
    }    
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 8);
      curDateStr = year + "-" + month + "-" + day;
    }
    if (curDateStr != null)
      curDateStr = curDateStr.trim();
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    if (newDateStr == null)
      newDateStr = "";
    String finDateStr = null;
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    // The result of makeDate is split on "/", and its three parts are rejoined with "-" in the
    // same order.
    finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
    StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
    String year = datefix.nextToken();
    String month = datefix.nextToken();
    String dates = year + "-" + month + "-" + datefix.nextToken();
    finDateStr = dates;
    boolean dateCheck = false;
    if (dateCheck) {
      int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
      int setDay = Integer.parseInt(finDateStr.substring(3, 5));
      int setYear = Integer.parseInt(finDateStr.substring(6, 10));
      Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
      int dow = today.get(Calendar.DAY_OF_WEEK);
      datetxt.setText(finDateStr);
    } else {
      datetxt.setText(finDateStr);
    }
  }
   /**
   * This function displays the records dialog that shows the current progress of the processing.
   */
  private void showProcessingMsg() {
    // Each call builds a new dialog and replaces processDialog, processLabel, pbar and the panels,
    // so callers must update and dispose the newest one.
    processDialog = new JDialog(this,"Records",false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300,100);
    Dimension frmSize = getSize();            
    processDialog.setLocation( (frmSize.width - 300) / 2,
                            (frmSize.height - 100) / 2); 
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);
    processPanel = new JPanel(new GridLayout(3,1));
    processPanel2 = new JPanel(new GridLayout(1,4));
    processPanel3 = new JPanel();
    pbar = new JProgressBar(); 
    pbar.setMinimum(0);
    // 500 is only a starting maximum; callers set it to their own row count.
    pbar.setMaximum(500);
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);   
    processLabel.setHorizontalAlignment(SwingConstants.CENTER);   
    processPanel2.add(processLabel);
    processStop = new miscButton("Cancel");
    // Cancel only clears proceed, which the timer in createVEDSList acts on.
    processStop.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
            proceed=false;
        }
    });
    processPanel3.add(processStop);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    processPanel.add(processPanel3);
     mainPanel.add(processPanel, BorderLayout.CENTER);
     processDialog.setResizable(false);
     // setBounds runs after setLocation, so it fixes the dialog's final position and size.
     processDialog.setBounds( 200, 300, 400, 130 );
    processDialog.setVisible(true);
    processDialog.show();
    // Closing this dialog from its title bar only prints a message and leaves proceed true.
    processDialog.addWindowListener(new WindowAdapter() {
              public void windowClosing(WindowEvent e) {
                     System.out.println("bye");
              }
    });
  }
   /**This function returns the current date based on a SimpleDateFormat.*/
  private String getLDate (){
    // Today's date as MM/dd/yyyy, used in the title and as the starting text of the as-of date
    // field.
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String currdate   = null;
    GregorianCalendar realDate = new GregorianCalendar();
    dateform.applyPattern(dateformat);
    currdate=dateform.format(realDate.getTime());    
    return currdate;
  }
  /** Doubles single quotes so the text stays inside a quoted SQL string literal. */
  private static String quoteLiteral(String text){
    if(text == null)
      return null;
    // For example a'b becomes a''b. Null comes back as null.
    return text.replace("'", "''");
  }
  /**
   * Returns the fixed version text shown in the title bar.
   */
  private String version(){
    String ver = "";
     ver = " 08.08.2014 MNP";
    return ver;
  }
    /** This method returns a <code>ResultSet</code> object.
  * This method queries the database and returns a <code>ResultSet</code> object of student records.
  * @param query <code>string</code> object is the query string.
  * @return <code>ResultSet</code> object contains the values of the desired table columns.
  */
  ResultSet getStus(String query) {
    // Returns the result only when it has a first row. A query error, an empty result or a failing
    // first() returns null, so callers treat null as no students. Its error dialogs are parented
    // to setupDial, so setup must already have built that dialog.
    ResultSet myRS = null;
    try {
      String newQuery = query;
      try {
        myRS = dlink.executeQuery(newQuery , false);
        System.out.println("queryS is: " + newQuery);
      } catch (Exception rsEx) {
        System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
        System.out.println("queryS is: " + newQuery);
        return null;
      }
      try {
        if (myRS.first()) {
          return myRS;
        }
      } catch (Exception processRSEx) {
        System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "
            + processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(), msg,true);
        return null;
      }    
    } catch (Exception RSEx) {
      System.out.println("in 'getStus', exception RSEx is:  "+ RSEx);
      myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: "+RSEx, true);
      return myRS;
    }
    String msg = "No records were found for:\n\n";
    return null;
  }
/** Thid function returns a <code>JComboBox</code> object.
  * This method uses the <code>manualReader</code> object to retrieve the <code>JComboBox</code> object.
  * @param code <code>string</code> object is the code passed to the <code>manualReader</code> object.
  * @return <code>JComboBox</code> object.  
  */  
  private JComboBox ComboLoader(String code){ 
    // Any existing blank item is removed before one is inserted at index 0 and selected, so the
    // box holds exactly one blank entry at the top.
    JComboBox tempBox = new JComboBox();
    manualReader boxLoader = new manualReader();
    tempBox = boxLoader.getBox(code);
    tempBox.removeItem("");
    tempBox.insertItemAt("",0);
    tempBox.setSelectedItem("");
    return tempBox;
  }
  //RELEASE REFERECES
  void cleanUp() {
    // Clears the data and view references when the frame closes. Code still running afterward,
    // such as a worker, meets nulls.
    myTblHeadersV = null;
    myTblHeadersV2 = null;
    myDetHeadersV = null;
    myTable = null;
    myDetail = null;
    results =null;
    clustersV = null;
    sidnoV = null;
    creditsV = null;
    gpaV = null;
    clusName = null;
    clusterTables = null;
    gradeTables = null;
    thread = null;
    timer = null;
    ttw = null;
  }
  /*
* Unused TableView Listeners 
  */
  
  //LISTENERS
  public void columnSelectionChanged(ListSelectionEvent e) {

  }
  /**
   * These empty handlers satisfy TableColumnModelListener.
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
   * Reached because both table builders add this frame to their models; edits cause no action.
   */
  public void tableChanged(TableModelEvent e) {
  }
  /**
   * The buttons register this frame as their mouse listener, so their mouse events reach these
   * empty methods.
   */
  public void mouseClicked(MouseEvent me) {
  }

  public void mouseReleased(MouseEvent me) {
  }
  public void mousePressed(MouseEvent me) {
  }
  public void mouseExited(MouseEvent me) {
  }
  public void mouseEntered(MouseEvent me) {
  }
}
