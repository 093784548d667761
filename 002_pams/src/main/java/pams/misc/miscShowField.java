/*
 * Shows a modal dialog that lets the user edit one value, or two when isDouble is set, and hands
 * the result back through the public value and value2 fields. A caller constructs it with the
 * current value, adjusts the public flags, labels and sizes, then calls getList, which builds
 * plain text fields or TimeCounter widgets, seeds them from value and shows the dialog. Because
 * the dialog is modal, getList returns only after ENTER, CANCEL, the Enter key or a window close
 * hides it. When searchtip is set, the label tooltip is looked up in the datatab table through
 * assignToolTip.
 */
package pams.misc;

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
import java.util.TreeMap;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;

public class miscShowField extends JDialog {
  private manualReader createCombo = new manualReader();
  /**
   * Value as given to the constructor; CANCEL writes it back into the fields, so changing value
   * after construction does not change what CANCEL restores.
   */
  private String oValue = "";
  private Master master;
  /**
   * Seeds every field and is read by the caller once getList returns.
   */
  public  String value = "";
  public  String value2 = "";
  public  String valuename = "Value:";
  public  String valuename2 = "Value2:";
  public  String tip = "Enter Value Here to Return to Table";
  public  String  searchtip = "";
  public  String tip2 = "Enter Second Value Here to Return to Table";

  public miscShowField(Master m, String title, String currentValue) {
    super();
    setModal(true);
    setTitle(title);
    master = m;
    value = currentValue;
    oValue = value;
  }

  /**
   * Sizes and screen position a caller may change before getList: width sizes each field, the
   * other four go to setBounds.
   */
  public int width = 150;
  public int dwidth = 150;
  public int dheight = 110;
  public int dpostx = 640;
  public int dposty = 400;
  public TimeCounter valueTimer = null;
  public TimeCounter valueTimer2 = null;
  public boolean isNumber = false;
  public boolean isTime = false;
  public boolean leftShow = false;
  public boolean isDouble = false;
  /**
   * Reads the public settings once while building the layout, so they must be set before this
   * call; it blocks until the dialog is hidden.
   */
  public void getList() {
    // A non-empty searchtip replaces tip with the datatab description, or with an empty string
    // when nothing matches.
    if(searchtip.length() > 0){
      tip = assignToolTip(searchtip);
    }
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setRootPane(createRootPane());
    setRootPaneCheckingEnabled(true);
    Container c = getContentPane();
    c.setLayout(new BorderLayout());

    JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel centerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    int indexColon;
    // isNumber chooses text fields or TimeCounter panels; isDouble adds a second widget of the
    // same kind, seeded with the same value.
    if(!isNumber){
      valueField = new JTextField();
      valueField.addKeyListener(new KeyAdapter(){
        public void keyReleased(KeyEvent ke){
          if(ke.getKeyChar()=='\n') {
            doReturnAct();
          }
        }
      });
      valueField.setPreferredSize(new Dimension(width,21));
      valueField.setBackground(yellowColor);
      valueField.setText(value);
      if(isDouble){
        valueField2 = new JTextField();
        valueField2.addKeyListener(new KeyAdapter(){
          public void keyReleased(KeyEvent ke){
            if(ke.getKeyChar()=='\n') {
              doReturnAct();
            }
          }
        });
        valueField2.setPreferredSize(new Dimension(width,21));
        valueField2.setBackground(yellowColor);
        valueField2.setText(value);
      }
    }
    else{
        valueTimer = new TimeCounter(36,isTime,leftShow);
        valueTimer.setPreferredSize(new Dimension(width,24));
        valueTimer.currentTextField.setText(value);
        valueTimer.currentTextField.setBackground(lightBlueColor);
        if(isDouble){
          valueTimer2 = new TimeCounter(36,isTime,leftShow);
          valueTimer2.setPreferredSize(new Dimension(width,24));
          valueTimer2.currentTextField.setText(value);
          valueTimer2.currentTextField.setBackground(lightBlueColor);
          if(!isTime){
              // HourCount and MinuteCount are static, so both counters share one pair, set here
              // and below from the same value.
              TimeCounter.HourCount = Integer.parseInt(value.substring(0,value.length() - 1));
              TimeCounter.MinuteCount = Integer.parseInt(value.substring(value.length() - 1,value.length()));
          }
          else{
            indexColon = value.indexOf(':',0);
            if(indexColon > 0){
              TimeCounter.HourCount = Integer.parseInt(value.substring(0,indexColon));
              TimeCounter.MinuteCount = Integer.parseInt(value.substring(indexColon + 1,value.length()));
            }
          }
        }

        // Without isTime the last character is the minute digit and the rest the hour: "125" gives
        // HourCount 12 and MinuteCount 5. The value needs at least two digits, because an empty or
        // one-character string makes parseInt throw.
        if(!isTime){
          TimeCounter.HourCount = Integer.parseInt(value.substring(0,value.length() - 1));
          TimeCounter.MinuteCount = Integer.parseInt(value.substring(value.length() - 1,value.length()));
        }
        else{
          // With isTime the text splits at the first colon, so "8:30" gives 8 and 30; with no
          // colon after the first character the counts keep their previous values.
          indexColon = value.indexOf(':',0);
          if(indexColon > 0){
            TimeCounter.HourCount = Integer.parseInt(value.substring(0,indexColon));
            TimeCounter.MinuteCount = Integer.parseInt(value.substring(indexColon + 1,value.length()));
          }
        }
    }

    PAMSLabel valueLabel = new PAMSLabel(valuename,tip,true,false);
    if(!isDouble){
      centerPanel.add(valueLabel);
      if(!isNumber){
        centerPanel.add(valueField);
      }
      else {
        centerPanel.add(valueTimer);
      }
    }
    else{
      northPanel.add(valueLabel);
      if(!isNumber){
        northPanel.add(valueField);
      }
      else {
        northPanel.add(valueTimer);
      }
      PAMSLabel valueLabel2 = new PAMSLabel(valuename,tip,true,false);
      if(!isNumber){
        centerPanel.add(valueField2);
      }
      else {
        centerPanel.add(valueTimer2);
      }
    }

    centerPanel.setBackground(panelbg);

    PAMSButton enterB = new PAMSButton(" ENTER ","Save Value and Return to Table");
    PAMSButton cancelB = new PAMSButton(" CANCEL","Cancel Return original Value to Table");
    enterB.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        list_mouseClicked(me);
      }
    });
    // Cancel puts back the values as they were when the dialog was built, and then reads
    // the fields like ENTER.
    cancelB.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        if (!isNumber) {
          valueField.setText(oValue);
          if (isDouble) valueField2.setText(oValue);
        }
        else {
          valueTimer.currentTextField.setText(oValue);
          if (valueTimer2 != null) valueTimer2.currentTextField.setText(oValue);
        }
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

    // In two-value mode northPanel holds the first label and field.
    if(isDouble){
      c.add(northPanel,BorderLayout.NORTH);
    }
    c.add(centerPanel,BorderLayout.CENTER);
    c.add(southPanel,BorderLayout.SOUTH);

    setBounds(dpostx,dposty,dwidth,dheight);

    // On a modal dialog this call blocks until a button or the Enter key hides the window.
    setVisible(true);
  }
  private JTextField valueField;
  /**
   * Created up front so reading it in single text mode yields an empty value2 instead of failing;
   * getList replaces it in two-value text mode.
   */
  private JTextField valueField2 = new JTextField();

  /**
   * Copies the trimmed field text into value and value2, then hides the dialog so the blocked
   * getList call returns. In number mode value2 changes only when a second counter exists.
   */
  private void list_mouseClicked(MouseEvent e) {
        if (!isNumber) {
            value = valueField.getText().trim();
            value2 = valueField2.getText().trim();
        }
        else {
            value = valueTimer.currentTextField.getText().trim();
            if (valueTimer2 != null) value2 = valueTimer2.currentTextField.getText().trim();
        }
    this.setVisible(false);
  }
  /**
   * Same reads as list_mouseClicked, reached from the Enter key in either text field; closing the
   * window from its frame skips both and leaves value unchanged.
   */
  private void doReturnAct() {
        if (!isNumber) {
            value = valueField.getText().trim();
            value2 = valueField2.getText().trim();
        }
        else {
            value = valueTimer.currentTextField.getText().trim();
            if (valueTimer2 != null) value2 = valueTimer2.currentTextField.getText().trim();
        }
    this.setVisible(false);
  }

  public void reset(){

  }
  private PreparedStatement stmt = null;
  /**
   * Builds a tooltip from the matching datatab row as desc1, a space and desc2, then " - " and
   * element, each trimmed and skipped when null: "Start", "time" and "ST" give "Start time - ST".
   */
  public String assignToolTip(String dtVarName) {
      // Prepared once per dialog and reused; if preparing fails, every message in the exception
      // chain is printed and stmt stays null.
      if (stmt == null) {
          try {
              stmt = PAMSFrame.getConnection().prepareStatement("select element,desc1,desc2 from datatab where element = ? limit 1");
          } catch (SQLException e) {
              SQLException ex = e;
              while (ex !=null) {
                  String message3 = "SQL Exception: "+ex.getMessage();
                  ex = ex.getNextException();
                  System.out.println(message3);
              }
          }
      }
      String tt = "";
      try {
          ResultSet dtrs = null;
          try{
            stmt.setString(1, dtVarName);
            dtrs = stmt.executeQuery();
            // After moving to the last row getRow is the row count, so zero means no match and the
            // empty string comes back.
            dtrs.last();
            if(dtrs.getRow() < 1){
              return tt;
            }
          }
          catch(java.lang.NullPointerException npe){
            return tt;
          }
          dtrs.first();
          if(dtrs.getString("desc1") != null) tt = dtrs.getString("desc1").trim();
          if(dtrs.getString("desc2") != null) tt += " " + dtrs.getString("desc2").trim();
          if(dtrs.getString("element") != null) tt += " - " + dtrs.getString("element").trim();
      } catch(SQLException e) {
          String message = "SQL Error: "+e;
          JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
          return tt;
      }
      return tt;
  }

  private scKeyboard kb = null;
  private DB db = null;
  private RDB rdb = null;
  private TreeMap map = null;

  private Color lightBlueColor = new Color(204,255,255);
  private Color yellowColor = new Color(250,251,206);
  private Color lightGreenColor = new Color(204,255,204);
  /**
   * Public so a caller can change the panel colour before getList; the spacer label uses it for
   * background and text so it stays invisible.
   */
  public Color panelbg = new Color(102, 153, 153);
}
