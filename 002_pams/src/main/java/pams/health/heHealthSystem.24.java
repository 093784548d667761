package pams.health;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

public class heHealthSystem extends javax.swing.JFrame
  implements MouseListener, PopupMenuListener, ItemListener{
    public String progN = "heHealthSystem";
    public boolean DEBUG20071231 = false;

    private JDialog linksSetupDialog;

    private JTextField linksUserJTF = new JTextField();
    private JPasswordField linksPWJTF = new JPasswordField();
    private String LINKSUSER = "";
    private String LINKSPW = "";
    private DataLink dLink = null;
    private Master master;

    private String setupYear = "";
    private String setupSchoolNum = "";
    private String setupSchoolName = "";
    private String setupDistrict = "";
    private String setupGradeF = "";
    private String setupGradeT = "";
    private SimpleDateFormat pgf = new SimpleDateFormat ("yyyy-MM-dd");
    private ResultSet stuRs = null;
    private String userLogin = "NOLOGIN";
    private String userIP = "";

    private static String sqlLiteral(String value){
      return String.valueOf(value).replace("'", "''");
    }

    private String makeStatementClearDate(String rec, String vacc, String ex, String dateOne,
      String dateTwo, String dateThree, String dateFour, String dateFive, String dateSix,
      String dateDue, String comp, String comm){

      System.out.println(rec + " " + vacc + " " + ex + " " + dateOne + " " + dateTwo + " " +
        dateThree+ " " + dateFour + " " + dateFive + " " + dateSix + " " + dateDue + " " + comp
        + " " + comm);

      String returnString = "UPDATE IMMUNIZATIONS set ";
      if (rec.equals(""))
      {
        if (DEBUG20071231) System.out.println (progN + "-In makeStatement and recnum = blank");
        return "";
      }

      if (vacc.equals(""))
      {
        if (DEBUG20071231) System.out.println (progN + "-In makeStatement and vacc = blank");
        return "";
      }

      if (ex.equals("true"))
      {
        ex = "Y";
        returnString += "imexempt = '"+ex+"' ";
      }
      else if (ex.equals("false"))
      {
        ex = "N";
        returnString += "imexempt = '"+ex+"' ";
      }
      else
      {
        ex = "";
        returnString += "imexempt = '"+ex+"' ";
      }

      if (dateOne.equalsIgnoreCase("X"))
        returnString += ", imdate1 = null ";

      if (dateTwo.equalsIgnoreCase("X"))
        returnString += ", imdate2 = null ";

      if (dateThree.equalsIgnoreCase("X"))
        returnString += ", imdate3 = null ";

      if (dateFour.equalsIgnoreCase("X"))
        returnString += ", imdate4 = null ";

      if (dateFive.equalsIgnoreCase("X"))
        returnString += ", imdate5 = null ";

      if (dateSix.equalsIgnoreCase("X"))
        returnString += ", imdate6 = null ";

      if (dateDue.equalsIgnoreCase("X"))
        returnString += ", imdatedue = null ";

      String schoolS = setupSchoolNum;
      try
      {
        schoolS = stuRs.getString("stschool").trim();
      }
      catch (Exception ex3)
      {
        schoolS = setupSchoolNum;
      }

      returnString += ", imdistrict = '"+sqlLiteral(setupDistrict)+"' ";
      returnString += ", imschool = '"+sqlLiteral(schoolS)+"' ";

      if (comp.equals("true"))
      {
        comp = "Y";
        returnString += ", imcomplete = '"+comp+"' ";
      }
      else if (comp.equals("false"))
      {
        comp = "N";
        returnString += ", imcomplete = '"+comp+"' ";
      }
      else
      {
        comp = "";
      }

      // quotes in free-text comments are doubled so they stay inside the SQL literal
      if (!comm.equals(""))
        returnString += ", imcomments = '"+comm.replace("'", "''")+"' ";

      returnString += ", imchangedate = '"+pgf.format(new Date()).toString()+"', imchangewho = '"
        +sqlLiteral(userLogin)+"', imchangeip = '"+sqlLiteral(userIP)+"' ";

      returnString += "where recnum = '"+sqlLiteral(rec)+"'";

      return returnString;
    }

    private void WeightReport_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String imquery = "";
        String schoolS = "";
        String schoolQuery = "";
        String districtQuery = "";
        districtQuery = " and hedistrict = '" + setupDistrict + "' and hedistrict = wedistrict ";

        try
        {
            if (! setupSchoolNum.equals("700"))
            {
                // this is not a district-wide print out
                schoolS = setupSchoolNum;
                schoolQuery = " and heschool = '" + schoolS + "' ";
            }

            imquery = "SELECT * " +
            "FROM weight, health where hesidno = wesidno " +
                districtQuery +
                schoolQuery +
                "ORDER BY helname, hefname";

            new heWeightReport (master, imquery, setupYear, setupDistrict,
                    setupSchoolNum + " " + setupSchoolName, "");

        }
        catch(Exception ee)
        {
            ee.printStackTrace();
        }

       this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    private void StudentListReport_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String imquery = "";
        String schoolS = "";
        String grquery = "";
        String schoolQuery = "";
        String districtQuery = " stdistrict = '" + setupDistrict + "' ";

        try
        {
            if (! setupSchoolNum.equals("700"))
            {
                // this is not a district-wide print out
                schoolS = setupSchoolNum;
                schoolQuery = " and stschool = '" + schoolS + "' ";
            }
            if (setupGradeF.equals("-1"))
            {
                if (setupGradeT.equals("-1"))
                    grquery = " and stgrade = '-1' ";
                else
                    grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '" +
                    setupGradeT + "')) ";
            }
            else
                grquery = " and (stgrade >= '" + setupGradeF + "' and stgrade <= '" +
                setupGradeT + "') ";

            imquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stgfname, stglname, stgmidname, stgsuffix, stschool, stgrade, stethnic, stgender, stsidno, staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, sthphone, sthphone1 " +
                "FROM stu0001 where " +
                districtQuery +
                schoolQuery +
                grquery +
                "and styear = '" + setupYear + "' and stold != 'Y' and stldate is null " +
                "ORDER BY stlname, stfname, stmidname, stsuffix";


            if (DEBUG20071231) System.out.println (progN + "-" + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);

            //grade comes from here
            String gradeRange = "GRADE FROM: " + setupGradeF + "   TO: " + setupGradeT;

            new heStudentListReport (imquery, setupYear, setupDistrict,
                    setupSchoolNum + " " + setupSchoolName, gradeRange, PAMSFrame.getConnection());

        }
        catch(Exception ee)
        {
            ee.printStackTrace();
        }

       this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    private void AsthmaReport_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String imquery = "";
        String schoolS = "";
        String grquery = "";
        String schoolQuery = "";
        String districtQuery = " and stdistrict = '" + setupDistrict + "' and stdistrict = hedistrict ";

        try
        {
            if (! setupSchoolNum.equals("700"))
            {
                // this is not a district-wide print out
                schoolS = setupSchoolNum;
                schoolQuery = " and stschool = '" + schoolS + "' ";
            }
            if (setupGradeF.equals("-1"))
            {
                if (setupGradeT.equals("-1"))
                    grquery = " and stgrade = '-1' ";
                else
                    grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '" +
                    setupGradeT + "')) ";
            }
            else
                grquery = " and (stgrade >= '" + setupGradeF + "' and stgrade <= '" +
                setupGradeT + "') ";

            imquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stschool, stgrade, stethnic, stgender, stsidno, " +
                "heasthma, heasthmamild, heasthmamoderate, heasthmasevere, heasthmamedicationy, heasthmamedication " +
                "FROM stu0001, health where hesidno = stsidno " +
                districtQuery +
                schoolQuery +
                grquery +
                "and (heasthma = 'Y' or " +
                "heasthmamild = 'Y' or " +
                "heasthmamoderate = 'Y' or " +
                "heasthmasevere = 'Y' or " +
                "heasthmamedicationy = 'Y' or " +
                "coalesce(trim(heasthmamedication),'') != '' )" +
                "and styear = '" + setupYear + "' and stold != 'Y' and stldate is null " +
                "ORDER BY stlname, stfname, stmidname, stsuffix";


            if (DEBUG20071231) System.out.println (progN + "-" + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);

            //grade comes from here
            String gradeRange = "GRADE FROM: " + setupGradeF + "   TO: " + setupGradeT;

            if (dLink == null) dLink = new DataLink(master);

            new heAsthmaReport (imquery, setupYear, setupDistrict,
                    setupSchoolNum + " " + setupSchoolName, gradeRange,
                    dLink.createCoStatement().getConnection());

        }
        catch(Exception ee)
        {
            ee.printStackTrace();
        }

       this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    private void AllergiesReport_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String imquery = "";
        String schoolS = "";
        String grquery = "";
        String schoolQuery = "";
        String districtQuery = " and stdistrict = '" + setupDistrict + "' and stdistrict = hedistrict ";

        try
        {
            if (! setupSchoolNum.equals("700"))
            {
                // this is not a district-wide print out
                schoolS = setupSchoolNum;
                schoolQuery = " and stschool = '" + schoolS + "' ";
            }
            if (setupGradeF.equals("-1"))
            {
                if (setupGradeT.equals("-1"))
                    grquery = " and stgrade = '-1' ";
                else
                    grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '" +
                    setupGradeT + "')) ";
            }
            else
                grquery = " and (stgrade >= '" + setupGradeF + "' and stgrade <= '" +
                setupGradeT + "') ";

            imquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stschool, stgrade, stethnic, stgender, stsidno, " +
                "heallergiesinsect, heallergiesfoods, heallergiesdrugs, heallergiesanimals, heallergiesplants, " +
                "hemedicationallergicy, hemedicationallergic, heallergiesdescription " +
                "FROM stu0001, health where hesidno = stsidno " +
                districtQuery +
                schoolQuery +
                grquery +
                "and (heallergiesinsect != '' or heallergiesinsect is not null or " +
                "heallergiesfoods != '' or heallergiesfoods is not null or " +
                "heallergiesdrugs != '' or heallergiesdrugs is not null or " +
                "heallergiesanimals != '' or heallergiesanimals is not null or " +
                "heallergiesplants != '' or heallergiesplants is not null or " +
                "heallergiesdescription != '' or heallergiesdescription is not null or " +
                "hemedicationallergicy != '' or hemedicationallergicy is not null or " +
                "hemedicationallergic != '' or hemedicationallergic is not null) " +
                "and styear = '" + setupYear + "' and stold != 'Y' and stldate is null " +
                "ORDER BY stlname, stfname, stmidname, stsuffix";


            if (dLink == null) dLink = new DataLink(master);

            //grade comes from here
            String gradeRange = "GRADE FROM: " + setupGradeF + "   TO: " + setupGradeT;

            new heAllergiesReport (imquery, setupYear, setupDistrict,
                    setupSchoolNum + " " + setupSchoolName, gradeRange,
                    dLink.createCoStatement().getConnection());

        }
        catch(Exception ee)
        {
            ee.printStackTrace();
        }

       this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    private void readLinksInfo()
    {
        try
        {
            BufferedReader br = new BufferedReader(new FileReader("txt/LINKSUserSetupInfo.txt"));
            String line = br.readLine();
            if (line != null)
            {
                StringTokenizer st = new StringTokenizer(line, ",");
                if (!st.hasMoreTokens())
                    LINKSUSER = "";
                else if (st.hasMoreTokens())
                    LINKSUSER = st.nextToken().trim();

                if (!st.hasMoreTokens())
                    LINKSPW = "";
                else if (st.hasMoreTokens())
                    LINKSPW = st.nextToken().trim();

            }
            else
            {
                writeNonExistentLinksUserInfo();
                readLinksInfo();
            }
            br.close();
       }

       catch(FileNotFoundException fnfe)
       {
            System.out.println(fnfe + "The file, \"LINKSUserSetupInfo.txt,\" cannot be found.\n Writing a new File...");
            writeNonExistentLinksUserInfo();
            readLinksInfo();
       }
       catch(IOException ioe)
       {
          System.out.println(ioe);
          JOptionPane.showMessageDialog(null, "IO Exception in readLinksInfo: " +
          ioe, "Error", JOptionPane.ERROR_MESSAGE);
       }
    }// END readLinksInfo()

    public void writeNonExistentLinksUserInfo()
    {
        try
        {
            FileWriter fw = new FileWriter("txt/LINKSUserSetupInfo.txt");
            PrintWriter pw = new PrintWriter(fw);

            pw.print("");
            pw.print(",");
            pw.print("");
            fw.flush();
            fw.close();
            pw.close();
       }
       catch(FileNotFoundException fnfe)
       {
         System.out.println(fnfe);
         JOptionPane.showMessageDialog(null, "The file, \"LINKSUserSetupInfo.txt,\" cannot be found!");
         return;
       }
       catch(IOException ioe)
       {
          System.out.println(ioe);
          JOptionPane.showMessageDialog(null, "IO Exception in writeNonExistentLinksUserInfo: " +
          ioe, "Error", JOptionPane.ERROR_MESSAGE);
       }
    }// END writeNonExistentLinksUserInfo()

    private void writeLinksUserInfo()
    {
        LINKSUSER = linksUserJTF.getText().toString();
        LINKSPW = linksPWJTF.getText().toString();

       // Write to file
       try
       {
           FileWriter fw = new FileWriter("txt/LINKSUserSetupInfo.txt");
           PrintWriter pw = new PrintWriter(fw);

           pw.print(LINKSUSER+",");
           pw.print(LINKSPW);
           fw.flush();
           fw.close();
           pw.close();
       }
       catch(FileNotFoundException fnfe)
       {
            System.out.println(fnfe);
            JOptionPane.showMessageDialog(null, "The file, \"LINKSUserSetupInfo.txt.txt,\" cannot be found!");
            return;
       }
       catch(IOException ioe)
       {
          System.out.println(ioe);
          JOptionPane.showMessageDialog(null, "IO Exception in writeLinksUserInfo: " +
          ioe, "Error", JOptionPane.ERROR_MESSAGE);
       }
    }// END writeLinksUserInfo()

    private void cancelLinksSetup_actionPerformed(ActionEvent ae) {
        if (linksSetupDialog != null) {
            linksSetupDialog.dispose();
        }
    }

    private void cancelLinksSetup_keyTyped(KeyEvent ke) {
        if (linksSetupDialog != null) {
            linksSetupDialog.dispose();
        }
    }

    private void okayLinksSetup_actionPerformed(ActionEvent ae) {
        // Write to file
        writeLinksUserInfo();
        readLinksInfo();
        if (linksSetupDialog != null) {
            linksSetupDialog.dispose();
        }
    }

    private void okayLinksSetup_keyTyped(KeyEvent ke) {
        writeLinksUserInfo();
        readLinksInfo();
        if (linksSetupDialog != null) {
            linksSetupDialog.dispose();
        }
    }

    private void DietReport_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String imquery = "";
        String schoolS = "";
        String grquery = "";
        String schoolQuery = "";
        String districtQuery = " and stdistrict = '" + setupDistrict + "' and stdistrict = hedistrict ";

        try
        {
            if (! setupSchoolNum.equals("700"))
            {
                // this is not a district-wide print out
                schoolS = setupSchoolNum;
                schoolQuery = " and stschool = '" + schoolS + "' ";
            }
            if (setupGradeF.equals("-1"))
            {
                if (setupGradeT.equals("-1"))
                    grquery = " and stgrade = '-1' ";
                else
                    grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '" +
                    setupGradeT + "')) ";
            }
            else
                grquery = " and (stgrade >= '" + setupGradeF + "' and stgrade <= '" +
                setupGradeT + "') ";

            imquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stschool, stgrade, stethnic, stgender, stsidno, " +
                "hedietblended, hedietlowsalt, hedietlowfat, hedietsupplement, hedietliquid, hedietsoft, hedietdescription, heallergiesdescription " +
                "FROM stu0001, health where hesidno = stsidno " +
                districtQuery +
                schoolQuery +
                grquery +
                "and (hedietblended != '' or hedietblended is not null or " +
                "hedietsoft != '' or hedietsoft is not null or " +
                "hedietlowsalt != '' or hedietlowsalt is not null or " +
                "hedietlowfat != '' or hedietlowfat is not null or " +
                "hedietsupplement != '' or hedietsupplement is not null or " +
                "hedietliquid != '' or hedietliquid is not null or " +
                "hedietdescription != '' or hedietdescription is not null) " +
                "and styear = '" + setupYear + "' and stold != 'Y' and stldate is null " +
                "ORDER BY stlname, stfname, stmidname, stsuffix";


            if (dLink == null) dLink = new DataLink(master);

            //grade comes from here
            String gradeRange = "GRADE FROM: " + setupGradeF + "   TO: " + setupGradeT;


            new heDietReport (imquery, setupYear, setupDistrict,
                    setupSchoolNum + " " + setupSchoolName, gradeRange,
                    PAMSFrame.getConnection());

        }
        catch(Exception ee)
        {
            ee.printStackTrace();
        }

       this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    private void IHPReport_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String imquery = "";
        String schoolS = "";
        String grquery = "";
        String schoolQuery = "";
        String districtQuery = " and stdistrict = '" + setupDistrict + "' and stdistrict = hedistrict ";

        try
        {
            if (! setupSchoolNum.equals("700"))
            {
                // this is not a district-wide print out
                schoolS = setupSchoolNum;
                schoolQuery = " and stschool = '" + schoolS + "' ";
            }
            if (setupGradeF.equals("-1"))
            {
                if (setupGradeT.equals("-1"))
                    grquery = " and stgrade = '-1' ";
                else
                    grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '" +
                    setupGradeT + "')) ";
            }
            else
                grquery = " and (stgrade >= '" + setupGradeF + "' and stgrade <= '" +
                setupGradeT + "') ";

            imquery = "SELECT stfname, stlname, stmidname, stsuffix, hebsetsedate, stschool, stethnic, stgender, stgrade, stbirthdate, " +
                "hephysician, hephysicianphone, heihpdate, hemedicalcard, hedentist, hedentistphone " +
                "FROM stu0001, health where hesidno = stsidno " +
                districtQuery +
                schoolQuery +
                grquery +
                "and styear = '" + setupYear + "' and stold != 'Y' and stldate is null " +
                "ORDER BY stlname, stfname, stmidname, stsuffix";


            if (dLink == null) dLink = new DataLink(master);

            //grade comes from here
            String gradeRange = "GRADE FROM: " + setupGradeF + "   TO: " + setupGradeT;

            new heIHPReport (imquery, setupYear, setupDistrict,
                    setupSchoolNum + " " + setupSchoolName, gradeRange,
                    PAMSFrame.getConnection());

        }
        catch(Exception ee)
        {
            ee.printStackTrace();
        }

       this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

}
