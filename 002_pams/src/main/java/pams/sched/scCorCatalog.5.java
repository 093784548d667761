package pams.sched;

import PamsCoreLib.locale.Passport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;

public class scCorCatalog
    extends JFrame
{
    String schoolNameS = "";    
    String origschoolS = "";    
    String origdistrictS = "";

    Passport passport = null;
    int screenWidthI = 0;
    int screenHeightI = 0;

    TableColumn column;

    Container pane = null;

    JPanel mainCenterPanel = new JPanel(new BorderLayout());
    JPanel mainsouthPanel = new JPanel(new GridLayout(1,1));
    Color panelbg = new Color(102,153,153);
	


    /**
     * Column headers of the course table
     */
    Vector crsheadV = new Vector(1,1);

    private TableSorter sorter1 = null;


    JTable courseTable = new JTable();

    private Vector widths = new Vector(1,1);

	private JPanel titlePanel;
	private PAMSLabel titleLabelL;


    /**
     * Finds a column index by its trimmed header text, with an exact, case-sensitive match. A null
     * or blank header returns -1, as does a header with no match or any exception.
     */
    private int getCrsColNumByHeadName(String headerS)
    {
        try
        {
            if(headerS == null)
            {
                headerS = "";
            }
            headerS = headerS.trim();
            if(!headerS.equals(""))
            {
                try
                {

                    // The table model's own headers take priority. crsheadV is searched only when
                    // the model has no columns yet, so the index then refers to crsheadV
                    // positions.
                    if((courseTable.getModel().getColumnCount() > 0))
                    {
                        for(int nextCol = 0; nextCol < courseTable.getModel().getColumnCount(); nextCol ++)
                        {
                            String nextHeaderS = courseTable.getModel().getColumnName(nextCol);
                            if(nextHeaderS == null)
                            {
                                nextHeaderS = "";
                            }
                            nextHeaderS = nextHeaderS.trim();
                            if(nextHeaderS.equals(headerS))
                            {
                                return nextCol;
                            }
                        }
                        System.out.println("No matching column was found for header: *** " + headerS + " *** " +
                            "in method 'getCrsColNumByHeadName' of 'scCorCatalog', returning -1:");
                    }
                    else
                    {
                        if( (crsheadV != null ) && (crsheadV.size() > 0) )
                        {
                            for(int ntestI = 0; ntestI < crsheadV.size(); ntestI ++)
                            {
                                String theadS = crsheadV.elementAt(ntestI).toString();
                                if(theadS == null)
                                {
                                    theadS = "";
                                }
                                theadS = theadS.trim();
                                // Blank entries in crsheadV are skipped, so a blank header can
                                // never match here.
                                if(!theadS.equals(""))
                                {
                                    if(theadS.equals(headerS))
                                    {
                                        return ntestI;
                                    }
                                }
                            }
                        }
                    }

                }
                catch(Exception ee1)
                {
                    ee1.printStackTrace();
                    System.out.println("Unable to process the HeaderTable " +
                        "in method 'getCrsColNumByHeadName' of 'scCorCatalog', returning -1:\n" +
                        "exception is:\n" + ee1.toString());
                    return -1;
                }
            }
        }
        catch(Exception ee)
        {
            ee.printStackTrace();
            System.out.println("Unable to get the column number " +
                "in method 'getCrsColNumByHeadName' of 'scCorCatalog', returning -1:\n" +
                "exception is:\n" + ee.toString());
            return -1;
        }
        return -1;
    }



    /**
     * Sets the column parameters for the supplied table
     *
     * @param tempTable JTable object
     */
    public void setColumns(JTable tempTable, Vector tipsV, int[] widths2, Color[] colors)
    {

        try
        {
            // A single text field serves as the editor for every column.
            JTextField UneditableTextField = new JTextField();


            tempTable.setCellSelectionEnabled(false);
            tempTable.setRowSelectionAllowed(true);

            int thin = 30;
            int small = 43;
            int normal = 60;
            int wide = 65;
            int extrawide = 120;

            //Vector to store the width for each column of the table
            widths = new Vector(1,1);

            // The loop runs over crsheadV, not over the table's columns. If the table has fewer
            // columns, getColumn throws for each extra index, and that column is only logged.
            for (int i = 0; i < crsheadV.size(); i++)
            {
                try
                {
                    try
                    {
                        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                        column = tempTable.getColumnModel().getColumn(i);

            // set the cell editor of the column
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));

                        // Save the width
                        try
                        {
                            // A short widths2 makes this add fail. The widths2[i] test below then
                            // throws too, so that column keeps its editor but gets no width and no
                            // renderer.
                            widths.addElement(new Integer(widths2[i]));
                        }
                        catch (Exception aioobe1)
                        {
                            System.out.println("in method 'setColumns' exception aioobe1 is:  " + aioobe1.toString());
                            System.out.println("was processing column number (i):  " + i);
                        }
                        // set up cell widths, hiding columns without a positive width
                        if (widths2[i] > 0)
                        {
                            column.setPreferredWidth(widths2[i]);
                            column.setWidth(widths2[i]);
                            column.setMinWidth(0);
                            column.setMaxWidth(300);
                        }
                        else
                        {
                            column.setPreferredWidth(0);
                            column.setWidth(0);
                            column.setMinWidth(0);
                            column.setMaxWidth(0);
                        }
                        try
                        {
                            // A missing or short tipsV only leaves this column without a tooltip.
                            // The width and renderer are still applied.
                            renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
                        }
                        catch (Exception aioobe2)
                        {
                            System.out.println("in method 'setColumns' exception aioobe2 is:  " + aioobe2.toString());
                        }

                        try
                        {
                            // When colors is short, the renderer keeps its default background.
                            renderer.setBackground(colors[i]);
                        }
                        catch (Exception aioobe3)
                        {
                            System.out.println("in method 'setColumns' exception aioobe3 is:  "
                                + aioobe3.toString());
                            System.out.println("was processing column number (i):  " + i);
                        }
                        column.setCellRenderer(renderer);
                    }
                    catch(Exception setcrstblwidthserr)
                    {
                        System.out.println("in method 'setColumns' exception setcrstblwidthserr is:  "
                            + setcrstblwidthserr.toString());
                        System.out.println("was processing column number (i):  " + i);
                    }
                }
                catch (Exception aioobe4)
                {
                    System.out.println("in method 'setColumns' exception aioobe4 is:  " + aioobe4.toString());
                    System.out.println("was processing column number (i):  " + i);
                }
            }

        }
        catch(Exception npe)
        {
            System.out.println("in method 'setColumns' exception npe is:  " + npe.toString());
        }

    }


    /**
     * Scrolls the table near the given row, keeping the target within the table.
     *
     * @param finalAtTable JTable object
     * @param row          int variable holding table row
     */
    private void scrollRowToTop(JTable finalAtTable, int row)
    {
            int r = row;
            int maxRow = finalAtTable.getRowCount();
            int rowHeightI = finalAtTable.getRowHeight();

            // Picks the row to show. Row 0 or a negative row goes to the top. For a row above 0,
            // the sum of row and row height is compared with the row count. If it exceeds the
            // count, the last row is used, otherwise the next row. Example: row 5, row height 16,
            // 100 rows: 21 is not above 100, so row 6 is shown.
            if (row > 0)
            {
                if ((row + rowHeightI) > maxRow)
                {
                    r = maxRow - 1;
                }
                else
                {
                    r = row + 1;
                }
            }
            else
            {
                r = 0;
            }

            try
            {
                // A failed scroll is only logged, so callers are never interrupted by it.
                makeRowVisible(finalAtTable, r);
            }
            catch(Exception exc)
            {
                System.out.println("Scroll Row To Top: make row visible 1");
            }
    }


    /**
     * Scrolls to the given row in the table.
     *
     * @param table JTable object
     * @param row   int variable holding table row
     */
    private void makeRowVisible(JTable table, int row)
    {
        int elementSort = 0;

        // The horizontal target is the current sort column, so scrolling brings that column into
        // view as well. sorter1 must be set before this runs. Any exception here reaches the catch
        // in scrollRowToTop.
        elementSort = sorter1.getSortColNum();

        Rectangle cellRect = table.getCellRect(row, elementSort, true);

        if (cellRect != null)
        {
        table.scrollRectToVisible(cellRect);
        }
        cellRect =  null;
    }



    /**
     * Rebuilds the frame title, the title panel, the buttons and the main panels.
     *
     */
    private void DoBack()
    {
        // The title joins localized passport strings with the school and district values, the
        // class name and getVersion(). Set the school fields before calling this method.
        setTitle(passport.getString("scCorCatalog_title") + "      " +
            passport.getString("scCorCatalog_title_site") + " " +
            origschoolS + "  " + schoolNameS + " " + origdistrictS + "    scCorCatalog.java  " +
            getVersion());

        // The title and button panels must be built before they are added below. Otherwise
        // titlePanel is still null when the frame is laid out.
        setTitlePanel();

        setResizable(true);

        setButtonPanel();

        // pane must already be assigned, or this throws.
        pane.add(titlePanel, BorderLayout.NORTH);

        pane.add(mainCenterPanel, BorderLayout.CENTER);

        pane.add(mainsouthPanel, BorderLayout.SOUTH);

        // The frame takes the full screen width and 30 pixels less than the screen height. For
        // example, 1024x768 gives 1024x738.
        setSize(screenWidthI,screenHeightI-30);
    }


    /**
     * Builds the title panel
     *
     */
    public void setTitlePanel()
    {
        // The label text is padded with spaces on both sides to leave space around the localized
        // course-name text.
        titleLabelL = new PAMSLabel(" " +
                               passport.getString("scCorCatalog_CourseNameLabel") + "  ",
                               "", false, false);
        titleLabelL.setFont(new Font("Sans-Serif", Font.BOLD, 14));
    titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
    titlePanel = new JPanel(new FlowLayout());
    titlePanel.setBackground(panelbg);
    titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // The panel is as wide as the screen, and its height is fixed at 40.
        titlePanel.setPreferredSize(new Dimension(screenWidthI,40));
    // The panel uses FlowLayout, so the BorderLayout.CENTER constraint has no effect on placement.
    titlePanel.add(titleLabelL,BorderLayout.CENTER);
    }


}
