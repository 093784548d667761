package pams.sis;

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
import pams.misc.miscPrintFreeReport;

/**
 * Non-modal dialog listing the students in parent.invalidStudents, with a sortable table, an Ok
 * button that hides it and a Print button.
 */
class acErrorDialog
  extends JDialog
  implements ActionListener, Printable
{

  private JButton okButton = null;
  private JButton printButton = null;
  private JTable rejectedTable = null;
  private Vector rejectedStudents = null;
  private siAccuseries parent = null;
  private JScrollPane scrollPane = null;

  acErrorDialog(siAccuseries p, String title)
  {
    // Passing false makes the dialog non-modal, so the owner window stays usable while the list is
    // open.
    super(p, false);
    parent = p;

    // tell siAccuseries that its error dialog is instantiated
    p.setErrorDialog(this);

    // set dialog title
    setTitle(title);

    // create buttons
    okButton = new JButton("Ok");
    printButton = new JButton("Print");

    // insert rejected students into table
    rejectedStudents = new Vector(0, 1);

    Vector header = new Vector(0,1);

    // The header must have exactly as many entries as each student row below, because the table
    // model takes its column count from this first row.
    if (!parent.isAll)
    {
      header.add("First Name");
      header.add("Middle Name");
      header.add("Last Name");
      header.add("SSN");
      header.add("LCode");
      header.add("Error Code");
    }
    else
    {
      header.add("School");
      header.add("First Name");
      header.add("Middle Name");
      header.add("Last Name");
      header.add("SSN");
      header.add("LCode");
      header.add("Error Code");
    }

    // Row 0 of the vector is the header; acGeneralTableModel skips it when counting and reading
    // rows.
    rejectedStudents.add(header);

    for (int i = 0; i < parent.invalidStudents.size(); i++)
    {
      Vector tmp = new Vector(0, 1);

      acStudent s = (acStudent) parent.invalidStudents.get(i);

      // School is added only in all-schools mode so the row lines up with the seven-column header.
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

    // resize dialog according to number of students
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

    int width;
    int height;

    // Height grows with the number of rejected students but is capped at the screen height; 10
    // students gives 200 pixels in all-schools mode and 450 otherwise.
    if (parent.isAll)
    {
      width = 540;
      height = Math.min((parent.invalidStudents.size() * 20), d.height);

    }
    else
    {
      width = 450;
      height = Math.min((parent.invalidStudents.size() * 45), d.height);

    }
    // Places the dialog in the lower right corner, 20 pixels in from the right edge and 30 up from
    // the bottom.
    setBounds(d.width - width - 20, d.height - height - 30, width, height);

    // configure buttons
    okButton.addActionListener(this);
    printButton.addActionListener(this);

    JPanel buttonPanel = new JPanel();
    buttonPanel.add(okButton);
    buttonPanel.add(printButton);

    // create and configure table of rejected students
    acGeneralTableModel gtm = new acGeneralTableModel(rejectedStudents);
    TableSorter sorter = new TableSorter(gtm);
    rejectedTable = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(rejectedTable);

    // put components in container of this dialog box
    scrollPane = new JScrollPane(rejectedTable);
    getContentPane().add(scrollPane, "Center");
    getContentPane().add(buttonPanel, "South");
    setVisible(true);
  }

  // button event handler
  public void actionPerformed(ActionEvent e)
  {
    // Dispatches on the button text, so renaming either button means changing these strings too.
    if (e.getActionCommand().equals("Ok"))
    {
      // set rejected students dialog as invisible
      setVisible(false);
    }
    else if (e.getActionCommand().equals("Print"))
    {
      int[] rows = {1, 2, 3};

      miscPrintFreeReport pr = new miscPrintFreeReport(rejectedTable, rows, false,
                                                       "Accuseries Rejected Student List", "", "", "",
                                                       "", "", "", "", "");

    }
  }

  public int print( Graphics g, PageFormat pageFormat, int pageIndex )
    throws PrinterException
  {
    Graphics2D g2 = (Graphics2D) g;
    g2.setColor( Color.black );

    // Double buffering is switched off so the table paints straight into the printer graphics.
    RepaintManager.currentManager(this).setDoubleBufferingEnabled(false);

    // Get the size of the table
    Dimension d = rejectedTable.getSize();
    double panelWidth = d.width;
    double panelHeight = d.height;

    // Figure out how much space we have to work with
    double pageHeight = pageFormat.getImageableHeight();
    double pageWidth = pageFormat.getImageableWidth();

    // We will scale the components on the page to fill the
    // horisontal space.
    double scale = pageWidth/panelWidth;

    // Calculate how many pages the scaled content needs.
    int totalNumPages =
       (int)Math.ceil(scale*panelHeight/pageHeight);

    // Are we finished?
    if ( pageIndex >= totalNumPages+1 )
    {
      return (NO_SUCH_PAGE);
    }

    // Line up with beginning of print-imageable region
    g2.translate(pageFormat.getImageableX(),
                 pageFormat.getImageableY());

    // Shift graphics up to the part that falls on this page
    g2.translate( 0.0, -pageIndex * pageHeight );

    // Scale the components to fit the horisontal parts of the page
    g2.scale(scale, scale);

    // Paint the table
    rejectedTable.paint(g2);

    // The whole table is painted each time, and the translation and clip of the graphics decide
    // which slice shows on this page.
    return (PAGE_EXISTS);
  }


  private boolean printPage( int pageNumber, Graphics g )
  {
    return true;
  }

  private String fixStringLength(String original, int length)
  {
    for(int i = original.length(); i < length ; i++)
    {
      original = original + " ";
    }
    return original;
  }

}
