/*
 * Shows one module's programs as a sortable table in a window and launches the chosen program by
 * reflection. The constructor checks module permission through secadd when master.pk is "Y", may
 * require a password first for maintenance dashboards, then calls startDashboard. startDashboard
 * reads the school row, turns the lines from createCombo.getVector into table rows and fills the
 * parallel lists exeVector, helpVector and passVector. It also merges stored last-run times and
 * versions from the files table. A click on a RUN or name cell starts ExecuteThread, which stamps
 * the row, runs ExecuteProgram and then SaveTable writes the times and versions back. Query
 * replaces the shared CentralQuery result set on every call, so each result must be read before
 * the next query.
 */
package pams;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.JWindow;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetInstructionalDay;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscPasswordDial;
import pams.misc.secadd;

import resource.ResourceManager;

/**
 * A window owned by the Master passed to the constructor; the table scroll pane ends up in the
 * public dashBoardPanel, built at the end of startDashboard.
 */
public class Dashboard extends JWindow {

	/**
	 * The label picks the module: it is lowercased and trimmed, and any name starting with "funds"
	 * becomes "finance". classS supplies FilesType, which startDashboard later reduces to the text
	 * after the second period.
	 */
	public Dashboard(Master m, String classS, String label) {
		super(m);

		System.out.println("Starting Dashboard " + getVersion());

		master = m;
		// dlink runs the SELECT queries behind Query, Query2 and CQuery.
		dlink = new DataLink(m);

		setCursor(defCur);

		FilesType = classS;
		// Lowercasing matters here because translateDashType's prefix tests and the later "maint"
		// test compare against lowercase names.
		DashType = label.toLowerCase().trim();
		if (DashType.startsWith("funds")) {
			DashType = "finance";
		}

		String Permit = "";
		// Permission is checked only when master.pk is "Y". secadd receives the capitalised module
		// name from translateDashType and also supplies the school number and district used by the
		// sponsor query in startDashboard. Otherwise Permit becomes "RW" and both school fields
		// stay empty strings.
		if (master.pk.equalsIgnoreCase("Y")) {
			secadd thisAdd = new secadd(m, translateDashType(DashType));
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			System.out.println("School & District : [" + schoolNumberS + "][" + schoolDistrictS + "]");
			// "NA" means no access: a small dialog shows the denial and the constructor returns
			// before startDashboard, so sysData, the table and _observable are never built for
			// this window.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();

				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				try {
					// The sleep blocks the constructing thread for one second while the message is
					// up; messWindow is not disposed here.
					Thread.sleep(1000);
				} catch (Exception exc) {
					exc.printStackTrace();
				}

				return;
			}
		}// end if pk

		else {
			Permit = "RW";
		}// end else

		System.out.println("Has Security");

		// sysData supplies the school name when the sponsor row gives none.
		sysData = new SysFile(master);

		// For maintenance dashboards the table is built only after the administrator password
		// passes. changeBox is handed to miscPasswordDial, and each state change of it runs the
		// password check in the listener below.
		if (label.toLowerCase().startsWith("maint")) {
			passcount = 0;
			JCheckBox changeBox = new JCheckBox();
			changeBox.addChangeListener(new ChangeListener() {

				public void stateChanged(ChangeEvent e) {
					System.out.println("change");
					// Each failure is counted; after the third failure the dialog is disposed, but
					// the message is still shown. TruePass still holds its field initializer here,
					// since only a row click assigns it.
					if (!miscPass.CheckPassword("alpha", TruePass)) {
						++passcount;
						if (passcount > 2) {
							miscPass.dispose();
						}
						JOptionPane.showMessageDialog(Dashboard.this, "Bad Password... Please Try Again.", "Password Check", JOptionPane.INFORMATION_MESSAGE);
					}

					else {
						miscPass.dispose();
						// RowValue is still 0 at this point, as no row has been clicked before the
						// table exists.
						clickedRow = RowValue;
						startDashboard();
						// Observable.notifyObservers does nothing unless the changed flag is set,
						// so setChanged must come first. Inside the anonymous listener this refers
						// to the listener, and that object is what observers receive as the
						// argument.
						_observable.setChanged();
						_observable.notifyObservers(this);

					}
				}
			});
			miscPass = new miscPasswordDial(master, true, changeBox, 250, 250, "ADMINISTRATIVE PASSWORD: ");
			miscPass.setVisible(true);
		}

		else {
			System.out.println("Going to startDashboard");
			startDashboard();
		}

		// Created after the table, or the password dialog, is set up; callers reach it through
		// observable().
		_observable = new MyObservable();

		System.gc();
	}

	/**
	 * Returns the MyObservable that the maintenance password path notifies; it is null when the
	 * constructor returned on a denied permission.
	 */
	public Observable observable() {
		return _observable;
	}

	// ------------------------------------------------------------------------------------------

	private void startDashboard() {
		// Builds the table contents in a fixed order: shorten FilesType and DashType, open the
		// statements, read the school, add the overview row 01, read the program lines, and read
		// the stored last-run and version texts so they can be merged into each row. Then SetTable
		// builds the JTable and the window and panel sizes are set from the screen.
		System.out.println("159");
		// FilesType keeps the lowercased text after the second period. With "pams.sched.Dashboard"
		// the periods sit at 4 and 10, so the result is "dashboard". With no period, or only one,
		// the second search gives -1 and the whole string is kept; a single leading period drops
		// only that character.
		if (FilesType.length() > 0) {
			int indexPeriod = FilesType.indexOf('.', 0);
			if (indexPeriod > 0) {
				indexPeriod = FilesType.indexOf('.', indexPeriod + 1);
			}

			FilesType = FilesType.substring(indexPeriod + 1, FilesType.length());
			FilesType = FilesType.toLowerCase();
		} // end if

		System.out.println("167");
		// DashType is cut at its first space, so "title 1" becomes "title"; translateDashType
		// already saw the full name in the constructor.
		int indexSpace = DashType.indexOf(' ', 0);
		if (indexSpace > 0) {
			DashType = DashType.substring(0, indexSpace);
		} // end if

		// Two statements are opened: stmt is later used by assignToolTip to reach the connection,
		// and stmt2 by Update. A failure is only printed, and the field stays null.
		try {
			stmt = PAMSFrame.getConnection().createStatement();
		}

		catch (SQLException e) {
			e.printStackTrace();
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception: " + ex.getMessage();
				System.out.println(message3);
			}

		}

		try {
			stmt2 = PAMSFrame.getConnection().createStatement();
		}

		catch (SQLException e) {
			e.printStackTrace();
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception: " + ex.getMessage();
				System.out.println(message3);
			}

		}

		// Sponsor row for the school and district set by secadd; both values are empty strings
		// when master.pk is not "Y".
		String selectName = "SELECT spstate, spname, spdistrict, spprinclname, spprincfname FROM sponsor WHERE spschool = '" + schoolNumberS + "' and spdistrict = '" + schoolDistrictS + "'";

		Query(selectName);

		int mySize = 0;
		try {
			// last() moves to the final row and getRow gives the row count; afterLast then
			// previous lands back on that same last row, whose name and state are read. If Query
			// failed and CentralQuery is null, the outer catch prints the exception and the school
			// fields keep their values.
			if (CentralQuery.last()) {
				mySize = CentralQuery.getRow();
				CentralQuery.afterLast();
				CentralQuery.previous();

				try {
					schoolNameS = CentralQuery.getString("spname");
				}

				catch (NullPointerException npe) {
					System.out.println("<WARNING>[Dashboard.startDashboard()] No school name for initial query. Seting from sysData");
					schoolNameS = sysData.getSchoolName().trim();
				} // end catch

				try {
					nowState = CentralQuery.getString("spstate");
				} // end try state

				catch (NullPointerException npe) {
					System.out.println("<WARNING>[Dashboard.startDashboard()] No state for initial query. Seting from sysData");
					schoolNameS = sysData.getSchoolName().trim();
				} // end catch
			} // end if
		} // end try mysize

		catch (Exception exc) {
			exc.printStackTrace();
		} // end catch mysize

		// currentUser fills the USER cell of the overview row.
		currentUser = master._n_o_a_h99;

		StringTokenizer str = null;
		// tableV gathers one Vector per displayed row; program rows are added only when their cell
		// count equals headers.size().
		tableV = new Vector(1, 1);

		Vector tempRows = new Vector(1, 1);

		// Row 01 is the module overview: number, blank RUN cell, HELP, name, current time as last
		// run, user, this class's version and a description. Its exe and help entries are the
		// first ones added to exeVector and helpVector below, but passVector gets none, so later
		// password lookups subtract two from the program number.
		tempRows.addElement("01");
		tempRows.addElement("");
		tempRows.addElement("HELP");
		tempRows.addElement(FilesType.toUpperCase() + " OVERVIEW");
		tempRows.addElement(getLDate());
		tempRows.addElement(currentUser);
		tempRows.addElement(getVersion());
		tempRows.addElement("Current Program: Contains all " + FilesType + " programs");
		tableV.addElement(tempRows);

		System.out.println("DashType = " + DashType);
		try {
			// Each element of lastVector is one comma-separated program line of the module's
			// overview list. If the lookup throws, lastVector keeps the empty vector from its
			// initializer and only row 01 is shown.
			lastVector = createCombo.getVector(DashType.toLowerCase() + "overview");
		} // end try
		catch (Exception e) {
			e.printStackTrace();
		} // end catch

		int count = 0;
		int indexComma = 0;
		int lastCount = lastVector.size();

		// headers must be filled before rows are checked against headers.size().
		// createTableHeaders appends, so a second call would double the column list.
		createTableHeaders();
		helpVector = new Vector(1, 1);
		exeVector = new Vector(1, 1);
		passVector = new Vector(1, 1);

		String text = "";
		// The stored dashboard text has the form "$exe*value$exe*value$", one pair per program, as
		// SaveTable writes it.
		String SelectS = "SELECT filetext FROM files WHERE filename = '[" + FilesType + "dashboard]'";
		Query(SelectS);
		boolean checkFiles = false;
		int indexCurrent = 0;
		String time = "";
		int finalCurrent = 0;
		int indexDollar = 0;
		try {
			try {
				// If reading filetext throws an SQLException, the flag is reset and no last-run
				// times are merged; a null CentralQuery lands in the NullPointerException catch
				// with the same result.
				CentralQuery.last();
				if (CentralQuery.getRow() > -1) {
					checkFiles = true;
				}
				text = CentralQuery.getString("filetext");
			} catch (SQLException sqle) {
				System.out.println("<WARNING> No filetext (dashboard) available. Setting checkFiles to FALSE. \n" + sqle.getMessage());
				checkFiles = false;
			} // getting file text

		} // end try empty query
		catch (NullPointerException npe) {
			npe.printStackTrace();
			checkFiles = false;
		} // end catch empty query
		catch (Exception e) {
			e.printStackTrace();
		}

		String text2 = "";
		// Same lookup for the stored versions text, which is trimmed before use.
		SelectS = "SELECT filetext FROM files WHERE filename = '[" + FilesType + "dashversion]'";
		Query(SelectS);
		boolean checkFiles2 = false;
		try {
			try {
				CentralQuery.last();
				if (CentralQuery.getRow() > -1) {
					checkFiles2 = true;
				}
				text2 = CentralQuery.getString("filetext").trim();
			} catch (SQLException sqle) {
				System.out.println("<WARNING> No filetext (dashversion) available. Setting checkFiles2 to FALSE. \n" + sqle.getMessage());
				checkFiles2 = false;
			} // getting file text

		} // end try empty query
		catch (NullPointerException npe) {
			npe.printStackTrace();
			checkFiles2 = false;
		} // end catch empty query
		catch (Exception e) {
			e.printStackTrace();
		} // end try

		try {
			// Index 0 of exeVector and helpVector belongs to row 01, so program number n uses
			// index n-1 in both.
			exeVector.addElement("pams.sched.Dashboard");
			helpVector.addElement(FilesType + "overview");

			String temp = "";
			String countS = "";
			String s = "";
			int len = 0;
			boolean pass = true;

			// The outer loop turns program lines into rows until they run out; pass turns false
			// when elementAt goes past the end and throws ArrayIndexOutOfBoundsException.
			if (lastCount > 0) {

				while (count < lastCount && pass) {
					len = 0;
					pass = true;
					// The inner loop skips lines with no tokens. count always moves past the line
					// just read, so each line is visited once.
					while (len < 1 && pass) {
						try {
							try {
								temp = lastVector.elementAt(count).toString().trim();
								str = new StringTokenizer(temp, ",");
								len = str.countTokens();
								count++;
							} // end try
							catch (NullPointerException npe) {
								npe.printStackTrace();
								pass = false;
							} // end catch
						} // end try
						catch (ArrayIndexOutOfBoundsException aioobe) {
							aioobe.printStackTrace();
							pass = false;
						} // end catch
					} // end while < 1

					if (pass) {

						tempRows = new Vector(1, 1);
						// Row numbers have two digits below 10: tempCount 2 gives "02", and 12
						// gives "12". tempCount starts at 2 because 01 is the overview row.
						if (tempCount < 10) {
							countS = "0" + tempCount;
						} // end if < 10
						else {
							try {
								countS = new Integer(tempCount).toString().trim();
							} // end try
							catch (NumberFormatException nfe) {
								nfe.printStackTrace();
							} // digit one
						}
						// A line of len tokens fills len-3 visible cells after the number, RUN and
						// HELP cells, and its last three tokens go to exeVector, helpVector and
						// passVector. With 8 tokens the row gets 3+5 = 8 cells, matching the 8
						// headers. StringTokenizer skips empty fields between adjacent commas, so
						// a blank field needs a space to keep its place. All tokens are consumed
						// in one pass, so for a line of 3 or more tokens the do-while runs once.
						do { // while row has tokens

							tempRows.addElement(countS);
							tempRows.addElement("RUN");
							tempRows.addElement("HELP");

							for (int ii = 0; ii < len - 3; ii++) {
								s = str.nextToken();
								if (MiscFunctions.isEmptyOrNull(s)) {
									s = "";
								} else {
									s = s.trim();
								}
								tempRows.addElement(s);
							}

							s = str.nextToken();
							if (MiscFunctions.isEmptyOrNull(s)) {
								s = "";
							} else {
								s = s.trim();
							}
							exeVector.addElement(s);
							// The version stored for this executable replaces cell 6, the VERS
							// column.
							if (checkFiles2) {
								String version = getVersions(s, text2);
								tempRows.setElementAt(version, 6);
							}

							// Finds the executable's name in the stored text and copies what lies
							// between the next '*' and the following '$' into cell 4, LAST RUN.
							// With text "$A*T1$B*T2$" and s "B", B is at 6, '*' at 7 and '$' at
							// 10, so the cell becomes "T2". indexOf takes the first occurrence
							// anywhere in the text; in text written by SaveTable position 0 holds
							// '$', so a found name is at 1 or later.
							if (checkFiles) {
								indexCurrent = text.indexOf(s, 0);
								time = "";
								if (indexCurrent > 0) {
									finalCurrent = text.indexOf('*', indexCurrent);
									if (indexCurrent > 0) {
										indexDollar = text.indexOf('$', finalCurrent);
										time = text.substring(finalCurrent + 1, indexDollar);
										tempRows.setElementAt(time, 4);
									}
								}
							}
							s = str.nextToken();
							if (MiscFunctions.isEmptyOrNull(s)) {
								s = "";
							} else {
								s = s.trim();
							}

							helpVector.addElement(s);

							s = str.nextToken();
							if (MiscFunctions.isEmptyOrNull(s)) {
								s = "";
							} else {
								s = s.trim();
							}
							passVector.addElement(s);

						} // end do
						while (str.hasMoreTokens());

						// A row of the wrong width is dropped, and the three entries just added
						// are removed so exeVector, helpVector and passVector stay aligned with
						// the row numbers. tempCount advances only for kept rows, so numbers stay
						// consecutive.
						if (tempRows.size() == headers.size()) {
							tableV.addElement(tempRows);
							tempCount++;
						} else {
							exeVector.removeElementAt(exeVector.size() - 1);
							helpVector.removeElementAt(helpVector.size() - 1);
							passVector.removeElementAt(passVector.size() - 1);
						}
					} // end if
				} // end while
			} // end if

			// Builds the JTable from tableV; the height of 470 includes the 20 pixels SetTable
			// reserves for messageL.
			SetTable(3, 5, 790, 470);

		} // end try lastcount > 0

		catch (Exception e) {
			e.printStackTrace();
		} // end catch lastcount

		Container tempCon = getContentPane();
		tempCon.setLayout(new GridLayout(1, 1));

		Toolkit tk = Toolkit.getDefaultToolkit();
		// screen sizes the window and panel to the display. On a 1024 by 768 screen the window is
		// 647 by 578 at (200, 125).
		screen = tk.getScreenSize();

		// setWindow sizes the status dialog from screen, so it must run after getScreenSize.
		setWindow();

		setBounds(200, 125, (int) screen.getWidth() - 377, (int) screen.getHeight() - 190);

		System.out.println("about to make dashboard panel");
		dashBoardPanel = new JPanel();
		dashBoardPanel.setLayout(new GridLayout(1, 1));

		dashBoardPanel.add(TableScroll);

		int ht = (int) screen.getHeight();
		System.out.println("height = " + ht);
		// The panel height is three quarters of the screen height: with 768, space is 192 and the
		// height 576.
		int space = ht / 4;
		System.out.println("space = " + space);

		dashBoardPanel.setBounds(197, 70, (int) screen.getWidth() - 378, ht - space);
		System.out.println("tableScroll added");

	}// end startDashboard

	/**
	 * Rewrites this module's two files rows from the table: the old rows are deleted, then new
	 * ones are inserted. value collects "$exe*lastrun$" pairs and verS collects "$exe*version$"
	 * pairs, in the form startDashboard and getVersions parse.
	 */
	public void SaveTable() {

		dashTable.getSelectionModel().clearSelection();

		String DelS = "DELETE FROM files WHERE filename = '[" + FilesType + "dashboard]'";
		Execute(DelS);

		DelS = "DELETE FROM files WHERE filename = '[" + FilesType + "dashversion]'";
		Execute(DelS);

		String value = "$";
		String noS = "";
		String verS = "$";

		int spot = 0;
		int noi = 0;

		// View row 0 is skipped, which is the overview row while the table keeps its original
		// order. The number in column 0 picks the exeVector entry: "02" loses its leading zero,
		// parses to 2 and maps to index 1. If parsing fails, noi keeps the previous row's index,
		// and an index past the end stops the loop.
		for (int i = 1; i < dashTable.getRowCount(); i++) {
			noS = dashTable.getValueAt(i, 0).toString();
			if (noS.startsWith("0")) {
				noS = noS.substring(1, noS.length());
			}
			try {
				noi = Integer.parseInt(noS) - 1;
			}

			catch (NumberFormatException nfe) {
				nfe.printStackTrace();
			}

			try {
				try {
					value = value + exeVector.elementAt(noi) + "*" + dashTable.getValueAt(i, 4).toString().trim() + "$";
				} catch (NullPointerException npe) {
					npe.printStackTrace();
				}

				try {
					verS = verS + exeVector.elementAt(noi) + "*" + dashTable.getValueAt(i, 6).toString().trim() + "$";
				} catch (NullPointerException npe) {
					npe.printStackTrace();
				}
			}

			catch (ArrayIndexOutOfBoundsException aioobe) {
				aioobe.printStackTrace();
				break;
			}

		} // end counting rows

		String date = getLDate();

		String filedashboard = "[" + FilesType + "dashboard]";
		String filedashvers = "[" + FilesType + "dashversion]";
		// Names longer than 25 characters are cut to 25; "[schedulingdashboard]" has 21 and is
		// kept whole.
		if (filedashboard.length() > 25) {
			filedashboard = filedashboard.substring(0, 25);
		}

		if (filedashvers.length() > 25) {
			filedashvers = filedashvers.substring(0, 25);
		}

		// filechanged and filecreate both receive the current getLDate text, so the creation time
		// is reset on every save.
		String InsertS = "INSERT INTO files (filename, filetext,filechanged,filecreate) VALUES(" + "'" + filedashboard + "', '" + value + "','" + date + "', '" + date + "')";
		Execute(InsertS);

		InsertS = "INSERT INTO files (filename, filetext, filechanged, filecreate) VALUES(" + "'" + filedashvers + "', '" + verS + "','" + date + "', '" + date + "')";
		Execute(InsertS);

	} // end savetable

	/**
	 * Uses the same "$exe*value$" lookup as startDashboard. It returns the text between the first
	 * '*' after the first occurrence of findExe and the next '$', or "" when findExe is absent or
	 * sits at position 0.
	 */
	private String getVersions(String findExe, String text2) {
		int indexCurrent = text2.indexOf(findExe, 0);
		String time = "";
		int finalCurrent = 0;
		int indexDollar = 0;
		if (indexCurrent > 0) {
			finalCurrent = text2.indexOf('*', indexCurrent);
			if (indexCurrent > 0) {
				indexDollar = text2.indexOf('$', finalCurrent);
				time = text2.substring(finalCurrent + 1, indexDollar);
				return time;
			}
		}
		return "";
	}

	/**
	 * Returns the trimmed column value of CentralQuery's current row, or "" when the value is null
	 * or the read fails; CentralQuery must already be positioned on a row.
	 */
	private String getValue(String Field) {

		String temp = "";
		try {
			try {
				temp = CentralQuery.getString(Field).trim();
			} // end try

			catch (NullPointerException npe) {
				npe.printStackTrace();
			} // end catch
		} // end try
		catch (SQLException sqle) {
			sqle.printStackTrace();
		} // end catch

		return temp;

	} // end getvalue

	/**
	 * Returns only the clock time, three seconds ahead, in the pattern " hh:mm ": a 12-hour clock
	 * with a space on each side and no AM/PM marker.
	 */
	private String getTimeStart() {

		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();

		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());

		return currtime;

	} // end getTimeStart

	/**
	 * Runs an update on stmt2, which startDashboard must have opened first; errors are caught and
	 * not rethrown.
	 */
	private void Update(String UpdateS) {

		try {
			stmt2.executeUpdate(UpdateS);
		} // end try
		catch (SQLException e) {
			e.printStackTrace();
			// processs each error
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception: (Update 4527) " + ex.getMessage();
			} // process each error
		} // end catch

	} // end update

	/**
	 * Splits HeadersArrayS on commas, trims each name and appends it to headers. The vector is not
	 * cleared here, so each call adds another full set; the eight names give the eight dashboard
	 * columns.
	 */
	public void createTableHeaders() {
		StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
		int len = str.countTokens();
		String s = "";
		for (int ii = 0; ii < len; ii++) {
			s = str.nextToken();
			if (MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			} else {
				s = s.trim();
			}
			headers.addElement(s);
		}
	}

	/**
	 * Same as the no-argument form but for any comma list, such as fileHeaders; it also appends to
	 * whatever headers already holds.
	 */
	public void createTableHeaders(String tempHeadS) {
		StringTokenizer str = new StringTokenizer(tempHeadS, ",");
		int len = str.countTokens();
		String s = "";
		for (int ii = 0; ii < len; ii++) {
			s = str.nextToken();
			if (MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			} else {
				s = s.trim();
			}
			headers.addElement(s);
		}
	}

	/**
	 * Builds dashTable with a new model and sorter, wraps it in TableScroll and places messageL
	 * below it. With justStarted set it makes a single blank row and adds no click handling;
	 * otherwise rows come from tableV, and mouse presses launch programs or open help.
	 */
	void SetTable(
			int TableStartLeft,
			int TableStartTop,
			int TableWidth,
			int TableHeight) {

		// justStarted is cleared so the blank table is built only once; this path calls
		// createTableHeaders again before counting columns.
		if (justStarted) {
			justStarted = false;
			createTableHeaders();
			int numCols = headers.size();
			Vector dummyv = new Vector(1, 1);
			int maxcols = numCols - 1;
			for (int ii = 0; ii < numCols; ii++) {
				dummyv.addElement("");
			}
			Vector temptableV = new Vector(1, 1);
			temptableV.addElement(dummyv);
			Object[][] obj = objArray.fixVector(temptableV, temptableV.size(), headers.size());
			model = new defTableModel(obj, headers);
			sorter = new TableSorter(model);
			dashTable = new JTable(sorter);
			
		}

		else {
			Object[][] obj = objArray.fixVector(tableV, tableV.size(), headers.size());
			model = new defTableModel(obj, headers);
			sorter = new TableSorter(model);
			dashTable = new JTable(sorter);
			// Clicking a heading sorts through TableSorter. Rows may be reordered, so the click
			// handler reads the program number from column 0 instead of using the view row.
			sorter.addMouseListenerToHeaderInTable(dashTable); // adds listener on column headings
			dashTable.setSelectionBackground(lightBlueColor);
			dashTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION); // single row selected

			dashTable.addMouseListener(new MouseAdapter() {

				public void mouseEntered(MouseEvent me) {
					setCursor(defCur);
				}

				public void mouseExited(MouseEvent me) {
					setCursor(defCur);
				}

				public void mousePressed(MouseEvent me) {
					// Column 1 (RUN) or 3 (PROGRAM NAME) launches, and column 2 (HELP) opens help.
					// The number "05" loses one zero and gives RowValue 5, whose executable is
					// exeVector index 4 and whose password entry is passVector index 3, because
					// passVector has no entry for row 01.
					row = dashTable.getSelectedRow();
					int col = dashTable.getSelectedColumn();
					String programS = "";
					String temp = "";
					if (col == 1 || col == 3) {
						temp = dashTable.getValueAt(row, 0).toString().trim();
						if (temp.startsWith("0")) {
							temp = temp.substring(1, temp.length());
						}

						RowValue = 0;
						String name = dashTable.getValueAt(row, 3).toString().trim();

						try {
							RowValue = Integer.parseInt(temp);
						} catch (NumberFormatException nfe) {
							nfe.printStackTrace();
						}

						messageL.setText("Launching ... " + name);

						try {
							if (RowValue > 0) {
								messageL.setText("Launching... " + name + "::" + exeVector.elementAt(RowValue - 1).toString().trim());
							}
						} catch (ArrayIndexOutOfBoundsException aioobe) {
							aioobe.printStackTrace();
						}

						messageL.repaint();
						lastName = name + "   " + getLDate();
						TruePass = passVector.elementAt(RowValue - 2).toString();
						// Unless the row's password entry equals the literal compared here, the
						// password dialog must pass before the launch; the third failure closes
						// the dialog.
						if (!TruePass.equals("passwd")) {
							passcount = 0;
							JCheckBox changeBox = new JCheckBox();
							changeBox.addChangeListener(new ChangeListener() {

								public void stateChanged(ChangeEvent e) {
									// On success the dialog closes, clickedRow records the program
									// number and exeT starts. A Thread can be started only once,
									// so a second click while a launch is still running throws,
									// and the exception is caught and printed; ExecuteThread
									// replaces exeT at the end of run for the next launch.
									if (!miscPass.CheckPassword("omega", TruePass)) {
										++passcount;
										if (passcount > 2) {
											miscPass.dispose();
										}
										JOptionPane.showMessageDialog(Dashboard.this, "Bad Password... Please Try Again.", "Password Check", JOptionPane.INFORMATION_MESSAGE);
									}

									else {
										miscPass.dispose();
										clickedRow = RowValue;
										try {
											exeT.start();
										} // end try
										catch (Exception exc) {
											exc.printStackTrace();
										} // end catch

									}
								}
							});
							miscPass = new miscPasswordDial(master, changeBox, 250, 250, "ADMINISTRATIVE PASSWORDS:");
							miscPass.setVisible(true);
						}

						else {
							clickedRow = RowValue;
							try {
								exeT.start();
							} // end try
							catch (Exception exc) {
								exc.printStackTrace();
							} // end catch
						}
					} // end if

					else if (col == 2) {
						temp = dashTable.getValueAt(row, 0).toString().trim();
						if (temp.startsWith("0")) {
							temp = temp.substring(1, temp.length());
						}
						int value = 0;
						try {
							value = Integer.parseInt(temp);
						}

						catch (NumberFormatException nfe) {
							nfe.printStackTrace();
						}
						// Help uses helpVector index number-1, so "02" maps to index 1;
						// doHelpDialog prefixes the entry with "help".
						programS = helpVector.elementAt(value - 1).toString().trim();
						if (value > 0) {
							doHelpDialog(programS);
						}
					} // end if help clicked

				} // end pressed

			});
		}

		// 20 pixels come off the table height for messageL, which is placed right under it: with
		// top 5 and height 470, the scroll pane is 450 high and messageL sits at y 455.
		TableHeight -= 20;

		TableScroll = new JScrollPane(dashTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);

		messageL.setBounds(TableStartLeft, TableHeight + TableStartTop, TableWidth, 20);
		dashTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
		// With auto-resize off the columns keep the widths from setColumns, and the horizontal
		// scroll bar takes up the excess.
		dashTable.setAutoResizeMode(dashTable.AUTO_RESIZE_OFF);
		// setColumns, called below, sets the row height to 17 again.
		dashTable.setRowHeight(19); // height of each row
		dashTable.setFont(new Font("Times", Font.PLAIN, 12));

		setColumns(dashTable); // set column (widths and headers of columns, etc.)

		// A double click on the header scrolls back to the first row.
		dashTable.getTableHeader().addMouseListener(new MouseAdapter() { // on double click, scrolls to top

			public void mousePressed(MouseEvent me) {
				if (me.getClickCount() > 1) {
					TableScroll.getVerticalScrollBar().setValue(0);
					scrollRowToTop(0);
				}
			}
		});

	}// end method SetTable

	/**
	 * Status dialog that holds messageL: setWindow replaces it, ExecuteProgram shows it during a
	 * launch and ExecuteThread disposes it afterwards.
	 */
	private JDialog messageWindow = new JDialog();

	/**
	 * Builds the status dialog from screen, so screen must be set first; its width is the screen
	 * width minus 340.
	 */
	private void setWindow() {
		messageWindow = new JDialog();
		messageWindow.setTitle("PROGRAM STATUS    " + getLDate());
		Container tempCon = messageWindow.getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new FlowLayout(FlowLayout.LEFT));
		tempCon.add(messageL);
		messageWindow.setBounds(190, 50, (int) screen.getWidth() - 340, 60);
	}

	/**
	 * Shared status label: SetTable sets its bounds under the table, and setWindow adds it to the
	 * status dialog.
	 */
	private PAMSLabel messageL = new PAMSLabel("PROGRAM LAUNCHING", "Program Status Bar Notifies of Launching Programs, etc.", false, false);

	/**
	 * Loads and starts program number value: 0 does nothing, otherwise value-1 indexes exeVector.
	 * The class is loaded with Class.forName; a public constructor taking exactly one pams.Master
	 * is preferred, else the no-argument constructor is used. Each failure writes to messageL and
	 * master.addError and returns.
	 */
	private void ExecuteProgram(int value) {
		if (value == 0) {
			return;
		}

		messageWindow.setVisible(true);
		messageWindow.toFront();
		// paint with the window's own Graphics draws the status text at once instead of queueing a
		// repaint.
		messageWindow.paint(messageWindow.getGraphics());

		setCursor(waitCur);

		value--; // program numbers start at 1, exeVector at 0

		System.out.println("Value: " + value);
		String cls = "";
		try {
			cls = exeVector.elementAt(value).toString().trim();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		System.out.println(cls);
		try {
			messageL.setText("Launching Class " + cls);
			messageWindow.paint(messageWindow.getGraphics());
			pFrame = Class.forName(cls);
		} // end try
		catch (Exception nf) {
			nf.printStackTrace();
			pFrame = null;
		} // end catch

		// A class that cannot be loaded keeps the message up for one second before the method
		// returns.
		if (pFrame == null) {// see if class found
			messageL.setText("Launching Class " + cls + "  PROGRAM NOT FOUND !");
			messageWindow.paint(messageWindow.getGraphics());
			try {
				Thread.sleep(1000);
			} catch (Exception exc) {
				exc.printStackTrace();
			} // end catch
			master.addError("Program NOT Found!" + cls);

			return;
		} // end if found

		try {
			build = null;
			Constructor[] cons = pFrame.getConstructors();

			for (int i = 0; i < cons.length; i++) {
				Class[] classes = cons[i].getParameterTypes();

				if (classes.length == 1) {
					// Matches by the parameter type's toString, which for a class is "class "
					// followed by its full name.
					if (classes[0].toString().equals("class pams.Master")) {
						build = cons[i];
						break;
					} // end if class
				}
			} // end for

		} // end try
		catch (Exception e) {
			e.printStackTrace();
		} // end catch

		try {
			if (build != null) {
				pf = build.newInstance(master);
			} // end build not null
			else {
				pf = pFrame.newInstance();
			} // end else
		}// end try
		catch (InvocationTargetException ite) {
			messageL.setText("Class " + cls + "  PROGRAM INVOCATION ERROR !");
			messageWindow.paint(messageWindow.getGraphics());
			master.addError("Program Invocation Error.");
			ite.printStackTrace();
			return;
		} // end catch
		catch (IllegalAccessException iae) {
			messageL.setText("Class " + cls + "  ACCESS DENIED !");
			messageWindow.paint(messageWindow.getGraphics());
			master.addError("Access Denied!");
			iae.printStackTrace();
			return;
		} // end catch
		catch (InstantiationException ise) {
			messageL.setText("Class " + cls + "Failed to instantain program.");
			messageWindow.paint(messageWindow.getGraphics());
			master.addError("Failed to instantain program.");
			ise.printStackTrace();
			return;
		} // end catch
		catch (NullPointerException e) {
			messageL.setText("Class " + cls + "Program caused Null Pointer.");
			messageWindow.paint(messageWindow.getGraphics());
			master.addError("Program caused Null Pointer.");
			e.printStackTrace();
			return;
		} // end catch
		catch (Exception e) {
			e.printStackTrace();
		} // end catch

		// A result that is a Frame but not a PAMSFrame is made visible here and the status dialog
		// closed; for a PAMSFrame only the default cursor is restored.
		if (!(pf instanceof PAMSFrame)) {
			if (pf instanceof Frame) {
				((Frame) pf).setVisible(true);
			}

			messageWindow.dispose();
			return;
		}
		setCursor(defCur);

	} // end executeProgram

	// -----------------------------------------------------------------------

	private void scrollRowToTop(int row) {
		// Scrolls 17 rows past row first, or to the last row when fewer remain, then back to row,
		// so row ends near the top of the viewport. With 40 rows and row 0 it scrolls to 17 then
		// 0; with 10 rows it scrolls to 9 then 0.
		int r = row;
		int maxRow = dashTable.getRowCount();
		if ((row + 17) > maxRow) {
			r = maxRow - 1;
		} else {
			r = row + 17;
		}
		try {
			makeRowVisible(dashTable, r);
		} // end try
		catch (Exception exc) {
			System.out.println("Scroll Row To Top: make row visible 1");
		} // end catch

		try {
			makeRowVisible(dashTable, row);
		} // end try
		catch (Exception exc) {
			System.out.println("Scroll Row To Top: make row visible 2");
		} // end catch

	} // end scrollRowToTop

	// -----------------------------------------------------------------------

	private void scrollRowToTop(JTable table, int row) {
		// The same two-step scroll for any table, using the viewport's getHeight as the forward
		// offset; the table's parent must be a JViewport or the cast throws.
		int RowsInTable = table.getRowCount();
		int r = row;
		JViewport vp = (JViewport) table.getParent();
		int vistableV = vp.getHeight();
		if ((row + (vistableV - 1)) > RowsInTable) {
			r = RowsInTable - 1;
		} else {
			r = row + (vistableV - 1);
		}
		try {
			makeRowVisible(table, r);
		} // end try
		catch (Exception exc) {
			System.out.println("Scroll Row To Top: make row visible 1");
		} // end catch

		try {
			makeRowVisible(table, row);
		} // end try
		catch (Exception exc) {
			System.out.println("Scroll Row To Top: make row visible 2");
		} // end catch

	} // end scrollRowToTop

	// ------------------------------------------------------------------------

	private void makeRowVisible(JTable table, int row) {
		// The cell rectangle is taken in the sorter's current sort column; getCellRect with true
		// includes the intercell spacing.
		int elementSort = sorter.getSortColNum();
		Rectangle cellRect = table.getCellRect(row, elementSort, true);

		if (cellRect != null) {
			table.scrollRectToVisible(cellRect);
		}
	} // end makeRowVisible

	// -----------------------------------------------------------------------

	public void setColumns(JTable tempTable) {
		// first / default table column setting
		TableColumn column = null;
		// Sets renderers, colours, tooltips and widths for the eight dashboard columns. Widths
		// derive from the base sizes: PROGRAM NAME gets 120+60 = 180 and PROGRAM DESCRIPTION 3 x
		// 120 = 360. The loop runs HeadersArray.length times, so the table needs at least that
		// many columns or getColumn throws.
		tempTable.setRowHeight(17);
		JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false);
		tempTable.setCellSelectionEnabled(false);
		tempTable.setRowSelectionAllowed(true);
		int lastSize = HeadersArray.length;
		int thin = 30;
		int small = 43;
		int normal = 60;
		int wide = 65;
		int extraWide = 120;

		for (int i = 0; i < lastSize; i++) {
			column = tempTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setForeground(Color.black);
			renderer.setFont(new Font("Times", Font.PLAIN, 12));
			switch (i) {
				case 0:
					column.setPreferredWidth(thin - 5);
					// The editor wraps a non-editable text field, and the model's isCellEditable
					// already returns false for every cell.
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("PROGRAM NUMBER");
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;
				case 1:
					column.setPreferredWidth(small - 6);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Click to Launch Program");
					renderer.setBackground(lightPurpColor);
					column.setCellRenderer(renderer);
					break;
				case 2:
					column.setPreferredWidth(small - 6);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Click to Launch Help");
					renderer.setBackground(Color.yellow);
					column.setCellRenderer(renderer);
					break;
				case 3:
					column.setPreferredWidth(extraWide + normal);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Program Name");
					renderer.setForeground(Color.blue);
					renderer.setBackground(Color.white);
					column.setCellRenderer(renderer);
					break;
				case 4:
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					column.setPreferredWidth(extraWide + 10);
					renderer.setBackground(lightGreenColor);
					renderer.setToolTipText("Time Last Run");
					column.setCellRenderer(renderer);
					break;

				case 5:
					column.setPreferredWidth(wide + 10);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Last Run By");
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
					break;
				case 6:
					column.setPreferredWidth(extraWide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Program Version");
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
					break;
				case 7:
					column.setPreferredWidth(extraWide + extraWide + extraWide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Brief Program Description");
					renderer.setBackground(yellowColor);
					column.setCellRenderer(renderer);
					break;
			} // end switch

		} // end for columns
	} // end method setColumns

	// --------------------------------------------------------------------------------

	public void setFileColumns(JTable tempTable) {
		// first / default table column setting
		TableColumn column = null;
		// Column layout for a file list: columns 0 to 4 get widths, foreground colours and
		// tooltips on a black background. The loop still runs HeadersArray.length times, and
		// indices 5 and up match no case.
		tempTable.setRowHeight(17);
		JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false);
		tempTable.setCellSelectionEnabled(false);
		tempTable.setRowSelectionAllowed(true);
		int lastSize = HeadersArray.length;
		int thin = 30;
		int small = 43;
		int normal = 60;
		int wide = 65;
		int extraWide = 120;

		for (int i = 0; i < lastSize; i++) {
			column = tempTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setBackground(Color.black);
			switch (i) {
				case 0:
					column.setPreferredWidth(extraWide + small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("File Name");
					renderer.setForeground(Color.red);
					column.setCellRenderer(renderer);
					break;
				case 1:
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					column.setPreferredWidth(extraWide);
					renderer.setForeground(Color.green);
					renderer.setToolTipText("Date File Was Last Modified");
					column.setCellRenderer(renderer);
					break;
				case 2:
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("File User");
					renderer.setForeground(Color.orange);
					column.setCellRenderer(renderer);
					break;
				case 3:
					column.setPreferredWidth(extraWide + extraWide + extraWide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("File Description");
					renderer.setForeground(Color.yellow);
					column.setCellRenderer(renderer);
					break;
				case 4:
					column.setPreferredWidth(small + 5);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("File Version");
					renderer.setForeground(Color.white);
					column.setCellRenderer(renderer);
					break;
			} // end switch
		} // end for columns
	} // end method setFileColumns

	// -------------------------------------------------------------------------------

	public void setStuColumns(JTable tempTable) {
		// first / default table column setting
		TableColumn column = null;
		// Column layout for a student list, built like setFileColumns with student tooltips;
		// column 1 gets the normal width of 60.
		tempTable.setRowHeight(17);
		JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false);
		tempTable.setCellSelectionEnabled(false);
		tempTable.setRowSelectionAllowed(true);
		int lastSize = HeadersArray.length;
		int thin = 30;
		int small = 43;
		int normal = 60;
		int wide = 65;
		int extraWide = 120;

		for (int i = 0; i < lastSize; i++) {
			column = tempTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setBackground(Color.black);
			switch (i) {
				case 0:
					column.setPreferredWidth(extraWide + small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Student Name");
					renderer.setForeground(Color.red);
					column.setCellRenderer(renderer);
					break;
				case 1:
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					column.setPreferredWidth(normal);
					renderer.setForeground(Color.green);
					renderer.setToolTipText("Student Sidno");
					column.setCellRenderer(renderer);
					break;
				case 2:
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Student Grade");
					renderer.setForeground(Color.orange);
					column.setCellRenderer(renderer);
					break;
				case 3:
					column.setPreferredWidth(extraWide + extraWide + extraWide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("File Description");
					renderer.setForeground(Color.yellow);
					column.setCellRenderer(renderer);
					break;
				case 4:
					column.setPreferredWidth(small + 5);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("NOT USED");
					renderer.setForeground(Color.white);
					column.setCellRenderer(renderer);
					break;
			} // end switch
		} // end for columns
	} // end method setStuColumns

	// ---------------------------------------------------------------------------------

	private void SaveCell(int row, int col) {

	}

	// -----------------------------------------------------------------------

	public String getLTime() {

		// Current clock time as " hh:mm ", on a 12-hour clock with spaces on both sides; unlike
		// getTimeStart it adds no offset.
		String reptime = null;
		SimpleDateFormat timeform = new SimpleDateFormat();
		String timeformat = " hh:mm ";
		String currtime = null;
		GregorianCalendar realDate = new GregorianCalendar();

		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());

		reptime = currtime;

		return reptime;

	} // end getTime

	// -------------------------------------------------------------------------

	private String getLDate() {

		// Returns "MM/dd/yyyy" and " hh:mm:ss " joined by a space, three seconds ahead of now, so
		// two spaces separate date and time and one trails. This is the text row 01 shows,
		// ExecuteThread stamps as last run and SaveTable stores.
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();

		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());

		repdate = currdate + " " + currtime;

		return repdate;

	} // end getLDate

	// ----------------------------------------------------------------------

	public void showDate(JTextField datetxt) {
		// Normalises the field's date text: six characters "MMDDYY" become "MM/DD/YY", and eight
		// characters without a slash, "MMDDYYYY", become "MM/DD/YYYY". GetADate, FormatDate and
		// MiscFunctions.makeDate then produce the text written back to the field.
		String curDateStr = datetxt.getText();

		if (curDateStr.length() == 6) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = month + "/" + day + "/" + year;
		}

		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = month + "/" + day + "/" + year;
		}

		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}

		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) {
			newDateStr = "";
		}

		FormatDate fd = new FormatDate(newDateStr);

		String formDateStr = fd.returnFormattedDate;

		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

		// dateCheck is cleared just before the test, so the else branch always runs. The weekend
		// branch tests Calendar.DAY_OF_WEEK for 1 (Sunday) and 7 (Saturday).
		dateCheck = false;
		if (dateCheck) { // user wants to be check for calendar day

			int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
			int setDay = Integer.parseInt(finDateStr.substring(3, 5));
			int setYear = Integer.parseInt(finDateStr.substring(6, 10));
			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
			int day = today.get(Calendar.DAY_OF_WEEK);

			if (day == 7 || day == 1) {
				JOptionPane.showMessageDialog(this, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
			} // end if day selected is calendar day
			else {
				datetxt.setText(finDateStr);
			} // end day is ok , assigned value

		}// end if user wanted to check calendar day

		else {
			datetxt.setText(finDateStr);
		}
	} // end show date

	// -------------------------------------------------------------------------

	private void showFilesDialog() {
		// Modal dialog owned by master, so setVisible blocks until it closes. Only FIND FILE has a
		// listener, which opens the file list.
		JDialog filesDial = new JDialog(master, "ADD, ALTER OR DELETE FILES", true);

		Container tempCon = filesDial.getContentPane();
		tempCon.setLayout(new BorderLayout());
		JPanel centerPanel = new JPanel(new GridLayout(1, 1));
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JTextArea filesArea = new JTextArea();
		filesArea.setBackground(yellowColor);
		PAMSButton saveFile = new PAMSButton("SAVE FILE", "Save Data File");
		PAMSButton removeFile = new PAMSButton("REMOVE FILE", "Remove Data File");
		PAMSButton findFile = new PAMSButton("FIND FILE", "Find Data File");
		JLabel blankL = new JLabel("     ");
		JLabel blankL2 = new JLabel("     ");
		blankL.setBackground(panelbg);
		blankL2.setBackground(panelbg);
		blankL.setForeground(panelbg);
		blankL2.setForeground(panelbg);

		findFile.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
				findFiles();
			}
		});

		southPanel.add(saveFile);
		southPanel.add(blankL);
		southPanel.add(removeFile);
		southPanel.add(blankL2);
		southPanel.add(findFile);

		filesDial.setBounds(250, 550, 150, 350);
		filesDial.setVisible(true);

	}

	// -------------------------------------------------------------------------------

	private void findFiles() {
		// Opens the file list dialog with an empty row vector.
		Vector filesV = new Vector(1, 1);

		showDialog("AVAILABLE FILES", filesV, "FILE");
	}

	// ---------------------------------------------------------------------------------

	private void showDialog(String thisTitle, Vector thisLists, String key) {

		// Disposes any earlier selection dialog so only one is open.
		if (selectDialog != null) {
			selectDialog.dispose();
		}

		selectDialog = new JDialog();
		selectDialog.setTitle(thisTitle);

		Container tempCon = selectDialog.getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new BorderLayout());

		JPanel centerPanel = new JPanel(new GridLayout(1, 1));
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		centerPanel.setBackground(panelbg);
		southPanel.setBackground(panelbg);

		// "FILE" builds headers from fileHeaders and uses the file column layout; any other key
		// uses stuHeaders. Both append to the same headers vector that dashTable's model was
		// given.
		if (key.equals("FILE")) {
			createTableHeaders(fileHeaders);
			// Assigning to the parameters inside SetTable changes only that call's copies;
			// fileTable, modelF, sorterF and fileScroll keep their values.
			SetTable(fileTable, modelF, sorterF, fileScroll, thisLists, 10, 10, 600, 300);
			setFileColumns(fileTable);
		} // end if filekey
		else {
			createTableHeaders(stuHeaders);
			SetTable(fileTable, modelF, sorterF, fileScroll, thisLists, 10, 10, 600, 300);
			setStuColumns(stuTable);
		} // end else

		centerPanel.add(TableScroll);

		PAMSButton closeButton = new PAMSButton("EXIT", "Exit Daily Attendance Log");
		PAMSButton setupButton = new PAMSButton("SETUP", "Show Setup Options");
		PAMSButton printButton = new PAMSButton("PRINT TABLE", "Print Table In Landscape Format");
		PAMSButton printLButton = new PAMSButton("PRINT LETTERS", "Print Student Letters (For Individual or for Entire Group)");

		southPanel.add(printButton);
		southPanel.add(printLButton);
		southPanel.add(closeButton);

		tempCon.add(centerPanel, BorderLayout.CENTER);
		tempCon.add(southPanel, BorderLayout.SOUTH);

		// Only EXIT has an action: it closes the dialog.
		closeButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
				selectDialog.dispose();
			} // end actionPerformed
		});

		setupButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
			} // end actionPerformed
		});

		printButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
			} // end actionPerformed
		});

		printLButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
			} // end actionPerformed
		});

		selectDialog.setBounds(10, 50, 780, 400);
		selectDialog.setVisible(true);

	}

	// ----------------------------------------------------------------------------------------

	private void doHelpDialog() {
		// Opens the fixed scheduling overview help, with the wait cursor shown while the screen is
		// built.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new ApplicationHelpScreen("helpschedulingoverview");
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	// ----------------------------------------------------------------------

	private void doHelpDialog(String programS) {
		// Help names are "help" plus the trimmed key, so a helpVector entry "classlist" opens
		// "helpclasslist".
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		programS = "help" + programS.trim();
		appHelp = new ApplicationHelpScreen(programS);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	} // end do help dialog

	// --------------------------------------------------------------------------------

	public JDialog doTerms() {

		// Builds a non-modal "Terms of Use" dialog filled line by line from the _TERMS_FILE
		// resource and returns it without showing it; the caller must call setVisible. It is also
		// kept in TermDialog so the CLOSE button can dispose it. On a read error a message is
		// shown and null is returned.
		BufferedReader br = null;
		SimpleAttributeSet style = new SimpleAttributeSet();
		JDialog jd = new JDialog(fm, "Terms of Use", false);
		Container jp = jd.getContentPane();
		jp.setLayout(new BorderLayout(5, 5));

		JTextPane jtp = new JTextPane();
		Document doc = jtp.getDocument();
		jp.add(jtp);
		jtp.setEditable(false);
		jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

		// A leading slash makes getResourceAsStream resolve the path from the classpath root.
		br = new BufferedReader(new InputStreamReader(ResourceManager.class.getResourceAsStream(_TERMS_FILE)));

		StyleConstants.setFontSize(style, 12);
		StyleConstants.setForeground(style, Color.black);

		try {
			String line;
			while ((line = br.readLine()) != null) {
				doc.insertString(doc.getLength(), line + "\n", style);
			}
		}

		catch (BadLocationException be) {
			be.printStackTrace();
		}

		catch (IOException e) {
			e.printStackTrace();
			JOptionPane opt = new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
			JDialog msg = opt.createDialog(pane, "Error");
			msg.setVisible(true);
			return null;
		}

		JScrollPane jsp = new JScrollPane(jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		jp.add(jsp, BorderLayout.CENTER);

		JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));

		PAMSButton butt1 = new PAMSButton("    CLOSE    ", "Close Terms Window");

		bp.add(butt1);
		butt1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				butt1_actionPerformed(e);
			}
		});

		jp.add(bp, BorderLayout.SOUTH);
		jd.setLocation(70, 70);
		jd.setSize(640, 480);
		TermDialog = jd;
		return jd;

	}

	// --------------------------------------------------------------------------------

	void butt1_actionPerformed(ActionEvent e) {
		// Closes the terms dialog built by doTerms and returns focus to the dashboard; doTerms
		// must have run first to set TermDialog.
		TermDialog.dispose();
		this.requestFocus();
	}

	// --------------------------------------------------------------------------

	private String getSlotM(defTableModel model, int row, int col) {

		// Reads a model cell as text: values of one character or less come back as "", so "A"
		// gives "" while " AB " gives "AB". A null cell also gives "".
		String slotValue = "";
		try {

			slotValue = model.getValueAt(row, col).toString();
			if (slotValue.length() > 1) {
				slotValue = slotValue.trim();
			} // end if
			else {
				slotValue = "";
			} // end else

		} // end try
		catch (NullPointerException npe) {
			npe.printStackTrace();
			slotValue = "";
		} // end catch

		return slotValue;

	} // end method getSlotM

	// --------------------------------------------------------------------------

	private String CopyChar(String valueS, int countCopies) {
		// Doubles the string countCopies times, so the length is multiplied by 2 for each copy:
		// "ab" with 2 gives "abababab", and 0 returns it unchanged.
		for (int i = 0; i < countCopies; i++) {
			valueS = valueS + valueS;
		} // end for
		return valueS;

	} // end copy char

	// ---------------------------------------------------------------------------

	private String CutLineR(String valueS, int cut) {
		// Trims, pads with spaces on the right up to cut, then cuts to cut characters: "ab" with 4
		// gives "ab  ", and "abcdef" with 4 gives "abcd".
		valueS = valueS.trim();

		// add spaces to end
		int length = valueS.length();
		for (int i = 0; i < (cut - length); i++) {
			valueS = valueS + " ";
		}

		if (valueS.length() > cut) {
			valueS = valueS.substring(0, cut);
		}

		return valueS;
	} // end method cutline

	// ---------------------------------------------------------------------------

	private String CutLineL(String valueS, int cut) {
		// Same as CutLineR but pads on the left: "ab" with 4 gives "  ab"; an overlong value keeps
		// its first cut characters.
		valueS = valueS.trim();

		// add spaces to start
		int length = valueS.length();
		for (int i = 0; i < (cut - length); i++) {
			valueS = " " + valueS;
		}

		if (valueS.length() > cut) {
			valueS = valueS.substring(0, cut);
		}

		return valueS;
	} // end method cutline

	// -------------------------------------------------------------------------------

	private String addZeros(String valueS, int count) {
		// Left-pads with zeros to count characters: "7" with 3 gives "007". A longer value keeps
		// its first count characters, so "12345" gives "123". Null returns a single space.
		if (valueS == null) {
			return " ";
		}
		int i;
		valueS = valueS.trim();

		// add zeros to start
		int length = valueS.length();
		for (i = 0; i < (count - length); i++) {
			valueS = "0" + valueS;
		}

		if (valueS.length() > count) {
			valueS = valueS.substring(0, count);
		}

		return valueS;
	} // end method addZeros

	// ---------------------------------------------------------------------------------

	private String CutLineC(String valueS, int cut) {
		// Adds one space on each side for every two missing characters, then cuts: "ab" with 5
		// grows to "  ab  " and is cut to "  ab ".
		valueS = valueS.trim();

		// add spaces to both sides
		int length = valueS.length();
		for (int i = 0; i < (cut - length); i += 2) {
			valueS = " " + valueS + " ";
		}

		if (valueS.length() > cut) {
			valueS = valueS.substring(0, cut);
		}

		return valueS;
	} // end method cutline

	// -------------------------------------------------------------------------------

	private void Execute(String Exe) {
		// Runs any statement on a new Statement from PAMSFrame.getConnection. Errors and their
		// chained exceptions are printed and not rethrown, so SaveTable carries on to its inserts
		// after a failed DELETE.
		try {
			Connection conn = PAMSFrame.getConnection();
			Statement stmt = conn.createStatement();
			stmt.execute(Exe);
		} // end try
		catch (SQLException e) {
			e.printStackTrace();
			// processs each error
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception: " + ex.getMessage();
				System.out.println(message3);
			} // process each error
		} // end catch

	} // end execute

	// ------------------------------------------------------------------------------------------

	public void setTitlePanel() {
		// assign main title panel

		titlePanel = new JPanel(new BorderLayout());

		// Builds titlePanel with the title and a date/time area that DavTimer keeps current. The
		// timer starts at the end and is stopped when the window is closing.
		PAMSLabel titleLabelL1 = new PAMSLabel("    SCHEDULING OVERVIEW", 20, "", false, false, Color.red, panelbg);
		titleLabelL = new PAMSLabel("", 12, "", false, false, yellowColor, panelbg);
		JPanel dateTimePanel = new JPanel(new GridLayout(2, 1));
		JPanel TitlePanel = new JPanel(new GridLayout(1, 2));

		TitlePanel.setBackground(panelbg);
		TitlePanel.add(titleLabelL1);
		TitlePanel.add(titleLabelL);

		DateLabelL = new PAMSLabel("", "", false, false);
		TimeLabelL = new PAMSLabel("", "", false, false);

		// The timer writes into DateLabelL and TimeLabelL, so both must exist before it is
		// created.
		Timer = new DavTimer(DateLabelL, TimeLabelL); // timer for the date and time labels

		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent we) {
				try {
					Timer.stoprun();
				} // end try
				catch (Exception exc) {
					exc.printStackTrace();
				} // end catch
			}
		});

		dateTimePanel.add(DateLabelL);

		JPanel doublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		doublePanel.setBackground(panelbg);
		doublePanel.add(TimeLabelL);

		dateTimePanel.add(doublePanel);

		titlePanel.setBackground(panelbg);

		dateTimePanel.setBackground(panelbg);

		titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		titlePanel.add(TitlePanel, BorderLayout.CENTER);
		titlePanel.add(dateTimePanel, BorderLayout.EAST);

		Timer.start(); // start that clock

	} // end settitlepanel

	// ---------------------------------------------------------------------------------

	void Query2(String Query) {
		// Runs a query into CentralQuery2, replacing its previous result; on failure the old
		// result stays and the error is printed.
		try {
			CentralQuery2 = dlink.executeQuery(Query, false);
		} // end try
		catch (SQLException e) {
			e.printStackTrace();
			// processs each error
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				System.out.println(message3);
			} // process each error
		} // end catch
	} // end query

	// --------------------------------------------------------------------------------------------------------------------------------
	void Query(String Query) {
		// Runs a query through dlink into CentralQuery, replacing the previous result set that
		// startDashboard and getValue read. On failure CentralQuery keeps its previous result and
		// the error is printed.
		try {
			CentralQuery = dlink.executeQuery(Query, false);
		} // end try
		catch (SQLException e) {
			e.printStackTrace();
			// processs each error
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				System.out.println(message3);
			} // process each error
		} // end catch
	} // end query

	// --------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	void CQuery(String Query) {
		// Does the same as Query2 and also fills CentralQuery2.
		try {
			CentralQuery2 = dlink.executeQuery(Query, false);
		} // end try
		catch (SQLException e) {
			e.printStackTrace();
			// processs each error
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				System.out.println(message3);
			} // process each error
		} // end catch
	} // end query

	// -----------------------------------------------------------------------------------------------

	public String assignToolTip(String dtVarName) {
		// Looks up one datatab row for the element name with a prepared statement and joins its
		// parts as "desc1 desc2 - element", skipping null parts: desc1 "A", desc2 null and element
		// "X" give "A - X". No row returns "". stmt, opened in startDashboard, is used to reach
		// the connection.
		String tt = "";
		String dtQuery = null;
		ResultSet dtrs;
		dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
		try {
			PreparedStatement dtps = stmt.getConnection().prepareStatement(dtQuery);
			dtps.setString(1, dtVarName);
			dtrs = dtps.executeQuery();
			// first() leaves getRow at 0 when the result is empty, which is the no-data test
			// below.
			dtrs.first();
			int rows = dtrs.getRow();
			if (rows == 0) {
				return tt;
			} // end if no dtrs info found
			if (dtrs.getString("desc1") != null) {
				tt = dtrs.getString("desc1").trim();
			}
			if (dtrs.getString("desc2") != null) {
				tt = tt + " " + dtrs.getString("desc2").trim();
			}
			if (dtrs.getString("element") != null) {
				tt = tt + " - " + dtrs.getString("element").trim();
			}
		} catch (SQLException e) {
			e.printStackTrace();
			String message = "SQL Error: " + e;
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		return tt;
	} // end assignToolTip

	// ---------------------------------------------------------------------------

	private void getTimeInts(TimeCounter tempCount) {
		int indexColon;
		String hourS = "";
		String minuteS = "";
		// Parses the counter's text into HourCount and MinuteCount. "1:30" gives 1 and 30, ":45"
		// gives 0 and 45, and "130" without a colon gives 1 and 30. "45" gives 0 and 45, since the
		// empty hour text becomes 0 in TurnInt. Empty text leaves the counter unchanged.
		String tempS = tempCount.currentTextField.getText().trim();
		if (tempS.length() < 1) {
			return;
		} // end if nothing set

		indexColon = tempS.indexOf(':', 0);
		try {
			try {
				if (indexColon > -1) {
					if (indexColon > 0) {
						hourS = tempS.substring(0, indexColon);
						minuteS = tempS.substring(indexColon + 1, tempS.length());
					} // end after colon
					else {
						hourS = "0";
						minuteS = tempS.substring(indexColon + 1, tempS.length());
					} // end else no hour;

				} // end colon found
				else { // no colon, consider as data is either all minutes or minutes are right justified
					if (tempS.length() > 2) { // time has more than one minute
						hourS = tempS.substring(0, tempS.length() - 2);
						minuteS = tempS.substring(tempS.length() - 2, tempS.length());
					} // end more than two characters
					else { // time is all minutes
						minuteS = tempS;
					} // end else all minutes
				} // end else no colon

			} // end try
			catch (NullPointerException npe) {
				npe.printStackTrace();
				return;
			} // end catch first try

		} // end try
		catch (ArrayIndexOutOfBoundsException aioobe) {
			aioobe.printStackTrace();
			return;
		} // end catch
		tempCount.HourCount = TurnInt(hourS);
		tempCount.MinuteCount = TurnInt(minuteS);
	} // end method getTimeInts

	// -------------------------------------------------------------------------

	private int TurnInt(String tempS) {
		// Strips leading zeros and sign characters one at a time while more than one character
		// remains, then parses. "007" gives 7 and "0" stays 0; "-5" gives 5 because the sign is
		// dropped. Empty or unparsable text gives 0.
		int retInt = 0;

		try {
			try {
				tempS = tempS.trim();
				if (tempS.length() < 1) {
					return 0;
				}
				while (tempS.length() > 1 && (tempS.startsWith("0") || tempS.startsWith("-") || tempS.startsWith("+"))) {
					tempS = tempS.substring(1, tempS.length()).trim();
				} // end while
				retInt = Integer.parseInt(tempS);
			} // end try block to turn int
			catch (NumberFormatException nfe) {
				nfe.printStackTrace();
				return retInt;
			} // end catch turn in
		} // end try null pointer to turn int
		catch (NullPointerException npe) {
			npe.printStackTrace();
		} // end catch itself

		return retInt;
	} // end method TurnInt(String)

	// -------------------------------------------------------------------------

	private void LoadStudSet() {

	} // end method LoadStudSet

	// --------------------------------------------------------------------------------------------

	private String translateCode(int code, String key) {
		// code is 1-based: it is decremented to index the combo box built for key, and the text
		// after the first space, searched from index 1, is returned. Item "3 Excused" gives
		// "Excused"; an item without a space is returned whole.
		String codeDesc = "";
		code--;
		PAMSComboBox matchCombo = createCombo.getBox(key);
		codeDesc = matchCombo.getItemAt(code).toString();

		int spaceSpot = codeDesc.indexOf(' ', 1);
		if ((spaceSpot > 0) && (codeDesc.length() > spaceSpot)) {
			codeDesc = codeDesc.substring(spaceSpot + 1, codeDesc.length());
		} // end get rid of code and space

		return codeDesc;

	} // end method translateCode

	// ---------------------------------------------------------------------------------------

	private String translateCode(String code, String key) {
		// Returns the description of the first combo item that starts with code, taking the text
		// after its first space. Setting l to size ends the loop; if no item matches, codeDesc
		// holds the last item examined.
		String codeDesc = "";
		PAMSComboBox matchCombo = createCombo.getBox(key);

		int size = matchCombo.getItemCount();
		for (int l = 0; l < size; l++) {
			codeDesc = matchCombo.getItemAt(l).toString();
			if (codeDesc.startsWith(code)) {
				l = size; // end loop
			} // found , quit searching
		} // end search through all items

		int spaceSpot = codeDesc.indexOf(' ', 1);
		if ((spaceSpot > 0) && (codeDesc.length() > spaceSpot)) {
			codeDesc = codeDesc.substring(spaceSpot + 1, codeDesc.length());
		} // end get rid of code and space

		return codeDesc;

	} // end method translateCode

	// ----------------------------------------------------------------------------------------

	private String getDistrictInitials(String districtNumber) {
		// One leading zero is removed, so "05" indexes item 5 of the "districts_init" list. The
		// result is the text after the item's first space, or the whole item when it has none; if
		// that is empty it becomes "D" plus the number. On an error the exception is printed and
		// "" is returned.
		PAMSComboBox matchCombo = createCombo.getBox("districts_init");
		String districtName = "";

		if (districtNumber.startsWith("0")) {
			districtNumber = districtNumber.substring(1, districtNumber.length());
		} // end cut off starting zero if

		districtNumber = districtNumber.trim();

		try {
			int spot = Integer.parseInt(districtNumber);
			districtName = matchCombo.getItemAt(spot).toString().trim();
			int indexSpace = districtName.indexOf(' ', 1);
			if (indexSpace > 0) {
				districtName = districtName.substring(indexSpace, districtName.length());
			} // end indexSpace found
			districtName = districtName.trim();

			if (districtName.length() < 1) {
				districtName = "D" + districtNumber;
			} // end if no initials found for district
		} // end try
		catch (Exception exc) {
			exc.printStackTrace();
		} // end catch

		return districtName;
	} // end getDistrictInitials

	// -------------------------------------------------------------------------------------

	private String getDistrict(String districtNumber) {
		String codeDesc = "";
		PAMSComboBox matchCombo = createCombo.getBox("districts");
		int originalDistrict = Integer.parseInt(districtNumber);

		int max = matchCombo.getItemCount();
		for (int spot = 0; spot < max; spot++) {
			matchCombo.setSelectedIndex(spot);
		}

		Object compare = matchCombo.getSelectedItem();

		if (compare != null) {
			String compS = compare.toString().trim();

			if (compS.length() > 1) {
				int indexSpace = compS.indexOf(' ', 1);
				compS = compS.substring(0, indexSpace);
				if (Integer.parseInt(compS) == originalDistrict) {
					return compS.substring(indexSpace + 1, compS.length());
				} // end if found match
			} // end if found more than one character
		} // end if found district

		return "";
	} // end method getDistrict

	// ----------------------------------------------------------------------------

	private void clearScreens() {

	} // end method clearScreens

	// ----------------------------------------------------------------------------

	private void setDefaults() {

	} // end method setDefaults

	// ----------------------------------------------------------------------------

	private void clearTable(JTable tempTable) {
		// Writes "" into every cell through tempTable.setValueAt, row by row.
		for (int i = 0; i < tempTable.getRowCount(); i++) {
			for (int j = 0; j < tempTable.getColumnCount(); j++) {

				tempTable.setValueAt("", i, j);

			}
		}
	} // end method clearTable

	// ----------------------------------------------------------------------

	public int GetLastDayOfMonth(int myMonth, int myYear2001) {
		// Month numbers 1 to 12 map to their day counts, and any other number returns 28. February
		// gets 29 whenever the year is divisible by 4: month 2 with year 8 gives 29, and with year
		// 9 gives 28.
		int myYear = myYear2001;
		int returnlastDay = 28;

		switch (myMonth) {
			case 1:
				returnlastDay = 31;
				break;
			case 2:
				returnlastDay = 28;
				break;
			case 3:
				returnlastDay = 31;
				break;
			case 4:
				returnlastDay = 30;
				break;
			case 5:
				returnlastDay = 31;
				break;
			case 6:
				returnlastDay = 30;
				break;
			case 7:
				returnlastDay = 31;
				break;
			case 8:
				returnlastDay = 31;
				break;
			case 9:
				returnlastDay = 30;
				break;
			case 10:
				returnlastDay = 31;
				break;
			case 11:
				returnlastDay = 30;
				break;
			case 12:
				returnlastDay = 31;
				break;
		} // end case switch

		if ((myYear % 4 == 0) && (myMonth == 2)) {
			returnlastDay = 29;
		} // end if the month is february and the year is divisible by 4

		return returnlastDay;
	} // end GetLastDayOfMonth

	// -------------------------------------------------------------------------

	private void setAllToolTips() {

	}

	// --------------------------------------------------------------------------------------

	private void addFileText(String FileName, String key, String input) {
		try {

			// Appends input to a text file. "Manual.txt" is written to "Manual.txt" in the working
			// directory, with a "[key]" heading line before the text; other names go to "txt/"
			// plus the name plus ".txt". Directory is set to "txt/" afterwards, which setFileText
			// and getFileText then use.
			if (FileName.equals("Manual.txt")) {
				FileName = "Manual";
				Directory = "";
				input = "\n\n[" + key + "]\n" + input;
			} // end if manual txt , add objects

			else {
				Directory = "txt/";
			}
			// FileWriter with true opens the file for appending instead of replacing it.
			PrintWriter printwrite = new PrintWriter(new FileWriter(Directory + FileName + ".txt", true));
			printwrite.print(input);
			printwrite.close();
			Directory = "txt/";
		} // end try
		catch (IOException ioe) {
			ioe.printStackTrace();
		} // end catch
	} // end addtextfile

	// --------------------------------------------------------------------------------------

	private void setFileText(String FileName, String input) {
		try {
			// Replaces the whole file Directory + name + ".txt" with input.
			PrintWriter printwrite = new PrintWriter(new FileWriter(Directory + FileName + ".txt"));
			printwrite.print(input);
			printwrite.close();
		} // end try
		catch (IOException ioe) {
			ioe.printStackTrace();
		} // end catch
	} // end setFileText

	// ------------------------------------------------------------------
	public String getFileText(String FileName) {
		// Reads the file Directory + name + ".txt" into a String, using available() as the size
		// and a single read call; on any error it returns "".
		FileName = Directory + FileName + ".txt";
		String formattedText = "";
		try {
			FileInputStream inFile = new FileInputStream(FileName);
			int inBytes = inFile.available();
			byte[] inBuf = new byte[inBytes];
			inFile.read(inBuf, 0, inBytes); // reads data into inBuf
			formattedText = new String(inBuf);
		} // end try
		catch (Exception ioe) {
			ioe.printStackTrace();
		} // end catch
		return formattedText;
	} // end getfiletext

	// -------------------------------------------------------------------------------------

	private String getLastLDate() {
		// Returns the date three seconds ahead as "MM/dd/yyyy", with the four-digit year lowered
		// by one and no time part.
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();

		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		// In this pattern the last four characters are always the year.
		String lastYear = currdate.substring(currdate.length() - 4, currdate.length());
		int lastYearNum = Integer.parseInt(lastYear) - 1;
		currdate = currdate.substring(0, currdate.length() - 4) + new Integer(lastYearNum).toString();

		return currdate;
	} // end getLastLDate

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	private String getNextLDate() {
		// Same as getLastLDate, but the year is raised by one.
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();

		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		String lastYear = currdate.substring(currdate.length() - 4, currdate.length());
		int lastYearNum = Integer.parseInt(lastYear) + 1;
		currdate = currdate.substring(0, currdate.length() - 4) + new Integer(lastYearNum).toString();

		return currdate;
	} // end getNextLDate

	// -------------------------------------------------------------------------

	private void loadTime(String fieldName, TimeCounter thisCounter) {
		// Converts a digit string into "H:MM" text and counts: "930" gives "9:30", with hours 9
		// and minutes 30; two digits "45" give "00:45"; one digit "5" gives "00:50". incTime is
		// set to "" just above, so the counter is set to "00:00" with zero counts.
		String incTime = "";

		try {

			if (incTime.length() > 2) {
				String HourTime = incTime.substring(0, incTime.length() - 2);
				String MinuteTime = incTime.substring(incTime.length() - 2, incTime.length());

				incTime = HourTime + ":" + MinuteTime;
				thisCounter.currentTextField.setText(incTime);
				thisCounter.HourCount = Integer.parseInt(HourTime);
				thisCounter.MinuteCount = Integer.parseInt(MinuteTime);
			}

			else if (incTime.length() > 1) {
				thisCounter.currentTextField.setText("00:" + incTime);
				thisCounter.HourCount = 0;
				thisCounter.MinuteCount = Integer.parseInt(incTime);
			}

			else if (incTime.length() > 0) {
				thisCounter.currentTextField.setText("00:" + incTime + "0");
				String MinuteCount = incTime + "0";
				thisCounter.HourCount = 0;
				thisCounter.MinuteCount = Integer.parseInt(MinuteCount);
			}

			else {
				thisCounter.currentTextField.setText("00:00");
				thisCounter.HourCount = 0;
				thisCounter.MinuteCount = 0;
			} // end else no time at all
		}
		catch (NullPointerException npe) {
			npe.printStackTrace();
			thisCounter.currentTextField.setText("00:00");
			thisCounter.HourCount = 0;
			thisCounter.MinuteCount = 0;
		} // end catch

	} // end method loadTime

	// ---------------------------------------------------------------------------

	private void setAsDateField(JTextField tempsField) {
		tempsField = new JTextField();
		tempsField.setPreferredSize(new Dimension(70, 19));
		tempsField.setBackground(yellowColor);

		tempsField.setEditable(false);

	}

	// ---------------------------------------------------------------------------------

	void SetTable(JTable commonTable,defTableModel model, TableSorter sorter,JScrollPane TableScroll, Vector listVector,int TableStartLeft,
			int TableStartTop,
			int TableWidth,
			int TableHeight) {

		// Builds a table for listVector with the current headers, its own sorter and scroll pane,
		// and the column layout from setColumnsCommon. Assigning to the parameters changes only
		// this call's copies; the fields with the same names keep their values.
		try {

			Object[][] obj = objArray.fixVector(listVector, listVector.size(), headers.size());
			model = new defTableModel(obj, headers);
			sorter = new TableSorter(model);
			commonTable = new JTable(sorter);
			sorter.addMouseListenerToHeaderInTable(commonTable); // adds listener on column headings
			commonTable.setSelectionBackground(lightBlueColor); 
			commonTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION); // single row selected

			TableScroll = new JScrollPane(commonTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth,
					TableHeight);
			commonTable.setPreferredScrollableViewportSize(new Dimension(
					TableWidth, TableHeight));
			commonTable.setAutoResizeMode(commonTable.AUTO_RESIZE_OFF);
			commonTable.setFont(new Font("Times", Font.PLAIN, 10));

			setColumnsCommon(commonTable);

			commonTable.getTableHeader().addMouseListener(new MouseAdapter() { // on double click, scrolls to top

				public void mousePressed(MouseEvent me) {
					if (me.getClickCount() > 1) {
						scrollRowToTop(0);
					}
				}
			}); // end the scroll functionality
		}

		catch (ArrayIndexOutOfBoundsException aioobe) {
			aioobe.printStackTrace();
		} // end catch

	}// end method SetTable

	/**
	 * Column layout for an attendance-style table, using the base widths normal 60, small 43 and
	 * extrawide 120. The loop runs HeadersArray.length (8) times, so only cases 0 to 7 are
	 * reached, and the table must have at least 8 columns.
	 */
	public void setColumnsCommon(JTable tempTable) {
		// first / default table column setting
		TableColumn column = null;
		tempTable.setRowHeight(17);
		JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false);
		tempTable.setCellSelectionEnabled(false);
		tempTable.setRowSelectionAllowed(true);
		int lastSize = HeadersArray.length;
		int thin = 30;
		int small = 43;
		int normal = 60;
		int wide = 65;
		int extrawide = 120;

		for (int i = 0; i < lastSize; i++) {
			column = tempTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			switch (i) {
				case 0:
					column.setPreferredWidth(extrawide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Student Name");
					renderer.setBackground(Color.white);
					column.setCellRenderer(renderer);
					break;

				case 1:
					column.setPreferredWidth(normal);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("SIDNO");
					renderer.setBackground(Color.white);
					column.setCellRenderer(renderer);

					break;

				case 2:
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Students Grade");
					renderer.setBackground(Color.white);
					column.setCellRenderer(renderer);

					break;

				case 3:
					column.setPreferredWidth(normal);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Date of Absence");
					renderer.setBackground(Color.white);
					column.setCellRenderer(renderer);
					break;

				case 4:

					column.setPreferredWidth(normal);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Time Checked Out of School");
					renderer.setBackground(yellowColor);
					column.setCellRenderer(renderer);
					break;
				case 5:
					column.setPreferredWidth(normal);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Checking Out Code");
					renderer.setBackground(yellowColor);
					column.setCellRenderer(renderer);
					break;

				case 6:
					column.setPreferredWidth(normal);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Time Checked in School");
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
					break;
				case 7:
					column.setPreferredWidth(normal);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Checking In Code");
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
					break;
				case 8:
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Dr. Code");
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;
				case 9:
					column.setPreferredWidth(normal);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Posted");
					renderer.setBackground(lightBlueColor);
					column.setCellRenderer(renderer);
					break;

				case 10:
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Full Days Absence");
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
					break;

				case 11:
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Half Days Absence");
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
					break;

				case 12:
					column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Tardy/Other");
					renderer.setBackground(lightGreenColor);
					column.setCellRenderer(renderer);
					break;

				case 13:
					column.setPreferredWidth(normal);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Unexecused");
					renderer.setBackground(yellowColor);
					column.setCellRenderer(renderer);
					break;

				case 14:
					column.setPreferredWidth(normal);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Suspended");
					renderer.setBackground(yellowColor);
					column.setCellRenderer(renderer);
					break;

				case 15:
					column.setPreferredWidth(normal);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Excused");
					renderer.setBackground(yellowColor);
					column.setCellRenderer(renderer);
					break;

				case 16:
					column.setPreferredWidth(normal);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("ND  Drs Excuse");
					renderer.setBackground(yellowColor);
					column.setCellRenderer(renderer);
					break;

				case 17:
					column.setPreferredWidth(normal);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));

					renderer.setToolTipText("OP");
					renderer.setBackground(yellowColor);
					column.setCellRenderer(renderer);
					break;

				case 18:
					column.setPreferredWidth(extrawide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));

					renderer.setToolTipText("Reason for Checking Out of School");
					renderer.setBackground(Color.white);
					column.setCellRenderer(renderer);
					break;

				case 19:
					column.setPreferredWidth(extrawide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));

					renderer.setToolTipText("Reason for Checking In School");
					renderer.setBackground(Color.white);
					column.setCellRenderer(renderer);
					break;

				case 20:
					column.setPreferredWidth(extrawide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText("Confirmed Drs Excuse Reason");
					renderer.setBackground(Color.white);
					column.setCellRenderer(renderer);
					break;

			} // end switch

		} // end for columns
	} // end method setColumnsCommon

	// -------------------------------------------------------------------------------------

	private String translateDashType(String dash) {
		// Maps the lowercase dashboard name to the capitalised module name that secadd receives.
		// "maint", "stu" and "fi" match by prefix, so "finance" from a "funds" label gives
		// "Finance"; unknown names give "--".
		System.out.println("dash = " + dash);
		if (dash.equalsIgnoreCase("attendance")) {
			return "Attendance";
		}

		else if (dash.equalsIgnoreCase("schedule")) {
			return "Schedule";
		}

		else if (dash.equalsIgnoreCase("discipline")) {
			return "Discipline";
		}

		else if (dash.equalsIgnoreCase("grades")) {
			return "Grades";
		}

		else if (dash.equalsIgnoreCase("health")) {
			return "Health";
		}

		else if (dash.equalsIgnoreCase("medicaid")) {
			return "Medicaid";
		}

		else if (dash.equalsIgnoreCase("jgradebook")) {
			return "JGradebook";
		}

		else if (dash.equalsIgnoreCase("sblc")) {
			return "SBLC";
		}

		else if (dash.equalsIgnoreCase("schedule")) {
			return "Schedule";
		}

		else if (dash.equalsIgnoreCase("specialed")) {
			return "SpecialEd";
		}

		else if (dash.equalsIgnoreCase("staff")) {
			return "Staff";
		}

		else if (dash.startsWith("maint")) {
			return "Maintenance";
		}

		else if (dash.equalsIgnoreCase("sis")) {
			return "SIS";
		}

		else if (dash.equalsIgnoreCase("msis")) {
			return "MSIS";
		}

		else if (dash.startsWith("stu")) {
			return "Stu Master";
		}

		else if (dash.startsWith("fi")) {
			return "Finance";
		}

		else if (dash.equalsIgnoreCase("telephony")) {
			return "Telephony";
		}

		else if (dash.equalsIgnoreCase("handheld")) {
			return "Handheld";
		}

		else if (dash.equalsIgnoreCase("vocational")) {
			return "Vocational";
		}

		else if (dash.equalsIgnoreCase("lunch")) {
			return "Lunch";
		}

		else if (dash.equalsIgnoreCase("title 1")) {
			// Names with spaces can match because the constructor calls this before startDashboard
			// cuts DashType at its first space.
			return "TitleOne";
		}

		else if (dash.equalsIgnoreCase("transcript 9-12")) {
			return "Transcripts";
		}

		else if (dash.equalsIgnoreCase("transcripts 1-8")) {
			return "Transcripts";
		}

		else if (dash.equalsIgnoreCase("transcripts")) {
			return "Transcripts";
		}

		else if (dash.equalsIgnoreCase("testing")) {
			return "Testing";
		}

		else {
			return "--";
		}
	}// end translatedash

	// --------------------------------------------------------------------------------

	private class ExecuteThread extends Thread {
		/**
		 * Stamps the clicked row's LAST RUN cell, launches the program and saves the table, then
		 * replaces exeT with a fresh thread because a Thread cannot be started twice. clickedRow -
		 * 1 is used as the view row, which matches program number clickedRow while the table keeps
		 * its original order.
		 */
		public void run() {

			dashTable.setValueAt(getLDate(), clickedRow - 1, 4);
			ExecuteProgram(clickedRow);
			SaveTable();

			exeT = new ExecuteThread();
			messageL.setText("Program Last Launched: " + lastName);

			messageWindow.dispose();

		} // end run
	} // end inner class ExecuteThread

	// --------------------------------------------------------------------------------

	private String getVersion() {
		// A fixed version string, printed at start-up and shown in row 01.
		return "04.18.08";
	}

	// --------------------------------------------------------------------------------

	class defTableModel extends AbstractTableModel {

		/**
		 * data holds rows by columns. headers is the vector passed in, not a copy, so later
		 * appends to it change getColumnCount.
		 */
		private Object[][] data = null;
		private Vector headers = null;

		public defTableModel(Object[][] obj, Vector head) {
			data = obj;
			headers = head;
		}

		public int getRowCount() {
			return data.length;
		}

		public int getColumnCount() {
			return headers.size();
		}

		public Object getValueAt(int row, int col) {
			return data[row][col];
		}

		public String getColumnName(int col) {
			String s = (String) headers.get(col);

			if (MiscFunctions.isEmptyOrNull(s)) {
				s = ""; // null heading, return blank
			}

			return s;
		}

		/**
		 * Uses the class of row 0's cell, so the model needs at least one row with a non-null
		 * value in column c.
		 */
		public Class getColumnClass(int c) {
			return getValueAt(0, c).getClass();
		}

		/**
		 * No cell is editable, so the dashboard cannot be edited by the user; setValueAt still
		 * writes, as ExecuteThread's stamp does.
		 */
		public boolean isCellEditable(int row, int col) {
			return false;
		}

		/**
		 * fireTableCellUpdated tells the model's listeners to refresh that one cell.
		 */
		public void setValueAt(Object value, int row, int col) {
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}

	} // end class defTableModel

	// --------------------------------------------------------------------------------

	class MyObservable extends Observable {
		/**
		 * setChanged and clearChanged are protected in Observable; overriding them as public lets
		 * the constructor's listener set the flag that notifyObservers requires.
		 */
		public void clearChanged() {
			super.clearChanged();
		}

		public void setChanged() {
			super.setChanged();
		}
	}

	// --------------------------------------------------------
	// ---------------------------------------------------------------------------------
	// ---------------------------- VARIABLES
	// ----------------------------------------------------

	// ----------------- COMMON SECTION ---------------------
	private Master master = null;
	private SysFile sysData = null;
	private String schoolNameS = "";
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private Dimension screen = null;
	private Container pane = null;
	/**
	 * Owner of the terms dialog built in doTerms.
	 */
	private static JFrame fm = null;
	private PAMSLabel titleLabelL;
	private PAMSLabel DateLabelL;
	private PAMSLabel TimeLabelL;
	private JPanel titlePanel = new JPanel();
	private JPanel jPanel1 = new JPanel();
	private JPanel southPanel = new JPanel(new BorderLayout());
	private JDialog TermDialog = null;
	private KeyWatcher kw = new KeyWatcher();
	private DavTimer Timer;
	private DavTimer davTimer;
	/**
	 * Supplies the program lines for startDashboard and the combo boxes used by translateCode and
	 * getDistrictInitials.
	 */
	private manualReader createCombo = new manualReader();
	private GetInstructionalDay getInst1 = new GetInstructionalDay();

	// ----------------- END COMMON SECTION -----------------
	private Statement stmt = null;
	private Statement stmt2 = null;

	/**
	 * Result of the latest Query call, read by startDashboard and getValue.
	 */
	private ResultSet CentralQuery = null;
	private ResultSet CentralQuery2 = null;

	private Color yellowColor = new Color(250, 251, 206);
	private Color panelbg = new Color(102, 153, 153);
	private Color lightBlueColor = new Color(204, 255, 255);
	private Color brightBlueColor = new Color(0, 230, 255);
	private Color lightGreenColor = new Color(210, 255, 210);
	private Color lightPurpColor = new Color(255, 201, 201);

	/**
	 * Comma list behind headers; it must stay in step with HeadersArray, whose length sets how
	 * many columns setColumns configures, and with the eight cells each row gets.
	 */
	private String HeadersArrayS = "NO,RUN,HELP,PROGRAM NAME, LAST RUN, USER, VERS, PROGRAM DESCRIPTION";
	private String fileHeaders = "FILE NAME, FILE DATE, USER, DESCRIPTION, VERSION";
	private String stuHeaders = "STUDENT NAME, GRADE, SIDNO";
	/**
	 * Column names handed to every defTableModel built here; createTableHeaders only appends to
	 * it.
	 */
	private Vector headers = new Vector(1, 1);
	private Vector tableV = new Vector(1, 1);

	private String[] HeadersArray =
			{ "NO", "RUN", "HELP", "PROGRAM NAME", "LAST RUN", "USER", "VERS", "PROGRAM DESCRIPTION" };

	private String[] fileArray =
			{ "FILE NAME", "FILE DATE", "USER", "FILE DESCRIPTION", "FILE VERSION" };

	private String[] stuArray =
			{ "STUDENT NAME", "GRADE", "SIDNO" };

	private defTableModel model;
	private defTableModel modelF;
	private defTableModel modelS;

	private TableSorter sorter = null;
	private TableSorter sorterF;
	private TableSorter sorterS;

	private JTable dashTable = null;
	private JTable fileTable = null;
	private JTable stuTable = null;

	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private JScrollPane TableScroll = new JScrollPane();

	private JScrollPane fileScroll = new JScrollPane();
	private JScrollPane stuScroll = new JScrollPane();

	/**
	 * Folder prefix for the text file helpers; addFileText sets it to "txt/".
	 */
	private String Directory = "txt//";
	private String nowState = "";
	private String currentUser = "";

	// ----------------- PROGRAM VARIABLES -----------------------
	private JDialog setupDial = null;

	private JComboBox yearComboBox = new JComboBox();

	private boolean dayCountVisited = false;
	/**
	 * Left false, so SetTable builds from tableV unless this is set first.
	 */
	private boolean justStarted = false;
	private boolean dateCheck = false;
	private boolean filesEnded = false;

	private JPanel buttonPanel;
	private JPanel buttonPanelL;

	private Vector lastVector = new Vector(1, 1);
	/**
	 * Parallel lists keyed by program number: exeVector and helpVector at number-1, and passVector
	 * at number-2, since row 01 adds entries to the first two only.
	 */
	private Vector helpVector = null;
	private Vector exeVector = null;
	private Vector passVector = null;

	private JDialog selectDialog = null;
	private JDialog setupDialog = null;

	/**
	 * Next program row number; it starts at 2 because row 01 is the overview.
	 */
	private int tempCount = 2;

	/**
	 * Failed password attempts for the current dialog, reset before each dialog opens.
	 */
	private int passcount = 0;
	/**
	 * Program number of the most recently clicked row.
	 */
	private int RowValue = 0;
	private int row = 0;
	/**
	 * Password entry the password dialogs check against; a row click sets it from passVector.
	 */
	private String TruePass = "CHANGE_ME";
	private miscPasswordDial miscPass = null;

	private Class pFrame = null;
	private Constructor build = null;
	private Object pf = null;
	private ApplicationHelpScreen appHelp = null;

	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

	/**
	 * Thread for one launch; ExecuteThread.run replaces it at the end of each run.
	 */
	private ExecuteThread exeT = new ExecuteThread();
	/**
	 * Program number whose launch is pending or running, read by ExecuteThread.
	 */
	private int clickedRow = 0;
	/**
	 * Program name and time shown on the status label after a launch.
	 */
	private String lastName = "";

	MyObservable _observable;

	// ------------------ CLASS PROGRAM -------------------
	private String FilesType = "SCHEDULING";
	private String DashType = "schedule";// which type of dashboard

	// ------------------------------------------------------
	public JPanel dashBoardPanel;
	private DataLink dlink = null;

	private ResourceManager rm = null;
	/**
	 * Classpath resource path read by doTerms.
	 */
	private String _TERMS_FILE = "/text/terms";

} // end mainclass
