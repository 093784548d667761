/*
 * Non-modal dialog that lists the parent's invalidStudents in a sortable table, adding a School
 * column when parent.isAll is set. It registers itself with the parent through setErrorDialog. Ok
 * hides it. print and printPage lay out rejected students as fixed-width text lines for Printable.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import pams.misc.TableSorter;

class ErrorDialog400 extends JDialog implements ActionListener, Printable {
    private JButton okButton = null;
    private JButton printButton = null;
    private JTable rejectedTable = null;
    private Vector rejectedStudents = null;
    private siBonAppetitAS400 parent = null;

    ErrorDialog400 (siBonAppetitAS400 owner, String title) {
	super(owner, false); // non-modal
	this.parent = owner;
	owner.setErrorDialog(this);
	this.setTitle(title);

	okButton = new JButton("Ok");
	printButton = new JButton("Print");
	rejectedStudents = new Vector(0,1);
	// Row 0 of the data holds the column names. GeneralTableModel400(Vector) reads its headings
	// from that row.
	Vector f = new Vector(0,1);

	if (!parent.isAll) {
	    f.add("First Name");
	    f.add("Middle Name");
	    f.add("Last Name");
	    f.add("SSN");
	    f.add("LCode");
	    f.add("Error Code");
	} else {
	    f.add("School");
	    f.add("First Name");
	    f.add("Middle Name");
	    f.add("Last Name");
	    f.add("SSN");
	    f.add("LCode");
	    f.add("Error Code");
	}

	rejectedStudents.add(f);

	for (int i=0; i<parent.invalidStudents.size(); i++) {
	    Vector tmp = new Vector(0,1);
	    Student400 s = (Student400) (parent.invalidStudents.get(i));
	    // The School cell is added only when isAll is set, so each row lines up with the heading
	    // chosen above.
	    if (parent.isAll) 
		tmp.add(s.school);
	    tmp.add(s.firstName);
	    tmp.add(s.middleName);
	    tmp.add(s.lastName);
	    tmp.add(s.ssn);
	    tmp.add(s.lunchCode);
	    tmp.add(s.error);
	    rejectedStudents.add(tmp);
	}

	int width, height;
	Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

	// The height grows with the number of rejected students and is capped at the screen height.
	// For example, 10 students give 200 px when isAll is set and 450 px when it is not.
	if (parent.isAll) {
	    width = 540;
	    height = Math.min(parent.invalidStudents.size()*20, d.height);
	} else {
	    width = 450;
	    height = Math.min(parent.invalidStudents.size()*45, d.height);
	}

	this.setBounds(d.width-width-20, d.height-height-30, width, height);

	okButton.addActionListener(this);
	printButton.addActionListener(this);

	JPanel buttonPane = new JPanel();
	buttonPane.add(okButton);
	buttonPane.add(printButton);

	GeneralTableModel400 gtm = new GeneralTableModel400(rejectedStudents);
	TableSorter sorter = new TableSorter(gtm);
	rejectedTable = new JTable(sorter);

	sorter.addMouseListenerToHeaderInTable(rejectedTable);

	JScrollPane scrollPane = new JScrollPane(rejectedTable);

	this.getContentPane().add(scrollPane, BorderLayout.CENTER);
	this.getContentPane().add(buttonPane, BorderLayout.SOUTH);

	this.setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
	if (e.getActionCommand().equals("Ok")) {
	    this.setVisible(false);
	} else if (e.getActionCommand().equals("Print")) {
	    JOptionPane.showMessageDialog (this,"This will be available in a future version.", "Stop", JOptionPane.ERROR_MESSAGE);
	}
    }

    /**
     * Reports a page as existing exactly when printPage returns true.
     */
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
	if (printPage(pi, g)) return PAGE_EXISTS;
	else return NO_SUCH_PAGE;
    }
    
    /**
     * hoffset is passed to drawString as the y coordinate and grows by 10 per line; voffset is the
     * fixed x. Only page 0 draws the heading, and rows start at index pn*18.
     */
    private boolean printPage(int pn, Graphics g) {
	int hoffset = 10;
	int voffset = 10;
	int studentsPerPage = 18;
	String output = "";
	
	if (pn == 0) {
	    output += fixStringLength("School", 10);
	    output += fixStringLength("Grade", 5);
	    output += fixStringLength("First Name", 10);
	    output += fixStringLength("Middle Name", 10);
	    output += fixStringLength("Last Name", 10);
	    output += fixStringLength("SSN", 10);
	    output += fixStringLength("Lunch Code", 10);
	    // " Comments" is appended and the whole heading is padded to 80 characters.
	    output = fixStringLength(output + " Comments", 80);
	    System.out.println ("title is " + output.length() + " characters long");
	    g.drawString (output, voffset, hoffset);
	    hoffset += 10;
	}
	
        output = "";
	for (int i = pn*studentsPerPage; i<parent.invalidStudents.size(); i++) {
	    Student400 tmp = (Student400) parent.invalidStudents.get(i);
	    output += fixStringLength(tmp.school, 10);
	    output += fixStringLength(tmp.grade, 5);
	    output += fixStringLength(tmp.firstName, 10);
	    output += fixStringLength(tmp.middleName, 10);
	    output += fixStringLength(tmp.lastName, 10);
	    output += fixStringLength(tmp.ssn, 10);
	    output += fixStringLength(tmp.lunchCode, 10);
	    System.out.println ("Printing " + output);

	    g.drawString (output, voffset, hoffset);
	    output = "";
	    hoffset += 10;
	}

	if (output.equals("")) return false;

	return true;
    }

    /**
     * Pads with spaces up to length; longer strings come back unchanged, not cut. For example,
     * "SSN" padded to 10 becomes "SSN" followed by 7 spaces.
     */
    private String fixStringLength(String original, int length) {
	for (int i=original.length(); i<length; i++) {
	    original += " ";
	}
	return original;
    }
}
