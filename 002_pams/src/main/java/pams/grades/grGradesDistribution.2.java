package pams.grades;

import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 *  Grade distribution report frame.
 */
public class grGradesDistribution extends JFrame
    implements TableColumnModelListener, TableModelListener, MouseListener {

  private static final Color BLACK = new Color(0, 0, 0);
  private static final Color GREEN = new Color(102, 153, 153);
  private static final Color YELLOW = new Color(250, 251, 206);
  
  private JComboBox setupYearB;
  private JLabel criteriaLabel;

  // screen size used to place the setup dialog
int screenHeight, screenWidth;
  String schoolNumberS, schoolDistrictS;
  JComboBox enthn, group1, group2, group3, group4;
  boolean maleFlag, femaleFlag, spedFlag, nonFlag;
  String gradeTO, gradeFROM;
JTextField dateToC;
String  schoolYear;
    // setup dialog box fields and dialog box vars

  String gpTO, gpFROM, periodTO, periodFROM;
Vector districtVectorV;
 Vector siteVectorV;
String scFROM, scTO, DistTO, DistFROM, dateTO, dateFROM, dateOut;
JDialog setupDial;
showDialog myDialog;
boolean isJSPEDInstalled;
  private boolean hasKP;
  private JCheckBox eightBox;
  private JCheckBox fourBox;
  private JCheckBox sixBox;
  private JCheckBox nineBox;
  /**
   *  needed to get and set preferences for the program and the user
   */
  private miscPreferences Preferences;
  
  /**
   *  builds and shows the report setup dialog
   */
  void setup() throws IOException {
    try {
    		// dialog vars
		maleFlag = false; nonFlag = false; femaleFlag = false; spedFlag = false;
      // The dialog is non-modal, so setup returns as soon as it is shown. The report itself starts
      // from the Okay listener.
      setupDial = new JDialog(this, "Grade Distribution Report Setup Box", false);
      setupDial.setBackground(GREEN);
      JLabel Blank = new JLabel("          ");
      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(GREEN);
      JPanel allP = new JPanel();
        allP.setBackground(GREEN);
       setupDial.setBackground(GREEN);
       // The grid has 8 rows and 2 columns, and sixteen panels are added below in row-major order.
       // panel99 and panel6b, for example, share the last row.
       allP.setLayout(new GridLayout(8, 2, 0, 0));
      District(); // set up and check/get district vector
      Site(); // set up the list of sites for process
    getLDate();
 final JTextField dateFromC = new JTextField();
   final JTextField dateToC = new JTextField();
      dateFROM = getLDate(); 
      dateTO = getLDate(); 
      dateFromC .setText(dateFROM); dateToC.setText(dateTO);
      dateFromC.addMouseListener(new MouseAdapter() { // show timeframe

            public void mousePressed(MouseEvent e) {
              showDate(dateFromC, 2);
            }
          });
      dateToC.addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent e) {
              showDate(dateToC, 1);
            }
          });
      final JPanel panel1 = new JPanel();
      panel1.setBackground(GREEN);
      panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
      final JPanel panel2 = new JPanel();
      panel2.setBackground(GREEN);
      panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
      final JPanel panel3 = new JPanel();
      panel3.setBackground(GREEN);
      panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
      final JPanel panel4 = new JPanel();
      panel4.setBackground(GREEN);
      panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel6 = new JPanel();
      panel6.setBackground(new Color(255, 146, 115));
      panel6.setLayout(new FlowLayout(FlowLayout.CENTER));
      JPanel panel6b = new JPanel();
      panel6b.setBackground(new Color(255, 146, 115));
      panel6b.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel6a = new JPanel();
      panel6a.setBackground(new Color(255, 146, 115));
      panel6a.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel9 = new JPanel();
      panel9.setBackground(GREEN);
      panel9.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel99 = new JPanel();
      panel99.setBackground(GREEN);
      panel99.setLayout(new FlowLayout(FlowLayout.LEFT));
           JPanel panel11 = new JPanel();
      panel11.setBackground(GREEN);
      panel11.setLayout(new FlowLayout(FlowLayout.CENTER));
      JPanel panel12 = new JPanel();
      panel12.setBackground(GREEN);
      panel12.setLayout(new FlowLayout(FlowLayout.LEFT));
   
      JPanel panel22 = new JPanel();
      panel22.setBackground(GREEN);
      panel22.setLayout(new FlowLayout(FlowLayout.LEFT));
          JPanel panel88 = new JPanel();
      panel88.setBackground(GREEN);
      panel88.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel82 = new JPanel();
      panel82.setBackground(GREEN);
      panel82.setLayout(new FlowLayout(FlowLayout.LEFT));
    setupYearB = getYears();
    setupYearB.setEditable(true);
    setupYearB.setLightWeightPopupEnabled(false);
    setupYearB.setBackground(YELLOW);
    setupYearB.setSize(150,15);
    final JLabel yeare = new JLabel("SCHOOL YEAR: ");
    yeare.setForeground(YELLOW);
    yeare.setPreferredSize(new Dimension(100, 15));
    panel88.add(yeare);
    panel88.add(setupYearB);
   final Choice distFromC = new Choice();
   distFromC.setBackground(YELLOW);
   Choice distToC = new Choice(); distToC.setBackground(YELLOW);
   distFromC.add(" ");
   int lenght;
   // With a single district entry the loop reads index 0. With more entries it reads up to size -
   // 1, so every entry, including the last, is listed.
   if(districtVectorV.size() == 1) {
        lenght = 0;
   }else {
         lenght = districtVectorV.size() - 1;
     }
        for (int i = 0; i <= lenght; i++) {
           String d = districtVectorV.elementAt(i).toString();
        // strip the surrounding brackets from the entry
        StringTokenizer str = new StringTokenizer(d, "[");
        int len = str.countTokens();
        // An entry with no "[" gives one token and has its "]" cut off. An entry with one leading
        // "[" gives two tokens, but only the text before the "[" is kept and its "]" is not cut
        // off. With three or more tokens the entry is added as it stands.
        if(len == 1 || len == 2) {
        d = str.nextToken();
        StringTokenizer str2 = new StringTokenizer(d, "]");
        if(len == 1) {
        d = str2.nextToken();
        }
    }
         
          distToC.add(d);   
          distFromC.add(d);
                    
      }
          // "999" is the default upper district and is preselected, so the range covers every
          // district above the chosen start.
          distToC.add("999");
          distToC.select("999");
          Choice scFromC = new Choice(); scFromC.setBackground(YELLOW);
          Choice scToC = new Choice(); scToC.setBackground(YELLOW);
          JTextField gpToC = new JTextField("4", 4); gpToC.setBackground(YELLOW);
          JTextField gpFromC = new JTextField("0", 4); gpFromC.setBackground(YELLOW);
          JTextField course = new JTextField("", 10); course.setBackground(YELLOW);
      scFromC.add(" ");
              // The loop stops at size - 1, so the last entry of the site vector is never listed.
              // An empty site vector gives a bound of -1 and adds nothing.
              for (int i1 = 0; i1 < siteVectorV.size() - 1; i1++) {
      String p = siteVectorV.elementAt(i1).toString();
      StringTokenizer str3 = new StringTokenizer(p, "[");
      
        int len = str3.countTokens();
        // Only an entry with no "[" is trimmed, at its first "]". Any entry that contains "[" is
        // added unchanged.
        if(len == 1) {
        p = str3.nextToken();
        StringTokenizer str4 = new StringTokenizer(p, "]");
        if(len == 1) {
        p = str4.nextToken();
        }
    }
         
          scToC.add(p);   
          scFromC.add(p);
                    }
              // "999" is the default upper school and is preselected in the same way as the
              // district "999".
              scToC.add("999");
              scToC.select("999");
              // When hasKP is set, both school lists and both district lists shrink to the user's
              // own school and district. School "700" skips this step and keeps the full range.
              if(hasKP && (!schoolNumberS.equals("700")) ){
              distToC.removeAll(); distFromC.removeAll(); scToC.removeAll(); scFromC.removeAll();
              distToC.add(schoolDistrictS); distToC.select(schoolDistrictS);
              distFromC.add(schoolDistrictS); distFromC.select(schoolDistrictS);
              scToC.add(schoolNumberS); scToC.select(schoolNumberS);
               scFromC.add(schoolNumberS); scFromC.select(schoolNumberS);
              }
           
            // This step runs after the school step. When hasKP is set, the district lists are
            // narrowed to the user's own district unless it is "900". School "700" outside
            // district "900" therefore keeps every school but only one district.
            if(hasKP && (!schoolDistrictS.equals("900"))){
            distToC.removeAll(); distFromC.removeAll();
            distToC.add(schoolDistrictS);
            distToC.select(schoolDistrictS);
            distFromC.add(schoolDistrictS); distFromC.select(schoolDistrictS);
            }
           scFromC.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        
        scFROM = e.getItem().toString();
      }
    });
           scToC.addItemListener(new ItemListener() {

         public void itemStateChanged(ItemEvent e) {
                   scTO = e.getItem().toString();
         }
       });
       distFromC.addItemListener(new ItemListener() {

         public void itemStateChanged(ItemEvent e) {
               DistFROM = e.getItem().toString();
         }
       });
       distToC.addItemListener(new ItemListener() {

         public void itemStateChanged(ItemEvent e) {
           DistTO = e.getItem().toString();
         }
       });
                final JLabel dis = new JLabel("DISTRICT FROM: ");
                dis.setForeground(YELLOW);
         dis.setPreferredSize(new Dimension(100, 15));
         distFromC.setBounds(150, 10, 150, 15);
                panel3.add(dis);
                panel3.add(distFromC);
                final JLabel to = new JLabel("  TO:  ");
                to.setForeground(YELLOW);
         to.setPreferredSize(new Dimension(60, 15));
         distToC.setBounds(150, 10, 150, 15);
                panel3.add(to);
                panel3.add(distToC);
                final JLabel school = new JLabel("SCHOOL FROM: ");
                school.setForeground(YELLOW);
         school.setPreferredSize(new Dimension(100, 15));
         scFromC.setBounds(150, 10, 150, 15);
                panel4.add(school);
                panel4.add(scFromC);
                final JLabel to2 = new JLabel("  TO:   ");
                to2.setForeground(YELLOW);
         to2.setPreferredSize(new Dimension(60, 15));
         scToC.setBounds(150, 10, 150, 15);
                panel4.add(to2);
                panel4.add(scToC);
                final JLabel gpa = new JLabel("GPA RANGE  ");
                gpa.setForeground(YELLOW);
         gpa.setPreferredSize(new Dimension(100, 15));
         gpFromC.setBounds(150, 10, 150, 15);
                panel99.add(gpa);
                panel99.add(gpFromC);
                final JLabel to3 = new JLabel("  TO:   ");
                to3.setForeground(YELLOW);
         to3.setPreferredSize(new Dimension(60, 15));
         gpToC.setBounds(150, 10, 150, 15);
                panel99.add(to3);
                panel99.add(gpToC);
                final JLabel grad = new JLabel("GRADE:  ");
                grad.setForeground(YELLOW);
                panel22.add(grad);
               
                // The grade lists run from "-1" and "00" to "12", with a blank first entry. The
                // default range is "-1" through "12".
                final String[] trans = {"","-1" ,"00", "01", "02", "03", "04",
                  "05", "06", "07", "08", "09", "10", "11", "12"};
                final JComboBox gradeFrom = new JComboBox();
                gradeFrom.setBackground(YELLOW);
                int s = 0;
                for (; s < trans.length; s++) {
                  gradeFrom.addItem(trans[s]);
                }
                gradeFrom.setSelectedItem("-1");
                final JComboBox gradeTo = new JComboBox();
                s = 0;
                for (; s < trans.length; s++) {
                  gradeTo.addItem(trans[s]);
                }
                
                gradeTo.setSelectedItem("12");
         gradeTo.setBounds(150, 10, 150, 15);
         gradeTo.setBackground(YELLOW);
                panel22.add(gradeFrom);
                final JLabel to7 = new JLabel("  THRU:  ");
                to7.setForeground(YELLOW);
         to7.setPreferredSize(new Dimension(60, 15));
         gradeTo.setBounds(150, 10, 150, 15);
                panel22.add(to7);
                panel22.add(gradeTo);
                final JLabel sched = new JLabel("SCHEDULE: ");
              sched.setForeground(YELLOW);
             sixBox.setBackground(GREEN);
             nineBox.setBackground(GREEN);
             fourBox.setBackground(GREEN);
             eightBox.setBackground(GREEN);
               panel12.add(sched);
               panel12.add(sixBox);
                panel12.add(nineBox);
                panel12.add(fourBox);
                panel12.add(eightBox);
               // The same four check boxes are added to two button groups, schedGroup and bg. A
               // button joins the model of only the last group it was added to, so bg is the group
               // that keeps the choice single.
               final ButtonGroup schedGroup = new ButtonGroup();
                schedGroup.add(sixBox);
                 schedGroup.add(nineBox);
                  schedGroup.add(fourBox);
                   schedGroup.add(eightBox);     
                 fourBox.addActionListener(new ActionListener() {
                  
                   public void actionPerformed(ActionEvent e) {
                       popDisplay("four");
                   }
                 });
                 eightBox.addActionListener(new ActionListener() {
                  
                   public void actionPerformed(ActionEvent e) {
                       popDisplay("eight");
                   }
                 });
                 sixBox.addActionListener(new ActionListener() {
                  
                   public void actionPerformed(ActionEvent e) {
                     popDisplay("six");
                   }
                 });
                 nineBox.addActionListener(new ActionListener() {
                  
                   public void actionPerformed(ActionEvent e) {
                     popDisplay("nine");
                   }
                 });
                   final ButtonGroup bg = new ButtonGroup();
                bg.add(sixBox);  bg.add(nineBox);  bg.add(fourBox);  bg.add(eightBox); 
                final JLabel period = new JLabel("CLASS PERIODS:");
                period.setForeground(YELLOW);
                // Class periods range over "01" to "08", with "01" through "08" preselected.
                final String[] trans2 = {"","01", "02", "03", "04", "05", "06", "07", "08"};
                final JComboBox periodFrom = new JComboBox();
                periodFrom.setBackground(YELLOW);
                 s = 0;
                for (; s < trans2.length; s++) {
                  periodFrom.addItem(trans2[s]);
                }
                  periodFrom.setSelectedItem("01");
                final JComboBox periodTo = new JComboBox();
                 s = 0;
                for (; s < trans2.length; s++) {
                  periodTo.addItem(trans2[s]);
                }
                periodTo.setSelectedItem("08");
                periodTo.setBackground(YELLOW);
         period.setPreferredSize(new Dimension(100, 15));
         periodFrom.setBounds(150, 10, 150, 15);
                panel2.add(period);
                panel2.add(periodFrom);
                final JLabel to8 = new JLabel("  THRU:  ");
                to8.setForeground(YELLOW);
         to8.setPreferredSize(new Dimension(60, 15));
         periodTo.setBounds(150, 10, 150, 15);
                panel2.add(to8);
                panel2.add(periodTo);
               final JLabel show4 = new JLabel("SHOW :   ");
               show4.setForeground(YELLOW);
                // sped and nonFlag are never both true. "ALL" clears both, so every student is
                // reported.
                JRadioButton all2 = new JRadioButton("ALL"); all2.setSelected(true); all2.setBackground(GREEN);
                JRadioButton sped = new JRadioButton("SPED"); sped.setBackground(GREEN);
                JRadioButton nonsped = new JRadioButton("NON-SPED"); nonsped.setBackground(GREEN);
                final ButtonGroup group7 = new ButtonGroup();
                group7.add(all2); group7.add(sped); group7.add(nonsped);
                 sped.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
              spedFlag = true; nonFlag = false;
             
            }
          });
                 nonsped.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                nonFlag = true; spedFlag = false;
            }
          });
        all2.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
          spedFlag = false; nonFlag = false;
          }
        });
          panel1.add(show4); panel1.add(all2); panel1.add(nonsped); panel1.add(sped);
          JCheckBox special = new JCheckBox("IS JSPED INSTALLED ");
          special.setForeground(Color.red);
         special.setBackground(GREEN); panel11.add(special);
         final JLabel show3 = new JLabel("SHOW :  ");
         show3.setForeground(YELLOW);
                // maleFlag and femaleFlag are never both true. "ALL" clears both.
                JRadioButton all = new JRadioButton("ALL ", true); all.setBackground(GREEN);
                JRadioButton male = new JRadioButton("MALE "); male.setBackground(GREEN);
                JRadioButton female = new JRadioButton("FEMALE "); female.setBackground(GREEN);

                final ButtonGroup group6 = new ButtonGroup();
                group6.add(all); group6.add(male); group6.add(female);
                 female.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
              maleFlag = false; femaleFlag = true;
             
            }
          });
                 male.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                maleFlag = true; femaleFlag = false;
            }
          });
          all.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
              maleFlag = false; femaleFlag = false;
            }
          });
                final JPanel radio5 = new JPanel();
      radio5.setBackground(GREEN);
      radio5.setLayout(new FlowLayout(FlowLayout.LEFT));
      radio5.add(show3); radio5.add(all); radio5.add(male); radio5.add(female);

   final JLabel enthnic = new JLabel("BY ETHNIC: ");
   enthnic.setForeground(YELLOW);
        enthn = new JComboBox();
        enthn.setBackground(YELLOW);
      // This replaces the combo box created above, so the yellow background set on it does not
      // carry over. The same happens to group1 through group4.
      enthn=ComboLoader("ethnic");
     final JPanel ent = new JPanel();
      ent.setBackground(GREEN);
      ent.setLayout(new FlowLayout(FlowLayout.LEFT));
      enthnic.setPreferredSize(new Dimension(100, 15));
      enthn.setBounds(150, 10, 150, 15);
      ent.add(enthnic);
                ent.add(enthn);
      final JLabel group = new JLabel("BY COURSE GROUP:" );
      group.setForeground(PamsColor.BLACK);
      group.setPreferredSize(new Dimension(130, 15));
      group1 = new JComboBox();
      group1.setOpaque(true);
      group1.setBackground(new Color(255, 198, 165));

      group1=ComboLoader("groupcode");
      group2 = new JComboBox();
      group2.setOpaque(true);
       group2.setBackground(new Color(255, 198, 165));
      group2=ComboLoader("groupcode");
      group3 = new JComboBox();
      group3.setOpaque(true);
         group3.setBackground(new Color(255, 198, 165));
      group3=ComboLoader("groupcode");
      group4 = new JComboBox();
      group4.setOpaque(true);
         group4.setBackground(new Color(255, 198, 165));
      group4=ComboLoader("groupcode");
      panel6.add(group);
      group1.setBounds(150, 10, 150, 15);
      group2.setBounds(150, 10, 150, 15);
      group3.setBounds(150, 10, 150, 15);
      group4.setBounds(150, 10, 150, 15);
     panel6a.add(group1);
     panel6a.add(group2);
     
     panel6b.add(group3);
     panel6b.add(group4);
     
       final JLabel input = new JLabel("COURSE NAME: ");
        input.setForeground(YELLOW);
 	input.setPreferredSize(new Dimension(100, 15));
 	final JTextField TITLE = new JTextField("", 10);
        TITLE.setBackground(YELLOW);
        TITLE.setPreferredSize(new Dimension(100, 20));
        TITLE.setToolTipText("<html><em><b>Report For Course Name</em></b><P>"
                                      + "<FONT SIZE='+2'>C</FONT>ourse Name Be Specific " 
                                      + "Or You Can Use The %  As A Wildcard."
                                      + "<LI TYPE=disc>SCIENCE I would report only "
                                      + "SCIENCE I courses."
                                      + "<LI TYPE=disc>SCIENCE% would report all "
                                      + "SCIENCE courses.</html>");
      JPanel left = new JPanel();
      left.setBackground(GREEN);
      left.setLayout(new FlowLayout(FlowLayout.LEFT));
      left.add(input); left.add(TITLE); 
     JLabel desc = new JLabel("THIS PROGRAM SHOWS TEACHERS PRODUCTIVITY BY GRADES, ABSENCES, AND DISCPLINE");
      desc.setForeground(YELLOW);panel9.add(desc);
      final JPanel southPanel = new JPanel();
      southPanel.setBackground(GREEN);
          // restore the last used values from the preferences
            try {
                 // Saved preferences take priority. If any read or select throws, the remaining
                 // fields keep their defaults and the file "sblLabel.doc" is read in the catch
                 // block.
                 DistTO = Preferences.getPreference("DistrictTo");
                  distToC.select(DistTO);
                  DistFROM = Preferences.getPreference("DistrictFrom");
                  distFromC.select(DistFROM);
                  scTO = Preferences.getPreference("SchoolTo");
                  scToC.select(scTO);
                  scFROM = Preferences.getPreference("SchoolFrom");
                  scFromC.select(scFROM);

                  dateFROM = Preferences.getPreference("DateFrom");
                  dateFromC.setText(dateFROM);
                  dateTO = Preferences.getPreference("DateTo");
                  dateToC.setText(dateTO);
                  gpTO = Preferences.getPreference("GpTo");
                  gpToC.setText(gpTO);
                  gpFROM = Preferences.getPreference("GpFrom");
                  gpFromC.setText(gpFROM);
                   setupYearB.setSelectedItem(Preferences.getPreference("Year"));
                  
              
            } catch (Exception prefError) {
    
          // if the values need to be obtained from the 'sblLabel.doc' file
            try {
                    // The file is read line by line in a fixed order: district to, district from,
                    // school to, school from, date from, date to, GPA to, GPA from, year. Changing
                    // this order shifts every value that follows.
                    BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream("sblLabel.doc")));

                  // using the data, set the values
                  DistTO = in.readLine();
                  distToC.select(DistTO);
                  DistFROM = in.readLine();
                  distFromC.select(DistFROM);
                  scTO = in.readLine();
                  scToC.select(scTO);
                  scFROM = in.readLine();
                  scFromC.select(scFROM);
              try {
                  // At end of file readLine returns null, so equals throws and is swallowed here.
                  // An empty date-from line also skips the date-to line, so the GPA values are
                  // then read one line earlier.
                  dateFROM = in.readLine();
                  if (!dateFROM.equals("")) {
                         dateFromC.setText(dateFROM); 
                         dateTO = in.readLine();
                         dateToC.setText(dateTO);
                        }
                  } 
                  catch(Exception io) {
                      
                  }
                  gpTO = in.readLine();
                  gpToC.setText(gpTO);
                  gpFROM = in.readLine();
                  gpFromC.setText(gpFROM);
                  setupYearB.setSelectedItem(in.readLine());
                  
                // The values just read are copied into the preferences, so the next setup takes
                // them from the preferences instead of the file. Any failure while writing them is
                // ignored.
                in.close(); in = null;
            
                // write out the values to keep this data
                try {
                     Preferences.setPreference("DistrictTo", DistTO);
                     Preferences.setPreference("DistrictFrom", DistFROM);
                     Preferences.setPreference("SchoolTo", scTO);
                     Preferences.setPreference("SchoolFrom", scFROM);
                     Preferences.setPreference("DateFrom", dateFROM);
                     Preferences.setPreference("DateTo", dateTO);
                     Preferences.setPreference("GpTo", gpTO);
                     Preferences.setPreference("GpFrom", gpFROM);
                     Preferences.setPreference("Year", setupYearB.getSelectedItem().toString().trim());
                     

                     
                     } 
                  catch (Exception pref) {
                     }        
              } 
            catch (Exception ie) {
              System.out.println("File did not convert date right");
            }
        }
      
      final UIButton okay = new UIButton("Okay");
      final UIButton cancel = new UIButton("Cancel");
      okay.setBackground(GREEN);
      cancel.setBackground(GREEN);
      okay.addActionListener(
            new ActionListener() {

        public void actionPerformed(ActionEvent e) {
           // nothing to do until a schedule is chosen
           if((!sixBox.isSelected()) & (!nineBox.isSelected())
                   & (!fourBox.isSelected()) & (!eightBox.isSelected())) {
            return;
          }
           DisplayMessage dspMsg = new DisplayMessage("Status", "Please Wait, Loading Report Data...",GREEN,YELLOW);
          schoolYear = setupYearB.getSelectedItem().toString();
          // The ranges come from the current widget selections, not from the fields the item
          // listeners set. Dates are not re-read here, so the dates saved below are the values
          // loaded when the dialog opened.
          DistFROM = distFromC.getSelectedItem();
          DistTO = distToC.getSelectedItem();
          periodFROM = periodFrom.getSelectedItem().toString();
          periodTO = periodTo.getSelectedItem().toString();
          scTO = scToC.getSelectedItem();
          scFROM = scFromC.getSelectedItem();
          gradeTO = gradeTo.getSelectedItem().toString().trim();
          gradeFROM = gradeFrom.getSelectedItem().toString().trim();
          String gp1S = group1.getSelectedItem().toString(); 
          String gp2S = group2.getSelectedItem().toString(); 
          String gp3S = group3.getSelectedItem().toString(); 
          String gp4S = group4.getSelectedItem().toString(); 
          String newName = TITLE.getText().trim();
          // Only the first character of each chosen course group is used as its code. A blank
          // choice stays empty.
          if(!gp1S.equals("")) {
          gp1S = gp1S.substring(0,1).trim(); }
          if(!gp2S.equals("")) {
          gp2S = gp2S.substring(0,1).trim(); }
          if(!gp3S.equals("")) {
          gp3S = gp3S.substring(0,1).trim(); }
          if(!gp4S.equals("")) {
          gp4S = gp4S.substring(0,1).trim(); }
          String enthnicS = enthn.getSelectedItem().toString();
          gpTO = gpToC.getText().trim(); gpFROM = gpFromC.getText().trim();
          String  corT = course.getText().trim();
            // The course text is upper-cased before it is passed to codeList.
            if(!corT.equals("")) {
          corT = corT.toUpperCase(); }
          // Only the first two characters of the ethnic choice are used as its code. A non-empty
          // item shorter than two characters would make substring throw.
          if(!enthnicS.equals("")) {
          enthnicS= enthnicS.substring(0,2).trim(); }
          if(special.isSelected()) {
              isJSPEDInstalled = true;
          }else{
              isJSPEDInstalled = false;
          }

          // The chosen values are saved before the report runs. A failure to save is ignored and
          // does not stop the report.
          try{
           Preferences.setPreference("DistrictTo", DistTO);
                     Preferences.setPreference("DistrictFrom", DistFROM);
                     Preferences.setPreference("SchoolTo", scTO);
                     Preferences.setPreference("SchoolFrom", scFROM);
                     Preferences.setPreference("DateFrom", dateFROM);
                     Preferences.setPreference("DateTo", dateTO);
                     Preferences.setPreference("GpTo", gpTO);
                     Preferences.setPreference("GpFrom", gpFROM);
                     Preferences.setPreference("Year", schoolYear);
          }catch(Exception pref){
             
          }
          setTitle("Grade Distribution Report                         Site: "
                            + scFROM + " - "
                            + scTO + "               Date: "
                            + dateOut +
                            "          v." + getVersion());

          // The dialog is closed before codeList runs, while the status message stays up until
          // codeList returns.
          setupDial.dispose();
          criteriaLabel.setText("Districts: " + DistFROM + " - " + DistTO+ " "
                                     + "|  Schools: " + scFROM + " - " + scTO+ " " + "| Year: "
                                     +   schoolYear +  " | Grades: "  + gradeFROM + " - " + gradeTO);  
          
          codeList(enthnicS, corT, gp1S, gp2S, gp3S, gp4S, newName);
          dspMsg.dispose();
          
        }
      });
         
      cancel.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
            setupDial.dispose();
        }
      });
      southPanel.add(okay);
      southPanel.add(cancel);
      tempCon.add(panel9, "North");
      allP.add(panel88);
      allP.add(ent);
      allP.add(panel3);
      allP.add(radio5);
      allP.add(panel4);
      allP.add(panel22);
      allP.add(panel2);
      allP.add(panel12);
      allP.add(left);
      allP.add(panel82);
     allP.add(panel11);
      allP.add(panel6);
      allP.add(panel1);
      allP.add(panel6a);
      allP.add(panel99);
      allP.add(panel6b);
      tempCon.add(allP, "Center");
      tempCon.add(southPanel, "South");
      tempCon.setBackground(GREEN);
      //this will cause dialog to shift left with screen adjustments to right
      if (screenWidth > 1065) {
          // Keeps the dialog at 720 wide and moves it left by half of any screen width beyond
          // 1065. With a width of 1265 the left edge is 1265 - (720 + 100) = 445. With a width of
          // 1065 or less it is placed 770 from the right edge. The top is always 670 above the
          // bottom of the screen.
          setupDial.setBounds(screenWidth - (720 + ((screenWidth - 1065) / 2)), screenHeight - 670, 720, 385);
     } else {
          setupDial.setBounds(screenWidth - 770, screenHeight - 670, 720, 385);
      }
      setupDial.setVisible(true);
      
    } catch (Exception setupEx) {
      System.out.println("in 'sblcLabelDialog', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog = new showDialog(getContentPane(), "Unable to show the sblcLabel screen. \n 23" + "Error: " + setupEx, true);
      setupEx.printStackTrace();
    }
  }
}
