/*
 * Checks rows of Swing tables of records and writes an audit code into column 2 of a row when a
 * check fails. Most checks skip rows whose column 0 flag is false. Several can blank the error
 * cell first when clearFirst is set, so a caller chaining checks on one row can clear once, and
 * any later failing check overwrites the code. The checks cover cell lengths against expected
 * widths, an SSN in column 8, site codes in column 7, class codes matched against another table's
 * model, and personnel and contract lookups through PersHelper. The owning frame supplies the
 * hide-column setting and the status bar used for length warnings.
 */
package pams.sis.leadsAdmin;

import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import pams.misc.PersHelper;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scUtility;

import resource.ResourceManager;

/**
 *
 * The methods in the Auditor are responsible for finding any errors within the records.
 *
 */
public class siLeadsAdminAuditor {

    /**
     * Read for dlg.hideColumn, statusBar and master; pep_isPersonnelRecord dereferences it with no
     * null test.
     */
    siLeadsAdminFrame owner;
    private ResourceManager rm = new ResourceManager();
    /**
     * Column 0 holds the active flag and this column holds the audit code; data columns start at
     * FIRST_TRUE_COLUMN.
     */
    public static final int ERROR_COLUMN = 2;
    public static final int FIRST_TRUE_COLUMN = 3;
    public static final String BAD_LENGTH_CODE = "200";
    public static final String CUR_BAD_CLASS_CODE = "106";
    public static final String CUR_BAD_SITE_CODE = "105";
    public static final String NO_CONTRACT_RECORD = "286-NCR";
    public static final String NO_ERROR = "0";
    /**
     * Cells are reset with the literal "", the same value as this constant.
     */
    public static final String NO_ERROR_CODE = "";
    public static final String NO_PERSONAL_RECORD = "286-NPR";
    public static final String PEP_BAD_CLASS_CODE = "285";
    public static final String PEP_BAD_SITE_CODE = "007";
    public static final String PEP_BAD_SSN = "011";

    public siLeadsAdminAuditor(siLeadsAdminFrame myOwner) {
        owner = myOwner;
    }//end ctor(siLeadsAdminFrame)

    /**
     * Compares each data cell's string length with its expected width. Every failing column
     * rewrites the code "200" (equal to BAD_LENGTH_CODE) and shows a status message for 5000 ms,
     * so the message ends up describing the last failing column.
     */
    public void auditCellLengthInRow(JTable table, int[] fieldLengths, int row, boolean clearFirst) {

        if (!(Boolean) table.getValueAt(row, 0)) {
            System.out.println("Row: (" + row + ") not active, in auditCellLengthInRow() in siLeadsAdminAuditor!");
            return;
        }

        // Caps the loop by both arrays: 10 lengths on a 15-column table give min(13, 15) = 13,
        // while a 12-column table gives 12, so fieldLengths[9] is never read.
        int maxColumns = Math.min(fieldLengths.length + FIRST_TRUE_COLUMN, table.getColumnCount());

        if (clearFirst) {
            //Reset the cell.
            table.setValueAt("", row, ERROR_COLUMN);
        }

        // A header containing "*" in the last audited column drops that column from the length
        // check. fieldLengths is expected to have at least one entry.
        if (table.getModel().getColumnName(maxColumns - 1).indexOf("*") != -1) {
            maxColumns = maxColumns - 1;//exclude the last column.
        }

        for (int i = FIRST_TRUE_COLUMN; i < maxColumns; i++) {

            // fieldLengths is indexed from the first data column, so table column 3 maps to
            // fieldLengths[0]; with 10 lengths, columns 3 through 12 are checked.
            int index = i - FIRST_TRUE_COLUMN;

            String cellValue = table.getValueAt(row, i).toString() == null
                    ? "" : table.getValueAt(row, i).toString();

            if (cellValue.length() != fieldLengths[index]) {

                // A mismatched "*HIDDEN" cell passes only while the owner's hideColumn is "true";
                // otherwise it is flagged like any other wrong length.
                if (owner != null && owner.dlg.hideColumn.equals("true")
                        && cellValue != null && cellValue.equals("*HIDDEN")) {
                    //Hidden values pass through the auditor.
                } else {
                    table.setValueAt("200", row, ERROR_COLUMN);
                    owner.statusBar.setText("Incorrect number of characters. Received (" + cellValue.length()
                            + "), should be (" + fieldLengths[index] + ").",
                            new ImageIcon(rm.getClass().getResource("/images/warn16a.gif")), 5000);
                }
            }
        }
    }//end auditCellLengthInRow(JTable, int[], int, boolean)

    public void pep_auditSSN(JTable pepTable, int row, boolean clearFirst) {

        if (!(Boolean) pepTable.getValueAt(row, 0)) {
            System.out.println("Row: (" + row + ") not active, in pep_auditSSN() in siLeadsAdminAuditor!");
            return;
        }

        if (clearFirst) {
            //Reset the cell.
            pepTable.setValueAt("", row, ERROR_COLUMN);
        }

        // Dashes are removed before counting, so "123-45-6789" becomes nine characters.
        String tempSSN = pepTable.getValueAt(row, 8).toString() == null ? "" : pePersonnelFunctions.removeAllUnwantedCharacters(
                pepTable.getValueAt(row, 8).toString(), "-");

        // Fails on any length but 9, and also when scUtility.parseInt returns 0, as it does for
        // "000000000".
        if (tempSSN.length() != 9 || scUtility.parseInt(tempSSN) == 0) {
            pepTable.setValueAt(PEP_BAD_SSN, row, ERROR_COLUMN);
        }

    }//end pep_auditSSN(JTable, int, boolean)

    /**
     * With curOrPep 0 the class code in column 8 only has to be non-blank and curTable is not
     * read; any other value reads column 12 and also requires a match in column 8 of an active
     * curTable row.
     */
    public void auditClassCode(JTable table, JTable curTable, int row, int curOrPep, boolean clearFirst) {

        if (!(Boolean) table.getValueAt(row, 0)) {
            System.out.println("Row: (" + row + ") not active, in auditClassCode() in siSpedLeadsAuditor!");
            return;
        }

        if (clearFirst) {
            //Reset the cell.
            table.setValueAt("", row, ERROR_COLUMN);
        }

        int SCHOOL_CODE;
        String ERROR_CODE;

        switch (curOrPep) {

            case 0:
                SCHOOL_CODE = 8;
                ERROR_CODE = CUR_BAD_CLASS_CODE;
                break;
            case 1:
                SCHOOL_CODE = 12;
                ERROR_CODE = PEP_BAD_CLASS_CODE;
                break;
            default:
                SCHOOL_CODE = 12;
                ERROR_CODE = PEP_BAD_CLASS_CODE;
                break;
        }

        String tempValue;

        tempValue = table.getValueAt(row, SCHOOL_CODE).toString() == null ? ""
                : table.getValueAt(row, SCHOOL_CODE).toString().trim();

        if (tempValue.equals("")) {
            table.setValueAt(ERROR_CODE, row, ERROR_COLUMN);
        } else if (curOrPep != 0) {

            TableModel tempData = curTable.getModel();

            if (!inModel(tempValue, tempData, 8)) {
                table.setValueAt(ERROR_CODE, row, ERROR_COLUMN);
            }

        }

    }//end auditClassCode(JTable, JTable, int, int, boolean)


    /**
     * Blanks the error cell without checking the row's active flag.
     */
    public void clearCode(JTable table, int row) {
        table.setValueAt("", row, ERROR_COLUMN);
    }//end clearCode(JTable, int)

    /**
     * Linear scan over the model; inactive rows are ignored and the comparison is trimmed and
     * case-insensitive, so " ab12 " matches "AB12". Each miss is logged to standard output.
     */
    private boolean inModel(String school, TableModel model, int SCHOOL_CODE_COLUMN) {

        for (int i = 0; i < model.getRowCount(); i++) {

            if ((Boolean) model.getValueAt(i, 0)) {
                String tempValue = model.getValueAt(i, SCHOOL_CODE_COLUMN).toString() == null
                                 ? "" : model.getValueAt(i, SCHOOL_CODE_COLUMN).toString().trim();

                if (tempValue.equalsIgnoreCase(school)) {
                    return true;
                }

            }
        }

        System.out.println("Class Code: " + school + " was not found in CUR File, in inModel() in siLeadsAdminAuditor!");
        return false;//not found in CUR File

    }//end inModel(String, TableModel, int)


    public void pep_isPersonnelRecord(JTable pepTable, int pepRow) {

        // When hidden columns are shown as "*HIDDEN" the lookup is skipped, leaving the error cell
        // as it was; this method neither checks the active flag nor clears the cell.
        if (owner.dlg.hideColumn.equals("true")) {
            return;
        }

        String Dist = pepTable.getValueAt(pepRow, 6).toString();
        String SSN = pepTable.getValueAt(pepRow, 8).toString();
        String Year = pepTable.getValueAt(pepRow, 5).toString();
        // Drops the first three characters of the site column, so "123456" yields "456"; a value
        // shorter than three characters throws.
        String Site = pepTable.getValueAt(pepRow, 7).toString().substring(3);

        // The PersHelper built here from the row's district, site and year is not kept; the
        // lookups below are static calls.
        new PersHelper(owner.master, Dist, Site, Year);

        PersHelper.PersonalInfoRecord curEmp = PersHelper.getPersonalInfoRecord(SSN, Dist);

        if (curEmp == null) {

            pepTable.setValueAt(NO_PERSONAL_RECORD, pepRow, ERROR_COLUMN);
            return;
        }

        String recnum = curEmp.recnum;

        // The contract lookup first uses the row's site, then falls back to site "700";
        // NO_CONTRACT_RECORD is written only when both return no rows.
        Vector curRows = PersHelper.getPesitposRecord(recnum, Dist, Site, Year);

        if (curRows.size() == 0) {

            curRows = PersHelper.getPesitposRecord(recnum, Dist, "700", Year);

            if (curRows.size() == 0) {
                pepTable.setValueAt(NO_CONTRACT_RECORD, pepRow, ERROR_COLUMN);
            }

        }

    }//end pep_isPersonnelRecord(JTable, int)

    /**
     * Every case reads column 7; only curOrPep 1 selects the PEP error code, and all other values
     * select the CUR one.
     */
    public void auditSiteCode(JTable table, int row, int curOrPep, boolean clearFirst) {

        if (!(Boolean) table.getValueAt(row, 0)) {
            System.out.println("Row: (" + row + ") not active, in auditSiteCode() in siLeadsAdminAuditor!");
            return;
        }

        if (clearFirst) {
            //Reset the cell.
            table.setValueAt("", row, ERROR_COLUMN);
        }

        int SCHOOL_CODE;
        String ERROR_CODE;

        switch (curOrPep) {

            case 0:
                SCHOOL_CODE = 7;
                ERROR_CODE = CUR_BAD_SITE_CODE;
                break;
            case 1:
                SCHOOL_CODE = 7;
                ERROR_CODE = PEP_BAD_SITE_CODE;
                break;
            default:
                SCHOOL_CODE = 7;
                ERROR_CODE = CUR_BAD_SITE_CODE;
                break;
        }

        String tempValue;

        tempValue = table.getValueAt(row, SCHOOL_CODE).toString() == null ? ""
                : table.getValueAt(row, SCHOOL_CODE).toString().trim();

        // "12345" fails here on length, while "000000" passes the length test and is then caught
        // by the zero check below.
        if (tempValue.length() != 6) {
            table.setValueAt(ERROR_CODE, row, ERROR_COLUMN);
            return;//don't insert the audit code twice.
        }

        if (scUtility.parseInt(tempValue) == 0) {
            table.setValueAt(ERROR_CODE, row, ERROR_COLUMN);
            return;//don't insert the audit code twice.
        }

    }//end auditSiteCode(JTable, int, int, boolean)

}//end class
