package pams.personnel;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JOptionPane;
import pams.misc.DisplayMessage;

public class peImportPEPEOY extends javax.swing.JFrame {
  miscJPAMSUtils mu;
  private javax.swing.JCheckBox chkSalary;
  private DisplayMessage dm;
  private PreparedStatement countPesitposAll;
  private PreparedStatement getPeptopameoyForSsnObjFunc;
  private PreparedStatement getPesitposForSsnObjFunc;
  private PreparedStatement updateAllPesitposSalaryObjFunc;
  private PreparedStatement updateOnePesitposSalary;
  private String firstname;
  private String gensuffix;
  private String lastname;
  private String middlename;
  private java.util.Vector dataV;

  /**
   * The PEP salary amounts and minutes for one SSN and object-function are spread evenly across
   * the employee's site position records. Slots left unfilled keep zero amounts and empty codes.
   */
  private void updatePesitposRecSalaryByObjFunc(int hrRecnum, int countPesitpos, ResultSet myResults) {
    java.util.HashMap pepSalFundTypeHMP = new java.util.HashMap();
    int mins = 0;
    ResultSet rs = null;
    String hmpKey = "";
    String func = pePersonnelFunctions.getValue(myResults, "pepfunc");
    String obj = pePersonnelFunctions.getValue(myResults, "pepobj");
    String pepSSN = pePersonnelFunctions.getValue(myResults, "pepssn");
    // Sum salaries per fund account code / salary type code combination, and total minutes
    try {
      getPeptopameoyForSsnObjFunc.setString(1, pepSSN);
      getPeptopameoyForSsnObjFunc.setString(2, obj);
      getPeptopameoyForSsnObjFunc.setString(3, func);
      rs = getPeptopameoyForSsnObjFunc.executeQuery();
      // rs.first() tells an empty result from a non-empty one. beforeFirst() then rewinds so that
      // the while loop also reads the first row.
      if (rs.first()) {
        rs.beforeFirst();
        while (rs.next()) {
          for (int i = 1; i < 6; i++) {
            if (!pePersonnelFunctions.getValue(rs, "pepfund" + i).equals("")) {
              // The key is the fund code followed by the salary type code. Later it is split as
              // the first two characters for the fund and the rest for the type, so the fund must
              // be two characters wide or the split goes wrong.
              hmpKey = pePersonnelFunctions.getValue(rs, "pepfund" + i) + pePersonnelFunctions.getValue(rs, "pepsaltype" + i);
              int hmpSal = 0;
              if (pepSalFundTypeHMP.containsKey(hmpKey)) {
                hmpSal = ((int[])(int[])pepSalFundTypeHMP.get(hmpKey))[0];
              }
              int salary = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "pepsal" + i));
              // A return of -1 from parseInteger means the value is unparsable, so it adds
              // nothing. Amounts with the same fund and type are summed across rows and across the
              // five slots.
              pepSalFundTypeHMP.put(hmpKey, new int[] {hmpSal + (salary == -1 ? 0 : salary)});
            }
          }
          int minutes = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "pepminutes"));
          mins += (minutes == -1 ? 0 : minutes);
        }
      }
    }
    catch (Exception ex) {
      System.out.println("An error occurred while reading summary of PEP info for SSN: '" + pepSSN +
                         "', Object-Function Code: '" + obj + func + "' for update, in updatePesitposRecSalaryByObjFunc() in peImportPEPEOY!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while reading summary of PEP info for SSN: '" + pepSSN +
                                    "', Object-Function Code: '" + obj + func + "' for update!", "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
      return;
    }
    java.util.Set keys = pepSalFundTypeHMP.keySet();
    java.util.Iterator it = keys.iterator();
    hmpKey = "";
    // Only five fund and salary type slots exist on a site position record, so any more
    // combinations abort the whole update before anything is written.
    if (keys.size() > 5) {
      System.out.println("An error occurred, there are too many Fund Account Code / Salary Type Code Combinations" +
                         " for automatic update of contracts for Employee SSN: '" + pepSSN +
                         "', Object-Function Code: '" + obj + func + "', in updatePesitposRecSalaryByObjFunc() in peImportPEPEOY!");
      JOptionPane.showMessageDialog(null, "An error occurred, there are too many Fund Account Code / Salary Type Code Combinations" +
                                    " for automatic update of contracts for Employee SSN: '" + pepSSN +
                                    "', Object-Function Code: '" + obj + func + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
      return;
    }
    int minsPlusRem = 0;
    int sal1 = 0;
    int sal2 = 0;
    int sal3 = 0;
    int sal4 = 0;
    int sal5 = 0;
    int sal1PlusRem = 0;
    int sal2PlusRem = 0;
    int sal3PlusRem = 0;
    int sal4PlusRem = 0;
    int sal5PlusRem = 0;
    String fund1 = "";
    String fund2 = "";
    String fund3 = "";
    String fund4 = "";
    String fund5 = "";
    String saltype1 = "";
    String saltype2 = "";
    String saltype3 = "";
    String saltype4 = "";
    String saltype5 = "";
    // The slots are filled in HashMap iteration order, so the position a fund and type lands in is
    // not fixed. The bulk update and the remainder update both read the same locals, so they still
    // agree.
    if (it.hasNext()) {
      hmpKey = it.next().toString();
      sal1 = ((int[])(int[])pepSalFundTypeHMP.get(hmpKey))[0];
      fund1 = hmpKey.substring(0, 2);
      saltype1 = hmpKey.substring(2);
      // When countPesitpos is zero, nothing is divided, the full totals are written, and the
      // PlusRem values stay zero.
      if (countPesitpos > 0) {
        // Each record gets the floor share and the first gets floor plus remainder, so the shares
        // add back to the total. With 1000 split over 3 records, that is 333, 333 and 334.
        sal1PlusRem = (sal1 / countPesitpos) + (sal1 % countPesitpos);
        sal1 = (sal1 / countPesitpos);
      }
    }
    if (it.hasNext()) {
      hmpKey = it.next().toString();
      sal2 = ((int[])(int[])pepSalFundTypeHMP.get(hmpKey))[0];
      fund2 = hmpKey.substring(0, 2);
      saltype2 = hmpKey.substring(2);
      if (countPesitpos > 0) {
        sal2PlusRem = (sal2 / countPesitpos) + (sal2 % countPesitpos);
        sal2 = (sal2 / countPesitpos);
      }
    }
    if (it.hasNext()) {
      hmpKey = it.next().toString();
      sal3 = ((int[])(int[])pepSalFundTypeHMP.get(hmpKey))[0];
      fund3 = hmpKey.substring(0, 2);
      saltype3 = hmpKey.substring(2);
      if (countPesitpos > 0) {
        sal3PlusRem = (sal3 / countPesitpos) + (sal3 % countPesitpos);
        sal3 = (sal3 / countPesitpos);
      }
    }
    if (it.hasNext()) {
      hmpKey = it.next().toString();
      sal4 = ((int[])(int[])pepSalFundTypeHMP.get(hmpKey))[0];
      fund4 = hmpKey.substring(0, 2);
      saltype4 = hmpKey.substring(2);
      if (countPesitpos > 0) {
        sal4PlusRem = (sal4 / countPesitpos) + (sal4 % countPesitpos);
        sal4 = (sal4 / countPesitpos);
      }
    }
    if (it.hasNext()) {
      hmpKey = it.next().toString();
      sal5 = ((int[])(int[])pepSalFundTypeHMP.get(hmpKey))[0];
      fund5 = hmpKey.substring(0, 2);
      saltype5 = hmpKey.substring(2);
      if (countPesitpos > 0) {
        sal5PlusRem = (sal5 / countPesitpos) + (sal5 % countPesitpos);
        sal5 = (sal5 / countPesitpos);
      }
    }
    // Minutes are split the same way as salaries, with the remainder going to the same single
    // record.
    if (countPesitpos > 0) {
      minsPlusRem = (mins / countPesitpos) + (mins % countPesitpos);
      mins = (mins / countPesitpos);
    }
    try {
      updateAllPesitposSalaryObjFunc.setInt(1, mins);
      updateAllPesitposSalaryObjFunc.setInt(2, sal1);
      updateAllPesitposSalaryObjFunc.setString(3, mu.trimData(fund1, 2));
      updateAllPesitposSalaryObjFunc.setString(4, mu.trimData(saltype1, 1));
      updateAllPesitposSalaryObjFunc.setInt(5, sal2);
      updateAllPesitposSalaryObjFunc.setString(6, mu.trimData(fund2, 2));
      updateAllPesitposSalaryObjFunc.setString(7, mu.trimData(saltype2, 1));
      updateAllPesitposSalaryObjFunc.setInt(8, sal3);
      updateAllPesitposSalaryObjFunc.setString(9, mu.trimData(fund3, 2));
      updateAllPesitposSalaryObjFunc.setString(10, mu.trimData(saltype3, 1));
      updateAllPesitposSalaryObjFunc.setInt(11, sal4);
      updateAllPesitposSalaryObjFunc.setString(12, mu.trimData(fund4, 2));
      updateAllPesitposSalaryObjFunc.setString(13, mu.trimData(saltype4, 1));
      updateAllPesitposSalaryObjFunc.setInt(14, sal5);
      updateAllPesitposSalaryObjFunc.setString(15, mu.trimData(fund5, 2));
      updateAllPesitposSalaryObjFunc.setString(16, mu.trimData(saltype5, 1));
      updateAllPesitposSalaryObjFunc.setInt(17, hrRecnum);
      updateAllPesitposSalaryObjFunc.setString(18, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
      updateAllPesitposSalaryObjFunc.setString(19, obj);
      updateAllPesitposSalaryObjFunc.setString(20, func);
      // All parameters are bound and the remainder query still runs when the box is unchecked, but
      // no update is executed. The row added to dataV still reports that the update happened.
      if (chkSalary.isSelected()) {
        updateAllPesitposSalaryObjFunc.executeUpdate();
      }
      // Updating the Lessers salary for all Pesitpos records is done but
      // also need get the sitepos records for the SSN/object-function and
      // update one record with the remainder salary
      if (sal1 != sal1PlusRem || sal2 != sal2PlusRem || sal3 != sal3PlusRem || sal4 != sal4PlusRem || sal5 != sal5PlusRem) {
        getPesitposForSsnObjFunc.setInt(1, hrRecnum);
        getPesitposForSsnObjFunc.setString(2, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
        getPesitposForSsnObjFunc.setString(3, obj);
        getPesitposForSsnObjFunc.setString(4, func);
        rs = getPesitposForSsnObjFunc.executeQuery();
        if (rs.first()) {
          updateOnePesitposSalary.setInt(1, minsPlusRem);
          updateOnePesitposSalary.setInt(2, sal1PlusRem);
          updateOnePesitposSalary.setString(3, mu.trimData(fund1, 2));
          updateOnePesitposSalary.setString(4, mu.trimData(saltype1, 1));
          updateOnePesitposSalary.setInt(5, sal2PlusRem);
          updateOnePesitposSalary.setString(6, mu.trimData(fund2, 2));
          updateOnePesitposSalary.setString(7, mu.trimData(saltype2, 1));
          updateOnePesitposSalary.setInt(8, sal3PlusRem);
          updateOnePesitposSalary.setString(9, mu.trimData(fund3, 2));
          updateOnePesitposSalary.setString(10, mu.trimData(saltype3, 1));
          updateOnePesitposSalary.setInt(11, sal4PlusRem);
          updateOnePesitposSalary.setString(12, mu.trimData(fund4, 2));
          updateOnePesitposSalary.setString(13, mu.trimData(saltype4, 1));
          updateOnePesitposSalary.setInt(14, sal5PlusRem);
          updateOnePesitposSalary.setString(15, mu.trimData(fund5, 2));
          updateOnePesitposSalary.setString(16, mu.trimData(saltype5, 1));
          // The remainder goes to the first record that the lookup query returns.
          updateOnePesitposSalary.setInt(17, Integer.parseInt(pePersonnelFunctions.getValue(rs, "recnum")));
          if (chkSalary.isSelected()) {
            try {
              updateOnePesitposSalary.executeUpdate();
            }
            catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }
      // This adds a result row for the summary display, with an empty fifth column.
      Vector colsV = new Vector(1, 1);
      colsV.add((lastname + " " + gensuffix).trim());
      colsV.add(firstname);
      colsV.add(middlename);
      colsV.add(pepSSN);
      colsV.add("");
      colsV.add(obj + func);
      colsV.add("Employee contract salary information updated in HR!");
      dataV.add(colsV);
    }
    catch (Exception ex) {
      System.out.println("An error occurred while updating all Site Position Records for SSN: '" + pepSSN +
                         "', Object-Function Code: '" + obj + func + "', in updatePesitposRecSalaryByObjFunc() in peImportPEPEOY!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while updating all Site Position Records for SSN: '" + pepSSN +
                                    "', Object-Function Code: '" + obj + func + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
    }
    pePersonnelFunctions.closeResultSet(rs);
  }

  /**
   * This counts the site position records for the HR record number and school year in myResults.
   * It returns 0 on an empty result, an unparsable count or a query error, and the caller treats 0
   * as "do not divide".
   */
  private int countPesitposRecAll(int hrRecnum, ResultSet myResults) {
    int count = 0;
    ResultSet rs = null;
    String pepSSN = pePersonnelFunctions.getValue(myResults, "pepssn");
    try {
      countPesitposAll.setInt(1, hrRecnum);
      countPesitposAll.setString(2, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
      rs = countPesitposAll.executeQuery();
      if (rs.first()) {
        count = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "count"));
      }
    }
    catch (Exception ex) {
      System.out.println("An error occurred while counting Site Position Records in HR for Employee SSN: '" + pepSSN +
                         "', in countPesitposRecAll() in peImportPEPEOY!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while counting Site Position Records in HR for Employee SSN: '" + pepSSN +
                                    "'.", "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
    }
    pePersonnelFunctions.closeResultSet(rs);
    return count == -1 ? 0 : count;
  }

}
