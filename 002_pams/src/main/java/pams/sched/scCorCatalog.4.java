package pams.sched;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scCourseUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscLinkBar;
import pams.misc.showDialog;

public class scCorCatalog  extends JFrame  {

 PCLDataLink plink = null;
 scCourseUtility cutil = null;
 String schoolDistrictS = "";
 String schoolView = "";
 String origschoolS = "";
 String honorCodesS = "";
 Passport passport = null;
 boolean debugBool = false;
 boolean setupclickedBool = false;
 int maincenterP_Height = 0;
 int screenWidthI = 0;
 JRadioButton activeonlyRB;
 boolean tblbuiltBool = false;
 JPanel northPanel = new JPanel(new GridLayout(1, 1));
 JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
 JPanel centerPanel = new JPanel(new GridLayout(1, 1));
 JPanel mainCenterPanel = new JPanel(new BorderLayout());
 Color lightBlueColor = new Color(204, 255, 255);
 Vector tipsV = new Vector(1,1);//this is list of the tooltips for each table header
 int[] widthsINTS;
 Vector crsheadV = new Vector(1,1);
 String fromgdS = "-1";
 String togdS = "99";
 boolean rightpressedBool = false;
 private defTableModel  model1 = null;
 private TableSorter sorter1 = null;
 JTable courseTable = new JTable();  
 
 
 JScrollPane TableScroll1 = new JScrollPane();
 private JCheckBox checkChange = new JCheckBox();
 private boolean courseCallClosed = true; //this is a switch to make sure we don't call
                                         //courseTableSelectionAction multiple times
 private int UniversalX = 0;
 private int UniversalY = 0;
 private String Permit = "NA";
 private pams.misc.scKeyboard kb = null;
 private Vector CoursesV = new Vector(1,1);  //this will be used to populate courseTable
 private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
 private JTextField RecNumT = new JTextField();
 private int selectedColumn = 0;
 private int trueSelRow = 0;
 private pams.misc.PAMSLabel titleLabelL;
 private int ONE_SECOND = 1000;
 private javax.swing.Timer timer = null;
 private PAMSLabel messageLabel = new PAMSLabel("",12,"",false,
                                                false,Color.red,yellowColor);
 
 
 public void getList(boolean refreshingBool) {
  if (debugBool) System.out.println("Getlist has been called.");
  
  //reset course name when being refreshed;
  try {
  titleLabelL.setText(passport.getString("scCorCatalog_CourseNameLabel") + "  " + "");
  titleLabelL.repaint();
  titleLabelL.revalidate();
  
  }
  catch(Exception resetcrs) {resetcrs.printStackTrace();}
   
    
   //prefill the CoursesV with one blank row, one entry per column
                  CoursesV = new Vector(1,1);
                  Vector eV = new Vector(1,1);
                  for (int tI = 0; tI < crsheadV.size(); tI++) {
                    eV.addElement("");
                  }
                  CoursesV = new Vector(1,1);
                  CoursesV.addElement(eV);
                  eV = null;
         // School "700" is treated as a special origin school: its catalog is read for the school
         // currently being viewed instead of for "700" itself.
         String queryschoolS = origschoolS;
         if(origschoolS.equals("700")) queryschoolS = schoolView;
         try { 
          if (debugBool) {
           System.out.println("********************************************************");
           System.out.println("****** ABOUT TO READ THE  COURSE FILE*********");
           System.out.println("********************************************************");
           showcurrtime();
          }
          ResultSet tcoursesRS = null;
          try {
           if(this.fromgdS == null) this.fromgdS = "";
           this.fromgdS = this.fromgdS.trim();
           if(this.togdS == null) this.togdS = "";
           this.togdS = this.togdS.trim();
           // Blank grade bounds become the widest range, -1 to 99, so the Integer.parseInt calls
           // below never see an empty string. Non-numeric text still throws and is reported by the
           // dialog below.
           if(this.fromgdS.equals("")) this.fromgdS = "-1";
           if(this.togdS.equals("")) this.togdS = "99";
           
           // If this call fails, tcoursesRS stays null and the code falls through to the "no
           // records" message, so one failure shows two dialogs.
           tcoursesRS = cutil.getCoursesWithGdRange(this.schoolDistrictS,
                                                    queryschoolS,
                                                    Integer.parseInt(this.fromgdS),
                                                    Integer.parseInt(this.togdS),
                                                    this.activeonlyRB.isSelected(),
                                                    plink,
                                                    "courses.recnum,cogdfrom,courses.cocorlocal,cocredit,cocomm,costd,cosemesters,coperiods,cocorcode,courses.cocorstate,cocorlocalnum,coprereq1,coprereq2,cocategory,covocational,cogroup,courses.coschool,coobjfunct,copdf,cofinalweight,copart,cogradetype,cofivepoint ",
                                                    " courses.cocorlocal,cogdfrom",
                                                    true);
          }//end try
          catch(Exception e) {
            e.printStackTrace();
            showDialog sd = new showDialog(this. getContentPane(),"Problem reading in the courses database.\n\nERROR:\n\n" + e.toString(), true) ;
            sd = null;
          }
          
          if (debugBool) {
           System.out.println("********************************************************");
           System.out.println("****** JUST RETURNED FROM READING COURSE FILE*********");
           System.out.println("********************************************************");
           showcurrtime();
          }
          
                 Vector tempV = new Vector(1,1);
                 String grade = "";
                 String credit = "";
                 String fwghtS = "";
                 // first() both positions the cursor and tests for an empty result, so the loop is
                 // a do/while and row one is not skipped.
                 if(tcoursesRS != null && tcoursesRS.first()) {
        try {
         do {
          //NOTE:  if they have entered honor codes, we have to parse each one to see if it is a match
         
         String hcdS = tcoursesRS.getString("cocomm"); //get honor codes
         if(hcdS == null) hcdS = "";
         hcdS = hcdS.trim();
         try {
         if(honorCodesS.length() > 0) {
          
          // A filter of exactly one space selects courses with no honor codes at all.
          if(honorCodesS.equals(" ")) {
           if(!hcdS.equals(""))  continue;
          }
          else if(hcdS.length() > 1) {
           boolean codeOkBool = false;
           for(int l = 0; l < hcdS.length(); l++) {
            String tcdS = "";
            // Both branches take one character; the last index uses substring(l) only to stay in
            // bounds.
            if(l < hcdS.length() - 1) tcdS = hcdS.substring(l, l + 1);
            else tcdS = hcdS.substring(l);
            tcdS = tcdS.trim();
            if(honorCodesS.contains(tcdS)) {
              codeOkBool = true;
              break;
            }
           }
           if(!codeOkBool) continue;
          }//end else if(hcdS.length() > 1)
          else {//else if hcdS is only one character
           // A single-code or empty course is skipped when empty unless the filter contains a
           // space, which stands for "no code". An empty hcdS would otherwise match, because every
           // string contains "".
           if(!honorCodesS.contains(" ")) {
            if(hcdS.equals("")) continue;
           }
           if(!honorCodesS.contains(hcdS)) continue;
          }
          
         }//end if(honorCodesS.length() > 0)
         }
         catch(Exception thon) {thon.printStackTrace();}
         // The order of addElement calls must match the column order of crsheadV. Column 0 is
         // blank, column 1 is the grade, and column 2 is the local course name, which the mouse
         // handler reads by index.
         tempV.addElement(""); 
         grade = tcoursesRS.getString("cogdfrom");
         // Grades are padded to two digits so text sorting keeps them in order, for example "9"
         // becomes "09" and sorts before "10". This assumes cogdfrom is never null.
         if(grade.length() < 2) grade = "0" + grade;
         if(grade.length() > 1) tempV.addElement(grade);
         else tempV.addElement(""); 
         tempV.addElement( cutil.getValue("cocorlocal", tcoursesRS));
         credit = cutil.getValue("cocredit", tcoursesRS);
         // A one-character credit such as "3" is shown as "3.00"; longer values are shown as
         // stored.
         if(credit.length() == 1) credit = credit + ".00";
         tempV.addElement(credit); 
         tempV.addElement(hcdS);
         tempV.addElement( cutil.getValue("costd", tcoursesRS)); 
         tempV.addElement( cutil.getValue("cosemesters", tcoursesRS));
         tempV.addElement( cutil.getValue("coperiods", tcoursesRS));
         tempV.addElement( cutil.getValue("cocorcode", tcoursesRS)); 
         tempV.addElement( cutil.getValue("cocorstate", tcoursesRS));
         tempV.addElement( cutil.getValue("cocorlocalnum", tcoursesRS)); 
         tempV.addElement( cutil.getValue("coprereq1", tcoursesRS));  
         tempV.addElement( cutil.getValue("coprereq2", tcoursesRS));
         tempV.addElement(cutil.getValue("covocational", tcoursesRS));
         tempV.addElement(cutil.getValue("cogroup", tcoursesRS));
         tempV.addElement(cutil.getValue("recnum", tcoursesRS));
         tempV.addElement(cutil.getValue("coschool", tcoursesRS));
         tempV.addElement(cutil.getValue("coobjfunct", tcoursesRS));
         tempV.addElement(cutil.getValue("copdf", tcoursesRS));
         try {
          fwghtS = cutil.getValue("cofinalweight", tcoursesRS);
          if(!fwghtS.equals("")) {
           // "2" becomes "2.0" before parsing. A weight that parses to zero, or cannot be parsed,
           // is shown blank.
           if(!fwghtS.contains(".")) fwghtS = fwghtS + "." + "0";
           try {
            float tfltF = Float.parseFloat(fwghtS);
            if(tfltF == 0) fwghtS = "";
           }
           catch(Exception formflt) {formflt.printStackTrace(); fwghtS = "";}
          }
         }
         catch(Exception formflt) {formflt.printStackTrace();}
         tempV.addElement(fwghtS);
         tempV.addElement(cutil.getValue("copart", tcoursesRS));
         tempV.addElement(cutil.getValue("cogradetype", tcoursesRS));
         String fiveptS = "";
         try {
          fiveptS = cutil.getValue("cofivepoint", tcoursesRS);
          // Several stored spellings of true ("t", "true", "Y", in any case) become "Y"; anything
          // else becomes blank.
          if(fiveptS.equalsIgnoreCase("t") || 
             fiveptS.equalsIgnoreCase("true") ||  
             fiveptS.equalsIgnoreCase("Y")) fiveptS = "Y";
          else fiveptS = "";
         }
         catch(Exception e) {e.printStackTrace();}
         tempV.addElement(fiveptS);
         CoursesV.addElement(tempV);
         // A fresh vector is needed for each row because the previous one is now owned by
         // CoursesV.
         tempV = new Vector(1,1);
        } while(tcoursesRS.next());
       }
         catch(Exception buildcrsvector) {buildcrsvector.printStackTrace(); new showDialog(this.getContentPane(), passport.getString("scCorCatalog_crsvecerr") + buildcrsvector.toString(), true) ;}
  }//end if courserecs are not null
  else {//there were NO records    
                              String errmsgS = passport.getString("scCorCatalog_no_crsrecs_msg");
                              if(this.activeonlyRB.isSelected()) errmsgS += passport.getString("scCorCatalog_active_crs_msg");
                              if(!this.schoolDistrictS.equals("")) errmsgS += passport.getString("scCorCatalog_District_msg") + "  " + this.schoolDistrictS + "\n";
                              // The message lists only the filters that were actually applied. For
                              // origin school "700", both it and the viewed school may have been
                              // searched.
                              if(!this.origschoolS.equals("700")) {
                               if(this.schoolView != null && this.schoolView.trim().length() != 0 && 
                                  !this.schoolView.equals("700") && 
                                  !this.schoolView.equalsIgnoreCase(passport.getString("scCorCatalog_schoolview_ALL"))) {
                                errmsgS += passport.getString("scCorCatalog_School_prompt") + " " + " '" + this.schoolView + "'\n";
                               }
                              }
                              else {
                               errmsgS += passport.getString("scCorCatalog_School_prompt") + " " + " '" + "700" + "', '" + 
                                          this.origschoolS + "'" + passport.getString("scCorCatalog_orempty_msg");
                              }
                              if(!this.fromgdS.equals("") && !this.togdS.equals(""))errmsgS += passport.getString("scCorCatalog_graderange_msg1") + "  " + this.fromgdS + " " + passport.getString("general_to_lower") + " " + 
                                                                                       this.togdS + passport.getString("general_newline"); 
                              new showDialog(getContentPane(), errmsgS, true);
                             }//looks like there WERE no course records, FOR THOSE FILTERS     
                             try {
                              // This throws a NullPointerException when no result set came back;
                              // the empty catch absorbs it.
                              tcoursesRS.close();
                              tcoursesRS = null;
                             }
                             catch(Exception closetcourrs) {}
                            }         
                        catch(SQLException sqle)
                        {
                          String message = passport.getString ("scCorCatalog_sqlerror_msg") + sqle;
                          JOptionPane.showMessageDialog(null,message,
                                                        passport.getString("general_error_mixed"), JOptionPane.WARNING_MESSAGE);
                        }
                  // The table is rebuilt even after an error, showing at least the blank first
                  // row.
                  createDisplayCourseTable(CoursesV,crsheadV,tipsV,widthsINTS, colors);
                  try {
                   // The keyboard helper is rebuilt because it holds the old table and sorter,
                   // which createDisplayCourseTable has just replaced.
                   northPanel.removeAll();
                  }
                  catch(Exception removeoldkb) {}
                  try {
                   kb = null;
                   kb = new pams.misc.scKeyboard(northPanel,this.courseTable,sorter1,true,true,true,true);
                   kb.clearBuffer();
                  }
                  catch(Exception resetoldkb) {resetoldkb.printStackTrace();}
                  try {
                   // The old timer is stopped before a new one starts; otherwise each refresh
                   // would add another one-second timer running alongside the rest.
                   if(timer != null) {
                    timer.stop();
                    timer = null;
                   }
                  }
                  catch(Exception stopoldtimer) {System.out.println("exception stopoldtimer is:  " + stopoldtimer.toString());}
                  timer = new javax.swing.Timer(ONE_SECOND, new TimerListener());
                  timer.start();        
  }//end getList
  
  private void showCourseTable(String thisTitle,Vector headV,Vector thisLists,Vector tipsV,int[] widthsINTs,
                               Color[] colors) {
   mainCenterPanel.setBackground(Color.cyan);
   messageLabel.setPreferredSize(new Dimension(600,20));
   southPanel.add(messageLabel);
   miscLinkBar mlb = new miscLinkBar(southPanel.getBackground());
   mlb.setPreferredSize(new Dimension(102,28));
   
   southPanel.add(mlb);
   // This passes the field widthsINTS, not the widthsINTs parameter, so the widths argument given
   // to this method is ignored.
   createDisplayCourseTable(thisLists, headV, tipsV, widthsINTS, colors);
     try {
   if(timer != null) {
   timer.stop();
   timer = null;
    }
   }
  catch(Exception stopoldtimer) {stopoldtimer.printStackTrace();}
   timer = new javax.swing.Timer(ONE_SECOND, new TimerListener());
   timer.start();
    
  
  }//end showCourseTable
  
  
  
  
  private void createDisplayCourseTable(Vector listVector,Vector headV,Vector tipsV,int[] widthsINTs,
                                      Color[] colors) {
   try {
                      // The row vectors are turned into a rows by header-count array, so every row
                      // must hold crsheadV.size() values.
                      Object[][] obj = objArray.fixVector(listVector, listVector.size(), headV.size());
                      model1 = null;
                      sorter1 = null;
                      courseTable = null;
                      model1 = new scCorCatalog.defTableModel(obj, headV);
                      sorter1 = new TableSorter(model1);
                      courseTable = new JTable(sorter1);
                      sorter1.sortFirstRowBool = false;
                      // Each rebuild adds one more listener to the same checkChange box. The
                      // listener reads the field sorter1, so it always acts on the current sorter.
                      checkChange.addChangeListener(new ChangeListener() {
                                                     public void stateChanged(ChangeEvent e) {
                                                      if (checkChange.isSelected()) { 
                                                       sorter1.editing = true;
                                                      }  
                                                     }}
                      );
                      
                      sorter1.addMouseListenerToHeaderInTable(courseTable, checkChange);
                      courseTable.setSelectionBackground(lightBlueColor);
                      try {
                       ExcelAdapter ea1 = new ExcelAdapter(courseTable);
                      }
                      catch(Exception setexceladaptercrs) {setexceladaptercrs.printStackTrace();  new showDialog(getContentPane(), passport.getString("excel_adapter_error_msg") + setexceladaptercrs.toString(), true);} //This allows the copying of a selected cell by pressing ctrl c, and pressing ctrl v to paste in a different cell
                      
                      
                      // Only one scroll pane may sit in centerPanel, so the previous one is taken
                      // out before a new one is made.
                      try {//we do this in case this is not the first time this screen is being used; there can be ONLY one
                      //JScrollPane once we attach it to the courseTable
                      centerPanel.remove(TableScroll1);
                      centerPanel.revalidate();
                      centerPanel.repaint();
                     }
                     catch(Exception remooldscr) {}
                      
                      int TableWidth = this.screenWidthI - 50;
                      int TableHeight = 372;
                      // The table gets whatever height is left between the north and south panels.
                      // This replaces the fixed value of 372 set just above.
                      TableHeight = (int)(this.maincenterP_Height - northPanel.getPreferredSize().getHeight() - southPanel.getPreferredSize().getHeight());
                      TableScroll1 = new JScrollPane(courseTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
                      courseTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight)); 
                      //---------------------------
                      TableScroll1.getViewport().add(courseTable, null);//THIS is what ADDS the table to the scollpane!!!!!!!!!

                      
                      // The viewport is repainted when the scrollbar is released, to clear any
                      // leftover drawing after a drag.
                      TableScroll1.getVerticalScrollBar().addMouseListener(new MouseAdapter() { 
                          public void mouseReleased(MouseEvent me) {
                          try {
                           TableScroll1.getViewport().repaint();
                           TableScroll1.getViewport().revalidate();
                          }
                          catch(Exception refreshtablescroll) {
                           refreshtablescroll.printStackTrace();  
                          }
                          }//end mouseReleased
                        });//end vertical scrolbar mousereleased
                      centerPanel.add(TableScroll1, null);//add SCROLLPANE to the centerPanel
                      centerPanel.revalidate();
                      centerPanel.repaint();
                      courseTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                      courseTable.setFont(new Font("Times", Font.PLAIN, 10));
                      
                      JTableHeader aHeader = courseTable.getTableHeader();
                      // Column reordering is turned off because the code reads model columns by
                      // fixed index (column 2, the record-number column).
                      aHeader.setReorderingAllowed(false);//they cannot rearrange columns
                     
                      aHeader.addMouseListener(new MouseAdapter() {
                          public void mousePressed(MouseEvent me) {
                           sorter1.editing = false;
                          }
                         }
                       );
                     courseTable.addMouseMotionListener(
                         new MouseMotionAdapter () {
                       public void mouseMoved(MouseEvent me)  {
                        UniversalX=me.getX();
                        UniversalY=me.getY();
                       }
                     }
                    );
                    courseTable.addMouseListener(  
                           new MouseAdapter () {
                         public void mousePressed(MouseEvent me)   {
                          // This is set before any early return, so other code can tell that the
                          // table was clicked even when the click was refused.
                          setupclickedBool = true;  //set this first before anything else happens
                          int clickcntI = me.getClickCount();
                          // Only the first press of a double click is handled, so the selection
                          // action runs once per click.
                          if(clickcntI > 1) return;
                          if(!Permit.equals("RW")) {
                           JOptionPane.showMessageDialog(scCorCatalog.this,passport.getString("general_permission_denied_error_msg"),passport.getString("general_permission_ACCESS DENIED_msg"),
                           JOptionPane.INFORMATION_MESSAGE);
                           return;
                          }
                          if (SwingUtilities.isRightMouseButton(me)) rightpressedBool = true;
                          else rightpressedBool = false;
                          
                          System.out.println("USED MEMORY IS:  " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));
                          int row = courseTable.rowAtPoint(me.getPoint()); 
                          int tmpcol = courseTable.columnAtPoint(me.getPoint()); 
                          int numSelRows = courseTable.getSelectedRowCount();
                          // Selecting several rows does not trigger the per-course action.
                          if(numSelRows > 1) return; //they selected multiple rows
                          int atRow = courseTable.getSelectedRow();
                          // With the right button, the pointer position decides the row and
                          // column, because a right click does not change the JTable selection on
                          // its own.
                          if (rightpressedBool) { //right mouse button: select the row under the pointer
                           atRow = row;
                           courseTable.setRowSelectionInterval(atRow, atRow);
                          }
                          // The bound compares a view row with CoursesV.size(), and CoursesV
                          // includes the leading blank row.
                          if(atRow > -1 && atRow < CoursesV.size()) {
                           trueSelRow = atRow; 
                           int col = courseTable.getSelectedColumn();
                           if(rightpressedBool) {
                            col = tmpcol;
                            courseTable.setColumnSelectionInterval(col, col);
                           }
                           String selcrsS = "";
                           if(col > -1 && col < courseTable.getModel().getColumnCount()) {
                            selectedColumn = col; //save this at the global level
                            String headnameS = "";
                            try {
                             headnameS = courseTable.getModel().getColumnName(selectedColumn);
                            }
                            catch(Exception getselcolheaderr) {getselcolheaderr.printStackTrace();}
                            if(headnameS == null) headnameS = "";
                            headnameS = headnameS.trim();
                            selcrsS = passport.getString("scCorCatalog_CourseNameLabel") + "  ";
                            String selectedcrsS = "";
                            // Column 2 is the local course name given in the row-building order
                            // above. trueSelRow is a view index used on the model; this relies on
                            // TableSorter answering getValueAt in view order.
                            selectedcrsS = courseTable.getModel().getValueAt(trueSelRow, 2).toString(); 
                            if(selectedcrsS == null) selectedcrsS = "";
                            selectedcrsS = selectedcrsS.trim();
                            selcrsS += selectedcrsS;
                            
                            titleLabelL.setText(selcrsS);
                            titleLabelL.repaint();
                            titleLabelL.revalidate();
                            
                            // courseCallClosed blocks a re-entrant call while
                            // courseTableSelectionAction is running, for example when it opens a
                            // modal dialog that lets more mouse events through.
                            if(courseCallClosed) {
                             courseCallClosed = false;
                             try {
                              // The record-number column is found by its localized header text, so
                              // renaming that string changes which column is read. A result of -1
                              // leaves RecNumT unchanged.
                              int recnumcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_REC"));
                              if(recnumcolI > -1) {
                              String trecnoS = courseTable.getModel().getValueAt(trueSelRow, recnumcolI).toString();
                              if(trecnoS == null) trecnoS = "";
                              trecnoS = trecnoS.trim();
                              RecNumT.setText(trecnoS);
                              }
                             }
                             catch(Exception exc) {exc.printStackTrace();}
                             if(debugBool) System.out.println("IN COURSETABLE MOUSE RELEASED CALLING courseTableSelectionAction");
                             courseTableSelectionAction(col,headnameS);
                             // This is not in a finally block. If courseTableSelectionAction
                             // throws, the flag stays false and later clicks never call it again.
                             courseCallClosed = true;
                            }
                           }
                          }//end if row > -1
                          
                                      } //end MousePressed on course table
                                   }//end MouseAdapter on course table
                      );//end mouselistener on course table 
                      
                      setColumns(courseTable,tipsV,widthsINTS, colors);
                      
                      //put the table back into edit mode
                     sorter1.editing = true;

                      scrollRowToTop(courseTable, 0);  
                      
                      tblbuiltBool = true;
   }
   catch(Exception settblerr) {
    settblerr.printStackTrace();
                      System.out.println("in method 'createDisplayCourseTable' was building the coursesTable");
                      new showDialog(this.getContentPane(), passport.getString("scCorCatalog_crstbl_setup_errmsg") + settblerr.toString() + passport.getString("general_newline"), true) ;

   }
  }//end createDisplayCourseTable
  
}//end class
