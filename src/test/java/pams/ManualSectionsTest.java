package pams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.Test;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.manReader;
import pams.misc.Translate;
import pams.misc.manualReader;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scShowList;
import pams.sched.scUtility;
import resource.ResourceManager;

/** Code lists of the manual, each read as its screen reads it, hold their codes. */
public class ManualSectionsTest {

	private static final String URL = System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams");

	/** Medicaid Claims: the Diagnosis Code 1-4 lookup (seNumericAlphaFind) for a date of service from 10/01/2015. */
	@Test
	public void theMedicaidIcd10DiagnosisCodesAreListed() throws Exception {
		try (Connection db = DriverManager.getConnection(URL, "postgres", "")) {
			// The list is read from the database through this data link.
			Vector<?> codes = new manReader(new PCLDataLink(db)).getVector("medicaid_icd10_diagnosis_codes");
			assertTrue(codes.toString(), codes.contains("H9190 Unspecified hearing loss"));
		}
	}

	/** Import PEP EOY / PEP Salary, Update PEP Salary: the Yes/No boxes, once their ALL is removed. */
	@Test
	public void pepImportYesNoBoxesHoldYesAndNo() {
		// The "call" box lists ALL besides YES and NO; with ALL removed, exactly YES then NO must
		// remain.
		JComboBox<?> box = pePersonnelFunctions.initializeJComboBox("call");
		box.removeItem("ALL");
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < box.getItemCount(); i++)
			items.add(box.getItemAt(i));
		assertEquals("[YES, NO]", items.toString());
	}

	/** Concourse Library: the state course codes joined into its English/ELA course filter. */
	@Test
	public void concourseStateCodesHoldEnglishI() {
		Vector<?> codes = new manReader().getVector("concourse_statecodes");
		assertTrue(codes.toString(), codes.contains("120331"));
	}

	/**
	 * Leave Report, Disaster Reports, Attendance Summary, OCR tables, Suspension List II and the
	 * object/function panels read whole header lines; the other readers of the same lists
	 * (manualReader and manReader by list name, Translate for the special education codes) still find them.
	 */
	@Test
	public void nullableListsAreFoundByEveryReader() throws Exception {
		// Each row: the header line as read whole, the list's plain name, and the start of a line
		// it must hold. The space in "[pe_objfunc, nullable]" is part of that header.
		String[][] lists = { { "[clubs,nullable]", "clubs", "01 Academic Club" }, { "[sports,nullable]", "sports", "01 Football" },
				{ "[entry_codes,nullable]", "entry_codes", "E1 First entry in the district" },
				{ "[leave_codes,nullable]", "leave_codes", "T3 Transfer to another district in the state" },
				{ "[honors,nullable]", "honors", "C Cum Laude" }, { "[bus_incident_code,nullable]", "bus_incident_code", "03 Fighting on bus" },
				{ "[pe_objfunc, nullable]", "pe_objfunc", "1131000 Teacher" } };
		try (Connection db = DriverManager.getConnection(URL, "postgres", "")) {
			manualReader byName = new manualReader(db);
			manReader coreReader = new manReader(new PCLDataLink(db));
			for (String[] list : lists) {
				assertHolds(scUtility.readFileVector(list[0]), list[2]);
				assertHolds(byName.getVector(list[1]), list[2]);
				// This reader is given Manual.txt from the classpath root rather than the
				// database.
				assertHolds(coreReader.getVector(list[1], new ResourceManager().getClass().getResourceAsStream("/text/Manual.txt")), list[2]);
			}
		}
		for (String list : new String[] { "entry_codes", "leave_codes" }) {
			// Translate returns rows of columns; more than one row is needed and the first code
			// must look like E1 or T3.
			String[][] codes = new Translate("Manual.txt").getArray(list);
			assertTrue(list + " via Translate: " + Arrays.deepToString(codes), codes.length > 1 && codes[0][0].matches("[ET][0-9]"));
		}
	}

	/** Scheduling, Course Catalog: each column picker lists the codes its column takes. */
	@Test
	public void courseCatalogPickersListTheColumnsCodes() {
		// Sets are compared, so the order and duplicates of the picker lines do not matter.
		assertEquals(new TreeSet<String>(Arrays.asList("1", "2", "3", "4")), pickerCodes("scCorCatalog_semester_lower"));
		// Only the number of period codes is checked.
		assertEquals(9, pickerCodes("scCorCatalog_periods_lower").size());
		// costd: the schedulers take '*' (everyone), 'F' or 'M' (that gender only)
		assertEquals(new TreeSet<String>(Arrays.asList("*", "F", "M")), pickerCodes("scCorCatalog_std_lower"));
		// coprereq1: 1 elective, 2-5 mandatory group, 6-9 must take
		assertEquals(new TreeSet<String>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9")), pickerCodes("scCorCatalog_pty_lower"));
	}

	/** VED Export, VED Student Survey, VEDS Post Secondary: the help boxes under the headers their screens build. */
	@Test
	public void vedExportHelpBoxesHoldTheirText() {
		// Each header must give some text that is not blank.
		for (String header : new String[] { "[helpsiVEDExportToFile]", "[helpsiVEDExportToFile_student_survey]", "[helpsiVedsPostSecondary]" })
			assertFalse(header, scUtility.readFile(header).trim().isEmpty());
	}

	/** The codes (each line's first word) the Course Catalog picker of that passport key lists, as scCorCatalog opens it. */
	private static TreeSet<String> pickerCodes(String key) {
		// The picker is built with no owner from the passport key's value, the way the catalog
		// opens it, and disposed after reading.
		scShowList list = new scShowList(null, "", "", new Passport().getString(key), "");
		TreeSet<String> codes = new TreeSet<String>();
		// The lines are only reachable through the private listVector field; blank lines are
		// skipped.
		for (Object line : (Vector<?>) Gui.get(list, "listVector"))
			if (line.toString().trim().length() > 0)
				codes.add(line.toString().trim().split(" ")[0]);
		list.dispose();
		return codes;
	}

	private static void assertHolds(Vector<?> lines, String start) {
		// A line only has to start with the text, since lines carry more after the code.
		for (Object line : lines)
			if (String.valueOf(line).startsWith(start))
				return;
		throw new AssertionError("no line starting with \"" + start + "\" in " + lines);
	}
}
