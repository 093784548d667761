package pams.sped;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Pattern;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.miscPrintJasperReport;

public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener
{
    private  boolean _TestNoFile = false;
    private  String version = "seInputMedicaid 12.10.15 - kmp";
    private boolean DebugMedicaidInsert = false;

    private DataLink dLink = null;

    public boolean flu = false;
    public boolean vision = false;
    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    private Vector consultVec = new Vector();
    private Vector visionVec = new Vector();
    private String YEAR = "";
    private String DISTRICT = "";
    private String BILLNO = "";
    private String visionMessage = "";
    private String consultMessage = "";
    private JDialog jd = new JDialog();
    private JProgressBar jb = new JProgressBar();
    private JPanel panel = new JPanel();
    private Vector GLOBALVEC;

    private String addThirty(Date startC)
    {
        Calendar endC = new GregorianCalendar();
        endC.setTime(startC);
        endC.add(Calendar.DATE, 30);
        // a result falling on a weekend is moved to the following Monday
        int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SATURDAY)
        {
            endC.add(Calendar.DATE, 2);
        } else
        {
            if (dayOfWeek == Calendar.SUNDAY)
            {
                endC.add(Calendar.DATE, 1);
            }
        }

        Date returnDate = new Date(endC.getTime().getTime());
        return pgf.format(returnDate);
    }

    private String subtractAYear(Date startC)
    {
        Calendar endC = new GregorianCalendar();
        endC.setTime(startC);
        endC.roll(Calendar.YEAR, false);

        Date returnDate = new Date(endC.getTime().getTime());
        return pgf.format(returnDate);

    }

    public void makePatients()
    {

        System.out.println("In makePatients() " + GLOBALVEC.size());
        if (dLink == null)
        {
            getConnection();
        }
         for (int i = 0; i < GLOBALVEC.size(); i++)
        {
            jb.setValue(i);
            jb.setStringPainted(true);
             jb.paint(this.getGraphics());
            panel.repaint();
            jd.repaint();
            Vector insideVec = new Vector();
            insideVec = (Vector) GLOBALVEC.elementAt(i);

            String sid = makeString(insideVec.elementAt(0).toString());
            String lName = makeString(insideVec.elementAt(1).toString());
            String fName = makeString(insideVec.elementAt(2).toString());
            String midName = makeString(insideVec.elementAt(3).toString());
            String suffix = makeString(insideVec.elementAt(4).toString());

            String school = makeString(insideVec.elementAt(5).toString());
            makeString(insideVec.elementAt(6).toString());

            String gender = makeString(insideVec.elementAt(7).toString());
            String ssn = makeString(insideVec.elementAt(8).toString());
            String medNum = makeString(insideVec.elementAt(9).toString());

            String bDay = makeString(insideVec.elementAt(10).toString());

            String addy = makeString(insideVec.elementAt(11).toString());
            String addy1 = makeString(insideVec.elementAt(12).toString());
            String city = makeString(insideVec.elementAt(13).toString());
            String state = makeString(insideVec.elementAt(14).toString());
            String zip = makeString(insideVec.elementAt(15).toString());

            String ac = makeString(insideVec.elementAt(16).toString());
            String pre = makeString(insideVec.elementAt(17).toString());
            String phone = makeString(insideVec.elementAt(18).toString());

            String respFName = makeString(insideVec.elementAt(19).toString());
            String respMidName = makeString(insideVec.elementAt(20).toString());
            String respLName = makeString(insideVec.elementAt(21).toString());

            String screendate = makeString(insideVec.elementAt(22).toString());
            String dx = makeString(insideVec.elementAt(23).toString());
            String reason = makeString(insideVec.elementAt(24).toString());

            String nurseLName = makeString(insideVec.elementAt(25).toString());
            String nurseFName = makeString(insideVec.elementAt(26).toString());
            String nurseMidName = makeString(insideVec.elementAt(27).toString());
            String nurseSuffix = makeString(insideVec.elementAt(28).toString());
            String nurseSSN = makeString(insideVec.elementAt(29).toString());

            String recnum = makeString(insideVec.elementAt(30).toString());
            String cptCode = "";
            String timeUnit = "";

            String sc = "";
            String suspCond = "";
            String suspCondCare = "";
            String refReason = "";
            String drFName = "";
            String drLName = "";
            String drAC = "";
            String drPrefix = "";
            String drPhone = "";
            String immComp = "";
            String immCompReason = "";

            String apptDate = "";
            if (vision)
            {
                sc = makeString(insideVec.elementAt(31).toString());
                suspCond = makeString(insideVec.elementAt(32).toString());
                suspCondCare = makeString(insideVec.elementAt(33).toString());
                refReason = makeString(insideVec.elementAt(34).toString());
                drFName = makeString(insideVec.elementAt(35).toString());
                drLName = makeString(insideVec.elementAt(36).toString());
                drAC = makeString(insideVec.elementAt(37).toString());
                drPrefix = makeString(insideVec.elementAt(38).toString());
                drPhone = makeString(insideVec.elementAt(39).toString());
                immComp = makeString(insideVec.elementAt(40).toString());
                immCompReason = makeString(insideVec.elementAt(41).toString());
                apptDate = makeString(insideVec.elementAt(42).toString());
            } else
            {
                cptCode = makeString((String) insideVec.elementAt(31));
                timeUnit = makeString((String) insideVec.elementAt(32));
            }

            try
            {
                String query = "SELECT * from medicaid where mcbillno = '" + BILLNO + "' and mcsidno = '" + sid + "' and mcdistrict = '" + DISTRICT + "'";
                ResultSet rs = dLink.executeQuery(query, true);

                if (rs.first())
                {
                    Vector claimVec = new Vector();
                    claimVec.add(sid);
                    claimVec.add(lName);
                    claimVec.add(fName);
                    claimVec.add(midName);
                    claimVec.add(suffix);

                    claimVec.add(ssn);
                    claimVec.add(screendate);
                    claimVec.add(dx);
                    claimVec.add(reason);
                    claimVec.add(nurseLName);

                    claimVec.add(nurseFName);
                    claimVec.add(nurseMidName);
                    claimVec.add(nurseSuffix);
                    claimVec.add(nurseSSN);
                    claimVec.add(recnum);

                    claimVec.add(medNum);
                    if (vision)
                    {
                        claimVec.add(sc);
                        claimVec.add(suspCond);
                        claimVec.add(suspCondCare);
                        claimVec.add(refReason);
                        claimVec.add(drFName);

                        claimVec.add(drLName);
                        claimVec.add(drAC);
                        claimVec.add(drPrefix);
                        claimVec.add(drPhone);
                        claimVec.add(immComp);

                        claimVec.add(immCompReason);
                        claimVec.add(apptDate);
                    } else
                    {
                        claimVec.add(cptCode);
                        claimVec.add(timeUnit);
                    }

                    if (!nurseSSN.equals(""))
                    {
                        if (vision)
                        {
                            saveScreeningService(claimVec);
                        } else
                        {
                            saveConsultService(claimVec);
                        }
                    } else
                    {
                        System.out.println(" no nurse for the record: " + sid + " on " + screendate);
                    }


                } else
                {
                    query = "INSERT INTO medicaid (mcsidno, mcbillno, mcpatlname, mcpatfname, mcpatmidname, " +
                            "mcpatsuffix, mcpatssn, mcpatgender, mcpatmedicaidnum, mcpatbirthdate, " +
                            "mcpatadd1, mcpatadd2, mcpatcity, mcpatstate, mcpatzip, " +
                            "mcpatguardlname, mcpatguardfname, mcpatguardmidname, mcpatphonearea, mcpatphoneprefix, " +
                            "mcpatphonenumber, mcschool, mctransactcode, mcdistrict) " +
                            " VALUES('" + StringUtil.truncate(sid, 9) + "', " +
                            "'" + BILLNO + "', '" +
                            StringUtil.truncate(lName, 60) + "', '" +
                            StringUtil.truncate(fName, 35) + "', '" +
                            StringUtil.truncate(midName, 25) + "', '" +
                            StringUtil.truncate(suffix, 10) + "', '" +
                            StringUtil.truncate(ssn, 9) + "', '" +
                            StringUtil.truncate(gender, 1) + "', '" +
                            StringUtil.truncate(medNum, 13) + "', '" +
                            bDay + "', '" +
                            StringUtil.truncate(addy, 55) + "', '" +
                            StringUtil.truncate(addy1, 55) + "', '" +
                            StringUtil.truncate(city, 30) + "', '" +
                            StringUtil.truncate(state, 2) + "', '" +
                            StringUtil.truncate(zip, 15) + "', '" +
                            StringUtil.truncate(respLName, 60) + "', '" +
                            StringUtil.truncate(respFName, 35) + "', '" +
                            StringUtil.truncate(respMidName, 25) + "', '" +
                            StringUtil.truncate(ac, 3) + "', '" +
                            StringUtil.truncate(pre, 3) + "', '" +
                            StringUtil.truncate(phone, 4) + "', '" +
                            StringUtil.truncate(school, 6) + "', '" +
                            "1" + "', '" +
                            DISTRICT + "')";

                    try
                    {
                        if (DebugMedicaidInsert)
                        {
                            System.out.println("Run Medicaid insert A: " + query);
                        }
                        if (dLink == null)
                        {
                            getConnection();
                        }
                        dLink.executeUpdate(query, true);
                        Vector claimVec = new Vector();
                        claimVec.add(sid);
                        claimVec.add(lName);
                        claimVec.add(fName);
                        claimVec.add(midName);
                        claimVec.add(suffix);

                        claimVec.add(ssn);
                        claimVec.add(screendate);
                        claimVec.add(dx);
                        claimVec.add(reason);
                        claimVec.add(nurseLName);

                        claimVec.add(nurseFName);
                        claimVec.add(nurseMidName);
                        claimVec.add(nurseSuffix);
                        claimVec.add(nurseSSN);
                        claimVec.add(recnum);

                        claimVec.add(medNum);
                        if (vision)
                        {
                            claimVec.add(sc);
                            claimVec.add(suspCond);
                            claimVec.add(suspCondCare);
                            claimVec.add(refReason);
                            claimVec.add(drFName);

                            claimVec.add(drLName);
                            claimVec.add(drAC);
                            claimVec.add(drPrefix);
                            claimVec.add(drPhone);
                            claimVec.add(immComp);

                            claimVec.add(immCompReason);
                            claimVec.add(apptDate);
                        } else
                        {
                            claimVec.add(cptCode);
                            claimVec.add(timeUnit);
                        }

                        if (!nurseSSN.equals(""))
                        {
                            if (vision)
                            {
                                saveScreeningService(claimVec);
                            } else
                            {
                                saveConsultService(claimVec);
                            }
                        } else
                        {
                            System.out.println(" no nurse for the record: " + sid + " on " + screendate);
                        }

                    } catch (java.sql.SQLException se)
                    {
                        System.out.println("In makePatients() and " + se);
                        se.printStackTrace();
                    }
                }
            } catch (SQLException sq)
            {
                System.out.println("In makePatients() and " + sq);
                sq.printStackTrace();
            }
        }

        Vector headerVec = new Vector();
        headerVec.add("DISTRICT");
        headerVec.add("SCHOOL");
        headerVec.add("SIDNO");
        headerVec.add("LAST NAME");
        headerVec.add("FIRST NAME");
        headerVec.add("MIDDLE NAME");
        headerVec.add("SCREENING TYPE");
        headerVec.add("REASON   ");

        if (consultVec.size() > 0)
        {
            showErrorDlg("The following students' consultations were not \n" +
                    "imported because of missing information in the student master:\n" + consultMessage);

            JTable conTable = new JTable(consultVec, headerVec);
            conTable = printSpacing(conTable);
            new miscPrintJasperReport(conTable, 2, "ERROR REPORT", "",
                    "YEAR: " + YEAR, "CONSULTATIONS", "", "heInputMedicaid", version, "", "", "", 7, 7);
        } else
        {
            System.out.println(" consult vec is empty");
        }
        if (visionVec.size() > 0)
        {
            showErrorDlg("The following students' vision and/or hearing screenings were not \n" +
                    "imported because of missing information in the student master:\n" + visionMessage);

            JTable visTable = new JTable(visionVec, headerVec);
            visTable = printSpacing(visTable);
            new miscPrintJasperReport(visTable, 2, "ERROR REPORT", "",
                    "YEAR: " + YEAR, "VISION/HEARING SCREENINGS", "", "heInputMedicaid", version, "", "", "", 7, 7);
        } else
        {
            System.out.println(" vision vec is empty");
        }
        flu = false;
        vision = false;
        consultVec = new Vector();
        visionVec = new Vector();
        consultMessage = "";
        visionMessage = "";
        jd.getContentPane().setVisible(false);
    }


    private JTable printSpacing(JTable Printing)
    {
        String name = "";
        for (int A = 0; A < Printing.getColumnCount(); A++)
        {

            name = Printing.getColumnName(A).trim();
            if (A < 3)
            {
                try
                {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(40);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(55);
                    tc.setWidth(55);
                } catch (Exception setcolsize)
                {
                    setcolsize.printStackTrace();
                }
            } else if (name.contains("NAME"))
            {
                try
                {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(40);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(85);
                    tc.setWidth(85);
                } catch (Exception setcolsize)
                {
                    setcolsize.printStackTrace();
                }
            } else if (name.contains("TYPE"))
            {
                try
                {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(40);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(100);
                    tc.setWidth(100);
                } catch (Exception setcolsize)
                {
                    setcolsize.printStackTrace();
                }
            } else
            {
                try
                {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(100);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(160);
                    tc.setWidth(160);
                } catch (Exception setcolsize)
                {
                    setcolsize.printStackTrace();
                }
            }
        }
        return Printing;
    }

    public String readUnisysFile(String ssnToMatch, String unisysFile)
    {
        String returnString = "";
        int notEligibleCount = 0;




        if (!unisysFile.equals(""))
        {

            File ELIGIBLE = null;
            try
            {
                ELIGIBLE = new File(unisysFile);
            } catch (Exception e)
            {
                System.out.println("NO UNISYS FILE PRESENT");
                return returnString;
            }

            Vector ssnVec = new Vector(1, 1);
            String line = "";
            StringTokenizer strT = null;
            String approvedSSN = "";
            String mNum = "";
            String test;
            String testM;
            String testS;
            try
            {
                line = readTextFile(unisysFile);
            } catch (Exception fe)
            {
                System.out.println("In readUnisysFile and " + fe);
            }
            String[] result = line.split(Pattern.quote("NM1*IL*1"));

            for (int i = 0; i < result.length; i++)
            {
                String temp = result[i].toString();
                if (!temp.contains("AAA") && !temp.contains("EB*6*"))
                {
                    strT = new StringTokenizer(temp, "*");
                    while (strT.hasMoreTokens()) {
                        test = strT.nextToken().toString();
                        if (test.equals("MI"))
                        {
                            if (strT.hasMoreTokens()) {
                                testM = strT.nextToken().toString();
                                if (testM.length() > 12) {
                                    mNum = testM.substring(0, 13);
                                }
                            }
                        }
                        else if (test.equals("SY"))
                        {
                            if (strT.hasMoreTokens()) {
                                testS = strT.nextToken().toString();
                                if (testS.length() > 9) {
                                    approvedSSN = testS.substring(0, 9);
                                    if (approvedSSN.equals(ssnToMatch))
                                    {
                                        returnString = mNum;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        System.out.println("not eligible count = " + notEligibleCount);
        return returnString;
    }




    private String readTextFile(String fullPathFilename) throws IOException
    {
        BufferedReader reader = new BufferedReader( new FileReader (fullPathFilename));
        String returnString = "";

            returnString = reader.readLine();

            reader.close();

        return returnString;
    }

    private void readDHHForConsults(String fileName) throws java.text.ParseException
    {
        Vector ssnVec = new Vector();
        if (!fileName.equals(""))
        {
            BufferedReader br = null;
            try
            {
                br = new BufferedReader(new FileReader(fileName));
            } catch (FileNotFoundException fn)
            {
                System.out.println("In readDHHForConsults and " + fn);
                return;
            } catch (Exception fn)
            {
                System.out.println("In readDHHForConsults and " + fn);
                fn.printStackTrace();
                return;
            }
            String line;
            StringTokenizer strT = null;
            boolean eof = false;
            String approvedSSN = "";
            String mNum = "";

            int count = 0;
            while (!eof)
            {
                try
                {
                    line = br.readLine();
                    if (line == null)
                    {
                        eof = true;
                        continue;
                    } else
                    {
                        strT = new StringTokenizer(line, "|");
                        strT.nextToken();
                        mNum = strT.nextToken();
                        strT.nextToken();
                        strT.nextToken();
                        strT.nextToken();
                        strT.nextToken();
                        approvedSSN = strT.nextToken();

                        Vector insideVec = new Vector();

                        insideVec.add(approvedSSN);
                        insideVec.add(mNum);
                        insideVec.add("");
                        insideVec.add("");
                        insideVec.add("");
                        insideVec.add("");
                        insideVec.add("");
                        ssnVec.add(insideVec);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    if (e.toString().startsWith("java.util.NoSuchElement"))
                    {
                        showWarningDlg("Please select to use Unisys file on Setup Box!");
                        return;
                    } else
                    {
                        System.out.println("In readDHHForConsults " + e);
                    }
                }
            }
        }
        if (_TestNoFile)
        {
            ssnVec = buildTestingStudentList();
        }
        if(ssnVec.size() > 0)
        {
            getStudentInfo(ssnVec);
        }

    }
}
