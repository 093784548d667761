/*
 * Tries to create five indexes on the personalinfo and pesitpos tables in the current year's
 * database, using one statement. Each create runs in its own try block, so a failure on one index
 * does not stop the rest. No failure is rethrown, and only failures whose text says "already
 * exists" print a message. Running it again is harmless, because duplicates end up in that branch.
 */
package pams.personnel;

import java.sql.Statement;

import pams.Master;

public class peAddTableIndexes {

    private Statement coStmt = null;

    public peAddTableIndexes(Master m) {
        coStmt = pePersonnelFunctions.createCOStatement(pePersonnelFunctions.getCurrentYear());

        try {
            System.out.println("Creating index: create index personalinfo_distjob_index on personalinfo (pedistrict, pejobclass)");
            coStmt.execute("create index personalinfo_distjob_index on personalinfo (pedistrict, pejobclass)");
        } catch (Exception e) {
            String error = e + "";
            // The string form of the exception begins with the exception's class name, so the
            // phrase never sits at position 0 and the greater-than-zero test still finds it.
            if (error.indexOf("already exists") > 0) {
                System.out.println("Index: personalinfo_distjob_index already exists!");
            }
        }
        try {
            System.out.println("Creating index: create index pesitpos_ref_index on pesitpos (ref)");
            coStmt.execute("create index pesitpos_ref_index on pesitpos (ref)");
        } catch (Exception e) {
            String error = e + "";
            if (error.indexOf("already exists") > 0) {
                System.out.println("Index: pesitpos_ref_index already exists!");
            }
        }
        try {
            // Covers lookups on schoolyr, obj and func together; the similar index further down
            // adds site in the second position.
            System.out.println("Creating index: create index pesitpos_schoolyr_obj_func_index on pesitpos(schoolyr, obj, func)");
            coStmt.execute("create index pesitpos_schoolyr_obj_func_index on pesitpos(schoolyr, obj, func)");
        } catch (Exception e) {
            String error = e + "";
            if (error.indexOf("already exists") > 0) {
                System.out.println("Index: pesitpos_schoolyr_obj_func_index already exists!");
            }
        }
        try {
            System.out.println("Creating index: create index pesitpos_schoolyr_site_index on pesitpos (schoolyr, site)");
            coStmt.execute("create index pesitpos_schoolyr_site_index on pesitpos (schoolyr, site)");
        } catch (Exception e) {
            String error = e + "";
            if (error.indexOf("already exists") > 0) {
                System.out.println("Index: pesitpos_schoolyr_site_index already exists!");
            }
        }
        try {
            System.out.println("Creating index: create index pesitpos_schoolyr_site_obj_func_index on pesitpos(schoolyr, site, obj, func)");
            coStmt.execute("create index pesitpos_schoolyr_site_obj_func_index on pesitpos(schoolyr, site, obj, func)");
        } catch (Exception e) {
            String error = e + "";
            if (error.indexOf("already exists") > 0) {
                System.out.println("Index: pesitpos_schoolyr_site_obj_func_index already exists!");
            }
        }
    }
}
