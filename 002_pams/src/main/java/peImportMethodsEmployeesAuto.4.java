import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class peImportMethodsEmployeesAuto {

    Connection con = null;

    String districtS = "";

    /**
     * Returns true when no personalinfo row in the current district (districtS) has this staff ID.
     * A null ID is looked up as an empty string.
     */
    private boolean checkUniqueStaffID(String sid, Statement coStmt)
    {
        boolean newSID = false;
        if (sid == null)
            sid = "";
        sid = sid.trim();
        ResultSet rs = null;
        PreparedStatement ps = null;

        String query = "select pelastName, pegenSuffix, pefirstName, pemiddleName, pessn, pesid from personalinfo where pesid = ? " +
                "and pedistrict = ? ";

        try {
            // scrollable so that rs.first() can be used below
            ps = coStmt.getConnection().prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setString(1, sid);
            ps.setString(2, districtS);
            rs = ps.executeQuery();
        } catch (Exception e) {
            System.out.println(
                    "An error occurred while executing sql query to check for existing Staff ID in the database, in checkUniqueStaffID(String, Statement) in peImportMethodsEmployeesAuto: " +
                            query);
            e.printStackTrace();
        }

        try {
            // A failed query leaves rs null, which counts as "not found" and so returns true; a
            // failure inside first() leaves newSID false.
            newSID = rs == null || !rs.first();
        } catch (Exception ex) {
            System.out.println(
                    "An error occurred while checking ResultSet newSIDRS, in checkUniqueStaffID(String, Statement) in peImportMethodsEmployeesAuto, SQL Query: " +
                            query);
            ex.printStackTrace();
        }

        try {
            rs.close();
        } catch (Exception ex) {
            // Cannot close it or it was not open
        }
        try {
            ps.close();
        } catch (Exception ex) {
            // Cannot close it or it was not open
        }
        return newSID;
    }

    /**
     * Returns the non-blank, trimmed lines listed under "[code]" in the state's manual file,
     * falling back to Manual.txt when the code is absent there. Returns an empty Vector when
     * nothing is found or a file cannot be read.
     */
    private Vector getVector(String code)
    {
        if (code == null) {
            code = "";
        }
        code = code.trim();
        String query = "select systate from sysfile";
        String filename = null;
        String currState = null;
        FileReader fr2 = null;
        BufferedReader br2 = null;
        Vector tempVector = new Vector(1, 1);
        boolean in_list = false;

        try  // get state code for name of file to read
        {
            ResultSet rs = con.createStatement()
                    .executeQuery(query);

            //position the cursor at the last row
            rs.last();
            currState = rs.getString("systate");

            if (currState == null) {
                currState = "";
            }
            currState = currState.trim();

            if (!(currState == null || currState.equals(""))) {
                if (currState.equalsIgnoreCase("LA")) {
                    filename = "laManual.txt";
                }
                if (currState.equalsIgnoreCase("MS")) {
                    filename = "missManual.txt";
                }
            }
            // An empty or missing state uses the shared default file, and an unknown state leaves
            // filename null until the check below.
            if ((currState == null || currState.equals("")))
            {
                filename = "Manual.txt";
            }
        } catch (SQLException se) {
            String message = "Error running Query \nMessage: " + se.toString();
            System.out.println("");System.out.println(message);System.out.println("");
        }
        // Reached when the query failed or the state is neither LA nor MS.
        if (filename == null) {
            filename = "Manual.txt";
        }

        String ocode = code;
        try // collect the lines listed under the code in the state's file
        {
            fr2 = new FileReader(filename);
            br2 = new BufferedReader(fr2);
            // Section headers in the file are written as the code in square brackets.
            code = "["+ocode+"]";
            String line;
            while ((line = br2.readLine()) != null) {
                line = line.trim();
                if(line.startsWith("[")) {
                    // A header such as "[AB,CD]" is reduced to "[AB]", so only the first code
                    // before the comma is matched.
                    int trimspot = line.indexOf(",");
                    if (trimspot != -1) {
                        String tempstr = line.substring(0, trimspot)+"]";
                        line = tempstr;
                    }
                }
                // Header lines are cut to the bracketed code's length so "[AB] extra" still
                // matches "[AB]"; shorter lines are left as they are and cannot match.
                if(line.length()>=code.length()) line = line.substring(0, code.length());
                line = line.trim();
                if (line.equals(code)) {
                    in_list = true;
                    while ((line = br2.readLine()) != null) {
                        line = line.trim();
                        if (line.startsWith("[")) {
                            // The next header ends the section, returning only the lines under the
                            // matched code.
                            return tempVector;
                        } else {
                            if ((line.length() > 0)) // prevents adding blank lines
                            {
                                tempVector.addElement(line);
                            }
                        }
                    }
                }
            }
        } catch (IOException ioe) { }
        // The state's file is only skipped over when the code was never found in it; a matched
        // section that reached end of file is returned by the final return.
        if(!in_list)
        {
            try
            {
                fr2 = new FileReader("Manual.txt");
                br2 = new BufferedReader(fr2);
                code = "["+ocode+"]";
                String line;
                while ((line = br2.readLine()) != null) {
                    line = line.trim();
                    if(line.startsWith("[")) {
                        int trimspot = line.indexOf(",");
                        if (trimspot != -1) {
                            String tempstr = line.substring(0, trimspot);
                            tempstr += "]";
                            line = tempstr;
                        }
                    }
                    // Unlike the first pass, a line exactly as long as the code is not cut here,
                    // which gives the same result since the cut would keep the whole line.
                    if(line.length()>code.length()) line = line.substring(0, code.length());
                    line = line.trim();
                    if (line.equals(code)) {
                        in_list = true;
                        while ((line = br2.readLine()) != null) {
                            line = line.trim();
                            if (line.startsWith("[")) {
                                return tempVector;
                            } else {
                                if ((line.length() > 0)) // prevents adding blank lines
                                {
                                    tempVector.addElement(line);
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                String message = "Error Reading File: "+ e.toString();
                System.out.println("");System.out.println(message);System.out.println("");
            }
        }
        return tempVector;
    }

}
