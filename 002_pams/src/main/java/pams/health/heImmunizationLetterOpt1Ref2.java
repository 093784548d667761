package pams.health;

import java.sql.Connection;

import pams.Master;

/**
 * The Immunization Letter Opt 1 - Referral 2 (letter type ILO1R2), kept and printed through heLetterForm.
 */
public class heImmunizationLetterOpt1Ref2 extends heLetterForm {

	public heImmunizationLetterOpt1Ref2(Master m, String year, String district, String school, String sidno, String recnum) {
		super(m, year, district, school, sidno, recnum, "ILO1R2", "Immunization Letter Opt 1 - Referral 2",
				"Dear Parent or Guardian:\n\nThis is a second notice. Our records still show that <student> needs "
				+ "the following immunizations:\n\n<details>\n\nStudents whose immunizations are not up to date may be "
				+ "excluded from school until the shot record is brought to the school nurse.");
	}

	/** The immunizations still due. */
	String details(Connection con) throws Exception {
		// Lists only vaccines not marked complete, earliest due first. The list is empty when none
		// are due.
		return vaccinesDue(con);
	}
}
