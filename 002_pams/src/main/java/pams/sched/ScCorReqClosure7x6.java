package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.misc.showDialog;

class ScCorReqClosure7x6 implements ActionListener {
  final scCorReq$7 owner;
  
final JComboBox sfromgd;

final JComboBox stogd;

final String currsidnoS;

final JDialog prtdialog;


ScCorReqClosure7x6(scCorReq$7 owner, JComboBox fromGradeBox, JComboBox toGradeBox, String currentSidNo, JDialog printDialog) {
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
      if (!this.owner.outer.hroomRB.isSelected()) {
        this.owner.outer.prtstusRS = this.owner.outer.getStudents(false, fgdS, tgdS);
        this.owner.outer.mystusV = this.owner.outer.createstusvector(this.owner.outer.prtstusRS, false, this.currsidnoS);
        try {
          this.owner.outer.fromstuCB.removeAllItems();
          this.owner.outer.tostuCB.removeAllItems();
          this.owner.outer.fromstuCB.setSelectedIndex(-1);
          this.owner.outer.tostuCB.setSelectedIndex(-1);
          if (this.owner.outer.mystusV != null && this.owner.outer.mystusV.size() > 0) {
            String stuS; for (int nxtI = 0; nxtI < this.owner.outer.mystusV.size(); nxtI++) {
              stuS = this.owner.outer.mystusV.elementAt(nxtI).toString();
              if (stuS == null)
                stuS = ""; 
              stuS = stuS.trim();
              if (!stuS.equals(""))
                this.owner.outer.fromstuCB.insertItemAt(stuS, nxtI); 
            } 
            try {
              this.owner.outer.fromstuCB.setSelectedIndex(0);
            } catch (Exception selfstuex) {
              System.out.println("selfstuex is:  " + selfstuex);
            } 
            try {
              this.owner.outer.tostuCB.setSelectedIndex(this.owner.outer.mystusV.size() - 1);
            } catch (Exception seltstuex) {
              System.out.println("seltstuex is:  " + seltstuex);
            } 
          } 
          this.owner.outer.fromstuCB.repaint();
          this.owner.outer.fromstuCB.revalidate();
          this.owner.outer.tostuCB.repaint();
          this.owner.outer.tostuCB.revalidate();
        } catch (Exception popprtstu) {
          System.out.println("in student FROM combobox action, exception popprtstu is:  " + popprtstu);
          this.owner.outer.myDialog = new showDialog(this.prtdialog.getContentPane(), "Problem regenerating student list.\n\nERROR:\n\n" + popprtstu.toString(), true);
        } 
      } else {
        this.owner.outer.prtstusRS = this.owner.outer.getStudents(true, fgdS, tgdS);
        this.owner.outer.mystusV = this.owner.outer.createstusvector(this.owner.outer.prtstusRS, true, this.currsidnoS);
        try {
          this.owner.outer.fromstuCB.removeAllItems();
          this.owner.outer.tostuCB.removeAllItems();
          this.owner.outer.fromstuCB.setSelectedIndex(-1);
          this.owner.outer.tostuCB.setSelectedIndex(-1);
          if (this.owner.outer.mystusV != null && this.owner.outer.mystusV.size() > 0) {
            String stuS; for (int nxtI = 0; nxtI < this.owner.outer.mystusV.size(); nxtI++) {
              stuS = this.owner.outer.mystusV.elementAt(nxtI).toString();
              if (stuS == null)
                stuS = ""; 
              stuS = stuS.trim();
              if (!stuS.equals(""))
                this.owner.outer.fromstuCB.insertItemAt(stuS, nxtI); 
            } 
            try {
              this.owner.outer.fromstuCB.setSelectedIndex(0);
            } catch (Exception selfstuex) {
              System.out.println("selfstuex is:  " + selfstuex);
            } 
            try {
              this.owner.outer.tostuCB.setSelectedIndex(this.owner.outer.mystusV.size() - 1);
            } catch (Exception seltstuex) {
              System.out.println("seltstuex is:  " + seltstuex);
            } 
          } 
          this.owner.outer.fromstuCB.repaint();
          this.owner.outer.fromstuCB.revalidate();
          this.owner.outer.tostuCB.repaint();
          this.owner.outer.tostuCB.revalidate();
        } catch (Exception popprtstu) {
          System.out.println("in student FROM combobox action, exception popprtstu is:  " + popprtstu);
          this.owner.outer.myDialog = new showDialog(this.prtdialog.getContentPane(), "Problem regenerating student list.\n\nERROR:\n\n" + popprtstu.toString(), true);
        } 
      } 
    } catch (Exception resethomeroomex) {
      System.out.println("hroomRB action, exception resethomeroomex is:  " + resethomeroomex);
    } 
  }
}
