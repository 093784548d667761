package pams.sis;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscCDate;

public class siCalendar extends JFrame implements ActionListener, MouseListener, TableModelListener, WindowListener {

	private boolean debug = false;
	private boolean keyPressed = false;

	private Vector checkBox = new Vector();

	private JTextField[] textField = new JTextField[8];
	private PAMSComboBox[] comboBox = new PAMSComboBox[3];
	private PAMSComboBox calTypeCBox = new PAMSComboBox();
	private JTextField deleteField = new JTextField();
	private JTextField startDate = new JTextField();
	private JTextField endDate = new JTextField();
	private ResultSet rsBasic;

	private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
	private TableSorter sorter;
	private int selectedRow = -1;
	private PAMSLabel[] labelA = new PAMSLabel[5];
	private String[] labelName = null;
	private JPanel[] panel = new JPanel[6];

	private DataLink dlink = null;
	private Color yellowColor = new Color(250, 251, 206);
	private JPanel tablePanel;
	private JPanel northPanel;

	private JScrollPane tableScroll = null;
	private JTable listTable;
	private siListModel tableModel;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private ResultSet rs = null;
	private TableColumn column;

	//headers is basic column headers for left main table
	private Vector headers = new Vector(1, 1);

	private Vector rows = new Vector(1, 1);

	private boolean isChanged = false;
	private int changedRow = -1;
	private String querystrSQL;
	private String schoolYear;
	private String districtNumber = "";
	private String Permit = "RW";

	private void displayCalendar(String calcode) {

		//get all the info out of the database and load all the fields needed.
		if (calcode.trim().equals("") || calcode == null) {
			return;
		}

		String basicQuery =
			"SELECT * FROM CALENDAR WHERE clyear = '"
				+ schoolYear
				+ "' "
				+ "AND cldistrict like '"
				+ districtNumber
				+ "%' AND cltype = '10' "
				+ "AND clcode like '"
				+ calcode
				+ "%' ";

		String eventQuery =
			"SELECT * FROM CALENDAR WHERE clyear = '"
				+ schoolYear
				+ "' "
				+ "AND cldistrict like '"
				+ districtNumber
				+ "%' AND cltype != '10' "
				+ "AND clcode like '"
				+ calcode
				+ "%' order by clstart";

		rsBasic = null;
		ResultSet rsEvent = null;

		try {

			rsBasic = dlink.executeQuery(basicQuery, false);
			rsEvent = dlink.executeQuery(eventQuery, false);

			if (rsBasic.next()) {

				String value = "";
				java.util.Date date = null;

				//just load the text fields first
				value = rsBasic.getString("clcode");
				if (value != null) {
					textField[0].setText(value.trim());
				} else {
					textField[0].setText("");
				}

				comboBox[0].setEnabled(true);
				value = rsBasic.getString("clschool"); //for school,  set the index of the school combo box
				if (value != null) {
					value = value.substring(0, 3);

					int comboItems = comboBox[0].getItemCount();

					int c = 0;
					do {
						if (comboBox[0].getItemAt(c).toString().substring(0, 3).equals(value)) {
							comboBox[0].setSelectedIndex(c);
							break;
						}
						c++;
					} while (c < comboItems);

					if (c == comboItems || c > comboItems) {
						//no matching school, so select the blank entry
						comboBox[0].setSelectedItem("   ");
					}

				} else {
					comboBox[0].setSelectedItem("   ");
				}

				value = rsBasic.getString("clcode");
				if (value != null) {
					//load all labels at north
					labelA[0] = new PAMSLabel(labelName[0]);
					labelA[1] = new PAMSLabel(labelName[1]);
					labelA[2] = new PAMSLabel(labelName[2]);
					labelA[3] = new PAMSLabel(labelName[3]);
					labelA[4] = new PAMSLabel(labelName[4]);

					JTextField textcomboBox0 = new JTextField(comboBox[0].getSelectedItem().toString().trim());
					textcomboBox0.setPreferredSize(new Dimension(200, 20));
					textcomboBox0.setBackground(yellowColor);

					//here we add the labels to the panel
					panel[0].removeAll();
					panel[0].add(labelA[0]);
					panel[0].add(textcomboBox0);
					panel[0].add(labelA[1]);
					panel[0].add(comboBox[1]);
					panel[0].add(labelA[2]);
					panel[0].add(comboBox[2]);
					panel[0].add(labelA[3]);
					panel[0].add(textField[6]);
					panel[0].add(labelA[4]);
					panel[0].add(textField[7]);
					textcomboBox0.setEditable(false);
					textField[0].setEditable(false);

				} else { //if there is no code, allow the user to add one
					textField[0].setEditable(true);
					comboBox[0].setEnabled(true);
				}

				date = rsBasic.getDate("clstart");
				if (date != null) {
					textField[1].setText(displayf.format(date));
				} else {
					textField[1].setText("");
				}

				date = rsBasic.getDate("clend");
				if (date != null) {
					textField[2].setText(displayf.format(date));
				} else {
					textField[2].setText("");
				}

				value = rsBasic.getString("clsemesters");
				if (value != null) {
					comboBox[1].setSelectedItem(value);
				} else {
					comboBox[1].setSelectedItem("");
				}

				value = rsBasic.getString("clperiods");
				value = StringUtil.scrub(value);
				if (value != null) {
					comboBox[2].setSelectedItem(value);
					// select the item whose scrubbed value matches
					for (int a = 0; a < comboBox[2].getItemCount(); a++) {
						String testValue = StringUtil.scrub((String) comboBox[2].getItemAt(a));
						if (value.equals(testValue)) {
							comboBox[2].setSelectedIndex(a);
							break;
						}
					}

				} else {
					comboBox[2].setSelectedItem("");
				}

				value = rsBasic.getString("clminutes");
				if (value != null) {
					textField[3].setText(value);
				} else {
					textField[3].setText("");
				}

				value = rsBasic.getString("cldescr");
				if (value != null) {
					value = value.trim();
					textField[4].setText(value);
				} else {
					textField[4].setText("");
				}

				if (rsBasic.getString("cldaybeginstime") == null) {
					textField[6].setText("HH:MM");
				} else {
					textField[6].setText(rsBasic.getString("cldaybeginstime").trim());
				}
				if (rsBasic.getString("cldayendstime") == null) {
					textField[7].setText("HH:MM");
				} else {
					textField[7].setText(rsBasic.getString("cldayendstime").trim());
				}

				date = rsBasic.getDate("clgraduation");
				if (date == null) {
					textField[5].setText("");
				} else {
					textField[5].setText(displayf.format(date));
				}

				for (int b = 0; b < checkBox.size(); b++) {
					setCheckBox((JCheckBox) checkBox.get(b), cbField[b]);
				}

				//set the table headers
				rows = new Vector(1, 1);
				createTableHeaders();

				int numCols = headers.size();
				Vector data = new Vector(1, 1);
				//create a row for the top cell in table
				for (int i = 0; i < numCols; i++) {
					data.addElement("");
				}
				rows.addElement(data);

				if (!rsEvent.next()) {
					//create an empty row
					for (int i = 0; i < numCols; i++) {
						data.addElement("");
					}
					rows.addElement(data);
				}
				rsEvent.beforeFirst();

				while (rsEvent.next()) {
					data = new Vector(1, 1);
					String type = rsEvent.getString("cltype");
					String manualType = "";
					int x = calTypeCBox.getItemCount();
					for (int i = 0; i < x; i++) {
						manualType = (String) (String) calTypeCBox.getItemAt(i);
						if (manualType.indexOf(type) > -1) {
							calTypeCBox.setSelectedItem(manualType);
							break;
						}
					}

					Date startD = rsEvent.getDate("clstart");
					Date endD = rsEvent.getDate("clend");
					String minutes = rsEvent.getString("clminutes");
					if (minutes == null) {
						minutes = "";
					}
					String desc = rsEvent.getString("cldescr");
					if (desc == null) {
						desc = "";
					}

					String sdate = displayf.format(startD);
					if (sdate == null) {
						sdate = "";
					}
					String edate = displayf.format(endD);
					if (edate == null) {
						edate = "";
					}
					String recnum = rsEvent.getString("recnum");
					if (recnum == null) {
						recnum = "";
					}

					data.addElement(""); //delete indicator
					data.addElement(manualType); //type
					data.addElement(sdate); //start
					data.addElement(edate); //end
					data.addElement(minutes); //minutes
					data.addElement(desc); //desc
					data.addElement(recnum); //unique number of the record in the database

					rows.addElement(data);
				}
			} //end rsBasic.next(), should only be one

			tablePanel.removeAll();
			this.tableScroll.removeAll();

			Object[][] obj = objArray.fixVector(rows, rows.size(), headers.size());
			tableModel = new siListModel(obj, headers);
			tableModel.Permit = Permit;
			tableModel.addTableModelListener(this);
			TableSorter sorter = new TableSorter(tableModel);

			listTable = new JTable(sorter);
			addToolTipListenerInHeader(listTable);
			listTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			listTable.setCellSelectionEnabled(true);
			listTable.setColumnSelectionAllowed(true);

			ListSelectionModel rowSM = listTable.getSelectionModel();
			rowSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {

					if (e.getValueIsAdjusting())
						return;
					ListSelectionModel lsm = (ListSelectionModel) e.getSource();
					if (lsm.isSelectionEmpty()) {
						if (debug)
							System.out.println("no rows are selected.");
					} else {
						selectedRow = lsm.getMinSelectionIndex();
						if (selectedRow < 0)
							selectedRow = 0;
						if (debug)
							System.out.println(
								"addListSelectionListener isChanged: "
									+ isChanged
									+ ", selectedRow:"
									+ selectedRow
									+ ", changedRow:"
									+ changedRow);
						if (isChanged && (changedRow != selectedRow || keyPressed)) {
							if (dateCompare(listTable.getValueAt(changedRow, 2).toString(), listTable.getValueAt(changedRow, 3).toString())) {
								showErrorDialog("Invalid!", "Start Date after End Date entry.");

								listTable.setValueAt("", changedRow, 3);
							} else {
								saveRow();
							}
						}
					}
				}
			});
			sorter.addMouseListenerToHeaderInTable(listTable, 1);
			JScrollPane tableScroll = new JScrollPane(listTable);
			tableScroll.repaint();
			listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
			listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			setColumnWidth();
			JPanel footerPanel = new JPanel();

			// Send to UI
			tablePanel.add(footerPanel, BorderLayout.SOUTH);
			tablePanel.add(tableScroll, BorderLayout.CENTER);
			tablePanel.repaint();
			tablePanel.revalidate();
			repaint();
			setVisible(true);

		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException())
				showErrorDialog("SQL Exception", ex.getMessage());
		}
	}

	private void setCheckBox(JCheckBox box, String dbfield) {
		//change color to red if set to true!!!!
		try {
			String value = rsBasic.getString(dbfield);

			if (value != null) {
				if (value.equals("Y")) {
					box.setForeground(Color.red);
					box.setSelected(true);
				} else {
					box.setForeground(Color.black);
					box.setSelected(false);
				}
			} else {
				box.setForeground(Color.black);
				box.setSelected(false);
			}

		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException())
				showErrorDialog("SQL Exception: ", ex.getMessage());
		}
	}

	public void setColumnWidth() {

		int[] minArray = new int[] { 15, 150, 85, 90, 80, 350, 60 };
		int[] maxArray = new int[] { 15, 150, 85, 90, 80, 350, 80 };
		int[] prefArray = new int[] { 15, 150, 85, 90, 80, 350, 60 };

		DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[4];
		//this is red, white, default, gray
		Color[] color = new Color[] { Color.red, Color.white, yellowColor, Color.lightGray };

		//modify font on the combo box for the type column
		calTypeCBox.setFont(new Font("Arial", Font.PLAIN, 12));

		for (int x = 0; x < 4; x++) {
			renderer[x] = new DefaultTableCellRenderer();
			renderer[x].setBackground(color[x]);
		}

		int times = listTable.getColumnCount();
		listTable.setRowHeight(18);
		for (int j = 0; j < times; j++) {
			column = listTable.getColumnModel().getColumn(j);
			listTable.sizeColumnsToFit(0);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);

			if (j == 0) {
				column.setCellEditor(new DefaultCellEditor(deleteField));
			}

			if (j == 1) {
				column.setCellEditor(new DefaultCellEditor(calTypeCBox));
			} else if (j == 2) {
				column.setCellEditor(new DefaultCellEditor(startDate));
			} else if (j == 3) {
				column.setCellEditor(new DefaultCellEditor(endDate));
			}

			if (j == 0) {
				column.setCellRenderer(renderer[0]);
			} else if (j == 1 | j == 4) {
				column.setCellRenderer(renderer[1]);
			} else if (j == 6) { //these are for the gray colors
				column.setCellRenderer(renderer[3]);
			} else {
				column.setCellRenderer(renderer[2]);
			}
		}
	}

	private PAMSComboBox loadSchoolComboBox() {

		PAMSComboBox tempBox = new PAMSComboBox();

		querystrSQL =
			"select substr(spschool,1,3) as spschool, btrim(spname) as spname from sponsor where spyear = '"
				+ schoolYear
				+ "' and spdistrict = '"
				+ districtNumber
				+ "' order by spschool";

		try {

			rs = dlink.executeQuery(querystrSQL, false);

			tempBox.addItem("   ");

			if (!rs.next() & schoolYear != null) {
				String message =
					"Table 'sponsor', Is Present, But Contains No " + schoolYear + " Records  For District " + districtNumber + ".";
				showErrorDialog("No Record Found", message);
			} else {
				rs.beforeFirst();
			}

			while (rs.next()) {

				String num = rs.getString("spschool");
				String name = rs.getString("spname");

				if (num != null) {
					num = num.trim();
				} else {
					num = "";
				}
				if (name != null) {
					name = name.trim();
				} else {
					name = "";
				}
				tempBox.addItem(num + " " + name);
			}

			//now we need to make sure the 999 sped rows shows up
			tempBox.addItem("999 SPED CALENDAR");

			tempBox.setSelectedItem("   ");

			rs.close();
		} catch (SQLException e) {
			if (debug)
				System.out.println("SQL Exception: " + e);
			showErrorDialog("SQL Exception", "Exception: " + e);
		}
		return tempBox;
	}

	private Vector getDistrict(Master MASTER) {
		// will be vector for districts from the db,
		// or just the one valid district if only one available
		Vector theDistrict = new Vector();
		ResultSet district_rs = null;

		// see if they have been issued only one district
		if (!MASTER.getSA().getDistrict().equals("900")) {

			theDistrict.add(MASTER.getSA().getDistrict());

		} else {

			// multiple district capabilities
			try {
				district_rs =
					dlink.executeQuery(
						"select distinct (btrim(spdistrict)) as spdistrict from sponsor "
							+ "where spdistrict not like ' %' or spdistrict is not null order by spdistrict",
						false);
			} catch (SQLException ec) {
				System.out.println("Didn't execute getDistrict() statement.\n" + ec);
				return theDistrict;
			}

			// populate the return group
			try {
				if (district_rs.first()) {
					district_rs.beforeFirst();
					while (district_rs.next()) {
						theDistrict.add(district_rs.getString("spdistrict"));
					}
				}
			} catch (SQLException ec) {
				System.out.println("No District returned from getDistrict().\n" + ec);
				return theDistrict;
			}

			theDistrict.add("");

		}

		return theDistrict;
	}

	private Vector getYears() {
		// will be vector for years from the db,
		Vector theYears = new Vector();
		ResultSet years_rs = null;

		// select all years
		try {
			years_rs =
				dlink.executeQuery(
					"select distinct clyear from calendar "
						+ "where clyear is not null and length( btrim(clyear) ) = 4 order by clyear",
					false);
		} catch (SQLException ex) {
			System.out.println("Didn't execute getYears() statement.\n" + ex);
			return theYears;
		}

		// populate the return group
		try {
			while (years_rs.next()) {
				theYears.add(years_rs.getString("clyear"));
			}
		} catch (SQLException ex) {
			System.out.println("No years returned from getYears().\n" + ex);
			return theYears;
		}

		theYears.add("");
		return theYears;
	}

	public void showDate(JTextField datetxt) {
		if (debug)
			System.out.println("showDate datetxt " + datetxt.getText());
		String curDateStr = datetxt.getText();
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}

		String newDateStr = "";
		//call to obtain the date for a date field definition, if necessary
		try {
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;

		} catch (Exception e) {
			String msg = "Could not find class GetADate";
			showErrorDialog("Class Not Found Error", msg);
		}

		if (newDateStr == null)
			newDateStr = "";

		String formDateStr = "";
		try {
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		} catch (Exception e) {
			String msg = "Could not find class FormatDate";
			showErrorDialog("Class Not Found Error", msg);
		}

		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		datetxt.setText(finDateStr);

	}

	// compare mm/dd/yyyy dates
	public boolean dateCompare(String beginDate, String endDate) {
		//true means it's NOT valid
		boolean notValid = true;

		try {
			miscCDate aDate = new miscCDate(beginDate);
			miscCDate bDate = new miscCDate(endDate);

			if (debug)
				System.out.println(aDate + "  " + bDate);

			if (aDate.before(bDate) || aDate.equals(bDate))
				notValid = false;

		} catch (ParseException pe) {
			showErrorDialog("Parse Exception", pe.getMessage());

		}
		return notValid;
	}

	public void deleteType10() {

		int value = -1;
		String code = textField[0].getText().trim();

		//display the message and see what the user wants to do
		int i = showDeleteDialog("Deleting Calendar for Calendar Code " + code + ". Are you sure?");
		if (i != 0) {
			return;
		}

		String deleteStr =
			"DELETE FROM CALENDAR WHERE clyear = '"
				+ schoolYear
				+ "' AND cldistrict like '"
				+ districtNumber
				+ "%' AND clcode = '"
				+ code
				+ "'";

		try {

			value = dlink.executeUpdate(deleteStr, false);

		} catch (SQLException e) {
			showErrorDialog("SQL Exception", "Record not deleted.");
		}

		if (value == 1) {
			showErrorDialog("Delete", "Calendar deleted.");
		} else {
			showErrorDialog("Delete Error", "Calendar not deleted!");
		}

		northPanel.removeAll();
		tablePanel.removeAll();
		tableScroll.removeAll();
		setNorthPanel();
		setTablePanel();
		calTypeCBox = ComboLoader(getDatatabBook("cltype"));
		getSchoolList();
	}

}
