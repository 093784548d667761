package pams.sis;

import PamsCoreLib.locale.Passport;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.miscButton;
import pams.misc.miscDateTextField;
import pams.misc.miscDoTerms;
import pams.misc.stButton;

public class siCalendar extends JFrame implements ActionListener, MouseListener,
                                                  TableModelListener, WindowListener
{
/*
++++++++++++++++++++++++++++++++++++++++++++++++++++++++
++   D A T A   I N S T A N C E   V A R I A B L E S     +
++++++++++++++++++++++++++++++++++++++++++++++++++++++++
*/
	private Vector checkBox = new Vector();
	private JTextField startDate = new JTextField();
	private JTextField endDate = new JTextField();
	private ResultSet rsSchool;
	private ResultSet forRollover = null;
	private Color lightRed = new Color(255,185,185);
	private Color lightGreen = new Color(185,255,220);
	private DataLink dlink = null;
	private Passport passport = null;

/*
++++++++++++++++++++++++++++++++++++++++++++++++++++++++
++     I N N E R      P A N E L      C L A S S        +
++++++++++++++++++++++++++++++++++++++++++++++++++++++++
*/
	private class CopyRows extends JPanel
	{
		//inner class data
		private String theDistrict = "";
		private String theCalType = "";
		private String theStart = "";
		private String theEnd = "";
		private String theDescription = "";
		private String theCalCode = "";
		private String theSchool = "";

		private JLabel type_lbl = new JLabel();
		private JLabel code_lbl = new JLabel();
		private JTextField start_txt = new miscDateTextField(10);
		private JTextField end_txt = new miscDateTextField(10);
		private JTextField desc_txt = new JTextField();
		private JCheckBox checkBox = new JCheckBox();
		private boolean hasADefault = false;

		//constructor
		public CopyRows(String district, String calType, String start, String end, String description, String calCode, String school)
		{
			if(district != null)
				theDistrict = district;
			if(calType != null)
				theCalType = calType;
			if(start != null)
				theStart = start;
			if(end != null)
				theEnd = end;
			if(description != null)
				theDescription = description;
			if(calCode != null)
				theCalCode = calCode;
			if(school != null)
				theSchool = school;

			setLayout(new FlowLayout());
			setBorder(BorderFactory.createLoweredBevelBorder());

			type_lbl.setPreferredSize(new Dimension(130,25));
			code_lbl.setPreferredSize(new Dimension(100,25));
			// A type 10 row is labelled as a header only when its school is "default" (any case)
			// or blank. The checkbox colour further down depends on the type alone.
			if((theSchool.equalsIgnoreCase("default") || theSchool.trim().equals("")) && theCalType.equals("10"))
				type_lbl.setText("(HEADER) Calendar Type: 10");
			else
				type_lbl.setText("Calendar Type: "+theCalType);

			start_txt.setPreferredSize(new Dimension(100,25));
			start_txt.setInputVerifier(new DateVerifier());
			start_txt.setHorizontalAlignment(JTextField.CENTER);
			end_txt.setPreferredSize(new Dimension(100,25));
			end_txt.setHorizontalAlignment(JTextField.CENTER);
			end_txt.setInputVerifier(new DateVerifier());
			desc_txt.setPreferredSize(new Dimension(200,25));
			desc_txt.setHorizontalAlignment(JTextField.CENTER);

			start_txt.setText(theStart);
			end_txt.setText(theEnd);
			desc_txt.setText(theDescription);

			// Type 10 rows start checked and green and show their code. All other rows start
			// unchecked and red, and toggling the checkbox later switches the colour to match.
			if(theCalType.equals("10"))
			{
				checkBox.setSelected(true);
				checkBox.setBackground(lightGreen);
				this.setBackground(lightGreen);
				code_lbl.setText("Code: "+theCalCode);
			}
			else
			{
				checkBox.setBackground(lightRed);
				this.setBackground(lightRed);
			}
			checkBox.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					if(checkBox.isSelected())
					{
						setBackground(lightGreen);
						checkBox.setBackground(lightGreen);
					}
					else
					{
						setBackground(lightRed);
						checkBox.setBackground(lightRed);
					}
				}
			});
														
			add(type_lbl);
			add(start_txt);
			add(end_txt);
			add(desc_txt);
			add(checkBox);
			add(code_lbl);
			this.validate();
		}//end constructor

		/**
		 * Returns the code only for a checked type 10 row and "" otherwise, so a caller gathering
		 * these values gets blanks that the list builder in copyRows skips.
		 */
		public String getType10Selected()
		{
			if(theCalType.equals("10") && checkBox.isSelected())
				return theCalCode;
			return "";

		}//end getType10Selected()

		/**
		 * Applies this row's edits to calendar_tmp and returns false on the first SQLException;
		 * earlier statements are not undone, so a failure can leave the table partly changed.
		 */
		public boolean copyRows(Vector selectType10s)
		{
			//if this row is selected:
			//	- update it (cldescr, clstart, clend) when its values were changed
			//	- for non-header types, delete the row with this code unless the code is in selectType10s
			//else delete the row; when a header was removed and no other header uses its code,
			//	delete all entries with that code
			StringBuffer tmp_buffer = new StringBuffer();
			// Builds a quoted, comma-separated list of the selected header codes for the "not in"
			// clause, skipping blank entries and doubling single quotes in each code.
			for(int k = 0; k < selectType10s.size(); k++)
			{
				if(!(selectType10s.get(k).toString().trim().equals("")))
				{
					tmp_buffer.append("'"+sqlText(selectType10s.get(k).toString().trim())+"',");
				}
			}
			// Drops only the trailing comma. If every code was blank the list stays empty and the
			// later "not in ()" text is passed to the database as is.
			int lastComma = tmp_buffer.toString().trim().lastIndexOf(",");
			if(lastComma >= 0)
				tmp_buffer.delete(lastComma,lastComma+1);

			if(checkBox.isSelected())
			{
				// The description is compared after swapping single quotes for backquotes, the
				// same form written to cldescr, so a value already stored with backquotes does not
				// count as changed.
				if(valuesAreDifferent(start_txt.getText().trim(), end_txt.getText().trim(), desc_txt.getText().trim().replace('\'','`')))
				{
				 	try
					{
						// clgraduation is always overwritten with the new end date. The row is
						// matched on its original type, dates and description, and cldistrict and
						// cldescr are matched by prefix with like, so more than one row can be
						// updated.
						dlink.executeUpdate("update calendar_tmp set clstart = '"+sqlText(start_txt.getText().trim())+"', "+
															"clend = '"+sqlText(end_txt.getText().trim())+"', clgraduation = '"+sqlText(end_txt.getText().trim())+"', "+
															"cldescr = '"+sqlText(desc_txt.getText().trim().replace('\'','`'))+"' "+
															"where cltype = '"+sqlText(theCalType)+"' and clstart = '"+sqlText(theStart)+"' and clend = '"+sqlText(theEnd)+"' "+
															"and btrim(cldistrict) like '"+sqlText(theDistrict)+"%' and btrim(cldescr) like '"+sqlText(theDescription)+"%' ",false);
					}
					catch(SQLException ex)
					{
						System.out.println("Error updating calendar_tmp.\n"+ex);
						return false;
					}
				}
				// Non-header rows are deleted, even while checked, when their code is not one of
				// the selected header codes. This drops events whose header was unchecked.
				if(!(theCalType.startsWith("10")))
				{
					try
					{
						dlink.execute("delete from calendar_tmp where cltype = '"+sqlText(theCalType)+"' "+
													 "and clstart = '"+sqlText(theStart)+"' and clend = '"+sqlText(theEnd)+"' "+
													 "and clcode = '"+sqlText(theCalCode)+"' and btrim(cldistrict) like '"+sqlText(theDistrict)+"%' "+
													 "and clcode not in ("+tmp_buffer.toString().trim()+")",false);
					}
					catch(SQLException ex)
					{
						System.out.println("Error updating calendar_tmp.\n"+ex);
						return false;
					}
				}	
			}//end if selected
			else //check to see if this type 10 entry is being used, if not, then delete header and codes associated with header
			{
				//always delete this row
				if(theCalType.startsWith("10"))	//a header was removed
				{
					try
					{
						// The header row is deleted first. The lookup that follows then only finds
						// other type 10 rows with this code, and if there are none every row with
						// the code in the district is removed.
						dlink.execute("delete from calendar_tmp where cltype = '"+sqlText(theCalType)+"' "+
													"and clstart = '"+sqlText(theStart)+"' and clend = '"+sqlText(theEnd)+"' "+
													"and btrim(cldescr) like '"+sqlText(theDescription)+"%' and btrim(cldistrict) like '"+sqlText(theDistrict)+"%' ",false);
						// The result is stored in the outer field forRollover and closed right
						// away. If next() or the delete throws, close is skipped.
						forRollover = dlink.executeQuery("select recnum from calendar_tmp where cltype = '10' and clcode = '"+sqlText(theCalCode)+"' ",false);
						if(!(forRollover.next()))
							dlink.execute("delete from calendar_tmp where clcode = '"+sqlText(theCalCode)+"' and cldistrict like '"+sqlText(theDistrict)+"%' ",false);
						forRollover.close();
					}
					catch(SQLException ex)
					{
						System.out.println("Error deleting calendar code: "+theCalCode+".\n"+ex);
						return false;
					}
				}
				else //delete regular event from a calendar
				{
					try
					{
						dlink.execute("delete from calendar_tmp where cltype = '"+sqlText(theCalType)+"' "+
													 "and clstart = '"+sqlText(theStart)+"' and clend = '"+sqlText(theEnd)+"' "+
													 "and btrim(cldescr) like '"+sqlText(theDescription)+"%' and btrim(cldistrict) like '"+sqlText(theDistrict)+"%' ",false);
					}
					catch(SQLException x)
					{
						System.out.println("Error deleting calendar code: "+theCalCode+".\n"+x);
						return false;
					}
				}
			}//end else not selected

			return true;
		}//end copyRows()

		/**
		 * Compares trimmed field text with the values loaded at construction. Null inputs were
		 * already turned into "", so an untouched empty field counts as unchanged.
		 */
		private boolean valuesAreDifferent(String startDate, String endDate, String descr)
		{
			if(!(startDate.equals(theStart)) || !(endDate.equals(theEnd)) || !(descr.equals(theDescription)))
				return true;
			return false;

		}//end valuesAreDifferent()

	}//end inner class CopyRows

/*
++++++++++++++++++++++++++++++++++++++++++++++++++++++++
++  S T A N D A R D   P O P U P   F U N C T I O N S    +
++++++++++++++++++++++++++++++++++++++++++++++++++++++++
*/
	private void showAboutDialog()
	{
		AboutDialogBox adb = new AboutDialogBox(this, "Calendar Editor","siCalendar","09.15.11");
		Dimension adbSize = adb.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		// Centres the dialog over this frame using the frame's screen position, not over the whole
		// screen.
		adb.setLocation((frmSize.width - adbSize.width) / 2 + loc.x,(frmSize.height - adbSize.height) / 2 + loc.y);
		adb.setModal(true);
		adb.setVisible(true);
	}

	private int showDeleteDialog(String message)
	{
		int response = JOptionPane.showConfirmDialog(this, message, "Delete from Calendar?", JOptionPane.YES_NO_OPTION);
		return response;
	}

	private void showErrorDialog(String title, String message)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
	}

	private void showWarningDialog(String title, String message)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.WARNING_MESSAGE);
	}

	private void showMessageDialog(String title, String message)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.INFORMATION_MESSAGE);
	}
	
	public static void showPermissionDialog()
	{
		JOptionPane.showMessageDialog(null, "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
	}

/*
+++++++++++++++++++++++++++++++++++++++++++++++++++
++  Stops the timer, closes the terms window and  +
++  releases the school result set                +
+++++++++++++++++++++++++++++++++++++++++++++++++++
*/
	public void cleanup()
	{
		// Each step is guarded or caught so cleanup can run on a partly built frame. rsSchool has
		// no null check, so a null rsSchool throws NullPointerException, which the SQLException
		// catch does not handle.
		if (davTimer != null)
		{
			davTimer.stoprun();
		}
		if (showTerms != null)
		{
			showTerms.dispose();
		}
		try
		{
			rsSchool.close();
			rsSchool = null;
		}
		catch (SQLException e) {}
	}

/*
+++++++++++++++++++++++++++++++++++++++++++++++++++++++
++  Timing formula to verify balanced instructional  ++
++  minutes to calendar minutes.                     ++
+++++++++++++++++++++++++++++++++++++++++++++++++++++++
*/
	public boolean verifyMinutes(String startTime, String endTime, String instructionalMinutes)
	{
		int hours = 0;
		int minutes = 0;
		int totalStartMinutes = 0;
		int totalEndMinutes = 0;
		int totalPossibleCalendarMinutes = 0;
		// This creates a formatter and then drops it; the result is never used.
		new SimpleDateFormat("MM/dd/yyyy");

		// Times must be "H:MM" or "HH:MM" text. A missing colon makes indexOf return -1, substring
		// throw, and non-digits throw NumberFormatException. For example "8:00" to "15:30" gives
		// 930 - 480 = 450 minutes.
		hours = Integer.parseInt(startTime.substring(0,startTime.indexOf(":")));
		minutes = Integer.parseInt(startTime.substring(startTime.indexOf(":")+1,startTime.length()));
		
		totalStartMinutes = hours*60 + minutes;

		hours = Integer.parseInt(endTime.substring(0,endTime.indexOf(":")));
		minutes = Integer.parseInt(endTime.substring(endTime.indexOf(":")+1,endTime.length()));
		
		totalEndMinutes = hours*60 + minutes;

		// An end time earlier than the start gives a negative span, so the check fails for any
		// non-negative instructional value. Spans crossing midnight are not handled.
		totalPossibleCalendarMinutes = totalEndMinutes - totalStartMinutes;
		// Returns true when the span is at least instructionalMinutes; equal counts as enough.
		if(totalPossibleCalendarMinutes >= Integer.parseInt(instructionalMinutes))
			return true;
		else
			return false;
	}//end verifyMinutes()

/*
++++++++++++++++++++++++++++++++++++++++++++++
++   Returns the summary column headers;      +
++   the MS state gets its own set.           +
++++++++++++++++++++++++++++++++++++++++++++++
*/
	private String[] getSummaryHeaders()
	{
		// The MS set swaps the final "40" column for "78" and "54", giving 21 headers instead of
		// 20. The three grade arrays below must stay in step with these.
		String[] sumLabel = {"SCH","CAL","SE","SE1","SE2","-1","0","1","2","3","4","5","6","7","8","9","10","11","12","40"};
		if(getCurState().equals("MS"))
		{
			sumLabel = new String[]{"SCH","CAL","SE","SE1","SE2","-1","0","1","2","3","4","5","6","7","8","9","10","11","12","78","54"};
		}
		return sumLabel;
	}

/*
+++++++++++++++++++++++++++++++++++++++++++++++
++   Returns the grade labels;                +
++   the MS state gets its own set.           +
+++++++++++++++++++++++++++++++++++++++++++++++
*/
	private String[] getGradeLabels()
	{
		// 18 labels normally and 19 for MS. Their positions match getGradeFields one to one.
		String[] cbLabel = {passport.getString("cal.se35"),passport.getString("cal.infant"),passport.getString("cal.se20"),passport.getString("cal.pk24"),passport.getString("cal.kinder25"),
		                        "1","2","3","4","5","6","7","8","9","10","11","12","40"};
		if(getCurState().equals("MS"))
		{
			cbLabel = new String[]{passport.getString("cal.se35"),passport.getString("cal.infant"),passport.getString("cal.se20"),passport.getString("cal.pk24"),passport.getString("cal.kinder25"),
			                       "1","2","3","4","5","6","7","8","9","10","11","12","78","54"};
		}
		return cbLabel;
	}

	private String[] getGradeFields()
	{
		// Index i here belongs with label i in getGradeLabels. MS adds spgr14 for its extra grade.
		String[] cbLabel = {"spgrse","spgrpkinf","spgrpkse","spgrpk","spgr0","spgr1","spgr2","spgr3","spgr4","spgr5","spgr6","spgr7",
		                   "spgr8","spgr9","spgr10","spgr11","spgr12","spgr13"};
		if(getCurState().equals("MS"))
		{
			cbLabel = new String[]{"spgrse","spgrpkinf","spgrpkse","spgrpk","spgr0","spgr1","spgr2","spgr3","spgr4","spgr5","spgr6","spgr7",
			                   "spgr8","spgr9","spgr10","spgr11","spgr12","spgr13","spgr14"};
		}
		return cbLabel;
	}

	private String getCurState()
	{
		return StringUtil.scrub(master.getCurState());
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal, and turns null into
	 * "". Every value placed into the SQL strings in this class passes through here.
	 */
	private String sqlText(String value)
	{
		return value == null ? "" : value.replace("'", "''");
	}

/*
+++++++++++++++++++++++++++++++++++++++++++++++++
++  D A T A   D E F I N I T I O N S   B E L O W +
+++++++++++++++++++++++++++++++++++++++++++++++++
*/

	private Color panelColor = new Color(102,153,153);
	private Color yellowColor = new Color(250,251,206);
	private Color greenColor = new Color(138,185,176);
	private Color pinkColor = new Color(254,82,212);
	private Cursor dCURSOR = new java.awt.Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new java.awt.Cursor(Cursor.WAIT_CURSOR);
	private DavTimer davTimer;
	private stButton setupOkB = new stButton("Ok");
	private miscDoTerms showTerms;
	private datatabDB datatab = null;
	private stButton saveB;
	private stButton clearB;
	private stButton findB;
	private stButton prevB;
	private stButton nextB;
	private stButton setupB;
	private stButton printB;
	private stButton quitB;
	private stButton helpB;
	private stButton termsB;
	private miscButton okayB;
	private JDialog setupD = new JDialog(this, true);
	private JPanel buttonPanel;
	private JPanel tablePanel;
	private JPanel northPanel;
	private JScrollPane tableScroll = null;
	private JTable listTable;
	private siListModel tableModel;
	private siSummaryModel summaryModel;
	private Master master = null;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private ResultSet rs = null;
	private TableColumn column;
	private Toolkit tk = Toolkit.getDefaultToolkit();
	private Vector headers = new Vector(1,1);
	private Vector rows = new Vector(1,1);
	private Vector columns = new Vector(1,1);
	private static Vector mpVector;
	private int screenHeight;
	private int screenWidth = 0;
	private boolean isChanged = false;
	private int changedRow = -1;
	private String querystrSQL;
	private boolean setupOpen = false;
	private boolean instructionsOpen = false;
	private String statusName;
	private String schoolName;
	private String schoolNumber;
	private String schoolYear;
	private String districtNumber = "";
	private String[] textFieldHeader = {"Calendar Code", "Start Date", "End Date", "Minutes", "Description", "Graduation Date"};
	private String[] tableHeader = {"D", "Event Code", "Start Date", "End Date", "Minutes", "Description", "recnum"};
	/**
	 * There are 25 calendar grade columns, more than the 18 or 19 grade fields, so the two lists
	 * are not indexed together past the shared prefix.
	 */
	private String[] cbField = {"clgrse","clgrpkinf","clgrpkse","clgrpk","clgr0","clgr1",
	    		                "clgr2","clgr3","clgr4","clgr5","clgr6","clgr7","clgr8","clgr9",
	    		                "clgr10","clgr11","clgr12","clgr13","clgr14","clgr15","clgr16",
	    		                "clgr17","clgr18","clgr19","clgr20"};
	private boolean hasKP = false;
	private String Permit = "RW";

}
