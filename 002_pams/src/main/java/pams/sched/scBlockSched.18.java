package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.PAMSCheckBox;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.showDialog;

public class scBlockSched extends JFrame implements Runnable, Printable
{

    private PCLDataLink dlink;

    private String schoolYearS, schoolNumberS, schoolDistrictS;
    private showDialog myDialog;
    private static String BLANK_STRING = " ";
    private boolean debug;
    private Master master;

    private Color lightBlueColor;
    private Color yellowColor;
    private Color lightGreenColor;

    private PAMSCheckBox showcommsCB;

    private Vector autoheaders, autoheaders2;

    private VOV2MDObjectArray objArray;
    private defTableModel automodel, automodel2;
    private TableSorter autosorter, autosorter2;
    public JCheckBox changeBox;
    private Container thisPane;

    public static String grade = scBlockSched.EMPTY_STRING, blname = scBlockSched.EMPTY_STRING, htea = scBlockSched.EMPTY_STRING, blno = scBlockSched.EMPTY_STRING, year = scBlockSched.EMPTY_STRING, school = scBlockSched.EMPTY_STRING, district = scBlockSched.EMPTY_STRING, sidno = scBlockSched.EMPTY_STRING,
        name = scBlockSched.EMPTY_STRING, stugrade = scBlockSched.EMPTY_STRING, hteaid = scBlockSched.EMPTY_STRING;
    private String hrroomnumS, blocknotesS;

    private boolean doubleSchedArea, clickedStu, blockRowSet, trueClickedStu;
    private int gotoSpot;
    private scBlockArea scBlocks;
    private scStuSchedule thisSched;

    public Vector schoolV, districtV, yearV;

    private JTable autoTable, autoTable2;
    private JScrollPane AutoScroll, AutoScroll2;
    private boolean caps;
    private JDialog blockProgram;
    private String lognameS;
    private Vector totalBlockers;

    /**
     * Builds the second table and its scroll pane inside the given bounds. Pressing a row opens
     * that row's student schedule, and double-clicking the header jumps back to the first row.
     */
    private void SetAutoTable2(Vector listVector, String schedHeadS, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
    {
        try {
            createAutoHeads2(schedHeadS);
            // fixVector shapes the rows into a grid of listVector.size() rows by
            // autoheaders2.size() columns, so the headers must be built first.
            Object[][] obj = objArray.fixVector(listVector, listVector.size(), autoheaders2.size());
            automodel2 = new defTableModel(obj, autoheaders2);
            autosorter2 = new TableSorter(automodel2);
            autoTable2 = new JTable(autosorter2);
            // prevent headers switching
            autoTable2.getTableHeader().setReorderingAllowed(false);

            // The sorter's header listener re-sorts on header clicks. The view row order can
            // therefore differ from the model's row order.
            autosorter2.addMouseListenerToHeaderInTable(autoTable2);
            autoTable2.setSelectionBackground(lightBlueColor);
            autoTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            AutoScroll2 = new JScrollPane(autoTable2, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            AutoScroll2.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            autoTable2.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
            autoTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            autoTable2.setFont(new Font("Times", Font.PLAIN, 10));
            // Column setup comes after the model exists because it walks the columns the table
            // already has.
            setAutoColumns(autoTable2);
            autoTable2.addMouseListener(new MouseAdapter()
            {

                // This fires on press, so getSelectedRow may still hold the earlier selection; -1
                // means nothing is selected.
                public void mousePressed(MouseEvent me) {
                    int row = autoTable2.getSelectedRow();
                    if (row > -1)
                    {
                        getCurrentStuAutoFields(row);
                        // Only one student schedule window is kept open. The previous one and its
                        // dialogs are closed before the next is created.
                        if (thisSched != null)
                        {
                            try
                            {
                                thisSched.disposeDialogs();
                                thisSched.dispose();
                                thisSched = null;
                            } catch (Exception closestuschedex2)
                            {
                                System.out.println("exception closestuschedex2 is:  " + closestuschedex2);

                            }
                        }
                        if (debug)
                        {
                            System.out.println("Show schedule: " + sidno + BLANK_STRING +
                                name + BLANK_STRING + stugrade + BLANK_STRING +
                                schoolNumberS + BLANK_STRING + schoolDistrictS + BLANK_STRING + schoolYearS);
                        }
                        try
                        {

                            // The schedule is built from the static sidno, name and stugrade as
                            // they stand after getCurrentStuAutoFields(row), plus the school,
                            // district and year fields of this frame.
                            thisSched = new scStuSchedule(master, blockProgram, sidno, name, stugrade, schoolYearS, schoolNumberS, schoolDistrictS, doubleSchedArea);
                        } catch (Exception showstuschedex)
                        {
                            System.out.println("exception showstuschedex is:  " + showstuschedex);

                        }
                    } // if (row > -1)
                } // END method

            });
            autoTable2.getTableHeader().addMouseListener(new MouseAdapter()
            {

                public void mousePressed(MouseEvent me) {
                    // Only a double click on the header scrolls to row 0. A single click is left
                    // to the sorter.
                    if (me.getClickCount() > 1)
                    {
                         scrollRowToTop(autoTable2, 0);
                    }
                }

            });
        } catch (ArrayIndexOutOfBoundsException aioobe)
        { }
        // This restores the remembered position (gotoSpot) after the table is rebuilt.
        scrollRowToTop(autoTable2, gotoSpot);
    } // END SetAutoTable2


    /**
     * Builds the block list table. Releasing the mouse on a row opens that block in a scBlockArea
     * window. With caps set, column 1 shows the count list instead.
     */
    private void SetAutoTable(Vector listVector, String schedHeadS, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
    {
        try {

            createAutoHeads(schedHeadS);
            Object[][] obj = objArray.fixVector(listVector, listVector.size(), autoheaders.size());
            automodel = new defTableModel(obj, autoheaders);
            autosorter = new TableSorter(automodel);
            autoTable = new JTable(autosorter);
            // prevent headers switching
            autoTable.getTableHeader().setReorderingAllowed(false);

            autosorter.addMouseListenerToHeaderInTable(autoTable);
            autoTable.setSelectionBackground(lightBlueColor);
            autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            AutoScroll = new JScrollPane(autoTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            AutoScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
            autoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            autoTable.setFont(new Font("Times", Font.PLAIN, 10));
            // The block table uses the block column layout from setAutoColumns2, not the student
            // layout.
            setAutoColumns2(autoTable);
            autoTable.addMouseListener(new MouseAdapter()
            {

                public void mouseReleased(MouseEvent me) {
                    int row = autoTable.getSelectedRow();
                    int col = autoTable.getSelectedColumn();
                    // With caps set, a click in column 1 (scheduled count) calls showCount and
                    // opens no block.
                    if ((col == 1) && (caps))
                    {
                        showCount(row, totalBlockers);
                    } else
                    {
                    if (row > -1)
                    {
                        String mytmpblockS = "";

                        try
                        {
                            // The block number is read through the view, so it follows the row the
                            // user sees after sorting.
                            mytmpblockS = autoTable.getValueAt(row, 0).toString();
                        } catch (Exception getautoblockex)
                        {
                            System.out.println("exception getautoblockex is:  " + getautoblockex);
                            myDialog = new showDialog(scBlocks.getContentPane(), "Unable to get blno clicked", true);
                        }
                        // An empty or missing block number never reaches getCurrentFieldsForBlock;
                        // the user is told instead.
                        if (mytmpblockS == null)
                        {
                            mytmpblockS = "";
                        }

                        mytmpblockS = mytmpblockS.trim();
                        if (!mytmpblockS.equals(""))
                        {
                            getCurrentFieldsForBlock(mytmpblockS);
                        } else
                        {
                            myDialog = new showDialog(scBlocks.getContentPane(), "Unable to get blno clicked.\n\nFound an empty block number.", true);
                        }
                        // Only one block window is kept open. The old one is disposed before the
                        // new one is built.
                        if (scBlocks != null)
                        {
                            try
                            {
                                scBlocks.disposeDialogs();
                                scBlocks.dispose();

                                scBlocks = null;

                            } catch (Exception closescBlocks14ex)
                            {
                                System.out.println("exception closescBlocks14ex is:  " + closescBlocks14ex);

                            }
                        }

                        // These are reset first so that a failed lookup below leaves them empty
                        // rather than holding the previous block's values.
                        blocknotesS = "";
                        blname = "";
                        hrroomnumS = "";
                        
                        try
                        {
                            // allow for finding column names for sorting
                            blocknotesS = autoTable.getModel().getValueAt(row, gettablecolnumbyheadname("BLOCK NOTES", autoTable)).toString();
                            blname = autoTable.getModel().getValueAt(row, gettablecolnumbyheadname("BLOCK NAME", autoTable)).toString();
                            hrroomnumS = autoTable.getModel().getValueAt(row, gettablecolnumbyheadname("HRM", autoTable)).toString();
                        } catch (Exception getblkrowinfo)
                        {
                            System.out.println("exception getblkrowinfo is:  " + getblkrowinfo);

                        }
                        
                        // Each value is made non-null and trimmed before it is passed to
                        // scBlockArea.
                        if (blocknotesS == null)
                        {
                            blocknotesS = "";
                        }
                        blocknotesS = blocknotesS.trim();
                     
                        if (blname == null)
                        {
                            blname = "";
                        }
                        blname = blname.trim();
                       
                        if (hrroomnumS == null)
                        {
                            hrroomnumS = "";
                        }
                        hrroomnumS = hrroomnumS.trim();
                        
                        // This is set before scBlockArea is built, and later schedule windows
                        // opened from the student table also receive it.
                        doubleSchedArea = true;
                        
                         // "OLD" opens an existing block rather than a new one.
                         String blMode = "OLD";

                        try
                        {
                            scBlocks = new scBlockArea(blockProgram, master, blMode, changeBox, dlink.createStatement(), htea, grade, year, school, district, yearV, schoolV, districtV, blno, year, school, district, doubleSchedArea, lognameS, hteaid, showcommsCB.isSelected(), hrroomnumS, blname, blocknotesS);
                            scBlocks.blockDeDial.toFront();
                            // When the block dialog closes, the master block list is redrawn so
                            // the counts reflect any changes.
                            scBlocks.blockDeDial.addWindowListener(new WindowAdapter() {
                              public void windowClosed(WindowEvent we) {
                                showMasterBlockList();
                              }
                            });

                        } catch (Exception showscblockareaex)
                        {
                        	showscblockareaex.printStackTrace();
                            System.out.println("in scBlockSched.java, autoTableListener exception showscblockareaex is:  " + showscblockareaex);
                            new showDialog(thisPane, "Problem showing block\n\nERROR:\n\n" + showscblockareaex.getMessage(), true);
                        } catch (OutOfMemoryError err)
                        {
                            err.printStackTrace();
                            System.err.println("in scBlockArea.java, autoTableListener, exception OutOfMemoryError - err is:  " + err);
                        }
                        // This is set whether or not the block window opened.
                        blockRowSet = true;
                        
                        // When a student click is pending, the student is placed in this block and
                        // the list is refreshed right away.
                        if (trueClickedStu)
                        {
                            clickedStu = false;
                            schedStudentInBlock();
                            showMasterBlockList();

                        }
                    } // if (row > -1)
                    } // if (col == 1) && (caps))
                } // END method

            });
            autoTable.getTableHeader().addMouseListener(new MouseAdapter()
            {

                public void mousePressed(MouseEvent me) {
                    if (me.getClickCount() > 1)
                    {
                        
                         scrollRowToTop(autoTable, 0);
                    }
                }

            });
        } catch (ArrayIndexOutOfBoundsException aioobe)
        {
        }
    } // END SetAutoTable

    // TABLE EVENT HANDLERS - BEGIN

            private void setAutoColumns(JTable tempTable)
            {
                // With caps set, the student table shows counts instead of student columns.
                // Clicking a cell holding a positive number opens the students behind that count.
                if (caps)
                {
                	tempTable.addMouseListener(new MouseAdapter()
                	        {

                	            public void mouseReleased(MouseEvent me) {
                	                // This reads autoTable2, which is the table this method is
                	                // given from SetAutoTable2.
                	                int col = autoTable2.getSelectedColumn();
                	                int row = autoTable2.getSelectedRow();
                	                int check = 0;
                	                try {
                	                    String value = autoTable2.getValueAt(row, col).toString().trim();
                	                    
                	                    try {
                	                        // A cell that is blank or not a number leaves check at
                	                        // 0, so nothing opens.
                	                        check = Integer.parseInt(value);
                	                    } catch (NumberFormatException nfe)
                	                    {
                	                    }
                	                } catch (NullPointerException npe)
                	                {
                	                }
                	                // Zero or negative counts have no student list to show.
                	                if (check > 0)
                	                {
									    showCapKids(row, col);
                	                }
                	            }

                	        });
                    setCapColumns(tempTable);
                } else
                {
                    TableColumn column = null;
                    DefaultTableCellRenderer renderer;
                    // Outside caps mode, the columns follow the student header order: name, id,
                    // grade, homeroom, then the rest.
                    tempTable.setRowHeight(17);
                    // One read-only text field serves as the editor for every column, so cells can
                    // be selected but not changed.
                    JTextField UneditableTextField = new JTextField();
                    UneditableTextField.setEditable(false);

                    // Turning cell selection off and row selection on makes a click select the
                    // whole row that the listeners read.
                    tempTable.setCellSelectionEnabled(false);
                    tempTable.setRowSelectionAllowed(true);

                    int i,
                    lastSize = tempTable.getColumnCount();
                    int thin = 30;
                    int small = 43;
                    int normal = 60;
                    int wide = 65;
                    int extrawide = 120;
                    for (i = 0; i < lastSize; i++)
                    {
                        column = tempTable.getColumnModel().getColumn(i);
                        renderer = new DefaultTableCellRenderer();
                        // Column meaning here depends on position, so the header order from
                        // createAutoHeads must match these cases.
                        switch (i)
                        {
                            case 0:
                                column.setPreferredWidth(extrawide);
                                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText("Students Full Name (stlname, stfname stmidname)");
                                renderer.setBackground(yellowColor);
                                column.setCellRenderer(renderer);
                                break;
                            case 1:
                                column.setPreferredWidth(normal);
                                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("stsidno"));
                                renderer.setBackground(lightGreenColor);
                                column.setCellRenderer(renderer);
                                break;
                            case 2:
                                column.setPreferredWidth(thin);
                                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("stgrade"));
                                renderer.setBackground(lightGreenColor);
                                column.setCellRenderer(renderer);
                                break;
                            case 3:
                                column.setPreferredWidth(extrawide);
                                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("sthomeroom"));
                                renderer.setBackground(lightGreenColor);
                                column.setCellRenderer(renderer);
                                break;
                            // Any column after the first four gets a small width and a placeholder
                            // tooltip.
                            default:
                                column.setPreferredWidth(small);
                                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText("UNDECIDED");
                                renderer.setBackground(lightGreenColor);
                                column.setCellRenderer(renderer);
                                break;
                        }
                    }
                }
            }

            /**
             * Lays out the block table columns by position: block number, scheduled count,
             * homeroom teacher, assigned count, block name, homeroom number and notes. Colors
             * group the related columns.
             */
            public void setAutoColumns2(JTable tempTable)
    {
        TableColumn column = null;
        DefaultTableCellRenderer renderer;
        tempTable.setRowHeight(17);
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);

        tempTable.setCellSelectionEnabled(false);
        tempTable.setRowSelectionAllowed(true);

        int i,
        lastSize = tempTable.getColumnCount();
        int thin = 30;
        int small = 43;
        int normal = 60;
        int wide = 65;
        int extrawide = 120;
        
        for (i = 0; i < lastSize; i++)
        {
            column = tempTable.getColumnModel().getColumn(i);
            renderer = new DefaultTableCellRenderer();
            // These cases must follow the header order from createAutoHeads. The lookups by "BLOCK
            // NAME", "HRM" and "BLOCK NOTES" in SetAutoTable rely on those header texts.
            switch (i)
            {
                case 0:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Block Number");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
                // This is column 1, which SetAutoTable treats as the count column when caps is
                // set.
                case 1:
                    column.setPreferredWidth(thin);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Once Started:: Number of Students Scheduled During This Scheduling Process");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 2:
                    column.setPreferredWidth(extrawide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Block Homeroom Teacher");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 3:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Amount of Students Currently Assigned to Block");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 4:
                    column.setPreferredWidth(extrawide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Block Title/Name");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 5:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Block Homeroom Number");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 6:
                    column.setPreferredWidth(extrawide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Block Notes");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
                    
                // Any column beyond the seventh gets the default small width and a placeholder
                // tooltip.
                default:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("UNDECIDED");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
            } // switch (i)
        } // for (i = 0; i < lastSize; i++)
    }

    // TABLE EVENT HANDLERS - END
}
