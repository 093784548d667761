package pams.stumaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class stuCGraphs extends JPanel implements Runnable, Printable, ActionListener
{
    private Color lightBlueColor,yellowColor,lightGreenColor;
    private int maxRow;
    private JCheckBox genderC;
    private Vector whiteV,blackV,maleV,femaleV,OtherRV,whiteF,whiteM,blackF,blackM,OtherF,OtherM;
    private Vector whiteV2,blackV2,maleV2,femaleV2,OtherRV2,whiteF2,whiteM2,blackF2,blackM2,OtherF2,OtherM2;
    private String TotalsArrayS;
    private Vector headers;
    private String[] HeadersArray;
    private String[] TotalsArray;
    private VOV2MDObjectArray objArray;
    private defTableModel totalModel;
    private defTableModel totalModel2;
    private TableSorter sorter;
    private TableSorter sorter2;
    private JTable listTable;
    private JTable totalTable;
    private JTable totalTable2;
    private JScrollPane TableScroll;
    private JScrollPane TotalScroll2;
    private Vector allVector;
    private Vector allVector2;
    /*
     *  set column widths, editors and tooltips for a table
     */
    public void setColumns(JTable tempTable) {

	TableColumn column = null;
	// Both this method and setColumnTot use the same 17-pixel row height, and scrollRowToTop
	// counts its jump in rows.
	tempTable.setRowHeight(17);
	JTextField UneditableTextField = new JTextField();
	UneditableTextField.setEditable(false);
	tempTable.setCellSelectionEnabled(false);
	tempTable.setRowSelectionAllowed(true);
	// The loop runs over HeadersArray, not the table's own column count. If the table has fewer
	// columns than HeadersArray.length, getColumn throws.
	int lastSize = HeadersArray.length;
	int thin = 30;
	int small = 43;
	int normal = 60;
	int wide = 65;
	int extrawide = 120;

	for (int i=0; i < lastSize; i++) {

	    column = tempTable.getColumnModel().getColumn(i);
	    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	    switch (i) {
		// name
	    case 0:

		column.setPreferredWidth(extrawide + wide);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("Student Name");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		// sidno
	    case 1:
		column.setPreferredWidth(normal);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("SIDNO");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		// grade
	    case 2:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("Students Grade");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		// entrydate
	    case 3:
		column.setPreferredWidth(wide);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("Entry Date");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		// leavedate or entrycode
	    case 4:
		// When genderC is checked, columns 4 to 6 hold leave date, ethnic code and sex; when it is
		// unchecked, they hold entry code, leave date and leave code. The checkbox state must
		// match the data that was loaded.
		if (genderC.isSelected()) {
		    // leavedate
		    column.setPreferredWidth(wide);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		    renderer.setToolTipText("Leave Date");
		} else {
		    // entrycode
		    column.setPreferredWidth(normal);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		    renderer.setToolTipText("Entry Code");
		}
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		// ethnic code or leavedate
	    case 5:
		if (genderC.isSelected()) {
		    // ethnic code
		    column.setPreferredWidth(thin);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		    renderer.setToolTipText("0(White) 1(Black) 2(Hisp) 3(Asian/Pacific Isl)  4(Native Am/Alaskan Native) 9(UNK)");
		} else {
		    // leavedate
		    column.setPreferredWidth(wide);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		    renderer.setToolTipText("Leave Date");
		}
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		// sex or leavecode
	    case 6:
		if (genderC.isSelected()) {
		    column.setPreferredWidth(thin);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		    renderer.setToolTipText("Students Gender (Male/Female)");
		} else {
		    // leavecode
		    column.setPreferredWidth(normal);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		    renderer.setToolTipText("Leave Code");
		}
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
	    }

	}//END FOR for table headers

    }

    public void createTableHeaders2() {
	headers = new Vector(1, 1);
	StringTokenizer  str = null;
	// An empty TotalsArrayS gives zero headers. Because the tokenizer skips consecutive commas,
	// ",," never yields an empty column name.
	str = new StringTokenizer(TotalsArrayS, ",");
	int len = str.countTokens();
	for (int ii = 0; ii < len; ii++) {
	    String s = str.nextToken();
	    // Maps an empty or null token to "" and otherwise strips the surrounding spaces, so " G1 "
	    // becomes "G1".
	    if (MiscFunctions.isEmptyOrNull(s)) {
		s = "";
	    } else {
		s = s.trim();
	    }
	    headers.addElement(s);
	}

    }
    void SetTable2(boolean SecondTable, Vector listVector2, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
    {
	createTableHeaders2();
	// Shapes the row data to match the header count parsed from TotalsArrayS.
	Object[][] obj = VOV2MDObjectArray.fixVector(listVector2, listVector2.size(), headers.size());

	// The two branches build the same widget but fill different fields. The second table keeps
	// separate model, sorter and scroll fields, so building one does not replace the other.
	if (SecondTable) {

	    totalModel2 = new defTableModel(obj, headers);
	    sorter2 = new TableSorter(totalModel2);

	    totalTable2 = new JTable(sorter2);
	    sorter2.addMouseListenerToHeaderInTable(totalTable2);
	    totalTable2.setSelectionBackground(lightBlueColor);
	    // Selection mode 0 is ListSelectionModel.SINGLE_SELECTION, so each click selects a single
	    // row for the lookup on click.
	    totalTable2.setSelectionMode(0);
	    TotalScroll2 = new JScrollPane(totalTable2, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    TotalScroll2.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
	    totalTable2.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
	    totalTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    totalTable2.setFont(new Font("Times", Font.PLAIN, 10));
	    // Column settings are applied after the JTable exists and has created its columns from the
	    // model.
	    setColumnTot(totalTable2);

	    // show the students behind a clicked cell
	    totalTable2.addMouseListener(new MouseAdapter() {
		    // This reads the selected row and column rather than the click point, so it relies on
		    // the selection having already moved to the pressed cell.
		    public void mousePressed(MouseEvent me) {
			int col = totalTable2.getSelectedColumn();
			// These are view indexes. Column 0 of this row is read back through the sorter, so the
			// grade follows the sorted order.
			int row = totalTable2.getSelectedRow();
			showTrueList2(row, col);
		    }
		});
	    totalTable2.getTableHeader().addMouseListener(new MouseAdapter() {
		    public void mousePressed(MouseEvent me) {
			// Any header click also sorts through the sorter's own listener; a double-click
			// additionally calls scrollRowToTop(0) to return to the first row.
			if (me.getClickCount() > 1) {
			    scrollRowToTop(0);
			}
		    }
		});

	} else {

	    totalModel = new defTableModel(obj, headers);
	    sorter = new TableSorter(totalModel);

	    totalTable = new JTable(sorter);
	    sorter.addMouseListenerToHeaderInTable(totalTable);
	    totalTable.setSelectionBackground(lightBlueColor);
	    totalTable.setSelectionMode(0);
	    TableScroll = new JScrollPane(totalTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
	    totalTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
	    totalTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    totalTable.setFont(new Font("Times", Font.PLAIN, 10));
	    setColumnTot(totalTable);

	    // show the students behind a clicked cell
	    totalTable.addMouseListener(new MouseAdapter() {
		    public void mousePressed(MouseEvent me) {
			int col = totalTable.getSelectedColumn();
			int row = totalTable.getSelectedRow();
			showTrueList(row, col);
		    }
		});
	    totalTable.getTableHeader().addMouseListener(new MouseAdapter() {
		    public void mousePressed(MouseEvent me) {
			if (me.getClickCount() > 1) {
			    scrollRowToTop(0);
			}
		    }
		});

	}
    }

    public void setColumnTot(JTable tempTable) {

	TableColumn column = null;
	tempTable.setRowHeight(17);
	JTextField UneditableTextField = new JTextField();
	UneditableTextField.setEditable(false);
	tempTable.setCellSelectionEnabled(false);
	tempTable.setRowSelectionAllowed(true);
	// Iterates over TotalsArray.length, and the switch covers indexes 0 to 21, so columns past 21
	// keep their default renderer.
	int lastSize = TotalsArray.length;
	int thin = 30;
	int small = 43;
	int normal = 60;
	int wide = 65;
	int extrawide = 120;
	Color originalYellow = yellowColor;
	for (int i=0; i < lastSize; i++) {

	    column = tempTable.getColumnModel().getColumn(i);
	    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

	    switch (i) {
		//grades
	    case 0:
		column.setPreferredWidth(wide);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("Grades Offered In School");
		renderer.setBackground(lightGreenColor);
		column.setCellRenderer(renderer);
		break;
		//grade e0
	    case 1: case 8: case 15:
		//background color for each group of columns
		if (i == 8) {
		    // Columns 8 to 14 take this blue and columns 15 to 21 take green; the colour stays set
		    // for the cases that follow in the loop, so this only works because the loop runs i in
		    // ascending order.
		    yellowColor = lightBlueColor;
		} else if (i == 15) {
		    yellowColor = lightGreenColor;
		}
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("E0 (Whites)");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		//grade e1
	    case 2: case 9: case 16:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("E1 (Blacks)");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		//grade e2
	    case 3: case 10: case 17:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("E2 (Hispanic)");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		//grade e3
	    case 4: case 11: case 18:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("E3 (Asian or Pacific Islander)");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		//grade e4
	    case 5: case 12: case 19:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("E4 (Native Am/Alaskan Native)");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		//grade e9
	    case 6: case 13: case 20:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("E9 (Total For All Students)");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		//grade Total
	    case 7: case 14: case 21:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("Total Students");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
	    }

	}//END FOR for table totAL grid headers
	// Restores the shared field that the loop rebinds at columns 8 and 15, so later calls that
	// read yellowColor (setColumns, or another setColumnTot) start from the original yellow again.
	yellowColor = originalYellow;
    }

    private void showTrueList(int row, int col) {
	String Grade = "";
	try {
	    Grade = totalTable.getValueAt(row, 0).toString().trim();
	    if (Grade.startsWith("G")) {
		// Keeps only the last two characters, so a label such as "Grade 05" becomes "05". A label
		// starting with "G" that is shorter than two characters would throw
		// StringIndexOutOfBoundsException, which this catch does not handle.
		Grade = Grade.substring(Grade.length() - 2, Grade.length());
	    }
	} catch (NullPointerException npe) {
	}

	// Column indexes match the layout in setColumnTot: 1 to 7 cover all students, 8 to 14 females
	// and 15 to 21 males. Columns 3 to 6 in each group share the single "other" vector.
	switch (col) {
	case 1:
	    // The row whose first cell reads "TOTALS:" opens the whole vector; any other row passes
	    // its grade to DisplayVector so it can filter. The "TOTALS:" label does not start with
	    // "G", so it reaches this point untrimmed.
	    if (Grade.equals("TOTALS:")) {
		//whites
		showDialog("WHITE STUDENTS  Total:" + whiteV.size(), whiteV);
	    } else {
		DisplayVector(Grade, "WHITE STUDENTS", col, whiteV);
	    }
	    break;
	case 2:
	    if (Grade.equals("TOTALS:")) {
		//blacks
		showDialog("BLACK STUDENTS  Total:" + blackV.size(), blackV);
	    } else {
		DisplayVector(Grade, "BLACK STUDENTS", col, blackV);
	    }
	    break;
	case 3: case 4: case 5: case 6:
	    if (Grade.equals("TOTALS:")) {
		//others
		DisplayVector(Grade, "OTHER ETHNIC STUDENTS", col, OtherRV);
	    } else {
		DisplayVector(Grade, "OTHER ETHNIC", col, OtherRV);
	    }
	    break;
	case 7:
	    if (Grade.equals("TOTALS:")) {
		//alls
		showDialog("ALL STUDENTS  Total:" + allVector.size(), allVector);
	    } else {
		DisplayVector(Grade, "ALL STUDENTS", col, allVector);
	    }
	    break;


	case 8:
	    if (Grade.equals("TOTALS:")) {
		//whitesF
		showDialog("WHITE FEMALE STUDENTS  Total:" + whiteF.size(), whiteF);
	    } else {
		DisplayVector(Grade, "WHITE FEMALE STUDENTS", col, whiteF);
	    }
	    break;
	case 9:
	    if (Grade.equals("TOTALS:")) {
		//blacksF
		showDialog("BLACK FEMALE STUDENTS  Total:" + blackF.size(), blackF);
	    } else {
		DisplayVector(Grade, "BLACK FEMALE STUDENTS", col, blackF);
	    }
	    break;
	case 10: case 11: case 12: case 13:
	    if (Grade.equals("TOTALS:")) {
		//others F
		DisplayVector(Grade, "FEMALE STUDENTS", col, OtherF);
	    } else {
		DisplayVector(Grade, "OTHER ETHNIC FEMALE STUDENTS", col, OtherF);
	    }
	    break;
	case 14:
	    if (Grade.equals("TOTALS:")) {
		showDialog("FEMALE STUDENTS   Total:" + femaleV.size(), femaleV);
	    } else {
		DisplayVector(Grade, "ALL FEMALE STUDENTS", col, femaleV);
	    }
	    break;
	case 15:
	    if (Grade.equals("TOTALS:")) {
		//whitesM
		showDialog("WHITE MALE STUDENTS  Total:" + whiteM.size(), whiteM);
	    } else {
		DisplayVector(Grade, "WHITE MALE STUDENTS", col, whiteM);
	    }
	    break;
	case 16:
	    if (Grade.equals("TOTALS:")) {
		//blacksM
		showDialog("BLACK MALE STUDENTS  Total:" + blackM.size(), blackM);
	    } else {
		DisplayVector(Grade, "BLACK MALE STUDENTS", col, blackM);
	    }
	    break;
	case 17: case 18: case 19: case 20:
	    if (Grade.equals("TOTALS:")) {
		//others m
		DisplayVector(Grade, "OTHER ETHNIC MALES", col, OtherM);
	    } else {
		DisplayVector(Grade, "OTHER ETHNIC MALES", col, OtherM);
	    }
	    break;
	case 21:
	    //tot M
	    if (Grade.equals("TOTALS:")) {

		showDialog("MALE STUDENTS  Total:" + maleV.size(), maleV);
	    } else {
		DisplayVector(Grade, "MALE STUDENTS", col, maleV);
	    }
	    break;
	}//end switches
    }

    private void showTrueList2(int row, int col) {
	String Grade = "";
	try {
	    Grade = totalTable2.getValueAt(row, 0).toString().trim();
	    if (Grade.startsWith("G")) {
		// Same two-character grade extraction as showTrueList, but it reads from the second totals
		// table and its *2 vectors.
		Grade = Grade.substring(Grade.length() - 2, Grade.length());
	    }
	} catch (NullPointerException npe) {
	}

	// Same column-to-group mapping as showTrueList, but it draws on the second set of vectors.
	switch (col) {
	case 1:
	    if (Grade.equals("TOTALS:")) {
		//whites
		showDialog("WHITE STUDENTS  Total:" + whiteV2.size(), whiteV2);
	    } else {
		DisplayVector(Grade, "WHITE STUDENTS", col, whiteV2);
	    }
	    break;
	case 2:
	    if (Grade.equals("TOTALS:")) {
		//blacks
		showDialog("BLACK STUDENTS  Total:" + blackV2.size(), blackV2);
	    } else {
		DisplayVector(Grade, "BLACK STUDENTS", col, blackV2);
	    }
	    break;
	case 3: case 4: case 5: case 6:
	    if (Grade.equals("TOTALS:")) {
		//others
		DisplayVector(Grade, "OTHER ETHNIC STUDENTS", col, OtherRV2);
	    } else {
		DisplayVector(Grade, "OTHER ETHNIC STUDENTS", col, OtherRV2);
	    }
	    break;
	case 7:
	    if (Grade.equals("TOTALS:")) {
		//alls
		showDialog("ALL STUDENTS  Total:" + allVector2.size(), allVector2);
	    } else {
		DisplayVector(Grade, "ALL STUDENTS", col, allVector2);
	    }
	    break;
	case 8:
	    if (Grade.equals("TOTALS:")) {
		//whitesF
		showDialog("WHITE FEMALE STUDENTS  Total:" + whiteF2.size(), whiteF2);
	    } else {
		DisplayVector(Grade, "WHITE FEMALE STUDENTS", col, whiteF2);
	    }
	    break;
	case 9:
	    if (Grade.equals("TOTALS:")) {
		//blacksF
		showDialog("BLACK FEMALE STUDENTS  Total:" + blackF2.size(), blackF2);
	    } else {
		DisplayVector(Grade, "BLACK FEMALE STUDENTS", col, blackF2);
	    }
	    break;
	case 10: case 11: case 12: case 13:
	    if (Grade.equals("TOTALS:")) {
		//others F
		DisplayVector(Grade, "FEMALE STUDENTS", col, OtherF2);
	    } else {
		DisplayVector(Grade, "ALL FEMALE STUDENTS", col, OtherF2);
	    }
	    break;
	case 14:
	    if (Grade.equals("TOTALS:")) {
		showDialog("FEMALE STUDENTS   Total:" + femaleV2.size(), femaleV2);
	    } else {
		DisplayVector(Grade, "FEMALE STUDENTS", col, femaleV2);
	    }
	    break;
	case 15:
	    if (Grade.equals("TOTALS:")) {
		//whitesM
		showDialog("WHITE MALE STUDENTS  Total:" + whiteM2.size(), whiteM2);
	    } else {
		DisplayVector(Grade, "WHITE MALE STUDENTS", col, whiteM2);
	    }
	    break;
	case 16:
	    if (Grade.equals("TOTALS:")) {
		//blacksM
		showDialog("BLACK MALE STUDENTS  Total:" + blackM2.size(), blackM2);
	    } else {
		DisplayVector(Grade, "BLACK MALE STUDENTS", col, blackM2);
	    }
	    break;
	case 17: case 18: case 19: case 20:
	    if (Grade.equals("TOTALS:")) {
		//others m
		DisplayVector(Grade, "FEMALE STUDENTS", col, OtherM2);
	    } else {
		DisplayVector(Grade, "OTHER ETHNIC MALE STUDENTS", col, OtherM2);
	    }
	    break;
	case 21:
	    //tot M
	    if (Grade.equals("TOTALS:")) {
		showDialog("MALE STUDENTS  Total:" + maleV2.size(), maleV2);
	    } else {
		DisplayVector(Grade, "ALL MALE STUDENTS", col, maleV2);
	    }
	    break;
	}//end switches
    }

    /*     				Scroll Row To Top **    				 */

    private void scrollRowToTop(int row) {

	int r = row;
	// Scrolls first to a row 17 below the target, capped at maxRow - 1, and then back to the
	// target. The target ends up near the top of the viewport instead of the bottom. For example,
	// with row 0 and maxRow 100, it goes to row 17 and then to row 0.
	if ((row + 17) > maxRow)
	    r = (maxRow - 1);
	else r = row + 17;

	try {
	    // This and the call below act on listTable even when the double-click came from a totals
	    // table header.
	    makeRowVisible(listTable, r);
	} catch (Exception exc) {
	    System.out.println("Scroll Row To Top: make row visible 1");
	}

	try {
	    makeRowVisible(listTable, row);
	}  catch (Exception exc) {
	    System.out.println("Scroll Row To Top: make row visible 2");
	}
    }
    private void makeRowVisible(JTable table, int row) {
	// Uses the sort column of the first table's sorter as the column for the cell rectangle, so
	// only the vertical position matters here. sorter must already exist; otherwise the exception
	// is caught by scrollRowToTop.
	int elementSort = sorter.getSortColNum();
	Rectangle cellRect = table.getCellRect(row, elementSort, true);

	if (cellRect != null) {
	    table.scrollRectToVisible(cellRect);
	}
    }
}
