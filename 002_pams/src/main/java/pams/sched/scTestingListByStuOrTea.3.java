package pams.sched;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class scTestingListByStuOrTea extends JFrame implements Runnable {

    DataLink dl;
    JComboBox yrCombo;
    JComboBox distCombo;
    JComboBox schoolCombo;
    JScrollPane teaselScroll;
    boolean debugBool;
    JTable teaselTable;
    scTableSorter teaseltblscTableSorter;
    JPanel teaseltablePanel;
    Vector selteaheadersV;
    Vector teasV;
    scTestingByStuOrTeaSelTableModel teaselTblModel;
    Vector myTblHeadersV;
    showDialog myDialog;
    Container thisPane;
    String schoolNumberS;
    String schoolYearS;
    String schoolDistrictS;

    Vector createteasV() {
        ResultSet teasRS = null;

        // The result always holds at least one row. When no teacher is found, a single placeholder
        // row (false, "", "") is returned so the table model never gets an empty data vector.
        Vector myteaV = new Vector(1, 1);

        Vector tcolsV = new Vector(1, 1);
        tcolsV.addElement(new Boolean(false));
        tcolsV.addElement("");
        tcolsV.addElement("");
        myteaV.addElement(tcolsV);

        try {
            teasRS = getTeas();
            try {
                if ((teasRS != null)
                        && (teasRS.first())) {
                    // The placeholder row is dropped only once the result set has a first row.
                    // After that, only rows with a non-blank teacher are added, so this vector can
                    // end up empty, and the size check below restores the placeholder in that
                    // case.
                    myteaV = new Vector(1, 1);
                    do {
                        String tteaS = teasRS.getString("sctea");
                        if (tteaS == null) {
                            tteaS = "";
                        }
                        tteaS = tteaS.trim();

                        String tschnumS = teasRS.getString("scschool");
                        if (tschnumS == null) {
                            tschnumS = "";
                        }
                        tschnumS = tschnumS.trim();

                        // Rows with a blank teacher are skipped. Found teachers start out checked
                        // (true), while the placeholder row starts unchecked.
                        if (!tteaS.equals("")) {

                            tcolsV = new Vector(1, 1);
                            tcolsV.addElement(new Boolean(true));
                            tcolsV.addElement(tteaS);
                            tcolsV.addElement(tschnumS);
                            myteaV.addElement(tcolsV);
                            tcolsV = null;
                        }
                    } while (teasRS.next());
                }
            } //try to process each teacher 
            catch (Exception createteavex) {
                System.out.println("in method 'createteasV', exception createteavex is:  " + createteavex.toString());
                myDialog = new showDialog(getContentPane(),
                        "Problem processing the teacher information for the\nteacher selection table.\n\nERROR:\n\n" + createteavex.toString(), true);

                // Any failure partway through the rows throws away the teachers already collected
                // and falls back to the single placeholder row.
                myteaV = new Vector(1, 1);

                tcolsV = new Vector(1, 1);
                tcolsV.addElement(new Boolean(false));
                tcolsV.addElement("");
                tcolsV.addElement("");
                myteaV.addElement(tcolsV);
            } //catch with problem processing each teacher for the table
        } //try to create teachers 
        catch (Exception createteavALL) {
            System.out.println("in method 'createteasV', exception createteavALL is:  " + createteavALL.toString());
            myDialog = new showDialog(getContentPane(),
                    "Problem creating the teacher information for the\nteacher selection table.\n\nERROR:\n\n" + createteavALL.toString(), true);

            myteaV = new Vector(1, 1);

            tcolsV = new Vector(1, 1);
            tcolsV.addElement(new Boolean(false));
            tcolsV.addElement("");
            tcolsV.addElement("");

            myteaV.addElement(tcolsV);
        } //catch during creating the teachers for the table

        // This catches the case where the result set had rows but every teacher was blank.
        if ((myteaV == null)
                || (myteaV.size() < 1)) {
            myteaV = new Vector(1, 1);

            tcolsV = new Vector(1, 1);
            tcolsV.addElement(new Boolean(false));
            tcolsV.addElement("");
            tcolsV.addElement("");
            myteaV.addElement(tcolsV);
        }

        tcolsV = null;
        teasRS = null;

        return myteaV;

    } //Vector createteasV() 

    //--------------------------------------------------------------------------
    ResultSet getTeas() {
        ResultSet returnRS = null;

        try {
            // toString() is called before the null check, so an empty combo throws here and lands
            // in the outer catch, not in the null test below.
            String selyrS = yrCombo.getSelectedItem().toString();
            if (selyrS == null) {
                selyrS = "";
            }
            selyrS = selyrS.trim();

            String seldistnumS = distCombo.getSelectedItem().toString();
            if (seldistnumS == null) {
                seldistnumS = "";
            }
            seldistnumS = seldistnumS.trim();

            String selschnumS = schoolCombo.getSelectedItem().toString();
            if (selschnumS == null) {
                selschnumS = "";
            }
            selschnumS = selschnumS.trim();

            // Only the text before the first space is used as the school number, e.g. "123 Central
            // High" becomes "123".
            int spclocI = -1;
            spclocI = selschnumS.indexOf(" ", 0);
            if (spclocI > -1) {
                selschnumS = selschnumS.substring(0, spclocI);
            }

            PreparedStatement ps = null;

            String selectS = "select distinct sctea, scschool ";
            selectS += "from schedprd where scyear = ? ";
            selectS += "and scdistrict = ? ";
            selectS += "and scschool = ? ";

            //only schedule records that have a section number
            selectS += "and (scsec is not null and scsec <> '') ";

            // The teachers come back sorted by teacher, but the table sorter re-sorts column 1
            // anyway.
            selectS += "order by sctea ";

            DisplayMessage dm
                    = new DisplayMessage("Selecting teacher names from the student schedules, please wait...");

            try {
                // All three filters are bound as string parameters, in the same order as the
                // placeholders: year, district, school.
                ps = dl.prepareStatement(selectS, false);
                ps.setString(1, selyrS);
                ps.setString(2, seldistnumS);
                ps.setString(3, selschnumS);

                if (debugBool) {
                    System.out.println("in method 'getTeas', selectS for selecting schedprd teachers for the teacher selection table is:  " + ps.toString());
                }

                returnRS = ps.executeQuery();
            } //try to execute the query
            catch (Exception getTeasEx) {
                try {
                    dm.setVisible(false);
                    dm = null;
                } catch (Exception closedm) {
                }

                System.out.println("in 'getTeas()', exception getTeasEx is:  "
                        + getTeasEx.toString());
                getTeasEx.printStackTrace();

                myDialog = new showDialog(getContentPane(),
                        "Problem reading the schedule file to\naccess the teachers to create the\nteacher pick list.\n\nERROR:\n\n"
                        + getTeasEx.toString(), true);

                returnRS = null;
            } //catch during selecting the schedule teacher's names from the database 

            // Runs on the success path too. On the failure path dm is already null, so setVisible
            // throws here and the empty catch absorbs it.
            try {
                dm.setVisible(false);
                dm = null;
            } catch (Exception closedm) {
            }
        } //try to select the student schedules to find the teachers 
        catch (Exception readschedteas) {
            System.out.println("in method 'getTeas' of scTestingListByStuOrTea.java, exception readschedteas is:  "
                    + readschedteas.toString());
            readschedteas.printStackTrace();

            myDialog = new showDialog(getContentPane(),
                    "Problem reading the teachers from the student schedules",
                    true);

            returnRS = null;
        } //catch during reading the student schedule table for the teachers

        return returnRS;

    } //ResultSet getTeas()

    //--------------------------------------------------------------------------
    public void showDate(JTextField datetxt,
            JDialog ownerDial) {
        String curDateStr = datetxt.getText();
        // Only a 6- or 8-character entry is treated as bare digits and split MMDDYY or MMDDYYYY,
        // e.g. "031524" becomes "03/15/24". Any other length passes through unchanged.
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);

            String day = curDateStr.substring(2, 4);

            String year = curDateStr.substring(4, 6);

            curDateStr = month + "" + "/" + "" + day + "" + "/" + "" + year;
        } //got only 6 digits, check for 8 digits next

        // Runs after the 6-digit branch, which has already made the text 8 characters long, so a
        // 6-digit entry is split a second time here. "031524" becomes "03/15/24" above, and then
        // "03/15/24" becomes "03/15/24/" from month "03", day "/1" and year "5/24".
        if (curDateStr.length() == 8) {
            String month = curDateStr.substring(0, 2);

            String day = curDateStr.substring(2, 4);

            String year = curDateStr.substring(4, 8);

            curDateStr = month + "" + "/" + "" + day + "" + "/" + "" + year;
        } //got 8 digits to work with the date

        // The earlier checks call length() on curDateStr before this null test, so a null from
        // getText() would already have thrown above.
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;

        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8,
                9);

        // Optional check that the selected date does not fall on a weekend.
        boolean dateCheck = false;
        // dateCheck is hard-set to false just above, so only the else branch runs and weekend
        // dates are accepted.
        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));

            int setDay = Integer.parseInt(finDateStr.substring(3, 5));

            int setYear = Integer.parseInt(finDateStr.substring(6, 10));

            // GregorianCalendar takes a zero-based month, while setMonth is the 1-12 value read
            // from the text. The weekday computed here therefore falls in the month after the one
            // shown.
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

            int day = today.get(Calendar.DAY_OF_WEEK);

            // Check on weekend day
            if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
                // Put up message and jump out if a Saturday or Sunday
                JOptionPane.showMessageDialog(ownerDial,
                        "The CHOSEN DAY FALLS ON A WEEKEND.",
                        "CHECKING CALENDAR DAY",
                        JOptionPane.INFORMATION_MESSAGE);

                // On a weekend the field keeps its old text and the chosen date is discarded.
                return;
            } // end Saturday/Sunday check

            // This is reached only when the date is a weekday.
            datetxt.setText(finDateStr);
        } // Date checking
        else {
            // The formatted date is written back with no weekday check.
            datetxt.setText(finDateStr);
        } //no date checking

    } //void showDate(JTextField datetxt, 
    //--------------------------------------------------------------------------
    void createteaseltable() {
        try {
            //remove everything from the panel containing the table of teachers to be selected
            try {
                teaseltablePanel.remove(teaselScroll);
            } catch (Exception scrollRmEx) {
            }

            try {
                teaselTable.removeAll();
            } catch (Exception removetblall) {
            }

            teaseltablePanel.revalidate();
            teaseltablePanel.repaint();

            teasV = new Vector(1, 1);
            teasV = createteasV();

            // The model is sized to the row and header counts, and those counts always include at
            // least the placeholder row.
            teaselTblModel = new scTestingByStuOrTeaSelTableModel(teasV, selteaheadersV, teasV.size(),
                    selteaheadersV.size());

            teaseltblscTableSorter = new scTableSorter(teaselTblModel);
            teaselTable = new JTable(teaseltblscTableSorter);
            teaseltblscTableSorter.setTableHeader(teaselTable.getTableHeader());

            // Column 0, the checkbox, is excluded from sorting. The table initially sorts
            // ascending on column 1, the teacher.
            Vector dontsortV = new Vector(1, 1);
            dontsortV.addElement("0");
            teaseltblscTableSorter.addunsortablecols(dontsortV);
            teaseltblscTableSorter.sortedColI = 1;
            teaseltblscTableSorter.setSortingStatus(1, 1);

            teaselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            teaselTable.setFont(new Font("Times", Font.PLAIN, 10));

            //Set the color of the selection of a row
            //when it is not editing the table in place
            teaselTable.setSelectionBackground(new Color(204, 255, 255)); //light blue

            //Make it so the users can not move the table columns around.
            teaselTable.getTableHeader().setReorderingAllowed(false);

            //Allow only one row to be selected at a time by the user
            teaselTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            teaselTable.setPreferredScrollableViewportSize(new Dimension(500, 225));

            JTableHeader teaseltblHeader = teaseltblscTableSorter
                    .getTableHeader();

            teaseltblHeader.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent me) {
                    try {
                        Point curpoint = me.getPoint();
                        int teaselcolselI = teaseltblscTableSorter.getTableHeader()
                                .columnAtPoint(curpoint);

                        //the Select column is not sorted, so a click on its
                        //header resets it to unsorted
                        if (teaselcolselI == 0) {
                            // The editing flag is raised around the reset of column 0 and cleared
                            // again right after.
                            teaseltblscTableSorter.editing = true;
                            teaseltblscTableSorter.setSortingStatus(0, 0);
                            teaseltblscTableSorter.editing = false;

                        } //selected column is the first column 'SELECT' 

                    } //try to sort the table 
                    catch (Exception teaselheadclickerr) {
                        System.out.println("exception teaselheadclickerr is:  " + teaselheadclickerr.toString());
                        teaselheadclickerr.printStackTrace();
                    } //catch
                } //mouseReleased
            } //MouseAdapter
            );	//teaseltblHeader

            //attach excel adapter to the table
            try {
                new ExcelAdapter(teaselTable);
            } //try to set excel adapter
            catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the\nteacher selection table.\n\nERROR:\n\n"
                        + setexceladapter.toString(), true);
            } //catch during attaching excel adapter

            teaselScroll = new JScrollPane(teaselTable,
                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                    JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

            // Releasing the mouse anywhere on a row toggles its checkbox. Any value other than
            // "false", including "true", is set to false. The row index comes from the view but is
            // used directly on the model, which is the sorter.
            teaselTable.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent me) {
                    try {
                        int selectedRowI = teaselTable.getSelectedRow();

                        if (selectedRowI > -1) {
                            Object tmpObj = null;
                            tmpObj = teaselTable.getModel().getValueAt(selectedRowI, 0);

                            String tmpS = "";
                            if (tmpObj != null) {
                                tmpS = tmpObj.toString();

                                if (tmpS.trim().equals("false")) {
                                    teaselTable.getModel()
                                            .setValueAt(new Boolean(true), selectedRowI, 0);
                                } else {
                                    teaselTable.getModel()
                                            .setValueAt(new Boolean(false), selectedRowI, 0);
                                }
                            } //tmpObj was not null, then check to test its value
                            else if (debugBool) {
                                System.out.println("tmpObj was null when selected in teaselTable mouse listener");
                            }
                        } //selected a valid set of row and column data
                    } //try to toggle the truth setting of the selected row of the table 
                    catch (Exception toggleselteaserr) {
                        System.out.println("exception toggleselteaserr is:  " + toggleselteaserr.toString());
                        toggleselteaserr.printStackTrace();

                        new showDialog(thisPane,
                                "Problem toggling your selected teacher.\n\nERROR:\n\n" + toggleselteaserr.toString(),
                                true);
                    } //catch with problem toggling the selected row of the table			
                } //public void mouseReleased(MouseEvent me)
            } //MouseAdapter()
            );	//teaselTable

            // Must run after the JTable exists. Column widths are matched by header name, so
            // renaming a header in selteaheadersV silently drops its width and tooltip.
            setteaselTableColumns();

            teaseltablePanel.add(teaselScroll);
            teaseltablePanel.revalidate();
            teaseltablePanel.repaint();

            try {
                // Scrolls to the top so a reload never opens partway down a previous list.
                teaselScroll.getVerticalScrollBar().setValue(teaselScroll.getVerticalScrollBar().getMinimum());
            } catch (Exception autoscrolltop) {
                System.out.println("in method 'createteaseltable', exception autoscrolltop is:  " + autoscrolltop.toString());
                autoscrolltop.printStackTrace();
            }

            // With fewer than two rows, the table holds either nothing or possibly just the
            // placeholder. A single row with a blank teacher is treated as "no teachers found".
            if ((teaselTable == null)
                    || (teaselTable.getRowCount() < 2)) {
                String testteaS = "";

                // This calls getRowCount() on teaselTable even when the null test above is what
                // let control in. A null table would throw here and fall into the outer catch.
                if (teaselTable.getRowCount() == 1) {
                    try {
                        testteaS = teaselTable.getValueAt(0, 1).toString();
                    } catch (Exception getatesttea) {
                        System.out.println("exception getatesttea is:  " + getatesttea.toString());
                    }
                }
                if (testteaS == null) {
                    testteaS = "";
                }
                testteaS = testteaS.trim();

                if ((teaselTable.getRowCount() == 0)
                        || testteaS.equals("")) {
                    String msgS = "No teachers were selected from\nthe student schedules for:\n\nYear:  "
                            + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\n";
                    // School number "700" leaves the School line out of the message. That value is
                    // compared as given, and it comes from schoolNumberS, not from the combo.
                    if (!schoolNumberS.equals("700")) {
                        msgS += "School:  " + schoolNumberS + "\n";
                    }
                    msgS += "\nMake sure you have student schedules.\n";

                    myDialog = new showDialog(getContentPane(), msgS, true);
                } //nothing in the table for teacher selection, show dialog box
            } //test to see if there are any rows in the teacher selection table

            teaselTable.requestFocus();
        } //try to create the table with the teachers
        catch (Exception buildteatable) {		//catch for other exceptions
            System.out.println("in method 'createteaseltable', exception buildteatable is:  " + buildteatable.toString());
            buildteatable.printStackTrace();

            myDialog = new showDialog(getContentPane(),
                    "Problem creating the teacher selection table.\n\nERROR:\n\n" + buildteatable.toString(), true);
        } //catch for other exceptions
    } //void createteaseltable()

    //--------------------------------------------------------------------------
    public void setteaselTableColumns() {
        try {
            TableColumn column = null;
            teaselTable.setRowHeight(17);

            //Cell selection is turned off.
            teaselTable.setCellSelectionEnabled(false);

            //Allow any rows to be selected at any time.
            teaselTable.setRowSelectionAllowed(true);

            for (int i = 0; i < teaselTable.getColumnCount(); i++) {
                column = teaselTable.getColumnModel().getColumn(i);

                String theadS = teaselTable.getColumnName(i);

                if (theadS == null) {
                    theadS = "";
                }
                theadS = theadS.trim();

                if (theadS.equals("SEL")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                } //selection column
                else if (theadS.equals("TEACHER")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(490);
                    column.setPreferredWidth(383);
                    column.setWidth(383);
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                    renderer.setToolTipText("Teachers scheduled to the students");
                    column.setCellRenderer(renderer);
                } //teacher codes
                else if (theadS.equals("SCH")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(50);
                    column.setWidth(50);
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                    renderer.setToolTipText("School number");
                    column.setCellRenderer(renderer);
                } //school number column 

            } //set all the columns in the table widths and such
        } //try to set the columns for the teacher selection table
        catch (Exception setteaselcols) {
            System.out.println("in method 'setteaselTableColumns' of scTestingListByStuOrTea.java, exception setteaselcols is:  " + setteaselcols.toString());
            setteaselcols.printStackTrace();
        } //catch during setting the teacher selection table columns
    } //public void setteaselTableColumns()

    //==========================================================================
    void createBlankSchedTable(Container inpane) {
        try {
            //Add a blank schedule table to wipe out current schedule access
            Vector colsV = new Vector(1, 1);
            colsV = new Vector(1, 1);
            for (int y = 0; y < myTblHeadersV.size(); y++) {
                colsV.addElement("");
            }
            Vector blankTableV = new Vector(1, 1);
            blankTableV.addElement(colsV);
            colsV = null;

            createschedTable(blankTableV, true, inpane, myTblHeadersV);
        } catch (Exception clearScnEx) {
            System.out.println("in 'createBlankSchedTable', Exception clearScnEx is:  " + clearScnEx);
        }
    } //void createBlankSchedTable(Container inpane) 
    //==========================================================================
} //scTestingListByStuOrTea
