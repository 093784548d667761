package pams.finance;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.IOException;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.miscTableHide;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class fiFinance
        extends JFrame
        implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener,KeyListener, Printable {

    private boolean DEBUG = true;
    JDialog setupDial3;
    Container tempCon;

    JPanel myProgNamePanel = new JPanel();
    JPanel myTablePanel = new JPanel();

    JScrollPane myTblScroll = new JScrollPane();

    JTable myTable = new JTable();

    String dateFrom;
    String dateTo;
    Vector monSumHeadersV = new Vector(1, 1);
    Vector monSumHeaders2V = new Vector(1, 1);
    miscTableHide myTblModel;
    TableModel model;
    String currentName;
    String dateOut;

    fiTableSorter tableSorter;

    JDialog setupDial2;
    JPanel alpha = new JPanel();
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    boolean julyflag = true;

    Color yellowColor = new Color(250, 251, 206);
    Color panelbg = new Color(102, 153, 153);

    showDialog myDialog;
    String accTO;
    String accFROM;
    int colu;
    int row;

    /**
     * Shows the year-end ROLL UP dialog. The given startDate and endDate are held for
     * createNewRecords until the user submits and confirms.
     */
    void submitButton(final String startDate, final String endDate) throws IOException {
        try {
            // The dialog is modeless, so the main frame stays usable while it is open.
            setupDial3 = new JDialog(this, "ROLL UP", false);
            setupDial3.setBackground(panelbg);
            // This local tempCon hides the field of the same name, and the field is never set
            // here.
            Container tempCon = setupDial3.getContentPane();
            tempCon.setBackground(panelbg);
            setupDial3.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);
            // The four rows hold the three warning lines and the SUBMIT button, in the order they
            // are added below.
            panel9.setLayout(new GridLayout(4, 1));
            JLabel rules1 = new JLabel("SELECT SUBMIT ONLY WHEN");
            JLabel rules = new JLabel("YOU ARE READY TO CLOSE");
            JLabel rules2 = new JLabel("OUT THE YEAR");
            UIButton submit = new UIButton("   SUBMIT   ", "Create new fiscal year records");
            submit.setBackground(panelbg);
            submit.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {

                    // Only an explicit Yes goes on. No, or closing the prompt, leaves both dialogs
                    // open and creates nothing.
                    int secondchance = JOptionPane.showConfirmDialog(null, "Any existing beginning balance records, type 01, for the New year and chart of accounts record type 00, will be REMOVED.\n"
                            + "Each ending account balance and chart of accounts for the PREVIOUS year will be ADDED to your general ledger master file \n"
                            + "to initialize the NEW year. Do you wish to continue?",
                            "Submit Prompt ", JOptionPane.YES_NO_OPTION);

                    if (secondchance == JOptionPane.YES_OPTION) {

                        // Records are created before the dialogs are disposed. setupDial2 must
                        // already exist when SUBMIT is pressed, because this listener has no catch
                        // around it.
                        createNewRecords(startDate, endDate);
                        setupDial2.dispose();
                        setupDial3.dispose();
                    }



                }
            });



            rules1.setForeground(yellowColor);
            rules.setForeground(yellowColor);
            rules2.setForeground(yellowColor);
            panel9.add(rules1);
            panel9.add(rules);
            panel9.add(rules2);
            panel9.add(submit);

            tempCon.add(panel9, BorderLayout.CENTER);


            tempCon.setBackground(panelbg);
            // The window close button is ignored, so in this method the dialog only closes after a
            // confirmed submit.
            setupDial3.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

            setupDial3.setBounds(580, 200, 200, 130);
            setupDial3.show();
            setupDial3.requestFocus();

        } catch (Exception setupEx) {
            System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            // Any failure while building the dialog is reported here and not thrown, even though
            // the method declares IOException.
            myDialog = new showDialog(this.getContentPane(), "Unable to show the submit screen. \n 23Error: " + setupEx, true);

        }




    }

    /**
     * Rebuilds the Monthly Summary table from tablesInfoV and wires row selection so that choosing
     * a month cell runs Report for that row's account. The report runs from startDate to that
     * month's end, with the end date built from yearS.
     */
    void sumMonthReport(Vector tablesInfoV, final String startDate, final String yearS) {


        try {
            
            System.out.println(startDate+ " and "+yearS);
            
            // The previous scroll pane and alpha panel are taken off first, so calling this again
            // replaces the table instead of adding a second one beside it.
            try {
                myTablePanel.remove(myTblScroll);
                myTablePanel.remove(alpha);
            } catch (Exception scrollRmEx) {
            }

            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();

            // julyflag picks which header set the table gets, and the selection listener below
            // reads those header names to choose month end dates. The headers and the date mapping
            // must change together.
            if (julyflag == true) {
                myTblModel = new miscTableHide(tablesInfoV, monSumHeaders2V);
            } else {
                myTblModel = new miscTableHide(tablesInfoV, monSumHeadersV);
            }
            myTblModel.setCellEdit(true);
            tableSorter = new fiTableSorter(myTblModel);
            // A new JTable is built on every call, and each call adds new listeners to it. The old
            // table and its listeners are dropped with the old scroll pane.
            myTable = new JTable(tableSorter);
            myTable.getTableHeader().setReorderingAllowed(true);
            myTable.getSelectionModel().setSelectionMode(
                    ListSelectionModel.SINGLE_INTERVAL_SELECTION);

            tableSorter.addMouseListenerToHeaderInTable(myTable);

            currentName = getSite();
            setTitle("Funds Management System       Site: " + currentName + "    Date: " + dateOut + "   Ver:" + Version());
            JLabel nameL = new JLabel("Monthly Summary Report", SwingConstants.LEADING);
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            nameL.setForeground(Color.red);
            myProgNamePanel.removeAll();
            myProgNamePanel.add(nameL);
            myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);


            // The viewport is 40 pixels narrower and 200 pixels shorter than the screen. A 1920 by
            // 1080 screen gives 1880 by 880.
            myTable.setPreferredScrollableViewportSize(new Dimension(screenSize.width - 40, screenSize.height - 200));
            myTable.addKeyListener(this);
            setColumnSizes18();
            // This replaces the SINGLE_INTERVAL_SELECTION set above, so only one cell can be
            // selected at a time.
            myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            if (ALLOW_ROW_SELECTION) {

                // getModel returns the sorter wrapped around myTblModel, not myTblModel itself, so
                // this listener hears changes made through the sorter.
                model = myTable.getModel();
                model.addTableModelListener(this);


                ListSelectionModel rowSM = myTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {

                    public void valueChanged(ListSelectionEvent e) {
                        //Ignore extra messages.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No rows are selected.");
                        } else {
                            String account = "";
                            // Both indices are view positions. Headers can be dragged, so the
                            // column-to-month mapping and the account read from view column 0 only
                            // hold while the columns keep their built order.
                            colu = myTable.getSelectedColumn();
                            row = myTable.getSelectedRow();

                            // Month columns start at view index 3, after three leading columns,
                            // and the name at index 3 picks the layout. If it reads "July",
                            // columns 3 to 14 run July to June and the January to June columns use
                            // the following year. Otherwise they run January to December in yearS.
                            // Columns 0 to 2, and any past 14, start no report.
                            if (colu == 3) {

                                if (myTable.getColumnName(3).equals("July")) {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    
                                    // dateFrom is always startDate, so each drill-down covers
                                    // startDate through the end of the clicked month, not that
                                    // month alone.
                                    dateFrom = startDate;
                                    dateTo = yearS + "-07-31";
                                    // accFROM, accTO, dateFrom and dateTo are set before every
                                    // Report call, and both account fields hold the single account
                                    // from the clicked row.
                                    Report(7, "1");
                                } else {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-01-31";
                                    Report(7, "1");
                                }
                            } else if (colu == 4) {
                                if (myTable.getColumnName(4).equals("August")) {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-08-31";
                                    Report(7, "1");
                                } else {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-02-28";
                                    Report(7, "1");
                                }
                            } else if (colu == 5) {
                                if (myTable.getColumnName(5).equals("September")) {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-09-30";
                                    Report(7, "1");
                                } else {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-03-31";
                                    Report(7, "1");
                                }
                            } else if (colu == 6) {
                                if (myTable.getColumnName(6).equals("October")) {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-10-31";
                                    Report(7, "1");
                                } else {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-04-30";
                                    Report(7, "1");
                                }
                            } else if (colu == 7) {
                                if (myTable.getColumnName(7).equals("November")) {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-11-30";
                                    Report(7, "1");
                                } else {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-05-31";
                                    Report(7, "1");
                                }
                            } else if (colu == 8) {
                                if (myTable.getColumnName(8).equals("December")) {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-12-31";
                                    Report(7, "1");
                                } else {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-06-30";
                                    Report(7, "1");
                                }
                            } else if (colu == 9) {
                                if (myTable.getColumnName(9).equals("January")) {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    // A yearS of N gives N+1 here, so in the July layout January
                                    // of the second half falls in the next calendar year. A yearS
                                    // that is not all digits throws NumberFormatException on the
                                    // event thread, outside the try in sumMonthReport.
                                    int year = Integer.parseInt(yearS);
                                    year = year + 1;
                                    dateFrom = startDate;
                                    dateTo = year + "-01-31";
                                    Report(7, "1");
                                } else {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-07-31";
                                    Report(7, "1");
                                }
                            } else if (colu == 10) {
                                if (myTable.getColumnName(10).equals("February")) {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    int year = Integer.parseInt(yearS);
                                    year = year + 1;
                                    dateFrom = startDate;
                                    dateTo = year + "-02-28";
                                    Report(7, "1");
                                } else {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-08-31";
                                    Report(7, "1");
                                }
                            } else if (colu == 11) {
                                if (myTable.getColumnName(11).equals("March")) {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    int year = Integer.parseInt(yearS);
                                    year = year + 1;
                                    dateFrom = startDate;
                                    dateTo = year + "-03-31";
                                    Report(7, "1");
                                } else {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-09-30";
                                    Report(7, "1");
                                }
                            } else if (colu == 12) {
                                if (myTable.getColumnName(12).equals("April")) {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    int year = Integer.parseInt(yearS);
                                    year = year + 1;
                                    dateFrom = startDate;
                                    dateTo = year + "-04-30";
                                    Report(7, "1");
                                } else {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-10-31";
                                    Report(7, "1");
                                }
                            } else if (colu == 13) {
                                if (myTable.getColumnName(13).equals("May")) {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    int year = Integer.parseInt(yearS);
                                    year = year + 1;
                                    dateFrom = startDate;
                                    dateTo = year + "-05-31";
                                    Report(7, "1");
                                } else {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-11-30";
                                    Report(7, "1");
                                }
                            } else if (colu == 14) {
                                if (myTable.getColumnName(14).equals("June")) {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    int year = Integer.parseInt(yearS);
                                    year = year + 1;
                                    dateFrom = startDate;
                                    dateTo = year + "-06-30";
                                    Report(7, "1");
                                } else {
                                    account = myTable.getValueAt(row, 0).toString().trim();
                                    accTO = account;
                                    accFROM = account;
                                    dateFrom = startDate;
                                    dateTo = yearS + "-12-31";
                                    Report(7, "1");
                                }
                            }
                        }

                    }
                });
            }


            if (ALLOW_COLUMN_SELECTION) {

                if (ALLOW_ROW_SELECTION) {


                }
                ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {

                    // This column listener only records the selected cell and never calls Report.
                    // Reports start only from a change in row selection.
                    public void valueChanged(ListSelectionEvent e) {
                        //Ignore extra messages.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No columns are selected.");
                        } else {
                            colu = myTable.getSelectedColumn();
                            row = myTable.getSelectedRow();
                        }
                    }
                });
            }



            if (DEBUG) {
                myTable.addMouseListener(new MouseAdapter() {

                    public void mouseClicked(MouseEvent e) {
                    }
                });
            }

            myTablePanel.add(myTblScroll);
            myTablePanel.revalidate();
            myTablePanel.repaint();

        } catch (Exception allEx) {
            System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
        }
    }
}
