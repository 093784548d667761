/*
 * A JFrame subclass with name, recnum and displayChoice fields and no behaviour of its own.
 */
package pams.personnel;

import javax.swing.JFrame;

public class CLURequest extends JFrame
{
  private String name;
  private String recnum;
  private int displayChoice;
}
