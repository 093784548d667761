package pams.sblc;
import java.awt.event.FocusListener;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.atnd.atMisc;

/**
 * Holds at-risk criteria settings read from Swing fields in five groups (sm, di, at, gr, co) and
 * writes them to a comma-separated text file; all state is static, so every instance shares the
 * same fields and values.
 */
public class sblcAtRisk implements FocusListener
{

  private static atMisc am = new atMisc();

  private static String userDistrict, userSchool, allVal, userYear, userGP, userFirstPdCode, userSchoolStartHour,
    userSchoolStartMin, userLunchMin, userInstructionMin, userSchoolEndMin, userSchoolEndHour,
    fullPercentString, userAutoAdmit, halfPercentString, userDrDefaultCode,
    userInactiveDate, userTripDate, userTripReason, userTripOTimeHr, userTripOTimeMin,
    userTripITimeHr, userTripITimeMin;

  private static JTextField smPercentjtf, atPercentjtf, diPercentjtf, coPercentjtf, grPercentjtf;

  private static JCheckBox smCheckBox, atCheckBox, diCheckBox, coCheckBox, grCheckBox;

  private static JTextField atYTDTojtf, atYTDFromjtf, atPTDTojtf, atPTDFromjtf, atPTDTransjtf, atYTDTransjtf,
    diYTDTojtf, diYTDFromjtf, diPTDTojtf, diPTDFromjtf, diPTDTransjtf, diYTDTransjtf,
    coYTDTojtf, coYTDFromjtf, coPTDTojtf, coPTDFromjtf, coYTDTransjtf, coPTDTransjtf,
    coSpecialjtf, coSpecialjtf2, coSpecialjtf3, coSpecialjtf4, coSpecialjtf5,
    grLTjtf, grDownjtf, smOlderjtf, smPointsjtf;

  // We need to verify the total points hold at 1000.
  private int pointsIntegrityCheck(Vector vec)
  {
    int returnInt = 0;
    int temp;
    int total = 0;

    // The loop is bounded by vec.size() but reads fields[i], so fields must hold at least as many
    // entries as vec or this throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < vec.size(); i++)
    {
      // Obtain value.
      temp = Integer.parseInt(fields[i].getText().toString().trim());
      total += temp;
    }

    System.out.println("total = " + total);

    // Verify.
    if (total < 1000)
    {
      String message1 = "The points entered is less than 1000.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      returnInt = -1;
    }
    else if (total > 1000)
    {
      String message1 = "The points value entered is greater than 1000.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      returnInt = -1;
    }
    // This must be equal to 1000.
    else
    {
      returnInt = 1;
    }

    return returnInt;
  } // pointsIntegrityCheck

  // Here we enter the new values in the correct places.
  private Vector obtainNewValues(Vector vec)
  {
    Vector aVec = new Vector();
    String tempString, tempString2;

    // An empty input vector returns null rather than an empty vector, so callers must check for
    // null.
    if (vec.size() > 0)
    {
      for (int i = 0; i < vec.size(); i++)
      {
        // Only the text before the first "^" of each entry is kept; the rest is replaced by the
        // matching field's value. For example "AT^ 300" with a field holding "250" becomes "AT^
        // 250".
        StringTokenizer st = new StringTokenizer(vec.elementAt(i).toString().trim(), "^", false);
        tempString = "";
        tempString2 = "";

        // With no token (an empty or all-"^" entry) the result starts with "^", so the entry still
        // has the separator followed by the field value.
        if (st.hasMoreTokens())
          tempString = st.nextToken("^");

        // Entry i pairs with fields[i], so the vector order and the field array order must match.
        tempString = tempString + "^" + " " + fields[i].getText().toString().trim();

        aVec.addElement(tempString);
      } // for
    }
    else
    {
      aVec = null;
    }

    return aVec;
  }

  // All retrieving methods and subsequent validating methods are here.

  private static void getSMValues()
  {
    // Each check returns at the first empty field after one dialog, leaving the stored sm values
    // from the previous run unchanged. The check is on the untrimmed text, so a field of only
    // spaces passes and is stored as "".
    if ( (smPercentjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the \"percent\" field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (smPointsjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the \"points\" field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (smOlderjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of years for older students has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    // The checkbox is stored as "Y" or "N", the form written to the file.
    if (smCheckBox.isSelected())
      smCBVar = "Y";
    else
      smCBVar = "N";

    smPercentVar = smPercentjtf.getText().trim().toString();
    smPointsVar = smPointsjtf.getText().trim().toString();
    smOlderVar = smOlderjtf.getText().trim().toString();
  } // getSMValues

  private static void getDIValues()
  {
    // Same rule as the other groups: the first empty field stops the method and keeps the earlier
    // di values.
    if ( (diPercentjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the percent field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (diYTDFromjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the beginning date for the YTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (diYTDTojtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the ending date for the YTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (diPTDFromjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the beginning date for the PTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (diPTDTojtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the ending date for the PTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (diYTDTransjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of transactions for YTD has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (diPTDTransjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of transactions for PTD has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if (diCheckBox.isSelected())
      diCBVar = "Y";
    else
      diCBVar = "N";

    diPercentVar = diPercentjtf.getText().trim().toString();

    diYTDFromVar = diYTDFromjtf.getText().trim().toString();
    diYTDToVar = diYTDTojtf.getText().trim().toString();
    diYTDTransVar = diYTDTransjtf.getText().trim().toString();

    diPTDFromVar = diPTDFromjtf.getText().trim().toString();
    diPTDToVar = diPTDTojtf.getText().trim().toString();
    diPTDTransVar = diPTDTransjtf.getText().trim().toString();
  }

  private static void getATValues()
  {
    // The first empty field stops the method, so the at values from before stay in place.
    if ( (atPercentjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the percent field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (atYTDFromjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the beginning date for the YTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (atYTDTojtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the ending date for the YTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (atPTDFromjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the beginning date for the PTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (atPTDTojtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the ending date for the PTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (atYTDTransjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of transactions for YTD has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (atPTDTransjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of transactions for PTD has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    // The same Y/N flag is set again after the text values; the two assignments give the same
    // result.
    if (atCheckBox.isSelected())
      atCBVar = "Y";
    else
      atCBVar = "N";

    atPercentVar = atPercentjtf.getText().trim().toString();

    atYTDFromVar = atYTDFromjtf.getText().trim().toString();
    atYTDToVar = atYTDTojtf.getText().trim().toString();
    atYTDTransVar = atYTDTransjtf.getText().trim().toString();

    atPTDFromVar = atPTDFromjtf.getText().trim().toString();
    atPTDToVar = atPTDTojtf.getText().trim().toString();
    atPTDTransVar = atPTDTransjtf.getText().trim().toString();

    if (atCheckBox.isSelected())
      atCBVar = "Y";
    else
      atCBVar = "N";

  }

  private static void getGRValues()
  {
    // Any empty gr field stops the method before grCBVar and the other gr values are updated.
    if ( (grPercentjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the percent field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (grLTjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the\"GPA less than\" field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (grDownjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the \"GPA Points Down\" field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if (grCheckBox.isSelected())
      grCBVar = "Y";
    else
      grCBVar = "N";

    grPercentVar = grPercentjtf.getText().trim().toString();
    grLTVar = grLTjtf.getText().trim().toString();
    grPointsDownVar = grDownjtf.getText().trim().toString();

  }

  private static void getCOValues()
  {
    // The first empty co field stops the method before the special codes and their count are
    // rebuilt.
    if ( (coPercentjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the percent field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (coYTDFromjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the beginning date for the YTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (coYTDTojtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the ending date for the YTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (coPTDFromjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the beginning date for the PTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (coPTDTojtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the ending date for the PTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (coYTDTransjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of transactions for YTD has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    if ( (coPTDTransjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of transactions for PTD has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }

    // Unlike the other percent fields, this one is not trimmed, so leading or trailing spaces
    // reach the file.
    coPercentVar = coPercentjtf.getText().toString();
    coYTDFromVar = coYTDFromjtf.getText().trim().toString();
    coYTDToVar = coYTDTojtf.getText().trim().toString();
    coYTDTransVar = coYTDTransjtf.getText().trim().toString();
    coPTDFromVar = coPTDFromjtf.getText().trim().toString();
    coPTDToVar = coPTDTojtf.getText().trim().toString();
    coPTDTransVar = coPTDTransjtf.getText().trim().toString();

    coSpecCodeVar = coSpecialjtf.getText().toString();
    coSpecCodeVar2 = coSpecialjtf2.getText().toString();
    coSpecCodeVar3 = coSpecialjtf3.getText().toString();
    coSpecCodeVar4 = coSpecialjtf4.getText().toString();
    coSpecCodeVar5 = coSpecialjtf5.getText().toString();

    // The vector is rebuilt on every call so codes from an earlier call never carry over.
    coSpecCodeVector = new Vector();

    // "-" is treated as no code, because writeTextFile writes "-" for an empty code; a value read
    // back as "-" must not count as a code.
    if ( (!coSpecCodeVar.equals("")) && (!coSpecCodeVar.equals("-")))
    {
      coSpecCodeVector.add(coSpecCodeVar.trim());
    }

    if ( (!coSpecCodeVar2.equals("")) && (!coSpecCodeVar2.equals("-")))
    {
      coSpecCodeVector.add(coSpecCodeVar2.trim());
    }

    if ( (!coSpecCodeVar3.equals("")) && (!coSpecCodeVar3.equals("-")))
    {
      coSpecCodeVector.add(coSpecCodeVar3.trim());
    }

    if ( (!coSpecCodeVar4.equals("")) && (!coSpecCodeVar4.equals("-")))
    {
      coSpecCodeVector.add(coSpecCodeVar4.trim());
    }

    if ( (!coSpecCodeVar5.equals("")) && (!coSpecCodeVar5.equals("-")))
    {
      coSpecCodeVector.add(coSpecCodeVar5.trim());
    }

    // The count is stored as text, for example three non-empty codes give "3" and none give "0",
    // and is written as the last value in the file.
    if (coSpecCodeVector.size() < 1)
      coSpecCodeVectorSize = "0";
    else
      coSpecCodeVectorSize = String.valueOf(coSpecCodeVector.size());

    if (coCheckBox.isSelected())
      coCBVar = "Y";
    else
      coCBVar = "N";

  }

  // Write to the text file.
  private static void writeTextFile()
  {
    try
    {
      // FileWriter replaces the whole file on each call. The write order below fixes each value's
      // position in the comma-separated record, so any reader must use the same order; every
      // value, the last included, is followed by a comma.
      FileWriter fw = new FileWriter("txt/sblcAtRisk.dat");
      PrintWriter pw = new PrintWriter(fw);

      pw.print(smYearVar + ",");
      pw.print(smDistrictVar + ",");
      pw.print(smSchoolVar + ",");
      pw.print(smCBVar + ",");
      pw.print(smPercentVar + ",");
      pw.print(smPointsVar + ",");
      pw.print(smOlderVar + ",");

      pw.print(diCBVar + ",");
      pw.print(diPercentVar + ",");
      pw.print(diYTDFromVar + ",");
      pw.print(diYTDToVar + ",");
      pw.print(diYTDTransVar + ",");
      pw.print(diPTDFromVar + ",");
      pw.print(diPTDToVar + ",");
      pw.print(diPTDTransVar + ",");

      pw.print(atCBVar + ",");
      pw.print(atPercentVar + ",");
      pw.print(atYTDFromVar + ",");
      pw.print(atYTDToVar + ",");
      pw.print(atYTDTransVar + ",");
      pw.print(atPTDFromVar + ",");
      pw.print(atPTDToVar + ",");
      pw.print(atPTDTransVar + ",");

      pw.print(grCBVar + ",");
      pw.print(grPercentVar + ",");
      pw.print(grLTVar + ",");
      pw.print(grPointsDownVar + ",");

      pw.print(coCBVar + ",");
      pw.print(coPercentVar + ",");
      pw.print(coYTDFromVar + ",");
      pw.print(coYTDToVar + ",");
      pw.print(coYTDTransVar + ",");
      pw.print(coPTDFromVar + ",");
      pw.print(coPTDToVar + ",");
      pw.print(coPTDTransVar + ",");

      // Empty special codes are written as "-" so no field in the record is empty, and the stored
      // variable is changed too, which getCOValues then skips when counting.
      if (coSpecCodeVar.equals(""))
        coSpecCodeVar = "-";
      pw.print(coSpecCodeVar + ",");

      if (coSpecCodeVar2.equals(""))
        coSpecCodeVar2 = "-";
      pw.print(coSpecCodeVar2 + ",");

      if (coSpecCodeVar3.equals(""))
        coSpecCodeVar3 = "-";
      pw.print(coSpecCodeVar3 + ",");

      if (coSpecCodeVar4.equals(""))
        coSpecCodeVar4 = "-";
      pw.print(coSpecCodeVar4 + ",");

      if (coSpecCodeVar5.equals(""))
        coSpecCodeVar5 = "-";
      pw.print(coSpecCodeVar5 + ",");

      pw.print(coSpecCodeVectorSize + ",");

      // The PrintWriter's buffer is not flushed before fw is closed, and pw.close() then closes an
      // already-closed writer.
      fw.flush();
      fw.close();
      pw.close();

    }
    catch (FileNotFoundException fnfe)
    {
      // When the path cannot be opened the user sees this dialog; other I/O errors are only
      // printed to the console.
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"sblcAtRisk.dat,\" cannot be found!");
      return;
    }
    catch (IOException ioe)
    {
      System.out.println(ioe);

    }
  }

  private static void writeNonExistentATNDDASHOptions()
  {
    try
    {
      // Writes a full default attendance setup, replacing any existing file; the values are fixed
      // except the year and the dates.
      FileWriter fw = new FileWriter("txt/mainAttendSetup.txt");
      PrintWriter pw = new PrintWriter(fw);

      userDistrict = "700";
      pw.print(userDistrict + ",");
      userSchool = "000";
      pw.print(userSchool + ",");

      allVal = "N";
      pw.print(allVal + ",");

      // The first two characters of am.getDate() are read as a month: month 8 or later takes the
      // current year, earlier months take the previous year. For example a month of "09" gives the
      // current year and "03" the previous one.
      if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8)
        userYear = am.getCurrentYear(am.getDate());
      else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8)
        userYear = am.getPreviousYear(am.getDate());

      pw.print(userYear + ",");

      userGP = "1";
      pw.print(userGP + ",");
      userFirstPdCode = "05";
      pw.print(userFirstPdCode + ",");
      userSchoolStartHour = "08";
      pw.print(userSchoolStartHour + ",");
      userSchoolStartMin = "00";
      pw.print(userSchoolStartMin + ",");
      userLunchMin = "30";
      pw.print(userLunchMin + ",");
      userInstructionMin = "30";
      pw.print(userInstructionMin + ",");
      userSchoolEndHour = "15";
      pw.print(userSchoolEndHour + ",");
      userSchoolEndMin = "00";
      pw.print(userSchoolEndMin + ",");

      // Written as decimal fraction strings, ".51" and ".26", not as whole-number percentages.
      fullPercentString = ".51";
      pw.print(fullPercentString + ",");

      halfPercentString = ".26";
      pw.print(halfPercentString + ",");

      userAutoAdmit = "Y";
      pw.print(userAutoAdmit + ",");

      userInactiveDate = am.getDate();
      pw.print(userInactiveDate + ",");

      userDrDefaultCode = "02";
      pw.print(userDrDefaultCode + ",");

      userTripDate = am.getDate();
      pw.print(userTripDate + ",");
      userTripReason = "School Business/Ed Trip";
      pw.print(userTripReason + ",");
      userTripOTimeHr = "08";
      pw.print(userTripOTimeHr + ",");
      userTripOTimeMin = "00";
      pw.print(userTripOTimeMin + ",");
      // The return trip hour and minute are written empty, so the record ends with two empty
      // values, each followed by a comma.
      userTripITimeHr = "";
      pw.print(userTripITimeHr + ",");
      userTripITimeMin = "";
      pw.print(userTripITimeMin + ",");

      fw.flush();
      fw.close();
      pw.close();
    }
    catch (FileNotFoundException fnfe)
    {
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"mainAttendSetup.txt,\" cannot be found!");
      return;
    }
    catch (IOException ioe)
    {
      System.out.println(ioe);

    }
  }

  private static String smDistrictVar, smSchoolVar, smYearVar, smCBVar, smPercentVar, smPointsVar,
    smOlderVar, diCBVar, diPercentVar, diYTDFromVar, diYTDToVar, diYTDTransVar, diPTDFromVar,
    diPTDToVar, diPTDTransVar, atCBVar, atPercentVar, atYTDFromVar, atYTDToVar, atYTDTransVar,
    atPTDFromVar, atPTDToVar, atPTDTransVar, grCBVar, grPercentVar, grPointsDownVar, coCBVar,
    coPercentVar, coYTDFromVar, coYTDToVar, coYTDTransVar, coPTDFromVar, coPTDToVar, coPTDTransVar,
    coSpecCodeVar, coSpecCodeVar2, coSpecCodeVar3, coSpecCodeVar4, coSpecCodeVar5, grLTVar,
    coSpecCodeVectorSize;

  /**
   * Built only in getCOValues; it stays null until that method reaches the end of its checks.
   */
  private static Vector coSpecCodeVector;

  private static String temp;
  /**
   * Must be set before pointsIntegrityCheck or obtainNewValues runs, with one field per entry of
   * the vector passed in.
   */
  private static JTextField[] fields;
}
