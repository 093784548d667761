/*
 * Turns the rows of a student JTable into fixed-width landscape pages and sends them to the
 * printer. A constructor copies chosen columns of the table's model into printModel through
 * getSlot and pads the result with blank rows to a multiple of 40. FullPrintJob then calls print
 * once per 40-row page, moving startRow forward each time. Each job prints one page, which
 * drawShapes renders from printModel starting at startRow; it sizes every cell with getWidth,
 * getspacetype and formatval, and places column lines with getColWidth. The course flag set at
 * construction fixes the column layout for all of these steps, and SetupDialog offers a second run
 * that clears and refills the model before printing again.
 */
package pams.sched;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

public class scPrintInfo extends JPanel implements Runnable, Printable, ActionListener{
	  String header2S = "";
      boolean printcourseBool = false;
      boolean printTeamInHeadBool = false;
	   static final Color bg = Color.white;
	   static final Color fg = Color.black;
	   static final Color red = Color.red;
	   static final Color white = Color.white;
	   static final BasicStroke thinStroke = new BasicStroke(0.5f);
	   static final BasicStroke stroke = new BasicStroke(1.0f);
	   static final BasicStroke wideStroke = new BasicStroke(1.5f);
	   static final float dash1[] = {10.0f};
	   static final BasicStroke dashed =  new BasicStroke(1.0f, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);
 //following needed for PrintStudentRoll
      public static Component c;
 private String schoolName = "";
 private String schoolYear = "";

	  private Master master = null;
      /**
       * Default 17-column heading list; the course constructor replaces it with a 16-column one
       * before rebuilding printModel.
       */
      private String[] HeadersArray  = new String[]{"Dist", "Site", "Name", "Sid", "Gd", "HmRmTch", "Eth", "Gend", "ECd", "EDate", "LCd", "LDate", "Cp", "Rm", "Sec", "GPA", "PGPA"};
      /**
       * Holds the padded print rows. drawShapes reads them by column position, so the column order
       * must match getWidth, getspacetype and getColWidth.
       */
      private DefaultTableModel printModel = new DefaultTableModel(HeadersArray,0);
      private JTable printTable = null;
      private Vector memVector = null;
      private String printString = "";
      private String stuSchool = "";
      private String stuDistrict = "";
      private String stuCode = "";

	  /**
	   * Stores the inputs and, when printcoursenameBool is set, switches to the 16-column layout
	   * with Course and Team. printTeamInHeadBool is set to the opposite value so drawShapes picks
	   * the matching title row. It then opens a Statement, copies the table and prints at once, so
	   * building the object is what starts printing. Any exception here is only written to
	   * standard output.
	   */
	  public scPrintInfo(Master m, String Year, JTable table, Vector stuV, String district, String school, String code, boolean printcoursenameBool, String inheader2S) {
 master = m;
 try{
		   memVector = stuV;
    	   printTable = table;
    	   schoolYear = Year;
    	   stuSchool = school;
    	   stuDistrict = district;
    	   stuCode = code;
    	   printcourseBool = printcoursenameBool;
    	   printTeamInHeadBool = !printcourseBool;
   	  	   header2S = inheader2S;
    // The model is replaced rather than altered because its column count is fixed when it is
    // built; copyTableToModel adds 16-value rows in this mode.
    if(printcourseBool){
    	HeadersArray = new String[16];
    	HeadersArray[0] = "Dist";
    	HeadersArray[1] = "Site";
    	HeadersArray[2] = "Name";
    	HeadersArray[3] = "Sid";
    	HeadersArray[4] = "Gd";
    	HeadersArray[5] = "HmRmTch";
    	HeadersArray[6] = "Course";
    	HeadersArray[7] = "Eth";
    	HeadersArray[8] = "Gend";
    	HeadersArray[9] = "ECd";
    	HeadersArray[10] = "Team";
    	HeadersArray[11] = "Cp";
    	HeadersArray[12] = "Rm";
    	HeadersArray[13] = "Sec";
    	HeadersArray[14] = "GPA";
    	HeadersArray[15] = "PGPA";
        printModel = new DefaultTableModel(HeadersArray,0);
        }
 
 	try{
		stmt = PAMSFrame.getConnection().createStatement();
	}catch (SQLException ex){
    SQLException e = ex;
	// SQLExceptions can be chained; the loop prints each message in the chain, and construction
	// carries on to copy and print.
	for (e = ex; e != null; e = e.getNextException()){
	      String transString = "SQL Exception: " + e.getMessage();
	      System.out.println(transString);
	    }
	}
    printSocial = false;
	copyTableToModel(1);
	FullPrintJob();
 }catch(Exception construprintinfo){
System.out.println("in constructor of scPrintInfo.java, exception 'construprintinfo' is:  " + construprintinfo.toString());}
  }
	      /**
	       * Keeps printcourseBool false, so the 17-column layout and 15-value rows are used, while
	       * the caller chooses the title row through printTeamInHeadBool. CourseNameS is stored
	       * where the other constructor keeps the code and appears after COURSE: in the page
	       * heading.
	       */
	      public scPrintInfo(Master m, String Year, JTable table, Vector stuV, String district, String school, String CourseNameS, String inheader2S, boolean printTeamInHeadBool) {
    master = m;
    memVector = stuV;
    printTable = table;
    schoolYear = Year;
    stuSchool = school;
    stuDistrict = district;
    stuCode = CourseNameS;
    header2S = inheader2S;
    this.printTeamInHeadBool = printTeamInHeadBool;
	try{
		stmt = PAMSFrame.getConnection().createStatement();
	}catch (SQLException ex){
    SQLException e = ex;
	for (e = ex; e != null; e = e.getNextException()){
	      String transString = "SQL Exception: " + e.getMessage();
	      System.out.println(transString);
	    }
	}
    printSocial = false;
	copyTableToModel(1);
	FullPrintJob();
  }

 /**
  * Refills printModel from the table. Callers that reuse the object must clear the model first, as
  * the PRINT listener in SetupDialog does, or the new rows are appended after the old ones.
  */
 public void copyToPrint(){
  copyTableToModel(1);
}

  /**
   * Copies each row of printTable into printModel, taking source model columns 1-10 and 13-17 (15
   * values), or in course mode 1-11 and 14-18 (16 values). Trailing cells beyond the values given
   * stay null in the model. It then pads with blank rows so the total is a whole number of 40-row
   * pages: 45 rows reduce to 5 in the while loop and 35 blanks are added, 80 in all; exactly 40
   * rows reduce to 0 and get 40 blanks.
   */
  public void copyTableToModel(int index) {
    int rowcount = 0;
	int lastRow = printTable.getRowCount();
    boolean pass = true;
    for(int j = 0; j < lastRow; j++) {
      pass = true;
      if(!printcourseBool){
     Object[] Row = { getSlot(printTable,j,1),
                     getSlot(printTable,j,2),
                     getSlot(printTable,j,3),
                     getSlot(printTable,j,4),
                     getSlot(printTable,j,5),
                     getSlot(printTable,j,6),
                     getSlot(printTable,j,7),
                     getSlot(printTable,j,8),
                     getSlot(printTable,j,9),
                     getSlot(printTable,j,10),
                     getSlot(printTable,j,13),                    
                     getSlot(printTable,j,14),
                     getSlot(printTable,j,15),
                     getSlot(printTable,j,16),
                     getSlot(printTable,j,17)};
        printModel.addRow(Row);
		rowcount++;
        pass = false;
      }
      else{// course is printed too, so there is one more field
         Object[] Row = { getSlot(printTable,j,1),
                     getSlot(printTable,j,2),
                     getSlot(printTable,j,3),
                     getSlot(printTable,j,4),
                     getSlot(printTable,j,5),
                     getSlot(printTable,j,6),
                     getSlot(printTable,j,7),
                     getSlot(printTable,j,8),
                     getSlot(printTable,j,9),
                     getSlot(printTable,j,10),
                     getSlot(printTable,j,11),
                     getSlot(printTable,j,14),
                     getSlot(printTable,j,15),
                     getSlot(printTable,j,16),
                     getSlot(printTable,j,17),
                     getSlot(printTable,j,18)};
        printModel.addRow(Row);
		rowcount++;
        pass = false;
  
      }
    }// ~for j
		    // An empty table gets no padding, leaving printModel empty.
		    if (rowcount <= 0) return;
		PassCount++;
		int newCount = 0;
		// Each pass removes one full page of 40, so what remains is the 0 to 39 rows of the last
		// page.
		while(rowcount > 39){
			newCount++;
			rowcount -= 40;
			PassCount++;
		}
		// Runs 40 - rowcount times, with blank rows sized for the current layout.
		for(int j = 39 - rowcount; j > -1; j--){// Fill out Page
            if(!printcourseBool){
			Object[] Row = { " ", " ", " ", " ",
			" ", " ", " ", " ",
			" ", " ", " ", " ",
		   " ",  " ",  " "};
        printModel.addRow(Row);
		}
			else{
			Object[] Row = { " ", " ", " ", " ",
			" ", " ", " ", " ",
			" ", " ", " ", " ",
		    " ",  " ",  " ",  " "};
        printModel.addRow(Row);
			}
			}
  }//  copyTabletoModel
 /**
  * Hands any component to miscPrintStudentRoll for printing; this object's model is not involved.
  */
 public static void printComponent(Component c) {
    new miscPrintStudentRoll(c).print();
  }

  /**
   * Runnable entry point; it only builds and shows the setup dialog.
   */
  public void run() {
    SetupDialog();
  }
	/*********************
	* method getSlot
    *
	*
	*********************/
		private String getSlot(JTable tempTable,int row,int col){
		// Returns the trimmed text of the model cell at row and col, so col is a model column
		// index, not a view index. A null cell throws NullPointerException on toString, which is
		// caught so the result stays empty.
		String slotValue = "";
	
		try{
			slotValue = tempTable.getModel().getValueAt(row,col).toString();
				if(slotValue.length() >= 1){
					slotValue = slotValue.trim();
					}
					else{
						slotValue = "";
						}
		}catch(NullPointerException npe){
		}
		return slotValue;
	}// ~ getSlot


  // The actual print engine.
  public void print() {
    // Builds a landscape job for this Printable and starts it without a dialog. print(Graphics,
    // PageFormat, int) reports only page 0, so each call prints one page drawn from the current
    // startRow. Printer errors are only logged.
    PrinterJob printJob = PrinterJob.getPrinterJob();
     PageFormat format = new PageFormat();
	format.setOrientation(PageFormat.LANDSCAPE);
    printJob.setPrintable(this, format);
 try{
   printJob.print();
 }catch(Exception PrintException) { PrintException.printStackTrace(); }
  }
  
  /*********************
	* method SetupDialog
    *
	* Sets Up Print Parameters
	*********************/

public void SetupDialog(){
// Resets the SSN choice and the copies counter each time the dialog opens; the PRINT button's
// listener below does the actual reprint.
printSocial = false;

	PrintSetup = new JDialog();
	PrintSetup.getContentPane().setLayout(new BorderLayout());
	PrintSetup.setTitle("STUDENT LISTING PRINT SETUP");
	PrintCopies.currentTextField.setText("   01");
	PrintCopies.MinuteCount = 1;
	PrintCopies.HourCount = 0;
	JPanel TopPanel = new JPanel(new GridLayout(3,1));
	JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	JPanel bPanel =new JPanel();
	aPanel.setBackground(panelbg);
	bPanel.setBackground(panelbg);
	// bPanel uses absolute positions, so the label and counter appear only through the setBounds
	// calls below.
	bPanel.setLayout(null);
	TopPanel.setBackground(panelbg);
	ssnCheckYes.setBackground(panelbg);
	ssnCheckNo.setBackground(panelbg);
	ssnCheckYes.setForeground(yellowColor);
	ssnCheckNo.setForeground(yellowColor);
	PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ","Enter The Number of Copies You Wish To Print",true,false);
	PAMSLabel ssnLabel = new PAMSLabel("PRINT SOCIAL SECURITY NUMBERS?","Determines if Social Security Numbers are printed",true,false);
	// Grouping the two boxes allows only one to be selected, and NO is preselected.
	ButtonGroup ssnGroup = new ButtonGroup();
	ssnGroup.add(ssnCheckYes);
	ssnGroup.add(ssnCheckNo);
	ssnCheckNo.setSelected(true);
	int y = 5;
	CopiesLabel.setBounds(0,y, 70, 17);
	PrintCopies.setBounds(70, y - 3, 80, 25);
	aPanel.add(ssnLabel);
	aPanel.add(ssnCheckYes);
	aPanel.add(ssnCheckNo);
	bPanel.add(CopiesLabel);
	bPanel.add(PrintCopies);
	TopPanel.add(bPanel);
	TopPanel.add(aPanel);
	JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	ButtonPanel.setBackground(panelbg);
	PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ",10,"Prints a ");
	ButtonPanel.add(PrintButton);
	PrintSetup.getContentPane().setBackground(panelbg);
	PrintSetup.getContentPane().add(TopPanel,BorderLayout.CENTER);
	PrintSetup.getContentPane().add(ButtonPanel,BorderLayout.SOUTH);
	PrintSetup.setBounds(350, 300, 350, 150);
		PrintButton.addActionListener
				   (new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						// printSocial is switched on only here; SetupDialog and the constructors
						// reset it to false.
						if(ssnCheckYes.isSelected()){
							boolean pass = true;
						   	printSocial = pass;
						}
						// The model is cleared first, so the rows from the constructor are not
						// printed again.
						printModel.setRowCount(0);
						copyToPrint();
						FullPrintJob();
					PrintSetup.dispose();
					   }
		}); 

	PrintSetup.setVisible(true);
}//~SetupDialog()

     /**
      * Handles buttons wired to this panel. It shows the system print dialog and prints only if
      * the user confirms, unlike print(), which prints directly. Events from sources other than a
      * JButton are ignored.
      */
     public void actionPerformed(ActionEvent e) {
     if(e.getSource() instanceof JButton) {

          PrinterJob printJob = PrinterJob.getPrinterJob();
          PageFormat format = new PageFormat();
	 format.setOrientation(PageFormat.LANDSCAPE);
          printJob.setPrintable(this, format);
          if (printJob.printDialog()) {
            try {
              printJob.print();
            }
            catch(Exception PrintException) { PrintException.printStackTrace(); }
          }
         }
  }

  /**
   * On-screen painting uses the same drawing routine as printing.
   */
  public void paintComponent(Graphics g) {
   super.paintComponent(g);
    Graphics2D g2 = (Graphics2D)g;
    drawShapes(g2);
  }

   /**
    * Draws one page: a district, school and course line, a session heading with run date, a fixed
    * title row, an underline, up to 40 data rows from startRow, and the vertical column
    * separators. All positions are absolute points from the page origin; data text starts at x =
    * 74 and rows are 10 points apart.
    */
   public void drawShapes(Graphics2D g2) {
    String Space = "     ";
    String Report = "";
     g2.setPaint(Color.black);
	 g2.setStroke(thinStroke);
	 System.out.println("setting up print object");
    String Header = "";
	// A model of more than 39 rows gets the main title centred in 75 characters. A smaller one
	// gets the continued title centred in 35, and CutLineC cuts off any text beyond that width.
	if(printModel.getRowCount() > 39){
	 Header = CutLineC("SESSION: " + schoolYear + "           " + " STUDENT LISTING  ", 75);
		Header += "  " +"RUN DATE: " + getLDate();
	}
	else{
		 Header = CutLineC("SESSION: " + schoolYear + "           " + "CONTINUED STUDENT LISTING ", 35);
		Header += "    " + "RUN DATE: " + getLDate();
	}
     // y is the baseline of the heading; the district line sits 10 points above it, at y = 80.
     int y = 90;
	 int added = 60;
	g2.setFont(new Font("Times",Font.PLAIN,8));
		g2.drawString("DISTRICT: " + this.stuDistrict + "  SCHOOL: " + this.stuSchool + "    COURSE: " + this.stuCode + header2S, added + 20, y-10 );
	g2.setFont(new Font("Times",Font.PLAIN,10));
    g2.drawString(Header, added + 20, y );
    y += 16;// next line
    g2.setFont(new Font("Courier New",Font.PLAIN,8));
	int maxCol = printModel.getColumnCount();
	String Row = "";
	// The title row is a fixed string. If a width in getWidth changes, the spacing here must be
	// changed to match. printTeamInHeadBool chooses between the EDate heading and the Course/Team
	// heading.
	if(this.printTeamInHeadBool){
		Row  = "DIST SITE       NAME                  Sid   Gd       HmRmTch             E G EC    EDate   Cp Room     Sec          GPA  PGPA";
	}
	else{
		Row  = "DIST SITE       NAME                  Sid   Gd     HmRmTch             Course      E G EC    Team    Cp Room     Section    GPA  PGPA";
	}
	g2.drawString(Row,added + 14, y );
    y += 2;
	// CopyChar returns 140 underscores here: the original plus 139 copies.
	Row = CopyChar("_",139);
	g2.drawString(Row,added + 12, y );
    y += 15;
String Temp = "";
int add = 40;
// A page shows 40 rows, unless the model has fewer than 39 rows, in which case it shows as many as
// it has.
if(printModel.getRowCount() < 39){
	add = printModel.getRowCount();
}
		// Each cell is trimmed, padded or cut to its column width, and joined to the next with a
		// single space, so Courier's fixed pitch lines the columns up. Any exception while reading
		// a cell, such as an index past the end of the model, yields a blank cell instead of
		// stopping the page.
		for(int k = startRow; k < startRow + add; k++){// Vector Rows
			Row = "";
			for(int m = 0; m < maxCol; m++){// Vector Columns(Cells)
				try{
					if(k <= printModel.getRowCount() && m <= printModel.getColumnCount()){
					   Temp = printModel.getValueAt(k,m).toString();}
					   else{Temp = "";}
				}catch(Exception npe){ Temp = " ";}
				if(Temp == null) Temp = "";
				Temp = Temp.trim();
				String typeS = getspacetype(m);
				if(typeS == null) typeS = "";
				typeS = typeS.trim();
				// A width of 0, as for a column with no case in getWidth, leaves the text
				// unpadded.
				int wI = getWidth(m);
				Temp = formatval(Temp,wI,typeS);
				Row += Temp + " ";
			}//for m next column
			g2.drawString(Row,added + 14,y);
			y += 10;
      }
	  // Separator x positions are running sums of getColWidth, starting at 25 and offset by added.
	  // A line is drawn after every column except the last, from y = 100 down to just above the
	  // last row's baseline.
	  int change = 25;
	  for(int m = 0; m < maxCol - 1; m++){// Vector Columns(Cells)
		change += getColWidth(m);
		g2.drawLine(added + change,100,added + change,y -5);
        }
  }
      /**
       * Returns the padding code for a column: "R" for the listed columns and "L" for all others.
       * formatval adds spaces on the right for "R", so those columns read left-aligned, and on the
       * left for "L", so values such as GPA read right-aligned. The course-mode list runs to index
       * 11 because the extra Course column shifts the later columns by one.
       */
      String getspacetype(int Column){
	String typeS = "";
	try{
	if(!printcourseBool){
	switch(Column){
		case 0:// "Dist"
		case 1:  //"Site"
		case 2://"Name"
		case 4:// "Gd"
		case 5://"HmRmTch"
		case 6: // "Eth"
		case 7:// "Gend"
		case 8: //"ECd"
		case 9:// "EDate"
		case 10:// "LCd"
		case 11: // "LDate"
										typeS = "R";
											break;
		default:
		typeS = "L";
	}//~switch
	}//printcoursenamebooh
	else{
		switch(Column){
		case 0:// "Dist"
		case 1:  //"Site"
		case 2://"Name"
		case 4:// "Gd"
		case 5://"HmRmTch"
		
		case 6: // "Course"
		case 7: // "Eth"
		case 8:// "Gend"
		case 9: //"ECd"
		case 10:// "Team"
		case 11:// "Cp"
										typeS = "R";
											break;
		default:
		typeS = "L";

		}
	}
	}//try 
	catch(Exception getspacetype){
	System.out.println("exception getspacetype is:  " + getspacetype);
	}
	return typeS;
	}
	  /**
	   * Fits invalS to exactly widthI characters: shorter text is padded with spaces on the left
	   * for type L and on the right otherwise, and longer text is cut. For example, "3.5" at width
	   * 4 gives " 3.5" with L and "3.5 " with R, while "ABCDEF" at width 4 gives "ABCD". A width
	   * below 1 or an empty type returns the trimmed text unchanged.
	   */
	  String formatval(String invalS,int widthI,String appendTypeS){
			String retS = "";
			try{
			if(invalS == null) invalS = "";
			invalS = invalS.trim();
			if(appendTypeS == null) appendTypeS = "";
			appendTypeS = appendTypeS.trim();
			if(widthI < 1){
				retS = invalS;
				return retS;
			}
			if(appendTypeS.equals("")){
				retS = invalS;
				return retS;
			}
			if(invalS.length() == widthI){
				retS = invalS;
				return retS;
			}
			if(invalS.length() < widthI){
					if(appendTypeS.equals("L")){
						do{
							invalS = " " + invalS;
						}while(invalS.length() < widthI);
					}// (if(appendType.equals("L"))
						else{
						do{
							invalS = invalS + " ";
						}while(invalS.length() < widthI);								
					}//else
				}//if invalS.length < widthI)
				else{
					
					invalS = invalS.substring(0,widthI);
				}// else (return invalS is longer than display
			}catch(Exception formval){ System.out.println("exception formval is:  " + formval);}
			return invalS;
		}// formatVal
   

  /**
   * Character widths of each printed column for formatval, with one table per layout. An index
   * with no case returns 0, and that cell is printed unpadded. Together with the single separating
   * space, these widths set where each column starts in the Courier row.
   */
  private int getWidth(int Column){
		int width = 0;
if(!printcourseBool){
		switch(Column){   
		/*"Dist", "Site", "Name", "Sid", "Gd", "HmRmTch", "Eth", "Gend", "ECd", "EDate", 
					"LCd", "LDate", "Cp", "Rm", "Sec", "GPA", "PGPA"*/
			case 0:
			case 1: width = 4;
						break;
			case 2: width = 25;
						break;
			case 3:  width = 7;
						break;
			case 4: width = 2;
						break;
			case 5: width = 25;
						break;
			case 6: 
			case 7: width = 1;
						break;
			case 8: width = 2;
						break;
			case 9: width = 10;
						break;
			case 10: width = 2;
						break;
			case 11: width = 8;
						break;
			case 12: width = 12;
						break;
			case 13:
			case 14: width = 4;
						break;
		}//switch
		}
		else{// printcourseName

	
		switch(Column){  
		/*"Dist", "Site", "Name", "Sid", "Gd", "HmRmTch", "Course", "Eth", "Gend", "ECd",
					"Team", "Cp", "Rm", "Sec", "GPA", "PGPA"*/
	
			case 0:
			case 1: width = 4;
						break;
			case 2: width = 25;
						break;
			case 3:  width = 7;
						break;
			case 4: width = 2;
						break;
			case 5: width = 18;
						break;
			case 6: width = 16;
						break;
			case 7: 
			case 8: width = 1;
						break;
			case 9: width = 2;
						break;
			case 10: width = 10;
						break;
			case 11: width = 2;
						break;
			
			case 12: width = 6;
						break;
			case 13: width = 12;
						break;
			case 14:
			case 15: width = 4;
						break;
		}//switch

		}//else printcoursenamebool
		return width;
		}// getWidth
		  /**
		   * Point widths that drawShapes uses to place the vertical line after each column. They
		   * are kept apart from getWidth, so a change to a character width needs the matching
		   * point width adjusted here.
		   */
		  private int getColWidth(int Column){
		int width = 0;
		if(!printcourseBool){
		switch(Column){   
		/*"Dist", "Site", "Name", "Sid", "Gd", "HmRmTch", "Eth", "Gend", "ECd", "EDate", 
					"LCd", "LDate", "Cp", "Rm", "Sec", "GPA", "PGPA"*/
			case 0: width = 9;
						break;
			case 1: width = 25;
						break;
			case 2: width = 123;
						break;
			case 3:  width = 41;
						break;
			case 4: width = 15;
						break;
			case 5: width = 124;
						break;
			case 6: 
			case 7: width = 10;
						break;
			case 8: width = 15;
						break;
			case 9: width = 53;
						break;
			case 10: width = 15;
						break;
			case 11: width = 42;
						break;
			case 12: width = 60;
						break;
			case 13:
			case 14: width = 25;
						break;
		}//switch
		}
		else{
		
		switch(Column){   
		/*"Dist", "Site", "Name", "Sid", "Gd", "HmRmTch", "Course", "Eth", "Gend", "ECd",
					"Team", "Cp", "Rm", "Sec", "GPA", "PGPA"*/
			case 0: width = 9;
						break;
			case 1: width = 25;
						break;
			case 2: width = 123;
						break;
			case 3:  width = 41;
						break;
			case 4: width = 15;
						break;
			case 5: width = 92;
						break;
			case 6: width = 80;
						break;
			case 7: 
			case 8: width = 10;
						break;
			case 9: width = 15;
						break;
			case 10: width = 53;
						break;
			case 11: width = 15;
						break;
			case 12: width = 33;
						break;
			case 13: width = 59;
						break;
			case 14:
			case 15: width = 25;
						break;
		}//switch

		}//else printcoursenamebool
		return width;
		}// getColWidth
		
		/*********************
		* method GetLastDayOfMonth
		*
		* @param myMonth
		* @param myYear
		*********************/
	public int GetLastDayOfMonth(int myMonth,int myYear){
	// A month outside 1 to 12 keeps the starting value of 28.
	int returnlastDay = 28;
			switch(myMonth){
					case 1: returnlastDay = 31;
					break;
					case 2: returnlastDay = 28;
					 break;
					case 3:returnlastDay = 31;
					break;
					case 4: returnlastDay = 30;
 					break;
					case 5: returnlastDay = 31;
					break;
					case 6:returnlastDay = 30;
					break;
					case 7:returnlastDay = 31;
					break;
					case 8: returnlastDay = 31;
					break;
					case 9: returnlastDay = 30;
					break;
					case 10: returnlastDay = 31;
					break;
					case 11: returnlastDay = 30;
					 break;
					case 12: returnlastDay = 31;
					break;
				}// Switch
		// February gets 29 days when myYear % 4 is 0.
		if(myYear % 4 == 0 && myMonth == 2) returnlastDay = 29;// leap year
	 return returnlastDay;
	 }// GetLastDayofMonth
	
   /**
    * Printable callback: only page index 0 exists, so each PrinterJob prints a single page, drawn
    * from whatever startRow holds when the job runs.
    */
   public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
         if (pi >= 1) {
           return Printable.NO_SUCH_PAGE;
           }
         drawShapes((Graphics2D)g);
         return Printable.PAGE_EXISTS;
   }

   public static void disableDoubleBuffering(Component c) {
     RepaintManager currentManager = RepaintManager.currentManager(c);
     currentManager.setDoubleBufferingEnabled(true);
   }

   /**
    * Turns Swing double buffering on for the repaint manager that serves c.
    */
   public static void enableDoubleBuffering(Component c) {
     RepaintManager currentManager = RepaintManager.currentManager(c);
     currentManager.setDoubleBufferingEnabled(true);
   }

/**
 * Standalone frame that shows the content pane of a miscPrintStudentRoll built for the static
 * component c, and ends the JVM when the window is closing or closed.
 */
public static void main(String[] s) {
    WindowListener l = new WindowAdapter() {
      public void windowClosing(WindowEvent e) { System.exit(0); }
      public void windowClosed(WindowEvent e)  { System.exit(0); }
    };

    JFrame f = new JFrame();
    f.addWindowListener(l);
    JPanel panel = new JPanel();
    f.getContentPane().add("South",panel);
    f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
    f.setSize(580, 500);
    f.show();
  }

	/**
	 * Builds tooltip text for a database field name as the stored tip followed by "-" and the
	 * field name. A null field gives an empty string; a missing code reader, a failed lookup or a
	 * null tip each give a fallback message.
	 */
	public String assignToolTip(String dbField){
		   String tip = "";
		   if(dbField == null) return tip;
		   if(master.getCodeReader() == null){
		   		tip = "No tip available-" + dbField;
		   		return tip;		   	
		   	}
			// datatab is loaded once from the code reader and kept. A failure is reported through
			// master and nothing is cached, so the next call tries again.
			if(datatab == null){
				try{
					datatab = master.getCodeReader().getDataTabDB();
					}
					catch(Exception e){
					master.addError("Course Editor assignToolTip:" + e);
					master.SpitErrors();
					tip = "No tip available-" + dbField;
					return tip;
					}
			}
			try{
				tip = datatab.getToolTip(dbField);
				if(tip != null)
					tip += "-" + dbField;
				else tip = "No tip available-" + dbField;
				}
			    catch(Exception exc){
		 			  tip = "No tip currently available.";
		 		    }
	 	return tip;
	}
	
	/*********************
	* method getLDate
	*
	* Gets current date and time
	*********************/
		private String getLDate(){
		// Returns the current time shifted three seconds ahead, as MM/dd/yyyy followed by a
		// 12-hour hh:mm:ss with no AM/PM marker. The time pattern carries its own spaces, so the
		// result has two spaces before the time and one after it.
		String repdate = null;
		String reptime = null;
			SimpleDateFormat dateform = new SimpleDateFormat();
			SimpleDateFormat timeform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm:ss ";
			String currtime = null;
			String currdate = null;
			GregorianCalendar  realDate = new GregorianCalendar();
			realDate.add(java.util.GregorianCalendar.SECOND,3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());
			repdate = currdate + " " + currtime;
			return repdate;
	}//getDate
	
	/*********************
	* method getLastMonday
	*
	*********************/
	private Calendar getLastMonday(){
		// Steps back one day at a time until the calendar falls on a Monday, taking at most six
		// steps. If today is Monday, it is returned unchanged.
		Calendar today = new GregorianCalendar();
		      int day = today.get(Calendar.DAY_OF_WEEK);
		      while ( day != Calendar.MONDAY){
               today.add(Calendar.DAY_OF_MONTH,-1);
				day =  today.get(Calendar.DAY_OF_WEEK);
				}
		   return today;
	}//getLastMonday
	/**
	 * Normalises the date typed in datetxt and writes the result back. Six characters in MMddyy
	 * order become MM/dd/yy, and eight characters without a slash become MM/dd/yyyy; other input
	 * passes on unchanged. The text then goes through GetADate, FormatDate and
	 * MiscFunctions.makeDate, whose output replaces the field's text.
	 */
	public void showDate(JTextField datetxt) {
	 String curDateStr = datetxt.getText();
	 if(curDateStr.length() == 6){
	  String month = curDateStr.substring(0,2);
	  String day = curDateStr.substring(2,4);
	  String year = curDateStr.substring(4,6);
	  curDateStr = month + "/" + day + "/" + year;
         }
      else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
	  String month = curDateStr.substring(0,2);
	  String day = curDateStr.substring(2,4);
	  String year = curDateStr.substring(4,8);
	  curDateStr = month + "/" + day + "/" + year;
          }
	if(curDateStr != null){
				curDateStr = curDateStr.trim();
				}
		 SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			 SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
			  GetADate newDate = new GetADate(curDateStr);
			  String newDateStr = newDate.UsersInputDate;
			   if(newDateStr == null){
				  newDateStr = "";
			  }
			  FormatDate fd = new FormatDate(newDateStr);
			 String formDateStr = fd.returnFormattedDate;
					  String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
					  datetxt.setText(finDateStr);

  }//~showDate
	// prints the first page, then one more page for every further 40 rows
	private void FullPrintJob(){
		// times is 2, so the outer loop runs once. With 80 model rows, the first page prints from
		// row 0, k drops to 40, the while loop moves startRow to 40 and prints again, and k
		// reaches 0: two jobs in all. An empty model still gets one page with headings only.
		// PageCount counts the pages sent.
		int times = 2;
		int k = printModel.getRowCount();
		PageCount = 1;
		this.startRow = 0;
		for(int p = 1; p < times; p++){
		   print();
		   k -= 40;
			while(k > 39){
			PageCount++;
	       	this.startRow += 40;
	       	print();
	       	k -= 40;
		 	}
		}//for times
	}//FullPrintJob()
	/**
	 * Returns valueS repeated countCopies + 1 times, because the loop appends to the original
	 * string; a count of 0 returns it once.
	 */
	private String CopyChar(String valueS,int countCopies){
		String oldValueS = valueS;
		for(int i=0;i<countCopies;i++){
			valueS += oldValueS;
		}
		return valueS;
	}//CopyChar
    /**
     * Trims, then pads on the right to exactly cut characters; longer text is cut to its first cut
     * characters.
     */
    private String CutLineR(String valueS,int cut){
    valueS = valueS.trim();
    int length = valueS.length();
    for(int i=0;i<cut-length;i++){
        valueS += " ";
    }// for i char spaces
    //overflow
    if(valueS.length() > cut){
        valueS = valueS.substring(0,cut);
    }//if lenght > maxLen
    return valueS;
    }//~CutLineR    
    //Left Align
    private String CutLineL(String valueS,int cut){
    // Trims, then pads on the left so the text ends at the right edge of the cut width; longer
    // text keeps its first cut characters.
    valueS = valueS.trim();
    int length = valueS.length();
    for(int i=0;i<cut-length;i++){
        valueS = " " + valueS;
    }//for
    //overflow
    if(valueS.length() > cut){
        valueS = valueS.substring(0,cut);
    }//if lenght > maxLen
    return valueS;
    }//~CutLineL
    //Center Align
    private String CutLineC(String valueS,int cut){
    // Adds one space on each side per pass while i steps by two, so the string grows by two
    // characters per pass and is then cut back to cut. Text of 10 characters with cut 15 gets
    // three passes, reaching 16, and loses its last space to end at 15.
    valueS = valueS.trim();
    int length = valueS.length();
    for(int i=0;i<cut-length;i++,i++){
        valueS = " " + valueS + " ";
     }
    //overflow
    if(valueS.length() > cut){
        valueS = valueS.substring(0,cut);
    }//if lenght > maxLen
    return valueS;
    }//~CutLineC


    private Color lightBlueColor = new Color(204,255,255);
	public Color panelbg = new Color( 102, 153, 153 );
	private Color yellowColor = new Color(250,251,206);
	/**
	 * Counter shown as the copies field in SetupDialog, where it is reset to 1.
	 */
	private TimeCounter PrintCopies = new TimeCounter(0,30,false);
	private int FirstDay = 1;
	private Statement stmt = null;
	private ResultSet resEmpsubRS = null;
	private manualReader createCombo = new manualReader();
	private int[] morningArray;
	private int[] eveningArray;
	/**
	 * Tooltip source that assignToolTip fills on first successful use.
	 */
	private datatabDB datatab = null;
	private boolean doubleSpace = false;
	/**
	 * Set by the PRINT listener in SetupDialog when YES is chosen for social security numbers.
	 */
	private boolean printSocial = false;
	private int maxSize = 0;
	private int mTotal,eTotal,total,PageCount;
	private int maxRow;
	private JDialog contactDialog = null;
	private JDialog PrintSetup = null;
	private JTextField dateT = new JTextField();
	private JTextField phoneT = new JTextField();
	private JCheckBox disYes = new JCheckBox("YES");
	private JCheckBox disNo = new JCheckBox("NO");
	private String[] TitleArray;
	/**
	 * First model row drawn on the next page; FullPrintJob resets it to 0 and moves it forward by
	 * 40 per page.
	 */
	private int startRow = 0;
	private int VectorSize = 0;
	private int removeCount = 0;
	private int PassCount = 0;
	/**
	 * YES/NO pair that SetupDialog puts in one ButtonGroup.
	 */
	private JCheckBox ssnCheckYes = new JCheckBox("YES");
	private JCheckBox ssnCheckNo = new JCheckBox("NO");
}
