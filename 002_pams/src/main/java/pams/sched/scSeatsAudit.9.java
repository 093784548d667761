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
import java.util.HashMap;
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
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
This class/calc is for scheduling
*/
public class scSeatsAudit extends JFrame {
Vector schgdsV;
Vector selgroupsV;  // for selected transcript groups
Vector allgroupsV;

scTranscriptSelKeyboard skeyb;
HashMap stugdsHM;
boolean useTeamsBool;
boolean showCommsBool;
boolean inclopt3Bool;
boolean opt3onlyBool;

Vector teamsV;
JRadioButton showTeamsRB;
JRadioButton showCommsRB;
JRadioButton inclopt3RB;
JRadioButton opt3onlyRB;

JTable teamsSelTbl;
JTable teamDispTbl;
Vector teamsDispHeadersV;
JPanel teamSelTblPanel;
JPanel teamButtonPanel;
JScrollPane teamDispSP;

int setupWidthNoTeamsI;
int setupWidthWithTeamsI;

int setupHeightNoTeamsI;
int setupHeightWithTeamsI;

int setupxposI;
int setupyposI;

int teamSelTblHeightI;

boolean controlChangedBool;
boolean sponsorErrBool;
boolean startupBool;
JTextField myYearT;
String schoolYearS;
String schoolDistrictS;
String saveSchoolS;
Color yellowColor;
Color panelbg;
Vector districts;
JTable requestTable;
String exceedAmount;
JComboBox yearComboBox;
JComboBox distFromC;
JDialog setupDial;
JTextField setupschT;
JTextField exceedT;
JCheckBox under10Check;
JCheckBox exceedCheck;
int schoolYearIndex;
int exceedNumber;
boolean worryAboutExceed;
boolean worryAboutFew;

/**
 * Builds and shows the setup dialog, then wires its controls. Settings are loaded from file first
 * so every control starts from the stored year, district and school, and the chosen values are
 * written back when OK is pressed.
 */
private void showSetup() {
  controlChangedBool = false;
  getSetupValuesFromFile();
  fillSites();
  fillDistricts(schoolYearS);
  JScrollPane setupScrollPane = new JScrollPane();
  JPanel setupMainP = new JPanel(new BorderLayout());
  setupScrollPane.setViewportView(setupMainP);
  Container setupContentPane = setupDial.getContentPane();
  setupContentPane.setBackground(panelbg);
  setupContentPane.setLayout(new GridLayout(1,1));
  setupContentPane.add(setupScrollPane);
  setupDial.setBackground(panelbg);
  if (teamsV == null || teamsV.size() <= 0) setupDial.setBounds(setupxposI,setupyposI,setupWidthNoTeamsI,setupHeightNoTeamsI);
  else setupDial.setBounds(setupxposI,setupyposI,setupWidthWithTeamsI,setupHeightWithTeamsI);
  teamSelTblPanel.setPreferredSize(new Dimension(setupDial.getWidth()-50,teamSelTblHeightI));

  JPanel topP = new JPanel(new BorderLayout());
  JPanel setupButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
  JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JPanel top1Panel = new JPanel(new GridLayout(8,1,0,0));
  JPanel top2Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JPanel setupMidPanel = new JPanel(new BorderLayout());

  aPanel.setBackground(panelbg);
  cPanel.setBackground(panelbg);
  dPanel.setBackground(panelbg);
  ePanel.setBackground(panelbg);
  fPanel.setBackground(panelbg);
  teamSelTblPanel.setBackground(panelbg);
  teamButtonPanel.setBackground(panelbg);
  setupMidPanel.setBackground(panelbg);
  setupMidPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
  exceedT = new JTextField("5");
  exceedCheck.setSelected(true);
  under10Check.setSelected(true);

  exceedT.setEditable(true);
  distFromC.setEditable(false);

  // capacity() can be larger than the number of elements, so this loop goes by capacity rather
  // than size. Changes to how districts is filled should keep that in mind.
  int distCount = districts.capacity();
  for(int k=0;k<distCount;k++) {
    distFromC.addItem(districts.elementAt(k));
  }
  yearComboBox.setBackground(yellowColor);
  yearComboBox.setEditable(true);
  setupschT.setEditable(false);
  distFromC.setBackground(yellowColor);
  under10Check.setBackground(panelbg);
  under10Check.setForeground(yellowColor);
  exceedCheck.setBackground(panelbg);
  exceedCheck.setForeground(yellowColor);
  PAMSLabel yearLabel = new PAMSLabel("SESSION:  ","School Year",true,false);
  PAMSLabel scLabel = new PAMSLabel("SCHOOL:  ","School for Listing",true,false);
  PAMSLabel distLabel = new PAMSLabel("DISTRICT: ","District for Listing",true,false);
  PAMSLabel under10L = new PAMSLabel("FLAG BLUE IF UNDER 10 REQUESTS? ","This will turn any courses red which have less than 10 requests",true,false);
  PAMSLabel exceedL = new PAMSLabel("FLAG RED IF REQUESTS EXCEED BY:  ","This will flag any courses which exceed in requests greater than specified amount",true,false);

  // schoolYearS is expected to be a numeric session code of at least two digits. Its first two
  // characters are replaced by "20" to get a year. For example, "1718" gives 2018. A non-numeric
  // value throws here, before any listener is attached.
  Integer YearInt = new Integer(schoolYearS);
  String initialYear = "20"+schoolYearS.substring(2,schoolYearS.length());
  Integer yearCopy = YearInt;

  // range of years for the dropdown list
  int getRange = Integer.parseInt(initialYear);
  int earlyYear = getRange-5;
  int lateYear = getRange+2;


  int nextYear = getRange+1;
  Integer nextInt = new Integer(nextYear);
  int followYear = nextYear+1;
  Integer followInt = new Integer(followYear);
  Object Space = " ";
  yearComboBox.addItem(Space);
  
  Integer LastYearInt = new Integer(earlyYear-1);
  String firstYear = LastYearInt.toString();
  for(int i=earlyYear; i<lateYear+1; i++) {
    YearInt = new Integer(i);
    String secondYear = YearInt.toString();		

    yearComboBox.addItem(firstYear.substring(firstYear.length()-2,firstYear.length())+
                         secondYear.substring(secondYear.length()-2,secondYear.length()));
    firstYear = secondYear;			 
  }

 // The stored session is selected by its string value, so it is only shown if it matches one of
 // the generated entries exactly.
 yearComboBox.setSelectedItem(schoolYearS);
 yearComboBox.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
            try {
              // startupBool and controlChangedBool act as a re-entry guard. Refilling distFromC
              // below fires its own action events, and without the flag those events would run the
              // district handler halfway through this one.
              if(!startupBool && !controlChangedBool) {
                yearComboBox.repaint();
                yearComboBox.revalidate();
                controlChangedBool = true;
                schoolYearS = yearComboBox.getSelectedItem().toString();
                if(schoolYearS==null) schoolYearS="";
                schoolYearS = schoolYearS.trim();
                sponsorErrBool = false;
          fillDistricts(schoolYearS);   // fills the districts vector for the year
          // The district list is rebuilt for the newly chosen year, so the old entries must be
          // cleared first or the districts of both years would be listed together.
          distFromC.removeAllItems();
          if(districts != null) {
            if(districts.size() > 0) {
              for(int nI=0;nI<districts.size();nI++) {
                 String tdistS = districts.elementAt(nI).toString();
                 if(tdistS==null) tdistS="";
                 tdistS = tdistS.trim();
                 distFromC.addItem(tdistS);
              }
            }
          }
          // The previously chosen district is reselected if it still exists for the new year. If
          // it does not, the combo keeps whatever selection the refill left.
          try {distFromC.setSelectedItem(schoolDistrictS);}
            catch(Exception seldistdef) { System.out.println("exception seldistdef is:  "+seldistdef.toString()); }
            distFromC.repaint();
            distFromC.revalidate();
            // Sites are only refilled when fillDistricts did not set sponsorErrBool.
            if(!sponsorErrBool) fillSites();
           setupschT.setText(saveSchoolS);

            sponsorErrBool = false;
            // The school text is wrapped in single quotes here to match the list form that
            // buildSelSchoolInListFromTF returns for the same call elsewhere.
            refreshTeamControls(schoolYearS,schoolDistrictS,"'"+saveSchoolS+"'",setupMidPanel);
                controlChangedBool = false;
               }

            }
            catch(Exception yrresel) {
              System.out.println("in yearComboBox action, exception yrresel is:  "+yrresel.toString());
              yrresel.printStackTrace();
              // The guard flag is reset on failure too, otherwise the year and district combos
              // would ignore every later change.
              controlChangedBool = false;
            }
        }
      });

distFromC.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent ae) {
      try {
        if(!startupBool && !controlChangedBool) {
          controlChangedBool = true;
          schoolDistrictS = distFromC.getSelectedItem().toString();
          if(schoolDistrictS==null) schoolDistrictS="";
          schoolDistrictS = schoolDistrictS.trim();
          fillSites();
          setupschT.setText(saveSchoolS);
          refreshTeamControls(schoolYearS,schoolDistrictS,"'"+saveSchoolS+"'",setupMidPanel);
          // The guard is cleared only after refreshTeamControls returns, so events raised while
          // rebuilding the team panel are ignored.
          controlChangedBool = false;
        }
      }
      catch(Exception distresel) {
        System.out.println("in distFromC action, exception distresel is:  "+distresel.toString());
        distresel.printStackTrace();
        controlChangedBool = false;
      }
    }
  });

    setupschT.addMouseListener(new ScSeatsAuditClosure7(this,setupMidPanel));

  inclopt3RB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent ae) {
      try {
        // Option 3 only cannot stay selected without Include option 3, so clearing the first also
        // clears the second before both flags are read.
        if(!inclopt3RB.isSelected()) opt3onlyRB.setSelected(false);
        inclopt3Bool = inclopt3RB.isSelected();
        opt3onlyBool = opt3onlyRB.isSelected();
        String schlistS = buildSelSchoolInListFromTF();
        schlistS = schlistS.trim();
        refreshTeamControls(schoolYearS,schoolDistrictS,schlistS,setupMidPanel);
      }
      catch(Exception optsel) { optsel.printStackTrace(); }
    }
  });

opt3onlyRB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent ae) {
      try {
        inclopt3Bool = inclopt3RB.isSelected();
        opt3onlyBool = opt3onlyRB.isSelected();
        String schlistS = buildSelSchoolInListFromTF();
        schlistS = schlistS.trim();
        refreshTeamControls(schoolYearS,schoolDistrictS,schlistS,setupMidPanel);
      }
      catch(Exception optsel) { optsel.printStackTrace(); }
    }
  });
yearComboBox.setPreferredSize(new Dimension(90,19));
setupschT.setPreferredSize(new Dimension(150,19));
distFromC.setPreferredSize(new Dimension(90,19));
exceedT.setPreferredSize(new Dimension(25,19));

  if(schoolDistrictS==null) schoolDistrictS = "";
  schoolDistrictS = schoolDistrictS.trim();
  try {
    distFromC.setSelectedItem(schoolDistrictS);
  } catch (Exception setdefFdist) {
    System.out.println("exception setdefFdist is:  "+setdefFdist.toString());
    distFromC.setSelectedIndex(0);
  }
  // The starting index is kept so CANCEL can restore the year selection the dialog opened with.
  schoolYearIndex = yearComboBox.getSelectedIndex();
  showTeamsRB.setSelected(useTeamsBool);
  showTeamsRB.setBackground(panelbg);
  showTeamsRB.setForeground(yellowColor);
  showTeamsRB.setToolTipText("Select to limit the audit selected teams, and NO team records");


  String schlistS = buildSelSchoolInListFromTF();
  schlistS = schlistS.trim();
  refreshTeamControls(schoolYearS,schoolDistrictS,schlistS,setupMidPanel);

  showCommsRB.setSelected(showCommsBool);
  showCommsRB.setBackground(panelbg);
  showCommsRB.setForeground(yellowColor);
  showCommsRB.setToolTipText("<html>This will display any stored comment<br>value from the student schedules in<br>the student roster screen");
  showCommsRB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent ae) {
      try {
        showCommsBool = showCommsRB.isSelected();
      }
      catch(Exception selteamerr) { System.out.println("exception selteamerr is:  "+selteamerr.toString()); }
    }
  });
  inclopt3RB.setSelected(inclopt3Bool);
  inclopt3RB.setBackground(panelbg);
  inclopt3RB.setForeground(yellowColor);
  inclopt3RB.setToolTipText("Include option 3 students");

  opt3onlyRB.setSelected(opt3onlyBool);
  opt3onlyRB.setBackground(panelbg);
  opt3onlyRB.setForeground(yellowColor);
  opt3onlyRB.setToolTipText("Include ONLY option 3 students");

  aPanel.add(yearLabel);
  aPanel.add(yearComboBox);
  cPanel.add(scLabel);
  cPanel.add(setupschT);
  dPanel.add(distLabel);
  dPanel.add(distFromC);


  ePanel.add(under10Check);
  ePanel.add(under10L);

  fPanel.add(exceedCheck);
  fPanel.add(exceedL);
  fPanel.add(exceedT);

  topP.setBackground(panelbg);
  setupButtonPanel.setBackground(panelbg);
  top1Panel.add(aPanel);
  top1Panel.add(cPanel);
  top1Panel.add(dPanel);
  top1Panel.add(ePanel);
  top1Panel.add(fPanel);
  top1Panel.add(showCommsRB);
  top1Panel.add(inclopt3RB);
  top1Panel.add(opt3onlyRB);
  topP.add(top1Panel,"North");
  topP.add(top2Panel,"Center");

ActionListener buttonAction = new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          Object buttonObj = ae.getSource();
          if(buttonObj.getClass()==JCheckBox.class) {
            JCheckBox tbutton = (JCheckBox) buttonObj;
            String titleS = tbutton.getText();
            if(titleS==null) titleS = "";
            titleS = titleS.trim();
            boolean hasselectedBool = false;
            // When ALL is selected, selgroupsV is left empty, and an empty vector means "all
            // groups". Otherwise the numbered group buttons 1 to 9 are collected.
            if(skeyb.isButtonSelected("ALL")) { hasselectedBool = true; selgroupsV = new Vector(1,1); } // get all groups
            else {
              selgroupsV = new Vector(1,1);
              for(int tI=1;tI<10;tI++) {
                String tgrpS = String.valueOf(tI);
                if(skeyb.isButtonSelected(tgrpS)) {
                  hasselectedBool = true;
                  selgroupsV.addElement(tgrpS);
                }
              }
            }
            // If no box is left checked, ALL is forced back on, so the filter is never left empty
            // by mistake.
            if(!hasselectedBool) { skeyb.selectBox("ALL"); selgroupsV = new Vector(1,1); } // get all groups
          }
        }
      };
int[] boxwidths = {90,90,90,90,90,90,90,90,90,90};
Color[] boxForeGroundColors = {PamsColors.gold,PamsColors.gold,PamsColors.gold,PamsColors.gold,PamsColors.gold,
                               PamsColors.gold,PamsColors.gold,PamsColors.gold,PamsColors.gold,PamsColors.gold};
skeyb = new scTranscriptSelKeyboard(panelbg,buttonAction,boxwidths,20,boxForeGroundColors);


top2Panel.setBackground(panelbg);
top2Panel.setBorder(new TitledBorder(null,"Select Transcript Group Filter",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD, 12),yellowColor));
top2Panel.setPreferredSize(new Dimension(450,100));
top2Panel.add(skeyb);

 JLabel blankLabel = new JLabel("     ");
 blankLabel.setBackground(panelbg);
 blankLabel.setForeground(panelbg);
 UIButton okButton = new UIButton("OK","Save settings and close");
 UIButton cancelButton = new UIButton("CANCEL"," Close without saving");

  okButton.setBackground(panelbg);
  cancelButton.setBackground(panelbg);

  setupButtonPanel.add(okButton);
  setupButtonPanel.add(blankLabel);
  setupButtonPanel.add(cancelButton);

  setupMainP.add(topP,"North");
  setupMainP.add(setupMidPanel,"Center");
  setupMainP.add(setupButtonPanel,"South");
  setupMainP.setBackground(panelbg);
  setupContentPane.setBackground(panelbg);
  // The showTeams listener is attached after the dialog is shown, so setting the button earlier in
  // this method does not run it.
  setupDial.setVisible(true);

  showTeamsRB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent ae) {
      try {
        useTeamsBool = showTeamsRB.isSelected();
        boolean talreadySelBool = false;
        if(useTeamsBool) {
          for(int tI=0;tI<teamsSelTbl.getModel().getRowCount();tI++) {
            String selS = teamsSelTbl.getModel().getValueAt(tI,0).toString();
            if(selS==null) selS="";
            selS = selS.trim();
            if(selS.equals("true")) talreadySelBool = true;
          }
        } // end if useTeamsBool
        // Turning teams on ticks every team row only when none is ticked yet, which keeps an
        // existing choice. Turning teams off always clears every row.
        if((useTeamsBool && !talreadySelBool) || !useTeamsBool) {
          for(int tI=0;tI<teamsSelTbl.getModel().getRowCount();tI++) {
            teamsSelTbl.getModel().setValueAt(new Boolean(useTeamsBool),tI,0);
          } // end for
          teamsSelTbl.repaint();
        } // end if((useTeamsBool && !talreadySelBool) || !useTeamsBool)
      }
      catch(Exception selteamerr) { System.out.println("exception selteamerr is:  "+selteamerr.toString()); }
    }
  });

exceedCheck.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){

		if(exceedCheck.isSelected()) {
		  exceedT.setEditable(true);
		  exceedT.grabFocus();
		}
		else {
		  // Unchecking clears the amount, and the OK handler then has no amount to validate.
		  exceedT.setText("");
		  exceedT.setEditable(false);
		}
}});

okButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
boolean goThrough = true;
     try {

        schoolYearS = yearComboBox.getSelectedItem().toString().trim();

     if(schoolYearS==null) schoolYearS="";
     schoolYearS = schoolYearS.trim();
     // These validation returns close nothing and write nothing, so the user stays in the dialog
     // to correct the entry.
     if(schoolYearS.equals("")) { new showDialog(setupDial.getContentPane(),"You must enter/select a valid school year.\n",true); return; }
     myYearT.setText(schoolYearS);
        myYearT.revalidate();
        myYearT.repaint();
        String tmpFromDistS = distFromC.getSelectedItem().toString().trim();
        if(tmpFromDistS==null) tmpFromDistS="";
        tmpFromDistS = tmpFromDistS.trim();
        String tmpFromSchoolS = setupschT.getText();
        if (tmpFromSchoolS==null) tmpFromSchoolS="";
        tmpFromSchoolS = tmpFromSchoolS.trim();
        if(tmpFromDistS.equals("")) { new showDialog(setupDial.getContentPane(),"You must enter/select a valid district.\n\n",true); return; }
        if(tmpFromSchoolS.equals("")) { new showDialog(setupDial.getContentPane(),"You must enter/select a valid school.\n\n",true); return; }
        showCommsBool = showCommsRB.isSelected();
        inclopt3Bool = inclopt3RB.isSelected();
        opt3onlyBool = opt3onlyRB.isSelected();
        Vector selTeamsV = new Vector(1,1);
        try {
          if(teamsSelTbl != null) {
            boolean selBool = false;
            for(int tI=0;tI<teamsSelTbl.getModel().getRowCount();tI++) {
              String selS = teamsSelTbl.getModel().getValueAt(tI,0).toString();  // grab select value
              if(selS==null) selS="";
              selS = selS.trim();
              if(selS.equals("true")) {
                selBool = true;
                String tnameS = teamsSelTbl.getModel().getValueAt(tI,1).toString();
                if(tnameS==null) tnameS="";
                tnameS = tnameS.trim();
                Vector cV = new Vector(1,1);
                cV.addElement(tnameS);
                selTeamsV.addElement(cV);
                cV = null;
              } // end if selS.equals("true")
            } // end for
            // The team table is read in two columns: column 0 holds the selected flag as text
            // "true", and column 1 holds the team name. Each selected name is wrapped in its own
            // one-element vector.
            if(!selBool && showTeamsRB.isSelected()) {
              new showDialog(setupDial.getContentPane(),"You selected to process teams, but did not select\nany teams.  Please select at least one team to\ncontinue.\n",true);
              return;
            } // end if !selBool
            else if(selBool && (!showTeamsRB.isSelected())) {
              String tmsgS = "You selected at least one team to process, but\ndid NOT select the option `PROCESS TEAMS`.  Do\nyou want to process your selected team(s), and\n"+
                                           "records with no team (YES), OR do you wish to\nprocess ALL records, whether assigned to a team\nor not assigned to a team (NO).  Select (CANCEL)\nto return to the setup screen ?";
              int n;
              n= JOptionPane.showConfirmDialog(setupDial,tmsgS,"PROCESS TEAMS VERIFICATION",
                JOptionPane.YES_NO_CANCEL_OPTION);
                // The confirm result is 0 for YES, 1 for NO, 2 for CANCEL and -1 when the window
                // is closed. NO goes on without team filtering, and CANCEL or closing keeps the
                // dialog open.
                if(n==0) { showTeamsRB.setSelected(true); useTeamsBool = true; }
                else if(n==2 || n==-1) return;
            }
          } // end if teamsSelTbl != null
        } // end try
        catch(Exception testforteams) { System.out.println("in method showSetup, exception testforteams is:  "+testforteams.toString()); }
        allgroupsV = new Vector(1,1);
        stugdsHM = new HashMap();
        schgdsV = new Vector(1,1);

        // schgdsV is replaced here, so the empty vector created just above is only used if
        // getSchGdRange throws.
        schgdsV = getSchGdRange(tmpFromDistS,tmpFromSchoolS);
        if(showTeamsRB.isSelected() && (selTeamsV != null && selTeamsV.size() > 0)) {
          showTeamDisplayTable(selTeamsV,teamsDispHeadersV);
        } // end if teams selected
        else {
          try{teamDispSP.setVisible(false);} // hide old table display panel
          catch (Exception removdisppane) { System.out.println("in okButton action, exception 'removdisppane' is:  "+removdisppane.toString()); }
          try{teamDispTbl.removeAll();} // removed old table
          catch (Exception removdistem) { System.out.println("in okButton action, exception 'removdistem' is:  "+removdistem.toString());
            System.out.println("was trying to remove old team table info");
          }
        }

        if(exceedCheck.isSelected()) {
          // An empty exceed amount shows an alert and sets goThrough to false. Settings are still
          // written to file, but the dialog stays open.
          if (exceedT.getText().trim().equals("")){
             JOptionPane.showMessageDialog(scSeatsAudit.this,"No Exceed By Amount Entered", "Alert", JOptionPane.INFORMATION_MESSAGE);
             goThrough = false;
          }
          exceedAmount = exceedT.getText();
          if(exceedAmount.equals("")){
            exceedAmount = "0";
            goThrough = false;
          }
          else {
            goThrough = true;
            try {
              // If the amount is not a number, exceedNumber keeps its previous value while
              // worryAboutExceed is still set true.
              exceedNumber = Integer.parseInt(exceedAmount.trim());
            } catch (NumberFormatException e1){};
            worryAboutExceed = true;
          }
        }
        else {
           exceedNumber = 0;
           worryAboutExceed = false;
           goThrough = true;
        }

        if(under10Check.isSelected()){worryAboutFew = true;}
        else {worryAboutFew = false;}
     }catch (NullPointerException e1){};
   // Settings are saved even when goThrough is false, so a rejected exceed amount is still stored.
   writeSetupToFile();
   if(goThrough){
     setupDial.dispose();
     myYearT.setText(schoolYearS);
     requestTable.repaint();
     // The table is refreshed only after the dialog is disposed and the year field is updated, so
     // the refresh reads the new settings.
     UpdateMemberTable();
     requestTable.repaint();
   }
}});

cancelButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
   // CANCEL resets both flags and puts the exceed amount back to the default of 5. It does not
   // restore the values that were loaded from file.
   worryAboutExceed = false;
   worryAboutFew = false;
   exceedNumber = 5;
   setupDial.dispose();
   try {
     // The year is restored by index first so the district reselection below uses the original
     // list. Because the guard flag is clear here, this selection also runs the year listener.
     yearComboBox.setSelectedIndex(schoolYearIndex);
     if(schoolDistrictS==null) schoolDistrictS = "";
     schoolDistrictS = schoolDistrictS.trim();
     try {
       distFromC.setSelectedItem(schoolDistrictS);
     } catch (Exception setdefFdist2) {
       System.out.println("exception setdefFdist2 is:  "+setdefFdist2.toString());
       distFromC.setSelectedIndex(0);
     }
     exceedT.setText("5");
   }
   catch (NullPointerException e1){};
  }});

    } // end showSetup()

} // end class
