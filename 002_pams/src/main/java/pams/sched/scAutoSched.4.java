package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class scAutoSched extends JFrame
{
   private Vector headers = null;
   private JTable stuloopTable = null;

   private boolean pauseThread = false;
   private ResultSet CentralQuery = null;
   private ResultSet StudentQuery = null;
   private Statement stmt = null;
   private Master master = null;
   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
   private Color lightBlueColor = new Color(204, 255, 255);
   public Color panelbg = new Color(102, 153, 153);
   private Color yellowColor = new Color(250, 251, 206);
   private Color lightGreenColor = new Color(204, 255, 204);
   private JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
   private int pass = 0;
   private Vector overloadedSidno = new Vector(1,1);
   private Vector overloadedStu = new Vector(1,1);

   private JCheckBox MSVCheck = new JCheckBox();
   private JCheckBox RequestCheck = new JCheckBox();
   private JCheckBox periodCheck = new JCheckBox();

   private Vector fullV = new Vector(1,1);
   private Vector capV = new Vector(1,1);
   private Vector fewV = new Vector(1,1);
   private Vector emptyV = new Vector(1,1);
   private Vector allSpottedV = new Vector(1,1);
   private Vector allCoursedV = new Vector(1,1);
   String sidno = "";
   private boolean stopThread = false;
   private Vector allEnrolledStusV = new Vector(1,1);
   private Vector enrolledStusV = new Vector(1,1);
   private Vector schedSpotV = new Vector(1,1);
   private Vector schedCoursesV = new Vector(1,1);

   private ResultSet CentralQuery2 = null;
   private ResultSet CentralQuery3 = null;
   private ResultSet CentralQuery4 = null;
   private ResultSet CentralQuery6 = null;

   /**
    * Only one results dialog exists at a time: any previous one is disposed before a new non-modal
    * dialog is built. The buttons only raise check-box flags (MSV, request, period) that other
    * code polls, except Print and Close, which act at once.
    */
   private void showDialog6(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors, int width) {
      try {
         if (selectDialog6 != null) {
            selectDialog6.dispose();
            selectDialog6 = null;
         }
         selectDialog6 = new JDialog(this, false);
         selectDialog6.setTitle(thisTitle);
         Container tempCon = selectDialog6.getContentPane();
         tempCon.setBackground(panelbg);
         tempCon.setLayout(new BorderLayout());
         JPanel northPanel = new JPanel(new GridLayout(2,17));
         JPanel centerPanel = new JPanel(new GridLayout(1,1));
         JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
         centerPanel.setBackground(panelbg);
         southPanel.setBackground(panelbg);
         northPanel.setBackground(panelbg);
         // blank labels used as spacers between the buttons
         JLabel blankLabel = new JLabel("  ");
         JLabel blankLabel2 = new JLabel("  ");
         JLabel blankLabel3 = new JLabel("  ");
         JLabel blankLabel4 = new JLabel("  ");
         blankLabel.setBackground(panelbg);
         blankLabel.setForeground(panelbg);
         blankLabel2.setBackground(panelbg);
         blankLabel2.setForeground(panelbg);
         blankLabel3.setBackground(panelbg);
         blankLabel3.setForeground(panelbg);
         blankLabel4.setBackground(panelbg);
         blankLabel4.setForeground(panelbg);
         PAMSButton masterB = new PAMSButton("  VIEW MASTER   ", "View Master Schedule/Teachers Grid");
         PAMSButton requestsB = new PAMSButton("  VIEW REQUESTS ", "View Student Requests");
         PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
         PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");
         PAMSButton manualB = new PAMSButton("VIEW PATTERNS", "Displays a Cell-Click Table Listing All Students Thus Far Scheduled");
         manualB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               periodCheck.setSelected(true);
            }
         });
         southPanel.add(masterB);
         southPanel.add(blankLabel);
         southPanel.add(requestsB);
         southPanel.add(blankLabel2);
         southPanel.add(manualB);
         southPanel.add(blankLabel4);
         southPanel.add(printB);
         southPanel.add(blankLabel3);
         southPanel.add(cancelB);
         tempCon.add(southPanel, BorderLayout.SOUTH);
         masterB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               MSVCheck.setSelected(true);
            }
         });
         requestsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               RequestCheck.setSelected(true);
            }
         });
         printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               printTable(statusTable, selectDialog6.getTitle()+"\n", 5);
            }
         });
         cancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               selectDialog6.dispose();
            }
         });
         // widthTime selects the slot in widthsMajor where setColumns records this table's column
         // widths; it must be set before SetTable6 runs.
         widthTime = 5;
         SetTable6(thisLists, northPanel, headV, tipsV, widths, colors);
         centerPanel.add(TableScroll6);
         tempCon.add(centerPanel, BorderLayout.CENTER);
         // The keyboard helper is given stuloopTable, not the statusTable just built, while
         // sorter6 belongs to statusTable.
         new scKeyboard(northPanel, stuloopTable, sorter6, true, true, true);
         tempCon.add(northPanel, BorderLayout.NORTH);
         selectDialog6.setBounds(4, 70, width, 360);
         selectDialog6.show();
      } catch(NullPointerException npe) {
      } catch(Exception exc) {}
   }

   private JDialog selectDialog6 = null;
   private defTableModel model6 = null;
   private TableSorter sorter6 = null;
   private JTable statusTable = null;
   private JScrollPane TableScroll6 = null;
   private JDialog dummyDialog = new JDialog();

   /**
    * Builds statusTable over a sorter wrapping model6 and stores both in fields that printing and
    * the keyboard helper rely on. Columns 0 and 1 start final scheduling for the clicked pass,
    * column 5 lists overloaded students, and columns 6 to 9 list overloaded, full, empty and
    * under-filled classes.
    */
   void SetTable6(Vector listVector, JPanel northPanel, Vector headV, Vector tipsV, int width[], Color[] colors) {
      // Basic variables for the Table
      int TableStartLeft = 10;
      int TableStartTop = 10;
      int TableWidth = 600;
      int TableHeight = 300;
      // The rows are packed into a rectangular array sized rows by header count, so every row must
      // supply at least as many values as there are headers.
      Object[][] obj = objArray.fixVector(listVector,listVector.size(),headV.size());
      model6 = new defTableModel(obj,headV);
      sorter6 = new TableSorter(model6);
      statusTable = new JTable(sorter6);
      sorter6.addMouseListenerToHeaderInTable(statusTable);
      statusTable.setSelectionBackground(lightBlueColor);
      statusTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

      // Wrap a ScrollPane and Table around the data from the query
      TableScroll6 = new JScrollPane(statusTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      TableScroll6.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
      statusTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      statusTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      statusTable.setFont(new Font("Times", Font.PLAIN, 10));
      statusTable.getTableHeader().addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent me) {
            // Pressing the header to sort jumps the view back to the first rows.
            scrollRowToTop(statusTable,0);
         }
      });
      statusTable.addMouseListener(new MouseAdapter(){
            public void mouseReleased(MouseEvent me) {
               int row;
               int col = statusTable.getSelectedColumn();
               if ((col == 0)||(col == 1)) {
                  row = statusTable.getSelectedRow();
                  // Column 0 must hold an integer pass number; the value is read through the
                  // sorted view, so the row index matches what was clicked even after a header
                  // sort.
                  int schedpass = Integer.parseInt(statusTable.getValueAt(row,0).toString().trim());
                  int n = JOptionPane.showConfirmDialog(scAutoSched.this,"Are You Sure You Wish to Schedule All Students Using This Master Schedule?", "Final Scheduling Confirmation", JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
                  // OK_CANCEL_OPTION returns CANCEL_OPTION on Cancel; closing the dialog returns
                  // CLOSED_OPTION, which falls through and proceeds.
                  if(n == JOptionPane.CANCEL_OPTION){return;}
                  // Only a pass at or beyond the current pass counter counts as unfinished. Before
                  // asking, the working spot, course and enrolled-student vectors are pushed onto
                  // their "all" lists and replaced with fresh ones, so those lists grow even when
                  // the user then answers No.
                  if (schedpass >= pass) { // the selected pass has not been completed yet
                     // Both flags are set before the second confirmation, so the running pass is
                     // paused and told to stop even if the user declines to schedule.
                     pauseThread = true;
                     stopThread = true;
                     allSpottedV.addElement(schedSpotV);
                     schedSpotV = new Vector(1,1);
                     allCoursedV.addElement(schedCoursesV);
                     schedCoursesV = new Vector(1,1);
                     allEnrolledStusV.addElement(enrolledStusV);
                     enrolledStusV = new Vector(1,1);
                     n = JOptionPane.showConfirmDialog(scAutoSched.this,"The Schedule Pass You Have Selected Is Greater Than The Currently Completed Pass Number.  Are You Really Sure ??", "Scheduling On An Incomplete Pass", JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
                     if (n == JOptionPane.NO_OPTION) {return;}
                  }
                  ScheduleStudents(schedpass);
                  show(); // show this frame again
               }

               if(col == 5){
                  Vector studentV = new Vector(1,1);
                  String sid = "";
                  int sidsize = overloadedSidno.size();
                  String sidno="";
                  for (int z = 0; z < sidsize; z++) {
                     sidno = overloadedSidno.elementAt(z).toString().trim(); 
                     // The same student may appear once per overloaded course, so duplicates by
                     // sidno are skipped; overloadedSidno and overloadedStu are parallel and must
                     // stay the same length.
                     if(!gathered(studentV,sidno)) {studentV.addElement(overloadedStu.elementAt(z));}
                  }
                  scShowQuery scL = new scShowQuery(master, "STUDENTS WITH OVERLOADS", "NAME, GRD, SIDNO, COURSE", studentV);
                  scL.getList();
                  // An empty selection from the list means the user chose nothing, so no overload
                  // view is opened.
                  if(scL.currentValue.length() < 1){return;}
                  sid = scL.currentValue;
                  ShowOverloadSid(sid);
               }

               if((col >= 6)&&(col <= 9)) {
                  Vector courseV = new Vector(1,1);
                  String head = "";
                  // Course detail dialogs are opened 790 wide, then dialWidth is put back to 390
                  // so later dialogs use the narrow default.
                  dialWidth = 790;
                  switch (col) {
                  	case 6: head = "Overloaded Classes"; courseV = fullV; break;
                  	case 7: head = "Classes Filled to Capacity"; courseV = capV; break;
                  	case 8: head = "Vacant Classes: no students enrolled"; courseV = emptyV; break;
                  	case 9: head = "Too Few Students Enrolled: Under Amount in Setup"; courseV = fewV; break;
                  }	
                  Vector headV = new Vector(1,1);
                  Vector tipsV = new Vector(1,1);
                  headV.addElement("COURSE");
                  tipsV.addElement("Course Description");
                  headV.addElement("SEM");
                  tipsV.addElement("Semesters Course Occupies");
                  headV.addElement("PD");
                  tipsV.addElement("Course Period");
                  headV.addElement("SEC");
                  tipsV.addElement("Course Section");
                  headV.addElement("TEA");
                  tipsV.addElement("Teachers Name");
                  headV.addElement("RM");
                  tipsV.addElement("Classroom");
                  headV.addElement("DOW");
                  tipsV.addElement("Day Of Week");
                  headV.addElement("MAX");
                  tipsV.addElement("Class Occupancy Maximum");
                  headV.addElement("LOAD");
                  tipsV.addElement("Number of Student Currently Occupying Course");
                  headV.addElement("LOCKS");
                  tipsV.addElement("Lock: Course must be taught along with another Course as Listed under this lock number");
                  // Eleven widths for ten headers; setColumns reads only as many entries as the
                  // table has columns, so the extra entry and the extra colors are ignored.
                  int width[] = {160,35,35,65,75,35,45,35,35,35,35};
                  Color[] colors = {yellowColor,yellowColor,yellowColor,lightGreenColor,lightGreenColor,lightBlueColor,lightGreenColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor};
                  showDialog1(head+"    COUNT:"+courseV.size()+"   "+getLTime(),headV,courseV,tipsV,width,colors);
                  dialWidth = 390;
               }
            }
      });
      setColumns(statusTable,tipsV,width,colors);
      scrollRowToTop(statusTable,0);
   }

   /**
    * Gives every column a shared non-editable editor, and its own renderer with a tooltip and a
    * background color. Arrays shorter than the column count are tolerated: a missing width, tip or
    * color is simply skipped for that column.
    */
   public void setColumns(JTable tempTable,Vector tipsV,int[] widths2,Color[] colors) {
      Vector widths = new Vector(1,1);
      TableColumn column = null;
      tempTable.setRowHeight(17);
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      int lastSize = tempTable.getColumnCount();
      int thin = 30;
      int small = 43;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;
      for (int i=0;i<lastSize;i++) {
         try {
            column= tempTable.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            try { widths.addElement(new Integer(widths2[i])); }catch(ArrayIndexOutOfBoundsException aioobe) {}
            try { column.setPreferredWidth(widths2[i]); }catch(ArrayIndexOutOfBoundsException aioobe) {}
            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
            try { renderer.setToolTipText(""+tipsV.elementAt(i).toString().trim()+""); }catch(ArrayIndexOutOfBoundsException aioobe) {}
            try { renderer.setBackground(colors[i]); }catch(ArrayIndexOutOfBoundsException aioobe) {}
            column.setCellRenderer(renderer);
         } catch(ArrayIndexOutOfBoundsException aioobe) {
         } catch(NullPointerException npe) {
         }
      }
      // Only slots 0 to 9 are recorded. setElementAt needs widthsMajor to already hold that many
      // elements, otherwise it throws.
      if(widthTime < 10) {widthsMajor.setElementAt(widths,widthTime); }
   }

   int dialWidth = 390;
   int widthTime = 0;
   private boolean watch2 = false;
   private boolean graphic = false;
   private Vector schoolsV = new Vector(1,1);
   private Vector yearsV = new Vector(1,1);
   private Vector districtsV = new Vector(1,1);
   private Vector widthsMajor = new Vector(1,1);

   /**
    * Returns "desc1 desc2 - element" for a datatab entry, or "" when no row matches. For example,
    * desc1 "Grade", desc2 "Level" and element "GRD" give "Grade Level - GRD". The statement is
    * built with stmt's scrollable type, so that first() and getRow() can detect an empty result.
    */
   public String assignToolTip(String dtVarName){
      String tt = "";
	  String dtQuery = null;
	  dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
	  try { 
         PreparedStatement dtps = stmt.getConnection().prepareStatement(dtQuery, stmt.getResultSetType(), stmt.getResultSetConcurrency());
         dtps.setString(1, dtVarName);
         ResultSet dtrs = dtps.executeQuery(); 
         dtrs.first();
         int rows = dtrs.getRow();
         // Returning here skips the close calls for dtrs and dtps.
         if (rows == 0) { return tt; }
         if (dtrs.getString("desc1") != null) { tt = dtrs.getString("desc1").trim(); }
         if (dtrs.getString("desc2") != null) { tt = tt += " "+dtrs.getString("desc2").trim(); }
         if (dtrs.getString("element") != null) { tt = tt += " - "+dtrs.getString("element").trim(); }
         dtrs.close();
         dtps.close();
      }catch (SQLException e) {String message = "SQL Error: " + e; JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);}
      return tt;
   }		
   void Update(String UpdateS) {
      try { stmt.executeUpdate(UpdateS); } catch (SQLException ex) {System.out.println(UpdateS); }
   }
   /**
    * The getValue family reads a field from one shared result set each, so a Query call that
    * replaces that set changes what later reads return. Null values and missing columns both yield
    * "" rather than an error.
    */
   private String getValue(String Field){
      String temp = "";
      try {temp = CentralQuery.getString(Field).trim();
      }catch(NullPointerException npe) {
      }catch(SQLException sqle) {}
      return temp;
   }
   private String getValueB(String Field){
      String temp = "";
      try {temp = CentralQuery2.getString(Field).trim();
      }catch(NullPointerException npe) {
      }catch(SQLException sqle) {}
      return temp;
   }
   private String getValueC(String Field){
      String temp = "";
      try {temp = CentralQuery3.getString(Field).trim();
      }catch(NullPointerException npe) {
      }catch(SQLException sqle) {}
      return temp;
   }
   private String getValueD(String Field){
      String temp = "";
      try {temp = CentralQuery4.getString(Field).trim();
      }catch(NullPointerException npe) {
      }catch(SQLException sqle) {}
      return temp;
   }
   private String getValueE(String Field){
      String temp = "";
      try {temp = CentralQuery5.getString(Field).trim();
      }catch(NullPointerException npe) {
      }catch(SQLException sqle) {}
      return temp;
   }
   private String getValueF(String Field){
      String temp = "";
      try {temp = CentralQuery6.getString(Field).trim();
      }catch(NullPointerException npe) {
      }catch(SQLException sqle) {}
      return temp;
   }
   /**
    * Failures are only printed, together with any chained exceptions, so callers cannot tell
    * whether the statement ran.
    */
   private void Execute(String Exe) {
      try {stmt.execute(Exe);
      }catch (SQLException e) {
        for(SQLException ex = e; ex != null; ex= ex.getNextException()){
            String message3 = "SQL Exception: " + Exe +" "+ex.getMessage();
            System.out.println(message3);
        }
      }
   }
   /**
    * The QueryN methods all share one Statement. JDBC closes a statement's open ResultSet when it
    * runs another query, so a result set must be read to the end before the next query is issued.
    * On failure the old result set is kept.
    */
   void Query(String Query) {
      try { CentralQuery = stmt.executeQuery(Query); } catch (SQLException ex) {System.out.println(Query); }
   }
   void Query2(String Query) {
      try { StudentQuery = stmt.executeQuery(Query); } catch (SQLException ex) {System.out.println(Query); }
   }
   void Query2B(String Query) {
      try { CentralQuery2 = stmt.executeQuery(Query); } catch (SQLException ex) {System.out.println(Query); }
   }
   void Query3B(String Query) {
      try { CentralQuery3 = stmt.executeQuery(Query); } catch (SQLException ex) {}
   }
   void Query4B(String Query) {
      try { CentralQuery4 = stmt.executeQuery(Query); } catch (SQLException ex) {System.out.println("ERR:"+Query);}
   }

   private ResultSet CentralQuery5 = null;

   void Query5B(String Query) {
      try { CentralQuery5 = stmt.executeQuery(Query); } catch (SQLException ex) {System.out.println("ERR:"+Query);}
   }
   void Query6(String Query) {
      try { CentralQuery6 = stmt.executeQuery(Query); } catch (SQLException e) {
      System.out.println("ERR:"+Query);
      for(SQLException ex = e; ex != null; ex= ex.getNextException()){
            String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
            System.out.println(message3);
      } }
   }
   /**
    * Splits a comma list into trimmed headers, so "A, B" gives "A" and "B". StringTokenizer skips
    * empty tokens, so ",," adds nothing.
    */
   public void createTableHeaders(String HeadersArrayS){
      headers = new Vector(1,1);
      StringTokenizer str = new StringTokenizer(HeadersArrayS,",");
      int len = str.countTokens();
      for (int ii = 0; ii < len; ii++){
         String s = str.nextToken();
         if (MiscFunctions.isEmptyOrNull(s)) { s = ""; } else { s = s.trim(); }
         headers.addElement(s);
      }
   }

   class defTableModel extends AbstractTableModel {
      public defTableModel(Object[][] obj, Vector head) {
         data = obj;
         headers = head;
      }
      public int getRowCount() {
         int rowlength = 0;
         try { rowlength = data.length; } catch(NullPointerException npe) {System.out.println("Ran into a null pointer exception in getRowCount()");}
         return rowlength;
      }
      public int getColumnCount() {
         return headers.size();
      }
      public Object getValueAt(int row, int col) {
         return data[row][col];
      }
      public String getColumnName(int col) {
         String s = (String)headers.get(col);
         if (MiscFunctions.isEmptyOrNull(s)) {
	    s = "";
         }
         return s;
      }
      /**
       * Column class is taken from row 0, so calling this on an empty model throws.
       */
      public Class getColumnClass(int c) {return getValueAt(0,c).getClass(); }
      public boolean isCellEditable(int row, int col) {return false;}
      public void setValueAt(Object value, int row, int col) {
         data[row][col] = value;
         fireTableCellUpdated(row, col);
      }
      private Object[][] data = null;
      private Vector headers = null;
   }

   /**
    * Makes the row 17 below the target visible first, or the last row when fewer remain, then the
    * target itself. Scrolling down first and then back up leaves the target row near the top of
    * the view. With 17 rows of height 17 this is about one screenful.
    */
   private void scrollRowToTop(JTable finalAtTable, int row) {
      int r = row;
      int maxRow = finalAtTable.getRowCount();
      if (row+17 > maxRow) {r = maxRow-1;}
      else{r = row+17;}
      try{makeRowVisible(finalAtTable,r);}catch(Exception exc){System.out.println("Scroll Row To Top: make row visible 1");}
      try{makeRowVisible(finalAtTable,row);}catch(Exception exc){System.out.println("Scroll Row To Top: make row visible 2");}
   }
}
