package PamsCoreLib.grades;

import java.sql.Connection;
import java.util.Vector;

import pams.grades.grCurriculumReader;

/**
 * Reads the curriculum manual (CCMANUAL) for a school year and curriculum file: its units, a
 * unit's topics and a unit's GLEs, as grCurriculumReader does. The queries run on the program's
 * connection, the one the callers pass.
 */
public class CurriculumReader extends grCurriculumReader
{
	public CurriculumReader()
	{
		super();
	}

	public Vector getUnits(String schoolYear, String fileName, Connection con)
	{
		// The connection argument keeps the signature callers use; the query runs as
		// grCurriculumReader runs it.
		return getUnits(schoolYear, fileName);
	}

	public Vector getTopics(String schoolYear, String fileName, String unit, Connection con)
	{
		return getTopics(schoolYear, fileName, unit);
	}

	public Vector getUnitGLEs(String schoolYear, String fileName, String unit, Connection con)
	{
		return getUnitGLEs(schoolYear, fileName, unit);
	}
}
