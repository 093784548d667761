package PamsCoreLib.personnel;

import java.sql.Connection;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.manReader;

/**
 * Personnel code lookups of the core library. The substitute object codes are the object codes of
 * the manual's list [pep_object_desc] whose description names substitutes ("123 Substitute
 * Teachers"); positions with these codes are substitute positions, which many personnel reports
 * and imports leave out.
 */
public class PCLPersonnelFunctions {

  private Connection con;

  public PCLPersonnelFunctions(Connection con) {
    this.con = con;
  }

  /** The substitute object codes, e.g. "123"; empty when the manual names none. */
  public Vector getSubObjectCodes(PCLDataLink dlink) {
    // Codes keep the manual's order, and a code listed twice appears twice.
    Vector codesV = new Vector(1, 1);
    Vector entriesV = subEntries(dlink);
    for (int i = 0; i < entriesV.size(); i++) {
      codesV.addElement(code(entriesV.elementAt(i).toString()));
    }
    return codesV;
  }

  /** The substitute object codes quoted for an SQL IN list, e.g. "'123','124'"; "" when none. */
  public String getsubobjectCodesList(PCLDataLink dlink) {
    Vector codesV = getSubObjectCodes(dlink);
    String listS = "";
    for (int i = 0; i < codesV.size(); i++) {
      if (i > 0) {
        listS += ",";
      }
      // A quote inside a code is doubled so each code stays one SQL literal; codes 123 and 124
      // give '123','124'.
      listS += "'" + codesV.elementAt(i).toString().replace("'", "''") + "'";
    }
    return listS;
  }

  /**
   * The substitute object codes as one row, each with its description ("123 Substitute
   * Teachers") or, without descriptions, the code alone.
   */
  public PamsData getsubObjectcodes(boolean withDescriptions) {
    // This reads through the object's own connection, not a link given by the caller.
    Vector entriesV = subEntries(new PCLDataLink(con));
    Vector rowV = new Vector(1, 1);
    Vector headerV = new Vector(1, 1);
    for (int i = 0; i < entriesV.size(); i++) {
      String entryS = entriesV.elementAt(i).toString();
      rowV.addElement(withDescriptions ? entryS : code(entryS));
      // The headers are obj1, obj2, … with one per code. When no code is found, the result is one
      // row with no columns and an empty header.
      headerV.addElement("obj" + (i + 1));
    }
    Vector rowsV = new Vector(1, 1);
    rowsV.addElement(rowV);
    return new PamsData(headerV, rowsV);
  }

  /** The entries of [pep_object_desc] ("code description") whose description names substitutes. */
  private Vector subEntries(PCLDataLink dlink) {
    Vector subsV = new Vector(1, 1);
    Vector entriesV = new manReader(dlink).getVector("pep_object_desc");
    for (int i = 0; i < entriesV.size(); i++) {
      // A null list element becomes the text "null". It has no description after its code, so it
      // is never taken.
      String entryS = String.valueOf(entriesV.elementAt(i)).trim();
      String codeS = code(entryS);
      // The word is looked for only after the code and in any case, so "123 Substitute Teachers"
      // matches, but an entry that is only a code never does. A blank entry gives code "" and is
      // skipped.
      if (!codeS.equals("") && entryS.substring(codeS.length()).toUpperCase().indexOf("SUBSTITUTE") > -1) {
        subsV.addElement(entryS);
      }
    }
    return subsV;
  }

  private String code(String entryS) {
    entryS = entryS.trim();
    // The code ends at the first space, so "123 Substitute Teachers" gives "123"; an entry with no
    // space is all code.
    return entryS.indexOf(" ") > -1 ? entryS.substring(0, entryS.indexOf(" ")) : entryS;
  }
}
