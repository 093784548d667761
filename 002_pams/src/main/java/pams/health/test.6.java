package pams.health;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.MultiLineCellRenderer;
import pams.misc.MultiLineTable;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

/**
 * This frame builds one sortable table per health record type. BuildTable chooses the editors,
 * sizing and date-picker columns by the table's name.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener {
    private int tableClick = 0;

    // text fields used as cell editors for the date columns
    JTextField CalDate1 = new JTextField();
    JTextField CalDate2 = new JTextField();
    JTextField CalDate3 = new JTextField();
    JTextField CalDate4 = new JTextField();
    JTextField CalDate5 = new JTextField();
    JTextField CalDate6 = new JTextField();
    JTextField CalDate7 = new JTextField();
    JTextField CalDate8 = new JTextField();
    JTextField CalDate9 = new JTextField();
    JTextField CalDate10 = new JTextField();
    JTextField CalDate11 = new JTextField();
    JTextField CalDate12 = new JTextField();
    JTextField CalDate13 = new JTextField();
    JTextField CalDate14 = new JTextField();
    JTextField CalDate15 = new JTextField();
    JTextField CalDate16 = new JTextField();
    JTextField CalDate17 = new JTextField();
    JTextField CalDate18 = new JTextField();
    JTextField CalDate19 = new JTextField();
    JTextField CalDate20 = new JTextField();
    /**
     * Each date column gets its own text field: 1-7 for Immunizations, 8-10 Vision, 11-13 Hearing,
     * 14-15 Scoliosis, 16 Weight, 17-19 Medication, 20 Family Sibling, 21 Consultation.
     */
    JTextField CalDate21 = new JTextField();

    private Color white = new Color(255, 255, 255);

    /**
     * These are column background colors, chosen per column through the colors array passed to
     * BuildTable.
     */
    private Color lgtyellow = new Color(250, 251, 206);
    private Color lgtgreen = new Color(204, 255, 204);
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    JPanel Office2Panel = new JPanel();

    private void OfficeSetup() {
        // The header and tooltip lists are parsed the same way and must have the same number of
        // entries in the same order, because tooltip i goes with header i.
        String stHeaders = "REFERRAL, APT DATE, APT TIME, COMPLETE, ACT DATE, ACT TIME, EXAMINER, LOCATION, EXAMINATION DATA, TREATMENT, TOTAL";
        String stTooltip = "REFERRAL NUMBER, APPOINTMENT DATE, APPOINTMENT TIME, APPOINTMENT COMPLETE, ACTUAL DATE, ACTUAL TIME, EXAMINER, LOCATION, EXAMINATION DATA, TREATMENT, TOTAL";

        Vector headerV = new Vector(1, 1);
        headerV = this.createTableHeaders(stHeaders, headerV); //headerV is the Vector containing the table Headers.
        Vector tipsV = new Vector(1, 1); //tipsV is the Vector containing the table Tooltips.
        tipsV = this.createTableHeaders(stTooltip, tipsV);

        // Widths and colors hold one entry per header, in header order: 11 here, matching the 11
        // headers above.
        int[] widths = {49, 70, 70, 49, 70, 70, 140, 140, 210, 210, 28};
        Color[] colors = {lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtgreen, lgtgreen, white, white, lgtyellow, lgtyellow, white};

        Vector dataV = new Vector(1, 1); //dataV is the Vector containing the table data only, not Headers and not Tooltips.

        String referralS = "";
        String aptDateS = "";
        String aptTimeS = "";
        String aptCompleteS = "";
        String actDateS = "";
        String actTimeS = "";
        String examinerS = "";
        String locationS = "";
        String dataS = "";
        String treatmentS = "";
        String totalS = "";

        int counter = 0;
        //calculate the total

        counter++;
        totalS = "" + counter;

        if (referralS == null) referralS = ""; else referralS = referralS.trim();
        if (aptDateS == null) aptDateS = ""; else aptDateS = aptDateS.trim();
        if (aptTimeS == null) aptTimeS = ""; else aptTimeS = aptTimeS.trim();
        if (actDateS == null) actDateS = ""; else actDateS = actDateS.trim();
        if (examinerS == null) examinerS = ""; else examinerS = examinerS.trim();
        if (locationS == null) locationS = ""; else locationS = locationS.trim();
        if (dataS == null) dataS = ""; else dataS = dataS.trim();
        if (treatmentS == null) treatmentS = ""; else treatmentS = treatmentS.trim();

        Vector rowV = new Vector(1, 1); //rowV is the Vector containing the data for each row

        // The elements must be added in header order, because the table reads each row by
        // position.
        rowV.addElement(referralS);
        rowV.addElement(aptDateS);
        rowV.addElement(aptTimeS);
        rowV.addElement(aptCompleteS);
        rowV.addElement(actDateS);
        rowV.addElement(actTimeS);
        rowV.addElement(examinerS);
        rowV.addElement(locationS);
        rowV.addElement(dataS);
        rowV.addElement(treatmentS);
        rowV.addElement(totalS);

        dataV.addElement(rowV);
        // "Office" matches none of the named branches, so it gets a plain JTable with no custom
        // editors or date listener, sized to half the frame height.
        this.BuildTable(dataV, headerV, tipsV, widths, colors, Office2Panel, "Office");

    }

    private void BuildTable(Vector dataV,
                            Vector headerV,
                            Vector tipsV,
                            int[] width,
                            Color[] colors,
                            JPanel tempPanel,
                            String tableName) {
        // The helper receives the tooltips, widths and colors and applies them to whichever table
        // each branch builds.
        miscTable2 table = new miscTable2();

        int[] widths = width;

        healthTableModel model1 = null;
        TableSorter sorter1 = null;
        JScrollPane tScroll = null;
        VOV2MDObjectArray objArray = this.objArray;

        // The row count and the header count are passed as the bounds, so each row vector is
        // expected to carry one value per header.
        Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());

        // Consultation uses MultiLineTable so that REASON and ACTION TAKEN can wrap over several
        // lines. Every other table is a plain JTable.
        if (tableName.equals("Consultation")) {

            model1 = new healthTableModel(obj, headerV);
            // The sorter sits between the model and the table, and the header listener lets a
            // header click reorder the rows.
            sorter1 = new TableSorter(model1);
            final MultiLineTable masterTableM = new MultiLineTable(sorter1);
            sorter1.addMouseListenerToHeaderInTable(masterTableM);
            tScroll = new JScrollPane(masterTableM, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

            table.setColumns(masterTableM, tipsV, widths, colors);
            // The size is read from the frame, so the frame must be sized before this runs, or the
            // dimensions go negative. For a 1000 x 900 frame the preferred size is 950 x 550 (2 *
            // 900 / 3 - 50).
            int w = this.getWidth();
            int h = this.getHeight();

            tScroll.setPreferredSize(new Dimension(w - 50, 2 * h / 3 - 50));

            MultiLineCellRenderer multiLineCR = new MultiLineCellRenderer();
            int colCount = masterTableM.getColumnCount();
            // Columns are matched by header text, so renaming a header silently drops its
            // renderer. One renderer instance serves both multi-line columns.
            for (int i = 0; i < colCount; i++) {
                String cName = masterTableM.getColumnName(i);
                if (cName.equals("GR")) {
                    masterTableM.getColumn("GR").setCellRenderer(new MultiRenderer());
                    masterTableM.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
                } else if (cName.equals("REASON") || cName.equals("ACTION TAKEN")) {
                    masterTableM.getColumnModel().getColumn(i).setCellRenderer(multiLineCR);
                }
            }

            // GR is looked up by name here as well, so the Consultation headers must include a GR
            // column.
            masterTableM.getColumn("GR").setCellRenderer(new MultiRenderer());
            masterTableM.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));

            // DATE is looked up by name, so the Consultation headers must include a DATE column.
            masterTableM.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate21));

            masterTableM.addMouseListener(
                    new MouseAdapter() {
                        public void mouseClicked(MouseEvent e) {
                            // The click has already moved the selection, so the selected cell is
                            // the clicked one. getValueAt and setValueAt take view indexes too,
                            // which keeps reads and writes on the same cell after sorting.
                            int column = masterTableM.getSelectedColumn();
                            int row = masterTableM.getSelectedRow();
                            int clicks = e.getClickCount();

                            // Position 3 is a view index, so the Consultation header order decides
                            // which column opens the calendar on a double click.
                            if (column == 3 && clicks > 1) {
                                String curDate = masterTableM.getValueAt(row, column).toString();
                                String newDate = showDate(curDate);
                                System.out.println("curDate = " + curDate);
                                masterTableM.setValueAt(newDate, row, column);
                                System.out.println("newDate = " + newDate);

                            }
                        }
                    }
            );

            // The update listener is attached last, after the renderers, editors and click handler
            // are in place.
            TableListenUpdateConsultation(masterTableM);
        } else {

            model1 = new healthTableModel(obj, headerV);

            sorter1 = new TableSorter(model1);
            JTable masterTable = new JTable(sorter1);
            sorter1.addMouseListenerToHeaderInTable(masterTable);
            tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            table.setColumns(masterTable, tipsV, widths, colors);

            // For a 1000 x 800 frame the preferred size is 950 x 400. The Family Sibling branch
            // overrides it.
            int w = this.getWidth();
            int h = this.getHeight();
            tScroll.setPreferredSize(new Dimension(w - 50, h / 2));
            // With resizing off, the widths passed in are kept as set, and the always-on
            // horizontal scrollbar shows any overflow.
            masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            // getColumn throws IllegalArgumentException when no column carries that name. Each
            // branch therefore depends on its header list containing every name it looks up.
            if (tableName.equals("Immunizations")) {
                masterTable.getColumn("EXEMPT").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("EXEMPT").setCellEditor(new MultiEditor("EXEMPT"));

                masterTable.getColumn("COMPLETE").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("COMPLETE").setCellEditor(new MultiEditor("COMPLETE"));

                masterTable.getColumn("VACCINE").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("VACCINE").setCellEditor(new MultiEditor("VACCINE"));

                DefaultCellEditor Date1 = new DefaultCellEditor(CalDate1);
                masterTable.getColumn("DATE1").setCellEditor(Date1);//this formats for date
                Date1.setClickCountToStart(2);
                masterTable.getColumn("DATE2").setCellEditor(new DefaultCellEditor(CalDate2));
                masterTable.getColumn("DATE3").setCellEditor(new DefaultCellEditor(CalDate3));
                masterTable.getColumn("DATE4").setCellEditor(new DefaultCellEditor(CalDate4));
                masterTable.getColumn("DATE5").setCellEditor(new DefaultCellEditor(CalDate5));
                masterTable.getColumn("DATE6").setCellEditor(new DefaultCellEditor(CalDate6));
                masterTable.getColumn("DUE DATE").setCellEditor(new DefaultCellEditor(CalDate7));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {
                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();

                                // The click count is kept in a field rather than a local, so it
                                // stays readable after the listener returns.
                                tableClick = e.getClickCount();
                                System.out.println("tableclick =" + tableClick);
                                if ((column > 2 || column < 10) && tableClick > 1) {
                                    String curDate = masterTable.getValueAt(row, column).toString();
                                    String newDate = showDate(curDate);
                                    masterTable.setValueAt(newDate, row, column);
                                }
                            }
                        });

                TableListenUpdateImmunizations(masterTable);

            } else if (tableName.equals("Vision")) {
                masterTable.getColumn("GR").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
                masterTable.getColumn("RF").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("RF").setCellEditor(new MultiEditor("RF"));
                masterTable.getColumn("KM").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("KM").setCellEditor(new MultiEditor("KM"));
                masterTable.getColumn("PI").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("PI").setCellEditor(new MultiEditor("PI"));
                masterTable.getColumn("GL").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("GL").setCellEditor(new MultiEditor("GL"));

                masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate8));
                masterTable.getColumn("F-UP 1").setCellEditor(new DefaultCellEditor(CalDate9));
                masterTable.getColumn("F-UP 2").setCellEditor(new DefaultCellEditor(CalDate10));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {

                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();

                                int clicks = e.getClickCount();

                                // These indexes are view positions from getSelectedColumn, so they
                                // must track the header order of the Vision columns, and also any
                                // column the user drags to a new place. Here 2, 13 and 14 are
                                // meant to hit the DATE, F-UP 1 and F-UP 2 columns.
                                if (column == 2 || column == 13 || column == 14) {

                                    if (clicks > 1) {
                                        String curDate = masterTable.getValueAt(row, column).toString();
                                        String newDate = showDate(curDate);
                                        masterTable.setValueAt(newDate, row, column);

                                    }
                                }
                            }
                        }
                );

                TableListenUpdateVision(masterTable);
            } else if (tableName.equals("Hearing")) {
                masterTable.getColumn("GR").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
                masterTable.getColumn("RF").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("RF").setCellEditor(new MultiEditor("RF"));
                masterTable.getColumn("KM").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("KM").setCellEditor(new MultiEditor("KM"));

                masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate11));
                masterTable.getColumn("F-UP 1").setCellEditor(new DefaultCellEditor(CalDate12));
                masterTable.getColumn("F-UP 2").setCellEditor(new DefaultCellEditor(CalDate13));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {

                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();

                                int clicks = e.getClickCount();

                                // These are view positions, as in Vision: 2, 9 and 10 are meant to
                                // hit DATE, F-UP 1 and F-UP 2. They must change whenever the
                                // Hearing headers change order.
                                if (column == 2 || column == 9 || column == 10) {

                                    if (clicks > 1) {
                                        String curDate = masterTable.getValueAt(row, column).toString();
                                        String newDate = showDate(curDate);
                                        masterTable.setValueAt(newDate, row, column);
                                    }
                                }
                            }
                        }
                );

                TableListenUpdateHearing(masterTable);
            } else if (tableName.equals("Scoliosis")) {
                masterTable.getColumn("GR").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
                masterTable.getColumn("PASS").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("PASS").setCellEditor(new MultiEditor("PASS"));
                masterTable.getColumn("RF").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("RF").setCellEditor(new MultiEditor("RF"));
                masterTable.getColumn("KM").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("KM").setCellEditor(new MultiEditor("KM"));

                masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate14));
                masterTable.getColumn("F-UP 1").setCellEditor(new DefaultCellEditor(CalDate15));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {

                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();

                                int clicks = e.getClickCount();

                                // These are view positions: 2 and 6 are meant to hit DATE and F-UP
                                // 1. They must follow the Scoliosis header order.
                                if (column == 2 || column == 6) {
                                    if (clicks > 1) {
                                        String curDate = masterTable.getValueAt(row, column).toString();
                                        String newDate = showDate(curDate);
                                        masterTable.setValueAt(newDate, row, column);
                                    }
                                }
                            }
                        }
                );

                TableListenUpdateScoliosis(masterTable);
            } else if (tableName.equals("Weight")) {
                masterTable.getColumn("GR").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("GR").setCellEditor(new MultiEditor("GRADE"));
                masterTable.getColumn("DATE").setCellEditor(new DefaultCellEditor(CalDate16));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {

                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();

                                int clicks = e.getClickCount();

                                if (column == 2) {

                                    if (clicks > 1) {
                                        String curDate = masterTable.getValueAt(row, column).toString();
                                        String newDate = showDate(curDate);
                                        masterTable.setValueAt(newDate, row, column);
                                    }
                                }
                            }
                        }
                );

                TableListenUpdateWeight(masterTable);
            } else if (tableName.equals("Medication")) {

                masterTable.getColumn("M").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("M").setCellEditor(new MultiEditor("M"));
                masterTable.getColumn("T").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("T").setCellEditor(new MultiEditor("T"));
                masterTable.getColumn("W").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("W").setCellEditor(new MultiEditor("W"));
                masterTable.getColumn("TH").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("TH").setCellEditor(new MultiEditor("TH"));
                masterTable.getColumn("F").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("F").setCellEditor(new MultiEditor("F"));

                masterTable.getColumn("DATE PRESCRIBED").setCellEditor(new DefaultCellEditor(CalDate17));
                masterTable.getColumn("START").setCellEditor(new DefaultCellEditor(CalDate18));
                masterTable.getColumn("END").setCellEditor(new DefaultCellEditor(CalDate19));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {

                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();

                                int clicks = e.getClickCount();

                                // This range is view positions 4, 5 and 6, meant for DATE
                                // PRESCRIBED, START and END. Inserting a Medication column before
                                // them shifts all three.
                                if (column > 3 && column < 7) {

                                    if (clicks > 1) {
                                        String curDate = masterTable.getValueAt(row, column).toString();
                                        String newDate = showDate(curDate);
                                        masterTable.setValueAt(newDate, row, column);
                                    }
                                }
                            }
                        }
                );

                TableListenUpdateMedication(masterTable);
            } else if (tableName.equals("Family Sibling")) {
                masterTable.getColumn("SEX").setCellRenderer(new MultiRenderer());
                masterTable.getColumn("SEX").setCellEditor(new MultiEditor("SEX"));

                // This replaces the size set for every plain table with a smaller box. For a 1000
                // x 1000 frame: width 900, then height 900 becomes 600 and then 200, so the
                // preferred size is 450 x 160.
                int width1 = this.getWidth();
                width1 = width1 - 100;
                int height = this.getHeight() - 100;
                height = 2 * height / 3;
                height = height / 3;
                System.out.println(height);
                tScroll.setPreferredSize(new Dimension(width1 / 2, height - 40));

                masterTable.getColumn("DOB").setCellEditor(new DefaultCellEditor(CalDate20));

                masterTable.addMouseListener(
                        new MouseAdapter() {
                            public void mouseClicked(MouseEvent e) {
                                int column = masterTable.getSelectedColumn();
                                int row = masterTable.getSelectedRow();
                                int clicks = e.getClickCount();

                                // Position 2 is meant to be DOB. It is a view index, so it must
                                // follow the Family Sibling header order.
                                if (column == 2) {
                                    if (clicks > 1) {
                                        String curDate = masterTable.getValueAt(row, column).toString();
                                        String newDate = showDate(curDate);
                                        masterTable.setValueAt(newDate, row, column);
                                    }
                                }
                            }
                        }
                );

                TableListenUpdateFamilySibling(masterTable);
            }
        }
        // Both branches have set tScroll by this point, so every table name, including names with
        // no branch, adds a scroll pane to the panel.
        tempPanel.add(tScroll);
    } //BuildTable

    /**
     * Opens the calendar picker seeded with the cell's current text and returns the chosen date,
     * formatted with "/" separators. If either helper fails, the user sees an error dialog and the
     * value carries on as an empty string.
     */
    public String showDate(String dateString) {
        //this method brings up the calendar and lets user select a date.
        String newDateStr = ""; //newDateStr is what is returned from GetADate
        String curDateStr = dateString;
        // A null value is passed through untrimmed, and GetADate receives null.
        if (curDateStr != null) curDateStr = curDateStr.trim();

        try {

// Create the instance of GetADate

            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
            // Any exception thrown while building GetADate ends up here, whatever its cause.
            // newDateStr then stays "".
            String message = "Could not find class GetADate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

        // The picker may leave its result null. It is made empty so that FormatDate always
        // receives a string.
        if (newDateStr == null) newDateStr = "";

// Format the date
        String formDateStr = "";
        // If formatting throws, formDateStr stays "" and makeDate below still runs on it.
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
            String message = "Could not find class FormatDate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

//finDateStr is the formatted date with "/" separators
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        return finDateStr;
    }

}
