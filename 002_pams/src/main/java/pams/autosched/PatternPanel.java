/*
 * Declares an empty JPanel subclass with no fields or methods.
 */
package pams.autosched;

import javax.swing.JPanel;

public class PatternPanel extends JPanel {

}
