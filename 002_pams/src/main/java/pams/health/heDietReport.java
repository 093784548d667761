/*
 * Builds and shows a sortable special-diet student report in its own window. The constructor
 * stores the selected year, district, school and grade and opens a DataLink on the given
 * connection. It then loads school number-to-initials pairs from the sponsor table and the race
 * code translations, and runs the caller's diet query. tableDiet turns each result row into a
 * 16-column row vector, and buildTable shows those rows in a JTable with print, close, help and
 * terms buttons. The rs field is shared: getSchInits fills and reads it first, then the
 * constructor replaces it with the diet result, so these calls must stay in this order.
 */
package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.defTableModel;

/**
 * The report rows are shown in selectDialog, a non-modal child window owned by this dialog.
 */
public class heDietReport extends JDialog
{
	/**
	 * Shared by getSchInits and tableDiet; it holds whichever query ran last.
	 */
	private ResultSet rs = null;
	private Color green = new Color(102, 153, 153);
	private Color white = new Color(255, 255, 255);
	private Color lgtyellow = new Color(250, 251, 206);
	private Color aqua = new Color(204, 255, 255);
	private Color lgtgreen = new Color(204, 255, 204);
	/**
	 * Holds at most one report window, because buildTable disposes any earlier one before making a
	 * new one.
	 */
	private JDialog selectDialog;
	private String yearS = "";
	private String districtS = "";
	private String schoolS = "";
	private String gradeS = "";
	/**
	 * Turns the row vectors into the Object[][] that the table model takes.
	 */
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * Maps a trimmed school number to its initials. It stays null when the sponsor query returns
	 * no rows, and schoolInits handles that case.
	 */
	private HashMap schInit; // to hold the unique school
	// initials
	private String[][] race;
	private Connection mycoconn = null;
	/**
	 * Created once from mycoconn in the constructor and used for both queries.
	 */
	private DataLink dLink; // DataLink object used for sql
	// queries.

	// Constructor
	public heDietReport(String query, String year, String district,
			String school, String grade, Connection coconn)
	{

		System.out.println("Diet Report selected");

		// The year and district must be set before getSchInits, which builds its sponsor query
		// from them.
		yearS = year;
		districtS = district;
		schoolS = school;
		gradeS = grade;

		mycoconn = coconn;
		if(dLink == null){
		 dLink = new DataLink(mycoconn);
		} 

		// get school initials
		getSchInits();

		// get  the manual translator code files

		translateCodes();

		// load the diet data
		try
		{
			System.out.println("query= " + query);
			rs = null;
			// If the query throws, a message is shown and rs stays null, so tableDiet falls back
			// to the single blank-row table.
			rs = dLink.executeQuery(query,false);
		} catch (Exception ex)
		{
			System.out.println("resultset not created");
			JOptionPane.showMessageDialog(null, "Diet Report query failed: "
					+ ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}
		tableDiet();
	}

	/**
	 * Only a trimmed value of exactly nine characters gets dashes, e.g. "123456789" becomes
	 * "123-45-6789". Other lengths come back trimmed, and null comes back null.
	 */
	private String formatSSN(String toformat)
	{
		if (toformat != null)
		{
			String formatted = toformat.trim();
			int slen = formatted.length();
			if (slen == 9)
			{
				formatted = formatted.substring(0, 3) + "-"
						+ formatted.substring(3, 5) + "-"
						+ formatted.substring(5, 9);
			}
			return formatted;
		}
		else
		{
			return toformat;
		}
	}

	/**
	 * Linear search on column 0 that returns column 1 of the first match. An unknown or null value
	 * gives "".
	 */
	private String transValue(String[][] arrayName, String value)
	{
		int len = arrayName.length;
		for (int i = 0; i < len; i++)
		{           
			if (arrayName[i][0].equals(value))
			{
				
				return arrayName[i][1];
			}
		}
		return "";
	}

	/**
	 * Both the master and state file names point to Manual.txt; the race table is read from its
	 * TransRace section.
	 */
	private void translateCodes()
	{
		// get  the manual translator code files
		// race codes
		String masterfile = "Manual.txt";
		String stateMan = "Manual.txt";
		// instantiate Translate object
		Translate transLoad = new Translate(masterfile, stateMan);

		// instantiate arrays
		
		race = new String[transLoad.getTableSize("TransRace")][2];
		
		// fill array
		race = transLoad.getArray("TransRace");
       
	}

	// routine populates the headers vector
	// header names are seperated by a comma.
	public Vector createTableHeaders(String stHeaders, Vector headers)
	{
		// Each token is trimmed and appended to the passed vector, which is also returned, e.g.
		// "NAME, SIDNO" adds "NAME" and "SIDNO". StringTokenizer skips empty tokens, so adjacent
		// commas add nothing.
		StringTokenizer str = new StringTokenizer(stHeaders, ",");
		int len = str.countTokens();
		for (int ii = 0; ii < len; ii++)
		{
			String s = str.nextToken();
			if (MiscFunctions.isEmptyOrNull(s))
			{
				s = "";
			}
			else
			{
				s = s.trim();
			}
			headers.addElement(s);
		}
		return headers;
	}

	/**
	 * Reads every diet row into a vector of 16-cell row vectors, in header order, and hands them
	 * to buildTable.
	 */
	private void tableDiet()
	{
		String measured = "";
		// initialize variables
		String str = "";
		int counter = 0;
		// The headers, tooltips, widths and colors are matched by position, 16 of each. Adding or
		// moving a column means editing all four and the rowV order below.
		String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GR, R, S, DOB, SSN, BL, SF, LS, LF, SP, LQ, DIET DESCR, TOTAL";
		String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, RACE, SEX, BIRTHDATE, SOCIAL SECURITY NUMBER, BLENDED, SOFT, LOW SALT, LOW FAT, SUPPLEMENT, LIQUID, DIET DESCRIPTION, TOTAL";
		Vector headerV = new Vector(1, 1);
		headerV = createTableHeaders(stHeaders, headerV);
		Vector tipsV = new Vector(1, 1);
		tipsV = createTableHeaders(stTooltip, tipsV);
		// field widths for health table columns
		int[] widths =
		{ 182, 56, 56, 28, 21, 21, 70, 77, 28, 28, 28, 28, 28, 28, 182, 35 };
		// colors for health table columns
		Color[] colors =
		{ lgtyellow, lgtyellow, white, white, lgtgreen, lgtgreen, lgtyellow,
				lgtyellow, aqua, white, aqua, white, aqua, white, lgtgreen, white };
		Vector dataV = new Vector(1, 1);
		try
		{
			// Peeks at the first row to tell an empty result from a filled one, then beforeFirst
			// rewinds so the while loop also reads that row. This relies on the result set being
			// scrollable.
			if (rs != null && rs.next())
			{
				rs.beforeFirst();
				// get the data from the result set and assign it to
				// the diet table vectors
				String nameS = "";
				String sidnoS = "";
				// These locals hide the schoolS and gradeS fields inside this method. The print
				// button in buildTable still uses the fields set by the constructor.
				String schoolS = "";
				String gradeS = "";
				String raceS = "";
				String ssnS = "";
				String sexS = "";
				String dobS = "";
				String blendS = "";
				String lowSaltS = "";
				String lowFatS = "";
				String supplementS = "";
				String liquidS = "";
				String softS = "";
				String descriptionS = "";
				String totalS = "";					

				
				while (rs.next())
				{
					String allergyS = "";
					counter++;
					// TOTAL holds a running count, e.g. the third row gets "3", so the last row's
					// value equals the number of students listed.
					totalS = "" + counter;
					// create formatted name thru misc functions
					nameS = MiscFunctions.getFormattedName(rs
							.getString("stmidname"), rs
							.getString("stlname"), rs
							.getString("stsuffix"), rs.getString("stfname"));

					sidnoS = rs.getString("stsidno");

					if (sidnoS == null)
					{
						sidnoS = "";
					}
					else
					{
						sidnoS = sidnoS.trim();
					}
					schoolS = rs.getString("stschool");
					// The school number is turned into its display form (number plus initials, or
					// padded to six) before the null check and trim.
					schoolS = schoolInits(schoolS);
					if (schoolS == null)
					{
						schoolS = "";
					}
					else
					{
						schoolS = schoolS.trim();
					}

					// get race translation
					raceS = rs.getString("stethnic");
					if (raceS != null)
					{
						raceS = raceS.trim();
					}
					// An unmatched or null ethnic code gives "" here.
					String raceVal = transValue(race, raceS);						
					if (raceVal == null)
					{
						raceVal = "";
					}
					else
					{
						raceVal = raceVal.trim();
					}
					sexS = rs.getString("stgender");
					if (sexS == null)
					{
						sexS = "";
					}
					else
					{
						sexS = sexS.trim();
					}
					gradeS = rs.getString("stgrade");

					if (gradeS == null)
					{
						gradeS = "";
					}
					else
					{
						gradeS = gradeS.trim();
					}
					dobS = rs.getString("stbirthdate");
					if (dobS == null)
					{
						dobS = "";
					}

					ssnS = rs.getString("stssn");

					if (ssnS == null)
					{
						ssnS = "";
					}
					else
					{
						ssnS = ssnS.trim();
					}

					// Formatting runs on the trimmed value, so a nine-character SSN stored with
					// surrounding blanks still gets dashes.
					ssnS = formatSSN(ssnS);

					// Each diet flag shows "N" when the column is null or empty; otherwise its
					// trimmed value is shown.
					blendS = rs.getString("hedietblended");
					if (blendS != null && !blendS.equals(""))
					{
						blendS = blendS.trim();
					}
					else
					{
						blendS = "N";
					}

					softS = rs.getString("hedietsoft");
					if (softS != null && !softS.equals(""))
					{
						softS = softS.trim();
					}
					else
					{
						softS = "N";
					}
					// liquid S
					liquidS = rs.getString("hedietliquid");

					if (liquidS != null && !liquidS.equals(""))
					{
						liquidS = liquidS.trim();
					}
					else
					{
						liquidS = "N";
					}

					// low fat S
					lowFatS = rs.getString("hedietlowfat");
					if (lowFatS != null && !lowFatS.equals(""))
					{
						lowFatS = lowFatS.trim();
					}
					else
					{
						lowFatS = "N";
					}
					// low salt S
					lowSaltS = rs.getString("hedietlowsalt");
					if (lowSaltS != null && !lowSaltS.equals(""))
					{
						lowSaltS = lowSaltS.trim();
					}
					else
					{
						lowSaltS = "N";
					}
					// supplement S
					supplementS = rs.getString("hedietsupplement");

					if (supplementS != null && !supplementS.equals(""))
					{

						supplementS = supplementS.trim();
					}
					else
					{
						supplementS = "N";
					}

					descriptionS = rs.getString("hedietdescription");
					if (descriptionS == null)
					{
						descriptionS = "";
					}
					else
					{
						descriptionS = descriptionS.trim();
					}

					// store elements in row vector
					Vector rowV = new Vector(1, 1);
					rowV.addElement(nameS);
					rowV.addElement(sidnoS);
					rowV.addElement(schoolS);
					rowV.addElement(gradeS);
					rowV.addElement(raceS);
					rowV.addElement(sexS);
					rowV.addElement(dobS);
					rowV.addElement(ssnS);
					rowV.addElement(blendS);
					rowV.addElement(softS);
					rowV.addElement(lowSaltS);
					rowV.addElement(lowFatS);
					rowV.addElement(supplementS);
					rowV.addElement(liquidS);
					rowV.addElement(descriptionS);
					rowV.addElement(totalS);

					// store row vector in data vector
					dataV.addElement(rowV);
				} // end while rs.next()
				
				// rs is closed only on this path, after every row has been copied into dataV.
				buildTable(dataV, headerV, tipsV, widths, colors);
				rs.close();
			}
			else
			{ // no or empty result set
				// One row of 16 empty cells lets the window open with its headers even when there
				// is no data.
				Vector rowV = new Vector(1, 1);
				for (int i = 0; i < 16; i++)
				{
					rowV.addElement("");
				}
				dataV.addElement(rowV);
				
				buildTable(dataV, headerV, tipsV, widths, colors);
			} // end else result set empty
		} // end try
		catch (SQLException se)
		{
			// An SQL error while reading rows shows this message and skips buildTable, so no
			// report window opens.
			String message = "SQL Exception Diet Report: " + se.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	private void buildTable(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors)
	{
		miscTable table = new miscTable();
		int[] widths = width;
		// close any dialog windows that are already open
		if (selectDialog != null)
		{
			selectDialog.dispose();
			selectDialog = null;
		}
		// Non-modal, so showing it does not block the constructor that called tableDiet.
		selectDialog = new JDialog(this, false);

		// diet dialog window event listeners
		selectDialog.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent we)
			{
				selectDialog.dispose();
			}
		});
		
		selectDialog.setTitle("Diet Report");

		// diet dialog window contents
		Container tempCon = selectDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		
		JPanel centerPanel = new JPanel(new GridLayout(1, 1));
		
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		// add scrollPane and table
		defTableModel model1 = null;
		TableSorter sorter1 = null;
		JScrollPane tScroll = null;
		
			VOV2MDObjectArray objArray = this.objArray;
			// Sized by row count and header count, so every row must hold as many cells as there
			// are headers.
			Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV
					.size());

			model1 = new defTableModel(obj, headerV);
			// The JTable reads through the sorter, so header clicks reorder the view without
			// touching the model's row order.
			sorter1 = new TableSorter(model1);
			final JTable masterTable = new JTable(sorter1);

			sorter1.addMouseListenerToHeaderInTable(masterTable);// allow sorting
			// with a
			// single mouse
			// click
			tScroll = new JScrollPane(masterTable,
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			// keep the column widths instead of fitting them to the view
			masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Applies the tooltips, widths and colors column by column in array order.
			table.setColumns(masterTable, tipsV, widths, colors);
		

		 centerPanel.add(tScroll);

		//  Navigation buttons
		stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
		final stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
		stButton jbtnHelpTable = new stButton("HELP",
				"Review Help From Online Manual");
		stButton jbtnTermsTable = new stButton("TERMS",
				"Display terms of use");

		jbtnPrintTable.setPreferredSize(new Dimension(150, 20));
		jbtnCloseTable.setPreferredSize(new Dimension(150, 20));
		jbtnHelpTable.setPreferredSize(new Dimension(150, 20));
		jbtnTermsTable.setPreferredSize(new Dimension(150, 20));
		Color yellow = new Color(250, 251, 206);
		southPanel.setBackground(yellow);
		jbtnPrintTable.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// check for selected rows
				int[] rowPrint = masterTable.getSelectedRows();
				boolean row = true;
				int lastCount = masterTable.getSelectedRowCount();
				// With no selection, the row flag is passed as false together with the empty
				// selection array.
				if (rowPrint.length == 0)
				{
					for (int i = 0; i < lastCount; i++)
					{
						rowPrint[i] = i;
					}
					row = false;

				}

				// The title, the report's selected school and grade fields, and this report's name
				// go to the print class along with the table.
				new hePrintHealth(masterTable, rowPrint, row,
						"SPECIAL DIET LIST", schoolS, gradeS, "heDietReport",
						"");
			}
		});

		jbtnCloseTable.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				selectDialog.dispose();
			}
		});
		jbtnHelpTable.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// The wait cursor is set on the owning dialog while the help screen is
				// constructed, then reset.
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new ApplicationHelpScreen("helpHealth");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

			}
		});

		jbtnTermsTable.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				} // end try
				catch (Exception termsEx)
				{
					// A failure in the terms screen is shown over the report's content pane and
					// also logged to the console.
					new showDialog(tempCon, "Unable to process the terms", true);
					System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "
									+ termsEx);
					System.out
							.println("Unable to run program 'miscDoTerms'");
				}
			}
		});

		southPanel.add(jbtnPrintTable);
		southPanel.add(jbtnCloseTable);
		southPanel.add(jbtnHelpTable);
		southPanel.add(jbtnTermsTable);

		// create borders for center panel
		JPanel rightPanel = new JPanel();
		rightPanel.setBackground(lgtyellow);
		JPanel leftPanel = new JPanel();
		leftPanel.setBackground(lgtyellow);

		northPanel.setBackground(lgtyellow);

		// lay out the panels
		tempCon.add(rightPanel, BorderLayout.EAST);
		tempCon.add(leftPanel, BorderLayout.WEST);
		tempCon.add(northPanel, BorderLayout.NORTH);
		tempCon.add(centerPanel, BorderLayout.CENTER);
		tempCon.add(southPanel, BorderLayout.SOUTH);

		// Opens at x 1, y 50 with an 800 by 525 size.
		selectDialog.setBounds(1, 50, 800, 525);
		selectDialog.show();
	}

	/**
	 * Returns len spaces, e.g. 3 gives three blanks; zero or a negative len gives "".
	 */
	private String fixedLenRptStr(int len)
	{
		String stfixed = "";
		for (int i = 1; i <= len; i++)
		{
			stfixed = stfixed + " "; // appends 1 position left space
			// padding
		}
		return stfixed;
	}

	/**
	 * Gives a school's display form for the table. Null stays null, and a trimmed six-character
	 * value is returned unchanged.
	 */
	private String schoolInits(String schoolnum)
	{
		if (schoolnum == null)
		{
			return null;
		}
		String sch = "";
		schoolnum = schoolnum.trim();
		int len = schoolnum.length();
		if (len == 6)
		{
			return schoolnum;
		}
		Object tkey = schoolnum;
		// schInit stays null when no school names could be loaded
		if (schInit == null || schInit.containsKey(tkey) != true)
		{
			System.out.println("couldn't find key in hashMap");
			// Numbers with no entry are cut or padded to six characters, e.g. "42" becomes "42"
			// followed by four spaces.
			if (len > 6)
			{
				sch = schoolnum.substring(0, 6);
			}
			else
			{
				sch = schoolnum + fixedLenRptStr(6 - len);
			}
			return sch;
		}
		sch = (String) schInit.get(tkey);
		// Known numbers get their initials appended, e.g. "1234" mapped to "NVH" gives "1234NVH".
		sch = schoolnum + sch;
		return sch;
	}

	// doubles single quotes so a value cannot end the SQL string literal
	private String escapeSql(String value)
	{
		// For example, O'Neil becomes O''Neil. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Queries the sponsor table for the year and district and fills schInit with school number to
	 * initials.
	 */
	private void getSchInits()
	{
		String strdistrict = " AND spdistrict = '" + escapeSql(districtS) + "' ";
		String schquery = "SELECT spschool, spname " + "from sponsor " + "where " + "spyear="
				+ "'" + escapeSql(yearS) + "' " + strdistrict + "  ORDER BY spschool";
		System.out.println("schquery= " + schquery);
		
		try
		{
			rs = null;
			rs = dLink.executeQuery(schquery,false);
			if (rs != null)
			{
				// beforeFirst and next test for an empty result; first then moves back to row one
				// so the do-while loop processes it.
				rs.beforeFirst();
				if (rs.next())
				{
					// The map is created only when at least one sponsor row exists.
					schInit = new HashMap();
					rs.first();
					do
					{
						String num = rs.getString("spschool");
						if (num != null)
						{
							num = num.trim();
						}
						String name = rs.getString("spname");
						String inits = "";
						if (name != null)
						{
							name = name.trim();
							int len = name.length();
							// For names longer than three characters, up to three first letters of
							// the words are taken, e.g. "North Valley High" gives "NVH" and "Main"
							// gives "M".
							if (len > 3)
							{
								inits = name.substring(0, 1);
								int sindex = name.indexOf(" ");
								if (sindex != -1)
								{
									name = name.substring(sindex + 1);
									name = name.trim();
									len = name.length();
									if (len > 1)
									{
										inits = inits + name.substring(0, 1);
										sindex = name.indexOf(" ");
										if (sindex != -1)
										{
											name = name.substring(sindex + 1);
											name = name.trim();
											inits = inits
													+ name.substring(0, 1);
										}
										else
										{
											// For a two-word name the initials are padded with a
											// blank, e.g. "North Valley" gives "NV ".
											inits = inits + " ";
										}
									} // end if len > 1

								} // end if sindex != -1

							} // end if len > 3

							else
							{
								inits = inits + name.substring(Math.min(1, len), len);
							} // end else

						} // end if name != null
						// A row with a null school number is stored under the null key, which
						// HashMap accepts.
						schInit.put(num, inits);
					}
					while (rs.next());

				}
				else
				{ // SPONSOR file empty
					String message = "The table 'sponsor' is empty. "
							+ "It provides the school names.\n"
							+ "Notify database administrator and continue with program.";
					JOptionPane.showMessageDialog(null, message, "Error",
							JOptionPane.ERROR_MESSAGE);
					// Returning here leaves schInit null, so schoolInits pads or cuts every school
					// number to six characters.
					return;
				}
			}
			else
			{
				// rs null returned
				String message = "Could not find school names in 'sponsor' for your district and year.\n"
						+ " Notify database administrator and continue with program.";
				JOptionPane.showMessageDialog(null, message, "Error",
						JOptionPane.ERROR_MESSAGE);
				return;
			} // end school name rs null, else

		}
		catch (SQLException e)
		{
			// process any SQL Exceptions
			SQLException ex = e;
			// Walks the chained exceptions, showing one dialog per message.
			while (ex != null)
			{ // loop through SQL Exception
				String message = "SQL Exception: " + ex.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error",
						JOptionPane.ERROR_MESSAGE);
				ex = ex.getNextException();
			} // end SQL Exception
		}
	}

}
