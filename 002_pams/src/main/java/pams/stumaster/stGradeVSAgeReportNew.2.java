package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import pams.grades.grJTableHeaderToolTips;
import pams.grades.grTableSorter;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class stGradeVSAgeReportNew   extends JFrame  implements MouseListener, ActionListener
{
    private static final Color DK_GREEN = new Color(102, 153, 153);
    private static final Color YELLOW = new Color(250, 251, 206);
    Color panelbg =         new Color(102,153,153);
    private JPanel studentbuttonPanel;
    private JPanel titlePanel;
    private JPanel southPanel;
    private JScrollPane tableScroll = new JScrollPane();
    private JScrollPane studentScroll = new JScrollPane();
    private myTableModel tableModel;
    private mySchoolTableModel schoolTableModel;
    private JTable stuTable = new JTable();
    private JTable stuTable2 = new JTable();
    private JTable schoolTable = new JTable();
    private JTable printSelTable = new JTable();
    private Vector newrows = new Vector(1,1);
    Vector filledrow = new Vector(1,1);
    private Vector blankRow = new Vector(1,1);  //local new vector to create the blank row
    private Vector headers = new Vector(1,1);
    private Vector schoolheaders = new Vector(1,1);
    private Vector SchoolRosterData = new Vector();
    Vector newLastRow = new Vector();
    JDialog redFrame;
    JDialog studentFrame;
    private JTextField jTextField1;
    private JTextArea jTextArea1;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private String schoolNumber = new String();
    String setupGradeFrom = new String();
    String setupGradeTo = new String();
    String loadAllStudentVectorSchool =  new String();
    String loadAllStudentVectorGrade =  new String();
    String popupSchoolName = new String();
    private grTableSorter sorter;
    private grJTableHeaderToolTips jthtt;

    String schoolNum = "";
    
   private void createAndShowStudentGUI()
    { 
    	try { 

        JPanel mainPanel  = new JPanel ( new BorderLayout());
        JPanel studentLabelPanel = new JPanel ( new BorderLayout());
        JLabel studentTitleLabelL = new JLabel ();
        JPanel northPanel = new JPanel( new BorderLayout()) ;
        JPanel centerPanel = new JPanel(new GridLayout(1,1));
        JPanel southPanel = new JPanel( new BorderLayout());
        
        // Each roster entry is read as a three-character school number, one separator character,
        // then the school name; entries shorter than three characters throw
        // StringIndexOutOfBoundsException, caught below.
        for (int i=0;i<SchoolRosterData.size();i++){
        	
        	String schoolNum =SchoolRosterData.elementAt(i).toString().substring(0,3);
        	schoolNumber = schoolNum;
        	
        	if (loadAllStudentVectorSchool.equals(schoolNum)){
        		
        		// If no entry matches, popupSchoolName keeps its value from an earlier call.
        		popupSchoolName = SchoolRosterData.elementAt(i).toString().substring(4,SchoolRosterData.elementAt(i).toString().length());
        		
        		break;
        	}
        	
        }
        
        // "TOT" is rewritten to the display text, so later reads of loadAllStudentVectorGrade see
        // "ALL GRADES" rather than "TOT".
        if (loadAllStudentVectorGrade.equals("TOT")){
        	
        	loadAllStudentVectorGrade = "ALL GRADES"; 
        	
        }
        
        studentTitleLabelL.setText("School: "+popupSchoolName+"          "+"Grade: "+loadAllStudentVectorGrade);                  
        studentTitleLabelL.setHorizontalTextPosition(JLabel.CENTER);
        studentTitleLabelL.setVerticalAlignment(JLabel.CENTER);
        studentTitleLabelL.setHorizontalAlignment(JLabel.CENTER);                  
        studentTitleLabelL.setForeground(YELLOW);
        
        // titlePanel and studentbuttonPanel must be built before this runs; a null panel throws
        // and the dialog is never shown.
        titlePanel.setBackground(DK_GREEN);
        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));                  
        studentFrame = null;
        studentFrame = new JDialog(this);
        
        studentFrame.setTitle("Student Information");
        studentFrame.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        studentFrame.getContentPane().setLayout(new BorderLayout());        
        studentFrame.setBackground(panelbg);        
        studentFrame.setSize(550, 350);

        mainPanel.add(northPanel, BorderLayout.NORTH);
        mainPanel.add(centerPanel, BorderLayout.CENTER);
        mainPanel.add(southPanel, BorderLayout.SOUTH);
        studentFrame.getContentPane().add(mainPanel, BorderLayout.CENTER); 
        northPanel.add(studentTitleLabelL, BorderLayout.CENTER);
        southPanel.add (studentbuttonPanel, BorderLayout.NORTH);
        
        
        // The table must be built before it is put in the scroll pane, because makeStudentJtable
        // replaces stuTable with a new instance.
        makeStudentJtable();
        studentScroll.getViewport().add(stuTable);
        centerPanel.add(studentScroll);
        
        studentFrame.setLocation(23, 180);
        studentFrame.setVisible(true);
    	} catch (Exception e) {
    		System.out.println("Exception is in createAndShowStudentGUI "+e.toString());
    	}
    }
    
    
    
    public void makeJtable(JFrame myFrame)
    {
         	 
            System.out.println("now in the makeJtable method...");
            VOV2MDObjectArray objArray = this.objArray;
            // The school table is built from the one blank row, giving an empty placeholder before
            // data is loaded.
            Object obj[][] = objArray.fixVector(blankRow,blankRow.size(),schoolheaders.size());
            schoolTableModel = new mySchoolTableModel(obj, schoolheaders);
            TableSorter sorter = new TableSorter(schoolTableModel);
            this.schoolTable.setModel(sorter);
            this.schoolTable.setFont(new Font("Dialog", Font.PLAIN, 12));
            jthtt = new grJTableHeaderToolTips(schoolTable.getColumnModel());
            jthtt.setToolTips(loadSchoolHeaderTooltips());
        	schoolTable.setTableHeader(jthtt);
            sorter.addMouseListenerToHeaderInTable(schoolTable);
            this.schoolTable.setPreferredScrollableViewportSize(new Dimension(800, 450));            	
            setMySchoolColumnWidth(schoolTable);            
            schoolTable.setAutoResizeMode(schoolTable.AUTO_RESIZE_OFF);
            tableScroll.setBackground(this.panelbg);
            tableScroll.getViewport().add(schoolTable);
            addHeaderListener();
    }
    
          

    
    
  public void makeStudentJtable(){
    try { 
    	System.out.println("now in the makeStudentJtable method...");
        VOV2MDObjectArray objArray = this.objArray;
        // filledrow must already hold the student rows; it is cleared at the end of this method,
        // so a second call without reloading shows an empty table.
        Object obj[][] = objArray.fixVector(filledrow,filledrow.size(),headers.size());
        tableModel = new myTableModel(obj, headers);
        TableSorter sorter = new TableSorter(tableModel);
        stuTable = new JTable(sorter);
        stuTable.setFont(new Font("Dialog", Font.PLAIN, 12));
        jthtt = new grJTableHeaderToolTips(stuTable.getColumnModel());
        jthtt.setToolTips(loadHeaderTooltips());
    	stuTable.setTableHeader(jthtt);
    	
        sorter.addMouseListenerToHeaderInTable(stuTable);               
          
        stuTable.setPreferredScrollableViewportSize(new Dimension(540, 340));
        setMyColumnWidth(stuTable);
        stuTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        studentScroll.setBackground(this.panelbg);
        addHeaderListener();
       
    }
    catch(Exception makestujtable){
      makestujtable.printStackTrace();
      System.out.println("the exception in makestujtable method is "+makestujtable);
    }  
    // Reset even after an exception, so the next load always starts from empty vectors.
    newrows = new Vector(); 
  	filledrow = new Vector();
    }

   
  public void makePrintSelectedJtable(){
	    try { 
	    	System.out.println("now in the makePrintSelectedJtable method...");
	    	int rowsSelectedCount = stuTable.getSelectedRowCount();
	    	
        	int adjSelectedRowCount = 0;
        	// Rows are copied from the first selected row for the selected count, which covers the
        	// selection only when it is one contiguous range.
        	adjSelectedRowCount = rowsSelectedCount + stuTable.getSelectedRow();
        	int totalRows = adjSelectedRowCount - stuTable.getSelectedRow();
        	int[] rows = stuTable.getSelectedRows();
        	Vector stutempRows = new Vector(1,1);
        	// With no selection getSelectedRow is -1 and the count is 0, so the loop does not run
        	// and an empty table results.
        	for(int i = stuTable.getSelectedRow(); i < adjSelectedRowCount ; i++){
        		Vector cols = new Vector(1,1);
        		for(int j=0; j < stuTable.getColumnCount(); j++){
        			// Indexes go through the sorted view, so rows are copied in the order shown on
        			// screen; a null cell throws NullPointerException.
        			String val = stuTable.getValueAt(i,j).toString();
        			cols.addElement(val);
        		}
        	stutempRows.addElement(cols);	
        	cols = null;
        	} 
        	Vector stuheaders2 = new Vector(1,1);
        	for(int i = 0 ; i < stuTable.getColumnCount(); i++){
        		String x = stuTable.getColumnName(i);
        		stuheaders2.add(x);
        	}
        	VOV2MDObjectArray objArray = this.objArray;
        	Object obj[][] = objArray.fixVector(stutempRows,stutempRows.size(),stuheaders2.size());
        	myTableModel tableModel = new myTableModel(obj, stuheaders2);
        	TableSorter sorter = new TableSorter(tableModel);
        	// The copy keeps its own unsorted model; only printSelTable is kept, and the frame
        	// holding it is never shown.
        	JTable stuTable2 = new JTable(tableModel);
        	stuTable2.setFont(new Font("Dialog", Font.PLAIN, 10));
        	JScrollPane tempTableScroll = new JScrollPane();
        	tempTableScroll.getViewport().add(stuTable2);
        	JFrame tempFrame = new JFrame();
        	tempFrame.setSize(600, 400);
        	JPanel tempPanel = new JPanel();
        	tempPanel.add(tempTableScroll);
        	tempFrame.getContentPane().add(tempPanel);
        	tempFrame.setVisible(false);
        	stuTable2.setPreferredScrollableViewportSize(new Dimension(590, 390));
        	setMyColumnWidthPrintSel(stuTable2);
        	studentScroll.setBackground(this.panelbg);
        	printSelTable = stuTable2;
	        }
	    	
	    	
	    catch(Exception makestujtable2){
	      makestujtable2.printStackTrace();
	      System.out.println("the exception in makestujtable2 method is "+makestujtable2);
	    }  
	    
        }
  
  
  // blanks the grade columns that lie outside the chosen grade range
  private Object[][] cleanTable(Object [][] aObject){
	  // The array is blanked in place and returned, so the caller's array is changed too.
	  Object [][] myTable = aObject;
	   
	  int startCol = 0;
	  int stopCol = 0;
	  int lastCol = 16;
	  int schoolSize = myTable.length;
	  int lRow = schoolSize;
	 
	  // Grade codes map to columns: "-1" is column 2, "00" is column 3, grade n is column n+3.
	  // Example: from "05" starts at column 8.
	  if (setupGradeFrom.trim().equals("-1"))
      {
	      startCol = 2;
          
      }
	  else if (setupGradeFrom.trim().equals("00"))
	  {
		  startCol = 3;
	  }else
	  {
		  // Throws NumberFormatException for any code other than "-1", "00" or a numeric string.
		  startCol = Integer.parseInt(setupGradeFrom.trim())+3;
	  } 
	  
	  if (setupGradeTo.trim().equals("-1"))
      {
	     stopCol = 2;
          
      }
	  else if (setupGradeTo.trim().equals("00"))
	  {
		  stopCol = 3;
	  } else
	  {
		  // The stop column is exclusive, so grade n keeps column n+3 and blanking starts at n+4.
		  // Example: to "05" blanks columns 9 through 15.
		  stopCol = Integer.parseInt(setupGradeTo.trim())+4;
	  } 
	
	  // Columns 0 and 1 are never blanked; only grade columns before the start are cleared.
	  for (int col=2; col<startCol; col++ ){
		  for (int row = 0; row < lRow; row++ ){
			 myTable[row][col] = "";
		  }
	  }
	  // Assumes each row has at least 16 columns; fewer schoolheaders would throw
	  // ArrayIndexOutOfBoundsException here.
	  for (int col=stopCol; col<lastCol; col++ )
	  {
		  for (int row = 0; row < lRow; row++ ){
		  	 myTable[row][col] = "";
		   }
	  }
	  return myTable;
  }
 
  
  public void makeSchoolsJtable(JFrame myFrame){
	  
	        	// Without loaded rows the blank row is used, so the table still gets one row with
	        	// the header count of columns.
	        	if(newLastRow.isEmpty()){
	        		newLastRow = blankRow;
	        	}
	        	
	        	System.out.println("now in the makeSchoolsJtable method...");
	            // A new JTable is made on each call, so listeners from an earlier call stay on the
	            // old table only.
	            schoolTable = new JTable();
	            VOV2MDObjectArray objArray = this.objArray;
	            Object obj[][] = cleanTable(objArray.fixVector(newLastRow,newLastRow.size(),schoolheaders.size()));
	            schoolTableModel = new mySchoolTableModel(obj, schoolheaders);
	            TableSorter sorter = new TableSorter(schoolTableModel);
	            this.schoolTable.setModel(sorter);
	            this.schoolTable.setFont(new Font("Dialog", Font.PLAIN, 12));
	            jthtt = new grJTableHeaderToolTips(schoolTable.getColumnModel());
	            jthtt.setToolTips(loadSchoolHeaderTooltips());
	        	schoolTable.setTableHeader(jthtt);
	            sorter.addMouseListenerToHeaderInTable(schoolTable);
	            this.schoolTable.setPreferredScrollableViewportSize(new Dimension(800, 450));
	            setMySchoolColumnWidth(schoolTable);            
	            schoolTable.setAutoResizeMode(schoolTable.AUTO_RESIZE_OFF);
	            tableScroll.setBackground(this.panelbg);
	            tableScroll.getViewport().add(schoolTable);
	            addHeaderListener();
	            // Single-interval cell selection lets mouse handling read one contiguous range of
	            // cells.
	            schoolTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
	            schoolTable.setCellSelectionEnabled(true);
	            schoolTable.addMouseListener(this);
	            
	            
	    }


private void redBox()
{
  System.out.println("Displaying the Red Box!");

  redFrame = new JDialog(this, "Over Age Student Report");
  JPanel newPanel = new JPanel();
  JLabel thejLabel1 = new JLabel();
  jTextField1 = new JTextField();
  jTextArea1 = new JTextArea();
    
  redFrame.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

  newPanel.setPreferredSize(new  Dimension (295, 425));
  redFrame.getContentPane().setBackground(PamsColors.red);
  newPanel.setBackground(PamsColors.red);
  redFrame.getContentPane().add(newPanel, BorderLayout.CENTER);
  // The panel is added a second time with the default constraint, which for the content pane's
  // BorderLayout is also CENTER.
  redFrame.getContentPane().add(newPanel);

  jTextField1.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
  jTextField1.setBackground(PamsColors.red);
  jTextField1.setBorder(BorderFactory.createLineBorder(PamsColors.red));
  jTextField1.setHorizontalAlignment(JTextField.CENTER);
  jTextField1.setText("Over Age Student Report");

  jTextArea1.setColumns(28);
  jTextArea1.setLineWrap(true);
  jTextArea1.setWrapStyleWord(true);
  jTextArea1.setRows(5);
  jTextArea1.setFont(new java.awt.Font("Dialog", Font.BOLD, 10));
  jTextArea1.setBackground(PamsColors.red);
  jTextArea1.setText("You are running the Over Age Student Report.  This Program will display all students in a chosen grade or grade range that are older than an age that you specify in the setup box.  If you are not at the 700 Level, or the Central Office, you will only be able to run the program for your School.  In the Setup Box, choose the School Year, School To and From, Grade To and From and enter the Maximum age.  Then you may choose Active Students and/or SPED Students  You may also choose to skip SPED students altogether.  At that point, all students for the given school year in the chosen school(s) and grade(s) equal to or over the age you entered will be listed.  The Age that is listed in the grade columns is for the chosen School Year.  If you uncheck the Active box, you will get all students that were enrolled during that year, active and inactive.  If you check the SPED box, the only students that will be returned are the SPED Students.  If you check the Skip SPED box, the only  students that will be returned are the Regular ED Students.  You may print all students by selecting the PRINT ALL button, or you may highlight students by clicking on a student and dragging your mouse down to create the range of students that you desire to print and click on the PRINT SEL button.");
  
  // newPanel uses its default FlowLayout, so these BorderLayout constraints do not set position.
  newPanel.add(jTextField1, BorderLayout.NORTH);
  newPanel.add(jTextArea1, BorderLayout.CENTER);

  redFrame.setLocation(3,120);
  redFrame.pack();
  redFrame.setVisible(true);
}

private void setBlankTablePanel() {
	
	// A new vector replaces the old one, so blankRow always holds exactly one row after this call.
	blankRow = new Vector(1,1);
	Vector data = new Vector(1,1);
	// The row has one empty string per school header, so its width matches schoolheaders at the
	// time of the call.
	int numCols = schoolheaders.size();
	String str = "";
	for (int i=0; i<numCols; i++){
		data.addElement(str);
	}
	blankRow.addElement( data );
	
  }
}
