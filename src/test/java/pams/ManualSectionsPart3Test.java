package pams;

import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.manReader;
import pams.misc.Translate;
import pams.misc.manualReader;
import pams.sched.scUtility;
import resource.ResourceManager;

/** Code lists the screens read from the manual under the header each reader matches. */
public class ManualSectionsPart3Test {

	private static final String URL = System.getProperty("pams.url", "jdbc:postgresql://localhost/pams");

	/** Transcripts 1-8 and 9-12 (grChoice_1, grChoice_2, Transcript Chooser): Dashboard reads the list of its label cut at the first space. */
	@Test
	public void transcriptDashboardsListTheirModules() throws Exception {
		try (Connection db = DriverManager.getConnection(URL, "postgres", "")) {
			manualReader dashboardReader = new manualReader(db);
			assertHolds(dashboardReader.getVector(dashType("Transcripts 1-8") + "overview"), "Elementary Transcripts, ");
			assertHolds(dashboardReader.getVector(dashType("Transcript 9-12") + "overview"), "Transcript Workstation, ");
		}
	}

	/**
	 * Leave Report, Disaster Reports, Attendance Summary, OCR tables, Suspension List II and the
	 * object/function panels read whole header lines; the other readers of the same lists
	 * (manualReader and manReader by list name, Translate for the special education codes) still find them.
	 */
	@Test
	public void nullableListsAreFoundByEveryReader() throws Exception {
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
				assertHolds(coreReader.getVector(list[1], new ResourceManager().getClass().getResourceAsStream("/text/Manual.txt")), list[2]);
			}
		}
		for (String list : new String[] { "entry_codes", "leave_codes" }) {
			String[][] codes = new Translate("Manual.txt").getArray(list);
			assertTrue(list + " via Translate: " + Arrays.deepToString(codes), codes.length > 1 && codes[0][0].matches("[ET][0-9]"));
		}
	}

	/** The list key Dashboard builds from the label it is opened with: lower case, cut at the first space. */
	private static String dashType(String label) {
		String type = label.toLowerCase().trim();
		return type.indexOf(' ') > 0 ? type.substring(0, type.indexOf(' ')) : type;
	}

	private static void assertHolds(Vector lines, String start) {
		for (Object line : lines)
			if (String.valueOf(line).startsWith(start))
				return;
		throw new AssertionError("no line starting with \"" + start + "\" in " + lines);
	}
}
