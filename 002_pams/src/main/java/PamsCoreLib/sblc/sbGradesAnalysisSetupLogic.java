package PamsCoreLib.sblc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import PamsCoreLib.misc.manReader;

/**
 * The choices of the grades analysis setup: districts and schools of the sponsor table, the
 * school years of the grades table, and the ethnic, gender and club codes. Each list starts with
 * the entry that means "no limit" (ALL; for the school and district ranges, the lowest and the
 * highest are listed in order).
 */
public class sbGradesAnalysisSetupLogic {

    private Connection con;
    private manReader mr;

    public sbGradesAnalysisSetupLogic(Connection con, manReader mr) {
        this.con = con;
        // With no manReader given, a default one is made so that the code lists can still be read.
        this.mr = mr == null ? new manReader() : mr;
    }

    public Vector initialize_jComboDistrict() {
        // These values are trimmed, distinct and in text order, so the first and last entries are
        // the lowest and highest bounds of the range. District and school lists carry no ALL
        // entry.
        return distinct("select distinct trim(spdistrict) from sponsor where spdistrict is not null order by 1");
    }

    public Vector initialize_jComboSchool() {
        return distinct("select distinct trim(spschool) from sponsor where spschool is not null order by 1");
    }

    /** School years with grades, newest first. */
    public Vector initialize_jComboYear() {
        // "Newest first" relies on four-digit years such as "2425" sorting as text.
        return distinct("select distinct trim(grschyear) from grades where grschyear is not null order by 1 desc");
    }

    public Vector initialize_ethnicCombo() {
        return codes("ethnic");
    }

    public Vector initialize_genderCombo() {
        Vector v = new Vector();
        v.add("ALL");
        v.add("M");
        // The analysis compares these letters with the trimmed stgender.
        v.add("F");
        return v;
    }

    public Vector initialize_clubCombo() {
        return codes("clubs");
    }

    /** ALL, then the code of each line of the manual list. */
    private Vector codes(String list) {
        Vector v = new Vector();
        v.add("ALL");
        Vector lines = mr.getVector(list);
        for (int i = 0; i < lines.size(); i++) {
            String line = String.valueOf(lines.elementAt(i)).trim();
            // The whole line is kept, code and description; the analysis takes the code from its
            // first word.
            if (line.length() > 0) v.add(line);
        }
        return v;
    }

    private Vector distinct(String sql) {
        Vector v = new Vector();
        try {
            Statement st = con.createStatement();
            ResultSet rs = st.executeQuery(sql);
            while (rs.next()) {
                String s = rs.getString(1);
                // Null and blank values are skipped. On a failure the values read so far are
                // returned.
                if (s != null && s.trim().length() > 0) v.add(s.trim());
            }
            rs.close();
            st.close();
        } catch (Exception e) {
            System.out.println("sbGradesAnalysisSetupLogic: " + e);
        }
        return v;
    }
}
