package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scCoursestateDBaseLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class scVocationalEducationMFPCounts extends JFrame 
{
   PCLDataLink dlink;           
   String schoolYearS;
   String schoolDistrictS;
   String schoolNumberS;   
   Color panelbg;
 
   JTable schselTable;

   //for inschnumS, use any value from school to school number.  if returns
   //blank then something was wrong with schNumS.
   String getschoolname(String inschnumS, Vector intschoolsV)
   {
      // Returns "" when the number is blank or not in the list. Each element of intschoolsV must
      // be a Vector holding the number at index 0 and the name at index 1.
      String retS = "";

      try
      {
         //bad data check for inschnumS
         if (inschnumS == null) { inschnumS = ""; }
         inschnumS = inschnumS.trim();
         if (inschnumS.equals("")) { return ""; }

         //loop through school list vector and return name where school number matches
         if (intschoolsV.size() > 0)
         {
            for(int sI=0; sI < intschoolsV.size(); sI++)
            {
               Vector tmpV = (Vector)intschoolsV.elementAt(sI);

               String tschnumS = tmpV.elementAt(0).toString();

               if (tschnumS == null) { tschnumS = ""; }
               tschnumS = tschnumS.trim();

               // Numbers are compared after trimming, so " 12" matches "12". The first match wins.
               if (tschnumS.equals(inschnumS))
               {
                  //this is it - set return value to school name and jump out
                  retS = tmpV.elementAt(1).toString();
                  break;
               }
            }
         }
      }
      catch(Exception getschname)
      {
         getschname.printStackTrace();
         System.out.println("exception getschname is:  " + getschname.toString());
      }

      if (retS == null) { retS = ""; }
      retS = retS.trim();

      return retS;
   }

   /**
    * Returns the value rounded to one decimal place as text, always containing a decimal point. A
    * zero result is returned as "". Exceptions are caught, and the raw float text is used instead.
    */
   String formatForStrPercent(float wpercR)
   {
      String returnS = "";

      try
      {
         returnS = String.valueOf(wpercR);

         //round to one digit to the right of the decimal
         //cut the value to 2 digits right of the decimal, take the hundredths digit
         //and if it is > 4, add .1 before cutting to one digit
         float formpercF = wpercR;     

         String percS = String.valueOf(formpercF);
            // percS comes from String.valueOf on a primitive float, so it is never null and this
            // branch never runs.
            if (percS == null) { percS = percS.trim(); }

         if (percS.equals(""))
         {
            //do nothing, leave value blank
         }
         else
         {
            //we have a value: check the little things
            String tpercS = String.valueOf(formpercF);
            tpercS = tpercS.trim();

            int decLocI = tpercS.indexOf(".",0);   
   
            String hundS = "0";
            if (decLocI > -1) 
            {
               // Scientific notation from String.valueOf, such as "1.0E-4", puts "0E-4" here.
               // Cutting it to "1.0E" then makes Float.valueOf throw, and the catch falls back to
               // the raw String.valueOf text.
               String remainderS = tpercS.substring(decLocI + 1,tpercS.length());
                  if (remainderS == null) { remainderS = ""; }
                  remainderS = remainderS.trim();

               if (remainderS.length() > 1) 
               {
                  if (remainderS.length() > 2) 
                  { 
                     tpercS = tpercS.substring(0,decLocI + 3);     
                  }

                  // When there is exactly one decimal digit, hundS stays "0", so a value like 7.5
                  // is never bumped upward.
                  hundS = tpercS.substring(tpercS.length() - 1,tpercS.length());
               }
            }
            else
            {
               //number has no decimal and we need one - add it with one 0 
               tpercS = tpercS + ".0";               
            }
   
            // Worked example: 12.345 is cut to "12.34", so the hundredths digit is 4 and there is
            // no bump. 12.36 becomes "12.36" with hundredths 6, so .1 is added, giving 12.46, and
            // the final cut gives "12.4". Only the hundredths digit decides, and the thousandths
            // are dropped first.
            float tpercF = Float.valueOf(tpercS).floatValue();
   
            int hundI = Integer.parseInt(hundS);
            // Adding .1 in float arithmetic can produce extra trailing digits, such as
            // 12.46000001. The second pass below cuts the result back to one decimal place.
            if (hundI > 4) { tpercF = tpercF + (float).1; }
   
            //now reformat written number string - make sure decimal exists
            //and also strip off extra digits after the 1st decimal 
            //which may have been added in the += above
            returnS = String.valueOf(tpercF);
            returnS = returnS.trim();

            //check for decimals and add one if not exists
            //also check for 1 decimal place only

            decLocI = returnS.indexOf(".",0);   
            if (decLocI > -1) 
            {
               String remainderS = returnS.substring(decLocI + 1,returnS.length());
                  if (remainderS == null) { remainderS = ""; }
                  remainderS = remainderS.trim();

               if (remainderS.length() > 1) 
               {
                  returnS = returnS.substring(0, decLocI + 2); 
               }
            }
            else
            {
               //number has no decimal and we need one - add it with one 0 
               returnS = returnS + ".0";
            }
         }
      } 
      catch(Exception formatdecerr)
      {
         formatdecerr.printStackTrace();
         System.out.println("in method formatForStrPercent, exception rounder is:  " + formatdecerr.toString());   

         //if error then set def value
         returnS = String.valueOf(wpercR);      
      }

      //check to see if percentage is zero - if yes, then set returnS to blank
      try
      {
         if (!returnS.equals(""))
         {
            float tfltF = Float.valueOf(returnS).floatValue();
            // This test is true for 0 and also for any value small enough to vanish when added to
            // 1 in float precision. Both cases are shown as blank rather than "0.0".
            if (tfltF + (float)1 == (float)1) { returnS = ""; }
         }
      }
      catch(Exception zeroparse)
      {
         zeroparse.printStackTrace();
         System.out.println("in method formatForStrPercent, exception zeroparse is:  " + zeroparse.toString());
      }

      return returnS;
   }

   void createScreensSchSelTable(JPanel inschselP, JScrollPane inselSchTblScroll,
                                 Container inPane)
   {
      try
      {
         //1.  CREATE THE SOURCE DATA VECTOR FOR THIS TABLE
         Vector selSchHeadersV = new Vector(1,1);
         selSchHeadersV.addElement("Sel");
         selSchHeadersV.addElement("Sch");
         selSchHeadersV.addElement("Name");

         //2.  NOW GATHER UP THE INFO FOR POPULATING THE MAIN DATA TABLE
         Vector tablesInfoV = new Vector(1,1);

            try
            {
               Vector schoolsV = getSchools(schoolYearS, schoolDistrictS, inPane);
                  if (schoolsV == null) { schoolsV = new Vector(1,1); }

               if (schoolsV.size() > 0)
               {
                  for(int sI=0; sI < schoolsV.size(); sI++)
                  {
                     Vector cV = (Vector)schoolsV.elementAt(sI);

                     String snumS = cV.elementAt(0).toString();
                     String snameS = cV.elementAt(1).toString();

                     if (snumS == null) { snumS = ""; }
                     snumS = snumS.trim();

                     if (snameS == null) { snameS = ""; }
                     snameS = snameS.trim();

                     //...then only add this school if user is on 700 or if it's the user's school
                     if ((schoolNumberS.equals("700")) ||  //if user on 700, they add all schools
                         (!schoolNumberS.equals("700") && snumS.equals(schoolNumberS))) //add user school if user not on 700
                     {
                        //...then add to school selection table
                        Vector tV = new Vector(1,1);
                        // Every listed school starts out checked.
                        tV.addElement(new Boolean(true));
                        tV.addElement(snumS);
                        tV.addElement(snameS);

                        tablesInfoV.addElement(tV);
                        tV = null;                  
                     }
                  } //end of school loop
               }
            }
            catch(Exception buildschvec)
            {
               buildschvec.printStackTrace();
               System.out.println("exception buildschvec is:  " + buildschvec.toString());
            }

         if (tablesInfoV == null) { tablesInfoV = new Vector(1,1); }
         // The table always gets at least one row. When there are no schools, that row is
         // unchecked and blank, so the model and column setup below never run against zero rows.
         if (tablesInfoV.size() < 1)
         {
            //no records for table to display.  put in blank values
            Vector colsV = new Vector(1,1);
               colsV.addElement(new Boolean(false));
               colsV.addElement("");
               colsV.addElement("");
            tablesInfoV.addElement(colsV);
            colsV = null;
         }

         //3.  DROP ANY CURRENT SCHOOL SELECTION TABLE
         try { inschselP.removeAll(); } catch(Exception scrollRmEx) { }
         schselTable.removeAll();
         inschselP.revalidate();
         inschselP.repaint();

         //4.  CREATE THE NEW TABLE MODEL AND DUMP THE JTABLE
         scVocEducMFPCntTblModel schselModel = new scVocEducMFPCntTblModel(tablesInfoV,selSchHeadersV,tablesInfoV.size(),selSchHeadersV.size());
         schselTable = new JTable(schselModel);
         schselTable.getTableHeader().setReorderingAllowed(false);
         schselTable.setCellSelectionEnabled(true);
         schselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
         // Auto-resize must be off before the column widths in step 5 are set, or JTable would
         // redistribute them.
         schselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);    

         //set table and scroll properties
         inselSchTblScroll = new JScrollPane
            (schselTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         inselSchTblScroll.setBackground(panelbg);
         schselTable.setPreferredScrollableViewportSize(new Dimension(100,100));
  
         //mouse listener for checking/unchecking
         schselTable.addMouseListener(new MouseAdapter()
         {
            // Any press toggles the check in column 0 of the selected row, whichever column was
            // clicked. The cells are not editable, so this listener is the only way to change a
            // selection.
            public void mousePressed(MouseEvent e)
            {
               try
               {
                  int selectedRowI = schselTable.getSelectedRow();
                  if (selectedRowI > -1)
                  {
                     String tmpS = schselTable.getValueAt(selectedRowI,0).toString();
                     if (tmpS == null) { tmpS = ""; }
                     tmpS = tmpS.trim();

                     // Column 0 holds a Boolean, so toString yields "true" or "false". Anything
                     // other than "false" is treated as checked and flips to unchecked.
                     if (tmpS.trim().equals("false"))
                     {
                        schselTable.setValueAt(new Boolean(true),selectedRowI,0);
                     }
                     else
                     {
                        schselTable.setValueAt(new Boolean(false),selectedRowI,0);
                     }                     
                  }
               }
               catch(Exception valChEx)
               {
                  valChEx.printStackTrace();
                  System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx.toString());
                  System.out.println("unable to toggle the tea sel column");
               }
            }   
         });

         //5.  WRITE TABLE COLUMN PROPERTIES - AFTER SETTING AUTORESIZEMODE JTable.AUTO_RESIZE_OFF
         TableColumn column;
         DefaultTableCellRenderer renderer;

         column = schselTable.getColumnModel().getColumn(0);
            renderer = new DefaultTableCellRenderer();
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20); 
            column.setWidth(20);                     

         column = schselTable.getColumnModel().getColumn(1);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("school number from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);

         column = schselTable.getColumnModel().getColumn(2);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("school name from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(500);
            column.setPreferredWidth(200);           
            column.setWidth(200);

         //6.  REFRESH THE MAIN SCROLL PANE, PANEL, AND DIALOG
         try { inschselP.add(inselSchTblScroll); } catch(Exception addscrollRmEx) 
         { 
            addscrollRmEx.printStackTrace();
            System.out.println("in 'createScreensSchSelTable', exception addscrollRmEx is:  " + addscrollRmEx.toString());
         }
         inschselP.revalidate();
         inschselP.repaint();

         inschselP.setVisible(true);
         inselSchTblScroll.setVisible(true);
         inselSchTblScroll.setBackground(panelbg);
         schselTable.setVisible(true);
      }
      catch(Exception showschseltbl)
      {
         showschseltbl.printStackTrace();
         System.out.println("in 'createScreensSchSelTable', exception showschseltbl is: " + showschseltbl.toString());

         JOptionPane.showMessageDialog(null,"Unable to show the school selection table.\n\nERROR:\n\n"
            + showschseltbl.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
      }
   }

   class scVocEducMFPCntTblModel extends AbstractTableModel 
   {
      public scVocEducMFPCntTblModel(Vector dataSource,
                              Vector headers,
                              int numTableRows,
                              int numTableCols) 
      {
         obj = dataSource;
         h = headers;
         numRowsI = numTableRows;
         numColsI = numTableCols;
      }

      /**
       * Editing is blocked so that clicks reach the mouse listener instead of opening a checkbox
       * editor that would toggle the value a second time.
       */
      public boolean isCellEditable(int row,int col) 
      {          
         //no cells are editable; the selection column is toggled by the mouse listener

         boolean returnBool = false;        
         return returnBool;
      }
    
      public int getRowCount()
      {
         return numRowsI;
      } 

      public int getColumnCount() 
      {
         return numColsI;
      }

      public Object getValueAt(int row, int col) 
      {
         return ((Vector)obj.elementAt(row)).elementAt(col);
      }

      public void setValueAt(Object tblObj, int myRowI, int myColI) 
      {
         try
         {
            //1.  SET THE DATA ELEMENT IN THE VECTOR REPRESENTING THE
            //    TABLE MODEL AS SPECIFIED BY THE PRESENT ROW/COLUMN COORDS.
            Object tmpObj = null;
            tmpObj = tblObj;

               String tmpS = "";
               if(tmpObj != null)
               {
                  tmpS = tmpObj.toString();
               }
               else
               {
                  tmpS = "";
               }

               if (tmpS == null) { tmpS = ""; }
               tmpS = tmpS.trim();

            if (myColI == 0)
            {
               // In column 0, anything other than the text "true", including null, is stored as
               // Boolean false. This keeps the value consistent with getColumnClass.
               if (!tmpS.equals("true")) { tmpS = "false"; }

               if (tmpS.equals("false")) 
               { 
                  tmpObj = new Boolean(false);
               }
               else
               {
                  tmpObj = new Boolean(true); 
               }
            }
            else
            {
               // In every other column the stored value becomes the trimmed string form, and a
               // null value becomes "".
               tmpObj = tmpS;
            }         

            //SOMEDAY, PUT CHECKS HERE TO VALIDATE EACH COLUMN'S DATA BEFORE
            //WRITING TO THE TABLE DATA VECTOR.
            Vector tmpV = new Vector(1,1);
            tmpV = (Vector)obj.elementAt(myRowI);
            tmpV.setElementAt(tmpObj,myColI);
            obj.setElementAt(tmpV,myRowI);

            //2.  UPDATE THE SCREEN TABLE WITH THE UPDATED DATA
            try { fireTableCellUpdated(myRowI,myColI); } 
            catch (Exception e)
            {
               System.out.println(e);
               System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
            }
         }
         catch(Exception setValueEx)
         {
            setValueEx.toString();
            System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  " + setValueEx.toString());
         }
      }

      /**
       * Declaring column 0 as Boolean makes JTable draw it as a checkbox.
       */
      public Class getColumnClass(int col) 
      {
         Class returnClass = String.class;

         if (col == 0) { returnClass = Boolean.class; }
         return returnClass;
      }

      public String getColumnName(int col) 
      {
         return h.elementAt(col).toString();
      }
    
      Vector obj = new Vector(1,1);
      Vector h = new Vector(1,1);
      int numRowsI;
      int numColsI;
   }

   /**
    * inschlistS is placed directly into an SQL IN list, so the caller must pass quoted,
    * comma-separated school numbers. Blank means no school filter.
    */
   HashMap getVocCourses(String inschlistS)
   {
      HashMap returnHM = new HashMap();

      try
      {
         if (inschlistS == null) { inschlistS = ""; }
         inschlistS = inschlistS.trim();

         //only retrieve the vocational coded courses for this selection dialog 
         Vector voccdsV = new Vector(1,1);

            //get the vocational code identifiers
            String vocidentS = ""; 
               
            try
            {
               scCoursestateDBaseLogic slogic = new scCoursestateDBaseLogic();
               PamsData vocPD = slogic.getVocationalCodeIdentifiers();

               slogic = null;

               if ((vocPD != null) && (vocPD.getRowCount() > 0))
               {
                  voccdsV = vocPD.get_ROWS();

                  if (voccdsV == null) { voccdsV = new Vector(1,1); }
               }
               vocPD = null;

               vocidentS = "";
            }
            catch(Exception gvcodes)
            {
               gvcodes.printStackTrace();            
               new showDialog(this.getContentPane(),"Problem gathering the vocational codes.\n\n" + gvcodes.toString(),true);
               JOptionPane.showMessageDialog(null,"Problem gathering the vocational codes."
                                            + "\n\n" + gvcodes.toString(),"No Vocational Codes Found",JOptionPane.INFORMATION_MESSAGE);
               // Any failure to read the codes shows a message twice, once through showDialog and
               // once through JOptionPane, then returns an empty map.
               return new HashMap();
            }

            try
            {
               for (int i=0; i < voccdsV.size(); i++)
               {
                  String vcdS = voccdsV.elementAt(i).toString();
                     if (vcdS == null) { vcdS = ""; }
                     vcdS = vcdS.trim();

                  if (!vcdS.equals(""))
                  {
                     if (!vocidentS.equals("")) { vocidentS = vocidentS + ","; }
                     vocidentS = vocidentS + vcdS;
                  }
               }
            }
            catch(Exception gident)
            {
               gident.printStackTrace();
            }

            // Without at least one code, the IN clause built below would be empty and invalid SQL,
            // so the method stops here.
            if (vocidentS.equals(""))
            {
               JOptionPane.showMessageDialog(null,"Problem generating the list of vocational code identifiers.","No Vocational Codes Available",JOptionPane.INFORMATION_MESSAGE);  
               return new HashMap();
            }

            //get a formatted list
            vocidentS = StringUtil.formatCSV(vocidentS,false);
            if (vocidentS == null) { vocidentS = ""; }
               vocidentS = vocidentS.trim();

         vocidentS = vocidentS.trim();

         String selS = "select distinct cocorcode,cogdfrom,cocorlocal,cocredit,cocorstate ";              
             selS = selS + "from courses where (cocomm not like '%O%' or cocomm is null) "+
                           "and (codistrict=? or codistrict='' or codistrict is null) ";
             // This compares the first two characters of the course code against the formatted
             // identifier list.
             selS = selS + "and (substr(cocorcode,1,2) in (" + vocidentS + ")) ";
            if (!inschlistS.equals("")) 
            {
               // Courses for school 700, or with no school at all, are always included alongside
               // the selected schools.
               selS = selS + "and (coschool in (" + inschlistS + ") or coschool='700' or " +
                             "coschool is null or coschool = '') ";
            }      
         selS = selS + "order by cocorlocal,cogdfrom";

         PreparedStatement sPS = dlink.prepareStatement(selS,false);
            sPS.setString(1,schoolDistrictS);
         ResultSet sRS = sPS.executeQuery();
         // first() needs a scrollable result set, which is presumably what dlink.prepareStatement
         // is relied on to provide.
         if ((sRS != null) && (sRS.first()))
         {
            do 
            {
               String stcodeS = sRS.getString("cocorcode");     //state code
                  if (stcodeS == null) { stcodeS = ""; }
                  stcodeS = stcodeS.trim();

               if (!stcodeS.equals(""))
               {
                  String gdS = sRS.getString("cogdfrom");      //grade 
                  String crsS = sRS.getString("cocorlocal");   //local code / course name
                  String credS = sRS.getString("cocredit");    //credit
                  String statenameS = sRS.getString("cocorstate");  //state name
                  String schS = "";

                  if (gdS == null) { gdS = ""; }
                     gdS = gdS.trim();

                  //add 0 to gd if appropriate
                  if ((!gdS.equals("")) && (gdS.length() < 2))
                  {
                     gdS = "0" + gdS;
                  }

                  if (crsS == null) { crsS = ""; }
                     crsS = crsS.trim();

                  if (credS == null) { credS = ""; }
                     credS = credS.trim();

                  //get the state name
                  try
                  {
                     //this section performed to get the mstate name as written in coursestate file
                     selS = "select cocorstate from coursestate where cocode=?";

                     // sPS is reused for the per-course lookup. The outer result set is still
                     // being iterated, and that works only if the driver keeps sRS open after its
                     // statement reference is replaced.
                     sPS = dlink.prepareStatement(selS,false);
                        sPS.setString(1,stcodeS);
                           ResultSet cRS = sPS.executeQuery();
                        if ((cRS != null) && (cRS.first()))
                        {               
                           String mstnameS = cRS.getString("cocorstate");
                              if (mstnameS == null) { mstnameS = ""; }
                              mstnameS = mstnameS.trim();                                                
                           // The coursestate name overrides the courses value only when it is
                           // non-blank.
                           if (!mstnameS.equals("")) { statenameS = mstnameS; }
                        }
                     cRS = null;
                  }
                  catch(Exception getstname)
                  {
                     getstname.printStackTrace();
                     System.out.println("in method 'getVocCourse', exception 'getstname' is:  " + getstname.toString());
                  }
   
                  if (statenameS == null) { statenameS = ""; }
                     statenameS = statenameS.trim();

                  // The key is local code plus grade. A duplicate key, for example from the same
                  // course at a different credit, overwrites the earlier entry, and the last row
                  // read wins.
                  String keyS = crsS + gdS;

                  Vector cinfoV = new Vector(1,1);
                     cinfoV.add(crsS);           //0         
                     cinfoV.add(gdS);            //1
                     cinfoV.add(credS);          //2
                     cinfoV.add(statenameS);     //3
                     cinfoV.add(stcodeS);        //4
                     cinfoV.add(schS);           //5
   
                  returnHM.put(keyS,cinfoV);   

                  keyS = null;
                  cinfoV = null;
               }
            } while(sRS.next());
            sRS = null;
         }
         else
         {
            JOptionPane.showMessageDialog(null,"No active course records were found for district " 
               + schoolDistrictS,"NO COURSE RECORDS FOUND",JOptionPane.INFORMATION_MESSAGE);
         }
      }
      catch(Exception getcrseserr)
      {
         getcrseserr.printStackTrace();
         System.out.println("in method 'getVocCourses', exception getcrseserr is:  " + getcrseserr.toString());

         JOptionPane.showMessageDialog(null,"Problem selecting the course master records.\n\nERROR:\n\n"
            + getcrseserr.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
      }

      return returnHM;
   }

   //check to make sure selected fromgd is not greater than selected togd
   //if so, reset the from grade to the to grade
   void testGdCombo(JComboBox ingdFCB, JComboBox ingdTCB)
   {
      try
      {
         String tstugdFromS = ingdFCB.getSelectedItem().toString();
         String tstugdToS = ingdTCB.getSelectedItem().toString();

         if (tstugdFromS == null) { tstugdFromS = ""; }
            tstugdFromS = tstugdFromS.trim();

         if (tstugdToS == null) { tstugdToS = ""; }
            tstugdToS = tstugdToS.trim();

         // Two blank grades become "-1", which also gives the parse below a valid value.
         if (tstugdFromS.equals("") && tstugdToS.equals(""))               
         {
            //if both blank then set both to -1
            tstugdFromS = "-1";
            tstugdToS = "-1";

            ingdFCB.setSelectedItem(tstugdFromS);
            ingdTCB.setSelectedItem(tstugdToS);
         }
         else if (tstugdFromS.equals("") && !tstugdToS.equals(""))     
         {
            //then gd from is blank and gd to is selected so set gd from to gd tot
            tstugdFromS = tstugdToS;
            ingdFCB.setSelectedItem(tstugdFromS);
         }
         else if (!tstugdFromS.equals("") && tstugdToS.equals(""))   
         {
            //then gd from is selected and gd to  is blank so set gd to to gd from
            tstugdToS = tstugdFromS;
            ingdTCB.setSelectedItem(tstugdToS);            
         }

         //ok, now test
         int selgdfromI = Integer.parseInt(tstugdFromS);
         int selgdtoI = Integer.parseInt(tstugdToS);

         // If from is greater than to, from is lowered to match to. The to grade is never changed.
         if (selgdfromI > selgdtoI)
         {
            //uh-oh - reset to selected values
            try
            {
               ingdFCB.setSelectedItem(tstugdToS);
            }
            catch(Exception resetgdfromto)
            {
               System.out.println("in method 'testGdCombo', exception 'resetgdfromto' is:  " + resetgdfromto.toString());
            }            
         }
      }
      catch(Exception checkgdfromex)
      {
         System.out.println("exception checkgdfromex is:  " + checkgdfromex);
      }
   }

   void showDate(JTextField datetxt, Container inpane)
   {
      // A null result from getText would throw here, before the try, so the error dialog would not
      // appear.
      String curDateStr = datetxt.getText();

      try
      {
         //check length of str
         //if 6 or 8, then add slasles
         if (curDateStr.length() == 6)
         {
            String month = curDateStr.substring(0,2);
            String day   = curDateStr.substring(2,4);        
            String year  = curDateStr.substring(4,6);
            curDateStr = month + "/" + day + "/" + year;
         }
         if (curDateStr.length() == 8)
         {
            String month = curDateStr.substring(0,2);
            String day   = curDateStr.substring(2,4);        
            String year  = curDateStr.substring(4,8);
            curDateStr = month + "/" + day + "/" + year;
         }
         
         if (curDateStr != null) { curDateStr = curDateStr.trim(); }
         GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;    

         if (newDateStr == null) { newDateStr = ""; }
         
         FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            
         String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
         datetxt.setText(finDateStr);
      }
      catch(Exception showgetasofdateerr)
      {
         System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
         if (inpane != null)
         {
            try
            {
               new showDialog(inpane,"Unable to show the date dialog",true);
            }
            catch(Exception showasofdateerrdia)
            {            
            }
         }
      }
   }
}
