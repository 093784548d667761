/*
 * Looks up rows in the fixed datatab table by its element column. getManualCode and getToolTip
 * each bind private text fields to columns, call Clear(), put the key in elem and call
 * Find(false), then read the bound fields back. The year setters do nothing, so the table name
 * never changes.
 */
package pams.misc;

import javax.swing.JTextField;

import pams.Master;

/** datatab DB class
 *
 * <p>
 */
public class datatabDB extends DB
{
  private static final String[] defaultOrder = { "element" };

  public datatabDB(Master m)
  {
    super(m);
    setOrder(defaultOrder);
  }


  public String defaultTableName()
  {
    return getTable();
  }

  public String TableName()
  {
    return getTable();
  }

  /** getTable()
  */
  public String getTable()
  {
    return "datatab";
  }


  /** getHelp()
   */
  public String getHelp()
  {
    return "helpdatatabDB";
  }

  protected void setSchoolYear(String schoolYear)
  {
    // do nothing
  }


  /** setYear
  */
  public void setYear(String year)
  {
  }

  /** getDefaultOrder()
  */
  public String[] getDefaultOrder()
  {
    return this.defaultOrder;
  }

  /** getPKey
  */
  public String getPKey()
  {
    return "element";
  }


  public String uniqueField()
  {
    return "recnum";
  }




  /**
   * Each field is created on first use and then reused; elem holds the search key for both
   * lookups, and the others receive result columns.
   */
  private JTextField elem = null;
  private JTextField mcode = null;
  private JTextField desc1 = null;
  private JTextField desc2 = null;

  public String getManualCode(String element)
  {
    if (this.elem == null) this.elem = new JTextField(4);
    if (this.mcode == null) this.mcode = new JTextField(4);
    addRelation(elem,"element");
    addRelation(mcode,"manualcode");
    Clear();
    this.elem.setText(element);
    this.Find(false);
    // The result is whatever mcode holds after Find(false) has run with elem set to the requested
    // element.
    return this.mcode.getText();
  }

  public boolean ToolTips()
  {
       return false;
  }


  public String getToolTip(String element)
  {
    String tip = null;
    if (this.elem == null)  this.elem = new JTextField(4);
    if (this.desc1 == null) this.desc1 = new JTextField(30);
    if (this.desc2 == null) this.desc2 = new JTextField(30);
    addRelation(this.elem,"element");
    addRelation(this.desc1,"desc1");
    addRelation(this.desc2,"desc2");
    Clear();
    this.elem.setText(element);
    this.Find(false);
    tip = this.desc1.getText();
    if (tip == null) return null;
    // Joins the two descriptions with one space and trims the ends, so desc1 "Math " and desc2
    // "Grade 5" give "Math Grade 5"; if both are blank the text trims to "" and null is returned.
    if (this.desc2.getText() != null) tip = tip.trim() + " " +this.desc2.getText();
    tip = tip.trim();
    if (tip.equals("")) tip = null;
    return tip;
  }

} // datatabDB public class
