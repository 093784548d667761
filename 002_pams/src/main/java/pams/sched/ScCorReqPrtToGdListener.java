/*
 * Runs when the to-grade combo changes and performs the same reload as the from-grade handler. It
 * reads both grade combos, queries the parent's students for that range and stores the result set
 * in prtstusRS and the vector in mystusV. It then rebuilds fromstuCB and tostuCB from the vector.
 * Because the range always comes from both combos, a change to either end gives the same list.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.misc.showDialog;

class ScCorReqPrtToGdListener implements ActionListener {
  final ScCorReqPrintListener owner;
  
final JComboBox sfromgd;

final JComboBox stogd;

/**
 * Forwarded as is to createstusvector.
 */
final String currsidnoS;

final JDialog prtdialog;


ScCorReqPrtToGdListener(ScCorReqPrintListener owner, JComboBox fromGradeBox, JComboBox toGradeBox, String currentSidNo, JDialog printDialog) {
this.owner = owner;
this.sfromgd = fromGradeBox;
this.stogd = toGradeBox;
this.currsidnoS = currentSidNo;
this.prtdialog = printDialog;
}

public void actionPerformed(ActionEvent ae) {
try {
String fgdS = this.sfromgd.getSelectedItem().toString();
String tgdS = this.stogd.getSelectedItem().toString();
// A null grade falls back to -1 for the low end or 99 for the high end.
if (fgdS == null)
fgdS = "-1"; 
fgdS = fgdS.trim();
if (tgdS == null)
tgdS = "99"; 
tgdS = tgdS.trim();
// The hroomRB state is the only difference between the branches, passed as the first flag to
// getStudents and createstusvector.
if (!owner.parent.hroomRB.isSelected()) {
owner.parent.prtstusRS = owner.parent.getStudents(false, fgdS, tgdS);
owner.parent.mystusV = owner.parent.createstusvector(owner.parent.prtstusRS, false, this.currsidnoS);
try {
// The combos are cleared before refilling so that old names never mix with the new range.
owner.parent.fromstuCB.removeAllItems();
owner.parent.tostuCB.removeAllItems();
owner.parent.fromstuCB.setSelectedIndex(-1);
owner.parent.tostuCB.setSelectedIndex(-1);
if (owner.parent.mystusV != null && owner.parent.mystusV.size() > 0) {
String stuS; for (int nxtI = 0; nxtI < owner.parent.mystusV.size(); nxtI++) {
stuS = owner.parent.mystusV.elementAt(nxtI).toString();
if (stuS == null)
stuS = ""; 
stuS = stuS.trim();
// Empty strings are not inserted, and the others keep their vector index as their position.
if (!stuS.equals(""))
owner.parent.fromstuCB.insertItemAt(stuS, nxtI); 
} 
try {
// The default selection spans index 0 to the last vector index. Each failed selection is printed
// on its own and does not block the repaint.
owner.parent.fromstuCB.setSelectedIndex(0);
} catch (Exception selfstuex) {
System.out.println("selfstuex is:  " + selfstuex);
} 
try {
owner.parent.tostuCB.setSelectedIndex(owner.parent.mystusV.size() - 1);
} catch (Exception seltstuex) {
System.out.println("seltstuex is:  " + seltstuex);
} 
} 
owner.parent.fromstuCB.repaint();
owner.parent.fromstuCB.revalidate();
owner.parent.tostuCB.repaint();
owner.parent.tostuCB.revalidate();
} catch (Exception popprtstu) {
System.out.println("in student TO combobox action, exception popprtstu is:  " + popprtstu);
// A rebuild failure is printed and also shown to the user in a modal dialog over the print dialog.
owner.parent.myDialog = new showDialog(this.prtdialog.getContentPane(), "Problem regenerating student list.\n\nERROR:\n\n" + popprtstu.toString(), true);
} 
} else {
owner.parent.prtstusRS = owner.parent.getStudents(true, fgdS, tgdS);
owner.parent.mystusV = owner.parent.createstusvector(owner.parent.prtstusRS, true, this.currsidnoS);
try {
owner.parent.fromstuCB.removeAllItems();
owner.parent.tostuCB.removeAllItems();
owner.parent.fromstuCB.setSelectedIndex(-1);
owner.parent.tostuCB.setSelectedIndex(-1);
if (owner.parent.mystusV != null && owner.parent.mystusV.size() > 0) {
String stuS; for (int nxtI = 0; nxtI < owner.parent.mystusV.size(); nxtI++) {
stuS = owner.parent.mystusV.elementAt(nxtI).toString();
if (stuS == null)
stuS = ""; 
stuS = stuS.trim();
if (!stuS.equals(""))
owner.parent.fromstuCB.insertItemAt(stuS, nxtI); 
} 
try {
owner.parent.fromstuCB.setSelectedIndex(0);
} catch (Exception selfstuex) {
System.out.println("selfstuex is:  " + selfstuex);
} 
try {
owner.parent.tostuCB.setSelectedIndex(owner.parent.mystusV.size() - 1);
} catch (Exception seltstuex) {
System.out.println("seltstuex is:  " + seltstuex);
} 
} 
owner.parent.fromstuCB.repaint();
owner.parent.fromstuCB.revalidate();
owner.parent.tostuCB.repaint();
owner.parent.tostuCB.revalidate();
} catch (Exception popprtstu) {
System.out.println("in student FROM combobox action, exception popprtstu is:  " + popprtstu);
owner.parent.myDialog = new showDialog(this.prtdialog.getContentPane(), "Problem regenerating student list.\n\nERROR:\n\n" + popprtstu.toString(), true);
} 
} 
} catch (Exception resethomeroomex) {
// Errors outside the rebuild, such as in the grade read or the query, are only printed.
System.out.println("hroomRB action, exception resethomeroomex is:  " + resethomeroomex);
} 
}
}
