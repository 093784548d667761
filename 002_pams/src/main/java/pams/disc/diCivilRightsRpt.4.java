package pams.disc;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

/**
 * Window for the discipline civil rights report. Builds the site list, the
 * student table and the setup dialog with its date, school year, district and
 * school selectors.
 */
public class diCivilRightsRpt extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener {
	Choice year;
	// COLORS:
	Color panelbg = new Color(102, 153, 153);
	Color yellowColor = new Color(250, 251, 206);

	JDialog setupDial;
	JDialog setupDial2;

	JPanel myProgNamePanel = new JPanel();
	JPanel myStuPanel = new JPanel();
	JScrollPane myStuScroll = new JScrollPane();
	JTable myStu = new JTable();
	JTextField dateToC;

	// VECTORS - district list
	Vector districtVectorV;
	// VECTORS - table headers
	Vector myStuHeadersV = new Vector(1, 1);
	Vector myStuHeadersV2 = new Vector(1, 1);
	String DistFROM = "";
	String DistTO = "";
	String dateFROM;
	String dateOut;
	String dateTO;
	String orderC = "diadact1";
	String orderC2 = "diadact2";
	String orderC3 = "diadact3";
	String orderC4 = "diadact4";
	String scFROM = "";
	String scTO = "";
	// DEFAULTS/SWITCHES:
	String schoolYear = "0203";

	TableModel model;
	TableSorter tableSorter;

	// VECTORS - site list
	Vector siteVectorV;
	boolean actFlag = true;
	boolean bactFlag = false;
	boolean bincFlag = false;

	boolean bsisFlag = false;
	boolean inFlag = false;

	boolean incFlag = true;
	boolean teaFlag = false;
	// CLASSES:
	miscTableHide myStuModel;
	showDialog myDialog;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	private boolean DEBUG = true;
	// Misc:
	private manualReader manualLoader = new manualReader();

	/**
	 * This method inserts site codes into a vector.
	 *
	 * @param stusRS
	 *            the result set holding the site codes.
	 */
	private Vector createSiteList(ResultSet stusRS) {
		Vector returnV = new Vector(1, 1);

		try {
			if (stusRS == null) {
				return returnV;
			}
			try {
				// The first call to first() is only a probe; if the cursor cannot be positioned,
				// the empty list is returned instead of throwing further.
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out
						.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if (stusRS.first()) {
				do {
					// Each site is stored as a one-element row Vector, so the result can be used
					// as table rows, and its toString() gives the bracketed text that setup()
					// strips.
					Vector colsV = new Vector(1, 1);
					String site = stusRS.getString("spschool");
					// A null school code is stored as an empty string, so trimming never fails and
					// each row still gets its element.
					if (site == null) {
						site = "";
					}
					site = site.trim();
					colsV = new Vector(1, 1);
					colsV.addElement(site);
					returnV.addElement(colsV);
				} while (stusRS.next());
				return returnV;
			}
			return returnV;

		} catch (Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(),
					"Unable to convert school numbers. 6" + "Error: " + convertRSEx, true);
			return returnV;
		}
	}

	/**
	 * This method loads up the students table.
	 *
	 * @param tablesInfoV
	 *            the table rows.
	 */
	private void createStuTable(Vector tablesInfoV) {
		try {
			// On the first build the scroll pane is not yet on the panel; removing it is harmless,
			// and any exception is ignored.
			try {
				myStuPanel.remove(myStuScroll);
			} catch (Exception scrollRmEx) {
			}
			myStu.removeAll();
			myStuPanel.setBackground(panelbg);
			myStuPanel.revalidate();
			myStuPanel.repaint();

			// incFlag selects both the header set and the column sizing below, so the two must
			// stay in step with each other.
			if (incFlag) {
				myStuModel = new miscTableHide(tablesInfoV, myStuHeadersV);
			} else {
				myStuModel = new miscTableHide(tablesInfoV, myStuHeadersV2);
			}
			tableSorter = new TableSorter(myStuModel);
			// The table wraps the sorter rather than the raw model, so row indexes from the table
			// are sorter positions and not positions in myStuModel.
			myStu = new JTable(tableSorter);
			myStu.getTableHeader().setReorderingAllowed(true);
			myStu.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			tableSorter.addMouseListenerToHeaderInTable(myStu);

			if (incFlag) {
				setColumnSizes2(0);
			} else {
				setColumnSizes2(1);
			}

			String currentName = getSite();
			System.out.println(currentName);
			JLabel nameL = new JLabel("Discipline Civil Rights Report", JLabel.LEADING);
			dateOut = getLDate();
			setTitle("Student List" + "             " + "Site: " + currentName + "          " + "Date: " + dateOut
					+ "       " + "Version:" + Version());

			myStu.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			myStuScroll = new JScrollPane(myStu, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			if (incFlag) {
				myStu.setPreferredScrollableViewportSize(new Dimension(560, 240));
			} else {
				myStu.setPreferredScrollableViewportSize(new Dimension(390, 240));
			}
			// Setup a select type:
			myStu.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Setup row model:
			if (ALLOW_ROW_SELECTION) { // true by default
				// A fresh JTable is built on every call, so these listeners are attached to the
				// new table each time and not added again to an old one.
				model = myStu.getModel();
				model.addTableModelListener(this);

				ListSelectionModel rowSM = myStu.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							return;
						}
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						}
					}
				});
			}

			if (ALLOW_COLUMN_SELECTION) {
				ListSelectionModel colSM = myStu.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							return;
						}
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						}
					}
				});

			}

			if (DEBUG) {
				myStu.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
					}
				});
			}
			myStuPanel.add(myStuScroll);
			myStuPanel.revalidate();
			myStuPanel.repaint();
		} catch (Exception allEx) {
			System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
		}
	}

	private void setup() throws IOException {
		try {
			/*
			 * This is a box where the user chooses 1: The
			 * District (by schools or with multiple # of
			 * schools 2: The Site (by schools or with
			 * multiple # of schools 3: Date range to search
			 * in.
			 */
			orderC = "diadact1";
			orderC2 = "diadact2";
			orderC3 = "diadact3";
			orderC4 = "diadact4";
			setupDial = new JDialog(this, "Setup Box", true);
			setupDial.setBackground(panelbg);
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			// The grid has room for 15 rows, and the 14 adds below fill it; because panel9 is
			// added twice, only 13 panels actually show.
			tempCon.setLayout(new GridLayout(15, 1));
			setupDial.setBackground(panelbg);

			District();
			Site();
			// These locals hide the dateToC field, so the field itself is never set by this
			// dialog.
			JTextField dateFromC = new JTextField();
			JTextField dateToC = new JTextField();
			dateFROM = getLDate();
			dateTO = getLDate();
			dateFromC.setText(dateFROM);
			dateToC.setText(dateTO);
			// this part here lets you click on the dateToC and
			// dateFromC
			dateFromC.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					showDate(dateFromC, 2);
				}
			});
			dateToC.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					showDate(dateToC, 1);
				}
			});
			JPanel panel1 = new JPanel();
			panel1.setBackground(panelbg);
			JPanel panel2 = new JPanel();
			panel2.setBackground(panelbg);
			JPanel panel3 = new JPanel();
			panel3.setBackground(panelbg);
			JPanel panel4 = new JPanel();
			panel4.setBackground(panelbg);
			JPanel panel5 = new JPanel();
			panel5.setBackground(panelbg);
			JPanel panel6 = new JPanel();
			panel6.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			JPanel panel99 = new JPanel();
			panel99.setBackground(panelbg);
			JPanel panel11 = new JPanel();
			panel11.setBackground(panelbg);
			JPanel panel12 = new JPanel();
			panel12.setBackground(panelbg);
			JPanel panel22 = new JPanel();
			panel22.setBackground(panelbg);
			JPanel panel88 = new JPanel();
			panel88.setBackground(panelbg);
			dateFromC.setBackground(yellowColor);
			dateToC.setBackground(yellowColor);
			JLabel datespan = new JLabel("DATE RANGE:        ");
			datespan.setForeground(yellowColor);
			JLabel tospan = new JLabel("     TO:     ");
			tospan.setForeground(yellowColor);
			panel5.add(datespan);
			panel5.add(dateFromC);
			panel5.add(tospan);
			panel5.add(dateToC);
			panel5.add(new JLabel("                       "));
			year = new Choice();
			Vector ye = manualLoader.getVector("schoolyear");
			Vector reasons = new Vector(1, 1);
			for (int i = 0; i < ye.size(); i++) {
				Vector holding = new Vector(1, 1);
				holding.add(ye.elementAt(i).toString());
				reasons.add(holding);
			}

			// Each entry is wrapped in its own one-element Vector, so its toString() carries
			// brackets; splitting on "[" and then "]" strips them, e.g. "[0203]" gives "0203"
			// before it is added to the year choice.
			for (int i = 0; i <= reasons.size() - 1; i++) {
				String d = reasons.elementAt(i).toString();
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();

				if (len == 1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1) {
						d = str2.nextToken();
					}
				}

				year.add(d);

			}

			year.select("0203");
			year.setBackground(yellowColor);
			JLabel yeare = new JLabel("SCHOOL YEAR:        ");
			yeare.setForeground(yellowColor);
			panel88.add(yeare);
			panel88.add(year);
			panel88.add(new Label("                                                              "));
			JCheckBox special = new JCheckBox("Use JSped?");
			special.setForeground(Color.red);
			special.setBackground(panelbg);
			panel6.add(special);
			Choice distFromC = new Choice();
			distFromC.setBackground(yellowColor);

			Choice distToC = new Choice();
			distToC.setBackground(yellowColor);

			// The leading blank lets the "from" district start empty, while the "to" district ends
			// with "999" and defaults to it, so an untouched range runs from blank to 999.
			distFromC.add(" ");
			for (int i = 0; i < districtVectorV.size(); i++) {
				String d = districtVectorV.elementAt(i).toString();
				StringTokenizer str = new StringTokenizer(d, "[");
				int len = str.countTokens();

				// Entries that split into one or two tokens on "[" are reduced to the first token,
				// and the "]" is stripped only when there is a single token; other entries are
				// added as they are.
				if (len == 1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d, "]");
					if (len == 1) {
						d = str2.nextToken();
					}
				}

				distToC.add(d);
				distFromC.add(d);
			}
			distToC.add("999");
			distToC.select("999");

			Choice scFromC = new Choice();
			scFromC.setBackground(yellowColor);

			Choice scToC = new Choice();
			scToC.setBackground(yellowColor);
			scFromC.add(" ");
			// The loop stops one short of the end, so the last element of siteVectorV never
			// becomes a school choice; with fewer than two sites only the blank entry is added.
			for (int j = 0; j < siteVectorV.size() - 1; j++) {
				String p = siteVectorV.elementAt(j).toString();
				StringTokenizer str3 = new StringTokenizer(p, "[");
				int len = str3.countTokens();
				// Only an entry that splits into a single token on "[" is unwrapped here; any
				// other entry is added to both choices as its full toString() text.
				if (len == 1) {
					p = str3.nextToken();
					StringTokenizer str4 = new StringTokenizer(p, "]");
					if (len == 1) {
						p = str4.nextToken();
					}
				}
				scToC.add(p);
				scFromC.add(p);
			}

			scToC.add("999");
			scToC.select("999");
			scFromC.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					// changed the school range start
					scFROM = e.getItem().toString();
				}
			});
			scToC.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					// changed the school range end
					scTO = e.getItem().toString();
				}
			});
			distFromC.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					// changed the district range start
					DistFROM = e.getItem().toString();
				}
			});
			distToC.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					// changed the district range end
					DistTO = e.getItem().toString();
				}
			});

			JLabel dis = new JLabel("DISTRICT FROM:          ");
			dis.setForeground(yellowColor);
			panel3.add(dis);
			panel3.add(distFromC);
			JLabel to = new JLabel("     TO:     ");
			to.setForeground(yellowColor);
			panel3.add(to);
			panel3.add(distToC);
			panel3.add(new JLabel("                              "));
			JLabel school = new JLabel("SCHOOL FROM:           ");
			school.setForeground(yellowColor);
			panel4.add(school);
			panel4.add(scFromC);
			JLabel to2 = new JLabel("     TO:     ");
			to2.setForeground(yellowColor);
			panel4.add(to2);
			panel4.add(scToC);
			panel4.add(new JLabel("                              "));
			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
			// add in values to dialog from/to boxes
			try {
				// The saved values are read in a fixed order: district to, district from, school
				// to, school from, date from, date to, then school year. Reordering the file or
				// these reads shifts every value into the wrong box.
				BufferedReader in = new BufferedReader(new FileReader("CHANGEME.doc"));
				DistTO = in.readLine();
				distToC.select(DistTO);
				DistFROM = in.readLine();
				distFromC.select(DistFROM);
				scTO = in.readLine();
				scToC.select(scTO);
				scFROM = in.readLine();
				scFromC.select(scFROM);
				// A missing date line ends the inner try quietly; the school year read after it
				// still runs, and then fails once it reaches the end of the file.
				try {
					dateFROM = in.readLine();
					// An empty saved "from" date skips the "to" date line as well, so both fields
					// keep today's date from getLDate().
					if (!dateFROM.equals("")) {
						dateFromC.setText(dateFROM);
						dateTO = in.readLine();
						dateToC.setText(dateTO);
					}
				} catch (Exception io) {
				}
				year.select(in.readLine());
				in.close();
			} catch (Exception ie) {
				System.out.println("File did not convert date right");
			}
			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			okay.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Variables in the classes are
					// populated based on these choices set


					schoolYear = year.getSelectedItem().toString();

					// The item listeners above already track these fields, but they are read again
					// here so that defaults never changed by the user are still captured.
					DistFROM = distFromC.getSelectedItem();
					DistTO = distToC.getSelectedItem();
					scTO = scToC.getSelectedItem();
					scFROM = scFromC.getSelectedItem();
					dateFROM = dateFromC.getText();
					dateTO = dateToC.getText();

					String enthnicS = "";
					setupDial.dispose();

					// setupDial2 is never built in this method, so disposing it may throw; the
					// empty catch keeps the rest of the handler running.
					try {
						setupDial2.dispose();
					} catch (Exception doesnotExist) {
					}

					// codeList is called with mode 1 only when all six status flags are false;
					// with the field defaults actFlag and incFlag set, mode 2 is used.
					if (!(actFlag || inFlag || teaFlag || bactFlag || bincFlag || bsisFlag)) {
						codeList(enthnicS, 1);
					} else {
						codeList(enthnicS, 2);
					}

				}
			});

			cancel.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Close the setup dialogs so the user can redo the loading of the
					// students:
					setupDial.dispose();

					try {
						setupDial2.dispose();
					} catch (Exception doesnotExist) {
					}
				}
			});

			southPanel.add(okay);
			southPanel.add(cancel);
			tempCon.add(panel9);

			tempCon.add(panel88);
			tempCon.add(panel3);
			tempCon.add(panel4);
			tempCon.add(panel5);
			tempCon.add(panel22);
			tempCon.add(panel12);
			// panel9 is added a second time; a component can only have one parent, so this call
			// moves it instead of adding a copy.
			tempCon.add(panel9);
			tempCon.add(panel2);
			tempCon.add(panel11);
			tempCon.add(panel1);
			tempCon.add(panel6);
			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);
			setupDial.setBounds(360, 100, 400, 450);

			// The dialog is modal, so this call blocks until Ok or Cancel disposes it.
			setupDial.show();
		} catch (Exception setupEx) {
			System.out.println("in 'setupDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the setup screen. \n 23" + "Error: " + setupEx,
					true);
		}
	}

}
