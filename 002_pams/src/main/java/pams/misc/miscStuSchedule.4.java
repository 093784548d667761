package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionListener;

public class miscStuSchedule extends JFrame implements FocusListener, ListSelectionListener

 {
  public static String mainSID = "", CurrentYear="";

    public Color panelbg = new Color(102,153,153);
    private Color yellowColor = new Color(250,251,206);

    private miscTeaGrid resourceDialog;
    private JComboBox  yearFieldC= new JComboBox();
    private JCheckBox yesCopyGP1GP2CB = new JCheckBox("YES"), noCopyGP1GP2CB = new JCheckBox("NO");
    private JCheckBox yesShowOnlyGradeCB = new JCheckBox("YES"), noShowOnlyGradeCB = new JCheckBox("NO");
    private JCheckBox yesShowAnyGPCB = new JCheckBox("YES"), noShowAnyGPCB = new JCheckBox("NO");
    private JCheckBox yesSkipLCodesCB = new JCheckBox("YES"), noSkipLCodesCB = new JCheckBox("NO");
    private JCheckBox yesSchoolCB = new JCheckBox("YES"), noSchoolCB = new JCheckBox("NO");
    public static boolean copyGP1GP2=true,onlyGradeMast=false, anyGPMast=false, skipLCodes=true;
    private JDialog optionsDialog = new JDialog();
    private boolean yesSchoolCBBool = false;
    private JCheckBox unsCB = new JCheckBox("YES");
    private boolean unschedBool = false;


  /**
   * Reloads the saved options and pushes them into the YES/NO boxes, so Cancel or closing the
   * window undoes any clicks made in the dialog.
   */
  private void resetOptions() 
  {
    String FileName = "txt\\miscStuScheduleOpts.txt";
    try {
     FileInputStream inFile = new FileInputStream(FileName);
     // available() is taken as the whole file length and read in one call. This is fine for a file
     // of about thirty bytes.
     int inBytes = inFile.available();
     byte[] inBuf = new byte[inBytes];
     inFile.read(inBuf,0,inBytes);
     String formattedText = new String(inBuf);
     // The file holds six "true|" or "false|" tokens in this order: copy GP1 to GP2, only grade,
     // any GP, skip leave codes, unscheduled, school. It must match the write order in the OK
     // handler. The search starts at index 1, so every token must be at least one character long.
     int indexLine = formattedText.indexOf('|',1);
     // If fewer than six tokens remain, indexOf returns -1 and substring throws. The catch below
     // swallows it, so fields already read keep their new values and the later ones keep their old
     // values.
     String truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       copyGP1GP2 = true;
     else 
       copyGP1GP2 = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       onlyGradeMast = true;
     else 
       onlyGradeMast = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       anyGPMast = true;
     else 
       anyGPMast = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       skipLCodes = true;
     else 
       skipLCodes = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       unschedBool = true;
     else 
       unschedBool = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       yesSchoolCBBool = true;
     else 
       yesSchoolCBBool = false;
     // The stream is closed only on success; an exception skips this line.
     inFile.close();
    } catch (Exception exc) {
    }
    unsCB.setSelected(unschedBool);
    if (copyGP1GP2)
      yesCopyGP1GP2CB.setSelected(true);
    else 
      noCopyGP1GP2CB.setSelected(true);
    if (onlyGradeMast)
      yesShowOnlyGradeCB.setSelected(true);
    else 
      noShowOnlyGradeCB.setSelected(true);
    if (anyGPMast)
      yesShowAnyGPCB.setSelected(true);
    else 
      noShowAnyGPCB.setSelected(true);
    if (skipLCodes)
      yesSkipLCodesCB.setSelected(true);
    else 
      noSkipLCodesCB.setSelected(true);
    // NO is selected first and YES may then override it. Once both boxes are in a ButtonGroup,
    // selecting YES clears NO, so exactly one ends up checked.
    noSchoolCB.setSelected(true);
    if (yesSchoolCBBool)
      yesSchoolCB.setSelected(true);
    else 
      noSchoolCB.setSelected(true);
  }

  /**
   * Same parsing as resetOptions, but it only sets the flags and leaves the check boxes alone.
   * unschedBool is cleared first, so a missing or short file means unscheduled courses are not
   * shown.
   */
  private void getOptions() 
  {
    unschedBool = false;
    String FileName = "txt\\miscStuScheduleOpts.txt";
    try {
     FileInputStream inFile = new FileInputStream(FileName);
     int inBytes = inFile.available();
     byte[] inBuf = new byte[inBytes];
     inFile.read(inBuf,0,inBytes);
     String formattedText = new String(inBuf);
     int indexLine = formattedText.indexOf('|',1);
     String truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       copyGP1GP2 = true;
     else 
       copyGP1GP2 = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       onlyGradeMast = true;
     else 
       onlyGradeMast = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       anyGPMast = true;
     else 
       anyGPMast = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       skipLCodes = true;
     else 
       skipLCodes = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       unschedBool = true;
     else 
       unschedBool = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       yesSchoolCBBool = true;
     else 
       yesSchoolCBBool = false;
     inFile.close();
    } catch (Exception exc) {
    }
  }

  /**
   * Builds a new options dialog on every call. It reads the saved flags, lays out YES/NO pairs at
   * fixed pixel positions, and fills the year list around CurrentYear.
   */
  private void DisplayOptions()
  {
    getOptions();
    optionsDialog = new JDialog();
    Container tempCon = optionsDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    tempCon.setBackground(panelbg);
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    southPanel.setBackground(panelbg);
    JLabel emptyL = new JLabel("     ");
    emptyL.setBackground(panelbg);
    emptyL.setForeground(panelbg);
    PAMSButton okB = new PAMSButton("      OK      ","Save Setup Options and Close Options Dialog");
    PAMSButton cancelB = new PAMSButton("    Cancel    ","Do not save setup changes and exit Options Dialog");
    southPanel.add(okB);
    southPanel.add(emptyL);
    southPanel.add(cancelB);
    okB.addActionListener(
      new ActionListener() 
      {
        public void actionPerformed(ActionEvent ae) 
        {
          // The dialog is disposed before anything is saved, so a failure below still closes it.
          // Any exception during the write is swallowed, and the static flags may then be only
          // partly updated.
          optionsDialog.dispose();
           String temp = yearFieldC.getSelectedItem().toString().trim();
           // The blank first item in the year list gives an empty string, which falls back to
           // "0203".
           if (temp.length()>0)
           {
             CurrentYear = temp;
           }
           else
           {
            System.out.println("Created Empty Year");
            CurrentYear = "0203";
           }           

          try {
            // Overwrites the options file in the order resetOptions and getOptions parse it.
            // Adding or reordering a flag means changing all three places.
            PrintWriter printwrite = new PrintWriter(new FileWriter("txt\\miscStuScheduleOpts.txt"));
            boolean unsCBool = unsCB.isSelected();
            // The static flags are taken from the boxes here regardless of the per-box listeners,
            // so the saved state is always what is checked when OK is pressed.
            onlyGradeMast = yesShowOnlyGradeCB.isSelected();
            anyGPMast = yesShowAnyGPCB.isSelected();
            copyGP1GP2 = yesCopyGP1GP2CB.isSelected();
            skipLCodes = yesSkipLCodesCB.isSelected();
            yesSchoolCBBool = yesSchoolCB.isSelected();
            printwrite.print(copyGP1GP2 + "|");
            printwrite.print(onlyGradeMast + "|");
            printwrite.print(anyGPMast + "|");
            printwrite.print(skipLCodes + "|");
            printwrite.print(unsCBool + "|");
            printwrite.print(yesSchoolCBBool + "|");
            printwrite.close();
            // The unscheduled list is refreshed only when that option is YES. The current student
            // is redisplayed either way.
            if (unsCBool)
              showUnscheduledItems(mainSID);
            showCurrentStudent();
          } catch (Exception exc)
          {
          }
        } 
      }
    );
    cancelB.addActionListener( 
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
            // Discards unsaved clicks by reloading the file, because the listeners below may
            // already have changed the static flags.
            resetOptions();
            optionsDialog.dispose();
         }
      }
    );
    optionsDialog.addWindowListener( 
      new WindowAdapter() 
      {
        public void windowClosing(WindowEvent we)
        {
          resetOptions();
          optionsDialog.dispose();
        } 
      }
    );
    optionsDialog.setBounds(1,100,439,400);
    JPanel centerPanel = new JPanel();
    centerPanel.setLayout(null);
    PAMSLabel copyGP1GP2L = new PAMSLabel("Always Copy GP1 Changes to GP2 on Full Credit Courses","",false,false);
    PAMSLabel unschedL = new PAMSLabel("Display Unscheduled Courses",
        "If Selected Unscheduled Courses are Displayed in a Dialog to the Left.",true,false);
    PAMSLabel showOnlyGradeL1 = new PAMSLabel("   Show Only Grades in Master Schedule Window","",false,false);
    PAMSLabel showOnlyGradeL2 = new PAMSLabel("Equal To Student Grade","",false,false);
    PAMSLabel showAnyGPL1 = new PAMSLabel("   Show any GP in Master Schedule Window Equal","",false,false);
    PAMSLabel showAnyGPL2 = new PAMSLabel("To GP in Student Cell Clicked","",false,false);
    PAMSLabel showOnlySchoolL1 = new PAMSLabel("   Show only School in Master Schedule Window Equal","",false,false);
    PAMSLabel showOnlySchoolL2 = new PAMSLabel("To Students School","",false,false);
    PAMSLabel skipLCodesL = new PAMSLabel("Skip Leave Codes","",false,false);
    javax.swing.JCheckBox unsCBNO = new JCheckBox("NO");
    // unsCBNO is local and recreated on each call, so it is selected here from unsCB's state
    // rather than from the file.
    ButtonGroup violetGroup = new ButtonGroup();
    violetGroup.add(unsCB);
    violetGroup.add(unsCBNO);
    if (unsCB.isSelected()==false)
      unsCBNO.setSelected(true);   
    ButtonGroup BlueGroup = new ButtonGroup();
    BlueGroup.add(yesCopyGP1GP2CB);
    BlueGroup.add(noCopyGP1GP2CB);
    ButtonGroup RedGroup = new ButtonGroup();
    RedGroup.add(yesShowOnlyGradeCB);
    RedGroup.add(noShowOnlyGradeCB);
    ButtonGroup GreenGroup = new ButtonGroup();
    GreenGroup.add(yesShowAnyGPCB);
    GreenGroup.add(noShowAnyGPCB);
    ButtonGroup BrownGroup = new ButtonGroup();
    BrownGroup.add(yesSkipLCodesCB);
    BrownGroup.add(noSkipLCodesCB);
    ButtonGroup OrangeGroup = new ButtonGroup();
    OrangeGroup.add(yesSchoolCB);
    OrangeGroup.add(noSchoolCB);
    // These listeners change the static flags immediately, before OK. That is why Cancel and close
    // must call resetOptions.
    yesSchoolCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           if (yesSchoolCB.isSelected())
             yesSchoolCBBool = true;
         }
      }
    );

    noSchoolCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           if (noSchoolCB.isSelected())
             yesSchoolCBBool = false;
         }
      }
    );

    yesShowOnlyGradeCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           if (yesShowOnlyGradeCB.isSelected())
             onlyGradeMast = true;
         }
      }
    );
    yesShowAnyGPCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           if (yesShowAnyGPCB.isSelected())
             anyGPMast = true;
         }
      }
    );
    yesSkipLCodesCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           skipLCodes = true;
         }
      }
    );
    noShowOnlyGradeCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           if (noShowOnlyGradeCB.isSelected())
             onlyGradeMast = false;
         }
      }
    );
    noShowAnyGPCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           anyGPMast = false;
         }
      }
    );
    noSkipLCodesCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           skipLCodes = false;
         }
      }
    );

     PAMSLabel dateL = new PAMSLabel("Date of Data:","",false,false); 
    yearFieldC.setFont(new Font("Times",Font.PLAIN, 10)); 
    // CurrentYear must be all digits and at least two characters long. An empty or non-numeric
    // value throws NumberFormatException here, and a one-character value makes the substring below
    // throw.
    Integer YearInt = new Integer(CurrentYear);     
    // The last two digits are read as a year in the 2000s, e.g. "0203" gives 2003.
    String initialYear = "20" + CurrentYear.substring(2,CurrentYear.length());
    Integer integer = YearInt;
    int getRange = Integer.parseInt(initialYear);
    // The list runs from five years before to two years after that year. For 2003, i goes from
    // 1998 to 2005.
    int earlyYear = getRange - 5;
    int lateYear = getRange + 2;
    int nextYear = getRange +1;
     integer = new Integer(nextYear );
     integer = new Integer(nextYear +1);
      // A blank first entry lets the user clear the choice; the handlers map it to "0203".
      Object Space = " ";
      yearFieldC.addItem(Space);
      Integer LastYearInt = new Integer(earlyYear - 1);   
      // The first label starts one year before earlyYear. For 2003 that is 1997, giving items
      // "9798", "9899" … "0405".
      String firstYear = LastYearInt.toString();
      // Items are two-digit year pairs, e.g. "0203"
      for (int i = earlyYear ;i < lateYear + 1;i++)
      {
        YearInt = new Integer(i);
         String secondYear = YearInt.toString();
         yearFieldC.addItem(firstYear.substring(firstYear.length() - 2,firstYear.length()) + 
             secondYear.substring(secondYear.length() - 2,secondYear.length()));
         firstYear = secondYear; 
      }
    // If CurrentYear is not among the generated items, the selection is left unchanged.
    yearFieldC.setSelectedItem(CurrentYear);
    // Picking a year updates CurrentYear at once, before OK, and closes any open resource dialogs
    // so they do not show data for the old year. Cancel does not restore the previous year.
    yearFieldC.addActionListener(new ActionListener() 
     {
          public void actionPerformed(ActionEvent ae) 
          {           
             String temp = yearFieldC.getSelectedItem().toString().trim();
             if (temp.length()>0)
             {
               CurrentYear = temp;
             }
             else
             {
              System.out.println("Created Empty Year");
              CurrentYear = "0203";
             }
             
                try {
                   if (resourceDialog!=null)
                     resourceDialog.disposeDialogs();
                  } catch (NullPointerException npe) {
                  } catch (Exception exc) {
                  }
               System.out.println("NEW CURRENT YEAR: " + CurrentYear);
           }  
      });
    yesSchoolCB.setBackground(panelbg);
    yesSchoolCB.setForeground(yellowColor);
    noSchoolCB.setBackground(panelbg);
    noSchoolCB.setForeground(yellowColor);
    dateL.setBounds(10,6,120,17);
    yearFieldC.setBackground(yellowColor);
    yearFieldC.setBounds(130, 4,90, 23);
    centerPanel.add(dateL);
    centerPanel.add(yearFieldC);
    copyGP1GP2L.setBounds(10,27,320,17);
    unschedL.setBounds(10,50,320,17);
    unsCB.setBounds(330,50,50,17);
    unsCBNO.setBounds(380,50,50,17);
    showOnlyGradeL1.setBounds(10,71,320,17);
    showOnlyGradeL2.setBounds(10,90,320,17);
    showOnlySchoolL1.setBounds(10,120,320,17);
    showOnlySchoolL2.setBounds(10,140,320,17);
    showAnyGPL1.setBounds(10,170,320,17);
    showAnyGPL2.setBounds(10,190,320,17);
    skipLCodesL.setBounds(10,220,320,17);
    yesCopyGP1GP2CB.setBounds(330,27,50,17);
    noCopyGP1GP2CB.setBounds(380,27,40,17);
    yesCopyGP1GP2CB.setBackground(panelbg);
    noCopyGP1GP2CB.setBackground(panelbg);
    yesShowOnlyGradeCB.setBounds(330,72,50,17);
    noShowOnlyGradeCB.setBounds(380,72,40,17);
    yesSchoolCB.setBounds(330,122,50,17);
    noSchoolCB.setBounds(380,122,50,17);
    yesShowAnyGPCB.setBounds(330,172,50,17);
    noShowAnyGPCB.setBounds(380,172,50,17);
    yesSkipLCodesCB.setBackground(panelbg);
    noSkipLCodesCB.setBackground(panelbg);
    yesSkipLCodesCB.setBounds(330,222,50,17);
    noSkipLCodesCB.setBounds(380,222,40,17);
    unsCBNO.setBackground(panelbg);
    unsCB.setBackground(panelbg);
    centerPanel.add(unschedL);
    centerPanel.add(unsCB);
    centerPanel.add(unsCBNO);
    centerPanel.add(skipLCodesL);
    centerPanel.add(yesSkipLCodesCB);
    centerPanel.add(noSkipLCodesCB);
    centerPanel.add(copyGP1GP2L);
    centerPanel.add(showOnlyGradeL1);
    centerPanel.add(showOnlyGradeL2);
    centerPanel.add(showOnlySchoolL1);
    centerPanel.add(showOnlySchoolL2);
    centerPanel.add(showAnyGPL1);
    centerPanel.add(showAnyGPL2);
    centerPanel.add(yesCopyGP1GP2CB);
    centerPanel.add(noCopyGP1GP2CB);
    yesShowOnlyGradeCB.setBackground(panelbg);
    yesShowAnyGPCB.setBackground(panelbg);
    noShowOnlyGradeCB.setBackground(panelbg);
    noShowAnyGPCB.setBackground(panelbg);
    centerPanel.add(yesSchoolCB);
    centerPanel.add(noSchoolCB);
    centerPanel.add(yesShowOnlyGradeCB);
    centerPanel.add(noShowOnlyGradeCB);
    centerPanel.add(yesShowAnyGPCB);
    centerPanel.add(noShowAnyGPCB);
    centerPanel.setBackground(panelbg);
    tempCon.add(southPanel,BorderLayout.SOUTH);
    tempCon.add(centerPanel,BorderLayout.CENTER);
    optionsDialog.setTitle("SETUP DIALOG    Scheduling Maintenance " + getVersion());
    // Applied after the ButtonGroups exist so each YES/NO pair shows exactly the saved state.
    resetOptions();
    // Reapplied because resetOptions may have fired listeners. It also makes sure the combo shows
    // CurrentYear once the dialog is built.
    yearFieldC.setSelectedItem(CurrentYear);
  }

} /* END miscStudent Schedule class */
