package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscReadSponsorRecord;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;

public class scBlockSched extends javax.swing.JFrame implements Runnable,
        java.awt.print.Printable {
    private PCLDataLink dlink;
    private manualReader mr;
    private String selschoolNameS;
    private String schoolYearS;
    private String schoolNumberS;
    private String origSchS;
    private String origdistS;
    private String schoolDistrictS;
    private boolean schremovedokB;
    private static String EMPTY_STRING = "";
    private static String BLANK_STRING = " ";
    private static String ACCESS_DENIED_STRING = "Permission Denied. Contact your Administrator if you feel this is incorrect.";
    private static String ACCESS_DENIED_STRING2 = "ACCESS DENIED";
    private boolean debug;
    private Master master;
    private java.awt.Color lightGreenColor;
    private java.sql.ResultSet CentralQuery;
    private javax.swing.JCheckBox alphaBlockC;
    private javax.swing.JCheckBox gradeNumC;
    private javax.swing.JCheckBox gradeHomeC;
    javax.swing.JCheckBox alphaStuC;
    javax.swing.JCheckBox alphaGradeC;
    javax.swing.JCheckBox HRalphaC;
    private PAMSComboBox yearC;
    private PAMSComboBox districtC;
    private PAMSComboBox schoolC;
    public static boolean hasKP = false;
    public static String Permit = scBlockSched.EMPTY_STRING;
    public Vector schoolV;
    public Vector districtV;
    public Vector yearV;

    /**
     * SQL errors are swallowed, so a failed statement gives the caller no signal.
     */
    private void Execute(String Exe) {
        // Writes go through only when the static Permit is exactly "RW"; any other value,
        // including the initial empty string, shows the denial dialog and runs nothing.
        if (!Permit.equals("RW")) {
            JOptionPane.showMessageDialog(this,
                    ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        try {
            if (this.debug == true) {
               System.out.println(Exe);
            }
            dlink.executeUpdate(Exe, false);
        } catch (java.sql.SQLException ex) {
        }
    }

    /**
     * Same permission gate as Execute; additionally it sets schremovedokB when at least one row
     * was affected, and never clears it, so the flag sticks once set.
     */
    private void Execute2(String Exe) {
        if (!Permit.equals("RW")) {
            JOptionPane.showMessageDialog(this,
                    ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        try {
            if (this.debug == true) {
               System.out.println(Exe);
            }
            int rowCount = dlink.executeUpdate(Exe, false);
            if (rowCount != 0) {
               this.schremovedokB = true;
            }
        } catch (java.sql.SQLException ex) {
        }
    }

    /**
     * The row count is used only for a debug message when zero rows changed.
     */
    private void ExecuteNoMess(String Exe) {
        if (!Permit.equals("RW")) {
            JOptionPane.showMessageDialog(this,
                    ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        try {
            if (this.debug == true) {
              System.out.println(Exe);
            }
            int rowCount = dlink.executeUpdate(Exe, false);
            if (rowCount == 0) {
                if (this.debug == true) {
                    System.out.println("Operation not completed in Execute2" + Exe);
                }
            }
        } catch (java.sql.SQLException ex) {
        }
    }

    /**
     * Years come from the setup table, one value per row taken from its first column; blank values
     * are skipped.
     */
    private Vector getYears() {
        Vector yearV = new Vector(1,1);
        try {
           SetupValue sv = new SetupValue();
           PamsData ypd = sv.getYears(this.dlink);
           sv = null;
           Vector yrV = new Vector(1,1);
           if(ypd != null) yrV = ypd.get_ROWS();
           ypd = null;
           // When the setup table has no years, a generated list around schoolYearS (arguments 5
           // and 7) is used instead.
           if(yrV.size() < 1) {
               miscCreateYearVector yv = new miscCreateYearVector();
               yearV = yv.getYears(schoolYearS,5,7);
           } else {
               for(int yI = 0; yI < yrV.size(); yI++) {
                   Vector yV = (Vector) (yrV.elementAt(yI));
                   if(yV == null) yV = new Vector(1,1);
                   if(yV.size() > 0) {
                       String yrS = (yV.elementAt(0)).toString();
                       if(yrS == null) yrS = "";
                       yrS = yrS.trim();
                       if(!yrS.equals("")) {
                          yearV.addElement(yrS);
                       }
                   }
               }
           }
        }
        catch(Exception npe) {
               // Any failure leaves at most one empty entry appended, so callers get a vector and
               // never null.
               yearV.addElement("");
        }
        if(yearV == null) yearV = new Vector(1,1);
        return yearV;
    }

    /**
     * Replaces CentralQuery with the new result; on an SQL error CentralQuery stays null and each
     * chained message is printed only in debug mode.
     */
    private void LocalQuery1(String Query) {
        if (this.CentralQuery != null) {
            try {
                this.CentralQuery.close();
                    this.CentralQuery = null;
            }
            catch(Exception closecentqueryex) {
             ;
            }
        }
        try {
           this.CentralQuery = dlink.executeQuery(Query, false);
        }
        catch(java.sql.SQLException e) {
                java.sql.SQLException ex = e;
                while (ex != null) {
                    String message3 = Query + "SQL Exception Actual Query Time(BLACK SPOT): " +
                            ex.getMessage();
                    ex = ex.getNextException();
                    if (debug==true) {
                        System.out.println(message3);
                    }
                }
        }
    }

private Vector getSchools()
{
   // The list always starts with a single blank entry, so even a failed query leaves a non-empty
   // vector.
   Vector SchoolC = new Vector(1,1);
   SchoolC.addElement(BLANK_STRING);
  String ayearS = "";
  try {
      ayearS = (yearC.getSelectedItem()).toString();
  }
  catch(Exception getyrforschcombo) { ; }
  if(ayearS == null) ayearS = "";
  ayearS = ayearS.trim();
  // When the year combo is blank or unreadable, the current year from the master connection is
  // used instead, so the query never binds an empty year unless that lookup also fails.
  if(ayearS.equals("")) {

      try {
          getCurrYear gc = new getCurrYear(this.master.getConnection());
          ayearS = gc.getDate();
      }
      catch(Exception getyr) { getyr.printStackTrace(); }

  }
  if(ayearS == null) ayearS = "";
  ayearS = ayearS.trim();
  String adistS = "";
  try {
       adistS = (districtC.getSelectedItem()).toString();
  }
  catch(Exception getdistfordistcombo) { ; }
  if(adistS == null) adistS = "";
  adistS = adistS.trim();
  // An empty district likewise falls back to the master's district before binding.
  if(adistS.equals("")) {
      try {
          adistS = this.master.getDistrict();
      }
      catch(Exception getdst) { getdst.printStackTrace(); }
  }
  if(adistS == null) adistS = "";
  adistS = adistS.trim();
   // the combo boxes are editable, so the typed values are bound as parameters
   String SelectGrades = "SELECT DISTINCT spname, spschool FROM sponsor ";
   SelectGrades += "where spyear = ? ";
   // The WHERE clause is always present at this point, so only the AND branch runs; parameter 1 is
   // the year and parameter 2 is the district.
   if(SelectGrades.indexOf("where") > -1) {
      SelectGrades += " and spdistrict = ? ";
   }
   else {
      SelectGrades += " where spdistrict = ? ";
   }
   SelectGrades += "ORDER BY spname, spschool";
   if(debug == true) System.out.println("query9 = "+SelectGrades);
   // The shared cursor is closed before it is replaced, so the previous result set is not left
   // open.
   if (this.CentralQuery != null) {
      try {
         this.CentralQuery.close();
      }
      catch(Exception closecentqueryex) { ; }
      this.CentralQuery = null;
   }
   java.sql.PreparedStatement schoolPS = null;
   try
   {
      schoolPS = this.master.getConnection().prepareStatement(SelectGrades,
            java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,
            java.sql.ResultSet.CONCUR_READ_ONLY);
      schoolPS.setString(1, ayearS);
      schoolPS.setString(2, adistS);
      CentralQuery = schoolPS.executeQuery();
      // The cursor is scrollable, so first() can rewind it; on an empty result the do/while still
      // reads one row, and getValue then fails, so the exception is swallowed and only the leading
      // blank entry is returned.
      CentralQuery.first();
      do {
         SchoolC.addElement(getValue("spname") + this.BLANK_STRING + getValue("spschool"));
      }while(CentralQuery.next());
      CentralQuery.close();
      CentralQuery = null;
   }catch(java.sql.SQLException sqle){}
   catch(Exception exc) { ; }
   finally {
      if (schoolPS != null) {
         try {
            schoolPS.close();
         }
         catch(Exception closepsex) { ; }
      }
   }
   return SchoolC;
}

/**
 * The first entry is a two-space placeholder; districts of one character or less after trimming
 * are left out.
 */
private Vector getDistricts() {
   Vector distVector = new Vector(1,1);
   distVector.addElement("  ");
   try
   {
      String SelectGrades = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
       if (debug==true) System.out.println("query10 = "+SelectGrades);
      Query(SelectGrades);
      String value = EMPTY_STRING;
      // As in getSchools, an empty result still enters the loop once, and the failing next() is
      // caught by the outer handler.
      try{CentralQuery.first();}catch(java.sql.SQLException sqle){}
      do
      {
          try
          {
              value = CentralQuery.getString("spdistrict").trim();
          }catch(NullPointerException npe) {value = EMPTY_STRING;}
           catch(java.sql.SQLException sqle) {value = EMPTY_STRING;}
          if (value.length()>1) distVector.addElement(value);
      }while(CentralQuery.next());
      CentralQuery.close();
      CentralQuery = null;
   }catch(Exception exc) { ; }
   return distVector;
}

private void loadComboBoxes() {
  System.out.println();
  System.out.println("INSIDE OF loadComboBoxes");
  System.out.println();
  // yearV and districtV must be filled before this runs; districts are loaded here only when the
  // vector is null or empty.
  yearC = new PAMSComboBox(this.yearV);
  yearC.setEditable(true);
  try {
      yearC.setSelectedItem(this.schoolYearS);
  }
  catch(Exception seldefaultyear) {
    System.out.println("in loadComboBoxes, exception 'seldefaultyear' is:  "+seldefaultyear.toString());
  }
  if(this.districtV == null || this.districtV.size() < 1) this.districtV = this.getDistricts();
  districtC = new PAMSComboBox(this.districtV);
  districtC.setEditable(true);
  districtC.setSelectedItem(this.schoolDistrictS);;
  // getSchools reads the year and district combos, so they must be built and selected before this
  // line.
  this.schoolV = this.getSchools();
  schoolC = new PAMSComboBox(schoolV);

  try {
     miscReadSponsorRecord mr = new miscReadSponsorRecord();
     // Looks up the sponsor name so the school combo can preselect "name number", matching the
     // format getSchools produces.
     java.sql.ResultSet tRS = mr.fetchSponsorRecord(this.schoolYearS,
         this.schoolDistrictS,this.schoolNumberS,this.master.getConnection(),"spname","");
     if(tRS != null) {
        if(tRS.first()) {
          String nameS = tRS.getString("spname");
          if(nameS == null) nameS = "";
          nameS = nameS.trim();
          this.selschoolNameS = nameS+" "+this.schoolNumberS;
        }
     }
  }
  catch(Exception getschname) { getschname.printStackTrace(); }
  schoolC.setSelectedItem(this.selschoolNameS);
  schoolC.setBackground(lightGreenColor);
  districtC.setBackground(lightGreenColor);
  yearC.setBackground(lightGreenColor);
  yearC.setPreferredSize(new java.awt.Dimension(90, 21));
// The non-short-circuit & still calls origSchS.equals, so origSchS must be non-null whenever this
// runs; in that case school and district are pinned to the user's own values and disabled.
if (hasKP & !origSchS.equals("700")) {
  schoolC.addItem(this.schoolNumberS);
  schoolC.setSelectedItem(this.schoolNumberS);
  districtC.addItem(this.schoolDistrictS);
  districtC.setSelectedItem(this.schoolDistrictS);;
  schoolC.setEnabled(false);
  districtC.setEnabled(false);
}

// Under hasKP, any district other than "900" pins and disables only the district combo; origdistS
// must be non-null here.
if (hasKP && !origdistS.equals("900")) {
  
  districtC.addItem(this.schoolDistrictS);
  districtC.setSelectedItem(this.schoolDistrictS);
  
  districtC.setEnabled(false);
}

  
  // Both listeners rebuild the school list from the current year and district text, since either
  // change alters which sponsors match.
  yearC.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent ae) {
          try {
              String tyrS = yearC.getSelectedItem().toString();
              if(tyrS == null) tyrS = "";
              tyrS = tyrS.trim();
              String tdistS = districtC.getSelectedItem().toString();
              if(tdistS == null) tdistS = "";
              tdistS = tdistS.trim();
              refreshcombos(tyrS,tdistS,true);
          }
          catch(Exception schoolYearCBActionerr) {
            System.out.println("exception schoolYearCBActionerr is:  "+schoolYearCBActionerr);
            schoolYearCBActionerr.printStackTrace();
          }
          return;
      }
  });
  districtC.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent ae) {
          try {
              String tyrS = yearC.getSelectedItem().toString();
              if(tyrS == null) tyrS = "";
              tyrS = tyrS.trim();
              String tdistS = districtC.getSelectedItem().toString();
              if(tdistS == null) tdistS = "";
              tdistS = tdistS.trim();
              refreshcombos(tyrS,tdistS,true);
          }
          catch(Exception districtCBActionerr) {
            System.out.println("exception districtCBActionerr is:  "+districtCBActionerr);
            districtCBActionerr.printStackTrace();
          }
          return;
      }
  });
}
/**
 * The year and district arguments are normalised but not otherwise used; getSchools reads the
 * combos directly.
 */
private void refreshcombos(String myyrS,String mydistS,boolean refreshSchBoxBool) {
  try {
     if(myyrS == null) myyrS = "";
     myyrS = myyrS.trim();
     if(mydistS == null) mydistS = "";
     mydistS = mydistS.trim();
     if(refreshSchBoxBool == true) {
        Vector schV = new Vector(1,1);
        schV = this.getSchools();
        // getSchools never returns an empty vector, so this guard does not trigger in practice.
        if(schV == null || schV.size() < 1)
           schV.addElement("");
        try {
           schoolC.removeAllItems();
        }
        catch(Exception clearoldboxlist) {
          System.out.println("in method 'refreshcombos()', exception clearoldboxlist is:  "+clearoldboxlist);
          System.out.println("was trying to remove all combobox list items");
        }
        for(int tI = 0; tI < schV.size(); tI++) {
            String nvalS = "";
            nvalS = (schV.elementAt(tI)).toString();
            if(nvalS == null) nvalS = "";
            nvalS = nvalS.trim();
            // Blank entries, including the leading placeholder, are dropped when the combo is
            // refilled.
            if(!nvalS.equals("")) schoolC.addItem(nvalS);
        }
// The same pinning as in loadComboBoxes is reapplied, because removeAllItems dropped the added
// school number.
if (hasKP & !origSchS.equals("700")) {
  schoolC.addItem(this.schoolNumberS);
  schoolC.setSelectedItem(this.schoolNumberS);
    districtC.addItem(this.schoolDistrictS);
  districtC.setSelectedItem(this.schoolDistrictS);;
  schoolC.setEnabled(false);
  districtC.setEnabled(false);
}

if (hasKP && !origdistS.equals("900")) {
  
  districtC.addItem(this.schoolDistrictS);
  districtC.setSelectedItem(this.schoolDistrictS);
  
  districtC.setEnabled(false);
}
        schoolC.repaint();
        schoolC.revalidate();
     }//end if refreshSchBoxBool == true
  }
  catch(Exception refreshboxeserr) {
    System.out.println("in method 'refreshcombos', exception refreshboxeserr is:  "+refreshboxeserr.toString());
    System.out.println("was trying to fresh the shool boxe since the user");
    System.out.println("changed the year, or district");
    refreshboxeserr.printStackTrace();
  }
}

/**
 * Each group makes its boxes mutually exclusive; the final setSelected wins, so alphaStuC and
 * gradeHomeC start selected.
 */
private void loadCheckBoxes() {

ButtonGroup orderGroup = new ButtonGroup();
orderGroup.add(alphaStuC);
orderGroup.add(alphaGradeC);
orderGroup.add(HRalphaC);
alphaGradeC.setSelected(true);
setCheck(alphaStuC);
setCheck(alphaGradeC);
setCheck(HRalphaC);
alphaStuC.setSelected(true);

ButtonGroup orderGroup2 = new ButtonGroup();
orderGroup2.add(gradeHomeC);
orderGroup2.add(alphaBlockC);
orderGroup2.add(gradeNumC);

gradeHomeC.setSelected(true);
setCheck(alphaBlockC);
setCheck(gradeNumC);
}

 }
