package pams.personnel;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.DisplayMessage;

public class pepToPamSalaryOnly {

  String  logdistrictS = "";
  private String schoolYr = "", PEPFile = "";
  private boolean payrollHasMultipleContracts = false;


  private JTable            dataTable = new JTable();

  private Vector            colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
  private JFrame            jframe = new JFrame(getVersion());
  private TableColumn       column;
  private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();





  private Vector            ssnAddedToHRV = new Vector(), contractFoundInPEPV = new Vector(), dataV = new Vector(),
	                    errorV = new Vector(), colsV = new Vector(1,1);
  private String            ssnS = "", firstname, middlename, lastname, gensuffix;

  // PEP100 and PEP200 record variables
  private String            linedistrict = "", linelastname = "", linegensuffix = "",
	                    linefirstname = "", linemiddlename = "", linesex = "",
			    linerace1 = "", linecerttype = "", linecertno = "",
			    linecertsuffix = "", linecertexcept = "", linehighestedu = "",
			    lineexpyr = "", lineretire = "", lineretiree = "",
			    linesabbatical = "", linepip = "", linetotalsalary = "",
			    linesalaryreductcode = "", lineemptype = "", linecontractday = "",
			    lineminute = "", lineemployeestatuscode = "" ,
                            site = "", obj = "", func = "", homebaseflag = "";
  private Vector            linehqareaV = new Vector();
  private Vector            hqCodeV = new Vector(new ArrayList(Arrays.asList(hqArray)));


  private PreparedStatement getPesitposForSsn = null, getPesitposForSsnSiteObjFunc = null, insertIntoPeptopameoy = null,
	                    getPeptopameoyForSsn = null, getPeptopameoyForSsnObjFunc = null;
  private ResultSet         getPesitposRS = null, peptopameoyRS = null, peptopameoyForSsnObjFuncRS = null;
  private Statement         stmt;

  private boolean           ssnFound = true;



  private Vector ethnicV = boxLoader.getVector("per_race"),
                 eduLvlV = boxLoader.getVector("per_highestedu"),
		 siteV = new Vector(1,1);

  private DisplayMessage    dm;


  private String            line = "";

  private void setColumnWidthColor() {
    for (int i = 0; i < colNames.size(); i++) {
      column = dataTable.getColumnModel().getColumn(i);
      column.setCellRenderer(renderer);
      if (column.getHeaderValue().equals("Last Name"))
        column.setPreferredWidth(150);
      if (column.getHeaderValue().equals("First Name"))
        column.setPreferredWidth(150);
      if (column.getHeaderValue().equals("Middle Name"))
        column.setPreferredWidth(150);
      if (column.getHeaderValue().equals("SSN"))
        column.setPreferredWidth(80);
      if (column.getHeaderValue().equals("Site"))
        column.setPreferredWidth(60);
      if (column.getHeaderValue().equals("Obj/Func"))
        column.setPreferredWidth(60);
      if (column.getHeaderValue().equals("Action Taken"))
        column.setPreferredWidth(400);
    }
  }







  private void getData() {
    dataV.removeAllElements();
    errorV.removeAllElements();
    contractFoundInPEPV.removeAllElements();

    FileReader fr;
    BufferedReader br;

    dm = new DisplayMessage("Processing PEP file "+PEPFile+", please wait...");
    dm.setSize(600, 75);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = dm.getSize();
    if (frameSize.height > screenSize.height)
      frameSize.height = screenSize.height;
    if (frameSize.width > screenSize.width)
      frameSize.width = screenSize.width;
    dm.setLocation((screenSize.width-frameSize.width)/2, (screenSize.height-frameSize.height)/2-15);
    dm.setVisible(true);


    try {
      fr = new FileReader(PEPFile);
      br = new BufferedReader(fr);

      // get records from the PEP100 file first
      dm.setText("Processing PEP100 records....");
      while ((line=br.readLine()) != null) {
        // skip records whose SSN field starts with 999
        if (line.length() > 28 && line.substring(19,22).equals("999"))
          continue;

        // PEP200 lines are only staged into the peptopameoy table here; they are processed after
        // the file is fully read.
        if (line.length() > 6 && line.substring(0,6).equals("PEP200")) {
	  insertIntoPeptopameoy(line);
          continue;
        }

        if (line.length()>=6 && line.substring(0,6).equals("PEP100")) {
          ssnS = line.substring(19,28);
          // The SSN must be looked up before the line is parsed, since ssnFound decides between
          // updating and adding the staff record.
          ssnFound = getPersonalinfoForSSN();
   	  get100LineVariables(line);
	  lastname = linelastname; gensuffix = linegensuffix; firstname = linefirstname; middlename = linemiddlename;
 	  dm.setTitle("Processing PEP100, ssn : "+ssnS.substring(0,5)+"****, "+lastname+", "+firstname);

	  if (ssnFound)
            updatePestaffRec();
	  else
	    addPersonalinfoPestaffRec();
	}
      }
      String prevSSN = "";
      br.close();
      fr.close();


      // now get records from PEP200 file
      try {
        // Gives one row per SSN, object, function and site, ordered by SSN, so each contract is
        // checked once.
        peptopameoyRS = stmt.executeQuery("select distinct on (pepssn, pepobj, pepfunc, pepsite) "+
	                                  "       pepssn, pepobj, pepfunc, pepsite, pepsiteflag from peptopameoy "+
					  "order by pepssn ");
      }
      catch (SQLException sqle) {
        System.out.println("in 'pepToPamSalaryOnly.getData()', exception is:  "+sqle);
        JOptionPane.showMessageDialog(jframe, "Unable to set up statement to get pepToPamEOY records for each staff "+
                                      "SSN. No contracts will be added or updated. Error: "+sqle, "ERROR", JOptionPane.ERROR_MESSAGE);

        return;
      }


      dm.setText("Processing PEP200 records....");
      try {
        while (peptopameoyRS.next()) {
	  ssnS = peptopameoyRS.getString("pepssn");
	  site = peptopameoyRS.getString("pepsite");
	  obj = peptopameoyRS.getString("pepobj");
	  func = peptopameoyRS.getString("pepfunc");
	  homebaseflag = peptopameoyRS.getString("pepsiteflag");

	  ssnFound = getPersonalinfoForSSN();
 	  dm.setTitle("Processing PEP200, ssn : "+ssnS.substring(0,5)+"****, "+lastname+", "+firstname);

	  // A site that is not in siteV is recorded as an error but does not stop the contract from
	  // being processed below.
	  if (!siteV.contains(site)) {
	    colsV = new Vector(1,1);
	    colsV.add((lastname+" "+gensuffix).trim()); colsV.add(firstname); colsV.add(middlename);
	    colsV.add(ssnS); colsV.add(site); colsV.add(obj+func); colsV.add("Employee contract has an invalid site code");
	    errorV.add(colsV);
	  }

	  // Staff who were just added from this file have no contracts yet, so every contract is added
	  // without checking for an existing one.
	  if (ssnAddedToHRV.contains(ssnS))
	    addPesitposRec();
	  else {
	    if (ssnFound) {
	      // For existing staff, a contract is added only when no pesitpos row matches the SSN,
	      // site, object and function.
	      if (getPesitposForSsnSiteObjFunc() == 0)
	        addPesitposRec();
	    }
	    else {
	      colsV = new Vector(1,1);
	      colsV.add((lastname+" "+gensuffix).trim()); colsV.add(firstname); colsV.add(middlename);
  	      colsV.add(ssnS); colsV.add(""); colsV.add(""); colsV.add("Employee was not found in HR system");
	      errorV.add(colsV);
	    }
	  }
	}
      }
      catch (SQLException sqle) {
        System.out.println("in 'pepToPamSalaryOnly.getData()', exception is:  "+sqle);
        JOptionPane.showMessageDialog(jframe, "Error processing PEP200 records. Error: "+sqle, "ERROR", JOptionPane.ERROR_MESSAGE);
	dm.toFront();
      }

      try {
        // With multiple contracts, salary is updated per object and function; otherwise one row
        // per SSN carries up to five salary, fund and type sets.
        if (payrollHasMultipleContracts)
          peptopameoyRS = stmt.executeQuery("select distinct on (pepssn, pepobj, pepfunc) "+
	                                    "       pepssn, pepobj, pepfunc from peptopameoy "+
					    "order by pepssn ");
        else
          peptopameoyRS = stmt.executeQuery("select distinct on (pepssn) pepssn, pepminutes, pepsal1, "+
                                            "       pepfund1, pepsaltype1, pepsal2, pepfund2, pepsaltype2, "+
					    "       pepsal3, pepfund3, pepsaltype3, pepsal4, pepfund4, "+
					    "       pepsaltype4, pepsal5, pepfund5, pepsaltype5 from peptopameoy "+
					    "order by pepssn ");
      }
      catch (SQLException sqle) {
        System.out.println("in 'pepToPamSalaryOnly.getData()', exception is:  "+sqle);
        JOptionPane.showMessageDialog(jframe, "Unable to set up statement to get pepToPamEOY records for each staff "+
                                      "SSN. No contracts will be added or updated. Error: "+sqle, "ERROR", JOptionPane.ERROR_MESSAGE);

        return;
      }


      dm.setText("Updating salary information....");
      try {
        while (peptopameoyRS.next()) {
	  ssnS = peptopameoyRS.getString("pepssn");
	  ssnFound = getPersonalinfoForSSN();
 	  dm.setTitle("Updating salary, ssn : "+ssnS.substring(0,5)+"****, "+lastname+", "+firstname);

          // Newly added staff already got their salary when their contracts were added, so they
          // are skipped here.
          if (ssnAddedToHRV.contains(ssnS))
	    continue;

	  if (ssnFound) {
	    if (payrollHasMultipleContracts)
              updatePesitposRecSalaryByObjFunc(countPesitposRecObjFunc());
	    else
	      updatePesitposRecSalaryAll(countPesitposRecAll());
	  }
	  else {
	    colsV = new Vector(1,1);
	    colsV.add((lastname+" "+gensuffix).trim()); colsV.add(firstname); colsV.add(middlename);
  	    colsV.add(ssnS); colsV.add(""); colsV.add(""); colsV.add("Employee was not found in HR system");
	    errorV.add(colsV);
	  }
	}
      }
      catch (SQLException sqle) {
        System.out.println("in 'pepToPamSalaryOnly.getData()', exception is:  "+sqle);
        JOptionPane.showMessageDialog(jframe, "Error processing PEP200 records. Error: "+sqle, "ERROR", JOptionPane.ERROR_MESSAGE);
      }
    }
    catch (IOException e) {
      System.err.println("Could not read file: "+PEPFile+".  Error: "+e);
    }


    // Compare HR records to PEP records and list staff that are in HR but not in PEP
    dm.setText("Checking for records in HR that are not in PEP....");
    try {
      // The HR comparison covers the school year from 06/30 of schoolYr to 06/30 of the next year.
      // Example: schoolYr "2023" gives an end year of "2024". A non-numeric schoolYr throws
      // NumberFormatException, which is not caught here.
      String          endOfSchoolYearS = Integer.toString(Integer.parseInt(schoolYr)+1);
      // district is bound as a parameter; the result set must be scrollable for beforeFirst()
      PreparedStatement hrStmt = stmt.getConnection().prepareStatement(
	                                     "select distinct pessn, pelastname, pegensuffix, pefirstname, pemiddlename, "+
	                                     "       personalinfo.recnum from personalinfo, pesitpos where "+
					     " personalinfo.pedistrict=? and (pejobclass is null or btrim(pejobclass) != 'S') "+
					     "  and (pehiredate is null or "+
					     "       to_date(pehiredate :: date, 'YYYY-MM-DD') <= '06/30/"+endOfSchoolYearS+"') "+
					     "  and (peleavedate is null or "+
					     "       to_date(peleavedate :: date, 'YYYY-MM-DD') > '06/30/"+schoolYr+"') "+
					     "  and pesitpos.ref = personalinfo.recnum "+
					     "  and schoolyr = '"+schoolYr+"' and obj != '123' "+
					     "  and to_date(begindate :: date, 'YYYY-MM-DD') <= '06/30/"+endOfSchoolYearS+"' "+
					     "order by pelastname, pefirstname desc",
					     ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      hrStmt.setString(1, logdistrictS);
      ResultSet       rs = hrStmt.executeQuery();

      // beforeFirst() needs the scroll-insensitive type requested when the statement was prepared.
      rs.beforeFirst();
      while (rs.next()) {
        try {
	  // Without a suffix the name is shown as "last, first"; with one, as "last suffix, first".
	  if (rs.getString("pegensuffix") == null)
            dm.setTitle("Checking HR ssn : "+rs.getString("pessn").substring(0,5)+"****, "+rs.getString("pelastname").trim()+", "+
	                rs.getString("pefirstname").trim());
	  else
            dm.setTitle("Checking HR ssn : "+rs.getString("pessn").substring(0,5)+"****, "+rs.getString("pelastname").trim()+" "+
	                rs.getString("pegensuffix").trim()+", "+rs.getString("pefirstname").trim());
	  getPeptopameoyForSsn.setString(1, rs.getString("pessn"));
	  peptopameoyForSsnObjFuncRS = getPeptopameoyForSsn.executeQuery();
	  peptopameoyForSsnObjFuncRS.beforeFirst();
	  peptopameoyForSsnObjFuncRS.next();
	}
	catch (SQLException sqlExc) {
	  colsV = new Vector(1,1);
	  colsV.add((rs.getString("pelastname")+" "+rs.getString("pegensuffix")).trim());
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
	}
	catch (SQLException sqlExc) {
          JOptionPane.showMessageDialog(jframe, "Unable to get contract records on pesitpos table for staff "+
	                                "SSN "+rs.getString("pessn")+". Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
	  System.out.println("sql error reading contracts for ssn:"+ssnS+".  Error: "+sqlExc);
	  dm.toFront();
	  continue;
	}
	// Contract-level mismatches are reported only when payroll has multiple contracts; otherwise
	// only staff-level presence is checked.
	if (payrollHasMultipleContracts) {
          while (getPesitposRS.next()) {
	    getPeptopameoyForSsnObjFunc.setString(1, rs.getString("pessn"));
	    getPeptopameoyForSsnObjFunc.setString(2, getPesitposRS.getString("obj"));
	    getPeptopameoyForSsnObjFunc.setString(3, getPesitposRS.getString("func"));
	    peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnObjFunc.executeQuery();
	    if (!peptopameoyForSsnObjFuncRS.next()) {
	      colsV = new Vector(1,1);
	      colsV.add((rs.getString("pelastname")+" "+rs.getString("pegensuffix")).trim());
	      colsV.add(rs.getString("pefirstname"));
	      middlename = rs.getString("pemiddlename");
	      if (middlename == null)
	        middlename = "";
	      middlename = middlename.trim();
	      colsV.add(middlename);
  	      colsV.add(rs.getString("pessn"));
	      colsV.add("");
	      colsV.add(getPesitposRS.getString("obj")+getPesitposRS.getString("func"));
	      colsV.add("Employee contract found in HR, not found in PEP file");
	      errorV.add(colsV);
	    }
	  }
	}
      }
    }
    catch (SQLException sqle) {
      System.out.println("Error encountered while processing HR records - error: "+sqle);
    }

    try {
      stmt.execute("select count(*) from pepToPamEOY");
      // The staging table is emptied after every run, even after an error, so the next file starts
      // empty.
      stmt.execute("truncate table pepToPamEOY");
    }
    catch (SQLException e) {
      System.out.println("Error encountered while truncating temporary table - error: "+e);
    }


    // Hides the progress window on every path that reaches the end; the early returns above leave
    // it showing.
    dm.setVisible(false);
  }





  /**
   * Parses one fixed-width PEP100 line into the line* fields. The line must be at least 126
   * characters long or a substring call throws.
   */
  private void get100LineVariables(String line) {
    linedistrict = line.substring(10,13).trim();
    // Last name is positions 28 to 47. Quotes become backticks, and "*", "&" and "/" are
    // rewritten, before the final trim.
    linelastname = line.substring(28,48).trim().replace('\'','`');  // replace single tick in name w/ "`"
    linelastname = linelastname.replace('*', ' ');

    linelastname = linelastname.replace('&', ' ');
    linelastname = linelastname.replace('/', '-');
    linelastname = linelastname.trim();
    linegensuffix = line.substring(48,51).trim();
    linefirstname = line.substring(51,66).trim().replace('\'','`');  // replace single tick in name w/ "`"
    linemiddlename = line.substring(66,81).trim().replace('\'','`');  // replace single tick in name w/ "`"
    linesex = line.substring(81,82).trim();
    linerace1 = line.substring(82,83).trim();
    // fix ethnicity code
    for (int i=0; i<ethnicV.size(); i++) {
      // Each ethnicV entry is expected to hold a "-" and a space; an entry missing either makes
      // indexOf return -1 and substring throw. The PEP code is matched against the text before the
      // "-", then replaced by the text before the first space.
      if (ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf("-")).equals(linerace1)) {
        linerace1 = ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf(" "));
	break;
      }
    }
    linecerttype = line.substring(83,87).trim().toUpperCase();
    fixCertType();
    linecertno = line.substring(87,93).trim();
    linecertsuffix = line.substring(93,94).trim();
    linecertexcept = line.substring(94,95).trim();
    linehighestedu = line.substring(95,97).trim();
    // fix highest education code
    for (int i=0; i<eduLvlV.size(); i++) {
      // Same matching rule as the ethnicity codes: the field is compared with the text before "-"
      // and replaced with the text before the first space; an entry without both characters
      // throws.
      if (eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf("-")).equals(linehighestedu)) {
        linehighestedu = eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf(" "));
	break;
      }
    }
    lineexpyr = line.substring(97,99).trim();
    if (lineexpyr.equals(""))
      lineexpyr = "00";
    // Drops one leading zero, so "07" becomes "7" and a blank field becomes "0" by way of the "00"
    // default.
    if (lineexpyr.substring(0,1).equals("0"))
      lineexpyr = lineexpyr.substring(1);
    lineretire = line.substring(99,101).trim();
    lineretiree = line.substring(101,102).trim();
    linesabbatical = line.substring(102,103).trim();
    linepip = line.substring(103,109).trim();
    if (!linepip.equals("000000")) {
      // Stops one short of the end so at least one digit survives. Example: "001250" becomes
      // "1250"; the all-zero case is handled by the else branch.
      for (int i=0; i<linepip.length()-1; i++) {
        if (!linepip.substring(i,i+1).equals("0")) {
          linepip = linepip.substring(i);
          break;
        }
      }
    }
    else
      linepip = "0";
    linetotalsalary = line.substring(109,115).trim();
    if (linetotalsalary.equals("000000"))
      linetotalsalary = "0";
    else if (!linetotalsalary.substring(0,5).equals("00000")) {
      // Trims leading zeros but always keeps the last digit, so "004500" becomes "4500" and a
      // zero-only tail never yields an empty string.
      for (int i=0; i<linetotalsalary.length()-1; i++) {
        if (!linetotalsalary.substring(i,i+1).equals("0")) {
          linetotalsalary = linetotalsalary.substring(i);
          break;
        }
      }
    }
    else
      linetotalsalary = linetotalsalary.substring(5);
    linesalaryreductcode = line.substring(115,117).trim();
    lineemptype = line.substring(117,118).trim();
    linecontractday = line.substring(118,123).trim();
    lineminute = line.substring(123,126).trim();
    if (!lineminute.equals("000")) {
      for (int i=0; i<lineminute.length(); i++) {
        // Trims leading zeros from the 3-digit minutes field; unlike pip and salary, this loop may
        // check the last digit too, which is harmless because the all-zero case is handled
        // separately. Example: "045" becomes "45".
        if (!lineminute.substring(i,i+1).equals("0")) {
          lineminute = lineminute.substring(i);
          break;
        }
      }
    }
    else
      lineminute = "0";
    // Lines no longer than 126 characters have no status field, so the status defaults to "01".
    if (line.length() > 126)
      lineemployeestatuscode = line.substring(126,128).trim();
    else
      lineemployeestatuscode = "01";
    
    linehqareaV.removeAllElements();
    // The 14 one-character flags sit at positions 128 to 141 and are read only when the line
    // reaches past 142; each "Y" adds the hqCodeV entry with the same index, so hqArray must hold
    // at least 14 codes.
    if (line.length() > 142) {
      if (line.substring(128,129).equals("Y"))
        linehqareaV.add(hqCodeV.get(0).toString().trim());
      if (line.substring(129,130).equals("Y"))
        linehqareaV.add(hqCodeV.get(1).toString().trim());
      if (line.substring(130,131).equals("Y"))
        linehqareaV.add(hqCodeV.get(2).toString().trim());
      if (line.substring(131,132).equals("Y"))
        linehqareaV.add(hqCodeV.get(3).toString().trim());
      if (line.substring(132,133).equals("Y"))
        linehqareaV.add(hqCodeV.get(4).toString().trim());
      if (line.substring(133,134).equals("Y"))
        linehqareaV.add(hqCodeV.get(5).toString().trim());
      if (line.substring(134,135).equals("Y"))
        linehqareaV.add(hqCodeV.get(6).toString().trim());
      if (line.substring(135,136).equals("Y"))
        linehqareaV.add(hqCodeV.get(7).toString().trim());
      if (line.substring(136,137).equals("Y"))
        linehqareaV.add(hqCodeV.get(8).toString().trim());
      if (line.substring(137,138).equals("Y"))
        linehqareaV.add(hqCodeV.get(9).toString().trim());
      if (line.substring(138,139).equals("Y"))
        linehqareaV.add(hqCodeV.get(10).toString().trim());
      if (line.substring(139,140).equals("Y"))
        linehqareaV.add(hqCodeV.get(11).toString().trim());
      if (line.substring(140,141).equals("Y"))
        linehqareaV.add(hqCodeV.get(12).toString().trim());
      if (line.substring(141,142).equals("Y"))
        linehqareaV.add(hqCodeV.get(13).toString().trim());
    }
    // fill remainder of vector with "" to make sure it has 14 elements
    int needed = 14-linehqareaV.size();
    for (int i=0; i<needed; i++)
      linehqareaV.add("");
  }

}
