package pams.misc;

import javax.swing.JTextField;

import pams.Master;

/**
 * Single-table access to "sysfile", keyed by year; the order is fixed at construction.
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
		// Clear comes first so the lookup starts from empty fields, not the previous record.
		Clear();
		yearH.setText( year );
		Find( false );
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
