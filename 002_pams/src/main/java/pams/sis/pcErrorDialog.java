/*
 * Shows the students listed in the parent's invalidStudents in a non-modal, sortable table with Ok
 * and Print buttons. The constructor copies each student into a row Vector behind a header row,
 * hands that Vector to pcGeneralTableModel, wraps it in a TableSorter and shows the dialog at
 * once. The table has an extra School column when the parent's isAll flag is set. Print sends the
 * dialog to a PrinterJob, which calls back into print for each page until it returns NO_SUCH_PAGE.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RepaintManager;

import pams.misc.TableSorter;

/**
 * displays the dialog containing list of students that could not
 * be matched and thus not assigned any lunch codes
 */

class pcErrorDialog extends JDialog implements ActionListener, Printable {
	/**
	 * The buttons' action commands default to their labels, which actionPerformed matches as "Ok"
	 * and "Print".
	 */
	private JButton 	okButton = null;
    private JButton 	printButton = null;
    private JTable 		rejectedTable = null;
    /**
     * Row 0 holds the column titles and each later row holds one student, the layout
     * pcGeneralTableModel.setData expects.
     */
    private Vector 		rejectedStudents = null;
    private siPointCoupee parent = null;
    private JScrollPane scrollPane = null;
    
    pcErrorDialog (siPointCoupee p, String title) {
        super(p,false);
        parent = p;
        // Registers this dialog with the parent before any rows are built.
        parent.setErrorDialog (this);
        setTitle(title);
        
        okButton = new JButton ("Ok");
        printButton = new JButton ("Print");
        
        rejectedStudents = new Vector (0,1);
        Vector f = new Vector(0,1);
        // The header must have the same columns, in the same order, as the rows filled in the loop
        // below, or cells would land under the wrong titles.
        if (!parent.isAll) {
            f.add("First Name");
            f.add("Last Name");
            f.add("SSN");
            f.add ("LCode");
            f.add ("Error Code");
        } else {
            f.add ("School");
            f.add("First Name");
            f.add("Last Name");
            f.add("SSN");
            f.add ("LCode");
            f.add ("Error Code");
        }
        rejectedStudents.add(f);
        for (int i = 0; i <parent.invalidStudents.size(); i++){
            Vector tmp = new Vector (0,1);
            pcStudent s = (pcStudent) parent.invalidStudents.get(i);
            if (parent.isAll) {
                tmp.add(s.school);
            }
            tmp.add(s.firstName);
            tmp.add(s.lastName);
            tmp.add(s.ssn);
            tmp.add (s.lunchCode);
            tmp.add(s.error);
            rejectedStudents.add(tmp);
        }
        
        // The height is 20 pixels per student with a School column and 45 without, capped at the
        // screen height less 40. For example, 10 students with isAll give min(200,
        // screenHeight-40) = 200.
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        int width, height;
        if (parent.isAll) {
            width = 540;
            height = Math.min(parent.invalidStudents.size()*20,d.height-40);
        } else {
            width = 450;
            height = Math.min(parent.invalidStudents.size()*45,d.height-40);
        }
        // Anchors the dialog 20 pixels from the right edge and 30 from the bottom of the screen.
        setBounds(d.width-width-20, d.height-height-30,width,height);
        okButton.addActionListener(this);
        printButton.addActionListener(this);
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(printButton);
        pcGeneralTableModel gtm = new pcGeneralTableModel (rejectedStudents);
        TableSorter sorter = new TableSorter(gtm);
        rejectedTable = new JTable (sorter);
        // Clicking a column header sorts the rows through the sorter, and the underlying model is
        // left in its original order.
        sorter.addMouseListenerToHeaderInTable(rejectedTable);
        scrollPane = new JScrollPane (rejectedTable);
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setVisible(true);
        
    }
    
    public void actionPerformed (ActionEvent e) {
        if (e.getActionCommand().equals("Ok")) {
            setVisible(false);
        } else 
            if (e.getActionCommand().equals("Print")) {
                PrinterJob printJob = PrinterJob.getPrinterJob();
                printJob.setPrintable(this);
                
                // Printing starts only if the user confirms the print dialog; a failure is printed
                // to the console and the dialog stays open.
                if (printJob.printDialog()){
                    try {
                        printJob.print();
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
    }
    
    /**
     * Scales the table's width to the page width and slices the scaled height into pages.
     * Example: a 450-wide, 900-high table on a 450x600 page gives scale 1 and ceil(900/600) = 2
     * pages.
     */
    public int print (Graphics g, PageFormat pf, int pi) throws PrinterException {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor (Color.black);
        RepaintManager currentManager = RepaintManager.currentManager(this);
        // Turns off double buffering so the table paints straight onto the printer's Graphics.
        currentManager.setDoubleBufferingEnabled(false);
        Dimension d = rejectedTable.getSize();
        double panelWidth = d.width;
        double panelHeight = d.height;
        
        double pageHeight = pf.getImageableHeight();
        //treat as though we only have one column
        double pageWidth = pf.getImageableWidth();
        double scale = pageWidth/panelWidth;
        
        // Any part of a page counts as a whole page, so a scaled height of 601 on a 600-high page
        // gives 2 pages.
        int totalNumPages = (int) Math.ceil(scale * panelHeight / pageHeight);
        
        if (pi >= totalNumPages) {
            return Printable.NO_SUCH_PAGE;
        } else{
            g2.translate(pf.getImageableX(), pf.getImageableY());
            // Shifts the drawing up by one page height per page index so that only slice pi falls
            // inside the imageable area; the shift is applied before scaling, so it is in page
            // units.
            g2.translate(0f,-pi*pageHeight);
            g2.scale(scale,scale);
            rejectedTable.paint(g2);
            return Printable.PAGE_EXISTS;
        }
    }
    
    /**
     * Draws fixed-width text lines at x 10, starting at y 10 and moving down 10 per line. Page 0
     * gets a title line first, and each row after that is one student, starting at student pn*18
     * and running to the end of the list.
     */
    private boolean printPage(int pn, Graphics g) {
        int hoffset = 10, voffset = 10;
        int studentsPerPage = 18;
        String output = "";
        if (pn == 0) {
            output+= fixStringLength("School",10);
            output+= fixStringLength("Grade",5);
            output+= fixStringLength("First Name",10);
            output+= fixStringLength("Middle Name", 10);
            output+= fixStringLength("Last Name",10);
            output+= fixStringLength("Student ID",10);
            output+= fixStringLength("Lunch Code", 10);
            // The joined titles plus " Comments" are padded out to 80 characters.
            output = fixStringLength(output+" Comments",80);
            System.out.println ("title is " + output.length() + " characters long");
            g.drawString(output,voffset, hoffset);
            hoffset+=10;
        }
        output = "";
        for (int i=pn*studentsPerPage; i<parent.invalidStudents.size(); i++) {
            
            pcStudent tmp =(pcStudent) parent.invalidStudents.get(i);
            output += fixStringLength(tmp.school,10);
            output += fixStringLength(tmp.grade, 5);
            output += fixStringLength(tmp.firstName, 10);
            output += fixStringLength(tmp.lastName, 10);
            output += fixStringLength (tmp.ssn, 10);
            output += fixStringLength (tmp.lunchCode, 10);
            System.out.println ("Printing " + output);
            g.drawString(output, voffset, hoffset);
            
            output = "";
            hoffset += 10;
            
        }
        if (output.equals("")){
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Pads with trailing spaces up to the given length, so "SSN" with 10 becomes "SSN" plus 7
     * spaces; a longer string comes back unchanged.
     */
    private String fixStringLength (String original, int length){
        for (int i=original.length(); i<length; i++){
            original = original+" ";
        }
        return original;
    }
}
