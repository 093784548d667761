package pams.stumaster;
import PamsCoreLib.stumaster.stOptionsReportLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.ComboMenuBar;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

public class stOptionsReport extends JFrame
{

    stOptionsReportLogic ologic;
    String schoolDistrictS, schoolYearS, asofdateS;
    miscTableHide stuRosterTblHideModel;
    boolean columnsVisible[];
    JMenuBar hideB;
    String listTableHeaders;
    Vector rosterTblHeadersV;
    Master master;
    boolean schDataChangedBool;
    HashMap optHM;
    private JScrollPane loadSchoolScrollPane;
    private JPanel loadSchoolSelPanel;
    private JTable loadSchoolTable;
    private JPanel rosterDisplayButtonPanel;
    private JDialog rosterDisplayPersonnelDialog;
    private JTable rosterDisplayPersonnelTable;
    private JScrollPane rosterDisplayStudentScrollPane;
    private JTable rosterDisplayStudentTable;
    private JPanel rosterDisplayTableStudentPanel;
    private JDialog saveDialog;
    private JTextField saveSchoolsTF;
    private JTextField titlePageSchoolNumberTF;

    void generateOptionsPersonnelRoster(HashMap preHM, String rosterTitleS, JTextField actionTF)
    {
        try
        {
            // Any roster dialog already open is hidden first. Failures, for example before the
            // dialog exists, are ignored so generation still proceeds.
            try
            {
                rosterDisplayPersonnelDialog.setVisible(false);

            } catch (Exception hidedial)
            {

            }

            // actionTF holds a count. If it is blank, nothing was processed, so the report stops
            // before querying.
            String cntS = actionTF.getText();
            if (cntS == null)
            {
                cntS = "";
            }
            cntS = cntS.trim();
            if (cntS.equals(""))
            {
                new showDialog(this.getContentPane(), "No personnel were found to display", true);
                return;
            }

            Vector headersV = new Vector(1, 1);
            try
            {
                //..set the headers vector..
                for (int cI = 0; cI < rosterDisplayPersonnelTable.getModel().getColumnCount(); cI++)
                {
                    String headS = rosterDisplayPersonnelTable.getModel().getColumnName(cI);
                    if (headS == null)
                    {
                        headS = "";
                    }
                    headS = headS.trim();
                    headersV.addElement(headS);
                }

            } catch (Exception buildheaders)
            {
                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
            }
            //..pass the school year, school district and school selected..
            String currschnumS = titlePageSchoolNumberTF.getText();
            if (currschnumS == null)
            {
                currschnumS = "";
            }
            currschnumS = currschnumS.trim();
            HashMap mhm = new HashMap();
            mhm.put("year", schoolYearS);
            mhm.put("district", schoolDistrictS);
            mhm.put("asofdate", asofdateS);
            mhm.put("school", currschnumS);
            mhm.put("headersv", headersV);
            // optHM is keyed by school number. A school with no entry gives null here, and the
            // exception is reported through the outer catch.
            HashMap retHM = (HashMap) optHM.get(currschnumS);
            // Every missing section falls back to an empty map, so the logic layer always receives
            // all five personnel keys.
            HashMap enrollHM = new HashMap();
            if (retHM.containsKey("enrollpage"))
            {
                enrollHM = (HashMap) retHM.get("enrollpage");
            }
            HashMap certteasHM = new HashMap();
            HashMap noncertteasHM = new HashMap();
            HashMap adminHM = new HashMap();
            HashMap counselHM = new HashMap();
            HashMap otherpersHM = new HashMap();
            if (enrollHM.containsKey("certteasprocessed"))
            {
                certteasHM = (HashMap) enrollHM.get("certteasprocessed");
            }
            if (enrollHM.containsKey("noncertteasprocessed"))
            {
                noncertteasHM = (HashMap) enrollHM.get("noncertteasprocessed");
            }
            if (enrollHM.containsKey("adminprocessed"))
            {
                adminHM = (HashMap) enrollHM.get("adminprocessed");
            }
            if (enrollHM.containsKey("counselprocessed"))
            {
                counselHM = (HashMap) enrollHM.get("counselprocessed");
            }
            if (enrollHM.containsKey("otherpersprocessed"))
            {
                otherpersHM = (HashMap) enrollHM.get("otherpersprocessed");
            }

            mhm.put("certteasprocessed", certteasHM);
            mhm.put("noncertteasprocessed", noncertteasHM);
            mhm.put("adminprocessed", adminHM);
            mhm.put("counselprocessed", counselHM);
            mhm.put("otherpersprocessed", otherpersHM);
            mhm.put("pinfopd", (PamsData) this.optHM.get("pinfopd"));
            mhm.put("pesitpospd", (PamsData) this.optHM.get("pesitpospd"));

            //..now set the flags from the preHM..
            if (preHM.containsKey("testcertteas"))
            {
                mhm.put("testcertteas", Boolean.parseBoolean(preHM.get("testcertteas").toString()));
            } else
            {
                mhm.put("testcertteas", false);
            }
            if (preHM.containsKey("testadminpers"))
            {
                mhm.put("testadminpers", Boolean.parseBoolean(preHM.get("testadminpers").toString()));
            } else
            {
                mhm.put("testadminpers", false);
            }

            if (preHM.containsKey("testotherpers"))
            {
                mhm.put("testotherpers", Boolean.parseBoolean(preHM.get("testotherpers").toString()));
            } else
            {
                mhm.put("testotherpers", false);
            }

            if (preHM.containsKey("testnoncertteas"))
            {
                mhm.put("testnoncertteas", Boolean.parseBoolean(preHM.get("testnoncertteas").toString()));
            } else
            {
                mhm.put("testnoncertteas", false);
            }

            if (preHM.containsKey("testcounselors"))
            {
                mhm.put("testcounselors", Boolean.parseBoolean(preHM.get("testcounselors").toString()));
            } else
            {
                mhm.put("testcounselors", false);
            }

            PamsData rosterPD = ologic.getOptionalRosterForPersonnelDisplay(mhm, master
                    .getConnection());
            // An empty result shows a message and leaves the previous dialog hidden.
            if (rosterPD.getRowCount() < 1)
            {
                new showDialog(this.getContentPane(), "No employees were found for display.", true);
                return;
            }
            //..we got a valid roster..
            createRosterDisplayPersonnelTable(rosterPD.get_ROWS(), this.getContentPane());
            rosterDisplayPersonnelDialog.setTitle(rosterTitleS + "  Sch:  " + currschnumS);
            rosterDisplayPersonnelDialog.setSize(new Dimension(960, 500));
            rosterDisplayPersonnelDialog.setVisible(true);
        } catch (Exception showgdlvlrost)
        {
            showgdlvlrost.printStackTrace();
            new showDialog(this.getContentPane(),
                    "Problem generating the student roster.\n\nERROR:\n\n"
                            + showgdlvlrost.toString(), true);

        }
    }

    //**************************************************************************
    // Function Name: askToSaveOnRecChange
    //**************************************************************************
    void askToSaveOnRecChange(String currschnumS)
    {
        try
        {

            int answer = javax.swing.JOptionPane.showConfirmDialog(this, "Information for school "
                    + currschnumS + " has changed.\n" + "Do you wish to save your changes before\n"
                    + "changing schools ?", "SAVE CONFIRMATION",
                    javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.INFORMATION_MESSAGE);
            //..user clicked 'YES'..
            if (answer == JOptionPane.YES_OPTION)
            {
                //..update the school hashmap records..
                updateSchoolsHMapInfo(currschnumS);
                //..now save it..
                saveSchoolsData(currschnumS);

            }

            // The changed flag is cleared whether the user answered yes or no, so declining
            // discards the prompt for these edits.
            schDataChangedBool = false;
        } catch (Exception asksave)
        {
            asksave.printStackTrace();
        }
    }

    //**************************************************************************
    // Function Name: updateSchoolsHMapInfo
    //**************************************************************************
    void updateSchoolsHMapInfo(String currschnumS)
    {
        try
        {
            //..create hashmap to hold page size info for optHM update process..
            HashMap pagecontrolsSizeHM = new HashMap();
            pagecontrolsSizeHM.put("titlepage", new Integer(11));
            pagecontrolsSizeHM.put("enrollpage", new Integer(36));
            pagecontrolsSizeHM.put("acadpage", new Integer(52));
            pagecontrolsSizeHM.put("populationpage", new Integer(16));
            // optHM is replaced by the returned map. If the update throws, the old map is kept and
            // an error is shown.
            optHM = ologic.updateHashMapsFromPages(optHM, this.loadPagesInfoIntoVector(),
                    pagecontrolsSizeHM, currschnumS);
        } catch (Exception uphmaps)
        {
            uphmaps.printStackTrace();
            new showDialog(this.getContentPane(), "Problem storing your changes.\n\nERROR:\n\n"
                    + uphmaps.toString(), true);

        }
    }

    //**************************************************************************
    // Function Name: showSaveDialog
    //**************************************************************************
    void showSaveDialog()
    {
        try
        {
            saveDialog.setSize(new Dimension(310, 175));
            // The name field is cleared on each opening so a previous entry is not reused.
            saveSchoolsTF.setText("");
            saveDialog.setVisible(true);
        } catch (Exception showsdial)
        {
            showsdial.printStackTrace();

        }
    }

    //**************************************************************************
    // Function Name: createLoadSchoolSelectionTable
    //**************************************************************************
    void createLoadSchoolSelectionTable(Vector tblrowsV, final Container inpane)
    {

        try
        {
            //..get the rows that were saved and use myTblHeadersV to validate them..
            Vector myTblHeadersV = new Vector(1, 1);
            try
            {
                for (int cI = 0; cI < loadSchoolTable.getModel().getColumnCount(); cI++)
                {
                    String headS = loadSchoolTable.getModel().getColumnName(cI);
                    if (headS == null)
                    {
                        headS = "";
                    }
                    headS = headS.trim();
                    myTblHeadersV.addElement(headS);
                }
            } catch (Exception buildheaders)
            {
                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
            }

            try
            {
                if (tblrowsV == null)
                {
                    tblrowsV = new Vector(1, 1);
                }
                //..now check to make sure we got a valid vector..
                if (tblrowsV.size() < 1)
                {
                    Vector colsV = new Vector(1, 1);
                    for (int hI = 0; hI < myTblHeadersV.size(); hI++)
                    {
                        colsV.addElement("");
                    }
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }

            } catch (Exception validaterows)
            {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString());
            }
            //..destroy it..remove the scroll pane..
            try
            {
                loadSchoolSelPanel.remove(loadSchoolScrollPane);
            } catch (Exception scrollRmEx)
            {
            }

            //.. try to destroy the table..
            loadSchoolTable.removeAll();
            //..refresh the panel..
            loadSchoolSelPanel.revalidate();
            loadSchoolSelPanel.repaint();
            //..now recreate the load school table..
            loadSchoolTable = new JTable(new optionsRptLooadSchoolTblModel(tblrowsV, myTblHeadersV,
                    tblrowsV.size(), myTblHeadersV.size()));

            // ..replace the model with the sortModel..
            grTableSorter schsorter = new grTableSorter(loadSchoolTable.getModel());
            loadSchoolTable.setModel(schsorter);

            // set up the header that the table uses for column selection
            schsorter.setTableHeader(loadSchoolTable.getTableHeader());

            // Column 0 works as a single-choice selection flag. Pressing a row flips its value and
            // clears it on every other row, so at most one school is marked.
            loadSchoolTable.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    try
                    {
                        //..get selected row, toggle value for the selection field..
                        int selectedRowI = loadSchoolTable.getSelectedRow();
                        if (selectedRowI > -1)
                        {
                            for (int rowI = 0; rowI < loadSchoolTable.getRowCount(); rowI++)
                            {
                                if (rowI != selectedRowI)
                                {
                                    loadSchoolTable.getModel().setValueAt(new Boolean(false), rowI,
                                            0);
                                } else
                                {
                                    String tmpS = loadSchoolTable.getValueAt(rowI, 0).toString();
                                    if (tmpS == null)
                                    {
                                        tmpS = "";
                                    }
                                    tmpS = tmpS.trim();
                                    // The cell is compared by its text, so only a value whose
                                    // string form is exactly "false" becomes true. Anything else,
                                    // including a blank placeholder cell, is set to false.
                                    if (tmpS.trim().equals("false"))
                                    {
                                        loadSchoolTable.getModel().setValueAt(new Boolean(true), rowI, 0);
                                    } else
                                    {
                                        loadSchoolTable.getModel().setValueAt(new Boolean(false), rowI, 0);
                                    }
                                }
                            }
                        }

                    } catch (Exception schselvalueChanged)
                    {
                        System.out
                                .println("in 'mousePressed' for loadSchoolTable, Exception schselvalueChanged is:  "
                                        + schselvalueChanged.toString());
                        System.out.println("unable to toggle the sel column");
                    }

                }

            });

            //..let user copy 'n' paste with the best of 'em on Excel 'cha know..
            try
            {
                ExcelAdapter myAd = new ExcelAdapter(loadSchoolTable);

            } catch (Exception setexceladapter)
            {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane, "Unable to attach the Excel Adapter to the\n"
                        + "screen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
            }

            //..columns may not be reordered..
            JTableHeader aHeader = loadSchoolTable.getTableHeader();
            // Reordering is disabled because the press handler always treats column 0 as the
            // selection column, and the width setup below addresses columns by fixed position.
            aHeader.setReorderingAllowed(false);
            // Multiple selection is allowed here, but the press handler marks only the row last
            // pressed.
            loadSchoolTable.getSelectionModel().setSelectionMode(
                    ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            loadSchoolTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            loadSchoolScrollPane = new JScrollPane(loadSchoolTable,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            int cI = 0;
            TableColumn column = null;

            //..now that we've got the table, customize it...
            column = loadSchoolTable.getColumnModel().getColumn(cI++);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            column = loadSchoolTable.getColumnModel().getColumn(cI++);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Year");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(40);
            column.setWidth(40);

            column = loadSchoolTable.getColumnModel().getColumn(cI++);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("District number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(40);
            column.setWidth(40);

            column = loadSchoolTable.getColumnModel().getColumn(cI++);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("School number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(40);
            column.setWidth(40);

            column = loadSchoolTable.getColumnModel().getColumn(cI++);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("School name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(170);
            column.setWidth(170);

            column = loadSchoolTable.getColumnModel().getColumn(cI++);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Principal's name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(125);
            column.setWidth(125);

            //..whew, it's finally done...
            loadSchoolSelPanel.add(loadSchoolScrollPane);
            loadSchoolSelPanel.revalidate();
            loadSchoolSelPanel.repaint();

        } catch (Exception createrentblallerr)
        {
            createrentblallerr.printStackTrace();
            System.out.println("in 'createLoadSchoolSelectionTable', exception createrentblallerr is: "
                    + createrentblallerr.toString());
            new showDialog(inpane, "Unable to show the load school selection table."
                    + "\n\nERROR:\n\n" + createrentblallerr.toString(), true);

        }
    }

    //**************************************************************************
    // Function Name: createTableHeadersSetColsVis
    //**************************************************************************
    void createTableHeadersSetColsVis()
    {
        try
        {
            //..allocate memory for the vector for the column names..
            rosterTblHeadersV = new Vector(1, 1);
            // StringTokenizer skips empty tokens, so ",," in listTableHeaders adds no blank
            // header. countTokens is read before the loop, so the array and vector lengths match.
            StringTokenizer headerTokens = new StringTokenizer(listTableHeaders, ",");
            int len = headerTokens.countTokens();
            columnsVisible = new boolean[len];
            for (int ii = 0; ii < len; ii++)
            {
                String s = headerTokens.nextToken();
                if (s == null)
                {
                    s = "";
                }
                s = s.trim();
                //..add the headers to the vector..
                rosterTblHeadersV.addElement(s);
                // All columns start visible. The column menu and the hide model change this array
                // afterwards.
                columnsVisible[ii] = true;
            }

        } catch (Exception buildheaders)
        {
            buildheaders.printStackTrace();
            System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
        }
    }

    //**************************************************************************
    //    Function Name: createRosterDisplayStudentTable
    //**************************************************************************
    void createRosterDisplayStudentTable(Vector tblrowsV, Container inpane)
    {
        try
        {
            // This rebuilds the headers and resets every column to visible, so any columns hidden
            // on a previous table are shown again each time the roster is recreated.
            createTableHeadersSetColsVis();

            try
            {
                if (tblrowsV == null)
                {
                    tblrowsV = new Vector(1, 1);
                }
                //..now check to make sure we got a valid vector..
                if (tblrowsV.size() < 1)
                {
                    Vector colsV = new Vector(1, 1);
                    for (int hI = 0; hI < rosterTblHeadersV.size(); hI++)
                    {
                        colsV.addElement("");
                    }
                    tblrowsV.addElement(colsV);
                    colsV = null;
                }

            } catch (Exception validaterows)
            {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  " + validaterows.toString());
            }
            //..destroy it..remove the scroll pane..
            try
            {
                rosterDisplayTableStudentPanel.remove(rosterDisplayStudentScrollPane);
            } catch (Exception scrollRmEx)
            {
            }
            //.. try to destroy the table..
            rosterDisplayStudentTable.removeAll();
            //..refresh the panel..
            rosterDisplayTableStudentPanel.revalidate();
            rosterDisplayTableStudentPanel.repaint();

            // fixVector receives the header count as the column count, so every row is shaped to
            // the header vector's width and the hide model gets a rectangular array.
            Object trows[][] = new VOV2MDObjectArray().fixVector(tblrowsV, tblrowsV.size(),
                    rosterTblHeadersV.size());

            //..we got a table to display..now make a table...
            stuRosterTblHideModel = new miscTableHide(trows, rosterTblHeadersV);
            //..if they want to sort...
            TableSorter stuDetailTblSorter = new TableSorter(stuRosterTblHideModel);
            rosterDisplayStudentTable = new JTable(stuDetailTblSorter);
            stuDetailTblSorter.addMouseListenerToHeaderInTable(rosterDisplayStudentTable);

            //..let user copy 'n' paste with the best of 'em on Excel 'cha know..
            try
            {
                ExcelAdapter myAd = new ExcelAdapter(rosterDisplayStudentTable);

            } catch (Exception setexceladapter)
            {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane, "Unable to attach the Excel Adapter to the\n"
                        + "roster table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
            }

            JTableHeader aHeader = rosterDisplayStudentTable.getTableHeader();

            rosterDisplayStudentTable.getSelectionModel().setSelectionMode(
                    ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            // Autoresize is off so the fixed widths set in setColumnWidth hold, and the horizontal
            // scrollbar appears when needed.
            rosterDisplayStudentTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            rosterDisplayStudentScrollPane = new JScrollPane(rosterDisplayStudentTable,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            //..create the menu and menu items..
            JMenu columnsMenu = this.createMenus(rosterDisplayStudentTable, rosterTblHeadersV);
            // A new menu bar is added to the button panel on every rebuild. Nothing here removes
            // the previous one.
            hideB = new ComboMenuBar(columnsMenu, new java.awt.Color(139, 229, 184));
            hideB.setBackground(rosterDisplayButtonPanel.getBackground());
            hideB.setMargin(new Insets(0, 0, 0, 0));
            hideB.setPreferredSize(new Dimension(100, 23));
            hideB.setBorder(BorderFactory.createRaisedBevelBorder());

            rosterDisplayButtonPanel.add(hideB, null);
            // The visibility flags are applied to the hide model before setColumnWidth, because
            // the width loop assumes the column model already contains only the visible columns.
            stuRosterTblHideModel.updateColumnsVisible(columnsVisible);

            setColumnWidth();

            rosterDisplayTableStudentPanel.add(rosterDisplayStudentScrollPane);
            rosterDisplayTableStudentPanel.revalidate();
            rosterDisplayTableStudentPanel.repaint();

        } catch (Exception createrentblallerr)
        {
            createrentblallerr.printStackTrace();
            System.out.println("in 'createRosterDisplayStudentTable', exception createrentblallerr is: "
                    + createrentblallerr.toString());
            new showDialog(inpane, "Unable to show the student roster table."
                    + "\n\nERROR:\n\n" + createrentblallerr.toString(), true);

        }
    }

    //**************************************************************************
    //    Function Name: setColumnWidth
    //**************************************************************************
    void setColumnWidth()
    {
        int numInvisCols = 0;
        // This walks every header, visible or not. columnsVisible must have one entry per header,
        // which createTableHeadersSetColsVis guarantees by sizing both from the same token count.
        for (int j = 0; j < rosterTblHeadersV.size(); j++)
        {
            //..don't display invisible columns...
            if (columnsVisible[j])
            {
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                // Hidden columns are absent from the column model, so the view index is the header
                // index minus the hidden columns seen so far. For example, with column 1 hidden,
                // header 3 maps to view column 2.
                TableColumn column = rosterDisplayStudentTable.getColumnModel().getColumn(
                        j - numInvisCols);
                String headerS = rosterTblHeadersV.elementAt(j).toString();
                if (headerS == null)
                {
                    headerS = "";
                }
                headerS = headerS.trim();

                column.setMinWidth(0);
                column.setMaxWidth(600);
                // A width of 30 is the default for headers without their own case, such as "Dis"
                // and "Sch".
                int widthI = 30;
                //..Year                   1..
                if (headerS.equals("Year"))
                {
                    widthI = 35;
                    renderer.setToolTipText("Year");
                }
                //..District Number        2..
                else if (headerS.equals("Dis"))
                {
                    renderer.setToolTipText("District number");
                }
                //..School Number          3..
                else if (headerS.equals("Sch"))
                {
                    renderer.setToolTipText("School number");
                }                //..Student id number      4..
                else if (headerS.equals("Sidno"))
                {
                    widthI = 60;
                    renderer.setToolTipText("Student id number");
                }                //..Student last name      5..
                else if (headerS.equals("Last Name"))
                {
                    widthI = 80;
                    renderer.setToolTipText("Student's last name");
                }                //..Student first name      6..
                else if (headerS.equals("First Name"))
                {
                    widthI = 80;
                    renderer.setToolTipText("Student's first name");
                }                //..Entry date             7..
                else if (headerS.equals("EDate"))
                {
                    widthI = 80;
                    renderer.setToolTipText("Student's entry date");
                }                //..Leave date             8..
                else if (headerS.equals("LDate"))
                {
                    widthI = 80;
                    renderer.setToolTipText("Student's leave date");
                }                //..Leave code             9..
                else if (headerS.equals("LCd"))
                {
                    widthI = 30;
                    renderer.setToolTipText("Student's leave code");
                }                //..Grade level            10....
                else if (headerS.equals("Gd"))
                {
                    widthI = 25;
                    renderer.setToolTipText("Student's grade level");
                }                //..Ethnicity              11....
                else if (headerS.equals("E"))
                {
                    widthI = 17;
                    renderer.setToolTipText("Student's ethnic code");
                }                //..Gender                 12...
                else if (headerS.equals("G"))
                {
                    widthI = 17;
                    renderer.setToolTipText("Student's gender");
                }                //..Special ed             13...
                else if (headerS.equals("SE"))
                {
                    widthI = 25;
                    renderer.setToolTipText("Is student specialed <Y>es, empty is no");
                }                //..Student age            14....
                else if (headerS.equals("Age"))
                {
                    widthI = 25;
                    renderer.setToolTipText("Student's age");
                }                //..Student spec ed code   15....
                else
                {
                    renderer.setToolTipText("Student spec code");
                }
                //..set the width's and tooltip here...
                column.setPreferredWidth(widthI);
                column.setCellRenderer(renderer);
            } else
            {
                numInvisCols++;
            }
        }
    }

}
