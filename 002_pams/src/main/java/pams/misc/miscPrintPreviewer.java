/*
 * Swing panel that previews the pages of a Pageable in a scrollable miscPrintComponent, with
 * first, previous, next and last buttons, a print button and a zoom combo box. The constructor
 * builds the layout, which creates the controls and then attaches their listeners, and shows the
 * starting page. displayPage is the one place that changes the page; it loads that page's
 * printable and format into the component and enables the navigation buttons. Printing hands the
 * whole Pageable to miscPrintMonitor.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

public class miscPrintPreviewer extends JPanel {
  
  protected Pageable pageable;
  protected miscPrintComponent printComponent;
  /**
   * Zero-based index of the page currently shown.
   */
  protected int pageIndex;
  /**
   * Last percentage chosen in the combo; sizeToFit does not update it.
   */
  private int scale;

  protected JScrollPane scrollPane;

  protected JButton firstButton;
  protected JButton previousButton;
  protected JButton nextButton;
  protected JButton lastButton;
  protected JButton printButton;
  protected JButton closeButton;

  protected JComboBox scaleCombo;
  private static final Color GREEN = new Color(102,153,153);
  private static final Color YELLOW = new Color(250,251,206);
  private static final Color LTGREEN = new Color(139,229,184);

  /**
   * The page must be a valid zero-based index, since displayPage uses it without checks; the
   * component starts empty and gets its content from displayPage.
   */
  public miscPrintPreviewer(Pageable p, int page) {
    pageable = p;
    pageIndex = page;
    printComponent = new miscPrintComponent(null,null);
    printComponent.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    // Must precede displayPage, which enables buttons that only exist after getBottomPanel has
    // run.
    buildLayout();
    displayPage(pageIndex);
  }
  protected void buildLayout() {
    this.setLayout(new BorderLayout());
    scrollPane=new JScrollPane(printComponent);
    this.add(scrollPane, BorderLayout.CENTER);
    this.add(getBottomPanel(), BorderLayout.SOUTH);
    // Runs after getBottomPanel because it needs the buttons and the combo, so the initial "100%"
    // selection fires no listener.
    addListeners();
  }
  protected JPanel getBottomPanel() {
    JPanel outer = new JPanel();
    outer.setBackground(YELLOW);
    outer.setLayout(new FlowLayout(FlowLayout.CENTER,10,0));
    JPanel inner= new JPanel();
    inner.setBackground(YELLOW);
    // One row of six equal cells gives the six buttons the same width.
    inner.setLayout(new GridLayout(1,6,10,0));

    firstButton = new JButton("<<First");
    firstButton.setBackground(LTGREEN);
    inner.add(firstButton);
    previousButton = new JButton("<Previous");
    previousButton.setBackground(LTGREEN);
    inner.add(previousButton);
    nextButton = new JButton("Next>");
    nextButton.setBackground(LTGREEN);
    inner.add(nextButton);
    lastButton = new JButton("Last>>");
    lastButton.setBackground(LTGREEN);
    inner.add(lastButton);
    printButton = new JButton("Print");
    printButton.setBackground(LTGREEN);
    inner.add(printButton);
    closeButton = new JButton("Close");
    closeButton.setBackground(LTGREEN);
    inner.add(closeButton);
    outer.add(inner);

    scaleCombo = new JComboBox(new Object[]{"Size To Fit", "25%", "50%", "75%", "100%", "125%", "150%", "200%",});
    scaleCombo.setBackground(LTGREEN);
    scaleCombo.setSelectedItem("100%");
    outer.add(scaleCombo);

    return outer;
  }
  protected void addListeners() {
    firstButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        displayPage(0);
      }
    });
    previousButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // Ends are guarded only by button enabling; displayPage itself does not clamp the index.
        displayPage(pageIndex-1);
      }
    });
    nextButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        displayPage(pageIndex+1);
      }
    });
    lastButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        displayPage(pageable.getNumberOfPages()-1);
      }
    });
    scaleCombo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        try {
          // Turns "125%" into "125 ", then trims it to "125" so it can be parsed to 125.
          String select = scaleCombo.getSelectedItem().toString();
          select = select.replace('%', ' ');
          select = select.trim();
          // Size To Fit returns early and skips the redisplay below.
          if(select.equals("Size To Fit")) {
            sizeToFit();
            return;
          }
          scale = Integer.parseInt(select);
          printComponent.setScaleFactor(scale);
        }
        catch(NumberFormatException nfe) {
        }
        // Reached even when parsing failed, so the page is simply redrawn at the old scale.
        displayPage(pageIndex);
      }
    });
    printButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        printPageable();
      }
    });

  }

  protected void printPageable() {
    try {
      miscPrintMonitor pm = new miscPrintMonitor(pageable);
      pm.performPrint(true);
    } //try
    catch(PrinterException pe) {
      // Printing failures are shown to the user in a dialog and also logged as a stack trace.
      JOptionPane.showMessageDialog(this, "Printing error:" + pe.getMessage());
      pe.printStackTrace(); //display stack trace in log for debugging help
    } //end catch(PrinterException pe)
  } //---------------------------------------------end method printPageable()

  protected void displayPage(int index) {
    pageIndex = index;
    printComponent.setPrintable(pageable.getPrintable(pageIndex));
    printComponent.setPageFormat(pageable.getPageFormat(pageIndex));
    printComponent.setDisplayPage(index);
    firstButton.setEnabled(pageIndex>0);
    previousButton.setEnabled(pageIndex>0);
    // With 5 pages, page 4 disables Next and Last, and page 0 disables First and Previous.
    nextButton.setEnabled(pageIndex<pageable.getNumberOfPages()-1);
    lastButton.setEnabled(pageIndex<pageable.getNumberOfPages()-1);
    repaint();
  } //----------------------------------------------end method displayPage(int index)

  protected void sizeToFit() {
    Dimension compSize = printComponent.getSizeWithScale(100.0);
    Dimension viewSize = scrollPane.getSize();
    // Example: a 625x825 view and an 800x1000 page at 100% give scaleX 600*100/800 = 75 and scaleY
    // 800*100/1000 = 80, so the scale becomes 75; integer division truncates.
    int scaleX = (viewSize.width-25)*100/compSize.width;
    int scaleY = (viewSize.height-25)*100/compSize.height;
    // Subtract 25 to avoid setting scale so xtreme that
    // scrollbars are removed (which would cause a loop
    // between scale and display)
    int newScaleFactor = Math.min(scaleX, scaleY);
    // Neither the combo selection nor the scale field is changed here.
    printComponent.setScaleFactor(newScaleFactor);
    repaint();
  }// end sizetofit method
} //****************************************************************************end class miscPrintPreviewer
