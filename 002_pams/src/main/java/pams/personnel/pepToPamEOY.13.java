package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.ExcelAdapter;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscPrintFromTable;
import pams.misc.miscTableHide;
import pams.misc.stButton;

public class pepToPamEOY {
    private Master master;
    private String
            sessionYr = "",
            schoolYr = "",
            PEPFile = "";
    private Thread qt;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private Vector msgcolNames = new Vector(new ArrayList(Arrays.asList(msgcolsArray)));

    private boolean[] columnsVisible = new boolean[colNames.size()];
    private JFrame jframeMsgs = new JFrame(getVersion());

    private TableColumn column;
    private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    private Vector dataV = new Vector();
    private Vector errorV = new Vector();
    private Vector colsV = new Vector(1, 1);
    private String obj = "";

//**********************************************************************
// Dialog listing the PEP-to-HR audit messages in a sortable table,
// with print, quit and column-hiding controls.
//**********************************************************************
    private class MessagesDialog extends JDialog {
        private miscTableHide errorTableModel;
        private TableSorter errorTableSorter = new TableSorter();
        private JTable errorTable = new JTable();
        private JScrollPane errorTableSP = new JScrollPane();
        private boolean[] msgcolumnsVisible = new boolean[msgcolNames.size()];
        private JLabel erroryearLbl = new JLabel("Year: ", SwingConstants.RIGHT);
        private JLabel erroryearJLbl = new JLabel();
        private JLabel errorPEPFileLbl = new JLabel("PEP File: ", SwingConstants.RIGHT);
        private JLabel errorPEPFileJLbl = new JLabel();
        private VOV2MDObjectArray errorobjArray = new VOV2MDObjectArray();

        private JPanel resultPanel = new JPanel(new BorderLayout());
        private JPanel infoPanel = new JPanel();
        private JPanel buttonPanel = new JPanel();
        private stButton printBTN = new stButton("Print");
        private stButton quitBTN = new stButton("Quit");
        private JMenu errorcolumnsMenu;
        private ComboMenuBar errorhideColBTN;

        public MessagesDialog() {

            jframeMsgs.setTitle(getVersion());

            infoPanel.setBackground(PamsColors.panelbg);
            buttonPanel.setBackground(PamsColors.panelbg);
            resultPanel.setBackground(PamsColors.panelbg);

            erroryearJLbl = new JLabel(sessionYr);
            infoPanel.add(erroryearLbl);
            infoPanel.add(erroryearJLbl);
            errorPEPFileJLbl = new JLabel(PEPFile);
            infoPanel.add(errorPEPFileLbl);
            infoPanel.add(errorPEPFileJLbl);

            // The messages in errorV become a grid with one row per message and one column per
            // message heading.
            Object[][] obj = objArray.fixVector(errorV, errorV.size(), msgcolNames.size());

            errorTableModel = new miscTableHide(obj, msgcolNames);
            // The sorter wraps the model, and the JTable shows the sorter, so header clicks
            // reorder rows without changing the model's order.
            errorTableSorter = new TableSorter(errorTableModel);
            errorTable = new JTable(errorTableSorter);
            errorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            errorTableSorter.addMouseListenerToHeaderInTable(errorTable);
            errorTableSP = new JScrollPane(errorTable);
            // The ExcelAdapter is created for its effect on errorTable; no reference to it is
            // kept.
            new ExcelAdapter(errorTable);

            errorTable.getTableHeader().setBackground(master.getDefaultColor(3));

            // Widths and renderers must be set after errorTable is built from the sorter, because
            // they apply to that table's column model.
            setErrorColumnWidthColor();
            createErrorMenus(errorTable);
            // The hide menu must exist before the ComboMenuBar wraps it, so createErrorMenus has
            // to run first.
            errorhideColBTN = new ComboMenuBar(errorcolumnsMenu);

            buttonPanel.add(printBTN);
            buttonPanel.add(errorhideColBTN);
            buttonPanel.add(quitBTN);

            printBTN.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent anEvent) {
                    SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
                    Date date = new Date();
                    String asOfDateTXT = displayf.format(date);
                    String type = "PEP File " + PEPFile;
                    String opt1 = "";
                    String opt2 = "";
                    DefaultTableModel dft;

                    // Only one print job runs at a time; while the previous print thread is still
                    // alive, a further click does nothing.
                    if (qt == null || !qt.isAlive()) {
                        Vector colsV = new Vector(1, 1);
                        // These locals shadow the outer dataV and colsV fields, so printing never
                        // alters the dialog's stored data.
                        Vector dataV = new Vector(1, 1);
                        // Print the selected rows, or every row when nothing is selected.
                        if (errorTable.getSelectedRows().length > 0) {
                            int[] selectedRows = errorTable.getSelectedRows();
                            colsV = new Vector();
                            for (int i = 0; i < selectedRows.length; i++) {
                                for (int j = 0; j < errorTable.getColumnCount(); j++) {
                                    colsV.add(errorTable.getValueAt(selectedRows[i], j));
                                }
                                // A clone is stored because colsV is cleared and reused for the
                                // next row; storing colsV itself would leave every row pointing to
                                // one emptied vector.
                                dataV.add(colsV.clone());
                                colsV.removeAllElements();
                            }
                        } else {
                            colsV = new Vector();
                            for (int i = 0; i < errorTable.getRowCount(); i++) {
                                for (int j = 0; j < errorTable.getColumnCount(); j++) {
                                    colsV.add(errorTable.getValueAt(i, j));
                                }
                                dataV.add(colsV.clone());
                                colsV.removeAllElements();
                            }
                        }
                        // The row buffer is replaced before headings are gathered, so the header
                        // list starts empty.
                        colsV = new Vector(1, 1);
                        for (int col = 0; col < errorTable.getColumnCount(); col++) {
                            String headers = errorTable.getColumnName(col);
                            colsV.add(headers);
                        }
                        // Headings come from the table's current column names, so they stay
                        // aligned with the cell values read through errorTable.
                        Vector headingsV = new Vector(colsV);
                        dft = new DefaultTableModel(dataV, headingsV);
                        // The date is formatted when Print is clicked, so the printout is dated
                        // the day of printing, not the day the audit ran.
                        qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT, schoolYr, type,
                                "JPAMS PEP File to HR System Audit - Messages", opt1, opt2, 0, "LANDSCAPE"));
                        qt.start();
                    }
                }
            });

            quitBTN.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent anEvent) {
                    // Quit only hides the frame; the frame and its table stay in memory and can be
                    // shown again.
                    jframeMsgs.setVisible(false);

                }
            });

            resultPanel.add(infoPanel, BorderLayout.NORTH);
            resultPanel.add(errorTableSP, BorderLayout.CENTER);
            resultPanel.add(buttonPanel, BorderLayout.SOUTH);
            jframeMsgs.getContentPane().add(resultPanel);
            jframeMsgs.setSize(916, 565);
            jframeMsgs.doLayout();
            Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension f = jframeMsgs.getSize();
            // This centres the frame on screen; on a 1920x1080 screen the 916x565 frame is placed
            // at (502, 257).
            jframeMsgs.setLocation((s.width - f.width) / 2, (s.height - f.height) / 2);
            jframeMsgs.setVisible(true);
        }

        /**
         * Every message column gets the shared renderer; any column whose heading is not listed
         * below keeps its default width.
         */
        public void setErrorColumnWidthColor() {
            for (int i = 0; i < msgcolNames.size(); i++) {
                // The loop assumes the table has at least as many columns as msgcolNames, since
                // getColumn throws for an index past the last column.
                column = errorTable.getColumnModel().getColumn(i);
                column.setCellRenderer(renderer);

                // Headings are matched by exact text, so a renamed heading silently keeps its
                // default width.
                if (column.getHeaderValue().equals("Last Name")) {
                    column.setPreferredWidth(150);
                }
                if (column.getHeaderValue().equals("First Name")) {
                    column.setPreferredWidth(150);
                }
                if (column.getHeaderValue().equals("Middle Name")) {
                    column.setPreferredWidth(150);
                }
                if (column.getHeaderValue().equals("SSN")) {
                    column.setPreferredWidth(80);
                }
                if (column.getHeaderValue().equals("Site")) {
                    column.setPreferredWidth(60);
                }
                if (column.getHeaderValue().equals("Obj/Func")) {
                    column.setPreferredWidth(60);
                }
                if (column.getHeaderValue().equals("Message")) {
                    column.setPreferredWidth(400);
                }
            }
        }

        /**
         * One checkbox item is added per message heading, in heading order, below an opening item
         * labelled "Hide Columns".
         */
        public void createErrorMenus(JTable myTable) {
            errorcolumnsMenu = new JMenu("     Hide Columns     ");
            errorcolumnsMenu.add("Hide Columns");
            for (int i = 0; i < msgcolNames.size(); i++) {
                errorcolumnsMenu.add(createCheckboxMenuItem(msgcolNames.get(i).toString(), i,
                        myTable, errorcolumnsMenu, columnsVisible));
            }
        }

    }
}
