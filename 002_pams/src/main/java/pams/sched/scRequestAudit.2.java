package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import pams.Master;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scRequestAudit extends JFrame implements Runnable {
  JTextField ttlstusTF;
  JTextField stusschedTF;
  JTextField stusunschedTF;
  public boolean userselBool;
  public boolean showPReqExistsBool;
  Color panelbg;
  Color yellowColor;
  int lastRowPrintedI;
  int PageCount;
  public String Permit;
  public Container thisPane;
  JPanel mainPanelP;
  JPanel midPanel;
  JPanel tablePanel;
  JPanel stuCountPanel;
  TitledBorder titledBorder1;
  JScrollPane reqScrollPane;
  JTable reqTable;
  showDialog myDialog;
  Vector reqTableHeadersV;
  UIButton setupB;
  UIButton printScrnB;
  UIButton setrequestB;
  UIButton selallB;
  UIButton unselallB;
  UIButton quitB;
  UIButton helpB;
  UIButton termsB;
  UIButton noStuMastB;
  JPanel buttonPanel;
  JPanel bottomPanel;
  Frame myFrame;
  Master myMaster;
  String myDistS;
  String mySchoolS;
  String myYearS;
  String mySchoolNameS;
  String origSchS;
  Vector coreGroupsV;
  String userYrS;
  String userDistS;
  String userSchoolS;
  String userGdPdS;
  String userNumPdS;
  String userSpedS;
  String userFrGdS;
  String userToGdS;
  boolean okBool;
  boolean closeclickBool;
  boolean screenBool;
  setupDialog sd;
  boolean manSchedBool;
  int screenWidth;
  int screenHeight;

  private void createScreen() throws Exception {
   screenHeight =  (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
   screenWidth =  (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
   // The frame is 30 pixels shorter than the screen, so it does not cover the bottom edge.
   this.setSize(screenWidth, screenHeight - 30);
   mainPanelP.setBackground(yellowColor);
   bottomPanel.setBackground(yellowColor);
   getContentPane().add(mainPanelP);
   mainPanelP.add(midPanel, BorderLayout.CENTER);
   mainPanelP.add(bottomPanel, BorderLayout.SOUTH);
   final Container thisCont = getContentPane();
   bottomPanel.add(buttonPanel, null);
   // The spaces on both sides push the heading text toward the middle of the border.
   String brdheadS = "                                                                                            __________ Transcript Group _____________                                                                                                                 ";
   titledBorder1 = new TitledBorder(BorderFactory.createTitledBorder(brdheadS));
   midPanel.setBorder(titledBorder1);
   reqTable.setBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(178, 178, 178)));
   // Whole-row and whole-column selection are off and cell selection is on, so a click picks a
   // single cell. This lets the SEL checkbox of one student be toggled without highlighting the
   // row.
   reqTable.setRowSelectionAllowed(false);
   reqTable.setShowVerticalLines(false);
   reqTable.setRowSelectionAllowed(false);
   reqTable.setColumnSelectionAllowed(false);
   reqTable.setCellSelectionEnabled(true);
   tablePanel.add(reqScrollPane);
   reqScrollPane.getViewport().add(reqTable, null);
   ttlstusTF.setEditable(false);
   ttlstusTF.setPreferredSize(new Dimension(70, 22));
   stusschedTF.setEditable(false);
   stusschedTF.setPreferredSize(new Dimension(70, 22));
   stusunschedTF.setEditable(false);
   stusunschedTF.setPreferredSize(new Dimension(70, 22));
   stuCountPanel.add(new JLabel("Total Students"));
   stuCountPanel.add(ttlstusTF);
   stuCountPanel.add(new JLabel("Scheduled"));
   stuCountPanel.add(stusschedTF);
   stuCountPanel.add(new JLabel("Not Scheduled"));
   stuCountPanel.add(stusunschedTF);
   midPanel.add(tablePanel, BorderLayout.CENTER);
   midPanel.add(stuCountPanel, BorderLayout.SOUTH);
   this.addWindowListener(new WindowAdapter() {
    public void windowClosing(WindowEvent e) {
     try {
      // Any exception from closeall() is swallowed so the window is still hidden and disposed when
      // the user closes it.
      closeall();
      }
     catch (Exception closeredbox) {
      }
     setVisible(false);
     dispose();
     }
    });
   setupB.setToolTipText("Click to show the setup screen to change your options");
   setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
   setupB.setBackground(yellowColor);
   setupB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     // okBool is reset first, so a failed or cancelled setup never starts a run left over from an
     // earlier OK.
     okBool = false;
     try {
     // If construction throws, sd keeps its earlier value, or null on first use. A null sd
     // surfaces as the exception logged below.
     sd= new setupDialog(myFrame, myDialog, myDistS, origSchS, myYearS, myMaster, thisPane,
                         Permit, userselBool, origSchS, screenWidth, screenHeight);
     }
     catch (Exception ex) {
      }
     try {
      coreGroupsV = sd.myCoreGroupsV;
      userYrS = sd.oldYrS;
      userDistS = sd.oldDistS;
      userSchoolS  = sd.oldSchS;
      userGdPdS = sd.oldGdPdS;
      userNumPdS = sd.oldNumPdS;
      userSpedS = sd.oldSpedS;
      userFrGdS = sd.oldFrGradeS;
      userToGdS = sd.oldToGradeS;
      okBool = sd.okClickedBool;
      screenBool = sd.toScreenB;
      manSchedBool = sd.manuallySchedBool;
      userselBool = sd.userselBool;
      // The screen is rebuilt only when the user confirmed the setup dialog.
      if (okBool) {
      start();
      }
     }
     catch (Exception getUsersSetupEx2) {
      System.out.println("Exception 'getUsersSetupEx2' is:  " +getUsersSetupEx2);
      System.out.println("Unable to store the user's setup options");
      }
     }
    });
   selallB.setToolTipText("Click to auto select all students");
   selallB.setBorder(new BevelBorder(BevelBorder.RAISED));
   selallB.setBackground(yellowColor);
   selallB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     try {
      for (int rI=0; rI<reqTable.getRowCount(); rI++) {
       // The column is found by header name, so columns can be reordered in reqTableHeadersV. The
       // name passed here must match an entry there exactly.
       reqTable.getModel().setValueAt(new Boolean(true), rI, getColNumByHeadName("SEL"));
       }
      }
     catch (Exception convrequests) {
      convrequests.printStackTrace();
      }
     }
    });
   unselallB.setToolTipText("Click to auto un-select all students");
   unselallB.setBorder(new BevelBorder(BevelBorder.RAISED));
   unselallB.setBackground(yellowColor);
   unselallB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     try {
      for (int rI=0; rI<reqTable.getRowCount(); rI++) {
       reqTable.getModel().setValueAt(new Boolean(false), rI, getColNumByHeadName("SEL"));
       }
      }
     catch (Exception convrequests) {
      convrequests.printStackTrace();
      }
     }
    });
   setrequestB.setToolTipText("Click to convert parent request types to the normal request type");
   setrequestB.setBorder(new BevelBorder(BevelBorder.RAISED));
   setrequestB.setBackground(yellowColor);
   setrequestB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     try {
      closeclickBool = false;
      final JDialog helpDial = new JDialog(scRequestAudit.this);
      try {
       helpDial.setBackground(panelbg);
       String msgS = scUtility.readFile("[helpscRequestAuditParentConversionBatch]");
       final JTextArea hTA = new JTextArea(msgS);
       hTA.setFont(new Font("Dialog", 1, 12));
       hTA.setEditable(false);
       hTA.setBackground(Color.red);
       JPanel mainhelpP = new JPanel(new BorderLayout());
       JPanel helpP = new JPanel(new GridLayout(1, 1));
       JPanel helpbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));
       mainhelpP.setBackground(panelbg);
       helpP.setBackground(panelbg);
       helpbuttonP.setBackground(panelbg);
       helpDial.getContentPane().add(mainhelpP);
       mainhelpP.add(helpP, BorderLayout.CENTER);
       mainhelpP.add(helpbuttonP, BorderLayout.SOUTH);
       JScrollPane scroll = new JScrollPane(hTA, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
       hTA.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
       helpP.add(scroll, BorderLayout.CENTER);
       helpDial.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
         if (!closeclickBool) {return;}
         }
        });
       UIButton closehelpB = new UIButton("CONTINUE TO CONVERSION");
       helpbuttonP.add(closehelpB);
       closehelpB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
         try {
          boolean stuselBool;
          boolean haspcntBool;
              closeclickBool = true;
         // The help dialog is closed before the confirmation appears, so the two modal windows
         // never stack.
         helpDial.setVisible(false);
         helpDial.dispose();
         final int n = JOptionPane.showConfirmDialog(getContentPane(), "Are you sure you wish to continue to convert all\nselected student's parent requests?",
                                              "Convert Parent Request Confirmation",
                                              JOptionPane.YES_NO_OPTION);
             // Only YES (0) continues. NO, or closing the confirm box, leaves every request
             // unchanged.
             if (n != 0) {return;}
             /*
             now, convert the parent request record
             */
             stuselBool = false;
             haspcntBool = false;
             // This is set before the loop, so it is already true while convertPrecords runs for
             // each student.
             showPReqExistsBool = true;
             for (int rI=0; rI<reqTable.getModel().getRowCount(); rI++) {
              // The SEL cell is compared as text. The Boolean values written by the select-all and
              // un-select-all buttons read as "true" or "false" here.
              String selS = reqTable.getModel().getValueAt(rI,
                            getColNumByHeadName("SEL")).toString();
              if (selS == null) {selS = "";}
              selS = selS.trim();
              if (selS.equals("true")) {
               String ssidnoS = reqTable.getModel().getValueAt(rI,
                                getColNumByHeadName("Sidno")).toString();
               if (ssidnoS == null) {ssidnoS = "";}
               ssidnoS = ssidnoS.trim();
               // A selected row with a blank Sidno is skipped, and it does not count as a
               // selection for the messages below.
               if (!ssidnoS.equals("")) {
                stuselBool = true;
               String convcntS = reqTable.getModel().getValueAt(rI,
                                getColNumByHeadName("Convert Par Req")).toString();
               if (convcntS == null) {convcntS = "";}
               convcntS = convcntS.trim();
               // A student is converted only when their "Convert Par Req" cell is non-blank. Each
               // such student gets its own convertPrecords call, using the year, district and
               // school taken from the last accepted setup.
               if (!convcntS.equals("")) {
                haspcntBool = true;
                convertPrecords(ssidnoS, userYrS, userDistS, userSchoolS, "ALL", "ALL", false);
                }
               }
              }
             }
             /*
             showDialogs here
             */
             if (haspcntBool) {
              myDialog = new showDialog(thisPane, "All selected students' parent requests\nhave been converted to normal requests.\n",
                                        true);
             }
             else if (!stuselBool) {
              myDialog = new showDialog(thisPane, "Please select at least one student\nfor request type conversion by\nclicking under the column labeled\n'SEL'.",
                                        true);
             }
             else if (!haspcntBool) {
              myDialog = new showDialog(thisPane, "No selected students have parent requests.\n",
                                        true);
             }
          }
         catch (Exception closescrn) {}
         }
        });
       // The dialog takes half the screen and is offset by a quarter of it, which centres it. On a
       // 1920x1080 screen it is 960x540 at (480, 270).
       int hdwidthI = screenWidth/2;
       int hdheightI = screenHeight/2;
       int xposI = hdwidthI/2;
       int yposI = hdheightI/2;
       helpDial.setSize(hdwidthI, hdheightI);
       helpDial.setLocation(xposI, yposI);
       // Because the dialog is modal, setVisible(true) blocks until it is closed. The conversion
       // runs inside the CONTINUE button's handler, while this call is still waiting.
       helpDial.setModal(true);
       helpDial.setTitle("IMPORTANT INFORMATION");
       helpDial.setVisible(true);
       }
      catch (Exception showseplaceredboxex) {
       showseplaceredboxex.printStackTrace();
       }
      }
     catch (Exception convrequests) {
      convrequests.printStackTrace();
      }
     }
    });
   printScrnB.setToolTipText("Click to print screen's contents");
   printScrnB.setBorder(new BevelBorder(BevelBorder.RAISED));
   printScrnB.setBackground(yellowColor);
  printScrnB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     // An empty table produces a message instead of a print job.
     if (reqTable.getRowCount() > 0) {
      // Printing restarts for every click. lastRowPrintedI of -1 means no row has been printed
      // yet, so output begins with row 0 and page numbering begins again.
      PageCount = 0;
      lastRowPrintedI = -1;
      PrintMainScreenPrintJob();
      }
     else {myDialog = new showDialog(thisCont, "There are no schedule records to print", true);}
     }
    });
   quitB.setToolTipText("Click to exit program");
   quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
   quitB.setBackground(yellowColor);
   quitB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     // closeall() runs before the frame is hidden, so its clean-up happens while the screen is
     // still in place.
     closeall();
     myFrame.setVisible(false);
     }
    });
  helpB.setToolTipText("Help for this program");
  helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
  helpB.setBackground(yellowColor);
  helpB.addActionListener(new ActionListener() {
   public void actionPerformed(ActionEvent e) {
    HelpB_actionPerformed(e);
    }
   });
  termsB.setToolTipText("Click to show JPAMS terms");
  termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
  termsB.setBackground(yellowColor);
  termsB.addActionListener(new ActionListener() {
   public void actionPerformed(ActionEvent e) {
    try {
     // The wait cursor is shown while the terms window is being built.
     setCursor(new Cursor(Cursor.WAIT_CURSOR));
     new miscDoTerms();
     setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
     }
    catch (Exception showterms) {
     showterms.printStackTrace();
     }
    }
   });
  noStuMastB.setToolTipText("Click to audit schedule requests with no student master");
  noStuMastB.setBorder(new BevelBorder(BevelBorder.RAISED));
  noStuMastB.setBackground(yellowColor);
  noStuMastB.addActionListener(new ActionListener() {
   public void actionPerformed(ActionEvent e) {
    // Only the "RW" permit may go on to delete records. Every other permit value is refused here.
    if (!Permit.equals("RW")) {
     new showDialog(thisPane, "You are not authorized to delete records", true);
     return;
     }
    noStuMastB_actionPerformed();
    }
   });
  tablePanel.setBackground(yellowColor);
  midPanel.setBackground(yellowColor);
  stuCountPanel.setBackground(yellowColor);
  buttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
  buttonPanel.setBackground(yellowColor);
   buttonPanel.add(setupB);
   buttonPanel.add(printScrnB);
   buttonPanel.add(selallB);
   buttonPanel.add(unselallB);
   buttonPanel.add(setrequestB);
   buttonPanel.add(quitB);
   buttonPanel.add(helpB);
   buttonPanel.add(termsB);
   buttonPanel.add(noStuMastB);
   //Put column heading names into vector
   reqTableHeadersV = new Vector(1,1); //vector of total table col heads
   reqTableHeadersV.addElement("SEL");
   reqTableHeadersV.addElement("Student Name");
   reqTableHeadersV.addElement("Sidno");
   reqTableHeadersV.addElement("Gd");
   reqTableHeadersV.addElement("1");
   reqTableHeadersV.addElement("2");
   reqTableHeadersV.addElement("3");
   reqTableHeadersV.addElement("4");
   reqTableHeadersV.addElement("5");
   reqTableHeadersV.addElement("6");
   reqTableHeadersV.addElement("7");
   reqTableHeadersV.addElement("8");
   reqTableHeadersV.addElement("9");
   reqTableHeadersV.addElement("tc");
   reqTableHeadersV.addElement("cr");
   reqTableHeadersV.addElement("el");
   reqTableHeadersV.addElement("ps");
   reqTableHeadersV.addElement("po");
   reqTableHeadersV.addElement("tp");
   reqTableHeadersV.addElement("ha");
   reqTableHeadersV.addElement("ob");
   reqTableHeadersV.addElement("du");
   reqTableHeadersV.addElement("un");
   reqTableHeadersV.addElement("tr");
   reqTableHeadersV.addElement("nc");
   reqTableHeadersV.addElement("ms");
   reqTableHeadersV.addElement("rt");
   reqTableHeadersV.addElement("gdl");
   reqTableHeadersV.addElement("Convert Par Req");
   setTitle("Request Audit     Site : "+mySchoolS+" "+mySchoolNameS+"            Prog: "+
            "scRequestAudit  "+getVersion());
   // The screen is cleared before it is first shown, so the counts and table start empty.
   clearScreen();
   setVisible(true);
   repaint();
   }

  /*
  Returns the non-empty names of the course transcript groups ("cogroup" codes).
  */
  private Vector getCats() {
   Vector catsV = new Vector(1,1);
   try {
    TreeMap transGroupsTM = new TreeMap();
    transGroupsTM = myMaster.getCodeReader().getCodes(myMaster.getCodeReader().getDBCode("cogroup"), true);
    if (transGroupsTM == null) {
     System.out.println("employeeAbsenceCodesFor is null");
     return catsV;
     }
    Iterator it = transGroupsTM.keySet().iterator();
    while (it.hasNext()) {
     Object obj = new Object();
     obj = it.next();
     // Each code's value is a String array. Only its first element, the group name, is used.
     String[] tstr1 = (String[]) transGroupsTM.get(obj);
     String tmp = tstr1[0];
     if (tmp == null) {tmp = "";}
     tmp = tmp.trim();
     // Null or blank group names are dropped, so the result holds only non-empty, trimmed names.
     if (!tmp.equals("")) {
      catsV.addElement(tmp);
      }
     }
    if (catsV == null) {catsV = new Vector(1,1);}
    }
   catch (Exception ex) {
    // The user is told the groups could not be read. Processing carries on with whatever names
    // were collected before the failure.
    myDialog = new showDialog(getContentPane(), "Unable to get course transcript groups", true);
    System.out.println("Exception is: " + ex + " - unable to get transGroupsTM in 'getCats'");
    }
   return catsV;
   }
  }
