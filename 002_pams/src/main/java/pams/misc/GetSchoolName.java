/*
 * Looks up a school's name in the sponsor table for a school year, optionally narrowed by
 * district, and leaves it in the public schoolName field. Both constructors run the query at once
 * on a connection from PAMSFrame through runQuery, then close the statement behind the result set.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class GetSchoolName {

    String schdistS = "";
    DataLink dl;

    /**
     * schoolName stays empty when no sponsor row matches or the query fails.
     */
    public GetSchoolName(String schoolNumber, String schoolYear) {
        schoolName = "";
        ResultSet rs;
        try {
            con = PAMSFrame.getConnection();
            dl = new DataLink(con);

            String schQuery = "select spname,spschool from sponsor where spyear = ? " +
                    "and spschool = ?";
            System.out.println(schQuery);

            rs = runQuery(schQuery, new String[] {schoolYear, schoolNumber});
            boolean found = rs.first();
            if(found) {
                schoolName = rs.getString("spname");
            }
            // runQuery hands back a live result set, so closing its statement here is what
            // releases it.
            rs.getStatement().close();
        } catch(SQLException sqle) {
            JOptionPane.showMessageDialog(null, "Error in GetSchoolName class, " +
                    sqle, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * A null or blank district is dropped from the query, so the lookup matches the two-argument
     * constructor, except that the name is also trimmed and a null spname becomes empty.
     */
    public GetSchoolName(String schoolNumber, String schoolYear , String indistS) {
        schoolName = "";
        ResultSet rs;
        try {
            schdistS = indistS;
            if(schdistS == null)
                schdistS = "";
            schdistS = schdistS.trim();
            con = PAMSFrame.getConnection();
            dl = new DataLink(con);

            String schQuery = "select spname,spschool from sponsor where spyear = ? ";
            String[] params;
            if(!schdistS.equals("")) {
             schQuery = schQuery + "and spdistrict = ? ";
             // The array follows placeholder order: year, district, then the school number
             // appended below.
             params = new String[] {schoolYear, schdistS, schoolNumber};
            } else
             params = new String[] {schoolYear, schoolNumber};
            schQuery = schQuery +  "and spschool = ?";
            System.out.println("in 'GetSchoolName.java', query 'schQuery' is:  " + schQuery);

            rs = runQuery(schQuery, params);
            if(rs != null && rs.first()) {
                schoolName = rs.getString("spname");
            } else
                schoolName = "";
            if(schoolName == null)
                schoolName = "";

            schoolName = schoolName.trim();
            try {
                // Errors while closing are ignored so that the name already read is kept.
                rs.getStatement().close();
                rs = null;
            } catch(Exception closeoldrs) {
            }


        } catch(SQLException sqle) {
            JOptionPane.showMessageDialog(null, "Error in GetSchoolName class, " +
                    sqle, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Returns the open scrollable result set without closing the statement; callers close it
     * through getStatement().
     */
    private ResultSet runQuery(String sql, String[] params) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (int i = 0; i < params.length; i++) {
            ps.setString(i + 1, params[i]);
        }
        return ps.executeQuery();
    }

    public String schoolName = null;
    private Connection con = null;
}
