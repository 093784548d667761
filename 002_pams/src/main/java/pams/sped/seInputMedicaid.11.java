package pams.sped;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sped.isSped;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;

public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener
{
    private boolean _TestDebug = false;

    private boolean _TestNoFile = false; // runs db query instead of file to get students

    private DataLink dLink = null;

    public boolean flu = false;
    public boolean vision = false;
    private HashMap CurrentIEPMap = new HashMap();
    private String ReimbursementDateLimit = "2015-07-01";
    
    private String YEAR = "";
    private String DISTRICT = "";
    
    private boolean useDHHFile = false;
    
    private JDialog jd = new JDialog();
    private JProgressBar jb = new JProgressBar();
    private JPanel panel = new JPanel();

    private String returnValue = System.getProperties().getProperty("line.separator");
    
    private String PSSN = "";
    private String PLNAME = "";
    private String PMIDNAME = "";
    private String PFNAME = "";
    private String PSUFFIX = "";
    private Master master;
    
    public void readUnisysFile(String unisysFile) throws ParseException
    {
        File theFile = new File("commtxt/UNISYSUNELIGIBLES.txt");
        File theFileWithPCP = new File("commtxt/EligibilesByPCP.txt");

        FileOutputStream fos = null;
        FileOutputStream fos2 = null;
        try {
            fos = new FileOutputStream(theFile);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
        }
        try {
            fos2 = new FileOutputStream(theFileWithPCP);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
        }
        PrintStream ps = new PrintStream(fos);
        StringBuffer fileB = new StringBuffer();
        
        PrintStream ps2 = new PrintStream(fos2);
        StringBuffer fileB2 = new StringBuffer();
        
        Vector ssnVec = new Vector(); // this will store the ssn and medicaidnumber

        if (!unisysFile.equals("")) {
            try {
                new File(unisysFile);
            } catch (Exception e) {
                System.out.println("In readUnisysFile and NO UNISYS FILE PRESENT");
            }

            new Vector(1, 1);
            String approvedSSN = "";

            String mNum = "";
            String line = "";
            String name = "";
            String ssn = "";

            try{
                line = readTextFile(unisysFile);
            }catch(Exception fe){
                System.out.println("In readUnisysFile and " + fe);
            }
            String segmentTag = "NM1*IL*1";
            String[] result = line.split(Pattern.quote(segmentTag));
            for(int i =0; i < result.length; i++){
                String temp = result[i].toString();
                if(temp.contains("AAA")){
                    System.out.println("contains AAA");
                    fileB.append("AAA CODE: " + temp);
                }else{
                    if(temp.contains("EB*6*")){
                        fileB.append("EB6 CODE: " + temp);
                    }else{
                       if(temp.contains("MI")){
                           String delims = "\\*";
                           String[] inner = temp.split(delims);
                           String lName = "";
                           String fName = "";
                           String midName = "";
                           String other = "";
                           String suffix = "";
                           String pcp = "";
                           String dob = "";
                           for(int h = 0; h < inner.length; h++){
                               String current = inner[h].toString();
                               if(h == 1){
                                   lName = current;
                               }
                               if(h == 2){
                                   fName = current;
                               }
                               if(h == 3){
                                   midName = current;
                               }
                               if(h == 4){
                                   other = current;
                               }
                               if(h == 5){
                                   suffix = current;
                               }
                               if(h == 7){
                                   if(current.length() > 13){
                                        mNum = current.substring(0, 13);
                                   }else{
                                       mNum = current;
                                   }
                               }
                               if(h == 9){
                                   if(current.length() > 9){
                                       ssn = current.substring(0, 9);
                                   }else{
                                       ssn = current;
                                   }
                                   Vector aVec = new Vector();
                                   aVec.add(ssn);
                                   aVec.add(mNum);
                                   aVec.add(lName);
                                   aVec.add(fName);
                                   aVec.add(midName);
                                   aVec.add(other);
                                   aVec.add(suffix);
                                   ssnVec.add(aVec);
                               }
                               if(h == 11){
                                   dob = current;
                                   if(dob.endsWith("~EB")){
                                       dob = dob.substring(0, dob.length() - 3);
                                   }
                               }
                               if(current.equals("2120~NM1")){
                                   h += 3;
                                   pcp = inner[h].toString();
                                   
                                   pcp = pcp + " " + inner[h+1].toString();
                                   
                                   if(pcp.endsWith("~PER IC")){
                                       pcp = pcp.substring(0, pcp.length() - 7);
                                   }
                               }
                           }
                           if(!pcp.equals("")){
                               fileB2.append(pcp + ", " + lName + ", " + fName + ", " + mNum + ", " + dob + returnValue);
                           }
                           
                           ssn = "";
                           mNum = "";
                           lName = "";
                           fName = "";
                           midName = "";
                           suffix = "";
                           other = "";
                           dob = "";
                           pcp = "";
                       }
                    }
                }
            }
        }

        if(_TestNoFile){
            ssnVec = buildTestingStudentList();
        }
        
        if (ssnVec.size() > 0) {
            System.out.println("about to get studentinfo after readUnisysFile");
            ps.print(fileB.toString());
            ps.flush();
            ps.close();
            
            ps2.print(fileB2.toString());
            ps2.flush();
            ps2.close();
            
            getStudentInfo(ssnVec);
        } 
    }
    
    private Vector buildTestingStudentList(){
        Vector listV = new Vector();
        try{
        String consultSection = "select distinct cossn from consultation where cosidno in " +
        "(select distinct stsidno from stu0001 where stdistrict = '" + DISTRICT +
        "' and styear = '" + YEAR + "') " +
        "and coscreendate >= '2015-08-01'";
        String query = "SELECT distinct stlname, stfname, stmidname, stsuffix, stsidno, stssn from stu0001 where stssn in (" + consultSection + ") and " +
                "(staddress1 is not null or staddress1 <> '') and " +
                "(stcity is not null or stcity <> '') and " +
                "(stzip is not null or stzip <> '') and " +
                "(stbirthdate is not null) and " +
                "(stgender is not null) and stdistrict = '" + DISTRICT +
                "' and styear = '" + YEAR + "' " +
                "order by stlname, stfname desc";
        ResultSet rs = dLink.executeQuery(query, true);
        System.out.println(query);

           if(rs.first()){
                   rs.beforeFirst();
                   String testInt = "10000000000";
                   int mNum = 55;
                   while (rs.next()) {
                        mNum++;
                        Vector aVec = new Vector();
                        aVec.add(makeString(rs.getString("stssn")));
                        aVec.add(testInt + mNum);
                        aVec.add(makeString(rs.getString("stlname")));
                        aVec.add(makeString(rs.getString("stfname")));
                        aVec.add(makeString(rs.getString("stmidname")));
                        aVec.add("");
                        aVec.add(makeString(rs.getString("stsuffix")));
                        listV.add(aVec);
                   } 

           }
        }catch(Exception e){
            e.printStackTrace();
        }
        return listV;
    }
    
    private void getStudentInfo(Vector vect) throws ParseException
    {
        System.out.println("getting student info: " + vect.size());
        File theFile = new File("commtxt/SOCIALREPORT.txt");
        
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(theFile);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(seInputMedicaid.class.getName()).log(Level.SEVERE, null, ex);
        }
        PrintStream ps = new PrintStream(fos);
        StringBuffer fileB = new StringBuffer();
        
        jd = new JDialog();
        panel = new JPanel();
        jb = new JProgressBar();
        panel.add(jb);
        JLabel label = new JLabel();
        label.setText("Writing Consults");

        jd.getContentPane().add(label, BorderLayout.NORTH);
        jd.getContentPane().add(panel, BorderLayout.CENTER);
        jd.setSize(200,100);
        jd.getContentPane().setVisible(true);

        Date todayD = new Date();
        java.text.SimpleDateFormat medicaidTimef = new java.text.SimpleDateFormat("HHmm");
        medicaidTimef.format(todayD);

        StringBuilder sidnoListBuilder = new StringBuilder("");
        ArrayList al = new ArrayList();

        Vector studentVec = new Vector();
        for (int i = 0; i < vect.size(); i++) {
            boolean go = true;

            Vector vec = new Vector();
            vec = (Vector) vect.elementAt(i);
            String ssn = makeString(vec.elementAt(0).toString());
            if(!al.isEmpty() && al.contains(ssn)){
                go = false;
            }
            al.add(ssn);
            String medNum = makeString(vec.elementAt(1).toString());
            String lName = makeString(vec.elementAt(2).toString());
            String fName = makeString(vec.elementAt(3).toString());
            String midName = makeString(vec.elementAt(4).toString());
            String other = makeString(vec.elementAt(5).toString());
            String suffix = makeString(vec.elementAt(6).toString());
            String query = "";
            if (go) {
                if (medNum.length() == 13) {
                    String ssnLiteral = escapeSqlLiteral(ssn);
                    if(DISTRICT.equals("396")){
                        query = "SELECT * from stu0001 where stssn = '" + ssnLiteral + "' and " +
                        "(staddress1 is not null or staddress1 <> '') and " +
                        "(stcity is not null or stcity <> '') and " +
                        "(stzip is not null or stzip <> '') and " +
                        "(stbirthdate is not null) and " +
                        "(stgender is not null) and stdistrict = '" + DISTRICT +
                        "' and styear = '" + YEAR + "' order by styear desc limit 1";
                    }else{
                        query = "SELECT * from stu0001 where stssn = '" + ssnLiteral + "' and " +
                        "(stbirthdate is not null) and " +
                        "(stgender is not null) and stdistrict = '" + DISTRICT +
                        "' and styear = '" + YEAR + "' order by styear desc limit 1";
                    }
                   
                       if(_TestDebug){
                           System.out.println(query);
                       }
                    
                    if (dLink == null) {
                        getConnection();
                    }

                    try{
                        ResultSet rs = dLink.executeQuery(query, true);
                        if(rs.first()) {
                            rs.last();
                            Vector theVec = new Vector();
                            if(useDHHFile){
                                // if this is turned on, the student names come from the school district data instead of the input file
                                lName = makeString(rs.getString("stlname"));
                                fName = makeString(rs.getString("stfname"));
                                midName = makeString(rs.getString("stmidname"));
                                suffix = makeString(rs.getString("stsuffix"));
                            }
                            String sidno = makeString(rs.getString("stsidno")); // always comes from the district
                            
                            theVec.add(sidno);
                            theVec.add(lName);
                            theVec.add(fName);
                            theVec.add(midName);
                            theVec.add(suffix);
                            theVec.add(makeString(rs.getString("stschool")));
                            theVec.add(makeString(rs.getString("stgrade")));
                            theVec.add(makeString(rs.getString("stgender")));
                            theVec.add(makeString(ssn));
                            System.out.println(theVec);
                            theVec.add(makeString(medNum));
                            theVec.add(makeString(rs.getString("stbirthdate")));
                            theVec.add(makeString(rs.getString("staddress1")));
                            theVec.add(makeString(rs.getString("staddress2")));
                            theVec.add(makeString(rs.getString("stcity")));
                            theVec.add(makeString(rs.getString("ststate")));
                            theVec.add(makeString(rs.getString("stzip")));

                            String ac = makeString(rs.getString("sthphone"));
                            String phone = makeString(rs.getString("sthphone1"));
                            String pre = "";
                            String phoneNumber = "";

                            if(phone.length() == 7){
                                pre = makeString(phone.substring(0, 3));
                                phoneNumber = makeString(phone.substring(3));
                            }

                            theVec.add(ac);
                            theVec.add(pre);
                            theVec.add(phoneNumber);
                            
                            String respFName = "";
                            String respMidName = "";
                            String respLName = "";
                            
                            String guardianFName = makeString(rs.getString("stgfname"));
                            String fatherFName = makeString(rs.getString("stffname"));
                            String motherFName = makeString(rs.getString("stmfname"));
                            
                            if(!guardianFName.equals("")){
                                respFName = makeString(rs.getString("stgfname"));
                                respMidName = makeString(rs.getString("stgmidname"));
                                respLName = makeString(rs.getString("stglname"));
                            }else{
                                if(!fatherFName.equals("")){
                                    respFName = makeString(rs.getString("stffname"));
                                    respMidName = makeString(rs.getString("stfmidname"));
                                    respLName = makeString(rs.getString("stflname"));
                                }else{
                                    if(!motherFName.equals("")){
                                        respFName = makeString(rs.getString("stmfname"));
                                        respMidName = makeString(rs.getString("stmmidname"));
                                        respLName = makeString(rs.getString("stmlname"));
                                    }
                                }
                            }
                            theVec.add(respFName);
                            theVec.add(respMidName);
                            theVec.add(respLName);
                            
                            studentVec.add(theVec);
                            if(studentVec.size() > 1){
                                sidnoListBuilder.append(",").append(sidno);
                            }else{
                                sidnoListBuilder.append(sidno);
                            }
                            fileB.append(makeString(rs.getString("stlname")) + ", " + makeString(rs.getString("stfname")) + " " + ssn + " " + medNum);
                            fileB.append(returnValue);

                    } // end first if
                }catch(SQLException se){
                    System.out.println("In getStudentInfo and" + se);
                    se.printStackTrace();
                }
            }else{
              if(_TestDebug){
                  System.out.println("    skip student: " + medNum);
              }
                
            } // end else
        }

        }//end for

        Date todayD2 = new Date();
        String timeS2 = medicaidTimef.format(todayD2);
        System.out.println(" getStudent Info END at  = " + todayD2 + " at " + timeS2);


        System.out.println("studentVec size = " + studentVec.size());
        if (studentVec.size() > 0) {
            ps.print(fileB.toString());
            ps.flush();
            ps.close();
                
            System.out.println("Vision = " + vision);
            if(vision){
                System.out.println("in getStudentInfo and going to get Screenings()");
                getScreenings(studentVec);
            }else{
                if(!flu){
                    String sidnoListS = sidnoListBuilder.toString();
                    buildCurrentIEPMap(sidnoListS);
                }
                System.out.println("in getStudentInfo and going to get consults()");
                getConsults(studentVec);
            }
        }
    }
    
    private static String escapeSqlLiteral(String value){
        return value.replace("\\", "\\\\").replace("'", "''");
    }
    
     private void buildCurrentIEPMap(String sidnoListS){
        CurrentIEPMap.clear();
        CurrentIEPMap = new HashMap();
        try{
            String query = "select distinct coscreendate from consultation where cosidno in (" + 
                    StringUtil.formatCSV(sidnoListS) +
                        ") and codistrict = '" + DISTRICT + 
                        "' and (conurse is not null or conurse <> '') and coscreendate >= '" + 
                        ReimbursementDateLimit + 
                        "' and cotransmitdate is null order by coscreendate";

                if(dLink == null){
                    this.getConnection();
                }
                if(_TestDebug){
                    System.out.println(query);
                }

                ResultSet rs = dLink.executeQuery(query, true);
            
                if(rs.first()){
                    rs.beforeFirst();
                    
                    java.util.Date date = new Date();
                    isSped checkIEP = new isSped(date, Master.getConnection());
                    
                    while(rs.next()){
                        java.util.Date checkDate = rs.getDate("coscreendate");
                        HashMap tempMap = checkIEP.isIEPCurrent(sidnoListS, checkDate);
                        if(!tempMap.isEmpty()){
                            CurrentIEPMap.putAll(tempMap);
                        }
                    }

                }

            }catch(Exception e){
                e.printStackTrace();
            }
    }
    
    private void getNurseName(String name){
        String firstName = "";
        String lastName = "";
        String recnum = "";
        boolean initial = false;
        if(!name.equals("")){
        if(name.indexOf(",") != -1){
            StringTokenizer st = new StringTokenizer(name, ",");
            if (!st.hasMoreTokens()) {
                lastName = "";
            } else if (st.hasMoreTokens()) {
                lastName = st.nextToken().trim();
            }

            if (!st.hasMoreTokens()) {
                firstName = "";
            } else if (st.hasMoreTokens()) {
                firstName = st.nextToken().trim();
            }
        }else{
            initial = true;
            firstName = name.substring(0, 1);
            lastName = name.substring(1);
        }
        }else{
            firstName = "";
            lastName = "";
        }

        if(!lastName.equals("")){
     try {
            String secPI = "";
            if(dLink == null){
                dLink = new DataLink(master);
            }
            // escape quotes so names like O'Brien don't break the query
            String safeLastName = lastName.replace("'", "''");
            String safeFirstName = firstName.replace("'", "''");
            secPI = "Select pelastname, pefirstname, pessn, pegensuffix, pemiddlename,recnum from personalinfo ";
        if(initial){secPI = secPI + 
                "where pelastname = '" + safeLastName + "' and pefirstname  LIKE '" + safeFirstName + "%' and pedistrict = '" + DISTRICT + "' limit 1";
        }else{
            secPI = secPI + "where pelastname = '" + safeLastName + "' and pefirstname = '" + safeFirstName + "' and pedistrict = '" + DISTRICT + "' limit 1";
        }
            if(_TestDebug){
                System.out.println(secPI);
            }
            ResultSet secRS = dLink.executeQuery(secPI, true);

            if (secRS.first()) {
                recnum = makeString(secRS.getString("recnum"));
                String fxnCode = isANurse(recnum);
                if(!fxnCode.equals("")){
                    PFNAME = makeString(secRS.getString("pefirstname"));
                    PLNAME = makeString(secRS.getString("pelastname"));
                    PMIDNAME = makeString(secRS.getString("pemiddlename"));
                    PSUFFIX = makeString(secRS.getString("pegensuffix"));
                    PSSN = makeString(secRS.getString("pessn"));
                }else{
                    PFNAME = "";
                    PLNAME = "";
                    PMIDNAME = "";
                    PSUFFIX = "";
                    PSSN = "";
                }
            }else{
                PFNAME = "";
                PLNAME = "";
                PMIDNAME = "";
                PSUFFIX = "";
                PSSN = "";
            }
            secRS.close();
      } catch (SQLException sqle) {
           System.out.println("In getNurseName and error: " + sqle);
           sqle.printStackTrace();
      } // end catch
        }else{
            PFNAME = "";
            PLNAME = "";
            PMIDNAME = "";
            PSUFFIX = "";
            PSSN = "";
        } // end else
    }
    
    private String isANurse(String recordNumber){
       String returnString = "";
       try {
            if(dLink == null){
                dLink = new DataLink(master);
            }
            String funcCodeCheck = "";
            if(!flu && !vision){
                
                String yearStart = makeString(YEAR.substring(0, 2));
                String currentHRYear = "20" + yearStart;
                funcCodeCheck = " and schoolyr = '" + currentHRYear + "' and obj = '118' and func = '2134'"; // for consults
            }
            String secPI = "Select func from pesitpos where ref = '" + recordNumber + "'" + funcCodeCheck;
            ResultSet secRS = dLink.executeQuery(secPI, true);
            if (secRS.first()) {
                returnString = makeString(secRS.getString("func"));
            }else{
                returnString = "";
            }
            secRS.close();
            return returnString;
      } catch (SQLException sqle) {
        System.out.println("In isANurse and error: " + sqle);
        sqle.printStackTrace();
        returnString = "";
        return returnString;
      } // end catch
   }
    
   private boolean checkBillNoForNurseConsultType(String billnumber){
        boolean returnBoo = false;
        
        String query = "SELECT mcservprodid from medicaidservice where " + 
                "mcservbillno = '" + billnumber + "' and mcservdistrict = '" + DISTRICT + "' limit 1";
        System.out.println(query);      
        if (dLink == null) {
            getConnection();
        }

         try {
            ResultSet rs = dLink.executeQuery(query, true);
            if(rs.first()){
                String temp = makeString(rs.getString("mcservprodid"));
                if(temp.equals("T1001") || temp.equals("T1018") || temp.equals("T1502") || temp.equals("T1002") || 
                        temp.equals("90473") || temp.equals("90660")){
                    returnBoo = true;
                }else{
                    if(temp.equals("99173") || temp.equals("92551")){
                        showErrorDlg("The billing group number chosen on the setup box \n "
                                + "has services saved for hearing and vision screenings and cannot be used"
                                + " \nfor consults.  \n\nPlease transmit the current billing group number for \n"
                                + "hearing and vision screenings first.");
                        setCursor(new Cursor(0));

                    }else{
                        showErrorDlg("The billing group number chosen on the setup box \n "
                                + "has services saved for therapies and cannot be used"
                                + " \nfor consults.  \n\nPlease either transmit the current billing group number for \n"
                                + "professional/therapy claims or enter other professional\n/therapy claims.");
                        setCursor(new Cursor(0));
                    } // end else
                } // end else
            }else{
                returnBoo = true; // there is nothing saved for this bill number so it is clear for use
            } // end else
         }catch(Exception ex){
             System.out.println("In checkBillNoForNurseConsultType and " + ex);
             ex.printStackTrace();
         }
        return returnBoo;
   }
   
   private boolean checkBillNoForVisionHearingType(String billnumber){
         boolean returnBoo = false;

        String query = "SELECT mcservprodid from medicaidservice where " +
                "mcservbillno = '" + billnumber + "' and mcservdistrict = '" + DISTRICT + "' limit 1";
        System.out.println(query);
        if (dLink == null) {
            getConnection();
        }

        try {
            ResultSet rs = dLink.executeQuery(query, true);
            if(rs.first()){
                String temp = makeString(rs.getString("mcservprodid"));
                if(temp.equals("T1001") || temp.equals("T1018") || temp.equals("T1502") || temp.equals("T1002") || 
                        temp.equals("90473") || temp.equals("90660")){
                    showErrorDlg("The billing group number chosen on the setup box \n"
                                + " has services saved for consultations and cannot be used \n"
                                + "for vision and hearing screenings.  \n\n"
                                + "Please transmit the current billing group number for \n"
                                + "consultations first.");
                                
                    setCursor(new Cursor(0));
                }else{
                    if(temp.equals("99173") || temp.equals("92551")){
                        returnBoo = true;
                    }else{
                        showErrorDlg("The billing group number chosen on the setup box \n "
                                + "has services saved for therapies and cannot be used \n"
                                + "for vision and hearing screenings.  \n\n"
                            + "Please transmit the current billing group number for \n"
                                + "professional/therapy claims first.");
                        
                        setCursor(new Cursor(0));
                    } // end else
                } // end else
            }else{
                returnBoo = true; // there is nothing saved for this bill number so it is clear for use
            } // end else
        }catch(Exception ex){
             System.out.println("In checkBillNoForVisionHearingType and " + ex);
             ex.printStackTrace();
        }

        return returnBoo;
   }
}
