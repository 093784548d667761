package pams.sped;

import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.event.PopupMenuListener;
import pams.misc.DataLink;

public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener {
    
    private boolean _TestDebug = false;
    
    private DataLink dLink = null;
    
    public boolean flu = false;
    
    private HashMap StaffSSNMap = new HashMap();
    private HashMap CurrentIEPMap = new HashMap();
    private Vector consultVec = new Vector();
    
    private String ReimbursementDateLimit = "2015-07-01";
    
    private String DISTRICT = "";
    private String consultMessage = "";
    private String returnValue = System.getProperties().getProperty("line.separator");
    private Vector GLOBALVEC;
    private String PSSN = "";
    private String PLNAME = "";
    
    private String PMIDNAME = "";
    private String PFNAME = "";
    private String PSUFFIX = "";
    
    private void getConsults(Vector vec) {
        Date todayD = new Date();
        System.out.println(" getConsults Start at  = " + todayD);
        boolean print = true;
        GLOBALVEC = new Vector();
        if (vec.size() > 0) {
            for (int i = 0; i < vec.size(); i++) {
                Vector insideVec = new Vector();

                insideVec = (Vector) vec.elementAt(i);
                String sid = makeString(insideVec.elementAt(0).toString());
                String lName = makeString(insideVec.elementAt(1).toString());
                String fName = makeString(insideVec.elementAt(2).toString());
                String midName = makeString(insideVec.elementAt(3).toString());
                String suffix = makeString(insideVec.elementAt(4).toString());
                String school = makeString(insideVec.elementAt(5).toString());

                String grade = makeString(insideVec.elementAt(6).toString());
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
                String query = "";
                String addOn = "";
                if (flu) {
                    addOn += "and (codxcode = '4871' or codxcode = 'V06') " ;
                } else {
                    addOn += "and ((codxcode is not null or codxcode <> '') OR (cocptcode in ('T1018', 'T1502', 'T1002', 'T1001'))) and (codxcode != '4871' and codxcode != 'V06') " ;
                }
                
                if(print) {
                    System.out.println(addOn);
                    print = false;
                }
                
                if (DISTRICT.equals("396")) {
                    query = "SELECT * from consultation where cosidno = '" + sid + "' and codistrict = '" + DISTRICT + "' " + addOn + "and (conurse is not null or conurse <> '') "
                            + "and cotransmitdate is null and coscreendate >= '" + ReimbursementDateLimit + "' " + "ORDER BY cosidno, coscreendate LIMIT 50";
                } else {
                    query = "SELECT * from consultation where cosidno = '" + sid + "' and codistrict = '" + DISTRICT + "' " + addOn + "and (conurse is not null or conurse <> '') "
                            + "and cotransmitdate is null and coscreendate >= '" + ReimbursementDateLimit + "' " + "order by cosidno, coscreendate LIMIT 50";
                }
                if (dLink == null) {
                    getConnection();
                }
                
                try {
                    if(_TestDebug) System.out.println(query);
                    ResultSet rs = dLink.executeQuery(query, true);
                    if (rs.first()) {
                        rs.beforeFirst();
                        while (rs.next()) {
                            Vector theVec = new Vector();
                            theVec.add(makeString(sid));
                            theVec.add(makeString(lName));
                            theVec.add(makeString(fName));
                            theVec.add(makeString(midName));
                            theVec.add(makeString(suffix));
                            theVec.add(makeString(school));
                            theVec.add(makeString(grade));
                            theVec.add(makeString(gender));
                            theVec.add(makeString(ssn));
                            theVec.add(makeString(medNum));
                            theVec.add(makeString(bDay));
                            theVec.add(makeString(addy));
                            theVec.add(makeString(addy1));
                            theVec.add(makeString(city));
                            theVec.add(makeString(state));
                            theVec.add(makeString(zip));
                            theVec.add(makeString(ac));
                            theVec.add(makeString(pre));
                            theVec.add(makeString(phone));
                            theVec.add(makeString(respFName));
                            theVec.add(makeString(respMidName));
                            theVec.add(makeString(respLName));
                            String coScreenDate = makeString(rs.getString("coscreendate"));
                            theVec.add(coScreenDate);
                            String dxCode = makeString(rs.getString("codxcode"));
                            theVec.add(dxCode);
                            theVec.add(makeString(rs.getString("coreason")));  // add the reason

                            String testNurse = makeString(rs.getString("conurse"));
                            // nurse details are cached per nurse id
                            if (StaffSSNMap.containsKey(testNurse)) {
                                Vector nurseRowV = (Vector) StaffSSNMap.get(testNurse);
                                PLNAME = makeString((String) nurseRowV.elementAt(0));
                                PFNAME = makeString((String) nurseRowV.elementAt(1));
                                PMIDNAME = makeString((String) nurseRowV.elementAt(2));
                                PSUFFIX = makeString((String) nurseRowV.elementAt(3));
                                PSSN = makeString((String) nurseRowV.elementAt(4));
                            } else {
                                getNurseName(testNurse);
                                Vector nurseRowV = new Vector();
                                nurseRowV.addElement(PLNAME);
                                nurseRowV.addElement(PFNAME);
                                nurseRowV.addElement(PMIDNAME);
                                nurseRowV.addElement(PSUFFIX);
                                nurseRowV.addElement(PSSN);
                                StaffSSNMap.put(testNurse, nurseRowV);
                            }

                            theVec.add(PLNAME);
                            theVec.add(PFNAME);
                            theVec.add(PMIDNAME);
                            theVec.add(PSUFFIX);
                            theVec.add(PSSN);
                            
                            if (!flu) {
                                String key = sid + "_" + coScreenDate;
                                if (!CurrentIEPMap.containsKey(key)) {
                                    continue;  // skip consultations without a matching IEP entry
                                }
                            }
                            
                            theVec.add(makeString(rs.getString("recnum")));
                            
                            theVec.addElement(makeString(rs.getString("cocptcode")));
                            theVec.addElement(makeString(rs.getString("counit")));

                            if (!dxCode.equals("") && !PSSN.equals("") && !dxCode.equals("99999")) {  // then add to GLOBALVEC
                                if (!city.equals("")) {
                                    if (!state.equals("")) {
                                        if (!zip.equals("")) {
                                            if (!addy.equals(""))
                                            {
                                                if (zip.length() == 5) {
                                                    GLOBALVEC.add(theVec);
                                                } else {
                                                    consultMessage += "ZIP CODE NOT LONG ENOUGH, " + theVec.elementAt(1).toString() + ", " + theVec.elementAt(2).toString() + " " + theVec.elementAt(3).toString() + returnValue;
                                                    Vector innerVec = new Vector();
                                                    innerVec.add(DISTRICT);
                                                    innerVec.add(school);
                                                    innerVec.add(sid);
                                                    innerVec.add(theVec.elementAt(1).toString());
                                                    innerVec.add(theVec.elementAt(2).toString());
                                                    innerVec.add(theVec.elementAt(3).toString());
                                                    innerVec.add("Consultation");
                                                    innerVec.add("ZIP CODE LENGTH ERROR");
                                                    consultVec.add(innerVec);
                                                }
                                            } else {
                                                consultMessage += "NO ADDRESS FOUND, " + theVec.elementAt(1).toString() + ", " + theVec.elementAt(2).toString() + " " + theVec.elementAt(3).toString() + returnValue;
                                                Vector innerVec = new Vector();
                                                innerVec.add(DISTRICT);
                                                innerVec.add(school);
                                                innerVec.add(sid);
                                                innerVec.add(theVec.elementAt(1).toString());
                                                innerVec.add(theVec.elementAt(2).toString());
                                                innerVec.add(theVec.elementAt(3).toString());
                                                innerVec.add("Consultation");
                                                innerVec.add("NO ADDRESS FOUND");
                                                consultVec.add(innerVec);
                                            }
                                        } else {
                                            consultMessage += "NO ZIP FOUND, " + theVec.elementAt(1).toString() + ", " + theVec.elementAt(2).toString() + " " + theVec.elementAt(3).toString() + returnValue;
                                            Vector innerVec = new Vector();
                                            innerVec.add(DISTRICT);
                                            innerVec.add(school);
                                            innerVec.add(sid);
                                            innerVec.add(theVec.elementAt(1).toString());
                                            innerVec.add(theVec.elementAt(2).toString());
                                            innerVec.add(theVec.elementAt(3).toString());
                                            innerVec.add("Consultation");
                                            innerVec.add("NO ZIP FOUND");
                                            consultVec.add(innerVec);
                                        }
                                    } else {
                                        consultMessage += "NO STATE FOUND, " + theVec.elementAt(1).toString() + ", " + theVec.elementAt(2).toString() + " " + theVec.elementAt(3).toString() + returnValue;
                                        Vector innerVec = new Vector();
                                        innerVec.add(DISTRICT);
                                        innerVec.add(school);
                                        innerVec.add(sid);
                                        innerVec.add(theVec.elementAt(1).toString());
                                        innerVec.add(theVec.elementAt(2).toString());
                                        innerVec.add(theVec.elementAt(3).toString());
                                        innerVec.add("Consultation");
                                        innerVec.add("NO STATE FOUND");
                                        consultVec.add(innerVec);
                                    }
                                } else {
                                    consultMessage += "NO CITY FOUND, " + theVec.elementAt(1).toString() + ", " + theVec.elementAt(2).toString() + " " + theVec.elementAt(3).toString() + returnValue;
                                    Vector innerVec = new Vector();
                                    innerVec.add(DISTRICT);
                                    innerVec.add(school);
                                    innerVec.add(sid);
                                    innerVec.add(theVec.elementAt(1).toString());
                                    innerVec.add(theVec.elementAt(2).toString());
                                    innerVec.add(theVec.elementAt(3).toString());
                                    innerVec.add("Consultation");
                                    innerVec.add("NO CITY FOUND");
                                    consultVec.add(innerVec);
                                }
                            }
                        }
                    }
                } catch (Exception se) {
                    System.out.println("In getConsults and" + se);
                    se.printStackTrace();
                }
            }
        }
        
        Date todayD2 = new Date();
        SimpleDateFormat medicaidTimef2 = new SimpleDateFormat("HHmm");
        String timeS2 = medicaidTimef2.format(todayD2);
        System.out.println(" getConsults END at  = " + todayD2 + " at " + timeS2);
        if (GLOBALVEC.size() > 0) {
            makePatients();
        } else {
            System.out.println("GLOBALE VEC empty");
        }
    }
    private void saveScreenDate(String recnum, String element, Date date) {
        String query = "";
        if (element.startsWith("v")) {
            query = "UPDATE vision set viapptdate = '" + date + "' where recnum = " + recnum;
        } else {
            query = "UPDATE hearing set hrapptdate = '" + date + "' where recnum = " + recnum;
        }
        if (dLink == null) {
            getConnection();
        }         
        try {
            dLink.executeUpdate(query, true);
        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
        }
    }
}
