/*
 * Per-student totals of suspensions and days; updateD adds the given counts to both running
 * totals.
 */
package pams.sped;

public class DiscipCount {
    String stuID;
    int suspensions;
    int days;

  // Constructor
  public DiscipCount(String sID, int susp, int d){
    stuID = sID;
    suspensions = susp;
    days = d;
  }

  public void updateD(int s, int d){
    suspensions += s;
    days += d;
  }
  

}
