package pams.misc;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.Master;

public class miscPrintSelSchedules extends JFrame {
              miscPreferences mp;
              String schoolDistrictS = "";
    JRadioButton lockerinfoCB = new JRadioButton("LOCKER INFO", false);
    Vector spedCodesV = new Vector(1, 1);
    JTable myTable = new JTable();
    JScrollPane myTblScroll = new JScrollPane();
    miscprintselSchedulesModel prtselTM;
    TableSorter seltableSorter;
    private JCheckBox checkChangeTo = new JCheckBox();
    Vector myTblHeadersV;
    JPanel midP = new JPanel(new GridLayout(1, 1));
    showDialog myDialog;
    boolean printSpecEdB = true;
    boolean printLeaveB = false;
    boolean printBlankB = false;
    boolean hroomorderB = false;
    JRadioButton SpecialEdCB = new JRadioButton("Special Ed Students");	// include special ed students
    JRadioButton BlanksCB = new JRadioButton("Blank Student Schedules");	// print blank student schedules
    JRadioButton LeaveCodesCB = new JRadioButton("Inactive Students");	// include students with leave codes
    JRadioButton HomeroomCB = new JRadioButton("Homeroom Order", false);	// print in homeroom order
    private Master master;
    // MESSAGE PRINTED AT THE TOP OF THE REPORT (KEPT IN THE MISC PREFERENCES)
    private JTextArea messageArea = new JTextArea("");
    private JComboBox semeCBox;
    public static String schoolNumberS = "";
    String mainSeme = "02";
    private String lognameS = "";

    /**
     * Shows a table with exactly one blank row; myTblHeadersV must be set before the call or the
     * loop throws and only a message is printed.
     */
    void createBlankTable() {
        try {
            Vector colsV = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);
            colsV = new Vector(1, 1);

            // ONE EMPTY ROW: UNCHECKED SELECTION BOX FOLLOWED BY BLANK CELLS
            for (int y = 0; y < myTblHeadersV.size(); y++) {
                if (y != 0) {
                    colsV.addElement("");
                } else {
                    colsV.addElement(new Boolean(false));
                }
            }
            blankTableV.addElement(colsV);
            createScreensTable(blankTableV);
        } catch (Exception clearScnEx) {
            System.out.println("in 'createBlankTable', Exception clearScnEx is:  " 
		+ clearScnEx);
        }
    }
    void createScreensTable(Vector tablesInfoV) {
        try {
            try {
                // The first call has no scroll pane in midP yet; any failure to remove it is
                // ignored so the rebuild goes on.
                midP.remove(myTblScroll);
            } catch (Exception scrollRmEx) {
            }
            myTable.removeAll();
            midP.revalidate();
            midP.repaint();

            //create a new table model and populate the table
            prtselTM = new miscprintselSchedulesModel(tablesInfoV,
                    myTblHeadersV, tablesInfoV.size(), myTblHeadersV.size());

            // The table is built on the sorter rather than the model, so the header mouse listener
            // can sort rows and every model call from the table goes through it.
            seltableSorter = new TableSorter(prtselTM);

            myTable = new JTable(seltableSorter);

            
            // A new listener is added to the same checkChangeTo box on every call, so listeners
            // pile up across table rebuilds; each one flips the current seltableSorter's editing
            // flag on when the box becomes selected.
            checkChangeTo.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (checkChangeTo.isSelected()) {
                        seltableSorter.editing = true;
                    }
                }
            });
            

            //establish the listener for the table
            seltableSorter.addMouseListenerToHeaderInTable(myTable, checkChangeTo);

            // NO REORDERING ALLOWED
            myTable.getTableHeader().setReorderingAllowed(false);

            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

            myTable.getColumnModel();

            myTable.getSelectionModel();
            myTable.getSelectionModel();
            // TURN OFF AUTO-RESIZING
            myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            myTblScroll = new JScrollPane(myTable,
		javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED  );

            myTable.setPreferredScrollableViewportSize(new Dimension(363, 300));

            JTableHeader aHeader = myTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    seltableSorter.editing = false;
                }
            });

            myTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try 
                    {
                        int selectedRowI = myTable.getSelectedRow();
                        myTable.getSelectedColumn();

                        // if something was selected
                        if (selectedRowI > -1) 
                        {
                            try 
                            {
                                // Narrows any dragged multi-row interval to the single clicked row
                                // before the toggle.
                                myTable.setRowSelectionInterval(selectedRowI,selectedRowI);
                            }
                            catch (Exception selrowEx) {
                            }

                            Object tmpObj = null;
                            // The row index comes from the view but is read through the model,
                            // which here is the sorter, so the value is taken after sorting rather
                            // than from prtselTM directly.
                            tmpObj = myTable.getModel().getValueAt(selectedRowI,0);
                            String tmpS = "";

                            if (tmpObj != null)
                            {
                                tmpS = tmpObj.toString();
                                // toggle the selection column
                                if (tmpS.trim().equals("false"))
                                {
                                    myTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
                                }
                                else 
                                {
                                    myTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);
                                }
                                // Clearing the selection after the toggle means the next click on
                                // the same row reports a selected row again and toggles it back.
                                myTable.getSelectionModel().clearSelection();
                            }
                            else 
                            {
                                System.out.println("tmpObj was null when selected in myTable mouse listener");
                            }
                        }
                    }
                    catch (Exception valChEx)
                    {
                        System.out.println("in 'valueChanged' for myTable, Exception valChEx is:  " 
			    + valChEx);
                        System.out.println("unable to toggle the tea sel column");
                    }

                } // end myTable mousePressed
            }); // end  myTable Mouse Listener

            // SET COLUMN SIZES AND TOOL TIPS
            setColumnSizesTips();


            // PUT THE TABLE IN THE CENTER OF THE FRAME
            midP.add(myTblScroll, "Center");
            // editing is forced on after the table is built; a press on the header turns it off
            // again, and only a selected checkChangeTo turns it back on.
            seltableSorter.editing = true;
            midP.revalidate();
            midP.repaint();
            midP.setVisible(true);
            myTblScroll.setVisible(true);
            myTable.setVisible(true);
        } catch (Exception allEx) {
            System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
            myDialog = new showDialog(getContentPane(), "Unable to show the class roster table", true);
        }
    }

    public void setColumnSizesTips() {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myTable.getModel().getColumnCount();

            // With AUTO_RESIZE_OFF already set, each column then keeps the widths set below and
            // the table scrolls sideways instead of squeezing.
            myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);

                DefaultTableCellRenderer renderer =
                        new DefaultTableCellRenderer();

                // A null column stops sizing for every column after it, not only the current one.
                if (column == null) {
                    return;
                }

                // getColNumByHeadName returns a view column index, which is compared with the
                // model index; the two match only because column reordering is turned off above.
                if (column.getModelIndex() == getColNumByHeadName("SEL")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                } else if (column.getModelIndex() == getColNumByHeadName("STUDENT NAME")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(500);
                    column.setPreferredWidth(300);
                    column.setWidth(300);
                    renderer.setToolTipText("Student Name");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("SIDNO")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(100);
                    column.setWidth(100);
                    renderer.setToolTipText("Student's Sidno");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("GD")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                    renderer.setToolTipText("Student's Grade");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() ==
                        getColNumByHeadName("HOMEROOM")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(500);
                    column.setPreferredWidth(225);
                    column.setWidth(225);
                    renderer.setToolTipText("Student's Homeroom Teacher");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("DIST")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(50);
                    column.setWidth(50);
                    renderer.setToolTipText("District number of student");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("SCH")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(50);
                    column.setWidth(50);
                    renderer.setToolTipText("School number of student");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("LOCKER NO")) {
                    // Locker number and combination columns are given zero width, so they stay in
                    // the model but cannot be seen or widened by the user.
                    column.setMinWidth(0);
                    column.setMaxWidth(0);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                    renderer.setToolTipText("Locker number");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("LOCKER COMBINATION")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(0);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                    renderer.setToolTipText("Locker combination");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("COUNSELOR")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(200);
                    column.setPreferredWidth(80);
                    column.setWidth(80);
                    renderer.setToolTipText("student's assigned counselor");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("ADVISOR")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(200);
                    column.setPreferredWidth(80);
                    column.setWidth(80);
                    renderer.setToolTipText("student's assigned advisor");
                    column.setCellRenderer(renderer);
                } else {
                    // UNEXPECTED COLUMNS
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                } 

            }
        } catch (Exception e) {
            System.out.println("In 'setColumnSizes' Exception e is:'" + e);
            System.out.println("Table's columns will NOT be sized");
        }
    }

    /**
     * Returns the first view column whose trimmed header equals the trimmed name, or -1 when the
     * name is null or blank, the table has no columns, nothing matches, or an exception occurs.
     */
    int getColNumByHeadName(String headerS) {
        try {
            if (headerS == null) {
                headerS = "";
            }
            headerS = headerS.trim();
            if (headerS.equals("") == false) {
                try {
                    if (myTable.getColumnCount() <= 0) {
                        return -1;
                    } else {
                        for (int nextCol = 0; nextCol < myTable.getColumnCount();
                                nextCol++) {
                            String nextHeaderS = myTable.getColumnName(nextCol);
                            if (nextHeaderS == null) {
                                nextHeaderS = "";
                            }
                            nextHeaderS = nextHeaderS.trim();
                            if (nextHeaderS.equals(headerS)) {
                                return nextCol;
                            }
                        }     // end for (nextCol = 0; nextCol <
                        // myTable.getColumnCount(); nextCol++)
                        System.out.println("No matching column was found in " +
                                "method 'getColNumByHeadName' of " +
                                "'stMilitaryInfoReport', returning -1:");
                        return -1;
                    }    // end else
                }
                catch (Exception ee1) {
                    System.out.println("Unable to process the HeaderTable" +
                            " in method 'getColNumByHeadName' of " +
                            "'stMilitaryInfoReport', returning -1:\n "
                            + "exception is: \n" + ee1);
                    return -1;
                }
            } else {
                return -1;
            }
        } catch (Exception ee) {
            System.out.println("Unable to get the column number" +
                    " in method 'getColNumByHeadName' of " +
                    "'stMilitaryInfoReport', returning -1:\n "
                    + "exception is: \n" + ee);
            return -1;
        }
    }       // end getColNumByHeadName()

    /**
     * Loads the saved options for this screen; each key is read on its own so that one failed read
     * keeps only that value at its default.
     */
    void getOptions() {
        String specEd = "";
        String lcode = "";
        String blank = "";

        try {
       
            // INITIALIZE THE PREFERENCES FILE
            initMiscPreferences(lognameS, schoolDistrictS, schoolNumberS, master); 
            // GET SEMESTER
            try {
                // A failed read leaves mainSeme at its previous value; the stack trace is printed
                // only when mp was never created.
                mainSeme = mp.getPreference("miscPrintSelSchedules", "semes");
            } 
            catch (Exception getpref) {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (mainSeme == null)
                mainSeme = "";
            mainSeme = mainSeme.trim();
            if (mainSeme.equals(""))
                mainSeme = "02";

            /////////////////////////////////////////////////////////
            // GET SPEC_ED preference from Options file into a String
            //////////////////////////////////////////////////////////////
            try {
                specEd = mp.getPreference("miscPrintSelSchedules", "speced");
            } 
            catch (Exception getpref) {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (specEd == null)
                specEd = "";
            specEd = specEd.trim();
            // Special ed defaults to true when the key is missing or blank, while every other flag
            // below defaults to false unless the stored text is exactly "true".
            if (specEd.equals(""))
                specEd = "true";
            if (specEd.equals("true")) {
                printSpecEdB = true;
            } 
            else {
                printSpecEdB = false;
            }

            ////////////////////////////
            // GET LEAVE CODES BOOLEAN
            ///////////////////////////////////
            try {
                lcode = mp.getPreference("miscPrintSelSchedules", "lcode");
            } 
            catch (Exception getpref) {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (lcode == null)
                lcode = "";
            lcode = lcode.trim();
            if (lcode.equals("true")) {
                printLeaveB = true;
            } else {
                printLeaveB = false;
            }

            ////////////////////////////
            // GET PRINT BLANK BOOLEAN
            ///////////////////////////////////
            try {
                blank = mp.getPreference("miscPrintSelSchedules", "blankscheds");
            } 
            catch (Exception getpref) {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (blank == null)
                blank = "";
            blank = blank.trim();
            if (blank.equals("true")) {
                printBlankB = true;
            } else {
                printBlankB = false;
            }
            ////////////////////////////
            // GET HOMEROOM ORDER BOOLEAN
            ///////////////////////////////////
            String hroomorder = "";
            try {
                hroomorder = mp.getPreference("miscPrintSelSchedules", "homeroomorder");
            } 
            catch (Exception getpref) {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (hroomorder == null)
                hroomorder = "";
            hroomorder = hroomorder.trim();
            if (hroomorder.equals("true")) {
                hroomorderB = true;
            } 
            else {
                hroomorderB = false;
            }
            ////////////////////////////
            // GET LOCKER INFORMATION BOOLEAN
            ///////////////////////////////////
            String lockerinfo = "";
            try {
                lockerinfo = mp.getPreference("miscPrintSelSchedules", "lockerinfo");
            } 
            catch (Exception getpref) {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (lockerinfo == null)
                lockerinfo = "";
            lockerinfo = lockerinfo.trim();
            if (lockerinfo.equals("true")) {
                // Unlike the other flags, locker info is loaded straight into its radio button
                // rather than into a boolean field.
                lockerinfoCB.setSelected(true);
            } 
            else {
                lockerinfoCB.setSelected(false);
            }
        } catch (Exception myEx1) {
            myEx1.printStackTrace();
            myDialog = new showDialog(getContentPane(),  "Unable to read in options" +
                    " in 'getOptions' of program 'miscPrintSelSchedules.java'"
                    + "\nPossible problem with the options file.");
            // On a failure outside the single reads, the defaults are restored, but the locker
            // info button keeps whatever state it had.
            mainSeme = "02";
            printSpecEdB = true;
            printLeaveB = false;
            printBlankB = false;
            hroomorderB = false;
        }
    }

    /**
     * Saves the current screen choices under the same keys getOptions reads, so the two must keep
     * the same key names.
     */
    void setOptions() {
        try {
            // INITIALIZE THE PREFERENCES FILE
            initMiscPreferences(lognameS, schoolDistrictS, schoolNumberS, master); 


            // SAVES CURRENTLY CHOSEN SEMESTER IN MEMORY INTO THE PREFERENCES FILE
            String mySemesS = (new String((String) semeCBox.getSelectedItem()));
            if (mySemesS == null) {
                mySemesS = "02";
            }
            mySemesS = mySemesS.trim();
            // STORE THE SEMESTER INTO THE PREFERENCES
            try {
                mp.setPreference("miscPrintSelSchedules", "semes", mySemesS);
            } catch (Exception setpref) {
                if (mp == null) {
                    setpref.printStackTrace();
                }
            }
            /////////////////////////////////////////////
            // STORE THE SPEC ED DATA INTO THE PREFERENCES
            //////////////////////////////////////////////////
            try {
                // Flags are stored as "true" or "false", which matches the exact comparison used
                // when they are read back.
                mp.setPreference("miscPrintSelSchedules", "speced", String.valueOf(SpecialEdCB.isSelected()));
            } catch (Exception setpref) {
                if (mp == null) {
                    setpref.printStackTrace();
                }
            }
            // STORE the leave codes  INTO THE PREFERENCES
            try {
                mp.setPreference("miscPrintSelSchedules", "lcode", String.valueOf(LeaveCodesCB.isSelected()));
            } catch (Exception setpref) {
                if (mp == null) {
                    setpref.printStackTrace();
                }
            }
            // STORE the print blanks  INTO THE PREFERENCES
            try {
                mp.setPreference("miscPrintSelSchedules", "blankscheds", String.valueOf(BlanksCB.isSelected()));
            } catch (Exception setpref) {
                if (mp == null) {
                    setpref.printStackTrace();
                }
            }
            // STORE THE homeroom order into the preferences
            try {
                mp.setPreference("miscPrintSelSchedules", "homeroomorder", String.valueOf(HomeroomCB.isSelected()));
            } catch (Exception setpref) {
                if (mp == null) {
                    setpref.printStackTrace();
                }
            }
            // STORE THE locker information into the preferences
            try {
                mp.setPreference("miscPrintSelSchedules", "lockerinfo", String.valueOf(lockerinfoCB.isSelected()));
            } catch (Exception setpref) {
                if (mp == null) {
                    setpref.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("IO Exception");
        }
    }
    /**
     * Loads the report header message into messageArea, trimmed, with a missing message shown as
     * empty text.
     */
    void getMessage() {
        try {        
            // INITIALIZE THE PREFERENCES FILE
            initMiscPreferences(lognameS, schoolDistrictS, schoolNumberS, master); 
        
            // GET the message preference from Options file into a String
            String msgS = "";
            try {
                msgS = mp.getPreference("miscPrintSelSchedules", "message");
            } catch (Exception getmsg) {
                if (mp == null) {
                    getmsg.printStackTrace();
                }
            }
            if (msgS == null) {
                msgS = "";
            }
            msgS = msgS.trim();
            messageArea.setText(msgS);
        } catch (Exception e
		) {
            e.printStackTrace();
        }
    }

    void saveMessage() {
        try {
         
            // INITIALIZE THE PREFERENCES FILE
            initMiscPreferences(lognameS, schoolDistrictS, schoolNumberS, master); 

            // Get the message to store in the preferences
            String msgS = messageArea.getText();
            if (msgS == null) {
                msgS = "";
            }
            try {
                mp.setPreference("miscPrintSelSchedules", "message", msgS);
            } catch (Exception getmsg) {
                if (mp == null) {
                    getmsg.printStackTrace();
                }
            }
        } catch (Exception ioe) {
            ioe.printStackTrace();
            // Only failures outside the setPreference call reach this dialog; a failed
            // setPreference with mp present is silently ignored.
            JOptionPane pane = new JOptionPane("Unable to save changes...Contact PAMS " + ioe);
            JDialog d = pane.createDialog(this, "IOError");
            d.setVisible(true);
        }
    }

    /**
     * Rebuilds spedCodesV from the "sped1" list; it is cleared first, so any failure leaves it
     * empty rather than holding old codes.
     */
    void getSpecCodes() {
        try {
            // READ IN THE SPED CODES
            manualReader spedCodes = null;
            Vector newV = new Vector(1, 1);

            spedCodesV = new Vector(1, 1);

            // READ IN THE SPECIAL ED CODES FROM THE MANUAL
            try {
                spedCodes = new manualReader();
                newV = spedCodes.getVector("sped1");
            } // end try
            catch (Exception getSpedEx) {
                System.out.println("in 'getSpecCodes', exception getSpedEx is: " +
                        " " + getSpedEx);
                System.out.println("unable to read in in the sped" +
                        " codes from the manual");
                myDialog = new showDialog(getContentPane(),  "Unable to get sped" +
                        " codes from the manual,\nsped will be always be included"
                        + "\nuntil the manual is updated", true);
            }
            // An empty or unread list is reported as sped being included, so two dialogs appear
            // when the read itself threw.
            if (newV.size() < 1) {
                System.out.println("unable to read in in the sped" +
                        " codes from the manual, or they are not there");
                myDialog = new showDialog(getContentPane(),  "Unable to get sped" +
                        " codes from the manual,\nsped will be included", true);
            } else {
                String codeS = "";

                for (int nxt = 0; nxt < newV.size(); nxt++) {
                    codeS = (String) newV.elementAt(nxt);

                    if (codeS == null) {
                        codeS = "";
                    }
                    codeS = codeS.trim();

                    // KEEP ONLY THE CODE BEFORE THE FIRST SPACE
                    int spaceLocI = -1;
                    spaceLocI = codeS.indexOf(" ", 0);
                    if (spaceLocI > -1) {
                        codeS = codeS.substring(0, spaceLocI);
                    }

                    // IF THERE IS A CODE THEN ADD IT TO THE VECTOR
                    if (!codeS.equals("")) {
                        spedCodesV.addElement(codeS);
                    }
                } // end for (int nxt = 0; nxt < newV.size(); nxt++)
            }
        } catch (Exception getSpecAllCodesEx) {
            System.out.println("in getSpecCodes, exception getSpecAllCodesEx is: " +
                    " " + getSpecAllCodesEx);
            myDialog = new showDialog(getContentPane(),  "Unable to get spec codes" +
                    " from the manual" + "\n\nProblem:\n\n"
                    + getSpecAllCodesEx.getMessage());
        }
    }
} // end miscPrintSelSchedules
