package pams.transcript;

import java.util.Vector;

import pams.misc.TableSortModel;

// Holds the course codes of a record together with the
// record number(s) of each course entry.

class stsTranRec
{
  /**
   * Not set anywhere in this class.
   */
  String stcode = "";
  /**
   * trIndex and trCodeVector are parallel lists. The code at position i in trIndex owns the list
   * of record numbers at position i in trCodeVector.
   */
  Vector trIndex = new Vector();
  Vector trCodeVector = new Vector();
  TableSortModel tsm;

/** stsTranRec()
 *
 * Constructor with parameter
 *
 * @param    tsm TableSortModel
 */
  stsTranRec(TableSortModel tsm)
  {
          this.tsm = tsm;
  }

/** addNew()
 * Method add a new occurrence of CourseCode
 *
 * @param code String
 * @param recnum int
 */
  public void addNew(String code, int recnum)
  {
          // Record numbers are stored as strings. This method does not check for an existing
          // entry, so callers use codeExists first to avoid adding the same code twice.
          trIndex.addElement(code);
          Vector v = new Vector();
          v.addElement(String.valueOf(recnum));
          trCodeVector.addElement(v);
  }

/** codeExists()
 * Method to determine if a course code has been stored in this record
 *
 * @param code String
 */
  public boolean codeExists(String code)
  {
          // The lookup uses equals, so codes must match exactly, including case and spaces.
          if (trIndex.indexOf(code) > -1) return true;
          else                            return false;
  }

/** addDuplicate
 * Method to add additional occurrences of this course to this record
 *
 * @param code String
 * @param recnum int
 */
  public void addDuplicate(String code, int recnum)
  {
          // The code must already exist. An unknown code gives index -1, and elementAt then
          // throws.
          int index = trIndex.indexOf(code);
          Vector v = (Vector)trCodeVector.elementAt(index);
          v.addElement(String.valueOf(recnum));
          // This is a no-op, since v is the same Vector object that is already stored at index.
          trCodeVector.setElementAt(v,index);
  }
}
