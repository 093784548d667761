/*
 * Prints the discipline referral for the row selected in the parent's table. It reads the student
 * id, referral date and site from that row and runs three queries, for the referral, the student
 * and the school, each limited to the parent's district range. For every matching referral row it
 * gathers field strings and hands them to discPrintReports. All settings come from fields on the
 * parent that the setup dialog fills in: the link, district range, school year and the ISS,
 * special-ed and 504 flags. Without a selected row, a dialog is shown instead.
 */
package pams.disc;

import PamsCoreLib.sped.isSped;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.JTextArea;

import pams.Master;
import pams.misc.showDialog;

class DiISSListDOEPrintListener implements ActionListener {
    final diISSList parent;

    DiISSListDOEPrintListener(diISSList diisslist) {
        super();
        parent = diisslist;
    }

    public void actionPerformed(ActionEvent e) {
        try
        {
            // getSelectedRow gives -1 when nothing is selected, which leads to the dialog below.
            int row = parent.myTable.getSelectedRow();
            if(row >= 0)
            {
                ResultSet rs = null;
                ResultSet rs2 = null;
                ResultSet rs3 = null;
                String timeS[] = new String[7];
                // The id, date and site come from table columns 2, 8 and 0, cast to String;
                // another cell type throws here and is caught by the outer handler.
                String sidno = (String)parent.myTable.getValueAt(row, 2);
                String refdate = (String)parent.myTable.getValueAt(row, 8);
                String site = (String)parent.myTable.getValueAt(row, 0);
                String QueryStr = "SELECT * FROM discipline WHERE disidno='" + sidno + "' AND dirdate='" + refdate + "' AND didistrict >= '" + parent.DistFROM + "' AND didistrict <= '" + parent.DistTO + "' ";
                
                String QueryStr2 = "SELECT stfname,stlname,stgrade,sthphone,sthphone1 FROM stu0001 WHERE stsidno='" + sidno + "' AND styear = '" + parent.schoolYear + "' AND stdistrict >= '" + parent.DistFROM + "' AND stdistrict <= '" + parent.DistTO + "' ";
                String QueryStr3 = "SELECT spstate,spname,spprinclname,spprincfname,spphone1,spphone2  FROM sponsor WHERE spyear = '" + parent.schoolYear + "' and spschool = '" + site + "' AND spdistrict >= '" + parent.DistFROM + "' AND spdistrict <= '" + parent.DistTO + "' ";
                // A failing query only prints its trace; the result sets left null then make the
                // check below skip printing without telling the user.
                try
                {
                    rs = parent.dlink.executeQuery(QueryStr, false);
                    rs2 = parent.dlink.executeQuery(QueryStr2, false);
                    rs3 = parent.dlink.executeQuery(QueryStr3, false);
                }
                catch(SQLException sqle)
                {
                    sqle.printStackTrace();
                }
                // All three queries need at least one row. The loop walks only the referral rows,
                // so each report repeats the student and school values from the first row of the
                // other two.
                if(rs != null && rs.first() && rs2 != null && rs2.first() && rs3 != null && rs3.first())
                {
                    do
                    {
                        System.out.println("Row: " + row + "  sidno: " + sidno + "  refdate: " + refdate);
                        // Indexes 0 to 5 hold the six day ranges, start to end; timeS[6] is never
                        // filled and stays null.
                        timeS[0] = parent.getValue(rs, "dimonstart") + " to " + parent.getValue(rs, "dimonend");
                        timeS[1] = parent.getValue(rs, "dituestart") + " to " + parent.getValue(rs, "ditueend");
                        timeS[2] = parent.getValue(rs, "diwedstart") + " to " + parent.getValue(rs, "diwedend");
                        timeS[3] = parent.getValue(rs, "dithustart") + " to " + parent.getValue(rs, "dithuend");
                        timeS[4] = parent.getValue(rs, "difristart") + " to " + parent.getValue(rs, "difriend");
                        timeS[5] = parent.getValue(rs, "disatstart") + " to " + parent.getValue(rs, "disatend");
                        String suspendFrom;
                        String suspendTo;
                        // issFlag picks which pair of date columns supplies the suspension range.
                        if(parent.issFlag)
                        {
                            suspendFrom = parent.getValue(rs, "difromdate");
                            suspendTo = parent.getValue(rs, "ditodate");
                        } else
                        {
                            suspendFrom = parent.getValue(rs, "diofromdate");
                            suspendTo = parent.getValue(rs, "diotodate");
                        }
                        boolean busFlag = false;
                        String tempS = parent.getValue(rs, "dibus");
                        tempS = tempS != null ? tempS.trim() : "";
                        // The bus flag is set only for an exact Y after trimming; any other value
                        // or null leaves it false.
                        if(tempS.equals("Y"))
                            busFlag = true;
                        boolean bSPED = false;
                        // With install set, the referral date is parsed with the parent's sdf and
                        // reformatted with mijsdf for the lookup. A fresh isSped is built per row
                        // and stored on the parent, replacing the one set up by the okay listener.
                        // A parse failure aborts the whole loop through the outer catch.
                        if(parent.install)
                        {
                            String rdate = rs.getString("dirdate");
                            Date mijrdate = parent.sdf.parse(rdate);
                            rdate = parent.mijsdf.format(mijrdate);
                            parent.mijSPED = new isSped(mijrdate, Master.getConnection());
                            bSPED = parent.mijSPED.wasSpedStudent(sidno, rdate);
                        }
                        boolean b504 = false;
                        // The 504 mark needs both the parent's s504Flag and the student id being
                        // found in inSpecAD's code store.
                        if(parent.s504Flag)
                            if(parent.inSpecAD.isInCodeStore(sidno))
                                b504 = true;
                        // Null columns become strings through noNull; code and description pairs
                        // are joined with a space, so an empty pair yields a single space.
                        String sDIREFNO = discUtil.noNull(rs.getString("direfno"));
                        String sDIDOWS = discUtil.noNull(rs.getString("didows"));
                        String sDIDETENDROOM = discUtil.noNull(rs.getString("didetendroom"));
                        String sDIDETENDFROM = discUtil.noNull(rs.getString("didetendfrom"));
                        String sDIDETENDTO = discUtil.noNull(rs.getString("didetendto"));
                        String sDIREPBYNAME = discUtil.noNull(rs.getString("direpbylname")) + " " + discUtil.noNull(rs.getString("direpbyfname"));
                        String sDIROOM = discUtil.noNull(rs.getString("diroom"));
                        String sSTNAME = discUtil.noNull(rs2.getString("stfname")) + " " + discUtil.noNull(rs2.getString("stlname"));
                        String sSTHPHONE = discUtil.noNull(rs2.getString("sthphone")) + " " + discUtil.noNull(rs2.getString("sthphone1"));
                        String sSTGRADE = discUtil.noNull(rs2.getString("stgrade"));
                        String sSPPRINCNAME = discUtil.noNull(rs3.getString("spprincfname")) + " " + discUtil.noNull(rs3.getString("spprinclname"));
                        String sSPNAME = discUtil.noNull(rs3.getString("spname"));
                        String sDIRDATE = discUtil.noNull(rs.getString("dirdate"));
                        String sDILOCATE = discUtil.noNull(rs.getString("dilocate"));
                        String sDIRTIME = discUtil.noNull(rs.getString("dirtime"));
                        String sDIICODE1 = discUtil.noNull(rs.getString("diicode1")) + " " + discUtil.noNull(rs.getString("diicdesc1"));
                        String sDIICODE2 = discUtil.noNull(rs.getString("diicode2")) + " " + discUtil.noNull(rs.getString("diicdesc2"));
                        String sDIICODE3 = discUtil.noNull(rs.getString("diicode3")) + " " + discUtil.noNull(rs.getString("diicdesc3"));
                        String sDIICODE4 = discUtil.noNull(rs.getString("diicode4")) + " " + discUtil.noNull(rs.getString("diicdesc4"));
                        String sDITACODE1 = discUtil.noNull(rs.getString("ditacode1")) + " " + discUtil.noNull(rs.getString("ditadesc1"));
                        String sDITACODE2 = discUtil.noNull(rs.getString("ditacode2")) + " " + discUtil.noNull(rs.getString("ditadesc2"));
                        String sDITACODE3 = discUtil.noNull(rs.getString("ditacode3")) + " " + discUtil.noNull(rs.getString("ditadesc3"));
                        String sDITACODE4 = discUtil.noNull(rs.getString("ditacode4")) + " " + discUtil.noNull(rs.getString("ditadesc4"));
                        String sDITCONTYPE = discUtil.noNull(rs.getString("ditcontype"));
                        String sDIADACT1 = discUtil.noNull(rs.getString("diadact1")) + " " + discUtil.noNull(rs.getString("diaddesc1"));
                        String sDIADACT2 = discUtil.noNull(rs.getString("diadact2")) + " " + discUtil.noNull(rs.getString("diaddesc2"));
                        String sDIADACT3 = discUtil.noNull(rs.getString("diadact3")) + " " + discUtil.noNull(rs.getString("diaddesc3"));
                        String sDIADACT4 = discUtil.noNull(rs.getString("diadact4")) + " " + discUtil.noNull(rs.getString("diaddesc4"));
                        String sDIONDATE = discUtil.noNull(rs.getString("diondate"));
                        String sDISCOMMDATE = discUtil.noNull(rs.getString("discommdate"));
                        String sDIDIS = discUtil.noNull(rs.getString("didis"));
                        String sDIBUSSTART = discUtil.noNull(rs.getString("dibusstart"));
                        String sDIBUSEND = discUtil.noNull(rs.getString("dibusend"));
                        discUtil.noNull(rs3.getString("spstate"));
                        // The free-text comment columns are wrapped in JTextArea objects,
                        // apparently as discPrintReports takes them.
                        JTextArea jtaDIICOMM = new JTextArea(discUtil.noNull(rs.getString("diicomm")));
                        JTextArea jtaDIINCDESC = new JTextArea(discUtil.noNull(rs.getString("diincdesc")));
                        JTextArea jtaDIDCOMM = new JTextArea(discUtil.noNull(rs.getString("didcomm")));
                        JTextArea jtaDISCOMM = new JTextArea(discUtil.noNull(rs.getString("discomm")));
                        // The report object is created for its effect and not kept; one is made
                        // per referral row, and the last two arguments are empty strings.
                        new discPrintReports(parent.master, timeS, sDIREFNO, sDIDOWS, sDIDETENDROOM, sDIDETENDFROM, sDIDETENDTO, suspendFrom, 
                                suspendTo, sDIREPBYNAME, sDIROOM, sSTNAME, sSTHPHONE, sSTGRADE, sSPPRINCNAME, sSPNAME, bSPED, b504, 
                                sDIRDATE, sDILOCATE, sDIRTIME, sDIICODE1, sDIICODE2, sDIICODE3, sDIICODE4, jtaDIICOMM, sDITACODE1, sDITACODE2, sDITACODE3, sDITACODE4, 
                                sDITCONTYPE, sDIRDATE, jtaDIINCDESC, sDIADACT1, sDIADACT2, sDIADACT3, sDIADACT4, jtaDIDCOMM, jtaDISCOMM, sDIONDATE, sDISCOMMDATE, sDIDIS, 
                                busFlag, sDIBUSSTART, sDIBUSEND, sidno, parent.getLDate(), parent.schoolYear, "", "");
                    } while(rs.next());
                    // Closing happens only when printing ran; a close failure is printed and
                    // ignored.
                    try
                    {
                        rs.close();
                        rs2.close();
                        rs3.close();
                    }
                    catch(Exception vae)
                    {
                        vae.printStackTrace();
                    }
                }
            } else
            {
                // The dialog is stored on the parent's myDialog field.
                parent.myDialog = new showDialog(parent.thisPane, "You have not selected a referral to print!", true);
            }
        }
        catch(Exception termsEx)
        {
            // Any other failure, including a parse error, is only printed; the user sees no
            // message.
            termsEx.printStackTrace();
        }
    }
}
