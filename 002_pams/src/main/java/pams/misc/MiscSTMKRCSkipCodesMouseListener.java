/*
 * Turns a click on the skip code field into a picker of absence codes and writes the chosen codes
 * back. It reads the absence code rows, splits each entry at its first space into a code and a
 * description, and passes these two-column rows, under a Code/Description header, to a list picker
 * owned by the parent dialog. The picker's comma separated string is read as soon as its
 * constructor returns, cut to unique codes and set as the parent's skipCodes text, which the
 * parent later splits on commas.
 */
package pams.misc;

import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.manReader;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import pams.ui.UIListPicker;

/**
 * On click, offers absence codes in a picker and writes the picked codes into the parent's skip
 * code field.
 */
class MiscSTMKRCSkipCodesMouseListener extends MouseAdapter {

  /**
   * Dialog whose skipCodes field receives the result; the picker is also opened with it as owner.
   */
  final miscSTMKRC parent;

  MiscSTMKRCSkipCodesMouseListener(miscSTMKRC stmkrc) {
    super();
    parent = stmkrc;
  }

  public void mouseClicked(MouseEvent e) {

    SetupValue setup = new SetupValue();

    manualReader mReader = new manualReader();
    manReader mr = new manReader();
    PamsData absCodes = mr.getPamsData("stuabsensecodes");
    PamsData lpData = new PamsData();
    try {
      for (int i = 0; i < absCodes.getRowCount(); i++) {
	Vector currRow = absCodes.getRow(i);
	Vector newRow = new Vector();
	// Only the second column of each row is read, holding code and description together.
	String currElem = (String)currRow.elementAt(1);
	// Each code entry must contain a space; code is the text before it and description the text
	// after. With no space, indexOf returns -1, substring throws, and the catch stops the loop, so
	// later rows are lost.
	String alphaCode = currElem.substring(0,currElem.indexOf(" "));
	System.out.println("alphaCode: "+alphaCode);
	newRow.add(alphaCode);
	String desc = currElem.substring(currElem.indexOf(" ")+1);
	System.out.println("desc: "+desc);
	newRow.add(desc);
	lpData.addRow(newRow);
      }
    }
    catch(Exception es){
      es.printStackTrace();
    }

    System.out.println("absCodes: "+absCodes.get_ROWS().toString());

    Vector header = new Vector();
    header.add("Code");
    header.add("Description");
    lpData.set_HEADER(header);
    // call special listPicker
    UIListPicker lp = new UIListPicker(
	parent, "Skip Code Selection", lpData, false);

    // parse return string to correct format
    StringTokenizer st = new StringTokenizer(lp.getString(),",");
    // Joins unique tokens with commas, e.g. "A, B, A" becomes "A, B,". Tokens are compared
    // whole after trimming.
    String selCodes = "";
    // Holds trimmed tokens for the duplicate check, while selCodes keeps each token as the picker
    // returned it, so its spacing survives.
    Vector seenCodes = new Vector();
    while (st.hasMoreTokens()) {
      String currTok = st.nextToken();
      if(!seenCodes.contains(currTok.trim())){
	System.out.println("selCodes: "+selCodes.toString() + " currTok: " + currTok);
	seenCodes.add(currTok.trim());
	selCodes=selCodes+currTok+",";
      }
    }

    // check for an ending comma
    if (selCodes.length()>0){
	System.out.println("end char: "+selCodes.substring(selCodes.length()-1));
      // The loop always leaves one trailing comma, so "A, B," is stored as "A, B"; the length
      // guard above keeps an empty selection from indexing at -1.
      if (selCodes.substring(selCodes.length()-1).equals(","))
	selCodes=selCodes.substring(0,selCodes.length()-1);
    }

    // set to text field
    parent.skipCodes.setText(selCodes);
  }
}
