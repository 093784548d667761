package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scGetSemDatesSchedTypeByGd;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.seFrameLoader;

public class hePostVisionScreening extends JFrame
{
  private String SEMESTER;
  private String GRADE;
  private String YEAR;
  private String SCHOOL;
  private String DISTRICT;
  private String sDate;

  private Date SCREENINGDATE;

  private SimpleDateFormat dataBaseDate;
  private Cursor defCur;

  private JTable masterTable;

  private PAMSComboBox pcbGradeTo;

  private miscPreferences Defaults;

  private Master master;

  //----------------------------------------------------------------------------
  private PCLDataLink dLink;

  //----------------------------------------------------------------------------
  private class GetDefaultsPanel extends JDialog
  {
    private JComboBox jcbVNR, jcbVNL, jcbACR, jcbACL, jcbMF, jcbMB, jcbCV, jcbPN, jcbGL, jcbTOOL, jcbPL;
    private JComboBox jcbHR500, jcbHL500, jcbHR1, jcbHL1, jcbHR2, jcbHL2, jcbHR4, jcbHL4;

    private miscPreferences Defaults;

    private seFrameLoader boxLoader = new seFrameLoader("Manual.txt");

    //----------------------------------------------------------------------------
    private JComboBox buildPopup(String whichOne, JComboBox jcb)
    {
      Vector tempVec = new Vector();

      if(whichOne.equals("ACR"))
      {
        //-------------------Basic Popup Selections------------------------
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Fail - 25");
        tempVec.add("Fail - 30");
        tempVec.add("Fail - 40");
        tempVec.add("Fail - 50");
        tempVec.add("Fail - 60");
        tempVec.add("Fail - 70");
        tempVec.add("Fail - 80");
        tempVec.add("Fail - 100");
        tempVec.add("Fail - 200");
        tempVec.add("Pass - 20");
        tempVec.add("Pass - 25");
        tempVec.add("Pass - 30");
        tempVec.add("Not Tested");
        jcb = new JComboBox(tempVec);
      }// end of ACR
      else if(whichOne.equals("MB"))
      {
        //-------------------Basic Popup Selections------------------------
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Near Pass / Far Fail");
        tempVec.add("Far Pass / Near Fail");
        tempVec.add("Not Tested");
        jcb = new JComboBox(tempVec);
      }// end MB
      else if(whichOne.equals("PF"))
      {
        //-------------------Basic Popup Selections------------------------
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Not Tested");
        jcb = new JComboBox(tempVec);
      }// end PF
      else if(whichOne.equals("YN"))
      {
        //-------------------Basic Popup Selections------------------------
        tempVec.add("No");
        tempVec.add("Yes");
        tempVec.add("Not Tested");
        jcb = new JComboBox(tempVec);
      }// end YN
      else if(whichOne.equals("TOOL"))
      {
        jcb = new JComboBox();
        boxLoader.loadBox(jcb, "vision_screen_tools");
      }// end TOOL
      else if(whichOne.equals("HR"))
      {
        //-------------------Basic Popup Selections------------------------
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Fail - 25db");
        tempVec.add("Fail - 30db");
        tempVec.add("Fail - 35db");
        tempVec.add("Fail - 40db");
        tempVec.add("Fail - 45db");
        tempVec.add("Fail - 50db");
        tempVec.add("Fail - 55db");
        tempVec.add("Fail - 60db");
        tempVec.add("Fail - 65db");
        tempVec.add("Fail - 70db");
        tempVec.add("Fail - 80db");
        tempVec.add("Not Tested");
        jcb = new JComboBox(tempVec);
      }// end HR
      else
      {
        tempVec.add("");
        jcb = new JComboBox(tempVec);
      }
      return jcb;
    }

    //----------------------------------------------------------------------------
    private void save_actionPerformed(ActionEvent ae)
    {
      writeFile();
      this.dispose();
      readDefaults();

      buildSIDNO();
      buildResults();}      //***Re-populate the table with updated information***

    //----------------------------------------------------------------------------
    private void save_keyTyped(KeyEvent ke)
    {
      writeFile();
      this.dispose();
      readDefaults();

      buildSIDNO();
      buildResults();}      //***Re-populate the table with updated information***

    private void close_actionPerformed(ActionEvent ae)
    {
      this.dispose();
    }

    //----------------------------------------------------------------------------
    private void close_keyTyped(KeyEvent ke)
    {
      this.dispose();
    }

    //----------------------------------------------------------------------------
    private void writeFile()
    {
      try
      {
        Defaults.setPreference("VNR", jcbVNR.getSelectedItem().toString());
        Defaults.setPreference("VNL", jcbVNL.getSelectedItem().toString());
        Defaults.setPreference("ACR", jcbACR.getSelectedItem().toString());
        Defaults.setPreference("ACL", jcbACL.getSelectedItem().toString());
        Defaults.setPreference("MF", jcbMF.getSelectedItem().toString());
        Defaults.setPreference("MB", jcbMB.getSelectedItem().toString());
        Defaults.setPreference("CV", jcbCV.getSelectedItem().toString());
        Defaults.setPreference("PN", jcbPN.getSelectedItem().toString());
        Defaults.setPreference("GL", jcbGL.getSelectedItem().toString());
        Defaults.setPreference("TOOL", jcbTOOL.getSelectedItem().toString());
        Defaults.setPreference("HR0.5", jcbHR500.getSelectedItem().toString());
        Defaults.setPreference("HL0.5", jcbHL500.getSelectedItem().toString());
        Defaults.setPreference("HR1", jcbHR1.getSelectedItem().toString());
        Defaults.setPreference("HL1", jcbHL1.getSelectedItem().toString());
        Defaults.setPreference("HR2", jcbHR2.getSelectedItem().toString());
        Defaults.setPreference("HL2", jcbHL2.getSelectedItem().toString());
        Defaults.setPreference("HR4", jcbHR4.getSelectedItem().toString());
        Defaults.setPreference("HL4", jcbHL4.getSelectedItem().toString());
        Defaults.setPreference("PL", jcbPL.getSelectedItem().toString());
      }
      catch(Exception ioe)
      {
        System.out.println("Problem saving the default settings.");
        ioe.printStackTrace();
        showWarningDlg(ioe.getMessage() + "\nProblem saving the default settings.");
      }
    }

    //----------------------------------------------------------------------------
    private void readFile()
    {
      try
      {
        String line = "";
        line = line != null ? Defaults.getPreference("VNR") : "";
        jcbVNR.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("VNL") : "";
        jcbVNL.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("ACR") : "";
        jcbACR.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("ACL") : "";
        jcbACL.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("MF") : "";
        jcbMF.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("MB") : "";
        jcbMB.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("CV") : "";
        jcbCV.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("PN") : "";
        jcbPN.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("GL") : "";
        jcbGL.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("TOOL") : "";
        jcbTOOL.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HR1") : "";
        jcbHR1.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HL1") : "";
        jcbHL1.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HR2") : "";
        jcbHR2.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HL2") : "";
        jcbHL2.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HR4") : "";
        jcbHR4.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HL4") : "";
        jcbHL4.setSelectedItem(line.trim());

        line = line != null ? Defaults.getPreference("HR0.5") : "";
        if(line == null)
        {
          jcbHR500.setSelectedItem("Pass");
        }
        else
        {
          jcbHR500.setSelectedItem(line.trim());
        }

        line = line != null ? Defaults.getPreference("HL0.5") : "";
        if(line == null)
        {
          jcbHL500.setSelectedItem("Pass");
        }
        else
        {
          jcbHL500.setSelectedItem(line.trim());
        }

        line = Defaults.getPreference("PL");
        if(line == null)
        {
          jcbPL.setSelectedItem("Not Tested");
        }
        else
        {
          jcbPL.setSelectedItem(line);
        }
      }
      catch(Exception ioe)
      {
        System.out.println("Problem reading and setting the defaults.");
        ioe.printStackTrace();
      }
    }
  }

  //{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{{Delete Display}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}
  private void deleteButtonAction()
  {
    int howManyDeleted = 0, howManyDeleted2 = 0, visionRec = 0, hearingRec = 0;
    //-------------------------------------------------------------------
    for (int i = 0; i < masterTable.getColumnCount(); i++)
    {
      String col = masterTable.getColumnName(i);
      if (col == null)
        col = "";
      col = col.trim();

      if (col.equals("HIDDEN VISION RECNUM"))
        visionRec = i;
      else if (col.equals("HIDDEN HEARING RECNUM"))
        hearingRec = i;
    }

    String deleteMessage = "Are you sure you want to delete ALL SHOWN RECORDS?";

    int p = JOptionPane.showConfirmDialog(this, deleteMessage, "Delete Confirmation", JOptionPane.YES_NO_CANCEL_OPTION);

    if (p == 2)
    {
      setCursor(defCur);
      return;
    }
    else if (p == 1)
    {
      setCursor(defCur);
      return;
    }
    else if (p == -1)
    {
      setCursor(defCur);
      return;
    }
    else if (p == 0)
    {
      if (masterTable != null)
      {
        if (masterTable.getRowCount() > 0)
        {
          //Visions first
          for (int i = 0; i < masterTable.getRowCount(); i++)
          {
            String vRec = masterTable.getValueAt(i, visionRec).toString();
            System.out.println(" vision recnum vRec = " + vRec);
            if (!vRec.equals(""))
            {
              String deleteVision = "DELETE from VISION where recnum = '" + vRec + "'";
              int deleters = 0;

              try
              {
                if(dLink == null)
                  dLink = new PCLDataLink(master.getConnection());

                deleters = dLink.executeUpdate(deleteVision, true);
                if (deleters == 1)
                  howManyDeleted++;
              }
              catch (SQLException e)
              {
                SQLException ex = e;
                while (ex != null)
                {
                  String message3 = "SQL Exception: " + ex.getMessage();
                  ex = ex.getNextException();
                  System.out.println(message3);
                }
              }
            }
          }

          //Next, the Hearing records
          for (int j = 0; j < masterTable.getRowCount(); j++)
          {
            String hRec = masterTable.getValueAt(j, hearingRec).toString();
            System.out.println(" hearing recnum: " + hRec);
            if (!hRec.equals(""))
            {
              String deleteHearing = "DELETE from HEARING where recnum = '" + hRec + "'";
              int deleters = 0;

              //Executing Update
              try
              {
                if(dLink == null)
                  dLink = new PCLDataLink(master.getConnection());

                deleters = dLink.executeUpdate(deleteHearing, true);
                if (deleters == 1)
                  howManyDeleted2++;
              }
              catch (SQLException e)
              {
                SQLException ex = e;
                while (ex != null)
                {
                  String message3 = "SQL Exception: " + ex.getMessage();
                  ex = ex.getNextException();
                  System.out.println(message3);
                }
              }
            }
          }//end for loops
          String message2 = howManyDeleted + " vision records and " + howManyDeleted2 + " hearing records deleted.";
          JOptionPane.showMessageDialog(this, message2, "Records Deleted!", JOptionPane.INFORMATION_MESSAGE);
          howManyDeleted = 0;
          setCursor(defCur);
        }
        else
        {
          String message1 = "There are no records to delete!";
          JOptionPane.showMessageDialog(this, message1, "Error", JOptionPane.ERROR_MESSAGE);
          setCursor(defCur);
        }
      }
    }
    buildSIDNO();
    buildResults();
  }// End of deleteButtonAction()

  //======================getClasses()=========================================
  private Vector getClasses(String sPeriod)
  {
    if(dLink == null)
    {
      dLink = new PCLDataLink(master.getConnection());
    }

    GRADE = (String) pcbGradeTo.getSelectedItem();
      if(null == sDate)
        sDate = dataBaseDate.format(SCREENINGDATE);

    System.out.println("getting semester based on year/dist/school/grade/date = " +
                        YEAR + "/" + DISTRICT + "/" + SCHOOL + "/" + GRADE + "/" + sDate);
    scGetSemDatesSchedTypeByGd scsp = new scGetSemDatesSchedTypeByGd();
    String semester = "1";

    Vector vReturn = new Vector(1, 1);
    //---------------Getting the Course and Teacher info------------------
    String sQuery = "SELECT DISTINCT sctea, sccor " +
                    "FROM schedprd WHERE scclsprd = '" + sPeriod +
                    "' AND scschool = '" + SCHOOL +
                    "' AND scdistrict = '" + DISTRICT +
                    "' AND scgrdprd = '" + SEMESTER +
                    "' AND scyear = '" + YEAR + "' ORDER BY sccor";
    System.out.println(sQuery);
    try
    {
      ResultSet schoolsRS = dLink.executeQuery(sQuery, true);
      schoolsRS.beforeFirst();

      while (schoolsRS.next())
      {
        String sTemp =  makeString(schoolsRS.getString("sccor").trim() +
                                   "/" + schoolsRS.getString("sctea").trim());
        vReturn.addElement(sTemp);
      }
    }
    catch(SQLException sqle)
    {
      showErrorDlg("SQLException: " + sqle);
    }
    catch(NullPointerException npe)
    {
      showErrorDlg("NullPointerException: " + npe);
    }

    if(vReturn.size() < 2)
    {
      vReturn.removeAllElements();
      vReturn.addElement("*NO COURSES FOUND*");
    }
    return vReturn;
  }
}// End of Vision/Hearing Organizer
