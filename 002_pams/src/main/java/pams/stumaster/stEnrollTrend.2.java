package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.disc.diPrintTables;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.showDialog;


public class stEnrollTrend extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener
{
     Vector code;
     String title2;
     boolean dropF, attdF, discF, leaveF, typeFlag;
     Color greenColor, panelbg, pinkColor, white;
     boolean moFlag;
     JPanel myDetailPanel;
     JScrollPane myDetScroll;
     JTable myTable, myDetail;
     String title;

     private Color colorArray[];
     private Color colorArray2[];

     private boolean DEBUG;
     private boolean ALLOW_COLUMN_SELECTION;
     private boolean ALLOW_ROW_SELECTION;
     TableSorter tableSorter;
     TableModel model;
     int pastRow, pastColu;
     Vector printV, printV2, eprintV, eprintV2, codeV, titleV;
     Vector myDetHeadersV;
     stSpecialTableModel myDetModel;
     JDialog setupDial, setupDial2;
     showDialog myDialog;
     JDialog setupDial1;

     public void createBar()
     {
          try
          {
               typeFlag = false;
               boolean increase = false, increase2 = false;
               int total = 0, max = 0, colu = 2, min = 0, total2 = 0, max2 = 0, colu2 = 3, min2 = 0;
               title = "";
               printV = null; printV2 = null; eprintV = null; eprintV2 = null; codeV = null; titleV = null;
               printV = new Vector(1,1);
               printV2 = new Vector(1,1);
               eprintV = new Vector(1,1);
               eprintV2 = new Vector(1,1);
               codeV = new Vector(1,1);
               titleV = new Vector(1,1);
               title = "Enrollment Trends";
               if(dropF)
               {
                    title2 = "Drop-Out Trends";
                    colu2 = 3;
               }
               else if(attdF)
               {
                    title2 = "Absentee Trends";
                    colu2 = 4;
               }
               else if(discF)
               {
                    title2 = "Referral Trends";
                    colu2 = 5;
               }
               else if(leaveF)
               {
                    title2 = "All Leavers Trends";
                    colu2 = 6;
               }

               setupDial2 = new JDialog(this, "Trends Bar Graph for " + getSite(), false);
               setupDial2.setBackground(panelbg);
               Container tempCon = setupDial2.getContentPane();
               tempCon.setBackground(Color.white);
               setupDial2.setBackground(panelbg);

               int test = 0, lowerMax = 0, upperMax = 0, lowerMin = 0, upperMin = 0;
               String hot = "", hot2 = "", h = "", totalCount = "0", totalAmount = "";

               StringTokenizer str;

               // cells hold "value/total", each possibly with a decimal part used for rounding
               for (int i=0; i < myTable.getRowCount(); i++)
               {
                    hot = myTable.getValueAt(i, colu).toString().trim();
                    totalCount = "0";
                    increase = false;
                    try
                    {
                         str = new StringTokenizer(hot, "/");
                         hot = str.nextToken();
                         totalCount = str.nextToken();
                         str = new StringTokenizer(hot, ".");
                         hot = str.nextToken();
                         h = str.nextToken();
                         // Rounding up needs a fractional digit of 5 or more. A digit in either
                         // half marks both halves for rounding.
                         if(Integer.parseInt(h) > 4)
                         {
                              increase = true;
                         }
                         str = new StringTokenizer(totalCount, ".");
                         totalCount = str.nextToken();
                         h = str.nextToken();
                         if(Integer.parseInt(h) > 4)
                         {
                              increase = true;
                         }
                    }
                    catch(Exception io)
                    {
                         increase = false;
                    }

                    // A cell that has no integer part, or has text that is not a number, throws
                    // out of the loop and ends in the error dialog at the end of createBar.
                    test = Integer.parseInt(hot);
                    if(i==0)
                    {
                         lowerMin = test;
                    }
                    if(increase)
                    {
                         // In this pass only values above 20 are rounded, e.g. "25.6/40.2" counts
                         // as 26 and 41. The drawing pass below uses a cutoff of 10 instead.
                         if (test>20)
                         {
                              test++;
                         }
                    }
                    total += test;
                    if(test>max)
                    {
                         max = test;
                    }
                    if(test<lowerMin)
                    {
                         lowerMin = test;
                    }
                    if(test>lowerMax)
                    {
                         lowerMax = test;
                    }

                    // In this pass the total half always feeds max, so max is the largest number
                    // seen in either half.
                    test = Integer.parseInt(totalCount);
                    // min starts at 0, so this only lowers it for negative totals, and it is reset
                    // to 0 below anyway.
                    if(test<min)
                    {
                         min = test;
                    }
                    if(i==0)
                    {
                         upperMin = test;
                    }
                    if(increase)
                    {
                         if(test>20)
                         {
                              test++;
                         }
                    }
                    total += test;
                    if(test>max)
                    {
                         max = test;
                    }
                    if(test>upperMax)
                    {
                         upperMax = test;
                    }
                    if(test<upperMin)
                    {
                         upperMin = test;
                    }
               }
               // The chart's top is measured above the smallest first-row-or-lower total, which
               // matches subtracting upperMin from each total bar. For example, totals of 120 to
               // 150 give max 150 - 120 = 30.
               max -= upperMin;
               min = 0;

               System.out.println("MAX " + String.valueOf(max) + " " + String.valueOf(upperMax) + " " + String.valueOf(lowerMax));
               for (int i=0; i < myTable.getRowCount(); i++)
               {
                    // The second chart reads the column chosen by the flag: 3 drop-out (the
                    // default), 4 absentee, 5 referral, 6 all leavers.
                    hot = myTable.getValueAt(i, colu2).toString().trim();
                    totalAmount = "";
                    increase2 = false;
                    try
                    {
                         str = new StringTokenizer(hot, "/");
                         hot = str.nextToken();
                         totalAmount = str.nextToken();
                         str = new StringTokenizer(hot, ".");
                         hot = str.nextToken();
                         h = str.nextToken();
                         if(Integer.parseInt(h) > 4)
                         {
                              increase2 = true;
                         }
                         str = new StringTokenizer(totalAmount, ".");
                         totalAmount = str.nextToken();
                         h = str.nextToken();
                         if(Integer.parseInt(h) > 4)
                         {
                              increase2 = true;
                         }
                    }
                    catch(Exception io)
                    {
                         increase2 = false;
                    }

                    test = Integer.parseInt(hot);
                    if(increase2)
                    {
                         if(test>20)
                         {
                              test++;
                         }
                    }
                    // This loop also adds to total, as the first one does.
                    total += test;
                    if(test>max2)
                    {
                         max2 = test;
                    }

                    test = Integer.parseInt(totalAmount);
                    if(increase2)
                    {
                         if(test>20)
                         {
                              test++;
                         }
                    }
                    total += test;
                    if(test>max2)
                    {
                         max2 = test;
                    }
               }
               min2 = 0;

               Box box = new Box(BoxLayout.Y_AXIS);

               // Headroom is added above the tallest bar: +1 below 10, otherwise +10% in integer
               // math, e.g. 30 gives 33 and 9 gives 10.
               if(max < 10)
               {
                    max++;
               }
               else
               {
                    max += (max/10);
               }
               if(max2 < 10)
               {
                    max2++;
               }
               else
               {
                    max2 += (max2/10);
               }

               System.out.println(String.valueOf(max));
               // Both charts always start at 0.
               stuBarChart bar = new stuBarChart("Enrollment Trends", min, max);
               stuBarChart bar2 = new stuBarChart(title2, min2, max2);

               Vector colsV, colsV2a;

               colsV = new Vector(1,1);
               colsV2a = new Vector(1,1);
               // The first row of every print vector is the chart maximum. The per-row values
               // follow in table order.
               colsV.addElement(String.valueOf(max));
               colsV2a.addElement(String.valueOf(max2));
               printV.addElement(colsV);
               printV2.addElement(colsV2a);
               eprintV.addElement(colsV);
               eprintV2.addElement(colsV2a);

               String pastCode = "0", code;
               int colorPosition = 0;
               int value, value2, valueCount, valueAmount;

               for (int i=0; i < myTable.getRowCount(); i++)
               {
                    // The first two characters of column 1 group the rows. A value shorter than
                    // two characters throws here.
                    code = myTable.getValueAt(i, 1).toString().substring(0,2);
                    // With moFlag set, a trailing space is added to the label.
                    if (moFlag)
                    {
                         code = myTable.getValueAt(i, 1).toString().substring(0,2)+" ";
                    }
                    hot = myTable.getValueAt(i, colu).toString().trim();
                    hot2 = myTable.getValueAt(i, colu2).toString().trim();
                    totalCount = "0";
                    totalAmount = "0";
                    increase = false;
                    try
                    {
                         str = new StringTokenizer(hot, "/");
                         hot = str.nextToken();
                         totalCount = str.nextToken();
                         str = new StringTokenizer(hot, ".");
                         hot = str.nextToken();
                         h = str.nextToken();
                         if(Integer.parseInt(h) > 4)
                         {
                              increase = true;
                         }
                    }
                    catch(Exception io)
                    {
                         increase = false;
                    }
                    increase2 = false;
                    try
                    {
                         str = new StringTokenizer(hot2, "/");
                         hot2 = str.nextToken();
                         totalAmount = str.nextToken();
                         str = new StringTokenizer(hot2, ".");
                         hot2 = str.nextToken();
                         h = str.nextToken();
                         if(Integer.parseInt(h) > 4)
                         {
                              increase2 = true;
                         }
                    }
                    catch(Exception io)
                    {
                         increase2 = false;
                    }
                    value = Integer.parseInt(hot);
                    valueCount = Integer.parseInt(totalCount);
                    // Values are multiplied by 10 only when the maximum with headroom is below 10
                    // and the value was not rounded up. max itself stays unscaled, so such bars
                    // are ten times the chart's stated range.
                    if(increase && value>10)
                    {
                         value++;
                    }
                    else
                    {
                         if (max<10)
                         {
                              value = value*10;
                         }
                    }
                    if(increase && valueCount>10)
                    {
                         valueCount++;
                    }
                    else
                    {
                         if (max<10)
                         {
                              valueCount = valueCount*10;
                         }
                    }
                    value2 = Integer.parseInt(hot2);
                    valueAmount = Integer.parseInt(totalAmount);
                    if(increase2 && value2>10)
                    {
                         value2++;
                    }
                    else
                    {
                         if (max2<10)
                         {
                              value2 = value2*10;
                         }
                    }
                    if(increase2 && valueAmount>10)
                    {
                         valueAmount++;
                    }
                    else
                    {
                         if (max2<10)
                         {
                              valueAmount = valueAmount*10;
                         }
                    }
                    // pastCode starts as "0", which never equals a two-character code, so the
                    // first row moves colorPosition to 1 and index 0 is never used. The color
                    // arrays need more entries than there are distinct code groups.
                    if(pastCode.compareTo(code)!=0)
                    {
                         colorPosition++;
                    }

                    // The group is compared before '-' is swapped for '/', so the swap does not
                    // affect grouping.
                    pastCode = code;

                    code = code.replace('-','/');

                    // Totals are offset by the smallest total and counts by the smallest count
                    // (lowerMin, set from row 0 and lowered as needed). This keeps the same base
                    // as max above.
                    valueCount -= upperMin;
                    value -= lowerMin;
                    // Each row adds two bars to each chart, total then count. Totals use
                    // colorArray2 and counts use colorArray.
                    bar.addItem(code, valueCount, colorArray2[colorPosition]);
                    bar.addItem(code, value, colorArray[colorPosition]);
                    bar2.addItem(code, valueAmount, colorArray2[colorPosition]);
                    bar2.addItem(code, value2, colorArray[colorPosition]);

                    // printV/printV2 receive the total bars and eprintV/eprintV2 the count bars,
                    // row by row, after the max header.
                    colsV = new Vector(1,1);
                    colsV.addElement(String.valueOf(valueCount));
                    colsV2a = new Vector(1,1);
                    colsV2a.addElement(String.valueOf(valueAmount));
                    printV.addElement(colsV);
                    printV2.addElement(colsV2a);
                    colsV = new Vector(1,1);
                    colsV.addElement(String.valueOf(value));
                    colsV2a = new Vector(1,1);
                    colsV2a.addElement(String.valueOf(value2));
                    eprintV.addElement(colsV);
                    eprintV2.addElement(colsV2a);
                    Vector cols2V = new Vector(1,1);
                    cols2V.addElement(code);
                    codeV.addElement(cols2V);
                    Vector cols3V = new Vector(1,1);
                    // Column 2 holds the enrollment cell, so titleV stores the raw "count/total"
                    // text.
                    cols3V.addElement(myTable.getValueAt(i, 2).toString().trim());
                    titleV.addElement(cols3V);
               }
               box.add(bar);
               box.add(bar2);
               PAMSButton okay = new PAMSButton("Line");
               okay.addActionListener(new ActionListener()
               {
                    // The bar dialog is closed before the line view is built.
                    public void actionPerformed(ActionEvent e)
                    {
                         setupDial2.dispose();
                         createLine();
                    }
               });
               PAMSButton okay2 = new PAMSButton("Resize");
               okay2.addActionListener(new ActionListener()
               {
                    // createBar sets the small bounds at the end, so this toggles: a small dialog
                    // is rebuilt and then enlarged, and a large one is rebuilt at the default
                    // size.
                    public void actionPerformed(ActionEvent e)
                    {
                         if(setupDial2.getHeight() < 500)
                         {
                              setupDial2.dispose();
                              createBar();
                              setupDial2.setBounds(10,10,780,550);
                              setupDial2.repaint();
                         }
                         else
                         {
                              setupDial2.dispose();
                              createBar();
                         }

                    }
               });
               PAMSButton okay4 = new PAMSButton("Absentee");
               okay4.addActionListener(new ActionListener()
               {
                    // Each of these buttons sets exactly one series flag and redraws. The flags
                    // are tested in order drop, absentee, referral, leavers, so leaving several
                    // set would pick the first.
                    public void actionPerformed(ActionEvent e)
                    {
                         setupDial2.dispose();
                         attdF = true;
                         leaveF = false;
                         dropF = false;
                         discF = false;
                         createBar();
                    }
               });
               PAMSButton okay5 = new PAMSButton("Discipline");
               okay5.addActionListener(new ActionListener()
               {
                    public void actionPerformed(ActionEvent e)
                    {
                         setupDial2.dispose();
                         attdF = false;
                         leaveF = false;
                         dropF = false;
                         discF = true;
                         createBar();
                    }
               });
               PAMSButton okay6 = new PAMSButton("Drop-Out");
               okay6.addActionListener(new ActionListener()
               {
                    public void actionPerformed(ActionEvent e)
                    {
                         setupDial2.dispose();
                         attdF = false;
                         leaveF = false;
                         dropF = true;
                         discF = false;
                         createBar();
                    }
               });
               PAMSButton okay7 = new PAMSButton("All Leavers");
               okay7.addActionListener(new ActionListener()
               {
                    public void actionPerformed(ActionEvent e)
                    {
                         setupDial2.dispose();
                         attdF = false;
                         leaveF = true;
                         dropF = false;
                         discF = false;
                         createBar();
                    }
               });
               JPanel southPanel = new JPanel();
               southPanel.setBackground(panelbg);
               southPanel.add(okay);
               southPanel.add(okay2);
               // The button for the series now shown is left out.
               if(!attdF)
               {
                    southPanel.add(okay4);
               }
               if(!discF)
               {
                    southPanel.add(okay5);
               }
               if(!dropF)
               {
                    southPanel.add(okay6);
               }
               if(!leaveF)
               {
                    southPanel.add(okay7);
               }
               tempCon.add(box, BorderLayout.CENTER);
               tempCon.add(southPanel, BorderLayout.SOUTH);
               setupDial2.setBounds(350,100,480, 380);
               setupDial2.setVisible(true);
          }
          catch (Exception io)
          {
               System.out.println("in 'GraphDialog2', exception setupEx is:  "+ io);
               System.out.println("Unable to show the graph dialog screen");

               myDialog = new showDialog(getContentPane(),"Unable to show the graph screen. \n 27" + "Error: " + io,true);
          }
     }

     /**
      * temp holds the detail rows for the clicked cell. row and colu identify the cell, and colu
      * also picks the print title.
      */
     void detailTab2(Vector temp, int row, int colu, String date, String date2) throws IOException
     {
          try
          {
               // setupDial must already exist, because the empty-result message is shown over it.
               if(temp.isEmpty())
               {
                    String msg = "No records were found";
                    myDialog = new showDialog(setupDial.getContentPane(),msg ,true);
               }
               else if(row == pastRow && colu == pastColu)
               {
                    pastRow = 0;
                    pastColu = 0;
               }
               else
               {
                    pastRow = row;
                    pastColu = colu;

                    setupDial1 = new JDialog(this, "Detail Report", true);
                    setupDial1.setBackground(panelbg);
                    JLabel blankLabel = new JLabel("          ");
                    Container tempCon = setupDial1.getContentPane();
                    tempCon.setBackground(panelbg);
                    tempCon.setLayout( new BorderLayout());
                    setupDial1.setBackground(panelbg);
                    myDetailPanel.removeAll();
                    // createDetailTable2 fills myDetailPanel after it has been emptied, and only
                    // then is the panel placed in the dialog.
                    createDetailTable2(temp, colu);
                    myDetailPanel.setBackground(panelbg);

                    JPanel southPanel = new JPanel();
                    tempCon.add(myDetailPanel, BorderLayout.CENTER);
                    PAMSButton okay = new PAMSButton("  Close  ", "Close window", greenColor, pinkColor);
                    okay.addActionListener(new ActionListener()
                    {
                         public void actionPerformed(ActionEvent io)
                         {
                              setupDial1.dispose();
                         }
                    });
                    PAMSButton printButton = new PAMSButton("  Print  ", "Print window", greenColor, pinkColor);
                    printButton.addActionListener(new ActionListener()
                    {
                         public void actionPerformed(ActionEvent io)
                         {
                              // Column 3, and any column other than 4 or 5, gets the drop-out
                              // title.
                              String title = "Student List of Drop Outs for " + date + " - " + date2;
                              if(colu == 4)
                              {
                                   title = "Student List of Absentees for " + date + " - " + date2;
                              }
                              else if(colu == 5)
                              {
                                   title = "Student List of Discipline Referrals for " + date + " - " + date2;
                              }

                              new diPrintTables(myDetail, myDetHeadersV, getSite(), title);
                         }
                    });
                    southPanel.add(okay);
                    southPanel.add(printButton);
                    tempCon.add(southPanel, BorderLayout.SOUTH);
                    blankLabel = new JLabel("     ");
                    blankLabel.setBackground(panelbg);
                    tempCon.setBackground(panelbg);
                    southPanel.setBackground(panelbg);

                    setupDial1.setBounds(120,20,500, 500);
                    // The dialog is modal, so this call blocks until Close disposes it.
                    setupDial1.setVisible(true);
               }
          }
          catch(Exception setupEx)
          {
               System.out.println("in 'detailCode', exception setupEx is:  "+ setupEx);
               System.out.println("Unable to show the skip code dialog screen");

               myDialog = new showDialog(getContentPane(),"Unable to show the detail code screen. \n 23" + "Error: " + setupEx,true);
          }
     }

     /**
      * Rebuilds the detail table inside myDetailPanel. colu 3 shows only the first three headers
      * and a narrower view, and any other column shows all six.
      */
     void createDetailTable(Vector tablesInfoV, int colu)
     {
          try
          {
               // On the first call there is no previous scroll pane or table, so failures here are
               // ignored.
               try
               {
                    myDetailPanel.remove(myDetScroll);
                    myDetail.removeAll();
               }
               catch(Exception scrollRmEx){}

               String headers2[] = {"Site","Sidno", "Student Name", "Refno","Sus From","Sus To"};
               myDetHeadersV = null;
               myDetHeadersV = new Vector(1,1);
               if(colu==3)
               {
                    for(int j = 0; j < 3; j++)
                    {
                         myDetHeadersV.addElement(headers2[j]);
                    }
               }
               else
               {
                    for(int j = 0; j < headers2.length; j++)
                    {
                         myDetHeadersV.addElement(headers2[j]);
                    }
               }
               myDetailPanel.revalidate();
               myDetailPanel.repaint();
               // A new model, sorter and table are made on every call. Header clicks sort through
               // the TableSorter, not through the model's row order.
               myDetModel = new stSpecialTableModel(tablesInfoV, myDetHeadersV);
               tableSorter = new TableSorter( myDetModel);
               myDetail = new JTable(tableSorter);
               myDetail.getTableHeader().setReorderingAllowed(true);
               myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
               tableSorter.addMouseListenerToHeaderInTable(myDetail);
               myDetail.getColumnModel();
               myDetail.getSelectionModel();
               setColumnSizes2(0, colu);
               getSite();

               myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
               myDetScroll = new JScrollPane(myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

               // The width matches the header count: 470 for six columns, 300 for three.
               myDetail.setPreferredScrollableViewportSize(new Dimension(470, 200));
               if(colu==3)
               {
                    myDetail.setPreferredScrollableViewportSize(new Dimension(300, 200));
               }

               // This replaces the single-interval mode set above with single-row selection.
               myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
               // The selection listeners below only print a message or read values and leave
               // nothing changed.
               if (ALLOW_ROW_SELECTION)
               {
                    model = myDetail.getModel();
                    model.addTableModelListener(this);
                    ListSelectionModel rowSM = myDetail.getSelectionModel();
                    rowSM.addListSelectionListener(new ListSelectionListener()
                    {
                         public void valueChanged(ListSelectionEvent e)
                         {
                              if (e.getValueIsAdjusting())
                              {
                                   return;
                              }

                              ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                              if (lsm.isSelectionEmpty())
                              {
                                   System.out.println("No rows are selected.");
                              }
                              else
                              {
                                   lsm.getMinSelectionIndex();
                                   myDetail.getSelectedColumn();
                                   myDetail.getSelectedRow();
                              }//end else
                         }//end void
                    });
               }//END IF

               if (ALLOW_COLUMN_SELECTION)
               {
                    if (ALLOW_ROW_SELECTION)
                    {
                    }
                    ListSelectionModel colSM = myDetail.getColumnModel().getSelectionModel();
                    colSM.addListSelectionListener(new ListSelectionListener()
                    {
                         public void valueChanged(ListSelectionEvent e)
                         {
                              if (e.getValueIsAdjusting())
                              {
                                   return;
                              }

                              ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                              if (lsm.isSelectionEmpty())
                              {
                                   System.out.println("No columns are selected.");
                              }
                              else
                              {
                                   lsm.getMinSelectionIndex();
                                   myDetail.getSelectedColumn();
                                   myDetail.getSelectedRow();
                              }//END else
                         }//END void
                    });
               }//END IF

               if (DEBUG)
               {
                    myDetail.addMouseListener(new MouseAdapter()
                    {
                         public void mouseClicked(MouseEvent e)
                         {
                         }
                    });
               }//END IF

               myDetailPanel.add(myDetScroll);
               myDetailPanel.revalidate();
               myDetailPanel.repaint();
          }//end try

          catch(Exception allEx)
          {
               System.out.println("in 'createScreensTable344', exception allEx is: "+allEx);
          }//end catch
     }
}
