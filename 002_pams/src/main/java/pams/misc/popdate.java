/*
 * A text field eight columns wide that listens to its own focus changes, though both focus
 * handlers are empty.
 */
package pams.misc;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

public class popdate extends JTextField implements FocusListener
{
  public popdate()
  {
    super();
    setColumns(8);
    addFocusListener(this);
  }

  public void focusGained(FocusEvent ev)
  {

  }

  public void focusLost(FocusEvent ev)
  {

  }

}
