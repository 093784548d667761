/*
 * Shows a dialog with four read-only schedule load tables in a 2x2 grid, one per semester column
 * (SEM1 to SEM4), built from row vectors the caller supplies. The constructor and addTables both
 * build a schedTableModel2 per table and hand it to SetLoadTable, which styles it, sets column
 * widths and attaches a mouse listener. Pressing a row opens a miscStudList for that row's
 * section, but only after setDisplayInfo has supplied a non-empty year, district and school. The
 * dialog also runs queries on one shared JDBC Statement, looks up tooltips through the Master's
 * code reader, and shows a cancellable print progress dialog.
 */
package pams.misc;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileInputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;

/**
 * Dialog holding the four load tables; its state (current year, district, school and the open
 * student list) is shared by all four tables' mouse listeners.
 */
public class miscLoadDisplay extends JDialog { 

     //Transferred denotes wether we have transferred or not
     public static boolean Transferred = false;

     //stuff for student list
     private miscStudList studList;

     /**
      * Set only by setDisplayInfo; an empty value makes every row press do nothing.
      */
     private String CurrentDistrict = "";

     /**
      * Set to false by the constructor as soon as the dialog is built.
      */
     private boolean loadCallClosed = true; //used to control call closures.
     private boolean courseCallClosed = true; //used to control call closures.

     private String ResourceSection = "";
     /**
      * With CurrentSchool and CurrentDistrict, this is passed to each new miscStudList and to its
      * fillStuds call.
      */
     private String CurrentYear = "";
     private String CurrentSchool = "";
     private String GradingPeriod = "";

     //Used for populating a table
     private String [] LoadArray={"CP", "RM", "COURSE", "TEACH", "LOD", "SEC"};

     /**
      * These models and the tables below are placeholders with nine empty rows; the constructor
      * replaces each table unless building its schedTableModel2 throws ClassCastException.
      */
     private DefaultTableModel    model1 = new DefaultTableModel(LoadArray, 9);
     private DefaultTableModel	  model2 = new DefaultTableModel(LoadArray, 9);
     private DefaultTableModel	  model3 = new DefaultTableModel(LoadArray, 9);
     private DefaultTableModel	  model4 = new DefaultTableModel(LoadArray, 9);
     private JTable    		LoadTable1= new JTable(model1);
     private JTable    		LoadTable2= new JTable(model2);
     private JTable    		LoadTable3= new JTable(model3);
     private JTable    		LoadTable4= new JTable(model4);

     //Reference to CodeReader and its datatabDB
     private datatabDB datatab = null;
     private Master master;

     //Color Variables
     private Container LoadPane	      = null;
     /**
      * Background of the content pane, visible around the grid cells.
      */
     private Color panelbg   	      = new Color(102,153,153);
     /**
      * Selection background for all four tables, also used by the cell renderers for the selected
      * row.
      */
     private Color lightBlueColor     = new Color(204, 255, 255);
     /**
      * Background given to every cell renderer built in setLoadColumns.
      */
     public	  Color lightGreenColor   = new Color(204, 255, 204);

     /**
      * All three result sets come from the one Statement in stmt; by JDBC rules, executing a new
      * query on a Statement closes the result set it returned before, so only the latest of these
      * stays readable.
      */
     private ResultSet StudentQuery = null;
     private ResultSet myRS6 = null;
     private ResultSet myRS7 = null;
     /**
      * Created once in the constructor; stays null if that fails, and then every query helper
      * throws NullPointerException.
      */
     private Statement stmt;

     //printing vars
     private Thread t;
     /**
      * True from a print press until stop runs; while true, further print presses are ignored.
      */
     private boolean printerBusy = false;
     /**
      * Rebuilt on each accepted print press; non-modal, so the tables stay usable while it shows.
      */
     private JDialog PrintingDialog = null;
     private JPanel PrintingPanel = new JPanel();
     private JLabel PrintingLabel = new JLabel();
     private PAMSButton cancelB;

     private JScrollPane TableScroll;
     private JScrollPane TableScroll2;
     private JScrollPane TableScroll3;
     private JScrollPane TableScroll4;

     /**
      * Builds the dialog from four row vectors, one per table, where each element is itself a
      * Vector of cell values; colHeadersV is not read here, since each table gets its own local
      * header list.
      */
     public miscLoadDisplay( Master m,  Vector rowData1, Vector rowData2, Vector rowData3, Vector rowData4, Vector colHeadersV)    {

          master = m;

          // Marks the load call as open for the lifetime of this dialog.
          loadCallClosed=false;

          // get the statement now for this user
          try {

               // The statement comes from the application-wide connection, so queries run under
               // that connection's session.
               stmt = PAMSFrame.getConnection().createStatement();
          } catch (SQLException ex) {

               // A SQLException may chain further exceptions; each one in the chain is printed
               // before giving up.
               while (ex != null) {

                    String message = "SQL Exception: " + ex.getMessage();
                    ex = ex.getNextException();
                    System.out.println (message);
               }
          }

          setResizable(true);

          LoadPane = getContentPane ();
          LoadPane.setBackground (panelbg);

          // Two rows by two columns, filled in add order: table 1 top left, 2 top right, 3 bottom
          // left, 4 bottom right.
          LoadPane.setLayout(new GridLayout(2,2));

          //Setup Columns Headers
          Vector colHeadersV1 = new Vector(1,1); // for SEM1
          colHeadersV1.addElement("CP");
          colHeadersV1.addElement("RM");
          colHeadersV1.addElement("SEM1");
          colHeadersV1.addElement("TEACH");
          colHeadersV1.addElement("LOD");
          colHeadersV1.addElement("SEC");
          colHeadersV1.addElement("DOW");

          Vector colHeadersV2 = new Vector(1,1); // for SEM2
          colHeadersV2.addElement("CP");
          colHeadersV2.addElement("RM");
          colHeadersV2.addElement("SEM2");
          colHeadersV2.addElement("TEACH");
          colHeadersV2.addElement("LOD");
          colHeadersV2.addElement("SEC");
          colHeadersV2.addElement("DOW");

          Vector colHeadersV3 = new Vector(1,1); // for SEM3 
          colHeadersV3.addElement("CP");
          colHeadersV3.addElement("RM");
          colHeadersV3.addElement("SEM3");
          colHeadersV3.addElement("TEACH");
          colHeadersV3.addElement("LOD");
          colHeadersV3.addElement("SEC");
          colHeadersV3.addElement("DOW");

          Vector colHeadersV4 = new Vector(1,1); // for SEM4
          colHeadersV4.addElement("CP");
          colHeadersV4.addElement("RM");
          colHeadersV4.addElement("SEM4");
          colHeadersV4.addElement("TEACH");
          colHeadersV4.addElement("LOD");
          colHeadersV4.addElement("SEC");
          colHeadersV4.addElement("DOW");


          // The row count is taken from the vector's size now; rows added to rowData1 later do not
          // appear until the table is rebuilt.
          try {
		  // A ClassCastException here leaves the placeholder table built at field initialisation
		  // in use.
		  LoadTable1 = new JTable(new schedTableModel2(rowData1, colHeadersV1, rowData1.size(),6));
          } catch ( ClassCastException cce ) {
          }
          try {
		  LoadTable2 = new JTable(new schedTableModel2(rowData2, colHeadersV2, rowData2.size(),6));
          } catch ( ClassCastException cce ) {
          }
          try {
		  LoadTable3 = new JTable(new schedTableModel2(rowData3, colHeadersV3, rowData3.size(),6));
          } catch ( ClassCastException cce ) {
          }
          try {
		  LoadTable4 = new JTable(new schedTableModel2(rowData4, colHeadersV4, rowData4.size(),6));
          } catch ( ClassCastException cce ) {
          }

          // The horizontal bar is always shown because SetLoadTable turns auto-resize off, so
          // columns keep fixed widths and may be wider than the pane.
          TableScroll = new JScrollPane(LoadTable1, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
          TableScroll2 = new JScrollPane(LoadTable2, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
          TableScroll3 = new JScrollPane(LoadTable3, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
          TableScroll4 = new JScrollPane(LoadTable4, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

          // Add order decides grid position, so it must match the table numbers passed to
          // SetLoadTable below.
          LoadPane.add(TableScroll);
          LoadPane.add(TableScroll2);
          LoadPane.add(TableScroll3);
          LoadPane.add(TableScroll4);
          // The number 1 to 4 given here reaches the mouse listener and is sent to
          // miscStudList.fillStuds as a string.
          SetLoadTable(TableScroll,LoadTable1,1);
          SetLoadTable(TableScroll2,LoadTable2,2);
          SetLoadTable(TableScroll3,LoadTable3,3);
          SetLoadTable(TableScroll4,LoadTable4,4);
     }
     /**
      * Must be called before row presses have any effect; until all three values are non-empty the
      * mouse listener ignores presses.
      */
     public void setDisplayInfo(String inyearS, String indistrictS, String inschoolS) {
          try {
               CurrentYear = inyearS;
               // District is scrubbed while year and school are stored as given; the catch only
               // prints the trace, so the fields set before a failure keep their new values.
               CurrentDistrict = StringUtil.scrub(indistrictS);
               CurrentSchool = inschoolS;

          } catch(Exception e) {
               e.printStackTrace();
          }
     }
     /**
      * Replaces the four tables with new ones built from fresh row vectors, following the same
      * steps as the constructor.
      */
     public void addTables(Vector rowData1, Vector rowData2, Vector rowData3, Vector rowData4, Vector colHeadersV) {
          // The old scroll panes must be removed first, or the 2x2 grid would hold eight
          // components.
          LoadPane.remove(TableScroll);
          LoadPane.remove(TableScroll2);
          LoadPane.remove(TableScroll3);
          LoadPane.remove(TableScroll4);
          //Setup Columns Headers
          Vector colHeadersV1 = new Vector(1,1); // for SEM1
          colHeadersV1.addElement("CP");
          colHeadersV1.addElement("RM");
          colHeadersV1.addElement("SEM1");
          colHeadersV1.addElement("TEACH");
          colHeadersV1.addElement("LOD");
          colHeadersV1.addElement("SEC");
          colHeadersV1.addElement("DOW");

          Vector colHeadersV2 = new Vector(1,1); // for SEM2
          colHeadersV2.addElement("CP");
          colHeadersV2.addElement("RM");
          colHeadersV2.addElement("SEM2");
          colHeadersV2.addElement("TEACH");
          colHeadersV2.addElement("LOD");
          colHeadersV2.addElement("SEC");
          colHeadersV2.addElement("DOW");

          Vector colHeadersV3 = new Vector(1,1); // for SEM3
          colHeadersV3.addElement("CP");
          colHeadersV3.addElement("RM");
          colHeadersV3.addElement("SEM3");
          colHeadersV3.addElement("TEACH");
          colHeadersV3.addElement("LOD");
          colHeadersV3.addElement("SEC");
          colHeadersV3.addElement("DOW");

          Vector colHeadersV4 = new Vector(1,1); // for SEM4
          colHeadersV4.addElement("CP");
          colHeadersV4.addElement("RM");
          colHeadersV4.addElement("SEM4");
          colHeadersV4.addElement("TEACH");
          colHeadersV4.addElement("LOD");
          colHeadersV4.addElement("SEC");
          colHeadersV4.addElement("DOW");

          try {
		  LoadTable1 = new JTable(new schedTableModel2(rowData1, colHeadersV1, rowData1.size(),6));
          } catch ( ClassCastException cce ) {
          }
          try {
		  LoadTable2 = new JTable(new schedTableModel2(rowData2, colHeadersV2, rowData2.size(),6));
          } catch ( ClassCastException cce ) {
          }
          try {
		  LoadTable3 = new JTable(new schedTableModel2(rowData3, colHeadersV3, rowData3.size(),6));
          } catch ( ClassCastException cce ) {
          }
          try {
		  // Table 4 takes its headers from the colHeadersV argument rather than the local SEM4
		  // list, so that argument must hold at least six names.
		  LoadTable4 = new JTable(new schedTableModel2(rowData4, colHeadersV, rowData4.size(),6));
          } catch ( ClassCastException cce ) {
          }

          TableScroll = new JScrollPane(LoadTable1, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
          TableScroll2 = new JScrollPane(LoadTable2, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
          TableScroll3 = new JScrollPane(LoadTable3, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
          TableScroll4 = new JScrollPane(LoadTable4, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

          LoadPane.add(TableScroll);
          LoadPane.add(TableScroll2);
          LoadPane.add(TableScroll3);
          LoadPane.add(TableScroll4);

          // Each rebuilt table gets a new mouse listener; the old listeners go with the old
          // tables.
          SetLoadTable(TableScroll,LoadTable1,1);
          SetLoadTable(TableScroll2,LoadTable2,2);
          SetLoadTable(TableScroll3,LoadTable3,3);
          SetLoadTable(TableScroll4,LoadTable4,4);
     }
     /**
      * Applies the shared look to one table, then its column widths and renderers, then the
      * row-press handler carrying the table number.
      */
     void SetLoadTable(JScrollPane TableScroll, JTable tempLoadTable, int tablenumI) {
          //Setup Load Table
          tempLoadTable.setRowHeight(12);
          tempLoadTable.setFont(new Font("Times",Font.PLAIN,10));
          tempLoadTable.setRowSelectionAllowed(true);
          tempLoadTable.setSelectionBackground(lightBlueColor);
          tempLoadTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          tempLoadTable.setAutoscrolls(true);

          tempLoadTable.setBorder(BorderFactory.createLoweredBevelBorder() );
          // Cell selection off with row selection on, in single-selection mode, means a press
          // selects exactly one whole row, which is what the mouse handler reads.
          tempLoadTable.setCellSelectionEnabled ( false );
          tempLoadTable.setRowSelectionAllowed ( true );
          tempLoadTable.setBorder(BorderFactory.createLoweredBevelBorder() );

          // With auto-resize off, the preferred widths from setLoadColumns are kept instead of
          // being stretched to fill the pane.
          tempLoadTable.setAutoResizeMode ( JTable.AUTO_RESIZE_OFF );
          //end scheduleTable Setup

          //setup column widths and Text Alignment
          setLoadColumns(tempLoadTable);

          // sets the mouse paramaters
          setTableAction( tempLoadTable, tablenumI);

     }

     /**
      * Needs at least six columns; with fewer, getColumn throws and the remaining columns are left
      * unstyled.
      */
     void setLoadColumns(JTable tempLoadTable) {
          TableColumn columnB = null;
          // Covers columns 0 to 5; column 5, the section, has no case and keeps the default width.
          for (int k=0; k<=5; k++) {
               columnB = tempLoadTable.getColumnModel().getColumn(k);
               // A new renderer per column, each with the light green background; when a row is
               // selected the renderer switches to the table's light blue selection color.
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

               switch (k) {

                    case 0  :
                         columnB.setPreferredWidth(20);
                         break;
                    case 1  :
                         columnB.setPreferredWidth(25);
                         break;
                    case 2  :
                         columnB.setPreferredWidth(90);
                         break;
                    case 3  :
                         columnB.setPreferredWidth(50);
                         break;
                    case 4  :
                         columnB.setPreferredWidth(25);
                         break;
               }
               renderer.setBackground(lightGreenColor);
               columnB.setCellRenderer(renderer);
          }
     }

     /**
      * Fills a table from the text file txt\misc<Table>SchedGroups.txt, where Table is the number
      * passed in, reading up to 20 rows of 6 fields each.
      */
     public void fillOriginals(int Table, JTable tempLoadTable) {
          String FileName = "txt\\misc" + Table + "SchedGroups.txt";
          try {
               FileInputStream inFile   = new FileInputStream(FileName);
               // The buffer is sized from available() and filled by a single read call.
               int inBytes       = inFile.available();
               byte [] inBuf     = new byte[inBytes];
               inFile.read(inBuf, 0, inBytes);

               String  formattedText = new String(inBuf);
               String insertValue = "";
               int row = 0, col = 0;
               int startIndex = 0;   // where the data starts in the String
               int colMark    = 0;   // where the data above ends (=delimiter)
               inFile.close();
               // Any parse failure, such as a file with fewer than 20 rows or a model with fewer
               // rows, throws and is swallowed by the catch, leaving the rows already written in
               // place.
               for (int SavingRow = 0; SavingRow < 20; SavingRow++) {


                    // The search always starts at 0 because the text consumed so far is cut off at
                    // the end of each row.
                    startIndex = formattedText.indexOf(42,0);


                    // Each field runs from just after the previous delimiter up to the next '|';
                    // for example, after the row marker the text "1|204|ALG 1|T7|3|02|" fills
                    // columns 0 to 5 with 1, 204, ALG 1, T7, 3 and 02.
                    for(int SavingCol = 0; SavingCol < 6; SavingCol++) {


                         colMark = formattedText.indexOf('|', startIndex + 1);
                         String currentValue = formattedText.substring(startIndex + 1, colMark);

                         // Goes through the table to its model, so with schedTableModel2 the value
                         // is written into the caller's row vector.
                         tempLoadTable.setValueAt(currentValue, SavingRow, SavingCol);
                         startIndex = colMark;
                    }
                    // Drops everything up to and including the sixth delimiter so the next row's
                    // marker is found from index 0.
                    formattedText = formattedText.substring(startIndex + 1, formattedText.length());
               }

          } catch (Exception ioe) {
          }
     }

     /**
      * Returns "" when dbField or master is null, "No tip available-<field>" when there is no code
      * reader, the data table cannot be fetched or it has no tip, and otherwise the tip followed
      * by "-" and the field; for example a tip "abc" for "RM" gives "abc-RM".
      */
     public String assignToolTip(String dbField) {
          String tip = "";
          if (dbField == null || master == null)
               return tip;

          // use the new structure-
          if (master.getCodeReader() == null) {
               tip = "No tip available-" + dbField;
               return tip;
          }

          // The data table is fetched once and cached in datatab, so later calls skip the code
          // reader lookup.
          if (datatab == null) {
               try {
                    datatab = master.getCodeReader().getDataTabDB();
               } catch (Exception e) {
                    // A failed fetch is logged and reported through Master's error list before
                    // falling back.
                    Master.addError("Course Editor assignToolTip:" + e);
                    Master.SpitErrors();
                    tip = "No tip available-" + dbField;
                    return tip;
               }
          }
          try {
               tip = datatab.getToolTip(dbField);
               if (tip != null) {
                    tip += "-" + dbField;
               }
               else {
                    tip = "No tip available-" + dbField;
               }
          }
          catch (Exception exc) {
               // A lookup that throws gives a fixed message without the field name.
               tip = "No tip currently available.";
          }
          return tip;
     }

     //MAIN QUERY
     void Query( String Query) {
          try {
               StudentQuery = stmt.executeQuery(Query);
          }catch (SQLException ex) {
               while (ex != null) {
                    String message = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                    ex = ex.getNextException();
                    System.out.println (message);
               }
          }
     }

     /**
      * Same as Query but stores into myRS6; running it closes any open result set from an earlier
      * query on stmt.
      */
     void QueryTime6( String Query) {
          try {
               myRS6 = stmt.executeQuery(Query);
          }catch (SQLException ex) {
               while (ex != null) {
                    String message = "SQL Exception Actual Query Time 6: " + ex.getMessage();
                    ex = ex.getNextException();
                    System.out.println (message);
               }
          }
     }
     /**
      * Same as Query but stores into myRS7, with the same sharing of stmt.
      */
     void QueryTime7( String Query) {
          try {
               myRS7 = stmt.executeQuery(Query);
          }catch (SQLException ex) {
               while (ex != null) {
                    String message = "SQL Exception Actual Query Time 7: " + ex.getMessage();
                    ex = ex.getNextException();
                    System.out.println (message);
               }
          }
     }
     // MAIN QUERY
     void StudentQuery( String Query) {
          try {
               StudentQuery = stmt.executeQuery(Query);
          } catch ( SQLException ex ) {
               while ( ex != null ) {
                    String message = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                    ex = ex.getNextException();
                    System.out.println ( message );
               }
          }
     }


     /**
      * Opens a small non-modal progress dialog with a Cancel button and calls start, unless a
      * print is already marked busy.
      */
     void printB_actionPerformed(ActionEvent e) {
          if (!printerBusy) {
               printerBusy = true;
               PrintingDialog = new JDialog(this, "Preparing to Print", false);  //nonmodal
               PrintingPanel  = new JPanel(new BorderLayout());
               PrintingLabel = new JLabel("Preparing to print, please wait...");
               JPanel cancelPanel = new JPanel(new GridLayout());
               JLabel space1L = new JLabel();
               JLabel space2L = new JLabel();

               // Cancel only calls stop; it does not close the progress dialog.
               cancelB = new PAMSButton(" Cancel ");
               cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));

               cancelB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                         cancelB_actionPerformed(e);
                    }
               });
               cancelPanel.add(space1L);
               cancelPanel.add(cancelB);
               cancelPanel.add(space2L);
               PrintingDialog.getContentPane().add(PrintingPanel);
               PrintingPanel.add(PrintingLabel,BorderLayout.CENTER);
               PrintingPanel.add(cancelPanel,BorderLayout.SOUTH);
               PrintingDialog.setResizable(false);
               PrintingDialog.setBounds(150, 150, 300, 75);
               PrintingDialog.setVisible(true);

               // printerBusy was set above, so a second press before stop runs is ignored.
               start();
          }
     }
     void cancelB_actionPerformed(ActionEvent e) {
          stop();
     }


     //REQUIRED CODE FOR PRINTING

     public void run() {
          System.out.println( "printing is running.");


     }
     public void start() {
          // A thread is created only when none is held, so repeated calls to start do not create
          // extra threads.
          if (t == null) {
               t = new Thread();
               t.start();
          }
     }
     /**
      * Dropping the thread reference and clearing printerBusy lets the next print press open a new
      * dialog and call start again.
      */
     public void stop() {
          if (t!=null) {
               t=null;
               printerBusy = false;
          }
     }

     //Class-defined schedTableModel2
     public class schedTableModel2 extends AbstractTableModel{
          /**
           * Fixed at construction; getRowCount reports this even if dataEntries later changes
           * size.
           */
          int rowCount;
          int colCount;
          /**
           * Holds the caller's vector itself, so setValueAt changes the caller's data.
           */
          Vector dataEntries;
          Vector columnTitles;
          /**
           * The counts are taken from the arguments, not from the vectors, so numTableCols1 can
           * hide trailing header names.
           */
          public schedTableModel2(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1){
               dataEntries=rowData1;
               columnTitles=colHeaders1;
               colCount=numTableCols1;
               rowCount=numRows1;
          }
          /**
           * Looks up the title by index, so columnTitles needs at least colCount entries.
           */
          public String getColumnName(int column){return columnTitles.elementAt(column).toString();}

          public int getColumnCount(){return colCount;}

          public int getRowCount(){return rowCount;}

          /**
           * A row that is not a Vector (ClassCastException) or a null row or cell
           * (NullPointerException) shows as an empty string; an index past the vector's end still
           * throws.
           */
          public Object getValueAt(int row, int col){
               String spot = "";
               try {
                    try {
                         spot=((Vector)dataEntries.elementAt(row)).elementAt(col).toString();
                    } catch( ClassCastException cce ) {
                    }
               } catch( NullPointerException npe ) {
                    spot = "";
               }
               return spot;
          }

          /**
           * Replaces the cell in the row vector and notifies listeners so the table repaints that
           * cell.
           */
          public void setValueAt(Object value, int row, int col){
               ((Vector)dataEntries.elementAt(row)).setElementAt(value, col);
               fireTableCellUpdated(row, col);
          }

          /**
           * Users cannot edit cells; values change only through setValueAt calls made in code.
           */
          public boolean isCellEditable(int row, int col){
               return false;
          }
     }

     /**
      * Attaches a press handler that opens the student list for the pressed row; tablenumI is
      * captured so each table reports its own number.
      */
     private void setTableAction( JTable tempTable, int tablenumI) {
          try {
               tempTable.addMouseListener(new MouseAdapter()  {

                    public void mousePressed( MouseEvent me )    {
                         // Any of year, district or school still empty means setDisplayInfo has
                         // not supplied it, and the press is ignored.
                         if( CurrentYear.equals("") || CurrentDistrict.equals("") || CurrentSchool.equals("") ) {

                         } else {

                              int trow = tempTable.getSelectedRow();
                              String titleCourse = "", titleCount = "";
                              String oldSection = "";
                              String oldcrsnameS = "";
                              String oldmycpS = "";
                              // Column 2 holds the course name, column 5 the section and column 0
                              // the CP value, matching the header order.
                              Object Course = tempTable.getModel().getValueAt(trow,2);
                              Object oldSect = tempTable.getModel().getValueAt(trow,5);
                              if( oldSect != null ) oldSection = StringUtil.scrub(oldSect.toString());
                              else oldSection = "";

                              Object oldcrsnmS = tempTable.getModel().getValueAt(trow,2);
                              if( oldcrsnmS != null ) oldcrsnameS = StringUtil.scrub(oldcrsnmS.toString());
                              else oldcrsnameS = "";

                              Object myoldcpobj = tempTable.getModel().getValueAt(trow,0);
                              if( myoldcpobj != null ) oldmycpS = StringUtil.scrub(myoldcpobj.toString());
                              else oldmycpS = "";

                              if(Course != null) {
                                   // The course name is cut to 10 characters, lower-cased, and its
                                   // last two characters dropped; for example "ALGEBRA II" stays
                                   // 10 long, becomes "algebra ii", then "algebra ", if scrub
                                   // returns it as is.
                                   if(Course.toString().length() > 10)titleCourse = StringUtil.scrub(Course.toString().substring(0,10));
                                   else titleCourse = StringUtil.scrub(Course.toString());
                              } else {
                                   titleCourse = "";
                              }
                              // An empty course name opens no student list.
                              if( !titleCourse.equals("") ) {
                                   titleCourse = titleCourse.toLowerCase();
                                   if(titleCourse.length() > 1)titleCourse = titleCourse.substring(0,titleCourse.length() - 2);

                                   String Title = titleCourse + " SEC: " + oldSection;
                                   try {
                                        // Disposes any student list already open so only one is
                                        // shown at a time; failures while closing are ignored.
                                        if( studList != null ) {
                                             studList.disposeDialogs();
                                             studList = null;
                                        }
                                   }catch(Exception closeresodia){
                                   }
                                   studList = new miscStudList(miscLoadDisplay.this, master, CurrentYear, CurrentDistrict, CurrentSchool );
                                   // The list is filled for the pressed row's section under the
                                   // built title, with the table number as the period argument.
                                   studList.fillStuds(oldSection,Title,CurrentYear,(new Integer(tablenumI)).toString(), CurrentDistrict, CurrentSchool);
                              }
                         }
                    }      // mousePressed
               }
               );
          } catch ( Exception e )  {
               // Only a failure while attaching the listener reaches here; exceptions thrown
               // inside the handler are not caught by this block.
               e.printStackTrace();
          }

     } // setTableAction
}
