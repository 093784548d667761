package pams.sped;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PrintPrep;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

/**
 * Swing frame for Medicaid input; the table work is done by the inner miscTable2 class. The
 * database link is created lazily by getConnection and shared by every query in this frame.
 */
public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener {
    private DataLink dLink = null;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private Master master;


    //--Table stuff
    class miscTable2
    {
        private Color lightBlueColor = new Color (204,255,255);
        public Color panelbg = new Color (102,153,153);
        private Color yellowColor = new Color (250,251,206);
        private Color lightGreenColor = new Color (204, 255, 204);
        public Vector tipsV = new Vector(1,1);
        /**
         * Preferred widths by column index in pixels. The first column is 150 and the rest are 50;
         * columns past the array's end keep the JTable default width.
         */
        public int columnwidths[] = {150,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50};
        /**
         * Background per column index: the first column is yellow, later ones light blue. There
         * are 19 entries against 24 widths, so columns 19 and up keep the default renderer
         * background.
         */
        public Color colors[] = {yellowColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,
                lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,
                lightBlueColor,lightBlueColor,lightBlueColor,
                lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,
                lightBlueColor,lightBlueColor,lightBlueColor};

        public JDialog selectDialog = null;
        public Vector headV = null;
        private defTableModel model = null;
        private TableSorter sorter = null;
        public JTable tempTable = null;
        public JScrollPane TableScroll = null;
        public String GlobalHelp = "miscTable";

//-- Constructors
        public miscTable2() {
        }
        /**
         * Header names also become the tooltip source, so tipsV and headV are the same Vector
         * object.
         */
        public miscTable2(Vector tableData, Vector HeaderNamesV) {
            headV = HeaderNamesV;
            tipsV = HeaderNamesV;
            SetTable(tableData);
        }
//--Builds the sortable table and its scroll pane
        private Vector tableV = new Vector(1,1);

        private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
        void SetTable(Vector listVector) {
            int TableStartLeft = 10;
            int TableStartTop = 10;
            int TableWidth = 700;
            int TableHeight = 400;
            try {
                // The rows are packed into a rectangular array sized by row count and header
                // count, so headV must be set before this call.
                Object[][] obj = objArray.fixVector(listVector, listVector.size(), headV.size() );
                model = new defTableModel(obj,headV);
                sorter = new TableSorter(model);
                tempTable = new JTable(sorter);
                sorter.addMouseListenerToHeaderInTable(tempTable);
                tempTable.setSelectionBackground(lightBlueColor);
                tempTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

                TableScroll = new JScrollPane(tempTable,
                        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                        JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
                tempTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight  ));
                tempTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                tempTable.setFont(new Font ("Times", Font.PLAIN, 10));
                // A double-click on the header scrolls the view back to the first row after the
                // user has re-sorted.
                tempTable.getTableHeader().addMouseListener(new MouseAdapter() {
                     public void mousePressed(MouseEvent me) {
                         if (me.getClickCount() > 1) {
                             scrollRowToTop(tempTable,0);
                         }
                     }
                });
                tempTable.addMouseListener(new MouseAdapter() {
                    public void mouseReleased(MouseEvent me) {
                    }
                });
            } catch (ArrayIndexOutOfBoundsException aioobe)
            {}
            // These run outside the try. If the build above failed before tempTable or sorter was
            // assigned, these calls throw NullPointerException here.
            setColumns(tempTable);
            // The default sort is on column index 1, not the first column, so a table with a
            // single column would sort on a column that does not exist.
            sorter.sortByColumn(1);
            scrollRowToTop(tempTable,0);
        }

    Vector widths = new Vector(1,1);

    public void setColumns(JTable tempTable)
        {
            try {
                TableColumn column = null;
                tempTable.setRowHeight(17);
                JTextField UneditableTextField = new JTextField();
                UneditableTextField.setEditable(false);
                tempTable.setCellSelectionEnabled(false);
                tempTable.setRowSelectionAllowed(true);
                int lastSize = tempTable.getColumnCount();
                int thin = 30;
                int small = 43;
                int normal = 60;
                int wide = 65;
                int extrawide = 120;
                widths = new Vector(1,1);
                // Each step is guarded separately, so a short widths, tips or colors array only
                // skips that one setting and the column still gets its editor and renderer.
                for (int i = 0; i < lastSize; i++)
                {
                    try
                    {
                        column = tempTable.getColumnModel().getColumn(i);
                        DefaultTableCellRenderer renderer =
                        new DefaultTableCellRenderer();
                        try
                        {
                            // widths is refilled on every call and printTable reads it later, so
                            // printing uses whichever setColumns ran last.
                            widths.addElement(new Integer(columnwidths[i]));
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        try
                        {
                            column.setPreferredWidth(columnwidths[i]);
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        // All columns share one non-editable text field as their editor, so cells
                        // cannot be typed into even though the model reports them as editable.
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        try
                        {
                            renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        try
                        {
                            renderer.setBackground(colors[i]);
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        column.setCellRenderer(renderer);
                    }catch (ArrayIndexOutOfBoundsException aioobe){}
                }
            }catch (NullPointerException npe){}


        }

    /**
     * Same as the variant above, but the caller supplies tips, widths and colors, and the shared
     * editor field can be edited.
     */
    public void setColumns(JTable tempTable, Vector tipsV, int widths2[], Color colors[])
        {
            try {
                TableColumn column = null;
                tempTable.setRowHeight(17);
                JTextField EditableTextField = new JTextField();
                EditableTextField.setEditable(true);
                tempTable.setCellSelectionEnabled(false);
                tempTable.setRowSelectionAllowed(true);
                int lastSize = tempTable.getColumnCount();
                int thin = 30;
                int small = 43;
                int normal = 60;
                int wide = 65;
                int extrawide = 120;
                widths = new Vector(1,1);
                for (int i = 0; i < lastSize; i++)
                {
                    try
                    {
                        column = tempTable.getColumnModel().getColumn(i);
                        DefaultTableCellRenderer renderer =
                        new DefaultTableCellRenderer();
                        try
                        {
                            widths.addElement(new Integer(widths2[i]));
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        try
                        {
                            column.setPreferredWidth(widths2[i]);
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        column.setCellEditor(new DefaultCellEditor(EditableTextField));
                        try
                        {
                            renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        try
                        {
                            renderer.setBackground(colors[i]);
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                        column.setCellRenderer(renderer);
                    }catch (ArrayIndexOutOfBoundsException aioobe){}
                }
            }catch (NullPointerException npe){}


        }



    public String assignToolTip(String dtVarName)
    {
        String tt = "";
        String dtQuery = null;
        // single quotes are doubled so the name cannot end the SQL literal
        String safeName = dtVarName == null ? null : dtVarName.replace("'", "''");
        dtQuery = "select element,desc1,desc2 from datatab where element = '"
                + safeName
                + "' limit 1";

        try
        {

            // The result set must be scrollable, because first() and getRow() are used to detect
            // an empty result.
            ResultSet dtrs = dLink.executeQuery(
                    dtQuery, true);
           dtrs.first();
           int rows = dtrs.getRow(); 
            // No matching row leaves the tooltip as the empty string.
            if (rows == 0)
            {
            }
            else {
                // Tooltip format is "desc1 desc2 - element"; null parts are skipped. For example,
                // desc1 "Age", desc2 "yrs" and element "AGE" give "Age yrs - AGE".
                if (dtrs.getString("desc1") != null) {
                    tt = dtrs.getString("desc1").trim();
                }
                if (dtrs.getString("desc2") != null) {
                    tt = tt + " " + dtrs.getString("desc2").trim();
                }
                if (dtrs.getString("element") != null) {
                    tt = tt + " - " + dtrs.getString("element").trim();

                 }
            }//end of else for if rows

        }
        catch(SQLException e)
        {
            // SQL errors are shown to the user and an empty tooltip is returned; they are not
            // rethrown.
            String message = "SQL Error: " + e ;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        }
        return tt;
    }

    Vector headers = new Vector(1,1);

    public void createTableHeaders(String HeadersArrayS)
    {

            headers = new Vector(1,1);

            // Splits a comma list. StringTokenizer skips empty fields, so "a,,b" yields only two
            // headers.
            StringTokenizer tokenizer = new StringTokenizer(HeadersArrayS,",");
            int len = tokenizer.countTokens();
            String s = "";
            for (int ii = 0; ii < len; ii++) {
                 s = tokenizer.nextToken();
                if (MiscFunctions.isEmptyOrNull(s))
                {
                    s = "";
                } else
                {
                    s = s.trim();
                }
                headers.addElement(s);
            }

    }

    //--Table model
    class defTableModel extends AbstractTableModel {
        public defTableModel(Object [][] obj, Vector head)
        {
            data= obj;
            headers = head;
        }
        public int getRowCount() {
            int rowlength = 0;
            try
            {
                // A null data array is reported as zero rows instead of throwing.
                rowlength = data.length;
            } catch (NullPointerException npe)
            {
                System.out.println("Ran into a null pointer exception in getRowCount()");
            }
            return rowlength;
        }
        public int getColumnCount() { return headers.size();  }

        public Object getValueAt(int row, int col) { return data[row][col]; }
        public String getColumnName(int col) {
            String s = (String) headers.get(col);
            if (MiscFunctions.isEmptyOrNull(s))
               {
                  s = "";
               }
            return s;
        }
        /**
         * The column class is taken from row 0, so this throws on an empty table or when row 0
         * holds a null in that column.
         */
        public Class getColumnClass(int c) { return getValueAt(0, c).getClass(); }
        public boolean isCellEditable(int row, int col) { return true; }
        public void setValueAt(Object value, int row, int col) {
            data[row][col] = value;
            fireTableCellUpdated(row,col);
        }
        private Object data[][] = null;
        private Vector headers = null;
    }

//--Misc methods

    private void scrollRowToTop(JTable finalAtTable, int row)
    {
        int r = row;
        int maxRow = finalAtTable.getRowCount();
        // First scrolls down to 17 rows past the target, or to the last row, then back to the
        // target. This leaves the target row near the top of the viewport instead of the bottom.
        // For example, with row 0 in 100 rows, it scrolls to 17 and then to 0.
        if ((row + 17) > maxRow) {
            r = maxRow - 1;
        } else {
            r = row + 17;
        }
        try {
            makeRowVisible(finalAtTable, r);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 1");
        }
        try {
            makeRowVisible(finalAtTable, row);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 2");
        }
    } // end scrollRowToTop method
     private void makeRowVisible(JTable table, int row) {
      // Scrolls using the cell in the current sort column, so the horizontal scroll position
      // follows that column.
      int elementSort = sorter.getSortColNum();
      Rectangle cellRect = table.getCellRect(row, elementSort, true);
      if (cellRect != null) {
                    table.scrollRectToVisible(cellRect);
                   }
            } // end makeRowVisible method

    private void doHelpDialog() {
        new ApplicationHelpScreen(GlobalHelp);
    } // end doHelpDialog()

    /**
     * Pads with spaces or truncates to exactly width characters after trimming. For example,
     * ("ab", 4) gives "ab  ". A null input gives "".
     */
    private String CutLineR(String Field, int width)
         {
            String value = Field;
            try {
                value = value.trim();
                int i = 0;
                while(value.length() < width)
                {
                    value = value + " ";
                    i++;
                }
                if (value.length() > width)
                {
                    value = value.substring(0,width);
                }
            }catch (NullPointerException npe)
            {
                value = "";
            }
            return value;
         }

        private void printTable(JTable tempTable, String Header)
        {
                    String Message = "";
                    String temp = "";
                    int max = tempTable.getColumnCount();
                    int widthSize = widths.size();
                    int width[] = new int[widthSize];
                    for (int idx = 0; idx < widthSize;idx++)
                    {
                        try {
                            try
                            {
                                 // Pixel width divided by 7 gives the character count, roughly one
                                 // character per 7 pixels. For example, 150 gives 21 and 50 gives
                                 // 7.
                                 width[idx] = Integer.parseInt(widths.elementAt(idx).toString())/7;
                                 Header = Header + CutLineR(tempTable.getColumnName(idx),width[idx]) + "|";
                            }catch (NumberFormatException nfe){
                            }
                        }catch (ArrayIndexOutOfBoundsException aioobe){}
                    }
                    int widthi = 0;
                    int maxRow = tempTable.getRowCount();
                    int last = maxRow;
                    int rowcount = 0;
                    widthi = 5;
                    // Pages hold at most 45 rows. Each pass of the do-loop sends one page to
                    // PrintPrep.
                    if (maxRow > 45)
                    {
                        last = 45;
                    }
                    do {
                        // j restarts at 0 on every page, so each page reads rows from the top of
                        // the table while rowcount tracks progress. Setting j to last ends the
                        // inner loop once all rows have been counted.
                        for (int j = 0; j < last; j++) {
                            if (rowcount == maxRow)
                            {
                                j = last;
                            }
                            rowcount++;
                            for (int k = 0; k < max; k++) {
                                temp = " ";
                                try
                                {
                                    try
                                    {
                                        try
                                        {
                                            temp = tempTable.getValueAt(j, k).toString().trim();
                                        }catch (NullPointerException npe){}
                                    } catch (ArrayIndexOutOfBoundsException aioobee)
                                    {
                                    }
                                    // A column without a width entry reuses the previous column's
                                    // width, which starts at 5.
                                    widthi = width[k];
                                    Message = Message + CutLineR(temp, widthi) + "|";
                                } catch (ArrayIndexOutOfBoundsException aioobe)
                                {
                                    Message = Message + CutLineR(temp, widthi) + "|";
                                }
                            }
                            Message = Message + "\n";
                        }
                        Message = "\n" + Message;
                        try
                        {
                            String layout = "l";
                            // Each page is passed with the header prepended. Message is cleared
                            // afterwards so the next page starts empty.
                            PrintPrep printPreps = new PrintPrep(Header + Message, maxRow + 10, Header, layout, 8);
                            Message = "";
                            printPreps.dispose();
                        } catch (Exception se)
                        {
                            String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
                            System.out.println(message3);
                        }
                    }while (rowcount < maxRow);
    } // end printTable method

    }//-- end miscTable2 class

    /**
     * Creates the DataLink only once and reuses it on later calls.
     */
    private void getConnection() {
        if (dLink == null) {
            dLink = new DataLink(master);
        }
    }
}
