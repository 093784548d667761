package pams.stumaster;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

/**
 * Setup frame with two selection tables, one for the data group (file) and one for schools, plus a
 * main table sized from column information.
 */
public class stRenaissanceLearnMgmtDataInterface extends JFrame {

    // Renaissance interface - panels holding the setup selection tables
    JPanel setupfileselTablePanel = new JPanel(new GridLayout(1,1));
    JPanel setupschselTablePanel = new JPanel(new GridLayout(1,1));

    JTable fileselTable = new JTable();
    stRenaissanceFileSelTableModel strfsTM;
    JScrollPane selFileTblScroll = new JScrollPane();
    // school listings
    Vector schoolsV = new Vector(1,1);
    JTable schselTable = new JTable();
    stRenaissanceSchNumSelTableModel strssTM;
    JScrollPane selSchTblScroll = new JScrollPane();

    JTable myTable = new JTable();
    Color panelbg = new Color(102, 153, 153);
    showDialog myDialog;
    JPanel myTablePanel = new JPanel();


    // size the main table's viewport from the summed column widths and the panel height, kept within the screen
    void setstuschedtablewidthheight(Vector tblinfoV) {
        try {
            int ttlWI = 0;
            if (tblinfoV != null && tblinfoV.size() > 0) {
                try {
                    for (int wI = 0; wI < tblinfoV.size(); wI++) {
                        Vector tV = (Vector)tblinfoV.elementAt(wI);
                        String myheaderS = tV.elementAt(0).toString();
                        if (myheaderS == null) { myheaderS = "null"; }
                        myheaderS = myheaderS.trim();
                        // Each entry of tblinfoV is a Vector: element 0 is the header and element
                        // 2 is the width text. A blank width counts as 0, so that column adds
                        // nothing to the total.
                        String wS = tV.elementAt(2).toString();  // index 2 holds the column width
                        if (wS == null) { wS = "0"; }
                        wS = wS.trim();
                        if (wS.equals("")) { wS = "0"; }
                        int cwI = Functions.atoi(wS);
                        ttlWI += cwI;
                    }
                } catch (Exception compttltblwidth) {
                    System.out.println("in method 'setstuschedtablewidthheight', exception compttltblwidth is:  " + compttltblwidth.toString());
                    compttltblwidth.printStackTrace();
                }
            }

            int tscreenHeightI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            int tscreenWidthI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

            // With no widths (or all zero) the table falls back to 595 wide; the clamps then keep
            // it between 100 and 20 pixels under the screen width, so a 1280-wide screen caps a
            // 1300 total at 1260.
            if (ttlWI < 1) { ttlWI = 595; }
            if (ttlWI < 100) { ttlWI = 100; }
            if (ttlWI >= tscreenWidthI - 10) { ttlWI = tscreenWidthI - 20; }
            if (ttlWI < 100) { ttlWI = 100; }

            int ttlHI = 452;
            try {
                ttlHI = myTablePanel.getHeight();
            } catch (Exception compttltblheight) {
                System.out.println("in method 'setstuschedtablewidthheight', exception compttltblheight is:  " + compttltblheight.toString());
                compttltblheight.printStackTrace();
            }
            if (ttlHI < 452) { ttlHI = 452; }
            // The panel height is floored at 452 and then reduced by 50, so the result is never
            // below 402; a 700-high panel gives 650. The reduction makes room for the header and
            // margins around the viewport.
            ttlHI -= 50;
            // If the panel is at least as tall as the screen, the height is pulled back to 100
            // under the screen height, and the 402 floor is reapplied afterward, so a very small
            // screen still gets 402.
            if (ttlHI >= tscreenHeightI) { ttlHI = tscreenHeightI - 100; }
            if (ttlHI < 402) { ttlHI = 402; }

            myTable.setPreferredScrollableViewportSize(new Dimension(ttlWI, ttlHI));
            myTablePanel.revalidate();
            myTablePanel.repaint();
        } catch (Exception tblwidthheight) {
            System.out.println("in method 'setstuschedtablewidthheight', exception tblwidthheight is:  " + tblwidthheight.toString());
            tblwidthheight.printStackTrace();
            // If sizing fails, the viewport falls back to a fixed 515 by 402 so the table still
            // shows.
            try {
                myTable.setPreferredScrollableViewportSize(new Dimension(515, 402));
                myTablePanel.revalidate();
                myTablePanel.repaint();
            } catch (Exception testtblexcseterr) {
                System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
                testtblexcseterr.printStackTrace();
            }
        }
    }  // end setstuschedtablewidthheight




    /**
     * Read-only model for the main table. Rows are Vectors of cells, and the row and column counts
     * are fixed when the model is built, so replacing the data Vector later does not change them.
     */
    class stRenaisLearnMDInterfaceTblModel extends AbstractTableModel {

        public stRenaisLearnMDInterfaceTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
            return;
        }  // end constructor stRenaisLearnMDInterfaceTblModel


        public boolean isCellEditable(int row, int col) {
            return false;
        }


        public int getRowCount() { return numRowsI; }

        public int getColumnCount() { return numColsI; }


        public Object getValueAt(int row, int col) {
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }  // end getValueAt



        // the value passed in is the whole row vector, which replaces the row
        public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
            try {
                Vector myRowV = new Vector(1,1);
                myRowV = (Vector)myRowVectorV;
                obj.setElementAt(myRowV, myRowI);

                // Throws TableModelEvent to update the displayed table
                try {
                    // The event covers just that row and column, and the final 0 marks it as an
                    // update.
                    fireTableChanged(new TableModelEvent(this, myRowI, myColI, myColI, 0));
                } catch (Exception e) {
                    System.out.println("in method 'setValueAt' of model for main screen's table, exception e is:  " + e);
                    return;
                }
            } catch (Exception setValueEx) {
                System.out.println("in method 'setValueAt' of model for main screen's table, exception setValueEx is:  " + setValueEx);
            }
            return;
        }  // end setValueAt  ...stRenaisLearnMDInterfaceTblModel

        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            return returnClass;
        }  // end getColumnClass


        /**
         * A blank or missing header shows as an empty column name.
         */
        public String getColumnName(int col) {
            String s = (String)h.get(col);
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            }
            return s;
        }  // end getColumnName  ...stRenaisLearnMDInterfaceTblModel

        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI = 0;
        int numColsI = 0;


    }   // end of stRenaisLearnMDInterfaceTblModel





  // create the table for selecting the file to work on
  void createScreensFileSelTable(Container inpane) {
    try {
            Vector filesV = new Vector(1,1);

            Vector filesheadV = new Vector(1,1);
            filesheadV.addElement("SEL");
            filesheadV.addElement("DATA GROUP");


            // The first column holds a Boolean select flag and the second the group name. "School"
            // starts selected and the rest start cleared.
            Vector tV = new Vector(1,1);
                    tV.addElement(new Boolean(true)); 
                    tV.addElement("School");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("School Year");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("School Period");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Student");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Personnel");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Course");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Class");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Class Roster");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Class Staff");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Lunch Codes");
                    filesV.addElement(tV);

            tV = null;

            // Any earlier scroll pane is removed before a new table and model replace it, so
            // calling this again does not stack tables in the panel.
            try {
                setupfileselTablePanel.remove(selFileTblScroll);
            } catch (Exception scrollRmEx) { 
                ;
            }
            fileselTable.removeAll();
            setupfileselTablePanel.revalidate();
            setupfileselTablePanel.repaint();
            strfsTM = new stRenaissanceFileSelTableModel(filesV, filesheadV, filesV.size(), filesheadV.size());

            fileselTable=new JTable(strfsTM);

            fileselTable.getTableHeader().setReorderingAllowed(false);

            fileselTable.setCellSelectionEnabled(true);
            fileselTable.getSelectionModel().setSelectionMode((javax.swing.ListSelectionModel.SINGLE_SELECTION));
            fileselTable.setAutoResizeMode(fileselTable.AUTO_RESIZE_OFF);


            selFileTblScroll = new JScrollPane(fileselTable,
                                                    javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                    javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            selFileTblScroll.setBackground(panelbg);

            // Cells are not editable, so the select flag is flipped here by a mouse press instead.
            // Selecting a row clears every other row, which makes this a single choice; pressing a
            // row that is already selected clears it, leaving none chosen.
            fileselTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {

                    try {
                        int selectedRowI = fileselTable.getSelectedRow();
                        // The return value is not used.
                        fileselTable.getSelectedColumn();
                        if (selectedRowI > -1) {
                            try {
                                fileselTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                            }  catch (Exception selrowEx) {
                                ;
                            }

                            Object tmpObj = null;
                            tmpObj = fileselTable.getValueAt(selectedRowI, 0);

                            String tmpS = "";

                            if (tmpObj != null) {
                                tmpS = tmpObj.toString();
                                // The flag is compared as text, so anything other than "false",
                                // including a non-Boolean, counts as set.
                                if (tmpS.trim().equals("false")) {
                                    fileselTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                                    // now, clear all the others
                                    for (int ntI=0;ntI<fileselTable.getModel().getRowCount();ntI++) {
                                        if (ntI != selectedRowI) {
                                            fileselTable.getModel().setValueAt(new Boolean(false), ntI, 0);
                                        }
                                    }
                                } else {
                                    fileselTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
                                }
                            } else {
                                System.out.println("tmpObj was null when selected in fileselTable mouse listener");
                            }
                        }
                    }    
                    catch (Exception valChEx) { 
                        System.out.println("in 'valueChanged' for fileselTable, Exception valChEx is:  " + valChEx);
                        System.out.println("unable to toggle the file sel column");
                    }
                }
            });

            TableColumn column = fileselTable.getColumnModel().getColumn(0);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);

            column = fileselTable.getColumnModel().getColumn(1);
            renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("File (data) to process for the interface");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(130);
            column.setWidth(130);

        try {
                setupfileselTablePanel.add(selFileTblScroll);
            } catch (Exception addscrollRmEx) { 
                System.out.println("in 'createScreensFileSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
            }

            // The table and its scroll pane are sized only after the scroll pane has been added to
            // the panel.
            setSetupsTblsWidthHeight(fileselTable, setupfileselTablePanel, selFileTblScroll);
            setupfileselTablePanel.revalidate();
            setupfileselTablePanel.repaint();
            setupfileselTablePanel.setVisible(true);

            selFileTblScroll.setVisible(true);
            selFileTblScroll.setBackground(panelbg);
            fileselTable.setVisible(true);


    } catch (Exception allEx) {
        System.out.println("in 'createScreensFileSelTable', exception allEx is: " + allEx);
        myDialog = new showDialog(inpane, "Unable to show the file selection table", true);
        } 
    }  // end createScreensFileSelTable





    /**
     * Model for the data group table. Column 0 reports Boolean, so JTable draws it as a checkbox.
     * Row and column counts are fixed at construction.
     */
    class stRenaissanceFileSelTableModel extends AbstractTableModel {

        public stRenaissanceFileSelTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
            return;
        }  // end constructor stRenaissanceFileSelTableModel


        public boolean isCellEditable(int row, int col) {
            return false;
        }


        public int getRowCount() { return numRowsI; }

        public int getColumnCount() { return numColsI; }


        public Object getValueAt(int row, int col) {
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }  // end getValueAt



        /**
         * Column 0 is always stored as a Boolean: every value except "false", including null or
         * blank, becomes true. Other columns are stored as trimmed strings, so null becomes "".
         * The row Vector is changed in place, which means the caller's filesV Vector sees the
         * change.
         */
        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {
                // normalize the value: a Boolean for the select column, a trimmed string elsewhere
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";

                if (tmpObj != null) { tmpS = tmpObj.toString(); } else { tmpS = ""; }
                if (tmpS == null) { tmpS = ""; }
                tmpS = tmpS.trim();

                if (myColI == 0) {  //0 index is the checkbox for select
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } else {
                        tmpObj = new Boolean(true);
                    }
                } else {
                    tmpObj = tmpS;
                }


                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV,myRowI);

                // Throws TableModelEvent to update the displayed table
                try {
                    fireTableCellUpdated(myRowI,myColI);
                } catch (Exception e) { 
                     System.out.println("ERROR:  problem setting values in file select table:  " + e.toString());
                    return;
                }
            } catch (Exception setValueEx) {
                System.out.println("ERROR:  problem setting values in file select table, exception setValueEx is:  " + setValueEx.toString());
            }
        }  // end setValueAt  ...stRenaissanceFileSelTableModel

        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col == 0) {
                returnClass = Boolean.class;
            }
            return returnClass;
        }  // end getColumnClass

        public String getColumnName(int col) {
            return (h.elementAt(col)).toString() ;
        }  // end getColumnName  ...stRenaissanceFileSelTableModel

        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI = 0;
        int numColsI = 0;


    }   // end of class stRenaissanceFileSelTableModel


  // create the table for selecting the schools
  void createSetupScreenSchSelTable(Container inpane) {
    try {
        try {
                setupschselTablePanel.remove(selSchTblScroll);
            } catch (Exception remteapanel) { 
                ;  // silent error
            } 
      // If there are no schools yet, one blank, unselected row is added so the table still has
      // three columns to configure. Without it, getColumn(1) and getColumn(2) below would have no
      // data to size against.
      if ((schoolsV == null) || (schoolsV.size() < 1)) {
                schoolsV = new Vector(1,1);

                Vector inscolsV = new Vector(1,1);

                inscolsV.addElement(new Boolean(false));
                inscolsV.addElement("");
                inscolsV.addElement("");

                schoolsV.addElement(inscolsV);
            }

        try {
                setupschselTablePanel.remove(selSchTblScroll);
            } catch (Exception scrollRmEx) { 
                ;
            }
            schselTable.removeAll();
            setupschselTablePanel.revalidate();
            setupschselTablePanel.repaint();

      Vector selSchHeadersV = new Vector(1,1);
      selSchHeadersV.addElement("SEL");
      selSchHeadersV.addElement("SCH");
      selSchHeadersV.addElement("NAME");
            strssTM = new stRenaissanceSchNumSelTableModel(schoolsV, selSchHeadersV, schoolsV.size(), selSchHeadersV.size());

            schselTable=new JTable(strssTM);

            schselTable.getTableHeader().setReorderingAllowed(false);

            schselTable.setCellSelectionEnabled(true);
            schselTable.getSelectionModel().setSelectionMode((javax.swing.ListSelectionModel.SINGLE_SELECTION));
            schselTable.getColumnModel();
            schselTable.getSelectionModel();

            schselTable.setAutoResizeMode(schselTable.AUTO_RESIZE_OFF);

            selSchTblScroll = new JScrollPane(schselTable,
                                                    javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                    javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            selSchTblScroll.setBackground(panelbg);

            // Unlike the file table, several schools can be selected at once: a press flips only
            // that row. The selection is cleared afterward so that pressing the same row again is
            // picked up as a new toggle.
            schselTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {

                    try {
                        int selectedRowI = schselTable.getSelectedRow();
                        schselTable.getSelectedColumn();
                        if (selectedRowI > -1) {

                            try {
                                schselTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                            }  catch (Exception selrowEx) {
                                ;
                            }

                            Object tmpObj = null;
                            tmpObj = schselTable.getValueAt(selectedRowI, 0);

                            String tmpS = "";

                            if (tmpObj != null) {
                                tmpS = tmpObj.toString();
                                if (tmpS.trim().equals("false")) {
                                    schselTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                                } else {
                                    schselTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
                                }
                                
                                schselTable.getSelectionModel().clearSelection();
                        } else {
                            System.out.println("tmpObj was null when selected in schselTable mouse listener");
                            }
                        }
                    }    
                    catch (Exception valChEx) { 
                        System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx);
                        System.out.println("unable to toggle the tea sel column");
                    }
                }
            });

            TableColumn column = schselTable.getColumnModel().getColumn(0);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);

            column = schselTable.getColumnModel().getColumn(1);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("School number from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);

            column = schselTable.getColumnModel().getColumn(2);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("School name from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(500);
            column.setPreferredWidth(170);
            column.setWidth(170);

            try {
                setupschselTablePanel.add(selSchTblScroll);
            } catch (Exception addscrollRmEx) { 
                System.out.println("in 'createSetupScreenSchSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
            }

            setSetupsTblsWidthHeight(schselTable, setupschselTablePanel, selSchTblScroll);
            setupschselTablePanel.revalidate();
            setupschselTablePanel.repaint();
            setupschselTablePanel.setVisible(true);

            selSchTblScroll.setVisible(true);
            selSchTblScroll.setBackground(panelbg);
            schselTable.setVisible(true);


    } catch (Exception allEx) {
        System.out.println("in 'createSetupScreenSchSelTable', exception allEx is: " + allEx);
        myDialog = new showDialog(inpane, "Unable to show the school selection table", true);
        } 
    }  // end createSetupScreenSchSelTable



    /**
     * Model for the school table, with columns SEL, SCH and NAME. It shares the schoolsV Vector,
     * so toggles are written straight into schoolsV. Row and column counts are fixed at
     * construction.
     */
    class stRenaissanceSchNumSelTableModel extends AbstractTableModel {

        public stRenaissanceSchNumSelTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
            return;
        }  // end constructor stRenaissanceSchNumSelTableModel


        public boolean isCellEditable(int row, int col) {
            return false;
        }


        public int getRowCount() { return numRowsI; }

        public int getColumnCount() { return numColsI; }


        public Object getValueAt(int row, int col) {
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }  // end getValueAt



        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {
                // normalize the value: a Boolean for the select column, a trimmed string elsewhere
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";

                if (tmpObj != null) { tmpS = tmpObj.toString(); } else { tmpS = ""; }
                if (tmpS == null) { tmpS = ""; }
                tmpS = tmpS.trim();

                if (myColI == 0) {  //0 index is the checkbox for select
                    // This is the reverse of the file table's rule: only an exact "true" selects,
                    // so null, blank or any other text clears the flag.
                    if (!tmpS.equals("true")) { tmpS = "false"; }
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } else {
                        tmpObj = new Boolean(true);
                    }
                } else {
                    tmpObj = tmpS;
                }

                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV,myRowI);

                // Throws TableModelEvent to update the displayed table
                try {
                    fireTableCellUpdated(myRowI,myColI);
                } catch (Exception schsetvalerr) { 
                     System.out.println("ERROR:  problem setting values in school select table, exception schsetvalerr is:  "+schsetvalerr.toString());
                    return;
                }
            } catch (Exception setValueEx) {
                System.out.println("ERROR:  problem setting values in school select table, exception setValueEx is:  "+setValueEx.toString());
      }

        }  // end setValueAt  ...stRenaissanceSchNumSelTableModel

    public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col == 0) {
                returnClass = Boolean.class;
            }
            return returnClass;
        }  // end getColumnClass

        public String getColumnName(int col) {
            return (h.elementAt(col)).toString() ;
        }  // end getColumnName  ...stRenaissanceSchNumSelTableModel

        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI = 0;
        int numColsI = 0;


    }   // end of stRenaissanceSchNumSelTableModel class       
}
