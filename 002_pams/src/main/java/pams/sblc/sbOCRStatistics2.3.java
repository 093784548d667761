package pams.sblc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sblc.sbOCRStatisticsLogic;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.secAdd;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import pams.misc.GraphPaperLayout;

public class sbOCRStatistics2 extends JFrame implements MouseListener {

    private sbOCRStatisticsLogic ocrLogic = new sbOCRStatisticsLogic();

    private miscPreferences Preference;

    class tabLeaData extends JScrollPane
            implements TableModelListener, FocusListener {

        private String _school = "";
        private String _name = "";

        private JTextField jtf[] = new JTextField[10];
        private JRadioButton jrb[] = new JRadioButton[4];
        private JTable table[] = new JTable[2];

        private PamsBucket tbucket = new PamsBucket();
        private int sTab = -1;
        private int sRow = -1;
        private int sCol = -1;

        public tabLeaData() {
        }

        public void init() {
            int allCols = 4;
            // The 24-row grid covers rows 0-22 used below; rows 8, 14, 16-17, 19-20 stay empty as
            // spacing, and the tables span two rows each.
            JPanel mainPanel = new JPanel(new GraphPaperLayout(new Dimension(allCols, 24)));
            mainPanel.setBackground(PamsColor.DK_GREEN);

            //Title
            JLabel line_0 = setLabel("PART II LEA FORM ");

            //Lea_id String
            JPanel line_1 = makePanel("7 Digit LEAID LEA Identification Code:", 0);

            //Lea Name String
            JPanel line_2 = makePanel("LEA Name:", 1);

            //Certifier Name String
            JPanel line_3 = makePanel("Certifier Name:", 2);

            //Certifier Title String
            JPanel line_4 = makePanel("Certifier Title:", 3);

            //Certifier Phone String
            JPanel line_5 = makePanel("Certifier Phone Number (###-###-#### format):", 4);

            //Certifier Email String
            JPanel line_6 = makePanel("Certifier Email:", 5);

            //Certifier is the LEA Supervisor? (Yes or No?) boolean
            JPanel line_7 = makeYesNoPanel("Certifier is the LEA Supervisor", 0);

            //Part 10 Education Development Programs.
            JLabel line_9 = setLabel("LEA-8. Operated General Education Development (GED) Preparation Program");
            JLabel line_10 = setLabel("Did the LEA operate a General Educational Development (GED) preparation program for students");
            JLabel line_11 = setLabel("aged 16 - 19? Answer yes if this LEA contracted with another entity (e.g., a community college)");
            JLabel line_12 = setLabel("to provide services to students aged 16 -19.");
            JPanel line_13 = makeYesNoPanel("Operated General Education Development (GED) Preparation Program", 2);
            //table_15
            JPanel line_15 = new JPanel(new BorderLayout());
            line_15.setBackground(PamsColor.DK_GREEN);

            // Must run before the table header is fetched below, since table[0] is created here.
            makeTableForSection10();
            JLabel label_15 = setLabel("LEA-9. Student Participation in LEA-Operated GED Preparation Program");
            JPanel jp_15 = new JPanel(new BorderLayout());
            jp_15.setBackground(PamsColor.DK_GREEN);
            jp_15.add(label_15, BorderLayout.NORTH);
            jp_15.add(table[0].getTableHeader(), BorderLayout.CENTER);
            line_15.add(jp_15, BorderLayout.NORTH);
            line_15.add(table[0], BorderLayout.SOUTH);

            //table_18
            JPanel line_18 = new JPanel(new BorderLayout());
            line_18.setBackground(PamsColor.DK_GREEN);
            makeTableForSection11();
            JLabel label_18 = setLabel("LEA-10. GED Credentials Earned");
            JPanel jp_18 = new JPanel(new BorderLayout());
            jp_18.setBackground(PamsColor.DK_GREEN);
            jp_18.add(label_18, BorderLayout.NORTH);
            jp_18.add(table[1].getTableHeader(), BorderLayout.CENTER);
            line_18.add(jp_18, BorderLayout.NORTH);
            line_18.add(table[1], BorderLayout.SOUTH);

            JLabel line_45 = setLabel("LEA Form Level Comments:");
            JPanel line_46 = makePanel("Comment:", 9);
            // Field 9 must exist before this; makePanel creates it. The comment is exported
            // truncated or padded to 200 chars.
            jtf[9].setColumns(100);

            mainPanel.add(line_0, new Rectangle(0, 0, allCols, 1));
            mainPanel.add(line_1, new Rectangle(0, 1, allCols, 1));
            mainPanel.add(line_2, new Rectangle(0, 2, allCols, 1));
            mainPanel.add(line_3, new Rectangle(0, 3, allCols, 1));
            mainPanel.add(line_4, new Rectangle(0, 4, allCols, 1));
            mainPanel.add(line_5, new Rectangle(0, 5, allCols, 1));
            mainPanel.add(line_6, new Rectangle(0, 6, allCols, 1));
            mainPanel.add(line_7, new Rectangle(0, 7, allCols, 1));

            mainPanel.add(line_9, new Rectangle(0, 9, allCols, 1));
            mainPanel.add(line_10, new Rectangle(0, 10, allCols, 1));
            mainPanel.add(line_11, new Rectangle(0, 11, allCols, 1));
            mainPanel.add(line_12, new Rectangle(0, 12, allCols, 1));
            mainPanel.add(line_13, new Rectangle(0, 13, allCols, 1));
            mainPanel.add(line_15, new Rectangle(0, 15, allCols, 2));
            mainPanel.add(line_18, new Rectangle(0, 18, allCols, 2));

            mainPanel.add(line_45, new Rectangle(0, 21, allCols, 1));
            mainPanel.add(line_46, new Rectangle(0, 22, allCols, 1));

            setViewportView(mainPanel);
        }

        public void setBucket(PamsBucket bucket) {
            tbucket = bucket;
        }

        public void setSchool(String value) {
            _school = (value != null) ? value.trim() : "";
        }

        public void setSchoolName(String value) {
            _name = (value != null) ? value.trim() : "";
        }

        public String getSchool() {
            return _school;
        }

        public String getSchoolName() {
            return _name;
        }

        /**
         * Same 7-wide padding as the export line, so the id shown elsewhere matches the exported
         * one.
         */
        public String getLeaId() {
            return StringUtil.lPad(checkZero(0), 7);
        }

        /**
         * Stores every radio button's state under "jrb" + index, while makeYesNoPanel reads index
         * 0 under that key but index 2 under "jrb2P2".
         */
        public void commit() {
            for (int index = 0; index < jrb.length; index++) {
                try {
                    Preference.setPreference((_school + "jrb" + index), (jrb[index].isSelected()) ? "true" : "false");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        /**
         * Builds one fixed-width record: "B1", the 7-char left-padded LEA id, a space, the
         * upper-cased LEA name padded to 120, one GED-program flag, both tables' cells, 822 pad
         * characters, then the comment padded to 200. Field order and widths define the record
         * layout, so any change shifts every later field.
         */
        public String getExportLine() {
            StringBuffer exportLine = new StringBuffer("");
            //Constant
            exportLine.append("B1");
            exportLine.append(StringUtil.lPad(checkZero(0), 7));
            exportLine.append(" ");
            exportLine.append(StringUtil.rPad(jtf[1].getText().toUpperCase(), 120));
            // jrb[2] is the "Yes" button of the GED-program pair built with index 2, so this
            // writes "1" for Yes and "0" for No.
            exportLine.append((jrb[2].isSelected()) ? "1" : "0");

            // Each table contributes 2 rows x 10 data columns x 5 chars = 100 characters, so the
            // two calls add 200 characters in all.
            exportLine.append(getTableData(0));
            exportLine.append(getTableData(1));

            //Empty
            exportLine.append(StringUtil.rPad(" ", 822));

            exportLine.append(StringUtil.rPad(jtf[9].getText(), 200));

            return exportLine.toString();
        }

        /**
         * Emits columns 2 onward of every row, each as a 5-char left-padded field; the Category
         * and Gender columns are never exported. Empty cells become "0", so an empty cell and a
         * zero export the same.
         */
        private String getTableData(int tableIndex) {
            StringBuffer tableBuffer = new StringBuffer("");
            int rows = table[tableIndex].getRowCount();
            int cols = table[tableIndex].getColumnCount();

            int column = 2;
            for (int rIndex = 0; rIndex < rows; rIndex++) {
                for (int cIndex = column; cIndex < cols; cIndex++) {
                    // getValueAt must not return null here, since toString is called on it
                    // directly; the table builders only ever fill cells with strings.
                    String value = table[tableIndex].getValueAt(rIndex, cIndex).toString();
                    if (value.isEmpty()) {
                        value = "0";
                    }
                    // When jrb[3] ("No" for the GED program) is selected, every cell is written as
                    // five blanks whatever the table holds, so the record width stays the same
                    // either way.
                    value = (jrb[3].isSelected()) ? StringUtil.lPad(" ", 5) : StringUtil.lPad(value, 5);
                    tableBuffer.append(value);
                }
            }
            return tableBuffer.toString();
        }

        /**
         * Returns "0" for an empty field so the padded LEA id is never blank, e.g. empty ->
         * "0000000" assuming lPad pads with zeros; otherwise the trimmed text. A field holding
         * only spaces is not empty and trims to "".
         */
        private String checkZero(int index) {
            String value = jtf[index].getText();
            return ((value.isEmpty())) ? "0" : value.trim();
        }

        @Override
        public void focusGained(FocusEvent e) {
        }

        @Override
        public void focusLost(FocusEvent e) {
            Object source = e.getSource();
            for (int i = 0; i < jtf.length; i++) {
                if (source == jtf[i]) {
                    try {
                        // Fields 0-5 use "jtf" + i and fields 6 and up use "jtf2P" + i; this split
                        // must match the key built in makePanel or saved text will not reload.
                        Preference.setPreference(((i < 6) ? (_school + "jtf" + i) : (_school + "jtf2P" + i)), (jtf[i].getText()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        private void makeTable(final int index, final String title, Vector rows, Vector columnNames) {
            //Tool-tip header for columns 2-8.
            String[] columnToolTips = new String[]{null, null, "Hispanic or Latino", "American Indian/Alaskan Native", "Asian", "Native Hawaiian or Other Pacific Islander", "Black", "White", "Multi-Race", null, null, null, null, null, null};

            table[index] = new JTable(rows, columnNames) {
                @Override
                public boolean isCellEditable(int row, int col) {
                    // Only tables 8 and 9, rows 12-13, columns past 1 would be editable; with the
                    // two tables built here (index 0 and 1) every cell is read-only.
                    if (!((index == 8 || index == 9) && (row >= 12 && row <= 13) && (col > 1))) {
                        return false;
                    }
                    return true;
                }

                @Override
                protected JTableHeader createDefaultTableHeader() {
                    return new JTableHeader(columnModel) {
                        @Override
                        public String getToolTipText(MouseEvent e) {
                            String tip = null;
                            Point p = e.getPoint();
                            // The view column under the pointer is mapped to its model index so
                            // tool tips follow the data even if columns are reordered.
                            int index = columnModel.getColumnIndexAtX(p.x);
                            int realIndex = columnModel.getColumn(index).getModelIndex();
                            // Tool tips exist only for model columns 2-8; other columns get null,
                            // which shows no tip.
                            return columnToolTips[realIndex];
                        }
                    };
                }
            };

            table[index].setDefaultRenderer(Object.class, new ColorColumnRenderer(index, PamsColor.YELLOW, PamsColor.BLACK));
            table[index].setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            table[index].setCellSelectionEnabled(true);
            table[index].setColumnSelectionAllowed(true);

            ListSelectionModel rowSM = table[index].getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        //no rows are selected
                    } else {
                        int selectedRow = lsm.getMinSelectionIndex();
                        // The non-short-circuit & means process() runs and updates the
                        // last-selected cell even when the column test is false.
                        if ((table[index].getSelectedColumn() > 1) & process(index, selectedRow, table[index].getSelectedColumn())) {
                        }
                    }
                }
            });

            ListSelectionModel colSM = table[index].getColumnModel().getSelectionModel();
            colSM.addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        //no columns are selected
                    } else {
                        int selectedColumn = lsm.getMinSelectionIndex();
                        if ((table[index].getSelectedRow() >= 0) & (selectedColumn > 1) & process(index, table[index].getSelectedRow(), selectedColumn)) {
                        }
                    }
                }
            });
        }

        /**
         * Returns true only when tab, row or column differs from the last recorded selection, and
         * then records the new one, so repeat events for the same cell are filtered out.
         */
        private boolean process(int tab, int row, int col) {
            boolean isValid = false;

            if (sTab != tab) {
                isValid = true;
            }
            if (sRow != row) {
                isValid = true;
            }
            if (sCol != col) {
                isValid = true;
            }

            if (isValid) {
                sTab = tab;
                sRow = row;
                sCol = col;
            }

            return isValid;
        }

        /**
         * Zero counts are shown as empty cells; getTableData later turns empty cells back into "0"
         * on export.
         */
        private String fixZeros(int value) {
            String data = String.valueOf(value);
            if (data.equals("0")) {
                data = "";
            }
            return data;
        }

        private JLabel setLabel(String value) {
            JLabel label = new JLabel(value);
            label.setForeground(PamsColor.YELLOW);
            return label;
        }

        private JPanel makePanel(String value, int index) {
            JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panel.setBackground(PamsColor.DK_GREEN);
            panel.add(setLabel(value));

            String fieldValue = "";
            try {
                // Key scheme must stay in step with focusLost. Any lookup failure leaves the field
                // empty.
                fieldValue = Preference.getPreference(((index < 6) ? (_school + "jtf" + index) : (_school + "jtf2P" + index)));
            } catch (Exception ex) {
            }

            jtf[index] = new JTextField(fieldValue, 20);
            jtf[index].addFocusListener(this);

            panel.add(jtf[index]);
            return panel;
        }

        private JPanel makeYesNoPanel(String value, int index) {
            JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panel.setBackground(PamsColor.DK_GREEN);

            panel.add(setRadioButton("Yes", index));
            panel.add(setRadioButton("No", index + 1));

            ButtonGroup buttonGroup = new ButtonGroup();
            buttonGroup.add(jrb[index]);
            buttonGroup.add(jrb[index + 1]);

            boolean isSelected = false;
            try {
                // Indices below 2 use "jrb" + index and 2 and up use "jrb2P" + index. Only the Yes
                // button's stored "true" counts; anything else, including a failed lookup, selects
                // No.
                isSelected = Preference.getPreference(((index < 2) ? (_school + "jrb" + index) : (_school + "jrb2P" + index))).equals("true");
            } catch (Exception ex) {
            }

            // One of the pair is always selected, so a new school defaults to No.
            if (isSelected) {
                jrb[index].setSelected(true);
            } else {
                jrb[index + 1].setSelected(true);
            }

            panel.add(setLabel(value));
            return panel;
        }

        private JRadioButton setRadioButton(String value, final int index) {
            jrb[index] = new JRadioButton(value);
            jrb[index].setForeground(PamsColor.YELLOW);
            jrb[index].setBackground(PamsColor.DK_GREEN);
            jrb[index].addActionListener(new java.awt.event.ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    try {
                        // Every button saves under "jrb2P" + index, so for index 0 this key
                        // differs from the "jrb0" that makeYesNoPanel reads.
                        Preference.setPreference((_school + "jrb2P" + index), ((jrb[index].isSelected()) ? "true" : "false"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            return jrb[index];
        }

        /**
         * Data columns follow the header order Hispanic, NA/AK, Asian, HA/PI, Black, White, Multi,
         * Total, SE, LEP; the bucket keys are taken in the order written here, not by their
         * numeric suffix.
         */
        private void makeTableForSection10() {
            Vector rows = new Vector();
            Vector data = new Vector();

            Vector columnNames = new Vector(Arrays.asList("Category", "Gender", "Hispanic", "NA/AK", "Asian", "HA/PI", "Black", "White", "Multi", "Total", "SE", "LEP"));

            // The bucket must be set with setBucket before init runs, or every count comes from
            // the empty default bucket.
            data.add("Student aged 16-19 who participated in LEA-Operated GED Preparation Program Male");
            data.add("M");
            data.add(fixZeros(tbucket.getCount("GEDPREP2M")));
            data.add(fixZeros(tbucket.getCount("GEDPREP4M")));
            data.add(fixZeros(tbucket.getCount("GEDPREP3M")));
            data.add(fixZeros(tbucket.getCount("GEDPREP5M")));
            data.add(fixZeros(tbucket.getCount("GEDPREP1M")));
            data.add(fixZeros(tbucket.getCount("GEDPREP0M")));
            data.add(fixZeros(tbucket.getCount("GEDPREP6M")));
            data.add(fixZeros(tbucket.getCount("GEDPREPM")));
            data.add(fixZeros(tbucket.getCount("GEDPREPMsped")));
            data.add(fixZeros(tbucket.getCount("GEDPREPMlep")));
            rows.add(data);

            data = new Vector();
            data.add("Student aged 16-19 who participated in LEA-Operated GED Preparation Program Female");
            data.add("F");
            data.add(fixZeros(tbucket.getCount("GEDPREP2F")));
            data.add(fixZeros(tbucket.getCount("GEDPREP4F")));
            data.add(fixZeros(tbucket.getCount("GEDPREP3F")));
            data.add(fixZeros(tbucket.getCount("GEDPREP5F")));
            data.add(fixZeros(tbucket.getCount("GEDPREP1F")));
            data.add(fixZeros(tbucket.getCount("GEDPREP0F")));
            data.add(fixZeros(tbucket.getCount("GEDPREP6F")));
            data.add(fixZeros(tbucket.getCount("GEDPREPF")));
            data.add(fixZeros(tbucket.getCount("GEDPREPFsped")));
            data.add(fixZeros(tbucket.getCount("GEDPREPFlep")));
            rows.add(data);

            makeTable(0, "Student Participation in LEA-Operated GED Preparation Program", rows, columnNames);
        }

        /**
         * Saves an edited cell under school + the row's Category text + the column index;
         * makeTableForSection11 reads back with the same pattern, so the category strings,
         * spelling included, must stay identical on both sides.
         */
        @Override
        public void tableChanged(TableModelEvent e) {
            // This handler assumes a single-cell update; a whole-table event would report column
            // -1 or a header row and fail inside getValueAt.
            int row = e.getFirstRow();
            int col = e.getColumn();
            TableModel model = (TableModel) e.getSource();
            String data = model.getValueAt(row, 0).toString();
            String value = model.getValueAt(row, col).toString();
            try {
                Preference.setPreference((_school + data + col), value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        private void makeTableForSection11() {
            Vector rows = new Vector();
            Vector data = new Vector();

            Vector columnNames = new Vector(Arrays.asList("Category", "Gender", "Hispanic", "NA/AK", "Asian", "HA/PI", "Black", "White", "Multi", "Total", "SE", "LEP"));

            String value = "";

            data.add("Student aged 16-19 who recieved GED credential Male");
            data.add("M");
            // Columns 2-11 are the ten editable data columns; values load from the keys
            // tableChanged writes, empty when missing.
            for (int index = 2; index < 12; index++) {
                value = "";
                try {
                    value = Preference.getPreference(_school + "Student aged 16-19 who recieved GED credential Male" + index);
                } catch (Exception ex) {
                }
                data.add(value);
            }
            rows.add(data);
            data = new Vector();
            data.add("Student aged 16-19 who recieved GED credential Female");
            data.add("F");
            for (int index = 2; index < 12; index++) {
                value = "";
                try {
                    value = Preference.getPreference(_school + "Student aged 16-19 who recieved GED credential Female" + index);
                } catch (Exception ex) {
                }
                data.add(value);
            }

            rows.add(data);
            table[1] = new JTable(rows, columnNames) {
                @Override
                public boolean isCellEditable(int row, int col) {
                    // Only the Category and Gender columns are locked.
                    return (col > 1);
                }
            };

            // Ends an in-progress edit when focus leaves, so the typed value reaches the model and
            // is saved before export reads it.
            table[1].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
            // setEditColumnBackground registers this listener again, so each edit is saved twice;
            // the same key and value are written both times.
            table[1].getModel().addTableModelListener(this);
            setEditColumnBackground(1, table[1]);
        }

        private void setEditColumnBackground(int index, JTable table) {
            table.getModel().addTableModelListener(this);
            int columns = table.getColumnModel().getColumnCount();
            for (int i = 0; i < columns; i++) {
                // Editability is checked on row 0 only, which is enough because this table's rule
                // depends only on the column.
                if (table.isCellEditable(0, i)) {
                    TableColumn tm = table.getColumnModel().getColumn(i);
                    tm.setCellRenderer(new ColorColumnRenderer(index, PamsColor.YELLOW, PamsColor.BLACK));
                }
            }
        }

    }

    class tabData extends JScrollPane
            implements TableModelListener, FocusListener {

        private PCLDataLink _dlink;
        private secAdd _sa;
        private String _district = "";
        private String _schools = "";
        private String _year = "";
        private String _date = "";
        private String _school = "";
        private String _name = "";
        private String _address = "";
        private String _city = "";
        private String _state = "";
        private String _zip = "";
        private String _grades = "";
        private JTextField altComment = new JTextField(50);
        private JTextField leaSchoolId = new JTextField(10);
        private JTextField AVG_TEACH_SALARY = new JTextField(10);

        private PamsBucket bucket = new PamsBucket();
        private JRadioButton jrb[] = new JRadioButton[2];
        private JTable table[] = new JTable[22];
        private StudentRoster stuRoster;
        private sbOCRStatisticsLogic ocrLogic;

        private int sTab = -1;
        private int sRow = -1;
        private int sCol = -1;

        public tabData() {
            ocrLogic = new sbOCRStatisticsLogic();

        }

        public void setParameters(PCLDataLink pcldLink, secAdd sa,
                String district, String schools, String year, String date) {
            _dlink = pcldLink;
            _sa = sa;
            _district = district;
            _schools = schools;
            _year = year;
            _date = date;

        }

    }

}
