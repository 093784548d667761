package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.table.TableColumn;
import pams.EmpsubDB.EmpsubDBListener;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.MyFileReader;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscSidnoGenerator;
import pams.misc.showDialog;

public class EmpSub extends JFrame implements FocusListener, EmpsubDBListener, TableModelListener, TableColumnModelListener, ListSelectionListener {
			
	boolean ssdistrictB = false;
		
	//holds the employee type codes read from the manual
	Vector emptypesV = new Vector(1, 1);
	
	String distnameS = "";
	
	//Core
	private JTextField RecNumT;
	private JTextField SSNT;
	private JTextField StaffIDT;
	private JTabbedPane tabPane = new JTabbedPane(JTabbedPane.BOTTOM);
	
	
	private JTable EducationTable = null;

	private static showDialog myDialog;
	
	private static Master myMaster = null;

	private String errlastnameS = "";
	private String errfirstnameS = "";
	private String errmidnameS = "";
	GetADate newDate;
	String mySTAFFIDforUpdate = "";
	
	//holds the employee class codes taken from the class combo
	Vector empClassCodesV;
	
	private int screenHeight;
	private int screenWidth = 0;
	private Toolkit toolKitTK = Toolkit.getDefaultToolkit();
	boolean calledCSC = false;
	
	//school and district numbers
	static String schoolNumS = "000";
	static String schoolDistS = "000";
    

    /**
	 * Used to set up the staff ID from the ssn, or to assign a new one.
	 */
	private void doStaffIDGenerator() {
		String tmpssnS = "";
		tmpssnS = SSNT.getText();
		if(tmpssnS == null) {tmpssnS = "";}
		tmpssnS = tmpssnS.trim();
		if(!tmpssnS.equals("")) {
			String tmpsixS = "";
			try {
				// The six-digit ID is taken from the SSN only when the SSN has exactly nine
				// characters and the district name is not "MS" in either case. Otherwise control
				// falls through to the EmpSubIDAssigner path below.
				if((tmpssnS.length() == 9) && !distnameS.equals("MS") && !distnameS.equals("ms")) {
					// The last six characters become the staff ID. For example, "123456789" gives
					// "456789".
					tmpsixS = tmpssnS.substring(3, 9);
					StaffIDT.setText(tmpsixS);
					tabPane.setSelectedIndex(0);
					String currrecnumS = "";
					try {currrecnumS = RecNumT.getText();} catch (Exception getrecnumex3) {System.out.println("exception getrecnumex3 is:  " + getrecnumex3);}
					if(currrecnumS == null) {currrecnumS = "";}
					currrecnumS = currrecnumS.trim();
					// When the check passes for the SSN-derived ID, a generated ID replaces it. If
					// the generated ID also passes the check, the warning names the employee
					// recorded in the err*S fields.
					if(ValidateStaffIds(StaffIDT.getText().trim(), currrecnumS)) {
						String newid2S = "";
						try {
							//try to setup a unique id for the employee
							miscSidnoGenerator isg = new miscSidnoGenerator();
							// If generation throws, newid2S stays "" and the staff ID field is
							// cleared.
							newid2S = miscSidnoGenerator.calculateSidno(tmpssnS, 6);
							if( newid2S == null) {newid2S = "";}
							newid2S = newid2S.trim();
						} catch (Exception gennewid2) {System.out.println("exception gennewid2 is:  " + gennewid2);}
						StaffIDT.setText(newid2S);
						StaffIDT.repaint();
						StaffIDT.revalidate();
						if(ValidateStaffIds(newid2S, currrecnumS)) {
							myDialog = new showDialog(getContentPane(), "WARNING:\n\nThis staffid exists for:\n\n" + errlastnameS + ", " + errfirstnameS + " " + errmidnameS, true);
						}
					}
					// This keeps the trimmed ID that was finally shown. The early return means the
					// assigner dialog below is never reached on the SSN path.
					mySTAFFIDforUpdate = StaffIDT.getText();
					if(mySTAFFIDforUpdate == null) {mySTAFFIDforUpdate = "";}
					mySTAFFIDforUpdate = mySTAFFIDforUpdate.trim();			
					return;
				}
			} catch (Exception setupssnidEx) {System.out.println("exception setupssnidEx is:  " + setupssnidEx);}
		}
		//get a new EmpSub ID
		EmpSubIDAssigner sid = new EmpSubIDAssigner(myMaster, schoolNumS);
		String id = sid.getStaffID();
		String txt = StaffIDT.getText();
		// This confirmation appears only when the field already holds an ID. Answering No or
		// Cancel leaves that ID unchanged.
		if(MiscFunctions.nullCheck(txt)) {
			System.out.println("\007");
			int val = JOptionPane.showConfirmDialog(this, 
									"WARNING:  This employee already has ID#: '"
									+txt+"'."
									+ "  PROCEED?", 
									"WARNING:", 
									JOptionPane.YES_NO_CANCEL_OPTION, 
									JOptionPane.WARNING_MESSAGE);
			switch(val) {
			case(JOptionPane.NO_OPTION):
				tabPane.setSelectedIndex(0);
				return;
			case(JOptionPane.CANCEL_OPTION):
				tabPane.setSelectedIndex(0);
				return;

			}
		}
		// An empty or null ID from the assigner is reported through the master error list, and the
		// field is not touched.
		if(!MiscFunctions.nullCheck(id)) {
			Master myMaster = this.myMaster;
			myMaster.addError("The id returned empty or null.");
			myMaster.SpitErrors();
			tabPane.setSelectedIndex(0);
			return;
		}
		int selectedValue = JOptionPane.showConfirmDialog(this, "Accept ID#:  '"+id+"' ?", "ID Number", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		switch (selectedValue) {
		// The field is overwritten only on Yes. Closing the dialog, No or Cancel all leave the
		// previous text.
		case (JOptionPane.YES_OPTION) :	StaffIDT.setText(id); break;
		case (JOptionPane.NO_OPTION) : tabPane.setSelectedIndex(0); break;
		case (JOptionPane.CANCEL_OPTION) : tabPane.setSelectedIndex(0); break;
		}
		tabPane.setSelectedIndex(0);
	}
	
	//handles the date selector for the education table
	public void columnSelectionChanged(ListSelectionEvent e) {
		try {
			// The flag is set before the early-return test and cleared only when a date is
			// processed. While it stays true, valueChanged ignores its events, so a single click
			// does not open the date selector twice.
			calledCSC = true;
			boolean valueAdjustingB = e.getValueIsAdjusting();
			int myCol = EducationTable.getSelectedColumn();
			int myRow = EducationTable.getSelectedRow();
			// Events that are still adjusting, or that have no selected row or column, are
			// ignored.
			if((valueAdjustingB) ||(myRow < 0)||(myCol < 0)) {return;}
			calledCSC = false;
			processDates(myRow, myCol, EducationTable);
		} catch (Exception ee) {
				System.out.println(ee);
				System.out.println("Exception in 'columnSelectionChanged'");
		}		
	}			
	//handles the date selector for the education table
	public void valueChanged(ListSelectionEvent e) {
		try {
			boolean valueAdjustingB = e.getValueIsAdjusting();
			int myCol = EducationTable.getSelectedColumn();
			int myRow = EducationTable.getSelectedRow();
			// This skips the event if columnSelectionChanged has left the flag set, as well as on
			// adjusting events and on an empty selection.
			if((calledCSC) ||(valueAdjustingB) ||(myRow < 0)||(myCol < 0)) {return;}
			processDates(myRow, myCol, EducationTable);
		} catch (Exception ee) {
				System.out.println(e);
				System.out.println("Exception in 'valueChanged'");
		}		
	}
	//the method that displays the date selected
	public void processDates(int myRow, int myCol, JTable myJTable) {
		//handles the date selector for the date columns of the education table
		try {
			// Only the education table is handled. Calls for any other table return without
			// change.
			if(myJTable != EducationTable) {return;}
			String colHeaderS = myJTable.getColumnName(myCol);
			if(colHeaderS == null) {return;}
			colHeaderS = colHeaderS.trim();
			// Only the ComDate and ConfDate columns open the selector. Other columns are left
			// untouched.
			if (((colHeaderS.equals("ComDate"))||(colHeaderS.equals("ConfDate"))) && (myRow >= 0)){
				String myDateS = EducationTable.getValueAt(myRow, myCol).toString();
				if(myDateS == null) {myDateS = "";}
				String tempDateS = "";
				newDate = new GetADate(myDateS, "Enter " + colHeaderS);
				// The selector is switched to non-modal after it is created, and its input is then
				// read back directly.
				newDate.setGetadateModal(false);
				tempDateS = newDate.UsersInputDate;
				if(tempDateS == null ){tempDateS = "";}
				FormatDate formatDate = new FormatDate(tempDateS);
				String formattedDateS = formatDate.returnFormattedDate;
				// The chosen date is reformatted with "/" as the separator before it is written
				// back into the same cell.
				tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
				EducationTable.setValueAt(tempDateS, myRow, myCol);
			}
		} catch (Exception procDatesEx) {
			System.out.println("procDatesEx is: " + procDatesEx + " - in 'processDates'");
			System.out.println("Unable to show date selector GetADate");
		}
	}
	
	int getEduColNumByHeadName(String headerS) {
		/**
		 * a method to return the column number for the desired
		 * header in the EducationTable JTable of the Education tab on this screen.
		 */
		try {
			if(headerS == null) {headerS = "";}
			headerS = headerS.trim();
			// A null or blank header returns -1. So does a header that matches no column, or a
			// table with no columns.
			if(!headerS.equals("")) {
				try {
					if(EducationTable.getColumnCount() > 0) {
						for(int nextCol = 0; nextCol < EducationTable.getColumnCount(); nextCol++) {
							String nextHeaderS = EducationTable.getColumnName(nextCol);
							if(nextHeaderS == null) {nextHeaderS = "";}
							nextHeaderS = nextHeaderS.trim();
							// Headers are compared after trimming, so surrounding spaces in a
							// column name do not prevent a match.
							if(nextHeaderS.equals(headerS)) {return nextCol;}
						}
						System.out.println("No matching column was found in method 'getEduColNumByHeadName' of 'EmpSub', returning -1 for header: " + headerS);
						return -1;
					} else {return -1;}						
				} catch (Exception ee) {System.out.println("Unable to process the HeaderTable in method 'getEduColNumByHeadName' of 'EmpSub', returning -1:\n exception is: \n" + ee);System.out.println("Was looking for column header: " + headerS); return -1;}
			} else {return -1;}
		} catch (Exception ee) {System.out.println("Unable to get the column number in method 'getEduColNumByHeadName' of 'EmpSub', returning -1:\n exception is: \n" + ee);System.out.println("Was looking for column header: " + headerS); return -1;}
	}

	//to set the size of the columns in the EducationTable
	public void setColumnSizes(JTable myTable) {
		try {
			if(myTable == EducationTable) {
				javax.swing.table.TableColumn column = null;
				Component comp = null;
				int headerWidth = 0;
				int cellWidth = 0;
				int numCols = myTable.getModel().getColumnCount();
				// Auto-fit runs first, and the fixed widths below then override it for each
				// column.
				myTable.sizeColumnsToFit(0);
				for ( int ii = 0; ii < numCols; ii++) {
					column = myTable.getColumnModel().getColumn(ii);
					if(column == null) {return;}
					// Each header lookup returns -1 when it fails. A model index is never
					// negative, so a column whose header is missing falls through to the default
					// widths.
					if(!((column.getModelIndex() == getEduColNumByHeadName("Institution"))||(column.getModelIndex() == getEduColNumByHeadName("Degree")))) {
						// ID No gets a preferred width of 125, with a maximum of 150.
						if(column.getModelIndex() == getEduColNumByHeadName("ID No")){
							column.setMinWidth(0);
							column.setMaxWidth(150);			
							column.setPreferredWidth(125);
							column.setWidth(125);
						} else if(!((column.getModelIndex() == getEduColNumByHeadName("ID Sys"))||(column.getModelIndex() == getEduColNumByHeadName("SpecLev"))||(column.getModelIndex() == getEduColNumByHeadName("2nd Area")))) {
							if(!((column.getModelIndex() == getEduColNumByHeadName("ComDate"))||(column.getModelIndex() == getEduColNumByHeadName("ConfDate")))) {
								if(column.getModelIndex() == getEduColNumByHeadName("Cert No.")){
									column.setMinWidth(0);
									column.setMaxWidth(100);			
									column.setPreferredWidth(100);
									column.setWidth(100);
								} else {
									column.setMinWidth(0);
									column.setMaxWidth(300);			
									column.setPreferredWidth(100);
									column.setWidth(100);
								}
							} else {
								// The date columns get 75 preferred, 90 maximum.
								column.setMinWidth(0);
								column.setMaxWidth(90);			
								column.setPreferredWidth(75);
								column.setWidth(75);
							}
						} else {
							column.setMinWidth(0);
							column.setMaxWidth(300);			
							column.setPreferredWidth(275);
							column.setWidth(275);
						}
					} else {
						// Institution and Degree get 175 preferred, 200 maximum.
						column.setMinWidth(0);
						column.setMaxWidth(200);			
						column.setPreferredWidth(175);
						column.setWidth(175);
					}
				}
			}
		} catch (Exception e) { 
			System.out.println ("Exception :'" + e + "'."); 
		}
	}

	//required by interfaces implimented
	public void tableChanged(TableModelEvent e) {}
	public void columnRemoved(TableColumnModelEvent e) {}
	public void columnMoved(TableColumnModelEvent e) {}
	public void columnMarginChanged(ChangeEvent e) {}
	public void columnAdded(TableColumnModelEvent e) {}
	
	public void setScreenSize() {
		screenHeight = (int)toolKitTK.getScreenSize().getHeight();
		screenWidth = (int)toolKitTK.getScreenSize().getWidth();
		// About one twenty-fifth of the screen height is left free. For example, a height of 1000
		// gives 1000 - 40 = 960.
		screenHeight = (screenHeight - (int)(screenHeight / 25)); 
		setSize(screenWidth, screenHeight);	
	}

	//builds a vector of the class codes held in the class combo
	void createVectorClassCodes(PAMSComboBox classComboC) {
		empClassCodesV = new Vector(1, 1);
		try {
			int numCodesI = classComboC.getItemCount();
			int nextCodeI = 0;
			String fullCodeS = "";
			// The do/while runs once even when the combo is empty. In that case getItemAt(0)
			// returns null, which is skipped, so the vector stays empty.
			do {
				fullCodeS = (String)classComboC.getItemAt(nextCodeI);
				if(fullCodeS != null) { 
					empClassCodesV.addElement(fullCodeS);
				}
			} while (++ nextCodeI < numCodesI);
		} catch (Exception ex1) {System.out.println("unable to create vector of class codes");}
	}
	
	//registers the focus listener on the combo's editor and, under Metal, on its arrow button
	public static void registerComboFocusListener(JComboBox box, FocusListener listener) {
	  // The editor always gets the listener.
	  Component editor = box.getEditor().getEditorComponent();
	  editor.addFocusListener(listener);
	  LookAndFeel currentLAF = null;
	  if((currentLAF = UIManager.getLookAndFeel()) != null) {
	    // Under Metal, only the arrow button gets the listener and the method returns, so the
	    // combo box itself is not registered. Under other looks the box gets it instead. If there
	    // is no look and feel set, only the editor has the listener.
	    if((currentLAF.getID()).equals("Metal")) {
	      Component[] comboComponents = box.getComponents();
	      for(int i=0; i<comboComponents.length; i++) {
	        if(comboComponents[i] instanceof MetalComboBoxButton) {
	          ((Component)comboComponents[i]).addFocusListener(listener);
	          return;
	        }
	      }
	    }
	    box.addFocusListener(listener);
	  }
	}
	
	//returns the valid class codes for the combo
	Vector getClasses() {
		Vector classesV = new Vector(1, 1);
		try {
			TreeMap classesTM = new TreeMap();
			// Only the first element of each code entry is kept. Blank entries are dropped.
			classesTM = myMaster.getCodeReader().getCodes(myMaster.getCodeReader().getDBCode("esempclass"), true);
			if(classesTM == null) {System.out.println("emp_class returned from manual is null"); return classesV;}
			Iterator it = classesTM.keySet().iterator();
			while(it.hasNext()) {
				Object obj = new Object();
				obj = it.next();
				String[] tstr1 = (String[])classesTM.get(obj);
				String tmp = tstr1[0];
				if(tmp == null) {tmp = "";}
				tmp = tmp.trim();
				if(!tmp.equals("")) {
					classesV.addElement(tmp);
				}
			}
			if(classesV == null) {classesV = new Vector(1, 1);}
		} catch (Exception ex) { 
			myDialog = new showDialog(getContentPane(), "Unable to get class codes from manual", true);
			System.out.println("Exception is: " + ex + " - unable to get classesTM in 'getClasses'");
		}
		return classesV;
	}

	//returns the valid object_funct_class codes for the combo
	Vector getObjFunctClass() {
		Vector classesV = new Vector(1, 1);
		try {
			manualReader createCombo = new manualReader();
			classesV = createCombo.getVector("obj_funct_class");
			// A null result is replaced with an empty vector after the user is told, so callers
			// never receive null.
			if(classesV == null) {
				myDialog = new showDialog(getContentPane(), "NULL - Unable to get object and function\nclass codes from manual", true);
				classesV = new Vector(1, 1);			
			}
		} catch (Exception ex) { 
			myDialog = new showDialog(getContentPane(), "Unable to get object and function\nclass codes from manual", true);
			System.out.println("Exception is: " + ex + " - unable to get object and function class in 'getObjFunctClass()'");
		}
		return classesV;
	}
	//this is to read the valid emptype Codes from the manual file
	void reademptypeCodes() {
		try {
			emptypesV = new Vector(1, 1);
			String absenceIndexS = "emp_code";
			if(schoolDistS == null) {schoolDistS = "";}
			schoolDistS = schoolDistS.trim();
			// A non-blank district selects a district-specific key. For example, "042" gives
			// "emp_code_042".
			if(!schoolDistS.equals("")) {
				absenceIndexS = absenceIndexS + "_" + schoolDistS;
			}
			manualReader createCombo = new manualReader();			
			emptypesV = createCombo.getVector(absenceIndexS);
			// A list with fewer than two entries counts as unusable. Both the district key and the
			// plain "emp_code" key are tried before an empty vector is left in place.
			if(emptypesV == null || emptypesV.size() < 2) {
				emptypesV = new Vector(1, 1);
				try {
					emptypesV = createCombo.getVector("emp_code");
				} catch (Exception getdefaultemptypeex) {System.out.println("getdefaultemptypeex is:  " + getdefaultemptypeex); emptypesV = new Vector(1, 1);}
				if(emptypesV == null || emptypesV.size() < 2) {
					myDialog = new showDialog(getContentPane(), "NULL - Unable to get employee type\n codes from manual", true);
					emptypesV = new Vector(1, 1);
				}
			}	
		} catch (Exception emptypeex) {
			System.out.println("in method 'reademptypeCodes()' exception 'emptypeex' is: " + emptypeex + " - unable to get esempcode types from manual");
			myDialog = new showDialog(getContentPane(), "ERROR - Unable to get employee type\n codes from manual", true);
			emptypesV = new Vector(1, 1);
		}
	}
	
	//to show the district/school
	void getschdist() {
		try {
			ssdistrictB = true;
			String tmpssddistS = "";
			String tmpssdschS = "";
			// A missing value becomes "", so the combo simply starts without a preset selection.
			try {tmpssddistS = MyFileReader.getValue("commtxt/EmpSubOptions.txt", "distnum");} catch (Exception getssddistex) {System.out.println("exception getssddistex is:  " + getssddistex);}
			if(tmpssddistS == null) {tmpssddistS = "";}
			tmpssddistS = tmpssddistS.trim();
			try {tmpssdschS = MyFileReader.getValue("commtxt/EmpSubOptions.txt", "schoolnum");} catch (Exception getssdschex) {System.out.println("exception getssdschex is:  " + getssdschex);}
			if(tmpssdschS == null) {tmpssdschS = "";}
			tmpssdschS = tmpssdschS.trim();
			if(tmpssdschS == null) {tmpssdschS = "";}
			tmpssdschS = tmpssdschS.trim();
			// The dialog is modal, so this method blocks until OK disposes it. The static school
			// and district fields are therefore set before it returns, unless the window is closed
			// another way.
			final JDialog sponsorD = new JDialog(this, "Select staff's school number", true);
			sponsorD.setModal(true);
			final JLabel jlblA = new JLabel(" ");
			final JLabel jlblB = new JLabel(" ");
			final JPanel topP = new JPanel(new GridLayout(2, 1));
			final JPanel midP = new JPanel(new GridLayout(2, 2));
			final JPanel botP = new JPanel(new GridLayout(2, 1));
			sponsorD.getContentPane().setLayout(new BorderLayout());
			sponsorD.getContentPane().add(topP, BorderLayout.NORTH);
			sponsorD.getContentPane().add(midP, BorderLayout.CENTER);
			sponsorD.getContentPane().add(botP, BorderLayout.SOUTH);
			topP.add(new JLabel("Select your district and  school from the lists by"));
			topP.add(new JLabel("clicking in the drop down below, then click OK."));
			final JComboBox distCB = new JComboBox(getDists());
			final JComboBox sponsorsCB = new JComboBox(getSchools());
			// Both combos are editable, so typed values that are not in the lists are accepted as
			// they stand.
			sponsorsCB.setEditable(true);
			sponsorsCB.setToolTipText("Click to select your school for the staff list");			
			try {distCB.setSelectedItem(tmpssddistS);} catch (Exception setssddistex) {System.out.println("exception setssddistex is:  " + setssddistex);}
			distCB.setEditable(true);
			distCB.setToolTipText("Click to select your district number");			
			try {sponsorsCB.setSelectedItem(tmpssdschS);} catch (Exception setssdschex) {System.out.println("exception setssdschex is:  " + setssdschex);}
			midP.add(new JLabel("District:"));
			midP.add(distCB);
			midP.add(new JLabel("School:"));
			midP.add(sponsorsCB);
			// Makes a button to click when finished with the option
			miscButton myOkB = new miscButton("OK");
			myOkB.setBorder(new BevelBorder(BevelBorder.RAISED));
			myOkB.addActionListener(new ActionListener() {			
				public void actionPerformed( ActionEvent e ) {
					String schoolAndNameS = sponsorsCB.getSelectedItem().toString();	
					String usersSchoolS = schoolAndNameS;
					//keep only the school number in front of the dash
					if(schoolAndNameS.indexOf("-", 0) > -1) {
						usersSchoolS = schoolAndNameS.substring(0, (schoolAndNameS.indexOf("-", 0) - 1));
						if(usersSchoolS == null) {usersSchoolS = "";}
						usersSchoolS = usersSchoolS.trim();
					}
					schoolNumS = usersSchoolS;
					
					String ssdistS = "";
					ssdistS = distCB.getSelectedItem().toString();
					if(ssdistS == null) {ssdistS = "";}
					ssdistS = ssdistS.trim();
					schoolDistS = ssdistS;
					
					// The choices are saved so that the next getschdist call pre-selects them from
					// the same file.
					setOptions(schoolNumS, schoolDistS);
					sponsorD.dispose();
				}
			});
			botP.add(new JLabel(""));
			botP.add(myOkB);
			myOkB.setToolTipText("Click to show the staff list");			
			sponsorD.setLocation(450, 360);
			sponsorD.setSize(325, 150);
			sponsorD.setVisible(true);
		} catch (Exception showschdistdiaex) {
			System.out.println("exception showschdistdiaex is:  " + showschdistdiaex);
		}
	}

	/**
	 * setOptions
	 * to set the school number and district for the files that are created
	 */
	public void setOptions(String schnumS,  String distnumS) {
		FileWriter fw = null;
		BufferedWriter bw = null;
		try 
		{
			// Each call overwrites the options file completely, leaving only the two keys written
			// below. getschdist reads these same keys back.
			fw = new FileWriter("commtxt/EmpSubOptions.txt");
		} 
		catch (IOException e) 
		{
			System.out.println ("Cannot create the file: " + "commtxt/EmpSubOptions.txt" + ", in '" + "setOptions" + "'");
		}
		bw = new BufferedWriter(fw);
		try
		{
			bw.write("schoolnum=" + schnumS + "\n");
			bw.write("distnum=" + distnumS + "\n");
			//flush the stream
			bw.flush();
		} 
		catch (Exception e) 
		{
			System.out.println("IO Exception e in setOptions() is:  " +e);
		}
	}
	
}
