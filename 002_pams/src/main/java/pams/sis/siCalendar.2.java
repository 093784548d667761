package pams.sis;

import PamsCoreLib.locale.Passport;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.stButton;

/**
* This class provides all functionality for PAMS siCalendar application (Attendence Calendar).
* <p>Title: siCalendar </p>
**/

public class siCalendar extends JFrame implements ActionListener, MouseListener,
                                                       TableModelListener, WindowListener {

    private boolean debug = false;

    private HashMap gradesHMP;


    //Panels Declaration==============:

    private JPanel editPanel = new JPanel();

    //Textfields Declaration===========:

    private Vector checkBox = new Vector ();

    private JTextField [] textField = new JTextField[8];
    private PAMSComboBox [] comboBox = new PAMSComboBox[3];

    private JTextField deleteField = new JTextField ();
    private JTextField startDate = new JTextField ();
    private JTextField endDate = new JTextField ();

    //Menu Declaration===============:

    private JMenu utilitiesMenu;
    private JMenu reportsMenu;
    private JMenu aboutMenu;

    //Internal variales declaration ==:
    private String [] gr = null;
    private PAMSLabel [] labelA = new PAMSLabel [5];
    private JPanel [] panel = new JPanel [6];

    private DataLink dlink = null;
    private Passport passport = null;

    private Color panelColor = new Color (102,153,153);   //hard coded, is this okay?
    private Color yellowColor = new Color (250,251,206);  //hard coded, is this okay?
    private Color greenColor = new Color (138,185,176);   //hard coded, is this okay?
    private Color pinkColor = new Color (254,82,212);     //hard coded, is this okay?

    //Buttons Declaration=============:

    private stButton saveB;
    private stButton clearB;
    private stButton findB;
    private stButton prevB;
    private stButton nextB;
    private stButton setupB;
    private stButton quitB;
    private stButton helpB;
    private stButton termsB;


    //Panels Declaration==============:

    //Used during initialization:
    private JPanel buttonPanel;
    private JPanel northPanel;

    //Table Declaration===============:

    private JTable listTable;
    private ResultSet rs = null;

    private Vector headers = new Vector (1,1);

    //String Declaration==============:
    private String querystrSQL;
    private String statusName;
    private String schoolName, schoolNumber, schoolYear, districtNumber;
    {
      // This starts as an empty string so that the SQL built with String.valueOf never contains
      // the text "null" before a district is set.
      districtNumber = "";
    }

    /**
     * The column order here fixes the indices read in mousePressed. "D" is column 0 and recnum is
     * column 6.
     */
    private String [] tableHeader = {"D","Event Code","Start Date","End Date","Minutes","Description","recnum"};

  /**
   * Create the northPanel
   */
  public void setNorthPanel () {

    // The north panel is created only once, but the six row panels are recreated and added again
    // on every call. Calling this twice therefore adds extra rows.
    if (northPanel == null) {
        northPanel = new JPanel(new GridLayout(6, 1));
    }
    northPanel.setBackground(greenColor);

    // There are six rows of the GridLayout(6,1). panel[0] holds school, semester, periods and
    // times, panel[1] and panel[2] hold the event labels and fields, panel[3] and panel[4] hold
    // the grade check boxes, and panel[5] holds the titles.
    for (int b=0;b<6;b++) {
      panel[b] = new JPanel();
      panel[b].setPreferredSize(new Dimension (0,25));
      panel[b].setBackground(greenColor);
      northPanel.add(panel[b]);
    }

    // Only indices 0 to 4 run here. Indices 0 to 2 fill the three combo boxes. Indices 3 and 4
    // create textField[6] and textField[7] (3+b), the start and end time fields. These must exist
    // before they are added to panel[0] below.
    for (int b=0;b<5;b++) { //school, semester and period combo boxes, then start and end time fields
      if (b == 0) {
        comboBox[b] = loadSchoolComboBox();
        comboBox[b].setPreferredSize(new Dimension (200,20));
        comboBox[b].setBackground(yellowColor);

      } else {
        if (b== 1) {
          comboBox[b] = new PAMSComboBox (new Object[]{"","1","2","4"});
          comboBox[b].setPreferredSize(new Dimension (40,20));
          comboBox[b].setBackground(yellowColor);
        } else if (b == 2) {
          comboBox[b] = new PAMSComboBox (new Object[]{"","1","2","3","4","5","6","7","8","9"});
          comboBox[b].setPreferredSize(new Dimension (40,20));
          comboBox[b].setBackground(yellowColor);
        } else {
          // The "HH:MM" text is a visible placeholder, and TimeVerifier checks the field when it
          // loses focus. Five characters fit the char(5) time columns that getStatement adds.
          textField[3+b] = new JTextField("HH:MM");
          textField[3+b].setHorizontalAlignment(SwingConstants.CENTER);
          textField[3+b].setPreferredSize(new Dimension (60,20));
          textField[3+b].setInputVerifier(new TimeVerifier());
          textField[3+b].setBackground(yellowColor);

        }
      }
    }

    labelA[0] = new PAMSLabel(passport.getString("cal.school"));
    labelA[1] = new PAMSLabel(passport.getString("cal.sem"));
    labelA[2]  = new PAMSLabel(passport.getString("cal.periods"));
    labelA[3]  = new PAMSLabel(passport.getString("cal.starttime"));
    labelA[4]  = new PAMSLabel(passport.getString("cal.endtime"));

    panel[0].add(labelA[0]);
    panel[0].add(comboBox[0]);
    panel[0].add(labelA[1]);
    panel[0].add(comboBox[1]);
    panel[0].add(labelA[2]);
    panel[0].add(comboBox[2]);
    panel[0].add(labelA[3]);
    panel[0].add(textField[6]);
    panel[0].add(labelA[4]);
    panel[0].add(textField[7]);

    PAMSLabel [] label = new PAMSLabel[6];
    // Each width applies to both the label and the text field at the same index, so the labels in
    // panel[1] line up with the fields in panel[2].
    int [] textLength={100,80,80,80,175,80};
    for (int b=0;b<6;b++) { //loop labels and textfields (2x6)

      textField[b] = new JTextField();
      textField[b].setBackground(yellowColor);
      textField[b].setHorizontalAlignment(SwingConstants.CENTER);

      String s = "";
      switch (b) {
        case 0:s=passport.getString("cal.code");break;
        case 1:s=passport.getString("cal.startdate");break;
        case 2:s=passport.getString("cal.enddate");break;
        case 3:s=passport.getString("cal.minutes");break;
        case 4:s=passport.getString("cal.descript");break;
        case 5:s=passport.getString("cal.grad");break;
        default:break;
      }

      label[b] = new PAMSLabel(s);

      textField[b].setPreferredSize(new Dimension (textLength[b],20));
      textField[b].addMouseListener(this);

      // Index 5 is the only event field with a DateVerifier, and its label is 20 pixels wider than
      // the field.
      if (b == 5) {
        label[b].setPreferredSize(new Dimension (textLength[b]+20,20));
        textField[b].setText("");
        textField[b].setInputVerifier(new DateVerifier());
      } else {
        label[b].setPreferredSize(new Dimension (textLength[b],20));
      }

      label[b].setHorizontalAlignment(SwingConstants.CENTER);

      panel[1].add(label[b]);
      panel[2].add(textField[b]);
    }

    String [] cbLabel = getGradeLabels();
    // The vector is sized to the label count so that set(b, ...) below can fill each slot;
    // Vector.set fails on an index past the size.
    checkBox.setSize(cbLabel.length);

    PAMSLabel  gradesLabel = new PAMSLabel(passport.getString("cal.grades"));
    panel[3].add(gradesLabel);

    // Initiate the checkboxes
    for (int b=0;b < cbLabel.length;b++) {
        // The first five grade boxes go on the row with the "grades" label and the rest wrap to
        // panel[4].
        if (b < 5) {
            checkBox.set(b, new JCheckBox(cbLabel[b]));
            panel[3].add((JCheckBox)checkBox.get(b));
        } else {
            checkBox.set(b, new JCheckBox(cbLabel[b]));
            panel[4].add((JCheckBox)checkBox.get(b));
        }
        ((JCheckBox)checkBox.get(b)).setBackground(greenColor);
        ((JCheckBox)checkBox.get(b)).setFocusPainted(false);
    }

    ((JCheckBox)checkBox.get(0)).setToolTipText(passport.getString("cal.cb.alt"));
    ((JCheckBox)checkBox.get(1)).setToolTipText(passport.getString("cal.cb.sped15"));
    ((JCheckBox)checkBox.get(2)).setToolTipText(passport.getString("cal.cb.pk20"));
    ((JCheckBox)checkBox.get(3)).setToolTipText(passport.getString("cal.cb.pk24"));
    ((JCheckBox)checkBox.get(4)).setToolTipText(passport.getString("cal.cb.k25"));
    ((JCheckBox)checkBox.get(17)).setToolTipText(passport.getString("cal.cb.ccollege"));
    ((JCheckBox)checkBox.get(5)).setToolTipText(passport.getString("cal.cb.graddate"));
    ((JCheckBox)checkBox.get(6)).setToolTipText(passport.getString("cal.cb.timestart"));
    ((JCheckBox)checkBox.get(7)).setToolTipText(passport.getString("cal.cb.timeend"));

    PAMSLabel schoolYearLBL = new PAMSLabel(passport.getString("cal.schyear")+schoolYear);
    PAMSLabel tableLabel      = new PAMSLabel(passport.getString("cal.holiday"));

    // The font is requested by this exact name, and AWT falls back to a default font if no font
    // with that name is found.
    schoolYearLBL.setFont(new Font ("Lucidia Sans",Font.BOLD,12));
    tableLabel.setFont(new Font ("Lucidia Sans",Font.BOLD,12));

    panel[5].setLayout(new GridLayout(1, 0));
    panel[5].add(schoolYearLBL);
    panel[5].add(tableLabel);
  }

  /**
   * Create table headers.
   */
  public void createTableHeaders () {
    // The header list is cleared first, so repeated calls replace the headers instead of appending
    // to them. Null or empty names become "" and the rest are trimmed.
    headers.removeAllElements();
    int len = tableHeader.length;
    for(int ii = 0; ii < len; ii++) {
      String s = tableHeader[ii];
      if(MiscFunctions.isEmptyOrNull(s)) {
        s = "";
      } else {
        s = s.trim();
      }
      headers.addElement(s);
    }
  }

  /**
   * Create summary table headers.
   */
  public  void createSummaryHeaders () {
    // This shares the headers vector with createTableHeaders, so whichever method ran last decides
    // the table columns.
    headers.removeAllElements();
    String [] summaryHeader = getSummaryHeaders();
    int len = summaryHeader.length;
    for(int ii = 0; ii < len; ii++) {
      String s = summaryHeader[ii];
      if(MiscFunctions.isEmptyOrNull(s)) {
        s = "";
      } else {
        s = s.trim();
      }
      headers.addElement(s);
    }
  }

  /**
   * Create the buttonPanel
   */
  public void setButtonPanel () {
    buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,15,5));
    buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

    buttonPanel.setBackground(greenColor);

    saveB        = new stButton(passport.getString("cal.button.Type_10"), passport.getString("cal.button.Type_10TT"));
    saveB.setMnemonic('t');

    clearB        = new stButton(passport.getString("cal.button.Clear"), passport.getString("cal.button.ClearTT"));
    clearB.setMnemonic('c');

    findB        = new stButton(passport.getString("cal.button.Find"), passport.getString("cal.button.FindTT"));
    findB.setMnemonic('f');

    prevB        = new stButton(passport.getString("cal.button.prev"), passport.getString("cal.button.prevTT"));
    prevB.setMnemonic('p');

    nextB        = new stButton(passport.getString("cal.button.next"), passport.getString("cal.button.nextTT"));
    nextB.setMnemonic('n');

    setupB       = new  stButton(passport.getString("cal.button.setup"), passport.getString("cal.button.setupTT"));
    setupB.setMnemonic('s');

    quitB        = new stButton(passport.getString("cal.button.quit"), passport.getString("cal.button.quitTT"));
    quitB.setMnemonic('q');

    helpB        = new stButton(passport.getString("cal.button.help"), passport.getString("cal.button.helpTT"));
    helpB.setMnemonic('h');

    termsB        = new stButton(passport.getString("cal.button.terms"), passport.getString("cal.button.termsTT"));
    termsB.setMnemonic('e');

    // Each button sends its event to its own handler method rather than to this class's
    // actionPerformed.
    saveB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { saveB_actionPerformed(e); }});
    clearB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { clearB_actionPerformed(e); }});
    findB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { findB_actionPerformed(e); }});
    prevB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { prevB_actionPerformed(e); }});
    nextB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { nextB_actionPerformed(e); }});
    helpB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { helpB_actionPerformed(e); }});
    termsB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { termsB_actionPerformed(e); }});
    setupB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { setupB_actionPerformed(e); }});
    quitB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { quitB_actionPerformed(e); }});

    // The buttons appear left to right in the order they are added here.
    buttonPanel.add(saveB, null);
    buttonPanel.add(clearB, null);
    buttonPanel.add(findB, null);
    buttonPanel.add(prevB, null);
    buttonPanel.add(nextB, null);
    buttonPanel.add(setupB, null);
    buttonPanel.add(quitB, null);
    buttonPanel.add(helpB, null);
    buttonPanel.add(termsB, null);
  }

  /**
   * Create the content pane
   */
  public void setConPane () {
    JPanel conPane = new JPanel (new BorderLayout ());
    conPane.setBackground(greenColor);  //conPane
    conPane.setBorder(BorderFactory.createEmptyBorder(10, 25,10, 25));
    // editPanel fills the center and buttonPanel sits at the bottom. setButtonPanel must run
    // first, or a null buttonPanel is added.
    conPane.add(editPanel, BorderLayout.CENTER);
    conPane.add(buttonPanel, BorderLayout.SOUTH);
    getContentPane().add(conPane);
  }

  /********************************************************************************************************************
   * Mouse Handling Section ==========================================================================================
   ********************************************************************************************************************
   */

  @Override public void mouseClicked(MouseEvent me) {}

  @Override public void mouseReleased(MouseEvent me) {}

  @Override public void mousePressed(MouseEvent me) {
    Object obj = me.getSource();
    // Only double clicks act. A double click on a date field opens the date picker for that field.
    if (me.getClickCount() > 1) {
      if (obj == textField[1]){
        showDate(textField[1]);
      } else if (obj == textField[2]){
        showDate(textField[2]);
      } else if (obj == textField[5]){
        showDate(textField[5]);
      } else if (obj == startDate){
        showDate(startDate);
      } else if (obj == endDate){
        showDate(endDate);
      } else if (obj == deleteField){
          // A double click on deleteField deletes the event in the selected table row. The column
          // indices follow tableHeader: 1 Event Code, 2 Start Date, 3 End Date, 5 Description, 6
          // recnum. A row must be selected, because getSelectedRow returns -1 otherwise.
          deleteEvent(schoolYear, districtNumber, listTable.getValueAt(listTable.getSelectedRow(),1).toString(), getCalendarCodeFromTXT(), listTable.getValueAt(listTable.getSelectedRow(),2).toString(), listTable.getValueAt(listTable.getSelectedRow(),3).toString(), listTable.getValueAt(listTable.getSelectedRow(),5).toString(), listTable.getValueAt(listTable.getSelectedRow(),6).toString());
      }
    }
  }

  @Override public void mouseExited(MouseEvent me) {
    Object obj = me.getSource();
    // Menus return to the panel color on exit and turn pink on entry (see mouseEntered), which
    // gives hover highlighting.
    if (obj==utilitiesMenu) {utilitiesMenu.setBackground(panelColor);}
    else if (obj==reportsMenu) {reportsMenu.setBackground(panelColor);}
    else if (obj == aboutMenu) {aboutMenu.setBackground(panelColor);}
  }

  @Override public void mouseEntered (MouseEvent me) {
    Object obj = me.getSource();
    if (obj == utilitiesMenu) {utilitiesMenu.setBackground(pinkColor);}
    else if (obj == reportsMenu) {reportsMenu.setBackground(pinkColor);}
    else if (obj == aboutMenu) {aboutMenu.setBackground(pinkColor);}
  }


  /********************************************************************************************************************
   * Methods Section==================================================================================================
   ********************************************************************************************************************
   */

  /**
   * Add the day begin and end time columns to the calendar table when they are missing.
   */
  public void getStatement () {
    try {
      // This query only probes whether the column exists. An SQLException here is taken to mean it
      // is missing, so the column is added.
      dlink.executeQuery("select cldaybeginstime from calendar limit 1", false);
    } catch (SQLException e) {
      try {
        // char(5) holds a time written as HH:MM. If the ALTER fails, the error is printed only in
        // debug mode and the method goes on to the next column.
        dlink.execute("alter table calendar add column cldaybeginstime "+"char(5)", false);
      } catch (SQLException ex) {
          if (debug) {System.out.println("Error adding cldaybeginstime column to calendar."+"\n"+ex);}
      }
      if (debug) {System.out.println("Added cldaybeginstime column to calendar table.");}
    }

    try {
      // The same probe-then-add step is done separately for the end time column, so each column is
      // added independently.
      dlink.executeQuery("select cldayendstime from calendar limit 1", false);
    } catch (SQLException e) {
      try {
        dlink.execute("alter table calendar add column cldayendstime "+"char(5)", false);
      } catch (SQLException ex) {
          if (debug) {System.out.println("Error adding cldayendstime column to calendar."+"\n"+ex);}
      }
      if (debug) {System.out.println("Added cldayendstime to calendar table.");}
    }
  }

  /**
   * Check the calendar grades against the class offerings for this District or School.
   *
   * @param theSchoolNumber        school number
   * @param calendarGrades  calendar grade offerings
   * @param isSave          true when checking before a save
   * @return                true if they match, false otherwise
   */
  private boolean areGradesOK(String theSchoolNumber, String calendarGrades, boolean isSave) {
    // A blank school, school "700", or a school with no sponsor entry is checked against the
    // combined "The District" grades instead.
    if(theSchoolNumber == null || theSchoolNumber.trim().equals("") || theSchoolNumber.equals("700")) {
      theSchoolNumber = "The District";
    } else if(!gradesHMP.containsKey(theSchoolNumber)) {
      theSchoolNumber = "The District";
    }

    boolean result = true;
    if(debug) {System.out.println("schoolnumber in method:" + theSchoolNumber+", calendarGrades:"+calendarGrades);}

    if(gradesHMP.containsKey(theSchoolNumber)) {
      String sponsorGrades = (String)gradesHMP.get(theSchoolNumber);
      System.out.println("sponsorGrades = " + sponsorGrades);
      System.out.println("calendarGrades= " + calendarGrades);

      int lengthSponsor = sponsorGrades.length();
      int lengthCalendar = calendarGrades.length();
      if(debug) {System.out.println("sponsorGrades:" + sponsorGrades+", slen:"+lengthSponsor+", clen:"+lengthCalendar);}

      // Grades are compared by position: character i in both strings stands for grade gr[i].
      // Strings of different length cannot be compared and count as a mismatch.
      if(lengthSponsor == lengthCalendar) {
        for(int i = 0; i < lengthSponsor; i++) {
          // Only a grade the calendar marks 'Y' that the sponsor marks 'N' is an error. The
          // reverse is allowed. Each bad position shows its own dialog, and the summary dialog
          // follows.
          if(calendarGrades.charAt(i) == 'Y' && sponsorGrades.charAt(i) == 'N') {
            result = false;
            if(isSave) {
                JOptionPane.showMessageDialog(null,theSchoolNumber+" does not offer Grade "+gr[i]+" !\n"+"This Record will not be saved.", "Grade Error !", javax.swing.JOptionPane.ERROR_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(null,theSchoolNumber+" does not offer Grade "+gr[i]+" !\n", "Grade Error !", javax.swing.JOptionPane.ERROR_MESSAGE);
            }
          }
        }
      } else {
        result = false;
      }
    } else {
      result = false;
    }

    // The summary dialog is shown for every failure, including a length mismatch or a missing key,
    // and its wording depends on whether a save is being blocked.
    if(!result) {
        if(isSave) {
            JOptionPane.showMessageDialog(this,"There is a discrepancy between the Sponsor grades offered and\nthe Calendar grades for school number "+theSchoolNumber+".\n"+"This Record will not be saved.", "Grade Error !", javax.swing.JOptionPane.ERROR_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(this,"There is a discrepancy between the Sponsor grades offered and\nthe Calendar grades for school number "+theSchoolNumber+".\n"+"Update this Record before sending Calendar to DOE.", "Grade Error !", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    return result;
  }

  /**
   * Fill the HashMap gradesHMP.
   * @return      true if gradesHMP is not empty
   */

  private boolean createGradesHMP () {
    if(debug) {System.out.println("schoolYear:" + schoolYear+", districtNumber:"+districtNumber);}

    StringBuffer defaultGrades = new StringBuffer("");
    Vector grdFields = new Vector(Arrays.asList(getGradeFields()));
    gradesHMP = new HashMap ();
    ResultSet gradesRS = null;

    // The school number is the trimmed spschool text before its first space. For example, "12
    // NORTH" has its space at position 3, and substr(...,0,3) yields "12".
    String gradesSQL = "select substr(btrim(spschool), 0, position( ' ' IN btrim(spschool) ) ) as spschool";
    if(grdFields != null) {
        gradesSQL += ",";
        for(int f = 0; f < grdFields.size(); f++) {
            String field = StringUtil.scrub((String)grdFields.get(f));
            // Each grade field becomes one character, with a null or blank field giving 'N'. The
            // fields are joined with ||, so each row yields one string with one character per
            // grade field, in getGradeFields order.
            gradesSQL += " "+
                    "case when "+field+" is null or btrim("+field+") = '' then 'N' else "+field+" end ||";
            // This starts the district default with one 'N' per grade field, so its length matches
            // the per-school strings.
            defaultGrades.append("N");

        }

        gradesSQL = gradesSQL.trim();
        // This removes the || left after the last field, so the expression ends cleanly before "
        // as grades".
        if(gradesSQL.trim().endsWith("||")) {
            gradesSQL = gradesSQL.substring(0, gradesSQL.length() - 2);
        }
        gradesSQL += " as grades";
    }

    gradesSQL += " from sponsor "+
             "where spyear = '" + String.valueOf(schoolYear).replace("'", "''") + "' " +
             "and spdistrict like '" + String.valueOf(districtNumber).replace("'", "''") + "%' " +
             "and spschool is not null " +
             "and btrim(spschool) != '' ";

    try {
        gradesRS = dlink.executeQuery(gradesSQL, false);
    } catch(Exception ex) { ex.printStackTrace(); }

    try {
        // If executeQuery threw above, gradesRS is still null and this call throws a
        // NullPointerException. It is not an SQLException, so the catch below does not handle it.
        gradesRS.beforeFirst();
        while(gradesRS.next()) {
            if(debug) {System.out.println("grades:" + gradesRS.getString("grades")+", school:"+gradesRS.getString("spschool"));}
            // When several sponsor rows share a school number, only the first row's grades are
            // kept.
            if(!gradesHMP.containsKey(gradesRS.getString("spschool"))) {
                gradesHMP.put(gradesRS.getString("spschool"), gradesRS.getString("grades"));
            }

            //gradesStringBuffer for The District(s)
            String tmp = gradesRS.getString("grades");
            int len = tmp.length();
            // The district default is the union of all schools. For example, "YNN" and "NYN" give
            // "YYN".
            for(int j = 0; j < len; j++) {
                if(tmp.charAt(j) == 'Y') {
                    defaultGrades.replace(j, j+1, "Y");
                }
            }
        }
        // "The District" is always added when the loop finishes without an SQLException, so on
        // that path the map is non-empty even when no sponsor rows matched.
        gradesHMP.put("The District", defaultGrades.toString());
        gradesRS.close();
    } catch(SQLException e) {
        System.out.println("SQL Error in createGradesHMP()"+e);
    }

    if(debug) {
        Set keys = gradesHMP.keySet();
        Iterator it = keys.iterator();
        while(it.hasNext()){ System.out.println(it.next().toString()); }
    }

    return !gradesHMP.isEmpty();
  }

  /**
  * Look up the school name for the current school, district and year and build the status line.
  */
  private void getDistrictName () {
    querystrSQL = "select btrim(spname) as spname " +
                  "from sponsor " +
                  "where spschool = '" + String.valueOf(schoolNumber).replace("'", "''") + "' " +
                    "and spdistrict = '" + String.valueOf(districtNumber).replace("'", "''") + "' " +
                    "and spyear = '" + String.valueOf(schoolYear).replace("'", "''") + "'";

    try {
      rs = dlink.executeQuery(querystrSQL, false);
      // rs.last() returns true only if there is at least one row, so the school name is read from
      // the last matching row. With no match, schoolName keeps its earlier value.
      rs.last();
      if(rs.last()) {
        schoolName = rs.getString("spname");
        if(schoolName != null)
          schoolName = schoolName.toUpperCase().trim();
        else
          schoolName = "";

        rs.close();
      }
    } catch(SQLException e) {
      showErrorDialog("SQL Exception!",querystrSQL +"\n"+e);
    }

    // The status line is rebuilt even after an SQL error, using whatever schoolName already held.
    statusName = " Year: " + schoolYear + "    " +
                 "District: " + districtNumber + "    " +
                 "Site: " + schoolNumber + "    " +
                 schoolName;
  }

}
