/*
 * Shows a small dialog that places a caller-supplied edit component (a text field or combo box)
 * between labels naming the column and its current value and three buttons: update, delete and do
 * nothing. The constructor stores its inputs, init builds the layout and preloads the component
 * with the starting value, and the dialog is shown at once. Each button writes its command into
 * the static buttonClicked and disposes the dialog. The dialog never reads the edited value, so
 * the caller, which still holds the component it passed in, reads it once the dialog has closed.
 */
package pams.sis.utilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class siEditDialog extends JDialog implements ActionListener, MouseListener {

  private JFrame      owner;
  private JDialog     me;
  private boolean     thisModal         = false;
  private String      startValue        = "";
  private JLabel      column_lbl        = new JLabel("", JLabel.CENTER);
  private JLabel      value_lbl         = new JLabel("", JLabel.CENTER);
  private String[]    buttonNames       = {
    "Update Value",      "update",
    "Delete Row",        "delete",
    "Do Nothing",        "nothing"      };

  private JButton[]   theButtons        = new JButton[buttonNames.length / 2];
  private Color       greenColor        = new Color(59, 204, 206);
  private Color       lightGreenColor   = new Color(204, 255, 204);
  private Color       yellowColor       = new Color(250, 251, 206);
  private Color       darkBlue          = new Color(149, 181, 234);
  private Component   object;
  private Dimension   dim               = new Dimension(135, 25);
  private Dimension   dim2              = new Dimension(250, 25);
  private Font        font              = new Font("helvetica", Font.BOLD, 16);
  /**
   * Static, so it is shared by every instance and keeps the last command pressed until another
   * dialog overwrites it; opening a new dialog does not reset it.
   */
  public static String buttonClicked    = "";



  public siEditDialog(JFrame o, String title, Component editObject, String column, String value, boolean modal) {

    // Built non-modal here and switched to the caller's modality only after layout, just before it
    // is shown.
    super(o, title, false);     // call JDialog constructor

    owner     = o;
    object    = editObject;
    thisModal = modal;

    column_lbl.setFont(font);
    column_lbl.setForeground(Color.black);
    value_lbl.setFont(font);
    value_lbl.setForeground(Color.black);

    // A null value leaves startValue empty for the component, while the label below still prints
    // "null".
    if (value != null)
      startValue = value;

    column_lbl.setText("Editing column: " + column);
    value_lbl.setText("Current Value: " + value);

    init();         // set the GUI appearance
    pack();         // set proper size parameters

    me = this;

    // The window's close box does nothing, so only the three buttons can close the dialog.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setLocationRelativeTo(owner);
    setModal(thisModal);
    // When modal, this call blocks until a button disposes the dialog, so buttonClicked is already
    // set when the constructor returns.
    setVisible(true);

  } // constructor



  private void init() {             // initialize the gui dialog

    getContentPane().setBackground(greenColor);

    JPanel main_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
    main_pnl.setBorder(BorderFactory.createEmptyBorder(5, 25, 5, 25));
    main_pnl.setBackground(greenColor);

    if (object instanceof JTextField) {

      ((JTextField)object).setPreferredSize(dim2);
      ((JTextField)object).setText(startValue);
      ((JTextField)object).setHorizontalAlignment(JTextField.CENTER);

    } else if (object instanceof JComboBox) {

      ((JComboBox)object).setPreferredSize(dim2);
      ((JComboBox)object).setBackground(Color.white);
      setSelectedValue(((JComboBox)object), startValue);

    }

    main_pnl.add(object);
    getContentPane().add(main_pnl, BorderLayout.CENTER);

    JPanel lbl_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 35, 10));
    lbl_pnl.setBackground(greenColor);
    lbl_pnl.add(column_lbl);
    lbl_pnl.add(value_lbl);

    getContentPane().add(lbl_pnl, BorderLayout.NORTH);

    JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 25, 10));
    button_pnl.setBackground(greenColor);

    // buttonNames holds label/command pairs, so there are length/2 = 3 buttons; button i takes its
    // label from index 2i and its command from 2i+1, e.g. i=1 gives "Delete Row" with command
    // "delete".
    for (int i = 0; i < theButtons.length; i++) {

      theButtons[i] = new JButton(buttonNames[i * 2]);
      theButtons[i].setBackground(lightGreenColor);
      theButtons[i].setFocusPainted(false);
      theButtons[i].addActionListener(this);
      theButtons[i].addMouseListener(this);
      theButtons[i].setPreferredSize(dim);
      button_pnl.add(theButtons[i]);
      theButtons[i].setActionCommand(buttonNames[(i * 2) + 1]);

    }

    getContentPane().add(button_pnl, BorderLayout.SOUTH);

  }  // init()



  public void actionPerformed(ActionEvent e) {         // actions to occur for button presses

    String command = e.getActionCommand();

    if (command.equals("nothing")) {                 // do nothing

      buttonClicked = "nothing";
      me.setVisible(false);
      me.dispose();

    } else if (command.equals("update")) {           // update the value

      buttonClicked = "update";
      me.setVisible(false);
      me.dispose();

    } else if (command.equals("delete")) {           // delete the row

      buttonClicked = "delete";
      me.setVisible(false);
      me.dispose();

    }

  }  // actionPerformed()




  public void mouseClicked(MouseEvent e)        {}            // unused methods
  public void mousePressed(MouseEvent e)        {}
  public void mouseReleased(MouseEvent e)       {}



  /**
   * Hover highlight: entering a button paints it yellowColor, and mouseExited restores
   * lightGreenColor.
   */
  public void mouseEntered(MouseEvent e) {

    if (e.getComponent() instanceof JButton)
      ((JButton)e.getComponent()).setBackground(yellowColor);

  }  // mouseEntered()




  public void mouseExited(MouseEvent e) {

    if (e.getComponent() instanceof JButton)
      ((JButton)e.getComponent()).setBackground(lightGreenColor);

  }  // mouseExited()




  // short helper function to select the value in the combobox
  //
  private void setSelectedValue(JComboBox cbx, String value) {

    // Selects the first item whose trimmed text starts with the trimmed value, e.g. value "02"
    // picks "02 - Transfer" before any later item that also begins with 02. An empty value matches
    // the first item, and with no match the current selection is left unchanged.
    for (int i = 0; i < cbx.getItemCount(); i++) {

      if (cbx.getItemAt(i).toString().trim().startsWith(value.trim())) {

        cbx.setSelectedIndex(i);
        break;

      }

    } // for()

  }  // setSelectedValue()


}  // siEditDialog class
