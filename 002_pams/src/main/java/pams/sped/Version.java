/*
 * Builds a frame with an empty scrollable text area and a Close button. Construction lays out the
 * components, empties the text area, prints to the console whether a fixed file in a fixed
 * directory exists and its last-modified time, then packs. Nothing is ever written to the text
 * area, so the window shows no text. Close hides the frame; the window-closing handler has an
 * empty body, so closing the window does only what the frame's default close operation does.
 */
package pams.sped;

import java.io.File;

/**
 * Window meant to display version information; currently it only
 * prints file information to the console.
 */
public class Version extends javax.swing.JFrame {

  /** Creates new form Version */
  public Version() {
    initComponents();
	clearScreen();
	getVersion();
	pack();
  }
  
  public void clearScreen()
  {
	int blen;
	String big=jtxtarVersion.getText();
	blen=big.length();
	// Replacing the range from 0 to the full length with an empty string removes all text.
	jtxtarVersion.replaceRange("",0,blen);  

  }	  
  
  public void getVersion()
  {
  
    String fname = "convert.txt";
    String path ="C:\\forte4j";
    File file = new File(path,fname);
    // On Windows the path resolves to the file inside the fixed directory; File.lastModified
    // reports milliseconds since the epoch, or 0 when the file does not exist.
    System.out.println("This file exists "+file.exists());
    System.out.println("Path "+file.getName()+" Last modified "
       +file.lastModified());
	
  
  }
  
  private void initComponents() {//GEN-BEGIN:initComponents
    jPanel1 = new javax.swing.JPanel();
    jScrollPane2 = new javax.swing.JScrollPane();
    jtxtarVersion = new javax.swing.JTextArea();
    jPanel2 = new javax.swing.JPanel();
    jbtnClose = new javax.swing.JButton();
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        exitForm(evt);
      }
    });

    // A 1x1 grid makes the scroll pane fill the whole center area.
    jPanel1.setLayout(new java.awt.GridLayout(1, 1));

    jScrollPane2.setViewportView(jtxtarVersion);

    jPanel1.add(jScrollPane2);

    getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

    jbtnClose.setText("jButton1");
    // setLabel replaces the placeholder text, so the button reads Close.
    jbtnClose.setLabel("Close");
    jbtnClose.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jbtnCloseActionPerformed(evt);
      }
    });

    jPanel2.add(jbtnClose);

    getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

  }//GEN-END:initComponents

  private void jbtnCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnCloseActionPerformed
	// hide() has the same effect as setVisible(false); the frame stays alive and can be shown
	// again.
	hide();
  }//GEN-LAST:event_jbtnCloseActionPerformed
  
  /** Called when the window is closing; does nothing */
  private void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
  }//GEN-LAST:event_exitForm
  
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JPanel jPanel1;
  private javax.swing.JScrollPane jScrollPane2;
  private javax.swing.JTextArea jtxtarVersion;
  private javax.swing.JPanel jPanel2;
  private javax.swing.JButton jbtnClose;
  // End of variables declaration//GEN-END:variables
  
}
