package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.DisplayMessage;
import pams.misc.PAMSComboBox;

public class heScoliosisLoader extends JFrame
{
  private String  YEAR;
  private String  SCHOOL;
  private String  DISTRICT;
  private String  ORDERBY;
  private String  SCHOOLNAME;
  private String  TYPEORDER;
  private String  NURSES;
  private String  sGradeF;
  private String  sGradeT;
  private String  sType;
  private String  sPeriod;
  private String  sDate;
  private int     nQType;
  private int     nSize;

  private Date              SCREENINGDATE;
  public SimpleDateFormat   displayDate;
  public SimpleDateFormat   dataBaseDate;
  private Vector            HEADERVECTOR;
  private Vector            vSIDNO;
  private Vector            vSTU;
  private String[][]        sStuData;
  private Object[][]        oData;
  private Vector            vecData;
  private boolean letters;

  JTextField    setupDateJTF;
  PAMSComboBox  orderByPCB;
  PAMSComboBox  yearPCB;
  PAMSComboBox  districtPCB;
  PAMSComboBox  schoolPCB;
  PAMSComboBox  typeOrderPCB;
  PAMSComboBox  pcbNurses;
  PAMSComboBox  pcbGradeFrom;
  PAMSComboBox  pcbGradeTo;
  JCheckBox     lettersJCB;
  JCheckBox     blankJCB;

  private Master       master;
  private PCLDataLink  dLink;
  private ResultSet    rs;
  public  discUtil     du;

  private boolean LETTERS;

  private void grabVars()
  {
    //Grabs the Values From The Content Pane Before BuildingThe Table'

    YEAR            = du.noNull(yearPCB.getSelectedItem().toString());
    DISTRICT        = du.noNull(districtPCB.getSelectedItem().toString());
    SCHOOL          = du.noNull(schoolPCB.getSelectedItem().toString());
    NURSES          = du.noNull(pcbNurses.getSelectedItem().toString());
    sGradeF         = du.noNull(pcbGradeFrom.getSelectedItem().toString());
    sGradeT         = du.noNull(pcbGradeTo.getSelectedItem().toString());
    ORDERBY         = du.noNull(orderByPCB.getSelectedItem().toString());

    // An ORDERBY value starting with "PERIOD" selects the period path. The character at positions
    // 7 to 8 is zero-padded, so "PERIOD 3" gives sPeriod "03".
    if(du.isStringEq("PERIOD",du.getSubstring(ORDERBY,0,6),true))
    {
      sType             = "PERIOD";
      sPeriod           = "0"+du.getSubstring(ORDERBY,7,8);
    }
    else if(du.isStringEq("HOMEROOM",ORDERBY,true))
    {
      sType = "HOMEROOM";
      sPeriod = "00";
    }

    TYPEORDER       = du.noNull(typeOrderPCB.getSelectedItem().toString());
    letters         = lettersJCB.isSelected();

    // The school entry is a code followed by a name. "012 North Elementary" gives SCHOOL "012" and
    // SCHOOLNAME "North Elementary".
    StringTokenizer st = new StringTokenizer(SCHOOL);
    // A blank selection has no tokens, so the school code falls back to "000".
    if(!st.hasMoreTokens())
      SCHOOL = "000";
    else if(st.hasMoreTokens())
      SCHOOL = st.nextToken().trim();

    SCHOOLNAME = "";
    if(!st.hasMoreTokens())
      SCHOOLNAME = "SCHOOL NAME NOT FOUND";
    else
    {
      // Every token after the code is joined with single spaces, so runs of spaces in the name
      // collapse to one.
      do
      {
        SCHOOLNAME = SCHOOLNAME + st.nextToken().trim() + " ";
      }
      while(st.hasMoreTokens());
      SCHOOLNAME = SCHOOLNAME.trim();
    }
    if(lettersJCB.isSelected())
      LETTERS = true;
    else
      LETTERS = false;

    // If the date text does not parse, SCREENINGDATE keeps its previous value and all later
    // queries use that date.
    try
    {
      SCREENINGDATE = displayDate.parse(setupDateJTF.getText().toString());
    }
    catch (ParseException pe)
    {
      System.out.println("In grabVars of heScoliosisLoader: " + pe);
    }
  }

  /**
   * Fills vSIDNO with the student ids for the chosen period or homeroom. nQType records which
   * query ran, and later steps pick their column and label handling from it.
   */
  private void buildSIDNO()
  {
    String sQuery = "";
    nQType = 0;
    // The list is cleared first so that repeated runs do not append to the ids of an earlier run.
    vSIDNO.removeAllElements();

    if (du.isStringEq("PERIOD",sType,true))
    {
      sQuery    = "SELECT DISTINCT scsidno, sclname, scfsname ";
      sQuery   += "FROM schedprd, stu0001 WHERE scsidno = stsidno and scclsprd = '" + sqlText(sPeriod) + "' ";
      sQuery   += "AND scyear = '" + sqlText(YEAR) + "' ";
      sQuery   += "AND scyear = styear ";
      sQuery   += "AND scschool = '" + sqlText(SCHOOL) + "' ";
      sQuery   += "AND scschool = stschool ";
      sQuery   += "AND scdistrict = '" + sqlText(DISTRICT) + "' ";
      sQuery   += "AND sccor = '" + sqlText(TYPEORDER) + "' ";
      // stgrade is converted with to_number so grades compare as numbers. Compared as text, "10"
      // would sort before "9".
      sQuery   += "AND (to_number(stgrade,'00') >= '" + sqlText(sGradeF) + "') ";
      sQuery   += "AND (to_number(stgrade,'00') <= '" + sqlText(sGradeT) + "') ";
      // Students whose leave date is after the screening date are still listed, because they were
      // enrolled on that day.
      sQuery   += "AND (stu0001.stldate is null or stu0001.stldate > '"+ dataBaseDate.format(SCREENINGDATE) +"') ";
      sQuery   += "ORDER BY sclname, scfsname";
      nQType    = 1;
    }
    else if (du.isStringEq("HOMEROOM",sType,true))
    {
      sQuery    = "SELECT DISTINCT stsidno, stlname, stfname ";
      sQuery   += "FROM stu0001 ";
      sQuery   += "WHERE styear = '" + sqlText(YEAR) + "' ";
      // "ALL TEACHERS" drops the homeroom filter, so every homeroom in the school is included.
      if (!du.isStringEq("ALL TEACHERS",du.noNull(TYPEORDER),true))
        sQuery += "AND sthomeroom = '" + sqlText(TYPEORDER) + "' ";
      sQuery   += "AND stdistrict = '" + sqlText(DISTRICT) + "' ";
      sQuery   += "AND (to_number(stgrade,'00') >= '" + sqlText(sGradeF) + "') ";
      sQuery   += "AND (to_number(stgrade,'00') <= '" + sqlText(sGradeT) + "') ";
      sQuery   += "AND stold <>'Y' AND (stu0001.stldate is null or stu0001.stldate > '"+ dataBaseDate.format(SCREENINGDATE) +"') ";
      // For school "700" the school filter is left off, so that query spans the whole district.
      if (!du.isStringEq("700",SCHOOL,true))
        sQuery += "AND stschool = '" + sqlText(SCHOOL) + "' ";
      sQuery   += "ORDER BY stlname, stfname";

      nQType    = 2;
    }
    System.out.println(sQuery);

    try
    {
      if(dLink==null)
        dLink = new PCLDataLink(master.getConnection());

      rs = dLink.executeQuery(sQuery,true);
      rs.beforeFirst();

      while(rs.next())
      {
        // The two queries name the id column differently, so the column is chosen by nQType.
        if(nQType==1)
          vSIDNO.addElement(rs.getString("scsidno"));
        else if(nQType==2)
          vSIDNO.addElement(rs.getString("stsidno"));
      }
      rs.close();
    }
    catch(SQLException sqle)
    {
      System.out.println("in buildsidno and "+sqle);
    }
  }

  /**
   * Doubles single quotes so the value stays inside its SQL literal. A null value becomes the text
   * "null".
   */
  private String sqlText(Object value)
  {
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Turns "2010-03-15..." into "03/15/2010". It reads only the first 10 characters and returns ""
   * for null or shorter input.
   */
  private String fixDate(String date)
  {
    if(date==null)
      return "";
    if(date.length()<10)
      return "";

    String year = date.substring(0,4);
    String mon = date.substring(5,7);
    String day = date.substring(8,10);
    date = mon+"/"+day+"/"+year;
    return date;
  }

  /**
   * Builds one 18-column row per id in vSIDNO. Columns: 0 record flag, 1 name, 2 grade, 3 homeroom
   * or period, 4 "*" mark, 5 result, 6 comments, 7 nurse, 8 SSN, 9 file value, 10 id, 11 recnum,
   * 12 phone, 13 birth date, 14 to 17 address, city, state, zip.
   */
  private void buildResults()
  {
    DisplayMessage dmTemp = new DisplayMessage("Building Table Results - Please Wait...",  new Color(180, 120, 180), new Color(210, 255, 255));
    dmTemp.setVisible(true);
    dmTemp.repaint();

    String sQuery        = "";
    String sInsert       = "";
    vSTU.removeAllElements();
    nSize = vSIDNO.size();
    // Row count and array sizes come from vSIDNO, so buildSIDNO must run before this method.
    oData = new String[nSize][HEADERVECTOR.size()];
    vecData = new Vector();
    sStuData = new String[nSize][7];
    sDate    = du.formatDate(SCREENINGDATE,1);

    boolean          RECORD = false;

    for(int i=0;i<nSize;i++)
    {
      Vector tempVec = new Vector();
      // With blank selected, the result column starts empty; otherwise it defaults to "Pass" until
      // a saved result overrides it.
      if (blankJCB.isSelected())
      {
        tempVec.add(0,"");
        tempVec.add(1,"");
        tempVec.add(2,"");
        tempVec.add(3,"");
        tempVec.add(4,"");
        tempVec.add(5,"");
        tempVec.add(6,"");
        tempVec.add(7,"");
        tempVec.add(8,"");
        tempVec.add(9,"");
        tempVec.add(10,"");
        tempVec.add(11,"");
        tempVec.add(12,"");
        tempVec.add(13,"");
        tempVec.add(14,"");
        tempVec.add(15,"");
        tempVec.add(16,"");
        tempVec.add(17,"");
      }
      else
      {
        tempVec.add(0,"");
        tempVec.add(1,"");
        tempVec.add(2,"");
        tempVec.add(3,"");
        tempVec.add(4,"");
        tempVec.add(5,"Pass");
        tempVec.add(6,"");
        tempVec.add(7,"");
        tempVec.add(8,"");
        tempVec.add(9,"");
        tempVec.add(10,"");
        tempVec.add(11,"");
        tempVec.add(12,"");
        tempVec.add(13,"");
        tempVec.add(14,"");
        tempVec.add(15,"");
        tempVec.add(16,"");
        tempVec.add(17,"");
      }
      vecData.addElement(tempVec);
    }

    for(int i=0;i<nSize;i++)
    {
      Vector tempVec = new Vector();
      tempVec = (Vector)vecData.elementAt(i);
      // Every row starts with the selected nurse. A saved screening record replaces it later.
      tempVec.removeElementAt(7);
      tempVec.add(7,NURSES);
      vecData.removeElementAt(i);
      vecData.add(i,tempVec);
    }

    for(int i=0;i<nSize;i++)
    {
      Vector tempVec = new Vector();
      tempVec = (Vector)vecData.elementAt(i);
      sQuery   = "SELECT DISTINCT stschool,stsidno,stlname,stfname,stmidname,stssn,sthomeroom,styear,stgrade, ";
      sQuery  += "sthphone, sthphone1, stbirthdate, staddress1, stcity, ststate, stzip ";
      sQuery  += "FROM stu0001 ";
      sQuery  += "WHERE styear = '" + sqlText(YEAR) + "' and stdistrict = '"+ sqlText(DISTRICT) + "' ";
      sQuery  += "AND stsidno = '" + sqlText(vSIDNO.elementAt(i)) + "' ";

      try
      {
        if(dLink==null)
          dLink = new PCLDataLink(master.getConnection());

        rs = dLink.executeQuery(sQuery,true);
        // rs.last() takes the last row when several match. If no row matches, the sStuData row
        // stays null and the display row keeps its defaults.
        if(rs.last())
        {
            sStuData[i][0] = du.noNull(rs.getString("stsidno"));
            sStuData[i][1] = du.noNull(rs.getString("stlname"));
            sStuData[i][2] = du.noNull(rs.getString("stfname"));
            sStuData[i][3] = du.noNull(rs.getString("stmidname"));
            sStuData[i][4] = du.noNull(rs.getString("stssn"));
            sStuData[i][5] = du.noNull(rs.getString("stschool"));
            sStuData[i][6] = du.noNull(rs.getString("stgrade"));
            String        sSidno        = du.noNull(rs.getString("stsidno"));
            tempVec.removeElementAt(10);
            tempVec.add(10,sSidno);
            String        sGrade        = du.noNull(rs.getString("stgrade"));
            tempVec.removeElementAt(2);
            tempVec.add(2,sGrade);
            String        sLName        = du.noNull(rs.getString("stlname"));
            String        sFName        = du.noNull(rs.getString("stfname"));
            String        sMName        = du.noNull(rs.getString("stmidname"));
            // Example: "Smith, Ann Lee". With no middle name the result ends in a trailing space.
            String        sName         = sLName+", "+sFName+" "+sMName;
            tempVec.removeElementAt(1);
            tempVec.add(1,sName);
            String        sSSN = du.noNull(rs.getString("stssn"));
            tempVec.removeElementAt(8);
            tempVec.add(8, sSSN);
            String ph = du.noNull(rs.getString("sthphone"));
            String ph1 = du.noNull(rs.getString("sthphone1"));
            String phone  = formatPhone(ph+ph1);
            tempVec.remove(12);
            tempVec.add(12, phone);
            String        dob = fixDate(du.noNull(rs.getString("stbirthdate")));
            tempVec.remove(13);
            tempVec.add(13, dob);
            String        addy = du.noNull(rs.getString("staddress1"));
            tempVec.remove(14);
            tempVec.add(14, addy);
            String        city = du.noNull(rs.getString("stcity"));
            tempVec.remove(15);
            tempVec.add(15, city);
            String        state = du.noNull(rs.getString("ststate"));
            tempVec.remove(16);
            tempVec.add(16, state);
            String        zip = du.noNull(rs.getString("stzip"));
            tempVec.remove(17);
            tempVec.add(17, zip);
            String        sHRoom        = du.noNull(rs.getString("sthomeroom"));
            // Only the homeroom query fills column 3 from the student record. Period rows get
            // their label further down.
            if(nQType==2)
            {
              tempVec.removeElementAt(3);
              tempVec.add(3, sHRoom);
            }
        }
       else
          System.out.print("no rs.last()");

        rs.close();
      }
      catch(SQLException sqle)
      {
        du.printException("buildResults","SQLException",sqle);
      }
      vecData.removeElementAt(i);
      vecData.add(i,tempVec);
    }

    for(int i=0;i<nSize;i++)
    {
      sQuery =  "SELECT hesidno ";
      sQuery += "FROM health ";
      sQuery += "WHERE hesidno = '"+sqlText(sStuData[i][0])+"' and hedistrict = '"+sqlText(DISTRICT)+"' ";
      System.out.println(sQuery);
      try
      {
        if(dLink==null)
          dLink = new PCLDataLink(master.getConnection());

        rs = dLink.executeQuery(sQuery,true);
        // A health row is inserted only when none exists for this student and district, so each
        // run adds at most one per student.
        if(!rs.last())
        {
          // quotes inside student data are doubled so the literal stays intact
          sInsert =  "INSERT INTO health ";
          sInsert += "(hesidno,helname,hefname,hemidname,hessn,heschool,hedistrict) ";
          sInsert += "VALUES (";
          sInsert += "'"+String.valueOf(sStuData[i][0]).replace("'","''")+"',";
          sInsert += "'"+String.valueOf(sStuData[i][1]).replace("'","''")+"',";
          sInsert += "'"+String.valueOf(sStuData[i][2]).replace("'","''")+"',";
          sInsert += "'"+String.valueOf(sStuData[i][3]).replace("'","''")+"',";
          sInsert += "'"+String.valueOf(sStuData[i][4]).replace("'","''")+"',";
          sInsert += "'"+sqlText(SCHOOL)+"',";
          sInsert += "'"+sqlText(DISTRICT)+"')";
          if(dLink==null)
            dLink = new PCLDataLink(master.getConnection());
          dLink.execute(sInsert,true);
        }
        rs.close();
      }
      catch(SQLException sqle)
      {
        du.printException("buildResults","SQLException",sqle);
      }
    }
    if (nQType==1)
    {
      for(int i=0;i<nSize;i++)
      {
        Vector tempVec = new Vector();
        tempVec = (Vector)vecData.elementAt(i);
        tempVec.removeElementAt(3);
        // Period rows are labelled like "P03 " followed by the teacher entry.
        tempVec.add(3,"P"+sPeriod+" "+TYPEORDER);
        vecData.removeElementAt(i);
        vecData.add(i,tempVec);
      }
    }
    // In blank mode no saved screenings are loaded, so every row keeps its empty defaults.
    if (!blankJCB.isSelected())
    {
      for(int i=0;i<nSize;i++)
      {
        Vector tempVec = new Vector();
        tempVec = (Vector)vecData.elementAt(i);
        sQuery = "SELECT recnum, slpass, slnurse, slcomments, slkm ";
        sQuery += "FROM scoliosis ";
        sQuery += "WHERE slscreendate = '"+sqlText(sDate)+"' ";
        sQuery += "AND slsidno = '"+sqlText(vSIDNO.elementAt(i))+"' and sldistrict = '"+sqlText(DISTRICT)+"' ";

        try
        {
          if(dLink==null)
            dLink = new PCLDataLink(master.getConnection());

          rs = dLink.executeQuery(sQuery,true);
          if(rs.last())
          {
            // "R" marks a row that already has a saved screening for this date.
            tempVec.removeElementAt(0);
            tempVec.add(0,"R");
            // One saved record anywhere sets RECORD, and that skips the attendance check below for
            // every student.
            RECORD = true;
            tempVec.removeElementAt(11);
            tempVec.add(11,makeString(rs.getString("recnum")));
            String comments = du.noNull(rs.getString("slcomments"));
            tempVec.removeElementAt(6);
            tempVec.add(6,comments);
            String nurse = du.noNull(rs.getString("slnurse"));
            tempVec.removeElementAt(7);
            tempVec.add(7,nurse);
            String km = du.noNull(rs.getString("slkm"));
            if (du.isStringEq("*",km,true))
            {
              tempVec.removeElementAt(4);
              tempVec.add(4,"*");
            }
            String pass = du.noNull(rs.getString("slpass"));
            // Both letter and word codes map to three results: P, Y and Yes show Pass; F, N and No
            // show Fail; "*" shows Not Tested; A shows Attempted. Any other code leaves the
            // default in column 5.
            if(du.isStringEq("P",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Pass");
            }
            else if(du.isStringEq("F",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Fail");
            }
            else if(du.isStringEq("*",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Not Tested");
            }
            else if(du.isStringEq("Y",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Pass");
            }
            else if(du.isStringEq("N",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Fail");
            }
            else if(du.isStringEq("Yes",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Pass");
            }
            else if(du.isStringEq("No",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Fail");
            }
            else if(du.isStringEq("A",pass,true))
            {
              tempVec.removeElementAt(5);
              tempVec.add(5,"Attempted");
            }
            else
              pass = "";
          }
        }
        catch(SQLException sqle)
        {
          du.printException("buildResults","SQLException",sqle);
        }
        vecData.removeElementAt(i);
        vecData.add(i,tempVec);
      }
    }
    String dhhFile = readDHHFileName();
    String temp = "";
    // The file lookup runs only when a file name was found. Rows are matched on the SSN in column
    // 8, and a match sets the "*" mark and column 9.
    if (!dhhFile.equals(""))
    {
      for(int i=0;i<nSize;i++)
      {
        Vector tempVec = new Vector();
        tempVec = (Vector)vecData.elementAt(i);

        temp = readDHHFile(tempVec.elementAt(8).toString(),dhhFile);
        if(!temp.equals(""))
        {
          tempVec.removeElementAt(4);
          tempVec.add(4,"*");
          tempVec.removeElementAt(9);
          tempVec.add(9,makeString(temp));
        }
      }
    }

    // Attendance is checked only when no saved screening exists for this date. This keeps absence
    // marks from overwriting saved results.
    if(!RECORD)
    {
      for(int i=0;i<nSize;i++)
      {
        Vector tempVec = new Vector();
        tempVec = (Vector)vecData.elementAt(i);

        // An attendance row for the screening date with a null atcicd marks the student absent:
        // the result becomes Not Tested and the comment becomes ABSENT.
        sQuery = "SELECT * from attendance where atsidno = '" + sqlText(makeString(vSIDNO.elementAt(i).toString())) + "' and atrecdate = '" + dataBaseDate.format(SCREENINGDATE) + "' and atcicd is null and atdistrict = '" + sqlText(DISTRICT) + "' ";
        try
        {
          if(dLink==null)
            dLink = new PCLDataLink(master.getConnection());

          rs = dLink.executeQuery(sQuery,true);
          if(rs.first())
          {
            tempVec.removeElementAt(5);
            tempVec.add(5,"Not Tested");
            tempVec.removeElementAt(6);
            tempVec.add(6,"ABSENT");
            vecData.removeElementAt(i);
            vecData.add(i,tempVec);

          }
        }
        catch(Exception e){System.out.println(e);}
      }
    }

    // The wait message is closed before the table is rebuilt from vecData.
    dmTemp.dispose();
    buildThis(false);
  }
}
