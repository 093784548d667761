package pams.sched;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scClassSizeCharacteristicsReport extends JFrame
    implements Runnable {
    Thread myThread;
    JDialog processDialog;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    JProgressBar pbar;
    int screenWidth;
    int screenHeight;
    JScrollPane tscriptSelTblScroll;
    JTable crsselTable;
    JTable tscriptselTable;
    TableSorter tscriptTblSorter;
    tscriptSelTblModel tscriptTblM;
    JCheckBox tscriptTblSelCBox;
    JPanel tscriptPanel;
    JPanel crstopP;
    JPanel crsbotP;

    /**
     * table model for the course selection table
     */
    class crsSelTblModel extends AbstractTableModel {

        public crsSelTblModel(Vector dataSource, Vector headers, int
                              numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        /**
         * Cells cannot be edited directly; values change only through setValueAt, called from code
         * such as the click handler.
         */
        public boolean isCellEditable(int row, int col) {
            return false;
        }

        public int getRowCount() {
            return numRowsI;
        }

        public int getColumnCount() {
            return numColsI;
        }

        public Object getValueAt(int row, int col) {
            return ( (Vector) obj.elementAt(row)).elementAt(col);
        }

        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                }
                else { tmpS = ""; }
                if (tmpS == null) { tmpS = ""; }
                tmpS = tmpS.trim();

                // Column 0 always stores a Boolean, never the raw text, so that getColumnClass's
                // Boolean.class holds for every row.
                if (myColI == 0) {
                    if (! tmpS.equals("true")) {
                        tmpS = "false";
                    }

                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    }
                    else { tmpObj = new Boolean(true); }
                }
                else {
                    tmpObj = tmpS;
                }

                // store the new value in the row
                Vector tmpV = new Vector(1, 1);
                // The row Vector is changed in place; putting it back into the same slot keeps the
                // same reference.
                tmpV = (Vector) obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try {
                    // Called only after the stored value has changed, so listeners always read the
                    // new value.
                    fireTableCellUpdated(myRowI, myColI);
                }
                catch (Exception e) {
                    System.out.println(e);
                    System.out.println("courses table:  Exception in 'setValueAt' of 'scClassSizeCharacteristicsReport'. Unable to change table");
                }
            }
            catch (Exception setValueEx) {
                System.out.println("courses table:  in method 'setValueAt' of model for table, exception setValueEx is:  " +
                                   setValueEx);
            }
        }

        public Class getColumnClass(int col) {
            Class returnClass = String.class; // set initial setting
            // set first column to boolean
            if (col == 0) { returnClass = Boolean.class; }
            return returnClass;
        }

        public String getColumnName(int col) {
            // Throws if there are fewer headers than numColsI; a null header is shown as an empty
            // name.
            String s = (String) h.get(col);
            if (s == null) {
                s = "";
            }
            s = s.trim();
            return s;
        }

        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;
    } // end of class 'crsSelTblModel'

    void createTscriptSelTable(Vector tablesInfoV, Vector inheadersV, int[] inWidths) {
        try {
            // With no data, one placeholder row is built (unchecked flag, then blank strings), so
            // the table always has at least one row and the header still shows.
            if ((tablesInfoV == null) || (tablesInfoV.size() < 1)) {
                tablesInfoV = new Vector(1, 1);
                Vector cV = new Vector(1, 1);
                for (int cI = 0; cI < inheadersV.size(); ++cI) {
                    // set first column to boolean
                    if (cI > 0) {
                        cV.addElement("");
                    }
                    else {
                        cV.addElement(new Boolean(false));
                    }
                }
                tablesInfoV.addElement(cV);
                cV = null;
            }

            try {
                // Takes out the previous scroll pane before building a new one; on the first call
                // there is nothing to remove and the exception is ignored.
                tscriptPanel.remove(tscriptSelTblScroll);
            }
            catch (Exception scrollRmEx) {}

            if (tscriptselTable != null) {
                tscriptselTable.removeAll();
                tscriptPanel.revalidate();
                tscriptPanel.repaint();
            }
            // The row and column counts are fixed when the model is built; rows added later to
            // tablesInfoV stay hidden until this method runs again.
            tscriptTblM = new tscriptSelTblModel(tablesInfoV, inheadersV, tablesInfoV.size(),
                                                 inheadersV.size());
            tscriptTblSorter = new TableSorter(tscriptTblM);

            tscriptselTable = new JTable(tscriptTblSorter);
            // Each call adds one more listener to the same check box, so rebuilding the table
            // several times leaves several listeners attached.
            tscriptTblSelCBox.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (tscriptTblSelCBox.isSelected()) {
                        // Ticking the box only turns sorter editing on; a press on the table
                        // header below turns it off again.
                        tscriptTblSorter.editing = true;
                    }
                }
            });

            // attach the sorter to the table header
            tscriptTblSorter.addMouseListenerToHeaderInTable(tscriptselTable, tscriptTblSelCBox);
            tscriptselTable.getSelectionModel().setSelectionMode(ListSelectionModel.
                MULTIPLE_INTERVAL_SELECTION);

            // set up the table to size its own columns (disable autoresize)
            tscriptselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            // load the Excel Adapter
            try {
                // The adapter is only built here; the local variable is not used after that.
                ExcelAdapter myeadab = new ExcelAdapter(tscriptselTable);
            }
            catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(getContentPane(),
                               "Unable to attach the Excel Adapter to the tscript table.\n\nERROR:\n\n" +
                               setexceladapter.toString(), true);
            }

            // toggle the clicked row and the courses of its group
            tscriptselTable.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                    try {

                        int selectedRowI = tscriptselTable.getSelectedRow();
                        int colClickedI = tscriptselTable.getSelectedColumn();
                        if ((selectedRowI > -1) && (colClickedI > -1)) {
                            // Reads the selection flag and the group number straight from the
                            // model; the row comes from the table view, which matches the model
                            // row only while the sorter has not reordered rows.
                            String selS = tscriptselTable.getModel().getValueAt(selectedRowI, 0).toString();
                            String grpnumS = tscriptselTable.getModel().getValueAt(selectedRowI, 1).toString();
                            if (selS == null) { selS = ""; }
                            selS = selS.trim();
                            if (grpnumS == null) { grpnumS = ""; }
                            grpnumS = grpnumS.trim();

                            // Only the exact string "true" counts as selected, so any other value
                            // in column 0, including a null cell, is treated as unselected and the
                            // click turns it on.
                            if (selS.equals("true")) {
                                // wipe the selection
                                tscriptselTable.getModel().setValueAt(
                                    new Boolean(false), selectedRowI, 0);
                                // Clearing a transcript row also clears every course row with the
                                // same group number in column 1, even if the user had set those
                                // courses by hand.
                                autoSelCourses(grpnumS, false);
                            }
                            else {
                                tscriptselTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                                autoSelCourses(grpnumS, true);
                            }
                            tscriptselTable.repaint();
                            tscriptselTable.revalidate();
                        }

                    }
                    catch (Exception valChEx) {
                        valChEx.printStackTrace();
                        System.out.println("in 'mouseListener' for tscriptselTable, exception valChEx is:  " + valChEx.toString());
                        System.out.println("Problem toggling the user's transcript table selection");
                    }
                }
            });

            tscriptSelTblScroll = new JScrollPane(tscriptselTable, ScrollPaneConstants.
                                                  VERTICAL_SCROLLBAR_AS_NEEDED,
                                                  ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // size the table
            int widthI = 100;
            // Preferred width is the sum of the column widths, with 100 as the lower bound; for
            // example widths 30, 40 and 20 add up to 90, which is raised to 100.
            if (inWidths != null) {
                widthI = 0;
                for (int wI = 0; wI < inWidths.length; ++wI) {
                    widthI += inWidths[wI];
                }
            }
            if (widthI < 100) {
                widthI = 100;
            }
            // Height is the screen height less the top and bottom course panels and 100 pixels
            // more; crstopP and crsbotP must already exist, or the outer catch shows the error
            // dialog.
            tscriptselTable.setPreferredScrollableViewportSize(new Dimension(widthI,
                screenHeight - crstopP.getPreferredSize().height - crsbotP.getPreferredSize().height -
                100));

            // set table header properties
            final JTableHeader aHeader = tscriptselTable.getTableHeader();

            // Fixed column order keeps model column 0 as the flag and column 1 as the group
            // number, which the click handler reads.
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    tscriptTblSorter.editing = false;
                }
            });

            // inWidths needs at least as many entries as there are headers; a short array throws
            // for each extra column, and that column keeps its default width.
            if (inWidths != null) {
                for (int cI = 0; cI < inheadersV.size(); ++cI) {
                    try {
                        TableColumn column = tscriptselTable.getColumnModel().getColumn(cI);

                        if (inWidths != null) {
                            column.setMinWidth(0);
                            column.setPreferredWidth(inWidths[cI]);
                            column.setWidth(inWidths[cI]);
                            // Columns can be dragged from zero up to 600 pixels wide.
                            column.setMaxWidth(600);
                        }
                    }
                    catch (Exception settblsize) {
                        settblsize.printStackTrace();
                        System.out.println("Exception settblsize is:  " + settblsize.toString());
                    }
                }
            }
            tscriptPanel.add(tscriptSelTblScroll);
            tscriptPanel.revalidate();
            tscriptPanel.repaint();
        }
        catch (Exception allEx) {
            allEx.printStackTrace();
            System.out.println("in 'createTscriptSelTable', exception allEx is: " + allEx.toString());
            new showDialog(getContentPane(),
                           "Unable to show the course selection table", true);
        }
    }

    void autoSelCourses(String ingrpnumS, boolean selectBool) {
        try {
            if (ingrpnumS == null) { ingrpnumS = ""; }
            ingrpnumS = ingrpnumS.trim();
            String cgrpnumS = "";
            // Compares column 1 of every course row with the group number after trimming both, so
            // " 12" and "12" match; an empty group number matches only course rows whose column 1
            // is empty or blank.
            for (int cI = 0; cI < crsselTable.getRowCount(); ++cI) {
                // A null cell in column 1 throws here before the null check below can run, and the
                // catch then reports one error for the whole loop.
                cgrpnumS = (String) crsselTable.getModel().getValueAt(cI, 1).toString();
                if (cgrpnumS == null) { cgrpnumS = ""; }
                cgrpnumS = cgrpnumS.trim();
                if (cgrpnumS.equals(ingrpnumS)) {
                    // Goes through the course table's model, whose setValueAt turns any value
                    // other than "true" in column 0 into a false Boolean.
                    crsselTable.getModel().setValueAt(new Boolean(selectBool), cI, 0);
                }
            }
            crsselTable.repaint();
            crsselTable.revalidate();
        }
        catch (Exception autoselcourseserr) {
            autoselcourseserr.printStackTrace();
            System.out.println("exception autoselcourseserr is:  " + autoselcourseserr.toString());
            new showDialog(getContentPane(),
                           "Problem selecting/unselecting the course records.\n\nERROR:\n\n" +
                           autoselcourseserr.toString(), true);
        }
    }

    class tscriptSelTblModel
        extends AbstractTableModel {

        public tscriptSelTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }

        public int getRowCount() {
            return numRowsI;
        }

        public int getColumnCount() {
            return numColsI;
        }

        public Object getValueAt(int row, int col) {
            return ( (Vector) obj.elementAt(row)).elementAt(col);
        }

        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                }
                else { tmpS = ""; }
                if (tmpS == null) { tmpS = ""; }
                tmpS = tmpS.trim();

                // Same rule as the course model: column 0 holds only Boolean values, and only the
                // text "true" counts as true.
                if (myColI == 0) {
                    if (! tmpS.equals("true")) {
                        tmpS = "false";
                    }

                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    }
                    else { tmpObj = new Boolean(true); }
                }
                else {
                    tmpObj = tmpS;
                }

                // store the new value in the row
                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector) obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try {
                    fireTableCellUpdated(myRowI, myColI);
                }
                catch (Exception e) {
                    System.out.println(e);
                    System.out.println("tscript table:  Exception in 'setValueAt' of 'scClassSizeCharacteristicsReport'. Unable to change table");
                }
            }
            catch (Exception setValueEx) {
                System.out.println("tscript table:  in method 'setValueAt' of model for table, exception setValueEx is:  " +
                                   setValueEx);
            }
        }

        public Class getColumnClass(int col) {
            Class returnClass = String.class;

            // set first column to boolean
            if (col == 0) {
                returnClass = Boolean.class;
            }

            return returnClass;
        }

        public String getColumnName(int col) {
            String s = (String) h.get(col);
            if (s == null) {
                s = "";
            }
            s = s.trim();
            return s;
        }

        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;
    } // end of class 'tscriptSelTblModel'

    /**
     * Closes the progress window and drops the thread reference; it does not interrupt a thread
     * that is already running.
     */
    public void stopselection() {
      try {
        closeprogobjects();
        myThread = null;
      }
      catch (Exception threadStopEx) {
        System.out.println("in 'stopselection()', exception threadStopEx is:  " +
                           threadStopEx);
        System.out.println("possible that the thread is still active");
      }
    }

    /**
     * Each part is hidden and its field set to null, so calling this again, or before any dialog
     * exists, does nothing.
     */
    void closeprogobjects() {
        try {
            if (processDialog != null) {
                processDialog.setVisible(false);
                processDialog.dispose();
                processDialog = null;
            }
            if (processPanel != null) {
                processPanel.setVisible(false);
                processPanel = null;
            }
            if (processPanel2 != null) {
                processPanel2.setVisible(false);
                processPanel2 = null;
            }
            if (pbar != null) {
                pbar.setVisible(false);
                pbar = null;
            }
            if (processLabel != null) {
                processLabel.setVisible(false);
                processLabel = null;
            }
        }
        catch (Exception closeprog) {
            System.out.println("exception closeprog is:  " + closeprog);
        }
    } // end of 'closeprogobjects' method


    void showProcessingMsg() {
        try {
            // close all progress indicating objects first
            closeprogobjects();

            // Non-modal, so the work can keep updating the dialog while it shows.
            processDialog = new JDialog(this, "Computing results...please wait", false);
            processDialog.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
                    // Closing the progress dialog stops the selection the same way the stop action
                    // does.
                    stopselection();
                }
            });

            Container tempCon = processDialog.getContentPane();
            tempCon.setLayout(new BorderLayout());
            JPanel mainPanel = new JPanel(new BorderLayout());
            tempCon.add(mainPanel, BorderLayout.CENTER);
            processPanel = new JPanel(new GridLayout(2, 1));
            processPanel2 = new JPanel(new GridLayout(1, 4));

            pbar = new JProgressBar();
            pbar.setMinimum(0);
            // The bar runs from 0 to 500, so any progress value has to be scaled to that range.
            pbar.setMaximum(500);

            processLabel = new JLabel();
            processLabel.setHorizontalTextPosition(JLabel.CENTER);
            processLabel.setHorizontalAlignment(JLabel.CENTER);
            processPanel2.add(processLabel);
            processPanel.add(processPanel2);

            processPanel.add(pbar);
            mainPanel.add(processPanel, "Center");
            processDialog.setResizable(false);

            int wI = 400;
            int hI = 75;
            // Centres the 400 by 75 dialog on the screen; for example on a 1280 by 1024 screen it
            // is placed at (440, 474).
            processDialog.setBounds(screenWidth / 2 - wI / 2,
                                    screenHeight / 2 - hI / 2, wI, hI);
            // The main frame ignores close requests from now on; nothing in this method restores
            // that setting.
            this.setDefaultCloseOperation(
                JFrame.DO_NOTHING_ON_CLOSE);

            // show the progress indicator
            processDialog.setVisible(true);
        }
        catch (Exception showprogress) {
            System.out.println("in method showProcessingMsg, exception showprogressex is:  " +
                               showprogress.toString());
        }
    }
} // end of class 'scClassSizeCharacteristicsReport'
