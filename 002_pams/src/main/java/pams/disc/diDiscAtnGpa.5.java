package pams.disc;

import PamsCoreLib.locale.Passport;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.GetSchoolName;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Swing frame for a discipline/attendance/GPA listing. It prints the on-screen table through
 * miscPrintJasperReport and offers setup, help, terms and legend buttons.
 */
public class diDiscAtnGpa extends JFrame {

    private Passport passport;
	Frame thisFrame;
	Container thisPane;
	Vector myTblHeadersV, myTblHeaders2V, myTblHeaders3V;
	boolean addINC;
	int screenWidth;
	String schoolNumberS;
	String  userasfDateS;
	String prtabsS, prtunabsS, prtgpaS, prtdiscS;
	String incident1S, incident2S, incident3S, incident4S, incident5S;
	String action1S, action2S, action3S, action4S, action5S;
	String schoolDistrictS;

	UIButton helpB;
	UIButton setupB;
	UIButton quitB;
	UIButton termsB;
	UIButton printB;
	UIButton legendB;
	Color greenColor;
    Color yellowColor;
	String gradeTO;
	String gradeFROM;
	JTextField schoolTF;
	JTextField distTF;
	JPanel myButtonPanel;
	JTable myTable;
	String schoolYear;
	boolean maleFlag;
	boolean femaleFlag; 
	boolean activeOnlyFlag;
	boolean addAction;
	String dateTO;
	String dateFROM;
	//UI Components for pop-up 'codeTable'
    JTable codeTable;
	String enthnicCode;
	showDialog myDialog;
    
/**
 * Creates the six buttons, adds them to myButtonPanel in display order and wires their listeners.
 * passport, greenColor and myButtonPanel must be set before this runs, or the first use throws a
 * NullPointerException.
 */
public void setButtons(){
	printB = new UIButton(passport.getString("diDiscAtnGpa.mainBtnPrint")
                ,greenColor,passport.getString("diDiscAtnGpa.mainBtnPrint_Table"));
	setupB = new UIButton(passport.getString("diDiscAtnGpa.mainBtnSetup")
                ,greenColor,passport.getString("diDiscAtnGpa.mainBtnChange_setup_options"));	
	quitB = new UIButton(passport.getString("diDiscAtnGpa.mainBtnQuit")
                ,greenColor,passport.getString("diDiscAtnGpa.mainBtnQuit_this_program"));
	helpB = new UIButton(passport.getString("diDiscAtnGpa.mainBtnHelp")
                ,greenColor,passport.getString("diDiscAtnGpa.mainBtnGet_help_for_this_program"));
	termsB = new UIButton(passport.getString("diDiscAtnGpa.mainBtnTerms")
                ,greenColor,passport.getString("diDiscAtnGpa.mainBtnDisplay_terms_of_use"));
	legendB = new UIButton(passport.getString("diDiscAtnGpa.mainBtnLegend")
                ,greenColor,passport.getString("diDiscAtnGpa.mainBtnShows_what_each_code_represents"));

	myButtonPanel.add(printB);
	myButtonPanel.add(setupB);
	myButtonPanel.add(quitB);
	myButtonPanel.add(helpB);
	myButtonPanel.add(termsB);
	myButtonPanel.add(legendB);

    //********************ACTION LISTENERS FOR BUTTONS***************************************
    //print action listener
	printB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			// Single quotes are removed from the district and school fields before they go into
			// the printed header text.
			String tmpDist = StringUtil.scrub((distTF.getText()).replaceAll("'", ""));
			String tmpSch = StringUtil.scrub((schoolTF.getText()).replaceAll("'", "")); 
			String headerS = passport.getString("diDiscAtnGpa.mainPrint1")+dateFROM+passport.getString("diDiscAtnGpa.mainPrint2")+dateTO;  
			String subheaderS =passport.getString("diDiscAtnGpa.mainPrint3")+schoolYear;
			String left1S=passport.getString("diDiscAtnGpa.mainPrint4")+tmpDist+passport.getString("diDiscAtnGpa.mainPrint6")+tmpSch;
			String left2S = passport.getString("diDiscAtnGpa.mainPrint8")+gradeFROM+passport.getString("diDiscAtnGpa.mainPrint9")+gradeTO;
			String left3S="";
			String right1S="";
			String right2S = passport.getString("diDiscAtnGpa.mainPrint10")+Version();
			String footleft1S = passport.getString("diDiscAtnGpa.mainPrint11")+passport.getString("diDiscAtnGpa.mainPrint12");
			String footleft2S = passport.getString("diDiscAtnGpa.mainPrint13")+passport.getString("diDiscAtnGpa.mainPrint14");
			String footright1S = "";
			String schNameS = "";
			
			// The third left header line shows the as-of date only when the report is limited to
			// active students.
			if (activeOnlyFlag) {
				left3S = passport.getString("diDiscAtnGpa.mainPrint15")+userasfDateS;
			} else {
				left3S = passport.getString("diDiscAtnGpa.mainPrint16");
			}
			String ethcdS = enthnicCode;
			if (ethcdS == null) {
				ethcdS = "";
			}
			ethcdS = ethcdS.trim();
			if (ethcdS.equals("")) {
				ethcdS = passport.getString("diDiscAtnGpa.mainPrint17");
			}
			right1S = ethcdS; 
			right1S = passport.getString("diDiscAtnGpa.mainPrint18")+right1S;
			// The male flag is checked first, so if both flags are set the male label wins. If
			// neither is set, the default label from mainPrint19 is kept.
			String gendS = passport.getString("diDiscAtnGpa.mainPrint19");
			if (maleFlag) {
				gendS = passport.getString("diDiscAtnGpa.mainPrint20");
			} else if (femaleFlag) {
				gendS = passport.getString("diDiscAtnGpa.mainPrint21");
			}
			right1S = right1S + passport.getString("diDiscAtnGpa.mainPrint22")+gendS;
			// Every print option, incident and action field is turned from null into "" and
			// trimmed. This lets the equals("") checks below run without a null check. The cleaned
			// values are written back to the fields, so later prints see them already trimmed.
			if (prtabsS==null){
				prtabsS="";
			};
			prtabsS=prtabsS.trim();
			if (prtunabsS==null){
				prtunabsS="";
			};
			prtunabsS=prtunabsS.trim();
			if (prtgpaS==null){
				prtgpaS="";
			};
			prtgpaS=prtgpaS.trim();
			if (prtdiscS==null){
				prtdiscS="";
			};
			prtdiscS=prtdiscS.trim();
			
			if (incident1S==null){
				incident1S="";
			};
			incident1S=incident1S.trim();
			if (incident2S==null){
				incident2S="";
			};
			incident2S=incident2S.trim();
			if (incident3S==null){
				incident3S="";
			};
			incident3S=incident3S.trim();
			if (incident4S==null){
				incident4S="";
			};
			incident4S=incident4S.trim();
			if (incident5S==null){
				incident5S="";
			};
			incident5S=incident5S.trim();
			if (action1S==null){
				action1S="";
			};
			action1S=action1S.trim();
			if (action2S==null){
				action2S="";
			};
			action2S=action2S.trim();
			if (action3S==null){
				action3S="";
			};
			action3S=action3S.trim();
			if (action4S==null){
				action4S="";
			};
			action4S=action4S.trim();
			if (action5S==null){
				action5S="";
			};
			action5S=action5S.trim();
			// Builds a comma list of the non-blank codes, so blanks leave no stray commas. For
			// example, incidents "A", "", "C" give "A,C", and all blanks give "".
			String mincidentS=incident1S;
			String mactiontakenS=action1S;
			if (!incident2S.equals("")){
				if (mincidentS.equals("")){
					mincidentS=incident2S;
				}else{
					mincidentS=mincidentS + ","+incident2S;
				}
			}
			if (!incident3S.equals("")){
				if (mincidentS.equals("")){
					mincidentS=incident3S;
				}else{
					mincidentS=mincidentS + ","+incident3S;
				}
			}
			if (!incident4S.equals("")){
				if (mincidentS.equals("")){
					mincidentS=incident4S;
				}else{
					mincidentS=mincidentS + ","+incident4S;
				}
			}
			if (!incident5S.equals("")){
				if (mincidentS.equals("")){
					mincidentS=incident5S;
				}else{
					mincidentS=mincidentS + ","+incident5S;
				}
			}
			if (!action2S.equals("")){
				if (mactiontakenS.equals("")){
					mactiontakenS=action2S;
				}else{
					mactiontakenS=mactiontakenS + ","+action2S;
				}
			}
			if (!action3S.equals("")){
				if (mactiontakenS.equals("")){
					mactiontakenS=action3S;
				}else{
					mactiontakenS=mactiontakenS + ","+action3S;
				}
			}
			if (!action4S.equals("")){
				if (mactiontakenS.equals("")){
					mactiontakenS=action4S;
				}else{
					mactiontakenS=mactiontakenS + ","+action4S;
				}
			}
			if (!action5S.equals("")){
				if (mactiontakenS.equals("")){
					mactiontakenS=action5S;
				}else{
					mactiontakenS=mactiontakenS + ","+action5S;
				}
			}
			footright1S = passport.getString("diDiscAtnGpa.mainPrint23")+prtdiscS+passport.getString("diDiscAtnGpa.mainPrint24")+prtabsS+passport.getString("diDiscAtnGpa.mainPrint25")+prtunabsS+passport.getString("diDiscAtnGpa.mainPrint26")+prtgpaS+passport.getString("diDiscAtnGpa.mainPrint27")+
			mincidentS+passport.getString("diDiscAtnGpa.mainPrint28")+mactiontakenS;
			
			// If the school name lookup fails, the error is only logged and the header is printed
			// without the school name.
			try{
			   GetSchoolName gsn=new GetSchoolName(schoolNumberS, schoolYear, schoolDistrictS);
			   schNameS = gsn.schoolName;
			   gsn=null;							   
			}catch(Exception readschname) {
				System.out.println("in print action, exception readschname is:  "+readschname.toString());
			}
			if (schNameS==null){schNameS="";}
			schNameS=schNameS.trim();
			left1S=left1S+schNameS;
			
			// Copies the visible table cell by cell, so the printed table holds the cell values as
			// they were when Print was pressed.
			Vector newTableV= new Vector();
			for (int i=0; i<myTable.getRowCount(); i++){
				Vector tmpV= new Vector();
				for (int j=0; j<myTable.getColumnCount(); j++){
					tmpV.add(myTable.getValueAt(i, j));
				}
				newTableV.add(tmpV);
			}
			JTable printTable = null;
			// The header set must match the column layout of myTable. addAction takes precedence
			// over addINC, and myTblHeadersV is the default.
			if (addAction){
				printTable = new JTable(newTableV, myTblHeaders2V); 
			}else if (addINC) {
				printTable = new JTable(newTableV, myTblHeaders3V);
			} else {
				printTable = new JTable(newTableV, myTblHeadersV); 
			}
			// Splits a 900-unit width evenly across the columns, then adjusts columns 0 to 4. For
			// example, with 9 columns colWidth is 100: columns 0, 1 and 4 get 70, column 2 gets
			// 190, and the rest get 100. Indexing columns 0 to 4 directly means the header vectors
			// need at least five columns.
			int colWidth = 900/printTable.getColumnCount();
			printTable.getColumnModel().getColumn(0).setWidth(colWidth-30);
			printTable.getColumnModel().getColumn(1).setWidth(colWidth-30);
			printTable.getColumnModel().getColumn(2).setWidth(colWidth+90);
			printTable.getColumnModel().getColumn(3).setWidth(colWidth);
			printTable.getColumnModel().getColumn(4).setWidth(colWidth-30);
			for (int i=5;i<printTable.getColumnCount();i++){
				printTable.getColumnModel().getColumn(i).setWidth(colWidth);
			}
		   new miscPrintJasperReport(printTable, 1, headerS, subheaderS,
                left1S, left2S, left3S, right1S, right2S, footleft1S,
                footleft2S, footright1S, 8, 8);
		}
	});  
    //setup options action listener
	setupB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			// The table is cleared before setup() opens, so it shows no stale rows while the new
			// options are chosen. A failure in setup() is only logged.
			createBlankTable(0);
			try{
				setup();
			}catch(Exception ioe){
				System.out.println("CreateBlankTable Error: "+ioe);
			}
		}
	});
	//quit action listener
	quitB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			// Hides the frame before disposing it so it disappears at once. Dispose releases the
			// window's native resources.
			thisFrame.setVisible(false);
			thisFrame.dispose();
		}
	});
	//display help action listener
	helpB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			try {
	    		// If the help screen throws, the catch block does not reset the cursor, so it can
	    		// stay as the wait cursor.
	    		setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new ApplicationHelpScreen("stTownship");
	    		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}catch(Exception helpEx) {
				myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: "+helpEx, true);
				System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
				System.out.println("Unable to show the help program");
			}
		}
	});
	//display terms of use action listener
	termsB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			try {
	    		setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new miscDoTerms();
	    		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}catch(Exception termsEx) {
				myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: "+termsEx, true);
				System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
				System.out.println("Unable to run program 'miscDoTerms'");
			}
		}
	});
	//display legend panel action listener
	legendB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			try{
				// Any exception from legendPanel() is swallowed with no message.
				legendPanel();
			}catch (Exception io) {
			
			}
		}
	});
	myButtonPanel.setBackground(yellowColor);
	myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	// Fixed 50-pixel tall panel that spans the full screen width.
	myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
}
	/**
	 * Sets the width and renderer of the first column of the legend's codeTable. codeTable must
	 * already exist, and any exception is logged rather than thrown.
	 */
	public void setColumnSizes2() {

		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = codeTable.getModel().getColumnCount();
			// AUTO_RESIZE_OFF is passed to sizeColumnsToFit, so the widths set below are applied
			// as given.
			codeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii = 0; ii < numCols; ii++) {
				column = codeTable.getColumnModel().getColumn(ii);
				// Stops at the first missing column and leaves the remaining columns untouched.
				if(column == null){
					return;
				}
			//sets the color of the column and the tooltip provided
				DefaultTableCellRenderer[] render= new DefaultTableCellRenderer[2];
				Color [] color = {greenColor};
                   			String [] toolTip = {passport.getString("diDiscAtnGpa.tooltipIncident_Code")};
				// Only index 0 is filled, even though render has room for two. The arrays are
				// indexed by column, so adding a styled column means adding an entry to each array
				// and raising the loop bound.
				for (int x=0; x<1; x++){
						render[x] = new DefaultTableCellRenderer();  
						render[x].setBackground(color[x]);
						render[x].setToolTipText(toolTip[x]);
				}
				int [] minArray = {20};
				int [] maxArray = {380};
				int [] preArray = {350};
				// Always styles column 0, whatever ii is. The outer loop therefore sets the same
				// column once for each column in the model.
				for (int j=0; j<1;j++){
						column = codeTable.getColumnModel().getColumn(j);
						column.setCellRenderer(render[j]);
						// The minimum width must stay at or below the preferred width, and the
						// preferred width at or below the maximum, for the 350 preferred width to
						// take effect.
						column.setMinWidth(minArray[j]);
						column.setMaxWidth(maxArray[j]);
						column.setPreferredWidth(preArray[j]);
						column.setWidth(preArray[j]);
				}
		
			}
		} catch (Exception e) {
			System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
		}
	}
}
