package PamsCoreLib.misc;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

import pams.misc.manualReader;

/**
 * The core library's reader of the manual's code lists (see manualReader). A list line holds a
 * code, a space and its description.
 */
public class manReader extends manualReader {

  public manReader() {
    super();
  }

  /**
   * sa is not passed on; only the connection of the data link reaches manualReader.
   */
  public manReader(secAdd sa) {
    super();
  }

  public manReader(PCLDataLink dlink) {
    super(dlink.getConnection());
  }

  public manReader(secAdd sa, PCLDataLink dlink) {
    super(dlink.getConnection());
  }

  /** The list as rows of code and description (Code, Description). */
  public PamsData getPamsData(String list) {
    Vector header = new Vector();
    header.add("Code");
    header.add("Description");
    Vector rows = new Vector();
    Vector lines = getVector(list);
    for (int i = 0; i < lines.size(); i++) {
      // String.valueOf turns a null element into the text "null", so it reads as a code "null"
      // instead of failing.
      String line = String.valueOf(lines.elementAt(i)).trim();
      if (line.equals("")) {
        continue;
      }
      Vector row = new Vector();
      row.add(code(line));
      row.add(description(line));
      rows.add(row);
    }
    return new PamsData(header, rows);
  }

  /** The description of the code in the list; "" when the list does not hold it. */
  public String getDescription(String list, String code) {
    String c = code == null ? "" : code.trim();
    Vector lines = getVector(list);
    for (int i = 0; i < lines.size(); i++) {
      String line = String.valueOf(lines.elementAt(i)).trim();
      // The first line with the code wins; a later line with the same code is never reached.
      if (!line.equals("") && code(line).equals(c)) {
        return description(line);
      }
    }
    return "";
  }

  /** The list as a map from each code to its description. */
  public HashMap getHashMap(String list) {
    HashMap map = new HashMap();
    Vector lines = getVector(list);
    for (int i = 0; i < lines.size(); i++) {
      String line = String.valueOf(lines.elementAt(i)).trim();
      if (!line.equals("")) {
        // A code listed twice keeps its last description here, while getDescription gives the
        // first.
        map.put(code(line), description(line));
      }
    }
    return map;
  }

  /** The lines of the list "[code]" (or "[code, ...]") read from the given manual stream. */
  public Vector getVector(String code, InputStream in) {
    Vector v = new Vector(1, 1);
    // With addSpace set the result always starts with a blank entry, even for a null stream or an
    // unknown list.
    if (addSpace) {
      v.addElement("  ");
    }
    if (in == null) {
      return v;
    }
    String header = "[" + code + "]";
    try {
      BufferedReader br = new BufferedReader(new InputStreamReader(in));
      String line;
      boolean inList = false;
      while ((line = br.readLine()) != null) {
        line = line.trim();
        // Any line starting with "[" is a header, and the first header after the list ends it.
        if (line.startsWith("[")) {
          if (inList) {
            break;
          }
          int comma = line.indexOf(",");
          // Only the first name of a header counts: "[A, B]" becomes "[A]", so it matches code A
          // but never B.
          inList = (comma != -1 ? line.substring(0, comma) + "]" : line).equals(header);
        } else if (inList && line.length() > 0) {
          v.addElement(line);
        }
      }
      br.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return v;
  }

  /**
   * The code is the text before the first space: "AB  Alpha beta" gives "AB", and the description
   * is "Alpha beta".
   */
  private static String code(String line) {
    int i = line.indexOf(' ');
    return i == -1 ? line : line.substring(0, i);
  }

  private static String description(String line) {
    int i = line.indexOf(' ');
    return i == -1 ? "" : line.substring(i + 1).trim();
  }
}
