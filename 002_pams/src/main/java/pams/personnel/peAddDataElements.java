/*
 * Adds columns missing from several personnel tables in the current year's database. A statement
 * is opened once, and each table in turn is probed with a one-row select. Each expected column is
 * then read by name from that probe's result set. If the read fails with a "column not found"
 * message, the column is added with ALTER TABLE and the table is probed again. alterTableRS and
 * coStmt are shared by all methods, so checkTable relies on createResultSet having just run for
 * the same table. If a table's probe fails, all of its checks are skipped.
 */
package pams.personnel;

import java.sql.ResultSet;
import java.sql.Statement;

import pams.Master;

public class peAddDataElements {

    /**
     * Holds the latest probe result; each createResultSet call overwrites it. Under JDBC, running
     * another statement on coStmt closes the previous result, so only the current one is closed at
     * the end.
     */
    java.sql.ResultSet alterTableRS = null;
    private Statement coStmt = null;

    public peAddDataElements(Master m) {

        // Every probe and alter in this class runs on this single statement.
        coStmt = pePersonnelFunctions.createCOStatement(pePersonnelFunctions.getCurrentYear());
        
         // PEEMP
        System.out.println("Checking Personnel's peemp Table for new fields, in peAddDataElements() in peAddDataElements!");
        // The columns are checked only if the probe query succeeded, which also means alterTableRS
        // is not null.
        if (createResultSet("peemp")) {
            checkTable("peemp", "gradelevel1", "varchar(30)");
            checkTable("peemp", "gradelevel2", "varchar(30)");
            checkTable("peemp", "gradelevel3", "varchar(30)");
        }

        // PERSONALINFO
        System.out.println("Checking Personnel's personalinfo Table for new fields, in peAddDataElements() in peAddDataElements!");
        if (createResultSet("personalinfo")) {
            checkTable("personalinfo", "pehiredate", "date");
            checkTable("personalinfo", "peleavedate", "date");
            checkTable("personalinfo", "peleavereason", "varchar(10)");
            checkTable("personalinfo", "peleavecomment", "varchar(200)");
            checkTable("personalinfo", "peemployeestatuscode", "varchar(2)");

            checkTable("personalinfo", "pehqArea6", "varchar(80)");
            checkTable("personalinfo", "pehqHow6", "varchar(30)");
            checkTable("personalinfo", "pehqArea7", "varchar(80)");
            checkTable("personalinfo", "pehqHow7", "varchar(30)");
            checkTable("personalinfo", "pehqArea8", "varchar(80)");
            checkTable("personalinfo", "pehqHow8", "varchar(30)");
            checkTable("personalinfo", "pehqArea9", "varchar(80)");
            checkTable("personalinfo", "pehqHow9", "varchar(30)");
            checkTable("personalinfo", "pehqArea10", "varchar(80)");
            checkTable("personalinfo", "pehqHow10", "varchar(30)");
            checkTable("personalinfo", "pehqArea11", "varchar(80)");
            checkTable("personalinfo", "pehqHow11", "varchar(30)");
            checkTable("personalinfo", "pehqArea12", "varchar(80)");
            checkTable("personalinfo", "pehqHow12", "varchar(30)");
            checkTable("personalinfo", "pehqArea13", "varchar(80)");
            checkTable("personalinfo", "pehqHow13", "varchar(30)");
            checkTable("personalinfo", "pehqArea14", "varchar(80)");
            checkTable("personalinfo", "pehqHow14", "varchar(30)");

            checkTable("personalinfo", "peppstdate2", "date");
            checkTable("personalinfo", "peppstdate3", "date");

            checkTable("personalinfo", "pedlType", "varchar(2)");
            checkTable("personalinfo", "pedlNumber", "varchar(25)");
            checkTable("personalinfo", "pedlExpirationDate", "date");
            checkTable("personalinfo", "pedlState", "varchar(2)");

        }

        // PEEDUCATION
        System.out.println("Checking Personnel's peEducation Table for new fields, in peAddDataElements() in peAddDataElements!");
        if (createResultSet("peEducation")) {
            checkTable("peEducation", "cerAuthDate", "date");
            checkTable("peEducation", "certAuthSig", "varchar(80)");
        }

        // PENONCOURSE
        System.out.println("Checking Personnel's peNonCourse Table for new fields, in peAddDataElements() in peAddDataElements!");
        if (createResultSet("peNonCourse")) {
            checkTable("peNonCourse", "beginDate", "date");
            checkTable("peNonCourse", "endDate", "date");
        }


        // PECERTHIS
        System.out.println("Checking Personnel's peCertHis Table for new fields, in peAddDataElements() in peAddDataElements!");
        if (createResultSet("peCertHis")) {
            checkTable("peCertHis", "certExcept", "varchar(1)");
        }


        // PEPTOPAMEOY
        System.out.println("Checking Personnel's pepToPamEOY Table for new fields, in peAddDataElements() in peAddDataElements!");
        if (createResultSet("pepToPamEOY")) {
            // Columns are checked in the order listed, and each one that gets added triggers a
            // fresh probe of the same table before the next check.
            checkTable("pepToPamEOY", "pepschoolyr", "char(4)");
        }


        // Close ResultSet
        pePersonnelFunctions.closeResultSet(alterTableRS);

        // Finished
        System.out.println("Finished Adding Data Elements, in peAddDataElements() in peAddDataElements!");
    }

    // Creating ResultSet, to detect if Table Data Field Exists
    public boolean createResultSet(String tableName) {

        // Reset first so that a failed query leaves null rather than the result set of the
        // previous table.
        alterTableRS = null;

        try {
            // limit 1 keeps the probe cheap; only the column metadata is needed, and the cursor is
            // never advanced.
            alterTableRS = coStmt.executeQuery("select * from " + tableName + " limit 1");
            return true;
        } catch (Exception ex) {
            System.out.println("An error occurred while executing SQL Query, in createResultSet() in peAddDataElements!");
            ex.printStackTrace();
            return false;
        }

    }

    /**
     * Decides whether a column is missing by reading it from the current probe. Only an exception
     * whose text contains "column name <field> not found" leads to an alter. For "pehiredate", the
     * text must contain "column name pehiredate not found". Any other exception, and any
     * successful read, leaves the table unchanged.
     */
    public void checkTable(String tableName, String fieldName, String type) {

        // A null or blank field name skips the check entirely.
        fieldName = fieldName == null ? "" : fieldName.trim();
        if (!fieldName.equals("")) {
            try {
                alterTableRS.getString(fieldName);
            } catch (Exception ex) {
                if (ex.toString().indexOf("column name " + fieldName + " not found") >= 0) {
                    tableName = tableName == null ? "" : tableName.trim();
                    type = type == null ? "" : type.trim();
                    // The alter, and the re-probe after it, happen only when the table name and
                    // the type are both non-blank.
                    if (!tableName.equals("") && !type.equals("")) {
                        alterTable(tableName, fieldName, type);
                        // The DDL ran on the shared statement and closed the probe result set, so
                        // probe again for the next column check.
                        createResultSet(tableName);
                    }
                }
            }
        }
    }

    /**
     * Builds DDL as "alter table T add F type". For personalinfo, pehiredate and date, that gives
     * "alter table personalinfo add pehiredate date". Blank arguments do nothing, and a failed
     * update is printed but not rethrown, so the caller goes on to the next column.
     */
    public void alterTable(String tableName, String fieldName, String type) {

        tableName = tableName == null ? "" : tableName.trim();
        fieldName = fieldName == null ? "" : fieldName.trim();
        type = type == null ? "" : type.trim();

        if (!tableName.equals("") && !fieldName.equals("") && !type.equals("")) {
            String tmpS = "alter table " + tableName + " add " + fieldName + " " + type;
            System.out.println("Altering table " + tableName + ", adding " + fieldName + " " + type + ", in alterTable() in peAddDataElements!");

            try {
                coStmt.executeUpdate(tmpS);
                System.out.println(tableName + " data element '" + fieldName + "' has been created successfully, in alterTable() in peAddDataElements!");
            } catch (Exception ex) {
                System.out.println("An error occured while creating " + tableName + " data element '" + fieldName + "', in alterTable() in peAddDataElements!");
                ex.printStackTrace();
            }
        }
    }
}
