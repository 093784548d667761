package pams.atnd;
import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.showDialog;

/**
 * Holds the grade range checks, the calendar day begin/end time lookup and the attendance codes
 * exclusion table. The fields dl, setupCodesTablePanel, checkSetupCodesSelTo and panelbg must be
 * set before these methods are used.
 */
public class atStuAtndDaysSelCodes extends JFrame
{

  PCLDataLink dl;

  boolean setupPCodesBool;

  JCheckBox checkSetupCodesSelTo;

  String calstimeS;
  String caletimeS;

  showDialog sd;

  boolean calfoundBool;

 JPanel setupCodesTablePanel;
   JTable setupCodesSelTable;

   Color panelbg;

   TableSorter setupCodesSelTableSorter;

  atStuAtndDaysSetupCodesSelModel atSetupCodesSelModel;

  JScrollPane setupCodesSelScroll;


  //*****************************************************************************
  //this verifies the grades combo boxes the user selects
  //prevents the user from selecting an invalid grade range
  //We can only search the FIRST TWO CHARACTERS in the definition.
  //*********************************************************************
  void verifyGrades(PAMSComboBox gdComboCB, PAMSComboBox gdFromCB, PAMSComboBox gdToCB)
  {
   try
   {
     String selFromGradeS = "";
     selFromGradeS = (String) gdFromCB.getSelectedItem();
     if( selFromGradeS == null ) selFromGradeS = "";
     selFromGradeS = selFromGradeS.trim();
     if( selFromGradeS.equals("") )
       {
        sd = new showDialog(getContentPane(),
           "Please select a valid 'FROM' grade\nResetting the grades.",true);
         try
          {
            gdFromCB.setSelectedIndex(0);
            // Re-checking after the reset lets the index 0 entry go through the same tests; if
            // that entry is also blank, the method recurses again, so a list whose first item is
            // blank keeps prompting.
            verifyGrades(gdComboCB,gdFromCB,gdToCB);
          }
          catch( Exception setNdexEx )
          {
           //setting index that isn't in the list throws the exception
          }
        gdFromCB.requestFocus();
        return;
       }
     //this will put the selection into the local variable
     //as the first two characters of the From Grade,
     //in case the length is greater than the second char.
     selFromGradeS = selFromGradeS.substring(0,2);

     String selToGradeS = "";
     selToGradeS = (String) gdToCB.getSelectedItem();
     if( selToGradeS == null ) selToGradeS = "";
     selToGradeS = selToGradeS.trim();
     if( selToGradeS.equals("") )
       {
        sd = new showDialog(getContentPane(),
           "Please select a valid 'TO' grade.\nResetting the grades.",true);
         try
          {
            gdToCB.setSelectedIndex(0);
            verifyGrades(gdComboCB,gdFromCB,gdToCB);
          }
          catch( Exception setNdexEx )
          {
           //setting index that isn't in the list throws the exception
          }
        gdToCB.requestFocus();
        return;
       }
     selToGradeS = selToGradeS.substring(0,2);
     //get the numeric value of the first two characters
     int fgdI = Functions.atoi( selFromGradeS );
     int tgdI = Functions.atoi( selToGradeS );
     if( fgdI > tgdI )
     {
       // Whichever box the user just changed wins: the other box is moved to the same index, so
       // the range collapses to a single grade instead of rejecting the choice.
       if( gdComboCB == gdFromCB )
           { gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
           }
         else
           { gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
           }
       return;
     }
    }
    catch( Exception grdEx )
    {
     System.out.println("Exception grdEx is:  "+grdEx);
     System.out.println("Unable to validate the grades from and to combo boxes");
     return;
    }
  }


  //*******************************************************************
  //this looks for the given year's day begins/ends time in the database
  //for the given school, or blank or 700
  //*******************************************************************
  void getstartendtimesfromcal(String tmpdistS,String tmpschnumS,String tmpyearS,boolean checkblankBool,boolean showmsgBool,Container inconpaneCP,boolean returnBool)
  {
    // Clearing the results first means that every early return leaves calstimeS and caletimeS
    // empty and calfoundBool false. Callers can test calfoundBool alone to know whether both times
    // were set.
    calstimeS = "";
    caletimeS = "";
    calfoundBool = false;
    try
    {
      String query = "Select cldaybeginstime, cldayendstime from calendar where clyear = ? and ";
      query+="cldistrict = ? AND ";
      query+=" (clschool = ? ";
      // With checkblankBool the lookup widens to rows with a null or empty school and, unless the
      // school is already 700, to school 700. Nothing orders the rows, so first() may return any
      // of the matching rows.
      if( checkblankBool )
        {
          query+="or clschool is null or clschool = \'\' ";
          if( ! tmpschnumS.equals("700") )
              query+="or clschool = \'700\' ";
        }
      query+=") ";

      query+="and cltype = \'10\' ";
      PreparedStatement ps = null;
      ResultSet tmpcalRS = null;
      try
      { ps = dl.prepareStatement(query,false);
        ps.setString(1,tmpyearS);
        ps.setString(2,tmpdistS);
        ps.setString(3,tmpschnumS);
        tmpcalRS = ps.executeQuery();
      }
      catch( Exception getcalEx )
      {
       System.out.println("in 'getstartendtimesfromcal()', exception getcalEx is: "+getcalEx);
       System.out.println("query was: "+query);
        // tmpcalRS or ps may still be null here; the close calls then throw, and the empty catches
        // swallow it.
        try { tmpcalRS.close();
              tmpcalRS = null;
        }
        catch( Exception closecalrs )
        {
        }
       try { ps.close();
             ps = null;
       }
       catch( Exception closepsex )
       {
       }
       if( showmsgBool && inconpaneCP != null )
           {  sd = new showDialog(inconpaneCP,
              "Unable to verify start/end times.\n"+
              "Please verify the setup screen's start/end times.\n\n"+
              "ERROR:\n\n"+getcalEx,true);
           }
        return;
      }
      try
      {
       // first() needs a scrollable result set; if dl returns a forward-only one this may throw
       // and land in the catch below, which returns without a dialog.
       if( (tmpcalRS == null) || (! tmpcalRS.first()) )
        {
          if( checkblankBool )
              System.out.println("FIRST also looked for school 700, blank or null");
          if( showmsgBool && inconpaneCP != null )
              {  sd = new showDialog(inconpaneCP,
                 "* No valid start/end times were found in the\n"+
                 "calendar file for school:  "+tmpschnumS+".\n"+
                 "Please verify the setup screen's start/end times.",true);
              }
          return;
        }
      }
      catch( Exception checksetimefirstex )
      {
       System.out.println("can't get first s/etime, exception 'checksetimefirstex' is:  "+checksetimefirstex);
       return;
      }
      try
      {
       String tmpstimeS = tmpcalRS.getString("cldaybeginstime");
       if( tmpstimeS == null ) tmpstimeS = "";
       tmpstimeS = tmpstimeS.trim();
       if( tmpstimeS.equals("") || tmpstimeS.length() < 1 )
           {
            System.out.println("found school start time record, but is invalid");
              if( showmsgBool && inconpaneCP != null )
                  {  sd = new showDialog(inconpaneCP,
                     "No valid start time was found in the\n"+
                     "calendar file for school:  "+tmpschnumS+".\n"+
                     "Please verify the setup screen's start/end times.",true);
                  }
              return;
           }
       String tmpetimeS = tmpcalRS.getString("cldayendstime");
       if( tmpetimeS == null ) tmpetimeS = "";
       tmpetimeS = tmpetimeS.trim();
       if( tmpetimeS.equals("") || tmpetimeS.length() < 1 )
           {
            System.out.println("found school end time record, but is invalid");
              if( showmsgBool && inconpaneCP != null )
                  {  sd = new showDialog(inconpaneCP,
                     "No valid end time were found in the\n"+
                     "calendar file for school:  "+tmpschnumS+".\n"+
                     "Please verify the setup screen's start/end times.",true);
                  }
              return;
           }
       //reformat the start time
       //look for colon, if not there or fewer than two hour digits before it, then invalid
       int colonlocSI = tmpstimeS.indexOf(":",0);
       // A colon before index 2 is rejected, so "7:45" fails and "07:45" passes; a time with no
       // colon gives -1 and fails too. This makes the hour padding loops below never run in
       // practice.
       if( colonlocSI < 2 )
           {
            System.out.println("found school start time record, but the time is invalid, time is:  "+tmpstimeS);
            if( showmsgBool && inconpaneCP != null )
                  {  sd = new showDialog(inconpaneCP,
                     "** No valid start/end times were found in the\n"+
                     "calendar file for school:  "+tmpschnumS+".\n"+
                     "Please verify the setup screen's start/end times.",true);
                  }
              return;
           }
       int colonlocEI = tmpetimeS.indexOf(":",0);
       if( colonlocEI < 2 )
           {
            System.out.println("found school end time record, but the time is invalid, time is:  "+tmpetimeS);
            if( showmsgBool && inconpaneCP != null )
                  {  sd = new showDialog(inconpaneCP,
                     "*** No valid start/end times were found in the\n"+
                     "calendar file for school:  "+tmpschnumS+".\n"+
                     "Please verify the setup screen's start/end times.",true);
                  }
              return;
           }
       // returnBool makes this a validation-only call: the times are checked, but calstimeS and
       // caletimeS stay empty and calfoundBool stays false even when both times are valid.
       if( returnBool ) return;

       String stimehrS = "";
       String stimeminS = "";
       String etimehrS = "";
       String etimeminS = "";
       try
       {
        stimehrS = tmpstimeS.substring(0,colonlocSI);
        if( stimehrS.length() < 2 )
            do
            {stimehrS = "0"+stimehrS;
            }
            while( stimehrS.length() < 2 )
            ;

            //get the mins
            //only want chars after colon
            stimeminS = tmpstimeS.substring(colonlocSI+1,tmpstimeS.length());
            // Short minutes are padded on the right, so "7" becomes "70" and not "07". Longer
            // tails are kept as they are: "08:30:00" gives the minute part "30:00" and calstimeS
            // "0830:00".
            if( stimeminS.length() < 2 )
                do
                {stimeminS+="0";
                }
                while( stimeminS.length() < 2 )
                ;

       }
       catch( Exception formatstimeex )
       {
        System.out.println("exception formatstimeex is:  "+formatstimeex);
        return;
       }
       //set the class fields
       calstimeS = stimehrS+stimeminS;
       //try to format the endtime
       try
       {
        etimehrS = tmpetimeS.substring(0,colonlocEI);
        if( etimehrS.length() < 2 )
            do
            {etimehrS = "0"+etimehrS;
            }
            while( etimehrS.length() < 2 )
            ;

            //get the mins
            //only want chars after colon
            etimeminS = tmpetimeS.substring(colonlocEI+1,tmpetimeS.length());
            if( etimeminS.length() < 2 )
                do
                {etimeminS+="0";
                }
                while( etimeminS.length() < 2 )
                ;

       }
       catch( Exception formatetimeex )
       {
        System.out.println("exception formatetimeex is:  "+formatetimeex);
        // calstimeS was already set above, so it is cleared again to keep both times empty
        // whenever the end time fails.
        calstimeS = "";
        caletimeS = "";
        return;
       }
       caletimeS = etimehrS+etimeminS;

       // This is reached only when both times were found, passed the colon check and were
       // formatted.
       calfoundBool = true;
       return;
      }
      catch( Exception procsetimesex )
      {
       System.out.println("exception procsetimesex is:  "+procsetimesex);
        return;
      }
  }
  catch( Exception getsecaltimesex )
  {
   System.out.println("in 'getstartendtimesfromcal', exception getsecaltimesex is:  "+getsecaltimesex);
   sd = new showDialog(getContentPane(),
     "Problem fetching your start/end times for\n"+
     "your school from the calendar file",true);
   return;
  }
  }


  //*****************************************************************
  //builds the rows of the attendance codes exclusion table;
  //with setupPCodesBool the P codes are selected, otherwise the
  //selection of the existing table is kept
  //*****************************************************************
  void createAtndCodesSelTable(Container inconCP,boolean testcalBool,boolean showmsgBool,Vector inrowsV)
  {
    try
    {     Vector tmptableV = new Vector(1,1);
      //construct the column names vector for the table

      Vector atCdHeadersV  = new Vector(1,1);
      atCdHeadersV.addElement("Sel");
      atCdHeadersV.addElement("Select Absence Codes To Exclude");

      if( setupCodesSelScroll != null )
      { if( setupCodesTablePanel != null )
        { setupCodesTablePanel.remove(setupCodesSelScroll);
        }
      }

      for( int y=0; y < inrowsV.size(); y++  )
      {
       String atndcodeS = inrowsV.elementAt(y).toString();
       if( atndcodeS == null ) atndcodeS = "";
       atndcodeS = atndcodeS.trim();
       if( ! atndcodeS.equals("") )
       {boolean selectitBool = false;
        // In P-code mode a code is preselected when its fourth character is "P"; codes of three
        // characters or fewer are never preselected.
        if( setupPCodesBool )
        { if( atndcodeS.length() > 3 )
           {if( atndcodeS.substring(3,4).equals("P")) selectitBool = true;
           }
        }
        else
        { //keep the selection state the code has in the existing table, if any
          // Selection carries over by matching the code text in column 1 of the old model. This
          // must run before createSetupScreensAtndCodesTable replaces setupCodesSelTable, or every
          // code would come back unselected.
          if( setupCodesSelTable != null )
          { if( setupCodesSelTable.getModel().getRowCount() > 0 )
              {try
               { for( int rI = 0; rI < setupCodesSelTable.getModel().getRowCount(); rI++ )
                  { String codeS = setupCodesSelTable.getModel().getValueAt(rI,1).toString();
                    if( codeS == null ) codeS =  "";
                    codeS =  codeS.trim();
                    if( ! codeS.equals("") )
                    { if( codeS.equals(atndcodeS) )
                      { //we found the current code in the table
                        String cdselS =  setupCodesSelTable.getModel().getValueAt(rI,0).toString();
                        if( cdselS == null ) cdselS =  "";
                        cdselS = cdselS.trim();
                        if( cdselS.equals("true") ) selectitBool = true;
                        break;
                      }
                    }
                  }
                }
                catch( Exception getoldcdsel )
                {
                 System.out.println("in method 'createAtndCodesSelTable', exception getoldcdsel is:  "+getoldcdsel.toString());
                }
              }
          }
        }
        //now add this to the vector with all the sel check cols for the attendance codes
       Vector inscolsV = new Vector(1,1);
        inscolsV.addElement(new Boolean(selectitBool));
        inscolsV.addElement(atndcodeS);
        tmptableV.addElement(inscolsV);
       inscolsV = null;
      }
     }
     createSetupScreensAtndCodesTable(tmptableV,inconCP,atCdHeadersV);
   }
   catch( Exception createatndcodes )
   {
    System.out.println("in 'createAtndCodesSelTable()', exception createatndcodes is:  "+createatndcodes.toString());
   }
   // setupPCodesBool is reset even when building the table failed, so the P preselection is
   // applied only on the first build after the flag is set.
   setupPCodesBool = false;
  }


  //*****************************************************************
  void createSetupScreensAtndCodesTable(Vector tablesInfoV,Container inconCP,Vector inselHeadersV)
  {
    try
    {
      //if the table already exists, destroy it
      //since we should recreate the table
      if( setupCodesTablePanel != null )
      { if( setupCodesSelScroll != null  )
          { try
            { setupCodesTablePanel.remove(setupCodesSelScroll);
            }
            catch( Exception scrollRmEx )
            {
             System.out.println("in 'createSetupScreensAtndCodesTable', exception scrollRmEx is:  "+scrollRmEx.toString());
            }
          }
      }
      // removeAll also clears anything else placed in this panel, not only the old scroll pane.
      // setupCodesTablePanel is not null-checked here, so a null panel ends up in the outer catch
      // and shows the error dialog.
      setupCodesTablePanel.removeAll();
      setupCodesTablePanel.revalidate();
      setupCodesTablePanel.repaint();

      // now create the new table model, sorter and table
      atSetupCodesSelModel = new atStuAtndDaysSetupCodesSelModel(tablesInfoV, inselHeadersV, tablesInfoV.size() , inselHeadersV.size());
      setupCodesSelTableSorter = new TableSorter(atSetupCodesSelModel);
      setupCodesSelTable = new JTable(setupCodesSelTableSorter);
      // This adds a new listener on every rebuild, and earlier listeners stay attached. They only
      // use the fields, so they all act on the newest sorter.
      checkSetupCodesSelTo.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        if( checkSetupCodesSelTo.isSelected()  ) setupCodesSelTableSorter.editing = true;
     }
    });
     setupCodesSelTable.getTableHeader().setReorderingAllowed(false);
     setupCodesSelTable.setCellSelectionEnabled(true);
     setupCodesSelTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

     setupCodesSelTableSorter.addMouseListenerToHeaderInTable(setupCodesSelTable,checkSetupCodesSelTo);

     setupCodesSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

     setupCodesSelScroll = new JScrollPane(setupCodesSelTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

     setupCodesSelScroll.setBackground(panelbg);
     setupCodesSelTable.setPreferredScrollableViewportSize(new Dimension(225, 50));

     JTableHeader aHeader = setupCodesSelTable.getTableHeader();
     aHeader.setReorderingAllowed(false);
     //a click on the header stops the editing in the sorter
     aHeader.addMouseListener(new MouseAdapter() {
       public void mousePressed(MouseEvent me) {
        setupCodesSelTableSorter.editing = false;
       }
     });

     setupCodesSelTable.addMouseListener(new MouseAdapter()
      { public void mousePressed(MouseEvent e)
        { try
          {
          // The click selects the row, then this handler flips column 0 and clears the selection,
          // so a single press anywhere on the row toggles it. The row index is from the view but
          // is applied to the underlying model, so after sorting the flipped row may not be the
          // one shown as pressed.
          int selectedRowI = setupCodesSelTable.getSelectedRow();
          if( selectedRowI > -1 )
          {
            try
            {
             setupCodesSelTable.setRowSelectionInterval(selectedRowI, selectedRowI);
            }
            catch( Exception selrowEx )
            {
            }
            //toggle the check box of the pressed row
            String tmpS = setupCodesSelTable.getModel().getValueAt(selectedRowI,0).toString();
            if( tmpS == null ) tmpS = "";
            tmpS = tmpS.trim();
            // Any value other than "false" counts as checked and is switched to false.
            if( tmpS.trim().equals("false") )
             {setupCodesSelTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
             }
             else
             {setupCodesSelTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);
             }
            setupCodesSelTable.getSelectionModel().clearSelection();
          }
          }
          catch( Exception valChEx )
          {System.out.println("in 'mousepressed' for setupCodesSelTable, exception valChEx is:  "+valChEx.toString());
           System.out.println("unable to toggle the tea sel column");
          }
        }
      }
    );


      setAtndCodeTableColSizesTips(setupCodesSelTable,inselHeadersV);
      // add the scroll pane to the panel
       try
       { setupCodesTablePanel.add(setupCodesSelScroll);
       }
       catch( Exception addscrollRmEx )
       {
        System.out.println("in 'createSetupScreensAtndCodesTable', exception addscrollRmEx is:  "+addscrollRmEx.toString());
       }
      // Editing is turned on after the table is built; a header press turns it off again through
      // the header listener above.
      setupCodesSelTableSorter.editing = true;
      setupCodesTablePanel.revalidate();
      setupCodesTablePanel.repaint();
      setupCodesTablePanel.setVisible(true);
      setupCodesSelScroll.setVisible(true);
      setupCodesSelScroll.setBackground(panelbg);
      setupCodesSelTable.setVisible(true);
    }
    catch( Exception createcodes )
    {System.out.println("in 'createSetupScreensAtndCodesTable', exception createcodes is: "+createcodes.toString());
     sd = new showDialog(inconCP,
        "Problem creating the attendance codes exclusion table.\n\n"+
        "ERROR:\n\n"+createcodes.toString(),true);
    }
  }

  //******************************************************
  void setAtndCodeTableColSizesTips(JTable myJTable, Vector myTblHeadersV)
  {
      TableColumn column = null;
      Component comp = null;
      int columnCount = myJTable.getModel().getColumnCount();
      // Column sizes are set one by one below; only columns 0 and 1 are configured, and any other
      // column falls through to the default case.
      myJTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for(int i = 0; i < myTblHeadersV.size(); i++)
      {
         column = myJTable.getColumnModel().getColumn(i);
       if( column != null )
       {
       switch (i)
       {
          case 0 :
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(25);
            column.setWidth(25);

            break;
          case 1 :
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(200);
            column.setWidth(200);
            // The renderer with the tooltip is put only on the code column, so the tip shows when
            // hovering over codes and not over the check boxes.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Attendance codes - select to exclude");
            column.setCellRenderer(renderer);

            break;
          default:
            break;
       }
       }
    }
  }



}
