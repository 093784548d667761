package PamsCoreLib.misc;

import java.sql.Connection;
import java.util.Vector;

/**
 * The ethnic codes of a school year from the manual: the 2010 codes (list ethnic2010) from school
 * year 1011 on, the older ones (list ethnic) before. Each entry is "code description".
 */
public class GetEthnic {

  public GetEthnic() {
  }

  /** The year's ethnic entries, a blank one first. */
  public Vector getEthnic(Connection con, String year) {
    return new manReader().getVector(listFor(year));
  }

  /** The description of the ethnic code in the year's list; the code itself when not listed. */
  public String get_race(String ethnic, String year) {
    String code = ethnic == null ? "" : ethnic.trim();
    String race = new manReader().getDescription(listFor(year), code);
    return race.equals("") ? code : race;
  }

  static String listFor(String year) {
    String y = year == null ? "" : year.trim();
    try {
      // The first two digits are read as the start year: "1011" gives 10, so ethnic2010; "0910"
      // gives 9, so ethnic. Short or non-numeric years also take ethnic2010.
      return (y.length() < 2 || Integer.parseInt(y.substring(0, 2)) >= 10) ? "ethnic2010" : "ethnic";
    } catch (NumberFormatException e) {
      return "ethnic2010";
    }
  }
}
