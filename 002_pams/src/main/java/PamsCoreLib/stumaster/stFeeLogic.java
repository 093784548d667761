package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.util.Vector;

/**
 * The twenty fee slots of one student master record (stfee0..19 with their amount, total payment
 * and close date): type, amount and payment as text ("" when blank), close date as MM/DD/YYYY.
 */
public class stFeeLogic {

  /**
   * Each slot i covers the columns stfee<i>, stfeeamount<i>, stfeetotalpayment<i> and
   * stfeeclosedate<i>, so this count must match the table's columns.
   */
  public static final int FEES = 20;

  public String[] feeType = new String[FEES];
  public String[] feeAmount = new String[FEES];
  public String[] feeTotalPayment = new String[FEES];
  public String[] feeCloseDate = new String[FEES];

  private Connection con;

  public stFeeLogic(Connection con) {
    this.con = con;
    clearStudent();
  }

  /** Loads the fees of the student master record with this recnum; none when there is no such record. */
  public void setStudent(String recnum) {
    // Clearing first means a bad recnum or a missing record leaves every slot "" instead of the
    // previous student's fees.
    clearStudent();
    StringBuilder sql = new StringBuilder("SELECT ");
    for (int i = 0; i < FEES; i++) {
      // Four columns per slot, always in the order type, amount, payment, date; the read loop
      // below depends on this, e.g. slot 3 is columns 12 to 15.
      sql.append(i == 0 ? "" : ", ").append("stfee").append(i).append(", stfeeamount").append(i)
          .append(", stfeetotalpayment").append(i).append(", to_char(stfeeclosedate").append(i).append(",'MM/DD/YYYY')");
    }
    sql.append(" FROM stu0001 WHERE recnum = ?");
    int id;
    try {
      // A recnum that is not a whole number loads nothing.
      id = Integer.parseInt(recnum.trim());
    } catch (Exception e) {
      return;
    }
    Vector rows = stSql.rows(con, sql.toString(), Integer.valueOf(id));
    if (rows.isEmpty()) return;
    // Only the first row is used.
    Vector row = (Vector) rows.elementAt(0);
    for (int i = 0; i < FEES; i++) {
      feeType[i] = row.elementAt(i * 4).toString();
      feeAmount[i] = row.elementAt(i * 4 + 1).toString();
      feeTotalPayment[i] = row.elementAt(i * 4 + 2).toString();
      feeCloseDate[i] = row.elementAt(i * 4 + 3).toString();
    }
  }

  /** Empties every slot. */
  public void clearStudent() {
    for (int i = 0; i < FEES; i++) {
      feeType[i] = "";
      feeAmount[i] = "";
      feeTotalPayment[i] = "";
      feeCloseDate[i] = "";
    }
  }
}
