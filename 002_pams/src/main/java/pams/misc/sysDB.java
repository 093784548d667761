package pams.misc;

import javax.swing.JTextField;

import pams.Master;

/**
 * Single-table access to "sysfile", keyed by year; the order is set at construction, and setYear
 * changes it only for its own lookup.
 */
public class sysDB extends DB {

	public sysDB( Master m ) {
		super( m );

		super.setOrder( defaultOrder );
	}

	public String defaultTableName() {
		return getTable();
	}

	public String TableName() {
		return getTable();
	}

	@Override
	public String getTable() {
		return "sysfile";
	}

	@Override
	public String getHelp() { return "helpsysFile"; }

	/**
	 * Call this from the loading object to set the default year.
	 * This value is used as the default year.  This is the regular
	 * school year while {@link #yearH} (JTextField) will hold the
	 * year that the user wants.
	 * @param schoolYear
	 */
	protected void setSchoolYear( String schoolYear ) {
		// Sets both years: curSchYear stays as the school-year default while curYear follows
		// setYear.
		curSchYear = schoolYear;
		curYear = schoolYear;
	}

	public void setYear( String year ) { 
		// yearH is bound to syyear and the order keyed on it for this lookup only, so Find looks
		// the record up by the year; the order then goes back to the default.
		addRelation( yearH, "syyear" );
		setOrder( new String[] { "syyear" } );
		// Clear comes first so the lookup starts from empty fields, not the previous record.
		Clear();
		yearH.setText( year );
		Find( false );
		setOrder( defaultOrder );
		// Read back after Find, so curYear holds whatever the field contains after the lookup.
		curYear = yearH.getText();
	}

	@Override
	public String[] getDefaultOrder() {
		return defaultOrder;
	}

	public String getPKey() {
		return "syyear";
	}

	@Override
	public String uniqueField() {
		return "recnum";
	}

	private static final String[] defaultOrder = new String[] { 
		"recnum"
	};

	private String curSchYear, curYear;

	private JTextField yearH = new JTextField();
}
