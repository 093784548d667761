/*
 * Gathers static helpers for a personnel module: checks staff SSNs and staff IDs against the
 * personalinfo table, picks the next free staff ID, archives a replaced certificate into
 * peCertHis, fills Swing combo boxes from manual sections or sponsor and pesitpos queries, and
 * parses and formats dates and school-year codes. Most database helpers take a Statement but run
 * their SQL through a fresh DataLink wrapped around the connection from createCOConnection; the
 * Statement argument mostly only decides whether to give up with a connection dialog. When a
 * lookup finds an existing staff row, setGlobalVariables copies its ID, name and SSN into the
 * static fields, and generateNewStaffID then reads those fields to build its prompt, so a check
 * must run before the fields are read. Failures are printed, often shown in a dialog, and turned
 * into an empty string, false, -1 or null rather than thrown.
 */
package pams.personnel;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;
import pams.misc.miscCalendar;

/**
 * Every helper below is static apart from getCurrentSchoolYearFromComputer, so callers use the
 * class without an instance; raw Vector and JComboBox types are used throughout, which is what the
 * class-wide warning suppression covers.
 */
@SuppressWarnings({"unchecked","rawtypes"})
public class pePersonnelFunctions {
    // ID of the staff row most recently matched by checkUniqueSSN or checkUniqueStaffID; this
    // class assigns it only in setGlobalVariables and never clears it, so after a check that finds
    // no match it still holds the previous match.
    public static String staffID = "";
    // Display name of that same row in the form built by setGlobalVariables, for example "LAST
    // SUF, FIRST MID"; read back by the duplicate messages and the generateNewStaffID prompt.
    public static String staffName = "";
    // SSN of that same row, trimmed; checkUniqueStaffID and generateNewStaffID print or show it to
    // say who already holds an ID.
    public static String staffSSN = "";
    
    Connection con = null;
    public Statement stmt = null;
    
    private DataLink dlink = null;
    private Master master = null;
    
    // Copies ID, formatted name and SSN of the current row of rs into the static fields. The row
    // must carry the columns pelastName, pegenSuffix, pefirstName, pemiddleName, pesid and pessn,
    // which is why both uniqueness queries select exactly those. A null rs does nothing; any
    // exception is printed and swallowed.
    private static void setGlobalVariables(ResultSet rs) {
        try {
            if (rs != null) {
                // Last name first, then the suffix if present, then a comma and the first name:
                // "LAST", "SUF" and "FIRST" give "LAST SUF, FIRST", and without a suffix "LAST,
                // FIRST". A null last or first name throws here, before any static field is
                // touched.
                String name = rs.getString("pelastName").trim();
                if (!MiscFunctions.isEmptyOrNull(rs.getString("pegenSuffix"))) {
                    name += " " + rs.getString("pegenSuffix").trim() + ", " + rs.getString("pefirstName").trim();
                } else {
                    name += ", " + rs.getString("pefirstName").trim();
                }
                // The middle name goes last after a single space, so a full row yields "LAST SUF,
                // FIRST MID"; isEmptyOrNull keeps the trim from running on a null column.
                if (!MiscFunctions.isEmptyOrNull(rs.getString("pemiddleName"))) {
                    name += " " + rs.getString("pemiddleName").trim();
                }
                // The fields are assigned in this order, so a null pesid leaves all three
                // unchanged, while a null pessn throws only after staffID and staffName have
                // already been replaced.
                staffID = rs.getString("pesid").trim();
                staffName = name;
                staffSSN = rs.getString("pessn").trim();
            }//if data exists
        } catch (Exception e) {
            System.out.println("An error occurred while setting global variables, in setGlobalVariables() in pePersonnelFunctions!");
            e.printStackTrace();
        }
    }//setGlobalVariables()
    
    // Probes a table with a one-row SELECT and, only when the failure text reports that the
    // relation does not exist, hands createTable to createDatabaseTable. A blank name or null
    // statement skips everything, a successful probe does nothing more, and any other error is
    // ignored without output.
    public static void checkDatabaseTable(String tableName, String createTable, Statement myStatement) {
        tableName = (tableName == null) ? "" : tableName.trim();
        if ((!tableName.equals("")) && (myStatement != null)) {
            System.out.println("Checking to see if database table '" + tableName + "' exists, in checkDatabaseTable() in pePersonnelFunctions!");
            try {
                // The probe goes through myStatement itself, so the table is looked for on
                // whatever connection that statement belongs to; the trimmed name is inserted into
                // the SQL text as given.
                myStatement.executeQuery("SELECT * from " + tableName + " limit 1");
            } catch (Exception ex) {
                // The test is a case-sensitive search of the exception text for Relation '<name>'
                // does not exist with the trimmed name, so a driver message worded or quoted
                // differently leaves the table uncreated.
                if (ex.toString().indexOf("Relation '" + tableName + "' does not exist") >= 0) {//relation doesn't exist, create table
                    // A blank createTable means the caller has no DDL for this table, so nothing
                    // is attempted even though the table is missing.
                    createTable = (createTable == null) ? "" : createTable.trim();
                    if (!createTable.equals("")) {
                        createDatabaseTable(tableName, createTable, myStatement);
                    }//if name and sql select is not empty
                }//if error is caused by relation not existing in the database
            }//catch
        }//if name of table is not empty
    }//checkDatabaseTable()
    
    // Runs the createTable statement through a DataLink over createCOConnection, not through
    // myStatement; myStatement only has to be non-null for the attempt to happen.
    // createCOConnection ignores its argument, so passing the SQL text there does not change which
    // connection is used.
    public static void createDatabaseTable(String tableName, String createTable, Statement myStatement) {
		DataLink link = new DataLink( createCOConnection(createTable) );
        createTable = (createTable == null) ? "" : createTable.trim();
        if ((!createTable.equals("")) && (myStatement != null)) {
            tableName = (tableName == null) ? "" : tableName.trim();
            // The table name is only used in these log messages; the DDL text alone decides what
            // gets created.
            System.out.println("Creating database table '" + tableName + "', in createDatabaseTable() in pePersonnelFunctions, SQL Query: " + createTable);
            try {
                if(link!=null)link.executeQuery(createTable, true);
                // Printed whenever executeQuery returns without throwing; an exception instead
                // prints the error and stack trace, and the method still returns normally.
                System.out.println("'" + tableName + "' has been created successfully, in createDatabaseTable() in pePersonnelFunctions!");
            } catch(Exception ex) {
                System.out.println("An error occurred while creating database table '" + tableName + "', in createDatabaseTable() in pePersonnelFunctions!");
                ex.printStackTrace();
            }//catch
        }//if sql select is not empty
    }//createDatabaseTable()
    
    // Returns true only when SSN passes isValidSSN and no personalinfo row in district distS
    // already has that pessn. An invalid SSN, a missing connection, a query failure and an
    // existing match all return false; only the match shows the SSN-in-use dialog and fills the
    // static fields, so callers that read staffID after a false result may see an older value.
    public static boolean checkUniqueSSN(String SSN, Statement coStmt, String distS) {
        if (distS == null)
            distS = "";
        distS = distS.trim();

		// All SQL in this method goes through this link; coStmt is consulted only to decide
		// whether a central office connection seems available.
		DataLink link = new DataLink(
			createCOConnection(getCurrentYear()));
        // A null coStmt is replaced by one from createCOStatement purely as a connectivity test;
        // if that also fails the user gets the settings dialog and the method returns false
        // without validating the SSN.
        if (coStmt == null) {//if the Statement has not been established
            coStmt = createCOStatement(getCurrentYear());
            if (coStmt == null) {//if connection was not established
                JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in checkUniqueSSN(String, Statement) in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                return false;
            }//if no connection
        }//if no statement
        
        boolean newSSN = false;
        
        System.out.println("Validating Social Secutiry Number: '" + SSN + "', in checkUniqueSSN(String, Statement) in pePersonnelFunctions!");
        
        // isValidSSN shows its own error dialog, so an invalid number reaches the return with
        // newSSN still false and no query is made. The value bound below is the caller's SSN as
        // passed, not the trimmed copy isValidSSN checked.
        if (isValidSSN(SSN)) {
            ResultSet rs = null;
            PreparedStatement ssnPS = null;
            // Uniqueness is per district: the same pessn in another district does not count as a
            // match. District is bound first and SSN second, matching the two placeholders in
            // order.
            String query = "select pelastName, pegenSuffix, pefirstName, pemiddleName, pessn, pesid from personalinfo where pedistrict=? and pessn = ?";
            try {
                ssnPS = link.prepareStatement(query, true);
                ssnPS.setString(1, distS);
                ssnPS.setString(2, SSN);
                rs = ssnPS.executeQuery();
            } catch (Exception rsEx) {
                System.out.println("An error occurred while executing SQL query to check for existing SSN in the database, in checkUniqueSSN(String, Statement) in pePersonnelFunctions, SQL Query: " + query);
                rsEx.printStackTrace();
            }
            
            try {
                // If the query failed above, rs is still null and rs.first() throws; that lands in
                // the catch below and newSSN stays false, so a database error reaches the caller
                // the same way as a duplicate.
                if (rs.first()) {//if SSN already exits
                    setGlobalVariables(rs);//set global variables
                    System.out.println("The Social Security Number: '" + SSN + "' is already in use by Staff ID: " + staffID + " " + staffName + ", in checkUniqueSSN(String, Statement) in pePersonnelFunctions!");
                    // The dialog quotes staffID and staffName just set from the matched row, and
                    // distS as trimmed above.
                    JOptionPane.showMessageDialog(null, "The Social Security Number: '" + SSN + "' is already in use by Staff ID: " + staffID + " " + staffName + " in district " + distS + " !", "SSN Is Already In Use!", JOptionPane.INFORMATION_MESSAGE);
                } else {//SSN not in use
                    newSSN = true;
                }//else
            } catch (Exception ex) {
                System.out.println("An error occurred while checking ResultSet personalRS, in checkUniqueSSN(String, Statement) in pePersonnelFunctions, SQL Query: " + query + "");
                ex.printStackTrace();
            }//catch
            
            // Closing is attempted even after a failed query; a null rs throws here and only the
            // short message is printed.
            try {
                rs.close();
            } catch (Exception e) {
                System.out.println("An error occurred while closing ResultSet rs, in checkUniqueSSN(String, Statement) in pePersonnelFunctions!");
            }
            closePreparedStatement(ssnPS);
        }//if SSN is 9 digits in length AND numeric
        
        return newSSN;
    }//checkUniqueSSN()
    
    // Returns true only when no personalinfo row in district distS already has pesid equal to sid.
    // Unlike checkUniqueSSN it does not validate sid, shows no dialog for a duplicate (only a
    // console line), and treats a null coStmt as fatal without trying to create a statement. A
    // match fills the static fields; a query failure leaves the result false.
    public static boolean checkUniqueStaffID(String sid, Statement coStmt, String distS) {
        if (distS == null)
            distS = "";
        distS = distS.trim();

		DataLink link = new DataLink(
			createCOConnection(getCurrentYear()));
		
		// Whenever coStmt is null this branch shows the connection dialog and returns false before
		// any query runs; a non-null coStmt is otherwise unused because the query goes through
		// link.
		if (coStmt == null && coStmt == null) {//if the Statement has not been established
			JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in checkUniqueStaffID(String, Statement) in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}//if no statement
		
        boolean newSID = false;
        ResultSet rs = null;
        PreparedStatement sidPS = null;
        
        distS = distS.trim();
        // sid is bound as the caller passed it, without the trimming applied to distS.
        String query = "select pelastName, pegenSuffix, pefirstName, pemiddleName, pessn, pesid from personalinfo where pedistrict=? and pesid = ?";
        try {
            sidPS = link.prepareStatement(query, true);
            sidPS.setString(1, distS);
            sidPS.setString(2, sid);
            rs = sidPS.executeQuery();
        } catch(Exception e) {
            System.out.println("An error occurred while executing sql query to check for existing Staff ID in the database, in checkUniqueStaffID(String, Statement) in pePersonnelFunctions: " + query);
            e.printStackTrace();
        }
        
        try {
            // A failed query leaves rs null, so rs.first() throws and the catch keeps newSID
            // false; callers cannot tell a database error from an ID that is already in use.
            if (rs.first()) {
                setGlobalVariables(rs);//set global variables
                // The console line quotes staffSSN and staffName just copied from the matching row
                // by setGlobalVariables.
                System.out.println("The Staff ID: '" + sid + "' is already in use by SSN: " + staffSSN + " " + staffName + ", in checkUniqueStaffID(String, Statement) in pePersonnelFunctions!");
            } else {//no match
                newSID = true;//SID does not exist
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while checking ResultSet newSIDRS, in checkUniqueStaffID(String, Statement) in pePersonnelFunctions, SQL Query: " + query + "");
            ex.printStackTrace();
        }//catch
        
        try {
            rs.close();
        } catch (Exception e) {
            System.out.println("An error occurred while closing ResultSet rs, in checkUniqueStaffID(String, Statement) in pePersonnelFunctions!");
        }
        closePreparedStatement(sidPS);
        
        return newSID;
    }//checkUniqueStaffID()
    
    // Accepts an SSN only when its trimmed form is exactly nine characters, all digits; each
    // rejection shows its own error dialog before returning false, so callers never need to report
    // the reason. Example: " 123456789 " passes, "12345678" fails the length test, "12345678A"
    // fails the digit loop. Character.isDigit also accepts non-ASCII Unicode digits.
    public static boolean isValidSSN(String SSN) {
        SSN = (SSN == null) ? "" : SSN.trim();
        if (SSN.equals("")) {//SSN is empty
            System.out.println("Staff SSN cannot be empty, SSN must be 9 digits in length, in isValidStaffSSN() in pePersonnelFunctions!");
            JOptionPane.showMessageDialog(null, "Staff SSN cannot be empty!", "Staff SSN cannot be empty", javax.swing.JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        // The length test runs before the digit loop, which is why the loop can index positions 0
        // to 8 without checking bounds.
        if (SSN.length() != 9) {//if ssn is not 9 digits in length
            System.out.println("\'" + SSN + "\' is an Invalid Social Security Number, SSN must be 9 digits in length, in isValidSSN() in pePersonnelFunctions!");
            JOptionPane.showMessageDialog(null, "\'" + SSN + "\' is an Invalid Social Security Number, SSN must be 9 digits in length!", "Invalid Social Security Number", javax.swing.JOptionPane.ERROR_MESSAGE);
            return false;
        }//if ssn is not 9 numeric digits
        
        // Stops at the first non-digit and reports the whole SSN, not the offending character.
        for (int i = 0; i < 9; i++) {//check to make sure SSN is numeric
            if (!Character.isDigit(SSN.charAt(i))) {//if character is not a digit
                System.out.println("\'" + SSN + "\' is an Invalid Social Security Number, in isValidSSN() in pePersonnelFunctions!");
                JOptionPane.showMessageDialog(null, "\'" + SSN + "\' is an Invalid Social Security Number!", "Invalid Social Security Number", javax.swing.JOptionPane.ERROR_MESSAGE);
                return false;
            }//if character is not a digit
        }//check to make sure SSN is numeric
        return true;//valid SSN
    }//isValidSSN()
    
    // Accepts a staff ID whose trimmed form is one to six characters, each a letter or a digit;
    // failures show their own dialog and return false. Example: "A1234" and "000123" pass,
    // "1234567" fails the length test, "12-34" fails at the dash. Character.isLetter and isDigit
    // accept any Unicode letters and digits, not only ASCII.
    public static boolean isValidStaffID(String ID) {
        ID = (ID == null) ? "" : ID.trim();
        if (ID.equals("")) {//ID is empty
            System.out.println("Staff ID cannot be empty, ID must be less than or equal to 6 characters in length, in isValidStaffID() in pePersonnelFunctions!");
            JOptionPane.showMessageDialog(null, "Staff ID cannot be empty!", "Staff ID cannot be empty", javax.swing.JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        // Shorter IDs are allowed here; padding to six characters happens only in
        // generateNextStaffID.
        if (ID.length() > 6) {//if staff ID is longer than 6 characters
            System.out.println("\'" + ID + "\' is an Invalid Staff ID, ID must be less than or equal to 6 characters in length, in isValidStaffID() in pePersonnelFunctions!");
            JOptionPane.showMessageDialog(null, "\'" + ID + "\' is an Invalid Staff ID, ID must be 6 characters in length!", "Invalid Staff ID", javax.swing.JOptionPane.ERROR_MESSAGE);
            return false;
        }//if Staff ID is longer than 6 characters
        
        // The loop runs over the trimmed ID, so leading and trailing spaces never count as invalid
        // characters.
        for (int i = 0; i < ID.length(); i++) {//check to make sure Staff ID is numeric or alphanumeric
            if ((!Character.isDigit(ID.charAt(i))) && (!Character.isLetter(ID.charAt(i)))) {//if character is not a digit or letter
                System.out.println("\'" + ID +  "\' is an Invalid Staff ID, in isValidStaffID() in pePersonnelFunctions!");
                JOptionPane.showMessageDialog(null, "\'" + ID + "\' is an Invalid Staff ID! Please make sure the Staff ID is numeric or alphanumeric! Staff ID was not updated!", "Invalid Staff ID", javax.swing.JOptionPane.ERROR_MESSAGE);
                return false;
            }//if character is not a digit or letter
        }//check to make sure Staff ID is numeric or alphanumeric
        return true;//valid Staff ID
    }//isValidStaffID()
    
    // Returns sid itself when it is a valid staff ID not yet used in district distS, a freshly
    // generated ID from generateNextStaffID when it is valid but taken, and an empty string when
    // isValidStaffID rejects it. The replacement is chosen without asking the user; the only
    // messages come from the validation and uniqueness checks.
    public static String checkNewStaffID(String sid, String SSN, String message, String title, Statement coStmt, String distS) {
        if (distS == null)
            distS = "";
        distS = distS.trim();

		if (isValidStaffID(sid)) {
            // A false result from checkUniqueStaffID also covers a missing connection or a failed
            // query, so in those cases a new ID is generated as well.
            if (!checkUniqueStaffID(sid, coStmt, distS)) {//SID is already in use, generate new one
				sid = generateNextStaffID(coStmt, distS);
            }//if SID already exists
            // The caller's sid is returned untrimmed even though isValidStaffID judged the trimmed
            // form.
            return sid;
        }//if valid Staff ID
		return "";//invalid Staff ID
    }//checkNewStaffID()
    
    // Always generates the next free staff ID first, then checks whether SSN is already on file in
    // district distS. If the SSN is new, the generated ID is returned at once; if it is taken, the
    // user is asked whether to use the generated ID anyway, and a No shows the caller's message
    // and title and returns an empty string. The result is also empty when the generated ID fails
    // isValidStaffID.
    public static String generateNewStaffID(String SSN, String message, String title, Statement coStmt,String distS) {
        if (distS == null)
            distS = "";
        distS = distS.trim();

		String sid = generateNextStaffID(coStmt, distS);
        // generateNextStaffID pads its result to six characters, so this check mainly rejects an
        // ID that came back longer than six or with characters other than letters and digits.
        if (isValidStaffID(sid)) {
            // checkUniqueSSN returns false for an invalid SSN too, so after its validation error
            // the confirm dialog still appears, quoting whatever the static fields held from the
            // last match.
            if (!checkUniqueSSN(SSN, coStmt, distS)) {//SSN is already in use, ask whether to use the new Staff ID
                 // The prompt text is built from the static fields filled by checkUniqueSSN just
                 // above, so it must come after that call; checkUniqueSSN has already shown its
                 // own SSN-in-use dialog by now.
                 int updateStaffID = javax.swing.JOptionPane.showConfirmDialog(null, "The Staff ID: \'" + staffID + "\' is already in use by SSN: " + staffSSN + " " + staffName + "!  Would you like to use: \'" + sid + "\'", "Staff ID Is Already In Use!", javax.swing.JOptionPane.YES_NO_OPTION);
                if (updateStaffID == javax.swing.JOptionPane.YES_OPTION) {//use the new Staff ID
                    System.out.println("Validating Unique Staff ID: \'" + sid + "\', in generateNewStaffID() in pePersonnelFunctions!");
                    return sid;
                } else {//user chose not to generate a new Staff ID
                    System.out.println("User chose not to generate a new Staff ID, in generateNewStaffID() in pePersonnelFunctions!");
                    JOptionPane.showMessageDialog(null, message, title, JOptionPane.INFORMATION_MESSAGE);
                }//else NO Staff ID generated
            } else {
                return sid;
            }
        }//if valid Staff ID
        return "";//invalid Staff ID
    }//generateNewStaffID()
    
    // Finds the next unused six-character staff ID. It reads the highest pesid beginning with the
    // last digit of the current year, adds one and pads to six characters, falls back to a start
    // value when nothing usable is found, then steps upward one at a time until no personalinfo
    // row has that ID. Database errors during the stepping yield "000000", because the emptied
    // result is padded at the end.
    public static String generateNextStaffID(Statement coStmt, String distS) {
        if (distS == null)
            distS = "";
        distS = distS.trim();

        String nextSID = "";
        GregorianCalendar dateToday = new GregorianCalendar();
        // substring(3) of a four-digit year keeps only its last digit, so a year ending in 7 gives
        // "7"; IDs for the current year are therefore expected to begin with that digit.
        String year = String.valueOf(dateToday.get(Calendar.YEAR)).substring(3);
        // The year digit is compared with the first character of pesid, and the descending sort is
        // textual, so among six-character IDs starting with that digit the numerically largest
        // comes first. No district filter is applied.
        String sql = "select pesid from personalinfo where substring(pesid,1,1) = '" + year + "' order by pesid desc limit 1";
        ResultSet rs = null;

		DataLink link = new DataLink(
			createCOConnection(getCurrentYear()));
		
        try {
            // The coStmt argument is overwritten with a Statement from link; that Statement is the
            // one used by the uniqueness loop below. If creation fails, coStmt keeps the caller's
            // value, which may be null.
            coStmt = link.createStatement();
            System.out.println("Central Office Statement established, in createCOStatement() in pePersonnelFunctions!");
        } catch (Exception ex) {
            System.out.println("An error occurred while creating Central Office Statement, in createCOStatement() in pePersonnelFunctions!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, in createCOStatement() in pePersonnelFunctions!", "Connection Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }//catch
		
        try {
            rs = link.executeQuery(sql, true);
            System.out.println("<SQL> " + sql);
        } catch(Exception e) {
            System.out.println("An error occurred while executing sql query to check for existing Staff ID in the database, in generateNextStaffID(Statement) in pePersonnelFunctions: " + sql);
            e.printStackTrace();
        }
        
        try {
            // If the query above failed, rs is null, rs.first() throws and nextSID stays empty,
            // which the fallback below turns into the start value.
            if (rs.first()) {
				//get highest number & add one, determine next available number
                String sidText = StringUtil.scrub(rs.getString("pesid"));
                int idNumber = 0;
                // Example: "712345" parses to 712345 and becomes 712346. A value that does not
                // parse after StringUtil.scrub falls into the catch and gives 0.
                try {
                    idNumber = Integer.parseInt(sidText);
                    idNumber++;
                } catch (Exception convid) {
                    idNumber = 0;
                }
                // A zero or negative number is treated as no usable ID, leaving nextSID empty; the
                // padding below then makes it "000000", which the fallback also catches.
                if (idNumber>0) {
                    nextSID = String.valueOf(idNumber);
                } else {
                    nextSID = "";
                }
                // Left-pads with zeros to six characters: 12346 becomes "012346". Longer numbers
                // are left untouched and handled by the length test further down.
                if (nextSID.length() < 6) {
                    //add complete length using 0's
                    do {
                        nextSID = "0" + nextSID;
                    } while (nextSID.length() < 6);
                }              
            } else {//no match
                nextSID = "";
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while checking ResultSet rs, in generateNextStaffID(Statement) in pePersonnelFunctions, SQL Query: " + sql + "");
            ex.printStackTrace();
        }//catch
        
        try {
            rs.close();
        } catch (Exception e) {
            System.out.println("An error occurred while closing ResultSet rs, in generateNextStaffID(Statement) in pePersonnelFunctions!");
        }
                
        if (nextSID == null) nextSID = "";
        nextSID = nextSID.trim();
        // Both an empty result and the all-zero padding of an empty result mean no usable previous
        // ID, so numbering restarts at "100000" before the year adjustment below.
        if (nextSID.equals("") || nextSID.equals("000000")) {//no usable Staff ID found
            nextSID = "100000";
        }
        // An increment that grows past six digits, such as "999999" becoming "1000000", is also
        // reset to the start value.
        if (nextSID.length() > 6) {
            nextSID = "100000";
        }
        
        // Any six-character value whose last five characters are zeros is replaced by the year
        // digit followed by "10000": with year digit 7, both the fallback "100000" and a computed
        // "800000" become "710000".
        if (nextSID.substring(1).equals("00000")) {//staff ID ends in 00000
            nextSID = year + "10000";
        }
        
        boolean found = false;
        String newstaffidS = nextSID;
        // Each pass looks up the candidate as an exact pesid and either moves to the next number
        // or accepts it. Any error while querying, reading or closing empties nextSID and stops
        // the loop.
        while (!found) {
            // This lookup has no district filter, unlike checkUniqueStaffID, so an ID used in any
            // district is skipped.
            sql = "select pesid from personalinfo where pesid = '" + newstaffidS + "' ";
            try {
                // If executeQuery throws, rs still refers to the previous, closed result set;
                // reading it fails too, but found is already true so the loop ends after this
                // pass.
                rs = coStmt.executeQuery(sql);
			} catch(Exception e) {
                System.out.println("An error occurred while executing sql query to check for existing Staff ID in the database, in generateNextStaffID(Statement) in pePersonnelFunctions: " + sql);
                e.printStackTrace();
                nextSID = "";
                found = true;
            }
            
            try {
                if (rs.first()) {
					//Staff ID is taken, try the next number
                    int tmpIdNumber = Integer.parseInt(newstaffidS);
                    tmpIdNumber++;
                    newstaffidS = String.valueOf(tmpIdNumber);
                    for (int i=newstaffidS.length(); i<6; i++) {
                        newstaffidS = "0" + newstaffidS;
                    }
                } else {//no match
                    found = true;//next SID found
                    nextSID = String.valueOf(newstaffidS);
                }
            } catch (Exception ex) {
                System.out.println("An error occurred while checking ResultSet rs, in generateNextStaffID(Statement) in pePersonnelFunctions, SQL Query: " + sql + "");
                ex.printStackTrace();
                nextSID = "";//no next SID, DB error occurred
                found = true;//relies on nextSID being empty
            }//catch
        
            try {
                rs.close();
            } catch (Exception e) {
                System.out.println("An error occurred while closing ResultSet rs, in generateNextStaffID(Statement) in pePersonnelFunctions!");
                nextSID = "";//no next SID, DB error occurred
                found = true;//relies on nextSID being empty
            }
        }//while staff ID not found
        
        // Final padding to six characters; an empty nextSID left by a database error becomes
        // "000000" here, which callers receive as the result.
        for (int i=nextSID.length(); i<6; i++) {
            nextSID = "0" + nextSID;
        }
        
        System.out.println("<NEXT SID> " + nextSID);
        
        return nextSID;
    }//generateNextStaffID()
    
    // Compares the caller's certificate type and number with the ones stored on the personalinfo
    // row for district distS and the given SSN. Matching values, or no such row, return true;
    // different values hand the stored values to saveCurrentCertificate, whose result is returned;
    // any exception returns false. The row stays open in rs while saveCurrentCertificate reads its
    // other certificate columns, and only afterwards is closed.
    public static boolean checkCurrentCertificate(Statement coStmt, String pepCertType, String pepCertNo, String ssn, String distS) {
        if (distS == null)
            distS = "";
        distS = distS.trim();

		DataLink link = new DataLink( createCOConnection(getCurrentYear()) );
		
        //new Statement
        try {
            // The coStmt argument is replaced by a Statement from link; the following null check
            // falls back to createCOStatement only if that creation failed.
            coStmt = link.createStatement();
            System.out.println("Central Office Statement established, in createCOStatement() in pePersonnelFunctions!");
        } catch (Exception ex) {
            System.out.println("An error occurred while creating Central Office Statement, in createCOStatement() in pePersonnelFunctions!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, in createCOStatement() in pePersonnelFunctions!", "Connection Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }//catch
        
        if (coStmt == null) {//if the Statement has not been established
            coStmt = createCOStatement(getCurrentYear());
            if (coStmt == null) {//if connection was not established
                JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in checkCurrentCertificate() in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                return false;
            }//if no connection
        }//if no statement
        
        // Null arguments become empty strings so they compare equal to a NULL or blank stored
        // value, which getValue also maps to an empty string.
        pepCertType = (pepCertType == null) ? "" : pepCertType.trim();
        pepCertNo = (pepCertNo == null) ? "" : pepCertNo.trim();
        boolean checkOK = false;
        PreparedStatement getHRCertInfoPS = null;
        ResultSet rs = null;
        String SQL = "select recnum, pefirstname, pemiddlename, pelastname, pegensuffix, pesid, pecerttype, pecertno, pecertsuffix, pecertexcept, pecertarea, pecertissue, pecertvalid from personalinfo where pedistrict=? and pessn = ?";
        try {
            getHRCertInfoPS = link.prepareStatement(SQL, true);
            getHRCertInfoPS.setString(1, distS);
            getHRCertInfoPS.setString(2, ssn);
            rs = getHRCertInfoPS.executeQuery();
            if (rs.first()) {//staff record exists
                // getValue trims and turns SQL NULL into an empty string; the mixed-case labels
                // still find the lower-case columns of the SELECT because JDBC column labels are
                // matched without regard to case.
                String hrCertType = getValue(rs, "peCertType");
                String hrCertNo = getValue(rs, "peCertNo");

                // Comparison is exact and case-sensitive after trimming on both sides: stored
                // "ABC" and entered "abc" count as a change.
                if (pepCertType.equals(hrCertType) && pepCertNo.equals(hrCertNo)) {
                    checkOK = true;
                } else {//user replaced certificate type and / or number with a different one
                    // The stored, outgoing values are passed, not the new ones, so the history
                    // table records the certificate being replaced; rs is still on the matched row
                    // so its other certificate columns can be copied.
                    checkOK = saveCurrentCertificate(coStmt, hrCertType, hrCertNo, ssn, rs, distS);
                }//else certificate Type and/ or number changed
            } else {//no staff record
                // With no row for this SSN in the district there is nothing to archive, so the
                // check passes.
                checkOK = true;
            }//no staff record
        } catch (Exception ex) {
            checkOK = false;
            System.out.println("An error occurred while checking Certificate Type and Number, in checkCurrentCertificate() in pePersonnelFunctions!");
            ex.printStackTrace();
        }
        closeResultSet(rs);
        closePreparedStatement(getHRCertInfoPS);
        return checkOK;
    }//checkCurrentCertificate()
    
    // Archives the outgoing certificate and clears the current one. When the old type or number is
    // non-blank and checkCertificateHistory finds no identical history row, a row is inserted into
    // peCertHis from rs; then peCertArea, peCertIssue and peCertValid are set to NULL on the
    // personalinfo row for distS and ssn. A failure while archiving returns false before anything
    // is cleared; a failure while clearing is only printed and still returns true.
    private static boolean saveCurrentCertificate(Statement coStmt, String certType, String certNo, String ssn, ResultSet rs, String distS) {
        if (distS == null)
            distS = "";
        distS = distS.trim();

		DataLink link = new DataLink( createCOConnection(getCurrentYear()) );

		//new Statement
        try {
            // As in the other certificate helpers, the coStmt argument is replaced by a Statement
            // from link; coStmt is afterwards only passed along to checkCertificateHistory, which
            // replaces it again.
            coStmt = link.createStatement();
            System.out.println("Central Office Statement established, in createCOStatement() in pePersonnelFunctions!");
        } catch (Exception ex) {
            System.out.println("An error occurred while creating Central Office Statement, in createCOStatement() in pePersonnelFunctions!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, in createCOStatement() in pePersonnelFunctions!", "Connection Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }//catch
        
        if (coStmt == null) {//if the Statement has not been established
            coStmt = createCOStatement(getCurrentYear());
            if (coStmt == null) {//if connection was not established
                JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in saveCurrentCertificate() in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                return false;
            }//if no connection
        }//if no statement
        
        // With both type and number blank there is nothing worth keeping, so the archive step is
        // skipped, but the area and dates are still cleared below.
        if (!certType.equals("") || !certNo.equals("")) {//certificate Type or certificate Number contains data
            try {
                String certSuffix = getValue(rs, "peCertSuffix");
                String certExcept = getValue(rs, "peCertExcept");
                String certArea = getValue(rs, "peCertArea");
                String certIssue = getValue(rs, "peCertIssue");
                // Each date is read twice: as trimmed text for the history comparison, and as
                // java.sql.Date for the insert, where a NULL column stays null.
                java.sql.Date certIssueD = rs.getDate("peCertIssue");
                String certValid = getValue(rs, "peCertValid");
                java.sql.Date certValidD = rs.getDate("peCertValid");
                // recnum links the history row to its personalinfo row; it is parsed with
                // Integer.parseInt for the insert, so a non-numeric value throws and the method
                // returns false without clearing anything.
                String ref = getValue(rs, "recnum");
                if (!checkCertificateHistory(coStmt, ref, certType, certNo, certSuffix, certExcept, certArea, certIssue, certValid)) {//need to save data
                    String SQL = "insert into peCertHis (ref, certType, certNo, certSuffix, certExcept, certArea, issueDate, validDate) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
                    PreparedStatement updateCertHisPS = link.prepareStatement(SQL, true);
                    updateCertHisPS.setInt(1, Integer.parseInt(ref));
                    // Blank type, number and suffix are stored as a single space, while blank
                    // exception and area are stored as SQL NULL. checkCertificateHistory leaves
                    // blank fields out when it compares, so these placeholders never take part in
                    // a later match.
                    updateCertHisPS.setString(2, (certType.equals("")) ? " " : certType);
                    updateCertHisPS.setString(3, (certNo.equals("")) ? " " : certNo);
                    updateCertHisPS.setString(4, (certSuffix.equals("")) ? " " : certSuffix);
                    updateCertHisPS.setString(5, (certExcept.equals("")) ? null : certExcept);
                    updateCertHisPS.setString(6, (certArea.equals("")) ? null : certArea);
                    updateCertHisPS.setDate(7, certIssueD);
                    updateCertHisPS.setDate(8, certValidD);
                    updateCertHisPS.executeUpdate();
                    closePreparedStatement(updateCertHisPS);
                }//if certificate history not saved
            } catch(Exception ex) {
                ex.printStackTrace();
                // Returning here leaves the personalinfo certificate fields untouched, so nothing
                // is cleared unless its history has been kept or found.
                return false;//don't continue
            }//catch
        }//if certificate type or certificate number contains data
        
        //remove certificate area, issue date and valid date
        PreparedStatement resetCertPS = null;
        try {
            // The update targets every personalinfo row in the district with this SSN; type and
            // number themselves are not touched here, only area and the two dates.
            resetCertPS = link.prepareStatement("update personalinfo set peCertArea = null, peCertIssue = null, peCertValid = null where pedistrict=? and pessn = ?", true);
            resetCertPS.setString(1, distS);
            resetCertPS.setString(2, ssn);
            resetCertPS.executeUpdate();
        } catch (Exception ex) {
            System.out.println("An error occurred while resetting Certificate Area, Issue Date and Valid Date's to null, in saveCurrentCertificate() in pePersonnelFunctions!");
            ex.printStackTrace();
        }//catch
        closePreparedStatement(resetCertPS);
        
        return true;
    }//saveCurrentCertificate()
    
    // Returns true when peCertHis already holds a row for ref whose non-blank fields all equal the
    // given ones. Blank fields are left out of the WHERE clause, so they match anything. When
    // every field is blank no query runs and the result is false; saveCurrentCertificate only
    // calls this with a non-blank type or number, so at least one condition is always added there.
    // Errors are printed and read as not found.
    private static boolean checkCertificateHistory(Statement coStmt, String ref, String certType, String certNo, String certSuffix, String certExcept, String certArea, String certIssue, String certValid) {

		DataLink link = new DataLink( createCOConnection(getCurrentYear()) );

		//new Statement
        try {
            // The coStmt argument is replaced by a Statement from link; the SQL below is prepared
            // on link, so coStmt only serves the null check.
            coStmt = link.createStatement();
            System.out.println("Central Office Statement established, in createCOStatement() in pePersonnelFunctions!");
        } catch (Exception ex) {
            System.out.println("An error occurred while creating Central Office Statement, in createCOStatement() in pePersonnelFunctions!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, in createCOStatement() in pePersonnelFunctions!", "Connection Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }//catch
        
        if (coStmt == null) {//if the Statement has not been established
            coStmt = createCOStatement(getCurrentYear());
            if (coStmt == null) {//if connection was not established
                JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in checkCertificateHistory() in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                return false;
            }//if no connection
        }//if no statement
        
        boolean recordFound = false;
        // ref is always the first parameter; each non-blank field then appends one condition and
        // one parameter in the same order, keeping placeholders and values aligned for
        // setParameters. Example: ref "42", type "A" and only suffix "X" otherwise gives ref = ?,
        // certType = ?, certSuffix = ? bound to "42", "A", "X".
        String sql = "select recnum from pecerthis where ref = ? ";
        String queryPieces = "";
        Vector params = new Vector();
        params.add(ref);
        if (!certType.equals("")) {
            queryPieces = " and certType = ? ";
            params.add(certType);
        }//if certificate type is used
        if (!certNo.equals("")) {
            queryPieces += " and certNo = ? ";
            params.add(certNo);
        }//if certificate number is used
        if (!certSuffix.equals("")) {
            queryPieces += " and certSuffix = ? ";
            params.add(certSuffix);
        }//if certificate suffix is used
        if (!certExcept.equals("")) {
            queryPieces += " and certExcept = ? ";
            params.add(certExcept);
        }//if certificate exemption is used
        if (!certArea.equals("")) {
            queryPieces += " and certArea = ? ";
            params.add(certArea);
        }//if certificate area is used
        // Dates are compared in the text form getValue produced from personalinfo; setParameters
        // binds them with Types.OTHER, leaving the conversion to the database.
        if (!certIssue.equals("")) {
            queryPieces += " and issueDate = ? ";
            params.add(certIssue);
        }//if certificate issue date is used
        if (!certValid.equals("")) {
            queryPieces += " and validDate = ? ";
            params.add(certValid);
        }//if certificate valid date is used
        
        if (!queryPieces.equals("")) {//if query piece is used
            sql += queryPieces;
            ResultSet rs = null;
            PreparedStatement certHisPS = null;
            try {
                certHisPS = link.prepareStatement(sql, true);
                setParameters(certHisPS, params);
                rs = certHisPS.executeQuery();
                // Any matching row is enough; how many exist does not matter.
                if (rs.first()) {//certificate already saved
                    recordFound = true;
                }//if already saved in Certificate History Table
            } catch(Exception ex) {
                System.out.println("An error occurred while checking to see if Certificate is already saved in the Certificate History Table, in checkCertificateHistory() in pePersonnelFunctions!");
                ex.printStackTrace();
            }//catch
            closeResultSet(rs);
            closePreparedStatement(certHisPS);
        }//if any field pieces were not empty
        return recordFound;
    }//checkCertificateHistory()
    
    // Binds values in order to placeholders 1 to n with setObject and Types.OTHER, so each value
    // is sent without a fixed SQL type and the database converts it to the type of the column it
    // meets. The vector's order must match the order of the ? marks, and a SQLException from any
    // binding propagates to the caller.
    private static void setParameters(PreparedStatement ps, Vector values) throws SQLException {
        for (int i = 0; i < values.size(); i++) {
            ps.setObject(i + 1, values.elementAt(i), Types.OTHER);
        }
    }//setParameters()
    
    // setSelectedItem on a non-editable box leaves the selection unchanged when value is not one
    // of its items, so an earlier selection can survive this call.
    public static void setComboBoxSelection(JComboBox temp, String value) {
        temp.setSelectedItem(value);
    }//setComboBoxSelection
    
    // Same selection rule, and the background colour is set whether or not value was found.
    public static void setComboBoxSelection(JComboBox temp, String value, Color newColor) {
        temp.setSelectedItem(value);
        temp.setBackground(newColor);
    }//setComboBoxSelection
    
    // Returns the selected item's text trimmed, with the literal text "null" mapped to an empty
    // string. With no selection, getSelectedItem returns null and toString throws a
    // NullPointerException, so the box must have a selection.
    public static String getComboBoxSelection(JComboBox temp) {
        String selectedItem = temp.getSelectedItem().toString();
        selectedItem = selectedItem.equals("null") ? "" : selectedItem.trim();
        return selectedItem;
    }//getComboBoxSelection
    
    // Case-insensitive comparison of the selected item's text with tempString, without trimming
    // either side; a box with no selection or a null tempString throws.
    public static boolean getComboBoxBooleanSelection(JComboBox temp, String tempString) {
        if (temp.getSelectedItem().toString().toUpperCase().equals(tempString.toUpperCase())) {
            return true;
        } else {
            return false;
        }//else return false
    }//getComboBoxBooleanSelection
    
    // Joins two trimmed strings with ", " only when both are non-blank: ("A", "B") gives "A, B",
    // ("", "B") gives "B", ("A", null) gives "A", and two blanks give an empty string.
    public static String appendStrings(String s1, String s2) {
        s1 = (s1 == null) ? "" : s1.trim();
        s2 = (s2 == null) ? "" : s2.trim();
        String myValue = "";
        if (s1.equals("")) {//s1 is empty
            myValue = s2;
        } else {//s1 is not empty
            if (!s2.equals("")) {//s2 is not empty
                myValue = s1 + ", " + s2;
            } else {//s2 is empty
                myValue = s1;
            }//else s2 is empty
        }//else s1 is not empty
        return myValue;
    }//appendStrings()
    
    // Returns the text before the first space of the trimmed input, the code part of a "CODE
    // description" entry: "AB Math" gives "AB". Input without a space, and blank or null input,
    // comes back trimmed as is.
    public static String getCode(String s) {
        s = (s == null) ? "" : s.trim();
        if (!s.equals("")) {
            // After trimming, a space can no longer be at index 0, so this test is true whenever
            // the string contains a space at all.
            if (s.indexOf(" ") > 0) {
                try {
                    return s.substring(0, s.indexOf(" ")).trim();//first space
                } catch (Exception ex) {
                    System.out.println("An error occurred while retrieving the code for the selected item \'" + s + "\', in getCode(String) in pePersonnelFunctions!");
                    ex.printStackTrace();
                    return s;
                }//catch
            } else {//no space
                return s;
            }//else no first space
        }//if string not empty
        else {
            return s;
        }//else
    }//getCode
    
    // Same as getCode but cuts at the first dash: "12-Name" gives "12". A dash in the first
    // position fails the > 0 test, so "-12" is returned whole.
    public static String getDOECode(String s) {
        s = (s == null) ? "" : s.trim();
        if (!s.equals("")) {
            if (s.indexOf("-") > 0) {
                try {
                    return s.substring(0, s.indexOf("-")).trim();//first dash
                } catch (Exception ex) {
                    System.out.println("An error occurred while retrieving the code for the selected item \'" + s + "\', in getCode(String) in pePersonnelFunctions!");
                    ex.printStackTrace();
                    return s;
                }//catch
            } else {//no dash
                return s;
            }//else no first dash
        }//if string not empty
        else {
            return s;
        }//else
    }//getDOECode    
    
    // Returns everything after the first space, trimmed: "AB Math Dept" gives "Math Dept". Without
    // a space the whole trimmed string comes back, so a bare code is its own description.
    public static String getCodeDescription(String s) {//text after the first space
        s = (s == null) ? "" : s.trim();
        if (!s.equals("")) {
            if (s.indexOf(" ") > 0) {
                try {
                    return s.substring(s.indexOf(" ")).trim();
                } catch (Exception ex) {
                    System.out.println("An error occurred while retrieving the code description for the selected item \'" + s + "\', in getCodeDescription(String) in pePersonnelFunctions!");
                    ex.printStackTrace();
                    return s;
                }//catch
            } else {//no space
                return s;
            }//else no first space
        }//if string not empty
        else {
            return s;
        }//else
    }//getCodeDescription
    
    // Builds a throwaway JComboBox from the named manual section and looks up the first item that
    // starts with the code s; blank or null s returns an empty string without reading the section.
    public static String getCodeItemFromJComboBox(String s, String manualSection) {
        s = (s == null) ? "" : s.trim();
        if (!s.equals("")) {
            return getCodeItemFromJComboBox(s, new JComboBox(createManualSectionVector(manualSection)));
        }
        return "";
    }//getCodeItemFromJComboBox
    
    // Same lookup over a caller-supplied vector; the vector is wrapped in a new JComboBox, so the
    // caller's own boxes keep their selection.
    public static String getCodeItemFromJComboBox(String s, Vector sectionVector) {
        s = (s == null) ? "" : s.trim();
        if (!s.equals("")) {
            return getCodeItemFromJComboBox(s, new JComboBox(sectionVector));
        }
        return "";
    }//getCodeItemFromJComboBox
    
    // Walks the items in order and returns the first whose trimmed, upper-cased text starts with s
    // upper-cased; it is a prefix test, so code "1" returns "10 Ten" if that item comes before "1
    // One". Each candidate is selected in turn, so a caller's box is left selecting the match, or
    // its last item when nothing matches. Blank s or a null box gives an empty string.
    public static String getCodeItemFromJComboBox(String s, JComboBox jcmbbxTemp) {//item that starts with the given code
        s = (s == null) ? "" : s.trim();
        if ((!s.equals("") && (jcmbbxTemp != null))) {
            for (int i = 0; i < jcmbbxTemp.getItemCount(); i++) {
                jcmbbxTemp.setSelectedIndex(i);
                if (jcmbbxTemp.getSelectedItem().toString().trim().toUpperCase().startsWith(s.toUpperCase())) {
                    return jcmbbxTemp.getSelectedItem().toString().trim();
                }//if valid code item
            }//for all combo box items
        }//if string not empty
        return "";//invalid code item
    }//getCodeItemFromJComboBox
        
    // Looks up by description instead of code: each item's text after its first space is compared
    // case-insensitively as a prefix with s, so "sci" finds "SC Science". The full item text is
    // returned, or an empty string when none matches.
    public static String getCodeItemFromDescription(String s, String manualSection) {
        s = (s == null) ? "" : s.trim();
        if (!s.equals("")) {
            JComboBox temp = new JComboBox(createManualSectionVector(manualSection));
            for (int i = 0; i < temp.getItemCount(); i++) {
                temp.setSelectedIndex(i);
                // Items without a space use their whole text as the description, so s can also
                // match such a bare code.
                if (getCodeDescription(temp.getSelectedItem().toString()).toUpperCase().startsWith(s.toUpperCase())) {
                    return temp.getSelectedItem().toString().trim();
                }//if valid code item
            }//for all combo box items
        }//if string not empty
        return "";//invalid code item
    }//getCodeItemFromDescription
    
    // Same description search over the given vector, wrapped in a temporary box so no caller's box
    // changes selection.
    public static String getCodeItemFromDescription(String s, Vector sectionVector) {
        s = (s == null) ? "" : s.trim();
        if (!s.equals("")) {
            JComboBox temp = new JComboBox(sectionVector);
            for (int i = 0; i < temp.getItemCount(); i++) {
                temp.setSelectedIndex(i);
                if (getCodeDescription(temp.getSelectedItem().toString()).toUpperCase().startsWith(s.toUpperCase())) {
                    return temp.getSelectedItem().toString().trim();
                }//if valid code item
            }//for all combo box items
        }//if string not empty
        return "";//invalid code item
    }//getCodeItemFromDescription
    
    // Reads the manual section and returns the description part of the first entry whose text
    // starts with code, ignoring case; an entry with no space is returned whole. A blank code, or
    // no entry with that prefix, gives an empty string. Matching is by prefix, so code "1" can
    // return the description of an entry "12 Twelve" that comes first.
    public static String getCodeDescriptionFromVector(String code, String manualSection) {
        code = (code == null) ? "" : code.trim();
        if (!code.equals("")) {
            Vector v = createManualSectionVector(manualSection);
            for (int i = 0; i < v.size(); i++) {
                String temp = (v.get(i).toString() == null) ? "" : v.get(i).toString().trim();
                if (temp.toUpperCase().startsWith(code.toUpperCase())) {//if code is found
                    if (temp.indexOf(" ") > 0) {
                        try {
                            return temp.substring(temp.indexOf(" ")).trim();
                        } catch (Exception ex) {
                            System.out.println("An error occurred while retrieving the code description for the selected item \'" + code + "\', in getCodeDescriptionFromVector(String, String) in pePersonnelFunctions!");
                            ex.printStackTrace();
                            return temp;
                        }//catch
                    } else {//no space
                        return temp;
                    }//else no first space after code
                }//if code is found
            }//for all items in vector
        }//if code is not empty
        return "";
    }//getCodeDescriptionFromVector()
    
    // Same search as getCodeDescriptionFromVector over a vector the caller already holds, which
    // avoids reading the manual section again; a null v throws once a non-blank code is given.
    public static String getCodeDescriptionFromExistingVector(String code, Vector v) {
        code = (code == null) ? "" : code.trim();
        if (!code.equals("")) {
            for (int i = 0; i < v.size(); i++) {
                String temp = (v.get(i).toString() == null) ? "" : v.get(i).toString().trim();
                if (temp.toUpperCase().startsWith(code.toUpperCase())) {//if code is found
                    if (temp.indexOf(" ") > 0) {
                        try {
                            return temp.substring(temp.indexOf(" ")).trim();
                        } catch (Exception ex) {
                            System.out.println("An error occurred while retrieving the code description for the selected item \'" + code + "\', in getCodeDescriptionFromExistingVector(String, Vector) in pePersonnelFunctions!");
                            ex.printStackTrace();
                            return temp;
                        }//catch
                    } else {//no space
                        return temp;
                    }//else no first space after code
                }//if code is found
            }//for all items in vector
        }//if code is not empty
        return "";
    }//getCodeDescriptionFromExistingVector()
    
    // Creates a new manualReader on every call and returns its vector for the section; nothing is
    // cached in this class, so each helper that needs a section asks for it again.
    public static Vector createManualSectionVector(String manualSection) {
        manualReader loader = new pams.misc.manualReader();
        return loader.getVector(manualSection);
    }//createManualSectionVector()
    
    // Concatenates every entry's text followed by the separator, so the result ends with a
    // separator: entries "A" and "B" with ";" give "A;B;". A null separator joins entries with
    // nothing in between; a null vector yields an empty string.
    public static String createManualSectionString(String manualSection, String separator) {
        separator = (separator == null) ? "" : separator;
        manualReader loader = new pams.misc.manualReader();
        StringBuffer myValue = new StringBuffer("");
        Vector tempV = loader.getVector(manualSection);
        if (tempV != null) {
            for (int i = 0; i < tempV.size(); i++) {
                myValue.append(tempV.elementAt(i).toString() + separator);
            }//for all rows in manualReader
        }//if items were able to get loaded
        return myValue.toString();
    }//createManualSectionString
    
    // Joins the non-blank values of columns pehqarea1 through pehqarea14 (the loop stops before
    // 15) with ", ", skipping gaps: area1 "X" and area3 "Y" give "X, Y". Each column is read
    // through getValue, so a result set lacking one of these columns shows an error dialog for it.
    public static String getHQAreas(ResultSet rs) {
        String hqAreas = "";
        for (int i=1; i<15; i++) {
            if (!getValue(rs, "pehqarea" + i).equals("")) {//field is used
                if (hqAreas.equals("")) {//first item
                    hqAreas = getValue(rs, "pehqarea" + i);
                } else {//second or more item
                    hqAreas += ", " + getValue(rs, "pehqarea" + i);
                }//else second or more item
            }//if field is used
        }//for all fields
        return hqAreas;
    }//getHQAreas()
    
    // Pairs each non-blank pehqareaN with pehqhowN in parentheses: area1 "X" with how1 "M" and
    // area3 "Y" with how3 "N" give "(X M), (Y N)". A blank method still leaves the space, as in
    // "(X )".
    public static String getHQAreasAndMethods(ResultSet rs) {
        String hqAreas = "";
        for (int i=1; i<15; i++) {
            if (!getValue(rs, "pehqarea" + i).equals("")) {//field is used
                if (hqAreas.equals("")) {//first item
                    hqAreas = "(" + getValue(rs, "pehqarea" + i) + " " + getValue(rs, "pehqhow" + i) + ")";
                } else {//second or more item
                    hqAreas += ", (" + getValue(rs, "pehqarea" + i) + " " + getValue(rs, "pehqhow" + i) + ")";
                }//else second or more item
            }//if field is used
        }//for all fields
        return hqAreas;
    }//getHQAreasAndMethods()
    
    // Returns the column as a java.sql.Date, which is a java.util.Date, or null for SQL NULL; a
    // read error also returns null after a console trace and an error dialog.
    public static java.util.Date getDate(ResultSet rs, String fieldname) {
        java.util.Date temp = null;
        try {
            temp = rs.getDate(fieldname);
        } catch (Exception ex) {
            System.out.println("An error occurred while retrieving Date for \'" + fieldname + "\', in getDate(ResultSet, String) in pePersonnelFunctions!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while retrieving Date for \'" + fieldname + "\', in getDate(ResultSet, String) in pePersonnelFunctions: " + ex.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }//catch
        return temp;
    }//getDate
    
    // Turns a stored code into the full combo item that starts with it, searching the given box by
    // prefix; a blank column gives an empty string. The search changes the box's selection as
    // described at getCodeItemFromJComboBox.
    public static String getValue(ResultSet rs, String fieldname, PAMSComboBox box) {
        String temp = getValue(rs, fieldname);
        if (temp.equals("")) {
            return "";//field contains no code
        } else {//code exists
            return getCodeItemFromJComboBox(temp, box);//return the full description combo box item
        }//else code exists
    }//getValue() for a JComboBox
    
    // Reads a column as trimmed text, with SQL NULL and read errors both giving an empty string;
    // errors such as an unknown column name also raise a dialog, so loops over optional columns
    // show one dialog per missing column.
    public static String getValue(ResultSet rs, String fieldname) {
        String temp = "";
        try {
            temp = rs.getString(fieldname);
        } catch (Exception ex) {
            System.out.println("An error occurred while retrieving value for \'" + fieldname + "\', in getValue(ResultSet, String) in pePersonnelFunctions!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while retrieving value for \'" + fieldname + "\', in getValue(ResultSet, String) in pePersonnelFunctions: " + ex.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }//catch
        return (temp == null) ? "" : temp.trim();
    }//getValue
    
    // Index-based variant, 1-based as in JDBC; on error it prints the column name when the
    // metadata allows, shows no dialog, and returns an empty string.
    public static String getValue(ResultSet rs, int i) {
        String temp = "";
        try {
            temp = rs.getString(i);
        } catch (Exception ex) {
            try {
                System.out.println("An error occurred while getting value for column name: " + rs.getMetaData().getColumnName(i) + ", in getValue(ResultSet, int) in pePersonnelFunctions!");
            } catch(Exception exp) {
                System.out.println("Unable to get column name, in getValue(ResultSet, int) in pePersonnelFunctions: " + exp);
            }
            System.out.println("An error occurred while getting value, in getValue(ResultSet, int) in pePersonnelFunctions: " + ex);
        }//catch
        return (temp == null) ? "" : temp.trim();
    }//getValue
    
    // Deletes, one at a time, the character at each position where unwantedCharacter occurs, then
    // trims: "a-b-c" with "-" gives "abc". Each pass removes only one character, so a longer
    // argument loses just its first character per occurrence; the trim runs after removal, so
    // spaces that end up at either end are dropped too.
    public static String removeAllUnwantedCharacters(String temp, String unwantedCharacter) {
        temp = (temp == null) ? "" : temp.trim();
        if (!temp.equals("")) {
            while (temp.indexOf(unwantedCharacter) != -1) {
                try {
                    temp = temp.substring(0, temp.indexOf(unwantedCharacter)) + temp.substring(temp.indexOf(unwantedCharacter) + 1);
                } catch (Exception ex) {
                    System.out.println("An error occurred while removing all unwanted \'" + unwantedCharacter + "\' in the string \'" + temp + "\', in removeAllUnwantedCharacters(String, String) in pePersonnelFunctions!");
                    ex.printStackTrace();
                }//catch
            }//while string contains the unwanted character
            return temp.trim();
        }//if string is not empty
        else {
            return temp;
        }//else return string as is
    }//removeAllUnwantedCharacters()
    
    // Replaces the first character of each occurrence of unwantedCharacter with
    // replacementCharacter until none remain, then trims: "a/b/c" with "/" and "-" gives "a-b-c".
    // The replacement must not contain unwantedCharacter, or each pass creates a new match and the
    // loop does not end.
    public static String replaceAllUnwantedCharacters(String temp, String unwantedCharacter, String replacementCharacter) {
        temp = (temp == null) ? "" : temp.trim();
        if (!temp.equals("")) {
            while (temp.indexOf(unwantedCharacter) != -1) {
                try {
                    temp = temp.substring(0, temp.indexOf(unwantedCharacter)) + replacementCharacter + temp.substring(temp.indexOf(unwantedCharacter) + 1);
                } catch (Exception ex) {
                    System.out.println("An error occurred while replacing all unwanted \'" + unwantedCharacter + "\' in the string \'" + temp + "\', in replaceAllUnwantedCharacters(String, String, String) in pePersonnelFunctions!");
                    ex.printStackTrace();
                }//catch
            }//while string contains the unwanted character
            return temp.trim();
        }//if string is not empty
        else {
            return temp;
        }//else return string as is
    }//replaceAllUnwantedCharacters()
    
    // Formats the current time with a SimpleDateFormat pattern; an invalid or null pattern is
    // caught, shown in a dialog, and returns an empty string.
    public static String getCurrentDateFromComputer(String format) {
        String myDate = "";
        try {
            myDate = new SimpleDateFormat(format).format(new java.util.Date());
        } catch (Exception ex) {
            myDate = "";
            System.out.println("An error occurred while Formatting Date to be in \'" + format + "\' format, in getCurrentDateFromComputer() in pePersonnelFunctions!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while Formatting Date to be in \'" + format + "\' format!", "Error", JOptionPane.ERROR_MESSAGE);
        }//catch
        return myDate;
    }//getCurrentDateFromComputer()
    
    // Same result as getCurrentDateFromComputer, taking the current time from a new
    // GregorianCalendar instead.
    public static String getCurrentDate(String format) {
        String myDate = "";
        try {
            myDate = new SimpleDateFormat(format).format(new GregorianCalendar().getTime());
        } catch (Exception ex) {
            myDate = "";
            System.out.println("An error occurred while Formatting Date to be in \'" + format + "\' format, in getCurrentDate() in pePersonnelFunctions!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while Formatting Date to be in \'" + format + "\' format!", "Error", JOptionPane.ERROR_MESSAGE);
        }//catch
        return myDate;
    }//getCurrentDate()
    
    // Builds "MM/dd/yyyy  h:m:s" by hand: month and day are zero-padded, the time parts are not,
    // and Calendar.HOUR is the 12-hour field from 0 to 11 with no AM or PM marker. Example: month
    // 3, day 5, at 2:07:09 in the afternoon gives "03/05/<year>  2:7:9", with two spaces before
    // the time.
    public static String getCurrentDateAndTime() {
        GregorianCalendar dateToday = new GregorianCalendar();
        String curTime = String.valueOf(dateToday.get(Calendar.HOUR));
        curTime += ":" + String.valueOf(dateToday.get(Calendar.MINUTE));
        curTime += ":" + String.valueOf(dateToday.get(Calendar.SECOND));
        String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
        String dateMonth = String.valueOf(dateToday.get(Calendar.MONTH) + 1);
        if (dateMonth.length() < 2) {
            dateMonth = "0" + dateMonth;
        }
        String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
        if (dateDay.length() < 2) {
            dateDay = "0" + dateDay;
        }
        return dateMonth + "/" + dateDay + "/" + dateYear + "  " + curTime;
    }//getCurrentDateAndTime()
    
    // A blank or null date returns null without a dialog; otherwise the text is parsed with
    // format, and a parse failure shows errorMessage and also returns null. SimpleDateFormat is
    // lenient by default, so out-of-range parts such as a month of 13 roll over instead of
    // failing.
    public static java.util.Date getDateFromTextField(String date, String format, String errorMessage) {
        java.util.Date myDate = null;
        date = formatDate(date);
        
        if (date != null) {//parse date using the given format
            try {
                myDate = new SimpleDateFormat(format).parse(date);
            } catch (Exception ex) {
                System.out.println("An error occurred while parsing Date: \'" + date + "\' to be in \'" + format + "\' Format, in getDateFromTextField() in pePersonnelFunctions!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, errorMessage, "Error", JOptionPane.ERROR_MESSAGE);
            }//catch
        }//if not empty or null
        return myDate;
    }//getDateFromTextField()
    
    // No reformatting happens here: null or blank text becomes null, and anything else is returned
    // trimmed, which lets getDateFromTextField skip parsing for empty fields.
    public static String formatDate(String date) {
        date = (date == null) ? "" : date.trim();
        if (date.equals("")) {
            return null;
        } else {//date is not empty
            return date;
        }//else date is not empty
    }//formatDate()
    
    // Formats date with the pattern; a null date gives an empty string silently, while a bad
    // pattern shows errorMessage and also gives an empty string.
    public static String formatDateToString(java.util.Date date, String format, String errorMessage) {
        String myDate = "";
        if (date != null) {//format date
            try {
                myDate = new SimpleDateFormat(format).format(date);
            } catch (Exception ex) {
                System.out.println("An error occurred while formatting Date: \'" + date + "\' to be in \'" + format + "\' Format, in formatDateToString() in pePersonnelFunctions!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, errorMessage, "Error", JOptionPane.ERROR_MESSAGE);
            }//catch
        }//if not empty or null
        return myDate;
    }//formatDateToString()
    
    // Returns the fiscal year as the calendar year in which it began, with July as the first
    // month: January to June return the previous year, July to December the current one. Example:
    // in month 3 of year Y the result is Y-1, in month 7 it is Y.
    public static String getCurrentFiscalYear() {
        GregorianCalendar dateToday = new GregorianCalendar();
        int month = dateToday.get(Calendar.MONTH) + 1;
        int year = dateToday.get(Calendar.YEAR);
        if (month < 7) {
            return Integer.toString(year - 1);
        } else {
            return Integer.toString(year);
        }
    }//getCurrentFiscalYear()
    
    // Combines the first two digits of the current four-digit year with the first two characters
    // of getCurrentSchoolYear(): a school year string starting "47" and a current year starting
    // "20" give "2047". A school year shorter than two characters throws inside the try, and the
    // method then returns an empty string. Most database helpers pass this value to
    // createCOConnection, which ignores it.
    public static String getCurrentYear() {
        GregorianCalendar dateToday = new GregorianCalendar();
        String year = String.valueOf(dateToday.get(Calendar.YEAR));
        try {
            return year.substring(0, 2) + getCurrentSchoolYear().substring(0, 2);
        } catch (Exception ex) {
            System.out.println("An error occurred while performing substring on year \'" + year + "\' or current school year \'" + getCurrentSchoolYear() + "\', in getCurrentYear() in pePersonnelFunctions!");
            ex.printStackTrace();
            return "";
        }//catch
    }//getCurrentYear()
    
    // Expands the two-digit year at the start of the input to four digits, with 50 as the pivot:
    // below 10 gets "200", 10 to 49 gets "20", 50 and above gets "19". Only the first two
    // characters are read, so session codes work directly: "0506" gives "2005", "47" gives "2047",
    // "9900" gives "1999". "ALL" and blank input are returned unchanged.
    public static String formatYear(String year) {
        year = (year == null) ? "" : year.trim();
        if (!year.equals("") && !year.equals("ALL")) {//year is not empty
            int year2 = 0;
            String value = "";
            try {
                // A non-numeric prefix makes parseInteger return -1, mapped to 0 below, and a
                // one-character input makes substring throw, leaving year2 at 0; both end as
                // "2000".
                year2 = parseInteger(year.substring(0, 2));
            } catch (Exception ex) {
                System.out.println("An error occurred while performing substring on year: \'" + year + "\', in formatYear(String) in pePersonnelFunctions!");
                ex.printStackTrace();
            }//catch
            if (year2 == -1) {
                year2 = 0;
            }//if year parse error occurs
            if (year2 < 50) {
                if (year2 < 10) {
                    value = "200" + year2;
                } else {
                    value = "20" + year2;
                }//if year is less than 10
            } else {
                value = "19" + year2;
            }//if year is less than 50
            return value;
        } else {//year is empty
            return year;
        }//else year is empty
    }//formatYear()
    
    // Delegates to GetCurrYear; getCurrentYear uses only the first two characters of the result.
    public static String getCurrentSchoolYear() {
        return new pams.misc.GetCurrYear().getDate();
    }//getCurrentSchoolYear()
    
    // Works out a four-character session code from the computer clock, the two-digit start year
    // followed by the two-digit end year. Months 8 to 12 start a new school year and months 1 to 7
    // belong to the one that started the calendar year before: "09/2030" gives "3031", "03/2030"
    // gives "2930". July counts as the end of a school year here, whereas getCurrentFiscalYear
    // counts it as the start.
    public String getCurrentSchoolYearFromComputer() {
        String session = "";        
        String myDate = "";
        try {
            myDate = new SimpleDateFormat("MM/yyyy").format(new java.util.Date());
        } catch (Exception ex) {
            myDate = "";
            System.out.println("An error occurred while Formatting Date to be in \'MM/yyyy\' format, in getCurrentSchoolYearFromComputer() in pePersonnelFunctions!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while Formatting Date to be in \'MM/yyyy\' format!", "Error", JOptionPane.ERROR_MESSAGE);
        }//catch
        
        if (!myDate.equals("")) {
            String year = "";
            String month = "";
            try {
                year = myDate.substring(myDate.indexOf("/") + 1, myDate.length());
            } catch (Exception ex) {
                System.out.println("An error occurred while performing Year substring on date: \'" + myDate + "\', in getCurrentSchoolYearFromComputer() in pePersonnelFunctions!");
                ex.printStackTrace();
            }//catch
            
            try {
                month = myDate.substring(0, myDate.indexOf("/"));
            } catch (Exception ex) {
                System.out.println("An error occurred while performing Month substring on date: \'" + myDate + "\', in getCurrentSchoolYearFromComputer() in pePersonnelFunctions!");
                ex.printStackTrace();
            }//catch
            
            // parseInteger yields -1 for a part that failed to extract, and either -1 leaves
            // session empty.
            int currentMonth = parseInteger(month);
            int currentYear = parseInteger(year);
            
            try {
                if (currentMonth != -1) {
                    if (currentMonth > 7) {//school year begins
                        if (currentYear != -1) {
                            // The end year is computed from the full four-digit year before
                            // cutting, so the turn of a century works: start year 2099 gives "99"
                            // plus "00", that is "9900".
                            session = year.substring(2, 4) + String.valueOf(currentYear + 1).substring(2, 4);//get session
                        }//if year was parsed
                    } else {//school year ends
                        if (currentYear != -1) {
                            session = String.valueOf(currentYear - 1).substring(2, 4) + year.substring(2, 4);//get session
                        }//if year was parsed
                    }//else school year ends
                }//if month was parsed
            } catch (Exception ex) {
                System.out.println("An error occurred while performing Session substring on year: \'" + year + "\', in getCurrentSchoolYearFromComputer() in pePersonnelFunctions!");
                ex.printStackTrace();
            }//catch        
        }//if there is a date
        return session;
    }//getCurrentSchoolYearFromComputer()
    
    // Turns a four-digit year into the session code that starts in it: "2005" gives "05" plus 6
    // padded to "06", so "0506", and "2009" gives "0910". Only characters from index 2 onward are
    // used, so the input must be longer than two characters; otherwise, and when that tail is not
    // numeric, the result is empty. "ALL" passes through unchanged.
    public static String formatSchoolYear(String year) {
        year = (year == null) ? "" : year.trim();
        if (!year.equals("")) {
            if (year.equals("ALL")) {
                return year;
            }
            if (year.length() > 2) {
                try {   
                    int endYear = Integer.parseInt(year.substring(2)) + 1;
                    if (endYear < 10) {
                        // Adding the int 0 to a String appends the character "0", which pads
                        // single-digit end years to two digits.
                        return year.substring(2) + 0 + endYear;
                    } else {
                        // There is no cap at two digits: a tail of "99" gives "99100".
                        return year.substring(2) + endYear;
                    }//endYear 2 digits

                } catch(NumberFormatException nfe) {
                    System.out.println("An error occurred while formatting year: \'" + year + "\', in formatSchoolYear(String) in pePersonnelFunctions!");
                    nfe.printStackTrace();
                } catch (Exception ex) {
                    System.out.println("An error occurred while performing substring on year: \'" + year + "\', in formatSchoolYear(String) in pePersonnelFunctions!");
                    ex.printStackTrace();
                }//catch
            }//if string length is greater than 2
        }//if year is not empty
        return "";
    }//formatSchoolYear()
    
	// Returns a Statement on the central office connection, or null after a console trace and an
	// error dialog when the DataLink cannot create one. Year only reaches createCOConnection,
	// which ignores it, so the result does not depend on Year.
	public static Statement createCOStatement(String Year) {
        Statement coStmt = null;

		DataLink link = new DataLink( createCOConnection(Year) );
		
		try {
            coStmt = link.createStatement();			
            System.out.println("Central Office Statement established, in createCOStatement() in pePersonnelFunctions!");
        } catch (Exception ex) {
            System.out.println("An error occurred while creating Central Office Statement, in createCOStatement() in pePersonnelFunctions!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, in createCOStatement() in pePersonnelFunctions!", "Connection Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }//catch
        return coStmt;
    }//createCOStatement()

    // Returns whatever Master.getCOConnection() provides; the Year parameter is not used, so every
    // caller in this class ends up on that connection regardless of the year it passes.
    public static Connection createCOConnection(String Year) {
		return pams.Master.getCOConnection();
    }//createCOConnection()
    
    private static Connection determineConnection(String Year) {
        /********************CHECK CONNECTION*****************/
        DataLink localLink = new DataLink(
			pams.misc.PAMSFrame.getConnection());

		Connection connect = pams.misc.PAMSFrame.getConnection();
		if (localLink == null) {//no connection made
            return null;
        }//if no connection
        
		
        Statement stmt = null;
        try {
            stmt = localLink.createStatement();
            System.out.println("Local Statement established, in determineConnection() in pePersonnelFunctions!");
        } catch (Exception ex) {
            System.out.println("An error occurred while creating Local Statement established, in determineConnection() in pePersonnelFunctions!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating Local Statement established, in determineConnection() in pePersonnelFunctions!", "Connection Error", javax.swing.JOptionPane.ERROR_MESSAGE);
            return null;
        }//catch
        
        if (stmt == null) {//no statement, don't continue
            return null;
        }//if no statement
		
        String school = "";
        String schoolIP = "";
        try {
            schoolIP = connect.getMetaData().getURL();
            System.out.println("In determineConnection() in pePersonnelFunctions, School Connection URL: " + schoolIP);
        } catch (Exception ex) {
            System.out.println("An error occurred while retrieving the IP Address of the Local Connection, in createCOConnection()!");
            ex.printStackTrace();
        }
        schoolIP = (schoolIP == null) ? "" : schoolIP.trim();
        
        if (schoolIP.equals("")) {//school IP is empty
            return null;
        }//if school IP is empty
        
        if (schoolIP.toUpperCase().startsWith("JDBC:POSTGRESQL://")) {//connection to PostgreSQL
            schoolIP = schoolIP.substring(18);
            if (schoolIP.indexOf("/") != -1) {//database IP Address is found
                schoolIP = schoolIP.substring(0, schoolIP.indexOf("/"));
                
                System.out.println("Local Connection IP Address: \'" + schoolIP + "\', in determineConnection() in pePersonnelFunctions!");
                
                if (schoolIP.contains("127.0.0.1")) {//localHost
					System.out.println("Local Connection is the local computer, using local connection, in determineConnection() in pePersonnelFunctions!");
					return connect;//use local Database Connection
				}//if local Database
				
				ResultSet rs = null;
                String sql = null;
                String coIP = "";
                String district = "";

				if (!Year.toUpperCase().equals("ALL")) {//school years are used
                    sql = "select sppamsisite, spdistrict from sponsor where spyear = '" + formatSchoolYear(Year) + "' and spschool = '700'";
                } else {//school years are not used
                    sql = "select sppamsisite, spdistrict from sponsor where spschool = '700'";
                }//else school years are not used
				try {
                    rs = localLink.executeQuery(sql, true);
                    if (!rs.first()) {//no Central Office record
                        closeResultSet(rs);
                        return null;
                    }//if IP Address could not be found
                    
                    rs.beforeFirst();
                    while (rs.next() && (coIP.equals(""))) {//until a Central Office IP Address is found
                        coIP = rs.getString("sppamsisite");
                        coIP = (coIP == null) ? "" : coIP.trim();
                        district = rs.getString("spdistrict");
                        district = (district) == null ? "" : district.trim();
                    }//while no Central Office IP Address yet
				} catch(SQLException sqle) {
					System.out.println("An error occurred while determining connection to use, in determine_connection() in pePersonnelFunctions!");
					sqle.printStackTrace();
                    return null;
                }//catch
                
                if (coIP.equals("")) {//Central Office IP Address doesn't exist
                    closeResultSet(rs);
                    return null;
                }//if Central Office IP Address is empty
                
				closeResultSet(rs);
				//compare IP Addresses
                if (!schoolIP.equals(coIP)) {//IP Addresses do NOT match
					if (district.equals("101")) {//SSD, use local connection
						System.out.println("Connected to SSD, using local connection even though School IP address: \'" + schoolIP + "\' does not match the Central Office IP Addrress: \'" + coIP + "\' !");
						return connect;
					} else {//don't allow connection, information not from Central Office
						System.out.println("School IP address: \'" + schoolIP + "\' does not match the Central Office IP Addrress: \'" + coIP + "\' !");
						return null;
					}//else no connection is allowed
				}//if IP Addresses do NOT match
				else {//IP Addresses matched
					System.out.println("School IP address: \'" + schoolIP + "\' matches the Central Office IP Addrress: \'" + coIP + "\' !");
					return connect;
				}//else IP Addresses matched
            }//if database IP Address is found
        }//if connection to PostgreSQL
        /*****************DONE CHECK CONNECTION*****************/
        return null;
    }//determineConnection()
    
    // Opens miscCalendar at the given position with the field's current text and copies the chosen
    // date back into the field with slashes turned into dashes, or clears the field when
    // UsersInputDate is null. The field is read right after the constructor returns, so the user's
    // choice must already be stored by then.
    public static void showCalendar(JTextField datetxt, String title, int Xpos, int Ypos, JFrame parentFrame) {
        String myDate = (datetxt.getText() == null) ? "" : datetxt.getText().trim();
        miscCalendar newDate = new miscCalendar(myDate, title, Xpos, Ypos, parentFrame);
        datetxt.setText((newDate.UsersInputDate == null) ? "" : newDate.UsersInputDate.replace('/', '-').trim());
    }//showCalendar
    
    // Counts lines as BufferedReader.readLine sees them: a final line without a line break still
    // counts, an empty file gives 0, and a missing or unreadable file also gives 0 after a console
    // trace, so 0 does not prove the file exists.
    public static int getNumberOfLinesInFile(String filePath) {
        int rowCount = 0;
        try {
            FileReader fr = new FileReader(filePath);
            BufferedReader br = new BufferedReader(fr);
            while (br.readLine() != null) {//while there is a next file line
                ++rowCount;
            }//while there is a next file line
            fr.close();
            br.close();
        } catch (FileNotFoundException fnf) {
            System.out.println("An error occurred while retrieving File Size, File Was Not Found, in getNumberOfLinesInFile() in pePersonnelFunctions!");
            fnf.printStackTrace();
        } catch (Exception ex) {
            System.out.println("An error occurred while retrieving File Size, in getNumberOfLinesInFile() in pePersonnelFunctions!");
            ex.printStackTrace();
        }//catch
        return rowCount;
    }//getNumberOfLinesInFile()
    
    // Joins every line of the manual section with newlines and trims the result, which removes the
    // trailing newline; a section with no lines gives an empty string.
    public static String getText(String manualCode, manualReader boxLoader) {
        StringBuffer info = new StringBuffer("");
        Enumeration elements = boxLoader.getVector(manualCode).elements();
        
        while (elements.hasMoreElements()) {
            info.append(elements.nextElement().toString() + "\n");
        }//while there are more manual lines
        
        if(MiscFunctions.isEmptyOrNull(info.toString())) {
            return "";
        } else {
            return info.toString().trim();
        }
    }//getText()
    
    // Returns spname from the first sponsor row matching District and School, where School "ALL"
    // selects the school '700' row; Year narrows by spyear unless it is "ALL". School and Year
    // must be non-null because they are compared before any try block. Connection trouble, no
    // matching row and a NULL spname all give an empty string.
    public static String getSchoolName(String District, String School, String Year, Statement coStmt) {
        
		DataLink link = new DataLink( createCOConnection(getCurrentYear()) );
		
        // A non-null coStmt skips this block entirely and is otherwise not used; the query always
        // runs on link.
        if (coStmt == null) {//if the Statement has not been established
            try {
                coStmt = link.createStatement();
            } catch(Exception e) {
			}
            if (coStmt == null) {//if connection was not established
                JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in getSchoolName() in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                return "";
            }//if no connection
        }//if no statement
        
        ResultSet rs = null;
        PreparedStatement schoolPS = null;
        String schoolName = "";
        Vector params = new Vector();
        String sql = "select spname from sponsor where spdistrict = ? ";
        params.add(District);
        // The parameter list grows in step with the SQL text: District always, then School and
        // Year only where their placeholders are added, so setParameters binds them in the right
        // order.
        if (School.equals("ALL")) {
            if (!Year.equals("ALL")) {//grab school name from SSD for the correct year
                sql += "and spschool = '700' and spyear = ?";
                params.add(Year);
            } else {
                sql += "and spschool = '700'";
            }//else only grab school name from SSD
        } else {//grab school name from specified school
            if (!Year.equals("ALL")) {
                sql += "and spschool = ? and spyear = ?";
                params.add(School);
                params.add(Year);
            } else {//any year
                sql += "and spschool = ?";
                params.add(School);
            }//else only grab school name from specified school
        }//else if school is not 'ALL'
        
        try {
            schoolPS = link.prepareStatement(sql, true);
            setParameters(schoolPS, params);
            rs = schoolPS.executeQuery();
            // There is no ORDER BY, so when several rows match, for example with Year "ALL", the
            // one used is whichever the database returns first.
            if (rs.first()) {//if school exists
                // The literal text "null" counts as empty; a SQL NULL makes getString return null,
                // the equals call throws, and the catch leaves schoolName empty.
                schoolName = (rs.getString("spname").equals("null")) ? "" : rs.getString("spname").trim();
            }//if school exists
        } catch (Exception sqle) {
            System.out.println("An error occurred while retrieving the School Name, in getSchoolName() in pePersonnelFunctions!");
            sqle.printStackTrace();
        }//catch
        try {
            rs.close();
        } catch(Exception ex) {
            System.out.println("An error occurred while closing ResultSet rs in getSchoolName() in pePersonnelFunctions!");
        }
        closePreparedStatement(schoolPS);
        return schoolName;
    }//getSchoolName()
    
    // Builds a box whose first item is "ALL", followed by each distinct non-blank obj code from
    // pesitpos in sorted order. On a missing connection or query error the box holds only "ALL",
    // so callers can always select index 0.
    public static JComboBox initializeJComboObjectCodeFromContracts(Statement coStmt) {
        JComboBox temp = new JComboBox();
        temp.addItem("ALL");
        
		DataLink link = new DataLink( createCOConnection(getCurrentYear()) );
		
        // Only when coStmt is null is a Statement created through createCOStatement, purely to
        // test the connection; the query itself runs on link.
        if (coStmt == null) {//if the Statement has not been established
            coStmt = createCOStatement(getCurrentYear());
            if (coStmt == null) {//if connection was not established
                JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in initializeJComboObjectCodeFromContracts() in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                return temp;
            }//if no connection
        }//if no statement
        
        ResultSet rs = null;
        String SQL = "SELECT DISTINCT obj from pesitpos where obj is not null and btrim(obj) != '' ORDER BY obj";
        try {
            rs = link.executeQuery(SQL, true);
            rs.beforeFirst();//move to front
            while (rs.next()) {//while data exists
                temp.addItem(rs.getString(1).trim());
            }//while data exists
        } catch (Exception ex) {
            System.out.println("An error occurred while retrieving Object List, in initializeJComboObjectCodeFromContracts() in pePersonnelFunctions, SQL Query: " + SQL);
            ex.printStackTrace();
        }//catch
        closeResultSet(rs);
        return temp;
    }//initializeJComboObjectCodeFromContracts()
    
    // Same as initializeJComboObjectCodeFromContracts, listing distinct non-blank func codes from
    // pesitpos after "ALL".
    public static JComboBox initializeJComboFunctionCodeFromContracts(Statement coStmt) {
        JComboBox temp = new JComboBox();
        temp.addItem("ALL");
        
		DataLink link = new DataLink( createCOConnection(getCurrentYear()) );
		
        if (coStmt == null) {//if the Statement has not been established
            try {
                coStmt = link.createStatement();
            } catch(Exception e) {
			}
            if (coStmt == null) {//if connection was not established
                JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in initializeJComboFunctionCodeFromContracts() in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                return temp;
            }//if no connection
        }//if no statement
        
        ResultSet rs = null;
        String SQL = "SELECT DISTINCT func from pesitpos where func is not null and btrim(func) != '' ORDER BY func";
        try {
            rs = link.executeQuery(SQL, true);
            rs.beforeFirst();//move to front
            while (rs.next()) {//while data exists
                temp.addItem(rs.getString(1).trim());
            }//while data exists
        } catch (Exception ex) {
            System.out.println("An error occurred while retrieving Object List, in initializeJComboFunctionCodeFromContracts in pePersonnelFunctions, SQL Query: " + SQL);
            ex.printStackTrace();
        }//catch
        closeResultSet(rs);
        return temp;
    }//initializeJComboFunctionCodeFromContracts()
    
    // Starts with "ALL" and "None", then each distinct non-empty pecerttype from personalinfo,
    // trimmed and sorted; unlike the pesitpos lists, the blank test compares with '' directly
    // instead of through btrim. A failed query leaves just the two fixed items.
    public static JComboBox initializeJComboCertTypeFromDemographics(Statement coStmt) {
        JComboBox temp = new JComboBox();
        temp.addItem("ALL");
        temp.addItem("None");
        
		DataLink link = new DataLink( createCOConnection(getCurrentYear()) );
		
        if (coStmt == null) {//if the Statement has not been established
            try {
                coStmt = link.createStatement();
            } catch(Exception e) {
			}
            if (link == null) {//if connection was not established
                JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in initializeJComboCertTypeFromDemographics() in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                return temp;
            }//if no connection
        }//if no statement
        
        String SQL = "SELECT DISTINCT pecerttype from personalinfo where pecerttype is not null and pecerttype != '' ORDER BY pecerttype";
        try {
            ResultSet rs = link.executeQuery(SQL, true);
            rs.beforeFirst();//move to front
            while (rs.next()) {//while data exists
                temp.addItem(rs.getString(1).trim());
            }//while data exists
        } catch (Exception ex) {
            System.out.println("An error occurred while retrieving Certificate Types, in initializeJComboCertTypeFromDemographics() in pePersonnelFunctions, SQL Query: " + SQL);
            ex.printStackTrace();
        }//catch
        return temp;
    }//initializeJComboCertTypeFromDemographics()
    
    
    // Lists each distinct non-null spdistrict from sponsor, trimmed and sorted; there is no "ALL"
    // item, and a connection failure returns an empty box.
    public static JComboBox initializeJComboDistrict(Statement coStmt) {
        JComboBox temp = new JComboBox();
        
		DataLink link = new DataLink( createCOConnection(getCurrentYear()) );
		
        if (coStmt == null) {//if the Statement has not been established
            try {
                coStmt = link.createStatement();
            } catch(Exception e) {
			}
            if (coStmt == null) {//if connection was not established
                JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in initializeJComboDistrict() in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                return temp;
            }//if no connection
        }//if no statement
        
        ResultSet rs = null;
        String sql = "SELECT DISTINCT spdistrict FROM sponsor where spdistrict is not null ORDER BY spdistrict";
        try {
            rs = link.executeQuery(sql, true);
            while (rs.next()) {
                temp.addItem(rs.getString("spdistrict").trim());
            }//while data exists
        } catch (SQLException sqle) {
            System.out.println("An error occurred while initializing District Combobox, in initializeJComboDistrict() in pePersonnelFunctions, SQL Query: " + sql);
            sqle.printStackTrace();
        }//catch
        closeResultSet(rs);
        return temp;
    }//initializeJComboDistrict()
    
	    
    // Returns a school list for the user's security scope. A blank or '700' securitySchool gets
    // "ALL" plus one "<spschool> <spname>" item per distinct sponsor row, filtered by year unless
    // it is "ALL" (null counts as "ALL") and by district unless securityDistrict is blank; any
    // other securitySchool yields a box holding just that school number. A connection failure
    // returns an empty box.
    public static SteppedComboBox initializeStpdCmbxSchool(String securityDistrict, String securitySchool, String year, Statement coStmt) {

		DataLink link = new DataLink( createCOConnection(getCurrentYear()) );
		
        if (coStmt == null) {//if the Statement has not been established
            try {
                coStmt = link.createStatement();
            } catch(Exception e) {
			}
            if (coStmt == null) {//if connection was not established
                JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in initializeStpdCmbxSchool() in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                return new SteppedComboBox();
            }//if no connection
        }//if no statement
        
        SteppedComboBox temp = new SteppedComboBox();
        securityDistrict = (securityDistrict == null) ? "" : securityDistrict.trim();
        securitySchool = (securitySchool == null) ? "" : securitySchool.trim();
        year = (year == null) ? "ALL" : year.trim();
        if (securitySchool.equals("") || securitySchool.equals("700")) {
            temp.addItem("ALL");
            ResultSet rs = null;
            PreparedStatement schoolPS = null;
            String sql;
            Vector params = new Vector();
            
            // Four query forms cover year used or not and district used or not; params is filled
            // in the same order as each form's placeholders.
            if (!year.equals("ALL")) {//year is used
                if (securityDistrict.equals("")) {//all districts are used
                    sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spyear = ? ORDER BY spschool";
                    params.add(year);
                } else {//only data for users district
                    sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spyear = ? and spdistrict = ? ORDER BY spschool";
                    params.add(year);
                    params.add(securityDistrict);
                }//else only data for users district
            } else {//year is not used
                if (securityDistrict.equals("")) {//all districts are used
                    sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null ORDER BY spschool";
                } else {//only data for users district
                    sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spdistrict = ? ORDER BY spschool";
                    params.add(securityDistrict);
                }//else only data for users district
            }//else not used
            try {
                schoolPS = link.prepareStatement(sql, true);
                setParameters(schoolPS, params);
                rs = schoolPS.executeQuery();
                while (rs.next()) {
                    String schoolNum = getValue(rs, "spschool");
                    if (!schoolNum.equals("")) {
                        // A NULL spname is appended as the text "null" by string concatenation;
                        // rows with a blank school number are skipped.
                        schoolNum += " " + rs.getString("spname");
                        temp.addItem(schoolNum.trim());
                    }//if school Number is not empty
                }//while data exists
            } catch (Exception sqle) {
                System.out.println("An error occurred while initializing School Combobox, in initializeStpdCmbxSchool() in pePersonnelFunctions, SQL Query: " + sql);
                sqle.printStackTrace();
            }//catch
            closeResultSet(rs);
            closePreparedStatement(schoolPS);
        } else {
            temp.addItem(securitySchool);
        }//else add user's school number
        return temp;
    }//initializeStpdCmbxSchool()
    
    // Takes the contract year list, removes its leading "ALL", puts one more than the first
    // remaining year on top and restores "ALL" at index 0. initializeJComboYearFromContracts
    // always starts with "ALL", so index 0 is exactly that item. The first year is the greatest by
    // the query's descending sort, so "2030" at the top leads to "2031" being added; if it does
    // not parse, no extra year is added, and an empty list ends as just "ALL".
    public static JComboBox initializeJComboYearFromContractsWithAdditionalYear(Statement coStmt) {
        JComboBox temp = initializeJComboYearFromContracts(coStmt);//get list of years from contracts
        temp.removeItemAt(0);//remove 'ALL'
        if (temp.getItemCount() > 0) {//if there is atleast one year
            int nextYear = parseInteger(temp.getItemAt(0).toString());//get first item, most recent year
            if (nextYear != -1) {//if parse didn't fail on first year
                ++nextYear;
                temp.insertItemAt("" + nextYear, 0);//put nextYear at the top of the combo box
            }//if parse didn't fail on first year
        }//if there is at least one year
        temp.insertItemAt("ALL", 0);//put 'ALL' back
        return temp;
    }//initializeJComboYearFromContractsWithAdditionalYear()
    
    // Lists "ALL" followed by each distinct schoolYr in pesitpos in descending order, skipping
    // NULL, blank and literal "null" values. On connection failure or SQL error the box contains
    // only "ALL".
    public static JComboBox initializeJComboYearFromContracts(Statement coStmt) {
		DataLink link = new DataLink( createCOConnection(getCurrentYear()) );
		
        JComboBox temp = new JComboBox();
        temp.addItem("ALL");
        if (coStmt == null) {//if the Statement has not been established
            try {
                coStmt = link.createStatement();
            } catch(Exception e) {
			}
            if (coStmt == null) {//if connection was not established
                JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in initializeJComboYearFromContracts() in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                return temp;
            }//if no connection
        }//if no statement
        
        ResultSet rs = null;
        String sql = "SELECT DISTINCT schoolYr from pesitpos ORDER BY schoolYr desc";
        try {
            rs = link.executeQuery(sql, true);                
            if (rs.first()) {
                // first() has already moved to row 1, so beforeFirst() rewinds to let the while
                // loop visit that row too.
                rs.beforeFirst();
                while (rs.next()) {
                    String year = (rs.getString("schoolYr") == null || rs.getString("schoolYr").equals("null")) ? "" : rs.getString("schoolYr").trim();
                    if (!year.equals("")) {
                        temp.addItem(year);
                    }//if year is not blank
                }//while data exists
            }//if theres a year
        } catch (SQLException sqle) {
            System.out.println("An error occurred while initializing Year Combobox, in initializeJComboYearFromContracts() in pePersonnelFunctions, SQL Query: " + sql);
            sqle.printStackTrace();
        }//catch
        closeResultSet(rs);
        return temp;
    }//initializeJComboYearFromContracts()

	// Lists "ALL" and then every distinct spyear from sponsor. The sort key reads the leading
	// number of the trimmed spyear and subtracts 100 when it is above 50, so after the descending
	// sort entries whose leading number is 50 or less come before those above 50, the same 50
	// pivot formatYear uses.
	public static JComboBox initializeJComboYear(Statement coStmt) {
		DataLink link = new DataLink( createCOConnection(getCurrentYear()) );
 
        JComboBox temp = new JComboBox();
        temp.addItem("ALL");
        if (coStmt == null) {//if the Statement has not been established
            try {
                coStmt = link.createStatement();
            } catch(Exception e) {
			}
            if (coStmt == null) {//if connection was not established
                JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in initializeJComboYear() in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                return temp;
            }//if no connection
        }//if no statement
        
        ResultSet rs = null;
        String sql = "select distinct case when to_number(substr(btrim(spyear), 1, 3), '99') > 50 then to_number(substr(btrim(spyear), 1, 3), '99') - 100 else to_number(substr(btrim(spyear), 1, 3), '99') end as value, spyear from sponsor order by value desc";
        try {
            rs = link.executeQuery(sql, true);                
            while (rs.next()) {
                // Rows whose spyear is the literal text "null" or blank after trimming are left
                // out.
                String year = (rs.getString("spyear").equals("null")) ? "" : rs.getString("spyear").trim();
                if (!year.equals("")) {
                    temp.addItem(year);
                }//if year is not blank
            }//while data exists
        } catch (SQLException sqle) {
            System.out.println("An error occurred while initializing Year Combobox, in initializeJComboYear() in pePersonnelFunctions, SQL Query: " + sql);
            sqle.printStackTrace();
        }//catch
        closeResultSet(rs);
        return temp;
    }//initializeJComboYear()
    
    // Builds a box starting with "ALL", followed by the manual section's entries from index 1 on;
    // entry 0 of the section is never added. String.valueOf turns a null element into the text
    // "null", which is then added like any other item. A null or blank section gives a box with
    // only "ALL".
    public static JComboBox initializeJComboBox(String manualSection) {
        JComboBox box = new JComboBox();
        box.addItem("ALL");
        if (manualSection != null && !manualSection.equals("")) {
            Vector tempVector = createManualSectionVector(manualSection);
            for (int i = 1; i < tempVector.size(); i++) {
                String temp = String.valueOf(tempVector.elementAt(i));
                if (temp != null) {
                    box.addItem(temp);
                }//if value is not null
            }//for all tempVector
        }//if manualSection is not null or empty
        return box;
    }//initializeJComboBox()
    
    // Same items as initializeJComboBox(String); the colour is always applied, the tooltip only
    // when it is non-blank after trimming.
    public static JComboBox initializeJComboBox(String manualSection, Color myColor, String toolTipText) {
        JComboBox box = new JComboBox();
        box.addItem("ALL");
        if (manualSection != null && !manualSection.equals("")) {
            Vector tempVector = createManualSectionVector(manualSection);
            for (int i = 1; i < tempVector.size(); i++) {
                String temp = String.valueOf(tempVector.elementAt(i));
                if (temp != null) {
                    box.addItem(temp);
                }//if value is not null
            }//for all tempVector
        }//if manualSection is not null or empty
        box.setBackground(myColor);
        toolTipText = (toolTipText == null) ? "" : toolTipText.trim();
        if (!toolTipText.equals("")) {
            box.setToolTipText(toolTipText);
        }//if toolTipText is not empty
        return box;
    }//initializeJComboBox()
    
    // Vector form of initializeJComboBox: "ALL" then elements from index 1 on, skipping element 0;
    // a null vector throws.
    public static JComboBox initializeJComboBox(Vector sectionVector) {
        JComboBox box = new JComboBox();
        box.addItem("ALL");
        for (int i = 1; i < sectionVector.size(); i++) {
            String temp = String.valueOf(sectionVector.elementAt(i));
            if (temp != null) {
                box.addItem(temp);
            }//if value is not null
        }//for all tempVector
        return box;
    }//initializeJComboBox()

    // Vector form with colour and an optional tooltip, following the same skip-first rule.
    public static JComboBox initializeJComboBox(Vector sectionVector, Color myColor, String toolTipText) {
        JComboBox box = new JComboBox();
        box.addItem("ALL");
        for (int i = 1; i < sectionVector.size(); i++) {
            String temp = String.valueOf(sectionVector.elementAt(i));
            if (temp != null) {
                box.addItem(temp);
            }//if value is not null
        }//for all tempVector
        box.setBackground(myColor);
        toolTipText = (toolTipText == null) ? "" : toolTipText.trim();
        if (!toolTipText.equals("")) {
            box.setToolTipText(toolTipText);
        }//if toolTipText is not empty
        return box;
    }//initializeJComboBox()
    
    // Same item rule as initializeJComboBox: "ALL" followed by section entries 1 onward, in a
    // SteppedComboBox.
    public static SteppedComboBox initializeSteppedComboBox(String manualSection) {
        SteppedComboBox box = new SteppedComboBox();
        box.addItem("ALL");
        if (manualSection != null && !manualSection.equals("")) {
            Vector tempVector = createManualSectionVector(manualSection);
            for (int i = 1; i < tempVector.size(); i++) {
                String temp = String.valueOf(tempVector.elementAt(i));
                if (temp != null) {
                    box.addItem(temp);
                }//if value is not null
            }//for all tempVector
        }//if manualSection is not null or empty
        return box;
    }//initializeSteppedComboBox()
    
    // Adds the width through setPopupWidth, the colour always and the tooltip only when non-blank,
    // after the usual "ALL" plus entries 1 onward.
    public static SteppedComboBox initializeSteppedComboBox(String manualSection, int width, Color myColor, String toolTipText) {
        SteppedComboBox box = new SteppedComboBox();
        box.addItem("ALL");
        if (manualSection != null && !manualSection.equals("")) {
            Vector tempVector = createManualSectionVector(manualSection);
            for (int i = 1; i < tempVector.size(); i++) {
                String temp = String.valueOf(tempVector.elementAt(i));
                if (temp != null) {
                    box.addItem(temp);
                }//if value is not null
            }//for all tempVector
        }//if manualSection is not null or empty
        box.setPopupWidth(width);
        box.setBackground(myColor);
        toolTipText = (toolTipText == null) ? "" : toolTipText.trim();
        if (!toolTipText.equals("")) {
            box.setToolTipText(toolTipText);
        }//if toolTipText is not empty
        return box;
    }//initializeSteppedComboBox()
    
    // Vector form: "ALL" then elements from index 1 on.
    public static SteppedComboBox initializeSteppedComboBox(Vector sectionVector) {
        SteppedComboBox box = new SteppedComboBox();
        box.addItem("ALL");
        for (int i = 1; i < sectionVector.size(); i++) {
            String temp = String.valueOf(sectionVector.elementAt(i));
            if (temp != null) {
                box.addItem(temp);
            }//if value is not null
        }//for all tempVector
        return box;
    }//initializeSteppedComboBox()

    // Vector form with popup width, colour and optional tooltip; element 0 is skipped here as
    // well.
    public static SteppedComboBox initializeSteppedComboBox(Vector sectionVector, int width, Color myColor, String toolTipText) {
        SteppedComboBox box = new SteppedComboBox();
        box.addItem("ALL");
        for (int i = 1; i < sectionVector.size(); i++) {
            String temp = String.valueOf(sectionVector.elementAt(i));
            if (temp != null) {
                box.addItem(temp);
            }//if value is not null
        }//for all tempVector
        box.setPopupWidth(width);
        box.setBackground(myColor);
        toolTipText = (toolTipText == null) ? "" : toolTipText.trim();
        if (!toolTipText.equals("")) {
            box.setToolTipText(toolTipText);
        }//if toolTipText is not empty
        return box;
    }//initializeSteppedComboBox()
    
    // The text is trimmed before use, and null becomes an empty area.
    public static JTextArea createJTextArea(Border borderType, int numRows, int numCols, boolean wrap, String text) {
        text = (text == null) ? "" : text.trim();
        JTextArea temp = new JTextArea(text, numRows, numCols);
        temp.setBorder(borderType);
        temp.setLineWrap(wrap);
        return temp;
    }//createJTextArea()
    
    // bool sets whether the user can edit the field; null text gives an empty field.
    public static JTextField createJTextField(Dimension d, Color backgroundColor, String text, boolean bool) {
        text = (text == null) ? "" : text.trim();
        JTextField temp = new JTextField();
        temp.setPreferredSize(d);
        temp.setBackground(backgroundColor);
        temp.setText(text);
        temp.setEditable(bool);
        return temp;
    }//createJTextField()
        
    // Same as the four-argument form, plus a mouse listener registered on the field.
    public static JTextField createJTextField(Dimension d, Color backgroundColor, String text, boolean bool, MouseListener ml) {
        text = (text == null) ? "" : text.trim();
        JTextField temp = new JTextField();
        temp.setPreferredSize(d);
        temp.setBackground(backgroundColor);
        temp.setText(text);
        temp.setEditable(bool);
        temp.addMouseListener(ml);
        return temp;
    }//createJTextField()
    
    // Sets border and preferred size only; background and editability keep Swing defaults.
    public static JTextField createJTextField(Dimension size, javax.swing.border.Border borderType, String text) {
        text = (text == null) ? "" : text.trim();
        JTextField temp = new JTextField(text);
        temp.setBorder(borderType);
        temp.setPreferredSize(size);
        return temp;
    }//createJTextField()
    
    // Also caps the field at maxSize, so layouts that honour maximum sizes do not stretch it.
    public static JTextField createJTextField(Dimension size, Dimension maxSize, javax.swing.border.Border borderType, String text) {
        text = (text == null) ? "" : text.trim();
        JTextField temp = new JTextField(text);
        temp.setBorder(borderType);
        temp.setMaximumSize(maxSize);
        temp.setPreferredSize(size);
        return temp;
    }//createJTextField()
    
    // Unlike initializeJComboBox, this keeps every manual entry including entry 0 and adds no
    // "ALL"; selectedIndex must be -1 or a valid index, or setSelectedIndex throws
    // IllegalArgumentException.
    public static JComboBox createJComboBox(String manualSection, Dimension size, Color backgroundColor, int selectedIndex) {
        JComboBox temp = new JComboBox(createManualSectionVector(manualSection));
        temp.setPreferredSize(size);
        temp.setBackground(backgroundColor);
        temp.setSelectedIndex(selectedIndex);
        return temp;
    }//createJComboBox()
    
    // Keeps all manual entries, including entry 0, with no "ALL" item; the popup width is left as
    // SteppedComboBox sets it.
    public static SteppedComboBox createSteppedComboBox(String manualSection, Dimension size, Color backgroundColor) {
        SteppedComboBox temp = new SteppedComboBox(createManualSectionVector(manualSection));
        temp.setPreferredSize(size);
        temp.setBackground(backgroundColor);
        return temp;
    }//createSteppedComboBox()
    
    // As above, with popupSize passed to setPopupWidth.
    public static SteppedComboBox createSteppedComboBox(String manualSection, Dimension size, Color backgroundColor, int popupSize) {
        SteppedComboBox temp = new SteppedComboBox(createManualSectionVector(manualSection));
        temp.setPreferredSize(size);
        temp.setBackground(backgroundColor);
        temp.setPopupWidth(popupSize);
        return temp;
    }//createSteppedComboBox()
    
    // Uses the vector as given, including element 0.
    public static SteppedComboBox createSteppedComboBox(Vector manualSectionVector, Dimension size, Color backgroundColor) {
        SteppedComboBox temp = new SteppedComboBox(manualSectionVector);
        temp.setPreferredSize(size);
        temp.setBackground(backgroundColor);
        return temp;
    }//createSteppedComboBox()
    
    // Vector form with popupSize passed to setPopupWidth.
    public static SteppedComboBox createSteppedComboBox(Vector manualSectionVector, Dimension size, Color backgroundColor, int popupSize) {
        SteppedComboBox temp = new SteppedComboBox(manualSectionVector);
        temp.setPreferredSize(size);
        temp.setBackground(backgroundColor);
        temp.setPopupWidth(popupSize);
        return temp;
    }//createSteppedComboBox()
    
    // Null text and tooltip become empty strings; the mouse listener is the only handler attached
    // here.
    public static JButton createJButton(String text, String toolTip, Color backgroundColor, MouseListener ml) {
        text = (text == null) ? "" : text.trim();
        toolTip = (toolTip == null) ? "" : toolTip.trim();
        JButton tempButton = new JButton(text);
        tempButton.setBackground(backgroundColor);
        tempButton.setToolTipText(toolTip);
        tempButton.addMouseListener(ml);
        return tempButton;
    }//createJButton()
    
    // Border form without a listener; the caller attaches any handler.
    public static JButton createJButton(String text, String toolTip, Color backgroundColor, javax.swing.border.Border borderType) {
        text = (text == null) ? "" : text.trim();
        toolTip = (toolTip == null) ? "" : toolTip.trim();
        JButton tempButton = new JButton(text);
        tempButton.setBackground(backgroundColor);
        tempButton.setBorder(borderType);
        tempButton.setToolTipText(toolTip);
        return tempButton;
    }//createJButton()
    
    // Plain form: text, tooltip and background only.
    public static JButton createJButton(String text, String toolTip, Color backgroundColor) {
        text = (text == null) ? "" : text.trim();
        toolTip = (toolTip == null) ? "" : toolTip.trim();
        JButton tempButton = new JButton(text);
        tempButton.setBackground(backgroundColor);
        tempButton.setToolTipText(toolTip);
        return tempButton;
    }//createJButton()
    
    public static JPanel createJPanel(LayoutManager myLayout, Color backgroundColor) {
        JPanel tempPanel = new JPanel(myLayout);
        tempPanel.setBackground(backgroundColor);
        return tempPanel;
    }//createJPanel
    
    public static JPanel createJPanel(LayoutManager myLayout, Color backgroundColor, javax.swing.border.Border myBorder) {
        JPanel tempPanel = new JPanel(myLayout);
        tempPanel.setBackground(backgroundColor);
        tempPanel.setBorder(myBorder);
        return tempPanel;
    }//createJPanel
    
    // A null tooltip becomes an empty string before it is set; layout, colours and border are
    // applied as given.
    public static JPanel createJPanel(LayoutManager layoutType, Color backgroundColor, javax.swing.border.Border borderType, String toolTip, Color foregroundColor) {
        toolTip = (toolTip == null) ? "" : toolTip.trim();
        JPanel tempPanel = new JPanel(layoutType);
        tempPanel.setBackground(backgroundColor);
        tempPanel.setBorder(borderType);
        tempPanel.setToolTipText(toolTip);
        tempPanel.setForeground(foregroundColor);
        return tempPanel;
    }//createJPanel
    
    public static JPanel createJPanel(LayoutManager myLayout, javax.swing.border.Border myBorder) {
        JPanel tempPanel = new JPanel(myLayout);
        tempPanel.setBorder(myBorder);
        return tempPanel;
    }//createJPanel
    
    // Preferred size only; no border is set.
    public static JPanel createJPanel(LayoutManager myLayout, Color backgroundColor, Dimension myDimension) {
        JPanel tempPanel = new JPanel(myLayout);
        tempPanel.setBackground(backgroundColor);
        tempPanel.setPreferredSize(myDimension);;
        return tempPanel;
    }//createJPanel
    
    // Same as the dimension form, adding a tooltip where null becomes an empty string.
    public static JPanel createJPanel(LayoutManager layoutType, Color backgroundColor, Dimension panelSize, String toolTip) {
        toolTip = (toolTip == null) ? "" : toolTip.trim();
        JPanel tempPanel = new JPanel(layoutType);
        tempPanel.setBackground(backgroundColor);
        tempPanel.setToolTipText(toolTip);
        tempPanel.setPreferredSize(panelSize);
        return tempPanel;
    }//createJPanel
    
    // Returns true when the job class, cut to its first nine characters and trimmed, consists only
    // of 'S' characters and commas. "S,S" gives true, "S,T" gives false, blank or null gives
    // false. Characters after the ninth are ignored, so "S,S,S,S,SX" counts as substitutes only.
    public static boolean eliminateSubs(String jobClass) {
        jobClass = (jobClass == null) ? "" : jobClass.trim();
        if (jobClass.equals("")) {//job class is empty
            return false;
        }
        
        if (jobClass.length() > 9) {
            jobClass = jobClass.substring(0, 9).trim();
        }
        
        if (jobClass.equals("")) {
            return false;
        } else {//job class is not empty
            for (int i = 0; i < jobClass.length(); i++) {
                // The test is case-sensitive, so a lower-case 's' makes the result false.
                if ((jobClass.charAt(i) != 'S') && (jobClass.charAt(i) != ',')) {//job class does not contain only substitutes
                    return false;
                }//job class does not contain only substitutes
            }//for all characters
            return true;
        }//else
    }//eliminateSubs()
    
    // Forces str to exactly length characters when padding with a one-character appendCharacter:
    // shorter strings are padded at the front or back (space by default), longer ones keep their
    // last length characters when truncateFromFront is true, otherwise their first. Examples:
    // ("7", 3, "0", true, …) gives "007"; ("abcdef", 3, …, true) gives "def", and with false
    // "abc". A multi-character pad is added whole each pass, so "a" padded to 4 with "xy" stops at
    // "axyxy".
    public static String truncateString(String str, int length, String appendCharacter, boolean appendToFront, boolean truncateFromFront) {
        if (str == null) {
        	str = ""; 
        }
		
		if (str.length() == length) {
            return str;
        } else if (str.length() < length) {//if string is less than the length specified
            if (appendCharacter == null) {//use a space character as default
                appendCharacter = " ";
            }
             
			while (str.length() < length) {//while current string length is less than length specified
                if (appendToFront) {//appendCharacter to front
                    str = appendCharacter + str;
			    } else {//appendCharacter to tail
			        str += appendCharacter;
			    }//else appendCharacter to tail
			}//while current string length is less than length specified
			return str;//padded string
		} else {//string is greater than length specified
            if (truncateFromFront) {//start from front
                // truncateFromFront removes characters from the front, keeping the tail.
                return str.substring(str.length() - length);//truncated string
            } else {//start from tail
			    return str.substring(0, length);
			}//else start from tail			
		}//else string is greater than length specified
	}//truncateString()
    
    // Checks only that the trimmed text has four characters; "abcd" passes, so callers that need
    // digits must check them separately.
    public static boolean isValidYear(String year) {
        year = (year == null) ? "" : year.trim();
        if (year.length() != 4) {//4-digit year is required
            return false;
        }//if year is not 4 digits in length
        return true;
    }//isValidYear()
    
    // Runs SQL on link and returns the open ResultSet, which the caller must close, for example
    // with closeResultSet. A null coStmt triggers a connection test through createCOStatement and
    // a null result when that fails; a query error prints the SQL, shows the caller's message,
    // title and type, and also returns null.
    public static ResultSet getResultSet(Statement coStmt, String SQL, String errorMessage, String errorMessageTitle, int messageType) {
		DataLink link = new DataLink( createCOConnection(getCurrentYear()) );

		ResultSet rs = null;
		
        if (coStmt == null) {//if the Statement has not been established
            coStmt = createCOStatement(getCurrentYear());
            if (coStmt == null) {//if connection was not established
                JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in checkUniqueSSN(String, Statement) in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                return null;
            }//if no connection
        }//if no statement
        
        try {
            rs = link.executeQuery(SQL, true);
        } catch (Exception ex) {
            System.out.println("An error occurred while executing SQL Query, in getResultSet() in pePersonnelFunctions, SQL Query: " + SQL);
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, errorMessage, errorMessageTitle, messageType);
        }//catch
        return rs;
    }//getResultSet()
    
    // Parameterised form used by getSchoolsPrincipal and getCountyOrParish: values are bound in
    // order by setParameters and the open ResultSet is returned. It returns null only when coStmt
    // is null and no statement can be created, or when preparing or running the query fails;
    // callers must handle null before reading.
    private static ResultSet getResultSet(Statement coStmt, String SQL, Vector values, String errorMessage, String errorMessageTitle, int messageType) {
        DataLink link = new DataLink( createCOConnection(getCurrentYear()) );
        if (coStmt == null && createCOStatement(getCurrentYear()) == null) {//if connection was not established
            JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in checkUniqueSSN(String, Statement) in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
            return null;
        }//if no connection
        try {
            PreparedStatement ps = link.prepareStatement(SQL, true);
            setParameters(ps, values);
            return ps.executeQuery();
        } catch (Exception ex) {
            System.out.println("An error occurred while executing SQL Query, in getResultSet() in pePersonnelFunctions, SQL Query: " + SQL);
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, errorMessage, errorMessageTitle, messageType);
        }//catch
        return null;
    }//getResultSet()
    
    // Null-safe close that prints and swallows any error, so cleanup never stops the caller; the
    // next three helpers follow the same rule for their types.
    public static void closeResultSet(ResultSet myResults) {
        if (myResults != null) {
            try {
                myResults.close();
            } catch (Exception ex) {
                System.out.println("An error occurred while closing ResultSet, in closeResultSet() in pePersonnelFunctions!");
                ex.printStackTrace();
            }//catch
        }//if result set exists
    }//closeResultSet()
    
    // Same null-safe, error-swallowing close for a PreparedStatement.
    public static void closePreparedStatement(PreparedStatement myStatement) {
        if (myStatement != null) {
            try {
                myStatement.close();
            } catch (Exception ex) {
                System.out.println("An error occurred while closing Prepared Statement, in closePreparedStatement() in pePersonnelFunctions!");
                ex.printStackTrace();
            }//catch
        }//if statement exists
    }//closePreparedStatement()
    
    // Same rule for a BufferedReader.
    public static void closeBufferedReader(BufferedReader myBufferedReader) {
        if (myBufferedReader != null) {
            try {
                myBufferedReader.close();
            } catch (Exception ex) {
                System.out.println("An error occurred while closing BufferedReader, in closeBufferedReader() in pePersonnelFunctions!");
                ex.printStackTrace();
            }//catch
        }//if buffered reader exists
    }//closeBufferedReader()
    
    // Same rule for a BufferedWriter.
    public static void closeBufferedWriter(BufferedWriter myBufferedWriter) {
        if (myBufferedWriter != null) {
            try {
                myBufferedWriter.close();
            } catch (Exception ex) {
                System.out.println("An error occurred while closing BufferedWriter, in closeBufferedWriter() in pePersonnelFunctions!");
                ex.printStackTrace();
            }//catch
        }//if buffered writer exists
    }//closeBufferedWriter()
    
    // Rearranges "YYYY-MM-DD" into "MMDDYYYY" by position: characters 5 and 6, then everything
    // from index 8, then the first four. The separators themselves are never checked, so
    // "YYYY/MM/DD" works too, and anything after the day, such as a time, stays attached to it.
    // Input shorter than eight characters throws inside the try and is returned trimmed but
    // unchanged.
    public static String convertDatabaseDateFormat(String date) {
        date = (date == null) ? "" : date.trim();
        try {
            date = date.substring(5, 7) + date.substring(8) + date.substring(0, 4);
        } catch(Exception e) {
            System.out.println("An error occurred while converting Database Date Format: \'" + date + "\' to MMddyyyy format, in convertDatabaseDateFormat() in pePersonnelFunctions!");
            e.printStackTrace();
        }
        return date;
    }//convertDatabaseDateFormat()
    
    // Builds the session from getSessionYear and inserts " - " only when it is eight characters:
    // "1998" becomes "19981999" and then "1998 - 1999". Other lengths come back as getSessionYear
    // made them.
    public static String getSessionYearWithDash(String year) {
        year = getSessionYear(year);
        if (year.length() == 8) {
            year = year.substring(0, 4) + " - " + year.substring(4);
        }
        return year;
    }//getSessionYearWithDash()
    
    // Appends the following year to the given one: "1998" gives "19981999". The added year is the
    // parsed value plus one without padding, so "05" gives "056" and "99" gives "99100".
    // Non-numeric input is returned trimmed with only a console message.
    public static String getSessionYear(String year) {
        year = (year == null) ? "" : year.trim();
        if (!year.equals("")) {
            int newYear = parseInteger(year);
            if (newYear != -1) {
                year += "" + (newYear + 1);
            } else {
                System.out.println("An error occurred while converting Year: \'" + year + "\' to Session format (i.e. 20052006), in getSessionYear() in pePersonnelFunctions!");
            }
        }//if year is not empty
        return year;
    }//getSessionYear()
    
    // Returns -1 for null or non-numeric input after printing a trace; callers treat -1 as
    // failure, so a genuine "-1" cannot be told apart from an error.
    public static int parseInteger(String value) {
        int number;
        try {
            number = Integer.parseInt(value);
        } catch(Exception ex) {
            number = -1;
            System.out.println("An error occurred while parsing value: \'" + value + "\', in parseInteger() in pePersonnelFunctions!");
            ex.printStackTrace();
        }
        return number;
    }//parseInteger()
    
    // A separator at index 4 marks database order with the year first, which is rearranged to
    // MMddyyyy; anything else is assumed to be in user order already. date must be non-null; the
    // public callers map null to empty first.
    private static String checkDateFormat(String date) {
        if (date.indexOf("-") == 4 || date.indexOf("/") == 4) {//database format, not user format
            return convertDatabaseDateFormat(date);
        } else {//user format, not database format
            return date;
        }
    }//checkDateFormat()
    
    // Normalises the date to MMddyyyy digits and returns the English ordinal suffix for its day:
    // "03/22/1999" gives day 22 and "nd", "03/11/1999" gives "th". Days 11 to 13 fall through to
    // "th" because only 1, 21, 31, 2, 22, 3 and 23 are special. Dates that do not end up eight
    // characters, such as "3/5/1999", give an empty string.
    public static String getDateExponent(String date) {
        date = (date == null) ? "" : date.trim();
        if (!date.equals("")) {
            date = removeAllUnwantedCharacters(removeAllUnwantedCharacters(checkDateFormat(date), "-"), "/");
            if (date.length() == 8) {
                int number = parseInteger(date.substring(2, 4));
                if (number != -1) {
                    if (number == 1 || number == 21 || number == 31) {
                        return "st";
                    } else if (number == 2 || number == 22) {
                        return "nd";
                    } else if (number == 3 || number == 23) {
                        return "rd";
                    } else {
                        return "th";
                    }
                }
            }
        }
        return "";//default
    }//getDateExponent()
    
    // Maps a full English month name, case-insensitively after trimming, to the abbreviation used
    // in printed text; May, June and July stay whole and without a period, and September becomes
    // "SEPT.". Any other text gives an empty string.
    public static String getMonthAbbreviation(String month) {
        month = (month == null) ? "" : month.toUpperCase().trim();
        if (!month.equals("")) {
            if (month.equals("JANUARY")) {
                return "JAN.";
            } else if (month.equals("FEBRUARY")) {
                return "FEB.";
            } else if (month.equals("MARCH")) {
                return "MAR.";
            } else if (month.equals("APRIL")) {
                return "APR.";
            } else if (month.equals("MAY")) {
                return "MAY";
            } else if (month.equals("JUNE")) {
                return "JUNE";
            } else if (month.equals("JULY")) {
                return "JULY";
            } else if (month.equals("AUGUST")) {
                return "AUG.";
            } else if (month.equals("SEPTEMBER")) {
                return "SEPT.";
            } else if (month.equals("OCTOBER")) {
                return "OCT.";
            } else if (month.equals("NOVEMBER")) {
                return "NOV.";
            } else if (month.equals("DECEMBER")) {
                return "DEC.";
            }//if month is December
        }//if month is not empty
        return "";//default
    }//getMonthAbbreviation()
    
    // Returns the upper-case month name from the first two digits of the normalised MMddyyyy form:
    // "12/31/1999" gives "DECEMBER". Month numbers outside 1 to 12 and malformed dates give an
    // empty string.
    public static String getMonthString(String date) {
        date = (date == null) ? "" : date.trim();
        if (!date.equals("")) {
            date = removeAllUnwantedCharacters(removeAllUnwantedCharacters(checkDateFormat(date), "-"), "/");
            if (date.length() == 8) {
                int number = parseInteger(date.substring(0, 2));
                if (number != -1) {
                    if (number == 1) {
                        return "JANUARY";
                    } else if (number == 2) {
                        return "FEBRUARY";
                    } else if (number == 3) {
                        return "MARCH";
                    } else if (number == 4) {
                        return "APRIL";
                    } else if (number == 5) {
                        return "MAY";
                    } else if (number == 6) {
                        return "JUNE";
                    } else if (number == 7) {
                        return "JULY";
                    } else if (number == 8) {
                        return "AUGUST";
                    } else if (number == 9) {
                        return "SEPTEMBER";
                    } else if (number == 10) {
                        return "OCTOBER";
                    } else if (number == 11) {
                        return "NOVEMBER";
                    } else if (number == 12) {
                        return "DECEMBER";
                    }//if month is December
                }
            }
        }
        return "";//default
    }//getMonthString()
    
    // Returns the day as a number without leading zero: "03/05/1999" gives "5". It does not check
    // that the day fits the month.
    public static String getDayString(String date) {
        date = (date == null) ? "" : date.trim();
        if (!date.equals("")) {
            date = removeAllUnwantedCharacters(removeAllUnwantedCharacters(checkDateFormat(date), "-"), "/");
            if (date.length() == 8) {
                int day = parseInteger(date.substring(2, 4));
                if (day != -1) {
                    return "" + day;
                }
            }
        }
        return "";//default
    }//getDayString()
    
    // Returns everything after the first four digits of the normalised form, so "12/31/1999" gives
    // "1999".
    public static String getYearString(String date) {
        date = (date == null) ? "" : date.trim();
        if (!date.equals("")) {
            date = removeAllUnwantedCharacters(removeAllUnwantedCharacters(checkDateFormat(date), "-"), "/");
            if (date.length() == 8) {
                return date.substring(4);
            }
        }
        return "";//default
    }//getYearString()
    
    // Returns the principal's full name from the sponsor row for district and school, for the
    // given year or, when year is blank or "ALL", from the first row of a descending spyear sort.
    // A blank or "ALL" school, no matching row or any query error gives an empty string. The name
    // is assembled by getFullName.
    public static String getSchoolsPrincipal(String year, String district, String school, Statement coStmt) {
        year = (year == null) ? "" : year.trim();
        school = (school == null) ? "" : school.trim();
        if (!school.equals("") && !school.equals("ALL")) {//school number is not empty
            ResultSet rs = null;
            String sql;
            Vector params = new Vector();
            if (!year.equals("") && !year.equals("ALL")) {//year is used
                sql = "select spprincfname, spprincmidname, spprinclname, spprincsuffix from sponsor where spyear = ? and spdistrict = ? and spschool = ?";
                params.add(year);
                params.add(district);
                params.add(school);
            } else {//year is not used
                sql = "select spprincfname, spprincmidname, spprinclname, spprincsuffix from sponsor where spschool = ? and spdistrict = ? order by spyear DESC";
                params.add(school);
                params.add(district);
            }
            // getResultSet returns null on failure; rs.first() then throws and the catch below
            // leaves the default empty result.
            rs = getResultSet(coStmt, sql, params, "An error occurred while retrieving Principal from Sponsor File for Year: \'" + year + "\' and District = \'" + district + "\' and School: \'" + school + "\'", "Error", JOptionPane.ERROR_MESSAGE);
            
            try {
                if (rs.first()) {
                    String principalName = getFullName(getValue(rs, "spprincfname"), getValue(rs, "spprincmidname"), getValue(rs, "spprinclname"), getValue(rs, "spprincsuffix"));
                    closeResultSet(rs);
                    return principalName;
                }//if sponsor record exists
            } catch (Exception ex) {
                System.out.println("An error occurred while retrieving Principal from Sponsor File for Year: \'" + year + "\' and District = \'" + district + "\' and School: \'" + school + "\', in getSchoolsPrincipal() in pePersonnelFunctions!");
                ex.printStackTrace();
            }//catch
			closeResultSet(rs);
        }//if school number is not empty
        return "";//default
    }//getSchoolsPrincipal()
    
    // Joins first, middle and last names with spaces and adds ", suffix": ("FIRST", "MID", "LAST",
    // "SUF") gives "FIRST MID LAST, SUF". Blank parts are skipped, except that a blank first name
    // leaves the result starting with a space.
    public static String getFullName(String firstName, String middleName, String lastName, String suffix) {
        firstName = (firstName == null) ? "" : firstName.trim();
        middleName = (middleName == null) ? "" : middleName.trim();
        lastName = (lastName == null) ? "" : lastName.trim();
        suffix = (suffix == null) ? "" : suffix.trim();
        
        String name = firstName;
        if (!middleName.equals("")) {//middle name exists
            name += " " + middleName;
        }//if middle name exists
        if (!lastName.equals("")) {//last name exists
            name += " " + lastName;
        }//if last name exists
        if (!suffix.equals("")) {//suffix exists
            name += ", " + suffix;
        }//if the person has a suffix
        return name;
    }//getFullName()
    
    // Sorting form: ("FIRST", "MID", "LAST", "SUF") gives "LAST SUF, FIRST MID". Blank parts are
    // skipped; with a blank last name the result starts with the separator that follows it, as in
    // ", FIRST".
    public static String getFullNameBackwards(String firstName, String middleName, String lastName, String suffix) {
        firstName = (firstName == null) ? "" : firstName.trim();
        middleName = (middleName == null) ? "" : middleName.trim();
        lastName = (lastName == null) ? "" : lastName.trim();
        suffix = (suffix == null) ? "" : suffix.trim();
        
        String name = lastName;
        if (!suffix.equals("")) {//suffix exists
            name += " " + suffix;
        }//if suffix exists
        if (!firstName.equals("")) {//first name exists
            name += ", " + firstName;
        }//if first name exists
        if (!middleName.equals("")) {//middle name exists
            name += " " + middleName;
        }//if middle name exists
        return name;
    }//getFullNameBackwards
    
    // Answers "Parish" when the school '700' sponsor row's spstate is LA in any case, and "County"
    // for any other state. With a year given it queries that year and district, and when no row is
    // found steps back one school year at a time; with a blank or "ALL" year it takes the newest
    // such row in any district. An empty string means no row was found before the search stopped.
    public static String getCountyOrParish(String year, String district, Statement coStmt) {
        year = (year == null) ? "" : year.trim();
        boolean keepLooking = true;
        ResultSet rs = null;
        // lastYear starts at the largest int so that the first step always counts as moving to an
        // older year.
        int lastYear = Integer.MAX_VALUE;
        while (keepLooking) {
            String sql;
            Vector params = new Vector();
            if (!year.equals("") && !year.equals("ALL")) {//year is used
                sql = "select spstate from sponsor where spyear = ? and spschool = '700' and spdistrict = ? ";
                params.add(year);
                params.add(district);
            } else {//year is not used
                // This form has no district filter, so the state may come from any district's row.
                sql = "select spstate from sponsor where spschool = '700' order by spyear DESC";
            }
            rs = getResultSet(coStmt, sql, params, "An error occurred while retrieving State from Sponsor File for Year: \'" + year + "\' and School: \'700\'", "Error", JOptionPane.ERROR_MESSAGE);
            
            try {
                if (rs.first()) {
                    if (getValue(rs, "spstate").toUpperCase().equals("LA")) {
                        closeResultSet(rs);
                        return "Parish";
                    } else {
                        closeResultSet(rs);
                        return "County";
                    }
                }//if sponsor record exists
            } catch (Exception ex) {
                System.out.println("An error occurred while retrieving Principal for Year: \'" + year + "\' and School: \'700\', in getCountyOrParish() in pePersonnelFunctions!");
                ex.printStackTrace();
            }//catch
            
            // Both query forms mention spyear, so this test never ends the search; a blank or
            // "ALL" year stops at the parse check below instead, since formatYear returns it
            // unchanged and parseInteger gives -1.
            if (sql.indexOf("spyear") == -1) {//year field is not used in SQL Query
                keepLooking = false;
            }//if year is not used
            
            if (keepLooking) {//keep looking for an older record
                // Converts the session code to its starting year and asks for the session before
                // it: "0506" gives 2005, then formatSchoolYear("2004") gives "0405". The search
                // must keep moving to smaller years; when the 50 pivot makes the year jump
                // forward, as "4950" reading as 2049 after "5051" gave 1950, the loop stops.
                int tempYear = parseInteger(formatYear(year));
                if (tempYear > 0 && tempYear < lastYear) {//no parse errors and still moving to older years
                    lastYear = tempYear;
                    year = formatSchoolYear("" + (tempYear - 1));
                } else {//parse error occurred or years wrapped around
                    keepLooking = false;
                }
            }
        }//while keep looking for an older record
        closeResultSet(rs);
        return "";//default
    }//getCountyOrParish
            
    // Shows a files-only chooser and returns the chosen path, or an empty string when the user
    // cancels. A SAVE_DIALOG type opens a save dialog; any other value opens an open dialog. A
    // blank filePath starts in C:/; otherwise that path is preselected and also passed as the
    // current directory, where JFileChooser uses the parent of a path that is not a directory.
    public static String displayFileDialog(Component parent, String title, String filePath, int dialogType) {
        filePath = (filePath == null) ? "" : filePath.trim();
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setDialogType(dialogType);
        chooser.setDialogTitle(title);
        if (filePath.equals("")) {//default location
            chooser.setCurrentDirectory(new File("C:/"));
        } else {//use File Selection Path
            File myFile = new File(filePath);
            chooser.setSelectedFile(myFile);
            chooser.setCurrentDirectory(myFile);
        }        
        if (dialogType == JFileChooser.SAVE_DIALOG) {//save dialog
            if (chooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) {
                return chooser.getSelectedFile().getPath();
            }//if path selection was approved
        }//if save dialog
        else {//default open dialog
            if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
                return chooser.getSelectedFile().getPath();
            }//if path selection was approved    
        }
        return "";//default if approval was not given
    }//displayFileDialog()
    
    // Returns the number of days for month 1 to 12, or 0 for any other month. February gets 29
    // whenever year % 4 is 0 and 28 otherwise; that remainder is the only test applied.
    public static int getNumberOfDaysInMonth(int month, int year) {//month [1-12]
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {//31 days
            return 31;
        } else if (month == 2) {//29 days in leap year, 28 if not leap year
            if (year % 4 == 0) {
                return 29;
            }//if year is leap year
            return 28;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {//30 days
            return 30;
        }//if day is 30 days in Month
    return 0;//error default
    }//getNumberOfDaysInMonth()
    
    // Checks the MM/dd/yyyy shape with the given separator: ten characters, separators at index 2
    // and 5, month 1 to 12 and day 1 to 31. The year part is not examined and the day is not
    // checked against the month, so "02/31/abcd" passes; a non-numeric month or day parses to -1
    // and fails.
    public static boolean isDateInWindowsFormat(String myDate, String separator) {
        myDate = (myDate == null) ? "" : myDate.trim();
        if (myDate.length() != 10) {//date is not in the proper MM/dd/yyyy format
            return false;
        }//if date is not the correct length
        
        //checks to make sure date is in MM/dd/yyyy format
        if (myDate.substring(2, 3).equals(separator) && myDate.substring(5, 6).equals(separator)) {//date is in MM/dd/yyyy format
        } else {//date is not in MM/dd/yyyy format
            return false;
        }

        int month = parseInteger(myDate.substring(0, 2));//get MM
        if (!(month < 1 || month > 12)) {//month has to be between 1 and 12, inclusive
        } else {//month has to be between 1 and 12, inclusive
            return false;
        }

        int day = parseInteger(myDate.substring(3, 5));
        if (!(day < 1 || day > 31)) {//day has to be between 1 and 31, inclusive
        } else {//day has to be between 1 and 31, inclusive
            return false;
        }                    
        return true;//valid
    }//isDateInWindowsFormat()
    
    // Turns a ten-character date into MM/dd/yyyy: dashes become slashes, and if the result is not
    // already MM/dd/yyyy it is read as yyyy/MM/dd and reordered, so "1999-12-31" gives
    // "12/31/1999". Dates of any other length are only trimmed.
    public static String convertDateToWindowsFormat(String myDate) {
        myDate = (myDate == null) ? "" : myDate.trim();
        if (myDate.length() == 10) {//date is the correct length
            if (myDate.indexOf("-") != -1) {//hyphens are used, convert to slashes
                while (myDate.indexOf("-") != -1) {//hyphens are used, convert to slashes
                    myDate = myDate.replace('-', '/');
                }//while all '-' replaced
            }//if hyphens are present
            if (myDate.indexOf("/") != -1 && !isDateInWindowsFormat(myDate, "/")) {//date is not in windows format, convert to windows format
                myDate = myDate.substring(5, 7) + "/" + myDate.substring(8) + "/" + myDate.substring(0, 4);
            }//if '/' exists and is not in windows format
        }//if date is the correct length
        return myDate;
    }//convertDateToWindowsFormat()
    
    // Checks the yyyy-MM-dd shape: ten characters, separators at index 4 and 7, month 1 to 12 and
    // day 1 to 31; the year digits are not examined. "1999-12-31" passes.
    public static boolean isDateInPostgresFormat(String myDate, String separator) {
        myDate = (myDate == null) ? "" : myDate.trim();
        if (myDate.length() != 10) {//date is not long enough to be in postgres format
            return false;
        }//if date is not the correct length
        
        //checks to make sure date is in yyyy-MM-dd format
        if (myDate.substring(4, 5).equals(separator) && myDate.substring(7, 8).equals(separator)) {//date is in yyyy-MM-dd format
        } else {//date is not in yyyy-MM-dd format
            return false;
        }

        int month = parseInteger(myDate.substring(5, 7));//get MM
        if (!(month < 1 || month > 12)) {//month has to be between 1 and 12, inclusive
        } else {//month has to be between 1 and 12, inclusive
            return false;
        }

        int day = parseInteger(myDate.substring(8));
        if (!(day < 1 || day > 31)) {//day has to be between 1 and 31, inclusive
        } else {//day has to be between 1 and 31, inclusive
            return false;
        }                    
        return true;//valid
    }//isDateInPostgresFormat()
    
    // Turns slashes into dashes, returns an empty string when no dash remains, and reorders a
    // ten-character MM-dd-yyyy date into yyyy-MM-dd: "12/31/1999" gives "1999-12-31". Values
    // already in yyyy-MM-dd, or of another length, are returned with only the separator change.
    public static String convertDateToPostgresFormat(String myDate) {
        myDate = replaceAllUnwantedCharacters(myDate, "/", "-");
        if (myDate.indexOf("-") == -1) {//date is not valid
            return "";
        }//if date is not valid
        if (myDate.length() == 10) {//date is the correct length
            if (isDateInWindowsFormat(myDate, "-")) {//convert to postgres format
                myDate = myDate.substring(6) + "-" + myDate.substring(0, 2) + "-" + myDate.substring(3, 5);
            }//if date is in windows format
        }//if date is the correct length
        return myDate;
    }//convertDateToPostgresFormat()
    
    // Builds a GregorianCalendar from either yyyy-MM-dd or MM-dd-yyyy, with slashes accepted as
    // separators: "12/31/1999" gives year 1999, month index 11, day 31. Ten characters matching
    // neither shape, or any other length, give the current date; a year part that does not parse
    // becomes 0 and is used as is.
    public static Calendar createCalendar(String myDate) {
        myDate = replaceAllUnwantedCharacters(myDate, "/", "-");
        if (myDate.length() == 10) {//date is valid length
            int myYear = 0;
            int myMonth = 0;
            int myDay = 0;
            if (isDateInPostgresFormat(myDate, "-")) {
                myYear = parseInteger(myDate.substring(0, 4));
                myMonth = parseInteger(myDate.substring(5, 7));
                myDay = parseInteger(myDate.substring(8));
            } else if (isDateInWindowsFormat(myDate, "-")) {
                myYear = parseInteger(myDate.substring(6));
                myMonth = parseInteger(myDate.substring(0, 2));
                myDay = parseInteger(myDate.substring(3, 5));
            }
            
            if (myMonth == -1) {
                myMonth = 0;
            }
            
            if (myYear == -1) {
                myYear = 0;
            }
            
            if (myDay == -1) {
                myDay = 0;
            }
            
            // All three zero only happens when neither format matched, since each format check
            // requires a valid month and day.
            if (!(myMonth == 0 && myYear == 0 && myDay == 0)) {//all 0 values means no date was entered
                return new GregorianCalendar(myYear, (myMonth - 1), myDay);//Calendar months are 0-based
            } else {//no date entered
                return new GregorianCalendar();
            }
        } else {//date is NOT valid length
            return new GregorianCalendar();//default
        }
    }//createCalendar()
    
    // Returns the first i in [start, end) whose column fieldName+i holds exactly code after
    // trimming, or -1 when none does. Example: fieldName "pehqarea", start 1, end 15 and code "X"
    // stored in pehqarea3 gives 3. Blank columns are skipped, so a blank code never matches.
    public static int getDatabaseVariableIndex(ResultSet myResults, String code, String fieldName, int start, int end) {
        code = (code == null) ? "" : code.trim();
        try {
            for (int i = start; i < end; i++) {
                if (!getValue(myResults, fieldName + i).equals("")) {//field is not empty
                    if (getValue(myResults, fieldName + i).equals(code)) {//variables match
                        return i;
                    }//if match
                }//if field is not empty
            }//for all fields
        } catch (Exception ex) {
            System.out.println("An error occurred while retrieving the Database Variable Index to use, in getDatabaseVariableIndex() in pePersonnelFunctions!");
            ex.printStackTrace();
        }
        return -1;//default
    }//getDatabaseVariableIndex()
    
    // Returns the site of the pesitpos row for staff record recnum flagged siteFlag 'Y', for the
    // given school year, or when year is blank or "ALL" the first such row after orderBy is
    // applied. Blank recnum, connection failure, no row or a query error give an empty string.
    // Unlike the other helpers, this one prepares its query on coStmt's own connection.
    public static String getHomeBaseSite(Statement coStmt, String recnum, String year, String orderBy) {
        recnum = (recnum == null) ? "" : recnum.trim();
        year = (year == null) ? "" : year.toUpperCase().trim();
        orderBy = (orderBy == null) ? "" : orderBy.trim();
        
        String site = "";
        if (!recnum.equals("")) {
            if (coStmt == null) {//create new connection
                if (!year.equals("ALL") && !year.equals("")) {//year is used
                    // formatSchoolYear(year) only reaches createCOConnection, which ignores it, so
                    // both branches behave the same.
                    coStmt = createCOStatement(formatSchoolYear(year));
                } else {//year is not used, use all data
                    coStmt = createCOStatement(getCurrentYear());
                }//year is not used, use all data
                
                if (coStmt == null) {//if connection was not established
                    JOptionPane.showMessageDialog(null, "Central Office Connection was not established, please check your Central Office Sponsor Site Settings, in initializeJComboYear() in pePersonnelFunctions!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                    return "";
                }//if no connection
            }//if no statement
        
            ResultSet siteRS = null;
            PreparedStatement sitePS = null;
            String siteSQL;
            Vector params = new Vector();
            params.add(recnum);
            if (!year.equals("ALL") && !year.equals("")) {//year is used
                // schoolyr is compared with year as given, upper-cased and trimmed, not with a
                // formatted session code.
                siteSQL = "SELECT site from pesitpos where ref = ? and schoolyr = ? and siteFlag = 'Y'";
                params.add(year);
            } else {//year is not used, use all data
                // orderBy is appended verbatim after the filter, so it must be empty or a complete
                // clause such as an ORDER BY; without one, which row comes first is up to the
                // database.
                siteSQL = "SELECT site from pesitpos where ref = ? and siteFlag = 'Y' " + orderBy;
            }//year is not used, use all data
            try {
                // TYPE_SCROLL_INSENSITIVE is what allows siteRS.first() below; a forward-only
                // result set would reject that call.
                sitePS = coStmt.getConnection().prepareStatement(siteSQL, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                setParameters(sitePS, params);
                siteRS = sitePS.executeQuery();
                if (siteRS.first()) {//if position exists
                    site = getValue(siteRS, "site");
                }//if position exists    
            } catch (Exception ex) {
                System.out.println("An error occurred while retrieving Home Base Site, in getHomeBaseSite() in pePersonnelFunctions!");
                ex.printStackTrace();
            }//catch
            closeResultSet(siteRS);
            closePreparedStatement(sitePS);
        }//if recnum is not empty
        return site;
        
    }//getHomeBaseSite()
}//pePersonnelFunctions
