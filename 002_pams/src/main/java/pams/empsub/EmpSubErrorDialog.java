/*
 * Shows the given text in a modal error message box titled "ERROR", placed relative to the parent
 * component.
 */
package pams.empsub;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/** this class displays errors */
public class EmpSubErrorDialog {
  static public void spitError(String error, Component parent) {
    JOptionPane opt = new JOptionPane(error, JOptionPane.ERROR_MESSAGE);
    JDialog d = opt.createDialog(parent, "ERROR");
    d.setVisible(true);
  }
}
