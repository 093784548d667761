package pams.stumaster;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.disc.diSblcDisc;
import pams.misc.ExcelAdapter;
import pams.misc.showDialog;
import pams.misc.uGabProgress;
import pams.sched.scTableSorter;

public class stRewardsReview extends JFrame 
{
	
stRewardsReviewTableHide stuRewStuTblModel = null;	
	
//-------------------------------------------------//
//PROGRESS RELATED							
	protected JFrame progressFrame = new JFrame();
	uGabProgress pBar = null;
	boolean stopStuCreateDataBool = false;
	JSlider slider1 = null;
	JSlider slider2 = null;
	stuDataCreationThread stuDCreateThd = null;
	boolean stureaderrBool = false;

//-------------------------------------------------//
Master master = null;	
String schoolNameS = "";
String uYearS = "";
String uDistrictS = "";
String uSchoolNumberS = "";
String userstartdateS = "";

//-------------------------------------------------//
Vector mystustableheadersV = null;


//STU TABLE
JPanel stuTablePanel = new JPanel();
JScrollPane stuTableSP = new JScrollPane();
JTable stusTbl = new JTable();
boolean[] columnsVisible;
scTableSorter stuTblSorter = null;
//  this  is  the  student  count  label  for  the  student  table
JLabel stucntL = new JLabel();

//ORDER BY RADIO BUTTONS
JRadioButton ordByHroomRB = new JRadioButton("Homeroom", false);
JRadioButton ordByAdvisorRB = new JRadioButton("Advisor", false);
JRadioButton ordByStuGDRB = new JRadioButton("Stu GD", false);



//-------------------------------------------------//
void showProgress(String titleS)
{
	try {

	progressFrame = new JFrame();
	progressFrame.addWindowListener(
		new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.out.println("windowclosing event called for 'progressFrame'");
				// Closing the progress window only sets the stop flag; the worker thread is
				// expected to check it and stop on its own.
				stopStuCreateDataBool = true;
			}
		});

		pBar = new uGabProgress(3);
	progressFrame.setTitle(titleS);
	progressFrame.setBounds(250, 200, 525, 60);

	Container pBarCon = progressFrame.getContentPane();
	pBarCon.add(pBar);
	pBarCon.setLayout(new GridLayout(1, 1));
	// Only the content pane is hidden here; the frame itself is shown at the end of this method.
	pBarCon.setVisible(false);

	slider1 = new JSlider();
	slider2 = new JSlider();
	// The sliders are never added to any container, so these listeners can only fire if the
	// sliders are placed somewhere else.
	slider1.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
			pBar.setOtherValue(slider1.getValue());
		}
	});
	slider2.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
			pBar.setValue(slider2.getValue());
		}
	});
	
	pBar.setTypeColor(2);
	progressFrame.setVisible(true);		
		
	} //..end of the try block
	catch (Exception showpbarerr) {
		System.out.println("in method 'showProgress', exception showpbarerr is:  " + showpbarerr.toString());
	}

}

//-------------------------------------------------//
void stopStuDataCreation()
{
try {

// The stop flag is set before the progress objects are disposed, so a running worker sees it while
// tear-down is under way.
stopStuCreateDataBool = true;
closeProgressObjects();

if(pBar != null) {
try {
pBar.setVisible(false);
pBar = null;
}
catch ( Exception mypBardisposeEx) {
System.out.println("inside of 'stopStuDataCreation()', exception mypBardisposeEx is:  " + mypBardisposeEx.toString());
System.out.println("unable to dispose of the progress bar");	
}
}

}
catch (Exception threadStopEx) {
System.out.println("in 'stopStuDataCreation()', exception threadStopEx is:  " + threadStopEx.toString());
System.out.println("possible that the thread is still active");	
}

// The thread reference is cleared even when the steps above fail.
stuDCreateThd = null;
	
}

//-------------------------------------------------//
void closeProgressObjects()
{
	try {
				
		if(progressFrame != null) {
			progressFrame.setVisible(false);
			progressFrame.dispose();
			// Each field is set to null after it is disposed, so calling this method again does
			// nothing and does not throw.
			progressFrame = null;
		}

		if(pBar != null) {
			pBar.setVisible(false);
			pBar = null;
		}

		if(slider1 != null) {
			slider1.setVisible(false);
			slider1 = null;
		}
		if(slider2 != null) {
			slider2.setVisible(false);
			slider2 = null;
		}
		
	
	} //......end of the try catch block	
	catch (Exception closeprog) {
		System.out.println("exception closeprog is:  " + closeprog);	
	}
	
}

//-------------------------------------------------//
Vector readstuelem(ResultSet mystusRS) {
	
	Vector returnV = new Vector(1, 1);
	String fullnameS = "";
	String mnameS = "";
	try {
				
	String lnameS = mystusRS.getString("stlname");
	String fnameS = mystusRS.getString("stfname");
	mnameS = mystusRS.getString("stmidname");
	String sidnoS = mystusRS.getString("stsidno");
	String gdS = mystusRS.getString("stgrade");
	String hroomS = mystusRS.getString("sthomeroom");
	String advisorS = mystusRS.getString("stadvisor");

	if(lnameS == null) {
		lnameS = "";	
	}
	lnameS = lnameS.trim();

	if(fnameS == null) {
		fnameS = "";	
	}
	fnameS = fnameS.trim();

	if(mnameS == null) {
		mnameS = "";	
	}
	mnameS = mnameS.trim();

	if(sidnoS == null) {
		sidnoS = "";	
	}
	sidnoS = sidnoS.trim();

	if(gdS == null) {
		gdS = "";	
	}
	gdS = gdS.trim();
	// One-digit grades are zero-padded so they sort as text in grade order, for example "9"
	// becomes "09" and sorts before "10"; an empty grade stays empty.
	if(!gdS.equals("")) {
		if(gdS.length() < 2) {
			gdS = "0" + gdS;	
		}
	}


	if(hroomS == null) {
		hroomS = "";	
	}
	hroomS = hroomS.trim();

	if(advisorS == null) {
		advisorS = "";	
	}
	advisorS = advisorS.trim();

	//......STRING THE FULL STUDENT NAME FROM THE PIECES RETURNED FROM THE DATABASE
	fullnameS = lnameS;
	// The comma is added only when there is a first or middle name, for example "Lee" with no
	// other names stays "Lee". With a first name but no middle name, a trailing space remains
	// until truncatestring trims it.
	if( (!fnameS.equals(""))||(!mnameS.equals("")) ) {
		fullnameS += ", " + fnameS + " " + mnameS;
	}
	// Values are trimmed and cut to the table's column limits: 90 characters for the name, 2 for
	// the grade, and 50 each for the homeroom and advisor.
	fullnameS = truncatestring(fullnameS, 90);
	gdS = truncatestring(gdS, 2);
	hroomS = truncatestring(hroomS, 50);
	advisorS = truncatestring(advisorS, 50);

	//............STUDENT BASE INFO FILLED IN TABLE ORDER
	//.........STU NAME
	returnV.addElement(fullnameS);
	//..........ID
	returnV.addElement(sidnoS);
	//...........GD
	returnV.addElement(gdS);
	//............HOMEROOM
	returnV.addElement(hroomS);
	//...........ADVISOR
	returnV.addElement(advisorS);


	}//....END OF THE TRY BLOCK

	catch (Exception readstudbaseelem) {
		System.out.println("in method 'readstuelem', exception readstudbaseelem is:  " + readstudbaseelem.toString());
		// On a read error the flag is set and the vector is still returned, possibly with only
		// some of its elements, so callers should check stureaderrBool.
		stureaderrBool = true;
		new showDialog(getContentPane(), "Problem accessing the student information.\n\nStopping the program.\n\nERROR:\n\n" + readstudbaseelem.toString(), true);

	}//....end of the try catch

	return returnV;

}
//.....end of the method readstuelem

//-----------------------------------------------------//
String truncatestring(String instrS, int maxlenI)
{

	// Null input becomes an empty string, and the result is always trimmed, even when it is
	// shorter than maxlenI.
	String rstrS = instrS;
	if(rstrS == null) {
		rstrS = "";	
	}
	rstrS = rstrS.trim();

	try {

	if(rstrS.length() > maxlenI) {
		//.....THE STRING IS LONGER THEN THE MAX VALUE ... TRUNCATE IT
		rstrS = rstrS.substring(0, maxlenI);	
	}

		}//..........end of the try block

	catch (Exception truncstr) {
		System.out.println("in method 'truncatestring', exception 'truncstr' is:  " + truncstr.toString());	
	}

	return rstrS;
}
//............ends the method the 'truncatestring'

//-----------------------------------------------------//
void createblankstutable(Container inpane)
{

	try {

	Vector colsV = new Vector(1, 1);
	//.........BUILD THE BLANKTABLE VECTOR
	Vector blankTableV = new Vector(1, 1);
	//.........ONLY BUILD A BLANK TABLEROW 
		colsV = new Vector(1, 1);
		// The blank table has exactly one row whose cell types match the headers: a Boolean true
		// under SEL and an empty string everywhere else.
		for(int y=0; y < mystustableheadersV.size(); y++) {
			String hS = mystustableheadersV.elementAt(y).toString();
			if(hS == null) {
				hS = "";	
			}
			hS = hS.trim();
			if(!hS.equals("SEL")) {
				colsV.addElement("");
			}
			else {
				colsV.addElement(new Boolean(true));
			}
		}
		blankTableV.addElement(colsV);

	//................BUILD THE EMPTY TABLE FOR THE STUDENT INFORMATION
	showstutable(blankTableV, inpane, true);
		
	}//.......end of the try block
	catch(Exception clearScnEx) {
		System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());	
	}

}
//......ENDS THE METHOD THE 'CREATEBLANBKSTUTABLE'

//-----------------------------------------------------//
void showstutable(Vector tablesInfoV, Container inpane, boolean blankTableBool)
{

	try {

		// The first call has no scroll pane on the panel yet, so a failure to remove it is
		// ignored.
		try {
			stuTablePanel.remove(stuTableSP);
		}
		catch (Exception scrollRmEx) {
		}
		stusTbl.removeAll();
		stuTablePanel.revalidate();
		stuTablePanel.repaint();
	

		stuRewStuTblModel = new stRewardsReviewTableHide(tablesInfoV, mystustableheadersV);		

		// Wrap the data model in a sorting model
		stuTblSorter = new scTableSorter(stuRewStuTblModel);

		// The table shows the sorting model
		stusTbl = new JTable(stuTblSorter);		
		// Lastly attach the sorter to the table header
		stuTblSorter.setTableHeader(stusTbl.getTableHeader());

		stusTbl.setSelectionBackground(new Color(204, 255, 255));
		stusTbl.setCellSelectionEnabled(false);
		stusTbl.setRowSelectionAllowed(true);
		stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);


try {
new ExcelAdapter(stusTbl);		
}
catch (Exception setexceladapter) {
	System.out.println("exception setexceladapter is:  " + setexceladapter);
	new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
}		

// With the ScrollPaneConstants values 20 and 30, the vertical scroll bar appears as needed and the
// horizontal one is always shown.
stuTableSP = new JScrollPane(stusTbl, 20, 30);

		//........WIDTH OF THE  STU JSCROLL PANE
		int stupanelwidthI = stuTablePanel.getWidth();
		int stupanelheightI = stuTablePanel.getHeight();

		// The viewport is sized from the panel's current size, minus 20 wide and 50 high; if the
		// panel has not been laid out yet these values can be negative.
		stusTbl.setPreferredScrollableViewportSize(new Dimension(stupanelwidthI-20, stupanelheightI-50));

		JTableHeader aHeader = stusTbl.getTableHeader();
		// add the listener
		aHeader.addMouseListener(new MouseAdapter() {
		      public void mousePressed(MouseEvent me) {
				// Pressing a header clears the sorter's editing flag before the header re-sorts
				// the rows.
				stuTblSorter.editing = false;
		      }
		});

		stusTbl.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				try {
				
					int selectedRowI = stusTbl.getSelectedRow();
					if ( selectedRowI < 0 ) {
						return;
					}
				
					int colClickedI = stusTbl.getSelectedColumn();
					if ( colClickedI < 0 ) {
						return;
					}

				//...... FIND THE PROPER COLUMNS... THE UNDERLYING TABLE MAY HAVE BEEN CHANGED ... SO
				//...... THE COLUMN NUMBERS MIGHT CHANGE
				int selcolI = -1;
				int minorcolI = -1;
				int majorcolI = -1;
				int osscolI = -1;
				int isscolI = -1;
				int idcolI	 = -1;
				int stunamecolI = -1;
				int gdcolI = -1;
				// Column indexes are looked up by header name on every click because hiding or
				// restoring columns changes the model's column positions; a header that is not
				// present leaves its index at -1.
				for(int nI=0; nI < stusTbl.getModel().getColumnCount(); nI++) {
					String headS = stusTbl.getModel().getColumnName(nI);
					if(headS == null) {
						headS = "";	
					}
					headS = headS.trim();
					if(headS.equals("SEL")) {
						selcolI = nI;		
					}
					else if(headS.equals("MINOR REF")) {
						minorcolI = nI;		
					}
					else if(headS.equals("MAJOR REF")) {
						majorcolI = nI;		
					}
					else if(headS.equals("OSS")) {
						osscolI = nI;		
					}
					else if(headS.equals("ISS")) {
						isscolI = nI;		
					}
					else if(headS.equals("ID")) {
						idcolI = nI;		
					}
					else if(headS.equals("STU NAME")) {
						stunamecolI = nI;		
					}
					else if(headS.equals("GD")) {
						gdcolI = nI;		
					}
				}
				
					
				// If there is no SEL column, selcolI stays -1 and can never equal a clicked
				// column, which is always 0 or more, so the click falls through to the other
				// branches.
				if ( colClickedI == selcolI ) {

					// The SEL cell is compared as text ("false") rather than cast to Boolean, so
					// any value other than "false", a blank string included, is flipped to false.
					String tmpS = stusTbl.getModel().getValueAt(selectedRowI, colClickedI).toString();	
					if(tmpS == null) {
						tmpS = "";	
					}
					tmpS = tmpS.trim();
					if ( tmpS.trim().equals("false")) {
						stusTbl.getModel().setValueAt(new Boolean(true), selectedRowI, colClickedI);
					}
					else {
						stusTbl.getModel().setValueAt(new Boolean(false), selectedRowI, colClickedI);
					}
					// The selection is cleared after a checkbox toggle so the highlighted row does
					// not stay selected once the box has been ticked or unticked.
					stusTbl.getSelectionModel().clearSelection();
					return;
				}//....END OF THE IF BLOCK THAT CONTROLS THE SELECT COLUMN OPTION

				else {
				
					//.....IF THE USER CLICKED ANY OF THE FOUR REFERRAL COLUMNS
					//..... OPEN THE DISCIPLINE SCREEN FOR THE STUDENT
					if ( (colClickedI == minorcolI)||(colClickedI == majorcolI)||(colClickedI == osscolI)||(colClickedI == isscolI)) {
						try {

							// This branch does not check idcolI or stunamecolI; if either column
							// is hidden its index is -1, getValueAt throws, and the catch below
							// shows the discipline error dialog.
							String tidS = stusTbl.getModel().getValueAt(selectedRowI, idcolI).toString();	
							String tnameS = stusTbl.getModel().getValueAt(selectedRowI, stunamecolI).toString();	
							if(tidS == null) {
								tidS = "";	
							}
							tidS = tidS.trim();
							if(tnameS == null) {
								tnameS = "";	
							}
							tnameS = tnameS.trim();

							// A row with a blank ID, such as the single row of the blank table,
							// opens no screen.
							if(!tidS.equals("")) {
								new diSblcDisc(schoolNameS, tidS, uYearS, tnameS, userstartdateS);
							}

							}//...END OF THE TRY BLOCK

						catch (Exception dispdiscscreen) {
							System.out.println("in 'createblankstutable', exception dispdiscscreen is: " + dispdiscscreen.toString());	
							new showDialog(inpane, "Problem showing the discipline screen." + "\n\n" + "ERROR:" + "\n\n" + dispdiscscreen.toString(), true);
							
						}
						return;
  
        			}//...........END OF THE IF BLOCK THAT CONTROLS THE SHOWING OF THE REFERRAL COLUMNS
  
					else {
					
					//..... IF THE USER CLICKED ANY OTHER COLUMN, PRESENT THE 'GRAY BOX' ATTENDANCE SCREEN
						try {

							// The gray box needs the ID, name and grade values, so all three
							// columns must be visible; otherwise the user is asked to unhide them
							// instead of getting an exception.
							if( (idcolI >= 0)&&(stunamecolI >= 0)&&(gdcolI >= 0) ) {


							String tidS = stusTbl.getModel().getValueAt(selectedRowI, idcolI).toString();	
							String tnameS = stusTbl.getModel().getValueAt(selectedRowI, stunamecolI).toString();	
							String tgdS = stusTbl.getModel().getValueAt(selectedRowI, gdcolI).toString();	
							if(tidS == null) {
								tidS = "";	
							}
							tidS = tidS.trim();
							if(tnameS == null) {
								tnameS = "";	
							}
							tnameS = tnameS.trim();
							if(tgdS == null) {
								tgdS = "";	
							}
							tgdS = tgdS.trim();


							if(!tidS.equals("")) {
								new AtPopupGrayBox(tnameS, tidS, tgdS, uYearS, false, false, master, uDistrictS, uSchoolNumberS);
							}
  
							}//.....END OF THE INNER IF ... THE ID, STU NAME AND GD COLUMNS ARE SHOWING
							else {
								new showDialog(inpane, "Problem gathering the data for the 'gray box'.\n\nIf you 'hid' the student name, student id, or\nthe student grade column, please 'unhide'\nthese columns, and try clicking again.\n\n", true);
							}

						}//.........end of the try block
						catch (Exception dispatndscreen) {
							System.out.println("in 'createblankstutable', exception dispatndscreen is: " + dispatndscreen.toString());	
							new showDialog(inpane, "Problem showing the attendance screen." + "\n\n" + "ERROR:" + "\n\n" + dispatndscreen.toString(), true);
						}
								
					}//......END OF THE IF BLOCK THAT SHOWS THE 'GRAY BOX'
					
				}//......END OF THE MAJOR IF BLOCK THAT CONTROLS THE SCREEN ACTION

			}//.....END OF THE TRY BLOCK
			
			catch (Exception valChEx) {
				System.out.println("in 'mouseListener' for stusTbl, exception valChEx is:  " + valChEx);	
			}

			}//..........end of the mousePressed method

		});


	//....................................//
	//.....set the columns visibility 
	//...... and recheck the widths
	stuRewStuTblModel.updateColumnsVisible(columnsVisible);
	((AbstractTableModel)stusTbl.getModel()).fireTableStructureChanged();

	setstutblColumnSizesAndTipsAndTips(stusTbl);

	//....................................//
	//.......sort by name unless another order is selected

	int sortcolI = getColNumByHeadName("STU NAME");
	
	if(ordByHroomRB.isSelected()) {
		sortcolI = getColNumByHeadName("HOMEROOM");
	}
	else if(ordByAdvisorRB.isSelected()) {
		sortcolI = getColNumByHeadName("ADVISOR");	
	}
	else if(ordByStuGDRB.isSelected()) {
		sortcolI = getColNumByHeadName("GD");	
	}

	if(sortcolI > -1) {
		try {
			// Sorting status 1 asks the sorter to sort this column in ascending order.
			stuTblSorter.setSortingStatus(sortcolI, 1);
		} //...END OF THE TRY BLOCK
		catch(Exception setdefsorterr) {
			System.out.println("in 'createblankstutable', exception 'setdefsorterr' is: " + setdefsorterr.toString());
			}
	}

	//....................................//
	
	stuTablePanel.add(stuTableSP);
	stuTablePanel.revalidate();
	stuTablePanel.repaint();

	if(!blankTableBool) {
		//  show  the  count  of  the  students  in  the  table
		try {
			// For a loaded table this is one row per student, so the label shows the student
			// count; the blank table's single placeholder row is never counted.
			String stuCntS = "<html><body><pre><font color=\"black\">STUDENTS:</font>  <font color=\"white\">" + tablesInfoV.size() + "</font></pre></body></html>";
			stucntL.setText(stuCntS);
			}//...END OF THE TRY BLOCK

		catch (Exception shownumstus) {
			System.out.println("in 'createblankstutable', exception 'shownumstus' is: " + shownumstus.toString());
		}
	}
	else {
		stucntL.setText("");
	}
	
	stuTablePanel.requestFocus();


		}//..END OF THE TRY BLOCK
	
		catch (Exception allEx) {
			System.out.println("in 'createblankstutable', exception allEx is: " + allEx.toString());
			new showDialog(inpane, "Unable to show the student table on the screen." + "\n\n" + "ERROR:" + "\n\n" + allEx.toString(), true);
		}
	
	}
	//............end of the method 'showstutable'

}//.................ends the main class
