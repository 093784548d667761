package pams.personnel;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DisplayMessage;

// pepToPamEOY.java  -  loads PEP file values into pepToPamEOY postgres table

public class pepToPamEOY
{
  private Master master;
  private String sessionYr = "";
  private String schoolYr = "";
  private String PEPFile = "";
  private boolean payrollHasMultipleContracts = false;

  private JTable dataTable = new JTable();
  private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
  private JFrame jframe = new JFrame(getVersion());
  private TableColumn column;
  private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

  private Vector ssnAddedToHRV = new Vector();
  private Vector contractFoundInPEPV = new Vector();

  private Vector dataV = new Vector();        // data to put on reports
  private Vector errorV = new Vector();       // errors on reports
  private Vector colsV = new Vector(1,1);     // vector of column info

  private String ssnS = "";
  private String line = "";
  private String recnum;
  private String firstname;
  private String middlename;
  private String lastname;
  private String gensuffix;
  private String linelastname = "";
  private String linegensuffix = "";
  private String linefirstname = "";
  private String linemiddlename = "";
  private String site = "";
  private String obj = "";
  private String func = "";
  private String homebaseflag = "";

  private PreparedStatement getPesitposForSsn = null;
  private PreparedStatement getPesitposForSsnSiteObjFunc = null;
  private PreparedStatement updatePesitposHmBaseN = null;
  private PreparedStatement updatePesitposHmBaseY = null;
  private PreparedStatement insertIntoPeptopameoy = null;
  private PreparedStatement getPeptopameoyForSsn = null;
  private PreparedStatement getPeptopameoyForSsnObjFunc = null;
  private PreparedStatement getPeptopameoyForSsnSiteObjFunc = null;

  private ResultSet getPesitposRS = null;
  private ResultSet peptopameoyRS = null;
  private ResultSet peptopameoyForSsnObjFuncRS = null;
  private Statement stmt;

  private boolean ssnFound = true;

  private FileWriter PEP300fw;
  private BufferedWriter PEP300bw;

  private Vector siteV = new Vector(1,1);

  private GregorianCalendar sessionstartdateG = new GregorianCalendar();

  private DisplayMessage dm;
  
  private void setColumnWidthColor() {
    for (int i = 0; i < colNames.size(); i++) {
      column = dataTable.getColumnModel().getColumn(i);
      column.setCellRenderer(renderer);
      if (column.getHeaderValue().equals("Last Name")) {
        column.setPreferredWidth(150);
      }
      if (column.getHeaderValue().equals("First Name")) {
        column.setPreferredWidth(150);
      }
      if (column.getHeaderValue().equals("Middle Name")) {
        column.setPreferredWidth(150);
      }
      if (column.getHeaderValue().equals("SSN")) {
        column.setPreferredWidth(80);
      }
      if (column.getHeaderValue().equals("Site")) {
        column.setPreferredWidth(60);
      }
      if (column.getHeaderValue().equals("Obj/Func")) {
        column.setPreferredWidth(60);
      }
      if (column.getHeaderValue().equals("Action Taken")) {
        column.setPreferredWidth(400);
      }
    }
  }
  
  private void getData() {

    dataV.removeAllElements();
    errorV.removeAllElements();
    contractFoundInPEPV.removeAllElements();

    sessionstartdateG.set(2004, 6, 1);

    dm = new DisplayMessage("Processing PEP file " + PEPFile + ", please wait...");
    dm.setSize(600, 75);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = dm.getSize();
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    dm.setLocation( (screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 - 15);
    dm.setVisible(true);

    try {
      FileReader fr = new FileReader(PEPFile);
      BufferedReader br = new BufferedReader(fr);

      dm.setText("Processing PEP100 records....");

      while ( (line = br.readLine()) != null) {
      	
      	// Any line longer than 28 characters with "999" in columns 19-21 (the start of the SSN
      	// field) is skipped before its record type is checked, so such lines are never processed
      	// as PEP001, PEP100 or PEP200.
      	if (line.length() > 28 && line.substring(19, 22).equals("999"))
      			continue;

      	// update pepHeader table with values in PEP001 record
        if (line.length() > 6 && line.substring(0, 6).equals("PEP001")) {
          // PEP001 is upserted: an update that touches exactly one pepheader row counts as
          // success. Zero rows, or a SQLException (n stays 0), falls through to an insert.
          if(!update001(line))
            insert001(line);
        }

      	// insert values in PEP200 record into peptopameoy table
        else if (line.length() > 6 && line.substring(0, 6).equals("PEP200"))
          insertIntoPeptopameoy(line);

        // check if personal info record already exists for ssn, if not, create HR rec,
        // and update contracts in PESITPOS table
        else if (line.length() >= 6 && line.substring(0, 6).equals("PEP100")) {

          // PEP100 layout as read here: SSN in columns 19-27, district in 10-12. A PEP100 line
          // shorter than 28 characters throws StringIndexOutOfBoundsException, which the
          // IOException handler does not catch.
          ssnS = line.substring(19,28);
        
        	// school district code is taken from the PEP100 line
            String tdistS = line.substring(10,13);
            ssnFound = getPersonalinfoForSSN(tdistS);

          // Must run after getPersonalinfoForSSN, because the name fields copied just below come
          // from the PEP100 line and not from the lookup.
          get100LineVariables(line);

          // display ssn, name and other fields on status bar
          lastname = linelastname;
          gensuffix = linegensuffix;
          firstname = linefirstname;
          middlename = linemiddlename;
          // Only the first five SSN digits are shown, the rest masked; this needs ssnS to have at
          // least five characters.
          dm.setTitle("Processing PEP100, ssn : " + ssnS.substring(0,5) + "****, " +
                      lastname + ", " + firstname);

          if (ssnFound) {
            updatePersonalinfoPestaffRec();
            updateCertHQInfo();
          } else {
            addPersonalinfoPestaffRec();
          }
        }
      } //end while

      String prevSSN = "";

      br.close();
      fr.close();

      // create the result set from pepToPamEOY table, used to read the first time to add needed
      // records to pesitpos table.
      try {
        // First pass over PEP200 data: one row per ssn/obj/func/site combination, ordered by SSN
        // so each employee's contracts are handled together.
        peptopameoyRS = stmt.executeQuery("select distinct on (pepssn, pepobj, " +
                                        "pepfunc, pepsite) " +
                                        "       pepssn, pepobj, pepfunc, pepsite, " +
                                        "pepsiteflag from peptopameoy order by pepssn ");
      } catch (SQLException sqle){
        System.out.println("in 'pepToPamEOY.getData()', exception is:  " + sqle);
        JOptionPane.showMessageDialog(jframe, "Unable to set up statement to get " +
                                      "pepToPamEOY records for each staff SSN. No " +
                                      "contracts will be added or updated. Error: " + sqle, "ERROR",
                                      JOptionPane.ERROR_MESSAGE);
        // Returning here skips the PEP300 export, the HR-vs-PEP check and the truncate, so
        // pepToPamEOY keeps its rows for this run.
        return;
      }

      int countPesitpos = 0;
      int countPeptopameoy = 0;

      dm.setText("Processing PEP200 records....");
      try {
        while (peptopameoyRS.next()) {
          ssnS = peptopameoyRS.getString("pepssn");
          site = peptopameoyRS.getString("pepsite");
          obj = peptopameoyRS.getString("pepobj");
          func = peptopameoyRS.getString("pepfunc");
          homebaseflag = peptopameoyRS.getString("pepsiteflag");
          
          /**
           *  school district code is taken from the site code; if there is no district
           *  field, or an exception is thrown, the code from master.getDistrict() is used.
           */
          String tdistS = "";
           try {
        	   // District is the first three characters of the site only when the site is longer
        	   // than three characters; a site of exactly three falls back to
        	   // master.getDistrict(). A null site throws, is logged, and also falls back.
        	   if (!site.equals("") && site.length() > 3)
        		   tdistS = site.substring(0,3);
        	   else
        		   tdistS = master.getDistrict();
           } catch (Exception getdist) {
        	   getdist.printStackTrace();
        	   try {
        		   tdistS = master.getDistrict();
        	   } catch (Exception gettdist) {}
           }

          // Reloads lastname, firstname and related fields for this SSN, overwriting the values
          // set while reading PEP100 lines.
          ssnFound = getPersonalinfoForSSN(tdistS); // returns values in lastname, gensuffix etc.

          dm.setTitle("Processing PEP200, ssn : " + ssnS.substring(0, 5) +
                      "****, " + lastname + ", " + firstname);

          // test for invalid site number in pep record
          if (!siteV.contains(site)) {
            colsV = new Vector(1,1);
            colsV.add((lastname + " " + gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add(site);
            colsV.add(obj + func);
            colsV.add("Employee contract has an invalid site code");
            errorV.add(colsV);
          }

          // check if site contract record for ssn is already added or updated
          if (ssnAddedToHRV.contains(ssnS)) {
            // SSNs created during the PEP100 pass get their contract inserted directly, without
            // the count comparison.
            addPesitposRec();
          } 
          else if (ssnFound) {
            countPesitpos = getPesitposForSsnSiteObjFunc();
            countPeptopameoy = getPeptopameoyForSsnSiteObjFunc();

            // For a home-base contract, all of this employee's sites for the school year are first
            // reset to N. The matching site is set to Y after the contract changes below, so only
            // one site ends up flagged.
            if (homebaseflag.equals("Y")){
              try {
                updatePesitposHmBaseN.setString(1, recnum);
                updatePesitposHmBaseN.setString(2, schoolYr);
                updatePesitposHmBaseN.executeUpdate();
              } catch (Exception exc) {
                System.out.println("error setting home base site flags to N for ssn: " +
                                   ssnS + ". Error: " + exc);
              }
            }

            if (countPesitpos == 0) { // no pesitpos records for this site, need to add
              addPesitposRec();
            } 
            else { // pesitpos records already exist for this site & obj & func
              // If HR has no more contracts than PEP for this site/obj/func, the HR set is
              // replaced from PEP. Example: 2 in pesitpos and 3 in peptopameoy leads to
              // remove-and-add. With 3 and 2, the existing rows are updated in place instead.
              if (countPesitpos <= countPeptopameoy) { // remove all contracts for site, add peptopameoy records
                removeContractsSsnSiteObjFunc();
                addPesitposRec();
              } else { // countPesitpos > countPeptopameoy, need to update contracts by site and ind.
                updatePesitposRec();
              }
            }

            if (homebaseflag.equals("Y")){
              try {
                updatePesitposHmBaseY.setString(1, recnum);
                updatePesitposHmBaseY.setString(2, schoolYr);
                updatePesitposHmBaseY.setString(3, site);
                updatePesitposHmBaseY.executeUpdate();
              } catch (Exception exc) {
                System.out.println("error setting home base site flags to Y for ssn: " +
                                   ssnS + ". Error: " + exc);
              }
            }

          } else { //  ssn is not found in PESITPOS table and PERSONALINFO table
            colsV = new Vector(1,1);
            colsV.add((lastname + " " + gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee was not found in HR system");
            errorV.add(colsV);
          }
        }
      } catch (SQLException sqle) {
        System.out.println("in 'pepToPamEOY.getData()', exception is:  " + sqle);
        JOptionPane.showMessageDialog(jframe, "Error processing PEP200 records. " +
                                      "Error: " + sqle, "ERROR", JOptionPane.ERROR_MESSAGE);
        dm.toFront();
      }

      // now put values (amounts) into the pesitpos records.
      try {
        // Second pass, for amounts. With multiple contracts per payroll, salary is applied per
        // ssn/obj/func; otherwise one row per SSN carries all five salary/fund/type slots.
        if (payrollHasMultipleContracts) {
          peptopameoyRS = stmt.executeQuery("select distinct on (pepssn, pepobj, " +
                                        "pepfunc) " +
                                        "       pepssn, pepobj, pepfunc, pepsite " +
                                        "from peptopameoy order by pepssn ");
        } 
        else {
          peptopameoyRS = stmt.executeQuery("select distinct on (pepssn) " +
                                        "pepssn, pepminutes, pepsal1, " +
                                        "       pepfund1, pepsaltype1, pepsal2, pepfund2, " +
                                        "       pepsaltype2, " +
                                        "       pepsal3, pepfund3, pepsaltype3, pepsal4, pepfund4, " +
                                        "       pepsaltype4, pepsal5, pepfund5, pepsaltype5, pepsite " +
                                        "from peptopameoy order by pepssn ");
        }
      } catch (SQLException sqle) {
        System.out.println("in 'pepToPamEOY.getData()', exception is:  " + sqle);
        JOptionPane.showMessageDialog(jframe, "Unable to set up statement to get " +
                                      "pepToPamEOY records for each staff SSN. No " +
                                      "contracts will be added or updated. Error: " + sqle, "ERROR",
                                      JOptionPane.ERROR_MESSAGE);
        return;
      }
      
      dm.setText("Updating salary information....");
      try {
        while (peptopameoyRS.next()) {
          ssnS = peptopameoyRS.getString("pepssn");
          site = peptopameoyRS.getString("pepsite");
          
          /**
           *  school district code is taken from the site code; if there is no district
           *  field, or an exception is thrown, the code from master.getDistrict() is used.
           */
          String tdistS = "";
           try {
        	   if (!site.equals("") && site.length() > 3)
        		   tdistS = site.substring(0,3);
        	   else
        		   tdistS = master.getDistrict();
           } catch (Exception getdist) {
        	   getdist.printStackTrace();
        	   try {
        		   tdistS = master.getDistrict();
        	   } catch (Exception gettdist) {}
           }
           ssnFound = getPersonalinfoForSSN(tdistS);

          dm.setTitle("Updating salary, ssn : " + ssnS.substring(0, 5) +
                      "****, " + lastname + ", " + firstname);

          // SSNs added during the PEP100 pass are skipped here.
          if (ssnAddedToHRV.contains(ssnS))
            continue;
          else if (ssnFound) {
            if (payrollHasMultipleContracts) {
              updatePesitposRecSalaryByObjFunc(countPesitposRecObjFunc());
			}
			else {
              updatePesitposRecSalaryAll(countPesitposRecAll());
            }
          }
          else { //  ssn is not found in PESITPOS table and PERSONALINFO table
            colsV = new Vector(1,1);
            colsV.add((lastname + " " + gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee was not found in HR system");
            errorV.add(colsV);
          }
        }

      } catch (SQLException sqle) {
        System.out.println("in 'pepToPamEOY.getData()', exception is:  " + sqle);
        JOptionPane.showMessageDialog(jframe, "Error processing PEP200 records. " +
                                      "Error: " + sqle, "ERROR", JOptionPane.ERROR_MESSAGE);
      }

      // reload PEP file and write the PEP300 records that pass the date check out to a file.
      fr = new FileReader(PEPFile);
      br = new BufferedReader(fr);

      // The output path is fixed and includes the session year; the file is overwritten
      // (append=false) on each run.
      PEP300fw = new FileWriter("C:/PEP/PEP300 " + sessionYr + " EOY", false);
      PEP300bw = new BufferedWriter(PEP300fw);

      dm.setText("Processing PEP300 records....");

      while ( (line = br.readLine()) != null) {
      	
      	// The same "999" skip as in the first read, so those lines are also left out of the PEP300
      	// output.
      	if (line.length() > 28 && line.substring(19, 22).equals("999"))
        	continue;

        // Only PEP300 lines that pass checkPEP300Dates are copied; every other record type is
        // dropped from the output.
        if (line.length() > 6 && line.substring(0, 6).equals("PEP300") &&
            checkPEP300Dates(line)) {
          PEP300bw.write(line);
          PEP300bw.newLine();
        } 
      }

      br.close();
      fr.close();
      PEP300bw.flush();
      PEP300bw.close();
 
    } catch (IOException e) {
      System.err.println("Could not read file: " + PEPFile + ".  Error: " + e);
    }
		
		dm.setText("Checking for records in HR that are not in PEP....");

    // now get all records in DB that are not in the PEP file and put them in the error list

		try { 
	    // schoolYr must be numeric. Example: "2004" makes the end year "2005", so the window runs
	    // from 06/30/2004 (exclusive, leave date) to 06/30/2005 (inclusive, hire and begin dates).
	    String endOfSchoolYearS = Integer.toString((Integer.parseInt(schoolYr) + 1));
	    
	    // Lists HR staff with a contract in this school year: job class not 'S', obj other than
	    // '123', active within the year window. Each one is checked against the PEP data.
	    ResultSet rs = stmt.executeQuery("select distinct pessn, pelastname, pegensuffix, pefirstname, pemiddlename, " +
				"       personalinfo.recnum from personalinfo, pesitpos where (pejobclass is null or btrim(pejobclass) != 'S') " +
				"  and (pehiredate is null or " +
				"       to_date(pehiredate :: date, 'YYYY-MM-DD') <= '06/30/" + endOfSchoolYearS + 
				"') " +
		    "  and (peleavedate is null or " +
		    "       to_date(peleavedate :: date, 'YYYY-MM-DD') > '06/30/" + schoolYr + 
	      "') " +
		    "  and pesitpos.ref = personalinfo.recnum " +
		    "  and schoolyr = '" + schoolYr + 
	      "' and obj != '123' " +
		    "  and to_date(begindate :: date, 'YYYY-MM-DD') <= '06/30/" + endOfSchoolYearS + "' " +
	      "order by pelastname, pefirstname desc");
      
      rs.beforeFirst();
            
      while (rs.next()) {

      	try {
          if (rs.getString("pegensuffix") == null)
          	dm.setTitle("Checking HR ssn : " + rs.getString("pessn").substring(0,5) + "****, " + 
          			rs.getString("pelastname").trim() + ", " + rs.getString("pefirstname").trim());
      		else
      			dm.setTitle("Checking HR ssn : " + rs.getString("pessn").substring(0,5) + "****, " + 
              	  		  rs.getString("pelastname").trim() + " " + 
              	  		  rs.getString("pegensuffix").trim() + ", " + rs.getString("pefirstname").trim());
      		
          // get employee record in PEP file 
          getPeptopameoyForSsn.setString(1, rs.getString("pessn"));
          peptopameoyForSsnObjFuncRS = getPeptopameoyForSsn.executeQuery();
          // The next() result is ignored, so this block only reports "not found in PEP" when a
          // SQLException is thrown. An empty result does not trigger the error.
          peptopameoyForSsnObjFuncRS.beforeFirst();

          // there should only be one record in pepToPamEOY for this ssn
          peptopameoyForSsnObjFuncRS.next();

        } catch (SQLException sqlExc) {
          colsV = new Vector(1,1);
          colsV.add((rs.getString("pelastname") + " " + rs.getString("pegensuffix")).trim());
          colsV.add(rs.getString("pefirstname"));
          middlename = rs.getString("pemiddlename");
          if (middlename == null)
            middlename = "";
          middlename = middlename.trim();
          colsV.add(middlename);
          colsV.add(rs.getString("pessn"));
          colsV.add("");
          colsV.add("");
          colsV.add("Employee found in HR, not found in PEP file");
          errorV.add(colsV);
          continue;
        }

        try {
          getPesitposForSsn.setString(1, rs.getString("recnum"));
          getPesitposForSsn.setString(2, schoolYr);
          getPesitposRS = getPesitposForSsn.executeQuery();
          getPesitposRS.beforeFirst();
          
        } catch (SQLException sqlExc) {
          JOptionPane.showMessageDialog(jframe, "Unable to get contract records on " +
                                        "pesitpos table for staff SSN " + rs.getString("pessn") +
                                        ". Error: " + sqlExc, "ERROR",
                                        JOptionPane.ERROR_MESSAGE);
          System.out.println("sql error reading contracts for ssn:" + ssnS +
                             ".  Error: " + sqlExc);
          dm.toFront();
          continue;
        }
        
      	// With multiple contracts, every HR obj/func contract for the person is also matched
      	// against PEP rows for the same SSN, obj and func; unmatched contracts are reported.
      	if (payrollHasMultipleContracts) {
      		// need to check each contract obj/func in HR for match in contracts from PEP file, keyed by ssn
            while (getPesitposRS.next()) {
              getPeptopameoyForSsnObjFunc.setString(1, rs.getString("pessn"));
              getPeptopameoyForSsnObjFunc.setString(2, getPesitposRS.getString("obj"));
              getPeptopameoyForSsnObjFunc.setString(3, getPesitposRS.getString("func"));

              peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnObjFunc.executeQuery();
              if (!peptopameoyForSsnObjFuncRS.next()) {
                colsV = new Vector(1,1);
                colsV.add((rs.getString("pelastname") + " " + rs.getString("pegensuffix")).trim());
                colsV.add(rs.getString("pefirstname"));
                middlename = rs.getString("pemiddlename");
                if (middlename == null)
                  middlename = "";
                middlename = middlename.trim();
                colsV.add(middlename);
                colsV.add(rs.getString("pessn"));
                colsV.add("");
                colsV.add(getPesitposRS.getString("obj") + getPesitposRS.getString("func"));
                colsV.add("Employee contract found in HR, not found in PEP file");
                errorV.add(colsV);
              }
            }
      	}
      }
        
		} catch (SQLException sqle){
			System.out.println("Error encountered while processing HR records - error: " + sqle);
		}

    try {
      // Runs after all three passes: pepToPamEOY only holds data for one run and is emptied at the
      // end. The count result is not read.
      stmt.execute("select count(*) from pepToPamEOY");

      stmt.execute("truncate table pepToPamEOY");
    } catch (SQLException e) {
      System.out.println("Error encountered while truncating temporary table - error: " + e);
    }

    dm.setVisible(false);

  }


  /**
   * Returns true only when exactly one pepheader row matches sponsor and school year. PEP001
   * layout: school year in columns 6-9, sponsor in 10-12, four one-character flags in 28-31.
   */
  private boolean update001(String line) {

    PreparedStatement update001PS = null;
    int n = 0;

    try {

      String sql = "update pepheader set " +
      "       salesTax = ?, " +
      "       admin = ?, " +
      "       instruct = ?, " +
      "       support = ? where sponsor = ? and schoolyr = ?";

      update001PS = master.getConnection().prepareStatement(sql);

      System.out.println("salesTax = " + line.substring(28, 29));
      System.out.println("admin = " + line.substring(29, 30));
      System.out.println("instruct = " + line.substring(30, 31));
      System.out.println("support = " + line.substring(31, 32));
      System.out.println("sponsor = " + line.substring(10, 13));
      System.out.println("schoolyr = " + line.substring(6, 10));


      update001PS.setString(1, line.substring(28, 29)); //salesTax
      update001PS.setString(2, line.substring(29, 30)); //admin
      update001PS.setString(3, line.substring(30, 31)); //instruct
      update001PS.setString(4, line.substring(31, 32)); //support services
      update001PS.setString(5, line.substring(10, 13)); //sponsor
      update001PS.setString(6, line.substring(6, 10)); //schoolyr

      n = update001PS.executeUpdate();

    } catch (SQLException e) {
      e.printStackTrace();
    }

    if (n == 1)
      return true;
    else
      return false;

  }

  /**
   * Called only when update001 matched no row. A SQLException is printed, not rethrown, so a
   * failed insert does not stop the file processing.
   */
  private void insert001(String line) {

    PreparedStatement insert001PS = null;

    try {

      String sql =
          "insert into pepheader " +
      "      (sponsor, schoolYr, salesTax, admin, instruct, support) values(" +
      "?," +
      "       ?," +
      "        ?," +
      "        ?," +
      "     ?," +
      "        ? ) ";

      insert001PS = master.getConnection().prepareStatement(sql);

      insert001PS.setString(1, line.substring(10, 13)); //sponsor

      insert001PS.setString(2, line.substring(6, 10)); //schoolyr

      insert001PS.setString(3, line.substring(28, 29)); //salesTax

      insert001PS.setString(4, line.substring(29, 30)); //admin

      insert001PS.setString(5, line.substring(30, 31)); //instruct

      insert001PS.setString(6, line.substring(31, 32)); //support services

      insert001PS.executeUpdate();

    } catch (SQLException e) {
      e.printStackTrace();
    }

  }

}
