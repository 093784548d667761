/*
 * Shows a dialog with an instruction label, two side-by-side text fields for a student's last and
 * first name, and an OK button. Pressing OK trims both field texts into lName and fName and then
 * hides and disposes the dialog. Closing the window disposes it without changing them, so they
 * keep their empty-string defaults. The two fields are package-visible, so code in the package can
 * read them once the dialog is gone.
 */
package pams.sped;

/**
 * Used to get a student's last and first name
 */

public class StuDialog extends javax.swing.JDialog {

  /**
   * Stay empty strings unless OK is pressed.
   */
  String lName = "";
  String fName = "";
  /** Creates new dialog */
  public StuDialog(java.awt.Frame parent, boolean modal) 
  {
    super(parent, modal);
    initComponents();
    // Must follow initComponents, since pack sizes the dialog to the preferred sizes of the
    // components added there.
    pack();
  }
  
  private void initComponents() {//GEN-BEGIN:initComponents
    jPanel1 = new javax.swing.JPanel();
    jbtnOK = new javax.swing.JButton();
    jPanel2 = new javax.swing.JPanel();
    jtxtfldLName = new javax.swing.JTextField();
    jtxtfldFName = new javax.swing.JTextField();
    jlblName = new javax.swing.JLabel();
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        closeDialog(evt);
      }
    });

    // setLabel replaces the text set just before, so the button reads OK.
    jbtnOK.setText("jButton2");
    jbtnOK.setLabel("OK");
    jbtnOK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jbtnOKActionPerformed(evt);
      }
    });

    jPanel1.add(jbtnOK);

    getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

    jPanel2.setLayout(new java.awt.GridLayout(1, 2));

    // GridLayout fills cells in add order, so the last-name field sits left of the first-name
    // field, matching the label's example order.
    jPanel2.add(jtxtfldLName);

    jPanel2.add(jtxtfldFName);

    getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

    jlblName.setText("Enter student last and first name.  i.e. SMITH FRED");
    getContentPane().add(jlblName, java.awt.BorderLayout.NORTH);

  }//GEN-END:initComponents

  private void jbtnOKActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnOKActionPerformed
    // Both values are trimmed before storing, so surrounding spaces never reach the caller.
    lName = jtxtfldLName.getText();
    if(lName != null)
lName = lName.trim();
    fName = jtxtfldFName.getText();
    if(fName != null)
    fName = fName.trim();
       this.setVisible(false);
   this.dispose();
  }//GEN-LAST:event_jbtnOKActionPerformed
  
  /** Closes the dialog */
  private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
    this.setVisible(false);
    this.dispose();
  }//GEN-LAST:event_closeDialog
  
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JPanel jPanel1;
  private javax.swing.JButton jbtnOK;
  private javax.swing.JPanel jPanel2;
  private javax.swing.JTextField jtxtfldLName;
  private javax.swing.JTextField jtxtfldFName;
  private javax.swing.JLabel jlblName;
  // End of variables declaration//GEN-END:variables
  
}
