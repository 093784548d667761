/*
 * Builds a 31-column student export for a library system. A setup dialog collects the school year,
 * district and school ranges, a grade range, a grade period, a class period, an as-of date and an
 * output path. On Ok the code queries the student table joined to the school calendar and fills a
 * sortable JTable, whose contents go to stcreateFollet31File. The setup choices live in shared
 * fields (DistFROM, DistTO, scFROM, scTO, schoolYear, grpd, clpd, gradeFROM, gradeTO) that
 * codeList through codeList4 read when they build SQL, and seven of them are saved to and reloaded
 * from a text file. For each student, specialList runs two more queries, one for the first-period
 * teacher and room and one for a room keyed by the homeroom, before it assembles the row in header
 * order.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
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
import java.util.TimeZone;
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
import pams.sped.seRedExport;

/**
 * Main export frame. It registers itself as a table-model listener and as the mouse listener of
 * its buttons, but every callback from those interfaces has an empty body, so the real work is
 * done in the anonymous listeners created in setButtons and setup.
 */
public class stFollet31 extends JFrame
    implements TableColumnModelListener,TableModelListener,MouseListener{
  /**
   * Database connection used by getStus and getSite. It stays null if the constructor returns
   * early on a denied permission, or if creating the DataLink throws.
   */
  DataLink dl=null;
  JPanel contentPane;
  Master master;
  JFrame thisFrame;
  Container thisPane;
  /**
   * Column names for the table. Its 31 entries set the column count that createBlankTable, the
   * rows from specialList and the 31-entry arrays in setColumnSizes all depend on, so adding or
   * removing a header means changing all of them together.
   */
  Vector myTblHeadersV = new Vector(1,1);
  String SkipCodeNo;

  private manualReader manualLoader = new manualReader();
  int screenHeight;
  int screenWidth;
  /**
   * School and district from the key-code check; they stay empty when no key code is used.
   */
  String schoolNumberS = "";
  String schoolDistrictS = "";
  /**
   * Holds the pass type from the key-code check, or "RW" without one; the value "NA" stops
   * construction before any layout.
   */
  String Permit = "";
 
  stButton setupB;
  stButton quitB;
  stButton termsB;
  stButton printB;
  Choice year;
  
  Color greenColor = new Color(204,255,204);
  Color yellowColor = new Color(250,251,206);
  Color panelbg = new Color(102,153,153);
  Color pinkColor = new Color(254,82,212);
  Color blueColor = new Color(204,255,255);
  Color white = new Color(255,255,255);
  Color black = new Color(0,0,0);
  Color brightGreen = new Color(0,204,51);
  Color sand = new Color(247,245,233);
  Color adobe = new Color(243,185,161);
  Color avocado = new Color(196,206,154);
  
  /**
   * Grade bounds captured on Ok, as two-digit strings or "-1"; codeList compares them with stgrade
   * converted to a number.
   */
  String gradeTO;
  String gradeFROM;
  JTextField dateToC;
  /**
   * Output path chosen in setup; the Ok handler will not continue while it is blank.
   */
  String listName = "";
  /**
   * As-of date text, set by the Ok handler and by showDate when its flag is 1.
   */
  String asOf;
  
  JPanel myProgNamePanel = new JPanel();
  JPanel myTablePanel = new JPanel();
  JPanel myPanel = new JPanel();
  JPanel myButtonPanel = new JPanel();

  /**
   * The scroll pane and the table are both replaced by new instances on every createEditableTable
   * call, so a reference taken earlier points at a table that is no longer shown.
   */
  JScrollPane myTblScroll= new JScrollPane();

  JTable myTable = new JTable();
  String dateFromS;
  String dateToS;
  String schoolYear;

  private boolean DEBUG = true;
  private boolean ALLOW_COLUMN_SELECTION = true;
  private boolean ALLOW_ROW_SELECTION = true;
  /**
   * Sorting wrapper around myTblModel and the model the JTable displays; both are rebuilt with the
   * table.
   */
  TableSorter tableSorter;
  TableModel model;
  
  Vector districtVectorV;
  Vector siteVectorV;
  stSpecialTableModel myTblModel;
  /**
   * Range bounds read by every query builder. The item listeners update them as the user picks,
   * and the Ok handler overwrites them again from the final selections.
   */
  String scFROM = "";
  String scTO = "";
  String DistTO = "";
  String DistFROM = "";
  String dateTO;
  String dateFROM;
  String dateOut;
  /**
   * Class period and grade period picked in setup; codeList2 matches them against scclsprd and
   * scgrdprd.
   */
  String clpd;
  String grpd;
  /**
   * Hold the school and district of the most recently processed student row. codeList4 reads them
   * after codeList, so the school name it finds belongs to the last row in name order.
   */
  String sch;
  String dis;
  String[] stidno;
  /**
   * Graduation year of the current row. Because it is a field, a row whose grade or year cannot be
   * parsed keeps the value computed for the row before it, or "" for the first row.
   */
  String GradYear="";
  
  JLabel processLabel;
  /**
   * The bar built here is replaced by showProcessingMsg before any bar is shown.
   */
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  JDialog setupDial;
  JDialog setupDial2;
  JPanel processPanel;
  JPanel processPanel2;
  /**
   * Most recent error dialog; each failure path replaces it.
   */
  showDialog myDialog;
  JDialog setupDial1 = new JDialog();
  /**
   * Supplies the current school year that the year choice selects by default.
   */
  GetYears gy = new GetYears();
  /**
   * True when the key-code check ran; setup then limits the district and school choices to the
   * user's own values.
   */
  private boolean hasKP = false;
     

//Constructor:

  public stFollet31(Master m) {
    //Prepare for processing.
   thisFrame = this;
   // With key codes on, secadd supplies the pass type and the user's school and district. A pass
   // type of "NA" opens a refusal window and returns before the database link or any layout is
   // made. Without key codes the pass type is "RW". Errors from creating the DataLink or from
   // jbInit are printed, and neither one stops construction.
   thisPane = this.getContentPane();
   master = m;
   // key-code security check
   if(m.pk.equalsIgnoreCase("Y")){
        hasKP = true;
        secadd thisAdd = new secadd(m,"Stu Master","Stumaster");
        Permit =thisAdd.passType;
        schoolNumberS =thisAdd.schoolNumberS ; 
        schoolDistrictS = thisAdd.schoolDistrictS ;
        // Seeds the from-school so that getSite has a school before any setup has run.
        scFROM = schoolNumberS;
        if(Permit.equals("NA")){
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1,1));
          tempCon.setBackground(panelbg);
          PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false); 
          tempCon.add(WarningMessage);
          messWindow.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
                            // Inside the adapter, dispose() resolves to the enclosing frame, so
                            // closing the refusal window disposes the never-shown export frame.
                            dispose();
                        }
                    });
          messWindow.setBounds(150,250,500,50);
          messWindow.show();
          return;
        }
    } else {Permit = "RW";}
   try { 
    this.dl = new DataLink(master);
   } catch (Exception setdl){setdl.printStackTrace();}
   try {
      // jbInit opens the instruction box and then the modal setup dialog, so this call does not
      // return until the first setup pass has closed.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();

    }
  }//End of Constructor

  //Component initialization:
  private void jbInit() throws Exception  {

    // Sizes the frame to the whole screen, stacks the title band, the table area and the button
    // bar, loads the 31 headers, then shows the frame and starts the first setup pass through
    // instruction.
    screenHeight  = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    this.setSize(screenWidth,screenHeight);
    getContentPane().setBackground(panelbg);
    myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myPanel.setBackground(panelbg);
    myPanel.add(myTablePanel,BorderLayout.CENTER);
    getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    getContentPane().add(myPanel,BorderLayout.CENTER);
    getContentPane().add(myButtonPanel,BorderLayout.SOUTH);
    // This order is the export column order; specialList adds each row's values in exactly this
    // sequence.
    String[] headers = {"Barcode","AlternateID","LastName","FirstName",
                        "MiddleName","Cardexpiredate","GradYear","Birthdate",
                        "Gender","PatronType","PatronStatus","FirstPrdTeacher",
                        "Location2","HomeroomTeacher","UserField2","Address1Line1",
                        "Address1Line2","Address1City","Address1State","Address1Zip","Address1Email",
                        "Add1Phone1","Add1Phone2","Address2Line1",
                        "Address2Line2","Address2City","Address2State","Address2Zip",
                        "Address2Email","Add2Phone1","Add2Phone2"};
    for(int i=0;i < headers.length; i++){
       myTblHeadersV.addElement(headers[i]);
    }
    setButtons();
    myTablePanel.setBackground(panelbg);
    JLabel nameL = new JLabel("Create Follet Library File",SwingConstants.LEADING);
    nameL.setForeground(java.awt.Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    String dateOut=getLDate();
    String currentName = getSite();
    // With a key code, scFROM already holds the user's school while scTO is still empty, so the
    // title shows "700". Without a key code both are empty, and getSite looks up a blank school
    // and falls back to the empty scFROM.
    this.setTitle("Create Follet31 Field Library File               Site: "+currentName+"                     Date: "+dateOut+"               "+"stFollet31"+"            Version:"+version()+"   AR"); 
    myTablePanel.add(myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);
    // The frame becomes visible before the placeholder table is built and before instruction opens
    // the modal setup dialog, which blocks this method until it closes.
    this.setVisible(true);
    createBlankTable(0);
    instruction();
     // Closing the frame disposes it.
     addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
            dispose();
        }
    });
  }

  //createBlankTable:
  void createBlankTable(int i) {
    // When i is 0, builds a placeholder of two rows, each with one empty string per header, and
    // shows it. Any other i builds two empty row vectors and shows nothing, because the table is
    // only rebuilt for 0.
    try{
       Vector colsV = new Vector(1,1);
       Vector cols2V = new Vector(1,1);
       Vector blankTableV = new Vector(1,1);
       colsV = new Vector(1,1);
       if (i==0){  
        for (int y=0; y < myTblHeadersV.size(); y++){
           colsV.addElement("");   //add each column element
           cols2V.addElement("");
        }
       }    
       blankTableV.addElement(colsV);
       blankTableV.addElement(cols2V);
       if (i==0){
          createEditableTable(blankTableV);
       }
    } catch (Exception clearScnEx){
      System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
      clearScnEx.printStackTrace();
    }
  }//End of createBlankTable method.

  //createEditableTable:
  void createEditableTable(Vector tablesInfoV){
    // Rebuilds the table from a Vector of row Vectors. The old scroll pane is removed, a new
    // stSpecialTableModel is wrapped in a TableSorter, and a fresh JTable and scroll pane are
    // added to the panel. Each row must hold one value per header.
    try{
       try{
          // On the first call this removes the scroll pane that jbInit added; the catch covers the
          // case where nothing can be removed.
          myTablePanel.remove(myTblScroll);
       } catch (Exception scrollRmEx){
         //if user has just started stumaster,no scroll pane exists yet, so don't try to remove it.
       }//End of try/catch block.
       myTable.removeAll();
       myTablePanel.revalidate();
       myTablePanel.repaint();
       myTblModel = new stSpecialTableModel(tablesInfoV,myTblHeadersV);
       tableSorter = new TableSorter(myTblModel);
       // The new JTable replaces the field, so the listeners, sizes and selection settings below
       // must be applied again on every rebuild.
       myTable = new JTable(tableSorter);
       myTable.getTableHeader().setReorderingAllowed(true);
       myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
       tableSorter.addMouseListenerToHeaderInTable(myTable);

       myTable.getColumnModel();
       myTable.getSelectionModel();
       // Sizing has to come after the JTable exists, because it works on this table's column
       // model.
       setColumnSizes(0);
       String currentName = getSite();
       this.setTitle("Create Follet 31 Field Library File                    Site: "+currentName+"                 Date: "+getLDate()+"               "+"stFollet31"+"      Version:"+version()+"  AR");
       JLabel nameL = new JLabel("Create Follet 31 Field Library File",SwingConstants.LEADING);
       // With auto-resize off, the fixed widths from setColumnSizes hold and a horizontal scroll
       // bar appears instead of the columns being squeezed.
       myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
       nameL.setForeground(java.awt.Color.red);
       myProgNamePanel.removeAll();
       myProgNamePanel.add(nameL);

       myTblScroll = new JScrollPane(myTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
       myTable.setPreferredScrollableViewportSize(new Dimension(645,400));
       // This replaces the single-interval mode set above, so only one row and one column can be
       // selected at a time.
       myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       if (ALLOW_ROW_SELECTION) { // true by default
          // Registers this frame for changes in the sorter model; tableChanged does nothing with
          // them.
          model = myTable.getModel();
          model.addTableModelListener(this);
          ListSelectionModel rowSM2 = myTable.getSelectionModel();
          rowSM2.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
              //Ignore extra messages.
              if (e.getValueIsAdjusting()) return;

              ListSelectionModel lsm =
              (ListSelectionModel)e.getSource();
              // Only an empty row selection has a visible effect, a console message.
              if (lsm.isSelectionEmpty()) {
                System.out.println("No rows are selected.");
              } else {
                int selectedRow = lsm.getMinSelectionIndex();
                int currCol =  myTable.getSelectedColumn();
                int currRow =  myTable.getSelectedRow();
              }
            }
          });
       }
       if (ALLOW_COLUMN_SELECTION) {
          if (ALLOW_ROW_SELECTION) {
          }
          ListSelectionModel colSM =
             myTable.getColumnModel().getSelectionModel();
          colSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
              //Ignore extra messages.
              if (e.getValueIsAdjusting()) return;

              ListSelectionModel lsm =
              (ListSelectionModel)e.getSource();
              if (lsm.isSelectionEmpty()) {
                System.out.println("No columns are selected.");
              } else {
                int selectedCol = lsm.getMinSelectionIndex();
                int currCol =  myTable.getSelectedColumn();
                int currRow =  myTable.getSelectedRow();
              }
            }
          });
       }
       if (DEBUG){
          myTable.addMouseListener(new MouseAdapter(){
             public void mouseClicked(MouseEvent e){

             }
          });
       }//End of if DEBUG block.
       // Adding the new scroll pane and revalidating makes the rebuilt table appear without
       // resizing the frame.
       myTablePanel.add(myTblScroll);
       myTablePanel.revalidate();
       myTablePanel.repaint();

     }
     catch(Exception allEx) {
       System.out.println("in 'createScreensTable354', exception allEx is: "+allEx);
       allEx.printStackTrace();
     }
  }//End of createEditableTable method.

  /**
   * Column-model callbacks required by TableColumnModelListener. Nothing registers this frame on a
   * column model, and each body is empty.
   */
  public void columnAdded(TableColumnModelEvent e) {
    }

    public void columnRemoved(TableColumnModelEvent e) {
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnSelectionChanged(ListSelectionEvent e) {
    }

    /**
     * Receives change events from the sorter model registered in createEditableTable but ignores
     * them.
     */
    public void tableChanged(TableModelEvent e) {
    }


  /**
   * Gives each of the 31 columns a background colour, a tooltip, and minimum, maximum and
   * preferred widths taken from parallel 31-entry arrays. A column whose maximum is 0 is clamped
   * to zero width, so only indexes 1, 2, 3, 11 and 13 (AlternateID, LastName, FirstName,
   * FirstPrdTeacher, HomeroomTeacher) are visible; the other columns stay in the model. The
   * parameter is ignored.
   */
  public void setColumnSizes(int i) {
    try{
           TableColumn column = null;
           Component comp = null;
           int headerWidth = 0;
           int cellWidth = 0;
           int numCols = myTable.getModel().getColumnCount();
           myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
           for (int ii = 0; ii < numCols; ii++){
              column = myTable.getColumnModel().getColumn(ii);
              if (column == null) {
                  return;
              }

                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[31];
                // Colours by index: AlternateID blue, LastName sand, FirstName green,
                // FirstPrdTeacher yellow, HomeroomTeacher avocado, all others white.
                Color[] color = {white,blueColor,sand,greenColor,
                                 white,white,white,white,white,
                                 white,white,yellowColor,
                                 white,avocado,white,white,
                                 white,white,white,white,
                                 white,white,white,white,
                                 white,white,white,white,white,
                                 white,white};
                String[] toolTip={"Barcode","Student ID",
                                  "LastName","FirstName","MiddleName",
                                  "Cardexpiredate","GradYear","Birthdate","Gender",
                                  "PatronType","PatronStatus","FirstPrd Teacher",
                                  "Location2","HomeRoom Teacher","UserField2","Address1Line1",
                                  "Address1Line2","Address1City","Address1State","Address1Zip",
                                  "Address1Email","Add1Phone1","Add1Phone2","Address2Line1",
                                  "Address2Line2","Address2City","Address2State","Address2Zip",
                                  "Address2Email","Add2Phone1","Add2Phone2"};
                for (int x=0; x < 31;x++){
                  render[x]=new DefaultTableCellRenderer();
                  render[x].setBackground(color[x]);
                  render[x].setToolTipText(toolTip[x]);
                }
                // Widths for the five visible columns, for example LastName with a minimum of 20,
                // a maximum of 220 and a preferred width of 140; a zero in every array hides a
                // column.
                int[] minArray = {0,10,20,20,0,0,0,0,0,0,0,
                                  20,0,20,0,0,0,0,0,0,
                                  0,0,0,0,
                                  0,0,0,0,
                                  0,0,0};
                int[] maxArray = {0,200,220,220,0,0,0,0,0,0,0,
                                 220,0,220,0,0,0,0,0,0,
                                 0,0,0,0,
                                 0,0,0,0,
                                 0,0,0};
                int[] preArray = {0,80,140,140,0,0,0,0,0,0,0,
                                 145,0,140,0,0,0,0,0,0,
                                 0,0,0,0,
                                 0,0,0,0,
                                 0,0,0};
                // Every index from 0 to 30 must exist in the column model. With fewer columns,
                // getColumn throws and the catch below ends the sizing.
                for(int j=0; j<31;j++){
                  column = myTable.getColumnModel().getColumn(j);
                  column.setCellRenderer(render[j]);
                  column.setMinWidth(minArray[j]);
                  column.setMaxWidth(maxArray[j]);
                  column.setPreferredWidth(preArray[j]);
                  column.setWidth(preArray[j]);
                }//End of for j loop.
            }
       }  catch(Exception e){
        System.out.println("in setColumnSizes for myTable, Exception e is: "+e);
        e.printStackTrace();
      }
   }//End of setColumnSizes method.

// USER OPERATIONS ***************************************************

   void setup() throws IOException{
   // Shows the modal setup dialog, and on Ok runs the whole export. It reloads the district and
   // school lists, fills the year, range, grade, period, date and file controls, and restores the
   // last saved choices. Ok saves the choices, fills the table through codeList and writes the
   // file if the confirmation allows it; Cancel just closes the dialog.
   try{  //This try block includes the entire method, below.
       setupDial = new JDialog(this,"Setup Box",true);
       setupDial.setBackground(panelbg);
       JLabel blank = new JLabel ("          ");
       Container tempCon = setupDial.getContentPane();
       tempCon.setBackground(panelbg);
       // Nine grid rows match the nine panels added at the end: year, districts, schools, grades,
       // grade period, class period, date, file path and buttons.
       tempCon.setLayout(new GridLayout(9,1));
       setupDial.setBackground (panelbg);
       // These refill districtVectorV and siteVectorV, which the choices below read, so they must
       // run first.
       District();
       Site(); 
       String ecod = getLDate();
       JPanel panel1 = new JPanel();
       panel1.setBackground(panelbg);
       JPanel panel2= new JPanel();
       panel2.setBackground(panelbg);
       JPanel panel3= new JPanel();
       panel3.setBackground(panelbg);
       JPanel panel4= new JPanel();
       panel4.setBackground(panelbg);
       JPanel panel5 = new JPanel();
       panel5.setBackground(panelbg);
       JPanel panel9 = new JPanel();
       panel9.setBackground (panelbg);
       JPanel panel88 = new JPanel();
       panel88.setBackground(panelbg);
       JPanel panel89 = new JPanel();
       panel89.setBackground(panelbg);
       
       year = new Choice();
       // Each school year from the lookup list is wrapped in a one-element Vector, so its toString
       // has the same bracketed form as the district and school lists, and the loop strips the
       // brackets again.
       Vector ye = manualLoader.getVector("schoolyear");
       Vector reasons = new Vector(1,1);
       for(int i=0;i<ye.size();i++){Vector holding = new Vector(1,1);holding.add(ye.elementAt(i).toString());reasons.add(holding);}
                          for(int i=0; i<=reasons.size()-1; i++){
                            String d = reasons.elementAt(i).toString();
                            // Example: a Vector holding "abc" prints as "[abc]". Splitting on "["
                            // gives the single token "abc]", and splitting that on "]" gives
                            // "abc".
                            StringTokenizer str = new StringTokenizer(d,"[");
                            int len = str.countTokens();
                            if (len == 1 || len == 2){
                              d = str.nextToken();
                              StringTokenizer str2 = new StringTokenizer(d,"]");
                              if (len == 1){
                                d = str2.nextToken();
                              }
                            }
                            year.add(d);
                            
                 }                     
       // Defaults to the current year; a saved setup file may change the selection below.
       year.select(gy.getCurrYear());
       year.setBackground(yellowColor);
       JLabel yeare = new JLabel("SCHOOL YEAR:     ");
       yeare.setForeground(yellowColor);
       panel88.add(yeare);
       panel88.add(year);
       panel88.add(new Label("                                        ")); 
       Choice distFromC = new Choice();
       distFromC.setBackground(yellowColor);
       Choice distToC = new Choice();
       distToC.setBackground(yellowColor);
       int lenght;
       // Both branches end the loop on the last index. One entry gives 0 and n entries give n-1,
       // while an empty list gives -1, so no district is added.
       if (districtVectorV.size() == 1){lenght = 0;
       } else {lenght = districtVectorV.size() -1;}
       for(int i=0; i<=lenght; i++){
            String d = districtVectorV.elementAt(i).toString();
            StringTokenizer str = new StringTokenizer(d,"[");
            int len = str.countTokens();
            if (len == 1 || len == 2){
              d = str.nextToken();
              StringTokenizer str2 = new StringTokenizer(d,"]");
              if (len == 1){
                // An empty district value prints as "[]". That leaves no token once "]" is
                // removed, so nextToken throws and the outer catch ends setup.
                d = str2.nextToken();
              }
            }
            distToC.add(d);
            distFromC.add(d);         
            }
                                         
      
       distFromC.select(0);
       distToC.select(0);
       Choice scFromC = new Choice();
       scFromC.setBackground(yellowColor);
       Choice scToC = new Choice();
       scToC.setBackground(yellowColor);
       // The from-school list starts with a blank entry that the to-school list does not have.
       scFromC.add(" ");
       // Every school returned is offered. The To list also ends with "999".
       for(int j=0; j< siteVectorV.size(); j++){
            String  p = siteVectorV.elementAt(j).toString();
            StringTokenizer str3 = new StringTokenizer(p,"[");
            int len=str3.countTokens();
            if (len==1){
                 p = str3.nextToken();
                 StringTokenizer str4 = new StringTokenizer(p,"]");
                 if (len == 1){
                   p = str4.nextToken();
                 }
            }
            
        scToC.add(p);
        scFromC.add(p);
       }
   

       // The to-school choice ends with "999" and selects it, so "999" is the default upper school
       // bound.
       scToC.add("999");
       scToC.select("999");
       // With key codes, the district choices hold only the user's district. Unless the user's
       // school is "700", both school choices hold only that school, which removes the blank and
       // "999" entries.
       if(hasKP){
            distToC.removeAll();
            distFromC.removeAll();
            if(!schoolNumberS.equals("700")){
           
                scToC.removeAll();
                scFromC.removeAll();
                scToC.add(schoolNumberS);
                scToC.select(schoolNumberS);
                scFromC.add(schoolNumberS);
                scFromC.select(schoolNumberS);
            }
        distToC.add(schoolDistrictS);
        distToC.select(schoolDistrictS);
        distFromC.add(schoolDistrictS);
        distFromC.select(schoolDistrictS);
       }  
       // These listeners update the range fields as soon as a choice changes; the Ok handler reads
       // the same choices again, so they only matter before Ok.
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
	
       JLabel dis = new JLabel("DISTRICT FROM:         ");
       dis.setForeground(yellowColor);
       panel3.add(dis);
       panel3.add(distFromC);
       JLabel to = new JLabel("     TO:     ");
       to.setForeground(yellowColor);
       panel3.add(to);
       panel3.add(distToC);
       panel3.add(new JLabel("      "));
       
       JLabel school = new JLabel("SCHOOL FROM:           ");
       school.setForeground(yellowColor);
       panel4.add(school);
       panel4.add(scFromC);
       JLabel to2 = new JLabel("     TO:     ");
       to2.setForeground(yellowColor);
       panel4.add(to2);
       panel4.add(scToC);
       panel4.add(new JLabel("      "));
       
       
       JLabel grad = new JLabel("INCLUDE GRADES:    ");
       grad.setForeground(yellowColor);
       panel2.add(grad);
       // A blank plus grades "-1" through "12"; codeList gives a from-grade of "-1" special
       // handling.
       String[]trans={"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
       Choice gradeFrom= new Choice();
       gradeFrom.setBackground(yellowColor);
       for(int s=0; s< trans.length; s++){
          gradeFrom.addItem(trans[s]);
       }
       // The default grade range is -1 through 12.
       gradeFrom.select("-1");
       Choice gradeTo= new Choice();
       for(int s=0; s< trans.length; s++){
          gradeTo.addItem(trans[s]);
       }
       gradeTo.select("12");
       gradeTo.setBackground(yellowColor);
       panel2.add(gradeFrom);
       JLabel to7 = new JLabel("   THRU:   ");
       to7.setForeground(yellowColor);
       panel2.add(to7);
       panel2.add(gradeTo);
       panel2.add(new Label("    "));
       
       JLabel grpdL = new JLabel ("GRADE PERIOD:     ");
       grpdL.setForeground(yellowColor);
       // Grade periods 1 to 4 and class periods 01 to 08 become scgrdprd and scclsprd in the
       // schedule lookup of codeList2.
       String[] grpdA = {"1","2","3","4"};  
       Choice grpdCB = new Choice(); 
       grpdCB.setBackground(yellowColor);
       for (int t = 0; t < grpdA. length; t++){
          grpdCB. addItem (grpdA[t]);
       }
       
       panel1.add(grpdL);
       panel1.add(grpdCB);
       panel1.add(new Label("                                        ")); 
       
       JLabel clpdL = new JLabel ("CLASS PERIOD:     ");
       clpdL.setForeground(yellowColor);
       String[] clpdA = {"01","02","03","04","05","06","07","08"};  
       Choice clpdCB = new Choice(); 
       clpdCB.setBackground(yellowColor);
       for (int y = 0; y < clpdA. length; y++){
          clpdCB. addItem (clpdA[y]);
       }
       panel89.add(clpdL);
       panel89.add(clpdCB);
       panel89.add(new Label("                                        ")); 
       
       
       // Starts at today's date in yyyy-MM-dd form. A mouse press passes the field to showDate
       // with flag 1, which rewrites the text and asOf.
       JTextField as = new JTextField(getLDate(),8);
       as.setBackground(yellowColor);
       as.addMouseListener(new MouseAdapter(){
       public void mousePressed(MouseEvent e){              
               showDate(as,1);                             
               }                                     
       }); 
       JLabel ti = new JLabel("AS OF DATE:     ");
       ti.setForeground(yellowColor);
       panel5.add(ti);
       panel5.add(as);  
       panel5.add(new JLabel("                                        ")); 
      
       JLabel enter = new JLabel("FOLLET FILE LOCATION:   ");
       enter.setForeground(yellowColor);
       // A save dialog opens on each mouse press in the path field. Only an approved choice
       // replaces the text, so a typed path also stays usable.
       final JFileChooser fc = new JFileChooser();
       panel9.add(enter);
       final JTextField list = new JTextField(10);
       list.setBackground(yellowColor);
       list.addMouseListener(new MouseAdapter(){
       public void mousePressed(MouseEvent e){              
               int returnVal = fc.showSaveDialog(stFollet31.this);
                  if (returnVal == JFileChooser.APPROVE_OPTION) {             
                        File file = fc.getSelectedFile(); 
                        list.setText(file.getAbsolutePath());
                    }                                     
               }                                     
       }); 
       panel9.add(list);
       panel9.add(new JLabel("               "));
       JPanel southPanel = new JPanel();
       southPanel.setBackground(panelbg);
       
       
       try{ 
          // Restores the choices saved by the Ok handler. The file holds seven lines in a fixed
          // order (to-district, from-district, to-school, from-school, year, grade period, class
          // period), matching the write order below. A missing file is logged and the defaults
          // stay.
          DataInputStream in = new DataInputStream(new FileInputStream("txt/stFollet31setup.txt"));
          DistTO = in.readLine();
          // Choice.select with a value that is not in the list leaves the selection unchanged.
          // With key codes, a saved district or school other than the user's own is therefore
          // simply not selected.
          distToC.select(DistTO);
          DistFROM = in.readLine();
          distFromC.select(DistFROM);
          scTO = in.readLine();
          scToC.select(scTO);          
          scFROM = in.readLine();
          scFromC.select(scFROM);
          year.select(in.readLine());
          grpd = in.readLine();
          grpdCB.select(grpd);
          clpd = in.readLine();
          clpdCB.select(clpd);
          in.close();
       }catch(Exception ie){
          System.out.println("Follet31 setup file doesnot exist");
          ie.printStackTrace();
       }
       
       stButton okay = new stButton("Ok");    
       stButton cancel= new stButton("Cancel");
       okay.addActionListener(new ActionListener(){
 			  public void actionPerformed(ActionEvent e){
 			     // A blank path shows a warning and leaves the dialog open. Otherwise the dialog
 			     // closes, every choice is copied into the shared fields, and the export runs
 			     // inside this handler.
 			     listName = list.getText().trim();
 			     if (listName.equals("")){
 			        JOptionPane.showMessageDialog(stFollet31.this, "You must choose a file location and name", "Alter", JOptionPane.WARNING_MESSAGE);
 			     }else {
 			        setupDial.dispose();
  			     // The grade range and the as-of date are read only here and are not written to
  			     // the setup file, so each setup pass starts them again at their defaults.
  			     gradeTO = gradeTo.getSelectedItem().toString();
  			     gradeFROM = gradeFrom.getSelectedItem().toString();
  			     schoolYear = year.getSelectedItem().toString();
  			     DistFROM = distFromC.getSelectedItem();
  			     DistTO = distToC.getSelectedItem();
  			     scTO = scToC.getSelectedItem();
  			     scFROM = scFromC.getSelectedItem();
  	                     grpd = grpdCB.getSelectedItem();
  	                     clpd = clpdCB.getSelectedItem();
  	                     asOf = as.getText().toString();
  	                     try{
         		       // The write order must match the read order above, or the saved values are
         		       // restored into the wrong choices.
         		       DataOutputStream out = new DataOutputStream(new FileOutputStream("txt/stFollet31setup.txt"));
        		       out.writeBytes(DistTO+"\n"+DistFROM+"\n");
        		       out.writeBytes(scTO+"\n"+scFROM+"\n"+schoolYear+"\n");
        		       out.writeBytes(grpd+"\n"+clpd+"\n");
        		       out.close();
    		            }catch(Exception ie){
       		            System.out.println("stfollet31 setup file not created");
       		            ie.printStackTrace(); 
    		            }
            	        // Closes the instruction box before the long query run starts.
            	        setupDial2.dispose();
            	        // codeList fills the table and, as a side effect, leaves sch and dis set
            	        // to the last student's school and district. codeList4 then turns those
            	        // into the school name passed with the file.
            	        codeList();
            	        String schnam=codeList4();
            	        // seRedExport asks for confirmation; the file is built from the shown
            	        // table at listName only when its proceedB flag is true.
            	        seRedExport redBox = new seRedExport(thisFrame);
                                if(redBox.proceedB){
                                   new stcreateFollet31File(myTable,listName,schnam);
                                }else{
                                   System.out.println("You selected Cancel from the Red Warning Box. So Comma Delimited File is not Created!");
                                }
      
                      }
   
                   }//End of actionperformed method.
        
            });//End of okay addActionListener.                    
            
         // Closes both the instruction box and the setup dialog without querying; the table keeps
         // whatever it held.
         cancel.addActionListener(new ActionListener(){
 			  public void actionPerformed(ActionEvent e){
 			     setupDial2.dispose();
 			     setupDial.dispose();
 			    
 			      }//End of actionperformed method.
         });//End of cancel addActionListener.
    
         southPanel.add(okay);
         southPanel.add(cancel);
     
         tempCon.add(panel88);
         tempCon.add(panel3);
         tempCon.add(panel4);                 
         tempCon.add(panel2);
         tempCon.add(panel1);
         tempCon.add(panel89);
         tempCon.add(panel5);   
         tempCon.add(panel9);  
         tempCon.add(southPanel);
         tempCon.setBackground(panelbg);
          
         // Because the dialog is modal, this call does not return until Ok or Cancel disposes it,
         // and callers such as instruction and the Setup button wait along with it.
         setupDial.setBounds(420,150,330,330);
 	 setupDial.setVisible(true);
 	    
   }catch(Exception setupEx){
       setupEx.printStackTrace();
       System.out.println("in 'PhotoDialog', exception setupEx is:  "+setupEx);
       System.out.println("Unable to show the setup dialog screen");
       myDialog = new showDialog(this.getContentPane(),
                      "Unable to show the photo screen. \n 23Error: "+setupEx,true);
   }//End of try/catch block.
 } //End of setup method.
    
    
  /**
   * Returns the sponsor name when the from-school and to-school match, looked up with spdistrict
   * equal to DistFROM; a school range gives "700". If the query throws or finds no row, the
   * from-school number itself is returned.
   */
  public String getSite(){
    ResultSet tmpRS = null;
    String siteName;
    if (scFROM.equals(scTO)){
    String query = "Select spname from sponsor where spdistrict = '"+sqlText(DistFROM)+"' and spschool = '"+sqlText(scFROM)+"'";
            try{
              tmpRS = dl.executeQuery(query,false);
            } catch (Exception io){System.out.println(query);System.out.println("Error at : "+io);io.printStackTrace();}
              try{
               // A failed query leaves tmpRS null, so this call throws and the catch falls back to
               // scFROM.
               if(tmpRS.first()){
                siteName=tmpRS.getString("spname");
                siteName.trim();
               } else {siteName = scFROM;}
              } catch (Exception ei){
                 System.out.println("site name");
                 siteName = scFROM; ei.printStackTrace();
              }
    } else {siteName = "700";}
    return siteName;
 }
  
   /**
    * A master district of "900" lists every district in the sponsor table; any other district
    * lists only itself. Either way the result is a Vector of one-element Vectors, the form that
    * setup unwraps.
    */
   public void District(){
     if(master.getSA().getDistrict().equals("900")){
     	String queryS = "select distinct spdistrict from sponsor";
     	ResultSet tmpRS = getStus(queryS);
     	districtVectorV = createDistrictList(tmpRS);
     } else {
           districtVectorV = new Vector(1,1);
           districtVectorV.addElement(master.getSA().getDistrict());
     }
  } 
   /**
    * Lists the schools of the user's district, or of every district for "900". getStus returns
    * null when nothing is found, which createSiteList turns into an empty list.
    */
   public void Site(){                   
     	    String queryS = "select distinct spschool from sponsor where spdistrict = '"+sqlText(master.getSA().getDistrict())+"'";
     	    if (master.getSA().getDistrict().equals("900")){
                   queryS = "select distinct spschool from sponsor";
             }      
     	    ResultSet tmpRS = getStus(queryS);
            siteVectorV = createSiteList(tmpRS);
   } 
  /**
   * Copies the spdistrict column into a Vector of one-element Vectors, trimming the values and
   * turning nulls into empty strings. A null result set, one that cannot be positioned, or an
   * empty one gives an empty Vector; a later failure shows a message and returns the rows read so
   * far.
   */
  Vector createDistrictList(ResultSet stusRS){
    Vector returnV=new Vector(1,1);
    try{
       if (stusRS==null) return returnV;
       try{
          // This first call only checks that the set can be positioned; a failure here returns the
          // empty list.
          stusRS.first();
       } catch (Exception convertFirstEx){
         System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "+convertFirstEx);
         convertFirstEx.printStackTrace();
         return returnV;
       }
       if (stusRS.first()){
          do{
          	  Vector colsV = new Vector(1,1);
          	  String dist=stusRS.getString("spdistrict"); 
          	  if (dist==null) dist="";dist=dist.trim();
          	  colsV = new Vector(1,1);
                  colsV.addElement(dist);
                  returnV.addElement(colsV); //add each row element
          } while (stusRS.next());
          return returnV;
        }
        return returnV;
    } catch (Exception convertRSEx){
       convertRSEx.printStackTrace();
       System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx);
       myDialog = new showDialog(this.getContentPane(),
                      "Unable to convert districts numbers. 4Error: "+convertRSEx,true);
       return returnV;      
    }
  }//End of createDistrictList method.

    /**
     * Does the same conversion as createDistrictList, reading spschool instead, with the same
     * empty and failure behaviour.
     */
    Vector createSiteList(ResultSet stusRS){
    Vector returnV=new Vector(1,1);
    try{
       if (stusRS==null) return returnV;
       try{
          stusRS.first();
       } catch (Exception convertFirstEx){
         convertFirstEx.printStackTrace();
         System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "+convertFirstEx);
         return returnV;
       }
       if (stusRS.first()){
          do{
          	  Vector colsV = new Vector(1,1);
          	  String site=stusRS.getString("spschool"); 
          	  if (site==null) site="";site=site.trim();
          	  colsV = new Vector(1,1);
                  colsV.addElement(site);
                  returnV.addElement(colsV); //add each row element
          } while (stusRS.next());
          return returnV;
        }
        return returnV;
    } catch (Exception convertRSEx){
       convertRSEx.printStackTrace();
       System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx);
       myDialog = new showDialog(this.getContentPane(),
                      "Unable to convert school numbers. 6Error: "+convertRSEx,true);
       return returnV;
      
    }
  }//End of createSiteList method.
  


   //setButtons:
  public void setButtons(){
    // Builds the four buttons of the bottom bar and wires their actions; each one reports its own
    // errors instead of passing them on.
    printB = new stButton("Print", "Print the table");
    setupB = new stButton("Setup","Change setup options");
    quitB = new stButton("Quit","Quit this program");
    termsB = new stButton("Terms","Display terms of use");
    myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(termsB);
    myButtonPanel.add(printB);
    // The frame is added as a mouse listener on each button, but its mouse methods do nothing.
    setupB.addMouseListener(this);
    // Setup clears the table to blanks, then reopens the setup dialog, which repeats the query and
    // the export from scratch.
    setupB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
               createBlankTable(0);
               try{
                  setup();
               } catch (Exception ioe){
                  ioe.printStackTrace();
                  System.out.println("CreateBlankTable Error: "+ioe);
               }
             }
    });
    printB.addMouseListener(this);
    // Print passes the current table, the headers and the name from getSite to
    // stPrintFollet31File.
    printB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
              try{

                 new stPrintFollet31File(myTable, myTblHeadersV,getSite(),"Follet File List");
              } catch (Exception ioe){
                ioe.printStackTrace();
                System.out.println("CreateBlankTable Error: "+ioe);
              }
            }
    });
    quitB.addMouseListener(this);
    // Quit hides and disposes the frame.
    quitB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){

                  thisFrame.setVisible(false);
                 thisFrame.dispose();
            }
    });
    termsB.addMouseListener(this);
    // The wait cursor is shown only while miscDoTerms is constructed.
    termsB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                try{
                  setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  miscDoTerms myShowHelp = new miscDoTerms();
                  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx){
                   termsEx.printStackTrace();
                   myDialog = new showDialog(thisPane,
                         "Unable to load term contract. \n 25Error: "+termsEx,true);
                   
                   System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
                   System.out.println("Unable to run program 'miscDoTerms'");
                }//End of try/catch block.
            }//End of actionPerformed method for termsB.
    });//End of termsB addActionListener.
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // Gives the button bar a fixed 50-pixel height across the full screen width.
    myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
  }//End of setButtons method.
  
  /**
   * Builds the main student query from the shared setup fields and shows the result. It joins
   * stu0001 to calendar on school, district and year with cltype '10', so each student carries its
   * school's clend date. Each value goes inside single quotes after sqlText doubles any embedded
   * quote. Rows are ordered by last, first and middle name, then grade, and specialList converts
   * them to table rows.
   */
  void codeList(){
    String query ="Select  distinct(stu0001.stsidno), stu0001.stlname, stu0001.stfname, stu0001.stmidname ";
    query = query+", stu0001.stgrade, stu0001.sthomeroom, stu0001.styear,calendar.clend,stu0001.stbirthdate,stu0001.stgender,";
    query = query+" stu0001.staddress1,stu0001.staddress2,stu0001.stcity,stu0001.ststate,stu0001.stzip,stu0001.sthphone,";
    query = query+" stu0001.sthphone1,stu0001.staddress1911,stu0001.staddress2911,stu0001.stcity911,stu0001.ststate911,";
    query = query+" stu0001.stzip911,stu0001.stschool,stu0001.stdistrict,calendar.clyear from stu0001,calendar where styear ='";
    query = query + sqlText(schoolYear)+"' and (stdistrict >= '"+sqlText(DistFROM)+"' and stdistrict <='";
    query = query + sqlText(DistTO) + "' ) and (stschool >= '"+sqlText(scFROM)+"' and stschool <='"+sqlText(scTO)+"')";
    // Leaves out students with stold = 'Y' and keeps only those missing either stlcode or stldate.
    query = query + " and stold != 'Y' ";
    query = query + " and (stlcode is null or stldate is null) and";
    // When the range starts at -1 and does not end at -1, the test is grade = -1 or 00 through the
    // to-grade; for the default -1 through 12 that is -1 and 00 through 12. Any other pair, for
    // example 09 through 12, uses a plain inclusive range.
    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")){
      query = query + " (to_number(stgrade,'00') = '"+sqlText(gradeFROM)+"' or "+"to_number(stgrade,'00') >='00' and to_number(stgrade,'00') <='"+sqlText(gradeTO)+"')";
    } else {query = query + " (to_number(stgrade,'00') >='"+sqlText(gradeFROM)+"' and "+"to_number(stgrade,'00') <= '"+sqlText(gradeTO)+"') ";}
    query = query +" and calendar.cltype='10' and calendar.clschool=stu0001.stschool and calendar.cldistrict = stu0001.stdistrict and calendar.clyear=stu0001.styear ";
    query = query +" order by  stlname, stfname, stmidname, stgrade";
    // getStus returns null when no student matches; specialList then yields an empty list, and the
    // table is rebuilt with no rows.
    ResultSet tmpRS = getStus(query);
    Vector list = specialList(tmpRS);
    this.createEditableTable(list); 
  }// End of codeList method.
  
  /**
   * Looks up the schedule row of one student for the chosen grade period and class period, within
   * the year and the district and school ranges, and returns {teacher, classroom}. Both are empty
   * strings when nothing matches, and with several matches specialList2 keeps the last one.
   */
  String[] codeList2(String stidno){
     String sid = stidno;
     String query2="Select sctea,scclsrm from schedprd where scyear='"+sqlText(schoolYear)+"' ";
     query2 = query2 + " and (scdistrict >= '"+sqlText(DistFROM)+"' and scdistrict <='";
     query2 = query2 + sqlText(DistTO) + "' ) and (scschool >= '"+sqlText(scFROM)+"' and scschool <='"+sqlText(scTO)+"')";
     query2 = query2 + " and scgrdprd = '"+sqlText(grpd)+"' and scclsprd = '"+sqlText(clpd)+"' ";
     query2 = query2 + " and scsidno = '"+sqlText(sid)+"' ";
     query2 = query2 + " order by scsidno ";
     ResultSet tmpRS = getStus(query2);
     String[] sc = specialList2(tmpRS);
     return sc;
  }// End of codeList2 method.
  
  /**
   * Finds reroom in the resource table for rows whose reteacher equals the given value, within the
   * district range and school year. specialList passes the student's sthomeroom and stores the
   * result in UserField2; with several matches the last row's room is returned.
   */
  String codeList3(String hmtea){
     String tea = hmtea;
     String query2="Select reroom from resource where (redistrict >= '"+sqlText(DistFROM)+"' and redistrict <='";
     query2 = query2 + sqlText(DistTO) + "') and reyear='"+sqlText(schoolYear)+"' ";
     query2 = query2 + " and reteacher = '"+sqlText(tea)+"' ";
     query2 = query2 + " order by reteacher ";
     ResultSet tmpRS = getStus(query2);
     String hmrm = specialList3(tmpRS);
    
     return hmrm;
  }// End of codeList3 method.
  /**
   * Returns the sponsor name for the chosen year and for the school and district that specialList
   * left in sch and dis, or "" when no sponsor row matches.
   */
  String codeList4(){
     String schname="";
     String query2="Select spname from sponsor where spyear='"+sqlText(schoolYear)+"' ";
     query2 = query2 + " and spdistrict = '"+sqlText(dis)+"' ";
     query2 = query2 + " and spschool = '"+sqlText(sch)+"' ";
     ResultSet tmpRS = getStus(query2);
     schname = specialList4(tmpRS);
    
     return schname;
  }// End of codeList4 method.
  /**
   * Turns the student result set into table rows in header order and shows a progress dialog while
   * it works. For each student it repacks the calendar end date, derives a graduation year,
   * repacks the birth date, and runs codeList2 and codeList3, so every row costs two more queries.
   * A null set gives an empty list. An exception part way through shows a message and returns the
   * rows built so far.
   */
  Vector specialList(ResultSet stusRS){
    Vector returnV=new Vector(1,1);
    try{
       if (stusRS==null) return returnV;
       // current century prefix for the graduation year
       Calendar cal = Calendar.getInstance(TimeZone.getDefault ());
       SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
       sdf.setTimeZone(TimeZone.getDefault());
       String currDateS = sdf.format(cal.getTime());
       if (currDateS==null) currDateS="";currDateS=currDateS.trim();
       // The first two digits of today's year become the century part of every GradYear.
       String currCentS=currDateS.substring(0,2);
       try{
          stusRS.first();
       } catch (Exception convertFirstEx){
         convertFirstEx.printStackTrace();
         System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "+convertFirstEx);
         return returnV;
       }
       if (stusRS.first()){
          showProcessingMsg();
          // Moving to the last row and reading its number counts the rows for the progress bar,
          // which needs a scrollable result set; first() then rewinds.
          stusRS.last();
          int rows = stusRS.getRow();
          pbar.setMaximum(rows);
          int procCounter = 1;
          stusRS.first();
          do{
          	processLabel.setText(" Processing record "+procCounter+" of "+rows);
          	processPanel2.repaint();
          	pbar.setValue(procCounter);
          	// The loop runs on the event thread inside the Ok handler, so the panel is painted
          	// directly through getGraphics; a queued repaint would only run after the loop ends.
          	processPanel.paint(processPanel.getGraphics());
          	pbar.setStringPainted(true);
          	procCounter++;
          	Vector colsV = new Vector(1,1);
          	// sch and dis are fields, so after the loop they name the last student's school and
          	// district for codeList4.
          	sch = stusRS.getString("stschool");
          	if(sch==null || sch == "") sch="";sch=sch.trim();
          	dis = stusRS.getString("stdistrict");
          	if(dis==null || dis == "") dis="";dis=dis.trim();
          	String last1=stusRS.getString("stlname");
          	if (last1==null || last1=="") last1="";last1=last1.trim();
          	String first1=stusRS.getString("stfname");
          	if (first1==null || first1=="") first1="";first1=first1.trim();
          	String mid=stusRS.getString("stmidname");
          	if (mid==null || mid=="") mid="";mid=mid.trim();
          	String sidno = stusRS.getString("stsidno");
          	if (sidno==null || sidno=="") sidno="";sidno=sidno.trim();
          	String edate = stusRS.getString("clend");
          	if (edate==null || edate=="") edate="";edate=edate.trim();
          	// Repacks a yyyy-MM-dd end date into yyyyMMdd using fixed positions: characters 0-3,
          	// 5-6 and 8-9. A value shorter than 10 characters throws, which ends the loop in the
          	// outer catch.
          	String correctedate = edate.substring(0,4)+edate.substring(5,7)+edate.substring(8,10);
          	String year = stusRS.getString("styear");
          	if (year==null || year=="") year="";year=year.trim();
          	try {
            	  String sgdS = stusRS.getString("stgrade");
            	  if (sgdS==null) sgdS="";sgdS=sgdS.trim(); 	
                  // The graduation year is the two-digit school year plus the grades left until
                  // 12. A styear ending in "11" with grade "09" gives 11 + (12 - 9) = 14, which
                  // becomes the century prefix plus "14"; grade 12 adds nothing and grade -1 adds
                  // 13. A one-digit sum gets a leading zero, so 5 becomes "05".
                  int stugdI = Integer.parseInt(sgdS);
                  String tyrS = year.substring(2);
                  int tyrI = Integer.parseInt(tyrS);
                  int newyrI = tyrI+(12-stugdI);
                  String nyrS = String.valueOf(newyrI);
                  if (nyrS.length()< 2) nyrS="0"+nyrS;
                  GradYear = currCentS+nyrS;
                } catch (Exception compgyr){
                  compgyr.printStackTrace();
                }
          	GradYear=GradYear.trim();	
          	
          	String bdate = stusRS.getString("stbirthdate");
          	if (bdate==null || bdate=="") bdate="";bdate=bdate.trim();
          	// Birth dates use the same fixed-position repacking as clend. An empty or short
          	// stbirthdate is kept as it is.
          	String correctbdate = bdate.length() >= 10 ? bdate.substring(0,4)+bdate.substring(5,7)+bdate.substring(8,10) : bdate;
          	String gender = stusRS.getString("stgender");
          	if (gender==null || gender=="") gender="";gender=gender.trim();
          	
          	// codeList2 returns a two-element array even when no schedule row exists, so both
          	// indexes are always present.
          	String[]clstea=codeList2(sidno);
          	String teacher=clstea[0];
          	String clsrm=clstea[1];
          	if (teacher==null || teacher=="") teacher="";teacher=teacher.trim();
          	if (clsrm==null || clsrm=="") clsrm="";clsrm=clsrm.trim();
          	String room= stusRS.getString("sthomeroom");
          	if (room==null || room=="") room="";room=room.trim();
          	// The homeroom value itself goes into HomeroomTeacher, and the room looked up from it
          	// goes into UserField2.
          	String hmrm = codeList3(room);
          	if (hmrm==null || hmrm=="") hmrm="";hmrm=hmrm.trim();
          	
          	String add1 =stusRS.getString("staddress1");
          	if (add1==null || add1=="") add1="";add1=add1.trim();
          	String add2 =stusRS.getString("staddress2");
          	if (add2==null || add2=="") add2="";add2=add2.trim();
          	String city =stusRS.getString("stcity");
          	if (city==null || city=="") city="";city=city.trim();
          	String state= stusRS.getString("ststate");
          	if (state==null || state=="") state="";state=state.trim();
          	String zip=stusRS.getString("stzip");
          	if (zip==null || zip=="") zip="";zip=zip.trim();
          	String phone1=stusRS.getString("sthphone");
          	if (phone1==null || phone1=="") phone1="";phone1=phone1.trim();
          	String phone2=stusRS.getString("sthphone1");
          	if (phone2==null || phone2=="") phone2="";phone2=phone2.trim();
          	String add1911=stusRS.getString("staddress1911");
          	if (add1911==null || add1911=="") add1911="";add1911=add1911.trim();
          	String add2911=stusRS.getString("staddress2911");
          	if (add2911==null || add2911=="") add2911="";add2911=add2911.trim();
          	String city911=stusRS.getString("stcity911");
          	if (city911==null || city911=="") city911="";city911=city911.trim();
          	String state911 =stusRS.getString("ststate911");
          	if (state911==null || state911=="") state911="";state911=state911.trim();
          	String zip911=stusRS.getString("stzip911");
          	if (zip911==null || zip911=="") zip911="";zip911=zip911.trim();
          
          
            
                    
          	// The 31 values below follow the header order. The student id fills both Barcode and
          	// AlternateID, PatronType is "S" and PatronStatus is "A" for every row,
          	// FirstPrdTeacher and Location2 come from the schedule, the 911 address fields fill
          	// Address2, and the email and second-address phone columns stay empty.
          	colsV = new Vector(1,1);
          	colsV.addElement(sidno);
          	colsV.addElement(sidno);
          	colsV.addElement(last1);
          	colsV.addElement(first1);
          	colsV.addElement(mid);
          	colsV.addElement(correctedate);
          	colsV.addElement(GradYear);
          	colsV.addElement(correctbdate);
          	colsV.addElement(gender);
                colsV.addElement("S");
                colsV.addElement("A");
                colsV.addElement(teacher);
                colsV.addElement(clsrm);
                colsV.addElement(room);
                colsV.addElement(hmrm);
                colsV.addElement(add1);
                colsV.addElement(add2);
                colsV.addElement(city);
                colsV.addElement(state);
                colsV.addElement(zip);
                colsV.addElement(""); // Address1Email
                colsV.addElement(phone1); // Add1Phone1
                colsV.addElement(phone2); // Add1Phone2
                colsV.addElement(add1911); // Address2Line1
                colsV.addElement(add2911); // Address2Line2
                colsV.addElement(city911); // Address2City
                colsV.addElement(state911); // Address2State
                colsV.addElement(zip911);// Address2Zip
                colsV.addElement(""); // Address2Email
                colsV.addElement(""); // Add2Phone1
                colsV.addElement(""); // Add2Phone2
                returnV.addElement(colsV); 
                
          }while(stusRS.next());
          // The progress dialog is closed only after the last row has been added.
          processDialog.dispose();
          return returnV;
       }
       return returnV;
    } catch (Exception convertRSEx){
        convertRSEx.printStackTrace();
        System.out.println("Error  in SpecialList, exception convertRSEx is:  "+convertRSEx);
        myDialog = new showDialog(this.getContentPane(),
                     "Unable to convert list information. 3Error: "+convertRSEx,true);
        return returnV;
    }
  }
  
  /**
   * Walks every row and returns the trimmed teacher and classroom of the last one. A null set
   * returns {"", ""}, and a failure shows a message and returns whatever the array holds at that
   * point.
   */
  String[] specialList2(ResultSet stusRS){
       String teach="";
       String[] sct={"",""};
       try{
          if (stusRS!=null){
            try{
              stusRS.first();
            } catch (Exception convertFirstEx){
               convertFirstEx.printStackTrace();
               System.out.println("Error 38: in 'specialList2', exception convertFirstEx is:  "+convertFirstEx);
            }
    
            if (stusRS.first()){
            }
            
            stusRS.first();
            String clsrm;
            do{
              String teacher=stusRS.getString("sctea");
              if(teacher==null || teacher =="") teacher="";teach=teacher.trim();
              clsrm=stusRS.getString("scclsrm");
              if(clsrm==null || clsrm =="") clsrm="";clsrm=clsrm.trim();
              
            }while(stusRS.next());
            sct[0] = teach;
            sct[1] = clsrm;
          
          }         
       }catch (Exception convertRSEx){
          convertRSEx.printStackTrace();
          System.out.println("Error in 'specialList2', exception convertRSEx is:  "+convertRSEx);
          myDialog = new showDialog(this.getContentPane(),
                         "Unable to convert list information. 3Error: "+convertRSEx,true);
       }
       return sct;
  }// specialList2 method.
  
  
  /**
   * Returns the trimmed reroom of the last row, or "" for a null set or one that cannot be
   * positioned.
   */
  String specialList3(ResultSet stusRS){
    String hmrm = "";
    try{
       if (stusRS==null) return hmrm;
       try{
          stusRS.first();
       } catch (Exception convertFirstEx){
         convertFirstEx.printStackTrace();
         System.out.println("Error in 'specialList3', exception convertFirstEx is:  "+convertFirstEx);
         return hmrm;
       }
       if (stusRS.first()){
           
          stusRS.first();
          do{
                
                hmrm=stusRS.getString("reroom");
                if(hmrm==null || hmrm =="") hmrm="";hmrm=hmrm.trim();
                
          }while(stusRS.next());
          return hmrm;
          
        }
        return hmrm;
    } catch (Exception convertRSEx){
       convertRSEx.printStackTrace();
       System.out.println("Error 39: in 'specialList3', exception convertRSEx is:  "+convertRSEx);
       myDialog = new showDialog(this.getContentPane(),
                      "Unable to convert list information. 3Error: "+convertRSEx,true);
       return hmrm;
          
    }
    
    
  }//End of SpecialList3 method.
  /**
   * Returns the trimmed spname of the last row, or "" for a null set or one that cannot be
   * positioned.
   */
  String specialList4(ResultSet stusRS){
    String schn = "";
    try{
       if (stusRS==null) return schn;
       try{
          stusRS.first();
       } catch (Exception convertFirstEx){
         convertFirstEx.printStackTrace();
         System.out.println("Error 38: in 'specialList2', exception convertFirstEx is:  "+convertFirstEx);
         return schn;
       }
       if (stusRS.first()){
           
          stusRS.first();
          do{
                
                schn=stusRS.getString("spname");
                if(schn==null || schn =="") schn="";schn=schn.trim();
                
          }while(stusRS.next());
          return schn;
          
        }
        return schn;
    } catch (Exception convertRSEx){
       convertRSEx.printStackTrace();
       System.out.println("Error 39: in 'specialList4', exception convertRSEx is:  "+convertRSEx);
       myDialog = new showDialog(this.getContentPane(),
                      "Unable to convert list information. 4Error: "+convertRSEx,true);
       return schn;
          
    }
    
    
  }//End of SpecialList4 method.
  
  /**
   * Shows a non-modal box that describes the 31-field comma-quote file with its header record,
   * then opens setup. Because setup is modal, this call returns only after the setup dialog
   * closes, and the Ok handler disposes this box before it queries.
   */
  void instruction() throws IOException{
 
    try{
       setupDial2 = new JDialog(this,"FAQ Box",false);
       setupDial2.setBackground (panelbg);
       Container tempCon = setupDial2.getContentPane();
       tempCon.setBackground(panelbg);
       setupDial2.setBackground(panelbg);
       JPanel panel9 = new JPanel();
       panel9.setBackground (panelbg);
       panel9.setLayout(new GridLayout(5,1));  
       JLabel rules = new JLabel("  THIS PROGRAM CREATES A 31 FIELD COMMA QUOTE ");
       JLabel rules2 = new JLabel("  DELIMITED FILE FOR FOLLET SYSTEMS.  THE FILE ");
       JLabel rules3 = new JLabel("  CONTAINS 31 FIELDS AND A HEADER RECORD FOR ");
       JLabel rules4 = new JLabel("  EACH FILE CREATED ");
       rules.setForeground(yellowColor);
       rules2.setForeground(yellowColor);
       rules3.setForeground(yellowColor);
       rules4.setForeground(yellowColor);
       panel9.add(rules);
       panel9.add(rules2);
       panel9.add(rules3);
       panel9.add(rules4);
       tempCon.add(panel9, BorderLayout.CENTER);
       tempCon.setBackground(panelbg);
       setupDial2.setBounds(50,190,330,150);
       setupDial2.setVisible(true);
       setup(); 

    }catch(Exception setupEx){
       setupEx.printStackTrace();
       System.out.println("in 'instructionDialog', exception setupEx is:  "+setupEx);
       System.out.println("Unable to show the setup dialog screen");
       myDialog = new showDialog(this.getContentPane(),
                      "Unable to show the instructions screen. \n 23Error: "+setupEx,true);
    }//End of try/catch block.
  } //End of instruction method.
  
  
  /**
   * Normalises a date field. Six characters read as MMddyy and eight digits without slashes read
   * as MMddyyyy are first rearranged to year-month-day with dashes, so "AABBCC" becomes
   * "CC-AA-BB". The text then passes through GetADate, FormatDate and MiscFunctions.makeDate. The
   * result is split on "/", rejoined with dashes, written back to the field, and stored in asOf
   * for flag 1 or in dateFROM for flag 2.
   */
  public void showDate(JTextField datetxt,int ss){    
     String curDateStr=datetxt.getText();
     if (curDateStr.length() == 6){
       String month = curDateStr.substring(0,2);
       String day = curDateStr.substring(2,4);
       String year = curDateStr.substring(4,6);
       curDateStr = year+"-"+month+"-"+day;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);
      curDateStr = year+"-"+month+"-"+day;
    }
     if (curDateStr!=null) curDateStr=curDateStr.trim();
     GetADate newDate = new GetADate(curDateStr);
     String newDateStr = newDate.UsersInputDate;
      if (newDateStr == null) newDateStr = "";
     FormatDate fd = new FormatDate(newDateStr);
     String formDateStr = fd.returnFormattedDate;
     String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
     // If the formatted text has fewer than three slash-separated parts, nextToken throws before
     // setText, so the field keeps its old text.
     StringTokenizer datefix= new StringTokenizer(finDateStr,"/");
     String year = datefix.nextToken();
     String month = datefix.nextToken();
     String day = datefix.nextToken();
     String dates = year+"-"+month+"-"+day;
     finDateStr = dates;
     boolean dateCheck = false;
     if (dateCheck){
        int setMonth = Integer.parseInt(finDateStr.substring(0,2));
        int setDay = Integer.parseInt(finDateStr.substring(3,5));
        int setYear = Integer.parseInt(finDateStr.substring(6,10));
        GregorianCalendar today = new GregorianCalendar(setYear, setMonth, setDay);
        int dow = today.get(Calendar.DAY_OF_WEEK);
        datetxt.setText(finDateStr);
     } else{
       datetxt.setText(finDateStr);
     }
     if (ss == 1){
        asOf=finDateStr;
     }else if (ss == 2){dateFROM=finDateStr;}

   }// end of method showDate
  
   /**
   * showProcessingMsg method
   */
  private void showProcessingMsg() {
          // Builds and shows a non-modal progress dialog with a centred label above a new progress
          // bar, and stores both in the fields that specialList updates for each row. The caller
          // replaces the placeholder maximum of 500 with the real row count.
          processDialog = new JDialog(this,"Records",false);
          Container tempCon = processDialog.getContentPane();
          tempCon.setLayout(new BorderLayout());
          processDialog.setSize(300, 100);
          Dimension frmSize = getSize();
          processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);
          JPanel mainPanel = new JPanel(new BorderLayout());
          tempCon.add(mainPanel, BorderLayout.CENTER);
          processPanel = new JPanel(new GridLayout(2, 1));
          processPanel2 = new JPanel(new GridLayout(1, 4));
          pbar = new JProgressBar();
          pbar.setMinimum(0);
          pbar.setMaximum(500);
          processLabel = new JLabel();
          processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
          processLabel.setHorizontalAlignment(SwingConstants.CENTER);
          processPanel2.add(processLabel);
          processPanel.add(processPanel2);
          processPanel.add(pbar);
          mainPanel.add(processPanel, BorderLayout.CENTER);
          processDialog.setResizable(false);
          // These fixed bounds replace the size and the centred location set above.
          processDialog.setBounds(200, 300, 400, 100);
          // This sets the close operation of the frame, not of the dialog; the frame's own
          // windowClosing listener still disposes it.
          setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
          processDialog.setVisible(true);
  }//End of showProcessMsg method.

  /**
   * Returns today's date in the default time zone as yyyy-MM-dd; it is used in the window title
   * and as the initial as-of date.
   */
  private String getLDate(){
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
  * Version text added to the window title.
  */
 private String version(){
   String ver = " 08.24.11";
   return ver;
 }

 // Quotes a value for use inside a single-quoted SQL string literal.
 private static String sqlText(String value){
   // Doubles each single quote, so ab'c becomes ab''c inside a quoted literal. A null stays null,
   // and string concatenation then puts the text null into the query.
   return value == null ? null : value.replace("'", "''");
 }
 
    /**
     * Runs a query through the DataLink and returns the result set only when it has at least one
     * row, positioned on the first. An empty result, or a failure in executeQuery, returns null,
     * so every caller treats null as no data. A failure while positioning shows a message over the
     * setup dialog.
     */
    ResultSet getStus(String query){
      ResultSet myRS=null;
      try{
         String newQuery = query;
         try{
            myRS = this.dl.executeQuery(newQuery,false);
         } catch (Exception rsEx){
            rsEx.printStackTrace();
            System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx);
            System.out.println("queryS is: "+newQuery);
            return null;
         }//End of try/catch block.
         try{
            if (myRS.first()){
               //We must have records.
               return myRS;
            }
         } catch (Exception processRSEx){
            processRSEx.printStackTrace();
            System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
            String msg = "ERROR - No records were found for:\n\n";
            myDialog = new showDialog(this.setupDial.getContentPane(),msg,true);
            return null;
         }//End of try/catch block.
      } catch (Exception RSEx) {
         RSEx.printStackTrace();
         System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
         myDialog = new showDialog(this.setupDial.getContentPane(),
                                   "Unable to complete query. \n 27Error: "+RSEx,true);
         return myRS;
      }//End of try/catch block.
      // Reached only when the set has no first row; the caller gets null.
      String msg = "No records were found for:\n\n";
      return null;
    }//End of getStus method.
 //********************************************************************************
 //******************************************************************************

 private JComboBox ComboLoader(String code){
    // Loads a combo box for the given lookup code, removes the first blank entry if there is one,
    // and puts a blank back at index 0 as the selection, so the box starts empty.
    JComboBox tempBox = new JComboBox();
    manualReader boxLoader = new manualReader();
    tempBox = boxLoader.getBox(code);
    tempBox.removeItem("");
    tempBox.insertItemAt("",0);
    tempBox.setSelectedItem("");
    return tempBox;
 }

// LISTENERS ***********************************************

    // unused mouse listener methods
    public void mouseClicked(MouseEvent me){
    }
    public void mouseReleased(MouseEvent me){
    }
    public void mousePressed(MouseEvent me){
     }
    public void mouseExited(MouseEvent me){
    }
    public void mouseEntered(MouseEvent me){

    }


}//End of stFollet31.
