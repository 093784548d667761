package pams.atnd;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

public class atStuAtndDaysSelCodes extends JFrame {
        PCLDataLink dl = null;
        JDialog setupDialog = null;
        int screenWidthI, screenHeightI;
        String schinlistS;
        JCheckBox activeCB = null;
        PAMSComboBox yrCombo = null;
        PAMSComboBox distCombo = null;
        JDialog processDialog = null;
        JPanel processPanel, processPanel2;
        JLabel processLabel;
        JProgressBar pBar;
        genStuAtndSummaryByCodes myThread = null;
        String schoolNumberS, schoolDistrictS;
        String userDistrictS;
        String userYearS;
        String usergdFromS, usergdToS;
        String userethFromS, userethToS;
        String userGenderFromS, userGenderToS;
        String userasofdateS;
        showDialog sd = null;
        Master master = null;

       /**
        * Table model backed by a Vector of row Vectors. The row count is fixed when it is built,
        * so rows added to the data later are not shown until a new model is made.
        */
       class atStuAtndDaysSelTableModel extends AbstractTableModel {
            Vector                 columnTitles; //the title of the header of each column
            Vector                 dataEntries;  //the rows of data for the table
            int                    colCount;     //the number of columns for the table
            int                    rowCount;     //number of rows in the table

            public atStuAtndDaysSelTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {
                  dataEntries   = rowData1;
                  columnTitles  = colHeaders1;
                  colCount      = numTableCols1;
                  rowCount      = numRows1;
            }
            /**
             * Every cell is editable; edits are written straight back into the shared row Vector.
             */
            public boolean isCellEditable(int row, int col) {return true;}  
            public int getColumnCount() {return colCount;}
            public String getColumnName(int column) {
                return columnTitles.elementAt(column).toString();
            }
            public int getRowCount() {return rowCount;}
            public void setValueAt(Object value, int row, int col) {
                Vector arow=(Vector)dataEntries.elementAt(row);
                arow.setElementAt(value,col);
                fireTableCellUpdated(row, col);
            }
            public Object getValueAt(int row, int col) {
               return ((Vector)dataEntries.elementAt(row)).elementAt(col);
        }
      }

       /**
        * Same layout as the model above, a Vector of row Vectors with a fixed row count and every
        * cell editable.
        */
       class atStuAtndDaysSelRptTableModel extends AbstractTableModel {               
            Object                 data;         //array of data
            Vector                 columnTitles; //the title of the header of each column
            Vector                 dataEntries;  //the rows of data for the table
            int                    colCount;     //the number of columns for the table
            int                    rowCount;     //number of rows in the table

            public atStuAtndDaysSelRptTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {
               dataEntries   = rowData1;
               columnTitles  = colHeaders1;
               colCount      = numTableCols1;
               rowCount      = numRows1;
            }
            public boolean isCellEditable(int row, int col) {return true;}  
            public int getColumnCount() {return colCount;}
            public String getColumnName(int column) {
               return columnTitles.elementAt(column).toString();
            }
            public int getRowCount() {return rowCount;}
            public void setValueAt(Object value, int row, int col) {
               Vector arow=(Vector)dataEntries.elementAt(row);
               arow.setElementAt(value,col);
               fireTableCellUpdated(row, col);
            }
            public Object getValueAt(int row, int col) {
               return ((Vector)dataEntries.elementAt(row)).elementAt(col);
            }
       }

      /**
       * Returns the years known to the setup data, skipping missing ones; it never returns an
       * empty list when the lookup itself fails.
       */
      private Vector getYears() {
         Vector yrsV = new Vector();
         try {
             PamsData pd = SetupValue.getYears(dl);
             while (pd.next()){
                 // String.valueOf turns a null column into the text "null", which is why that text
                 // is skipped.
                 String year = String.valueOf(pd.getString("spyear")).trim();
                 if (!year.equals("null")) yrsV.add(year);
             }
         } catch (Exception e){
             // If reading years fails part way, the partial list is dropped and only the current
             // year is offered.
             yrsV.clear();
             yrsV.add(master.getSA().getCurrentYear());
         }
         return yrsV;
     }
       
     private Vector getDists() {
            Vector distV = new Vector(1,1);
            try {
                PamsData pd = SetupValue.getDistricts(dl, master.getSA());
                // Rewinds the data so districts are read from the first row even if it was read
                // before.
                pd.beforeFirst();
                while (pd.next()) distV.add(StringUtil.scrub(pd.getString("district")));
            } catch (Exception e) {
              // On failure the list falls back to the user's own district alone.
              distV.clear();
              distV.add(master.getSA().getDistrict());
            }
            return distV;
      }

     /**
      * Builds the school rows for the selected year and district and, as a side effect, fills
      * schinlistS for getStuMasterStudents. On any failure it shows a message and returns what it
      * had gathered so far.
      */
     Vector getSchools() {
            Vector schoolsV = new Vector(1,1);   
            try {
                //first, get the selected year and district to get schools for
                String yearS = ""; //get this from the yrCombo
                String distS = ""; //get this from the distCombo
                try {yearS = yrCombo.getSelectedItem().toString();} catch (Exception getselyr) {getselyr.printStackTrace();}
                try {distS = distCombo.getSelectedItem().toString();} catch (Exception getselfdist) {getselfdist.printStackTrace();}
                if (yearS == null) yearS = ""; yearS = yearS.trim();
                if (distS == null) distS = ""; distS = distS.trim();
                //get the schools from the sponsor file
                String queryS = "select distinct spschool,spname"
                   + " from sponsor where spyear=?"
                   + " and spdistrict=? "
                   + " order by spschool,spname";
                   queryS = queryS.trim();
                ResultSet sponsorSchRS = null;
                String nextSchNumS = "";
                String nextSchNameS = "";
                try {
                    PreparedStatement sponsorSchPS = dl.prepareStatement(queryS,false);
                    // Blank year or district are sent as empty strings rather than null, so the
                    // query then simply finds no schools.
                    sponsorSchPS.setString(1,yearS); sponsorSchPS.setString(2,distS);
                    sponsorSchRS = sponsorSchPS.executeQuery();
                } catch (Exception rsEx) {
                    sd = new showDialog(setupDialog.getContentPane(),"Unable to get school from sponsor file."
                      + "\n" + "Problem with the query." + "\n" + "Contact your system administrator !!!"); 
                    System.out.println("rsEx is: " + rsEx + " - in \'getSchools\'");
                    System.out.println("queryS is: " + queryS);
                    return schoolsV;
                }
                try {                   
                    // first() needs a result set that can move backwards; on an empty set it is
                    // false and no schools are added.
                    if ((sponsorSchRS != null) && (sponsorSchRS.first())) {
                        Vector colsV = new Vector(1,1);
                        // The list of quoted school numbers is reset only when the query returns
                        // at least one row; with no rows the previous list stays in place.
                        schinlistS = "";
                        do {
                            nextSchNumS = sponsorSchRS.getString("spschool");
                            if (nextSchNumS == null) nextSchNumS = ""; nextSchNumS = nextSchNumS.trim();
                            nextSchNameS = sponsorSchRS.getString("spname");
                            if (nextSchNameS == null) nextSchNameS = ""; nextSchNameS = nextSchNameS.trim();
                            //add every school if the user's school is 700, otherwise only the user's own school
                            if (!nextSchNumS.equals("")) {
                               if (!schoolNumberS.equals("700")) { 
                               if (nextSchNumS.equals(schoolNumberS)) {
                                  colsV = new Vector(1,1);
                                  // Each row holds school number, school name and the user's
                                  // district, not the district picked in the combo box.
                                  colsV.addElement(nextSchNumS); colsV.addElement(nextSchNameS); colsV.addElement(userDistrictS);
                                  schoolsV.addElement(colsV);
                                  if (schinlistS.equals("")) schinlistS = "\'" + nextSchNumS + "\'";
                                  else schinlistS = schinlistS + "," + "\'" + nextSchNumS + "\'";
                                  }}
                               else {
                                  colsV = new Vector(1,1);
                                  colsV.addElement(nextSchNumS); colsV.addElement(nextSchNameS); colsV.addElement(userDistrictS);
                                  schoolsV.addElement(colsV);
                                  if (schinlistS.equals("")) schinlistS = "\'" + nextSchNumS + "\'";
                                  else schinlistS = schinlistS + "," + "\'" + nextSchNumS + "\'";
                                  }
                               }
                            }
                        while(sponsorSchRS.next());
                        }
                    } catch (Exception processRSEx) {
                      sd = new showDialog(setupDialog.getContentPane(),"Unable to get schools for selection."
                         + "\n" + "Contact your system administrator !!!");                   
                      System.out.println("processRSEx is: " + processRSEx + " - in \'getSchools\'");
                      }
            } catch (Exception e) {            
                  sd = new showDialog(setupDialog.getContentPane(),"Unable to get school numbers."
                      + "\n" + "Contact your system administrator !!!");
                  System.out.println("Exception e is: " + e + " in - getSchools");
            }            
            return schoolsV;
      }

  //refresh the district combo box
    void refreshdistcombos() {
      try {
              Vector distsV = getDists();
              if (distsV == null) distsV = new Vector(1,1);
              if (distCombo != null) {
                 try {distCombo.removeAllItems();} catch (Exception clearoldboxlist) {System.out.println("in method \'refreshdistcombos()\', exception clearoldboxlist is:  " + clearoldboxlist.toString());}
                 }
              for (int tI = 0; tI < distsV.size(); tI++) {
                   String distnoS = distsV.elementAt(tI).toString();
                   if (distnoS == null) distnoS = ""; distnoS = distnoS.trim();
                   // Blank district numbers are skipped so the combo box never shows an empty
                   // entry.
                   if (!distnoS.equals("")) distCombo.addItem(distnoS);
                   }
              try {
                    // The school's district is preselected when known, otherwise the first entry;
                    // on an empty list setSelectedIndex throws and the catch only logs it.
                    if (!schoolDistrictS.equals("")) distCombo.setSelectedItem(schoolDistrictS);
                    else {distCombo.setSelectedIndex(0);}
                    } catch (Exception seldefnew) {System.out.println("in method \'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());}
              distCombo.repaint();
           } catch (Exception refredstbox) {System.out.println("in method \'refreshdistcombos\', exception refredstbox is:  " + refredstbox.toString());} 
      }
      
      
      /**
       * Returns the matching student rows ordered by last and first name, or null if building or
       * running the query fails, so callers must check for null.
       */
      ResultSet getStuMasterStudents(Container inpane) {     
           ResultSet returnRS = null;
           try {            
                String ethfS = userethFromS; String ethtS = userethToS;                                                          
                // Only the text before the first space is used as the ethnicity bound, e.g. "B
                // Black" becomes "B"; a value with no space is used whole.
                int spaceLocI = userethFromS.indexOf(" ",0);
                if (spaceLocI > -1) ethfS = userethFromS.substring(0,spaceLocI);
                spaceLocI = -1;
                spaceLocI = userethToS.indexOf(" ",0);
                if (spaceLocI > -1) ethtS = userethToS.substring(0,spaceLocI);

                // Ethnicity and gender bounds are ranges, and a blank or null value always
                // matches, so students without a code are never dropped. Grades are compared as
                // numbers through to_number, so "09" and "9" sort alike.
                String squeryS = "select stsidno,stlname,stfname,stmidname,stgrade,sthomeroom, stschool from stu0001 where styear=? and stdistrict=? ";
                // schinlistS comes from getSchools; when it is empty the query is not limited by
                // school at all.
                if (!schinlistS.equals("")) squeryS = squeryS + "and stschool in (" + schinlistS + ") ";
                squeryS = squeryS + "and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) and ((stethnic>=? and stethnic<=?) or (stethnic='' or stethnic is null)) and ((stgender >= ? and stgender <= ?) or (stgender = '' or stgender is null)) ";
                // This condition must match the one before setString(9) exactly, or the query will
                // have a placeholder with no value or a value with no placeholder.
                if ((!userasofdateS.equals("")) && activeCB.isSelected()) squeryS = squeryS + "and (stldate is null or stldate > to_date(?,\'MM/DD/YYYY\')) ";
                squeryS = squeryS + "order by stlname,stfname";          
           
                PreparedStatement sPS = dl.prepareStatement(squeryS, false);
                sPS.setString(1,userYearS); sPS.setString(2,userDistrictS);
                // A grade bound that is not a whole number makes parseInt throw; the catch below
                // then shows the error and the method returns null.
                sPS.setInt(3,Integer.parseInt(usergdFromS)); sPS.setInt(4,Integer.parseInt(usergdToS));
                sPS.setString(5,ethfS);
                sPS.setString(6,ethtS); sPS.setString(7,userGenderFromS); sPS.setString(8,userGenderToS);
                if ((!userasofdateS.equals("")) && activeCB.isSelected()) {sPS.setString(9,userasofdateS);} 
                System.out.println("in getStuMasterStudents, query to read in student records is:  " + sPS.toString());
                returnRS = sPS.executeQuery();            
             } catch (Exception getsturecs) {System.out.println("in method getStuMasterStudents, exception getsturecs is: " + getsturecs.toString());
                sd = new showDialog(inpane,"Problem reading the student master records.\n\nERROR:\n\n" + getsturecs.toString(),true);             
                }
           return returnRS;
           }
           
          /**
           * Hides and releases every progress component and sets the fields to null, so
           * showProcessingMsg always builds a new dialog instead of reusing an old one.
           */
          void closeprogressobjects() {
               try {
                     if (processDialog != null) {processDialog.setVisible(false); processDialog.dispose(); processDialog = null;}
                     if (processPanel != null) {processPanel.setVisible(false); processPanel = null;}                    
                     if (processPanel2 != null) {processPanel2.setVisible(false); processPanel2 = null;}                    
                     if (pBar != null) {pBar.setVisible(false); pBar = null;}                    
                     if (processLabel != null) {processLabel.setVisible(false); processLabel = null;}                   

                     repaint();
                    } catch (Exception closeprog) {System.out.println("exception closeprog is:  " + closeprog);}
               }

         /**
          * A null or blank message is replaced by a standard "please wait" text.
          */
         void showProcessingMsg(String inmsgS) {
               try {
                    // Any earlier progress dialog is closed first so only one is open at a time.
                    closeprogressobjects();
                    if (inmsgS == null) inmsgS = ""; inmsgS = inmsgS.trim();
                    if (inmsgS.equals("")) inmsgS = "Processing, please wait...";
                    processDialog = new JDialog(this, inmsgS,false);
                    // Closing the progress dialog ends the selection through stopselection.
                    processDialog.addWindowListener(new WindowAdapter() {
                         public void windowClosing(WindowEvent e) {
                                System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
                                stopselection();
                                }
                           });
                    Container tempCon = processDialog.getContentPane();
                    tempCon.setLayout(new BorderLayout());
                    JPanel mainPanel = new JPanel(new BorderLayout());
                    tempCon.add(mainPanel, "Center");
                    processPanel = new JPanel(new GridLayout(2,1));
                    processPanel2 = new JPanel(new GridLayout(1,4));
                    pBar = new JProgressBar();
                    // The bar runs from 0 to 500, so whoever updates it must scale progress into
                    // that range.
                    pBar.setMinimum(0); pBar.setMaximum(500);
                    processLabel = new JLabel();
                    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
                    processLabel.setHorizontalAlignment(SwingConstants.LEFT);
                    processPanel2.add(processLabel);
                    processPanel.add(processPanel2); processPanel.add(pBar);
                    mainPanel.add(processPanel, "Center");

                    processDialog.setResizable(false);
                    
                    int pdiaWI = 400; int pdiaHI = 75;
                    // Centres the dialog on the screen; on a 1920 by 1080 screen x is 960 - 200 =
                    // 760 and y is 540 - 37 = 503, since 75 / 2 is truncated to 37.
                    int xposI = (int)(screenWidthI / 2) - (int)(pdiaWI / 2);
                    int yposI = (int)(screenHeightI / 2) - (int)(pdiaHI / 2);
                    processDialog.setBounds(xposI,yposI,pdiaWI,pdiaHI);
                    // This applies to the main frame, not the progress dialog, so the frame
                    // ignores its close button from now on.
                    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE); //never close the window
                    processDialog.setVisible(true);
                  } catch (Exception showprogress) {System.out.println("in method showProcessingMsg, exception \'showprogressex\' is:  " + showprogress.toString());}
               }
               
         public void stopselection() {
            try {
                  closeprogressobjects();
                  // Only the reference to the worker is cleared here; the thread object is not
                  // signalled by this method.
                  myThread = null;
                 } catch (Exception threadStopEx) {System.out.println("in \'stopselection()\', exception threadStopEx is:  " + threadStopEx);
                    System.out.println("possible that the thread is still active");threadStopEx.printStackTrace();}
            }

}
