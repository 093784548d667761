package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;

import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scIowaTestBlockScheduler implements Runnable, Printable
{
 String username = "";

 PCLDataLink dlink = null;

 JCheckBox checkBlkTblCBox = new JCheckBox(); /* when selected, the table sorter is put into editing mode */

 int totalstucntI = 0; /* we want to know the total number of students to be scheduled for the total-students-per-block calculation to show */

 PAMSLabel blockcntL = new PAMSLabel("0","Total number of selected blocks.",true,false); /* this is for showing the total number of selected blocks */
 PAMSLabel stuperblkcntL = new PAMSLabel("0","Total number of students per block.",true,false); /* this is for showing the number of students per block when taken with all the blocks selected */

 String AutoYear = ""; /* for sending yyyy to the auto-scheduler */
 String AutoSchool = ""; /* for sending school-number to the auto-scheduler */
 String AutoDistrict = ""; /* for sending district-code to the auto-scheduler */

 String htea = ""; /* placeholder for HOMEROOM TEA */
 String grade = ""; /* placeholder for GD */
 String school = ""; /* placeholder for S */
 String district = ""; /* placeholder for D */
 String blname = ""; /* placeholder for NAM */
 String schoolDistrictS = ""; /* this is the school's district 'code' */
 String schoolNumberS = ""; /* this is the school's number (based on the schoolDistrictS code) */

 JTable blocksTbl;

 scBlockArea scBlocks = null;

 Vector blockheadV = new Vector(1,1);

 blockiowatestmodel automodel;
 TableSorter autosorter;
 JScrollPane AutoScroll;

 Vector districtV;
 Vector schoolV;

 Vector yearV;

 JDialog schedStatsDial = null;
 JDialog schedStatsDial2 = null;

 Color lightBlueColor = new Color(204,255,255);

 JFrame parentF = null;
 JDialog parentD = null;

 Master master = null;

 private void showblockTable(Vector listVector)
 {
  try
  {
   // The model is sized from the row vector and the header vector, so blockheadV must already hold
   // the column names before this runs; getBlockTblColHead looks columns up by those names.
   automodel = new blockiowatestmodel(listVector,blockheadV,listVector.size(),blockheadV.size());
   autosorter = new TableSorter(automodel);
   blocksTbl = new JTable(autosorter);
   blocksTbl.getTableHeader().setReorderingAllowed(false);

   autosorter.addMouseListenerToHeaderInTable(blocksTbl);

   checkBlkTblCBox.addChangeListener
   (
    new ChangeListener()
    {
     public void stateChanged(ChangeEvent e)
     {
      // Only selecting the box sets editing; unselecting it leaves the flag as it was.
      if(checkBlkTblCBox.isSelected())
      {
       autosorter.editing = true;
      }
     }
    }
   );

   JTableHeader aHeader = blocksTbl.getTableHeader();

   aHeader.setReorderingAllowed(false);

   aHeader.addMouseListener
   (
    new MouseAdapter()
    {
     // Any press on the header switches the sorter out of editing mode; it only goes back in when
     // the check box is selected again, because deselecting the box changes nothing.
     public void mousePressed(MouseEvent me)
     {
      autosorter.editing = false;
     }
    }
   );

   // This second registration also passes the check box to the sorter, so the header is wired
   // twice, once with and once without it.
   autosorter.addMouseListenerToHeaderInTable(blocksTbl,checkBlkTblCBox);

   blocksTbl.setSelectionBackground(lightBlueColor); /* set the color that a row changes to when selected */

   blocksTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   AutoScroll = new JScrollPane(blocksTbl,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
   blocksTbl.setPreferredScrollableViewportSize(new Dimension(283,250));
   
   // Auto-resize is off so the widths set in setAutoColumns2 stay fixed and the horizontal scroll
   // bar can be used.
   blocksTbl.setAutoResizeMode(blocksTbl.AUTO_RESIZE_OFF);
   
   blocksTbl.setFont(new Font("Times",Font.PLAIN,10));
   setAutoColumns2(blocksTbl);

   blocksTbl.addMouseListener
   (
    new MouseAdapter()
    {
 public void mousePressed(MouseEvent e)
 {
  try
  {
                        int selectedRowI = blocksTbl.getSelectedRow();
                        int selectedColI = blocksTbl.getSelectedColumn();

                        // The selected row and column come from the JTable and are passed to the
                        // model, so the same indices address both the view and the model here.
                        if(selectedRowI > -1 && selectedColI == getBlockTblColHead("SEL"))
                        {
                         // toggle the selection check mark of the pressed row
         Object tmpObj = blocksTbl.getModel().getValueAt(selectedRowI,0);

         if(tmpObj != null)
         {
          String tmpS = tmpObj.toString();

          if(tmpS.trim().equals("true"))
          {
           blocksTbl.getModel().setValueAt(new Boolean(false),selectedRowI,0);
          }
          else
          {
           blocksTbl.getModel().setValueAt(new Boolean(true),selectedRowI,0);
          }

          try
          {
           blocksTbl.repaint();
          }
          catch(Exception tog)
          {
           tog.printStackTrace();
          }
         }
         else
         {
          System.out.println("tmpObj was null when selected in blocksTbl mouse listener (pressed)");
         }

         // let us count now to update the statistics for the number of selected blocks and the number of students for a block when all the blocks are selected
         try
         {
          int mI = 0;
          int selblkcntI = 0;

          String selokS = "";
          // Counting reads the model's column 0 directly, so a cell whose text trims to "true"
          // counts as selected whatever the sorter shows; a null cell throws and the catch below
          // leaves both labels unchanged.
          for(mI=0; mI<blocksTbl.getModel().getRowCount(); mI++)
          {
           selokS = blocksTbl.getModel().getValueAt(mI,0).toString();

           if(selokS == null)
           {
            selokS = "";
           }

           selokS = selokS.trim();

           if(selokS.equals("true"))
           {
            selblkcntI++;
           }
          }

          int stuperblkI = 0;

          try
          {
           // With no blocks selected the division is skipped and the students-per-block label
           // shows 0 instead of dividing by zero.
           if(selblkcntI > 0)
           {
            // Rounds half up: 25 students over 4 selected blocks gives 6.25 + .5, truncated to 6;
            // 26 over 4 gives 6.5 + .5, truncated to 7.
            stuperblkI = (int)(((float)totalstucntI / selblkcntI) + .5);
           }
          }
          catch(Exception getstublkcnt2)
          {
           System.out.println("exception getstublkcnt2 is:  " + getstublkcnt2);
          }

          String bcntS = "";
          String scntS = "";

          bcntS = bcntS + selblkcntI;
          scntS = scntS + stuperblkI;

          if(bcntS == null) { bcntS = ""; }

          bcntS = bcntS.trim();

          blockcntL.setText(bcntS);
          stuperblkcntL.setText(scntS);

          blockcntL.repaint();
          blockcntL.revalidate();

          stuperblkcntL.repaint();
          stuperblkcntL.revalidate();
         }
         catch(Exception updatecntserr)
         {
          System.out.println("exception updatecntserr is:  " + updatecntserr);
         }
                        }
                        else if(selectedRowI > -1 && selectedColI == getBlockTblColHead("LD")) // load block member roster
                        {
                         try
                         {
         // The roster is only shown for a non-blank block number with both a district and a school
         // set; otherwise the user gets an alert instead.
         String selblknoS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("BLKNO")).toString();

         if(selblknoS == null) { selblknoS = ""; }

         selblknoS = selblknoS.trim();

         if(!selblknoS.equals("") && !AutoDistrict.equals("") && !AutoSchool.equals(""))
         {
          showblkroster(selblknoS,schedStatsDial2.getContentPane(),AutoDistrict,AutoSchool);
         }
         else
         {
          showDialog alertdial = new showDialog(schedStatsDial2.getContentPane(),"Unable to show student roster.\n\nInvalid block found.\n\nCheck for a valid blocknumber, district and school.\n",true);
         }
                         }
         catch(Exception showblkrostall)
         {
          System.out.println("exception showblkrostall is:  " + showblkrostall);
          showDialog alertdial = new showDialog(schedStatsDial2.getContentPane(),"Unable to show student roster.",true);
         }
                        }
                        else if(selectedColI == getBlockTblColHead("BLKNO"))
                        {
         try
         {
          String tblocknoS = "";
          String tgdS = "";
          String thteaS = "";
          String tschS = "";
          String tdistS = "";
          String theaidS = "";

          String throomnumS = "";
          String tblockNameS = "";
          String tblockNotesS = "";

          // All the cell reads share one try, so a failure partway leaves the remaining fields at
          // "", and the block still opens with those blanks.
          try
          {
           throomnumS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("HRM")).toString();
           tblockNameS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("BLOCK NAME")).toString();
           tblockNotesS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("BLOCK NOTES")).toString();

           tblocknoS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("BLKNO")).toString();
           thteaS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("HOMEROOM")).toString();
           tgdS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("GD")).toString();
           tschS = AutoSchool;
           tdistS = AutoDistrict;
           theaidS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("TEAID")).toString();
          }
          catch(Exception getblkrowinfo)
          {
           System.out.println("exception getblkrowinfo is:  " + getblkrowinfo);
          }

          if(throomnumS == null) { throomnumS = ""; }
          throomnumS = throomnumS.trim();
      
          if(tblockNameS == null) { tblockNameS = ""; }
          tblockNameS = tblockNameS.trim();
      
          if(tblockNotesS == null) { tblockNotesS = ""; }
          tblockNotesS = tblockNotesS.trim();

          if(tblocknoS == null) { tblocknoS = ""; }

          tblocknoS = tblocknoS.trim();

          if(tgdS == null) { tgdS = ""; }

          tgdS = tgdS.trim();

          if(thteaS == null) { thteaS = ""; }

          thteaS = thteaS.trim();

          if(tschS == null) { tschS = ""; }
        
          tschS = tschS.trim();

          if(tdistS == null) { tdistS = ""; }

          tdistS = tdistS.trim();

          if(theaidS == null) { theaidS = ""; }

          theaidS = theaidS.trim();

          // create the owner dialog for the block detail program
          JDialog blockProgram = null;

          // When there is neither a parent frame nor a parent dialog, a small hidden frame is made
          // and kept in parentF, so later clicks reuse it.
          if(parentF != null) // there must be a parent otherwise they do not go to the screen
          {
           blockProgram = new JDialog(parentF);
          }
          else if(parentD != null) // there must be a parent otherwise they do not go to the screen
          {
           blockProgram = new JDialog(parentD);
          }
          else
          {
           parentF = new JFrame();
           parentF.setSize(100,100);

           blockProgram = new JDialog(parentF);
          }

          JCheckBox changingBox = new JCheckBox(); /* placeholder for letting the changes in the selections of the checkboxes permeate outside of the student block applet */

          // These fields keep the last opened block's homeroom, grade, district and school; blname
          // is always reset to empty.
          htea = thteaS;

          grade = tgdS;
          blname = "";
          district = schoolDistrictS;
          school = schoolNumberS;

          // Only one block detail window is kept open at a time: the previous one and its dialogs
          // are disposed before the new one is built.
          if(scBlocks != null)
          {
           try
           {
            scBlocks.disposeDialogs();
            scBlocks.dispose();

            scBlocks = null; 
           }
           catch(Exception closescBlocks1ex)
           {
            System.out.println("exception closescBlocks1ex is:  " + closescBlocks1ex);
           }
          }

          // parentF is always non-null by this point when it was created above, so normally this
          // branch runs; the else branch replaces parentF with a new frame.
          if(parentF != null) // there must be a parent otherwise they do not go to the screen
          {
           try
           {
            // A new statement is taken from dlink for every block opened, and dlink must be set
            // before this runs. The year, school and district are passed twice, once as the
            // selection and once as the auto-scheduler values.
            scBlocks = new scBlockArea(blockProgram,master,"OLD",changingBox,dlink.createStatement(),thteaS,tgdS,AutoYear,AutoSchool,AutoDistrict,yearV,schoolV,districtV,tblocknoS,AutoYear,AutoSchool,AutoDistrict,true,username,theaidS,false,throomnumS,tblockNameS,tblockNotesS);
           }
           catch(Exception showblkdetFrame)
           {
            System.out.println("exception showblkdetFrame is:  " + showblkdetFrame);
            showDialog dialdig = new showDialog(schedStatsDial2.getContentPane(),"No parent found to show the block detail records.\n\nFRAME ERROR:\n\n" + showblkdetFrame,true);

            // When building the block area fails, the method returns before parentF is brought to
            // the front.
            return;
           }
          }
          else
          {
           parentF = new JFrame();
           parentF.setSize(100,100);

           try
           {
            scBlocks = new scBlockArea(blockProgram,master,"OLD",changingBox,dlink.createStatement(),thteaS,tgdS,AutoYear,AutoSchool,AutoDistrict,yearV,schoolV,districtV,tblocknoS,AutoYear,AutoSchool,AutoDistrict,true,username,theaidS,false,throomnumS,tblockNameS,tblockNotesS);
           }
           catch(Exception showblkdetFrame)
           {
            System.out.println("exception showblkdetFrame is:  " + showblkdetFrame);
            showDialog dialdig = new showDialog(schedStatsDial2.getContentPane(),"No parent found to show the block detail records.\n\nFRAME2 ERROR:\n\n" + showblkdetFrame,true);

            return;
           }
          }

          try
          {
           parentF.toFront();
          }
          catch(Exception parenttofronterr)
          {
           System.out.println("exception parenttofronterr is:  " + parenttofronterr);
          }
         }
         catch(Exception showscblockareaex)
         {
          System.out.println("in scIowaTestblockScheduler.java, change block listener, exception showscblockareaex is:  " + showscblockareaex);
          showDialog dialdig = new showDialog(schedStatsDial2.getContentPane(),"Problem showing block\n\nERROR:\n\n" + showscblockareaex.getMessage(),true);
         }
         catch(OutOfMemoryError err)
         {
          System.err.println("in scIowaTestblockScheduler.java, block header table action, exception OutOfMemoryError - err is:  " + err);
         }
                        }
  }
  catch(Exception togglecheckex)
  {
   System.out.println("exception togglecheckex is:  " + togglecheckex);
   showDialog alertdial = new showDialog(schedStatsDial2.getContentPane(),"Unable to toggle your check mark.",true);
  }
 }
    }
   );
  }
  catch(Exception showblocktable)
  {
   System.out.println("in method 'showblockTable', exception showblocktable is:  " + showblocktable);
   // The outer failure is reported on schedStatsDial, while the inner ones use schedStatsDial2, so
   // both dialogs must exist before the table is shown or used.
   showDialog dialdig = new showDialog(schedStatsDial.getContentPane(),"Problem found while building the 'blocks' table.\n\nERROR:\n\n" + showblocktable,true);
  }
 }
}
