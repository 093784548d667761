/*
 * Handles the OK button of the print dialog. It checks that a year is chosen, then saves the
 * comment text and its print switch on the parent and as scCorReq preferences. Last, it disposes
 * the dialog and only then starts FullPrintJob1.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import pams.misc.showDialog;

class ScCorReqPrtOkListener implements ActionListener {
  final ScCorReqPrintListener owner;
  
final JTextArea commTA;

final JRadioButton commsRB;

final JDialog prtdialog;


ScCorReqPrtOkListener(ScCorReqPrintListener owner, JTextArea commentsArea, JRadioButton commentsButton, JDialog printDialog) {
this.owner = owner;
this.commTA = commentsArea;
this.commsRB = commentsButton;
this.prtdialog = printDialog;
}

public void actionPerformed(ActionEvent ae) {
try {
// With no year button selected, a modal message is shown and nothing is saved or printed. If
// reading the buttons throws, the check is skipped.
if (!owner.parent.yr1RB.isSelected() && !owner.parent.yr2RB.isSelected() && !owner.parent.yr3RB.isSelected() && !owner.parent.yr4RB.isSelected()) {
new showDialog(owner.parent.getContentPane(), "You must select at least one year to print.", true);
return;
} 
} catch (Exception prtokaction) {
prtokaction.printStackTrace();
} 
// The text is trimmed before splitting, so leading and trailing blank lines never use up a stored
// line.
owner.parent.commsmessageS = this.commTA.getText();
if (owner.parent.commsmessageS == null)
owner.parent.commsmessageS = ""; 
owner.parent.commsmessageS = owner.parent.commsmessageS.trim();
owner.parent.printMessageBool = this.commsRB.isSelected();
String cline1S = "";
String cline2S = "";
String cline3S = "";
String cline4S = "";
String cline5S = "";
String cline6S = "";
try {
// only the first six lines of the message are kept
StringTokenizer ctok = new StringTokenizer(owner.parent.commsmessageS, "\n");
// StringTokenizer merges runs of newlines, so "a\n\nb" gives cline1S "a", cline2S "b" and empty
// lines three to six. The continue in the do-while jumps to its condition, which stops after six
// tokens.
if (ctok.countTokens() > 0) {
int cntrI = 0;
do {
switch (++cntrI) {
case 1:
cline1S = ctok.nextToken();
continue;
case 2:
cline2S = ctok.nextToken();
continue;
case 3:
cline3S = ctok.nextToken();
continue;
case 4:
cline4S = ctok.nextToken();
continue;
case 5:
cline5S = ctok.nextToken();
continue;
case 6:
cline6S = ctok.nextToken();
continue;
} 
} while (ctok.hasMoreTokens() && cntrI < 6);
} 
} catch (Exception parsemessage) {
parsemessage.printStackTrace();
} 
try {
// All six lines are always written, so lines missing from a shorter message replace earlier stored
// values with empty strings.
owner.parent.mp.setPreference("scCorReq", "commsline1", cline1S);
owner.parent.mp.setPreference("scCorReq", "commsline2", cline2S);
owner.parent.mp.setPreference("scCorReq", "commsline3", cline3S);
owner.parent.mp.setPreference("scCorReq", "commsline4", cline4S);
owner.parent.mp.setPreference("scCorReq", "commsline5", cline5S);
owner.parent.mp.setPreference("scCorReq", "commsline6", cline6S);
// The flag is stored as the text "true" or "false".
owner.parent.mp.setPreference("scCorReq", "printcomms", String.valueOf(owner.parent.printMessageBool));
} catch (Exception setcomp) {
setcomp.printStackTrace();
} 
this.prtdialog.setVisible(false);
this.prtdialog.dispose();
owner.parent.FullPrintJob1();
}
}
