/*
 * Reloads the student range lists of the print dialog when the from-grade choice changes. It reads
 * both grade combos and asks the owner's parent for the matching students. It then turns them into
 * a vector and refills the parent's fromstuCB and tostuCB from it. The result set and the vector
 * are stored on the parent as prtstusRS and mystusV, so later print code uses the new list.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.misc.showDialog;

class ScCorReqPrtFromGdListener implements ActionListener {
  final ScCorReqPrintListener owner;
  
final JComboBox sfromgd;

final JComboBox stogd;

/**
 * Passed unchanged to createstusvector on every reload.
 */
final String currsidnoS;

final JDialog prtdialog;


ScCorReqPrtFromGdListener(ScCorReqPrintListener owner, JComboBox fromGradeBox, JComboBox toGradeBox, String currentSidNo, JDialog printDialog) {
  this.owner = owner;
    this.sfromgd = fromGradeBox;
    this.stogd = toGradeBox;
    this.currsidnoS = currentSidNo;
    this.prtdialog = printDialog;
  }
  
  public void actionPerformed(ActionEvent ae) {
    try {
      // Both grade texts are read on each action, so the query always uses the current pair even
      // though only the from combo fired.
      String fgdS = this.sfromgd.getSelectedItem().toString();
      String tgdS = this.stogd.getSelectedItem().toString();
      // The -1 and 99 defaults give an open range when a grade text is null, and each value is
      // trimmed before the query.
      if (fgdS == null)
        fgdS = "-1"; 
      fgdS = fgdS.trim();
      if (tgdS == null)
        tgdS = "99"; 
      tgdS = tgdS.trim();
      // The two branches are the same except that the hroomRB state becomes the boolean passed to
      // both getStudents and createstusvector.
      if (!this.owner.parent.hroomRB.isSelected()) {
        this.owner.parent.prtstusRS = this.owner.parent.getStudents(false, fgdS, tgdS);
        this.owner.parent.mystusV = this.owner.parent.createstusvector(this.owner.parent.prtstusRS, false, this.currsidnoS);
        try {
          // Both combos are emptied and their selection cleared first, so no entry from the
          // previous range remains.
          this.owner.parent.fromstuCB.removeAllItems();
          this.owner.parent.tostuCB.removeAllItems();
          this.owner.parent.fromstuCB.setSelectedIndex(-1);
          this.owner.parent.tostuCB.setSelectedIndex(-1);
          // A null or empty vector leaves both combos empty, but they are still repainted below.
          if (this.owner.parent.mystusV != null && this.owner.parent.mystusV.size() > 0) {
            String stuS; for (int nxtI = 0; nxtI < this.owner.parent.mystusV.size(); nxtI++) {
              stuS = this.owner.parent.mystusV.elementAt(nxtI).toString();
              if (stuS == null)
                stuS = ""; 
              stuS = stuS.trim();
              // Blank entries are skipped, and each kept entry goes in at its index in the vector.
              if (!stuS.equals(""))
                this.owner.parent.fromstuCB.insertItemAt(stuS, nxtI); 
            } 
            try {
              // Selecting index 0 and the last vector index picks the whole range by default. A
              // failure in either selection is only printed, so the repaint still runs.
              this.owner.parent.fromstuCB.setSelectedIndex(0);
            } catch (Exception selfstuex) {
              System.out.println("selfstuex is:  " + selfstuex);
            } 
            try {
              this.owner.parent.tostuCB.setSelectedIndex(this.owner.parent.mystusV.size() - 1);
            } catch (Exception seltstuex) {
              System.out.println("seltstuex is:  " + seltstuex);
            } 
          } 
          this.owner.parent.fromstuCB.repaint();
          this.owner.parent.fromstuCB.revalidate();
          this.owner.parent.tostuCB.repaint();
          this.owner.parent.tostuCB.revalidate();
        } catch (Exception popprtstu) {
          // Any failure while rebuilding is printed and shown in a modal showDialog over the print
          // dialog, which is kept as the parent's myDialog.
          System.out.println("in student FROM combobox action, exception popprtstu is:  " + popprtstu);
          this.owner.parent.myDialog = new showDialog(this.prtdialog.getContentPane(), "Problem regenerating student list.\n\nERROR:\n\n" + popprtstu.toString(), true);
        } 
      } else {
        this.owner.parent.prtstusRS = this.owner.parent.getStudents(true, fgdS, tgdS);
        this.owner.parent.mystusV = this.owner.parent.createstusvector(this.owner.parent.prtstusRS, true, this.currsidnoS);
        try {
          this.owner.parent.fromstuCB.removeAllItems();
          this.owner.parent.tostuCB.removeAllItems();
          this.owner.parent.fromstuCB.setSelectedIndex(-1);
          this.owner.parent.tostuCB.setSelectedIndex(-1);
          if (this.owner.parent.mystusV != null && this.owner.parent.mystusV.size() > 0) {
            String stuS; for (int nxtI = 0; nxtI < this.owner.parent.mystusV.size(); nxtI++) {
              stuS = this.owner.parent.mystusV.elementAt(nxtI).toString();
              if (stuS == null)
                stuS = ""; 
              stuS = stuS.trim();
              if (!stuS.equals(""))
                this.owner.parent.fromstuCB.insertItemAt(stuS, nxtI); 
            } 
            try {
              this.owner.parent.fromstuCB.setSelectedIndex(0);
            } catch (Exception selfstuex) {
              System.out.println("selfstuex is:  " + selfstuex);
            } 
            try {
              this.owner.parent.tostuCB.setSelectedIndex(this.owner.parent.mystusV.size() - 1);
            } catch (Exception seltstuex) {
              System.out.println("seltstuex is:  " + seltstuex);
            } 
          } 
          this.owner.parent.fromstuCB.repaint();
          this.owner.parent.fromstuCB.revalidate();
          this.owner.parent.tostuCB.repaint();
          this.owner.parent.tostuCB.revalidate();
        } catch (Exception popprtstu) {
          System.out.println("in student FROM combobox action, exception popprtstu is:  " + popprtstu);
          this.owner.parent.myDialog = new showDialog(this.prtdialog.getContentPane(), "Problem regenerating student list.\n\nERROR:\n\n" + popprtstu.toString(), true);
        } 
      } 
    } catch (Exception resethomeroomex) {
      // A failure before the rebuild, such as in reading a grade or in the query, is only printed,
      // and the combos keep their old contents.
      System.out.println("hroomRB action, exception resethomeroomex is:  " + resethomeroomex);
    } 
  }
}
