package pams.sched;

import PamsCoreLib.misc.miscPreferences;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

public class scRequestAudit extends JFrame implements Runnable {
	
	
	miscPreferences mp;
	
	DataLink dlink;
	
	public boolean userselBool;

	String origSchS;
	
	class setupDialog extends JDialog {
		
		JRadioButton printerRadioScrnB = new JRadioButton("To Screen");
		JRadioButton printerRadioPrinterB = new JRadioButton("To Printer");
		JRadioButton coursebyschRB = new JRadioButton("Use Crs Sch No.", false);

		PAMSComboBox yearCB = new PAMSComboBox();

		PAMSComboBox distCB = new PAMSComboBox(getDists());

		PAMSComboBox schoolCB = new PAMSComboBox();

		PAMSComboBox gPeriodCB = new PAMSComboBox();
		
		PAMSComboBox gdFromCB = new PAMSComboBox();
		
		PAMSComboBox gdToCB = new PAMSComboBox();
		
		PAMSComboBox numClassPdsCB = new PAMSComboBox();
		JRadioButton skipSpedRB = new JRadioButton("Skip SPED Stus");
		
		//uses a table to make the user choose the Course Groups
		JTable coreCatTable;		
		showDialog mDialog;
		
		public boolean userselBool = false;
		
		//values to set/get to/from the preferences
		public String oldYrS = "";
		public String oldDistS = "";
		public String oldSchS = "";
		public String oldGdPdS = "";
		public String oldNumPdS = "";
		public String oldSpedS = "";
		public String oldFrGradeS = "";
		public String oldToGradeS = "";
		
		boolean toScreenB = true;
		
		void RadioScrnB_actionPerformed(ActionEvent ae) {
			
			// Selecting Screen clears Printer; deselecting Screen selects Printer, so exactly one
			// output target is always chosen.
			toScreenB = printerRadioScrnB.isSelected();
			if (toScreenB)
				printerRadioPrinterB.setSelected(false);
			else
				printerRadioPrinterB.setSelected(true);
			
		} 

		void RadioPrinterB_actionPerformed(ActionEvent ae) {
			
			// When the Printer button is selected, toScreenB is first set to true and then
			// cleared, so it ends false; when the button is deselected it stays false and Screen
			// is selected again. Either way the two buttons remain mutually exclusive.
			toScreenB = printerRadioPrinterB.isSelected();
			if (toScreenB) {
				printerRadioScrnB.setSelected(false);
				toScreenB = false;
			}
			else
				printerRadioScrnB.setSelected(true);
			
		} 

		
		///***************************************************************************************
		void writeSetupToFile() {
			
			try {
				
				String yrS = "";
				
				try {
					//year
					yrS = yearCB.getSelectedItem().toString();
					if (yrS == null)
						yrS = "";
					yrS = yrS.trim();
					
				}catch (Exception yrEx) {
					System.out.println("in 'writeSetupToFile', Exception yrEx is:  " + yrEx);
					System.out.println("Unable to get year out of year combo");
				}
				
				String distUseS = "";
				
				try {
					//district
					distUseS = (String) distCB.getSelectedItem();
					if (distUseS == null)
						distUseS = "";
					distUseS = distUseS.trim();
					
				}catch (Exception distEx) {
					System.out.println("in 'writeSetupToFile', Exception distEx is:  " + distEx);
					System.out.println("Unable to get district out of district text field");
				}

				String schS = "";
				
				try {
					//school
					schS = schoolCB.getSelectedItem().toString();
					if (schS == null)
						schS = "";
					
					schS = schS.trim();
					
					//keep only the text before the first space
					int spaceLocI = -1;
					spaceLocI = schS.indexOf(" ", 0);
					if (spaceLocI > -1)
						schS = schS.substring(0, spaceLocI);
					
				}catch (Exception schEx) {
					System.out.println("in 'writeSetupToFile', Exception schEx is:  " + schEx);
					System.out.println("Unable to get school out of school combo");
				}
								
				String grdPdS = "";
				
				try {
					//gradingperiod
					grdPdS = gPeriodCB.getSelectedItem().toString();
					if (grdPdS == null)
						grdPdS = "";
					grdPdS = grdPdS.trim();
					
					//keep only the text before the first space
					int spaceLocI = -1;
					spaceLocI = grdPdS.indexOf(" ", 0);
					if (spaceLocI > -1)
						grdPdS = grdPdS.substring(0, spaceLocI);
					
				}catch (Exception grdpdEx) {
					System.out.println("in 'writeSetupToFile', Exception grdpdEx is:  " + grdpdEx);
					System.out.println("Unable to get grading period out of combo");
				}
				
				String noPdsDayS = "";
				
				try {
					//numPeriods
					noPdsDayS = numClassPdsCB.getSelectedItem().toString();
					if (noPdsDayS == null)
						noPdsDayS = "";
					noPdsDayS = noPdsDayS.trim();
					
					//keep only the text before the first space
					int spaceLocI = -1;
					spaceLocI = noPdsDayS.indexOf(" ", 0);
					if (spaceLocI > -1)
						noPdsDayS = noPdsDayS.substring(0, spaceLocI);
					
				}catch (Exception nodaysEx) {
					System.out.println("in 'writeSetupToFile', Exception nodaysEx is:  " + nodaysEx);
					System.out.println("Unable to get number of class pds in day out of combo");
				}
				
				boolean spedBool = false;
				
				try {
					//sped
					spedBool = skipSpedRB.isSelected();
					
				}catch (Exception spedEx) {
					System.out.println("in 'writeSetupToFile', Exception spedEx is:  " + spedEx);
					System.out.println("Unable to get sped out of sped check box");
				}

				String grdFromS = "";
				
				try {
					//gradefrom
					grdFromS = gdFromCB.getSelectedItem().toString();
					if (grdFromS == null)
						grdFromS = "";
					grdFromS = grdFromS.trim();
					
					//keep only the text before the first space
					int spaceLocI = -1;
					spaceLocI = grdFromS.indexOf(" ", 0);
					if (spaceLocI > -1)
						grdFromS = grdFromS.substring(0, spaceLocI);

				}catch (Exception frgdEx) {
					System.out.println("in 'writeSetupToFile', Exception frgdEx is:  " + frgdEx);
					System.out.println("Unable to get FROM grade out of combo");
				}
				
				String grdToS = "";
				
				try {
					//gradeto
					grdToS = gdToCB.getSelectedItem().toString();
					if (grdToS == null)
						grdToS = "";
					grdToS = grdToS.trim();
					
					//keep only the text before the first space
					int spaceLocI = -1;
					spaceLocI = grdToS.indexOf(" ", 0);
					if (spaceLocI > -1)
						grdToS = grdToS.substring(0, spaceLocI);

				}catch (Exception togdEx) {
					System.out.println("in 'writeSetupToFile', Exception togdEx is:  " + togdEx);
					System.out.println("Unable to get number of TO grade out of combo");
				}

				//now update the actual application title with the school that was selected
				//  in the setup dialog box and its name from the sponsor table
				try {
										
					String tselS = "";
					// The school name for the title comes from the sponsor row matching year,
					// district and school; if no row matches, the title shows only the code.
					tselS = "select spname from sponsor where spyear=? and spdistrict=? and spschool=?";
					ResultSet spRS = null;
					PreparedStatement spPS = null;
					spPS = dlink.prepareStatement(tselS, false);
					spPS.setString(1, yrS);
					spPS.setString(2, distUseS);
					spPS.setString(3, schS);
					spRS = spPS.executeQuery();
					String myRptSchoolNameS = "";
					// first() needs a scrollable result set, which depends on how dlink prepares
					// the statement; if it fails, the outer catch leaves the title as it was.
					if ((spRS != null) && (spRS.first()))
						myRptSchoolNameS = spRS.getString("spname");
					try {
						spRS.close();
						spRS = null;
					}catch (Exception closespRS) {
						//do nothing if the result set isn't open
					}

					if (myRptSchoolNameS == null)
						myRptSchoolNameS = "";
					myRptSchoolNameS = myRptSchoolNameS.trim();
					
					//set the new title bar
					scRequestAudit.this.setTitle("Request Audit     Site : " + schS + " " + myRptSchoolNameS
							+ "  (YR: " + yrS + ")    Prog: scRequestAudit  " + getVersion());

				}catch (Exception setnewtitle) {
					System.out.println("Exception setnewtitle in 'writeSetupToFile' is:  " + setnewtitle.toString());
					System.out.println("was trying to update the title bar");
				}
				
				//remember the values and save them as preferences
				try {
					
					// The old... fields are set before the preferences are written, so the dialog
					// keeps the current choices even if the writes fail.
					oldYrS = yrS;
					oldDistS = distUseS;
					oldSchS = schS;
					oldGdPdS = grdPdS;
					oldNumPdS = noPdsDayS;
					oldFrGradeS = grdFromS;
					oldToGradeS = grdToS;
					
					// The Sped flag is held in the field as "True"/"False", matching what
					// setSetupOptionsFromFile checks, while the preference gets String.valueOf,
					// which is "true"/"false". A value read back from preferences therefore never
					// equals "True", and the box is left unchecked.
					if (spedBool)
						oldSpedS = "True";
					else
						oldSpedS = "False";

					try {
						
						mp.setPreference("scRequestAudit", "Year", yrS);
						mp.setPreference("scRequestAudit", "Dist", distUseS);
						mp.setPreference("scRequestAudit", "School", schS);
						mp.setPreference("scRequestAudit", "Gdperiod", grdPdS);
						mp.setPreference("scRequestAudit", "Numperiods", noPdsDayS);
						mp.setPreference("scRequestAudit", "Sped", String.valueOf(spedBool));
						mp.setPreference("scRequestAudit", "Fromgd", grdFromS);
						mp.setPreference("scRequestAudit", "Togd", grdToS);
						// Only the preference is written for the course-by-school choice; no
						// old... field holds it, so setSetupOptionsFromFile does not restore it.
						mp.setPreference("scRequestAudit", "useschoolcrsnum", String.valueOf(coursebyschRB.isSelected()));
					
					}catch (Exception setmp) {
						setmp.printStackTrace();
					}
				
				}catch (Exception writeEx) {
					System.out.println("in 'writeSetupToFile', Exception writeEx is:  " + writeEx);
					System.out.println("some values may not have been written to the SETUP dbase weboptions");
				}
				
			}catch (Exception setDatesEx) {
				System.out.println("Exception setDatesEx in 'writeSetupToFile' is:  " + setDatesEx);
				System.out.println("Unable to correctly set the pay period date ranges from the setup's table");
			}
			
		}//end void writeSetupToFile()	

		
		Vector getCoreGroupsFromTable() {
			//  Retrieves the category values from the table
			//  for all "Select"s = yes
			
			Vector cGroupsV = new Vector(1, 1);
			
			try {

				String selectedS = "";
				String grpNumS = "";
				int nextNdexI = 0;
				// The column indexes are looked up by header text on every row, so renaming either
				// header breaks the lookup.
				int numRowsInTableI = coreCatTable.getRowCount();
				int spaceLocI = 0;
				
				// Because this is a do-while, row 0 is read even when the table is empty; the
				// exception that follows is swallowed and an empty Vector comes back.
				do {
					
					selectedS = (String) coreCatTable.getValueAt(nextNdexI, getColNumByHeadName("Select"));

					// A null "Select" cell throws here and ends the scan, so rows after it are not
					// collected, but groups found so far are still returned.
					if (selectedS.equals("Yes")) {
						
						grpNumS = (String) coreCatTable.getValueAt(nextNdexI, getColNumByHeadName("Course Name (Transcript Group)"));
						
						//keep the group number before the first space
						spaceLocI = grpNumS.indexOf(" ", 0);
						// A group name with no space is skipped altogether, since only the text
						// before the first space is kept as the group number.
						if (spaceLocI > -1) {
							try {
								grpNumS = grpNumS.substring(0, spaceLocI);
								cGroupsV.addElement(grpNumS);
							}catch (Exception getgrpEx) {
								System.out.println("in 'getCoreGroupsFromTable', Exception getgrpEx is:  " + getgrpEx);
								System.out.println("Unable to get the group number from table for row:  " + nextNdexI);
							}
							
						}
						 
					}	
					
				}while (++nextNdexI < numRowsInTableI);
				
			}catch (Exception coreEx) {
				//do nothing, return what was collected so far
			}
			
			return cGroupsV;
		}
		
		void setSetupOptionsFromFile() {
			//  Sets all of the options for the setup
			//  dialog box based on what was retrieved
			//  from the preferences
			
			try {
				
				if (oldYrS.equals("") == false)
					setComboValueFromFile(yearCB, oldYrS);

				if (oldDistS.equals("") == false)
					setComboValueFromFile(distCB, oldDistS);
				
				// A blank or "000" school falls back to origSchS before the combo is searched, so
				// the default site is selected instead of an all-sites entry.
				if (oldSchS.equals("") || oldSchS.equals("000"))
					oldSchS = origSchS; 
				
				if (oldSchS.equals("") == false)
					setComboValueFromFile(schoolCB, oldSchS);
				
				if (oldGdPdS.equals("") == false)
					setComboValueFromFile(gPeriodCB, oldGdPdS);
				
				if (oldNumPdS.equals("") == false)
					setComboValueFromFile(numClassPdsCB, oldNumPdS);
				
				//sped
				if (oldSpedS.equals("True")) 
					skipSpedRB.setSelected(true);
				else
					skipSpedRB.setSelected(false);
				
				if (oldFrGradeS.equals("") == false)
					setComboValueFromFile(gdFromCB, oldFrGradeS);
				
				if (oldToGradeS.equals("") == false)
					setComboValueFromFile(gdToCB, oldToGradeS);
				
			}catch (Exception setOptionsEx) {
				System.out.println("in 'setSetupOptionsFromFile', Exception setOptionsEx is:  " + setOptionsEx);
				System.out.println("Unable to set the options from the file");
			}
			
		}//end void setSetupOptionsFromFile()	
		
		
		void setComboValueFromFile(PAMSComboBox myCombo, String setValueS) {
			//  this is a routine written to simply move
			//  down the values in the given combobox until
			//  a match is found - then this combo value is selected
			//  when a match is found
			//  NOTE:  values will be space-trimmed off for comparison
			//		will use the value up to a space
			
			try {
				
				int nxtNdexI = -1;
				String tmpValS = "";
				boolean matchFoundBool = false;
				
				// The loop stops on the first entry whose text before its first space equals the
				// saved value; if it runs past the end, the index equals the item count and the
				// check below selects index 0.
				do {
					
					++nxtNdexI;
					
					if (nxtNdexI < myCombo.getItemCount()) {
						
						tmpValS = (String) myCombo.getItemAt(nxtNdexI);
						
						if (tmpValS == null)
							tmpValS = "";
						tmpValS = tmpValS.trim();
						
						//keep only the text before the first space
						int spaceLocI = -1;
						spaceLocI = tmpValS.indexOf(" ", 0);
						if (spaceLocI > -1)
							tmpValS = tmpValS.substring(0, spaceLocI);						
						
						if (tmpValS.equals(setValueS))
							matchFoundBool = true;
						
					}else{
						//there isn't a match
						//  preserve the nextNdexI as it is now set to at least the
						//  max value
						matchFoundBool = true;						
					}
					
				}while (matchFoundBool == false);			
				
				if (nxtNdexI < 0)
					nxtNdexI = 0;
				
				// No match means the first entry is selected, so a saved value that is missing
				// from the list never leaves the combo with no selection.
				if (nxtNdexI > (myCombo.getItemCount() - 1))
					nxtNdexI = 0;
				
				myCombo.setSelectedIndex(nxtNdexI);
				
			}catch (Exception setComboEx) {
				// Any failure while searching also falls back to index 0, and that fallback is
				// only logged if it fails too.
				try {
					myCombo.setSelectedIndex(0);
				}catch (Exception vendsetEx) {
					System.out.println("unable to correctly set the combo in the setup's combo box");
				}
			}
			
		}//end void setComboValueFromFile()
		
		void getSetupValuesFromFile() {
			//  This routine will get the setup values from the
			//  saved preferences and keep them in the old... strings
			//  NOTE:  Do NOT set JComboBox or JTextField data
			//		in this class if at all possible
			
			try {
				
				try {
					oldYrS = mp.getPreference("scRequestAudit", "Year");
				}catch (Exception getpref) {
					// A failed read is printed only when mp is null; any other failure leaves the
					// field at its earlier value, which the null check and trim that follow then
					// normalise.
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldYrS == null)
					oldYrS = "";
				oldYrS = oldYrS.trim();

				try {
					oldDistS = mp.getPreference("scRequestAudit", "Dist");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldDistS == null)
					oldDistS = "";
				oldDistS = oldDistS.trim();

				try {
					oldSchS = mp.getPreference("scRequestAudit", "School");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldSchS == null)
					oldSchS = "";
				oldSchS = oldSchS.trim();
				// This tests origSchS, not the saved school, so when origSchS is "000" any
				// remembered school is replaced with it.
				if (oldSchS.equals("") || origSchS.equals("000"))
					oldSchS = origSchS;
				
				try {
					oldGdPdS = mp.getPreference("scRequestAudit", "Gdperiod");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldGdPdS == null)
					oldGdPdS = "";
				oldGdPdS = oldGdPdS.trim();
				
				try {
					oldNumPdS = mp.getPreference("scRequestAudit", "Numperiods");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldNumPdS == null)
					oldNumPdS = "";
				oldNumPdS = oldNumPdS.trim();
				
				try {
					oldSpedS = mp.getPreference("scRequestAudit", "Sped");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldSpedS == null)
					oldSpedS = "";
				oldSpedS = oldSpedS.trim();
				
				try {
					oldFrGradeS = mp.getPreference("scRequestAudit", "Fromgd");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				
				if (oldFrGradeS == null)
					oldFrGradeS = "";
				oldFrGradeS = oldFrGradeS.trim();
				// With no saved "From" grade, "-1" is stored, and it becomes the selection only if
				// some combo entry begins with "-1".
				if (oldFrGradeS.equals(""))
					oldFrGradeS = "-1";

				try {
					oldToGradeS = mp.getPreference("scRequestAudit", "Togd");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldToGradeS == null)
					oldToGradeS = "";
				oldToGradeS = oldToGradeS.trim();
				// With no saved "To" grade the range defaults to end at "12".
				if (oldToGradeS.equals(""))
					oldToGradeS = "12";
				
				// After loading saved values, userselBool is cleared so later code cannot treat
				// them as a fresh user choice.
				userselBool = false;
				
			}catch (Exception getSetupEx) {
				System.out.println("in 'setSetupValuesFromFile', Exception getSetupEx is:  " + getSetupEx);
				System.out.println("Unable to read in setup values from, file may not exist, will use defaults");
			}

		}//end void getSetupValuesFromFile()		
		
		
		void verifyGrades(PAMSComboBox gdComboCB) {
			//  pass in the gdToCB or gdFromCB that was changed
			
			try {
				
				String selFromGradeS = (String) gdFromCB.getSelectedItem();
				if (selFromGradeS == null)
					selFromGradeS = "";
				selFromGradeS = selFromGradeS.trim();
				if (selFromGradeS.equals("")) {
					mDialog = new showDialog(getContentPane(),
						"Please select a valid 'FROM' grade\nResetting the grades.",
						true);
					try {
						gdFromCB.setSelectedIndex(0);
						// Resetting to index 0 and checking again guards against a blank first
						// entry; if index 0 is also blank this recurses again, and each pass shows
						// another dialog.
						verifyGrades(gdFromCB);
					}catch (Exception setNdexEx) {
						//do nothing
					}
					gdFromCB.requestFocus();
					return;
				}
				// Only the first two characters are compared, so a "From" grade such as "KG" or
				// "-1" is read by its prefix; an entry shorter than two characters throws here and
				// the range is left unchecked.
				selFromGradeS = selFromGradeS.substring(0, 2);
				
				String selToGradeS = (String) gdToCB.getSelectedItem();
				if (selToGradeS == null)
					selToGradeS = "";
				selToGradeS = selToGradeS.trim();
				if (selToGradeS.equals("")) {
					mDialog = new showDialog(getContentPane(),
						"Please select a valid 'TO' grade.\nResetting the grades.",
						true);
					try {
						gdToCB.setSelectedIndex(0);
						verifyGrades(gdToCB);
					}catch (Exception setNdexEx) {
						//do nothing
					}
					gdToCB.requestFocus();
					return;
				}
				selToGradeS = selToGradeS.substring(0, 2);
				
				int fgdI = Functions.atoi(selFromGradeS);
				int tgdI = Functions.atoi(selToGradeS);
				
				// When the range is reversed, the combo that was not changed is moved to the same
				// index as the changed one, which assumes both combos list the same grades in the
				// same order.
				if (fgdI > tgdI) {
					//keep the range ordered by matching the other combo to the changed one
					if (gdComboCB == gdFromCB)
						gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
					else
						gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
				}
				
			}catch (Exception grdEx) {
				System.out.println("Exception grdEx is:  " + grdEx);
				System.out.println("Unable to validate the grades from and to combo boxes");
			}
			
		}//end void verifyGrades()
		
		
		void setNonBlank(PAMSComboBox myCombo) {
			//  This subroutine simply makes sure the value
			//  right now is set to a non-blank value
			
			String valS = "";
			
			try {
				
				valS = myCombo.getSelectedItem().toString();
				if (valS == null)
					valS = "";
				valS = valS.trim();
				
				if (valS.equals("")) {
					//set it from one that's not blank
					int nxtNdexI = 0;
					// This scans from the top and selects the first non-blank entry; if every
					// entry is blank the selection is left as it was.
					do {
						valS = myCombo.getItemAt(nxtNdexI).toString();
						if (valS == null)
							valS = "";
						valS = valS.trim();
						
						if (!(valS.equals(""))) {
							myCombo.setSelectedIndex(nxtNdexI);
							// Setting the index to the item count ends the loop right after a
							// match is selected.
							nxtNdexI = myCombo.getItemCount();
						}else
							++nxtNdexI;
						
					}while (nxtNdexI < myCombo.getItemCount());
				}
				
				
			}catch (Exception blankEx) {
				System.out.println("Exception blankEx is:  " + blankEx);
				System.out.println("Unable to reset a NON-Blank value in the combo box");
			}
			
		}
		

		///******************************************************
		public void setColumnSizes() {

			try {
				TableColumn column = null;
				Component comp = null;
				int headerWidth = 0;
				int cellWidth = 0;

				int numCols = coreCatTable.getModel().getColumnCount();
				// Fitting the columns first lets the fixed widths below override the default
				// spread for the two known columns; any other column keeps the width it was given.
				coreCatTable.sizeColumnsToFit(0);

				for (int ii = 0; ii < numCols; ii++) {

					column = coreCatTable.getColumnModel().getColumn(ii);
					// A null column stops the sizing of the remaining columns.
					if (column == null)
						return;

					if (column.getModelIndex() == getColNumByHeadName("Select")) {
						column.setMinWidth(0);
						column.setMaxWidth(75);
						column.setPreferredWidth(70);
						column.setWidth(70);
					} else if (column.getModelIndex() == getColNumByHeadName("Course Name (Transcript Group)")) {
						column.setMinWidth(0);
						column.setMaxWidth(470);
						column.setPreferredWidth(470);
						column.setWidth(470); 
					}

				} //end for loop

			}catch (Exception e) {
				System.out.println("in setColumnSizes for coreCatTable, Exception e is: " + e);
			}

		} //end void setColumnSizes

	}
}
