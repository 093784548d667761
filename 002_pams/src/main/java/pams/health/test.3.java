package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.PopupMenuListener;
import pams.misc.DavTimer;
import pams.misc.MiscFunctions;
import pams.misc.PictureTest;
import pams.misc.stButton;
import pams.stumaster.StuDialog;

/**
 * Health Form - Views, Updates, Create a new Student Health Dept
 */
public class test
    extends JFrame
    implements MouseListener, PopupMenuListener, ItemListener {

  private PictureTest pc;
  private boolean picLocal = true;
  private DavTimer davTimer;

  private Icon pic = null;

  private Image picture;
  private Color black = Color.black;

  private Color butter = new Color(250, 251, 206);
  /**
   * Snapshot of the record's values taken with getAllValues()
   */
  private String beforeRec = "";
  private boolean logLogin = false;
  stButton Setup = new stButton();
  stButton Last = new stButton();
  stButton Clear = new stButton();
  stButton First = new stButton();
  stButton Find2 = new stButton();
  stButton Find1 = new stButton();
  stButton Prev = new stButton();
  stButton Help = new stButton();
  stButton Next = new stButton();
  stButton Delete = new stButton();
  stButton Save = new stButton();
  JPopupMenu popupLog = null;
  JMenuItem addLog = null;
  JMenuItem editLog = null;
  JMenuItem closeLog = null;

  JPanel buttonPanel = new JPanel();
  JPanel bottomPanel = new JPanel();
  JPanel buttonTopPanel = new JPanel();
  JPanel buttonLowPanel = new JPanel();

  JTextArea LogField = new JTextArea();

  JButton picHolder = new JButton(pic);

  GridLayout gridLayout5 = new GridLayout();

  JTextField SidnoField = new JTextField();

  JMenuBar HealthMenuBar = new JMenuBar();

  JMenuItem jmenuSave = new JMenuItem("Save");
  JMenu jmenuPrint = new JMenu("Print"),
      jfile = new JMenu("File"),
      jreports = new JMenu("Reports"),
      jterms = new JMenu("Terms"),
      jhelp = new JMenu("Help");
  JMenuItem jmenuQuit = new JMenuItem("Quit"),
      jmenuHelp = new JMenuItem("Help"),
      jmenuTerms = new JMenuItem("Terms"),
      jmenuMedication = new JMenuItem("Medication"),
      jmenuImmunization = new JMenuItem("Immunization"),
      jmenuVision = new JMenuItem("Vision"),
      jmenuHearing = new JMenuItem("Hearing"),
      jmenuScoliosis = new JMenuItem("Scoliosis"),
      jmenuWeight = new JMenuItem("Height/Weight"),
      jmenuIHP = new JMenuItem("IHP DUE"),
      jmenuAsthma = new JMenuItem("Asthma"),
      jmenuAllergies = new JMenuItem("Allergies"),
      jmenuDiet = new JMenuItem("Diet"),
      jmenuStudentList = new JMenuItem("Student List"),
      jmenuPrintD = new JMenuItem("Demographic"),
      jmenuPrintA = new JMenuItem("Addresses"),
      jmenuPrintI = new JMenuItem("Immunizations"),
      jmenuPrintV = new JMenuItem("Vision"),
      jmenuPrintH = new JMenuItem("Hearing"),
      jmenuPrintC = new JMenuItem("Consultation"),
      jmenuPrintS = new JMenuItem("Scoliosis"),
      jmenuPrintW = new JMenuItem("Height/Weight"),
      jmenuPrintH1 = new JMenuItem("History1"),
      jmenuPrintH2 = new JMenuItem("History2"),
      jmenuPrintL = new JMenuItem("Log"),
      jmenuPrintE = new JMenuItem("Emergency"),
      jmenuPrintALL = new JMenuItem("ALL");

  private void buttonSetup() {
    Setup.setBackground( (new Color(0, 140, 190)));
    Setup.setForeground(Color.yellow);
    Setup.setMinimumSize(new Dimension(59, 27));
    Setup.setPreferredSize(new Dimension(59, 27));
    Setup.setToolTipText("Setup Box");
    Setup.setActionCommand("Setup");
    Setup.setMnemonic('U');
    Setup.setText("Setup");
    // Each button forwards to its own handler method, so behaviour can change without touching the
    // layout code.
    Setup.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        Setup_actionPerformed(e);
      }
    });
    Last.setToolTipText("Last Record");
    Last.setMnemonic('L');
    Last.setText("Last >>");
    Last.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        LastButton_actionPerformed(e);
      }
    });
    Clear.setToolTipText("Clear Screen");
    Clear.setMnemonic('C');
    Clear.setText("Clear");
    Clear.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        ClearButton_actionPerformed(e);
      }
    });
    First.setToolTipText("First Record");
    First.setMnemonic('F');
    First.setText("<< First");
    First.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        FirstButton_actionPerformed(e);
      }
    });
    Find2.setToolTipText("Find Student by Typing");
    Find2.setMnemonic('2');
    Find2.setText("Find2");
    Find1.setToolTipText("Find Student From List");
    Find1.setMnemonic('1');
    Find1.setText("Find1");
    Find1.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        Find1Button_actionPerformed(e);
      }
    });
    Prev.setToolTipText("Previous Record");
    Prev.setMnemonic('P');
    Prev.setText("< Prev");
    Prev.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        PrevButton_actionPerformed(e);
      }
    });
    Help.setToolTipText("Help");
    Help.setMnemonic('H');
    Help.setText("Help");
    Help.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        HelpButton_actionPerformed(e);
      }
    });
    Next.setToolTipText("Next Record");
    Next.setMnemonic('N');
    Next.setText("Next >");
    Next.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        NextButton_actionPerformed(e);
      }
    });
    Delete.setToolTipText("Delete");
    Delete.setMnemonic('0');
    Delete.setText("Delete");
    Save.setToolTipText("Save Record");
    Save.setMnemonic('S');
    Save.setText("Save");
    // The File menu's Save item calls this same handler, so the button and the menu act the same.
    Save.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        Save_actionPerformed(e);
      }
    });

    bottomPanel.setBackground(butter);
    bottomPanel.setPreferredSize(new Dimension(800, 50));

    // The 5-high strip above and the 10-high strip below pad the 30-high button row inside the
    // 50-high bottom panel.
    buttonTopPanel.setBackground(butter);
    buttonTopPanel.setPreferredSize(new Dimension(800, 5));

    buttonLowPanel.setBackground(butter);
    buttonLowPanel.setPreferredSize(new Dimension(800, 10));
    buttonPanel.setBackground(butter);
    // GridLayout() starts with one row; since the row count is non-zero it decides the layout, and
    // the eleven buttons share one row of equal cells with 3-pixel gaps.
    buttonPanel.setLayout(gridLayout5);
    gridLayout5.setColumns(11);
    gridLayout5.setHgap(3);
    gridLayout5.setVgap(3);
    buttonPanel.setMinimumSize(new Dimension(800, 30));
    buttonPanel.setPreferredSize(new Dimension(800, 30));
    bottomPanel.add(buttonTopPanel);
    bottomPanel.add(buttonPanel);
    bottomPanel.add(buttonLowPanel);

  }

  private void popupSetup() {
    popupLog = new JPopupMenu();
    addLog = new JMenuItem("Add New Log Entry");
    editLog = new JMenuItem("Edit Existing Log Entry");
    closeLog = new JMenuItem("Close");
    // The frame receives this popup's show and hide events as its PopupMenuListener.
    popupLog.addPopupMenuListener(this);
    popupLog.add(addLog);
    popupLog.addSeparator();
    popupLog.add(closeLog);

    addLog.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        addLog_actionPerformed(e);
        System.out.println("add selected");
      }
    });

    closeLog.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        System.out.println("close selected");
        // Close only hides the popup; the menu and its items are kept for the next time it is
        // shown.
        popupLog.setVisible(false);
      }
    });

  }

  private void menuBarSetup() {

    jmenuPrintH1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        History1Print_actionPerformed(e);
      }
    });
    jmenuPrintA.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AddressPrint_actionPerformed(e);
      }
    });
    // Reaching the log needs a one-time login, while the other print items run at once.
    jmenuPrintL.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // the log needs a login before it is shown the first time
        if (logLogin) {
          // Once logLogin is set, the log prints with no further prompt. Nothing here clears the
          // flag, so one login lasts for the life of this frame.
          LogPrint_actionPerformed(e);

        } else {

          // The dialog is built with true and its password field is read straight after, so the
          // entered text is taken to be ready once the constructor returns.
          StuDialog sd = new StuDialog(true);

          String userID = sd.password;

          // A null or empty entry leaves logLogin false, so the next Log print asks again.
          if (userID != null && !userID.equals("")) {
            // Trimming and upper-casing first makes the check ignore case and surrounding spaces;
            // " logadmin " passes.
            userID = userID.trim();
            userID = userID.toUpperCase();

            if (userID.equals("LOGADMIN")) {
              logLogin = true;
              // This must run before the mouse listeners are added below, because popupLog stays
              // null until popupSetup() builds it.
              popupSetup();
              LogSetup();
              // The snapshot is taken after LogSetup(), so any value that call sets is part of the
              // baseline rather than counted as a user change.
              beforeRec = getAllValues();

              // These listeners are added only on the first successful login, so each component
              // gets one listener rather than one per Log print.
              popupLog.addMouseListener(test.this);
              LogField.addMouseListener(test.this);
              LogPrint_actionPerformed(e);
            }
          }
        }

      }
    });
    jmenuPrintI.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ImmunizationPrint_actionPerformed(e);
      }
    });
    jmenuPrintV.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        VisionPrint_actionPerformed(e);
      }
    });
    jmenuPrintH.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        HearingPrint_actionPerformed(e);
      }
    });
    jmenuPrintC.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ConsultationPrint_actionPerformed(e);
      }
    });
    jmenuPrintS.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ScoliosisPrint_actionPerformed(e);
      }
    });
    jmenuPrintW.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        WeightPrint_actionPerformed(e);
      }
    });
    jmenuPrintH2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        History2Print_actionPerformed(e);
      }
    });
    jmenuPrintD.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        DemoPrint_actionPerformed(e);
      }
    });
    jmenuPrintE.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        EmergencyPrint_actionPerformed(e);
      }
    });
    jmenuPrint.add(jmenuPrintD);
    jmenuPrint.add(jmenuPrintA);
    jmenuPrint.add(jmenuPrintI);
    jmenuPrint.add(jmenuPrintV);
    jmenuPrint.add(jmenuPrintH);
    jmenuPrint.add(jmenuPrintS);
    jmenuPrint.add(jmenuPrintW);
    jmenuPrint.add(jmenuPrintH1);
    jmenuPrint.add(jmenuPrintH2);
    jmenuPrint.add(jmenuPrintL);
    jmenuPrint.add(jmenuPrintE);
    jmenuPrint.add(jmenuPrintC);
    jmenuPrint.addSeparator();
    jmenuPrint.add(jmenuPrintALL);

    jmenuSave.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Save_actionPerformed(e);
      }
    });
    jfile.add(jmenuSave);

    jmenuQuit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Quit_actionPerformed(e);
      }
    });
    jfile.add(jmenuQuit);
    jfile.addSeparator();

    // The Print submenu sits in the File menu after a separator, below Save and Quit.
    jfile.add(jmenuPrint);

    jmenuStudentList.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        StudentListReport_actionPerformed(e);
      }
    });
    jmenuIHP.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        IHPReport_actionPerformed(e);
      }
    });
    jmenuAsthma.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AsthmaReport_actionPerformed(e);
      }
    });
    jmenuAllergies.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AllergiesReport_actionPerformed(e);
      }
    });
    jmenuDiet.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        DietReport_actionPerformed(e);
      }
    });
    jmenuImmunization.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ImmunizationReport_actionPerformed(e);
      }
    });
    jmenuMedication.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        MedicationReport_actionPerformed(e);
      }
    });
    jmenuVision.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        VisionReport_actionPerformed(e);
      }
    });
    jmenuHearing.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        HearingReport_actionPerformed(e);
      }
    });
    jmenuScoliosis.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ScoliosisReport_actionPerformed(e);
      }
    });
    jmenuWeight.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        WeightReport_actionPerformed(e);
      }
    });
    jreports.add(jmenuStudentList);
    jreports.add(jmenuMedication);
    jreports.add(jmenuIHP);
    jreports.add(jmenuImmunization);
    jreports.add(jmenuVision);
    jreports.add(jmenuHearing);
    jreports.add(jmenuScoliosis);
    jreports.add(jmenuWeight);
    jreports.add(jmenuAsthma);
    jreports.add(jmenuAllergies);
    jreports.add(jmenuDiet);

    jterms.add(jmenuTerms);
    jmenuTerms.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        Terms_actionPerformed(e);
      }
    });
    jmenuHelp.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // The Help menu item uses the same handler as the Help button.
        HelpButton_actionPerformed(e);
      }
    });
    jhelp.add(jmenuHelp);
    HealthMenuBar.add(jfile);
    HealthMenuBar.add(jreports);
    HealthMenuBar.add(jterms);
    HealthMenuBar.add(jhelp);
    JPanel jpnlTime = new JPanel();
    JLabel DateLabel = new JLabel();
    JLabel TimeLabel = new JLabel();
    DateLabel.setForeground(Color.black);
    TimeLabel.setForeground(Color.black);
    // Each call creates and starts a new DavTimer that drives the date and time labels.
    davTimer = new DavTimer(DateLabel, TimeLabel);
    davTimer.start();
    jpnlTime.add(DateLabel);
    jpnlTime.add(TimeLabel);
    JPanel jpnlTimer = new JPanel();
    jpnlTimer.setLayout(new BorderLayout());
    // Placing the clock panel at EAST of a BorderLayout pushes the date and time to the right of
    // the menu bar.
    jpnlTimer.add(jpnlTime, BorderLayout.EAST);
    HealthMenuBar.add(jpnlTimer);

    HealthMenuBar.setBorder(new BevelBorder(BevelBorder.RAISED));

  }

  /**
   * get student id number from field and seek pic and do something with it
   *
   */
  public void picSetup() {

    String txt = SidnoField.getText();
    if (picLocal) {
      // The length test runs before trim(), so surrounding spaces count toward the "more than 3
      // characters" rule.
      if (txt != null && !txt.equals("") && txt.length() > 3) {
        txt = txt.trim();
        // The path is relative to the working directory; an id of "12345" loads
        // "images/12345.jpg".
        txt = "images/" + txt + ".jpg";
        ImageIcon fileImage = new ImageIcon(txt);
        Image img = fileImage.getImage();
        Image newImage = null;
        Image image = newImage;
        // A height of -1 keeps the aspect ratio, so a 300x400 photo becomes 150x200.
        newImage = img.getScaledInstance(150, -1, Image.SCALE_SMOOTH);
        picture = newImage;
        pic = new ImageIcon(newImage, "School Photo");
        txt.substring(0, 3);
        picHolder.setText(null);
        picHolder.setIcon(pic);
      } else {
        // Short or empty ids show the "Photo" placeholder text and clear any earlier picture.
        picHolder.setText("Photo");
        picHolder.setIcon(null);
      }
    } else {
      if (txt != null && !txt.equals("") && txt.length() > 3) {
        txt = txt.trim();
        // The text is trimmed before being handed to the picture source, together with the size
        // 120.
        pc.setPic(txt, 120);
        pic = null;
        Image newImage = null;
        // If no image comes back, pic stays null and the button shows neither text nor icon.
        if (pc.getImage() != null) {
          newImage = pc.getImage();
          pic = new ImageIcon(newImage, "School Photo");

        }
        picHolder.setText(null);
        picHolder.setIcon(pic);
      } else {
        picHolder.setText("Photo");
        picHolder.setIcon(null);
      }
    }
  }

  /**
   * Only a value that is exactly 9 characters after trimming gets dashes, e.g. "123456789" becomes
   * "123-45-6789". Other lengths come back trimmed but otherwise unchanged, null comes back as
   * null, and the characters are not checked to be digits.
   */
  private String formatSSN(String toformat) {
    if (toformat != null) {
      String formatted = toformat.trim();
      int slen = formatted.length();
      if (slen == 9) {
        formatted = formatted.substring(0, 3) + "-" + formatted.substring(3, 5) +
            "-" + formatted.substring(5, 9);
      }
      return formatted;
    }
    return toformat;
  }

  /**
   * Create headers for table
   * @param stHeaders String
   * @param headers Vector
   * @return Vector
   */
  public Vector createTableHeaders(String stHeaders, Vector headers) {
    // StringTokenizer skips empty fields, so "Name,,Age" gives two headers, not three.
    StringTokenizer tokenizer = new StringTokenizer(stHeaders, ",");
    // The count is fixed before the loop, so the loop calls nextToken() exactly once for each
    // token.
    int len = tokenizer.countTokens();
    for (int i = 0; i < len; i++) {
      String token = tokenizer.nextToken();
      if (MiscFunctions.isEmptyOrNull(token)) {
        token = "";
      } else {
        // Spaces around a name are removed, so "Name , Age" gives "Name" and "Age".
        token = token.trim();
      }
      // Tokens are appended to the caller's vector, so headers already in it stay in front of the
      // new ones. The same vector is returned.
      headers.addElement(token);
    }

    return headers;
  }

}
