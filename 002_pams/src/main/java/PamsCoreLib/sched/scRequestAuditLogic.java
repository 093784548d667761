package PamsCoreLib.sched;

import java.math.BigDecimal;

/**
 * Rules of the request audit that do not touch the database.
 */
public class scRequestAuditLogic {

  public scRequestAuditLogic() {
  }

  /**
   * Rounds a credit value to two decimals (half up), so that credits split over semesters, such
   * as 1/3, add up the same way in every group total.
   */
  public float formatCreditFloat(float credit) {
    // Float.toString keeps the float's short decimal form, so 1/3f (0.33333334) rounds to 0.33 and
    // not a binary neighbour.
    return new BigDecimal(Float.toString(credit)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
  }
}
