/*
 * Lets the user pick homeroom teachers in a modal-style dialog for one year, district, school and
 * student grade range, and leaves the picks in the public teasV vector for the caller. The
 * constructor normalizes its inputs and calls createList, which either runs a distinct-homeroom
 * query or reads a result set passed in, then builds one [Boolean, name] row per homeroom.
 * showhroomtable lays out the dialog and its buttons and hands the rows to createhroomtable, which
 * wraps them in the inner table model and a TableSorter. OK keeps teasV with the current check
 * marks; CANCEL, a construction failure or a display failure replace it with an empty vector.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.TableSorter;
import pams.misc.miscButton;

/**
 * The frame itself stays hidden; all visible content goes into a JDialog built in createList,
 * while okB and teasV are public so a caller can react to OK and then read the chosen rows.
 */
public class scShowHRoomTeaList extends JFrame
{
	/**
	 * Database link for the homeroom query; if its construction throws, it stays null and the
	 * query step in createList reports the failure in its own dialog.
	 */
	DataLink dl = null;

	public miscButton okB = new miscButton("OK", "Click to close this screen");
	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	/**
	 * Each element is a two-element Vector: a Boolean selection flag in column 0 and a trimmed
	 * homeroom name in column 1, in query order.
	 */
	public Vector teasV = new Vector(1,1);
	Vector teaheadsV = new Vector(1,1);

	Master master;
	Container thisPane;
	Color yellowColor = new Color(250,251,206);

	String yearS = "";
	String districtS = "";
	String schoolnumberS = "";
	String activeonlydateS = "";
	/**
	 * Hides the SEL column and the SELALL/UNSEL buttons when false; the rows still carry their
	 * Boolean flags.
	 */
	boolean showselcolBool = true;
	/**
	 * When true, only students with no leave date, or a leave date after activeonlydateS, count
	 * toward the homeroom list.
	 */
	boolean activestusBool = true;
	/**
	 * When true, studentsRS is read as is and no query is built, so the year, district, school,
	 * grade and date filters are not applied by this class.
	 */
	boolean useresultsetBool = false;
	/**
	 * When true, a leading "NOT ASSIGNED" row is added and the query also drops students whose
	 * homeroom is null or empty.
	 */
	boolean shownotassignedBool = false;
	/**
	 * Inclusive grade bounds passed to the SQL as numbers; the constructor swaps them if the lower
	 * one is larger.
	 */
	int stugdfromI = -1;
	int stugdtoI = 99;
	ResultSet studentsRS = null;

	public JTable hroomteaTbl = new JTable();
	JPanel hrmidP = new JPanel();
	JScrollPane tealistSP = new JScrollPane();
	scshowhroomtealistTblModel mshowteatblmodelM;
	TableSorter scshowhroomteaSorter;
	JCheckBox checkschshowteaChangeToChkBox = new JCheckBox();
	Container parentcontainer = null;

	/* constructor for homeroom listing */
	public scShowHRoomTeaList(Master m,
										String inyearS,
										String indistrictS,
										String inschoolnumberS,
										boolean inshowselcolBool,
										boolean activeonlyBool,
										String inactiveonlydateS,
										int instugdfromI,
										int instugdtoI,
										ResultSet inRS,
										boolean inuseresultsetBool,
										Container incont,
										boolean inshownotassignedBool)
	{
		// Any failure during setup shows an error dialog, empties teasV and disposes the frame, so
		// a caller always finds teasV non-null afterwards.
		try
		{
			// set DataLink
			master = m;
			try
			{
				dl = new DataLink(master);
			}
			catch(Exception setdl)
			{
				setdl.printStackTrace();
			}

			studentsRS = inRS;
			parentcontainer = incont;

			yearS = inyearS;
			districtS = indistrictS;
			schoolnumberS = inschoolnumberS;
			activeonlydateS = inactiveonlydateS;

			// Null text inputs become empty strings and all are trimmed, so later equals("")
			// checks and SQL parameters never see null.
			if (yearS == null) { yearS = ""; }
			yearS = yearS.trim();
			if (districtS == null) { districtS = ""; }
			districtS = districtS.trim();
			if (schoolnumberS == null) { schoolnumberS = ""; }
			schoolnumberS = schoolnumberS.trim();
			if (activeonlydateS == null) { activeonlydateS = ""; }
			activeonlydateS = activeonlydateS.trim();

			showselcolBool = inshowselcolBool;
			activestusBool = activeonlyBool;
			useresultsetBool = inuseresultsetBool;
			shownotassignedBool = inshownotassignedBool;

			stugdfromI = instugdfromI;
			stugdtoI = instugdtoI;

			// get current date if applicable
			boolean datenotvalidBool = checkwindowsDateFormat(activeonlydateS);
			// Filled only for the query path when active-only is on and the passed date is empty
			// or passes checkwindowsDateFormat; it stays empty when a result set is supplied.
			String currDateS = "";

			// get current date if active students only and none passed in
			if ( (activestusBool == true) && (activeonlydateS.equals("") || (datenotvalidBool == true) ) )
			{
				// The date filter is only used by the SQL built in createList, so no current date
				// is computed when an external result set is used.
				if (useresultsetBool == false)
				{
					try
					{
						// get current date
						Calendar cal = Calendar.getInstance(TimeZone.getDefault());
						SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
						sdf.setTimeZone(TimeZone.getDefault());
						currDateS = sdf.format(cal.getTime());

						if (currDateS.equals("")) { currDateS = ""; }
						currDateS = currDateS.trim();
					}
					catch (Exception getcurrdateerr)
					{
						System.out.println("EXCEPTION:  IN constructor of 'scShowHRoomTeaList.java'");
						System.out.println("Error (getcurrdateerr):  " + getcurrdateerr.toString());
						System.out.println("--> was trying to create an active date");
						getcurrdateerr.printStackTrace();
					}
				}
			}

			// The current date replaces activeonlydateS only when no date was passed in; a
			// non-empty passed date is kept as is.
			if ( (currDateS.equals("") == false) && (activeonlydateS.equals("")) ) { activeonlydateS = currDateS; }
			if (activeonlydateS == null) { activeonlydateS = ""; }
			activeonlydateS = activeonlydateS.trim();

			// Keeps the range ascending for the SQL "between" test; for example, from 9 to 6
			// becomes from 6 to 9.
			if (stugdfromI > stugdtoI)
			{
				int gdtoI = stugdfromI;
				stugdfromI = stugdtoI;
				stugdtoI = gdtoI;
			}
			// Builds and shows the dialog and table before returning; by the time the constructor
			// ends, teasV already holds the rows.
			teasV = createList();
		}
		catch (Exception showhroomlistconsterr)
		{
			System.out.println("EXCEPTION:  IN constructor of 'scShowHRoomTeaList.java'");
			System.out.println("Error (showhroomlistconsterr):  " + showhroomlistconsterr.toString() );
			showhroomlistconsterr.printStackTrace();

			JOptionPane.showMessageDialog(this, "Problem constructing the homeroom teacher program.\n" +
										"\n" + "ERROR:\n\n" + showhroomlistconsterr.toString() + "\n", "Homeroom Teacher Error",
										JOptionPane.INFORMATION_MESSAGE);

			// closeall clears the widgets and inputs but not teasV, so teasV is reset explicitly
			// to an empty list for the caller.
			closeall();
			teasV = new Vector(1,1);

			setVisible(false);
			dispose();
		}

		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				closeall();
				setVisible(false);
				dispose();
			}
		} );

		// An optional container from the caller becomes this frame's content pane after the
		// listing dialog has already been built.
		if (parentcontainer != null)
		{
			this.setContentPane(parentcontainer);
		}
	}


	Vector createList()
	{
		try
		{
			// The dialog is owned by this frame, and its content pane is what showhroomtable fills
			// and what error dialogs are centered on.
			JDialog listDial = new JDialog(this, "HOMEROOM TEACHER LISTING         scShowHRoomTeaList    " + getVersion() );
			thisPane = listDial.getContentPane();

			listDial.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					closeall();
					setVisible(false);
					dispose();
				}
			} );

			listDial.setSize(new Dimension(550,550));
			listDial.setLocation(100, 30);
			listDial.setVisible(true);
			listDial.setModal(true);
			listDial.toFront();
			listDial.repaint();

			// tooltip manager
			toolTipManager.setInitialDelay(2000);
			toolTipManager.setDismissDelay(15000);
			toolTipManager.setReshowDelay(3000);

			// add to vector for table headings
			teaheadsV.addElement("SEL");
			// Column order here must match the row vectors: SEL at index 0 holds the Boolean, and
			// TEA at index 1 holds the name; getColumnClass relies on index 0.
			teaheadsV.addElement("TEA");

			ResultSet stuRS = null;

			// With an external result set, the rows come from its "sthomeroom" column, which that
			// result set must contain.
			if (useresultsetBool == true)
			{
				stuRS = studentsRS;
			}

			if (useresultsetBool == false)
			{
				// sql query
				PreparedStatement stuPS = null;

				try
				{
					// Parameters 1 to 5 are always bound; the grade text is converted with
					// to_number so that, for example, grades "06" through "09" fall within the
					// range 6 to 9.
					String hS = "select distinct sthomeroom from stu0001 where styear = ? and stdistrict = ? and stschool = ? and " +
							"(to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ?) ";

					// The leave-date clause adds a sixth parameter, so the same condition is
					// repeated when binding values below to keep placeholders and values aligned.
					if ( (activestusBool == true) && (activeonlydateS.equals("") == false) )
					{
						// get active students as of date
						hS += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
					}

					// The ORDER BY clause must be appended last, after all optional filters.
					if (shownotassignedBool == true)
					{
						hS += "and (sthomeroom is not null and sthomeroom <> '') ";
					}

					hS += "order by sthomeroom";
					stuPS = dl.prepareStatement(hS, false);
					stuPS.setString(1, yearS);
					stuPS.setString(2, districtS);
					stuPS.setString(3, schoolnumberS);
					stuPS.setInt(4, stugdfromI);
					stuPS.setInt(5, stugdtoI);
					// Must use the exact condition used when building the SQL; otherwise the sixth
					// placeholder would be left unbound, or a value would be bound that the SQL
					// does not expect.
					if ( (activestusBool == true) && (activeonlydateS.equals("") == false) )
					{
						stuPS.setString(6, activeonlydateS);
					}


					System.out.println("in method 'createList' of 'scShowHRoomTeaList.java'");
					System.out.println("query to fetch homeroom teachers is:  " + stuPS.toString());

					stuRS = stuPS.executeQuery();
				}
				catch (Exception getstuserr)
				{
					System.out.println("EXCEPTION:  in method 'createList' of 'scShowHRoomTeaList.java'");
					System.out.println("Error (getstuserr):  " + getstuserr.toString() );
					System.out.println("--> was trying to select the homeroom teachers from the student information file (stu0001)");
					getstuserr.printStackTrace();
					JOptionPane.showMessageDialog(thisPane, "Problem reading the homeroom teacher records.\n" +
														"\n" + "ERROR:\n\n" + getstuserr.toString() + "\n", "Homeroom Teacher Error",
														JOptionPane.INFORMATION_MESSAGE);
				}
			}

			// create teacher vector
			teasV = new Vector(1,1);

			// make note if don't find any teas
			boolean showmsgBool = false;

			// first() both positions the cursor and reports emptiness, so the do-while below reads
			// the first row before calling next(); a null or empty result only sets the
			// no-teachers message flag.
			if ( (stuRS != null) && (stuRS.first() == true) )
			{
				try
				{
					// make vector holding home teachers and put in table
					Vector tV = new Vector(1,1);

					/* add a "NOT ASSIGNED" row when requested */
					if (shownotassignedBool == true)
					{
						// The NOT ASSIGNED row is selected by default and always comes before the
						// query rows.
						tV.addElement(new Boolean(true));
						tV.addElement("NOT ASSIGNED");
						teasV.addElement(tV);
					}

					// A null homeroom becomes an empty name, and every row starts selected.
					do
					{
						String hteaS = stuRS.getString("sthomeroom");
						if (hteaS == null) { hteaS = ""; }
						hteaS = hteaS.trim();

						tV = new Vector(1,1);
						tV.addElement(new Boolean(true));
						tV.addElement(hteaS);
						teasV.addElement(tV);

						tV = null;

					} while (stuRS.next() == true);
				}
				catch (Exception storeteasinvec)
				{
					System.out.println("EXCEPTION:  in method 'createList' of 'scShowHRoomTeaList.java'");
					System.out.println("Error (storeteasinvec):  " + storeteasinvec.toString() );
					System.out.println("--> was trying to store the homeroom teachers found in the resultset for students (stu0001)");
					storeteasinvec.printStackTrace();

					JOptionPane.showMessageDialog(thisPane, "Problem processing the homeroom teacher records.\n" +
														"\n" + "ERROR:\n\n" + storeteasinvec.toString() + "\n", "Homeroom Teacher Error",
														JOptionPane.INFORMATION_MESSAGE);
				}
			}
			else
			{
				showmsgBool = true;
			}

			// close RS
			try
			{
				// Any failure while closing, including a null result set, is ignored so the table
				// is still built.
				stuRS.close();
				stuRS = null;
			}
			catch (Exception closestuRS)	{}

			// adds empty cell to table if none found
			if ( (teasV == null) || (teasV.size() < 1) )
			{
				// An empty list gets one selected row with an empty name, so the table model
				// always has at least one row.
				Vector tV = new Vector(1,1);
				teasV = new Vector(1,1);
				tV.addElement(new Boolean(true));
				tV.addElement("");
				teasV.addElement(tV);
				tV = null;
			}

			// The table is displayed before the no-teachers message, so the empty placeholder row
			// is on screen behind that message.
			showhroomtable(thisPane);

			// show message if no teachers found
			if (showmsgBool == true)
			{
				try
				{
					String nostumsgS = "No homeroom teachers were found for:\n\n";
					if ( (activestusBool == true) && (activeonlydateS.equals("") == false) )
					{
						nostumsgS += "Active students only as of:  " + activeonlydateS + "\n\n";
					}

					String fgdS = "";
					String tgdS = "";

					// Appending an int to an empty string converts the grade bounds to text for
					// the message.
					fgdS += stugdfromI;
					tgdS += stugdtoI;

					nostumsgS += "Year:       " + yearS + "\nDistrict:    " + districtS + "\nSchool:    " + schoolnumberS +
								"\n\n" + "Student grade range:  " + fgdS + " to " + tgdS + "\n\n";

					JOptionPane.showMessageDialog(thisPane, nostumsgS + "", "Homeroom Teacher Query Results",
								JOptionPane.INFORMATION_MESSAGE);
				}
				catch (Exception shownoteamsgerr)
				{
					System.out.println("in method 'createList()' of scShowHRoomList.java, Exception shownoteamsgerr is:  " + shownoteamsgerr.toString());
					shownoteamsgerr.printStackTrace();
				}
			}
		}
		catch (Exception createlisterr)
		{
			System.out.println("EXCEPTION:  in method 'createList' of 'scShowHRoomTeaList.java'");
			System.out.println("Error (createlisterr):  " + createlisterr.toString() );
			System.out.println("--> was trying to create and display the homeroom  teacher list.");
			createlisterr.printStackTrace();

			JOptionPane.showMessageDialog(thisPane, "Problem creating the homeroom teacher listing.\n" +
												"\n" + "ERROR:\n\n" + createlisterr.toString() + "\n", "Homeroom Teacher Error",
												JOptionPane.INFORMATION_MESSAGE);
		}

		return teasV;
	}



	/* shows the homeroom table */
	void showhroomtable(Container thisPane)
	{
		try
		{
			// panels and layouts
			JPanel hrmainP = new JPanel(new BorderLayout());                    // main panel with main panels of GL
			// Three rows hold the heading lines: a title, then year and district, then school and
			// grade range.
			JPanel hrtopP = new JPanel(new GridLayout(3,1));                    // top panel with heading labels
			JPanel hrtopLbl1P = new JPanel();                                   // top label panel for row 1
			JPanel hrtopLbl2P = new JPanel();                                   // top label panel for row 2
			JPanel hrtopLbl3P = new JPanel();                                   // top label panel for row 3
			JPanel hrbotP = new JPanel();                                       // bottom panel to show buttons
			JPanel hrbuttonP = new JPanel();                                    // button panel

			Color panelbg = new Color(102,153,153);							// bg color for panels
			hrmainP.setBackground(panelbg);
			hrtopP.setBackground(panelbg);
			hrmidP.setBackground(panelbg);
			hrbotP.setBackground(panelbg);
			hrbuttonP.setBackground(panelbg);
			hrtopLbl1P.setBackground(panelbg);
			hrtopLbl2P.setBackground(panelbg);
			hrtopLbl3P.setBackground(panelbg);


			// add to container (this pane)
			thisPane.add(hrmainP);
			// The main panel uses BorderLayout with headings north, table panel center and buttons
			// south; hrmidP is a field because createhroomtable later swaps its scroll pane.
			hrbotP.add(hrbuttonP);
			hrmainP.add(hrtopP, "North");
			hrmainP.add(hrmidP, "Center");
			hrmainP.add(hrbotP, "South");

			// labels
			JLabel hrtop1L = new JLabel();
			JLabel hrtop2L = new JLabel();
			JLabel hrtop3L = new JLabel();

			String gdfS = "";
			String gdtS = "";
			gdfS += stugdfromI;
			gdtS += stugdtoI;

			if (gdfS == null) { gdfS = ""; }
			gdfS = gdfS.trim();
			if (gdtS == null) { gdtS = ""; }
			gdtS = gdtS.trim();

			String hrmsg1S = "HOMEROOM TEAS FOR:";
			String hrmsg2S = "Year: " + yearS + "    " +
							"District:  " + districtS;
			String hrmsg3S = "School:  " + schoolnumberS + "    " +
							"Grade Range:  " + gdfS + " to " + gdtS;

			// set hroom lables
			hrtop1L.setForeground(yellowColor);
			hrtop1L.setBackground(panelbg);
			hrtop1L.setText(hrmsg1S);
			hrtop2L.setForeground(yellowColor);
			hrtop2L.setBackground(panelbg);
			hrtop2L.setText(hrmsg2S);
			hrtop3L.setForeground(yellowColor);
			hrtop3L.setBackground(panelbg);
			hrtop3L.setText(hrmsg3S);

			hrtopLbl1P.add(hrtop1L);
			hrtopLbl2P.add(hrtop2L);
			hrtopLbl3P.add(hrtop3L);

			// add labels
			hrtopP.add(hrtopLbl1P);
			hrtopP.add(hrtopLbl2P);
			hrtopP.add(hrtopLbl3P);


			// add table scroll pane
			hrmidP.add(tealistSP, null);
			// This first scroll pane and table are placeholders; createhroomtable removes this
			// pane and adds a new one wrapping a new table.
			tealistSP.getViewport().add(hroomteaTbl, null);

			// buttons
			miscButton hrselallB = new miscButton("SELALL", "Click to auto select all teachers");
			miscButton unselallB = new miscButton("UNSEL", "Click to auto de-select all teachers");
			miscButton cancelB = new miscButton("CANCEL", "Click to close this screen");

			// add buttons
			if (showselcolBool == true)
			{
				// The select and deselect buttons only appear when the SEL column is visible,
				// while OK and CANCEL always appear.
				hrbuttonP.add(hrselallB);
				hrbuttonP.add(unselallB);
			}

			// okB is the shared public button, so a listener added by the caller also sees this
			// click.
			hrbuttonP.add(okB);
			hrbuttonP.add(cancelB);

			// ok listener
			okB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						// OK keeps teasV as the user left it, with the current check marks; it is
						// only replaced when null, using one unselected empty row.
						if (teasV == null)
						{
							teasV = new Vector(1,1);
							Vector tV = new Vector(1,1);

							tV.addElement(new Boolean(false));
							tV.addElement("");
							teasV.addElement(tV);
							tV = null;
						}

						// closeall leaves teasV untouched, so the caller can still read the
						// selection after the frame is disposed.
						closeall();

						setVisible(false);
						dispose();
					}
					catch (Exception hrokbuttonaction)
					{
						System.out.println("EXCEPTION hrokbuttonaction is:  " + hrokbuttonaction.toString() );
						hrokbuttonaction.printStackTrace();
					}
				}
			} );

			// cancel listener
			cancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						closeall();
						// CANCEL discards every row, so a caller sees an empty vector rather than
						// a selection.
						teasV = new Vector(1,1);

						setVisible(false);
						dispose();
					}
					catch (Exception closehrtealisting)
					{
						System.out.println("EXCEPTION closehrtealisting is:  " + closehrtealisting.toString() );
						closehrtealisting.printStackTrace();
					}
				}
			} );

			// action listener for select all button
			hrselallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (hroomteaTbl.getModel().getRowCount() > 0)
						{
							// Writes go through the table's model and therefore through the sorter
							// and the inner model's setValueAt, which stores Boolean.TRUE in
							// column 0 of each row vector.
							for(int mrowI = 0; mrowI < hroomteaTbl.getModel().getRowCount(); mrowI++)
							{
								hroomteaTbl.getModel().setValueAt(new Boolean(true), mrowI, 0);
							}

							hroomteaTbl.repaint();
							hroomteaTbl.revalidate();
						}
					}
					catch (Exception selallerr)
					{
						System.out.println("exception selallerr is:  " + selallerr);

						JOptionPane.showMessageDialog(thisPane, "Problem selecting all teachers.\n" +
															"\n" + "ERROR:\n\n" + selallerr.toString() + "\n", "Homeroom Teacher Error",
															JOptionPane.INFORMATION_MESSAGE);
					}
				}
			} );

			//   action listener for unselect all button
			unselallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (hroomteaTbl.getModel().getRowCount() > 0)
						{
							for(int mrowI = 0; mrowI < hroomteaTbl.getModel().getRowCount(); mrowI++)
							{
								hroomteaTbl.getModel().setValueAt(new Boolean(false), mrowI, 0);
							}

							hroomteaTbl.repaint();
							hroomteaTbl.revalidate();
						}
					}
					catch (Exception unselallerr)
					{
						System.out.println("exception unselallerr is:  " + unselallerr);

						JOptionPane.showMessageDialog(thisPane, "Problem de-selecting all teachers.\n" +
															"\n" + "ERROR:\n\n" + unselallerr.toString() + "\n", "Homeroom Teacher Error",
															JOptionPane.INFORMATION_MESSAGE);
					}
				}
			} );


			// now build the homeroom table
			createhroomtable(teasV);
		}
		catch (Exception showhroomtblerr)
		{
			System.out.println("EXCEPTION:  in method 'showhroomtable' of 'scShowHRoomTeaList.java'");
			System.out.println("Error (showhroomtblerr):  " + showhroomtblerr.toString() );
			System.out.println("--> was trying to display the homeroom list.");
			showhroomtblerr.printStackTrace();

			closeall();
			teasV = new Vector(1,1);

			setVisible(false);
			dispose();
		}
	}



	/* creates the homeroom teacher table using vector */
	void createhroomtable(Vector tablesInfoV)
	{
		try
		{
			try
			{
				// Removing the old pane fails quietly if it is not in the panel, so this method
				// can rebuild the table more than once.
				hrmidP.remove(tealistSP);
			}
			catch (Exception scrollRmEx)
			{}

			hroomteaTbl.removeAll();
			hrmidP.revalidate();
			hrmidP.repaint();

			// table model
			mshowteatblmodelM =
							new scshowhroomtealistTblModel(tablesInfoV, teaheadsV, tablesInfoV.size(), teaheadsV.size());

			// set table
			scshowhroomteaSorter = new TableSorter(mshowteatblmodelM);
			// The JTable field is replaced with one backed by the sorter, so later calls that use
			// hroomteaTbl, including gettealistColNumByHeadName, act on this new table.
			hroomteaTbl = new javax.swing.JTable(scshowhroomteaSorter);


			// change listener
			checkschshowteaChangeToChkBox.addChangeListener(new ChangeListener()
			{
			    // The sorter's editing flag turns on only when the checkbox becomes selected; the
			    // header mouse listener below is what turns it off.
			    public void stateChanged(ChangeEvent e)
			    {
			        if (checkschshowteaChangeToChkBox.isSelected())
			        {
			            // set scshowteaSorter as editing
			            scshowhroomteaSorter.editing = true;
			        }
			    }
			});

			// add listener to headers
			scshowhroomteaSorter.addMouseListenerToHeaderInTable(hroomteaTbl, checkschshowteaChangeToChkBox);
			// Column reordering is off, so the model's column 0 stays the visible SEL column that
			// the click handler and sizing code expect.
			hroomteaTbl.getTableHeader().setReorderingAllowed(false);


			// Single selection lets a click pick exactly one row, which the mouse listener then
			// toggles.
			hroomteaTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			hroomteaTbl.setCellSelectionEnabled(true);
			hroomteaTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// set scroll pane
			tealistSP = new JScrollPane(hroomteaTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
												JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The viewport is sized to 400 by 330 pixels, while automatic column resizing is off,
			// so wide columns scroll horizontally.
			hroomteaTbl.setPreferredScrollableViewportSize(new Dimension(400, 330));


			// table header
			JTableHeader aHeader = hroomteaTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);

			// mouse listener for header to UNSET editing of cells
			aHeader.addMouseListener(new MouseAdapter()
			{
				// Any press on a header clears the sorter's editing flag, which the checkbox
				// listener above sets.
				public void mousePressed(MouseEvent me)
				{
					scshowhroomteaSorter.editing = false;
				}
			} );


			// mouse listener for hroomTbl
			hroomteaTbl.addMouseListener(new MouseAdapter()
			{
				// Cells are not editable, so a click toggles the row here: a check value of
				// "false" becomes true, and anything else, including true, becomes false.
				public void mousePressed(MouseEvent e)
				{
					try
					{
						// The row is taken from the table's selection and used directly as a row
						// index into the table's model.
						int selectedRowI = hroomteaTbl.getSelectedRow();
						hroomteaTbl.getSelectedColumn();

						if (selectedRowI > -1)
						{
							Object tmpObj = null;
							tmpObj = hroomteaTbl.getModel().getValueAt(selectedRowI, 0);

							String tmpS = "";
							if (tmpObj != null)
							{
								tmpS = tmpObj.toString();

								if ( tmpS.trim().equals("false") == true)
								{
									// change to true
									hroomteaTbl.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
								}
								else
								{
									// change to false
									hroomteaTbl.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
								}
							}
							else
							{
								System.out.println("tmpObj was null when selected in hroomteaTbl mouse listener");
							}
						}
					}
					catch (Exception valChEx)
					{
						System.out.println("in 'mouseListener' for hroomteaTbl, Exception valChEx is:  " + valChEx.toString() );
					}
				}
			} );


			// column sizes and renderer
			try
			{
				TableColumn column = null;

				// Columns are matched by heading name rather than position, using the new table's
				// model.
				for(int ii = 0; ii < hroomteaTbl.getModel().getColumnCount(); ii++)
				{
					column = hroomteaTbl.getColumnModel().getColumn(ii);
					DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

					if (column != null)
					{
						/* selection checkbox column */
						if (ii == gettealistColNumByHeadName("SEL") )
						{
							// A hidden SEL column keeps its data but gets zero minimum, maximum
							// and preferred width, so it is not visible.
							if (showselcolBool == true)
							{
								column.setMinWidth(0);
								column.setMaxWidth(300);
								column.setPreferredWidth(40);
								column.setWidth(40);
							}
							else
							{
								column.setMinWidth(0);
								column.setMaxWidth(0);
								column.setPreferredWidth(0);
								column.setWidth(0);
							}
						}
						else if (ii == gettealistColNumByHeadName("TEA") )
						{
							// A fresh plain renderer is used for the name column so that only this
							// column shows the tooltip.
							renderer.setToolTipText("Homeroom teacher name");
							column.setCellRenderer(renderer);

							column.setMinWidth(0);
							column.setMaxWidth(400);
							column.setPreferredWidth(350);
							column.setWidth(350);
						}
					}
				}
			}
			catch (Exception sizee)
			{
				System.out.println("Problem sizing the columns in 'scShowHRoomTeaList'");
				System.out.println("Table's columns will NOT be sized");
				System.out.println("EXCEPTION ERROR (sizee) is:  " + sizee.toString() );
				sizee.printStackTrace();
			}


			// The new scroll pane is added, and the panel is revalidated, so the layout picks up
			// the replacement table.
			hrmidP.add(tealistSP);
			hrmidP.revalidate();
			hrmidP.repaint();
		}
		catch (Exception allEx)
		{
			System.out.println("in 'createhroomtable', exception allEx is: " + allEx);

			JOptionPane.showMessageDialog(thisPane, "Unable to show the teacher listing.\n" +
												"\n" + "ERROR:\n\n" + allEx.toString() + "\n", "Homeroom Teacher Error",
												JOptionPane.INFORMATION_MESSAGE);
		}
	}




	// method to return the column number of the table column
	// with the given heading, -1 if not found
	int gettealistColNumByHeadName(String headerS)
	{
		// Blank or null names return -1 without looking at the table, as do no columns, no match
		// and any exception; a trimmed exact match returns its index, such as 1 for "TEA".
		try
		{
			if (headerS == null) { headerS = ""; }
			headerS = headerS.trim();

			if (headerS.equals("") == false)
			{
				try
				{
					int nextCol = 0;
					String nextHeaderS = "";

					if (hroomteaTbl.getModel().getColumnCount() > 0)
					{
						// check column names for maching one
						for(nextCol = 0; nextCol < hroomteaTbl.getModel().getColumnCount(); nextCol++)
						{
							nextHeaderS = hroomteaTbl.getModel().getColumnName(nextCol);

							if (nextHeaderS == null) { nextHeaderS = ""; }
							nextHeaderS = nextHeaderS.trim();

							if (nextHeaderS.equals(headerS) == true)
							{
								// found a matching header, return its column number
								return nextCol;
							}
						}

						// did not find header, return -1
						return -1;
					}
					else
					{
						// can not process
						return -1;
					}
				}
				catch (Exception ee1)
				{
					System.out.println("Unable to process the HeaderTable in method 'gettealistColNumByHeadName' of " +
										"'scBlockQuickLoad', " +
										"returning -1:\n exception is:\n" + "\n" + ee1.toString() );
					return -1;
				}
			}
			else
			{
				// nothing passed in to check
				return -1;
			}
		}
		catch (Exception ee)
		{
			System.out.println("Unable to get the column number in method 'gettealistColNumByHeadName' of " +
								"'scBlockQuickLoad', " +
								"returning -1:\nexception is:\n" + ee.toString() );
			return -1;
		}
	}



	// method to verify that a date is of valid format (mm/dd/yyyy), returns true if valid, false otherwise
	boolean checkwindowsDateFormat(String DateValue)
	{
		// Returns true only for text shaped like mm/dd/yyyy; null, blank or wrong-length input
		// returns false, and any exception also returns false.
		try
		{
			if (DateValue == null) { return false; }

			DateValue = DateValue.trim();
			if (DateValue.equals("")) { return false; }

			// Exactly ten characters after trimming are needed, so a one-digit month or day
			// without a leading zero is rejected.
			if (DateValue.length() != 10)
			{
				// cannot be the right format
				return false;
			}

			// The slashes must sit at index 2 and index 5; the year characters after index 5 are
			// not checked.
			String firstSlash = DateValue.substring(2, 3);
			String secondSlash = DateValue.substring(5, 6);

			if ( (firstSlash.equals("/") == false) |  (secondSlash.equals("/") == false) )
			{
				// one or both of the slashes are not there, improper format
				return false;
			}

			// The month must be from 1 to 12 and the day from 1 to 31; the day is not checked
			// against the month, so day 31 passes for any month.
			String MonthStr = DateValue.substring(0, 2);
			int month = Functions.atoi(MonthStr);
			if ( (month < 1) | (month > 12) )
			{
				// month error, invalid format
				return false;
			}

			String DayStr = DateValue.substring(3, 5);
			int day = Functions.atoi(DayStr);
			if ( (day < 1) | (day > 31) )
			{
				// day error, invalid format
				return false;
			}

			// if got this far, then is valid format
			return true;
		}
		catch (Exception testwindowsdateformaterr)
		{
			System.out.println("EXCEPTION:  in method 'checkwindowsDateFormat' of 'scShowHRoomTeaList.java'");
			System.out.println("Error (testwindowsdateformaterr):  " + testwindowsdateformaterr.toString() );
			System.out.println("--> was trying to verify active date is in format:  mm/dd/yyyy");
			testwindowsdateformaterr.printStackTrace();
		}

		return false;
	}




	/**
	 * Holds a reference to the row vectors, so edits made through setValueAt change teasV itself,
	 * which the caller then reads.
	 */
	class scshowhroomtealistTblModel extends AbstractTableModel
	{
		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		int numRowsI;
		int numColsI;

		public scshowhroomtealistTblModel(
					Vector dataSource,
					Vector headers,
					int numTableRows,
					int numTableCols)
		{
			// The row and column counts are fixed at construction; adding or removing rows later
			// does not change what the table reports.
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		// set editable to FALSE
		public boolean isCellEditable(int row, int col)
		{
			// No cell is edited in place; toggling happens only through setValueAt calls from the
			// mouse listener and the select buttons.
			return false;
		}


		public int getRowCount()
		{
			return numRowsI;
		}

		public int getColumnCount()
		{
			return numColsI;
		}

		/**
		 * Row r and column c read element c of the r-th row vector, such as the Boolean flag at
		 * column 0.
		 */
		public Object getValueAt(int row, int col)
		{
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}

		public void setValueAt(Object tblObj, int myRowI, int myColI)
		{
			// Column 0 always ends up holding a Boolean: the trimmed text "true" gives true, and
			// null, "TRUE" or any other text gives false. Other columns store the trimmed string
			// form.
			try
			{
				Object tmpObj = null;
				tmpObj = tblObj;

				String tmpS = "";

				if (tmpObj != null)
				{
					tmpS = tmpObj.toString();
				}
				else
				{
					tmpS = "";
				}

				if (tmpS == null) { tmpS = ""; }
				tmpS = tmpS.trim();

				if ( (myColI == 0) )
				{
					// checkbox column
					if ( (tmpS.equals("true") == false)  )
					{
						tmpS = "false";
					}

					if (tmpS.equals("false") )
					{
						tmpObj = new Boolean(false);
					}
					else
					{
						tmpObj = new Boolean(true);
					}
				}
				else
				{
					tmpObj = tmpS;
				}

				// get row vector to change and put back into table
				Vector tmpV = new Vector(1,1);
				// The row vector is changed in place, so putting it back into obj keeps the same
				// object and just notifies listeners of the cell change.
				tmpV = (Vector)obj.elementAt(myRowI);

				// set value
				tmpV.setElementAt(tmpObj, myColI);

				// put back into vector
				obj.setElementAt(tmpV, myRowI);

				try
				{
					fireTableCellUpdated(myRowI, myColI);
				}
				catch (Exception e)
				{
					System.out.println(e);
					System.out.println("TO TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
					return;
				}
			}
			catch (Exception setValueEx)
			{
				System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
			}
		}


		/**
		 * Reporting Boolean for column 0 lets JTable draw that column as checkboxes; every other
		 * column is treated as text.
		 */
		public Class getColumnClass(int col)
		{
			 Class returnClass = String.class;

			if (
				(col == 0)
				)
			{
				returnClass = Boolean.class;
			}

			return returnClass;
		}

		/**
		 * Headings come from teaheadsV by position and are returned trimmed, which is what
		 * gettealistColNumByHeadName compares against.
		 */
		public String getColumnName(int col)
		{
			String s = (String)h.get(col);
			if (s == null) { s = ""; }
			s = s.trim();
			return s;
		}
	}



	// returns the version string
	String getVersion()
	{
		return "v05.23.08.1 MLM";
	}


	/**
	 * Drops references to the widgets, inputs and result set, but not teasV or okB, so those stay
	 * readable after the window is disposed.
	 */
	void closeall()
	{
		try
		{
			System.out.println("in method closeall() of 'scShowHRoomTeaList'");

			// set all to null to be garbage collected
			toolTipManager = null;
			// The shared ToolTipManager instance itself is not reset; only this class's field
			// stops pointing to it, so the delays set in createList remain in effect.
			teaheadsV = null;
			master = null;
			thisPane = null;
			yellowColor = null;

			yearS = null;
			districtS = null;
			schoolnumberS = null;
			activeonlydateS = null;
			studentsRS = null;

			hroomteaTbl = null;
			hrmidP = null;
			tealistSP = null;
			mshowteatblmodelM = null;
			scshowhroomteaSorter = null;
			checkschshowteaChangeToChkBox = null;

			parentcontainer = null;

		}
		catch (Exception hrtealistcloseallerr)
		{
			System.out.println("in method 'closeall()', of scShowHRoomTeaList.java");
			System.out.println("exception hrtealistcloseallerr is:  " + hrtealistcloseallerr.toString() );
			hrtealistcloseallerr.printStackTrace();
		}
	}

}	// end class
