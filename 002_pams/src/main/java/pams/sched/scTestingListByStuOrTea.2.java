package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class scTestingListByStuOrTea extends JFrame implements Runnable
 {
  boolean settingYrBool, settingDistBool;
  JComboBox yrCombo, distCombo, schoolCombo;
  JDialog setupDial;
  Vector donotshowV, useschoolsV;
  String useoneteaS, savefiles_orderbyS;
  JScrollPane teaselScroll, setupmessScrollPane;
  boolean settinggdBool, showssnBool;
  JRadioButton stunameorderRB,
               stunameschorderRB,
               teanameorderRB,
               teanameschorderRB;
  int defschNdxI;
  JTable teaselTable;
  JPanel teaseltablePanel;
  boolean[] columnsVisible;
  ResultSet infoRS;
  Vector stuschedorigheadV, stuschedtipsV, stuschedwidthsV, myTblHeadersV;
  String defaultorderS, stugdFromS, stugdToS;
  Thread myThread;
  boolean activeOnlyB;
  JTextField asOfDateT;
  Color panelbg, ltBlueC;
  int screenWidth;

  showDialog myDialog;
  JFrame thisFrame;

  String schoolNumberS, schoolYearS, schoolDistrictS, origSchoolS;
  JLabel rosterLabel;
  JPanel setupPanel, setupinfoPanel;
  /**
   * Builds and shows the modal setup dialog for the testing list, restoring the last saved choices
   * first. Any failure while building it is logged and reported in a message dialog instead of
   * being thrown.
   */
  void getSetup(){
    try{
      rosterLabel.setText("TESTING LIST");
      // read last settings
      readsavedsetup();

      // setup setup dialog
      setupDial=null;
      // The dialog is modal, so the setVisible(true) call at the end blocks until Ok or Cancel
      // disposes it.
      setupDial=new JDialog(this,"Create Student Testing List By Student or Teacher Setup    "+
                    getVersion(),true);
      setupPanel = new JPanel(new BorderLayout());
      setupinfoPanel = new JPanel(new GridLayout(1,1));
      setupDial.getContentPane().setLayout(new BorderLayout());
      setupDial.getContentPane().add(setupPanel,BorderLayout.WEST);
      setupDial.getContentPane().add(setupinfoPanel,BorderLayout.EAST);
      setupDial.setSize(new Dimension(screenWidth-5,570));
      setupDial.setLocation(7,7);

      int setdialHI = setupDial.getHeight();
      int setdialWI = setupDial.getWidth();

      // The size is set by hand because the layout has not run yet, and the sizes of the sub
      // panels are derived from this width. For a dialog 1000 wide the setup side is 600 and the
      // help side is 1000-600-5 = 395.
      setupPanel.setSize(new Dimension((setdialWI/2)+100,setdialHI));
      int setupPanelHI = setupPanel.getHeight();
      int setupPanelWI = setupPanel.getWidth();
      setupinfoPanel.setPreferredSize(new Dimension(setdialWI-setupPanelWI-5,setdialHI));

      JLabel yearLabel = new JLabel("Year:");
      yearLabel.setForeground(ltBlueC);
      yrCombo = new JComboBox(getYears(setupDial));
      yrCombo.setToolTipText("Select year to process");
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(60,25));
      try{
        yrCombo.setSelectedItem(schoolYearS);
      }catch(Exception setyrcombo){
        System.out.println("exception setyrcombo is:  "+setyrcombo.toString());
      }
      JLabel distLabel = new JLabel("Dist:");
      distLabel.setForeground(ltBlueC);
      distCombo = new JComboBox(getDists());
      distCombo.setToolTipText("Select district to process");
      distCombo.setEditable(false);
      distCombo.setPreferredSize(new Dimension(50,25));
      try{
        distCombo.setSelectedItem(schoolDistrictS);
      }catch(Exception setdistcombo){
        System.out.println("exception setdistcombo is:  "+setdistcombo.toString());
      }
      // For any school other than 700, a district that is already chosen is locked so it cannot be
      // changed. Only school 700 may switch districts.
      if (!origSchoolS.equals("700")){
        String testselS = distCombo.getSelectedItem().toString();
        if (testselS==null) testselS="";
        testselS = testselS.trim();
        if (!testselS.equals("")) distCombo.setEnabled(false);
      }
      JLabel schoolLabel = new JLabel("School:");
      schoolLabel.setForeground(ltBlueC);
      schoolCombo = new JComboBox(getSchools());
      schoolCombo.setToolTipText("Select school number to process");
      try{
        if (defschNdxI<0) defschNdxI = 0;
        // Keeps the saved index from going below zero. An index that is still out of range makes
        // setSelectedIndex throw, and that is caught and logged below.
        if (defschNdxI>schoolCombo.getItemCount()) defschNdxI=schoolCombo.getItemCount();
        schoolCombo.setSelectedIndex(defschNdxI );
      }catch(Exception setsch){
        System.out.println("exception setsch is:  "+setsch);
      }
      schoolCombo.setEditable(false);
      schoolCombo.setPreferredSize(new Dimension(250,25));
      // As with the district, a school other than 700 is locked to its preselected school.
      if (!origSchoolS.equals("700")){
        String testselS = schoolCombo.getSelectedItem().toString();
        if (testselS==null) testselS="";
        testselS = testselS.trim();
        if (!testselS.equals("")) schoolCombo.setEnabled(false);
      }
      // add listeners
      yrCombo.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            schoolYearS = yrCombo.getSelectedItem().toString();
            if (schoolYearS==null) schoolYearS="";
            schoolYearS = schoolYearS.trim();
            if (schoolYearS.equals("")){
              new showDialog(thisFrame.getContentPane(),
                "You MUST select a valid year",true);
              return;
            }
            // reset dist and sch combos
            settingYrBool = true;
            refreshdistcombos();
            refreshschcombos();
            createteaseltable();
            settingYrBool = false;
          }catch(Exception getnewyrex){
            System.out.println("exception getnewyrex is:  "+getnewyrex);
          }
        }
      });
      distCombo.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            // Ignores the events fired while the year listener refills this combo.
            if (settingYrBool) return;  // exit if setting year field
            schoolDistrictS = distCombo.getSelectedItem().toString();
            if (schoolDistrictS==null) schoolDistrictS="";
            schoolDistrictS = schoolDistrictS.trim();
            if (schoolDistrictS.equals("")){
              new showDialog(thisFrame.getContentPane(),
                "You MUST select a valid district number",true);
              return;
            }
            // Stops the school listener from reacting while refreshschcombos refills the school
            // list.
            settingDistBool = true;
            refreshschcombos();
            createteaseltable();
            settingDistBool = false;
          }catch(Exception getnewdistex){
            System.out.println("exception getnewdistex is:  "+getnewdistex);
          }
        }
      });
      schoolCombo.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            // Skips the events fired while either refresh repopulates this combo.
            if (settingYrBool || settingDistBool) return;  // exit if setting year or district field
            schoolNumberS = schoolCombo.getSelectedItem().toString();
            if (schoolNumberS==null) schoolNumberS="";
            schoolNumberS = schoolNumberS.trim();
            int spclocI=-1;
            // The school items carry a number followed by a description, and only the part before
            // the first space is kept. For example, "123 North" becomes "123".
            spclocI = schoolNumberS.indexOf(" ",0);
            if (spclocI>-1) schoolNumberS = schoolNumberS.substring(0,spclocI);

            if (schoolNumberS.equals("")){
              new showDialog(thisFrame.getContentPane(),
                "You MUST select a valid school number",true);
              return;
            }

            // save so we can set again if necessary
            try{
              // Stores the selected index so the same school can be selected again when the dialog
              // is rebuilt. The same bounds are applied as when the combo is built.
              defschNdxI = schoolCombo.getSelectedIndex();
              if (defschNdxI<0) defschNdxI=0;
              if (defschNdxI>schoolCombo.getItemCount()) defschNdxI=schoolCombo.getItemCount();
            }catch(Exception storeselschndx){
              System.out.println("exception storeselschndx is:  "+storeselschndx.toString());
              storeselschndx.printStackTrace();
            }

            // update table of teachers and schools
            createteaseltable();
          }catch(Exception getnewschex){
            System.out.println("exception getnewschex is:  "+getnewschex);
          }
        }
      });

      // setup setupPanel's subpanels
      JPanel setuptopPanel = new JPanel(new GridLayout(3,1));
      JPanel setupmidPanel = new JPanel(new BorderLayout());
      JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

      JPanel yrdistschPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel stucritPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel orderbyPanel=new JPanel(new GridLayout(2,2));
      teaseltablePanel=new JPanel(new GridLayout(1,1));
      JPanel teaselunselbuttonPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));

      stucritPanel.setBorder(new TitledBorder(null,"Select Student Criteria",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      orderbyPanel.setBorder(new TitledBorder(null,"Select Default Order For The List",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      teaseltablePanel.setBorder(new TitledBorder(null,"Select Teacher(s) For Processing",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      yrdistschPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      teaselunselbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      setuptopPanel.setPreferredSize(new Dimension((setupPanelWI-5),170));
      setupmidPanel.setPreferredSize(new Dimension((setupPanelWI-5),150));
      setupbotPanel.setPreferredSize(new Dimension((setupPanelWI-5),40));
      teaselunselbuttonPanel.setPreferredSize(new Dimension((setupPanelWI-5),35));

      setuptopPanel.add(yrdistschPanel);
      setuptopPanel.add(stucritPanel);
      setuptopPanel.add(orderbyPanel);
      setupmidPanel.add(teaseltablePanel,BorderLayout.NORTH);
      setupmidPanel.add(teaselunselbuttonPanel,BorderLayout.SOUTH);


      setupPanel.add(setuptopPanel,BorderLayout.NORTH);
      setupPanel.add(setupmidPanel,BorderLayout.CENTER);
      setupPanel.add(setupbotPanel,BorderLayout.SOUTH);

      yrdistschPanel.add(yearLabel);
      yrdistschPanel.add(yrCombo);
      yrdistschPanel.add(distLabel);
      yrdistschPanel.add(distCombo);
      yrdistschPanel.add(schoolLabel);
      yrdistschPanel.add(schoolCombo);

      // add the teacherlst table to the teacherlstpanel
      try{
        // On the first build there may be no earlier scroll pane to remove, so any error from the
        // remove is ignored.
        teaseltablePanel.remove(teaselScroll);
      }catch(Exception scrollRmEx){}
      teaselScroll = new JScrollPane();
      teaseltablePanel.add(teaselScroll,null);
      teaselScroll.getViewport().add(teaselTable,null);
      teaselScroll.setBackground(panelbg);
      teaselScroll.getViewport().setBackground(panelbg);

      miscButton selallB = new miscButton("SEL ALL","Select ALL teachers in the list");
      miscButton unselallB = new miscButton("UN SEL ALL","Un-select all teachers in the list",100,22);
      teaselunselbuttonPanel.add(selallB);
      teaselunselbuttonPanel.add(unselallB);

      selallB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent ae){
          try{
            if (teaselTable.getModel().getRowCount()>0){
              // Column 0 of the teacher table holds the selection flag that the Ok button reads.
              for (int mrowI=0;mrowI<teaselTable.getModel().getRowCount();mrowI++)
                teaselTable.getModel().setValueAt(new Boolean(true),mrowI,0);
              teaselTable.repaint();
              teaselTable.revalidate();
            }
          }catch(Exception selallerr){
            System.out.println("exception selallerr is:  "+selallerr);
            new showDialog(thisFrame.getContentPane(),"Problem selecting all teachers.\n\nERROR:\n\n"+
              selallerr.toString(),true);
          }
        }
      });
      unselallB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent ae){
          try{
            if (teaselTable.getModel().getRowCount()>0){
              for (int mrowI=0;mrowI<teaselTable.getModel().getRowCount();mrowI++)
                teaselTable.getModel().setValueAt(new Boolean(false),mrowI,0);
              teaselTable.repaint();
              teaselTable.revalidate();
            }
          }catch(Exception unselallerr){
            System.out.println("exception unselallerr is:  "+unselallerr);
            new showDialog(thisFrame.getContentPane(),"Problem de-selecting all teachers.\n\nERROR:\n\n"+
              unselallerr.toString(),true);
          }
        }
      });

      // student criteria: show ssn
      JRadioButton showssnRB = new JRadioButton("Stu SSN",showssnBool);
      showssnRB.setForeground(ltBlueC);
      showssnRB.setBackground(panelbg);
      showssnRB.setToolTipText("Click to place checkmark in box to show the student`s social security number.");
      showssnRB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent ae){
          try{
            // Turning the SSN on inserts a "STU SSN" column right after "STUDENT NAME". This
            // happens in the headers, the original headers, the tips, the widths and the
            // visibility array, so their positions must stay parallel. Turning it off removes the
            // column from all of them.
            showssnBool = showssnRB.isSelected();
            if (showssnBool){
              // is it in the donotshow list?  if so, remove it
              if (donotshowV.contains("STU SSN")) donotshowV.removeElementAt(donotshowV.indexOf("STU SSN"));
              // Nothing is inserted unless a "STUDENT NAME" header exists, and nothing is added
              // twice if "STU SSN" is already present.
              if (myTblHeadersV.contains("STUDENT NAME")){
                if (!myTblHeadersV.contains("STU SSN")){
                  Vector tmpV=myTblHeadersV;
                  int stunamendxI = tmpV.indexOf("STUDENT NAME");
                  // The new column goes right after the name column. If "STUDENT NAME" is at index
                  // 2, "STU SSN" is placed at index 3.
                  tmpV.insertElementAt("STU SSN",stunamendxI+1);
                  myTblHeadersV=null;
                  myTblHeadersV = new Vector(1,1);
                  // Rebuilds the vector as trimmed strings and drops any entry that is null or
                  // reads "null".
                  for (int zI=0;zI<tmpV.size();zI++){
                    String hS = tmpV.elementAt(zI).toString();
                    if (hS==null) hS="null";
                    hS=hS.trim();
                    if (!hS.equals("null")) myTblHeadersV.addElement(hS);
                  }// end of for zI
                  tmpV=null;
                  // same for stuschedhead,tips,widths
                  int origstunamendxI = stuschedorigheadV.indexOf("STUDENT NAME");
                  tmpV = new Vector(1,1);
                  tmpV = stuschedorigheadV;
                  tmpV.insertElementAt("STU SSN",origstunamendxI+1);
                  stuschedorigheadV=null;
                  stuschedorigheadV = new Vector(1,1);
                  for (int zI=0;zI<tmpV.size();zI++){
                    String tS = tmpV.elementAt(zI).toString();
                    if (tS==null) tS="null";
                    tS=tS.trim();
                    if (!tS.equals("null")) stuschedorigheadV.addElement(tS);
                  }// end of for zI
                  tmpV=null;
                  // tips
                  tmpV = new Vector(1,1);
                  tmpV = stuschedtipsV;
                  tmpV.insertElementAt("Student`s SSN",origstunamendxI+1);
                  stuschedtipsV=null;
                  stuschedtipsV = new Vector(1,1);
                  for (int zI=0;zI<tmpV.size();zI++){
                    String tS = tmpV.elementAt(zI).toString();
                    if (tS==null) tS="null";
                    tS=tS.trim();
                    if (!tS.equals("null")) stuschedtipsV.addElement(tS);
                  }// end of for zI
                  tmpV=null;
                  // column widths
                  tmpV = new Vector(1,1);
                  tmpV = stuschedwidthsV;
                  // The width is stored as a string, like the other width entries. The new SSN
                  // column gets a width of 70.
                  tmpV.insertElementAt("70",origstunamendxI+1);
                  stuschedwidthsV=null;
                  stuschedwidthsV = new Vector(1,1);
                  for (int zI=0;zI<tmpV.size();zI++){
                    String tS = tmpV.elementAt(zI).toString();
                    if (tS==null) tS="null";
                    tS=tS.trim();
                    if (!tS.equals("null")) stuschedwidthsV.addElement(tS);
                  }// end of for zI
                  tmpV=null;
                  // columnsVisble array
                  boolean[] tcolumnsVisible = columnsVisible;
                  columnsVisible=null;
                  columnsVisible = new boolean[myTblHeadersV.size()];
                  for (int nvisI=0;nvisI<columnsVisible.length;nvisI++){
                    if (nvisI==origstunamendxI+1){
                      columnsVisible[nvisI]=true;
                    }else{
                      if (nvisI<tcolumnsVisible.length){
                        if (tcolumnsVisible[nvisI]) columnsVisible[nvisI]=true;
                        else columnsVisible[nvisI]=false;
                      }else{
                        columnsVisible[nvisI]=true;
                      }
                    }
                  }// end of for nvisI
                  tcolumnsVisible=null;
                }// end of is STU SSN not in myTblHeaders?
              }// end of is STUDENT NAME in myTblHeaders?
            }else{
              // is it in the donotshow list?  if not, add it
              if (!donotshowV.contains("STU SSN")){
                Vector xV = new Vector(1,1);
                xV.addElement("STU SSN");
                xV.addElement("STUDENT NAME");
                donotshowV.addElement(xV);
                xV=null;
              }
              // Only acts if the SSN column is currently in the headers. The position is looked up
              // separately in each header list.
              if (myTblHeadersV.contains("STU SSN")){
                Vector tmpV=myTblHeadersV;
                int stussnndxI = tmpV.indexOf("STU SSN");
                tmpV.removeElementAt(stussnndxI);
                myTblHeadersV=null;
                myTblHeadersV = new Vector(1,1);
                for (int zI=0;zI<tmpV.size();zI++){
                  String hS = tmpV.elementAt(zI).toString();
                  if (hS==null) hS="null";
                  hS=hS.trim();
                  if (!hS.equals("null")) myTblHeadersV.addElement(hS);
                }// end of for zI
                tmpV=null;
                // same for stuschedhead,tips,widths
                int origstussnndxI = stuschedorigheadV.indexOf("STU SSN");
                tmpV = new Vector(1,1);
                tmpV = stuschedorigheadV;
                tmpV.removeElementAt(origstussnndxI);
                stuschedorigheadV=null;
                stuschedorigheadV = new Vector(1,1);
                for (int zI=0;zI<tmpV.size();zI++){
                  String tS = tmpV.elementAt(zI).toString();
                  if (tS==null) tS="null";
                  tS=tS.trim();
                  if (!tS.equals("null")) stuschedorigheadV.addElement(tS);
                }// end of for zI
                tmpV=null;
                // tips
                tmpV = new Vector(1,1);
                tmpV = stuschedtipsV;
                tmpV.removeElementAt(origstussnndxI);
                stuschedtipsV=null;
                stuschedtipsV = new Vector(1,1);
                for (int zI=0;zI<tmpV.size();zI++){
                  String tS = tmpV.elementAt(zI).toString();
                  if (tS==null) tS="null";
                  tS=tS.trim();
                  if (!tS.equals("null")) stuschedtipsV.addElement(tS);
                }// end of for zI
                tmpV=null;
                // column widths
                tmpV = new Vector(1,1);
                tmpV = stuschedwidthsV;
                tmpV.removeElementAt(origstussnndxI);
                stuschedwidthsV=null;
                stuschedwidthsV = new Vector(1,1);
                for (int zI=0;zI<tmpV.size();zI++){
                  String tS = tmpV.elementAt(zI).toString();
                  if (tS==null) tS="null";
                  tS=tS.trim();
                  if (!tS.equals("null")) stuschedwidthsV.addElement(tS);
                }// end of for zI
                tmpV=null;
                // columnsVisble array
                boolean[] tcolumnsVisible = columnsVisible;
                columnsVisible=null;
                columnsVisible = new boolean[myTblHeadersV.size()];
                // After the removal, each new slot at or past the removed index reads the old slot
                // one further along. With the SSN removed at index 3, new slot 3 takes old slot 4.
                for (int nvisI=0;nvisI<columnsVisible.length;nvisI++){
                  int chkndxI=nvisI;
                  if (nvisI>=origstussnndxI) chkndxI = nvisI+1;
                  if (tcolumnsVisible[chkndxI]) columnsVisible[nvisI]=true;
                  else columnsVisible[nvisI]=false;
                }// end of for nvisI
                tcolumnsVisible=null;
              }// end of is STU SSN in myTblHeaders?
            }// end of else show ssn is false
            // Rebuilds the schedule table from the changed headers so the SSN column change shows
            // at once.
            restructureschedtable(myTblHeadersV,null,false,setupDial.getContentPane());
          }catch(Exception showssnactionerr){
            System.out.println("exception showssnactionerr is:  "+showssnactionerr.toString());
            showssnactionerr.printStackTrace();
          }// end of try/catch
        }
      });// end of showssnRB listener

      // active students only, with an 'as of' date
      JRadioButton activeCB = new JRadioButton("Active Only",activeOnlyB);
      activeCB.setForeground(ltBlueC);
      activeCB.setBackground(panelbg);
      activeCB.setToolTipText("Click to place checkmark in box to process active students only");

      JLabel asOfLabelL = new JLabel(" As Of:");
      asOfLabelL.setForeground(ltBlueC);
      try{
      asOfDateT=null;
      }catch(Exception remooldasofdate){}
      asOfDateT=new JTextField();
      asOfDateT.setPreferredSize(new Dimension(70,22));
      asOfDateT.setToolTipText("Select an active 'as of' date for active students");
      asOfDateT.setBackground(Color.red);
      // The as-of date can be edited only when Active Only is on. A red background marks it as
      // enabled and white marks it as disabled.
      if (!activeOnlyB){
        asOfDateT.setEnabled(false);
        asOfDateT.setBackground(Color.white);
      }else{
        asOfDateT.setEnabled(true);
        asOfDateT.setBackground(Color.red);
      }
      // Defaults the as-of date to today in the local time zone, written as MM/dd/yyyy.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      String currDateS = sdf.format(cal.getTime());
      currDateS=currDateS.trim();
      try{
        asOfDateT.setText(currDateS);
      }catch(Exception setAsOfDateEx){
        System.out.println("exception setAsOfDateEx is:  "+setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }

      asOfDateT.addMouseListener(new MouseAdapter(){
        public void mousePressed(MouseEvent me){
          try{
            // Clicking a disabled field just puts back the white background. The date picker opens
            // only when the field is enabled.
            asOfDateT.setBackground(Color.red);
            if (asOfDateT.isEnabled()){
              showDate(asOfDateT,setupDial);
            }else{
              asOfDateT.setBackground(Color.white);
            }
          }catch(Exception asofdateboxaction){
            System.out.println("exception asofdateboxaction is:  "+asofdateboxaction.toString());
            asofdateboxaction.printStackTrace();
          }

        }
      });
      activeCB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            activeOnlyB = activeCB.isSelected();
            // Enables the field first, then disables it again if Active Only was just turned off,
            // so it always follows the checkbox.
            asOfDateT.setEnabled(true);
            asOfDateT.setBackground(Color.red);
            if (!activeOnlyB){
              asOfDateT.setEnabled(false);
              asOfDateT.setBackground(Color.white);
            }
          }catch(Exception endisableactive){
            System.out.println("exception endisableactive is:  "+endisableactive.toString());
            endisableactive.printStackTrace();
          }
        }
      });
      stucritPanel.add(showssnRB);
      stucritPanel.add(activeCB);
      stucritPanel.add(new JLabel(""));
      stucritPanel.add(asOfLabelL);
      stucritPanel.add(asOfDateT);

      // Vector of possible grades:
      Vector gradesV=new Vector(1,1);
      // Grade codes are compared as numbers through Functions.atoi. "-1" is the lowest entry and
      // "99" the highest, and index 0 ("-1") is the fallback when nothing was saved.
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
      // create comboboxes
      JComboBox stugdFromCB = new JComboBox(gradesV);
      JComboBox stugdToCB = new JComboBox(gradesV);
      stugdFromCB.setMaximumRowCount(gradesV.size());
      stugdToCB.setMaximumRowCount(gradesV.size());
      gradesV=null;
      // set previous values
      try{
        // A blank saved grade selects the first entry. A value that is not in the list is left to
        // setSelectedItem, and any error is only logged.
        if (!stugdFromS.equals("")) stugdFromCB.setSelectedItem(stugdFromS);
        else stugdFromCB.setSelectedIndex(0);
      }catch(Exception setgdfrom){
        System.out.println("exception setgdfrom is:  "+setgdfrom.toString());
      }
      try{
        if (!stugdToS.equals("")) stugdToCB.setSelectedItem(stugdToS);
        else stugdToCB.setSelectedIndex(0);
      }catch(Exception setgdto){
        System.out.println("exception setgdto is:  "+setgdto.toString());
      }
      // add listeners to grade comboboxes to check for proper low and high values
      stugdFromCB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            stugdFromS = stugdFromCB.getSelectedItem().toString();
            if (stugdFromS==null) stugdFromS="";
            stugdFromS=stugdFromS.trim();
            if (stugdFromS.equals("")){
              myDialog = new showDialog(setupDial.getContentPane(),"Please select a valid starting student grade level.\n",true);
              return;
            }
            // make sure stugdToS allows for the selection
            try{
              stugdToS = stugdToCB.getSelectedItem().toString();
              if (stugdToS==null) stugdToS="";
              stugdToS=stugdToS.trim();
            }catch(Exception getstugdtoerrfromsction){
              System.out.println("exception getstugdtoerrfromsction is:  "+getstugdtoerrfromsction.toString());
              getstugdtoerrfromsction.printStackTrace();
              // If the To grade cannot be read, the widest upper bound "99" is used so the check
              // below does not swap.
              stugdToS="99";
            }
            try{
              // A From grade above the To grade swaps the two, so 10..05 becomes 05..10. Setting
              // the combos fires this listener and the To listener again, but by then the values
              // are in order, so no further swap happens.
              if (Functions.atoi(stugdFromS)>Functions.atoi(stugdToS)){
                // swap them
                try{
                  String savegdfS = stugdFromS;
                  stugdFromS = stugdToS;
                  stugdToS = savegdfS;
                  settinggdBool=true;
                  stugdFromCB.setSelectedItem(stugdFromS);
                  settinggdBool=true;
                  stugdToCB.setSelectedItem(stugdToS);
                  settinggdBool=false;
                }catch(Exception resetgdfromex){
                  System.out.println("in grade FROM combobox action, exception resetgdtoex is:  "+resetgdfromex.toString());
                  resetgdfromex.printStackTrace();
                  settinggdBool=false;
                }
              }
            }catch(Exception checkgdfromex){
              System.out.println("exception checkgdfromex is:  "+checkgdfromex);
            }
          }catch(Exception gradeFactionerr){
            System.out.println("exception gradeFactionerr is:  "+gradeFactionerr.toString());
          }// end of try/catch
        }
      });
      stugdToCB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            // make sure stugdFromS allows for the selection
            try{
              stugdFromS = stugdFromCB.getSelectedItem().toString();
              if (stugdFromS==null) stugdFromS="";
              stugdFromS=stugdFromS.trim();
            }catch(Exception getstugdfromerrtosction){
              System.out.println("exception getstugdfromerrtosction is:  "+getstugdfromerrtosction.toString());
              getstugdfromerrtosction.printStackTrace();
              // If the From grade cannot be read, the lowest bound "-1" is used so the check below
              // does not swap.
              stugdFromS="-1";
            }
            stugdToS = stugdToCB.getSelectedItem().toString();
            if (stugdToS==null) stugdToS="";
            stugdToS=stugdToS.trim();
            if (stugdToS.equals("")){
              myDialog = new showDialog(setupDial.getContentPane(),"Please select a valid starting ending grade level.\n",true);
              return;
            }
            try{
              // Does the same ordering check and swap as the From listener, so either combo can be
              // changed first.
              if (Functions.atoi(stugdFromS)>Functions.atoi(stugdToS)){
                // swap them
                try{
                  String savegdfS = stugdFromS;
                  stugdFromS = stugdToS;
                  stugdToS = savegdfS;
                  settinggdBool=true;
                  stugdFromCB.setSelectedItem(stugdFromS);
                  settinggdBool=true;
                  stugdToCB.setSelectedItem(stugdToS);
                  settinggdBool=false;
                }catch(Exception resetgdtoex){
                  System.out.println("in grade TO combobox action, exception resetgdtoex is:  "+resetgdtoex.toString());
                  resetgdtoex.printStackTrace();
                  settinggdBool=false;
                }
              }
            }catch(Exception checkgdtoex){
              System.out.println("exception checkgdtoex is:  "+checkgdtoex);
            }
          }catch(Exception gradeTactionerr){
            System.out.println("exception gradeTactionerr is:  "+gradeTactionerr.toString());
            gradeTactionerr.printStackTrace();
          }// end of try/catch
        }
      });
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
      stucritPanel.add(stugdfL);
      stucritPanel.add(stugdFromCB);
      stucritPanel.add(stugdtL);
      stucritPanel.add(stugdToCB);

      stunameorderRB=new JRadioButton("Stu Name Order",true);
      stunameschorderRB=new JRadioButton("Stu Name Within School Order",false);
      teanameorderRB=new JRadioButton("Tea Name Order",false);
      teanameschorderRB=new JRadioButton("Tea Name Within School Order",false);
      stunameorderRB.setForeground(Color.white);
      stunameschorderRB.setForeground(Color.white);
      teanameorderRB.setForeground(Color.white);
      teanameschorderRB.setForeground(Color.white);
      stunameorderRB.setBackground(panelbg);
      stunameschorderRB.setBackground(panelbg);
      teanameorderRB.setBackground(panelbg);
      teanameschorderRB.setBackground(panelbg);

      ButtonGroup orderbuttonsBG = new ButtonGroup();
      orderbuttonsBG.add(stunameorderRB);
      orderbuttonsBG.add(stunameschorderRB);
      orderbuttonsBG.add(teanameorderRB);
      orderbuttonsBG.add(teanameschorderRB);

      try{
        // The saved order text must match a radio button label exactly. Each label maps to its SQL
        // order clause. If nothing matches, defaultorderS and the first button keep their current
        // values.
        if (savefiles_orderbyS.equals("Stu Name Order")){
          stunameorderRB.setSelected(true);
          defaultorderS="order by stlname,stfname,stmidname,sccor";
        }else if (savefiles_orderbyS.equals("Stu Name Within School Order")){
          stunameschorderRB.setSelected(true);
          defaultorderS="order by scschool,stlname,stfname,stmidname,sccor";
        }else if (savefiles_orderbyS.equals("Tea Name Order")){
          teanameorderRB.setSelected(true);
          defaultorderS="order by sctea,stlname,stfname,stmidname,sccor";
        }else if (savefiles_orderbyS.equals("Tea Name Within School Order")){
          teanameschorderRB.setSelected(true);
          defaultorderS="order by scschool,sctea,stlname,stfname,stmidname,sccor";
        }
      }catch(Exception setorderbybuttons){
        System.out.println("exception setorderbybuttons is:  "+setorderbybuttons.toString());
        setorderbybuttons.printStackTrace();
      }

      orderbyPanel.add(stunameorderRB);
      orderbyPanel.add(stunameschorderRB);
      orderbyPanel.add(teanameorderRB);
      orderbyPanel.add(teanameschorderRB);

      // add listeners to orderby buttons
      stunameorderRB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            if (stunameorderRB.isSelected()) defaultorderS="order by stlname,stfname,stmidname,sccor";
          }catch(Exception procstunameord){
            System.out.println("exception procstunameord is:  "+procstunameord.toString());
            procstunameord.printStackTrace();
          }
        }
      });
      stunameschorderRB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            if (stunameschorderRB.isSelected())  defaultorderS="order by scschool,stlname,stfname,stmidname,sccor";
          }catch(Exception procstunameschord){
            System.out.println("exception procstunameschord is:  "+procstunameschord.toString());
            procstunameschord.printStackTrace();
          }
        }
      });
      teanameorderRB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            if (teanameorderRB.isSelected())  defaultorderS="order by sctea,stlname,stfname,stmidname,sccor";
          }catch(Exception procteanameord){
            System.out.println("exception procteanameord is:  "+procteanameord.toString());
            procteanameord.printStackTrace();
          }
        }
      });
      teanameschorderRB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            if (teanameschorderRB.isSelected())  defaultorderS="order by scschool,sctea,stlname,stfname,stmidname,sccor";
          }catch(Exception procteanameschord){
            System.out.println("exception procteanameschord is:  "+procteanameschord.toString());
            procteanameschord.printStackTrace();
          }
        }
      });

      // add OK and Cancel buttons to setupbotPanel
      miscButton okButton = new miscButton("Ok","Create the testing list");
      miscButton cancelButton = new miscButton("Cancel","Cancel settings");
      setupbotPanel.add(okButton);
      setupbotPanel.add(cancelButton);
      // add actions to okButton
      okButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          // verify setup first
          try{
            // Clears the earlier run's thread, the single-teacher value and the year before
            // reading the current selections.
            myThread=null;
            useoneteaS="";
            schoolYearS="";
            try{
              schoolYearS = yrCombo.getSelectedItem().toString();
            }catch(Exception getschyrerr){
              System.out.println("exception getschyrerr is:  "+getschyrerr);
            }
            int spaceLocI=-1;
            spaceLocI = schoolYearS.indexOf(" ",0);
            // Keeps only the text before the first space, the same as for the district and school
            // below. For example, "123 North" becomes "123".
            if (spaceLocI>-1) schoolYearS = schoolYearS.substring(0,spaceLocI);

            schoolDistrictS="";
            try{
              schoolDistrictS = distCombo.getSelectedItem().toString();
            }catch(Exception getdisterr){
              System.out.println("exception getdisterr is:  "+getdisterr);
            }
            spaceLocI=-1;
            spaceLocI = schoolDistrictS.indexOf(" ",0);
            if (spaceLocI>-1) schoolDistrictS = schoolDistrictS.substring(0,spaceLocI);

            schoolNumberS="";
            try{
              schoolNumberS = schoolCombo.getSelectedItem().toString();
            }catch(Exception getschnumerr){
              System.out.println("exception getschnumerr is:  "+getschnumerr);
            }
            spaceLocI=-1;
            spaceLocI = schoolNumberS.indexOf(" ",0);
            if (spaceLocI>-1) schoolNumberS = schoolNumberS.substring(0,spaceLocI);
          }catch(Exception testsetupyrdistsch){
            System.out.println("exception testsetupyrdistsch is:  "+testsetupyrdistsch.toString());
            testsetupyrdistsch.printStackTrace();
          }


          // This null and blank cleanup also covers the case where reading a combo failed above
          // and left the value empty.
          if (schoolYearS==null) schoolYearS="";
          schoolYearS=schoolYearS.trim();
          if (schoolDistrictS==null) schoolDistrictS="";
          schoolDistrictS=schoolDistrictS.trim();
          if (schoolNumberS==null) schoolNumberS="";
          schoolNumberS=schoolNumberS.trim();

          boolean teaselectedBool=false;
          // schools of the teachers selected in the teacher table
          useschoolsV=new Vector(1,1);

          // count the teachers selected in the teacher table
          int numselteasI=0;
          try{
            // Teacher table columns are 0 = selected flag, 1 = teacher and 2 = school. Selected
            // rows with a blank teacher or school are ignored.
            for (int rowndxI=0;rowndxI<teaselTable.getModel().getRowCount();rowndxI++){
              // is it selected?
              String selS = teaselTable.getModel().getValueAt(rowndxI,0).toString();
              if (selS==null) selS="";
              selS=selS.trim();
              if (selS.equalsIgnoreCase("true")){
                // save tea and school
                String tteaS = teaselTable.getModel().getValueAt(rowndxI,1).toString();
                if (tteaS==null) tteaS="";
                tteaS=tteaS.trim();
                String tschS = teaselTable.getModel().getValueAt(rowndxI,2).toString();
                if (tschS==null) tschS="";
                tschS=tschS.trim();
                if (!tteaS.equals("") && !tschS.equals("")){
                  teaselectedBool=true;
                  // save individual tea for later use, maybe
                  useoneteaS = tteaS;
                  numselteasI++;
                  // add to list of used schools
                  if (!useschoolsV.contains(tschS)) useschoolsV.addElement(tschS);
                }
              }
            }// end of for rowndxI
          }catch(Exception testselteaerr){
            System.out.println("exception testselteaerr is:  "+testselteaerr.toString());
            System.out.println("was testing for at least one selected tea");
            testselteaerr.printStackTrace();
            myDialog = new showDialog(setupDial.getContentPane(),
              "Unable to verify that you have a teacher selected.\n\nERROR:\n\n"+
              testselteaerr.toString(),true);
            return;
          }
          // When none or more than one teacher is selected, the single-teacher filter is cleared.
          if (numselteasI!=1) useoneteaS="";

          // The as-of date is required only when Active Only is on. Any non-blank text passes this
          // check.
          boolean activeokBool=true;
          if (activeOnlyB){
            activeokBool=false;
            String testldateS = asOfDateT.getText();
            if (testldateS==null) testldateS="";
            testldateS=testldateS.trim();
            if (!testldateS.equals("")) activeokBool=true;
          }

          // Checks run in order: year, district and school, then the grade range, at least one
          // teacher, and the as-of date. The first failure shows a message and keeps the dialog
          // open.
          if (schoolYearS.equals("") || schoolDistrictS.equals("") ||
              schoolNumberS.equals("")){
            myDialog = new showDialog(setupDial.getContentPane(),
              "You must select non-blank values for all setup",true);
            return;
          }else{
            if (stugdFromS.equals("") || stugdToS.equals("")){
              myDialog = new showDialog(setupDial.getContentPane(),
                "You must select non-blank values for the student grade range.",true);
              return;
            }
            // ensure that a teacher has been selected in the lower portion screen
            if (!teaselectedBool){
              myDialog = new showDialog(setupDial.getContentPane(),
                "You must select at least one teacher in the list.",true);
              return;
            }
            // ensure active access properly set
            if (!activeokBool){
              myDialog = new showDialog(setupDial.getContentPane(),
                "Please select an `As Of Date` for active students.",true);
              return;
            }
            // The heading summarizes the run, including the SSN choice, the as-of date when Active
            // Only is on, and the chosen order.
            String lmsgS="TESTING LIST FOR YEAR:  "+schoolYearS+
                    "     DIST:  "+schoolDistrictS;
            if (showssnBool) lmsgS=lmsgS+"    (Show SSN)";
            else lmsgS=lmsgS+"    (Skip SSN)";
            if (activeCB.isSelected()){
              String testldateS = asOfDateT.getText();
              if (testldateS==null) testldateS="";
              testldateS=testldateS.trim();
              lmsgS=lmsgS+"     Active As Of:  "+testldateS;
            }
            // add order
            try{
              lmsgS=lmsgS+"     Ordering by:  ";
              if (stunameorderRB.isSelected()){
                lmsgS=lmsgS+stunameorderRB.getText();
              }else if (stunameschorderRB.isSelected()){
                lmsgS=lmsgS+stunameschorderRB.getText();
              }else if (teanameorderRB.isSelected()){
                lmsgS=lmsgS+teanameorderRB.getText();
              }else if (teanameschorderRB.isSelected()){
                lmsgS=lmsgS+teanameschorderRB.getText();
              }
            }catch(Exception addordermsgerr){
              System.out.println("exception addordermsgerr is:  "+addordermsgerr.toString());
              addordermsgerr.printStackTrace();
            }
            // set the message with the setup info
            rosterLabel.setText(lmsgS);
            try{
              DisplayMessage dm = new DisplayMessage("Gathering information, please wait...");
              // The query runs before the setup is saved. The wait message is closed whether or
              // not the close call fails.
              infoRS = getstuinformation(setupDial.getContentPane());
              try{
                dm.setVisible(false);
                dm=null;
              }catch(Exception closedm){}
              try{
                // save setup information
                writeSetupToFile();
                // first() is the test for at least one row. When no rows come back, the dialog
                // stays open so the user can change the setup.
                if (infoRS != null &&  infoRS.first()){
                  setupDial.setVisible(false);
                  setupDial.dispose();
                  // The dialog is disposed before startselection runs, which releases the modal
                  // block in getSetup.
                  startselection();
                }else{
                  myDialog = new showDialog(setupDial.getContentPane(),
                    "No records were selected from the student schedules for your setup",true);
                }
              }catch(Exception firstEx){
                System.out.println("in ok button action, exception firstEx is:  "+firstEx);
                myDialog = new showDialog(setupDial.getContentPane(),
                  "Problem found while checking for teachers in the student\nschedule file.\n\nERROR:\n\n"+
                  firstEx.toString(),true);
              }
            }catch(Exception getTeaRs){
              System.out.println("exception getTeaRs is:  "+getTeaRs);
              System.out.println("unable to populate the table");
              myDialog = new showDialog(setupDial.getContentPane(),
                "Problem found while processing your setup.\n\nERROR:\n\n"+
                getTeaRs.toString(),true);
            }// end of returning teacher information
          }// end of else all needed values for run are non-blank
        }// end of actionPerformed for okButton
      });// end of okButton listener

      // add action to cancel button
      cancelButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          setupDial.setVisible(false);
          setupDial.dispose();
          return;
        }
      });// end of cancelButton actionPerformed

      // map out the teacher table and school table
      createteaseltable();

      // make setup message screen
      try{
        // Any error from removing an absent pane is ignored.
        setupinfoPanel.remove(setupmessScrollPane);
      }catch(Exception removegpamess){}
      // The help text pane is built only once and then reused each time the dialog is rebuilt.
      if (setupmessScrollPane==null){
        JTextArea setupMessageTA = new JTextArea();
        try{
          setupMessageTA.setEditable(false);
          setupMessageTA.setBorder(null);
          setupMessageTA.setBackground(new Color(210,255,210));
          setupMessageTA.setFont(new Font("Courier New",Font.BOLD,12));
          String tmpmsgS="PLEASE READ:\n\n"+
            "Select the correct year, district, and\n"+
            "school.\n\n"+
            "Central Office:  Select school `700`\n"+
            "to process ALL schools in the selected\n"+
            "district.  A single school can also be\n"+
            "selected for processing.\n\n"+
            "Stu SSN:  Select to process/show the\n"+
            "student`s social security number.  Un-\n"+
            "select to not include the ssn.\n\n"+
            "Active Only:\n\n"+
            "   - Select for active students only.\n"+
            "   - Unselect for active and inactive\n"+
            "     students.\n\n"+
            "As Of Date:  Students with a leave\n"+
            "date earlier than or equal to the\n"+
            "`As Of Date` will be considered\n"+
            "inactive.\n\n"+
            "Gd From:  Select a starting student\n"+
            "grade range to process.\n\n"+
            "Gd Thru:  Select the ending student\n"+
            "grade range to process.\n\n"+
            "  If all schools are to be processed,\n"+
            "  you should consider selecting the\n"+
            "  lowest available grade through the\n"+
            "  the largest available grade.\n\n"+
            "  If a single school is to be pro-\n"+
            "  cessed, select the student grade\n"+
            "  range you want to process for that\n"+
            "  school.\n\n"+
            "Select Default Order For The List:\n\n"+
            "   - Select one of the 4 options as\n"+
            "     the default sort order for the\n"+
            "     list:\n\n"+
            "   Stu Name Order:  order by student\n"+
            "   name, then course name (this is the\n"+
            "   default order).\n\n"+
            "   Stu Name Within School Order:\n"+
            "   order by school number, student\n"+
            "   names, and then by course name.\n\n"+
            "   Tea Name Order:  order by teacher,\n"+
            "   student names, then course.\n\n"+
            "   Tea Name Within School Order:\n"+
            "   order by school number, teacher,\n"+
            "   student, and then by course.\n\n"+
            "Select Teacher(s) For Processing:\n\n"+
            "   Click on a teacher`s row to select\n"+
            "   or unselect the teacher for pro-\n"+
            "   cessing (default is all selected).\n\n"+
            "   The list can be sorted by teacher\n"+
            "   name or by school number: click\n"+
            "   the column header to sort the\n"+
            "   table.\n\n"+
            "SEL ALL:  click to select all teachers\n"+
            "    in the teacher list.\n\n"+
            "UN SEL ALL:  click to unselect all\n"+
            "    teachers in the teacher list.\n\n"+
            "Click `Ok` to create the results, or\n"+
            "`Cancel` to abort.\n\n"+
            "FORMATTING THE RESULTS TABLE TO SUITE\n"+
            "YOUR NEEDS:\n\n"+
            "You will be able to sort the results\n"+
            "by clicking on the header of the col-\n"+
            "umn you want to sort.\n\n"+
            "You will be able to move the columns\n"+
            "into any order you desire by clicking\n"+
            "on the column header, then dragging\n"+
            "it to a new position.\n\n"+
            "HIDE COLUMNS:  Click the button\n"+
            "labeled 'Hide Cols' to display a\n"+
            "menu listing the table's columns.\n\n"+
            "Click on a checkbox to toggle the\n"+
            "selection for that column:\n\n"+
            "  Checked:    show the column.\n"+
            "  Unchecked:  hide the column.\n\n"+
            "OUTPUT:\n\n"+
            "When `OK` is clicked on the setup\n"+
            "screen, the following information\n"+
            "will be displayed (order depends on\n"+
            "your order selected on the setup\n"+
            "screen):\n\n"+
            "STUDENT NAME - name of the student\n"+
            "SSN - social security number of the\n"+
            "  student\n"+
            "GD - student`s grade for the selected\n"+
            "  year\n"+
            "COURSE - name of the course the student\n"+
            "  is scheduled to\n"+
            "TEACHER - name of the teacher the stu-\n"+
            "  dent is scheduled to\n"+
            "SCH - school number the student is\n"+
            "  assigned to\n\n"+
            "EXPORTING TO AN EXCEL FILE:\n\n"+
            "  If you need to export the results to\n"+
            "  an Excel file, select the table by\n"+
            "  clicking in any one of the cells.\n\n"+
            "  Do a `CTRL-A` to select the table.\n"+
            "  Do a `CTRL-C` to copy the table.\n"+
            "  Read the red box that gets displayed\n"+
            "  then close it.  Perform the `paste`\n"+
            "  operation in an Excel file.\n\n"+
            "PRINTING:\n\n"+
            "Click the button labeled `PRINT` to\n"+
            "print the results to your selected\n"+
            "printer.\n\n"+
            "You should see a `Print Preview`\n"+
            "screen. At the bottom of the preview,\n"+
            "a page count will be displayed.  If\n"+
            "the number of pages seems large,\n"+
            "review the preview to see if any of\n"+
            "the `rows` wrap to 2 lines (such as\n"+
            "the student name column).  If so, you\n"+
            "can expand the column in the table\n"+
            "in the `Testing Program`, not the\n"+
            "preview, to print the record on a\n"+
            "single row, instead of wrapping it to\n"+
            "2 rows during printing.  Click the\n"+
            "`PRINT` button again to see if the\n"+
            "number of pages is reduced on the\n"+
            "`Print Preview` screen.\n\n"+
            "Click the printer icon in the print\n"+
            "preview screen to print the report,\n"+
            "or click `File` in the menu at the\n"+
            "top of the `Print Preview` screen,\n"+
            "then select the `Print` option.  You\n"+
            "will see a `Print` dialog, click `OK`\n"+
            "to print to the selected printer.\n";
          setupMessageTA.setText(tmpmsgS);
          setupmessScrollPane = new JScrollPane(setupMessageTA,
                  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
          setupmessScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
          // Sized to the space left beside the setup panel, the same as setupinfoPanel.
          setupmessScrollPane.setPreferredSize(new Dimension(setdialWI-setupPanelWI-5,setdialHI));
        }catch(Exception buildsetupmsgerr){
          System.out.println("exception buildsetupmsgerr is:  "+buildsetupmsgerr.toString());
          buildsetupmsgerr.printStackTrace();
        }
      }
      try{
        setupinfoPanel.add(setupmessScrollPane);
        setupinfoPanel.setVisible(true);
        setupinfoPanel.setBackground(panelbg);
      }catch(Exception addmsgpanetopanel){
        System.out.println("exception addmsgpanetopanel is:  "+addmsgpanetopanel.toString());
        addmsgpanetopanel.printStackTrace();
      }
      // setup setup backgrounds
      setuptopPanel.setBackground(panelbg);
      setupmidPanel.setBackground(panelbg);
      setupbotPanel.setBackground(panelbg);
      setupPanel.setBackground(panelbg);
      setupinfoPanel.setBackground(panelbg);
      yrdistschPanel.setBackground(panelbg);
      stucritPanel.setBackground(panelbg);
      orderbyPanel.setBackground(panelbg);
      teaseltablePanel.setBackground(panelbg);
      teaselunselbuttonPanel.setBackground(panelbg);
      setupDial.setBackground(panelbg);

      // Blocks here until Ok or Cancel disposes the modal dialog.
      setupDial.setVisible(true);
    }catch(Exception getSetupAllEx){
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  "+getSetupAllEx);
      getSetupAllEx.printStackTrace();
      System.out.println("unable to show the setup screen");
      myDialog = new showDialog(getContentPane(),
        "Unable to show the setup dialog.\n\nERROR:\n\n"+
        getSetupAllEx.toString(),true);
    }
 }// end of getSetup

}
