package pams.health;

import PamsCoreLib.health.heStudent;
import PamsCoreLib.health.heWeight;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.DataLink;
import pams.misc.miscAgeCalc;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener
{
  // VARIABLES FOR IDENTIFICATION
  public String progN = "heHealthSystem";
  public boolean DEBUG20071231 = false;
  private String STAFFID = "";
  public discUtil du;
  private DataLink dLink = null;

 // LOCAL VARIABLES THROUGHOUT MODULE
  private String PFNAME = "";
  private String PLNAME = "";
  private String PMIDNAME = "";
  private String PSUFFIX = "";
  private String PSSN = "";

  private Color white = new Color(255, 255, 255);
  private Color lgtyellow = new Color(250, 251, 206);
  private Color lgtgreen = new Color(204, 255, 204);
  private ResultSet rs;

  private Master master;
  private String setupDistrict = "";

  private heStudent CurrentStudent;

  private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
  private Color red = Color.red;
  private Color brightgreen = Color.green;

  private JPanel Weight2Panel = new JPanel();
  private JPanel Medication2Panel = new JPanel();
  private JPanel Office2Panel = new JPanel();

  private JTextField GradeField = new JTextField();
  private JTextField BirthDateField = new JTextField();
  private JTextField SidnoField = new JTextField();


  class ComboString {
      String str;                   // String displayed
      ComboString(String str) {   // Constructor
      this.str = str;
   }
   public String toString() {return str;} // Return String represented
}

  private void WeightSetup(){ // THIS ROUTINE WILL OPEN ALL THE WEIGHT RECORDS
    String em = "start weight setup";
    int w = 0; //DISPLAY WIDTH

    String stHeaders = "D, GR, DATE, AGE, HEIGHT(in), WEIGHT(lbs), BMI, PERCENTILE, COMMENTS, S, RECNUM";
    String stTooltip = "DELETE RECORD, GRADE, DATE, AGE (AUTOMATICALLY CALCULATED), HEIGHT IN INCHES, WEIGHT IN POUNDS, BODY MASS INDEX (AUTO CALCULATED), PERCENTILE, COMMENTS, SAVE RECORD, RECNUM";
    Vector headerV = new Vector(1,1);
    headerV = createTableHeaders(stHeaders,headerV);  // createTableHeaders IS LOCAL ROUTINE AND RETURNS VECTOR
    Vector tipsV = new Vector(1,1);
    tipsV = createTableHeaders(stTooltip,tipsV);
    w = this.getWidth();
    int m = 7;
    if(w > 800)
      m = 9;
    int[] widths = {4*m, 4*m, 11*m, 9*m, 9*m, 9*m, 5*m, 9*m, 49*m, 4*m, 4*m};
    Color[] colors = {red, lgtyellow, white, lgtgreen, lgtyellow, lgtyellow, white, white, lgtgreen, brightgreen, white};

    Vector dataV = new Vector(1,1);

    ResultSet wtRs = null;

    String deleteS, gradeS, dateS, ageS, heightS, weightS, bmiS, percentS, commentsS, saveS, recnumS;
    try{   // START WEIGHT BUILD
      deleteS = "";
      gradeS = "";
      dateS = "";
      ageS = "";
      heightS = "";
      weightS = "";
      bmiS = "";
      percentS = "";
      commentsS = "";
      saveS = "";
      recnumS = "";
      miscAgeCalc ager = null;
      try
      {
      ager = new miscAgeCalc(displayf.parse(BirthDateField.getText()),displayf.parse(getToday()));
      }
      catch(ParseException pe)
      {
        System.out.println(pe);
      }
      int theage = ager.getAge();
      ageS = String.valueOf(theage);

      // BLANK FIRST ROW FOR A NEW ENTRY
      Vector rowV = new Vector(1,1);
      rowV.addElement(deleteS);
      rowV.addElement(makeString(GradeField.getText().toString()));
      rowV.addElement(dateS);
      rowV.addElement(ageS);
      rowV.addElement(heightS);
      rowV.addElement(weightS);
      rowV.addElement(bmiS);
      rowV.addElement(percentS);
      rowV.addElement(commentsS);
      rowV.addElement(saveS); // SAVE RECORD IF ANY FIELD HAS CHANGED
      rowV.addElement(recnumS);
      dataV.addElement(rowV); // VECTOR OF EACH WEIGHT VECTOR

      em = "blank line is in, now put it in " + CurrentStudent.WeightScreenings.size() + " screenings";
      for(int i = 0; i < CurrentStudent.WeightScreenings.size(); i++){ // Each weight
          heWeight eachwt = (heWeight)CurrentStudent.WeightScreenings.get(i);
          em = "working on screening " + i;
          ageS = eachwt.get("weage");
          heightS = eachwt.get("weheight");
          weightS = eachwt.get("weweight");
          bmiS = eachwt.get("webmi");
          percentS = eachwt.get("wepercentile");
          commentsS = eachwt.get("wecomments");
          recnumS = eachwt.get("recnum");
          gradeS = CurrentStudent.get("stgrade");
          dateS = eachwt.get("wescreendate");

        em = "start old code";
        if(bmiS.equals("") || bmiS.equals("0")) // IF BODY MASS NOT ENTERED, OR INACCURATE
        {
          if(!heightS.equals("") && !weightS.equals("")) // IF HEIGHT AND WEIGHT ARE NOT BLANK...
          {
            // CALCULATE BODY MASS INDEX..
            if(DEBUG20071231) System.out.println(progN + "-d");
            try
            {
              if(!heightS.equals("")) Double.parseDouble(heightS);
            }
            catch(NumberFormatException nfe)
            {
              System.out.println(nfe);
            }
            double heightI = Double.parseDouble(heightS);

            float weightI = Float.parseFloat(weightS);
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(2);
            double bmiI = weightI / heightI / heightI * 703;
            nf.format(bmiI);
            bmiS = String.valueOf(bmiI);
            if(DEBUG20071231) System.out.println(progN + "-e");

          } // END OF HEIGHT AND WEIGHT ARE NOT BLANK

          if(DEBUG20071231) System.out.println(progN + "-f");
          saveBMI(bmiS, recnumS);
        } // !!!!!!!!!!!!! END OF bmiS IS NOT SPECIFIED.


        em = "adding to row ";
        rowV = new Vector(1,1);
        rowV.addElement(deleteS);
        rowV.addElement(new ComboString(gradeS));
        rowV.addElement(dateS);
        rowV.addElement(ageS);
        rowV.addElement(heightS);
        rowV.addElement(weightS);
        rowV.addElement(bmiS);
        rowV.addElement(percentS);
        rowV.addElement(commentsS);
        rowV.addElement(saveS); // SAVE RECORD IF ANY FIELD HAS CHANGED
        rowV.addElement(recnumS);
        dataV.addElement(rowV); // VECTOR OF EACH WEIGHT VECTOR
    } // end for loop each weight

     em = "finished with screenings";
    } // !!!!!! END TRY MULTIPLE WEIGHTS
      catch(Exception se)
      {
        String message = "Exception in WeightSetup(): " + em + se.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        System.out.println(progN + "Error in WeightSetup()");
      }
    BuildTable(dataV, headerV, tipsV, widths, colors, Weight2Panel, "Weight");
  }

  private void MedicationSetup(){ // THIS PREPARES AND BUILDS THE MEDICATION PANEL

    String stHeaders = "MEDICATION, DOCTOR, AMT, DATE PRESCRIBED, PRESCRIPTION END, DISPENSE QTY, COMMENTS";
    String stTooltip = "MEDICATION/NEEDS, DOCTOR, AMOUNT ON HAND, DATE PRESCRIBED, PRESCRIPTION END DATE, DISPENSE QUANTITY";
    Vector headerV = new Vector(1,1);
    headerV = createTableHeaders(stHeaders,headerV);  // createTableHeaders IS LOCAL ROUTINE AND RETURNS VECTOR
    Vector tipsV = new Vector(1,1);
    tipsV = createTableHeaders(stTooltip,tipsV);
    int[] widths = {140, 120, 50, 140, 90, 90, 1000};
    Color[] colors = {lgtyellow, white, lgtgreen, lgtyellow, lgtyellow, white, lgtgreen};

    Vector dataV = new Vector(1,1);

    try{
     ResultSet medRs = null;

      String medsidno = SidnoField.getText().toString().trim();
      String medQuery = "SELECT * FROM prescription where prsidno = '"+CurrentStudent.get("stsidno")+"' and prdistrict = '"+setupDistrict+"' ORDER BY prdateprescribed desc, prexpirationdate desc";
      if(DEBUG20071231)System.out.println(progN + "-medQuery = " + medQuery);

      if(dLink == null) dLink = new DataLink(master);
      medRs = dLink.executeQuery(medQuery,true);

      String medS = "";
      String doctorS = "";
      String amountS = "";
      String prescribedS = "";
      String endS = "";
      String dispenseS = "";
      String commentsS = "";
      String recnumS = "";
            Vector rowV = new Vector(1,1);
            rowV.addElement(medS);
            rowV.addElement(doctorS);
            rowV.addElement(amountS);
            rowV.addElement(prescribedS);
            rowV.addElement(endS);
            rowV.addElement(dispenseS);
            rowV.addElement(commentsS);
            rowV.addElement(recnumS);
            dataV.addElement(rowV);

      medRs.beforeFirst();
      while (medRs.next())
      {
          medS = makeString(medRs.getString("prname"));
          doctorS = makeString(medRs.getString("prdrfname")) + " " + makeString(medRs.getString("prdrlname"));
          // QUANTITY RECEIVED LESS THE LOGGED DOSES
          amountS =  getQtyRemaining(medRs.getString("prprescriptionid"), medsidno, setupDistrict);

          Date tempDate = medRs.getDate("prdateprescribed");
          if (tempDate != null)
          {
            prescribedS = displayf.format(tempDate);
          }else
          prescribedS = "";

          prescribedS = makeString(prescribedS);

          tempDate = medRs.getDate("prexpirationdate");
          if (tempDate != null)
          {
            endS = displayf.format(tempDate);
          }else
          endS = "";

          endS = makeString(endS);
          dispenseS = makeString(medRs.getString("prdosage"));
          commentsS = makeString(medRs.getString("prspecialinstructions")) + "      " + makeString(medRs.getString("prdesiredeffect")) + "      " + makeString(medRs.getString("pradverseeffect"));
          recnumS = makeString(medRs.getString("recnum"));

          rowV = new Vector(1,1);
          rowV.addElement(medS);
          rowV.addElement(doctorS);
          rowV.addElement(amountS);
          rowV.addElement(prescribedS);
          rowV.addElement(endS);
          rowV.addElement(dispenseS);
          rowV.addElement(commentsS);
          rowV.addElement(recnumS);
          dataV.addElement(rowV);
        } // end of while loop

        medRs.close();
      }
      catch(Exception se)
      {
          se.printStackTrace();
          String message = "Exception in MedicationSetup(): " + se.getMessage();
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          System.out.println(progN + "Error in MedicationSetup()");
      }
    BuildTable(dataV, headerV, tipsV, widths, colors, Medication2Panel, "Medication");
  }

  private String getQtyRemaining(String prescriptionID, String sidno, String district)
  {
  double startqty = 0;
  double usedqty = 0;

  String sql = " SELECT prqtyreceived FROM prescription WHERE prprescriptionid = '"+prescriptionID+"' and prsidno = '"+CurrentStudent.get("stsidno")+"' and prdistrict = '"+setupDistrict+"'";
  System.out.println(sql);
  try
  {
    if(dLink == null)dLink = new DataLink(master);
    ResultSet rs = dLink.executeQuery(sql,true);
    rs.beforeFirst();
    while (rs.next())
    {
      String test = rs.getString("prqtyreceived");
      if (test == null || test.equals(""))
      test = "0";
      startqty = Double.parseDouble(test);
    }
  } catch (SQLException sqle) { System.out.println(progN+"error at getQtyRemaining("+prescriptionID+") "+sqle.toString());  }

  sql = " SELECT sum(pldosage) as pldosage FROM prescriptionlog WHERE plprescriptionid = '"+prescriptionID+"' and plsidno = '"+CurrentStudent.get("stsidno")+"' and pldistrict = '"+setupDistrict+"'";

  System.out.println(sql);

  try
  {
    if(dLink == null)dLink = new DataLink(master);
    ResultSet rs = dLink.executeQuery(sql,true);
    rs.beforeFirst();
    while (rs.next())
    {
      String test = rs.getString("pldosage");
      if (test == null || test.equals(""))
      test = "0";
      usedqty = Double.parseDouble(test);
    }
  } catch (SQLException sqle) { System.out.println(progN+"error at getQtyRemaining("+prescriptionID+") "+sqle.toString());  }
  return String.valueOf(startqty - usedqty);
  }

  private void OfficeSetup(){ // THIS PREPARES AND BUILDS THE OFFICE TAB
    String stHeaders = "REFERRAL, APT DATE, APT TIME, COMPLETE, ACT DATE, ACT TIME, EXAMINER, LOCATION, EXAMINATION DATA, TREATMENT, TOTAL";
    String stTooltip = "REFERRAL NUMBER, APPOINTMENT DATE, APPOINTMENT TIME, APPOINTMENT COMPLETE, ACTUAL DATE, ACTUAL TIME, EXAMINER, LOCATION, EXAMINATION DATA, TREATMENT, TOTAL";
    Vector headerV = new Vector(1,1);
    headerV = createTableHeaders(stHeaders,headerV);  // createTableHeaders IS LOCAL ROUTINE AND RETURNS VECTOR
    Vector tipsV = new Vector(1,1);
    tipsV = createTableHeaders(stTooltip,tipsV);
    int[] widths = {49, 70, 70, 49, 70, 70, 140, 140, 210, 210, 28};
    Color[] colors = {lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtgreen, lgtgreen, white, white, lgtyellow, lgtyellow, white};
    Vector dataV = new Vector(1,1);

  String referralS = "";
  String aptDateS = "";
  String aptTimeS = "";
  String aptCompleteS = "";
  String actDateS = "";
  String actTimeS = "";
  String examinerS = "";
  String locationS = "";
  String dataS = "";
  String treatmentS = "";
  String totalS = ""; int counter = 0;

    counter++; totalS = "" + counter;

         if(referralS == null) referralS = ""; else referralS = referralS.trim();
         if(aptDateS == null) aptDateS = ""; else aptDateS = aptDateS.trim();
         if(aptTimeS == null) aptTimeS = ""; else aptTimeS = aptTimeS.trim();

         if(actDateS == null) actDateS = ""; else actDateS = actDateS.trim();

         if(examinerS == null) examinerS = ""; else examinerS = examinerS.trim();
         if(locationS == null) locationS = ""; else locationS = locationS.trim();
         if(dataS == null) dataS = ""; else dataS = dataS.trim();
         if(treatmentS == null) treatmentS = ""; else treatmentS = treatmentS.trim();

        Vector rowV = new Vector(1,1);
        rowV.addElement(referralS);
        rowV.addElement(aptDateS);
        rowV.addElement(aptTimeS);
        rowV.addElement(aptCompleteS);
        rowV.addElement(actDateS);
        rowV.addElement(actTimeS);
        rowV.addElement(examinerS);
        rowV.addElement(locationS);
        rowV.addElement(dataS);
        rowV.addElement(treatmentS);
        rowV.addElement(totalS);
        dataV.addElement(rowV);
          BuildTable(dataV, headerV, tipsV, widths, colors, Office2Panel, "Office");
  }


  private String translateHearing(String sField) {
    String sReturn = "Not Tested";
    if (du.isStringEq("P",sField,true))
      sReturn = "Pass";
    else if(du.isStringEq("F",sField,true))
      sReturn = "Fail";
    else if(du.isStringEq("A",sField,true))
      sReturn = "Attempted";
    else if(du.isStringEq("F25",sField,true))
      sReturn = "Fail - 25db";
    else if(du.isStringEq("F30",sField,true))
      sReturn = "Fail - 30db";
    else if(du.isStringEq("F35",sField,true))
      sReturn = "Fail - 35db";
    else if(du.isStringEq("F40",sField,true))
      sReturn = "Fail - 40db";
    else if(du.isStringEq("F45",sField,true))
      sReturn = "Fail - 45db";
    else if(du.isStringEq("F50",sField,true))
      sReturn = "Fail - 50db";
    else if(du.isStringEq("F55",sField,true))
      sReturn = "Fail - 55db";
    else if(du.isStringEq("F60",sField,true))
      sReturn = "Fail - 60db";
    else if(du.isStringEq("F65",sField,true))
      sReturn = "Fail - 65db";
    else if(du.isStringEq("F70",sField,true))
      sReturn = "Fail - 70db";
    else if(du.isStringEq("F75",sField,true))
      sReturn = "Fail - 75db";
    else if(du.isStringEq("F80",sField,true))
      sReturn = "Fail - 80db";
    else if(du.isStringEq("N",sField,true))
      sReturn = "Not Tested";
    return sReturn;
  }

  private String retranslateHearing(String sField) {
    String sReturn = "N";
    if (du.isStringEq("Pass",sField,true))
      sReturn = "P";
    else if(du.isStringEq("Fail",sField,true))
      sReturn = "F";
    else if(du.isStringEq("Attempted",sField,true))
      sReturn = "A";
    else if(du.isStringEq("Fail - 25db",sField,true))
      sReturn = "F25";
    else if(du.isStringEq("Fail - 30db",sField,true))
      sReturn = "F30";
    else if(du.isStringEq("Fail - 35db",sField,true))
      sReturn = "F35";
    else if(du.isStringEq("Fail - 40db",sField,true))
      sReturn = "F40";
    else if(du.isStringEq("Fail - 45db",sField,true))
      sReturn = "F45";
    else if(du.isStringEq("Fail - 50db",sField,true))
      sReturn = "F50";
    else if(du.isStringEq("Fail - 55db",sField,true))
      sReturn = "F55";
    else if(du.isStringEq("Fail - 60db",sField,true))
      sReturn = "F60";
    else if(du.isStringEq("Fail - 65db",sField,true))
      sReturn = "F65";
    else if(du.isStringEq("Fail - 70db",sField,true))
      sReturn = "F70";
    else if(du.isStringEq("Fail - 75db",sField,true))
      sReturn = "F75";
    else if(du.isStringEq("Fail - 80db",sField,true))
      sReturn = "F80";
    else if(du.isStringEq("Not Tested",sField,true))
      sReturn = "N";
    return sReturn;
  }


         private String getNurseName(String username, String pw)
         {
           String returnString = "";

           if(dLink == null) dLink = new DataLink(master);
           try
           {
             // DOUBLE ANY SINGLE QUOTES SO USER INPUT STAYS INSIDE THE SQL LITERALS
             String safeUser = (username == null) ? null : username.replace("'", "''");
             String safePw = (pw == null) ? null : pw.replace("'", "''");
             String secAdmin = "SELECT adid, adtea from adminpass where aduser = '"+safeUser+"' and adlogin = '"+safePw+"' and addistrict = '"+setupDistrict+"' limit 1";
             System.out.println("getNurseName lookup for user " + username);
             ResultSet rs = dLink.executeQuery(secAdmin, true);
             if(rs.first())
             {
               STAFFID = makeString(rs.getString("adid") );
               if(dLink == null) dLink = new DataLink(master);
               String secPI = "Select rtrim(pelastname) ||', '|| rtrim(pefirstname) AS full_name, pelastname,pefirstname, pessn, pegensuffix, pemiddlename from personalinfo where pesid = '"+STAFFID+"' and pedistrict = '"+setupDistrict+"' limit 1";
               System.out.println(secPI);
               ResultSet secRS = dLink.executeQuery(secPI, true);
               if(secRS.first())
               {
                 returnString = makeString(secRS.getString("full_name") );
                 PFNAME = makeString(secRS.getString("pefirstname") );
                 PLNAME = makeString(secRS.getString("pelastname") );
                 PMIDNAME = makeString(secRS.getString("pemiddlename") );
                 PSUFFIX = makeString(secRS.getString("pegensuffix") );
                 PSSN = makeString(secRS.getString("pessn") );
               }
               else
               {
                 // NO PERSONAL INFO RECORD; FALL BACK TO THE ADMIN ENTRY
                 returnString = makeString(rs.getString("adtea") );
               }
             }
           }
           catch(SQLException sqle)
             {
               System.out.println("In getNurseName and error: "+ sqle);
             }

           return returnString;
         }
}
