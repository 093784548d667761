package pams.finance;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.PamsColors;
import pams.misc.showDialog;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {

  Master master;

  public boolean editable = false;

  String cmd = "Posting Transaction";
  JPanel myProgNamePanel = new JPanel();

  /**
   * Dispatches on the action command text. Each string must match the menu item's command exactly.
   * Any other command only blanks table 0 and leaves fileView, menuSelect and helpTopic unchanged.
   */
  public class MenuItemHandler implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      // Stored in the field, so the last command stays visible to the rest of the frame after the
      // handler returns.
      cmd = e.getActionCommand();
      if (cmd.equals("Add/Del/Chg Vendor")) {
        editable = true;

        // contains() matches the substring, so any district string holding "031" qualifies. In
        // such a district, vendor editing stays on only when securitySchool equals "700" exactly.
        if (schoolDistrictS.contains("031")) {
          if (!securitySchool.equals("700")) {
            editable = false;
          }
        }

        helpTopic = "helpfiVendor";
        JLabel nameL = new JLabel("    Vendor Master List      ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(0);
        fileView = 1;
        menuSelect = 1;

        try {
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          // Reached only when showSetupDialog throws. The vendor list then loads directly with the
          // current edit flag.
          MasterList(editable, 1, true);
        }
      } else if (cmd.equals("Add/Del/Chg Charts of Acc")) {
        editable = true;

        helpTopic = "helpfiAccount";
        JLabel nameL = new JLabel("     Chart of Accounts      ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(1);
        fileView = 2;
        menuSelect = 2;

        try {
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          ChartAccount(editable, true);
        }
      } else if (cmd.equals("Create Tuition Budget")) {

        helpTopic = "helpfiTuition";
        JLabel nameL = new JLabel("  Create Tuition Budget  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(2);
        fileView = 3;
        // Shares fileView 3 with Beginning Balance and menuSelect 2 with Chart of Accounts.
        menuSelect = 2;

        try {
          new fiTuitionQuick(master);
        } catch (Exception ioe) {
          System.out.println("fiTuitionQuick could not execute \n" + ioe);
        }
      } else if (cmd.equals("Initialize Beginning Balance")) {
        editable = true;

        // A new dialog owned by this frame replaces the one in jc on every selection. The earlier
        // instance is not disposed here.
        jc = new JDialog(fiFinance.this);
        helpTopic = "helpfiBeginning";
        JLabel nameL = new JLabel("  Beginning Balance Master  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(2);
        fileView = 3;
        menuSelect = 3;
        try {
          Container jcredbox = jc.getContentPane();
          jcredbox.setBackground(PamsColors.red);
          jcredbox.setForeground(Color.white);
          jc.setTitle("JPams Initializing Beginning Balance Procedure");
          jcredbox.setLayout(new GridLayout(8, 1));
          jcredbox.add(new JLabel("1. The chart of accounts should be in place in order "));
          jcredbox.add(new JLabel("     to use this program ."));
          jcredbox.add(new JLabel("2. This program can be used to initialize new "));
          jcredbox.add(new JLabel("     funds systems beginning account balances."));
          jcredbox.add(new JLabel("3. Changes to existing beginning account balances "));
          jcredbox.add(new JLabel("     can be made."));
          jcredbox.add(new JLabel("4. Proof list for verifying annual beginning balances "));
          jcredbox.add(new JLabel("    for any year. "));
          jc.setSize(300, 200);
          int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
          int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
          // The 300x200 box sits at ((width - 750) / 2, height - 300). On a 1920x1080 screen that
          // is (585, 780).
          jc.setLocation(((screenWidth - 750) / 2), (screenHeight - 300));
          // A JDialog built with only an owner is non-modal. setVisible returns at once, and the
          // setup dialog opens while the instructions stay on screen.
          jc.setVisible(true);
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          // Loads balances directly only if the setup dialog throws.
          BeginBalance(editable, true);
        }
      } else if (cmd.equals("Posting Transaction")) {
        editable = true;

        helpTopic = "helpfiPosting";
        JLabel nameL = new JLabel("    Transaction Posting Master     ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(4);
        fileView = 4;
        menuSelect = 4;

        try {
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          PostTrans(editable, 1, true);
        }
      } else if (cmd.equals("End of Year Close Out")) {
        editable = true;
        // Like jc, jd is rebuilt on each close-out selection.
        jd = new JDialog(fiFinance.this);
        Container jdcon = jd.getContentPane();
        jdcon.setBackground(PamsColors.red);
        jdcon.setForeground(Color.white);
        jd.setTitle("JPams Financial Closeout Procedure");
        jdcon.setLayout(new GridLayout(6, 1));
        jdcon.add(new JLabel("1.  Click on Continue Closeout if you have balanced "));
        jdcon.add(new JLabel("    for your last month of the fiscal year."));
        jdcon.add(new JLabel("2.  Click the Beginning month of the fiscal year."));
        jdcon.add(new JLabel("3.  Enter the prior year"));
        jdcon.add(new JLabel("4.  Select your district and school"));
        jdcon.add(new JLabel("5.  Click OK to start the process"));
        jd.setSize(400, 150);
        int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        // The 400x150 box sits at ((width - 450) / 2, height - 200). On a 1920x1080 screen that is
        // (735, 880).
        jd.setLocation(((screenWidth - 450) / 2), (screenHeight - 200));
        jd.setVisible(true);

        helpTopic = "helpfiClose";
        String date = getLDate();
        // Keeps characters 6 through 9 of getLDate(). This runs outside the try, so a date shorter
        // than 10 characters throws StringIndexOutOfBoundsException out of actionPerformed.
        date = date.substring(6, 10);

        JLabel nameL = new JLabel("    End of Year Close Out Process     ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(20);
        // menuSelect is not set, so it keeps the previous screen's value.
        fileView = 20;

        try {
          Object[] options = {"CONTINUE CLOSE OUT", "CANCEL"};
          String message = "1.  THIS IS YOUR END OF YEAR CLOSEOUT PROCEDURE. \n"
                  + "2.  YOU SHOULD ONLY RUN THIS ONCE.\n"
                  + "3.  RUN ONLY AFTER YOU HAVE BALANCED YOUR LAST MONTH OF THE YEAR.\n"
                  + "4.  THIS PROGRAM CREATES A BEGINNING BALANCE RECORD TYPE 01 FOR EACH GENERAL LEDGER ACCOUNT";
          // showOptionDialog returns the index of the chosen option: 0 for CONTINUE CLOSE OUT, 1
          // for CANCEL, and -1 if the window is closed. CANCEL is the default button, so only an
          // explicit click on the first option runs closeSetupDialog.
          int responce = JOptionPane.showOptionDialog(null, message,
                  "CLOSE OUT WARNING",
                  JOptionPane.YES_NO_OPTION,
                  JOptionPane.QUESTION_MESSAGE,
                  null, options, options[1]);
          if (responce == 0) {
            closeSetupDialog();
          }
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          // Runs the close directly with the four-character year only when the dialog code throws.
          closeProcess(date);
        }
      } else if (cmd.equals("Monthly Close Out")) {
        editable = true;
        helpTopic = "helpfiCloseMonth";
        String date = getLDate();
        date = date.substring(6, 10);

        JLabel nameL = new JLabel("    Monthly Close Out Process     ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(20);
        // The blank table is built as layout 20, but fileView is set to 54. testForTable runs
        // before the instructions open.
        fileView = 54;
        testForTable();
        try {
          closeMonInstructions();
        } catch (Exception io) {
          System.out.println("Can not open close out month setup");
        }


      } else if (cmd.equals("Yearly Transaction Report")) {
        editable = false;
        helpTopic = "helpfiYear";

        JLabel nameL = new JLabel("  YTD Revenue/Expense Summary  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(5);
        fileView = 5;
        menuSelect = 5;
        try {
          redBox2(1);
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          Report(6, "0");
        }
      } else if (cmd.equals("Category Yearly Reports")) {
        editable = false;
        helpTopic = "helpfiYear";

        JLabel nameL = new JLabel("  YTD Revenue/Expense Summary  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(5);
        fileView = 25;
        menuSelect = 25;
        try {
          CategorySetup();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
        }
      } else if (cmd.equals("Monthly Transaction Report")) {
        // Delegates the whole screen to mtd_setup. editable, helpTopic and the name panel keep
        // their previous state.
        mtd_setup();
      } else if (cmd.equals("Monthly Comparison Report")) {
        editable = false;
        String date = getLDate();
        date = date.substring(6, 10);

        helpTopic = "helpfiMonth";
        JLabel nameL = new JLabel("  Monthly Comparison Report  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(16);
        fileView = 16;
        menuSelect = 16;
        try {
          monthlySetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          monthSum(date);
        }
      } else if (cmd.equals("Yearly Comparison Report")) {
        editable = false;

        helpTopic = "helpfiMonth";
        JLabel nameL = new JLabel("  Yearly Comparison Report  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(17);
        fileView = 17;
        menuSelect = 17;
        try {
          YearlySetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
        }
      } else if (cmd.equals("YTD Tuition Standings")) {
        editable = false;

        helpTopic = "helpfiTuition";
        JLabel nameL = new JLabel("  YTD Tuition Standings  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        // Uses the same table layout and fileView 17 as Yearly Comparison Report.
        createBlankTable(17);
        fileView = 17;
        menuSelect = 17;
        try {
          new fiTuitionStanding(master);
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
        }
      } else if (cmd.equals("PO Number Detail")) {
        editable = false;

        helpTopic = "helpfiReport";
        JLabel nameL = new JLabel("  PO Number List  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(8);
        fileView = 8;
        menuSelect = 8;
        try {
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          PODetail("0", 1);
        }
      } else if (cmd.equals("Adjustment Report")) {
        editable = false;

        helpTopic = "helpfiAdjust";
        JLabel nameL = new JLabel("  Adjustment Reports  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        // Reuses the layout of table 8 while fileView 15 marks the adjustment screen.
        createBlankTable(8);
        fileView = 15;
        menuSelect = 15;
        try {
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
        }
      } else if (cmd.equals("Amount Detail")) {
        editable = false;

        helpTopic = "helpfiReport";
        JLabel nameL = new JLabel("  Amount Detail List  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(7);
        fileView = 7;
        menuSelect = 7;
        try {
          redBox();
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          AmtDetail("0", "0", 1);
        }
      } else if (cmd.equals("Amount Range")) {
        editable = false;

        helpTopic = "helpfiReport";
        JLabel nameL = new JLabel("  Amount Range List  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        System.out.println("Hit  Here!!!");
        myProgNamePanel.add(nameL);
        createBlankTable(77);
        fileView = 77;
        menuSelect = 77;
        try {
          redBox();
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          // Mode 2 selects the range listing, while Amount Detail passes mode 1.
          AmtDetail("0", "0", 2);
        }
      } else if (cmd.equals("Reference Details")) {
        editable = false;

        helpTopic = "helpfiReport";
        JLabel nameL = new JLabel(" Reference Detail List  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        // Reuses the layout of table 8 with fileView 9. PODetail mode 2 here differs from mode 1
        // in PO Number Detail.
        createBlankTable(8);
        fileView = 9;
        menuSelect = 9;
        try {
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          PODetail("0", 2);
        }
      } else if (cmd.equals("Paid/Unpaid Items")) {
        editable = false;

        helpTopic = "helpfiReport";
        JLabel nameL = new JLabel(" Paid/UnPaid List  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(10);
        fileView = 10;
        menuSelect = 10;
        try {
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          PaidDetail();
        }
      } else if (cmd.equals("Vendor Summary Report")) {
        editable = false;

        helpTopic = "helpfiVendor";
        JLabel nameL = new JLabel(" Vendor Summary Report  ", JLabel.LEADING);
        nameL.setForeground(Color.red);

        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        createBlankTable(10);
        fileView = 10;
        menuSelect = 10;
        try {
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          VendorDetail();
        }
      } else if (cmd.equals("Check Register")) {
        editable = false;

        helpTopic = "helpfiReport";
        // The name panel is cleared with no label added, so the register screens show no title in
        // it.
        myProgNamePanel.removeAll();
        createBlankTable(11);
        fileView = 11;
        menuSelect = 11;
        try {
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          checkDetail2();
        }
      } else if (cmd.equals("Deposit Register")) {
        editable = false;

        helpTopic = "helpfiReport";
        myProgNamePanel.removeAll();
        createBlankTable(12);
        fileView = 12;
        menuSelect = 12;
        try {
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          ListDeposit(true);
        }
      } else if (cmd.equals("Receipt LookUp")) {
        editable = false;

        helpTopic = "helpfiReport";
        myProgNamePanel.removeAll();
        createBlankTable(26);
        fileView = 26;
        menuSelect = 26;
        try {
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          ListReceipts("all");
        }

      } else if (cmd.equals("Check Number LookUp")) {
        editable = false;

        helpTopic = "helpfiReport";
        myProgNamePanel.removeAll();
        createBlankTable(29);
        fileView = 29;
        menuSelect = 29;
        try {
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          ListReceipts("all");
        }

      } else if (cmd.equals("Bank Reconciliation")) {
        editable = false;

        helpTopic = "helpfiBalance";
        myProgNamePanel.removeAll();
        createBlankTable(13);
        fileView = 13;
        menuSelect = 13;
        try {
          showBankDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          // Passes the fiscalStart field as it stands when Bank Reconciliation is chosen.
          BankRecon(true, fiscalStart, false);
        }

      } else if (cmd.equals("Print Checks")) {
        editable = false;

        helpTopic = "helpfiChecks";
        myProgNamePanel.removeAll();
        createBlankTable(14);
        fileView = 14;
        menuSelect = 14;
        try {
          showSetupDialog();
        } catch (Exception ioe) {
          System.out.println("Setup box did not save");
          // postdate is the date captured when the frame was created, not at the time of printing.
          PrintCheck("0", false, false, postdate);
        }
      } else if (cmd.equals("Customize Check Printing")) {
        // Opens the check layout editor without changing the table, view or help state.
        new fiCheckModify();
      } else if (cmd.equals("Manual")) {
        try {
          //  Start the help program
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          // Shows the topic set by the last menu selection, which defaults to helpfiPosting.
          new ApplicationHelpScreen(helpTopic);

          // Reached only if the help screen is built without throwing. On an exception the wait
          // cursor is not reset in this branch.
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        } catch (Exception helpEx) {
          myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx, true);

          System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
          System.out.println("Unable to show the help program");
        }
      } else {
        // Unrecognized commands fall through here.
        createBlankTable(0);
      }
    }
  }
  showDialog myDialog;
  Container thisPane;
  JDialog jd = new JDialog();
  JDialog jc = new JDialog();
  /**
   * Initialized once when the frame is constructed. Field initializers run in declaration order,
   * so this is the date at startup.
   */
  String postdate = getLDate();
  String helpTopic = "helpfiPosting";
  /**
   * Together with cmd, this default matches the Posting Transaction screen (fileView 4).
   */
  int fileView = 4;
  Color white = new Color(255, 255, 255);
  /**
   * Used by the vendor branch in a substring test against "031".
   */
  String schoolDistrictS = "";
  /**
   * Compared with "700" to keep vendor editing on in those districts.
   */
  String securitySchool = "";
  /**
   * Each branch sets a screen code here. Several screens share the same value (2, 10 and 17).
   */
  int menuSelect = 1;
  int screenHeight;
  int screenWidth;
  /**
   * Passed to BankRecon when the bank dialog throws.
   */
  String fiscalStart = "";
}
