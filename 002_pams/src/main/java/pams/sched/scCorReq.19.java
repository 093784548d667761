package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import pams.misc.Functions;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.showDialog;

/**
 * Frame for loading course requests. Each dialog below is modal, so setVisible(true) blocks until
 * the dialog is disposed, and the result is left in coursealtS or halfFlgS for the caller to read
 * after the method returns.
 */
public class scCorReq extends JFrame implements Runnable{

   private String           coursealtS;
   private JPanel           reqTablePanel;
   JTable              reqTable;
   private TableSorter      myTableSort;
   showDialog               myDialog;
   Container                thisPane;
   private Vector           honorsV;
   private String           halfFlgS;

   /**
    * Modal half-year picker. Choosing an entry leaves halfFlgS as "", "1" or "2". Closing the
    * window without choosing leaves halfFlgS as it was before the call.
    */
   void showHalfYrDialog() {
      try {
         final JDialog halfD = new JDialog(scCorReq.this,
                                   "Enter Half Year Flag", true);

         JPanel holdP = new JPanel(new GridLayout(2, 1));
         Vector halfV = new Vector(1, 1);
         final  JComboBox halfCB;
         halfV.addElement("");
         halfV.addElement("1 - 1st half");
         halfV.addElement("2 - 2nd half");
         halfCB = new JComboBox(halfV);
         // The index is set before the listener is attached, so this initial selection does not
         // fire the listener and close the dialog.
         halfCB.setSelectedIndex(0);
         halfCB.addActionListener(
            new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  // Reset first, so a failure in the cast below still leaves a non-null value for
                  // the space search.
                  halfFlgS = new String("");
                  try {
                     halfFlgS = (String)halfCB.getSelectedItem();
                     if (halfFlgS == null) halfFlgS = "";
                     halfFlgS = halfFlgS.trim();
                  }
                  catch(Exception getHalfValEx) {
                     System.out.println("in 'showHalfYrDialog', " +
                                        "exception getHalfValEx is:  " +
                                        getHalfValEx);
                     myDialog = new showDialog(halfD.getContentPane(),
                                               "Unable to process your selection", true);
                  }
                  // keep only the flag before the description
                  int spaceLocI = halfFlgS.indexOf(" ", 0);
                  // For example, "2 - 2nd half" becomes "2". The empty entry has no space and
                  // stays "".
                  if (spaceLocI > -1) {
                     halfFlgS = halfFlgS.substring(0, spaceLocI);
                  }
                  if (halfFlgS == null) halfFlgS = "";
                  halfFlgS = halfFlgS.trim();
                  // Disposing here ends the modal wait in setVisible below.
                  halfD.setVisible(false);
                  halfD.dispose();
               }
            }
         );
         halfD.getContentPane().add(halfCB);
         halfD.setSize(200, 50);
         halfD.setLocation(300, 225);
         halfD.setVisible(true);
      }
      catch(Exception halfAllEx) {
         System.out.println("in 'showHalfYrDialog', exception halfAllEx is:  " +
                            halfAllEx);
         myDialog = new showDialog(thisPane, "Unable to show the half year selection dialog.", true);
      }
      return;
   }

   /**
    * Modal editor for a request's alternate code. When it returns, coursealtS holds one of three
    * values: a validated code with its first letter upper-cased, "" when the user removed the
    * code, or curraltS when the dialog was cancelled or failed.
    */
   void showAltDialog(String crsS, String gdS, String curraltS, String inyrS) {
      try {

          final JDialog altD = new JDialog(scCorReq.this,
                                               "Enter Alternate Code for Course:  " + crsS +
                                               "   Grade:  " + gdS + "  Year:  " + inyrS, true);

          JPanel backP = new JPanel(new BorderLayout());
          JPanel topP = new JPanel(new GridLayout(1, 1));
          topP.setBorder(new BevelBorder(BevelBorder.LOWERED));
          JPanel midP = new JPanel(new GridLayout(1, 2));
          midP.setBorder(new BevelBorder(BevelBorder.LOWERED));
          JPanel botP = new JPanel(new GridLayout(1, 1));
          botP.setBorder(new BevelBorder(BevelBorder.LOWERED));

          String tmpmsgS = new String("ALTERNATE SCHEDULING FOR REQUESTS:\n\n" +
                                      "This is used to setup alternate courses for requests.\n\n" +
                                      "Enter your alternate code below.\n\n" +
                                      "Enter as an alpha plus numeric.\n\n" +
                                      "Example:  A1 for the parent course.\n" +
                                      "Example:  A2 for the alternate course.\n\n" +
                                      "Each paring should start with a different ALPHA value, ie. B1\n" +
                                      "and B2 for the next pairing.\n\n" +
                                      "To remove an existing value, delete the code in the box,\n" +
                                      "then click the `OK` button.");

          final JTextArea altmessageTA = new JTextArea();
          altmessageTA.setEditable(false);
          altmessageTA.setBorder(null);
          altmessageTA.setBackground(new Color(210, 255, 210));
          altmessageTA.setEditable(false);
          altmessageTA.setFont(new Font("Courier New", Font.BOLD, 12));
          altmessageTA.setText(tmpmsgS);
          JScrollPane messScrollPane = new JScrollPane(altmessageTA, 20, 30);
          messScrollPane.setPreferredSize(new Dimension(400, 250));
          messScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
          topP.add(messScrollPane);
          final JLabel altinputL = new JLabel("Alternate Code:");
          // The box starts with the current code, so pressing OK unchanged passes the duplicate
          // check further down.
          final JTextField altT = new JTextField(curraltS);
          altT.setToolTipText("enter alternate code here, then click OK");
          midP.add(altinputL);
          midP.add(altT);

          miscButton altokB = new miscButton("OK");
          altokB.setToolTipText("Click to return to request loading program");
          altokB.addActionListener(
             new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                   try {
                      coursealtS = altT.getText();
                   }
                   catch(Exception getaltex) {
                      System.out.println("exception getaltex is:  " + getaltex);
                      myDialog = new showDialog(altD.getContentPane(),
                                                "Unable to extract your code from the box", true);
                      coursealtS = curraltS;
                   }
                   if (coursealtS == null) coursealtS = "";
                   coursealtS = coursealtS.trim();
                   // An empty box means remove the code. It closes the dialog at once and skips
                   // every format and duplicate check.
                   if (coursealtS.equals("")) {
                      altD.setVisible(false);
                      altD.dispose();
                      return;
                   }
                   boolean errchkB = false;
                   boolean testerrB = false;
                   // The shortest accepted form is one letter plus one digit, for example "A1".
                   if (coursealtS.length() < 2) {
                      myDialog = new showDialog(altD.getContentPane(),
                                                "Your value must be a at least a length of 2 characters", true);
                      errchkB = true;
                   }
                   else {
                      try {
                         String tmpchkS = coursealtS.substring(0, 1);
                         tmpchkS = tmpchkS.toUpperCase();
                         // a non-zero number here means the first character is a digit
                         int test1I = Functions.atoi(tmpchkS);
                         if (test1I != 0) {
                            myDialog = new showDialog(altD.getContentPane(),
                                                "You MUST enter a non-zero ALPHA value\n" +
                                                "for the first character", true);
                            errchkB = true;
                         }
                         else {
                            // Only the first character is upper-cased, for example "b12" becomes
                            // "B12". The box is updated so the user sees the stored form.
                            coursealtS = tmpchkS + coursealtS.substring(1,
                                                                    coursealtS.length());
                            altT.setText(coursealtS);
                         }
                      }
                      catch(Exception convalpex) {
                         System.out.println("exception convalpex is:  " + convalpex);
                         System.out.println("coursealtS was:  " + coursealtS);
                         myDialog = new showDialog(altD.getContentPane(),
                                                   "Problem with first character\n\n" +
                                                   "Make sure you entered an ALPHA value\n" +
                                                   "for the first character", true);
                         errchkB = true;
                      }
                      // This check still runs when the first-character check has already failed.
                      // The user may then see two error dialogs in a row.
                      try {
                         String tmpnumS = coursealtS.substring(1, coursealtS.length());
                         // The rest of the code must convert to a non-zero number, so "A0" is
                         // rejected along with non-numeric text.
                         int testI = Functions.atoi(tmpnumS);
                         if (testI == 0) {
                            myDialog = new showDialog(altD.getContentPane(),
                                                   "Problem with 2nd to last character\n\n" +
                                                   "Make sure you entered non-zero numeric values\n" +
                                                   "for the 2nd to last character", true);
                            errchkB = true;
                         }
                      }
                      catch(Exception convnumpex) {
                         System.out.println("exception convnumpex is:  " + convnumpex);
                         System.out.println("coursealtS was:  " + coursealtS);
                         myDialog = new showDialog(altD.getContentPane(),
                                                   "Problem with numeric value\n\n" +
                                                   "Make sure you entered a NUMERIC value\n" +
                                                   "for the 2nd to last characters", true);
                         errchkB = true;
                      }
                   }
                   // Duplicate scan. A code may appear only once per student per year. A row whose
                   // code equals curraltS is skipped, so keeping the request's own code is not
                   // reported as a clash. Rows from other years may reuse the code.
                   if (errchkB == false && !coursealtS.equals("")) {
                      for(int rowI = 0; rowI < reqTable.getRowCount(); rowI++) {
                         // Values are read from the model by column header name, so the scan does
                         // not depend on the table's column order or on sorting.
                         String testaltS = reqTable.getModel().getValueAt(rowI,
                                                getRequestColNumByHeadName("ALT")).toString();
                         if (testaltS == null) testaltS = null;
                         testaltS = testaltS.trim();
                         String testaltyearS = reqTable.getModel().getValueAt(rowI,
                                                getRequestColNumByHeadName("YR")).toString();
                         if (testaltyearS == null) testaltyearS = null;
                         testaltyearS = testaltyearS.trim();
                         if (testaltS.equals(coursealtS) && !testaltS.equals(curraltS) &&
                             testaltyearS.equals(inyrS)) {
                            String testcrsS = reqTable.getModel().getValueAt(rowI,
                                               getRequestColNumByHeadName("STUDENT REQUEST")).toString();
                            if (testcrsS == null) testcrsS = null;
                            testcrsS = testcrsS.trim();
                            String testgdS = reqTable.getModel().getValueAt(rowI,
                                               getRequestColNumByHeadName("G")).toString();
                            if (testgdS == null) testgdS = null;
                            testgdS = testgdS.trim();
                            myDialog = new showDialog(altD.getContentPane(),
                                                            "Code:  " + coursealtS +
                                                            " already exists for this student for:\n\n" +
                                                            "Year:  " + inyrS + "\n" +
                                                            "Course: " + testcrsS +
                                                            "\nGrade:  " + testgdS +
                                                            "\n\nPlease enter a new code", true);
                            testerrB = true;
                            // Only the first clash is reported.
                            break;
                         }
                      }
                   }
                   // On any error the box and coursealtS go back to the current code, and the
                   // dialog stays open for another try.
                   if (testerrB == true || errchkB == true) {
                      coursealtS = curraltS;
                      altT.setText(coursealtS);
                   }
                   else {
                      altD.setVisible(false);
                      altD.dispose();
                   }
                }
             }
          );
          botP.add(altokB);
          backP.add(topP, "North");
          backP.add(midP, "Center");
          backP.add(botP, "South");
          altD.addWindowListener(
             new WindowAdapter() {
                // Closing the window counts as a cancel: the existing code is kept.
                public void windowClosing(WindowEvent we) {
                   coursealtS = curraltS;
                   altD.setVisible(false);
                   altD.dispose();
                }
             }
          );
          altD.getContentPane().add(backP);
          final int  dwidthI = 470;
          final int  dheightI = 340;
          altD.setSize(dwidthI, dheightI);
          int xposI = 250;
          int yposI = 175;
          // The dialog is lined up with the request table's left edge and the bottom of the frame.
          // The defaults are kept if either lookup throws.
          try {
             xposI = reqTablePanel.getX() + 1;
          }
          catch(Exception compy) {
             compy.printStackTrace();
          }
          try {
             yposI = getHeight() - dheightI;
          }
          catch(Exception compy) {
             compy.printStackTrace();
          }
          // The position is clamped so the dialog never starts left of x=1 or above y=175.
          if (xposI < 1) xposI = 1;
          if (yposI < 175) yposI = 175;
          altD.setLocation(xposI, yposI);
          altD.setVisible(true);
          // Because the dialog is modal, this line runs only after the dialog has been closed.
          altT.requestFocus();
      }
      catch(Exception allAllEx) {
         System.out.println("in 'showAltDialog', exception allAllEx is:  " +
                            allAllEx);
         myDialog = new showDialog(thisPane, "Unable to show the alternate course selection dialog.", true);
         // On failure the caller still receives the unchanged code.
         coursealtS = curraltS;
      }
      return;
   }

   /**
    * Shows the "groupcode" list read through manualReader in a modal, sortable one-column table.
    */
   void showGroups() {
      final JDialog grpD = new JDialog(scCorReq.this,
                                       "Course Groups", true);
      try {
         JPanel tableP = new JPanel(new GridLayout(1, 1));
         Vector groupsV = new Vector(1, 1);
         manualReader manRead = new manualReader();
         groupsV = manRead.getVector("groupcode");
         Vector groupsHeaderV = new Vector (1, 1);
         groupsHeaderV.addElement("Group");
         groupsModel grpModel = new
                     groupsModel(groupsV, groupsHeaderV,
                                 groupsV.size(), groupsHeaderV.size());
         // This replaces the frame's shared myTableSort field with a sorter for this dialog's
         // table.
         myTableSort = new TableSorter(grpModel);
         JTable grpTbl = new JTable(myTableSort);
         myTableSort.addMouseListenerToHeaderInTable(grpTbl);
         grpTbl.getTableHeader().setReorderingAllowed(false);
         JScrollPane grpSP = new JScrollPane(grpTbl, 20, 30);
         tableP.add(grpSP, null);
         // The dialog is created outside the try block, but only a fully built one is shown.
         grpD.getContentPane().add(tableP);
         grpD.setSize(200, 250);
         grpD.setLocation(545, 225);
         grpD.setVisible(true);
      }
      catch(Exception groupAllEx) {
         System.out.println("in 'showGroups', Exception groupAllEx is:  " +
                            groupAllEx);
         myDialog = new showDialog(thisPane,
            "Unable to show the groups and desriptions", true);
      }
      return;
   }

   /**
    * Shows the "honors" list in a modal, sortable one-column table, in the same way as showGroups.
    */
   void showHonors() {
      final JDialog honorD = new JDialog(scCorReq.this,
                                       "Course Honor/Comm Codes", true);
      try {
         JPanel tableP = new JPanel(new GridLayout(1, 1));
         // This local variable hides the honorsV field, so the field is not changed by this
         // method.
         Vector honorsV = new Vector(1, 1);
         manualReader manRead = new manualReader();
         honorsV = manRead.getVector("honors");
         Vector honorsHeaderV = new Vector (1, 1);
         honorsHeaderV.addElement("Honors/Comm");
         honorsModel honModel = new
                     honorsModel(honorsV, honorsHeaderV,
                                 honorsV.size(), honorsHeaderV.size());
         // As in showGroups, the shared myTableSort field now refers to this dialog's sorter.
         myTableSort = new TableSorter(honModel);
         JTable honTbl = new JTable(myTableSort);
         myTableSort.addMouseListenerToHeaderInTable(honTbl);
         honTbl.getTableHeader().setReorderingAllowed(false);
         JScrollPane honSP = new JScrollPane(honTbl, 20, 30);
         tableP.add(honSP, null);
         honorD.getContentPane().add(tableP);
         honorD.setSize(350, 350);
         honorD.setLocation(400, 205);
         honorD.setVisible(true);
      }
      catch(Exception groupAllEx) {
         // The text of this error message repeats the one used in showGroups.
         System.out.println("in 'showHonors', Exception groupAllEx is:  " +
                            groupAllEx);
         myDialog = new showDialog(thisPane,
            "Unable to show the groups and desriptions", true);
      }
      return;
   }

}
