package pams.empsub;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.emptDB;
import pams.misc.showDialog;

/**
 * Swing frame that loads one employee's header fields and a table of substitute absence
 * transactions for the current district and school, then prints the table unless toScreenB is set.
 */
public class EmpSubstituteAbsenteeForm extends JFrame 
                                       implements TableModelListener,
                                                  TableColumnModelListener,
                                                  ListSelectionListener {
  miscPreferences mp = null;
  boolean usecOfficeBool;
  DataLink dlink = null;
  Connection empmastConn = null;
  Connection coPostingConn = null;
  boolean procCodeClassBool;
  boolean usingHRBool = false;
  JPanel tablePanel=null;
  TreeMap empCodes = null;
  TreeMap empClass = null;
  String social = null;
  JScrollPane sp = null;
  TreeMap reasonCodes = null;
  emptDB emptdb = null;
  private float daysHashF = 0.0f;
  private float hoursHashF = 0.0f;
  public boolean toScreenB = false;
  private String NO_VALUE;
  JTextField ToT=null;
  JTextField FromT=null;
  JTextField SSNT=null;
  JTextField EmpClassT=null;
  JTextField EmpCodeT=null;
  JTextField EmployeeNoT=null;
  JTextField SchoolT=null;
  JTextField EmployeeNameT=null;
  Master myMasterM = null;
  showDialog myDialog = null;
  JTable historyTable = null;
  String schoolNumS = null;
  String schoolDistS = null;
  TableSorter myTableSort = null;


  /**
   * Read-only table model over a Vector of row Vectors. Row and column counts are fixed when the
   * model is built, so the data Vector must not be changed afterwards or getValueAt can go out of
   * range.
   */
  class EmpTranModel extends AbstractTableModel {
    int rowCount;
    int colCount;
    Vector dataEntries;
    Vector columnTitles;
    private Vector rows;
    private Vector columns;
    public EmpTranModel(Vector data, Vector headers, int rowCnt, int colCnt) {
      dataEntries = data;
      columnTitles = headers;
      rowCount = rowCnt;
      colCount = colCnt;
    }
    public Object getValueAt(int row, int col) {
      // Each row must hold at least colCount elements, so every row built below must add exactly
      // one element per header column.
      return ((Vector)dataEntries.elementAt(row)).elementAt(col);
    }
    public int getRowCount() {
      return rowCount;
    }
    public int getColumnCount() {
      return colCount;
    }
    public boolean isCellEditable(int row, int col) {
      return false;
    }
    public String getColumnName(int col) { 
      return (columnTitles.elementAt(col)).toString(); 
    }
  }

  /**
   * Builds the form in three stages: read the preferences (SSN and date range), fill the header
   * fields from the employee master, then query the absence transactions and rebuild the table.
   * Each failure logs the error and returns early, leaving the header fields and table as they
   * were.
   */
  void MakeFormsB_actionPerformed(ActionEvent e) {
    boolean fromDateValid = false;
    boolean toDateValid = false;
    social = null;
    try {
      social = mp.getPreference("EmpSubstituteAbsenteeForm", "Name");
    }
    catch(Exception setpref) {
      setpref.printStackTrace();
    }
    // A missing SSN preference is treated like an empty one, and an empty SSN stops the whole
    // build before any database work is done.
    if (social == null) { social = ""; }
    social = social.trim();
    if (MiscFunctions.nullCheck(social) == false) {
      System.out.println("social is null or empty.");
      return;
    }

    String dfromS = "";
    try {
      dfromS = mp.getPreference("EmpSubstituteAbsenteeForm", "DateFrom");
    }
    catch(Exception setpref) {
      setpref.printStackTrace();
    }
    if (dfromS == null) { dfromS = ""; }
    dfromS = dfromS.trim();

    String dtoS = "";
    try {
      dtoS = mp.getPreference("EmpSubstituteAbsenteeForm", "DateTo");
    }
    catch(Exception setpref) {
      setpref.printStackTrace();
    }
    if (dtoS == null) { dtoS = ""; }
    dtoS = dtoS.trim();
    // A date counts as valid only when it is non-empty and differs from NO_VALUE. The date filter
    // below is applied only when both dates are valid.
    if (MiscFunctions.nullCheck(dfromS) == true) {
      if (dfromS.equals(NO_VALUE)) {
        fromDateValid = false;
      }
      else {
        fromDateValid = true;
      }
    }
    if (MiscFunctions.nullCheck(dtoS) == true) {
      if (dtoS.equals(NO_VALUE)) {
        toDateValid = false;
      }
      else {
        toDateValid = true;
      }
    }

    // The emp_class codes must load even though this method never reads empClass again. A null
    // result aborts the build.
    empClass = myMasterM.getCodeReader().getCodes("emp_class", true);
    if (empClass == null) {
      System.out.println("empClass is null.");
      System.out.println("Please check the manual to see the codes");
      System.out.println("are present in the Manual and all are correct.");
      return;
    }

    ResultSet empmastRS = null;
    try {
      String query1="";
      // The employee source is the HR personalinfo table or the empsub table, and the column names
      // differ between them. Every later name and code lookup must read the column set that
      // matches usingHRBool.
      if (usingHRBool == true) {
        query1 = 
          "SELECT recnum, pefirstname, pelastname, pessn, " +
          "pejobclass, pesid, pemiddlename FROM personalinfo where pedistrict = '" +
          schoolDistS + "' ";
      }
      else {
        query1 = 
          "SELECT esschool, eslname, esfname, esssn, " +
          "esempclass, esstaffid, esempcode, eschar0, eschar8, esmidname FROM empsub where esdistct = '" +
          schoolDistS + "' ";
      }
      if (empmastConn == null) {
        try {
          empmastConn = myMasterM.getCOConnection();
        }
        catch(Exception conEx) {
          myDialog = new showDialog(getContentPane(), 
            "Unable to connect to retreive the information");
          System.out.println(
            "Exception is: " + conEx +
            " - in 'MakeFormsB_actionPerformed' of 'EmpSubstituteAbsenteeForm'");
          return;
        }
      }
      try { 
        if (usingHRBool == false) {
          empmastRS = dlink.executeQuery(query1, usecOfficeBool);  
        }
        else {
          // HR queries always pass true as the second argument. Only empsub queries follow
          // usecOfficeBool.
          empmastRS = dlink.executeQuery(query1, true);  
        }
      }
      catch(Exception execEx) {
        myDialog = new showDialog(getContentPane(), 
            "Unable execute stmt to retreive the information");
        System.out.println(
          "Exception is: " + execEx +
          " - in 'MakeFormsB_actionPerformed' of 'EmpSubstituteAbsenteeForm'");
        System.out.println("query1 is: " + query1);
        return;
      }

      if (empmastRS == null) {
        if (usingHRBool == true) {
          System.out.println("The personalinfo table returned null.  Check to");
        }
        else {
          System.out.println("The empsub table returned null.  Check to");
        }
        System.out.println("see if the table is present");
        myDialog = new showDialog(getContentPane(), 
          "No employee master records were selected\n" +
          "for the setup you entered !!!", true);
        return;
      }

      // empmastRS is reopened with first() here and again for every transaction row, so this
      // lookup needs a scrollable result set from dlink.
      if (empmastRS.first()) {
        int counter = 0;
        // The employee code table is loaded once and then reused. A table with fewer than 2
        // entries is treated as not loaded, so the lookup tries the district-specific index
        // "emp_code_<district>" first and then falls back to plain "emp_code".
        if ((empCodes == null) || (empCodes.size() < 2)) {
          if (schoolDistS == null) { schoolDistS = ""; }
          schoolDistS = schoolDistS.trim();
          empCodes = new TreeMap();
          if (!schoolDistS.equals("")) {
            try {
              empCodes = myMasterM.getCodeReader().getCodes("emp_code_" + schoolDistS);
            }
            catch(Exception getdistempcodesex) {
              System.out.println("getdistempcodesex is:  " + getdistempcodesex);
            }
          }

          if ((empCodes == null) || (empCodes.size() < 2)) {
            System.out.println("did not find a manual.txt index value for emp_code_" + schoolDistS);
            System.out.println("trying to default to original 'emp_code'");
            try {
              empCodes = myMasterM.getCodeReader().getCodes("emp_code");
            }
            catch(Exception getdistempcodesex2) {
              System.out.println("getdistempcodesex2 is:  " + getdistempcodesex2);
            }
          }
          if ((empCodes == null) || (empCodes.size() < 2)) {
            System.out.println("empCodes is null or size is less than 2");
          }
        }
        String lnameS = "";
        String fnameS = "";
        String class1S = "";
        String class2S = "";
        String char0S = "";
        String code = "";
        String staffidS = "";
        String objfunctS = "";
        String empclassS = "";
        String scrschnumS = "";
        String midnameS = "";
        if (usingHRBool == true) {
          try {
            // Linear scan for the first row whose trimmed SSN equals social. If nothing matches,
            // every field stays "" and the header shows blanks.
            do {
              String curssnS = empmastRS.getString("pessn");
              if (curssnS == null) { curssnS = ""; }
              curssnS = curssnS.trim();
              if (curssnS.equals(social)) {
                lnameS = empmastRS.getString("pelastname");
                fnameS = empmastRS.getString("pefirstname");
                midnameS = empmastRS.getString("pemiddlename");
                code = empmastRS.getString("pejobclass");
                if ((code == null)) { code = ""; }
                if (!code.equals("")) {
                  try {
                    // In HR, pejobclass packs the code into its first 9 characters and the class
                    // into the rest. For example, a 12-character value gives code = chars 0 to 8
                    // and empclassS = chars 9 to 11. A value of 9 characters or fewer is used
                    // whole as the code, with an empty class.
                    if (code.length() > 9) {
                      try {
                        empclassS = code.substring(9, code.length());
                        code = code.substring(0, 9);
                      }
                      catch(Exception extcls) {
                        System.out.println("exception extcls is:  " + extcls);
                      }
                    }
                  }
                  catch(Exception getclasserr) {
                    System.out.println("exception getclasserr is:  " + getclasserr);
                  }
                }
                staffidS = empmastRS.getString("pesid");
                objfunctS = "";
                break;
              } 
            }
            while(empmastRS.next());
          }
          catch(Exception fetchscrninfo) {
            System.out.println("exception fetchscrninfo is:  " + fetchscrninfo);
          }
        }
        else {
          try {
            do {
              String curssnS = empmastRS.getString("esssn");
              if (curssnS == null) { curssnS = ""; }
              curssnS = curssnS.trim();
              if (curssnS.equals(social)) {
                lnameS = empmastRS.getString("eslname");
                fnameS = empmastRS.getString("esfname");
                midnameS = empmastRS.getString("esmidname");
                class1S = empmastRS.getString("esempclass");
                class2S = empmastRS.getString("eschar0");
                code = empmastRS.getString("esempcode");
                staffidS = empmastRS.getString("esstaffid");
                objfunctS = empmastRS.getString("eschar8");
                scrschnumS = empmastRS.getString("esschool");
                break;
              } 
            }
            while(empmastRS.next());
          }
          catch(Exception fetchempsubmasterinfo) {
            System.out.println("exception fetchempsubmasterinfo is:  " + fetchempsubmasterinfo);
          }
        }

        // Normalize every fetched field to a trimmed non-null string. The display and lookup code
        // below relies on this and has no null checks of its own.
        if (lnameS == null) { lnameS = ""; }
        lnameS = lnameS.trim();
        if (fnameS == null) { fnameS = ""; }
        fnameS = fnameS.trim();
        if (staffidS == null) { staffidS = ""; }
        staffidS = staffidS.trim();
        if (code == null) { code = ""; }
        code = code.trim();
        if (objfunctS == null) { objfunctS = ""; }
        objfunctS = objfunctS.trim();
        if (empclassS == null) { empclassS = ""; }
        empclassS = empclassS.trim();
        if (scrschnumS == null) { scrschnumS = ""; }
        scrschnumS = scrschnumS.trim();
        if (midnameS == null) { midnameS = ""; }
        midnameS = midnameS.trim();

        String formattedName = MiscFunctions.getFormattedName(fnameS, lnameS, midnameS, "");

        EmployeeNameT.setText(formattedName);
        if (usingHRBool == false) {
          SchoolT.setText(scrschnumS);
        }
        else {
          SchoolT.setText(schoolNumS);
        }
        if (MiscFunctions.nullCheck(social) == false) {
          SSNT.setText("");
          System.out.println("social was null **********");
        }
        else {
          // An SSN equal to NO_VALUE is the all-staff request: the SSN field is cleared and the
          // name field reads "ALL STAFF".
          if (social.equals(NO_VALUE) == false) {
            SSNT.setText(social);
          }
          else {
            SSNT.setText("");
            EmployeeNameT.setText("ALL STAFF");
          }
        }
        if (class1S == null) { class1S = ""; }
        class1S = class1S.trim();
        if (class2S == null) { class2S = ""; }
        class2S = class2S.trim();

        // The displayed class is eschar0 followed by esempclass, or only esempclass when eschar0
        // is empty. A non-empty eschar8 replaces both. For example, "A" and "12" give "A12", but
        // eschar8 "X9" gives "X9".
        String tmpclassS = "";
        if (class2S.length() < 1) {
          tmpclassS = class1S;
        }
        else {
          tmpclassS = class2S + class1S;
        }
        if (!objfunctS.equals("")) {
          tmpclassS = objfunctS;
        }
        if (usingHRBool == true) {
          EmpClassT.setText(empclassS);
        }
        else {
          EmpClassT.setText(tmpclassS);
        }

        try {
          if (usingHRBool == true) {
            EmpCodeT.setText(code);
          }
          else {
            String c[] = new String[1];
            // An unknown code is shown as "<code> Other". The literal text "null" counts as no
            // code and blanks the field.
            if(empCodes.containsKey(code) == false) {
              if (code.equals("null")) { EmpCodeT.setText(""); }
              else { EmpCodeT.setText(code + " Other"); }
            }
            else {
              // The code table stores String arrays, and element 0 is the text displayed.
              c = (String [])empCodes.get(code);
              if (c == null) {
                System.out.println("c is null.  Check to see if the empCodes");
                System.out.println("are in the Manual and are correct.");
                try {
                  empmastRS.close();
                  empmastRS = null;
                }
                catch(Exception closeempmastRS) {
                }
                return;
              }
              EmpCodeT.setText(c[0]);
            }
          }
        }
        catch(Exception exc) {
          System.out.println(exc);
          try {
            empmastRS.close();
            empmastRS = null;
          }
          catch(Exception closeempmastRS) {
          }
          return;
        }
        EmployeeNoT.setText(staffidS);
        // NO_VALUE in a date preference clears the matching date field rather than displaying the
        // marker text.
        if (dtoS.equals(NO_VALUE)) { ToT.setText(null); }
        else { ToT.setText(dtoS); }
        if (dfromS.equals(NO_VALUE)) { FromT.setText(null); }
        else { FromT.setText(dfromS); }
      }
      else {
        // An empty employee result is only an error for a specific SSN. In the all-staff case the
        // header is filled with generic values and the build goes on.
        if (!social.equals(NO_VALUE)) {
          //didn't find soc sec number for transaction posted
          System.out.println("in method 'MakeFormsB_actionPerformed()'...");
          System.out.println("The table returned empty for social: '" + social + 
              "'. empmastRS.next() did not return true");
          System.out.println("Employee posted for current transaction may");
          System.out.println("not belong to the current school.");
          String tmpmsgS = "Unable to find employee record for\n" +
            "employee with ssn: " + social + "\n\n" +
            "Verify that this employee master\n" +
            "record has your school number and is active.";
          myDialog = new showDialog(getContentPane(), tmpmsgS, true);
          try {
            empmastRS.close();
            empmastRS = null;
          }
          catch(Exception closeempmastRS) {
          }
          return;
        }
        SchoolT.setText(schoolNumS);
        EmployeeNameT.setText("ALL STAFF");
        SSNT.setText("");
        EmpClassT.setText("");
        EmpCodeT.setText("");
        EmployeeNoT.setText("");
        if (dtoS.equals(NO_VALUE)) { ToT.setText(null); }
        else { ToT.setText(dtoS); }
        if (dfromS.equals(NO_VALUE)) { FromT.setText(null); }
        else { FromT.setText(dfromS); }
      }
    }
    catch(Exception procemp) {
      System.out.println(
        "in method 'MakeFormsB_actionPerformed()', exception procemp is:  " + procemp);
    }

    ResultSet rs = null;
    try {
      // Absence reasons are looked up with a district-specific index first, then with plain
      // "emp_absence_code". Having both missing aborts the build.
      String absenceIndexS = "emp_absence_code";
      if (schoolDistS == null) { schoolDistS = ""; }
      schoolDistS = schoolDistS.trim();
      if (!schoolDistS.equals("")) {
        absenceIndexS = absenceIndexS + "_" + schoolDistS;
      }
      reasonCodes = myMasterM.getCodeReader().getCodes(absenceIndexS, true);
      if (reasonCodes == null) {
        reasonCodes = myMasterM.getCodeReader().getCodes("emp_absence_code");
        if (reasonCodes == null) {
          System.out.println("reasonCodes is null");
          try {
            empmastRS.close();
            empmastRS = null;
          }
          catch(Exception closeempmastRS) {
          }
          return;
        }
      }
      if (reasonCodes.size() < 5) {
        System.out.println("Check absence codes in manual.");
      }
      if (coPostingConn == null) {
        coPostingConn = myMasterM.getCOConnection();
      }
      // queryParamsV must stay in the same order as the "?" placeholders appended to query2,
      // because each one is bound by its position.
      Vector queryParamsV = new Vector(1, 1);
      String query2 =  
        "SELECT etsdate, etedate, etdays, ethrs, etrcode, " +
        "etsubssn, etteassn, etchar0, etchar1, etchar2, etchar3, " +
        "etschool, etsubfundsource7 " +
        "FROM empt0001 " +
        "WHERE etdistrict = ? ";
      queryParamsV.addElement(schoolDistS);
      // A central-office school number drops the school filter, so all schools in the district are
      // listed.
      if (this.centralOffice(schoolNumS) == false) {
        query2 +=
          "and etschool = ? ";
        queryParamsV.addElement(schoolNumS);
      }
      if (!social.equals("") && !social.equals(NO_VALUE)) {
        query2 += 
          "and etsubssn = ? ";
        queryParamsV.addElement(social);
      }
      // The date range applies only when both dates are valid. ORDER BY is added only in this
      // branch, so without a date range the row order is not specified.
      if (fromDateValid && toDateValid) {
        String fromDateS = emptdb.formatDate(dfromS);
        String toDateS = emptdb.formatDate(dtoS);
        query2 +=  
          " AND etsdate >= ? AND etsdate <= ?";
        queryParamsV.addElement(MiscFunctions.parseDate(fromDateS, 9, "/"));
        queryParamsV.addElement(MiscFunctions.parseDate(toDateS, 9, "/"));
        fromDateValid = false;
        toDateValid = false;
        // For a single SSN the rows are ordered by date. For all staff they are grouped by
        // substitute name first.
        if (!social.equals(NO_VALUE)) {
          query2 +=  
            " ORDER BY etsdate, etlname, etfname";
        }
        else {
          query2 +=  
            " ORDER BY etsublname, etsubfname, etsdate, etlname, etfname";
        }
      }
      rs = null;
      try {
        PreparedStatement ps2 = coPostingConn.prepareStatement(query2,
          ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        // Every parameter is bound as a String, including the parsed dates.
        for (int i = 0; i < queryParamsV.size(); i++) {
          ps2.setString(i + 1, (String)queryParamsV.elementAt(i));
        }
        rs = ps2.executeQuery();
      }
      catch(Exception execEx2) {
        myDialog = new showDialog(getContentPane(), 
            "Unable execute stmt to retreive the information");
        System.out.println(
          "Exception2 is: " + execEx2 +
          " - in 'MakeFormsB_actionPerformed' of 'EmpSubstituteAbsenteeForm'");
        System.out.println("query2 is: " + query2);
        return;
      }
      if (rs == null) {
        System.out.println(
          "in method 'MakeFormsB_actionPerformed()', query2 returned null.  Check to see if the");
        System.out.println("empt0001 table is present.");
        myDialog = new showDialog(getContentPane(),
            "No attendance records were found\n" +
            "using your setup.\n");
        try {
          empmastRS.close();
          empmastRS = null;
        }
        catch(Exception closeempmastRS) {
        }
        try {
          rs.close();
          rs = null;
        }
        catch(Exception closers) {
        }
        return;
      }
      // Both totals are reset here so a repeated build does not carry sums from an earlier run.
      fromDateValid = false;
      toDateValid = false;
      int numRows = 0;
      Vector rowsV = new Vector(1, 1);
      Vector singleRowV = new Vector(1, 1);
      Vector colHeaderV = new Vector(1, 1);
      colHeaderV.addElement("Sub SSN");
      colHeaderV.addElement("Sub Name");
      colHeaderV.addElement("Cd");
      colHeaderV.addElement("Start Date");
      colHeaderV.addElement("End Date");
      colHeaderV.addElement("Days");
      colHeaderV.addElement("Hrs");
      colHeaderV.addElement("Reason");
      colHeaderV.addElement("Tea SSN");
      colHeaderV.addElement("Tea Name");
      colHeaderV.addElement("Sch");
      colHeaderV.addElement("Subfund");
      daysHashF = 0.0f;
      hoursHashF = 0.0f;

      if (!rs.first()) {
        // School "700" gets a message without a school number.
        if (schoolNumS.equals("700")) {
          myDialog = new showDialog(getContentPane(), 
            "Transaction database returned empty !!!", true);
        }
        else {
          myDialog = new showDialog(getContentPane(), 
            "Transaction database returned empty for school: " + schoolNumS, true);
        }
        try {
          empmastRS.close();
          empmastRS = null;
        }
        catch(Exception closeempmastRS) {
        }
        try {
          rs.close();
          rs = null;
        }
        catch(Exception closers) {
        }
        return;
      }
      else {
        String schS = "";
        String subsourceS = "";
        // Each row must end up with exactly 12 elements, one per header column, in header order.
        // Every branch below adds placeholders so the column positions stay aligned.
        do {
          singleRowV = new Vector(1, 1);
          String tmp;
          //set values onto a single row and then add it
          try {

            schS = rs.getString("etschool");
            if (schS == null) { schS = ""; }
            schS = schS.trim();

            subsourceS = rs.getString("etsubfundsource7");
            if (subsourceS == null) { subsourceS = ""; }
            subsourceS = subsourceS.trim();

            //get first substitute ss number
            tmp = "";
            // Appending the result to "" turns a null column into the text "null", never a null
            // reference, so a missing SSN becomes the non-empty string "null".
            tmp += rs.getString("etsubssn");
            if (tmp == null) { tmp = ""; }
            tmp = tmp.trim();
            if (!tmp.equals("")) {
              singleRowV.addElement(tmp);
              //now get first and last names 
              //and emp code of this substitute
              String firstNameS = "";
              String lastNameS = "";
              String empcodeS = "";
              String empclassS = "";
              String midnameS = "";
              // Substitute columns: SSN, then name, then code. When there is no usable employee
              // master, the name and code are added as blanks.
              if ((empmastRS == null) || (empmastRS.first() != true)) {
                singleRowV.addElement("");
                singleRowV.addElement("");
              }
              else {
                if (usingHRBool == true) {
                  try {
                    do {
                      String tmssnS = empmastRS.getString("pessn");
                      if (tmssnS == null) { tmssnS = ""; }
                      tmssnS = tmssnS.trim();
                      if (tmssnS.equals(tmp)) {
                        firstNameS = empmastRS.getString("pefirstname");
                        if (firstNameS == null) { firstNameS = ""; }
                        firstNameS = firstNameS.trim();
                        lastNameS = empmastRS.getString("pelastname");
                        if (lastNameS == null) { lastNameS = ""; }
                        lastNameS = lastNameS.trim();
                        midnameS = empmastRS.getString("pemiddlename");
                        if (midnameS == null) { midnameS = ""; }
                        midnameS = midnameS.trim();
                        empcodeS = empmastRS.getString("pejobclass");
                        break;
                      } 
                    } while(empmastRS.next());
                    if (empcodeS == null) { empcodeS = ""; }
                    // When procCodeClassBool is false, the code is the first 9 characters of
                    // pejobclass. When it is true, the code comes from the transaction's etchar2
                    // column instead.
                    if (procCodeClassBool == false) {
                      if (!empcodeS.equals("")) {
                        try {
                          if (empcodeS.length() > 9) {
                            try {
                              empcodeS = empcodeS.substring(0, 9);
                              if (empcodeS == null) { empcodeS = ""; }
                              empcodeS = empcodeS.trim();
                            }
                            catch(Exception extcls) {
                              System.out.println("exception extcls is:  " + extcls);
                            }
                          }
                        }
                        catch(Exception getclasserr) {
                          System.out.println("exception getclasserr is:  " + getclasserr);
                        }
                      }
                    }
                    else {
                      empcodeS = "";
                      try {
                        empcodeS = rs.getString("etchar2");
                      }
                      catch(Exception getsscodeerr) {
                        System.out.println("exception getsscodeerr is:  " + getsscodeerr);
                        System.out.println("was trying to get 'code' for Software and Services client from empt0001.");
                      }
                      if (empcodeS == null) { empcodeS = ""; }
                      empcodeS = empcodeS.trim();
                    }
                  }
                  catch(Exception getheaddemo) {
                    System.out.println("in method 'MakeFormsB_actionPerformed()', exception getheaddemo from HR is:  " + getheaddemo);
                    System.out.println("was trying to get name and emp code from HR for printing");
                  }
                }
                else {
                  try {
                    do {
                      String tmssnS = empmastRS.getString("esssn");
                      if (tmssnS == null) { tmssnS = ""; }
                      tmssnS = tmssnS.trim();
                      if (tmssnS.equals(tmp)) {
                        firstNameS = empmastRS.getString("esfname");
                        if (firstNameS == null) { firstNameS = ""; }
                        firstNameS = firstNameS.trim();
                        lastNameS = empmastRS.getString("eslname");
                        if (lastNameS == null) { lastNameS = ""; }
                        lastNameS = lastNameS.trim();
                        midnameS = empmastRS.getString("esmidname");
                        if (midnameS == null) { midnameS = ""; }
                        midnameS = midnameS.trim();
                        empcodeS = empmastRS.getString("esempcode");
                        if (empcodeS == null) { empcodeS = ""; }
                        empcodeS = empcodeS.trim();
                        break;
                      } 
                    } while(empmastRS.next());
                  }
                  catch(Exception getheadempsubdemo) {
                    System.out.println("in method 'MakeFormsB_actionPerformed()', exception getheadempsubdemo from JStaff is:  " + getheadempsubdemo);
                    System.out.println("was trying to get name and emp code from JStaff for printing");
                  }
                }
                String formattedNameS = MiscFunctions.getFormattedName(firstNameS, lastNameS, midnameS, "");
                if (formattedNameS == null) { formattedNameS = ""; }
                formattedNameS = formattedNameS.trim();
                singleRowV.addElement(formattedNameS);
                singleRowV.addElement(empcodeS);
              }
            }
            else {
              singleRowV.addElement("");
              singleRowV.addElement("");
              singleRowV.addElement("");
            }
          }
          catch(Exception getnames) {
            System.out.println("in method 'MakeFormsB_actionPerformed()', exception getnames is:  " + getnames);
            try {
              empmastRS.close();
              empmastRS = null;
            }
            catch(Exception closeempmastRS) {
            }
            try {
              rs.close();
              rs = null;
            }
            catch(Exception closers) {
            }
            return;
          }
          tmp = "";
          String myStartDateS = rs.getString("etsdate");
          myStartDateS = MiscFunctions.parseDate(myStartDateS, 9, "-");
          if (myStartDateS == null) { myStartDateS = ""; }
          myStartDateS = myStartDateS.trim();
          singleRowV.addElement(myStartDateS);
          String myEndDateS = rs.getString("etedate");
          myEndDateS = MiscFunctions.parseDate(myEndDateS, 9, "-");
          if (myEndDateS == null) { myEndDateS = ""; }
          myEndDateS = myEndDateS.trim();
          singleRowV.addElement(myEndDateS);
          Float myDaysF = new Float(rs.getFloat("etdays"));
          // The totals add the raw float columns. A SQL NULL reads as 0 and adds nothing.
          daysHashF += rs.getFloat("etdays");
          String myDaysS = "";
          if (myDaysF.equals(null) == false) {
            myDaysS = "";
            myDaysS += myDaysF;
          }
          if (myDaysS == null) { myDaysS = ""; }
          myDaysS = myDaysS.trim();
          singleRowV.addElement(myDaysS);
          Float myHrsF = new Float(rs.getFloat("ethrs"));
          hoursHashF += rs.getFloat("ethrs");
          String myHrsS = "";
          if (myHrsS.equals(null) == false) {
            myHrsS = "";
            myHrsS += myHrsF;
          }
          if (myHrsS == null) { myHrsS = ""; }
          myHrsS = myHrsS.trim();
          singleRowV.addElement(myHrsS);
          String rCode = rs.getString("etrcode");
          if (rCode == null) { rCode = ""; }
          rCode = rCode.trim();
          if (!rCode.equals("")) {
            // An unknown reason code shows a blank description rather than failing.
            String desc[] = (String [])reasonCodes.get(rCode);
            if (desc != null) {
              singleRowV.addElement(desc[0]);
            }
            else {
              singleRowV.addElement("");
            }
          }
          else {
            singleRowV.addElement("");
          }
          //  get first teacher absent social security number
          String tmp1 = "";
          try {
            tmp1 = "";
            tmp1 += rs.getString("etteassn");
            if (tmp1 == null) { tmp1 = ""; }
            tmp1 = tmp1.trim();
            String firstNameS = "";
            String lastNameS = "";
            String midnameS = "";
            // Teacher columns: SSN, then name, then school, then subfund.
            if (!tmp1.equals("")) {
              singleRowV.addElement(tmp1);
              if (usingHRBool == true) {
                try {
                  if ((empmastRS == null) || (empmastRS.first() != true)) {
                    singleRowV.addElement("");
                  }
                  else {
                    do {
                      String tmssnS = empmastRS.getString("pessn");
                      if (tmssnS == null) { tmssnS = ""; }
                      tmssnS = tmssnS.trim();
                      if (tmssnS.equals(tmp1)) {
                        firstNameS = empmastRS.getString("pefirstname");
                        if (firstNameS == null) { firstNameS = ""; }
                        firstNameS = firstNameS.trim();
                        lastNameS = empmastRS.getString("pelastname");
                        if (lastNameS == null) { lastNameS = ""; }
                        lastNameS = lastNameS.trim();
                        midnameS = empmastRS.getString("pemiddlename");
                        if (midnameS == null) { midnameS = ""; }
                        midnameS = midnameS.trim();
                        break;
                      } 
                    } while(empmastRS.next());
                    String formattedNameS = MiscFunctions.getFormattedName(firstNameS, lastNameS, midnameS, "");
                    if (formattedNameS == null) { formattedNameS = ""; }
                    formattedNameS = formattedNameS.trim();
                    singleRowV.addElement(formattedNameS);
                  }
                  // This HR success path adds school and subfund here, and the shared code after
                  // the branch adds them again. An HR row with a teacher SSN therefore ends up
                  // longer than 12 elements, and only the first 12 are displayed.
                  singleRowV.addElement(schS);
                  singleRowV.addElement(subsourceS);
                }
                catch(Exception getheaddemo2) {
                  System.out.println("in method 'MakeFormsB_actionPerformed()', exception getheaddemo2 from HR is:  " + getheaddemo2);
                  System.out.println("was trying to get name and emp code from HR for printing");
                  // If the HR lookup fails, only a blank name is added here, and the school and
                  // subfund are added after the branch.
                  singleRowV.addElement("");
                }
              }
              else {
                try {
                  if ((empmastRS == null) || (empmastRS.first() != true)) {
                    singleRowV.addElement("");
                  }
                  else {
                    do {
                      String tmssnS = empmastRS.getString("esssn");
                      if (tmssnS == null) { tmssnS = ""; }
                      tmssnS = tmssnS.trim();
                      if (tmssnS.equals(tmp1)) {
                        firstNameS = empmastRS.getString("esfname");
                        if (firstNameS == null) { firstNameS = ""; }
                        firstNameS = firstNameS.trim();
                        lastNameS = empmastRS.getString("eslname");
                        if (lastNameS == null) { lastNameS = ""; }
                        lastNameS = lastNameS.trim();
                        break;
                      } 
                    } while(empmastRS.next());
                    String formattedNameS = MiscFunctions.getFormattedName(firstNameS, lastNameS, midnameS, "");
                    if (formattedNameS == null) { formattedNameS = ""; }
                    formattedNameS = formattedNameS.trim();
                    singleRowV.addElement(formattedNameS);
                  }
                }
                catch(Exception getheadempsubdemo2) {
                  System.out.println("in method 'MakeFormsB_actionPerformed()', exception getheadempsubdemo2 from JStaff is:  " + getheadempsubdemo2);
                  System.out.println("was trying to get name and emp code from JStaff for printing");
                  singleRowV.addElement("");
                }
              }
              singleRowV.addElement(schS);
              singleRowV.addElement(subsourceS);
            }
            else {
              singleRowV.addElement("");
              singleRowV.addElement("");
              singleRowV.addElement(schS);
              singleRowV.addElement(subsourceS);
            }
          }
          catch(Exception ee) {
            System.out.println(ee);
            try {
              empmastRS.close();
              empmastRS = null;
            }
            catch(Exception closeempmastRS) {
            }
            try {
              rs.close();
              rs = null;
            }
            catch(Exception closers) {
            }
            return;  
          }
          tmp1 = "";
          rowsV.add(singleRowV);
          numRows += 1;
        }
        while(rs.next());
        // The totals row follows the same 12-column layout: label, record count, three blanks,
        // days, hours, then five blanks.
        singleRowV = new Vector(1, 1);
        singleRowV.addElement("TOTALS:");
        singleRowV.addElement("Num Recs:  " + numRows);
        singleRowV.addElement("");
        singleRowV.addElement("");
        singleRowV.addElement("");

        // The float total is cut, not rounded, to two decimals, or padded with zeros. For example,
        // 12.345 becomes "12.34" and 7.5 becomes "7.50". Text in exponent form such as "1.0E7"
        // keeps only two characters after the point.
        String tempHash = "";
        tempHash += daysHashF;
        try {
          if (tempHash == null) { tempHash = ""; }
          tempHash = tempHash.trim();
          int decposI = tempHash.indexOf(".", 0);
          if (decposI > -1) {
            String remS = tempHash.substring(decposI + 1, tempHash.length());
            if (remS.length() > 2) {
              remS = remS.substring(0, 2);
              tempHash = tempHash.substring(0, decposI + 1) + remS;
            }
            else if (remS.length() < 2) {
              do {
                remS += "0";
              } while (remS.length() < 2);
              tempHash = tempHash.substring(0, decposI + 1) + remS;
            }
          }
        }
        catch(Exception truncdays) {
          truncdays.printStackTrace();
        }
        singleRowV.addElement(tempHash);

        tempHash = "";
        tempHash += hoursHashF;
        try {
          if (tempHash == null) { tempHash = ""; }
          tempHash = tempHash.trim();
          int decposI = tempHash.indexOf(".", 0);
          if (decposI > -1) {
            String remS = tempHash.substring(decposI + 1, tempHash.length());
            if (remS.length() > 2) {
              remS = remS.substring(0, 2);
              tempHash = tempHash.substring(0, decposI + 1) + remS;
            }
            else if (remS.length() < 2) {
              do {
                remS += "0";
              } while (remS.length() < 2);
              tempHash = tempHash.substring(0, decposI + 1) + remS;
            }
          }
        }
        catch(Exception trunchrs) {
          trunchrs.printStackTrace();
        }
        singleRowV.addElement(tempHash);

        singleRowV.addElement("");
        singleRowV.addElement("");
        singleRowV.addElement("");
        singleRowV.addElement("");
        singleRowV.addElement("");

        rowsV.add(singleRowV);
        // numRows counts the totals row too. The row count passed to the model comes from
        // rowsV.size() either way.
        numRows += 1;
        int numCols = colHeaderV.size();
        // The previous scroll pane is removed before the new table is added, so repeated builds do
        // not stack tables in the panel.
        if (sp != null) { tablePanel.remove(sp); }
        tablePanel.repaint();
        tablePanel.revalidate();
        EmpTranModel model = 
          new EmpTranModel(rowsV, colHeaderV, rowsV.size(), colHeaderV.size());
        // Rows are sorted by clicking a header through TableSorter, and the totals row is sorted
        // along with the data.
        myTableSort = new TableSorter(model);
        historyTable = new JTable(myTableSort);
        historyTable.getTableHeader().setReorderingAllowed(false);
        myTableSort.addMouseListenerToHeaderInTable(historyTable);

        historyTable.getModel().addTableModelListener(this);
        try {
          new ExcelAdapter(historyTable);
        }
        catch(Exception setexceladapter) {
          System.out.println("exception setexceladapter is:  " + setexceladapter.toString());
        }
        TableColumnModel HistoryTableColModel = historyTable.getColumnModel();
        HistoryTableColModel.addColumnModelListener(this);
        ListSelectionModel cellSelectionModel = historyTable.getSelectionModel();
        cellSelectionModel.addListSelectionListener(this);
        sp = new JScrollPane(historyTable);
        tablePanel.add(sp);

        historyTable.setPreferredScrollableViewportSize(new Dimension(678, 380));
        historyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // setColumnSizes relies on the 12 columns already being installed in the table.
        this.setColumnSizes(historyTable);

        // The form prints automatically unless toScreenB asks for screen display only.
        if (toScreenB) {}
        else {
          this.PrintB_actionPerformed();
        }
      }
    } 
    catch(SQLException ee) {
      System.out.println(ee);
      try {
        empmastRS.close();
        empmastRS = null;
      }
      catch(Exception closeempmastRS) {
      }
      return;  
    }

    // The employee result set is closed on the normal path. The transaction result set rs is not
    // closed here.
    try {
      empmastRS.close();
      empmastRS = null;
    }
    catch(Exception closeempmastRS) {
    }
  }
}
