package pams.sched;

import PamsCoreLib.locale.Passport;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scCourseUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.TableSorter;

/*
 * Covers the screen that lets the user pick an object function for a course row,
 * along with the checks that look up transcript and schedule records for a course
 * and grade.
 */
public class scCorCatalog extends JFrame
{
scCourseUtility cutil;
String lognameS = "";
Passport passport = null;
boolean tscrptndxcheckedBool = false;
boolean schedndxcheckedBool = false;
JDialog objfunctDial;
Color panelbg = new Color(102,153,153);
JCheckBox checkChangeObjfunction = new JCheckBox();
scCorobjfunctCorCatSelModel objfuncloadM;
TableSorter fastobjtableSorter;
JTable courseTable = new JTable();
  private String Permit = "NA";
  private Master master = null;
  private JTextField RecNumT = new JTextField();



  private void showobjfunctscreen(int inrowI, int inobjcolI)
  {

    try
    {
      //first, try to dispose an existing dialog
      try
      {
        // Only one picker dialog is kept at a time; an older one is hidden and disposed before a
        // new one is built, and a failure there is only logged so the new dialog still opens.
        if (objfunctDial != null)
        {
          objfunctDial.setVisible(false);
          objfunctDial.dispose();
          objfunctDial = null;
        }
      }
      catch (Exception closeoldfrm)
      {
        System.out.println("exception closeoldfrm is:  "+closeoldfrm);
      }


      // A negative column index means no object function column is known for the course table, so
      // nothing can be written back; the user is told and no dialog is built.
      if (inobjcolI < 0)
      {
        System.out.println("in method 'showobjfunctscreen', inobjcolI is:  "+inobjcolI);
        new pams.misc.showDialog(this.
                                 getContentPane(),
                                 passport.getString("scCorCatalog_inval_rowcol_sel_obj_msg")
                                 ,
                                 true);
        return;
      }

      // The dialog is modal, so setVisible(true) at the end blocks until it is closed, either by a
      // pick in mouseReleased or by the window close button.
      objfunctDial = new JDialog(this,passport.getString("scCorCatalog_objfunc_sel_msg") , true);
      objfunctDial.setSize(new Dimension(500, 500));
      objfunctDial.setLocation(10, 10);
      objfunctDial.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent we)
        {
          try
          {
            objfunctDial = null;
            courseTable.repaint();
            courseTable.revalidate();
          }
          catch (Exception closeobjfunc)
          {
            System.out.println("objfunctDial closing action, exception closeobjfunc is:  " +
              closeobjfunc.toString());
            closeobjfunc.printStackTrace();
          }
        }


      });

      Vector objheadV = new Vector(1, 1);
      objheadV.addElement(passport.getString("scCorCatalog_col_OBJFUN"));
      objheadV.addElement(passport.getString("scCorCatalog_desc_upper"));
      Vector objfunctV = new Vector(1, 1);
      try
      {
        PamsData mPD = cutil.getManVector("obj_funct_class",false);
        objfunctV = mPD.get_ROWS();
        mPD = null;
      }
      catch (Exception getvoccds)
      {
        getvoccds.printStackTrace();
        new pams.misc.showDialog(this.
                                 getContentPane()
                                 ,
                                 "Problem reading in the object function classes from\nthe manual.\n\nERROR:\n\n"
                                 +
                                 getvoccds.toString(),
                                 true);
      }
      // A null result from the manual, or a failed read that leaves the starting empty vector,
      // must still give a non-empty two-column table, so a single blank row is put in.
      if (objfunctV == null)
      {
        objfunctV = new Vector(1, 1);
        Vector colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("");
        objfunctV.addElement(colsV);
        colsV = null;
      }
      else
      {
        //sort the object function vector to make sure they are ascending
        try
        {
          // The sort runs on the raw strings before they are split, so rows are in ascending
          // string order of "code description", which puts them in code order only while codes
          // have the same width.
          if(objfunctV != null)
            Collections.sort(objfunctV);
        }
        catch (Exception sortobj)
        {
          sortobj.printStackTrace();
        }
        // After the null branch above, objfunctV is non-null here; an empty list gets one blank
        // two-column row so the table model always has at least one row.
        if(objfunctV == null || objfunctV.size() < 1)
        {
          Vector colsV = new Vector(1, 1);
          colsV.addElement("");
          colsV.addElement("");
          objfunctV.addElement(colsV);
          colsV = null;
        }
        else
        {
          try{
            Vector objFuncV = new Vector(1,1);
            int tnI = 0;
            for(tnI = 0; tnI < objfunctV.size(); tnI++)
            {
              // Each manual row is read as one string: a code, a space, then the description. With
              // a row like "1234 *GENERAL SUPPORT", the code is "1234" and the description is
              // "GENERAL SUPPORT" once the single leading "*" and spaces are dropped.
              String ofS = objfunctV.elementAt(tnI).toString();
              if (ofS == null)
                ofS = "";
              ofS = ofS.trim();
              // Blank rows are skipped, so the result can have fewer rows than the manual.
              if(ofS.equals(""))
                continue;
            int slocI = -1;
            slocI = ofS.indexOf(" ",0);
            String objfS = "";
            String ofdescS = "";
            // A row with no space gets an empty code and an empty description, yet it is still
            // added, so it shows as a blank row in the picker.
            if(slocI > -1)
            {
              objfS = ofS.substring(0,slocI);
              ofdescS = ofS.substring(slocI + 1,ofS.length());
            }
            if(objfS== null)
              objfS = "";
            objfS = objfS.trim();
            if(ofdescS == null)
              ofdescS = "";
            ofdescS = ofdescS.trim();
            if(ofdescS.length() > 0 && ofdescS.substring(0,1).equals("*"))
            {
              ofdescS = ofdescS.substring(1,ofdescS.length());
              ofdescS = ofdescS.trim();
            }
            Vector tcolsV = new Vector(1,1);
            tcolsV.addElement(objfS);
            tcolsV.addElement(ofdescS);
            objFuncV.addElement(tcolsV);
          }
            //set the vector to the fully split-up object function code EACH row now
            //stored [0] = the object function code
            //stored [1] = the description for the object function code
            
            objfunctV = objFuncV;
            objFuncV = null;
          }
          catch (Exception splitobjdesc)
          {
            System.out.println("exception splitobjdesc is:  " + splitobjdesc);
            Vector colsV = new Vector(1, 1);
            colsV.addElement("");
            colsV.addElement("");
            objfunctV.addElement(colsV);
            colsV = null;
          }
        }
      }
      // Row and column counts come from the vectors now, so they must be final before this call;
      // objfunctV is let go afterwards because the model holds it.
      objfuncloadM = new scCorCatalog.scCorobjfunctCorCatSelModel(
        objfunctV,
        objheadV,
        objfunctV.size(), objheadV.size());
      objfunctV = null;
      fastobjtableSorter = new TableSorter(objfuncloadM);
      JTable objfuncTable = new JTable(fastobjtableSorter);

        new ExcelAdapter(objfuncTable);

      // Ticking the checkbox turns on sorter editing, and any press on the header turns it off
      // again.
      checkChangeObjfunction.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          if (checkChangeObjfunction.isSelected())
            fastobjtableSorter.editing = true;
        }
      });

      fastobjtableSorter.addMouseListenerToHeaderInTable(objfuncTable,
        checkChangeObjfunction);

      // Turn off All Column moving
      objfuncTable.getTableHeader().setReorderingAllowed(false);
      objfuncTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      JScrollPane objfuncttblSP = new JScrollPane(objfuncTable,
        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      objfuncTable.setPreferredScrollableViewportSize(new Dimension(420, 375));
      JTableHeader aHeader = objfuncTable.getTableHeader();
      aHeader.setReorderingAllowed(false);
      aHeader.addMouseListener(new java.awt.event.MouseAdapter()
      {

        public void mousePressed(MouseEvent me)
        {

          fastobjtableSorter.editing = false;

        }
      });
      objfuncTable.addMouseListener(new java.awt.event.MouseAdapter()
      {

        public void mousePressed(MouseEvent me)
        {
          if (me.getClickCount() != 2)
            return;

        }
      });
      objfuncTable.addMouseListener(new java.awt.event.MouseAdapter()
      {

        // Releasing the mouse on any cell counts as a choice: column 0 of that view row is taken
        // as the code and the dialog closes. A release with no selected row or column shows a
        // message and also closes the dialog.
        public void mouseReleased(MouseEvent me)
        {
          try
          {
            int selectedRowI = objfuncTable.getSelectedRow();
            int colClickedI = objfuncTable.getSelectedColumn();

            if (selectedRowI > -1 && colClickedI > -1)
            {
              // The row index is used on objfuncTable.getModel(), which is the sorter, so it is
              // read in the same order the table shows.
              String assigncodeS = objfuncTable.getModel().getValueAt(
                selectedRowI, 0).toString();
              if (assigncodeS == null)
                assigncodeS = "";
              assigncodeS = assigncodeS.trim();

              try
              {

                //store the object function code into the course table and into the file as well
                courseTable.getModel().setValueAt(assigncodeS, inrowI, inobjcolI);
                courseTable.repaint();
                courseTable.revalidate();
                String trecnumS = RecNumT.getText();
                if (trecnumS == null)
                  trecnumS = "";
                trecnumS = trecnumS.trim();
                // Row 0 never reaches the database: the write below needs both a non-blank record
                // number and inrowI above zero, so a pick on the first row (or with no record
                // number) changes only the table cell.
                if (!trecnumS.equals("") && inrowI > 0)
                {

                  //need to add the object function part into the file database
                  try
                  {
                    // The stored code is cut to at most 8 characters before saving, and the cell
                    // is then rewritten with that shortened value so the screen matches what was
                    // saved.
                    assigncodeS = cutil.truncstring(assigncodeS, 8);
                  }
                  catch (Exception trunc)
                  {
                  }

                    cutil.saveItem(assigncodeS,
                               "coobjfunct",
                               trecnumS,
                                   master.getConnection(),
                               lognameS,"scCorCatalog",Permit,true, true);
                      
                  try
                  {
                    courseTable.getModel().setValueAt(assigncodeS, inrowI, inobjcolI);
                    courseTable.repaint();
                  }
                  catch (Exception redispvalidval)
                  {}
                }
              }
              catch (Exception upcrstblobjfunct)
              {
                System.out.println("exception upcrstblobjfunct is:  " +
                  upcrstblobjfunct.toString());
                new pams.misc.showDialog(objfunctDial.getContentPane()
                                         ,
                                         passport.getString("scCorCatalog_upprob_crs_tbl_msg")
                                         + upcrstblobjfunct.toString()
                                         ,
                                         true);
              }
            }
            else
            {
              new pams.misc.showDialog(objfunctDial.getContentPane()
                                       ,
                                       passport.getString("scCorCatalog_upprob_crs_tbl_invrc_msg")
                                       ,
                                       true);
              courseTable.repaint();
              courseTable.revalidate();
            }

            // The sorter reference is cleared before the dialog is disposed, so the checkbox
            // listener above must not run after this point.
            fastobjtableSorter = null;

            objfunctDial.setVisible(false);
            objfunctDial.dispose();
            objfunctDial = null;

          }
          catch (Exception valChEx)
          {
            System.out.println(
              "in 'mouseListener' for objfuncTable, Exception valChEx is:  " +
              valChEx);
            courseTable.repaint();
            courseTable.revalidate();
          }
        }
      });
      this.setobjfuncColumnSizes(objfuncTable);

      this.setobjfuncColumnTips(objfuncTable, objheadV);
      try
      {
        new pams.misc.ExcelAdapter(objfuncTable);

      }
      catch (Exception setexceladapterobj)
      {
        System.out.println("exception setexceladapterobj is:  "+setexceladapterobj.toString());
        new pams.misc.showDialog(this.
                                 getContentPane(),
          passport.getString("excel_adapter_error_msg") +
          setexceladapterobj.toString(),true);
      }
      //now put the table on the screen
      JPanel objmainP = new JPanel();
      objmainP.setBackground(panelbg);
      objfunctDial.getContentPane().add(objmainP);

      objmainP.add(objfuncttblSP, BorderLayout.CENTER);
      objmainP.revalidate();
      objmainP.repaint();
      objfunctDial.setVisible(true);

    }
    catch (Exception allEx)
    {
      System.out.println("in 'createobjfuncScreensTable', exception allEx is: " + allEx);
      new pams.misc.showDialog(this.getContentPane(),passport.getString("scCorCatalog_objfuntbl_show_err"),true);

    }
  }


  public void setobjfuncColumnSizes(JTable objfuncTable)
  {
    try
    {
      TableColumn objcolumns = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = objfuncTable.getModel().getColumnCount();
      // Column widths are fitted first, then each known column gets fixed bounds: 70 for the code
      // and 350 preferred for the description.
      objfuncTable.sizeColumnsToFit(0);
      for (int ii = 0; ii < numCols; ii++)
      {

        objcolumns = objfuncTable.getColumnModel().getColumn(ii);
        // If a column is missing, sizing stops for all the columns after it.
        if (objcolumns == null)
        {
          return;
        }

        // create a default item renderer and change its background color.
        DefaultTableCellRenderer objfuncRenderer = new
          DefaultTableCellRenderer();
        objfuncRenderer.setBackground(java.awt.Color.white);
        objcolumns.setCellRenderer(objfuncRenderer);

        switch (ii)
        {
          case 0:
            objcolumns.setMinWidth(0);
            objcolumns.setMaxWidth(300);
            objcolumns.setPreferredWidth(70);
            objcolumns.setWidth(70);
            break;
          case 1:
            objcolumns.setMinWidth(0);
            objcolumns.setMaxWidth(400);
            objcolumns.setPreferredWidth(350);
            objcolumns.setWidth(200);
            break;
          default:
            objcolumns.setMinWidth(0);
            objcolumns.setMaxWidth(400);
            objcolumns.setPreferredWidth(10);
            objcolumns.setWidth(10);
        }

      }
    }
    catch (Exception e)
    {
      System.out.println("In 'setobjfuncColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }

  }
  public void setobjfuncColumnTips(JTable objfuncTable,
                               Vector myobjfuncTblHeadersV)
  {

    // This puts a new renderer on every header column and replaces the white-background renderer
    // set in setobjfuncColumnSizes, so calling the two in the opposite order would keep the white
    // background and lose the tooltips.
    TableColumn objtipscolumn = null;
    for (int i = 0; i < myobjfuncTblHeadersV.size(); i++)
    {
      objtipscolumn = objfuncTable.getColumnModel().getColumn(i);
      DefaultTableCellRenderer objfuncRenderer = new DefaultTableCellRenderer();
      switch (i)
      {

        case 0:
          objfuncRenderer.setToolTipText(
            "Object function code to assign");
          objtipscolumn.setCellRenderer(objfuncRenderer);
          break;
        case 1:
          objfuncRenderer.setToolTipText(
            "Description of object function code");
          objtipscolumn.setCellRenderer(objfuncRenderer);
          break;
        default:
          objfuncRenderer.setToolTipText(
            "unknown objtipscolumn tip");
          objtipscolumn.setCellRenderer(objfuncRenderer);

      }
    }
  }
  /**
   * This returns true only when a transcript record exists for the district, course and grade; the
   * school argument is cleaned but not used in the lookup. Empty course, grade or district, a
   * selected row below 1, or any error gives false.
   */
  private boolean isinTScripts(String mycorS,String mygdS,String mydistS,String myschS)
  {
    //if grade is not 2 digits, we will add leading zeroes first
    if(mycorS == null)
      mycorS = "";
    mycorS = mycorS.trim();
    if(mygdS == null)
      mygdS = "";
    mygdS = mygdS.trim();
    if(mydistS == null)
      mydistS = "";
    mydistS = mydistS.trim();
    if(myschS == null)
      myschS = "";
    myschS = myschS.trim();
    // The grade is padded to two digits before it is turned to a number, so "7" becomes "07" and
    // then 7; if that conversion fails, -10 is passed to the lookup.
    if(!mycorS.equals("") && !mygdS.equals("") && !mydistS.equals(""))
    {
      //now do the work of finding the value
      if(mygdS.length() < 2)
      {
        do{
          mygdS = "0"+mygdS;
        }while(mygdS.length() < 2);      
      }
      int gdI = -10;
      try{
        gdI = Functions.atoi(mygdS);
      }
      catch(Exception convtscriptgd)
      {
        System.out.println("exception convtscriptgd is:  "+convtscriptgd);
      }
      try{
        // Row 0 or no selection (-1) stops the check before any index or query work.
        if(courseTable.getSelectedRow() < 1)
          return false;
      // Transcript indexes are created once per screen; an "already exists" error is taken as
      // success, and the flag is set even after a different failure, so a creation error is not
      // retried.
      if(tscrptndxcheckedBool == false)
      {
        DisplayMessage dm = new DisplayMessage(passport.getString("scCorCatalog_trscpt_ndx_create_msg"));
        try
        {
          cutil.createTranscptindexes(master.getConnection());
        }
        catch(Exception createtsindex)
        {
          String myxS = createtsindex.toString();
          if(myxS.indexOf("already exists",0)<0)
          {
            try{
            dm.setVisible(false);
            dm.dispose();
            dm = null;
            }catch(Exception closedm){}
            createtsindex.printStackTrace();
            new pams.misc.showDialog(this.
                                     getContentPane(),passport.getString("scCorCatalog_tscpt_ndx_create_errmsg")+
              createtsindex.toString(),true);
          }
        }
        try{
        dm.setVisible(false);
        dm.dispose();
          dm = null;
        }catch(Exception closedm){}
      }
      tscrptndxcheckedBool = true;
      DisplayMessage dm = new DisplayMessage(passport.getString("scCorCatalog_check_tscpt_msg"));
      ResultSet tscriptRS = null;
      try
      {
      tscriptRS = cutil.isInTscripts(mydistS,mycorS,gdI,master.getConnection());
      // first() needs a scrollable result set; a forward-only set would throw here and the error
      // dialog would show.
      if(tscriptRS != null && tscriptRS.first() == true)
      {
        //close the recordset
        try{
          tscriptRS.close();
          tscriptRS = null;
        }catch(Exception closeschedrsex){}

        try{
          dm.setVisible(false);
          dm.dispose();
          dm = null;
        }catch(Exception resetmydm){}
        return true;
      }
      }catch(Exception chktscrptex)
      {
        try{
        dm.setVisible(false);
        dm.dispose();
          dm = null;
        }catch(Exception closemydm2){}

        System.out.println("exception chktscrptex is:  "+chktscrptex);
            new pams.misc.showDialog(this.
                                     getContentPane(),passport.getString("scCorCatalog_tscpt_check_prob_msg")+
                                     chktscrptex.toString(),true);
      }
        try{
          dm.setVisible(false);
          dm.dispose();
          dm = null;
        }catch(Exception closedm){}

      //close the recordset
      try{
        // This close runs for every path that did not return true; a null result set throws here,
        // which is caught and ignored.
        tscriptRS.close();
        tscriptRS = null;
      }catch(Exception closeschedrsex){}
      return false;
      }catch(Exception chktscptex)
      {
        chktscptex.printStackTrace();
        System.out.println("was checking to see if following exists in the transcript file:");
        System.out.println("Course:  "+mycorS+",  grade:  "+mygdS);
            new pams.misc.showDialog(this.
                                     getContentPane(),passport.getString("scCorCatalog_tscpt_check_prob_msg")+
                                     chktscptex.toString(),true);
        return false;
      }
    }
    return false;
  }
  /**
   * This returns the non-blank schedule years found for the school, grade, year, district and
   * course. The vector is empty when any of year, course, grade or district is empty, when the
   * selected row is below 1, or when the lookup fails.
   */
  private Vector isinSchedprd(String myyrS,String mycorS,String mygdS,String mydistS,String myschS)
  {
    //if grade is not 2 digits, we will add leading zeroes first
    Vector retV = new Vector(1,1);
    if(myyrS == null)
      myyrS = "";
    myyrS = myyrS.trim();
    if(mycorS == null)
      mycorS = "";
    mycorS = mycorS.trim();
    if(mygdS == null)
      mygdS = "";
    mygdS = mygdS.trim();
    if(mydistS == null)
      mydistS = "";
    mydistS = mydistS.trim();
    if(myschS == null)
      myschS = "";
    myschS = myschS.trim();
    if(!myyrS.equals("") && !mycorS.equals("") && !mygdS.equals("") && !mydistS.equals(""))
    {
      //now do the work of finding the value
      try
      {
        if(courseTable.getSelectedRow() < 1)
          return retV;
      if(mygdS.length() < 2)
      {
        do{
          mygdS = "0"+mygdS;
        }while(mygdS.length() < 2);      
      }

      int gdI = -10;
      try{
        gdI = Functions.atoi(mygdS);
      }
      catch(Exception convtscriptgd)
      {
        System.out.println("exception convtscriptgd is:  "+convtscriptgd);
      }
      // Schedule indexes follow the same once-only rule as the transcript ones: "already exists"
      // is ignored and the flag is set whatever the outcome.
      if(schedndxcheckedBool == false)
      {
        DisplayMessage dm = new DisplayMessage(passport.getString("scCorCatalog_schedfile_ndex_create_msg"));
        try
        {
          cutil.createSchedprdindexes(master.getConnection());
        }
        catch(Exception createtsindex)
        {
          if(!createtsindex.toString().contains("already exists"))
          {
            try{
            dm.setVisible(false);
            dm.dispose();
            dm = null;
            }catch(Exception closedm){}
            System.out.println("exception createtsindex in method 'isinSchedprd' is:  "+
              createtsindex.toString());

            new pams.misc.showDialog(this.
                                     getContentPane(),passport.getString("scCorCatalog_sched_ndx_create_errmsg")+
              createtsindex.toString(),true);
          }
        }
        try{
        dm.setVisible(false);
        dm.dispose();
          dm = null;
        }catch(Exception closedm){}
      }
      schedndxcheckedBool = true;
      DisplayMessage dm = new DisplayMessage(passport.getString("scCorCatalog_sched_check_msg"));
      ResultSet myschedRS = null;
      try
      {
      myschedRS = cutil.crsIsInSchedprd(myschS,gdI,myyrS,mydistS,mycorS,master.getConnection(),true);
      if(myschedRS != null)
      {
        //get the years that this course has been scheduled here
        myschedRS.beforeFirst();
        while(myschedRS.next())
        {
          // scrub is used on the raw year value so that blank years are left out of the result;
          // years that repeat are kept once for each row.
          String tyrS = StringUtil.scrub(myschedRS.getString("scyear"));
          if(!tyrS.equals(""))
            retV.addElement(tyrS);
        }
        //close the recordset
        try{
          myschedRS.close();
          myschedRS = null;
        }catch(Exception closeschedrsex){}

        try{
          dm.setVisible(false);
          dm.dispose();
          dm = null;
        }catch(Exception resetmydm){}
        return retV;
      }
      }catch(Exception chkschedex)
      {
        try{
        dm.setVisible(false);
        dm.dispose();
          dm = null;
        }catch(Exception resetmydm){}

        System.out.println("exception chkschedex is:  "+chkschedex);
        new pams.misc.showDialog(this.
                                 getContentPane(),passport.getString("scCorCatalog_sched_file_read_prob")+
                                 chkschedex,true);
      }
        try{
          dm.setVisible(false);
          dm.dispose();
          dm = null;
        }catch(Exception closedm){}

      //close the recordset
      try{
        myschedRS.close();
        myschedRS = null;
      }catch(Exception closeschedrsex){}
      return retV;
      }catch(Exception chkschedrecex)
      {
        chkschedrecex.printStackTrace();
        System.out.println("was checking to see if following exists in the schedprd file:");
        System.out.println("Course:  "+mycorS+",  grade:  "+mygdS);
            new pams.misc.showDialog(this.
                                     getContentPane(),passport.getString("scCorCatalog_sched_file_read_prob")+
                                     chkschedrecex.toString(),true);
        return retV;
      }
    }
    return retV;
  }
}
