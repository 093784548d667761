/*
 * Serves a student table through the DB base class under one fixed table name, stu0001. TableName,
 * getTable and defaultTableName all return this name, and setYear leaves it untouched. Both
 * constructors install the same default sort order, but only the Master constructor passes Master
 * to DB. The other methods build display text from the current row through the inherited
 * getString: space-joined names from title, first, middle, last and suffix columns, and comma
 * lists from ten numbered spec, club and alarm columns.
 */
package pams.misc;

import pams.Master;

public class stuDB2 extends DB {
  /**
   * Hands Master to DB before the sort order is set.
   */
  public stuDB2(Master master) {
    super(master);
    setOrder(defaultOrder);
  }

  /**
   * Relies on DB's no-argument constructor, so no Master reaches the base class from here.
   */
  public stuDB2() {
    setOrder(defaultOrder);
  }

  public String TableName() {
    return tableName;
  }

  public String getTable() {
    return tableName;
  }

  /**
   * Takes no action, so the table stays stu0001 whatever year is passed.
   */
  public void setYear(String year) {
  }

  public String defaultTableName() {
    return tableName;
  }

  /**
   * The order is first, middle, last, suffix. Parts are trimmed and a null part is omitted, but
   * every part after the first name carries a leading space even when the first name was null.
   * Example: first Jo, a null middle and last Roe give Jo Roe, plus (OLD) when stold equals Y.
   */
  public String getFormattedName() {
    String txt = "";
    String value;

    if ((value = getString("stfname")) != null)
      txt = txt + value.trim();
    if ((value = getString("stmidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stlname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stsuffix")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stold")) != null)
      if (value.equals("Y"))
        txt = txt + " (OLD)";
    return txt;
  }

  /**
   * Puts the last name first, then suffix, first and middle. A part is skipped when null or empty,
   * but the empty test runs before trimming, so a value of only spaces still adds a separator.
   */
  public String getFormattedLastName() {
    String result = "";
    String temp = getString("stlname");

    if (temp != null && !temp.equals(""))
      result = result + temp.trim();

    temp = getString("stsuffix");
    if (temp != null && !temp.equals(""))
      result = result + " " + temp.trim();

    temp = getString("stfname");
    if (temp != null && !temp.equals(""))
      result = result + " " + temp.trim();

    temp = getString("stmidname");
    if (temp != null && !temp.equals(""))
      result = result + " " + temp.trim();

    // If no part has text, the result turns into null.
    if (result.equals(""))
      result = null;

    // The match on Y is case-sensitive and untrimmed.
    if ( (temp = getString("stold")) != null)
      if (temp.equals("Y"))
        result = result + " (OLD)";

    return result;
  }

  /**
   * The title leads without a space, and each later part is trimmed and preceded by one. Null
   * parts disappear, empty ones leave an extra space, and with all five null the result is empty.
   */
  public String getFormattedFatherName() {
    String txt = "";
    String value;

    if ((value = getString("stftitle")) != null)
      txt = txt + value.trim();
    if ((value = getString("stffname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stfmidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stflname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stfsuffix")) != null)
      txt = txt + " " + value.trim();
    return txt;
  }

  /**
   * Mother columns use the stm prefix, in the same order as the father name.
   */
  public String getFormattedMotherName() {
    String txt = "";
    String value;

    if ((value = getString("stmtitle")) != null)
      txt = txt + value.trim();
    if ((value = getString("stmfname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stmmidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stmlname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stmsuffix")) != null)
      txt = txt + " " + value.trim();
    return txt;
  }

  /**
   * Guardian columns use the stg prefix, title first.
   */
  public String getFormattedGuardianName() {
    String txt = "";
    String value;

    if ((value = getString("stgtitle")) != null)
      txt = txt + value.trim();
    if ((value = getString("stgfname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stgmidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stglname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stgsuffix")) != null)
      txt = txt + " " + value.trim();
    return txt;
  }

  /**
   * Emergency contact columns use the ste prefix, title first.
   */
  public String getFormattedEmergencyName() {
    String txt = "";
    String value;

    if ((value = getString("stetitle")) != null)
      txt = txt + value.trim();
    if ((value = getString("stefname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stemidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stelname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stesuffix")) != null)
      txt = txt + " " + value.trim();
    return txt;
  }

  /**
   * Four parts only, with no title, so the first name carries no leading space.
   */
  public String getFormattedAliasName() {
    String txt = "";
    String value;

    if ((value = getString("staliasfname")) != null)
      txt = txt + value.trim();
    if ((value = getString("staliasmidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("staliaslname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("staliassuffix")) != null)
      txt = txt + " " + value.trim();
    return txt;
  }

  /**
   * Five stresideswith columns, title first.
   */
  public String getFormattedResidesWithName() {
    String txt = "";
    String value;

    if ((value = getString("stresideswithtitle")) != null)
      txt = txt + value.trim();
    if ((value = getString("stresideswithfname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stresideswithmidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stresideswithlname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stresideswithsuffix")) != null)
      txt = txt + " " + value.trim();
    return txt;
  }

  /**
   * Appends each non-null value from stspec0 to stspec9 plus a comma, then removes the final
   * comma. Example: stspec1 X and stspec4 Y with the rest null give X,Y. Empty but non-null values
   * still produce empty entries.
   */
  public String formatSpec() {
    String result = "";
    String item;

    if ( (item = getString("stspec0")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec1")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec2")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec3")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec4")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec5")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec6")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec7")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec8")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec9")) != null)
      result = result + item + ",";

    // Only one comma is removed; with no present values the string is empty and nothing changes.
    if (result.endsWith(","))
      result = result.substring(0, result.length() - 1);
    return result;
  }

  /**
   * Joins stclubs0 to stclubs9 with the same comma rules.
   */
  public String formatClub() {
    String result = "";
    String item;

    if ( (item = getString("stclubs0")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs1")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs2")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs3")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs4")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs5")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs6")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs7")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs8")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs9")) != null)
      result = result + item + ",";

    if (result.endsWith(","))
      result = result.substring(0, result.length() - 1);
    return result;
  }

  /**
   * Joins stalarm0 to stalarm9 with the same comma rules.
   */
  public String formatAlarm() {
    String result = "";
    String item;

    if ( (item = getString("stalarm0")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm1")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm2")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm3")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm4")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm5")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm6")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm7")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm8")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm9")) != null)
      result = result + item + ",";

    if (result.endsWith(","))
      result = result.substring(0, result.length() - 1);
    return result;
  }

  /**
   * Exposes the static array directly, so changes to it affect the order of every instance.
   */
  public String[] getDefaultOrder() {
    return defaultOrder;
  }

  /**
   * stsidno is the key and also the final tiebreaker in defaultOrder.
   */
  public String getPKey() {
    return "stsidno";
  }

  public String getFrameName() {
    return frameName;
  }

  public String getHelp() {
    return "helpstuDB2";
  }

  public String uniqueField() {
    return "recnum";
  }

  /**
   * A public, mutable field that getFrameName reads.
   */
  public String frameName = "Student Master";
  /**
   * Sort columns are last, first, middle, suffix and stold, then stsidno.
   */
  static final private String defaultOrder[] = {
      "stlname", "stfname", "stmidname", "stsuffix", "stold",
      "stsidno"
  };
  /**
   * Private and per-instance with no setter, so it stays stu0001.
   */
  private String tableName = "stu0001";

}
