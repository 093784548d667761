/*
 * Pairs a PAMSLabel with a yellow JTextField on a GraphPaperLayout grid and presents the two as
 * one AbstractButton. Every constructor ends in the five-argument one, which builds the grid from
 * ratio, and getText and setText go straight to the inner field. Enter in the field and the
 * field's property changes are re-fired from this component, so listeners attach here and not to
 * the inner field.
 */
package pams.misc;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import pams.sched.scUtility;

public class miscTextField extends AbstractButton implements ActionListener, MouseListener, PropertyChangeListener
{
  PAMSLabel label;
  JTextField textField = new JTextField();
  String text;
  public miscTextField( String text, String val, String toolTip)
  {
    this(text, val, toolTip, toolTip, 2.0f);
  }

  public miscTextField( String text, String val, String helpLabel, String helptextField)
  {
     this(text, val, helpLabel, helptextField, 2.0f);
  }

  public miscTextField(String text, String val, String helpLabel, String helptextField, float ratio, int justification)
  {
    this(text, val, helpLabel, helptextField, ratio);
    label.setHorizontalAlignment(justification);
    label.setAlignmentX(Component.RIGHT_ALIGNMENT);
  }

  public miscTextField( String text, String val, String helpLabel, String helptextField, float ratio)
  {
    label = new PAMSLabel(text, helpLabel, true, false);
    textField.setToolTipText(helptextField);
    textField.setText(val);
    setOpaque(false);
    textField.setBackground(scUtility.yellowColor);
    this.text = text;
    int w = getWidth();
    int h = getHeight();
    // ratio is the number of field cells per label cell: 2.0 gives a 3-cell grid with the label in
    // cell 0 and the field in cells 1 and 2; any fractional part is dropped, so 2.7 behaves as 2.
    if ( ratio  >= 1.0f)
    {
      setLayout(new GraphPaperLayout(new Dimension((int)ratio+1,1)));
      add(label, new Rectangle(0,0,1,1));
      add(textField, new Rectangle(1,0,(int) ratio,1));
    }
    else
    {
      // Below 1 the ratio is inverted and applies to the label instead: 0.25 becomes 4, giving a
      // 5-cell grid with the label in cells 0 to 3 and the field in cell 4.
      ratio = 1.0f/ratio;
      setLayout(new GraphPaperLayout(new Dimension((int)ratio+1,1)));
      add(label, new Rectangle(0,0,(int) ratio,1));
      add(textField, new Rectangle((int)ratio,0,1,1));
    }
    textField.addActionListener(this);
    textField.addPropertyChangeListener(this);
    textField.addMouseListener(this);
  }

  public String getText()
  {
    return textField.getText();
  }
  public void setText(String text)
  {
    textField.setText(text);
  }
  public PAMSLabel getLabelObject()
  {
    return label;
  }
  public JTextField getTextFieldObject()
  {
    return textField;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Listeners see this component as the source, with command NONE, not the inner field's own
    // event.
    ActionEvent ae = new ActionEvent(this, 0, "NONE");
    this.fireActionPerformed(ae);
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    firePropertyChange(e.getPropertyName(), e.getOldValue(), e.getNewValue());
  }

  public void mouseReleased(MouseEvent e){}
  public void mouseClicked(MouseEvent e){}
  public void mousePressed(MouseEvent e){}
  public void mouseEntered(MouseEvent e){}
  public void mouseExited(MouseEvent e){}

}
