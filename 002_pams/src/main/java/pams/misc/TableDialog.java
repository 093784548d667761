/*
 * Shows a table in a non-modal dialog with PRINT and OK buttons along the bottom. The table comes
 * either from a TableModel or from a ready-made JTable. The model constructor first looks at up to
 * 20 rows per column and sets each column's preferred width from the longest text it finds. Both
 * constructors then call init, which lays out the dialog and wires the buttons. PRINT hands the
 * table and the dialog's strings to miscPrintFromTable2 on a new thread, and OK disposes the
 * dialog.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.sched.scUtility;

/**
 * Extends JDialog; the super calls pass false, so the dialog does not block input to its parent
 * frame.
 */
public class TableDialog extends JDialog{

    /**
     * Builds its own JTable over the model and sizes the columns from the cell text before calling
     * init. A column whose sampled cells are all null or empty gets a preferred width of 0.
     */
    public TableDialog(JFrame parent,TableModel model, String title, String asOf, String footer, String label, String label2, String district) {
        super(parent,title,false);
        int colSize=model.getColumnCount();
        int rowCount=model.getRowCount();
// Only the first 20 rows (or fewer, if the model is shorter) are measured, so later rows never
// affect column widths. For example, a 500-row model is still sampled at rows 0 through 19.
rowCount = rowCount<20?rowCount:20;

        int [] widths = new int[colSize];
        JTable tab = new JTable(model);
        TableColumnModel tcm = tab.getColumnModel();
        for(int i=0;i<colSize;i++) {
            int longest=0;int j=0;
            for( j=0;j<rowCount;j++) {
                // A null cell counts as an empty value.
                Object v = model.getValueAt(j,i);
                String s = v==null?"":v.toString();
                longest = s.length()>longest?s.length():longest;

            }
            TableColumn tc = tcm.getColumn(i);
            // The width is 4 pixels per character of the longest sampled value. A longest value of
            // 12 characters gives a preferred width of 48.
            tc.setPreferredWidth(longest*4);

            DefaultTableCellRenderer r = new DefaultTableCellRenderer();
            // Picks the colour by column index from colors, so even columns get white and odd
            // columns get the light green.
            r.setBackground(colors[i]);
        }

      // Runs only after the column widths are set, because init places this same table into the
      // scroll pane.
      init(parent,tab,title,asOf,footer,label,label2,district);
    }

    /**
     * Uses the caller's table as it is, keeping its own column widths and renderers.
     */
    public TableDialog(JFrame parent,JTable table,
    String title, String asOf, String footer, String label, String label2, String district) {
        super(parent,title,false);
        init(parent,table,title,asOf,footer,label,label2,district);
    }

    /**
     * Sets a 400x400 size at (200,100), puts the button panel in the south and the scrolled table
     * in the centre, then attaches the button listeners. Each call adds a new set of components to
     * the content pane.
     */
    public void init(JFrame parent,JTable table,
    final String title, final String asOf, final String footer, final String label, final String label2, final String district) {


        Container c=getContentPane();
        setSize(400,400);setLocation(200,100);
        c.setLayout(new BorderLayout());

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        stButton okButton = new stButton("OK","Click to close dialog.");
        stButton printButton = new stButton("PRINT","Click to print table.");
        Font f = new Font("Dialog",Font.PLAIN,10);
        okButton.setFont(f);printButton.setFont(f);

        buttonPanel.add(printButton);buttonPanel.add(okButton);
        c.add( buttonPanel,"South");


        // The anonymous print listener below refers to the table, so it needs a final local copy.
        final JTable tab=table;

        JScrollPane scroll = new JScrollPane(table);
        c.add(scroll,"Center");

        table.getTableHeader().setBackground(scUtility.lightGreen);

        buttonPanel.setBackground(scUtility.lightGreen2);
        scroll.getViewport().setBackground(Color.white);





        okButton.addActionListener(
         new ActionListener() {
         public void actionPerformed(ActionEvent e) {

            // Disposes only this dialog; the parent frame stays open.
            dispose();

         }
         }
        );

        printButton.addActionListener(
         new ActionListener() {
         public void actionPerformed(ActionEvent e) {

            // Starts printing on a separate thread, so the button handler returns at once. Label
            // and district are joined with a single space into one heading argument, and the
            // orientation is passed as the string "LANDSCAPE".
            new Thread(new miscPrintFromTable2(tab,asOf,"",label+" "+district,label2,"","",0,"LANDSCAPE",title,
            false,footer)).start();

         }
         }
        );


    }



    /**
     * Column background colours by index, alternating white (even indices) and light green (odd
     * indices). Columns must not outnumber the entries, because the constructor indexes this array
     * once per column.
     */
    public static final Color[] colors = {Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,
    scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,Color.white,scUtility.lightGreen2,
    Color.white,scUtility.lightGreen2,
    };
}
