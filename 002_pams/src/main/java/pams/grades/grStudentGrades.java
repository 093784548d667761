/*
 * Shows a non-modal dialog listing one student's recorded grades, one table row per course, with
 * columns laid out for the current marking-period scheme (six, nine or 4x4). The constructor
 * builds the window, then setTablePanel queries GRADES, folds consecutive records of the same
 * course into gradesArray and turns each finished course into a row. loadTable then wraps the rows
 * in a sortable JTable, and setColumnWidth sizes and colours its columns. The layout flags and
 * showAll are set first and are read by each of these later steps. Print hands the table to
 * grPrintCurGrades, and Close disposes the dialog.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.ui.UIButton;

public class grStudentGrades extends JDialog implements ActionListener
{
    /**
     * TITLE, PROGRAM and VERSION make up the window title, first in a padded form in the
     * constructor and then in the shorter form that setScreenSize sets.
     */
    private static String TITLE = "Current Recorded Grades";
    private static String PROGRAM = "grStudentGrades";
    private static String VERSION = "03.30.09JM";

    private String closeButtonName = "Close";
    private String printButtonName = "Print";

    /**
     * Comma-separated headers for each layout: 14 columns for six, 12 for nine and 17 for 4x4. The
     * count decides how many gradesArray slots each row copies, and TEACHER is the last column in
     * every list.
     */
    public String listTableHeaders6 = "COURSE,YEAR,P1,P2,P3,E1,S1,P4,P5,P6,E2,S2,F1,TEACHER";
    public String listTableHeaders9 = "COURSE,YEAR,P1,P2,E1,S1,P3,P4,E2,S2,F1,TEACHER";    
    public String listTableHeaders4 = "COURSE,YEAR,P1,E1,S1,P2,E2,S2,F1,P3,E3,S3,P4,E4,S4,F2,TEACHER";

    /**
     * GREEN backs the info pane, YELLOW the dialog and the course/year cells, LTGREEN the S
     * columns and PINK the F columns.
     */
    private static final Color GREEN = new Color(102,153,153);
    private static final Color YELLOW = new Color(250, 251, 206);
    private static final Color LTGREEN = new Color(139, 229, 184);
    private static final Color PINK = new Color(254, 82, 212);

    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    private miscDoTerms showTerms;

    private ResultSet recnumRS = null;
    private String sidno = "";
    private Vector headers = new Vector(1,1);
    private Vector rows = new Vector(1,1);
    private Vector columns = new Vector(1,1);

    /**
     * Working slots for the course being collected: 0 holds the course, 1 the year, then the grade
     * columns, with the teacher in the layout's last slot. Its 17 entries fit the widest layout,
     * 4x4.
     */
    private String gradesArray[] = new String[17];

    private JScrollPane tableScroll;
    private JTable listTable;
    private TableColumn column;
    private Statement stmt;
    private String summaryString;
    private String querystrSQL;
    private String grade;
    private ResultSet rs;
    
    private Toolkit tk = Toolkit.getDefaultToolkit();
    private int screenHeight;
    private int screenWidth = 0;

    private grStudentGradesModel tableModel;

    private Container rootPane;

    private JPanel infoPane;
    private Box infoBox;
    /**
     * Only one of these flags is set per build, chosen from the marking-period name in
     * setTablePanel.
     */
    private boolean isSix = false;
    private boolean isNine = false;
    private boolean isFour = false;
    /**
     * True for district 001, which lists grades from every section ordered by course in a fixed
     * 780x350 dialog. Other districts see only the current section in a full-width strip 160 high.
     */
    private boolean showAll = false;

    private grContext context;
    private grStudent student;
    
    /**
     * Builds the dialog and shows it at once. The table is built twice: the first pass gives the
     * border its title before layout, and setTablePanelLoaded rebuilds it after setScreenSize so
     * that the viewport width uses the real screen width instead of the initial 0.
     */
    public grStudentGrades(JFrame parent, grContext context, grStudent student)
    {
       // create non-modal dialog
       super(parent,  TITLE + "                                                   " + PROGRAM + " " + VERSION, false);
       
       this.student = student;
       this.context = context;

       rootPane = this.getContentPane();

       rootPane.setLayout( new BoxLayout(rootPane, BoxLayout.Y_AXIS) );

       rootPane.setBackground(YELLOW);

       infoBox = new Box(BoxLayout.Y_AXIS);
       Box buttonBox = new Box(BoxLayout.X_AXIS);

       showAll = context.getDistrict().equals("001");

       getConnection();

       summaryString = setTablePanel(infoBox);
       
       UIButton printButton = new UIButton(printButtonName);
       printButton.setMnemonic('p');
       printButton.addActionListener(this);

       UIButton closeButton = new UIButton(closeButtonName);
       closeButton.setMnemonic('c');
       closeButton.addActionListener(this);

       buttonBox.add(printButton);
       buttonBox.add(closeButton);

       infoPane = new JPanel();
       infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString, TitledBorder.LEADING,
	   TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), Color.yellow));

       infoPane.setBackground(GREEN);
       infoPane.add(infoBox);

       rootPane.add(infoPane);
       rootPane.add(buttonBox);

       setScreenSize();

       setTablePanelLoaded();

       this.setVisible(true);
    }

    /**
     * Sets the dialog size from showAll and replaces the padded constructor title. It also stores
     * screenWidth, which loadTable reads for the non-showAll viewport (screen width minus 60).
     */
    public void setScreenSize()
    {
      screenHeight = (int) tk.getScreenSize().getHeight();
      screenWidth = (int) tk.getScreenSize().getWidth();
      screenHeight = (screenHeight - (screenHeight / 25));

      if (showAll)
          setSize(780, 350);
      else
          setSize(screenWidth, 160);

      this.setTitle(TITLE + " - " + PROGRAM + ":" + VERSION);
    }

    /**
     * Creates a Statement on the shared PAMSFrame connection. On failure the message is shown and
     * stmt stays null; setTablePanel prepares its own statement and does not use stmt.
     */
    private void getConnection()
    {
      try
      {
        stmt = PAMSFrame.getConnection().createStatement();
      }
      catch(SQLException e)
	  {
          showErrorDialog("Error creating statement!", e.getMessage());
	  }
    }

    /**
     * Rebuilds the table now that the screen size is known and puts the returned summary back into
     * the info pane's titled border.
     */
    private void setTablePanelLoaded()
    {
      summaryString = setTablePanel(infoBox);
      infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString,
                  TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.BOLD,
                  14), Color.yellow));
    }

    /**
     * Rebuilds rows for the current student and returns the border title. Each pass resets the
     * layout flags from the marking-period name, checking Six, then Nine, then 4x4, so the first
     * match wins. A name with none of them falls back to the six headers but stores no grades,
     * leaving rows with only course and year.
     */
    private String setTablePanel(Box infoBox)
    {
  	 isSix = false;
	 isNine = false;
	 isFour = false;
	 
	 if (context.getMarkingPeriodName().indexOf("Six") > -1)
		isSix = true;
	 else if (context.getMarkingPeriodName().indexOf("Nine") > -1)
		isNine = true;
	 else if (context.getMarkingPeriodName().indexOf("4x4") > -1)
		isFour = true;

      rows = new Vector(1,1);

      String course = "";
      String tmpCourse="";

      createTableHeaders();

      int numCols = headers.size();

      String gradeSQL = "";

      // The showAll query drops the section filter and orders by course; the other query has no
      // ORDER BY.
      if (showAll)
          gradeSQL = "SELECT grcorlocal,grrectype,grrecperiod,grteacher,grtotgp,grmark,grgpny FROM GRADES WHERE grdistrict = ? AND grschool = ? AND grschyear = ? AND grsidno = ? order by grcorlocal";
      else
          gradeSQL = "SELECT grcorlocal,grrectype,grrecperiod,grteacher,grtotgp,grmark,grgpny FROM GRADES WHERE grdistrict = ? AND grschool = ? AND grschyear = ? AND grsection = ? AND grsidno = ?";

      try
      {
		  PreparedStatement gradesStmt = PAMSFrame.getConnection().prepareStatement(gradeSQL);
		  // param++ keeps the placeholders in step whether or not the section one is present: 4
		  // values for showAll, 5 otherwise.
		  int param = 1;
		  gradesStmt.setString(param++, String.valueOf(context.getDistrict()));
		  gradesStmt.setString(param++, String.valueOf(context.getSchool()));
		  gradesStmt.setString(param++, String.valueOf(context.getYear()));
		  if (!showAll)
		      gradesStmt.setString(param++, String.valueOf(context.getSection()));
		  gradesStmt.setString(param++, String.valueOf(student.getSidno()));

		  ResultSet gradesRs = gradesStmt.executeQuery();

		  while(gradesRs.next())
		  {
		      course = gradesRs.getString(1);
		      String type = gradesRs.getString(2);
		      String period = gradesRs.getString(3);
		      String teach = gradesRs.getString(4);
		      String totgp = gradesRs.getString(5);
		      String mark = gradesRs.getString(6);
		      String gpny = gradesRs.getString(7);

		      // Null columns become empty strings so the comparisons and concatenation below never
		      // see null.
		      course = (course != null) ? course.trim() : "";
		      type = (type != null) ? type.trim() : "";
		      period = (period != null) ? period.trim() : "";
		      teach = (teach != null) ? teach.trim() : "";
		      totgp = (totgp != null) ? totgp.trim() : "";
		      mark = (mark != null) ? mark.trim() : "";
	          gpny = (gpny != null) ? gpny.trim() : "";

		      // The cell text is the grade points and the mark, e.g. "3.5" and "B" give "3.5 B";
		      // with both empty it is a single space.
		      String value = totgp + " " + mark;

		      // While tmpCourse is empty, as before the first record, the slots are cleared and
		      // this record's course becomes the one being collected.
		      if (tmpCourse.equalsIgnoreCase(""))
		      {
				  for (int x = 0; x < 17; x++)
				      gradesArray[x] = "";
	
				  tmpCourse = course;
		      }
	
		      // a new course starts: emit the row collected for the previous one
		      if (!course.equalsIgnoreCase(tmpCourse))
		      {
				  // The finished row takes the previous course and the context year. Records merge
				  // only when they arrive one after another, so the order the query returns
				  // decides the grouping.
				  gradesArray[0] = tmpCourse;
				  gradesArray[1] = context.getYear();
	
				  rows.addElement(getDataRow(numCols));
	
				  for (int x = 0; x < 17; x++)
		 		     gradesArray[x] = "";
	
				  tmpCourse = course;
		      }	      

		      // Each record fills one slot chosen by its type and period; for example, E with
		      // period 2 goes to slot 10 (E2). A pair with no slot stores nothing, a repeated pair
		      // overwrites, and the teacher comes from the course's latest record.
		      if (isSix)
		      {
					if(((type.equals("P"))&(period.equals("1"))))
					   gradesArray[2] = value;
					else if (((type.equals("P"))&(period.equals("2"))))
					   gradesArray[3] = value;
					else if (((type.equals("P"))&(period.equals("3"))))
					   gradesArray[4] = value;
					else if (((type.equals("E"))&(period.equals("1"))))
					   gradesArray[5] = value;
					else if (((type.equals("S"))&(period.equals("1"))))
					   gradesArray[6] = value;
					else if (((type.equals("P"))&(period.equals("4"))))
					   gradesArray[7] = value;
					else if (((type.equals("P"))&(period.equals("5"))))
					   gradesArray[8] = value;
					else if (((type.equals("P"))&(period.equals("6"))))
					   gradesArray[9] = value;
					else if (((type.equals("E"))&(period.equals("2"))))
					   gradesArray[10] = value;
					else if (((type.equals("S"))&(period.equals("2"))))
					   gradesArray[11] = value;
					else if (((type.equals("F"))&(period.equals("1"))))
					   gradesArray[12] = value;
		
					gradesArray[13] = teach;
		      }
		      else if (isNine)
		      {
					if(((type.equals("P"))&(period.equals("1"))))
					   gradesArray[2] = value;
					else if (((type.equals("P"))&(period.equals("2"))))
					   gradesArray[3] = value;
					else if (((type.equals("E"))&(period.equals("1"))))
					   gradesArray[4] = value;
					else if (((type.equals("S"))&(period.equals("1"))))
					   gradesArray[5] = value;
					else if (((type.equals("P"))&(period.equals("4"))))
					   gradesArray[6] = value;
					else if (((type.equals("P"))&(period.equals("5"))))
					   gradesArray[7] = value;
					else if (((type.equals("E"))&(period.equals("2"))))
					   gradesArray[8] = value;
					else if (((type.equals("S"))&(period.equals("2"))))
					   gradesArray[9] = value;
					else if (((type.equals("F"))&(period.equals("1"))))
					   gradesArray[10] = value;
		
					gradesArray[11] = teach;
		      }
		      else if (isFour)
		      {
					if(((type.equals("P"))&(period.equals("1"))))
					   gradesArray[2] = value;
					else if (((type.equals("E"))&(period.equals("1"))))
					   gradesArray[3] = value;
					else if (((type.equals("S"))&(gpny.equals("1"))))
					   gradesArray[4] = value;
					else if (((type.equals("P"))&(period.equals("2"))))
					   gradesArray[5] = value;
					else if (((type.equals("E"))&(period.equals("2"))))
					   gradesArray[6] = value;
					else if (((type.equals("S"))&(gpny.equals("2"))))
					   gradesArray[7] = value;
					else if (((type.equals("F"))&(gpny.equals("1"))))
					   gradesArray[8] = value;
					else if (((type.equals("F"))&(gpny.equals("2"))))
					   gradesArray[8] = value;
					else if (((type.equals("P"))&(period.equals("3"))))
					   gradesArray[9] = value;
					else if (((type.equals("E"))&(period.equals("3"))))
					   gradesArray[10] = value;
					else if (((type.equals("S"))&(gpny.equals("3"))))
					   gradesArray[11] = value;
					else if (((type.equals("P"))&(period.equals("4"))))
					   gradesArray[12] = value;
					else if (((type.equals("E"))&(period.equals("4"))))
					   gradesArray[13] = value;
					else if (((type.equals("S"))&(gpny.equals("4"))))
					   gradesArray[14] = value;
					else if (((type.equals("F"))&(gpny.equals("3"))))
					   gradesArray[15] = value;
					else if (((type.equals("F"))&(gpny.equals("4"))))
					   gradesArray[15] = value;

					gradesArray[16] = teach;
		      }

		  }

		  // The last collected course is emitted after the loop. This runs even when no record was
		  // read, giving one row with an empty course and the year.
		  gradesArray[0] = course;
		  gradesArray[1] = context.getYear();

		  rows.addElement(getDataRow(numCols));

		  for (int x = 0; x < 17; x++)
		       gradesArray[x] = "";

		  gradesRs.close();
		  gradesRs = null;
		  gradeSQL = null;
      }
      catch (SQLException e)
      {
		  // The error shows the exception and the query text. The table is still loaded below with
		  // whatever rows were finished before the failure.
		  showErrorDialog("SQL Exception!", e + "\n" + gradeSQL);
      }

      loadTable();

      // Border title, e.g. "#12345 " followed by the student's legal name.
      return "#" + student.getSidno() + " " + student.getLegalName();
    }

    /**
     * Replaces the table in infoBox with one built from rows and headers. removeAll comes first so
     * that repeated builds don't stack scroll panes. The grid is built by objArray from the row
     * count and the header count, and the model sits behind a TableSorter whose listener is
     * attached to the table header.
     */
    public void loadTable()
    {
      infoBox.removeAll();

      Object[][] obj = objArray.fixVector(rows, rows.size(), headers.size());

      tableModel = new grStudentGradesModel(obj, headers);

      TableSorter sorter = new TableSorter(tableModel);

      listTable = new JTable(sorter);

      sorter.addMouseListenerToHeaderInTable(listTable, 1);

      tableScroll = new JScrollPane(listTable);
      tableScroll.repaint();

      // showAll gets a fixed 730x200 viewport; otherwise the viewport spans the screen width less
      // 60 and is 20 pixels high.
      if (showAll)
          listTable.setPreferredScrollableViewportSize(new Dimension(730, 200));
      else
          listTable.setPreferredScrollableViewportSize(new Dimension(screenWidth-60, 20));

      // Turning auto-resize off keeps the fixed widths from setColumnWidth and lets the scroll
      // pane scroll sideways.
      listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      setColumnWidth();

      infoBox.add(tableScroll);
      infoBox.repaint();
      this.setVisible(true);
    }

    /**
     * Refills headers from the list that matches the layout flags, so it must run after they are
     * set; with no flag set it uses the six list. Tokens are trimmed before they are added.
     */
    public void createTableHeaders()
    {
      StringTokenizer tokenizer = null;
      headers.removeAllElements();

      if (isSix)
          tokenizer = new StringTokenizer(listTableHeaders6, ",");
      else if (isNine)
          tokenizer = new StringTokenizer(listTableHeaders9, ",");
      else if (isFour)
          tokenizer = new StringTokenizer(listTableHeaders4, ",");
      else
          tokenizer = new StringTokenizer(listTableHeaders6, ",");

      int len = tokenizer.countTokens();

      for (int ii = 0; ii < len; ii++)
      {
		  String s = tokenizer.nextToken();

		  if (MiscFunctions.isEmptyOrNull(s))
		      s = "";
		  else
		      s = s.trim();

		  headers.addElement(s);
      }
    }

    /**
     * Sets widths and renderers for columns 0 through times, which is the TEACHER index (13, 11 or
     * 16; 13 by default, matching the six fallback). The width arrays are indexed by column and
     * have 17 entries, one for each column of the widest layout.
     */
    public void setColumnWidth()
    {
      int minArray[] = new int[] {150,40,50,50,50,50,50,50,50,50,50,50,50,50,50,50,150};
      int maxArray[] = new int[] {300,50,60,60,60,60,60,60,60,60,60,60,60,60,60,60,300};
      int prefArray[] = new int[] {150,40,50,50,50,50,50,50,50,50,50,50,50,50,50,50,150};
    
      DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[4];
      Color[] color = new Color[] {Color.white,YELLOW,LTGREEN,PINK};
      
      for (int x = 0; x < 4; x++)
      {
		  renderer[x] = new DefaultTableCellRenderer();
		  renderer[x].setBackground(color[x]);
      }
    
      int times = 13;

      if (isSix)
          times = 13;
      else if (isNine)
          times = 11;
      else if (isFour)
          times = 16;

      char h;
   
      for (int j = 0; j <= times;j++)
      {
		  column = listTable.getColumnModel().getColumn(j);
		  listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
		  column.setMinWidth(minArray[j]);
		  column.setMaxWidth(maxArray[j]);
		  column.setPreferredWidth(prefArray[j]);

		  // The last column always gets the teacher bounds of 150 to 300; otherwise index 13 in
		  // the six layout would get the 50 to 60 grade width.
		  if (j == times)
		  {
		      column.setMinWidth(150);
		      column.setMaxWidth(300);
		      column.setPreferredWidth(150);		 
		  }	

		  // Course and year are yellow. Grade columns are coloured by the first letter of their
		  // header: F pink, S light green, and P, E and TEACHER white.
		  if ((j >= 0)&(j < 2))
		      column.setCellRenderer(renderer[1]);
		  else if ((j >= 2)&(j <= times))
		  {
		      h = column.getHeaderValue().toString().charAt(0);

		      switch(h)
		      {
				case 'F':
			  		 column.setCellRenderer(renderer[3]);
			    	 break;
				case 'S':
			   		 column.setCellRenderer(renderer[2]);
			   		 break;
				default:
			   		 column.setCellRenderer(renderer[0]);
			   		 break;
		      }
		   }
    
      }
   }

    /**
     * Copies the first cols slots into a new Vector, so clearing gradesArray afterwards doesn't
     * change rows already added.
     */
    private Vector getDataRow(int cols)
    {
      Vector data = new Vector(1,1);

      for (int i = 0; i < cols; i++)
          data.addElement(gradesArray[i]);

      return data;
    }

    /**
     * Dispatches on the action command, compared with the labels the buttons were built with.
     * Close runs cleanup, hides and disposes the dialog. Print passes the current table, the
     * summary title and the school name to grPrintCurGrades.
     */
    public void actionPerformed(ActionEvent e)
    {
      String event = e.getActionCommand();
      Object source = e.getSource();

      if (event.equals(closeButtonName))
      {
		  cleanup();
		  this.setVisible(false);
		  this.dispose();
      }
      else if (event.equals(printButtonName))
      {
		  new grPrintCurGrades(listTable, summaryString, context.getSchoolName(), true, "");
      }
    }

    /**
     * Shows a modal error message parented to this dialog.
     */
    private void showErrorDialog(String title, String message)
    {
      JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Run by Close before the dialog is disposed; it has no work to do.
     */
    public void cleanup()
    {
    }
}
