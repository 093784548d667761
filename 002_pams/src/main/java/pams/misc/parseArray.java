/*
 * Holds fixed-width field layouts for three transcript record types. Each layout row is a {start,
 * length} pair with a 1-based start, and it matches by index a label array and, for type 2, a
 * column-width array. Callers pass 1, 2 or 3 to get the matching layout, labels or widths. Any
 * other type gives null.
 */
package pams.misc;

public class parseArray
{
  /**
   * Each start equals the previous start plus its length, so the fields tile one record. Here
   * 15+186 ends at column 200, the same record end the other two layouts reach.
   */
  private int[][] parseArray010 =
  {
    {1,3}, {4,3}, {7,4}, {11,3}, {14,1}, {15,186}
  };
  /**
   * There is one more label than there are fields, because the trailing recnum has no layout pair.
   */
  private String[] labelArray010 =
  {
    "1 System Indicator", "2 Transaction Code", "3 Beginning School Session Year",
    "4 Sponsor Code", "5 Transcript File Type Code", "6 Filler-186", "recnum"
  };

  private int[][] parseArray020 =
  {
    {1,3},{4,3},{7,4},{11,3},{14,9},{23,9},{32,6},{38,15},{53,15},{68,20},
    {88,3},{91,8},{99,1},{100,1},{101,2},{103,4},{107,8},{115,86}
  };

  private String[] labelArray020 =
  {
    "1 System Indicator", "2 Transaction Code", "3 Beginning School Year",
    "4 Sponsor Code", "5 State Identification Number", "6 Local Identification Number",
    "7 Site Code", "8 Student First Name", "9 Student Middle Name",
    "10 Student Last Name ", "11 Student Suffix Name", "12 Birth Date", "13 Ethnic Code",
    "14 Sex Code", "15 Grade Placement Code", "16 Grade 9 Entry Year", "17 Graduation Date",
    "18 Filler 86", "Recnum"
  };

  /**
   * There are eighteen fractions, one for each field of parseArray020, with none for the Recnum
   * label.
   */
  private double[] columnWidth020 =
  {
    .038,.038,.038,.038,.080,.075,.060,.085,.086,.100,.040,.070,.030,.030,.038,.042,.075,.038
  };

  private int[][] parseArray030 =
  {
    {1,3},{4,3},{7,4},{11,3},{14,9},{23,4},{27,6},{33,1},{34,2},{36,1},{37,3},{40,3},
    {43,3},{46,1},{47,1},{48,3},{51,6},{57,46},{103,60},{163,38}
  };

  private String[] labelArray030 =
  {
    "1 System Indicator", "2 Transaction Code", "3 School Year ", "4 Sponsor Code",
    "5 State Identification Number", "6 Course Beginning School Session Year",
    "7 Course Code", "8 Course Part Number", "9 Semester Code", "10 Letter Grade Code",
    "11 Credit Attempted Count", "12 Credit Earned Count", "13 Grade Point Maximum Count",
    "14 Honors Course Flag", "15 Core Cirriculum waiver flag",  "16 Course Sponsor Code",
    "17 Course Site Code", "18 Course Site Name", "19 Transcript Course Name", "20 Filler 38 ",
    "recnum"
  };

  public parseArray(){}

  /**
   * Calls the lookup but keeps nothing from it, so it builds the same object as the no-argument
   * constructor.
   */
  public parseArray(int recType) { getParseArray(recType); }

  public int[][] getParseArray(int recType)
  {
    int[][] retArray = null;
    switch(recType)
    {
      case 1:
        retArray = parseArray010;
        break;
      case 2:
        retArray = parseArray020;
       break;
      case 3:
        retArray = parseArray030;
        break;
      default:
        break;
    }
    return retArray;
  }

  public String[] getLabelArray(int recType)
  {
    String[] retArray = null;
    switch (recType)
    {
      case 1:
        retArray = labelArray010;
        break;
      case 2:
        retArray = labelArray020;
        break;
      case 3:
        retArray = labelArray030;
        break;
      default:
        return null;
    }
    return retArray;
  }

  /**
   * Types 1 and 2 both get the type-2 widths, whose 18 entries match type 2's fields rather than
   * type 1's six. Type 3 and any other type get null.
   */
  public double[] getColumnWidth(int recType)
  {
    double[] retValue = null;
    switch (recType)
    {
      case 1:
      case 2:
        retValue = columnWidth020;
        break;
      default:
    }
    return retValue;
  }
}
