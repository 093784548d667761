package pams.sched;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.showDialog;

/**
 * Frame that lists vocational education MFP counts as either a detail report or one of three
 * summaries, chosen by the boolean flags; clicking a row looks up that row's students in rosterHM.
 */
public class scVocationalEducationMFPCounts
    extends JFrame
{

    HashMap rosterHM;

    boolean detailRptBool;
    boolean summaryBySchBool;
    boolean summaryByStcodeBool;
    boolean summaryBySchStcodeBool;
    String schoolDistrictS;

    JPanel vocTablePanel;
    JScrollPane vocTableSP;
    JTable vocTbl;
    TableSorter vocTblSorter;

    void showVocTable(Vector tablesInfoV,
                             Container inpane,
                             Vector inheadersV)
    {
        try
        {
            try
            {
                // On the first call there is no scroll pane yet, so a failure here is expected and
                // ignored.
                vocTablePanel.remove(vocTableSP);
            }
            catch (Exception scrollRmEx)
            {;
            }
            vocTbl.removeAll();
            vocTablePanel.revalidate();
            vocTablePanel.repaint();
            if (tablesInfoV == null)
            {
                // A null data set is handled the same way as an empty one.
                tablesInfoV = new Vector(1, 1);
            }

            // if tableInfoV is empty, then add an empty Vector of '""'-s
            if (tablesInfoV.size() < 1)
            {
                // An empty result still gets one blank row with one cell per header, so the table
                // shows its headers instead of being blank.
                Vector cV = new Vector(1, 1);
                for (int tI = 0; tI < inheadersV.size(); tI++)
                {
                    cV.addElement("");
                }
                tablesInfoV.addElement(cV);
                cV = null;
            }

            DefaultTableModel dtm = new DefaultTableModel(tablesInfoV, inheadersV);
            vocTblSorter = new TableSorter(dtm);
            vocTbl = new JTable(vocTblSorter);

            // column sort types handed to the sorter, one per column
            int[] colTypesIA = new int[]
                  {1, 1, 0, 1, 1, 1};
            int[] summschI = new int[]
                  {0, 0, 1, 1};
            int[] summstcdI = new int[]
                  {0, 0, 1, 1};
            int[] summschstcdI = new int[]
                  {0, 0, 1, 1};
            // Only the first true summary flag is used, in this order: school, course, then school
            // and course. If none is set, the detail types are kept.
            if (summaryBySchBool)
            {
                colTypesIA = summschI;
            }
            else if (summaryByStcodeBool)
            {
                colTypesIA = summstcdI;
            }
            else if (summaryBySchStcodeBool)
            {
                colTypesIA = summschstcdI;
            }
            vocTblSorter.addMouseListenerToHeaderInTable(vocTbl, colTypesIA);

            // whole rows are selected and highlighted
            vocTbl.setSelectionBackground(new Color(204, 255, 255));
            vocTbl.setCellSelectionEnabled(false);
            vocTbl.setRowSelectionAllowed(true);
            try
            {
                // If the Excel adapter cannot be attached, the user is told, but the table is
                // still built and shown.
                new ExcelAdapter(vocTbl);
            }
            catch (Exception setexceladapter)
            {
                System.out.println("exception setexceladapter is:  " + setexceladapter.toString());
                new showDialog(getContentPane(),
                                          "Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" +
                                          setexceladapter.toString(), true);
            }

            vocTableSP = new JScrollPane(vocTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                         JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // The panel's current size sets the viewport size, minus 20 pixels of width and 50 of
            // height. For example, an 800x600 panel gives a 780x550 viewport. If the panel has not
            // been laid out yet, these values can be zero or negative.
            int stupanelwidthI = vocTablePanel.getWidth();
            int stupanelheightI = vocTablePanel.getHeight();

            vocTbl.setPreferredScrollableViewportSize(new Dimension(
                    stupanelwidthI - 20, stupanelheightI - 50));
            JTableHeader aHeader = vocTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    // Pressing a header clears the sorter's editing flag before it sorts.
                    vocTblSorter.editing = false;
                }
            });

            // Widths are set first and auto-resize is turned off afterward, so the table keeps
            // these widths and scrolls horizontally instead of squeezing the columns.
            setstutblColumnSizesAndTipsAndTips();
            vocTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            if (!detailRptBool)
            {
                // Summary tables start sorted on their first column. The detail table keeps the
                // row order it was given.
                vocTblSorter.sortByColumn(0);
            }


            vocTbl.addMouseListener(new java.awt.event.MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
                    try
                    {
                        int srowI = vocTbl.getSelectedRow();
                        int scolI = vocTbl.getSelectedColumn();
                        // A press that leaves no row or column selected opens nothing.
                        if ( (srowI < 0) || (scolI < 0))
                        {
                            return;
                        }

                        String keyS = "";

                        String sectionS = "";
                        String stcodeS = "";
                        String schS = "";

                        if (detailRptBool)
                        {
                            // Columns are found by header name, so the lookups still work if the
                            // column order changes. If a header is absent, the index is -1 and
                            // getValueAt throws; the catch below logs the error and the click is
                            // ignored.
                            sectionS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("ClassCode")).toString().trim();
                            stcodeS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("Course")).toString().trim();
                            schS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("Sch")).toString().trim();
                            if (sectionS == null)
                            {
                                sectionS = "";
                            }
                            sectionS = sectionS.trim();
                            if (stcodeS == null)
                            {
                                stcodeS = "";
                            }
                            stcodeS = stcodeS.trim();
                            if (schS == null)
                            {
                                schS = "";
                            }
                            schS = schS.trim();
                            // This key must be built exactly like the keys stored in rosterHM:
                            // section, course, school, then district, joined with no separator.
                            // For example, section "A12", course "0123", school "04" and district
                            // "07" give "A12012304" + "07".
                            keyS = sectionS + stcodeS + schS + schoolDistrictS;
                        }
                        else
                        {
                            if (summaryBySchBool)
                            {
                                schS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("Sch")).toString().trim();
                                if (schS == null)
                                {
                                    schS = "";
                                }
                                schS = schS.trim();
                                // A school summary row is keyed only by school and district, so
                                // every section of that school shares one student list.
                                keyS = schS + schoolDistrictS;
                            }
                            else if (summaryByStcodeBool)
                            {
                                stcodeS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("Course")).toString().trim();
                                if (stcodeS == null)
                                {
                                    stcodeS = "";
                                }
                                stcodeS = stcodeS.trim();
                                keyS = stcodeS + schoolDistrictS;
                            }
                            else if (summaryBySchStcodeBool)
                            {
                                stcodeS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("Course")).toString().trim();
                                schS = vocTbl.getModel().getValueAt(srowI, getColNumByHeadName("Sch")).toString().trim();
                                if (stcodeS == null)
                                {
                                    stcodeS = "";
                                }
                                stcodeS = stcodeS.trim();
                                if (schS == null)
                                {
                                    schS = "";
                                }
                                schS = schS.trim();
                                // The course is placed before the school here, matching the order
                                // used in the detail key.
                                keyS = stcodeS + schS + schoolDistrictS;
                            }
                        }

                        // rosterHM maps a row key to a Vector of student entries. If the key is
                        // missing or its Vector is empty, the click does nothing and no window
                        // opens.
                        Vector stusidnosV = (Vector)rosterHM.get(keyS);
                        if (stusidnosV == null)
                        {
                            stusidnosV = new Vector(1, 1);
                        }
                        if (stusidnosV.isEmpty())
                        {
                            return;
                        }

                        // Section and course are passed even when they were not read for this
                        // report, in which case they are empty strings.
                        showStudents(stusidnosV, sectionS, stcodeS, schS, schoolDistrictS);

                    }
                    catch (Exception valChEx)
                    {
                        valChEx.printStackTrace();
                        System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " +
                                           valChEx.toString());
                        System.out.println("unable to toggle the tea sel column");
                    }

                }
            });


            vocTablePanel.add(vocTableSP);
            vocTablePanel.revalidate();
            vocTablePanel.repaint();
            vocTablePanel.requestFocus();

        }
        catch (Exception allEx)
        {
            System.out.println("in 'showVocTable', exception allEx is: " + allEx.toString());
            new showDialog(inpane, "Unable to show the student table on the screen.\n\nERROR:\n\n" + allEx.toString(),
                                      true);
        }

    }

    /**
     * Sizes each column and sets its tooltip by looking up its model index by header name. A
     * header that is missing returns -1, which never equals a model index, so that branch is
     * skipped. Any column not named here gets the default 30-pixel width and no tooltip.
     */
    void setstutblColumnSizesAndTipsAndTips()
    {
        try
        {
            TableColumn column = null;
            for (int ii = 0; ii < vocTbl.getModel().getColumnCount(); ii++)
            {
                column = vocTbl.getColumnModel().getColumn(ii);
                if (column != null)
                {
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    if (column.getModelIndex() == getColNumByHeadName("ClassCode"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(100);
                        column.setWidth(100);
                        renderer.setToolTipText("Master schedule section number");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Course"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(70);
                        column.setWidth(70);
                        renderer.setToolTipText("Course state code");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Name"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(300);
                        column.setWidth(300);
                        renderer.setToolTipText("Course state name");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Credit"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Course credit value");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Students"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Number of students scheduled this section");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Units"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Credit units for this section (Students * Credit)");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Sch"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("School number");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("Schoolname"))
                    {
                        // The school name is shown only in summaries that are grouped by school.
                        // In the other layouts it is kept in the model but given zero width.
                        if ( (summaryBySchBool) || (summaryBySchStcodeBool) )
                        {
                            column.setMinWidth(0);
                            column.setMaxWidth(300);
                            column.setPreferredWidth(150);
                            column.setWidth(150);
                        }
                        else
                        {
                            column.setMinWidth(0);
                            column.setMaxWidth(0);
                            column.setPreferredWidth(0);
                            column.setWidth(0);
                        }
                        renderer.setToolTipText("School's name");
                        column.setCellRenderer(renderer);
                    }

                    // school and LEA totals
                    else if ( (column.getModelIndex() == getColNumByHeadName("TtlStusSch")) ||
                             (column.getModelIndex() == getColNumByHeadName("TtlStusLea")) ||
                             (column.getModelIndex() == getColNumByHeadName("TtlUnitsSch")) ||
                             (column.getModelIndex() == getColNumByHeadName("TtlUnitsLea")) ||
                             (column.getModelIndex() == getColNumByHeadName("TtlSectionsLea")) )
                    {
                        // these columns are hidden
                        column.setMinWidth(0);
                        // A maximum width of zero keeps these columns in the model while hiding
                        // them, and the user cannot drag them open.
                        column.setMaxWidth(0);
                        column.setPreferredWidth(0);
                        column.setWidth(0);
                    }
                    // row totals: students, units and sections
                    else if ( (column.getModelIndex() == getColNumByHeadName("TtlStus")) ||
                             (column.getModelIndex() == getColNumByHeadName("TtlUnits")) ||
                             (column.getModelIndex() == getColNumByHeadName("TtlSections")) )
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                        // A single renderer is shared by this group. The tooltip is then chosen by
                        // column, and the renderer is set again after the tooltip is applied.
                        column.setCellRenderer(renderer);
                        if (column.getModelIndex() == getColNumByHeadName("TtlStus"))
                        {
                            renderer.setToolTipText("Total students for this row");
                        }
                        else
                        {
                            renderer.setToolTipText("Total credits for this row");
                        }
                        column.setCellRenderer(renderer);
                    }
                    else
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);

                    }

                }
            }

        }
        catch (Exception e)
        {
            System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e.toString());
            System.out.println("Table's columns will NOT be sized");
        }
    }

    /**
     * Returns the model index of the first column whose trimmed header equals the trimmed argument
     * exactly, with case counted. It returns -1 for a null or blank name, for a table with no
     * columns, for a name that is not found, or for any exception.
     */
    int getColNumByHeadName(String headerS)
    {
        try
        {
            if (headerS == null)
            {
                headerS = "";
            }
            headerS = headerS.trim();
            if (headerS.equals(""))
            {
                return -1;
            }
            try
            {
                // If vocTbl is null, the exception is caught below and -1 is returned.
                if (vocTbl.getModel().getColumnCount() <= 0)
                {
                    return -1;
                }

                for (int nextCol = 0;
                             nextCol < vocTbl.getModel().getColumnCount();
                             nextCol++)
                {
                    String nextHeaderS = vocTbl.getModel().getColumnName(nextCol);
                    if (nextHeaderS == null)
                    {
                        nextHeaderS = "";
                    }
                    nextHeaderS = nextHeaderS.trim();
                    if (nextHeaderS.equals(headerS))
                    {
                        return nextCol;
                    }
                }

                return -1;
            }
            catch (Exception ee1)
            {
                System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'scManuallyScheduledRequests', returning -1:\nexception is:\n\n" + ee1.toString());
                return -1;
            }
        }
        catch (Exception ee)
        {
            System.out.println(
                    "Unable to get the column number in method 'getColNumByHeadName' of 'scManuallyScheduledRequests', returning -1:\n exception is:\n\n" +
                    ee.toString());
            return -1;
        }

    }
}
