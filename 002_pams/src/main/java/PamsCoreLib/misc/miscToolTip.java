/*
 * Looks up the tool tip for an assignment editor field number in a fixed array of 21 tips, and
 * gives an empty string for a number outside that array rather than failing.
 */
package PamsCoreLib.misc;

/**
 * The tool tips of the assignment editor's fields, by field number.
 */
public class miscToolTip {

  /**
   * The array index is the field number callers pass, so a new tip goes at the end; inserting one
   * in the middle would shift the tip of every later field by one.
   */
  private static final String[] TIPS = {
      "The title of the assignment as it shows in the gradebook.",                  // 0
      "The category the assignment is graded under.",                               // 1
      "How grades are posted for this assignment: numeric or letter grades.",       // 2
      "The curriculum unit the assignment belongs to.",                             // 3
      "The curriculum topic the assignment covers.",                                // 4
      "The grade level expectations (GLEs) the assignment covers.",                 // 5
      "Check to mark this assignment as the unit's test.",                          // 6
      "Check to keep this assignment out of the gradebook display.",                // 7
      "The weight the assignment counts with in its category.",                     // 8
      "The most points a student can earn on this assignment.",                     // 9
      "Points a student can earn above the maximum.",                               // 10
      "The first day the material is taught.",                                      // 11
      "The day the assignment is due.",                                             // 12
      "What students need to know before this assignment.",                         // 13
      "What students are expected to learn from this assignment.",                  // 14
      "The lesson plan for this assignment.",                                       // 15
      "The homework given with this assignment.",                                   // 16
      "How the material is taught.",                                                // 17
      "How student learning is evaluated and assessed.",                            // 18
      "Changes made to the assignment for students who need them.",                 // 19
      "The last day the material is taught."                                        // 20
  };

  public miscToolTip() {
  }

  /** The tip of the field; "" for a number with no tip. */
  public String getToolTip(int field) {
    // The bounds check makes -1 or 21 return "" instead of throwing
    // ArrayIndexOutOfBoundsException, while 20 returns the last tip, the last day taught.
    return (field >= 0 && field < TIPS.length) ? TIPS[field] : "";
  }
}
