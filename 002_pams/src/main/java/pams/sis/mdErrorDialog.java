/*
 * Lists the parent's invalidStudents in a sortable, non-modal table with Ok and Print buttons, and
 * registers itself with the parent through setErrorDialog. Rows are held as Vectors whose first
 * entry is the column header row, and this data goes to an mdGeneralTableModel wrapped by a
 * TableSorter. Print runs a PrinterJob with this dialog as the Printable. print scales the table
 * to the page width and slices it into vertical pages.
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

class mdErrorDialog extends JDialog implements ActionListener, Printable {
  private JButton okButton = null;
  private JButton printButton = null;
  private JTable rejectedTable = null;
  private Vector rejectedStudents = null;
  private siMadison parent = null;
  private JScrollPane scrollPane = null;

  mdErrorDialog(siMadison p, String title) {
    super(p,false);
    parent = p;
    p.setErrorDialog(this);
    setTitle(title);

    okButton = new JButton("Ok");
    printButton = new JButton("Print");

    // Entry 0 is the header row, followed by one row per invalid student in the parent's order.
    rejectedStudents = new Vector(0,1);
    Vector f = new Vector(0,1);
    f.add("First Name");
    f.add("Last Name");
    f.add("SSN");
    f.add("LCode");
    f.add("Error Code");
    rejectedStudents.add(f);

    for (int i = 0; i < parent.invalidStudents.size(); i++) {
      Vector tmp = new Vector(0,1);
      mdStudent s = (mdStudent)parent.invalidStudents.get(i);
      tmp.add(s.firstName);
      tmp.add(s.lastName);
      tmp.add(s.ssn);
      tmp.add(s.lunchCode);
      tmp.add(s.error);
      rejectedStudents.add(tmp);
    }

    int width;
    int height;
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Height allows 20 px per student when isAll, otherwise 45, capped at screen height minus 40;
    // e.g. 10 students with isAll gives 200.
    if (parent.isAll) {
       width = 540;
       height = Math.min(parent.invalidStudents.size()*20,d.height-40);
    } else {
       width = 450;
       height = Math.min(parent.invalidStudents.size()*45,d.height-40);
    }
    // Anchored 20 px from the right edge and 30 px from the bottom of the screen.
    setBounds(d.width-width-20,d.height-height-30,width,height);

    okButton.addActionListener(this);
    printButton.addActionListener(this);
    JPanel buttonPanel = new JPanel();
    buttonPanel.add(okButton);
    buttonPanel.add(printButton);

    mdGeneralTableModel gtm = new mdGeneralTableModel(rejectedStudents);
    TableSorter sorter = new TableSorter(gtm);
    rejectedTable = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(rejectedTable);

    scrollPane = new JScrollPane(rejectedTable);
    
    getContentPane().add(scrollPane, BorderLayout.CENTER);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    setVisible(true);
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getActionCommand().equals("Ok")) {
      setVisible(false);
    } else if (e.getActionCommand().equals("Print")) {
      PrinterJob printJob = PrinterJob.getPrinterJob();
      printJob.setPrintable(this);
      // Prints only if the user confirms the print dialog; print errors are printed as a stack
      // trace.
      if (printJob.printDialog())
      try {
        printJob.print();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
 }

  /**
   * scale fits the table width to the page; pages = ceil(scaled height / page height). E.g. a
   * 600x1000 table on a 450x700 page gives scale 0.75, scaled height 750, so 2 pages; any index
   * from 2 up returns NO_SUCH_PAGE, which ends the job.
   */
  public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
  {
      Graphics2D g2 = (Graphics2D)g;
      g2.setColor(Color.black);
      // Turns off double buffering so the table paints straight into the printer graphics.
      RepaintManager.currentManager(this).setDoubleBufferingEnabled(false);

      // Scale the paint width (we want to scale the rows, too)
      Dimension d = rejectedTable.getSize();
      double panelWidth = d.width;
      double panelHeight = d.height;
      double pageHeight = pf.getImageableHeight();
      double pageWidth = pf.getImageableWidth();
      double scale = pageWidth/panelWidth;
      int totalNumPages = (int)Math.ceil(scale*panelHeight/pageHeight);

      // Finish printing when all pages were printed
      if( pi >= totalNumPages )
        return Printable.NO_SUCH_PAGE;

      // Define the paint region from its top
      g2.translate(pf.getImageableX(), pf.getImageableY());
      // Shifts up by pi page heights before scaling, so the offset is in page units and page pi's
      // slice lands in the imageable area.
      g2.translate(0f, -pi*pageHeight);

      // Define the paint scale
      g2.scale(scale, scale);

      // Do the paint
      rejectedTable.paint(g2);

      return Printable.PAGE_EXISTS;
  }

  private boolean printPage(int pn, Graphics g) {
    int hoffset = 10,voffset = 10;
    int studentsPerPage = 18;
    String output = "";

    if (pn == 0) {
      output += fixStringLength("School",10);
      output += fixStringLength("Grade",5);
      output += fixStringLength("First Name",10);
      output += fixStringLength("Middle Name",10);
      output += fixStringLength("Last Name",10);
      output += fixStringLength("Student ID",10);
      output += fixStringLength("Lunch Code",10);
      output += " Comments";
      output = fixStringLength(output, 80);
      System.out.println("title is " + output.length() + " characters long");
      g.drawString(output,voffset,hoffset);
      hoffset += 10;
    }

    output = "";
    for (int i = pn*studentsPerPage;i < parent.invalidStudents.size(); i++) {
        mdStudent tmp = (mdStudent)parent.invalidStudents.get(i);
        output += fixStringLength(tmp.firstName,10);
        output += fixStringLength(tmp.lastName,10);
        output += fixStringLength(tmp.ssn,10);
        output += fixStringLength(tmp.lunchCode,10);
        System.out.println("Printing "+output);
        g.drawString(output,voffset,hoffset);
        output = "";
        hoffset += 10;
    }

    if (output.equals(""))
        return false;

    return true;
  }

  /**
   * Pads with spaces up to length; longer strings come back unchanged, not cut.
   */
  private String fixStringLength(String original, int length) {
    for (int i = original.length(); i < length; i++) {
      original += " ";
    }
    return original;
  }
}
