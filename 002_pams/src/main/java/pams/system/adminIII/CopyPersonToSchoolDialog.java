/*
 * Opens a modeless 400 by 400 dialog titled "User Copy Dialog", owned by either the Master frame
 * or another dialog, and shows it during construction.
 */
package pams.system.adminIII;

import javax.swing.JDialog;
import javax.swing.JFrame;

import pams.Master;

public class CopyPersonToSchoolDialog extends JDialog {
   private Master master;
   private JFrame owner;

   public CopyPersonToSchoolDialog(Master m) {
      super(m, "User Copy Dialog", false);
      this.master = m;
      this.init();
   }

   public CopyPersonToSchoolDialog(JDialog owner, Master m) {
      super(owner, "User Copy Dialog", false);
      this.master = m;
      this.init();
   }

   private void init() {
      this.getContentPane();
      this.setSize(400, 400);
      this.setLocation(200, 100);
      this.show();
   }
}
