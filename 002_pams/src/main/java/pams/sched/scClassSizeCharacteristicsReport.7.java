package pams.sched;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.showDialog;

import resource.ResourceManager;

/*
 * Builds the class size characteristics summary: assembles the summary table
 * rows for each school type, computes totals and percentages, and prints the
 * report through JasperReports.
 */
public class scClassSizeCharacteristicsReport extends JFrame implements Runnable
{
   //~ Instance fields ********************************************************************

   ResourceManager rm;
   DataLink dl;

   String schoolYearS;
   String schoolDistrictS;
   String stugdFromS;
   String stugdToS;
   String elemlowgdlvlS;
   String elemhighgdlvlS;
   String midlowgdlvlS;
   String midhighgdlvlS;
   String hslowgdlvlS;
   String hshighgdlvlS;
   String asofdateS;
   String currSemeS;

   //Parent component for dialogs
   Container thisPane;


   /**
    * This method prints a summary report for the class size characteristics report.
    */
   void printSummaryReport(HashMap inschTypeRangeCountsHM, HashMap inschTypeTotalCountsHM,
         HashMap inschTypesHM)
   {
      try
      {
         String c120nS = "";
         String c120pS = "";
         String c2126nS = "";
         String c2126pS = "";
         String c2733nS = "";
         String c2733pS = "";
         String c34plusnS = "";
         String c34pluspS = "";
         String ca120nS = "";
         String ca120pS = "";
         String ca2126nS = "";
         String ca2126pS = "";
         String ca2733nS = "";
         String ca2733pS = "";
         String ca34plusnS = "";
         String ca34pluspS = "";
         String e120nS = "";
         String e120pS = "";
         String e2126nS = "";
         String e2126pS = "";
         String e2733nS = "";
         String e2733pS = "";
         String e34plusnS = "";
         String e34pluspS = "";
         String ea120nS = "";
         String ea120pS = "";
         String ea2126nS = "";
         String ea2126pS = "";
         String ea2733nS = "";
         String ea2733pS = "";
         String ea34plusnS = "";
         String ea34pluspS = "";
         String h120nS = "";
         String h120pS = "";
         String h2126nS = "";
         String h2126pS = "";
         String h2733nS = "";
         String h2733pS = "";
         String h34plusnS = "";
         String h34pluspS = "";
         String ha120nS = "";
         String ha120pS = "";
         String ha2126nS = "";
         String ha2126pS = "";
         String ha2733nS = "";
         String ha2733pS = "";
         String ha34plusnS = "";
         String ha34pluspS = "";
         String m120nS = "";
         String m120pS = "";
         String m2126nS = "";
         String m2126pS = "";
         String m2733nS = "";
         String m2733pS = "";
         String m34plusnS = "";
         String m34pluspS = "";
         String ma120nS = "";
         String ma120pS = "";
         String ma2126nS = "";
         String ma2126pS = "";
         String ma2733nS = "";
         String ma2733pS = "";
         String ma34plusnS = "";
         String ma34pluspS = "";
         Set keysSet = inschTypeRangeCountsHM.keySet();
         Iterator kIt = keysSet.iterator();
         // The totals map must hold all eight keys ("e", "ea", "m", "ma", "h", "ha", "c", "ca").
         // Each value is turned into text here and parsed as an int below.
         String ttleS = inschTypeTotalCountsHM.get("e").toString();
         String ttleaS = inschTypeTotalCountsHM.get("ea").toString();
         String ttlmS = inschTypeTotalCountsHM.get("m").toString();
         String ttlmaS = inschTypeTotalCountsHM.get("ma").toString();
         String ttlhS = inschTypeTotalCountsHM.get("h").toString();
         String ttlhaS = inschTypeTotalCountsHM.get("ha").toString();
         String ttlcS = inschTypeTotalCountsHM.get("c").toString();
         String ttlcaS = inschTypeTotalCountsHM.get("ca").toString();
         // A blank total is read as 0. The int totals are the denominators for every percentage in
         // the matching row.
         if (ttleS == null)
            ttleS = "";
         ttleS = ttleS.trim();
         if (ttleS.equals(""))
            ttleS = "0";
         if (ttleaS == null)
            ttleaS = "";
         ttleaS = ttleaS.trim();
         if (ttleaS.equals(""))
            ttleaS = "0";
         if (ttlmS == null)
            ttlmS = "";
         ttlmS = ttlmS.trim();
         if (ttlmS.equals(""))
            ttlmS = "0";
         if (ttlmaS == null)
            ttlmaS = "";
         ttlmaS = ttlmaS.trim();
         if (ttlmaS.equals(""))
            ttlmaS = "0";
         if (ttlhS == null)
            ttlhS = "";
         ttlhS = ttlhS.trim();
         if (ttlhS.equals(""))
            ttlhS = "0";
         if (ttlhaS == null)
            ttlhaS = "";
         ttlhaS = ttlhaS.trim();
         if (ttlhaS.equals(""))
            ttlhaS = "0";
         if (ttlcS == null)
            ttlcS = "";
         ttlcS = ttlcS.trim();
         if (ttlcS.equals(""))
            ttlcS = "0";
         if (ttlcaS == null)
            ttlcaS = "";
         ttlcaS = ttlcaS.trim();
         if (ttlcaS.equals(""))
            ttlcaS = "0";
         int ttleI = Integer.parseInt(ttleS);
         int ttleaI = Integer.parseInt(ttleaS);
         int ttlmI = Integer.parseInt(ttlmS);
         int ttlmaI = Integer.parseInt(ttlmaS);
         int ttlhI = Integer.parseInt(ttlhS);
         int ttlhaI = Integer.parseInt(ttlhaS);
         int ttlcI = Integer.parseInt(ttlcS);
         int ttlcaI = Integer.parseInt(ttlcaS);
         // The loop runs keysSet.size() times over a single iterator, so each range key is visited
         // exactly once. A key that matches no branch below is skipped and leaves its cells blank.
         for (int tI=0; tI<keysSet.size(); tI++)
         {
            String typeS = kIt.next().toString();
            if (typeS == null)
               typeS = "";
            typeS = typeS.trim();
            // Range keys are a school type prefix followed by a size band: "120", "2126", "2733"
            // or "34plus". For example, "ea2733" is the 27 to 33 band for type "ea".
            String cntS = inschTypeRangeCountsHM.get(typeS).toString();
            if (cntS == null)
               cntS = "";
            cntS = cntS.trim();
            if (cntS.equals(""))
               cntS = "0";
            if (typeS.equals("c120"))
            {
               c120nS = cntS;
               // The percentage is worked out only when the type's total is positive. This avoids
               // a float division by zero, which would give NaN or Infinity. With a zero total,
               // the percentage cell stays blank.
               if (ttlcI > 0)
               {
                  // The fraction passed on is count over total, not yet scaled. For example, 5
                  // classes out of a total of 20 gives 0.25 to formatForStrPercent.
                  float percF = Float.parseFloat(c120nS)/ttlcI;
                  c120pS = formatForStrPercent(percF);
               }
               // A zero count is blanked only after the percentage is computed, so the division
               // always parses a number. A zero count with a positive total still gets a
               // percentage string.
               if (c120nS.equals("0"))
                  c120nS = "";
            }
            else if (typeS.equals("c2126"))
            {
               c2126nS = cntS;
               if (ttlcI > 0)
               {
                  float percF = Float.parseFloat(c2126nS)/ttlcI;
                  c2126pS = formatForStrPercent(percF);
               }
               if (c2126nS.equals("0"))
                  c2126nS = "";
            }
            else if (typeS.equals("c2733"))
            {
               c2733nS = cntS;
               if (ttlcI > 0)
               {
                  float percF = Float.parseFloat(c2733nS)/ttlcI;
                  c2733pS = formatForStrPercent(percF);
               }
               if (c2733nS.equals("0"))
                  c2733nS = "";
            }
            else if (typeS.equals("c34plus"))
            {
               c34plusnS = cntS;
               if (ttlcI > 0)
               {
                  float percF = Float.parseFloat(c34plusnS)/ttlcI;
                  c34pluspS = formatForStrPercent(percF);
               }
               if (c34plusnS.equals("0"))
                  c34plusnS = "";
            }
            else if (typeS.equals("ca120"))
            {
               ca120nS = cntS;
               if (ttlcaI > 0)
               {
                  float percF = Float.parseFloat(ca120nS)/ttlcaI;
                  ca120pS = formatForStrPercent(percF);
               }
               if (ca120nS.equals("0"))
                  ca120nS = "";
            }
            else if (typeS.equals("ca2126"))
            {
               ca2126nS = cntS;
               if (ttlcaI > 0)
               {
                  float percF = Float.parseFloat(ca2126nS)/ttlcaI;
                  ca2126pS = formatForStrPercent(percF);
               }
               if (ca2126nS.equals("0"))
                  ca2126nS = "";
            }
            else if (typeS.equals("ca2733"))
            {
               ca2733nS = cntS;
               if (ttlcaI > 0)
               {
                  float percF = Float.parseFloat(ca2733nS)/ttlcaI;
                  ca2733pS = formatForStrPercent(percF);
               }
               if (ca2733nS.equals("0"))
                  ca2733nS = "";
            }
            else if (typeS.equals("ca34plus"))
            {
               ca34plusnS = cntS;
               if (ttlcaI > 0)
               {
                  float percF = Float.parseFloat(ca34plusnS)/ttlcaI;
                  ca34pluspS = formatForStrPercent(percF);
               }
               if (ca34plusnS.equals("0"))
                  ca34plusnS = "";
            }
            else if (typeS.equals("e120"))
            {
               e120nS = cntS;
               if (ttleI > 0)
               {
                  float percF = Float.parseFloat(e120nS)/ttleI;
                  e120pS = formatForStrPercent(percF);
               }
               if (e120nS.equals("0"))
                  e120nS = "";
            }
            else if (typeS.equals("e2126"))
            {
               e2126nS = cntS;
               if (ttleI > 0)
               {
                  float percF = Float.parseFloat(e2126nS)/ttleI;
                  e2126pS = formatForStrPercent(percF);
               }
               if (e2126nS.equals("0"))
                  e2126nS = "";
            }
            else if (typeS.equals("e2733"))
            {
               e2733nS = cntS;
               if (ttleI > 0)
               {
                  float percF = Float.parseFloat(e2733nS)/ttleI;
                  e2733pS = formatForStrPercent(percF);
               }
               if (e2733nS.equals("0"))
                  e2733nS = "";
            }
            else if (typeS.equals("e34plus"))
            {
               e34plusnS = cntS;
               if (ttleI > 0)
               {
                  float percF = Float.parseFloat(e34plusnS)/ttleI;
                  e34pluspS = formatForStrPercent(percF);
               }
               if (e34plusnS.equals("0"))
                  e34plusnS = "";
            }
            else if (typeS.equals("ea120"))
            {
               ea120nS = cntS;
               if (ttleaI > 0)
               {
                  float percF = Float.parseFloat(ea120nS)/ttleaI;
                  ea120pS = formatForStrPercent(percF);
               }
               if (ea120nS.equals("0"))
                  ea120nS = "";
            }
            else if (typeS.equals("ea2126"))
            {
               ea2126nS = cntS;
               if (ttleaI > 0)
               {
                  float percF = Float.parseFloat(ea2126nS)/ttleaI;
                  ea2126pS = formatForStrPercent(percF);
               }
               if (ea2126nS.equals("0"))
                  ea2126nS = "";
            }
            else if (typeS.equals("ea2733"))
            {
               ea2733nS = cntS;
               if (ttleaI > 0)
               {
                  float percF = Float.parseFloat(ea2733nS)/ttleaI;
                  ea2733pS = formatForStrPercent(percF);
               }
               if (ea2733nS.equals("0"))
                  ea2733nS = "";
            }
            else if (typeS.equals("ea34plus"))
            {
               ea34plusnS = cntS;
               if (ttleaI > 0)
               {
                  float percF = Float.parseFloat(ea34plusnS)/ttleaI;
                  ea34pluspS = formatForStrPercent(percF);
               }
               if (ea34plusnS.equals("0"))
                  ea34plusnS = "";
            }
            else if (typeS.equals("m120"))
            {
               m120nS = cntS;
               if (ttlmI > 0)
               {
                  float percF = Float.parseFloat(m120nS)/ttlmI;
                  m120pS = formatForStrPercent(percF);
               }
               if (m120nS.equals("0"))
                  m120nS = "";
            }
            else if (typeS.equals("m2126"))
            {
               m2126nS = cntS;
               if (ttlmI > 0)
               {
                  float percF = Float.parseFloat(m2126nS)/ttlmI;
                  m2126pS = formatForStrPercent(percF);
               }
               if (m2126nS.equals("0"))
                  m2126nS = "";
            }
            else if (typeS.equals("m2733"))
            {
               m2733nS = cntS;
               if (ttlmI > 0)
               {
                  float percF = Float.parseFloat(m2733nS)/ttlmI;
                  m2733pS = formatForStrPercent(percF);
               }
               if (m2733nS.equals("0"))
                  m2733nS = "";
            }
            else if (typeS.equals("m34plus"))
            {
               m34plusnS = cntS;
               if (ttlmI > 0)
               {
                  float percF = Float.parseFloat(m34plusnS)/ttlmI;
                  m34pluspS = formatForStrPercent(percF);
               }
               if (m34plusnS.equals("0"))
                  m34plusnS = "";
            }
            else if (typeS.equals("ma120"))
            {
               ma120nS = cntS;
               if (ttlmaI > 0)
               {
                  float percF = Float.parseFloat(ma120nS)/ttlmaI;
                  ma120pS = formatForStrPercent(percF);
               }
               if (ma120nS.equals("0"))
                  ma120nS = "";
            }
            else if (typeS.equals("ma2126"))
            {
               ma2126nS = cntS;
               if (ttlmaI > 0)
               {
                  float percF = Float.parseFloat(ma2126nS)/ttlmaI;
                  ma2126pS = formatForStrPercent(percF);
               }
               if (ma2126nS.equals("0"))
                  ma2126nS = "";
            }
            else if (typeS.equals("ma2733"))
            {
               ma2733nS = cntS;
               if (ttlmaI > 0)
               {
                  float percF = Float.parseFloat(ma2733nS)/ttlmaI;
                  ma2733pS = formatForStrPercent(percF);
               }
               if (ma2733nS.equals("0"))
                  ma2733nS = "";
            }
            else if (typeS.equals("ma34plus"))
            {
               ma34plusnS = cntS;
               if (ttlmaI > 0)
               {
                  float percF = Float.parseFloat(ma34plusnS)/ttlmaI;
                  ma34pluspS = formatForStrPercent(percF);
               }
               if (ma34plusnS.equals("0"))
                  ma34plusnS = "";
            }
            else if (typeS.equals("h120"))
            {
               h120nS = cntS;
               if (ttlhI > 0)
               {
                  float percF = Float.parseFloat(h120nS)/ttlhI;
                  h120pS = formatForStrPercent(percF);
               }
               if (h120nS.equals("0"))
                  h120nS = "";
            }
            else if (typeS.equals("h2126"))
            {
               h2126nS = cntS;
               if (ttlhI > 0)
               {
                  float percF = Float.parseFloat(h2126nS)/ttlhI;
                  h2126pS = formatForStrPercent(percF);
               }
               if (h2126nS.equals("0"))
                  h2126nS = "";
            }
            else if (typeS.equals("h2733"))
            {
               h2733nS = cntS;
               if (ttlhI > 0)
               {
                  float percF = Float.parseFloat(h2733nS)/ttlhI;
                  h2733pS = formatForStrPercent(percF);
               }
               if (h2733nS.equals("0"))
                  h2733nS = "";
            }
            else if (typeS.equals("h34plus"))
            {
               h34plusnS = cntS;
               if (ttlhI > 0)
               {
                  float percF = Float.parseFloat(h34plusnS)/ttlhI;
                  h34pluspS = formatForStrPercent(percF);
               }
               if (h34plusnS.equals("0"))
                  h34plusnS = "";
            }
            else if (typeS.equals("ha120"))
            {
               ha120nS = cntS;
               if (ttlhaI > 0)
               {
                  float percF = Float.parseFloat(ha120nS)/ttlhaI;
                  ha120pS = formatForStrPercent(percF);
               }
               if (ha120nS.equals("0"))
                  ha120nS = "";
            }
            else if (typeS.equals("ha2126"))
            {
               ha2126nS = cntS;
               if (ttlhaI > 0)
               {
                  float percF = Float.parseFloat(ha2126nS)/ttlhaI;
                  ha2126pS = formatForStrPercent(percF);
               }
               if (ha2126nS.equals("0"))
                  ha2126nS = "";
            }
            else if (typeS.equals("ha2733"))
            {
               ha2733nS = cntS;
               if (ttlhaI > 0)
               {
                  float percF = Float.parseFloat(ha2733nS)/ttlhaI;
                  ha2733pS = formatForStrPercent(percF);
               }
               if (ha2733nS.equals("0"))
                  ha2733nS = "";
            }
            else if (typeS.equals("ha34plus"))
            {
               ha34plusnS = cntS;
               if (ttlhaI > 0)
               {
                  float percF = Float.parseFloat(ha34plusnS)/ttlhaI;
                  ha34pluspS = formatForStrPercent(percF);
               }
               if (ha34plusnS.equals("0"))
                  ha34plusnS = "";
            }
         }
         // If the lookup below fails or finds no row, the district code itself is printed as the
         // name.
         String distnameS = schoolDistrictS;  //default, just in case it's not present
         try
         {  //fetch the district name, if present in the database
            // The name comes from the sponsor row for this year and district whose spschool is
            // '700'.
            String dselS = "select spname from sponsor where spyear=? and spdistrict=?" +
                  " and spschool='700'";
            PreparedStatement dPS = dl.prepareStatement(dselS, false);
            dPS.setString(1, schoolYearS);
            dPS.setString(2, schoolDistrictS);
            ResultSet dRS = dPS.executeQuery();
            // first() positions the cursor on the single expected row. When there is no row, the
            // default name set above is kept.
            if (dRS!=null && dRS.first())
            {
               distnameS = dRS.getString("spname");
            }
            dRS = null;
         }
         catch (Exception getdistname)
         {
            // A failed name lookup is only logged, so the report still prints using the default
            // name.
            getdistname.printStackTrace();
            System.out.println("exception getdistname is:  " + getdistname.toString());
         }
         // A null spname from the database is printed as an empty name rather than as "null".
         if (distnameS == null)
            distnameS = "";
         distnameS = distnameS.trim();
         // These keys are the report's parameter names and must match the compiled .jasper file
         // exactly. REPORT_CONNECTION passes the shared connection to the report.
         HashMap hm = new HashMap();
         hm.put("REPORT_CONNECTION", PAMSFrame.getConnection());
         hm.put("YEAR", schoolYearS);
         hm.put("ASOFDATE", asofdateS);
         hm.put("DISTRICTNAME", distnameS);
         hm.put("STUGDFROM", stugdFromS);
         hm.put("STUGDTO", stugdToS);
         hm.put("USECRSNO", "No");
         hm.put("SEMESTER", currSemeS);
         hm.put("ELEMGDFROM", elemlowgdlvlS);
         hm.put("ELEMGDTO", elemhighgdlvlS);
         hm.put("MIDDLEGDFROM", midlowgdlvlS);
         hm.put("MIDDLEGDTO", midhighgdlvlS);
         hm.put("HSCHOOLGDFROM", hslowgdlvlS);
         hm.put("HSCHOOLGDTO", hshighgdlvlS);
         // Every row vector has 11 cells in a fixed order. Cell 0 is the label. Cells 1, 3, 5 and
         // 7 are percentages. Cells 2, 4, 6 and 8 are counts. Cell 9 is the row total and cell 10
         // is the school list. This order must match tblHeadersV, and the summing loop reads cells
         // 2, 4, 6, 8 and 9 by position.
         Vector tblDataV = new Vector(1,1);
         Vector tcolsV = new Vector(1,1);

         tcolsV.addElement("Elementary");
         tcolsV.addElement(e120pS);
         tcolsV.addElement(e120nS);
         tcolsV.addElement(e2126pS);
         tcolsV.addElement(e2126nS);
         tcolsV.addElement(e2733pS);
         tcolsV.addElement(e2733nS);
         tcolsV.addElement(e34pluspS);
         tcolsV.addElement(e34plusnS);
         // String.valueOf on an int never returns null. The only change made here is that a zero
         // total prints as a blank cell.
         String ttlS = String.valueOf(ttleI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         // Only the four base types get a school list. The activity rows put an empty string in
         // cell 10.
         String schoolsS = getSchoolsForType(inschTypesHM,"e");
         tcolsV.addElement(schoolsS);
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("Elementary Activity Classes");
         tcolsV.addElement(ea120pS);
         tcolsV.addElement(ea120nS);
         tcolsV.addElement(ea2126pS);
         tcolsV.addElement(ea2126nS);
         tcolsV.addElement(ea2733pS);
         tcolsV.addElement(ea2733nS);
         tcolsV.addElement(ea34pluspS);
         tcolsV.addElement(ea34plusnS);
         ttlS = String.valueOf(ttleaI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         // Activity class rows have no school list of their own, so this cell is left empty.
         tcolsV.addElement("");
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("Middle/Jr.High");
         tcolsV.addElement(m120pS);
         tcolsV.addElement(m120nS);
         tcolsV.addElement(m2126pS);
         tcolsV.addElement(m2126nS);
         tcolsV.addElement(m2733pS);
         tcolsV.addElement(m2733nS);
         tcolsV.addElement(m34pluspS);
         tcolsV.addElement(m34plusnS);
         ttlS = String.valueOf(ttlmI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         schoolsS = getSchoolsForType(inschTypesHM,"m");
         tcolsV.addElement(schoolsS);
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("Middle/Jr.High Activity Classes");
         tcolsV.addElement(ma120pS);
         tcolsV.addElement(ma120nS);
         tcolsV.addElement(ma2126pS);
         tcolsV.addElement(ma2126nS);
         tcolsV.addElement(ma2733pS);
         tcolsV.addElement(ma2733nS);
         tcolsV.addElement(ma34pluspS);
         tcolsV.addElement(ma34plusnS);
         ttlS = String.valueOf(ttlmaI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         tcolsV.addElement("");
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("High");
         tcolsV.addElement(h120pS);
         tcolsV.addElement(h120nS);
         tcolsV.addElement(h2126pS);
         tcolsV.addElement(h2126nS);
         tcolsV.addElement(h2733pS);
         tcolsV.addElement(h2733nS);
         tcolsV.addElement(h34pluspS);
         tcolsV.addElement(h34plusnS);
         ttlS = String.valueOf(ttlhI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         schoolsS = getSchoolsForType(inschTypesHM,"h");
         tcolsV.addElement(schoolsS);
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("High Activity Classes");
         tcolsV.addElement(ha120pS);
         tcolsV.addElement(ha120nS);
         tcolsV.addElement(ha2126pS);
         tcolsV.addElement(ha2126nS);
         tcolsV.addElement(ha2733pS);
         tcolsV.addElement(ha2733nS);
         tcolsV.addElement(ha34pluspS);
         tcolsV.addElement(ha34plusnS);
         ttlS = String.valueOf(ttlhaI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         tcolsV.addElement("");
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("Combination");
         tcolsV.addElement(c120pS);
         tcolsV.addElement(c120nS);
         tcolsV.addElement(c2126pS);
         tcolsV.addElement(c2126nS);
         tcolsV.addElement(c2733pS);
         tcolsV.addElement(c2733nS);
         tcolsV.addElement(c34pluspS);
         tcolsV.addElement(c34plusnS);
         ttlS = String.valueOf(ttlcI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         schoolsS = getSchoolsForType(inschTypesHM,"c");
         tcolsV.addElement(schoolsS);
         tblDataV.addElement(tcolsV);

         tcolsV = new Vector(1,1);

         tcolsV.addElement("Combination Activity Classes");
         tcolsV.addElement(ca120pS);
         tcolsV.addElement(ca120nS);
         tcolsV.addElement(ca2126pS);
         tcolsV.addElement(ca2126nS);
         tcolsV.addElement(ca2733pS);
         tcolsV.addElement(ca2733nS);
         tcolsV.addElement(ca34pluspS);
         tcolsV.addElement(ca34plusnS);
         ttlS = String.valueOf(ttlcaI);
         if (ttlS == null)
            ttlS = "";
         ttlS = ttlS.trim();
         if (ttlS.equals("0"))
            ttlS = "";
         tcolsV.addElement(ttlS);
         tcolsV.addElement("");
         tblDataV.addElement(tcolsV);

         // These sums cover all eight type rows. They are taken before the Total row is appended,
         // so the Total row is never counted in its own sum.
         int ttl120I=0, ttl2126I=0, ttl2733I=0, ttl34plusI=0, ttlsubI=0;

         //This section calculates the sum totals

         try
         {  //calc sum totals
            // Blank cells were zero counts, so they are read back as 0. For example, rows with 4,
            // blank and 6 in the 1 to 20 column give ttl120I = 10.
            for (int cntI=0; cntI<tblDataV.size(); cntI++)
            {
               Vector rowV = (Vector)tblDataV.elementAt(cntI);
               String t120S = rowV.elementAt(2).toString();
               String t2126S = rowV.elementAt(4).toString();
               String t2733S = rowV.elementAt(6).toString();
               String t34plusS = rowV.elementAt(8).toString();
               String tsubS = rowV.elementAt(9).toString();
               if (t120S == null)
                  t120S = "";
               t120S = t120S.trim();
               if (t120S.equals(""))
                  t120S = "0";
               ttl120I += Integer.parseInt(t120S);
               if (t2126S == null)
                  t2126S = "";
               t2126S = t2126S.trim();
               if (t2126S.equals(""))
                  t2126S = "0";
               ttl2126I += Integer.parseInt(t2126S);
               if (t2733S == null)
                  t2733S = "";
               t2733S = t2733S.trim();
               if (t2733S.equals(""))
                  t2733S = "0";
               ttl2733I += Integer.parseInt(t2733S);
               if (t34plusS == null)
                  t34plusS = "";
               t34plusS = t34plusS.trim();
               if (t34plusS.equals(""))
                  t34plusS = "0";
               ttl34plusI += Integer.parseInt(t34plusS);
               if (tsubS == null)
                  tsubS = "";
               tsubS = tsubS.trim();
               if (tsubS.equals(""))
                  tsubS = "0";
               ttlsubI += Integer.parseInt(tsubS);
            }
         }  //calc sum totals
         catch (Exception calcsubttl)
         {
            calcsubttl.printStackTrace();
            System.out.println("exception calcsubttl is:  " + calcsubttl.toString());
         }

         // The int sums stay numeric for the percentage checks below. Only their string copies are
         // blanked when zero.
         String ttl120S = String.valueOf(ttl120I);
         String ttl2126S = String.valueOf(ttl2126I);
         String ttl2733S = String.valueOf(ttl2733I);
         String ttl34plusS = String.valueOf(ttl34plusI);
         String ttlsubS = String.valueOf(ttlsubI);
         if (ttl120S == null)
            ttl120S = "";
         ttl120S = ttl120S.trim();
         if (ttl120S.equals("0"))
            ttl120S = "";
         if (ttl2126S == null)
            ttl2126S = "";
         ttl2126S = ttl2126S.trim();
         if (ttl2126S.equals("0"))
            ttl2126S = "";
         if (ttl2733S == null)
            ttl2733S = "";
         ttl2733S = ttl2733S.trim();
         if (ttl2733S.equals("0"))
            ttl2733S = "";
         if (ttl34plusS == null)
            ttl34plusS = "";
         ttl34plusS = ttl34plusS.trim();
         if (ttl34plusS.equals("0"))
            ttl34plusS = "";
         if (ttlsubS == null)
            ttlsubS = "";
         ttlsubS = ttlsubS.trim();
         if (ttlsubS.equals("0"))
            ttlsubS = "";

         String t120pS = "";
         String t2126pS = "";
         String t2733pS = "";
         String t34pluspS = "";
         
         try
         {
            // Grand percentages are each band's total over the grand total of all rows. For
            // example, 30 out of 120 gives 0.25. Each band's string is parsed only when its int is
            // above 0, so the blank form of a zero total is never passed to parseFloat.
            if (ttlsubI > 0)
            {
               if (ttl120I > 0)
               {
                  float percF = Float.parseFloat(ttl120S)/ttlsubI;
                  t120pS = formatForStrPercent(percF);
               }
               if (ttl2126I > 0)
               {
                  float percF = Float.parseFloat(ttl2126S)/ttlsubI;
                  t2126pS = formatForStrPercent(percF);
               }
               if (ttl2733I > 0)
               {
                  float percF = Float.parseFloat(ttl2733S)/ttlsubI;
                  t2733pS = formatForStrPercent(percF);
               }
               if (ttl34plusI > 0)
               {
                  float percF = Float.parseFloat(ttl34plusS)/ttlsubI;
                  t34pluspS = formatForStrPercent(percF);
               }
            }
         }
         catch (Exception calcttlperc)
         {
            calcttlperc.printStackTrace();
            System.out.println("exception calcttlperc is:  " + calcttlperc.toString());
         }

         // Percentages that were never computed stay empty. A formatted result that is exactly "0"
         // is also shown blank, matching how zero counts are shown.
         if (t120pS == null)
            t120pS = "";
         t120pS = t120pS.trim();
         if (t120pS.equals("0"))
            t120pS = "";
         if (t2126pS == null)
            t2126pS = "";
         t2126pS = t2126pS.trim();
         if (t2126pS.equals("0"))
            t2126pS = "";
         if (t2733pS == null)
            t2733pS = "";
         t2733pS = t2733pS.trim();
         if (t2733pS.equals("0"))
            t2733pS = "";
         if (t34pluspS == null)
            t34pluspS = "";
         t34pluspS = t34pluspS.trim();
         if (t34pluspS.equals("0"))
            t34pluspS = "";

         tcolsV = new Vector(1,1);

         // The Total row is appended last, so it prints as the final line of the table.
         tcolsV.addElement("Total");
         tcolsV.addElement(t120pS);
         tcolsV.addElement(ttl120S);
         tcolsV.addElement(t2126pS);
         tcolsV.addElement(ttl2126S);
         tcolsV.addElement(t2733pS);
         tcolsV.addElement(ttl2733S);
         tcolsV.addElement(t34pluspS);
         tcolsV.addElement(ttl34plusS);
         tcolsV.addElement(ttlsubS);
         tcolsV.addElement("");
         tblDataV.addElement(tcolsV);

         tcolsV = null;

         try
         {  //construct and print the report
            // The table starts out empty. If the header step below fails, the report is still
            // filled, just with no rows.
            JTable prtTable = new JTable();
            try
            {  //build table data for report printing
               // These names are the field names that JRTableModelDataSource exposes to the
               // report. Their order must match the cell order of the row vectors.
               Vector tblHeadersV = new Vector(1,1);
               tblHeadersV.addElement("SCHOOLTYPE");
               tblHeadersV.addElement("1TO20PERC");
               tblHeadersV.addElement("1TO20NUM");
               tblHeadersV.addElement("21TO26PERC");
               tblHeadersV.addElement("21TO26NUM");
               tblHeadersV.addElement("27TO33PERC");
               tblHeadersV.addElement("27TO33NUM");
               tblHeadersV.addElement("34PLUSPERC");
               tblHeadersV.addElement("34PLUSNUM");
               tblHeadersV.addElement("TOTAL");
               tblHeadersV.addElement("SCHOOLSFORTYPE");
               prtTable = new JTable(tblDataV, tblHeadersV);
            }
            catch (Exception buildprttbldata)
            {
               buildprttbldata.printStackTrace();
               System.out.println("exception buildprttbldata is:  " + buildprttbldata.toString());
            }
            // The compiled report is loaded from the classpath through the resource manager's
            // class loader. The table model supplies the rows and hm supplies the parameters.
            JasperPrint print = JasperFillManager.fillReport(rm.getClass().getResourceAsStream(
                  "/jasper/classSizeCharacteristicsReport.jasper"), hm, new JRTableModelDataSource(
                  prtTable.getModel()));
            // Passing false means closing the viewer window does not exit the application.
            JasperViewer.viewReport(print,false);
         }  //construct and print the report
         catch (JRException jrex)
         {
            jrex.printStackTrace();
            System.out.println("in print action exception jrex is:  " + jrex.toString());
            new showDialog(thisPane, "Problem printing the report.\n\nERROR:\n\n" + jrex.toString(),
                  true);
         }
         catch (Exception jasperprinterr)
         {
            jasperprinterr.printStackTrace();
            System.out.println("in print action exception jasperprinterr is:  "
                  + jasperprinterr.toString());
            new showDialog(thisPane, "Problem printing the report.\n\nERROR:\n\n"
                  + jasperprinterr.toString(), true);
         }
      }
      catch (Exception printrpt)
      {
         printrpt.printStackTrace();
         System.out.println("in method 'printSummaryReport', exception printrpt is:  "
               + printrpt.toString());
         // This outer handler catches failures outside the inner try blocks. That includes a total
         // or range value that cannot be parsed.
         JOptionPane.showMessageDialog(thisPane, "Problem printing the report.\n\nERROR:\n\n"
               + printrpt.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
      }
   }  //method printSummaryReport

}  //class scClassSizeCharacteristicsReport
