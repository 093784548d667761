package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class stuCGraphs extends JPanel implements Runnable, Printable, ActionListener {
   
   
   private Color lightBlueColor;
   public Color panelbg;
   private JDialog PrintSetup;
   private JCheckBox genderC;
   private JCheckBox gainsC;
   JDialog blackLog;
   JDialog blackLog2;
   
   private Vector entryV2;
   private Vector leaveV2;
   private Vector E22;
   private Vector E52;
   private Vector E72;
   private Vector L42;
   private Vector L32;
   private Vector L662;
   private Vector L652;
   private Vector L682;
   private Vector LO2;
   private Vector EO2;
   private Vector L642;
   private Vector whiteV2;
   private Vector blackV2;
   private Vector OtherS2;
   private Vector maleV2;
   private Vector femaleV2;
   private Vector OtherRV2;
   private Vector whiteM2;
   private Vector blackF2;
   private Vector blackM2;
   private Vector OtherF2;
   private Vector OtherM2;
   
   
   // Student Lists Dialog
   private JDialog listsDialog;
   private JDialog listsDialog2;
   private String HeadersArrayS;
   private String HeadersArrayS2;
   private Vector headers;
   private VOV2MDObjectArray objArray;
   private defTableModel model;
   private TableSorter sorter;
   private JTable listTable;
   private JScrollPane TableScroll;
   private JDialog selectDialog;
   private JDialog totalsDialog;
   private JDialog totalsDialog2;
   

/**
 * Builds a small dialog of buttons, one per student list. Each button opens showDialog with that
 * list and a title that carries the list's current size. The set of buttons depends on which check
 * box is selected.
 */
private void showStudentLists2() {
   
   listsDialog2 = new JDialog();
   listsDialog2.setTitle("Show Students With Statistics");
   Container tempCon = listsDialog2.getContentPane();
   tempCon.setBackground(panelbg);
   tempCon.setLayout(new BorderLayout());
   
   // A 6x2 grid gives twelve cells for the buttons added below. Adding more buttons makes
   // GridLayout keep six rows and add extra columns.
   JPanel southPanel = new JPanel(new GridLayout(6,2));
   JPanel northPanel = new JPanel(new GridLayout(1,1));
   PAMSButton aB=null;
   PAMSButton bB=null;
   PAMSButton cB=null;
   PAMSButton dB=null;
   PAMSButton eB=null;
   PAMSButton fB=null;
   PAMSButton gB=null;
   PAMSButton hB=null;
   PAMSButton iB=null;
   PAMSButton jB=null;
   PAMSButton kB=null;
   PAMSButton lB=null;
   PAMSButton mB=null;
   PAMSButton nB=null;
   // The gender/ethnic view is checked first, so if both check boxes are selected the gains view
   // is never built. Each button's listener reads its Vector field when clicked, not when the
   // dialog is built, so later changes to these fields show up without rebuilding the dialog.
   if (genderC.isSelected()){   aB = new PAMSButton("Female", "Display Black Students");
                              bB = new PAMSButton("Male", "Display White Students");
                                    aB.addActionListener(new ActionListener() {                 
                                             public void actionPerformed(ActionEvent ae) {
                                                showDialog("FEMALE STUDENTS   Total:" + femaleV2.size(), femaleV2);
                                             }                                                          
                                          });  
                                       bB.addActionListener(new ActionListener() {                 
                                             public void actionPerformed(ActionEvent ae) {
                                                showDialog("MALE STUDENTS  Total:" + maleV2.size(), maleV2);
                                             }                                                          
                                          });                                              
                              cB = new PAMSButton("Blacks", "Display Black Students");
                              dB = new PAMSButton("Whites", "Display White Students");
                                  cB.addActionListener(new ActionListener() {                 
                                             public void actionPerformed(ActionEvent ae) {
                                                showDialog("BLACK STUDENTS  Total:" + blackV2.size(), blackV2);
                                             }                                                          
                                          });  
                                       dB.addActionListener(new ActionListener() {                 
                                             public void actionPerformed(ActionEvent ae) {
                                                showDialog("WHITE STUDENTS  Total:" + whiteV2.size(), whiteV2);
                                             }                                                          
                                          });                       
                              
                              eB = new PAMSButton("Other Ethnic", "Display Students with Other Ethnic Codes");
                              fB = new PAMSButton("Black Male", "Diplay Black Male Students");
                                 eB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("OTHER ETHNIC STUDENTS  Total:" + OtherRV2.size(), OtherRV2);
                                    }                                                          
                                 });
                                 fB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("BLACK MALE STUDENTS  Total:" + blackM2.size(), blackM2);
                                    }                                                          
                                 });
                              gB = new PAMSButton("Black Female", "Display Black Female Students");
                              hB = new PAMSButton("White Male", "Diplay White Male Students");
                                 gB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("BLACK FEMALE STUDENTS  Total:" + blackF2.size(), blackF2);
                                       }                                                          
                                    });
                                 hB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("WHITE MALE STUDENTS  Total:" + whiteM2.size(), whiteM2);
                                       }                                                          
                                    });
                              iB = new PAMSButton("White Female", "Display White Female Students");
                              jB = new PAMSButton("Other Male", "Diplay Other Male Students");
                                 iB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("BLACK FEMALE STUDENTS  Total:" + blackF2.size(), blackF2);
                                    }                                                          
                                 });
                                 jB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("OTHER MALE STUDENTS  Total:" + OtherM2.size(), OtherM2);
                                       }                                                          
                                    });
                              kB = new PAMSButton("Other Female", "Display Other Female Students");
                              lB = new PAMSButton("Other Gender", "Display Other Gender Students");
                                 kB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("OTHER FEMALE STUDENTS  Total:" + OtherF2.size(), OtherF2);
                                    }                                                          
                                 });
                                 lB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("OTHER GENDER STUDENTS  Total:" + OtherS2.size(), OtherS2);
                                       }                                                          
                                    });
                              
   }
   else if (gainsC.isSelected()){           aB = new PAMSButton("Entry", "Display Entry Students",lightBlueColor,Color.blue);
                                 bB = new PAMSButton("OTST", "Display Out Of State Entry Students",lightBlueColor,Color.blue);
                                       aB.addActionListener(new ActionListener() {                 
                                                public void actionPerformed(ActionEvent ae) {
                                                   showDialog("ENTRY STUDENTS   Total:" + entryV2.size(), entryV2);
                                                }                                                          
                                             });                 
                                          bB.addActionListener(new ActionListener() {                 
                                                public void actionPerformed(ActionEvent ae) {
                                                   showDialog("OUT OF STATE ENTRY STUDENTS   Total:" + E22.size(), E22);
                                                }                                                          
                                             });
                              cB = new PAMSButton("INST", "Display In State Entry Students",lightBlueColor,Color.blue);
                              dB = new PAMSButton("NonPub", "Display Non-Public Entry Students",lightBlueColor,Color.blue);
                                 cB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("IN STATE ENTRY STUDENTS   Total:" + E52.size(), E52);
                                    }                                                          
                                 });
                                 dB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("NON PUBLIC ENTRY STUDENTS   Total:" + E72.size(), E72);
                                       }                                                          
                                    });
                              eB = new PAMSButton("Other Entry", "Display Students with Other Entry Codes",lightBlueColor,Color.blue);
                              fB = new PAMSButton("Leave", "Diplay Leave Students");
                                 eB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("OTHER ENTRY STUDENTS   Total:" + EO2.size(), EO2);
                                    }                                                          
                                 });
                                 fB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("LEAVE STUDENTS   Total:" + leaveV2.size(), leaveV2);
                                       }                                                          
                                    });
                              gB = new PAMSButton("OTST", "Display Out Of State Leave Students");
                              hB = new PAMSButton("INST", "Display In State Leave Students");
                                 gB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("OUT OF STATE LEAVE STUDENTS   Total:" + L42.size(), L42);
                                       }                                                          
                                    });
                                 hB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("IN STATE LEAVE STUDENTS   Total:" + L32.size(), L32);
                                       }                                                          
                                    });
                              iB = new PAMSButton("NonPub", "Display Non-Public Leave Students");
                              jB = new PAMSButton("Correct", "Display Vocational Leave Students");
                                 iB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("NON PUBLIC LEAVE STUDENTS   Total:" + L662.size(), L662);
                                    }                                                          
                                 });
                                 jB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("CORRECTIONAL LEAVE STUDENTS   Total:" + L642.size(), L642);
                                       }                                                          
                                    });
                              kB = new PAMSButton("Voc", "Display Home Leave Students");
                              lB = new PAMSButton("Home", "Display Students with Other Leave Codes");
                                 kB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("VOCATIONAL LEAVE STUDENTS   Total:" + L652.size(), L652);
                                    }                                                          
                                 });
                                 lB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("HOME LEAVE STUDENTS   Total:" + L682.size(), L682);
                                       }                                                          
                                    });                   
                              mB = new PAMSButton("Other Leave", "Display Students with Other Leave Codes");
                              nB = new PAMSButton("EXIT", "");
                                 mB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("OTHER LEAVE STUDENTS   Total:" + LO2.size(), LO2);
                                       }                                                          
                                    });
                                 // Only the gains view gets an EXIT button, and nB is never added
                                 // to the panel, so this listener cannot be reached from the
                                 // dialog as built.
                                 nB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          listsDialog2.dispose();                                          
                                       }                                                          
                                    });             
               
   }
   
   
   
   // Only the buttons built by the branch above are added here; if neither genderC nor gainsC is
   // selected, every button is still null. Button mB is never added, and the order here (fB before
   // eB) sets the grid positions, not the order the buttons were built in.
   southPanel.add(aB);
   southPanel.add(bB);
   southPanel.add(cB);
   southPanel.add(dB);
   southPanel.add(fB);
   
   southPanel.add(gB);
   southPanel.add(hB);
   southPanel.add(iB);
   southPanel.add(jB);
   southPanel.add(kB);
   
   southPanel.add(eB);
   southPanel.add(lB);
   
   southPanel.setBackground(panelbg);
   tempCon.add(southPanel, "Center");      
   
   PAMSLabel selectLabel = new PAMSLabel("SELECT LIST TO VIEW: ", "Please Choose the List You Wish to View", true, false);
   northPanel.setBackground(panelbg);
   northPanel.add(selectLabel);
   tempCon.add(northPanel, "North");                     
   
   // Sets a fixed size and position at the left edge. showDialog opens its table dialog at x=190,
   // just to the right of this 188-pixel-wide dialog.
   listsDialog2.setBounds(1, 120, 188, 300);
   listsDialog2.show();
   
   
   
}  


/**
 * Opens one table dialog for the given list. Any earlier table dialog is closed first, so only one
 * is open at a time. The list must not be null, because SetTable reads its size.
 */
private void showDialog(String thisTitle, Vector thisLists) {
   // The old dialog is disposed of before selectDialog is replaced. Otherwise the window would
   // stay on screen, and dispose() below could no longer reach it.
   if (selectDialog != null){
      selectDialog.dispose();
      selectDialog=null;  
   }
   selectDialog = new JDialog();
   // The print button reuses this title, so the date added here also appears in the printed
   // heading.
   selectDialog.setTitle(thisTitle+" "+getLDate());
   Container tempCon = selectDialog.getContentPane();
   tempCon.setBackground(panelbg);
   tempCon.setLayout(new BorderLayout());
   
   JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
   JPanel centerPanel = new JPanel(new GridLayout(1,1));
   JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
   centerPanel.setBackground(panelbg);
   southPanel.setBackground(panelbg);
   JLabel blankLabel = new JLabel("                     ");
   blankLabel.setBackground(panelbg);
   blankLabel.setForeground(panelbg);
   PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
   
   PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");
   southPanel.add(printB);
   southPanel.add(blankLabel);
   southPanel.add(cancelB);
   tempCon.add(southPanel, "South");
   printB.addActionListener(new ActionListener() {
                              public void actionPerformed(ActionEvent ae) {
                                 // There is one print width per column, 11 in total, in the order
                                 // of the table's columns. The values are strings because
                                 // printTable receives them as a Vector.
                                 Vector widths = new Vector(1,1);
                          widths.addElement("25");  widths.addElement("9");
                          widths.addElement("4");  widths.addElement("12");
                          widths.addElement("4");  widths.addElement("12");
                          widths.addElement("4");  widths.addElement("10");
                          widths.addElement("10");  widths.addElement("10");
                          widths.addElement("10");
                                 // listTable is read when the button is clicked. It is the table
                                 // most recently built by SetTable, which is the one this dialog
                                 // shows, because each call replaces the previous dialog.
                                 printTable(listTable, selectDialog.getTitle()+"\n", widths);                              
                              }
                           });
   
   cancelB.addActionListener(new ActionListener() {
                          public void actionPerformed(ActionEvent ae) {
                              selectDialog.dispose();                              
                          }
                       });                     
   
   // SetTable rebuilds listTable and TableScroll, so it must run before TableScroll is added
   // below.
   SetTable(thisLists, 10, 10, 530, 300);
   // TableScroll is added with no constraint, so BorderLayout puts it in the center. centerPanel
   // is then added to the center as well and takes its place in the layout.
   tempCon.add(TableScroll);
   selectDialog.setBounds(190, 100, 600, 400);
   tempCon.add(centerPanel,"Center");
   selectDialog.show();
}


/**
 * Closes every dialog this panel may have opened. Each one is null-checked and wrapped on its own,
 * so if one fails or was never created, the rest are still closed.
 */
public void dispose() {
   try{
      try{if (PrintSetup != null) PrintSetup.dispose();}catch(NullPointerException npe){}
      try{if (blackLog != null) blackLog.dispose();}catch(NullPointerException npe){}
      try{if (blackLog2 != null) blackLog2.dispose();}catch(NullPointerException npe){}
      try{if (selectDialog != null) selectDialog.dispose();}catch(NullPointerException npe){}
      try{if (listsDialog != null) listsDialog.dispose();}catch(NullPointerException npe){}
      try{if (listsDialog2 != null) listsDialog2.dispose();}catch(NullPointerException npe){}
      try{if (totalsDialog != null) totalsDialog.dispose();}catch(NullPointerException npe){}
      try{if (totalsDialog2 != null) totalsDialog2.dispose();}catch(NullPointerException npe){}
   }catch(Exception exc){}
}

/**
 * Rebuilds headers from a comma-separated string: HeadersArrayS when the gender view is selected,
 * otherwise HeadersArrayS2. The token count sets the number of table columns. For example, "Name,
 * ID,Grade" gives three headers: "Name", "ID" and "Grade".
 */
public void createTableHeaders() {
   headers = new Vector(1,1);
   StringTokenizer tokenizer = null;
   if (genderC.isSelected()) tokenizer = new StringTokenizer(HeadersArrayS,",");
   else tokenizer = new StringTokenizer(HeadersArrayS2,",");
   // The count is taken before the loop because countTokens falls as tokens are consumed.
   // StringTokenizer skips empty fields, so ",," adds no blank columns.
   int len = tokenizer.countTokens();
   for(int i=0;i<len;i++) {
      String token = tokenizer.nextToken();
      if (MiscFunctions.isEmptyOrNull(token)) token = "";
      else token = token.trim();
      headers.addElement(token);
   }
}

/**
 * Builds a fresh sortable table from listVector, sized to the current headers, and wraps it in
 * TableScroll. It replaces model, sorter, listTable and TableScroll on every call.
 */
void SetTable(Vector listVector, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
   // The headers must be rebuilt first, because their count fixes the column count of the row
   // array built next.
   createTableHeaders();
   // Each row is fitted to headers.size() columns, so a row of a different length still yields a
   // rectangular array.
   Object[][] rows = VOV2MDObjectArray.fixVector(listVector, listVector.size(), headers.size());
   model = new defTableModel(rows, headers);
   sorter = new TableSorter(model);
   listTable = new JTable(sorter);
   sorter.addMouseListenerToHeaderInTable(listTable);
   listTable.setSelectionBackground(lightBlueColor);
   // 0 is ListSelectionModel.SINGLE_SELECTION, which allows one row to be selected at a time.
   listTable.setSelectionMode(0);
   // 22 is VERTICAL_SCROLLBAR_ALWAYS and 32 is HORIZONTAL_SCROLLBAR_ALWAYS. The horizontal bar is
   // needed because auto-resize is turned off below, so the columns keep their own widths and can
   // run wider than the view.
   TableScroll = new JScrollPane(listTable, 22, 32);
   TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
   listTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
   listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   listTable.setFont(new Font("Times",Font.PLAIN,10));
   setColumns(listTable);
   // The sorter has already registered its own header listener for sorting. This second listener
   // handles a double click on the header by scrolling back to the first row.
   listTable.getTableHeader().addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
         if (me.getClickCount() > 1) {               
            scrollRowToTop(0);
         }                          
      }
   });
}

}
