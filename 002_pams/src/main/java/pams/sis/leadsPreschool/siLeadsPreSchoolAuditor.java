/*
 * Checks one row at a time of the district (CUR), personnel (PEP) and student (SIS) tables held in
 * Swing JTables. Each table keeps a Boolean active flag in column 0, an error code in column 2 and
 * its data from column 3 on. Each audit method writes a code string into the error column. Each
 * overload without a clear flag passes true, so the row's old code is wiped first. Passing false
 * lets a caller chain several audits on one row, so the last audit that fails decides the code
 * left behind. The owner frame supplies the hide-column setting, the status bar and the master
 * handle used for personnel lookups.
 */
package pams.sis.leadsPreschool;

import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import pams.misc.PersHelper;
import pams.sched.scUtility;

import resource.ResourceManager;

//----------------------------------------------------------------------
//  siLeadsPreSchoolAuditor.java
//  Audits the rows of the district, personnel and student files.
//----------------------------------------------------------------------
public class siLeadsPreSchoolAuditor
{
	//-----------------------------------------------------------------------------
	// Member data
	//-----------------------------------------------------------------------------
	// file lengths
	private static int[]     curFileWidths_;
	/**
	 * The width arrays are static, so the three-array constructor sets them for every instance at
	 * once, not just the one being built.
	 */
	private static int[]     pepFileWidths_;
	private static int[]     sisFileWidths_;

	/**
	 * The error code goes in column 2, and table data starts at column 3. So table column i lines
	 * up with field width widths[i - 3].
	 */
	public static final int  ERROR_COLUMN       = 2;
	public static final int  FIRST_TRUE_COLUMN  = 3;

	/**
	 * This ResourceManager instance serves only as a class handle for loading the status-bar icon
	 * from the classpath.
	 */
	private static ResourceManager rm = new ResourceManager();

	// error codes
	public static final String  BAD_LENGTH_CODE = "200";

	// district file codes
	public static final String  CUR_BAD_CLASS_CODE = "106";
	public static final String  CUR_BAD_SITE_CODE = "105";
	public static final String  NO_ERROR = "0";
	/**
	 * Empty string written to the error column to mean the row currently has no error.
	 */
	public static final String  NO_ERROR_CODE = "";

	// personnel file codes
	public static final String PEP_BAD_CLASS_CODE = "285";
	public static final String PEP_BAD_SITE_CODE = "007";

	// sis codes
	public static final String  SIS_BAD_SITE_CODE = "230";
	public static final String  SIS_BAD_STU_ID = "110";
	public static final String  SIS_CONFLICT_DEMO_CODE = "120";
	public static final String  SIS_FIRST_EMBED_SPACE_CODE  = "911";
	public static final String SIS_BAD_CLASS_CODE = "501";
	public static final String  SIS_LAST_EMBED_SPACE_CODE = "910";

	// codes for both
	public static final String NO_PERSONAL_RECORD = "286-NPR";
	public static final String NO_CONTRACT_RECORD = "286-NCR";
	public static final String PEP_BAD_SSN = "011";

	// status bar icon
	private static final ImageIcon WARN_ICON = new ImageIcon(rm.getClass().getResource("/images/warn16a.gif"));


	/**
	 * Can be null when the no-argument or widths constructor was used. The hide-column checks in
	 * sis_auditConflictDemo and pep_isPersonnelRecord then throw, while setAuditText just prints
	 * to standard output instead.
	 */
	siLeadsPreSchoolFrame owner_;

	// file positions
	// Districts File
	public static final int  CUR_SITE_CODE_COLUMN     = 7;
	public static final int  CUR_CLASS_CODE_COLUMN    = 8;

	// Personnel File
	public static final int  PEP_DISTRICT_COLUMN      = 6;
	public static final int  PEP_SITE_CODE_COLUMN     = 7;
	public static final int  PEP_SSN_COLUMN           = 8;
	public static final int  PEP_CLASS_CODE_COLUMN    = 12;
	public static final int  PEP_YEAR_COLUMN          = 5;

  // student file
  public static final int  SIS_SITE_CODE_COLUMN     = 21;
  public static final int  SIS_CLASS_CODE_COLUMN    = 22;

  /**
   * Replaced on every pep_isPersonnelRecord call, and it holds the helper built for the last
   * audited row.
   */
  private PersHelper persHelper;

	//-----------------------------------------------------------------------------
	// Construction
	//-----------------------------------------------------------------------------
	public siLeadsPreSchoolAuditor()
	{
	}

	//-----------------------------------------------------------------------------
	// Construction
	//-----------------------------------------------------------------------------
	public siLeadsPreSchoolAuditor( siLeadsPreSchoolFrame owner )
	{
		owner_ = owner;
	}

	//-----------------------------------------------------------------------------
	// Construction
	//-----------------------------------------------------------------------------
	public siLeadsPreSchoolAuditor( int[] curFileWidths, int[] pepFileWidths, int[] sisFileWidths )
	{
		curFileWidths_ = curFileWidths;
		pepFileWidths_ = pepFileWidths;
		sisFileWidths_ = sisFileWidths;
	}

	//----------------------------------------------------------------------
	// Audits cell lengths.
	// Sets status bar message if there is an error.
	// Sets error column to code for bad length.
	//----------------------------------------------------------------------
	public void auditCellLengthInRow( JTable table, int[] widths, int row )
	{
		// Same as the four-argument form with clear set to true.
		auditCellLengthInRow( table, widths, row, true );
	}
	//----------------------------------------------------------------------
	// Audits cell lengths.
	// Sets status bar message if there is an error.
	// Sets error column to code for bad length.
	//----------------------------------------------------------------------
	public void auditCellLengthInRow( JTable table, int[] widths, int row, boolean clear )
	{
		// Every audit starts like this: column 0 must hold a Boolean, and inactive rows are left
		// untouched, including their existing error code.
		boolean active = ((Boolean)(table.getValueAt( row, 0 ))).booleanValue();
		if ( active == false )
		{
			System.out.println( "Row: (" + row + ") not active!" );
			return;
		}

		String s;
		// Example: five widths give size 8, so table columns 3 through 7 are checked against
		// widths[0] through widths[4].
		int size = widths.length + FIRST_TRUE_COLUMN;
		if ( clear ) table.setValueAt( NO_ERROR_CODE,row, ERROR_COLUMN );

		// some tables have an asterisk column at the end.
		// If so skip that column
		if ( table.getModel().getColumnName( size-1 ).indexOf("*") != -1 )
		{
			size--;
		}
		// skip the first 3 columns. (active, select and error)
		for ( int i = FIRST_TRUE_COLUMN; i < size; i++ )
		{
			try
			{
				s = table.getValueAt( row, i ).toString();
			}
			catch ( NullPointerException npe )
			{
				// A null cell counts as empty, so it fails unless its expected width is 0.
				s = "";
			}
			if ( s.length() != widths[i-3] )
			{
			  // A wrong length is forgiven only when an owner exists, hiding is switched on and
			  // the cell reads "*HIDDEN". Without an owner, every mismatch is flagged.
			  if ( owner_ == null || (owner_.dlg.hideColumn.equals("true") == false || (s == null || s.equals("*HIDDEN") == false ) ) )
			  {
          // The loop does not stop at the first mismatch: later bad cells rewrite the same code.
          // The status bar ends up showing the message for the last bad column, e.g. "Received
          // (3), should be (5)."
          table.setValueAt( BAD_LENGTH_CODE, row, ERROR_COLUMN );
          String msg = "Incorrect number of characters. Received (" + s.length() + "), should be (" + widths[i-3] + ").";
          setAuditText( msg );
			  }
			}
		}
	}

	//----------------------------------------------------------------------
	// Audits one sis class code.
	// Sets error column to code for bad class code.
	//----------------------------------------------------------------------
	public void sis_auditClassCode( JTable sisTable, JTable curTable,  int row )
	{
		// Same as the four-argument form with clear set to true.
		sis_auditClassCode( sisTable, curTable, row, true );
	}

	//----------------------------------------------------------------------
	// Audits one sis class code.
	// Sets error column to code for bad class code.
	//----------------------------------------------------------------------
	public void sis_auditClassCode( JTable sisTable, JTable curTable,  int row, boolean clear )
	{
		boolean active = ((Boolean)(sisTable.getValueAt( row, 0 ))).booleanValue();
		if ( active == false )
		{
			System.out.println( "--Row: (" + row + ") not active!" );
			return;
		}

		if ( clear ) sisTable.setValueAt( NO_ERROR_CODE, row, ERROR_COLUMN );
		String code = "";
		try
		{
			// The class code is trimmed before lookup; a null cell becomes empty and passes only
			// if some active district row has a blank class code.
			code = sisTable.getValueAt( row, SIS_CLASS_CODE_COLUMN ).toString().trim();
		}
		catch ( NullPointerException npe )
		{
			code = "";
		}
		// Valid means the code appears, ignoring case, in the class code column of an active
		// district row. Inactive district rows do not count.
		if ( !inModel( code, curTable.getModel(), CUR_CLASS_CODE_COLUMN ) )
		{
			sisTable.setValueAt( SIS_BAD_CLASS_CODE, row, ERROR_COLUMN );
		}
	}

	//----------------------------------------------------------------------
	// Audits one pep ssn.
	// Sets error column to code for bad ssn.
	//----------------------------------------------------------------------
	public void pep_auditSsn( JTable pepTable, int row )
	{
    // Same as the three-argument form with clear set to true.
    pep_auditSsn( pepTable, row, true );
	}
	//----------------------------------------------------------------------
	// Audits one pep ssn.
	// Sets error column to code for bad ssn.
	//----------------------------------------------------------------------
	public void pep_auditSsn( JTable pepTable, int row, boolean clear )
	{
		boolean active = ((Boolean)(pepTable.getValueAt( row, 0 ))).booleanValue();
		if ( active == false )
		{
			System.out.println( "--Row: (" + row + ") not active!" );
			return;
		}

		if ( clear ) pepTable.setValueAt( NO_ERROR_CODE, row, ERROR_COLUMN );
		String ssn = "";
		try
		{
			ssn = pepTable.getValueAt( row, PEP_SSN_COLUMN ).toString();
		}
		catch( NullPointerException npe )
		{
			// A null SSN cell sets the code here and then still runs the length check below with
			// ssn empty. That check fails too, so the row ends with 011 either way.
			pepTable.setValueAt( "011", row, ERROR_COLUMN );
		}

		// The trimmed SSN must be exactly 9 characters and scUtility.parseInt must not return 0.
		// Example: "12345678" (8 characters) gets 011 without the parse mattering.
		if (( ssn.trim().length() != 9 ) || ( scUtility.parseInt(ssn) == 0 ))
		{
			pepTable.setValueAt( "011", row, ERROR_COLUMN );
		}
	}

	//----------------------------------------------------------------------
	// Audits one pep class code.
	// Sets error column to code for bad class code.
	//----------------------------------------------------------------------
	public void pep_auditClassCode( JTable pepTable, JTable curTable, int row )
	{
    // Same as the three-argument form with clear set to true.
    pep_auditClassCode( pepTable, curTable, row, true );
	}

	//----------------------------------------------------------------------
	// Audits one pep class code.
	// Sets error column to code for bad class code.
	//----------------------------------------------------------------------
	public void pep_auditClassCode( JTable pepTable, JTable curTable, int row, boolean clear )
	{
		boolean active = ((Boolean)(pepTable.getValueAt( row, 0 ))).booleanValue();
		if ( active == false )
		{
			System.out.println( "--Row: (" + row + ") not active!" );
			return;
		}

		if ( clear ) pepTable.setValueAt( NO_ERROR_CODE, row, ERROR_COLUMN );
		String code = "";
		try
		{
			code = pepTable.getValueAt( row, PEP_CLASS_CODE_COLUMN ).toString().trim();
		}
		catch ( NullPointerException npe )
		{
			code = "";
		}
		// Same lookup as the student class-code audit, but a failure writes the personnel code
		// 285.
		if ( !inModel( code, curTable.getModel(), CUR_CLASS_CODE_COLUMN ) )
		{
			pepTable.setValueAt( PEP_BAD_CLASS_CODE, row, ERROR_COLUMN );
		}
	}

	/**
	 * Resets the error column without checking whether the row is active.
	 */
	public void clearCode( JTable table, int row )
	{
		table.setValueAt( NO_ERROR_CODE, row, ERROR_COLUMN );
	}

	//----------------------------------------------------------------------
	// Returns true if a value in an active row of the model column is
	// equivalent to code.
	//----------------------------------------------------------------------
	private boolean inModel( String code, TableModel model, int column )
	{
		// A linear scan, so each call costs one pass over the district table.
		int size = model.getRowCount();
		for ( int i = 0; i < size; i++ )
		{
			boolean active = ((Boolean) model.getValueAt( i, 0 )).booleanValue();
			if ( active )
			{
			 	// Only the model value is trimmed here; callers trim the code themselves. A null
			 	// cell in an active row throws NullPointerException out of this method.
			 	String txt = model.getValueAt( i, column ).toString();
				if ( txt.trim().equalsIgnoreCase( code ) )
				{
					return true;
				}
			}
		}
		System.out.println( "Not in CUR:" + code );
		return false;
	}

	//----------------------------------------------------------------------
	// Audits embedded spaces in last and first names.
	//----------------------------------------------------------------------
	public void sis_auditEmbedSpaces( JTable table, int row )
	{
		// Same as the three-argument form with clear set to true.
		sis_auditEmbedSpaces( table, row, true );
	}
		//----------------------------------------------------------------------
	// Audits embedded spaces in last and first names.
	//----------------------------------------------------------------------
	public void sis_auditEmbedSpaces( JTable table, int row, boolean clear )
	{
		boolean active = ((Boolean)(table.getValueAt( row, 0 ))).booleanValue();
		if ( active == false )
		{
			System.out.println( "Row: (" + row + ") not active!" );
			return;
		}
		String lname,fname,mname;
		try
		{
      // Clearing happens inside the try, before any cell is read. So if a later name cell is null,
      // the row ends with no code at all.
      if ( clear ) table.setValueAt( NO_ERROR_CODE, row, ERROR_COLUMN );
			lname = table.getValueAt( row, 11 ).toString();
			fname = table.getValueAt( row, 13 ).toString();
			mname = table.getValueAt( row, 14 ).toString();
			// Trimming first means only inner spaces count. "VAN DYKE" is flagged 910, but " SMITH
			// " is not.
			if ( lname.trim().indexOf(' ') != -1 )
			{
				table.setValueAt( SIS_LAST_EMBED_SPACE_CODE, row, ERROR_COLUMN );
			}
			// The first-name check runs after the last-name check. A row with spaces in both names
			// ends with 911, the last-name code having been overwritten.
			if ( fname.trim().indexOf(' ') != -1 )
			{
				table.setValueAt( SIS_FIRST_EMBED_SPACE_CODE, row, ERROR_COLUMN );
			}
		}
		catch ( NullPointerException npe )
		{
			// this is normal
			System.out.println( "Harmless npe while auditing." );
		}
	}

  //----------------------------------------------------------------------
  // Checks other records to see if they have the same id or ssn number,
  // but conflict on other info.
  //----------------------------------------------------------------------
  public void sis_auditConflictDemo( JTable table, int row )
  {
    // Same as the three-argument form with clear set to true.
    sis_auditConflictDemo( table, row, true );
  }

  //----------------------------------------------------------------------
  // Checks other records to see if they have the same id or ssn number,
  // but conflict on other info.
  //----------------------------------------------------------------------
  public void sis_auditConflictDemo( JTable table, int row, boolean clear )
  {
    // Dereferences owner_ before anything else. With hiding on, the audit is skipped entirely and
    // no clear happens.
    if ( owner_.dlg.hideColumn.equals( "true" ) )
    {
      return;
    }
    boolean active = ((Boolean)(table.getValueAt( row, 0 ))).booleanValue();
    if ( active == false )
    {
      System.out.println( "Row: (" + row + ") not active!" );
      return;
    }
    if ( clear ) table.setValueAt( NO_ERROR_CODE, row, ERROR_COLUMN );
    // data of this row
    String sid = table.getValueAt( row, 7 ).toString();
    String ssn = table.getValueAt( row, 9 ).toString();
    String lname = table.getValueAt( row, 11 ).toString();
    String fname = table.getValueAt( row, 13 ).toString();
    String midname = table.getValueAt( row, 14 ).toString();
    String suffix = table.getValueAt( row, 12 ).toString();
    String dob = table.getValueAt( row, 15 ).toString();
    String sex = table.getValueAt( row, 16 ).toString();
    String ethnic = table.getValueAt( row, 17 ).toString();

    int size = table.getRowCount();
    // The scan includes the audited row itself. It matches its own id and every field, so it never
    // flags itself; only other active rows can set the conflict code.
    for ( int i = 0; i < size; i++ )
    {
      active = ((Boolean)(table.getValueAt( i, 0 ))).booleanValue();
      if ( active == false )
      {
        System.out.println( "Row: (" + row + ") not active!" );
      }
      else
      {
        String osid = table.getValueAt( i, 7 ).toString();
        String ossn = table.getValueAt( i, 9 ).toString();
        String olname = table.getValueAt( i, 11 ).toString();
        String ofname = table.getValueAt( i, 13 ).toString();
        String omidname = table.getValueAt( i, 14 ).toString();
        String osuffix = table.getValueAt( i, 12 ).toString();
        String odob = table.getValueAt( i, 15 ).toString();
        String osex = table.getValueAt( i, 16 ).toString();
        String oethnic = table.getValueAt( i, 17 ).toString();

        // Two rows are linked if either the SSN or the student id matches, ignoring case but not
        // surrounding spaces. Example: two rows with the same id but birth dates differing in one
        // digit give this row code 120.
        if ( ossn.equalsIgnoreCase( ssn ) || osid.equalsIgnoreCase( sid ) )
        {
          // A single differing field is enough. Values are compared untrimmed, so a trailing space
          // alone counts as a conflict.
          if (
            olname.equalsIgnoreCase( lname ) == false ||
            ofname.equalsIgnoreCase( fname ) == false ||
            omidname.equalsIgnoreCase( midname ) == false ||
            osuffix.equalsIgnoreCase( suffix ) == false ||
            odob.equalsIgnoreCase( dob ) == false ||
            osex.equalsIgnoreCase( sex ) == false ||
            oethnic.equalsIgnoreCase( ethnic ) == false
          )
          {
            table.setValueAt( SIS_CONFLICT_DEMO_CODE, row, ERROR_COLUMN );
          }
        }
      }
    }
  }

  //----------------------------------------------------------------------
  // Checks the personnel file to see if the record can also be found in
  // the personalInfo and pesitpos tables.
  //----------------------------------------------------------------------
	public void pep_isPersonnelRecord(JTable table, int row)
  {
    // Unlike the other audits, this one neither checks the active flag nor clears the error
    // column, so an earlier code stays unless a lookup fails.
    if (owner_.dlg.hideColumn.equals("true"))
    {
      return;
    }

    // get ssn, year, district and school
    String ssn = table.getValueAt(row, PEP_SSN_COLUMN).toString();
    String district = table.getValueAt(row, PEP_DISTRICT_COLUMN).toString();
    // The school is the site code from its fourth character on. For example, a site code "123456"
    // gives school "456"; a site code shorter than 3 characters throws
    // StringIndexOutOfBoundsException.
    String school = table.getValueAt(row, PEP_SITE_CODE_COLUMN).toString().substring(3);
    String year = table.getValueAt(row, PEP_YEAR_COLUMN).toString();

    // create persHelper object for table utilities
    this.persHelper = new PersHelper(owner_.master_, district, school, year);

    PersHelper.PersonalInfoRecord personalInfo = PersHelper.getPersonalInfoRecord(ssn,
      district);
    if (personalInfo == null)
    {
      // No personal-info record for the SSN and district means there is nothing to search
      // contracts by, so the method stops with 286-NPR.
      table.setValueAt(NO_PERSONAL_RECORD, row, ERROR_COLUMN);
      return;
    }
    else
    {
      // found a pesitpos record?
      String ref = personalInfo.recnum;
      // Contract (pesitpos) records are looked up by the personal record number, not the SSN.
      Vector pesitposRecords = PersHelper.getPesitposRecord(ref, district, school,
        year);
      boolean hasOneForRecSchool = (pesitposRecords.size() > 0);
      // also look for a record at school 700
      school = "700";
      pesitposRecords = PersHelper.getPesitposRecord(ref, district, school, year);
      boolean hasOneFor700 = (pesitposRecords.size() > 0);
      // set the code
      if (!hasOneForRecSchool && !hasOneFor700)
      {
        table.setValueAt(NO_CONTRACT_RECORD, row, ERROR_COLUMN);
      }
      return;
    }
  }


  //----------------------------------------------------------------------
  // Audits site code, depending on which file is involved.
  //----------------------------------------------------------------------
  public void auditSiteCode(JTable table, int row, int fileType)
  {
    // Same as the four-argument form with clear set to true.
    auditSiteCode(table, row, fileType, true);
  }

	public void auditSiteCode( JTable table, int row, int fileType, boolean clear )
	{
		boolean active = ((Boolean)(table.getValueAt( row, 0 ))).booleanValue();
		if ( active == false )
		{
			System.out.println( "Row: (" + row + ") not active!" );
			return;
		}

		if ( clear ) table.setValueAt( NO_ERROR_CODE, row, ERROR_COLUMN );
    int col;
    String badSiteCode;

		// fileType picks the site column and the failure code: 0 district, 1 personnel, 2 student.
		// Any other value is treated as the district file.
		switch ( fileType )
		{
			case 1: // personnel file
			{
        col = PEP_SITE_CODE_COLUMN;
        badSiteCode = PEP_BAD_SITE_CODE;
				break;
			}
			case 0: // district file
			{
        col = CUR_SITE_CODE_COLUMN;
        badSiteCode = CUR_BAD_SITE_CODE;
				break;
			}
			case 2: // student file
			{
        col = SIS_SITE_CODE_COLUMN;
        badSiteCode = SIS_BAD_SITE_CODE;
				break;
			}
			default:
			{
        col = CUR_SITE_CODE_COLUMN;
        badSiteCode = CUR_BAD_SITE_CODE;
				break;
			}
		}
		String site = table.getValueAt( row, col ).toString();

		// A site code must be exactly 6 characters. "12345" fails here before any parsing.
		if ( site == null || site.length() != 6 )
		{
			table.setValueAt( badSiteCode, row, ERROR_COLUMN );
			return;
		}
		// A 6-character code that scUtility.parseInt reads as 0 is also rejected, using the same
		// code as a bad length.
		int siteNumber =  scUtility.parseInt(site);
		if ( siteNumber == 0 ) // 000000
		{
			table.setValueAt( badSiteCode, row, ERROR_COLUMN );
		}
	}

	private void setAuditText( String text )
	{
		try
		{
			// The message appears with the warning icon and a display time of 5000 passed to the
			// status bar. Any exception, including a null owner_ from the other constructors,
			// sends the text and stack trace to standard output instead.
			owner_.statusBar_.setText( "Text: " + text, WARN_ICON, 5000 );
		}
		catch ( Exception e )
		{
			System.out.println( text );
			e.printStackTrace();
		}
	}
}
