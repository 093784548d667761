package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class scAutoSched extends JFrame {
	private defTableModel model3 = null;
	private TableSorter sorter3 = null;
	private JTable stuloopTable = null;
	private JScrollPane TableScroll3 = null;
	int widthTime = 0;

	private boolean doubler = false;

	private Vector stus2V = new Vector(1, 1);

	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	private Color lightBlueColor = new Color(204, 255, 255);

	public Color panelbg = new Color(102, 153, 153);

	private int pass = 0; //defines the current active pass
	private String shownPass = ""; //the pass currently shown
	private String showSidno = ""; //defines the current shown sidno

	private int FoundSpot = -1;

	private JCheckBox MSVCheck = new JCheckBox();
	private JCheckBox RequestCheck = new JCheckBox();
	private JCheckBox periodCheck = new JCheckBox();

	private Vector allSpottedV = new Vector(1, 1);
	private Vector allCoursedV = new Vector(1, 1);
	String sidno = "";
	String course = "";

	private JWindow sat = new JWindow();
	private Vector allEnrolledStusV = new Vector(1, 1);
	private Vector enrolledStusV = new Vector(1, 1);
	private Vector schedSpotV = new Vector(1, 1);
	private Vector schedCoursesV = new Vector(1, 1);

	void SetTable3(Vector listVector, Vector headV, Vector tipsV, int[] widths, Color[] colors) {
		int TableStartLeft = 10;
		int TableStartTop = 10;
		int TableWidth = 600;
		int TableHeight = 300;

		// Builds a rows-by-headers array for the table model. Row count comes from listVector and
		// column count from headV.
		Object obj[][] = objArray.fixVector(listVector, listVector.size(), headV.size());

		model3 = new defTableModel(obj, headV);
		sorter3 = new TableSorter(model3);
		stuloopTable = new JTable(sorter3);
		sorter3.addMouseListenerToHeaderInTable(stuloopTable);
		stuloopTable.setSelectionBackground(lightBlueColor);

		stuloopTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		TableScroll3 = new JScrollPane(stuloopTable,
					       JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					       JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TableScroll3.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
		stuloopTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
		// With auto-resize off, the widths passed to setColumns are kept as given, and the
		// horizontal scrollbar handles any overflow.
		stuloopTable.setAutoResizeMode(stuloopTable.AUTO_RESIZE_OFF);
		stuloopTable.setFont(new Font("Times", 0, 10));

		// Sorting from the header reorders rows, so the view jumps back to the first row.
		stuloopTable.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				scrollRowToTop(stuloopTable, 0);
			}
		});

		stuloopTable.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent me) {
				int row = stuloopTable.getSelectedRow();
				int col = stuloopTable.getSelectedColumn();

				// Column 0 holds course codes, and clicking it opens that course's enrollment. The
				// other columns hold period cells that can be toggled.
				if (col == 0) {
					String course = stuloopTable.getValueAt(row, 0).
							toString().trim();
					if (course.length() > 0) {
						ShowEnrollment(course);
					}
				} else if (col > 0) {

					String course = stuloopTable.getValueAt(row, 0).
							toString().trim();
					String value = stuloopTable.getValueAt(row, col).
							toString().trim();
					if (value.length() > 0) {
						//see if active or inactive then toggle
						String message = "";
						// Only a cell value containing 'A' or 'I' can be toggled. If both letters
						// are present, 'A' wins and the change offered is to Inactive.
						int indexInact = value.indexOf('I', 0);
						int indexAct = value.indexOf('A', 0);
						if (indexAct > -1) {
							message = "Inactive";
						} else if (indexInact > -1) {
							message = "Active";
						} else {
							return;
						}
						int n = JOptionPane.showConfirmDialog(scAutoSched.this,
								"Are You Sure You Want " + course +
								" To Be " + message + "?",
								"CONFIRMING TRANSFER FROM AUTO RECOMMENDATION", 2,
								3);
						// Option 2 is the Cancel choice of an OK/Cancel dialog, so Cancel stops
						// the toggle. Closing the dialog returns -1 and does not stop it.
						if (n == 2) {
							return;
						}

						int schedpass = -1;
						String shownPass = "";
						try {
							// pass is round-tripped through a String so the lookups below can use
							// the same shownPass form as the detail table. This local hides the
							// shownPass field.
							shownPass = new Integer(pass).toString().trim();
						} catch (NumberFormatException nfe) {
						}
						try {
							// Pass numbers shown to the user start at 1, while the per-pass
							// vectors start at 0. Pass 0 or below gives a negative index and ends
							// the toggle here.
							schedpass = Integer.parseInt(shownPass) - 1;
						} catch (NumberFormatException nfe) {
							schedpass = -1;
						}

						if (schedpass < 0) {
							return;
						}

						//set up vectors
						Vector trueSpots = new Vector(1, 1);
						Vector stusByCo = new Vector(1, 1);
						Vector coByPass = new Vector(1, 1);
						// The active pass is still held in the working vectors, not in the
						// per-pass archives, so it is read from those directly.
						if (schedpass == pass - 1) {
							trueSpots = schedSpotV;
							coByPass = schedCoursesV;
							stusByCo = enrolledStusV;
						} else {
							try {
								// The spots archive is indexed by the pass number itself, while
								// the enrolled and course archives use pass minus 1. If an index
								// is out of range, that vector stays empty and the later lookup
								// finds nothing.
								trueSpots = (Vector) allSpottedV.elementAt(Integer.
										parseInt(shownPass));
							} catch (ArrayIndexOutOfBoundsException aioobe) {}
							try {
								stusByCo = (Vector) allEnrolledStusV.elementAt(
										schedpass);
							} catch (ArrayIndexOutOfBoundsException aioobe) {}
							try {
								coByPass = (Vector) allCoursedV.elementAt(schedpass);
							} catch (ArrayIndexOutOfBoundsException aioobe) {}
						}

						//now find the spot
						if (gathered(coByPass, course)) {
							// FoundSpot is set by the gathered call just above. stusByCo and
							// trueSpots must be indexed in the same order as coByPass, or this
							// picks the wrong course's students and spots.
							Vector sidnosV = (Vector) stusByCo.elementAt(FoundSpot);
							Vector spotV = (Vector) trueSpots.elementAt(FoundSpot);
							//set up the period info
							String pd = stuloopTable.getColumnName(col).toString().
									trim();
							int periodint = -1;
							int sem = 1;
							try {
								periodint = Integer.parseInt(pd);
							} catch (NumberFormatException nfe) {}
							int operiodint = periodint;
							// If the header does not parse, periodint stays -1 and operiodint is
							// -1. The loop still ends, because 8*sem + 1 grows each pass until it
							// exceeds col.
							while (col > periodint) {
								// Maps a period header to its column in a later semester block:
								// the column for period p in semester s+1 is 8*s + 2 + p. For
								// example, p=3 gives 13 in semester 2 and 21 in semester 3. The
								// loop stops at the first block whose column is at least col, and
								// sem is left one past that block.
								periodint = 8 * sem + 2 + operiodint; //reorient
								sem++;
							}

							//change spotV to Active or Inactive
							if (gathered(sidnosV, sidno)) {
								if (message.equals("Inactive")) {
									spotV.setElementAt("", FoundSpot);
								} else {
									//rewrite the personal pd string for the new spot;
									//period and semester both go down 1
									operiodint-- ;
									sem-- ;
									String oldS = spotV.elementAt(FoundSpot).toString().
											trim();
									// The stored spot string is expected to contain at least two
									// colons. If it has none, indexOf returns -1 and the next
									// substring covers the whole string. If there is only one
									// colon, the substring is taken from the start of the string.
									int indexColon = oldS.indexOf(':', 0);
									int indexColon2 = oldS.indexOf(':', indexColon + 1);
									// The substring starts at the second colon, so it keeps that
									// colon. The rewritten value therefore has the form
									// period:sem::rest.
									oldS = oldS.substring(indexColon2, oldS.length());
									spotV.setElementAt(operiodint + ":" + sem + ":" + oldS,
											FoundSpot);
								}
							}

							// mark is the student's position in stus2V. Each entry of stus2V holds
							// that student's loop vector at index 1.
							int mark = matchSidno(sidno, shownPass);
							Vector outerV = (Vector) stus2V.elementAt(mark);
							Vector studentLoopV = (Vector) outerV.elementAt(1);
						}
					}
				}
			}
		});

		setColumns(stuloopTable, tipsV, widths, colors);

		scrollRowToTop(stuloopTable, 0);
	}
	/**
	 * Opens the detail table dialog for the given lists.
	 */
	private void showDialog4(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors) {
		// Only one detail dialog is kept open. Any earlier one is disposed before a new one is
		// built.
		if (selectDialog4 != null) {
			selectDialog4.dispose();
			selectDialog4 = null;
		}

		selectDialog4 = new JDialog(this, false);
		selectDialog4.setTitle(thisTitle);
		Container tempCon = selectDialog4.getContentPane();

		tempCon.setBackground(panelbg);

		tempCon.setLayout(new BorderLayout());
		JPanel centerPanel = new JPanel(new GridLayout(1, 1));
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		centerPanel.setBackground(panelbg);
		southPanel.setBackground(panelbg);
		JLabel blankLabel = new JLabel("  ");
		JLabel blankLabel2 = new JLabel("  ");
		JLabel blankLabel3 = new JLabel("  ");
		JLabel blankLabel4 = new JLabel("  ");
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(panelbg);
		blankLabel2.setBackground(panelbg);
		blankLabel2.setForeground(panelbg);
		blankLabel3.setBackground(panelbg);
		blankLabel3.setForeground(panelbg);
		blankLabel4.setBackground(panelbg);
		blankLabel4.setForeground(panelbg);
		PAMSButton masterB = new PAMSButton("  VIEW MASTER   ", "View Master Schedule/Teachers Grid");
		PAMSButton requestsB = new PAMSButton("  VIEW REQUESTS ", "View Student Requests");
		PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
		PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");
		PAMSButton manualB = new PAMSButton("VIEW PATTERNS", "Displays a Cell-Click Table Listing All Students Thus Far Scheduled");
		manualB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				periodCheck.setSelected(true);
			}
		});

		southPanel.add(masterB);
		southPanel.add(blankLabel);
		southPanel.add(requestsB);
		southPanel.add(blankLabel2);
		southPanel.add(manualB);
		southPanel.add(blankLabel4);
		southPanel.add(printB);
		southPanel.add(blankLabel3);
		southPanel.add(cancelB);

		tempCon.add(southPanel, "South");

		masterB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				MSVCheck.setSelected(true);
			}

		});
		requestsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				RequestCheck.setSelected(true);
			}

		});

		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// The last argument is the same print mode as the widthTime value set for this
				// dialog.
				printTable(detailTable, selectDialog4.getTitle() + "\n", 3);
			}
		});

		cancelB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				selectDialog4.dispose();
			}
		});

		// widthTime records which table was most recently built. It must be set before SetTable4
		// runs.
		widthTime = 3;
		SetTable4(thisLists, headV, tipsV, widths, colors);
		//fill the centerpanel with the table
		centerPanel.add(TableScroll4);
		tempCon.add(centerPanel, "Center");
		selectDialog4.setBounds(4, 70, 790, 360);
		selectDialog4.show();

	}

	private JDialog selectDialog4 = null;
	private defTableModel model4 = null;
	private TableSorter sorter4 = null;
	private JTable detailTable = null;
	private JScrollPane TableScroll4 = null;

	void SetTable4(Vector listVector, Vector headV, Vector tipsV, int[] widths, Color[] colors) {
		int TableStartLeft = 10;
		int TableStartTop = 10;
		int TableWidth = 600;
		int TableHeight = 300;

		Object obj[][] = objArray.fixVector(listVector, listVector.size(), headV.size());

		model4 = new defTableModel(obj, headV);
		sorter4 = new TableSorter(model4);
		detailTable = new JTable(sorter4);
		sorter4.addMouseListenerToHeaderInTable(detailTable);
		detailTable.setSelectionBackground(lightBlueColor);

		detailTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		TableScroll4 = new JScrollPane(detailTable,
					       JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					       JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TableScroll4.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
		detailTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
		detailTable.setAutoResizeMode(detailTable.AUTO_RESIZE_OFF);
		detailTable.setFont(new Font("Times", 0, 10));

		detailTable.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				scrollRowToTop(detailTable, 0);
			}
		});

		detailTable.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent me) {
				String newcourse = "";
				int row = detailTable.getSelectedRow();
				int col = detailTable.getSelectedColumn();
				if (col == 0) {

					String course = detailTable.getValueAt(row, 0).toString().trim();
					// A course change needs a student to be shown. If showSidno is empty, nothing
					// happens.
					if (course.length() > 0 && showSidno.length() > 0) {
						newcourse = changeRequest(detailTable, row, showSidno, course);
						detailTable.setValueAt(newcourse, row, col);
					}
				} else if (col > 0) {
					// Reads the cell at this row and column from stuloopTable, not detailTable, so
					// both tables must be present.
					String value = stuloopTable.getValueAt(row, col).
							toString().trim();
					if (value.length() > 0) {
						//see if active or inactive then toggle
						String message = "";
						int indexInact = value.indexOf('I', 0);
						int indexAct = value.indexOf('A', 0);
						if (indexAct > -1) {
							message = "Inactive";
						} else if (indexInact > -1) {
							message = "Active";
						} else {
							return;
						}
						int n = JOptionPane.showConfirmDialog(scAutoSched.this,
								"Are You Sure You Want This Course To Be " +
								message + " at this Period ?",
								"CONFIRMING TRANSFER FROM AUTO RECOMMENDATION", 2,
								3);
						if (n == 2) {
							return;
						}

						int schedpass = -1;
						try {
							// Uses the shownPass field, which must hold a pass number when this is
							// clicked. If it is empty, parsing fails and the click is ignored.
							schedpass = Integer.parseInt(shownPass) - 1;
						} catch (NumberFormatException nfe) {
							schedpass = -1;
						}
						if (schedpass < 0) {
							return;
						}

						//set up vectors
						Vector trueSpots = new Vector(1, 1);
						Vector stusByCo = new Vector(1, 1);
						Vector coByPass = new Vector(1, 1);
						if (schedpass == pass - 1) {
							trueSpots = schedSpotV;
							coByPass = schedCoursesV;
							stusByCo = enrolledStusV;
						} else {
							try {
								trueSpots = (Vector) allSpottedV.elementAt(Integer.
										parseInt(shownPass));
							} catch (ArrayIndexOutOfBoundsException aioobe) {}
							try {
								stusByCo = (Vector) allEnrolledStusV.elementAt(
										schedpass);
							} catch (ArrayIndexOutOfBoundsException aioobe) {}
							try {
								coByPass = (Vector) allCoursedV.elementAt(schedpass);
							} catch (ArrayIndexOutOfBoundsException aioobe) {}
						}

						//now find the spot
						if (gathered(coByPass, course)) {
						}
					}
				}
			}
		});
		setColumns(detailTable, tipsV, widths, colors);
		scrollRowToTop(detailTable, 0);
	}

	/**
	 * Opens the conflicts table dialog with a keyboard panel above the table.
	 */
	private void showDialog5(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors) {

		// The keyboard window sat goes with the conflicts dialog and is disposed whenever the
		// dialog is replaced or closed.
		if (selectDialog5 != null) {
			selectDialog5.dispose();
			selectDialog5 = null;
			sat.dispose();
		}
		selectDialog5 = new JDialog(this, thisTitle, false);
		selectDialog5.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				sat.dispose();
			}
		});

		Container tempCon = selectDialog5.getContentPane();
		tempCon.setBackground(panelbg);

		tempCon.setLayout(new BorderLayout());
		JPanel northPanel = new JPanel(new GridLayout(2, 17));
		JPanel centerPanel = new JPanel(new GridLayout(1, 1));
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		centerPanel.setBackground(panelbg);
		southPanel.setBackground(panelbg);
		northPanel.setBackground(panelbg);
		PAMSButton masterB = new PAMSButton(" VIEW MASTER  ", "View Master Schedule/Teachers Grid");
		PAMSButton requestsB = new PAMSButton(" VIEW REQUESTS", "View Student Requests");
		PAMSButton manualB = new PAMSButton(" VIEW PATTERNS", "Displays a Cell-Click Table Listing All Students Thus Far Scheduled");
		PAMSButton completeB = new PAMSButton(" COMPLETE PATT", "Completes Incomplete Schedules");
		PAMSButton printB = new PAMSButton(" PRINT TABLE  ", "Returns Course");
		PAMSButton cancelB = new PAMSButton(" CANCEL/CLOSE ", "Close Utility Dialog");

		southPanel.add(masterB);
		southPanel.add(requestsB);
		southPanel.add(manualB);
		southPanel.add(printB);
		southPanel.add(cancelB);
		tempCon.add(southPanel, "South");

		completeB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
			}
		});

		manualB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
				periodCheck.setSelected(true);
			}
		});
		masterB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				MSVCheck.setSelected(true);
			}
		});
		requestsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				RequestCheck.setSelected(true);
			}
		});
		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// doubler is set only for the duration of this print. If printTable throws,
				// doubler stays true.
				doubler = true;
				printTable(conflictsTable, selectDialog5.getTitle() + "\n", 4);
				doubler = false;

			}
		});
		cancelB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				selectDialog5.dispose();
				sat.dispose();
			}
		});
		widthTime = 4;

		SetTable5(thisLists, northPanel, headV, tipsV, widths, colors);
		centerPanel.add(TableScroll5);
		tempCon.add(centerPanel, "Center");
		//keyboard panel shown above the table
		new scKeyboard(northPanel, stuloopTable, sorter5, true, true, true);

		tempCon.add(northPanel, "North");

		selectDialog5.setBounds(5, 70, 790, 360);
		selectDialog5.show();
	}

	private JDialog selectDialog5 = null;
	private defTableModel model5 = null;
	private TableSorter sorter5 = null;
	private JTable conflictsTable = null;
	private JScrollPane TableScroll5 = null;

	void SetTable5(Vector listVector, JPanel northPanel, Vector headV, Vector tipsV, int[] widths, Color[] colors) {
		int TableStartLeft = 10;
		int TableStartTop = 10;
		int TableWidth = 600;
		int TableHeight = 300;

		Object obj[][] = objArray.fixVector(listVector, listVector.size(), headV.size());

		model5 = new defTableModel(obj, headV);
		sorter5 = new TableSorter(model5);
		conflictsTable = new JTable(sorter5);
		sorter5.addMouseListenerToHeaderInTable(conflictsTable);
		conflictsTable.setSelectionBackground(lightBlueColor);

		conflictsTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		TableScroll5 = new JScrollPane(conflictsTable,
					       JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					       JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TableScroll5.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
		conflictsTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
		conflictsTable.setAutoResizeMode(conflictsTable.AUTO_RESIZE_OFF);
		conflictsTable.setFont(new Font("Times", 0, 10));

		conflictsTable.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				scrollRowToTop(conflictsTable, 0);
			}
		});
		conflictsTable.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent me) {
				int col = conflictsTable.getSelectedColumn();
				int row = conflictsTable.getSelectedRow();
				// Columns 0 and 2 show the pattern for the student in column 2, and the pass is
				// read from column 3. Columns 4 and 5 hold course codes that open enrollment.
				// Other columns do nothing.
				switch (col) {
				case 0:
				case 2:
					String sidno = conflictsTable.getValueAt(row, 2).toString().
							trim();
					String pass = conflictsTable.getValueAt(row, 3).toString().trim();
					showPattern(sidno, pass);
					break;
				case 4:
				case 5:
					String course = conflictsTable.getValueAt(row, col).toString().
							trim();
					if (course.length() > 0) {
						ShowEnrollment(course);
					}
					break;
				}
			}
		});

		setColumns(conflictsTable, tipsV, widths, colors);
		scrollRowToTop(conflictsTable, 0);
	}
}
