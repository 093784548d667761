package pams.empsub;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscGetSponsorSchools;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.PAMSFrame;
import pams.misc.manualReader;

public class EmpSubstituteAbsenteeForm extends JFrame implements
		TableModelListener, TableColumnModelListener, ListSelectionListener {

	JRadioButton sidnoRB;

	String usercontyrS;
    
    boolean usingHRBool;

	TreeMap empCodes;
    
    String dateFrom;
    
    String dateTo;
    
    JTable historyTable;

    // used to get the school names for the corresponding school number
    String schoolDistS;
    
    // builds one row per history table entry for the substitute form, including the funding code
    Vector getsubforminfo()
	{
        Vector retV=new Vector(1,1);
        try
        {
            HashMap edlvlHM = new HashMap();
            HashMap retireHM = new HashMap();
            HashMap schnamesHM = new HashMap();
            HashMap totalsHM = new HashMap();
            
            //build the school name listing for the sponsor school
            try
            {
                // A missing current year is treated as blank rather than stopping the build; a
                // failure anywhere in this block leaves the school name map empty, and rows then
                // get blank school names.
                getCurrYear gc = new getCurrYear (PAMSFrame.getConnection());
                String cyearS = gc.getDate();
                gc = null;
                
                if (cyearS==null) cyearS="";
                cyearS=cyearS.trim();
                
                miscGetSponsorSchools mgs = new miscGetSponsorSchools();
                Vector schnamesV=mgs.readSponsorSchoolNumbers(PAMSFrame.getConnection(),cyearS,schoolDistS,"");
                mgs=null;
                
                if (schnamesV==null) schnamesV=new Vector(1,1);
                for (int sI=0; sI<schnamesV.size(); sI++)
                {
                    Vector sV=(Vector)schnamesV.elementAt(sI);
                    String tschS=sV.elementAt(1).toString();
                    String tschnameS=sV.elementAt(2).toString();
                    
                    if (tschS==null) tschS="";
                    tschS=tschS.trim();
                    if (!tschS.equals(""))
                    {
                        if (tschnameS==null) tschnameS="";
                        tschnameS=tschnameS.trim();
                        
                        // School numbers are left padded with zeros to three characters, e.g. "7"
                        // becomes "007", so that keys match the padded numbers built for each
                        // history row.
                        if (tschS.length()<3)
                        {
                            do
                            {
                                tschS = "0" + tschS;
                            }
                            while (tschS.length()<3);
                        }
                        
                        schnamesHM.put(tschS,tschnameS);
                    }
                }
            }
            catch (Exception buildsnamehm)
            {
                buildsnamehm.printStackTrace();
            }
            
            //build the highest education level listing
            manualReader mr = new manualReader();
            // Each manual line is read as a code, then a space, then a description; lines without
            // a space are skipped, and a repeated code keeps the last description.
            try
            {
                Vector edlvlV=mr.getVector("per_highestedu");
                if (edlvlV==null) edlvlV=new Vector(1,1);
                
                for (int eI=0; eI<edlvlV.size(); eI++)
                {
                    String lineS=edlvlV.elementAt(eI).toString();
                    if (lineS==null) lineS="";
                    lineS=lineS.trim();
                    
                    if (!lineS.equals(""))
                    {
                        // Only the first space splits the line, so descriptions may contain
                        // spaces, e.g. "BA Bachelor of Arts" maps "BA" to "Bachelor of Arts".
                        int spclocI=lineS.indexOf(" ",0);
                        if (spclocI>-1)
                        {
                            try
                            {
                                String cdS=lineS.substring(0,spclocI);
                                String descS=lineS.substring(spclocI+1);
                                
                                cdS=cdS.trim();
                                descS=descS.trim();
                                
                                edlvlHM.put(cdS,descS);
                            }
                            catch (Exception storevals)
                            {
                                storevals.printStackTrace();
                            }
                        }
                    }
                }
                edlvlV=null;
            }
            catch (Exception getedlvl)
            {
                getedlvl.printStackTrace();
            }
            
            //build the retirement system code listing
            try
            {
                Vector retireV=mr.getVector("retirement");
                if (retireV==null) retireV=new Vector(1,1);
                
                for (int eI=0; eI<retireV.size(); eI++)
                {
                    String lineS=retireV.elementAt(eI).toString();
                    if (lineS==null) lineS="";
                    lineS=lineS.trim();
                    
                    if (!lineS.equals(""))
                    {
                        int spclocI=lineS.indexOf(" ",0);
                        if (spclocI>-1)
                        {
                            try
                            {
                                String cdS=lineS.substring(0,spclocI);
                                String descS=lineS.substring(spclocI+1);
                                
                                cdS=cdS.trim();
                                descS=descS.trim();
                                
                                retireHM.put(cdS,descS);
                            }
                            catch (Exception storevals)
                            {
                                storevals.printStackTrace();
                            }
                        }
                    }
                }
                retireV=null;
            }
            catch (Exception getretire)
            {
                getretire.printStackTrace();
            }
            mr=null;
            
            float ttlsubDaysF=0;
            float ttlsubHrsF=0;
            String lastsidS="";
            
            // Running totals build up only across consecutive rows with the same substitute id, so
            // the table rows must be grouped by substitute for the totals to cover all of that
            // substitute's rows.
            for (int i = 0; i < historyTable.getModel().getRowCount()-1; i++)
            {
                String subssn = (String)historyTable.getValueAt(i,0);
                String subid="";
                String subname = (String)historyTable.getValueAt(i,1);

                String staffcode = (String)historyTable.getValueAt(i,2);

                String startd = (String)historyTable.getValueAt(i,3);

                String endd = (String)historyTable.getValueAt(i,4);

                String days = (String)historyTable.getValueAt(i,5);

                String hrs = (String)historyTable.getValueAt(i,6);

                String reason = (String)historyTable.getValueAt(i,7);

                String staffssn = (String)historyTable.getValueAt(i,8);
                String staffid="";
                String staffname = (String)historyTable.getValueAt(i,9);

                String schS = (String)historyTable.getValueAt(i,10);
                
                String subfundcdS = (String)historyTable.getValueAt(i,11);
                                    
                String objfuncS = "";
                String schnameS = "";
                String prtsubidS="";
                String prtstaffidS="";
                
                String class1S = "";
                String hrclassS = "";
                String hrcodeS = "";

                String certnoS="";
                String edlvldescS="";
                String retiredescS="";
                
                if (subssn == null) subssn = "";
                subssn = subssn.trim();
                
                if (subname == null) subname = "";
                subname = subname.trim();
                
                // reset the running totals whenever the substitute id changes
                if (!lastsidS.equals(subssn))
                {
                    ttlsubDaysF=0;
                    ttlsubHrsF=0;
                }
                lastsidS=subssn;
                
                if (staffssn == null) staffssn = "";
                staffssn = staffssn.trim();
                
                if (staffname == null) staffname = "";
                staffname = staffname.trim();
                
                prtsubidS=subssn;
                prtstaffidS=staffssn;

                // Ids are printed as raw column values unless the staff id option is selected, in
                // which case they are looked up by name and number from the HR or non-HR field.
                if (sidnoRB.isSelected())
                {
                    if (usingHRBool)
                    {
                        prtsubidS = getEmpData("pesid",subssn,subname);
                        prtstaffidS = getEmpData("pesid",staffssn,staffname);
                    }
                    else
                    {
                        prtsubidS = getEmpData("esstaffid",subssn,subname);
                        prtstaffidS = getEmpData("esstaffid",staffssn,staffname);
                    }
                }
                
                if (prtsubidS == null) prtsubidS="";
                prtsubidS = prtsubidS.trim();
                
                if (prtstaffidS == null) prtstaffidS="";
                prtstaffidS = prtstaffidS.trim();
                
                // get the school name for this school number
                if (schS == null) schS="";
                schS = schS.trim();
                
                if (!schS.equals(""))
                {
                    // Same three character zero padding as the name map keys, e.g. "42" becomes
                    // "042"; without it the lookup would miss and the school name would stay
                    // empty.
                    if (schS.length() < 3)
                        {
                        do
                        {
                            schS = "0" + schS;
                        }
                        while (schS.length() < 3);
                        }
                    
                    Object schnameO = schnamesHM.get(schS);
                    if (schnameO != null) schnameS = schnameO.toString();
                }
                
                if (schnameS == null) schnameS="";
                schnameS=schnameS.trim();
                
                if (staffcode == null) staffcode = "";
                staffcode = staffcode.trim();
                
                if (startd == null) startd = "";
                startd = startd.trim();
                
                if (endd == null) endd = "";
                endd = endd.trim();
                
                if (days == null) days = "";
                days = days.trim();
                
                if (hrs == null) hrs = "";
                hrs = hrs.trim();
                
                if (reason == null) reason = "";
                reason = reason.trim();
                
                if (subfundcdS == null) subfundcdS = "";
                subfundcdS = subfundcdS.trim();
                
                if (usingHRBool)
                {
                    try
                    {
                        // The object/function lookup runs only when staff, school and contract
                        // year are all non-blank; otherwise the value stays empty.
                        if (!staffssn.equals("") && !schS.equals("") && !usercontyrS.equals(""))
                        {
                            // The lookup takes the printed staff id, so its result depends on
                            // whether the staff id option is selected.
                            objfuncS = getobjfunc(prtstaffidS,schS,usercontyrS);
                        }
                    }
                    catch (Exception getobjfunc)
                    {
                        getobjfunc.printStackTrace();
                    }
                }
                else
                {
                    //the class variable is the objfuncS variable
                    objfuncS = getEmpData("eschar8",staffssn,staffname);
                }
                
                if (objfuncS == null) objfuncS = "";
                objfuncS = objfuncS.trim();
                
                // days
                String tempHash = "";
                
                try
                {
                    // Parsing through Float normalizes the text, e.g. "3" becomes "3.0". If
                    // parsing fails, tempHash stays empty and the branch without a decimal point
                    // below is used.
                    tempHash = String.valueOf(Float.valueOf(days).floatValue());
                }
                catch (Exception getdays)
                {
                    getdays.printStackTrace();
                }
                    
                try
                {
                    if (tempHash == null) tempHash = "";
                    tempHash = tempHash.trim();
                        
                    int decposI = tempHash.indexOf(".", 0);
                    // The decimal part is cut, not rounded, to exactly two places, e.g. "2.5"
                    // becomes "2.50" and "1.234" becomes "1.23".
                    if (decposI > -1)
                    {
                        String remS = tempHash.substring(decposI+1,tempHash.length());
                        if (remS.length() > 2)
                        {
                            remS = remS.substring(0,2);
                            tempHash = tempHash.substring(0,decposI+1) + remS;
                        }
                        else if (remS.length() < 2)
                        {
                            do
                            {
                                remS = remS + "0";
                            }
                            while (remS.length() < 2);
                            tempHash = tempHash.substring(0,decposI+1) + remS;
                        }
                        
                        days = tempHash;
                    }
                    else
                    {
                        // Without a decimal point, a blank value becomes "0.00" and any other text
                        // gets ".00" appended unchanged.
                        if (!days.equals("")) days = days + ".00";
                        else days = "0.00";
                    }
                }
                catch (Exception truncdays)
                {
                    truncdays.printStackTrace();
                }

                // hrs
                tempHash = "";
                try
                {
                    // Hours follow exactly the same two-place formatting as days.
                    tempHash = String.valueOf(Float.valueOf(hrs).floatValue());
                }
                catch (Exception getdays)
                {
                    getdays.printStackTrace();
                }
                    
                try
                {
                    if (tempHash == null) tempHash = "";
                    tempHash = tempHash.trim();
                        
                    int decposI = tempHash.indexOf(".", 0);
                    if (decposI > -1)
                    {
                        String remS = tempHash.substring(decposI+1,tempHash.length());
                        if (remS.length() > 2)
                        {
                            remS = remS.substring(0,2);
                            tempHash = tempHash.substring(0,decposI+1) + remS;
                        }
                        else if (remS.length() < 2)
                        {
                            do
                            {
                                remS = remS + "0";
                            }
                            while (remS.length() < 2);
                            tempHash = tempHash.substring(0,decposI+1) + remS;
                        }
                        
                        hrs = tempHash;
                    }
                    else
                    {
                        if (!hrs.equals("")) hrs = hrs + ".00";
                        else hrs = "0.00";
                    }
                }
                catch (Exception truncdays)
                {
                    truncdays.printStackTrace();
                }

                try
                {
                    if (!hrs.equals(""))
                        {
                        // Totals add up the already truncated two-place values, so they match the
                        // figures printed on each row. Text that does not parse is skipped with a
                        // logged trace.
                        ttlsubHrsF+=Float.valueOf(hrs).floatValue();
                        }
                }
                catch (Exception accumhrs)
                {
                    accumhrs.printStackTrace();
                }
                
                try
                {
                    if (!days.equals(""))
                    {
                        ttlsubDaysF+=Float.valueOf(days).floatValue();
                    }
                }
                catch (Exception accumdays)
                {
                    accumdays.printStackTrace();
                }
                
                if (usingHRBool)
                {
                    String hrjobclassS = getEmpData("pejobclass",subssn,subname);
                    
                    if (hrjobclassS == null) hrjobclassS="";
                    hrjobclassS = hrjobclassS.trim();
                    
                    // the first 9 characters are the code, the rest is the job class
                    if (hrjobclassS.length() > 9)
                    {
                        try
                        {
                            hrclassS = hrjobclassS.substring(9,hrjobclassS.length());
                            hrcodeS = hrjobclassS.substring(0,9);
                        }
                        catch (Exception extcls)
                        {
                            System.out.println("exception extcls is:  " + extcls);
                        }
                    }
                    else
                    {
                        hrcodeS = hrjobclassS;
                    }
                    
                    if (hrclassS == null) hrclassS="";
                    hrclassS = hrclassS.trim();
                    
                    if (hrcodeS == null) hrcodeS="";
                    hrcodeS = hrcodeS.trim();
                }
                else
                {
                    class1S = class1S + getEmpData("esempclass",subssn,subname);
                    
                    if (class1S != null && !class1S.equals(""))
                    {
                        class1S = class1S.trim();
                    }
                }

                String class2S = "";
                //use the class code and the 0 field to pull the class
                if (usingHRBool)
                {
                    // In HR mode only the class text from the job class field is used; the class1S
                    // value is cleared.
                    class2S = class2S + hrclassS;
                    class1S = "";
                }
                else
                {
                    class2S = class2S + getEmpData("eschar0",subssn,subname);
                    
                    if (class2S != null && !class2S.equals(""))
                    {
                        class2S = class2S.trim();
                    }
                }
                
                String tmpclassS = "";
                // When there is no class text, class1S is used alone; otherwise the two are
                // joined, class text first.
                if (class2S.length()<1)
                {
                    tmpclassS = class1S;
                }
                else
                {
                    tmpclassS = class2S + class1S;
                }

                if (!usingHRBool)
                {
                    //the class variable is the objfuncS variable
                    if (!objfuncS.equals("")) tmpclassS = objfuncS;
                }
                else
                {
                    try
                    {
                        // The HR class is cut to 11 characters when staff id numbers are printed
                        // and to 3 characters otherwise.
                        int maxlenI=11;
                        if (!sidnoRB.isSelected()) maxlenI=3;
                        
                        if (tmpclassS.length()>maxlenI)
                        tmpclassS=tmpclassS.substring(0,maxlenI);
                    }
                    catch (Exception truncode)
                    {
                        truncode.printStackTrace();
                    }
                }

                String code = "";
                String codeStr = "";

                //for HR districts the hrcodeS is used for the code
                if (usingHRBool)
                {
                    code = hrcodeS;
                }
                else
                {
                    code = staffcode;
                }

                if (code == null) code = "";
                code = code.trim();
                
                boolean proccodeBool=false;
                
                // In HR mode only one character codes are looked up in empCodes; longer codes are
                // printed as they are.
                if (usingHRBool)
                {
                    if (code.length() == 1) proccodeBool=true;
                }
                else proccodeBool=true;

                if (proccodeBool)
                {
                    // An unknown non-blank code is printed with the suffix " Other"; a blank code
                    // leaves codeStr empty.
                    if (!empCodes.containsKey(code))
                    {
                        if (!code.equals("") && !code.equals("null") && code != null)
                        codeStr = code + " Other";
                    }
                    else
                    {
                        String[] cl = new String[1];
                        cl = (String[])empCodes.get(code);
                        // empCodes values are String arrays whose first element is the printed
                        // description.
                        codeStr = cl[0];
                    }
                }
                else codeStr=code;

                if (codeStr == null) codeStr = "";
                codeStr = codeStr.trim();

                if (usingHRBool)
                {
                    try
                    {
                        certnoS = getEmpData("pecertno",subssn,subname);
                        
                        String edlvlcodeS = getEmpData("pehighestedu",subssn,subname);
                        String retiresyscodeS = getEmpData("peretire",subssn,subname);
                        
                        if (certnoS == null) certnoS="";
                        certnoS=certnoS.trim();
                        
                        if (edlvlcodeS == null) edlvlcodeS="";
                        edlvlcodeS=edlvlcodeS.trim();
                        
                        if (retiresyscodeS == null) retiresyscodeS="";
                        retiresyscodeS=retiresyscodeS.trim();
                        
                        if (!edlvlcodeS.equals(""))
                            {
                            try
                            {
                                // A code missing from the map throws here, which is caught, so the
                                // description stays empty.
                                edlvldescS = edlvlHM.get(edlvlcodeS).toString();
                            }
                            catch (Exception geteddesc)
                            {
                                geteddesc.printStackTrace();
                            }
                            }
                        
                        if (edlvldescS == null) edlvldescS="";
                        edlvldescS=edlvldescS.trim();
                        
                        if (!retiresyscodeS.equals(""))
                            {
                            try
                            {
                                retiredescS = retireHM.get(retiresyscodeS).toString();
                            }
                            catch (Exception getrdesc)
                            {
                                getrdesc.printStackTrace();
                            }
                            }
                        
                        if (retiredescS == null) retiredescS="";
                        retiredescS=retiredescS.trim();
                    }
                    catch (Exception addinfo)
                    {
                        addinfo.printStackTrace();
                    }
                }
                String ttlsubhrsS="";
                String ttlsubdaysS="";
                
                try
                {
                    ttlsubhrsS=String.valueOf(ttlsubHrsF);
                }
                catch (Exception convthrs)
                {
                    convthrs.printStackTrace();
                }
                
                if (ttlsubhrsS==null) ttlsubhrsS="";
                ttlsubhrsS=ttlsubhrsS.trim();
                
                try
                {
                    ttlsubdaysS=String.valueOf(ttlsubDaysF);
                }
                catch (Exception convtdays)
                {
                    convtdays.printStackTrace();
                }
                
                if (ttlsubdaysS==null) ttlsubdaysS="";
                ttlsubdaysS=ttlsubdaysS.trim();
                
                // Column order is fixed by these index positions; the totals pass below writes
                // into positions 18 and 19, so inserting or removing earlier columns shifts that.
                Vector cV=new Vector(1,1);
                cV.addElement(prtsubidS); //0
                cV.addElement(schnameS); //1
                cV.addElement(schS); //2
                cV.addElement(subname);  //3
                // Every row carries the form's overall date range; the row's own start and end
                // dates go in positions 20 and 21.
                cV.addElement(dateFrom);  //4
                cV.addElement(dateTo);  //5
                cV.addElement(days);  //6
                cV.addElement(hrs);  //7
                cV.addElement(reason);  //8
                cV.addElement(prtstaffidS);  //9
                cV.addElement(staffname);  //10
                cV.addElement(objfuncS);  //11
                cV.addElement(subfundcdS);  //12
                cV.addElement(tmpclassS); //13
                
                cV.addElement(codeStr); //14
                cV.addElement(certnoS); //15
                cV.addElement(edlvldescS); //16
                cV.addElement(retiredescS); //17
                cV.addElement(ttlsubdaysS); //18
                cV.addElement(ttlsubhrsS); //19
                                
                cV.addElement(startd); //20
                cV.addElement(endd); //21
                retV.addElement(cV);

                cV=null;
                
                // keep the latest running totals for each printed substitute id
                try
                {
                    Vector tV=new Vector(1,1);
                    tV.addElement(ttlsubdaysS);
                    tV.addElement(ttlsubhrsS);
                    
                    // Each row overwrites the entry for its printed id, so the map ends up holding
                    // the totals as of that substitute's last row, which are the complete group
                    // totals.
                    totalsHM.put(prtsubidS,tV);
                }
                catch (Exception upttls)
                {
                    upttls.printStackTrace();
                }
            }

            try
            {
                // put the aggregated totals on every row of the same substitute
                if (totalsHM != null && totalsHM.size()>0)
                {
                    // Second pass: rows written early in a group carry only partial totals, so
                    // columns 18 and 19 of every row are replaced with the final group totals.
                    for (int rI=0; rI<retV.size(); rI++)
                    {
                        Vector trV=(Vector)retV.elementAt(rI);
                        
                        String testsidS=trV.elementAt(0).toString();
                        if (testsidS == null) testsidS="";
                        testsidS=testsidS.trim();
                        
                        // Never null, because every row added to retV also put its own printed id
                        // into totalsHM.
                        Vector tV=(Vector)totalsHM.get(testsidS);
                        String ttlsubdaysS=tV.elementAt(0).toString();
                        String ttlsubhrsS=tV.elementAt(1).toString();
                        
                        if (ttlsubdaysS==null) ttlsubdaysS="";
                        ttlsubdaysS=ttlsubdaysS.trim();
                        
                        if (ttlsubhrsS==null) ttlsubhrsS="";
                        ttlsubhrsS=ttlsubhrsS.trim();
                        
                        trV.setElementAt(ttlsubdaysS,18);
                        trV.setElementAt(ttlsubhrsS,19);
                        
                        retV.setElementAt(trV,rI);
                    }
                }
            }
            catch (Exception upttls)
            {
                upttls.printStackTrace();
            }
        }
        catch (Exception buildsubinfo)
        {
            buildsubinfo.printStackTrace();
        }

        // A failure part way through still returns the rows built so far; an empty history returns
        // an empty vector, never null.
        if (retV==null) retV=new Vector(1,1);
		return retV;
	}

}
