package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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
import javax.swing.table.JTableHeader;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.TableSorter;
import pams.misc.showDialog;

/**
 * Window for the quick-load block list; a click on a row either opens the block detail form (BLK
 * column) or the student roster (LD column), and the table is rebuilt when that form is closed.
 */
public class scBlockQuickLoad extends JFrame implements Runnable
{
  private String lognameS;
  private boolean showcommentsBool;

  private PCLDataLink dlink;
  private scBlockAreaQuickLoad scBlocks;
  /**
   * These statics are shared state: the detail form is opened with the values copied here from the
   * clicked row, so the last click wins across every instance of this class.
   */
  public static String grade = "";
  public static String htea = "";
  public static String district = "";
  public static String school = "";

  public static String blockname = "";

  public static String hteaid = "";

  private String tblocknoS;
  private String tgdS;
  private String thteaS;
  private String tschS;
  private String tdistS;
  String thteaidS;

  private String hrroomnumS;
  private String blocknotesS;

  private blkquickloadBlockHTblModel mblkblockhloadM;
  private TableSorter fastblkblockHtableSorter;

  private JTable blocksHTbl;
  private JCheckBox checkBlockHeadChangeTo;

  private Vector myblockstableheadersV;

  private Master master;
  public static String schoolNumberS = "";
  public static String schoolDistrictS = "";
  public static String userYearS = "";
  private JScrollPane rightTableSP;
  private JPanel rightTablePanel;
  JFrame thisFrame;
  Container thisPane;

  //TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT
  //creates a blank table of blocks
  //TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT
  private void createblankblockstable()
  {
    try
    {
     // Builds one row with an empty string per header, so a blank table still shows every column;
     // with no headers the single row has zero cells.
     Vector colsV = new Vector(1,1);
     Vector blankTableV = new Vector(1,1);
         colsV = new Vector(1,1);
         for(int y=0; y<myblockstableheadersV.size();y++)
         {
          colsV.addElement("");
         }
         blankTableV.addElement(colsV);

      // Goes through the same builder as real data, so the blank table gets the same listeners,
      // sizes and tips.
      createblockscreenstable(blankTableV);
    }
    catch(Exception clearScnEx)
    {
      System.out.println("in 'createblankblockstable', Exception clearScnEx is:  " + clearScnEx);
    }
  }//end createblankblockstable method
  //-------------------

  //TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT
  //builds the blocks table from the given rows
  //TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT
  private void createblockscreenstable( Vector tablesInfoV )
  {
    try
    {
      // remove old scrollpane and its components
      try
      {
        // The first time through there is no scroll pane yet; the failure is ignored so the
        // rebuild can go on.
        rightTablePanel.remove(rightTableSP);
      }
      catch(Exception e1)
      {
      }
      blocksHTbl.removeAll();
      rightTablePanel.revalidate();
      rightTablePanel.repaint();

      // create blocks head tableModel
      mblkblockhloadM = new blkquickloadBlockHTblModel(tablesInfoV, myblockstableheadersV,tablesInfoV.size(),myblockstableheadersV.size());
      fastblkblockHtableSorter = new TableSorter(mblkblockhloadM);
      blocksHTbl = new JTable(fastblkblockHtableSorter);

      // A new change listener is added to the same checkbox on every rebuild, so listeners pile up
      // and each one only sets editing on the sorter that was current when it was added.
      checkBlockHeadChangeTo.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          if(checkBlockHeadChangeTo.isSelected())
          {
            fastblkblockHtableSorter.editing = true;
          }
        }
      });
      fastblkblockHtableSorter.addMouseListenerToHeaderInTable(blocksHTbl, checkBlockHeadChangeTo);

      blocksHTbl.getTableHeader().setReorderingAllowed(false);
      blocksHTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

      //disable autoresize - scrollbar will work
      blocksHTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      rightTableSP = new JScrollPane(blocksHTbl,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      blocksHTbl.setPreferredScrollableViewportSize(new Dimension(250, 375));     
      JTableHeader aHeader = blocksHTbl.getTableHeader();
      aHeader.setReorderingAllowed(false);
      // Pressing the header turns editing off on the sorter, presumably so a click to sort is not
      // taken as an edit; the checkbox listener above turns it back on.
      aHeader.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {
          fastblkblockHtableSorter.editing = false;
        }
      });

      blocksHTbl.addMouseListener(new MouseAdapter()
      {
        //--------inner mousePressed method for the blocks table listener----
        public void mousePressed(MouseEvent e)
        {
          try
          {
            String selblknoS;
            int selectedRowI;
            int colClickedI;

            // Row and column come from the table view; the values below are read from the model
            // with that same row index, so they match only while the view order and the model
            // order agree.
            selectedRowI = blocksHTbl.getSelectedRow();
            colClickedI = blocksHTbl.getSelectedColumn();
            // A press that lands outside any cell leaves no selection and is ignored.
            if(selectedRowI > -1 &&
               colClickedI > -1)
            {
              blocksHTbl.getSelectedRow();
              blocksHTbl.getSelectedColumn();

              try
              {
                // Columns are found by header name, not position, so renaming a header in
                // myblockstableheadersV breaks the lookup; a failure here keeps the block number
                // from the earlier click.
                tblocknoS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLK",blocksHTbl)).toString();
              }
              catch(Exception getblkrowinfo)
              {
                System.out.println("exception getblkrowinfo is:  " + getblkrowinfo);
              }

              if(tblocknoS == null)
              {
                tblocknoS = "";
              }
              tblocknoS = tblocknoS.trim();

              // Every action on a row needs a block number, so a blank row (such as the one
              // createblankblockstable makes) is turned away here.
              if(tblocknoS.equals(""))
              {
                new showDialog(thisPane, "You clicked on a record with NO BLOCK NUMBER.\n\nPlease either click 'NEWBLK' to create a block,\nor select a record with a block number.\n", true);
                return;
              }

              if(colClickedI == gettablecolnumbyheadname("BLK",blocksHTbl))
              {
                // School and district always come from the user's settings, not from the clicked
                // row; the row's SCH and DIST are read below but are not passed to the form.
                scBlockQuickLoad.school = scBlockQuickLoad.schoolNumberS;
                scBlockQuickLoad.district = scBlockQuickLoad.schoolDistrictS;
                
                try
                {
                 scBlockQuickLoad.blockname =  blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLK NAME",blocksHTbl)).toString();
                }
                catch(Exception gname)
                {
                  gname.printStackTrace();
                }
                if(scBlockQuickLoad.blockname == null)
                {
                  scBlockQuickLoad.blockname = "";
                }
                scBlockQuickLoad.blockname = scBlockQuickLoad.blockname.trim();
                
                try
                {
                 blocknotesS =  blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLOCK DESCRIPTION",blocksHTbl)).toString();
                }
                catch(Exception gnotes)
                {
                  gnotes.printStackTrace();
                }
                if(blocknotesS == null)
                {
                  blocknotesS = "";
                }
                blocknotesS = blocknotesS.trim();
                
                //--- call the form
               try
               {
                // Clear the row fields first, so if one column lookup throws, the fields after it
                // stay empty instead of holding values from an older click.
                hrroomnumS = "";
                tblocknoS = "";
                tgdS = "";
                thteaS = "";
                thteaidS = "";
                tschS = "";
                tdistS = "";

                // All seven values are read in one try, so one missing header leaves the remaining
                // fields empty.
                try
                {
                  hrroomnumS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("HRM #",blocksHTbl)).toString();
                  tblocknoS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLK",blocksHTbl)).toString();
                  tgdS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("GD",blocksHTbl)).toString();
                  thteaS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("HMRM",blocksHTbl)).toString();
                  tschS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("SCH",blocksHTbl)).toString();
                  tdistS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("DIST",blocksHTbl)).toString();
                  thteaidS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("TEAID",blocksHTbl)).toString();
                }
                catch(Exception getblkrowinfo)
                {
                  System.out.println("exception getblkrowinfo is:  " + getblkrowinfo);
                }

                if(hrroomnumS == null)
                {
                  hrroomnumS = "";
                }
                hrroomnumS = hrroomnumS.trim();
                if(tblocknoS == null)
                {
                  tblocknoS = "";
                }
                tblocknoS = tblocknoS.trim();
                if(tgdS == null)
                {
                  tgdS = "";
                }
                tgdS = tgdS.trim();
                if(thteaS == null)
                {
                  thteaS = "";
                }
                thteaS = thteaS.trim();
                if(thteaidS == null)
                {
                  thteaidS = "";
                }
                thteaidS = thteaidS.trim();
                if(tschS == null)
                {
                  tschS = "";
                }
                tschS = tschS.trim();
                if(tdistS == null)
                {
                  tdistS = "";
                }
                tdistS = tdistS.trim();
                JCheckBox changingBox = new JCheckBox();
                scBlockQuickLoad.htea = thteaS;
                scBlockQuickLoad.hteaid = thteaidS;
                scBlockQuickLoad.grade = tgdS;
                Vector yearV = getYears();
                Vector schoolV = getSponsorSchoolsByDist();
                Vector districtV = getDistricts();
                scBlockQuickLoad.district = schoolDistrictS;
                scBlockQuickLoad.school = schoolNumberS;
                try
                {
                  // Only one detail form is open at a time; the old one and its dialogs are closed
                  // before the new one is built.
                  if(scBlocks != null)
                  {
                    scBlocks.disposeDialogs();
                    scBlocks.dispose();
                  }
                  scBlocks = null;
                }
                catch(Exception closescBlocks1ex)
                {
                  System.out.println("exception closescBlocks1ex is:  " + closescBlocks1ex);
                }
                // The year, school and district arguments are passed twice in a row on purpose;
                // "OLD" opens the existing block, and a fresh statement is made from dlink on each
                // click.
                scBlocks = new scBlockAreaQuickLoad(thisFrame, master, "OLD", changingBox, dlink.createStatement(), thteaS, tgdS, userYearS, school, district, yearV, schoolV, districtV, tblocknoS, userYearS, school, district, true, true, lognameS, thteaidS,showcommentsBool,hrroomnumS,blockname,blocknotesS);
                // Brought to the front right after the form is built; the form and its dialogs are
                // separate windows.
                thisFrame.toFront();
                try
                {
                  // Both the close button and closing the detail dialog's window rebuild the block
                  // list, so changes made in the form show up; the wait message is up while that
                  // runs.
                  scBlocks.closeButton.addActionListener(new ActionListener()
                   {
                    public void actionPerformed(ActionEvent ae)
                    {
                      DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                      dm.setVisible(true);
                      showMasterBlockList(thisPane);
                      try
                      {
                        dm.setVisible(false);
                        dm.dispose();
                        dm = null;
                      }
                      catch(Exception e)
                      {
                      }
                    }
                  });
                }
                catch(Exception closeact)
                {
                  closeact.printStackTrace();
                }

                //--refresh the blocks screen when this dialog is closed
                try
                {
                  scBlocks.getBlockDetailDialog().addWindowListener(new WindowAdapter()
                  {
                    public void windowClosing(WindowEvent we)
                    {
                      DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                      dm.setVisible(true);
                      showMasterBlockList(thisPane);
                      try
                      {
                        dm.setVisible(false);
                        dm.dispose();
                        dm = null;
                      }
                      catch(Exception e)
                      {
                      }
                    }
                  });
                }
                catch(Exception refblk)
                {
                  refblk.printStackTrace();
                }
                //-------------------

               } //end the try
                catch(Exception showscblockareaex)
                {
                 System.out.println("in scBlockQuickLoad.java, change block listener, exception showscblockareaex is:  " + showscblockareaex);
                  new showDialog(thisPane, "Problem showing block\n\nERROR:\n\n" + showscblockareaex.getMessage(), true);
                }
                catch(OutOfMemoryError err)
                {
                  System.err.println("in scBlockArea.java, method setTable(), exception OutOfMemoryError - err is:  " + err);
                }
                // A BLK click never also runs the LD roster branch.
                return;
              } //block number column
              if(colClickedI == gettablecolnumbyheadname("LD",blocksHTbl))
              {
                try
                {
                  selblknoS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLK",blocksHTbl)).toString();
                  if(selblknoS == null)
                  {
                    selblknoS = "";
                  }
                  selblknoS = selblknoS.trim();

                  String utdistS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("DIST",blocksHTbl)).toString();
                  if(utdistS == null)
                  {
                    utdistS = "";
                  }
                  utdistS = utdistS.trim();

                  String utschS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("SCH",blocksHTbl)).toString();
                  if(utschS == null)
                  {
                    utschS = "";
                  }
                  utschS = utschS.trim();

                  // The roster needs block, district and school taken from the row itself, unlike
                  // the detail form, which uses the user's school and district.
                  if(!selblknoS.equals("") &&
                     !utdistS.equals("") &&
                     !utschS.equals(""))
                  {
                    String uthteaS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("HMRM",blocksHTbl)).toString();
                    if(uthteaS == null)
                    {
                      uthteaS = "";
                    }
                    uthteaS = uthteaS.trim();

                    String utblknameS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLK NAME",blocksHTbl)).toString();
                    if(utblknameS == null)
                    {
                      utblknameS = "";
                    }
                    utblknameS = utblknameS.trim();

                    String utblkhrroomnumS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("HRM #",blocksHTbl)).toString();
                    if(utblkhrroomnumS == null)
                    {
                      utblkhrroomnumS = "";
                    }
                    utblkhrroomnumS = utblkhrroomnumS.trim();                             
                                      
                    showblkroster(selblknoS,thisPane,utdistS,utschS,uthteaS,utblknameS,utblkhrroomnumS);
                  }
                  else
                  {
                    new showDialog(thisPane, "Unable to show student roster.\n\nInvalid block found.\n\nCheck for a valid blocknumber, district and school.\n", true);
                    return;
                  }
                }
                catch(Exception showblkdetprtrostall)
                {
                  System.out.println("exception showblkdetprtrostall is:  " + showblkdetprtrostall.toString());
                  new showDialog(thisPane, "Unable to show student roster.", true);
                  return;
                }
              } //student roster
            } //row>-1
          }
          catch(Exception valChEx)
          {
            System.out.println("in 'mouseListener' for blocksHTbl, Exception valChEx is:  " + valChEx);
          }
        } //end  mousePressed method
      }); //end jtable mouse listener

      //align
      setblkHColumnSizes();
      setblkHColumnTips();
      // The scroll pane goes back into the panel only after the table is fully set up; revalidate
      // makes the layout pick up the swapped component.
      rightTablePanel.add(rightTableSP);
      rightTablePanel.revalidate();
      rightTablePanel.repaint();
    }
    catch(Exception allEx)
    {
      System.out.println("in 'createblockscreenstable', exception allEx is: " + allEx);
      // Any failure while building leaves the panel with no table, since the old scroll pane was
      // already taken out.
      new showDialog(this.getContentPane(), "Unable to show the object function table.", true);
    }
  }//end createblockscreenstable method  

}//end main class block quick load table stuff
