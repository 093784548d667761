package pams.transcript;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sis.SchoolCalendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.sched.scUtility;

public class trStateTranscript implements Printable {

	int counter = 0;
	private String lname = "";
	private String fname = "";
	private String midname = "";
	private String grade = "12";
	private Master master = null;
	private String district = "";
	private String school = "";
	private String year = "";
	private String sidno = "";

	public static final Color ltBlue;

	public static final Color yellow;

	public static final Color ltGreen;

	public static final Color red;

	SetupDialog dlg = null;
	private isInCodeStore inSpec;

	public final class SelectionDialog {
		String EMPTY_STRING = "";
		String district = EMPTY_STRING;
		String school = EMPTY_STRING;
		String year = EMPTY_STRING;
		String gdFrom = EMPTY_STRING;
		String gdTo = EMPTY_STRING;
		boolean includeLeaveCodes = false;
		String order = EMPTY_STRING;

		private JDialog dlg;
		private DataLink dlink = null;
		public JTable selectionTable;
		public Vector selectionVector;
		public TableSorter selectionSorter;
		public trStateTranscript.SelectionDialog.CheckBoxRenderer checkBoxRenderer = new trStateTranscript.SelectionDialog.CheckBoxRenderer(
				ltBlue);
		public TableCellEditor checkBoxEditor;
		public JTextField kbInputBox;

		public Vector showSelectionDialog(Object owner, String district,
				String school, String year, String gdFrom, String gdTo,
				boolean includeLeaveCodes, String order) {
			JCheckBox jc = new JCheckBox();
			jc.setHorizontalAlignment(JCheckBox.CENTER);
			checkBoxEditor = new DefaultCellEditor(jc);
			if (dlg == null) {
				if (owner instanceof JFrame) {
					dlg = new JDialog((JFrame) owner, "Select students.", true);
				} else {
					dlg = new JDialog((JDialog) owner, "Select students.", true);
				}
			}

			// The dialog is rebuilt only when the filter changes. District, school and year
			// compare ignoring case, but gdFrom and gdTo compare by reference, so an equal grade
			// string held in a different object still forces a rebuild and drops the current check
			// marks.
			if (!district.equalsIgnoreCase(this.district)
					|| !school.equalsIgnoreCase(this.school)
					|| !year.equalsIgnoreCase(this.year) || gdFrom != this.gdFrom
					|| gdTo != this.gdTo
					|| includeLeaveCodes != this.includeLeaveCodes) {
				selectionSorter = getSelectionSorter(district, school, year, gdFrom,
						gdTo, "A", "ZZ", includeLeaveCodes, order);
				selectionTable = new JTable(selectionSorter);
				selectionSorter.addMouseListenerToHeaderInTable(selectionTable);
				selectionVector = new Vector();

				if (owner instanceof JFrame) {
					dlg = new JDialog((JFrame) owner, "Student Selection", true);
				} else {
					dlg = new JDialog((JDialog) owner, "Student Selection", true);
				}

				Container c = dlg.getContentPane();
				c.setLayout(new BorderLayout());

				int[] widths = { 50, 55, 75, 75, 85, 50, 70, 85 };
				// 0, 1, 2, 3, 4, 5, 6, 7
				Color[] color = { scUtility.ltBlue, scUtility.yellow,
						Color.white, Color.white, Color.white, scUtility.yellow,
						scUtility.ltGreen, scUtility.ltGreen };
				// 0, 1, 2, 3, 4, 5, 6, 7
				String[] toolTips = { "Click to select the student on the row.",
						"Consent", "Last name.", "First name.", "Middle name.",
						"Student Grade", "Student ID number", "State Assigned ID" };
				applyFormat(widths, color, toolTips, selectionTable);

				TableColumnModel tcm = selectionTable.getColumnModel();
				TableColumn tc = tcm.getColumn(0);

				tc.setCellRenderer(checkBoxRenderer);
				tc.setCellEditor(checkBoxEditor);

				JButton okB = new JButton("OK");
				JButton cancelB = new JButton("Cancel");
				JButton clearAll = new JButton("Un-check All");
				JButton checkAll = new JButton("Check All");

				okB.setToolTipText("Press to use the selected students for processing.");
				cancelB
						.setToolTipText("Press to close and not use selected students solely.");
				clearAll.setToolTipText("Press to un-check every checked item");
				checkAll.setToolTipText("Press to check all students");

				JPanel temp = new JPanel(new GridLayout(1, 4));
				temp.add(checkAll);
				temp.add(clearAll);
				temp.add(okB);
				temp.add(cancelB);

				selectionTable.setPreferredScrollableViewportSize(new Dimension(
						580, 400));
				JScrollPane scroll = new JScrollPane(selectionTable);

				JPanel tempPanel = new JPanel(new GraphPaperLayout(new Dimension(7,
						1)));

				kbInputBox = new JTextField();
				kbInputBox.setName("Search");
				kbInputBox.requestFocus();
				kbInputBox.setVisible(true);
				kbInputBox.addKeyListener(new KeyListener() {

					public void keyTyped(KeyEvent ae) {
					}

					public void keyPressed(KeyEvent ae) {
					}

					// Searching matches the typed prefix in uppercase against the current sort
					// column and goes to the first match. Rows are read from the model in model
					// order, but that index is used for the view's cell rectangle and selection,
					// so a hit may land on another row when the view order differs. The text turns
					// red when nothing matches.
					public void keyReleased(KeyEvent ae) {
						try {
							String inputValue = formatData(kbInputBox.getText(), "")
									.toUpperCase();
							if (!inputValue.equals("")) {
								boolean found = false;
								int col = selectionSorter.getSortColNum();
								int rowHeight = selectionTable.getRowHeight();
								for (int row = 0; row < selectionTable.getModel()
										.getRowCount(); row++) {
									String value = "";
									try {
										value = formatData(
												selectionTable.getModel()
														.getValueAt(row, col)
														.toString(), "");
									} catch (Exception gettblvalue) {
										System.out.println("in method 'DoBottom' of "
												+ "trStateTranscript.java, "
												+ "exception 'gettblvalue' is:  "
												+ gettblvalue.toString());
									}
									if (value.startsWith(inputValue)) {
										found = true;
										Rectangle cellRect = null;
										try {
											cellRect = selectionTable.getCellRect(
													row, col, true);
										} catch (Exception getkbrect) {
											System.out.println("in method 'DoBottom' of "
															+ "trStateTranscript.java, "
															+ "exception 'getkbrect' is:  "
															+ getkbrect.toString());
										}
										if (cellRect != null) {
											JViewport vp = (JViewport) selectionTable
													.getParent();
											try {
												// The scroll offset assumes every row has the same
												// height, so row 10 at height 16 scrolls to y = 160.
												vp.setViewPosition(new Point(0,
														row * rowHeight));
												try {
													selectionTable
															.setRowSelectionInterval(
																	row, row);
												} catch (Exception selrow) {
													System.out
															.println("in method 'DoBottom' of "
																	+ "trStateTranscript.java, "
																	+ "exception 'selrow' is:  "
																	+ selrow
																			.toString());
												}
											} catch (Exception setview) {
												System.out.println("in method 'DoBottom' of "
																+ "trStateTranscript.java, "
																+ "exception 'setview' is:  "
																+ setview
																		.toString());
												new showDialog(
														null,
														"Found a match, but unable to scroll to the record."
																+ "\n\n"
																+ "ERROR:\n\n"
																+ setview
																		.toString(),
														true);
											}
										}
										kbInputBox.setForeground(Color.black);
										break;
									}
								}
								if (!found) {
									kbInputBox.setForeground(red);
								}
							}
						} catch (Exception perfboxsearch) {
							System.out.println("in method setupkbInputBox, "
									+ "of trStateTranscript.java, "
									+ "exception 'perfboxsearch' is:  "
									+ perfboxsearch.toString());
						}
					}
				});

				PAMSKeyButton clearButton = new PAMSKeyButton("Clear", 12,
						Color.white, Color.red, Color.blue, Color.white);
				clearButton.setToolTipText("Click to start new search");
				clearButton.setMnemonic('C');
				clearButton.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent ae) {
						// counter is set back to -1 when a new search starts, and the sort goes
						// back to last name.
						counter = -1;
						try {
							kbInputBox.setText("");
							kbInputBox.setForeground(Color.black);
							kbInputBox.requestFocus();
							selectionSorter.sortByColumn(2);
							selectionSorter.setSortColNum(2);
						} catch (Exception resetinputboxfoc) {
							System.out.println("inside of trStateTranscript.java, "
									+ "method AlphaLookGeneral, exception "
									+ "'resetinputboxfoc' is:  "
									+ resetinputboxfoc.toString());
						}
					}
				});
				JLabel searchLabel = new JLabel("Search:");
				searchLabel.setPreferredSize(new Dimension(52,15));
				tempPanel.add(searchLabel, new Rectangle(0, 0, 1, 1));
				tempPanel.add(kbInputBox, new Rectangle(1, 0, 4, 1));
				tempPanel.add(clearButton, new Rectangle(5, 0, 1, 1));
				int width = 613;
				tempPanel.setPreferredSize(new Dimension(width,20));

				JPanel tempPanel2 = new JPanel(new FlowLayout());
				tempPanel2.add(tempPanel);
				tempPanel2.add(scroll);

				c.add(tempPanel2, BorderLayout.CENTER);
				c.add(temp, BorderLayout.SOUTH);

				dlg.setSize(625, 500);
				dlg.setLocation(175, 90);

				clearAll.addMouseListener(new MouseAdapter() {
					public void mouseReleased(MouseEvent e) {
						int size = selectionTable.getRowCount();
						for (int i = 0; i < size; i++)
							selectionTable.setValueAt(new Boolean(false), i, 0);
						selectionTable.repaint();
					}
				});

				checkAll.addMouseListener(new MouseAdapter() {
					public void mouseReleased(MouseEvent e) {
						int size = selectionTable.getRowCount();
						for (int i = 0; i < size; i++)
							selectionTable.setValueAt(new Boolean(true), i, 0);
						selectionTable.repaint();
					}
				});

				// Any change to the model sets the sorter's editing flag, and each mouse release
				// on the table clears it again.
				selectionSorter.getModel().addTableModelListener(
						new TableModelListener() {
							public void tableChanged(TableModelEvent e) {
								selectionSorter.editing = true;

							}
						});

				selectionTable.addMouseListener(new MouseAdapter() {
					public void mouseReleased(MouseEvent e) {
						int row = selectionTable.getSelectedRow();
						int col = selectionTable.getSelectedColumn();
						selectionSorter.editing = false;
						// A click on the checkbox column is left to the cell editor. A click
						// anywhere else on the row flips that row's check mark, so the user can
						// select a student by clicking the name.
						if (col == 0)
							return;
						boolean b = ((Boolean) selectionTable.getValueAt(row, 0))
								.booleanValue();
						Boolean b1 = new Boolean(!b);
						selectionTable.setValueAt(b1, row, 0);
					}
				});

				okB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int size = selectionTable.getRowCount();
						selectionVector.clear();
						// The OK button re-sorts by last name and then by grade before reading the
						// rows, so the returned IDs come out in that order. Column 6 holds the
						// local student ID.
						selectionSorter.sortByColumn(2);
						selectionSorter.sortByColumn(5, false);
						for (int i = 0; i < size; i++) {
							String isSelected = selectionTable.getValueAt(i, 0)
									.toString();
							if (isSelected.equals("true")) {
								String sidno = selectionTable.getValueAt(i, 6)
										.toString();
								selectionVector.addElement(sidno);
							}
						}
						dlg.dispose();
					}
				});

				cancelB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Cancel empties the shared vector, so the caller gets an empty list back,
						// not the earlier choice.
						selectionVector.clear();
						dlg.dispose();
					}
				});
			}

			// The filter is remembered only after it has been used, so the next call can compare
			// against it and reuse the built dialog and its check marks.
			this.district = district;
			this.school = school;
			this.year = year;
			this.gdFrom = gdFrom;
			this.gdTo = gdTo;
			this.includeLeaveCodes = includeLeaveCodes;
			// The dialog is modal, so this call blocks until OK or Cancel disposes it. Closing it
			// with the window control leaves the vector with whatever it held before.
			dlg.show();
			return selectionVector;
		}
		
		/**
		 * The widths, colors and tool tips arrays must have at least as many entries as the table
		 * has columns. A null array skips that setting.
		 */
		public void applyFormat(int[] widths, Color[] colors, String[] toolTips,
				JTable table) {
			DefaultTableCellRenderer tcr = null;
			TableColumnModel tcm = table.getColumnModel();
			TableColumn tc = null;

			int size = table.getColumnCount();
			for (int j = 0; j < size; j++) {
				tc = ((DefaultTableColumnModel) tcm).getColumn(j);
				tcr = new DefaultTableCellRenderer();
				if (colors != null)
					tcr.setBackground(colors[j]);
				if (widths != null)
					tc.setPreferredWidth(widths[j]);
				if (toolTips != null)
					tcr.setToolTipText(toolTips[j]);
				tc.setCellRenderer(tcr);
			}
		}
		
		public synchronized TableSorter getSelectionSorter(String district,
				String school, String year, String gdFrom, String gdTo,
				String nmFrom, String nmTo, boolean includeLeaveCodes,
				String order) {
			Vector vec = new Vector();
			Vector head = new Vector();
			// Empty bounds fall back to grades -1 through 12 and names "aa" through "ZZ". The
			// caller passes "A" and "ZZ", so names starting with a lowercase letter or sorting
			// after "ZZ" are not listed.
			gdFrom = (gdFrom.trim().length() == 0) ? "-1" : gdFrom;
			gdTo = (gdTo.trim().length() == 0) ? "12" : gdTo;
			nmFrom = (nmFrom.trim().length() == 0) ? "aa" : nmFrom;
			nmTo = (nmTo.trim().length() == 0) ? "ZZ" : nmTo;

			String[] headings = { "Select", "Consent", "Last Name",
					"First Name", "Middle Name", "Grade", "Local ID", "State ID" };

			for (int i = 0; i < headings.length; i++) {
				head.addElement(headings[i]);
			}

			String sql = "";
			Vector params = new Vector();
			sql = "SELECT distinct stteam, stlname, stfname, stmidname, stgrade, stsidno, ststateid";
			sql += " FROM stu0001 where stdistrict=? ";
			params.addElement(district);
			// School "700" drops the school filter, so every school in the district is listed.
			if (!school.equals("700")) {
				sql += " and (stschool=? or stsisschool=?)";
				params.addElement(school);
				params.addElement(school);
			}
			// When the lower grade is "-1", rows stored with grade '-1' are also kept, since they
			// may not convert under to_number. The bound comes from gradeValue, so "09" is sent as
			// the number 9 and a non-numeric grade is sent as text.
			if (!gdFrom.equals("-1"))
				sql += " and styear=? and to_number(stgrade,'00') >= ?";
			else
				sql += " and styear=? and (to_number(stgrade,'00') >= ? or stgrade = '-1') ";
			// Parameters must be added in the same order as the '?' marks in the SQL: district,
			// then school twice unless the school is "700", then year, lower grade, upper grade if
			// present, and the two name bounds.
			params.addElement(year);
			params.addElement(gradeValue(gdFrom));
			if (!gdTo.equals("-1")) {
				sql += " and to_number(stgrade,'00') <= ? ";
				params.addElement(gradeValue(gdTo));
			}
			else
				sql += " and (to_number(stgrade,'00') <= 99 or stgrade = '-1') ";
			sql += " and stlname >=? and stlname <=? ";
			params.addElement(nmFrom);
			params.addElement(nmTo);
			if (!includeLeaveCodes)
				sql += " and (stlcode is null or stlcode = '') ";
			sql += " and ( stold <>'Y' or stold is null )";
			if (order.equalsIgnoreCase("by last name"))
				sql += "  order by stlname, stfname, stgrade";
			else
				sql += "  order by stgrade, stlname, stfname";

			try
			{
				dlink = new DataLink(PAMSFrame.getConnection());
			}
			catch (Exception insdl)
			{
				insdl.printStackTrace();
				System.out.println("exception insdl is:  " + insdl.toString());
			}

			try
			{
				PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql,
						ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				for (int p = 0; p < params.size(); p++)
					ps.setObject(p + 1, params.elementAt(p));
				ResultSet rs = ps.executeQuery();
				//populate specialt code info for student identified for use in transcript select window
		  		rs.beforeFirst();
		  		StringBuffer sidnoList = new StringBuffer();
		  		while (rs.next())
		  		{
					sidnoList.append((sidnoList.length() > 0? ",":"") + rs.getString("stsidno"));
		  		}
		  		Master master = trStateTranscript.this.master;
		  		SchoolCalendar cal = new SchoolCalendar(Master.getConnection(), district, school, year, gdTo);
		  		
		  		Date schoolStartDate = cal.getSchoolStartDate();
		  		Date schoolEndDate = cal.getSchoolEndDate();
	  			master = trStateTranscript.this.master;
	  			// Consent is looked up once for all listed students, using code 'CON' in the SPEC
	  			// store within this school year's start and end dates, instead of one query per
	  			// row.
	  			isInCodeStore inSpec = new isInCodeStore(schoolStartDate, schoolEndDate, Master.getConnection(), district, "SPEC", sidnoList.toString(), "'CON'");
		  		rs.beforeFirst();
				while (rs.next())
				{
					String midname = formatData(rs.getString("stmidname"), "");
					String sidno = formatData(rs.getString("stsidno"), "");
					String sasid = formatData(rs.getString("ststateid"), "");
					String lname = formatData(rs.getString("stlname"), "");
					String fname = formatData(rs.getString("stfname"), "");
					String grade = formatData(rs.getString("stgrade"), "");

					Vector row = new Vector();
					row.addElement(new Boolean(false));
					//does student have special code (consent - CON) in specialt?
					if (inSpec.isInCodeStore(sidno))
						row.addElement("Yes");
					else
						row.addElement("No");
					
					row.addElement(lname);
					row.addElement(fname);
					row.addElement(midname);
					
					row.addElement(grade);
					row.addElement(sidno);
					row.addElement(sasid);
					vec.addElement(row);
				}
				rs.close();
				ps.close();
			}
			catch (SQLException e)
			{
				JOptionPane.showMessageDialog(null, "getSelectionModel-"
						+ e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(e.toString());
			}
			TableModel model = new DefaultTableModel(vec, head);
			TableSorter sorter = new TableSorter(model);
			// Column 2 is last name, and it is also the column the search box matches against
			// after a reset.
			sorter.sortByColumn(2); // default sort on 3rd column visible on form
			sorter.setSortColNum(2);
			return sorter;
		}

		public final class CheckBoxRenderer extends JCheckBox implements
				TableCellRenderer {
			private Color selColor = null;
			private Color unSelColor = null;

			public CheckBoxRenderer(Color selColor) {
				super();
				setBackground(Color.white);
				this.selColor = selColor;

			}

			public CheckBoxRenderer() {

			}

			/**
			 * The background is also kept as the unselected color, so it can be restored after a
			 * row is no longer selected.
			 */
			@Override
			public void setBackground(Color c) {
				super.setBackground(c);
				unSelColor = c;
			}

			/**
			 * When the row is selected, the table's selection color is set through super so the
			 * stored unselected color is kept. Any value whose text is not "false" shows as
			 * checked.
			 */
			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus, int row,
					int column) {
				setBorder(null);

				Color selColor = table.getSelectionBackground();

				if (isSelected) {
					super.setBackground(selColor);
				} else if (unSelColor != null) {
					this.setBackground(unSelColor);
				}
				setHorizontalAlignment(JLabel.CENTER);
				if (value != null && !value.toString().equalsIgnoreCase("false")) {
					this.setSelected(true);
				} else {
					this.setSelected(false);
				}
				return this;
			}
		}

	}

	/**
	 * A grade that parses is sent as a BigDecimal so it compares as a number in SQL. Any other
	 * grade is sent as text as it stands.
	 */
	private Object gradeValue(String grade) {
		try {
			return new BigDecimal(grade.trim());
		} catch (NumberFormatException e) {
			return grade;
		}
	}

	/**
	 * Null becomes the trimmed fallback text, or "" when that is null too. A non-null value is
	 * cast to String, so any other type throws ClassCastException.
	 */
	private String formatData(Object obj, String sub) {
		return obj != null ? StringUtil.scrub((String) obj) : sub != null ? sub
				.trim() : "";

	}
	
	public void checkTable()  {
		//check for a field in a table - if it doesn't exist add it
		Master master = this.master;
		 miscJPAMSUtils mju = new miscJPAMSUtils(Master.getConnection());
		 // Adds the vocational column to vocareeroption when it is not there already.
		 mju.checkElement("vocareeroption", "vocational", "varchar(3)");
	}
}
