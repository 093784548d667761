package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.FormatDate;
import pams.misc.MiscFunctions;
import pams.sched.scTableSorter;

/**
 * Swing frame for the AIMS web interface setup; runs as a Runnable. Holds the customer id, the
 * jsped code selection and the database link used by the lookups.
 */
public class stAimsWebInterface extends JFrame implements Runnable
{
        miscPreferences Preference;

  //======>setup information   

    JDialog setupDial;
    JDialog jsetupDial1;

        String customeridS;
        String tempCode1;
    
   //======>jsped codes selection panels and vectors
    JPanel jspedSelP;
    JPanel jspedCodesTblP;
    JPanel jspedCodesButtonP;
    
    Vector jspedcodeselV;

    Color panelbg;

private PCLDataLink dlink;


    String getStudentAge(String bdate)
    {
        String value="";
        try
        {
            SimpleDateFormat sdf;
            // Format choice rests on where the first dash falls: a dash after position 2 means a
            // year-first date such as 1999-10-22, otherwise slashes become dashes and the date is
            // read month first, so 10/12/1999 becomes 10-12-1999.
            boolean yearFirst = false;
            if (bdate.indexOf("-") > 2)
            {
                sdf = new SimpleDateFormat("yyyy-MM-dd");//ie 1999-10-22
                yearFirst = true;
            }    else
            {
                bdate = bdate.replaceAll("/","-");
                sdf = new SimpleDateFormat("MM-dd-yyyy");//ie 10-12-1999
                yearFirst = false;
            }
            String formattedDate="";
            try
            {
                Date newdate = null;
                newdate = sdf.parse(bdate);
                // Parse then format normalizes the text to exactly 10 characters, so the fixed
                // substring offsets below line up; if parsing fails formattedDate stays empty and
                // no age is computed.
                formattedDate = sdf.format(newdate);
            }
            catch (Exception e){ e.printStackTrace(); }

            if (formattedDate.length()==10)
            {
                int year=0,month=0,day=0;
                if (yearFirst)
                {
                    year =	Integer.parseInt(formattedDate.substring(0,4));
                    month = Integer.parseInt(formattedDate.substring(5,7));
                    day =	Integer.parseInt(formattedDate.substring(8,10));
                }    else
                {
                    year =	Integer.parseInt(formattedDate.substring(6,10));
                    month = Integer.parseInt(formattedDate.substring(0,2));
                    day =	Integer.parseInt(formattedDate.substring(3,5));
                }
                // Calendar months are zero-based, so the parsed month 10 becomes 9; the guard only
                // skips a month of 0.
                if (month>0)
                    month--;
                Calendar dateOfBirth = new GregorianCalendar(year, month, day);
                Calendar today = Calendar.getInstance();
		// The raw year difference is one too high when this year's birthday has not come yet.
		// Example: born 10-22-1999, today 05-01-2024 gives 25, the birthday moved to 2024-10-22 is
		// still ahead, so age becomes 24.
		int age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
                dateOfBirth.add(Calendar.YEAR, age);
		if (today.before(dateOfBirth))
                {
                  age--;
		}
		value = String.valueOf(age);
            }
        }
        catch(Exception getageerr)
        {  getageerr.printStackTrace();
           System.out.println("in method getStudentAge, exception getageerr is:  " + getageerr.toString());
        }
        // On any failure the method returns an empty string rather than an age.
        if (value==null)
            value = "";
        value = value.trim();
        return value;
    }


 //========>method to get the district name associated with district number
 //         distS from table sponsor

    String getdistname(String schoolYearS,String distS)
    {

        String distnameS="";
        try
        {
             // School number 700 in sponsor marks the row that names the district itself; only the
             // first matching row is read.
             String selS="select spname from sponsor where spyear=? and spdistrict=? and spschool='700'";
             PreparedStatement sPS=dlink.prepareStatement(selS,false);
             sPS.setString(1,schoolYearS);
             sPS.setString(2,distS);
             ResultSet sRS=sPS.executeQuery();
             sPS=null;
             // No match leaves the name empty; callers always get a trimmed string, never null.
             if (sRS!=null && sRS.first())
                 distnameS=sRS.getString("spname");
             sRS=null;
        }
        catch(Exception getdistname)
        {  getdistname.printStackTrace();
           System.out.println("in method 'getdistname', exception getdistname is:  " + getdistname.toString());
        }
        if (distnameS==null)
            distnameS = "";
        distnameS=distnameS.trim();
        return distnameS;
    }

    //========>method to get the school name associated with 
    //         school number schnumS from table sponsor

    String getschname(String schoolYearS,String distS,String schnumS)
    {
        String schnameS="";
        try
        {
             String selS="select spname from sponsor where spyear=? and spdistrict=? and spschool=?";
             PreparedStatement sPS=dlink.prepareStatement(selS,false);
             sPS.setString(1,schoolYearS);
             sPS.setString(2,distS);
             sPS.setString(3,schnumS);
             ResultSet sRS=sPS.executeQuery();
             sPS=null;
             // Only the first row for this year, district and school is used.
             if (sRS!=null && sRS.first())
                 schnameS=sRS.getString("spname");
             sRS=null;
        }
        catch(Exception getschname)
        { getschname.printStackTrace();
          System.out.println("in method 'getschname', exception getschname is:  " + getschname.toString());
        }
        if (schnameS==null)
            schnameS = "";
        schnameS=schnameS.trim();
        return schnameS;
    }


    String formatDateForOutput(String dateInS)
    {
        String  returnDateS="";
        try
        {
            // trim runs before the null check, so a null date throws here and the method returns
            // an empty string.
            String tempDateS=dateInS.trim();
            if (tempDateS==null)
                tempDateS="";
            FormatDate fd=new FormatDate(tempDateS);
            String formattedDateS=fd.returnFormattedDate;
            fd=null;
            if (formattedDateS==null)
                formattedDateS="";
            formattedDateS=formattedDateS.trim();
            // Output relies on MiscFunctions.makeDate with "/" as the separator; any exception
            // yields an empty string.
            returnDateS=MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
        }
        catch(Exception e)
        {  System.out.println("unable to format the date for output..."+e);}
        return returnDateS;
    }

    /**
     * Returns the trimmed input cut to at most inlenI characters. Null, blank or a length below 1
     * give an empty string; for example "ABCDEF" with 4 gives "ABCD".
     */
    String truncvals(String instrS,int inlenI)
    {

        try
        {
            if (instrS==null)
                instrS="";
            instrS=instrS.trim();
            if (instrS.equals(""))
                return "";
            if (inlenI<1)
                return "";
            if (instrS.length()<=inlenI)
                return instrS;
            //========>if we get here then the string length is greater than the field
            //        length and we have to truncate it down to the field length
            instrS=instrS.substring(0,inlenI);

        }
        catch(Exception truncstrerr)
        { System.out.println("in method 'truncvlas' exception truncstrerr is:  " + truncstrerr.toString());
           truncstrerr.printStackTrace();
        }
        return instrS;
    }

     void getSetupValuesFromFile()
    {
        try
        {

           // trim runs before the null check, so a missing preference throws and is reported by
           // the catch; customeridS only changes when a non-blank value is stored.
           String custidS=Preference.getPreference("customerid").trim();
           if (custidS==null)
                custidS="";
           custidS=custidS.trim();
           if (!custidS.equals(""))
               customeridS=custidS;
        }
        catch(Exception getSetupEx)
        {    System.out.println("in method 'getSetupValuesFromFile', exception getSetupEx is:  " + getSetupEx.toString());
             System.out.println("problem in getting the customer ids out of the preferences, the preferences may not be set");
        }
    }

    void writeSetupToFile()
    {
        try
        {
            // Saves the current customer id under the same key that getSetupValuesFromFile reads.
            Preference.setPreference("customerid",customeridS);
        }
        catch(Exception writeEx)
        {   System.out.println("in 'writeSetupToFile', Exception writeEx is:  " + writeEx.toString());
            System.out.println("problem with saving the preferences");
        }
    }

   //=========>method that displays a modal dialog with a grid of jsped codes
    //          to select, and stores the selection in tempCode1 and jspedcodeselV
    void jspedtable()
    {
        // Modal dialog: setVisible(true) at the end blocks until OK or CANCEL hides it.
        jsetupDial1=new JDialog(this,("JSPED SELECTION  "),true);
        jsetupDial1.setBounds(300,200,400,380);


        jspedSelP=new JPanel();
        jspedCodesTblP=new JPanel(new GridLayout(1,1));
        jspedCodesButtonP=new JPanel();

        Vector jspedCodesHeadersV=new Vector(1,1);
        // Each entry is a row whose element 0 is the code and element 1 the description, taken
        // from the setup dialog's content pane, so setupDial must exist before this runs.
        Vector jspedSelCodesV=getjspedcodesVector(setupDial.getContentPane());

        jspedCodesHeadersV.addElement("Sel");
        jspedCodesHeadersV.addElement("Code");
        jspedCodesHeadersV.addElement("Des");

       //========>build the rows (selected, code, description) for the selection grid
        Vector codesV=new Vector(1,1);
        for (int cI=0;cI<jspedSelCodesV.size();cI++)
        {
            Vector lnV=(Vector) jspedSelCodesV.elementAt(cI);
            String typecd=(String) lnV.elementAt(0).toString();
            String desc=(String) lnV.elementAt(1).toString();
            lnV=null;
            if (typecd==null)
                typecd="";
            typecd=typecd.trim();
            if (desc==null)
                desc="";
            desc=desc.trim();

            //=======>see if any of the jsped codes are already selected and if
            //        so, preselect them in the grid
            Vector colsV=new Vector(1,1);
            boolean selitBool=false;
            try
            {
                if (jspedcodeselV!=null)
                {
                    if (jspedcodeselV.size()>0)
                    {
                        // Codes saved by a previous OK are preselected; matching uses the trimmed
                        // code text.
                        if (jspedcodeselV.contains(typecd))
                            selitBool=true;
                     }
                }
            }
            catch(Exception getprevsel)
            {  getprevsel.printStackTrace();
             }

            

            // Column order here (Sel, Code, Des) must match the headers, since the listeners below
            // read column 0 as the flag and column 1 as the code.
            colsV.addElement(new Boolean(selitBool));
            colsV.addElement(typecd);
            colsV.addElement(desc);
            codesV.addElement(colsV);
            colsV=null;
        }

 
       stAimsInterfaceCodesSelModel jspedSelModel=new stAimsInterfaceCodesSelModel(codesV,jspedCodesHeadersV,codesV.size(),jspedCodesHeadersV.size());

       scTableSorter grHonorSelTblSorter=new scTableSorter(jspedSelModel);

       JTable jspedCodesSelTbl=new JTable(grHonorSelTblSorter);
       grHonorSelTblSorter.setTableHeader(jspedCodesSelTbl.getTableHeader());
       jspedCodesSelTbl.getTableHeader().setReorderingAllowed(false);

       JTableHeader spedcdsTblHeader=grHonorSelTblSorter.getTableHeader();

       spedcdsTblHeader.addMouseListener(new MouseAdapter()
       {
            public void mouseReleased(MouseEvent me)
            {
              Point curpoint=me.getPoint();
              // A release on the Sel header resets sorting of column 0 with the sorter's editing
              // flag set around the call.
              int rosterselcolselI=grHonorSelTblSorter.getTableHeader().columnAtPoint(curpoint);
              if (rosterselcolselI==0)
              {
                    grHonorSelTblSorter.editing=true;
                    grHonorSelTblSorter.setSortingStatus(0,0);
                    grHonorSelTblSorter.editing=false;
             }
          }
       });


       // The numeric policies put scroll bars as needed both vertically and horizontally.
       JScrollPane jspedcodesSP=new JScrollPane(jspedCodesSelTbl,20,30);

       jspedCodesTblP.add(jspedcodesSP,null);
       jspedcodesSP.getViewport().add(jspedCodesSelTbl,null);
       jspedCodesSelTbl.setCellSelectionEnabled(true);
       jspedCodesSelTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
       // Auto resize is off so the fixed widths below hold and wide descriptions scroll sideways.
       jspedCodesSelTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
       jspedcodesSP.setBackground(panelbg);
       jspedCodesSelTbl.setPreferredScrollableViewportSize(new Dimension(350,250));


       //=======>now set the column widths and tool tips for each column in the table
       try
       {
            for (int i=0;i<jspedCodesHeadersV.size();i++)
            {
                TableColumn column=jspedCodesSelTbl.getColumnModel().getColumn(i);
                if (column!=null)
                {
                    DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
                    switch(i)
                    {
                        case 0:
                                column.setPreferredWidth(45);
                                column.setWidth(35);
                                break;

                        case 1:
                            column.setPreferredWidth(60);
                            column.setWidth(40);
                            renderer.setToolTipText("Jsped code");
                            column.setCellRenderer(renderer);
                            break;

                        case 2:
                            column.setPreferredWidth(275);
                            column.setWidth(275);
                            renderer.setToolTipText("Jsped code description");
                             column.setCellRenderer(renderer);
                            break;
                       default:
                           break;

                    }
                    // Widths are bounded to 5..300 pixels so no column can be dragged wider than
                    // the 275 description column needs.
                    column.setMinWidth(5);
                    column.setMaxWidth(300);
                }
            }
       }
       catch(Exception setseltblcols)
       {
       }

       //=======>toggle the Sel check box of the row that was clicked
       jspedCodesSelTbl.addMouseListener(new MouseAdapter()
       {
           public void mousePressed(MouseEvent e)
           {
               try
               {
                   // Row index is a view index while getValueAt and setValueAt go to the sorter
                   // model; any click in a row, not just on the check box, flips its Sel flag.
                   int selRowI=jspedCodesSelTbl.getSelectedRow();
                   int selColI=jspedCodesSelTbl.getSelectedColumn();

                   if ((selRowI>-1) && (selColI>-1))
                   {
                       String tmpS=jspedCodesSelTbl.getModel().getValueAt(selRowI,0).toString();
                       if (tmpS==null)
                           tmpS="";
                       tmpS=tmpS.trim();
                       if (tmpS.trim().equals("false"))
                           jspedCodesSelTbl.getModel().setValueAt(new Boolean(true),selRowI,0);
                       else
                           jspedCodesSelTbl.getModel().setValueAt(new Boolean(false),selRowI,0);
                   }
               }
               catch(Exception valChEx)
               {
               }
           }
       }
       );


       JButton sB = new JButton ("SELECT");
       sB.setToolTipText("click to select all jsped codes");
       JButton usB = new JButton ("UNSELECT");
       usB.setToolTipText("click to unselect all jsped codes");
       JButton jsokB = new JButton("OK");
       jsokB.setToolTipText("");
       JButton jscanB = new JButton("CANCEL");
       jscanB.setToolTipText("");


       jspedCodesButtonP.add(sB);
       jspedCodesButtonP.add(usB);
       jspedCodesButtonP.add(jsokB);
       jspedCodesButtonP.add(jscanB);

       //=======>action listeners for the select all and unselect all buttons
       sB.addActionListener(new ActionListener()
       {
           public void actionPerformed(ActionEvent ae)
           {
             // Marks every row selected; the choice is only kept when OK is pressed.
             int mrowI=jspedCodesSelTbl.getRowCount();
             for (int i=0;i<mrowI;i++)
              jspedCodesSelTbl.getModel().setValueAt(new Boolean(true),i,0);
             jspedCodesSelTbl.repaint();
             jspedCodesSelTbl.revalidate();
          }
       }
       );
       usB.addActionListener(new ActionListener()
       {
           public void actionPerformed(ActionEvent ae)
           {
            if (jspedCodesSelTbl.getModel().getRowCount()>0)
            {
                for (int mrowI=0;mrowI<jspedCodesSelTbl.getModel().getRowCount();mrowI++)
                {
                   jspedCodesSelTbl.getModel().setValueAt(new Boolean(false),mrowI,0);
                }
                jspedCodesSelTbl.repaint();
                jspedCodesSelTbl.revalidate();
            }
          }
       }
       );

       //=========>button actions for main table buttons
       jscanB.addActionListener(new ActionListener()
       {
           public void actionPerformed(ActionEvent e)
           {
                // Cancel hides the dialog without touching tempCode1 or jspedcodeselV, so the
                // previous selection stays.
                jsetupDial1.setVisible(false);
           }
       }
       );

       jsokB.addActionListener(new ActionListener()
       {
           public void actionPerformed(ActionEvent e)
           {
                // Builds a comma separated list of the checked codes in row order, for example
                // "A1,B2"; blank codes are skipped and no selection gives an empty string.
                tempCode1="";
                try
                {
                    if (jspedCodesSelTbl!=null && jspedCodesSelTbl.getRowCount()>0)
                    {
                        for (int cI=0;cI<jspedCodesSelTbl.getModel().getRowCount();cI++)
                        {
                            String sel=jspedCodesSelTbl.getModel().getValueAt(cI,0).toString();
                            if (sel==null)
                                sel="";
                            sel=sel.trim();
                            if (sel.equals("true"))
                            {
                                //========>if it is selected get the code
                                String code=jspedCodesSelTbl.getModel().getValueAt(cI,1).toString();
                                if (code==null)
                                    code="";
                               code=code.trim();
                               if (!code.equals(""))
                               {
                                   //========>if this is not the first time to hit this value
                                   if (!tempCode1.equals(""))
                                       tempCode1=tempCode1+","+code+"";
                                   else
                                       tempCode1=""+code+"";
                               }
                            }
                        }
                    }
                }
                catch(Exception ae)
                { }
                //========>now put the current selected records into the jspedselV so that the next time
                //          the use enters this, it will preselect what was already selected by the user
                jspedcodeselV=new Vector(1,1);
                for (int si=0;si<jspedCodesSelTbl.getRowCount();si++)
                {
                    String sels=jspedCodesSelTbl.getValueAt(si,0).toString();
                    if (sels==null)
                        sels="";
                    sels=sels.trim();
                    if (sels.equals("true"))
                    {
                        String code=jspedCodesSelTbl.getValueAt(si,1).toString();
                        if (code==null)
                            code="";
                        code=code.trim();
                        if (!code.equals(""))
                            jspedcodeselV.addElement(code);
                    }
                }
                if (tempCode1==null)
                    tempCode1="";
                tempCode1=tempCode1.trim();
                
                jsetupDial1.setVisible(false);

           }
       }
       );


       // The panel's default FlowLayout ignores the "North" and "South" hints, so the table and
       // buttons are simply laid out in order.
       jspedSelP.add(jspedCodesTblP,"North");
       jspedSelP.add(jspedCodesButtonP,"South");
       jspedSelP.setBackground(panelbg);
       jspedCodesTblP.setBackground(panelbg);
       jspedCodesButtonP.setBackground(panelbg);

       jsetupDial1.getContentPane().add(jspedSelP);
       jsetupDial1.setVisible(true);

    }
  
}
