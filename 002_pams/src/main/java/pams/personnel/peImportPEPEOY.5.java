package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.DisplayMessage;

public class peImportPEPEOY extends JFrame {
  
  miscJPAMSUtils mu;
  String logdistrictS;
  String subcodesListS;
  private String schoolYr;

  private boolean debug = false;
  private boolean payrollHasMultipleContracts = false;
  private boolean syncBool = false;
  
  private BufferedWriter bw = null;
  
  private JMenu columnsMenu;
  private JTable dataTable;
  
  private DisplayMessage  dm;
  
  private PreparedStatement clearContractSalaryInformation,
  getPeptopameoyForSsn,
  getPeptopameoyForSsnObjFunc,
  getPesitposForSsn,
  insertIntoPepheader,
  removeContractsForSsnSiteObjFuncBeginEnd,
  updatePEPHeader,
  syncPesitposDelPS;
  
  
  private String firstname,
  lastname,
  middlename,
  gensuffix;

  private Vector  errorV,
  ssnAddedToHRV,
  colNames;
  private boolean[] columnsVisible;
  
  private PCLDataLink dlink;
  
  private void updatePEPHeaderRec(StringBuffer lineBuffer) {    
    if (lineBuffer.length() >= 32) {
      int n = 0;
      // Fixed-width offsets: the school year is characters 6-9 and the sponsor code 10-12
      // (0-based, end exclusive). The guard above requires length >= 32 so every substring here
      // stays in range.
      String schoolYr           = lineBuffer.substring(10 - 4,    14 - 4);    //length 4  through positions 6 - 9
      String sponsorCode        = lineBuffer.substring(14 - 4,    17 - 4);    //length 3
      // The four one-character flags sit at the end of the header in reverse order: sales tax at
      // 28, admin at 29, instructional at 30, support at 31.
      String supportRaiseIncluded = lineBuffer.substring(31, 32);  //pos 31
      String instructionalRaiseIncluded = lineBuffer.substring(30, 31); //pos 30
      String adminRaiseIncluded   = lineBuffer.substring(29, 30);     //pos 29
      String salesTaxRevenueIncluded = lineBuffer.substring(28, 29); //pos 28

      try {
        //executes update statement to update PEP Header record that already exists in the database  
        updatePEPHeader.setString(1,mu.trimData(salesTaxRevenueIncluded, 1));
        updatePEPHeader.setString(2,mu.trimData(adminRaiseIncluded, 1));
        updatePEPHeader.setString(3,mu.trimData(instructionalRaiseIncluded, 1));
        updatePEPHeader.setString(4,mu.trimData(supportRaiseIncluded, 1));
        updatePEPHeader.setString(5,mu.trimData(sponsorCode, 3));          //length 3
        updatePEPHeader.setString(6,mu.trimData(schoolYr, 4));  //length 4
        n = updatePEPHeader.executeUpdate();
      }
      catch (Exception ex) {
        // -1 marks a failed update so that the insert below is skipped. Only a clean update that
        // touched 0 rows falls through to an insert.
        n = -1;
        System.out.println("An error occurred while updating the PEP 001 (Header) Record, in updatePEPHeaderRec() in peImportPEPEOY!");
        ex.printStackTrace();
      }
      // An update that matched no row means no header exists for this school year and sponsor yet,
      // so one is created with the same values.
      if (n == 0) {  
        //PEP Header rec could not be updated, therefore, insert a new PEP header rec into database
        insertPEPHeaderRec(salesTaxRevenueIncluded,adminRaiseIncluded,instructionalRaiseIncluded,supportRaiseIncluded,sponsorCode,schoolYr);
      }   
    }
    else {
      JOptionPane.showMessageDialog(null, "An Invalid PEP 001 (Header) Record was found!", "Invalid PEP 001 (Header) Record", JOptionPane.ERROR_MESSAGE);
    }
  }
  
  /**
   * Trims each value to its column width before binding. Parameter order here (year, sponsor, four
   * flags) differs from the update statement's order.
   */
  private void insertPEPHeaderRec(String salesTaxRevenueIncluded, String adminRaiseIncluded, String instructionalRaiseIncluded, String supportRaiseIncluded,  String sponsorCode, String schoolYr) {
    try {
      schoolYr = mu.trimData(schoolYr, 4);  //length 4
      sponsorCode = mu.trimData(sponsorCode, 3);    //length 3
      salesTaxRevenueIncluded = mu.trimData(salesTaxRevenueIncluded, 1);
      adminRaiseIncluded = mu.trimData(adminRaiseIncluded, 1);
      instructionalRaiseIncluded = mu.trimData(instructionalRaiseIncluded, 1);
      supportRaiseIncluded = mu.trimData(supportRaiseIncluded, 1);
      insertIntoPepheader.setString(1, schoolYr);
      insertIntoPepheader.setString(2, sponsorCode);
      insertIntoPepheader.setString(3, salesTaxRevenueIncluded);
      insertIntoPepheader.setString(4, adminRaiseIncluded);
      insertIntoPepheader.setString(5, instructionalRaiseIncluded);
      insertIntoPepheader.setString(6, supportRaiseIncluded);
      insertIntoPepheader.executeUpdate();
    }
    catch (Exception ex) {
      System.out.println("An error occurred while inserting the PEP 001 (Header) Record, in insertPEPHeaderRec() in peImportPEPEOY!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while inserting the PEP 001 (Header) Record!", "PEP 001 (Header) Record Error", JOptionPane.ERROR_MESSAGE);
    }
  }
  
  /**
   * Adds or replaces pesitpos contracts from the distinct SSN/site/obj/func/begin/end rows of
   * peptopameoy, then updates minutes and salary.
   */
  private void updateContracts() {
    ResultSet rs = null;
    
    dm.setTitle("Processing PEP 200 (Site Position) Records");
    dm.setText("Processing PEP 200 (Site Position) Records....please wait!");
    
    try {     
      // Ordering by pepssn keeps all rows for one SSN together. The lastssnS check below depends
      // on that to do the HR lookup and the sync delete once per SSN.
      rs = dlink.executeQuery("select distinct on (pepssn, pepsite, pepobj, pepfunc, pepbegin, pepend) pepssn, pepsite, pepobj, pepfunc, pepbegin, pepend, pepschoolyr, pepsiteflag from peptopameoy order by pepssn", true);
                              
      // first() tests for an empty result, then beforeFirst() rewinds so that next() in the loop
      // still returns the first row. This needs a scrollable result set.
      if (rs.first()) { 
        rs.beforeFirst();
        String pesidS = "";
        String lastssnS = "";
        int hrRecnum = 0;
        
        while (rs.next()) {
          System.out.println("--------------------");
          //SSN, School Year, Site, Object, Function, Beginning Date, Ending Date
          String ssn = pePersonnelFunctions.getValue(rs,"pepssn");
          String pepSchoolYear = pePersonnelFunctions.getValue(rs,"pepschoolyr");
          String pepSite = pePersonnelFunctions.getValue(rs,"pepsite");
          String pepObject = pePersonnelFunctions.getValue(rs,"pepobj");
          String pepFunction = pePersonnelFunctions.getValue(rs,"pepfunc");
          String pepBeginDate = pePersonnelFunctions.getValue(rs,"pepbegin");
          String pepEndDate = pePersonnelFunctions.getValue(rs,"pepend");
          
          if (ssn == null) {
            ssn = "";
          }
          ssn = ssn.trim();
          // Runs once per SSN. If the HR lookup finds nothing or fails, hrRecnum stays 0 and
          // pesidS stays empty for all of that SSN's rows.
          if (!(ssn.equals(lastssnS))) {
            pesidS = "";
            hrRecnum = 0;
            try {
              PamsData tPD = getRecnumAndIdFromHR(ssn, logdistrictS);
              if (tPD != null && tPD.getRowCount() > 0) {
                hrRecnum = Integer.parseInt(tPD.get_ROWS().elementAt(0).toString());
                pesidS = ((tPD.get_ROWS().elementAt(1).toString()));
                if (pesidS == null) {pesidS = "";}
                pesidS = pesidS.trim();
              }
              tPD = null;
            } 
            catch(Exception gvals) {
              gvals.printStackTrace();
            }
            lastssnS = ssn;
            // In sync mode, the SSN's contracts for the school year are deleted before its first
            // row is added. The school year used is the one on that first row.
            if (syncBool) {
              try {
                syncPesitposDelPS.setString(1,pepSchoolYear);
                syncPesitposDelPS.setInt(2,hrRecnum);
                syncPesitposDelPS.setString(3,logdistrictS);
                if (debug) {
                  System.out.println("QUERY TO DELETE CONTRACTS FOR SYNC:  "+syncPesitposDelPS.toString());
                }
                syncPesitposDelPS.executeUpdate();
              }
              catch (Exception delcont) {
                delcont.printStackTrace();
              }
            }
          }          
          dm.setText("Processing PEP 200 (Site Position) Record for SSN: '"+ ssn + "' '" + pePersonnelFunctions.getFullName(firstname, middlename, lastname, gensuffix) + "'");
          int countPesitposSsnSiteObjFuncBeginEnd = countPesitposForSsnSiteObjFuncBeginEnd(hrRecnum, ssn, pepSchoolYear, pepSite, pepObject, pepFunction, pepBeginDate, pepEndDate);
          
          // SSNs in ssnAddedToHRV always get a plain add with no removal. Other SSNs are added
          // only when no matching contract is counted.
          if (ssnAddedToHRV.contains(ssn) || countPesitposSsnSiteObjFuncBeginEnd == 0) {
            addPesitposRec(hrRecnum, pepSchoolYear, ssn, pepSite, pepObject, pepFunction, pepBeginDate, pepEndDate,pesidS);
          }
          else {
            //existing contracts are replaced; a negative count adds nothing
            if (countPesitposSsnSiteObjFuncBeginEnd > 0) {           
              removeContractsForSsnSiteObjFuncBeginEnd(hrRecnum, pepSchoolYear, ssn, pepSite, pepObject, pepFunction, pepBeginDate, pepEndDate);
              addPesitposRec(hrRecnum, pepSchoolYear, ssn, pepSite, pepObject, pepFunction, pepBeginDate, pepEndDate,pesidS);
            }
          }
        }
      }
      //Updates the Minutes, PEP Salary, PEP Salary Type, PEP Fund information on existing pesitpos recs
      updateMinutesAndSalaryInformation();
    }
    catch (Exception ex) {
      System.out.println("An error occurred while updating the PEP 200 (Site Position) Records, in updateContracts() in peImportPEPEOY");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while updating the PEP 200 (Site Position) Records!", "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
    }
    pePersonnelFunctions.closeResultSet(rs);
  }
  
  private void updateMinutesAndSalaryInformation() {
    System.out.println("+++++");
    ResultSet rs = null;
    
    dm.setTitle("Updating Annual Minutes and Salary Information");
    dm.setText("Updating Annual Minutes and Salary Information....please wait!");
    
    try {
      String sql = "";
      // With multiple contracts, rows are distinct per SSN/obj/func and salary is applied per
      // object/function. Otherwise one row per SSN carries minutes plus up to five
      // salary/fund/type sets for all contracts.
      if (payrollHasMultipleContracts) {
        sql = "select distinct on (pepssn, pepobj, pepfunc) pepssn, pepobj, pepfunc, pepschoolyr from peptopameoy order by pepssn";
      }
      else {
        sql = "select distinct on (pepssn) pepssn, pepschoolyr, pepminutes, pepsal1, pepfund1, pepsaltype1, pepsal2, pepfund2, pepsaltype2, pepsal3, pepfund3, pepsaltype3, pepsal4, pepfund4, pepsaltype4, pepsal5, pepfund5, pepsaltype5 from peptopameoy order by pepssn";
      }
      System.out.println("<min&sal> "+sql);
      rs = dlink.executeQuery(sql, true);
      if (rs.first()) {
        rs.beforeFirst();
        while (rs.next()) {
          String ssn = pePersonnelFunctions.getValue(rs,"pepssn");
          // SSNs in ssnAddedToHRV are skipped here.
          if (!(ssnAddedToHRV.contains(ssn))) {
            int hrRecnum = 0;
            try {
              PamsData tPD = getRecnumAndIdFromHR(ssn, logdistrictS);
              if (tPD != null && tPD.getRowCount() > 0) {
                hrRecnum = Integer.parseInt(tPD.get_ROWS().elementAt(0).toString());
              }
            } 
            catch(Exception gvals) {
              gvals.printStackTrace();
            }
            // A recnum of 0 means the SSN was not found in HR or the lookup failed. It is reported
            // in errorV instead of being updated.
            if (hrRecnum != 0) {
              dm.setText("Updating Annual Minues and Salary Information for SSN: '"+ ssn + "' '" + pePersonnelFunctions.getFullName(firstname, middlename, lastname, gensuffix) + "'");
              if (payrollHasMultipleContracts) {
                updatePesitposRecSalaryByObjFunc(hrRecnum, countPesitposRecObjFunc(hrRecnum, rs), rs);
              }
              else {
                updatePesitposRecSalaryAll(hrRecnum, countPesitposRecAll(hrRecnum, rs), rs);
              }
            }
            else {
              //SSN from the PEP file was not found in HR, log it as an error
              Vector colsV = new Vector(1,1);
              colsV.add((lastname + " " + gensuffix).trim());
              colsV.add(firstname);
              colsV.add(middlename);
              colsV.add(ssn);
              colsV.add("");
              colsV.add("");
              colsV.add("Employee was not found in the HR System!");
              errorV.add(colsV);
            }
          }    
        }    
      } 
    }
    catch (Exception ex) {
      System.out.println("An error occurred while updating Annual Minutes and Salary Information, in updateMinutesAndSalaryInformation() in peImportPEPEOY");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while updating Annual Minutes and Salary Information!", "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
    }
  }
  
  /**
   * Reports HR employees, and with multiple contracts each of their contracts, that have no
   * matching row in peptopameoy. Results go to errorV.
   */
  private void checkForMissingRecords() {
    dm.setTitle("Checking for records in HR that are not in the PEP File");
    dm.setText("Checking for records in HR that are not in the PEP File....please wait!"); 
    ResultSet getPesitposRS = null,
    peptopameoyForSsnObjFuncRS = null,
    rs = null;
    PreparedStatement hrRecordsPS = null;
    // The school year plus one gives the June 30 cutoff. For example, schoolYr "2023" gives "2024"
    // and the cutoff '06/30/2024'.
    String endOfSchoolYearS = ""+(pePersonnelFunctions.parseInteger(schoolYr) + 1);
    
    try { 
      // subcodesListS is placed directly into the IN list, so it must already be a valid
      // comma-separated SQL list. An empty value makes the statement fail.
      hrRecordsPS = getPeptopameoyForSsn.getConnection().prepareStatement("select distinct pessn, pelastname, pegensuffix, pefirstname, pemiddlename, personalinfo.recnum from personalinfo, pesitpos where (pejobclass is null or btrim(pejobclass) != 'S') and (pehiredate is null or pehiredate <= '06/30/" + endOfSchoolYearS + "') and (peleavedate is null or peleavedate > begindate) and pesitpos.ref = personalinfo.recnum and schoolyr = ? and obj not in ("+subcodesListS+") and begindate <= '06/30/"+endOfSchoolYearS+"' and personalinfo.pedistrict = ? order by pelastname, pefirstname desc", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      hrRecordsPS.setString(1, schoolYr);
      hrRecordsPS.setString(2, logdistrictS);
      rs = hrRecordsPS.executeQuery();
      rs.beforeFirst();
      while (rs.next()) {
        // Each HR row has its own try, so one bad record is logged and the loop continues.
        try {
          String firstName = pePersonnelFunctions.getValue(rs,"pefirstname");
          String suffix = pePersonnelFunctions.getValue(rs,"pegensuffix");
          String lastName = pePersonnelFunctions.getValue(rs,"pelastname");
          String middleName = pePersonnelFunctions.getValue(rs,"pemiddlename");
          String ssn = pePersonnelFunctions.getValue(rs,"pessn");
          dm.setText("Checking PEP File for SSN: '" + ssn + "', '" + pePersonnelFunctions.getFullName(firstName, middleName, lastName, suffix) + "'");
          getPeptopameoyForSsn.setString(1, ssn);//GETS ALL THE RECORDS FROM PEPTOPAMEOY FILE FOR AN SSN    
          peptopameoyForSsnObjFuncRS = getPeptopameoyForSsn.executeQuery();
          // first() is false when the file has no rows at all for this SSN.
          if (!(peptopameoyForSsnObjFuncRS.first())) {           
            Vector colsV =  new Vector(1,1);
            colsV.add(lastName + " " + suffix);
            colsV.add(firstName);
            colsV.add(middleName);
            colsV.add(ssn);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee found in HR but was not found in the PEP file!");
            errorV.add(colsV);
          }
          if (payrollHasMultipleContracts) {
            getPesitposForSsn.setInt(1, Integer.parseInt(pePersonnelFunctions.getValue(rs,"recnum")));
            getPesitposForSsn.setString(2, schoolYr);
            getPesitposRS = getPesitposForSsn.executeQuery();
            if (getPesitposRS.first()) {
              getPesitposRS.beforeFirst();
              while (getPesitposRS.next()) {
                getPeptopameoyForSsnObjFunc.setString(1, pePersonnelFunctions.getValue(rs, "pessn"));
                getPeptopameoyForSsnObjFunc.setString(2, pePersonnelFunctions.getValue(getPesitposRS, "obj"));
                getPeptopameoyForSsnObjFunc.setString(3, pePersonnelFunctions.getValue(getPesitposRS, "func"));
                peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnObjFunc.executeQuery();
                if (!(peptopameoyForSsnObjFuncRS.first())) {
                  Vector colsV =  new Vector(1,1);
                  colsV.add(pePersonnelFunctions.getValue(rs, "pelastname") + " " + pePersonnelFunctions.getValue(rs, "pegensuffix"));
                  colsV.add(pePersonnelFunctions.getValue(rs, "pefirstname"));
                  colsV.add(pePersonnelFunctions.getValue(rs, "pemiddlename"));
                  colsV.add(pePersonnelFunctions.getValue(rs, "pessn"));
                  colsV.add("");
                  colsV.add(pePersonnelFunctions.getValue(getPesitposRS, "obj") + pePersonnelFunctions.getValue(getPesitposRS, "func"));
                  colsV.add("Contract found in HR but was not found in the PEP file");
                  errorV.add(colsV);
                }
              }
            }
          }
        }
        catch (Exception ex) {
          System.out.println("An error occcurred while processing HR records, in checkForMissingRecords() in peImportPEPEOY!");
          ex.printStackTrace();
        }
      }
    }
    catch (Exception ex) {
      System.out.println("An error occurred while executing SQL Query, in checkForMissingRecords() in peImportPEPEOY!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while executing SQL Query, unable to set up statement to retrieve records from pepToPamEOY table for each SSN. No contracts will be added or updated!", "ERROR", JOptionPane.ERROR_MESSAGE);
    }    
    // The result sets are reassigned on every row, so only the last ones are closed here.
    pePersonnelFunctions.closeResultSet(getPesitposRS);
    pePersonnelFunctions.closeResultSet(peptopameoyForSsnObjFuncRS);
    pePersonnelFunctions.closeResultSet(rs);
    if (hrRecordsPS != null) {
      try {
        hrRecordsPS.close();
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
  
  /**
   * Values are trimmed and nulls become empty. An empty recnum skips the update entirely.
   */
  private void clearSalaryInformationOnContract(String hrRecnum, String schoolYear, String object, String function) {
    hrRecnum = (hrRecnum == null ? "" : hrRecnum.trim());
    schoolYear = (schoolYear == null ? "" : schoolYear.trim());
    object = (object == null ? "" : object.trim());
    function = (function == null ? "" : function.trim());
    if (!(hrRecnum.equals(""))) {
      try {        
        clearContractSalaryInformation.setString(1, hrRecnum);
        clearContractSalaryInformation.setString(2, schoolYear);
        clearContractSalaryInformation.setString(3, object);
        clearContractSalaryInformation.setString(4, function);
        clearContractSalaryInformation.executeUpdate();
      }
      catch (Exception ex) {
        System.out.println("An error occurred while executing SQL Query to clear Salary Information on a Contract / Site Position Record that was found in HR but was not found in the PEP File, in clearSalaryInformationOnContract() in peImportPEPEOY!");
        ex.printStackTrace();
        JOptionPane.showMessageDialog(null, "An error occurred while executing SQL Query to clear Salary Information on a Contract / Site Position Record that was found in HR but was not found in the PEP File!", "ERROR", JOptionPane.ERROR_MESSAGE);
      }
    }
  }
  
  private void clearPEPToPamEOYTable() {
    try {
      dlink.execute("select count(*) from pepToPamEOY",true);
      // Empties the staging table.
      dlink.execute("truncate table pepToPamEOY",true);
    }
    catch (Exception ex) {
      System.out.println("An error occurred while truncating pepToPamEOY table, in clearPEPToPamEOYTable() in peImportPEPEOY!");
      ex.printStackTrace();
    }
  }
  
  /**
   * Writes each row as one '*'-delimited line. The column count comes from headerV, so every row
   * needs at least that many entries, and a null first cell throws.
   */
  private void writeVectorToFile(Vector myVector, Vector headerV) {
    for (int i = 0; i < myVector.size(); i++)  {
      String temp = "";
      Vector rowV = (Vector)myVector.get(i);
      for (int col = 0; col < headerV.size(); col++) {
        if (col == 0) {
          temp = rowV.get(col).toString();
        }
        else {
          temp = (temp + "*" + rowV.get(col));
        }
      }
      writeRec(temp);
    }
  }
  
  /**
   * Exceptions are printed and swallowed, including the one raised when bw is null, so a failed
   * write does not stop the loop.
   */
  private void writeRec(String writeString) {
    try {
      bw.write(writeString + "\n");   
    }   
    catch (Exception ex) {
      System.out.println("An error occurred while writing change record, in writeRec() in peImportPEPEOY: " + writeString);
      ex.printStackTrace();
    }    
  }
  
  /**
   * Assumes colNames matches the table's column count and order. Headers not listed here keep
   * their default width.
   */
  private void setColumnWidths() {
    for (int i = 0; i < colNames.size(); i++) {
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      TableColumn column = dataTable.getColumnModel().getColumn(i);
      column.setCellRenderer(renderer);
      if (column.getHeaderValue().equals("Site") || column.getHeaderValue().equals("Obj/Func")) {
        column.setPreferredWidth(60);
      }
      else {
        if (column.getHeaderValue().equals("SSN")) {
          column.setPreferredWidth(80);
        }
        else {
          if (column.getHeaderValue().equals("Last Name") || column.getHeaderValue().equals("First Name") || column.getHeaderValue().equals("Middle Name")) {
            column.setPreferredWidth(150);
          }
          else {
            if (column.getHeaderValue().equals("Action Taken")) {
              column.setPreferredWidth(300);
            }
          }
        }
      }     
    }      
  }
  
  private void createMenus(final JTable myTable) { 
    columnsMenu = new JMenu("     Hide Columns     ");
    columnsMenu.add("Hide Columns");
    for( int i=0; i < colNames.size(); i++ )    {
      columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(),i,myTable,columnsMenu,columnsVisible));
    }     
  }
  
  /**
   * Every column starts out visible and checked. The menu item's label doubles as its action
   * command.
   */
  private JCheckBox createCheckboxMenuItem(String name, int col, final JTable myTable, final JMenu columnsMenu, boolean[] columnsVisible )  {
    
    columnsVisible[col] = true;    
    JCheckBox checkboxMenuItem = new JCheckBox(name);
    checkboxMenuItem.setSelected(true);
    checkboxMenuItem.addActionListener( new ActionListener()    {
      public void actionPerformed( ActionEvent e )  {
        try {
          System.out.println("Hiding/Unhiding Column: '" + e.getActionCommand() + "',  in createCheckboxMenuItem() in peImportPEPEOY!");
          for (int c = 0; c < colNames.size(); c++) {
            // Columns are matched by name, so duplicate column names would toggle each matching
            // column.
            if (e.getActionCommand().equals(colNames.get(c).toString())) {
              //menu component 0 is the "Hide Columns" label item
              JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c + 1);
              updateColumnVisibility(myTable,c,check.isSelected());
            }
          }
        }
        catch (Exception eio) {
          System.out.println("An error occurred while retrieving the Action Performed on Checkbox Menu Item, in createCheckboxMenuItem() in peImportPEPEOY!");
          eio.printStackTrace();
        }
      }
    });
    return( checkboxMenuItem );
  }  
}
