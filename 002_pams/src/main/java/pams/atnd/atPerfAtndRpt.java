package pams.atnd;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.secadd;

public class atPerfAtndRpt implements FocusListener 
{
  private static Master master = null;
  
  private Color greenColor = new Color(102,153,153);
  private Color yellowColor = new Color(250,251,206);

  private static ResultSet rs;
  private static JLabel paToDateLabel;
  private static JTextField paBeginDatejtf, paMaxMinjtf, paMaxDayjtf, paEndDatejtf;
  private GetADate newDate;
  private boolean enteredGetADate = false;
  private GetADate newDate2;
  private boolean enteredGetADate2 = false;
  private static String selectACodeString = "", paUserYear = "",
      userBeginGrade = "", userEndGrade = "", userBeginHR = "", userEndHR = "";

  private static TreeMap selectACodeTree;
  private static Vector selectACodeVector;
  private static PAMSComboBox absenceA, absenceB, absenceC, absenceD, absenceE;
  
  private static String stsid, schoolNameS;
  private static int tempValA, tempValB, tempValC, tempValD, tempValE;
  private static JDialog selectACodeDialog;
  private static JButton selectACodeButton;
  private static JPanel selectACodePanel;
  
   //kp stuff
  private static boolean hasKP=false;
  private String schoolNumberS="";
  private String schoolDistrictS="";
  private String Permit="RW";

    private static Vector outerVec;
    private DataLink dlink;
       private String LoginS;
  private static String str, stmidname, stlname, stfname, sthr,
      stgrade, stdistrict, stschool, userSchool, userDistrict, userYear = "";



  private static PAMSComboBox schoolCombo;
  private static String userEdate;

/** Constructor */
  public atPerfAtndRpt(Master m)
  {
    // The master is stored in a static field, so every instance of this report shares the last one
    // passed in.
    master = m;
    dlink = new DataLink(master);



    //kp
       if (m.pk.equalsIgnoreCase("Y"))
       {
         hasKP=true;
         // With security enabled, permission and the user's school and district come from the
         // security record. Otherwise permission is full read/write.
         secadd thisAdd = new secadd(m,"Attendance","Perfect Attendance Aud.");
         Permit = thisAdd.passType;
         schoolNumberS = thisAdd.schoolNumberS;
         schoolDistrictS = thisAdd.schoolDistrictS;
         LoginS = thisAdd.login;

         //get out if no permisssion
         if (Permit.equals("NA"))
         {
           JOptionPane.showMessageDialog(master,
             "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.",
             "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
           // Without permission, the constructor returns before the setup is built, so no report
           // screen is shown.
           return;
         }//end if
       }//end if
       else
       {
          Permit="RW";
       }



    // Figure out pams year
    if (Integer.parseInt(getDate().substring(0, 2)) >= 8)
      userYear = getCurrentYear(getDate());
    else if (Integer.parseInt(getDate().substring(0, 2)) < 8)
      userYear = getPreviousYear(getDate());

      System.out.println("School District from security: " + schoolDistrictS);
      System.out.println("School Number from security: " + schoolNumberS);

      if ((!schoolNumberS.trim().equals("")) && (schoolNumberS != null) &&
          (!schoolDistrictS.trim().equals("")) && (schoolDistrictS == null))
      {
      }

        // The user's school and district are taken from the security values. Without security
        // these stay "", and "" is not "900", so the district filter in the student queries
        // matches on an empty district.
        userSchool = schoolNumberS;
        userDistrict = schoolDistrictS;

    buildSetup(true);
  }


  /**
   * Only the first sponsor row for the school, district and year is used. If no row matches,
   * schoolNameS keeps its earlier value.
   */
  private void getSponsor(String schnum, String dist)
  {
    String que = " ";
    String temp1 = "";
    String temp2 = "";
    String temp3 = "";
    String temp4 = "";
    String scharea = "";

    que = "select spname,spprinclname,spprincfname,spprincmidname,spphone1,spphone2,spwwwurl from sponsor where spschool='" +
        escapeQuotes(schnum) + "' and ";
    que = que + " spdistrict='" + escapeQuotes(dist) + "' and spyear='" + escapeQuotes(userYear) + "'";


    try
    {
        System.out.println("query in getsponsor is " + que);
        ResultSet tmpRS = dlink.executeQuery(que,false);

        if (tmpRS.first())
        {
          tmpRS.first();

          // Only spname is read, even though the query selects more columns.
          schoolNameS = tmpRS.getString("spname").trim();

        }//end if
      }//end
      catch (Exception e)
      {
        String errormessage = "Error in 'getSponsor', " + "exception is:  " + e;

        JOptionPane.showMessageDialog(null,errormessage, "Error",
            JOptionPane.ERROR_MESSAGE);
      }//end catch

  }//end getSponsor
  /**
   * Each date field works as a two-step toggle. The first focus opens the date picker. The next
   * focus, which arrives when the picker hands focus back, reads the picked date into the field.
   */
  void paBeginDatejtf_focusGained()
  {
    if (!enteredGetADate)
    {
      enteredGetADate = true;
      newDate = new GetADate(paBeginDatejtf.getText().trim(), "Select Date");
    }
    else
    {
      // The flag is reset before the result is read, so the next focus starts the cycle over.
      enteredGetADate = false;
      String tempDateS = newDate.UsersInputDate;

      // If nothing was picked, the value is treated as an empty date rather than null.
      if (tempDateS == null)
        tempDateS = "";

      FormatDate formatDate = new FormatDate(tempDateS);
      String formattedDateS = formatDate.returnFormattedDate;
      tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);

      paBeginDatejtf.setText(tempDateS);

      // Focus moves off the field so that a later click on it raises a new focus event and opens
      // the picker again. Without this the field would keep focus and the toggle would stay
      // half-done.
      paToDateLabel.requestFocus();
    }
  }

  /**
   * This uses the same two-step toggle as the begin date, with its own flag and picker. It does
   * not move focus afterwards.
   */
  void paEndDatejtf_focusGained()
  {
    if (!enteredGetADate2)
    {
      enteredGetADate2 = true;
      newDate2 = new GetADate(paEndDatejtf.getText().trim(), "Select Date");
    }
    else
    {
      enteredGetADate2 = false;
      String tempDateS = newDate2.UsersInputDate;

      if (tempDateS == null)
        tempDateS = "";

      FormatDate formatDate = new FormatDate(tempDateS);
      String formattedDateS = formatDate.returnFormattedDate;
      tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);

      paEndDatejtf.setText(tempDateS);
    }
  }

  /**
   * Both date fields route through here. They are checked separately, so each one toggles only its
   * own flag.
   */
  public void focusGained(FocusEvent fe)
  {
    Object ob = fe.getSource();

    if (ob == paBeginDatejtf)
    {
      paBeginDatejtf_focusGained();
    }

    if (ob == paEndDatejtf)
    {
      paEndDatejtf_focusGained();
    }
  }

  /**
   * A maximum day count of exactly "0" forces the minimum field to "0" as well. Any other value
   * leaves it alone.
   */
  public void focusLost(FocusEvent fe)
  {
    Object ob = fe.getSource();

    if (ob == paMaxDayjtf)
    {
      if (paMaxDayjtf.getText().toString().trim().equals("0"))
        paMaxMinjtf.setText("0");
    }
   }

  /**
   * This loads the absence code list and shows a dialog with five pickers over the same list. The
   * pickers share one Vector, so all five always offer identical choices.
   */
  private void getSelectACode()
  {
    String selectACodeQuery = "SELECT manualcode from DATATAB where element = 'atcocd'";

    try
    {
      rs = dlink.executeQuery(selectACodeQuery,false);

      if (rs == null)
      {
        JOptionPane.showMessageDialog(null,
          "\"atcocd\" not found by Datatab!", "Error",
          JOptionPane.ERROR_MESSAGE);

        return;
      }

      // Only the first 'atcocd' row is used. If there are no rows, the code string keeps its
      // earlier value.
      if (rs.next())
      {
        rs.first();

        selectACodeString = rs.getString("manualcode");

        if (selectACodeString != null)
          selectACodeString = selectACodeString.trim();
        else
          selectACodeString = null;
      }

      rs.close();
    }
    catch (SQLException e)
    {
      while (e != null)
      {
        String message3 = "SQL Exception: " + e.getMessage();
        e = e.getNextException();
        System.out.println(message3);
      }
    }

    selectACodeTree = new TreeMap();
    selectACodeVector = new Vector();

    selectACodeTree = master.getCodeReader().getCodes(selectACodeString);

    if ((selectACodeTree == null) || (selectACodeTree.isEmpty()))
      selectACodeVector = null;

    selectACodeVector =
        MiscFunctions.codeReaderParser(selectACodeTree);

    if (selectACodeVector.size() > 0)
    {
      String tempCode = "";

      // Blank entries are removed in place.
      for (int v = 0; v < selectACodeVector.size(); v++)
      {
        tempCode = selectACodeVector.elementAt(v).toString();

        if (tempCode == null)
          tempCode = "";

        tempCode = tempCode.trim();

        if (tempCode.equals(""))
        {
          // Removing an element shifts the rest down. Without the step back, the element moved
          // into this slot would be skipped. For example, two blanks in a row would leave the
          // second one behind.
          selectACodeVector.removeElementAt(v);
          // recheck the element that moved into this slot
          v--;
        }
      }
    }

    /* insert "no select" on selections */
    selectACodeVector.insertElementAt("00 No Selection", 0);
    // Each picker's selection is restored from its saved index. Index 0 is the "No Selection"
    // entry inserted just above, so a saved value of 0 means no code is skipped.
    absenceA = new PAMSComboBox(selectACodeVector);
    absenceA.setSelectedIndex(tempValA);
    absenceA.setBackground(greenColor);
    absenceA.setForeground(yellowColor);
    absenceA.setToolTipText("Select Absence Codes To Be Skipped For Report");
    absenceA.setFont(new Font("Sans-Serif", 1, 10));
    absenceA.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent ie)
      {
        absenceA_itemStateChanged(ie);
      }
    });
    absenceB = new PAMSComboBox(selectACodeVector);
    absenceB.setSelectedIndex(tempValB);
    absenceB.setBackground(greenColor);
    absenceB.setForeground(yellowColor);
    absenceB.setFont(new Font("Sans-Serif", 1, 10));
    absenceB.setToolTipText("Select Absence Codes To Be Skipped For Report");
    absenceB.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent ie)
      {
        absenceB_itemStateChanged(ie);
      }
    });
    absenceC = new PAMSComboBox(selectACodeVector);
    absenceC.setSelectedIndex(tempValC);
    absenceC.setBackground(greenColor);
    absenceC.setForeground(yellowColor);
    absenceC.setFont(new Font("Sans-Serif", 1, 10));
    absenceC.setToolTipText("Select Absence Codes To Be Skipped For Report");
    absenceC.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent ie)
      {
        absenceC_itemStateChanged(ie);
      }
    });
    absenceD = new PAMSComboBox(selectACodeVector);
    absenceD.setSelectedIndex(tempValD);
    absenceD.setBackground(greenColor);
    absenceD.setForeground(yellowColor);
    absenceD.setFont(new Font("Sans-Serif", 1, 10));
    absenceD.setToolTipText("Select Absence Codes To Be Skipped For Report");
    absenceD.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent ie)
      {
        absenceD_itemStateChanged(ie);
      }
    });
    absenceE = new PAMSComboBox(selectACodeVector);
    absenceE.setSelectedIndex(tempValE);
    absenceE.setBackground(greenColor);
    absenceE.setForeground(yellowColor);
    absenceE.setFont(new Font("Sans-Serif", 1, 10));
    absenceE.setToolTipText("Select Absence Codes To Be Skipped For Report");
    absenceE.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent ie)
      {
        absenceE_itemStateChanged(ie);
      }
    });
    selectACodeButton = new JButton("OK");
    selectACodeButton.setMnemonic('K');
    selectACodeButton.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
        selectACodeButton_keyTyped(ke);
      }
    });
    selectACodeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        selectACodeButton_actionPerformed(ae);
      }
    });
    // The grid has six rows: the five absence pickers and then the OK button.
    selectACodePanel = new JPanel(new GridLayout(6, 1));
    selectACodePanel.setBorder(new LineBorder(greenColor));
    selectACodePanel.setBackground(greenColor);
    selectACodePanel.add(absenceA);
    selectACodePanel.add(absenceB);
    selectACodePanel.add(absenceC);
    selectACodePanel.add(absenceD);
    selectACodePanel.add(absenceE);
    selectACodePanel.add(selectACodeButton);
    selectACodeDialog = new JDialog();
    selectACodeDialog.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent we)
      {
        selectACodeDialog_windowClosing(we);
      }
    });
    selectACodeDialog.setTitle("Absence Codes");
    selectACodeDialog.setSize(310, 200);
    selectACodeDialog.getContentPane().add(selectACodePanel);
    selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
    selectACodeDialog.setVisible(true);
  }

  /**
   * This builds the student list as one Vector per student. Exactly one of grade or hr is
   * expected. If both are true, the homeroom query replaces the grade query. If neither is true,
   * the query left in str from an earlier call is reused.
   */
  private Vector getListOfStus(boolean grade, boolean hr)
  {
    outerVec = new Vector();

    // A selected school whose entry starts with "700" queries every school in the district. No
    // stschool filter is added on that branch. The KP and non-KP branches build the same SQL text.
    if (hasKP  &&  (schoolCombo.getSelectedItem().toString().startsWith("700")))
    {
      if (grade)
      {
        str = "SELECT DISTINCT stsidno, stlname, stfname, stmidname, sthomeroom, to_number(stgrade,'00') as stgrade , stdistrict, stschool FROM stu0001 WHERE ";

      // District "900" drops the district filter, so the query spans all districts.
      if (!userDistrict.equals("900"))
        str = str +"stdistrict = '"+escapeQuotes(userDistrict.trim()) +"' AND ";

      // Grades are compared as numbers through to_number(stgrade,'00'), so "09" and "9" count as
      // the same grade and the range is numeric rather than text order.
      str = str + "stu0001.styear = '" + escapeQuotes(paUserYear.trim()) +
            "' AND stu0001.stlcode is null AND " +
            "to_number(stu0001.stgrade,'00') >= '" + escapeQuotes(userBeginGrade.trim()) +
            "' AND to_number(stu0001.stgrade,'00') <= '" + escapeQuotes(userEndGrade.trim()) + "' ";

        // Students are kept if their stedate is on or before the chosen end date, or if stedate is
        // null.
        str += "AND (stu0001.stedate <= '"+escapeQuotes(userEdate)+"' or stu0001.stedate is null) ";




        str += "ORDER BY stgrade, stlname, stfname, stmidname";
      }

      if (hr)
      {
        str = "SELECT DISTINCT stsidno, stlname, stfname, stmidname, sthomeroom, stgrade , stdistrict, stschool FROM stu0001 WHERE ";

      if (!userDistrict.equals("900"))
        str = str +"stdistrict = '"+escapeQuotes(userDistrict.trim()) +"' AND ";

        // The homeroom range uses BETWEEN on text, so it includes both ends and compares as
        // strings. For example, "10" sorts before "9".
        str = str + "stu0001.styear = '" + escapeQuotes(paUserYear.trim()) +
            "' AND stu0001.stlcode is null AND " +
            "stu0001.sthomeroom BETWEEN '" + escapeQuotes(userBeginHR.trim()) + "' AND '" +
            escapeQuotes(userEndHR.trim()) + "' ";

        str += "AND (stu0001.stedate <= '"+escapeQuotes(userEdate)+"' or stu0001.stedate is null) ";




        str += "ORDER BY sthomeroom, stlname, stfname, stmidname";
      }

    }//has kp

     else if ((hasKP==false)  &&  (schoolCombo.getSelectedItem().toString().startsWith("700")))
    {
      if (grade)
      {
        str = "SELECT DISTINCT stsidno, stlname, stfname, stmidname, sthomeroom, to_number(stgrade,'00') as stgrade , stdistrict, stschool FROM stu0001 WHERE ";

      if (!userDistrict.equals("900"))
        str = str +"stdistrict = '"+escapeQuotes(userDistrict.trim()) +"' AND ";

      str = str + "stu0001.styear = '" + escapeQuotes(paUserYear.trim()) +
            "' AND stu0001.stlcode is null AND " +
            "to_number(stu0001.stgrade,'00') >= '" + escapeQuotes(userBeginGrade.trim()) +
            "' AND to_number(stu0001.stgrade,'00') <= '" + escapeQuotes(userEndGrade.trim()) + "' ";

        str += "AND (stu0001.stedate <= '"+escapeQuotes(userEdate)+"' or stu0001.stedate is null) ";




        str += "ORDER BY stgrade, stlname, stfname, stmidname";
      }

      if (hr)
      {
        str = "SELECT DISTINCT stsidno, stlname, stfname, stmidname, sthomeroom, stgrade , stdistrict, stschool FROM stu0001 WHERE ";

      if (!userDistrict.equals("900"))
        str = str +"stdistrict = '"+escapeQuotes(userDistrict.trim()) +"' AND ";

        str = str + "stu0001.styear = '" + escapeQuotes(paUserYear.trim()) +
            "' AND stu0001.stlcode is null AND " +
            "stu0001.sthomeroom BETWEEN '" + escapeQuotes(userBeginHR.trim()) + "' AND '" +
            escapeQuotes(userEndHR.trim()) + "' ";

        str += "AND (stu0001.stedate <= '"+escapeQuotes(userEdate)+"' or stu0001.stedate is null) ";



        str += "ORDER BY sthomeroom, stlname, stfname, stmidname";
      }

    }//no kp


    else
    {
      if (grade)
      {
        str = "SELECT DISTINCT stsidno, stlname, stfname, stmidname, sthomeroom, to_number(stgrade,'00') as stgrade , stdistrict, stschool FROM stu0001 WHERE ";

      if (!userDistrict.equals("900"))
        str = str +"stdistrict = '"+escapeQuotes(userDistrict.trim()) +"' AND ";

      // The first three characters of the selected school entry are taken as the school number. An
      // entry shorter than three characters throws here.
      str = str + "stu0001.stschool = '" +
            escapeQuotes(schoolCombo.getSelectedItem().toString().substring(0, 3)) + "' AND " +
            "stu0001.styear = '" + escapeQuotes(paUserYear.trim()) +
            "' AND stu0001.stlcode is null AND " +
            "to_number(stu0001.stgrade,'00') >= '" + escapeQuotes(userBeginGrade.trim()) +
            "' AND to_number(stu0001.stgrade,'00') <= '" + escapeQuotes(userEndGrade.trim()) + "' ";

        str += "AND (stu0001.stedate <= '"+escapeQuotes(userEdate)+"' or stu0001.stedate is null) ";




        str += "ORDER BY stgrade, stlname, stfname, stmidname";
      }

      if (hr)
      {
        str = "SELECT DISTINCT stsidno, stlname, stfname, stmidname, sthomeroom, stgrade , stdistrict, stschool FROM stu0001 WHERE ";

      if (!userDistrict.equals("900"))
        str = str +"stdistrict = '"+userDistrict.trim() +"' AND ";

        str = str + "stu0001.stschool = '" +
            escapeQuotes(schoolCombo.getSelectedItem().toString().substring(0, 3)) + "' AND " +
            "stu0001.styear = '" + escapeQuotes(paUserYear.trim()) +
            "' AND stu0001.stlcode is null AND " +
            "stu0001.sthomeroom BETWEEN '" + escapeQuotes(userBeginHR.trim()) + "' AND '" +
            escapeQuotes(userEndHR.trim()) + "' ";

        str += "AND (stu0001.stedate <= '"+escapeQuotes(userEdate)+"' or stu0001.stedate is null) ";




        str += "ORDER BY sthomeroom, stlname, stfname, stmidname";
      }

    }//single school

    System.out.println(str);

    try
    {
      rs = dlink.executeQuery(str,false);

      if (rs == null)
      {
        String message1 =
            "Unable to access the \"Student Master\" and/or \"Attendance\" tables.";
        JOptionPane.showMessageDialog(null, message1, "Error",
                                      JOptionPane.ERROR_MESSAGE);
        // If the query fails to run, the caller gets an empty list after the error dialog.
        return outerVec;
      } //if..rs==null

      /* Evaluate the RS */
      if (!rs.first())
      {
        System.out.println("rs.first() == false");
      }
      else //rs.first()
      {
        rs.first();

        // The loop starts on the first row and uses do/while, so that row is processed before
        // next() is called.
        if (rs.first())
        {
          /* The rs has data, so lets get going */
          do
          {
            // Every column is trimmed, and a null becomes "". Callers never see null fields.
            stsid = rs.getString("stsidno");

            if (stsid != null)
            {
              stsid = stsid.trim();
            }
            else if (stsid == null)
            {
              stsid = "";
            }

            stlname = rs.getString("stlname");

            if (stlname != null)
              stlname = stlname.trim();
            else if (stlname == null)
              stlname = "";

            stmidname = rs.getString("stmidname");

            if (stmidname != null)
              stmidname = stmidname.trim();
            else if (stmidname == null)
              stmidname = "";

            stfname = rs.getString("stfname");

            if (stfname != null)
              stfname = stfname.trim();
            else if (stfname == null)
              stfname = "";

            sthr = rs.getString("sthomeroom");

            if (sthr != null)
              sthr = sthr.trim();
            else if (sthr == null)
              sthr = "";

            stgrade = rs.getString("stgrade");

            if (stgrade != null)
              stgrade = stgrade.trim();
            else if (stgrade == null)
              stgrade = "";

            stdistrict = rs.getString("stdistrict");

            if (stdistrict != null)
              stdistrict = stdistrict.trim();
            else if (stdistrict == null)
              stdistrict = "";

            stschool = rs.getString("stschool");

            if (stschool != null)
              stschool = stschool.trim();
            else if (stschool == null)
              stschool = "";

            // The row order is id, last name, middle name, first name, homeroom, grade, district,
            // school. Middle name comes before first name, unlike the SELECT column order, and
            // readers of these rows depend on this position order.
            Vector innerVec = new Vector(1,1);
            innerVec.addElement(stsid.trim());
            innerVec.addElement(stlname.trim());
            innerVec.addElement(stmidname.trim());
            innerVec.addElement(stfname.trim());
            innerVec.addElement(sthr.trim());
            innerVec.addElement(stgrade.trim());
            innerVec.addElement(stdistrict.trim());
            innerVec.addElement(stschool.trim());

            outerVec.addElement(innerVec);

          }
          while (rs.next());
        }
      }

      rs.close();
    }
    catch (SQLException sqle)
    {
      System.out.println("SQLException: " + sqle);
    }

    return outerVec;
  }

  /**
   * Single quotes are doubled for SQL string literals. For example, O'Neil becomes O''Neil. A null
   * passes through as null.
   */
  private static String escapeQuotes(String value)
  {
    if (value == null)
      return value;
    return value.replaceAll("'", "''");
  }


     /**
      * This builds a four-character school-year code from the two digits found at index 8 onward
      * of the date. For example, "09/15/24" gives "24" plus "25", so the result is "2425". The
      * year after 99 wraps to "00", giving "9900".
      */
     public String getCurrentYear(String curDate)
  {
      String curYear;

      NumberFormat nf = NumberFormat.getInstance();
      // A minimum of two digits keeps single-digit results padded. For example, year "04" plus one
      // gives "05", not "5".
      nf.setMinimumIntegerDigits(2);
      String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) +
                                                1));

      // 99 + 1 formats as "100", which is cut back to "00" to keep the code at four characters.
      if (yearVal.trim().equals("100"))
           yearVal="00";


      curYear = curDate.trim().substring(8) + "" + yearVal;

      return(curYear);
   }//end getCurrentYear

}
