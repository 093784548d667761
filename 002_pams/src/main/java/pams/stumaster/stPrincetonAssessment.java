/*
 * JDialog subclass constructed from a Master; the constructor body is empty.
 */
package pams.stumaster;

import javax.swing.JDialog;

import pams.Master;

public class stPrincetonAssessment extends JDialog
{
  public stPrincetonAssessment(Master mainFrame)
  {
  }
}
