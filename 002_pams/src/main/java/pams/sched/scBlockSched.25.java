package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import pams.misc.DavTimer;
import pams.misc.PAMSButton;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.miscGraphPrint;
import pams.misc.uGabProgress;

public class scBlockSched extends JFrame implements Runnable, Printable
{
   private JDialog blockProgram;
   private manualReader mr;
   private String selschoolNameS;
   private String title;
   private String schoolYearS;
   private String schoolNumberS;
   private String schoolNameS;
   private String LowestGrade;
   private boolean testBool;
   private alignThread alignT;
   private static String EMPTY_STRING = "";
   private static String BLANK_STRING = " ";
   private boolean debug;
   private JDialog setupDialog;
   private JDialog codePickDialog;
   public Color panelbg;
   private String schoolS, districtS;
   JDialog selectDialog2, selectDialog;
   private JFrame setupDial;
   public JCheckBox changeBox2;
   private PAMSCheckBox manSchedCB;
   private boolean setmanschedBool;
   private String chosenGrade;
   private scBlockArea scBlocks;
   private scStuSchedule thisSched;
   private JDialog schedStatsDial, schedStatsDial2;
   private boolean alters, seqs, caps;
   private Vector BFBstus, BFCstus, BFDstus, BFFstus;
   private Vector BMBstus, BMCstus, BMDstus, BMFstus;
   private Vector WFBstus, WFCstus, WFDstus, WFFstus;
   private Vector WMBstus, WMCstus, WMDstus, WMFstus;
   private Vector OFBstus, OFCstus, OFDstus, OFFstus;
   private Vector OMBstus, OMCstus, OMDstus, OMFstus;
   private Vector Failstus;
   private Vector Bstus, Cstus, Dstus;
   private JDialog progressDial,  questDialog, addcorDialog;
   private JScrollPane CapTableScroll;
   private autoCapThread capThread;
   private uGabProgress pBar;
   private JSlider sl1, sl2;
   private JFrame progressFrame;
   private byAltering byAltersT;
   private bySequence bySeqsT;
   private DavTimer Timer;
   private PAMSLabel messageLabel;
   JTable capTable;
   private String CapTitle;
   private int[] printWidths;
   private PAMSLabel messageL2;
   
   /**
    * row 0 is the whole B group, and rows 1 to 6 are the subgroups in the order shown. Any other
    * row opens nothing. showCharlies, showDeltas and showFoxtrots use the same row order.
    */
   private void showBravos(int row)
   {
      switch (row)
      {
         case 0:
            showCapDialog(Bstus, "All B Students To Schedule");
            break;
         case 1:
            showCapDialog(BFBstus, "All Black Female B Students To Schedule");
            break;
         case 2:
            showCapDialog(BMBstus, "Black Male B Students To Schedule");
            break;
         case 3:
            showCapDialog(WFBstus, "White Female B Students To Schedule");
            break;
         case 4:
            showCapDialog(WMBstus, "White Male B Students To Schedule");
            break;
         case 5:
            showCapDialog(OFBstus, "Other Ethnic - Female B Students To Schedule");
            break;
         case 6:
            showCapDialog(OMBstus, "Other Ethnic - Male B Students To Schedule");
            break;

      }

   }

   private void showCharlies(int row)
   {

      switch (row)
      {
         case 0:
            showCapDialog(Cstus, "All C Students To Schedule");
            break;
         case 1:
            showCapDialog(BFCstus, "All Black Female C Students To Schedule");
            break;
         case 2:
            showCapDialog(BMCstus, "Black Male C Students To Schedule");
            break;
         case 3:
            showCapDialog(WFCstus, "White Female C Students To Schedule");
            break;
         case 4:
            showCapDialog(WMCstus, "White Male C Students To Schedule");
            break;
         case 5:
            showCapDialog(OFCstus, "Other Ethnic - Female C Students To Schedule");
            break;
         case 6:
            showCapDialog(OMCstus, "Other Ethnic - Male C Students To Schedule");
            break;

      }

   }

   private void showDeltas(int row)
   {
      switch (row)
      {
         case 0:
            showCapDialog(Dstus, "All D Students To Schedule");
            break;
         case 1:
            showCapDialog(BFDstus, "All Black Female D Students To Schedule");
            break;
         case 2:
            showCapDialog(BMDstus, "Black Male D Students To Schedule");
            break;
         case 3:
            showCapDialog(WFDstus, "White Female D Students To Schedule");
            break;
         case 4:
            showCapDialog(WMDstus, "White Male D Students To Schedule");
            break;
         case 5:
            showCapDialog(OFDstus, "Other Ethnic - Female D Students To Schedule");
            break;
         case 6:
            showCapDialog(OMDstus, "Other Ethnic - Male D Students To Schedule");
            break;

      }

   }

   private void showFoxtrots(int row)
   {
      switch (row)
      {
         case 0:
            showCapDialog(Failstus, "All Non-Graded or F Students To Schedule");
            break;
         case 1:
            showCapDialog(BFFstus, "All Black Female Non-Graded or F Students To Schedule");
            break;
         case 2:
            showCapDialog(BMFstus, "Black Male Non-Graded or F Students To Schedule");
            break;
         case 3:
            showCapDialog(WFFstus, "White Female Non-Graded or F Students To Schedule");
            break;
         case 4:
            showCapDialog(WMFstus, "White Male Non-Graded or F Students To Schedule");
            break;
         case 5:
            showCapDialog(OFFstus, "Other Ethnic - Female Non-Graded or F Students To Schedule");
            break;
         case 6:
            showCapDialog(OMFstus, "Other Ethnic - Male Non-Graded or F Students To Schedule");
            break;

      }

   }

   /**
    * Opens a non-modal list window and stores it in selectDialog2, replacing any window held there
    * before. SetCapTable must fill CapTableScroll before it is added below.
    */
   private void showCapDialog(Vector thisVector, String thisTitle)
   {
      selectDialog2 = new JDialog(this, false);
      selectDialog2.setTitle(thisTitle);
      // CapTitle is shared by the whole class, so Print uses the title of the most recently opened
      // list.
      CapTitle = thisTitle;
      Container tempCon = selectDialog2.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      JPanel centerPanel = new JPanel(new GridLayout(1, 1));
      centerPanel.setBackground(panelbg);
      SetCapTable(thisVector);
      centerPanel.add(CapTableScroll);
      tempCon.add(centerPanel, "Center");
      JPanel southPanel = new JPanel(new GridLayout(1, 1));
      JLabel blankLabel = new JLabel("     ");
      blankLabel.setBackground(panelbg);
      blankLabel.setForeground(panelbg);
      PAMSButton closeB = new PAMSButton(" CLOSE LIST ", "Close This List and Continue With Capability Scheduling");
      closeB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ae)
         {
            // The field is cleared so that closeall does not dispose this window a second time.
            selectDialog2.dispose();
            selectDialog2 = null;
         }
      });
      PAMSButton printB = new PAMSButton(" PRINT LIST ", "Print Student List");
      printB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ae)
         {
            String Message = CutLineC(schoolNumberS + " CAPABILITY STUDENT LIST", 50) + getLDate() + "\n" +
            "Group: " + CapTitle + "\n";
            // Printing goes through scBlockSchedPrint with the current capTable and CapTitle.
            scBlockSchedPrint st = new scBlockSchedPrint(capTable, CapTitle, schoolNameS);
         }
      });
      southPanel.add(printB);
      southPanel.add(blankLabel);
      southPanel.add(closeB);
      southPanel.setBackground(panelbg);
      tempCon.add(southPanel, "South");
      // The list opens at a fixed screen position and size.
      selectDialog2.setBounds(2, 370, 525, 200);
      selectDialog2.setVisible(true);
      selectDialog2.toFront();
   }

   /**
    * Prints the selected rows only when any are selected, otherwise every row. Output is
    * fixed-width and sent page by page through miscGraphPrint.
    */
   private void printTable(JTable tempTable, String Header, Vector widths)
   {
      boolean printSelected = false;
      int rows[] = tempTable.getSelectedRows();
      if (rows.length > 0)
         printSelected = true;
      String Message = EMPTY_STRING, temp = EMPTY_STRING;
      int max = tempTable.getColumnCount();
      int widthSize = widths.size();
      int[] width = new int[widthSize];
      // Only widths that parse as integers add a header cell. A non-numeric entry leaves that
      // width at 0 and drops its column name from the header.
      for (int a = 0; a < widthSize; a++)
      {
         try
         {
            width[a] = Integer.parseInt(widths.elementAt(a).toString());
            Header += (CutLineR(tempTable.getColumnName(a), width[a]) + "|");
         }
         catch (NumberFormatException nfe)
         {
         }
         catch (ArrayIndexOutOfBoundsException aioobe)
         {
         }
      }
      Header += "\n";
      int maxRow = tempTable.getRowCount();
      int set = 1;
      if (printSelected)
         maxRow = rows.length;
      int last = maxRow;
      // rowcount starts at -1 so that the first increment makes it point at row 0. widthi keeps
      // the last width read and is reused for any column past the end of width[].
      int rowcount = -1, widthi = 5;
      boolean doubler = true;
      // rows printed per page
      if (doubler)
      {
         if (maxRow > 45)
            last = 45;
      }
      else
      if (maxRow > 22)
         last = 22;
      // Each pass builds one page into Message and prints it. Paging stops once rowcount reaches
      // maxRow.
      do
      {
         for (int j = 0; j < last; j++)
         {
            if (rowcount == maxRow)
               j = last;
            rowcount++;
            for (int k = 0; k < max; k++)
            {
               temp = BLANK_STRING;
               // A missing cell value or a row past the selection still prints as a single blank
               // padded to the column width, so every row keeps the same column layout.
               try
               {
                  try
                  {
                     if (printSelected)
                        temp = tempTable.getValueAt(rows[rowcount], k).toString().trim();
                     else
                        temp = tempTable.getValueAt(rowcount, k).toString().trim();
                  }
                  catch (NullPointerException npe)
                  {
                  }
                  catch (ArrayIndexOutOfBoundsException aioobee)
                  {
                  }
                  widthi = width[k];
                  Message += (CutLineR(temp, widthi) + "|");
               }
               catch (ArrayIndexOutOfBoundsException aioobe)
               {
                  Message += (CutLineR(temp, widthi) + "|");
               }
            }
            Message += "\n";
         }
         try
         {
            String layout = "l";
            // A page whose text has no more than one character is not printed at all.
            if (Message.length() > 1)
            {
               miscGraphPrint miscGraph = new miscGraphPrint();
               if (doubler)
                  miscGraph.lineSpacing = 10;
               miscGraph.Message = Message;
               miscGraph.Header = Header;
               miscGraph.leftMargin = 75;
               miscGraph.fontsize1 = 8;
               miscGraph.fontsize2 = 8;
               miscGraph.layout = "l";
               miscGraph.underlineHeader = true;
               miscGraph.print();
               try
               {
                  Thread.sleep(50);
               }
               catch (Exception exc)
               {
               }
            }
            // Message is reset after each page so that no page repeats the previous page's rows.
            Message = EMPTY_STRING;
         }
         catch (Exception se)
         {
            String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
            if (debug)
               System.out.println(message3);
         }
         // Short pause between pages before the next page is built.
         try
         {
            Thread.sleep(50);
         }
         catch (Exception exc)
         {
         }
      }
      while (rowcount < maxRow);
   }

   /**
    * Builds one line per row, with cells padded or cut to printWidths[j] and separated by "|".
    * printWidths needs at least as many entries as the table has columns. A table with no rows
    * gives an empty string.
    */
   private String getTableMessage(JTable table)
   {
      int rowCount = table.getRowCount();
      int colCount = table.getColumnCount();
      String message = EMPTY_STRING, value = EMPTY_STRING;
      for (int i = 0; i < rowCount; i++)
      {
         for (int j = 0; j < colCount; j++)
         {
            try
            {
               value = table.getValueAt(i, j).toString().trim();
            }
            catch (NullPointerException npe)
            {
               value = EMPTY_STRING;
            }
            message += CutLineR(value, printWidths[j]) + "|";
         }
         // Drops the trailing "|" after the last cell of each row, so "a|b|" becomes "a|b".
         message = message.substring(0, message.length() - 1) + "\n";
      }
      return message;
   }

   /**
    * Returns times + 1 copies, because the result starts with one copy already: "-" with 3 gives
    * "----".
    */
   private String CopyChar(String charCopy, int times)
   {
      String finalCopy = charCopy;
      for (int i = 0; i < times; i++)
         charCopy += finalCopy;
      return charCopy;
   }

   /**
    * Pads with blanks, then cuts to exactly length characters, so table columns line up: "abc" at
    * 5 gives "abc  ", and "abcdef" at 3 gives "abc". A negative length makes substring throw.
    */
   private String CutLineR(String Value, int length)
   {
      //This makes sure that a string won't exceed the # of allowed characters!
      int max = (length - Value.length());
      for (int i = 0; i < max; i++)
         Value += BLANK_STRING;
      Value = Value.substring(0, length);
      return Value;
   }

   /**
    * Each pass adds one blank on each side, so the result grows by 2 * max. For a 10-character
    * value at length 50, max is 30 and the result is 70 characters long. Once the value is 25
    * characters or longer, max is zero or less and the value comes back unchanged.
    */
   private String CutLineC(String Value, int length)
   {
      //Pads the value with blanks on both sides to center it
      int max = (length - (Value.length() * 2));
      for (int i = 0; i < max; i++)
         Value = BLANK_STRING + Value + BLANK_STRING;
      return Value;
   }

   /**
    * A non-empty chosenGrade overrides LowestGrade. The title follows the priority capability,
    * then sequence, then alternating, then test scores. If none of these is set, the title stays
    * empty.
    */
   private void StartAutoScheduling()
   {
      try
      {
         String thisGrade = LowestGrade;
         title = EMPTY_STRING;
         if (chosenGrade.length() > 0)
            thisGrade = chosenGrade;
         if (caps)
            title = "Schedule Students By Capability and Student Factors";
         else if (seqs)
            title = "Alphabetically Schedule Students By Grade into Blocks ";
         else if (alters)
            title = "Randomly Alternate Students By Grade into Blocks ";
         else if (testBool)
            title = "Schedule Students By IOWA Test Scores and Student Factors";
         autoSchedStudents(title, thisGrade, schoolYearS, schoolS, districtS);
      }
      catch (NullPointerException npe)
      {}
   }

   /**
    * Builds a new progress window on every call. messageL2, sl1 and sl2 must already exist.
    */
   private void showProgress()
   {
      progressFrame = new JFrame();
      this.pBar = new uGabProgress(3);
      progressFrame.setTitle("Please Wait... Students Are Being Scheduled");
      progressFrame.setBounds(250, 250, 400, 135);
      Container pBarCon = progressFrame.getContentPane();
      pBarCon.setLayout(new GridLayout(2, 1));
      pBarCon.setBackground(panelbg);
      pBarCon.add(messageL2);
      pBarCon.add(this.pBar);
      pBarCon.setVisible(true);
      // Each call registers one more release listener on sl1 and on sl2. sl1 sets the bar's other
      // value and sl2 sets its main value.
      sl1.addMouseListener(new MouseAdapter()
      {
         public void mouseReleased(MouseEvent e)
         {
            pBar.setOtherValue(sl1.getValue());
         }
      });

      sl2.addMouseListener(new MouseAdapter()
      {
         public void mouseReleased(MouseEvent e)
         {
            pBar.setValue(sl2.getValue());
         }
      });
      this.pBar.setTypeColor(2);
      progressFrame.setVisible(true);
      // The bar starts with its other value at 100 and its main value at 0.
      pBar.setOtherValue(100);
      pBar.setValue(0);
   }

   /**
    * Runs capability scheduling off the event thread.
    */
   public class autoCapThread extends Thread
   {
      public void run()
      {
         try
         {
            scheduleStudentsByCaps();
         }
         catch (Exception aioobe)
         {
            System.out.println("in autocapthread, exception aioobe is:  " + aioobe);
         }
         // These lines run even when scheduleStudentsByCaps threw, so the completion message and
         // the ticked changeBox2 appear in that case too.
         messageLabel.setText("Scheduling By Capability Was Completed Successfully");
         capThread = null;
         changeBox2.setSelected(true);
      }

   }

   /**
    * Stops the timer, disposes every open dialog and clears the references so a later open starts
    * from scratch. Each dialog is checked for null first, so calling this more than once is
    * harmless.
    */
   public void closeall()
   {
      System.out.println("***** IN CLOSEALL METHOD *******");
      try
      {
         try
         {
            alignT = null;
         }
         catch (Exception stopalignthread)
         {}

         if (Timer != null)
            Timer.stoprun();

         if (selectDialog != null)
         {
            selectDialog.dispose();
            selectDialog = null;
         }
         if (selectDialog2 != null)
         {
            selectDialog2.dispose();
            selectDialog2 = null;
         }

         // scBlocks is closed in its own try so that a failure there does not stop the remaining
         // dialogs from being disposed.
         if (scBlocks != null)
         {
            try
            {
               scBlocks.disposeDialogs();
               scBlocks.dispose();
               scBlocks = null;
            }
            catch (Exception closeblk)
            {}
         }

         // Only the dialogs of thisSched are disposed, and then the reference is dropped.
         if (thisSched != null)
         {
            thisSched.disposeDialogs();
            thisSched = null;
         }

         if (addcorDialog != null)
         {
            addcorDialog.dispose();
            addcorDialog = null;
         }

         if (blockProgram != null)
         {
            blockProgram.dispose();
            blockProgram = null;
         }

         if (codePickDialog != null)
         {
            codePickDialog.dispose();
            codePickDialog = null;
         }

         if (mr != null)
            mr = null;

         if (progressDial != null)
         {
            progressDial.dispose();
            progressDial = null;
         }

         if (questDialog != null)
         {
            questDialog.dispose();
            questDialog = null;
         }

         if (schedStatsDial != null)
         {
            schedStatsDial.dispose();
            schedStatsDial = null;
         }
         if (schedStatsDial2 != null)
         {
            schedStatsDial2.dispose();
            schedStatsDial2 = null;
         }

         if (setupDial != null)
         {
            setupDial.dispose();
            setupDial = null;
         }

         if (setupDialog != null)
         {
            setupDialog.dispose();
            setupDialog = null;
         }
         // The worker thread fields are only cleared here. Threads that are already running are
         // not interrupted.
         capThread = null;
         byAltersT = null;
         bySeqsT = null;
         setmanschedBool = false;
         manSchedCB = null;
         selschoolNameS = null;
      }
      catch (Exception closecleanupex)
      {
         System.out.println("exception closecleanupex is:  " + closecleanupex);
      }
   }

}
