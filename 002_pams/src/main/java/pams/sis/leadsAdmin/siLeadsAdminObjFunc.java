/*
 * Shows a dialog with a checkbox table of object-function codes whose headings and rows come from
 * the "leadsAdminObjFunc" manual section, and lets a user tick rows by clicking them. Each click
 * on a row flips the Boolean in the first column; selectSetUpRows pre-ticks rows from a
 * comma-separated list, saveSetUpRows writes the ticked rows back into that list form, and
 * getSelectedRows turns them into an SQL condition. The static objFuncTbl holds the table that
 * these listeners and callers work on. headingsV must exist before createTableVector runs, because
 * that method appends the remaining headings to it.
 */
package pams.sis.leadsAdmin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scUtility;

import resource.ResourceManager;

/*
 *  <p>This window allows the leadsAdmin to select object-function codes.
 *
 */
public class siLeadsAdminObjFunc extends JDialog 
{
    /**
     * Static and reassigned in createTable, so it always refers to the table built by the most
     * recently constructed dialog; the row mouse listener reads this field rather than a local
     * table.
     */
    public static JTable objFuncTbl = new JTable();
    private ResourceManager rm = new ResourceManager();

    /**
     * Never added to the layout; it is only handed to the sorter's header listener, and its change
     * listener sets the sorter's editing flag to true when it becomes selected.
     */
    private JCheckBox checkChangeObjfunction;

    private TableSorter objFuncSorter;
    /**
     * Starts with "Sel" for the checkbox column; createTableVector appends the other headings from
     * the manual section.
     */
    private Vector headingsV;

    public siLeadsAdminObjFunc()
    {
        setTitle(getVersion());
        setBackground(scUtility.newLtGreen);
        setSize(941,191);

        getContentPane().setLayout(new BorderLayout());

        // Adds the table's scroll pane to the centre before the button panel goes to the south.
        createTable();

        getContentPane().add(createButtonPanel(), "South");
    }

    private void createTable()
    {
        headingsV = new Vector(1,1);
        headingsV.add("Sel");
        // Java evaluates createTableVector() before the model constructor reads headingsV, so the
        // model sees both "Sel" and the appended headings.
        objFuncSorter = new TableSorter(new DefaultTableModel(createTableVector(), headingsV));
        objFuncTbl = new JTable(objFuncSorter);

        objFuncTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        objFuncTbl.getTableHeader().setReorderingAllowed(false);

        // The header renderer shows only the icon carried by an IconOnly value, so the "Sel"
        // column header appears as a check mark.
        objFuncTbl.getTableHeader().getColumnModel().getColumn(0).setHeaderRenderer(iconHeaderRenderer);

        objFuncTbl.getColumnModel().getColumn(0).setHeaderValue(new IconOnly(new ImageIcon(rm.getClass().getResource("/images/checkmark.gif"))));

        objFuncTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        objFuncTbl.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                    int selectedRowI = 0;
                    Object tmpObj = null;
                    String tmpS = "";

                    try
                    {
                        // If no row is selected this is -1; the inner catch then logs, the later
                        // getValueAt throws into the outer catch, and nothing is toggled.
                        selectedRowI = objFuncTbl.getSelectedRow();

                        try { objFuncTbl.setRowSelectionInterval(selectedRowI,selectedRowI); }
                        catch (Exception ex)
                        {
                            System.out.println("An error occurred while setting Row Selection Interval, in createTable() in siLeadsAdminObjFunc!");
                            ex.printStackTrace();
                        }

                        // The cell is read by its string form: a Boolean false gives "false" and
                        // becomes true, while any other non-null value becomes false.
                        tmpObj = objFuncTbl.getValueAt(selectedRowI,0);

                        if( tmpObj != null )
                        {
                            tmpS = tmpObj.toString();

                            // select
                            if( tmpS.trim().equals("false") )
                                { objFuncTbl.setValueAt(new Boolean(true), selectedRowI, 0); }

                            // unselect
                            else 
                                { objFuncTbl.setValueAt(new Boolean(false), selectedRowI, 0); }

                            // Drops the row highlight after the toggle, so the check mark alone
                            // shows the row's state.
                            objFuncTbl.getSelectionModel().clearSelection();
                        }

                        else
                        {
                            System.out.println("Value was null when selected, in createTable() in siLeadsAdminObjFunc!");
                        }
                    }
                    catch (Exception valChEx)
                    {
                        System.out.println("An error occurred, unable to toggle the selection column, in createTable() in siLeadsAdminObjFunc!");
                        valChEx.printStackTrace();
                    }
            }
        });

        setColumnWidths();

        JTableHeader objFuncHeader = objFuncTbl.getTableHeader();

        objFuncHeader.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                // Each press on the header clears the sorter's editing flag; only
                // checkChangeObjfunction sets it again.
                objFuncSorter.editing = false;
            }
        });

        checkChangeObjfunction = new JCheckBox();
        checkChangeObjfunction.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                if( checkChangeObjfunction.isSelected() )
                {
                    objFuncSorter.editing = true;
                }
            }
        });

        objFuncSorter.addMouseListenerToHeaderInTable(objFuncTbl,checkChangeObjfunction);

        JScrollPane objFuncSP = new JScrollPane(objFuncTbl);
        objFuncSP.setBackground(Color.white);

        getContentPane().add(objFuncSP, "Center");
    }

    /**
     * Entry 1 of the manual section holds the comma-separated headings and entries 2 onward hold
     * one row each; entry 0 is not used. Row "A, B ,C" becomes [false, "A", "B", "C"]. When the
     * section is null a dialog is shown and an empty vector is returned, leaving a table with just
     * the "Sel" column.
     */
    private Vector createTableVector()
    {
        Vector tempV = pePersonnelFunctions.createManualSectionVector("leadsAdminObjFunc");

        if( tempV == null )
        {
            new showDialog(this,"NULL - Unable to get object/function codes from manual",true);
            return new Vector(1,1);
        }

        StringTokenizer tk = new StringTokenizer(tempV.get(1).toString().trim(),",");

        /* the second entry in the manual section holds the headings of the table */
        while( tk.hasMoreTokens() )
        {
            headingsV.add(tk.nextToken().trim());
        }

        Vector ASRtoPEPandCURvtr = new Vector(1,1);
        Vector rowData;
        for( int i=2; i < tempV.size(); i++ )
        {
            tk = new StringTokenizer(tempV.get(i).toString().trim(),",");
            rowData = new Vector(1,1);
            
            /* used to determine if the row is selected */
            rowData.add(new Boolean(false));

            while( tk.hasMoreTokens() )
            {
                rowData.add(tk.nextToken().trim());
            }

            ASRtoPEPandCURvtr.add(rowData);
        }

        return ASRtoPEPandCURvtr;
    }

    /**
     * Column 0 gets the checkbox renderer and the others the default one. With auto-resize off,
     * the fixed widths 20+100+210+110+290+200 = 930 fit just inside the 941-pixel dialog; any
     * column past 5 keeps its default preferred width, capped at 300.
     */
    private void setColumnWidths()
    {
        MultiRenderer checkRenderer = new MultiRenderer();
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        TableColumn column = objFuncTbl.getColumnModel().getColumn(0);

        for( int i=0; i < objFuncTbl.getColumnCount(); i++ )
        {
            column = objFuncTbl.getColumnModel().getColumn(i);

            if( i==0 )
                column.setCellRenderer(checkRenderer);
            else
                column.setCellRenderer(renderer);

            column.setMinWidth(0);
            column.setMaxWidth(300);

            // column heading is 'Sel'
            if( i==0 )
            {
                column.setPreferredWidth(20);
                column.setWidth(20);
            }
            else if( i==1 )
            {
                column.setPreferredWidth(100);
                column.setWidth(100);
            }
            else if( i==2 )
            {
                column.setPreferredWidth(210);
                column.setWidth(210);
            }
            else if( i==3 )
            {
                column.setPreferredWidth(110);
                column.setWidth(110);
            }
            else if( i==4 )
            {
                column.setPreferredWidth(290);
                column.setWidth(290);
            }
            else if( i==5 )
            {
                column.setPreferredWidth(200);
                column.setWidth(200);
            }
        }
    }

    /**
     * Ticks every row whose column 3 text, trimmed, exactly equals one of the trimmed
     * comma-separated codes; it never clears rows that are already ticked. A null or blank
     * argument falls back to the fixed default list below.
     */
    public void selectSetUpRows(String setUpRows, JTable table)
    {
        setUpRows = ( setUpRows == null ? "" : setUpRows.trim() );

        /* sets up a default selection when none is given */
        if( setUpRows.equals("") )
        {
            setUpRows = "112 2252,113 2122";
        }

        StringTokenizer tk = new StringTokenizer(setUpRows,",");
        Vector objFuncV = new Vector(1,1);

        while( tk.hasMoreTokens() )
        {
            objFuncV.add(tk.nextToken().trim());
        }

        String tmpS;

        for( int i=0; i < table.getRowCount(); i++ )
        {
            // Column 3 is counted in view order with "Sel" as column 0, so it is the third field
            // read from a manual row.
            tmpS = ( table.getValueAt(i,3).toString() == null ? "" : table.getValueAt(i,3).toString().trim() );

            if( objFuncV.contains(tmpS) )
            {
                table.setValueAt(new Boolean(true), i, 0);
            }
        }
    }

    // this is the check box for each row to indicate selection
    private class MultiRenderer extends DefaultTableCellRenderer 
    {
        /**
         * One checkbox is reused for every Boolean cell and reset on each call, so no component is
         * created per row.
         */
        JCheckBox checkBox = new JCheckBox();  // here's the component

        public Component getTableCellRendererComponent
                (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
        {
            if (value instanceof Boolean) 
            {
                checkBox.setSelected(((Boolean)value).booleanValue());
                checkBox.setBackground(Color.white);
                checkBox.setHorizontalAlignment(SwingConstants.CENTER);

                return checkBox;  // now use the checkbox
            }

            else
            {
                // Non-Boolean values are drawn as text, and null is drawn as an empty string.
                String str = ( value == null ? "" : value.toString() );

                return super.getTableCellRendererComponent
                        (table, str, isSelected, hasFocus, row, column);
            }
        }
    }

    /**
     *  Returns a query condition of the form "and ((obj = '..' and func = '..') or ...) "
     *  for the selected object-function rows of 'table', skipping rows marked "Not Allowed".
     *  Returns an empty String when nothing is selected.
     */
    public static String getSelectedRows(JTable table)
    {
         String selectedListS = "";

        try
        {
            if( table.getRowCount() > 0 )
            {
                for( int nxtI=0; nxtI < table.getRowCount(); nxtI++ )
                {
                    // the value in the first column is the check box indicating whether the row is selected
                    String selS = ( table.getValueAt(nxtI,0).toString() == null ? "" : table.getValueAt(nxtI,0).toString().trim() );

                    // Column 5 is compared with "Not Allowed" after trimming, so a ticked row
                    // carrying that text adds nothing to the condition.
                    if( selS.equals("true") && !table.getValueAt(nxtI,5).toString().trim().equals("Not Allowed") )
                    {
                        // The code is split at its first space, e.g. "X1 Y2" gives obj = 'X1' and
                        // func = 'Y2'. The first match opens "and (", later matches are joined
                        // with " or ", and the closing ") " is added once after the loop.
                        String objFunc = ( table.getValueAt(nxtI,3).toString() == null ? "" : table.getValueAt(nxtI,3).toString().trim() );

                        if( !objFunc.equals("") )
                        {
                            if( selectedListS.equals("") )
                                { selectedListS += "and ("; }
                            else
                                { selectedListS += " or "; }

                            // quotes are doubled so the values stay inside the SQL literals
                            selectedListS += "(obj = '" + objFunc.substring(0,objFunc.indexOf(" ")).replace("'", "''") + "' and func = '"
                                                        + objFunc.substring(objFunc.indexOf(" ")+1).replace("'", "''") + "') ";
                        }
                    }
                }

                // Closes the group only when at least one row matched, so no tick leaves the
                // result empty instead of "and ()".
                if( !selectedListS.equals("") )
                    { selectedListS += ") "; }
            }
        }
        catch (Exception ex)
        {
            System.out.println("An error occurred while retrieving selected rows, in getSelectedRows() in siLeadsAdminObjFunc!");
            ex.printStackTrace();
        }

        return selectedListS;
    }

    /**
     * <p>An inner class is used for the headers of the icon columns, so that
     * the header renderer can recognise them. This implementation
     * only has an icon.
     */
    class IconOnly {
        /**
         * Marks a header value as icon-only, so iconHeaderRenderer can tell it from plain text
         * headings.
         */
        Icon icon;
        IconOnly(Icon icon) { this.icon = icon; }
    }

    /**
     * Copies the header's colours and font so the icon header blends with the default headers;
     * values that are not IconOnly get no icon.
     */
    TableCellRenderer iconHeaderRenderer = new DefaultTableCellRenderer() {

        public Component getTableCellRendererComponent(JTable table, 
                Object value, boolean isSelected, boolean hasFocus, int row, int column) {

            if (table != null) {
                JTableHeader header = table.getTableHeader();
                if (header != null) {
                    setForeground(header.getForeground());
                    setBackground(header.getBackground());
                    setFont(header.getFont());
                }
            }

            if (value instanceof IconOnly) {
                setIcon(((IconOnly)value).icon);
            } else {
                setIcon(null);
            }

            setBorder(UIManager.getBorder("TableHeader.cellBorder"));

            setHorizontalAlignment(SwingConstants.CENTER);
            return this;
        }
    };


    /**
     * Builds the comma list that selectSetUpRows reads back: the column 3 text of each ticked row,
     * not trimmed, in row order, e.g. "A B,C D". "Not Allowed" rows are kept here, unlike in
     * getSelectedRows. With nothing ticked it returns "", which selectSetUpRows replaces with its
     * default list.
     */
    public String saveSetUpRows(JTable table)
    {
        String setUpRows = "";

        for( int i=0; i < table.getRowCount(); i++ )
        {
            String tmpS = ( table.getValueAt(i,0).toString() == null ? "" : table.getValueAt(i,0).toString().trim() );

            if( tmpS.equals("true") )
            {
                if( !setUpRows.trim().equals("") )
                    { setUpRows += ","; }

                setUpRows += table.getValueAt(i,3).toString();
            }
        }

        return setUpRows;
    }

    private JPanel createButtonPanel()
    {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        // HTML prefix put in front of each tooltip to give it the green background and light Arial
        // text.
        String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";

        JButton okButton = new JButton("OK");
        okButton.setToolTipText(tf + "Press to accept your selections.");
        okButton.setOpaque(false);
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Only hides the dialog; the table and its ticks remain, so they can still be read
                // through saveSetUpRows or getSelectedRows.
                setVisible(false);
            }
        });

        buttonPanel.add(okButton);

        return buttonPanel;
    }

    /**
     * Supplies the fixed text used as the window title.
     */
    private String getVersion()
    {
        return "Object-Function Code Selection          Version: 3.06.06 1:37 P.M. RS         siLeadsAdminObjFunc.java";
    }
}
