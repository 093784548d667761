/*
 * Collects setup values for "Notice Of Intent To Employ" letters in a non-modal setup dialog shown
 * beside a help dialog, then fills a JasperReports letter for every employee row passed in. The
 * constructor first resolves the district name, the login name and the preference store. It then
 * builds the setup dialog, restores the saved choices and builds the help panel; this frame owns
 * both dialogs. Choosing a school year rebuilds the school list, and hovering over labels or
 * fields swaps the help text. OK hands the fields and employee rows to the inner print class,
 * which looks up the signer, builds one table row per employee and shows the report; the choices
 * are then saved and every window is disposed.
 */
package pams.personnel;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;

import resource.ResourceManager;

public class peNoticeOfIntentToEmploy extends JFrame
  implements ActionListener, MouseListener
{
  /**
   * Preference store keyed by district, school and login name; it is created in the constructor
   * before jbInit, because load_setup_file reads from it.
   */
  miscPreferences mp = null;
  DataLink dlink = null;
  ResourceManager rm = new ResourceManager();
  private Color green = new Color(102, 153, 153);
  private Color yellow = new Color(250, 251, 206);
  /**
   * Holds the part of the district description before a dash, or the whole description when there
   * is no dash; cmdOk_actionPerformed may append a county or parish word to it.
   */
  private String districtName;
  private String districtNumber;
  private String schoolName;
  private String monthsOfEmployment;
  /**
   * Holds the text after the dash in the district description, or a copy of districtName when
   * there is none; cmdOk_actionPerformed tests equality with districtName to decide whether to
   * look up a county or parish word.
   */
  private String parishOrCounty;
  private String position;
  private String reportToWorkDate;
  private String schoolYr;
  /**
   * Set only in cmdOk_actionPerformed, from the first three characters of the chosen school entry;
   * the inner print class reads it to choose between the superintendent and principal lookups.
   */
  private String schoolNumber;
  private String lognameS = "";
  /**
   * Employee rows to print; each element is itself a Vector read by index 0 to 4 as ssn, name,
   * address, city/state/zip and phone.
   */
  private Vector myDataV;
  private JDialog setupBox;
  private BorderLayout setupBoxBorder;
  private JButton cmdCancel;
  private JButton cmdOk;
  private JComboBox jcmbbxSchoolYr;
  private JComboBox jcmbbxSchoolNames;
  private JComboBox jcmbbxMonthsOfEmployment;
  private JPanel redBoxPanel;
  private JPanel setupButtonPanel;
  private JPanel setupPanel;
  private JTextArea redBoxText;
  private JTextField jtxtfldPosition;
  private JTextField jtxtfldReportToWorkDate;
  private JTextField jtxtfldTrueWorkDate;
  private JCheckBox chkYear;
  private JCheckBox chkDate;
  private ButtonGroup workGroup;
  private JDialog redBox;
  /**
   * Supplies the default school number and, through its static method, the connection for the
   * preference store.
   */
  Master master;

  /**
   * The frame is never made visible here; it only owns the two non-modal dialogs, and closeProgram
   * disposes it together with them.
   */
  public peNoticeOfIntentToEmploy(String district, Vector myVector, Master m, String inlognameS)
  {
    this.setupBox = new JDialog(this, "Notice Of Intent To Employ", false);
    this.setupBoxBorder = new BorderLayout();
    this.redBox = new JDialog(this, "Notice Of Intent To Employ Help", false);
	master = m;

    System.out.println("I'm running in peNoticeOfIntentToEmploy.java!");
    this.districtNumber = district;
    // For a description such as "X - Y", the block below leaves districtName as "X" and
    // parishOrCounty as "Y"; without a dash both fields hold the full description.
    this.districtName = pePersonnelFunctions.getCodeDescriptionFromVector(this.districtNumber, "districts_SchoolBoard_Parish");

    if (this.districtName.indexOf("-") != -1) {
      if (this.districtName.length() > this.districtName.indexOf("-")) {
        this.parishOrCounty = this.districtName.substring(this.districtName.indexOf("-") + 1).trim();

        this.districtName = this.districtName.substring(0, this.districtName.indexOf("-")).trim();
      } else {
        this.districtName = this.districtName.substring(0, this.districtName.indexOf("-")).trim();

        this.parishOrCounty = this.districtName;
      }
    }
	else 
		this.parishOrCounty = this.districtName;

    this.myDataV = myVector;

    try {
      // A failure here is only printed, which leaves dlink null; the later createCoStatement calls
      // then throw inside their own try blocks.
      this.dlink = new DataLink(PAMSFrame.getConnection());
    } catch (Exception setdl) {
      setdl.printStackTrace();
    }
    String schnumS = "";
    try { schnumS = this.master.getSchool();
    } catch (Exception getdefsch) { getdefsch.printStackTrace(); }

    // A null school number becomes empty, so the comparison with "700" below cannot throw.
    if (schnumS == null) schnumS = "";
    schnumS = schnumS.trim();

    this.lognameS = inlognameS;
    if (this.lognameS == null) this.lognameS = "";
    this.lognameS = this.lognameS.trim();
    // A blank login falls back to a fixed name chosen by school number: "CENTRAL OFFICE" for
    // school "700", otherwise "LOCAL SCHOOL LOGIN".
    if (this.lognameS.equals("")) if (schnumS.equals("700")) { this.lognameS = "CENTRAL OFFICE"; } else this.lognameS = "LOCAL SCHOOL LOGIN";
    try
    {
      // Login names are cut to 25 characters before the preference store is built with them.
      if (this.lognameS.length() > 25) this.lognameS = this.lognameS.substring(0, 25);
    } catch (Exception trunc) {
    }
    mp = new miscPreferences(district, schnumS, this.lognameS, Master.getConnection());
    // Called once, before any preference is read or written.
    mp.checkTable();

    jbInit();
    this.setupBox.setVisible(true);
    this.redBox.setVisible(true);
  }

  /**
   * The order matters: load_setup_file needs the combo boxes and text fields that createSetupBox
   * builds. The help panel is created last, but its listeners only run once the dialogs are shown,
   * after jbInit returns.
   */
  private void jbInit()
  {
    createSetupBox();
    load_setup_file();
    createRedBox();
  }

  public void createSetupBox() {
    try {
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      this.setupBox.setTitle("Notice Of Intent To Employ Setup    " + getVersion());
      this.setupBox.setSize(new Dimension(450, 300));
      // Anchors the dialog relative to the lower right of the screen; on a 1280x1024 screen it
      // lands at (670, 424).
      this.setupBox.setLocation(screenSize.width - 610, screenSize.height - 600);
      this.setupBox.setBackground(this.green);
      this.setupBox.getContentPane().setLayout(this.setupBoxBorder);
      this.setupBox.addWindowListener(new WindowAdapter()
      {
        // Closing the setup dialog's window disposes both dialogs but leaves this frame
        // undisposed, unlike Cancel, which goes through closeProgram.
        public void windowClosing(WindowEvent we)
        {
          peNoticeOfIntentToEmploy.this.redBox.dispose();
          peNoticeOfIntentToEmploy.this.setupBox.dispose();
        }
      });
      this.setupPanel = new JPanel();
      this.setupPanel.setBackground(this.green);
      // The grid is 6 columns by 7 rows; each Rectangle below gives column, row, width and height
      // in grid cells.
      this.setupPanel.setLayout(new GraphPaperLayout(new Dimension(6, 7)));

      this.setupPanel.add(new JLabel(""), new Rectangle(0, 0, 2, 1));

      JLabel lblYear = new JLabel(" School Year");
      lblYear.setForeground(this.yellow);
      lblYear.addMouseListener(new MouseAdapter()
      {
        public void mouseEntered(MouseEvent e)
        {
          // The label-hover adapters all follow one pattern: clear the help panel, add a one-line
          // hint, then repaint and revalidate so the new content is laid out.
          peNoticeOfIntentToEmploy.this.redBoxPanel.removeAll();
          peNoticeOfIntentToEmploy.this.redBoxPanel.add(new JLabel("The school year an employee will work!"), "North");
          peNoticeOfIntentToEmploy.this.redBoxPanel.repaint();
          peNoticeOfIntentToEmploy.this.redBoxPanel.revalidate();
        }

        public void mouseExited(MouseEvent e) {
          peNoticeOfIntentToEmploy.this.redBoxPanel.removeAll();
          // Leaving a label restores the full help text; getRedBoxLabel builds a new label each
          // time, because removeAll has just detached the old one.
          peNoticeOfIntentToEmploy.this.redBoxPanel.add(peNoticeOfIntentToEmploy.this.getRedBoxLabel(), "North");
          peNoticeOfIntentToEmploy.this.redBoxPanel.repaint();
          peNoticeOfIntentToEmploy.this.redBoxPanel.revalidate();
        }
      });
      this.setupPanel.add(lblYear, new Rectangle(0, 1, 2, 1));

      this.jcmbbxSchoolYr = pePersonnelFunctions.initializeJComboYearFromContractsWithAdditionalYear(this.dlink.createCoStatement());
      this.jcmbbxSchoolYr.setBackground(this.yellow);
      // The first entry the helper produced is replaced by a blank entry, so "" means no year is
      // chosen; actionPerformed ignores that blank.
      this.jcmbbxSchoolYr.removeItemAt(0);
      this.jcmbbxSchoolYr.insertItemAt("", 0);
      // This listener is already in place when load_setup_file selects the saved year, so
      // restoring a year also rebuilds the school list.
      this.jcmbbxSchoolYr.addActionListener(this);
      this.setupPanel.add(this.jcmbbxSchoolYr, new Rectangle(3, 1, 1, 1));

      JLabel lblReportToWorkDate = new JLabel(" Letter Return Date");
      lblReportToWorkDate.setForeground(this.yellow);
      lblReportToWorkDate.addMouseListener(new MouseAdapter()
      {
        public void mouseEntered(MouseEvent e)
        {
          peNoticeOfIntentToEmploy.this.redBoxPanel.removeAll();
          peNoticeOfIntentToEmploy.this.redBoxPanel.add(new JLabel("The date the employee(s) is/are to report to work!"), "North");
          peNoticeOfIntentToEmploy.this.redBoxPanel.repaint();
          peNoticeOfIntentToEmploy.this.redBoxPanel.revalidate();
        }

        public void mouseExited(MouseEvent e) {
          peNoticeOfIntentToEmploy.this.redBoxPanel.removeAll();
          peNoticeOfIntentToEmploy.this.redBoxPanel.add(peNoticeOfIntentToEmploy.this.getRedBoxLabel(), "North");
          peNoticeOfIntentToEmploy.this.redBoxPanel.repaint();
          peNoticeOfIntentToEmploy.this.redBoxPanel.revalidate();
        }
      });
      this.setupPanel.add(lblReportToWorkDate, new Rectangle(0, 2, 2, 1));

      this.jtxtfldReportToWorkDate = new JTextField();
      this.jtxtfldReportToWorkDate.setBackground(this.yellow);
      this.jtxtfldReportToWorkDate.addMouseListener(this);
      this.setupPanel.add(this.jtxtfldReportToWorkDate, new Rectangle(3, 2, 2, 1));

      JLabel lblSchoolName = new JLabel(" School Name");
      lblSchoolName.setForeground(this.yellow);
      lblSchoolName.addMouseListener(new MouseAdapter()
      {
        public void mouseEntered(MouseEvent e)
        {
          peNoticeOfIntentToEmploy.this.redBoxPanel.removeAll();
          peNoticeOfIntentToEmploy.this.redBoxPanel.add(new JLabel("The name of the school where an employee will work!"), "North");
          peNoticeOfIntentToEmploy.this.redBoxPanel.repaint();
          peNoticeOfIntentToEmploy.this.redBoxPanel.revalidate();
        }

        public void mouseExited(MouseEvent e) {
          peNoticeOfIntentToEmploy.this.redBoxPanel.removeAll();
          peNoticeOfIntentToEmploy.this.redBoxPanel.add(peNoticeOfIntentToEmploy.this.getRedBoxLabel(), "North");
          peNoticeOfIntentToEmploy.this.redBoxPanel.repaint();
          peNoticeOfIntentToEmploy.this.redBoxPanel.revalidate();
        }
      });
      this.setupPanel.add(lblSchoolName, new Rectangle(0, 3, 3, 1));

      // The first school list is built for whatever year is selected now, which is the blank entry
      // added above; actionPerformed replaces this combo once a real year is chosen.
      this.jcmbbxSchoolNames = pePersonnelFunctions.initializeStpdCmbxSchool(this.districtNumber, "700", pePersonnelFunctions.formatSchoolYear(this.jcmbbxSchoolYr.getSelectedItem().toString()), this.dlink.createCoStatement());

      this.jcmbbxSchoolNames.removeItemAt(0);
      this.jcmbbxSchoolNames.insertItemAt("", 0);
      this.jcmbbxSchoolNames.setBackground(this.yellow);
      this.setupPanel.add(this.jcmbbxSchoolNames, new Rectangle(4, 3, 2, 1));

      JLabel lblMonthsOfEmployment = new JLabel(" Months Of Employment");
      lblMonthsOfEmployment.setForeground(this.yellow);
      lblMonthsOfEmployment.addMouseListener(new MouseAdapter()
      {
        public void mouseEntered(MouseEvent e)
        {
          peNoticeOfIntentToEmploy.this.redBoxPanel.removeAll();
          peNoticeOfIntentToEmploy.this.redBoxPanel.add(new JLabel("The number of Months the Employmee(s) will work!"), "North");
          peNoticeOfIntentToEmploy.this.redBoxPanel.repaint();
          peNoticeOfIntentToEmploy.this.redBoxPanel.revalidate();
        }

        public void mouseExited(MouseEvent e) {
          peNoticeOfIntentToEmploy.this.redBoxPanel.removeAll();
          peNoticeOfIntentToEmploy.this.redBoxPanel.add(peNoticeOfIntentToEmploy.this.getRedBoxLabel(), "North");
          peNoticeOfIntentToEmploy.this.redBoxPanel.repaint();
          peNoticeOfIntentToEmploy.this.redBoxPanel.revalidate();
        }
      });
      this.setupPanel.add(lblMonthsOfEmployment, new Rectangle(0, 4, 3, 1));

      // As with the other combos, the helper's first entry is swapped for a blank one.
      this.jcmbbxMonthsOfEmployment = pePersonnelFunctions.initializeJComboBox("peMonthEmployee");
      this.jcmbbxMonthsOfEmployment.setBackground(this.yellow);
      this.jcmbbxMonthsOfEmployment.removeItemAt(0);
      this.jcmbbxMonthsOfEmployment.insertItemAt("", 0);
      this.setupPanel.add(this.jcmbbxMonthsOfEmployment, new Rectangle(3, 4, 3, 1));

      JLabel lblPosition = new JLabel(" Position");
      lblPosition.setForeground(this.yellow);
      lblPosition.addMouseListener(new MouseAdapter()
      {
        public void mouseEntered(MouseEvent e)
        {
          peNoticeOfIntentToEmploy.this.redBoxPanel.removeAll();
          peNoticeOfIntentToEmploy.this.redBoxPanel.add(new JLabel("The employee(s) Position / Job Title!"), "North");
          peNoticeOfIntentToEmploy.this.redBoxPanel.repaint();
          peNoticeOfIntentToEmploy.this.redBoxPanel.revalidate();
        }

        public void mouseExited(MouseEvent e) {
          peNoticeOfIntentToEmploy.this.redBoxPanel.removeAll();
          peNoticeOfIntentToEmploy.this.redBoxPanel.add(peNoticeOfIntentToEmploy.this.getRedBoxLabel(), "North");
          peNoticeOfIntentToEmploy.this.redBoxPanel.repaint();
          peNoticeOfIntentToEmploy.this.redBoxPanel.revalidate();
        }
      });
      this.setupPanel.add(lblPosition, new Rectangle(0, 5, 2, 1));

      this.jtxtfldPosition = new JTextField();
      this.jtxtfldPosition.setBackground(this.yellow);
      this.jtxtfldPosition.addMouseListener(this);
      this.setupPanel.add(this.jtxtfldPosition, new Rectangle(3, 5, 3, 1));

      JLabel lblWorkDate = new JLabel("Work Date");
      lblWorkDate.setForeground(this.yellow);

      this.chkYear = new JCheckBox("Sch Session Year");
      this.chkYear.setBackground(this.green);
      this.chkYear.setForeground(this.yellow);
      this.chkYear.setSelected(true);
      this.chkYear.addMouseListener(this);

      this.chkDate = new JCheckBox("Date");
      this.chkDate.setBackground(this.green);
      this.chkDate.setForeground(this.yellow);
      this.chkDate.addMouseListener(this);

      // Grouping makes the two check boxes mutually exclusive, so exactly one of them stays
      // selected, starting with the school-year box.
      this.workGroup = new ButtonGroup();
      this.workGroup.add(this.chkYear);
      this.workGroup.add(this.chkDate);

      this.jtxtfldTrueWorkDate = new JTextField();
      this.jtxtfldTrueWorkDate.setBackground(this.yellow);
      this.jtxtfldTrueWorkDate.addMouseListener(this);
      // The explicit work-date field starts hidden and disabled, and mouseClicked shows it only
      // while the Date box is selected.
      this.jtxtfldTrueWorkDate.setEnabled(false);
      this.jtxtfldTrueWorkDate.setVisible(false);

      this.setupPanel.add(lblWorkDate, new Rectangle(0, 6, 1, 1));
      this.setupPanel.add(this.chkYear, new Rectangle(1, 6, 2, 1));
      this.setupPanel.add(this.chkDate, new Rectangle(3, 6, 1, 1));
      this.setupPanel.add(this.jtxtfldTrueWorkDate, new Rectangle(4, 6, 2, 1));

      this.setupBox.getContentPane().add(this.setupPanel, this.setupBoxBorder.CENTER);
      this.setupButtonPanel = new JPanel();
      this.setupButtonPanel.setBackground(this.green);
      this.setupButtonPanel.setLayout(new GridLayout(1, 2));
      this.cmdOk = new JButton("OK");
      this.cmdOk.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // OK runs the whole build, save and close sequence; see cmdOk_actionPerformed.
          peNoticeOfIntentToEmploy.this.cmdOk_actionPerformed();
        }
      });
      this.setupButtonPanel.add(this.cmdOk);
      this.cmdCancel = new JButton("Cancel");
      this.cmdCancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          peNoticeOfIntentToEmploy.this.closeProgram();
        }
      });
      this.setupButtonPanel.add(this.cmdCancel);

      this.setupBox.getContentPane().add(this.setupButtonPanel, this.setupBoxBorder.SOUTH);
    }
    catch (Exception csetup) {
      csetup.printStackTrace();
    }
  }

  /**
   * Only the school-year combo is handled: a non-blank year rebuilds the school list and puts it
   * in place of the current one.
   */
  public void actionPerformed(ActionEvent e)
  {
    try {
      if (e.getSource() == this.jcmbbxSchoolYr) {
        String year = this.jcmbbxSchoolYr.getSelectedItem().toString();
        if (!year.equals("")) {
          JComboBox jcmbbxTemp = pePersonnelFunctions.initializeStpdCmbxSchool(this.districtNumber, "700", pePersonnelFunctions.formatSchoolYear(year), this.dlink.createCoStatement());

          // Drops the helper's first entry, which leaves just the real schools for the count test
          // below.
          jcmbbxTemp.removeItemAt(0);

          // When a year yields no schools, or only the single entry "700 null", the loop steps
          // back one year at a time; for example, an empty list for 2006 retries with 2005. If the
          // year does not parse to a positive number, the method returns and leaves the old list
          // in place.
          while ((jcmbbxTemp.getItemCount() == 0) || ((jcmbbxTemp.getSelectedItem().toString().equals("700 null")) && (jcmbbxTemp.getItemCount() == 1)))
          {
            int tempYear = pePersonnelFunctions.parseInteger(year);
            if (tempYear <= 0) return;
            year = "" + (tempYear - 1);
            jcmbbxTemp = pePersonnelFunctions.initializeStpdCmbxSchool(this.districtNumber, "700", pePersonnelFunctions.formatSchoolYear(year), this.dlink.createCoStatement());

            jcmbbxTemp.removeItemAt(0);
          }

          // The old combo is removed before the new one is added, so only one school list sits in
          // the panel; the saved-name restore in load_setup_file then selects from the new combo.
          this.setupPanel.remove(this.jcmbbxSchoolNames);
          System.out.println("Updating School Combo Box from actionPerformed() and year = '" + year + "', in actionPerformed() in peNoticeOfIntentToEmploy!");

          jcmbbxTemp.insertItemAt("", 0);
          this.jcmbbxSchoolNames = jcmbbxTemp;
          this.jcmbbxSchoolNames.setBackground(this.yellow);
          this.setupPanel.add(this.jcmbbxSchoolNames, new Rectangle(3, 3, 3, 1));
          this.setupPanel.repaint();
          this.setupPanel.revalidate();
        }
      }
    } catch (Exception actionerr) {
      actionerr.printStackTrace();
    }
  }

  /**
   * Clicking either date field opens the shared calendar helper for that field. The check boxes
   * are watched through clicks too, and show the explicit work-date field only while Date is
   * selected.
   */
  public void mouseClicked(MouseEvent e) {
    if (e.getSource() == this.jtxtfldReportToWorkDate) pePersonnelFunctions.showCalendar(this.jtxtfldReportToWorkDate, "CALENDAR", 0, 0, null);
    if (e.getSource() == this.jtxtfldTrueWorkDate) pePersonnelFunctions.showCalendar(this.jtxtfldTrueWorkDate, "CALENDAR", 0, 0, null);

    if ((e.getSource() == this.chkYear) && (this.chkYear.isSelected())) {
      this.jtxtfldTrueWorkDate.setEnabled(false);
      this.jtxtfldTrueWorkDate.setVisible(false);
    }

    if ((e.getSource() == this.chkDate) && (this.chkDate.isSelected())) {
      this.jtxtfldTrueWorkDate.setEnabled(true);
      this.jtxtfldTrueWorkDate.setVisible(true);
    }
  }

  public void mousePressed(MouseEvent e)
  {
  }

  public void mouseReleased(MouseEvent e)
  {
  }

  /**
   * Hover help for the two text fields registered with this listener; the check boxes and the
   * work-date field also send events here but match no branch.
   */
  public void mouseEntered(MouseEvent e)
  {
    if (e.getSource() == this.jtxtfldReportToWorkDate) {
      this.redBoxPanel.removeAll();
      this.redBoxPanel.add(new JLabel("The date the employee(s) is/are to report to work!"), "North");
      this.redBoxPanel.repaint();
      this.redBoxPanel.revalidate();
    } else if (e.getSource() == this.jtxtfldPosition) {
      this.redBoxPanel.removeAll();
      this.redBoxPanel.add(new JLabel("The employee(s) Position / Job Title!"), "North");
      this.redBoxPanel.repaint();
      this.redBoxPanel.revalidate();
    }
  }

  public void mouseExited(MouseEvent e)
  {
    // Restores the default help only for the two fields that mouseEntered changed, so hovering the
    // check boxes leaves the help panel as it is.
    if ((e.getSource() == this.jtxtfldPosition) || (e.getSource() == this.jtxtfldReportToWorkDate)) {
      this.redBoxPanel.removeAll();
      this.redBoxPanel.add(getRedBoxLabel(), "North");
      this.redBoxPanel.repaint();
      this.redBoxPanel.revalidate();
    }
  }

  /**
   * Builds a new HTML label on each call so the help panel can be refilled after removeAll.
   */
  private JLabel getRedBoxLabel()
  {
    JLabel myLabel = new JLabel("<HTML><EM><B><FONT SIZE = '+1'>Notice Of Intent To Employ</FONT></EM></B><BR><P>This program creates the Notice Of Intent To Employ Letters!<BR><P>From the setup screen:<UL><LI>Enter the School Year (i.e. 2005)<LI>Enter the School Name<LI>Enter the Months Of Employment<LI>Enter the Position<LI>Enter the Report To Work Date</UL><P>NOTE: There is no need to print mailing labels if you have an envelope with the window on the left hand side. After printing the form simply fold from the bottom up to the indicator mark.  Then fold the top backwards so that the Name and Address fields are visible. Insert the folded letter into the envelope with the Name and Address fields visible through the envelopes window and your done!</HTML>");
    return myLabel;
  }

  public String getVersion() {
    return "04.04.13.1 RS  peNoticeOfIntentToEmploy.java";
  }

  public void createRedBox() {
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    this.redBox.setSize(new Dimension(400, 400));
    // The help dialog sits at the left edge at the same height as the setup dialog, 600 pixels
    // above the bottom of the screen.
    this.redBox.setLocation(10, screenSize.height - 600);
    this.redBoxPanel = new JPanel(new BorderLayout());
    this.redBoxPanel.setSize(new Dimension(400, 400));
    this.redBoxPanel.setBackground(PamsColors.red);
    this.redBoxPanel.add(getRedBoxLabel(), "North");
    this.redBox.getContentPane().add(this.redBoxPanel);
  }

  /**
   * Disposes both dialogs and then the owning frame.
   */
  public void closeProgram() {
    System.out.println("Exiting peNoticeOfIntentToEmploy Program, in closeProgram() in peNoticeOfIntentToEmploy!");
    this.redBox.dispose();
    this.setupBox.dispose();
    dispose();
  }

  public void cmdOk_actionPerformed() {
    try {
      // Each value is trimmed; the selected item of a combo is "" when the blank first entry is
      // chosen.
      this.schoolYr = (this.jcmbbxSchoolYr.getSelectedItem().toString() == null ? "" : this.jcmbbxSchoolYr.getSelectedItem().toString().trim());

      this.schoolName = (this.jcmbbxSchoolNames.getSelectedItem().toString() == null ? "" : this.jcmbbxSchoolNames.getSelectedItem().toString().trim());

      // A school entry such as "012 North" gives schoolNumber "012" and schoolName "North". The
      // blank entry has no space, so schoolNumber keeps whatever value it had before.
      if (this.schoolName.indexOf(" ") != -1) {
        this.schoolNumber = this.schoolName.substring(0, 3);
        this.schoolName = this.schoolName.substring(this.schoolName.indexOf(" ") + 1);
      }

      this.monthsOfEmployment = (this.jcmbbxMonthsOfEmployment.getSelectedItem().toString() == null ? "" : this.jcmbbxMonthsOfEmployment.getSelectedItem().toString().trim());

      this.position = (this.jtxtfldPosition.getText().toString() == null ? "" : this.jtxtfldPosition.getText().toString().trim());

      this.reportToWorkDate = (this.jtxtfldReportToWorkDate.getText().toString() == null ? "" : this.jtxtfldReportToWorkDate.getText().toString().trim());

      Vector miscTempV = new Vector(1, 1);

      // The county or parish word is appended only when the description had no dash, since only
      // then does districtName equal parishOrCounty.
      if (this.districtName.equals(this.parishOrCounty)) {
        this.districtName = (this.districtName + " " + pePersonnelFunctions.getCountyOrParish(pePersonnelFunctions.formatSchoolYear(this.schoolYr), this.districtNumber, this.dlink.createCoStatement()));
      }

      // The order of these seven values must match the indexes 0 to 6 that the print class
      // constructor reads.
      miscTempV.add(this.districtName);
      miscTempV.add(this.schoolYr);
      miscTempV.add(this.schoolName);
      miscTempV.add(this.monthsOfEmployment);
      miscTempV.add(this.position);
      miscTempV.add(this.reportToWorkDate);
      miscTempV.add(pePersonnelFunctions.getSessionYearWithDash(this.schoolYr));

      // The print object's constructor fills and shows the report itself. If it throws, the catch
      // below skips both save_setup and closeProgram, so the setup dialog stays open.
      new peNoticeOfIntentToEmployPrint(this.myDataV, miscTempV);
      save_setup();
      closeProgram();
    } catch (Exception okerr) {
      okerr.printStackTrace();
    }
  }

  /**
   * Saves the current choices under the "peNoticeOfIntentToEmployee" group so load_setup_file can
   * restore them next time.
   */
  public void save_setup()
  {
	try {
      try {
        this.mp.setPreference("peNoticeOfIntentToEmployee", "schoolYr", this.schoolYr);
        // The school is saved as the combo's full text, number prefix included, rather than the
        // stripped schoolName, so that setSelectedItem can match it exactly when the setup is
        // loaded again.
        String nameS = this.jcmbbxSchoolNames.getSelectedItem().toString();
        if (nameS == null) nameS = ""; 
		nameS = nameS.trim();
		this.mp.setPreference("peNoticeOfIntentToEmployee", "name", nameS );
        this.mp.setPreference("peNoticeOfIntentToEmployee", "monthsOfEmployment", this.monthsOfEmployment);
        this.mp.setPreference("peNoticeOfIntentToEmployee", "position", this.position);
        this.mp.setPreference("peNoticeOfIntentToEmployee", "reportToWorkDate", this.reportToWorkDate);
	  }
      catch (Exception savesetup) {
		 savesetup.printStackTrace();
	  }
    } catch (Exception ex) {
      ex.printStackTrace();
      System.out.println("An error occurred while saving Setup File, in save_setup() in peNoticeOfIntentToEmploy!");
    }
  }

  /**
   * Each preference sits in its own try, so one failed read does not stop the others from loading.
   */
  public void load_setup_file()
  {
      try {
        String tyrS = "";
        try { tyrS = this.mp.getPreference("peNoticeOfIntentToEmployee", "schoolYr"); 
			 if (tyrS == null) tyrS = "";
             tyrS = tyrS.trim();
			 // Restoring the year fires actionPerformed and replaces the school combo, so the year
			 // must be restored before the school name. A value that is not in the list leaves the
			 // selection unchanged.
			 this.jcmbbxSchoolYr.setSelectedItem(tyrS);
        } catch (Exception getpref) { getpref.printStackTrace(); }
        String tnameS = "";
        try { tnameS = this.mp.getPreference("peNoticeOfIntentToEmployee", "name"); 
			 if (tnameS == null) tnameS = "";
             tnameS = tnameS.trim();
             // Selects from the combo that the year restore may just have rebuilt.
             this.jcmbbxSchoolNames.setSelectedItem(tnameS);
        } catch (Exception getpref) { getpref.printStackTrace(); }
        String tmonthsS = "";
        try { tmonthsS = this.mp.getPreference("peNoticeOfIntentToEmployee", "monthsOfEmployment"); 
			 if (tmonthsS == null) tmonthsS = "";
             tmonthsS = tmonthsS.trim();
             this.jcmbbxMonthsOfEmployment.setSelectedItem(tmonthsS);
        } catch (Exception getpref) { getpref.printStackTrace(); }
        String tpositionS = "";
        try { tpositionS = this.mp.getPreference("peNoticeOfIntentToEmployee", "position"); 
			 if (tpositionS == null) tpositionS = "";
             tpositionS = tpositionS.trim();
             this.jtxtfldPosition.setText(tpositionS);
        } catch (Exception getpref) { getpref.printStackTrace(); }
        String treportToWorkDateS = "";
        try { treportToWorkDateS = this.mp.getPreference("peNoticeOfIntentToEmployee", "reportToWorkDate"); 
			 if (treportToWorkDateS == null) treportToWorkDateS = "";
             treportToWorkDateS = treportToWorkDateS.trim();
             this.jtxtfldReportToWorkDate.setText(treportToWorkDateS);
		} catch (Exception getpref) { getpref.printStackTrace(); }
	  }
      catch (Exception ex) {
		 ex.printStackTrace();
         System.out.println("An I/O error occurred while loading Setup File, in load_setup_file() in peNoticeOfIntentToEmploy!");
	  }
  }

  /**
   * Builds the report data in its constructor: it reads the setup values, looks up the signer,
   * creates one 16-column row per employee, fills the compiled report and opens the viewer.
   */
  public class peNoticeOfIntentToEmployPrint
    implements Printable
  {
    private Font Font6B = new Font("helvectica", Font.BOLD, 6);

    private Font Font12B = new Font("helvectica", Font.BOLD, 12);
    private String districtName;
    private String monthsOfEmployment;
    private String position;
    private String reportToWorkDate;
    private String schoolName;
    private String schoolYr;
    private String schoolSession;
    private StringBuffer address;
    private StringBuffer cityStateZipCode;
    private StringBuffer name;
    private StringBuffer phoneNumber;
    private StringBuffer ssn;

    /**
     * Per the Printable contract, 1 means no such page and 0 means the page exists; page 0 is
     * reported as present, but nothing is drawn.
     */
    public int print(Graphics g, PageFormat pf, int pi)
      throws PrinterException
    {
      if (pi >= 1) {
        return 1;
      }

      return 0;
    }

    /**
     * Returns a single row of fourteen identical "testing" cells.
     */
    public Vector create_table_data() {
      Vector tabledata = new Vector();

      Vector temp = new Vector();
      temp.add("testing");
      temp.add("testing");
      temp.add("testing");
      temp.add("testing");
      temp.add("testing");
      temp.add("testing");
      temp.add("testing");
      temp.add("testing");
      temp.add("testing");
      temp.add("testing");
      temp.add("testing");
      temp.add("testing");
      temp.add("testing");
      temp.add("testing");

      tabledata.add(temp);
      return tabledata;
    }

    public peNoticeOfIntentToEmployPrint(Vector dataV, Vector miscDataV) {
      Vector tabledata = new Vector();

      // The column names become the report's field names through JRTableModelDataSource, so they
      // must match the field names in the compiled report and the order of values added to each
      // row below.
      Vector headerRow = new Vector();
      headerRow.add("intent");
      headerRow.add("name");
      headerRow.add("address");
      headerRow.add("cityStateZipCode");
      headerRow.add("schoolYr");
      headerRow.add("phoneNumber");
      headerRow.add("accordance");
      headerRow.add("signature_text");
      headerRow.add("signee");
      headerRow.add("principal");
      headerRow.add("schoolName");
      headerRow.add("districtName");
      headerRow.add("ssn");
      headerRow.add("monthsOfEmployment");
      headerRow.add("position");
      headerRow.add("reportToWorkDate");

      // Indexes 0 to 6 follow the order in which cmdOk_actionPerformed built the vector.
      this.districtName = miscDataV.elementAt(0).toString();
      this.schoolYr = miscDataV.elementAt(1).toString();
      this.schoolName = miscDataV.elementAt(2).toString();
      this.monthsOfEmployment = miscDataV.elementAt(3).toString();
      this.position = miscDataV.elementAt(4).toString();
      this.reportToWorkDate = miscDataV.elementAt(5).toString();
      this.schoolSession = miscDataV.elementAt(6).toString();

      for (int i = 0; i < dataV.size(); i++)
      {
        String principal = "";
        // The principal lookup uses the current school year from the helper, not the year chosen
        // in the setup dialog.
        String spyear = pePersonnelFunctions.getCurrentSchoolYear();
        String spdistrict = peNoticeOfIntentToEmploy.this.districtNumber;
        
        // School number "700" selects the superintendent lookup; any other number, including a
        // null one, selects the principal lookup.
        if ("700".equals(peNoticeOfIntentToEmploy.this.schoolNumber))
        {

          // The return date is read by fixed positions: four digits at 0-3, then two at 5-6 and
          // two at 8-9. A shorter or non-numeric date throws here, outside any catch in this
          // constructor, so the failure reaches cmdOk_actionPerformed's catch and no report is
          // shown.
          int year = Integer.parseInt(this.reportToWorkDate.substring(0, 4));
          int month = Integer.parseInt(this.reportToWorkDate.substring(5, 7));
          int day = Integer.parseInt(this.reportToWorkDate.substring(8, 10));          
     		     
          Calendar report = new GregorianCalendar(year, month, day);
          // The cutoff uses month index 7 and day 30 of the same calendar year as the return date,
          // while the return date's parsed month and day are passed to GregorianCalendar
          // unchanged.
          Calendar cutOff = new GregorianCalendar(year, 7, 30);
        
          int searchYear = Integer.parseInt(this.schoolYr);
              
          // Dates before the cutoff look up the superintendent of the prior school year
          if ( report.getTimeInMillis( ) < cutOff.getTimeInMillis( ) )
             searchYear--;
	   
          // The query uses only the first matching row. The values are joined directly into the
          // SQL text, so searchYear and spdistrict must hold plain numbers or codes.
          String QueryStr = "select pelastname, pefirstname from personalinfo where recnum in (select distinct ref from pesitpos where obj = '111' and func = '2321' and schoolyr = '" + searchYear + "' ) and spdistrict = '" + spdistrict + "' " + " and peleavedate is NULL";
          
    	  try {
    	    ResultSet rs = peNoticeOfIntentToEmploy.this.dlink.executeQuery(QueryStr, true);
    	    if ((rs != null) && 
    	      (rs.first())) {
    	      // String.valueOf turns a null column into the text "null", which is then replaced
    	      // with "&nbsp"; the two column values are upper-cased and joined with a space.
    	      String spsupfname = String.valueOf(rs.getString("pelastname")).trim();
    	      if (spsupfname.equals("null")) spsupfname = "&nbsp";
    	      String spsuplname = String.valueOf(rs.getString("pefirstname")).trim();
    	      if (spsuplname.equals("null")) spsuplname = "&nbsp";
    	      principal = spsupfname.toUpperCase() + " " + spsuplname.toUpperCase();
    	    }
    	  } catch (Exception e) {
    	    e.printStackTrace();
    	  }
          // The title is appended even when the query failed or found nothing, which leaves just
          // ", Superintendent".
          principal += ", Superintendent";
        } else {
          String QueryStr = "select spprincfname, spprinclname from sponsor" + " where spdistrict = '" + spdistrict + "'" + " and spschool = '" + peNoticeOfIntentToEmploy.this.schoolNumber + "'" + " and spyear = '" + spyear + "' ";

          try
          {
            // Only the first sponsor row matching the district, school and year is used; on
            // failure, principal stays empty and gets only the title appended.
            ResultSet rs = peNoticeOfIntentToEmploy.this.dlink.executeQuery(QueryStr, false);

            if ((rs != null) && 
              (rs.first())) {
              String spprincfname = String.valueOf(rs.getString("spprincfname")).trim();
              if (spprincfname.equals("null")) spprincfname = "&nbsp";
              String spprinclname = String.valueOf(rs.getString("spprinclname")).trim();
              if (spprinclname.equals("null")) spprinclname = "&nbsp";
              principal = spprincfname.toUpperCase() + " " + spprinclname.toUpperCase();
            }
          }
          catch (Exception e) {
            e.printStackTrace();
          }
          principal += ", Principal";
        }

        Vector tempVt = (Vector)dataV.elementAt(i);

        // The buffers are replaced on every row, so after the loop they hold the last employee's
        // values.
        this.ssn = new StringBuffer();
        this.ssn.append(tempVt.elementAt(0).toString());
        this.name = new StringBuffer();
        this.name.append(tempVt.elementAt(1).toString());
        this.address = new StringBuffer();
        this.address.append(tempVt.elementAt(2).toString());
        this.cityStateZipCode = new StringBuffer();
        this.cityStateZipCode.append(tempVt.elementAt(3).toString());

        this.phoneNumber = new StringBuffer();
        this.phoneNumber.append(tempVt.elementAt(4).toString());

        // The year becomes a span: "2005" gives "2005/2006". An empty year stays empty, and a
        // non-numeric one throws inside the try and stays as its trimmed text.
        String oyearsS = this.schoolYr;

        try
        {
          oyearsS = oyearsS == null ? "" : oyearsS.trim();
          if (!oyearsS.equals("")) {
            int nyrI = Integer.parseInt(oyearsS) + 1;
            oyearsS = oyearsS + "/" + String.valueOf(nyrI);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        String intent = "This LETTER OF INTENT TO EMPLOY is to be returned to the Office of Human\nResources at the School Board Office by: " + this.reportToWorkDate;

        String accordance = "In accordance with Act 745 of the 1977 Louisiana State Legislature, you are hereby notified that it is the intent of the " + this.districtName + " School Board that you will be employed during the " + oyearsS + " school year pending your compliance with Act 1 of the 2012 Louisiana Legislature.";

        String signature_text = "Your signature below reflects your commitment via a perpetual contract for employment with the " + this.districtName + " School District effective the " + oyearsS + " school year.";

        // The employee name and the setup position are joined as "name, position".
        String signee = this.name + ", " + this.position;

        Vector temp = new Vector();
        temp.add(intent);
        temp.add(this.name.toString());
        temp.add(this.address.toString());
        temp.add(this.cityStateZipCode.toString());
        temp.add(oyearsS);
        temp.add(this.phoneNumber.toString());
        temp.add(accordance);
        temp.add(signature_text);
        temp.add(signee);
        temp.add(principal);
        temp.add(this.schoolName);
        temp.add(this.districtName + " School Board");
        temp.add(this.ssn.toString());
        temp.add(this.monthsOfEmployment);
        temp.add(this.position);
        // The last column is the explicit date typed in the hidden field when Date is selected,
        // and otherwise the year text with a suffix, for example "2005 SCHOOL YEAR". The outer
        // check box is still readable because closeProgram runs after this constructor.
        temp.add(peNoticeOfIntentToEmploy.this.chkDate.isSelected() ? peNoticeOfIntentToEmploy.this.jtxtfldTrueWorkDate.getText().trim() : this.schoolYr + " SCHOOL YEAR");

        tabledata.add(temp);
      }

      String printAlarms = "true";

      // The JTable serves only as a table model carrying the rows and column names; it is never
      // shown.
      JTable jasperTable = new JTable(tabledata, headerRow);
      try
      {
        Map parameters = new HashMap();
        parameters.put("showalarms", printAlarms);
        // The compiled report is loaded as a class-path resource through the ResourceManager's
        // class, and the "showalarms" parameter is always "true".
        JasperPrint jasperPrint = JasperFillManager.fillReport(peNoticeOfIntentToEmploy.this.rm.getClass().getResourceAsStream("/jasper/intent_to_employ.jasper"), parameters, new JRTableModelDataSource(jasperTable.getModel()));
        // Passing false means closing the viewer window does not exit the application.
        JasperViewer.viewReport(jasperPrint, false);
      } catch (JRException e) {
        // Only report errors are caught here; other failures propagate to cmdOk_actionPerformed.
        e.printStackTrace();
      }
    }

    /**
     * Draws a fixed letter layout directly in page points, using the outer print object's values
     * for the last employee row built.
     */
    private class Document
      implements Printable
    {
      Document()
      {
      }

      public int print(Graphics g, PageFormat pageFormat, int page)
      {
        Graphics2D g2d = (Graphics2D)g;
        BasicStroke stroke = new BasicStroke(1.0F);
        g2d.setStroke(stroke);
        // At 72 points per inch, the clip leaves half-inch margins on a letter page: 36 + 540 =
        // 576 points (8 in) wide and 36 + 720 = 756 points (10.5 in) down.
        g2d.setClip(36, 36, 540, 720);
        FontMetrics fontMetrics = g2d.getFontMetrics();
        Font defaultFont = g2d.getFont();
        // mark is the baseline y of the current line. Each underline is drawn one point below its
        // text, so it sits under the value.
        int mark = 50;
        try
        {
          g2d.drawString(peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.schoolName, 250, mark);
          // The school name gets one underscore per character.
          StringBuffer schoolNameUnderline = new StringBuffer();
          for (int i = 0; i < peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.schoolName.length(); i++)
            schoolNameUnderline.append("_");
          g2d.drawString(schoolNameUnderline.toString(), 250, mark + 1);

          mark += 50;
          g2d.drawString(peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.districtName.toUpperCase() + " SCHOOL BOARD", 175, mark);

          mark += 15;
          g2d.drawString("NOTICE OF INTENT TO EMPLOY", 180, mark);

          // The block of employee details starts at a fixed baseline of 165, whatever height the
          // heading took.
          mark = 165;
          g2d.drawString("NAME:        " + peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.name.toString(), 36, mark);
          g2d.drawString("SOC. SEC. NO.:   " + peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.ssn.toString(), 325, mark);
          g2d.drawString("____________________________", 100, mark + 1);
          g2d.drawString("________________", 423, mark + 1);
          mark += 30;
          g2d.drawString("ADDRESS: " + peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.address.toString(), 36, mark);
          g2d.drawString("SCHOOL YEAR:   " + peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.schoolYr, 325, mark);
          g2d.drawString("____________________________", 100, mark + 1);
          g2d.drawString("________________", 423, mark + 1);
          mark += 30;
          g2d.drawString(peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.cityStateZipCode.toString(), 100, mark);
          g2d.drawString("HOME TEL. NO.:  " + peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.phoneNumber.toString(), 325, mark);
          g2d.drawString("____________________________", 100, mark + 1);
          g2d.drawString("________________", 423, mark + 1);
          mark += 40;
          // Draws a single underscore at the left margin, 40 points below the address block.
          g2d.drawString("_", 36, mark);

          mark += 40;
          g2d.drawString("MONTHS OF EMPLOYMENT: " + peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.monthsOfEmployment.toString(), 36, mark);

          g2d.drawString("___________________________________________________", 202, mark + 1);

          mark += 30;
          g2d.drawString("POSITION: " + peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.position.toString(), 36, mark);

          g2d.drawString("__________________________________________________________________", 100, mark + 1);
          // Only the report-to-work line uses 12-point bold; the default font is restored before
          // its underline.
          g2d.setFont(peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.Font12B);
          fontMetrics = g2d.getFontMetrics();
          mark += 30;
          g2d.drawString("REPORT TO WORK DATE: " + peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.reportToWorkDate.toString(), 36, mark);

          g2d.setFont(defaultFont);
          fontMetrics = g2d.getFontMetrics();
          g2d.drawString("____________________________________________________", 192, mark + 1);

          mark += 60;
          g2d.drawString("      In accordance with Act 745 of the 1977 Louisiana State Legislature, you are hereby notified", 36, mark);

          g2d.drawString("that it is the intent of the " + peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.districtName + " School Board that you be employed during the", 36, mark + 12);

          // The session year text comes from index 6 of the setup vector, which the helper builds
          // from the school year.
          g2d.drawString(peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.schoolSession + " school year.", 36, mark + 24);

          g2d.drawString("__________", 36, mark + 25);

          mark += 75;
          g2d.drawString(peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.districtName.toUpperCase() + " SCHOOL BOARD", 275, mark);

          mark += 55;
          g2d.drawString("BY: ", 275, mark);
          g2d.drawString("______________________________", 297, mark + 1);
          g2d.drawString("SUPERINTENDENT", 339, mark + 13);

          mark += 78;
          g2d.drawString("______________________________", 36, mark);
          g2d.drawString("______________________________", 250, mark);
          // With an empty name, the line under the signature reads "Signature of Employee" instead
          // of the name.
          if (!peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.name.toString().equals(""))
            g2d.drawString(peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.name.toString() + ", Employee", 36, mark + 12);
          else {
            g2d.drawString("Signature of Employee", 75, mark + 12);
          }
          g2d.drawString("Date", 337, mark + 12);
        }
        catch (Exception ex) {
          System.out.println("An error occurred while printing the Notice Of Intent To Employ, in print() in class Document in class peNoticeOfIntentToEmploy!");

          ex.printStackTrace();
        }
        // The footer is drawn after the try, in 6-point blue bold, so it still appears when the
        // body throws.
        mark += 40;
        g2d.setPaint(Color.blue);
        g2d.setFont(peNoticeOfIntentToEmploy.peNoticeOfIntentToEmployPrint.this.Font6B);
        fontMetrics = g2d.getFontMetrics();

        g2d.drawString("  Notice Of Intent To Employ Form by Northwind Ed - Software that Empower Educators.", 36, mark);

        // Reports every page index as existing, so the page count must be limited by the caller.
        return 0;
      }
    }
  }
}
