/*
 * Checks the discipline classes against a live PostgreSQL database under district T13. referral
 * builds one disciplineRecord, with or without an administrative action, for discUtil.saveRecord
 * to insert. getDisciplineRecords reads referrals back by the keys map, whose dates bound the
 * school year, and saveRecord given a baseline writes only the changed columns. Other tests cover
 * event numbers, deletes that return what they removed, the behavior report filled into its
 * compiled JasperReports design, and the expulsion list. removeRows clears the discipline, victim
 * and student rows after each test.
 */
package PamsCoreLib.discipline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.disciplineRecord;
import com.belbetec.PamsDataTypes.Types.secAdd;

import PamsCoreLib.misc.PCLDataLink;

/**
 * The discipline file: a referral and its actions entered and read back, a change writing only
 * what changed, the delete keeping what it deleted, event numbers, the behavior report's rows
 * (administration's part only with actions) printed through its design, and the expulsion
 * list's filters. Rows are entered for a district of their own and removed afterwards.
 */
public class DisciplineFileTest {

	private static final String DISTRICT = "T13";
	private static Connection db;

	@BeforeClass
	public static void connect() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams") + "?stringtype=unspecified",
			"postgres", "");
	}

	@AfterClass
	public static void close() throws Exception {
		db.close();
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM discipline WHERE didistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM victim WHERE vidistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM stu0001 WHERE stdistrict = '" + DISTRICT + "'");
	}

	private disciplineRecord referral(String sidno, String refno, String date, String action) {
		// An empty action leaves every administrative action, date, suspension-type and
		// suspension-day field empty; any other action becomes a one-day in-school suspension on
		// the referral date.
		disciplineRecord r = new disciplineRecord();
		r.setDistrict(DISTRICT);
		r.setSchool("101");
		r.setSidno(sidno);
		r.setLastName("Doe");
		r.setFirstName("John");
		r.setGrade("07");
		r.setRefNum(refno);
		r.setRefDate(date);
		r.setTime("10:30");
		r.setIncCode1("01");
		r.setIncDesc1("Fighting");
		r.setTacode1("06");
		r.setTadesc1("Referred to administrator");
		r.setAdActCode1(action);
		r.setAdActDesc1(action.equals("") ? "" : "In-school suspension");
		r.setAdActDate1(action.equals("") ? "" : date);
		r.setDifromdate(action.equals("") ? "" : date);
		r.setDitodate(action.equals("") ? "" : date);
		r.setDiissoss(action.equals("") ? "" : "I");
		r.setSuspDays(action.equals("") ? "" : "1");
		return r;
	}

	private HashMap keys(String sidno) {
		// The read keys: district, student and a date window that includes the earlier referral
		// and excludes the later one.
		HashMap p = new HashMap();
		p.put("district", DISTRICT);
		p.put("sidno", sidno);
		p.put("startD", "08/01/2023");
		p.put("endD", "07/31/2024");
		return p;
	}

	@Test
	public void referralAndActionsReadBackAndChanged() throws Exception {
		// A null baseline makes saveRecord insert; it returns the new recnum.
		int recnum = discUtil.saveRecord(db, referral("T13000001", "1", "03/15/2024", "10"), null);
		assertTrue(recnum > 0);
		PamsData pd = discUtil.getDisciplineRecords(db, keys("T13000001"), new secAdd());
		assertEquals(1, pd.getRowCount());
		// The record object sits in the column named discUtil.DISC_REC; getCell takes the column
		// first, then the row.
		disciplineRecord back = (disciplineRecord) pd.getRow(0).get(pd.get_HEADER().indexOf(discUtil.DISC_REC));
		assertEquals("Doe, John", pd.getCell(0, 0));
		assertEquals("03/15/2024", back.getRefDate());
		// The time is read back without its colon.
		assertEquals("1030", back.getTime());
		assertEquals("01", back.getIncCode1());
		assertEquals("10", back.getAdActCode1());
		assertEquals("03/15/2024", back.getAdActDate1());
		assertEquals("I", back.getDiissoss());
		assertTrue("an administrative action makes the referral major", back.isMajor());

		// This update goes straight to the table, so back still holds the old value of this
		// column.
		db.createStatement().execute("UPDATE discipline SET dimotives = 'kept' WHERE recnum = " + recnum);
		// The baseline is taken before the change, so the comment is the only difference
		// saveRecord sees, and back's stale motives value is not written.
		TreeMap baseline = back.getDataTM();
		back.setAdmComments("Parent called");
		discUtil.saveRecord(db, back, baseline);
		ResultSet rs = db.createStatement().executeQuery("SELECT didcomm, dimotives, diadact1 FROM discipline WHERE recnum = " + recnum);
		rs.next();
		assertEquals("Parent called", rs.getString(1));
		assertEquals("a column the change did not touch is left as it was", "kept", rs.getString(2));
		assertEquals("10", rs.getString(3));
	}

	@Test
	public void referralsOutsideTheKeysAreNotRead() throws Exception {
		discUtil.saveRecord(db, referral("T13000001", "1", "03/15/2024", ""), null);
		// This referral's date lies after the key window.
		discUtil.saveRecord(db, referral("T13000001", "2", "09/15/2024", ""), null);
		disciplineRecord minor = referral("T13000002", "1", "03/16/2024", "");
		minor.setTacode1("01");
		discUtil.saveRecord(db, minor, null);
		assertEquals("the date range bounds the school year", 1, discUtil.getDisciplineRecords(db, keys("T13000001"), null).getRowCount());
		HashMap byRef = keys("T13000002");
		byRef.put("refno", "2");
		// Student T13000002 has only referral 1, so asking for referral 2 finds nothing.
		assertEquals(0, discUtil.getDisciplineRecords(db, byRef, null).getRowCount());
		// Column 6 of the row holds the record. Teacher action '01' is not a referral to the
		// office, so the referral is minor.
		assertFalse("no administrative action and no referral to the office: minor", ((disciplineRecord) discUtil.getDisciplineRecords(db, keys("T13000002"), null).getRow(0).get(6)).isMajor());
	}

	@Test
	public void deleteKeepsTheDeletedRowsAndEventsCountOn() throws Exception {
		int recnum = discUtil.saveRecord(db, referral("T13000001", "1", "03/15/2024", ""), null);
		db.createStatement().execute("UPDATE discipline SET dieventid = 41 WHERE recnum = " + recnum);
		// Referral event 41 and victim event 57: getNextEvent takes the highest over both tables
		// and adds one.
		db.createStatement().execute("INSERT INTO victim (vidistrict, vieventid, vilname) VALUES ('" + DISTRICT + "', 57, 'Roe')");
		PCLDataLink link = new PCLDataLink(db);
		assertEquals("one more than the highest of referrals and victims", 58, discUtil.getNextEvent(link, DISTRICT, null));

		HashMap p = new HashMap();
		p.put("sql", "DELETE FROM discipline WHERE recnum = '" + recnum + "'");
		p.put("program", "Discipline Posting");
		p.put("sendEmail", Boolean.FALSE);
		// Returns the removed rows with their column names, so the student id can be read from
		// column disidno.
		PamsData deleted = discUtil.deleteDiscPD(link, p, new secAdd());
		assertEquals(1, deleted.getRowCount());
		assertEquals("T13000001", deleted.getCell(deleted.get_HEADER().indexOf("disidno"), 0));
		assertEquals(0, discUtil.getDisciplineRecords(db, keys("T13000001"), null).getRowCount());
	}

	@Test
	public void behaviorReportShowsTheAdministrationOnlyWithActions() throws Exception {
		disciplineRecord r = referral("T13000001", "1", "03/15/2024", "10");
		HashMap params = new HashMap();
		params.put("year", "2024");
		params.put("isSped", Boolean.TRUE);
		params.put("is504", Boolean.FALSE);
		// The last argument includes the administration's part. The record is never saved; the
		// report reads it from memory.
		diPrintBehaviorReport teacherCopy = new diPrintBehaviorReport(db, r, params, false);
		diPrintBehaviorReport full = new diPrintBehaviorReport(db, r, params, true);
		assertFalse(sections(teacherCopy.getData()).contains("Administrative Actions"));
		assertTrue(sections(full.getData()).contains("Administrative Actions"));
		// Each data row is section, label and value; the action value is the code, the
		// description, two spaces and the date in parentheses.
		assertTrue(full.getData().contains(row("Administrative Actions", "Action 1", "10 In-school suspension  (03/15/2024)")));
		assertTrue(full.getData().contains(row("Student", "Special Education", "Yes")));

		InputStream design = getClass().getResourceAsStream("/jasper/behaviorReport.jasper");
		JasperReport report = (JasperReport) JRLoader.loadObject(design);
		// JRTableModelDataSource matches the design's fields to the table model's column names, so
		// the report's headers must use those names.
		JasperPrint print = JasperFillManager.fillReport(report, params,
			new JRTableModelDataSource(new DefaultTableModel(full.getData(), full.getHeaders())));
		assertEquals(1, print.getPages().size());
	}

	@Test
	public void expulsionListKeepsOnlyRecommendedReferrals() throws Exception {
		db.createStatement().execute("INSERT INTO stu0001 (stsidno, stdistrict, styear, stschool, stlname, stfname) VALUES "
			+ "('T13000001', '" + DISTRICT + "', '2024', '101', 'Doe', 'John'), ('T13000002', '" + DISTRICT + "', '2024', '101', 'Roe', 'Ann')");
		disciplineRecord recommended = referral("T13000001", "1", "03/15/2024", "15");
		recommended.setRecommendExp("E");
		discUtil.saveRecord(db, recommended, null);
		discUtil.saveRecord(db, referral("T13000002", "1", "03/15/2024", ""), null);
		HashMap hm = new HashMap();
		hm.put("year", "2024");
		hm.put("district", DISTRICT);
		hm.put("school", "700");
		// Without refBox, both referrals of the year are listed.
		assertEquals(2, diRecommendReferralsLogic.getList(db, hm).getRowCount());
		// refBox keeps only referrals with an expulsion recommendation.
		hm.put("refBox", Boolean.TRUE);
		PamsData list = diRecommendReferralsLogic.getList(db, hm);
		assertEquals(1, list.getRowCount());
		// Column 3 holds the student id and column 9 the referral date.
		assertEquals("T13000001", list.getCell(3, 0));
		assertEquals("03/15/2024", list.getCell(9, 0));
	}

	private static Vector sections(Vector rows) {
		Vector v = new Vector();
		// Collects the first cell of each row, its section name.
		for (int i = 0; i < rows.size(); i++) v.add(((Vector) rows.get(i)).get(0));
		return v;
	}

	private static Vector row(String a, String b, String c) {
		// Vector.equals compares elements in order, so contains finds only a row with exactly
		// these three cells.
		Vector v = new Vector();
		v.add(a);
		v.add(b);
		v.add(c);
		return v;
	}
}
