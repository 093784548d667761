/*
 * Declares an empty dialog class with no members beyond those of JDialog.
 */
package pams.transcript;

import javax.swing.JDialog;

public class trPrintTranscripts extends JDialog {
}
