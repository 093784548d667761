package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Provide move/copy scheduled students screen - actual move or copy
 * performed here
 *
 *
 */
public class scMoveScheduledStus extends JFrame implements Runnable
{
   private JCheckBox stuSelectionCBox;
   private Thread myThread;
   private progress pBar;
   // radio button selections saved for the move/copy thread
   private boolean mymoveSchedsB, gpF1RB, gpF2RB, gpF3RB, gpF4RB, gpT1RB, gpT2RB, gpT3RB, gpT4RB, mymoveStusB;
   // holder, origination and destination section data
   private String holderSecS, fromSecS, toSecS, fromTeaS, toTeaS, fromCrsS, toCrsS;

   private TableSorter stuselfromtableSorter;
   private Container thisPane;
   private showDialog myDialog;
   private Color panelbg, yellowColor, ltGreen;
   private JTable stuSelectionTable;

   /**
    * Creates the student selection table for the origination section
    *
    */

   private void createStuSelectionTable(java.util.Vector tablesInfoV,javax.swing.JScrollPane stufromTblScroll, javax.swing.JPanel stufromTablePanel)
   {
      try
      {
         java.util.Vector stuheadV = new java.util.Vector(1,1);
         stuheadV.addElement("SEL");
         stuheadV.addElement("SIDNO");
         stuheadV.addElement("LASTNAME");
         stuheadV.addElement("FIRSTNAME");

         // With no rows, one placeholder row is built: an unticked SEL box and empty SIDNO,
         // LASTNAME and FIRSTNAME. The model then always has at least one row and the same four
         // columns as the header.
         if ((tablesInfoV == null) ||
               (tablesInfoV.size() < 1))
         {
            tablesInfoV = new java.util.Vector(1,1);
            java.util.Vector cV = new java.util.Vector(1,1);
            cV.addElement(new Boolean(false));
            cV.addElement("");
            cV.addElement("");
            cV.addElement("");
            tablesInfoV.addElement(cV);
            cV = null;
         }

         if (stufromTblScroll != null)
         {
            try
            {
               stufromTablePanel.remove(stufromTblScroll);
            }
            catch (Exception scrollRmEx)
            {
               System.out.println("in 'createStuSelectionTable', exception scrollRmEx is:  "+scrollRmEx);
            }
         }
         // Clears the children of the old table before it is replaced. The old scroll pane was
         // already taken off the panel above, so the new one is not added next to a stale copy.
         stuSelectionTable.removeAll();
         stufromTablePanel.revalidate();
         stufromTablePanel.repaint();

         //Create a model of the data.
         stuselFromModel stuselM = new stuselFromModel(tablesInfoV, stuheadV, tablesInfoV.size(), stuheadV.size());

         // Create a TableSorter that is used as a decorator for
         // a AbstractTableModel.
         stuselfromtableSorter = new TableSorter(stuselM);

         stuSelectionTable = new JTable(stuselfromtableSorter);
         // A new change listener is added to the shared check box on every rebuild and never
         // removed. Repeated calls stack listeners, and each one sets editing on whichever sorter
         // the field holds at that moment.
         stuSelectionCBox.addChangeListener(new javax.swing.event.ChangeListener()
         {
            public void stateChanged(javax.swing.event.ChangeEvent e)
            {
               if (stuSelectionCBox.isSelected())
               {
                  stuselfromtableSorter.editing = true;
               }
            }
         });
         // Both overloads are called, with and without the check box, so the header gets two
         // sorter listeners. The header listener below clears editing on every header press.
         stuselfromtableSorter.addMouseListenerToHeaderInTable(stuSelectionTable,stuSelectionCBox);
         stuSelectionTable.getTableHeader().setReorderingAllowed(false);
         stuSelectionTable.setCellSelectionEnabled(true);
         stuSelectionTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
         stuselfromtableSorter.addMouseListenerToHeaderInTable(stuSelectionTable);
         stuSelectionTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

         stufromTblScroll = new JScrollPane(stuSelectionTable, javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         stuSelectionTable.setPreferredScrollableViewportSize(new java.awt.Dimension(370, 400));
         JTableHeader aHeader = stuSelectionTable.getTableHeader();
         aHeader.addMouseListener(new java.awt.event.MouseAdapter()
         {
            public void mousePressed(MouseEvent me)
            {
               // Header presses switch editing off so that a sort click is not taken as a cell
               // edit.
               stuselfromtableSorter.editing = false;
            }
         });
         // add mouse listener to allow easier check box selection
         stuSelectionTable.addMouseListener(new java.awt.event.MouseAdapter()
         {
            // Lets a click anywhere in a row flip its SEL box, not only a click on the box itself.
            // The row comes from the selection model, which already holds the pressed row by the
            // time this listener runs.
            public void mousePressed(MouseEvent e)
            {
               try
               {
                  int selectedRowI = stuSelectionTable.getSelectedRow();
                  if (selectedRowI > -1)
                  {
                     // getModel() is the sorter, so selectedRowI is a view row and the sorter does
                     // the mapping. The value is compared as text, so anything other than "true",
                     // null included, counts as unticked and is set to true.
                     String selS = stuSelectionTable.getModel().getValueAt(selectedRowI, 0).toString();
                     if (selS == null)
                        selS = "";
                     selS = selS.trim();
                     if (selS.equals("true"))
                     {
                        stuSelectionTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
                     }
                     else
                     {
                        stuSelectionTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                     }
                     stuSelectionTable.repaint();
                     stuSelectionTable.revalidate();
                  }
               }
               catch (Exception togglesel)
               {
                  togglesel.printStackTrace();
               }
            }
         });
         // Column indexes 1 to 3 match SIDNO, LASTNAME and FIRSTNAME in stuheadV. AUTO_RESIZE_OFF
         // is set above, so these preferred widths hold as given, with 60 for SIDNO and 125 for
         // each name, and the horizontal scroll bar appears when the columns are wider than the
         // 370 pixel viewport.
         try
         {
            //Set up tool tip for the sidno column.
            TableColumn column = stuSelectionTable.getColumnModel().getColumn(1);
            javax.swing.table.DefaultTableCellRenderer renderer = new javax.swing.table.DefaultTableCellRenderer();
            renderer.setToolTipText("student's sidno");

            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(60);
            column.setWidth(60);

            column.setCellRenderer(renderer);


            //Set up tool tip for the last name column.
            column = stuSelectionTable.getColumnModel().getColumn(2);
            renderer = new javax.swing.table.DefaultTableCellRenderer();
            renderer.setToolTipText("student's last name");

            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(125);
            column.setWidth(125);

            //Set up tool tip for the first name column.
            column = stuSelectionTable.getColumnModel().getColumn(3);
            renderer = new javax.swing.table.DefaultTableCellRenderer();
            renderer.setToolTipText("student's first name");

            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(125);
            column.setWidth(125);
         }   // try
         catch (Exception settblcols)
         {
            settblcols.printStackTrace();
         }
         try
         {
            // The new scroll pane is added to the panel only after every listener and column
            // setting is in place, and a failure here is just printed. Because Java passes the
            // argument by value, the caller's stufromTblScroll variable still refers to the old
            // pane, which was never added back.
            stufromTablePanel.add(stufromTblScroll);
         }
         catch (Exception addscrollRmEx)
         {
            addscrollRmEx.printStackTrace();
         }
         stufromTablePanel.revalidate();
         stufromTablePanel.repaint();
         stufromTablePanel.setVisible(true);
         stufromTblScroll.setVisible(true);
         stuSelectionTable.setVisible(true);
      }   // try
      catch (Exception allEx)
      {
         allEx.printStackTrace();
         System.out.println("in 'createStuSelectionTable', exception allEx is: "+allEx);
         myDialog = new showDialog(getContentPane(),"Unable to show the student selection table for the 'FROM' section.", true);
      }
   }

   /**
    * Show dialog for user to make selections
    * of what to do with students FROM origination section
    * and where to place them.
    *
    */
   private void showMoveDialog()
   {
      try
      {
         javax.swing.JDialog moveD = new javax.swing.JDialog(this);
         // The dialog is modal, so this method blocks until Ok or Cancel disposes the dialog. The
         // move or copy itself runs on the thread started from the Ok listener.
         moveD.setModal(true);

         moveD.setTitle("MOVE/COPY Process");
         moveD.setLocation(275, 100);
         moveD.setSize(480, 335);

         javax.swing.JPanel moveMainP = new javax.swing.JPanel(new java.awt.GridLayout(6,1));
         moveMainP.setBackground(ltGreen);
         // Copy is preselected and sits in a ButtonGroup with Move, so one of the two is always
         // selected. That makes the MOVE or COPY check in the Ok listener a guard that should
         // never trigger.
         javax.swing.JRadioButton copyStuRB = new javax.swing.JRadioButton("Copy - Leave schedules in 'FROM' section",true);
         copyStuRB.setBackground(ltGreen);
         copyStuRB.setToolTipText("Select to leave schedules in 'FROM' section");
         javax.swing.JRadioButton moveStuRB = new javax.swing.JRadioButton("Move - Remove schedules in 'FROM' section",false);
         moveStuRB.setToolTipText("Select to remove schedules in 'FROM' section");
         moveStuRB.setBackground(ltGreen);
         javax.swing.ButtonGroup mybg = new javax.swing.ButtonGroup();
         mybg.add(moveStuRB);
         mybg.add(copyStuRB);
         javax.swing.JPanel infoP, mvp1, mvp2, mvp3, mvp4, mvp5, botP;
         infoP = new javax.swing.JPanel(new java.awt.GridLayout(4,3));
         infoP.setBackground(ltGreen);
         infoP.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
         mvp1 = new javax.swing.JPanel(new java.awt.GridLayout(3,1));
         mvp1.setBackground(ltGreen);
         mvp1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
         mvp2 = new javax.swing.JPanel(new java.awt.GridLayout(2,4));
         mvp2.setBackground(ltGreen);
         mvp2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
         mvp3 = new javax.swing.JPanel(new java.awt.GridLayout(2,4));
         mvp3.setBackground(ltGreen);
         mvp3.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
         mvp4 = new javax.swing.JPanel();
         mvp4.setBackground(panelbg);
         mvp4.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
         mvp5 = new javax.swing.JPanel(new java.awt.GridLayout(3,1));
         mvp5.setBackground(ltGreen);
         mvp5.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));

         botP = new javax.swing.JPanel();
         botP.setBackground(yellowColor);
         botP.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));

         PAMSLabel fromL, toL, secL, teaL, crsL, fromSecL, fromSec2L, toSecL, toSec2L, fromCrsL, fromCrs2L, toCrsL, toCrs2L, spcL;
         spcL = new PAMSLabel(" ");
         fromL = new PAMSLabel("FROM");
         fromL.setForeground(java.awt.Color.red);
         toL = new PAMSLabel("TO");
         toL.setForeground(java.awt.Color.red);
         secL = new PAMSLabel("Sect");
         PAMSLabel fromTeaL, toTeaL;
         teaL = new PAMSLabel("Tea");
         crsL = new PAMSLabel("Course");
         fromSecL = new PAMSLabel(fromSecS);
         fromSec2L = new PAMSLabel(fromSecS);
         fromTeaL = new PAMSLabel(fromTeaS);
         fromCrsL = new PAMSLabel(fromCrsS);
         fromCrs2L = new PAMSLabel(fromCrsS);
         toSecL = new PAMSLabel(toSecS);
         toSec2L = new PAMSLabel(toSecS);
         toTeaL = new PAMSLabel(toTeaS);
         toCrsL = new PAMSLabel(toCrsS);
         toCrs2L = new PAMSLabel(toCrsS);

         infoP.add(spcL);
         infoP.add(fromL);
         infoP.add(toL);
         infoP.add(secL);
         infoP.add(fromSecL);
         infoP.add(toSecL);
         infoP.add(teaL);
         infoP.add(fromTeaL);
         infoP.add(toTeaL);
         infoP.add(crsL);
         infoP.add(fromCrsL);
         infoP.add(toCrsL);

         mvp1.add(new PAMSLabel("Select 'Copy' or 'Move' schedules from old section"));
         mvp1.add(copyStuRB);
         mvp1.add(moveStuRB);
         PAMSLabel gpToLabel, gpFromLabel;
         javax.swing.JRadioButton gpFrom1RB, gpFrom2RB, gpFrom3RB, gpFrom4RB, gpTo1RB, gpTo2RB, gpTo3RB, gpTo4RB;
         gpTo1RB = new javax.swing.JRadioButton("Sem 1");
         gpTo2RB = new javax.swing.JRadioButton("Sem 2");
         gpTo3RB = new javax.swing.JRadioButton("Sem 3");
         gpTo4RB = new javax.swing.JRadioButton("Sem 4");
         gpFromLabel = new PAMSLabel("Semester From");
         // The FROM semester buttons have no ButtonGroup, so several can be ticked at once, even
         // though the Ok message asks for one. The TO buttons also have no group and start
         // unticked, so the user must tick at least one before Ok is accepted.
         gpFrom1RB = new javax.swing.JRadioButton("Sem 1",true);
         gpFrom1RB.setBackground(ltGreen);
         gpFrom1RB.setToolTipText("Select semester(s) to use for the FROM section");
         gpFrom2RB = new javax.swing.JRadioButton("Sem 2",false);
         gpFrom2RB.setBackground(ltGreen);
         gpFrom2RB.setToolTipText("Select semester(s) to use for the FROM section");
         gpFrom3RB = new javax.swing.JRadioButton("Sem 3",false);
         gpFrom3RB.setBackground(ltGreen);
         gpFrom3RB.setToolTipText("Select semester(s) to use for the FROM section");
         gpFrom4RB = new javax.swing.JRadioButton("Sem 4",false);
         gpFrom4RB.setBackground(ltGreen);
         gpFrom4RB.setToolTipText("Select semester(s) to use for the FROM section");
         mvp2.add(gpFromLabel);
         mvp2.add(fromSec2L);
         mvp2.add(fromCrs2L);
         mvp2.add(new javax.swing.JLabel(""));
         mvp2.add(gpFrom1RB);
         mvp2.add(gpFrom2RB);
         mvp2.add(gpFrom3RB);
         mvp2.add(gpFrom4RB);

         gpToLabel = new PAMSLabel("Semester To");
         gpToLabel.setToolTipText("Select semester(s) to use for the new section");
         gpTo1RB.setBackground(ltGreen);
         gpTo1RB.setToolTipText("Select semester(s) to use for the new section");
         gpTo2RB.setBackground(ltGreen);
         gpTo2RB.setToolTipText("Select semester(s) to use for the new section");
         gpTo3RB.setBackground(ltGreen);
         gpTo3RB.setToolTipText("Select semester(s) to use for the new section");
         gpTo4RB.setBackground(ltGreen);
         gpTo4RB.setToolTipText("Select semester(s) to use for the new section");
         mvp3.add(gpToLabel);
         mvp3.add(toSec2L);
         mvp3.add(toCrs2L);
         mvp3.add(new javax.swing.JLabel(""));
         mvp3.add(gpTo1RB);
         mvp3.add(gpTo2RB);
         mvp3.add(gpTo3RB);
         mvp3.add(gpTo4RB);
         PAMSLabel stuMoveL = new PAMSLabel("Select 'MERGE' or 'MOVE' students in 'TO' section");

         // Merge is preselected. Move is recorded in mymoveStusB and means students already in the
         // TO section are stored in holder section holderSecS.
         javax.swing.JRadioButton mergeStuR = new javax.swing.JRadioButton("Merge",true);
         mergeStuR.setToolTipText("Select to merge students into the 'TO' section");
         mergeStuR.setBackground(ltGreen);
         javax.swing.JRadioButton moveStuR = new javax.swing.JRadioButton("Move (store schedules in temp section '" + holderSecS + "')",false);
         moveStuR.setToolTipText("Select to move students out of the 'TO' section - stores them in section: " + holderSecS);
         moveStuR.setBackground(ltGreen);
         javax.swing.ButtonGroup mvmgStuBG = new javax.swing.ButtonGroup();
         mvmgStuBG.add(moveStuR);
         mvmgStuBG.add(mergeStuR);

         mvp5.add(stuMoveL);
         mvp5.add(mergeStuR);
         mvp5.add(moveStuR);

         UIButton moveokButton = new UIButton("Ok", "Click to perform the move or copy");
         UIButton movecancelButton = new UIButton("Cancel", "Click to cancel the move or copy");
         moveokButton.setBackground(panelbg);
         movecancelButton.setBackground(panelbg);
         mvp4.add(moveokButton, null);
         mvp4.add(movecancelButton, null);

         moveokButton.addActionListener(new java.awt.event.ActionListener()
         {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
               // String.equals throws on a null fromSecS, so fromSecS must be set before Ok is
               // pressed. A same-section request stops here before any state is changed.
               if (fromSecS.equals(toSecS))
               {
                  myDialog = new showDialog(moveD.getContentPane(),"You must select two different section numbers to process", true);
                  return;
               }
               if ((!moveStuRB.isSelected()) &&
                     (!copyStuRB.isSelected()))
               {
                  myDialog = new showDialog(moveD.getContentPane(),"You must select either MOVE or COPY", true);
                  return;
               }
               if ((!gpFrom1RB.isSelected()) &&
                     (!gpFrom2RB.isSelected()) &&
                     (!gpFrom3RB.isSelected()) &&
                     (!gpFrom4RB.isSelected()))
               {
                  myDialog = new showDialog(moveD.getContentPane(),"You must select one originating semester", true);
                  return;
               }
               if ((!gpTo1RB.isSelected()) &&
                     (!gpTo2RB.isSelected()) &&
                     (!gpTo3RB.isSelected()) &&
                     (!gpTo4RB.isSelected()))
               {
                  myDialog = new showDialog(moveD.getContentPane(),"You must select AT LEAST ONE destination semester", true);
                  return;
               }
               // Runs only after the earlier checks pass: the two sections must differ, MOVE or
               // COPY must be chosen, at least one FROM semester and at least one TO semester must
               // be ticked. Only the FROM semesters and the FROM section go to checkForSchedStus,
               // so the TO semesters play no part in that check.
               if (checkForSchedStus(gpFrom1RB.isSelected(),
                     gpFrom2RB.isSelected(),
                     gpFrom3RB.isSelected(),
                     gpFrom4RB.isSelected(),
                     moveD.getContentPane(),
                     fromSecS,
                     true,
                     true))
               {
                  moveD.setVisible(false);
                  moveD.dispose();
                  // The radio states are copied into fields here, before start(), because run()
                  // works on another thread after the dialog is disposed and can no longer read
                  // its buttons. If these assignments moved below start(), the thread could read
                  // the values from the previous run.
                  mymoveSchedsB = moveStuRB.isSelected();
                  gpF1RB = gpFrom1RB.isSelected();
                  gpF2RB = gpFrom2RB.isSelected();
                  gpF3RB = gpFrom3RB.isSelected();
                  gpF4RB = gpFrom4RB.isSelected();
                  gpT1RB = gpTo1RB.isSelected();
                  gpT2RB = gpTo2RB.isSelected();
                  gpT3RB = gpTo3RB.isSelected();
                  gpT4RB = gpTo4RB.isSelected();
                  mymoveStusB = moveStuR.isSelected();
                  // Starts the worker thread. This listener runs on the event thread and returns
                  // right away, so the move or copy is not finished when the dialog closes.
                  start();     // start thread for move/copy schedules
               }
            }
         });

         movecancelButton.addActionListener(new java.awt.event.ActionListener()
         {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
               moveD.setVisible(false);
               moveD.dispose();
            }
         });

         botP.add(mvp4);
         // The panels are added to the 6x1 GridLayout in this order: info, copy or move, merge or
         // move, FROM semesters, TO semesters, buttons. The add order sets their order on screen,
         // so reordering these lines rearranges the dialog.
         moveMainP.add(infoP);
         moveMainP.add(mvp1);
         moveMainP.add(mvp5);
         moveMainP.add(mvp2);
         moveMainP.add(mvp3);
         moveMainP.add(botP);

         moveD.getContentPane().add(moveMainP);
         moveD.setVisible(true);
      }   // try
      catch (Exception showmoveex)
      {
         System.out.println("in 'showMoveDialog', exception showmoveex is:  "+showmoveex);
         System.out.println("unable to process/show the move/copy dialog");
         // Any failure while building the dialog ends here, so no move or copy thread is started.
         myDialog = new showDialog(thisPane,"Unable to show the move/copy dialog screen", true);
      }
   }   // showMoveDialog()

   /**
    * To define a new thread to run the process in
    *
    */
   public void start()
   {
      try
      {
         myThread = null;
         // cause run() to be invoked
         myThread = new Thread(this);
         myThread.start();
      }
      catch (Exception threadStartEx)
      {
         System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
      }
   }

   /* *****************************************************
    * Stop the running thread (this) and close the progress dialog
    */
   public void stop()
   {
      try
      {
         // The progress dialog is hidden and disposed first, and any error from that is swallowed
         // so that the thread reference below is still cleared.
         if (pBar != null)
         {
            try { pBar.setVisible(false); pBar.dispose(); } catch (Exception pbardisposeEx) {}
         }

         if (myThread != null)
         {
            // Only clears the reference; the running thread is not interrupted. run() checks
            // myThread just once, on entry, so clearing it stops a thread that has not yet reached
            // that check, not one already inside performMoveCopy().
            myThread = null;
         }
      }
      catch (Exception threadStopEx)
      {
         System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx);
         System.out.println("possible that the thread is still active");
      }
   }

   /**
    *
    * execute the move or copy
    */
   public void run()
   {
      try
      {
         // must check for null
         if (myThread == null)
            return;

         performMoveCopy();
      }
      catch (Exception runThreadEx)
      {
         System.out.println("in run(), exception runThreadEx is:  "+runThreadEx);
      }
   }
}
