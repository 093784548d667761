package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.disc.discUtil;
import pams.misc.PAMSComboBox;
import pams.misc.stButton;

/**
 * Health screening window. Converts hearing results between stored and
 * displayed forms, builds the value-picker popups for screening table cells,
 * checks typed dates, and shows the comments dialog.
 */
public class stHealthButton extends JFrame
  implements MouseListener{

  private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
  public discUtil du;
  Color panelbg = new Color(102, 153, 153);
  Color lgtyellow = new Color(250, 251, 206);

   /**
    * Maps a stored hearing code to its display label; this is the inverse of retranslateHearing,
    * so a code added to one needs a matching entry in the other. Any value that matches no code,
    * including an unknown one, comes back as "Not Tested".
    */
   private String translateHearing(String sField)
  {
    String sReturn = "Not Tested";
    // Each branch compares the fixed code against the field through du.isStringEq, in the same way
    // for every code.
    if (du.isStringEq("P",sField,true)) {
        sReturn = "Pass";
    } else if (du.isStringEq("F",sField,true)) { sReturn = "Fail";
    } else if (du.isStringEq("F25",sField,true)) { sReturn = "Fail - 25db";
    } else if (du.isStringEq("F30",sField,true)) { sReturn = "Fail - 30db";
    } else if (du.isStringEq("F35",sField,true)) { sReturn = "Fail - 35db";
    } else if (du.isStringEq("F40",sField,true)) { sReturn = "Fail - 40db";
    } else if (du.isStringEq("F45",sField,true)) { sReturn = "Fail - 45db";
    } else if (du.isStringEq("F50",sField,true)) { sReturn = "Fail - 50db";
    } else if (du.isStringEq("F55",sField,true)) { sReturn = "Fail - 55db";
    } else if (du.isStringEq("F60",sField,true)) { sReturn = "Fail - 60db";
    } else if (du.isStringEq("F65",sField,true)) { sReturn = "Fail - 65db";
    } else if (du.isStringEq("F70",sField,true)) { sReturn = "Fail - 70db";
    } else if (du.isStringEq("F75",sField,true)) { sReturn = "Fail - 75db";
    } else if (du.isStringEq("F80",sField,true)) { sReturn = "Fail - 80db";
    } else if (du.isStringEq("A",sField,true)) { sReturn = "Attempted";
    } else if (du.isStringEq("N",sField,true)) { sReturn = "Not Tested"; }
    return sReturn;
  }

/**
 * A method for replacing every instance of the second string in the first read-in string with the third read-in string.
 * @param origstr A string.
 * @param strtoreplace A string representing the substring in a string you wish to replace.
 * @param strtoreplacewith Another string representing a string you wish to replace for your chosen substring.
 * */
  private String replaceAll(String origstr, String strtoreplace, String strtoreplacewith) {
    int startofstring = 0;
    if (strtoreplace == null) strtoreplace = "";
    // an empty search string would match forever
    if (strtoreplace.length() == 0) return origstr;

    try {

      // The indexOf result is used both as the loop test and as the cut point, so the slice below
      // always removes exactly strtoreplace.length() characters at the first match.
      while (origstr.indexOf(strtoreplace) != -1) {
        startofstring = origstr.indexOf(strtoreplace);
        System.out.println("startofstring= " + startofstring + "\n");
        origstr = origstr.substring(0, startofstring) + strtoreplacewith + origstr.substring(startofstring + strtoreplace.length(), origstr.length());
      }
    } catch (Exception e){ e.printStackTrace(); }
    return origstr;
  }

    private JDialog popupDialog;

    /**
     * Builds a small popup dialog for choosing a value from a list and puts the chosen value into the table cell.
     * @param whichOne A string to determine what kind of popup will be built.
     * @param therow An int to announce what row you are currently working in.
     * @param thecol An int to announce what column you are current working in.
     * @param title A string to describe the popup you wish to build.
     * @return popupDialog The constructed popup dialog window.
     */
    private JDialog buildPopup(final JTable thetable, String whichOne, int therow, int thecol, String title){
      Vector tempVec = new Vector();
      seFrameLoader boxLoader = new seFrameLoader("Manual.txt");

      final PAMSComboBox jcb;
      JPanel returnPanel = new JPanel();
      returnPanel.setBackground(panelbg);
      final int row=therow;
      final int col=thecol;
      final JTable table=thetable;

      // Only one value popup exists at a time; opening a new one closes the one before it.
      if(popupDialog!=null){
        popupDialog.dispose();
      }
      popupDialog = new JDialog();


      // whichOne selects the list of choices: ACR, MB, PF, YN, TOOL, HR and MED each have their
      // own list, and any other key gives a single empty choice.
      if(whichOne.equals("ACR")){
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Attempted");
        tempVec.add("Fail - 25");
        tempVec.add("Fail - 30");
        tempVec.add("Fail - 40");
        tempVec.add("Fail - 50");
        tempVec.add("Fail - 60");
        tempVec.add("Fail - 70");
        tempVec.add("Fail - 80");
        tempVec.add("Fail - 100");
        tempVec.add("Fail - 200");
        tempVec.add("Pass - 20");
        tempVec.add("Pass - 25");
        tempVec.add("Pass - 30");
        tempVec.add("Not Tested");
        jcb = new PAMSComboBox(tempVec);
        // Picking an entry writes the value straight into the table model at row and col, then
        // closes the popup.
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            table.getModel().setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else if(whichOne.equals("MB")){
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Attempted");
        tempVec.add("Near Pass / Far Fail");
        tempVec.add("Far Pass / Near Fail");
        tempVec.add("Not Tested");
        jcb = new PAMSComboBox(tempVec);
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            table.getModel().setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else if(whichOne.equals("PF")){
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Attempted");
        tempVec.add("Not Tested");
        jcb = new PAMSComboBox(tempVec);
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            table.getModel().setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else if(whichOne.equals("YN")){
        tempVec.add("No");
        tempVec.add("Yes");
        tempVec.add("Not Tested");
        jcb = new PAMSComboBox(tempVec);
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            table.getModel().setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else if(whichOne.equals("TOOL")){
        jcb = new PAMSComboBox();
        // The TOOL list is filled from the "vision_screen_tools" box of the loader's file, not
        // from fixed strings.
        boxLoader.loadBox(jcb, "vision_screen_tools");
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            // Only the text from the fourth character onward is stored, so the first three
            // characters of each TOOL entry never reach the table.
            table.getModel().setValueAt(valueString.substring(3), row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else if(whichOne.equals("HR")){
        // These labels line up with translateHearing, so a picked value can be turned back into a
        // stored code by retranslateHearing. "Fail - 75db" is left out of this list.
        tempVec.add("Pass");
        tempVec.add("Fail");
        tempVec.add("Attempted");
        tempVec.add("Fail - 25db");
        tempVec.add("Fail - 30db");
        tempVec.add("Fail - 35db");
        tempVec.add("Fail - 40db");
        tempVec.add("Fail - 45db");
        tempVec.add("Fail - 50db");
        tempVec.add("Fail - 55db");
        tempVec.add("Fail - 60db");
        tempVec.add("Fail - 65db");
        tempVec.add("Fail - 70db");
        tempVec.add("Fail - 80db");
        tempVec.add("Not Tested");
        jcb = new PAMSComboBox(tempVec);
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            table.getModel().setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else if(whichOne.equals("MED")){
        tempVec.add("*");
        tempVec.add(" ");
        jcb = new PAMSComboBox(tempVec);
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            table.getModel().setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }else{
        tempVec.add("");
        jcb = new PAMSComboBox(tempVec);
        jcb.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            String valueString = makeString(jcb.getSelectedItem().toString());
            // Unlike the other branches, this one writes through the JTable itself, so row and col
            // are taken as view indices rather than model indices.
            table.setValueAt(valueString, row, col);
            table.validate();
            popupDialog.dispose();
          }
        });
      }
      returnPanel.add(jcb);
      returnPanel.setSize(200, 70);
      popupDialog.getContentPane().add(returnPanel);
      popupDialog.setTitle(title);
      popupDialog.setSize(200, 70);
      popupDialog.setVisible(true);
      // whereX and whereY are whatever getTheLocation last recorded, or 0,0 if no mouse event has
      // been seen yet.
      popupDialog.setLocation(whereX, whereY);
      return popupDialog;
    }

  /**
   * Checks a typed date and returns it as MM/dd/yyyy, or "" for blank or bad input. The year
   * length comes from where the second delimiter sits. For example, "03/15/24" has length 8 and
   * its second slash at index 5, which is 8-3, so it is parsed as a two-digit year; "03/15/2024"
   * has length 10 with that slash at 10-5, so it is parsed as a four-digit year. Hyphens are
   * handled the same way.
   */
  private String checkDateStr2(String st){
    SimpleDateFormat twodigityear = new SimpleDateFormat("MM/dd/yy");
    SimpleDateFormat fourdigityear = new SimpleDateFormat("MM/dd/yyyy");
    SimpleDateFormat hyphtwoyear = new SimpleDateFormat("MM-dd-yy");
    SimpleDateFormat hyphfourdigityear = new SimpleDateFormat("MM-dd-yyyy");
    String message = "";
    try{
      String s = st;
      s = s.trim();
      System.out.println("checkDateStr2(): Starting with - " + s);
      // Blank input gives "" without an error dialog.
      if(s == null || s.equals("")){
        System.out.println("CheckDateStr2-test.java -- ended with: NULL");
        return "";
      }
      Date temp = null;
      if(s.indexOf("/") != -1){
      //Slash-delimmited dates:
        if(s.indexOf("/", s.indexOf("/") + 1) == s.length() - 3){
          temp = twodigityear.parse(s);
        }else if(s.indexOf("/", s.indexOf("/") + 1) == s.length() - 5){
          temp = fourdigityear.parse(s);
        }else{
          // After this dialog temp stays null, so the format call below throws, the catch block
          // runs, and the result is "".
          message = "You have entered this date incorrectly." +
            "  The correct format is dd / MM / yyyy (Day/Month/4-digit Year).";
          JOptionPane.showMessageDialog(null,message,"Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }else if(s.indexOf("-") != -1){
      //Hyphen-delimmited dates:
        if(s.indexOf("-", s.indexOf("-") + 1) == s.length() - 3){
          temp = hyphtwoyear.parse(s);
        }else if(s.indexOf("-", s.indexOf("-") + 1) == s.length() - 5){
          temp = hyphfourdigityear.parse(s);
        }else{
          message = "You have entered this date incorrectly." +
          "  The correct format is dd / MM / yyyy (Day/Month/4-digit Year).";
          JOptionPane.showMessageDialog(null,message,"Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }else{
        message = "You have entered this date incorrectly." +
            "  The correct format is dd / MM / yyyy (Day/Month/4-digit Year).";
        JOptionPane.showMessageDialog(null,message,"Error",
                                      JOptionPane.ERROR_MESSAGE);
      }
      System.out.println("CheckDateStr2-test.java -- ended with: " +
                         displayf.format(temp));
      // Every accepted input comes back in the single displayf form, whatever delimiter or year
      // length was typed.
      return displayf.format(temp);
    }catch(Exception e){
      e.printStackTrace();
      return "";
    }
  }


  private int whereX;
  private int whereY;
  /**
   * The coordinates are relative to the component that fired the event, not to the screen. Both
   * popups are later placed at this point.
   */
  private void getTheLocation(MouseEvent me){
    whereX = me.getX();
    whereY = me.getY();
  }


    private JDialog USERDIALOG;
    /**
     * Opens a non-modal comments dialog owned by this frame; the OK button writes the typed text
     * into the model at row and col. Only one comments dialog exists at a time.
     */
    private void getUserPopup(final JTable aTable, final int theRow, final int theCol){
       final JTable theTable = aTable;
       final int row=theRow;
       final int col=theCol;
       if (USERDIALOG != null) USERDIALOG.dispose();
       USERDIALOG = new JDialog(this, "Comments:", false);
       final JPanel jp = new JPanel(new GridLayout(3,1));
       int width = 375;
       int height = 125;
       jp.setBackground(panelbg); jp.setForeground(lgtyellow);

       final JTextField userJTF = new JTextField();
       userJTF.setToolTipText("Enter comments regarding this screening");
       JLabel dummyLabel = new JLabel("");
       dummyLabel.setBackground(panelbg);
       dummyLabel.setForeground(lgtyellow);
       jp.add(dummyLabel);
       jp.add(userJTF);

       JPanel userButtonPanel = new JPanel(new GridLayout(1,2));
       userButtonPanel.setBackground(panelbg);
       userButtonPanel.setForeground(lgtyellow);

       stButton userCancelButton = new stButton("Cancel");
       userCancelButton.setToolTipText("Cancel");
       userCancelButton.setMnemonic('C');
       userCancelButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent ae){ if (USERDIALOG != null) USERDIALOG.dispose();}
       });
       // Any key typed while Cancel has focus closes the dialog, the same as clicking it.
       userCancelButton.addKeyListener(new KeyAdapter(){
          public void keyTyped(KeyEvent ke){
            if (USERDIALOG != null) USERDIALOG.dispose();
          }
        });

       stButton userOkayButton = new stButton("OK");
       userOkayButton.setToolTipText("Okay");
       userOkayButton.setMnemonic('K');
       userOkayButton.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
            String valueString = makeString(userJTF.getText().toString());
            theTable.getModel().setValueAt(valueString,row,col);
            theTable.validate(); USERDIALOG.dispose();
          }
       });
       // Typing a key on OK does nothing; only a click or the mnemonic stores the comment.
       userOkayButton.addKeyListener(new KeyAdapter(){
        public void keyTyped(KeyEvent ke){
        }});



       userButtonPanel.add(userOkayButton); userButtonPanel.add(userCancelButton);

       JPanel main = new JPanel(new BorderLayout());
       main.add(jp, BorderLayout.CENTER); main.add(userButtonPanel, BorderLayout.SOUTH);
       USERDIALOG.getContentPane().add(main);
       USERDIALOG.setSize(width, height);
       java.awt.Toolkit tk = java.awt.Toolkit.getDefaultToolkit();
       int ScreenHeight = (int) tk.getScreenSize().getHeight();
       int ScreenWidth = (int) tk.getScreenSize().getWidth();
       USERDIALOG.setLocation(whereX, whereY);
       USERDIALOG.show();
    }

  /**
   * Maps a display label back to its stored code. Any label that matches none, including an empty
   * one, becomes "N".
   */
  private String retranslateHearing(String sField)
  {
    String sReturn = "N";
    if (du.isStringEq("Pass",sField,true)) { sReturn = "P";
    } else if (du.isStringEq("Fail",sField,true)) { sReturn = "F";
    } else if (du.isStringEq("Fail - 25db",sField,true)) { sReturn = "F25";
    } else if (du.isStringEq("Fail - 30db",sField,true)) { sReturn = "F30";
    } else if (du.isStringEq("Fail - 35db",sField,true)) { sReturn = "F35";
    } else if (du.isStringEq("Fail - 40db",sField,true)) { sReturn = "F40";
    } else if (du.isStringEq("Fail - 45db",sField,true)) { sReturn = "F45";
    } else if (du.isStringEq("Fail - 50db",sField,true)) { sReturn = "F50";
    } else if (du.isStringEq("Fail - 55db",sField,true)) { sReturn = "F55";
    } else if (du.isStringEq("Fail - 60db",sField,true)) { sReturn = "F60";
    } else if (du.isStringEq("Fail - 65db",sField,true)) { sReturn = "F65";
    } else if (du.isStringEq("Fail - 70db",sField,true)) { sReturn = "F70";
    } else if (du.isStringEq("Fail - 75db",sField,true)) { sReturn = "F75";
    } else if (du.isStringEq("Fail - 80db",sField,true)) { sReturn = "F80";
    } else if (du.isStringEq("Attempted",sField,true)) { sReturn = "A";
    } else if (du.isStringEq("Not Tested",sField,true)) { sReturn = "N"; }
    return sReturn;
  }

}
