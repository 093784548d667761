/*
 * Loads each row of a PamsData result into an assignmentGradeRecord and keeps one record per row
 * in an array, which the getters return whole or as its first element. setPamsData must be called
 * first. It keeps the PamsData so that loadData reads the row it last set. Every column is read as
 * text, trimmed and scrubbed, and a null or failed read gives an empty string.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.assignmentGradeRecord;

import java.io.Serializable;

public class assignmentGradeUtility implements Serializable
{
	private assignmentGradeRecord[] assignGradeRecord;

	private PamsData result = null;

	public assignmentGradeUtility()
	{
	}

	/**
	 * Returns null when no rows were loaded or setPamsData was never called.
	 */
	public assignmentGradeRecord getAssignmentGradeRecord()
	{
		return (assignGradeRecord == null || assignGradeRecord.length == 0) ? null : assignGradeRecord[0];
	}

	public assignmentGradeRecord[] getAssignmentGradeRecordArray()
	{
		return assignGradeRecord;
	}

	public void setPamsData( PamsData data )
	{
		result = data;
		try
		{
			int row = 0;
			// The array is sized before reading, so an exception partway leaves the remaining
			// slots null; the exception is printed and not rethrown.
			assignGradeRecord = new assignmentGradeRecord[data.getRowCount()];

			result.beforeFirst();
			for( row = 0; row < result.getRowCount(); row++ )
			{
				result.setRow( row );
				assignGradeRecord[row] = new assignmentGradeRecord();

				assignGradeRecord[row].setRecnum( loadData("recnum") );
				assignGradeRecord[row].setAdjusted_value( loadData("adjusted_value") );
				// The column read here is prev_value, although the setter is named for
				// previous_value.
				assignGradeRecord[row].setPrevious_value( loadData("prev_value") );
				assignGradeRecord[row].setAgassignname( loadData("agassignname") );
				assignGradeRecord[row].setAgchangedate( loadData("agchangedate") );
				assignGradeRecord[row].setAgchangeversion( loadData("agchangeversion") );
				assignGradeRecord[row].setAgchangewho( loadData("agchangewho") );
				assignGradeRecord[row].setAgdistrict( loadData("agdistrict") );
				assignGradeRecord[row].setAgfname( loadData("agfname") );
				assignGradeRecord[row].setAglname( loadData("aglname") );
				assignGradeRecord[row].setAgmidname( loadData("agmidname") );
				assignGradeRecord[row].setAgrecdate( loadData("agrecdate") );
				assignGradeRecord[row].setAgschool( loadData("agschool") );
				assignGradeRecord[row].setAgsuffix( loadData("agsuffix") );
				assignGradeRecord[row].setAgversion( loadData("agversion") );
				assignGradeRecord[row].setAgwho( loadData("agwho") );
				assignGradeRecord[row].setAgyear( loadData("agyear") );
				assignGradeRecord[row].setAssign_recnum( loadData("assign_recnum") );
				assignGradeRecord[row].setBase_value( loadData("base_value") );
				assignGradeRecord[row].setDropped( loadData("dropped") );
				assignGradeRecord[row].setMarking_period( loadData("marking_period") );
				assignGradeRecord[row].setSection( loadData("section") );
				assignGradeRecord[row].setSidno( loadData("sidno") );
				assignGradeRecord[row].setAgassignuuid( loadData("agassignuuid") );
				// This call comes after every setter for the row.
				assignGradeRecord[row].isDirty(false);
			}
		}catch( Exception e )
		{
			e.printStackTrace();
		}

	}

	private String loadData( String element )
	{
		String data = "";
		try
		{
			// A missing column or other read failure is swallowed here, leaving the field as an
			// empty string.
			data = formatData( result.getString( element ), "" );
		}catch( Exception e ){}

		return data;
	}

	private String formatData( Object object, Object sub )
	{
		String value = "";
		if ( object != null )
			value = object.toString().trim();
		else
			value = sub.toString().trim();
		// scrub also turns single and double quotes into backticks and carriage returns into
		// newlines.
		return StringUtil.scrub(value);
	}
}
