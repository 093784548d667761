/*
 * Holds shared tooltip constants: an HTML style prefix and the plain tip texts for the district,
 * school, year, grade, student and button controls.
 */
package pams.misc;

/**
 * Any class that implements this interface can use the constants without qualifying them.
 */
public interface Tooltips
{
	/**
	 * Contains only opening tags. BODY and FONT are left open, so text appended after this prefix
	 * takes the green background, the light font colour and the smaller size.
	 */
	static final String TIP_FORMAT = 
		"<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" " +
		"SIZE = -1>";
	
	final static String DISTRICT_TOOL_TIP =
		"District number for site to be processed.";
	final static String SCHOOL_TOOL_TIP =
		"School number for site to be processed.";
	final static String YEAR_TOOL_TIP =
		"School Year in which to work.";
	final static String OK_BUTTON_TOOL_TIP =
		"Click to accept options and to proceed.";
	final static String CANCEL_BUTTON_TOOL_TIP =
		"Click to discard options and to proceed.";
	final static String SETUP_TIP =
		"Click to access setup options.";
	final static String HELP_TIP =
		"Click to access help system.";
	final static String SCHED_BY_TEAM_TIP =
		"Select to do team scheduling.";
	final static String GRADE_FROM_TIP =
		"The lowest grade to be processed.";
	final static String GRADE_THRU_TIP =
		"The highest grade to be processed.";
	final static String SELECT_COLUMN_TIP =
		"Place a checkmark to select this row for processing.";
	final static String SIDNO_TIP =
		"Student ID number";
	final static String STUDENT_NAME_TIP =
		"Student's name";
	final static String STUDENT_GRADE =
		"Student's grade level";
	final static String SPED =
		"Select to include Special Education students";
	final static String STOP_TIP =
		"Stop the current process.";
}
