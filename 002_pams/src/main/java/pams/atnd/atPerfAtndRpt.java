/*
 * Builds and runs a perfect-attendance report. buildSetup loads saved options into static fields
 * and shows a setup dialog for district, school, year, grade or homeroom range, date span,
 * enrollment cutoff, allowed instances and minutes, tardy skipping and codes to ignore. doAction
 * validates those fields, copies them into the static criteria, saves them, queries matching
 * students with getListOfStus and starts the DoAct thread. DoAct loads each student's attendance
 * rows, turns check-out and check-in times into absent minutes against the school calendar, and
 * keeps students who stay within both limits; the result fills a sortable table in a full-screen
 * dialog with Print, Help, Display Setup and Close. Nearly all state is static and shared by the
 * dialogs, the worker thread and the handlers, so call order matters: readPAOptions runs before
 * any field is built, and writePASetup runs before getListOfStus because it fills blank criteria
 * with defaults.
 */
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
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PrintPrep;
import pams.ui.UIButton;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JCheckBox;
import javax.swing.ProgressMonitor;
import java.util.HashMap;
import javax.swing.JComboBox;
import javax.swing.table.TableColumn;
import pams.misc.KeyWatcher;
import java.util.StringTokenizer;
import PamsCoreLib.misc.miscPreferences;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.text.ParseException;
import javax.swing.table.AbstractTableModel;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import java.io.File;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The instance is its own FocusListener: buildSetup registers it on the instances and minutes
 * fields, and focusGained would also route the two date fields to their two-phase picker methods
 * if they were registered.
 */
public class atPerfAtndRpt implements FocusListener 
{
  /**
   * Static, so every instance shares the Master passed to the most recent constructor; DataLink,
   * secadd, the preference store and the help and detail popups all reach the application through
   * it.
   */
  private static Master master = null;
  
  /**
   * Background color for every panel, label and combo in the setup, code-picker and report
   * dialogs; yellowColor below is the matching foreground used on the same components.
   */
  private Color greenColor = new Color(102,153,153);
  private Color yellowColor = new Color(250,251,206);

  /**
   * Result set shared by getSelectACode and getListOfStus; each closes it after a successful read.
   * getDistrictVector2 declares its own local rs and does not touch this one.
   */
  private static ResultSet rs;
  /**
   * Label between the two date fields. paBeginDatejtf_focusGained moves focus here after writing a
   * picked date, which takes focus off the begin field so that its next focus gain starts a new
   * picker cycle instead of reading the old result.
   */
  private static JLabel paToDateLabel;
  /**
   * Text fields of the setup dialog for the date span and the two limits. Static, so the handlers,
   * doAction and focusLost reach the fields of the dialog built most recently.
   */
  private static JTextField paBeginDatejtf, paMaxMinjtf, paMaxDayjtf, paEndDatejtf;
  /**
   * Picker opened by the first focus gain of the begin field; enteredGetADate flips on every gain,
   * so the next gain reads newDate's result instead of opening another picker.
   */
  private GetADate newDate;
  private boolean enteredGetADate = false;
  /**
   * Same picker state for the end field, with its own flag so the two fields toggle independently
   * of each other.
   */
  private GetADate newDate2;
  private boolean enteredGetADate2 = false;
  /**
   * Criteria shared by the setup dialog, writePASetup and getListOfStus. paUserYear is the
   * four-character year typed in setup; the grade bounds come from the grade fields and the
   * homeroom bounds from the two homeroom combos. selectACodeString is the code-list key read from
   * DATATAB.
   */
  private static String selectACodeString = "", paUserYear = "",
      userBeginGrade = "", userEndGrade = "", userBeginHR = "", userEndHR = "";

  /**
   * Code map returned by the code reader for selectACodeString; selectACodeVector is the parsed
   * list that backs all five absence combos of the picker.
   */
  private static TreeMap selectACodeTree;
  private static Vector selectACodeVector;
  /**
   * The five code pickers of the Absence Codes dialog, labelled A to E in order; a box may only
   * hold a code when every earlier box holds one, which both OK handlers enforce.
   */
  private static PAMSComboBox absenceA, absenceB, absenceC, absenceD, absenceE;
  
  /**
   * stsid is per-row scratch for getListOfStus. schoolNameS is the sponsor name set by getSponsor
   * and joined after the school number to select the matching school combo entry.
   */
  private static String stsid, schoolNameS;
  /**
   * Selected indexes of the five absence combos, written by their item listeners. Being static,
   * they survive the dialog, so reopening the picker preselects the same entries.
   */
  private static int tempValA, tempValB, tempValC, tempValD, tempValE;
  /**
   * Absence Codes dialog, its OK button and its six-row panel; all three are rebuilt on each click
   * of the ignore-codes field.
   */
  private static JDialog selectACodeDialog;
  private static JButton selectACodeButton;
  private static JPanel selectACodePanel;
  
   //kp stuff
  private static boolean hasKP=false;
  /**
   * School and district from the security record, set only when the pk flag is Y.
   * getDistrictVector2 and getSchoolVector2 narrow their lists to these when set, and doAction
   * uses them directly for a user tied to a school other than 700.
   */
  private String schoolNumberS="";
  private String schoolDistrictS="";
  /**
   * Access type from secadd; the value NA stops the constructor before any dialog is built.
   * Without the security check it stays RW.
   */
  private String Permit="RW";

    /**
     * Student list rebuilt by each getListOfStus call; doAction hands it to DoAct as the students
     * to check.
     */
    private static Vector outerVec;
    /**
     * Query helper over master's connection, created in the constructor; getSponsor,
     * getSelectACode, getListOfStus and getDistrictVector2 run their SQL through it.
     */
    private DataLink dlink;
       /**
        * Login from the security record; together with the security school and district it keys
        * the saved preferences, and it becomes an empty string when never set.
        */
       private String LoginS;
  /**
   * Per-row scratch values for getListOfStus, plus the query text str and the district, school and
   * year the report runs for. str is only reassigned inside the grade or homeroom branches, so
   * with neither flag set it keeps its previous text.
   */
  private static String str, stmidname, stlname, stfname, sthr,
      stgrade, stdistrict, stschool, userSchool, userDistrict, userYear = "";



  /**
   * School combo whose entries read as a school number, a space and the sponsor name; callers take
   * the first three characters or the first token as the number.
   */
  private static PAMSComboBox schoolCombo;
  /**
   * Enrollment cutoff: getListOfStus keeps students whose stedate is on or before it or is null.
   * It is loaded from preferences and replaced from the cutoff field by doAction.
   */
  private static String userEdate;

/** Constructor */
  public atPerfAtndRpt(Master m)
  {
    // Stored before anything else because DataLink, secadd and every dialog below read the static
    // master.
    master = m;
    dlink = new DataLink(master);



    //kp
       if (m.pk.equalsIgnoreCase("Y"))
       {
         // With pk set to Y the security record supplies permission, school, district and login
         // for this screen; without it the user gets RW access and the school and district stay
         // empty strings.
         hasKP=true;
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
           // Returning here leaves the object without a setup dialog, so a denied user sees only
           // this message.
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

      // userYear above is the school year written as two two-digit years: on 09/15/2023 the month
      // 09 is at least 8, so getCurrentYear gives 2324; on 03/10/2024 getPreviousYear also gives
      // 2324. The two prints trace the security values.
      System.out.println("School District from security: " + schoolDistrictS);
      System.out.println("School Number from security: " + schoolNumberS);

      if ((!schoolNumberS.trim().equals("")) && (schoolNumberS != null) &&
          (!schoolDistrictS.trim().equals("")) && (schoolDistrictS == null))
      {
      }

        // Report scope starts at the security school and district; buildSetup later replaces
        // userSchool and userDistrict with the combo selections.
        userSchool = schoolNumberS;
        userDistrict = schoolDistrictS;

    // Passing true also opens an empty placeholder report under the always-on-top setup dialog;
    // buildSetup first loads the saved options into the static criteria.
    buildSetup(true);
  }


  /**
   * Looks up the sponsor row for one school and district in userYear and keeps only spname in
   * schoolNameS. When no row matches, schoolNameS keeps its earlier value, which is null before
   * the first match, so the combo selection built from it then finds nothing.
   */
  private void getSponsor(String schnum, String dist)
  {
    String que = " ";
    String temp1 = "";
    String temp2 = "";
    String temp3 = "";
    String temp4 = "";
    String scharea = "";

    // Values are placed inside quoted SQL literals, and escapeQuotes doubles each single quote
    // first, so ab'c becomes ab''c within the literal.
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

          // Trimmed because buildSetup joins it to the school number to select the combo entry; a
          // null spname throws here and is handled by the catch below.
          schoolNameS = tmpRS.getString("spname").trim();

        }//end if
      }//end
      catch (Exception e)
      {
        // Any failure, SQL or a null name, is shown in a modal error box and leaves schoolNameS
        // unchanged.
        String errormessage = "Error in 'getSponsor', " + "exception is:  " + e;

        JOptionPane.showMessageDialog(null,errormessage, "Error",
            JOptionPane.ERROR_MESSAGE);
      }//end catch

  }//end getSponsor
  /**
   * Two-phase picker driven by focus: the first focus gain opens GetADate on the field's text; the
   * following gain, when focus comes back, reads the chosen date, formats it and writes it into
   * the field.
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
      enteredGetADate = false;
      // A null result becomes an empty string so FormatDate always receives text.
      String tempDateS = newDate.UsersInputDate;

      if (tempDateS == null)
        tempDateS = "";

      FormatDate formatDate = new FormatDate(tempDateS);
      String formattedDateS = formatDate.returnFormattedDate;
      tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);

      paBeginDatejtf.setText(tempDateS);

      // Moving focus to the label ends this cycle; the next focus gain of the begin field opens a
      // new picker.
      paToDateLabel.requestFocus();
    }
  }

  /**
   * Same two-phase picker as the begin field, except focus stays on the end field after the date
   * is written.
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
   * Dispatches focus gains by source; only the two date fields react, and any other registered
   * field falls through both tests.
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
   * Keeps the limits consistent: when the instances field is left holding exactly 0 after
   * trimming, the minutes field is forced to 0 as well. Any other text, including 00, leaves the
   * minutes field as typed.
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
   * Builds and shows the Absence Codes dialog: reads the code-list key from DATATAB, loads that
   * list through the code reader, drops blank entries, puts a no-selection entry first and creates
   * five combos over the one list, each preselected from its saved index.
   */
  private void getSelectACode()
  {
    // Only the first row's manualcode is used as the key for the code reader.
    String selectACodeQuery = "SELECT manualcode from DATATAB where element = 'atcocd'";

    try
    {
      rs = dlink.executeQuery(selectACodeQuery,false);

      // A null result set means the query could not run, so an error box is shown and no dialog is
      // built.
      if (rs == null)
      {
        JOptionPane.showMessageDialog(null,
          "\"atcocd\" not found by Datatab!", "Error",
          JOptionPane.ERROR_MESSAGE);

        return;
      }

      if (rs.next())
      {
        rs.first();

        // next() already positioned on the first row; first() repeats it. A null manualcode stays
        // null and is handed to the code reader as it is.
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
      // Walks the exception chain printing each message, then carries on with whatever
      // selectACodeString already held: its previous value, or the empty initial string.
      while (e != null)
      {
        String message3 = "SQL Exception: " + e.getMessage();
        e = e.getNextException();
        System.out.println(message3);
      }
    }

    selectACodeTree = new TreeMap();
    selectACodeVector = new Vector();

    // Replaces the TreeMap created just above. An empty or null result only nulls
    // selectACodeVector for a moment, because the next statement reassigns it from the parser.
    selectACodeTree = master.getCodeReader().getCodes(selectACodeString);

    if ((selectACodeTree == null) || (selectACodeTree.isEmpty()))
      selectACodeVector = null;

    selectACodeVector =
        MiscFunctions.codeReaderParser(selectACodeTree);

    if (selectACodeVector.size() > 0)
    {
      String tempCode = "";

      // Removing an entry shifts the later ones down, so v is stepped back to re-examine the same
      // index. Example: [a, blank, blank, b] removes index 1 twice and keeps [a, b].
      for (int v = 0; v < selectACodeVector.size(); v++)
      {
        tempCode = selectACodeVector.elementAt(v).toString();

        if (tempCode == null)
          tempCode = "";

        tempCode = tempCode.trim();

        if (tempCode.equals(""))
        {
          selectACodeVector.removeElementAt(v);
          // recheck the element that moved into this slot
          v--;
        }
      }
    }

    /* insert "no select" on selections */
    selectACodeVector.insertElementAt("00 No Selection", 0);
    // Index 0 is the no-selection entry inserted just before, so a saved index of 0 reopens the
    // box empty. Boxes B to E repeat this setup over the same vector.
    absenceA = new PAMSComboBox(selectACodeVector);
    absenceA.setSelectedIndex(tempValA);
    absenceA.setBackground(greenColor);
    absenceA.setForeground(yellowColor);
    absenceA.setToolTipText("Select Absence Codes To Be Skipped For Report");
    absenceA.setFont(new Font("Sans-Serif", Font.BOLD, 10));
    // The listener keeps tempValA current so the next opening preselects the same entry; the
    // comboValue it also sets is overwritten by the OK handlers.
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
    absenceB.setFont(new Font("Sans-Serif", Font.BOLD, 10));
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
    absenceC.setFont(new Font("Sans-Serif", Font.BOLD, 10));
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
    absenceD.setFont(new Font("Sans-Serif", Font.BOLD, 10));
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
    absenceE.setFont(new Font("Sans-Serif", Font.BOLD, 10));
    absenceE.setToolTipText("Select Absence Codes To Be Skipped For Report");
    absenceE.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent ie)
      {
        absenceE_itemStateChanged(ie);
      }
    });
    // OK is accepted through a typed key or an action; both handlers apply the same ordering and
    // duplicate checks before writing the field and closing the dialog.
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
    // Six rows: boxes A to E in order, then the OK button.
    selectACodePanel = new JPanel(new GridLayout(6, 1));
    selectACodePanel.setBorder(new LineBorder(greenColor));
    selectACodePanel.setBackground(greenColor);
    selectACodePanel.add(absenceA);
    selectACodePanel.add(absenceB);
    selectACodePanel.add(absenceC);
    selectACodePanel.add(absenceD);
    selectACodePanel.add(absenceE);
    selectACodePanel.add(selectACodeButton);
    // A fresh dialog on each opening; paIgnoreCodesjtf_mouseClicked disposes the previous one
    // before calling here.
    selectACodeDialog = new JDialog();
    // Closing through the window button discards the picks; only OK writes the ignore-codes field.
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
    // The dialog is not showing when it is passed as its own reference point, so Swing centers it
    // on the screen.
    selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
    selectACodeDialog.setVisible(true);
  }

  /**
   * Builds the student query from the static criteria, runs it and returns one row vector per
   * student. grade selects an inclusive grade range ordered by grade, hr an inclusive homeroom
   * range ordered by homeroom; when both are true the homeroom query replaces the grade one. Every
   * branch keeps only rows with a null stlcode and an stedate on or before userEdate or null.
   */
  private Vector getListOfStus(boolean grade, boolean hr)
  {
    // A fresh vector on every call, so an early return still gives the caller an empty, non-null
    // list.
    outerVec = new Vector();

    // Three cases by the school combo: a selection beginning with 700 queries every school, and
    // the text is the same with or without hasKP; any other selection adds a school filter on its
    // first three characters.
    if (hasKP  &&  (schoolCombo.getSelectedItem().toString().startsWith("700")))
    {
      if (grade)
      {
        // The grade column is converted with to_number and returned under its own name stgrade, so
        // the row reader below finds it by the same column name in both modes.
        str = "SELECT DISTINCT stsidno, stlname, stfname, stmidname, sthomeroom, to_number(stgrade,'00') as stgrade , stdistrict, stschool FROM stu0001 WHERE ";

      // District 900 skips the district filter; any other value limits rows to that district.
      if (!userDistrict.equals("900"))
        str = str +"stdistrict = '"+escapeQuotes(userDistrict.trim()) +"' AND ";

      // Both bounds are inclusive: begin 03 and end 05 keep grades 3, 4 and 5 of paUserYear, the
      // four-character year from setup.
      str = str + "stu0001.styear = '" + escapeQuotes(paUserYear.trim()) +
            "' AND stu0001.stlcode is null AND " +
            "to_number(stu0001.stgrade,'00') >= '" + escapeQuotes(userBeginGrade.trim()) +
            "' AND to_number(stu0001.stgrade,'00') <= '" + escapeQuotes(userEndGrade.trim()) + "' ";

        // userEdate has to be set by now; doAction refuses an empty cutoff and writePASetup fills
        // a blank one with today's date.
        str += "AND (stu0001.stedate <= '"+escapeQuotes(userEdate)+"' or stu0001.stedate is null) ";




        str += "ORDER BY stgrade, stlname, stfname, stmidname";
      }

      if (hr)
      {
        // The homeroom query returns stgrade as stored text and compares homerooms as strings, so
        // the bounds select by text order.
        str = "SELECT DISTINCT stsidno, stlname, stfname, stmidname, sthomeroom, stgrade , stdistrict, stschool FROM stu0001 WHERE ";

      if (!userDistrict.equals("900"))
        str = str +"stdistrict = '"+escapeQuotes(userDistrict.trim()) +"' AND ";

        // BETWEEN is inclusive; the bounds come from the two homeroom combos, or A and Z when
        // writePASetup found them blank.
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

      // The first three characters of a combo entry such as 123 Some School are the school number
      // used as the filter.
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

    // The finished query text is printed for tracing.
    System.out.println(str);

    try
    {
      // A null result means DataLink could not run the query; an error box is shown and the empty
      // list returned.
      rs = dlink.executeQuery(str,false);

      if (rs == null)
      {
        String message1 =
            "Unable to access the \"Student Master\" and/or \"Attendance\" tables.";
        JOptionPane.showMessageDialog(null, message1, "Error",
                                      JOptionPane.ERROR_MESSAGE);
        return outerVec;
      } //if..rs==null

      /* Evaluate the RS */
      if (!rs.first())
      {
        // No matching students: outerVec stays empty, and doAction then reports No students found.
        System.out.println("rs.first() == false");
      }
      else //rs.first()
      {
        rs.first();

        if (rs.first())
        {
          /* The rs has data, so lets get going */
          do
          {
            // Each column is trimmed and null is turned into an empty string, so the row vector
            // never holds null and later toString calls never meet one.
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

            // Element order is what DoAct reads by position: 0 sid, 1 last name, 2 middle name, 3
            // first name, 4 homeroom, 5 grade, 6 district, 7 school.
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

      // Closed after a successful read; an SQLException is printed instead and the rows gathered
      // so far are returned.
      rs.close();
    }
    catch (SQLException sqle)
    {
      System.out.println("SQLException: " + sqle);
    }

    return outerVec;
  }

  /**
   * Doubles every single quote so the value can sit inside a quoted SQL literal; null is returned
   * unchanged and is then appended to the query as the text null.
   */
  private static String escapeQuotes(String value)
  {
    if (value == null)
      return value;
    return value.replaceAll("'", "''");
  }


     /**
      * Builds the school-year code from the last two digits of an MM/dd/yyyy date followed by the
      * next year's two digits. Example: 09/15/2023 gives 23 and 24, so 2324; for 2099 the sum 100
      * is folded to 00, giving 9900.
      */
     public String getCurrentYear(String curDate)
  {
      String curYear;

      NumberFormat nf = NumberFormat.getInstance();
      // Two minimum integer digits pad a single digit: for 2008 the sum 9 formats as 09, so the
      // code is 0809.
      nf.setMinimumIntegerDigits(2);
      String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) +
                                                1));

      if (yearVal.trim().equals("100"))
           yearVal="00";


      curYear = curDate.trim().substring(8) + "" + yearVal;

      return(curYear);
   }//end getCurrentYear

    /**
     * Setup dialog; static so the worker thread, the close handlers and the checks in doAction
     * reach the one built most recently.
     */
    private static JDialog paDialog;

    /**
     * Shared helper for dates, times, fixed-length string trimming and the empty placeholder
     * report.
     */
    private static atMisc am = new atMisc();

    /**
     * Date span of the last run, kept between runs and shown in both the report dialog header and
     * the print header.
     */
    private static String userEndDate = "";

    private static String userStartDate = "";

    /**
     * Which range the last run used; read by the report title and the print header. doAction sets
     * at most one of the pair to true.
     */
    private static boolean byGrade = false;

    private static boolean byHR = false;

    /**
     * Result table of the last run; the print handlers read every row from it, including values
     * edited in the grid.
     */
    private static JTable displayTable;

    /**
     * Full-screen report window; dumDial is the empty placeholder report opened with the first
     * setup.
     */
    private static JDialog displayDialog;

    private static JDialog dumDial;

    private static UIButton closeBtn;

    private static UIButton printBtn;

    /**
     * Per-row scratch strings for the print handlers; printText collects the body and printHeader
     * the page header.
     */
    private static String printStuHomeroom;

    private static String printStuGrade;

    private static String printStuSID;

    private static String printStuName;

    private static String printStuDistrict;

    private static String printStuSchool;

    private static String printHeader;

    private static String printText;

    /**
     * Cursors switched while printing and while the report is being built.
     */
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);

    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

    private static UIButton helpBtn;

    private static UIButton setupDisplayBtn;

    /**
     * Homeroom teacher names backing both homeroom combos, reloaded whenever the school changes.
     */
    private static Vector staticHomeroomTeacherVector;

    /**
     * Text appended to the setup and report dialog titles.
     */
    private String VERSION = "atPerfAtndRpt 09.05.11";

    /**
     * Builds the school-year code for a date before August: the previous two-digit year followed
     * by the current one. Example: 03/10/2024 gives 23 and 24, so 2324.
     */
    public String getPreviousYear(String curDate) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        //two-digit year before the current one; "00" wraps around to "99"
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
        // NumberFormat with two minimum digits formats -1 as -01, which is the text this test
        // matches; the year 2000 therefore yields 9900.
        if (yearVal.trim().equals("-01")) {
            yearVal = "99";
        }
        String preYear = yearVal + "" + curDate.trim().substring(8);
        return preYear;
    }

    /**
     *
     * @return String of current date in format mm/dd/yyyy
     */
    public String getDate() {

        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        java.util.Date currentDate = new java.util.Date();
        String dateString = formatter.format(currentDate);

        return dateString;
    }

    /**
     * Reloads the homeroom teacher names for the current year, district and school; the homeroom
     * combos copy from this vector, so it has to be filled before hrBox is built or refilled.
     */
    private void fillHomeroomVector() {
        staticHomeroomTeacherVector = new Vector();
        // With no year chosen yet, falls back to the school year implied by today's month, the
        // same rule the constructor uses.
        if (paUserYear.trim().equals("") || paUserYear == null) {
            if (Integer.parseInt(getDate().substring(0, 2)) >= 8) { //current date is greater than or equal to August so current year is the current year
                paUserYear = getCurrentYear(getDate());
            } else if (Integer.parseInt(getDate().substring(0, 2)) < 8) {
                paUserYear = getPreviousYear(getDate());
            }
        }

        try {
            // Each row's Homeroom Teachers column is scrubbed and added in the order SetupValue
            // returns.
            PamsData pd = SetupValue.getHomeroomTeachers(new PCLDataLink(Master.getConnection()), master.getSA(), paUserYear, userDistrict, userSchool);
            pd.beforeFirst();
            String name;
            while (pd.next()) {
                name = StringUtil.scrub(pd.getString("Homeroom Teachers"));
                staticHomeroomTeacherVector.addElement(name);
            }
        } catch (Exception e) {
            // Any failure adds an empty entry, so the homeroom combos still receive at least one
            // item after an error.
            staticHomeroomTeacherVector.addElement("");
        }
    }

    /**
     * Lays out the report window around the given table: a header strip with run date and time,
     * date span and the grade or homeroom span, the table in a scroll pane, and a button row. The
     * dialog is also stored in displayDialog so the close handlers can dispose it.
     */
    private JDialog getDialog(JTable theTable, String bDate, String eDate, String BgrORhr, String EgrORhr) {

        JPanel displayPanel = new JPanel(new GridLayout(1, 1));
        displayPanel.setBackground(greenColor);
        displayPanel.setForeground(yellowColor);
        // The scroll pane supplies column headers and scrolling, and the one-cell grid lets the
        // table fill the center.
        displayPanel.add(new JScrollPane(theTable));
        JPanel displayPanel2 = new JPanel(new GridLayout(1, 1));
        displayPanel2.setBackground(greenColor);
        displayPanel2.setForeground(yellowColor);
        //display panel for title labels
        JPanel displayPanel3 = new JPanel(new GridLayout(1, 8));
        displayPanel3.setBackground(greenColor);
        displayPanel3.setForeground(yellowColor);
        //display panel for title panel 3 and displaypanel 2
        JPanel displayPanel4 = new JPanel(new GridLayout(2, 1));
        displayPanel4.setBackground(greenColor);
        displayPanel4.setForeground(yellowColor);
        //title labels
        JLabel label2 = new JLabel("" + am.getDate() + "   " + am.getTime());
        label2.setFont(new Font("Times", Font.BOLD, 10));
        label2.setBackground(greenColor);
        label2.setForeground(yellowColor);
        JLabel label3 = new JLabel("From:  " + bDate);
        label3.setFont(new Font("Times", Font.BOLD, 10));
        label3.setBackground(greenColor);
        label3.setForeground(yellowColor);
        JLabel label4 = new JLabel(" To:  " + eDate);
        label4.setFont(new Font("Times", Font.BOLD, 10));
        label4.setBackground(greenColor);
        label4.setForeground(yellowColor);
        JLabel label5 = new JLabel("From:   " + BgrORhr, SwingConstants.RIGHT);
        label5.setFont(new Font("Times", Font.BOLD, 10));
        label5.setBackground(greenColor);
        label5.setForeground(yellowColor);
        JLabel label6 = new JLabel(" To:   " + EgrORhr, SwingConstants.LEFT);
        label6.setFont(new Font("Times", Font.BOLD, 10));
        label6.setBackground(greenColor);
        label6.setForeground(yellowColor);
        JLabel label7 = new JLabel("atPerfAtndRpt", SwingConstants.RIGHT);
        label7.setFont(new Font("Times", Font.BOLD, 10));
        label7.setBackground(greenColor);
        label7.setForeground(yellowColor);
        //display panel for command buttons
        JPanel displayPanel5 = new JPanel(new GridLayout(1, 5));
        displayPanel.setBackground(greenColor);
        displayPanel.setForeground(yellowColor);
        //dummy lables for layout
        JLabel label10 = new JLabel();
        label10.setBackground(greenColor);
        label10.setForeground(yellowColor);
        label10.setFont(new Font("Times", Font.BOLD, 10));
        JLabel label11 = new JLabel();
        label11.setFont(new Font("Times", Font.BOLD, 10));
        JLabel label12 = new JLabel();
        label12.setFont(new Font("Times", Font.BOLD, 10));

        JLabel label13 = new JLabel();
        label13.setFont(new Font("Times", Font.BOLD, 10));

        // Print, Close, Help and Display Setup each react to an action and to a key typed while
        // the button has focus; both routes run the same work.
        printBtn = new UIButton("Print");
        printBtn.setMnemonic('P');
        printBtn.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                printBtn_keyTyped(ke);
            }
        });

        printBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                printBtn_actionPerformed(ae);
            }
        });

        closeBtn = new UIButton("Close");
        closeBtn.setMnemonic('C');
        closeBtn.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                closeBtn_keyTyped(ke);
            }
        });

        closeBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                closeBtn_actionPerformed(ae);
            }
        });

        helpBtn = new UIButton("Help");
        helpBtn.setMnemonic('H');
        helpBtn.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                helpBtn_keyTyped(ke);
            }
        });

        helpBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                helpBtn_actionPerformed(ae);
            }
        });

        setupDisplayBtn = new UIButton("Display Setup");
        setupDisplayBtn.setMnemonic('D');
        setupDisplayBtn.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                setupDisplayBtn_keyTyped(ke);
            }
        });

        setupDisplayBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                setupDisplayBtn_actionPerformed(ae);
            }
        });
        // Left to right: an empty spacer label, Help, Close, Display Setup, Print.
        displayPanel5.add(label10);
        displayPanel5.add(helpBtn);
        displayPanel5.add(closeBtn);
        displayPanel5.add(setupDisplayBtn);
        displayPanel5.add(printBtn);

        displayPanel3.add(label2);
        displayPanel3.add(label3);
        displayPanel3.add(label4);
        displayPanel3.add(label5);
        displayPanel3.add(label6);
        displayPanel3.add(label7);


        displayPanel4.add(displayPanel2);
        displayPanel4.add(displayPanel3);

        JPanel displayPanel6 = new JPanel(new BorderLayout());
        displayPanel6.setBackground(greenColor);
        displayPanel6.setForeground(yellowColor);
        displayPanel6.add(displayPanel4, BorderLayout.NORTH);
        displayPanel6.add(displayPanel, BorderLayout.CENTER);
        displayPanel6.add(displayPanel5, BorderLayout.SOUTH);


        displayDialog = new JDialog();
        displayDialog.setTitle("Perfect Attendance Report        " + VERSION + " MBL");
        // Width matches the screen and height is 40 pixels short of it; a 1920x1080 screen gives a
        // 1920x1040 dialog.
        displayDialog.setSize((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40);
        displayDialog.setBackground(Color.lightGray);
        displayDialog.setForeground(yellowColor);
        displayDialog.getContentPane().add(displayPanel6);
        // Closing the report through the window button also closes setup and the placeholder, like
        // the Close button.
        displayDialog.addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                displayDialog_windowClosing(we);
            }
        });

        return displayDialog;
    }

    /**
     * Disposes each of the three shared dialogs that exists; the null checks cover runs where one
     * was never created.
     */
    public void displayDialog_windowClosing(WindowEvent event) {
        if (paDialog != null) {
            paDialog.dispose();
        }
        if (displayDialog != null) {
            displayDialog.dispose();
        }
        if (dumDial != null) {
            dumDial.dispose();
        }

    }

    /**
     * Closing setup through the window button also closes the report and the placeholder.
     */
    public void paDialog_windowClosing(WindowEvent event) {

        if (paDialog != null) {
            paDialog.dispose();
        }
        if (displayDialog != null) {
            displayDialog.dispose();
        }
        if (dumDial != null) {
            dumDial.dispose();
        }

    }

    /**
     * Opens the help screen for this report's key; the key-typed variant below does the same.
     */
    void helpBtn_actionPerformed(ActionEvent ae) {
        ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("atPerfAtndRpt");
        applicationHelp.setVisible(true);
    }

    void helpBtn_keyTyped(KeyEvent ke) {
        ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("atPerfAtndRpt");
        applicationHelp.setVisible(true);
    }

    /**
     * Acts only when the event came from closeBtn, then disposes setup, report and placeholder.
     */
    void closeBtn_actionPerformed(ActionEvent ae) {
        if (ae.getSource() == closeBtn) {
            if (paDialog != null) {
                paDialog.dispose();
            }
            if (displayDialog != null) {
                displayDialog.dispose();
            }
            if (dumDial != null) {
                dumDial.dispose();
            }

        }
    }

    /**
     * Key-typed twin of the Close action with the same source check.
     */
    void closeBtn_keyTyped(KeyEvent ke) {
        if (ke.getSource() == closeBtn) {
            if (paDialog != null) {
                paDialog.dispose();
            }
            if (displayDialog != null) {
                displayDialog.dispose();
            }
            if (dumDial != null) {
                dumDial.dispose();
            }

        }
    }

    /**
     * Reopens setup without a placeholder and leaves the report open; buildSetup reloads saved
     * options first, so the fields show what the last run stored.
     */
    void setupDisplayBtn_actionPerformed(ActionEvent ae) {

        buildSetup(false);

    }

    /**
     * Same as the Display Setup action, reached by a typed key.
     */
    void setupDisplayBtn_keyTyped(KeyEvent ke) {

        buildSetup(false);

    }

    /**
     *
     * @param ae
     * prints the rows of the display table as a report
     */
    void printBtn_actionPerformed(ActionEvent ae) {
        // The wait cursor is shown on the button only and restored once PrintPrep returns.
        printBtn.setCursor(waitCur);

        if (ae.getSource() == printBtn) {

            printText = "";

            // Rows are read through the table view, so the printout follows the current sort order
            // and includes any cell edits.
            for (int z = 0; z < displayTable.getRowCount(); z++) {

                printStuDistrict = displayTable.getValueAt(z, 0).toString().trim();
                printStuSchool = displayTable.getValueAt(z, 1).toString().trim();
                printStuName = displayTable.getValueAt(z, 2).toString().trim();
                // Name and homeroom are cut by the am helpers and the SID passes through its own
                // helper, keeping each column to a set length under the printed header.
                printStuName = am.trimStringToForty(printStuName);
                printStuSID = displayTable.getValueAt(z, 3).toString().trim();
                printStuSID = am.trimStringToSevenForNumbers(printStuSID);
                printStuGrade = displayTable.getValueAt(z, 4).toString().trim();
                // Grades are right-aligned to two characters: 5 prints as a space and 5, 10 stays
                // 10, and blank or 0 prints as two spaces.
                if (!(printStuGrade.equals("") | printStuGrade.equals(null) | printStuGrade.equals("0"))) {
                    if (printStuGrade.length() == 1) {
                        printStuGrade = " " + displayTable.getValueAt(z, 4).toString().trim();
                    } else {
                        printStuGrade = displayTable.getValueAt(z, 4).toString().trim();
                    }
                } else {
                    printStuGrade = "  ";
                }
                printStuHomeroom = displayTable.getValueAt(z, 5).toString().trim();
                printStuHomeroom = am.trimStringToFifteen(printStuHomeroom);

                // One line per row: district, eight spaces, school, five spaces, name, three
                // spaces, SID, a space, grade, three spaces, homeroom.
                printText = printText
                        + printStuDistrict
                        + "        "
                        + printStuSchool
                        + "     "
                        + printStuName
                        + " "
                        + " "
                        + " "
                        + printStuSID
                        + " "
                        + printStuGrade
                        + "   "
                        + printStuHomeroom
                        + "\n";

            }

            // The header names the grade range or the homeroom range of the last run, taken from
            // the static values set by doAction and writePASetup.
            if (byGrade) {
                printHeader = "\n\nPERFECT ATTENDANCE REPORT     DATE: " + am.getDate() + "    FROM: " + userStartDate + " TO: " + userEndDate + "  FROM: " + userBeginGrade + " TO: " + userEndGrade + "\n" + "_______________________________________________________________________________________________________\n" + "DISTRICT   SCHOOL                    NAME                     SID      GR  HOMEROOM \n" + "_______________________________________________________________________________________________________\n";

            }

            if (byHR) {
                printHeader = "\n\nPERFECT ATTENDANCE REPORT     DATE: " + am.getDate() + "    FROM: " + userStartDate + " TO: " + userEndDate + "  FROM: " + userBeginHR + " TO: " + userEndHR + "\n" + "_______________________________________________________________________________________________________\n" + "DISTRICT   SCHOOL                    NAME                     SID      GR  HOMEROOM \n" + "_______________________________________________________________________________________________________\n";

            }
            String portrait = "p";
            // The header goes both in front of the text and as its own argument, and the p string
            // selects portrait. The PrintPrep object is disposed as soon as its constructor
            // returns.
            PrintPrep pp = new PrintPrep((printHeader + "" + printText), 1000, printHeader, portrait, 7);
            pp.dispose();
        }
        printBtn.setCursor(defCur);
    }

    /**
     * Key-typed twin of printBtn_actionPerformed; it builds the same body and header and prints
     * them the same way.
     */
    void printBtn_keyTyped(KeyEvent ke) {
        printBtn.setCursor(waitCur);

        if (ke.getSource() == printBtn) {
            printText = "";
            for (int z = 0; z < displayTable.getRowCount(); z++) {

                printStuDistrict = displayTable.getValueAt(z, 0).toString().trim();
                printStuSchool = displayTable.getValueAt(z, 1).toString().trim();
                printStuName = displayTable.getValueAt(z, 2).toString().trim();
                printStuName = am.trimStringToForty(printStuName);
                printStuSID = displayTable.getValueAt(z, 3).toString().trim();
                printStuSID = am.trimStringToSevenForNumbers(printStuSID);
                printStuGrade = displayTable.getValueAt(z, 4).toString().trim();
                if (!(printStuGrade.equals("") | printStuGrade.equals(null) | printStuGrade.equals("0"))) {
                    if (printStuGrade.length() == 1) {
                        printStuGrade = " " + displayTable.getValueAt(z, 4).toString().trim();
                    } else {
                        printStuGrade = displayTable.getValueAt(z, 4).toString().trim();
                    }
                } else {
                    printStuGrade = "  ";
                }
                printStuHomeroom = displayTable.getValueAt(z, 5).toString().trim();
                printStuHomeroom = am.trimStringToFifteen(printStuHomeroom);

                printText = printText
                        + printStuDistrict
                        + "        "
                        + printStuSchool
                        + "     "
                        + printStuName
                        + " "
                        + " "
                        + " "
                        + printStuSID
                        + " "
                        + printStuGrade
                        + "   "
                        + printStuHomeroom
                        + "\n";

            }


            if (byGrade) {
                printHeader = "\n\nPERFECT ATTENDANCE REPORT     DATE: " + am.getDate() + "    FROM: " + userStartDate + " TO: " + userEndDate + "  FROM: " + userBeginGrade + " TO: " + userEndGrade + "\n" + "_______________________________________________________________________________________________________\n" + "DISTRICT   SCHOOL                    NAME                     SID      GR  HOMEROOM \n" + "_______________________________________________________________________________________________________\n";

            }

            if (byHR) {
                printHeader = "\n\nPERFECT ATTENDANCE REPORT     DATE: " + am.getDate() + "    FROM: " + userStartDate + " TO: " + userEndDate + "  FROM: " + userBeginHR + " TO: " + userEndHR + "\n" + "_______________________________________________________________________________________________________\n" + "DISTRICT   SCHOOL                    NAME                     SID      GR  HOMEROOM \n" + "_______________________________________________________________________________________________________\n";

            }
            String portrait = "p";
            PrintPrep pp = new PrintPrep((printHeader + "" + printText), 1000, printHeader, portrait, 7);
            pp.dispose();
        }
        printBtn.setCursor(defCur);
    }

    /**
     * Worker thread that checks each student from getListOfStus against the attendance limits and
     * then shows the report. run reads vec and addSelect from this object; the limits it applies
     * come from the static userMaxDay and userMaxMin and from the tardy check box.
     */
    class DoAct extends Thread {

        /**
         * Student rows in getListOfStus order; addSelect is the ignore-code list handed to each
         * AtPopupGrayBox, or null.
         */
        Vector vec;
        Vector addSelect;
        float mins;
        boolean maxmin;
        boolean maxday;

        public DoAct(Vector thevec, float themins, boolean themaxmin, boolean themaxday, Vector theaddSelect) {
            vec = thevec;
            addSelect = theaddSelect;
            mins = themins;
            maxmin = themaxmin;
            maxday = themaxday;
        }

    /**
     * For each student, loads attendance rows through AtPopupGrayBox and walks them, keeping
     * absent minutes per date and a running count of counted rows. The student is added to mainVec
     * unless the count passes userMaxDay or a date's absent minutes pass userMaxMin; students
     * without an attendance table are added too. Finally builds the sortable table and report
     * dialog and closes setup.
     */
    public void run() {
      mainVec = new Vector(1, 1);
      // Progress runs from 0 to size minus 1, the last index given to setProgress; a single
      // student gives a 0 to 0 monitor.
      pm2 = new ProgressMonitor(paDialog, "Processing Attendance Records", "0% complete", 0, vec.size() -1);
      int daysCount = 0;
      boolean notPerfect = false;
      for (int i = 0; i < vec.size(); i++) {
        // Check to see if the user has cancelled the thread
        if (pm2.isCanceled()) {
          // Cancel ends the whole run: no report is shown and setup stays open with its cursor
          // restored.
          JOptionPane.showMessageDialog(null, "Process Cancelled!");
          pm2.close();
          paDialog.setCursor(defCur);
          return;
        }
        pm2.setProgress(i);
        double percent = 100 * (double) i / (vec.size() - 1);
        stuInfo = (Vector)vec.elementAt(i);
        stuSID = "";
        stuSID = stuInfo.elementAt(0).toString().trim();
        stuName = "";
        // The display name is Last, First Middle from elements 1, 3 and 2.
        stuName = stuInfo.elementAt(1).toString().trim()+", "+stuInfo.elementAt(3).toString().trim()+" "+stuInfo.elementAt(2).toString().trim();
        stuHR = "";
        stuHR = stuInfo.elementAt(4).toString().trim();
        stuGrade = "";
        stuGrade = stuInfo.elementAt(5).toString().trim();
        stuDistrict = "";
        stuDistrict = stuInfo.elementAt(6).toString().trim();
        stuSchool = "";
        stuSchool = stuInfo.elementAt(7).toString().trim();
        pm2.setNote(stuName);
        // Built with the ignore codes, the setup year and date span, and the district and school
        // in scope; a null atDetTable sends the student to the else branch, which adds the
        // student.
        apgb = new AtPopupGrayBox(stuName, stuSID, stuGrade, paUserYear, userStartDate, userEndDate, addSelect, true, true, master, userDistrict, userSchool);
        if (apgb.atDetTable != null) {
          totalStuMin = apgb.totalTotalAbsence;
          // Parsed for the float copy; text that is not a number throws here and ends the thread.
          userMaxMinFloat = Float.parseFloat(userMaxMin);
          //compare other student minutes to user max
          int totalRows = apgb.atDetTable.getRowCount();
          // The tracking date starts at the first row's date in column 0, so the first row is
          // handled as a same-date row.
          String date = apgb.atDetTable.getValueAt(0,0).toString();
          // Per-student totals start at zero so nothing carries over from the previous student.
          absenceMinutes = 0;
          presenceMinutes = 0;
          totalAbsence = 0;
          totalTotalAbsence = 0;
          totalTotalPresence = 0;
          totalPresence = 0;
          daysCount = 0;
          notPerfect = false;
          SchoolCalendar sc = null;
          int w = 0;
          // Walks the rows in table order; totalAbsence and totalPresence hold minutes for the
          // current date, restarted whenever the date changes.
          while (w < totalRows) {
            //check max days and either continue or break depending on whether user is in compliance
            System.out.println("date = "+date);
            System.out.println("stu = "+stuName);
            System.out.println("dayscount = "+daysCount);
            System.out.println("not perfect = "+notPerfect);
			// !!! Start checking to see if attendance code is absent !!!
            if (paTardyCheckBox.isSelected() == false && userMaxDay.equals("0") == false) {
              int y = 0;
              int yLimit = apgb.atDetTable.getRowCount();
              while (y < yLimit) {
				// !!! Get the current attendance code !!!
                String test = apgb.atDetTable.getValueAt(w, 2).toString();
                if (stuSID.equals("8049862")) {
                  System.out.println("-------------------------test:"+test);
                }
                if (test.startsWith("14")) {
                  notPerfect = true;
                  break;
                }
                y++;
              }
            }
			// !!! End checking to see if attendance code is absent !!!			
            if (notPerfect) {
              //user is not perfect and shouldn't be added
              daysCount = Integer.parseInt(userMaxDay);
              // Pushes the count one past the limit before leaving the row loop; notPerfect alone
              // then keeps the student out of the report.
              daysCount++;
              break;
            }
            
            // !!! Start to get the users school attendance information !!!
            String atSchool=StringUtil.scrub((String)(apgb.atDetTable.getValueAt(w,21)));
            // The calendar comes from the school in the row's column 21, so rows at different
            // schools are measured against their own start, end and instructional minutes;
            // getCalendar caches one per year, district, school and grade.
            sc = getCalendar(paUserYear, userDistrict, atSchool, stuGrade);
            // parseFloat turns missing or non-numeric calendar values into 0, so a missing start
            // time puts the clamps below at midnight.
            float floatTotalInstructionTime = parseFloat(sc.getInstrMins());
            float floatUserSchoolStartHour = parseFloat(sc.getSchoolStartHour());
            float floatUserSchoolStartMin  = parseFloat(sc.getSchoolStartMinutes());
            float floatUserSchoolEndHour = parseFloat(sc.getSchoolEndHour());
            float floatUserSchoolEndMin  = parseFloat(sc.getSchoolEndMinutes());				
            System.out.println("ttlInstrtime = "+floatTotalInstructionTime);
            System.out.println("usrSchStartHr = "+floatUserSchoolStartHour);
            System.out.println("usrSchStartMin = "+floatUserSchoolStartMin);
            System.out.println("usrSchEndHr = "+floatUserSchoolEndHour);
            System.out.println("usrSchEndMin = "+floatUserSchoolEndMin);
            // !!! End getting the users school attendance information !!!				
			
            if (apgb.atDetTable.getValueAt(w,0).toString().trim().equals(date) == false) {
              // !!! Start the Case that this is a different date !!!
              if (paTardyCheckBox.isSelected()) {
                // Different date with tardies skipped: a code starting with 14 adds no minutes,
                // and on the last row it zeroes the totals and leaves the loop, so that final row
                // is neither counted nor checked.
                System.out.println("dates "+apgb.atDetTable.getValueAt(w,0).toString().trim()+"  and "+date+"  not equal and skip tardy checked");
                if (apgb.atDetTable.getValueAt(w,2).toString().startsWith("14")) {
                  //ABSENT
                  if (w == (totalRows - 1)) { //last row
                    System.out.println("LAST ROW");
                    totalAbsence = 0;
                    totalPresence = 0;
                    break;
                  }
                }
                else {
                  System.out.println("totalAbsence = "+totalAbsence+" userMaxMin = "+userMaxMin);
                  System.out.println("2:setting NOT PERFECT as "+notPerfect+" and dayscount = "+daysCount);
                  // The tracking date moves to this row's date, and both branches below restart
                  // the totals from zero before adding this row's minutes.
                  date = apgb.atDetTable.getValueAt(w,0).toString().trim();
                  if (w == (totalRows - 1)) {
                    System.out.println("last row");
                    absenceMinutes = 0;
                    presenceMinutes = 0;
                    totalAbsence = 0;
                    totalPresence = 0;
                    // CHECK OUT
                    if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                      // Check-out text that is not exactly five characters, HH:MM, counts as
                      // 00:00; the clamp below lifts it to school start, so this part of presence
                      // is zero.
                      coHr = Float.parseFloat("00");
                      coMin = Float.parseFloat("00");
                      coTime = coHr * 60 + coMin;
                    }
                    else {
                      // HH:MM splits into hours from characters 0 and 1 and minutes from 3 and 4:
                      // 10:30 gives 10*60+30 = 630 minutes after midnight.
                      coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                      coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                      coTime = coHr * 60 + coMin;
                    }
                    // A check-out earlier than school start is lifted to the start, so this part
                    // of presence is never negative.
                    if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                    // CHECK IN
                    if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                      if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                        ciHr = Float.parseFloat("00");
                        ciMin = Float.parseFloat("00");
                        ciTime = ciHr * 60 + ciMin;
                      }
                      else {
                        ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                        ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                        ciTime = ciHr * 60 + ciMin;
                      }
                      // A check-in later than school end is lowered to the end, so the second part
                      // of presence is never negative.
                      if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                      // Presence is the time from school start to check-out plus the time from
                      // check-in to school end; absence is instructional minutes minus presence.
                      // Example: school 08:00 to 15:00 (480 and 900) with 390 instructional
                      // minutes, check-out 10:30 (630) and check-in 12:00 (720): presence 150+180
                      // = 330, absence 60.
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes = "+presenceMinutes);
                      System.out.println("absenceminutes  = "+absenceMinutes);
                      // This row's minutes join the date totals; after a date change those totals
                      // were just cleared.
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence for  last row= "+totalAbsence);
                      System.out.println("3:setting NOT PERFECT as false and dayscount = "+daysCount);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                    else {
                      // NO CHECK IN
                      if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                      // With no check-in only the time before check-out counts: in the example day
                      // a 10:30 check-out gives presence 150 and absence 390-150 = 240.
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes with no check in = "+presenceMinutes);
                      System.out.println("absenceminutes with no check in = "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence for  last row= "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                      System.out.println("totalAbsence:"+totalAbsence+" userMaxMin:"+userMaxMin);
                      System.out.println("8:setting NOT PERFECT "+notPerfect+" and dayscount = "+daysCount);
                      absenceMinutes = 0;
                      presenceMinutes = 0;
                    }
                  }
                  else {
                    // Not the last row: the totals restart for the new date before this row is
                    // measured.
                    totalAbsence = 0;
                    totalPresence = 0;
                    System.out.println("not last row");

                    // CHECK OUT
                    if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                      // Parsing the literal 00 cannot fail; these try blocks only print a
                      // NumberFormatException.
                      try {
                        coHr = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coMin = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coTime = coHr * 60 + coMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    else {
                      try {
                        // A malformed HH:MM prints the NumberFormatException and keeps the earlier
                        // coHr or coMin, because these are static fields carried from the previous
                        // row.
                        coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coTime = coHr * 60 + coMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) {
                      try {
                        coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    // CHECK IN
                    if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                      if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                        try {
                          ciHr = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciMin = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciTime = ciHr * 60 + ciMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      else {
                        try {
                          ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciTime = ciHr * 60 + ciMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) {
                        try {
                          ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes = "+presenceMinutes);
                      System.out.println("absenceminutes  = "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence for not last row= "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                    else {
                      // NO CHECK IN
                      if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes with no check in = "+presenceMinutes);
                      System.out.println("absenceminutes  with no check in= "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence for not last row= "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                  }
                }
              }
              else {
                // Different date without skipped tardies: every row is measured, codes starting
                // with 14 included, and the tracking date and totals restart.
                System.out.println("dates "+apgb.atDetTable.getValueAt(w,0).toString().trim()+"  and "+date+"  not equal and skip tardy not checked");
                date = apgb.atDetTable.getValueAt(w,0).toString().trim();
                if (w == (totalRows - 1)) {
                  System.out.println("last row");
                  absenceMinutes = 0;
                  presenceMinutes = 0;
                  totalAbsence = 0;
                  totalPresence = 0;
                  // CHECK OUT
                  if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                    coHr = Float.parseFloat("00");
                    coMin = Float.parseFloat("00");
                    coTime = coHr * 60 + coMin;
                  }
                  else {
                    coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                    coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                    coTime = coHr * 60 + coMin;
                  }
                  if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                  // CHECK IN
  
                  if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                    if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                      ciHr = Float.parseFloat("00");
                      ciMin = Float.parseFloat("00");
                      ciTime = ciHr * 60 + ciMin;
                    }
                    else {
                      ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                      ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                      ciTime = ciHr * 60 + ciMin;
                    }
                    if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                    presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                    absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                    System.out.println("Presence minutes = "+presenceMinutes);
                    System.out.println("absenceminutes  = "+absenceMinutes);
                    totalPresence = totalPresence + presenceMinutes;
                    totalAbsence = totalAbsence + absenceMinutes;
                    System.out.println("totalAbsence for  last row= "+totalAbsence);
                    presenceMinutes = 0;
                    absenceMinutes = 0;
                  }
                  else {
                    // NO CHECK IN
                    if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                    presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                    absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                    System.out.println("Presence minutes with no check in = "+presenceMinutes);
                    System.out.println("absenceminutes  with no check in= "+absenceMinutes);
                    totalPresence = totalPresence + presenceMinutes;
                    totalAbsence = totalAbsence + absenceMinutes;
                    System.out.println("totalAbsence for  last row= "+totalAbsence);
                    presenceMinutes = 0;
                    absenceMinutes = 0;
                  }
                  absenceMinutes = 0;
                  presenceMinutes = 0;
  
                }
                else {
                  // Same measurement as the last-row case of this branch; only the trace text
                  // differs.
                  totalAbsence = 0;
                  totalPresence = 0;
                  System.out.println("not last row");
  
                  // CHECK OUT
                  if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                    try {
                      coHr = Float.parseFloat("00");
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                    try {
                      coMin = Float.parseFloat("00");
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                    try {
                      coTime = coHr * 60 + coMin;
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                  }
                  else {
                    try {
                      coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                    try {
                      coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                    try {
                      coTime = coHr * 60 + coMin;
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                  }
                  if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) {
                    try {
                      coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                  }
                  // CHECK IN
                  if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                    if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                      try {
                        ciHr = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        ciMin = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        ciTime = ciHr * 60 + ciMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    else {
                      try {
                        ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        ciTime = ciHr * 60 + ciMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) {
                      try {
                        ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                    absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                    System.out.println("Presence minutes = "+presenceMinutes);
                    System.out.println("absenceminutes  = "+absenceMinutes);
                    totalPresence = totalPresence + presenceMinutes;
                    totalAbsence = totalAbsence + absenceMinutes;
                    System.out.println("totalAbsence for not last row= "+totalAbsence);
                    presenceMinutes = 0;
                    absenceMinutes = 0;
                  }
                  else {
                    // NO CHECK IN
                    if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                    presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                    absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                    System.out.println("Presence minutes with no check in= "+presenceMinutes);
                    System.out.println("absenceminutes  with no check in= "+absenceMinutes);
                    totalPresence = totalPresence + presenceMinutes;
                    totalAbsence = totalAbsence + absenceMinutes;
                    System.out.println("totalAbsence for  not last row= "+totalAbsence);
                    presenceMinutes = 0;
                    absenceMinutes = 0;                    
                  }
                }
              }
              // !!! END the case that this is a different date !!!  
            } 
            else {
              // !!! Start the case that this is the same date !!!
              if (apgb.atDetTable.getValueAt(w,0).toString().trim().equals(date)) {
                // Same date with tardies skipped: a 14 code adds nothing unless it is the last
                // row, where it zeroes totals and leaves the loop; other rows add to the date's
                // running totals without a reset.
                if (paTardyCheckBox.isSelected()) {
                  System.out.println("dates "+apgb.atDetTable.getValueAt(w,0).toString().trim()+"  and "+date+"  equal and skip tardy checked2");
                  if (apgb.atDetTable.getValueAt(w,2).toString().startsWith("14")) {
                    //ABSENT
                    if (w == (totalRows - 1)) { //last row
                      System.out.println("LAST ROW");
                      totalAbsence = 0;
                      totalPresence = 0;
                      break;
                    }
                  }
                  else {
                    // 2nd SECTION w/TARDY
                    if (w == (totalRows - 1)) {   //LAST ROW
                      // Minutes from this row join those of earlier rows on the same date; the
                      // totals are not cleared here.
                      System.out.println("LAST ROW");
  
                      //Check Out - 2nd
                      if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                        try {
                          coHr = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coMin = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coTime = coHr * 60 + coMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      else {
                        try {
                          coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coTime = coHr * 60 + coMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                      //Check IN - 2nd
                      if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                        if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                          try {
                            ciHr = Float.parseFloat("00");
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciMin = Float.parseFloat("00");
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciTime = ciHr * 60 + ciMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        else {
                          try {
                            ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciTime = ciHr * 60 + ciMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) {
                          try {
                            ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                        absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                        System.out.println("Presence minutes = "+presenceMinutes);
                        System.out.println("absenceminutes  = "+absenceMinutes);
                        totalPresence = totalPresence + presenceMinutes;
                        totalAbsence = totalAbsence + absenceMinutes;
                        System.out.println("totalAbsence for  last row= "+totalAbsence);
                        presenceMinutes = 0;
                        absenceMinutes = 0;
                      }
                      else {
                        // NO CHECK IN
                        if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) {
                          try {
                            coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                        absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                        System.out.println("Presence minutes with no check in time = "+presenceMinutes);
                        System.out.println("absenceminutes with no check in time = "+absenceMinutes);
                        totalPresence = totalPresence + presenceMinutes;
                        totalAbsence = totalAbsence + absenceMinutes;
                        System.out.println("totalAbsence for  last row= "+totalAbsence);
                        presenceMinutes = 0;
                        absenceMinutes = 0;
                      }
                    }
                    else { //NOT LAST ROW (TARDY)
                      System.out.println("NOT LAST ROW");
                      // CHECK OUT
                      if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                        try {
                          coHr = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coMin = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coTime = coHr * 60 + coMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      else {
                        try {
                          coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coTime = coHr * 60 + coMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                      //Check IN - 2nd
                      if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                        if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                          try {
                            ciHr = Float.parseFloat("00");
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciMin = Float.parseFloat("00");
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciTime = ciHr * 60 + ciMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        else {
                          try {
                            ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciTime = ciHr * 60 + ciMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                        presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                        absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                        System.out.println("Presence minutes = "+presenceMinutes);
                        System.out.println("absenceminutes  = "+absenceMinutes);
                        totalPresence = totalPresence + presenceMinutes;
                        totalAbsence = totalAbsence + absenceMinutes;             
                        System.out.println("totalAbsence for Not last row= "+totalAbsence);
                        presenceMinutes = 0;
                        absenceMinutes = 0;
                      }
                      else {
                        // NO CHECK IN -- NOT LAST ROW
                        if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) {
                          try {
                            coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                        absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                        System.out.println("Presence minutes with no check in = "+presenceMinutes);
                        System.out.println("absenceminutes  with no check in= "+absenceMinutes);
                        totalPresence = totalPresence + presenceMinutes;
                        totalAbsence = totalAbsence + absenceMinutes;
                        System.out.println("totalAbsence for Not last row= "+totalAbsence);
                        presenceMinutes = 0;
                        absenceMinutes = 0;
                      }
                    }
                  }
                }
                else { //Don't skip tardy
                  // Same date without skipped tardies: every row adds its minutes to the date's
                  // totals, whatever its code.
                  System.out.println("dates "+apgb.atDetTable.getValueAt(w,0).toString().trim()+"  and "+date+"  equal and skip tardy not checked");
                  if (w == (totalRows - 1)) {
                    // CHECK OUT
                    if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                      try {
                        coHr = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coMin = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coTime = coHr * 60 + coMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    else {
                      try {
                        coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coTime = coHr * 60 + coMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                    // CHECK IN
                    if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                      if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                        try {
                          ciHr = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciMin = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciTime = ciHr * 60 + ciMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      else {
                        try {
                          ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciTime = ciHr * 60 + ciMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) {
                        try {
                          ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes = "+presenceMinutes);
                      System.out.println("absenceminutes  = "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence last row = "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                    else {
                      // NO CHECK IN
                      if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) {
                        try {
                          coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes with no check in= "+presenceMinutes);
                      System.out.println("absenceminutes  with no check in= "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence last row = "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                  }
                  else { //NOT LAST ROW (NO TARDY)
                    System.out.println("NOT LAST ROW");
                    // CHECK OUT
                    if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                      try {
                        coHr = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coMin = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coTime = coHr * 60 + coMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    else {
                      try {
                        coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coTime = coHr * 60 + coMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                    // CHECK IN
                    if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                      if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                        try {
                          ciHr = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciMin = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciTime = ciHr * 60 + ciMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      else {
                        try {
                          ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciTime = ciHr * 60 + ciMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes = "+presenceMinutes);
                      System.out.println("absenceminutes  = "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence not last row = "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                    else {
                      // NO CHECK IN -- NOT LAST ROW
                      if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) {
                        try {
                          coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes with no check in= "+presenceMinutes);
                      System.out.println("absenceminutes with no check in = "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence not last row = "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                  }
                }
              }
            }
            // !!! End the case that this is the same date !!!

            if (paTardyCheckBox.isSelected()) {
              // With tardies skipped, a row whose code starts with 14 is passed over before
              // counting, so it neither raises daysCount nor triggers the limit checks.
              String test = StringUtil.scrub(apgb.atDetTable.getValueAt(w, 2).toString());
              if (test.startsWith("14")) {
                w++;
                continue;
              }
            }
            // Every other row counts once, so two rows on one date count twice. Example: with a
            // limit of 2, rows on dates A, A and B reach 3 on the third row and disqualify.
            daysCount++;
            System.out.println("Before End of loop - notPerfect = "+notPerfect+" and daysCount = "+daysCount);
            // The count is tested before the minutes; either test sets notPerfect, and the next
            // pass leaves the loop at the notPerfect check. Both limits have to be whole numbers
            // for Integer.parseInt.
            if (daysCount > Integer.parseInt(userMaxDay)) {
              notPerfect = true;
              totalAbsence = 0;
              totalPresence = 0;
            } 
            else if (totalAbsence > Integer.parseInt(userMaxMin)) {
              notPerfect = true;
              totalAbsence = 0;
              totalPresence = 0;
            }
            w++;
          }
          // Reached as perfect when no row set notPerfect, including when the loop broke on a
          // last-row 14 code with zeroed totals.
          if (notPerfect == false) {
            System.out.println("dayscount = "+daysCount+" userMaxDay = "+userMaxDay+" notPerfect = "+notPerfect);
            System.out.println("adding - "+stuName+" SID "+stuSID+" Grade "+stuGrade+" because dayscount = "+daysCount);
            //student passes - add to vec
            Vector anotherVec = new Vector(1, 1);
            anotherVec.addElement(stuDistrict);
            anotherVec.addElement(stuSchool);
            anotherVec.addElement(am.trimStringToForty(stuName));
            anotherVec.addElement(stuSID);
            anotherVec.addElement(stuGrade);
            anotherVec.addElement(am.trimStringToFifteen(stuHR));
            mainVec.addElement(anotherVec);
          }
        }
        else {
          if (apgb.atDetTable == null) {
            //no attendance table for this student - add to vec
            System.out.println("apgb.atDetTable is null for student "+stuName+" SID "+stuSID+" Grade "+stuGrade);
            Vector anotherVec = new Vector(1, 1);
            anotherVec.addElement(stuDistrict);
            anotherVec.addElement(stuSchool);
            anotherVec.addElement(am.trimStringToForty(stuName));
            anotherVec.addElement(stuSID);
            anotherVec.addElement(stuGrade);
            anotherVec.addElement(am.trimStringToFifteen(stuHR));
            mainVec.addElement(anotherVec);
          }
        }
      }
      // Column titles in the order of the row vectors; the print handlers and the row-click
      // handler read columns by these positions.
      displayHeaders = new Vector(1, 1);
      displayHeaders.addElement("DISTRICT");
      displayHeaders.addElement("SCHOOL");
      displayHeaders.addElement("NAME");
      displayHeaders.addElement("SID");
      displayHeaders.addElement("GRADE");
      displayHeaders.addElement("HOMEROOM");
      displayTable = makeDisplayTable(mainVec, displayHeaders);
      // A press on the results opens the detail popup handled by displayTable_mousePressed.
      displayTable.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
            displayTable_mousePressed(me);
          }
        });
      // The report shows the grade range or the homeroom range, matching the flag doAction set;
      // getDialog also stores the dialog in displayDialog.
      if (byGrade == true) {
        display = new JDialog();
        display = getDialog(displayTable, userStartDate, userEndDate, userBeginGrade, userEndGrade);
      }
      if (byHR == true) {
        display = new JDialog();
        display = getDialog(displayTable, userStartDate, userEndDate, userBeginHR, userEndHR);
      }
      display.setVisible(true);
      paDialog.setCursor(defCur);
      // Setup closes once the report shows; Display Setup builds it again.
      paDialog.dispose();
    }
    }

  /**
   * Fields from here on hold the student being processed and the minute arithmetic of DoAct.run;
   * being static, they are shared by every instance and thread.
   */
  private static String stuSID;

  private static Vector stuInfo;

  private static Vector mainVec;

  private static float totalStuMin;

  private static float userMaxMinFloat;

  /**
   * Limits typed in setup and read by DoAct.run as whole numbers; writePASetup fills blanks with
   * 10 minutes and 1 instance.
   */
  private static String userMaxMin;

  private static String userMaxDay;

  private static String stuGrade;

  private static String stuDistrict;

  private static String stuSchool;

  private static String stuName;

  private static String stuHR;

  /**
   * AtPopupGrayBox of the student being checked; run reads its atDetTable.
   */
  private static AtPopupGrayBox apgb;

  private static Vector displayHeaders;

  /**
   * Report dialog created by the last run.
   */
  private static JDialog display;

  private static ProgressMonitor pm2;

  /**
   * Check-out and check-in hours and minutes as parsed; coTime and ciTime below are the same times
   * in minutes after midnight after clamping.
   */
  public static float coHr;

  public static float coMin;

  /**
   * Minutes of the row being measured, cleared to 0 after they are added to the date totals.
   */
  public static float absenceMinutes;

  public static float presenceMinutes;

  /**
   * Date totals; totalAbsence is the value compared with the minutes limit.
   */
  public static float totalAbsence;

  public static float totalPresence;

  public static float totalTotalAbsence;

  public static float totalTotalPresence;

  public static float ciHr;

  public static float ciMin;

  private static float coTime;

  private static float ciTime;

  /**
   * Skip Tardies option, selected on every setup build. The worker thread reads it on every row,
   * so toggling it during a run affects the rows still to come.
   */
  private static JCheckBox paTardyCheckBox;

    private static JCheckBox paByGradeCheckBox;

    /**
     * Grade bound fields; doAction requires each to be exactly two characters, as in 00, 05 or -1.
     */
    private static JTextField paByGradeFromjtf;

    private static JTextField paByGradeTojtf;

    private static JLabel paByGradeToLabel;

    private static JPanel paByGradePanel;

    private static JCheckBox paByHRCheckBox;

    private static JTextField paByHRTojtf;

    private static JLabel paByHRToLabel;

    private static JPanel paByHRPanel;

    /**
     * Year field, which has to hold exactly four characters when OK is pressed.
     */
    private static JTextField paYearjtf;

    private static JLabel paYearLabel;

    private static JPanel paYearPanel;

    private static JLabel paBeginDateLabel;

    private static JPanel paBeginDatePanel;

    private static JPanel paMaxMinPanel;

    private static JPanel paMaxDayPanel;

    /**
     * Ignore Codes option and field; the field shows the visible codes chosen in the picker,
     * separated by spaces.
     */
    private static JCheckBox paIgnoreCodesCheckBox;

    private static JTextField paIgnoreCodesjtf;

    private static JPanel paIgnoreCodesPanel;

    private static JPanel paMainPanel;

    /**
     * Key watcher shared by all instances; buildSetup attaches it to the year field.
     */
    private static KeyWatcher kw = new KeyWatcher();

    private HashMap schHM; //store previously searched for calendars in this HashMap to minimize database hits

    private static String comboTotalValue; //total value of attendance code box for ignore codes

    private static JButton paCancelBtn;

    private static JButton paOKBtn;

    private static JPanel paButtonPanel;

    /**
     * Title, sub-title, headers and rows of the empty placeholder report shown with the first
     * setup.
     */
    private static String dummySubTitle;

    private static String dummyTitle;

    private static Vector dummyHeaders;

    private static Vector dummyRowData;

    private static Vector dummyRowDataV;

    /**
     * District combo; its action listener refills schoolCombo for the chosen district.
     */
    private static PAMSComboBox districtCombo;

    /**
     * Homeroom from and to combos, both filled from staticHomeroomTeacherVector.
     */
    private JComboBox hrBox;

    private JComboBox hrBox2;

    /**
     * Enrollment cutoff field; a press runs showDate on it.
     */
    private static JTextField edatejtf;

    /**
     * Returns a cached SchoolCalendar for the year, district, school and grade, creating it on
     * first use. The key is the four values joined, so 2324, 001, 123 and 05 give 232400112305.
     * Any failure is printed and null returned.
     */
    private SchoolCalendar getCalendar(String year, String dist, String sch, String grd)
    {
        try
        {
            if(this.schHM == null)this.schHM = new HashMap();
            if(this.schHM.containsKey(year+dist+sch+grd)==false) this.schHM.put(year+dist+sch+grd, new SchoolCalendar(Master.getConnection(), dist, sch, year, grd));
            return (SchoolCalendar)this.schHM.get(year+dist+sch+grd);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lenient float parse: 390 gives 390.0, while null or non-numeric text prints the trace and
     * gives 0.
     */
    private float parseFloat(String num)
    {
        try
        {
            return Float.parseFloat(num);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds and shows the setup dialog. Order matters: saved options are read first so every
     * field opens with them, schoolCombo is created before the district combo's listener can
     * refill it, and the homeroom vector is loaded before the homeroom combos are built from it.
     * dummy adds the empty placeholder report.
     */
    public void buildSetup(boolean dummy) {
        // Fills the static criteria from preferences or the setup file before any field is built
        // from them.
        readPAOptions();

        // Only one setup dialog is kept; an earlier one is disposed.
        if (paDialog != null) {
            paDialog.dispose();
        }

        // Created before the district combo so its listener and the direct getSchoolVector2 call
        // below always find a combo to clear and refill.
        schoolCombo = new PAMSComboBox();
        JPanel districtPanel = new JPanel(new GridLayout(1, 2));
        districtPanel.setBackground(greenColor);
        districtPanel.setForeground(yellowColor);
        JLabel districtLabel = new JLabel(" DISTRICT:");
        districtLabel.setBackground(greenColor);
        districtLabel.setForeground(yellowColor);
   
        Vector districtVector = new Vector();
        // With a security district other than 900 the list holds only that district; otherwise
        // every sponsor district.
        districtVector = getDistrictVector2();
        districtCombo = new PAMSComboBox(districtVector);

        districtCombo.setToolTipText("Select district number");
        districtCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                getSchoolVector2();
            }
        });
        
        // The saved district is selected, and getSchoolVector2 is also called directly below, so
        // the school list matches the selected district either way.
        districtCombo.setSelectedItem(userDistrict);
        // When hasKP is set and the current userSchool is not 700, both the district and school
        // combos are locked.
        if (hasKP & !userSchool.trim().equals("700")) {
            districtCombo.setEnabled(false);
        }
        districtPanel.add(districtLabel);
        districtPanel.add(districtCombo);

        JPanel schoolPanel = new JPanel(new GridLayout(1, 2));
        schoolPanel.setBackground(greenColor);
        schoolPanel.setForeground(yellowColor);
        JLabel schoolLabel = new JLabel(" SCHOOL:");
        schoolLabel.setBackground(greenColor);
        schoolLabel.setForeground(yellowColor);
        
        Vector schoolVector = new Vector();
        schoolVector = getSchoolVector();
        getSchoolVector2();

        schoolCombo.setToolTipText("Select school number");
        // Loads the sponsor name so the school can be selected as number and name, the same form
        // getSchoolVector2 adds to the combo.
        getSponsor(userSchool, userDistrict); //sets school name for the combo box
        schoolCombo.setSelectedItem(userSchool + " " + schoolNameS);
        if (hasKP & !userSchool.trim().equals("700")) {
            schoolCombo.setEnabled(false);
        }
        schoolPanel.add(schoolLabel);
        schoolPanel.add(schoolCombo);

        /*******************************
         this panel will contain the
         criteria for finding students
         by grade range
         *******************************/
        paByGradeCheckBox = new JCheckBox(" By Grade", true);
        paByGradeCheckBox.setBackground(greenColor);
        paByGradeCheckBox.setForeground(yellowColor);
        paByGradeCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                paByGradeCheckBox_itemStateChanged(ie);
            }
        });
        paByGradeCheckBox.setToolTipText("Check for perfect attendance by Grade.");

        // Grade bounds open with the saved values; doAction checks that both are two characters.
        paByGradeFromjtf = new JTextField(userBeginGrade);
        paByGradeFromjtf.setToolTipText("Start grade for report.");
        paByGradeTojtf = new JTextField(userEndGrade);
        paByGradeTojtf.setToolTipText("End grade for report.");
        paByGradeToLabel = new JLabel("           To ");
        paByGradeToLabel.setBackground(greenColor);
        paByGradeToLabel.setForeground(yellowColor);
        paByGradePanel = new JPanel(new GridLayout(1, 4));
        paByGradePanel.setBackground(greenColor);
        paByGradePanel.setForeground(yellowColor);
        paByGradePanel.add(paByGradeCheckBox);
        paByGradePanel.add(paByGradeFromjtf);
        paByGradePanel.add(paByGradeToLabel);
        paByGradePanel.add(paByGradeTojtf);
                
        // Scope follows the combo: the first three characters are the school number, and shorter
        // entries are used whole.
        userSchool = schoolCombo.getSelectedItem().toString();
        if (userSchool.length() > 3) {
            userSchool = userSchool.substring(0,3);
        }
        userDistrict = districtCombo.getSelectedItem().toString();
        // Loads homeroom teachers for this school before hrBox and hrBox2 are built from the
        // vector.
        fillHomeroomVector();
        hrBox = new JComboBox(staticHomeroomTeacherVector);
        hrBox2 = new JComboBox(staticHomeroomTeacherVector);
        
        // Changing school reloads the homeroom teachers for it and resets both homeroom combos to
        // their first entry.
        schoolCombo.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
            userSchool = schoolCombo.getSelectedItem().toString();
            if(userSchool.length() > 3)
                {
                userSchool = userSchool.substring(0,3);
                }                
            userDistrict = districtCombo.getSelectedItem().toString();
            fillHomeroomVector();
            hrBox.removeAllItems();
            hrBox2.removeAllItems();
            for(int i = 0;i < staticHomeroomTeacherVector.size(); i++)
              {
                hrBox.addItem(staticHomeroomTeacherVector.elementAt(i).toString());
                hrBox2.addItem(staticHomeroomTeacherVector.elementAt(i).toString());
              }
            hrBox.setSelectedIndex(0);
            hrBox2.setSelectedIndex(0);
            }
        });
        

        paByHRCheckBox = new JCheckBox(" By HR");
        paByHRCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                paByHRCheckBox_itemStateChanged(ie);
            }
        });
        paByHRCheckBox.setToolTipText("Check for perfect attendance by Homeroom.");
        paByHRCheckBox.setBackground(greenColor);
        paByHRCheckBox.setForeground(yellowColor);
        kw.addKeyCheck(paByHRTojtf, 3);
        paByHRToLabel = new JLabel("           To ");
        paByHRToLabel.setBackground(greenColor);
        paByHRToLabel.setForeground(yellowColor);
        paByHRPanel = new JPanel(new GridLayout(1, 4));
        paByHRPanel.setBackground(greenColor);
        paByHRPanel.setForeground(yellowColor);
        paByHRPanel.add(paByHRCheckBox);
        paByHRPanel.add(hrBox);
        paByHRPanel.add(paByHRToLabel);
        paByHRPanel.add(hrBox2);

        // Opens with userYear computed in the constructor; readPAOptions does not load a saved
        // year.
        paYearjtf = new JTextField(userYear);
        kw.addKeyCheck(paYearjtf, 2, 4);
        paYearLabel = new JLabel(" YEAR:");
        paYearLabel.setBackground(greenColor);
        paYearLabel.setForeground(yellowColor);
        paYearPanel = new JPanel(new GridLayout(1, 2));
        paYearPanel.setBackground(greenColor);
        paYearPanel.setForeground(yellowColor);
        paYearPanel.add(paYearLabel);
        paYearPanel.add(paYearjtf);

        // date panel
        if (StringUtil.scrub(userStartDate).equals("")) {
            // Only a blank saved start date is replaced: from August on it becomes 08/01 of this
            // year, before August 08/01 of last year. Example: 03/10/2024 gives 08/01/2023.
            if (Integer.parseInt((am.getDate()).trim().substring(0, 2)) >= 8) { // month is August or later
                // go back to beginning of year
                String yearForQuery = am.getDate().trim().substring(6);
                userStartDate = "";
                userStartDate = "08/01/" + yearForQuery;
            } else {
                // go back to beginning of prior school year
                if (Integer.parseInt((am.getDate()).trim().substring(0, 2)) < 8) {
                    String yearForQuery = am.getDate().trim().substring(6);
                    int yearPrior = (Integer.parseInt(yearForQuery.trim())) - 1;
                    String yearPriorS = String.valueOf(yearPrior);
                    userStartDate = "";
                    userStartDate = "08/01/" + yearPriorS;
                }
            }
        }
        paBeginDatejtf = new JTextField(userStartDate);
        // A press on the field runs showDate, which normalizes typed text and opens the date
        // picker on it.
        paBeginDatejtf.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(paBeginDatejtf);
            }
        });
        paEndDatejtf = new JTextField(userEndDate);
        paEndDatejtf.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(paEndDatejtf);
            }
        });
        paBeginDateLabel = new JLabel(" Date Span");
        paBeginDateLabel.setBackground(greenColor);
        paBeginDateLabel.setForeground(yellowColor);
        paToDateLabel = new JLabel("           To ");
        paToDateLabel.setBackground(greenColor);
        paToDateLabel.setForeground(yellowColor);
        paBeginDatePanel = new JPanel(new GridLayout(1, 4));
        paBeginDatePanel.setBackground(greenColor);
        paBeginDatePanel.setForeground(yellowColor);
        paBeginDatePanel.add(paBeginDateLabel);
        paBeginDatePanel.add(paBeginDatejtf);
        paBeginDatePanel.add(paToDateLabel);
        paBeginDatePanel.add(paEndDatejtf);
        
        // edate panel
        JPanel edatePanel = new JPanel(new GridLayout(1,2));
        edatePanel.setBackground(greenColor);
        edatePanel.setForeground(yellowColor);
        JLabel edateLabel = new JLabel(" Skip Edates After:");
        edateLabel.setBackground(greenColor);
        edateLabel.setForeground(yellowColor);
        // Opens with the saved cutoff; doAction refuses an empty one.
        edatejtf = new JTextField(userEdate);
        edatejtf.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                showDate(edatejtf);
            }
        });
        edatePanel.add(edateLabel);
        edatePanel.add(edatejtf);

        // absence panel
        JLabel jl = new JLabel(" MINUTES ABSENT");
        jl.setToolTipText(" Minutes");
        jl.setBackground(greenColor);
        jl.setForeground(yellowColor);
        // Both limit fields also notify focusLost, which zeroes the minutes when instances is 0.
        paMaxMinjtf = new JTextField(userMaxMin);
        paMaxMinjtf.addFocusListener(this);
        paMaxMinPanel = new JPanel(new GridLayout(1, 2));
        paMaxMinPanel.setBackground(greenColor);
        paMaxMinPanel.setForeground(yellowColor);
        
        JLabel instructionLabel = new JLabel(" DISTRICT/SCHOOL ALLOWS:");
		instructionLabel.setBackground(greenColor);
        instructionLabel.setForeground(yellowColor);
		
        JLabel jl2 = new JLabel(" INSTANCES OF ");
        jl2.setToolTipText(" Instances Allowed ");
        jl2.setBackground(greenColor);
        jl2.setForeground(yellowColor);
        paMaxDayjtf = new JTextField(userMaxDay);
        paMaxDayjtf.addFocusListener(this);
        // Reads as one sentence across the row: instances field, INSTANCES OF, minutes field,
        // MINUTES ABSENT.
        paMaxDayPanel = new JPanel(new GridLayout(1, 4));
        paMaxDayPanel.setBackground(greenColor);
        paMaxDayPanel.setForeground(yellowColor);
        paMaxDayPanel.add(paMaxDayjtf);
        paMaxDayPanel.add(jl2);
        paMaxDayPanel.add(paMaxMinjtf);
        paMaxDayPanel.add(jl);
        
        JPanel tardyPanel = new JPanel(new GridLayout(1,1));
        tardyPanel.setBackground(greenColor);
        tardyPanel.setForeground(yellowColor);
        paTardyCheckBox = new JCheckBox(" Skip Tardies");
        // Selected on every build; the option is not saved with the others.
        paTardyCheckBox.setSelected(true);
        paTardyCheckBox.setToolTipText("If checked, tardies will not be considered.");
        paTardyCheckBox.setBackground(greenColor);
        paTardyCheckBox.setForeground(yellowColor);
        tardyPanel.add(paTardyCheckBox);

        // ignore code panel
        paIgnoreCodesCheckBox = new JCheckBox(" Ignore Codes");
        paIgnoreCodesCheckBox.setBackground(greenColor);
        paIgnoreCodesCheckBox.setForeground(yellowColor);
        paIgnoreCodesjtf = new JTextField(comboTotalValue);
        // Saved visible codes fill the field and tick the box unless they are empty or a single
        // space, the value writeNonExistentPASetup stores.
        if(!(comboTotalValue.equals("") | comboTotalValue.equals(" ")))
        {
            paIgnoreCodesCheckBox.setSelected(true);
            paIgnoreCodesjtf.setText(comboTotalValue);
        }
        // Only a click opens the code picker; the other mouse methods do nothing.
        paIgnoreCodesjtf.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
            }

            public void mouseClicked(MouseEvent me) {
                paIgnoreCodesjtf_mouseClicked(me);
            }

            public void mouseEntered(MouseEvent me) {
            }

            public void mouseExited(MouseEvent me) {
            }

            public void mouseReleased(MouseEvent me) {
            }
        });
        paIgnoreCodesPanel = new JPanel(new GridLayout(1, 2));
        paIgnoreCodesPanel.setBackground(greenColor);
        paIgnoreCodesPanel.setForeground(yellowColor);
        paIgnoreCodesPanel.add(paIgnoreCodesCheckBox);
        paIgnoreCodesPanel.add(paIgnoreCodesjtf);

        //setup buttons
        paOKBtn = new JButton("OK");
        paOKBtn.setToolTipText("Build this report.");
        paOKBtn.setMnemonic('K');
        // OK runs doAction whether it is triggered by a typed key or by an action.
        paOKBtn.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                paOKBtn_keyTyped(ke);
            }
        });
        paOKBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                paOKBtn_actionPerformed(ae);
            }
        });
        paCancelBtn = new JButton("Cancel");
        paCancelBtn.setToolTipText("Cancel this report and close this screen.");
        paCancelBtn.setMnemonic('C');
        paCancelBtn.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                paCancelBtn_keyTyped(ke);
            }
        });
        paCancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                paCancelBtn_actionPerformed(ae);
            }
        });
        paButtonPanel = new JPanel(new GridLayout(1, 2));
        paButtonPanel.add(paCancelBtn);
        paButtonPanel.add(paOKBtn);
        
        // Twelve rows from top: district, school, year, grade range, homeroom range, date span,
        // cutoff date, allowance label, limits, tardy option, ignore codes, buttons.
        paMainPanel = new JPanel(new GridLayout(12, 1));
        paMainPanel.setBackground(greenColor);
        paMainPanel.setForeground(yellowColor);
        paMainPanel.add(districtPanel);
        paMainPanel.add(schoolPanel);
        paMainPanel.add(paYearPanel);
        paMainPanel.add(paByGradePanel);
        paMainPanel.add(paByHRPanel);
        paMainPanel.add(paBeginDatePanel);
        paMainPanel.add(edatePanel);
        paMainPanel.add(instructionLabel);
        paMainPanel.add(paMaxDayPanel);
        paMainPanel.add(tardyPanel);
        paMainPanel.add(paIgnoreCodesPanel);
        paMainPanel.add(paButtonPanel);

        // build display 
        paDialog = new JDialog();
        // Stays above other windows, the report and placeholder dialogs included.
        paDialog.setAlwaysOnTop(true);
        paDialog.setTitle("Perfect Attendance Setup   "+this.VERSION+" QX/ZV");
        paDialog.setSize(420, 325);
        int height = 325;
        int width = 420;
        paDialog.getContentPane().add(paMainPanel, "Center");
        // Placed at the screen's lower right: x is width minus 420 and y is height minus 385, so a
        // 1920x1080 screen gives (1500, 695).
        paDialog.setLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - width,
                (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - (height + 60));
        paDialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                paDialog_windowClosing(we);
            }
        });
        // The placeholder is stored in dumDial so every close and cancel handler disposes it.
        if(dummy)
        {
            dummySubTitle = am.getTime() + "    FROM:    TO:    FROM:   TO:            atPerfAtndRpt";
            dummyTitle = "Perfect Attendance Report  "+this.VERSION+" QX/ZV";
            dummyHeaders = new Vector(1,1);
            dummyHeaders.addElement("DISTRICT");
            dummyHeaders.addElement("SCHOOL");
            dummyHeaders.addElement("NAME");
            dummyHeaders.addElement("SID");
            dummyHeaders.addElement("GRADE");
            dummyHeaders.addElement("HOMEROOM");
            
            dummyRowData = new Vector(1,1);
            dummyRowData.addElement("");
            dummyRowData.addElement("");
            dummyRowData.addElement("");
            dummyRowData.addElement("");
            dummyRowData.addElement("");
            dummyRowData.addElement("");
            
            dummyRowDataV = new Vector(1,1);
            // The same blank row vector is added six times, giving six empty rows.
            dummyRowDataV.addElement(dummyRowData);
            dummyRowDataV.addElement(dummyRowData);
            dummyRowDataV.addElement(dummyRowData);
            dummyRowDataV.addElement(dummyRowData);
            dummyRowDataV.addElement(dummyRowData);
            dummyRowDataV.addElement(dummyRowData);
            
            dumDial = am.showEmptyReport(dummyTitle,dummySubTitle,am.getDate(),dummyHeaders,dummyRowDataV,"atPerfAtndRpt");
            TableColumn columnA = null;
        }
        paDialog.setVisible(true);
  }

    /**
     * Max-minutes and max-days check boxes paired by the two listeners below, which clear one when
     * the other is selected.
     */
    private static javax.swing.JCheckBox paMaxMinCheckBox;

    private static javax.swing.JCheckBox paMaxDayCheckBox;

    /**
     * Visible one-character and hidden two-character code of each of the five picker boxes, filled
     * by the OK handlers.
     */
    private static String comboValue;

    private static String comboValue2;

    private static String comboValue3;

    private static String comboValue4;

    private static String comboValue5;

    private static String hiddenComboValue;

    private static String hiddenComboValue2;

    private static String hiddenComboValue3;

    private static String hiddenComboValue4;

    private static String hiddenComboValue5;

    /**
     * Hidden codes of the last accepted picker joined with spaces; doAction builds the ignore list
     * only when this is not blank.
     */
    private static String hiddenComboTotalValue = "";

    private static boolean maxMin = false;

    private static boolean maxDay = false;

    /**
     * Copy of the Ignore Codes box at the last OK; decides whether DoAct receives totalSelectAddOn
     * or null.
     */
    private static boolean ignoreCodes = false;

    /**
     * Students returned by getListOfStus for the current run.
     */
    private static java.util.Vector vect;

    private static StringTokenizer st;

    private static float schoolMins;

    /**
     * Ignore codes split by determineIgnoreCodes; kept from an earlier run when the hidden codes
     * are blank.
     */
    private static Vector totalSelectAddOn;

    /**
     * Cancel through a typed key closes the placeholder, setup and report, each only if present.
     */
    void paCancelBtn_keyTyped(KeyEvent ke){
        if(dumDial != null){
            dumDial.dispose();
        }
        if(paDialog != null){
        paDialog.dispose();
        }
        
        if(displayDialog != null){
            displayDialog.dispose();
        }        
    }

    /**
     * Cancel through an action closes the same three dialogs in the same order.
     */
    void paCancelBtn_actionPerformed(ActionEvent ae){
        if(dumDial != null){
            dumDial.dispose();
        }
        if(paDialog != null){
        paDialog.dispose();
        }
        
        if(displayDialog != null){
            displayDialog.dispose();
        }
    }

    /**
     * Each click clears the field and opens a new picker, closing any earlier one; the field gets
     * text back only when OK is accepted there.
     */
    void paIgnoreCodesjtf_mouseClicked(MouseEvent me){
        if(me.getSource() == paIgnoreCodesjtf){
            if(selectACodeDialog != null){
                selectACodeDialog.dispose();
            }            
            paIgnoreCodesjtf.setText("");
            getSelectACode();
        }
    }

    void paOKBtn_keyTyped(KeyEvent ke) {
        doAction();
    }

    /**
     * Validates the setup fields, copies them into the static criteria, settles district and
     * school, saves the options, queries students and starts DoAct. Each failed check shows a
     * message, restores the cursor and returns with the dialog still open.
     */
    void doAction(){
paDialog.setCursor(waitCur);
        if(paByGradeCheckBox.isSelected() && paByGradeFromjtf.getText().toString().trim().equals("")){
            JOptionPane.showMessageDialog(null, "If \"By Grade\" is selected, there needs to be \ngrades in both of the textfields for the begin grade and end grade!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }        
        if(paByGradeCheckBox.isSelected() && paByGradeTojtf.getText().toString().trim().equals("")){
            JOptionPane.showMessageDialog(null, "If \"By Grade\" is selected, there needs to be \ngrades in both of the textfields for the begin grade and end grade!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        // The two-character rule is checked whatever mode is selected, so valid grades such as 05
        // or -1 must be present even for a homeroom run.
        if(paByGradeTojtf.getText().toString().trim().length() != 2){
            JOptionPane.showMessageDialog(null, "Incorrect grade format!\n  The following is an example of grades to be put into the grade textfields:\n -1, 00, 01, 02, 03, 04, 05, 06, 07, 08, 09, 10, 11, or 12.","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        if(paByGradeFromjtf.getText().toString().trim().length() != 2){
            JOptionPane.showMessageDialog(null, "Incorrect grade format!\n  The following is an example of grades to be put into the grade textfields:\n -1, 00, 01, 02, 03, 04, 05, 06, 07, 08, 09, 10, 11, or 12.","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }        
        if(paYearjtf.getText().toString().trim().equals("")){
            JOptionPane.showMessageDialog(null, "Please enter a year in the year textfield!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        
        // Four characters, matching the year form such as 2324 used throughout.
        if((paYearjtf.getText().toString().trim().length()) != 4){
            JOptionPane.showMessageDialog(null,"Please enter a 4 digit year in the year textfield!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        if( (paBeginDatejtf.getText().toString().trim()).equals("") | (paEndDatejtf.getText().toString().trim()).equals("") ){
            JOptionPane.showMessageDialog(null, "Please make sure both textfields for the date span are filled out!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        
        // isInSchoolYear also stores the calendar's start and end, which the messages show through
        // getSchoolStart and getSchoolEnd.
        if(!(isInSchoolYear(paBeginDatejtf.getText().toString().trim(),paYearjtf.getText().toString().trim())) ){
            JOptionPane.showMessageDialog(null, "Please make sure the begin date field is within the school year! (" + getSchoolStart() + ")","Error", JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }        
        if(!(isInSchoolYear(paEndDatejtf.getText().toString().trim(),paYearjtf.getText().toString().trim())) ){
            JOptionPane.showMessageDialog(null, "Please make sure the end date field is within the school year! (" + getSchoolEnd() + ")","Error", JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        // Only both empty is refused; a single blank limit passes here and writePASetup gives it a
        // default.
        if(paMaxDayjtf.getText().toString().trim().equals("") && paMaxMinjtf.getText().toString().trim().equals("")){
            JOptionPane.showMessageDialog(null,"Please make sure the \"Maximum Minutes\" and \"Maximum Days\" \nfields have a value entered!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        if(paIgnoreCodesCheckBox.isSelected() && (paIgnoreCodesjtf.getText().toString().trim()).equals("")){
            JOptionPane.showMessageDialog(null, "If \"Ignore Codes\" is selected, the textfield \nfor the codes needs to have a value entered!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }
        if(edatejtf.getText().toString().trim().equals("") | edatejtf.getText().toString().trim().equals("")){
            JOptionPane.showMessageDialog(null,"Please make sure there is an edate entered!","Error",JOptionPane.ERROR_MESSAGE);
            paDialog.setCursor(defCur);
            return;
        }        
        
		// The two checkbox listeners keep these options mutually exclusive. Only set flags are
		// changed here, so byGrade and byHR stay true from an earlier run when the boxes are
		// later cleared. ignoreCodes follows its box on every run.
		if(paByGradeCheckBox.isSelected()) {
			byGrade = true;
			byHR = false;
		}
		if(paByHRCheckBox.isSelected()) {
			byGrade = false;
			byHR = true;
		}        
        if(paIgnoreCodesCheckBox.isSelected()){
            ignoreCodes = true;
        }else{
            ignoreCodes = false;
        }
        // Criteria are copied from the fields only after the field checks pass, so a refused OK
        // leaves the previous values in place.
        paUserYear = (paYearjtf.getText().toString()).trim();
        userStartDate = (paBeginDatejtf.getText().toString()).trim();
        userEndDate = (paEndDatejtf.getText().toString()).trim();
        userMaxMin = (paMaxMinjtf.getText().toString()).trim();
        userMaxDay = (paMaxDayjtf.getText().toString()).trim();
        userBeginGrade = (paByGradeFromjtf.getText().toString()).trim();
        userEndGrade = (paByGradeTojtf.getText().toString()).trim();
		// Homeroom bounds come from the combos only in homeroom mode; otherwise they keep their
		// loaded or earlier values.
		if(paByHRCheckBox.isSelected()) {
        	userBeginHR = hrBox.getSelectedItem().toString();
        	userEndHR = hrBox2.getSelectedItem().toString();
       	}  
        userEdate = (edatejtf.getText().toString().trim());
        
        // With hasKP and school 700, or without hasKP, the first token of the school combo and the
        // selected district set the scope; a user tied to another school keeps the security school
        // and district.
        if(hasKP == true && userSchool.trim().equals("700")){
            userSchool = (schoolCombo.getSelectedItem().toString()).trim();
            // Entries read as a number, a space and the name; the first space-separated token is
            // the number. An empty entry has no token and stops the run.
            StringTokenizer st = new StringTokenizer(userSchool);
            if(!st.hasMoreTokens()){
                JOptionPane.showMessageDialog(paDialog,"Please check the sponsor file!");
                paDialog.setCursor(defCur);
                return;
            }
            if(st.hasMoreTokens()){
                userSchool = (st.nextToken()).trim();
            }
            userDistrict = (districtCombo.getSelectedItem().toString()).trim();
            if(userSchool.equals("000")){
                JOptionPane.showMessageDialog(paDialog,"School \"000\" not found!");
                paDialog.setCursor(defCur);
                return;
            }            
        }else if(hasKP == true && !userSchool.trim().equals("700")){
            userSchool = schoolNumberS;
            userDistrict = schoolDistrictS;
            
        }else{
            userSchool = (schoolCombo.getSelectedItem().toString()).trim();
            StringTokenizer st = new StringTokenizer(userSchool);
            if(!st.hasMoreTokens() ){
                JOptionPane.showMessageDialog(paDialog,"Please check the sponsor file!");
                paDialog.setCursor(defCur);
                return;
            }
            if(st.hasMoreTokens()){
                userSchool = (st.nextToken()).trim();
            }
            userDistrict = (districtCombo.getSelectedItem().toString()).trim();
            if(userSchool.equals("000")){
                JOptionPane.showMessageDialog(paDialog,"School \"000\" not found!");
                paDialog.setCursor(defCur);
                return;
            }            
        }
        
        // The field holds the visible codes, and those are what determineIgnoreCodes splits into
        // the list passed to DoAct.
        comboTotalValue = (paIgnoreCodesjtf.getText()).toString();
        if(!hiddenComboTotalValue.trim().equals("")){
            totalSelectAddOn = determineIgnoreCodes(comboTotalValue);
        }
        // Saving comes before the query because writePASetup also replaces blank criteria with
        // defaults that getListOfStus then uses, such as A and Z for homerooms.
        writePASetup();
        vect = new Vector(1,1);
         // The student query runs on the calling thread; only the per-student attendance work
         // moves to DoAct.
         vect =  getListOfStus(byGrade, byHR);
        mainVec = new Vector(1,1);
        if(ignoreCodes){
            if(vect.size() <= 0) {            
                String message1 = "No students found!";
                JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);
                paDialog.setCursor(defCur);
                return;
            }            
            // The ignore list goes to DoAct only when the box is ticked; the else branch passes
            // null.
            DoAct da = new DoAct(vect, schoolMins, maxMin, maxDay, totalSelectAddOn);
            da.start();            
        }else{
        	  if(vect.size() <= 0) {            
                String message1 = "No students found!";
                JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);
                paDialog.setCursor(defCur);
                return;
            }
            DoAct da = new DoAct(vect, schoolMins, maxMin, maxDay, null);
            da.start();
        }
    }

    void paOKBtn_actionPerformed(ActionEvent ae) {
       doAction();
    }

    /**
     * Keeps the two limit check boxes exclusive by clearing the other when one is selected.
     */
    void paMaxMinCheckBox_itemStateChanged(ItemEvent ie) {
        if(paMaxMinCheckBox.isSelected()){
            paMaxDayCheckBox.setSelected(false);
        }
    }

    void paMaxDayCheckBox_itemStateChanged(ItemEvent ie) {
        if(paMaxDayCheckBox.isSelected()){
            paMaxMinCheckBox.setSelected(false);
        }
    }

    void paByGradeCheckBox_itemStateChanged(ItemEvent ie) {
        if(paByGradeCheckBox.isSelected()){
            paByHRCheckBox.setSelected(false);
        }
    }

    void paByHRCheckBox_itemStateChanged(ItemEvent ie) {
        if(paByHRCheckBox.isSelected()){
            paByGradeCheckBox.setSelected(  false);
        }
    }

    /**
     * Key-typed twin of selectACodeButton_actionPerformed: reads the five boxes, requires every
     * chosen box to follow chosen boxes only, refuses repeated codes, then writes the visible
     * codes to the ignore field and closes the picker.
     */
    void selectACodeButton_keyTyped(KeyEvent ke){
        if(ke.getSource() == selectACodeButton){                        
            // Entries start with a two-character code, a space and text; 00 is the no-selection
            // entry. From 00 No Selection, substring(0,2) is 00 and substring(3,4) is N.
            if(absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") ){
                comboValue = "";
                hiddenComboValue = "";               
            }else{
                    // The visible code is the single character at index 3 and the hidden code the
                    // first two characters.
                    comboValue = absenceA.getSelectedItem().toString().trim().substring(3,4);
                    hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0,2);
            }
            
            if(absenceB.getSelectedItem().toString().trim().substring(0,2) == null | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") ){
                comboValue2 = "";
                hiddenComboValue2 = "";                    
            }else{
                // Box B may hold a code only when box A does, C needs A and B, and so on; a gap
                // shows a message and keeps the dialog open with nothing written.
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")){
					String message1 = "Please make sure the previous boxes have a selection.";
	   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
					return;                        
                }
                comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3,4);
                hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0,2);
            }
                                               
            if(absenceC.getSelectedItem().toString().trim().substring(0,2) == null | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("") ){
                comboValue3 = "";
                hiddenComboValue3 = "";                    
            }else{
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") ){
					String message1 = "Please make sure the previous boxes have a selection.";
	   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
					return;                        
                }
                comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3,4);
                hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0,2);
            }
                                                                    
            if(absenceD.getSelectedItem().toString().trim().substring(0,2) == null | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("") ){
                comboValue4 = "";
                hiddenComboValue4 = "";
            }else{
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2) == null | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("") ){
					String message1 = "Please make sure the previous boxes have a selection.";
	   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
					return;     
                }
                comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3,4);
                hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0,2);
            }
                                                                
            if(absenceE.getSelectedItem().toString().trim().substring(0,2) == null | absenceE.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceE.getSelectedItem().toString().trim().substring(0,2).equals("") ){
                comboValue5 = "";
                hiddenComboValue5 = "";                    
            }else{
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2) == null | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("") | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0,2) == null | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("") ){
					String message1 = "Please make sure the previous boxes have a selection.";
	   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
					return;                        
                }
                comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3,4);
                hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0,2);
            }                                    
            // Each chosen hidden code is compared with the other four, and any match stops with a
            // message; empty codes are passed over, so several empty boxes never count as
            // duplicates.
            if( !(hiddenComboValue5.trim().equals("") | hiddenComboValue5.trim().equals(null) | hiddenComboValue5.trim().equals("00")) ){
            if( (hiddenComboValue5.trim()).equals(hiddenComboValue4.trim()) | (hiddenComboValue5.trim()).equals(hiddenComboValue3.trim()) | (hiddenComboValue5.trim()).equals(hiddenComboValue2.trim()) | (hiddenComboValue5.trim()).equals(hiddenComboValue.trim()) ){
	   			String message1 = "Duplicate code selected!";
   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
				return;
            }
            }
                        
            if( !(hiddenComboValue4.trim().equals("") | hiddenComboValue4.trim().equals(null) | hiddenComboValue4.trim().equals("00")) ){
            if( (hiddenComboValue4.trim()).equals(hiddenComboValue5.trim()) | (hiddenComboValue4.trim()).equals(hiddenComboValue3.trim()) | (hiddenComboValue4.trim()).equals(hiddenComboValue2.trim()) | (hiddenComboValue4.trim()).equals(hiddenComboValue.trim()) ){
	   			String message1 = "Duplicate code selected!";
   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
				return;
            }
            }
                        
            if( !(hiddenComboValue3.trim().equals("") | hiddenComboValue3.trim().equals(null) | hiddenComboValue3.trim().equals("00")) ){
            if( (hiddenComboValue3.trim()).equals(hiddenComboValue5.trim()) | (hiddenComboValue3.trim()).equals(hiddenComboValue4.trim()) | (hiddenComboValue3.trim()).equals(hiddenComboValue2.trim()) | (hiddenComboValue3.trim()).equals(hiddenComboValue.trim()) ){
	   			String message1 = "Duplicate code selected!";
   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
				return;
            }
            }
            
            if( !(hiddenComboValue2.trim().equals("") | hiddenComboValue2.trim().equals(null) | hiddenComboValue2.trim().equals("00")) ){
            if( (hiddenComboValue2.trim()).equals(hiddenComboValue5.trim()) | (hiddenComboValue2.trim()).equals(hiddenComboValue4.trim()) | (hiddenComboValue2.trim()).equals(hiddenComboValue3.trim()) | (hiddenComboValue2.trim()).equals(hiddenComboValue.trim()) ){
	   			String message1 = "Duplicate code selected!";
   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
				return;
            }
            }
                        
            if( !(hiddenComboValue.trim().equals("") | hiddenComboValue.trim().equals(null) | hiddenComboValue.trim().equals("00")) ){
            if( (hiddenComboValue.trim()).equals(hiddenComboValue5.trim()) | (hiddenComboValue.trim()).equals(hiddenComboValue4.trim()) | (hiddenComboValue.trim()).equals(hiddenComboValue3.trim()) | (hiddenComboValue.trim()).equals(hiddenComboValue2.trim()) ){
	   			String message1 = "Duplicate code selected!";
   				JOptionPane.showMessageDialog(null, message1,"Error",JOptionPane.ERROR_MESSAGE);					
				return;
            }
            }
            
            hiddenComboTotalValue = "";
            // Joined with single spaces whatever is empty: codes only in A and B give xx yy
            // followed by three spaces.
            hiddenComboTotalValue = ( (hiddenComboValue.trim()) + " " + (hiddenComboValue2.trim()) + " " + (hiddenComboValue3.trim()) + " " + (hiddenComboValue4.trim()) + " " + (hiddenComboValue5.trim()) ) ;
            comboTotalValue = "";
            comboTotalValue = ( (comboValue.trim()) + " " + (comboValue2.trim()) + " " + (comboValue3.trim()) + " " + (comboValue4.trim()) + " " + (comboValue5.trim()) ) ;            
            // Only the visible codes appear in the field; hiddenComboTotalValue keeps the
            // two-character codes for saving.
            paIgnoreCodesjtf.setText(comboTotalValue);
            paMainPanel.requestFocus();
            selectACodeDialog.dispose();
        }
    }

    /**
     * Up to five ignore codes split out by determineIgnoreCodes; each Select copy equals its
     * trimmed token.
     */
    private static String skipCode;

    private static String skipCodeSelect;

    private static String skipCode2;

    private static String skipCodeSelect2;

    private static String skipCode3;

    private static String skipCodeSelect3;

    private static String skipCode4;

    private static String skipCodeSelect4;

    private static String skipCode5;

    private static String skipCodeSelect5;

    /**
     * Detail popup opened from the results table.
     */
    private static AtPopupGrayBox ap2;

    /**
     * Preference store keyed by security district, school and login and the report name; rebuilt
     * by every read or write.
     */
    private miscPreferences myPreferences;

    /**
     * Accepts the five picks from the OK button with the same rules and results as the key-typed
     * handler, written as else-if chains.
     */
    void selectACodeButton_actionPerformed(ActionEvent ae) {

        if (ae.getSource() == selectACodeButton) {

            if ( ( (absenceA.getSelectedItem().toString().trim().substring(0, 2) == null) |
                  (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                  (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                ) {
                comboValue = "";
                hiddenComboValue = "";
            }
            else {
                comboValue = absenceA.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);
            }

            if ( ( (absenceB.getSelectedItem().toString().trim().substring(0, 2) == null) |
                  (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                  (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                )
            {
                comboValue2 = "";
                hiddenComboValue2 = "";
            }
            else if ( (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                ){
                String message1 = "Please make sure the previous boxes have a selection.";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            else {
                comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2);
            }

            if ( ( (absenceC.getSelectedItem().toString().trim().substring(0, 2) == null) |
                  (absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                  (absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                )
            {
                comboValue3 = "";
                hiddenComboValue3 = "";
            }
            else if ( (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                     |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                     ) { //Check for blank or none select values if prevs are blank
                String message1 = "Please make sure the previous boxes have a selection.";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            else {
                comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2);
            }

            if ( ( (absenceD.getSelectedItem().toString().trim().substring(0, 2) == null) |
                  (absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                  (absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                )
            {
                comboValue4 = "";
                hiddenComboValue4 = "";
            }
            else if ( (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals(""))

                     |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                     | (absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceC.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceC.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                ) { //Check for blank or none select values if prevs are blank
                String message1 = "Please make sure the previous boxes have a selection.";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            else {
                comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
            }

            if ( ( (absenceE.getSelectedItem().toString().trim().substring(0, 2) == null) |
                  (absenceE.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                  (absenceE.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                )
            {
                comboValue5 = "";
                hiddenComboValue5 = "";
            }
            else if ( (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals(""))

                     |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                     | (absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceC.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceC.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                     | (absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceD.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceD.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                ) { //Check for blank or none select values if prevs are blank
                String message1 = "Please make sure the previous boxes have a selection.";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            else {
                comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
            }

            //Check for duplicate codes
            if ( !( (hiddenComboValue5.trim().equals("")) | (hiddenComboValue5.trim().equals(null)) |
                (hiddenComboValue5.trim().equals("00"))) &&
                ( hiddenComboValue5.trim().equals(hiddenComboValue4.trim())
                     | hiddenComboValue5.trim().equals(hiddenComboValue3.trim())
                     | hiddenComboValue5.trim().equals(hiddenComboValue2.trim())
                     | hiddenComboValue5.trim().equals(hiddenComboValue.trim()))) {
                // Refused at the first repeated code found, checking from box E backwards.
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            if ( !( (hiddenComboValue4.trim().equals("")) | (hiddenComboValue4.trim().equals(null)) |
                    (hiddenComboValue4.trim().equals("00"))) &&
                ( hiddenComboValue4.trim().equals(hiddenComboValue5.trim())
                     | hiddenComboValue4.trim().equals(hiddenComboValue3.trim())
                     | hiddenComboValue4.trim().equals(hiddenComboValue2.trim())
                     | hiddenComboValue4.trim().equals(hiddenComboValue.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            if ( !( (hiddenComboValue3.trim().equals("")) | (hiddenComboValue3.trim().equals(null)) |
                (hiddenComboValue3.trim().equals("00"))) &&
                ( hiddenComboValue3.trim().equals(hiddenComboValue5.trim())
                     | hiddenComboValue3.trim().equals(hiddenComboValue4.trim())
                     | hiddenComboValue3.trim().equals(hiddenComboValue2.trim())
                     | hiddenComboValue3.trim().equals(hiddenComboValue.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            if ( !( (hiddenComboValue2.trim().equals("")) | (hiddenComboValue2.trim().equals(null)) |
                (hiddenComboValue2.trim().equals("00"))) &&
                ( hiddenComboValue2.trim().equals(hiddenComboValue5.trim())
                     | hiddenComboValue2.trim().equals(hiddenComboValue4.trim())
                     | hiddenComboValue2.trim().equals(hiddenComboValue3.trim())
                     | hiddenComboValue2.trim().equals(hiddenComboValue.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            if ( !( (hiddenComboValue.trim().equals("")) | (hiddenComboValue.trim().equals(null)) |
                (hiddenComboValue.trim().equals("00"))) &&
                ( hiddenComboValue.trim().equals(hiddenComboValue5.trim())
                     | hiddenComboValue.trim().equals(hiddenComboValue4.trim())
                     | hiddenComboValue.trim().equals(hiddenComboValue3.trim())
                     | hiddenComboValue.trim().equals(hiddenComboValue2.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // Same joins as the key-typed handler; the field shows the visible codes and the
            // dialog closes.
            hiddenComboTotalValue = "";
            hiddenComboTotalValue = hiddenComboValue.trim() + " " + hiddenComboValue2.trim() +
                " " + hiddenComboValue3.trim() + " " + hiddenComboValue4.trim() + " " +
                hiddenComboValue5.trim();

            comboTotalValue = "";
            comboTotalValue = comboValue.trim() + " " + comboValue2.trim() +
                " " + comboValue3.trim() + " " + comboValue4.trim() + " " +
                comboValue5.trim();

            paIgnoreCodesjtf.setText(comboTotalValue);
            paMainPanel.requestFocus();
            selectACodeDialog.dispose();
        }

    }

    /**
     * Records the first two characters of box A's entry and its index; the static index makes the
     * next picker open on the same entry. Boxes B to E repeat this bookkeeping.
     */
    void absenceA_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceA) {
            comboValue = "";
            comboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);
            tempValA = absenceA.getSelectedIndex();

            if (comboValue.trim().equals(null)) {
                comboValue = "";
                tempValA = 0;
            }
        }
    }

    /**
     * Box B's copy of the same bookkeeping.
     */
    void absenceB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceB) {
            comboValue2 = "";
            comboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2);
            tempValB = absenceB.getSelectedIndex();

            if (comboValue2.trim().equals(null)) {
                comboValue2 = "";
                tempValB = 0;
            }
        }
    }

    /**
     * Box C's copy of the same bookkeeping.
     */
    void absenceC_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceC) {
            comboValue3 = "";
            comboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2);
            tempValC = absenceC.getSelectedIndex();

            if (comboValue3.trim().equals(null)) {
                comboValue3 = "";
                tempValC = 0;
            }
        }
    }

    /**
     * Box D's copy of the same bookkeeping.
     */
    void absenceD_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceD) {
            comboValue4 = "";
            comboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
            tempValD = absenceD.getSelectedIndex();

            if (comboValue4.trim().equals(null)) {
                comboValue4 = "";
                tempValD = 0;
            }
        }
    }

    /**
     * Box E's copy of the same bookkeeping.
     */
    void absenceE_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceE) {
            comboValue5 = "";
            comboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
            tempValE = absenceE.getSelectedIndex();

            if (comboValue5.trim().equals(null)) {
                comboValue5 = "";
                tempValE = 0;
            }
        }
    }

    /**
     * Closing the picker window discards its picks and returns focus to the setup panel.
     */
    void selectACodeDialog_windowClosing(WindowEvent we) {
        if (selectACodeDialog != null) {
            selectACodeDialog.dispose();
            paMainPanel.requestFocus();
        }

    }

    /**
     * Splits a space-separated code string into at most five codes in order, also storing them in
     * the skipCode fields. Example: x y followed by spaces gives [x, y]; an empty string gives an
     * empty vector and clears the Select fields. Tokens after the fifth are left unread.
     */
    public static Vector determineIgnoreCodes(String comboTotal) {

        Vector ignoreVec = new Vector(1, 1);
        String addOn = "";

        if (!comboTotal.equals("")) {
            // StringTokenizer skips runs of spaces, so empty slots between codes produce no
            // tokens.
            StringTokenizer st = new StringTokenizer(comboTotal, " "); //Separate the tokens

            if (!st.hasMoreTokens()) { //Code 1
                skipCode = "";
                skipCodeSelect = "";
            }
            else if (st.hasMoreTokens()) { //Code 1
                skipCode = st.nextToken().trim();
                skipCodeSelect = skipCode.trim();
                ignoreVec.addElement(skipCodeSelect);
            }

            if (!st.hasMoreTokens()) { //Code 2

                skipCode2 = "";
                skipCodeSelect2 = "";
            }
            else if (st.hasMoreTokens()) { //Code 2

                skipCode2 = st.nextToken().trim();
                skipCodeSelect2 = skipCode2.trim();
                ignoreVec.addElement(skipCodeSelect2);
            }

            if (!st.hasMoreTokens()) {
                skipCode3 = "";
                skipCodeSelect3 = "";
            }
            else if (st.hasMoreTokens()) {
                skipCode3 = st.nextToken().trim();
                skipCodeSelect3 = skipCode3.trim();
                ignoreVec.addElement(skipCodeSelect3);
            }

            if (!st.hasMoreTokens()) {
                skipCode4 = "";
                skipCodeSelect4 = "";
            }
            else if (st.hasMoreTokens()) {
                skipCode4 = st.nextToken().trim();
                skipCodeSelect4 = skipCode4.trim();
                ignoreVec.addElement(skipCodeSelect4);
            }

            if (!st.hasMoreTokens()) {
                skipCode5 = "";
                skipCodeSelect5 = "";
            }
            else if (st.hasMoreTokens()) {
                skipCode5 = st.nextToken().trim();
                skipCodeSelect5 = skipCode5.trim();
                ignoreVec.addElement(skipCodeSelect5);
            }

        }
        else if (comboTotal.equals("")) {
            skipCodeSelect = "";
            skipCodeSelect2 = "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
        }
        return ignoreVec;
    }

    //Display table mouse click
    void displayTable_mousePressed(MouseEvent me) {

        // Only one detail popup at a time: any open one is closed before the press is handled.
        if (AtPopupGrayBox.atDetDialog != null) {
            AtPopupGrayBox.atDetDialog.dispose();
        }

        int myCol = displayTable.getSelectedColumn();
        int row = displayTable.getSelectedRow();

        // A single click in column 0 opens the popup. Per displayHeaders, columns 0 to 2 hold
        // district, school and name; they are passed in that order with userYear from the
        // constructor and the ignore list.
        if (me.getClickCount() == 1) {
            if (myCol == 0) { //Student name column opens the detail popup

                Vector b = new Vector(1, 1);
                PAMSComboBox PCB = new PAMSComboBox(b);

                ap2 = new AtPopupGrayBox(PCB, displayTable.getValueAt(row, 0).toString(),
                                         displayTable.getValueAt(row, 1).toString(),
                                         displayTable.getValueAt(row, 2).toString(),
                                         userYear, true, master, userDistrict, userSchool, totalSelectAddOn);
            }

        }
    }

    /**
     * Fills blank criteria with defaults, then saves them under the security district, school and
     * login. The defaults stay in the static fields, so the query and DoAct run with them: grades
     * -1 to 99, homerooms A to Z, year 0001, 10 minutes, 1 instance, district and school 000,
     * cutoff today.
     */
    void writePASetup() {
        if (userBeginGrade.equals(null) | userBeginGrade.equals("")) {
            userBeginGrade = "-1";
        }
        if (userEndGrade.equals(null) | userEndGrade.equals("")) {
            userEndGrade = "99";
        }
        if (userBeginHR.equals(null) | userBeginHR.equals("")) {
            userBeginHR = "A";
        }

        if (userEndHR.equals(null) | userEndHR.equals("")) {
            userEndHR = "Z";
        }

        if (paUserYear.equals(null) | paUserYear.equals("")) {
            paUserYear = "0001";
        }
        if (userStartDate.equals(null) | userStartDate.equals("")) {
            userStartDate = "";
        }

        if (userEndDate.equals(null) | userEndDate.equals("")) {
            userEndDate = "";
        }
        if (userMaxMin.equals(null) | userMaxMin.equals("")) {
            userMaxMin = "10";
        }
        if (userMaxDay.equals(null) | userMaxDay.equals("")) {
            userMaxDay = "1";
        }
        if (userDistrict.equals(null) || userDistrict.equals("")) {
            userDistrict = "000";
        }
        if (userSchool.equals(null) || userSchool.equals("")) {
            userSchool = "000";
        }
        if (userEdate.equals(null) | userEdate.equals("")) {
            userEdate = am.getDate();
        }
        if (comboTotalValue.equals(null) | comboTotalValue.equals("")) {
            comboTotalValue = "";
        }
        if (hiddenComboTotalValue.equals(null) | hiddenComboTotalValue.equals("")) {
            hiddenComboTotalValue = "";
        }

        // String.valueOf turns a null field into the text null, which is mapped back to empty
        // before it keys the preferences.
        String securityDistrict = String.valueOf(schoolDistrictS).trim();

        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }

        String securitySchool = String.valueOf(schoolNumberS).trim();

        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }

        myPreferences = new miscPreferences(securityDistrict, securitySchool,
                                              securityLogin, "atPerfAtndRpt", master.getConnection());

        // Any preference write failure is ignored, and the run continues with the values in
        // memory.
        try {
            myPreferences.setPreference("UserGradeFrom", userBeginGrade);
            myPreferences.setPreference("UserGradeTo", userEndGrade);
            myPreferences.setPreference("UserBeginHR", userBeginHR);
            myPreferences.setPreference("UserEndHR", userEndHR);
            myPreferences.setPreference("UserYear", paUserYear);
            myPreferences.setPreference("UserStartDate", userStartDate);
            myPreferences.setPreference("UserEndDate", userEndDate);
            myPreferences.setPreference("UserMaxMin", userMaxMin);
            myPreferences.setPreference("UserMaxDay", userMaxDay);
            myPreferences.setPreference("UserDistrict", userDistrict);
            myPreferences.setPreference("UserSchool", userSchool);
            myPreferences.setPreference("UserEdate", userEdate);
            myPreferences.setPreference("ComboTotalValue", comboTotalValue);
            myPreferences.setPreference("HiddenComboTotalValue",
                                        hiddenComboTotalValue);

        }
        catch (Exception prefError) {
        }
    }

	private static String schoolStart = "";

    private static String schoolEnd = "";

    private static BufferedReader br;

    private static Vector staticDistrictVector;

    private static Vector staticSchoolVector;

    /**
     * Sets first-run defaults and saves them when neither preferences nor the setup file could be
     * read. Unlike writePASetup, dates, limits and codes become a single space, and district and
     * school are replaced only when null.
     */
    void writeNonExistentPASetup() {

            //first load up the defaults
	    userBeginGrade = "-1";
	    // The end grade default is 12 here, while writePASetup uses 99 for a blank.
	    userEndGrade = "12";
	    userBeginHR = "A";
	    userEndHR = "Z";

            //the school year starts in August: before that, the user year is the previous year
	    if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {
	        paUserYear = am.getCurrentYear(am.getDate());
	    }
	    else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {
	        paUserYear = am.getPreviousYear(am.getDate());
	    }

	    userStartDate = " ";
	    userEndDate = " ";
	    userMaxMin = " ";
	    userMaxDay = " ";

            if(userDistrict == null)
            {
                userDistrict = "000";
            }
            if(userSchool == null)
            {
                userSchool = "000";
            }

	    // Cutoff defaults to today's date from am.
	    userEdate = am.getDate();
	    comboTotalValue = " ";
	    hiddenComboTotalValue = " ";

        String securityDistrict=String.valueOf(schoolDistrictS).trim();
        if(securityDistrict.equals("null"))
            securityDistrict="";
        String securitySchool=String.valueOf(schoolNumberS).trim();
        if(securitySchool.equals("null"))
            securitySchool="";
        String securityLogin=String.valueOf(LoginS).trim();
        if(securityLogin.equals("null"))
            securityLogin="";//Retrieves User preference from the database according to current school.

        myPreferences = new miscPreferences
            (securityDistrict, securitySchool, securityLogin,
	     "atPerfAtndRpt", Master.getConnection());
            
        try
        {

            myPreferences.setPreference
                    ("UserGradeFrom",userBeginGrade);
            myPreferences.setPreference
                    ("UserGradeTo",userEndGrade);
            myPreferences.setPreference
                    ("UserBeginHR",userBeginHR);
            myPreferences.setPreference
                    ("UserEndHR",userEndHR);
            myPreferences.setPreference
                    ("UserYear",	paUserYear);
            myPreferences.setPreference
                    ("UserStartDate",userStartDate);
            myPreferences.setPreference
                    ("UserEndDate",	userEndDate);
            myPreferences.setPreference
                    ("UserMaxMin",		userMaxMin);
            myPreferences.setPreference
                    ("UserMaxDay",		userMaxDay);
            myPreferences.setPreference
                    ("UserDistrict",		userDistrict);
            myPreferences.setPreference
                    ("UserSchool",		userSchool);
            myPreferences.setPreference
                    ("UserEdate",		userEdate);
            myPreferences.setPreference
                    ("ComboTotalValue",		comboTotalValue);
            myPreferences.setPreference
                    ("HiddenComboTotalValue",
                     hiddenComboTotalValue);
        }
        catch (Exception prefError)
        {
        }

    }

    /**
     * Wraps the rows in a fixed-size model and a TableSorter, so clicking a column header sorts
     * the view while the model keeps the original row order.
     */
    private JTable makeDisplayTable(Vector data,Vector headers)
    {
        reportsTableModel tableModel = new reportsTableModel(data,headers,data.size(),headers.size());
        TableSorter ts = new TableSorter(tableModel);
        JTable theTable = new JTable(ts);
        ts.addMouseListenerToHeaderInTable(theTable);
        return theTable;
    }

    /**
     * Table model over a vector of row vectors. Row and column counts are fixed when built, so the
     * data vector must not change length afterwards; every cell is editable and edits write into
     * the row vectors in place.
     */
    class reportsTableModel extends AbstractTableModel 
    {
        int rowCount;
        int colCount;
        Vector dataEntries;
        Vector columnTitles;   
        Object data;
        
        public reportsTableModel(Vector rowData, Vector colHeaders, int numRows, int numTableCols)
        {
            dataEntries = rowData;
            columnTitles = colHeaders;
            colCount = numTableCols;
            rowCount = numRows;
        }
        
        public String getColumnName(int r)
        {
            return columnTitles.elementAt(r).toString();
        }
        
        public int getColumnCount()
        {
            return colCount;
        }
        
        public void setValueAt(Object value, int row, int col)
        {
            // Writes into the shared row vector and notifies the table, so the print handlers see
            // the edited value.
            Vector arow = (Vector)dataEntries.elementAt(row);
            arow.setElementAt(value, col);
            fireTableCellUpdated(row, col);
        }
        
        public int getRowCount()
        {
            return rowCount;
        }
        
        public Object getValueAt(int row, int col)
        {
            return ((Vector)(dataEntries.elementAt(row))).elementAt(col);
        }
        
        public boolean isCellEditable(int row, int col)
        {
            return true;
        }
    }

	/**
	 * Collects district numbers from SchoolInfo for the current school year, with 000 first and
	 * CHECK SPONSOR FILE for blank or missing data.
	 */
	private Vector getDistrictVector()
	{
            String year = "";
            if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8)
	    {
	        year = am.getCurrentYear(am.getDate());
	    }
            else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8)
	    {
	        year = am.getPreviousYear(am.getDate());
	    }
            //get a vector in this format 
            //{{schoolnames,schoolnumbers,districtnumbers}...}
            SchoolInfo si = new SchoolInfo(year);
            
            Vector workingVector = new Vector();
            workingVector = si.getVectorOfSchoolAndDistrictNumbers();

            staticDistrictVector = new Vector();
            if(workingVector!=null)
            {
                staticDistrictVector.add("000");
                if(workingVector.size()>0)
                {
                    for(int i = 0;i<workingVector.size();i++)
                    {
                        Vector tempVec = new Vector();
                        tempVec = (Vector)workingVector.elementAt(i);
                        String tempDis = tempVec.elementAt(2).toString();
                        
                        if(tempDis != null && !tempDis.equals(""))
                            staticDistrictVector.add(tempDis);
                        else
                            staticDistrictVector.add("CHECK SPONSOR FILE"); 
                    }
                }
                else
                    staticDistrictVector.add("CHECK SPONSOR FILE");
            }
            else
                staticDistrictVector.add("CHECK SPONSOR FILE");
            
            if ( staticDistrictVector.size() > 0 )
            {
                // Removes every element from index size minus 2 down to 1, so at most two remain:
                // 000 and the last entry. Example: [000, 001, 001, 002] keeps [000, 002].
                for ( int q = staticDistrictVector.size()-2; q > 0; q-- )
                    staticDistrictVector.removeElementAt(q);
            }
            
            return staticDistrictVector;
	}

        /**
         * Lists districts for the district combo. Without a usable security district it reads
         * distinct sponsor districts sorted by number; a query error prints and returns what was
         * collected.
         */
        private Vector getDistrictVector2()
        {
            Vector districtV = new Vector();
            
            // District "900" falls through to listing every sponsor district.
            if(schoolDistrictS != null && !schoolDistrictS.equals("") && !schoolDistrictS.equals("900"))
                districtV.addElement(schoolDistrictS);
            else
            {
                String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
                
                try
                {
                    ResultSet rs = dlink.executeQuery(sql,false);
                    if(rs.first())
                    {
                        // first() tests for rows, then beforeFirst() rewinds so the while loop
                        // reads the first row too. The text null from String.valueOf marks a null
                        // column and is skipped.
                        rs.beforeFirst();
                        while(rs.next())
                        {
                            String value = String.valueOf(rs.getString("spdistrict")).trim();
                            if(!value.equals("null"))
                                districtV.addElement(value);
                        }
                    }
                }
                catch(SQLException sqle)
                {
                    sqle.printStackTrace();
                }
            }
            
            return districtV;
        }

	/**
	 * Builds number-and-name school entries from SchoolInfo for the current school year, with 000
	 * first and CHECK SPONSOR FILE for blank numbers or missing data.
	 */
	private Vector getSchoolVector()
	{
            String year = "";
            if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8)
	    {
	        year = am.getCurrentYear(am.getDate());
	    }
            else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8)
	    {
	        year = am.getPreviousYear(am.getDate());
	    }
            
            SchoolInfo si = new SchoolInfo(year);
            
            Vector workingVector = new Vector();
            workingVector = si.getVectorOfSchoolAndDistrictNumbers();

            System.out.println(workingVector);
            staticSchoolVector = new Vector();
            
            if(workingVector!=null)
            {
                staticSchoolVector.add("000");
                if(workingVector.size()>0)
                {
                    for(int i = 0;i<workingVector.size();i++)
                    {
                        Vector tempVec = new Vector();
                        tempVec = (Vector)workingVector.elementAt(i);
                        String tempDis = tempVec.elementAt(1).toString();
                        String tempName = tempVec.elementAt(0).toString();
                        
                        if(tempDis != null && !tempDis.equals(""))
                            staticSchoolVector.addElement(tempDis + " " + tempName);
                        else
                            staticSchoolVector.add("CHECK SPONSOR FILE");
                    }
                }
                else
                    staticSchoolVector.add("CHECK SPONSOR FILE");
            }
            else
                staticSchoolVector.add("CHECK SPONSOR FILE"); 

            
            return staticSchoolVector;
	}

        /**
         * True when an MM/dd/yyyy date lies within the selected school's calendar for the year,
         * both ends included. The calendar's start and end are stored first, so the caller's
         * message can show them when the check fails.
         */
        private boolean isInSchoolYear(String date,String year)
        {
            String dist = districtCombo.getSelectedItem().toString();
            String school = schoolCombo.getSelectedItem().toString();
            StringTokenizer stz = new StringTokenizer(school," ");
            // The first space-separated token of the school entry is the number, and the calendar
            // is built with null for the grade.
            String temp1 = stz.nextToken();
            
            SchoolCalendar cal = new SchoolCalendar(Master.getConnection(),dist,temp1,year,null);
            SimpleDateFormat newD = new SimpleDateFormat("yyyy-MM-dd");
            Date tempDate = null;
            
            boolean calCheck = false;
                        
            Date start = cal.getSchoolStartDate();
            Date end = cal.getSchoolEndDate();
            
            setSchoolStart(start);
            setSchoolEnd(end);
            
            try
            {
                // Rearranges MM/dd/yyyy into yyyy-MM-dd for parsing: 09/05/2023 becomes
                // 2023-09-05.
                String tempYear = date.substring(6);
                String tempDay = date.substring(3,5);
                String tempMon = date.substring(0,2);
                String temp = tempYear + "-" + tempMon + "-" + tempDay;
                System.out.println("temp = " + temp + " start = " + start + " end = " + end);
                tempDate = newD.parse(temp);
            }
            catch(ParseException ex)
            {
                ex.printStackTrace();
            }
            
            // Inclusive at both ends, so the calendar's start date itself counts as inside.
            if((tempDate.after(start) || tempDate.equals(start)) && (tempDate.before(end) || tempDate.equals(end)))
                calCheck = true;
            
            System.out.println(calCheck);
            
            return calCheck;
        }

        /**
         * True when start is on or before end, both in MM/dd/yyyy; either string empty gives
         * false. Example: 08/01/2023 with itself gives true.
         */
        private boolean checkDateOrder(String start,String end)
        {
            Date tempDate1 = null;
            Date tempDate2 = null;
            boolean isInOrder = false;
            
            SimpleDateFormat newD = new SimpleDateFormat("yyyy-MM-dd");
            
            if(!start.equals("") && !end.equals(""))
            {
                try
                {
                    String tempYear = start.substring(6);
                    String tempDay = start.substring(3,5);
                    String tempMon = start.substring(0,2);
                    String temp = tempYear + "-" + tempMon + "-" + tempDay;
                    tempDate1 = newD.parse(temp);
                }
                catch(ParseException ex)
                {
                    ex.printStackTrace();
                }

                try
                {
                    String tempYear = end.substring(6);
                    String tempDay = end.substring(3,5);
                    String tempMon = end.substring(0,2);
                    String temp = tempYear + "-" + tempMon + "-" + tempDay;
                    tempDate2 = newD.parse(temp);
                }
                catch(ParseException ex)
                {
                    ex.printStackTrace();
                }
                
                if(tempDate1.before(tempDate2)||(tempDate1.equals(tempDate2)))
                    isInOrder = true;
                
                return isInOrder;
            }

            return false;
        }

        /**
         * Stored as MM/dd/yyyy for the validation messages in doAction.
         */
        private void setSchoolStart(Date start)
        {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            schoolStart = sdf.format(start);
        }

        private void setSchoolEnd(Date end)
        {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            schoolEnd = sdf.format(end);
        }

        private String getSchoolStart()
        {
            String start = schoolStart;
            return start;
        }

        private String getSchoolEnd()
        {
            String end = schoolEnd;
            return end;
        }

        /**
         * Refills schoolCombo for the selected district and the year from GetCurrYear.getDate(). A
         * security school other than 700 gives one entry for that school; otherwise every sponsor
         * school of the district in number order. Values are bound through PreparedStatement.
         */
        private void getSchoolVector2()
        {
            // Cleared first, so an empty result leaves the combo with no items.
            schoolCombo.removeAllItems();
            
            GetCurrYear getMyYear = new GetCurrYear();
            String schoolNum = "";
            System.out.println("schoolNumberS: " + schoolNumberS);
            
            if(schoolNumberS != null && schoolNumberS != "" && !schoolNumberS.equals("700"))
            {
                String sql = "select distinct spschool,spname from sponsor where spschool = ?";
                
                sql += " and spyear = ?";
                sql += " and spdistrict = ?";
                sql += " ORDER BY spschool ";
                
                try
                {
                    PreparedStatement ps = Master.getConnection().prepareStatement(sql,
                            ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    ps.setString(1, schoolNumberS);
                    ps.setString(2, getMyYear.getDate().toString().trim());
                    ps.setString(3, districtCombo.getSelectedItem().toString());
                    ResultSet rs =  ps.executeQuery();
                    
                    // Only the first matching row is used, and no row adds nothing.
                    if(rs.first())
                    {
                        schoolNum = String.valueOf(rs.getString("spname")).trim();
                        schoolNum = schoolNumberS + " " + schoolNum;
                        schoolCombo.addItem(schoolNum);
                    }
                    
                    rs.close();
                    ps.close();
                }
                catch(SQLException sqle)
                {
                    System.out.println("error at init_school " + sqle);
                }
            }
            else
            {
                String sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spyear = ?";
                sql += " and spdistrict = ?";
                sql += " ORDER BY spschool ";

                System.out.println("sql for getSchool2 " + sql);

                try
                {
                    PreparedStatement ps = Master.getConnection().prepareStatement(sql);
                    ps.setString(1, getMyYear.getDate().toString().trim());
                    ps.setString(2, districtCombo.getSelectedItem().toString());
                    ResultSet results = ps.executeQuery();
                    while (results.next())
                    {
                        schoolNum = String.valueOf(results.getString("spschool")).trim();
                        // A null spschool reads as the text null through String.valueOf and is
                        // skipped.
                        if(!schoolNum.equals("null"))
                        {
                            schoolNum = schoolNum + " " + String.valueOf(results.getString("spname")); 
                            schoolCombo.addItem(schoolNum);
                        }
                    }
                    results.close();
                    ps.close();
                }
                catch (SQLException sqle)
                {
                     System.err.println(sqle);
                }
            }
        }

    //Puts slashes into the date typed in the text field and reformats it
    //Input: datetxt is the textField containing the date (MMDDYY, MMDDYYYY or MM/DD/YYYY)
    //Output: Void method but sets the formatted date back into the text field
    public void showDate(JTextField datetxt)
    {
        // Expands typed shorthand before the picker sees it: 090523 becomes 09/05/23, 09052023
        // becomes 09/05/2023, and any ten-character text is rebuilt from positions 0-1, 3-4 and
        // 6-9, so 09-05-2023 becomes 09/05/2023.
        String curDateStr = datetxt.getText();
        SimpleDateFormat dateFormat;
            
        if(curDateStr.length() == 6)
        {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);
            curDateStr = month + "/" + day + "/" + year;
        }
        
        else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
        {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);
            curDateStr = month + "/" + day + "/" + year;
        }
        
        if(curDateStr.length() == 10 )
        {
           String month = curDateStr.substring(0,2);
           String day = curDateStr.substring(3,5);
           String year = curDateStr.substring(6);
           curDateStr = month + "/" + day + "/" + year;
        }
        
        if(curDateStr != null)
            curDateStr = curDateStr.trim();
        
        dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        
        // The picker opens on the normalized text; its result is formatted and written back into
        // the same field.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        
        if(newDateStr == null)
            newDateStr = "";
        
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        
        String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
        
        datetxt.setText(finDateStr);
    }

    /**
     * Loads saved criteria into the static fields from preferences, without year, district or
     * school. If reading preferences throws, it falls back to the comma-separated file
     * txt/atPerfAtndRptSetup.txt and copies its values into preferences; when the file is missing
     * or unreadable it writes first-run defaults instead.
     */
    public void readPAOptions() 
    {
        
        String securityDistrict=String.valueOf(schoolDistrictS).trim();
        if(securityDistrict.equals("null"))
            securityDistrict="";
        String securitySchool=String.valueOf(schoolNumberS).trim();
        if(securitySchool.equals("null"))
            securitySchool="";
        String securityLogin=String.valueOf(LoginS).trim();
        if(securityLogin.equals("null"))
            securityLogin="";//Retrieves User preference from the database according to current school.

        myPreferences = new miscPreferences
            (securityDistrict, securitySchool, securityLogin,
	     "atPerfAtndRpt", Master.getConnection());
            

        try
        {
	    userBeginGrade = myPreferences.getPreference("UserGradeFrom");
	    userEndGrade = myPreferences.getPreference("UserGradeTo");
	    userBeginHR = myPreferences.getPreference("UserBeginHR");
	    userEndHR = myPreferences.getPreference("UserEndHR");
	    userStartDate = myPreferences.getPreference("UserStartDate");
	    userEndDate = myPreferences.getPreference("UserEndDate");
	    userMaxMin = myPreferences.getPreference("UserMaxMin");
	    userMaxDay = myPreferences.getPreference("UserMaxDay");
	    userEdate = myPreferences.getPreference("UserEdate");
	    comboTotalValue = myPreferences.getPreference("ComboTotalValue");
	    hiddenComboTotalValue = myPreferences.getPreference("HiddenComboTotalValue");
        }
        catch (Exception prefError)
        {
            try 
	    {
                // Only the first line is read. Field order: grade from, grade to, homeroom from,
                // homeroom to, year, start date, end date, max minutes, max days, district,
                // school, cutoff date, visible codes, hidden codes.
                br = new BufferedReader(new FileReader("txt/atPerfAtndRptSetup.txt"));
            
                String line = br.readLine();
                // The comma tokenizer skips empty fields, so a blank field shifts later values one
                // place forward; missing trailing fields take the defaults below.
                st = new StringTokenizer(line, ",");
                
                if (!st.hasMoreTokens())
                    userBeginGrade = "";
                else
                {
                    if (st.hasMoreTokens())
                        userBeginGrade = st.nextToken().trim();
                }
		if (!st.hasMoreTokens())
                    userEndGrade = "";
                else
                {
                    if (st.hasMoreTokens()) 
                        userEndGrade = st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    userBeginHR = "";
                else
                {
                    if (st.hasMoreTokens())
                        userBeginHR = st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    userEndHR = "";
                else
                {
                    if (st.hasMoreTokens())
                        userEndHR = st.nextToken().trim();
                }
                //the stored year is skipped
                if (st.hasMoreTokens()) 
                {
                    if (st.hasMoreTokens())
                        st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    userStartDate = "";
                else
                {
                    if (st.hasMoreTokens())
                        userStartDate = st.nextToken().trim();
                }
                // A missing end date defaults to today; missing limits default to 0.
                if (!st.hasMoreTokens())
                    userEndDate = am.getDate();
                else
                {
                    if (st.hasMoreTokens())
		        userEndDate = st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    userMaxMin = "0";
                else
                {
                    if (st.hasMoreTokens())
                        userMaxMin = st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    userMaxDay = "0";
                else
                {
                    if (st.hasMoreTokens())
                        userMaxDay = st.nextToken().trim();
                }
                //the stored district and school are skipped
                if (st.hasMoreTokens())
                {
                    if (st.hasMoreTokens())
                        st.nextToken().trim();
                }
                if (st.hasMoreTokens())
                {
                    if (st.hasMoreTokens())
                        st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    userEdate = am.getDate();
                else
                {
                    if (st.hasMoreTokens())
                        userEdate = st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    comboTotalValue = " ";
                else
                {
                    if (st.hasMoreTokens())
                        comboTotalValue = st.nextToken().trim();
                }
                if (!st.hasMoreTokens())
                    hiddenComboTotalValue = " ";
                else
                {
                    if (st.hasMoreTokens())
                        hiddenComboTotalValue = st.nextToken().trim();
                }
            
                // The file's values are copied into preferences, so later reads can succeed
                // without the file; write errors are ignored.
                br.close();
                try
                {

                    myPreferences.setPreference
                            ("UserGradeFrom",userBeginGrade);
                    myPreferences.setPreference
                            ("UserGradeTo",userEndGrade);
                    myPreferences.setPreference
                            ("UserBeginHR",userBeginHR);
                    myPreferences.setPreference
                            ("UserEndHR",userEndHR);
                    myPreferences.setPreference
                            ("UserStartDate",userStartDate);
                    myPreferences.setPreference
                            ("UserEndDate",	userEndDate);
                    myPreferences.setPreference
                            ("UserMaxMin",		userMaxMin);
                    myPreferences.setPreference
                            ("UserMaxDay",		userMaxDay);
                    myPreferences.setPreference
                            ("UserEdate",		userEdate);
                    myPreferences.setPreference
                            ("ComboTotalValue",		comboTotalValue);
                    myPreferences.setPreference
                            ("HiddenComboTotalValue",
                             hiddenComboTotalValue);

                }
                catch (Exception pref)
                {
                }
                
	    }
            catch (FileNotFoundException fnfe) 
            {
	        // No file either: first-run defaults are set and saved.
	        writeNonExistentPASetup();
	    }
            catch (IOException ioe) 
	    {
            	writeNonExistentPASetup();
	    }
	}
        
    }

   private static JTextField paByHRFromjtf;

   private static String setupPopupMessage = "";

   private static Date dDate;

   private static Vector displayVec;

   private static float userMaxDayFloat;

   private static String fullPercentString;

   private static String userInactiveDate;

   private static String halfPercentString;

   private static DefaultTableCellRenderer tcr;

   private static JLabel paInfoLabel;

   private static JPanel paInfoPanel;

   private static String allVal;

   private static File file;

   private static JCheckBox tardyCB;

   public static float comparePercent;

   public static float comparePercent2;

   public static float compareTotalPresenceMinutes;

   public static float compareTotalAbsenceMinutes;

   private static float coTime2;//cotime for next record

   private static float ciTime2;//citime for next record

   private JComboBox jComboGradeFrom;

   private JComboBox jComboGradeTo;
}
