/*
 * Shows the rows of a PamsData in a modal, sortable table with a leading SEL checkbox column, and
 * gathers the first data column of every ticked row. Each constructor stores its options and calls
 * init, which builds the table through createTable and then calls setVisible(true); because the
 * dialog is modal, that call blocks until okCMD hides the dialog. Ticks change through the
 * checkbox cell, mouse clicks or the select-all button. okCMD rebuilds resultVector and the three
 * joined strings that the getters return, so callers read them once the constructor returns.
 */
package pams.ui;

import PamsCoreLib.misc.PamsColor;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.grades.grTableSorter;

public class UIListPicker extends JDialog implements ActionListener, MouseListener {

    private String _TITLE;
    private PamsData _PD;
    /**
     * Optional map of pre-ticked rows, keyed by a row's first data cell. A row starts ticked when
     * the map holds a non-null value for that key.
     */
    private HashMap _SELECTED;
    private JTable mainTable = null;
    /**
     * Results rebuilt by each okCMD call: the ticked first-column values, the same values joined
     * with ", ", the second data column joined the same way, and the values quoted for a SQL-style
     * list.
     */
    private Vector resultVector = new Vector();
    private String resultDescString = "";
    private String resultString = "";
    private String formatString = "";
    /**
     * The dialog is 500 pixels wide; the column widths set in createTable add up to 485.
     */
    private int _WIDTH = 500;
    private int _HEIGHT = 500;
    private boolean _SINGLE = false;
    private boolean _BLANKROW = false;
    private boolean _SELECTALL = false;

    protected TableCellRenderer tableCellRenderer;

    /**
     * The shorter constructors leave _BLANKROW and _SELECTALL false and _SELECTED null. Only the
     * JFrame overload with six arguments can turn select-all mode on.
     */
    public UIListPicker(JFrame parent, String title, PamsData pd, boolean singleMode) {
        super(parent);
        this._TITLE = title;
        this._PD = pd;
        this._SINGLE = singleMode;
        init();
    }

    public UIListPicker(JDialog parent, String title, PamsData pd, boolean singleMode) {
        super(parent);
        this._TITLE = title;
        this._PD = pd;
        this._SINGLE = singleMode;
        init();
    }

    public UIListPicker(JWindow parent, String title, PamsData pd, boolean singleMode) {
        super(parent);
        this._TITLE = title;
        this._PD = pd;
        this._SINGLE = singleMode;
        init();
    }

    public UIListPicker(JFrame parent, String title, PamsData pd, boolean singleMode, boolean blankRow, boolean selectAllMode) {
        super(parent);
        this._TITLE = title;
        this._PD = pd;
        this._SINGLE = singleMode;
        this._BLANKROW = blankRow;
        this._SELECTALL = selectAllMode;
        init();
    }

    public UIListPicker(JFrame parent, String title, PamsData pd, boolean singleMode, boolean blankRow) {
        super(parent);
        this._TITLE = title;
        this._PD = pd;
        this._SINGLE = singleMode;
        this._BLANKROW = blankRow;
        init();
    }

    public UIListPicker(JDialog parent, String title, PamsData pd, boolean singleMode, boolean blankRow) {
        super(parent);
        this._TITLE = title;
        this._PD = pd;
        this._SINGLE = singleMode;
        this._BLANKROW = blankRow;
        init();
    }

    public UIListPicker(JFrame parent, String title, PamsData pd, HashMap selected, boolean singleMode, boolean blankRow) {
        super(parent);
        this._TITLE = title;
        this._PD = pd;
        this._SELECTED = selected;
        this._SINGLE = singleMode;
        this._BLANKROW = blankRow;
        init();
    }

    public UIListPicker(JDialog parent, String title, PamsData pd, HashMap selected, boolean singleMode, boolean blankRow) {
        super(parent);
        this._TITLE = title;
        this._PD = pd;
        this._SELECTED = selected;
        this._SINGLE = singleMode;
        this._BLANKROW = blankRow;
        init();
    }

    public UIListPicker(JWindow parent, String title, PamsData pd, boolean singleMode, boolean blankRow) {
        super(parent);
        this._TITLE = title;
        this._PD = pd;
        this._SINGLE = singleMode;
        this._BLANKROW = blankRow;
        init();
    }

    private void init() {
        setTitle(_TITLE);
        setPreferredSize(new Dimension(_WIDTH, _HEIGHT));
        setSize(new Dimension(_WIDTH, _HEIGHT));
        // The window's close button is ignored. The dialog hides only through okCMD, which OK and
        // single-mode clicks call.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // With a modal dialog, the setVisible(true) at the end of init blocks the constructor's
        // caller until the dialog is hidden.
        setModal(true);

        JPanel mainPanel = new JPanel();
        JPanel buttonPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        mainPanel.setBackground(PamsColor.LT_PANEL);

        mainTable = createTable();

        JScrollPane scroll = new JScrollPane(mainTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        buttonPanel.setBackground(PamsColor.LT_PANEL);

        UIButton Select = new UIButton("SELECT ALL", "Select or Unselect all");
        Select.setActionCommand("SELECT");
        Select.addActionListener(this);
        Select.setBackground(PamsColor.LT_PANEL);

        UIButton ok = new UIButton("OK", "Confirm selections.");
        ok.setActionCommand("OK");
        ok.addActionListener(this);
        ok.setBackground(PamsColor.LT_PANEL);

        // SELECT ALL only appears in multi-select mode when select-all mode is off. OK is shown
        // in multi-select mode, or when the table has no rows; in single mode a click commits.
        if (_SINGLE == false && _SELECTALL == false) {
            buttonPanel.add(Select);
        }

        // In single mode with rows there is no OK button, so a click in the table is the only way
        // to close.
        if (_SINGLE == false || mainTable.getRowCount() == 0) {
            buttonPanel.add(ok);
        }

        mainPanel.add(scroll, BorderLayout.CENTER);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        setContentPane(mainPanel);
        setVisible(true);
    }

    private JTable createTable() {

        Vector header;
        // Each data column gets one header entry, so header.size() - 1 is the number of data
        // columns that the row loops read.
        header = new Vector(_PD.get_HEADER());
        // Adds the SEL title for the check column to a copy of the vector that get_HEADER returns.
        header.insertElementAt("SEL", 0);

        Vector v1 = new Vector();

        // The blank row goes into the table ahead of the first data row.
        // Choosing it yields an empty value.
        if (_BLANKROW) {
            Vector blankRow = new Vector();
            // The blank row starts unticked and has one empty string per data column. It is row 0
            // because it is added before the data rows.
            blankRow.add(false);
            for (int x = 0; x < header.size() - 1; x++) {
                blankRow.add("");
            }
            v1.add(blankRow);
        }
        for (int i = 0; i < _PD.get_ROWS().size(); i++) {
            Vector row = new Vector();

            // Without a selection map every row starts unticked. With one, the first data cell of
            // the row is looked up; a failed lookup or cast is printed and no tick value is added.
            if (_SELECTED == null) {

                row.add(false);

            } else {

                try {
                    String value = (String) _SELECTED.get(_PD.getCell(0, i));
                    if (value != null) {
                        row.add(true);
                    } else {
                        row.add(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            for (int x = 0; x < header.size() - 1; x++) {
                String dataItem = "";
                try {
                    // getCell takes the column first, then the row. A cell that fails to read is
                    // printed and stored as an empty string.
                    dataItem = _PD.getCell(x, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                row.add(dataItem);
            }
            v1.add(row);
        }

        JTable myTable = new JTable(v1, header) {
            @Override
            public boolean isCellEditable(int row, int col) {
                // Only the checkbox column can be edited; every data column is read-only.
                if (col < 1) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        // The sorter wraps the original model and becomes the table's model. Later getModel calls
        // therefore read and write through the sorter.
        grTableSorter sorter = new grTableSorter(myTable.getModel());
        myTable.setModel(sorter);

        JTableHeader tableHeader = myTable.getTableHeader();
        sorter.setTableHeader(tableHeader);

        TableColumnModel tcm = myTable.getColumnModel();
        TableColumn tc = null;
        // Every column header uses the sorter header's default renderer.
        tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
        int count = tcm.getColumnCount();
        for (int i = 0; i < count; i++) {
            tc = tcm.getColumn(i);
            tc.setHeaderRenderer(tableCellRenderer);
        }

        // Widths depend on the column count. With 2 columns they are 40+445, with 3 they are
        // 40+40+405, and with more they are 40+40+205+200, all totalling 485. The count >= 3
        // branch is reached only when there are 4 or more columns, and only the first four are
        // sized.
        if (count == 2) {
            // Column 0 is drawn as a checkbox by the table's Boolean renderer.
            myTable.getColumnModel().getColumn(0).setCellRenderer(myTable.getDefaultRenderer(Boolean.class));
            myTable.getColumnModel().getColumn(0).setWidth(40);
            myTable.getColumnModel().getColumn(0).setPreferredWidth(40);
            myTable.getColumnModel().getColumn(1).setWidth(445);
            myTable.getColumnModel().getColumn(1).setPreferredWidth(445);
        } else if (count == 3) {
            myTable.getColumnModel().getColumn(0).setCellRenderer(myTable.getDefaultRenderer(Boolean.class));
            myTable.getColumnModel().getColumn(0).setWidth(40);
            myTable.getColumnModel().getColumn(0).setPreferredWidth(40);
            myTable.getColumnModel().getColumn(1).setWidth(40);
            myTable.getColumnModel().getColumn(1).setPreferredWidth(40);
            myTable.getColumnModel().getColumn(2).setWidth(405);
            myTable.getColumnModel().getColumn(2).setPreferredWidth(405);
        } else if (count >= 3) {
            myTable.getColumnModel().getColumn(0).setCellRenderer(myTable.getDefaultRenderer(Boolean.class));
            myTable.getColumnModel().getColumn(0).setWidth(40);
            myTable.getColumnModel().getColumn(0).setPreferredWidth(40);
            myTable.getColumnModel().getColumn(1).setWidth(40);
            myTable.getColumnModel().getColumn(1).setPreferredWidth(40);
            myTable.getColumnModel().getColumn(2).setWidth(205);
            myTable.getColumnModel().getColumn(2).setPreferredWidth(205);
            myTable.getColumnModel().getColumn(3).setWidth(200);
            myTable.getColumnModel().getColumn(3).setPreferredWidth(200);
        }

        myTable.addMouseListener(this);
        return myTable;
    }

    /**
     * Both buttons are UIButtons, so the cast on the source holds for the events this dialog
     * registers.
     */
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        UIButton button = (UIButton) e.getSource();

        if (cmd.equals("OK")) {
            okCMD();
        } else if (cmd.equals("SELECT")) {
            // The button's current label sets the direction. "UNSELECT ALL" unticks every row and
            // "SELECT ALL" ticks them, and each pass switches the label to the other text.
            if (button.getText().trim().equals("UNSELECT ALL")) {
                for (int a = 0; a < mainTable.getRowCount(); a++) {
                    mainTable.getModel().setValueAt(false, a, 0);
                }
                button.setText("SELECT ALL");
            } else {
                for (int a = 0; a < mainTable.getRowCount(); a++) {
                    mainTable.getModel().setValueAt(true, a, 0);
                }
                button.setText("UNSELECT ALL");
            }
        }
    }

    private void okCMD() {
        String temp = "";
        String check = "";
        resultVector.removeAllElements();
        resultString = "";
        resultDescString = "";
        formatString = "";
        for (int f = 0; f < mainTable.getRowCount(); f++) {
            // Tick state is read through its text form, so both Boolean true and the string "true"
            // count as ticked.
            check = mainTable.getValueAt(f, 0).toString().trim();
            if (check.equalsIgnoreCase("true")) {
                temp = mainTable.getValueAt(f, 1).toString().trim();
                resultVector.add(temp);
                resultString += temp + ", ";
                // The description column is read only when the table has at least one column after
                // the first data column.
                if (mainTable.getColumnCount() > 2) {
                    resultDescString += mainTable.getValueAt(f, 2).toString().trim() + ", ";
                }
                formatString += "'" + temp + "'" + ", ";
            }
        }
        // The trailing ", " is removed from each result. With ticked values A and B, resultString
        // "A, B, " becomes "A, B" and formatString "'A', 'B', " becomes "'A', 'B'". A string of
        // length 2 or less becomes empty, so one ticked empty value gives resultString "" and
        // formatString "''".
        resultDescString = resultDescString.length() > 2 ? resultDescString.substring(0, resultDescString.length() - 2) : "";
        resultString = resultString.length() > 2 ? resultString.substring(0, resultString.length() - 2) : "";
        formatString = formatString.length() > 2 ? formatString.substring(0, formatString.length() - 2) : "";

        // The dialog stays open when there is no blank row, the table has rows and no ticked row
        // has a non-empty value. With a blank row, or an empty table, it closes even when the
        // result is empty, which is how picking the blank row returns an empty value.
        if (!_BLANKROW && mainTable.getRowCount() > 0 & resultString.isEmpty()) {
            return;
        }

        setVisible(false);
    }

    public void mouseClicked(MouseEvent e) {
        // The row comes from the table's selection, not from the click point. The column is always
        // 0, so the click flips that row's checkbox; a failed read or write, such as when no row
        // is selected, is printed and ignored.
        int MRow = mainTable.getSelectedRow();
        String cha = "";
        int col = 0;
        if (col < 1) {
            try {
                cha = mainTable.getModel().getValueAt(MRow, col).toString().trim();

                if (cha.equalsIgnoreCase("true")) {
                    mainTable.getModel().setValueAt(false, MRow, col);
                } else {
                    mainTable.getModel().setValueAt(true, MRow, col);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        // In single mode each click commits at once. Clicking an unticked row ticks it, and okCMD
        // then collects it and hides the dialog if the result is not empty.
        if (_SINGLE) {
            okCMD();
        }

    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    /**
     * The getters return whatever the last okCMD call built. Before any OK they return an empty
     * vector and empty strings.
     */
    public Vector getVector() {
        return resultVector;
    }

    public String getString() {
        return resultString;
    }

    public String getDescString() {
        return resultDescString;
    }

    public String getFormatString() {
        return formatString;
    }
}
