package pams.health;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.PAMSComboBox;
import pams.misc.PamsColors;

public class hePostVisionScreening extends JFrame
{

  private String SOURCE;

  private Color white;

  private PAMSComboBox HomeRoomOrPeriodPCB;
  private PAMSComboBox yearPCB;
  private PAMSComboBox districtPCB;
  private PAMSComboBox schoolPCB;
  private PAMSComboBox TeachersOrCoursesPCB;
  private PAMSComboBox pcbNurses;
  private PAMSComboBox pcbGradeFrom;
  private PAMSComboBox pcbGradeTo;
  private JCheckBox lettersJCB;
  private JCheckBox finanJCB;
  private String SELECTEDGRADES;
  private miscPreferences Preference;
  private miscPreferences Defaults;
  private Master master;

  public discUtil du;

  /**
   * Returns the first comma-separated token of the first line of commtxt/dhhFile.txt, trimmed, or
   * "" when the file can't be read.
   */
  public String readDHHFileName()
  {
    System.out.println(SOURCE + ".readDHHFileName");
    String returnString = "";

    try
    {
      File f = new File("commtxt/dhhFile.txt");
    } // end try
    catch(Exception e)
    {
      returnString = "";
      System.out.println("no file present");

      return returnString;
    } // end catch

    try
    {
      BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));

      String line = br.readLine();
      // An empty file makes readLine return null and the tokenizer throw. The catch below then
      // returns "".
      StringTokenizer st = new StringTokenizer(line, ",");

      if(st.hasMoreTokens()==false)
      {
        returnString = "";
      }
      else if(st.hasMoreTokens()==true)
      {
        returnString = st.nextToken().trim();
        System.out.println("In readDHHFile " +  returnString);
      }

      br.close();

      return returnString;
    }
    catch (Exception fileEx)
    {

      return returnString;
    }

  }


  /**
   * Looks up the value stored for ssnToMatch in the pipe-delimited file dhhFile. Returns "" when
   * dhhFile is empty, when no line matches, or when any read or parse error occurs. The first
   * matching line wins.
   */
  private String readDHHFile(String ssnToMatch, String dhhFile)
  {
    System.out.println(SOURCE + ".readDHHFile");
    String returnString = "";

    //look up the number stored with the given SSN
    if(!dhhFile.equals(""))
    {
      try
      {
        File f = new File(dhhFile);
      } // end try
      catch(Exception e)
      {
        returnString = "";
        System.out.println("NO DHH FILE PRESENT");

        return returnString;
      } // end catch
      try
      {
        BufferedReader br = new BufferedReader(new FileReader(dhhFile));

        boolean eof = false;
        Vector vec = new Vector(1,1);
        StringTokenizer strT;
        String approvedSSN="", mNum="";
        String line;
        int count = 0;

        while (eof == false)
        {

          line = br.readLine();
          if (line == null)
          {
            eof = true;
            returnString = "";
          }
          else
          {
            //the second field is the number returned, the seventh the SSN
            strT = new StringTokenizer(line,"|");
            // Each line needs at least seven pipe-separated fields. A shorter line makes nextToken
            // throw, which ends the whole scan with "" even when a later line would have matched.
            strT.nextToken();
            // The second field is the value returned on a match.
            mNum = strT.nextToken();
            strT.nextToken();
            strT.nextToken();
            strT.nextToken();
            strT.nextToken();
            // The seventh field is compared to ssnToMatch exactly, with no trimming and
            // case-sensitive.
            approvedSSN = strT.nextToken();

            if(approvedSSN.equals(ssnToMatch))
            {
              returnString = mNum;
              break;
            }
            count = count + 1;
          }
        }
        br.close();

        return returnString;
      } // end try

      catch (Exception fileEx)
      {
       return returnString;
      } //end catch
    }
    else
    {
      returnString = "";
      return returnString;
    }
  }

  //THIS TRANSLATES A HEARING CODE TO ITS DISPLAY TEXT
  private String translateHearing(String sField)
  {
    System.out.println(SOURCE + ".translateHearing");
    String sReturn = "Not Tested";


    if(du.isStringEq("P", sField, true))
    {
        sReturn = "Pass";
    }
    else if(du.isStringEq("F", sField, true))
    {
        sReturn = "Fail";
   }
    else if(du.isStringEq("F25", sField, true))
    {
        sReturn = "Fail - 25db";
    }
    else if(du.isStringEq("F30", sField, true))
    {
        sReturn = "Fail - 30db";
    }
    else if(du.isStringEq("F35", sField, true))
    {
        sReturn = "Fail - 35db";
    }
    else if(du.isStringEq("F40", sField, true))
    {
        sReturn = "Fail - 40db";
    }
    else if(du.isStringEq("F45", sField, true))
    {
        sReturn = "Fail - 45db";
    }
    else if(du.isStringEq("F50", sField, true))
    {
        sReturn = "Fail - 50db";
    }
    else if(du.isStringEq("F55", sField, true))
    {
        sReturn = "Fail - 55db";
    }
    else if(du.isStringEq("F60", sField, true))
    {
        sReturn = "Fail - 60db";
    }
    else if(du.isStringEq("F65", sField, true))
    {
        sReturn = "Fail - 65db";
    }
    else if(du.isStringEq("F70", sField, true))
    {
        sReturn = "Fail - 70db";
    }
    else if(du.isStringEq("F75", sField, true))
    {
        sReturn = "Fail - 75db";
    }
    else if(du.isStringEq("F80", sField, true))
    {
        sReturn = "Fail - 80db";
    }
    else if(du.isStringEq("A", sField, true))
    {
        sReturn = "Attempted";
    }
    else if(du.isStringEq("N", sField, true))
    {
        sReturn = "Not Tested";
    }

    return sReturn;

  }

  //THIS TRANSLATES DISPLAY TEXT BACK TO A HEARING CODE
  private String retranslateHearing(String sField)
  {
    System.out.println(SOURCE + ".retranslateHearing");
    String sReturn = "N";

    if(du.isStringEq("Pass", sField, true))
    {
        sReturn = "P";
    }
    else if(du.isStringEq("Fail", sField, true))
    {
        sReturn = "F";
   }
    else if(du.isStringEq("Fail - 25db", sField, true))
    {
        sReturn = "F25";
    }
    else if(du.isStringEq("Fail - 30db", sField, true))
    {
        sReturn = "F30";
    }
    else if(du.isStringEq("Fail - 35db", sField, true))
    {
        sReturn = "F35";
    }
    else if(du.isStringEq("Fail - 40db", sField, true))
    {
        sReturn = "F40";
    }
    else if(du.isStringEq("Fail - 45db", sField, true))
    {
        sReturn = "F45";
    }
    else if(du.isStringEq("Fail - 50db", sField, true))
    {
        sReturn = "F50";
    }
    else if(du.isStringEq("Fail - 55db", sField, true))
    {
        sReturn = "F55";
    }
    else if(du.isStringEq("Fail - 60db", sField, true))
    {
        sReturn = "F60";
    }
    else if(du.isStringEq("Fail - 65db", sField, true))
    {
        sReturn = "F65";
    }
    else if(du.isStringEq("Fail - 70db", sField, true))
    {
        sReturn = "F70";
    }
    else if(du.isStringEq("Fail - 75db", sField, true))
    {
        sReturn = "F75";
    }
    else if(du.isStringEq("Fail - 80db", sField, true))
    {
        sReturn = "F80";
    }
    else if(du.isStringEq("Attempted", sField, true))
    {
        sReturn = "A";
    }
    else if(du.isStringEq("Not Tested", sField, true))
    {
        sReturn = "N";
    }

    return sReturn;

  }

  /**
   * Restores the last form selections saved under SOURCE. The year combo always takes the current
   * year from the database, not the saved value.
   */
  private void readSetup()
  {
    System.out.println(SOURCE + ".readSetup");
    String yearPCBS = "0809";
    String districtPCBS = "";
    String schoolPCBS = "";
    String pcbNursesS = "";
    String orderByPCBS = "";
    String typeOrderPCBS = "";
    String lettersJCBS = "false";
    String financialJCBS = "false";
    String pcbGradeFromS = "-1";
    String pcbGradeToS = "12";

    ResultSet rs = null;
    try
    {
      rs = Preference.getAllPreference(SOURCE);
      // When no rows are stored, every field is cleared. In particular, the grade range defaults
      // of -1 and 12 are not kept.
      if (!rs.first())
      {
        yearPCBS = "";
        districtPCBS = "";
        schoolPCBS = "";
        pcbNursesS = "";
        orderByPCBS = "";
        typeOrderPCBS = "";
        lettersJCBS = "";
        financialJCBS = "";
        pcbGradeFromS = "";
        pcbGradeToS = "";
      }
      else
      {
        rs.beforeFirst();
        while (rs.next())
        {
          String keyCode = (rs.getString(1) != null ? rs.getString(1).trim() : ""),
                 keyValue = (rs.getString(2) != null ? rs.getString(2).trim() : "");
          if (keyCode.equals("yearPCBS"))
            yearPCBS = keyValue;
          else if (keyCode.equals("districtPCBS"))
            districtPCBS = keyValue;
          else if (keyCode.equals("schoolPCBS"))
            schoolPCBS = keyValue;
          else if (keyCode.equals("pcbNursesS"))
            pcbNursesS = keyValue;
          else if (keyCode.equals("orderByPCBS"))
            orderByPCBS = keyValue;
          else if (keyCode.equals("typeOrderPCBS"))
            typeOrderPCBS = keyValue;
          else if (keyCode.equals("lettersJCBS"))
            lettersJCBS = keyValue;
          else if (keyCode.equals("pcbGradeFromS"))
            pcbGradeFromS = keyValue;
          else if (keyCode.equals("pcbGradeToS"))
            pcbGradeToS = keyValue;
          else if (keyCode.equals("finacialJCBS"))
            financialJCBS = keyValue;
        }
      }
    }
    catch (SQLException sqle)
    {
      sqle.printStackTrace();
    }
    catch (Exception ie)
    {
      System.out.println("preferences not found");
      ie.printStackTrace();
    }
    finally
    {
      if (rs != null)
      {
        try
        {
          rs.close();
          rs = null;
        } // end try
        catch (Exception ignore) { }
      }
    }

    // This runs after the finally block, so the selections are still applied when reading
    // preferences fails. In that case the defaults set above are used.
    getCurrYear CurYear = new getCurrYear(master.getConnection());
    yearPCB.setSelectedItem(CurYear.getDate());
    districtPCB.setSelectedItem(districtPCBS);
    schoolPCB.setSelectedItem(schoolPCBS);
    pcbNurses.setSelectedItem(pcbNursesS);
    HomeRoomOrPeriodPCB.setSelectedItem(orderByPCBS);
    TeachersOrCoursesPCB.setSelectedItem(typeOrderPCBS);
    lettersJCB.setSelected(lettersJCBS.equals("true"));
    finanJCB.setSelected(financialJCBS.equals("true"));

    pcbGradeFrom.setSelectedItem(pcbGradeFromS);
    pcbGradeTo.setSelectedItem(pcbGradeToS);
  }

  /**
   * Reads the last-run selections from commtxt/hePostVisionHearing.txt, one value per line in this
   * order: year, district, two school lines, nurse, grade from, grade to, order by, type order,
   * one skipped line, then the letters flag.
   */
  private void loadLastRan()
  {
    System.out.println(SOURCE + ".loadLastRan");
    FileReader fr = null;
    BufferedReader br = null;
    String textFile = "commtxt/hePostVisionHearing.txt";

    try
    {
      fr = new FileReader(textFile);
      br = new BufferedReader(fr);
    }
    catch(FileNotFoundException fnfe)
    {
      System.out.println("FileNotFoundException: " + fnfe);
      return;
    }

    try
    {
      String line = "";

      // The null checks test the value from the previous step, not the line about to be read. A
      // file that is too short therefore makes trim throw a NullPointerException, which the
      // IOException catch does not handle.
      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      yearPCB.setSelectedItem(line);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      districtPCB.setSelectedItem(line);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }
      String line2 = "";

      if(line2 != null)
      {
        line2 = br.readLine();
        line2 = line2.trim();
      }
      else
      {
        line2="";
      }
      // The school selection is the third and fourth lines joined with one space.
      schoolPCB.setSelectedItem(line + " " + line2);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      pcbNurses.setSelectedItem(line);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      pcbGradeFrom.setSelectedItem(line);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      pcbGradeTo.setSelectedItem(line);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }
      HomeRoomOrPeriodPCB.setSelectedItem(line);

      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      TeachersOrCoursesPCB.setSelectedItem(line);

      // This line is read and discarded. The letters flag comes from the line after it.
      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }
      if(line != null)
      {
        line = br.readLine();
        line = line.trim();
      }
      else
      {
        line = "";
      }

      // Any text other than "true", in any case, clears the letters box.
      if(line.equalsIgnoreCase("true"))
      {
        lettersJCB.setSelected(true);
      }
      else
      {
        lettersJCB.setSelected(false);
      }

    }
    catch (IOException ioe)
    {
      System.out.println("IOException: " + ioe);
    }
    finally
    {
      try
      {
        if (fr != null) fr.close();
        fr = null;
        if (br != null) br.close();
        br = null;
        textFile = null;
      } // end try
      catch (IOException ioe)
      {
        System.out.println("IOException: " + ioe);
      } // end catch
    }
  }

  /**
   * Saves the current form selections under the same keys that readSetup reads back. Any combo
   * with no selection makes the whole save stop at that point.
   */
  private void writeSetup()
  {
    try
    {
      Preference.setPreference("yearPCBS", yearPCB.getSelectedItem().toString().trim());
      Preference.setPreference("districtPCBS", districtPCB.getSelectedItem().toString().trim());
      Preference.setPreference("schoolPCBS", schoolPCB.getSelectedItem().toString().trim());
      Preference.setPreference("pcbNursesS", pcbNurses.getSelectedItem().toString().trim());
      Preference.setPreference("orderByPCBS", HomeRoomOrPeriodPCB.getSelectedItem().toString().trim());
      Preference.setPreference("typeOrderPCBS", TeachersOrCoursesPCB.getSelectedItem().toString().trim());
      Preference.setPreference("lettersJCBS", (lettersJCB.isSelected() ? "true" : "false"));
      Preference.setPreference("finacialJCBS", (finanJCB.isSelected() ? "true" : "false"));
      Preference.setPreference("pcbGradeFromS", pcbGradeFrom.getSelectedItem().toString().trim());
      Preference.setPreference("pcbGradeToS", pcbGradeTo.getSelectedItem().toString().trim());
    }
    catch(Exception e)
    {
      System.out.println("preferences not set properly");
      e.printStackTrace();
    } // end catch
  }

    //Default Settings
    private String VNR;
    private String VNL;
    private String ACR;
    private String ACL;
    private String MF;
    private String MB;
    private String CV;
    private String PN;
    private String GL;
    private String TOOL;
    private String HR1;
    private String HL1;
    private String HR2;
    private String HL2;
    private String HR4;
    private String HL4;
    private String PL;
    private String HR500;
    private String HL500;

  /**
   * Stores a fixed set of screening defaults and then reloads them through readDefaults.
   */
  private void writeNonExistent()
  {
    System.out.println(SOURCE + ".writeNonExistent");

    VNR = "Not Tested";
    VNL = "Not Tested";
    ACR = "Pass";
    ACL = "Pass";
    MB = "Not Tested";
    MF = "Not Tested";
    CV = "Not Tested";
    PN = "No";
    GL = "No";
    TOOL = "01 Allen Cards";
    HR500 = "Pass";
    HL500 = "Pass";
    HR1 = "Pass";
    HL1 = "Pass";
    HR2 = "Pass";
    HL2 = "Pass";
    HR4 = "Pass";
    HL4 = "Pass";
    PL = "Not Tested";

    //Save the values as the default preferences
    System.out.print(" Setting the defaults. ");
    try
    {

      Defaults.setPreference("VNR", VNR);
      Defaults.setPreference("VNL", VNL);
      Defaults.setPreference("ACR", ACR);
      Defaults.setPreference("ACL", ACL);
      Defaults.setPreference("MF", MF);
      Defaults.setPreference("MB", MB);
      Defaults.setPreference("CV", CV);
      Defaults.setPreference("PN", PN);
      Defaults.setPreference("GL", GL);
      Defaults.setPreference("TOOL", TOOL);
      // The 500 fields are saved under the "0.5" keys, HR0.5 and HL0.5.
      Defaults.setPreference("HR0.5", HR500);
      Defaults.setPreference("HL0.5", HL500);
      Defaults.setPreference("HR1", HR1);
      Defaults.setPreference("HL1", HL1);
      Defaults.setPreference("HR2", HR2);
      Defaults.setPreference("HL2", HL2);
      Defaults.setPreference("HR4", HR4);
      Defaults.setPreference("HL4", HL4);
      Defaults.setPreference("PL", PL);
    }
    catch (Exception ioe)
    {
      System.out.println("Exception: " + ioe);
      ioe.printStackTrace();
      // readDefaults below still runs when this save fails.
      this.showWarningDlg("Unable to save default settings.  " + ioe.getMessage());
    }
    readDefaults();

  }

  /** RENDERER FOR THE TABLE CELLS: ALTERNATING ROW COLORS AND TOOL TIPS */

  private class MyTableCellRenderer extends JLabel implements
      TableCellRenderer
  {
    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int rowIndex,
        int vColIndex)
    {
      setOpaque(true);
      setFont(new java.awt.Font("Lucida Sans", 0, 11));
      // Column 0 never has its text set here.
      if (vColIndex >= 1)
      {
        setText(value.toString());
      }
      if ((rowIndex % 2 == 0))
      {
        setBackground(COLORS[vColIndex]);
      }
      else
      {
        setBackground(white);
      }
      if (isSelected)
      {
        setBackground(PamsColors.required);
      }
      setToolTipText(TIPS.elementAt(vColIndex).toString());

      return this;
    }
  }

  /**
   * Fixes each column's width from widthVec and renders every column after the first with
   * MyTableCellRenderer, then sets column 0 of each row to false. widthVec needs a parseable
   * integer for each header.
   */
  private void setColumns(JTable table, Vector headerVec, Vector toolTipVec,
      Vector widthVec, Color[] colorArray)
  {

    // The column setup repeats once per row. A table with no rows gets no widths or renderers at
    // all.
    for (int h = 0; h < table.getModel().getRowCount(); h++)
    {
      for (int i = 0; i < headerVec.size(); i++)
      {
        TableColumn column = null;
        column = table.getColumnModel().getColumn(i);
        column.setMinWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
        column.setMaxWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
        column.setPreferredWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
        if (i != 0)
        {
          TableCellRenderer tableRend = new DefaultTableCellRenderer();
          column.setCellRenderer(new hePostVisionScreening.MyTableCellRenderer());
        }
      }
    }
    for (int a = 0; a < table.getModel().getRowCount(); a++)
    {
      table.setValueAt(new Boolean(false), a, 0);
    }

  }

  //GLOBAL GRADE VECTOR
  private Vector GRADEVECTOR;
  private Vector TIPS;
  private Color[] COLORS;

  /** FILL VECTOR  */
  private void fillGradeVector(){

    GRADEVECTOR = new Vector();
    GRADEVECTOR.add("-1");
    GRADEVECTOR.add("0");
    GRADEVECTOR.add("1");
    GRADEVECTOR.add("2");
    GRADEVECTOR.add("3");
    GRADEVECTOR.add("4");
    GRADEVECTOR.add("5");
    GRADEVECTOR.add("6");
    GRADEVECTOR.add("7");
    GRADEVECTOR.add("8");
    GRADEVECTOR.add("9");
    GRADEVECTOR.add("10");
    GRADEVECTOR.add("11");
    GRADEVECTOR.add("12");

    for(int i = 0; i<GRADEVECTOR.size(); i++)
    {
        if(i == (GRADEVECTOR.size()-1))
        {
            // The last grade has no trailing ", ".
            SELECTEDGRADES = SELECTEDGRADES + GRADEVECTOR.elementAt(i).toString();
        }
        else
        {
            SELECTEDGRADES = SELECTEDGRADES + GRADEVECTOR.elementAt(i).toString() + ", ";
        }
    }
  }

}
