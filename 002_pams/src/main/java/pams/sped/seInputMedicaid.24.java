package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscButton;
import pams.misc.seFrameLoader;

/**
 * Frame for Medicaid input; holds the shared colours, screen size, database link and district used
 * by the adjust dialog below.
 */
public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener
{
    private DataLink dLink = null;
    
    public Color beigeC = new Color(255, 255, 240);
    public Color mediumC = new Color(208, 225, 215);
    public Color darkC = new Color(133, 177, 152);

 // Define screen size
    private int ScreenHeight = 600;
    private int ScreenWidth = 800;

    // Data Members
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private String DISTRICT = "";




   /**
     * Inner dialog for adjusting a billing group
     */

    class AdjustThis extends JDialog
    {
       /**
        * Text fields that open the date picker when pressed; tableCalendar also serves as the DATE
        * column's cell editor.
        */
       private JTextField tableCalendar = new JTextField ();
       private JTextField tableCalendar2 = new JTextField ();
       private JPanel buttonPanel = new JPanel();
       private miscButton submitButton = new miscButton("  SUBMIT  ");
       private miscButton closeButton =  new miscButton("    CLOSE   ");
       private miscButton printButton =  new miscButton("    PRINT   ");
       private JTable masterTableAdjust = new JTable();

       private JDialog adjustDialog = new JDialog();
       private JDialog popupDialog = new JDialog();
       private JDialog moneyDialog = new JDialog();

       // Builds and shows the adjust table dialog
       private void BuildTableAdjust(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, JPanel tempPanel, String tableName,
             JDialog jd, String BGNo)
       {
           // Helper that applies tooltips, widths and colours per column; it is called twice
           // below, before and after the date field listeners are attached.
           miscTable2 table = new miscTable2();
          int[] widths = width;

          medicaidTableModel model1 = null;
          TableSorter sorter1 = null;
          JScrollPane tScroll = null;

          // Title
           JLabel jl = new JLabel("ADJUSTING BILLING GROUP NUMBER: " + BGNo, SwingConstants.CENTER);
           jl.setBorder(new LineBorder(Color.black));
           jl.setFont(new Font("Dialog", 1, 16));
           jl.setForeground(darkC);
           jl.setBackground(beigeC);

           // setup dialog panel
           buttonPanel = new JPanel();
           buttonPanel.setBackground(darkC);
           buttonPanel.setLayout(new BorderLayout());
           buttonPanel.setBorder(new LineBorder(Color.black));

           // Print Button
           printButton.setBackground(mediumC);
           printButton.setMnemonic('P');
           printButton.setToolTipText("Print This Table");
           printButton.addActionListener(new ActionListener()
           {
             public void actionPerformed(ActionEvent e)
             {
               printButton_actionPerformed();
             }
           });

           // Close Button
           closeButton.setBackground(mediumC);
           closeButton.setMnemonic('C');
           closeButton.setToolTipText("Close");
           closeButton.addActionListener(new ActionListener()
           {
             public void actionPerformed(ActionEvent e)
             {
               closeButton_actionPerformed();
             }
           });

           // Submit Button
           submitButton.setBackground(mediumC);
           submitButton.setMnemonic('S');
           submitButton.setToolTipText("Submit Changes");
           submitButton.addActionListener(new ActionListener()
           {
             public void actionPerformed(ActionEvent e)
             {
               submitButton_actionPerformed();

             }
           });

           // Panel that holds buttons
           JPanel subPanel = new JPanel();
           subPanel.setBackground(darkC);
           subPanel.setLayout(new GridLayout(1, 3));

           subPanel.add(submitButton);
           subPanel.add(printButton);
           subPanel.add(closeButton);


           // Add subPanel to buttonPanel
           buttonPanel.add(subPanel, BorderLayout.CENTER);

             // fixVector turns the row vector into a rows-by-columns array sized from dataV and
             // headerV, so every data row should have as many entries as there are headers.
             VOV2MDObjectArray array = objArray;
             Object[][] obj = array.fixVector(dataV, (dataV.size()), (headerV.size()));
           // The sorter wraps the model and the JTable sees only the sorter, so row indices from
           // the table follow the sorted order.
           model1 = new medicaidTableModel(obj, headerV);
           sorter1 = new TableSorter(model1);

           masterTableAdjust = new JTable(sorter1);
           sorter1.addMouseListenerToHeaderInTable(masterTableAdjust);

           // Both scroll bars always show, because auto-resize is turned off further down and wide
           // tables need horizontal scrolling.
           tScroll = new JScrollPane(masterTableAdjust, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                     JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);


           table.setColumns(masterTableAdjust, tipsV, widths, colors);

           TableColumn tc = null;


           // Column 0 is the SEL check box column; this renderer expects a Boolean value there.
           tc = masterTableAdjust.getColumnModel().getColumn(0);
           tc.setCellRenderer(new MyTableCellRenderer());


           tableCalendar.addMouseListener(new java.awt.event.MouseListener()
           {
                       public void mousePressed(MouseEvent me)
                       {
                          //get user input date
                          showDate(tableCalendar);
                       }
                       public void mouseClicked(MouseEvent e) {}
                       public void mouseReleased(MouseEvent e) {}
                       public void mouseEntered(MouseEvent e) {}
                       public void mouseExited(MouseEvent e) {}
           });
           tableCalendar2.addMouseListener(new java.awt.event.MouseListener()
           {
                       public void mousePressed(MouseEvent me)
                       {
                          //get user input date
                          showDate(tableCalendar2);
                       }
                       public void mouseClicked(MouseEvent e) {}
                       public void mouseReleased(MouseEvent e) {}
                       public void mouseEntered(MouseEvent e) {}
                       public void mouseExited(MouseEvent e) {}
           });

           table.setColumns(masterTableAdjust, tipsV, widths, colors);

            getWidth();
            getHeight();

           // need to set the size
           Dimension d = new Dimension();
           // Leaves a 10-pixel margin inside the dialog, e.g. 790 x 590 for the default 800 x 600
           // screen.
           d.setSize(ScreenWidth-10, ScreenHeight-10);
           tScroll.setPreferredSize(d);

           // SINGLE_INTERVAL_SELECTION allows only one contiguous block of rows to be selected at
           // a time.
           masterTableAdjust.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

           JCheckBox jcb = new JCheckBox();
           // A check box editor lets the SEL cell be toggled in place; getColumn looks the column
           // up by header name, so the headers must include "SEL" and "DATE".
           masterTableAdjust.getColumn("SEL").setCellEditor(new DefaultCellEditor(jcb));

           // Editing a DATE cell uses tableCalendar, so pressing in the cell opens the date
           // picker.
           masterTableAdjust.getColumn("DATE").setCellEditor(new DefaultCellEditor(tableCalendar));

           masterTableAdjust.getColumn("SEL").setCellRenderer(new MyTableCellRenderer());


           // Clicks on date and money columns open pickers instead of plain text editing.
           masterTableAdjust.addMouseListener(new java.awt.event.MouseListener()
           {
                       public void mousePressed(MouseEvent me)
                       {

                       }
                       public void mouseClicked(MouseEvent me)
                       {
                            // Indices come from the current selection, which the click has just
                            // set; selected column and row are view indices.
                            masterTableAdjust.setRowSelectionAllowed(true);
                          int col = masterTableAdjust.getSelectedColumn();
                          int row = masterTableAdjust.getSelectedRow();

                          me.getClickCount();

                          masterTableAdjust.setEditingRow(row);

                            // date clicked
                            if ( (col == 7) || (col == 17) )
                            {
                               // Columns 7 and 17 hold dates. With column dragging allowed, these
                               // indices refer to the current view order, so a moved column
                               // changes what the numbers point to.
                               String curDate = masterTableAdjust.getValueAt(row,col).toString();
                               String newDate = showDate(curDate);
                               masterTableAdjust.setValueAt(newDate, row, col);
                            }
                            if (col==8)
                            {
                            //money clicked
                            moneyPopup(masterTableAdjust, row, col);
                            }
                       }
                       public void mouseReleased(MouseEvent me)
                       {
                       }
                       public void mouseExited(MouseEvent me)
                       {
                       }
                       public void mouseEntered(MouseEvent me)
                       {
                       }
           });


           // Auto-resize is off so the widths set by setColumns are kept rather than squeezed to
           // fit the viewport.
           masterTableAdjust.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

           // drag the columns
           masterTableAdjust.getTableHeader().setReorderingAllowed(true);

           // set dialog panel
           adjustDialog.setSize(ScreenWidth, ScreenHeight);

           //add panel to dialog
           adjustDialog.getContentPane().add(jl, BorderLayout.NORTH);
           adjustDialog.getContentPane().add(tScroll, BorderLayout.CENTER);
           adjustDialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

           adjustDialog.setVisible(true);
       }

       /**
        * Draws a check box for column 0 showing the cell's Boolean value; any other column gets
        * this shared, unconfigured component.
        */
       public class MyTableCellRenderer extends JCheckBox implements TableCellRenderer
       {

           private Color lightBlueColor = new Color(204,255,255);
           public Color panelbg = new Color(102, 153, 153);
           private Color yellowColor = new Color(250,251,206);
           private Color lightGreenColor = new Color(204,255,204);

             public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                               boolean hasFocus, int rowIndex, int vColIndex)
             {

                 if (vColIndex==0)
                 {
                   // Unboxing requires a non-null Boolean; a null or non-Boolean value in column 0
                   // throws here.
                   boolean marked = (Boolean)value;
                   // A new check box for each cell keeps one row's state from leaking into
                   // another's rendering.
                   JCheckBox jcb = new JCheckBox();
                    if (marked)
                    {
                        jcb.setSelected(true);
                    }
                   return  jcb;
                 }
                 return this;
           }
       }

      /**
       * Lets the user pick a date, starting from the given one, and returns it formatted
       *
       * @return the formatted date
       * @param  dateString the current date
       *
       */

      public String showDate(String dateString)
      {
        String newDateStr = "";
        String curDateStr = dateString;

        // Trims only when there is text; a null current date is passed to GetADate as null.
        if (curDateStr != null)
        {
          curDateStr = curDateStr.trim();
        }

        // Calendar popup to get users date
        try
        {
          GetADate newDate = new GetADate(curDateStr);
          newDateStr = newDate.UsersInputDate;
        }
        catch (Exception e)
        {
          String message = "Could not find class GetADate";
          JOptionPane.showMessageDialog(null, message,
                                        "Error", JOptionPane.ERROR_MESSAGE);
        }

        // A cancelled picker can leave UsersInputDate null; an empty string is used so FormatDate
        // gets text.
        if (newDateStr == null)
        {
          newDateStr = "";
        }

        String formDateStr = "";

        try
        {
          FormatDate newFormDate = new FormatDate(newDateStr);
          formDateStr = newFormDate.returnFormattedDate;
        }
        catch (Exception e)
        {
          String message = "Could not find class FormatDate";
          JOptionPane.showMessageDialog(null, message,
                                        "Error", JOptionPane.ERROR_MESSAGE);
        }

        // makeDate rebuilds the formatted date with "/" as the separator; the three numbers are
        // passed to it unchanged.
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8,
                                                   9);

        return finDateStr;
      }


      /**
       * Same date pipeline as above, but writes the result straight into the given text field.
       */
      public void showDate(JTextField datetxt)
      {

        String curDateStr = datetxt.getText();

        if (curDateStr != null)
        {
          curDateStr = curDateStr.trim();
        }


        String newDateStr = "";

        // Calendar popup to get users date
        try
        {
          GetADate newDate = new GetADate(curDateStr);
          newDateStr = newDate.UsersInputDate;
        }
        catch (Exception e)
        {
          String message = "Could not find class GetADate";
          JOptionPane.showMessageDialog(null, message,
                                        "Error", JOptionPane.ERROR_MESSAGE);
        }

        if (newDateStr == null)
        {
          newDateStr = "";
        }

        String formDateStr = "";

        try
        {
          FormatDate newFormDate = new FormatDate(newDateStr);
          formDateStr = newFormDate.returnFormattedDate;
        }
        catch (Exception e)
        {
          String message = "Could not find class FormatDate";
          JOptionPane.showMessageDialog(null, message,
                                        "Error", JOptionPane.ERROR_MESSAGE);
        }

        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        datetxt.setText(finDateStr);
      }






       /**
        * Dispose frees the dialog; pressing the button again is not expected after this.
        */
       void closeButton_actionPerformed()
       {
           adjustDialog.dispose();
       }

       void printButton_actionPerformed()
       {
       }

       /**
        * Acts only when the focused cell is in column 0 and its value parses as true; any other
        * column or an unchecked box does nothing.
        */
       void submitButton_actionPerformed()
       {
              int col = masterTableAdjust.getSelectedColumn();
              int row = masterTableAdjust.getSelectedRow();
              // Boolean.parseBoolean accepts "true" in any case; every other string, including
              // empty, gives false.
              String value = makeString(masterTableAdjust.getValueAt(row,col).toString());

              if (col==0)
              {
               boolean testBoo = Boolean.parseBoolean(value);
               if (testBoo)
               {
                 checkBillingGroup();
                 System.out.println(testBoo);
                 getAllInfo(row);
               }
             }
       }

       // return T/F on able to process billing set
       private boolean checkBillingGroup()
       {
          // Starts false and is returned unchanged on every path through the method.
          boolean returnBoo = false;
          int maxInt = 0;
          // DISTRICT is joined straight into the SQL text, so it must not contain quote
          // characters.
          String billQuery = "SELECT max(mcbillno) FROM medicaid WHERE mcsent = 'Y' and mcdistrict = '"+DISTRICT+"'";

          // The connection is opened lazily on first use.
          if (dLink==null)
          {
            getConnection();
          }

          try
          {
            ResultSet groupRs = dLink.executeQuery(billQuery, true);

            if (groupRs == null)
            {
              return returnBoo;
            }

          // Moves the cursor before the first row ahead of the getString reads that follow.
          groupRs.beforeFirst();

           // get first record
           String test = groupRs.getString(1);

           // if first record is empty
           if (test.equals(""))
           {
             return returnBoo;
           }

              // get max sent number
              maxInt = groupRs.getInt(1);

              // The first result set is closed before the same variable is reused for the second
              // query.
              groupRs.close();
              // get max NOT sent number
              billQuery = "SELECT max(mcbillno) FROM medicaid where mcsent <> 'Y' and mcdistrict = '"+DISTRICT+"'";
          try
          {
            groupRs = dLink.executeQuery(billQuery, true);
          if (groupRs != null)
          {
           // get first record

            test = groupRs.getString(1);


                // if first record is empty
           if (!test.equals(""))
           {
              groupRs.getInt(1);
           }
          }
          }
          catch (SQLException se)
           {
             System.out.println(se);
             se.printStackTrace();
           }

              // Drains whatever result set is current at this point; the loop body is empty.
              while (groupRs.next())
              {

              }
        }
           catch (SQLException sq)
           {
             System.out.println(sq);
             sq.printStackTrace();
           }

        return returnBoo;
       }

       void getAllInfo(int rowNumber)
       {
       }

         // Popup on click to choose money amounts
         private JDialog moneyPopup(JTable theTable, int theRow, int theCol)
         {
             // Builds a two-part picker, whole dollars and cents, that writes each choice straight
             // into the clicked cell.
             Vector dollarVec = new Vector();
             Vector centsVec = new Vector();

             // Required for methods varaible scope
             int row = theRow;
             int col = theCol;
             final JTable table = theTable;
             // Only one money dialog is kept; an earlier one is disposed before a new one is
             // built.
             if (moneyDialog != null)
             {
                moneyDialog.dispose();
             }
             moneyDialog = new JDialog();


             // Whole dollars 0 through 100 inclusive, 101 entries, stored as Integers.
             for (int dollars = 0; dollars<101; dollars++)
             {
                 dollarVec.add(dollars);
             }

             // Cents 0 through 99; values under 10 get a leading zero, e.g. 5 becomes "05", so
             // both digits always show.
             for (int cents = 0; cents<100; cents++)
             {
                 if (cents<10)
                 {
                   centsVec.add("0"+cents);
                 }
                 else
                 {
                  // Cents of 10 and up are added as Integers, so this list mixes Strings and
                  // Integers; toString gives the same text for both.
                  centsVec.add(cents);
                 }
             }

             final PAMSComboBox pcbDollar = new PAMSComboBox(dollarVec);

             pcbDollar.addActionListener(new ActionListener()
             {
                  public void actionPerformed(ActionEvent ae)
                  {

                     String valueString = makeString(pcbDollar.getSelectedItem().toString());

                     // The dollar and cents boxes each write their own selection to the same cell,
                     // so the cell holds whichever was changed last, not a combined amount.
                     table.getModel().setValueAt(valueString, row, col);
                     table.validate();


                  }
             });

             final PAMSComboBox pcbCents = new PAMSComboBox(centsVec);

             pcbCents.addActionListener(new ActionListener()
             {
                  public void actionPerformed(ActionEvent ae)
                  {
                     String valueString = makeString(pcbCents.getSelectedItem().toString());

                     table.getModel().setValueAt(valueString, row, col);
                     table.validate();
                  }
             });


             JPanel moneyPanel = new JPanel();
             moneyPanel.setBackground(mediumC);
             moneyPanel.setLayout(new GridLayout(1, 4));
             JLabel dollarLabel = new JLabel(" $ ");
             dollarLabel.setBackground(mediumC);
             dollarLabel.setForeground(darkC);
             JLabel moneyLabel = new JLabel(" : ");
             moneyLabel.setBackground(mediumC);
             moneyLabel.setForeground(darkC);
             moneyPanel.add(dollarLabel);
             moneyPanel.add(pcbDollar);
             moneyPanel.add(moneyLabel);
             moneyPanel.add(pcbCents);

             moneyDialog.getContentPane().add(moneyPanel);

             moneyDialog.setTitle("Change money amount");
             moneyDialog.setSize(200, 70);
             // Uses the enclosing dialog's size: for 800 x 600 the popup appears at (400, 150).
             int w = getWidth();
             int h = getHeight();
             moneyDialog.setLocation(w/2, h/4);
             moneyDialog.setVisible(true);

             return moneyDialog;
         }

         // build a popup with a combo box of choices for a table cell
         private JDialog buildPopup(JTable thetable, String whichOne, int therow, int thecol, String title)
         {
           Vector tempVec = new Vector();
           // Loads "Manual.txt" through seFrameLoader each time a popup is built.
           new seFrameLoader("Manual.txt");
           JPanel returnPanel = new JPanel();
           returnPanel.setBackground(mediumC);

           // valid for method

           final int row = therow;
           final int col = thecol;
           final JTable table = thetable;
           // As with the money dialog, only one popup stays alive at a time.
           if (popupDialog != null)
           {
             popupDialog.dispose();
           }
           popupDialog = new JDialog();
           JComboBox jcb;


           // Only "ACR" has a list of choices; any other key gives an empty combo box with no
           // listener.
           if (whichOne.equals("ACR"))
           {
                   tempVec.add("");
                   tempVec.add("Pass");
                   tempVec.add("Fail");
                   tempVec.add("Fail - 25");
                   tempVec.add("Fail - 30");
                   tempVec.add("Fail - 40");
                   tempVec.add("Fail - 50");
                   tempVec.add("Fail - 60");
                   tempVec.add("Fail - 70");
                   tempVec.add("Fail - 80");
                   tempVec.add("Fail - 100");
                   tempVec.add("Fail - 200");
                   tempVec.add("Pass - 20");
                   tempVec.add("Pass - 25");
                   tempVec.add("Pass - 30");
                   tempVec.add("Attempted");
                   tempVec.add("Not Tested");

                    jcb = new JComboBox(tempVec);

                   jcb.addActionListener(new ActionListener()
                   {
                        public void actionPerformed(ActionEvent e)
                        {
                               // Index 0 is the blank entry, so picking it leaves the cell
                               // unchanged while still closing the popup.
                               if (jcb.getSelectedIndex() >0)
                               {
                                   // write the chosen value into the table cell
                                   String valueString = makeString(jcb.getSelectedItem().toString());

                                   table.getModel().setValueAt(valueString, row, col);
                                   table.validate();
                               }
                            // Closes the popup after any selection, including the blank one.
                            popupDialog.dispose();
                        }
                   });
              }
              else
              {
                jcb = new JComboBox(tempVec);

              }
                returnPanel.add(jcb);
                returnPanel.setSize(200,70);
                popupDialog.getContentPane().add(returnPanel);

                popupDialog.setTitle(title);
                popupDialog.setSize(200, 70);
                int w = getWidth();
                int h = getHeight();
                popupDialog.setLocation(w/2, h/4);
                popupDialog.setVisible(true);

                return popupDialog;
         }
       }
}
