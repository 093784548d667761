package pams.health;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.AppHelp.ApplicationHelpScreen;
import pams.disc.discUtil;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.ui.UIButton;

/**
 *     Screen for posting vision and hearing screening results.
 */

public class hePostVisionScreening extends JFrame {

  private String          SOURCE;
  private GetDefaultsPanel gdp;

  private String TEACH;
  private JDialog SETUPBOX;
  private JDialog USERDIALOG;

  private String SCHOOL;
  private String DISTRICT;
  private String ORDERBY;
  private String SCHOOLNAME;
  private String TYPEORDER;
  private String NURSES;

  private String ACR;
  private String ACL;
  private String MF;
  private String MB;
  private String CV;
  private String PN;
  private String GL;
  private String TOOL;
  private String HR1;
  private String HL1;
  private String HR2;
  private String HL2;
  private String HR4;
  private String HL4;
  private String PL;
  private String VNR;
  private String VNL;
  private String HR500;
  private String HL500;

  private int    CURRENTROW;
  private int    CURRENTCOLUMN;

  private Date   SCREENINGDATE;
  private SimpleDateFormat  displayDate;
  private Vector vTypes;

  // GUI classes

  private JTable        masterTable;
  private TableSorter listSorter;

  private JTextField            userJTF;
  private PAMSComboBox          HomeRoomOrPeriodPCB;
  private PAMSComboBox          TeachersOrCoursesPCB;
  private UIButton              setupButton;
  private UIButton              quitButton;
  private UIButton              postButton;
  private UIButton              helpButton;
  private UIButton              termsButton;
  private UIButton              userOkayButton;
  private UIButton              deleteButton;

  private String        valueString;

  private miscPreferences Defaults;
  public  discUtil         du;

  private boolean        DefaultTest;


  // ************************
  private void printButton_Action() {
    System.out.println (SOURCE + ".printButton_Action");
    Vector numberVec = new Vector();
    Vector sendVec = new Vector();

    // column lengths handed to trimVectorData
    for (int i=2;i<31;i++) {
      switch (i) {
        case 2: numberVec.add("25"); break;
        case 3: numberVec.add("2"); break;
        case 4: break;
        case 5: numberVec.add("1"); break;
        case 6: numberVec.add("1"); break;
        case 7: numberVec.add("11"); break;
        case 8: numberVec.add("11"); break;
        case 9: numberVec.add("11"); break;
        case 10: numberVec.add("11"); break;
        case 11: numberVec.add("11"); break;
        case 12: numberVec.add("11"); break;
        case 13: numberVec.add("11"); break;
        case 14: numberVec.add("11"); break;
        case 15: numberVec.add("11"); break;
        case 16: numberVec.add("11"); break;
        case 17: numberVec.add("11"); break;
        case 18: numberVec.add("11"); break;
        case 19: numberVec.add("1"); break;
        case 20: numberVec.add("11"); break;
        case 21: numberVec.add("11"); break;
        case 22: numberVec.add("11"); break;
        case 23: numberVec.add("11"); break;
        case 24: numberVec.add("11"); break;
        case 25: numberVec.add("11"); break;
        case 26: numberVec.add("11"); break;
        case 27: numberVec.add("0"); break;
        case 28: numberVec.add("20"); break;
        case 29: numberVec.add("20"); break;
        case 30: numberVec.add("20"); break;
      }
      // The same numberVec object is added on each pass, so every element of sendVec refers to
      // that one list of lengths.
      sendVec.add(numberVec);
    }
    Vector data = new Vector();
    Vector  header = new Vector();
    String  temp = "";
    for (int b=2;b<=35;b++) {
			temp = masterTable.getColumnName(b).trim();
      // Columns 4 and 19 never get a header. From 27 upward only 27, 30 and 31 are kept, because
      // 28, 29 and 32 to 35 are excluded.
      if ((b!=4) && (b!=19) && ((b<27)|((b!=28) && (b!=29) && (b!=32) && (b!=33) && (b!=34) && (b!=35) && (b!=36)))) {
        System.out.println (" adding: " + temp + "  for master column: " + b);
        header.addElement(temp);
			}
    }
    for (int a=0;a<masterTable.getRowCount();a++) {
      Vector row = new Vector();
      // Each printed row skips columns 4, 19 and 31. Every column above 27 is printed blank rather
      // than read from the table.
      for (int b=2;b<35;b++) {
        if ((b!=4) && (b!=19) ) {
          temp = "";
          if (b > 27) {
            temp = "";
          } else {
            // A null cell would throw here, so every cell in columns 2 to 27 (except 4 and 19)
            // must hold a value.
            temp = masterTable.getValueAt(a,b).toString().trim();
          }
          if ((b<27) || (b!=31)) {
            row.addElement(temp);
          }
        }  
      }
      data.addElement(row);
    }
	  System.out.println (" headers: " + header);
    // The teacher for the report title is taken from the first row, so printing needs at least one
    // row in the table.
    String Teacher = masterTable.getValueAt(0,4).toString().trim();
    trimVectorData(data,sendVec);
    miscTableHide tm = new miscTableHide(data, header);
    TableSorter ts = new TableSorter(tm);
    JTable jt = new JTable(ts);
    // Widths are set for printed columns 0 to 23 only, so the printed table must have at least 24
    // columns.
    jt.getColumnModel().getColumn(0).setWidth(75);
    jt.getColumnModel().getColumn(1).setWidth(17);
    jt.getColumnModel().getColumn(2).setWidth(3);
    jt.getColumnModel().getColumn(3).setWidth(6);
    jt.getColumnModel().getColumn(4).setWidth(37);
    jt.getColumnModel().getColumn(5).setWidth(35);
    jt.getColumnModel().getColumn(6).setWidth(35);
    jt.getColumnModel().getColumn(7).setWidth(20);
    jt.getColumnModel().getColumn(8).setWidth(20);
    jt.getColumnModel().getColumn(9).setWidth(20);
    jt.getColumnModel().getColumn(10).setWidth(25);
    jt.getColumnModel().getColumn(11).setWidth(25);
    jt.getColumnModel().getColumn(12).setWidth(20);
    jt.getColumnModel().getColumn(13).setWidth(20);
    jt.getColumnModel().getColumn(14).setWidth(50);
    jt.getColumnModel().getColumn(15).setWidth(25);
    jt.getColumnModel().getColumn(16).setWidth(6);
    jt.getColumnModel().getColumn(17).setWidth(37);
    jt.getColumnModel().getColumn(18).setWidth(25);
    jt.getColumnModel().getColumn(19).setWidth(25);
    jt.getColumnModel().getColumn(20).setWidth(25);
    jt.getColumnModel().getColumn(21).setWidth(25);
    jt.getColumnModel().getColumn(22).setWidth(25);
    jt.getColumnModel().getColumn(23).setWidth(25);
    String schTemp = "Dist: " + DISTRICT + " Sch: " + SCHOOL;
    new miscPrintJasperReport (jt,
                    1,
                    "VISION/HEARING SCREENING REPORT",
                    displayDate.format(SCREENINGDATE),
                    SCHOOLNAME,
                    schTemp,
                    Teacher,
                    NURSES,
                    "hePostVisionScreening",
                    "",
                    "",
                    "",
                    10,
                    6,
                    true,0);
  }

//----------------------------------------
  private void printButton_actionPerformed( ActionEvent ae ) {
  System.out.println (SOURCE + ".printButton_actionPerformed");
    printButton_Action();
  }

//----------------------------------------
  private void printButton_keyTyped( KeyEvent ke ) {
  System.out.println (SOURCE + ".printButton_keyTyped");
    printButton_Action();
  }



//----------------------------------------
  private void setupButton_Action() {
  System.out.println (SOURCE + ".setupButton_Action");
    // The setup dialog is built once. Later presses show the same dialog again, so any settings
    // made in it are kept.
    if (SETUPBOX == null)
      buildSetup();
    else
      SETUPBOX.setVisible(true);
  }

//----------------------------------------
  private void setupButton_actionPerformed( ActionEvent ae ) {
  System.out.println (SOURCE + ".setupButton_actionPerformed");
    // The source check makes sure the action runs only for events coming from the setup button.
    if (ae.getSource() == setupButton) {
      setupButton_Action();
      return;
    }
  }

//----------------------------------------
  private void setupButton_keyTyped( KeyEvent ke ) {
  System.out.println (SOURCE + ".setupButton_keyTyped");
    if (ke.getSource() == setupButton) {
      setupButton_Action();
      return;
    }
  }


//----------------------------------------
  private void deleteButton_actionPerformed( ActionEvent ae ) {
    System.out.println (SOURCE + ".deleteButton_actionPerformed");
    if (ae.getSource() == deleteButton) {
      deleteButtonAction();
      return;
		}
	}

//----------------------------------------
  private void deleteButton_keyTyped( KeyEvent ke ) {
    System.out.println (SOURCE + ".deleteButton_keyTyped");
    if (ke.getSource() == deleteButton) {
			deleteButtonAction();
      return;
		}
	}

//----------------------------------------
  private void quitButton_Action() {
  System.out.println (SOURCE + ".quitButton_Action");
      closeAll();
  }

//----------------------------------------
  private void quitButton_actionPerformed( ActionEvent ae ) {
    if (ae.getSource() == quitButton) {
      quitButton_Action();
      return;
    }
  }

//----------------------------------------
  private void quitButton_keyTyped( KeyEvent ke ) {
    if (ke.getSource() == quitButton) {
      quitButton_Action();
      return;
    }
  }

  // **********************************************
//----------------------------------------
  private void defaultButton_actionPerformed( ActionEvent ae ) {
    // Each press makes a new defaults panel over the same preferences object and replaces the
    // earlier gdp.
    gdp = new GetDefaultsPanel(Defaults);
  } // end defaultButton_actionPerformed

//----------------------------------------
  private void defaultButton_keyTyped( KeyEvent ke ) {
    gdp = new GetDefaultsPanel(Defaults);
  }


//----------------------------------------
  private void helpButton_Action() {
    // The help screen is opened with the key for this screen.
    new ApplicationHelpScreen ( "helphePostVisionScreening");
  }
  private void helpButton_actionPerformed( ActionEvent ae ) {
    if (ae.getSource() == helpButton) {
      helpButton_Action();
      return;
    }
  }

//----------------------------------------
  private void helpButton_keyTyped( KeyEvent ke ) {
    if (ke.getSource() == helpButton) {
      helpButton_Action();
      return;
    }
  }

//----------------------------------------
  private void termsButton_Action() {
    try {
      // The wait cursor is set back to the default only when miscDoTerms returns normally. If an
      // exception is thrown, the wait cursor stays on.
      setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
      new miscDoTerms();
      setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    } catch (NullPointerException ee) {
      System.out.println("NullPointerException in termsButton_Action: "+ee);
      ee.printStackTrace();
    }
    catch (Exception ee) {
      ee.printStackTrace();
      String message = "Terms Error: " + ee + " while trying to open stFindBox";
      JOptionPane.showMessageDialog(null,
                                    message,
                                   "Error",
                                    JOptionPane.ERROR_MESSAGE);
      System.out.println("in 'termsB_actionPerformed', Exception is:  "+ee);
      System.out.println("Unable to run program 'miscDoTerms'");
    }
  }

//----------------------------------------
  private void termsButton_actionPerformed( ActionEvent ae ) {
    if (ae.getSource() == termsButton) {
      termsButton_Action();
      return;
    }
  }

//----------------------------------------
  private void setValueString( String valueString ) {
    this.valueString = valueString;
  }

//----------------------------------------
  private void termsButton_keyTyped( KeyEvent ke ) {
    if (ke.getSource() == termsButton) {
      termsButton_Action();
      return;
    }
  }

//----------------------------------------
  private void postButton_Action() {
    // Results are written to the database only when CheckSuspectedCondition returns true.
    if (CheckSuspectedCondition()) {
      updateDatabase();
    }
  }

//----------------------------------------
  private void postButton_actionPerformed( ActionEvent ae ) {
  if (ae.getSource() == postButton) {
      postButton_Action();
      return;
		}
  }

//----------------------------------------
  private void postButton_keyTyped( KeyEvent ke ) {
  if (ke.getSource() == postButton) {
      postButton_Action();
      return;
		}
	}

  // ---------------------------------------
  // Combo Box actions
  // ========================================

//----------------------------------------
  private void orderByPCB_actionPerformed( ActionEvent ae ) {
  if (ae.getSource() == HomeRoomOrPeriodPCB) {
    ORDERBY = HomeRoomOrPeriodPCB.getSelectedItem().toString().trim();
    // The returned box is not used. The second combo box is refilled from vTypes once
    // setTypeOrderBox has run.
    PAMSComboBox pcbTemp = setTypeOrderBox(ORDERBY);
    pcbTemp = null;
    // Old entries are cleared first, so items from the previous Home Room or Period choice are not
    // mixed in.
    TeachersOrCoursesPCB.removeAllItems();
    for (int i = 0; i < vTypes.size(); i++) {
      // Null entries in vTypes are passed through noNull before they are added.
      TeachersOrCoursesPCB.addItem(du.noNull(vTypes.elementAt(i).toString()));
    }
    TeachersOrCoursesPCB.validate();
  }
}

//----------------------------------------
  private void typeOrderPCB_actionPerformed( ActionEvent ae ) {
    if (ae.getSource() == TeachersOrCoursesPCB) {
      int indexOfSeparator = TeachersOrCoursesPCB.getSelectedItem().toString().lastIndexOf("/");
      // An item like "3/SMITH" gives TYPEORDER "3" and TEACH "SMITH". Only the last "/" splits, so
      // "A/B/C" gives "A/B" and "C".
      if (!(indexOfSeparator == -1)) {   // text after the last "/" is the teacher
        TYPEORDER = TeachersOrCoursesPCB.getSelectedItem().toString().substring(0,indexOfSeparator);
        TEACH =     TeachersOrCoursesPCB.getSelectedItem().toString().substring(indexOfSeparator+1);
      } else {
        // With no "/", the whole item is the type order and no teacher is set.
        TYPEORDER = TeachersOrCoursesPCB.getSelectedItem().toString();
        TEACH = "";
      }
    }
  }

//----------------------------------------
  private void userOkayButtonComments_actionPerformed (ActionEvent ae) {
    System.out.println(SOURCE+".userOkayButtonComments_actionPerformed");
    if (ae.getSource() == userOkayButton) {
      String tempString = du.noNull(userJTF.getText().toString());
      // A blank comment is refused and the dialog stays open so the user can type one or cancel.
      if (tempString.equals("")) {
        showErrorDlg("Please enter a comment or hit \"cancel\".");
        return;
      }
			masterTable.getModel().setValueAt (tempString,
                                         CURRENTROW,
                                         CURRENTCOLUMN);

			// The sort column is read before the edit is validated. Sorting again by that column
			// moves the edited row to its place under the current order.
			int i = listSorter.getSortColNum();

			masterTable.validate();
			listSorter.sortByColumn(i);
      if (!(USERDIALOG == null))
        USERDIALOG.dispose();
    }
  }

//----------------------------------------
  private void userOkayButtonComments_keyTyped (KeyEvent ke) {
    if (ke.getSource() == userOkayButton) {
      // This path cleans the text with makeString, while the button action path uses du.noNull.
      // Either way an empty result is refused.
      String tempString = makeString(userJTF.getText().toString());

      if (tempString.equals("")) {
        showErrorDlg("Please enter a comment or hit \"cancel\".");
        return;
      }
			masterTable.getModel().setValueAt (tempString,
                                         CURRENTROW,
                                         CURRENTCOLUMN);

			int i = listSorter.getSortColNum();

			masterTable.validate();
			listSorter.sortByColumn(i);
      if (!(USERDIALOG == null))
        USERDIALOG.dispose();
    }
  }
// *****************************
  private void readDefaults() {
    System.out.println(SOURCE + ".readDefaults");
    try {
      String line = "";
      // line starts as "" so the first lookup always runs. Each later ternary tests the value read
      // on the previous line.
      line = (line!=null) ? Defaults.getPreference("VNR") : "";
      // If a preference from VNR through HL4 is missing, getPreference gives null and trim throws.
      // The catch below then calls writeNonExistent.
      VNR = line.trim();
      line = (line!=null) ? Defaults.getPreference("VNL") : "";
      VNL = line.trim();
      line = (line!=null) ? Defaults.getPreference("ACR") : "";
      ACR = line.trim();
      line = (line!=null) ? Defaults.getPreference("ACL") : "";
      ACL = line.trim();
      line = (line!=null) ? Defaults.getPreference("MF") : "";
      MF = line.trim();
      line = (line!=null) ? Defaults.getPreference("MB") : "";
      MB = line.trim();
      line = (line!=null) ? Defaults.getPreference("CV") : "";
      CV = line.trim();
      line = (line!=null) ? Defaults.getPreference("PN") : "";
      PN = line.trim();
      line = (line!=null) ? Defaults.getPreference("GL") : "";
      GL = line.trim();
      line = (line!=null) ? Defaults.getPreference("TOOL") : "";
      TOOL = line.trim();
      line = (line!=null) ? Defaults.getPreference("HR1") : "";
      HR1 = line.trim();
      line = (line!=null) ? Defaults.getPreference("HL1") : "";
      HL1 = line.trim();
      line = (line!=null) ? Defaults.getPreference("HR2") : "";
      HR2 = line.trim();
      line = (line!=null) ? Defaults.getPreference("HL2") : "";
      HL2 = line.trim();
      line = (line!=null) ? Defaults.getPreference("HR4") : "";
      HR4 = line.trim();
      line = (line!=null) ? Defaults.getPreference("HL4") : "";
      HL4 = line.trim();
      line = (line!=null) ? Defaults.getPreference("HR0.5") : "";
      // A missing HR0.5 becomes "Not Tested". line stays null, so the next ternary skips the HL0.5
      // lookup and HL500 is set to "".
      HR500 = (line==null) ? "Not Tested" : line.trim();
      line = (line!=null) ? Defaults.getPreference("HL0.5") : "";
      HL500 = (line==null) ? "Not Tested" : line.trim();
      // PL is read without the null chain, so a missing PL is stored as "Not Tested" whatever
      // happened above.
      line = Defaults.getPreference("PL");
      PL = (line==null) ? "Not Tested" : line.trim();

    // The values read are printed only when DefaultTest is set.
    if (DefaultTest) {
      System.out.println(" Defaults found in the system:");
         System.out.println(" VNR: " + VNR + " VNL: " + VNL);
         System.out.println(" ACR: " + ACR + " ACL: " + ACL);
         System.out.println(" MF: " + MF + " MB: " + MB + " CV: " + CV);
         System.out.println(" PN: " + PN + " GL: " + GL + " TOOL: " + TOOL);
         System.out.println(" PL: " + PL);
         System.out.println(" HR500: " + HR500 + " HL500: " + HL500);
         System.out.println(" HR1: " + HR1 + " HL1: " + HL1);
         System.out.println(" HR2: " + HR2 + " HL2: " + HL2);
         System.out.println(" HR4: " + HR4 + " HL4: " + HL4);
    }

    } catch (Exception ioe) {
      System.out.println("Problem reading the default settings. They may need to be set.");
      ioe.printStackTrace();
      // Runs when any default read above throws, including a missing key before HR0.5.
      writeNonExistent();
    }
  } // end readDefaults

  private String nThis(String theString) {
    String returnString = makeString(theString);
    if (returnString.equalsIgnoreCase("Not Tested"))
      returnString = "N";
    return returnString;
  }

} // end class hePostVisionScreening
