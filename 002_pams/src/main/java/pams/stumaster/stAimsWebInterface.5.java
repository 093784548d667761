package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;

public class stAimsWebInterface extends JFrame implements Runnable {

    String schoolYearS;
    String schoolDistrictS;
    String stugdFromS;
    String stugdToS;
    String fileselectedS;

    String schinlistS;

    JRadioButton activeCB;
    JTextField asOfDateT;

    boolean stu0001readBool;

    boolean debugBool;

    ResultSet stu0001RS;

    Vector teasV;

    JTable teaselTable;
    stAimswebTeaSelTableModel staimwebTeaSelTM;
    JScrollPane selTeaTblScroll;
    JPanel setupTeaselTablePanel;

     JTable myTable;

     Container thisPane;

     JFileChooser chooser;

     Color panelbg;

     showDialog myDialog;
     private PCLDataLink dlink;


     void createSetupScreenTeaSelTable(Container inpane) {
         try { 

             try {
                 setupTeaselTablePanel.remove(selTeaTblScroll);
             }
             catch (Exception remteapanel) {}

             teaselTable.removeAll();

             setupTeaselTablePanel.revalidate();
             setupTeaselTablePanel.repaint();


             //make the table
             Vector selTeaHeadersV = new Vector(1,1);
             selTeaHeadersV.addElement("SEL");
             selTeaHeadersV.addElement("HROOM TEA NAME");
             selTeaHeadersV.addElement("SCH");

             teasV = new Vector(1,1);
             if (stu0001RS != null) {
                 if (stu0001RS.first()) {
                     Vector procedV = new Vector(1,1);
                     do {
                         String teaS = stu0001RS.getString("sthomeroom");
                         String schoolnS = stu0001RS.getString("stschool");

                         //cleanup
                         if (teaS == null) teaS = "";
                         teaS = teaS.trim();
                         if (schoolnS == null) schoolnS = "";
                         schoolnS = schoolnS.trim();

                         //one row per homeroom teacher and school
                         if (! procedV.contains(teaS + schoolnS)) {
                             //set the values in the rows
                             Vector tV = new Vector(1,1);
                             tV.addElement(new Boolean(true));
                             tV.addElement(teaS);
                             tV.addElement(schoolnS);

                             //add to main vector
                             teasV.addElement(tV);
                             tV = null;
                             procedV.addElement(teaS + schoolnS);
                         }
                     } while (stu0001RS.next());
                 }
             }

             //override if empty vector
             if ((teasV == null) || (teasV.size() < 1)) {
                     teasV = new Vector(1,1);
                     Vector inscolsV = null;
                     inscolsV = new Vector(1,1);
                     inscolsV.addElement(new Boolean(false));
                     inscolsV.addElement("");
                     inscolsV.addElement("");
                     teasV.addElement(inscolsV);
                     inscolsV = null;

             }


             //build the selection table
             staimwebTeaSelTM = new stAimswebTeaSelTableModel(teasV,selTeaHeadersV,teasV.size(),selTeaHeadersV.size());
             teaselTable = new JTable(staimwebTeaSelTM);

             teaselTable.getTableHeader().setReorderingAllowed(false);
             teaselTable.setCellSelectionEnabled(true);
             teaselTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

             teaselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

             //notice, we add the table to a scrollpane of its own
             selTeaTblScroll = new JScrollPane(teaselTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
             selTeaTblScroll.setBackground(panelbg);

             //clicking a row toggles its selection column
             teaselTable.addMouseListener(new MouseAdapter() {
                 public void mousePressed(MouseEvent e){
                     try {
                              int selectedRowI = teaselTable.getSelectedRow();
                              teaselTable.getSelectedColumn();

                              if (selectedRowI > -1) {
                                  try {
                                      teaselTable.setRowSelectionInterval(selectedRowI,selectedRowI);
                                  }
                                  catch (Exception selrowEx) {}

                                  Object tmpObj = null;
                                  tmpObj = (Object)teaselTable.getValueAt(selectedRowI,0);
                                  String tmpS = "";
                                  if (tmpObj != null) {
                                      tmpS = tmpObj.toString();
                                      if (tmpS.trim().equals("false")) {
                                          teaselTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
                                      }
                                      else {
                                          teaselTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);
                                      }
                                      teaselTable.getSelectionModel().clearSelection();
                                  }
                                  else
                                  System.out.println("tmpObj was null when selected in teaselTable mouse listener");

                              } //got a selected row
                     } //end of try
                                      catch (Exception valChEx) {
                                                  System.out.println("in 'valueChanged' for teaselTable, Exception valChEx is:  " + valChEx);
                                                  System.out.println("unable to toggle the tea sel column");
                                      }
                 }
             });




             //configure the selection col
             TableColumn column = teaselTable.getColumnModel().getColumn(0);
             DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

             //set column parameters
             column.setMinWidth(0);
             column.setMaxWidth(300);
             column.setPreferredWidth(30);
             column.setWidth(30);

             //configure the teacher name col
             column = teaselTable.getColumnModel().getColumn(1);
             renderer = new DefaultTableCellRenderer();
             renderer.setToolTipText("Homeroom teacher name - select to process");
             column.setCellRenderer(renderer);

             //set column parameters
             column.setMinWidth(0);
             column.setMaxWidth(500);
             column.setPreferredWidth(190);
             column.setWidth(190);


             //configure the school col
             column = teaselTable.getColumnModel().getColumn(2);
             renderer = new DefaultTableCellRenderer();
             renderer.setToolTipText("School number from sponsor file");
             column.setCellRenderer(renderer);

             //set column parameters
             column.setMinWidth(0);
             column.setMaxWidth(300);
             column.setPreferredWidth(30);
             column.setWidth(30);


             try {
                 setupTeaselTablePanel.add(selTeaTblScroll);
             }
             catch (Exception addscrollRmEx) {
                 System.out.println("in 'createSetupScreenTeaSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
             }


             setSetupsTblsWidthHeight(teaselTable,setupTeaselTablePanel,selTeaTblScroll);


             setupTeaselTablePanel.revalidate();
             setupTeaselTablePanel.repaint();
             setupTeaselTablePanel.setVisible(true);
             selTeaTblScroll.setVisible(true);
             selTeaTblScroll.setBackground(panelbg);
             teaselTable.setVisible(true);



         }
         catch (Exception allEx) {
             allEx.printStackTrace();
             System.out.println("in 'createSetupScreenTeaSelTable', exception allEx is: " + allEx.toString());
             myDialog = new showDialog(inpane,"Unable to show the school selection table",
                 true);

         }
     }


     //stAimswebTeaSelTableModel class
     class stAimswebTeaSelTableModel extends AbstractTableModel
     {
             Vector obj = new Vector(1,1);
             Vector h = new Vector(1,1);
             int numRowsI;
             int numColsI;

             // sets the data vector and the column headings vector when the object gets created.
             public stAimswebTeaSelTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols){
                 //assign variable values
                 obj = dataSource;
                 h = headers;
                 numRowsI = numTableRows;
                 numColsI = numTableCols;
             }

             public boolean isCellEditable(int row, int col) {
                 return false;
                 }

             //Defining Number of Rows
             public int getRowCount() {	return numRowsI;}

             //Defining Number of Columns
             public int getColumnCount() {	return numColsI; }

             //Return the Value
             public Object getValueAt(int row, int col) { return ((Vector)obj.elementAt(row)).elementAt(col);}


             //allow the values to be changed
             public void setValueAt(Object tblObj,int myRowI,int myColI) {
                     try {
                             Object tmpObj = null;
                             tmpObj = tblObj;
                             String tmpS = "";
                             if (tmpObj != null) tmpS = (String)tmpObj.toString();
                             else tmpS = "";
                             if (tmpS == null) tmpS = "";
                             tmpS = tmpS.trim();

                             //clean up the Object if needed - to true or false only
                             if (myColI == 0) {
                                 if (! tmpS.equals("true")) tmpS = "false";

                                 if (tmpS.equals("false")) tmpObj = new Boolean(false);
                                 else tmpObj = new Boolean(true);
                             }
                             else tmpObj = (Object)tmpS;

                             //update the row vector in place
                             Vector tmpV = new Vector(1,1);
                             tmpV = (Vector)obj.elementAt(myRowI);

                             tmpV.setElementAt(tmpObj,myColI);
                             obj.setElementAt(tmpV,myRowI);
                             try {
                                     fireTableCellUpdated(myRowI,myColI);
                             }
                             catch (Exception schsetvalerr) {
                                 System.out.println("ERROR:  problem setting values in tea select table, exception schsetvalerr is:  " + schsetvalerr.toString());
                             }
                     }
                     catch (Exception setValueEx) {
                             System.out.println("ERROR:  problem setting values in tea select table, exception setValueEx is:  " + setValueEx.toString());
                     }
             }



             //   JTable uses this method to determine the default renderer/editor for each cell.  If we didn't implement this method,
             //   then the column with Boolean data would be renderer as a text string.


             public Class getColumnClass(int col) {
                 Class returnClass = java.lang.String.class;

                 //the selection column holds Boolean values
                 if (col == 0) returnClass = Boolean.class;

                 return returnClass;
                 }


              // returns the current column name
             // we can set the column headings for the JTable with this method
             public String getColumnName(int col)
             { return h.elementAt(col).toString();  }

 } //end of the table model class



  //this method will export the displayed table
  void exportTable(String fileselectedS) {

      try {
           int rowcntI = 0;

           //check.  Did you really pass an empty table?
           if (myTable.getModel().getRowCount() < 1) {
               new showDialog(thisPane,
                   "No records found on the screen to export !!!",true);
                   return;
           }

           //check for a table with blank records
           if (myTable.getModel().getRowCount() == 1) {

                   boolean datavalidBool = false;


                   for (int col = 0; col < myTable.getModel().getColumnCount(); col ++) {
                       String valS = (String)(myTable.getModel().getValueAt(0,col).toString());

                       //clean up values
                       if (valS == null) valS = "";
                       valS = valS.trim();

                       if (! valS.equals("")) datavalidBool = true;

                   } // end of getting values from one record, one column


                   //not so valid
                   if (! datavalidBool) {
                       new showDialog(thisPane,
                          "No information found on the screen to export !!!",true);
                          return;
                   }

           } // end of checking one record for valid information

           DisplayMessage dm =
             new DisplayMessage("Building the export file, please wait..." );



           //get the number of rows to export
           rowcntI = myTable.getModel().getRowCount();

           String fileName = chooser.getSelectedFile().getPath();

           if (fileName == null) fileName = "";
           fileName = fileName.trim();

           if (! fileName.endsWith(".txt")) fileName += ".txt";
            boolean emptyBool = true;


            FileWriter myFile  = new FileWriter(fileName);
            File outPut = new File(fileName);
            outPut.createNewFile();
            if( !outPut.isFile() )
            {
                JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\nUnable to create export out file." , "Alert" , JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            PrintWriter pw;
             try
             {
                pw = new PrintWriter( myFile );
             }
             catch( Exception printWREx ){
                JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\nUnable to write to file created." , "Alert" , JOptionPane.INFORMATION_MESSAGE);
                return;
             }


            //write the header row, if any
            StringBuffer headerSBuff = buildHeaderRow(fileselectedS,"\t");
            if (headerSBuff.length() > 0) {
                    pw.println(headerSBuff);
            }

            String lastschnumS = "XYZ";
            for( int i = 0 ; i < rowcntI; i ++ )
            {
                           //get the output line ready
                           StringBuffer outS = new StringBuffer();

                           emptyBool = true;

                           for (int col = 0; col < myTable.getModel().getColumnCount(); col ++) {

                                   //get the value out
                                   String valS = (String)(myTable.getModel().getValueAt(i,col).toString());

                                   //clean up values
                                   if (valS == null) valS = "";
                                   valS = valS.trim();

                                   //strip embedded tabs so they do not break the delimiting
                                   if (valS.indexOf("\t",0) > -1) {
                                       do {
                                               String e1S = "";
                                               String e2S = "";
                                               e1S = valS.substring(0,valS.indexOf("\t",0));
                                               e2S = valS.substring(valS.indexOf("\t",0) + 1,valS.length());
                                               valS = e1S + e2S;
                                               e1S = null;
                                               e2S = null;
                                       } while (valS.indexOf("\t",0) > -1);
                                   }

                                   //separate if not first column
                                   if (! emptyBool) {
                                      //put it together
                                      outS.append("\t" + valS);
                                   }
                                   else {
                                      emptyBool = false;
                                      outS.append(valS);
                                   }

                           } //end of getting values from one record, one column

                           //put out the row
                           pw.println( outS );
                           outS = null;



            } //end of for i = 0 loop, get rows



            //finish up
            try {
                dm.setVisible(false);
                dm.dispose();
                dm = null;
            }
            catch (Exception closedm) {}

            //finish up
            try {
                            pw.flush();
                            pw.close();
                            pw = null;
            }
            catch (Exception closeoldpw) {
                     System.out.println("in method 'exportTable()', exception closeoldpw is:  " + closeoldpw.toString());
                     closeoldpw.printStackTrace();
            }

            //get rid of extra objects
            try {
                            myFile.close();
                            myFile = null;
            }
            catch (Exception closeoldmyFile) {
                     System.out.println("in method 'exportTable()', exception closeoldmyFile is:  " + closeoldmyFile.toString());
                     closeoldmyFile.printStackTrace();
            }

            //get rid of extra objects
            try {

                            outPut = null;

            }
            catch (Exception closeoldoutPut) {
                     System.out.println("in method 'exportTable()', exception closeoldoutPut is:  " + closeoldoutPut.toString());
                     closeoldoutPut.printStackTrace();
            }


                JOptionPane.showMessageDialog(this, "File(s) Have Been Created" , "Successfully Created The File(s)" , JOptionPane.INFORMATION_MESSAGE);
                fileName = null;

      }
      catch (Exception allEx) {
                  System.out.println("in 'exportTable()', exception allEx is:  " + allEx);
                  System.out.println("unable to create the export file");
                  new showDialog(this.getContentPane(),"No export file was created",true);

      }

  }



  //this method will get the form of the header row
  StringBuffer buildHeaderRow (String fileselectedS, String delimS) {

         //make the singular row
         StringBuffer rheadSBuff = new StringBuffer();

         try {
                   if (fileselectedS == null) fileselectedS = "";
                   fileselectedS = fileselectedS.trim();

                   //headers only when a file type is selected
                   if (
                        (! fileselectedS.equals(""))
                      ) {

                                   //separate if not first column
                                   boolean emptyBool = true;

                                   for (int col = 0; col < myTable.getModel().getColumnCount(); col ++) {

                                       String hvalS = myTable.getColumnModel().getColumn(col).getHeaderValue().toString();

                                       //clean up values
                                       if (hvalS == null) hvalS = "";
                                       hvalS = hvalS.trim();

                                       //separate if not first column
                                       if (! emptyBool) {
                                          //put it together
                                          rheadSBuff.append(delimS + hvalS);
                                       }
                                       else {
                                          emptyBool = false;
                                          rheadSBuff.append(hvalS);
                                       }
                                   } //end of getting values from the table row

                   } //end of getting header for list
         }
         catch (Exception buildheadererr) {
             System.out.println("exception buildheadererr is:  " + buildheadererr.toString());
         }

         return rheadSBuff;
  } // end of building the header string





     //this method will read the JPAMS tables
     boolean readdatabases(Container inPane) {
         try {

             boolean stu0001Bool                       = false;

             if (fileselectedS.equals("Student")) stu0001Bool = true;

             //cleanup
             DisplayMessage dm =
                   new DisplayMessage("Selecting the information, please wait..." );

             PreparedStatement genPS = null;

             String selS                               = "";

             //first read student masters
             if (stu0001Bool) {

                     String asofdateS = "";
                     boolean useasofBool = false;

                     //reuse a previously read query if there is one
                     if ((! stu0001readBool) || (stu0001RS == null)) {
                             try {
                                    stu0001RS = null;
                                    selS = "select distinct sthomeroom,stschool,stsidno,stfname,stmidname,stssn,stlname,stgender,stgrade,stdistrict, date_part('month',stbirthdate) || '/' || date_part('day',stbirthdate) || '/' || date_part('year',stbirthdate) as stbirthdate, stlanguagecode,stspec0,stspec1,stspec2,stspec3,stspec4,stspec5,stspec6,stspec7,stspec8,stspec9,stfemail,stmemail,stgemail,stethnic from stu0001 where styear = '" +
                                             schoolYearS + "' and stdistrict='" + schoolDistrictS + "' " +
                                             "and (to_number(stgrade,'00')>='" + stugdFromS + "' " +
                                             "and to_number(stgrade,'00')<='" + stugdToS + "') " +
                                             "and stschool in " + schinlistS;
                                    try {
                                             if (
                                                    (activeCB.isSelected())
                                                    && (activeCB.isEnabled())
                                                 )
                                            {
                                                    asofdateS = asOfDateT.getText();
                                                    useasofBool = true;
                                            } //active records only?
                                    }
                                    catch (Exception getasofinfo) {

                                            //cleanup
                                            try {
                                                dm.setVisible(false);
                                                dm.dispose();
                                                dm = null;
                                            }
                                            catch (Exception closedm) {}

                                            System.out.println("in method 'readdatabases', exception 'getasofinfo' is:  " + getasofinfo.toString());
                                            getasofinfo.printStackTrace();
                                            myDialog = new showDialog(inPane,"Problem accessing your 'as of date'." +
                                             "\n\nERROR:\n\n" + getasofinfo.toString() ,
                                                 true);
                                            return false;
                                    }

                                    if (asofdateS == null) asofdateS = "";
                                    asofdateS = asofdateS.trim();
                                    if ((useasofBool) && (asofdateS.equals(""))) {

                                            //cleanup
                                            try {
                                                dm.setVisible(false);
                                                dm.dispose();
                                                dm = null;
                                            }
                                            catch (Exception closedm) {}

                                            myDialog = new showDialog(inPane,"Active only students was selected," +
                                             "\nbut unable to create the 'as of date'\nto use.\n",
                                                 true);
                                            return false;
                                    }

                                    if (useasofBool) selS += " and (stldate is null or stldate > to_date('" + asofdateS + "','MM/DD/YYYY')) ";

                                    //add order by
                                    selS += " order by stschool,sthomeroom,stlname,stfname";
                                    if (debugBool) System.out.println("query to get stu0001 records:  " + selS);
                                    stu0001RS = dlink.executeQuery(selS,false);
                                    stu0001readBool = true;
                             }
                             catch (Exception readstu0001err) {

                                     //cleanup
                                     try {
                                         dm.setVisible(false);
                                         dm.dispose();
                                         dm = null;
                                     }
                                     catch (Exception closedm) {}

                                     System.out.println("in method 'readdatabases', exception 'readstu0001err' is:  " + readstu0001err.toString());
                                     readstu0001err.printStackTrace();
                                     myDialog = new showDialog(inPane,"Problem reading student master records." +
                                      "\n\nERROR:\n\n" + readstu0001err.toString() ,
                                          true);
                                     return false;
                             }
                     }

                     //test if NO records found
                     if ((stu0001RS == null) || (! stu0001RS.first())) {

                             //cleanup
                             try {
                                 dm.setVisible(false);
                                 dm.dispose();
                                 dm = null;
                             }
                             catch (Exception closedm) {}

                             String msgS = "No student records were found for:" +
                                 "\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS +
                                 "\nSchool(s):  " + schinlistS +
                                 "\nGrades:  " + stugdFromS + " To " + stugdToS;
                                 if (useasofBool) msgS += "\nActive only date:  " + asofdateS;
                             myDialog = new showDialog(inPane,msgS,true);
                             return false;
                     }
             } //end of checking stu0001 switch





             //cleanup
             try {
                 dm.setVisible(false);
                 dm.dispose();
                 dm = null;
             }
             catch (Exception closedm) {}

             //release all holds on resources
             try {
                             genPS = null;

             }
             catch (Exception closegenPS) {
             }
             return true;

         }
         catch (Exception readdbases) {
                  System.out.println("in method 'readdatabases', exception 'readdbases' is:  " + readdbases.toString());
                  readdbases.printStackTrace();
                  myDialog = new showDialog(inPane,"Problem reading the required information from the\nJPAMS tables." +
                        "\n\nERROR:\n\n" + readdbases.toString() ,
                            true);
                  return false;
         }
     }




} //end of stAimsWebInterface class
