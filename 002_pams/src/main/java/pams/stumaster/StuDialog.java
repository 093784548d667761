/*
 * Shows a modal Swing dialog with a password field and an OK button, and keeps what was typed in
 * the public password field. The constructor builds, packs and shows the dialog. Because the
 * dialog is modal, the constructor does not return until OK or the window's close button hides and
 * disposes it, and the caller reads password after that. Closing the window without OK leaves
 * password at its initial empty string.
 */
package pams.stumaster;

public class StuDialog extends javax.swing.JDialog {
    
    /** Password entered by the user, trimmed. */
    public String password = "";

    /** Creates and shows the modal password dialog. */
    public StuDialog(boolean modal) {
        // The dialog is made modal whatever the argument, so setVisible below blocks until the
        // dialog is hidden.
        setModal(true);
        initComponents();
        this.pack();
        this.setVisible(true);
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new javax.swing.JPanel();
        jbtnOK = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jtxtfldLName = new javax.swing.JPasswordField();
        jlblName = new javax.swing.JLabel();

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jbtnOK.setText("jButton2");
        // setLabel replaces the "jButton2" text set just above, so the button reads OK.
        jbtnOK.setLabel("OK");
        jbtnOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnOKActionPerformed(evt);
            }
        });

        jPanel1.add(jbtnOK);

        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        jPanel2.setLayout(new java.awt.GridLayout(1, 2));

        jPanel2.add(jtxtfldLName);

        getContentPane().add(jPanel2, java.awt.BorderLayout.CENTER);

        jlblName.setText("Enter password for program: ");
        getContentPane().add(jlblName, java.awt.BorderLayout.NORTH);

    }//GEN-END:initComponents

    private void jbtnOKActionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_jbtnOKActionPerformed
        // The typed text is copied and trimmed before the dialog is hidden, so it is ready when
        // the blocked constructor returns to the caller.
        password = jtxtfldLName.getText();
        if (password != null)
        {
          password = password.trim();
        }
        this.setVisible(false);
        this.dispose();
    }//GEN-LAST:event_jbtnOKActionPerformed
    
    /** Closes the dialog */
    private void closeDialog(java.awt.event.WindowEvent evt)
    {//GEN-FIRST:event_closeDialog
        // Hides without touching password, so a closed window reports the empty string.
        setVisible (false);
        dispose ();
    }//GEN-LAST:event_closeDialog
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPanel1;
    private javax.swing.JButton jbtnOK;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPasswordField jtxtfldLName;
    private javax.swing.JLabel jlblName;
    // End of variables declaration//GEN-END:variables
    
}
