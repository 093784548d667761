package pams.disc;
import java.awt.Dimension;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

public class difreq extends JFrame {

    private boolean acFlag;
    private boolean stFlag;

    private Vector myDetHeadersV;

    private discUtil du;

    private JPanel myDetailPanel;

    private JScrollPane myDetScroll;

    private JTable myDetail;

    private TableModel model;

    private TableSorter tableSorter;

    private miscTableHide myDetModel;

    private showDialog myDialog;

    /**
     * Rebuilds the detail table from the given rows and places it,
     * inside a new scroll pane, on the detail panel.
     */
    private void createDetailTable2(Vector tablesInfoV) {
        try {
            // drop the previous table, if any
            try {
                // On the first call myDetScroll and myDetail are still null; the resulting
                // exception is swallowed so a fresh table can be built anyway.
                myDetailPanel.remove(myDetScroll);
                myDetail.removeAll();
            } catch (Exception scrollRmEx) {
            }

            String[] headers2 = new String[]{"Incident",
                        "W", "B", "O"};
            String[] headers3 = new String[]{"Action",
                        "W", "B", "O"};


            myDetHeadersV = null;
            myDetHeadersV = new Vector(1, 1);


            // When either flag is set the first column is headed "Incident", otherwise "Action";
            // both header sets have four columns, so column sizing sees the same count either way.
            if (acFlag || stFlag) {
                for (int i = 0; i
                            < headers2.length; i++) {
                    myDetHeadersV.addElement(headers2[i]);

                }
            } else {
                for (int i = 0; i
                            < headers3.length; i++) {
                    myDetHeadersV.addElement(headers3[i]);

                }
            }


            myDetailPanel.revalidate();


            myDetailPanel.repaint();


            myDetModel = new miscTableHide(tablesInfoV, myDetHeadersV);


            tableSorter = new TableSorter(myDetModel);


            myDetail = new JTable(tableSorter);


            myDetail.getTableHeader().setReorderingAllowed(true);


            myDetail.getSelectionModel().setSelectionMode(
                        ListSelectionModel.SINGLE_INTERVAL_SELECTION);


            tableSorter.addMouseListenerToHeaderInTable(myDetail);


            // Runs after the new JTable is assigned, so sizes apply to this table rather than the
            // one just removed.
            setColumnSizes3();

            myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            myDetScroll = new JScrollPane(myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // Width and height both derive from du's width, e.g. 900 gives 270 wide and 125 high;
            // small widths fall back to the 236 and 25 minimums below.
            int nWidth = du.getWidth() / 3 - 30;
            int nWidthMin = 236;
            int nHeight = du.getWidth() / 3 - 175;
            int nHeightMin = (1 * 25);

            nHeight = (nHeight < nHeightMin) ? nHeightMin : nHeight;

            nWidth = (nWidth < nWidthMin) ? nWidthMin : nWidth;

            myDetail.setPreferredScrollableViewportSize(new Dimension(
                        nWidth, nHeight));

            // Overrides the single-interval mode set above, so only one row can be selected at a
            // time.
            myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            model = myDetail.getModel();

            //Ask to be notified of selection changes.
            ListSelectionModel rowSM = myDetail.getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }

                    ListSelectionModel lsm =
                                (ListSelectionModel) e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No rows are selected.");
                    }


                }
            });


            myDetailPanel.add(myDetScroll);


            myDetailPanel.revalidate();


            myDetailPanel.repaint();



        } catch (Exception allEx) {
            // Any failure leaves the panel without a table; the error is only printed.
            System.out.println("in 'createScreensTable345', exception allEx is: " + allEx);
        }

    }

    /**
     * Builds one single-column row per result row holding its district value; a null, empty or
     * unreadable result set yields an empty vector.
     */
    private Vector createDistrictList(ResultSet stusRS) {

        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) {
                return returnV;
            }


            try {
                // Probes for a scrollable result; a forward-only set or one with no results lands
                // in the catch and returns the empty vector.
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                // most likely (if not exclusively) a statement type that
                // cannot return a result set

                return returnV;
            }



            if (stusRS.first()) {
                do {
                Vector colsV = new Vector(1, 1);

                // noNull on du is applied before storing the district value.
                String dist = du.noNull(stusRS.getString("spdistrict"));



                colsV = new Vector(1, 1);
                colsV.addElement(dist);

                returnV.addElement(colsV);

                } while (stusRS.next());      // all rows placed in vector


                return returnV;
            } else {

                return returnV;
            }



        } catch (Exception convertRSEx) {
            System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
            // On a read failure, a dialog is shown and the rows gathered so far are still
            // returned.
            myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
            return returnV;
        }


    }

}
