package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.resource.reMastEditor;
import pams.ui.UIButton;

public class scSeatsAudit extends JFrame {

   boolean useTeamsBool;
   boolean showCommsBool;

   String Permit;

   Master master;
   String schoolYearS;
   String saveSchoolS;

   String Course;
   String selteamnameS;
   String CourseGd;


   Dimension infoScreen;
   Container pane;
   Container infoPane;
   JPanel infoTitlePanel;
   JPanel jinfoPanel1;
   JPanel infoSouthPanel;

   Color yellowColor;
   Color panelbg;

   JTable requestTable;
   JTable stuTable;

   String studentSchool;
   String studentDistrict;

   JComboBox distFromC;

   JDialog infoDial;

   boolean infoJustStarted;

   /**
    * Builds and shows the non-modal student breakdown dialog for the current course, replacing any
    * dialog this frame already had open. The table and title panel are built by infoSetTable,
    * setinfoTitlePanel and UpdateinfoTable; this method lays them out and wires the buttons.
    */
   private void createInfoScreen(String instugdvalS,
                                 String selschoolS) {

      UIButton infoPrintB = new UIButton("PRINT","Click To Print the Information");
      UIButton infoCloseB = new UIButton("CLOSE","Click To Close this Window");
      UIButton masterButton = new UIButton("M SCHED","Access the Master Schedule Editor");
      UIButton reviewButton = new UIButton("REVIEW","Review Student Data");
      UIButton moveButton = new UIButton("MV STUS","Move Selected Students to Another Class");
      UIButton selAllB = new UIButton("SELALL","Select All Students");
      UIButton unselAllB = new UIButton("UNSEL","Unselect All Students");

      infoPrintB.setBackground(yellowColor);
      infoCloseB.setBackground(yellowColor);
      masterButton.setBackground(yellowColor);
      reviewButton.setBackground(yellowColor);
      moveButton.setBackground(yellowColor);
      selAllB.setBackground(yellowColor);
      unselAllB.setBackground(yellowColor);

      // Only one info dialog is kept per frame: the old one is hidden and disposed before a new
      // one is built, so repeated clicks never stack dialogs.
      if (infoDial != null) {
         try {
            infoDial.setVisible(false);
            infoDial.dispose();
            infoDial = null;
         } catch (Exception e) {}
      }//endif-not null infoDial

      String msgS = new String("Student Information Breakdown:  "
                               + Course + " ("+CourseGd+") ");

      if (useTeamsBool) {
         // The team name is normalised to a trimmed, non-null string here, so the print header
         // built later reads the same cleaned value.
         if (selteamnameS == null) selteamnameS = new String("");
         selteamnameS = selteamnameS.trim();
         msgS = msgS + "  TEAM:  " + selteamnameS;
      }
      msgS = msgS + "     (scSeatsAudit   " + getVersion() + ")";

      // The owner is this frame and modal is false, so the user can keep working in the frame
      // while the dialog stays open.
      infoDial = new JDialog(this,msgS,false);
      infoPane = infoDial.getContentPane();
      infoPane.setLayout(new BorderLayout(0,0));
      infoPane.setBackground(panelbg);
      infoDial.setBackground(panelbg);

      // This runs before the panels are added below; jinfoPanel1 and the table fields are expected
      // to be set by it, and infoTitlePanel by setinfoTitlePanel.
      infoSetTable(0,50,785,250);

      infoDial.setBounds(0,80,800,450);

      setinfoTitlePanel();

      infoDial.addWindowListener (
         new WindowAdapter() {
            public void windowClosing (WindowEvent we) {
            }//endmeth windowClosing
         }//endinner class WindowAdapter
      );//endaddWindowListener

      DisplayMessage dm = new DisplayMessage("Building student list, please wait...");

      // This flag is cleared before the table is filled.
      infoJustStarted = false;

      UpdateinfoTable(instugdvalS,
                      selschoolS);

      try {
         dm.setVisible(false);
         dm.dispose();
         dm = null;
      } catch (Exception e) {}

      infoSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      infoSouthPanel.setBackground(yellowColor);

      // These values come from the screen size and choose the layout below: at 800x600 or larger
      // the panels go straight into the dialog, otherwise they are wrapped in a scroll pane.
      double infoScreenHeight = 0L;
      double infoScreenWidth = 0L;

      Toolkit tkinfo = Toolkit.getDefaultToolkit();
      infoScreen = tkinfo.getScreenSize();
      this.setSize(infoScreen.width,infoScreen.height-30);
      infoScreenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      infoScreenWidth =  (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      JPanel allinfoPanel = new JPanel(new BorderLayout());

      infoSouthPanel.add(masterButton);

      infoSouthPanel.add(moveButton);
      infoSouthPanel.add(infoPrintB);
      infoSouthPanel.add(infoCloseB);

      infoSouthPanel.add(selAllB);
      infoSouthPanel.add(unselAllB);

      if (infoScreenHeight >= 600 && infoScreenWidth >= 800) {
         infoPane.add(infoTitlePanel,BorderLayout.NORTH);
         infoPane.add(jinfoPanel1,BorderLayout.CENTER);
         infoPane.add(infoSouthPanel, BorderLayout.SOUTH);
      }//endif height
      else {
         allinfoPanel.add(infoTitlePanel,BorderLayout.NORTH);
         allinfoPanel.add(jinfoPanel1,BorderLayout.CENTER);
         allinfoPanel.add(infoSouthPanel, BorderLayout.SOUTH);
         JScrollPane infoScreenScroll = new JScrollPane();
         infoScreenScroll.setBackground(panelbg);
         infoScreenScroll.getViewport().add(allinfoPanel);
         infoPane.add(infoScreenScroll,BorderLayout.CENTER);
      }

      // This shows the owning frame, sized just above to the full screen width and 30 pixels short
      // of the screen height.
      setVisible(true);

     // This listener has an empty body and does nothing on its own; it is added each time this
     // method runs.
     addWindowListener(
        new WindowAdapter() {
           public void windowClosing(WindowEvent we) {
           }//endmeth windowClosing
        }//endinner class WindowAdapter
     );//endaddWindowListener


      infoPrintB.addActionListener (
         new ActionListener() {
            public void actionPerformed(ActionEvent ae) {

               studentDistrict = "From: " + distFromC.getSelectedItem();
               studentSchool = saveSchoolS;
               String header2S = new String("  (TEAM:  "+selteamnameS+")");

               // If no row is selected, getSelectedRow returns -1 and getValueAt throws. The
               // listener does not catch this, so the print is abandoned.
               int selRowI = requestTable.getSelectedRow();
               String prtCourseS = requestTable.getModel().getValueAt(selRowI,2).toString();
               if (prtCourseS == null) prtCourseS = new String("");
               prtCourseS = prtCourseS.trim();

               String prtCourseGdS = requestTable.getModel().getValueAt(selRowI,4).toString();
               if (prtCourseGdS == null) prtCourseGdS = new String("");
               prtCourseGdS = prtCourseGdS.trim();

               String mgdfS = new String("");
               String mgdtS = new String("");
               String mschfS = new String("");
               String mschtS = new String("");
               String mdistfS = new String("");
               String mdisttS = new String("");
               try {
                  // The grade range printed in the header is fixed at -1 to 99, so the report
                  // header covers all grades.
                  mgdfS = new String("-1");
                  mgdtS = new String("99");
                  mschfS = saveSchoolS;
                  mdistfS = distFromC.getSelectedItem().toString();
               } catch (Exception getsetupvals) {
                  System.out.println("exception getsetupvals is:  "+getsetupvals);
               }
               if (mgdfS == null) mgdfS = new String("");
               mgdfS = mgdfS.trim();
               if (mgdtS == null) mgdtS = new String("");
               mgdtS = mgdtS.trim();
               if (mschfS == null) mschfS = new String("");
               mschfS = mschfS.trim();
               if (mschtS == null) mschtS = new String("");
               mschtS = mschtS.trim();
               if (mdistfS == null) mdistfS = new String("");
               mdistfS = mdistfS.trim();

               String headerS = "SEAT COUNTS VS REQUEST AUDIT - STUDENT INFORMATION";
               String subheaderS = "ROSTER FOR COURSE " + prtCourseS + " GD " + prtCourseGdS;
               String left1S = "DST: " + mdistfS + "  SCH: " + mschfS + " YR: " + schoolYearS;
               String left2S = "";
               String left3S = "";
               String right1S = "GRADES:  " + mgdfS + " TO " + mgdtS;
               String right2S = "";
               String footleft1S = "";
               String footleft2S = "";
               String footright1S = "";

               // keep the original columns so they can be put back after printing:
               Vector colsV = new Vector(1,1);
               // This is a shallow copy of the TableColumn objects. Restoring it at the end puts
               // the same columns back in their first order, whatever was removed for printing.
               Vector origColsV = new Vector(1,1);

               int numcolsI = stuTable.getColumnModel().getColumnCount();

               try {
                  for (int nI=0;nI<numcolsI;nI++) {
                     colsV.addElement(stuTable.getColumnModel().
                           getColumn(nI));
                  }
                  origColsV = (Vector)colsV.clone();
               } catch (Exception saveorigcols) {
                  System.out.println("in print action, exception saveorigcols is:  "+
                                     saveorigcols.toString());
               }

               // Indexes are taken from the current column model, so each removal shifts the
               // columns after it. Index 6 is taken before column 0 is dropped.
               if (! showCommsBool) {
                  stuTable.getColumnModel().removeColumn(
                        stuTable.getColumnModel().getColumn(6));
               }

               if (useTeamsBool) {
                  left3S = "TEAM:  "+selteamnameS;
               } else {
                  // Column 0 holds the selection checkboxes, which select-all sets to Boolean
                  // values. It is left out of the printed roster.
                  try {
                     TableColumn selCol = stuTable.getColumnModel().getColumn(0);
                     stuTable.getColumnModel().removeColumn(selCol);

                     if (! showCommsBool) {
                        // With column 0 gone, and column 6 also gone when comments are hidden, the
                        // same index is removed twice, which drops two adjacent columns. With
                        // comments shown, one extra column remains, so the index is one higher
                        // (11). A failure here is only logged, and the print goes ahead with
                        // whatever columns are left.
                        stuTable.getColumnModel().removeColumn(
                              stuTable.getColumnModel().getColumn(10));
                        stuTable.getColumnModel().removeColumn(
                              stuTable.getColumnModel().getColumn(10));
                     } else {
                        stuTable.getColumnModel().removeColumn(
                              stuTable.getColumnModel().getColumn(11));
                        stuTable.getColumnModel().removeColumn(
                              stuTable.getColumnModel().getColumn(11));
                     }
                  } catch (Exception removeselcol) {
                     System.out.println("in ROSTER print action, exception removeselcol is:  "+
                                        removeselcol.toString());
                  }


               }  //endif if not useTeamsBool

               try {
                  // The report prints the table as its column model stands at this point, so the
                  // removals above decide what appears on paper.
                  new miscPrintJasperReport(stuTable,1,headerS,subheaderS,
                                                   left1S,left2S,left3S,
                                                   right1S,right2S,footleft1S,
                                                   footleft2S,footright1S,
                                                   9,9);
               } catch (Exception mainscrnprtactionerr) {
                  System.out.println("in print STUDENTS button action, exception 'mainscrnprtactionerr' is:  "+
                                     mainscrnprtactionerr.toString());
                  mainscrnprtactionerr.printStackTrace();
                  new showDialog(getContentPane(),"Problem found while attempting to print.\n\nERROR:\n\n"+
                                 mainscrnprtactionerr.toString(),true);
               }

               // restore the columns removed for printing:
               try {
                  // Every column still in the model is removed from index 0, then the saved
                  // originals are added back in order. This runs even when printing failed.
                  int nocolsI = stuTable.getColumnModel().getColumnCount();
                  for (int nI=0; nI<nocolsI; nI++) {
                     stuTable.getColumnModel().removeColumn(stuTable.getColumnModel().getColumn(0));
                  }

                  for (int cI=0; cI<origColsV.size(); cI++) {
                     stuTable.getColumnModel().addColumn((TableColumn)origColsV.elementAt(cI));
                  }
               } catch (Exception restoreteamhead) {
                  System.out.println("in print action, exception restoreteamhead is:  "+restoreteamhead.toString());
               }

            }  //endats:  actionPerformed
         }  //endanon cls: ActionListener
      );  //endCall: infoPrintB.addActionListener

      moveButton.addActionListener (
         new ActionListener() {
            public void actionPerformed(ActionEvent ae) {

               // Only RW permission may move students; any other value, or a permission check that
               // fails, ends the action here. A null Permit throws before the dialog.
               if (! Permit.equals("RW")) {
                  new showDialog(getContentPane(),"You do not have permission to change student\n"+
                                 "schedule records.\n",true);
                  return;
               }

               // test for records to move:
               try {
                  boolean stutblOkBool = true;
                  if (stuTable != null && stuTable.getModel().getRowCount()>0) {
                     for (int sI=0; sI<stuTable.getModel().getRowCount(); sI++) {
                        String totlineS = stuTable.getModel().getValueAt(sI,3).toString();
                        if (totlineS == null) totlineS = new String("");
                        totlineS = totlineS.trim();
                        // A row whose fourth column reads "TOTAL:" counts as a totals line, not a
                        // student. A table whose only row is that totals line leaves nothing to
                        // move.
                        if (totlineS.equals("TOTAL:")) {
                           if (stuTable.getModel().getRowCount()<2) {
                              stutblOkBool = false;
                              break;
                           }
                        } else {
                           String testdistS = stuTable.getModel().getValueAt(sI,1).toString();
                           String testschS = stuTable.getModel().getValueAt(sI,2).toString();
                           String testidS = stuTable.getModel().getValueAt(sI,4).toString();
                           if (testdistS == null) testdistS = new String("");
                           testdistS = testdistS.trim();
                           if (testschS == null) testschS = new String("");
                           testschS = testschS.trim();
                           if (testidS == null) testidS = new String("");
                           testidS = testidS.trim();
                           // A student row with no district, school or ID stops the whole move,
                           // not just that row.
                           if (testdistS.equals("") || testschS.equals("") || testidS.equals("")) {
                              stutblOkBool = false;
                              break;
                           }
                        }
                     }  // end for: student requests table
                  } else {
                     stutblOkBool = false;
                  }  // end if <> null
                  if (! stutblOkBool) {
                     new showDialog(infoDial.getContentPane(),"Unable to move any students.\n\n"+
                                    "No student information is available for the move.\n",true);
                     return;
                  }
               } catch (Exception testformvstu) {
                  System.out.println("exception testformvstu is:  "+testformvstu.toString());
                  new showDialog(infoDial.getContentPane(),"Problem testing for students to move.\n\n"+
                                 "ERROR:\n\n"+testformvstu.toString(),true);
               }


               scUtility scu = new scUtility();

               try {
                  String msg = scu.readFile("[helpscSeatsAuditMoveStusHelp]");
                  // Here "this" is the ActionListener, not the frame, so showRedBox is given the
                  // listener as its first argument.
                  scu.showRedBox(this,msg,"Moved Student Schedule Records  05/25/2004",525,400,true,true);
               } catch (Exception showseplaceredboxex) {
                  System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex);
                  new showDialog(infoDial.getContentPane(),"Unable to show the 'red box' help screen.",true);
               }
               try {
                  scu = null;
               } catch (Exception e) {}

               // get the selected district number:
               String seldistnumS = new String("");
               // The district comes from the "From" combo box. If nothing is selected, toString on
               // null throws, and this is not caught in the listener.
               seldistnumS = distFromC.getSelectedItem().toString();
               if (seldistnumS == null) seldistnumS = new String("");
               seldistnumS = seldistnumS.trim();

               // This opens the move screen for the saved school and the selected "From" district.
               createSchedScreen(saveSchoolS,seldistnumS);

            }  //endats: actionPerformed
         }  //endcls: ActionListener
      );  //endCall: moveButton.addActionListener


      infoCloseB.addActionListener (
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              infoDial.dispose();
            }
         }
      );

      masterButton.addActionListener (
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               try {
                  // always the "From" district:
                  String tmpFromDistS = distFromC.getSelectedItem().toString().trim();
                  if (tmpFromDistS == null) tmpFromDistS = new String("");
                  tmpFromDistS = tmpFromDistS.trim();
                  new reMastEditor(master,schoolYearS,tmpFromDistS,saveSchoolS,true);
               } catch (Exception showmsched) {
                  showmsched.printStackTrace();
                  new showDialog(pane,"Problem showing the master schedule editor.\n\nERROR:\n\n"+
                                 showmsched.toString(),true);
               }
            }
         } // end-anon class action listener
      ); // end-call to masterButton.addActionListener method

      selAllB.addActionListener (
         new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               try {
                  if (stuTable.getModel().getRowCount()>0) {
                     for (int mrowI=0; mrowI<stuTable.getModel().getRowCount(); mrowI++) {
                        // Column 0 is the selection checkbox column, so this marks every row,
                        // including any totals row, for the move.
                        stuTable.getModel().setValueAt(new Boolean(true),mrowI,0);
                     }   //endfor mrowI
                     stuTable.repaint();
                     stuTable.revalidate();
                  }  //endif getrowtotal greater than zero
               } catch (Exception selallerr) {
                  System.out.println("exception selallerr is:  "+selallerr);
                  new showDialog(pane,"Problem selecting all students.\n\nERROR:\n\n"+
                                 selallerr.toString(),true);
               }
            }  //endcls: actionPerformed
         }  //endcls: ActionListener
      );  //endcall: selAllB.addActionListener

      unselAllB.addActionListener (
         new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               try {
                  if (stuTable.getModel().getRowCount()>0) {
                     for (int mrowI=0; mrowI<stuTable.getModel().getRowCount(); mrowI++) {
                        stuTable.getModel().setValueAt(new Boolean(false),mrowI,0);
                     }   //endfor mrowI
                     stuTable.repaint();
                     stuTable.revalidate();
                  }  //endif getrowtotal greater than zero
               } catch (Exception unselallerr) {
                  System.out.println("exception unselallerr is:  "+unselallerr);
                  // This message says "selecting" even though the action unselects.
                  new showDialog(pane,"Problem selecting all students.\n\nERROR:\n\n"+
                                 unselallerr.toString(),true);
               }
            }  //endcls: actionPerformed
         }  //endcls: ActionListener
      );  //endcall: unselAllB.addActionListener

      try {
         // The dialog is shown only after every listener is attached, so no button can fire before
         // its handler exists. Because it is not modal, this method returns at once.
         infoDial.setVisible(true);
      } catch (Exception showinfdialerr) {
         System.out.println("EXCEPTION showinfdialerr is:  "+showinfdialerr.toString());
         showinfdialerr.printStackTrace();
         System.out.println("USER CLICKED ON A REQUEST COUNT, AND AN "+
             "ERROR WAS FOUND WHILE ATTEMPTING TO SHOW the 'infoDial'.");
         String errmessage = showinfdialerr.toString();
         if (errmessage == null) errmessage = new String("");
         errmessage = errmessage.trim();

         errmessage = "Problem showing the student request list.\n\n"
            + "ERROR:\n\n"
            + showinfdialerr.toString() + "\n";
         JOptionPane.showMessageDialog(null,errmessage,"Error", JOptionPane.ERROR_MESSAGE);
      }

   }  //endmeth createInfoScreen

}  //endcls: scSeatsAudit
