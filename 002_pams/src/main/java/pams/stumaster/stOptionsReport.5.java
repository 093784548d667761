package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.stumaster.stOptionsReportLogic;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIListPicker;

public class stOptionsReport extends JFrame
{
	
	stOptionsReportLogic ologic;
	String schoolDistrictS, schoolYearS;
	String asofdateS;
	String defIowaYearS;
	
	Master master;
	PCLDataLink pcldlink;
	scUtility scu;
	HashMap optHM;
	
	private JComboBox districtCombo;
	private JDialog setupDial;
	private JTextField setupschT;
	private JTextField asofdatejTextField;
	private JLabel topInfoLabel;
	private JTextField titlePageSchoolNumberTF;
	private JTable levelsPageLvl8MaleTable;
	private JTable levelsPageLvl8FemaleTable;
	private JTable levelsPageLvl9MaleTable;
	private JTable levelsPageLvl9FemaleTable;
	private JComboBox yearCombo;

	private JComboBox iowaYearCombo;

	/**
	 * Blanks every level table cell except column 0, which holds the row labels. Table order does
	 * not matter.
	 */
	void clearLevelTables()
	{
		try
		{
			for (int tblI=1;tblI<5;tblI++)
			{
				JTable tmpTbl = new JTable();
				if (tblI == 1)
					tmpTbl = levelsPageLvl8FemaleTable;
				else if (tblI == 2)
					tmpTbl = levelsPageLvl9FemaleTable;
				else if (tblI == 3)
					tmpTbl = levelsPageLvl8MaleTable;
				else if (tblI == 4)
					tmpTbl = levelsPageLvl9MaleTable;
				
				//now clear the table
				for (int rI=0;rI<(tmpTbl.getRowCount());rI++)
				{
					// Starts at column 1 so the label column survives.
					for (int hI=1;hI<tmpTbl.getColumnCount();hI++)
					{
						tmpTbl.setValueAt("",rI,hI);
					}
				}
				
				tmpTbl = null;
				
			}
		}// try
		catch (Exception clrlvltbl)
		{
			clrlvltbl.printStackTrace();
		}

	}// clearLevelTables

	/**
	 * Copies the count stored under keyS in the bucket at inHM[keyS] into the field. A missing key
	 * leaves the field untouched unless clearOldTFValueBool blanked it first, and "0" is shown
	 * blank when clearZeroValuesBool is set.
	 */
	void setTextFieldFromBucket(HashMap inHM,String keyS,JTextField fieldTF,boolean clearZeroValuesBool,boolean clearOldTFValueBool)
	{
		try
		{
			if (clearOldTFValueBool)
			{
				fieldTF.setText("");
			}
			
			if (inHM.containsKey(keyS))
			{
				String enrollS = String.valueOf(((PamsBucket)inHM.get(keyS)).getCount(keyS));
				if (enrollS == null)
					enrollS = "";
				enrollS = enrollS.trim();
				
				if (clearZeroValuesBool)
				{
					if (enrollS.equals("0"))
					{
						enrollS = "";
					}
				}
				
				fieldTF.setText(enrollS);
				
			}// if (inHM.containsKey(keyS))
			
		}// try
		catch (Exception getsenroll)
		{
			getsenroll.printStackTrace();
		}

	}// setTextFieldFromBucket
	
	
	/**
	 * Writes incrementvalI into one cell of a level table chosen by gender, grade and ethnic code.
	 * The value replaces what is in the cell rather than being added to it.
	 */
	void incrementAgeLevelCells(int gradeI,String ethnicS,String genderS,int ageI,int incrementvalI)
	{
		try
		{
			int rowI=-1;
			// Ethnic code "4" goes to row 0, "3" to row 1, "1" to row 2, "2" to row 3, "0" to row
			// 5, and any other code to row 4.
			if (ethnicS.equals("0"))
				rowI = 5;
			else if (ethnicS.equals("1"))
				rowI = 2;
			else if (ethnicS.equals("2"))
				rowI = 3;
			else if (ethnicS.equals("3"))
				rowI = 1;
			else if (ethnicS.equals("4"))
				rowI = 0;
			else
				rowI = 4; //default other
			
			int colI=-1;
			// Ages 16, 17 and 18 map to columns 1 to 3, and every age over 18 shares column 4.
			// Ages under 16 leave colI at -1, so nothing is written.
			if (ageI == 16)
				colI = 1;
			else if (ageI == 17)
				colI = 2;
			else if (ageI == 18)
				colI = 3;
			else if (ageI > 18)
				colI = 4;
			
			JTable uptable=null;
			// Only "F" selects the female tables; every other gender value goes to the male
			// tables.
			if (genderS.equals("F"))
			{
				// Any grade other than 8 is written to the level 9 tables.
				if (gradeI == 8)
					uptable = levelsPageLvl8FemaleTable;
				else
					uptable = levelsPageLvl9FemaleTable;
			}
			else
			{
				if (gradeI == 8)
					uptable = levelsPageLvl8MaleTable;
				else
					uptable = levelsPageLvl9MaleTable;
			}
			
			if (uptable == null)
				return;
			
			if ((rowI < 0) || (colI < 0))
				return;
			
			String cntS="";
			try
			{
				cntS = String.valueOf(incrementvalI);
			}// try
			catch (Exception convcnt)
			{
				convcnt.printStackTrace();
			}
			
			if (cntS == null)
				cntS = "";
			cntS = cntS.trim();
			// Zero counts are shown as empty cells, matching how the tables are cleared.
			if (cntS.equals("0"))
				cntS = "";
			
			// populate given cell
			uptable.getModel().setValueAt(cntS,rowI,colI);
			
			
		}// try
		catch (Exception incbox)
		{
			incbox.printStackTrace();
		}

	}// incrementAgeLevelCells

	private void setupOkButtonActionPerformed(ActionEvent evt)
	{
		try
		{
			String errmsgS="";
			String tyrS = "";
			String tdistS = "";
			String asdateS = "";
			String schlistS = setupschT.getText();
			String tmpschS = schlistS;
			
			if (tmpschS == null)
				tmpschS = "";
			tmpschS = tmpschS.trim();
			
			// getSelectedItem() on an empty combo box gives null, and toString() then throws into
			// the outer catch, so the null test after it never runs.
			tyrS = yearCombo.getSelectedItem().toString();
			if (tyrS == null)
				tyrS = "";
			tyrS = tyrS.trim();
			if (tyrS.equals(""))
			{
				errmsgS += "\n- Year not selected";
			}
			
			
			tdistS = districtCombo.getSelectedItem().toString();
			if (tdistS == null)
				tdistS = "";
			tdistS = tdistS.trim();
			if (tdistS.equals(""))
			{
				errmsgS += "\n- District not selected";
			}
			
			// asdateS is still empty at this point because it is only read from the field further
			// down, so this check fires exactly when the trimmed school list is blank.
			if (tmpschS.equals(asdateS))
			{
				errmsgS += "\n- No school(s) to process selected";
			}
			
			String tmpiowayrS = iowaYearCombo.getSelectedItem().toString();
			if (tmpiowayrS == null)
				tmpiowayrS = "";
			tmpiowayrS = tmpiowayrS.trim();
			if (tmpiowayrS.equals(""))
			{
				errmsgS += "\n- Iowa testing year not selected";
			}
			
			asdateS = asofdatejTextField.getText();
			if (asdateS == null)
				asdateS = "";
			asdateS = asdateS.trim();
			if (asdateS.equals(""))
			{
				errmsgS += "\n- As of date not selected";
			}
			
			// test entries & return if errors are found
			if (!errmsgS.equals(""))
			{
				errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
				new showDialog(setupDial.getContentPane(),errmsgS,true);
				return;
			}
			
			// no errors - continue processing
			schoolYearS = tyrS;
			schoolDistrictS = tdistS;
			asofdateS = asdateS;
			defIowaYearS = tmpiowayrS;
			
			String actmsgS = "";
			// asofdateS has already passed the non-empty check, so this line is always added to
			// the confirmation text.
			if (!asofdateS.equals(""))
			{
				actmsgS = "\nActive only as of:  " + asofdateS;
			}
			
			String contmsgS = "";
			contmsgS += "Are you sure you want to create the data for:\n\n" +
				"Year:  " + schoolYearS + 
				"\nDistrict:  " + schoolDistrictS +
				"\nIowa Testing Year:  " + defIowaYearS;
			if (!actmsgS.equals(""))
				contmsgS += actmsgS;
			
			
			// last check - continue with process?
			int n = JOptionPane.showConfirmDialog(setupDial,contmsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);
			// Only YES (0) continues; NO or closing the dialog (-1) abandons the run with the
			// setup dialog still open.
			if (n != 0)
				return;
			
			// TEST IF SUPPLIED IOWA TEST YEAR DOES NOT CONFORM WITH SELECTED YEAR
			try
			{
				// Keeps the last two digits of the Iowa year and requires the four-digit school
				// year to start or end with them. For school year "2324", Iowa "2024" gives "24"
				// and passes, while Iowa "2022" gives "22" and triggers the warning suggesting
				// 2023 or 2024.
				String iyrS = defIowaYearS.substring(2);
				if ((!schoolYearS.startsWith(iyrS)) && (!schoolYearS.endsWith(iyrS)))
				{
					String imsgS = "WARNING:\n\nYou selected an IOWA year <" + defIowaYearS + "> which does NOT\n" +
						"correspond to the year processing:  " + schoolYearS + ".\n\n" +
						"You should select IOWA year 20" + schoolYearS.substring(0,2) +
						" or year 20" + schoolYearS.substring(2) + "\n\n" +
						"Do you wish to continue?";
					int in = JOptionPane.showConfirmDialog(setupDial,imsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);
					if (in != 0)
						return;
				} 
			}// try
			catch (Exception testiyr)
			{
				testiyr.printStackTrace();
			}

			
			// GET THE SCHOOL YEAR START/END DATES FOR SELECTED DISTRICT
			HashMap datesHM = ologic.getSchoolStartEndDatesForDistrict(schoolYearS, schoolDistrictS, Master.getConnection());
			if (datesHM == null)
				datesHM = new HashMap();
			String sdateS="";
			String edateS="";
			// The dates vector under this key is read as start date at index 0 and end date at
			// index 1, both in yyyy-MM-dd form.
			if (datesHM.containsKey("700"))
			{
				try
				{
					Vector datesV = (Vector)datesHM.get("700");
					if (datesV == null)
						datesV = new Vector(1,1);
					if (datesV.size() > 0)
					{
						sdateS = datesV.elementAt(0).toString();
						edateS = datesV.elementAt(1).toString();
					}
					
				}// try
				catch (Exception getsdates)
				{
					getsdates.printStackTrace();
				}
			}
			datesHM = null;
			
			// CHECK IF SELECTED AS OF DATE DOES NOT FALL WITHIN SELECTED SCHOOL YEAR
			SimpleDateFormat mmddyy = new SimpleDateFormat("MM/dd/yyyy");
			// The as-of date is typed as MM/dd/yyyy, but the district dates come back as
			// yyyy-MM-dd, hence two formats.
			SimpleDateFormat yymmdd = new SimpleDateFormat("yyyy-MM-dd");
			Date sDate=null;
			Date lDate=null;
			Date asOfDate=null;
			try
			{
				if (!asofdateS.equals(""))
					asOfDate = mmddyy.parse(asofdateS);
			}// try
			catch (Exception parseadate)
			{
				parseadate.printStackTrace();
				asOfDate = null;
			}
			try
			{
				if (!sdateS.equals(""))
					sDate = yymmdd.parse(sdateS);
			}// try
			catch (Exception parseedate)
			{
				parseedate.printStackTrace();
				sDate=null;
			}
			try
			{
				if (!edateS.equals(""))
					lDate = yymmdd.parse(edateS);
			}// try
			catch (Exception parseldate)
			{
				parseldate.printStackTrace();
				lDate=null;
			}
			// The range warning appears only when all three dates parsed. A blank or unparseable
			// date silently skips the check.
			if ((asOfDate != null) && (sDate != null) && (lDate != null))
			{
				// Both bounds are inclusive, so an as-of date equal to the first or last school
				// day is not warned about.
				if ((asOfDate.before(sDate)) || (asOfDate.after(lDate)))
				{
					String dsgS = "WARNING:\n\nThe 'as of date' you selected " + asofdateS + "\n" +
					" does not appear to fall within the year\n" +
					"you selected.  Do you still wish to continue?";
					
					int in = JOptionPane.showConfirmDialog(setupDial,dsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);
					if (in != 0)
						return;
				}
			}
			
			
			
			topInfoLabel.setText("Student Options Report For Year:  " + schoolYearS + "   DST:  " + schoolDistrictS);
			try
			{
				setupDial.setVisible(false);
			}// try
			catch (Exception removesetup)
			{
				removesetup.printStackTrace();
				System.out.println("exception removesetup is:  " + removesetup.toString());
			}
			
			// START THE NEW THREAD
			Runnable r = new Runnable()
			{
				public void run()
				{
					String schinlistS = "";
					if (!schlistS.equals(""))
					{
						StringTokenizer stok = new StringTokenizer(schlistS,",");
						if (stok.countTokens() > 0)
						{
							do
							{
								String schS = stok.nextToken();
								if (schS == null)
									schS = "";
								schS = schS.trim();
								if (!schS.equals(""))
								{
									// Each school code becomes a single-quoted literal with
									// embedded quotes doubled. For example "001, 0'2" becomes
									// "'001','0''2'"; blank tokens are dropped.
									schS = schS.replace("'", "''");
									if (schinlistS.equals(""))
										schinlistS = "'" + schS + "'";
									else
										schinlistS += "," + "'" + schS + "'";
								}
								
							} while(stok.hasMoreTokens());
							
						}// if (stok.countTokens() > 0)
						
					}// if (!schlistS.equals(""))
					
					optHM = null;
					optHM = processOptionalStudents(schinlistS);
					
					try
					{
						if (!optHM.isEmpty())
						{
							// clone the outer HM so the objects are preserved inside it
							HashMap procHM = (HashMap)optHM.clone();
							
							//place the outer HM in a treemap
							Map sortedMap = new TreeMap(procHM);
							
							//get the combined information for all schools from the treemap
							Iterator schiter = sortedMap.keySet().iterator();
							// Only the combined "ALL" entry is shown on screen; the per-school
							// entries are not displayed here.
							HashMap schinfoHM = (HashMap)sortedMap.get("ALL");
							
							populateScreensInformation(schinfoHM,"ALL");
							showDialog sd = new showDialog(setupDial.getContentPane(),"Finished populating the screens.\n\nClick 'Ok' to continue.",true);
							sd=null;
							
						}// if (!optHM.isEmpty())
						else
						{
							showDialog sd = new showDialog(setupDial.getContentPane(),"No information available to display",true);
							sd=null;
						}
						
					}// try
					catch (Exception buildscreentbl)
					{
						buildscreentbl.printStackTrace();
						System.out.println("exception 'buildscreentbl' is:  " + buildscreentbl.toString());
						new showDialog(setupDial.getContentPane(),"Problem building the table for display.\n\nERROR:\n\n" + buildscreentbl.toString(),true);
						return;
						
					}
					
					
				}// run
				
			};
			new Thread(r).start();
			
			return;
			
			
			
		}// try
		catch (Exception setupokactionerr)
		{
		   setupokactionerr.printStackTrace();
		   System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
		   new showDialog(setupDial.getContentPane(),"Problem starting the process.\n\nERROR:\n\n" + setupokactionerr.toString(),true);
		   return;
		}
		
	}// setupOkButtonActionPerformed
	
	private void setupCancelButtonActionPerformed(ActionEvent evt)
	{
		try
		{
			setupDial.setVisible(false);
		}// try
		catch (Exception removesetup)
		{
			removesetup.printStackTrace();
			System.out.println("exception removesetup is:  " + removesetup.toString());
		}

	}// setupCancelButtonActionPerformed

	private void setupschTMousePressed(MouseEvent evt)
	{
		String tyrS = yearCombo.getSelectedItem().toString();
		if (tyrS == null)
			tyrS = "";
		tyrS = tyrS.trim();
		
		String tdistS = districtCombo.getSelectedItem().toString();
		if (tdistS == null)
			tdistS = "";
		tdistS = tdistS.trim();
		
		// The school list offered depends on the year and district selected at the moment the
		// field is clicked.
		PamsData schools = SetupValue.getSchools(pcldlink,master.userSec,tyrS,tdistS);
		UIListPicker lp = new UIListPicker(setupDial,"School Selection",schools,false);
		
		setupschT.setText(lp.getString());
		try
		{
			lp.dispose();
			lp=null;
		}
		catch (Exception closemsl)
		{
			closemsl.printStackTrace();
		}

	}// setupschTMousePressed

	private void titlePageSchoolNameTFActionPerformed(ActionEvent evt)
	{
		
	}
	

	private void printBActionPerformed(ActionEvent evt)
	{
		DisplayMessage dm = new DisplayMessage("Preparing the document, please wait...");
		try
		{
			try
			{
				// Other open report windows are closed before the document is prepared.
				scUtility.closeAll();
			}// try
			catch (Exception closeredbox)
			{
				
			}
			
			String schnumS = titlePageSchoolNumberTF.getText();
			if (schnumS == null)
				schnumS = "";
			schnumS = schnumS.trim();
			
			// An empty school number is passed through as "" rather than stopping the print.
			printPages(schnumS);
			
		}// try
		catch (Exception printerr)
		{
			printerr.printStackTrace();
			new showDialog(getContentPane(),"Problem printing the option report.\n\nERROR:\n\n" + printerr.toString(),true);
		}
		
		try
		{
			// The wait message is hidden whether or not printing succeeded.
			dm.setVisible(false);
			dm=null;
		}// try
		catch (Exception closedm)
		{
			
		}
		
	}// printBActionPerformed

}// main class
