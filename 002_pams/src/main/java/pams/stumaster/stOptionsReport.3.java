package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.stumaster.stOptionsReportLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;

/**
 * Swing frame for a student options report. Handlers keep the selected year, district and as-of
 * date in fields, and processOptionalStudents reads those fields to drive its queries.
 */
public class stOptionsReport extends JFrame {
    
    ResultSet oRS, iowaRS, testscoresRS;
    stOptionsReportLogic ologic;
    
    String schoolDistrictS;
    String schoolNumberS;
    String schoolYearS;
    String asofdateS;
    String defIowaYearS;
    
    Master master;
    
    boolean firstSetBool;
    
    Vector iowayearsV;
    private JTextField asofdatejTextField;
    private JComboBox districtCombo;
    private JComboBox iowaYearCombo;
    private JDialog setupDial;
    private JTextField setupschT;
    private JRadioButton showNoOptStusRB;
    private JComboBox yearCombo;

    
    private void yearComboActionPerformed(ActionEvent evt) {
        try
        {
            // While firstSetBool is true, the combos are being filled in code, so selection events
            // are ignored and the stored year is left as it is.
            if(!firstSetBool)
            {                
                schoolYearS = (String) yearCombo.getSelectedItem();
                if(schoolYearS == null)
                {
                    schoolYearS = "";
                }
                schoolYearS = schoolYearS.trim();
                // Clearing the school list text makes the user pick schools again for the new year
                // or district.
                setupschT.setText("");
                try
                {  
                    // The default Iowa year depends on both the as-of date and the school year, so
                    // it is worked out again whenever the year changes.
                    defIowaYearS = ologic.getDefaultIowaYear(asofdateS, schoolYearS);
                                        
                    // This reuses iowayearsV as it stands and does not rebuild it. If the vector
                    // has not been built yet, the combo gets whatever value the field holds.
                    ComboBoxModel cbm = new DefaultComboBoxModel(iowayearsV);
                    iowaYearCombo.setModel(cbm);
                    try
                    {
                        iowaYearCombo.setSelectedItem(defIowaYearS); 
                    }
                    catch(Exception setsch)
                    {
                        setsch.printStackTrace();
                    }                    
                }
                catch(Exception detadyr)
                {
                    detadyr.printStackTrace();
                }
            }            
        }
        catch(Exception yraction)
        {
            yraction.printStackTrace();
        }
    }
    
    private void districtComboActionPerformed(ActionEvent evt) {        
        try
        {
            if(!firstSetBool)
            {
                schoolDistrictS = (String) districtCombo.getSelectedItem();
                if(schoolDistrictS == null)
                {
                    schoolDistrictS = "";
                }
                schoolDistrictS = schoolDistrictS.trim();
            }
            // This line sits outside the firstSetBool check, so the school list text is cleared
            // even while the combos are being filled.
            setupschT.setText("");
        }
        catch(Exception distaction)
        {
            distaction.printStackTrace();
        }        
    }
    
    private void asofdatejTextFieldMousePressed(MouseEvent evt) {
        
        // The date picker runs first, so the text read below is the date just chosen.
        showDate(asofdatejTextField,setupDial.getContentPane());
        try
        {
            String schYearS = (String) yearCombo.getSelectedItem();
            if(schYearS == null)
            {
                schYearS = "";
            }
            schYearS = schYearS.trim();            
            try
            {
                String asdateS = asofdatejTextField.getText();
                if(asdateS == null)
                {
                    asdateS = "";
                }
                asdateS = asdateS.trim();
                
                defIowaYearS = ologic.getDefaultIowaYear(asdateS, schYearS);                                        
                
                try
                {
                    PamsData iyPD = ologic.buildIowaYearsForSelection(asdateS);
                    if(iyPD != null)
                    {
                        iowayearsV = (Vector) iyPD.get_ROWS();
                    }
                }
                catch(Exception buildiyrs)
                {
                    buildiyrs.printStackTrace();
                }
                // If the build failed or returned no data, an empty vector is used so the combo
                // model always gets a list it can hold.
                if(iowayearsV == null)
                {
                    iowayearsV = new Vector(1, 1);
                }

                ComboBoxModel cbm = new DefaultComboBoxModel(iowayearsV);
                iowaYearCombo.setModel(cbm);
                try
                {
                    // setSelectedItem is given the default Iowa year even when that value is not
                    // in the new list.
                    iowaYearCombo.setSelectedItem(defIowaYearS); 
                }
                catch(Exception setsch)
                {
                    setsch.printStackTrace();
                }
            }
            catch(Exception detadyr)
            {
                detadyr.printStackTrace();
            }
        }
        catch(Exception yraction)
        {
            yraction.printStackTrace();
        }
    }
    
    private void asofdatejTextFieldActionPerformed(ActionEvent evt) {
    }

  /**
   * Runs up to four queries in order. The optional students query must return rows before anything
   * else is run. Empty Iowa or test score results only raise a warning, and the build still goes
   * ahead. Returns an empty map if no students are found or any step throws.
   */
  HashMap processOptionalStudents(String schlistS)
  {
      HashMap retHM = new HashMap();

      Vector vDemo = new Vector(1,1);

      DisplayMessage dm = new DisplayMessage("Selecting and processing the students, please wait...");
      dm.toFront();
      
      try
      {
          HashMap mhm = new HashMap();
          
          mhm.put("year", schoolYearS);
          mhm.put("district", schoolDistrictS);
          mhm.put("schoollist", schlistS);
          // The leading and trailing spaces look like they are there because the string is pasted
          // into query text.
          mhm.put("orderby", " stschool,stlname,stfname ");
          mhm.put("stuelements", "*");
          mhm.put("optionalstusonly", "true");
          
          mhm.put("asofdate", asofdateS);
          
          oRS = ologic.getOptionalStudents(mhm, new PCLDataLink(Master.getConnection()));
          
          // first() both checks for rows and moves the cursor to the first row before the later
          // steps use it.
          if((oRS == null) || (oRS != null && !oRS.first()))
          {
              showDialog sd = new showDialog(this.getContentPane(),"No students were found matching your criteria",true);
              // Each showDialog passes true, and dm.toFront() brings the wait message back on top
              // once the dialog has been shown.
              sd = null;
              dm.toFront();            
          }
          else    // get other info if students were returned
          {
              mhm = null;
              mhm = new HashMap();
              // Iowa scores are looked up by defIowaYearS, not schoolYearS. The warning text says
              // the prior year is searched too.
              mhm.put("adminyear", defIowaYearS);
              mhm.put("district", schoolDistrictS);
              mhm.put("schoollist", schlistS);
              
              iowaRS = ologic.getIowaStudents(mhm, new PCLDataLink(Master.getConnection()));
              if(iowaRS == null || (iowaRS != null && !iowaRS.first()))
              {
                  showDialog sd = new showDialog(this.getContentPane(),"WARNING:\n\nNo IOWA scores were found for your iowa selected year\nor the year previous to it.",true);
                  sd = null;
                  dm.toFront();
              }
              
              mhm = null;
              mhm = new HashMap();
              mhm.put("year", schoolYearS);
              mhm.put("district", schoolDistrictS);
              mhm.put("schoollist", schlistS);
              
              testscoresRS = ologic.readTestScores(mhm, new PCLDataLink(Master.getConnection()));
              if(testscoresRS == null || (testscoresRS != null && !testscoresRS.first()))
              {
                  showDialog sd = new showDialog(this.getContentPane(),"WARNING:\n\nNo test scores were found for your selected year,\ndistrict, and school(s).",true);
                  sd = null;
                  dm.toFront();
              }
          
              mhm = null;
              mhm = new HashMap();
              
              mhm.put("year", schoolYearS);
              mhm.put("district", schoolDistrictS);
              mhm.put("asofdate", asofdateS);
              mhm.put("schoollist", schlistS);
              mhm.put("logschool", schoolNumberS);
              mhm.put("adminyear", defIowaYearS);
              // The radio button state is passed as the string "true" or "false", because every
              // value in this map is a string.
              mhm.put("showstusnooptstus", String.valueOf(showNoOptStusRB.isSelected()));
              
              // The three result sets are passed positioned on their first rows. iowaRS and
              // testscoresRS may be null or empty here.
              retHM = ologic.buildSchoolsInfo(mhm, new PCLDataLink(Master.getConnection()), oRS, iowaRS, testscoresRS);             
          }
      } catch(Exception getstuerr) {
          getstuerr.printStackTrace();
          System.out.println("exception 'getstuerr' is:  " + getstuerr.toString());
          showDialog sd = new showDialog(this.getContentPane(),"Problem getting students.\n\nERROR:\n\n" + getstuerr.toString(),true);
          sd = null;
          dm.toFront();          
      }         

      // The wait message is always closed, whether the queries succeeded or failed. Any error
      // while closing it is ignored so that the map can still be returned.
      try
      {
          dm.setVisible(false);
          dm.dispose();
          dm = null;
      }
      catch(Exception resetdm2)
      {
      }

      return retHM;
  }  
    
}
