/*
 * Builds and runs the non-modal setup dialog for the preschool leads run, with a form on the right
 * and a red help box on the left. The constructor calls init, which sets up a per-user preference
 * store and calls setCombos to create and fill the input widgets before laying them out. On OK,
 * actionPerformed copies every widget into the public fields, saves them as preferences, pushes
 * paths and flags into the owner's three frames and calls the owner's create. Mouse events on the
 * form fields open date pickers or file choosers and swap the help text.
 */
package pams.sis.leadsPreschool;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.ParagraphLayout;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

public class siLeadsPreSchoolSetupDialog extends JDialog implements ActionListener,
                     MouseListener {
   /**
    * Holds JOptionPane.OK_OPTION (0) after OK and 1 after Cancel; it is 0 from construction until
    * a button sets it, and closing the window leaves it unchanged.
    */
   private int result;

   private JButton okButton = new JButton("OK");
   private JButton cancelButton = new JButton("Cancel");
   private JButton optionButton = new JButton("Select Code");
   private JButton redboxButton = new JButton("Display Red Box");

   private JTextField text = new JTextField();

   /**
    * The grade combos are filled and given defaults in setCombos but are never added to the layout
    * in init.
    */
   private JComboBox districtCombo, schoolCombo, yearCombo, gdFromCombo, gdToCombo;
   private JTextField asOfText;
   private JCheckBox homeroomCheckBox;
   private JTextField countFilterText1 = new JTextField("1");
   private JTextField countFilterText2 = new JTextField("1");

   private JTextField dtFromText, dtToText;
   private JTextField curText, pepText, sisText;

   private JLabel districtLabel = new JLabel("District:");
   private JLabel schoolLabel = new JLabel("School:");
   private JLabel yearLabel = new JLabel("Year:");
   private JLabel gdFromLabel = new JLabel("GD From:");
   private JLabel gdToLabel = new JLabel("GD To:");
   private JLabel dtFromLabel = new JLabel("Date From: ");
   private JLabel dtToLabel = new JLabel("Date To: ");
   private JLabel pepLabel = new JLabel("PEP path:");
   private JLabel sisLabel = new JLabel("SIS path:");
   private JLabel curLabel = new JLabel("CUR path:");
   private JLabel asOfLabel = new JLabel("As Of Date:");

   /**
    * Pattern for the default Date From and Date To values, for example 03-05-2024.
    */
   private static final SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd-yyyy");

   private DefaultListModel model = new DefaultListModel();

   private Master master;

   private scSetupFileReader sc;

   /**
    * The public fields below are the values read back after OK; the names keep the full combo
    * text, while district and school keep only its first space-separated token.
    */
   public String districtName, district;
   public String schoolName, school;
   public String year;
   public String gdFrom, gdTo;
   public String nmFrom, nmTo;
   public String dtFrom, dtTo;

   /**
    * Stored as the text "true" or "false", not as a boolean, because it is saved as a preference
    * string.
    */
   public String auto = "";

   public String curPath;
   public String pepPath;
   public String sisPath;
   public String hideColumn;
   public String asOf;



   private static String TITLE = "PreSchool Leads";
   private static String TITLE2 = "PreSchoolSetupDialog";
   private static String GROUP = "Sis";

   /**
    * Passed to scUtility.getAllSchools to choose which schools fill the school combo.
    */
   private boolean hasKP_=false;

   /**
    * HTML prefix added to every tooltip so Swing renders the tip as HTML with this colour and
    * font.
    */
   private static String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>";

   private JCheckBox autoCheckBox;
   private JCheckBox hideCheckBox;

   private static final int HEIGHT = 450;
   private static final int WIDTH = 600;

   private siLeadsPreSchoolFrame owner_;

   /**
    * Starts with the overview help text; mouseEntered and mouseExited replace it as the pointer
    * moves over fields.
    */
   private JTextArea redboxTXT = new JTextArea(scUtility.readFile("[helppreschoolleads_overview]"));

   // create miscPreference fields
   miscPreferences Preference;
   /**
    * The field named Date hides java.util.Date in expressions, so Date.toString() in init gives
    * this instance's creation time.
    */
   java.util.Date Date = new java.util.Date();
   /**
    * These audit values are filled in init before the preference store is built, which uses
    * createWho as its user key.
    */
   String createWho = "";
   String createTime = "";
   String createIp = "";
   String changeWho = "";
   String changeTime = "";
   String changeIp = "";

   public siLeadsPreSchoolSetupDialog(siLeadsPreSchoolFrame owner,boolean hasKP, String district, String school, String year) {
      // The false argument makes the dialog non-modal, so the caller keeps running while it is
      // shown and getResult does not wait for a button.
      super(owner, "Setup", false);

      this.hasKP_  = hasKP;
      owner_ = owner;
      master = owner.master_;

      this.district = district;
      this.school = school;
      this.year = year;
      addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            dispose();
         }
      });

      // init runs between these two scUtility calls so they bracket all widget creation.
      scUtility.initUI();
      init();
      scUtility.resetUI();
   }

   public void init() {

      // Lays out the red help box in the west and the form plus button row in the east; setCombos
      // must run before any add call because it creates the combos, text fields and check boxes.
      Container c  = getContentPane();

      JPanel rightPNL = new JPanel(new BorderLayout());
      JPanel leftPNL  = new JPanel(new FlowLayout());
      JPanel temp = new JPanel(new ParagraphLayout());
      JPanel temp2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
      JPanel temp3 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));


      JScrollPane redboxSP = new JScrollPane(redboxTXT);
      redboxSP.getViewport().setPreferredSize(new Dimension(270, 400));
      redboxTXT.setBackground(Color.red);
      redboxSP.setBackground(Color.red);
      leftPNL.setBackground(Color.red);
      leftPNL.add(redboxSP);


      c.setLayout(new BorderLayout());
      setSize(WIDTH, HEIGHT);
      setLocation(200, 120);
      temp.setBackground(scUtility.newLtGreen);
      temp2.setBackground(scUtility.newLtGreen);
      temp3.setBackground(scUtility.newLtGreen);

      temp.setBorder(scUtility.toolbarBorder);

      temp.setPreferredSize(new Dimension(310, 350));
      temp2.setPreferredSize(new Dimension(310, 40));
      temp3.setPreferredSize(new Dimension(310, 50));

      text.setPreferredSize(new Dimension(80,20));

      String distr = "";
      String sch = "";

      String schoolDistrictS = "";
      String schoolNumberS = "";
      // Each lookup has its own try so a failure in one keeps its empty default and the other is
      // still read.
      try {
         schoolDistrictS = master.getDistrict();
      } catch (Exception getdefdist) {
         getdefdist.printStackTrace();
      }
      try {
         schoolNumberS = master.getSchool();
      } catch (Exception getdefsch) {
         getdefsch.printStackTrace();
      }
      distr = schoolDistrictS.trim();
      sch = schoolNumberS.trim();

      try {
         // user.home is the home directory path, not a login name; the change values copy the
         // create values because both describe this first use.
         createWho = System.getProperty("user.home");
         createWho = createWho.trim();
         createTime = Date.toString();
         createTime = createTime.trim();
         createIp = InetAddress.getLocalHost().toString();
         createIp = createIp.trim();
         changeWho = createWho; // same on creation
         changeTime = createTime; // same on creation
         changeIp = createIp; // same on creation
      } catch (Exception createDataE) {
         createDataE.printStackTrace();
      }

      // The store is keyed by district, school, the home path and this class's name, and
      // checkTable runs before any setPreference call in actionPerformed.
      Preference = new miscPreferences(distr,sch,createWho,"siLeadsPreSchoolSetupDialog",Master.getConnection());
      Preference.checkTable();

      // setCombos creates the widgets that the add calls below need; setButtons only adds tooltips
      // and listeners to the buttons.
      setCombos();
      setButtons();


      setBackground(scUtility.panelbg);
      temp.add(districtLabel, ParagraphLayout.NEW_PARAGRAPH);
      temp.add(districtCombo);
      temp.add(schoolLabel, ParagraphLayout.NEW_PARAGRAPH);
      temp.add(schoolCombo);

      temp.add(yearLabel, ParagraphLayout.NEW_PARAGRAPH);
      temp.add(yearCombo);

      temp.add(dtFromLabel, ParagraphLayout.NEW_PARAGRAPH);
      temp.add(dtFromText);
      temp.add(dtToLabel);
      temp.add(dtToText);

      temp.add(asOfLabel, ParagraphLayout.NEW_PARAGRAPH);
      temp.add(asOfText);

      // NEW_LINE starts a new row inside the same paragraph, while NEW_PARAGRAPH starts a new
      // labelled group.
      temp.add(autoCheckBox, ParagraphLayout.NEW_LINE);
      temp.add(hideCheckBox, ParagraphLayout.NEW_LINE);

      temp.add(curLabel, ParagraphLayout.NEW_PARAGRAPH);
      temp.add(curText);
      temp.add(pepLabel, ParagraphLayout.NEW_PARAGRAPH);
      temp.add(pepText);
      temp.add(sisLabel, ParagraphLayout.NEW_PARAGRAPH);
      temp.add(sisText);
      temp.add(new JLabel("SIDNO: "), ParagraphLayout.NEW_PARAGRAPH);
      temp.add(text);

      temp2.add(okButton, ParagraphLayout.NEW_LINE);
      temp2.add(cancelButton);

      temp3.add(temp2);


      rightPNL.add(temp, BorderLayout.CENTER);
      rightPNL.add(temp3, BorderLayout.SOUTH);
      c.add(leftPNL, BorderLayout.WEST);
      c.add(rightPNL, BorderLayout.EAST);


           // The field with no label is the SIDNO entry; a blank value means the run covers all
           // students.
           String msg = tf + "To process one student, enter SIDNO.";

      text.setToolTipText(msg);

      homeroomCheckBox.setOpaque(false);
      dtToText.setHorizontalAlignment(JTextField.CENTER);
      dtFromText.setHorizontalAlignment(JTextField.CENTER);
      curText.setHorizontalAlignment(JTextField.CENTER);
      pepText.setHorizontalAlignment(JTextField.CENTER);
      sisText.setHorizontalAlignment(JTextField.CENTER);

      okButton.setOpaque(false);
      cancelButton.setOpaque(false);
      redboxButton.setOpaque(false);
   }


   /**
    * Creates and fills every input widget, gives the fields defaults or previous values, then
    * builds the two check boxes from the auto and hideColumn strings, so those strings must be set
    * before the check boxes are made.
    */
   private void setCombos() {

      Vector v = scUtility.getAllDistricts();
      districtCombo = new JComboBox(v);

      Vector v2 = scUtility.getAllSchools(hasKP_, school);
      schoolCombo = new JComboBox(v2);

      Vector v3 = scUtility.getYears();
      yearCombo = new JComboBox(v3);

      int i;
      String tempGd = " ";
      gdFromCombo = new JComboBox();
      gdToCombo = new JComboBox();

      dtFromText = new JTextField();
      dtToText = new JTextField();
      pepText = new JTextField();
      curText = new JTextField();
      sisText = new JTextField();
      asOfText = new JTextField();
      // The date picker for As Of is opened by this listener; the dialog is also registered on
      // asOfText later, but mouseReleased here only handles the date-range and path fields.
      asOfText.addMouseListener(new MouseAdapter() {
         public void mouseReleased(MouseEvent e) {
            scUtility.showDate(siLeadsPreSchoolSetupDialog.this, asOfText, "MM/dd/yyyy");
         }
      });
      homeroomCheckBox = new JCheckBox();
      homeroomCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
      // Builds 14 grade entries from -1 to 12, zero-padding 0 to 9: -1 gives "-1", 5 gives "05",
      // 10 gives "10"; the defaults "-1" and "12" must match these strings exactly to be selected.
      for(i=-1; i <=12; i++) {
          if (i < 10 && i > -1) tempGd = "0" + i;
          else tempGd = i + "";

          gdFromCombo.addItem(tempGd);
          gdToCombo.addItem(tempGd);
      }

      districtCombo.setToolTipText(tf + "School District Number.");
      schoolCombo.setToolTipText(tf + "School Number.");
      yearCombo.setToolTipText(tf + "School Year.");
      gdFromCombo.setToolTipText(tf + "Lower grade range bound.");
      gdToCombo.setToolTipText(tf + "Upper grade range bound.");

      curText.addMouseListener(this);
      pepText.addMouseListener(this);
      sisText.addMouseListener(this);

      districtCombo.setPreferredSize(new Dimension(160, 22));
      schoolCombo.setPreferredSize(new Dimension(160, 22));
      yearCombo.setPreferredSize(new Dimension(60, 22));
      gdFromCombo.setPreferredSize(new Dimension(50, 22));
      gdToCombo.setPreferredSize(new Dimension(50, 22));
      dtFromText.setPreferredSize(new Dimension(75, 22));
      dtToText.setPreferredSize(new Dimension(75, 22));
      curText.setPreferredSize(new Dimension(160, 22));
      sisText.setPreferredSize(new Dimension(160, 22));
      pepText.setPreferredSize(new Dimension(160, 22));
      asOfText.setPreferredSize(new Dimension(100, 22));
      homeroomCheckBox.setPreferredSize(new Dimension(130, 22));

      districtCombo.setBackground(scUtility.yellowColor);
      schoolCombo.setBackground(scUtility.yellowColor);
      yearCombo.setBackground(scUtility.yellowColor);
      gdFromCombo.setBackground(scUtility.yellowColor);
      gdToCombo.setBackground(scUtility.yellowColor);
      dtFromText.setBackground(scUtility.yellowColor);
      dtToText.setBackground(scUtility.yellowColor);
      sisText.setBackground(scUtility.yellowColor);
      pepText.setBackground(scUtility.yellowColor);
      curText.setBackground(scUtility.yellowColor);
      asOfText.setBackground(scUtility.yellowColor);


      // load data

      try {
         System.out.println(" start of load");
      }
      catch(Exception sQLException) {
          System.out.println("NO preferences found yet.");
          sQLException.printStackTrace();
      }

         // A name longer than one character counts as a previous value, and district and school
         // are reduced to the token at index 0 split on a space; otherwise the defaults below are
         // used.
         if (districtName != null && districtName.trim().length() > 1) {
             // LOAD PREVIOUS ITEMS
             district = scUtility.getToken(districtName, " ", 0);
             school = scUtility.getToken(schoolName, " ", 0);
         }
         else {

             // LOAD DEFAULT

             int dIndex = scUtility.getPositionInCombo(districtCombo, district, 3);
             districtName = districtCombo.getItemAt(dIndex).toString();


             int sIndex = scUtility.getPositionInCombo(schoolCombo, school, 3);
             schoolName = schoolCombo.getItemAt(sIndex).toString();

             gdFrom = "-1";
             gdTo = "12";
             // If getFirstDayOfSchool throws a NullPointerException, both dates stay blank instead
             // of aborting the dialog.
             try {
                dtFrom = sdf1.format(scUtility.getFirstDayOfSchool(master,  district,  school, year));
                dtTo = sdf1.format(new java.util.Date());
             } catch (NullPointerException e) {
                dtFrom = "";
                dtTo = "";
             }
             auto = "false";
             pepPath = "c:/pep210";
             curPath = "c:/cur10";
             sisPath = "c:/sis001a";
             hideColumn = "false";
             // The As Of default uses dashes, like the date range, even though the As Of picker is
             // opened with a slash pattern.
             SimpleDateFormat s =  new SimpleDateFormat("MM-dd-yyyy");
             java.util.Date d =  new java.util.Date();
             asOf = s.format(d);

         }

         // setSelectedItem selects nothing if the text matches no entry, so stored names must
         // match the combo text exactly.
         districtCombo.setSelectedItem(districtName);
         schoolCombo.setSelectedItem(schoolName);
         yearCombo.setSelectedItem(year);
         gdFromCombo.setSelectedItem(gdFrom);
         gdToCombo.setSelectedItem(gdTo);
         dtFromText.setText(dtFrom);
         dtToText.setText(dtTo);

         pepText.setText(pepPath);
         curText.setText(curPath);
         sisText.setText(sisPath);
         asOfText.setText(asOf);

      autoCheckBox = new JCheckBox("Automatic Mode");
      autoCheckBox.setOpaque(false);
      autoCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
      String str = "Select to have data created and files appended without user ineraction.";
      autoCheckBox.setToolTipText(tf + str);
      // A null auto or hideColumn would throw here; both are set in the default branch, but only
      // districtName, district and school are set in the branch that loads previous values.
      autoCheckBox.setSelected(auto.equals("true"));

      hideCheckBox = new JCheckBox("Hide SSNs?");
      hideCheckBox.setOpaque(false);
      hideCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
      str = "Select to prevent SSN printing and hide SSN display on the screen.";
      hideCheckBox.setToolTipText(tf + str);
      hideCheckBox.setSelected(hideColumn.equals("true")); // default allow display

      // add listeners

      dtFromText.addMouseListener(this);
      dtToText.addMouseListener(this);
      asOfText.addMouseListener(this);
      autoCheckBox.addMouseListener(this);
      hideCheckBox.addMouseListener(this);

      text.addMouseListener(this);
   }

   /**
    * Fixes sizes and right alignment for the labels and the SIDNO field; init does not call it.
    */
   private void setLabels() {
      districtLabel.setSize(new Dimension(90, 25));
      asOfLabel.setSize(new Dimension(95, 25));
      schoolLabel.setSize(new Dimension(90, 25));
      yearLabel.setSize(new Dimension(90, 25));
      gdFromLabel.setSize(new Dimension(40, 25));
      gdToLabel.setSize(new Dimension(40, 25));
      dtFromLabel.setSize(new Dimension(40, 25));
      dtToLabel.setSize(new Dimension(40, 25));
      curLabel.setSize(new Dimension(40, 25));
      sisLabel.setSize(new Dimension(40, 25));
      pepLabel.setSize(new Dimension(40, 25));
      text.setSize(new Dimension(90, 25));

      districtLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
      yearLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
      schoolLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);

   }

   private void setButtons() {

      okButton.setToolTipText(tf + "Press to accept setup options.");
      cancelButton.setToolTipText(tf + "Press to disregard setup options.");
      redboxButton.setToolTipText(tf + "Press to display informational red box.");

      okButton.addActionListener(this);
      cancelButton.addActionListener(this);
      redboxButton.addActionListener(this);
   }


   /**
    * On OK, the order is: clear the three frames' models, read the widgets, save preferences, set
    * result, dispose, push settings into the owner, then call create, which runs with the values
    * set here.
    */
   public void actionPerformed(ActionEvent e) {
      Object o = e.getSource();
      if (o == okButton) {

         owner_.curFrame.model_.clear();
         owner_.sisFrame.model_.clear();
         owner_.pepFrame.model_.clear();

         // These use the owner's dlg field; the assignments from hideCheckBox a few lines below
         // replace them.
         owner_.curFrame.hideColumns_ = 
               owner_.dlg.hideColumn.equalsIgnoreCase("true");
         owner_.sisFrame.hideColumns_ = 
               owner_.dlg.hideColumn.equalsIgnoreCase("true");
         owner_.pepFrame.hideColumns_ = 
               owner_.dlg.hideColumn.equalsIgnoreCase("true");
         districtName = districtCombo.getSelectedItem().toString();
         schoolName = schoolCombo.getSelectedItem().toString();
         // For example, a district entry "12 North" gives districtName "12 North" and district
         // "12".
         district = scUtility.getToken(districtName, " ", 0);
         school = scUtility.getToken(schoolName, " ", 0);
         year = yearCombo.getSelectedItem().toString();
         gdFrom = gdFromCombo.getSelectedItem().toString();
         gdTo = gdToCombo.getSelectedItem().toString();
         dtFrom = dtFromText.getText();
         dtTo = dtToText.getText();
         // isSelected()+"" yields "true" or "false", matching the equals("true") tests that
         // restore the check boxes.
         hideColumn = hideCheckBox.isSelected()+"";
         System.out.println("Hide Column: " + hideColumn);
         owner_.curFrame.hideColumns_ = hideCheckBox.isSelected();
         owner_.sisFrame.hideColumns_ = hideCheckBox.isSelected();
         owner_.pepFrame.hideColumns_ = hideCheckBox.isSelected();
         auto = autoCheckBox.isSelected() + "";
         sisPath = sisText.getText();
         curPath = curText.getText();
         pepPath = pepText.getText();
         asOf = asOfText.getText();

        // save preferences here

          try {
             Preference.setPreference("MyYear",year);
             Preference.setPreference("Dist",districtName);
             Preference.setPreference("SchName",schoolName);
             Preference.setPreference("asOf",asOf);
             Preference.setPreference("dtFrom",dtFrom);
             Preference.setPreference("dtTo",dtTo);
             Preference.setPreference("auto",auto);
             Preference.setPreference("pepPath",pepPath);
             Preference.setPreference("sisPath",sisPath);
             Preference.setPreference("curPath",curPath);
             Preference.setPreference("hideColumn",hideColumn);
           } catch (Exception exception) {
               System.out.println("Error seting the preferences.");
               exception.printStackTrace();
               System.out.println("End of preference setting error.");
           }

           result = JOptionPane.OK_OPTION;
           dispose();

         // Paths and the auto flag are read through the owner's dlg field; when auto is "true",
         // all three export buttons are disabled, since automatic mode writes files without user
         // action.
         owner_.curFrame.filename_ = owner_.dlg.curPath;
         owner_.sisFrame.filename_ = owner_.dlg.sisPath;
         owner_.pepFrame.filename_ = owner_.dlg.pepPath;
         owner_.curFrame.exportButton_.setEnabled(
               !owner_.dlg.auto.equalsIgnoreCase("true"));
         owner_.pepFrame.exportButton_.setEnabled(
               !owner_.dlg.auto.equalsIgnoreCase("true"));
         owner_.sisFrame.exportButton_.setEnabled(
               !owner_.dlg.auto.equalsIgnoreCase("true"));
      
         // A blank or all-space SIDNO becomes null, meaning all students; any other text is stored
         // as typed, without trimming.
         if (text.getText() == null || text.getText().trim().length() == 0) {
             owner_.SIDNO = null;
         }
         else {
             owner_.SIDNO = text.getText();
         }
         
         owner_.create();
      }
      else if (o == cancelButton) {
         // Cancel stops a running job through the owner's logic flag when one exists, and still
         // copies the hide check box into the three frames.
         result = 1;
         if (owner_.logic != null)
            owner_.logic.continueRunning = false;
         dispose();
         owner_.curFrame.hideColumns_ = hideCheckBox.isSelected();
         owner_.sisFrame.hideColumns_ = hideCheckBox.isSelected();
         owner_.pepFrame.hideColumns_ = hideCheckBox.isSelected();
      }
   }

   public void mouseClicked(MouseEvent e) {
      Object o = e.getSource();

   }

   public void mousePressed(MouseEvent e) {
      Object o = e.getSource();
   }

   /**
    * Date fields open the picker with dashes; path fields open a file chooser at the current text
    * and write back the chosen path.
    */
   public void mouseReleased(MouseEvent e) {
      Object o = e.getSource();
      int n;
      if (o == dtFromText) {
         System.out.println("DATE FROM ");
         scUtility.showDate(this, dtFromText, "MM-dd-yyyy");
      }
      else if (o == dtToText) {
         System.out.println("DATE TO ");
         scUtility.showDate(this, dtToText, "MM-dd-yyyy");

      }
      else if (o == curText || o == pepText || o == sisText) {
         JTextField tf = (JTextField) o;

         JFileChooser fc = new JFileChooser();
         String path = tf.getText();
         // new File(null) throws NullPointerException when the path has no parent directory, for
         // example "pep210"; the catch keeps the selected file and opens the chooser in its
         // default directory.
         File file = new File(path);
         try {
            fc.setSelectedFile(file);
            fc.setCurrentDirectory(new File(file.getParent()));
         }
         catch(NullPointerException e2) {
            System.err.println(e2.toString());
         }
         fc.setDialogType(JFileChooser.OPEN_DIALOG);
         n = fc.showDialog(owner_, "Select file/Create File");

         // Only Cancel leaves the field unchanged; otherwise the selected file's full path
         // replaces the text.
         if (n == JFileChooser.CANCEL_OPTION)
            return;
         path = fc.getSelectedFile().getPath();
         tf.setText(path);
      }
   }

   /**
    * Each watched field shows its own help entry, and setCaretPosition(0) scrolls the red box back
    * to the top of the new text.
    */
   public void mouseEntered(MouseEvent e) {
      Object o = e.getSource();
              if (o == dtFromText) {
         redboxTXT.setText(scUtility.readFile("[helppreschoolleads_dtFromText]"));
         redboxTXT.setCaretPosition(0);
      }
      else if (o == dtToText) {
         redboxTXT.setText(scUtility.readFile("[helppreschoolleads_dtToText]"));
         redboxTXT.setCaretPosition(0);
      }
      else if (o == asOfText) {
         redboxTXT.setText(scUtility.readFile("[helppreschoolleads_asOfText]"));
         redboxTXT.setCaretPosition(0);
      }

      else if (o == autoCheckBox) {
         redboxTXT.setText(scUtility.readFile("[helppreschoolleads_autoCheckBox]"));
         redboxTXT.setCaretPosition(0);
      }
      else if (o == hideCheckBox) {
         redboxTXT.setText(scUtility.readFile("[helppreschoolleads_hideCheckBox]"));
         redboxTXT.setCaretPosition(0);
      }

      else if (o == curText) {
         redboxTXT.setText(scUtility.readFile("[helppreschoolleads_curText]"));
         redboxTXT.setCaretPosition(0);
      }
      else if (o == pepText) {
         redboxTXT.setText(scUtility.readFile("[helppreschoolleads_pepText]"));
         redboxTXT.setCaretPosition(0);
      }
      else if (o == sisText) {
         redboxTXT.setText(scUtility.readFile("[helppreschoolleads_sisText]"));
         redboxTXT.setCaretPosition(0);
      }
      else if (o == text) {
         redboxTXT.setText(scUtility.readFile("[helppreschoolleads_text]"));
         redboxTXT.setCaretPosition(0);
      }

   }

   public void mouseExited(MouseEvent e) {
      Object o = e.getSource();
      // The same nine sources as mouseEntered restore the overview text when the pointer leaves
      // them.
      if (o == dtFromText || o == dtToText || o == asOfText || o== autoCheckBox || o == hideCheckBox  || o == curText || o == pepText || o == sisText  || o == text) {
          redboxTXT.setText(scUtility.readFile("[helppreschoolleads_overview]"));
          redboxTXT.setCaretPosition(0);
      }
   }

   private void s(String s) {
      System.out.println(s);
   }


   /**
    * Because the dialog is non-modal, call this only after OK or Cancel has been pressed; before
    * that it returns 0, the same value as OK_OPTION.
    */
   public int getResult() {
      return result;
   }
}
