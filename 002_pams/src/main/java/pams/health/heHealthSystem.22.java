package pams.health;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.is504;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PictureTest;
import pams.misc.miscDoTerms;
import pams.misc.stAlphaFindBox;
import pams.misc.stFindBox;
import pams.ui.UIButton;

public class heHealthSystem extends JFrame
  implements MouseListener, PopupMenuListener, ItemListener
{

   public String progN = "heHealthSystem";

   private String NURSE = "";

   public boolean USEDHHFILE = true;
   public boolean DEBUG20071231 = false;

   private JDialog linksSetupDialog;

   private JTextField linksUserJTF = new JTextField();
   private JPasswordField linksPWJTF = new JPasswordField();

   private UIButton cancelLinksSetup;
   private UIButton okayLinksSetup = new UIButton();

   private String LINKSUSER = "";
   private String LINKSPW = "";

   private int screenHeight = (int)tk.getScreenSize().getHeight();
   private int screenWidth = (int)tk.getScreenSize().getWidth();

   private String PASS = "";

   private DataLink dLink = null;

   private String motherMaiden = "";

   private String linksDOB = "";

   private String linksPatientFirst = "";
   private String linksPatientLast = "";
   private String linksPatientMiddle = "";
   private String linksPatientSuffix = "";
   private String linksPatientSSN = "";

   private String linksFFName = "";
   private String linksFMidName = "";
   private String linksFLName = "";
   private String linksFSuffix = "";
   private String linksFSSN = "";

   private String linksMFName = "";
   private String linksMMidName = "";
   private String linksMLName = "";
   private String linksMSuffix = "";
   private String linksMSSN = "";

   private String linksBirthState = "";

   private PictureTest pc;

   private boolean picLocal = true;

   private Color lgtyellow = new Color(250,251,206);

   private Connection mycoconn = null;

   private Master master;

   private String setupYear = "";
   private String setupSchoolNum = "";
   private String setupSchoolName = "";
   private String setupDistrict = "";
   private String setupGradeF = "";
   private String setupGradeT = "";

   private boolean alphaFind = false;
   private boolean normalFind = true;

   private int currec = 0;
   private ResultSet stuRs = null;
   private ResultSet recnumRs = null;
   private boolean change = true;
   private JOptionPane opt = null;
   private JDialog msg = null;

   private Color panelbg = PamsColor.MAIN_PANEL2;

   private boolean HIDESSN = false;

   private String beforeRec = "";
   private boolean logLogin = false;

   private HashMap is504 = new HashMap();
   private is504 Check504 = null;

   private String userLogin = "NOLOGIN";
   private JTextArea LogField = new JTextArea();
   private JTextField SchoolIDField = new JTextField();
   private JTextField YearField = new JTextField();
   private JTextField DistrictIDField = new JTextField();
   private JTextField StudentNameField = new JTextField();
   private JTextField SidnoField = new JTextField();

   private void Find1Button_actionPerformed(ActionEvent e) {
      checkForChanges(e);
      try {
         if (dLink == null) {
            dLink = new DataLink(master);
         }
         if (normalFind) {
            if (DEBUG20071231)
               System.out.println(progN + "-setupYear = " + setupYear
                                         + " setupSchoolNum = "
                                         + setupSchoolNum + "setupDistrict = " +
                                  setupDistrict + " setupGradeF = " +
                                  setupGradeF + " setupGradeT ");
            stFindBox findBox = new stFindBox(master
                                              , "Student List"
                                              , setupYear
                                              , setupSchoolNum
                                              , setupDistrict
                                              , this
                                              , setupGradeF
                                              , setupGradeT
                                              , dLink.createCoStatement()
                                              .getConnection()
                                              );
            currec = findBox.getList();
         }
         if (alphaFind) {
            stAlphaFindBox findBox = new stAlphaFindBox(master
                  , "Student List"
                  , setupYear
                  , setupSchoolNum
                  , setupDistrict
                  , this
                  , setupGradeF
                  , setupGradeT
                  , dLink.createCoStatement()
                  .getConnection()
                                              );
            currec = findBox.getList();
         }
         setFields();
         getQueryHealth();
         if (DEBUG20071231)
            System.out.println(progN + "-change, currec= " + change + ", " +
                               currec);
         if (change) {
            resetRs();
         }
         pointCurrRec();
         checkSPED(makeString(SidnoField.getText()));
         check504(makeString(SidnoField.getText()));
      }
      catch (NullPointerException ee) {
      }
      catch (Exception ee) {
         ee.printStackTrace();
         String message = "Find 1 Error: " + ee +
               " while trying to open stFindBox";
         JOptionPane.showMessageDialog(null, message, "Error",
                                       JOptionPane.ERROR_MESSAGE);
      }
      LogField.setText("");
      if (logLogin)
         LogSetup();
      beforeRec = getAllValues();
   }

   private void FirUIButton_actionPerformed(ActionEvent e) {
      checkForChanges(e);
      if (change) {
         resetRs();
      } else {
         try {
            recnumRs.first();
            currec = recnumRs.getInt("recnum");
            setFields();
            getQueryHealth();
            checkSPED(makeString(SidnoField.getText()));
            check504(makeString(SidnoField.getText()));
         }
         catch (NullPointerException ee) {
         }
         catch (Exception ee) {
            ee.printStackTrace();
            String message = "First Button Error: " + ee +
                  " while trying to open first record";
            JOptionPane.showMessageDialog(null, message, "Error",
                                          JOptionPane.ERROR_MESSAGE);
         }
         LogField.setText("");
         if (logLogin)
            LogSetup();
         beforeRec = getAllValues();
      }
   }

   private void LaUIButton_actionPerformed(ActionEvent e) {
      checkForChanges(e);
      if (change) {
         resetRs();
      } else {
         try {
            recnumRs.last();
            currec = recnumRs.getInt("recnum");
            setFields();
            getQueryHealth();
            checkSPED(makeString(SidnoField.getText()));
            check504(makeString(SidnoField.getText()));
         }
         catch (NullPointerException ee) {
         }
         catch (Exception ee) {
            ee.printStackTrace();
            String message = "Last Button Error: " + ee +
                  " while trying to open first record";
            JOptionPane.showMessageDialog(null, message, "Error",
                                          JOptionPane.ERROR_MESSAGE);
         }
         LogField.setText("");
         if (logLogin)
            LogSetup();
         beforeRec = getAllValues();
      }
   }

   private void NextButton_actionPerformed(ActionEvent e) {
      checkForChanges(e);
      System.out.println("change = " + change);
      if (change) {
         resetRs();
      } else {
         try {
            pointCurrRec();
            if (!recnumRs.isLast()) {
               if (SidnoField.getText().equals("")) {
                  recnumRs.first();
                  currec = recnumRs.getInt("recnum");
               } else {
                  recnumRs.next();
                  currec = recnumRs.getInt("recnum");
               }
               setFields();
               getQueryHealth();
            } else {
               opt = new JOptionPane("At Last Record",
                                     JOptionPane.WARNING_MESSAGE);
               msg = opt.createDialog(null, "Message");
               msg.show();
            }
            checkSPED(makeString(SidnoField.getText()));
            check504(makeString(SidnoField.getText()));
         }
         catch (NullPointerException ee) {
            System.out.println("npe = " + ee);
         }
         catch (Exception ee) {
            ee.printStackTrace();
            String message = "Next Button Error: " + ee +
                  " while trying to open first record";
            JOptionPane.showMessageDialog(null, message, "Error",
                                          JOptionPane.ERROR_MESSAGE);
         }
         LogField.setText("");
         if (logLogin)
            LogSetup();
         beforeRec = getAllValues();
      }
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

   private void PrevButton_actionPerformed(ActionEvent e) {
      checkForChanges(e);
      if (DEBUG20071231)
         System.out.println(progN +
               "-previous action change, currec = " +
               change + ", " +
               currec);
      if (change) {
         resetRs();
      } else {
         try {
            pointCurrRec();
            if (recnumRs.previous()) {
               currec = recnumRs.getInt("recnum");
               setFields();
               getQueryHealth();
            } else {
               recnumRs.first();
               currec = recnumRs.getInt("recnum");
               setFields();
               getQueryHealth();
               opt = new JOptionPane("At First Record",
                                     JOptionPane.WARNING_MESSAGE);
               msg = opt.createDialog(null, "Message");
               msg.show();
            }
            checkSPED(makeString(SidnoField.getText()));
            check504(makeString(SidnoField.getText()));
         }
         catch (NullPointerException ee) {
         }
         catch (Exception ee) {
            ee.printStackTrace();
            String message = "Prev Button Error: " + ee +
                  " while trying to open first record";
            JOptionPane.showMessageDialog(null, message, "Error",
                                          JOptionPane.ERROR_MESSAGE);
         }
         LogField.setText("");
         if (logLogin)
            LogSetup();
         beforeRec = getAllValues();
      }
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

   private void Setup_actionPerformed(ActionEvent e) {
      checkForChanges(e);
      doSetup();
   }

   private void Letter_actionPerformed(ActionEvent e) {
      String dis = DistrictIDField.getText();
      String sch = SchoolIDField.getText();
      String sidno = SidnoField.getText();
      String year = YearField.getText();
      heLettersDialog ltrs = new heLettersDialog(master, dis, sch, sidno,
            year, "");
   }

   private void doLinksSetup() {
      if (linksSetupDialog != null)
         linksSetupDialog.dispose();

      readLinksInfo();

      linksSetupDialog = new JDialog(this, "Links Setup:", true);

      JPanel jp = new JPanel(new GridLayout(4, 1));

      int width = 300;
      int height = 150;

      jp.setSize(width, height);
      jp.setBackground(panelbg);
      jp.setForeground(lgtyellow);

      JLabel linksLabel = new JLabel(" LINKS SETUP");
      JPanel linksPanel = new JPanel();

      linksLabel.setBackground(panelbg);
      linksLabel.setForeground(lgtyellow);
      linksLabel.setToolTipText("LINKS SETUP");
      linksPanel.setBackground(panelbg);
      linksPanel.setForeground(lgtyellow);
      linksPanel.add(linksLabel, 0);

      JLabel linksUserLabel = new JLabel(" LINKS User ID:");
      JPanel linksUserPanel = new JPanel(new GridLayout(1, 2));

      linksUserLabel.setBackground(panelbg);
      linksUserLabel.setForeground(lgtyellow);
      linksUserLabel.setToolTipText("Enter LINKS User ID");
      linksUserJTF = new JTextField(LINKSUSER);
      linksUserJTF.setToolTipText("Enter LINKS User ID");
      linksUserPanel.setBackground(panelbg);
      linksUserPanel.setForeground(lgtyellow);
      linksUserPanel.add(linksUserLabel);
      linksUserPanel.add(linksUserJTF);

      JLabel linksPWLabel = new JLabel(" LINKS Password:");
      JPanel linksPWPanel = new JPanel(new GridLayout(1, 2));

      linksPWLabel.setBackground(panelbg);
      linksPWLabel.setForeground(lgtyellow);
      linksPWLabel.setToolTipText("Enter LINKS Password");
      linksPWJTF = new JPasswordField(LINKSPW);
      linksPWJTF.setToolTipText("Enter LINKS Password");
      linksPWPanel.setBackground(panelbg);
      linksPWPanel.setForeground(lgtyellow);
      linksPWPanel.add(linksPWLabel);
      linksPWPanel.add(linksPWJTF);

      JPanel setupButtonPanel = new JPanel(new GridLayout(1, 2));
      setupButtonPanel.setBackground(panelbg);
      setupButtonPanel.setForeground(lgtyellow);

      cancelLinksSetup = new UIButton("Cancel");
      cancelLinksSetup.setToolTipText("Cancel");
      cancelLinksSetup.setMnemonic(KeyEvent.VK_C);

      okayLinksSetup = new UIButton("OK");
      okayLinksSetup.setToolTipText("OK");
      okayLinksSetup.setMnemonic(KeyEvent.VK_K);

      cancelLinksSetup.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ae) {
            cancelLinksSetup_actionPerformed(ae);
         }
      });
      cancelLinksSetup.addKeyListener(new KeyAdapter() {
         public void keyTyped(KeyEvent ke) {
            cancelLinksSetup_keyTyped(ke);
         }
      });
      okayLinksSetup.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ae) {
            okayLinksSetup_actionPerformed(ae);
         }
      });
      okayLinksSetup.addKeyListener(new KeyAdapter() {
         public void keyTyped(KeyEvent ke) {
            okayLinksSetup_keyTyped(ke);
         }
      });
      setupButtonPanel.add(okayLinksSetup);
      setupButtonPanel.add(cancelLinksSetup);

      jp.add(linksPanel);
      jp.add(linksUserPanel);
      jp.add(linksPWPanel);
      jp.add(setupButtonPanel);

      linksSetupDialog.getContentPane().add(jp);
      linksSetupDialog.setSize(width, height);
      linksSetupDialog.setLocation(screenWidth - width,
                                   screenHeight - (height + 40));
      linksSetupDialog.setVisible(true);
   }

   private void doSetup() {
      if (DEBUG20071231)
         System.out.println(progN + "-In doSetup");
      heHealthSetup healthSetup = new heHealthSetup(this, this.master);

      setupYear = healthSetup.YEAR;
      setupSchoolNum = healthSetup.SCHOOLNUM;
      setupSchoolName = healthSetup.SCHOOLNAME;
      setupDistrict = healthSetup.DISTRICT;
      setupGradeF = healthSetup.GRADEF;
      setupGradeT = healthSetup.GRADET;
      alphaFind = healthSetup.ALPHAFIND;
      normalFind = healthSetup.NORMALFIND;
      picLocal = healthSetup.LOCAL;
      HIDESSN = healthSetup.HideSSN;
      USEDHHFILE = healthSetup.useDHHFile;
      healthSetup = null;
      change = true;
      makeTitle(setupSchoolNum + " " + setupSchoolName);
      if (dLink == null) {
         dLink = new DataLink(master);
      }
      java.util.Date date = new java.util.Date();
      Check504 = new is504(date, master.getConnection(), setupDistrict);

      pc = new PictureTest(setupSchoolNum, setupDistrict, setupYear);

      System.out.println(userLogin);
      NURSE = getNurseName(userLogin, PASS);
      System.out.println(NURSE);

      try {
         resetRs();
         if (recnumRs.first()) {
            currec = recnumRs.getInt("recnum");
         }
      }
      catch (Exception sQLEx) {
         sQLEx.printStackTrace();
      }
      setFields();
      getQueryHealth();
   }

   private void testMedication() {
   }

   private void testMedicaid() {

   }

   private void Terms_actionPerformed(ActionEvent e) {
      try {
         setCursor(new Cursor(Cursor.WAIT_CURSOR));
         miscDoTerms doTerms = new miscDoTerms();
         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
      catch (NullPointerException ee) {
      }
      catch (Exception ee) {
         ee.printStackTrace();
         String message = "Terms Error: " + ee +
               " while trying to open stFindBox";
         JOptionPane.showMessageDialog(null, message, "Error",
                                       JOptionPane.ERROR_MESSAGE);
         System.out.println(progN + "in 'termsB_actionPerformed', Exception is:  " +
                            ee);
         System.out.println(progN + "Unable to run program 'miscDoTerms'");
      }
   }

   private void Quit_actionPerformed(ActionEvent e) {
      try {
         stuRs.close();
         recnumRs.close();
         mycoconn.close();
      }
      catch (Exception ee) {
         ee.printStackTrace();
      }
      dispose();
   }

   private void doLINKSQuery() {
      if (StudentNameField.getText().equals("")) {
         showErrorDlg("<html>Please select a student to query! <br>In heHealthSystem/doLINKSQuery</html>");
         return;
      }
      Vector sendVector = new Vector();

      String stuName = "";

      sendVector.addElement(linksPatientLast + "^" + linksPatientFirst + "^" +
                            linksPatientMiddle + "^" + linksPatientSuffix);
      sendVector.addElement(linksPatientSSN);
      sendVector.addElement(linksDOB);
      sendVector.addElement(linksBirthState);
      sendVector.addElement(linksMLName + "^" + linksMFName + "^" +
                            linksMMidName + "^" + linksMSuffix);
      sendVector.addElement(motherMaiden);
      sendVector.addElement(linksMSSN);
      sendVector.addElement(linksFLName + "^" + linksFFName + "^" +
                            linksFMidName + "^" + linksFSuffix);
      sendVector.addElement(linksFSSN);

      System.out.println(sendVector);

      if (sendVector.size() == 9) {
         heLINKSWriter vxw = new heLINKSWriter(sendVector, "VXQ");
      } else {
         showErrorDlg("<html>Cannot transmit to LINKS! " +
                      "<br>In heHealthSystem/doLINKSQuery</html>");
         return;
      }

   }

}
