/*
 * Builds a Medicaid claim transmission file in the X12 837 professional layout from the medicaid
 * and medicaidservice rows of one district and billing group, inside a modal Swing dialog. The
 * dialog restores the last year, district, school and billing group from a small text file. The
 * NEW TRANSMIT and RE-TRANSMIT buttons copy those selections into fields, check the district
 * defaults, ask for an output path and call writeFile. writeFile writes the envelope and billing
 * provider segments, then calls writeStuRecord or writeVisionStuRecord for each unsent patient
 * row, and those writers mark rows sent in the database as they append claim and service segments.
 * The segment counter, the no-service flag and the accumulated error text are instance fields
 * shared by these methods, so they must run in that order on one thread. A second chain of methods
 * reads member numbers and SSNs from a segment file and inserts medicaid rows for matching
 * students that have untransmitted consultations.
 */
package pams.sped;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.secadd;
import pams.misc.stButton;
import javax.swing.SwingConstants;

/**
 * Modal dialog that is both the screen and the file builder. Every piece of working state, such as
 * the selections, the segment count and the error log, lives in instance fields rather than being
 * passed between methods. One instance can run several transmits in a row, and the error log
 * carries over between them.
 */
public class seInputMedicaidTransmit5010 extends JDialog implements ActionListener {
   /**
    * Shown only in the window title that setScreenDisplay sets.
    */
   private String VERSION = "01.07.16 - RDT";
   /**
    * Parses DxCodeChangeDate into a Date in both record writers, so the cutoff string must stay in
    * MM/dd/yyyy form.
    */
   private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
   /**
    * Parses database date strings of the form yyyy-MM-dd. It also truncates today's date to
    * midnight for the same-day transmit check in actionPerformed.
    */
   private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
   /**
    * Cutoff that both record writers compare with each service date to choose the diagnosis
    * qualifiers in the HI segment.
    */
   private String DxCodeChangeDate = "10/01/2015";
   /**
    * Recreated on every checkReferral call from the current district, school and login, so it
    * always reflects the latest selections.
    */
   miscPreferences GRPPreference;
   /**
    * Rows of 30 values, one per untransmitted consultation, built by getConsults and read by
    * makePatients. getConsults replaces the vector at its start, so each run starts empty.
    */
   private Vector GLOBALVEC = new Vector();
   /**
    * Pairs of [ssn, member number] added by the one-argument readUnisysFile. No method in this
    * class clears it, so a second read adds to the pairs left by the first.
    */
   private Vector GLOBALSSNVEC = new Vector();
   private Color MEDGREEN = new Color(208, 225, 215);
   private Color PINK = new Color(221, 160, 173);
   private Color GREEN = new Color(133, 177, 152);
   private Color BEIGE = new Color(255, 255, 240);
   private Color lightC = new Color(232, 240, 235);
   private Color NOTSURE = new Color(133, 177, 152);
   private Font FONT12 = new Font("Courier New", Font.BOLD, 12);
   private Font FONT14 = new Font("Courier New", Font.BOLD, 14);
   private BevelBorder RAISEDBORDER;
   private BevelBorder LOWEREDBORDER;
   private EtchedBorder ETCHEDBORDER;
   private EmptyBorder EMPTYBORDER;
   private JPanel ErrorPanel;
   /**
    * PFNAME, PMIDNAME, PLNAME, PSSN and PSUFFIX are outputs of getNurseName. getConsults reads
    * them right after each call, so they hold the last looked-up person only.
    */
   private String PFNAME;
   private String PMIDNAME;
   private String PLNAME;
   private String PSSN;
   private String PSUFFIX;
   /**
    * True when master.pk is "Y". The district list then shows only the user's own district instead
    * of every sponsor district.
    */
   private boolean hasKP;
   /**
    * True only while a RE-TRANSMIT runs. writeFile reads it to build a time-based control number
    * instead of the year-and-district one.
    */
   private boolean retransmit;
   /**
    * Decided per run by isDotKidFile before the file chooser opens. It selects both the .kid or
    * .phy extension and which record writer writeFile calls.
    */
   private boolean dotKidFile;
   private secadd thisAdd;
   private String DISTRICT;
   private String SCHOOLNUM;
   private String SCHOOLNAME;
   /**
    * School year as four digits, the two-digit start year followed by the two-digit end year, for
    * example "1516". getYears and writeFile both slice it by position.
    */
   private String YEAR;
   /**
    * Only "RW" lets the constructor build the dialog. The non-key path always sets "RW".
    */
   private String Permit;
   /**
    * Billing group number chosen in the combo and copied by getFromSetup. It is used in every
    * query and is zero-padded to five digits inside the control number.
    */
   private String BILLNO;
   private boolean CONTINUEB;
   private Statement stmt;
   private PAMSComboBox schoolCmbo;
   private PAMSComboBox districtCmbo;
   private PAMSComboBox yearCmbo;
   private PAMSComboBox billCmbo;
   private Master m;
   /**
    * processLabel, pbar and doneLabel report progress while writeFile runs and the result after it
    * ends.
    */
   private PAMSLabel processLabel;
   private JProgressBar pbar;
   private PAMSLabel doneLabel;
   private JTabbedPane jtp;
   /**
    * Shows the last written file with one segment per line. writeFile rebuilds it by splitting the
    * output on the "~" terminator.
    */
   private JTextArea fileText;
   /**
    * Shows the whole errorCheck buffer after each writeFile or failed checkDefaults call.
    */
   private JTextArea errorText;
   private String userLogin;
   /**
    * Starts with a fixed heading. It then grows with every empty-field message from the
    * three-argument makeString, every skipped patient and every failed defaults check. Nothing
    * here clears it, so it keeps earlier runs' messages for the life of the dialog.
    */
   private StringBuffer errorCheck;
   /**
    * Set by the three-argument makeString whenever a checked field is empty.
    */
   private boolean emptyFieldError;
   private DataLink dLink;
   private stButton newTButton;
   private stButton reTButton;
   private stButton closeButton;
   private stButton printButton;
   /**
    * Running count of segments from ST through SE. writeFile resets it to 5, and every method that
    * appends a segment inside the transaction adds to it, so the SE segment can carry the total.
    * Any new segment added in these writers must also bump this counter.
    */
   private int countSegments;
   /**
    * Characters that illegalCharCheck strips from names and addresses. That method treats index 28
    * specially by position, so reordering this table changes which character is deleted rather
    * than turned into a space.
    */
   private char[] badCharacter;
   /**
    * Set by a record writer when the patient has no service rows. writeFile then drops that
    * patient's text and undoes its segment count, and resets the flag before the next patient.
    */
   private boolean errorNoService;
   /**
    * Passed in by the caller. It switches the provider id and the billing provider NPI to the
    * KIDMED values, and changes which defaults checkDefaults requires.
    */
   private boolean useKidmed;

   /**
    * Sets every field to a default, fills the bad-character table and then checks permissions.
    * Only an "RW" permit goes on to open the database link and build the dialog. A denied user
    * gets an instance with no widgets and no connection.
    */
   public seInputMedicaidTransmit5010(JDialog select, String title, Master master, boolean kidmed) {
      // The dialog is modal, so the setVisible call at the end of setScreenDisplay blocks. The
      // constructor therefore does not return until the dialog is closed.
      super(select, title, true);
      this.RAISEDBORDER = new BevelBorder(0);
      this.LOWEREDBORDER = new BevelBorder(1);
      this.ETCHEDBORDER = new EtchedBorder(2);
      this.EMPTYBORDER = new EmptyBorder(25, 25, 25, 25);
      this.ErrorPanel = new JPanel();
      this.PFNAME = "";
      this.PMIDNAME = "";
      this.PLNAME = "";
      this.PSSN = "";
      this.PSUFFIX = "";
      this.hasKP = false;
      this.retransmit = false;
      this.dotKidFile = false;
      this.thisAdd = null;
      this.DISTRICT = "";
      this.SCHOOLNUM = "";
      this.SCHOOLNAME = "";
      this.YEAR = "";
      this.Permit = "";
      this.BILLNO = "";
      this.schoolCmbo = null;
      this.districtCmbo = null;
      this.yearCmbo = null;
      this.billCmbo = null;
      this.doneLabel = new PAMSLabel("");
      this.jtp = new JTabbedPane();
      this.fileText = new JTextArea();
      this.errorText = new JTextArea();
      this.userLogin = "";
      // Heading that errorText shows above any collected errors. Messages are appended after it
      // and it is never rebuilt.
      this.errorCheck = new StringBuffer("Listed Below are errors found in the creation of this file.\nPlease correct these errors and select RETRANSMIT before \nsubmitting medicaid file.\n \n \n");
      this.emptyFieldError = false;
      this.dLink = null;
      this.newTButton = new stButton("NEW TRANSMIT", "Press NEW TRANSMIT to start building Transmit File");
      this.reTButton = new stButton("RE-TRANSMIT", "Press RE-TRANSMIT to recreate the previous transmit files with any new changes");
      this.closeButton = new stButton("CLOSE", "Press CLOSE to exit transmission setup dialog");
      this.printButton = new stButton("PRINT", "Press PRINT to print the transmission FILE or ERRORS");
      this.countSegments = 0;
      // Sized to 30 to match the fixed inner loop bound in illegalCharCheck. A longer table needs
      // that bound changed too.
      this.badCharacter = new char[30];
      this.errorNoService = false;
      this.useKidmed = false;

      try {
         this.m = master;
         this.useKidmed = kidmed;
         this.badCharacter[0] = '!';
         this.badCharacter[1] = '@';
         this.badCharacter[2] = '#';
         this.badCharacter[3] = '$';
         this.badCharacter[4] = '%';
         this.badCharacter[5] = '^';
         this.badCharacter[6] = '&';
         this.badCharacter[7] = '*';
         this.badCharacter[8] = '(';
         this.badCharacter[9] = ')';
         this.badCharacter[10] = '_';
         this.badCharacter[11] = '+';
         this.badCharacter[12] = '=';
         this.badCharacter[13] = '\\';
         this.badCharacter[14] = '/';
         this.badCharacter[15] = '`';
         this.badCharacter[16] = ',';
         this.badCharacter[17] = '{';
         this.badCharacter[18] = '}';
         this.badCharacter[19] = '[';
         this.badCharacter[20] = ']';
         this.badCharacter[21] = ';';
         this.badCharacter[22] = '?';
         this.badCharacter[23] = ':';
         this.badCharacter[24] = '~';
         this.badCharacter[25] = '|';
         this.badCharacter[26] = '<';
         this.badCharacter[27] = '>';
         // The period sits at index 28, the one position illegalCharCheck deletes instead of
         // replacing with a space.
         this.badCharacter[28] = '.';
         this.badCharacter[29] = '-';
         // Fills YEAR, Permit, SCHOOLNUM, DISTRICT and SCHOOLNAME. The early return below relies
         // on Permit being set here.
         this.checkSecurity(this.m);
         if(!this.Permit.equals("RW")) {
            return;
         }

         // Creates dLink. getDistricts, getSchools and ReloadSchools call dLink without a null
         // check, so this must run before setScreenDisplay builds the combos.
         this.getStatement();
         this.setScreenDisplay();
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   /**
    * Chooses between two sources of identity. With master.pk "Y", a secadd lookup for the Medicaid
    * module supplies the permit, school, district and login. Otherwise the school context from
    * master is used with full rights.
    */
   private void checkSecurity(Master master) {
      getSchool gs = new getSchool();
      // The current school year is taken from getSchool on both paths. The year combo later
      // preselects it.
      this.YEAR = gs.getCurrYear();
      if (master.pk.equalsIgnoreCase("Y")) {
         this.hasKP = true;
         this.thisAdd = new secadd(master, "Medicaid", "Medicaid Input Billing");
         this.Permit = this.thisAdd.passType;
         this.SCHOOLNUM = this.thisAdd.schoolNumberS;
         this.DISTRICT = this.thisAdd.schoolDistrictS;
         this.SCHOOLNAME = gs.getSchoolName(this.SCHOOLNUM);
         this.userLogin = this.thisAdd.login;
         // A denied user sees a separate message window. Closing that window disposes this dialog.
         if (!this.Permit.equals("RW")) {
            JDialog messWindow = new JDialog();
            messWindow.setTitle("PERMISSIONS BLOCK");
            messWindow.setBounds(150, 250, 500, 50);
            messWindow.addWindowListener(new WindowAdapter() {
               @Override
               public void windowClosing(WindowEvent we) {
                  seInputMedicaidTransmit5010.this.dispose();
               }
            });
            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
            WarningMessage.setForeground(this.PINK);
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1, 1));
            tempCon.setBackground(this.NOTSURE);
            tempCon.add(WarningMessage);
            messWindow.show();
         }
      } else {
         // The non-key path grants full rights without a permission lookup.
         this.Permit = "RW";
         this.SCHOOLNUM = master.getSA().getSchool();
         this.DISTRICT = master.getSA().getDistrict();
         this.SCHOOLNAME = master.getSA().getSchoolName();
         // District "900" is blanked. getSchools and getBillingGroup then drop their district
         // filter and list every district's rows.
         if (this.DISTRICT.equals("900")) {
            this.DISTRICT = "";
         }
      }

   }

   /**
    * Lazily creates the shared DataLink, then opens a statement through it. A failure is shown in
    * an error dialog instead of being thrown.
    */
   private void getStatement() {
      if(dLink == null) dLink = new DataLink(m);
    	try	{
         stmt = dLink.createCoStatement();
    	} catch(SQLException e) {
         showErrorDlg("Error Creating Statement!\n" + e);
    	}
   }

   /**
    * Builds the three tabs (Transmit, File, Errors) and the button row. It fills the combos from
    * the database, attaches their reload listeners, restores the saved setup, and finally shows
    * the modal dialog.
    */
   private void setScreenDisplay() {
      System.out.println("do i get to setScreenDisplay?");
      Toolkit tk = Toolkit.getDefaultToolkit();
      Dimension screen = tk.getScreenSize();
      this.setSize(500, 450);
      // Centers the 500 by 450 dialog on the screen.
      this.setLocation((screen.width - this.getWidth()) / 2, (screen.height - this.getHeight()) / 2);
      this.newTButton.setPreferredSize(new Dimension(110, 25));
      this.reTButton.setPreferredSize(new Dimension(110, 25));
      this.printButton.setPreferredSize(new Dimension(110, 25));
      this.closeButton.setPreferredSize(new Dimension(110, 25));
      JPanel buttonPanel = new JPanel(new FlowLayout());
      buttonPanel.setBackground(this.PINK);
      buttonPanel.setBorder(this.RAISEDBORDER);
      buttonPanel.add(this.newTButton);
      buttonPanel.add(this.reTButton);
      buttonPanel.add(this.printButton);
      buttonPanel.add(this.closeButton);
      JPanel TransmitPanel = new JPanel();
      this.getContentPane().add(this.jtp, "Center");
      this.getContentPane().add(buttonPanel, "South");
      this.jtp.setBackground(Color.white);
      JLabel title1Label = new JLabel("Transmit File Setup");
      title1Label.setHorizontalAlignment(SwingConstants.CENTER);
      title1Label.setBackground(this.GREEN);
      title1Label.setFont(new Font("Arial", Font.BOLD, 16));
      title1Label.setForeground(this.BEIGE);
      title1Label.setBorder(new LineBorder(Color.black));
      JPanel SPanel1L = new JPanel();
      JLabel s1Label = new JLabel("Year: ");
      s1Label.setHorizontalAlignment(SwingConstants.RIGHT);
      s1Label.setForeground(Color.black);
      s1Label.setToolTipText("Year");
      SPanel1L.setBorder(new LineBorder(Color.black));
      SPanel1L.setBackground(this.MEDGREEN);
      SPanel1L.setLayout(new BorderLayout());
      SPanel1L.add(s1Label, "Center");
      // The combos are built before their listeners are attached further down. The listeners read
      // both the year and the district combo, so both must exist by then.
      this.yearCmbo = this.getYears();
      this.yearCmbo.setPreferredSize(new Dimension(200, 20));
      this.yearCmbo.setToolTipText("This Year ONLY");
      JPanel SPanel1R = new JPanel();
      SPanel1R.setBorder(new LineBorder(Color.black));
      SPanel1R.setBackground(this.lightC);
      SPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
      SPanel1R.add(this.yearCmbo);
      JPanel SPanel2L = new JPanel();
      JLabel s2Label = new JLabel("School: ");
      s2Label.setHorizontalAlignment(SwingConstants.RIGHT);
      s2Label.setForeground(Color.black);
      s2Label.setToolTipText("School");
      SPanel2L.setBorder(new LineBorder(Color.black));
      SPanel2L.setBackground(this.MEDGREEN);
      SPanel2L.setLayout(new BorderLayout());
      SPanel2L.add(s2Label, "Center");
      this.schoolCmbo = this.getSchools();
      this.schoolCmbo.setPreferredSize(new Dimension(200, 20));
      this.schoolCmbo.setToolTipText("This School ONLY");
      JPanel SPanel2R = new JPanel();
      SPanel2R.setBorder(new LineBorder(Color.black));
      SPanel2R.setBackground(this.lightC);
      SPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
      SPanel2R.add(this.schoolCmbo);
      JPanel SPanel3L = new JPanel();
      JLabel s3Label = new JLabel("District: ");
      s3Label.setHorizontalAlignment(SwingConstants.RIGHT);
      s3Label.setForeground(Color.black);
      s3Label.setToolTipText("District");
      SPanel3L.setBorder(new LineBorder(Color.black));
      SPanel3L.setBackground(this.MEDGREEN);
      SPanel3L.setLayout(new BorderLayout());
      SPanel3L.add(s3Label, "Center");
      this.districtCmbo = this.getDistricts();
      this.districtCmbo.setPreferredSize(new Dimension(200, 20));
      this.districtCmbo.setToolTipText("This District ONLY");
      JPanel SPanel3R = new JPanel();
      SPanel3R.setBorder(new LineBorder(Color.black));
      SPanel3R.setBackground(this.lightC);
      SPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
      SPanel3R.add(this.districtCmbo);
      JPanel SPanel4L = new JPanel();
      JLabel s4Label = new JLabel("Billing Group: ");
      s4Label.setHorizontalAlignment(SwingConstants.RIGHT);
      s4Label.setForeground(Color.black);
      s4Label.setToolTipText("Billing Group");
      SPanel4L.setBorder(new LineBorder(Color.black));
      SPanel4L.setBackground(this.MEDGREEN);
      SPanel4L.setLayout(new BorderLayout());
      SPanel4L.add(s4Label, "Center");
      this.billCmbo = this.getBillingGroup();
      this.billCmbo.setPreferredSize(new Dimension(200, 20));
      this.billCmbo.setToolTipText("This Billing Group ONLY");
      JPanel SPanel4R = new JPanel();
      SPanel4R.setBorder(new LineBorder(Color.black));
      SPanel4R.setBackground(this.lightC);
      SPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
      SPanel4R.add(this.billCmbo);
      // Changing the year reloads the school list for that year and the selected district.
      this.yearCmbo.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent ae) {
            seInputMedicaidTransmit5010.this.ReloadSchools(StringUtil.scrub((String)seInputMedicaidTransmit5010.this.yearCmbo.getSelectedItem()), StringUtil.scrub((String)seInputMedicaidTransmit5010.this.districtCmbo.getSelectedItem()));
         }
      });
      // Changing the district reloads both the schools and the billing groups, because both lists
      // are filtered by district.
      this.districtCmbo.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent ae) {
            seInputMedicaidTransmit5010.this.ReloadSchools(StringUtil.scrub((String)seInputMedicaidTransmit5010.this.yearCmbo.getSelectedItem()), StringUtil.scrub((String)seInputMedicaidTransmit5010.this.districtCmbo.getSelectedItem()));
            seInputMedicaidTransmit5010.this.ReloadBillingGroup(StringUtil.scrub((String)seInputMedicaidTransmit5010.this.districtCmbo.getSelectedItem()));
         }
      });
      JPanel SPanel5L = new JPanel();
      JLabel s5Label = new JLabel("Date of Last Transmit File: ");
      s5Label.setHorizontalAlignment(SwingConstants.RIGHT);
      s5Label.setForeground(Color.black);
      s5Label.setToolTipText("Date of Last Transmit File");
      SPanel5L.setBorder(new LineBorder(Color.black));
      SPanel5L.setBackground(this.MEDGREEN);
      SPanel5L.setLayout(new BorderLayout());
      SPanel5L.add(s5Label, "Center");
      JPanel SPanel5R = new JPanel();
      // Shows the latest transmit date for the district in effect when the dialog opens. It is not
      // refreshed when the district combo changes.
      String lastDate = this.getLastTransmission();
      JLabel lastFileLbl = new JLabel(lastDate);
      lastFileLbl.setForeground(Color.black);
      SPanel5R.setBorder(new LineBorder(Color.black));
      SPanel5R.setBackground(this.lightC);
      SPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
      SPanel5R.add(lastFileLbl);
      this.processLabel = new PAMSLabel(" Processing record 0 of 0 records.");
      this.pbar = new JProgressBar();
      this.pbar.setMinimum(0);
      // Placeholder maximum. writeFile resets it to the number of rows it is about to process.
      this.pbar.setMaximum(500);
      JPanel centerPanel = new JPanel(new FlowLayout());
      centerPanel.setOpaque(false);
      centerPanel.setLayout(new GraphPaperLayout(new Dimension(6, 10)));
      centerPanel.add(title1Label, new Rectangle(0, 0, 6, 1));
      centerPanel.add(SPanel1L, new Rectangle(0, 1, 2, 1));
      centerPanel.add(SPanel1R, new Rectangle(2, 1, 4, 1));
      centerPanel.add(SPanel2L, new Rectangle(0, 2, 2, 1));
      centerPanel.add(SPanel2R, new Rectangle(2, 2, 4, 1));
      centerPanel.add(SPanel3L, new Rectangle(0, 3, 2, 1));
      centerPanel.add(SPanel3R, new Rectangle(2, 3, 4, 1));
      centerPanel.add(SPanel4L, new Rectangle(0, 4, 2, 1));
      centerPanel.add(SPanel4R, new Rectangle(2, 4, 4, 1));
      centerPanel.add(SPanel5L, new Rectangle(0, 5, 2, 1));
      centerPanel.add(SPanel5R, new Rectangle(2, 5, 4, 1));
      centerPanel.add(this.processLabel, new Rectangle(0, 7, 6, 1));
      centerPanel.add(this.pbar, new Rectangle(0, 8, 6, 1));
      centerPanel.add(this.doneLabel, new Rectangle(0, 9, 6, 1));
      TransmitPanel.setLayout(new BorderLayout());
      TransmitPanel.setBackground(this.GREEN);
      TransmitPanel.add(centerPanel, "Center");
      this.jtp.add("Transmit", TransmitPanel);
      this.jtp.setSelectedComponent(TransmitPanel);
      // Runs after all four combos exist, because it sets their selections from the saved file.
      this.loadSetup();
      JPanel FilePanel = new JPanel();
      FilePanel.setLayout(new BorderLayout());
      FilePanel.setBackground(this.GREEN);
      this.fileText.setEditable(false);
      JScrollPane fileScroll = new JScrollPane(this.fileText, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      JPanel FrightPanel = new JPanel();
      FrightPanel.setBackground(this.GREEN);
      JPanel FleftPanel = new JPanel();
      FleftPanel.setBackground(this.GREEN);
      JPanel FnorthPanel = new JPanel();
      FnorthPanel.setBackground(this.GREEN);
      JPanel FsouthPanel = new JPanel();
      FsouthPanel.setBackground(this.GREEN);
      FilePanel.add(FnorthPanel, "North");
      FilePanel.add(FrightPanel, "East");
      FilePanel.add(FleftPanel, "West");
      FilePanel.add(FsouthPanel, "South");
      FilePanel.add(fileScroll, "Center");
      this.jtp.add("File", FilePanel);
      this.ErrorPanel.removeAll();
      this.ErrorPanel.setLayout(new BorderLayout());
      this.ErrorPanel.setBackground(this.GREEN);
      this.errorText.setEditable(false);
      this.errorText.setBackground(this.MEDGREEN);
      JScrollPane errorScroll = new JScrollPane(this.errorText, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      JPanel ErightPanel = new JPanel();
      ErightPanel.setBackground(this.GREEN);
      JPanel EleftPanel = new JPanel();
      EleftPanel.setBackground(this.GREEN);
      JPanel EnorthPanel = new JPanel();
      EnorthPanel.setBackground(this.GREEN);
      JPanel EsouthPanel = new JPanel();
      EsouthPanel.setBackground(this.GREEN);
      this.ErrorPanel.add(EnorthPanel, "North");
      this.ErrorPanel.add(ErightPanel, "East");
      this.ErrorPanel.add(EleftPanel, "West");
      this.ErrorPanel.add(EsouthPanel, "South");
      this.ErrorPanel.add(errorScroll, "Center");
      this.ErrorPanel.repaint();
      this.jtp.add("Errors", this.ErrorPanel);
      // This dialog handles all four buttons. actionPerformed treats any source other than NEW,
      // RE-TRANSMIT and PRINT as CLOSE.
      this.newTButton.addActionListener(this);
      this.printButton.addActionListener(this);
      this.reTButton.addActionListener(this);
      this.closeButton.addActionListener(this);
      this.setTitle("Transmit " + this.VERSION);
      // Blocks here until the modal dialog is closed.
      this.setVisible(true);
   }

   /**
    * Lists distinct sponsor districts for users without a secadd lookup. A user with one sees only
    * the district that secadd gave them.
    */
   private PAMSComboBox getDistricts() {
      Vector districtVector = new Vector(1, 1);
      String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";

      try {
         ResultSet districtsRS = dLink.executeQuery(selectDistricts, false);
         districtsRS.first();
         String dist = "";
         if(!this.hasKP) {
            do {
               boolean skip = false;

               // A null spdistrict makes trim throw a NullPointerException. That row is skipped
               // rather than added as an empty entry.
               try {
                  dist = districtsRS.getString("spdistrict").trim();
               } catch (NullPointerException e) {
                  skip = true;
               }

               if(!skip) {
                  districtVector.addElement(dist);
               }
            } while(districtsRS.next());
         } else {
            districtVector.addElement(this.DISTRICT);
         }

         districtsRS.close();
      } catch (SQLException sqle) {
         System.out.println("SQLException: " + sqle.getMessage());
         sqle.printStackTrace();
      }

      return new PAMSComboBox(districtVector);
   }

   /**
    * Lists the schools for the current year, as "number name" entries, limited to DISTRICT when it
    * is set.
    */
   private PAMSComboBox getSchools() {
      PAMSComboBox tempBox = new PAMSComboBox();
      String distOpt = "";
      if(!this.DISTRICT.equals("")) {
         distOpt = "and spdistrict = '" + this.DISTRICT + "' ";
      }

      String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL AND spyear = '" + this.YEAR + "' " + distOpt + "ORDER BY spschool";

      try {
         ResultSet schoolsRS = dLink.executeQuery(selectSchools, false);
         boolean hasSchools = schoolsRS.first();
         // Only school number "700" sees every school. Any other school gets a single entry for
         // itself, and so does "700" when the query returns no rows.
         if(this.SCHOOLNUM.equals("700") && hasSchools) {
            do {
               String schoolNum = schoolsRS.getString("spschool") != null?schoolsRS.getString("spschool").trim():"";
               String schoolName = schoolsRS.getString("spname") != null?schoolsRS.getString("spname").trim():"";
               // Entries are built as "number name". getFromSetup later splits them by position,
               // so the number is expected to be three characters.
               tempBox.addItem(schoolNum + " " + schoolName);
            } while(schoolsRS.next());
         } else {
            tempBox.addItem(this.SCHOOLNUM + " " + this.SCHOOLNAME);
         }
      } catch (SQLException sqle) {
         System.out.println("SQLException: " + sqle);
      }

      return tempBox;
   }

   /**
    * Refills the school combo for a given year and district with a parameterized query. An empty
    * district falls back to DISTRICT. When no school matches, the combo is left with the user's
    * own school entry instead of being empty.
    */
   private void ReloadSchools(String year, String district) {
      String distOpt = "and spdistrict = ? ";
      if(district.equals("")) {
         district = this.DISTRICT;
      }

      String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL AND spyear = ? " + distOpt + "ORDER BY spschool";

      try {
         PreparedStatement schoolsPS = dLink.prepareStatement(selectSchools, true);
         schoolsPS.setString(1, year);
         schoolsPS.setString(2, district);
         ResultSet schoolsRS = schoolsPS.executeQuery();
         if(schoolsRS.first()) {
            this.schoolCmbo.removeAllItems();

            do {
               String schoolNum = schoolsRS.getString("spschool") != null?schoolsRS.getString("spschool").trim():"";
               String schoolName = schoolsRS.getString("spname") != null?schoolsRS.getString("spname").trim():"";
               this.schoolCmbo.addItem(schoolNum + " " + schoolName);
            } while(schoolsRS.next());
         } else {
            this.schoolCmbo.removeAllItems();
            this.schoolCmbo.addItem(this.SCHOOLNUM + " " + this.SCHOOLNAME);
         }
      } catch (Exception exception) {
         // Errors are printed only, leaving the combo as it was before the call.
         System.out.println("Error trying to reload the school combobox: " + exception.getLocalizedMessage());
         exception.printStackTrace();
      }

   }

   /**
    * Lazily creates the shared DataLink. Most query methods call this as a guard before using
    * dLink.
    */
   private void getConnection() {
      if(dLink == null) dLink = new DataLink(m);
   }

   /**
    * Builds the year combo from the two-digit start year in YEAR. For "1516": lastyr 15 becomes 3,
    * the loop makes "0304" through "1718", and the reversed copy holds "1718" down to "0405" (14
    * entries) with "1516" preselected.
    */
   private PAMSComboBox getYears() {
      PAMSComboBox tempBox = new PAMSComboBox();
      // Only the first two characters of YEAR matter; for "1516" that is 15.
      int lastyr = Integer.parseInt(this.YEAR.substring(0, 2));
      // Years below 12 get 100 added so that subtracting 12 stays non-negative. For "0506": 5
      // becomes 105, then 93, and the list starts at "9394".
      if(lastyr < 12) {
         lastyr += 100;
      }

      lastyr -= 12;

      // Builds 15 school years ("yyYY") starting twelve years back.
      for(int a = 0; a < 15; ++a) {
         // Wraps past 99 back to 0. Continuing the "0506" case, the seventh entry is "9900" and
         // the eighth is "0001".
         if(lastyr >= 100) {
            lastyr -= 100;
         }

         String stuyear = Integer.toString(lastyr);
         int yearLen = stuyear.length();

         // Left-pads single-digit years with a zero so every entry has four characters; 3 and 4
         // give "0304".
         for(int b = yearLen; b < 2; ++b) {
            stuyear = "0" + stuyear;
         }

         int nextyr = lastyr + 1;
         if(nextyr >= 100) {
            nextyr -= 100;
         }

         String stunyear = Integer.toString(nextyr);
         yearLen = stunyear.length();

         for(int b = yearLen; b < 2; ++b) {
            stunyear = "0" + stunyear;
         }

         stuyear = stuyear + stunyear;
         tempBox.addItem(stuyear);
         ++lastyr;
      }

      // Copies the entries in reverse so the newest year is first. The loop stops before index 0,
      // so the oldest generated year is left out.
      PAMSComboBox tempBox2 = new PAMSComboBox();
      int num = tempBox.getItemCount();
      --num;

      for(int a = num; a > 0; --a) {
         tempBox.setSelectedIndex(a);
         tempBox2.addItem(tempBox.getSelectedItem());
      }

      // Preselects the current year. The combo is editable, so a year outside the list can be
      // typed in.
      tempBox2.setSelectedItem(this.YEAR);
      tempBox2.setEditable(true);
      return tempBox2;
   }

   /**
    * Offers every existing billing group for the district and preselects the group to use. If the
    * highest group has already been sent, a new group one above it is added and selected. Example:
    * groups 1 to 4 exist and 4 is sent, so "5" is added and selected. If only 1 to 3 are sent, "4"
    * is selected.
    */
   private PAMSComboBox getBillingGroup() {
      String distOpt = "";
      String distOpt2 = "";
      if(!this.DISTRICT.equals("")) {
         distOpt = " where mcdistrict = '" + this.DISTRICT + "' ";
         distOpt2 = " and mcdistrict = '" + this.DISTRICT + "' ";
      }

      String selectBill = "SELECT DISTINCT mcbillno FROM medicaid" + distOpt + " order by mcbillno asc";
      Vector list = new Vector();
      String newGroupS = "";

      try {
         if(this.dLink == null) {
            this.getConnection();
         }

         System.out.println(selectBill);
         ResultSet billRS = this.dLink.executeQuery(selectBill, true);
         int testCounter = 0;
         billRS.beforeFirst();

         while(billRS.next()) {
            // makeString turns a null bill number into an empty entry and trims the others.
            String billGroupS = this.makeString(billRS.getString(1));
            System.out.println("billGroupS 3 => " + billGroupS);
            list.addElement(billGroupS);
            ++testCounter;
         }

         System.out.println("testCounter = " + testCounter);
         String billQuery = "SELECT max(mcbillno) from medicaid" + distOpt;
         if(this.dLink == null) {
            this.getConnection();
         }

         ResultSet groupRs = this.dLink.executeQuery(billQuery, true);
         groupRs.last();
         // max over no rows is SQL NULL, and getInt returns 0 for that, so maxBill is 0 when the
         // district has no groups.
         int maxBill = groupRs.getInt(1);
         String maxBillS = "" + maxBill;
         newGroupS = maxBillS;
         // With no groups at all, "1" is offered and selected as the first group.
         if(testCounter == 0) {
            String billGroupS = "1";
            newGroupS = billGroupS;
            list.addElement(newGroupS);
         }

         // Finds the highest group already marked sent. Sent groups are a subset of all groups, so
         // that number plus one exceeds maxBill only when the highest group itself has been sent.
         billQuery = "SELECT max(mcbillno) FROM medicaid WHERE mcsent = \'Y\'" + distOpt2;
         if(this.dLink == null) {
            this.getConnection();
         }

         groupRs = this.dLink.executeQuery(billQuery, true);
         groupRs.beforeFirst();

         while(groupRs.next()) {
            // A null maximum comes back as an empty string here and is skipped, so a district with
            // nothing sent adds no new group.
            String testMax = this.makeString(groupRs.getString(1));
            if(!testMax.equals("")) {
               int maxNum = groupRs.getInt(1);
               ++maxNum;
               if(maxNum > maxBill) {
                  newGroupS = "" + maxNum;
                  list.addElement(newGroupS);
                  System.out.println("newGroupS = " + newGroupS);
                  System.out.println("maxNum = " + maxNum);
               }
            }
         }

         groupRs.close();
      } catch (SQLException sqle) {
         System.out.println("SQLException: " + sqle);
      } catch (Exception e) {
         System.out.println("Exception: " + e);
         e.printStackTrace();
      }

      // newGroupS ends as the new group, "1" for an empty district, or else the highest existing
      // group.
      PAMSComboBox tempBox = new PAMSComboBox(list);
      tempBox.setSelectedItem(newGroupS);
      return tempBox;
   }

   /**
    * Same selection rules as getBillingGroup, but it refills the existing combo for the newly
    * chosen district. An empty argument falls back to DISTRICT, so this query always has a
    * district filter.
    */
   private void ReloadBillingGroup(String district) {
      String distOpt = "";
      String distOpt2 = "";
      if(!district.equals("")) {
         distOpt = " where mcdistrict = \'" + district + "\' ";
         distOpt2 = " and mcdistrict = \'" + district + "\' ";
      } else {
         distOpt = " where mcdistrict = \'" + this.DISTRICT + "\' ";
         distOpt2 = " and mcdistrict = \'" + this.DISTRICT + "\' ";
      }

      String selectBill = "SELECT DISTINCT mcbillno FROM medicaid" + distOpt + " order by mcbillno asc";

      try {
         if(this.dLink == null) {
            this.getConnection();
         }

         ResultSet billRS = this.dLink.executeQuery(selectBill, true);
         this.billCmbo.removeAllItems();
         int testCounter = 0;
         // first() tests for at least one row. beforeFirst then rewinds so the while loop reads
         // from the first row.
         if(billRS.first()) {
            billRS.beforeFirst();

            while(billRS.next()) {
               String billGroupS = this.makeString(billRS.getString(1));
               System.out.println("billGroupS => " + billGroupS);
               this.billCmbo.addItem(billGroupS);
               ++testCounter;
            }
         }

         System.out.println("testCounter = " + testCounter);
         String billQuery = "SELECT max(mcbillno) from medicaid" + distOpt;
         if(this.dLink == null) {
            this.getConnection();
         }

         ResultSet groupRs = this.dLink.executeQuery(billQuery, true);
         groupRs.last();
         int maxBill = groupRs.getInt(1);
         String maxBillS = "" + maxBill;
         // Selects the highest existing group first. The "1" or new-group branches below override
         // that selection.
         this.billCmbo.setSelectedItem(maxBillS);
         if(testCounter == 0) {
            String billGroupS = "1";
            this.billCmbo.addItem(billGroupS);
            // An empty district gets an editable combo holding "1", so another number can be typed
            // in.
            this.billCmbo.setEditable(true);
            this.billCmbo.setSelectedItem(billGroupS);
         }

         billQuery = "SELECT max(mcbillno) FROM medicaid WHERE mcsent = \'Y\'" + distOpt2;
         if(this.dLink == null) {
            this.getConnection();
         }

         groupRs = this.dLink.executeQuery(billQuery, true);
         groupRs.beforeFirst();

         while(groupRs.next()) {
            String testMax = this.makeString(groupRs.getString(1));
            if(!testMax.equals("")) {
               int maxNum = groupRs.getInt(1);
               ++maxNum;
               if(maxNum > maxBill) {
                  String newGroupS = "" + maxNum;
                  this.billCmbo.addItem(newGroupS);
                  this.billCmbo.setSelectedItem(newGroupS);
                  System.out.println("newGroupS = " + newGroupS);
                  System.out.println("maxNum = " + maxNum);
               }
            }
         }

         groupRs.close();
      } catch (SQLException sqle) {
         System.out.println("SQLException: " + sqle);
      } catch (Exception e) {
         System.out.println("Exception: " + e);
         e.printStackTrace();
      }

   }

   /**
    * Returns the latest mctransmitdate for DISTRICT as the driver formats it. The result is null
    * when no row in the district has a date.
    */
   private String getLastTransmission() {
      String lastDate = "";
      String select = "SELECT max(mctransmitdate) FROM medicaid where mcdistrict = \'" + this.DISTRICT + "\'";

      try {
         if(this.dLink == null) {
            this.getConnection();
         }

         ResultSet dateRS = this.dLink.executeQuery(select, true);
         if(dateRS.first()) {
            lastDate = dateRS.getString(1);
         }
      } catch (SQLException sqle) {
         System.out.println("SQL Exception get last transmit date: " + sqle);
         sqle.printStackTrace();
      }

      System.out.println("last transmission = " + lastDate);
      return lastDate;
   }

   /**
    * Saves year, district, "number name" school and bill number, one per line, in the order
    * loadSetup reads them back. The path is relative, so it resolves against the program's working
    * directory.
    */
   private void saveSetup() {
      FileWriter fw = null;
      BufferedWriter bw = null;
      String textFile = "txt/seInputMedicaidTransmit.txt";

      try {
         fw = new FileWriter(textFile);
         bw = new BufferedWriter(fw);
         bw.write(this.YEAR);
         bw.newLine();
         bw.write(this.DISTRICT);
         bw.newLine();
         bw.write(this.SCHOOLNUM + " " + this.SCHOOLNAME);
         bw.newLine();
         bw.write(this.BILLNO);
         bw.newLine();
         // Flushes the buffered text before the finally block closes the writers.
         bw.flush();
      } catch (IOException ioe) {
         System.out.println("IOException: " + ioe);
         this.showWarningDlg("Unable to create file, IOException");
      } finally {
         try {
            if(fw != null) {
               fw.close();
            }

            fw = null;
            if(bw != null) {
               bw.close();
            }

            bw = null;
            textFile = null;
         } catch (IOException ioe) {
            System.out.println("IOException: " + ioe);
         }

      }

   }

   /**
    * Restores the four combo selections saved by saveSetup, in the same line order. A missing file
    * just leaves the defaults chosen when the combos were built.
    */
   private void loadSetup() {
      FileReader fr = null;
      BufferedReader br = null;
      String textFile = "txt/seInputMedicaidTransmit.txt";

      try {
         fr = new FileReader(textFile);
         br = new BufferedReader(fr);
      } catch (FileNotFoundException fnfe) {
         System.out.println("FileNotFoundException: " + fnfe);
         return;
      }

      try {
         String line = "";
         line = line != null?br.readLine().trim():"";
         // A saved value not present in a non-editable combo leaves that combo's current selection
         // unchanged.
         this.yearCmbo.setSelectedItem(line);
         line = line != null?br.readLine().trim():"";
         this.districtCmbo.setSelectedItem(line);
         line = line != null?br.readLine().trim():"";
         this.schoolCmbo.setSelectedItem(line);
         line = line != null?br.readLine().trim():"";
         this.billCmbo.setSelectedItem(line);
      } catch (IOException ioe) {
         System.out.println("IOException: " + ioe);
      } finally {
         try {
            if(fr != null) {
               fr.close();
            }

            fr = null;
            if(br != null) {
               br.close();
            }

            br = null;
            textFile = null;
         } catch (IOException ioe) {
            System.out.println("IOException: " + ioe);
         }

      }

   }

   /**
    * Handles all four buttons. NEW TRANSMIT builds a file for the unsent rows of the chosen group.
    * RE-TRANSMIT clears the group's sent flags and rebuilds it in full. PRINT prints the visible
    * text tab. Anything else closes the dialog.
    */
   @Override
   public void actionPerformed(ActionEvent e) {
      Object obj = e.getSource();
      if(obj.equals(this.newTButton)) {
         System.out.println("ok action performed New Button Hit");
         // The selections are copied into fields and saved to the setup file before any check, so
         // they persist even if the defaults check fails.
         this.getFromSetup();
         this.saveSetup();
         // Must run before fileChooser, because the kid flag picks both the file extension and the
         // record writer.
         this.dotKidFile = this.isDotKidFile();
         boolean check = this.checkDefaults();
         System.out.println("Checked defaults and check = " + check);
         if(check) {
            try {
               // Latest transmit date for this group and district, used to warn about a second
               // transmit on the same day.
               String billQuery = "SELECT max(mctransmitdate) from medicaid WHERE mcbillno = \'" + this.BILLNO + "\' and mcdistrict = \'" + this.DISTRICT + "\'";
               if(this.dLink == null) {
                  this.getConnection();
               }

               ResultSet groupRs = this.dLink.executeQuery(billQuery, true);
               groupRs.last();
               Date lastTransmitD = groupRs.getDate(1);
               groupRs.close();
               System.out.println("Last Transmit = " + lastTransmitD);
               Date dayD = new Date();
               // Formatting today with pgf and parsing it back drops the time of day. A run at
               // 14:30 compares against today's midnight.
               String strndateS = this.pgf.format(dayD);
               Date mydateD = this.pgf.parse(strndateS);
               System.out.println("Today = " + mydateD);
               // A transmit already made today needs confirmation before another one is built.
               if(lastTransmitD != null && !lastTransmitD.before(mydateD)) {
                  String lastDate = this.getLastTransmission();
                  String confirm = "Warning: A transmit file was created already on " + lastDate + ". " + "\nAre you sure you wish to create another NEW TRANSMIT?";
                  int choice = -1;
                  choice = JOptionPane.showConfirmDialog(null, confirm, "WARNING", JOptionPane.YES_NO_OPTION);
                  System.out.println("choice = " + choice);
                  // 0 is the YES answer. NO or closing the prompt ends the action before any file
                  // or database change.
                  if(choice != 0) {
                     return;
                  }
               }
            } catch (Exception ex) {
               String message = "Transmit file creation time check: " + ex.getMessage();
               System.out.println(message);
               ex.printStackTrace();
               this.showErrorDlg(message);
            }

            // A null result means the save dialog was cancelled, and nothing is written or
            // updated.
            String fileS = this.fileChooser();
            if(fileS == null) {
               return;
            }

            File xmitfile = new File(fileS);
            // Paints the dialog at once so it redraws before the long writeFile run blocks the
            // event thread.
            this.paint(this.getGraphics());
            if(xmitfile == null) {
               if(this.dotKidFile) {
                  xmitfile = new File("medDat.kid");
               } else {
                  xmitfile = new File("medDat.phy");
               }
            }

            // Turns every not-yet-sent flag in the group to an empty string, leaving "Y" rows
            // untouched. writeFile then selects rows whose flag is null or not "Y", so only unsent
            // rows are written.
            String updateTrans = "UPDATE medicaid set mcsent = \'\' WHERE  mcsent != \'Y\' and mcbillno = \'" + this.BILLNO + "\' and mcdistrict = \'" + this.DISTRICT + "\'";
            this.Update(updateTrans);
            // Service rows of the group that are not sent get a null flag before writing.
            updateTrans = "UPDATE medicaidservice set mcservsent = null WHERE mcservsent != \'Y\' and mcservbillno = \'" + this.BILLNO + "\' and mcservdistrict = \'" + this.DISTRICT + "\'";
            this.Update(updateTrans);
            this.writeFile(xmitfile);

            try {
               // Shows the district's highest group number plus one as the number for the next
               // billing group.
               String billQuery = "SELECT max(mcbillno) from medicaid where mcdistrict = \'" + this.DISTRICT + "\'";
               if(this.dLink == null) {
                  this.getConnection();
               }

               ResultSet groupRs = this.dLink.executeQuery(billQuery, true);
               groupRs.last();
               int maxBill = groupRs.getInt(1);
               groupRs.close();
               ++maxBill;
               System.out.println("New billing group number = " + maxBill);
               this.doneLabel.setText(" Transmit File Finished Creating! New Billing Group Number = " + maxBill + "   ");
               this.doneLabel.setForeground(Color.blue);
               this.doneLabel.setVisible(true);
               this.doneLabel.repaint();
            } catch (Exception ex) {
               String message = ex.getMessage();
               System.out.println(message);
               ex.printStackTrace();
               this.showErrorDlg(message);
            }
         }
      } else if(obj.equals(this.reTButton)) {
         System.out.println("reT action performed");
         // Same setup steps as NEW TRANSMIT, but without the same-day check, and it first resets
         // the sent flags of the whole group so every row is written again.
         this.getFromSetup();
         this.saveSetup();
         this.dotKidFile = this.isDotKidFile();
         // Set before writeFile so the control number uses the time of day, and cleared after. If
         // the defaults check fails the flag stays true until the next run sets it again.
         this.retransmit = true;
         // Runs before checkDefaults, so the group's sent flags are cleared even when the defaults
         // check then stops the run.
         this.resetCurrentBillingGroup(this.BILLNO);
         boolean check = this.checkDefaults();
         if(check) {
            String fileS = this.fileChooser();
            if(fileS == null) {
               return;
            }

            File xmitfile = new File(fileS);
            this.paint(this.getGraphics());
            if(xmitfile == null) {
               xmitfile = new File("medDat.txt");
            }

            this.writeFile(xmitfile);
            this.doneLabel.setText(" Transmit File Finished Creating!");
            this.retransmit = false;
            this.doneLabel.setForeground(Color.blue);
            this.doneLabel.setVisible(true);
            this.doneLabel.repaint();
         }
      } else if(obj.equals(this.printButton)) {
         System.out.println("print action performed");
         String mess = "";
         // Tab indexes follow the order tabs were added: 0 Transmit, 1 File, 2 Errors. Printing
         // from the Transmit tab does nothing.
         int tabCount = this.jtp.getSelectedIndex();
         if(tabCount == 2) {
            mess = "\n" + this.errorText.getText().toString();
            new sePrintTextArea(this.errorText, "ERROR LIST");
         }

         if(tabCount == 1) {
            mess = "\n" + this.fileText.getText().toString();
            new sePrintTextArea(this.fileText, "TRANSMIT FILE");
         }
      } else {
         // Blanks the selection fields and disposes the dialog, which lets the constructor's
         // blocking setVisible call return.
         System.out.println("close action performed");
         this.YEAR = "";
         this.SCHOOLNUM = "";
         this.SCHOOLNAME = "";
         this.DISTRICT = "";
         this.BILLNO = "";
         this.CONTINUEB = false;
         this.setModal(false);
         this.dispose();
      }

   }

   /**
    * Copies the four selections into fields for the run. The school entry is split by position:
    * "012 North" gives SCHOOLNUM "012" and SCHOOLNAME "North".
    */
   private void getFromSetup() {
      this.YEAR = this.yearCmbo.getSelectedItem().toString().trim();
      this.SCHOOLNUM = this.schoolCmbo.getSelectedItem().toString().substring(0, 3).trim();
      this.SCHOOLNAME = this.schoolCmbo.getSelectedItem().toString().substring(4).trim();
      this.DISTRICT = this.districtCmbo.getSelectedItem().toString().trim();
      this.BILLNO = this.billCmbo.getSelectedItem().toString().trim();
      this.CONTINUEB = true;
      System.out.println(this.YEAR + ", " + this.SCHOOLNUM + ", " + this.SCHOOLNAME + ", " + this.DISTRICT + ", " + this.BILLNO + ", " + this.CONTINUEB);
   }

   /**
    * Same trimming as the one-argument makeString. It also logs an empty value under the given
    * field label and student text in errorCheck and sets emptyFieldError. Callers use this form
    * for values the claim file needs.
    */
   private String makeString(String temp, String field, String student) {
      if(temp == null) {
         temp = "";
      } else {
         temp = temp.trim();
      }

      if(temp.equals("")) {
         this.errorCheck.append("Empty value for " + field + " field for " + student + ".\n");
         this.emptyFieldError = true;
      }

      return temp;
   }

   /**
    * Checks the first medicaiddefaults row of the district for required submitter, receiver and
    * billing provider values and collects a message for each empty one. It returns true when
    * nothing was collected, which includes a district with no defaults row at all.
    */
   private boolean checkDefaults() {
      try {
         String defQuery = "SELECT * from medicaiddefaults where mddistrict = \'" + this.DISTRICT + "\' limit 1";
         if(this.dLink == null) {
            this.getConnection();
         }

         ResultSet defRs = this.dLink.executeQuery(defQuery, true);
         StringBuilder msg = new StringBuilder();
         if(defRs.first()) {
            if(this.makeString(defRs.getString("mdsuborgname")).equals("")) {
               msg.append("Empty Required Field on Default Submitter Organization Name!\n");
            }

            if(this.makeString(defRs.getString("mdsubidnum")).equals("")) {
               msg.append("Empty Required Field on Default Submitter ID Number!\n");
            }

            if(this.makeString(defRs.getString("mdsubconname")).equals("")) {
               msg.append("Empty Required Field on Default Submitter Contact Name!\n");
            }

            if(this.makeString(defRs.getString("mdsubcontelarea")).equals("")) {
               msg.append("Empty Required Field on Default Submitter Contact Telephone Number!\n");
            }

            if(this.makeString(defRs.getString("mdsubcontelprefix")).equals("")) {
               msg.append("Empty Required Field on Default Submitter Contact Telephone Number!\n");
            }

            if(this.makeString(defRs.getString("mdsubcontelephone")).equals("")) {
               msg.append("Empty Required Field on Default Submitter Contact Telephone Number!\n");
            }

            if(this.makeString(defRs.getString("mdsubconemail")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdsubconfaxarea")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdsubconfaxprefix")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdsubconfaxphone")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdsubrecorgname")).equals("")) {
               msg.append("Empty Required Field on Default Receiver Name!\n");
            }

            if(this.makeString(defRs.getString("mdsubreccode")).equals("")) {
               msg.append("Empty Required Field on Default Receiver Code!\n");
            }

            if(this.makeString(defRs.getString("mdprovbilladd1")).equals("")) {
               msg.append("Empty Required Field on Default Billing Provider Address Line 1!\n");
            }

            if(this.makeString(defRs.getString("mdprovbilladd2")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdprovbillcity")).equals("")) {
               msg.append("Empty Required Field on Default Billing Provider City!\n");
            }

            if(this.makeString(defRs.getString("mdprovbillstate")).equals("")) {
               msg.append("Empty Required Field on Default Billing Provider State!\n");
            }

            if(this.makeString(defRs.getString("mdprovbillzip")).equals("")) {
               msg.append("Empty Required Field on Default Billing Provider Zip Code!\n");
            }

            if(this.makeString(defRs.getString("mdempid")).equals("")) {
               msg.append("Empty Required Field on Default Employee ID Number!\n");
            }

            if(this.makeString(defRs.getString("mdprovidnum")).equals("")) {
               msg.append("Empty Required Field on Default Provider ID Number!\n");
            }

            if(this.makeString(defRs.getString("mdclaimfacility")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdclaimprovsign")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdclaimprovaccept")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdclaimbenefits")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdclaimrelease")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdclaimpatientsign")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdclaimprogram")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdclaimepsdt")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdclaimcond")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdservprodqual")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdservunit")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdservepsdt")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdsiteno")).equals("")) {
               ;
            }

            if(this.makeString(defRs.getString("mdvhsitecode")).equals("")) {
               msg.append("Empty Required Field on Default Vision and Hearing Site Code!\n");
            }

            if(this.makeString(defRs.getString("mddistrict")).equals("")) {
               if(this.useKidmed) {
                  if(this.makeString(defRs.getString("mdkidmedid")).equals("")) {
                     msg.append("Empty Required Field on Default KIDMED Number!\n");
                  }

                  if(this.makeString(defRs.getString("mdnpikidmed")).equals("")) {
                     msg.append("Empty Required Field on Default KIDMED NPI number!\n");
                  }
               } else {
                  if(this.makeString(defRs.getString("mdprovidnum")).equals("")) {
                     ;
                  }

                  msg.append("Empty Required Field on Default Provider Number!\n");
                  if(this.makeString(defRs.getString("mdnpinumber")).equals("")) {
                     msg.append("Empty Required Field on Default NPI number!\n");
                  }
               }
            }
         }

         // Closes the defaults result set before the message is turned into dialogs, whichever way
         // the checks went.
         defRs.close();
         this.makeString(msg.toString());
         if(msg.length() == 0) {
            return true;
         } else {
            // A failed check puts the message in the Errors tab and shows it in both a warning and
            // an error dialog before returning false. The caller then skips the transmit.
            msg.insert(0, "Warning! Errors exist in the Default Settings on this transmit file.\nPlease quit the transmission process and correct these errors.");
            this.errorCheck.append(msg);
            this.errorText.setText(this.errorCheck.toString());
            this.showWarningDlg(msg.toString());
            System.out.println(msg);
            this.showErrorDlg(msg.toString());
            return false;
         }
      } catch (SQLException sqle) {
         System.out.println("SQL Exception in Check Defaults: " + sqle);
         sqle.printStackTrace();
         return false;
      }
   }

   // Replaces disallowed characters with spaces; periods are removed instead.
   private String illegalCharCheck(String temp) {
      // Makes as many passes as the string has characters, and each pass handles the first
      // occurrence of every bad character. Occurrences cannot outnumber the characters, so all are
      // handled. Example "A.B-C, D": the comma becomes a space, the period is removed and the
      // hyphen becomes a space, giving "AB C  D".
      int charIndex = 0;
      String newST = "";
      int howManyTimes = temp.length();

      for(int a = 0; a < howManyTimes; ++a) {
         for(int i = 0; i < 30; ++i) {
            charIndex = temp.indexOf(this.badCharacter[i]);
            if(charIndex >= 0) {
               // Index 28 is the period, deleted so that a value like "St." becomes "St" instead
               // of "St ".
               if(i == 28) {
                  newST = temp.substring(0, charIndex) + temp.substring(charIndex + 1);
                  temp = newST;
               } else {
                  newST = temp.substring(0, charIndex) + " " + temp.substring(charIndex + 1);
                  temp = newST;
               }
            }
         }
      }

      // Trims the result, so a bad character at either end leaves no space behind.
      return this.makeString(temp);
   }

   /**
    * Turns null into an empty string and trims everything else. Callers compare the result with ""
    * to find missing values.
    */
   private String makeString(String temp) {
      if(temp == null) {
         temp = "";
      } else {
         temp = temp.trim();
      }

      return temp;
   }

   // Left-pads with zeros, or cuts down to the given length.
   private String padString(String aString, int pad) {
      // Zero-pads on the left up to the length or cuts from the right end. "7" with 5 gives
      // "00007", and "123456" with 5 gives "12345".
      if(aString.length() < pad) {
         while(aString.length() < pad) {
            aString = "0" + aString;
         }
      } else {
         aString = aString.substring(0, pad);
      }

      return aString;
   }

   /**
    * Clears the sent flags of every medicaid and medicaidservice row in the group for the
    * district, so writeFile picks them all up again. The two updates have separate error handling,
    * so a failure on the first still lets the second run.
    */
   private void resetCurrentBillingGroup(String number) {
      try {
         // The group number is not quoted here, unlike the other queries that use BILLNO.
         String resUpdate = "UPDATE medicaid set mcsent = null where mcdistrict = \'" + this.DISTRICT + "\' and mcbillno = " + number;
         if(this.dLink == null) {
            this.getConnection();
         }

         this.dLink.executeUpdate(resUpdate, true);
         System.out.println("reset medicaid");
      } catch (Exception e) {
         String message = "Resetting medicaid - " + e.getMessage();
         System.out.println(message);
         e.printStackTrace();
         this.showErrorDlg(message);
      }

      try {
         String resUpdate = "UPDATE medicaidservice set mcservsent = null where mcservdistrict = \'" + this.DISTRICT + "\' and mcservbillno = " + number;
         if(this.dLink == null) {
            this.getConnection();
         }

         this.dLink.executeUpdate(resUpdate, true);
         System.out.println("reset medicaidservice");
      } catch (Exception e) {
         String message = "Resetting medicaidservice - " + e.getMessage();
         System.out.println(message);
         e.printStackTrace();
         this.showErrorDlg(message);
      }

   }

   /**
    * Appends the patient segments NM1*IL, N3, N4, DMG and REF*SY for one medicaid row, then the
    * shared payer block, and adds 8 to countSegments. Empty medicaid number, zip, birthdate,
    * gender or SSN values are logged in errorCheck but still written as empty elements.
    */
   private void writeHeader(ResultSet rs, StringBuffer sb, String payerInfo) {
      try {
         this.makeString(rs.getString("mcsidno"));
         this.makeString(rs.getString("mcbillno"));
         String patlnameS = this.illegalCharCheck(this.makeString(rs.getString("mcpatlname")));
         String patfnameS = this.illegalCharCheck(this.makeString(rs.getString("mcpatfname")));
         String patmidnameS = this.illegalCharCheck(this.makeString(rs.getString("mcpatmidname")));
         String patsuffixS = this.illegalCharCheck(this.makeString(rs.getString("mcpatsuffix")));
         String medicaidnumS = this.makeString(rs.getString("mcpatmedicaidnum"), "medicaid number", patlnameS + ", " + patfnameS);
         String patadd1S = this.illegalCharCheck(this.makeString(rs.getString("mcpatadd1")));
         String patadd2S = this.illegalCharCheck(this.makeString(rs.getString("mcpatadd2")));
         String patcityS = this.illegalCharCheck(this.makeString(rs.getString("mcpatcity")));
         String patstateS = this.illegalCharCheck(this.makeString(rs.getString("mcpatstate")));
         String patzipS = this.makeString(rs.getString("mcpatzip"));
         // A zip shorter than five characters is blanked on purpose. The next call then logs it as
         // an empty zipcode; "7080" ends up as "" with an error line.
         if(patzipS.length() < 5) {
            patzipS = "";
         }

         patzipS = this.illegalCharCheck(this.makeString(patzipS, "zipcode", patlnameS + ", " + patfnameS));
         patlnameS = StringUtil.truncate(patlnameS, 60);
         patfnameS = StringUtil.truncate(patfnameS, 35);
         patmidnameS = StringUtil.truncate(patmidnameS, 25);
         patadd1S = StringUtil.truncate(patadd1S, 55);
         patadd2S = StringUtil.truncate(patadd2S, 55);
         patcityS = StringUtil.truncate(patcityS, 30);
         String patbirthdateS = this.makeString(rs.getString("mcpatbirthdate"), "birthdate", patlnameS + " " + patfnameS);
         // Rebuilds a yyyy-MM-dd date as yyyyMMdd by position, so "2008-03-14" becomes "20080314".
         // A shorter value would throw and end the header.
         if(!patbirthdateS.equals("")) {
            String yr = patbirthdateS.substring(0, 4);
            String mo = patbirthdateS.substring(5, 7);
            String day = patbirthdateS.substring(8, 10);
            patbirthdateS = yr + mo + day;
         }

         String genderS = this.makeString(rs.getString("mcpatgender"), "gender", patlnameS + ", " + patfnameS);
         String patssnS = this.makeString(rs.getString("mcpatssn"), "social security number", patlnameS + ", " + patfnameS);
         this.makeString(rs.getString("mctransactcode"));
         this.makeString(rs.getString("mcpatguardlname"));
         this.makeString(rs.getString("mcpatguardfname"));
         this.makeString(rs.getString("mcpatguardmidname"));
         // The empty element between the middle name and the suffix keeps the suffix in its own
         // position.
         sb.append("NM1*IL*1*" + patlnameS + "*" + patfnameS + "*");
         sb.append(patmidnameS + "**" + patsuffixS + "*MI*");
         sb.append(medicaidnumS + "~");
         sb.append("N3*" + patadd1S);
         // The second address line is written only when present, so N3 has one or two elements.
         if(!patadd2S.equals("")) {
            sb.append("*" + patadd2S);
         }

         sb.append("~");
         sb.append("N4*" + patcityS + "*" + patstateS + "*" + patzipS + "~");
         sb.append("DMG*D8*" + patbirthdateS + "*" + genderS + "~");
         sb.append("REF*SY*" + patssnS + "~");
         // Five patient segments here, plus three for the NM1*PR, N3 and N4 segments in payerInfo.
         this.countSegments += 5;
         sb.append(payerInfo);
         this.countSegments += 3;
      } catch (SQLException se) {
         System.out.println("In writeHeader and " + se);
         se.printStackTrace();
      }

   }

   /**
    * Writes one complete interchange (ISA, GS, ST through SE, GE, IEA) for the unsent rows of the
    * group, marking each transmitted row sent as it goes. It then fills the File and Errors tabs.
    * Segments are collected in a buffer and printed to the file only at the end.
    */
   private void writeFile(File outFile) {
      try {
         System.out.println("check do i writeFile?");
         // Opening the stream creates or empties the file at once, before any query runs.
         FileOutputStream fos = new FileOutputStream(outFile);
         PrintStream ps = new PrintStream(fos);
         StringBuffer fileB = new StringBuffer();
         Date todayD = new Date();
         System.out.println("todayD = " + todayD);
         // medicaidDatef gives yyyyMMdd dates for GS and BHT, medicaidDate2f gives yyMMdd for ISA,
         // and medicaidTimef gives HHmm for all three and for retransmit control numbers.
         SimpleDateFormat medicaidDatef = new SimpleDateFormat("yyyyMMdd");
         SimpleDateFormat medicaidDate2f = new SimpleDateFormat("yyMMdd");
         SimpleDateFormat medicaidTimef = new SimpleDateFormat("HHmm");
         new SimpleDateFormat("HHmmss");
         String dateS = medicaidDatef.format(todayD);
         String timeS = medicaidTimef.format(todayD);
         String date2S = medicaidDate2f.format(todayD);
         String defQuery = "SELECT * from medicaiddefaults where mddistrict = \'" + this.DISTRICT + "\'";
         if(this.dLink == null) {
            this.getConnection();
         }

         ResultSet defRs = this.dLink.executeQuery(defQuery, true);
         // Only the first defaults row of the district is used.
         defRs.first();
         String subOrgName = this.illegalCharCheck(this.makeString(defRs.getString("mdsuborgname")));
         subOrgName = StringUtil.truncate(subOrgName, 60);
         String subId = this.makeString(defRs.getString("mdsubidnum"));
         // The provider id is the KIDMED id or the regular provider number, depending on
         // useKidmed. A missing one is logged in errorCheck.
         String provId = this.makeString("");
         if(this.useKidmed) {
            System.out.println("usekidmed");
            provId = this.makeString(defRs.getString("mdkidmedid"), "kidmed number", "");
         } else {
            System.out.println("regular id");
            provId = this.makeString(defRs.getString("mdprovidnum"), "provider number", "");
         }

         String subConName = this.makeString(defRs.getString("mdsubconname"));
         String subConPhone1 = this.makeString(defRs.getString("mdsubcontelarea"));
         String subConPhone2 = this.makeString(defRs.getString("mdsubcontelprefix"));
         String subConPhone3 = this.makeString(defRs.getString("mdsubcontelephone"));
         String subConEmail = this.makeString(defRs.getString("mdsubconemail"));
         String subConFax1 = this.makeString(defRs.getString("mdsubconfaxarea"));
         String subConFax2 = this.makeString(defRs.getString("mdsubconfaxprefix"));
         String subConFax3 = this.makeString(defRs.getString("mdsubconfaxphone"));
         String recOrgName = this.makeString(defRs.getString("mdsubrecorgname"));
         String recCode = this.makeString(defRs.getString("mdsubreccode"));
         String provAdd1 = this.illegalCharCheck(this.makeString(defRs.getString("mdprovbilladd1")));
         String provAdd2 = this.illegalCharCheck(this.makeString(defRs.getString("mdprovbilladd2")));
         String provCity = this.illegalCharCheck(this.makeString(defRs.getString("mdprovbillcity")));
         String provState = this.illegalCharCheck(this.makeString(defRs.getString("mdprovbillstate")));
         String provZip = this.illegalCharCheck(this.makeString(defRs.getString("mdprovbillzip")));
         String empId = this.illegalCharCheck(this.makeString(defRs.getString("mdempid")));
         String npiNo = this.illegalCharCheck(this.makeString(defRs.getString("mdnpinumber"), "NPI number", ""));
         String kidnpiNo = this.illegalCharCheck(this.makeString(defRs.getString("mdnpikidmed"), "NPI number (KIDMED)", ""));
         this.illegalCharCheck(this.makeString(defRs.getString("mdvhsitecode"), "V/H SITE CODE)", ""));
         Date today = new Date();
         // The last digit of the school year; "1516" gives "6".
         String y = this.YEAR.substring(3, 4);
         String bill = this.padString(this.BILLNO, 5);
         String controlNum = "";
         // Retransmits use time plus padded group, for example "1432" and "00007" give
         // "143200007". New transmits use the year digit, district and group, for example "6",
         // "036" and "00007" give "603600007". The same number goes into ISA, ST, BHT, SE and IEA
         // and is stored on each row.
         if(this.retransmit) {
            controlNum = timeS + bill;
         } else {
            controlNum = y + this.DISTRICT + bill;
         }

         // Eight spaces are appended to the submitter id for the ISA sender field.
         String SUBID = subId + "        ";
         // The payer block is built once and reused by writeHeader for every patient.
         StringBuffer payerInfoB = new StringBuffer();
         payerInfoB.append("NM1*PR*2*" + subOrgName + "*****PI*" + recCode + "~");
         payerInfoB.append("N3*" + provAdd1);
         if(!provAdd2.equals("")) {
            payerInfoB.append("*" + provAdd2);
         }

         payerInfoB.append("~");
         payerInfoB.append("N4*" + provCity + "*" + provState + "*" + provZip + "~");
         // Authorization and security information are blank, filled with ten spaces each.
         fileB.append("ISA*00*          *00*          *ZZ*" + SUBID + "*");
         fileB.append("ZZ*" + recCode + "*" + date2S + "*" + timeS + "*^*00501*" + controlNum + "*1*P*:~");
         // The group control number in GS is the billing group number, and the GE trailer repeats
         // it.
         fileB.append("GS*HC*" + subId + "*" + recCode + "*" + dateS + "*" + timeS + "*" + this.BILLNO + "*");
         fileB.append("X*005010X222A1~");
         fileB.append("ST*837*" + controlNum + "*005010X222A1~");
         fileB.append("BHT*0019*00*" + controlNum + "*" + dateS + "*" + timeS + "*CH~");
         fileB.append("NM1*41*2*" + subOrgName + "*****46*" + subId + "~");
         fileB.append("PER*IC*" + subConName + "*TE*" + subConPhone1 + subConPhone2 + subConPhone3);
         if(!subConEmail.equals("")) {
            fileB.append("*EM*" + subConEmail);
         }

         if(!subConFax1.equals("")) {
            fileB.append("*FX*" + subConFax1 + subConFax2 + subConFax3);
         }

         fileB.append("~");
         fileB.append("NM1*40*2*" + recOrgName + "*****46*" + recCode + "~");
         // Counts ST, BHT, NM1*41, PER and NM1*40. ISA and GS sit outside the transaction set and
         // are not counted.
         this.countSegments = 5;
         // HL 1 is the billing provider level that each patient HL below names as its parent.
         fileB.append("HL*1**20*1~");
         if(this.useKidmed) {
            fileB.append("NM1*85*2*" + subOrgName + "*****XX*" + kidnpiNo + "~");
         } else {
            fileB.append("NM1*85*2*" + subOrgName + "*****XX*" + npiNo + "~");
         }

         fileB.append("N3*" + provAdd1);
         if(!provAdd2.equals("")) {
            fileB.append("*" + provAdd2);
         }

         fileB.append("~");
         fileB.append("N4*" + provCity + "*" + provState + "*" + provZip + "~");
         fileB.append("REF*EI*" + empId + "~");
         // Counts HL, NM1*85, N3, N4 and REF*EI.
         this.countSegments += 5;
         // Selects the group's rows whose sent flag is null or anything but "Y". On a new
         // transmit, earlier steps have already turned unsent flags into "" or null.
         String medQuery = "SELECT recnum, mcpatlname, mcpatfname from medicaid where mcbillno = \'" + this.BILLNO + "\' " + "AND (mcsent is null or mcsent != \'Y\') and mcdistrict = \'" + this.DISTRICT + "\'";
         if(this.dLink == null) {
            this.getConnection();
         }

         ResultSet medRs = this.dLink.executeQuery(medQuery, true);
         // Moves to the last row to count the rows for the progress bar, then rewinds before the
         // loop.
         medRs.last();
         int rows = medRs.getRow();
         this.pbar.setMaximum(rows);
         int count = 0;
         int HLcount = 1;
         medRs.beforeFirst();

         while(medRs.next()) {
            ++count;
            this.processLabel.setText(" Processing record " + count + " of " + rows + " records.");
            this.processLabel.setVisible(true);
            this.processLabel.repaint();
            this.pbar.setValue(count);
            this.pbar.setStringPainted(true);
            // The loop runs on the event thread, so the dialog is painted directly; queued
            // repaints would wait until the whole file is done.
            this.paint(this.getGraphics());
            int recS = medRs.getInt("recnum");
            // Saved so the count can be rolled back if this patient turns out to have no services.
            int segmentsBefore = this.countSegments;
            String studentRec = "";
            if(this.dotKidFile) {
               studentRec = this.writeVisionStuRecord(recS, payerInfoB.toString(), provId, controlNum);
            } else {
               studentRec = this.writeStuRecord(recS, payerInfoB.toString(), provId, controlNum);
            }

            // Only patients with services get an HL number. A skipped patient does not use one, so
            // the numbers stay consecutive from 2.
            if(!this.errorNoService) {
               ++HLcount;
               fileB.append("HL*" + HLcount + "*1*22*0~");
               fileB.append("SBR*P*18*******MC~");
               this.countSegments += 2;
               fileB.append(studentRec);
               // Marks the medicaid row sent and copies the submitter, receiver and billing
               // provider values used for it. It also stores the transmit date and the control
               // number. The service rows were already marked inside the record writer.
               String updateS = "UPDATE medicaid set mcsent = \'Y\', mcsuborgname = \'" + this.sqlText(subOrgName) + "\', " + "mcsubidnum = \'" + this.sqlText(subId) + "\', mcsubconname = \'" + this.sqlText(subConName) + "\', " + "mcsubcontelarea = \'" + this.sqlText(subConPhone1) + "\', mcsubcontelprefix = \'" + this.sqlText(subConPhone2) + "\', mcsubcontelephone = \'" + this.sqlText(subConPhone3) + "\', mcsubconemail = \'" + this.sqlText(subConEmail) + "\', " + "mcsubconfaxarea = \'" + this.sqlText(subConFax1) + "\', mcsubconfaxprefix = \'" + this.sqlText(subConFax2) + "\', mcsubconfaxphone = \'" + this.sqlText(subConFax3) + "\', " + "mcrecorgname = \'" + this.sqlText(recOrgName) + "\', mcreccode = \'" + this.sqlText(recCode) + "\', mcprovbilladd1 = \'" + this.sqlText(provAdd1) + "\', mcprovbilladd2 = \'" + this.sqlText(provAdd2) + "\', mcprovbillcity = \'" + this.sqlText(provCity) + "\', mcprovbillstate = \'" + this.sqlText(provState) + "\', mcprovbillzip =\'" + this.sqlText(provZip) + "\', mcprovidnum = \'" + this.sqlText(provId) + "\', " + "mcempid = \'" + this.sqlText(empId) + "\', mctransmitdate  = \'" + today + "\', mcicn = \'" + controlNum + "\' WHERE recnum = \'" + recS + "\'";
               this.Update(updateS);
            } else {
               String lname = this.makeString(medRs.getString("mcpatlname"));
               String fname = this.makeString(medRs.getString("mcpatfname"));
               this.errorCheck.append(fname + " " + lname + " has no medicaid services and will not be transmitted.\n");
               // Drops the segments that writeHeader counted for the skipped patient, including
               // its header and payer block.
               this.countSegments = segmentsBefore;
            }

            // Cleared for every row, so one patient's missing services cannot skip the next
            // patient.
            this.errorNoService = false;
         }

         medRs.close();
         // Adds one for the SE segment itself, which counts toward its own total.
         ++this.countSegments;
         fileB.append("SE*" + this.countSegments + "*" + controlNum + "~");
         fileB.append("GE*1*" + this.BILLNO + "~");
         fileB.append("IEA*1*" + controlNum + "~");
         ps.print(fileB.toString());
         ps.flush();
         ps.close();
         StringBuffer printFileB = new StringBuffer("");
         // Splits the output on "~" so the File tab shows one segment per line.
         StringTokenizer endLine = new StringTokenizer(fileB.toString(), "~");
         endLine.countTokens();

         while(endLine.hasMoreTokens()) {
            String lineS = endLine.nextToken();
            printFileB.append(lineS + "\n");
         }

         this.fileText.setText(printFileB.toString());
         this.errorText.setText(this.errorCheck.toString());
      } catch (Exception e) {
         String message = e.getMessage();
         System.out.println(message);
         e.printStackTrace();
         this.showErrorDlg(message);
      }

   }

   /**
    * Runs an update through dLink and only prints errors, including any chained SQL exceptions.
    * Callers go on as if the update succeeded.
    */
   private void Update(String UpdateS) {
      try {
         if(this.dLink == null) {
            this.getConnection();
         }

         this.dLink.executeUpdate(UpdateS, true);
      } catch (SQLException e) {
         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message = "SQL Exception: Update " + ex.getMessage();
            System.out.println(message);
         }
      } catch (Exception e) {
         String message = "Exception: Update " + e.getMessage();
         System.out.println(message);
      }

   }

   /**
    * For every student row from getStudentInfo, loads the consultations of the district that have
    * no transmit date. Each becomes a 30-value row: the 22 student values, the screen date,
    * diagnosis code and reason, then the five name fields from getNurseName. makePatients then
    * runs when at least one row was built.
    */
   private void getConsults(Vector vec) {
      Date todayD = new Date();
      System.out.println(" getConsults Start at  = " + todayD);
      this.GLOBALVEC = new Vector();
      if(vec.size() > 0) {
         for(int i = 0; i < vec.size(); ++i) {
            Vector insideVec = new Vector();
            insideVec = (Vector)vec.elementAt(i);
            String sid = this.makeString(insideVec.elementAt(0).toString());
            String lName = this.makeString(insideVec.elementAt(1).toString());
            String fName = this.makeString(insideVec.elementAt(2).toString());
            String midName = this.makeString(insideVec.elementAt(3).toString());
            String suffix = this.makeString(insideVec.elementAt(4).toString());
            String school = this.makeString(insideVec.elementAt(5).toString());
            String grade = this.makeString(insideVec.elementAt(6).toString());
            String gender = this.makeString(insideVec.elementAt(7).toString());
            String ssn = this.makeString(insideVec.elementAt(8).toString());
            String medNum = this.makeString(insideVec.elementAt(9).toString());
            String bDay = this.makeString(insideVec.elementAt(10).toString());
            String addy = this.makeString(insideVec.elementAt(11).toString());
            String addy1 = this.makeString(insideVec.elementAt(12).toString());
            String city = this.makeString(insideVec.elementAt(13).toString());
            String state = this.makeString(insideVec.elementAt(14).toString());
            String zip = this.makeString(insideVec.elementAt(15).toString());
            String ac = this.makeString(insideVec.elementAt(16).toString());
            String pre = this.makeString(insideVec.elementAt(17).toString());
            String phone = this.makeString(insideVec.elementAt(18).toString());
            String respFName = this.makeString(insideVec.elementAt(19).toString());
            String respMidName = this.makeString(insideVec.elementAt(20).toString());
            String respLName = this.makeString(insideVec.elementAt(21).toString());
            String query = "SELECT * from consultation where cosidno = \'" + sid + "\' and cotransmitdate is null and codistrict = \'" + this.DISTRICT + "\'";
            if(this.dLink == null) {
               this.getConnection();
            }

            try {
               ResultSet rs = this.dLink.executeQuery(query, true);
               if(rs.first()) {
                  rs.beforeFirst();
                  while(rs.next()) {
                     Vector theVec = new Vector();
                     theVec.add(this.makeString(sid));
                     theVec.add(this.makeString(lName));
                     theVec.add(this.makeString(fName));
                     theVec.add(this.makeString(midName));
                     theVec.add(this.makeString(suffix));
                     theVec.add(this.makeString(school));
                     theVec.add(this.makeString(grade));
                     theVec.add(this.makeString(gender));
                     theVec.add(this.makeString(ssn));
                     theVec.add(this.makeString(medNum));
                     theVec.add(this.makeString(bDay));
                     theVec.add(this.makeString(addy));
                     theVec.add(this.makeString(addy1));
                     theVec.add(this.makeString(city));
                     theVec.add(this.makeString(state));
                     theVec.add(this.makeString(zip));
                     theVec.add(this.makeString(ac));
                     theVec.add(this.makeString(pre));
                     theVec.add(this.makeString(phone));
                     theVec.add(this.makeString(respFName));
                     theVec.add(this.makeString(respMidName));
                     theVec.add(this.makeString(respLName));
                     theVec.add(this.makeString(rs.getString("coscreendate")));
                     theVec.add(this.makeString(rs.getString("codxcode")));
                     theVec.add(this.makeString(rs.getString("coreason")));
                     String testNurse = this.makeString(rs.getString("conurse"));
                     // getNurseName writes the shared P fields, which are read on the next lines.
                     // The call must stay right before these adds.
                     this.getNurseName(testNurse);
                     theVec.add(this.PLNAME);
                     theVec.add(this.PFNAME);
                     theVec.add(this.PMIDNAME);
                     theVec.add(this.PSUFFIX);
                     theVec.add(this.PSSN);
                     this.GLOBALVEC.add(theVec);
                  }
               }
            } catch (SQLException se) {
               System.out.println("In getConsults and" + se);
            }
         }
      }

      Date todayD2 = new Date();
      SimpleDateFormat medicaidTimef2 = new SimpleDateFormat("HHmm");
      String timeS2 = medicaidTimef2.format(todayD2);
      System.out.println(" getConsults END at  = " + todayD2 + " at " + timeS2);
      if(this.GLOBALVEC.size() > 0) {
         this.makePatients();
      }

   }

   /**
    * For each consultation row, inserts a medicaid row for the student in the current group and
    * district unless one exists. Several consultations of one student therefore yield a single
    * row.
    */
   private void makePatients() {
      if(this.dLink == null) {
         this.getConnection();
      }

      for(int i = 0; i < this.GLOBALVEC.size(); ++i) {
         Vector insideVec = new Vector();
         insideVec = (Vector)this.GLOBALVEC.elementAt(i);
         String sid = this.makeString(insideVec.elementAt(0).toString());
         String lName = this.makeString(insideVec.elementAt(1).toString());
         String fName = this.makeString(insideVec.elementAt(2).toString());
         String midName = this.makeString(insideVec.elementAt(3).toString());
         String suffix = this.makeString(insideVec.elementAt(4).toString());
         String school = this.makeString(insideVec.elementAt(5).toString());
         this.makeString(insideVec.elementAt(6).toString());
         String gender = this.makeString(insideVec.elementAt(7).toString());
         String ssn = this.makeString(insideVec.elementAt(8).toString());
         String medNum = this.makeString(insideVec.elementAt(9).toString());
         String bDay = this.makeString(insideVec.elementAt(10).toString());
         String addy = this.makeString(insideVec.elementAt(11).toString());
         String addy1 = this.makeString(insideVec.elementAt(12).toString());
         String city = this.makeString(insideVec.elementAt(13).toString());
         String state = this.makeString(insideVec.elementAt(14).toString());
         String zip = this.makeString(insideVec.elementAt(15).toString());
         String ac = this.makeString(insideVec.elementAt(16).toString());
         String pre = this.makeString(insideVec.elementAt(17).toString());
         String phone = this.makeString(insideVec.elementAt(18).toString());
         String respFName = this.makeString(insideVec.elementAt(19).toString());
         String respMidName = this.makeString(insideVec.elementAt(20).toString());
         String respLName = this.makeString(insideVec.elementAt(21).toString());
         this.makeString(insideVec.elementAt(22).toString());
         this.makeString(insideVec.elementAt(23).toString());
         this.makeString(insideVec.elementAt(24).toString());
         this.makeString(insideVec.elementAt(25).toString());
         this.makeString(insideVec.elementAt(26).toString());
         this.makeString(insideVec.elementAt(27).toString());
         this.makeString(insideVec.elementAt(28).toString());
         this.makeString(insideVec.elementAt(29).toString());

         try {
            // Existence is checked per bill number, student id and district, so the same student
            // can still get a row in another group.
            String query = "SELECT * from medicaid where mcbillno = \'" + this.BILLNO + "\' and mcsidno = \'" + sid + "\' and mcdistrict = \'" + this.DISTRICT + "\'";
            ResultSet rs = this.dLink.executeQuery(query, true);
            if(!rs.first()) {
               // Values are cut to their column lengths, and new rows get transaction code "1" and
               // the current district.
               query = "INSERT INTO medicaid (mcsidno, mcbillno, mcpatlname, mcpatfname, mcpatmidname, mcpatsuffix, mcpatssn, mcpatgender, mcpatmedicaidnum, mcpatbirthdate, mcpatadd1, mcpatadd2, mcpatcity, mcpatstate, mcpatzip, mcpatguardlname, mcpatguardfname, mcpatguardmidname, mcpatphonearea, mcpatphoneprefix, mcpatphonenumber, mcschool, mctransactcode, mcdistrict) " + " VALUES(\'" + this.sqlText(StringUtil.truncate(sid, 9)) + "\', " + "\'" + this.BILLNO + "\', \'" + this.sqlText(StringUtil.truncate(lName, 60)) + "\', \'" + this.sqlText(StringUtil.truncate(fName, 35)) + "\', \'" + this.sqlText(StringUtil.truncate(midName, 25)) + "\', \'" + this.sqlText(StringUtil.truncate(suffix, 10)) + "\', \'" + this.sqlText(StringUtil.truncate(ssn, 9)) + "\', \'" + this.sqlText(StringUtil.truncate(gender, 1)) + "\', \'" + this.sqlText(StringUtil.truncate(medNum, 13)) + "\', \'" + bDay + "\', \'" + this.sqlText(StringUtil.truncate(addy, 55)) + "\', \'" + this.sqlText(StringUtil.truncate(addy1, 55)) + "\', \'" + this.sqlText(StringUtil.truncate(city, 30)) + "\', \'" + this.sqlText(StringUtil.truncate(state, 2)) + "\', \'" + this.sqlText(StringUtil.truncate(zip, 15)) + "\', \'" + this.sqlText(StringUtil.truncate(respLName, 60)) + "\', \'" + this.sqlText(StringUtil.truncate(respFName, 35)) + "\', \'" + this.sqlText(StringUtil.truncate(respMidName, 25)) + "\', \'" + this.sqlText(StringUtil.truncate(ac, 3)) + "\', \'" + this.sqlText(StringUtil.truncate(pre, 3)) + "\', \'" + this.sqlText(StringUtil.truncate(phone, 4)) + "\', \'" + this.sqlText(StringUtil.truncate(school, 6)) + "\', \'1\', \'" + this.DISTRICT + "\')";

               try {
                  System.out.println("Run Medicaid insert: " + query);
                  this.dLink.executeUpdate(query, true);
               } catch (SQLException se) {
                  System.out.println("In makePatients() and " + se);
               }
            }
         } catch (SQLException sq) {
            System.out.println("In makePatients() and " + sq);
         }
      }

   }

   /**
    * Scans the first line of the file, split on "~", for a REF*SY segment whose third field equals
    * the given SSN. It returns the member number taken from the MI element of the NM1*IL segment
    * read before it, or "" when nothing matches or the file cannot be read.
    */
   private String readUnisysFile(String ssnToMatch, String unisysFile) {
      String returnString = "";
      int notEligibleCount = 0;
      if(!unisysFile.equals("")) {
         try {
            new File(unisysFile);
         } catch (Exception e) {
            System.out.println("In readUnisysFile and NO UNISYS FILE PRESENT");
            return returnString;
         }

         new Vector(1, 1);
         String approvedSSN = "";
         String mNum = "";
         String line = "";

         try {
            // Only the first line is read, so all segments are expected on that one line.
            line = this.readTextFile(unisysFile);
         } catch (Exception fe) {
            System.out.println("In readUnisysFile and " + fe);
         }

         if(line != null) {
            StringTokenizer strT = new StringTokenizer(line, "~");

            while(strT.hasMoreTokens()) {
               String test = strT.nextToken().toString();
               // A bare NM1*IL*1 segment, with no fields after it, only raises the local count and
               // sets no member number.
               if(test.equals("NM1*IL*1")) {
                  ++notEligibleCount;
               } else if(test.startsWith("NM1*IL*1*")) {
                  StringTokenizer st = new StringTokenizer(test, "*");

                  while(st.hasMoreTokens()) {
                     String test2 = st.nextToken().toString();
                     // The element after "MI" is the member number. It stays set until the next
                     // NM1*IL segment replaces it.
                     if(test2.equals("MI")) {
                        if(st.hasMoreTokens()) {
                           mNum = st.nextToken().toString();
                        }
                     }
                  }
               }

               if(test.startsWith("REF*SY")) {
                  StringTokenizer st3 = new StringTokenizer(test, "*");
                  if(st3.hasMoreTokens()) {
                     st3.nextToken();
                     if(st3.hasMoreTokens()) {
                        st3.nextToken();
                     }

                     if(st3.hasMoreTokens()) {
                        approvedSSN = st3.nextToken().toString();
                        // For example, with tokens "NM1*IL*1*LAST*FIRST****MI*M1" and "REF*SY*S1",
                        // a search for "S1" returns "M1".
                        if(!approvedSSN.equals("") && approvedSSN.equals(ssnToMatch)) {
                           returnString = mNum;
                           return returnString;
                        }
                     }
                  }
               }
            }

            return returnString;
         }

         returnString = "";
      } else {
         returnString = "";
      }

      return returnString;
   }

   /**
    * Returns only the first line of the file, or null when the file is empty.
    */
   private String readTextFile(String fullPathFilename) throws IOException {
      BufferedReader reader = new BufferedReader(new FileReader(fullPathFilename));
      String returnString = "";

      returnString = reader.readLine();
      reader.close();
      return returnString;
   }

   /**
    * Reads every REF*SY segment of the file's first line into GLOBALSSNVEC as [ssn, member
    * number], pairing each with the last NM1*IL member number seen. It then looks up the matching
    * students.
    */
   private void readUnisysFile(String unisysFile) {
      if(!unisysFile.equals("")) {
         try {
            new File(unisysFile);
         } catch (Exception e) {
            System.out.println("In readUnisysFile and NO UNISYS FILE PRESENT");
         }

         new Vector(1, 1);
         String approvedSSN = "";
         String mNum = "";
         String line = "";

         try {
            line = this.readTextFile(unisysFile);
         } catch (Exception fe) {
            System.out.println("In readUnisysFile and " + fe);
         }

         if(line != null) {
            StringTokenizer strT = new StringTokenizer(line, "~");

            while(strT.hasMoreTokens()) {
               String test = strT.nextToken().toString();
               if(!test.equals("NM1*IL*1") && test.startsWith("NM1*IL*1*")) {
                  StringTokenizer st = new StringTokenizer(test, "*");

                  while(st.hasMoreTokens()) {
                     String test2 = st.nextToken().toString();
                     if(test2.equals("MI")) {
                        if(st.hasMoreTokens()) {
                           mNum = st.nextToken().toString();
                        }
                     }
                  }
               }

               if(test.startsWith("REF*SY")) {
                  Vector insideVec = new Vector();
                  StringTokenizer st3 = new StringTokenizer(test, "*");
                  if(st3.hasMoreTokens()) {
                     st3.nextToken();
                     if(st3.hasMoreTokens()) {
                        st3.nextToken();
                     }

                     if(st3.hasMoreTokens()) {
                        approvedSSN = st3.nextToken().toString();
                        insideVec.add(approvedSSN);
                        insideVec.add(mNum);
                     }
                  }

                  this.GLOBALSSNVEC.add(insideVec);
               }
            }
         }
      }

      // Passes the whole vector, including pairs from earlier calls, to getStudentInfo.
      if(this.GLOBALSSNVEC.size() > 0) {
         this.getStudentInfo(this.GLOBALSSNVEC);
      }

   }

   /**
    * Returns the first comma-separated field of the first line of commtxt/dhhFile.txt, trimmed.
    * Any read error gives "".
    */
   private String readDHHFileName() {
      String returnString = "";

      try {
         new File("commtxt/dhhFile.txt");
      } catch (Exception e) {
         System.out.println("In readDHHFileName and no file present");
         returnString = "";
         return returnString;
      }

      try {
         BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
         String line = br.readLine();
         StringTokenizer st = new StringTokenizer(line, ",");
         if(!st.hasMoreTokens()) {
            returnString = "";
         } else if(st.hasMoreTokens()) {
            returnString = st.nextToken().trim();
         }

         br.close();
         return returnString;
      } catch (Exception fileEx) {
         return returnString;
      }
   }

   /**
    * Turns [ssn, member number] pairs into 22-value student rows in the order getConsults reads
    * them. Each pair is matched to the first student of the district with that SSN who is not
    * marked old.
    */
   private void getStudentInfo(Vector vect) {
      Date todayD = new Date();
      SimpleDateFormat medicaidTimef = new SimpleDateFormat("HHmm");
      String timeS = medicaidTimef.format(todayD);
      System.out.println(" getStudentINfo Start at  = " + todayD + " at " + timeS);
      Vector studentVec = new Vector();

      for(int i = 0; i < vect.size(); ++i) {
         Vector vec = new Vector();
         vec = (Vector)vect.elementAt(i);
         String ssn = this.makeString(vec.elementAt(0).toString());
         String medNum = this.makeString(vec.elementAt(1).toString());
         // Only pairs whose member number has exactly 13 characters are looked up; the rest are
         // skipped.
         if(medNum.length() == 13) {
            String query = "SELECT * from stu0001 where stssn = \'" + ssn + "\' and stdistrict = \'" + this.DISTRICT + "\' " + "and stold <> \'Y\' limit 1";
            if(this.dLink == null) {
               this.getConnection();
            }

            try {
               ResultSet rs = this.dLink.executeQuery(query, true);
               if(rs.first()) {
                  Vector theVec = new Vector();
                  theVec.add(this.makeString(rs.getString("stsidno")));
                  theVec.add(this.makeString(rs.getString("stlname")));
                  theVec.add(this.makeString(rs.getString("stfname")));
                  theVec.add(this.makeString(rs.getString("stmidname")));
                  theVec.add(this.makeString(rs.getString("stsuffix")));
                  theVec.add(this.makeString(rs.getString("stschool")));
                  theVec.add(this.makeString(rs.getString("stgrade")));
                  theVec.add(this.makeString(rs.getString("stgender")));
                  theVec.add(this.makeString(ssn));
                  theVec.add(this.makeString(medNum));
                  theVec.add(this.makeString(rs.getString("stbirthdate")));
                  theVec.add(this.makeString(rs.getString("staddress1")));
                  theVec.add(this.makeString(rs.getString("staddress2")));
                  theVec.add(this.makeString(rs.getString("stcity")));
                  theVec.add(this.makeString(rs.getString("ststate")));
                  theVec.add(this.makeString(rs.getString("stzip")));
                  String ac = this.makeString(rs.getString("sthphone"));
                  String phone = this.makeString(rs.getString("sthphone1"));
                  String pre = "";
                  String phoneNumber = "";
                  // A seven-digit home phone is split into prefix and number, so "5551234" gives
                  // "555" and "1234". Any other length leaves both empty.
                  if(phone.length() == 7) {
                     pre = this.makeString(phone.substring(0, 3));
                     phoneNumber = this.makeString(phone.substring(3));
                  }

                  theVec.add(ac);
                  theVec.add(pre);
                  theVec.add(phoneNumber);
                  String respFName = "";
                  String respMidName = "";
                  String respLName = "";
                  String guardianFName = this.makeString(rs.getString("stgfname"));
                  String fatherFName = this.makeString(rs.getString("stffname"));
                  String motherFName = this.makeString(rs.getString("stmfname"));
                  // The responsible party is the guardian if a guardian first name exists, else
                  // the father, else the mother, else blank.
                  if(!guardianFName.equals("")) {
                     respFName = this.makeString(rs.getString("stgfname"));
                     respMidName = this.makeString(rs.getString("stgmidname"));
                     respLName = this.makeString(rs.getString("stglname"));
                  } else if(!fatherFName.equals("")) {
                     respFName = this.makeString(rs.getString("stffname"));
                     respMidName = this.makeString(rs.getString("stfmidname"));
                     respLName = this.makeString(rs.getString("stflname"));
                  } else if(!motherFName.equals("")) {
                     respFName = this.makeString(rs.getString("stmfname"));
                     respMidName = this.makeString(rs.getString("stmmidname"));
                     respLName = this.makeString(rs.getString("stmlname"));
                  }

                  theVec.add(respFName);
                  theVec.add(respMidName);
                  theVec.add(respLName);
                  studentVec.add(theVec);
               }
            } catch (SQLException se) {
               System.out.println("In getStudentInfo and" + se);
            }
         }
      }

      Date todayD2 = new Date();
      SimpleDateFormat medicaidTimef2 = new SimpleDateFormat("HHmm");
      String timeS2 = medicaidTimef2.format(todayD2);
      System.out.println(" getStudent Info END at  = " + todayD2 + " at " + timeS2);
      System.out.println("studentVec size = " + studentVec.size());
      // The consultation step runs only when at least one student matched.
      if(studentVec.size() > 0) {
         this.getConsults(studentVec);
      }

   }

   /**
    * Looks up a person in the district by name and fills the shared P fields. They are blanked
    * when no row is found or when isANurse finds no function code for the record. A name with a
    * comma is read as "Lastname, Firstname". Without a comma, the first letter is a first initial
    * and the rest the last name, so "AField" searches last name "Field" with a first name starting
    * with "A".
    */
   private void getNurseName(String name) {
      String firstName = "";
      String lastName = "";
      String recnum = "";
      boolean initial = false;
      if(!name.equals("")) {
         if(name.indexOf(",") != -1) {
            StringTokenizer st = new StringTokenizer(name, ",");
            if(!st.hasMoreTokens()) {
               lastName = "";
            } else if(st.hasMoreTokens()) {
               lastName = st.nextToken().trim();
            }

            if(!st.hasMoreTokens()) {
               firstName = "";
            } else if(st.hasMoreTokens()) {
               firstName = st.nextToken().trim();
            }
         } else {
            initial = true;
            firstName = name.substring(0, 1);
            lastName = name.substring(1);
         }
      } else {
         firstName = "";
         lastName = "";
      }

      try {
         if(this.dLink == null) {
            this.dLink = new DataLink(this.m);
         }

         String secPI = "Select pelastname, pefirstname, pessn, pegensuffix, pemiddlename,recnum from personalinfo ";
         // The initial form matches with LIKE on the first name prefix. limit 1 takes one row when
         // several people match.
         if(initial) {
            secPI = secPI + "where pelastname = \'" + lastName + "\' and pefirstname  LIKE \'" + firstName + "%\' and pedistrict = \'" + this.DISTRICT + "\' limit 1";
         } else {
            secPI = secPI + "where pelastname = \'" + lastName + "\' and pefirstname = \'" + firstName + "\' and pedistrict = \'" + this.DISTRICT + "\' limit 1";
         }

         ResultSet secRS = this.dLink.executeQuery(secPI, true);
         if(secRS.first()) {
            recnum = this.makeString(secRS.getString("recnum"));
            String fxnCode = this.isANurse(recnum);
            if(!fxnCode.equals("")) {
               this.PFNAME = this.makeString(secRS.getString("pefirstname"));
               this.PLNAME = this.makeString(secRS.getString("pelastname"));
               this.PMIDNAME = this.makeString(secRS.getString("pemiddlename"));
               this.PSUFFIX = this.makeString(secRS.getString("pegensuffix"));
               this.PSSN = this.makeString(secRS.getString("pessn"));
            } else {
               this.PFNAME = "";
               this.PLNAME = "";
               this.PMIDNAME = "";
               this.PSUFFIX = "";
               this.PSSN = "";
            }
         } else {
            this.PFNAME = "";
            this.PLNAME = "";
            this.PMIDNAME = "";
            this.PSUFFIX = "";
            this.PSSN = "";
         }

         secRS.close();
      } catch (SQLException sqle) {
         System.out.println("In getNurseName and error: " + sqle);
      }

   }

   /**
    * Returns the trimmed func value of the first pesitpos row that refers to the record, or ""
    * when there is none or the query fails.
    */
   private String isANurse(String recordNumber) {
      String returnString = "";

      try {
         if(this.dLink == null) {
            this.dLink = new DataLink(this.m);
         }

         String secPI = "Select func from pesitpos where ref = \'" + recordNumber + "\'";
         ResultSet secRS = this.dLink.executeQuery(secPI, true);
         if(secRS.first()) {
            returnString = this.makeString(secRS.getString("func"));
         } else {
            returnString = "";
         }

         secRS.close();
         return returnString;
      } catch (SQLException sqle) {
         System.out.println("In isANurse and error: " + sqle);
         returnString = "";
         return returnString;
      }
   }

   // A billing group whose first service code is a vision or hearing screening produces a .kid file.
   private boolean isDotKidFile() {
      // Looks only at the first service row the database returns for the group, so a mixed group
      // is decided by that one row.
      boolean returnBoo = false;
      String servQuery = "SELECT mcclaimhealthcarecode from medicaidservice where mcservbillno = \'" + this.BILLNO + "\' and mcservdistrict = \'" + this.DISTRICT + "\' limit 1";
      System.out.println("servQuery = " + servQuery);
      if(this.dLink == null) {
         this.getConnection();
      }

      try {
         ResultSet servRs = this.dLink.executeQuery(servQuery, true);
         if(servRs != null) {
            servRs.beforeFirst();
            servRs.next();
            String test = this.makeString(servRs.getString("mcclaimhealthcarecode"));
            System.out.println("test = " + test);
            if(test.equals("99173") || test.equals("92551")) {
               System.out.println("test is good for 99173ep");
               returnBoo = true;
            }

            servRs.close();
         }
      } catch (SQLException se) {
         System.out.println("In isDotKidFile  and " + se);
      }

      return returnBoo;
   }

   /**
    * Builds the claim text for one medicaid row: the header from writeHeader, then a CLM block for
    * each distinct claim id, each followed by its numbered service lines. Every service row is
    * marked sent and stamped while it is read. Counts for all appended segments go into
    * countSegments.
    */
   private String writeStuRecord(int medRecord, String payerInfo, String provID, String controlNumber) {
      StringBuffer resultB = new StringBuffer();
      String result = "";

      try {
         Date TestICD10ChangeDate = null;
         // Cutoff date compared with each service date below.
         TestICD10ChangeDate = this.displayf.parse(this.DxCodeChangeDate);
         String query = "SELECT * from medicaid where recnum = " + medRecord + " and mcbillno = \'" + this.BILLNO + "\' and mcdistrict = \'" + this.DISTRICT + "\'";
         if(this.dLink == null) {
            this.getConnection();
         }

         ResultSet writeRs = this.dLink.executeQuery(query, true);
         writeRs.first();
         String sidnoS = this.makeString(writeRs.getString("mcsidno"));
         String billnoS = this.makeString(writeRs.getString("mcbillno"));
         String patlnameS = this.illegalCharCheck(this.makeString(writeRs.getString("mcpatlname"), "patient last name", sidnoS));
         String patfnameS = this.illegalCharCheck(this.makeString(writeRs.getString("mcpatfname"), "patient first name", sidnoS));
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatmidname")));
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatsuffix")));
         System.out.println(patlnameS + "\' " + patfnameS);
         this.makeString(writeRs.getString("mcpatmedicaidnum"), "medicaid number", patlnameS + ", " + patfnameS);
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatadd1"), "patient address", patlnameS + ", " + patfnameS + " - " + sidnoS));
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatadd2")));
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatcity"), "patient city", patlnameS + ", " + patfnameS + " - " + sidnoS));
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatstate"), "patient state", patlnameS + ", " + patfnameS + " - " + sidnoS));
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatzip"), "patient zip", patlnameS + ", " + patfnameS + " - " + sidnoS));
         String patbirthdateS = this.makeString(writeRs.getString("mcpatbirthdate"), "birthdate", patlnameS + " " + patfnameS);
         if(!patbirthdateS.equals("")) {
            String yr = patbirthdateS.substring(0, 4);
            String mo = patbirthdateS.substring(5, 7);
            String day = patbirthdateS.substring(8, 10);
            patbirthdateS = yr + mo + day;
         }

         this.makeString(writeRs.getString("mcpatgender"), "gender", patlnameS + ", " + patfnameS);
         this.makeString(writeRs.getString("mcpatssn"), "social security number", patlnameS + ", " + patfnameS);
         String transactcodeS = this.makeString(writeRs.getString("mctransactcode"));
         int serviceCounter = 0;
         String nextClaimidS = "";
         // Sorting by claim id keeps the services of one claim together. The CLM grouping below
         // only opens a new claim when the id changes from the previous row.
         String servQuery = "SELECT * from medicaidservice where mcservsidno = \'" + sidnoS + "\' AND " + "mcservbillno = \'" + billnoS + "\' and mcservdistrict = \'" + this.DISTRICT + "\' order by mcclaimsubid";
         if(this.dLink == null) {
            this.getConnection();
         }

         ResultSet servRs = this.dLink.executeQuery(servQuery, true);
         // Start value that differs from real claim ids, so the first service row opens a CLM
         // block.
         nextClaimidS = "PRINT CLAIM";
         servRs.beforeFirst();
         // The header is written even when no services follow. writeFile then discards this text
         // because errorNoService is set.
         this.writeHeader(writeRs, resultB, payerInfo);

         while(servRs.next()) {
            String recS = this.makeString(servRs.getString("recnum"));
            Date today = new Date();
            // The row is flagged sent before its segments are built, so a failure later in this
            // loop still leaves it marked.
            String updateS = "UPDATE medicaidservice set mcservsent = \'Y\', mcservtransmitdate  = \'" + today + "\', " + "mcservprovidernum = \'" + provID + "\', mcservicn = \'" + controlNumber + "\' " + "WHERE recnum = \'" + recS + "\'";
            this.Update(updateS);
            ++serviceCounter;
            String healthRecNum = this.makeString(servRs.getString("mcservhealthrecnum"));
            if(!healthRecNum.equals("")) {
               // The linked consultation gets the transmit stamp only when the service row names
               // one.
               String consultUpdate = "UPDATE consultation set comedicaidtransmit = \'" + today + "\' where recnum = \'" + healthRecNum + "\'";
               if(this.dLink == null) {
                  this.getConnection();
               }

               this.Update(consultUpdate);
            }

            String claimidS = this.makeString(servRs.getString("mcclaimsubid"), "claim id number", patlnameS + ", " + patfnameS);
            String chargesS = this.makeString(servRs.getString("mcclaimtotalcharges"), "total claim charges", patlnameS + ", " + patfnameS);
            // Reformats the stored amount by dropping the first character and, when it ends in
            // "00", the cents. "$25.00" becomes "25" and "$125.50" becomes "125.50".
            int chLen = chargesS.length();
            if(chLen > 2) {
               String temp = chargesS.substring(chLen - 2, chLen);
               if(temp.equals("00")) {
                  chargesS = chargesS.substring(0, chLen - 3);
               }

               chargesS = chargesS.substring(1);
            }

            String facilityS = this.makeString(servRs.getString("mcclaimfacility"), "facility", patlnameS + ", " + patfnameS);
            String provSignS = this.makeString(servRs.getString("mcclaimprovsign"), "provider signature", patlnameS + ", " + patfnameS);
            String benefitsS = this.makeString(servRs.getString("mcclaimbenefits"), "benefits assigned", patlnameS + ", " + patfnameS);
            String releaseS = this.makeString(servRs.getString("mcclaimrelease"), "release information", patlnameS + ", " + patfnameS);
            String programS = this.makeString(servRs.getString("mcclaimprogram"));
            String delayS = this.makeString(servRs.getString("mcclaimdelay"));
            String priorAuthorS = this.makeString(servRs.getString("mcclaimpriorauthor"));
            String initialS = this.makeString(servRs.getString("mcclaiminitialdate"));
            if(!initialS.equals("")) {
               String yr = initialS.substring(0, 4);
               String mo = initialS.substring(5, 7);
               String day = initialS.substring(8, 10);
               initialS = yr + mo + day;
            }

            String servDateS = servRs.getString("mcservdate");
            Date testServDate = null;
            if(servDateS != null && !servDateS.equals("")) {
               // Only a non-empty service date is parsed. An empty one leaves testServDate null
               // and takes the ICD-10 branch below.
               testServDate = this.pgf.parse(servDateS);
               String yr = servDateS.substring(0, 4);
               String mo = servDateS.substring(5, 7);
               String day = servDateS.substring(8, 10);
               servDateS = yr + mo + day;
            }

            String prodQualS = this.makeString(servRs.getString("mcservprodqual"));
            String prodIDS = this.makeString(servRs.getString("mcservprodid"));
            String amountS = this.makeString(servRs.getString("mcservamount"), "service amount", patlnameS + ", " + patfnameS);
            int amLen = amountS.length();
            if(amLen > 2) {
               String temp = amountS.substring(amLen - 2, amLen);
               if(temp.equals("00")) {
                  amountS = amountS.substring(0, amLen - 3);
               }

               amountS = amountS.substring(1);
            }

            String unitS = this.makeString(servRs.getString("mcservunit"), "service units", patlnameS + ", " + patfnameS);
            String quantityS = this.makeString(servRs.getString("mcservquantity"), "service quantity", patlnameS + ", " + patfnameS);
            String epsdtS = this.makeString(servRs.getString("mcservepsdt"));
            String familyS = this.makeString(servRs.getString("mcservfamily"));
            String[] provS = new String[6];
            provS[0] = this.makeString(servRs.getString("mcprovrefidcode"));
            provS[1] = this.illegalCharCheck(this.makeString(servRs.getString("mcprovlname")));
            provS[2] = this.illegalCharCheck(this.makeString(servRs.getString("mcprovfname")));
            provS[3] = this.illegalCharCheck(this.makeString(servRs.getString("mcprovmidname")));
            provS[4] = this.illegalCharCheck(this.makeString(servRs.getString("mcprovsuffix")));
            provS[5] = this.makeString(servRs.getString("mcprovssn"));
            // A new claim id starts a new CLM block and restarts the service line count.
            if(!claimidS.equals(nextClaimidS)) {
               serviceCounter = 1;
               // Facility code, the fixed "B" and the transaction code form one composite element
               // separated by ":".
               resultB.append("CLM*" + claimidS + "*" + chargesS + "***" + facilityS + ":B:" + transactcodeS);
               if(!programS.equals("")) {
                  // Stars place the program and delay codes at their element positions. Program
                  // "03" with no delay gives a tail of "***03". Delay "7" with no program gives
                  // ten stars before "7".
                  programS = "**" + programS;
               }

               if(!delayS.equals("") && programS.equals("")) {
                  delayS = "**********" + delayS;
               } else if(!delayS.equals("")) {
                  delayS = "********" + delayS;
               }

               String provAcceptS = this.makeString(servRs.getString("mcclaimprovaccept"));
               String patientSignS = this.makeString(servRs.getString("mcclaimpatientsign"));
               resultB.append("*" + provSignS + "*" + provAcceptS + "*" + benefitsS + "*");
               System.out.println("patientSignS = " + patientSignS);
               System.out.println("programS = " + programS);
               System.out.println("delayS = " + delayS);
               // With nothing after the release code, the element ends there with no trailing
               // separator.
               if(patientSignS.equals("") && programS.equals("") && delayS.equals("")) {
                  resultB.append(releaseS + "" + patientSignS + programS + delayS + "~");
               } else {
                  resultB.append(releaseS + "*" + patientSignS + programS + delayS + "~");
               }

               if(!initialS.equals("")) {
                  resultB.append("DTP*431*D8*" + initialS + "~");
                  // The initial treatment date segment is optional and counted separately from the
                  // fixed four.
                  ++this.countSegments;
               }

               String primaryDiagnosisS = this.makeString(servRs.getString("mcclaimhealthcarecode"), "Diagnosis Code 1 ", patlnameS + ", " + patfnameS);
               String diagnosis2S = this.makeString(servRs.getString("mcclaimhealthcarecode2"));
               String diagnosis3S = this.makeString(servRs.getString("mcclaimhealthcarecode3"));
               String diagnosis4S = this.makeString(servRs.getString("mcclaimhealthcarecode4"));
               String epsdtGivenS = this.makeString(servRs.getString("mcclaimepsdt"), "Was an EPSDT referral given to the patient? ", patlnameS + ", " + patfnameS);
               String epsdtGivenCondS = this.makeString(servRs.getString("mcclaimcond"), "EPSDT Condition ", patlnameS + ", " + patfnameS);
               // Every claim gets this same fixed REF*D9 value.
               resultB.append("REF*D9*17312345600006351~");
               resultB.append("CRC*ZZ*" + epsdtGivenS + "*" + epsdtGivenCondS + "~");
               // Services before the ICD-10 change date use ICD-9 qualifiers.
               if(testServDate != null && testServDate.before(TestICD10ChangeDate)) {
                  resultB.append("HI*BK:" + primaryDiagnosisS);
                  if(!diagnosis2S.equals("")) {
                     resultB.append("*BF:" + diagnosis2S);
                  }

                  if(!diagnosis3S.equals("")) {
                     resultB.append("*BF:" + diagnosis3S);
                  }

                  if(!diagnosis4S.equals("")) {
                     resultB.append("*BF:" + diagnosis4S);
                  }
               } else {
                  resultB.append("HI*ABK:" + primaryDiagnosisS);
                  if(!diagnosis2S.equals("")) {
                     resultB.append("*ABF:" + diagnosis2S);
                  }

                  if(!diagnosis3S.equals("")) {
                     resultB.append("*ABF:" + diagnosis3S);
                  }

                  if(!diagnosis4S.equals("")) {
                     resultB.append("*ABF:" + diagnosis4S);
                  }
               }

               resultB.append("~");
               // Counts CLM, REF*D9, CRC and HI.
               this.countSegments += 4;
               resultB.append("NM1*82*1*");
               resultB.append(provS[1] + "*" + provS[2] + "~");
               resultB.append("PRV*PE*PXC*" + provS[0] + "~");
               // Counts the rendering provider NM1*82 and PRV.
               this.countSegments += 2;
            }

            // Remembered so the next row with the same claim id adds a service line without a new
            // CLM.
            nextClaimidS = claimidS;
            String diagnosisRefS = this.makeString(servRs.getString("mcservdiagnosisref"), "Diagnosis Code Pointer", patlnameS + ", " + patfnameS);
            String diagnosisRef2S = this.makeString(servRs.getString("mcservdiagnosisref2"));
            String diagnosisRef3S = this.makeString(servRs.getString("mcservdiagnosisref3"));
            String diagnosisRef4S = this.makeString(servRs.getString("mcservdiagnosisref4"));
            resultB.append("LX*" + serviceCounter + "~");
            resultB.append("SV1*" + prodQualS + ":" + prodIDS + "*" + amountS + "*");
            // The pointers are joined with ":" in one composite, and empty extra pointers are left
            // out.
            resultB.append(unitS + "*" + quantityS + "***" + diagnosisRefS);
            if(!diagnosisRef2S.equals("")) {
               resultB.append(":" + diagnosisRef2S);
            }

            if(!diagnosisRef3S.equals("")) {
               resultB.append(":" + diagnosisRef3S);
            }

            if(!diagnosisRef4S.equals("")) {
               resultB.append(":" + diagnosisRef4S);
            }

            // Empty fields between the pointer composite and the EPSDT flag are padded with stars.
            // Family planning follows EPSDT with one star, or with five stars when EPSDT is empty.
            if(!epsdtS.equals("")) {
               resultB.append("****" + epsdtS);
            }

            if(!familyS.equals("") && !epsdtS.equals("")) {
               resultB.append("*" + familyS);
            } else if(!familyS.equals("") && epsdtS.equals("")) {
               resultB.append("*****" + familyS);
            }

            resultB.append("~");
            resultB.append("DTP*472*D8*" + servDateS + "~");
            // The prior authorization REF is written per service line when present and counted on
            // its own.
            if(!priorAuthorS.equals("")) {
               resultB.append("REF*G1*" + priorAuthorS + "~");
               ++this.countSegments;
            }

            // Counts LX, SV1 and DTP*472.
            this.countSegments += 3;
         }

         // No service rows at all flags the patient for writeFile to skip.
         if(serviceCounter == 0) {
            this.errorNoService = true;
         }
      } catch (Exception e) {
         String message = e.getMessage();
         System.out.println(message);
         e.printStackTrace();
         this.showErrorDlg(message);
      }

      result = resultB.toString();
      return result;
   }

   /**
    * Variant of writeStuRecord for vision and hearing groups. Its medicaid query has no district
    * filter, and it requires a special program code. It writes K3 segments for immunization,
    * suspected conditions and referrals, and chooses the CRC condition codes from the referral
    * data. It writes only the primary diagnosis and a fixed pointer of 1. It stamps the vision and
    * hearing rows instead of consultations.
    */
   private String writeVisionStuRecord(int medRecord, String payerInfo, String provID, String controlNumber) {
      StringBuffer resultB = new StringBuffer();
      String result = "";

      try {
         Date TestICD10ChangeDate = null;
         TestICD10ChangeDate = this.displayf.parse(this.DxCodeChangeDate);
         String query = "SELECT * from medicaid where recnum = " + medRecord + " and mcbillno = \'" + this.BILLNO + "\'";
         if(this.dLink == null) {
            this.getConnection();
         }

         ResultSet writeRs = this.dLink.executeQuery(query, true);
         writeRs.first();
         String sidnoS = this.makeString(writeRs.getString("mcsidno"));
         String billnoS = this.makeString(writeRs.getString("mcbillno"));
         String patlnameS = this.illegalCharCheck(this.makeString(writeRs.getString("mcpatlname"), "patient last name", sidnoS));
         String patfnameS = this.illegalCharCheck(this.makeString(writeRs.getString("mcpatfname"), "patient first name", sidnoS));
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatmidname")));
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatsuffix")));
         this.makeString(writeRs.getString("mcpatmedicaidnum"), "medicaid number", patlnameS + ", " + patfnameS);
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatadd1"), "patient address", patlnameS + ", " + patfnameS + " - " + sidnoS));
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatadd2")));
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatcity"), "patient city", patlnameS + ", " + patfnameS + " - " + sidnoS));
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatstate"), "patient state", patlnameS + ", " + patfnameS + " - " + sidnoS));
         this.illegalCharCheck(this.makeString(writeRs.getString("mcpatzip"), "patient zip", patlnameS + ", " + patfnameS + " - " + sidnoS));
         String patbirthdateS = this.makeString(writeRs.getString("mcpatbirthdate"), "birthdate", patlnameS + " " + patfnameS);
         this.makeString(writeRs.getString("mcpatguardlname"));
         this.makeString(writeRs.getString("mcpatguardfname"));
         this.makeString(writeRs.getString("mcpatguardmidname"));
         if(!patbirthdateS.equals("")) {
            String yr = patbirthdateS.substring(0, 4);
            String mo = patbirthdateS.substring(5, 7);
            String day = patbirthdateS.substring(8, 10);
            patbirthdateS = yr + mo + day;
         }

         this.makeString(writeRs.getString("mcpatgender"), "gender", patlnameS + ", " + patfnameS);
         this.makeString(writeRs.getString("mcpatssn"), "social security number", patlnameS + ", " + patfnameS);
         String transactcodeS = this.makeString(writeRs.getString("mctransactcode"));
         int serviceCounter = 0;
         String nextClaimidS = "";
         String servQuery = "SELECT * from medicaidservice where mcservsidno = \'" + sidnoS + "\' AND " + "mcservbillno = \'" + billnoS + "\' and mcservdistrict = \'" + this.DISTRICT + "\' order by mcclaimsubid";
         System.out.println("servQuery = " + servQuery);
         if(this.dLink == null) {
            this.getConnection();
         }

         ResultSet servRs = this.dLink.executeQuery(servQuery, true);
         nextClaimidS = "PRINT CLAIM";
         servRs.beforeFirst();
         this.writeHeader(writeRs, resultB, payerInfo);

         while(servRs.next()) {
            String recS = this.makeString(servRs.getString("recnum"));
            Date today = new Date();
            String updateS = "UPDATE medicaidservice set mcservsent = \'Y\', mcservtransmitdate  = \'" + today + "\', " + "mcservprovidernum = \'" + provID + "\', mcservicn = \'" + controlNumber + "\' " + "WHERE recnum = \'" + recS + "\'";
            this.Update(updateS);
            ++serviceCounter;
            String healthRecNum = this.makeString(servRs.getString("mcservhealthrecnum"));
            if(!healthRecNum.equals("")) {
               // The same record number is used to stamp both the vision table and the hearing
               // table.
               String consultUpdate = "UPDATE vision set vitransmit = \'" + today + "\' where recnum = \'" + healthRecNum + "\'";
               if(this.dLink == null) {
                  this.getConnection();
               }

               this.Update(consultUpdate);
            }

            if(!healthRecNum.equals("")) {
               String consultUpdate = "UPDATE hearing set hrtransmit = \'" + today + "\' where recnum = \'" + healthRecNum + "\'";
               if(this.dLink == null) {
                  this.getConnection();
               }

               this.Update(consultUpdate);
            }

            String claimidS = this.makeString(servRs.getString("mcclaimsubid"), "claim id number", patlnameS + ", " + patfnameS);
            String chargesS = this.makeString(servRs.getString("mcclaimtotalcharges"), "total claim charges", patlnameS + ", " + patfnameS);
            int chLen = chargesS.length();
            if(chLen > 2) {
               String temp = chargesS.substring(chLen - 2, chLen);
               if(temp.equals("00")) {
                  chargesS = chargesS.substring(0, chLen - 3);
               }

               chargesS = chargesS.substring(1);
            }

            String facilityS = this.makeString(servRs.getString("mcclaimfacility"), "facility", patlnameS + ", " + patfnameS);
            String provSignS = this.makeString(servRs.getString("mcclaimprovsign"), "provider signature", patlnameS + ", " + patfnameS);
            String benefitsS = this.makeString(servRs.getString("mcclaimbenefits"), "benefits assigned", patlnameS + ", " + patfnameS);
            String releaseS = this.makeString(servRs.getString("mcclaimrelease"), "release information", patlnameS + ", " + patfnameS);
            String programS = this.makeString(servRs.getString("mcclaimprogram"), "special program code", patlnameS + ", " + patfnameS);
            String delayS = this.makeString(servRs.getString("mcclaimdelay"));
            this.makeString(servRs.getString("mcclaimpriorauthor"));
            String initialS = this.makeString(servRs.getString("mcclaiminitialdate"));
            if(!initialS.equals("")) {
               String yr = initialS.substring(0, 4);
               String mo = initialS.substring(5, 7);
               String day = initialS.substring(8, 10);
               initialS = yr + mo + day;
            }

            String srvDateS = this.makeString(servRs.getString("mcservdate"));
            Date testServDate = null;
            if(srvDateS != null && !srvDateS.equals("")) {
               testServDate = this.pgf.parse(srvDateS);
               String yr = srvDateS.substring(0, 4);
               String mo = srvDateS.substring(5, 7);
               String day = srvDateS.substring(8, 10);
               srvDateS = yr + mo + day;
            }

            String prodQualS = this.makeString(servRs.getString("mcservprodqual"));
            String prodIDS = this.makeString(servRs.getString("mcservprodid"));
            String amountS = this.makeString(servRs.getString("mcservamount"), "service amount", patlnameS + ", " + patfnameS);
            int amLen = amountS.length();
            if(amLen > 2) {
               String temp = amountS.substring(amLen - 2, amLen);
               if(temp.equals("00")) {
                  amountS = amountS.substring(0, amLen - 3);
               }

               amountS = amountS.substring(1);
            }

            String unitS = this.makeString(servRs.getString("mcservunit"), "service units", patlnameS + ", " + patfnameS);
            String quantityS = this.makeString(servRs.getString("mcservquantity"), "service quantity", patlnameS + ", " + patfnameS);
            this.makeString(servRs.getString("mcservepsdt"));
            this.makeString(servRs.getString("mcservfamily"));
            String[] provS = new String[6];
            provS[0] = this.makeString(servRs.getString("mcprovrefidcode"));
            provS[1] = this.illegalCharCheck(this.makeString(servRs.getString("mcprovlname")));
            provS[2] = this.illegalCharCheck(this.makeString(servRs.getString("mcprovfname")));
            provS[3] = this.illegalCharCheck(this.makeString(servRs.getString("mcprovmidname")));
            provS[4] = this.illegalCharCheck(this.makeString(servRs.getString("mcprovsuffix")));
            provS[5] = this.makeString(servRs.getString("mcprovssn"));
            String sc = this.makeString(servRs.getString("mcservsc"));
            String suspCond = this.makeString(servRs.getString("mcservsuspcond"));
            String suspCondCare = this.makeString(servRs.getString("mcservsuspcondcare"));
            String refReason = this.makeString(servRs.getString("mcservrefreason"));
            // The referral doctor's first name is cut to 5 characters and the last name to 15.
            String refDrFName = StringUtil.truncate(this.makeString(servRs.getString("mcservrefdrfname")), 5);
            String refDrLName = StringUtil.truncate(this.makeString(servRs.getString("mcservrefdrlname")), 15);
            String refDrAC = this.makeString(servRs.getString("mcservrefdrac"));
            String refDrPrefix = this.makeString(servRs.getString("mcservrefdrprefix"));
            String refDrPhone = this.makeString(servRs.getString("mcservrefdrphone"));
            // Without a referral doctor on the service, fall back to the saved referral preferences.
            if(refDrLName.length() < 1) {
               Vector tempVec = new Vector();
               this.checkReferral(tempVec, suspCond);
               if(tempVec.size() > 0) {
                  refDrLName = tempVec.elementAt(0).toString();
                  refDrFName = tempVec.elementAt(1).toString();
                  refDrAC = tempVec.elementAt(2).toString();
                  refDrPrefix = tempVec.elementAt(3).toString();
                  refDrPhone = tempVec.elementAt(4).toString();
               }
            }

            String immUpToDate = this.makeString(servRs.getString("mcservimmuptodate"));
            String immUpToDateReason = this.makeString(servRs.getString("mcservimmuptodatereas"));
            String apptDate = this.makeString(servRs.getString("mcservapptdate"));
            // Reformats the appointment date to yyMMdd by position, so "2015-11-02" becomes
            // "151102".
            if(apptDate != null && !apptDate.equals("")) {
               String yr = apptDate.substring(2, 4);
               String mo = apptDate.substring(5, 7);
               String day = apptDate.substring(8, 10);
               apptDate = yr + mo + day;
            }

            if(refReason.length() != 0) {
               refReason = this.illegalCharCheck(refReason);
            }

            if(!claimidS.equals(nextClaimidS)) {
               serviceCounter = 1;
               resultB.append("CLM*" + claimidS + "*" + chargesS + "***" + facilityS + ":B:" + transactcodeS);
               if(!programS.equals("")) {
                  programS = "**" + programS;
               }

               if(!delayS.equals("") && programS.equals("")) {
                  delayS = "**********" + delayS;
               } else if(!delayS.equals("")) {
                  delayS = "********" + delayS;
               }

               String provAcceptS = this.makeString(servRs.getString("mcclaimprovaccept"));
               String patientSignS = this.makeString(servRs.getString("mcclaimpatientsign"));
               resultB.append("*" + provSignS + "*" + provAcceptS + "*" + benefitsS + "*");
               if(patientSignS.equals("") && programS.equals("") && delayS.equals("")) {
                  resultB.append(releaseS + "" + patientSignS + programS + delayS + "~");
               } else {
                  resultB.append(releaseS + "*" + patientSignS + programS + delayS + "~");
               }

               if(!initialS.equals("")) {
                  resultB.append("DTP*431*D8*" + initialS + "~");
                  ++this.countSegments;
               }

               // An empty immunization answer is written as "Y". Only "N" adds the reason element.
               if(immUpToDate.equals("")) {
                  immUpToDate = "Y";
               }

               String k3AddOn = "K3*IM$" + immUpToDate;
               if(immUpToDate.equals("N")) {
                  k3AddOn = k3AddOn + "$" + immUpToDateReason + "~";
               } else {
                  k3AddOn = k3AddOn + "~";
               }

               resultB.append(k3AddOn);
               ++this.countSegments;
               k3AddOn = "K3*SC$" + sc;
               // One K3 segment per suspected condition letter.
               if(sc.equals("Y")) {
                  String[] scArray = new String[suspCond.length()];

                  for(int i = 0; i < suspCond.length(); ++i) {
                     scArray[i] = suspCond.substring(i, i + 1);
                  }

                  for(int j = 0; j < scArray.length; ++j) {
                     k3AddOn = "K3*SC$Y$" + scArray[j] + suspCondCare + "~";
                     resultB.append(k3AddOn);
                     ++this.countSegments;
                  }
               } else {
                  // Any value other than "Y", including empty, is written as a single K3*SC
                  // segment with that value.
                  k3AddOn = k3AddOn + "~";
                  resultB.append(k3AddOn);
                  ++this.countSegments;
               }

               System.out.println("refreason = " + refReason);
               // A care code of "O" (either case) adds a referral K3. If no reason was entered, a
               // fixed default is filled for condition B or C.
               if(suspCondCare.equalsIgnoreCase("O")) {
                  System.out.println("k3AddOn = " + k3AddOn);
                  if(refReason.equals("")) {
                     if(suspCond.equals("B")) {
                        refReason = "36810";
                     } else if(suspCond.equals("C")) {
                        refReason = "3899";
                     }
                  }

                  System.out.println("refreason = " + refReason);
                  // The R1 elements are joined with "$": condition, appointment date, reason,
                  // doctor last and first name, and the phone made of area code, prefix and
                  // number.
                  k3AddOn = "K3*R1$" + suspCond + "$" + apptDate + "$" + refReason + "$" + refDrLName + "$" + refDrFName + "$" + refDrAC + refDrPrefix + refDrPhone + "~";
                  System.out.println("k3AddOn = " + k3AddOn);
                  resultB.append(k3AddOn);
                  ++this.countSegments;
               }

               // A referral reason gives ST, otherwise sc "Y" gives S2 and sc "N" gives NU. Any
               // other sc value writes no CRC.
               if(!refReason.equals("")) {
                  resultB.append("CRC*ZZ*Y*ST~");
                  ++this.countSegments;
               } else if(sc.equals("Y")) {
                  resultB.append("CRC*ZZ*Y*S2~");
                  ++this.countSegments;
               } else if(sc.equals("N")) {
                  resultB.append("CRC*ZZ*N*NU~");
                  ++this.countSegments;
               }

               // Counts the CLM segment written at the start of this block.
               ++this.countSegments;
               String primaryDiagnosisS = this.makeString(servRs.getString("mcclaimhealthcarecode"), "Diagnosis Code 1 ", patlnameS + ", " + patfnameS);
               if(testServDate != null && testServDate.before(TestICD10ChangeDate)) {
                  resultB.append("HI*BK:" + primaryDiagnosisS + "~");
               } else {
                  resultB.append("HI*ABK:" + primaryDiagnosisS + "~");
               }

               // Counts the HI segment.
               ++this.countSegments;
               resultB.append("NM1*82*1*");
               resultB.append(provS[1] + "*" + provS[2] + "~");
               resultB.append("PRV*PE*PXC*" + provS[0] + "~");
               this.countSegments += 2;
            }

            nextClaimidS = claimidS;
            resultB.append("LX*" + serviceCounter + "~");
            resultB.append("SV1*" + prodQualS + ":" + prodIDS + "*" + amountS + "*");
            // The diagnosis pointer is always 1, since only the primary code is written.
            resultB.append(unitS + "*" + quantityS + "***1~");
            resultB.append("DTP*472*D8*" + srvDateS + "~");
            this.countSegments += 3;
         }

         if(serviceCounter == 0) {
            this.errorNoService = true;
         }
      } catch (Exception e) {
         String message = e.getMessage();
         System.out.println(message);
         e.printStackTrace();
         this.showErrorDlg(message);
      }

      result = resultB.toString();
      return result;
   }

   /**
    * Fills vec with the saved referral doctor's last name, first name, area code, prefix and phone
    * for condition letter "B" (vision) or "C" (hearing). Any other letter leaves vec empty, which
    * the caller treats as no fallback.
    */
   private void checkReferral(Vector vec, String letter) {
      System.out.println("letter = " + letter);
      String district = this.DISTRICT;
      String school = this.SCHOOLNUM;
      String station = this.userLogin;
      Master m = this.m;
      // Preferences are read for the current district, school and login under the
      // "GetReferralPanel" key, through the connection from Master.
      this.GRPPreference = new miscPreferences(district, school, station, "GetReferralPanel", Master.getConnection());
      this.GRPPreference.checkTable();

      try {
         String drLNameVision = this.GRPPreference.getPreference("drLNameVision");
         String drFNameVision = this.GRPPreference.getPreference("drFNameVision");
         String acVision = this.GRPPreference.getPreference("drACVision");
         String prefixVision = this.GRPPreference.getPreference("drPrefixVision");
         String phoneVision = this.GRPPreference.getPreference("drPhoneVision");
         String drLNameHearing = this.GRPPreference.getPreference("drLNameHearing");
         String drFNameHearing = this.GRPPreference.getPreference("drFNameHearing");
         String acHearing = this.GRPPreference.getPreference("drACHearing");
         String prefixHearing = this.GRPPreference.getPreference("drPrefixHearing");
         String phoneHearing = this.GRPPreference.getPreference("drPhoneHearing");
         if(letter.equals("B")) {
            vec.addElement(drLNameVision);
            vec.addElement(drFNameVision);
            vec.addElement(acVision);
            vec.addElement(prefixVision);
            vec.addElement(phoneVision);
         } else if(letter.equals("C")) {
            vec.addElement(drLNameHearing);
            vec.addElement(drFNameHearing);
            vec.addElement(acHearing);
            vec.addElement(prefixHearing);
            vec.addElement(phoneHearing);
         }
      } catch (Exception oops) {
         System.out.println("Vec is empty");
      }

   }

   /**
    * Asks for a save location and returns its path with ".kid" or ".phy" appended according to
    * dotKidFile. A cancelled dialog returns null.
    */
   private String fileChooser() {
      String fname = "";
      int choice = -1;
      File xmitfile = new File("medDat.txt");
      JFileChooser fc = new JFileChooser();
      int savechoice = fc.showSaveDialog(this);
      // 0 is the approve result; cancel, close or error returns null.
      if(savechoice != 0) {
         return null;
      }

      // A blank name keeps the default base "medDat.txt", which then becomes "medDat.txt.phy" or
      // "medDat.txt.kid".
      fname = fc.getSelectedFile().getName();
      if(fname != null) {
         fname = fname.trim();
         if(fname.length() > 0) {
            xmitfile = fc.getSelectedFile();
         }
      }

      String returnString = "";
      if(this.dotKidFile) {
         returnString = xmitfile.toString() + ".kid";
      } else {
         returnString = xmitfile.toString() + ".phy";
      }

      return returnString;
   }

   /**
    * Doubles single quotes for use inside quoted SQL literals, so "O'Neil" becomes "O''Neil".
    */
   private String sqlText(String s) {
      return s.replaceAll("'", "''");
   }

   private void showInfoDlg(String msg) {
      JOptionPane.showMessageDialog(null, msg, "Information!", JOptionPane.INFORMATION_MESSAGE);
   }

   /**
    * Message dialogs use a null parent, so they are not tied to this dialog's window.
    */
   private void showErrorDlg(String msg) {
      JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
   }

   private void showWarningDlg(String msg) {
      JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
   }

}
