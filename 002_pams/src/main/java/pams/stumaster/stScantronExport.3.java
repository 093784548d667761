package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.misc.Functions;
import pams.misc.miscButton;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * Frame that drives the Scantron export. getsetup() collects the year, district, grade range,
 * active-only date and school list, then hands off to getSiteIdMap().
 */
public class stScantronExport extends JFrame
{

  JComboBox yrCombo, distCombo;

  scUtility scu;

  JPanel setupmidPanel, setupschselTablePanel, selbuttonPanel;
  JTable schselTable;
  JScrollPane selSchTblScroll;
  int screenWidth, screenHeight;

  Vector schoolsV;

  boolean gdfromerrshownBool,
          gdtoerrshownBool;

  String schoolYearS, schoolDistrictS,
         origSchoolS,
         stugdFromS, stugdToS,
         schinlistS,
         currDateS;

  JRadioButton activeCB;
  JTextField asOfDateT;
  boolean activeOnlyB;

  boolean stu0001readBool;

  ResultSet stu0001RS;

  Color panelbg,
        ltBlueC;


  /**
   * Builds and shows the modal setup dialog. Control returns from setVisible only after the dialog
   * closes. Any failure while building it is logged and reported in one message, and the dialog is
   * not shown.
   */
  void getsetup()
  {
    try
    {
      scu = new scUtility();

      JDialog setupDial = new JDialog(this, "SCANTRON EXPORT  " + getVersion(), true);
      setupDial.getContentPane().setLayout(new BorderLayout());
      setupDial.setSize(new Dimension(300, 510));
      setupDial.setLocation(290, 75);

      setupmidPanel = new JPanel(new BorderLayout());

      selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

      JPanel setupPanel = new JPanel(new BorderLayout());
      JPanel setuptopPanel = new JPanel(new BorderLayout());
      JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel stucritPanel = new JPanel(new BorderLayout());
      JPanel stugdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel stuasofPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

      setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);
      setupDial.setBackground(panelbg);
      setuptopPanel.setBackground(panelbg);
      setupmidPanel.setBackground(panelbg);
      setupbotPanel.setBackground(panelbg);
      yrdistPanel.setBackground(panelbg);
      stucritPanel.setBackground(panelbg);
      selbuttonPanel.setBackground(panelbg);
      stugdPanel.setBackground(panelbg);
      stuasofPanel.setBackground(panelbg);

      yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      stucritPanel.setBorder(new TitledBorder(null, "Select Student Criteria", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), ltBlueC));
      setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      JLabel yearLabel = new JLabel("Year:");
      yearLabel.setForeground(ltBlueC);
      // The year combo is editable, so a year that is not in the list can be typed in.
      yrCombo = new JComboBox(getYears(setupDial.getContentPane()));
      yrCombo.setToolTipText("Select year to process");
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(60, 25));
      try
      {
        yrCombo.setSelectedItem(schoolYearS);
      }
      catch (Exception setyrcombo)
      {
        System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
      }
      yrCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            // Any change to the criteria clears stu0001readBool so the student data is read again.
            stu0001readBool = false;

            schoolYearS = yrCombo.getSelectedItem().toString();

            if (schoolYearS == null) schoolYearS = "";
            schoolYearS = schoolYearS.trim();
            if (schoolYearS.equals(""))
            {
              new showDialog(setupDial.getContentPane(), "You MUST select a valid year", true);
              return;
            }

            Vector distsV = new Vector(1,1);
            try
            {
              distsV = getDists(setupDial.getContentPane());
              if (distsV == null) distsV = new Vector(1,1);
              if (!distsV.isEmpty())
              {
                distCombo.removeAllItems();
                for (int dI=0; dI<distsV.size(); dI++)
                {
                  String tdistS = distsV.elementAt(dI).toString();
                  if (tdistS == null) tdistS = "";
                  tdistS = tdistS.trim();
                  if (!tdistS.equals("")) distCombo.addItem(tdistS);
                }
              }
              // This throws when the district list is empty. The catch below keeps the school
              // table reload running anyway.
              distCombo.setSelectedIndex(0);
            }
            catch (Exception rdistbox)
            {
              rdistbox.printStackTrace();
            }

            schoolsV = getSchools(setupDial.getContentPane());
            // If no schools are found, one placeholder row is used: an unchecked box and two blank
            // cells. The OK handler skips rows with a blank school code.
            if (schoolsV == null || schoolsV.size() < 1)
            {
              schoolsV = new Vector(1,1);
              Vector colsV = new Vector(1,1);
              colsV.addElement(new Boolean(false));
              colsV.addElement("");
              colsV.addElement("");
              schoolsV.addElement(colsV);
              colsV = null;
            }
            createSetupScreenSchSelTable(setupDial.getContentPane());
          }
          catch (Exception getnewyrex)
          {
            System.out.println("exception getnewyrex is:  " + getnewyrex);
          }
        }
      });

      JLabel distLabel = new JLabel("Dist:");
      distLabel.setForeground(ltBlueC);
      distCombo = new JComboBox(getDists(setupDial.getContentPane()));
      distCombo.setToolTipText("Select district to process");
      distCombo.setEditable(false);
      distCombo.setPreferredSize(new Dimension(50, 25));
      try
      {
        distCombo.setSelectedItem(schoolDistrictS);
      }
      catch (Exception setdistcombo)
      {
        System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
      }
      // Only school 700 may change the district. For any other school, the combo is locked, but
      // only when a district is already selected.
      if (!origSchoolS.equals("700"))  //only school 700 may change the district
      {
        String testselS = distCombo.getSelectedItem().toString();
        if (testselS == null) testselS = "";
        testselS = testselS.trim();
        if (!testselS.equals(""))
        {
          distCombo.setEnabled(false);
        }
      }
      distCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            stu0001readBool = false;

            schoolDistrictS = distCombo.getSelectedItem().toString();

            if (schoolDistrictS == null) schoolDistrictS = "";
            schoolDistrictS = schoolDistrictS.trim();
            if (schoolDistrictS.equals(""))
            {
              new showDialog(setupDial.getContentPane(), "You MUST select a valid district number", true);
              return;
            }

            schoolsV = getSchools(setupDial.getContentPane());
            if (schoolsV == null || schoolsV.size() < 1)
            {
              schoolsV = new Vector(1,1);
              Vector colsV = new Vector(1,1);
              colsV.addElement(new Boolean(false));
              colsV.addElement("");
              colsV.addElement("");
              schoolsV.addElement(colsV);
              colsV = null;
            }
            createSetupScreenSchSelTable(setupDial.getContentPane());
          }
          catch (Exception getnewyrex)
          {
            System.out.println("exception getnewyrex is:  " + getnewyrex);
          }
        }
      });

      JLabel schoolLabel = new JLabel("School:");
      schoolLabel.setForeground(ltBlueC);

      Vector gradesV = new Vector(1,1);
      // Grade choices in ascending order, from "-1" at the low end to "99" at the high end. Both
      // grade combos are built from this same list.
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

      final JComboBox stugdFromCB = new JComboBox(gradesV);
      final JComboBox stugdToCB = new JComboBox(gradesV);
      stugdFromCB.setPreferredSize(new Dimension(70, 22));
      stugdToCB.setPreferredSize(new Dimension(70, 22));

      stugdFromCB.setMaximumRowCount(gradesV.size());
      stugdToCB.setMaximumRowCount(gradesV.size());

      gradesV = null;

      try
      {
        // stugdFromS must be non-null before this method runs. If it is empty, the lowest grade is
        // selected.
        if (!stugdFromS.equals(""))
        {
          stugdFromCB.setSelectedItem(stugdFromS);
        }
        else stugdFromCB.setSelectedIndex(0);
      }
      catch (Exception setgdfrom)
      {
        System.out.println("exception setgdfrom is:  " + setgdfrom.toString());
      }
      try
      {
        // stugdToS must be non-null as well. If it is empty, the first entry is selected, not the
        // highest.
        if (!stugdToS.equals(""))
        {
          stugdToCB.setSelectedItem(stugdToS);
        }
        else stugdToCB.setSelectedIndex(0);
      }
      catch (Exception setgdto)
      {
        System.out.println("exception setgdto is:  " + setgdto.toString());
      }

      stugdFromCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            // After the blank-grade message has been shown, the next action event from this combo
            // is ignored once, and the flag is cleared.
            if (gdfromerrshownBool)
            {
              gdfromerrshownBool = false;
              return;
            }
            stugdFromS = "";
            try
            {
              stugdFromS = stugdFromCB.getSelectedItem().toString();
            }
            catch (Exception getstugdfromerrtosction1)
            {
              System.out.println("exception getstugdfromerrtosction1 is:  " + getstugdfromerrtosction1.toString());
              getstugdfromerrtosction1.printStackTrace();
              new showDialog(setupDial.getContentPane(), "Problem getting your selected student FROM grade level.\n\nERROR:\n\n" +
                             getstugdfromerrtosction1.toString(), true);
              return;
            }

            if (stugdFromS == null) stugdFromS = "";
            stugdFromS = stugdFromS.trim();
            if (stugdFromS.equals(""))
            {
              gdfromerrshownBool = true;
              new showDialog(setupDial.getContentPane(),
                             "Please select a valid starting student grade level.\n", true);
              return;
            }

            try
            {
              stugdToS = stugdToCB.getSelectedItem().toString();
              if (stugdToS == null) stugdToS = "";
              stugdToS = stugdToS.trim();
            }
            catch (Exception getstugdtoerrfromsction)
            {
              System.out.println("exception getstugdtoerrfromsction is:  " + getstugdtoerrfromsction.toString());
              getstugdtoerrfromsction.printStackTrace();
              // If TO can't be read, it falls back to "99", the top of the grade list.
              stugdToS = "99";
            }

            try
            {
              // Grades are compared as numbers, so "-1" sorts below "00". If FROM is above TO, the
              // two are swapped so FROM <= TO; for example, FROM 08 and TO 03 become 03 and 08.
              // Setting the combos fires both listeners again, but after the swap the order
              // already holds, so no further swap happens.
              if (Functions.atoi(stugdFromS) > Functions.atoi(stugdToS))
              {
                try
                {
                  String savegdfS = stugdFromS;
                  stugdFromS = stugdToS;
                  stugdToS = savegdfS;

                  stugdFromCB.setSelectedItem(stugdFromS);
                  stugdToCB.setSelectedItem(stugdToS);
                }
                catch (Exception resetgdfromex)
                {
                  System.out.println("in grade FROM combobox action, exception resetgdtoex is:  " + resetgdfromex.toString());
                  resetgdfromex.printStackTrace();
                }
              }
            }
            catch (Exception checkgdfromex)
            {
              System.out.println("exception checkgdfromex is:  " + checkgdfromex);
            }
          }
          catch (Exception gradeFactionerr)
          {
            System.out.println("exception gradeFactionerr is:  " + gradeFactionerr.toString());
          }
        }
      });

      stugdToCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            // After the blank-grade message has been shown, the next TO action event is ignored
            // once.
            if (gdtoerrshownBool)
            {
              gdtoerrshownBool = false;
              return;
            }
            stugdToS = "";
            try
            {
              stugdToS = stugdToCB.getSelectedItem().toString();
            }
            catch (Exception getstugdtoerrtosction1)
            {
              System.out.println("exception getstugdtoerrtosction1 is:  " + getstugdtoerrtosction1.toString());
              getstugdtoerrtosction1.printStackTrace();
              new showDialog(setupDial.getContentPane(), "Problem getting your selected student TO grade level.\n\nERROR:\n\n" +
                             getstugdtoerrtosction1.toString(), true);
              return;
            }

            if (stugdToS == null) stugdToS = "";
            stugdToS = stugdToS.trim();
            if (stugdToS.equals(""))
            {
              gdtoerrshownBool = true;
              new showDialog(setupDial.getContentPane(),
                             "Please select a valid ending grade level.\n", true);
              return;
            }

            try
            {
              stugdFromS = stugdFromCB.getSelectedItem().toString();
              if (stugdFromS == null) stugdFromS = "";
              stugdFromS = stugdFromS.trim();
            }
            catch (Exception getstugdfromerrtosction)
            {
              System.out.println("exception getstugdfromerrtosction is:  " + getstugdfromerrtosction.toString());
              getstugdfromerrtosction.printStackTrace();
              // If FROM can't be read, it falls back to "-1", the bottom of the grade list.
              stugdFromS = "-1";
            }

            try {
              // Same ordering rule as in the FROM listener: the values are swapped so the range
              // always runs low to high.
              if (Functions.atoi(stugdFromS) > Functions.atoi(stugdToS))
              {
                try
                {
                  String savegdfS = stugdFromS;
                  stugdFromS = stugdToS;
                  stugdToS = savegdfS;

                  stugdFromCB.setSelectedItem(stugdFromS);
                  stugdToCB.setSelectedItem(stugdToS);
                }
                catch (Exception resetgdtoex)
                {
                  System.out.println("in grade TO combobox action, exception resetgdtoex is:  " + resetgdtoex.toString());
                  resetgdtoex.printStackTrace();
                }
              }
            }
            catch (Exception checkgdtoex)
            {
              System.out.println("exception checkgdtoex is:  " + checkgdtoex);
            }
          }
          catch (Exception gradeTactionerr)
          {
            System.out.println("exception gradeTactionerr is:  " + gradeTactionerr.toString());
            gradeTactionerr.printStackTrace();
          }
        }
      });

      stugdFromCB.setPreferredSize(new Dimension(40, 22));
      stugdFromCB.setSize(new Dimension(50, 22));
      stugdFromCB.setEditable(true);
      stugdFromCB.setToolTipText("Select starting student grade");
      stugdToCB.setPreferredSize(new Dimension(40, 22));
      stugdToCB.setEditable(true);
      stugdToCB.setToolTipText("Select ending student grade");

      JLabel stugdfL = new JLabel(" Gd From:");
      stugdfL.setForeground(ltBlueC);
      JLabel stugdtL = new JLabel(" Gd To:");
      stugdtL.setForeground(ltBlueC);

      try
      {
        activeCB = null;
      }
      catch (Exception removoldact)
      {
      }
      // The radio button starts in the saved activeOnlyB state. The as-of field is enabled and red
      // only while active-only is on.
      activeCB = new JRadioButton("Active Only", activeOnlyB);
      activeCB.setForeground(ltBlueC);
      activeCB.setBackground(panelbg);
      activeCB.setToolTipText("Click to place checkmark in box to process active students only");

      JLabel asOfLabelL = new JLabel(" As Of:");
      asOfLabelL.setForeground(ltBlueC);

      try
      {
        asOfDateT = null;
      }
      catch (Exception remooldasofdate)
      {
      }
      asOfDateT = new JTextField();
      asOfDateT.setPreferredSize(new Dimension(85, 22));
      asOfDateT.setToolTipText("Select an active 'as of' date for active students");
      asOfDateT.setBackground(Color.red);
      if (!activeOnlyB)
      {
        asOfDateT.setEnabled(false);
        asOfDateT.setBackground(Color.white);
      }
      else
      {
        asOfDateT.setEnabled(true);
        asOfDateT.setBackground(Color.red);
      }
      // The as-of date defaults to today in zero-padded month/day/year form, using the default
      // time zone.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      String currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
      try
      {
        asOfDateT.setText(currDateS);
      }
      catch (Exception setAsOfDateEx)
      {
        System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }
      asOfDateT.addMouseListener(new MouseAdapter()
      {
        // Pressing the mouse opens the date picker only when the field is enabled. Otherwise the
        // field is painted white.
        public void mousePressed(MouseEvent me)
        {
          try
          {
            stu0001readBool = false;

            asOfDateT.setBackground(Color.red);
            if (!asOfDateT.isEnabled()) asOfDateT.setBackground(Color.white);
            else showDate(asOfDateT, setupDial);
          }
          catch (Exception asofdateboxaction)
          {
            System.out.println("exception asofdateboxaction is:  " + asofdateboxaction.toString());
            asofdateboxaction.printStackTrace();
          }
        }
      });

      activeCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            stu0001readBool = false;

            activeOnlyB = activeCB.isSelected();
            asOfDateT.setEnabled(true);
            asOfDateT.setBackground(Color.red);
            if (!activeOnlyB)
            {
              asOfDateT.setEnabled(false);
              asOfDateT.setBackground(Color.white);
            }
            else //reset as of date if blank
            {
              try
              {
                String adateS = asOfDateT.getText();
                if (adateS == null) adateS = "";
                adateS = adateS.trim();
                if (adateS.equals(""))
                {
                  Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
                  SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                  sdf2.setTimeZone(TimeZone.getDefault());
                  String currDate2S = sdf2.format(cal2.getTime());
                  currDate2S = currDate2S.trim();
                  asOfDateT.setText(currDate2S);
                }
              }
              catch (Exception resetasdate)
              {
                System.out.println("in activeCB action, exception resetasdate is:  " + resetasdate.toString());
                resetasdate.printStackTrace();
              }
            }
          }
          catch (Exception endisableactive)
          {
            System.out.println("exception endisableactive is:  " + endisableactive.toString());
            endisableactive.printStackTrace();
          }
        }
      });

      setupPanel.add(setuptopPanel, BorderLayout.NORTH);
      setupPanel.add(setupmidPanel, BorderLayout.CENTER);
      setupPanel.add(setupbotPanel, BorderLayout.SOUTH);

      setuptopPanel.add(yrdistPanel, BorderLayout.NORTH);
      setuptopPanel.add(stucritPanel, BorderLayout.CENTER);

      yrdistPanel.add(yearLabel);
      yrdistPanel.add(yrCombo);
      yrdistPanel.add(distLabel);
      yrdistPanel.add(distCombo);

      stugdPanel.add(stugdfL);
      stugdPanel.add(stugdFromCB);
      stugdPanel.add(stugdtL);
      stugdPanel.add(stugdToCB);
      stuasofPanel.add(activeCB);
      stuasofPanel.add(asOfLabelL);
      stuasofPanel.add(asOfDateT);
      stucritPanel.add(stugdPanel, BorderLayout.NORTH);
      stucritPanel.add(stuasofPanel, BorderLayout.CENTER);

      // setupschselTablePanel, selSchTblScroll and schselTable are not created here and must
      // already exist when this runs.
      setupschselTablePanel.add(selSchTblScroll, null);
      selSchTblScroll.getViewport().add(schselTable, null);

      miscButton selallB = new miscButton("SEL ALL", "Select ALL schools in the list");
      miscButton unselallB = new miscButton("UNSEL ALL", "De-select all schools in the list",100,22);

      selbuttonPanel.add(selallB);
      selbuttonPanel.add(unselallB);

      selallB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            if (schselTable.getModel().getRowCount() > 0)
            {
              for (int mrowI=0; mrowI<schselTable.getModel().getRowCount(); mrowI++)
                schselTable.getModel().setValueAt(new Boolean(true), mrowI, 0);
              schselTable.repaint();
              schselTable.revalidate();
            }
          }
          catch (Exception selallerr)
          {
            System.out.println("exception selallerr is:  " + selallerr.toString());
            new showDialog(setupDial.getContentPane(), "Problem selecting all schools.\n\nERROR:\n\n" + selallerr.toString(), true);
          }
        }
      });

      unselallB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            if (schselTable.getModel().getRowCount() > 0)
            {
              for (int mrowI=0; mrowI<schselTable.getModel().getRowCount(); mrowI++)
                schselTable.getModel().setValueAt(new Boolean(false), mrowI, 0);
              schselTable.repaint();
              schselTable.revalidate();
            }
          }
          catch (Exception unselallerr)
          {
            System.out.println("exception unselallerr is:  " + unselallerr.toString());
            new showDialog(setupDial.getContentPane(), "Problem de-selecting all teachers.\n\nERROR:\n\n" + unselallerr.toString(), true);
          }
        }
      });

      // The middle panel is given a width of at least 450, even though the dialog itself is 300
      // wide.
      int sdialWI = setupDial.getWidth();
      if (sdialWI < 450) sdialWI = 450;
      setupmidPanel.setPreferredSize(new Dimension(sdialWI, 275));
      selbuttonPanel.setPreferredSize(new Dimension(sdialWI, 30));
      setupmidPanel.add(setupschselTablePanel, BorderLayout.NORTH);
      setupmidPanel.add(selbuttonPanel, BorderLayout.CENTER);

      //get schools
      schoolsV = getSchools(setupDial.getContentPane());
      if (schoolsV == null || schoolsV.size() < 1)
      {
        schoolsV = new Vector(1,1);
        Vector colsV = new Vector(1,1);
        colsV.addElement(new Boolean(false));
        colsV.addElement("");
        colsV.addElement("");
        schoolsV.addElement(colsV);
        colsV = null;
      }

      miscButton okButton = new miscButton("Ok", "Save settings and close");
      miscButton cancelButton = new miscButton("Cancel", "Cancel settings");

      setupbotPanel.add(okButton);
      setupbotPanel.add(cancelButton);

      okButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            String tyrS = "", tdistS = "", gdfS = "", gdtS = "", asdateS = "";
            tyrS = yrCombo.getSelectedItem().toString();
            tdistS = distCombo.getSelectedItem().toString();
            gdfS = stugdFromCB.getSelectedItem().toString();
            gdtS = stugdToCB.getSelectedItem().toString();
            asdateS = asOfDateT.getText();

            if (tyrS == null) tyrS = "";
            tyrS = tyrS.trim();
            if  (tdistS == null) tdistS = "";
            tdistS = tdistS.trim();
            if (gdfS == null) gdfS = "";
            gdfS = gdfS.trim();
            if (gdtS == null) gdtS = "";
            gdtS = gdtS.trim();
            if (asdateS == null) asdateS = "";
            asdateS = asdateS.trim();

            boolean schselectedBool = false;
            String oldschlistS = schinlistS;
            schinlistS = "";
            try
            {
              if (schselTable == null)
              {
                new showDialog(setupDial.getContentPane(), "Problem with the school selection table.\n\nIt is undefined.  Contact ACMEEDU.", true);
                return;
              }
              else
              {
                // Builds a quoted, comma-separated list of the checked school codes. For example,
                // checked schools 101 and 205 give '101','205'. A checked box reads as "true"
                // through toString.
                for (int tI=0; tI<schselTable.getModel().getRowCount(); tI++)
                {
                  String selS = schselTable.getModel().getValueAt(tI, 0).toString();
                  if (selS == null) selS = "";
                  selS = selS.trim();

                  String selschS = schselTable.getModel().getValueAt(tI, 1).toString();
                  if (selschS == null) selschS = "";
                  selschS = selschS.trim();

                  if (selS.equals("true"))
                  {
                    if (!selschS.equals(""))
                    {
                      schselectedBool = true;
                      if (!schinlistS.equals(""))
                        schinlistS = schinlistS + ",'" + selschS + "'";
                      else schinlistS = "'" + selschS + "'";
                    }
                  }
                }
              }
            }
            catch (Exception testschools)
            {
              System.out.println("setup ok button action, exception testschools is:  " + testschools.toString());
              testschools.printStackTrace();
              new showDialog(setupDial.getContentPane(), "Unable to verify that a school to processes is selected.\n\nContact ACMEEDU.\n\nERROR:\n\n" +
                             testschools.toString(), true);
              return;
            }
            if (schinlistS == null) schinlistS = "";
            schinlistS = schinlistS.trim();

            // Every missing field is gathered into one message, so the user sees all the problems
            // at once.
            String errmsgS = "";
            if (tyrS.equals("")) errmsgS += "\n- Year not selected";
            if (tdistS.equals("")) errmsgS += "\n- District not selected";
            if (gdfS.equals("")) errmsgS += "\n- Grade from not selected";
            if (gdtS.equals("")) errmsgS += "\n- Grade to not selected";
            // The as-of date is required only while active-only is selected.
            if (activeCB.isSelected() && asdateS.equals(""))
            {
              errmsgS += "\n- As of date not selected";
            }
            if (!schselectedBool || schinlistS.equals("")) errmsgS += "\n- No school to process selected";
            if (!errmsgS.equals(""))
            {
              errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
              new showDialog(setupDial.getContentPane(), errmsgS, true);
              return;
            }

            schoolYearS = tyrS;
            schoolDistrictS = tdistS;
            stugdFromS = gdfS;
            stugdToS = gdtS;
            if (!oldschlistS.equals(schinlistS))
            {
              stu0001readBool = false;
            }

            //always re-read
            stu0001readBool = false;
            // Dropping the result set together with the flag means the next step reads the student
            // data fresh.
            stu0001RS = null;

            String actmsgS = "";
            // The as-of line is added to the confirmation only when active-only is both selected
            // and enabled.
            if (activeCB.isSelected() && activeCB.isEnabled())
            {
              String adateS = asOfDateT.getText();
              if (adateS == null) adateS = "";
              adateS = adateS.trim();

              actmsgS = "\nActive only as of:  " + adateS;
            }

            String contmsgS = "";
            contmsgS += "Are you sure you want to create the data for:\n\nYear:  " + schoolYearS +
                        "\nDistrict:  " + schoolDistrictS +
                        "\nGrade range:  " + stugdFromS + " to " + stugdToS;

            if (!actmsgS.equals("")) contmsgS += actmsgS;

            int n = JOptionPane.showConfirmDialog(setupDial, contmsgS,
                                                  "Continue Verification",
                                                  JOptionPane.YES_NO_OPTION);

            // Any answer other than Yes leaves the setup dialog open with its entries kept.
            if (n != JOptionPane.YES_OPTION) return;

            // The dialog is disposed before getSiteIdMap() is called, so the export runs after the
            // setup screen is gone.
            setupDial.setVisible(false);
            setupDial.dispose();

            getSiteIdMap();
          }
          catch (Exception validinputforok)
          {
            System.out.println("setup ok button action, exception validinputforok is:  " + validinputforok.toString());
            validinputforok.printStackTrace();
            new showDialog(setupDial.getContentPane(), "Problem starting the process.\n\nERROR:\n\n" +
                           validinputforok.toString(), true);
            return;
          }
        }
      });

      cancelButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            // Cancel closes everything held open through scUtility before the dialog is dismissed.
            // Any error from that close is ignored.
            scUtility.closeAll();
          }
          catch (Exception closescu)
          {
          }
          setupDial.setVisible(false);
          setupDial.dispose();
        }
      });

      setupDial.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          try
          {
            // Closing the window releases the same scUtility resources as Cancel.
            scUtility.closeAll();
            setupDial.dispose();
          }
          catch (Exception closesetupdia)
          {
          }
        } //end windowClosing
      });

      // The dialog is placed at the bottom-right of the screen, 30 pixels above the bottom edge,
      // with each coordinate kept at 2 or more.
      int xposI = screenWidth - setupDial.getWidth();
      int yposI = screenHeight - setupDial.getHeight() - 30;
      if (xposI < 2) xposI = 2;
      if (yposI < 2) yposI = 2;

      setupDial.setLocation(xposI, yposI);

      //red box
      try
      {
        // The help text is read using the key "[helpstScantronExport]". Any failure while building
        // the help box only shows a message, and the setup dialog still opens.
        String msg = scUtility.readFile("[helpstScantronExport]");

        scUtility.manualsetredBoxBool = true;
        // The help box gets 90% of the screen width to the left of the dialog, cut to a whole
        // number by dropping the decimals. For example, a screen width of 1280 and a dialog width
        // of 300 give 980 * 0.90 = 882.0, so the box is 882 wide. It is placed 882 to the left of
        // the dialog's x, which is 980 after the placement above, so its x is 98.
        double sizeDbl = ((screenWidth - setupDial.getWidth()) * 0.90);
        String sizeS = Double.toString(sizeDbl);
        if (sizeS == null) sizeS = "";
        sizeS = sizeS.trim();
        if (sizeS.equals("")) sizeS = "0";
        if (sizeS.indexOf(".", 0) > -1)
        {
          sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
        }
        int redwidthI = Integer.parseInt(sizeS);
        scUtility.xposI = setupDial.getX() - redwidthI;
        scUtility.yposI = setupDial.getY();

        scUtility.showRedBox(setupDial, msg, "SCANTRON EXPORT 02/12/2008", redwidthI, setupDial.getHeight(), false, true);
      }
      catch (Exception showsetupDial)
      {
        System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
        new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
      }

      setupDial.setModal(true);
      // The school table is built before setVisible, because on a modal dialog that call blocks
      // until the dialog closes.
      createSetupScreenSchSelTable(getContentPane());
      setupDial.setVisible(true);
    }
    catch (Exception getSetupAllEx)
    {
      getSetupAllEx.printStackTrace();
      System.out.println("in 'getsetup()', exception getSetupAllEx is:  " + getSetupAllEx.toString());
      System.out.println("unable to show the setup screen");
      new showDialog(getContentPane(), "Unable to show the setup dialog", true);
      return;
    }
  }



}
