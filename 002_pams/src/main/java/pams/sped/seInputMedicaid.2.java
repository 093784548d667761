package pams.sped;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.health.heCheckTables;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.personnel.pePersonnelFunctions;

public class seInputMedicaid extends JFrame implements
        MouseListener, PopupMenuListener {

  private String DHHFILE = "";
  private DataLink dLink = null;                     // Database Connector
  /**
   * Twelve claim default slots, filled by getDefaultClaimValues after the layout is built.
   */
  private String[] defaultClaimS = new String[12];
  private JTable masterTable2;
  private int x = 0;
  private int y = 0;

  public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

  private StringBuffer warningMsg;
  private StringBuffer warningMsgService;

// userinfo
  private String userLogin = "NOLOGIN";


  private String DISTRICT = "";
  private String SIDNO = "";
  private String BILLNO = "";

  private String schoolNumberS = "";
  private String schoolDistrictS = "";

  private String Permit = ""; //store permission type for user login

  private boolean hasKP = false;

  private JPopupMenu popup = null; // a popup menu

  private JTextField sub11Field = new JTextField(); // On Set Date
  private JTextField provider2Field = new JTextField(); // Provider SS Num
  private JTextField provider3aField = new JTextField(); // Provider Onset Date
  private JTextField claim1Field = new JTextField();
  private JTextField claim2Field = new JTextField();

  // Diagnosis code tables, switched by service date
  private String DxCodeChangeDate = "10/01/2015";
  /**
   * This holds the table the code picker currently uses; checkForCurrentDxCode switches it between
   * the two tables below.
   */
  private String DxCodeManualEntryName = "medicaid_icd10_diagnosis_codes";
  private String DxCodeTableName = "medicaid_icd10_diagnosis_codes";
  private String oldDxCodeTableName = "medicaid_diagnosis_codes";

  // Diagnosis Codes
  private JTextField claim16Text = new JTextField();
  private JTextField claim17Text = new JTextField();
  private JTextField claim18Text = new JTextField();
  private JTextField claim19Text = new JTextField();

  private JTextField service1Field = new JTextField(); // Service From Date
  private JComboBox service3Combo = new JComboBox<>();
  private JLabel service4Label = new JLabel();
  private JTextField service4Field = new JTextField();
  private JLabel service5Label = new JLabel();
  private JComboBox service5Combo = new JComboBox<>();
  private JLabel service6Label = new JLabel();
  private JTextField service6Field = new JTextField();
  private JLabel service7Label = new JLabel();
  private JComboBox service7Combo = new JComboBox<>();
  private JLabel service8Label = new JLabel();
  private JComboBox service8Combo = new JComboBox<>();

  private JButton serviceSaveButton = new JButton(" SAVE SERVICE ");
  private JButton serviceClearButton = new JButton(" CLEAR SERVICE ");
  private JPanel ServiceTablePanel = new JPanel();

  private JPanel ServiceTableAllPanel = new JPanel();

  private JLabel ViewAllTableLabel = new JLabel();
  private JPanel ViewAllTablePanel = new JPanel();
  private JPanel ViewAllPanel = new JPanel();

  private Master master;

  private String transactcodeS = "";
  private String recordNumS = "";



  private JButton patientSaveButton = new JButton("   SAVE PATIENT   ");

  private ActionListener printListener;

  private GetNumberFinderPanel gnfp;

  public seInputMedicaid(Master m) {

    try {


      master = m;

      //check for main data access permission
    //uses shared code to set permission

    if (master.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m, "Medicaid", "Medicaid Input Billing");
      Permit = thisAdd.passType;


      schoolNumberS = thisAdd.schoolNumberS; //get district/school number
      schoolDistrictS = thisAdd.schoolDistrictS;
      userLogin = thisAdd.login;

      // On NA the constructor returns before any table check, connection or layout, so the frame
      // is left empty and is never built.
      if (Permit.equals("NA")) {
        //open a message box with message and quit
        // create jdialog message window displaying above message
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(Color.lightGray);
        PAMSLabel WarningMessage = new PAMSLabel(
            "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
            "", true, false);
        tempCon.add(WarningMessage);
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }

    }
	else {
      //don't check permission, set permission type RW to run program
        Permit = "RW";
    }

      warningMsg = new StringBuffer("");
      warningMsgService = new StringBuffer("");

     // Initialize defaultClaimS
     int cntDefault = 12;

     // Every default slot starts as an empty string, so later reads never see null even if loading
     // the defaults finds no row.
     for(int d = 0;d < cntDefault;d++){

        defaultClaimS[d] = "";
     }

	 // The table checks and creation run before the enrollment checks and the layout, because
	 // those later steps query these tables.
	 new heCheckTables(m);
      testMedicaid();
      // Check for KIDMED Enrollment Number
      checkForKIDMEDNumber();
      checkForNPINumber();
      jbInit();
      getDefaultClaimValues();
      DHHFILE = readDHHFileName();
	  System.out.println("DHHFILE = " + DHHFILE);
    } catch (Exception ex) {
      ex.printStackTrace();
      String message = ex.getMessage();
      System.out.println(message);
    }
  }



/**************************************************/
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
	}

/**************************************************/

// MouseListener implementation

  public void mouseEntered(MouseEvent event) {}

  public void mouseExited(MouseEvent event) {}

  public void mouseReleased(MouseEvent event) {}

  public void mousePressed(MouseEvent event) {}

  public void mouseDragged(MouseEvent event) {}

  public void mouseClicked(MouseEvent event) {
    String valueS = "";
    System.out.println("Mouse Clicked");
    System.out.println(event.getSource());
    if (event.getSource() == masterTable2) {
      x = event.getX();
      y = event.getY();
      System.out.println("x,y = " + x + "," + y);
      int rowValue = masterTable2.getSelectedRow();
      // A click in column 3 builds the popup from the value in column 4 of the selected row and
      // opens it at the click point.
      if (masterTable2.getSelectedColumn() == 3) {
        valueS = masterTable2.getValueAt(rowValue, 4).toString();
        popupSetup(valueS);
        popup.show(masterTable2, x, y);
      }

    }
    int clicks = event.getClickCount();
    // Date and SSN pickers open only on a double-click; single clicks on these fields do nothing
    // here.
    if (clicks > 1) {
      if (event.getSource() == service1Field) {
        showDate(service1Field);
      }
      if (event.getSource() == provider3aField) {
        showDate(provider3aField);
      }
      if (event.getSource() == sub11Field) {
        showDate(sub11Field);
      }
      if (event.getSource() == provider2Field) {
        pickSSN(provider2Field);

        // The SSN is read back after the picker closes and unformatted so it matches the stored
        // provider SSN column.
        String provS = makeString(unformatSSN(provider2Field.getText().
                                              toString()));
        try {
          // Get next available claim number
          String claimQuery =
              "SELECT max(mcclaimsubid) from medicaidservice where mcservdistrict = ?";

          if (dLink == null) {
            getConnection();
          }
          ResultSet claimRs = queryWithParams(claimQuery, DISTRICT);
          claimRs.beforeFirst();
          int claimNum = 100;

          // The aggregate always returns exactly one row. When the district has no claims, the SQL
          // max is NULL, which getInt reads as 0, so the next number becomes 1. The 100 is only
          // kept if the loop body never runs.
          while (claimRs.next()) {
            claimNum = claimRs.getInt(1) + 1;
            if (claimNum == 0) {
              claimNum = 100;
            }
          }
          System.out.println("claimNum = " + claimNum);

          // Get any pending claim for same provider
          claimQuery =
              "SELECT max(mcclaimsubid) from medicaidservice WHERE mcservsidno = " +
              "? AND mcprovssn = ? " +
              "AND mcservbillno = CAST(? AS integer) AND mcservtransactcode = '1' " +
              "AND (mcservsent is null or mcservsent = '') and mcservdistrict = ?";
          if (dLink == null)
            getConnection();
          claimRs = queryWithParams(claimQuery, SIDNO, provS, BILLNO, DISTRICT);
          claimRs.beforeFirst();

          // This reuses the provider's still-unsent claim (transact code 1, empty or null sent
          // flag) for this student and bill, so new service lines join it. When no such claim
          // exists, the NULL max reads as 0 and the fresh number from above is used instead.
          int specClaimNum = claimNum;
          while (claimRs.next()) {
            specClaimNum = claimRs.getInt(1);
            if (specClaimNum == 0)
              specClaimNum = claimNum;
          }
          System.out.println("specClaimNum = " + specClaimNum);

          String claimS = "" + specClaimNum;
          claim1Field.setText(claimS);

          // This sums every service line already stored under the chosen claim number in this
          // district. A brand-new number matches nothing, so the total shown stays 0.0.
          claimQuery =
              "SELECT mcservamount from medicaidservice WHERE mcclaimsubid = " +
              "'" + specClaimNum + "' and mcservdistrict = ?";
          if (dLink == null) {
            getConnection();
          }
          claimRs = queryWithParams(claimQuery, DISTRICT);
          claimRs.beforeFirst();
          double amount = 0;
          while (claimRs.next()) {
            String temp = claimRs.getString(1);
            // drop the leading currency symbol of the money column
            temp = temp.substring(1);
            // Example: a stored value of "$12.50" becomes "12.50" after the substring and then
            // 12.5 here. A value with thousands separators would not parse and falls to the
            // generic error dialog.
            double tempAmt = Double.parseDouble(temp);
            amount += tempAmt;
          }
          System.out.println("amount = " + amount);
          String amountS = "" + amount;
          claim2Field.setText(amountS);

          // The onset date is refreshed for the newly picked provider after the claim number and
          // total are filled in.
          showOnsetDate();

        } //END TRY
        catch (SQLException se) {
          String message = "SQL Error: " + se;
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        } catch (Exception ex) {
          String message = "Error: " + ex;
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }
    }
  }

      /**
       * This creates the medicaid, medicaiddefaults and medicaidservice tables and their sequences
       * if they are missing. It does nothing when the statement cannot be created.
       */
      private void testMedicaid() {
        if (dLink == null) {
          getConnection();
        }

        Statement myStatement = null;
        try {
          myStatement = dLink.createStatement();
        } catch (Exception ex) {
          System.out.println(
              "An error occurred while creating statement, in testMedicaid() in heHealthSystem!");
          ex.printStackTrace();
        }

        if (myStatement != null) {
          String createTable =
              "create table medicaid(recnum int DEFAULT nextval('medicaid_recnum_seq'::text) NOT NULL, mcsidno char(9) NOT NULL, mcbillno int NOT NULL, mcpatlname char(60) NOT NULL, mcpatfname char(35), mcpatmidname char(25), mcpatsuffix char(10), mcpatmedicaidnum char(13), mcpatadd1 char(55), mcpatadd2 char(55), mcpatcity char(30), mcpatstate char(2), mcpatzip char(15), mcpatbirthdate date , mcpatgender char(1), mcpatssn char(9), mcsuborgname char(60), mcsubidnum char(7), mcsubconname char(60), mcsubcontelarea char(3), mcsubcontelprefix char(3), mcsubcontelephone char(4), mcsubconemail char(256), mcsubconfaxarea char(3), mcsubconfaxprefix char(3), mcsubconfaxphone char(4), mcrecorgname char(60), mcreccode char(80), mcprovbilladd1 char(55), mcprovbilladd2 char(55), mcprovbillcity char(30), mcprovbillstate char(2), mcprovbillzip char(15), mctransactcode int, mcsent char(1), mctransmitdate timestamp, mcsavedate timestamp, mcpatguardlname char(60), mcpatguardfname char(35), mcpatguardmidname char(25), mcprovidnum char(9), mcempid char(50), mcpatphonearea char(3), mcpatphoneprefix char(3), mcpatphonenumber char(4), mcschool char(6)); create sequence medicaid_recnum_seq start 1";
          pePersonnelFunctions.checkDatabaseTable("medicaid", createTable,
              myStatement);
          createTable =
              "create table medicaiddefaults(recnum int DEFAULT nextval('medicaiddefaults_recnum_seq'::text) NOT NULL, mdsuborgname char(60), mdsubidnum char(7), mdsubconname char(60), mdsubcontelarea char(3), mdsubcontelprefix char(3), mdsubcontelephone char(4), mdsubconemail char(256), mdsubconfaxarea char(3), mdsubconfaxprefix char(3), mdsubconfaxphone char(4), mdsubrecorgname char(60), mdsubreccode char(80), mdprovbilladd1 char(55), mdprovbilladd2 char(55), mdprovbillcity char(30), mdprovbillstate char(2), mdprovbillzip char(15), mdempid char(50), mdprovidnum char(9), mdclaimfacility char(2), mdclaimprovsign char(1), mdclaimprovaccept char(1), mdclaimbenefits char(1), mdclaimrelease char(1), mdclaimpatientsign char(1), mdclaimprogram char(3), mdclaimepsdt char(1), mdclaimcond char(2), mdservprodqual char(2), mdservunit char(2), mdservepsdt char(1)); create sequence medicaiddefaults_recnum_seq start 1";
          pePersonnelFunctions.checkDatabaseTable("medicaiddefaults",
              createTable, myStatement);
          createTable =
              "create table medicaidservice(recnum int DEFAULT nextval('medicaidservice_recnum_seq'::text) NOT NULL, mcservsidno char(9) NOT NULL, mcservbillno int NOT NULL, mcservlname char(60) NOT NULL, mcservfname char(35), mcservmidname char(25), mcservsuffix char(10), mcservmedicaidnum char(13), mcservssn char(9), mcservprodqual char(2), mcservprodid char(48), mcservamount money, mcservunit char(2), mcservquantity double precision, mcservespdt char(1), mcservfamily char(1), mcservdate date, mcprovcode char(2), mcprovrefidcode char(50), mcprovlname char(60), mcprovfname char(35), mcprovmidname char(25), mcprovsuffix char(10), mcprovssn char(9), mcclaimsubid int, mcclaimtotalcharges money, mcclaimfacility char(2), mcclaimprovsign char(1), mcclaimbenefits char(1), mcclaimrelease char(1), mcclaimprogram char(3), mcclaimdelay char(2), mcclaiminitialdate date, mcclaimlastseendate date, mcclaimservauthor char(1), mcclaimpriorauthor char(50), mcclaimepsdt char(1), mcclaimcond char(2), mcclaimhealthcarecode char(10), mcservchangedate timestamp, mcservtransactcode int, mcservsent char(1), mcservtransmitdate timestamp, mcservepsdt char(1), mcclaimprovaccept char(1), mcclaimpatientsign char(1), mcclaimhealthcarecode2 char(10), mcclaimhealthcarecode3 char(10), mcclaimhealthcarecode4 char(10), mcservdiagnosisref char(1), mcservdiagnosisref2 char(1), mcservdiagnosisref3 char(1), mcservdiagnosisref4 char(1)); create sequence medicaidservice_recnum_seq start 1";
          pePersonnelFunctions.checkDatabaseTable("medicaidservice",
              createTable, myStatement);
        }
      }

      /*****************************************************/

      private void addmouselisteners() {
        // These fields react through mouseClicked. A field not registered here gets no date or SSN
        // picker.
        service1Field.addMouseListener(this);
        sub11Field.addMouseListener(this);
        provider2Field.addMouseListener(this);

        provider3aField.addMouseListener(this);

        masterTable2.addMouseListener(this);

      }

      /**
       * This fills the onset field with the supplementary-service start date whose provider number
       * in any of the six slots equals the picked provider, for the current record of this student
       * and district.
       */
      private void showOnsetDate() {
        try {
          Date onsetD = null;
          String startQuery = "";
          String provS = makeString(unformatSSN(provider2Field.getText().
                                                toString()));

          startQuery = "SELECT sesupservstartdate1 FROM specialed " +
              "WHERE sesidno = ? AND sedatabase = 'CURRENT' and sedistrict = " +
              "? AND sesupservprovnum1 = ? UNION " +
              "SELECT sesupservstartdate2 FROM specialed " +
              "WHERE sesidno = ? AND sedatabase = 'CURRENT' and sedistrict = " +
              "? AND sesupservprovnum2 = ? UNION " +
              "SELECT sesupservstartdate3 FROM specialed " +
              "WHERE sesidno = ? AND sedatabase = 'CURRENT' and sedistrict = " +
              "? AND sesupservprovnum3 = ? UNION " +
              "SELECT sesupservstartdate4 FROM specialed " +
              "WHERE sesidno = ? AND sedatabase = 'CURRENT' and sedistrict = " +
              "? AND sesupservprovnum4 = ? UNION " +
              "SELECT sesupservstartdate5 FROM specialed " +
              "WHERE sesidno = ? AND sedatabase = 'CURRENT' and sedistrict = " +
              "? AND sesupservprovnum5 = ? UNION " +
              "SELECT sesupservstartdate6 FROM specialed " +
              "WHERE sesidno = ? AND sedatabase = 'CURRENT' and sedistrict = " +
              "? AND sesupservprovnum6 = ?";
          System.out.println("startQuery  = " + startQuery);
          // There are eighteen placeholders: six UNION branches, each taking student, district and
          // provider in that order. Loop pass i fills slots 3i to 3i+2, e.g. i = 2 fills 6, 7 and
          // 8 for the third start-date column.
          String[] startParams = new String[18];
          for (int i = 0; i < 6; i++) {
            startParams[i * 3] = SIDNO;
            startParams[i * 3 + 1] = DISTRICT;
            startParams[i * 3 + 2] = provS;
          }
          if (dLink == null) {
            getConnection();
          }
          ResultSet startRs = queryWithParams(startQuery, startParams);
          startRs.beforeFirst();
          // UNION drops duplicate dates but sets no order, so the date kept is whichever row comes
          // last. If no column matches this provider, onsetD stays null and the field is cleared.
          while (startRs.next()) {
            onsetD = startRs.getDate(1);
            System.out.println(onsetD);
          }
          String onsetS = "";
          if (onsetD != null) {
            onsetS = displayf.format(onsetD);
          } else {
            onsetS = "";
          }
          provider3aField.setText(onsetS);
        } catch (SQLException se) {
          String message = "SQL Error: " + se;
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        } catch (Exception ex) {
          String message = "Error: " + ex;
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }

      /**
       * The connection is opened lazily. Callers may pass any number of values, and that number
       * must equal the placeholder count.
       */
      private ResultSet queryWithParams(String sql, String... params) throws Exception {
        if (dLink == null) {
          getConnection();
        }
        // A scroll-insensitive result set is needed because every caller runs beforeFirst() before
        // iterating, and a forward-only cursor may reject that call.
        PreparedStatement ps = dLink.createStatement().getConnection().prepareStatement(
            sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        // Parameters are bound by position, 1-based, all as strings; casts such as the bill number
        // one are done inside the SQL.
        for (int i = 0; i < params.length; i++) {
          ps.setString(i + 1, params[i]);
        }
        return ps.executeQuery();
      }

      public void showDate(JTextField datetxt) {

        String curDateStr = "";
        String newDateStr = "";
        String formDateStr = "";
        String finDateStr = "";

        curDateStr = datetxt.getText();
        if (curDateStr != null) {
          curDateStr = curDateStr.trim();
        }

        // Collect User Input Date (Receive as MMDDYYYY)
        try {
          GetADate newDate = new GetADate(curDateStr);
          newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
          String message = "Could not find class GetADate";
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }

        // Format Date (Convert to MM/DD/YYYY string)
        if (newDateStr == null) newDateStr = "";
        try {
          FormatDate fd = new FormatDate(newDateStr);
          formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
          String message = "Could not find class FormatDate";
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }

        // Make Date (pad the date parts with leading 0's)
        finDateStr = MiscFunctions.makeDate(formDateStr,  "/",  11,  8,  9);

        // Insert Current date into the appropriate field
        if (datetxt == service1Field) {
          // Need to check to see if 10/1/2015 or later and change to ICD10 coding
          checkForCurrentDxCode(finDateStr);
        }

        datetxt.setText(finDateStr);
      }

      private void checkForCurrentDxCode(String newServiceDate) {
        // Check for new ICD10 codes coding changes
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        try {
          Date newAsOfDate = sdf.parse(newServiceDate);
          Date DxCodeTestDate = sdf.parse(DxCodeChangeDate);
          String testValue1 = StringUtil.scrub(claim16Text.getText());
          String testValue2 = StringUtil.scrub(claim17Text.getText());
          String testValue3 = StringUtil.scrub(claim18Text.getText());
          String testValue4 = StringUtil.scrub(claim19Text.getText());
          boolean warnUser = false;

          if (!testValue1.equals("")
              || !testValue2.equals("")
              || !testValue3.equals("")
              || !testValue4.equals("")) {
            warnUser = true;
          }

          // Only a date strictly before the change date selects the old code table; the change
          // date itself counts as the new coding.
          if (!(newAsOfDate.equals(DxCodeTestDate)) &&
              !((newAsOfDate.after(DxCodeTestDate)))) {
            // Before 10/1/2015
            if (!DxCodeManualEntryName.equals(oldDxCodeTableName) && warnUser)
            {
              claim16Text.setText("");
              claim17Text.setText("");
              claim18Text.setText("");
              claim19Text.setText("");
              String message = "Please reselect the Diagnosis Codes.";
              JOptionPane.showMessageDialog(null,
                                            message, "Error",
                                            JOptionPane.WARNING_MESSAGE);
            }
            // This is set even when nothing was entered, so the code picker follows the latest
            // service date.
            DxCodeManualEntryName = oldDxCodeTableName;
          } else {
            // On or after 10/1/2015
            if (!DxCodeManualEntryName.equals(DxCodeTableName) && warnUser) {
              claim16Text.setText("");
              claim17Text.setText("");
              claim18Text.setText("");
              claim19Text.setText("");
              String message = "Please reselect the Diagnosis Codes.";
              JOptionPane.showMessageDialog(null,
                                            message, "Error",
                                            JOptionPane.WARNING_MESSAGE);
            }
            DxCodeManualEntryName = DxCodeTableName;
          }
        } catch (Exception ex) {
          String message = "Error validating the correct Dx Codes to use: " +
              ex.getMessage();
          JOptionPane.showMessageDialog(null, message, "Error",
                                        JOptionPane.ERROR_MESSAGE);
          System.out.println(message);
          ex.printStackTrace();
        }
      }

    }
