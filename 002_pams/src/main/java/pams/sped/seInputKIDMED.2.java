package pams.sped;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.ui.UIButton;

public class seInputKIDMED
    extends JFrame
    implements MouseListener, PopupMenuListener {

  private String USER = "";
  private String PASS = "";
  private DataLink dLink = null;

  private String[] defaultClaimS = new String[12];

  private JTable masterTable2;

  private int x = 0;
  private int y = 0;

  private StringBuffer warningMsg;
  private StringBuffer warningMsgService;

  private String SIDNO = "";
  private String BILLNO = "";
  private String schoolNumberS = "";
  private String schoolDistrictS = "";
  private String Permit = "";

  private boolean hasKP = false;

  private JPopupMenu popup = null;

  private JTextField sub11Field = new JTextField();

  // methods implemented for MouseListener
  public void mouseEntered(MouseEvent event) {
  }

  public void mouseExited(MouseEvent event) {
  }

  public void mouseReleased(MouseEvent event) {
  }

  public void mousePressed(MouseEvent event) {
  }

  public void mouseDragged(MouseEvent event) {
  }

  public void mouseClicked(MouseEvent event) {

    System.out.println("Mouse Clicked");
    System.out.println(event.getSource());
    // Clicking the table's column 3 opens a popup built from the value in column 4 of the selected
    // row, shown at the click point.
    if (event.getSource() == masterTable2) {
      x = event.getX();
      y = event.getY();
      System.out.println("x,y = " + x + "," + y);
      int rowValue = masterTable2.getSelectedRow();

      // Uses the selected row, not the row under the click point; if nothing is selected
      // getSelectedRow is -1 and getValueAt throws.
      if (masterTable2.getSelectedColumn() == 3) { // makes the popup menu
                                                   // appear
        String valueS = masterTable2.getValueAt(rowValue, 4).toString();
        popupSetup(valueS);
        popup.show(masterTable2, x, y);
      }
    }

    // Double clicks open a date picker on the date fields and a provider picker on provider2Field;
    // single clicks on these fields do nothing.
    int clicks = event.getClickCount();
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
        // After a provider is picked, the claim id and running claim amount are filled in for that
        // provider.
        pickSSN(provider2Field);
        String provS = makeString(unformatSSN(provider2Field.getText()
            .toString()));
        try {
          // next free claim id, unless this provider already has an unsent claim on this bill
          int claimNum = 0;
          // First free claim id: highest mcclaimsubid plus one, never below 100 when the table is
          // empty (max is NULL, getInt gives 0, so 0 + 1 = 1 is what lands here, not 0).
          String claimQuery = "SELECT max(mcclaimsubid) from kidmedservice";
          // The data link is created lazily on first use and then kept for later queries.
          if (dLink == null)
            dLink = new DataLink(master);
          ResultSet claimRs = dLink.executeQuery(claimQuery, true);
          claimRs.beforeFirst();
          // Starting value when the query returns no row at all; an aggregate without GROUP BY
          // normally returns exactly one row, so the loop below usually overwrites it.
          claimNum = 100;
          while (claimRs.next()) {
            claimNum = claimRs.getInt(1) + 1;
            // Only a stored maximum of -1 makes claimNum 0 here; a NULL maximum gives 1, not 100.
            if (claimNum == 0)
              claimNum = 100;
          }
          System.out.println("claimNum = " + claimNum);
          // Looks for an open claim already started for this student, provider and bill:
          // transaction code '1' and not yet sent (sent is NULL or empty). Single quotes are
          // doubled so the values stay inside their SQL string literals.
          claimQuery = "SELECT max(kmclaimsubid) from kidmedservice WHERE kmservsidno = '"
              + SIDNO.replace("'", "''")
              + "' AND kmprovssn = '"
              + provS.replace("'", "''")
              + "' "
              + "AND kmservbillno = '"
              + BILLNO.replace("'", "''")
              + "' AND kmservtransactcode = '1' "
              + "AND (kmservsent is null or kmservsent = '')";
          if (dLink == null)
            dLink = new DataLink(master);
          claimRs = dLink.executeQuery(claimQuery, true);
          claimRs.beforeFirst();
          // Falls back to the fresh id from the first query when no open claim matches, since
          // max() over no rows reads back as 0.
          int specClaimNum = claimNum;
          while (claimRs.next()) {
            specClaimNum = claimRs.getInt(1);
            if (specClaimNum == 0)
              specClaimNum = claimNum;
          }
          System.out.println("specClaimNum = " + specClaimNum);
          // The chosen claim id is shown in claim1Field and also used as the key for summing that
          // claim's service amounts.
          String claimS = "" + specClaimNum;
          claim1Field.setText(claimS);
          // Totals every service line already filed under this claim id, whichever provider or
          // bill it belongs to.
          claimQuery = "SELECT kmservamount from kidmedservice WHERE kmclaimsubid = '"
              + claimS + "'";
          if (dLink == null)
            dLink = new DataLink(master);
          claimRs = dLink.executeQuery(claimQuery, true);
          claimRs.beforeFirst();
          double amount = 0.00;
          while (claimRs.next()) {
            String temp = claimRs.getString(1);
            // Drops the first character of each stored amount before parsing, so a value such as
            // "$25.50" becomes 25.5; a NULL amount throws here and lands in the generic Exception
            // handler.
            temp = temp.substring(1);
            double tempAmt = Double.parseDouble(temp);
            // Summed as a double, so totals like 10.10 + 20.20 may show extra decimal digits when
            // written to claim2Field.
            amount = amount + tempAmt;
          }
          System.out.println("amount = " + amount);
          String amountS = "" + amount;
          claim2Field.setText(amountS);
          showOnsetDate();
        }
        catch (SQLException se) {
          String message = "SQL Error: " + se;
          JOptionPane.showMessageDialog(null, message, "Error",
              JOptionPane.ERROR_MESSAGE);
          return;
        }
        catch (Exception ex) {
          String message = "Error: " + ex;
          JOptionPane.showMessageDialog(null, message, "Error",
              JOptionPane.ERROR_MESSAGE);
          return;
        }
      }
    }

  }

  /**
   * Registers this frame as the mouse listener for every component mouseClicked tests; a field
   * left out here never reaches that handler.
   */
  private void addmouselisteners() {
    service1Field.addMouseListener(this);
    sub11Field.addMouseListener(this);
    provider2Field.addMouseListener(this);
    provider3aField.addMouseListener(this);
    masterTable2.addMouseListener(this);
  }

  // methods implemented for PopupMenuListener
  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
  }

  public void popupMenuCanceled(PopupMenuEvent e) {
  }

  private JPanel ProviderPanel11R = new JPanel();
  private JPanel ProviderPanel11L = new JPanel();
  private JPanel ProviderPanel12R = new JPanel();
  private JPanel ProviderPanel12L = new JPanel();
  private JPanel ProviderPanel13R = new JPanel();
  private JPanel ProviderPanel13L = new JPanel();
  private JLabel ProviderSection1Label = new JLabel();
  private JLabel ProviderSection2Label = new JLabel();
  private JLabel provider2Label = new JLabel();
  private JTextField provider2Field = new JTextField();
  private JLabel provider3Label = new JLabel();
  private JComboBox provider3Combo = new JComboBox();
  private JLabel provider3aLabel = new JLabel();
  private JTextField provider3aField = new JTextField();
  private JLabel provider4Label = new JLabel();
  private JTextField provider4Field = new JTextField();
  private JLabel provider5Label = new JLabel();
  private JTextField provider5Field = new JTextField();
  private JLabel provider6Label = new JLabel();
  private JTextField provider6Field = new JTextField();
  private JLabel provider7Label = new JLabel();
  private JTextField provider7Field = new JTextField();
  private JLabel provider8Label = new JLabel();
  private JTextField provider8Field = new JTextField();
  private JLabel provider9Labela = new JLabel();
  private JTextField provider9Fielda = new JTextField();
  private JLabel provider9Labelb = new JLabel();
  private JTextField provider9Fieldb = new JTextField();
  private JLabel provider9Label = new JLabel();
  private JTextField provider9Field = new JTextField();
  private JLabel provider10Label = new JLabel();
  private JTextField provider10Field = new JTextField();
  private JLabel provider11Label = new JLabel();
  private JTextField provider11Field = new JTextField();
  private JLabel provider12Label = new JLabel();
  private JTextField provider12Field = new JTextField();
  private JLabel provider13Label = new JLabel();
  private JTextField provider13Field = new JTextField();

  private JPanel ClaimPanel = new JPanel();
  private JPanel ClaimPanel1R = new JPanel();
  private JPanel ClaimPanel1L = new JPanel();
  private JPanel ClaimPanel2R = new JPanel();
  private JPanel ClaimPanel2L = new JPanel();
  private JPanel ClaimPanel3R = new JPanel();
  private JPanel ClaimPanel3L = new JPanel();
  private JPanel ClaimPanel4R = new JPanel();
  private JPanel ClaimPanel4L = new JPanel();
  private JPanel ClaimPanel4aR = new JPanel();
  private JPanel ClaimPanel4aL = new JPanel();
  private JPanel ClaimPanel5R = new JPanel();
  private JPanel ClaimPanel5L = new JPanel();
  private JPanel ClaimPanel6R = new JPanel();
  private JPanel ClaimPanel6L = new JPanel();
  private JPanel ClaimPanel6aR = new JPanel();
  private JPanel ClaimPanel6aL = new JPanel();
  private JPanel ClaimPanel7R = new JPanel();
  private JPanel ClaimPanel7L = new JPanel();
  private JPanel ClaimPanel8R = new JPanel();
  private JPanel ClaimPanel8L = new JPanel();
  private JPanel ClaimPanel11R = new JPanel();
  private JPanel ClaimPanel11L = new JPanel();
  private JPanel ClaimPanel12R = new JPanel();
  private JPanel ClaimPanel12L = new JPanel();
  private JPanel ClaimPanel13R = new JPanel();
  private JPanel ClaimPanel13L = new JPanel();
  private JPanel ClaimPanel14R = new JPanel();
  private JPanel ClaimPanel14L = new JPanel();
  private JPanel ClaimPanel15R = new JPanel();
  private JPanel ClaimPanel15L = new JPanel();
  private JPanel ClaimPanel16R = new JPanel();
  private JPanel ClaimPanel16L = new JPanel();
  private JPanel ClaimPanel17R = new JPanel();
  private JPanel ClaimPanel17L = new JPanel();
  private JPanel ClaimPanel18R = new JPanel();
  private JPanel ClaimPanel18L = new JPanel();
  private JPanel ClaimPanel19R = new JPanel();
  private JPanel ClaimPanel19L = new JPanel();
  private JLabel ClaimSection1Label = new JLabel();
  private JLabel claim1Label = new JLabel();
  private JTextField claim1Field = new JTextField();
  private JLabel claim2Label = new JLabel();
  private JTextField claim2Field = new JTextField();
  private JLabel claim3Label = new JLabel();
  private JComboBox claim3Combo = new JComboBox();
  private JLabel claim4Label = new JLabel();
  private JComboBox claim4Combo = new JComboBox();
  private JLabel claim4aLabel = new JLabel();
  private JComboBox claim4aCombo = new JComboBox();
  private JLabel claim5Label = new JLabel();
  private JComboBox claim5Combo = new JComboBox();
  private JLabel claim6Label = new JLabel();
  private JComboBox claim6Combo = new JComboBox();
  private JLabel claim6aLabel = new JLabel();
  private JComboBox claim6aCombo = new JComboBox();
  private JLabel claim7Label = new JLabel();
  private JComboBox claim7Combo = new JComboBox();
  private JLabel claim8Label = new JLabel();
  private JComboBox claim8Combo = new JComboBox();
  private JLabel claim12Label = new JLabel();
  private JComboBox claim12Combo = new JComboBox();
  private JLabel claim13Label = new JLabel();
  private JTextField claim13Field = new JTextField();
  private JLabel claim14Label = new JLabel();
  private JComboBox claim14Combo = new JComboBox();
  private JLabel claim15Label = new JLabel();
  private JComboBox claim15Combo = new JComboBox();
  private JLabel claim16Label = new JLabel();
  private JComboBox claim16Combo = new JComboBox();
  private JLabel claim17Label = new JLabel();
  private JComboBox claim17Combo = new JComboBox();
  private JLabel claim18Label = new JLabel();
  private JComboBox claim18Combo = new JComboBox();
  private JLabel claim19Label = new JLabel();
  private JComboBox claim19Combo = new JComboBox();

  private JPanel ServicePanel1R = new JPanel();
  private JPanel ServicePanel1L = new JPanel();
  private JPanel ServicePanel2R = new JPanel();
  private JPanel ServicePanel2L = new JPanel();
  private JPanel ServicePanel3R = new JPanel();
  private JPanel ServicePanel3L = new JPanel();
  private JPanel ServicePanel3aR = new JPanel();
  private JPanel ServicePanel3aL = new JPanel();
  private JPanel ServicePanel4R = new JPanel();
  private JPanel ServicePanel4L = new JPanel();
  private JPanel ServicePanel5R = new JPanel();
  private JPanel ServicePanel5L = new JPanel();
  private JPanel ServicePanel6R = new JPanel();
  private JPanel ServicePanel6L = new JPanel();
  private JPanel ServicePanel7R = new JPanel();
  private JPanel ServicePanel7L = new JPanel();
  private JPanel ServicePanel8R = new JPanel();
  private JPanel ServicePanel8L = new JPanel();
  private JPanel ServicePanelSaveButton = new JPanel();
  private JLabel ServiceSection1Label = new JLabel();
  private JLabel service1Label = new JLabel();
  private JTextField service1Field = new JTextField();
  private JLabel service2Label = new JLabel();
  private JComboBox service2Combo = new JComboBox();
  private JLabel service3aLabel = new JLabel();
  private JComboBox service3aCombo = new JComboBox();
  private JComboBox service3bCombo = new JComboBox();
  private JComboBox service3cCombo = new JComboBox();
  private JComboBox service3dCombo = new JComboBox();
  private JLabel service3Label = new JLabel();
  private JComboBox service3Combo = new JComboBox();
  private JLabel service4Label = new JLabel();
  private JTextField service4Field = new JTextField();
  private JLabel service5Label = new JLabel();
  private JComboBox service5Combo = new JComboBox();
  private JLabel service6Label = new JLabel();
  private JTextField service6Field = new JTextField();
  private JLabel service7Label = new JLabel();
  private JComboBox service7Combo = new JComboBox();
  private JLabel service8Label = new JLabel();
  private JComboBox service8Combo = new JComboBox();
  private UIButton serviceSaveButton = new UIButton("SAVE SERVICE",
      "Save Service");
  private UIButton serviceClearButton = new UIButton("CLEAR SERVICE",
      "Clear Patient");

  private JPanel ServiceTablePanel = new JPanel();
  private JPanel ServiceTableAllPanel = new JPanel();
  private JLabel ViewAllTableLabel = new JLabel();
  private JPanel ViewAllTablePanel = new JPanel();

  private JPanel ViewAllPanel = new JPanel();

  private Master master = null;

  private String transactcodeS = "";
  private String recordNumS = "";
  private UIButton patientSaveButton = new UIButton("SAVE PATIENT",
      "Save Patient");

  private ActionListener printListener;

  /**
   * Builds the KIDMED input window. With master.pk set to "Y" the user's permission, school and
   * login come from secadd; otherwise full read/write access is assumed.
   */
  public seInputKIDMED(Master m) {
    try {
      master = m;
      if (master.pk.equalsIgnoreCase("Y")) {
        hasKP = true;

        secadd thisAdd = new secadd(m, "Medicaid", "Kidmed Input Billing");
        Permit = thisAdd.passType;
        schoolNumberS = thisAdd.schoolNumberS;
        schoolDistrictS = thisAdd.schoolDistrictS;
        USER = thisAdd.login;
        PASS = thisAdd.password;
        // Permission "NA" shows a denial dialog and returns before jbInit, so the frame's
        // components are never laid out or loaded with defaults.
        if (Permit.equals("NA")) {
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1, 1));
          tempCon.setBackground(Color.lightGray);
          PAMSLabel WarningMessage = new PAMSLabel(
              "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
              "", true, false);
          tempCon.add(WarningMessage);
          // Fixed size and position for the denial message dialog.
          messWindow.setBounds(150, 250, 500, 50);
          messWindow.show();
          return;
        }
      }
      else
        Permit = "RW";
      warningMsg = new StringBuffer("");
      warningMsgService = new StringBuffer("");
      // Every default claim value starts as an empty string, so getDefaultClaimValues only has to
      // set the ones it finds.
      for (int i = 0; i < 12; i++) {
        defaultClaimS[i] = "";
      }
      // Components are built before the defaults are loaded, since loading may write into those
      // components.
      jbInit();
      getDefaultClaimValues();

    }
    catch (Exception ex) {
      ex.printStackTrace();
      String message = ex.getMessage();
      System.out.println(message);
    }
  }

}
