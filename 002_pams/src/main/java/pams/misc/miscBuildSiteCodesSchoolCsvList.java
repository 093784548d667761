/*
 * Declares an empty class whose constructor does nothing.
 */
package pams.misc;

public class miscBuildSiteCodesSchoolCsvList {
  public miscBuildSiteCodesSchoolCsvList() {
  }
}
