package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class scResoSemeSummCount extends JFrame implements Runnable, Printable
{
   DataLink dl = null;
   String detprtheaderS = "";
   boolean printdetailBool = false;
   JTable mystuTable = null;
   JFrame stuframe = null;
   String prtschS = "";
   int PageCount = 0;
   int lastRowPrintedI = -1;
   boolean activeOnlyB = true;
   String gradeFrom = "-1",gradeTo = "12";
   String asOfDateS = "";
   Color panelbg = new Color(102,153,153);
   showDialog myDialog;
   Container thisPane;
   Master master;
   JTable myTable = new JTable();
   
      // NON-TABLE COMPONENT VARIABLES -----------------------------
   String schoolNumberS = "", schoolYearS = "";
   String schoolDistrictS = "";

   @SuppressWarnings("unchecked")
	ResultSet getstusclicked(String teacherS, String tdistS, String tschoolS, String tyearS, String colheadS)
   {
      try
      {
         if (teacherS == null) teacherS = "";
         teacherS = teacherS.trim();
         if (tdistS == null) tdistS = "";
         tdistS = tdistS.trim();
         if (tschoolS == null) tschoolS = "";
         tschoolS = tschoolS.trim();
         if (tyearS == null) tyearS = "";
         tyearS = tyearS.trim();
         if (colheadS == null) colheadS = "";
         colheadS = colheadS.trim();
         // An empty teacher, district, school or year stops the lookup with a dialog. colheadS may
         // be empty, which means no period filter.
         if (teacherS.equals("") || tdistS.equals("") || tschoolS.equals("") || tyearS.equals(""))
         {
            String clkmsgS = "Unable to read in students for the cell clicked" +
                  ".\n\nA required value is missing:\n\n"
                  + "Teacher:  " + teacherS + "\n"
                  + "District: " + tdistS + "\n"
                  + "School:   " + tschoolS + "\n"
                  + "Year:     " + tyearS + "\n\n";
            myDialog = new showDialog(getContentPane(),clkmsgS,true);
            return null;
         }
         ResultSet clickRS = null;
         PreparedStatement ps = null;
         // Placeholder order is fixed: 1-7 are year, district, school, teacher, year, district,
         // school; 8-9 are the grade bounds; the two as-of-date markers, when present, are 10 and
         // 11. Adding a condition before the date clause means renumbering the setters below.
         String selectS = "select scsidno, scgrdprd, stethnic, stgender, stgrade, "
               + "stsidno, stlname, stfname, stmidname "
               + "from schedprd, stu0001 "
               + "where scyear = ? and scdistrict = ? and scschool = ? and sctea = ? "
               + "and styear = ? and stdistrict = ? and stschool = ? and scsidno = stsidno "
               + "and (to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ?) ";
         // totclickedBool is never read within this method.
         boolean totclickedBool = false;
         // Only S1 to S4 narrow the query by grading period; any other heading, including TOT or
         // an empty one, lists the teacher's students across all periods.
         if (colheadS.equals("S1"))
            selectS += " and scgrdprd = '1' ";
         else if (colheadS.equals("S2"))
            selectS += " and scgrdprd = '2' ";
         else if (colheadS.equals("S3"))
            selectS += " and scgrdprd = '3' ";
         else if (colheadS.equals("S4"))
            selectS += " and scgrdprd = '4' ";
         boolean usedateBool = false;
         // The as-of-date filter is applied only when both activeOnlyB is set and a date is given.
         // It keeps students with no leave date or a leave date after the date, and with no entry
         // date or an entry date on or before it. The date string must match MM/DD/YYYY.
         if (activeOnlyB && !asOfDateS.equals(""))
         {
            selectS += " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY'))  "
                  + "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
            usedateBool = true;
         }
         selectS += " order by stlname, stfname, stmidname";
         selectS = selectS.trim();
         try
         {
            ps = dl.prepareStatement(selectS,false);
            ps.setString(1,tyearS);
            ps.setString(2,tdistS);
            ps.setString(3,tschoolS);
            ps.setString(4,teacherS);
            ps.setString(5,tyearS);
            ps.setString(6,tdistS);
            ps.setString(7,tschoolS);
            // gradeFrom and gradeTo must parse as integers or the catch below returns null. The
            // defaults "-1" and "12" make the range -1..12, which stgrade is compared against
            // through to_number(stgrade,'00').
            ps.setInt(8,Integer.parseInt(gradeFrom));
            ps.setInt(9,Integer.parseInt(gradeTo));
            // Tracks the last bound placeholder so the optional date parameters take 10 and 11
            // only when usedateBool added the date clause; binding them without the clause would
            // raise a parameter index error.
            int nxtnumI = 9;
            if (usedateBool)
            {
               nxtnumI ++;
               ps.setString(nxtnumI,asOfDateS);
               nxtnumI ++;
               ps.setString(nxtnumI,asOfDateS);
            }
            System.out.println("selectS for selecting stu scheds CELL CLICK is:  " + ps.toString());
            clickRS = ps.executeQuery();
         }
         catch (Exception getschedEx)
         {
            System.out.println("in 'getstusclicked', exception getschedEx is:  " + getschedEx);
            System.out.println("query in 'getstusclicked' was:  " + selectS);
            myDialog = new showDialog(getContentPane(),"Unable to fetch student schedules for teacher:  " + teacherS,true);
            try
            {
               // If prepareStatement itself threw, ps is still null, so close() throws and the
               // inner catch still returns null.
               ps.close();
               ps = null;
               return null;
            }
            catch (Exception closeps2)
            {
               return null;
            }
         }
         // first() moves the cursor onto row one, so callers must read the current row before
         // calling next(), or the first student is skipped. Returns null for an empty result, so
         // null means both "no students" and "error".
         if (!clickRS.first())
            return null;
         return clickRS;
      }
      catch (Exception getstusscheddetinfo)
      {
         System.out.println("exception getstusscheddetinfo in method 'getstusclicked' is:  "
               + getstusscheddetinfo);
         myDialog = new showDialog(getContentPane(),
               "Problem reading in students for the cell you clicked.\n\nERROR:\n\n"
               + getstusscheddetinfo,true);
         return null;
      }
   }
   
   /**
    * Builds a separate detail window listing the students behind a clicked summary cell. Each
    * element of myselvectorV is one row whose six cells follow the headers NO, SIDNO, NAME, GD, E,
    * G. Only one detail window exists at a time: any previous one is disposed first.
    */
   void createDetScreenTable(Vector myselvectorV, String headernameS, String teaClickedS, String schClickedS)
   {
      try
      {
         // size() is never negative, so this never returns; an empty vector yields a window with
         // an empty table.
         if (myselvectorV.size() < 0)
            return;
         if (schClickedS == null)
            schClickedS = "";
         schClickedS = schClickedS.trim();
         // prtschS and detprtheaderS are kept in fields so the Print button can reuse this school
         // and title after this method returns.
         prtschS = schClickedS;
         String colinfoS = "";
         if (headernameS.equals("TEACHER") || headernameS.equals("TOT"))
            colinfoS = "And All Students";
         else if (headernameS.equals("S1"))
            colinfoS = "And Semester 1";
         else if (headernameS.equals("S2"))
            colinfoS = "And Semester 2";
         else if (headernameS.equals("S3"))
            colinfoS = "And Semester 3";
         else if (headernameS.equals("S4"))
            colinfoS = "And Semester 4";
         String titleS = "Student Listing For Teacher:  " + teaClickedS + " "
            + colinfoS;
         titleS = titleS.trim();
         // detprtheaderS is also set when headernameS matches none of the known headings; colinfoS
         // then stays empty and the title ends at the teacher's name.
         detprtheaderS = titleS;
         if (stuframe != null)
         {
            try
            {
               stuframe.setVisible(false);
               stuframe.dispose();
               stuframe = null;
            }
            catch (Exception stufrmcloseex)
            {
               System.out.println("exception stufrmcloseex is:  " + stufrmcloseex);
            }
         }
         stuframe = new JFrame(titleS);
         JPanel mainstudispP = new JPanel(new BorderLayout());
         mainstudispP.setBackground(panelbg);
         JPanel tableP = new JPanel();
         tableP.setBackground(panelbg);
         JPanel topP = new JPanel(new BorderLayout());
         topP.setBackground(panelbg);
         topP.setBorder(new BevelBorder(BevelBorder.RAISED));
         JPanel botP = new JPanel();
         botP.setBackground(panelbg);
         botP.setBorder(new BevelBorder(BevelBorder.RAISED));
         Vector seldetheadersV = new Vector(6,1);
         seldetheadersV.addElement("NO");
         seldetheadersV.addElement("SIDNO");
         seldetheadersV.addElement("NAME");
         seldetheadersV.addElement("GD");
         seldetheadersV.addElement("E");
         seldetheadersV.addElement("G");
         TableModel model = new DefaultTableModel(myselvectorV,seldetheadersV);
         TableSorter tmpSorter = new TableSorter(model);
         mystuTable = new JTable(tmpSorter);
         // Header clicks re-sort through TableSorter, so view rows can differ from model rows.
         // getValueAt on the JTable below reads view rows, which matches the row the user sees.
         tmpSorter.addMouseListenerToHeaderInTable(mystuTable);
         // Column reordering is disabled because the click handler and the width settings locate
         // SIDNO, NAME and GD by fixed indexes 1, 2 and 3.
         mystuTable.getTableHeader().setReorderingAllowed(false);
         mystuTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         // 20 and 30 are the ScrollPaneConstants values for a vertical bar as needed and a
         // horizontal bar as needed.
         JScrollPane stutableScroll = new JScrollPane(mystuTable,20,30);
         mystuTable.setPreferredScrollableViewportSize(new Dimension(500,375));
         // ADD MouseListener
         MouseAdapter ma = new MouseAdapter()
         {
            public void mousePressed(MouseEvent e)
            {
               try
               {
                  int selectedRowI = mystuTable.getSelectedRow();
                  int colClickedI = mystuTable.getSelectedColumn();
                  if (selectedRowI > -1)
                  {
                     // Only the SIDNO and NAME columns open the gray box; clicks on the other
                     // columns are ignored.
                     if (colClickedI == 1 || colClickedI == 2)
                     {
                        try
                        {
                           String useryrS = schoolYearS;
                           if (useryrS == null)
                              useryrS = "";
                           useryrS = useryrS.trim();
                           String tmpschS = schoolNumberS;
                           if (tmpschS == null)
                              tmpschS = "";
                           tmpschS = tmpschS.trim();
                           String tmpdistS = schoolDistrictS;
                           if (tmpdistS == null)
                              tmpdistS = "";
                           tmpdistS = tmpdistS.trim();
                           // getValueAt on an empty cell returns null, so toString() throws here
                           // and the outer catch shows its dialog; the null checks that follow
                           // never fire for that case.
                           String mysidS = mystuTable.getValueAt(selectedRowI,1).toString();
                           if (mysidS == null)
                              mysidS = "";
                           mysidS = mysidS.trim();
                           String nameS = mystuTable.getValueAt(selectedRowI,2).toString();
                           if (nameS == null)
                              nameS = "";
                           nameS = nameS.trim();
                           String mygdS = mystuTable.getValueAt(selectedRowI,3).toString();
                           if (mygdS == null)
                              mygdS = "";
                           mygdS = mygdS.trim();
                           if (!nameS.equals(""))
                           {
                              String lnameS = "",fnameS = "", mnameS = "";
                              // NAME is expected as "Last, First Middle". For "Doe, Jane Ann" this
                              // gives Doe, Jane and Ann. Without a comma the whole text becomes
                              // the last name; without a space after the comma there is no middle
                              // name.
                              int commalocI = nameS.indexOf(",",0);
                              if (commalocI >= 0 )
                              {
                                 lnameS = nameS.substring(0,commalocI);
                                 lnameS = lnameS.trim();
                                 String restS = nameS.substring(commalocI + 1,nameS.length());
                                 restS = restS.trim();
                                 int spclocI = restS.indexOf(" ",0);
                                 if (spclocI >= 0 )
                                 {
                                    fnameS = restS.substring(0,spclocI);
                                    fnameS = fnameS.trim();
                                    mnameS = restS.substring(spclocI + 1,restS.length());
                                    mnameS = mnameS.trim();
                                 }
                                 else
                                    fnameS = restS;
                              }
                              else
                                 lnameS = nameS;
                              try
                              {
                                 // The first and middle names are joined with single spaces even
                                 // when empty, so "Doe" alone passes "Doe  " with trailing blanks.
                                 new AtPopupGrayBox(lnameS + " " + fnameS + " " + mnameS,
                                       mysidS,mygdS,useryrS,false,false,master,tmpdistS,tmpschS);
                              }
                              catch (Exception showgboxex)
                              {
                                 System.out.println("exception showgboxex is:  " + showgboxex);
                                 myDialog = new showDialog(stuframe.getContentPane(),
                                    "Problem showing the 'gray box'",true);
                              }
                           }
                           else
                           {
                              myDialog = new showDialog(stuframe.getContentPane(),
                                 "No student name found for the row you\nclicked on.",true);
                           }
                        }
                        catch (Exception showboxex)
                        {
                           System.out.println("exception showboxex is:  " + showboxex);
                           System.out.println("inside click action - user " +
                                 "clicked on stu detail table to show 'gray box'");
                           myDialog = new showDialog(stuframe.getContentPane(),
                              "Problem while attempting generate the 'gray box'",true);
                        }
                     }
                  }
               }
               catch (Exception stutableclickex)
               {
                  System.out.println("exception stutableclickex is:  " + stutableclickex);
                  System.out.println("user clicked on stu detail table to show 'gray box'");
                  myDialog = new showDialog(stuframe.getContentPane(),
                     "Problem occurred while attempting to show the 'gray box'",true);
               }
            }
         };
         mystuTable.addMouseListener(ma);
         try
         {
            TableColumn column = null;
            Component comp = null;
            mystuTable.getModel().getColumnCount();
            mystuTable.sizeColumnsToFit(0);
            // Widths are keyed on getModelIndex, so they stay with the right data even if the view
            // order were changed. A null column returns from the whole method before the frame is
            // shown.
            for (int ii = 0; ii < mystuTable.getModel().getColumnCount(); ii++)
            {
               // Get the column object
               column = mystuTable.getColumnModel().getColumn(ii);
               if (column == null)
                  return;
               // Create a new table cell renderer
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
               if (column.getModelIndex() == 0)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(300);
                  column.setPreferredWidth(20); // width of column
                  column.setWidth(20); // width of column
                  renderer.setToolTipText("student counter");
                  column.setCellRenderer(renderer);
               }
               else if (column.getModelIndex() == 1)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(300);
                  column.setPreferredWidth(80); // width of column
                  column.setWidth(80); // width of column
                  renderer.setToolTipText("student's sidno - click for the 'gray box'");
                  column.setCellRenderer(renderer);
               }
               else if (column.getModelIndex() == 2)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(600);
                  column.setPreferredWidth(330); // width of column
                  column.setWidth(330); // width of column
                  renderer.setToolTipText("student's name - click for the 'gray box'");
                  column.setCellRenderer(renderer);
               }
               else if (column.getModelIndex() == 3)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(300);
                  column.setPreferredWidth(30); // width of column
                  column.setWidth(30); // width of column
                  renderer.setToolTipText("student's grade");
                  column.setCellRenderer(renderer);
               }
               else if (column.getModelIndex() == 4)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(300);
                  column.setPreferredWidth(20); // width of column
                  column.setWidth(20); // width of column
                  renderer.setToolTipText("student's ethnic code");
                  column.setCellRenderer(renderer);
               }
               else if (column.getModelIndex() == 5)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(300);
                  column.setPreferredWidth(20); // width of column
                  column.setWidth(20); // width of column
                  renderer.setToolTipText("student's gender");
                  column.setCellRenderer(renderer);
               }
               else
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(300);
                  column.setPreferredWidth(5); // width of column
                  column.setWidth(5); // width of column
               }
            }
         }
         catch (Exception e)
         {
            System.out.println("setting column sizes for 'mystuTable' " +
               ", Exception e is: " + e);
         }
         miscButton stuokB = new miscButton("Ok");
         stuokB.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               stuframe.setVisible(false);
               stuframe.dispose();
               stuframe = null;
            }
         });
         miscButton stuprintB = new miscButton("Print");
         stuprintB.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               // Resets the page state so each print of the detail list starts at page zero from
               // the first row; printdetailBool switches printing to this detail table.
               PageCount = 0;
               lastRowPrintedI = -1;
               printdetailBool = true;
               FullPrintJob();
            }
         });
         botP.add(stuokB,null);
         botP.add(stuprintB,null);
         topP.add(tableP,BorderLayout.NORTH);
         mainstudispP.add(topP,BorderLayout.NORTH);
         mainstudispP.add(botP,BorderLayout.SOUTH);
         tableP.add(stutableScroll,null);
         tableP.revalidate();
         tableP.repaint();
         stuframe.getContentPane().add(mainstudispP,null);
         stuframe.setSize(new Dimension(550,490));
         stuframe.setLocation(100,25);
         stuframe.setVisible(true);
         return;
      }
      catch (Exception createdetscreenex)
      {
         System.out.println("in method 'createDetScreenTable' " +
            "exception creatdetscreenex is:  " + createdetscreenex);
         myDialog = new showDialog(thisPane,
            "Problem occurred while generating the detail screen",true);
         return;
      }
   }
   
      // THIS METHOD RETURNS THE COLUMN WITH THE HEADER GIVEN IN
      // 'headerS'.
   int getColNumByHeadName(String headerS)
   {
      try
      {
         if (headerS == null)
            headerS = "";
         headerS = headerS.trim();
         if (!headerS.equals(""))
         {
            try
            {
               if (myTable.getColumnCount() > 0)
               {
                  for (int nextCol = 0; nextCol < myTable.getColumnCount(); nextCol++)
                  {
                     // getColumnName uses view order, so the index returned is a view column
                     // index.
                     String nextHeaderS = myTable.getColumnName(nextCol);
                     if (nextHeaderS == null)
                        nextHeaderS = "";
                     nextHeaderS = nextHeaderS.trim();
                     if (nextHeaderS.equals(headerS))
                        return nextCol;
                  }
                  System.out.println("No matching column was found in " +
                     "method 'getColNumByHeadName' of 'scResoSemeSummCount', returning -1:");
                  return -1;
               }
               else
                  return -1;
            }
            catch (Exception ee1)
            {
               System.out.println("Unable to process the HeaderTable in " +
                  "method 'getColNumByHeadName' of 'scResoSemeSummCount', returning -1:" + "\n exception is: \n" + ee1);
               return -1;
            }
         }
         else
            return -1;
      }
      catch (Exception ee)
      {
         System.out.println("Unable to get the column number in " +
            "method 'getColNumByHeadName' of 'scResoSemeSummCount', returning -1:" + "\n exception is: \n" + ee);
         return -1;
      }
   }       
}
