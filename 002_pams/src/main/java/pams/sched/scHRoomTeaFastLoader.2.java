package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.misc.GetSchoolName;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scHRoomTeaFastLoader extends JFrame {

  private JComboBox yrCombo;
  private JComboBox distCombo;
  private JComboBox schoolCombo;
  private JDialog setupDial;
  private scUtility scu;
  private Vector stuethV;
  private ResultSet stu0001RS;
  private ResultSet resourceRS;
  private boolean stu0001readBool;
  private boolean resourcereadBool;
  private boolean personalinforeadBool;
  private boolean empsubreadBool;
  private boolean usehrBool;
  private boolean stafflocationCOBool;
  private boolean activeOnlyB;
  private boolean settingYrBool;
  private boolean settingDistBool;
  private int screenWidth;
  private int screenHeight;
  private JComboBox stugdFromCB;
  private JComboBox stugdToCB;
  private String schoolYearS;
  private String schoolDistrictS;
  private String schoolNumberS;
  private String schoolNameS;
  private String origDistrictS;
  private String origSchoolS;
  private String stugdFromS;
  private String stugdToS;
  private String userethFromS;
  private String userethToS;
  private String userGenderFromS;
  private String userGenderToS;
  private String userAsOfDateS;
  private String oldschS;
  private JRadioButton activeCB;
  private JTextField asOfDateT;
  private JRadioButton useempRB;
  private JRadioButton useperRB;
  private ButtonGroup empfileBG;
  private JRadioButton coipRB;
  private JRadioButton localRB;
  private ButtonGroup ipbuttonG;
  Container thisPane;
  JFrame thisFrame;
  private Color panelbg;
  private Color ltBlueC;
  private String titleinfoS;
  private JLabel mainscrnPanelInfoLabel;
  showDialog myDialog;

  private boolean hasKP;

  /**
   * Builds and shows the modal setup dialog where the user picks year, district, school, student
   * filters and the staff source before data is read. Each call throws away any earlier dialog and
   * rebuilds every control from the saved field values, so those fields act as the dialog's memory
   * between openings. Nothing is returned. Problems are logged or shown in a message dialog
   * instead of being thrown to the caller.
   */
  final void getSetup() {

    try {
        try {
          scu = new scUtility();
        }catch (Exception initscu) {
          System.out.println("in getSetup of getSetup, exception 'initscu' is:  " + initscu.toString());
        }

        mainscrnPanelInfoLabel.setText(titleinfoS);

        // Disposes of any dialog left over from an earlier call before a new one is built. The
        // first time through there is none, which is why any failure here is ignored.
        try {
          setupDial.dispose();
        }catch (Exception disdial) { }
        setupDial = null;
        setupDial = new JDialog(this,
                                "Student Homeroom Fast Loader Setup  " + getVersion(),
                                true);
        setupDial.getContentPane().setLayout(new BorderLayout());
        setupDial.setSize(new Dimension(490,370));
        JPanel setupPanel = new JPanel(new BorderLayout());
        setupDial.getContentPane().add(setupPanel,BorderLayout.CENTER);
        JPanel setuptopPanel = new JPanel(new BorderLayout());
        JPanel setupmidPanel = new JPanel(new BorderLayout());
        JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel stucritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel stuethgendPanel = new JPanel(new BorderLayout());
        JPanel stucritPanel2 = new JPanel(new GridLayout(2,2));
        JPanel stucritPanel3 = new JPanel(new GridLayout(1,4));

        JPanel employeePanel = new JPanel(new GridLayout(2,2));

        JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        setupDial.setBackground(panelbg);
        setuptopPanel.setBackground(panelbg);
        setupmidPanel.setBackground(panelbg);
        setupbotPanel.setBackground(panelbg);
        yrdistPanel.setBackground(panelbg);
        stucritPanel.setBackground(panelbg);
        stuethgendPanel.setBackground(panelbg);
        stucritPanel2.setBackground(panelbg);
        stucritPanel3.setBackground(panelbg);
        employeePanel.setBackground(panelbg);
        selbuttonPanel.setBackground(panelbg);

        yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        stucritPanel.setBorder(new TitledBorder(null,"Student Criteria",
                                                TitledBorder.DEFAULT_JUSTIFICATION,
													                      TitledBorder.DEFAULT_POSITION,
                                                new Font("Times", Font.BOLD, 12),
                                                ltBlueC)
							                         );
        stuethgendPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        stucritPanel2.setBorder(new TitledBorder(null,"Student Ethnic Range",
                                                 TitledBorder.DEFAULT_JUSTIFICATION,
													                       TitledBorder.DEFAULT_POSITION,
                                                 new Font("Times", Font.BOLD, 12),
                                                 ltBlueC)
							                          );
        stucritPanel3.setBorder(new TitledBorder(null,"Student Gender Range",
                                                 TitledBorder.DEFAULT_JUSTIFICATION,
													                       TitledBorder.DEFAULT_POSITION,
                                                 new Font("Times", Font.BOLD, 12),
                                                 ltBlueC)
							                          );


        employeePanel.setBorder(new TitledBorder(null,"Select Employee Information",
                                                 TitledBorder.DEFAULT_JUSTIFICATION,
													                       TitledBorder.DEFAULT_POSITION,
                                                 new Font("Times", Font.BOLD, 12),
                                                 ltBlueC)
							                          );


        setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        JLabel yearLabel = new JLabel("Year:");
        yearLabel.setForeground(ltBlueC);
        yrCombo = new JComboBox(getYears(setupDial.getContentPane()));
        yrCombo.setToolTipText("Select year to process");
        yrCombo.setEditable(true);
        yrCombo.setPreferredSize(new Dimension(60,25));
        try {
          yrCombo.setSelectedItem(schoolYearS);
        }catch (Exception setyrcombo) {
          System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
        }

        JLabel distLabel = new JLabel("Dist:");
        distCombo = new JComboBox(getDists());
        distLabel.setForeground(ltBlueC);
        distCombo.setToolTipText("Select district to process");
        distCombo.setEditable(true);
        distCombo.setPreferredSize(new Dimension(50,25));
        try {
          distCombo.setSelectedItem(schoolDistrictS);
        }catch (Exception setdistcombo) {
          System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
        }
        // The district can no longer be changed once hasKP is set, the original district is not
        // "900", and the list has a current selection.
        if(hasKP && !origDistrictS.equals("900") && distCombo.getItemCount() > 0 && distCombo.getSelectedIndex() > -1) distCombo.setEnabled(false);

                                                    
        JLabel schoolLabel = new JLabel("School:");
        schoolLabel.setForeground(ltBlueC);

        Vector schoolsV = new Vector(1,1);
        schoolsV = getSchools();
        schoolCombo = new JComboBox(schoolsV);
        // The drop-down shows every school, but no more than 15 rows at a time. With 40 schools,
        // for example, it shows 15 and scrolls.
        schoolCombo.setMaximumRowCount(schoolsV.size());
        if(schoolsV.size() > 15) {
          schoolCombo.setMaximumRowCount(15);
        }
        schoolsV = null;

        schoolCombo.setToolTipText("Select school to process");
        schoolCombo.setEditable(true);
        schoolCombo.setPreferredSize(new Dimension(60,25));
        schoolCombo.setEnabled(true);
        int numschoolsI = schoolCombo.getItemCount();
        // The school list is locked unless the original school is "700". An empty list is never
        // locked.
        if(numschoolsI > 0 && !origSchoolS.equals("700")) {
          schoolCombo.setEnabled(false);
        }
        try {
          schoolCombo.setSelectedItem(schoolNumberS);
        }catch (Exception setyrcombo) {
          System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
        }
        
        // The order of this list matters, because the from/to listeners compare selected indexes
        // rather than the values. New grades must go in rising order. "-1" and "99" stay at the
        // two ends.
        Vector gradesV = new Vector(1,1);
        gradesV.addElement("-1");
        gradesV.addElement("00");
        gradesV.addElement("01");
        gradesV.addElement("02");
        gradesV.addElement("03");
        gradesV.addElement("04");
        gradesV.addElement("05");
        gradesV.addElement("06");
        gradesV.addElement("07");
        gradesV.addElement("08");
        gradesV.addElement("09");
        gradesV.addElement("10");
        gradesV.addElement("11");
        gradesV.addElement("12");
        gradesV.addElement("99");
        stugdFromCB = null;
        stugdToCB = null;
        stugdFromCB = new JComboBox(gradesV);
        // Both grade combos are built from the same vector, which gives them the same items in the
        // same order for the index checks.
        stugdToCB = new JComboBox(gradesV);
        stugdFromCB.setMaximumRowCount(gradesV.size());
        stugdToCB.setMaximumRowCount(gradesV.size());
        gradesV = null;
        try {
          // An empty saved grade selects the first entry, "-1".
          if(!stugdFromS.equals("")) stugdFromCB.setSelectedItem(stugdFromS);
          else stugdFromCB.setSelectedIndex(0);
        }catch (Exception setgdfrom) {
          System.out.println("exception setgdfrom is:  " + setgdfrom.toString());
        }
        try {
          if(!stugdToS.equals("")) stugdToCB.setSelectedItem(stugdToS);
          else stugdToCB.setSelectedIndex(0);
        }catch (Exception setgdto) {
          System.out.println("exception setgdto is:  " + setgdto.toString());
        }
        stugdFromCB.setPreferredSize(new Dimension(40,22));
        stugdFromCB.setSize(new Dimension(50,22));
        stugdFromCB.setEditable(true);
        stugdFromCB.setToolTipText("Select starting student grade"); 
        stugdToCB.setPreferredSize(new Dimension(40,22));
        stugdToCB.setEditable(true);
        stugdToCB.setToolTipText("Select ending student grade");
        JLabel stugdfL = new JLabel(" Gd From:");
        stugdfL.setForeground(ltBlueC);
        JLabel stugdtL = new JLabel(" Gd To:");
        stugdtL.setForeground(ltBlueC);

        JLabel ethnicFromLabel = new JLabel(" Ethnic From");
        ethnicFromLabel.setForeground(ltBlueC);
        JComboBox ethnicFromCombo = new JComboBox(stuethV);
        ethnicFromCombo.setToolTipText("Select starting ethnicity");
        ethnicFromCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
        ethnicFromCombo.setFont(new Font("Courier New", Font.BOLD, 12));
        try {
            if(userethFromS.equals("")) {
                ethnicFromCombo.setSelectedIndex(0);
            }else {
              ethnicFromCombo.setSelectedItem(userethFromS);
            }
        }catch (Exception setethnicFCBEx) {
            System.out.println("exception setethnicFCBEx is:  " + setethnicFCBEx);
            System.out.println("unable to select default FROM ethnic from code");
        }

        JLabel ethnicToLabel = new JLabel(" Ethnic To");
        ethnicToLabel.setForeground(ltBlueC);
        JComboBox ethnicToCombo = new JComboBox(stuethV);
        ethnicToCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
        ethnicToCombo.setToolTipText("Select ending ethnicity");
        ethnicToCombo.setFont(new Font("Courier New", Font.BOLD, 12));
        try {
            if(userethToS.equals("")) {
                // With no saved value, "to" defaults to the last ethnic entry. Together with
                // "from" at index 0, this covers the whole list.
                ethnicToCombo.setSelectedIndex(ethnicToCombo.getItemCount()-1);
            }else {
              ethnicToCombo.setSelectedItem(userethToS);
            }
        }catch (Exception setethnicTCBEx) {
            System.out.println("exception setethnicTCBEx is:  " + setethnicTCBEx);
            System.out.println("unable to select default TO ethnic from code");
        }

        Vector genderV = new Vector(1,1);
        genderV.addElement("F Female");
        genderV.addElement("M Male");
        JLabel gendLabel = new JLabel(" Gender From:");
        gendLabel.setForeground(ltBlueC);
        JComboBox gendFromCombo = new JComboBox(genderV);
        gendFromCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
        gendFromCombo.setToolTipText("Select starting gender code");
        try {
            // An empty or unmatched saved value falls back to Female for "from" and Male for "to".
            // The field is updated as well, so the default is what gets remembered.
            if(userGenderFromS.equals("")) {
              gendFromCombo.setSelectedIndex(0);
              userGenderFromS = "F Female";
            }else {
              try {
                gendFromCombo.setSelectedItem(userGenderFromS);
              }catch (Exception setgendfcomboex2) {
                gendFromCombo.setSelectedIndex(0);
                userGenderFromS = "F Female";
              }
            }
        }catch (Exception setgendFCBEx) {
            System.out.println("exception setgendFCBEx is:  " + setgendFCBEx);
            System.out.println("unable to select default FROM gender code");
        }
        JLabel gendToLabel = new JLabel(" Gender To:");
        gendToLabel.setForeground(ltBlueC);
        JComboBox gendToCombo = new JComboBox(genderV);
        gendToCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
        gendToCombo.setToolTipText("Select ending gender code");
        genderV = null;
        try {
            if(userGenderToS.equals("")) {
              gendToCombo.setSelectedIndex(1);
              userGenderToS = "M Male";
            }else {
              try {
                gendToCombo.setSelectedItem(userGenderToS);
              }catch (Exception setgendtcomboex2) {
                gendToCombo.setSelectedIndex(1);
                userGenderToS = "M Male";
              }
            }
        }catch (Exception setgendTCBEx) {
            System.out.println("exception setgendTCBEx is:  " + setgendTCBEx);
            System.out.println("unable to select default TO gender code");
        }

        try {
          activeCB = null;
        }catch (Exception removoldact) { }
        activeCB = new JRadioButton("Active Only",activeOnlyB);
        activeCB.setForeground(ltBlueC);
        activeCB.setBackground(panelbg);
        activeCB.setToolTipText("Click to place checkmark in box to process active students only");
        JLabel asOfLabelL = new JLabel(" As Of:");
        asOfLabelL.setForeground(ltBlueC);
        asOfDateT = null;
        asOfDateT = new JTextField();
        asOfDateT.setPreferredSize(new Dimension(70,22));
        asOfDateT.setToolTipText("Select an active 'as of' date for active students");
        // The date box is shown red and enabled only while Active Only is on. When it is off, the
        // box is white and disabled.
        asOfDateT.setBackground(Color.red);
        if(! activeOnlyB) {
          asOfDateT.setEnabled(false);
          asOfDateT.setBackground(Color.white);
        }else {
          asOfDateT.setEnabled(true);
          asOfDateT.setBackground(Color.red);
        }
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setTimeZone(TimeZone.getDefault());
        String currDateS = sdf.format(cal.getTime());
        currDateS = currDateS.trim();
        try {
          if(userAsOfDateS.equals("")) {
            asOfDateT.setText(currDateS);
          }else {
            asOfDateT.setText(userAsOfDateS);
          }
        }catch (Exception setAsOfDateEx) {
          System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
          System.out.println("unable to set as of date text field with today's date");
        }
        // A click opens the date picker only while the field is enabled. A click on the disabled
        // field just leaves it white.
        asOfDateT.addMouseListener( new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
            try {
              asOfDateT.setBackground(Color.red);
              if(asOfDateT.isEnabled()) {
                showDate(asOfDateT,setupDial);
              }else {
                asOfDateT.setBackground(Color.white);
              }
            }catch (Exception asofdateboxaction) {
              System.out.println("exception asofdateboxaction is:  " + asofdateboxaction.toString());
              asofdateboxaction.printStackTrace();
            }
          }// end of mouse pressed
        });// end of add mouse listener as of date text box
        // Pulls the four-digit year out of today's MM/dd/yyyy text. "06/04/2008" gives "2008". Any
        // text that is not exactly 10 characters gives an empty string.
        String mcurrdateS = currDateS;
        if(mcurrdateS == null) mcurrdateS = "";
        mcurrdateS = mcurrdateS.trim();
        String myrS = "";
        try {
          if(mcurrdateS.length() == 10) myrS = mcurrdateS.substring(6,mcurrdateS.length());
        }catch (Exception getcuryrerr) {
          System.out.println("exception getcuryrerr is:  " + getcuryrerr);
        }
        if(myrS == null) myrS = "";
        myrS = myrS.trim();
       
        /**************** begin layout panels ***************************/

        setupPanel.add(setuptopPanel,BorderLayout.NORTH);
        setupPanel.add(setupmidPanel,BorderLayout.CENTER);
        setupPanel.add(setupbotPanel,BorderLayout.SOUTH);

        setuptopPanel.add(yrdistPanel,BorderLayout.NORTH);
        setuptopPanel.add(stucritPanel,BorderLayout.CENTER);
        setuptopPanel.add(stuethgendPanel,BorderLayout.SOUTH);
        stuethgendPanel.add(stucritPanel2,BorderLayout.NORTH);
        stuethgendPanel.add(stucritPanel3,BorderLayout.SOUTH);

        yrdistPanel.add(yearLabel);
        yrdistPanel.add(yrCombo);
        yrdistPanel.add(distLabel);
        yrdistPanel.add(distCombo);
        yrdistPanel.add(schoolLabel);
        yrdistPanel.add(schoolCombo);
        stucritPanel.add(stugdfL);
        stucritPanel.add(stugdFromCB);
        stucritPanel.add(stugdtL);
        stucritPanel.add(stugdToCB);
        stucritPanel.add(activeCB);
        stucritPanel.add(new JLabel(""));
        stucritPanel.add(asOfLabelL);
        stucritPanel.add(asOfDateT);
        stucritPanel2.add(ethnicFromLabel);
        stucritPanel2.add(ethnicFromCombo);
        stucritPanel2.add(ethnicToLabel);
        stucritPanel2.add(ethnicToCombo);
        stucritPanel3.add(gendLabel);
        stucritPanel3.add(gendFromCombo);
        stucritPanel3.add(gendToLabel);
        stucritPanel3.add(gendToCombo);

        setupmidPanel.add(employeePanel,BorderLayout.CENTER);

        employeePanel.add(useperRB);
        employeePanel.add(useempRB);
        employeePanel.add(coipRB);
        employeePanel.add(localRB);

        // The saved flags pick one button in each pair. The button groups added further down keep
        // each pair exclusive after that.
        if(usehrBool) {
          useperRB.setSelected(true); 
          useempRB.setSelected(false);
        }else {
          useperRB.setSelected(false);
          useempRB.setSelected(true);
        }
        if(stafflocationCOBool) {
          coipRB.setSelected(true);
          localRB.setSelected(false);
        }else {
          coipRB.setSelected(false);
          localRB.setSelected(true);
        }
        useempRB.setForeground(Color.white);
        useempRB.setBackground(panelbg);
        useperRB.setForeground(Color.white);
        useperRB.setBackground(panelbg);

        coipRB.setForeground(Color.white);
        coipRB.setBackground(panelbg);
        localRB.setForeground(Color.white);
        localRB.setBackground(panelbg);

        // Changing the staff source clears the matching read flag, so staff data is read again on
        // the next run.
        useperRB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            personalinforeadBool = false;
            if(useperRB.isSelected()) usehrBool = true;
            else usehrBool = false;
          }
        });
        useempRB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            empsubreadBool = false;
            if(useempRB.isSelected()) usehrBool = false;
            else usehrBool = true;
          }
        });
        // Changing the record location clears the read flag of whichever staff source is selected,
        // because that data came from the old location.
        coipRB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            if(useperRB.isSelected()) personalinforeadBool = false;
            else empsubreadBool = false;
            if(coipRB.isSelected()) stafflocationCOBool = true;
            else stafflocationCOBool = false;
          }
        });
        localRB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            if(useperRB.isSelected()) personalinforeadBool = false;
            else empsubreadBool = false;
            if(localRB.isSelected()) stafflocationCOBool = false;
            else stafflocationCOBool = true;
          }
        });

        String usehrtipS = "<html><body>Human Resources<br><br>" +
                           " Select if the you need to use the<br>" +
                           "Human Resources system for employee<br>" +
                           "records.  Contact your central office<br>" +
                           "if you are not sure if you should use<br>" +
                           "the Human Resources system, or the<br>" +
                           "Employee system.<br>" +
                           "</body></html>";
        String useemptipS = "<html><body>Employee (JStaff)<br><br>" +
                            " Select if the you need to use the<br>" +
                            "employee system (JSTAFF) for employee<br>" +
                            "records.  Contact your central office<br>" +
                            "if you are not sure if you should use<br>" +
                            "the Human Resources system, or the<br>" +
                            "Employee system.<br>" +
                            "</body></html>";
        String cotipS = "<html><body>Central Office<br><br>" +
                        " If your employee records are stored at<br>" +
                        "your district`s central office, select<br>" +
                        "this option.  Contact your central office<br>" +
                        "if you are not sure where the records are<br>" +
                        "located.<br>" +
                        "</body></html>";
        String loctipS = "<html><body>Local<br><br>" +
                         " If your employee records are stored<br>" +
                         "locally, select this option.  Contact<br>" +
                         "your central office if you are not sure<br>" +
                         "where the records are located.<br>" +
                         "</body></html>";

        useperRB.setToolTipText(usehrtipS);
        useempRB.setToolTipText(useemptipS);
        coipRB.setToolTipText(cotipS);
        localRB.setToolTipText(loctipS);


        // Grouping is done after the initial selection. From here on, each group allows only one
        // selected button.
        empfileBG.add(useempRB);
        empfileBG.add(useperRB);
        ipbuttonG.add(coipRB);
        ipbuttonG.add(localRB);

        UIButton okButton = new UIButton("Ok","Save settings and close");
        UIButton cancelButton = new UIButton("Cancel","Cancel settings");
        okButton.setBackground(panelbg);
        cancelButton.setBackground(panelbg);
        setupbotPanel.add(okButton);
        setupbotPanel.add(cancelButton);

        /*****************  end layout panels *******************/

        yrCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              String tyrS = yrCombo.getSelectedItem().toString();
              if(tyrS == null) tyrS = "";
              tyrS = tyrS.trim();
              if(tyrS.equals("")) {
                myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid year",true);
                return;
              }
              schoolYearS = tyrS;
              // While this flag is set, the district and school listeners return at once.
              // Refilling their lists fires their action events, and without the flag those events
              // would run the school lookup in the middle of the refresh.
              settingYrBool = true;
              refreshdistcombos();
              refreshschcombos();
              settingYrBool = false;
            }catch (Exception getnewyrex) {
              System.out.println("exception getnewyrex is:  " + getnewyrex);
            }
          }
        });

        distCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              if(settingYrBool) return;
              String tdistS = distCombo.getSelectedItem().toString();
              if(tdistS == null) tdistS = "";
              tdistS = tdistS.trim();
              if(tdistS.equals("")) {
                myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid district number",true);
                return;
              }
              schoolDistrictS = tdistS;
              // Same guard as for the year: it stops the school listener from reacting while
              // refreshschcombos changes the school list.
              settingDistBool = true;
              refreshschcombos();
              settingDistBool = false;
            }catch (Exception getnewyrex) {
              System.out.println("exception getnewyrex is:  " + getnewyrex);
            }
          }
        });

        schoolCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              // Skips school events caused by a year or district refresh, so a school is looked up
              // only when the user picks one.
              if(settingYrBool || settingDistBool) return;
              String tschnumS = schoolCombo.getSelectedItem().toString();
              if(tschnumS == null) tschnumS = "";
              tschnumS = tschnumS.trim();
              if(tschnumS.equals("")) {
                myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid school number",true);
                return;
              }
              schoolNumberS = tschnumS;

              // pad on left with 0's

              if(! schoolNumberS.equals("") &&
                         schoolNumberS.length() < 3) {
                do {
                  schoolNumberS = "0" + schoolNumberS;
                }while (schoolNumberS.length() < 3);
              }

              try {
                GetSchoolName gsn = new GetSchoolName(schoolNumberS,schoolYearS,schoolDistrictS);
                schoolNameS = gsn.schoolName;
                gsn = null;
                if(schoolNameS == null) schoolNameS = "";
                schoolNameS = schoolNameS.trim();
                thisFrame.setTitle("STUDENT HOMEROOM TEACHER FAST LOADER:  " + schoolNumberS + " " + schoolNameS + "  scHRoomTeaFastLoader.java    " + getVersion());
              } catch (Exception setnewtitle) {
                System.out.println("in schoolCombo 'action' exception setnewtitle is:  " + setnewtitle.toString());
                setnewtitle.printStackTrace();
              }
            }catch (Exception getnewschex) {
              System.out.println("in schoolCombo 'action', exception getnewschex is:  " + getnewschex.toString());
              getnewschex.printStackTrace();
            }
          }
        });

        // Keeps the grade range ordered by list position. If "from" is moved past "to", it is
        // pulled back to the "to" position. This relies on the grade list being in rising order.
        stugdFromCB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              try {
                int selgdfromI = -10;
                int selgdtoI = -20;
                selgdfromI = stugdFromCB.getSelectedIndex();
                selgdtoI = stugdToCB.getSelectedIndex();
                if(selgdfromI > selgdtoI) {
                  try {
                    stugdFromCB.setSelectedIndex(selgdtoI);
                  }catch (Exception resetgdfromto) {
                    System.out.println("in stu gd FROM combo action, exception 'resetgdfromto' is:  " + resetgdfromto.toString());
                  }
                }
              }catch (Exception checkgdfromex) {
                System.out.println("exception checkgdfromex is:  " + checkgdfromex);
              }
            }catch (Exception gradeFactionerr) {
              System.out.println("exception gradeFactionerr is:  " + gradeFactionerr.toString());
            }
          }
        });

        // Mirror of the "from" rule. If "to" is moved below "from", it is pushed up to the "from"
        // position.
        stugdToCB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              try {
                int selgdfromI = -10;
                int selgdtoI = -20;
                selgdfromI = stugdFromCB.getSelectedIndex();
                selgdtoI = stugdToCB.getSelectedIndex();
                if(selgdfromI > selgdtoI) {
                  try {
                    stugdToCB.setSelectedIndex(selgdfromI);
                  }catch (Exception resetgdtofrom) {
                    System.out.println("in stu gd TO combo action, exception 'resetgdtofrom' is:  " + resetgdtofrom.toString());
                  }
                }
              }catch (Exception checkgdtoex) {
                System.out.println("exception checkgdtoex is:  " + checkgdtoex.toString());
              }
            }catch (Exception gradeTactionerr) {
              System.out.println("exception gradeTactionerr is:  " + gradeTactionerr.toString());
              gradeTactionerr.printStackTrace();
            }
          }
        });

        // Keeps the ethnic range ordered by index in stuethV. Both ethnic combos share that one
        // list, so their indexes can be compared directly.
        ethnicFromCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              try {
                int ethnicfromI = -10;
                int ethnictoI = -20;
                ethnicfromI = ethnicFromCombo.getSelectedIndex();
                ethnictoI = ethnicToCombo.getSelectedIndex();
                if(ethnicfromI > ethnictoI) {
                  try {
                    ethnicFromCombo.setSelectedIndex(ethnictoI);
                  }catch (Exception resetethfrom) {
                    System.out.println("in stu ethnic FROM combo action, exception 'resetethfrom' is:  " + resetethfrom.toString());
                  }
                }
              }catch (Exception checkethfromex) {
                System.out.println("exception checkethfromex is:  " + checkethfromex.toString());
              }
            }catch (Exception ethFactionerr) {
              System.out.println("exception ethFactionerr is:  " + ethFactionerr.toString());
              ethFactionerr.printStackTrace();
            }
          }
        });

        // If "to" ends up before "from", it is moved up to match "from".
        ethnicToCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              try {
                int ethnicfromI = -10;
                int ethnictoI = -20;
                ethnicfromI = ethnicFromCombo.getSelectedIndex();
                ethnictoI = ethnicToCombo.getSelectedIndex();
                if(ethnicfromI > ethnictoI) {
                  try {
                    ethnicToCombo.setSelectedIndex(ethnicfromI);
                  }catch (Exception resetethto) {
                    System.out.println("in stu ethnic TO combo action, exception 'resetethto' is:  " + resetethto.toString());
                  }
                }
              }catch (Exception checkethtoex) {
                System.out.println("exception checkethtoex is:  " + checkethtoex.toString());
              }
            }catch (Exception ethTactionerr) {
              System.out.println("exception ethTactionerr is:  " + ethTactionerr.toString());
              ethTactionerr.printStackTrace();
            }
          }
        });

        // Turning Active Only on enables the date box and fills it with today's date if it is
        // empty. Turning it off disables the box but keeps its text.
        activeCB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              activeOnlyB = activeCB.isSelected();
              asOfDateT.setEnabled(true);
              asOfDateT.setBackground(Color.red);
              if(! activeOnlyB) {
                asOfDateT.setEnabled(false);
                asOfDateT.setBackground(Color.white);
              }else{
                try {
                  String adateS = asOfDateT.getText();
                  if(adateS == null) adateS = "";
                  adateS = adateS.trim();
                  if(adateS.equals("")) {
                    Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                    sdf2.setTimeZone(TimeZone.getDefault());
                    String currDate2S = sdf2.format(cal2.getTime());
                    currDate2S = currDate2S.trim();
                    asOfDateT.setText(currDate2S);
                  }
                }catch (Exception resetasdate) {
                  System.out.println("in activeCB action, exception resetasdate is:  " + resetasdate.toString());
                  resetasdate.printStackTrace();
                }  
              }      
            }catch (Exception endisableactive) {
              System.out.println("exception endisableactive is:  " + endisableactive.toString());
              endisableactive.printStackTrace();
            }
          }
        });

        okButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try{
              try {
                // Closes any open help boxes before the values are checked.
                scUtility.closeAll();
              }catch (Exception closeredbox) { }
              
              String tyrS = "";
              String tdistS = "";
              String gdfS = "";
              String gdtS = "";
              String asdateS = "";
              String tschS = "";
              String gendfS = "";
              String gendtS = "";
              String ethfS = "";
              String ethtS = "";

              // A null selection in any of these three combos throws here. The user is then told
              // to check year, district and school, and nothing is saved.
              try {
                tyrS = yrCombo.getSelectedItem().toString();
                tdistS = distCombo.getSelectedItem().toString();
                tschS = schoolCombo.getSelectedItem().toString();
              }catch (Exception getinput) {
                getinput.printStackTrace();
                myDialog = new showDialog(setupDial.getContentPane(),"Please make sure you selected a valid year,\ndistrict, and school number.",true);
                return;
              }
              gdfS = stugdFromCB.getSelectedItem().toString();
              gdtS = stugdToCB.getSelectedItem().toString();
              ethfS = ethnicFromCombo.getSelectedItem().toString();
              ethtS = ethnicToCombo.getSelectedItem().toString();
              gendfS = gendFromCombo.getSelectedItem().toString();
              gendtS = gendToCombo.getSelectedItem().toString();
              asdateS = asOfDateT.getText();

              String empS = "";
              String locS = "";

              try {
                if(useempRB.isSelected()) empS = "Employee";
                else if(useperRB.isSelected()) empS = "Human Resources";
              }catch (Exception getselemp) {
                System.out.println("exception getselemp is:  " + getselemp.toString());
                getselemp.printStackTrace();
              }
              try {
                if(coipRB.isSelected()) locS = "Central Office";
                else if(localRB.isSelected()) locS = "Local";
              }catch (Exception getsellocation) {
                System.out.println("exception getsellocation is:  " + getsellocation.toString());
                getsellocation.printStackTrace();
              }
              if(tyrS == null) tyrS = "";
              tyrS = tyrS.trim();
              if(tdistS == null) tdistS = "";
              tdistS = tdistS.trim();
              if(tschS == null) tschS = "";
              tschS = tschS.trim();

              if(gdfS == null) gdfS = "";
              gdfS = gdfS.trim();
              if(gdtS == null) gdtS = "";
              gdtS = gdtS.trim();
              if(asdateS == null) asdateS = "";
              asdateS = asdateS.trim();

              if(ethfS == null) ethfS = "";
              ethfS = ethfS.trim();
              if(ethtS == null) ethtS = "";
              ethtS = ethtS.trim();

              if(gendfS == null) gendfS = "";
              gendfS = gendfS.trim();
              if(gendtS == null) gendtS = "";
              gendtS = gendtS.trim();

/////////////////////////////////////////////////////////////////
// validate values
/////////////////////////////////////////////////////////
              String errmsgS = "";

              // Every problem is collected into one message, so the user sees them all at once
              // rather than one at a time.
              if(tyrS.equals("")) errmsgS += "\n- Year not selected";
              if(tdistS.equals("")) errmsgS += "\n- District not selected";
              if(tschS.equals("")) errmsgS += "\n- School not selected";

              if(gdfS.equals("")) errmsgS += "\n- Grade from not selected";
              if(gdtS.equals("")) errmsgS += "\n- Grade to not selected";

              if(activeCB.isSelected() && asdateS.equals("")) errmsgS += "\n- As of date not selected";

              if(! gendfS.equals("M Male") &&
                 ! gendfS.equals("F Female")) errmsgS += "\n- Invalid gender 'from' value";
              if(! gendtS.equals("M Male") &&
                 ! gendtS.equals("F Female")) errmsgS += "\n- Invalid gender 'to' value";

              if(empS.equals("")) errmsgS += "\n- Unable to get staff master selection";
              if(locS.equals("")) errmsgS += "\n- Unable to get staff master location";

              if(! errmsgS.equals("")) {
                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                myDialog = new showDialog(setupDial.getContentPane(),(errmsgS),true);
                return;
              }
              
////////////////////////////////////////////////////////              

              String actmsgS = "\n\nActive AND Inactive students";
              String adateS = "";

              // The as-of date counts only while Active Only is selected. Otherwise the saved
              // as-of date is cleared, so a later setup starts from today's date.
              if(activeCB.isSelected() && activeCB.isEnabled()) {
                adateS = asOfDateT.getText();
                if(adateS == null) adateS = "";
                adateS = adateS.trim();
                actmsgS = "\n\nActive only as of:  " + adateS;
              }else {
                userAsOfDateS = "";
              }

              String dispethFS = "None";
              String dispethTS = "None";
              if(! ethfS.equals("")) dispethFS = ethfS;
              if(! ethtS.equals("")) dispethTS = ethtS;

              String dispschnumS = tschS;

              String contmsgS = "Are you sure you want to create the data for:\n\n" +
                  "\nYear:  " + tyrS +
                  "\nDistrict:  " + tdistS +
                  "\nSchool:  " + dispschnumS +
                  "\nGrade range:  " + gdfS + "  TO  " + gdtS +
                  "\n\nEthnic range:  " + dispethFS + "  TO  " + dispethTS +
                  "\nGender range:  " + gendfS + "  TO  " + gendtS +
                  actmsgS +
                  "\n\nStaff system to use:  " + empS +
                  "\nLocation of staff records:  " + locS +
                  "\n\nSelect 'YES' to continue:\n\n";
              int n = JOptionPane.showConfirmDialog(setupDial, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);
               if ( n != JOptionPane.YES_OPTION) return;

               // The chosen values are copied into the fields only after the user answers YES.
               // Pressing No, or failing validation, leaves the previous setup untouched.
               schoolYearS = tyrS;
               schoolDistrictS = tdistS;
               schoolNumberS = tschS;
               stugdFromS = gdfS;
               stugdToS = gdtS;
               userAsOfDateS = adateS;
               userethFromS = ethfS;
               userethToS = ethtS;
               userGenderFromS = gendfS;
               userGenderToS = gendtS;
               // A Male-to-Female range is stored as Female-to-Male, so the saved range always
               // runs F to M. The confirm text just above still shows the order the user entered.
               if(userGenderFromS.equals("M Male") && userGenderToS.equals("F Female")) {
                 userGenderFromS = "F Female";
                 userGenderToS = "M Male";
               }

               mainscrnPanelInfoLabel.setText(titleinfoS + " Yr: " + schoolYearS +
                                                           " Dst: " + schoolDistrictS +
                                                           " Sch: " + schoolNumberS);
               // Clearing these flags makes readdatabases load the data again for the new
               // selection instead of keeping what an earlier run read.
               stu0001readBool = false;
               resourcereadBool = false;
               empsubreadBool = false;

               oldschS = schoolNumberS;
               boolean readokBool = readdatabases(setupDial.getContentPane());

               // The setup is written to file and the dialog closed only when the read succeeds.
               // If it fails, the dialog stays open so the user can change the values.
               if(readokBool) {
                 writeSetupToFile();
                 setupDial.setVisible(false);
                 setupDial.dispose();

                try {
                    // first() both checks that the result set has rows and moves to the first row
                    // before the student vector is built. When there are no rows, or the vector
                    // comes back empty, a blank table is shown instead.
                    if(stu0001RS != null && stu0001RS.first()) {
                      try {
                        Vector stusV = new Vector(1,1);
                        stusV = createstuvector();
                        if(stusV == null) stusV = new Vector(1,1);
                        if(stusV.size() > 0) {
                          createscreensStuTable(stusV);
                        }else {
                          createblankstutable();
                        }                     
                      }catch (Exception firstEx) {
                        System.out.println("in ok button action, exception firstEx is:  " + firstEx);
                        createblankstutable();
                        new showDialog(setupDial.getContentPane(),"Unable to go to first student",true);
                      }
                    }else {
                      createblankstutable();
                    }
                }catch (Exception getstuinfo) {
                  System.out.println("exception getstuinfo is:  " + getstuinfo);
                  System.out.println("unable to populate the stu table");
                }

                try {
                    // Same pattern for teachers. An empty result set, or a failure while building
                    // the vector, ends in a blank teacher table.
                    if(resourceRS != null && resourceRS.first()) {
                      try {
                        Vector teasV = new Vector(1,1);
                        teasV = createteavector();
                        if(teasV == null) teasV = new Vector(1,1);
                        if(teasV.size() > 0) {
                          createscreensTeaTable(teasV,true);
                        }else {
                          createblankteatable();
                        }
                      }catch (Exception firstresoEx) {
                        System.out.println("in ok button action, exception firstresoEx is:  " + firstresoEx.toString());
                        createblankteatable();
                        new showDialog(setupDial.getContentPane(),"Unable to go to first teacher",true);
                      }
                    }else {
                      createblankteatable();
                    }
                }catch (Exception getteainfo) {
                  System.out.println("exception getteainfo is:  " + getteainfo);
                  System.out.println("unable to populate the tea table");
                }
              }// end of readokBool
            }catch (Exception validinputforok) {
                System.out.println("setup ok button action, exception validinputforok is:  " + validinputforok.toString());
                validinputforok.printStackTrace();
                myDialog = new showDialog(thisPane,("Problem starting the process.\n\nERROR:\n\n" + validinputforok.toString()),true);
            }
          }
        });

        // Closing the window also closes the help box that opened with the dialog.
        setupDial.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
              try {
                scUtility.closeAll();
                setupDial.dispose();
              }catch (Exception closeredbox) { }
            }
        });


        // The second dispose is a fallback if the first block throws before the dialog is closed.
        cancelButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try {
              scUtility.closeAll();
              setupDial.dispose();
            }catch (Exception closeredbox) { }
            try {
              setupDial.setVisible(false);
              setupDial.dispose();
            }catch (Exception closesetup) {
              closesetup.printStackTrace();
            }
          }
        });
        // Places the dialog at the bottom-right of the screen, 30 pixels above the bottom edge.
        // Neither coordinate goes below 2.
        int xposI = screenWidth - setupDial.getWidth();
        int yposI = screenHeight - setupDial.getHeight() - 30;
        if(xposI < 2) xposI = 2;
        if(yposI < 2) yposI = 2;
        setupDial.setLocation(xposI,yposI);

        try {
          String msg = scUtility.readFile("[helpscHRoomTeaFastLoader]");
          scUtility.manualsetredBoxBool = true;
          // The help box takes 80% of the screen width to the left of the dialog. The decimal part
          // is cut off through the string. A 1280-wide screen with the 490-wide dialog gives (1280
          // - 490) * 0.80 = 632.0, so the box is 632 wide.
          double sizeDbl = (screenWidth - setupDial.getWidth()) * 0.80;
          String sizeS = Double.toString(sizeDbl);
          if(sizeS == null) sizeS = "";
          sizeS = sizeS.trim();
          if(sizeS.equals("")) sizeS = "0";
          if(sizeS.indexOf(".",0) > -1) {
            sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
          }
          int redwidthI = Integer.parseInt(sizeS);

          // The help box is placed directly left of the dialog, at the same top edge and height.
          scUtility.xposI = setupDial.getX() - redwidthI;
          scUtility.yposI = setupDial.getY();
          scUtility.showRedBox(setupDial,
                               msg,
                               "Student Homeroom Fast Loader  06/04/2008",
                               redwidthI,
                               setupDial.getHeight(),
                               false,
                               true
                               );
        }catch (Exception showsetupDial) {
          System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
          new showDialog(getContentPane(),("Unable to show the 'red box' help screen."),true);
        }
        // This must stay the last step. A modal dialog blocks inside setVisible until it closes,
        // so anything placed after it would only run once the dialog is gone.
        setupDial.setModal(true);
        setupDial.setVisible(true);

      }catch (Exception getSetupAllEx) {
          System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
          System.out.println("unable to show the setup screen");
          myDialog = new showDialog(thisPane,("Unable to show the setup dialog"),true);
      }
    }
}
