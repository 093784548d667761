package pams.personnel;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DisplayMessage;

/**
 * Converts an employee's summary records into salary, fund account, salary type and minutes on
 * each of the employee's contract records for one school year. The working fields are shared and
 * overwritten for each employee, so the method resets what it depends on before using it.
 */
public class pepToPamSalaryOnly {
    private String schoolYr = ""; //year of contract to update
  private JFrame jframe = new JFrame(getVersion());
  /**
   * Each element is one summary row, built as a Vector of seven columns: name with suffix, first
   * name, middle name, SSN, two blank columns, then a status message.
   */
  private Vector dataV = new Vector(); //add vectors of info here for display in summary tbl on screen
  private Vector colsV = new Vector(1, 1); //add to dataV a complete row detailing info for PAMS tables updated and PEMS contracts updated

  private String ssnS = "";
  private String recnum;
  private String firstname;
  private String middlename;
  private String lastname;
  private String gensuffix;
  private String obj = "";
  private String func = "";

  //reusable containers of data for updating all pesitpos records forom same employee
  private HashMap pepSalFundTypeHMP = new HashMap(); //key = fundaccount/salarytype, obj=totalsalary
  /**
   * Same layout as the map above, but it holds only salary type "3". Those totals are divided over
   * the function 1300 contracts instead of over all contracts.
   */
  private HashMap pepSalFundTypeSalType3HMP = new HashMap(); //key = fundaccount/salarytype, obj=totalsalary
  private String hmpKey = "";
  private int hmpSal = 0;

  //database prepared statements and result sets
  private PreparedStatement getPesitposForSsn = null;
  private PreparedStatement countPesitpos1300 = null;

  private PreparedStatement updateOnePesitposSalary = null;
  private PreparedStatement updateAllPesitposSalary = null;

  private PreparedStatement getPeptopameoyForSsn = null;

  private ResultSet getPesitposRS = null;
  private ResultSet countRS = null;
  private ResultSet peptopameoyForSsnObjFuncRS = null;

  //amount of salary for each salary assignment of individual pesitpos records
  private int sal1 = 0;
  private int sal2 = 0;
  private int sal3 = 0;
  private int sal4 = 0;
  private int sal5 = 0;
  /**
   * Each "PlusRem" value is the even share plus the division remainder. It goes on exactly one
   * contract so the contracts add back up to the total. For example, 10000 over 3 contracts gives
   * 3333 on each, and 3334 on the one that takes the remainder.
   */
  private int sal1PlusRem = 0;
  private int sal2PlusRem = 0;
  private int sal3PlusRem = 0;
  private int sal4PlusRem = 0;
  private int sal5PlusRem = 0;
  private int mins = 0;
  private int minsPlusRem = 0;
  private String fund1 = "";
  private String fund2 = "";
  private String fund3 = "";
  private String fund4 = "";
  private String fund5 = "";
  private String saltype1 = "";
  private String saltype2 = "";
  private String saltype3 = "";
  private String saltype4 = "";
  private String saltype5 = "";


  private DisplayMessage dm;

  //Update multiple pesitpos recs (contracts) for an employee
  private void updatePesitposRecSalaryAll(int countPesitpos) {

    // The maps persist across employees, so they are cleared here. Otherwise one employee's totals
    // would carry into the next employee.
    pepSalFundTypeHMP.clear();
    pepSalFundTypeSalType3HMP.clear();
    try {
      //cycle through peptopameoy recs and create a unique entry list of salary by unique combos of fundacct/saltypes
      getPeptopameoyForSsn.setString(1, ssnS);
      peptopameoyForSsnObjFuncRS = getPeptopameoyForSsn.executeQuery();
      // beforeFirst requires a scrollable result set. The same is true of first and isLast further
      // down.
      peptopameoyForSsnObjFuncRS.beforeFirst();
      mins = 0;

      while (peptopameoyForSsnObjFuncRS.next()) {
        for (int i = 1; i < 6; i++) { //get 5 individual salaries/accts/saltypes for contract
          // Slots with a blank fund are skipped entirely, so they add nothing to any total. The
          // salary in a slot that is kept must parse as an int, or a NumberFormatException escapes
          // this method.
          if (!peptopameoyForSsnObjFuncRS.getString("pepfund" + i).trim().
              equals("")) {
            hmpKey = peptopameoyForSsnObjFuncRS.getString("pepfund" + i) +
                peptopameoyForSsnObjFuncRS.getString("pepsaltype" + i);
            // The comparison is on the raw value, while the fund check above trims. Only an exact
            // "3" goes to the type 3 map.
            if (peptopameoyForSsnObjFuncRS.getString("pepsaltype" + i).equals(
                "3")) { //salary type 3 is kept separately, spread out over the contracts later
              if (pepSalFundTypeSalType3HMP.containsKey(hmpKey)) {
                hmpSal = (int) ( (int[]) (int[]) pepSalFundTypeSalType3HMP.get(
                    hmpKey))[0];
              }
              else { //not yet present, start at zero
                hmpSal = 0;
              }
              pepSalFundTypeSalType3HMP.put(hmpKey,
                                            new int[] {hmpSal +
                                            Integer.parseInt(
                  peptopameoyForSsnObjFuncRS.getString("pepsal" + i))});
            }
            else {
              if (pepSalFundTypeHMP.containsKey(hmpKey)) {
                hmpSal = (int) ( (int[]) (int[]) pepSalFundTypeHMP.get(hmpKey))[0];
              }
              else { //not yet present, start at zero
                hmpSal = 0;
              }
              pepSalFundTypeHMP.put(hmpKey,
                                    new int[] {hmpSal +
                                    Integer.parseInt(peptopameoyForSsnObjFuncRS.
                  getString("pepsal" + i))});
            }
          }
        }
        // Minutes are summed over every summary record, whatever its funds. They are divided over
        // all contracts further down.
        mins += Integer.parseInt(peptopameoyForSsnObjFuncRS.getString(
            "pepminutes"));
      }
    }
    catch (SQLException sqlExc) {
      JOptionPane.showMessageDialog(jframe,
                                    "Unable to count records in the peptopameoy table for staff SSN " +
                                    ssnS + ", obj/func " + obj + func + ".  Error: " + sqlExc, "ERROR", 0);
      dm.toFront();
      System.out.println("sql error reading summary of PEP info for ssn " + ssnS + ", obj/func " + obj + func + " for update. Error: " + sqlExc);
    }

    //update multiple contracts for staff member
    //get unique combo keys for the user
    Set keys0 = pepSalFundTypeHMP.keySet();
    Iterator it0 = keys0.iterator();
    Set keys3 = pepSalFundTypeSalType3HMP.keySet();
    Iterator it3 = keys3.iterator();
    hmpKey = "";

    // The contract record has only five salary, fund and type slots. When more combinations exist,
    // this only shows a message and processing goes on. Slots are filled in map order, and any
    // keys past the fifth free slot are not written.
    if (keys0.size() + keys3.size() > 5) {
      JOptionPane.showMessageDialog(jframe,
                                    "There are too many fund account/salary type combinations for automatic update of contracts for staff SSN " +
                                    ssnS + ", obj/func " + obj + func, "ERROR", 0);
      dm.toFront();
      System.out.println("too many fund acct/sal types for ssn " + ssnS +
                         ", obj/func " + obj + func + " for pgm to update. ");
    }


    //for updating all contracts
    if (it0.hasNext()) {
      hmpKey = it0.next().toString();
      sal1 = (int) ( (int[]) (int[]) pepSalFundTypeHMP.get(hmpKey)) [0];
      fund1 = hmpKey.substring(0, 2);
      saltype1 = hmpKey.substring(2);
      sal1PlusRem = (sal1 / countPesitpos) + sal1 % countPesitpos;
      sal1 = sal1 / countPesitpos;
    }
    else {
      // An unused slot is written as zero salary, a two-space fund and a one-space type. This
      // blanks it on the contract record.
      sal1PlusRem = 0;
      sal1 = 0;
      fund1 = "  ";
      saltype1 = " ";
    }
    if (it0.hasNext()) {
      hmpKey = it0.next().toString();
      sal2 = (int) ( (int[]) (int[]) pepSalFundTypeHMP.get(hmpKey)) [0];
      fund2 = hmpKey.substring(0, 2);
      saltype2 = hmpKey.substring(2);
      sal2PlusRem = (sal2 / countPesitpos) + sal2 % countPesitpos;
      sal2 = sal2 / countPesitpos;
    }
    else {
      sal2PlusRem = 0;
      sal2 = 0;
      fund2 = "  ";
      saltype2 = " ";
    }
    if (it0.hasNext()) {
      hmpKey = it0.next().toString();
      sal3 = (int) ( (int[]) (int[]) pepSalFundTypeHMP.get(hmpKey)) [0];
      fund3 = hmpKey.substring(0, 2);
      saltype3 = hmpKey.substring(2);
      sal3PlusRem = (sal3 / countPesitpos) + sal3 % countPesitpos;
      sal3 = sal3 / countPesitpos;
    }
    else {
      sal3PlusRem = 0;
      sal3 = 0;
      fund3 = "  ";
      saltype3 = " ";
    }
    if (it0.hasNext()) {
      hmpKey = it0.next().toString();
      sal4 = (int) ( (int[]) (int[]) pepSalFundTypeHMP.get(hmpKey)) [0];
      fund4 = hmpKey.substring(0, 2);
      saltype4 = hmpKey.substring(2);
      sal4PlusRem = (sal4 / countPesitpos) + sal4 % countPesitpos;
      sal4 = sal4 / countPesitpos;
    }
    else {
      sal4PlusRem = 0;
      sal4 = 0;
      fund4 = "  ";
      saltype4 = " ";
    }
    if (it0.hasNext()) {
      hmpKey = it0.next().toString();
      sal5 = (int) ( (int[]) (int[]) pepSalFundTypeHMP.get(hmpKey)) [0];
      fund5 = hmpKey.substring(0, 2);
      saltype5 = hmpKey.substring(2);
      sal5PlusRem = (sal5 / countPesitpos) + sal5 % countPesitpos;
      sal5 = sal5 / countPesitpos;
    }
    else {
      sal5PlusRem = 0;
      sal5 = 0;
      fund5 = "  ";
      saltype5 = " ";
    }
    // Minutes follow the same rule as salary. For example, 100 minutes over 3 contracts gives 33
    // on each, with 34 on the contract that takes the remainder.
    minsPlusRem = (mins / countPesitpos) + mins % countPesitpos;
    mins = mins / countPesitpos;

    //get number of contracts this staff member has with pesserv function 1300
    if (keys3.size() != 0) { //separate salaries need to be added to a few contracts
      //Get and save number of function 1300 contracts
      try {
        countPesitpos1300.setString(1, recnum);
        countPesitpos1300.setString(2, schoolYr);
        countRS = countPesitpos1300.executeQuery();
        // The query is expected to return one row with a "count" column. If that value is zero,
        // the divisions below throw.
        countRS.next();
        countPesitpos = Integer.parseInt(countRS.getString("count"));
      }
      catch (SQLException sqlExc) {
        JOptionPane.showMessageDialog(jframe,
                                      "Unable to count 1300 records on contract table for staff SSN " +
                                      ssnS + ".  Error: " + sqlExc,
                                      "ERROR", 0);
        dm.toFront();
        System.out.println("sql error counting 1300 pesitpos for ssn " + ssnS +
                           ". Error: " + sqlExc);
        return;
      }
      //for updating category 3 salary type contracts by spreading the salary of these contracts over the 1300 contracts
      if (sal1 == 0 && it3.hasNext()) { //use this slot only if it is still empty
        hmpKey = it3.next().toString();
        sal1 = (int) ( (int[]) (int[]) pepSalFundTypeSalType3HMP.get(hmpKey)) [
            0];
        fund1 = hmpKey.substring(0, 2);
        saltype1 = hmpKey.substring(2);
        sal1PlusRem = (sal1 / countPesitpos) + sal1 % countPesitpos;
        sal1 = sal1 / countPesitpos;
      }
      if (sal2 == 0 && it3.hasNext()) { //use this slot only if it is still empty
        hmpKey = it3.next().toString();
        sal2 = (int) ( (int[]) (int[]) pepSalFundTypeSalType3HMP.get(hmpKey)) [
            0];
        fund2 = hmpKey.substring(0, 2);
        saltype2 = hmpKey.substring(2);
        sal2PlusRem = (sal2 / countPesitpos) + sal2 % countPesitpos;
        sal2 = sal2 / countPesitpos;
      }
      if (sal3 == 0 && it3.hasNext()) { //use this slot only if it is still empty
        hmpKey = it3.next().toString();
        sal3 = (int) ( (int[]) (int[]) pepSalFundTypeSalType3HMP.get(hmpKey)) [
            0];
        fund3 = hmpKey.substring(0, 2);
        saltype3 = hmpKey.substring(2);
        sal3PlusRem = (sal3 / countPesitpos) + sal3 % countPesitpos;
        sal3 = sal3 / countPesitpos;
      }
      if (sal4 == 0 && it3.hasNext()) { //use this slot only if it is still empty
        hmpKey = it3.next().toString();
        sal4 = (int) ( (int[]) (int[]) pepSalFundTypeSalType3HMP.get(hmpKey)) [
            0];
        fund4 = hmpKey.substring(0, 2);
        saltype4 = hmpKey.substring(2);
        sal4PlusRem = (sal4 / countPesitpos) + sal4 % countPesitpos;
        sal4 = sal4 / countPesitpos;
      }
      if (sal5 == 0 && it3.hasNext()) { //use this slot only if it is still empty
        hmpKey = it3.next().toString();
        sal5 = (int) ( (int[]) (int[]) pepSalFundTypeSalType3HMP.get(hmpKey)) [
            0];
        fund5 = hmpKey.substring(0, 2);
        saltype5 = hmpKey.substring(2);
        sal5PlusRem = (sal5 / countPesitpos) + sal5 % countPesitpos;
        sal5 = sal5 / countPesitpos;
      }
    } //if there were separate fun account salaries that need to be added into the multiple contracts

    // Without type 3 amounts every contract gets the same values, so one update keyed on recnum
    // and year covers all of them. Only the remainder then needs a second, single-record update.
    if (keys3.size() == 0) { //update all pesitpos records with the same amount
      // when there's no category 3 salary to spread out into the contracts
      try {
        try {
          updateAllPesitposSalary.setString(1, Integer.toString(sal1)); //all recs same salary
          updateAllPesitposSalary.setString(2, Integer.toString(sal2)); //all recs same salary
          updateAllPesitposSalary.setString(3, Integer.toString(sal3)); //all recs same salary
          updateAllPesitposSalary.setString(4, Integer.toString(sal4)); //all recs same salary
          updateAllPesitposSalary.setString(5, Integer.toString(sal5)); //all recs same salary
          updateAllPesitposSalary.setString(6, fund1);
          updateAllPesitposSalary.setString(7, fund2);
          updateAllPesitposSalary.setString(8, fund3);
          updateAllPesitposSalary.setString(9, fund4);
          updateAllPesitposSalary.setString(10, fund5);
          updateAllPesitposSalary.setString(11, saltype1);
          updateAllPesitposSalary.setString(12, saltype2);
          updateAllPesitposSalary.setString(13, saltype3);
          updateAllPesitposSalary.setString(14, saltype4);
          updateAllPesitposSalary.setString(15, saltype5);
          updateAllPesitposSalary.setString(16, Integer.toString(mins));
          updateAllPesitposSalary.setString(17, recnum);
          updateAllPesitposSalary.setString(18, schoolYr);

          updateAllPesitposSalary.executeUpdate();
        }
        catch (SQLException sqlExc) {
          JOptionPane.showMessageDialog(jframe,
                                        "Unable to update all records on personalinfo table for staff SSN " +
                                        ssnS + ".  Error: " + sqlExc,
                                        "ERROR", 0);
          dm.toFront();
          System.out.println(
              "sql error updating all pesitpos for ssn " + ssnS + ". Error: " +
              sqlExc);
        }

        //Update a plus salary in one of the multiple pesitpos if there remainder salary/count
        if (sal1 != sal1PlusRem || sal2 != sal2PlusRem || sal3 != sal3PlusRem
            || sal4 != sal4PlusRem || sal5 != sal5PlusRem
            || mins != minsPlusRem) {
          //first record (plus remainder)
          try {
            getPesitposForSsn.setString(1, recnum);
            getPesitposForSsn.setString(2, schoolYr); //filter for year
            getPesitposRS = getPesitposForSsn.executeQuery();
            // The remainder goes on whatever row the query returns first, so the order of that
            // query decides which contract carries it.
            getPesitposRS.first(); //first contract
          }
          catch (SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to get first record on pesitpos table for staff SSN " +
                                          ssnS + ".  Error: " + sqlExc,
                                          "ERROR", 0);
            dm.toFront();
            System.out.println(
                "sql error reading first pesitpos for ssn " + ssnS +
                ", obj/func " + obj + func + ". Error: " + sqlExc);
          }

          try {
            updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem)); //adds remainder to salary in 1st contract
            updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem)); //adds remainder to salary in 1st contract
            updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem)); //adds remainder to salary in 1st contract
            updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem)); //adds remainder to salary in 1st contract
            updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem)); //adds remainder to salary in 1st contract
            updateOnePesitposSalary.setString(6, fund1);
            updateOnePesitposSalary.setString(7, fund2);
            updateOnePesitposSalary.setString(8, fund3);
            updateOnePesitposSalary.setString(9, fund4);
            updateOnePesitposSalary.setString(10, fund5);
            updateOnePesitposSalary.setString(11, saltype1);
            updateOnePesitposSalary.setString(12, saltype2);
            updateOnePesitposSalary.setString(13, saltype3);
            updateOnePesitposSalary.setString(14, saltype4);
            updateOnePesitposSalary.setString(15, saltype5);
            updateOnePesitposSalary.setString(16, Integer.toString(minsPlusRem)); //adds remainder
            updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum")); //first record in result set

            updateOnePesitposSalary.executeUpdate();
          }
          catch (SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to update record on pesitpos table for staff SSN " +
                                          ssnS + ".  Error: " + sqlExc,
                                          "ERROR", 0);
            dm.toFront();
            System.out.println(
                "sql error updating one pesitpos for ssn " + ssnS + ". " +
                "Error: " + sqlExc);
          }
        }

        colsV = new Vector(1, 1);
        colsV.add( (lastname + " " + gensuffix).trim());
        colsV.add(firstname);
        colsV.add(middlename);
        colsV.add(ssnS);
        colsV.add("");
        colsV.add("");
        colsV.add("All employee contracts updated in HR");
        // A summary row is added whenever the outer try completes. Inner SQL failures are reported
        // but do not prevent the "updated" row from being added.
        dataV.add(colsV);
      }
      catch (Exception exc) {
        JOptionPane.showMessageDialog(jframe,
                                      "Unable to update salary information for staff SSN "
                                      + ssnS + ".  Error: " + exc,
                                      "ERROR", 0);
        dm.toFront();
        System.out.println(
            "sql error while updating salary for all pesitpos records for ssn " +
            ssnS + ".  Error: " + exc);
      }
    } //if there are no salary type 3

    else { //there are salary type 3 fund accounts to add to the contracts

      //when there are multiple contract records, some are non-1300, find 1st that is and add remainder to that one
      try {

        try {
          getPesitposForSsn.setString(1, recnum);
          getPesitposForSsn.setString(2, schoolYr);
          getPesitposRS = getPesitposForSsn.executeQuery();
          getPesitposRS.beforeFirst();
        }
        catch (SQLException sqlExc) {
          JOptionPane.showMessageDialog(jframe,
                                        "Unable to get first record on pesitpos table for staff SSN " +
                                        ssnS + ".  Error: " + sqlExc,
                                        "ERROR", 0);
          dm.toFront();
          System.out.println(
              "sql error reading first pesitpos for ssn " + ssnS +
              ", obj/func " + obj + func + ". Error: " + sqlExc);
        }

        // This flag decides whether a 1300 contract receives the type 3 remainder.
        boolean first1300 = true; //allow 1st 1300 func to have remainder if needed

        // When next() lands on the last row, isLast() stops the loop without advancing. The cursor
        // stays on that row for the final update below. If there is exactly one row, the loop body
        // never runs and only the final update writes it.
        while (getPesitposRS.next() && !getPesitposRS.isLast()) { //the last record is handled separately below

          // The bounds are exclusive: only function values strictly between 1300 and 1400 count as
          // 1300 contracts. The func value must parse as an int, otherwise the exception is caught
          // by the outer handler.
          if (Integer.parseInt(getPesitposRS.getString("func")) > 1300 &&
              Integer.parseInt(getPesitposRS.getString("func")) < 1400) { //function 1300 contract

            try {
              if (first1300) {
                // Only type 3 slots receive their remainder here. Other slots get the plain share,
                // because their remainder goes on the last contract.
                if (saltype1.equals("3")) {
                  updateOnePesitposSalary.setString(1,
                      Integer.toString(sal1PlusRem));
                }
                else {
                  updateOnePesitposSalary.setString(1, Integer.toString(sal1)); //same salary each contract
                }
                if (saltype2.equals("3")) {
                  updateOnePesitposSalary.setString(2,
                      Integer.toString(sal2PlusRem));
                }
                else {
                  updateOnePesitposSalary.setString(2, Integer.toString(sal2)); //same salary each contract
                }
                if (saltype3.equals("3")) {
                  updateOnePesitposSalary.setString(3,
                      Integer.toString(sal3PlusRem));
                }
                else {
                  updateOnePesitposSalary.setString(3, Integer.toString(sal3)); //same salary each contract
                }
                if (saltype4.equals("3")) {
                  updateOnePesitposSalary.setString(4,
                      Integer.toString(sal4PlusRem));
                }
                else {
                  updateOnePesitposSalary.setString(4, Integer.toString(sal4)); //same salary each contract
                }
                if (saltype5.equals("3")) {
                  updateOnePesitposSalary.setString(5,
                      Integer.toString(sal5PlusRem));
                }
                else {
                  updateOnePesitposSalary.setString(5, Integer.toString(sal5)); //same salary each contract
                }
              }
              else { //non-first 1300 records
                updateOnePesitposSalary.setString(1, Integer.toString(sal1)); //same salary each contract
                updateOnePesitposSalary.setString(2, Integer.toString(sal2)); //same salary each contract
                updateOnePesitposSalary.setString(3, Integer.toString(sal3)); //same salary each contract
                updateOnePesitposSalary.setString(4, Integer.toString(sal4)); //same salary each contract
                updateOnePesitposSalary.setString(5, Integer.toString(sal5)); //same salary each contract
              }

              updateOnePesitposSalary.setString(6, fund1);
              updateOnePesitposSalary.setString(7, fund2);
              updateOnePesitposSalary.setString(8, fund3);
              updateOnePesitposSalary.setString(9, fund4);
              updateOnePesitposSalary.setString(10, fund5);
              updateOnePesitposSalary.setString(11, saltype1);
              updateOnePesitposSalary.setString(12, saltype2);
              updateOnePesitposSalary.setString(13, saltype3);
              updateOnePesitposSalary.setString(14, saltype4);
              updateOnePesitposSalary.setString(15, saltype5);
              // Contracts handled in the loop always get the plain minutes share. The minutes
              // remainder is kept for the last contract.
              updateOnePesitposSalary.setString(16, Integer.toString(mins));
              updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum")); //update each record in result set

              updateOnePesitposSalary.executeUpdate();
            }
            catch (SQLException sqlExc) {
              JOptionPane.showMessageDialog(jframe,
                                            "Unable to update record on pesitpos table for staff SSN " +
                                            ssnS + ".  Error: " + sqlExc,
                                            "ERROR", 0);
              dm.toFront();
              System.out.println(
                  "sql error updating one pesitpos for ssn " + ssnS + ". " +
                  "Error: " + sqlExc);
            }
          }
          else { //not a 1300 function, do not add remainder to the salary
            try {
              // Contracts outside 1300 do not receive type 3 money. Those slots are written as
              // zero salary with blank fund and type, so the type 3 total is carried only by the
              // 1300 contracts.
              if (saltype1.equals("3")) { //clear fields, do not add in any information for this contract, will be added from other records
                updateOnePesitposSalary.setString(1, "0");
                updateOnePesitposSalary.setString(6, "");
                updateOnePesitposSalary.setString(11, "");
              }
              else {
                updateOnePesitposSalary.setString(1, Integer.toString(sal1)); //same salary each contract
                updateOnePesitposSalary.setString(6, fund1);
                updateOnePesitposSalary.setString(11, saltype1);
              }
              if (saltype2.equals("3")) { //clear fields, do not add in any information for this contract, will be added from other records
                updateOnePesitposSalary.setString(2, "0");
                updateOnePesitposSalary.setString(7, "");
                updateOnePesitposSalary.setString(12, "");
              }
              else {
                updateOnePesitposSalary.setString(2, Integer.toString(sal2)); //same salary each contract
                updateOnePesitposSalary.setString(7, fund2);
                updateOnePesitposSalary.setString(12, saltype2);
              }
              if (saltype3.equals("3")) { //clear fields, do not add in any information for this contract, will be added from other records
                updateOnePesitposSalary.setString(3, "0");
                updateOnePesitposSalary.setString(8, "");
                updateOnePesitposSalary.setString(13, "");
              }
              else {
                updateOnePesitposSalary.setString(3, Integer.toString(sal3)); //same salary each contract
                updateOnePesitposSalary.setString(8, fund3);
                updateOnePesitposSalary.setString(13, saltype3);
              }
              if (saltype4.equals("3")) { //clear fields, do not add in any information for this contract, will be added from other records
                updateOnePesitposSalary.setString(4, "0");
                updateOnePesitposSalary.setString(9, "");
                updateOnePesitposSalary.setString(14, "");
              }
              else {
                updateOnePesitposSalary.setString(4, Integer.toString(sal4)); //same salary each contract
                updateOnePesitposSalary.setString(9, fund4);
                updateOnePesitposSalary.setString(14, saltype4);
              }
              if (saltype5.equals("3")) { //clear fields, do not add in any information for this contract, will be added from other records
                updateOnePesitposSalary.setString(5, "0");
                updateOnePesitposSalary.setString(10, "");
                updateOnePesitposSalary.setString(15, "");
              }
              else {
                updateOnePesitposSalary.setString(5, Integer.toString(sal5)); //same salary each contract
                updateOnePesitposSalary.setString(10, fund5);
                updateOnePesitposSalary.setString(15, saltype5);
              }
              updateOnePesitposSalary.setString(16, Integer.toString(mins));
              updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum")); //update each record in result set

              updateOnePesitposSalary.executeUpdate();
            }
            catch (SQLException sqlExc) {
              JOptionPane.showMessageDialog(jframe,
                                            "Unable to update record on pesitpos table for staff SSN " +
                                            ssnS + ".  Error: " + sqlExc,
                                            "ERROR", 0);
              dm.toFront();
              System.out.println(
                  "sql error updating one pesitpos for ssn " + ssnS + ". " +
                  "Error: " + sqlExc);
            }
          }
        }

        //special cases for last contract
        try {
          // The cursor is still on the last row here, because the loop ended without moving past
          // it.
          if (Integer.parseInt(getPesitposRS.getString("func")) > 1300 &&
              Integer.parseInt(getPesitposRS.getString("func")) < 1400) { //function 1300 contract
            // On a last 1300 contract, type 3 slots take the remainder only if the flag still
            // allows it. Non-type-3 slots get the plain share here.
            if (saltype1.equals("3") && first1300) {
              updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem));
            }
            else {
              updateOnePesitposSalary.setString(1, Integer.toString(sal1)); //same salary each contract
            }
            if (saltype2.equals("3") && first1300) {
              updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem));
            }
            else {
              updateOnePesitposSalary.setString(2, Integer.toString(sal2)); //same salary each contract
            }
            if (saltype3.equals("3") && first1300) {
              updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem));
            }
            else {
              updateOnePesitposSalary.setString(3, Integer.toString(sal3)); //same salary each contract
            }
            if (saltype4.equals("3") && first1300) {
              updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem));
            }
            else {
              updateOnePesitposSalary.setString(4, Integer.toString(sal4)); //same salary each contract
            }
            if (saltype5.equals("3") && first1300) {
              updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem));
            }
            else {
              updateOnePesitposSalary.setString(5, Integer.toString(sal5)); //same salary each contract
            }

            updateOnePesitposSalary.setString(6, fund1);
            updateOnePesitposSalary.setString(7, fund2);
            updateOnePesitposSalary.setString(8, fund3);
            updateOnePesitposSalary.setString(9, fund4);
            updateOnePesitposSalary.setString(10, fund5);
            updateOnePesitposSalary.setString(11, saltype1);
            updateOnePesitposSalary.setString(12, saltype2);
            updateOnePesitposSalary.setString(13, saltype3);
            updateOnePesitposSalary.setString(14, saltype4);
            updateOnePesitposSalary.setString(15, saltype5);
          }
          else{
            // On a last contract outside 1300, non-type-3 slots take their remainder. For slot 1,
            // a type 3 value is always blanked. For slots 2 to 5, it is blanked only while
            // first1300 is true; otherwise the slot is written with its remainder amount and fund.
            if (saltype1.equals("3")) {
              updateOnePesitposSalary.setString(1, "0");
              updateOnePesitposSalary.setString(6, "");
              updateOnePesitposSalary.setString(11, "");
            }
            else {
              updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem)); //add remainder to this final contract if not a 1300 function
              updateOnePesitposSalary.setString(6, fund1);
              updateOnePesitposSalary.setString(11, saltype1);
            }
            if (saltype2.equals("3") && first1300) {
              updateOnePesitposSalary.setString(2, "0");
              updateOnePesitposSalary.setString(7, "");
              updateOnePesitposSalary.setString(12, "");
            }
            else {
              updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem)); //add remainder to this final contract if not a 1300 function
              updateOnePesitposSalary.setString(7, fund2);
              updateOnePesitposSalary.setString(12, saltype2);
            }
            if (saltype3.equals("3") && first1300) {
              updateOnePesitposSalary.setString(3, "0");
              updateOnePesitposSalary.setString(8, "");
              updateOnePesitposSalary.setString(13, "");
            }
            else {
              updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem)); //add remainder to this final contract if not a 1300 function
              updateOnePesitposSalary.setString(8, fund3);
              updateOnePesitposSalary.setString(13, saltype3);
            }
            if (saltype4.equals("3") && first1300) {
              updateOnePesitposSalary.setString(4, "0");
              updateOnePesitposSalary.setString(9, "");
              updateOnePesitposSalary.setString(14, "");
            }
            else {
              updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem)); //add remainder to this final contract if not a 1300 function
              updateOnePesitposSalary.setString(9, fund4);
              updateOnePesitposSalary.setString(14, saltype4);
            }
            if (saltype5.equals("3") && first1300) {
              updateOnePesitposSalary.setString(5, "0");
              updateOnePesitposSalary.setString(10, "");
              updateOnePesitposSalary.setString(15, "");
            }
            else {
              updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem)); //add remainder to this final contract if not a 1300 function
              updateOnePesitposSalary.setString(10, fund5);
              updateOnePesitposSalary.setString(15, saltype5);
            }

          }

          // The minutes remainder is written on the last contract in both the 1300 case and the
          // non-1300 case.
          updateOnePesitposSalary.setString(16, Integer.toString(minsPlusRem)); //remainder minutes go on the last contract
          updateOnePesitposSalary.setString(17,
                                            getPesitposRS.getString("recnum")); //update each record in result set
          updateOnePesitposSalary.executeUpdate();
        }
        catch (SQLException sqlExc) {
          JOptionPane.showMessageDialog(jframe,
                                        "Unable to update record on pesitpos table for staff SSN " +
                                        ssnS + ".  Error: " + sqlExc,
                                        "ERROR", 0);
          dm.toFront();
          System.out.println(
              "sql error updating one pesitpos for ssn " + ssnS + ". " +
              "Error: " + sqlExc);
        }

        colsV = new Vector(1, 1);
        colsV.add( (lastname + " " + gensuffix).trim());
        colsV.add(firstname);
        colsV.add(middlename);
        colsV.add(ssnS);
        colsV.add("");
        colsV.add("");
        colsV.add("All employee contracts updated in HR");
        dataV.add(colsV);
      }
      catch (Exception exc) {
        JOptionPane.showMessageDialog(jframe,
                                      "Unable to update salary information for staff SSN "
                                      + ssnS + ".  Error: " + exc,
                                      "ERROR", 0);
        dm.toFront();
        System.out.println(
            "sql error while updating salary for all pesitpos records for ssn " +
            ssnS + ".  Error: " + exc);
      }
    } //update of array/multiple contracts with separate fund accounts added in
  } //updatePesitposRecSalaryAll

}
