/*
 * Seeds four employees for district T91 in personalinfo, two of them with a 0910 position at
 * different sites, and calls EmpSubPost.createStaffSubChooserVectorFromHR with varying filters.
 * The chooser rows' first element is the last name, which names() collects for comparison. Each
 * test connects before and deletes its rows after.
 */
package pams.empsub;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The absentee forms' choosers built from the human resources records: staff and substitutes are
 * told apart by the employee code (first letter of pejobclass), separated employees drop out after
 * their leave date, and a contract year limits the list to those holding a position that year at
 * the school.
 */
public class StaffSubChooserTest {

	private static final String DIST = "T91";
	private Connection db;

	@Before
	public void addEmployees() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The employee codes are T and D, treated as staff, and S, a substitute; one teacher has a
		// leave date of 2010-01-15.
		int teacher = employee("ADAMS", "ANN", "T", "900000001", null);
		employee("BAKER", "BOB", "S", "900000002", null);
		int left = employee("CLARK", "CAROL", "T", "900000003", "2010-01-15");
		employee("DAVIS", "DAN", "D", "900000004", null);
		// A site is the district followed by the school, so T91001 is school 001 and T91002 is
		// school 002.
		position(teacher, "0910", DIST + "001");
		position(left, "0910", DIST + "002");
	}

	@After
	public void removeEmployees() throws Exception {
		// Positions are deleted first, because the subquery finds them through the personalinfo
		// rows still present.
		PreparedStatement ps = db.prepareStatement(
				"DELETE FROM pesitpos WHERE ref IN (SELECT recnum FROM personalinfo WHERE pedistrict = ?)");
		ps.setString(1, DIST);
		ps.executeUpdate();
		ps = db.prepareStatement("DELETE FROM personalinfo WHERE pedistrict = ?");
		ps.setString(1, DIST);
		ps.executeUpdate();
		db.close();
	}

	@Test
	public void staffAndSubstitutesAreToldApart() {
		EmpSubPost post = new EmpSubPost();
		// "staff" lists everyone but the S employee, and "sub" lists only that one, each in
		// last-name order.
		assertEquals("[ADAMS, CLARK, DAVIS]", names(post.createStaffSubChooserVectorFromHR("staff", null, null, "001", DIST, db, false, null, "")));
		assertEquals("[BAKER]", names(post.createStaffSubChooserVectorFromHR("sub", null, null, "001", DIST, db, false, null, "")));
		Vector types = new Vector();
		types.add("D Bus Driver");
		// With a type list, only employees whose code is the list entry's first letter remain: "D
		// Bus Driver" keeps only the D employee.
		assertEquals("[DAVIS]", names(post.createStaffSubChooserVectorFromHR("staff", null, null, "001", DIST, db, false, types, "")));
		post.dispose();
	}

	@Test
	public void rowsHoldNameAndSsnWhereTheFormsReadThem() {
		Vector rows = new EmpSubPost().createStaffSubChooserVectorFromHR("sub", null, null, "001", DIST, db, false, null, "");
		Vector row = (Vector) rows.elementAt(0);
		assertEquals("BAKER", row.elementAt(0));
		// The first name and the middle name 'Q' share one element, joined by a space.
		assertEquals("BOB Q", row.elementAt(1));
		assertEquals("900000002", row.elementAt(4));
	}

	@Test
	public void separatedEmployeesAndOtherSchoolsDropOut() {
		EmpSubPost post = new EmpSubPost();
		// On 02/01/2010 the 2010-01-15 leave has passed, so that employee drops out; on 01/04/2010
		// she is still listed.
		assertEquals("[ADAMS, DAVIS]", names(post.createStaffSubChooserVectorFromHR("staff", "02/01/2010", null, "001", DIST, db, false, null, "")));
		assertEquals("[ADAMS, CLARK, DAVIS]", names(post.createStaffSubChooserVectorFromHR("staff", "01/04/2010", null, "001", DIST, db, false, null, "")));
		// With contract year 0910, only holders of a position that year at school 001 remain: one
		// teacher. The D employee holds no position.
		assertEquals("[ADAMS]", names(post.createStaffSubChooserVectorFromHR("staff", null, null, "001", DIST, db, false, null, "0910")));
		// With school 700, positions at both sites count, so both position holders are listed.
		assertEquals("[ADAMS, CLARK]", names(post.createStaffSubChooserVectorFromHR("staff", null, null, "700", DIST, db, false, null, "0910")));
		// No position exists in 1011, so no one is listed.
		assertEquals("[]", names(post.createStaffSubChooserVectorFromHR("staff", null, null, "001", DIST, db, false, null, "1011")));
		post.dispose();
	}

	private int employee(String last, String first, String jobclass, String ssn, String leaveDate) throws Exception {
		PreparedStatement ps = db.prepareStatement("INSERT INTO personalinfo (pedistrict, pelastname, pefirstname, pemiddlename, "
				+ "pejobclass, pessn, peleavedate) VALUES (?, ?, ?, 'Q', ?, ?, ?::date) RETURNING recnum");
		ps.setString(1, DIST);
		ps.setString(2, last);
		ps.setString(3, first);
		ps.setString(4, jobclass);
		ps.setString(5, ssn);
		ps.setString(6, leaveDate);
		ResultSet rs = ps.executeQuery();
		rs.next();
		return rs.getInt(1);
	}

	private void position(int ref, String year, String site) throws Exception {
		PreparedStatement ps = db.prepareStatement("INSERT INTO pesitpos (ref, schoolyr, site, obj, func) VALUES (?, ?, ?, '113', '1000')");
		ps.setInt(1, ref);
		ps.setString(2, year);
		ps.setString(3, site);
		ps.executeUpdate();
	}

	private static String names(Vector rows) {
		List<Object> names = new ArrayList<Object>();
		for (int i = 0; i < rows.size(); i++)
			names.add(((Vector) rows.elementAt(i)).elementAt(0));
		return names.toString();
	}
}
