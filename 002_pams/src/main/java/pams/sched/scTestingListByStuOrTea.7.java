package pams.sched;

import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DisplayMessage;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

/**
 * Swing frame listing students for testing, ordered by student or teacher name. The list is built
 * on a worker thread through run(), and setup choices persist as preferences under the key
 * "scTestingListbyStuOrTea".
 */
public class scTestingListByStuOrTea extends JFrame implements Runnable {

	miscPreferences mp;
	Thread myThread;
	String origSchoolS, schoolNumberS, schoolYearS, schoolDistrictS, schoolNameS, Permit, saveYrS;
	String stugdFromS, stugdToS, useoneteaS, savefiles_orderbyS, defaultorderS;
	JTextField asOfDateT;
	JRadioButton stunameorderRB, stunameschorderRB, teanameorderRB, teanameschorderRB;
	JScrollPane myTblScroll, teaselScroll, setupmessScrollPane;
	JTable stutestingTable,  teaselTable;
	JPanel myTablePanel, teaseltablePanel;
	miscButton printB, setupB, quitB, termsB, helpB;
	ComboMenuBar hideB;
	Master master;
	ResultSet infoRS;
	showDialog myDialog;
	Vector myTblHeadersV, stuschedorigheadV, selteaheadersV, teasV, hiddencolsV, stuschedwidthsV, stuschedtipsV, lastHeaderOrderV, rebuildstuschedV, donotshowV;
	boolean showssnBool, activeOnlyB;
	Vector useschoolsV;
	Color panelbg, ltBlueC, yellowColor, greenColor, ltBlue;
	JFrame thisFrame;
	Container thisPane;
	scTestingByStuOrTeaSelTableModel teaselTblModel;
	miscTableHide model;
	TableSorter schedTableSorter;
	JLabel rosterLabel;
	JPanel mainPanel, topPanel, botPanel, mainButtonPanel, mainsetupPanel, setupPanel, setupinfoPanel;
	scTableSorter teaseltblscTableSorter;
	
	/**
	 * Thread body. A null or empty student vector both fall back to a blank table, so the frame
	 * always gets a table. stopselection() runs after both success and failure.
	 */
	public void run() {
		try {
			Vector stuschedsV;
			stuschedsV = createStuVector(getContentPane());
			if (stuschedsV != null) {
				if (stuschedsV.size() > 0) {						
					createschedTable(stuschedsV, true, getContentPane(), myTblHeadersV);
				}
				else {
					createBlankSchedTable(getContentPane());
				}
			}
			else {
				createBlankSchedTable(getContentPane());
			}
		}
		catch(Exception selandprocex) {
			System.out.println("exception selandprocex is:  "+selandprocex);
			// The dialog hangs off thisFrame, so thisFrame must be set before the thread starts,
			// or this catch throws a NullPointerException of its own.
			new showDialog(thisFrame.getContentPane(), "Problem processing.\n\nERROR:\n\n"+selandprocex, true);
		}
		stopselection();
	}

	/**
	 * Saves grade range and order choice. Each setPreference has its own try, so one failure does
	 * not skip the rest. A trace is printed only when mp is null; other preference errors are
	 * dropped silently.
	 */
	void writeSetupToFile() {
		try {
			//stugdFromS,
			try {
				mp.setPreference("scTestingListbyStuOrTea", "gdfrom", stugdFromS);
			}
			catch(Exception setpref) { if (mp == null) setpref.printStackTrace(); }
			//stugdToS,
			try {
				mp.setPreference("scTestingListbyStuOrTea", "gdto", stugdToS);
			}
			catch(Exception setpref) { if (mp == null) setpref.printStackTrace(); }
			//savefiles_orderbyS,
			savefiles_orderbyS = "Stu Name Order";
			try {
				if (stunameorderRB.isSelected() == true) {
					savefiles_orderbyS = "Stu Name Order";
				}
				else if (stunameschorderRB.isSelected() == true) {
					savefiles_orderbyS = "Stu Name Within School Order";
				}
				else if (teanameorderRB.isSelected() == true) {
					savefiles_orderbyS = "Tea Name Order";
				}
				else if (teanameschorderRB.isSelected() == true) {
					savefiles_orderbyS = "Tea Name Within School Order";
				}
			}
			catch(Exception saveorderbybuttonsselection) {
				System.out.println("exception saveorderbybuttonsselection is:  "+saveorderbybuttonsselection.toString());
				saveorderbybuttonsselection.printStackTrace();
			}
			try {
				mp.setPreference("scTestingListbyStuOrTea", "orderby", savefiles_orderbyS);
			}
			catch(Exception setpref) { if (mp == null) setpref.printStackTrace(); }
		}
		catch(Exception readinsetup) {
			System.out.println("exception readinsetup is:  "+readinsetup.toString());
			readinsetup.printStackTrace();
		}
	}

	/**
	 * Loads the saved setup. A missing, null or blank value falls back to grade from "-1", grade
	 * to "12" and order "Stu Name Order".
	 */
	void readsavedsetup() {
		try {
			//stugdFromS,
			String tmpvalS = "";
			try {
				tmpvalS = mp.getPreference("scTestingListbyStuOrTea", "gdfrom");
			}
			catch(Exception getpref) { if (mp == null) getpref.printStackTrace(); }
			if (tmpvalS == null) tmpvalS = "";
			tmpvalS = tmpvalS.trim();
			stugdFromS = tmpvalS;
			if (stugdFromS.equals("")) stugdFromS = "-1";
			//stugdToS,
			try {
				tmpvalS = mp.getPreference("scTestingListbyStuOrTea", "gdto");
			}
			catch(Exception getpref) { if (mp == null) getpref.printStackTrace(); }
			if (tmpvalS == null) tmpvalS = "";
			tmpvalS = tmpvalS.trim();
			stugdToS = tmpvalS;
			if (stugdToS.equals("")) stugdToS = "12";
			//savefiles_orderbyS,
			try {
				tmpvalS = mp.getPreference("scTestingListbyStuOrTea", "orderby");
			}
			catch(Exception getpref) { if (mp == null) getpref.printStackTrace(); }
			if (tmpvalS == null) tmpvalS = "";
			tmpvalS = tmpvalS.trim();
			savefiles_orderbyS = tmpvalS;
			if (savefiles_orderbyS.equals("")) savefiles_orderbyS = "Stu Name Order";
		}
		catch(Exception getsetuperr) {
			System.out.println("in method 'readsavedsetup', exception getsetuperr is:  "+getsetuperr.toString());
			getsetuperr.printStackTrace();
		}
	}

	/**
	 * Copies the visible columns of stutestingTable into a new table and hands it to the Jasper
	 * report. The message dm is hidden on every path, even if it was already hidden in a catch.
	 */
	void printTestingList() {
		DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");
		try {
			String headerS = "TESTING LIST";
			String subheaderS = "By Student Name";
			// The subheader depends only on the "Tea" prefix of the saved order, so both teacher
			// orders print "By Teacher Name".
			if (savefiles_orderbyS.startsWith("Tea")) subheaderS = "By Teacher Name";
			subheaderS = "Testing List "+subheaderS;
			String programS = "scTestingListByStuOrTea";
			String prtschS = schoolNumberS;
			//Fix school number if needed for display on the printed document.
			if (prtschS == null) prtschS = "";
			prtschS = prtschS.trim();
			// Keeps only the text before the first space, then left-pads with zeros to 3
			// characters, e.g. "7 Main" becomes "007". An empty number stays empty.
			int spclocI=-1;
			spclocI = prtschS.indexOf(" ", 0);
			if (spclocI > -1) {
				prtschS = prtschS.substring(0, spclocI);
			}
			if (prtschS.equals("") == false) {
				if (prtschS.length() < 3) {
					do {
						prtschS = "0" + prtschS;
					} while ( prtschS.length() < 3 );
				}
			}
			String left1S = "Year: "+schoolYearS+"  Dist: "+schoolDistrictS+"  Sch: "+prtschS;
			String left2S = "Show Stu SSN: ";
			if (showssnBool) left2S = left2S + "YES";
			else left2S = left2S + "NO";
			String left3S = "Grades From: "+stugdFromS+" To: "+stugdToS;
			String right1S = "Active Only: ";
			String right2S = "As Of Date: ";
			if (activeOnlyB) {
				right1S = right1S + "YES";
				String asofdateS = asOfDateT.getText();
				if (asofdateS == null) asofdateS = "";
				asofdateS = asofdateS.trim();
				right2S = right2S + asofdateS;
			}
			else {
				right1S = right1S + "NO";
				right2S = right2S + "N/A";
			}
			String right3S = "Order: "+savefiles_orderbyS;
			String foottopleftS = "";
			String footbotleftS = "";
			String foottoprightS = "scTestingListByStuOrTea "+getVersion();
			JTable prtTable = new JTable();
			try {
				Vector zerocolsV = new Vector(1,1);
				Vector rowsV = new Vector(1,1);
				Vector pheadsV = new Vector(1,1);
				Vector widthsV = new Vector(1,1);
				// Columns hidden by setting width 0 are left out of the print. Their model indexes
				// go in zerocolsV, so the row loop skips the same columns and the headers, widths
				// and cells stay aligned.
				for (int hI=0; hI < stutestingTable.getModel().getColumnCount(); hI++) {
					int colwI = stutestingTable.getColumnModel().getColumn(hI).getWidth();
					if (colwI < 1) {
						zerocolsV.addElement(hI);
					}
					else {
						pheadsV.addElement(stutestingTable.getColumnModel().getColumn(hI).getHeaderValue().toString());
						widthsV.addElement(stutestingTable.getColumnModel().getColumn(hI).getWidth());
					}
				}
				for (int rI=0; rI < stutestingTable.getModel().getRowCount(); rI++) {
					Vector cV = new Vector(1,1);
					for (int hI=0; hI < stutestingTable.getModel().getColumnCount(); hI++) {
						if (zerocolsV.contains(hI) == false) {
							// Walks the model in model order, not view order, so sorted or
							// reordered view columns are not reflected. A null cell throws here
							// and leaves prtTable empty.
							cV.addElement(stutestingTable.getModel().getValueAt(rI, hI).toString());
						}
					}
					rowsV.addElement(cV);
					cV = null;
				}
				prtTable = new JTable(rowsV, pheadsV);
				for (int pI=0; pI < prtTable.getColumnModel().getColumnCount(); pI++) {
					// Widths are copied by position. This relies on pheadsV and widthsV having
					// been filled in the same order.
					prtTable.getColumnModel().getColumn(pI).setWidth(Integer.parseInt(String.valueOf(widthsV.elementAt(pI))));
				}
			}
			catch(Exception setprttbl) { setprttbl.printStackTrace(); }
			try {
				// right1S (Active Only) is built but not passed to the report.
				new miscPrintJasperReport(prtTable, 1, headerS, subheaderS, left1S, left2S, left3S, right2S, right3S, foottopleftS, footbotleftS, foottoprightS, 8, 8);
			}
			catch(Exception prtmainrpterr) {
				try { dm.setVisible(false); dm= null; }
				catch(Exception closedm) { }
				System.out.println("in method 'printTestingList()', exception prtmainrpterr is:  "+prtmainrpterr.toString());
				prtmainrpterr.printStackTrace();
				myDialog = new showDialog(getContentPane(), "Problem with the printer driver in JPAMS.\n\nERROR:\n\n"+prtmainrpterr.toString(), true);
			}
		}
		catch(Exception printactionerr) {
			try { dm.setVisible(false); dm= null; }
			catch(Exception closedm) { }
			System.out.println("in method 'printTestingList()', exception printactionerr is:  "+printactionerr.toString());
			printactionerr.printStackTrace();
			myDialog = new showDialog(getContentPane(), "Problem printing the results.\n\nERROR:\n\n"+printactionerr.toString(), true);
		}
		try { dm.setVisible(false); dm= null; }
		catch(Exception closedm) { }
	}//end of method printTestingList()

	/**
	 * Model for the teacher selection table. Column 0 is a Boolean check column; every other
	 * column holds trimmed strings. Row and column counts are fixed at construction, so they must
	 * match dataSource.
	 */
	class scTestingByStuOrTeaSelTableModel extends AbstractTableModel {		
		/**
		 * Returns false for every cell, so the JTable never starts an editor. setValueAt only
		 * changes data when called from code.
		 */
		public boolean isCellEditable(int row, int col) {
			return false;
		}		    
	    
	public scTestingByStuOrTeaSelTableModel (Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
		obj = dataSource;
		h = headers;
		numRowsI = numTableRows;
		numColsI = numTableCols;
	      }
	public int getRowCount() { return numRowsI; }
	public int getColumnCount() { return numColsI; }
	public Object getValueAt(int row, int col) {
	        return ((Vector)obj.elementAt(row)).elementAt(col);
		  }
	public void setValueAt(Object tblObj, int myRowI, int myColI) {
		try {
			Object tmpObj = null;
			tmpObj = tblObj;
			String tmpS = "";
			if (tmpObj != null) {
				tmpS = tmpObj.toString();
			}
			else {
				tmpS = "";
			}
			if (tmpS == null) tmpS = "";
			tmpS = tmpS.trim();
			if (myColI == 0) {
				// In column 0, anything other than the exact text "true" becomes false, including
				// null and "TRUE".
				if (tmpS.equals("true") == false) tmpS = "false";
				if (tmpS.equals("false")) {
					tmpObj = new Boolean(false);
				}
				else {
					tmpObj = new Boolean(true);
				}
			}
			else {
				tmpObj = tmpS;
			}
			Vector tmpV = new Vector(1,1);
			// Rows are shared Vectors and are changed in place. The write back into obj only
			// re-stores the same reference.
			tmpV = (Vector)obj.elementAt(myRowI);
			tmpV.setElementAt(tmpObj, myColI);
			obj.setElementAt(tmpV, myRowI);
			try {
				fireTableCellUpdated(myRowI, myColI); //THIS JUST UPDATES THE VISUAL TABLE, NOT THE DATA
				}
			catch(Exception e) { 
				System.out.println(e);
				System.out.println("Exception in 'setValueAt' of 'scTestingListByStuOrTea.java'. Unable to change the teacher selection table");
			} 
		}
		catch(Exception setValueEx) {
			System.out.println("in method 'setValueAt' of model for the teacher selection table, exception setValueEx is:  "+setValueEx);
		}
	}//end of method setValueAt
	public Class getColumnClass(int col) {
		Class returnClass = String.class;
		if (col == 0) {
			returnClass = Boolean.class;
		}
		else {
			returnClass = String.class;
		}
		return returnClass;
    	}
	public String getColumnName(int col) {
	        String s; 
	        // Throws if col is past the end of h, or if a header is not a String.
	        s = (String)h.get(col);
		if (s == null) s = "";
		s = s.trim();
	        return s;
	      }
	     
	Vector obj = new Vector(1,1); //rows
	Vector h = new Vector(1,1);
	int numRowsI, numColsI;
	}//end of class scTestingByStuOrTeaSelTableModel

	String getVersion() {
		return "v08.04.11.1 MLM";
	}

	/**
	 * Clears references so the closed frame can be garbage collected. Setting myThread to null
	 * does not stop a running thread, so run() may still touch these fields and fail afterwards.
	 */
	void closeAll() {
		try {
			try {
				myThread = null;
			}
			catch(Exception killmythreadex) { }
			donotshowV = null; lastHeaderOrderV = null; hiddencolsV = null; rebuildstuschedV = null; useschoolsV = null;
			useoneteaS = null; savefiles_orderbyS = null; myTblScroll = null; teaselScroll = null; setupmessScrollPane = null;
			stunameorderRB = stunameschorderRB = teanameorderRB = teanameschorderRB = null; teaselTable = stutestingTable = null;
			teaseltablePanel = null; teaselTblModel = null; model = null; hideB = null; schedTableSorter = null;teaseltblscTableSorter = null;
			infoRS = null; stutestingTable = null; selteaheadersV = null; teasV = null; stuschedorigheadV = null; stuschedtipsV = null;
			stuschedwidthsV = null; myTblHeadersV = null; defaultorderS = null; stugdFromS = null; stugdToS = null;
			asOfDateT = null; panelbg = ltBlueC = yellowColor = greenColor = ltBlue = null;
			printB = setupB = helpB = termsB = quitB = null; myDialog = null; thisPane = null;
			master = null; schoolNumberS = schoolYearS = schoolDistrictS = schoolNameS = saveYrS = Permit = origSchoolS = null;
			rosterLabel = null; mainPanel = topPanel = myTablePanel = botPanel = mainButtonPanel = null;
			mainsetupPanel = setupPanel = setupinfoPanel = null;
		}
		catch(Exception closeallobjectserr) {
			System.out.println("exception closeallobjectserr is:  "+closeallobjectserr.toString());
			closeallobjectserr.printStackTrace();
		}
	}

}//end of class scTestingListByStuOrTea extends JFrame implements Runnable
