package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.reMastEditorLogic;
import PamsCoreLib.sched.scSchedprdRecordUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import pams.misc.stButton;

public class scBlockSched extends JFrame implements Runnable, Printable {

	private String VERSION;

	private PCLDataLink dlink;

	private String lognameS, schoolYearS, schoolNumberS, schoolDistrictS;

	private Container thisPane;

	private static String EMPTY_STRING = "", BLANK_STRING = " ";

	private boolean debug = false;

	private Master master;

	public Color panelbg;

	JTable blocksHTbl;

	private JTable stuTable;

	private PAMSComboBox yearC;

	public static String blno = EMPTY_STRING;

	private class ClearCountDialog extends JDialog {

		PAMSLabel topLabel = new PAMSLabel("Please select a block count to clear.");

		JComboBox blockCB = new JComboBox();

		stButton clearButton = new stButton("CLEAR", "Clears load counts for selected grade:");

		stButton cancelButton = new stButton("CANCEL", "Cancels clearing operation.");

		boolean error = false;

		public ClearCountDialog() {
			Container c = getContentPane();
			setTitle("Clear Counts Dialog");
			c.setLayout(new FlowLayout());
			c.setBackground(scSelfCont.panelbg);

			// get all the blocks
			blockCB.addItem("ALL");
			ResultSet rs = null;
			PreparedStatement blocksPS = null;
			// Lists each distinct block number with its teacher, scoped to the logged-in year,
			// district and school. The combo box's first entry is always "ALL".
			String sql = "select distinct blno, blhrtea from blocks where blyear=? and bldistrict = ?";
			sql += " and blschool = ? ";
			String blno = EMPTY_STRING;
			String blhrtea = EMPTY_STRING;

			try {
				blocksPS = dlink.prepareStatement(sql, false);
				blocksPS.setString(1, schoolYearS);
				blocksPS.setString(2, schoolDistrictS);
				blocksPS.setString(3, schoolNumberS);
				rs = blocksPS.executeQuery();
				if (debug)
					System.out.println(sql);
				// first() and the do/while read the first row before any next() call. A result set
				// with no rows still enters the loop once, and the exception it raises is caught
				// below, so the box then holds only "ALL".
				rs.first();

				do {
					try {
						// A null column makes trim() throw, and the catch is empty. The value left
						// over from the previous row, or the empty string on the first row, is
						// used instead.
						blno = rs.getString("blno").trim();
					} catch (NullPointerException e) {
					}

					try {
						blhrtea = rs.getString("blhrtea").trim();
					} catch (NullPointerException e) {
					}
					// The entry is "blno blhrtea" joined by one blank. The clear handler takes the
					// first whitespace token back out as the block number.
					blockCB.addItem(blno + BLANK_STRING + blhrtea);
				} while (rs.next());

				rs.close();
				blocksPS.close();
			} catch (SQLException e) {
				if (debug)
					System.out.println("SQL error: " + sql);
			} catch (NullPointerException e) {
				if (debug)
					System.out.println("NullPointer error: " + sql);
			}
			blockCB.setPreferredSize(new Dimension(200, 30));
			c.add(topLabel, null);
			c.add(blockCB, null);
			blockCB.setBounds(20, 20, 20, 20);
			c.add(clearButton, null);
			c.add(cancelButton, null);

			setSize(270, 150);

			clearButton.addActionListener(new ActionListener() {

				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (debug)
						System.out.println("Clearing load counts...");
					String blno = EMPTY_STRING, sql = "";
					boolean clearAll = false;

					// determine which block was selected to clear
					if (blockCB.getSelectedItem().toString().trim().equals("ALL")) {
						clearAll = true;
					} else {
						String selection = blockCB.getSelectedItem().toString().trim();
						StringTokenizer st = new StringTokenizer(selection);
						try {
							// Takes only the block number from an entry such as "12 SMITH". If
							// parsing fails, blno stays empty, and new BigDecimal("") below throws
							// NumberFormatException, which sets error.
							blno = st.nextToken();
						} catch (Exception e1) {
							if (debug)
								System.out.println("Could not parse block name");
						}
					}

					sql = "update blocks set blload = 0 where blyear=? and bldistrict=?";
					sql += " and blschool=? ";

					if (!clearAll)
						sql += " and blno=?";

					try {
						if (debug)
							System.out.println(sql);
						PreparedStatement updPS = dlink.prepareStatement(sql, false);
						updPS.setString(1, schoolYearS);
						updPS.setString(2, schoolDistrictS);
						updPS.setString(3, schoolNumberS);
						if (!clearAll)
							updPS.setBigDecimal(4, new BigDecimal(blno));
						int n = updPS.executeUpdate();
						updPS.close();
						if (debug)
							System.out.println(n + ": block counts cleared");
					} catch (SQLException e1) {
						if (debug)
							System.out.println("SQL error: " + sql);
						error = true;
					} catch (NumberFormatException e1) {
						if (debug)
							System.out.println("SQL error: " + sql);
						error = true;
					} catch (NullPointerException e1) {
						error = true;
						if (debug)
							System.out.println("NullPointer error: " + sql);
					}

					// blockinfo ends up holding column 2 of the last table row only. The schedprd
					// clear below relies on that value, not on the selected block.
					String count = EMPTY_STRING;
					String no = EMPTY_STRING;
					String blockinfo= EMPTY_STRING;
					// The table is updated whether or not the database update succeeded. Column 1
					// holds the block number and column 2 holds the load count shown to the user.
					for (int i = 0; i < blocksHTbl.getRowCount(); i++) {
						count = (String) blocksHTbl.getModel().getValueAt(i, 2);
						no = (String) blocksHTbl.getModel().getValueAt(i, 1);
						blockinfo = blocksHTbl.getModel().getValueAt(i, 2).toString();
						if (clearAll) {
							blocksHTbl.setValueAt("0", i, 2);

						} else if (blno.equals(no)) {
							blocksHTbl.setValueAt("0", i, 2);

						}
					}
                     
				//update schedprd table 
					sql = "update schedprd set scfloat9 = null where scdistrict = ?";
			sql += " and scschool = ?";
			sql += " and scyear = ?";
			// stt is never read.
			StringTokenizer stt = new StringTokenizer(blockinfo);
					
			 if (!clearAll){
				 // Fourteen placeholders, one for each prefix bound below. The count must stay
				 // equal to prefixes.length, or binding fails.
				 sql+=" and scfloat9 in (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			 }
			  try {
				PreparedStatement schedPS = dlink.prepareStatement(sql,false);
				schedPS.setString(1, schoolDistrictS);
				schedPS.setString(2, schoolNumberS);
				schedPS.setString(3, schoolYearS);
				if (!clearAll) {
					// scfloat9 values are matched as "<prefix><blockinfo>". For example, with
					// blockinfo "3", the values 1.3, 2.3, and so on up to 12.3, then 0.3 and -1.3,
					// are cleared.
					String[] prefixes = {"1.", "2.", "3.", "4.", "5.", "6.", "7.", "8.", "9.", "10.", "11.", "12.", "0.", "-1."};
					for (int p = 0; p < prefixes.length; p++) {
						// Parameters 1 to 3 are district, school and year, so the prefixes take
						// positions 4 to 17.
						schedPS.setBigDecimal(4 + p, new BigDecimal(prefixes[p] + blockinfo));
					}
				}
				int n = schedPS.executeUpdate();
				schedPS.close();
				System.out.println(sql);
				System.out.println(n + " sched records update");
			} catch (SQLException e1) {
				System.out.println("SQL error: " + sql);
				} catch (NumberFormatException e1) {
					System.out.println("SQL error: " + sql);
				} catch(NullPointerException e1) {
					System.out.println("NullPointer error: " + sql);
				}
				
				blocksHTbl.repaint();
					// error is a field of the dialog and is never reset. Failures in the schedprd
					// step do not set it, so success is reported after a failed schedprd update.
					// The dialog is disposed either way.
					if (!error) 
						JOptionPane.showMessageDialog(ClearCountDialog.this, "Counts successfully cleared.", "Success", JOptionPane.INFORMATION_MESSAGE);


							dispose();
				}
			});

			cancelButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					if (debug)
						System.out.println("Clearing operation cancelled.");
					dispose();

				}
			});

		}

	}

	private void showDate(JTextField datetxt, Container inpane) {
		// Accepts MMDDYY or MMDDYYYY typed without separators and inserts the slashes before
		// handing the text to the date picker. Any other length is passed through unchanged.
		String curDateStr = datetxt.getText();
		try {
			if (curDateStr.length() == 6) {
				// convert to 2 digit year
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String tyear = curDateStr.substring(4, 6);
				curDateStr = month + "/" + day + "/" + tyear;
			}
			if (curDateStr.length() == 8) {
				// convert to 4 digit year
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String tyear = curDateStr.substring(4, 8);
				curDateStr = month + "/" + day + "/" + tyear;
			}
			if (curDateStr != null) {
				curDateStr = curDateStr.trim();
			}
			// let the user pick or confirm the date
			GetADate newDate = new GetADate(curDateStr);
			// A null result, for example when the picker is cancelled, becomes an empty string
			// before formatting.
			String newDateStr = newDate.UsersInputDate;
			if (newDateStr == null) {
				newDateStr = EMPTY_STRING;
			}

			// display the pams formatted date using the pams format date variable
			FormatDate fd = new FormatDate(newDateStr);
			String formDateStr = fd.returnFormattedDate;
			// The formatted date is reshaped for display. The meaning of the numeric arguments
			// depends on MiscFunctions.makeDate.
			String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
			datetxt.setText(finDateStr);
		} catch (Exception showgetasofdateerr) {
			System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
			// tell the user the date dialog could not be shown

			if (inpane != null) {
				try {
					showDialog df = new showDialog(inpane, "Unable to show the date dialog", true);
				} catch (Exception showasofdateerrdia) {
				}
			} // end of IF the pane is available
		} // end of CATCH showgetasofdateerr
	}

	private class blockprogress extends JDialog {
		public JProgressBar bar;

		public Label label;

		Frame parentFr;

		/**
		 * size sets the bar's maximum, and the bar starts at 0. The dialog is modeless, so work
		 * can continue while it is shown. A null parent throws when the position is computed, and
		 * the catch reports it through thisPane.
		 */
		public blockprogress(Frame inparent, String head, int size, String begining) {
			super(inparent, head, false);
			try {
				parentFr = inparent;
				// constructor sets up and displays the progress bar

				setBackground(Color.lightGray);
				// the layout manager
				GridBagLayout gb_lay = new GridBagLayout();
				GridBagConstraints gb_con = new GridBagConstraints();
				gb_con.weightx = 1.0;
				gb_con.weighty = 1.0;
				gb_con.gridx = 0;
				gb_con.fill = GridBagConstraints.HORIZONTAL;
				gb_con.anchor = GridBagConstraints.CENTER;

				getContentPane().setLayout(gb_lay);

				// Build the label
				label = new Label(begining);
				label.setFont(new Font("Helvetica", Font.BOLD, 18));

				// create the bar
				bar = new JProgressBar();
				bar.setMinimum(0);
				bar.setMaximum(size);
				bar.setValue(0);
				bar.setOrientation(JProgressBar.HORIZONTAL);

				gb_lay.setConstraints(label, gb_con);
				getContentPane().add(label);

				// add the progress bar part of the panel to the common grid bag
				// layout
				gb_con.gridy = 1;
				gb_lay.setConstraints(bar, gb_con);
				getContentPane().add(bar);

				pack();
				// Pads the packed size so the 18-point label is not clipped.
				setSize(getPreferredSize().width + 100, getPreferredSize().height + 20);

				// Place this window in the center of the parent's frame.
				int x = parentFr.getLocation().x + parentFr.getSize().width / 2 - getSize().width / 2;
				int y = parentFr.getLocation().y + parentFr.getSize().height / 2 - getSize().height / 2;
				setLocation(x, y);

				setVisible(true);
			} catch (Exception genprogressex) {
				System.out.println("in blockprogress class, exception genprogressex is:  " + genprogressex);
				showDialog dia = new showDialog(thisPane, "Problem generating progress bar for printing\n\n" + "ERROR:\n\n" + genprogressex.getMessage(), true);
			} // end of CATCH genprogressex
		} // end of constructor method
	} // end of blockprogress CLASS

	private String getCurrDateTimeStamp() {
		/****************************************************************
		 * Gets the current date and time as a timestamp string
		 */
		String currdtS = "";
		try {
			String repdate = null;
			SimpleDateFormat dateform = new SimpleDateFormat();
			GregorianCalendar realDate = new GregorianCalendar();
			// "hhhh" is the 12-hour hour, zero-padded to four digits, and there is no AM/PM
			// marker.
			dateform.applyPattern("yyyy-MM-dd hhhh:mm:ss");
			currdtS = dateform.format(realDate.getTime());
		} catch (Exception getcurrtimerr) {
			System.out.println("in method 'getCurrDateTimeStamp', exception getcurrtimerr is:  " + getcurrtimerr.toString());
		}
		/*
		 * if the date is "null" then return an empty string value
		 */
		if (currdtS == null) {
			currdtS = "";
		}
		currdtS = currdtS.trim();
		return currdtS;
	}

	/*****************************************************************************************************************
	 * determine if the current date is after the first school day
	 */

	private boolean isAfterFirstDay(String inyrS, String indistS, String inschS) {
		// Defaults to true, so any failure below, including an empty result, treats the date as
		// past the first day.
		boolean isAfterBool = true;
		try {
			String tcurrDateS = "";
			if (inyrS == null) {
				inyrS = "";
			}
			inyrS = inyrS.trim();
			// An empty year falls back to the logged-in school year. District and school are only
			// trimmed.
			if (inyrS.equals("")) {
				inyrS = schoolYearS;
			}
			if (indistS == null) {
				indistS = "";
			}
			indistS = indistS.trim();
			if (inschS == null) {
				inschS = "";
			}
			inschS = inschS.trim();
			reMastEditorLogic mlogic = new reMastEditorLogic(master.getConnection());
			PamsData spd = mlogic.isAfterFirstSchoolDayPD(inyrS, indistS, inschS, dlink);
			Vector dayV = spd.get_ROWS();
			Vector valueV = (Vector) dayV.elementAt(0);
			spd = null;
			mlogic = null;
			String afterS = valueV.elementAt(0).toString();
			if (afterS == null) {
				afterS = "";
			}
			afterS = afterS.trim();
			// Only the exact text "true" in the first cell of the first row keeps the result true.
			if (!afterS.equals("true")) {
				isAfterBool = false;
			}
			mlogic = null;
		} catch (Exception afterfirst) {
			afterfirst.printStackTrace();
		}

		return isAfterBool;
	}

	/*****************************************************************************************************************
	 * stuTable Utilities
	 */
	
	private int findStuInStuTable(String tsidnoS) {
		// Returns 0 when the student is not found or on error. That is the same value as a match
		// in row 0, so callers cannot tell the two cases apart.
		int rowI = 0;
		try {
			for (int sI = 0; sI < stuTable.getRowCount(); sI++) {
				// Column 4 of stuTable holds the student id. The comparison is against the trimmed
				// cell text, and tsidnoS is not trimmed here.
				String sidnoS = stuTable.getModel().getValueAt(sI, 4).toString();
				if (sidnoS == null) {
					sidnoS = "";
				}
				sidnoS = sidnoS.trim();
				if (sidnoS.equals(tsidnoS)) {
					return sI;
				}
			}
		} catch (Exception getrow) {
			getrow.printStackTrace();
		}
		return rowI;
	}
	
	

	/*****************************************************************************************************************
	 * display message to let user know that running block scheduling on students after grades have been posted in JGradeBook
	 * may result in the teacher not being able to pull up the grades in JGradeBook if the course name is changed in the student's schedule,
	 * or they are re-scheduled to a new section. Please use the student schedule maintenance program when moving a student (with grades in
	 * JGradeBook to a new class
	 */

	private void showGradesMessage() {
		String mmsgS = "You have selected to schedule students.\n\n" + "Running block scheduling on students after\n" + "grades have been posted in JGradebook may\n"
				+ "result in the teacher not being able to pull\n" + "up their grades in JGradeBook if the course\n" + "name is changed in the student's schedule,\n"
				+ "or they are rescheduled to a new section.\n\n" + "Please use the student schedule maintenance\n"
				+ "program when moving a student (with grades\n" + "in JGradebook) to a new class.\n";
		JOptionPane.showMessageDialog(this, mmsgS, "IMPORTANT", JOptionPane.INFORMATION_MESSAGE);
	}

	/*****************************************************************************************************************
	 * get column number of the Jtable when given the column heading name, returns -1 if not found.
	 */

	private int gettablecolnumbyheadname(String headerS, JTable intbl) {
		try {
			if (headerS == null) {
				headerS = "";
			}
			headerS = headerS.trim();
			if (!headerS.equals("")) {
				try {
					if (intbl.getModel().getColumnCount() > 0) {
						for (int nextCol = 0; nextCol < intbl.getModel().getColumnCount(); nextCol++) {
							String nextHeaderS = intbl.getModel().getColumnName(nextCol);
							if (nextHeaderS == null) {
								nextHeaderS = "";
							}
							nextHeaderS = nextHeaderS.trim();
							if (nextHeaderS.equals(headerS)) {
								return nextCol;
							}
						}
						// if we get here, no matching column was found	
						System.out.println("No matching column was found in method 'gettablecolnumbyheadname' of 'scBlockSched', returning -1:");
						return -1;
					} else {
						return -1;
					} // end of IF the JTable has at least one column
				} catch (Exception ee1) {
					System.out.println("Unable to process the HeaderTable in method 'gettablecolnumbyheadname' of 'scBlockSched', returning -1:\n" + " exception is: \n"
							+ ee1.toString());
					return -1;
				} // end of TRY CATCH to search the table columns
			} else {
				return -1;
			} // end of IF headerS is non-empty
		} catch (Exception ee) {
			System.out.println("Unable to get the column number in method 'gettablecolnumbyheadname' of 'scBlockSched', returning -1:\n" + "exception is: \n" + ee.toString());
			return -1;
		} // end of TRY CATCH for whole method

	}

	/*****************************************************************************************************************
	 * get the current date and compare it with the current start date of the current year, if current date is before start schedule date,
	 * set new current date equal to start date.
	 */

	private String checkcurrvsstartdate() {
		String currdateS = "";
		try {
			String schstartdateS = getcalendarstartdate();
			if (schstartdateS == null) {
				schstartdateS = "";
			}
			schstartdateS = schstartdateS.trim();

			SimpleDateFormat dateform = new SimpleDateFormat();

			String dateformat = "MM/dd/yyyy";

			GregorianCalendar realDate = new GregorianCalendar();

			dateform.applyPattern(dateformat);

			currdateS = dateform.format(realDate.getTime());

			if (currdateS == null) {
				currdateS = "";
			}
			currdateS = currdateS.trim();

			if (schstartdateS.equals("")) {
				return currdateS;
			}

			/*
			 * now compare the current date with the start date
			 */
			GregorianCalendar currDateGC = new GregorianCalendar();
			GregorianCalendar schstartDateGC = new GregorianCalendar();
			FormatDate currfd = new FormatDate(currdateS);
			String currS = currfd.returnFormattedDate;
			FormatDate schdatefd = new FormatDate(schstartdateS);
			String schdateS = schdatefd.returnFormattedDate;
			if (currS == null) {
				currS = "";
			}
			currS = currS.trim();
			if (schdateS == null) {
				schdateS = "";
			}
			schdateS = schdateS.trim();
			if (currS.equals("") || schdateS.equals("")) {
				return "";
			}
			try {
				// Tries "yyyy?MM?dd" first, for example "2024-09-03". If that fails, it falls back
				// to "MM?dd?yyyy". The month is made zero-based for GregorianCalendar.
				currDateGC = new GregorianCalendar(Integer.parseInt((currS.trim()).substring(0, 4)), Integer.parseInt((currS.trim()).substring(5, 7)) - 1, Integer.parseInt((currS.trim())
						.substring(8)));
			} catch (Exception createstartcalEx) {
				try {
					currDateGC = new GregorianCalendar(Integer.parseInt((currS.trim()).substring(6)), Integer.parseInt((currS.trim()).substring(0, 2)) - 1, Integer.parseInt((currS
							.trim()).substring(3, 5)));
				} catch (Exception createcurrgddate) {
					System.out.println("in method 'checkcurrvsstartdate', exception createcurrgddate is:  " + createcurrgddate.toString());
					return currdateS;
				}
			}
			try {
				schstartDateGC = new GregorianCalendar(Integer.parseInt((schdateS.trim()).substring(0, 4)), Integer.parseInt((schdateS.trim()).substring(5, 7)) - 1, Integer
						.parseInt((schdateS.trim()).substring(8)));
			} catch (Exception createstartcalEx) {
				try {
					schstartDateGC = new GregorianCalendar(Integer.parseInt((schdateS.trim()).substring(6)), Integer.parseInt((schdateS.trim()).substring(0, 2)) - 1, Integer
							.parseInt((schdateS.trim()).substring(3, 5)));
				} catch (Exception createschstartgddate) {
					System.out.println("in method 'checkcurrvsstartdate', exception createschstartgddate is:  " + createschstartgddate.toString());
					return currdateS;
				}
			}
			try {
				// compare dates
				if (currDateGC.before(schstartDateGC)) {
					// Returns the raw start date from the calendar table, not the formatted form,
					// so its layout follows that column.
					return schstartdateS;
				} else {
					return currdateS;
				}
			} catch (Exception compsdate) {
				System.out.println("in method 'checkcurrvsstartdate', exception compsdate is:  " + compsdate.toString());
				return "";
			}
		} catch (Exception checkcurrdateerr) {
			System.out.println("in method 'checkcurrvsstartdate', exception checkcurrdateerr is:  " + checkcurrdateerr.toString());
			return "";
		}
	}

	/*****************************************************************************************************************
	 * get the calendar starting date for the current school
	 */

	private String getcalendarstartdate() {
		// The year comes from the year combo box, not from schoolYearS. A null selection throws
		// and yields an empty string.
		try {
			String yrS = "";
			String distS = "";
			String schnumS = "";
			yrS = yearC.getSelectedItem().toString();
			distS = schoolDistrictS;
			schnumS = schoolNumberS;
			if (yrS == null) {
				yrS = "";
			}
			yrS = yrS.trim();
			if (distS == null) {
				distS = "";
			}
			distS = distS.trim();
			if (schnumS == null) {
				schnumS = "";
			}
			schnumS = schnumS.trim();

			ResultSet calendarRS = null;
			PreparedStatement genPS = null;
			try {
				// Only the calendar row of type '10' supplies the start date. If there are several
				// rows, the first one returned is used.
				String selS = "select clstart from calendar where clyear = ? and cldistrict = ? and clschool = ? and cltype = '10' ";
				genPS = dlink.prepareStatement(selS, false);
				genPS.setString(1, yrS);
				genPS.setString(2, distS);
				genPS.setString(3, schnumS);
				calendarRS = genPS.executeQuery();
			} catch (Exception readcalendareerr) {
				try {
					genPS.close();
					genPS = null;
				} catch (Exception closegenPS) {
				}
				try {
					calendarRS.close();
					calendarRS = null;
				} catch (Exception closecalRS) {
				}
				System.out.println("in method 'getcalendarstartdate', exception 'readcalendareerr' is:  " + readcalendareerr.toString());
				readcalendareerr.printStackTrace();
				return "";
			}

			// An empty result returns an empty string, which callers treat as "no start date".
			if (calendarRS != null && calendarRS.first()) {
				String csdateS = calendarRS.getString("clstart");
				if (csdateS == null) {
					csdateS = "";
				}
				csdateS = csdateS.trim();
				try {
					calendarRS.close();
					calendarRS = null;
				} catch (Exception closecalRS) {
				}
				return csdateS;
			} else {
				try {
					calendarRS.close();
					calendarRS = null;
				} catch (Exception closecalRS) {
				}
			} // end of IF we were able to get a result set
		} catch (Exception getcalstartdate) {
			System.out.println("in method 'getcalendarstartdate', exception getcalstartdate is:  " + getcalstartdate.toString());
		}
		return "";
	}

	/*****************************************************************************************************************
	 * copy the student's 'schedprd' records to the schedule change records when past the first school day
	 */

	public void writeSchedToSchedChange(String year, String district, String school, String sidno, String sdateS, boolean afterfirstdayBool, PCLDataLink dl) {
		try {
			if (afterfirstdayBool) {
				String selS = "select * from schedprd where scyear=? and scdistrict=? and scschool=? and scsidno=? ";
				PreparedStatement sPS = dl.prepareStatement(selS, true);
				sPS.setString(1, year);
				sPS.setString(2, district);
				sPS.setString(3, school);
				sPS.setString(4, sidno);
				ResultSet schedreadRS = sPS.executeQuery();
				if (schedreadRS != null && schedreadRS.first()) {
					// records exist in "schedprd", so write them as schedule changes
					// using the "scSchedprdRecordUtility"
					scSchedprdRecordUtility srecUtil;
					srecUtil = new scSchedprdRecordUtility();
					srecUtil.writetoschedchange(schedreadRS, year, district, school, dl, lognameS, sdateS, "");
					srecUtil = null;
				} // end of IF we found records in "schedprd"
				try {
					schedreadRS.close();
					schedreadRS = null;
				} catch (Exception e) {
				}
				try {
					sPS.close();
					sPS = null;
				} catch (Exception e) {
				}
			} // end of IF after the first day
		} catch (Exception e) {
			e.printStackTrace();
		}
	}// end of 'writeSchedToSchedChange' method

	public String getVersion() {
		return VERSION;
	}

} // end of class
