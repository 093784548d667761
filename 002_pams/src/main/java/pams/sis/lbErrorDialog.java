/*
 * Lists the students the import rejected, in a non-modal dialog attached to the owner. The
 * constructor turns the owner's invalidStudents into a vector of row vectors with the header row
 * first, which is the layout lbGeneralTableModel expects, and shows it in a sortable table. Print
 * sends the table to the portrait printer. print() renders the table scaled to the page width for
 * Printable callers, and printPage and fixStringLength lay out text rows.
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
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RepaintManager;

import pams.misc.TableSorter;
import pams.sped.sePrintSPEDPortrait;

class lbErrorDialog extends JDialog implements ActionListener, Printable{
    private JButton okButton = null;
    private JButton printButton = null;
    private JTable rejectedTable=null;
    /**
     * Row vectors for the table model; index 0 is the header row.
     */
    private Vector rejectedStudents = null;
    private siLunchBox parent = null;
	private JScrollPane scrollPane = null;

    lbErrorDialog(siLunchBox owner, String title) {
        super(owner,false);
        parent = owner;
        // The owner keeps a reference to this dialog.
        owner.setErrorDialog(this);
        this.setTitle(title);
        okButton = new JButton("Ok");
        printButton = new JButton("Print");
        rejectedStudents = new Vector(0,1);

        // The five header names must line up with the five fields added per student below.
        Vector header = new Vector(0,1);
        header.add("First Name");
        header.add("Last Name");
        header.add("SSN");
        header.add("LCode");
        header.add("Error Code");
        rejectedStudents.add(header);

        for (int i=0;i<parent.invalidStudents.size();i++) {
            Vector tmp = new Vector(0,1);
            lbStudent student = (lbStudent)parent.invalidStudents.get(i);
            tmp.add(student.firstName);
            tmp.add(student.lastName);
            tmp.add(student.ssn);
            tmp.add(student.lunchCode);
            tmp.add(student.error);
            rejectedStudents.add(tmp);
        }
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        int width, height;
        // Sizes the dialog by row count, capped at the screen height minus 40. For example, with
        // isAll false, 10 students give 450 px; with isAll true, 10 students give 200 px.
        if (parent.isAll) {
            width = 540;
            height = Math.min(parent.invalidStudents.size()*20, d.height-40);
        }
        else {
            width = 450;
            height = Math.min(parent.invalidStudents.size()*45, d.height-40);
        }
        // Places the dialog 20 px from the right edge and 30 px from the bottom of the screen.
        this.setBounds(d.width-width-20, d.height-height-30, width,height);
        okButton.addActionListener(this);
        printButton.addActionListener(this);
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(printButton);
        // The one-argument constructor takes the column names from the header row.
        lbGeneralTableModel gtm = new lbGeneralTableModel(rejectedStudents);
	    TableSorter sorter = new TableSorter(gtm);
	    rejectedTable = new JTable(sorter);

	    sorter.addMouseListenerToHeaderInTable(rejectedTable);

	    scrollPane = new JScrollPane(rejectedTable);
	    this.getContentPane().add(scrollPane, BorderLayout.CENTER);

        this.getContentPane().add(buttonPanel,BorderLayout.SOUTH);
        this.setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
	// OK only hides the dialog.
	if ((e.getActionCommand()).equals("Ok")) {
            this.setVisible(false);
	}
	else if ((e.getActionCommand()).equals("Print")) {
	    int [] rowPrint;
	    String title = "Lunch Box Import Error List";
	    String subTitle = "";
	    String headerLeft = "";
	    String headerRight = "";
	    String footerLeft = "";
	    String footerRight = "";
	    boolean includePageCount = false;

	    // The selected rows are passed with row=true; when nothing is selected, row is passed as
	    // false.
	    rowPrint = rejectedTable.getSelectedRows();
	    boolean row = true;
	    int lastCount = rejectedTable.getSelectedRowCount();
	    if (rowPrint.length == 0) {
		for(int i=0;i<lastCount;i++)
		    rowPrint[i] = i;
		row = false;
	    }

        new sePrintSPEDPortrait(rejectedTable,rowPrint,row,title,subTitle,headerLeft,headerRight,footerLeft,footerRight,includePageCount);
	}
    }

    /**
     * Paints the table scaled so its width fits the imageable width, one page-height slice per
     * page index.
     */
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
        throws PrinterException {
        Graphics2D g2d = (Graphics2D) graphics;
	g2d.setColor(Color.black);
	// Double buffering is turned off for the painting.
	RepaintManager.currentManager(this).setDoubleBufferingEnabled(false);
	Dimension d = rejectedTable.getSize();
	double panelWidth = d.width;
	double panelHeight = d.height;
	double pageHeight = pageFormat.getImageableHeight();
	double pageWidth = pageFormat.getImageableWidth();

	// For example, an 800 px wide table on a 400 px wide page gives a scale of 0.5.
	double scale = pageWidth/panelWidth;

	// With that scale, a 2000 px tall table on 600 px pages gives ceil(0.5 × 2000 / 600) =
	// ceil(1.67) = 2 pages.
	int totalNumPages = (int)Math.ceil(
	    scale * (panelHeight/pageHeight));

	System.out.println(totalNumPages);

	// Make sure not print empty pages
	if (pageIndex >= totalNumPages) {
	    return Printable.NO_SUCH_PAGE;
	}

	// Shift Graphic to line up with beginning of print-imageable region
	g2d.translate(pageFormat.getImageableX(),pageFormat.getImageableY());

	// Shift Graphic to line up with beginning of next page to print
	g2d.translate(0f, -pageIndex*pageHeight);

	// Scale the page so the width fits...
	g2d.scale(scale,scale);
	rejectedTable.paint(g2d);
	return Printable.PAGE_EXISTS;
    }

    /**
     * Draws text rows with the graphics; hoffset is passed as the y coordinate and grows by 10 for
     * each line.
     */
    private boolean printPage(int pageNumber, Graphics graphics) {
        int hoffset = 10;
        int voffset = 10;
        int studentsPerPage = 18;
        String title = "";
        String output = "";

        if (pageNumber == 0) {
            title += fixStringLength("School", 10);
            title += fixStringLength("Grade", 5);
            title += fixStringLength("First Name", 10);
            title += fixStringLength("Middle Name", 10);
            title += fixStringLength("Last Name", 10);
            title += fixStringLength("Student ID", 10);
            title += fixStringLength("Lunch Code", 10);
            title = fixStringLength(title+" Comments",80);
            System.out.println("title is "+title.length()+" characters long");
            graphics.drawString(title,voffset,hoffset);
            hoffset+=10;
        }

        output="";
        // Starts at pageNumber × 18 and runs to the end of invalidStudents.
        for(int i=pageNumber*studentsPerPage;i<parent.invalidStudents.size();i++){
            lbStudent tmp = (lbStudent)parent.invalidStudents.get(i);
            output+= fixStringLength(tmp.firstName,10);
            output+= fixStringLength(tmp.lastName,10);
            output+= fixStringLength(tmp.ssn,10);
            output+= fixStringLength(tmp.lunchCode,10);
            System.out.println("Printing "+output);

            graphics.drawString(output,voffset,hoffset);
            output="";
            hoffset+=10;
        }

        if (output.equals("")) {
            return false;
        }
        return true;
    }

    /**
     * Pads with spaces up to length; a longer string is returned unchanged.
     */
    private String fixStringLength(String original, int length) {
        for (int i=original.length(); i<length; i++) {
            original += " ";
        }
        return original;
    }

}
