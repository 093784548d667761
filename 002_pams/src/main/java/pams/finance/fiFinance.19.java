package pams.finance;
import PamsCoreLib.misc.PamsColor;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener,
	MouseListener, TableModelListener, KeyListener, Printable {
   JViewport vpven;
   JPanel myProgNamePanel = new JPanel();
   JPanel myTablePanel = new JPanel();
   JPanel myAccountPanel = new JPanel();
   JScrollPane myTblScroll = new JScrollPane();
   JScrollPane accScroll = new JScrollPane();
   JTable myTable = new JTable();
   JTable myDetail = new JTable();
   String accountNos;
   String accountDesc;
   Vector poHeadersV = new Vector(1, 1);
   Vector accountHeadersV = new Vector(1, 1);
   miscTableHide myTblModel;
   TableModel model;
   String currentName;
   String dateOut;
   int position;
   int position2;
   final JTextField[] fundField = new JTextField[41];
   final JLabel[] balField = new JLabel[10];
   fiTableSorter tableSorter;
   JPanel alpha = new JPanel();
   String[] description = new String[10];
   private boolean DEBUG = true;
   private boolean ALLOW_COLUMN_SELECTION = true;
   private boolean ALLOW_ROW_SELECTION = true;
   String transferName = "";
   Color panelbg = new Color(102, 153, 153);
   String glvendorNumber;
   int point = 0;
   showDialog myDialog;
   JDialog setupDial1;
   int pet;
   JTable accTable;
   int colu;
   int row;
   int count;

   /**
    * Create a vector to hold the rows of information.
    *
    */
   Vector createAccountList(ResultSet stusRS, int listKind) {
      Vector returnV = new Vector(1, 1);
      try {
         if (stusRS != null) {
            try {
               // A null result set or one with no rows yields an empty Vector; an exception from
               // first() also yields an empty Vector, but only logs it and shows no dialog.
               if (stusRS.first() == false) { // if no records found, otherwise
                  return returnV; // exit with empty Vector
               }
            } catch (Exception convertFirstEx) {
               System.out.println("Error 31: in 'createAccountList', exception convertFirstEx is:  " + convertFirstEx);
               return returnV; // exit with empty Vector
            }
            // Starts empty, so a leading row whose account is null or blank is skipped, since it
            // compares equal to this.
            String pastAcc = "";
            // loop through the list
            do {
               Vector colsV = new Vector(1, 1);

               String acc = stusRS.getString("glaccount");
               acc = (acc != null) ? acc.trim() : "";
               // Only consecutive repeats of an account are collapsed, so the result set must be
               // ordered by glaccount for each account to appear once.
               if (!pastAcc.equals(acc)) {
                  colsV = new Vector(1, 1);
                  // Kinds 0 and 2 give three columns (blank, description, account); any other kind
                  // gives the account alone.
                  if (listKind == 0 || listKind == 2) {
                     String desc = stusRS.getString("glacctdesc");
                     desc = (desc != null) ? desc.trim() : "";
                     colsV.addElement("");
                     colsV.addElement(desc);
                  }
                  colsV.addElement(acc);
                  returnV.addElement(colsV);
               }
               pastAcc = acc;
            } while (stusRS.next()); // retrieve all records
         }
      } catch (Exception convertRSEx) {
         convertRSEx.printStackTrace();
         System.out.println("Error 545: in 'createAccountList', exception convertRSEx is:  " + convertRSEx);
         // Rows read before the failure are still returned along with the dialog.
         myDialog = new showDialog(getContentPane(),
               "Unable to convert account information. 9hgError: " + convertRSEx, true);
      }
      return returnV;
   }

   /**
    * Update account selection table
    *
    * @param tablesInfoV
    *           vector of row vectors
    */
   void createAccountTable(Vector tablesInfoV, int view, int level, int type, String trans) {
      try {
         try {
            // Drops the previous scroll pane so that repeated calls replace the account table
            // instead of stacking a new one.
            myAccountPanel.remove(accScroll);
         } catch (Exception scroll) {
         }
         // Reset on every rebuild; the parity test in the first listener counts from here.
         pet = 1;
         miscTableHide myAccModel = new miscTableHide(tablesInfoV, accountHeadersV);
         myAccModel.setCellEdit(true);
         tableSorter = new fiTableSorter(myAccModel);
         accTable = new JTable(tableSorter);
         accTable.getTableHeader().setReorderingAllowed(true);
         accTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION); // allows
                                                                                                       // multiple
                                                                                                       // selections
         // this enables sorting by clicking on header
         tableSorter.addMouseListenerToHeaderInTable(accTable);
         // Raised before each fill, so the first field written leaves count at 0.
         count = -1;
         accTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
         accScroll = new JScrollPane(accTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
               JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         Dimension accTableSize = new Dimension(200, 200);
         accTable.setPreferredScrollableViewportSize(accTableSize);
         // The JScrollPane constructor has already put accTable in its viewport, so the parent is
         // that viewport; point sets the starting vertical scroll offset.
         JViewport vpven = (JViewport) accTable.getParent();
         vpven.setViewPosition(new Point(0, point));
         setColumnSizes5(0);
         // Overrides the multiple-interval mode set above, so only one account row can be selected
         // at a time.
         accTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         // Listen for changes in the selection
         if (ALLOW_ROW_SELECTION) {
            ListSelectionModel rowSM = accTable.getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {
               public void valueChanged(ListSelectionEvent e) {
                  // Ignore extra messages.
                  if (e.getValueIsAdjusting())
                     return;
                  ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                  if (lsm.isSelectionEmpty()) {
                     System.out.println("No row selected");
                  } else {
                     int acolu = accTable.getSelectedColumn();
                     int arow = accTable.getSelectedRow();
                     // The transaction code is read from row 0, column 2 of the main table, and it
                     // hides the trans parameter.
                     String trans = myTable.getValueAt(0, 2).toString().trim();
                     System.out.println("TIMES" + pet);
                     // Column 1 holds the description and column 2 the account number, which
                     // matches only rows built by createAccountList with kind 0 or 2.
                     String acc = accTable.getValueAt(arow, 1).toString();
                     String no = accTable.getValueAt(arow, 2).toString();
                     // Clearing lets the same account be picked again, since reselecting an
                     // already selected row fires no event.
                     lsm.clearSelection();
                     // Both listeners on this model advance pet on one selection, so this test
                     // depends on the order they are notified in; changing either increment or the
                     // registration order changes which picks fill a field.
                     if (acolu >= 0 && view == 0 && pet % 2 == 0) {
                        // find the first empty account field; each entry spans four fields
                        position = 1;
                        while (!fundField[position].getText().equals(""))
                           position = position + 4;
                        // Entries start at 1, 5, 9 … 37, so this maps them to balance labels 0 to
                        // 9; for example, position 9 gives balField[2].
                        int balpos = position / 4;
                        String balance = getBalance(no);
                        balField[balpos].setText(balance);
                        if (balance.startsWith("-")) {
                           balField[balpos].setForeground(PamsColor.RED);
                        }
                        if (position == 1) {
                           count++;
                           // Within an entry, +0 is the account number, +1 the amount, +2 the
                           // description text and +3 is set to "0".
                           fundField[position].setText(no);
                           description[position2] = acc;
                           fundField[position + 3].setText("0");
                           // These codes prefill the amount with a minus sign, and code 99
                           // prefills a zero amount with the voided text.
                           if (trans.equals("10") || trans.equals("11") || trans.equals("12") || trans.equals("13")
                                 || trans.equals("20") || trans.equals("22")) {
                              fundField[position + 1].setText("-");
                           } else if (trans.equals("99")) {
                              fundField[position + 1].setText("0.00");
                              fundField[position + 2].setText("Voided Check");
                           } else
                              fundField[position + 1].setText("");
                           fundField[position + 1].requestFocus();
                           position = position + 2;
                           position2++;

                        } else if (position > 1 && position < 40) {
                           count++;
                           String test = fundField[position - 2].getText();
                           if (!test.equals(no) || count % 4 == 0) {
                              fundField[position].setText(no);
                              description[position2] = acc;
                              fundField[position + 3].setText("0");
                              if (trans.equals("10") || trans.equals("11") || trans.equals("12") || trans.equals("13")
                                    || trans.equals("20") || trans.equals("22")) {
                                 fundField[position + 1].setText("-");
                              } else if (trans.equals("99")) {
                                 fundField[position + 1].setText("0.00");
                                 fundField[position + 2].setText("Voided Check");
                              } else
                                 fundField[position + 1].setText("");

                              fundField[position + 1].requestFocus();
                              position = position + 2;
                              position2++;
                           }
                        }
                     } else if ((acolu == 0 || acolu == 1 || acolu == 2) && view == 2) {
                        accountNos = no;
                        accountDesc = acc;
                        transferName = acc;
                        // Level 0 writes type 1 into column 8, while other levels use column 4;
                        // type 3 writes both number and description into columns 4 and 5 at any
                        // level.
                        if (level == 0) {
                           if (type == 1)
                              myTable.setValueAt(no, row, 8);
                           else if (type == 3) {
                              myTable.setValueAt(no, row, 4);
                              myTable.setValueAt(acc, row, 5);
                              myTable.paint(myTable.getGraphics());
                           } else
                              myDetail.setValueAt(no, row, 8);
                        } else {
                           if (type == 1)
                              myTable.setValueAt(no, row, 4);
                           else if (type == 3) {
                              myTable.setValueAt(no, row, 4);
                              myTable.setValueAt(acc, row, 5);
                              myTable.paint(myTable.getGraphics());
                           } else
                              myDetail.setValueAt(no, row, 4);
                        }
                        myTable.repaint();
                        myTable.revalidate();
                        setupDial1.dispose();
                        setupDial1.dispose();
                     }
                     pet++;

                  }
               }
            });

         }
         // Listen for changes in the selection
         if (ALLOW_COLUMN_SELECTION) {
            ListSelectionModel rowSM = accTable.getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {
               public void valueChanged(ListSelectionEvent e) {
                  // Ignore extra messages.
                  if (e.getValueIsAdjusting())
                     return;
                  ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                  if (lsm.isSelectionEmpty()) {
                     System.out.println("No row selected");
                  } else {
                     int acolu = accTable.getSelectedColumn();
                     int arow = accTable.getSelectedRow();

                     String acc = accTable.getValueAt(arow, 1).toString();
                     String no = accTable.getValueAt(arow, 2).toString();
                     pet++;

                     if ((acolu == 0 || acolu == 1 || acolu == 2) && view == 2) {
                        accountNos = no;
                        accountDesc = acc;
                        transferName = acc;
                        // Read before the writes below, which can replace column 4 of the same
                        // row.
                        glvendorNumber = myTable.getValueAt(row, 4).toString().trim();

                        if (level == 0) {
                           if (type == 1)
                              myTable.setValueAt(no, row, 8);
                           else if (type == 3) {
                              myTable.setValueAt(no, row, 4);
                              myTable.setValueAt(acc, row, 5);
                              myTable.paint(myTable.getGraphics());
                           } else
                              myDetail.setValueAt(no, row, 8);
                        } else {
                           if (type == 1)
                              myTable.setValueAt(no, row, 4);
                           else if (type == 3) {
                              myTable.setValueAt(no, row, 4);
                              myTable.setValueAt(acc, row, 5);
                              myTable.paint(myTable.getGraphics());
                           } else
                              myDetail.setValueAt(no, row, 4);
                        }
                        myTable.repaint();
                        myTable.revalidate();
                        setupDial1.dispose();
                        setupDial1.dispose();
                     }
                  }
               }
            });
         }
         myAccountPanel.add(accScroll, null);
         myAccountPanel.setBackground(panelbg);

         accScroll.getViewport().add(accTable, null);
         myAccountPanel.repaint();
      } catch (Exception e) {
         System.out.println("AccTable Error" + e);
      }
   }

   /**
    * Update the screens table panel
    */
   void createAdjDetail(Vector tablesInfoV) {
      try {
         try {
            myTablePanel.remove(myTblScroll);
            myTablePanel.remove(alpha);
         } catch (Exception scrollRmEx) {
         }
         // Also removes the old scroll pane and panel first, so that a rebuild replaces the table
         // instead of adding a second one.
         myTable.removeAll();
         myTablePanel.revalidate();
         myTablePanel.repaint();
         myTblModel = new miscTableHide(tablesInfoV, poHeadersV);
         myTblModel.setCellEdit(true);
         tableSorter = new fiTableSorter(myTblModel);
         // A new table is created on each call, so listeners added to the previous table stay on
         // that object and do not carry over.
         myTable = new JTable(tableSorter);

         myTable.getTableHeader().setReorderingAllowed(true);
         myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
         // this enables sorting by clicking on header
         tableSorter.addMouseListenerToHeaderInTable(myTable);
         currentName = getSite();
         setTitle("Funds Management System       Site: " + currentName + "    Date: " + dateOut + "   Ver:" + Version());

         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         JLabel nameL = new JLabel("Adjustment Detail List", JLabel.LEADING);
         myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
         nameL.setForeground(Color.red);
         myProgNamePanel.removeAll();
         myProgNamePanel.add(nameL);
         myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
               JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

         // The viewport is screen size less a margin; on a 1280x1024 screen it is 1240x824.
         Dimension tableSizex = new Dimension((screenSize.width - 40), (screenSize.height - 200));
         myTable.setPreferredScrollableViewportSize(tableSizex);
         setColumnSizes9(0);
         myTable.addKeyListener(this);

         myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

         // Listen for changes in the selection
         if (ALLOW_ROW_SELECTION) {
            // This is the sorter rather than myTblModel, so this frame receives change events as
            // the sorter reports them.
            model = myTable.getModel();
            model.addTableModelListener(this);
            ListSelectionModel rowSM = myTable.getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {
               public void valueChanged(ListSelectionEvent e) {
                  // Ignore extra messages.
                  if (e.getValueIsAdjusting())
                     return;

                  ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                  if (lsm.isSelectionEmpty()) {
                     System.out.println("No rows are selected.");
                  } else {
                     // row is the index in the sorted view, which is the index later passed to
                     // myTable.setValueAt.
                     colu = myTable.getSelectedColumn();
                     row = myTable.getSelectedRow();
                  }
               }
            });

         }
         // Listen for changes in the selection
         if (ALLOW_COLUMN_SELECTION) {
            if (ALLOW_ROW_SELECTION) {
            }
            ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
            colSM.addListSelectionListener(new ListSelectionListener() {
               public void valueChanged(ListSelectionEvent e) {
                  if (e.getValueIsAdjusting())
                     return;

                  ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                  if (lsm.isSelectionEmpty()) {
                     System.out.println("No columns are selected.");
                  } else {
                     colu = myTable.getSelectedColumn();
                     row = myTable.getSelectedRow();
                  }
               }
            });
         }

         if (DEBUG) {
            myTable.addMouseListener(new MouseAdapter() {
               public void mouseClicked(MouseEvent e) {
               }
            });
         }

         myTablePanel.add(myTblScroll);

         myTablePanel.revalidate();
         myTablePanel.repaint();
      } catch (Exception allEx) {
         System.out.println("in 'createScreensTable56', exception allEx is: " + allEx);
      }
   }
}
