package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JCheckBox;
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
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetSchoolName;
import pams.misc.PAMSButton;
import pams.misc.miscButton;
import pams.misc.showDialog;
import pams.sched.scGetSponsorGrades;
import pams.sched.scTableSorter;
import pams.sched.scUtility;

public class stRewardsReview extends JFrame
{
  //************************************
  //    GLOBALS for COMPONENTS
  //************************************
  DataLink dl=null;                                           //the database link

  Vector useAtndSkipCodesV=new Vector(1,1);                   //user-selected attendance skip codes
  
  boolean stopStuCreateDataBool=false;                        //stop re-filling the student table being filled from the current setup   
  stuDataCreationThread stuDCreateThd=null;                   //stu data creation thread
  ResultSet stusRS=null;                                      //the students' records
  
  //***************************************
  //       GLOBALS for SETUP VALUES
  //***************************************
  boolean debugBool=false;                              //used to display debug info

  Master master=null;

  String schoolDistrictS="";
  String schoolNumberS="";
  String schoolNameS="";
  
  String uYearS="";
  String uDistrictS="";
  String uSchoolNumberS="";
  String uGradeS="-1";
  String uToGradeS="99";
  String userasofdateS="";                                          //active 'as of' date
  String userstartdateS="";                                         //start of the report date range
  String userenddateS="";                                           //end of the report date range

  String belowGdS="D";                                              //user-selected 'return students below grade' value
  String aboveGdS="";                                               //user-selected 'return students above grade' value
  String gradesBelowTestListS="";                                   //sql list of grade ranges to consider when user selects "return below grade"
  String gradesAboveTestListS="";                                   //sql list of grade ranges to consider when user selects "return above grade"
  String skipCodesInListS="";                                       //sql list of skipped attendance codes to consider for processing
  
  Vector mystustableheadersV=null;                                  //rewards review table headers/columns
  Vector excludeGradesV=null;                                       //the grades excluded in calculations
  Vector stusV=null;                                                //the student data which will power the output - for ease of running multiple times
  
  //used in getSetup to display current settings and select default settings
  JComboBox yearC=null;
  JComboBox schoolC=null;
  JComboBox districtC=null;
  JComboBox gradeC=null;
  JComboBox gradeToC=null;
  JComboBox gdBelowC=null;
  JComboBox gdAboveC=null;

  String toplabelS="REWARDS REVIEW";
  JLabel topinfo1L=new JLabel(toplabelS);
  JLabel topinfo2L=new JLabel("");
  JLabel topinfo3L=new JLabel("");
  JLabel stucntL=new JLabel();

  JCheckBox activeCB=new JCheckBox("Active Only",true);

  JRadioButton nolateToSchoolRB=new JRadioButton("Late To School Records",true);
  JRadioButton notardiesRB=new JRadioButton("Tardy  Records",true);
  JRadioButton nootherAbsRB=new JRadioButton("'Other' Absences",true);
  JRadioButton nominorRefRB=new JRadioButton("Minor Referrals",true);
  JRadioButton nomajorRefRB=new JRadioButton("Major Referrals",true);
  JRadioButton noossRB=new JRadioButton("OSS",true);
  JRadioButton noissRB=new JRadioButton("ISS",true);

  JRadioButton lateToSchoolRB=new JRadioButton("Late To School Records",false);
  JRadioButton tardiesRB=new JRadioButton("Tardy Records",false);
  JRadioButton otherAbsRB=new JRadioButton("'Other' Absences",false);
  JRadioButton minorRefRB=new JRadioButton("Minor Referrals",false);
  JRadioButton majorRefRB=new JRadioButton("Major Referrals",false);
  JRadioButton ossRB=new JRadioButton("OSS",false);
  JRadioButton issRB=new JRadioButton("ISS",false);

  JRadioButton noproclateToSchoolRB=new JRadioButton("Late To School Records",false);
  JRadioButton noproctardiesRB=new JRadioButton("Tardy Records",false);
  JRadioButton noprocotherAbsRB=new JRadioButton("'Other' Absences",false);
  JRadioButton noprocminorRefRB=new JRadioButton("Minor Referrals",false);
  JRadioButton noprocmajorRefRB=new JRadioButton("Major Referrals",false);
  JRadioButton noprocossRB=new JRadioButton("OSS",false);
  JRadioButton noprocissRB=new JRadioButton("ISS",false);

  JRadioButton ordByHroomRB=new JRadioButton("Homeroom",false);
  JRadioButton ordByAdvisorRB=new JRadioButton("Advisor",false);
  JRadioButton ordByStudentRB=new JRadioButton("Student",true);
  JRadioButton ordByStuGDRB=new JRadioButton("Stu GD",false);

  JRadioButton justDispLowGdRB=new JRadioButton("Just 'Display' Low Grade",false);

  JTextField asofsetupT=new JTextField();                           //the user-selected "as of" date - uses to consider currently active students
  JTextField startDateT=new JTextField("");
  JTextField endDateT=new JTextField("");
  
  Color panelbg=new Color(102,153,153);
  Color ltBlueC=new Color(200,250,250);

  int screenWidth=0;
  int screenHeight=0;
  JFrame thisFrame=null;
  Container thisPane=null;

  //***************************************
  // METHOD:  getSetup
  //***************************************
  void getSetup()
  {
    try
    {
      scUtility scu=new scUtility();

      topinfo1L.setText(toplabelS);
      topinfo2L.setText("");
      topinfo3L.setText("");
      stucntL.setText("");

      // The header names are matched by text later: getColNumByHeadName looks up ".", "GD BELOW"
      // and the rest after OK is pressed. Renaming an entry here changes which column gets
      // relabelled.
      mystustableheadersV=new Vector(1,1);
      mystustableheadersV.addElement("SEL");
      mystustableheadersV.addElement("STU NAME");
      mystustableheadersV.addElement("ID");
      mystustableheadersV.addElement("GD");
      mystustableheadersV.addElement(".");
      mystustableheadersV.addElement("MINOR REF");
      mystustableheadersV.addElement("MAJOR REF");
      mystustableheadersV.addElement("OSS");
      mystustableheadersV.addElement("ISS");
      mystustableheadersV.addElement("LATE TO SCH");
      mystustableheadersV.addElement("TARDIES");
      mystustableheadersV.addElement("OTH ABS");
      mystustableheadersV.addElement("GD BELOW");

      // Runs before the blank table is built so it starts from the fresh header list above.
      resethidefunctions();

      createblankstutable(thisPane);

      final JDialog setupDialog=new JDialog(this,"STUDENT REWARDS REVIEW SETUP  "+getVersion(),true);
      setupDialog.setSize(new Dimension(740, 470));

      setupDialog.addWindowListener(new WindowAdapter()
      {
        @Override
        public void windowClosing(WindowEvent we)
        {
          try
          {
            scu.closeAll();
          }
          catch(Exception closeredbox)
          {
            //ignore
          }

          try
          {
            setupDialog.dispose();
          }
          catch(Exception closesetupdialerr)
          {
            //ignore
          }
        }
      });

      // Places the dialog against the right edge and 30 px above the bottom of the screen. Both
      // offsets are clamped to at least 2 so a screen smaller than the dialog does not push it
      // off-screen.
      int xposI=screenWidth-setupDialog.getWidth();
      int yposI=screenHeight-setupDialog.getHeight()-30;
      if(xposI<2) xposI=2;
      if(yposI<2) yposI=2;
      setupDialog.setLocation(xposI,yposI);

      JLabel yearLabel=new JLabel("  Year:");
      yearC=new JComboBox(getYears(thisPane));
      yearC.setEditable(true);
      try
      {
        if(!uYearS.equals("")) yearC.setSelectedItem(uYearS);
      }
      catch(Exception setyrerr)
      {
        System.out.println("exception setyrerr is:  "+setyrerr);
      }

      Vector districtsV=getDists("");
      JLabel distLabel=new JLabel("  District:");
      districtC=new JComboBox(districtsV);
      districtC.setEditable(true);
      districtC.setEnabled(true);
      districtsV=null;
      try
      {
        districtC.setSelectedItem(schoolDistrictS);
        if(!uDistrictS.equals("")) districtC.setSelectedItem(uDistrictS);
        // The district combo is locked once a valid district is selected, unless the school number
        // is "700". With "700", or when nothing matched, the user can still pick a district.
        if(!schoolNumberS.equals("700") && districtC.getItemCount()>0 && districtC.getSelectedIndex()>-1) districtC.setEnabled(false);
      }
      catch(Exception setdist)
      {
        System.out.println("exception setdist is:  "+setdist.toString());
      }

      JLabel schoolLabel=new JLabel("  School:");
      Vector schoolsV=getmyschools("");
      schoolC=new JComboBox(schoolsV);
      schoolC.setEditable(true);
      schoolC.setEnabled(true);
      schoolsV=null;
      try
      {
        schoolC.setSelectedItem(schoolNumberS);
        if(!uSchoolNumberS.equals("")) schoolC.setSelectedItem(uSchoolNumberS);
        // The same locking rule as the district combo; "700" keeps the school choice open.
        if(!schoolNumberS.equals("700") && schoolC.getItemCount()>0 && schoolC.getSelectedIndex()>-1) schoolC.setEnabled(false);
      }
      catch(Exception setsch)
      {
        System.out.println("exception setsch is:  "+setsch.toString());
      }

      Vector gradesV=new Vector(1,1);
      // The sponsor grade list is only looked up when the school number is not "700". Otherwise
      // the default list below is used.
      if(!schoolNumberS.equals("700"))
      {
        scGetSponsorGrades sg=new scGetSponsorGrades(master);
        gradesV=sg.getsponsorgrades(uYearS, uDistrictS, uSchoolNumberS);
        sg=null;
      }
      // If no grades are found, a fixed list from "-1" through "99" is used, so both grade combos
      // always have items.
      if(gradesV==null || gradesV.size()<1)
      {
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
      }

      String lowgdS="";
      String highgdS="";
      try
      {
        // The first and last entries become the default from/to grades. The list is assumed to be
        // in ascending order.
        lowgdS=gradesV.elementAt(0).toString();
        highgdS=gradesV.elementAt(gradesV.size()-1).toString();
      }
      catch(Exception getgdrnges)
      {
        //ignore
      }
      if(lowgdS==null) lowgdS="";
      lowgdS=lowgdS.trim();
      if(highgdS==null) highgdS="";
      highgdS=highgdS.trim();
      // An empty or failed lookup falls back to the full "-1" to "99" range.
      if(lowgdS.equals("")) lowgdS="-1";
      if(highgdS.equals("")) highgdS="99";

      JLabel gradeLabel=new JLabel(" Stu Gd From:");
      gradeC=new JComboBox(gradesV);
      gradeC.setEditable(true);

      try
      {
        // uGradeS starts as "-1", not empty, so this default only applies after the value has been
        // cleared. Otherwise the earlier choice is reselected.
        if(gradesV.contains(lowgdS) && uGradeS.equals("")) uGradeS=lowgdS;
        if(!uGradeS.equals("")) gradeC.setSelectedItem(uGradeS);
        else gradeC.setSelectedIndex(0);
      }
      catch(Exception setgd)
      {
        System.out.println("exception setgd is:  "+setgd.toString());
      }
      JLabel gradeToLabel=new JLabel("     Stu Gd To:");
      gradeToC=new JComboBox(gradesV);
      gradeToC.setEditable(true);

      try
      {
        // This mirrors the "from" grade rule. uToGradeS starts as "99".
        if(gradesV.contains(highgdS) && uToGradeS.equals("")) uToGradeS=highgdS;
        if(!uToGradeS.equals("")) gradeToC.setSelectedItem(uToGradeS);
        else gradeToC.setSelectedIndex(gradeToC.getItemCount()-1);
      }
      catch(Exception setgd)
      {
        System.out.println("exception setgd is:  "+setgd.toString());
      }
      gradesV=null;

      yearC.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            uYearS=yearC.getSelectedItem().toString();
            if(uYearS==null) uYearS="";
            uYearS=uYearS.trim();
            if(uYearS.equals(""))
            {
              showDialog sd=new showDialog(thisPane,"You MUST select a valid year",true);
              return;
            }
            String tdistS=districtC.getSelectedItem().toString();
            if(tdistS==null) tdistS="";
            tdistS=tdistS.trim();
            String tschnumS=schoolC.getSelectedItem().toString();
            if(tschnumS==null) tschnumS="";
            tschnumS=tschnumS.trim();

            // A change of year reloads both grade combos for that year with the current district
            // and school. The first call fills the "from" list and the second the "to" list.
            refreshgdcombos(uYearS,tdistS,tschnumS,gradeC,true);
            refreshgdcombos(uYearS,tdistS,tschnumS,gradeToC,false);
          }
          catch(Exception getnewyrex)
          {
            System.out.println("exception getnewyrex is:  "+getnewyrex);
          }
        }
      });
      districtC.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            uDistrictS=districtC.getSelectedItem().toString();
            if(uDistrictS==null) uDistrictS="";
            uDistrictS=uDistrictS.trim();
            if(uDistrictS.equals(""))
            {
              showDialog sd=new showDialog(thisPane,"You MUST select a valid district number",true);
              return;
            }
            String tyrS=yearC.getSelectedItem().toString();
            if(tyrS==null) tyrS="";
            tyrS=tyrS.trim();
            String tschnumS=schoolC.getSelectedItem().toString();
            if(tschnumS==null) tschnumS="";
            tschnumS=tschnumS.trim();
            refreshgdcombos(tyrS,uDistrictS,tschnumS,gradeC,true);
            refreshgdcombos(tyrS,uDistrictS,tschnumS,gradeToC,false);
          }
          catch(Exception getnewdistex)
          {
            System.out.println("exception getnewdistex is:  "+getnewdistex.toString());
          }
        }
      });
      schoolC.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            uSchoolNumberS=schoolC.getSelectedItem().toString();
            if(uSchoolNumberS==null) uSchoolNumberS="";
            uSchoolNumberS=uSchoolNumberS.trim();
            int spclocI=-1;
            // Text after the first space is dropped, so an entry shown as a number followed by a
            // name keeps only the number.
            spclocI=uSchoolNumberS.indexOf(" ",0);
            if(spclocI>-1) uSchoolNumberS=uSchoolNumberS.substring(0,spclocI);
            if(uSchoolNumberS.equals(""))
            {
              showDialog sd=new showDialog(thisPane,"You MUST select a valid school number",true);
              return;
            }
            String tyrS=yearC.getSelectedItem().toString();
            if(tyrS==null) tyrS="";
            tyrS=tyrS.trim();
            String tdistS=districtC.getSelectedItem().toString();
            if(tdistS==null) tdistS="";
            tdistS=tdistS.trim();
            refreshgdcombos(tyrS,tdistS,uSchoolNumberS,gradeC,true);
            refreshgdcombos(tyrS,tdistS,uSchoolNumberS,gradeToC,false);
          }
          catch(Exception getnewschex)
          {
            System.out.println("exception getnewschex is:  "+getnewschex.toString());
          }
        }
      });
      gradeC.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            String gdfS=gradeC.getSelectedItem().toString();
            if(gdfS==null) gdfS="";
            gdfS=gdfS.trim();
            uGradeS=gdfS;
            String gdtS=gradeToC.getSelectedItem().toString();
            if(gdtS==null) gdtS="";
            gdtS=gdtS.trim();

            try
            {
              // This keeps from <= to. Picking a "from" grade above the current "to" grade moves
              // "to" up to match. Grades are compared through Functions.atoi, so "-1" sorts below
              // "00".
              if(Functions.atoi(gdfS)>Functions.atoi(gdtS))
              {
                try
                {
                  gradeToC.setSelectedItem(gdfS);
                  uToGradeS=gdfS;
                }
                catch(Exception resetgdtoex)
                {
                  System.out.println("in grade to combobox action, exception resetgdtoex is:  "+resetgdtoex);
                }
              }
            }
            catch(Exception checkgdfromex)
            {
              System.out.println("exception checkgdfromex is:  "+checkgdfromex);
            }
          }
          catch(Exception gradecactionerr)
          {
            //ignore
          }
        }
      });
      gradeToC.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            String gradeTS=gradeToC.getSelectedItem().toString();
            if(gradeTS==null) gradeTS="";
            gradeTS=gradeTS.trim();
            uToGradeS=gradeTS;
            String gradeFS=gradeC.getSelectedItem().toString();
            if(gradeFS==null) gradeFS="";
            gradeFS=gradeFS.trim();

            try
            {
              // This is the reverse of the "from" rule: a "to" grade below "from" pulls "from"
              // down to match.
              if(Functions.atoi(gradeTS)<Functions.atoi(gradeFS))
              {
                try
                {
                  gradeC.setSelectedItem(gradeTS);
                  uGradeS=gradeTS;
                }
                catch(Exception resetgdfromex)
                {
                  System.out.println("in grade to combobox action, exception resetgdfromex is:  "+resetgdfromex);
                }
              }
            }
            catch(Exception checkgdtoex)
            {
              System.out.println("exception checkgdtoex is:  "+checkgdtoex);
            }
          }
          catch(Exception gradeTOcactionerr)
          {
            //ignore
          }
        }
      });

                                                                    //date selection fields general use class variables
      activeCB=new JCheckBox("Active Only",true);

      asofsetupT=new JTextField();
      activeCB.setBackground(panelbg);

      String currdate="";
      SimpleDateFormat dateform=new SimpleDateFormat();
      String dateformat="MM/dd/yyyy";
      GregorianCalendar realDate=new GregorianCalendar();          //setting to current date

      dateform.applyPattern(dateformat);
      currdate=dateform.format(realDate.getTime());
      // A saved as-of date is reused. Otherwise checkcurrvsstartdate() supplies the date, and if
      // it returns blank, today is used in MM/dd/yyyy form. The start and end dates below follow
      // the same rule.
      if(!userasofdateS.equals("")) asofsetupT.setText(userasofdateS);
      else
      {
        // Only in this branch is the chosen default written back to userasofdateS. A saved value
        // is left as it was.
        String newdateS=checkcurrvsstartdate();
        if(newdateS==null) newdateS="";
        newdateS=newdateS.trim();
        if(newdateS.equals("")) asofsetupT.setText(currdate);
        else asofsetupT.setText(newdateS);

        userasofdateS=asofsetupT.getText();
        if(userasofdateS==null) userasofdateS="";
        userasofdateS=userasofdateS.trim();
      }
      asofsetupT.addMouseListener(new MouseAdapter()
      {
         @Override
         public void mousePressed(MouseEvent e)
         {
           showDate(asofsetupT,thisPane);
         }
      });

      startDateT=new JTextField();

      if(!userstartdateS.equals("")) startDateT.setText(userstartdateS);
      else
      {
        String newdateS=checkcurrvsstartdate();
        if(newdateS==null) newdateS="";
        newdateS=newdateS.trim();
        if(newdateS.equals("")) startDateT.setText(currdate);
        else startDateT.setText(newdateS);

        userstartdateS=startDateT.getText();
        if(userstartdateS==null) userstartdateS="";
        userstartdateS=userstartdateS.trim();
      }
      startDateT.addMouseListener(new MouseAdapter()
      {
         @Override
         public void mousePressed(MouseEvent e)
         {
           showDate(startDateT,thisPane);
         }
      });

      endDateT=new JTextField();
      if(!userenddateS.equals("")) endDateT.setText(userenddateS);
      else
      {
        String newdateS=checkcurrvsstartdate();
        if(newdateS==null) newdateS="";
        newdateS=newdateS.trim();

        if(newdateS.equals("")) endDateT.setText(currdate);
        else endDateT.setText(newdateS);

        userenddateS=endDateT.getText();
        if(userenddateS==null) userenddateS="";
        userenddateS=userenddateS.trim();
      }
      endDateT.addMouseListener(new MouseAdapter()
      {
         @Override
         public void mousePressed(MouseEvent e)
         {
           showDate(endDateT,thisPane);
         }
      });

      //***********
      // PANELS
      //***********
      //general use readjustable panels
      final JPanel setupPanel=new JPanel(new BorderLayout()); //border layout - fills entire dialog box area
      setupDialog.getContentPane().add(setupPanel);

      JPanel setupTopP=new JPanel(new BorderLayout());         //border layout
      final JPanel leftsetupP=new JPanel(new GridLayout(4,1)); //left panel - gets info

      final JPanel rightsetupP=new JPanel(new BorderLayout()); //right panel - atnd codes to ignore tbl and buttons
      JPanel setbuttonPanel=new JPanel(new FlowLayout(FlowLayout.CENTER)); //ok, perfect & cancel buttons

      JPanel setupYearDSP=new JPanel(new GridLayout(3,3));
      JPanel gdDateRangeP=new JPanel(new GridLayout(3,4));
      JPanel orderByGdPanelP=new JPanel(new GridLayout(2,1));
      JPanel setupOrderByP=new JPanel(new GridLayout(1,4));

      JPanel gradesCritP=new JPanel(new GridLayout(2,1));                         //grades criteria

      JPanel processActionsPanel=new JPanel(new GridLayout(1,3));                  //process actions container panel

      JPanel listNoListCriteriaP=new JPanel(new GridLayout(7,1));                 //list those not having criteria
      JPanel listWhoHaveListCriteriaP=new JPanel(new GridLayout(7,1));            //list those having criteria
      JPanel doNotProcessP=new JPanel(new GridLayout(7,1));                       //not processes students having criteria
      
      JPanel atndSelP=new JPanel(new BorderLayout());                                 //selected attendance skip codes
      JPanel atndSkipCodesTblP=new JPanel(new GridLayout(1,1));                       //select attnd codes containers
      JPanel atndSkipCodesButtonP=new JPanel();

      JPanel gdAbovBelP=new JPanel(new GridLayout(1,5));                                  //above / below grade selection menus containers
      JPanel gdJustDispP=new JPanel(new GridLayout(1,1));                                  //'just display low grade' container

      // The top area takes 60% of the dialog height, the action panels 30% and the buttons 10%.
      // The left and right halves each take 50% of the width.
      setupTopP.setPreferredSize(new Dimension(setupDialog.getWidth(),(int)(setupDialog.getHeight()*0.6)));
      processActionsPanel.setPreferredSize(new Dimension(setupDialog.getWidth(),(int)(setupDialog.getHeight()*0.3)));
      setbuttonPanel.setPreferredSize(new Dimension(setupDialog.getWidth(),(int)(setupDialog.getHeight()*0.10)));
      leftsetupP.setPreferredSize(new Dimension((int)(setupDialog.getWidth()*0.5),(int)(setupDialog.getHeight()*0.6)));
      rightsetupP.setPreferredSize(new Dimension((int)(setupDialog.getWidth()*0.5),(int)(setupDialog.getHeight()*0.6)));

      setupPanel.add(setupTopP,BorderLayout.NORTH);
      setupPanel.add(processActionsPanel,BorderLayout.CENTER);
      setupPanel.add(setbuttonPanel,BorderLayout.SOUTH);

      setupTopP.add(leftsetupP,BorderLayout.WEST);
      setupTopP.add(rightsetupP,BorderLayout.EAST);

      leftsetupP.add(setupYearDSP);
      leftsetupP.add(gdDateRangeP);
      leftsetupP.add(setupOrderByP);
      leftsetupP.add(gradesCritP);

      rightsetupP.add(atndSelP,BorderLayout.CENTER);

      processActionsPanel.add(listNoListCriteriaP);               //where students don't have critera
      processActionsPanel.add(listWhoHaveListCriteriaP);          //where students have critera
      processActionsPanel.add(doNotProcessP);                     //where students have unprocessable criteria

      setupYearDSP.setBorder(new TitledBorder(null," ",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      setupOrderByP.setBorder(new TitledBorder(null,"Default Order By",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      gdDateRangeP.setBorder(new TitledBorder(null,"Grade/Dates Ranges",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      atndSelP.setBorder(new TitledBorder(null,"Attendance Codes To Skip",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));

      gradesCritP.setBorder(new TitledBorder(null,"Grades Criteria",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      listNoListCriteriaP.setBorder(new TitledBorder(null," List Students Who Have NO:",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      listWhoHaveListCriteriaP.setBorder(new TitledBorder(null," List Students Who HAVE:",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      doNotProcessP.setBorder(new TitledBorder(null," Do Not Process",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));

      setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      setupYearDSP.add(yearLabel);
      setupYearDSP.add(yearC);
      setupYearDSP.add(new JLabel(""));

      setupYearDSP.add(distLabel);
      setupYearDSP.add(districtC);
      setupYearDSP.add(new JLabel(""));

      setupYearDSP.add(schoolLabel);
      setupYearDSP.add(schoolC);
      setupYearDSP.add(new JLabel(""));

      gdDateRangeP.add(gradeLabel);
      gdDateRangeP.add(gradeC);
      gdDateRangeP.add(gradeToLabel);
      gdDateRangeP.add(gradeToC);

      gdDateRangeP.add(new JLabel(" Start Date:"));
      gdDateRangeP.add(startDateT);
      gdDateRangeP.add(new JLabel("     End Date:"));
      gdDateRangeP.add(endDateT);

      gdDateRangeP.add(activeCB);
      gdDateRangeP.add(asofsetupT);
      gdDateRangeP.add(new JLabel(""));
      gdDateRangeP.add(new JLabel(""));

      ordByStudentRB.setBackground(panelbg);
      ordByHroomRB.setBackground(panelbg);
      ordByAdvisorRB.setBackground(panelbg);
      ordByStuGDRB.setBackground(panelbg);

      setupOrderByP.add(ordByStudentRB);
      setupOrderByP.add(ordByHroomRB);
      setupOrderByP.add(ordByAdvisorRB);
      setupOrderByP.add(ordByStuGDRB);

      atndSelP.add(atndSkipCodesTblP,BorderLayout.NORTH);
      atndSelP.add(atndSkipCodesButtonP,BorderLayout.SOUTH);

      PAMSButton selcdB=new PAMSButton("SELECT ALL");
      selcdB.setToolTipText("click to auto-select all attendance codes to skip");
      PAMSButton deselcdB=new PAMSButton("UNSELECT ALL");
      deselcdB.setToolTipText("click to auto-deselect all attendance codes to skip");
      PAMSButton seldbpB=new PAMSButton("SELECT DPN");
      seldbpB.setToolTipText("click to auto-deselect all attendance codes with type D, P, or N");

      atndSkipCodesButtonP.add(selcdB);
      atndSkipCodesButtonP.add(deselcdB);
      atndSkipCodesButtonP.add(seldbpB);

      //create the scode available table
      Vector skipCodesTblHeadersV=new Vector(1,1);
      Vector skipCodesSelV=getatndcodesVector(setupDialog.getContentPane());

      skipCodesTblHeadersV.addElement("Sel");
      skipCodesTblHeadersV.addElement("Code");
      skipCodesTblHeadersV.addElement("Type");
      skipCodesTblHeadersV.addElement("Description");

      Vector scodesV=new Vector(1,1);
      for(int cI=0;cI<skipCodesSelV.size();cI++)
      {
        Vector lnV=(Vector)skipCodesSelV.elementAt(cI);
        String numcdS=lnV.elementAt(0).toString();
        String typecdS=lnV.elementAt(1).toString();
        String descS=lnV.elementAt(2).toString();
        lnV=null;

        if(numcdS==null) numcdS="";
        numcdS=numcdS.trim();
        if(typecdS==null) typecdS="";
        typecdS=typecdS.trim();
        if(descS==null) descS="";
        descS=descS.trim();

        // Rows with a blank code are skipped, so every row in the table has a usable code for the
        // SQL list.
        if(!numcdS.equals(""))
        {
          Vector colsV=new Vector(1,1);

          // A row starts selected if either its code or its type is already in useAtndSkipCodesV.
          // This keeps the previous run's choices when the dialog reopens.
          if(!useAtndSkipCodesV.contains(numcdS) && !useAtndSkipCodesV.contains(typecdS)) colsV.addElement(new Boolean(false));
          else colsV.addElement(new Boolean(true));
          colsV.addElement(numcdS);
          colsV.addElement(typecdS);
          colsV.addElement(descS);

          scodesV.addElement(colsV);
          colsV=null;
        }
      }

      stRewardsReviewSkipCodesSelModel rewSkipSelModel=new stRewardsReviewSkipCodesSelModel(scodesV, skipCodesTblHeadersV,scodesV.size(),skipCodesTblHeadersV.size());
      scTableSorter rewSkipCdSelTblSorter = new scTableSorter(rewSkipSelModel);

      final JTable skipCodesSelTbl = new JTable(rewSkipCdSelTblSorter);
      // The sorter is tied to this table's header so that header clicks sort the rows.
      rewSkipCdSelTblSorter.setTableHeader(skipCodesSelTbl.getTableHeader());
      skipCodesSelTbl.getTableHeader().setReorderingAllowed(false);
      JTableHeader skipcdsTblHeader=rewSkipCdSelTblSorter.getTableHeader();
      skipcdsTblHeader.addMouseListener(new MouseAdapter()
      {
        @Override
        public void mouseReleased(MouseEvent me)
        {
          try
          {
            Point curpoint = me.getPoint();
            int rosterselcolselI = rewSkipCdSelTblSorter.getTableHeader().columnAtPoint(curpoint);
            // A click on the "Sel" header (column 0) calls setSortingStatus(0, 0) with the
            // sorter's editing flag raised, then clears the flag. Other columns keep the sorter's
            // normal behaviour.
            if(rosterselcolselI==0)
            {
              rewSkipCdSelTblSorter.editing = true;
              rewSkipCdSelTblSorter.setSortingStatus(0, 0);
              rewSkipCdSelTblSorter.editing = false;
            }
          }
          catch(Exception rostselheadclickerr)
          {
            System.out.println("exception rostselheadclickerr is:  "+rostselheadclickerr.toString());
            rostselheadclickerr.printStackTrace();
          }
        }
      });

      final JScrollPane skipcodesSP=new JScrollPane(skipCodesSelTbl, 20, 30);
      atndSkipCodesTblP.add(skipcodesSP,null);
      skipcodesSP.getViewport().add(skipCodesSelTbl,null);
      skipCodesSelTbl.setCellSelectionEnabled(true);
      // Mode 1 is the ListSelectionModel single-interval value.
      skipCodesSelTbl.getSelectionModel().setSelectionMode(1);

      skipCodesSelTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      skipcodesSP.setBackground(panelbg);
      skipCodesSelTbl.setPreferredScrollableViewportSize(new java.awt.Dimension((int)(setupTopP.getPreferredSize().getWidth()*0.48), (int)(setupTopP.getPreferredSize().getHeight()*0.7)));

      try
      {
        // Widths follow the four header entries in order (Sel, Code, Type, Description).
        // Reordering the headers needs these cases changed too. Every column is held between 5 and
        // 300 px.
        for(int i=0;i<skipCodesTblHeadersV.size();i++)
        {
          TableColumn column=skipCodesSelTbl.getColumnModel().getColumn(i);
          if(column==null) continue;
          DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
          switch(i)
          {
            case 0:
                   column.setPreferredWidth(45);
                   column.setWidth(45);
                   break;
            case 1:
                   column.setPreferredWidth(60);
                   column.setWidth(40);
                   renderer.setToolTipText("Attendance code - program uses this value");
                   column.setCellRenderer(renderer);
                   break;
            case 2:
                   column.setPreferredWidth(60);
                   column.setWidth(40);
                   renderer.setToolTipText("Attendance code");
                   column.setCellRenderer(renderer);
                   break;
            case 3:
                   column.setPreferredWidth(175);
                   column.setWidth(175);
                   renderer.setToolTipText("Attendance code description");
                   column.setCellRenderer(renderer);
                   break;
          }
          column.setMinWidth(5);
          column.setMaxWidth(300);
        }
      }
      catch(Exception setseltblcols)
      {
        //ignore
      }

      //clicking a row toggles its boolean 'Sel' column
      skipCodesSelTbl.addMouseListener( new MouseAdapter()
      {
        @Override
        public void mousePressed(MouseEvent e)
        {
          try
          {
            // Any click in a row flips that row's Sel value, not only a click on the Sel cell. The
            // model is read at the view's row index.
            int selRowI=skipCodesSelTbl.getSelectedRow();
            int selColI=skipCodesSelTbl.getSelectedColumn();
            if(selRowI>-1 && selColI>-1)
            {
              String tmpS="";
              tmpS=(skipCodesSelTbl.getModel().getValueAt(selRowI,0)).toString();
              if(tmpS==null) tmpS="";
              tmpS=tmpS.trim();

              // The check uses the Boolean's string form. Anything other than "false" is treated
              // as selected and flipped to false.
              if(tmpS.trim().equals("false")) skipCodesSelTbl.getModel().setValueAt(new Boolean(true),selRowI,0);
              else skipCodesSelTbl.getModel().setValueAt(new Boolean(false),selRowI,0);
            }
          }
          catch(Exception valChEx)
          {
            System.out.println("in 'valueChanged' for skipCodesSelTbl, Exception valChEx is:  "+valChEx.toString());
            System.out.println("unable to toggle the class period sel column");
             showDialog sd=new showDialog(setupDialog.getContentPane(),"Problem toggling your class period selection.\n\nERROR:\n\n"+valChEx.toString(),true);
          }
        }
      });

      selcdB.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            if(skipCodesSelTbl.getModel().getRowCount()>0)
            {
              for(int mrowI=0;mrowI<skipCodesSelTbl.getModel().getRowCount();mrowI++)
              {
                skipCodesSelTbl.getModel().setValueAt(new Boolean(true),mrowI,0);
              }
              skipCodesSelTbl.repaint();
              skipCodesSelTbl.revalidate();
            }
          }
          catch(Exception selallerr)
          {
            System.out.println("exception selallerr is:  "+selallerr);
            showDialog sd=new showDialog(thisFrame.getContentPane(),"Problem selecting all records.\n\nERROR:\n\n"+selallerr.toString(),true);
          }
        }
      });

      deselcdB.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            if(skipCodesSelTbl.getModel().getRowCount()>0)
            {
              for(int mrowI=0;mrowI<skipCodesSelTbl.getModel().getRowCount();mrowI++)
              {
                skipCodesSelTbl.getModel().setValueAt(new Boolean(false),mrowI,0);
              }
              skipCodesSelTbl.repaint();
              skipCodesSelTbl.revalidate();
            }
          }
          catch(Exception unselallerr)
          {
            System.out.println("exception unselallerr is:  "+unselallerr);
            showDialog sd=new showDialog(thisFrame.getContentPane(),"Problem de-selecting all records.\n\nERROR:\n\n"+unselallerr.toString(),true);
          }
        }
      });

      seldbpB.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            if(skipCodesSelTbl.getModel().getRowCount()>0)
            {
              for(int mrowI=0;mrowI<skipCodesSelTbl.getModel().getRowCount();mrowI++)
              {
                //set sel bool to true if the type column is D, P or N
                String typeS=skipCodesSelTbl.getModel().getValueAt(mrowI,2).toString();
                if(typeS==null) typeS="";
                typeS=typeS.trim();
                // "SELECT DPN" only turns rows on; rows of other types keep their current Sel
                // value. The type match ignores case.
                if(typeS.equalsIgnoreCase("D") || typeS.equalsIgnoreCase("P") || typeS.equalsIgnoreCase("N"))
                {
                  skipCodesSelTbl.getModel().setValueAt(new Boolean(true),mrowI,0);
                }
              }
              skipCodesSelTbl.repaint();
              skipCodesSelTbl.revalidate();
            }
          }
          catch(Exception unselallerr)
          {
            System.out.println("exception unselallerr is:  "+unselallerr);
            showDialog sd=new showDialog(thisFrame.getContentPane(),"Problem de-selecting all records.\n\nERROR:\n\n"+unselallerr.toString(),true);
          }
        }
      });
      
      // The order matters. The index runs from best (A) to worst (F), with "" first as the "no
      // choice" entry, and the above/below SQL lists are built from positions in this vector.
      Vector validGradesV=new Vector(1,1);
      validGradesV.addElement("");
      validGradesV.addElement("A");
      validGradesV.addElement("B");
      validGradesV.addElement("C");
      validGradesV.addElement("D");
      validGradesV.addElement("F");

      gdAboveC=new JComboBox(validGradesV);
      gdAboveC.setPreferredSize(new Dimension(50,22));
      gdAboveC.setEditable(false);
      try
      {
        gdAboveC.setSelectedItem(aboveGdS);
      }
      catch(Exception setdefabovegd)
      {
        System.out.println("in stRewardsReview.java, method 'getSetup', exception 'setdefabovegd' is:  "+setdefabovegd.toString());
      }

      gdBelowC=new JComboBox(validGradesV);
      gdBelowC.setPreferredSize(new Dimension(50,22));
      gdBelowC.setEditable(false);
      try
      {
        gdBelowC.setSelectedItem(belowGdS);
      }
      catch(Exception setdeflowgd)
      {
        System.out.println("in stRewardsReview.java, method 'getSetup', exception 'setdeflowgd' is:  "+setdeflowgd.toString());
      }
      
      justDispLowGdRB.setBackground(panelbg);
      
      gradesCritP.add(gdAbovBelP);
      gradesCritP.add(gdJustDispP);

      gdAbovBelP.add(new JLabel("  Grd Above:"));
      gdAbovBelP.add(gdAboveC);
      gdAbovBelP.add(new JLabel("   Grd Below:"));
      gdAbovBelP.add(gdBelowC);
      gdAbovBelP.add(new JLabel(""));

      gdJustDispP.add(justDispLowGdRB);
      
      gdAboveC.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            aboveGdS=gdAboveC.getSelectedItem().toString();
            if(aboveGdS==null) aboveGdS="";
            aboveGdS=aboveGdS.trim();

            // Grade above, grade below and "just display low grade" are kept mutually exclusive.
            // Picking one grade clears the other and unticks the display option.
            if(!aboveGdS.equals(""))
            {
              // "A" is refused as an above-grade because no letter ranks higher. Both combos are
              // reset and the display option is restored.
              if(aboveGdS.equals("A"))
              {
                gdBelowC.setSelectedItem("");
                belowGdS="";
                gdAboveC.setSelectedItem("");
                aboveGdS="";
                justDispLowGdRB.setSelected(true);
                showDialog sd=new showDialog(setupDialog.getContentPane(),"No grades exist above an 'A'.\n\nPlease select a different grade\n",true);
              }
              else
              {
                belowGdS="";
                gdBelowC.setSelectedItem("");
                justDispLowGdRB.setSelected(false);
              }
            }
            else
            {
              // If both combos are empty, the setup falls back to "just display low grade" so
              // there is always one grade mode.
              if(belowGdS.equals(""))
              {
                justDispLowGdRB.setSelected(true);
              }
            }
          }
          catch(Exception gdaboveacterr)
          {
            System.out.println("in stRewardsReview.java, method 'getSetup', exception 'gdaboveacterr' is:  "+gdaboveacterr.toString());
          }
        }
      });
      gdBelowC.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            belowGdS=gdBelowC.getSelectedItem().toString();
            if(belowGdS==null) belowGdS="";
            belowGdS=belowGdS.trim();

            // A below-grade choice clears the above-grade and turns off the display option.
            // Clearing it with no above-grade set turns display back on.
            if(!belowGdS.equals(""))
            {
              aboveGdS="";
              gdAboveC.setSelectedItem("");
              justDispLowGdRB.setSelected(false);
            }
            else
            {
              if(aboveGdS.equals(""))
              {
                justDispLowGdRB.setSelected(true);
              }
            }
          }
          catch(Exception gdbelowacterr)
          {
            System.out.println("in stRewardsReview.java, method 'getSetup', exception 'gdbelowacterr' is:  "+gdbelowacterr.toString());
          }
        }
      });
      justDispLowGdRB.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            // Selecting display mode empties both grade combos. Unselecting it leaves them empty
            // until the user picks one.
            if(justDispLowGdRB.isSelected())
            {
              gdAboveC.setSelectedItem("");
              aboveGdS="";
              gdBelowC.setSelectedItem("");
              belowGdS="";
            }
          }
          catch(Exception listLowGradeacterr)
          {
            System.out.println("in stRewardsReview.java, method 'getSetup', exception 'listLowGradeacterr' is:  "+listLowGradeacterr.toString());
          }
        }
      });

      nolateToSchoolRB.setBackground(panelbg);
      notardiesRB.setBackground(panelbg);
      nootherAbsRB.setBackground(panelbg);
      nominorRefRB.setBackground(panelbg);
      nomajorRefRB.setBackground(panelbg);
      noossRB.setBackground(panelbg);
      noissRB.setBackground(panelbg);

      lateToSchoolRB.setBackground(panelbg);
      tardiesRB.setBackground(panelbg);
      otherAbsRB.setBackground(panelbg);
      minorRefRB.setBackground(panelbg);
      majorRefRB.setBackground(panelbg);
      ossRB.setBackground(panelbg);
      issRB.setBackground(panelbg);

      noproclateToSchoolRB.setBackground(panelbg);
      noproctardiesRB.setBackground(panelbg);
      noprocotherAbsRB.setBackground(panelbg);
      noprocminorRefRB.setBackground(panelbg);
      noprocmajorRefRB.setBackground(panelbg);
      noprocossRB.setBackground(panelbg);
      noprocissRB.setBackground(panelbg);
      
      listNoListCriteriaP.add(nolateToSchoolRB);
      listNoListCriteriaP.add(notardiesRB);
      listNoListCriteriaP.add(nootherAbsRB);
      listNoListCriteriaP.add(nominorRefRB);
      listNoListCriteriaP.add(nomajorRefRB);
      listNoListCriteriaP.add(noossRB);
      listNoListCriteriaP.add(noissRB);

      listWhoHaveListCriteriaP.add(lateToSchoolRB);
      listWhoHaveListCriteriaP.add(tardiesRB);
      listWhoHaveListCriteriaP.add(otherAbsRB);
      listWhoHaveListCriteriaP.add(minorRefRB);
      listWhoHaveListCriteriaP.add(majorRefRB);
      listWhoHaveListCriteriaP.add(ossRB);
      listWhoHaveListCriteriaP.add(issRB);

      doNotProcessP.add(noproclateToSchoolRB);
      doNotProcessP.add(noproctardiesRB);
      doNotProcessP.add(noprocotherAbsRB);
      doNotProcessP.add(noprocminorRefRB);
      doNotProcessP.add(noprocmajorRefRB);
      doNotProcessP.add(noprocossRB);
      doNotProcessP.add(noprocissRB);

      miscButton okButton=new miscButton("Ok","Create the rewards review data using the current setup");
      miscButton perfectButton=new miscButton("PERFECT","Click to show students who have no atnd, disc, and meet grade critera");
      miscButton cancelButton=new miscButton("Cancel","Cancel setup");

      setbuttonPanel.add(okButton);
      setbuttonPanel.add(perfectButton);
      setbuttonPanel.add(cancelButton);

      perfectButton.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            //set all to "NO"
            nolateToSchoolRB.setSelected(true);
            notardiesRB.setSelected(true);
            nootherAbsRB.setSelected(true);
            nominorRefRB.setSelected(true);
            nomajorRefRB.setSelected(true);
            noossRB.setSelected(true);
            noissRB.setSelected(true);

            justDispLowGdRB.setSelected(true);
            gdBelowC.setSelectedItem("");
            gdAboveC.setSelectedItem("");
          }
          catch(Exception perfectbuttonerr)
          {
            System.out.println("in method 'getSetup', exception perfectbuttonerr is:  "+perfectbuttonerr.toString());
          }
        }
      });

      okButton.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            uYearS=yearC.getSelectedItem().toString();
            int spaceLocI=-1;
            // As in the school combo handler, anything after the first space is cut from year,
            // district and school.
            spaceLocI=uYearS.indexOf(" ",0);
            if(spaceLocI>-1) uYearS=uYearS.substring(0,spaceLocI);

            uDistrictS=districtC.getSelectedItem().toString();
            spaceLocI=-1;
            spaceLocI=uDistrictS.indexOf(" ",0);
            if(spaceLocI>-1) uDistrictS=uDistrictS.substring(0,spaceLocI);

            uSchoolNumberS=schoolC.getSelectedItem().toString();
            spaceLocI=-1;
            spaceLocI=uSchoolNumberS.indexOf(" ",0);
            if(spaceLocI>-1) uSchoolNumberS=uSchoolNumberS.substring(0,spaceLocI);

            uGradeS=gradeC.getSelectedItem().toString();
            if(uGradeS==null) uGradeS="";
            uGradeS=uGradeS.trim();

            uToGradeS=gradeToC.getSelectedItem().toString();
            if(uToGradeS==null) uToGradeS="";
            uToGradeS=uToGradeS.trim();
          }
          catch(Exception storeSetupEx)
          {
            System.out.println("in method 'getSetup', exception storeSetupEx is:  "+storeSetupEx.toString());
          }
          // These are normalised outside the try block, so a failed read above still leaves
          // non-null, trimmed values.
          if(uYearS==null) uYearS="";
          uYearS=uYearS.trim();
          if(uDistrictS==null) uDistrictS="";
          uDistrictS=uDistrictS.trim();
          if(uSchoolNumberS==null) uSchoolNumberS="";
          uSchoolNumberS=uSchoolNumberS.trim();

          userstartdateS=startDateT.getText();
          if(userstartdateS==null) userstartdateS="";
          userstartdateS=userstartdateS.trim();
          userenddateS=endDateT.getText();
          if(userenddateS==null) userenddateS="";
          userenddateS=userenddateS.trim();

          // The skip-code vector and SQL list are rebuilt from the table on every OK. Codes X and
          // Y ticked give skipCodesInListS = "'X','Y'"; with none ticked it stays "".
          useAtndSkipCodesV=new Vector(1,1);           //clear this out and go fill it now
          skipCodesInListS="";
          try
          {
            int tI=-1;
            String selS="";
            String codeS="";

            if(skipCodesSelTbl!=null && skipCodesSelTbl.getRowCount()>0)
            {
              for(tI=0;tI<skipCodesSelTbl.getRowCount();tI++)
              {
                // Sel is read by its string form, so only a cell whose value prints as "true"
                // counts.
                selS=(skipCodesSelTbl.getModel().getValueAt(tI,0)).toString();
                if(selS==null) selS="";
                selS=selS.trim();
                if(selS.equals("true"))
                {
                  codeS=(skipCodesSelTbl.getModel().getValueAt(tI,1)).toString();
                  if(codeS==null) codeS="";
                  codeS=codeS.trim();

                  if(!codeS.equals(""))
                  {
                    useAtndSkipCodesV.addElement(codeS);
                    if(!skipCodesInListS.equals("")) skipCodesInListS=skipCodesInListS+",'"+codeS+"'";
                    else skipCodesInListS="'"+codeS+"'";
                  }
                }
              }
            }
          }
          catch(Exception getskipcodes)
          {
            System.out.println("in method 'getSetup', exception getskipcodes is:  "+getskipcodes.toString());
          }

          if(skipCodesInListS==null) skipCodesInListS="";
          skipCodesInListS=skipCodesInListS.trim();

          //get the grades to ignore in GPA calcs
          excludeGradesV=new Vector(1,1);
          PreparedStatement egPS=null;
          ResultSet egRS=null;
          try
          {
            String switchS="select distinct swhrexsungegdfrom,swhrexsungegdthru,swhrexsunge from switches where swyear=? and swdistrict=? and swschool=? and swrectype='06' and swhrexsunge is not null and swhrexsunge <> ''";
            egPS=dl.prepareStatement(switchS,false);
            egPS.setString(1, uYearS);
            egPS.setString(2, uDistrictS);
            egPS.setString(3, uSchoolNumberS);
            if(debugBool) System.out.println("query to read grades excluded in GPA calcs is:  "+egPS.toString());
            egRS=egPS.executeQuery();
            // Only rows whose three fields are all non-blank are kept. A failed query leaves
            // excludeGradesV empty rather than null.
            if(egRS!=null && egRS.first())
            {
              do
              {
                String gdfS=egRS.getString("swhrexsungegdfrom");
                String gdtS=egRS.getString("swhrexsungegdthru");
                String exclcdS=egRS.getString("swhrexsunge");

                if(gdfS==null) gdfS="";
                gdfS=gdfS.trim();
                if(gdtS==null) gdtS="";
                gdtS=gdtS.trim();
                if(exclcdS==null) exclcdS="";
                exclcdS=exclcdS.trim();

                if(!gdfS.equals("") && !gdtS.equals("") && !exclcdS.equals(""))
                {
                  Vector tV=new Vector(1,1);
                  tV.addElement(gdfS);
                  tV.addElement(gdtS);
                  tV.addElement(exclcdS);

                  excludeGradesV.addElement(tV);
                  tV=null;
                }
              }
              while(egRS.next());
            }
          }
          catch(Exception readgdexclusions)
          {
            System.out.println("in method 'getSetup', exception 'readgdexclusions' is:  "+readgdexclusions.toString());
          }

          try
          {
            egRS.close();
            egRS=null;
          }
          catch(Exception closeegRS)
          {
            //ignore
          }

          //build the sql grade lists for the 'above' and 'below' grade tests
          gradesAboveTestListS="";
          gradesBelowTestListS="";

          if(!justDispLowGdRB.isSelected())
          {
            try
            {
              aboveGdS=gdAboveC.getSelectedItem().toString();
              if(aboveGdS==null) aboveGdS="";
              aboveGdS=aboveGdS.trim();

              if(validGradesV!=null && validGradesV.size()>0 && !aboveGdS.equals(""))
              {
                int abovelocI=validGradesV.indexOf(aboveGdS);

                // The above-list walks from the chosen grade back toward "A". For "C" (index 3) it
                // collects 'B','A', and the block below appends 'P','S', giving "'B','A','P','S'".
                // The loop stops at index 1, before the empty entry. An index of 0 or less just
                // quotes the grade itself.
                if(abovelocI>0)
                {
                  for(int gI=(abovelocI-1);gI>-1;gI--)
                  {
                    String tgdS=validGradesV.elementAt(gI).toString();
                    if(tgdS==null) tgdS="";
                    tgdS=tgdS.trim();

                    if(!tgdS.equals(""))
                    {
                      tgdS=tgdS.toUpperCase();

                      if(!gradesAboveTestListS.equals("")) gradesAboveTestListS=gradesAboveTestListS+",'"+tgdS+"'";
                      else gradesAboveTestListS="'"+tgdS+"'";
                    }
                  }
                }
                else gradesAboveTestListS="'"+aboveGdS+"'";
              }

              // The extra letters appended depend on the grade chosen: A, B and C add 'P','S',
              // while D and F also add 'N'. The list never includes the chosen grade itself.
              if(aboveGdS.equals("A"))
              {
                if(!gradesAboveTestListS.equals("")) gradesAboveTestListS=gradesAboveTestListS+",";
                gradesAboveTestListS=gradesAboveTestListS+"'P','S'";
              }
              else if(aboveGdS.equals("B"))
              {
                if(!gradesAboveTestListS.equals("")) gradesAboveTestListS=gradesAboveTestListS+",";
                gradesAboveTestListS=gradesAboveTestListS+"'P','S'";
              }
              else if(aboveGdS.equals("C"))
              {
                if(!gradesAboveTestListS.equals("")) gradesAboveTestListS=gradesAboveTestListS+",";
                gradesAboveTestListS=gradesAboveTestListS+"'P','S'";
              }
              else if(aboveGdS.equals("D"))
              {
                if(!gradesAboveTestListS.equals("")) gradesAboveTestListS=gradesAboveTestListS+",";
                gradesAboveTestListS=gradesAboveTestListS+"'P','S','N'";
              }
              else if(aboveGdS.equals("F"))
              {
                if(!gradesAboveTestListS.equals("")) gradesAboveTestListS=gradesAboveTestListS+",";
                gradesAboveTestListS=gradesAboveTestListS+"'P','S','N'";
              }

            }
            catch(Exception buildgdabovelist)
            {
              System.out.println("in method 'getSetup', exception buildgdabovelist is:  "+buildgdabovelist.toString());
            }

            try
            {

              belowGdS=gdBelowC.getSelectedItem().toString();
              if(belowGdS==null) belowGdS="";
              belowGdS=belowGdS.trim();

              if(validGradesV!=null && validGradesV.size()>0 && !belowGdS.equals(""))
              {
                int lowlocI=validGradesV.indexOf(belowGdS);

                // The below-list walks from the grade after the chosen one toward "F". For "D"
                // (index 4) it collects 'F', and the block below adds 'U','I','W', giving
                // "'F','U','I','W'". For "F", the last entry, the loop does not run and the list
                // is just "'W'".
                if(lowlocI>-1 && validGradesV.size()>(lowlocI+1))
                {
                  for(int gI=(lowlocI+1);gI<validGradesV.size();gI++)
                  {
                    String tgdS=validGradesV.elementAt(gI).toString();
                    if(tgdS==null) tgdS="";
                    tgdS=tgdS.trim();

                    if(!tgdS.equals(""))
                    {
                      tgdS=tgdS.toUpperCase();

                      if(!gradesBelowTestListS.equals("")) gradesBelowTestListS=gradesBelowTestListS+",'"+tgdS+"'";
                      else gradesBelowTestListS="'"+tgdS+"'";
                    }
                  }
                }
              }

              // The suffix shrinks as the chosen grade drops: A and B add 'S','N','U','I','W', C
              // adds 'N','U','I','W', D adds 'U','I','W', and F adds 'W'.
              if(belowGdS.equals("A"))
              {
                if(!gradesBelowTestListS.equals("")) gradesBelowTestListS=gradesBelowTestListS+",";
                gradesBelowTestListS=gradesBelowTestListS+"'S','N','U','I','W'";
              }
              else if(belowGdS.equals("B"))
              {
                if(!gradesBelowTestListS.equals("")) gradesBelowTestListS=gradesBelowTestListS+",";
                gradesBelowTestListS=gradesBelowTestListS+"'S','N','U','I','W'";
              }
              else if(belowGdS.equals("C"))
              {
                if(!gradesBelowTestListS.equals("")) gradesBelowTestListS=gradesBelowTestListS+",";
                gradesBelowTestListS=gradesBelowTestListS+"'N','U','I','W'";
              }
              else if(belowGdS.equals("D"))
              {
                if(!gradesBelowTestListS.equals("")) gradesBelowTestListS=gradesBelowTestListS+",";
                gradesBelowTestListS=gradesBelowTestListS+"'U','I','W'";
              }
              else if(belowGdS.equals("F"))
              {
                if(!gradesBelowTestListS.equals("")) gradesBelowTestListS=gradesBelowTestListS+",";
                gradesBelowTestListS=gradesBelowTestListS+"'W'";
              }
            }
            catch(Exception buildgdbelowlist)
            {
              System.out.println("in method 'getSetup', exception buildgdbelowlist is:  "+buildgdbelowlist.toString());
            }
          }

          // If district or school was left blank, its combo is unlocked again so the user can fix
          // it before the blank-value check sends them back.
          if(uDistrictS.equals("")) districtC.setEnabled(true);        //let the user change it again if left blank
          if(uSchoolNumberS.equals("")) schoolC.setEnabled(true);      //let the user change it again if left blank

          // Returning here leaves the setup dialog open with all entries kept. The skip and grade
          // lists built above are simply rebuilt on the next OK.
          if(uYearS.equals("") || uDistrictS.equals("") || uSchoolNumberS.equals("") ||
             uGradeS.equals("") || uToGradeS.equals("") ||
             userstartdateS.equals("") || userenddateS.equals(""))
          {
            String tmsgS="You must select non-blank values for the:\n\nyear, district, school, grade range, and date range.";
            showDialog sd=new showDialog(setupDialog.getContentPane(),tmsgS,true);
            return;
          }

          try
          {
            GetSchoolName gsn=new GetSchoolName(uSchoolNumberS,uYearS,uDistrictS);
            schoolNameS=gsn.schoolName;
            gsn=null;
            if(schoolNameS==null) schoolNameS="";
            schoolNameS=schoolNameS.trim();    
            // The school name only affects the window title. If the lookup fails, the previous
            // title stays.
            setTitle("STUDENT REWARDS REVIEW  Site:  "+uSchoolNumberS+" "+schoolNameS+"  stRewardsReview.java"+ "   "+getVersion());
          }
          catch(Exception getschname)
          {
            System.out.println("in okButton action, exception 'getschname' is:  "+getschname.toString());
          }

          userasofdateS=asofsetupT.getText();
          if(userasofdateS==null) userasofdateS="";
          userasofdateS=userasofdateS.trim();

          try
          {
            GregorianCalendar userstartC=null;
            GregorianCalendar userendC=null;
            if(!userstartdateS.equals(""))
            {
              try
              {
                // The yyyy-MM-dd layout is tried first: year from characters 0-3, month from 5-6
                // and day from 8 on. Calendar months are zero-based, so the month is reduced by
                // one. If that parse throws, MM/dd/yyyy is tried: month 0-1, day 3-4, year from 6.
                userstartC=new GregorianCalendar(Integer.parseInt(userstartdateS.trim().substring(0,4)), Integer.parseInt(userstartdateS.trim().substring(5,7))-1, Integer.parseInt(userstartdateS.trim().substring(8)));
              }
              catch(Exception usercreateStartcalEx)
              {
                try
                {
                  userstartC=new GregorianCalendar(Integer.parseInt(userstartdateS.trim().substring(6)), Integer.parseInt(userstartdateS.trim().substring(0,2))-1, Integer.parseInt(userstartdateS.trim().substring(3,5)));
                }
                catch(Exception usercreatestartGC)
                {
                  System.out.println("getSetup(), exception usercreatestartGC is:  "+usercreatestartGC.toString());
                }

              }
            }
            // The end date uses the same two-layout parse as the start date. Both calendars are
            // local to this block.
            if(!userenddateS.equals(""))
            {
              try
              {
                userendC=new GregorianCalendar(Integer.parseInt(userenddateS.trim().substring(0,4)), Integer.parseInt(userenddateS.trim().substring(5,7))-1, Integer.parseInt(userenddateS.trim().substring(8)));
              }
              catch(Exception usercreateEndcalEx)
              {
                try
                {
                  userendC=new GregorianCalendar(Integer.parseInt(userenddateS.trim().substring(6)), Integer.parseInt(userenddateS.trim().substring(0,2))-1, Integer.parseInt(userenddateS.trim().substring(3,5)));
                }
                catch(Exception usercreateendGC)
                {
                  System.out.println("getSetup(), exception usercreateendGC is:  "+usercreateendGC.toString());
                }
              }
            }
          }
          catch(Exception swapdateranges)
          {
            System.out.println("in getSetup of stRewardsReview.java, exception 'swapdateranges' is:  "+swapdateranges.toString());
          }

          topinfo1L.setText(toplabelS);
          topinfo2L.setText("");
          topinfo3L.setText("");
          
          String infoS="<html><body><pre>"+
                       "<font color=\"black\">YEAR:</font>"+
                       " <font color=\"white\">"+uYearS+"</font>"+
                       "<font color=\"black\">  DST:</font>"+
                       " <font color=\"white\">"+uDistrictS+"</font>"+
                       "<font color=\"black\">  SCH:</font>"+
                       " <font color=\"white\">"+uSchoolNumberS+"</font>"+
                       "<font color=\"black\">  AS OF:</font> ";
          // The header line shows the as-of date only when "Active Only" is ticked; otherwise it
          // shows NOT SELECTED.
          if(activeCB.isSelected()) infoS=infoS+"<font color=\"white\">"+userasofdateS+"</font>";
          else infoS=infoS+"<font color=\"white\">NOT SELECTED</font>";
          infoS=infoS+"<font color=\"black\">  GD RANGE:</font>"+
                       " <font color=\"white\">"+
                       "("+uGradeS+" TO "+uToGradeS+")"+
                       "</font>";
          infoS=infoS+"</pre></body></html>";                         
          topinfo1L.setText(infoS);

          String info2S="<html><body><pre>"+
                        "<font color=\"black\">Dates:</font>"+
                        " <font color=\"white\">"+userstartdateS+" TO "+userenddateS+"</font>"+
                        "<font color=\"black\">  SKIP:</font> "+                       
                        "<font color=\"white\">("+skipCodesInListS+")</font>"; 
          // Homeroom wins over advisor, and advisor over grade level. If none of them is selected,
          // the order shown is the student name.
          String ordS="Stu Name";
          if(ordByHroomRB.isSelected()) ordS="HRoom";
          else if(ordByAdvisorRB.isSelected()) ordS="Advisor";
          else if(ordByStuGDRB.isSelected()) ordS="Stu Grd";
          info2S=info2S+"<font color=\"black\">  ORDER:</font> <font color=\"white\">"+
                       ordS+"</font>";

          info2S=info2S+"</pre></body></html>";                         
          topinfo2L.setText(info2S);

          String isselS=" <font color=\"white\">YES</font>";
          String noselS=" <font color=\"white\">NO</font>";
          String noprocS=" <font color=\"white\">NS</font>";

          String info3S="<html><body><pre>";
          if(!aboveGdS.equals("")) info3S=info3S+"<font color=\"black\">GRADES ABOVE:</font> <font color=\"white\">"+aboveGdS+"</font>";
          else if(!belowGdS.equals("")) info3S=info3S+"<font color=\"black\">GRADES BELOW:</font> <font color=\"white\">"+belowGdS+"</font>";                        
          else info3S=info3S+"<font color=\"black\">GRADE:</font> <font color=\"white\">DISPLAY LOW</font>";
          
          // For each criterion, "do not process" (NS) is checked before "have" (YES). If neither
          // is selected, the criterion is shown as NO.
          info3S=info3S+"<font color=\"black\">  Late:</font>";                         
          if(noproclateToSchoolRB.isSelected()) info3S=info3S+noprocS;                  
          else if(lateToSchoolRB.isSelected()) info3S=info3S+isselS;  
          else info3S=info3S+noselS;    

          info3S=info3S+"<font color=\"black\">  Tardy:</font>";                         
          if(noproctardiesRB.isSelected()) info3S=info3S+noprocS;                  
          else if(tardiesRB.isSelected()) info3S=info3S+isselS;  
          else info3S=info3S+noselS;               

          info3S=info3S+"<font color=\"black\">  Oth Abs:</font>";                         
          if(noprocotherAbsRB.isSelected()) info3S=info3S+noprocS;                  
          else if(otherAbsRB.isSelected()) info3S=info3S+isselS;  
          else info3S=info3S+noselS;            

          info3S=info3S+"<font color=\"black\">  Minor Ref:</font>";                         
          if(noprocminorRefRB.isSelected()) info3S=info3S+noprocS;                  
          else if(minorRefRB.isSelected()) info3S=info3S+isselS;   
          else info3S=info3S+noselS;                      

          info3S=info3S+"<font color=\"black\">  Major Ref:</font>";                         
          if(noprocmajorRefRB.isSelected()) info3S=info3S+noprocS;                  
          else if(majorRefRB.isSelected()) info3S=info3S+isselS;  
          else info3S=info3S+noselS;  

          info3S=info3S+"<font color=\"black\">  OSS:</font>";                         
          if(noprocossRB.isSelected()) info3S=info3S+noprocS;                  
          else if(ossRB.isSelected()) info3S=info3S+isselS;   
          else info3S=info3S+noselS;   

          info3S=info3S+"<font color=\"black\">  ISS:</font>";                         
          if(noprocissRB.isSelected()) info3S=info3S+noprocS;                  
          else if(issRB.isSelected()) info3S=info3S+isselS;  
          else info3S=info3S+noselS;    

          info3S=info3S+"</pre></body></html>";                         
          topinfo3L.setText(info3S);

          //relabel the extra column for the chosen order and the grade column for the chosen grade test
          try
          {
            // The extra column (first found among HOMEROOM, ADVISOR or ".") is renamed for the
            // chosen order. The grade column (GD BELOW, GD ABOVE or LOW GD) is renamed for the
            // chosen grade test. A value of -1 means that header is not in the vector and nothing
            // is renamed.
            int blanklocI=getColNumByHeadName(".");
            int hroomlocI=getColNumByHeadName("HOMEROOM");
            int advisorlocI=getColNumByHeadName("ADVISOR");
            int extraheaderI=-1;

            int belowlocI=getColNumByHeadName("GD BELOW");
            int abovelocI=getColNumByHeadName("GD ABOVE");
            int displaylocI=getColNumByHeadName("LOW GD");
            int gdDisplayheaderI=-1;

            if(hroomlocI>-1) extraheaderI=hroomlocI;
            else if(advisorlocI>-1) extraheaderI=advisorlocI;
            else if(blanklocI>-1) extraheaderI=blanklocI;

            if(extraheaderI>-1)
            {
              if(ordByHroomRB.isSelected()) mystustableheadersV.setElementAt("HOMEROOM",extraheaderI);
              else if(ordByAdvisorRB.isSelected()) mystustableheadersV.setElementAt("ADVISOR",extraheaderI);
              else mystustableheadersV.setElementAt(".",extraheaderI);
            }

            String gdtestcolS="LOW GD";
            gdDisplayheaderI=displaylocI;
            if(belowlocI>-1) gdDisplayheaderI=belowlocI;
            else if(abovelocI>-1) gdDisplayheaderI=abovelocI;
            else if(displaylocI>-1) gdDisplayheaderI=displaylocI;
            
            // The above-grade test is checked before the below-grade test; with neither set, the
            // column is "LOW GD".
            if(!aboveGdS.equals("")) gdtestcolS="GD ABOVE";
            else if(!belowGdS.equals("")) gdtestcolS="GD BELOW";
            
            if(gdDisplayheaderI>-1) mystustableheadersV.setElementAt(gdtestcolS,gdDisplayheaderI);

            // This runs after the headers are renamed, so it works from the new column names.
            resethidefunctions();

            try
            {
              scu.closeAll();
            }
            catch(Exception closeredbox)
            {
              //ignore
            }

            try
            {
              setupDialog.setVisible(false);
              setupDialog.dispose();
            }
            catch(Exception closesetupdialerr)
            {
              //ignore
            }

            DisplayMessage dm=new DisplayMessage("Selecting student records, please wait...");

            // Earlier results are dropped before the new student query so the new thread builds
            // from this setup only.
            stusV=null;
            stusRS=null;
            stusRS=getStus(setupDialog.getContentPane());
            
            try
            {
              dm.setVisible(false);
              dm=null;
            }
            catch(Exception closedm)
            {
              //ignore
            }

            try
            {
              // The stop flag is cleared before a new data thread starts; if it were left set, the
              // new thread would stop straight away.
              stopStuCreateDataBool=false;
              stuDCreateThd=null;
              stuDCreateThd=new stuDataCreationThread();
              stuDCreateThd.start();
            }
            catch(Exception createstuV)
            {
              System.out.println("in ok button action, exception createstuV is:  "+createstuV.toString());
            }

          }
          catch(Exception getinfo)
          {
            System.out.println("exception getinfo is:  "+getinfo.toString());
            System.out.println("unable to populate the tables");
            showDialog sd=new showDialog(setupDialog.getContentPane(),"Problem processing your input.\n\nERROR:\n\n"+getinfo.toString(),true);
          }

          // Closing the help box and dialog again here also covers the paths where the inner close
          // was skipped because an exception went to getinfo.
          try
          {
            scu.closeAll();
          }
          catch(Exception closeredbox)
          {
            //ignore
          }

          try
          {
            setupDialog.setVisible(false);
            setupDialog.dispose();
          }
          catch(Exception closesetupdial)
          {
            //ignore
          }
        }
      });
      cancelButton.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            scu.closeAll();
          }
          catch(Exception closeredbox)
          {
            //ignore
          }

          try
          {
            setupDialog.setVisible(false);
            setupDialog.dispose();
          }
          catch(Exception closesetupdial)
          {
            //ignore
          }
        }
      });

      yearC.setToolTipText("Select year to process");
      districtC.setToolTipText("Select district to process");
      schoolC.setToolTipText("Select school to process");
      gradeC.setToolTipText("select starting student grade");
      gradeToC.setToolTipText("select ending student grade");

      String activecbtipS="<html><body>"+
                              "ACTIVE ONLY:<br><br>"+
                              " Select this option to process ONLY<br>"+
                              "active students.  The date in the<br>"+
                              "box to the right of this check box<br>"+
                              "will be used to determine the active<br>"+
                              "`as of date`.<br><br>"+
                              "Unselect this option to process<br>"+
                              "active and inactive students.<br>"+
                              "</body></html>";
      activeCB.setToolTipText(activecbtipS);

      String sdatetipS="<html><body>"+
                              "START DATE:<br><br>"+
                              " Click to change the START DATE for the report.<br><br>"+
                              "All student active dates, discipline dates,<br>"+
                              "and attendance dates must fall within the<br>"+
                              "start and end date range to be considered<br>"+
                              "for reporting.<br>"+
                              "</body></html>";
      String enddatetipS="<html><body>"+
                              "END DATE:<br><br>"+
                              " Click to change the END DATE for the report.<br><br>"+
                              "All student active dates, discipline dates,<br>"+
                              "and attendance dates must fall within the<br>"+
                              "start and end date range to be considered<br>"+
                              "for reporting.<br>"+
                              "</body></html>";
      startDateT.setToolTipText(sdatetipS);
      endDateT.setToolTipText(enddatetipS);
      asofsetupT.setToolTipText("Click to change the active `as of date`");
      
      gdAboveC.setToolTipText("Select students with ONLY grades ABOVE this value");
      gdBelowC.setToolTipText("Select students with ANY grades BELOW this value");
      justDispLowGdRB.setToolTipText("Select to just display student's lowest grade record - not used in processing");

      nolateToSchoolRB.setToolTipText("Select to show students with NO 'late to school' attendance codes");
      notardiesRB.setToolTipText("Select to show students with NO 'tardy' attendance codes");
      nootherAbsRB.setToolTipText("Select to show students with NO 'other' attendance codes");
      nominorRefRB.setToolTipText("Select to show students with NO 'MINOR REFERRAL' discipline records - NO ADMIN ACTION");
      nomajorRefRB.setToolTipText("Select to show students with NO 'MAJOR REFERRAL' discipline records - DOES HAVE AN ADMIN ACTION");
      noossRB.setToolTipText("Select to show students with NO OUT OF SCHOOL SUSPENSIONS");
      noissRB.setToolTipText("Select to show students with NO IN SCHOOL SUSPENSIONS");

      lateToSchoolRB.setToolTipText("Select to show students with 'late to school' attendance codes");
      tardiesRB.setToolTipText("Select to show students with 'tardy' attendance codes");
      otherAbsRB.setToolTipText("Select to show students with 'other' attendance codes");
      minorRefRB.setToolTipText("Select to show students with 'MINOR REFERRAL' discipline records - NO ADMIN ACTION");
      majorRefRB.setToolTipText("Select to show students with 'MAJOR REFERRAL' discipline records - DOES HAVE AN ADMIN ACTION");
      ossRB.setToolTipText("Select to show students with OUT OF SCHOOL SUSPENSIONS");
      issRB.setToolTipText("Select to show students with IN SCHOOL SUSPENSIONS");

      noproclateToSchoolRB.setToolTipText("Select to not process 'late to school' attendance codes");
      noproctardiesRB.setToolTipText("Select to not process 'tardy' attendance codes");
      noprocotherAbsRB.setToolTipText("Select to not process 'other' attendance codes");
      noprocminorRefRB.setToolTipText("Select to not process 'MINOR REFERRAL' discipline records - NO ADMIN ACTION");
      noprocmajorRefRB.setToolTipText("Select to not process 'MAJOR REFERRAL' discipline records - DOES HAVE AN ADMIN ACTION");
      noprocossRB.setToolTipText("Select to not process OUT OF SCHOOL SUSPENSIONS");
      noprocissRB.setToolTipText("Select to not process IN SCHOOL SUSPENSIONS");

      ordByHroomRB.setToolTipText("Select to order output by student's homeroom teacher");
      ordByAdvisorRB.setToolTipText("Select to order output by student's advisor");
      ordByStudentRB.setToolTipText("Select to order output by student's name");
      ordByStuGDRB.setToolTipText("Select to order output by student's grade level");

      setupPanel.setBackground(panelbg);
      setupTopP.setBackground(panelbg);
      setbuttonPanel.setBackground(panelbg);
      setupYearDSP.setBackground(panelbg);
      gdDateRangeP.setBackground(panelbg);
      setupOrderByP.setBackground(panelbg);
      orderByGdPanelP.setBackground(panelbg);
      atndSkipCodesTblP.setBackground(panelbg);
      atndSkipCodesButtonP.setBackground(panelbg);
      atndSelP.setBackground(panelbg);
      leftsetupP.setBackground(panelbg);
      rightsetupP.setBackground(panelbg);
      processActionsPanel.setBackground(panelbg);
      listNoListCriteriaP.setBackground(panelbg);
      listWhoHaveListCriteriaP.setBackground(panelbg);
      doNotProcessP.setBackground(panelbg);
      gradesCritP.setBackground(panelbg);

      gdAbovBelP.setBackground(panelbg);
      gdJustDispP.setBackground(panelbg);
      setupDialog.setBackground(panelbg);

      //help screen beside the setup dialog
      try
      {
        String msg=scUtility.readFile("[helpstRewardsReview]");
        scUtility.manualsetredBoxBool=true;

        // The help box fills the screen width the dialog does not use and is placed directly to
        // its left, at the same top and height.
        int redwidthI=screenWidth-setupDialog.getWidth();
        scUtility.xposI=setupDialog.getX()-redwidthI;
        scUtility.yposI=setupDialog.getY();
        scUtility.showRedBox(setupDialog,msg,"Student Rewards Review  05/10/2007",redwidthI,setupDialog.getHeight(),false,true);
      }
      catch(Exception showseplaceredboxex)
      {
        System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex.toString());
        showDialog sd=new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
      }

      // The dialog is modal, so setVisible(true) blocks this method until OK, Cancel or window
      // close disposes of it.
      setupDialog.setModal(true);
      setupDialog.requestFocus();
      setupDialog.setVisible(true);                       //<-paints the screen
    }
    catch(Exception createscrnerr)
    {
      System.out.println("in method getSetup of stRewardsReview.java, exception 'createscrnerr' is:  "+createscrnerr.toString());
      JOptionPane.showMessageDialog(this, "Problem creating the screen.\n\nERROR:\n\n"+createscrnerr.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
    }
  }
}
