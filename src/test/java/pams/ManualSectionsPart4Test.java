package pams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.Test;

import PamsCoreLib.locale.Passport;
import pams.sched.scShowList;
import pams.sched.scUtility;

/** Manual sections read by the Course Catalog pickers and the VED export screens' help boxes. */
public class ManualSectionsPart4Test {

	/** The codes (each line's first word) the Course Catalog picker of that passport key lists. */
	private static TreeSet<String> pickerCodes(String key) {
		// as scCorCatalog opens it: the list named by the passport value
		scShowList list = new scShowList(null, "", "", new Passport().getString(key), "");
		TreeSet<String> codes = new TreeSet<String>();
		for (Object line : (Vector<?>) Gui.get(list, "listVector"))
			if (line.toString().trim().length() > 0)
				codes.add(line.toString().trim().split(" ")[0]);
		list.dispose();
		return codes;
	}

	@Test
	public void courseCatalogPickersListTheColumnsCodes() {
		assertEquals(new TreeSet<String>(Arrays.asList("1", "2", "3", "4")), pickerCodes("scCorCatalog_semester_lower"));
		assertEquals(9, pickerCodes("scCorCatalog_periods_lower").size());
		// costd: the schedulers take '*' (everyone), 'F' or 'M' (that gender only)
		assertEquals(new TreeSet<String>(Arrays.asList("*", "F", "M")), pickerCodes("scCorCatalog_std_lower"));
		// coprereq1: 1 elective, 2-5 mandatory group, 6-9 must take
		assertEquals(new TreeSet<String>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9")),
				pickerCodes("scCorCatalog_pty_lower"));
	}

	@Test
	public void vedExportHelpBoxesHoldTheirText() {
		// the headers siVEDExportToFile, siVEDExportToFile_student_survey and siVedsPostSecondary build
		List<String> headers = Arrays.asList("[helpsiVEDExportToFile]", "[helpsiVEDExportToFile_student_survey]",
				"[helpsiVedsPostSecondary]");
		for (String header : headers)
			assertFalse(header, scUtility.readFile(header).trim().isEmpty());
	}
}
