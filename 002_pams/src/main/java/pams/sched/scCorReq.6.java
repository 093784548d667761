package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.showDialog;
import pams.ui.UIButton;

// This file is an excerpt of the class scCorReq. It covers the student validation check
// and the standard/priority load request dialog, plus the thread start and stop methods.
// Members used here but declared elsewhere in the class:
//   boolean checkForSpecialEd(String tmpsidnoS)
//   void getStdPriSetupValuesFromFile()
//   void writeStdPriSetupToFile(JRadioButton stdAll, JRadioButton stdFem, JRadioButton stdMale, JRadioButton pri0to1, JRadioButton pri2to5, JRadioButton pri6to9)
//   void updateStdPriControls(JRadioButton stdAll, JRadioButton stdFem, JRadioButton stdMale, JRadioButton pri0to1, JRadioButton pri2to5, JRadioButton pri6to9)
//   void showselloadTable(Container myCont, String titleaddS)
public class scCorReq extends JFrame implements Runnable{

  private DataLink dlink;
  Color ltBlueC;
  private int callcntI;
  private JFrame loadF;
  final JRadioButton selloadCB;
  Color panelbg;
  private Thread myThread;
  showDialog myDialog;
  boolean inclSpecEdB, inclSpecEdOnlyB, inclLeaveB;
  private boolean selloadBool, stdAllBool, stdFemBool, stdMaleBool, pri0to1Bool, pri2to5Bool, pri6to9Bool, passLoadAllBool;
  Container thisPane;
  private JDialog showldpristdDialog;
  String saveStuGdFromS, saveStuGdToS;
  private progress pBar;
  private JScrollPane loadYrScroll;
  private JList loadYrList;
  JList myYrsList;
  private int numYrsSelI;



  /**
   * Returns true only when the roster row with this record number is found and passes the
   * leave-date, grade-range and special ed rules; on every failure path it shows its own dialog
   * and returns false, so callers need not report anything.
   */
  boolean stuselectedOK(int recordI){
    try{
      // Record numbers below 1 are rejected before any query is built.
      if (recordI<1){
        return false;
      }
      boolean gradeOkBool = false, spedCheckOkBool = true;

      ResultSet studentsRS = null;
      String queryS = "select stsidno, stgrade, stdistrict, styear, stsidno, recnum, stldate "+
                      "from stu0001 "+
                      "where recnum = ? ";
      String mycurrdate = "";
      // With inclLeaveB set, the query adds a leave-date filter, so a student who left on or
      // before today is simply not returned and lands in the "unable to find" branch below.
      if (inclLeaveB){
       // only students without a leave date, or with a leave date after today
       SimpleDateFormat dateform = new SimpleDateFormat();
       String dateformat = "MM/dd/yyyy";
       GregorianCalendar realDate = new GregorianCalendar();
       dateform.applyPattern(dateformat);
       mycurrdate = dateform.format(realDate.getTime());
       // If today's date comes back empty, only the "stldate is null" half of the filter is added,
       // and the second bind parameter must then be skipped as well.
       if (mycurrdate == null){ mycurrdate = "";}
       mycurrdate = mycurrdate.trim();
       queryS = queryS +" and (stldate is null ";
       if (!mycurrdate.equals("")){
        queryS = queryS +" or stldate > to_date(?,'MM/DD/YYYY') ";
       }
       queryS = queryS +") ";
      }


      PreparedStatement ps = null;
      try{
        ps = dlink.prepareStatement(queryS, false);
        ps.setInt(1,recordI);
        // This condition must match the one that appended the placeholder above, or the statement
        // has a parameter count mismatch.
        if (inclLeaveB && !mycurrdate.equals("")){
         ps.setString(2,mycurrdate);
        }

System.out.println("query to verify selected student from roster, in 'stuselectedOK':  "+ps.toString());

        studentsRS =  ps.executeQuery();


      }catch(Exception getgdEx){
        System.out.println("EXCEPTION getgdEx is: "+getgdEx.toString()+" - in 'stuselectedOK'");
        System.out.println("student record number searched for was:  "+recordI);
        myDialog = new showDialog(thisPane,
                                  "Unable to get student records.\n"+
                                  "Possible problem with the query.\n"+
                                  "Contact your system administrator !!!\n\n"+
                                  "ERROR:\n\n"+getgdEx.toString(), true);
      // studentsRS is still null here if prepare or execute failed; the empty catch absorbs the
      // resulting exception.
      try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
        return false;
      }

      try{
        // first() needs a scrollable result set; any exception it throws is reported by the catch
        // below rather than treated as "not found".
        if ((studentsRS==null) || (!studentsRS.first())){
          String nofindS = "Unable to find selected student's record\n"+
                           "for verification.\n";
          if (inclLeaveB && !mycurrdate.equals("")){
           nofindS = nofindS +
                           "\nYou probably selected an inactive student.\n\n"+
                           "Verify the leave date for the selected\n"+
                           "student in your student master program.\n";
          }
          myDialog = new showDialog(thisPane,nofindS,true);
          try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
          return false;
        }
      }catch(Exception processRSEx){
       System.out.println("in method 'stuselectedOK', exception processRSEx is:  "+processRSEx.toString());
        myDialog = new showDialog(thisPane,
                                  "Problem finding the selected student's record\n"+
                                  "for verification.\n\n"+
                                  "ERROR:\n\n"+processRSEx.toString(), true);
      try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
        return false;      
      }
      //let's test the student selected and verify that their grade is within the user specified grade range
      // special ed is checked here too, through checkForSpecialEd
      String testGdS = "", testsidS = "", testldateS = "";
      try{
        testGdS = studentsRS.getString("stgrade");
        if (testGdS==null){testGdS="";}
        testGdS=testGdS.trim();
        testsidS = studentsRS.getString("stsidno");
        if (testsidS==null){testsidS="";}
        testsidS=testsidS.trim();
        testldateS = studentsRS.getString("stldate");
        if (testldateS==null){testldateS="";}
        testldateS=testldateS.trim();
        // Even when the query let a future leave date through, any non-empty leave date is
        // rejected here, so with inclLeaveB only students with no leave date at all pass.
        if (inclLeaveB && !testldateS.equals("")){
          String msg = "The student you selected does not match setup criteria.\n\n"+
                 "Please verify that the student is an active student\n"+
                 "in your student master program.\n";
          myDialog = new showDialog(thisPane,msg,true);
          try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
          return false;
        }else 
        if ((Functions.atoi(testGdS)< Functions.atoi(saveStuGdFromS)) || (Functions.atoi(testGdS)>Functions.atoi(saveStuGdToS))){
          String msg = "The student you selected does not match setup criteria.\n\n";
          msg = msg +"Please verify the grade for the student you selected:\n\n";
          msg = msg +"Student's grade:  "+testGdS+"\n\nUsing Grade Range:  "+saveStuGdFromS+"  to  "+saveStuGdToS+"\n";
          myDialog = new showDialog(thisPane,msg,true);
          try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
          return false;
        }
        gradeOkBool = true;
        // Special ed is checked only when it is excluded or required exclusively; when it is
        // included without the "only" flag, every student passes this step.
        if (!inclSpecEdB || inclSpecEdOnlyB){
          if (!inclSpecEdB){
            if (checkForSpecialEd(testsidS)){
              String msg = "The student you selected does not match setup criteria.\n\n";
              msg = msg +"Please verify that the student you selected\nis a special ed student\n\n";
              msg = msg +"You selected to NOT include special ed";
              myDialog = new showDialog(thisPane,msg,true);
              try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
              return false;
            }
          }else
          if (inclSpecEdOnlyB){
            if (!checkForSpecialEd(testsidS)){
              String msg = "The student you selected does not match setup criteria.\n\n";
              msg = msg +"Please verify that the student you selected\nis NOT a special ed student\n\n";
              msg = msg +"You select to include special ed students ONLY";
              myDialog = new showDialog(thisPane,msg,true);
              try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
              return false;
            }
          }
        }  // end if grade was ok but special ed wants to be checked too

// if we've gotten this far then both grade and special ed (if checked) are ok
        if (gradeOkBool && spedCheckOkBool){
          try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
          return true;
        }

      }catch(Exception gradeChkEx){
        myDialog = new showDialog(thisPane,
                                  "Unable to test student selected grade.\n\nERROR:\n\n"+gradeChkEx.toString(), true);
        System.out.println("Exception gradeChkEx is: "+gradeChkEx+" - in 'stuselectedOK'");
        System.out.println("student record number searched for was:  "+recordI);
      }

      // Reached only after an exception in the checks above; closes the result set and rejects the
      // student.
      try{studentsRS.close();studentsRS=null;}catch(Exception closesturs){}
      return false;
    }catch(Exception allEx){
      myDialog = new showDialog(thisPane,"Unable to validate student's grade for display.\n\nERROR:\n\n"+allEx.toString(), true);
      return false;
    }
  }



  /**
   * Builds the modal dialog that collects standard codes, priority codes, manual course selection
   * and load years, then starts the load thread on Ok; loadAll picks between all students and the
   * current student only, and is carried into the thread through passLoadAllBool.
   */
  void showldpristdDialog(boolean loadAll){
    try{

      // Saved settings are read first so the radio buttons below are created from the current
      // field values.
      getStdPriSetupValuesFromFile();
      // callcntI guards the manual selection table so it opens once per check of the box.
      callcntI = 0;
      JPanel ldreqPanel = new JPanel(new BorderLayout());
      ldreqPanel.setBackground(panelbg);
      JPanel stdpriPanel = new JPanel(new BorderLayout());
      stdpriPanel.setBackground(panelbg);
      JPanel stdPanel = new JPanel(new GridLayout(3,1));
      stdPanel.setBackground(panelbg);
      stdPanel.setBorder( new TitledBorder( null, "Select All Applicable Standard Codes To Load",
                          TitledBorder.DEFAULT_JUSTIFICATION,
                          TitledBorder.DEFAULT_POSITION,
                          new Font("Times", Font.BOLD, 12),
                          ltBlueC ) );
      JPanel priPanel = new JPanel(new GridLayout(3,1));
      priPanel.setBackground(panelbg);
      priPanel.setBorder( new TitledBorder( null, "Select All Applicable Priority Codes To Load",
                          TitledBorder.DEFAULT_JUSTIFICATION,
                          TitledBorder.DEFAULT_POSITION,
                          new Font("Times", Font.BOLD, 12),
                          ltBlueC ) );
      JPanel crsyrPanel = new JPanel(new BorderLayout());
      crsyrPanel.setBackground(panelbg);
      JPanel selloadPanel = new JPanel(new GridLayout(1,1));
      selloadPanel.setBackground(panelbg);
      selloadPanel.setBorder( new TitledBorder( null, "Check Box Below To Manually Select Courses",
                              TitledBorder.DEFAULT_JUSTIFICATION,
                              TitledBorder.DEFAULT_POSITION,
                              new Font("Times", Font.BOLD, 12),
                              ltBlueC ) );
      JPanel yrscrollPanel = new JPanel(new GridLayout(1,1));
      yrscrollPanel.setBackground(panelbg);
      yrscrollPanel.setBorder( new TitledBorder( null, "Select Year(s) To Load (use CTRL for multi selection)",
                               TitledBorder.DEFAULT_JUSTIFICATION,
                               TitledBorder.DEFAULT_POSITION,
                               new Font("Times", Font.BOLD, 12),
                               ltBlueC ) );
      JPanel buttonPanel = new JPanel(new GridLayout(2,4));
      buttonPanel.setBackground(panelbg);
      // Only one of these dialogs is kept; an earlier one is closed and disposed before a new one
      // replaces it.
      if (showldpristdDialog!=null){
        showldpristdDialog.setVisible(false);
        showldpristdDialog.dispose();
        showldpristdDialog = null;
      }
      showldpristdDialog = new JDialog(this);
      showldpristdDialog.getContentPane().setBackground(panelbg);
      if (loadAll){
        showldpristdDialog.setTitle("Load requests for ALL students");
      }else{
        showldpristdDialog.setTitle("Load requests for CURRENT student ONLY");
      }
      // make sure the window close button closes loadF too
      showldpristdDialog.addWindowListener(new WindowAdapter(){
        public void windowClosing(WindowEvent we){
          try{
            if (loadF!=null){loadF.setVisible(false); loadF.dispose(); loadF = null;}
          }catch(Exception closeloadfex){
            System.out.println("exception closeloadfex is:  "+closeloadfex);
          }
        }
      });

      // selloadCB is a shared field, so each time the dialog is rebuilt another listener is added
      // to it; the callcntI guard keeps a single click from opening the table more than once.
      selloadCB.setSelected(false);
      selloadCB.setToolTipText("Click to select courses for the mass load");
      selloadCB.setBorder(BorderFactory.createLoweredBevelBorder());
      selloadCB.setBackground(panelbg);
      selloadCB.setForeground(Color.white);
      selloadCB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae){
          // Unchecking the box resets the counter so the next check shows the table again.
          if (!selloadCB.isSelected()){
            callcntI = 0;
          }
          if (callcntI==0){
            callcntI++;
            if (selloadCB.isSelected()){
              String tmptitleS = "";
              if (loadAll){
                tmptitleS = "for ALL students";
              }else{
                tmptitleS = "for CURRENT student ONLY";
              }
              showselloadTable(showldpristdDialog.getContentPane(),tmptitleS);
            }else{
              // reset so the course table can be shown again when the box is checked again
              callcntI = 0;
            }
          }
        }
      });

      final JRadioButton stdAllCB = new JRadioButton("All",false);
      stdAllCB.setToolTipText("Check to load courses marked with '*'");
      stdAllCB.setBorder(BorderFactory.createLoweredBevelBorder());
      stdAllCB.setSelected(stdAllBool);
      stdAllCB.setBackground(panelbg);
      stdAllCB.setForeground(Color.white);
      final JRadioButton stdFemCB = new JRadioButton("Female",false);
      stdFemCB.setToolTipText("Check to load courses marked with 'F'");
      stdFemCB.setBorder(BorderFactory.createLoweredBevelBorder());
      stdFemCB.setSelected(stdFemBool);
      stdFemCB.setBackground(panelbg);
      stdFemCB.setForeground(Color.white);
      final JRadioButton stdMaleCB = new JRadioButton("Male", false);
      stdMaleCB.setToolTipText("Check to load courses marked with 'M'");
      stdMaleCB.setBorder(BorderFactory.createLoweredBevelBorder());
      stdMaleCB.setSelected(stdMaleBool);
      stdMaleCB.setBackground(panelbg);
      stdMaleCB.setForeground(Color.white);
      final JRadioButton pri0to1CB = new JRadioButton("1 Electives", false);
      pri0to1CB.setToolTipText("Check to load courses priority code 1 (electives)");
      pri0to1CB.setBorder(BorderFactory.createLoweredBevelBorder());
      pri0to1CB.setSelected(pri0to1Bool);
      pri0to1CB.setBackground(panelbg);
      pri0to1CB.setForeground(Color.white);
      final JRadioButton pri2to5CB = new JRadioButton("2-5 Mandatory group", false);
      pri2to5CB.setToolTipText("Check to load courses priority codes 2 through 5 (mandatory group)");
      pri2to5CB.setBorder(BorderFactory.createLoweredBevelBorder());
      pri2to5CB.setSelected(pri2to5Bool);
      pri2to5CB.setBackground(panelbg);
      pri2to5CB.setForeground(Color.white);
      final JRadioButton pri6to9CB = new JRadioButton("6-9 Must takes", false);
      pri6to9CB.setToolTipText("Check to load courses priority codes 6 through 9 (must take)");
      pri6to9CB.setBorder(BorderFactory.createLoweredBevelBorder());
      pri6to9CB.setSelected(pri6to9Bool);
      pri6to9CB.setBackground(panelbg);
      pri6to9CB.setForeground(Color.white);


      // numYrsSelI holds the size of the whole years list, not the number of entries the user
      // selected.
      numYrsSelI = 0;
      try{
        ListModel lm2 = myYrsList.getModel();
        numYrsSelI = lm2.getSize();
      }catch(Exception modelYrEx){
        System.out.println("exception modelYrEx is:  "+modelYrEx);
        myDialog = new showDialog(thisPane,"Unable to get number of years selected.\n\nERROR:\n\n"+modelYrEx.toString(), true);
      }

      loadYrList.setVisibleRowCount(4);
      loadYrList.setBorder(new BevelBorder(BevelBorder.LOWERED));
      loadYrList.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      loadYrScroll = new JScrollPane(loadYrList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      loadYrList.clearSelection();

// let's only populate it with the first four years of the list
      Vector tmpValsV = new Vector(1,1);
      String tmpYrS = "";
      for (int x=0; x<myYrsList.getModel().getSize(); x++){
        if (x<4){
          tmpYrS = (String)myYrsList.getModel().getElementAt(x);
          if (tmpYrS==null){tmpYrS = "";}
          tmpYrS = tmpYrS.trim();
          if (!tmpYrS.equals("")){
            tmpValsV.addElement(tmpYrS);
          }
        }
      }
      loadYrList.setListData(tmpValsV);

      UIButton ldpriokB = new UIButton("Ok");
      ldpriokB.setBackground(panelbg);
      ldpriokB.setBorder(new BevelBorder(BevelBorder.RAISED));
      ldpriokB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e){
          // At least one year must be selected; otherwise the dialog stays open and nothing is
          // loaded.
          if (loadYrList.getSelectionModel().isSelectionEmpty()){
            myDialog = new showDialog(thisPane,"You must select at least one year",true);
          }else{
            try{
              if (loadF!=null){loadF.setVisible(false); loadF.dispose(); loadF = null;}
            }catch(Exception closeloadfex1){
              System.out.println("exception closeloadfex1 is:  "+closeloadfex1);
            }
// keep the form display values in a file - need to do it before disposing objects too
            writeStdPriSetupToFile(stdAllCB, stdFemCB, stdMaleCB, pri0to1CB, pri2to5CB, pri6to9CB);

            // The load thread reads these fields rather than the controls, so they must all be
            // copied before start() is called.
            selloadBool = selloadCB.isSelected();
            stdAllBool = stdAllCB.isSelected();
            stdFemBool = stdFemCB.isSelected();
            stdMaleBool = stdMaleCB.isSelected();
            pri0to1Bool = pri0to1CB.isSelected();
            pri2to5Bool = pri2to5CB.isSelected();
            pri6to9Bool = pri6to9CB.isSelected();
            passLoadAllBool = loadAll;
            start();
            showldpristdDialog.setVisible(false);
            showldpristdDialog.dispose();
          }
        }
      });
      UIButton cancelB = new UIButton("Cancel");
      cancelB.setBackground(panelbg);
      cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
      cancelB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e){
          try{
            if (loadF!=null){loadF.setVisible(false); loadF.dispose(); loadF = null;}
          }catch(Exception closeloadfex2){
            // A NullPointerException is not logged here; the settings are still saved so the next
            // dialog opens with the same choices.
            if (closeloadfex2.toString().indexOf("java.lang.NullPointerException") <0) {
              System.out.println("exception closeloadfex2 is:  "+closeloadfex2.toString());
            }
            // go on and still write the display values for default reloads
          }
// keep the form display values in a file - need to do it even when 'cancel' is selected
          writeStdPriSetupToFile(stdAllCB, stdFemCB, stdMaleCB, pri0to1CB, pri2to5CB, pri6to9CB);
          showldpristdDialog.setVisible(false);
          showldpristdDialog.dispose();
        }
      });

      stdPanel.add(stdAllCB);
      stdPanel.add(stdFemCB);
      stdPanel.add(stdMaleCB);
      priPanel.add(pri0to1CB);
      priPanel.add(pri2to5CB);
      priPanel.add(pri6to9CB);
      selloadPanel.add(selloadCB);
      yrscrollPanel.add(loadYrScroll);
      // Blank labels pad the 2x4 grid so Ok and Cancel sit in the middle of the second row.
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(new JLabel(""));
      buttonPanel.add(ldpriokB);
      buttonPanel.add(cancelB);
      buttonPanel.add(new JLabel(""));
      stdpriPanel.add(stdPanel, BorderLayout.NORTH);
      stdpriPanel.add(priPanel, BorderLayout.SOUTH);
      crsyrPanel.add(selloadPanel, BorderLayout.NORTH);
      crsyrPanel.add(yrscrollPanel, BorderLayout.SOUTH);
      ldreqPanel.add(stdpriPanel, BorderLayout.NORTH);
      ldreqPanel.add(crsyrPanel, BorderLayout.CENTER);
      ldreqPanel.add(buttonPanel, BorderLayout.SOUTH);
      showldpristdDialog.getContentPane().add(ldreqPanel);
      showldpristdDialog.setLocation(280, 100);
      showldpristdDialog.setSize(380,440);
      showldpristdDialog.setResizable(false);
      // Because the dialog is modal, setVisible(true) blocks until it is closed, so the calls
      // after it run only once it has been dismissed.
      showldpristdDialog.setModal(true);
      showldpristdDialog.setVisible(true);
      showldpristdDialog.toFront();
      showldpristdDialog.requestFocus();
      // make sure the display shows the last user settings
      updateStdPriControls(stdAllCB, stdFemCB, stdMaleCB, pri0to1CB, pri2to5CB, pri6to9CB);
    }catch(Exception showldpriEx){
      System.out.println("in 'showldpristdDialog', exception showldpriEx is:  "+showldpriEx);
        myDialog = new showDialog(thisPane,"Problem loading the standards/primary courses\n"+
                                       "No requests will be updated!\n\nERROR:\n\n"+showldpriEx.toString(), true);
    }
  }

  /**
   * Each call creates a new thread running this object's run(); any thread already running is not
   * stopped, only its reference is replaced.
   */
  public void start(){
    try{
      myThread = null;
      myThread = new Thread(this);
      myThread.start();
    }catch(Exception threadStartEx){
      System.out.println("in 'start()', exception threadStartEx is:  "+threadStartEx);
    }
  }


  /**
   * Closes the progress bar and drops the thread reference; the thread itself is not interrupted,
   * so any work still in progress may keep running.
   */
  public void reqStop(){
      try{
        if (pBar!=null){
          try{
            pBar.setVisible(false);
            pBar.dispose();
          }catch(Exception pbardisposeEx){
            System.out.println("inside of 'reqStop()', exception pbardisposeEx is:  "+pbardisposeEx);
            System.out.println("unable to dispose of the progress bar");
          }
        }
        if (myThread!=null){
          myThread = null;
        }
      }catch(Exception threadStopEx){
        System.out.println("in 'reqStop()', exception threadStopEx is:  "+threadStopEx);
        System.out.println("possible that the thread is still active");
      }
  }


}
