package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import pams.misc.GetCurrYear;

public class peEEOCreport extends JFrame
{
   private String subobjfunctS;
   private PCLDataLink dlink;
   private Vector myTableVector;
   private Vector myTableVector3;
   private GetCurrYear getMyYear;
   private String Year;
      private String origDistS;
      private String origSchS;
   private String District;
   private String School;
   private String DateFrom;
   private String DateTo;
   private Vector PositionV;
   private Vector FuncV;
   private Vector empV;
   private ProgressMonitor progressBar;
   private Thread sidThread;
         private boolean useCoConn = false;
      private JTable legendTable;
   private JDialog setupBox;
   private JComboBox jComboYear;
   private JComboBox jComboDistrict;
   private SteppedComboBox jComboSchool;
   private JTextField txtDateFrom;
   private JTextField txtDateTo;
   private JTextField loginidTF;
   private JTextField certtitleTF;
   private JTextField certnameTF;
   private JTextField certphoneTF;
   private JTextField certemailTF;
   JCheckBox inclSubschkNo;
   JCheckBox exclSabbaticalYes;
   private JTextField txtPosition[];
   private JTextField txtFunction[];
      private JDialog helpBox;
   private String certtitleS;
   private String certnameS;
   private String certphoneS;
   private String certemailS;

   
//------------------------- Begin draw_legend -----------------------/

public void draw_legend()

//---------------------------------------------------------------//

{



   //-----------------------------------------------------------//
   //  draw legend table.
   //-----------------------------------------------------------//

         Vector tableV = new Vector();
         Vector rowV;

         for (int i=0; i<=24; i++)
            {
               rowV = new Vector();
               rowV.addElement(txtPosition[i].getText());
               rowV.addElement(txtFunction[i].getText());
               tableV.addElement(rowV);
            }

         Vector lgndHeaders = new Vector();
         lgndHeaders.addElement("Position");
         lgndHeaders.addElement("Object/Function");

         // create legend table
         DefaultTableModel legmodel = new DefaultTableModel(tableV, lgndHeaders);
         legendTable = new JTable(legmodel);


         TableColumn column = null;

         //---------------------------------------------------------------//
         // set min column width 
         //---------------------------------------------------------------//

         for (int i=0; i<=1; i++) 
            {
               column =
                  legendTable.getColumnModel().getColumn(i);
                     if (i == 0)
                        column.setMinWidth(200);

                     if (i == 1)
                        column.setMinWidth(1000);

            }


   //-----------------------------------------------------------//
   // call print class
   //-----------------------------------------------------------//

         String program = getVersion();
         String setupOp = "";
         setupOp = get_setupInfo();
         
         new peEEOCPrintLegend(legendTable,lgndHeaders,"EEOC Summary Report","Object/Function Legend",program,setupOp);

}
//------------------------- Begin determine_connection -----------------------------//

public void determine_connection()

//---------------------------------------------------------------------------------//

{

   //--------------------------------------------------------------//
   // determine which db to get data from
   //--------------------------------------------------------------//

   String coIp = "";
   String schIp = "";

   getMyYear = new GetCurrYear();

   String sql = "select sppamsisite from sponsor where spyear ='"+getMyYear.getDate().toString().trim()+"' and spdistrict = '"+District+"' ";
   sql = sql+" and spschool ='700'";

   try
      {
         ResultSet rs = dlink.executeQuery(sql,true);

         if (rs.first())
            coIp = StringUtil.scrub(rs.getString("sppamsisite"));

         rs.close();

      }
   catch(SQLException sqle)
      {
         System.out.println("error at determine_connection "+sqle);
      }



   if (! School.equals("ALL"))
      {

         sql = "select sppamsisite from sponsor where spyear ='"+getMyYear.getDate().toString().trim()+"' and spdistrict = '"+District+"' ";
         sql = sql+" and spschool ='"+School+"'";

         try
            {
               ResultSet rs = dlink.executeQuery(sql,true);

               if (rs.first())
                  schIp = StringUtil.scrub(rs.getString("sppamsisite"));
               else
                  schIp = coIp;

               rs.close();
            }
         catch(SQLException sqle)
            {
               System.out.println("error at determine_connection "+sqle);
            }

      }


      if (( ! schIp.equals(coIp)) || (School.equals("ALL")))
        useCoConn = true;

   System.out.println("useCoConn "+useCoConn);

}
//------------------------- Begin cmdOK _actionPerformed --------------------//

public void cmdOk_actionPerformed(ActionEvent e)

//---------------------------------------------------------------//

{

   //-----------------------------------------------------------//
   // get user's choices
   //------------------------------------------------------------//

   Year = String.valueOf(jComboYear.getSelectedItem()).trim();

   District = String.valueOf(jComboDistrict.getSelectedItem()).trim();

   School = String.valueOf(jComboSchool.getSelectedItem()).trim();

   if (School.length()>3)
      School = School.substring(0,3);

      //---------------------------------------------------------//
      // If the "original" district school values are blank
      // just set them to the new values.
      // If they aren't blank, use the values in the orig vars
      //---------------------------------------------------------//

      if (origDistS ==null)
         origDistS ="";
      origDistS = origDistS.trim();
      if (origDistS.equals(""))
         origDistS = District;

      if (origDistS ==null)
         origDistS ="";
      origDistS = origDistS.trim();
      if (origSchS ==null)
         origSchS ="";
      origSchS = origSchS.trim();
      if (origSchS.equals(""))
         origSchS = School;

      if (origSchS ==null)
         origSchS ="";
      origSchS = origSchS.trim();

   DateFrom = String.valueOf(txtDateFrom.getText()).trim();

   DateTo = String.valueOf(txtDateTo.getText()).trim();

   DateFrom = pePersonnelFunctions.convertDateToPostgresFormat(DateFrom);

   DateTo = pePersonnelFunctions.convertDateToPostgresFormat(DateTo);

   String logidS = loginidTF.getText();
      if (logidS == null)
         logidS = "";
      logidS = logidS.trim();
   if (logidS.equals(""))
      {
      int n = JOptionPane.showConfirmDialog(
             peEEOCreport.this,"You did not enter a login id.  This is required\nif you are going to export the data.  Do you\nstill wish to continue?","CONTINUE CONFIRMATION",
             JOptionPane.YES_NO_OPTION,
              JOptionPane.QUESTION_MESSAGE);

           if (n != JOptionPane.YES_OPTION)
              return;
      }
   else
   if (logidS.length() < 7)
   {
   int n = JOptionPane.showConfirmDialog(
              peEEOCreport.this,"The EEOC login id you entered is not 7 digits.\nDo you still wish to continue?","CONTINUE CONFIRMATION",
              JOptionPane.YES_NO_OPTION,
              JOptionPane.QUESTION_MESSAGE);

            if (n != JOptionPane.YES_OPTION)
               return;
   }

   
   try {
      certtitleS = StringUtil.scrub(certtitleTF.getText());
   }
   catch (Exception titleEx) {titleEx.printStackTrace();}

   try {
      certnameS = StringUtil.scrub(certnameTF.getText());
   }
   catch (Exception nameEx) {nameEx.printStackTrace();}

   try {
      certphoneS = StringUtil.scrub(certphoneTF.getText());
   }
   catch (Exception phoneEx) {phoneEx.printStackTrace();}

   try {
      certemailS = StringUtil.scrub(certemailTF.getText());
   }
   catch (Exception emailEx) {emailEx.printStackTrace();}




   if (certtitleS.equals("") || certnameS.equals("") || certphoneS.equals("") || certemailS.equals(""))
   {
   int n = JOptionPane.showConfirmDialog(
              peEEOCreport.this,"You did not enter all of the certifying information.\n\nPlease enter the certifying title, name, phone, and email.\n\nThese are required if you are going to export the data.\n\nDo you still wish to continue?","CONTINUE CONFIRMATION",
              JOptionPane.YES_NO_OPTION,
              JOptionPane.QUESTION_MESSAGE);

            if (n != JOptionPane.YES_OPTION)
               return;
   }

      //---------------------------------------------------------//
      //  transfer position value to local var
      //---------------------------------------------------------//

   PositionV = new Vector();
   String value = "";

   for (int i=0; i<=24; i++)
      {
         value = String.valueOf(txtPosition[i].getText()).trim();
         if (value == null)
            value = "";

         if (value.equals("null"))
            value = "";

         PositionV.addElement(value);
      }

      //---------------------------------------------------------//
      //  add subtotal rows to position vector
      //---------------------------------------------------------//

      PositionV.insertElementAt("19 Total (1 - 18)", 18);
      PositionV.insertElementAt("22 Total (20 - 21)", 21);
      PositionV.insertElementAt("28 Total (23 - 27)", 27);

      //---------------------------------------------------------//
      //  transfer function value to local var
      //---------------------------------------------------------//

	   FuncV = new Vector();
      Vector myVector = null;
      StringTokenizer tokenizer = null;
      String dammit = "";

	   for (int i=0; i<=24; i++)
         {
            myVector = new Vector();

            value = StringUtil.scrub(String.valueOf(txtFunction[i].getText()));
            tokenizer = new StringTokenizer(value,", ");
	         while(tokenizer.hasMoreTokens())
		         {
			         dammit = StringUtil.scrub(String.valueOf(tokenizer.nextToken()));

                  if (! dammit.equals(""))
			            myVector.addElement(dammit);
		         }
            FuncV.addElement(myVector);
         }

      //---------------------------------------------------------//
      // add subtotal values to Function vector
      //---------------------------------------------------------//
      FuncV.insertElementAt(new Vector(1,1),18);
      FuncV.insertElementAt(new Vector(1,1),21);
      FuncV.insertElementAt(new Vector(1,1),27);


      //---------------------------------------------------------//
      // add objects and functions from each row into subtotal
      // element 
      //---------------------------------------------------------//
      try {

         // check only three aggregate rows
      for (int i=0; i<3; i++)
      {
         Vector tmpV = new Vector(1,1);

         int startposI = 0;
         int endposI = 17;

         if (i == 1)
         {
            startposI = 19;
            endposI = 20;
         }
         else
         if (i == 2)
         {
            startposI = 22;
            endposI = 26;
         }


         try {
               for (int p=startposI; p<=endposI; p++)
               tmpV.addAll((Vector)FuncV.get(p));
         }
         catch (Exception getEx) {getEx.printStackTrace();}

         int ndxI = -1;

         switch (i)
         {
            case 0: ndxI = 18;
                    break;
            case 1: ndxI = 21;
                    break;
            case 2: ndxI = 27;
                    break;
         }

         if (ndxI > -1) // if it passed the check
         {
            FuncV.setElementAt((Vector)tmpV.clone(),ndxI);
            tmpV = null;
         }
      }
   }
   catch (Exception loopEx) {loopEx.printStackTrace();}

         //---------------------------------------------------------//
         // save the setup
         //---------------------------------------------------------//

         save_setup();

         //---------------------------------------------------------//
      // determine which connection the data is read from
      //---------------------------------------------------------//

         determine_connection();

         helpBox.dispose();
         setupBox.setVisible(false);

         progressBar = new ProgressMonitor(peEEOCreport.this,
            "Checking Records","Initializing...",0,100);

         //------------------------------------------------------//
         // Call the method to create the vector with all the countable
         // employees
         //------------------------------------------------------//

         sidThread = new Thread() { 
            public void run() {
               create_empVector();                 
            } 
         };
         sidThread.start();

}
//------------------------------- Begin create_empVector -------------------//

public void create_empVector()

//--------------------------------------------------------------------//

{
   
   empV = new Vector();
   String year = format_year(Year);

   //----------------------------------------------------------//
   // find employees in the selected district(&school)
   // with employee status code 01
   //----------------------------------------------------------//

   String sql = "select distinct pesid from personalinfo, pesitpos where personalinfo.recnum =";
   sql = sql + " pesitpos.ref and pedistrict ='"+District+"' and schoolyr ='"+year+"'";
   sql = sql + " and peemployeestatuscode ='01'";

   if (! School.equals("ALL"))
      {
         sql = sql + " and site ='"+District+School+"'";
      }
   else
      {
           sql = sql+" and substr(site,1,"+District.length()+") = '"+District+"' ";
       }

   // if checked, exclude the object/function that is not applicable for the report
   if (inclSubschkNo.isSelected())
      sql = sql + " and (obj||func <> '"+subobjfunctS+"') ";

   //---------------------------------------------------------//
   // only active records to be included
   //---------------------------------------------------------//

   sql = sql+" and ((peleavedate is null) and (peleavereason is null";
   sql = sql+" or peleavereason ='')" + ")";

      //---------------------------------------------------------//
      // records on sabbatical to be excluded, if indicated
      //---------------------------------------------------------//

   if (exclSabbaticalYes.isSelected())
      {
      sql = sql+" and personalinfo.recnum NOT in (select distinct personalrec from pestaff ";
      sql = sql+"where sabbatical is not null and sabbatical <> '' and schoolyr = '"+year+"') ";
      }

   ResultSet rs = null;

   try  
      {

         System.out.println("query 'sql' to select employee information is:  " + sql);

               if (useCoConn)
                  rs = dlink.executeQuery(sql,true);
               else
                  rs = dlink.executeQuery(sql,false);

         if (rs.first())
            {

               rs.beforeFirst();

               String sidno = "";

               while (rs.next())
                  {
                     sidno = StringUtil.scrub(rs.getString("pesid"));

                     if (! sidno.equals(""))
                        empV.addElement(sidno); // put all records that match into vector
                  }
            }
         else
            {
               String message = "No Results Found for School "+School+".  Please check setup Selections";
               JOptionPane.showMessageDialog(peEEOCreport.this,message,"EEOC Report",JOptionPane.INFORMATION_MESSAGE);
            }

            rs.close();

        }

   catch(SQLException sqle)
      {
         System.out.println("error at create_empVector_a "+sqle);
      }

   //-----------------------------------------------------------//
   //  if a list of emp ids was created, then create the table
   //-----------------------------------------------------------//

   if (! empV.isEmpty())
      create_table_vector();
   else
      {
         myTableVector = new Vector();
         create_table();


         try
            {    
               myTableVector3.removeAllElements();
               create_detail_table();
            }
            catch (Exception cleardetvector)
            {
            }

      }

}

}
