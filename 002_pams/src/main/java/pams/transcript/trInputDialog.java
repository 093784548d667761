/*
 * A modal Swing dialog that lets the user edit one or two values and hands them back through
 * public fields. A caller sets the public configuration fields after construction and then calls
 * getList. getList builds either plain text fields or TimeCounter widgets and shows the dialog.
 * Because the dialog is modal, getList returns only after ENTER, the Enter key or CANCEL hides it.
 * list_mouseClicked and doReturnAct copy the trimmed entries into value and value2, and CANCEL
 * first writes the starting text back. When searchtip is set, the label tooltip comes from a
 * datatab lookup over the PAMSFrame connection.
 */
package pams.transcript;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.TreeMap;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DB;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.RDB;
import pams.misc.TimeCounter;
import pams.misc.manualReader;
import pams.misc.scKeyboard;

public class trInputDialog extends JDialog {
  private manualReader createCombo = new manualReader();
  private String oValue = "";
  private Master master;
  /**
   * When true, the key listener on the first text field cuts a non-digit character that lengthened
   * the text; it has no effect on the TimeCounter path or on the second field.
   */
  public boolean numbers = false;
  public boolean upperonly = false;
  /**
   * Holds the starting text until the dialog closes, then the trimmed first entry; value2 gets the
   * second entry, or "" when no second entry was built.
   */
  public String value = "";
  public String value2 = "";
  public String valuename = "Value:";
  public String valuename2 = "Value2:";
  public String tip = "Enter Value Here to Return to Table";
  public String searchtip = "";
  public String tip2 = "Enter Second Value Here to Return to Table";
  JCheckBox checkBox = new JCheckBox("Repeat school/remark.");

  public trInputDialog(Master m, String title, String currentValue) {
    setModal(true);
    setTitle(title);
    master = m;
    // oValue keeps the starting text so CANCEL can put it back into the entry field before the
    // dialog closes.
    value = currentValue;
    oValue = value;
  }

  /**
   * Preferred width of each entry widget; dwidth, dheight, dpostx and dposty give the dialog's
   * bounds, which are applied in getList, so all of them must be set before that call.
   */
  public int width = 150;
  public int dwidth = 250;
  public int dheight = 120;
  public int dpostx = 540;
  public int dposty = 300;
  public TimeCounter valueTimer = null;
  public TimeCounter valueTimer2 = null;
  /**
   * isNumber switches getList from text fields to TimeCounter widgets; isTime then picks how value
   * is split into HourCount and MinuteCount, and isDouble adds a second entry that starts with the
   * same value.
   */
  public boolean isNumber = false;
  public boolean isTime = false;
  public boolean leftShow = false;
  public boolean isDouble = false;

  /**
   * Builds and shows the dialog; since it is modal, setVisible(true) at the end blocks until ENTER
   * or CANCEL hides it, so the caller can read value and value2 as soon as this returns.
   */
  public void getList() {
    // The lookup runs before the label is built, so the datatab text replaces tip for the first
    // label.
    if(searchtip.length() > 0)
      tip = assignToolTip(searchtip);
    this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setRootPane(createRootPane());
    setRootPaneCheckingEnabled(true);
    Container c = this.getContentPane();
    c.setLayout(new BorderLayout());
    JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel centerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    if(!isNumber) {
      valueField = new JTextField();
      valueField.addKeyListener(new KeyAdapter() {
        public void keyReleased(KeyEvent ke) {
          String value = valueField.getText();
          int vlength = value.length();
          // Compared with lastvlength so a key other than ENTER that did not change the text is
          // not handled here.
          if(vlength != lastvlength || ke.getKeyChar() == '\n') {
            char entChar = ke.getKeyChar();
            if(entChar == '\n')
              doReturnAct();
            // In numbers mode a non-digit key other than backspace that lengthened the text is
            // removed by cutting the last character; this assumes it was typed at the end.
            if(numbers == true && vlength > lastvlength && !Character.isDigit(entChar) &&
               !(entChar == '\b')) {
              if(value.length() > 1)
                valueField.setText(value.substring(0,value.length()-1));
              else
                valueField.setText("");
              if(upperonly)
                valueField.setText(valueField.getText().toUpperCase());
              value = valueField.getText();
              lastvlength = value.length();
            }
            else if(entChar == '\n')
              doReturnAct();
            // Recorded after every handled key so the next release is compared against the current
            // text.
            lastvlength = valueField.getText().length();
          }
        }
      });
      valueField.setPreferredSize(new Dimension(width,21));
      valueField.setBackground(yellowColor);
      valueField.setText(value);
      // Seeding lastvlength with the starting length stops the first key release from counting as
      // a change.
      lastvlength = value.length();
      if(isDouble) {
        valueField2 = new JTextField();
        valueField2.addKeyListener(new KeyAdapter() {
          public void keyReleased(KeyEvent ke) {
            if(ke.getKeyChar() == '\n')
              doReturnAct();
          }
        });
        valueField2.setPreferredSize(new Dimension(width,21));
        valueField2.setBackground(yellowColor);
        // The second field starts with the same text as the first.
        valueField2.setText(value);
      }
    }
    else {
      // TimeCounter path: the counter shows value, and HourCount and MinuteCount are also parsed
      // from it, so value must be digits in the form isTime expects.
      valueTimer = new TimeCounter(36,isTime,leftShow);
      valueTimer.setPreferredSize(new Dimension(width,24));
      valueTimer.currentTextField.setText(value);
      valueTimer.currentTextField.setBackground(lightBlueColor);
      if(isDouble) {
        valueTimer2 = new TimeCounter(36,isTime,leftShow);
        valueTimer2.setPreferredSize(new Dimension(width,24));
        valueTimer2.currentTextField.setText(value);
        valueTimer2.currentTextField.setBackground(lightBlueColor);
        // Same split as for the first counter below.
        if(!isTime) {
          valueTimer2.HourCount =Integer.parseInt(value.substring(0,
              value.length()-1));
          valueTimer2.MinuteCount = Integer.parseInt(value.substring(
              value.length()-1,value.length()));
        }
        else {
          int indexColon = value.indexOf(':',0);
          if(indexColon > 0) {
            valueTimer2.HourCount = Integer.parseInt(value.substring(0,
                indexColon));
            valueTimer2.MinuteCount = Integer.parseInt(value.substring(
                indexColon + 1,value.length()));
          }
        }
      }
      // Without isTime the last character is the minute count and everything before it is the hour
      // count, so "125" gives HourCount 12 and MinuteCount 5; value needs at least two digits
      // here, or parseInt throws NumberFormatException.
      if(!isTime) {
        valueTimer.HourCount =
            Integer.parseInt(value.substring(0,value.length()-1));
        valueTimer.MinuteCount = Integer.
            parseInt(value.substring(value.length()-1,value.length()));
      }
      else {
        // With isTime the split is at the first colon, so "3:45" gives HourCount 3 and MinuteCount
        // 45; with no colon, or a colon at index 0, the counts keep whatever TimeCounter set.
        int indexColon = value.indexOf(':',0);
        if(indexColon > 0) {
          valueTimer.HourCount = Integer.parseInt(value.substring(0,
              indexColon));
          valueTimer.MinuteCount = Integer.parseInt(value.substring(
              indexColon + 1,value.length()));
        }
      }
    }
    PAMSLabel valueLabel = new PAMSLabel(valuename,tip,true,false);
    // With isDouble the first label and entry go in the north panel and the second entry alone in
    // the center; otherwise the label and entry share the center panel.
    if(isDouble) {
      northPanel.add(valueLabel);
      if(!isNumber)
        northPanel.add(valueField);
      else
        northPanel.add(valueTimer);
      PAMSLabel valueLabel2 = new PAMSLabel(valuename,tip,true,false);
      if(!isNumber) {
        centerPanel.add(valueField2);
      }
      else {
        centerPanel.add(valueTimer2);
      }
    }
    else {
      centerPanel.add(valueLabel);
      if(!isNumber)
        centerPanel.add(valueField);
      else
        centerPanel.add(valueTimer);
    }
    centerPanel.setBackground(panelbg);
    PAMSButton enterB = new PAMSButton(" ENTER ",
                                       "Save Value and Return to Table");
    PAMSButton cancelB = new PAMSButton(" CANCEL",
                                        "Cancel Return original Value to Table");
    // Both buttons act on mouse press rather than on a full click.
    enterB.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        list_mouseClicked(me);
      }
    });
    cancelB.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        // The cancel path puts the starting text back into the field that is read for the value.
        if(!isNumber)
          valueField.setText(oValue);
        else
          valueTimer.currentTextField.setText(oValue);
        list_mouseClicked(me);
      }
    });
    southPanel.setBackground(panelbg);
    JLabel blankLabel = new JLabel("     ");
    blankLabel.setBackground(panelbg);
    blankLabel.setForeground(panelbg);
    southPanel.add(enterB);
    southPanel.add(blankLabel);
    southPanel.add(cancelB);
    checkBox.setBackground(panelbg);
    // The checkbox goes into the center panel in both layouts.
    centerPanel.add(checkBox);
    if(isDouble)
      c.add(northPanel,BorderLayout.NORTH);
    c.add(centerPanel,BorderLayout.CENTER);
    c.add(southPanel,BorderLayout.SOUTH);
    // Bounds are set once all components are added, then the modal show blocks here.
    setBounds(dpostx, dposty, dwidth, dheight);
    this.setVisible(true);
  }

  /**
   * Text length seen at the last handled key release in the first field.
   */
  private int lastvlength = 0;
  private JTextField valueField;
  /**
   * Created up front so the value readers can read it even when isDouble built no second field, in
   * which case it yields "".
   */
  private JTextField valueField2 = new JTextField();

  /**
   * Collects the entry and hides the dialog. Without isNumber the text fields are read; with
   * isNumber the TimeCounters are read, and value2 is "" when the second counter was not built.
   */
  private void list_mouseClicked(MouseEvent e) {
    if(!isNumber) {
      value = valueField.getText().trim();
      value2 = valueField2.getText().trim();
    }
    else {
      value = valueTimer.currentTextField.getText().trim();
      value2 = valueTimer2 == null ? "" : valueTimer2.currentTextField.getText().trim();
    }
    this.setVisible(false);
  }

  /**
   * Same collection as list_mouseClicked, reached from the Enter key in a text field, so the
   * keyboard and button paths produce the same values.
   */
  private void doReturnAct() {
    if(!isNumber) {
      value = valueField.getText().trim();
      value2 = valueField2.getText().trim();
    }
    else {
      value = valueTimer.currentTextField.getText().trim();
      value2 = valueTimer2 == null ? "" : valueTimer2.currentTextField.getText().trim();
    }
    this.setVisible(false);
  }

  public void reset() {
  }

  /**
   * Created on the first tooltip lookup and then reused for its connection.
   */
  private Statement stmt = null;

  /**
   * Looks up dtVarName in datatab and builds "desc1 desc2 - element", trimming each part and
   * skipping null columns, so desc1 "Grade", desc2 "Point" and element "GPA" give "Grade Point -
   * GPA". It returns "" when there is no row or no statement, and on SQLException it shows an
   * error dialog and returns the text built so far.
   */
  public String assignToolTip(String dtVarName) {
    if(stmt == null) {
      try {
        stmt = PAMSFrame.getConnection().createStatement();
      }
      catch(SQLException e) {
        // Walks the chained exceptions and prints each one; stmt stays null, which later takes the
        // NullPointerException path that returns "".
        SQLException ex = e;
        while(ex != null) {
          String message3 = "SQL Exception: " + ex.getMessage ();
          ex = ex.getNextException();
          System.out.println(message3);
        }
      }
    }
    String tt = "";
    String dtQuery = null;
    dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
    try {
      ResultSet dtrs = null;
      try {
        PreparedStatement dtps = stmt.getConnection().prepareStatement(dtQuery);
        dtps.setString(1, dtVarName);
        dtrs = dtps.executeQuery();
        // Moving to the last row makes getRow report the row count, 0 when nothing matched;
        // first() then goes back to read the single row.
        dtrs.last();

        if(dtrs.getRow() < 1) {
          return tt;
        }
      }
      catch(java.lang.NullPointerException npe) {
        return tt;
      }
      dtrs.first();
      if(dtrs.getString("desc1") != null) {
        tt = dtrs.getString("desc1").trim();
      }
      if(dtrs.getString("desc2") != null) {
        tt = tt + " " + dtrs.getString("desc2").trim();
      }
      if(dtrs.getString("element") != null) {
        tt = tt + " - " + dtrs.getString("element").trim();
      }
    }
    catch(SQLException e) {
      String message = "SQL Error: " + e;
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      return tt;
    }
    return tt;
  }

  private scKeyboard kb = null;
  private DB db = null;
  private RDB rdb = null;
  private TreeMap map = null;
  private Color lightBlueColor = new Color(204, 255, 255);
  private Color yellowColor = new Color(250, 251, 206);
  private Color lightGreenColor = new Color(204, 255, 204);
  public Color panelbg = new Color(102, 153, 153);

}
