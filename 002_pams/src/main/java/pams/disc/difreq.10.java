package pams.disc;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscManDescExtractor;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import pams.misc.GetInstructionalDay;
import pams.misc.manualReader;
import pams.sped.miscIsJsped;

public class difreq extends JFrame {
    private javax.swing.JComboBox year;
    private String DistFROM, DistTO, dateFROM, dateTO, gradeFROM, gradeTO, scFROM, scTO, schoolYear;
    private boolean acFlag, dayFlag, dowFlag, inFlag, jspedB, jspedCode, loFlag,
            moFlag, noneB, spedB, stFlag, tiFlag, busFlag;
    private discUtil du;
    private JDialog processDialog;
    private JLabel processLabel;
    private JPanel processPanel, processPanel2;
    private JProgressBar pbar;
    private miscIsJsped mijTest;
    private manualReader manualLoader;
    private JComboBox TimeC;
    isInCodeStore inSpec;

    
    private Vector specialList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        int refTotal = 0;
        double stuTotal = 0, avgTotal = 0, perTotal = 0;
        
        try {
            if (stusRS == null)
                return returnV;
            try {
                if (! stusRS.first())
                    return returnV;
            } catch (Exception convertFirstEx) {
                System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            
            Vector code = new Vector(1, 1);
            
            if (inFlag) {
                Vector temp;
                temp = du.cleanVector(this.getIncidentCodes(), true, true);
                for (int i = 0; i < temp.size(); i++) {
                    Vector holding = new Vector(1, 1);
                    holding.add(du.noNull(temp.elementAt(i).toString()));
                    code.add(holding);
                }
            } else if (acFlag) {
                Vector temp;
                temp = du.cleanVector(
                        manualLoader.getVector(busFlag ? "bus_admin_actions"
                        : "admin_actions"), true, true);
                for (int i = 0; i < temp.size(); i++) {
                    Vector holding = new Vector(1, 1);
                    holding.add(du.noNull(temp.elementAt(i).toString()));
                    code.add(holding);
                }
                
                Vector holding = new Vector(1, 1);
                holding.add("15b In-School Expulsion");
                code.add(holding);
            }
            
            int nVectorMax = code.size();
            int stuBody = 0, dayMonth = 30;
            String sidno = "", prevSid = "NOPE", incident = "", prevIn = "",
                incidentD = "",prevIncCode="";
            int ref = 0, stu = 0;
            String query = "Select count(distinct stsidno) from stu0001 where styear ='"+ schoolYear+"' "+
                    "and (stdistrict >= '"+DistFROM+"' and stdistrict <='"+ DistTO+"') "+
                    "and (stschool >= '"+scFROM+"' and stschool <='"+ scTO+"') ";
                    if ((gradeFROM.equals("-1") && (!gradeTO.equals("-1")))){
                        query=query+"and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"') ";
                    } else {
                        query=query+"and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";
                    }
                    query=query+"and (stldate is null or stldate >= '"+dateTO+"') "+
                    "and (stedate is null or stedate <= '"+dateTO+"')";

            ResultSet temp = getStus(query);
            
            if (temp.first()) {
                String te = temp.getString("count");
                te = (te != null) ? te.trim() : "0";
                stuBody = Integer.parseInt(te);
            }
            
            int stuT = 0, refT = 0;
            showProcessingMsg();
            stusRS.last();
            String year="2004";
            try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            year = sdf.format(new Date(dateFROM));
            }catch(Exception e){}
            int rows = stusRS.getRow(), procCounter = 1,count =1;
            
            pbar.setMaximum(rows);
            HashMap recnums = new HashMap();
            HashMap sids = new HashMap();
            HashMap totalSids = new HashMap();
            stusRS.first();
            
            //When we filter the printout order by student ID number and
            //compare each one turns out to be the same so the student is only
            //counted once per request not overall accross all the request
            String index = "incident_locations";
            if(busFlag)
                index="bus_"+index;
            if (after2011(year)) {
               index += "2011";
            }
            miscManDescExtractor mr=new miscManDescExtractor(index, false);
            String incCode="";
            do {
                processLabel.setText(" Processing record " + procCounter + " of " + rows);
                processPanel2.repaint();
                pbar.setValue(procCounter);
                processPanel.paint(processPanel.getGraphics());
                pbar.setStringPainted(true);
                procCounter++;
                
                //Have we already proccessed this DIF request
                Vector colsV = new Vector(1, 1);
                String recnum = du.noNull(stusRS.getString("direcnum"));
                if (!recnums.containsValue(recnum)) {
                    recnums.put("recnum", recnum);
                    
                    String timeCheck = TimeC.getSelectedItem().toString().trim();
                    if (!timeCheck.startsWith("Any")) {
                        Date day = stusRS.getDate("rdate");
                        String time = stusRS.getString("rtime");
                        time = (time != null) ? time.trim() : "";
                        
                        GetInstructionalDay gid = new GetInstructionalDay();
                        gid.checkDay(day, scFROM, DistFROM, schoolYear);
                        boolean During = gid.checkTime(time, scFROM, DistFROM, schoolYear);
                        if (timeCheck.startsWith("Out of ")) {
                            if (During)
                                continue;
                        } else {
                            if (!During)
                                continue;
                        }
                    }
                    
                    if (inFlag)
                        incident = du.noNull(stusRS.getString("diicode1"));
                    else if (acFlag)
                        incident = du.noNull(stusRS.getString("diadact1"));
                    else if (stFlag)
                        incident = du.noNull(stusRS.getString("direpbystaffid"));
                    else if (loFlag)
                        if(after2011(schoolYear)){
                            System.out.println("=================");
                            System.out.println("stus: "+stusRS.getString("dilocate"));
                           incident = mr.getTranslatedCodeLeft(du.noNull(stusRS.getString("dilocate")));
                                System.out.println("incident: "+incident);
                           incCode = stusRS.getString("dilocate");
                            if(incident.equals(du.noNull(stusRS.getString("dilocate")))){
                                System.out.println("incident again: "+incident);
                                incident = du.noNull(stusRS.getString("dilocate"));
                            }else{
                               
                                incident=incident.substring(3);
                            }
                        }else
                            incident = du.noNull(stusRS.getString("dilocate"));
                    else if (moFlag || dayFlag || dowFlag)
                        incident = du.noNull(stusRS.getString("dirdate"));
                    else if (tiFlag)
                        incident = du.noNull(stusRS.getString("dirtime"));
                    
                    sidno = du.noNull(stusRS.getString("disidno"));
                    boolean skip = false;
                    if (!totalSids.containsValue(sidno))
                        totalSids.put(sidno, sidno);
                    if (! sids.containsValue(sidno))
                        sids.put(sidno, sidno);
                    else
                        skip = true;
                    System.out.println("sid size = " + sids.size() + " skip = " + skip);
                    
                    if ((moFlag) || (dayFlag)) {
                        year = incident.substring(0, 4);
                        if ((incident.substring(5, 7)).toString().equals("01")) {
                            incident = "January";
                            dayMonth = 31;
                        } else if ((incident.substring(5, 7)).toString().equals("02")) {
                            incident = "February";
                            dayMonth = 28;
                        } else if ((incident.substring(5, 7)).toString().equals("03")) {
                            incident = "March";
                            dayMonth = 31;
                        } else if ((incident.substring(5, 7)).toString().equals("04")) {
                            incident = "April";
                            dayMonth = 30;
                        } else if ((incident.substring(5, 7)).toString().equals("05")) {
                            incident = "May";
                            dayMonth = 31;
                        } else if ((incident.substring(5, 7)).toString().equals("06")) {
                            incident = "June";
                            dayMonth = 30;
                        } else if ((incident.substring(5, 7)).toString().equals("07")) {
                            incident = "July";
                            dayMonth = 31;
                        } else if ((incident.substring(5, 7)).toString().equals("08")) {
                            incident = "August";
                            dayMonth = 31;
                        } else if ((incident.substring(5, 7)).toString().equals("09")) {
                            incident = "September";
                            dayMonth = 30;
                        } else if ((incident.substring(5, 7)).toString().equals("10")) {
                            incident = "October";
                            dayMonth = 31;
                        } else if ((incident.substring(5, 7)).toString().equals("11")) {
                            incident = "November";
                            dayMonth = 30;
                        } else if ((incident.substring(5, 7)).toString().equals("12")) {
                            incident = "December";
                            dayMonth = 31;
                        }
                    } else if (dowFlag) {
                        if (incident.equals("0"))
                            incident = "Sunday";
                        if (incident.equals("1"))
                            incident = "Monday";
                        if (incident.equals("2"))
                            incident = "Tuesday";
                        if (incident.equals("3"))
                            incident = "Wednesday";
                        if (incident.equals("4"))
                            incident = "Thursday";
                        if (incident.equals("5"))
                            incident = "Friday";
                        if (incident.equals("6"))
                            incident = "Saturday";
                    } else if (tiFlag) {
                        if (incident.length() == 3)
                            incident = incident.substring(0, 1);
                        else if (incident.length() == 4)
                            incident = incident.substring(0, 2);
                        
                        if (incident.equals("6"))
                            incident = "6 AM";
                        else if (incident.equals("7"))
                            incident = "7 AM";
                        else if (incident.equals("8"))
                            incident = "8 AM";
                        else if (incident.equals("9"))
                            incident = "9 AM";
                        else if (incident.equals("10"))
                            incident = "10 AM";
                        else if (incident.equals("11"))
                            incident = "11 AM";
                        else if (incident.equals("12"))
                            incident = "12 PM";
                        else if (incident.equals("13"))
                            incident = "1 PM";
                        else if (incident.equals("14"))
                            incident = "2 PM";
                        else if (incident.equals("15"))
                            incident = "3 PM";
                        else if (incident.equals("16"))
                            incident = "4 PM";
                        else if (incident.equals("17"))
                            incident = "5 PM";
                        else if (incident.equals("18"))
                            incident = "6 PM";
                        else if (incident.equals("19"))
                            incident = "7 PM";
                        else if (incident.equals("20"))
                            incident = "8 PM";
                        else if (incident.equals("21"))
                            incident = "9 PM";
                        else if (incident.equals("22"))
                            incident = "10 PM";
                        else if (incident.equals("23"))
                            incident = "11 PM";
                        else
                            incident = "OTHER";
                    }
                    
                    //*****************************************************
                    //                 SPED CHECK FOR JSP
                    //*****************************************************
                    boolean ADD = false;
                    boolean spedF = false;
                    if ((!noneB) && (!spedB))
                        ADD = true;
                    else if ((jspedB) && (noneB)) {
                        jspedCode = mijTest.isSpedStudent(sidno);
                        if (! jspedCode)
                            ADD = true;
                    } else if ((jspedB) && (spedB)) {
                        jspedCode = mijTest.isSpedStudent(sidno);
                        if (jspedCode) {
                            ADD = true;
                            System.out.println("SIDNO :"+ sidno);
                        }
                    } else {
                        if(inSpec.isInCodeStore(sidno))
                            spedF = true;
                    }
                    
                    if ((noneB) && (! jspedB) && (! spedF))
                        ADD = true;
                    
                    
                    if ((spedB) && (! jspedB) && (spedF))
                        ADD = true;
                    
                    
                    if (! prevSid.equals(sidno)) {
                        if ((! skip) && (ADD))
                            stu++;
                    }
                    
                    if (ADD)
                        ref++;
                    prevSid = sidno;
                    prevIn = incident;
                    prevIncCode=incCode;
                    try {
                        stusRS.next();
                        if (inFlag)
                            incident = du.noNull(stusRS.getString("diicode1"));
                        else if (acFlag)
                            incident = du.noNull(stusRS.getString("diadact1"));
                        else if (stFlag)
                            incident = du.noNull(stusRS.getString("direpbystaffid"));
                        else if (loFlag)
                            if(after2011(schoolYear)){
                                System.out.println("=================");
                                System.out.println("stus: "+stusRS.getString("dilocate"));
                                incCode = stusRS.getString("dilocate");
                                incident = mr.getTranslatedCodeLeft(du.noNull(stusRS.getString("dilocate")));
                                System.out.println("incident: "+incident);
                                if(incident.equals(du.noNull(stusRS.getString("dilocate")))){
                                    System.out.println("incident again: "+incident);
                                    incident = du.noNull(stusRS.getString("dilocate"));
                                }else{
                                  
                                    incident=incident.substring(3);
                                }
                            }else
                                incident = du.noNull(stusRS.getString("dilocate"));
                        else if (moFlag || dayFlag || dowFlag)
                            incident = du.noNull(stusRS.getString("dirdate"));
                        else if (tiFlag)
                            incident = du.noNull(stusRS.getString("dirtime"));
                        
                        if ((moFlag) || (dayFlag)) {
                            if((incident.substring(5, 7)).toString().equals("01")) {
                                incident = "January";
                                dayMonth = 31;
                            } else if ((incident.substring(5, 7)).toString().equals("02")) {
                                incident = "February";
                                dayMonth = 28;
                            } else if ((incident.substring(5, 7)).toString().equals("03")) {
                                incident = "March";
                                dayMonth = 31;
                            } else if ((incident.substring(5, 7)).toString().equals("04")) {
                                incident = "April";
                                dayMonth = 30;
                            } else if ((incident.substring(5, 7)).toString().equals("05")) {
                                incident = "May";
                                dayMonth = 31;
                            } else if ((incident.substring(5, 7)).toString().equals("06")) {
                                incident = "June";
                                dayMonth = 30;
                            } else if ((incident.substring(5, 7)).toString().equals("07")) {
                                incident = "July";
                                dayMonth = 31;
                            } else if ((incident.substring(5, 7)).toString().equals("08")) {
                                incident = "August";
                                dayMonth = 31;
                            } else if ((incident.substring(5, 7)).toString().equals("09")) {
                                incident = "September";
                                dayMonth = 30;
                            } else if ((incident.substring(5, 7)).toString().equals("10")) {
                                incident = "October";
                                dayMonth = 31;
                            } else if ((incident.substring(5, 7)).toString().equals("11")) {
                                incident = "November";
                                dayMonth = 30;
                            } else if ((incident.substring(5, 7)).toString().equals("12")) {
                                incident = "December";
                                dayMonth = 31;
                            }
                        }else if (dowFlag) {
                            if (incident.equals("0"))
                                incident = "Sunday";
                            if (incident.equals("1"))
                                incident = "Monday";
                            if (incident.equals("2"))
                                incident = "Tuesday";
                            if (incident.equals("3"))
                                incident = "Wednesday";
                            if (incident.equals("4"))
                                incident = "Thursday";
                            if (incident.equals("5"))
                                incident = "Friday";
                            if (incident.equals("6"))
                                incident = "Saturday";
                        } else if (tiFlag) {
                            if (incident.length() == 3)
                                incident = incident.substring(0, 1);
                            else if (incident.length() == 4)
                                incident = incident.substring(0, 2);
                            
                            if (incident.equals("6"))
                                incident = "6 AM";
                            else if (incident.equals("7"))
                                incident = "7 AM";
                            else if (incident.equals("8"))
                                incident = "8 AM";
                            else if (incident.equals("9"))
                                incident = "9 AM";
                            else if (incident.equals("10"))
                                incident = "10 AM";
                            else if (incident.equals("11"))
                                incident = "11 AM";
                            else if (incident.equals("12"))
                                incident = "12 PM";
                            else if (incident.equals("13"))
                                incident = "1 PM";
                            else if (incident.equals("14"))
                                incident = "2 PM";
                            else if (incident.equals("15"))
                                incident = "3 PM";
                            else if (incident.equals("16"))
                                incident = "4 PM";
                            else if (incident.equals("17"))
                                incident = "5 PM";
                            else if (incident.equals("18"))
                                incident = "6 PM";
                            else if (incident.equals("19"))
                                incident = "7 PM";
                            else if (incident.equals("20"))
                                incident = "8 PM";
                            else if (incident.equals("21"))
                                incident = "9 PM";
                            else if (incident.equals("22"))
                                incident = "10 PM";
                            else if (incident.equals("23"))
                                incident = "11 PM";
                            else
                                incident = "OTHER";
                        }
                        
                        stusRS.previous();
                    } catch(Exception io) {
                        System.out.println("NO MORE");
                    }
                    
                    //OK, this next section of code compares the incident
                    //code against the data we already have if we find it to be
                    //different then we send the information to the printout
                    //function for display or discarding.
                    if (!prevIn.equals(incident)) {
                        sids.clear();
                        if ((loFlag) || (moFlag) || (tiFlag) || (dayFlag) || (dowFlag))
                            incidentD = prevIn;
                        else {
                            for (int i = 0; i < nVectorMax; i++) {
                                if (code.elementAt(i).toString().substring(1, 3).trim().equals(prevIn)) {
                                    incidentD = code.elementAt(i).toString().substring(3).trim();
                                    incidentD = incidentD.substring(0, incidentD.length() - 1);
                                }
                            }
                        }
                        
                        colsV = new Vector(1, 1);
                        refT += ref;
                        stuT += stu;
                        
                        if ((!loFlag) && (!moFlag) && (!tiFlag) && (!stFlag) && (!dayFlag) && (!dowFlag))
                            colsV.addElement(prevIn);
                        else if ((!loFlag) && (!tiFlag) && (!stFlag)) {
                            if((moFlag) || (dayFlag) || (dowFlag))
                                colsV.addElement(year);
                        } else if (after2011(schoolYear)) {
                            colsV.addElement(prevIncCode);
                        } else {
                            colsV.addElement(String.valueOf(count));
                            count++;
                        }
                        
                        if(stFlag){
                            String AddName="";
                            if(!prevIn.equals(""))
                                AddName+="  ";
                            AddName+=du.noNull(stusRS.getString("direpbyfname"));
                            AddName+=" "+du.noNull(stusRS.getString("direpbylname"));
                            colsV.addElement(prevIn+AddName);
                        }else
                            colsV.addElement(incidentD);
                        
                        String tmp = String.valueOf(ref);
                        
                        for (int xx = tmp.length(); xx < 5; xx++)
                            tmp = " " + tmp;
                        
                        refTotal += ref;
                        colsV.addElement(tmp);
                        
                        if (dayFlag) {
                            double temp2 = ((double) ref / MonthSchoolDays(year, incidentD));
                            DecimalFormat myFormatter = new DecimalFormat("###.##");
                            String output = myFormatter.format(temp2);
                            colsV.addElement(output);
                            stuTotal += Double.parseDouble(output.trim());
                        } else {
                            tmp = String.valueOf(stu);
                            for (int xx = tmp.length(); xx < 5; xx++)
                                tmp = " " + tmp;
                            colsV.addElement(tmp);
                            stuTotal += Double.parseDouble(tmp.trim());
                        }
                              
                        System.out.println("Value of ref="+ref+" stu="+stu);
                        double test2 = 0;
                        if (ref != 0)
                            test2 = (stu > 0) ? Double.parseDouble(String.valueOf(ref)) /
                                Double.parseDouble(String.valueOf(stu)) : 1;
                        
                        String test = String.valueOf(test2);
                        if (test.length() > 5)
                            test = test.substring(0, 4);
                        colsV.addElement(String.valueOf(test));
                        avgTotal += Double.parseDouble(test);
                        
                        double hold2 = 0;
                        
                        if(stu!=0)
                            hold2 = ((Double.parseDouble(String.valueOf(stu)) * 100.0) / Double.parseDouble(String.valueOf(stuBody)));
                            
                        String hold = String.valueOf(hold2);
                        if (hold.length() > 5)
                            hold = hold.substring(0, 4);
                        colsV.addElement(hold);
                        
                        perTotal += hold2;
                        stu = 0;
                        ref = 0;
                        prevSid = "NPO";
                        returnV.addElement(colsV);
                    }
                }
            } while (stusRS.next());
            
            processDialog.dispose();
            
            Vector colsV = new Vector(1, 1); 
            
            if((loFlag) || (moFlag) || (tiFlag) || (dayFlag) || (dowFlag))
                incidentD = prevIn;
            else {
                for (int i = 0; i < nVectorMax; i++) {
                    if (code.elementAt(i).toString().substring(1, 3).trim().equals(prevIn)){
                        incidentD = code.elementAt(i).toString().substring(3).trim();
                        incidentD = incidentD.substring(0, incidentD.length() - 1);
                    }
                }
            }
            
            colsV = new Vector(1, 1);
            refT += ref;
            stuT += stu;
            
            if ((!loFlag) && (!moFlag) && (!tiFlag) && (!stFlag) && (!dayFlag) && (!dowFlag))
                colsV.addElement(prevIn);
            else if ((!loFlag) && (!tiFlag) && (!stFlag)) {
                if ((moFlag) || (dayFlag) || (dowFlag)) {
                    colsV.addElement(year);
                }
            } else if (after2011(schoolYear)) {
                colsV.addElement(incCode);
            } else {
                colsV.addElement(String.valueOf(count));
                count++;
            }
            
            try{
            if(stFlag){
                String AddName="";
                
                if(!prevIn.equals("") && stusRS.last()){
                    AddName+="  ";
                    AddName+=du.noNull(stusRS.getString("direpbyfname"));
                    AddName+=" "+du.noNull(stusRS.getString("direpbylname"));
                    colsV.addElement(prevIn+AddName);
                }else{
                    AddName+="  ";
                    colsV.addElement(prevIn+AddName);
                }
            }else
                colsV.addElement(incidentD);
            }catch(Exception e){
                e.printStackTrace();
            }
            String tmp = String.valueOf(ref);
            
            for (int xx = tmp.length(); xx < 5; xx++) {
                tmp = " " + tmp;
            }
            
            colsV.addElement(tmp);
            refTotal += ref;
            if (dayFlag) {
                double temp2 = ((double) ref / MonthSchoolDays(year, incidentD));
                DecimalFormat myFormatter = new DecimalFormat("###.##");
                String output = myFormatter.format(temp2);
                colsV.addElement(output);
                stuTotal += Double.parseDouble(output.trim());
            } else {
                tmp = String.valueOf(stu);
                for (int xx = tmp.length(); xx < 5; xx++) {
                    tmp = " " + tmp;
                }
                colsV.addElement(tmp);
            }
              
            double test2 = (stu > 0) ? Double.parseDouble(String.valueOf(ref)) /
                Double.parseDouble(String.valueOf(stu)) : 1;
            String test = String.valueOf(test2);
            if (test.length() > 5) {
                test = test.substring(0, 4);
            }
            test2 = Double.parseDouble(test);
            colsV.addElement(String.valueOf(test2));
            avgTotal += test2;
            
            double hold2 = (Double.parseDouble(String.valueOf(stu)) * 100 / Double.parseDouble(String.valueOf(stuBody)));
            System.out.println("S: " + stuBody + " s: " + stu + " f: " + hold2);
            
            String hold = String.valueOf(hold2);
            if (hold.length() > 5) {
                hold = hold.substring(0, 4);
            }
            System.out.println(" f: " + hold);
            hold2 = Double.parseDouble(hold);
            System.out.println(" s: " + hold2);
            colsV.addElement(String.valueOf(hold2));
            perTotal += hold2;
            stu = 0;
            ref = 0;
            returnV.addElement(colsV);
            DecimalFormat myFormatter = new DecimalFormat("###.##");
            colsV = new Vector(1, 1);
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            returnV.addElement(colsV);
            double tempD = (dayFlag) ? stuTotal : totalSids.size();
            String tempTotal = myFormatter.format(tempD);
            colsV = new Vector(1, 1);
            colsV.addElement("TOT");
            colsV.addElement("Total Student Body           " + String.valueOf(stuBody));
            colsV.addElement("   " + String.valueOf(refTotal));
            colsV.addElement("   " + tempTotal);
            colsV.addElement(myFormatter.format(refTotal / tempD));
            colsV.addElement(myFormatter.format(tempD / (stuBody) * 100));
            returnV.addElement(colsV);
        } catch (Exception convertRSEx) {
            System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
            convertRSEx.printStackTrace();
        }
        return returnV;
    }

}
