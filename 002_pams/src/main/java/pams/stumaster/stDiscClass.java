/*
 * Builds a lookup table for a student discipline record: three parallel string arrays give each of
 * 37 fields a display label, a short key, and a source specification. The constructor zips them by
 * index into elements, one three-string Vector per field, so callers can walk the fields in order
 * without indexing the arrays themselves. The table is filled once, at construction. Nothing here
 * reads or checks the strings' contents.
 */
package pams.stumaster;

import java.util.Vector;

public class stDiscClass
{
  // Public Variables
  public Vector elements;

  /**
   * Labels for the fields, in table order. Position i here must match position i in name and
   * element.
   */
  public String[] desc =
                      {
                      "Current Date",
                      "School Name",
                      "School Phone Number",
                      "Student Name",
                      "Referral By",
                      "Room Number",
                      "Incident Date",
                      "Incident Time",
                      "Incident Location",
                      "Referral Number",
                      "Total Referrals",
                      "Incident Codes",
                      "Incident Remarks",
                      "Teacher Action",
                      "Parental Contact Date",
                      "Recommendation by Teacher",
                      "Action Taken By Admin",
                      "Detention Start Date",
                      "Detention Return Date",
                      "Saturday Detention Start Time",
                      "Saturday Detention End Time",
                      "Wk Detention Times & Days",
                      "Detention Location",
                      "Suspension Start Date",
                      "Suspension Return Date",
                      "Suspension Day Counts",
                      "Admin Comments",
                      "Disciplinarian Name",
                      "Dated Signed",
                      "Student Comments",
                      "Conference Date",
                      "Conference Location",
                      "Explusion Hearing Date",
                      "Hearing Location",
                      "Hearing Time",
                      "Explusion Start Date",
                      "Explusion Return Date"
                      };

  /**
   * Short key for each field, aligned by index with desc. For example, index 2 pairs "School Phone
   * Number" with "school.num".
   */
  public String[] name =
                      {
                      "cdate",
                      "schoolName",
                      "school.num",
                      "studentName",
                      "refby",
                      "room",
                      "inc.date",
                      "inc.time",
                      "inc.loc",
                      "refnum",
                      "total.refs",
                      "inc.codes",
                      "inc.remarks",
                      "tea.act",
                      "par.date",
                      "tea.recom",
                      "adm.act",
                      "deten.start",
                      "deten.return",
                      "sat.start",
                      "sat.end",
                      "deten.time",
                      "deten.loc",
                      "sus.start",
                      "sus.return",
                      "sus.days",
                      "adm.remark",
                      "disc.name",
                      "disc.sign",
                      "stud.comments",
                      "conf.date",
                      "conf.location",
                      "exp.date",
                      "exp.loc",
                      "exp.time",
                      "exp.start",
                      "exp.return"
                      };

  /**
   * Source specification for each field. Some entries start with '*' and combine several names
   * with commas, a slash, a dash or a sum( ) call. Others are a single plain name. This class only
   * stores them.
   */
  public String[] element =
                      {
                      "*cdate",
                      "*dischool",
                      "*num",
                      "*stlname,stfname",
                      "*direpbylname, direpbyfname",
                      "diroom",
                      "dirdate",
                      "dirtime",
                      "dilocate",
                      "direfno",
                      "*sum(direfno)",
                      "*diicode1, diicode2, diicode3, diicode4",
                      "diicomm",
                      "*ditacode1, ditacode2, ditacode3, ditacode4",
                      "ditcondate",
                      "diinccomm",
                      "*diadact1, diadact2, diadact3, diadact4",
                      "didetendfrom",
                      "didetendto",
                      "disatstart",
                      "disatend",
                      "*dimonstart-disatend",
                      "didetendroom",
                      "*diofromdate/difromdate",
                      "*diotodate/ditodate",
                      "didays",
                      "didcomm",
                      "didis",
                      "diondate",
                      "discomm",
                      "diconfdate",
                      "diotherdesc",
                      "dihearingdate",
                      "dihearingloc",
                      "dihearingtime",
                      "diexphdate",
                      "diexprdate"
                      };

  public stDiscClass()
  {
    // Initial capacity 1 and growth step 1, so the Vector grows by one slot for each row added.
    this.elements = new Vector(1, 1);

    // The loop length comes from desc alone. If name or element were shorter, the constructor
    // would throw ArrayIndexOutOfBoundsException. If they were longer, their extra entries would
    // be dropped.
    for(int i = 0; i < desc.length; i++)
    {
      // A new Vector for each row keeps the rows independent, so changing one row leaves the
      // others untouched.
      Vector Hold = new Vector(1, 1);
      // The add order fixes each row's layout: label at 0, key at 1, source at 2. For index 2 that
      // gives ["School Phone Number", "school.num", "*num"].
      Hold.add(this.desc[i]);
      Hold.add(this.name[i]);
      Hold.add(this.element[i]);

      // The rows hold the strings themselves, not the arrays. Reassigning an array slot after
      // construction therefore leaves elements unchanged.
      this.elements.add(Hold);
    }
  }
}
