package pams.disc;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.Date;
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

public class difreq extends JFrame 
{
  private JComboBox year;
  private String DistFROM, DistTO;
  private String dateTO;  
  private String gradeFROM, gradeTO;
  private String scFROM, scTO;
  private String schoolYear;
  private boolean jspedB, jspedCode, noneB, spedB;
  private boolean busFlag;

  

  private discUtil du;
  private JDialog processDialog;
  private JLabel processLabel;
  private JPanel processPanel, processPanel2;
  private JProgressBar pbar;
  private miscIsJsped mijTest;
  private manualReader manualLoader;

  private boolean after2011(String schoolYearS)
  {
    try
    {
      int year = Integer.parseInt(StringUtil.scrub(schoolYearS));
      return (year >= 1112 && year < 8081);
    }
    catch(Exception e)
    {
      return false;
    }
  }
  
  private JComboBox TimeC;
  isInCodeStore inSpec;

  /**
   * The specialList2 method builds a vector that the function for
   * the form can use to build the body of the form.
   * 
   * @param stusRS ResultSet - The student ResultSet
   * @return Vector - A Vector that contains all the data required
   * for the form
   */
  private Vector specialList2(ResultSet stusRS)
  {
    Vector returnV = new Vector(1,1);
    int refTotal = 0;
    double stuTotal = 0, avgTotal = 0, perTotal = 0;

    int stuBody = 0;
    try
    {
      if(stusRS != null)
      {
        try
        { if(!stusRS.first())
            return returnV; 
        }
        catch(Exception convertFirstEx)
        { return returnV; }

        Vector code = new Vector(1,1);

        // this is the list of codes/descriptions in English
        Vector codes2;
        {
          Vector codes = discUtil.cleanVector(manualLoader.getVector(busFlag ? "bus_admin_actions" :
                                                               "admin_actions"), true, true);
          codes2 = codes;
        }
        for(int i = 0; i < codes2.size(); i++)
        {
          Vector holding = new Vector(1,1);
          String test = codes2.elementAt(i).toString().trim();
          // code 15 is split into four expulsion entries
          if(test.startsWith("15"))
          {
            test = "15 Out of School Expulsion";
            holding.add(test);
            code.add(holding);
            holding = new Vector(1,1);
            test = "15 In School Expulsion";
            holding.add(test);
            code.add(holding);             
            holding = new Vector(1,1);
            test = "15 **Expulsion NO SIS**";
            holding.add(test);
            code.add(holding);  
            holding = new Vector(1,1);
            test = "15 Expulsion/Alternate Site";
            holding.add(test);
            code.add(holding);             
          }
          else
          {
            holding.add(test);
            code.addElement(holding);             
          }
        }
        int i;
        int nVectorMax = code.size()+1;
        int referrals[] = new int[nVectorMax];
        int student[] = new int[nVectorMax];
        Vector sids[] = new Vector[nVectorMax];
        for(i = 0; i < nVectorMax; i ++)
        { referrals[i] = 0;
          student[i] = 0;
          sids[i] = new Vector(1,1);
        }
        //first get the student body total
        String query = "Select count(distinct stsidno) ";
        query += "FROM stu0001 ";
        query +=  "WHERE styear ='" + schoolYear + "' ";
        query += "AND (stdistrict >= '"+DistFROM+"' ";
        query += "AND stdistrict <='"+DistTO+"') ";
        query += "AND (stschool >= '"+scFROM+"' ";
        query += "AND stschool <='"+scTO+"') ";
        
        if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))     
          query += "AND (stgrade = '"+gradeFROM+"' "+
                   "OR stgrade >='00' "+
                   "AND stgrade <= '"+gradeTO+"') ";
        else 
          query += "AND (stgrade >='"+gradeFROM+"' "+
                   "AND stgrade <= '"+gradeTO+"') ";
        
        query += "AND (stldate IS NULL OR stldate >= '"+dateTO+"') ";
        query += "AND (stedate is null OR stedate <= '"+dateTO+"') ";

        ResultSet temp = discUtil.doQQuery(query);
        if (temp.first())
        {
          String te = discUtil.noNull(temp.getString("count"));
          stuBody = Integer.parseInt(te);

        }
        showProcessingMsg();// displays the progress dialog
        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum(rows);
        int procCounter = 1;
        stusRS.first();
        Vector nonRepeats = new Vector();
        String incident="0", sidno = "0";
        int actionI = 0;
        String action2 = "", action3 = "", action4 = "";
        do  
        {
          processLabel.setText(" Processing record "+procCounter+" of "+rows);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter++;

          // This allows for the choice on time of day field
          String timeCheck = TimeC.getSelectedItem().toString().trim();
          if(!timeCheck.startsWith("Any"))
          {
            Date day = stusRS.getDate("rdate");
            String time = discUtil.noNull(stusRS.getString("rtime"));
            GetInstructionalDay gid = new GetInstructionalDay();
            gid.checkDay(day, scFROM, DistFROM, schoolYear);
            boolean During = gid.checkTime(time, scFROM, DistFROM, schoolYear);
            if(timeCheck.startsWith("Out of "))
            {
              if (During)
                continue;
            }
            else
              if (!During)
                continue;
          }

          boolean ADD;
          incident = du.noNull(stusRS.getString("diadact1"));
          if(incident.equals(""))
            incident = "00"; // this will put it at the END
          action2 = du.noNull(stusRS.getString("diadact2"));
          if(action2.equals(""))
            action2 = "00";
          action3 = du.noNull(stusRS.getString("diadact3"));
          if(action3.equals(""))
            action3 = "00";
          action4 = du.noNull(stusRS.getString("diadact4"));
          if(action4.equals(""))
            action4 = "00";
          try{actionI = Integer.parseInt(incident); }catch(Exception ex){actionI=0;}

          // accounts for the three extra expulsion entries
          if(actionI>=16)
            actionI+=3;

          String sis = du.noNull(stusRS.getString("disisaction")); 
          if(!sis.trim().equals(""))
            System.out.println("sis = "+sis.trim());
          if(incident.equals("15"))
            actionI=17;

          sidno = du.noNull(stusRS.getString("disidno"));

          boolean spedF = false;
          ADD = false;
          if(!noneB && !spedB)
            ADD = true;
          else if(jspedB && noneB)
          {
             jspedCode = mijTest.isSpedStudent(sidno);
             if(!jspedCode)
               ADD = true;
          }
          else if(jspedB && spedB)
          {
            jspedCode = mijTest.isSpedStudent(sidno);
            if(jspedCode)
              ADD=true;
          }
          else if(inSpec.isInCodeStore(sidno))
           spedF = true;

          if(noneB && !jspedB && !spedF)
          {
           ADD = true;
          }
          if(spedB && !jspedB && spedF)
          {
           ADD = true;
          }

          // codes beyond the list are not counted
          if(actionI>=nVectorMax)
            ADD=false;   

          if(ADD)
          {
              if(actionI>0)
              {
                referrals[actionI-1]++;
                //add the sid if its not already there
                if(!sids[actionI-1].contains(sidno))
                {
                   student[actionI-1] += 1;
                   sids[actionI-1].add(sidno);
                }
              }
              else
              {
                referrals[nVectorMax-1]++; //OTHER category
                if(!sids[nVectorMax-1].contains(sidno))
                {
                    student[nVectorMax-1] += 1;
                    sids[nVectorMax-1].add(sidno);
                }
              }
              if (!nonRepeats.contains(sidno))
              nonRepeats.add(sidno);
          }
          else
          {
           System.out.println("incident = "+actionI + " sidno = "+sidno);
          }

        }
        while(stusRS.next());
        processDialog.dispose();
        for (i = 0; i < nVectorMax; i++)
        {
          Vector colsV = new Vector(1,1);
          String tmp;
          try
          { String test = code.elementAt(i).toString();
            test = test.substring(3, test.length()-1);
            colsV.addElement(code.elementAt(i).toString().substring(1,3).trim());
            colsV.addElement(test);
          }
          catch(Exception blank)
          {
            colsV.addElement("00");
            colsV.addElement("Other");
          }

          tmp = String.valueOf(referrals[i]);
          for(int xx = tmp.length(); xx < 5; xx++)
          { tmp = " "+tmp; }
          colsV.addElement(tmp);
          refTotal += Integer.parseInt(tmp.trim());
          tmp = String.valueOf(student[i]);
          for(int xx = tmp.length(); xx < 5; xx++)
          { tmp = " "+tmp; }

          colsV.addElement(tmp);
          String test;
          double test2 = 0;
          if(referrals[i]!=0)
          { test2 = (double) referrals[i] / (double) student[i];  }
          test = String.valueOf(test2);
          if(test.length()>5)
            test = test.substring(0,4);
          colsV.addElement (String.valueOf(test));
          avgTotal += test2;

          String hold;
          double hold2 = 0;
          if(student[i]!=0)
          { hold2 = ((double)student[i]*100) / (double)stuBody; }

          hold=String.valueOf(hold2);

          if(hold.length()>5)
          { hold = hold.substring(0,4);  }
          colsV.addElement(hold);
          perTotal+=hold2;
          returnV.addElement(colsV);
          avgTotal += hold2;
        }

        stuTotal = nonRepeats.size();
        DecimalFormat myFormatter = new DecimalFormat("###.##");
        Vector colsV = new Vector(1,1);

        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        returnV.addElement(colsV);
        colsV = new Vector(1,1);
        colsV.addElement("TOT");
        colsV.addElement("Total Student Body           "+String.valueOf(stuBody));
        colsV.addElement("   "+String.valueOf(refTotal));
        colsV.addElement("   "+myFormatter.format(stuTotal));
        colsV.addElement(myFormatter.format(refTotal/stuTotal));
        colsV.addElement(myFormatter.format((stuTotal/stuBody)*100));
        returnV.addElement(colsV);
      }

      return returnV;
    }
    catch(Exception convertRSEx)
    {
      convertRSEx.printStackTrace();
      return returnV;
    }

  }
}
