package pams.misc;

import java.util.TreeMap;

import javax.swing.JTextField;

import pams.Master;

public class discDB extends DB implements DBListener
{

  public discDB(Master m)
  {
    super(m);
    super.setOrder(this.defaultOrder);
    // The table registers as its own listener, so every change copies disidno into the student id
    // field.
    this.addDBListener(this);
  }

  public void DBChange(DB db)
  {
    try
    {
      // Any failure here is swallowed, for example a closed result set or a missing column. The id
      // field then keeps its old text.
      this.ssidnoT.setText(this.rs.getString("disidno"));
    }
    catch (Exception e)
    {
    }
  }

  /** TableName getter
   */
   public String TableName()
   {
     return "disc"+this.curYear;
   }

   /** getTable
   */
   public String getTable()
   {
     return getSQLTables();
   }

  /** setYear
  */
  public void setYear(String year)
  {
    // An unknown year is ignored and the current year stays. For example, setYear("0001") only
    // takes effect when disc0001 exists.
    if (!this.validTable("disc"+year))
    {
      return; // invalid year
    }
    this.curYear = year;
  }


  public String defaultTableName()
  {
    return "disc"+this.curSchYear;
  }

  /** outer join table clause for getting pkey
   *
   */

  public String linkField()
  {
    // Outer join condition: student stsidno matches discipline disidno, with both tables on the
    // school year.
    return "stu"+this.curSchYear+".stsidno = disc"+this.curSchYear+".disidno";
  }

  /** defaultOrder() getter
   *
   */
  public String[] getDefaultOrder()
  {
    return this.defaultOrder;
  }

  /** DBdelete:
   *
   */
  public boolean DBDelete(DB db)
  {
    return true;
  }

  /** DBSave
   *
   */
  public boolean DBSave(DB db)
  {
    return true;
  }

  /** DBClear
   *
   */
  public void DBClear(DB db)
  {
  }

  /** getPKey() getter
   *
   */
  public String getPKey()
  {
    return "disidno";
  }


  /** getFrameName() getter
   *
   */
  public String getFrameName()
  {
    return frameName;
  }

  /** getSQLTables() getter
   *
   */
  public String getSQLTables()
  {
    return SQLTables;
  }

  /* get uniqueField()
   *
   */
  public String uniqueField()
  {
    // Qualified with the table name because the query joins disc and stu, and both may hold
    // recnum.
    return "disc"+this.curSchYear+".recnum"; // cannot be null
  }

  // joined returns a table only join (no links)
  public boolean joined()
  {
    return true;
  }


  public String table()
  {
    return "disc"+this.curYear;
  }

  public String getHelp()
  {
    return "helpdiscDB";
  }


  private TreeMap tm = new TreeMap();
  private JTextField slnameT   = new JTextField(15);         // last name field
  private JTextField sfnameT   = new JTextField(15);         // first name field
  private JTextField smidnameT = new JTextField(15);         // middle name field
  private JTextField ssuffixT  = new JTextField(15);         // suffix field
  private JTextField ssidnoT   = new JTextField(15);         // student id field
  private static final String[] defaultOrder = new String[] {"disidno"};
  private final String defaultOrderDesc = "Sid Num";
  private final String order1Desc          = "OType, Name, Sid Num, Ref Num";

  /**
   * curYear and SQLTables are worked out from this value at construction. setYear changes only
   * curYear, so SQLTables keeps disc9900 and stu9900.
   */
  private String curSchYear = "9900";
  private String curYear = this.curSchYear;
  private String frameName = "Discipline Editor";
  private String SQLTables = "disc"+this.curYear + ", stu"+this.curYear;
  protected static stuDB Smaster = null;

} // discDB public class
