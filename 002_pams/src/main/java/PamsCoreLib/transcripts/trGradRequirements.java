/*
 * Keeps an 11 by 4 table of unit requirements, one row per subject code and one column per year
 * code, filled from application preferences when constructed and written back only by
 * saveCreditPreferences. The preference key for each cell is the subject code followed by the year
 * code, so loading and saving read and write the same keys. The per-year setters change memory
 * only, and nothing is stored until save is called. The grade getters turn a grade string into a
 * column through forGrade.
 */
package PamsCoreLib.transcripts;

import java.sql.SQLException;

import PamsCoreLib.misc.miscPreferences;

/**
 * The Carnegie units a student must have earned, by subject, at the end of each high school year
 * (9th to 12th grade), for the Carnegie units report: English, computer, mathematics, social
 * studies, science, health and physical education, foreign language, vocational and regular
 * electives, and the total earned and projected. The district keeps them as preferences of the
 * application (e.g. "ENGL9TH"); a requirement never set is 0, which flags no student.
 */
public class trGradRequirements
{
	/**
	 * The order of these codes fixes the row index that each accessor group hard-codes, from ENGL
	 * at 0 to TOTALPRJ at 10. Inserting or reordering an entry here shifts which subject every
	 * getter and setter reads.
	 */
	private static final String[] SUBJECTS = { "ENGL", "COMP", "MATH", "SOCST", "SCI", "HLTH", "FORLN", "VOCEL", "REGEL",
			"TOTALERN", "TOTALPRJ" };
	/**
	 * forGrade uses grade minus 9 as the column index, so this array must stay in order from 9th
	 * to 12th.
	 */
	private static final String[] YEARS = { "9TH", "10TH", "11TH", "12TH" };

	private miscPreferences prefs;
	private String application;
	/**
	 * Indexed as credits[subject][year], sized from the two code arrays.
	 */
	private double[][] credits = new double[SUBJECTS.length][YEARS.length];

	public trGradRequirements(int type, miscPreferences prefs, String application)
	{
		this.prefs = prefs;
		this.application = application;
		// Makes 44 preference reads. A missing preference, or a read that throws SQLException,
		// leaves the cell at 0. A stored value that does not parse becomes -1 through
		// formatCredit.
		for (int s = 0; s < SUBJECTS.length; s++)
			for (int y = 0; y < YEARS.length; y++)
			{
				try
				{
					// For example, subject 2 and year 2 read the key "MATH11TH".
					String v = prefs.getPreference(application, SUBJECTS[s] + YEARS[y]);
					credits[s][y] = v == null ? 0 : formatCredit(v);
				}
				catch (SQLException e)
				{
					credits[s][y] = 0;
				}
			}
	}

	/** A credit typed in: a number of at least 0 with one decimal; -1 for anything else. */
	public double formatCredit(String value)
	{
		try
		{
			double d = Double.parseDouble(value.trim());
			// Rounds to one decimal. "2.25" gives 22.5, which Math.round makes 23, and dividing by
			// 10.0 gives 2.3. "-0.5" gives -1, and "0" stays 0.
			return d < 0 ? -1 : Math.round(d * 10) / 10.0;
		}
		catch (Exception e)
		{
			// Also catches the NullPointerException that trim throws on a null value, so a null
			// value gives -1 here. The constructor maps null to 0 before it gets here.
			return -1;
		}
	}

	/** Saves every requirement as a preference of the application. */
	public void saveCreditPreferences()
	{
		// String.valueOf stores 2.0 as "2.0" and -1 as "-1.0". Both read back unchanged through
		// formatCredit on the next construction.
		for (int s = 0; s < SUBJECTS.length; s++)
			for (int y = 0; y < YEARS.length; y++)
				prefs.setPreference(application, SUBJECTS[s] + YEARS[y], String.valueOf(credits[s][y]));
	}

	/** The requirement of a subject for a grade level ("09" to "12"); 0 for other grades. */
	private double forGrade(int subject, String grade)
	{
		try
		{
			// "09" parses to 9, which is column 0, and "12" is column 3. "08" or "13" gives 0. A
			// non-numeric grade such as "K", or a null grade, throws and gives 0.
			int g = Integer.parseInt(grade.trim());
			return (g < 9 || g > 12) ? 0 : credits[subject][g - 9];
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	/**
	 * Each subject group below follows the same pattern: one grade lookup through forGrade, then a
	 * direct getter and setter per year on the subject's fixed row. Setters take any double with
	 * no range check, unlike formatCredit.
	 */
	public double getEngl(String grade) { return forGrade(0, grade); }
	public double getEngl9th() { return credits[0][0]; }
	public void setEngl9th(double value) { credits[0][0] = value; }
	public double getEngl10th() { return credits[0][1]; }
	public void setEngl10th(double value) { credits[0][1] = value; }
	public double getEngl11th() { return credits[0][2]; }
	public void setEngl11th(double value) { credits[0][2] = value; }
	public double getEngl12th() { return credits[0][3]; }
	public void setEngl12th(double value) { credits[0][3] = value; }

	/**
	 * Row 1 matches "COMP" in SUBJECTS.
	 */
	public double getComp(String grade) { return forGrade(1, grade); }
	public double getComp9th() { return credits[1][0]; }
	public void setComp9th(double value) { credits[1][0] = value; }
	public double getComp10th() { return credits[1][1]; }
	public void setComp10th(double value) { credits[1][1] = value; }
	public double getComp11th() { return credits[1][2]; }
	public void setComp11th(double value) { credits[1][2] = value; }
	public double getComp12th() { return credits[1][3]; }
	public void setComp12th(double value) { credits[1][3] = value; }

	public double getMath(String grade) { return forGrade(2, grade); }
	public double getMath9th() { return credits[2][0]; }
	public void setMath9th(double value) { credits[2][0] = value; }
	public double getMath10th() { return credits[2][1]; }
	public void setMath10th(double value) { credits[2][1] = value; }
	public double getMath11th() { return credits[2][2]; }
	public void setMath11th(double value) { credits[2][2] = value; }
	public double getMath12th() { return credits[2][3]; }
	public void setMath12th(double value) { credits[2][3] = value; }

	/**
	 * Row 3 matches "SOCST". The accessor names use different capitals from the key, but only the
	 * array decides the key.
	 */
	public double getSocSt(String grade) { return forGrade(3, grade); }
	public double getSocSt9th() { return credits[3][0]; }
	public void setSocSt9th(double value) { credits[3][0] = value; }
	public double getSocSt10th() { return credits[3][1]; }
	public void setSocSt10th(double value) { credits[3][1] = value; }
	public double getSocSt11th() { return credits[3][2]; }
	public void setSocSt11th(double value) { credits[3][2] = value; }
	public double getSocSt12th() { return credits[3][3]; }
	public void setSocSt12th(double value) { credits[3][3] = value; }

	public double getSci(String grade) { return forGrade(4, grade); }
	public double getSci9th() { return credits[4][0]; }
	public void setSci9th(double value) { credits[4][0] = value; }
	public double getSci10th() { return credits[4][1]; }
	public void setSci10th(double value) { credits[4][1] = value; }
	public double getSci11th() { return credits[4][2]; }
	public void setSci11th(double value) { credits[4][2] = value; }
	public double getSci12th() { return credits[4][3]; }
	public void setSci12th(double value) { credits[4][3] = value; }

	public double getHlth(String grade) { return forGrade(5, grade); }
	public double getHlth9th() { return credits[5][0]; }
	public void setHlth9th(double value) { credits[5][0] = value; }
	public double getHlth10th() { return credits[5][1]; }
	public void setHlth10th(double value) { credits[5][1] = value; }
	public double getHlth11th() { return credits[5][2]; }
	public void setHlth11th(double value) { credits[5][2] = value; }
	public double getHlth12th() { return credits[5][3]; }
	public void setHlth12th(double value) { credits[5][3] = value; }

	public double getForLn(String grade) { return forGrade(6, grade); }
	public double getForLn9th() { return credits[6][0]; }
	public void setForLn9th(double value) { credits[6][0] = value; }
	public double getForLn10th() { return credits[6][1]; }
	public void setForLn10th(double value) { credits[6][1] = value; }
	public double getForLn11th() { return credits[6][2]; }
	public void setForLn11th(double value) { credits[6][2] = value; }
	public double getForLn12th() { return credits[6][3]; }
	public void setForLn12th(double value) { credits[6][3] = value; }

	/**
	 * Row 7 matches "VOCEL".
	 */
	public double getVocEl(String grade) { return forGrade(7, grade); }
	public double getVocEl9th() { return credits[7][0]; }
	public void setVocEl9th(double value) { credits[7][0] = value; }
	public double getVocEl10th() { return credits[7][1]; }
	public void setVocEl10th(double value) { credits[7][1] = value; }
	public double getVocEl11th() { return credits[7][2]; }
	public void setVocEl11th(double value) { credits[7][2] = value; }
	public double getVocEl12th() { return credits[7][3]; }
	public void setVocEl12th(double value) { credits[7][3] = value; }

	public double getRegEl(String grade) { return forGrade(8, grade); }
	public double getRegEl9th() { return credits[8][0]; }
	public void setRegEl9th(double value) { credits[8][0] = value; }
	public double getRegEl10th() { return credits[8][1]; }
	public void setRegEl10th(double value) { credits[8][1] = value; }
	public double getRegEl11th() { return credits[8][2]; }
	public void setRegEl11th(double value) { credits[8][2] = value; }
	public double getRegEl12th() { return credits[8][3]; }
	public void setRegEl12th(double value) { credits[8][3] = value; }

	/**
	 * Row 9 matches "TOTALERN", and it is read and written like any subject.
	 */
	public double getTotalErn(String grade) { return forGrade(9, grade); }
	public double getTotalErn9th() { return credits[9][0]; }
	public void setTotalErn9th(double value) { credits[9][0] = value; }
	public double getTotalErn10th() { return credits[9][1]; }
	public void setTotalErn10th(double value) { credits[9][1] = value; }
	public double getTotalErn11th() { return credits[9][2]; }
	public void setTotalErn11th(double value) { credits[9][2] = value; }
	public double getTotalErn12th() { return credits[9][3]; }
	public void setTotalErn12th(double value) { credits[9][3] = value; }

	/**
	 * Row 10 matches "TOTALPRJ", the last row; a new subject code would need its own accessors
	 * using index 11.
	 */
	public double getTotalPrj(String grade) { return forGrade(10, grade); }
	public double getTotalPrj9th() { return credits[10][0]; }
	public void setTotalPrj9th(double value) { credits[10][0] = value; }
	public double getTotalPrj10th() { return credits[10][1]; }
	public void setTotalPrj10th(double value) { credits[10][1] = value; }
	public double getTotalPrj11th() { return credits[10][2]; }
	public void setTotalPrj11th(double value) { credits[10][2] = value; }
	public double getTotalPrj12th() { return credits[10][3]; }
	public void setTotalPrj12th(double value) { credits[10][3] = value; }

}
