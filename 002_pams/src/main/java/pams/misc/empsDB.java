package pams.misc;

import java.sql.Connection;

import pams.EmpsubDB.EmpsubDB;
import pams.Master;
import pams.empsub.esgetJStaffIPLocation;

/** Employee master (empsub) DB class.
 *
 * <p>The employee master records are kept either at the central office or at the school; the
 * user's choice is the "courl" preference of esgetJStaffIPLocation. iplocS holds the location in
 * use ("Central Office" or "Local") and con the connection to it.
 */
public class empsDB extends EmpsubDB
{
  public static final String CENTRAL_OFFICE = "Central Office";
  public static final String LOCAL = "Local";

  /** Headers of the education table: one row per institution attended, 15 rows. */
  private static final Object[] educationHeaders =
  {
    "Institution", "ID No", "ID Sys", "SpecLev", "2nd Area",
    "Course", "ComDate", "Degree", "ConfDate", "Cert No."
  };
  private static final int EDUCATION_ROWS = 15;

  /**
   * The default order is last name, first name, middle name, then suffix.
   */
  private static final String[] defaultOrder = new String[] { "eslname", "esfname", "esmidname", "essuffix" };

  /** Where the employee master records are read: "Central Office" or "Local". */
  public String iplocS = CENTRAL_OFFICE;

  private String schoolS = "";
  private String districtS = "";

  public empsDB(Master m)
  {
    this(m, m.getSchool(), m.getDistrict());
  }

  public empsDB(Master m, String school, String district)
  {
    super(m);
    schoolS = (school == null) ? "" : school.trim();
    districtS = (district == null) ? "" : district.trim();
    setOrder(defaultOrder);
    // The saved location is read here; the user is asked only when getIPLocationConnection(true)
    // is called.
    getIPLocationConnection(false);
  }

  public String TableName()
  {
    return "empsub";
  }

  public String getTable()
  {
    return TableName();
  }

  public String[] getDefaultOrder()
  {
    return defaultOrder;
  }

  public String uniqueField()
  {
    return "empsub.recnum"; // cannot be null
  }

  /** Shows only the employees of the given school and district. */
  public void setDBSchoolFilter(String school, String district)
  {
    // quote doubles each single quote, so a value such as O'Neil becomes O''Neil and stays inside
    // the SQL string literal. A null value becomes empty.
    setSchoolFilter("esschool = '" + quote(school) + "' AND esdistct = '" + quote(district) + "'");
  }

  private static String quote(String value)
  {
    return (value == null) ? "" : value.trim().replaceAll("'", "''");
  }

  /**
   * Sets iplocS and con to the location of the employee master records. With select true the
   * user is asked for the location first (the answer is kept for next time).
   */
  public Connection getIPLocationConnection(boolean select)
  {
    if (select)
    {
      esgetJStaffIPLocation gIP = new esgetJStaffIPLocation(master);
      iplocS = gIP.coselectedBool ? CENTRAL_OFFICE : LOCAL;
    }
    else
    {
      iplocS = readiploc();
    }
    // Any location other than exactly "Central Office" uses the local connection.
    if (iplocS.equals(CENTRAL_OFFICE))
      con = master.getCOConnection();
    else
      con = master.getConnection();
    return con;
  }

  public Object[] getEducationHeaders()
  {
    return educationHeaders;
  }

  /** A blank education table, to be filled from the record's fields. */
  public Object[][] getEducationDummyData()
  {
    // There are 15 rows by 10 columns, and every cell starts as "" rather than null.
    Object[][] data = new Object[EDUCATION_ROWS][educationHeaders.length];
    for (int r = 0; r < data.length; r++)
      for (int c = 0; c < data[r].length; c++)
        data[r][c] = "";
    return data;
  }

  public int getEducationRowCount()
  {
    return EDUCATION_ROWS;
  }

  public int getEducationColumnCount()
  {
    return educationHeaders.length;
  }
} // empsDB class
