/*
 * A dialog for editing one text value. loadField shows the field name, its contents in an editable
 * text box, the length of the contents and an info line. SAVE or CANCEL records the choice in
 * saveEdit and then disposes the dialog. A caller loads the field, shows the dialog, then checks
 * getSaved to decide whether to take the trimmed text from getField.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

class stsCheckerFrame3 extends JDialog
{

  private JPanel      jPanel1       = new JPanel();
  private Border      border1;
  private JLabel      jLabel1       = new JLabel();
  private JTextField  jTextField1   = new JTextField();
  private JLabel      jLabel2       = new JLabel();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private String      fieldText     = "";         // Field contents

  /**
   * Starts false, so closing the window without pressing either button counts as not saved. Only
   * the SAVE handler sets it true.
   */
  protected boolean   saveEdit      = false;      // Save == true
  private BorderLayout borderLayout1 = new BorderLayout();
  private JPanel      jPanel2       = new JPanel();
  private JButton     jButton1      = new JButton();
  private JButton     jButton2      = new JButton();
  JLabel              jLabel3       = new JLabel();
  GridBagLayout       gridBagLayout2 = new GridBagLayout();

  public stsCheckerFrame3()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception
  {
    border1 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(0,Color.white,Color.white,new Color(165, 163, 151),new Color(115, 114, 105)),BorderFactory.createEmptyBorder(5,5,5,5));
    getContentPane().setLayout(borderLayout1);
    jPanel1.setBorder(BorderFactory.createRaisedBevelBorder());
    jPanel1.setLayout(gridBagLayout1);
    // The background only shows because setOpaque(true) follows, since a JLabel is transparent by
    // default.
    jLabel1.setBackground(SystemColor.activeCaptionBorder);
    jLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
    jLabel1.setBorder(BorderFactory.createLineBorder(Color.black));
    jLabel1.setOpaque(true);
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("Field Name");
    jTextField1.setFont(new Font("Monospaced", Font.PLAIN, 11));
    jTextField1.setText("Field Contents");
    jTextField1.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel2.setText("String Length = ");
    jButton1.setText(" SAVE ");
    // SAVE and CANCEL both go through the handlers at the end of the class, which set saveEdit
    // before disposing.
    jButton1.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jButton1_actionPerformed(e);
      }
    });
    jButton2.setText("CANCEL");
    jButton2.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jButton2_actionPerformed(e);
      }
    });
    jPanel2.setLayout(gridBagLayout2);
    jLabel3.setBackground(Color.white);
    jLabel3.setBorder(BorderFactory.createLoweredBevelBorder());
    jLabel3.setOpaque(true);
    jLabel3.setText("jLabel3");
    jPanel2.setBorder(BorderFactory.createRaisedBevelBorder());
    jPanel2.setPreferredSize(new Dimension(154, 54));
    // In the top panel, the name label spans both columns of row 0 and the text box spans both
    // columns of row 1. The text box is the only cell with horizontal weight, so it takes any
    // extra width. The length label sits in column 0 of row 2 and is padded 200 pixels wider.
    jPanel1.add(jLabel1,      new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                              ,GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(jLabel2,     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
          ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 200, 0));
    jPanel1.add(jTextField1,   new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    getContentPane().add(jPanel2,  BorderLayout.CENTER);
    // In the lower panel, the info label spans both columns of row 0. On row 1, SAVE sits in
    // column 0 with 125 pixels of extra width and CANCEL sits in column 1.
    jPanel2.add(jLabel3,             new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    jPanel2.add(jButton2,               new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    jPanel2.add(jButton1,            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 125, 0));
    // jPanel1 goes to NORTH and jPanel2 to CENTER, so any extra dialog height goes to the button
    // panel.
    getContentPane().add(jPanel1,   BorderLayout.NORTH);
  }

/*--------------------------------------------------------------------------------
   Name    : loadField
   Purpose : Load the current field with values and show on screen
*/

  public void loadField(String field, String label, String info)
  {
             jTextField1.setText(field);
             jLabel1.setText(label);
             // The length is of the untrimmed input while getField returns trimmed text, so "ab "
             // shows 3 here but comes back as "ab". The label is set once and does not follow
             // later typing. A null field throws NullPointerException here, after the text box and
             // name label have already changed.
             jLabel2.setText("String Length = " + field.length());
             jLabel3.setText(info);
  }

/*--------------------------------------------------------------------------------
   Name    : getField
   Purpose : To retrieve the edited field data so it can be
             saved in the database.
*/

  /**
   * getField
   *
   * @return String
   */
  public String getField()
  {
              // Strips leading and trailing whitespace, so a box holding only spaces yields an
              // empty string.
              return jTextField1.getText().trim();
  }

/*--------------------------------------------------------------------------------
   Name    : getSaved
   Purpose : To determine if user clicked on the SAVE button, thereby
             indicating that the data contained here should be saved.
*/

  /**
   * getSaved
   *
   * @return boolean
   */
  public boolean getSaved()
  {
              // Reports the last button pressed, or false if neither was pressed.
              return saveEdit;
   }

/*--------------------------------------------------------------------------------
   Name    : jButton1_actionPerformed
   Purpose : Mark the field to be saved and close the dialog.
*/

  void jButton1_actionPerformed(ActionEvent e)
  {
              // Set before dispose, so a caller that reads getSaved once the dialog closes sees
              // true.
              saveEdit = true;
              dispose();
  }

/*--------------------------------------------------------------------------------
   Name    : jButton2_actionPerformed
   Purpose : Exit without saving field.
*/

  void jButton2_actionPerformed(ActionEvent e)
  {
               // Cleared explicitly, so a reused dialog that was saved earlier reports false after
               // CANCEL.
               saveEdit = false;
               dispose();
  }
}
