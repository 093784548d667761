package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.misc.showDialog;

class ScCorReqClosure7x7 implements ActionListener {
  final scCorReq$7 owner;
  
final JComboBox sfromgd;

final JComboBox stogd;

final String currsidnoS;

final JDialog prtdialog;


ScCorReqClosure7x7(scCorReq$7 owner, JComboBox fromGradeBox, JComboBox toGradeBox, String currentSidNo, JDialog printDialog) {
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
if (fgdS == null)
fgdS = "-1"; 
fgdS = fgdS.trim();
if (tgdS == null)
tgdS = "99"; 
tgdS = tgdS.trim();
if (!owner.outer.hroomRB.isSelected()) {
owner.outer.prtstusRS = owner.outer.getStudents(false, fgdS, tgdS);
owner.outer.mystusV = owner.outer.createstusvector(owner.outer.prtstusRS, false, this.currsidnoS);
try {
owner.outer.fromstuCB.removeAllItems();
owner.outer.tostuCB.removeAllItems();
owner.outer.fromstuCB.setSelectedIndex(-1);
owner.outer.tostuCB.setSelectedIndex(-1);
if (owner.outer.mystusV != null && owner.outer.mystusV.size() > 0) {
String stuS; for (int nxtI = 0; nxtI < owner.outer.mystusV.size(); nxtI++) {
stuS = owner.outer.mystusV.elementAt(nxtI).toString();
if (stuS == null)
stuS = ""; 
stuS = stuS.trim();
if (!stuS.equals(""))
owner.outer.fromstuCB.insertItemAt(stuS, nxtI); 
} 
try {
owner.outer.fromstuCB.setSelectedIndex(0);
} catch (Exception selfstuex) {
System.out.println("selfstuex is:  " + selfstuex);
} 
try {
owner.outer.tostuCB.setSelectedIndex(owner.outer.mystusV.size() - 1);
} catch (Exception seltstuex) {
System.out.println("seltstuex is:  " + seltstuex);
} 
} 
owner.outer.fromstuCB.repaint();
owner.outer.fromstuCB.revalidate();
owner.outer.tostuCB.repaint();
owner.outer.tostuCB.revalidate();
} catch (Exception popprtstu) {
System.out.println("in student TO combobox action, exception popprtstu is:  " + popprtstu);
owner.outer.myDialog = new showDialog(this.prtdialog.getContentPane(), "Problem regenerating student list.\n\nERROR:\n\n" + popprtstu.toString(), true);
} 
} else {
owner.outer.prtstusRS = owner.outer.getStudents(true, fgdS, tgdS);
owner.outer.mystusV = owner.outer.createstusvector(owner.outer.prtstusRS, true, this.currsidnoS);
try {
owner.outer.fromstuCB.removeAllItems();
owner.outer.tostuCB.removeAllItems();
owner.outer.fromstuCB.setSelectedIndex(-1);
owner.outer.tostuCB.setSelectedIndex(-1);
if (owner.outer.mystusV != null && owner.outer.mystusV.size() > 0) {
String stuS; for (int nxtI = 0; nxtI < owner.outer.mystusV.size(); nxtI++) {
stuS = owner.outer.mystusV.elementAt(nxtI).toString();
if (stuS == null)
stuS = ""; 
stuS = stuS.trim();
if (!stuS.equals(""))
owner.outer.fromstuCB.insertItemAt(stuS, nxtI); 
} 
try {
owner.outer.fromstuCB.setSelectedIndex(0);
} catch (Exception selfstuex) {
System.out.println("selfstuex is:  " + selfstuex);
} 
try {
owner.outer.tostuCB.setSelectedIndex(owner.outer.mystusV.size() - 1);
} catch (Exception seltstuex) {
System.out.println("seltstuex is:  " + seltstuex);
} 
} 
owner.outer.fromstuCB.repaint();
owner.outer.fromstuCB.revalidate();
owner.outer.tostuCB.repaint();
owner.outer.tostuCB.revalidate();
} catch (Exception popprtstu) {
System.out.println("in student FROM combobox action, exception popprtstu is:  " + popprtstu);
owner.outer.myDialog = new showDialog(this.prtdialog.getContentPane(), "Problem regenerating student list.\n\nERROR:\n\n" + popprtstu.toString(), true);
} 
} 
} catch (Exception resethomeroomex) {
System.out.println("hroomRB action, exception resethomeroomex is:  " + resethomeroomex);
} 
}
}
